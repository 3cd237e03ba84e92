/*
 * Routes an incoming deep link to the matching screen and then closes itself. onCreate checks the
 * network, hands the intent's URI to launchRelatedActivity, and calls finish() once that returns.
 * Links with a "category" query parameter are dispatched by that value; otherwise the host and the
 * path segments pick the target. Some targets open at once, while others need server data first,
 * so chains of AsyncTasks load organizations, tags, teams, matches, highlights or the live channel
 * and start the screen from onPostExecute. The tasks pass state through the activity's fields
 * (mId, mRewriteId, mOrganizations, mMatch, mSelectedTabIndex), which must be set before the task
 * that reads them runs.
 */
package com.cyneria.ligtv;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.cyneria.bll.Utils;
import com.cyneria.ligtv.models.LiveTv;
import com.cyneria.ligtv.models.Match;
import com.cyneria.ligtv.models.Organization;
import com.cyneria.ligtv.models.Tag;
import com.cyneria.ligtv.models.Team;
import com.cyneria.ligtv.models.VideoHighlight;
import com.cyneria.ligtv.utils.Enums;

import java.util.ArrayList;
import java.util.List;

public class LaunchActivity extends BaseFragmentActivity {

    /**
     * mId holds the numeric id parsed from the "id" query parameter; the highlight and video tasks
     * read it in the background, so it is assigned before they execute. mTabId holds the parsed
     * "tab" value for match links, and is 0 when the parameter is absent.
     */
    private int mId, mTabId;

    /**
     * Task handles for category=video and category=highlight links; both tasks end in
     * handleHighlightResult.
     */
    AsyncTaskVideo mVideoTask;
    AsyncTaskHighlight mHighlightTask;

    /**
     * mTaskOrganizations is reassigned for each organization load. mRewriteId is the path segment
     * right after the matched keyword, and is read later by TagTask and launchVideoLeagueActivity.
     */
    OrganizationTask mTaskOrganizations;
    String mRewriteId;
    /**
     * Filled only by OrganizationTask.onPostExecute, so it stays null on paths that never load
     * organizations, such as team links.
     */
    List<Organization> mOrganizations;
    /**
     * Tab for the league screen: 2 for standings links, 1 for fixture links, otherwise the field
     * default 0.
     */
    int mSelectedTabIndex;
    /**
     * Set by MatchTask before it starts the organization load that ends in launchMatchActivity.
     */
    Match mMatch;

    @Override
    protected void onCreate(Bundle savedBundleInstance) {
        super.onCreate(savedBundleInstance);

        // With no network the activity shows the toast and closes.
        if (!Utils.NetworkHelper.isNetworkAvailable(mContext)) {
            Toast.makeText(mContext, getResources().getString(R.string.message_no_network_connection), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // getData() gives the URI that started the activity. The exceptions caught below come from
        // reading the path segment after a keyword and from parsing ids.
        Uri data = getIntent().getData();
        try {
            launchRelatedActivity(data);
        } catch (IndexOutOfBoundsException e) {
            // A link missing the segment after its keyword opens nothing.
        } catch (NumberFormatException e) {
            // A link with a missing or non-numeric id opens nothing.
        }
        // Runs as soon as dispatch returns, even while a background task is still pending; those
        // tasks start their screens later from onPostExecute.
        finish();
    }

    /**
     * Dispatches in two modes. With a "category" query parameter, its exact, case-sensitive value
     * picks the screen. Without one, the host picks a family: the fun-league host opens
     * FunLeagueActivity, the two site hosts are routed by path segment, and any other host opens
     * LeagueActivity. Path keywords are tested with contains() in a fixed order, so the first
     * matching branch wins wherever the segment sits in the path.
     */
    private void launchRelatedActivity(Uri data) {

        String id;
        String param = data.getQueryParameter("category");
        if (param == null) {
            String scheme = data.getScheme();
            String host = data.getHost();

            if (host.equals("funlig.tr.beinsports.com")) {
                Intent intent = new Intent(mContext, FunLeagueActivity.class);
                intent.putExtra("comingFromLauncher", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            else if (host.equals("www.ligtv.com.tr") || host.equals("tr.beinsports.com")) {
                List<String> list = data.getPathSegments();
                // An empty path opens nothing, and only finish() runs.
                if (list != null && list.size() > 0) {
                    // "goller" is checked first, so "goller/haftanin-golu" opens the
                    // goal-of-the-week screen and any other goller path opens the video league
                    // landing.
                    if (list.contains("goller")) {
                        if (list.contains("haftanin-golu")) {
                            Intent intent = new Intent(mContext, GoalOfTheWeekActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, VideoLeagueLandingActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        }
                    } else if (list.contains("haftanin-golu")) {
                        Intent intent = new Intent(mContext, GoalOfTheWeekActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else if (list.contains("yayin-akisi")) {
                        Intent intent = new Intent(mContext, TvGuideActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else if (list.contains("canli-skor")) {
                        Intent intent = new Intent(mContext, LiveScoreActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else if (list.contains("lig")) {
                        // For "/lig/super-lig/puan-durumu", index is 0, mRewriteId becomes
                        // "super-lig" and standings tab 2 is chosen. If "lig" is the last segment,
                        // get(index + 1) throws IndexOutOfBoundsException, which onCreate
                        // swallows.
                        int index = list.indexOf("lig");
                        mRewriteId = list.get(index + 1);

                        if (list.contains("puan-durumu"))
                            mSelectedTabIndex = 2;
                        else if (list.contains("fikstur"))
                            mSelectedTabIndex = 1;

                        // Two-step chain: OrganizationTask loads the league list into
                        // mOrganizations, then starts TagTask("lig") to resolve mRewriteId, which
                        // ends in launchLeagueActivity.
                        mTaskOrganizations = new OrganizationTask(Enums.OrganizationListType.League, "lig");
                        mTaskOrganizations.execute();
                    } else if (list.contains("mac-merkezi")) {
                        // The match id comes from the query string, not the path; a missing or
                        // non-numeric id makes parseLong throw NumberFormatException. MatchTask
                        // loads the match, then loads leagues and ends in launchMatchActivity.
                        id = data.getQueryParameter("id");
                        long matchId = Long.parseLong(id);
                        MatchTask matchTask = new MatchTask(matchId);
                        matchTask.execute();
                    } else if (list.contains("takim")) {
                        int index = list.indexOf("takim");
                        mRewriteId = list.get(index + 1);

                        // Team links skip the organization load. TagTask resolves the rewrite id,
                        // TeamTask loads the team, and launchTeamActivity opens it with the team's
                        // default organization.
                        TagTask tagTask = new TagTask("takim");
                        tagTask.execute();
                    } else if (list.contains("mac-ozetleri")) {
                        int index = list.indexOf("mac-ozetleri");
                        mRewriteId = list.get(index + 1);
                        // The empty tag is not read for VideoLeague lists. onPostExecute goes
                        // straight to launchVideoLeagueActivity, which matches mRewriteId against
                        // each organization's RewriteId.
                        mTaskOrganizations = new OrganizationTask(Enums.OrganizationListType.VideoLeague, "");
                        mTaskOrganizations.execute();
                    } else if (list.contains("haber")) {
                        int index = list.indexOf("haber");
                        mRewriteId = list.get(index + 1);
                        Intent intent = new Intent(mContext, SingleNewsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        // News opened by rewrite id sends an empty tagId and no newsId extra,
                        // unlike category=news links, which send the numeric newsId.
                        intent.putExtra("tagId", "");
                        intent.putExtra("tagIdRewriteId", mRewriteId);
                        intent.putExtra("redirection_type", "link");

                        startActivity(intent);

                    } else if (list.contains("fotogaleri")) {
                        int index = list.indexOf("fotogaleri");
                        mRewriteId = list.get(index + 1);
                        Intent intent = new Intent(mContext, GalleryDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("gallerRewriteId", mRewriteId);
                        startActivity(intent);
                    } else if (list.contains("video-galeri")) {
                        int index = list.indexOf("video-galeri");
                        mRewriteId = list.get(index + 1);
                        Intent intent = new Intent(mContext, VideoGalleryDetailActivity.class);
                        intent.putExtra("gallerRewriteId", mRewriteId);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else if (list.contains("video-liste")) {
                        int index = list.indexOf("video-liste");
                        mRewriteId = list.get(index + 1);
                        Intent intent = new Intent(mContext, VideoListActivity.class);
                        intent.putExtra("gallerRewriteId", mRewriteId);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else if (list.contains("canli-yayin")) {
                        // LiveTvTask fetches the current channel, and openLiveStream plays it only
                        // when a channel URL is present.
                        LiveTvTask liveTvTask = new LiveTvTask();
                        liveTvTask.execute();
                    } else {
                        // Unrecognised paths on the site hosts are handed to ACTION_VIEW through a
                        // chooser, letting the user pick an app to view the URI.
                        Intent intent = new Intent(android.content.Intent.ACTION_VIEW, data);
                        startActivity(Intent.createChooser(intent, "Lütfen bir tarayıcı seçin"));
                    }
                }
            }
            else {
                Intent intent = new Intent(mContext, LeagueActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }

        } else if (param.equals("highlight")) {
            // Highlight and video links both store the id in mId for their task to read.
            // Integer.parseInt throws NumberFormatException for a missing or non-numeric id.
            id = data.getQueryParameter("id");
            mId = Integer.parseInt(id);

            mHighlightTask = new AsyncTaskHighlight();
            mHighlightTask.execute();

        } else if (param.equals("video")) {
            id = data.getQueryParameter("id");
            mId = Integer.parseInt(id);

            mVideoTask = new AsyncTaskVideo();
            mVideoTask.execute();
        } else if (param.equals("match")) {
            id = data.getQueryParameter("id");
            String tab = data.getQueryParameter("tab");
            // The id is parsed as an int and widened to long for the matchId extra, so an id above
            // Integer.MAX_VALUE fails parsing here.
            mId = Integer.parseInt(id);
            // mTabId is kept so the tab survives into the extra below.
            mTabId = tab == null ? 0 : Integer.parseInt(tab);

            Intent intent = new Intent(mContext, com.cyneria.ligtv.MatchActivity.class);
            intent.putExtra("matchId", (long) mId);
            intent.putExtra("tabId", mTabId);
            startActivity(intent);
        } else if (param.equals("news")) {
            id = data.getQueryParameter("id");
            mId = Integer.parseInt(id);
            Intent intent = new Intent(mContext, SingleNewsActivity.class);
            intent.putExtra("newsId", (long) mId);
            intent.putExtra("tagId", "");
            intent.putExtra("tagIdRewriteId", "");
            intent.putExtra("redirection_type", "link");
            startActivity(intent);
        } else if (param.equals("ceptegol")) {
            // A missing affiliateId is passed on as a null extra.
            String affiliateId = data.getQueryParameter("affiliateId");
            Intent intent = new Intent(mContext, CepteGolActivity.class);
            intent.putExtra("affiliate_id", affiliateId);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else if (param.equals("haftaningolu")) {
            Intent intent = new Intent(mContext, GoalOfTheWeekActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            // Any other category value falls back to the league screen.
            Intent intent = new Intent(mContext, LeagueActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    /**
     * Opens the player only for a non-null highlight, so a null result from either task does
     * nothing. The rewrite id is built from the team titles and match id: home "A", away "B" and
     * match 12 give "A-B-12". Both CDN addresses and the readiness flag are forwarded unchanged.
     */
    public void handleHighlightResult(VideoHighlight result) {
        if (result != null) {
            Intent intent = new Intent(mContext, VideoPlayerExo.class);
            intent.putExtra("newsTitle", result.Title);
            intent.putExtra("videoPlayerHighlightId", result.Id);
            intent.putExtra("videoPlayerHighlightRewriteId", result.HomeTeamTitle + "-" + result.AwayTeamTitle + "-" + result.MatchId);
            intent.putExtra("video_player_video_type", Enums.VideoType.Highlight.getCode());
            intent.putExtra("videoPlayerHighlightCDN", result.Cdn);
            intent.putExtra("videoPlayerHighlightCDNOctoshape", result.CdnOctoshape);
            intent.putExtra("videoPlayerHighlightCDNOctoshapeReady", result.IsCdnReadyOctoshape);
            startActivity(intent);
        }
    }

    /**
     * Needs mOrganizations loaded by OrganizationTask and opens nothing when the list is null or
     * empty. It takes the first organization whose RewriteId equals mRewriteId. If none matches,
     * organization stays the newly constructed one, and the Id > 0 test decides whether anything
     * opens.
     */
    private void launchVideoLeagueActivity() {
        if (mOrganizations == null || mOrganizations.size() == 0) {
            return;
        }

        Organization organization = new Organization();
        for (int i = 0; i < mOrganizations.size(); i++) {
            if (mOrganizations.get(i).RewriteId.equals(mRewriteId)) {
                organization = mOrganizations.get(i);
                break;
            }
        }

        if (organization.Id > 0) {
            Intent intent = new Intent(mContext, VideoLeagueFixtureActivity.class);

            intent.putExtra("sportId", organization.SportType_2.getCode());
            intent.putExtra("organizationId", organization.Id);
            intent.putExtra("tagIdRewriteId", organization.RewriteId);
            intent.putExtra("videoLeagueComingFromVideoLeagueLanding", false);

            startActivity(intent);
        }
    }

    /**
     * Called from TagTask after OrganizationTask has filled mOrganizations, so the full league
     * list travels with the intent; the cast throws ClassCastException unless that list is an
     * ArrayList at runtime. ContentId is narrowed to int for organizationId, and mSelectedTabIndex
     * picks the opening tab.
     */
    private void launchLeagueActivity(Tag tag) {
        Intent intent = new Intent(mContext, LeagueActivity.class);
        intent.putExtra("sportId", tag.SportType_2.getCode());
        intent.putExtra("organizationId", (int) tag.ContentId);
        intent.putExtra("leagueActivityComingFromLeaguesLandingFlag", true);
        intent.putExtra("organization_list", (ArrayList<Organization>) mOrganizations);
        intent.putExtra("tabId", mSelectedTabIndex);
        startActivity(intent);
    }

    /**
     * Adds one more background step, because the team's default organization is needed before
     * TeamActivity can open.
     */
    private void prepareTeamActivity(Tag tag) {
        // team activty
        TeamTask teamTask = new TeamTask(tag);
        teamTask.execute();
    }

    /**
     * organizationId is the team's default organization. The lookup in mOrganizations only
     * supplies the organization rewrite id. On team links the list has not been loaded, so the
     * loop is skipped and that extra depends on the RewriteId of the newly constructed
     * Organization.
     */
    private void launchTeamActivity(Tag tag, int organizationId) {
        Organization organization =  new Organization();

        if (mOrganizations != null && mOrganizations.size() > 0) {
            for (int i = 0; i < mOrganizations.size(); i++) {
                if (mOrganizations.get(i).Id == organizationId) {
                    organization = mOrganizations.get(i);
                    break;
                }
            }
        }

        Intent intent = new Intent(mContext, TeamActivity.class);
        intent.putExtra("sportId", tag.SportType_2.getCode());
        intent.putExtra("organizationId", organizationId);
        intent.putExtra("teamId", (int) tag.ContentId);
        intent.putExtra("teamRewriteId", tag.RewriteId);

        if (!Utils.StringHelper.IsNullOrWhiteSpace(organization.RewriteId))
            intent.putExtra("organizitionRewriteId", organization.RewriteId);

        startActivity(intent);
    }

    /**
     * Runs after MatchTask has set mMatch and OrganizationTask has loaded the leagues. The match's
     * organization is used only for its sport code. If the match's OrganizationId is not in the
     * list, organization stays newly constructed and the screen opens only if its Id passes the >
     * 0 test.
     */
    private void launchMatchActivity() {
        if (mOrganizations == null || mOrganizations.size() == 0) {
            return;
        }

        Organization organization = new Organization();
        for (int i = 0; i < mOrganizations.size(); i++) {
            if (mOrganizations.get(i).Id == mMatch.OrganizationId) {
                organization = mOrganizations.get(i);
                break;
            }
        }

        if (organization.Id > 0) {
            Intent intent = new Intent(mContext, com.cyneria.ligtv.MatchActivity.class);
            intent.putExtra("sportId", organization.SportType_2.getCode());
            intent.putExtra("matchId", mMatch.MatchId);
            intent.putExtra("videoLeagueComingFromVideoLeagueLanding", false);
            startActivity(intent);
        }
    }

    /**
     * Loads an organization list in the background and picks the next step from its type and tag.
     * VideoLeague goes to launchVideoLeagueActivity, tag "mac" goes to launchMatchActivity, and
     * any other tag goes to a TagTask with the same tag. A null result ends the chain with nothing
     * opened.
     */
    private class OrganizationTask extends AsyncTask<Void, Void, List<Organization>> {

        Enums.OrganizationListType _type;
        String _tag;

        public OrganizationTask(Enums.OrganizationListType type, String tag) {
            _type = type;
            _tag = tag;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<Organization> doInBackground(Void... voids) {
            // Any type other than VideoLeague loads the League list.
            return _type == Enums.OrganizationListType.VideoLeague ? Organization.OrganizationData.GetOrganizationList(mContext, Enums.OrganizationListType.VideoLeague.getCode())
                    : Organization.OrganizationData.GetOrganizationList(mContext, Enums.OrganizationListType.League.getCode());
        }

        @Override
        protected void onPostExecute(List<Organization> result) {
            super.onPostExecute(result);
            if (result != null) {

                // Stored before continuing, because each next step reads mOrganizations rather
                // than the task result.
                mOrganizations = result;
                if (_type == Enums.OrganizationListType.VideoLeague) {
                    launchVideoLeagueActivity();

                } else {
                    if (_tag.equals("mac"))
                        launchMatchActivity();
                    else {
                        TagTask tagTask = new TagTask(_tag);
                        tagTask.execute();
                    }
                }

            }
        }
    }

    /**
     * Resolves the shared mRewriteId into a Tag, then continues by _tagType: "lig" opens the
     * league screen and "takim" loads the team. Any other type, or a null tag, stops here.
     */
    private class TagTask extends AsyncTask<Void, Void, Tag> {
        String _tagType;

        public TagTask(String type) {
            _tagType = type;
        }

        @Override
        protected Tag doInBackground(Void... voids) {
            // Reads mRewriteId when the task runs, so the field must not change between the caller
            // setting it and this task running.
            return Tag.TagData.GetByRewriteId(mRewriteId);
        }

        @Override
        protected void onPostExecute(Tag result) {
            super.onPostExecute(result);
            if (result != null) {
                if (_tagType.equals("lig"))
                    launchLeagueActivity(result);
                else if (_tagType.equals("takim"))
                    prepareTeamActivity(result);

            }
        }
    }

    /**
     * Loads the team so that its DefaultOrganizationId can be passed to launchTeamActivity.
     */
    private class TeamTask extends AsyncTask<Void, Void, Team> {
        Tag _tag;
        int _teamId, _sportId;

        public TeamTask(Tag tag) {
            _tag = tag;
            // The id and sport code are taken from the tag on the UI thread when the task is
            // built, before doInBackground runs.
            _teamId = (int)_tag.ContentId;
            _sportId = _tag.SportType_2.getCode();
        }
        @Override
        protected Team doInBackground(Void... voids) {
            return Team.TeamData.GetById(_sportId, _teamId);
        }

        @Override
        protected void onPostExecute(Team result) {
            super.onPostExecute(result);
            if (result != null) {
                launchTeamActivity(_tag, result.DefaultOrganizationId);
            }
        }
    }

    /**
     * Loads the match by id, stores it in mMatch, then starts the league load tagged "mac" so that
     * launchMatchActivity can find the match's organization. A null match stops the chain.
     */
    private class MatchTask extends AsyncTask<Void, Void, Match> {
        long _matchId;

        public MatchTask(long matchId) {
            _matchId = matchId;
        }
        @Override
        protected Match doInBackground(Void... voids) {
            return Match.MatchData.GetById(_matchId);
        }

        @Override
        protected void onPostExecute(Match result) {
            super.onPostExecute(result);
            if (result != null) {
                mMatch = result;

                mTaskOrganizations = new OrganizationTask(Enums.OrganizationListType.League, "mac");
                mTaskOrganizations.execute();
            }
        }
    }

    /**
     * Used for category=highlight. It fetches by mId and passes the result, even when null, to
     * handleHighlightResult.
     */
    private class AsyncTaskHighlight extends AsyncTask<Void, Void, VideoHighlight> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected VideoHighlight doInBackground(Void... params) {
            return VideoHighlight.VideoHighlightData.GetHighlightById(mId);
        }

        @Override
        protected void onPostExecute(VideoHighlight result) {
            super.onPostExecute(result);
            handleHighlightResult(result);
        }
    }

    /**
     * Used for category=video. It makes the same GetHighlightById call as AsyncTaskHighlight, so
     * video and highlight links reach the same player path.
     */
    private class AsyncTaskVideo extends AsyncTask<Void, Void, VideoHighlight> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected VideoHighlight doInBackground(Void... params) {
            return VideoHighlight.VideoHighlightData.GetHighlightById(mId);
        }

        @Override
        protected void onPostExecute(VideoHighlight result) {
            super.onPostExecute(result);
            handleHighlightResult(result);
        }
    }

    /**
     * Plays the live channel in VideoPlayer only when ChannelUrl is not null or whitespace. The
     * channel URL goes in the Octoshape CDN extra, with the ready flag set to true. Any exception
     * while building or starting the intent is swallowed, so a failure leaves nothing open.
     */
    private void openLiveStream(LiveTv result) {
        try {
            if(!Utils.StringHelper.IsNullOrWhiteSpace(result.ChannelUrl)){
                Intent intent = new Intent(mContext, VideoPlayer.class);
                intent.putExtra("newsTitle",result.Title);
                intent.putExtra("videoPlayerHighlightId", result.Id);
                intent.putExtra("video_player_video_type", Enums.VideoType.LiveTv.getCode());
                intent.putExtra("videoPlayerHighlightCDNOctoshape", result.ChannelUrl);
                intent.putExtra("videoPlayerHighlightCDNOctoshapeReady", true);
                intent.putExtra("calling_activity", Enums.CallingActivity.LiveTv.getCode());

                startActivity(intent);
            }
        }catch (Exception e){
        }
    }

    /**
     * Fetches the current live channel; a null result opens nothing.
     */
    private class LiveTvTask extends AsyncTask<Void, Void, LiveTv> {

        @Override
        protected LiveTv doInBackground(Void... voids) {
            return LiveTv.LiveTvData.GetLiveTv();
        }

        @Override
        protected void onPostExecute(LiveTv result) {
            super.onPostExecute(result);

            if (result != null) {
                openLiveStream(result);
            }
        }
    }
}
