/*
 * Routes a click to one of several static handlers chosen by the integer kind, passing along
 * target and extra cast to the types that handler expects. Whoever builds the listener must pair
 * each kind with objects of exactly those types, because a mismatch only surfaces as a
 * ClassCastException when the click happens. Any kind value not listed falls to an inline season
 * picker. It builds a NumberPicker of season names from extra and preselects an entry from the
 * view's current selection. The picker is shown in a material dialog whose confirm button writes
 * the chosen name back and notifies the view when the choice differs from the preselected one.
 */
package com.cyneria.ligtv.ui.adapter

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.ContactSubjectViewEntity
import com.cyneria.ligtv.entity.viewEntity.ItemsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.LeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.LiveScoreAdapterItemTitle
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.entity.viewEntity.NewsViewEntity
import com.cyneria.ligtv.entity.viewEntity.SquadViewEntity
import com.cyneria.ligtv.entity.viewEntity.StatisticsAdapterItem
import com.cyneria.ligtv.entity.viewEntity.SubMenuItemsItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.TagsViewEntity
import com.cyneria.ligtv.entity.viewEntity.TeamViewEntity
import com.cyneria.ligtv.entity.viewEntity.TournamentStandingTeamItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.SeasonItemViewEntity
import com.cyneria.ligtv.entity.viewEntity.player.StatisticBaseEntity
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder.PlayerHeaderViewHolder
import com.cyneria.ligtv.ui.adapter.playerPageAdapters.viewHolder.PlayerTeamMatesViewHolder
import com.cyneria.ligtv.ui.custom.CustomPlayerOrganizationSelectionView
import com.cyneria.ligtv.ui.fragment.TooltipWindow
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlin.jvm.internal.Ref

/**
 * kind selects the branch in onClick, while target and extra are typed Any so one listener class
 * can serve many adapters and view holders; their real types are fixed per kind by the casts
 * below.
 */
class DispatchingClickListener(val kind:Int, val target: Any, val extra: Any) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> AuthorNewsBaseViewHolder.AuthorsNewsViewHolder.handleSelection(
                target as AuthorNewsBaseViewHolder.AuthorsNewsViewHolder,
                extra as NewsViewEntity,
                view
            )

            // Here the entity is the target and the view holder the extra, the reverse of kind 0;
            // kinds 10, 12, 14, 15 and 17 follow the same reversed order, so check the handler's
            // parameter order when adding a caller.
            1 -> ContactSubjectViewHolder.onItemClick(
                target as ContactSubjectViewEntity,
                extra as ContactSubjectViewHolder,
                view
            )

            // The Function1 cast is checked only as a Function1, not against its parameter or
            // return types, so a wrongly typed lambda fails later inside the handler; kind 16 has
            // the same behavior.
            2 -> FormulaOneFixtureSessionViewHolder.handleItemClick(
                target as FormulaOneFixtureSessionViewHolder,
                extra as Function1<*, *>,
                view
            )

            3 -> GrandAdapter.onTooltipClick(target as TooltipWindow, extra as DataBoundViewHolder, view)
            4 -> LeaguesAdapter.LeaguesViewHolder.onLeagueClick(
                target as LeaguesAdapter.LeaguesViewHolder,
                extra as ActiveLeagueViewEntity,
                view
            )

            5 -> LiveScoreLeagueSelectionViewHolder.onItemClicked(
                target as LiveScoreLeagueSelectionViewHolder,
                extra as LeagueViewEntity,
                view
            )

            6 -> LiveScorePageTitleViewHolder.handleTitleClick(
                target as LiveScorePageTitleViewHolder,
                extra as LiveScoreAdapterItemTitle,
                view
            )

            // For kinds 7 and 13 the target is the adapter itself rather than a view holder.
            7 -> MainMenuAdapter.MainMenuViewHolder.onMenuItemClick(target as MainMenuAdapter, extra as ItemsItemViewEntity, view)
            8 -> StatisticsFirstItemViewHolder.onItemClick(target as StatisticsFirstItemViewHolder, extra as StatisticsAdapterItem, view)
            9 -> StatisticsNormalViewHolder.onItemClick(target as StatisticsNormalViewHolder, extra as StatisticsAdapterItem, view)
            10 -> StreamingChannelAdapter.StreamingChannelViewHolder.onChannelClick(
                target as TagsViewEntity,
                extra as StreamingChannelAdapter.StreamingChannelViewHolder,
                view
            )

            11 -> SubMenuViewHolder.onEntityClick(
                target as SubMenuViewHolder,
                extra as SubMenuItemsItemViewEntity,
                view
            )
            12 -> TeamSquadAdapter.TeamStaffViewHolder.onStaffClick(
                target as SquadViewEntity,
                extra as TeamSquadAdapter.TeamStaffViewHolder,
                view
            )
            13 -> TeamsAdapter.TeamsViewHolder.onTeamClick(target as TeamsAdapter, extra as TeamViewEntity, view)

            14 -> TournamentFixtureTeamsViewHolder.toggleFavorite(
                target as MatchViewEntity,
                extra as TournamentFixtureTeamsViewHolder,
                view
            )

            15 -> TournamentStandingTeamAdapter.TournamentStandingTeamsViewHolder.onTeamClick(
                target as TournamentStandingTeamItemViewEntity,
                extra as TournamentStandingTeamAdapter,
                view
            )

            16 -> PlayerHeaderViewHolder.onTeamMatesHeaderClick(
                target as StatisticBaseEntity.StatisticHeaderItem,
                extra as Function1<*, *>,
                view
            )

            17 -> PlayerTeamMatesViewHolder.onItemClick(
                target as SquadViewEntity,
                extra as PlayerTeamMatesViewHolder,
                view
            )

            else -> {
                // Reached for every kind outside 0 to 17; target must be the selection view and
                // extra its list of seasons.
                val fragment = target as CustomPlayerOrganizationSelectionView
                val list = extra as List<SeasonItemViewEntity?>

                // A mutable holder lets the confirm lambda read the preselected index; nothing
                // writes it after this block, so the lambda sees the index from when the dialog
                // opened.
                val selectedSeasonIndex = Ref.IntRef()
                val seasonInt = fragment.selection

                // preselect the chosen season, or the current one when nothing is chosen yet
                selectedSeasonIndex.element = if (seasonInt != null) {
                    list.indexOfFirst { item -> item?.name == fragment.selection }
                } else {
                    list.indexOfFirst { item -> item != null && item.current == true }
                        .takeIf { index -> index >= 0 } ?: 0
                }
                val numberPicker = NumberPicker(fragment.context)
                // A null item or null name becomes a null entry, so the names array always has the
                // same length as the list.
                val seasonNames =
                    list.map { it?.name }
                        .takeIf { source -> source.size >= 0 }
                        ?.toTypedArray()
                // An empty season list shows no dialog, so the click has no effect.
                if (!seasonNames.isNullOrEmpty()) {
                    numberPicker.displayedValues = seasonNames
                    numberPicker.minValue = 0
                    // The range 0..lastIndex has exactly one slot per displayed name, so picker
                    // values are list indices.
                    numberPicker.maxValue = list.lastIndex
                    val parent = numberPicker.parent as? ViewGroup
                    parent?.removeView(numberPicker)
                    // The value is set after min and max so it is applied against the final range.
                    numberPicker.setValue(selectedSeasonIndex.element)

                    val materialAlertDialogBuilder =
                        MaterialAlertDialogBuilder(fragment.context, R.style.CustomAlertDialog)
                    materialAlertDialogBuilder.setView(numberPicker)
                    materialAlertDialogBuilder.setPositiveButton("Se\u00e7",
                        DialogInterface.OnClickListener { dialogInterface, which ->
                            dialogInterface.dismiss()

                            // The selection is written on every confirm, even when the same season
                            // is picked again.
                            fragment.selection = list[numberPicker.value]?.name

                            // Example: preselected index 1 and picked value 2 differ, so
                            // onSelectionChange runs; picking 1 again skips it.
                            if (selectedSeasonIndex.element != numberPicker.value)
                                fragment.onSelectionChange()

                        })
                    // Closing leaves the selection untouched and sends no notification.
                    materialAlertDialogBuilder.setNegativeButton(
                        "Kapat",
                        DialogInterface.OnClickListener { dialogInterface, i ->
                            dialogInterface.dismiss()
                        })
                    materialAlertDialogBuilder.show()
                }
            }
        }
    }
}
