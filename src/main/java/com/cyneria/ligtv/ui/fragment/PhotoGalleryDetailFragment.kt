/*
 * Shows a photo gallery's detail page as a list. The view model loads entries for the rewrite id
 * taken from the navigation arguments, and the fragment passes each value it emits to a
 * GrandAdapter whose item taps navigate onward. Loading starts on first view creation or through
 * refreshData, an override of the base class hook, and onResume reports the screen to analytics.
 */
package com.cyneria.ligtv.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.FragmentPhotoGalleryDetailBinding
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapterSelectionListener
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.ui.viewmodel.PhotoGalleryDetailViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PhotoGalleryDetailFragment : Hilt_PhotoGalleryDetailFragment<FragmentPhotoGalleryDetailBinding>() {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    override val mViewModel: MainActivityViewModel by activityViewModels()
    override val layoutResource: Int
        get() = R.layout.fragment_photo_gallery_detail

    val args: PhotoGalleryDetailFragmentArgs by navArgs()

    private val viewModel: PhotoGalleryDetailViewModel by viewModels()

    /**
     * Built when the fragment is constructed, before injection; analyticsHelper and
     * findNavController are read only when an item is tapped, after attach and view creation.
     */
    val adapter: GrandAdapter = GrandAdapter(
        lifecycle,
        object : GrandAdapterSelectionListener {
            override fun onItemSelected(data: GrandAdapterItem) {
                data.internalNavigation.navigate(
                    findNavController(),
                    context,
                    ScreenNameEnum.PHOTO_GALLERY_PAGE.readable,
                    analyticsHelper
                )
            }
        },
        null
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // A held value means the fragment-scoped view model outlived the old view, for example on
        // return from the back stack, so the cached list is shown without a new request.
        if (viewModel.livePhotoGalleryDetailPageEntities.value == null) {
            refreshData()
        }
        binding.recyclerView.adapter = adapter
        viewModel.livePhotoGalleryDetailPageEntities.observe(viewLifecycleOwner) {
            // The progress bar hides on the first value delivered, which for a cached value
            // happens as soon as the observer starts.
            binding.progressBar.visibility = View.GONE
            adapter.updateDataSet(it)
        }
        return binding.root
    }

    override fun onResume() {
        // Sent on every resume, before super.onResume, with the urlSlug inherited from the base
        // class as the rewrite id.
        ScreenNameEnum.PHOTO_GALLERY_PAGE.sendEventWithRewriteId(
            analyticsHelper,
            urlSlug,
            "PhotoGalleryDetailFragment"
        )
        super.onResume()
    }

    override fun refreshData() {
        viewModel.getPhotoGalleryDetail(args.reWriteId)
    }
}
