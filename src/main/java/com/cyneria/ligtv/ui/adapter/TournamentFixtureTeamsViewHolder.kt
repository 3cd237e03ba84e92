/*
 * Binds one match row of a fixture list, filling the favorite checkbox, status badge, team names,
 * score box, date and play icon from a MatchViewEntity and styling them through its extension
 * helpers. The adapter calls bindTo for each row, and each of these views is set again on every
 * call, so a recycled holder keeps nothing from the match it showed before. Taps go first to the
 * optional MatchSelectionListener given at construction and then to the lambdas passed to bindTo.
 * Rows built as live-score items send play taps to a fixed deep link instead of the match video.
 */
package com.cyneria.ligtv.ui.adapter

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.navigation.NavDeepLinkRequest
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ItemTournementFixtureBinding
import com.cyneria.ligtv.entity.base.NavRequestCreator
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.entity.viewEntity.getScoreBacgroudColor
import com.cyneria.ligtv.entity.viewEntity.getScoreTextColor
import com.cyneria.ligtv.entity.viewEntity.getStatusBacgroudColor
import com.cyneria.ligtv.entity.viewEntity.getStatusText
import com.cyneria.ligtv.entity.viewEntity.getStatusTextColor
import com.cyneria.ligtv.entity.viewEntity.getTextApparenceOfName
import com.cyneria.ligtv.entity.viewEntity.isMatchCancelled
import com.cyneria.ligtv.entity.viewEntity.isMatchPostponed
import com.cyneria.ligtv.entity.viewEntity.toFormat
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * isFavoritiesVisible controls the favorite checkbox, and isLiveScoreItem changes what a play tap
 * does; when matchSelectionListener is null, every listener callback is skipped.
 */
class TournamentFixtureTeamsViewHolder(
    val binding: ItemTournementFixtureBinding,
    val context: Context,
    val isFavoritiesVisible: Boolean = false,
    val matchSelectionListener: MatchSelectionListener? = null,
    val isLiveScoreItem: Boolean = false
) : RecyclerView.ViewHolder(
    binding.root
) {
    /**
     * Views are read from the binding once, at construction, and reused on each bind.
     */
    private val lnrScoreContainer: ConstraintLayout = binding.lnrScoreContainer
    private val tvHomeTeamScore: AppCompatTextView = binding.tvHomeTeamScore
    private val tvAwayTeamScore: AppCompatTextView = binding.tvAwayTeamScore
    private val tvScoreDivider: AppCompatTextView = binding.tvScoreDivider
    private val tvMatchStatus: AppCompatTextView = binding.tvMatchStatus
    private val tvHomeTeamName: AppCompatTextView = binding.tvHomeTeamName
    private val ivPlay: AppCompatImageView = binding.ivPlay
    private val tvAwayTeamName: AppCompatTextView = binding.tvAwayTeamName
    private val tvDate: AppCompatTextView = binding.tvDate
    private val cbFavorite: MaterialCheckBox = binding.cbFavorite
    private val viewline: View = binding.viewLine



    fun bindTo(
        item: MatchViewEntity,
        purpose: FixtureAdapterOpeningPurpose,
        navigationClicked: ((NavDeepLinkRequest?) -> Unit)? = null,
        playClicked: ((String?) -> Unit)? = null

    ) {

        // Checked state and click listener are replaced on each bind, so the listener always acts
        // on the item currently shown.
        cbFavorite.visibility = if (isFavoritiesVisible) View.VISIBLE else View.GONE
        cbFavorite.isChecked =  item.isFavorite
        // toggleFavorite decides from item.isFavorite as it was at bind time, not from the
        // checkbox's new state.
        cbFavorite.setOnClickListener { toggleFavorite(item) }

        tvMatchStatus.text = item.getStatusText(tvMatchStatus.context)
        tvMatchStatus.backgroundTintList = ContextCompat.getColorStateList(tvMatchStatus.context,item.getStatusBacgroudColor())
        tvMatchStatus.setTextColor(ContextCompat.getColor(tvMatchStatus.context,item.getStatusTextColor()))

        val resources = context.resources
        // If no display metrics are available, width and height fall back to 0, so shorterSide is
        // 0 and names get one line.
        val displayMetrics = resources?.displayMetrics
        val width = displayMetrics?.widthPixels ?: 0
        val height =  displayMetrics?.heightPixels ?: 0
        // Smaller screen dimension decides how many lines the team names may use
        val shorterSide = if (width > height) height else width

        // Values are raw pixels: a 1080x2340 screen gives shorterSide 1080 and up to three lines
        // per name, while 720x1280 gives 720 and one line.
        if (shorterSide < 900){
            tvHomeTeamName.maxLines = 1
            tvHomeTeamName.text = item.homeTeam?.name
            tvAwayTeamName.maxLines = 1
            tvAwayTeamName.text = item.awayTeam?.name
        }else{
            tvHomeTeamName.maxLines = 3
            tvAwayTeamName.maxLines = 3
            tvHomeTeamName.text = item.homeTeam?.name
            tvAwayTeamName.text = item.awayTeam?.name
        }
        tvHomeTeamName.setOnClickListener { onTeamNavigationClicked(item,navigationClicked) }
        tvAwayTeamName.setOnClickListener { onTeamNavigationClicked(item,navigationClicked) }

        // The pair's first appearance styles the home name and its second styles the away name.
        item.getTextApparenceOfName().let {
            TextViewCompat.setTextAppearance(tvHomeTeamName, it.first)
            TextViewCompat.setTextAppearance(tvAwayTeamName, it.second)
        }

        if (item.isMatchCancelled || item.isMatchPostponed) {
            // A cancelled or postponed 0-0 shows blank scores, while 1-0 shows both numbers; a
            // null score fails the == 0 check and reaches the else branch, which also yields
            // blanks.
            if (item.score?.homeScore == 0 && item.score?.awayScore == 0) {
                tvHomeTeamScore.text = ""
                tvAwayTeamScore.text = ""
            } else {
                tvHomeTeamScore.text = (item.score?.homeScore ?: "").toString()
                tvAwayTeamScore.text = (item.score?.awayScore ?: "").toString()
            }
        }else{
            // A null side falls back to "" through the elvis, so the view shows empty text rather
            // than "null".
            tvHomeTeamScore.text = (item.score?.homeScore ?: "").toString()
            tvAwayTeamScore.text = (item.score?.awayScore ?: "").toString()
        }


        tvHomeTeamScore.setTextColor(item.getScoreTextColor(tvHomeTeamScore.context))
        tvAwayTeamScore.setTextColor(item.getScoreTextColor(tvAwayTeamScore.context))
        tvScoreDivider.setTextColor(item.getScoreTextColor(tvScoreDivider.context))
        lnrScoreContainer.backgroundTintList = ContextCompat.getColorStateList(lnrScoreContainer.context,item.getScoreBacgroudColor())

        // The score box uses the match overload, which also hands the entity to the listener,
        // while name taps use the team overload.
        lnrScoreContainer.setOnClickListener { onMatchNavigationClicked(item, navigationClicked) }

        // TEAM rows show the match date and set the score container's horizontal bias to 0.35.
        // Other purposes clear the date and set it to 0.5.
        if (purpose == FixtureAdapterOpeningPurpose.TEAM) {
            if (item.isMatchCancelled || item.isMatchPostponed) {
                tvDate.text = ""
                val originalParams =
                    lnrScoreContainer.layoutParams as ConstraintLayout.LayoutParams
                originalParams.horizontalBias = 0.5F
                lnrScoreContainer.layoutParams = originalParams
            } else {
                // Formatted text is written through the success callback and a fixed text through
                // the failure callback.
                item.matchDate?.toFormat(
                    DateFormatTypes.FORMAT_8,
                    { s ->
                        tvDate.text = s
                    },
                    {
                        tvDate.text = "DATE NULL"
                    })
            }
            // Assigning layoutParams back makes the view lay out again with the new bias.
            val params = lnrScoreContainer.layoutParams as ConstraintLayout.LayoutParams
            params.horizontalBias = 0.35F
            lnrScoreContainer.layoutParams = params
        } else {
            tvDate.text = ""
            val params = lnrScoreContainer.layoutParams as ConstraintLayout.LayoutParams
            params.horizontalBias = 0.5F
            lnrScoreContainer.layoutParams = params
        }

        viewline.visibility = if (item.isBottomLineSeperatorVisible) View.VISIBLE else View.GONE

        // INVISIBLE keeps the icon's space, so the layout does not shift between rows with and
        // without video.
        binding.ivPlay.visibility = if (item.shouldShowPlay()) View.VISIBLE else View.INVISIBLE
        binding.ivPlay.setOnClickListener { onPlayClicked(item,playClicked) }

    }

    /**
     * Removes the match when it is a favorite and adds it otherwise; the checkbox itself is left
     * as the user toggled it.
     */
    private fun toggleFavorite(entity: MatchViewEntity){
        if (entity.isFavorite)
            matchSelectionListener?.onRemoveFavorite(entity)
        else matchSelectionListener?.onAddFavorite(entity)
    }

    /**
     * Both navigation handlers send the same navRequest from the entity, which may be null, first
     * to the listener and then to the lambda.
     */
    fun onTeamNavigationClicked(
        entity: MatchViewEntity,
        navigationClicked: ((NavDeepLinkRequest?) -> Unit)? = null,
    ) {
        matchSelectionListener?.onNavigationClicked(entity.navRequestCreator?.navRequest)
        navigationClicked?.invoke(entity.navRequestCreator?.navRequest)
    }

    fun onMatchNavigationClicked(
        entity: MatchViewEntity,
        navigationClicked: ((NavDeepLinkRequest?) -> Unit)? = null,
    ) {
        matchSelectionListener?.onNavigationClicked(entity.navRequestCreator?.navRequest, entity)
        navigationClicked?.invoke(entity.navRequestCreator?.navRequest)
    }

    /**
     * Live-score rows build a URL request from a string resource and ignore the entity and the
     * playClicked lambda.
     */
    fun onPlayClicked(entity: MatchViewEntity,
                              playClicked: ((String?)->Unit)? = null){
        if (isLiveScoreItem){
            val url = binding.root.context.getString(R.string.nav_deeplink_live_score)
            matchSelectionListener?.onNavigationClicked(NavRequestCreator.NavigateWithUrl(url).navRequest)
        }else{
            // The listener is called only when videoUrl is present, but the lambda is always
            // called and may receive null.
            entity.videoUrl?.let { matchSelectionListener?.onPlayClicked(it) }
            playClicked?.invoke(entity.videoUrl)
        }
    }

}
