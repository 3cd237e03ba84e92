/*
 * Turns the fixture repository's raw results into lists of view entities for screens that show
 * matches and the Formula One schedule. Every public method follows one path: it suspends on a
 * single repository call, prints the current thread, then branches on whether the repository
 * returned DataHolder.Success or DataHolder.Error. A success whose data is a BaseResponseSportBill
 * has its model list mapped item by item into view entities. Any other success payload becomes a
 * new Error, and a repository Error is handed back untouched. The class keeps no state beyond the
 * injected repository, so its methods need no particular call order.
 */
package com.cyneria.ligtv.usecase

import com.cyneria.ligtv.entity.base.BaseResponseSportBill
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.networkEntity.formulaOne.FormulaOneScheduleEntity
import com.cyneria.ligtv.entity.networkEntity.formulaOne.formulaOneScheduleViewEntity
import com.cyneria.ligtv.entity.networkEntity.sportBill.FixturePostBody
import com.cyneria.ligtv.entity.networkEntity.sportBill.Match
import com.cyneria.ligtv.entity.networkEntity.sportBill.matchToViewEntity
import com.cyneria.ligtv.entity.viewEntity.FormulaOneScheduleViewEntity
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.repository.FixtureRepository
import javax.inject.Inject

/**
 * The repository arrives through javax.inject constructor injection; the class never creates or
 * replaces it, and every method below reads only this one field.
 */
class FixtureUseCase @Inject constructor(private val repository: FixtureRepository) {

    // Main Page (livescore)
    suspend fun getMainPageFixtures(rewriteId: String?): DataHolder<List<MatchViewEntity>> {
        // The when has no else branch, so as an expression it compiles only because Success and
        // Error cover every DataHolder case; a further DataHolder subtype would need a new branch
        // in each method here.
        return when (val response = repository.getMainPageFixtures(rewriteId)) {
            is DataHolder.Success -> {
                // Writes the running thread to standard output before any mapping, so the log
                // shows which thread resumed the coroutine after the repository call; it has no
                // effect on the returned value.
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // Only a non-null payload whose runtime class is BaseResponseSportBill is
                // accepted. For example, if the repository succeeded but carried some other
                // object, the else branch replaces it with a fresh Error carrying a generic
                // message, and the original payload is dropped.
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    // This cast checks nothing about the list's element type, because generic
                    // arguments are erased at runtime; the is check above confirmed only the outer
                    // class, and from here on the items are treated as Match.
                    val sportBillResponse: BaseResponseSportBill<List<Match>> =
                        response.data as BaseResponseSportBill<List<Match>>
                    // map keeps order and length: a model of three Match items yields Success
                    // holding three MatchViewEntity objects in the same order, and an empty model
                    // yields Success with an empty list. When model is null the safe call produces
                    // null, so Success carries null data and callers must handle that apart from
                    // an empty list.
                    DataHolder.Success(sportBillResponse.model?.map { it.matchToViewEntity() }) as DataHolder<List<MatchViewEntity>>
                } else
                    DataHolder.Error(exception = Exception("Something wrong with response"))
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // The repository's Error, with whatever exception it carries, is returned as is;
                // nothing is wrapped or retried, so the caller sees the repository's failure
                // directly.
                response
            }
        }
    }

    // Team
    suspend fun getFixturesByTeamId(teamId: Long?): DataHolder<List<MatchViewEntity>> {
        // Same flow as getMainPageFixtures; teamId is forwarded without a null check, so any
        // handling of a null id is left to the repository.
        return when (val response = repository.getFixturesByTeamId(teamId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    val sportBillResponse: BaseResponseSportBill<List<Match>> =
                        response.data as BaseResponseSportBill<List<Match>>
                    DataHolder.Success(sportBillResponse.model?.map { it.matchToViewEntity() }) as DataHolder<List<MatchViewEntity>>
                } else
                    DataHolder.Error(exception = Exception("Something wrong with response"))
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    // Head to Head -- Team VS Team
    suspend fun getFixturesHead2Head(
        team1: Long?,
        team2: Long?
    ): DataHolder<List<MatchViewEntity>> {
        // Both team ids go to the repository in the order given; this method neither checks nor
        // reorders them and then applies the shared Match mapping.
        return when (val response = repository.getFixturesHead2Head(team1, team2)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    val sportBillResponse: BaseResponseSportBill<List<Match>> =
                        response.data as BaseResponseSportBill<List<Match>>
                    DataHolder.Success(sportBillResponse.model?.map { it.matchToViewEntity() }) as DataHolder<List<MatchViewEntity>>
                } else
                    DataHolder.Error(exception = Exception("Something wrong with response"))
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    // Daha Çok Kart - POST
    @Deprecated("Will replace with getFixturesByTeamId")
    suspend fun getFixturesAll(fixturePostBody: FixturePostBody): DataHolder<List<MatchViewEntity>> {
        // The post body is forwarded unchanged to the repository, and the response goes through
        // the same Match-to-view mapping as the other fixture methods.
        return when (val response = repository.getFixturesAll(fixturePostBody)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    val sportBillResponse: BaseResponseSportBill<List<Match>> =
                        response.data as BaseResponseSportBill<List<Match>>
                    DataHolder.Success(sportBillResponse.model?.map { it.matchToViewEntity() }) as DataHolder<List<MatchViewEntity>>
                } else
                    DataHolder.Error(exception = Exception("Something wrong with response"))
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    suspend fun getFixtures(
        organizationId: Long?,
        seasonId: Long?
    ): DataHolder<List<MatchViewEntity>> {
        // Organization and season ids are passed straight through, nullable, to
        // repository.getFixtures; the result handling matches every other Match-based method here.
        return when (val response = repository.getFixtures(organizationId, seasonId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    val sportBillResponse: BaseResponseSportBill<List<Match>> =
                        response.data as BaseResponseSportBill<List<Match>>
                    DataHolder.Success(sportBillResponse.model?.map { it.matchToViewEntity() }) as DataHolder<List<MatchViewEntity>>
                } else
                    DataHolder.Error(exception = Exception("Something wrong with response"))
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    suspend fun getFixturesBySeasonIdAndTeamId(
        seasonId: Long?,
        teamId: Long?
    ): DataHolder<List<MatchViewEntity>> {
        // Forwards season and team ids; as everywhere in this class, a repository Error returns
        // unchanged while a success with an unexpected payload becomes a generic Error.
        return when (val response = repository.getFixturesBySeasonIdAndTeamId(seasonId, teamId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    val sportBillResponse: BaseResponseSportBill<List<Match>> =
                        response.data as BaseResponseSportBill<List<Match>>
                    DataHolder.Success(sportBillResponse.model?.map { it.matchToViewEntity() }) as DataHolder<List<MatchViewEntity>>
                } else
                    DataHolder.Error(exception = Exception("Something wrong with response"))
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    suspend fun getFixturesByStageId(
        organizationId: Long?,
        seasonId: Long?,
        stageId: Long?
    ): DataHolder<List<MatchViewEntity>> {
        // The three ids are passed by position as organization, season, stage; since all share the
        // type Long?, swapping two at a call site would still compile, so argument order matters.
        return when (val response = repository.getFixturesByStageId(organizationId, seasonId, stageId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    val sportBillResponse: BaseResponseSportBill<List<Match>> =
                        response.data as BaseResponseSportBill<List<Match>>
                    DataHolder.Success(sportBillResponse.model?.map { it.matchToViewEntity() }) as DataHolder<List<MatchViewEntity>>
                } else
                    DataHolder.Error(exception = Exception("Something wrong with response"))
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    suspend fun getFixturesByStageIdAndTeamId(
        organizationId: Long?,
        seasonId: Long?,
        stageId: Long?,
        teamId: Long?
    ): DataHolder<List<MatchViewEntity>> {
        // Adds teamId to the stage query; all four ids are nullable and forwarded without checks
        // before the shared Match mapping runs.
        return when (val response = repository.getFixturesByStageIdAndTeamId(organizationId, seasonId, stageId, teamId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    val sportBillResponse: BaseResponseSportBill<List<Match>> =
                        response.data as BaseResponseSportBill<List<Match>>
                    DataHolder.Success(sportBillResponse.model?.map { it.matchToViewEntity() }) as DataHolder<List<MatchViewEntity>>
                } else
                    DataHolder.Error(exception = Exception("Something wrong with response"))
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    suspend fun getFixturesByOrgIdAndSeasonIdAndTeamId(
        organizationId: Long?,
        seasonId: Long?,
        teamId: Long?
    ): DataHolder<List<MatchViewEntity>> {
        // Organization, season and team ids go through unchecked in that order; the returned list
        // follows the order of the repository's model list.
        return when (val response = repository.getFixturesByOrgIdAndSeasonIdAndTeamId(organizationId, seasonId, teamId)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    val sportBillResponse: BaseResponseSportBill<List<Match>> =
                        response.data as BaseResponseSportBill<List<Match>>
                    DataHolder.Success(sportBillResponse.model?.map { it.matchToViewEntity() }) as DataHolder<List<MatchViewEntity>>
                } else
                    DataHolder.Error(exception = Exception("Something wrong with response"))
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    suspend fun getFixturesByRound(
        organizationId: Long?,
        seasonId: Long?,
        round: Int?
    ): DataHolder<List<MatchViewEntity>> {
        // round is an Int? rather than a Long? and is passed through unchanged alongside the
        // organization and season ids.
        return when (val response = repository.getFixturesByRound(organizationId, seasonId, round)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    val sportBillResponse: BaseResponseSportBill<List<Match>> =
                        response.data as BaseResponseSportBill<List<Match>>
                    DataHolder.Success(sportBillResponse.model?.map { it.matchToViewEntity() }) as DataHolder<List<MatchViewEntity>>
                } else
                    DataHolder.Error(exception = Exception("Something wrong with response"))
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    suspend fun getFixturesByStageIdAndRound(
        organizationId: Long?,
        seasonId: Long?,
        stageId: Long?,
        round: Int?
    ): DataHolder<List<MatchViewEntity>> {
        // Combines the stage filter with a round number; as in the other methods, a null model
        // gives Success with null data rather than an Error.
        return when (val response = repository.getFixturesByStageIdAndRound(organizationId, seasonId, stageId, round)) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    val sportBillResponse: BaseResponseSportBill<List<Match>> =
                        response.data as BaseResponseSportBill<List<Match>>
                    DataHolder.Success(sportBillResponse.model?.map { it.matchToViewEntity() }) as DataHolder<List<MatchViewEntity>>
                } else
                    DataHolder.Error(exception = Exception("Something wrong with response"))
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                response
            }
        }
    }

    /**
     * Uses the same success and error handling as the fixture methods but against the Formula One
     * schedule call, so the payload is treated as a list of FormulaOneScheduleEntity instead of
     * Match.
     */
    suspend fun getRaceSchedule() : DataHolder<List<FormulaOneScheduleViewEntity>>{
        return when (val response = repository.getFormulaOneSchedule()) {
            is DataHolder.Success -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // The same payload check applies: a success that is not a BaseResponseSportBill
                // becomes a generic Error instead of an empty schedule.
                if (response.data != null && response.data is BaseResponseSportBill<*>) {
                    val sportBillResponse: BaseResponseSportBill<List<FormulaOneScheduleEntity>> =
                        response.data as BaseResponseSportBill<List<FormulaOneScheduleEntity>>
                    // Each schedule entity is turned into a FormulaOneScheduleViewEntity through
                    // the formulaOneScheduleViewEntity extension, keeping the list's order; a null
                    // model again gives Success with null data.
                    DataHolder.Success(sportBillResponse.model?.map { it.formulaOneScheduleViewEntity() }) as DataHolder<List<FormulaOneScheduleViewEntity>>
                } else
                    DataHolder.Error(exception = Exception("Something wrong with response"))
            }
            is DataHolder.Error -> {
                println("Which Thread On UseCase  ${Thread.currentThread()}")
                // As with the fixture methods, the repository's Error passes back to the caller
                // unchanged.
                response
            }
        }
    }

}
