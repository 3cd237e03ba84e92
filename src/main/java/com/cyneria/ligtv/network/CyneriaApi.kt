/*
 * Declares the Retrofit service contract for the app's backend. Each suspend method describes one
 * HTTP request through its verb, path, headers, parameters and body, and Retrofit builds the
 * implementation from these annotations. Calls hold no shared state and need no fixed order,
 * though the sports routes are keyed by organization, season, stage, round, team, player and match
 * IDs that callers pass in. Every method returns a Retrofit Response, so HTTP error codes come
 * back as unsuccessful responses with a null body, while transport failures are thrown from the
 * suspend call.
 */
package com.cyneria.ligtv.network

import com.cyneria.ligtv.entity.base.BaseResponse
import com.cyneria.ligtv.entity.base.BaseResponseFavoriteTeam
import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.networkEntity.GoolOfWeekListEntity
import com.cyneria.ligtv.entity.networkEntity.LiveScoreLineUpEntity
import com.cyneria.ligtv.entity.networkEntity.LiveScorePageEntity
import com.cyneria.ligtv.entity.networkEntity.News
import com.cyneria.ligtv.entity.networkEntity.NewsListEntity
import com.cyneria.ligtv.entity.networkEntity.PhotoGalleriesListEntity
import com.cyneria.ligtv.entity.networkEntity.PhotoGalleryDetailEntity
import com.cyneria.ligtv.entity.networkEntity.Squad
import com.cyneria.ligtv.entity.networkEntity.StatisticsEntity
import com.cyneria.ligtv.entity.networkEntity.VideoHighlightListEntity
import com.cyneria.ligtv.entity.networkEntity.config.ConfigPostBody
import com.cyneria.ligtv.entity.networkEntity.config.ExtraConfigPostBody
import com.cyneria.ligtv.entity.networkEntity.config.MainPageResponse
import com.cyneria.ligtv.entity.networkEntity.config.tournament.LeaguePageLayoutResponse
import com.cyneria.ligtv.entity.networkEntity.favoriteTeam.FavoriteTeamEntity
import com.cyneria.ligtv.entity.networkEntity.favoriteTeam.FollowPostBody
import com.cyneria.ligtv.entity.networkEntity.favoriteTeam.UnFollowPostBody
import com.cyneria.ligtv.entity.networkEntity.formulaOne.FormulaOneDriverStandingEntity
import com.cyneria.ligtv.entity.networkEntity.formulaOne.FormulaOneScheduleEntity
import com.cyneria.ligtv.entity.networkEntity.formulaOne.FormulaOneTeamStandingEntity
import com.cyneria.ligtv.entity.networkEntity.goalsPage.GoalEventEntity
import com.cyneria.ligtv.entity.networkEntity.goalsPage.GoalEventListEntity
import com.cyneria.ligtv.entity.networkEntity.player.PlayerGoalsCollection
import com.cyneria.ligtv.entity.networkEntity.player.PlayerStatisticsEntity
import com.cyneria.ligtv.entity.networkEntity.player.SeasonalInformation
import com.cyneria.ligtv.entity.networkEntity.sportBill.Commentary
import com.cyneria.ligtv.entity.networkEntity.sportBill.ContactPostBody
import com.cyneria.ligtv.entity.networkEntity.sportBill.EventType
import com.cyneria.ligtv.entity.networkEntity.sportBill.FixturePostBody
import com.cyneria.ligtv.entity.networkEntity.sportBill.Head2Head
import com.cyneria.ligtv.entity.networkEntity.sportBill.HighlightsseasoninfobyTeamrewriteid
import com.cyneria.ligtv.entity.networkEntity.sportBill.Highlightsseasoninfobyrewriteid
import com.cyneria.ligtv.entity.networkEntity.sportBill.LiveScoreEvent
import com.cyneria.ligtv.entity.networkEntity.sportBill.Match
import com.cyneria.ligtv.entity.networkEntity.sportBill.MatchEvent
import com.cyneria.ligtv.entity.networkEntity.sportBill.MatchStat
import com.cyneria.ligtv.entity.networkEntity.sportBill.MatchTeamsStat
import com.cyneria.ligtv.entity.networkEntity.sportBill.Organization
import com.cyneria.ligtv.entity.networkEntity.sportBill.Period
import com.cyneria.ligtv.entity.networkEntity.sportBill.Player
import com.cyneria.ligtv.entity.networkEntity.sportBill.PlayerMatchStat
import com.cyneria.ligtv.entity.networkEntity.sportBill.PlayerStat
import com.cyneria.ligtv.entity.networkEntity.sportBill.PlayerStatCount
import com.cyneria.ligtv.entity.networkEntity.sportBill.RoundOld
import com.cyneria.ligtv.entity.networkEntity.sportBill.Score
import com.cyneria.ligtv.entity.networkEntity.sportBill.Season
import com.cyneria.ligtv.entity.networkEntity.sportBill.SeasonOld
import com.cyneria.ligtv.entity.networkEntity.sportBill.StageOld
import com.cyneria.ligtv.entity.networkEntity.sportBill.Standing
import com.cyneria.ligtv.entity.networkEntity.sportBill.StandingPostBody
import com.cyneria.ligtv.entity.networkEntity.sportBill.StatisticOrganizationDetail
import com.cyneria.ligtv.entity.networkEntity.sportBill.Team
import com.cyneria.ligtv.entity.networkEntity.sportBill.TvGuideContent
import com.cyneria.ligtv.entity.networkEntity.watchVideoList.WatchVideoListCollection
import com.cyneria.ligtv.entity.networkEntity.watchVideoListDetail.VideoListDetail
import com.cyneria.ligtv.entity.networkEntity.writers.AuthorEntity

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface CyneriaApi {

    //region NewsListEntity
    @GET("/news/mostviewed/count/{count}")
    suspend fun getMostViewedNewsByCount(
        @Path("count") count: Int?
    ): Response<BaseResponse<NewsListEntity>>
    //endregion

    //region NewsListEntity
    @GET("/news/mostcommented/{range}")
    suspend fun getMostCommentedNews(
        @Path("range") range: Int?
    ): Response<BaseResponse<NewsListEntity>>
    //endregion

    //region NewsListEntity
    @GET("/news/id/{newsId}")
    suspend fun getNewsById(
        @Path("newsId") newsId: Int?
    ): Response<BaseResponse<NewsListEntity>>
    //endregion

    //region NewsListEntity
    @GET("/news/rewriteid/{rewriteid}/{related}")
    suspend fun getRelatedNewsByRewriteId(
        @Path("rewriteid") rewriteid: String?,
        @Path("related") related: String?,
        @Query("disableCache") disableCache: Int?,
    ): Response<BaseResponse<NewsListEntity>>

    //endregion

    //region NewsListEntity
    @GET("/news/tag/")
    suspend fun getTagNews(
        @Query("tagRewriteId") tagRewriteId: String?,
        @Query("pageIndex") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("getMostViewedNews") getMostViewedNews: Boolean?,
        @Query("getPageNewsWithoutShowcase") getPageNewsWithoutShowcase: Boolean?,
        @Query("omitShowcaseNewsCount") omitShowcaseNewsCount: Int?,
        @Query("alternativeThumbnailNewsCount") alternativeThumbnailNewsCount: Int?
    ): Response<BaseResponse<NewsListEntity>>
    //endregion

    //region NewsListEntity
    @GET("/news/rewriteid/{rewriteid}/{related}")
    suspend fun getTagRelatedNews(
        @Path("rewriteid") rewriteid: String?,
        @Path("related") related: String?,
        @Query("pageIndex") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("getMostViewedNews") getMostViewedNews: Boolean?,
        @Query("getPageNewsWithoutShowcase") getPageNewsWithoutShowcase: Boolean?,
        @Query("omitShowcaseNewsCount") omitShowcaseNewsCount: Int?,
        @Query("alternativeThumbnailNewsCount") alternativeThumbnailNewsCount: Int?
    ): Response<BaseResponse<NewsListEntity>>
    //endregion

    //region NewsListEntity
    @GET("/news/showcase?ignoreLink=false")
    suspend fun getShowcaseNewsPaged(
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?
    ): Response<BaseResponse<NewsListEntity>>
    //endregion

    //region NewsListEntity
    @GET("/news/showcase")
    suspend fun getShowcaseNews(
        @Query("ignoreLink") ignoreLink: Boolean?,
        @Query("pageSize") pageSize: Int?
    ): Response<BaseResponse<NewsListEntity>>
    //endregion

    //region NewsListEntity
    @GET("/news/id/{id}/relatedwithtags")
    suspend fun getRelatedNewsWithTags(
        @Path("id") id: Int?
    ): Response<BaseResponse<NewsListEntity>>
    //endregion

    //region NewsListEntity
    @GET("/news/id/{id}/related")
    suspend fun getRelatedNewsById(
        @Path("id") id: Int?
    ): Response<BaseResponse<NewsListEntity>>
    //endregion

    //region NewsListEntity
    @GET("/news/tagid/{tagId}/mobile")
    suspend fun getNewsByTagIdMobile(
        @Path("tagId") tagId: Int?,
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?
    ): Response<BaseResponse<NewsListEntity>>
    //endregion

    //region NewsListEntity
    @GET("/news/tagid/{tagId}")
    suspend fun getNewsByTagId(
        @Path("tagId") tagId: Int?,
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?
    ): Response<BaseResponse<NewsListEntity>>
    //endregion

    //region NewsListEntity
    @GET("/news/matchid/{matchId}")
    suspend fun getNewsByMatchId(
        @Path("matchId") matchId: Int?
    ): Response<BaseResponse<NewsListEntity>>
    //endregion

    //region NewsListEntity
    @GET("/news/multitags")
    suspend fun getMultiTagNews(
        @Query("tagRewriteIdsWithAndSeperator") rewriteid: String?,
        @Query("pageIndex") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?
    ): Response<BaseResponse<NewsListEntity>>
    //endregion

    //region NewsListEntity
    @GET("/news/suggestedvideonewsbyhitcount")
    suspend fun getSuggestedVideoNewsByHitCount(
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("tagRewriteId") convertToString: String
    ): Response<BaseResponse<NewsListEntity>>
    //endregion

    //region AuthorEntity
    @GET("/news/activeauthors")
    suspend fun getActiveAuthors(
    ): Response<BaseResponse<List<AuthorEntity>>>
    //endregion

    //region News
    @GET
    suspend fun getNewsByCdnUrl(@Url cdnUrl: String): Response<News>
    //endregion

    //region PhotoGallariesEntity
    @GET("/gallery/galleries")
    suspend fun getGalleries(
        @Query("tagRewriteId") tagRewriteId: String?,
        @Query("pageIndex") pageNumber: Int?,
        @Query("pageSize") pageSize: Int?
    ): Response<BaseResponse<PhotoGalleriesListEntity>>
    //endregion

    //region PhotoGalleryDetailEntity
    @GET("/gallery/gallerywithnextgalleries")
    suspend fun getGalleryWithNextGalleries(
        @Query("rewriteId") rewriteId: String?,
        @Query("withNextGallery") withNextGallery: Boolean?
    ): Response<BaseResponse<PhotoGalleryDetailEntity>>
    //endregion

    //region VideoHighlightListEntity
    @GET("api/highlights/highlightsbyorgseateamId")
    suspend fun getHighlightsByOrgSeasonTeam(
        @Query("organizationId") organizationId: Long?,
        @Query("seasonId") seasonId: Long?,
        @Query("teamId") teamId: Long?
    ): Response<BaseResponseSportBill<VideoHighlightListEntity>>

    /**
     * Every filter is an optional query parameter, so null values shorten the query string instead
     * of failing. For example, sportId=1 with the other filters null sends only sportId=1. Unlike
     * the events route with the same round filters, the result comes in the sport-data envelope.
     */
    @GET("/highlights/highlightsbyround")
    suspend fun getHighlightsByRound(
        @Query("sportId") sportId: Long?,
        @Query("organizationId") organizationId: Long?,
        @Query("seasonId") seasonId: Long?,
        @Query("stageId") stageId: Long?,
        @Query("round") round: Long?
    ): Response<BaseResponseSportBill<VideoHighlightListEntity>>
    //endregion

    //region WatchVideoListCollection
    @GET("/videolist/videolistpagination")
    suspend fun getWatchVideoListPage(
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?
    ): Response<BaseResponse<WatchVideoListCollection>>
    //endregion

    //region VideoListDetailEntity
    @GET("/videolist/videolistdetails")
    suspend fun getVideoListDetails(
        @Query("videoListRewriteId") rewriteId: String
    ): Response<BaseResponse<VideoListDetail>>
    //endregion

    //region GoolOfWeekListEntity
    @GET("/events/goalsoftheweek")
    suspend fun getGoalsOfTheWeek(
    ): Response<BaseResponse<GoolOfWeekListEntity>>
    //endregion

    //region PlayerGoalsCollection
    @GET("/events/playersgoalsevents")
    suspend fun getPlayerGoalsEvents(
        @Query("playerId") playerId: Long?,
        @Query("pageIndex") pageIndex: Int?,
        @Query("pageSize") pageSize: Int?
    ): Response<BaseResponse<PlayerGoalsCollection>>
    //endregion

    //region GoalEventListEntity
    @GET("/events/matcheventsbyround")
    suspend fun getMatchEventsByRound(
        @Query("sportId") sportId: Long?,
        @Query("organizationId") organizationId: Long?,
        @Query("seasonId") seasonId: Long?,
        @Query("stageId") stageId: Long?,
        @Query("round") round: Long?
    ): Response<BaseResponse<GoalEventListEntity>>
    //endregion

    //region HighlightsseasoninfobyrewriteidEntity
    @GET("/events/seasonsstagesroundsbyorgrewriteidV2")
    suspend fun getEventsSeasonsStagesRounds(
        @Query("organizationRewriteId") rewriteId: String
    ): Response<BaseResponseSportBill<Highlightsseasoninfobyrewriteid>>


    //endregion

    //region HighlightsseasoninfobyTeamrewriteidEntity
    @GET("/highlights/organizationsseasonsbyteamrewriteid")
    suspend fun getHighlightsOrganizationsSeasonsByTeam(
        @Query("teamRewriteId") teamRewriteId: String
    ): Response<BaseResponseSportBill<HighlightsseasoninfobyTeamrewriteid>>


    //endregion

    //region HighlightsseasoninfobyrewriteidEntity
    @GET("/highlights/seasonsstagesroundsbyorgrewriteidV2")
    suspend fun getHighlightsSeasonsStagesRoundsByOrg(
        @Query("organizationRewriteId") rewriteId: String
    ): Response<BaseResponseSportBill<Highlightsseasoninfobyrewriteid>>


    //endregion

    //region MainPageResponse
    @POST("/config/json")
    @Headers("api-version:1")
    suspend fun postConfig(@Body value: ConfigPostBody
    ): Response<MainPageResponse>
    //endregion

    //region LeaguePageLayoutResponse
    @POST("/config/parametric/json")
    suspend fun postExtraConfig(@Body extraConfigPostBody: ExtraConfigPostBody
    ): Response<LeaguePageLayoutResponse>
    //endregion

    //region

    @POST("/android/follow")
    suspend fun followTeam(@Body followPostBody: FollowPostBody
    ): Response<BaseResponseFavoriteTeam<Boolean>>


    /**
     * Counterpart of followTeam. The body carries the request data and the Boolean sits inside the
     * favorite-team envelope. A non-2xx status gives isSuccessful false and a null body.
     */
    @POST("/android/unfollow")
    suspend fun unfollowTeam(@Body unFollowPostBody: UnFollowPostBody
    ): Response<BaseResponseFavoriteTeam<Boolean>>


    @POST("/android/registerdevice")
    suspend fun registerDevice(@Query("registrationId") token: String,
                               @Query("deviceId") savedUniqueId: String
    ): Response<Void>


    /**
     * Response<Void> leaves body() null even on success, so callers can judge the outcome only by
     * the status code.
     */
    @POST("/contact")
    suspend fun postContact(@Body contactPostBody: ContactPostBody
    ): Response<Void>


    /**
     * If deviceId is null, the query parameter is dropped and the request goes out without it
     * rather than failing.
     */
    @GET("/android/followedby")
    suspend fun getFollowedTeams(
        @Query("deviceId") deviceId: String?,
    ): Response<BaseResponseFavoriteTeam<List<FavoriteTeamEntity>>>
    //endregion

    //region Title 2 - SPORTSBILL API

    @GET("/api/seasons/sportid/{sportId}")
    @Headers("api-version:1")
    suspend fun getSeasonsBySport(
        @Path("sportId") sportId: Long?
    ): Response<BaseResponseSportBill<List<SeasonOld>>>


    /**
     * Both IDs are path segments, so a null for either throws before sending. The list uses the
     * older SeasonOld model, like the other /api/seasons routes.
     */
    @GET("/api/seasons/sportid/{sportId}/organizationid/{organizationId}")
    @Headers("api-version:1")
    suspend fun getSeasonsBySportOrganization(
        @Path("sportId") sportId: Long?,
        @Path("organizationId") organizationId: Long?
    ): Response<BaseResponseSportBill<List<SeasonOld>>>


    /**
     * Returns the same SeasonOld list model as the sport-based lookup, filtered only by
     * organization.
     */
    @GET("/api/seasons/organizationid/{organizationId}")
    @Headers("api-version:1")
    suspend fun getSeasonsByOrganization(
        @Path("organizationId") organizationId: Long?
    ): Response<BaseResponseSportBill<List<SeasonOld>>>


    /**
     * Both organization and team IDs are required. A null for either throws
     * IllegalArgumentException at call time.
     */
    @GET("/api/seasons/organizationid/{organizationId}/teamid/{teamId}")
    @Headers("api-version:1")
    suspend fun getSeasonsByOrganizationTeam(
        @Path("organizationId") organizationId: Long?,
        @Path("teamId") teamId: Long?
    ): Response<BaseResponseSportBill<List<SeasonOld>>>


    /**
     * This route lives under /api/fixture rather than /api/seasons and returns the Season model,
     * not SeasonOld. Its results are therefore a different type from the other season lookups.
     */
    @GET("/api/fixture/seasons/teamid/{teamId}")
    @Headers("api-version:1")
    suspend fun getSeasonsByTeam(
        @Path("teamId") teamId: Long?
    ): Response<BaseResponseSportBill<List<Season>>>


    /**
     * A lookup by one season ID is still declared as a list, so callers must take the element out
     * of it and handle an empty list.
     */
    @GET("/api/seasons/seasonid/{seasonId}")
    @Headers("api-version:1")
    suspend fun getSeasonById(
        @Path("seasonId") seasonId: Long?
    ): Response<BaseResponseSportBill<List<SeasonOld>>>


    /**
     * Takes no parameters and fetches the whole season list in the SeasonOld model.
     */
    @GET("/api/seasons")
    @Headers("api-version:1")
    suspend fun getSeasons(): Response<BaseResponseSportBill<List<SeasonOld>>>


    /**
     * The closing parenthesis sits on the return line, but the request has the same shape as its
     * neighbours: two required path IDs and a list of StageOld as the result.
     */
    @GET("/api/stages/organizationid/{organizationId}/seasonid/{seasonId}")
    @Headers("api-version:1")
    suspend fun getStagesByOrganizationSeason(
        @Path("organizationId") organizationId: Long?,
        @Path("seasonId") seasonId: Long?): Response<BaseResponseSportBill<List<StageOld>>>


    /**
     * Lists stages by season alone, without an organization segment.
     */
    @GET("/api/stages/seasonid/{seasonId}")
    @Headers("api-version:1")
    suspend fun getStagesBySeason(
        @Path("seasonId") seasonId: Long?
    ): Response<BaseResponseSportBill<List<StageOld>>>


    /**
     * As with the season lookup by ID, a single stage ID yields a list, so callers must read the
     * element out of it.
     */
    @GET("/api/stages/stageid/{stageId}")
    @Headers("api-version:1")
    suspend fun getStagesById(
        @Path("stageId") stageId: Long?
    ): Response<BaseResponseSportBill<List<StageOld>>>


    /**
     * stageId defaults to value.stageId, a Kotlin default evaluated at the call site, so callers
     * normally pass only the body and the path reuses the body's stage. If that field is null and
     * no explicit ID is given, Retrofit throws for the null path value. Passing a different
     * stageId puts one stage in the URL and another in the body. The annotation order does not
     * change the request.
     */
    @Headers("api-version:1")
    @POST("/api/stages/{stageId}")
    suspend fun postStageStanding(
        @Body value: StandingPostBody,
        @Path("stageId") stageId: Long? = value.stageId
    ): Response<BaseResponseSportBill<Standing>>


    /**
     * round is an Int here, while getHighlightsByRound takes a Long round, so a caller holding a
     * Long must convert it. The payload is a single Standing, not a list.
     */
    @GET("/api/standings/organizations/{organizationId}/seasons/{seasonId}/rounds/{round}")
    @Headers("api-version:1")
    suspend fun getStandingByOrgSeasonRound(
        @Path("organizationId") organizationId: Long?,
        @Path("seasonId") seasonId: Long?,
        @Path("round") round: Int?
    ): Response<BaseResponseSportBill<Standing>>


    /**
     * rewriteId is URL-encoded as one path segment. A "/" inside it is therefore escaped rather
     * than creating an extra segment.
     */
    @GET("/api/players/rewriteid/{rewriteId}")
    @Headers("api-version:1")
    suspend fun getPlayersByRewriteId(
        @Path("rewriteId") rewriteId: String?
    ): Response<BaseResponseSportBill<List<Player>>>


    /**
     * A lookup of one player by ID still yields a list of Player.
     */
    @GET("/api/players/{playerId}")
    @Headers("api-version:1")
    suspend fun getPlayerById(
        @Path("playerId") playerId: Long?
    ): Response<BaseResponseSportBill<List<Player>>>


    /**
     * The player list is filtered by team. A null teamId throws before any request is made.
     */
    @GET("/api/players/teams/{teamId}")
    @Headers("api-version:1")
    suspend fun getPlayersByTeam(
        @Path("teamId") teamId: Long?
    ): Response<BaseResponseSportBill<List<Player>>>


    /**
     * Both team IDs are required path segments, so a null for either throws before sending.
     * Swapping them produces a different URL.
     */
    @GET("/api/fixture/head2head/{team1}/between/{team2}")
    @Headers("api-version:1")
    suspend fun getHead2HeadFixtures(
        @Path("team1") team1: Long?,
        @Path("team2") team2: Long?
    ): Response<BaseResponseSportBill<List<Match>>>


    /**
     * The placeholder name rewrite-id contains a hyphen, which Retrofit accepts. The Kotlin
     * parameter rewriteid is bound to it only through the annotation.
     */
    @GET("/api/fixture/rewriteid/current/{rewrite-id}")
    @Headers("api-version:1")
    suspend fun getCurrentFixtureByRewriteId(
        @Path("rewrite-id") rewriteid: String?
    ): Response<BaseResponseSportBill<List<Match>>>


    /**
     * Filters fixtures by team alone. The narrower variants below add organization, season and
     * stage segments.
     */
    @GET("/api/fixture/teamid/{teamId}")
    @Headers("api-version:1")
    suspend fun getFixturesByTeamId(
        @Path("teamId") teamId: Long?
    ): Response<BaseResponseSportBill<List<Match>>>


    /**
     * The URL segment after year is filled from the seasonId parameter, so callers pass the
     * seasonId value there.
     */
    @GET("/api/fixture/year/{seasonId}/teamid/{teamId}")
    @Headers("api-version:1")
    suspend fun getFixturesByYearTeam(
        @Path("seasonId") seasonId: Long?,
        @Path("teamId") teamId: Long?
    ): Response<BaseResponseSportBill<List<Match>>>


    /**
     * Organization and season IDs are both required path segments.
     */
    @GET("/api/fixture/organizationid/{organizationId}/seasonid/{seasonId}")
    @Headers("api-version:1")
    suspend fun getFixturesByOrganizationSeason(
        @Path("organizationId") organizationId: Long?,
        @Path("seasonId") seasonId: Long?
    ): Response<BaseResponseSportBill<List<Match>>>


    /**
     * Adds a team segment to the organization-season route. All three IDs must be non-null.
     */
    @GET("/api/fixture/organizationid/{organizationId}/seasonid/{seasonId}/teamid/{teamId}")
    @Headers("api-version:1")
    suspend fun getFixturesByOrganizationSeasonTeam(
        @Path("organizationId") organizationId: Long?,
        @Path("seasonId") seasonId: Long?,
        @Path("teamId") teamId: Long?
    ): Response<BaseResponseSportBill<List<Match>>>


    /**
     * Narrows the organization-season fixtures to one stage. It takes the same organization and
     * season IDs as getStagesByOrganizationSeason.
     */
    @GET("/api/fixture/organizationid/{organizationId}/seasonid/{seasonId}/stageid/{stageId}")
    @Headers("api-version:1")
    suspend fun getFixturesByStage(
        @Path("organizationId") organizationId: Long?,
        @Path("seasonId") seasonId: Long?,
        @Path("stageId") stageId: Long?
    ): Response<BaseResponseSportBill<List<Match>>>


    /**
     * The deepest fixture filter, with four required path IDs in the order organization, season,
     * stage, team.
     */
    @GET("/api/fixture/organizationid/{organizationId}/seasonid/{seasonId}/stageid/{stageId}/teamid/{teamId}")
    @Headers("api-version:1")
    suspend fun getFixturesByStageTeam(
        @Path("organizationId") organizationId: Long?,
        @Path("seasonId") seasonId: Long?,
        @Path("stageId") stageId: Long?,
        @Path("teamId") teamId: Long?
    ): Response<BaseResponseSportBill<List<Match>>>


    /**
     * round is an Int path segment. For example, organizationId=5, seasonId=9 and round=3 request
     * /api/fixture/organizationid/5/seasonid/9/round/3.
     */
    @GET("/api/fixture/organizationid/{organizationId}/seasonid/{seasonId}/round/{round}")
    @Headers("api-version:1")
    suspend fun getFixturesByRound(
        @Path("organizationId") organizationId: Long?,
        @Path("seasonId") seasonId: Long?,
        @Path("round") round: Int?
    ): Response<BaseResponseSportBill<List<Match>>>


    /**
     * Builds exactly the same request as getFixturesByRound: same path, header, parameter types
     * and result type.
     */
    @GET("/api/fixture/organizationid/{organizationId}/seasonid/{seasonId}/round/{round}")
    @Headers("api-version:1")
    suspend fun getRoundFixtures(
        @Path("organizationId") organizationId: Long?,
        @Path("seasonId") seasonId: Long?,
        @Path("round") round: Int?
    ): Response<BaseResponseSportBill<List<Match>>>


    /**
     * The filter values travel in the FixturePostBody instead of the URL, so which fixtures come
     * back depends entirely on the body's fields.
     */
    @Headers("api-version:1")
    @POST("/api/fixture/all")
    suspend fun postFixtureAll(@Body value: FixturePostBody
    ): Response<BaseResponseSportBill<List<Match>>>


    /**
     * Rounds use the RoundOld model. The three IDs match those of getFixturesByStage, so the same
     * triple fills both routes.
     */
    @GET("/api/rounds/organizationid/{organizationId}/seasonid/{seasonId}/stageid/{stageId}")
    @Headers("api-version:1")
    suspend fun getRoundsByStage(
        @Path("organizationId") organizationId: Long?,
        @Path("seasonId") seasonId: Long?,
        @Path("stageId") stageId: Long?
    ): Response<BaseResponseSportBill<List<RoundOld>>>


    /**
     * Organizations filtered by sport, returned as a list.
     */
    @GET("/api/organizations/sportid/{sportId}")
    @Headers("api-version:1")
    suspend fun getOrganizationsBySport(
        @Path("sportId") sportId: Long?
    ): Response<BaseResponseSportBill<List<Organization>>>


    /**
     * Even a lookup by one organization ID is typed as a list.
     */
    @GET("/api/organizations/organizationid/{organizationId}")
    @Headers("api-version:1")
    suspend fun getOrganizationById(
        @Path("organizationId") organizationId: Long?
    ): Response<BaseResponseSportBill<List<Organization>>>


    /**
     * Unlike the lookup by numeric ID, the rewrite-ID route returns a single Organization rather
     * than a list.
     */
    @GET("/api/organizations/rewriteid/{rewriteId}")
    @Headers("api-version:1")
    suspend fun getOrganizationByRewriteId(
        @Path("rewriteId") rewriteId: String?
    ): Response<BaseResponseSportBill<Organization>>


    /**
     * Needs both sport and team IDs. A null for either throws before sending.
     */
    @GET("/api/organizations/sportid/{sportId}/teamid/{teamId}")
    @Headers("api-version:1")
    suspend fun getOrganizationsBySportTeam(
        @Path("sportId") sportId: Long?,
        @Path("teamId") teamId: Long?
    ): Response<BaseResponseSportBill<List<Organization>>>


    /**
     * Takes no filters and requests every organization the endpoint returns.
     */
    @GET("/api/organizations")
    @Headers("api-version:1")
    suspend fun getOrganizations(): Response<BaseResponseSportBill<List<Organization>>>


    /**
     * The v3 route returns the same Organization type as the unversioned rewrite-ID lookup, so
     * swapping one for the other leaves the caller's types unchanged.
     */
    @GET("/api/organizations/v3/rewriteid/{rewriteId}")
    @Headers("api-version:1")
    suspend fun getOrganizationV3ByRewriteId(
        @Path("rewriteId") rewriteId: String?
    ): Response<BaseResponseSportBill<Organization>>


    /**
     * The mixed-case path segment must stay exactly as written, because URL paths can be
     * case-sensitive. The payload uses StatisticOrganizationDetail instead of Organization.
     */
    @GET("/api/organizations/GetOrganizationsFromSeasonByTeamId/{teamId}")
    @Headers("api-version:1")
    suspend fun getOrganizationsFromSeasonByTeam(
        @Path("teamId") teamId: Long?,
    ): Response<BaseResponseSportBill<List<StatisticOrganizationDetail>>>


    /**
     * No api-version header is sent here. The team ID is a String, so whatever text the caller
     * passes fills the path segment. The result holds SeasonalInformation items.
     */
    @GET("/api/organizations/teamidqueue/{teamId}")
    suspend fun getOrganizationsByTeamIdQueue(
        @Path("teamId") teamId: String?
    ): Response<BaseResponseSportBill<List<SeasonalInformation>>>


    /**
     * Lists teams for one organization and season. Both IDs are required path segments.
     */
    @GET("/api/teams/organizations/{organizationId}/seasons/{seasonId}")
    @Headers("api-version:1")
    suspend fun getTeamsByOrganizationSeason(
        @Path("organizationId") organizationId: Long?,
        @Path("seasonId") seasonId: Long?
    ): Response<BaseResponseSportBill<List<Team>>>


    /**
     * The same team list, filtered only by organization.
     */
    @GET("/api/teams/organizations/{organizationId}")
    @Headers("api-version:1")
    suspend fun getTeamsByOrganization(
        @Path("organizationId") organizationId: Long?
    ): Response<BaseResponseSportBill<List<Team>>>


    /**
     * A lookup by rewrite ID still returns a list of Team.
     */
    @GET("/api/teams/rewriteid/{rewriteId}")
    @Headers("api-version:1")
    suspend fun getTeamsByRewriteId(
        @Path("rewriteId") rewriteId: String?
    ): Response<BaseResponseSportBill<List<Team>>>


    /**
     * A single team ID also yields a list, so callers must read the element from it.
     */
    @GET("/api/teams/{teamId}")
    @Headers("api-version:1")
    suspend fun getTeamById(
        @Path("teamId") teamId: Long?
    ): Response<BaseResponseSportBill<List<Team>>>


    /**
     * Takes the organization's rewrite ID, not its numeric ID, to list its teams.
     */
    @GET("/api/teams/organization/rewriteid/{rewriteId}")
    @Headers("api-version:1")
    suspend fun getOrganizationTeams(
        @Path("rewriteId") rewriteId: String?
    ): Response<BaseResponseSportBill<List<Team>>>


    /**
     * Live data comes in the same Match list envelope as the fixture routes.
     */
    @GET("/api/live/organization/{organizationId}")
    @Headers("api-version:1")
    suspend fun getLiveMatchesByOrganization(
        @Path("organizationId") organizationId: Long?
    ): Response<BaseResponseSportBill<List<Match>>>


    /**
     * hours becomes a path segment. For example, organizationId=5 and hours=2 request
     * /api/live/organization/5/before/2.
     */
    @GET("/api/live/organization/{organizationId}/before/{hours}")
    @Headers("api-version:1")
    suspend fun getLiveMatchesBeforeByOrganization(
        @Path("organizationId") organizationId: Long?,
        @Path("hours") hours: Int?
    ): Response<BaseResponseSportBill<List<Match>>>


    /**
     * The same hour window as the organization variant, but with no organization filter.
     */
    @GET("/api/live/before/{hours}")
    @Headers("api-version:1")
    suspend fun getLiveMatchesBefore(
        @Path("hours") hours: Int?
    ): Response<BaseResponseSportBill<List<Match>>>


    /**
     * Takes a single match ID but returns a list payload.
     */
    @GET("/api/live/matchid/{matchId}")
    @Headers("api-version:1")
    suspend fun getLiveMatchById(
        @Path("matchId") matchId: Long?
    ): Response<BaseResponseSportBill<List<Match>>>


    /**
     * Returns a Score, not a Match list. Its path differs from getLiveMatchById only by the
     * missing matchid segment.
     */
    @GET("/api/live/{matchId}")
    @Headers("api-version:1")
    suspend fun getLiveScoreByMatch(
        @Path("matchId") matchId: Long?
    ): Response<BaseResponseSportBill<Score>>


    /**
     * A third live route for one match, under live-match, again typed as a Match list.
     */
    @GET("/api/live/live-match/{matchId}")
    @Headers("api-version:1")
    suspend fun getLiveMatch(
        @Path("matchId") matchId: Long?
    ): Response<BaseResponseSportBill<List<Match>>>


    /**
     * Match details outside the live routes, still in the list envelope.
     */
    @GET("/api/match/{matchId}")
    @Headers("api-version:1")
    suspend fun getMatchById(
        @Path("matchId") matchId: Long?
    ): Response<BaseResponseSportBill<List<Match>>>

    /**
     * Commentary for one match, returned as a list of Commentary.
     */
    @GET("/api/match/{matchId}/comments")
    @Headers("api-version:1")
    suspend fun getMatchCommentary(
        @Path("matchId") matchId: Long?
    ): Response<BaseResponseSportBill<List<Commentary>>>

    /**
     * Events are typed as LiveScoreEvent. getDetailedMatchEvents returns MatchEvent for the same
     * match ID.
     */
    @GET("/api/match/{matchId}/events")
    @Headers("api-version:1")
    suspend fun getMatchEvents(
        @Path("matchId") matchId: Long?
    ): Response<BaseResponseSportBill<List<LiveScoreEvent>>>


    /**
     * Takes no match ID and fetches the list of Period entries.
     */
    @GET("/api/match/periods")
    @Headers("api-version:1")
    suspend fun getMatchPeriods(
    ): Response<BaseResponseSportBill<List<Period>>>

    /**
     * Qualifier types and plain event types share the EventType model but come from different
     * routes.
     */
    @GET("/api/match/eventqualifiertypes")
    @Headers("api-version:1")
    suspend fun getEventQualifierTypes(
    ): Response<BaseResponseSportBill<List<EventType>>>

    /**
     * Here the match ID follows the detailedevents segment, whereas most other /api/match routes
     * place it before a suffix.
     */
    @GET("/api/match/detailedevents/{matchId}")
    @Headers("api-version:1")
    suspend fun getDetailedMatchEvents(
        @Path("matchId") matchId: Long?
    ): Response<BaseResponseSportBill<List<MatchEvent>>>


    /**
     * Returns the list of event types in the same EventType model as the qualifier types.
     */
    @GET("/api/match/eventtypes")
    @Headers("api-version:1")
    suspend fun getEventTypes(
    ): Response<BaseResponseSportBill<List<EventType>>>


    /**
     * Lineups arrive as LiveScoreLineUpEntity items.
     */
    @GET("/api/match/{matchId}/lineups")
    @Headers("api-version:1")
    suspend fun getMatchLineups(
        @Path("matchId") matchId: Long?
    ): Response<BaseResponseSportBill<List<LiveScoreLineUpEntity>>>


    /**
     * Both IDs are non-null Longs, so Kotlin checks them at the call site. No api-version header
     * is sent.
     */
    @GET("/api/squad/seasonid/{seasonId}/teamid/{teamId}")
    suspend fun getSquad(
        @Path("seasonId") seasonId: Long,
        @Path("teamId") teamId: Long
    ): Response<BaseResponseSportBill<List<Squad>>>

    /**
     * Returns team-level stats for one match as a list of MatchTeamsStat.
     */
    @GET("/api/stat/match-of-teams/matchid/{matchId}")
    @Headers("api-version:1")
    suspend fun getMatchTeamsStats(
        @Path("matchId") matchId: Long?
    ): Response<BaseResponseSportBill<List<MatchTeamsStat>>>


    /**
     * This head-to-head route is keyed by match alone. getHead2HeadStats returns the same model
     * but also needs both team IDs.
     */
    @GET("/api/standings/head2head/{matchId}")
    @Headers("api-version:1")
    suspend fun getHead2Head(
        @Path("matchId") matchId: Long?
    ): Response<BaseResponseSportBill<List<Head2Head>>>

    /**
     * Stats for one player in one match. Both path IDs must be non-null.
     */
    @GET("/api/stat/player/matchid/{matchId}/playerid/{playerId}")
    @Headers("api-version:1")
    suspend fun getPlayerMatchStats(
        @Path("matchId") matchId: Long?,
        @Path("playerId") playerId: Long?
    ): Response<BaseResponseSportBill<List<PlayerMatchStat>>>


    /**
     * Match-wide stats as a list of MatchStat.
     */
    @GET("/api/stat/match/matchid/{matchId}")
    @Headers("api-version:1")
    suspend fun getMatchStats(
        @Path("matchId") matchId: Long?
    ): Response<BaseResponseSportBill<List<MatchStat>>>

    /**
     * Takes three required path IDs. The result type matches getHead2Head, so the same parsing
     * works for both.
     */
    @GET("/api/stat/head2head/matchid/{matchId}/hometeam/{homeTeam}/awayteam/{awayTeam}")
    @Headers("api-version:1")
    suspend fun getHead2HeadStats(
        @Path("matchId") matchId: Long?,
        @Path("homeTeam") homeTeam: Long?,
        @Path("awayTeam") awayTeam: Long?
    ): Response<BaseResponseSportBill<List<Head2Head>>>

    /**
     * seasonId is non-null and no api-version header is sent.
     */
    @GET("/api/statistics/lite/seasonid/{seasonId}")
    suspend fun getStatisticsLiteBySeason(
        @Path("seasonId") seasonId: Long
    ): Response<BaseResponseSportBill<List<StatisticsEntity>>>

    /**
     * Adds a team segment to the season statistics route. Both IDs are non-null Longs.
     */
    @GET("/api/statistics/lite/seasonid/{seasonId}/teamid/{teamId}")
    suspend fun getStatisticsLiteBySeasonTeam(
        @Path("seasonId") seasonId: Long,
        @Path("teamId") teamId: Long
    ): Response<BaseResponseSportBill<List<StatisticsEntity>>>

    /**
     * The path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root. It also uses the BaseResponse envelope, although its path starts with
     * api/.
     */
    @GET("api/statistics/player/v2/rewriteid/{rewriteId}")
    suspend fun getPlayerStatisticsV2(
        @Path("rewriteId") rewriteId: String?
    ): Response<BaseResponse<PlayerStatisticsEntity>>

    /**
     * Per-player counts for a match, returned as PlayerStatCount like getPlayerGoalStats.
     */
    @GET("/api/stat/player/matchid/{matchId}")
    @Headers("api-version:1")
    suspend fun getPlayerStatsByMatch(
        @Path("matchId") matchId: Long?
    ): Response<BaseResponseSportBill<List<PlayerStatCount>>>


    /**
     * The URL segment is seasonId with a capital I, unlike the lowercase seasonid in neighbouring
     * routes, and must stay as written.
     */
    @GET("/api/stat/player/goals/organizationid/{organizationId}/seasonId/{seasonId}")
    @Headers("api-version:1")
    suspend fun getPlayerGoalStats(
        @Path("organizationId") organizationId: Long?,
        @Path("seasonId") seasonId: Long?
    ): Response<BaseResponseSportBill<List<PlayerStatCount>>>


    /**
     * Season stats for one player within one organization. All three IDs are required.
     */
    @GET("/api/stat/player/organizationid/{organizationId}/seasonid/{seasonId}/playerid/{playerId}")
    @Headers("api-version:1")
    suspend fun getPlayerStatByOrganizationSeason(
        @Path("organizationId") organizationId: Long?,
        @Path("seasonId") seasonId: Long?,
        @Path("playerId") playerId: Long?
    ): Response<BaseResponseSportBill<List<PlayerStat>>>

    /**
     * Both parameters are non-null, so the query always carries date and status. The date text is
     * sent as the caller formats it, URL-encoded by Retrofit.
     */
    @GET("/api/live/scores")
    @Headers("api-version:1")
    suspend fun getLiveScores(
        @Query("date") date: String,
        @Query("status") status: Int
    ): Response<BaseResponseSportBill<LiveScorePageEntity>>


    /**
     * The query names are event_date and channel_id, while the Kotlin parameters are camelCase. No
     * api-version header is sent.
     */
    @GET("/tvguide/gettvguidecontent")
    suspend fun getTvGuideContent(
        @Query("event_date") eventDate: String,
        @Query("channel_id") channelId: Int
    ): Response<BaseResponseSportBill<TvGuideContent>>


    /**
     * Although the route is a standing lookup, the payload is a list of Organization.
     */
    @GET("/api/standing/teamid/{teamId}")
    @Headers("api-version:1")
    suspend fun getStandingsByTeam(
        @Path("teamId") teamId: Long?
    ): Response<BaseResponseSportBill<List<Organization>>>

    /**
     * Each Opta route maps one ID to a single Int payload in the sport-data envelope.
     */
    @GET("/api/opta/team/{teamid}")
    @Headers("api-version:1")
    suspend fun getOptaTeam(
        @Path("teamid") teamId: Long?
    ): Response<BaseResponseSportBill<Int>>


    /**
     * Returns the same Int payload, keyed by an organization ID.
     */
    @GET("/api/opta/organization/{organizationid}")
    @Headers("api-version:1")
    suspend fun getOptaOrganization(
        @Path("organizationid") organizationId: Long?
    ): Response<BaseResponseSportBill<Int>>


    /**
     * Returns the same Int payload, keyed by a season ID.
     */
    @GET("/api/opta/season/{seasonid}")
    @Headers("api-version:1")
    suspend fun getOptaSeason(
        @Path("seasonid") seasonId: Long?
    ): Response<BaseResponseSportBill<Int>>


    /**
     * Returns the same Int payload, keyed by a player ID.
     */
    @GET("/api/opta/player/{playerid}")
    @Headers("api-version:1")
    suspend fun getOptaPlayer(
        @Path("playerid") playerId: Long?
    ): Response<BaseResponseSportBill<Int>>


    /**
     * Returns the same Int payload, keyed by a match ID.
     */
    @GET("/api/opta/match/{matchid}")
    @Headers("api-version:1")
    suspend fun getOptaMatch(
        @Path("matchid") matchId: Long?
    ): Response<BaseResponseSportBill<Int>>

    //endregion

    //region Title 2 F1 API

    @GET("/api/formula1/driverStandings")
    suspend fun getFormulaOneDriverStandings(
    ): Response<BaseResponseSportBill<List<FormulaOneDriverStandingEntity>>>


    /**
     * Takes no parameters and returns team standings as a list.
     */
    @GET("/api/formula1/teamstandings")
    suspend fun getFormulaOneTeamStandings(
    ): Response<BaseResponseSportBill<List<FormulaOneTeamStandingEntity>>>


    /**
     * Takes no parameters and returns the race schedule as a list of FormulaOneScheduleEntity.
     */
    @GET("/api/formula1/raceschedule")
    suspend fun getFormulaOneRaceSchedule(
    ): Response<BaseResponseSportBill<List<FormulaOneScheduleEntity>>>


    //endregion

    //region GoalEventEntity
    @GET("/events/matcheventswithreadyinfo")
    suspend fun getGoalEventByMatch(
        @Query("MatchId") matchId: Long
    ): Response<BaseResponse<GoalEventEntity>>

    /**
     * Casting a vote is a GET with the goal ID as a query parameter. The Void response leaves only
     * the status code to show the result.
     */
    @GET("/events/votegoalsoftheweek")
    suspend fun voteGoalOfTheWeek(
        @Query("goalId") goalId: Long
    ): Response<Void>
    //endregion

}
