/*
 * Shows the main page, or a league-specific or champion variant chosen by fragment arguments, as
 * rows in one multi-type adapter. It also holds the shared helper that turns a deep-link request
 * into in-app navigation or an external browser launch. Arguments set by the factory methods are
 * read lazily and passed to the view model on every load. The view model's live rows feed
 * onMainPageLoaded, which updates the adapter and uses an atomic flag to scroll back to the top
 * once when real rows replace placeholders. Pull-to-refresh and tab reselection both reload
 * through getData, which resets that flag first.
 */
package com.cyneria.ligtv.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.navigation.NavController
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.FragmentMainPageBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.ui.activity.MainActivity
import com.cyneria.ligtv.ui.adapter.DataBoundViewHolder
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapterSelectionListener
import com.cyneria.ligtv.ui.interfaces.BottomNavigationAndToolbarHider
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.ui.viewmodel.MainPageViewModel
import com.cyneria.ligtv.utils.ScrollableReselectionFragment
import com.cyneria.ligtv.utils.analytics.FirebaseEventType
import com.obsalio.Obsalio
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ViewComponentManager
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

const val ARG_OPEN_FOR_INTERNAL = "open.for.internal"

const val ARG_IS_CHAMPION = "arg.is.champion"

/**
 * A null receiver does nothing, and a URI whose host is "noNavigation" is skipped entirely, with
 * no ad and no navigation. Otherwise an interstitial ad is requested from MainActivity, found
 * directly or by unwrapping Hilt's fragment context wrapper, before deciding where to go. Any
 * exception, including the unknown-URI one thrown below, is caught and only printed.
 */
fun NavDeepLinkRequest?.navigate(navController: NavController, context: Context?, sourcePage: String? = null, analyticsHelper: IAnalyticsHelper? = null) {
    if (this == null) return
    try {
        if (this.uri?.host != "noNavigation") {

            val mainActivity = context as? MainActivity
                ?: (context as? ViewComponentManager.FragmentContextWrapper)?.baseContext as? MainActivity

            mainActivity?.showInterstitialAd()

            val uriString = this.uri?.toString()

            // Rewrites the path segment pair "izle/detay" to "izledetay" before matching against
            // the graph. For example, ".../izle/detay/5" becomes ".../izledetay/5". When the URI
            // is null, the original request is used unchanged.
            val uri = uriString?.let { Uri.parse(it.replace("izle/detay","izledetay")) }

            val request = uri?.let { NavDeepLinkRequest.Builder.fromUri(it).build() } ?: this

            // In-app deep links take priority. Only when the graph has no match is the string
            // checked as a web URL.
            if (navController.graph.hasDeepLink(request)) {
                navController.navigate(request)
            } else if (URLUtil.isValidUrl(request.uri?.toString())) {
                // The outbound event is sent only when a helper was passed in; it records the URI
                // string before the rewrite and the caller's screen name.
                analyticsHelper?.let {
                    FirebaseEventType.outbound_link_tracking.createEvent().setUrl(uriString).setScreenName(sourcePage).sendEvent(it)
                }
                // The external view intent is built from the receiver's URI, not the rewritten
                // request, and is skipped when there is no context.
                if (context != null) {
                    context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                        data = this@navigate.uri
                    })
                }
            } else {
                throw RuntimeException("Unknown uri ${this@navigate.uri}")
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

@AndroidEntryPoint
class MainPageFragment :
    Hilt_MainPageFragment<FragmentMainPageBinding>(),
    BottomNavigationAndToolbarHider,
    ScrollableReselectionFragment {

    companion object {
        /**
         * These argument keys must match the literals read by the lazy properties below. This
         * factory leaves the champion key unset, so argIsChampion reads false.
         */
        fun newInstance(argLeagueName: String?, openForInternal: Boolean): MainPageFragment {
            return MainPageFragment().apply {
                arguments = bundleOf(
                    "arg.selected.league" to argLeagueName,
                    "open.for.internal" to openForInternal
                )
            }
        }

        fun newInstanceForChampion(argLeagueName: String?, openForInternal: Boolean): MainPageFragment {
            return MainPageFragment().apply {
                arguments = bundleOf(
                    "arg.selected.league" to argLeagueName,
                    "open.for.internal" to openForInternal,
                    "arg.is.champion" to true
                )
            }
        }
    }

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    override val layoutResource: Int get() = R.layout.fragment_main_page
    override val hideBottomNavigation: Boolean get() = false
    override val hideToolbar: Boolean get() = false

    /**
     * Set true once the list has been scrolled to the top after real rows arrive, and reset to
     * false by every getData call.
     */
    val atomicIsLast = AtomicBoolean(false)

    private val viewModel: MainPageViewModel by viewModels()
    /**
     * Created with the fragment, so its callbacks read argLeagueName only when clicked, after
     * arguments exist. Both callbacks report MAIN_PAGE as the source when there is no league
     * argument, and CUSTOM_CONTENT_PAGE otherwise.
     */
    val adapter = GrandAdapter(lifecycle, object : GrandAdapterSelectionListener {
        override fun onItemSelected(data: GrandAdapterItem) {
            data.internalNavigation?.let { navRequest ->
                navRequest.navigate(
                    findNavController(),
                    context,
                    (if (argLeagueName == null) ScreenNameEnum.MAIN_PAGE else ScreenNameEnum.CUSTOM_CONTENT_PAGE).readable,
                    analyticsHelper
                )
            }
        }

        override fun onNavigationAction(navRequestCreator: NavRequestCreator) {
            navRequestCreator.navRequest.navigate(
                findNavController(),
                context,
                (if (argLeagueName == null) ScreenNameEnum.MAIN_PAGE else ScreenNameEnum.CUSTOM_CONTENT_PAGE).readable,
                analyticsHelper
            )
        }
    }, null)

    private val argLeagueName: String? by lazy {
        arguments?.getString("arg.selected.league")
    }

    private val argOpenForInternal: Boolean by lazy {
        // Bundle.getBoolean returns false for a missing key; the elvis operator covers only a null
        // bundle.
        arguments?.getBoolean("open.for.internal") ?: false
    }

    private val argIsChampion: Boolean by lazy {
        arguments?.getBoolean("arg.is.champion") ?: false
    }

    private fun getData() {
        // Resets the flag before loading so the next batch of real rows scrolls the list back to
        // the top.
        atomicIsLast.set(false);
        viewModel.fillMainPage(
            rewriteid = argLeagueName,
            openForInternal = argOpenForInternal,
            isChampion = argIsChampion
        )
    }

    override val mViewModel: MainActivityViewModel by activityViewModels()

    /**
     * The refresh spinner stops on every emission, but the progress bar is hidden only when more
     * than one row arrives.
     */
    private fun onMainPageLoaded(rows: List<GrandAdapterItem>) {
        binding.refreshLayout.isRefreshing = false
        val placeholders = rows.any { it.isPlaceHolder }
        if (rows.size > 1) {
            binding.progressBar.visibility = View.GONE
        }
        // scroll back to the top when the placeholder state matches the last-position flag
        if (!placeholders xor atomicIsLast.get()) {
            // The callback runs after the adapter finishes applying the rows, so the scroll
            // targets the new contents.
            adapter.updateDataSet(rows) {
                resetScrollAndMarkLast()
            }
        } else {
            adapter.updateDataSet(rows)
        }
    }

    private fun resetScrollAndMarkLast() {
        binding.recyclerView.scrollToPosition(0)
        atomicIsLast.set(true)
    }

    private fun applyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        val insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
        // Only the top padding changes, and the listener removes itself, so the status bar inset
        // is applied to the refresh layout once.
        view.updatePadding(top = insets.top)
        ViewCompat.setOnApplyWindowInsetsListener(view, null)
        return windowInsets
    }

    private fun setupItemDecorator() {
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Set bottom margin on every GrandHorizontalImageViewHolder except the last one
                val bottomMargin = (6 * view.context.resources.displayMetrics.density).toInt()

                val holder = parent.getChildViewHolder(view)
                val currentPosition = parent.getChildAdapterPosition(view)

                // Add bottom margin if the next item at current position exist
                if ((parent.adapter as GrandAdapter).data.size - 1 >= currentPosition + 1 &&
                    holder is DataBoundViewHolder.GrandHorizontalImageViewHolder
                ) {
                    val nextItem =
                        (parent.adapter as GrandAdapter).data[currentPosition + 1]
                            ?: return

                    // The margin is written into the view's layout params instead of outRect, so
                    // it changes the view's own layout.
                    val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        layoutParams.topMargin,
                        layoutParams.rightMargin,
                        bottomMargin
                    )
                    view.layoutParams = layoutParams
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        Obsalio.enablePopupPresentation()
        super.onActivityCreated(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding::class.java
        viewModel
        setupItemDecorator()
        // Loads only when nothing has been emitted yet. This view model is scoped to the fragment,
        // so it survives view recreation, and the existing rows are reused.
        if (viewModel.liveMainPageEntities.value == null) {
            getData()
        }
        binding.recyclerView.adapter = adapter
        // Equal consecutive lists are filtered out so the adapter and scroll logic run only on
        // real changes.
        viewModel.liveMainPageEntities.distinctUntilChanged().observe(viewLifecycleOwner) {
            onMainPageLoaded(it)
        }
        // Saved scroll position is restored only once the adapter has items, not against an empty
        // list.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        ViewCompat.setOnApplyWindowInsetsListener(binding.refreshLayout) { v, insets ->
            applyWindowInsets(v, insets)
        }
        binding.refreshLayout.setOnRefreshListener {
            getData()
        }
        return binding.root
    }

    override fun onResume() {
        // The plain main page always sends a page-view event plus a screen event, with or without
        // a slug. A league page sends its screen event only when a slug exists.
        if (argLeagueName == null) {
            FirebaseEventType.mainpage_view.createEvent().sendEvent(analyticsHelper)

            var rewriteId = urlSlug
            if (rewriteId != null) {
                ScreenNameEnum.MAIN_PAGE.sendEventWithRewriteId(analyticsHelper, rewriteId, "MainPageFragment")
            } else {
                ScreenNameEnum.MAIN_PAGE.sendEventWithRewriteId(analyticsHelper, screenClass = "MainPageFragment")
            }


        } else {
            var rewriteId = urlSlug
            if (rewriteId != null ) {
                ScreenNameEnum.CUSTOM_CONTENT_PAGE.sendEventWithRewriteId(analyticsHelper, rewriteId, "MainPageFragment")
            }
        }
        super.onResume()
    }

    override fun refreshData() {
        getData()
    }

    override fun scrollToTop() {
        // Scrolls smoothly to the first row, unlike the instant jump in the menu fragment.
        binding.recyclerView.smoothScrollToPosition(0)
    }
}
