/*
 * Shows a channel's TV guide for one date in a list. newInstance packs the channel id and date
 * into the arguments bundle, and the lazy properties read them back. When the view is created, the
 * fragment asks the view model to load the guide content, attaches the adapter, and observes the
 * view model's LiveData, handing each received guide list to the adapter.
 */
package com.cyneria.ligtv.ui.fragment.streaming

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.cyneria.ligtv.R
import com.cyneria.ligtv.base.BaseFragment
import com.cyneria.ligtv.databinding.FragmentStreamingDetailBinding
import com.cyneria.ligtv.entity.viewEntity.TvGuideContentViewEntity
import com.cyneria.ligtv.ui.adapter.StreamingTVGuideAdapter
import com.cyneria.ligtv.ui.interfaces.BottomNavigationAndToolbarHider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StreamingDetailFragment : Hilt_StreamingDetailFragment<FragmentStreamingDetailBinding>(),
    BottomNavigationAndToolbarHider {

    /**
     * These keys are shared by newInstance and the lazy readers, so renaming one side alone makes
     * the readers get defaults.
     */
    companion object {
        private const val ARG_CHANNEL_ID = "arg.channel.id"
        private const val ARG_SELECTED_DATE = "arg.streaming.selected.date"

        /**
         * Creating the fragment here keeps the channel and date in the arguments bundle, which
         * Android restores when the fragment is recreated.
         */
        fun newInstance(channelId: Int, date: String) : StreamingDetailFragment {
            return StreamingDetailFragment().apply {
                arguments = bundleOf(
                    ARG_CHANNEL_ID to channelId,
                    ARG_SELECTED_DATE to date
                )
            }
        }
    }

    /**
     * Both flags are false, so the bottom navigation and the toolbar stay visible.
     */
    override val hideBottomNavigation: Boolean = false
    override val hideToolbar: Boolean = false
    @LayoutRes override val layoutResource = R.layout.fragment_streaming_detail
    /**
     * getInt yields 0 when the key is missing.
     */
    private val argChannelId: Int by lazy { requireArguments().getInt(ARG_CHANNEL_ID) }
    private val argSelectedDate: String? by lazy { requireArguments().getString(ARG_SELECTED_DATE) }

    private val streamingBaseViewModel by viewModels<StreamingBaseViewModel>()
    private val streamingTvGuideAdapter: StreamingTVGuideAdapter by lazy { StreamingTVGuideAdapter() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        // With no date, no guide request is made.
        if (argSelectedDate != null) {
            streamingBaseViewModel.getTvGuideContent(argSelectedDate!!, argChannelId)
        }

        binding.recyclerView.adapter = streamingTvGuideAdapter

        // The observer follows the view lifecycle; a null entity or a null list is skipped, so the
        // last submitted list stays on screen.
        streamingBaseViewModel.liveTVGuideContent.observe(viewLifecycleOwner) { tvGuideContentViewEntity : TvGuideContentViewEntity? ->
            tvGuideContentViewEntity?.listTvGuides?.let {
                streamingTvGuideAdapter.submitList(it)
            }
        }

        return binding.root
    }

}
