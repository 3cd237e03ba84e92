/*
 * Reacts to a season pick by building the next level of the selection view. When the entity lists
 * stages for the season, it sets up a stage picker whose start index comes from the stage rule of
 * ListIndexFinder; otherwise it loads the season's rounds into the view. The view's depth chooses
 * between two variants of each path, and the organization list is refreshed last when the entity
 * has an organization map.
 */
package app.dialogs

import android.view.View
import com.cyneria.ligtv.entity.viewEntity.MenuItemType
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.ui.custom.CustomOrganizationSelectionView
import com.cyneria.ligtv.ui.custom.SelectionViewDepth
import com.cyneria.ligtv.ui.custom.spinner.SpinnerKeyValueItem

class SeasonSelectedAction(
    private val view: CustomOrganizationSelectionView,
    private val entity: SelectionViewEntity,
    private val menuItemType: MenuItemType,
    private val keyValueItem: SpinnerKeyValueItem<SpinnerKeyItem>
) : (SpinnerKeyItem, Int) -> Unit {
    override fun invoke(season: SpinnerKeyItem, position: Int) {
        // Only a real season change resets the formula, so picking the same season again keeps it.
        if (season.id != view.selectedSeasonId) {
            view.selectedFormulaNo = null
        }
        val seasonId = season.id
        // This is null when the entity has no stage map or no entry for this season; that case
        // falls through to the rounds path.
        val stages = entity.stageKeyValueItems?.get(seasonId)

        if (!stages.isNullOrEmpty()) {

            view.binding.btStageSelection.visibility = View.GONE

            if (view.depth.includes(SelectionViewDepth.STAGE)) {
                val organizationId = keyValueItem.item.id

                view.setupPicker(
                    list = stages,
                    button = view.binding.btStageSelection,
                    indexFinder = ListIndexFinder(stages, view),
                    adapterCallback = AdapterCallbackLambda(
                        view,
                        entity,
                        menuItemType,
                        organizationId,
                        seasonId
                    )
                )

            } else {

                // Unlike the STAGE depth branch, this one first sets the menu's selection views to
                // GONE; the picker setup is otherwise the same.
                view.updateSelectionVisibility(menuItemType, View.GONE)
                val organizationId = keyValueItem.item.id

                view.setupPicker(
                    list = stages,
                    button = view.binding.btStageSelection,
                    indexFinder = ListIndexFinder(stages, view),
                    adapterCallback = AdapterCallbackLambda(
                        view,
                        entity,
                        menuItemType,
                        organizationId,
                        seasonId
                    )
                )

            }

        } else {

            // With ROUND depth the rounds use a single-layout item and no stage; otherwise the
            // view's selectedStageId is passed and singleLayoutItem is false.
            if (view.depth.includes(SelectionViewDepth.ROUND)) {
                view.binding.btStageSelection.visibility = View.GONE
                val organizationId = keyValueItem.item.id
                // This is null when the entity has no round map or no entry for the season, and it
                // is passed on as is.
                val rounds = entity.roundForSeasonKeyValueItems?.get(seasonId)

                view.updateRounds(
                    menuItemType = menuItemType,
                    entity = entity,
                    sortedRoundsWithSeasonId = rounds,
                    organizationId = organizationId,
                    seasonId = seasonId,
                    stageId = null,
                    singleLayoutItem = true
                )

            } else {

                val organizationId = keyValueItem.item.id
                val stageId = view.selectedStageId
                val rounds = entity.roundForSeasonKeyValueItems?.get(seasonId)

                view.updateRounds(
                    menuItemType = menuItemType,
                    entity = entity,
                    sortedRoundsWithSeasonId = rounds,
                    organizationId = organizationId,
                    seasonId = seasonId,
                    stageId = stageId,
                    singleLayoutItem = false
                )

            }
        }

        // Uses the statistic menu type here, whatever menuItemType this action was built with.
        if (entity.organizationKeyValueItemsMap != null) {
            view.updateOrganizations(
                menuItemType = MenuItemType.statistic,
                entity = entity

            )
        }
    }

}
