package com.cyneria.ligtv.ui.fragment.author;

import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.open;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.recycler;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.runUntil;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.texts;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.types;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.fragment.author.authorDetail.AuthorDetailFragment;
import com.cyneria.ligtv.ui.fragment.author.authorNewsDetail.AuthorNewsDetailFragment;
import com.cyneria.ligtv.ui.fragment.author.authorNewsDetail.AuthorNewsDetailViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

/**
 * Authors, one author's paged articles and an author's article opened by their digi:// links,
 * against the stub server's three authors and their columns.
 */
@RunWith(StubServerTestRunner.class)
public class AuthorFragmentTest {

    @Test
    public void authorsLinkShowsTheActiveAuthorsInServerOrder() {
        AuthorFragment page = open(link("digi://app/yazarlar"), AuthorFragment.class);
        LiveData<GrandAdapterItem> live = viewModel(page, AuthorViewModel.class).getAuthorLive();
        assertTrue(runUntil(() -> live.getValue() != null));

        List<String> names = new ArrayList<>();
        for (GrandAdapterItem author : live.getValue().getList()) names.add(author.getTitle() + "@" + author.getReWriteId());
        assertEquals("[Ahmet Yıldız@ahmet-yildiz, Zeynep Kara@zeynep-kara, Mehmet Aksu@mehmet-aksu]", names.toString());
        assertTrue(runUntil(() -> texts(recycler(page)).contains("Zeynep Kara")));
    }

    @Test
    public void authorLinkPagesTheAuthorsArticlesUnderTheAuthorHeader() {
        AuthorDetailFragment page = open(link("digi://app/yazarlar/ahmet-yildiz"), AuthorDetailFragment.class);
        RecyclerView list = recycler(page);
        // header (the author of the first article), a month separator, then the one column of the stub data.
        assertTrue(runUntil(() -> recycler(page).getAdapter().getItemCount() == 3));
        assertTrue(runUntil(() -> texts(recycler(page)).contains("Derbinin taktik şifreleri")));
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void authorArticleLinkShowsHeaderTitleBodyAndTheAuthorsOtherArticles() {
        AuthorNewsDetailFragment page = open(link("digi://app/yazarlar/zeynep-kara/premier-ligde-yeni-donem"), AuthorNewsDetailFragment.class);
        LiveData<List<GrandAdapterItem>> live = viewModel(page, AuthorNewsDetailViewModel.class).getAuthorsNewLive();
        assertTrue(runUntil(() -> live.getValue() != null && !live.getValue().isEmpty()));

        assertEquals("[GRAND_AUTHOR_HEADER, GRAND_AUTHOR_HEADER_TITLE, GRAND_VIDEO_BODY, GRAND_CAPTION, GRAND_BASIC2]",
                types(live.getValue()).toString());
        assertEquals("Zeynep Kara", live.getValue().get(0).getText());
        assertEquals("zeynepkara_spor", live.getValue().get(0).getTwitterAccount());
        assertTrue(runUntil(() -> texts(recycler(page)).contains("Zeynep Kara")));
    }

    static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }
}
