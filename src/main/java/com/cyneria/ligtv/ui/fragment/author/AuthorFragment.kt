/*
 * Shows one author's profile above a paged list of that author's news, in a single RecyclerView. A
 * ConcatAdapter puts a GrandAdapter holding the one author item ahead of the paging
 * AuthorsNewsAdapter. onCreateView wires up both sources from AuthorViewModel: a LiveData for the
 * author and a flow for the news. Taps in either section turn into navigation requests on the
 * fragment's NavController. refreshData fetches the author again only if none is loaded, and
 * always reloads the news pages.
 */
package com.cyneria.ligtv.ui.fragment.author

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.FragmentAuthorBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.NewsViewEntity
import com.cyneria.ligtv.ui.adapter.AuthorsNewsAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapterSelectionListener
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AuthorFragment : Hilt_AuthorFragment<FragmentAuthorBinding>() {

    override val layoutResource: Int = R.layout.fragment_author
    private val viewModel: AuthorViewModel by viewModels()

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    /**
     * Tapping a news item opens its detail screen. It passes the author's rewriteId, which is null
     * when the item has no author, and the item's own rewriteID.
     */
    val authorsNewsAdapter = AuthorsNewsAdapter(object : AuthorsNewsAdapter.AuthorNewsAdapterListener {
        override fun onSelected(item: NewsViewEntity) {
            NavRequestCreator.AuthorNewsDetailNavigation(item.author?.rewriteId, item.rewriteID).navRequest.navigate(findNavController(), context)
        }
    })

    private val authorsAdapter = GrandAdapter(
        lifecycle = lifecycle,
        grandAdapterSelectionListener = object : GrandAdapterSelectionListener {
            override fun onItemSelected(data: GrandAdapterItem) {
                // A tapped item with no navRequestCreator or no navRequest does nothing.
                data.navRequestCreator?.navRequest?.let {
                    it.navigate(navController = findNavController(), context = context)
                }
            }
        },
        videoPrerollType = null
    )

    private val concatAdapter = ConcatAdapter()

    override val mViewModel: MainActivityViewModel by activityViewModels()

    /**
     * Requests the author only while authorLive holds no value. A recreated view therefore reuses
     * the author already loaded instead of fetching it again.
     */
    private fun getData() {
        if (viewModel.authorLive.value == null) {
            viewModel.getActiveAuthor()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        getData()
        // The author adapter must be added before the news adapter so its row sits above the news
        // list.
        concatAdapter.addAdapter(authorsAdapter)
        concatAdapter.addAdapter(authorsNewsAdapter)
        binding.recyclerView.adapter = concatAdapter
        // distinctUntilChanged skips re-binding when the same author is emitted again. The first
        // value hides the loading view, and each author is wrapped in a one-item list for the
        // GrandAdapter.
        viewModel.authorLive.distinctUntilChanged().observe(viewLifecycleOwner) { item ->
            binding.loadingView.visibility = View.GONE
            authorsAdapter.updateDataSet(listOf(item))
        }
        // Pads the list below the status bar once, then stops listening for insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { v, insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(v.paddingLeft, top, v.paddingRight, v.paddingBottom)
            ViewCompat.setOnApplyWindowInsetsListener(v, null)
            insets
        }
        // collectLatest cancels an unfinished submitData when newer PagingData arrives. Because
        // the scope belongs to the view lifecycle, collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.newsFlow.collectLatest {
                authorsNewsAdapter.submitData(it)
            }
        }
        return binding.root
    }

    override fun onDestroy() {
        // Detaches both adapters and clears the RecyclerView's adapter before the fragment is torn
        // down.
        concatAdapter.removeAdapter(authorsAdapter)
        concatAdapter.removeAdapter(authorsNewsAdapter)
        binding.recyclerView.adapter = null
        super.onDestroy()
    }

    override fun onResume() {
        // Runs on every resume, sending the authors screen event with urlSlug and this fragment's
        // name.
        ScreenNameEnum.AUTHORS_ALL_PAGE.sendEventWithRewriteId(analyticsHelper, urlSlug, "AuthorFragment")
        super.onResume()
    }

    override fun refreshData() {
        getData()
        // refresh makes the paging adapter reload its news from the first page.
        authorsNewsAdapter.refresh()
    }
}
