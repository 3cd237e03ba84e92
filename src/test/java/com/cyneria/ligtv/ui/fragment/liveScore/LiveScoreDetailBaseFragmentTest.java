/*
 * Opens the match centre by deep link through a real MainActivity, then checks its tab list and
 * waits for each inner page's RecyclerView to render match data. open marks first run done so the
 * deep link is not diverted, and waits until the tabs exist; page finds an inner fragment by type
 * once it has a view, and lineUpUrl reads the URL loaded into the line-up page's WebView. One test
 * also checks how LiveScoreEventKt.modifyTime writes a minute for each period.
 */
package com.cyneria.ligtv.ui.fragment.liveScore;

import static com.cyneria.ligtv.ui.fragment.LiveScorePageFragmentTest.container;
import static com.cyneria.ligtv.ui.fragment.LiveScorePageFragmentTest.runUntil;
import static com.cyneria.ligtv.ui.fragment.LiveScorePageFragmentTest.tabRoot;
import static com.cyneria.ligtv.ui.fragment.LiveScorePageFragmentTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyneria.ligtv.R;
import com.cyneria.ligtv.entity.networkEntity.sportBill.LiveScoreEventKt;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.activity.MainActivity;
import com.cyneria.ligtv.ui.fragment.LiveScorePageFragmentTest;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreLineUpFragment;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreMatchSummaryFragment;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScorePreviousMatchesFragment;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreSquadFragment;
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreVideosFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;


/**
 * The match centre opened by its deep link for two matches of today: 5121, live (Boğaziçi SK -
 * Anadolu FK), and 5123, finished and televised (Başkent Gücü - Akdeniz FK), which also gets the videos tab.
 */
@RunWith(StubServerTestRunner.class)
public class LiveScoreDetailBaseFragmentTest {

    @Test
    public void deepLinkOpensTheMatchCentreOfALiveMatchWithEachTabShowingItsData() {
        LiveScoreDetailBaseFragment detail = open("super-lig", 5121);
        assertTrue(runUntil(() -> texts(container(detail.requireActivity()).getToolbar()).contains("Boğaziçi SK - Anadolu FK")));
        // A live match gets four tabs, with the summary first.
        assertEquals(4, tabs(detail).getTabCount());
        assertEquals(detail.getString(R.string.live_score_detail_menu_summary), tabs(detail).getTabAt(0).getText().toString());

        assertTrue(runUntil(() -> shows(page(detail, LiveScoreMatchSummaryFragment.class), "Deniz Acar")));
        assertTrue(runUntil(() -> shows(page(detail, LiveScorePreviousMatchesFragment.class), "Anadolu FK")));
        assertTrue(runUntil(() -> shows(page(detail, LiveScoreSquadFragment.class), "Yedekler")));
        // The line-up tab loads a web widget at the server base URL plus /widget/line-up/{match
        // id}.
        assertTrue(runUntil(() -> (System.getProperty("ligtv.baseUrl") + "/widget/line-up/5121").equals(lineUpUrl(page(detail, LiveScoreLineUpFragment.class)))));
    }

    @Test
    public void finishedTelevisedMatchGetsTheVideosTabFirstAndItsOwnData() {
        LiveScoreDetailBaseFragment detail = open("super-lig", 5123);
        // The finished televised match has five tabs, the extra one being videos.
        assertTrue(runUntil(() -> tabs(detail).getTabCount() == 5));
        assertEquals(detail.getString(R.string.live_score_detail_menu_videos), tabs(detail).getTabAt(0).getText().toString());
        assertTrue(runUntil(() -> texts(container(detail.requireActivity()).getToolbar()).contains("Başkent Gücü - Akdeniz FK")));

        // More than one item is required, so a list with only a single non-video row does not
        // pass.
        assertTrue(runUntil(() -> recyclerOf(page(detail, LiveScoreVideosFragment.class)) != null
                && recyclerOf(page(detail, LiveScoreVideosFragment.class)).getAdapter().getItemCount() > 1));
        assertTrue(runUntil(() -> shows(page(detail, LiveScoreMatchSummaryFragment.class), "Doğan Er")));
        assertTrue(runUntil(() -> shows(page(detail, LiveScoreSquadFragment.class), "Başkent Gücü")));
        // The null check comes first because the line-up page or its WebView may not exist yet.
        assertTrue(runUntil(() -> lineUpUrl(page(detail, LiveScoreLineUpFragment.class)) != null
                && lineUpUrl(page(detail, LiveScoreLineUpFragment.class)).endsWith("/widget/line-up/5123")));
    }

    @Test
    public void minuteIsWrittenWithStoppageTimeOfItsPeriod() {
        // A minute past its period's end is written as end plus extra: 47 in FirstHalf gives "45 +
        // 2'", 93 in SecondHalf gives "90 + 3'".
        assertEquals("45 + 2'", LiveScoreEventKt.modifyTime(47, "FirstHalf"));
        assertEquals("90 + 3'", LiveScoreEventKt.modifyTime(93, "SecondHalf"));
        // The extra-time form has no trailing apostrophe, a minute within its period is written as
        // is, and ShootOut gives an empty string.
        assertEquals("105 + 2", LiveScoreEventKt.modifyTime(107, "ExtraFirstHalf"));
        assertEquals("67'", LiveScoreEventKt.modifyTime(67, "SecondHalf"));
        assertEquals("", LiveScoreEventKt.modifyTime(5, "ShootOut"));
    }

    static LiveScoreDetailBaseFragment open(String rewriteId, long matchId) {
        // isFirstRun is set to false so the launch skips the first-run screens; commit writes it
        // before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("digi://app/mac-merkezi/" + rewriteId + "/" + matchId))
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertTrue(runUntil(() -> container(activity) != null && tabRoot(container(activity)) instanceof LiveScoreDetailBaseFragment));
        LiveScoreDetailBaseFragment detail = (LiveScoreDetailBaseFragment) tabRoot(container(activity));
        // Tabs are added once the match has loaded, so the helper waits for at least one before
        // returning.
        assertTrue(runUntil(() -> tabs(detail).getTabCount() > 0));
        return detail;
    }

    static com.google.android.material.tabs.TabLayout tabs(LiveScoreDetailBaseFragment detail) {
        return detail.requireView().findViewById(R.id.tabLayout);
    }

    static Fragment page(LiveScoreDetailBaseFragment detail, Class<? extends Fragment> type) {
        for (Fragment f : detail.getChildFragmentManager().getFragments())
            if (type.isInstance(f) && f.getView() != null) return f;
        return null;
    }

    static RecyclerView recyclerOf(Fragment page) {
        return page == null ? null : LiveScorePageFragmentTest.recycler(page);
    }

    static boolean shows(Fragment page, String text) {
        RecyclerView list = recyclerOf(page);
        return list != null && texts(list).contains(text);
    }

    static String lineUpUrl(Fragment page) {
        // The WebView is searched for inside the line-up page's list with
        // LiveScorePageFragmentTest.find.
        WebView web = recyclerOf(page) == null ? null : LiveScorePageFragmentTest.find(recyclerOf(page), WebView.class);
        // Robolectric's shadow records the last URL passed to loadUrl, so the widget address is
        // read without any page loading.
        return web == null ? null : shadowOf(web).getLastLoadedUrl();
    }
}
