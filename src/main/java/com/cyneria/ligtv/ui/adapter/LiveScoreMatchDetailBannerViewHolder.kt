/*
 * Fills a live-score match detail banner from a MatchViewEntity: team names and logos, scores,
 * penalty scores, an organization and date line, the main referee, the venue, a coloured status
 * badge and a footer text. bindTo writes the views and reattaches click listeners on each call, so
 * each tap acts on the match most recently bound. Name and logo taps send the team's
 * internalNavigation to navigationClicked. Score-area taps go through onMatchClick.
 */
package com.cyneria.ligtv.ui.adapter

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.NavDeepLinkRequest
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemLiveScoreDetailMatchBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.GrandAdapterFixturePlayTextType
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.entity.viewEntity.getMainReferee
import com.cyneria.ligtv.entity.viewEntity.getStatusBacgroudColor
import com.cyneria.ligtv.entity.viewEntity.getStatusText
import com.cyneria.ligtv.entity.viewEntity.getStatusTextColor
import com.cyneria.ligtv.entity.viewEntity.grandAdapterFixturePlayTextState
import com.cyneria.ligtv.entity.viewEntity.isMatchCancelled
import com.cyneria.ligtv.entity.viewEntity.isMatchPostponed
import com.cyneria.ligtv.entity.viewEntity.toFormat
import com.cyneria.ligtv.glide.ImageHelper

/**
 * listener may be null. It is used only when a tapped match has eventInfo, and when it is null
 * that tap does nothing.
 */
class LiveScoreMatchDetailBannerViewHolder(
    val binding: ItemLiveScoreDetailMatchBinding,
    private val listener: LiveScoreMatchDetailListener?
) :
    RecyclerView.ViewHolder(binding.rootCard) {

    fun bindTo(item: MatchViewEntity, navigationClicked: ((NavDeepLinkRequest?) -> Unit)?) {
        // The view bound as awayScore receives the home team's name, and homeName receives the
        // away team's name. The click listeners below keep the same pairing, as do the logos.
        binding.awayScore.text = item.homeTeam?.name
        binding.homeName.text = item.awayTeam?.name

        binding.awayScore.setOnClickListener { openHomeTeam(navigationClicked, item, it) }
        binding.homeName.setOnClickListener { openAwayTeam(navigationClicked, item, it) }

        ImageHelper.loadImage(item.homeTeam?.logo, binding.awayLogo)
        ImageHelper.loadImage(item.awayTeam?.logo, binding.homeLogo)

        binding.awayLogo.setOnClickListener { openHomeTeamLink(navigationClicked, item, it) }
        binding.homeLogo.setOnClickListener { openAwayTeamLink(navigationClicked, item, it) }

        // For a cancelled or postponed match, a 0-0 score shows as blank. Any other score, such as
        // 2-1, shows as for a normal match: the full-time value is used, then the half-time value,
        // then an empty string when both are null.
        if (item.isMatchCancelled || item.isMatchPostponed) {
            if (item.score?.homeScore == 0 && item.score?.awayScore == 0) {
                binding.matchStatus.text = ""
                binding.homeScore.text = ""
            } else {
                binding.matchStatus.text = item.score?.homeScore?.toString()
                    ?: item.score?.homeScoreHalf?.toString() ?: ""
                binding.homeScore.text = item.score?.awayScore?.toString()
                    ?: item.score?.awayScoreHalf?.toString() ?: ""
            }
        } else {
            binding.matchStatus.text = item.score?.homeScore?.toString()
                ?: item.score?.homeScoreHalf?.toString() ?: ""
            binding.homeScore.text = item.score?.awayScore?.toString()
                ?: item.score?.awayScoreHalf?.toString() ?: ""
        }


        // Penalty scores are written only when both sides have one; for example, 4 and 3 go into
        // matchTime and awayName. If either is missing, dateText and venueName are hidden.
        if (item.score?.homeScorePenalty != null) {
            if (item.score?.awayScorePenalty != null) {
                binding.matchTime.text = item.score?.homeScorePenalty.toString()
                binding.awayName.text = item.score?.awayScorePenalty.toString()
            } else {
                binding.dateText.isVisible = false
                binding.venueName.isVisible = false
            }
        } else {
            binding.dateText.isVisible = false
            binding.venueName.isVisible = false
        }

        // The line starts from the organization name. If toFormat calls back with a formatted
        // date, the date is appended as "name , date", or stands alone when there is no
        // organization name. The line is hidden for postponed or cancelled matches.
        var detail: String? = item.seasonOld?.organization?.name


        if (!item.isMatchPostponed && !item.isMatchCancelled) {
            item.matchDate.toFormat(
                DateFormatTypes.FORMAT_9,
                { dateString -> detail = if (detail == null) dateString else "$detail , $dateString" }
            )

            binding.extraInfo.text = detail
            binding.extraInfo.isVisible = true
        } else {
            binding.extraInfo.isVisible = false
        }

        // If there are no referees or no main referee, headerTitle is not written in this call.
        if (!item.referees.isNullOrEmpty()) {
            item.referees?.getMainReferee()?.let { firstReferee ->
                binding.headerTitle.text = "${firstReferee.firstName} ${firstReferee.lastName}"
            }
        }

        binding.subtitle.text = item.venue

        binding.competitionName.text = item.getStatusText(binding.competitionName.context)
        // With eventInfo, the footer shows its text and the score area is visible. Otherwise the
        // play-text state supplies the footer, and for NONE scoreLayout becomes invisible while
        // still taking its space.
        if (item.eventInfo != null) {
            binding.footerText.text = item.eventInfo?.text
            binding.scoreLayout.isVisible = true
        } else {
            binding.footerText.text = item.grandAdapterFixturePlayTextState().value
            binding.scoreLayout.isInvisible =
                item.grandAdapterFixturePlayTextState() == GrandAdapterFixturePlayTextType.NONE
        }

        binding.scoreLayout.setOnClickListener { onMatchClick(item, navigationClicked, it) }

        // The status colours are resource ids that are resolved against the view's context.
        binding.competitionName.setBackgroundColor(
            ContextCompat.getColor(
                binding.competitionName.context,
                item.getStatusBacgroudColor()
            )
        )
        binding.competitionName.setTextColor(
            ContextCompat.getColor(
                binding.competitionName.context,
                item.getStatusTextColor()
            )
        )

    }

    /**
     * The checks run in order. eventInfo wins even when a video URL exists, and it goes to the
     * listener. A null or empty videoUrl navigates with the highlightVideoNotAvaibleText string as
     * the URL. Otherwise the video URL itself is used.
     */
    private fun onMatchClick(
        entity: MatchViewEntity,
        navigationClicked: ((NavDeepLinkRequest?) -> Unit)?,
        view: View
    ) {
        when {
            entity.eventInfo != null -> {
                listener?.onSummaryClickListener(entity)
            }
            entity.videoUrl.isNullOrEmpty() -> {
                navigationClicked?.invoke(NavRequestCreator.NavigateWithUrl(view.context.getString(R.string.highlightVideoNotAvaibleText)).navRequest)
            }
            else -> {
                navigationClicked?.invoke(NavRequestCreator.NavigateWithUrl(entity.videoUrl).navRequest)
            }
        }
    }

    companion object {
        /**
         * These helpers pass the team's internalNavigation to navigationClicked as it is; this
         * value is null when the team is null.
         */
        private fun openHomeTeam(
            navigationClicked: ((NavDeepLinkRequest?) -> Unit)?,
            entity: MatchViewEntity,
            view: View
        ) {
            navigationClicked?.invoke(entity.homeTeam?.internalNavigation)
        }

        private fun openAwayTeam(
            navigationClicked: ((NavDeepLinkRequest?) -> Unit)?,
            entity: MatchViewEntity,
            view: View
        ) {
            navigationClicked?.invoke(entity.awayTeam?.internalNavigation)
        }

        private fun openHomeTeamLink(
            navigationClicked: ((NavDeepLinkRequest?) -> Unit)?,
            entity: MatchViewEntity,
            view: View
        ) {
            navigationClicked?.invoke(entity.homeTeam?.internalNavigation)
        }

        private fun openAwayTeamLink(
            navigationClicked: ((NavDeepLinkRequest?) -> Unit)?,
            entity: MatchViewEntity,
            view: View
        ) {
            navigationClicked?.invoke(entity.awayTeam?.internalNavigation)
        }
    }
}
