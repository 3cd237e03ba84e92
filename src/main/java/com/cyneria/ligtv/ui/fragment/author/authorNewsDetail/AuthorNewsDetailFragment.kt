/*
 * Shows an author's news detail as a list in a GrandAdapter fed by the fragment-scoped
 * AuthorNewsDetailViewModel, whose authorsNewLive is observed from onCreateView. Each new list
 * goes through onAuthorItemsChanged, which takes the share title from the header item, sends one
 * Firebase event and one Obsalio event for that item, hides the progress bar and hands the list to
 * the adapter. refreshData asks the view model for data only when it has a rewriteId and nothing
 * has been loaded yet. Adapter clicks become navigation or full-screen dialog calls, and the
 * list's top padding is set once from the status bar inset.
 */
package com.cyneria.ligtv.ui.fragment.author.authorNewsDetail

import com.cyneria.ligtv.BuildConfig
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.cyneria.ligtv.IAnalyticsHelper
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.databinding.FragmentAuthorNewsDetailBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.GrandItemType
import com.cyneria.ligtv.entity.viewEntity.toFormat
import com.cyneria.ligtv.player.CustomPlayerView
import com.cyneria.ligtv.sendEvent
import com.cyneria.ligtv.ui.adapter.GrandAdapter
import com.cyneria.ligtv.ui.adapter.GrandAdapterSelectionListener
import com.cyneria.ligtv.ui.fragment.navigate
import com.cyneria.ligtv.ui.viewmodel.MainActivityViewModel
import com.cyneria.ligtv.utils.PrerollType
import com.cyneria.ligtv.utils.analytics.FirebaseEventType
import com.cyneria.ligtv.utils.analytics.obsalioModels.BSNewsViewEventModel
import com.obsalio.Obsalio
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AuthorNewsDetailFragment : Hilt_AuthorNewsDetailFragment<FragmentAuthorNewsDetailBinding>() {
    override val layoutResource: Int
        get() = R.layout.fragment_author_news_detail

    /**
     * Scoped to this fragment, so the loaded author news stays with this screen, while mViewModel
     * below is shared with the activity.
     */
    private val viewModel by viewModels<AuthorNewsDetailViewModel>()

    override val mViewModel by activityViewModels<MainActivityViewModel>()

    override var shareButtonIsVisible = true

    /**
     * Built as the title, one space, then BASE_URL joined directly to urlSlug with no separator;
     * before a header item arrives shareTitle is empty, so the result starts with a space.
     */
    override val titleAndUrl: String
        get() = shareTitle + " " + (BuildConfig.BASE_URL + urlSlug)

    private var shareTitle: String = ""

    private var shownItems: List<GrandAdapterItem>? = null

    @Inject
    lateinit var analyticsHelper: IAnalyticsHelper

    /**
     * Created with the fragment's lifecycle rather than the view's, so it outlives view
     * recreation; the selection and navigation callbacks both route through findNavController.
     */
    val adapter = GrandAdapter(lifecycle, grandAdapterSelectionListener = object :GrandAdapterSelectionListener{
        override fun onItemSelected(data: GrandAdapterItem) {
            data.internalNavigation.navigate(findNavController(), context)
        }
        // The full-screen dialog is first set up with this player and its container, and only then
        // shown or hidden.
        override fun onFullScreenClicked(playerView: CustomPlayerView, playerViewContainer: ViewGroup) {
            initFullScreenDialog(playerView, playerViewContainer)
            showOrHideDialog()
        }
        override fun onNavigationAction(navRequestCreator: NavRequestCreator) {
            navRequestCreator.navRequest.navigate(findNavController(), context)
        }
    }, videoPrerollType = PrerollType.NEWS)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding.recyclerView.adapter = adapter

        // The adapter is a fragment field, so it keeps its items when only the view is recreated.
        // The list already shown is not sent again, so returning to this screen does not
        // resend the view events below.
        viewModel.authorsNewLive.observe(viewLifecycleOwner) { authorItems ->
            onAuthorItemsChanged(authorItems)
        }

        // Passes the recycler view's insets to applyInsetsPadding, which removes this listener
        // after the first call.
        ViewCompat.setOnApplyWindowInsetsListener(binding.recyclerView) { v, insets ->
            applyInsetsPadding(v, insets)
        }


        return binding.root
    }

    /**
     * Compares by reference (!==), so a new list object with equal contents still sends the
     * events, while the same list object re-delivered does not.
     */
    private fun onAuthorItemsChanged(list: List<GrandAdapterItem>){
        // The analytics events are sent only when the list contains a header item, and again for
        // every new emission that has one.
        if (list !== shownItems) list.firstOrNull { authorItem ->
            authorItem.type == GrandItemType.GRAND_AUTHOR_HEADER_TITLE
        }?.let {authorItem ->
            shareTitle = authorItem.title ?: ""
            FirebaseEventType.yazar_view.createEvent()
                .setScreenName(ScreenNameEnum.AUTHOR_NEWS_DETAILL_PAGE.readable)
                .setAuthorName("${authorItem.author?.name} ${authorItem.author?.lastName}")
                .setContentTitle(authorItem.title)
                .setTagsName(authorItem.allTags)
                .setRelatedTag(authorItem.relatedTag)
                .setPublishDate(authorItem.airDate.toFormat(DateFormatTypes.FORMAT_12)).sendEvent(analyticsHelper)
            val newsViewEventModel = BSNewsViewEventModel()
            newsViewEventModel.newsType = "yazar"
            newsViewEventModel.newsTitle = authorItem.title
            newsViewEventModel.newsRewriteId = authorItem.reWriteId
            // A null newsID stays null here instead of becoming text.
            newsViewEventModel.newsId = authorItem.newsID?.toString()
            newsViewEventModel.newsDate = authorItem.airDate
            newsViewEventModel.leagueName = authorItem.obsalioParams?.leagueName
            newsViewEventModel.leagueName2 = authorItem.obsalioParams?.leagueName2
            newsViewEventModel.teamName = authorItem.obsalioParams?.teamName
            newsViewEventModel.teamName2 = authorItem.obsalioParams?.teamName2
            newsViewEventModel.relatedTag = authorItem.relatedTag
            Obsalio.sendEvent(newsViewEventModel)
        }
        // A list of one item, or an empty one, leaves the progress bar visible.
        if (list.size > 1) binding.progressBar.visibility = View.GONE
        // Stored before the adapter update so the next emission of this same list object is
        // recognised as already shown.
        shownItems = list
        adapter.updateDataSet(list)
    }


    /**
     * Loads only when there is a rewriteId and the live list is null or empty, so a refresh never
     * reloads data already shown.
     */
    override fun refreshData() {
        viewModel.rewriteId?.let {
            if (viewModel.authorsNewLive.value.isNullOrEmpty()) viewModel.getAuthorsNew(it)
        }
    }

    companion object {
        /**
         * Replaces only the top padding with the status bar height; for example, a top inset of 24
         * px gives a top padding of 24 px, and left, right and bottom stay as they were.
         */
        private fun applyInsetsPadding(view: View, compat: WindowInsetsCompat): WindowInsetsCompat {
            val top = compat.getInsets(WindowInsetsCompat.Type.statusBars()).top

            view.setPadding(
                view.paddingLeft,
                top,
                view.paddingRight,
                view.paddingBottom
            )

            // Removing the listener makes the padding apply once, so later inset changes do not
            // move the list again.
            ViewCompat.setOnApplyWindowInsetsListener(view, null)

            // The insets are returned unconsumed, so they still reach other views.
            return compat
        }
    }


    override fun onResume() {
        // Sends the screen event with urlSlug on every resume, before the superclass's onResume
        // runs.
        ScreenNameEnum.AUTHOR_NEWS_DETAILL_PAGE.sendEventWithRewriteId(analyticsHelper,urlSlug,"AuthorNewsDetailFragment")
        super.onResume()
    }
}
