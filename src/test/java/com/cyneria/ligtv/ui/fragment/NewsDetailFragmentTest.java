/*
 * Opens news and gallery detail pages the way a push or link does: MainActivity is launched with a
 * ContentInfo extra, or the CDN news activity with a CDN URL. Each test checks the rows the page's
 * view model publishes and that the titles reach the laid-out list. open launches and polls until
 * current() finds a fragment of the wanted class as the tab's primary navigation fragment.
 * viewModel fetches the view model scoped to that fragment, and types and texts flatten rows and
 * views into plain lists for comparison.
 */
package com.cyneria.ligtv.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyneria.ligtv.R;
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem;
import com.cyneria.ligtv.entity.viewEntity.GrandItemType;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.entity.base.NavRequestCreator;
import com.cyneria.ligtv.ui.activity.CdnUrlIncludedNewsActivity;
import com.cyneria.ligtv.ui.activity.MainActivity;
import com.cyneria.ligtv.ui.activity.MainActivityStartTest;
import com.cyneria.ligtv.ui.viewmodel.NewsDetailViewModel;
import com.cyneria.ligtv.ui.viewmodel.PhotoGalleryDetailViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * News detail by rewrite id (a push's ContentInfo) and by CDN URL (the stand-alone CDN news screen), and the photo gallery detail, opened the way pushes and
 * links open them, against the stub server's news and galleries.
 */
@RunWith(StubServerTestRunner.class)
public class NewsDetailFragmentTest {

    @Test
    public void newsByRewriteIdShowsTitleBodyTagLinkAndRelatedNews() {
        // The rewrite-id path in ContentInfo must route the launch to a news detail page.
        NewsDetailFragment page = open(extra("/haber/derbide-nefes-kesen-mucadele"), NewsDetailFragment.class);
        LiveData<List<GrandAdapterItem>> live = viewModel(page, NewsDetailViewModel.class).getLiveNewsDetailPageEntities();
        // A non-null value means the rows arrived, but the list may not be bound yet, which is why
        // the titles are polled on the views separately.
        assertTrue(runUntil(() -> live.getValue() != null));

        // ad, header, image, body, ad, then the four related news (its own two first).
        assertEquals("[AD, GRAND_HEADER_TITLE_LABEL_DATE, GRAND_NEWS_DETAIL_IMAGE, GRAND_VIDEO_BODY, AD, GRAND_BASIC, GRAND_BASIC, GRAND_BASIC, GRAND_BASIC]",
                types(live.getValue()).toString());
        // By the order asserted above, index 1 is the header, 3 the body and 5 the first related
        // news.
        GrandAdapterItem header = live.getValue().get(1);
        assertEquals("Derbide nefes kesen mücadele", header.getTitle());
        // The first shown tag is the league (tag type 1), so the label links to lig/<tag>.
        assertTrue(header.getNavRequestCreator().getNavRequest().getUri().toString().endsWith("/lig/super-lig"));
        assertTrue(live.getValue().get(3).getText().contains("Boğaziçi SK ile Anadolu FK arasındaki derbide"));
        assertEquals("Boğaziçi SK derbi hazırlıklarını tamamladı", live.getValue().get(5).getTitle());
        assertTrue(runUntil(() -> texts(recycler(page)).contains("Derbide nefes kesen mücadele")));
    }

    @Test
    public void cdnNewsScreenLoadsTheArticleFromItsUrlAndSendsLinksBackToMainActivity() {
        // This activity holds NewsDetailFragment directly in fragmentContainerView, so the page is
        // looked up there rather than through the tab graph.
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), CdnUrlIncludedNewsActivity.class.getName())
                .putExtra("extra.cdn.url", System.getProperty("ligtv.baseUrl") + "/news/premier-ligde-zirve-yarisi");
        FragmentActivity activity = Robolectric.buildActivity(CdnUrlIncludedNewsActivity.class, intent).setup().get();
        NewsDetailFragment page = (NewsDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        LiveData<List<GrandAdapterItem>> live = viewModel(page, NewsDetailViewModel.class).getLiveNewsDetailPageEntities();
        assertTrue(runUntil(() -> live.getValue() != null));

        // Only five rows: no related news follow the second ad.
        assertEquals("[AD, GRAND_HEADER_TITLE_LABEL_DATE, GRAND_NEWS_DETAIL_IMAGE, GRAND_VIDEO_BODY, AD]", types(live.getValue()).toString());
        assertEquals("Premier League'de zirve yarışı kızışıyor", live.getValue().get(1).getTitle());
        assertTrue(runUntil(() -> texts(recycler(page)).contains("Premier League'de zirve yarışı kızışıyor")));

        // Related news is off on this screen: a link restarts MainActivity with it as ContentInfo.
        page.getAdapter().getGrandAdapterSelectionListener().onNavigationAction(new NavRequestCreator.NavigateWithUrl("/haber/anadolu-fk-kadrosunu-acikladi"));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getStringExtra("ContentInfo").endsWith("/haber/anadolu-fk-kadrosunu-acikladi"));
        // The CDN activity finishes after handing the link to MainActivity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void galleryLinkShowsEachPhotoWithItsCaptionThenTheNextGalleries() {
        // The gallery path in ContentInfo must route the launch to a photo gallery detail page.
        PhotoGalleryDetailFragment page = open(extra("/fotogaleri/antrenmandan-goruntuler"), PhotoGalleryDetailFragment.class);
        LiveData<List<GrandAdapterItem>> live = viewModel(page, PhotoGalleryDetailViewModel.class).getLivePhotoGalleryDetailPageEntities();
        assertTrue(runUntil(() -> live.getValue() != null));

        List<GrandAdapterItem> items = live.getValue();
        assertEquals("Boğaziçi SK antrenmanından görüntüler", items.get(1).getTitle());
        // five photos, each an image row numbered #n and a caption row; only the last image has spacing below.
        List<String> numbers = new ArrayList<>();
        // Collects text2 of each image row, adding + when spacing is on; five photos whose last
        // alone has spacing give [#1, #2, #3, #4, #5+].
        for (GrandAdapterItem item : items)
            if (item.getType() == GrandItemType.GRAND_NEWS_DETAIL_IMAGE) numbers.add(item.getText2() + (item.getItemSpacingEnable() ? "+" : ""));
        assertEquals("[#1, #2, #3, #4, #5+]", numbers.toString());
        // Index 3 must be a text-only body row, a photo caption.
        assertEquals(GrandItemType.GRAND_TEXT_ONLY_BODY, items.get(3).getType());
        // The last row is a basic row linking to another gallery.
        GrandAdapterItem next = items.get(items.size() - 1);
        assertEquals(GrandItemType.GRAND_BASIC, next.getType());
        assertTrue(next.getNavRequestCreator().getNavRequest().getUri().toString().contains("fotogaleri/"));
        assertTrue(runUntil(() -> texts(recycler(page)).contains("Boğaziçi SK antrenmanından görüntüler")));
    }

    /**
     * The component is left unset here because open fills it in.
     */
    static Intent extra(String contentInfo) {
        return new Intent(Intent.ACTION_MAIN).putExtra("ContentInfo", contentInfo);
    }

    /** Launches MainActivity with the intent and waits until the current tab shows a fragment of the class. */
    public static <F extends Fragment> F open(Intent intent, Class<F> cls) {
        // commit() writes the flag synchronously before launch, so the activity sees isFirstRun as
        // false.
        RuntimeEnvironment.getApplication().getSharedPreferences("PrefsFile", Context.MODE_PRIVATE).edit().putBoolean("isFirstRun", false).commit();
        intent.setClassName(RuntimeEnvironment.getApplication(), MainActivity.class.getName());
        FragmentActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Polls until the tab shows a fragment of the class, then the cast is checked against the
        // same lookup.
        assertTrue(runUntil(() -> cls.isInstance(current(activity))));
        return cls.cast(current(activity));
    }

    /**
     * Walks the same fragment levels as the home-feed lookup but returns the tab host's primary
     * navigation fragment, the page the tab now shows; it is null at any missing level or when the
     * tab is not a NavHostFragment.
     */
    static Fragment current(FragmentActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.baseNavHostFragment);
        Fragment container = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        Fragment tab = container == null ? null : container.getChildFragmentManager().getPrimaryNavigationFragment();
        return tab instanceof NavHostFragment ? tab.getChildFragmentManager().getPrimaryNavigationFragment() : null;
    }

    public static <V extends ViewModel> V viewModel(Fragment page, Class<V> cls) {
        return new ViewModelProvider(page).get(cls);
    }

    public static List<GrandItemType> types(List<GrandAdapterItem> items) {
        List<GrandItemType> out = new ArrayList<>();
        for (GrandAdapterItem item : items) out.add(item.getType());
        return out;
    }

    /**
     * Measures and lays out at 1080 by 10000, so rows deep in a long page exist as children before
     * texts reads them.
     */
    public static RecyclerView recycler(Fragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 10000);
        return list;
    }

    /**
     * Gathers the text of every TextView depth-first in view-tree order; a null view or a view
     * with no text adds nothing.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** Runs the main looper while background work (network, coroutines) comes back to it. */
    public static boolean runUntil(BooleanSupplier condition) {
        // Uses a limit of 15_000, longer than the home-feed test's 10_000.
        return MainActivityStartTest.runUntil(condition, 15_000);
    }
}
