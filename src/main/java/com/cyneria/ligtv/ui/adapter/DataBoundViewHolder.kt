/*
 * Defines a closed family of RecyclerView view holders, each a nested subclass that looks up its
 * item layout's child views once at construction so that binding code can fill them. Some holders
 * host a nested GrandAdapter list, keep a page counter text in step with scrolling and report the
 * inner list's saved scroll state upward through ScrollListenerForLastState. Others host a
 * WebView, a player view or a banner ad. Every holder is also a LifecycleOwner with its own
 * LifecycleRegistry, which its attach, detach and recycle hooks move between CREATED, STARTED and
 * DESTROYED, and which is replaced after each recycle. Holders that need host-level events also
 * register on a parentLifecycle passed in.
 */
package com.cyneria.ligtv.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.CallSuper
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.AdJsonEntity
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.GrandItemType
import com.cyneria.ligtv.entity.viewEntity.LiteMatchStatus
import com.cyneria.ligtv.extensions.setCounterText
import com.cyneria.ligtv.player.CustomPlayerView
import com.cyneria.ligtv.utils.OrientationListener
import com.cyneria.ligtv.utils.PrerollType
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.material.button.MaterialButton
import com.google.android.material.chip.Chip
import com.google.android.material.textview.MaterialTextView

/**
 * The private constructor lets only the classes nested in this body extend it. Each holder owns
 * lifecycleRegistry and, through createLifeCycle, also observes it. A subclass that implements
 * lifecycle callbacks therefore gets its own item's events as well as any from parentLifecycle.
 */
abstract class DataBoundViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view),
    LifecycleOwner, LifecycleObserver {
    class MenuItemViewHolder(view: View) : DataBoundViewHolder(view) {
        /**
         * Every lookup ends in !!, so a layout that lacks one of these ids fails in the
         * constructor with a NullPointerException rather than later at bind time.
         */
        val title: MaterialTextView = view.findViewById(R.id.tvTitle)!!
        val ivSecond: ImageView = view.findViewById(R.id.ivSecond)!!
        val ivFirst: ImageView = view.findViewById(R.id.ivFirst)!!
    }

    class HeaderTitleLabelDateViewHolder(view: View) : DataBoundViewHolder(view) {
        val tvTitle: MaterialTextView = view.findViewById(R.id.tvTitle)!!
        val tvLabel: MaterialTextView = view.findViewById(R.id.tvLabel)!!
        val tvDate: MaterialButton = view.findViewById(R.id.tvDate)!!
        /**
         * This property holds the child with id view, not the root; the root stays reachable as
         * itemView.
         */
        val view: View = view.findViewById(R.id.view)!!
    }

    /**
     * Hosts a nested GrandAdapter built with no preroll type. Both scroll-state methods are empty,
     * so this holder keeps no listener and reports no scroll position.
     */
    class GoolOfWeekParentViewHolder(
        view: View,
        parentLifecycle: Lifecycle,
        grandAdapterSelectionListener: GrandAdapterSelectionListener?
    ) : DataBoundViewHolder(view), NestedRecyclerViewHolder {
        override fun setScrollListenerForLastState(listener: ScrollListenerForLastState) {
        }

        override fun clearScrollStateLisner(listener: ScrollListenerForLastState) {
        }

        override val nestedRecycler: RecyclerView?
            get() = rv
        val ivLogo: ImageView = view.findViewById(R.id.ivLogo)!!
        val ivBackground: ImageView = view.findViewById(R.id.ivBackground)!!
        val rv: RecyclerView = view.findViewById(R.id.rv)!!
        val adapter = GrandAdapter(parentLifecycle, grandAdapterSelectionListener, null)

        init {
            // PREVENT_WHEN_EMPTY keeps the RecyclerView from applying saved layout state while the
            // adapter still has zero items, so a restored scroll position is not used up before
            // updateDateData supplies data.
            adapter.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            rv.adapter = adapter
        }

        /**
         * Passes the list straight to the nested adapter; nothing here touches scroll position or
         * counters.
         */
        fun updateDateData(data: List<GrandAdapterItem>) {
            adapter.updateDataSet(data)
        }
    }

    class GoolOfWeekElementViewHolder(view: View) : DataBoundViewHolder(view) {
        val tvTitle: MaterialTextView = view.findViewById(R.id.tvTitle)!!
        val tvSubtitle: MaterialTextView = view.findViewById(R.id.tvSubtitle)!!
        val ivBackground: AppCompatImageView = view.findViewById(R.id.ivBackground)!!
    }

    /**
     * Same nested-list arrangement as the holder above, but the adapter receives videoPrerollType
     * and no restoration policy is set, so the adapter's default policy applies.
     */
    class NextMatchesParentViewHolder(
        view: View,
        parentLifecycle: Lifecycle,
        grandAdapterSelectionListener: GrandAdapterSelectionListener?,
        videoPrerollType: PrerollType?
    ) :
        DataBoundViewHolder(view), NestedRecyclerViewHolder {
        override fun setScrollListenerForLastState(listener: ScrollListenerForLastState) {
        }

        override fun clearScrollStateLisner(listener: ScrollListenerForLastState) {

        }

        override val nestedRecycler: RecyclerView?
            get() = rv
        val title: MaterialTextView = view.findViewById(R.id.tvTitle)!!
        val subtitle: MaterialTextView = view.findViewById(R.id.tvSubtitle)!!
        val btnBeinConnect: MaterialButton = view.findViewById(R.id.btnBeinConnect)!!
        val rv: RecyclerView = view.findViewById(R.id.rv)!!
        val adapter = GrandAdapter(parentLifecycle, grandAdapterSelectionListener, videoPrerollType)

        init {
            rv.adapter = adapter
        }

        fun updateDateData(data: List<GrandAdapterItem>) {
            adapter.updateDataSet(data)
        }
    }

    class NextMatchesElementViewHolder(view: View) : DataBoundViewHolder(view) {
        val tvLabel: MaterialTextView = view.findViewById(R.id.tvLabel)!!
        val tvTitle: MaterialTextView = view.findViewById(R.id.tvTitle)!!
        val tvDate: MaterialTextView = view.findViewById(R.id.tvDate)!!
        val ivBackground: ImageView = view.findViewById(R.id.ivBackground)!!
        val ivLogo: ImageView = view.findViewById(R.id.ivLogo)!!
    }

    class BeinConnectViewHolder(view: View) : DataBoundViewHolder(view) {
        val title: MaterialTextView = view.findViewById(R.id.tvTitle)!!
        val subtitle: MaterialTextView = view.findViewById(R.id.tvSubtitle)!!
        val btnBeinConnect: MaterialButton = view.findViewById(R.id.btnBeinConnect)!!
        val ivBackground: ImageView = view.findViewById(R.id.ivBackground)!!
    }

    class BeinConnect1ViewHolder(view: View) : DataBoundViewHolder(view) {
        val title: MaterialTextView = view.findViewById(R.id.tvTitle)!!
        val subtitle: MaterialTextView = view.findViewById(R.id.tvSubtitle)!!
        /**
         * The field names match the holder above while the lookups use the btnPackage and
         * ivConnectBackground ids.
         */
        val btnBeinConnect: MaterialButton = view.findViewById(R.id.btnPackage)!!
        val ivBackground: ImageView = view.findViewById(R.id.ivConnectBackground)!!
    }

    class BeinConnect2ViewHolder(view: View) : DataBoundViewHolder(view) {
        val ivBackground: ImageView = view.findViewById(R.id.ivConnectBackground)!!
    }

    class CyneriaApplyViewHolder(view: View) : DataBoundViewHolder(view) {
        val ivBackground: ImageView = view.findViewById(R.id.ivBackground)!!
        val tvTitle: MaterialTextView = view.findViewById(R.id.tvTitle)!!
        val tvSubtitle: MaterialTextView = view.findViewById(R.id.tvSubtitle)!!
        val btnPackage: MaterialButton = view.findViewById(R.id.btnPackage)!!
    }

    class WatchCommingSoonElementViewHolder(
        view: View,
        grandAdapterSelectionListener: GrandAdapterSelectionListener?
    ) :
        DataBoundViewHolder(view) {
        val tvTitle: MaterialTextView = view.findViewById(R.id.tvTitle)!!
        val tvSubtitle: MaterialTextView = view.findViewById(R.id.tvSubtitle)!!
        val tvTag: MaterialTextView = view.findViewById(R.id.tvTag)!!
        val ivBackground: ImageView = view.findViewById(R.id.ivBackground)!!
        val ivIcon: ImageView = view.findViewById(R.id.ivIcon)!!
        val ivPlayIcon: ImageView = view.findViewById(R.id.ivPlayIcon)!!
    }

    class WatchDoNotForgetElementViewHolder(
        view: View,
        grandAdapterSelectionListener: GrandAdapterSelectionListener?
    ) :
        DataBoundViewHolder(view) {
        val tvTitle: MaterialTextView = view.findViewById(R.id.tvTitle)!!
        val tvSubtitle: MaterialTextView = view.findViewById(R.id.tvSubtitle)!!
        val tvSubtitle2: MaterialTextView = view.findViewById(R.id.tvSubtitle2)!!
        val tvTag: MaterialTextView = view.findViewById(R.id.tvTag)!!
        val ivBackground: ImageView = view.findViewById(R.id.ivBackground)!!
        val ivIcon: ImageView = view.findViewById(R.id.ivIcon)!!
    }

    /**
     * Unlike the two element holders above, this one keeps its listener as a public property.
     */
    class VideoComingSoonElementViewHolder(
        view: View,
        val grandAdapterSelectionListener: GrandAdapterSelectionListener?
    ) :
        DataBoundViewHolder(view) {
        val ivBackground: ImageView = view.findViewById(R.id.ivBackground)!!
        val ivIcon: ImageView = view.findViewById(R.id.ivIcon)!!
        val ivLogoBottom: ImageView = view.findViewById(R.id.ivLogoBottom)!!
        val tvTitle: MaterialTextView = view.findViewById(R.id.tvTitle)!!
        val tvTag: MaterialTextView = view.findViewById(R.id.tvTag)!!
        val tvDate: MaterialTextView = view.findViewById(R.id.tvDate)!!
    }

    class GrandBasicViewHolder(view: View) : DataBoundViewHolder(view) {

        val title: MaterialTextView = view.findViewById(R.id.tvTitle)!!
        val date: MaterialTextView = view.findViewById(R.id.tvDate)!!
        val image: ImageView = view.findViewById(R.id.ivGrandImage)!!
        val label: MaterialTextView = view.findViewById(R.id.tvLabel)!!
        val ivIcon: AppCompatImageView = view.findViewById(R.id.ivIcon)!!
    }

    class GrandFormulaOneViewHolder(view: View) : DataBoundViewHolder(view) {
        val fOneFixtureContainer: ConstraintLayout = view.findViewById(R.id.fOneFixtureContainer)!!
        val trackLogo: ImageView = view.findViewById(R.id.trackLogo)!!
        val chipTrack: Chip = view.findViewById(R.id.chipTrack)!!
        val chipGpCount: Chip = view.findViewById(R.id.chipGpCount)!!
        val trackName: TextView = view.findViewById(R.id.trackName)!!
        val gpStartDate: TextView = view.findViewById(R.id.gpStartDate)!!
        val gpEndDate: TextView = view.findViewById(R.id.gpEndDate)!!
        val gpStartDate2: TextView = view.findViewById(R.id.gpStartDate2)!!
        val gpEndDate2: TextView = view.findViewById(R.id.gpEndDate2)!!
    }

    class GrandBasic2ViewHolder(view: View) : DataBoundViewHolder(view) {
        val title: MaterialTextView = view.findViewById(R.id.tvTitle)!!
        val date: MaterialTextView = view.findViewById(R.id.tvDate)!!
    }

    class GrandFixtureViewHolder(view: View) : DataBoundViewHolder(view) {
        val awayTeamName: MaterialTextView = view.findViewById(R.id.awayTeamNameTv)!!
        val homeTeamName: MaterialTextView = view.findViewById(R.id.homeTeamNameTv)!!
        val awayTeamLogo: ImageView = view.findViewById(R.id.awayTeamLogo)!!
        val homeTeamLogo: ImageView = view.findViewById(R.id.homeTeamLogo)!!
        val awayTeamScore: MaterialTextView = view.findViewById(R.id.awayTeamScoreTv)!!
        val homeTeamScore: MaterialTextView = view.findViewById(R.id.homeTeamScoreTv)!!
        val watchText: MaterialTextView = view.findViewById(R.id.watchTv)!!

        val date: MaterialTextView = view.findViewById(R.id.tvDate)!!
        val date2: MaterialTextView = view.findViewById(R.id.tvDate2)!!
        val matchStatus: TextView = view.findViewById(R.id.matchStatusTv)!!
        val beinSportsLogo: ImageView = view.findViewById(R.id.beinSportsLogo)!!
        val tvLine: MaterialTextView = view.findViewById(R.id.tvLine)!!
        val llScoreContainer: LinearLayout = view.findViewById(R.id.llScoreContainer)!!
        val clFixtureContainer: ConstraintLayout = view.findViewById(R.id.clFixtureContainer)!!
    }

    class GrandHorizontalCaption(view: View) : DataBoundViewHolder(view) {
        val title: MaterialTextView = view.findViewById(R.id.tvTitle)!!
    }

    class GrandHorizontalImageViewHolder(view: View) : DataBoundViewHolder(view) {
        val title: MaterialTextView = view.findViewById(R.id.tvTitle)!!
        val image: ImageView = view.findViewById(R.id.ivHorizontalImage)!!
        val label: MaterialTextView = view.findViewById(R.id.tvLabel)!!
        val ivIcon: AppCompatImageView = view.findViewById(R.id.ivIcon)!!
    }

    /**
     * Hosts a horizontal nested list with pager-like snapping and a position counter. The listener
     * set through setScrollListenerForLastState receives this holder's layoutPosition and the
     * inner layout manager's saved state each time scrolling settles. clearScrollStateLisner drops
     * the held listener whichever one is passed.
     */
    class GrandHorizontalViewHolder(
        view: View,
        parentLifecycle: Lifecycle,
        grandAdapterSelectionListener: GrandAdapterSelectionListener?,
        videoPrerollType: PrerollType?
    ) : DataBoundViewHolder(view),
        NestedRecyclerViewHolder {
        override fun clearScrollStateLisner(listener: ScrollListenerForLastState) {
            this.listener = null
        }

        override val nestedRecycler: RecyclerView?
            get() = rv
        /**
         * At most one listener is held; a later call to set replaces the earlier one.
         */
        var listener: ScrollListenerForLastState? = null
        override fun setScrollListenerForLastState(listener: ScrollListenerForLastState) {
            this.listener = listener
        }

        val tvCounter: MaterialTextView = view.findViewById(R.id.tvCounter)!!
        val rv: RecyclerView = view.findViewById(R.id.rv)!!
        val adapter = GrandAdapter(parentLifecycle, grandAdapterSelectionListener, videoPrerollType)
        /**
         * Reads the list from dataFull and can arm a one-shot counter update for the next layout.
         * It then hands the list to the nested adapter and, for fixture lists, jumps the scroll
         * position.
         */
        fun updateDateData(dataFull: GrandAdapterItem, counterVisibility: Boolean = false) {
            val data = dataFull.list
            // A layout listener is used because the fully visible position is known only after the
            // new data has been laid out.
            if (counterVisibility)
                rv.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        p0: View?,
                        p1: Int,
                        p2: Int,
                        p3: Int,
                        p4: Int,
                        p5: Int,
                        p6: Int,
                        p7: Int,
                        p8: Int
                    ) {
                        // The cast is unconditional: the nested RecyclerView's layout manager must
                        // be a LinearLayoutManager or a subclass, or this throws
                        // ClassCastException.
                        val manager = rv.layoutManager as LinearLayoutManager
                        val firstIndex = manager.findFirstCompletelyVisibleItemPosition()

                        // findFirstCompletelyVisibleItemPosition returns RecyclerView.NO_POSITION
                        // (-1) when no item is fully on screen, and this test skips that case. The
                        // listener then stays attached and tries again on the next layout change.
                        if (firstIndex + 1 != 0) {
                            // With a stored counterIntex of 1 the 1-based position is shown at
                            // once. Otherwise it is posted so it lands after the current layout
                            // pass. For example, first index 2 of 7 items shows position 3 of 7.
                            if (dataFull.counterIntex == 1)
                                tvCounter.setCounterText(firstIndex + 1, data?.size ?: 0)
                            else
                                tvCounter.post {
                                    tvCounter.setCounterText(
                                        firstIndex + 1,
                                        data?.size ?: 0
                                    )
                                }
                            // Stores the raw 0-based index back into the item, so a later bind of
                            // the same dataFull sees where the counter last stood.
                            dataFull.counterIntex = firstIndex
                            // Removing itself makes this a one-time update per successful layout.
                            rv.removeOnLayoutChangeListener(this)
                        }

                    }

                })

            // A null list leaves the nested adapter with its previous data and skips the scroll.
            data?.let {
                adapter.updateDataSet(it)
                // Only lists whose first element is a fixture get the automatic scroll. For
                // example, four fixtures whose first preMatch entry is at index 2 scroll to
                // position 1. With no preMatch entry among four items, the target is 3 - 1 = 2.
                if (it.firstOrNull()?.type == GrandItemType.GRAND_FIXTURE) {
                    // Scroll to the item before the first upcoming match, or before the last item if none
                    it.indexOfFirst { item -> item.liteMatchStatus == LiteMatchStatus.preMatch }.let { index ->
                        rv.scrollToPosition(
                            (if (index == -1) data.size - 1 else index) - 1
                        )
                    }
                }
            }
        }

        /**
         * Acts only when scrolling comes to rest, so the counter and the reported state reflect
         * the settled page and not every intermediate frame.
         */
        private val scrollListener: RecyclerView.OnScrollListener = object :
            RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val manager = rv.layoutManager as LinearLayoutManager
                    val firstIndex = manager.findFirstCompletelyVisibleItemPosition()
                    val itemCount = manager.itemCount

                    // Uses the same NO_POSITION guard as updateDateData, but here the total comes
                    // from the layout manager's itemCount; for example, first index 0 of 6 shows 1
                    // of 6.
                    if (firstIndex + 1 != 0)
                        tvCounter.setCounterText(firstIndex + 1, itemCount)
                    // Reported even when no item is fully visible. layoutPosition is this holder's
                    // row in the outer list. onSaveInstanceState yields the inner layout manager's
                    // scroll state as a Parcelable, or null when there is no layout manager.
                    listener?.onScrollCompleted(
                        layoutPosition,
                        rv.layoutManager?.onSaveInstanceState()
                    )
                }
            }
        }

        init {
            adapter.stateRestorationPolicy =
                RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
            parentLifecycle.addObserver(this)
            rv.adapter = adapter
            // This PagerSnapHelper subclass snaps one page at a time in the middle of the list but
            // lets the two ends settle freely.
            val snapHelper = object : PagerSnapHelper() {
                // Snapping is allowed only while neither the first nor the last item is fully visible
                private fun isValidSnap(manager: LinearLayoutManager): Boolean {
                    val firstIndex = manager.findFirstCompletelyVisibleItemPosition()
                    // With 5 items, a first fully visible index of 0 gives no snap. First 1 with
                    // last 3 snaps. First 2 with last 4 gives no snap, because the last item is
                    // fully shown. A first index of -1 falls through to the last-index test.
                    if (firstIndex != 0) {
                        val lastIndex = manager.findLastCompletelyVisibleItemPosition()
                        return lastIndex != manager.itemCount - 1
                    }
                    return false
                }

                // Returning null tells the snap helper there is no target view, so no settle
                // scroll happens. A layout manager that is not a LinearLayoutManager keeps the
                // stock PagerSnapHelper behaviour.
                override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
                    val manager = layoutManager as? LinearLayoutManager
                        ?: return super.findSnapView(layoutManager)
                    return if (isValidSnap(manager)) super.findSnapView(layoutManager) else null
                }
            }
            // attachToRecyclerView throws IllegalStateException if the RecyclerView already has a
            // different OnFlingListener, so the snap helper is attached once, here in init.
            snapHelper.attachToRecyclerView(rv)
            // Added once per holder in init, so rebinding a recycled holder does not stack scroll
            // listeners.
            rv.addOnScrollListener(scrollListener)
        }
    }

    class GrandWatchVideoBasicViewHolder(view: View) : DataBoundViewHolder(view) {

        val title: MaterialTextView = view.findViewById(R.id.tvTitle)!!
        val tvSubtitle: MaterialTextView = view.findViewById(R.id.tvSubtitle)!!
        val tvSubtitle2: MaterialTextView = view.findViewById(R.id.tvSubtitle2)!!
        val image: ImageView = view.findViewById(R.id.ivGrandImage)!!
        val label: MaterialTextView = view.findViewById(R.id.tvLabel)!!
        val ivIcon: AppCompatImageView = view.findViewById(R.id.ivIcon)!!
    }

    class ShortcutViewHolder(view: View) : DataBoundViewHolder(view) {
        val title: MaterialTextView = view.findViewById(R.id.tvTitle)!!
    }

    class TextOnlyBodyViewHolder(view: View) : DataBoundViewHolder(view) {
        val tvBody: MaterialTextView = view.findViewById(R.id.tvBody)!!
    }

    /**
     * Shows item text in a WebView with JavaScript and DOM storage enabled. On the host's pause,
     * it reports the WebView's current height, keyed by the hash of item.text, through
     * webStateListener. Link taps go to grandAdapterSelectionListener when one exists.
     */
    class VideoBodyViewHolder(
        view: View,
        parentLifecycle: Lifecycle,
        val grandAdapterSelectionListener: GrandAdapterSelectionListener?,
        var webStateListener: WebStateListener
    ) : DataBoundViewHolder(view) {
        /**
         * Must be set by binding code; while it or its text is null, onPause reports nothing.
         */
        var item: GrandAdapterItem? = null

        @SuppressLint("SetJavaScriptEnabled")
        val tvBody: WebView = view.findViewById(R.id.tvBody)!!

        /**
         * Annotation-dispatched for both lifecycles this holder is registered on. Its own registry
         * never reaches RESUMED, so only the host's pause triggers it.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            item?.text?.let {
                val bundle = Bundle()
                tvBody.saveState(bundle)
                // The key is the text's hashCode, so two items with equal text share one stored
                // height; for example, a body laid out 640 px tall is reported as that hash paired
                // with 640.
                webStateListener.onWebviewHeightStateListener(
                    (it).hashCode(),
                    tvBody.height
                )
            }
        }

        init {
            parentLifecycle.addObserver(this)
            tvBody.settings.javaScriptEnabled = true
            // useWideViewPort together with loadWithOverviewMode lays the page out at its viewport
            // width and then zooms out so that width fits the view.
            tvBody.settings.useWideViewPort = true
            tvBody.settings.loadWithOverviewMode = true
            tvBody.settings.domStorageEnabled = true
            tvBody.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW

            tvBody.settings.blockNetworkLoads = false
            tvBody.webChromeClient = WebChromeClient()

            tvBody.webViewClient = object : WebViewClient() {
                override fun shouldInterceptRequest(
                    view: WebView,
                    request: WebResourceRequest
                ): WebResourceResponse? {
                    return super.shouldInterceptRequest(view, request)
                }

                // Returning true cancels the WebView's own load and hands the URL to the listener
                // as a NavigateWithUrl request. Returning false, when there is no listener, lets
                // the WebView load the URL itself.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    if (grandAdapterSelectionListener != null) {
                        grandAdapterSelectionListener.onNavigationAction(
                            NavRequestCreator.NavigateWithUrl(
                                url
                            )
                        )
                        return true
                    } else return false
                }
            }
        }
    }

    class VideoDescriptionViewHolder(view: View) : DataBoundViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.ivChannel)!!
        val tvLabel: TextView = view.findViewById(R.id.tvLabel)!!
        val tvDate: TextView = view.findViewById(R.id.tvDate)!!
        val tvWatchCount: TextView = view.findViewById(R.id.tvWatchCount)!!
    }

    class VideoTitleViewHolder(view: View) : DataBoundViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)!!
    }

    /**
     * Hosts a CustomPlayerView created in code and placed into playerContaier. As a
     * DefaultLifecycleObserver it hears both its own registry and parentLifecycle. The host's
     * pause pauses the player, and destroy tears the player down only once the host itself is
     * destroyed.
     */
    @UnstableApi
    class VideoPlayerViewHolder(view: View, val parentLifecycle: Lifecycle) :
        DataBoundViewHolder(view), DefaultLifecycleObserver {


        override fun onResume(owner: LifecycleOwner) {

        }

        /**
         * ON_DESTROY arrives both from onRecycled on this holder's registry and from the host.
         * Checking parentLifecycle keeps a recycle from releasing the player while the host is
         * alive. When the host is destroyed, its registry already reports DESTROYED during
         * dispatch, so the release runs.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            if (parentLifecycle.currentState == Lifecycle.State.DESTROYED) {
                mOrientationListener?.disable()
                playerView.player?.destroy()
                mOrientationListener = null
                playerView.player = null
            }
        }

        /**
         * Only the host can trigger this, because the holder's own registry never reaches RESUMED
         * and so never emits ON_PAUSE.
         */
        override fun onPause(owner: LifecycleOwner) {
            playerView.player?.pause()
        }

        override fun onStop(owner: LifecycleOwner) {
        }

        /**
         * Keep this free of field access. The base constructor registers this holder on its own
         * CREATED registry, which calls onCreate at once, before playerView and the properties
         * below are initialized.
         */
        override fun onCreate(owner: LifecycleOwner) {
        }

        override fun onStart(owner: LifecycleOwner) {
        }

        var mOrientationListener: OrientationListener? = null
        val playerView: CustomPlayerView = CustomPlayerView(view.context)
        val playerContaier: ConstraintLayout = view.findViewById(R.id.playerContaier)!!
        /**
         * Looked up inside playerView, not the item view, so the button comes from the player's
         * own layout. Declaration order guarantees playerView is initialized before this line
         * runs.
         */
        val fullScreenButton: ImageButton = playerView.findViewById(R.id.fullscreen_button)!!

        init {
            playerContaier.addView(playerView)
            // If the host is already started or resumed, addObserver replays onCreate, onStart and
            // onResume immediately, all of which are empty here.
            parentLifecycle.addObserver(this)
        }
    }

    class VideoViewHolder(view: View, val grandAdapterSelectionListener: GrandAdapterSelectionListener?) :
        DataBoundViewHolder(view) {
        val ivThumbnail: ImageView = view.findViewById(R.id.ivThumbnail)!!
        val tvTitle: MaterialTextView = view.findViewById(R.id.tvTitle)!!
        val tvWatchCount: MaterialTextView = view.findViewById(R.id.tvWatchCount)!!
        val tvDate: MaterialTextView = view.findViewById(R.id.tvDate)!!
    }

    class CircleImageViewHolder(view: View) : DataBoundViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.ivLogo)!!
        val title: TextView = view.findViewById(R.id.tvTitle)!!
    }

    class ErrorMessageViewHolder(view: View) : DataBoundViewHolder(view) {
        val tvErorBody: TextView = view.findViewById(R.id.tvErorBody)!!
    }

    class AuthorHeaderViewHolder(
        view: View,
        private val grandAdapterSelectionListener: GrandAdapterSelectionListener?
    ) : DataBoundViewHolder(view) {
        val imageView: ImageView = view.findViewById(R.id.ivAuthorImage)!!
        val tvAuthorName: TextView = view.findViewById(R.id.tvAuthorName)!!
        val btnAllNews: Button = view.findViewById(R.id.btnAllNews)!!
        val tvTwitterAccount: TextView = view.findViewById(R.id.tvTwitterAccount)!!
        val cardView: CardView = view.findViewById(R.id.cvAuthorRoot)!!
    }

    class AuthorHeaderTitleViewHolder(view: View) : DataBoundViewHolder(view) {
        val tvDate: TextView = view.findViewById(R.id.tvDate)!!
        val tvTitle: TextView = view.findViewById(R.id.tvTitle)!!
        val tvDescription: TextView = view.findViewById(R.id.tvDescription)!!
    }

    class NewsDetailViewHolder(view: View) : DataBoundViewHolder(view) {
        val ivImage: ImageView = view.findViewById(R.id.ivImage)!!
        val cardView: CardView = view.findViewById(R.id.cvRoot)!!
        val sortingIndex: TextView = view.findViewById(R.id.sortingIndex)!!
    }

    /**
     * Shows one banner AdView inside flAdContainer, created on first bind and rebuilt only when
     * the unit code changes.
     */
    class AdViewHolder(view: View) : DataBoundViewHolder(view) {
        private val adContainer: FrameLayout = view.findViewById<FrameLayout>(R.id.flAdContainer)!!

        /**
         * With adaptiveAd false, the first pair in sizes becomes a fixed size: sizes [[300, 250]]
         * gives a 300x250 banner. Null sizes, an empty list or a first entry with fewer than two
         * numbers fall back to adaptiveSize, and entries after the first are ignored.
         */
        private fun createAndAdAdView(adUnit: AdJsonEntity, adaptiveAd: Boolean) {
            val adView = AdView(adContainer.context)
            adView.adSize =
                if (adaptiveAd) {
                    adaptiveSize
                } else {
                    adUnit.sizes?.let { sizesList ->
                        sizesList.getOrNull(0)?.let { intsList ->
                            if (intsList.size < 2) null else AdSize(intsList[0], intsList[1])
                        } ?: adaptiveSize
                    } ?: adaptiveSize
                }
            adView.adUnitId = adUnit.unitCode
            val request = AdManagerAdRequest.Builder().build()
            adView.loadAd(
                request
            )
            adContainer.addView(adView)

        }
        /**
         * Reuse is keyed on unitCode alone, so rebinding the same unit keeps the loaded ad even if
         * adaptiveAd or sizes differ. A new unit destroys the old AdView before a replacement is
         * created. The cast expects child 0 to be an AdView, as created by createAndAdAdView.
         */
        fun bindUnitId(adUnit: AdJsonEntity, adaptiveAd: Boolean = true) {
            if (adContainer.childCount > 0)
                (adContainer.getChildAt(0) as AdView).let {
                    if (it.adUnitId != adUnit.unitCode) {
                        it.destroy()
                        adContainer.removeAllViews()
                        createAndAdAdView(adUnit, adaptiveAd)
                    }
                }
            else createAndAdAdView(adUnit, adaptiveAd)
        }

        /**
         * Computed on every access from the full display width in dp; for example, 1080 px at
         * density 2.625 gives 411 after truncation. Resources.getSystem() describes the whole
         * display, not the container's own width.
         */
        private val adaptiveSize: AdSize
            get() = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                adContainer.context,
                (Resources.getSystem().displayMetrics.widthPixels / Resources.getSystem().displayMetrics.density).toInt()
            )

        private fun getAdSize(context: Context): AdSize {
            val screenWidth by lazy { Resources.getSystem().displayMetrics.widthPixels }
            return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, screenWidth)
        }

    }

    /**
     * Implemented by holders that contain an inner RecyclerView. It lets code holding the outer
     * holder reach that list and subscribe to its settled scroll state.
     */
    interface NestedRecyclerViewHolder {
        fun setScrollListenerForLastState(listener: ScrollListenerForLastState)
        val nestedRecycler: RecyclerView?

        fun clearScrollStateLisner(listener: ScrollListenerForLastState)
    }

    /**
     * position is the reporting holder's outer row; state is the inner layout manager's saved
     * Parcelable and may be null.
     */
    interface ScrollListenerForLastState {
        fun onScrollCompleted(position: Int, state: Parcelable?)
    }

    /**
     * Declared as a fun interface so a lambda can be passed as webStateListener.
     */
    fun interface WebStateListener {
        fun onWebviewHeightStateListener(
            key: Int,
            height: Int
        )
    }

    /**
     * Reads the current registry on each call, so after onRecycled callers get the fresh lifecycle
     * and not the destroyed one.
     */
    override val lifecycle: Lifecycle get() {
        return lifecycleRegistry
    }

    /**
     * Initialized during base construction, before any subclass property. This is why a subclass's
     * lifecycle callbacks can fire before its own fields exist.
     */
    private var lifecycleRegistry: LifecycleRegistry = createLifeCycle()

    /**
     * Each new registry starts in CREATED. LifecycleRegistry(this) passes the holder as owner;
     * inside apply, this is the registry, hence the qualified this for the observer.
     */
    private fun createLifeCycle(): LifecycleRegistry {
        return LifecycleRegistry(this).apply {
            handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            addObserver(this@DataBoundViewHolder)
        }
    }

    @CallSuper
    open fun onAttached() {
        // Moves CREATED to STARTED, so observers added while CREATED now receive ON_START.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
    }

    @CallSuper
    open fun onDetached() {
        // Moves STARTED back to CREATED. Because the registry never goes past STARTED, observers
        // see ON_STOP but never ON_PAUSE.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    @CallSuper
    open fun onRecycled() {
        // DESTROYED is final for a lifecycle, so a fresh CREATED registry is installed. Anything
        // that observed the old lifecycle is not carried over and must register again on the new
        // one.
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        // create a new one for reuse
        lifecycleRegistry = createLifeCycle()
    }

}
