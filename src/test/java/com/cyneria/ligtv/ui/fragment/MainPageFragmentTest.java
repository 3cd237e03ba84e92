/*
 * Launches MainActivity from a launcher intent against the stub server and waits for the home feed
 * to fill with real, non-placeholder rows. It then clicks the first mini-news row and checks that
 * the home tab's NavController reaches the news detail with that row's rewrite id. The home helper
 * walks the nested fragment managers down to the home tab's root, loaded tells real rows from
 * placeholders, and runUntil polls with a limit of 10_000.
 */
package com.cyneria.ligtv.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.cyneria.ligtv.R;
import com.cyneria.ligtv.entity.viewEntity.ComponentType;
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem;
import com.cyneria.ligtv.entity.viewEntity.GrandItemType;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.activity.MainActivity;
import com.cyneria.ligtv.ui.activity.MainActivityStartTest;
import com.cyneria.ligtv.ui.adapter.GrandAdapter;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The home feed as the launcher reaches it, and a row's click through its NavRequestCreator deep link. */
@RunWith(StubServerTestRunner.class)
public class MainPageFragmentTest {

    @Test
    public void homeFeedShowsTheRowsAndANewsRowOpensTheNews() {
        // commit() writes the flag synchronously, so isFirstRun already reads false when the
        // activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        // setup() takes the activity through create, start and resume, and visible() attaches its
        // window so views can lay out.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().visible().get();

        assertTrue(runUntil(() -> home(activity) != null && loaded(home(activity))));
        MainPageFragment homeFragment = home(activity);
        RecyclerView list = homeFragment.getBinding().recyclerView;
        List<GrandAdapterItem> rows = ((GrandAdapter) list.getAdapter()).getData();
        // The stub feed must yield more than 20 rows.
        assertTrue(rows.size() > 20);

        // Skips rows until one has a MINI_NEWS component and is not its caption row; if none
        // exists, get throws and the test fails.
        int position = 0;
        while (rows.get(position).getComponentsItemViewEntity().getComponentType() != ComponentType.MINI_NEWS
                || rows.get(position).getType() == GrandItemType.GRAND_CAPTION) position++;
        String rewriteId = rows.get(position).getReWriteId();
        // Scrolling and then idling the main looper binds that row's view holder, so
        // findViewHolderForAdapterPosition does not return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();

        NavController tab = NavHostFragment.findNavController(homeFragment);
        assertTrue(runUntil(() -> ((FragmentNavigator.Destination) tab.getCurrentDestination()).getClassName().endsWith("NewsDetailFragment")));
        // The rewrite id is read from the row before the click, so it must reach the destination's
        // arguments unchanged.
        assertEquals(rewriteId, tab.getCurrentBackStackEntry().getArguments().getString("reWriteId"));
    }

    /**
     * A feed counts as loaded only when it has rows and none is a placeholder; an empty list is
     * not loaded.
     */
    static boolean loaded(MainPageFragment home) {
        List<GrandAdapterItem> rows = home.getAdapter().getData();
        return !rows.isEmpty() && rows.stream().noneMatch(GrandAdapterItem::isPlaceHolder);
    }

    /** The home tab's root: root graph -> MainContainerFragment -> home tab NavHostFragment -> MainPageFragment. */
    static MainPageFragment home(MainActivity activity) {
        // Each level is null-guarded, so an unfinished hierarchy yields null; the tab's root is
        // its first child fragment, and it is returned only once its view exists.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.baseNavHostFragment);
        Fragment container = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        Fragment tab = container == null ? null : container.getChildFragmentManager().getPrimaryNavigationFragment();
        Fragment root = tab == null ? null : tab.getChildFragmentManager().getFragments().stream().findFirst().orElse(null);
        return root instanceof MainPageFragment && root.getView() != null ? (MainPageFragment) root : null;
    }

    static boolean runUntil(BooleanSupplier condition) {
        return MainActivityStartTest.runUntil(condition, 10_000);
    }
}
