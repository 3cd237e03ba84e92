/*
 * Shows a paged list of one author's news and opens an item's detail screen when it is tapped.
 * onCreateView collects the view model's paging flow into the adapter while the view lives. Each
 * resume reports a screen view to analytics, and refreshData reloads the list through the adapter.
 */
package com.cyneria.ligtv.ui.fragment.author.authorDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.FragmentAuthorDetailBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.NewsViewEntity
import com.cyneria.ligtv.ui.adapter.AuthorsNewsAdapter
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AuthorDetailFragment :
    Hilt_AuthorDetailFragment<FragmentAuthorDetailBinding>() {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    private val viewModel: AuthorDetailViewModel by viewModels()
    override val layoutResource: Int
        get() = R.layout.fragment_author_detail
    override val mViewModel: MainActivityViewModel by activityViewModels()

    /**
     * The adapter is created with the fragment, not the view, so the same instance is reattached
     * whenever the view is recreated.
     */
    val adapter =
        AuthorsNewsAdapter(object : AuthorsNewsAdapter.AuthorNewsAdapterListener {
            override fun onSelected(item: NewsViewEntity) {
                // The author's rewriteId may be null when the item has no author; it is passed on
                // as is.
                NavRequestCreator.AuthorNewsDetailNavigation(
                    item.author?.rewriteId,
                    item.rewriteID
                ).navRequest.navigate(findNavController(), context)
            }
        })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.recyclerView.adapter = adapter
        // Collection stops when the view is destroyed, and collectLatest drops an unfinished
        // submitData once newer paging data arrives; if newsFlowOfAuthor is null, the list stays
        // empty.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.newsFlowOfAuthor?.collectLatest { pagingData ->
                adapter.submitData(pagingData)
            }
        }
        // Applies the status bar inset once as top padding, then removes the listener
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { v, insets ->
            val statusBarsInsets =
                insets.getInsets(WindowInsetsCompat.Type.statusBars())
            v.setPadding(v.paddingLeft, statusBarsInsets.top, v.paddingRight, v.paddingBottom)
            ViewCompat.setOnApplyWindowInsetsListener(v, null)
            // Insets are passed on unconsumed, so other views still receive them.
            insets
        }
        return binding.root
    }

    override fun onResume() {
        // This runs on every resume, so coming back from a news detail sends the event again.
        ScreenNameEnum.AUTHOR_DETAIL_PAGE
            .sendEventWithRewriteId(
                analyticsHelper,
                urlSlug = urlSlug,
                screenClass = "AuthorDetailFragment"
            )
        super.onResume()
    }

    override fun refreshData() {
        // Reloads from the paging source and replaces the pages already shown.
        adapter.refresh()
    }

}
