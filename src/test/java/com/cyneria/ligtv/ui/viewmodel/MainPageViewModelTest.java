package com.cyneria.ligtv.ui.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.lifecycle.ViewModelProvider;
import com.cyneria.ligtv.entity.viewEntity.ComponentType;
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem;
import com.cyneria.ligtv.entity.viewEntity.GrandItemType;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.activity.MainActivity;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The component engine (MainPageViewModel -> MainPageUseCase -> MainPageEntitiesProducer) built by the real DI
 * graph and fed by the stub server's layout configs (POST /config/json) and content endpoints.
 */
@RunWith(StubServerTestRunner.class)
public class MainPageViewModelTest {

    /** mobile-mainpage: every component gives its rows, each caption before its component, in layout order. */
    @Test
    public void mainPageLayoutGivesTheRowsOfEveryComponent() {
        List<GrandAdapterItem> rows = load(false, null, null);
        assertEquals(List.of("MANŞET", "KISAYOLLAR", "SÜPER LİG FİKSTÜR", "SÜPER LİG", "VİDEOLAR", "FOTO GALERİ", "HAFTANIN GOLÜ", "LİGLER", "DİĞER HABERLER"),
                rows.stream().filter(r -> r.getType() == GrandItemType.GRAND_CAPTION).map(GrandAdapterItem::getTitle).collect(Collectors.toList()));
        // The headline stays one slider row holding its news, with the page counter.
        assertEquals(GrandItemType.GRAND_CAPTION, rows.get(0).getType());
        GrandAdapterItem headline = rows.get(1);
        assertEquals(ComponentType.MAIN_HEADLINE, headline.getComponentsItemViewEntity().getComponentType());
        assertTrue(headline.getList().size() > 1);
        assertTrue(headline.getCounterVisibility());
    }

    /** News-like components are expanded into one row per news item, each opening the news detail. */
    @Test
    public void newsComponentsExpandIntoRowsThatOpenTheNews() {
        List<GrandAdapterItem> news = of(load(false, null, null), ComponentType.MINI_NEWS);
        assertEquals(6, news.size());
        assertEquals("digi://haber/" + news.get(0).getReWriteId(), news.get(0).getInternalNavigation().getUri().toString());
        assertEquals(6, of(load(false, null, null), ComponentType.MORE_NEWS).size());
    }

    /** The league fixture is one horizontal row of the current round's matches. */
    @Test
    public void fixtureIsOneRowOfMatches() {
        GrandAdapterItem fixture = of(load(false, null, null, ComponentType.FIXTURE), ComponentType.FIXTURE).get(0);
        assertEquals(GrandItemType.GRAND_HORIZONTAL_WRAP_CONTENT, fixture.getType());
        assertTrue(fixture.getList().size() > 0);
        assertEquals(GrandItemType.GRAND_FIXTURE, fixture.getList().get(0).getType());
    }

    /** Shortcuts and leagues need no fetch: their items come from the config and deep-link by their url. */
    @Test
    public void shortcutsAndLeaguesDeepLinkFromTheConfig() {
        List<GrandAdapterItem> rows = load(false, null, null);
        GrandAdapterItem shortcut = of(rows, ComponentType.SHORTCUTS).get(0).getList().get(0);
        assertEquals("Süper Lig", shortcut.getTitle());
        assertEquals("digi://lig/super-lig", shortcut.getInternalNavigation().getUri().toString());
        GrandAdapterItem league = of(rows, ComponentType.LEAGUES).get(0).getList().get(2);
        assertEquals(GrandItemType.GRAND_HORIZONTAL_CIRCLE, league.getType());
        assertEquals("digi://sampiyon", league.getInternalNavigation().getUri().toString());
    }

    /** The ad row carries the ad unit of its component settings. */
    @Test
    public void adRowCarriesItsUnit() {
        GrandAdapterItem ad = of(load(false, null, null), ComponentType.AD).get(0);
        assertEquals(GrandItemType.AD, ad.getType());
        assertNotNull(ad.getComponentsItemViewEntity().getComponentSettingViewEntity().getSource().getDfpUnitId());
    }

    /** Galleries open the gallery detail; the goals of the week are one parent row whose goals open the vote page. */
    @Test
    public void galleriesAndGoalsOfTheWeek() {
        List<GrandAdapterItem> rows = load(false, null, null);
        assertEquals("digi://fotogaleri/" + of(rows, ComponentType.PHOTO_GALLERIES).get(0).getReWriteId(),
                of(rows, ComponentType.PHOTO_GALLERIES).get(0).getInternalNavigation().getUri().toString());
        GrandAdapterItem goals = of(rows, ComponentType.GOALS_OF_WEEK).get(0);
        assertEquals(GrandItemType.GRAND_GOOL_OF_WEEK_PARENT, goals.getType());
        assertTrue(goals.getList().get(0).getInternalNavigation().getUri().toString().startsWith("digi://haftanin-golu?q="));
    }

    /** The Formula 1 page (mobile-formula-1-v2) shows one race row per grand prix. */
    @Test
    public void formulaPageShowsTheRaceSchedule() {
        GrandAdapterItem races = of(load(true, true, null, ComponentType.RACE_FIXTURE), ComponentType.RACE_FIXTURE).get(0);
        assertTrue(races.getList().size() > 0);
        assertEquals(GrandItemType.GRAND_FORMULA_ONE_FIXTURE, races.getList().get(0).getType());
    }

    /** A custom content page (mobile-customcontentpage) shows the apply card from its settings alone. */
    @Test
    public void customPageShowsTheApplyCard() {
        GrandAdapterItem apply = of(load(true, null, null), ComponentType.CYNERIA_APPLY).get(0);
        assertEquals(GrandItemType.GRAND_CYNERIA_APPLY, apply.getType());
        assertNotNull(apply.getTitle());
    }

    static List<GrandAdapterItem> of(List<GrandAdapterItem> rows, ComponentType type) {
        return rows.stream().filter(r -> r.getType() != GrandItemType.GRAND_CAPTION
                && r.getComponentsItemViewEntity().getComponentType() == type).collect(Collectors.toList());
    }

    /** Fills a page through the view model the Hilt factory of MainActivity makes, until no placeholder is left. */
    static List<GrandAdapterItem> load(boolean openForInternal, Boolean isFormula, Boolean isChampion) {
        return load(openForInternal, isFormula, isChampion, null);
    }

    /** As above, and until a row of the given component is in (a fixture's placeholder shows no rows). */
    static List<GrandAdapterItem> load(boolean openForInternal, Boolean isFormula, Boolean isChampion, ComponentType awaited) {
        RuntimeEnvironment.getApplication().getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        MainPageViewModel viewModel = new ViewModelProvider(activity).get(MainPageViewModel.class);
        viewModel.fillMainPage(null, null, null, openForInternal, isFormula, isChampion);
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            List<GrandAdapterItem> rows = viewModel.getLiveMainPageEntities().getValue();
            if (rows != null && !rows.isEmpty() && rows.stream().noneMatch(GrandAdapterItem::isPlaceHolder)
                    && (awaited == null || !of(rows, awaited).isEmpty())) return rows;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("no rows: " + viewModel.getLiveMainPageEntities().getValue());
    }
}
