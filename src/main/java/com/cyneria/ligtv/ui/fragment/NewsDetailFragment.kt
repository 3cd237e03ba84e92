/*
 * Shows one news article as a list of GrandAdapter items and reports it to analytics. The article
 * is loaded by CDN URL or, failing that, by rewrite id. The list comes from NewsDetailViewModel as
 * LiveData; each new list instance fills the adapter, and its header item drives the share title
 * and the Firebase and Obsalio view events. Taps on list items navigate through the nav
 * controller. Related-content navigation either stays in place or restarts MainActivity, depending
 * on the related-news flag. The adapter is built with the fragment, not the view, so it and the
 * last handled list survive view recreation.
 */
package com.cyneria.ligtv.ui.fragment

import com.cyneria.ligtv.BuildConfig
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.media3.common.util.UnstableApi
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.FragmentNewsDetailBinding
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.GrandItemType
import com.cyneria.ligtv.entity.viewEntity.toFormat
import com.cyneria.ligtv.player.CustomPlayerView
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.ui.activity.MainActivity
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapterSelectionListener
import com.cyneria.ligtv.ui.interfaces.BottomNavigationAndToolbarHider
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.ui.viewmodel.NewsDetailViewModel
import com.cyneria.ligtv.utils.PrerollType
import com.cyneria.ligtv.utils.analytics.FirebaseEventModel
import com.cyneria.ligtv.utils.analytics.FirebaseEventType
import com.cyneria.ligtv.utils.analytics.obsalioModels.BSNewsViewEventModel
import com.cyneria.ligtv.utils.analytics.obsalioModels.BSPlayEvent
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.obsalio.Obsalio
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Bundle key for the related-news flag, written by newInstance and read back by
 * argIsShowRelatedNews.
 */
const val IS_SHOW_RELATED_NEWS = "is.show.related.news"

@AndroidEntryPoint
@UnstableApi
class NewsDetailFragment : Hilt_NewsDetailFragment<FragmentNewsDetailBinding>(),
    BottomNavigationAndToolbarHider {

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    override val hideBottomNavigation: Boolean
        get() = false
    override val hideToolbar: Boolean
        get() = false
    /**
     * Stays true, so the share action is offered and uses titleAndUrl.
     */
    override var shareButtonIsVisible: Boolean = true

    override val mViewModel: MainActivityViewModel by activityViewModels()
    override val layoutResource: Int
        get() = R.layout.fragment_news_detail

    val args: NewsDetailFragmentArgs by navArgs()

    private val newsDetailViewModel: NewsDetailViewModel by viewModels()

    /**
     * The bundle key set by newInstance wins; nav-graph arguments are the fallback. Both may be
     * null, in which case getData uses the rewrite id instead.
     */
    private val argCdnUrl by lazy { arguments?.getString("extra.cdn.url") ?: args.cdnUrl }

    /**
     * Null only when the fragment has no arguments at all. A missing key, or a null stored by
     * newInstance, yields true.
     */
    private val argIsShowRelatedNews by lazy { arguments?.getBoolean(IS_SHOW_RELATED_NEWS, true) }

    /**
     * Empty until a list with a header item has been handled, so sharing before that sends just a
     * space and the URL.
     */
    private var shareIntentTitle = ""

    /**
     * Compared by reference, not by content, to tell a newly emitted list from one re-delivered
     * after view recreation.
     */
    private var shownNewsList: List<GrandAdapterItem>? = null

    companion object {
        /**
         * Used outside navigation. Both values are put into the bundle even when null.
         */
        fun newInstance(cdnUrl: String?, isShowRelatedNews: Boolean?): NewsDetailFragment {
            val fragment = NewsDetailFragment()
            fragment.arguments =
                bundleOf("extra.cdn.url" to cdnUrl, IS_SHOW_RELATED_NEWS to isShowRelatedNews)
            return fragment
        }
    }

    /**
     * Built with the fragment's lifecycle at construction, so the same adapter instance is
     * reattached to each new RecyclerView.
     */
    val adapter: GrandAdapter = GrandAdapter(
        lifecycle,
        object : GrandAdapterSelectionListener {
            override fun onItemSelected(data: GrandAdapterItem) {
                data.internalNavigation.navigate(
                    findNavController(),
                    context,
                    ScreenNameEnum.NEWS_DETAIL_PAGE.readable,
                    analyticsHelper
                )
            }

            override fun onNavigationAction(navRequestCreator: NavRequestCreator) {
                // Only an explicit false for the related-news flag takes this branch. Null and
                // true both navigate in place.
                if (argIsShowRelatedNews != null && argIsShowRelatedNews != true) {
                    // Related news disabled: restart MainActivity with the target link instead of navigating in place
                    activity?.let { activity ->
                        val uri = navRequestCreator.navRequest?.uri.toString()
                        // Clearing the task makes the new MainActivity the only activity, and the
                        // target link travels as a string in the "ContentInfo" extra. The current
                        // activity is finished afterwards.
                        val intent = Intent(activity, MainActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                            putExtra("ContentInfo", uri)
                        }
                        activity.startActivity(intent)
                        activity.finish()
                    }
                } else {
                    navRequestCreator.navRequest.navigate(
                        findNavController(), context,
                        ScreenNameEnum.NEWS_DETAIL_PAGE.readable, analyticsHelper
                    )
                }
            }

            // The dialog is set up with the tapped player and its container before it is toggled,
            // so the toggle acts on this player.
            override fun onFullScreenClicked(
                playerView: CustomPlayerView,
                playerViewContainer: ViewGroup
            ) {
                initFullScreenDialog(playerView, playerViewContainer)
                showOrHideDialog()
            }

        },
        videoPrerollType = PrerollType.NEWS
    )

    /**
     * A CDN URL takes priority and passes the related-news flag along. Otherwise the rewrite id
     * from nav args is used. With neither value, no request is made.
     */
    private fun getData() {
        val cdnUrl = argCdnUrl
        if (cdnUrl != null) {
            newsDetailViewModel.getNewsDetailFromCdnWithUrl(cdnUrl, argIsShowRelatedNews)
        } else {
            args.reWriteId?.let {
                newsDetailViewModel.getNewsDetail(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The return value of super is ignored; binding.root is returned below instead.
        super.onCreateView(inflater, container, savedInstanceState)
        setHasOptionsMenu(true)
        // Fetches only when the model has no list yet. Recreating the view reuses the loaded list
        // instead of requesting it again.
        if (newsDetailViewModel.liveNewsDetailPageEntities.value == null) {
            getData()
        }
        binding.recyclerView.adapter = adapter
        // The adapter keeps its items across view recreation. A list that was already shown is
        // not handled again, so the view events in onNewsListChanged are not sent a second
        // time.
        newsDetailViewModel.liveNewsDetailPageEntities.observe(viewLifecycleOwner) {
            if (it !== shownNewsList) {
                shownNewsList = it
                onNewsListChanged(it)
            }
        }
        newsDetailViewModel.errorMessage.observe(viewLifecycleOwner) {
            showDetailError(it)
        }
        // Passes the method reference so the listener can remove itself after the first insets
        // pass.
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView, ::applyWindowInsetsPadding)

        return binding.root
    }

    /**
     * Only the first header-title-label-date item is used. A list without one updates the adapter
     * but sends no events and leaves the share title unchanged.
     */
    private fun onNewsListChanged(list: List<GrandAdapterItem>) {
        val header =
            list.firstOrNull { (it.type == GrandItemType.GRAND_HEADER_TITLE_LABEL_DATE) }
        header?.let {
            shareIntentTitle = it.title.toString()

            val newsViewEventModel = BSNewsViewEventModel()
            newsViewEventModel.setNewsTitle(it.title)
            newsViewEventModel.setNewsRewriteId(it.reWriteId)
            newsViewEventModel.setNewsId(it.newsID?.toString())
            newsViewEventModel.setNewsDate(it.airDate)
            newsViewEventModel.setLeagueName(it.obsalioParams?.leagueName)
            newsViewEventModel.setLeagueName2(it.obsalioParams?.leagueName2)
            newsViewEventModel.setTeamName(it.obsalioParams?.teamName)
            newsViewEventModel.setTeamName2(it.obsalioParams?.teamName2)
            newsViewEventModel.setRelatedTag(it.relatedTag)

            val playEvent = BSPlayEvent()
            playEvent.setVideoId(it.newsID?.toString())
            playEvent.setVideoType("Video Haber")
            playEvent.setTitle(it.title)

            // Video news sends both video_view and video_play under the watch-detail screen name,
            // plus two Obsalio events. Other news sends a single news_view and one Obsalio event.
            if (it.isVideoContent) {
                // Both video events get the same FORMAT_12 air date. It is simply computed once
                // here and again inline for the second call.
                val videoDate = it.airDate.toFormat(DateFormatTypes.FORMAT_12)
                sendVideoGAEvent(
                    FirebaseEventType.video_view.createEvent()
                        .setVideoName(it.title),
                    videoDate,
                    it.newsID,
                    it.newsType,
                    it.relatedTag,
                    it.allTags,
                    shareIntentTitle
                )
                sendVideoGAEvent(
                    FirebaseEventType.video_play.createEvent()
                        .setVideoName(it.title),
                    it.airDate.toFormat(DateFormatTypes.FORMAT_12),
                    it.newsID,
                    it.newsType,
                    it.relatedTag,
                    it.allTags,
                    shareIntentTitle
                )
                newsViewEventModel.setNewsType("video_haber")
                Obsalio.sendEvent(newsViewEventModel)
                Obsalio.sendEvent(playEvent)
            } else {
                sendNewsViewGAEvent(
                    it.airDate.toFormat(DateFormatTypes.FORMAT_12),
                    it.newsID,
                    it.newsType,
                    it.relatedTag,
                    it.allTags,
                    shareIntentTitle
                )
                newsViewEventModel.setNewsType("haber")
                Obsalio.sendEvent(newsViewEventModel)
            }
        }
        // The spinner is hidden only when more than one item arrives; for example, a list holding
        // just the header leaves it visible until onResume hides it.
        if (list.size > 1) {
            binding.progressBar.visibility = View.GONE
        }
        // Runs for every new list, including one without a header.
        adapter.updateDataSet(list)
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached before the view is destroyed; otherwise
        // it would keep the old RecyclerView attached.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    private fun showDetailError(s: String?) {
        println("MovieDetail Error geldi $s")
    }

    // Pads the list below the status bar once, then removes the listener
    private fun applyWindowInsetsPadding(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
        v.setPadding(v.paddingLeft, statusBars.top, v.paddingRight, v.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(v, null)
        return insets
    }

    /**
     * The screen event is sent on every resume, not once per load. urlSlug is the identifier used
     * when no CDN URL was given.
     */
    override fun onResume() {
        ScreenNameEnum.NEWS_DETAIL_PAGE.sendEventWithRewriteId(
            analyticsHelper,
            argCdnUrl ?: urlSlug,
            "NewsDetailFragment"
        )
        // Hides the spinner on each resume, whatever the load state.
        binding.progressBar.visibility = View.GONE
        super.onResume()
    }

    /**
     * Sends news_view with the news detail screen name; all optional values are passed through as
     * given, nulls included.
     */
    private fun sendNewsViewGAEvent(
        contentDate: String?,
        newsID: Long?,
        newsType: Long?,
        relatedTag: String?,
        allTags: List<String>?,
        shareIntentTitle: String
    ) {
        FirebaseEventType.news_view.createEvent()
            .setScreenName(ScreenNameEnum.NEWS_DETAIL_PAGE.readable)
            .setContentDate(contentDate)
            .setNewsId(newsID)
            .setNewsType(newsType)
            .setRelatedTag(relatedTag)
            .setTagsName(allTags)
            .setHeadTitle(shareIntentTitle)
            .sendEvent(analyticsHelper)
    }

    /**
     * Takes an already created video_view or video_play event and fills it in. The screen name is
     * always the watch detail page, even though the event is sent from the news detail page.
     */
    private fun sendVideoGAEvent(
        eventType: FirebaseEventModel,
        videoDate: String?,
        videoId: Long?,
        newsType: Long?,
        relatedTag: String?,
        allTags: List<String>?,
        shareIntentTitle: String
    ) {
        eventType.setScreenName(ScreenNameEnum.WATCH_DETAIL_PAGE.readable)
            .setVideoDate(videoDate)
            .setVideoId(videoId)
            .setNewsType(newsType)
            .setRelatedTag(relatedTag)
            .setTagsName(allTags)
            .setHeadTitle(shareIntentTitle)
            .sendEvent(analyticsHelper)
    }

    /**
     * The shared text is the header title, a space, then the fixed host followed by urlSlug.
     */
    override val titleAndUrl: String
        get() = shareIntentTitle + " " + (BuildConfig.BASE_URL + urlSlug)

    /**
     * Always reloads, unlike onCreateView, which skips the request when a list is already present.
     */
    override fun refreshData() {
        getData()
    }
}
