/*
 * Wraps one target object and a kind number so a single class can stand in for many listener,
 * factory, filter and continuation interfaces from Media3, Material, SwipeRefreshLayout, Firebase,
 * Play services tasks and an SDK's callback types. Each override casts target to the type its
 * callback expects and forwards to a static helper or a method on that object. Overrides with
 * several possible bodies switch on kind, and any number not listed falls to the else branch. An
 * instance must only be handed out as the interface it was built for, because any other override
 * casts target to an unrelated type and throws ClassCastException.
 */
package app.core

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.os.CancellationSignal
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.SpecialEffectsController
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.TrackGroup
import androidx.media3.common.util.Consumer
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.trackselection.TrackSelectionUtil
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.SubtitleExtractor
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.cyneria.ligtv.player.CustomPlayerView
import com.cyneria.ligtv.player.PlayerManager
import com.cyneria.ligtv.ui.adapter.ChipperViewHolder
import com.cyneria.ligtv.ui.adapter.OnChipSelectedListener
import com.cyneria.ligtv.ui.fragment.LiveScorePageFragment
import com.cyneria.ligtv.ui.fragment.MainContainerFragment
import com.cyneria.ligtv.ui.fragment.MainPageFragment
import com.cyneria.ligtv.ui.fragment.favoriteTeam.FavoriteTeamPickFragment
import com.cyneria.ligtv.ui.fragment.favoriteTeam.splash.FavoriteTeamSplashSelection
import com.cyneria.ligtv.ui.fragment.liveScore.innerFragments.LiveScoreMatchSummaryFragment
import com.cyneria.ligtv.ui.fragment.myteam.MyTeamSelectionFragment
import com.cyneria.ligtv.ui.fragment.myteam.SplashMyTeam
import com.cyneria.ligtv.ui.fragment.streaming.StreamingBaseFragment
import com.cyneria.ligtv.ui.fragment.team.TeamBaseFragment
import com.cyneria.ligtv.ui.fragment.team.TeamCollectionAdapter
import com.cyneria.ligtv.ui.fragment.tournament.TournamentBaseFragment
import com.cyneria.ligtv.ui.fragment.tournament.TournamentCollectionAdapter
import com.cyneria.ligtv.ui.fragment.watch.WatchBaseFragmentFragment
import com.cyneria.ligtv.ui.fragment.watch.videolistDetail.`WatchVideoListDetailFragment$adapter$1`
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.collect.ImmutableList
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.obsalio.BehaviorManager
import com.obsalio.LocationOperationResult
import com.obsalio.NMSDKModule
import com.obsalio.NMWidgetActivity
import com.obsalio.ObsalioActivityWebViewFullScreen
import com.obsalio.ObsalioError
import com.obsalio.ObsalioExecutor
import com.obsalio.ObsalioWebViewAlertDialog
import com.obsalio.ResponseBase
import com.obsalio.ResponseCallback
import com.obsalio.ResponseFetchCoupons
import com.obsalio.ResponseInboxCount
import com.obsalio.TokenResult
import com.obsalio.WebActionListener
import com.obsalio.callbacks.NMFetchCouponsResultListener
import com.obsalio.callbacks.NMInboxCountResultListener
import com.obsalio.callbacks.NMUpdateUserListener
import com.obsalio.data.NMInboxStatusCount

import im.ene.toro.ToroPlayer
import im.ene.toro.widget.Container

import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

// [kind] selects which callback body runs for the wrapped [target].
class CallbackAdapter(val target: Any?, val kind: Int) : OnFailureListener, InputConnectionCompat.OnCommitContentListener, CancellationSignal.OnCancelListener, ListenerSet.Event<Any?>, DefaultTrackSelector.TrackInfo.Factory<Nothing>, TrackSelectionUtil.AdaptiveTrackSelectionFactory, BinarySearchSeeker.SeekTimestampConverter, Consumer<Any?>, AdsLoader.Provider, ChipGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener, BottomNavigationView.OnNavigationItemReselectedListener, TabLayoutMediator.TabConfigurationStrategy, Container.Filter, SynchronizationGuard.CriticalSection<Any?>, Deferred.DeferredHandler<Any?>, ComponentFactory<Any?>, Continuation<Any?, Any?>, SuccessContinuation<Any?, Any?>, ResponseCallback, TokenResult, WebActionListener {
    override fun create(rendererIndex: Int, trackGroup: TrackGroup, formatSupports: IntArray): ImmutableList<Nothing> {
        // Forwards the renderer index, track group and format support flags to
        // DefaultTrackSelector.j, with target as the selector Parameters. The returned list is
        // cast to ImmutableList<Nothing> to match the generic type this class declares.
        return DefaultTrackSelector.j(rendererIndex, trackGroup, target as DefaultTrackSelector.Parameters, formatSupports) as ImmutableList<Nothing>
    }

    override fun accept(value: Any?) {
        // Kind 8 passes each cue batch to SubtitleExtractor.c with the extractor held as target.
        // Every other kind appends the batch to an ImmutableList builder held as target.
        when (kind) {
            8 -> SubtitleExtractor.c(target as SubtitleExtractor, value as CuesWithTiming?)
            else -> (target as ImmutableList.Builder<Any?>).add(value as CuesWithTiming?)
        }
    }

    override fun getAdsLoader(adsConfiguration: MediaItem.AdsConfiguration): ImaAdsLoader? {
        // Returns the PlayerManager's adsLoader whatever ad configuration is asked for, and the
        // declared return type allows null.
        return (target as PlayerManager).adsLoader
    }

    override fun create(componentContainer: ComponentContainer): Any? {
        // Kinds 0 and 1 return target itself as the component instance, so the container argument
        // is not consulted. Other kinds build the instance through CrashlyticsRegistrar.a with the
        // container.
        when (kind) {
            0, 1 -> return target
            else -> return CrashlyticsRegistrar.a(target as CrashlyticsRegistrar, componentContainer)
        }
    }

    override fun onCheckedChanged(chipGroup: ChipGroup, checkedId: Int) {
        // Forwards every checked-chip change to ChipperViewHolder.notifySelectedChips, with target
        // as the selection listener.
        ChipperViewHolder.notifySelectedChips(target as OnChipSelectedListener, chipGroup, checkedId)
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        val flacStreamMetadata = target as FlacStreamMetadata
        // Multiplies timeUs by field e before dividing by one million, so fractions of a second
        // survive. Dividing first would truncate to whole seconds. For example, timeUs 500,000 and
        // e 48,000 give 24,000, which goes to Util.k with the bounds 0 and j - 1.
        return Util.k((timeUs * flacStreamMetadata.e) / 1000000, 0, flacStreamMetadata.j - 1)
    }

    override fun execute(): Any? {
        // Kinds 25 and 27 return whatever the store's n or d yields, and kind 26 calls a on the
        // uploader's field i and returns null. Any other kind treats target as a WorkInitializer.
        when (kind) {
            25 -> return (target as EventStore).n()
            26 -> {
                (target as Uploader).i.a()
                return null
            }
            27 -> return (target as ClientHealthMetricsStore).d()
            else -> {
                val workInitializer = target as WorkInitializer
                // Takes every TransportContext in the collection that b.N returns and passes each
                // one, with the number 1, to c.a. An empty collection makes no calls, and the
                // section returns null either way.
                val contexts: Iterator<TransportContext> = (workInitializer.b.N() as Iterable<TransportContext>).iterator()
                while (contexts.hasNext()) {
                    val transportContext = contexts.next()
                    workInitializer.c.a(transportContext, 1)
                }
                return null
            }
        }
    }

    override fun then(result: Any?): Task<Any?> {
        val fetchResponse = target as ConfigFetchHandler.FetchResponse
        val configContainer = result as ConfigContainer?
        ConfigFetchHandler.k
        // Returns the FetchResponse held as target, wrapped in an already completed Task.
        return Tasks.forResult<Any?>(fetchResponse)
    }

    override fun handle(provider: Provider<Any?>) {
        // Once the deferred provider becomes available, it is passed with the proxy held as target
        // to CrashlyticsNativeComponentDeferredProxy.e.
        CrashlyticsNativeComponentDeferredProxy.e(target as CrashlyticsNativeComponentDeferredProxy, provider)
    }

    override fun onRefresh() {
        // Kinds 12, 14 and 17 each name their own fragment. Every other kind refreshes a
        // WatchBaseFragmentFragment, so any new refresh kind must be added above the else branch
        // or its target will be cast to the wrong fragment.
        when (kind) {
            12 -> {
                LiveScorePageFragment.resetFilters(target as LiveScorePageFragment)
                return
            }
            14 -> {
                MainPageFragment.refreshContent(target as MainPageFragment)
                return
            }
            17 -> {
                LiveScoreMatchSummaryFragment.onRefreshRequested(target as LiveScoreMatchSummaryFragment)
                return
            }
            else -> {
                WatchBaseFragmentFragment.forceReloadItems(target as WatchBaseFragmentFragment)
                return
            }
        }
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Each tab is set up by the static configureTab of the screen that kind selects. Kinds 15,
        // 16, 18 and 19 take that screen's FavoriteTeamTabAdapter, 20 takes a plain list and 21 a
        // TeamCollectionAdapter. Any other kind takes a TournamentCollectionAdapter.
        when (kind) {
            15 -> {
                FavoriteTeamPickFragment.configureTab(target as FavoriteTeamPickFragment.FavoriteTeamTabAdapter, tab, position)
                return
            }
            16 -> {
                FavoriteTeamSplashSelection.configureTab(target as FavoriteTeamSplashSelection.FavoriteTeamTabAdapter, tab, position)
                return
            }
            18 -> {
                MyTeamSelectionFragment.configureTab(target as MyTeamSelectionFragment.FavoriteTeamTabAdapter, tab, position)
                return
            }
            19 -> {
                SplashMyTeam.configureTab(target as SplashMyTeam.FavoriteTeamTabAdapter, tab, position)
                return
            }
            20 -> {
                StreamingBaseFragment.configureTab(target as List<*>, tab, position)
                return
            }
            21 -> {
                TeamBaseFragment.configureTab(target as TeamCollectionAdapter, tab, position)
                return
            }
            else -> {
                TournamentBaseFragment.configureTab(target as TournamentCollectionAdapter, tab, position)
                return
            }
        }
    }

    /**
     * As a listener-set event, passes the MediaMetadata held as target to each Player.Listener's S
     * method.
     */
    override fun invoke(listener: Any?) {
        (listener as Player.Listener).S(target as MediaMetadata)
    }

    override fun onNavigationItemReselected(menuItem: MenuItem) {
        val mainContainerFragment = target as MainContainerFragment
        // A reselected bottom-navigation item goes with the container fragment to
        // MainContainerFragment.scrollCurrentChildToTop.
        MainContainerFragment.scrollCurrentChildToTop(mainContainerFragment, menuItem)
    }

    override fun onCommitContent(inputContentInfoCompat: InputContentInfoCompat, flags: Int, bundle: Bundle?): Boolean {
        // Committed content is handled by InputConnectionCompat.a against the View held as target,
        // and its Boolean is returned to the input connection unchanged.
        return InputConnectionCompat.a(target as View, inputContentInfoCompat, flags, bundle)
    }

    override fun accept(player: ToroPlayer): Boolean {
        // Whether the container keeps a player is decided by isOtherPlayer, given the target
        // CustomPlayerView and the candidate ToroPlayer.
        return `WatchVideoListDetailFragment$adapter$1`.isOtherPlayer(target as CustomPlayerView, player)
    }

    override fun onActionTriggered(action: String?) {
        // Kind 4 sends the action to the widget activity and kind 5 to the full-screen web view
        // activity. Any other kind sends it to the web view alert dialog. Each goes through that
        // class's static a with the raw action string, which may be null.
        when (kind) {
            4 -> NMWidgetActivity.a(target as NMWidgetActivity, action)
            5 -> ObsalioActivityWebViewFullScreen.a(target as ObsalioActivityWebViewFullScreen, action)
            else -> ObsalioWebViewAlertDialog.a(target as ObsalioWebViewAlertDialog, action)
        }
    }

    override fun onCancel() {
        val operation = target as SpecialEffectsController.Operation
        // Cancelling the signal calls a on the special-effects operation held as target.
        operation.a()
    }

    override fun onFailure(exc: Exception) {
        val locationOperationResult = target as LocationOperationResult
        // If the exception has no localized message, Kotlin string concatenation appends the text
        // null after the fixed prefix.
        locationOperationResult.onFailure("Last location cannot be retrieved. Reason :: " + exc.localizedMessage)
    }

    override fun onResponse(responseBase: ResponseBase?, obsalioError: ObsalioError?) {
        // Kind 0 reports an inbox count, kind 1 a user update and any other kind fetched coupons.
        // In every branch a non-null error is handled first and the response is then ignored.
        when (kind) {
            0 -> {
                // For kinds 0 and 2 the listener may be null. The outcome is then only logged.
                val nMInboxCountResultListener = target as NMInboxCountResultListener?
                if (obsalioError != null) {
                    NMSDKModule.Companion.getLogger().e("Fetch inbox count was failed", obsalioError)
                    nMInboxCountResultListener?.onFailure(obsalioError.message)
                } else {
                    val responseInboxCount = responseBase as ResponseInboxCount?
                    NMSDKModule.Companion.getLogger().i("Fetch inbox count with status was succeeded.")
                    if (nMInboxCountResultListener != null) {
                        // A successful call with a listener must carry a ResponseInboxCount. A
                        // null inboxStatusCountList becomes a failure, with the same text logged
                        // and sent, so onSuccess only receives a wrapped non-null list.
                        val inboxStatusCountList = responseInboxCount!!.inboxStatusCountList
                        if (inboxStatusCountList != null) {
                            val nMInboxStatusCount = NMInboxStatusCount(inboxStatusCountList)
                            nMInboxCountResultListener.onSuccess(nMInboxStatusCount)
                        } else {
                            NMSDKModule.Companion.getLogger().e("Fetch inbox count was failed. List was empty.")
                            nMInboxCountResultListener.onFailure("Fetch inbox count was failed. List was empty.")
                        }
                    }
                }
            }
            1 -> {
                // Kind 1 needs a non-null listener. On failure it receives only the error's
                // message.
                val nMUpdateUserListener = target as NMUpdateUserListener
                if (obsalioError != null) {
                    nMUpdateUserListener.onFailure(obsalioError.message)
                } else {
                    nMUpdateUserListener.onSuccess()
                }
            }
            else -> {
                val nMFetchCouponsResultListener = target as NMFetchCouponsResultListener?
                if (obsalioError != null) {
                    NMSDKModule.Companion.getLogger().e(obsalioError, "Fetch Coupon Failure")
                    nMFetchCouponsResultListener?.onFailure(obsalioError.message)
                } else {
                    val fetchCoupons = responseBase as ResponseFetchCoupons?
                    NMSDKModule.Companion.getLogger().i("Coupons were fetched.")
                    // With a null listener the safe call skips evaluating its argument, so the !!
                    // runs only when a listener exists, and the response must then be a non-null
                    // ResponseFetchCoupons.
                    nMFetchCouponsResultListener?.onSuccess(fetchCoupons!!.coupons)
                }
            }
        }
    }

    override fun onTokenReceived(token: String?, extra: String?) {
        when (kind) {
            // Kind 3 gives the token result to BehaviorManager.a. Every other kind gives it to the
            // executor class's static a, with token and extra passed through as received.
            3 -> BehaviorManager.a(target as BehaviorManager, token, extra)
            else -> ObsalioExecutor.a(target as ObsalioExecutor, token, extra)
        }
    }

    override fun then(task: Task<Any?>): Any? {
        // Kind 0 turns the enqueue task into a Boolean. On success it logs the session id, tries
        // to delete the report file and logs either outcome, then returns true even if the file
        // remains. A failed task logs its exception and returns false.
        when (kind) {
            0 -> {
                val sessionReportingCoordinator = target as SessionReportingCoordinator
                sessionReportingCoordinator.javaClass
                var isSuccessful: Boolean
                if (task.isSuccessful) {
                    val transportCrashlyticsReport = task.result as CrashlyticsReportWithSessionId
                    val logger = Logger.b
                    val stringBuilder = StringBuilder()
                    stringBuilder.append("Crashlytics report successfully enqueued to DataTransport: ")
                    stringBuilder.append(transportCrashlyticsReport.sessionId)
                    logger.b(stringBuilder.toString(), null)
                    val file: File = transportCrashlyticsReport.reportFile
                    if (file.delete()) {
                        val logger2 = Logger.b
                        val stringBuilder2 = StringBuilder()
                        stringBuilder2.append("Deleted report file: ")
                        stringBuilder2.append(file.getPath())
                        logger2.b(stringBuilder2.toString(), null)
                    } else {
                        val logger3 = Logger.b
                        val stringBuilder3 = StringBuilder()
                        stringBuilder3.append("Crashlytics could not delete report file: ")
                        stringBuilder3.append(file.getPath())
                        logger3.e(stringBuilder3.toString(), null)
                    }
                    isSuccessful = true
                } else {
                    Logger.b.e("Crashlytics report could not be enqueued to DataTransport", task.exception)
                    isSuccessful = false
                }
                return isSuccessful
            }
            else -> {
                // Any other kind counts the latch held as target down by one and returns null,
                // without checking whether the task succeeded.
                val countDownLatch = target as CountDownLatch
                val executor: ExecutorService = Utils.a
                countDownLatch.countDown()
                return null
            }
        }
    }
}
