/*
 * Binds a mixed list of GrandAdapterItem entries to many kinds of view holder for the screens that
 * use this adapter. onCreateViewHolder treats each viewType as a layout resource id, inflates it
 * and picks the matching holder class. bind then finds the holder's class in one long if-else
 * chain and fills its views, attaching click listeners that call companion functions; those
 * functions forward to grandAdapterSelectionListener as onItemSelected, onNavigationAction or
 * onFullScreenClicked. Two maps carry state across recycling: nested-list scroll states, keyed by
 * layout position, and measured web body heights, keyed by a text hash. Scroll states are saved in
 * onViewRecycled and by the listener attached at creation, then restored at the end of bind.
 */
package com.cyneria.ligtv.ui.adapter

import android.os.Parcelable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.media3.common.util.UnstableApi
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.ScreenNameEnum
import com.cyneria.ligtv.entity.base.NavRequestCreator.AuthorNavigation
import com.cyneria.ligtv.entity.base.NavRequestCreator.MatchNavigation
import com.cyneria.ligtv.entity.base.NavRequestCreator.NavigateWithUrl
import com.cyneria.ligtv.entity.viewEntity.ComponentType
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterFixturePlayTextType
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterItem
import com.cyneria.ligtv.entity.viewEntity.GrandItemType
import com.cyneria.ligtv.entity.viewEntity.LiteMatchStatus
import com.cyneria.ligtv.entity.viewEntity.toFormat
import com.cyneria.ligtv.extensions.getMatchStatusText
import com.cyneria.ligtv.extensions.setCounter
import com.cyneria.ligtv.extensions.toTurkishUpperCase
import com.cyneria.ligtv.glide.ImageHelper
import com.cyneria.ligtv.ui.fragment.TooltipWindow
import com.cyneria.ligtv.utils.PrerollType
import com.cyneria.ligtv.utils.analytics.FirebaseEventType

/**
 * lifecycle is passed to the base adapter and to the holders that host nested lists or players.
 * The selection listener is nullable, and every click handler below does nothing when it is null.
 * videoPrerollType is forwarded to the nested-list holders and given to the player only for items
 * that set shouldPlayWithAds.
 */
class GrandAdapter(
    val lifecycle: Lifecycle,
    val grandAdapterSelectionListener: GrandAdapterSelectionListener?,
    private val videoPrerollType: PrerollType?
) : ObservableAdapter(
    lifecycle
) {

    /**
     * Keys are adapter layout positions, not item identities, so a saved state is restored into
     * whichever nested-list holder is later bound at that position. Values may be null when the
     * layout manager is missing or returns no state; the restore in bind then skips them.
     */
    private val scrollStates = mutableMapOf<Int, Parcelable?>()
    /**
     * Filled by the web state listener created in onCreateViewHolder and read in bind with the
     * hash of item.text. Two bodies with equal hash codes share one entry, and the last reported
     * height wins.
     */
    private val webViewHeightStates = mutableMapOf<Int, Int?>()

    /**
     * One instance is shared by every nested-list holder. Each holder reports its position and
     * layout-manager state when scrolling finishes, overwriting any entry saved for that position
     * earlier.
     */
    private val scrollStateListener : DataBoundViewHolder.ScrollListenerForLastState = object : DataBoundViewHolder.ScrollListenerForLastState {
        override fun onScrollCompleted(position: Int, state: Parcelable?) {
            scrollStates.put(position, state)
        }
    }
    /**
     * Nothing is attached per view type here. Every listener is set in bind instead, so a recycled
     * holder always acts on the item it currently shows.
     */
    override fun initViewHolderListeners(viewHolder: DataBoundViewHolder, viewType: Int) {
    }

    /**
     * Only the first branch whose holder class matches runs. Because holders are reused, most
     * branches set each optional view both to visible and to gone, so a previous item's state does
     * not leak. After the chain, nested-list holders have their saved scroll state restored,
     * whichever branch ran.
     */
    @UnstableApi
    override fun bind(
        holder: DataBoundViewHolder,
        item: GrandAdapterItem,
        position: Int
    ) {
        // The nested list is refreshed only when the item has one; with a null list the holder
        // keeps the data from its previous binding, while the counter below still receives a size
        // of 0.
        if (holder is DataBoundViewHolder.GrandHorizontalViewHolder) {
            // The transparent colour replaces the layout's background only when the flag is true;
            // nothing in this branch sets any other colour.
            if(item.transparentBackgroud){
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,android.R.color.transparent))
            }
            if (item.list != null) {
                holder.updateDateData(item, item.counterVisibility)
            }

            if (item.counterVisibility) {
                holder.tvCounter.visibility = View.VISIBLE
            } else {
                holder.tvCounter.visibility = View.GONE
            }

            // The counter gets the item's index and the list size. A five-element list passes 5,
            // and a missing list passes 0 through the elvis fallback.
            setCounter(holder.tvCounter, item.counterIntex, item.list?.count()?:0)
        } else if (holder is DataBoundViewHolder.AdViewHolder) {
            // The ad is bound only when every link from component settings to dfpUnitId is
            // non-null; otherwise the holder is left as it was.
            item.componentsItemViewEntity.componentSettingViewEntity?.source?.dfpUnitId?.let { dfpUnitId ->
                holder.bindUnitId(
                    dfpUnitId,item.isAdaptiveAd
                )
            }
        } else if (holder is DataBoundViewHolder.BeinConnectViewHolder) {
            // Tapping the card sends the item itself to the listener, while the button navigates
            // to the component settings URL, which may be null.
            holder.itemView.setOnClickListener { onBasicItemClick(item, this, it) }
            holder.btnBeinConnect.text = item.label
            holder.btnBeinConnect.setOnClickListener { onComponentButtonClick(item, this, it) }
            holder.title.text = item.title
            holder.subtitle.text = item.text
            ImageHelper.loadImage(item.image, holder.ivBackground)
        } else if (holder is DataBoundViewHolder.BeinConnect1ViewHolder) {
            // Same layout fields as the branch above, but the button uses onComponentUrlClick; the
            // effect is the same URL navigation.
            holder.itemView.setOnClickListener { onCardItemClick(item, this, it) }
            holder.btnBeinConnect.text = item.label
            holder.btnBeinConnect.setOnClickListener { onComponentUrlClick(item, this, it) }
            holder.title.text = item.title
            holder.subtitle.text = item.text
            ImageHelper.loadImage(item.image, holder.ivBackground)
        } else if (holder is DataBoundViewHolder.BeinConnect2ViewHolder) {
            // This variant shows only a background image, and tapping anywhere on it navigates to
            // the component settings URL.
            holder.itemView.setOnClickListener { onComponentLinkClick(item, this, it) }
            ImageHelper.loadImage(item.image, holder.ivBackground)
        } else if (holder is DataBoundViewHolder.GrandBasicViewHolder) {
            holder.itemView.setOnClickListener { onSelectItemClick(item, this, it) }
            holder.title.text = item.title
            // An author image is fitted whole inside the view, while an ordinary item image is
            // cropped to fill it.
            if (item.author != null) {
                ImageHelper.loadImageScaled(
                    holder.image,
                    item.author.image,
                    ImageView.ScaleType.FIT_CENTER
                )
            } else {
                ImageHelper.loadImageScaled(holder.image, item.image, ImageView.ScaleType.CENTER_CROP)
            }
            // The label is upper-cased with the Turkish-aware helper. Visibility is decided from
            // the raw label, so an empty or null label hides the view.
            holder.label.text = item.label?.toTurkishUpperCase()
            if (item.label.isNullOrEmpty()) {
                holder.label.visibility = View.GONE
            } else holder.label.visibility = View.VISIBLE

            // icon holds a drawable resource id; a null id hides the icon view instead of leaving
            // an old image.
            if (item.icon != null) {
                holder.ivIcon.visibility = View.VISIBLE
                item.icon?.let { holder.ivIcon.setImageResource(it) }
            } else {
                holder.ivIcon.visibility = View.GONE
            }

            // This holder never shows its date view.
            holder.date.visibility = View.GONE
        } else if (holder is DataBoundViewHolder.GrandBasic2ViewHolder) {
            holder.itemView.setOnClickListener {
                onItemSelectedClick(
                    item,
                    this,
                    it
                )
            }
            holder.title.text = item.title
            // toFormat receives two callbacks: one writes the formatted date, the other blanks the
            // date text.
            item.date.toFormat(
                DateFormatTypes.FORMAT_5,
                { setBasic2Date(holder, it) },
                { clearBasic2Date(holder) })
        } else if (holder is DataBoundViewHolder.GrandWatchVideoBasicViewHolder) {
            // Same pattern as the basic holder, but the image is always centre-loaded and text2
            // feeds an optional subtitle; the second subtitle is always hidden.
            holder.itemView.setOnClickListener { onPlainItemClick(item, this, it) }
            holder.title.text = item.title
            ImageHelper.loadImage(item.image, holder.image)
            holder.label.text = item.label

            if (item.label.isNullOrEmpty()) {
                holder.label.visibility = View.GONE
            } else holder.label.visibility = View.VISIBLE

            if (item.icon != null) {
                holder.ivIcon.visibility = View.VISIBLE
                item.icon?.let { holder.ivIcon.setImageResource(it) }
            } else {
                holder.ivIcon.visibility = View.GONE
            }

            if (item.text2 != null) {
                holder.tvSubtitle.visibility = View.VISIBLE
                holder.tvSubtitle.text = item.text2
            } else {
                holder.tvSubtitle.visibility = View.GONE
            }
            holder.tvSubtitle2.visibility = View.GONE
        } else if (holder is DataBoundViewHolder.GrandFixtureViewHolder) {
            // text holds the away team name and label the home team name; image2 and image are the
            // away and home logos. Each logo is loaded only when its URL is non-null, so a missing
            // logo leaves the previous image in place.
            holder.awayTeamName.text = item.text
            holder.homeTeamName.text = item.label
            item.image2?.let {
                ImageHelper.loadImage(it, holder.awayTeamLogo)
            }
            item.image?.let {
                ImageHelper.loadImage(it, holder.homeTeamLogo)
            }
            // The container listener is set only for items with viewDetail. Other items have it
            // cleared.
            if (item.viewDetail) {
                // onMatchRequestClick sends a copy of the item carrying a MatchNavigation, not the
                // item as bound.
                holder.clFixtureContainer.setOnClickListener {
                    onMatchRequestClick(item, this, it)
                }
            } else holder.clFixtureContainer.setOnClickListener(null)
            // Every branch of the status switch below sets this logo's visibility again, so the
            // status decides what is finally shown.
            when {
                item.onTv == true -> {
                    holder.beinSportsLogo.visibility = View.VISIBLE
                }
                else -> {
                    holder.beinSportsLogo.visibility = View.GONE
                }
            }

            when {
                // Before kick-off only date2 shows the time. Scores become INVISIBLE rather than
                // GONE, so they keep their space in the layout.
                item.liteMatchStatus == LiteMatchStatus.preMatch -> {
                    item.date.toFormat(
                        DateFormatTypes.FORMAT_3,
                        { setFixtureDate2(holder, it) },
                        { setFixtureDateNull(holder) })
                    holder.date.visibility = View.GONE
                    holder.date2.visibility = View.VISIBLE
                    holder.matchStatus.visibility = View.GONE
                    holder.watchText.visibility = View.GONE
                    holder.awayTeamScore.visibility = View.INVISIBLE
                    holder.homeTeamScore.visibility = View.INVISIBLE
                    when {
                        item.onTv == true -> {
                            holder.beinSportsLogo.visibility = View.VISIBLE
                        }
                        else -> {
                            holder.beinSportsLogo.visibility = View.GONE
                        }
                    }
                }
                // Scores are hidden only when both values are 0. For example, icon 0 and icon2 0
                // hide both, while icon 2 and icon2 1 show "2" at home and "1" away. The status
                // line text comes from getMatchStatusText.
                item.liteMatchStatus == LiteMatchStatus.cancelled || item.liteMatchStatus == LiteMatchStatus.decided -> {
                    if (item.icon == 0 && item.icon2 == 0) {
                        holder.awayTeamScore.visibility = View.GONE
                        holder.homeTeamScore.visibility = View.GONE
                    } else {
                        holder.awayTeamScore.visibility = View.VISIBLE
                        holder.homeTeamScore.visibility = View.VISIBLE
                    }
                    holder.date.visibility = View.GONE
                    holder.date2.visibility = View.GONE
                    holder.matchStatus.visibility = View.VISIBLE
                    holder.matchStatus.text =
                        holder.matchStatus.context.getMatchStatusText(item)
                    holder.watchText.visibility = View.GONE
                    holder.awayTeamScore.text = "${item.icon2}"
                    holder.homeTeamScore.text = "${item.icon}"
                    holder.beinSportsLogo.visibility = View.GONE
                }
                // A postponed match shows only the status text; score texts are still written but
                // stay hidden.
                item.liteMatchStatus == LiteMatchStatus.postponed -> {
                    holder.date.visibility = View.GONE
                    holder.date2.visibility = View.GONE
                    holder.matchStatus.visibility = View.VISIBLE
                    holder.matchStatus.text =
                        holder.matchStatus.context.getMatchStatusText(item)
                    holder.watchText.visibility = View.GONE
                    holder.awayTeamScore.visibility = View.GONE
                    holder.homeTeamScore.visibility = View.GONE
                    holder.awayTeamScore.text = "${item.icon2}"
                    holder.homeTeamScore.text = "${item.icon}"
                    holder.beinSportsLogo.visibility = View.GONE
                }
                else -> {
                    // Any other status shows scores and a date. The watch text follows the play
                    // text type; for a type not listed, it keeps the text and visibility it had
                    // before.
                    when (item.grandAdapterFixturePlayTextType) {
                        GrandAdapterFixturePlayTextType.CANLI_IZLE -> {
                            holder.watchText.text = GrandAdapterFixturePlayTextType.CANLI_IZLE.value
                            holder.watchText.visibility = View.VISIBLE
                        }
                        GrandAdapterFixturePlayTextType.OZETI_IZLE -> {
                            holder.watchText.text = GrandAdapterFixturePlayTextType.OZETI_IZLE.value
                            holder.watchText.visibility = View.VISIBLE
                        }
                        GrandAdapterFixturePlayTextType.NONE -> {
                            holder.watchText.visibility = View.GONE
                        }
                        else -> {
                        }
                    }
                    // icon2 and icon are shown as the away and home scores; a null value would
                    // print as the text "null" through the template.
                    holder.awayTeamScore.text = "${item.icon2}"
                    holder.awayTeamScore.visibility = View.VISIBLE
                    holder.homeTeamScore.text = "${item.icon}"
                    holder.homeTeamScore.visibility = View.VISIBLE
                    // Attached on every bind in this branch; onWatchTextClick decides from the
                    // type whether a tap navigates anywhere.
                    holder.watchText.setOnClickListener {
                        onWatchTextClick(item, this, holder)
                    }
                    // The visible date uses FORMAT_3. If formatting falls to the second callback,
                    // "DATE NULL" is written instead. tvLine is made visible here, and the other
                    // status branches leave it untouched.
                    item.date.toFormat(
                        DateFormatTypes.FORMAT_3,
                        { setFixtureDate(holder, it) },
                        { clearFixtureDate(holder) })
                    holder.date.visibility = View.VISIBLE
                    holder.date2.visibility = View.GONE
                    holder.tvLine.visibility = View.VISIBLE
                    holder.beinSportsLogo.visibility = View.GONE
                }
            }
        } else if (holder is DataBoundViewHolder.GrandHorizontalImageViewHolder) {
            // Used for both the horizontal and vertical image types created in onCreateViewHolder.
            holder.itemView.setOnClickListener { onVideoItemClick(item, this, it) }
            holder.title.text = item.title
            ImageHelper.loadImage(item.image, holder.image)
            holder.label.text = item.label

            if (item.label.isNullOrEmpty()) {
                holder.label.visibility = View.GONE
            } else holder.label.visibility = View.VISIBLE

            if (item.icon != null) {
                holder.ivIcon.visibility = View.VISIBLE
                item.icon?.let { holder.ivIcon.setImageResource(it) }
            } else {
                holder.ivIcon.visibility = View.GONE
            }
        } else if (holder is DataBoundViewHolder.GrandFormulaOneViewHolder) {
            // The chip prefixes the icon value with "R-", so icon 7 reads "R-7".
            holder.chipGpCount.text = "R-${item.icon}"
            holder.chipTrack.text = item.label
            holder.trackName.text = item.text

            // Both dates use FORMAT_14. The start setter appends " - ", so the two views read as a
            // range such as "X - Y", and either one is blanked when its callback says so.
            item.date.toFormat(
                DateFormatTypes.FORMAT_14,
                { setFormulaStartDate(holder, it) },
                { clearFormulaStartDate(holder) })
            item.airDate.toFormat(
                DateFormatTypes.FORMAT_14,
                { setFormulaEndDate(holder, it) },
                { clearFormulaEndDate(holder) })

            // The tap target is the fixed weekly-matches URL, whatever the item is.
            holder.fOneFixtureContainer.setOnClickListener { onWeeklyMatchesClick(this, it) }
        } else if (holder is DataBoundViewHolder.GrandHorizontalCaption) {
            if(item.transparentBackgroud){
                holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,android.R.color.transparent))
            }
            // Caption rows only show a title and may have a transparent background, like the
            // horizontal list.
            holder.title.text = item.title
        } else if (holder is DataBoundViewHolder.ShortcutViewHolder) {
            // Shortcut taps forward the item unchanged.
            holder.itemView.setOnClickListener { onGenericItemClick(item, this, it) }
            holder.title.text = item.title
        } else if (holder is DataBoundViewHolder.NextMatchesParentViewHolder) {
            // The nested list is updated only when present. The button opens the link stored in
            // the link_haftanin_maclari string resource, not a URL from the item.
            item.list?.let {
                holder.updateDateData(it)
            }

            holder.btnBeinConnect.text = item.label
            holder.btnBeinConnect.setOnClickListener { onNextMatchesButtonClick(this, holder, it) }
            holder.title.text = item.title
            holder.subtitle.text = item.text
        } else if (holder is DataBoundViewHolder.NextMatchesElementViewHolder) {
            // Each element forwards its item on tap; image is the background and image2 the logo.
            holder.itemView.setOnClickListener { onMatchItemClick(item, this, it) }
            holder.tvLabel.text = item.label
            holder.tvTitle.text = item.title
            holder.tvDate.text = item.text
            ImageHelper.loadImage(item.image, holder.ivBackground)
            ImageHelper.loadImage(item.image2, holder.ivLogo)
        } else if (holder is DataBoundViewHolder.GoolOfWeekParentViewHolder) {
            // The parent shows images and feeds the nested list, but has no click listener of its
            // own.
            ImageHelper.loadImage(item.image, holder.ivBackground)
            ImageHelper.loadImage(item.image2, holder.ivLogo)
            item.list?.let {
                holder.updateDateData(it)
            }
        } else if (holder is DataBoundViewHolder.GoolOfWeekElementViewHolder) {
            holder.tvTitle.text = item.title
            holder.tvSubtitle.text = item.text
            ImageHelper.loadImage(item.image, holder.ivBackground)
            // Element taps forward the item unchanged.
            holder.itemView.setOnClickListener { onCardSelectionClick(item, this, it) }
        } else if (holder is DataBoundViewHolder.NewsDetailViewHolder) {
            // sortingIndex shows text2 and is hidden when text2 is null or empty.
            ImageHelper.loadImage(item.image, holder.ivImage)

            if (!item.text2.isNullOrEmpty()) {
                holder.sortingIndex.visibility = View.VISIBLE
                holder.sortingIndex.text = item.text2
            } else holder.sortingIndex.visibility = View.GONE

            // The cast requires cardView to be the row's root view laid out directly by the
            // RecyclerView; other layout params would throw ClassCastException. The margins are
            // changed on the existing params object.
            val params = holder.cardView.layoutParams as RecyclerView.LayoutParams

            if (item.itemSpacingEnable) {
                // getDimension returns pixels as a float, and toInt drops the fraction. The bottom
                // margin is spacing_md when spacing is on and 0 otherwise; the other three margins
                // are kept.
                val px = holder.cardView.context.resources.getDimension(R.dimen.spacing_md).toInt()
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, px)
            } else params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 0)
        } else if (holder is DataBoundViewHolder.HeaderTitleLabelDateViewHolder) {
            // The label is first set as plain upper-cased text, then replaced with a spannable
            // copy whenever it is non-null.
            holder.tvTitle.text = item.title
            holder.tvLabel.text = item.label?.toTurkishUpperCase()

            if (item.label?.toTurkishUpperCase() != null) {
                val spannableString = SpannableString(item.label?.toTurkishUpperCase())

                // The underline spans the whole label and is added only when the item carries a
                // navigation request, hinting that the label is tappable.
                if (item.navRequestCreator?.navRequest != null)
                    spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)

                holder.tvLabel.text = spannableString
            }
            // The listener is set even when there is no request; onNavRequestClick then does
            // nothing.
            holder.tvLabel.setOnClickListener { onNavRequestClick(item, this, it) }

            if (item.date != null) {
                // The date view shows the FORMAT_4 date with an update prefix, or "DATE NULL"
                // through the clear callback. It is hidden altogether when the item has no date.
                item.date.toFormat(
                    DateFormatTypes.FORMAT_4,
                    { setHeaderUpdateDate(holder, it) },
                    { clearHeaderDate(holder) })
                holder.tvDate.visibility = View.VISIBLE

                // A new tooltip window is built for the current item on each bind, and the click
                // listener refers to that window.
                val window = TooltipWindow(holder.itemView.context, item)

                holder.tvDate.setOnClickListener { onTooltipClick(window, holder, it) }

            } else holder.tvDate.visibility = View.GONE

        } else if (holder is DataBoundViewHolder.VideoViewHolder) {
            // The watch count text comes from text2, and the date view is always hidden.
            ImageHelper.loadImage(item.image, holder.ivThumbnail)
            holder.tvTitle.text = item.title
            holder.tvWatchCount.text = item.text2
            holder.tvDate.visibility = View.GONE

            // The tap goes through the listener stored in the holder when it was created, not
            // through the adapter field.
            holder.itemView.setOnClickListener { onPlainSelectionClick(holder, item, it) }
        } else if (holder is DataBoundViewHolder.VideoComingSoonElementViewHolder) {
            // image2 is loaded into the bottom logo unconditionally and into ivIcon only when
            // non-empty; an empty value hides ivIcon.
            ImageHelper.loadImage(item.image, holder.ivBackground)
            ImageHelper.loadImage(item.image2, holder.ivLogoBottom)

            if (!item.image2.isNullOrEmpty()) {
                holder.ivIcon.visibility = View.VISIBLE
                ImageHelper.loadImage(item.image2, holder.ivIcon)
            } else holder.ivIcon.visibility = View.GONE

            holder.tvTitle.text = item.title

            if (!item.label.isNullOrEmpty()) {
                holder.tvTag.text = item.label
                holder.tvTag.visibility = View.VISIBLE
            } else holder.tvTag.visibility = View.GONE

            // Dates use FORMAT_2; "DATE NULL" is shown through the clear callback.
            item.date.toFormat(
                DateFormatTypes.FORMAT_2,
                { setComingSoonDate(holder, it) },
                { clearComingSoonDate(holder) })
            holder.itemView.setOnClickListener { onComingSoonClick(holder, item, it) }
        } else if (holder is DataBoundViewHolder.CircleImageViewHolder) {
            // A null title is shown as an empty string instead of being passed as null.
            holder.itemView.setOnClickListener { onFixtureItemClick(item, this, it) }
            ImageHelper.loadCircleImage(item.image, holder.imageView)
            holder.title.text = item.title ?: ""
        } else if (holder is DataBoundViewHolder.WatchCommingSoonElementViewHolder) {
            // This holder is created with a null listener, so taps go through the adapter's
            // listener via onLiveItemClick.
            holder.itemView.setOnClickListener { onLiveItemClick(item, this, it) }
            ImageHelper.loadImage(item.image, holder.ivBackground)
            holder.tvTitle.text = item.title

            // The play icon appears only for highlight components.
            if (item.componentsItemViewEntity.componentType == ComponentType.WATCH_HIGHLIGHTS) {
                holder.ivPlayIcon.visibility = View.VISIBLE
            } else holder.ivPlayIcon.visibility = View.GONE


            // With no label the tag becomes INVISIBLE, not GONE, so the row keeps the tag's space.
            if (!item.label.isNullOrEmpty()) {
                holder.tvTag.visibility = View.VISIBLE
                holder.tvTag.text = item.label
            } else holder.tvTag.visibility = View.INVISIBLE

            if (!item.image2.isNullOrEmpty()) {
                holder.ivIcon.visibility = View.VISIBLE
                ImageHelper.loadImage(item.image2, holder.ivIcon)
            } else holder.ivIcon.visibility = View.GONE

            // The subtitle is assembled from up to two parts: text2, then the FORMAT_2 date for
            // highlight components that have a date. Parts are joined with four spaces, so "A" and
            // "B" become "A    B". With no parts the subtitle view is hidden.
            val subtitles = mutableListOf<String>()

            if (!item.text2.isNullOrEmpty()) {
                subtitles.add(item.text2)
            }
            if (item.date != null) {
                if (item.componentsItemViewEntity.componentType == ComponentType.WATCH_HIGHLIGHTS) {
                    item.date.toFormat(
                        DateFormatTypes.FORMAT_2,
                        { appendSubtitle(subtitles, it) },
                        { emptyDateCallback() })
                }
            }
            if (subtitles.isNotEmpty()) {
                holder.tvSubtitle.visibility = View.VISIBLE
                holder.tvSubtitle.text = subtitles.joinToString("    ")
            } else holder.tvSubtitle.visibility = View.GONE
        } else if (holder is DataBoundViewHolder.WatchDoNotForgetElementViewHolder) {
            holder.itemView.setOnClickListener { onOtherMatchRequestClick(item, this, it) }
            ImageHelper.loadImage(item.image, holder.ivBackground)

            // The icon shows only for the four listed component types and is hidden for every
            // other type.
            holder.ivIcon.visibility = when (item.componentsItemViewEntity.componentType) {
                ComponentType.WATCH_LAST_VIDEOS, ComponentType.WATCH_VIDEO_LIST, ComponentType.WATCH_RECOMMENDATIONS, ComponentType.WATCH_DONT_FORGET -> View.VISIBLE
                else -> View.GONE
            }

            // The second subtitle is always hidden; the tag and the first subtitle depend on label
            // and text2 being non-empty.
            holder.tvSubtitle2.visibility = View.GONE

            if (!item.label.isNullOrEmpty()) {
                holder.tvTag.visibility = View.VISIBLE
                holder.tvTag.text = item.label
            } else holder.tvTag.visibility = View.GONE

            holder.tvTitle.text = item.title

            if (!item.text2.isNullOrEmpty()) {
                holder.tvSubtitle.visibility = View.VISIBLE
                holder.tvSubtitle.text = item.text2
            } else holder.tvSubtitle.visibility = View.GONE
        } else if (holder is DataBoundViewHolder.CyneriaApplyViewHolder) {
            // Only text and image are set here, and no click listener is attached to this row.
            ImageHelper.loadImage(item.image, holder.ivBackground)
            holder.tvTitle.text = item.title
            holder.tvSubtitle.text = item.text2
            holder.btnPackage.text = item.text
        } else if (holder is DataBoundViewHolder.VideoPlayerViewHolder) {

            // The player is set up only when the item has URLs. When the player reference is null
            // the comparison with false fails, so nothing is started.
            item.videoUrlList?.let {
                if (holder.playerView.player?.isPlaying() == false) {
                    // The preroll type is passed only for items that allow ads; otherwise null is
                    // passed.
                    holder.playerView.player?.setUrls(
                        it,
                        if (item.shouldPlayWithAds) videoPrerollType else null
                    )
                    holder.playerView.player?.play()
                    //enable orientation sensor if available
                    holder.mOrientationListener?.disable()
                    // The old orientation listener is disabled before the new one replaces it, so
                    // two listeners never drive the same holder at once.
                    holder.mOrientationListener = GrandAdapterVideoOrientationListener(holder, this, holder.playerContaier.context)
                    holder.mOrientationListener?.enable()
                }
                // The progress event is rebuilt on every bind that has URLs, even when the player
                // was already playing. It takes its video metadata from the item and the air date
                // in FORMAT_12.
                holder.playerView.setEvent(FirebaseEventType.video_progress.createEvent().setScreenName(ScreenNameEnum.WATCH_DETAIL_PAGE.readable).setVideoDate(item.airDate.toFormat(DateFormatTypes.FORMAT_12)).setVideoId(item.newsID).setNewsType(item.newsType).setRelatedTag(item.relatedTag).setTagsName(item.allTags).setHeadTitle(item.title).setVideoName(item.title))
            }

            // A non-zero saved position resumes playback there. It is then reset to 0 on the item
            // so a later bind does not seek again.
            if (item.videoCurrentPosition != 0L){
                holder.playerView.player?.seek(item.videoCurrentPosition)
                holder.playerView.player?.play()
                item.videoCurrentPosition = 0L
            }

            // fullScreenButton is nullable, so layouts without the button simply skip the
            // listener.
            holder.fullScreenButton?.setOnClickListener { onFullScreenClick(this, holder, it) }

            // The thumbnail arrives asynchronously and is handed to the player view when loaded.
            ImageHelper.loadImageAsync(holder.playerView, item.image) {
                holder.playerView.setThumbnail(it)
            }
        } else if (holder is DataBoundViewHolder.VideoTitleViewHolder) {
            holder.tvTitle.text = item.title
        } else if (holder is DataBoundViewHolder.VideoBodyViewHolder) {
            // A height reported earlier for the same body is applied at once as both minimum and
            // fixed height, so the row takes its measured size before the content loads again.
            val heightOfWebView = webViewHeightStates.get(item.text.hashCode())
            if (heightOfWebView != null) {
                holder.tvBody.minimumHeight = heightOfWebView

                val params = holder.tvBody.layoutParams

                params.height = heightOfWebView

                holder.tvBody.layoutParams = params
            } else {
                // Without a stored height the minimum is cleared and the height returns to wrap
                // content, removing any size left by this holder's previous item.
                holder.tvBody.minimumHeight = 0
                val params = holder.tvBody.layoutParams
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                holder.tvBody.layoutParams = params
            }

            val bodyFinal = item.text ?: ""

            // The tag holds the hash of the HTML last loaded into this web view. A reload happens
            // only when there is no tag yet or the hash differs; for example, tag 42 with a body
            // hashing to 42 skips the reload. The base URL lets relative links in the body resolve
            // against it.
            if (holder.tvBody.tag != null && holder.tvBody.tag as? Int != bodyFinal.hashCode()) {

                holder.tvBody.loadDataWithBaseURL("https://www.portal.example/", bodyFinal, "text/html", "utf-8", null)
                holder.tvBody.tag = bodyFinal.hashCode()

            } else if (holder.tvBody.tag == null) {
                holder.tvBody.loadDataWithBaseURL("https://www.portal.example/", bodyFinal, "text/html", "utf-8", null)
                holder.tvBody.tag = bodyFinal.hashCode()
            }
            // The holder keeps a reference to the item it is showing.
            holder.item = item

        } else if (holder is DataBoundViewHolder.VideoDescriptionViewHolder) {
            ImageHelper.loadCircleImage(item.image, holder.imageView)
            holder.tvLabel.text = item.label
            // dateString is shown as given, without formatting here.
            holder.tvDate.text = item.dateString
            holder.tvWatchCount.text = item.text
        } else if (holder is DataBoundViewHolder.TextOnlyBodyViewHolder) {
            holder.tvBody.text = item.text
        } else if (holder is DataBoundViewHolder.AuthorHeaderViewHolder) {
            holder.tvAuthorName.text = item.text

            ImageHelper.loadCircleImage(item.image, holder.imageView)

            holder.btnAllNews.setOnClickListener {
                // The all-news button navigates by author using the item's reWriteId.
                onAuthorClick(item, this, it)
            }

            // The card is shown only for a non-empty account. For an empty one it is hidden.
            if (item.twitterAccount.isNullOrEmpty().not()) {
                holder.cardView.visibility = View.VISIBLE
                // The account is shown with an @ prefix, so an account value "abc" reads "@abc".
                holder.tvTwitterAccount.text = "@${item.twitterAccount}"
                holder.cardView.setOnClickListener {
                   onTwitterClick(item, this, it)
                }
            } else {
                holder.cardView.visibility = View.GONE
                // The listener is removed as well as hidden, so a recycled card cannot trigger the
                // previous author's link.
                holder.cardView.setOnClickListener(null)
            }
        } else if (holder is DataBoundViewHolder.AuthorHeaderTitleViewHolder) {
            // The air date is formatted directly into text with FORMAT_5.
            holder.tvDate.text = item.airDate.toFormat(DateFormatTypes.FORMAT_5)
            holder.tvTitle.text = item.title
            holder.tvDescription.text = item.text
        } else if (holder is DataBoundViewHolder.ErrorMessageViewHolder) {
            // The message comes from component settings; a null message leaves the view empty.
            holder.tvErorBody.text = item.componentsItemViewEntity.componentSettingViewEntity?.errorMessage
        } else if (holder is DataBoundViewHolder.MenuItemViewHolder) {
            holder.title.text = item.title
            // Both icons are always hidden for menu rows; taps pass the item's navigation request,
            // if any.
            holder.ivFirst.visibility = View.GONE
            holder.ivSecond.visibility = View.GONE
            holder.itemView.setOnClickListener {
                onNavigationRequestClick(item, this, it)
            }
        }

        // Restoring after the branch chain means nested lists refreshed above already have their
        // data. The key is the holder's layout position, the same key saveLastPosition and the
        // scroll listener write.
        if (holder is DataBoundViewHolder.NestedRecyclerViewHolder) {
            scrollStates[holder.layoutPosition]?.let {
                holder.nestedRecycler?.layoutManager?.onRestoreInstanceState(it)
            }
        }

    }

    /**
     * Only holders that host a nested list are saved; the stored value is null when there is no
     * layout manager or it returns no state.
     */
    private fun saveLastPosition(holder: DataBoundViewHolder) {
        (holder as? DataBoundViewHolder.NestedRecyclerViewHolder)?.let { nestedHolder ->
            scrollStates[holder.layoutPosition] =
                nestedHolder.nestedRecycler?.layoutManager?.onSaveInstanceState()
        }
    }

    /**
     * The viewType must be a layout resource id, because it is inflated directly. The view is not
     * attached to the parent; the RecyclerView attaches it. An unknown type falls back to the
     * basic holder on whatever layout was inflated.
     */
    @UnstableApi
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBoundViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return when (viewType) {
            GrandItemType.GRAND_BASIC.value -> DataBoundViewHolder.GrandBasicViewHolder(view)
            GrandItemType.GRAND_BASIC2.value -> DataBoundViewHolder.GrandBasic2ViewHolder(view)
            GrandItemType.GRAND_WATCH_VIDEO_BACIS.value -> DataBoundViewHolder.GrandWatchVideoBasicViewHolder(
                view
            )
            // Holders that host nested lists receive the lifecycle, the selection listener and the
            // preroll type so their inner adapters can be built the same way.
            GrandItemType.GRAND_HORIZONTAL.value, GrandItemType.GRAND_HORIZONTAL_WRAP_CONTENT.value -> DataBoundViewHolder.GrandHorizontalViewHolder(
                view,lifecycle,grandAdapterSelectionListener,videoPrerollType
            )
            GrandItemType.AD.value -> DataBoundViewHolder.AdViewHolder(view)
            GrandItemType.GRAND_HORIZONTAL_IMAGE.value, GrandItemType.GRAND_VERTICAL_IMAGE.value -> DataBoundViewHolder.GrandHorizontalImageViewHolder(
                view
            )
            GrandItemType.GRAND_FIXTURE.value -> DataBoundViewHolder.GrandFixtureViewHolder(view)
            GrandItemType.GRAND_FORMULA_ONE_FIXTURE.value -> DataBoundViewHolder.GrandFormulaOneViewHolder(
                view
            )
            GrandItemType.GRAND_CAPTION.value -> DataBoundViewHolder.GrandHorizontalCaption(view)
            GrandItemType.GRAND_HORIZONTAL_SHORTCUT.value -> DataBoundViewHolder.ShortcutViewHolder(
                view
            )
            GrandItemType.GRAND_BEIN_CONNECT.value -> DataBoundViewHolder.BeinConnectViewHolder(
                view
            )
            GrandItemType.GRAND_BEIN_CONNECT1.value -> DataBoundViewHolder.BeinConnect1ViewHolder(
                view
            )
            GrandItemType.GRAND_BEIN_CONNECT2.value -> DataBoundViewHolder.BeinConnect2ViewHolder(
                view
            )
            GrandItemType.GRAND_NEXT_MATCHES_PARENT.value -> DataBoundViewHolder.NextMatchesParentViewHolder(
                view, lifecycle, grandAdapterSelectionListener, videoPrerollType
            )
            GrandItemType.GRAND_NEXT_MATCHES_ELEMENT.value -> DataBoundViewHolder.NextMatchesElementViewHolder(
                view
            )
            GrandItemType.GRAND_GOOL_OF_WEEK_PARENT.value -> DataBoundViewHolder.GoolOfWeekParentViewHolder(
                view, lifecycle, grandAdapterSelectionListener
            )
            GrandItemType.GRAND_GOOL_OF_WEEK_ELEMENT.value -> DataBoundViewHolder.GoolOfWeekElementViewHolder(
                view
            )
            GrandItemType.GRAND_NEWS_DETAIL_IMAGE.value -> DataBoundViewHolder.NewsDetailViewHolder(
                view
            )
            GrandItemType.GRAND_HEADER_TITLE_LABEL_DATE.value -> DataBoundViewHolder.HeaderTitleLabelDateViewHolder(
                view
            )
            GrandItemType.GRAND_VIDEO.value -> DataBoundViewHolder.VideoViewHolder(view, grandAdapterSelectionListener)
            GrandItemType.GRAND_VIDEO_COMING_SOON_ELEMENT.value -> DataBoundViewHolder.VideoComingSoonElementViewHolder(
                view, grandAdapterSelectionListener
            )
            GrandItemType.GRAND_HORIZONTAL_CIRCLE.value -> DataBoundViewHolder.CircleImageViewHolder(
                view
            )
            // This holder gets no listener of its own; its clicks are routed through the adapter
            // in bind.
            GrandItemType.GRAND_WATCH_COMING_SOON.value -> DataBoundViewHolder.WatchCommingSoonElementViewHolder(
                view, null
            )
            GrandItemType.GRAND_WATCH_VIDEOS_ELEMENT.value -> DataBoundViewHolder.WatchDoNotForgetElementViewHolder(
                view, grandAdapterSelectionListener
            )
            GrandItemType.GRAND_CYNERIA_APPLY.value -> DataBoundViewHolder.CyneriaApplyViewHolder(
                view
            )
            GrandItemType.GRAND_VIDEO_PLAYER.value -> DataBoundViewHolder.VideoPlayerViewHolder(
                view, lifecycle
            )
            GrandItemType.GRAND_VIDEO_TITLE.value -> DataBoundViewHolder.VideoTitleViewHolder(view)
            GrandItemType.GRAND_VIDEO_DESCRIPTION.value -> DataBoundViewHolder.VideoDescriptionViewHolder(
                view
            )
            // The anonymous listener stores each reported height under the key the holder gives.
            // bind looks heights up by the hash of item.text, so the holder must report under that
            // same key.
            GrandItemType.GRAND_VIDEO_BODY.value -> DataBoundViewHolder.VideoBodyViewHolder(
                view, lifecycle, grandAdapterSelectionListener, object : DataBoundViewHolder.WebStateListener {
                    override fun onWebviewHeightStateListener(key: Int, height: Int) {
                        webViewHeightStates.put(key, height)
                    }
                }
            )
            GrandItemType.GRAND_TEXT_ONLY_BODY.value -> DataBoundViewHolder.TextOnlyBodyViewHolder(view)
            GrandItemType.GRAND_AUTHOR_HEADER.value -> DataBoundViewHolder.AuthorHeaderViewHolder(
                view, grandAdapterSelectionListener
            )
            GrandItemType.GRAND_AUTHOR_HEADER_TITLE.value -> DataBoundViewHolder.AuthorHeaderTitleViewHolder(
                view
            )
            GrandItemType.GRAND_ERROR_MESSAGE.value -> DataBoundViewHolder.ErrorMessageViewHolder(
                view
            )
            GrandItemType.GRAND_MENU_ITEM.value -> DataBoundViewHolder.MenuItemViewHolder(view)
            else -> DataBoundViewHolder.GrandBasicViewHolder(view)
        }.also {
            // The shared scroll listener is attached once, at creation, to every nested-list
            // holder.
            if (it is DataBoundViewHolder.NestedRecyclerViewHolder) {
                it.setScrollListenerForLastState(scrollStateListener)
            }
        }
    }

    /**
     * The nested scroll state is captured before the base class handles the recycle, under the
     * holder's current layout position.
     */
    override fun onViewRecycled(holder: DataBoundViewHolder) {
        saveLastPosition(holder)
        super.onViewRecycled(holder)
    }

    /**
     * Handlers take the adapter or holder as a parameter and read the listener from it, so the
     * lambdas in bind need only item, adapter and view. Every handler does nothing when the
     * listener is null.
     */
    private companion object {
        /**
         * This and the other onItemSelected handlers that take the adapter forward the item
         * unchanged; they differ only in which holder uses them.
         */
        fun onBasicItemClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            adapter.grandAdapterSelectionListener?.onItemSelected(
                item
            )
        }

        fun onFixtureItemClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            adapter.grandAdapterSelectionListener?.onItemSelected(
                item
            )
        }

        fun onMatchItemClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            adapter.grandAdapterSelectionListener?.onItemSelected(
                item
            )
        }

        fun onCardSelectionClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            adapter.grandAdapterSelectionListener?.onItemSelected(
                item
            )
        }

        fun onGenericItemClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            adapter.grandAdapterSelectionListener?.onItemSelected(
                item
            )
        }
        fun onItemSelectedClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            adapter.grandAdapterSelectionListener?.onItemSelected(
                item
            )
        }

        fun onSelectItemClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            adapter.grandAdapterSelectionListener?.onItemSelected(
                item
            )
        }

        fun onPlainItemClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            adapter.grandAdapterSelectionListener?.onItemSelected(
                item
            )
        }

        fun onVideoItemClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            adapter.grandAdapterSelectionListener?.onItemSelected(
                item
            )
        }

        fun onLiveItemClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            adapter.grandAdapterSelectionListener?.onItemSelected(
                item
            )
        }

        /**
         * Uses the listener stored on the holder at creation, not the adapter's field.
         */
        fun onComingSoonClick(holder: DataBoundViewHolder.VideoComingSoonElementViewHolder, item: GrandAdapterItem, view: View) {
            holder.grandAdapterSelectionListener?.onItemSelected(item)
        }

        /**
         * Also reads the holder's own listener, which onCreateViewHolder set from the adapter's
         * listener.
         */
        fun onPlainSelectionClick(holder: DataBoundViewHolder.VideoViewHolder, item: GrandAdapterItem, view: View) {
            holder.grandAdapterSelectionListener?.onItemSelected(item)
        }

        /**
         * Nothing happens when the item has no navigation request.
         */
        fun onNavRequestClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            item.navRequestCreator?.let { request ->
                adapter.grandAdapterSelectionListener?.onNavigationAction(
                    request
                )

            }
        }
        /**
         * Same rule as onNavRequestClick: a missing request means the tap has no effect.
         */
        fun onNavigationRequestClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            item.navRequestCreator?.let { request ->
                adapter.grandAdapterSelectionListener?.onNavigationAction(request)
            }
        }
        fun onCardItemClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            adapter.grandAdapterSelectionListener?.onItemSelected(
                item
            )
        }

        /**
         * copy builds a new item with a MatchNavigation from reWriteId and matchId as text; a null
         * matchId stays null, and the bound item is not modified.
         */
        fun onMatchRequestClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            adapter.grandAdapterSelectionListener?.onItemSelected(
                item.copy(
                    navRequestCreator = MatchNavigation(
                        item.reWriteId,
                        item.matchId?.toString()
                    )
                )
            )
        }

        fun onOtherMatchRequestClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            adapter.grandAdapterSelectionListener?.onItemSelected(
                item
            )
        }

        /**
         * The profile URL is built by appending the account; bind attaches this only when the
         * account is non-empty.
         */
        fun onTwitterClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            val url = "https://twitter.com/" + item.twitterAccount
            adapter.grandAdapterSelectionListener?.onNavigationAction(
                NavigateWithUrl(
                    url
                )
            )
        }

        fun onAuthorClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            // Author navigation is keyed only by reWriteId.
            adapter.grandAdapterSelectionListener?.onNavigationAction(AuthorNavigation(item.reWriteId))
        }

        fun onNextMatchesButtonClick(adapter: GrandAdapter, holder: DataBoundViewHolder.NextMatchesParentViewHolder, view: View) {
            // The URL comes from a string resource read through the button's context.
            adapter.grandAdapterSelectionListener?.onNavigationAction(NavigateWithUrl(holder.btnBeinConnect.context.getString(R.string.link_haftanin_maclari)))
        }

        fun onWeeklyMatchesClick(adapter: GrandAdapter, view: View) {
            adapter.grandAdapterSelectionListener?.onNavigationAction(NavigateWithUrl("https://www.streaming.example/spor/haftanin-maclari"))
        }

        /**
         * CANLI_IZLE opens the URL held in the canli_izle string resource. OZETI_IZLE opens
         * item.playUrl only when it is non-null. Any other type does nothing.
         */
        fun onWatchTextClick(item: GrandAdapterItem, adapter: GrandAdapter, holder: DataBoundViewHolder.GrandFixtureViewHolder) {
            adapter.grandAdapterSelectionListener?.let {
                when (item.grandAdapterFixturePlayTextType) {
                    GrandAdapterFixturePlayTextType.CANLI_IZLE -> {
                        it.onNavigationAction(NavigateWithUrl(holder.watchText.context.getString(R.string.canli_izle)))
                    }
                    GrandAdapterFixturePlayTextType.OZETI_IZLE -> {
                        item.playUrl?.let { url ->
                            it.onNavigationAction(NavigateWithUrl(url))
                        }
                    }
                    else -> {
                    }
                }
            }
        }
        fun onComponentButtonClick(
            item: GrandAdapterItem,
            adapter: GrandAdapter,
            view: View
        ) {
            // The URL is read from component settings and passed on even when null.
            adapter.grandAdapterSelectionListener?.onNavigationAction(NavigateWithUrl(item.componentsItemViewEntity.componentSettingViewEntity?.url))
        }

        /**
         * Same navigation as onComponentButtonClick, used by the image-only card.
         */
        private fun onComponentLinkClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            adapter.grandAdapterSelectionListener?.onNavigationAction(NavigateWithUrl(item.componentsItemViewEntity.componentSettingViewEntity?.url))
        }

        /**
         * Same navigation again, used by the button of the second card variant.
         */
        private fun onComponentUrlClick(item: GrandAdapterItem, adapter: GrandAdapter, view: View) {
            adapter.grandAdapterSelectionListener?.onNavigationAction(NavigateWithUrl(item.componentsItemViewEntity.componentSettingViewEntity?.url))
        }

        fun onTooltipClick(window: TooltipWindow, holder: DataBoundViewHolder.HeaderTitleLabelDateViewHolder, view: View) {
            // The tooltip is shown only when not already visible, so repeated taps do not open it
            // twice.
            if(window.isTooltipShown().not()){
                window.showToolTip(holder.view)
            }
        }

        fun onFullScreenClick(adapter: GrandAdapter, holder: DataBoundViewHolder.VideoPlayerViewHolder, view: View) {
            // The player view and its container are handed to the listener, which handles the
            // full-screen switch.
            adapter.grandAdapterSelectionListener?.onFullScreenClicked(holder.playerView, holder.playerContaier)
        }

        /**
         * Used when a highlight date falls to the second callback, so no date part is added to the
         * subtitle.
         */
        fun emptyDateCallback() {

        }

        /**
         * Adds a formatted date as another subtitle part, after text2 if present.
         */
        fun appendSubtitle(list: MutableList<String>, string: String) {
            list.add(string)
        }

        fun setFixtureDate(holder: DataBoundViewHolder.GrandFixtureViewHolder, string: String) {
            holder.date.setText(string)
        }
        /**
         * Writes the placeholder into date2 because the pre-match branch shows date2, not date.
         */
        fun setFixtureDateNull(holder: DataBoundViewHolder.GrandFixtureViewHolder) {
            holder.date2.setText("DATE NULL")
        }

        fun setFixtureDate2(holder: DataBoundViewHolder.GrandFixtureViewHolder, string: String) {
            holder.date2.setText(string)
        }

        /**
         * Prefixes the FORMAT_4 date with "Son Güncelleme".
         */
        fun setHeaderUpdateDate(holder: DataBoundViewHolder.HeaderTitleLabelDateViewHolder, string: String) {
            holder.tvDate.text = "Son Güncelleme ${string}"
        }

        fun clearHeaderDate(holder: DataBoundViewHolder.HeaderTitleLabelDateViewHolder) {
            holder.tvDate.text = "DATE NULL"
        }

        fun clearFixtureDate(holder: DataBoundViewHolder.GrandFixtureViewHolder) {
            // Placeholder for the main fixture date used by the in-play and finished layout.
            holder.date.text = "DATE NULL"
        }

        fun setBasic2Date(holder: DataBoundViewHolder.GrandBasic2ViewHolder, string: String) {
            holder.date.setText(string)
        }

        fun clearBasic2Date(holder: DataBoundViewHolder.GrandBasic2ViewHolder) {
            // Blanks the date instead of showing a placeholder.
            holder.date.setText("")
        }

        fun setFormulaStartDate(holder: DataBoundViewHolder.GrandFormulaOneViewHolder, startDate: String) {
            // The trailing " - " joins the start date to the end date shown next to it.
            holder.gpStartDate2.setText(startDate + " - ")
        }

        fun clearFormulaStartDate(holder: DataBoundViewHolder.GrandFormulaOneViewHolder) {
            // Clearing the start also removes the separator, leaving only the end date.
            holder.gpStartDate2.setText("")
        }

        fun setFormulaEndDate(holder: DataBoundViewHolder.GrandFormulaOneViewHolder, endDate: String) {
            holder.gpEndDate2.setText(endDate)
        }

        fun clearFormulaEndDate(holder: DataBoundViewHolder.GrandFormulaOneViewHolder) {
            // Blanks the end date; the start date view is unaffected.
            holder.gpEndDate2.setText("")
        }

        fun setComingSoonDate(holder: DataBoundViewHolder.VideoComingSoonElementViewHolder, string: String) {
            holder.tvDate.text = string
        }

        fun clearComingSoonDate(holder: DataBoundViewHolder.VideoComingSoonElementViewHolder) {
            // Coming-soon rows show the literal placeholder when the date callback clears it.
            holder.tvDate.text = "DATE NULL"
        }
    }
}
