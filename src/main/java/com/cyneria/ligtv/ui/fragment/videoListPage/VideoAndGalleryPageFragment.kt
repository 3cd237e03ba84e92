/*
 * Shows videos followed by photo galleries in one RecyclerView, each with its own adapter joined
 * by a ConcatAdapter, and pages both lists together. The first load of each list comes from one
 * LiveData and replaces that adapter's items, while separate load-more LiveData append to them. A
 * scroll listener asks for the next page of both lists when the user nears the end, and isLoading,
 * cleared in onLoaded, keeps it from firing again until a result arrives.
 */
package com.cyneria.ligtv.ui.fragment.videoListPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.FragmentVideoAndGalleryPageBinding
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapterSelectionListener
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoAndGalleryPageFragment : Hilt_VideoAndGalleryPageFragment<FragmentVideoAndGalleryPageBinding>() {

    private val viewModel: VideoAndGalleryPageViewModel by viewModels()
    override val mViewModel: MainActivityViewModel by activityViewModels()
    override val layoutResource = R.layout.fragment_video_and_gallery_page

    /**
     * Set when a load-more fires and cleared by any list delivery, so the first of the two
     * responses reopens paging.
     */
    private var isLoading = false

    /**
     * Keyed by adapter and load-more flag; it holds the last list object applied, so a re-delivery
     * of that object to a new observer is not appended twice.
     */
    private val appliedLists = mutableMapOf<Pair<GrandAdapter, Boolean>, List<GrandAdapterItem>>()

    /**
     * The first load uses page 1; each load-more asks both lists for the next page.
     */
    var pageIndex = 1

    private val listener = object : GrandAdapterSelectionListener {
        override fun onItemSelected(data: GrandAdapterItem) {
            data.internalNavigation.navigate(findNavController(), context)
        }
    }

    private val videoAdapter = GrandAdapter(lifecycle, listener, null)
    private val galleryAdapter = GrandAdapter(lifecycle, listener, null)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Loads only lists that are still empty, so a recreated view reuses data the view model
        // already holds.
        refreshData()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = ConcatAdapter(videoAdapter, galleryAdapter)
        viewModel.liveVideoListEntities.observe(viewLifecycleOwner) { onLoaded(videoAdapter, it, false) }
        viewModel.livePhotoGalleryEntities.observe(viewLifecycleOwner) { onLoaded(galleryAdapter, it, false) }
        viewModel.liveVideoListEntitiesForLoadMore.observe(viewLifecycleOwner) { onLoaded(videoAdapter, it, true) }
        viewModel.livePhotoGalleryEntitiesForLoadMore.observe(viewLifecycleOwner) { onLoaded(galleryAdapter, it, true) }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // With 20 items, a downward scroll triggers once the last visible position reaches
                // 17.
                if (dy > 0 && !isLoading && layoutManager.findLastVisibleItemPosition() >= layoutManager.itemCount - 3) {
                    isLoading = true
                    // Incremented before the request, so the first load-more asks both lists for
                    // page 2.
                    pageIndex++
                    viewModel.loadItemsForVideoList(pageIndex, true)
                    viewModel.loadItemsForGallery(pageIndex, true)
                }
            }
        })
        return binding.root
    }

    private fun onLoaded(adapter: GrandAdapter, items: List<GrandAdapterItem>, isLoadMore: Boolean) {
        if (appliedLists[adapter to isLoadMore] === items) return
        appliedLists[adapter to isLoadMore] = items
        // Load-more appends to the adapter's current items; a first load replaces them.
        adapter.updateDataSet(if (isLoadMore) adapter.data + items else items)
        isLoading = false
    }

    override fun refreshData() {
        // Uses the current pageIndex, which after any load-more is no longer 1.
        if (viewModel.liveVideoListEntities.value.isNullOrEmpty()) viewModel.loadItemsForVideoList(pageIndex)
        if (viewModel.livePhotoGalleryEntities.value.isNullOrEmpty()) viewModel.loadItemsForGallery(pageIndex)
    }
}
