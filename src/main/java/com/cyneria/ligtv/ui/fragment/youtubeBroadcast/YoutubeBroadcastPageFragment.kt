/*
 * Builds one scrolling page by stacking four adapters in a single RecyclerView through a
 * ConcatAdapter: a top ad slot, a broadcast list, one menu entry and a list of related programs.
 * onCreateView fills the two fixed sections and joins the adapters. It then connects the view
 * model's LiveData to the broadcast and program adapters, and refreshData asks the view model to
 * load both. Tapping the menu entry or a program item navigates using that item's nav request. The
 * adapters are fields of the fragment, so they survive view recreation, and they are set to null
 * only in onDestroy.
 */
package com.cyneria.ligtv.ui.fragment.youtubeBroadcast

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.FragmentYoutubeBroadcastPageBinding
import com.cyneria.ligtv.entity.base.NavType
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.ItemsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.adGrandAdapterItem
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapterSelectionListener
import com.cyneria.ligtv.ui.adapter.MainMenuAdapter
import com.cyneria.ligtv.ui.adapter.YoutubeBroadcastAdapter
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class YoutubeBroadcastPageFragment : Hilt_YoutubeBroadcastPageFragment<FragmentYoutubeBroadcastPageBinding>() {

    private var concatAdapter: ConcatAdapter? = ConcatAdapter()

    override val mViewModel: MainActivityViewModel by activityViewModels()
    private val viewModel: YoutubeBroadcastPageViewModel by viewModels()

    private var topAdAdapter: GrandAdapter? = GrandAdapter(lifecycle, null, null)
    private var youtubeBroadcastAdapter: YoutubeBroadcastAdapter? = YoutubeBroadcastAdapter()
    /**
     * A tap on the menu entry navigates through the tapped item's nav request.
     */
    private var menuAdapter: MainMenuAdapter? = MainMenuAdapter {
        it.navRequestCreator.navRequest.navigate(findNavController(), context)
    }
    private var grandAdapterPrograms: GrandAdapter? = GrandAdapter(
        lifecycle,
        object : GrandAdapterSelectionListener {
            override fun onItemSelected(data: GrandAdapterItem) {
                // Items without a nav request creator ignore selection silently.
                data.navRequestCreator?.navRequest?.let {
                    it.navigate(findNavController(), context)
                }
            }
        },
        null
    )

    override val layoutResource: Int = R.layout.fragment_youtube_broadcast_page

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        setupAdViews()
        setupStreamingButton()

        // The order in which adapters are added sets the order of rows on screen: ad, then
        // broadcasts, then menu, then programs.
        topAdAdapter?.let { concatAdapter?.addAdapter(it) }
        youtubeBroadcastAdapter?.let { concatAdapter?.addAdapter(it) }
        menuAdapter?.let { concatAdapter?.addAdapter(it) }
        grandAdapterPrograms?.let { concatAdapter?.addAdapter(it) }

        binding.recyclerView.adapter = concatAdapter

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed; the
        // !! throws if the LiveData ever emits null.
        viewModel.liveRelatedNews.observe(viewLifecycleOwner) { entities ->
            grandAdapterPrograms?.updateDataSet(entities!!)
        }

        viewModel.liveBroadcast.observe(viewLifecycleOwner) { entities ->
            youtubeBroadcastAdapter?.submitList(entities!!)
        }

        // Applies the status bar inset once as top padding, then removes the listener.
        ViewCompat.setOnApplyWindowInsetsListener(binding.frameLayout) { v: View, insets: WindowInsetsCompat ->
            val top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
            v.setPadding(
                v.paddingLeft,
                top,
                v.paddingRight,
                v.paddingBottom
            )
            // Because the listener removes itself, later inset changes are not applied to the
            // padding again.
            ViewCompat.setOnApplyWindowInsetsListener(v, null)
            // The insets are returned unconsumed, so child views still receive them.
            insets
        }

        return binding.root
    }


    /**
     * After these fields are set to null, every ?. call on an adapter does nothing.
     */
    override fun onDestroy() {
        concatAdapter = null
        menuAdapter = null
        topAdAdapter = null
        youtubeBroadcastAdapter = null
        grandAdapterPrograms = null
        super.onDestroy()
    }

    /**
     * Each load delivers its result through the LiveData observed in onCreateView, not through a
     * return value.
     */
    override fun refreshData() {
        viewModel.fillYoutubeBroadcast()
        viewModel.fillRelatedNews()
    }

    private fun setupAdViews() {
        // One ad item built with a null argument gives the ad section exactly one row.
        val ads = listOf(adGrandAdapterItem(null))
        topAdAdapter?.updateDataSet(ads)
    }

    private fun setupStreamingButton() {
        // The single menu row links to the broadcast nav path with a leading slash, for example
        // "/" followed by the navPath value.
        val menuItem = listOf(
            ItemsItemViewEntity(
                title = "Example TV Yayın Akışı",
                url = "/" + NavType.YOUTUBE_BROADCAST.navPath
            )
        )
        menuAdapter?.submitList(menuItem)
    }

    companion object {
        /**
         * JvmStatic lets Java code call newInstance directly on the class.
         */
        @JvmStatic
        fun newInstance(): YoutubeBroadcastPageFragment {
            return YoutubeBroadcastPageFragment()
        }
    }

}
