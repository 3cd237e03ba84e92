/*
 * Opens the author screens through their deep links, waits on each screen's view model LiveData
 * with runUntil, then checks both the data it holds and the text its RecyclerView renders. The
 * open, viewModel, recycler, texts, types and runUntil helpers come from NewsDetailFragmentTest,
 * so these tests depend on how that class turns an intent into a shown fragment. The last test
 * builds its own AuthorNewsPageSource on the use case held by the live view model and calls load
 * directly on a blocking coroutine, checking the paging keys and that an appended page repeats
 * nothing from the first refresh.
 */
package com.cyneria.ligtv.ui.fragment.author;

import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.open;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.recycler;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.runUntil;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.texts;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.types;
import static com.cyneria.ligtv.ui.fragment.NewsDetailFragmentTest.viewModel;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.recyclerview.widget.RecyclerView;

import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.adapter.AuthorNewsBaseEntity;
import com.cyneria.ligtv.ui.fragment.author.authorDetail.AuthorDetailFragment;
import com.cyneria.ligtv.ui.fragment.author.authorNewsDetail.AuthorNewsDetailFragment;
import com.cyneria.ligtv.ui.fragment.author.authorNewsDetail.AuthorNewsDetailViewModel;
import com.cyneria.ligtv.usecase.AuthorUseCase;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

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
        // The result of runUntil is asserted, so a value that never arrives fails here rather than
        // as a null dereference on the next lines.
        assertTrue(runUntil(() -> live.getValue() != null));

        List<String> names = new ArrayList<>();
        // Each author is written as title@rewrite id, so one string comparison checks names, slugs
        // and server order together.
        for (GrandAdapterItem author : live.getValue().getList()) names.add(author.getTitle() + "@" + author.getReWriteId());
        assertEquals("[Ahmet Yıldız@ahmet-yildiz, Zeynep Kara@zeynep-kara, Mehmet Aksu@mehmet-aksu]", names.toString());
        // The data check above says nothing of what the adapter bound, so this waits for the name
        // to appear as rendered text.
        assertTrue(runUntil(() -> texts(recycler(page)).contains("Zeynep Kara")));
    }

    @Test
    public void authorLinkPagesTheAuthorsArticlesUnderTheAuthorHeader() {
        AuthorDetailFragment page = open(link("digi://app/yazarlar/ahmet-yildiz"), AuthorDetailFragment.class);
        RecyclerView list = recycler(page);
        // header (the author of the first article), a month separator, then the one column of the stub data.
        assertTrue(runUntil(() -> recycler(page).getAdapter().getItemCount() == 3));
        assertTrue(runUntil(() -> texts(recycler(page)).contains("Derbinin taktik şifreleri")));
        // The list was fetched once before the waits; its adapter is read again after the text has
        // rendered to confirm the count still holds at three.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void authorArticleLinkShowsHeaderTitleBodyAndTheAuthorsOtherArticles() {
        AuthorNewsDetailFragment page = open(link("digi://app/yazarlar/zeynep-kara/premier-ligde-yeni-donem"), AuthorNewsDetailFragment.class);
        // The whole flattened row list of the article screen, header first, is taken from the view
        // model.
        LiveData<List<GrandAdapterItem>> live = viewModel(page, AuthorNewsDetailViewModel.class).getAuthorsNewLive();
        assertTrue(runUntil(() -> live.getValue() != null && !live.getValue().isEmpty()));

        // Order matters here: the header rows come before the body, caption and the author's other
        // articles.
        assertEquals("[GRAND_AUTHOR_HEADER, GRAND_AUTHOR_HEADER_TITLE, GRAND_VIDEO_BODY, GRAND_CAPTION, GRAND_BASIC2]",
                types(live.getValue()).toString());
        // The header row carries the author's display name and account, read from the first item
        // only.
        assertEquals("Zeynep Kara", live.getValue().get(0).getText());
        assertEquals("zeynepkara_spor", live.getValue().get(0).getTwitterAccount());
        assertTrue(runUntil(() -> texts(recycler(page)).contains("Zeynep Kara")));
    }

    static Intent link(String uri) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
    }

    @Test
    public void articlePagesGoOnFromTheFirstRefreshWithoutRepeatingIt() throws Exception {
        AuthorFragment page = open(link("digi://app/yazarlar"), AuthorFragment.class);
        // The use case is a private field of AuthorViewModel, so reflection reads it from the live
        // view model and the page source talks to the same server-backed use case the screen uses.
        Field useCase = AuthorViewModel.class.getDeclaredField("authorUseCase");
        useCase.setAccessible(true);
        AuthorNewsPageSource source = new AuthorNewsPageSource((AuthorUseCase) useCase.get(viewModel(page, AuthorViewModel.class)), false, "");

        // As the pagers do, the first refresh comes without a key and asks for three pages' worth, then the next
        // page asks for one (here 3 and 1, for the stub's three columns).
        PagingSource.LoadResult.Page<Integer, AuthorNewsBaseEntity> first = load(source, new PagingSource.LoadParams.Refresh<>(null, 3, false));
        // A keyless refresh returning next key 2 shows the source numbers that refresh as page 1,
        // even though it asked for three items.
        assertEquals(Integer.valueOf(2), first.getNextKey());
        PagingSource.LoadResult.Page<Integer, AuthorNewsBaseEntity> next = load(source, new PagingSource.LoadParams.Append<>(first.getNextKey(), 1, false));
        List<Object> shown = new ArrayList<>();
        for (AuthorNewsBaseEntity article : first.getData()) shown.add(article.getItem());
        // Every appended item must be absent from the refresh; a source that mapped key 2 onto
        // items the larger first load already covered would fail here.
        for (AuthorNewsBaseEntity article : next.getData()) assertFalse(shown.contains(article.getItem()));
    }

    @SuppressWarnings("unchecked")
    static PagingSource.LoadResult.Page<Integer, AuthorNewsBaseEntity> load(AuthorNewsPageSource source, PagingSource.LoadParams<Integer> params) throws InterruptedException {
        // PagingSource.load is a Kotlin suspend function, so from Java it takes a Continuation;
        // runBlocking supplies one and blocks until the result. The cast assumes a Page, so an
        // Error or Invalid result throws ClassCastException here.
        return (PagingSource.LoadResult.Page<Integer, AuthorNewsBaseEntity>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> source.load(params, (Continuation) continuation));
    }
}
