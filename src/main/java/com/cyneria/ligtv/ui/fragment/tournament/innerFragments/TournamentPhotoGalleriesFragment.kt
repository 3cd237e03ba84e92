/*
 * Shows a paged list of photo galleries for the league passed in the arguments, and opens a
 * gallery when one is tapped. The fragment-scoped view model loads the first page only when it
 * holds no data yet. Scrolling down near the end of the list requests the next page, which is
 * appended to what the adapter already shows. Both list updates clear the loading flag, so only
 * one page request runs at a time.
 */
package com.cyneria.ligtv.ui.fragment.tournament.innerFragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.TournamentPhotoGalleriesFragmentBinding
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapterSelectionListener
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.fragment.tournament.TournamentBaseFragment
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TournamentPhotoGalleriesFragment :
    Hilt_TournamentPhotoGalleriesFragment<TournamentPhotoGalleriesFragmentBinding>(),
    ScrollableReselectionFragment {

    /**
     * Scoped to the fragment rather than its view, so loaded data outlives a rebuilt view and
     * getData can skip reloading.
     */
    private val viewModel: TournamentPhotoGalleriesViewModel by viewModels()
    /**
     * Set just before a page request and cleared when either observer applies a list; scroll
     * events are ignored while it is true.
     */
    private var isLoading = false
    private var shownItems: Any? = null
    /**
     * Without this identity check, a rebuilt view would receive the last extra page again and
     * append it a second time.
     */
    private var shownMoreItems: Any? = null
    /**
     * Throws if the arguments lack this key or hold null for it.
     */
    val argLeagueName by lazy { requireArguments().getString(ARG_SELECTED_LEAGUE)!! }
    val tabName by lazy { arguments?.getString(ARG_TAB_NAME) }
    val leagueNameForAnalytics by lazy { arguments?.getString(ARG_LEAGUE_NAME_FOR_ANALYTICS) }
    override val mViewModel: MainActivityViewModel by activityViewModels()
    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    override val layoutResource = R.layout.tournament_photo_galleries_fragment

    /**
     * Incremented before each scroll-triggered request, so the first one asks for page 2.
     */
    var pageIndex = 1

    companion object {
        private const val ARG_SELECTED_LEAGUE = "arg.selected.league"

        private const val ARG_TAB_NAME = "arg.tab.name"

        private const val ARG_LEAGUE_NAME_FOR_ANALYTICS = "arg.selected.league.for.analytics"
        /**
         * Stores the three values under the keys that the lazy properties above read back.
         */
        fun newInstance(leagueName: String?, tabName: String?, leagueNameForAnalytics: String?): TournamentPhotoGalleriesFragment {
            val fragment = TournamentPhotoGalleriesFragment()
            fragment.arguments = bundleOf(
                ARG_SELECTED_LEAGUE to leagueName,
                ARG_TAB_NAME to tabName,
                ARG_LEAGUE_NAME_FOR_ANALYTICS to leagueNameForAnalytics
            )
            return fragment
        }
    }

    /**
     * Tapping an item runs its own navigation, tagged with the photo gallery screen name for
     * analytics.
     */
    val adapter = GrandAdapter(
        lifecycle,
        object : GrandAdapterSelectionListener {
            override fun onItemSelected(grandAdapterItem: GrandAdapterItem) {
                grandAdapterItem.internalNavigation.navigate(
                    findNavController(),
                    context,
                    ScreenNameEnum.PHOTO_GALLERY_PAGE.readable,
                    analyticsHelper
                )
            }
        },
        null
    )

    /**
     * Requests a page only while the main list is null or empty, so a returning view or a refresh
     * with data present causes no reload.
     */
    private fun getData() {
        if (viewModel.livePhotoGalleryEntities.value.isNullOrEmpty()) {
            viewModel.loadItems(argLeagueName, pageIndex)
        }
    }


    /**
     * The extra flag makes results arrive through the load-more LiveData, which the second
     * observer appends.
     */
    private fun loadMore() {
        viewModel.loadItems(argLeagueName, pageIndex, true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        getData()
        binding.recyclerView.adapter = adapter
        viewModel.livePhotoGalleryEntities.observe(viewLifecycleOwner) { items ->
            // A rebuilt view gets the last value again; the adapter already holds it.
            if (items === shownItems) return@observe
            shownItems = items
            adapter.updateDataSet(items!!)
            isLoading = false
        }
        viewModel.livePhotoGalleryEntitiesForLoadMore.observe(viewLifecycleOwner) { items ->
            if (items === shownMoreItems) return@observe
            shownMoreItems = items
            // Copies the current adapter rows and then the new page, so 20 shown plus 20 loaded
            // gives 40 rows.
            val mergedItems = ArrayList<GrandAdapterItem>().apply {
                addAll(ArrayList(adapter.data))
                addAll(ArrayList(items))
            }
            adapter.updateDataSet(mergedItems)
            isLoading = false
        }
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager ?: return
                // Only downward scrolling can trigger a page request.
                if (dy > 0) {
                    val visibleItemCount = layoutManager.childCount
                    val totalItemCount = layoutManager.itemCount
                    val lastVisibleItem =
                        (layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
                    if (!isLoading) {
                        // Request the next page once the list is within 3 items of its end
                        if (lastVisibleItem >= totalItemCount - 3) {
                            // Example: with 20 items, reaching position 17 or later starts the
                            // next request.
                            isLoading = true
                            pageIndex++
                            loadMore()
                        }
                    }
                }

            }

        })
        return binding.root
    }

    override fun onResume() {
        // Logs the league and tab names each time the fragment comes back to the foreground.
        TournamentBaseFragment.sendEvent(leagueNameForAnalytics, tabName, analyticsHelper = analyticsHelper)
        super.onResume()
    }

    override fun refreshData() {
        // Reuses the empty check, so a refresh does nothing once a list is loaded.
        getData()
    }

    override fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }
}
