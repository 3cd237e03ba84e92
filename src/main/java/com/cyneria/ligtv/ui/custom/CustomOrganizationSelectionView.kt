/*
 * Drives a cascading picker: firstButton picks an organization, secondButton a season, and rounds
 * appear either as a thirdButton dialog or as a horizontal RecyclerView. Each setupPicker call
 * fires its onSelected for the preselected item right away, which builds the next level
 * synchronously, so updateOrganizations can run the whole chain through updateSeasonSelection and
 * updateRounds down to updateSelection. depth decides how far the chain goes.
 */
package com.cyneria.ligtv.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.NumberPicker
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.CustomOrganizationSelectionBinding
import com.cyneria.ligtv.entity.viewEntity.MenuItemType
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.ui.adapter.RoundsAdapter
import com.cyneria.ligtv.ui.custom.spinner.SpinnerKeyValueItem
import com.google.android.material.button.MaterialButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class CustomOrganizationSelectionView @JvmOverloads constructor(
    ctx: Context,
    set: AttributeSet? = null
) : FrameLayout(ctx, set, DEFAULT_STYLE_ATTR) {

    /**
     * These hold the last ids published by updateSelection, and the pickers preselect from them,
     * so rebuilding keeps the previous choice.
     */
    var selectedOrganizationId: Long? = null
    var selectedSeasonId: Long? = null
    var selectedStageId: Long? = null
    var selectedFormulaNo: Long? = null
    private var onSelectedListener: OnSelectedListener? = null
    internal var onSelectedListenerFormula: FormulaSelectedListener? = null
    /**
     * Used to skip a rebuild for an equal list and to map a picked index back to an item.
     */
    var lastOrganizationItems: List<SpinnerKeyValueItem<SpinnerKeyItem>>? = null
    val binding: CustomOrganizationSelectionBinding =
        DataBindingUtil
            .inflate(
                LayoutInflater.from(context), R.layout.custom_organization_selection, this, true, null
            )
    val roundsLayoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    /**
     * Defaults to [SelectionViewDepth.ROUND]
     */
    var depth: SelectionViewDepth =
        SelectionViewDepth.ROUND

    /**
     * A null list publishes formula number null and an empty list publishes 0, both with
     * lastRoundId as the stage id and with rounds hidden. A non-empty list wires the thirdButton
     * dialog and a new RoundsAdapter, then shows one of them or neither, depending on showRounds.
     */
    private fun updateRounds(
        hostScreenType: MenuItemType,
        selectionViewEntity: SelectionViewEntity,
        organizationId: Long,
        seasonId: Long,
        lastRoundId: Long?,
        rounds: List<SpinnerKeyValueItem<SpinnerKeyItem>>?,
        showRounds: Boolean
    ) {
        with(binding) {
            if (rounds == null) {
                updateRoundVisibility(hostScreenType, View.GONE)
                updateSelection(selectionViewEntity, organizationId, seasonId, lastRoundId)
            } else if (rounds.isEmpty()) {
                updateRoundVisibility(hostScreenType, View.GONE)
                updateSelection(selectionViewEntity, organizationId, seasonId, lastRoundId, 0)
            } else {
                // Preselects the round whose id equals selectedFormulaNo, else the first current
                // round, else index 0. For example, ids [10, 11, 12] with selectedFormulaNo null
                // and only 11 current give index 1. The immediate onSelected publishes stage null
                // and that round's id.
                setupPicker(
                    rounds,
                    thirdButton,
                    { rounds.indexOfFirst { it.item.id == selectedFormulaNo }.takeIf { it >= 0 } ?: rounds.indexOfFirst { it.item.isCurrent }.coerceAtLeast(0) },
                    { selectedRound, selectedRoundIndex ->
                        (recyclerView.adapter as RoundsAdapter?)?.selectedIndex = selectedRoundIndex ?: 0
                        updateSelection(
                            selectionViewEntity,
                            organizationId,
                            seasonId,
                            null,
                            selectedRound.id
                        )
                    }
                )
                // A known lastRoundId removes the icon and click listener that setupPicker just
                // set, so the dialog cannot be opened.
                if (lastRoundId != null) {
                    thirdButton.icon = null
                    thirdButton.setOnClickListener(null)
                }

                if (showRounds) {
                    updateRoundVisibility(hostScreenType, View.VISIBLE)
                } else {
                    updateRoundVisibility(hostScreenType, View.GONE)
                }

                with(recyclerView) {
                    layoutManager = roundsLayoutManager
                    val roundsAdapter = RoundsAdapter(rounds) { item, index ->
                        (adapter as RoundsAdapter?)?.selectedIndex = index
                        updateSelection(
                            selectionViewEntity,
                            organizationId,
                            seasonId,
                            null,
                            item.item.id
                        )
                    }
                    this.adapter = roundsAdapter
                    // thirdButton.tag is the Int index that setupPicker stored, so the list starts
                    // on the same round as the dialog. The cast relies on setupPicker having run
                    // above with a non-empty list.
                    roundsAdapter.selectedIndex = thirdButton.tag as Int

                    // Scroll two items past the selected round
                    scrollToPosition(thirdButton.tag as Int + 2)
                }
            }
        }
    }

    fun updateSeasonSelection(
        hostScreenType: MenuItemType,
        selectionViewEntity: SelectionViewEntity,
        organizationKeyValueItem: SpinnerKeyValueItem<SpinnerKeyItem>
    ) {

        val button: MaterialButton = binding.secondButton

        // If the organization id has no entry, nothing changes. The button is shown for two or
        // more seasons, for any depth other than ROUND, or when depth includes SEASON and
        // hidePrevious returns false; && binds before ||.
        selectionViewEntity.seasonsKeyValueItem[organizationKeyValueItem.item.id]?.let { list ->

            button.isVisible = list.size >= 2 || depth != SelectionViewDepth.ROUND || depth.includes(
                SelectionViewDepth.SEASON
            ) && depth.hidePrevious?.invoke() == false

            // Preselects selectedSeasonId, else index 0. The season callback takes the season's
            // current stage, else its first stage, uses that stage's rounds, else the season's own
            // rounds, and drops them unless depth includes ROUND.
            if (depth.includes(SelectionViewDepth.SEASON)) {
                setupPicker(
                    items = list,
                    button = button,
                    itemToIndex = { seasons ->
                        seasons.indexOfFirst { it.item.id == selectedSeasonId }.coerceAtLeast(0)
                    },
                    onSelected = { season, seasonIndex ->
                        (binding.recyclerView.adapter as RoundsAdapter?)?.selectedIndex = seasonIndex ?: 0
                        // The rounds of the season's default stage, or of the season itself
                        val stages = selectionViewEntity.stageKeyValueItems?.get(season.id)
                        val stage = stages?.firstOrNull { it.item.isCurrent } ?: stages?.firstOrNull()
                        val rounds = (stage?.let { selectionViewEntity.roundForStagesKeyValueItems?.get(it.item.id) }
                            ?: selectionViewEntity.roundForSeasonKeyValueItems?.get(season.id))
                            .takeIf { depth.includes(SelectionViewDepth.ROUND) }
                        if (rounds.isNullOrEmpty()) {
                            // With no rounds, stage and formula number are published as null.
                            updateSelection(selectionViewEntity, organizationKeyValueItem.item.id, season.id)
                            updateRoundVisibility(hostScreenType, View.GONE)
                        } else {
                            updateRounds(hostScreenType, selectionViewEntity, organizationKeyValueItem.item.id, season.id, null, rounds, true)
                        }

                    }
                )
            } else {

                // Only ORGANIZATION depth lacks SEASON, so the season controls and round controls
                // are hidden and season id 0 is published.
                button.isVisible = false
                binding.fourthButton.isVisible = false

                updateRoundVisibility(hostScreenType, View.GONE)

                updateSelection(selectionViewEntity, organizationKeyValueItem.item.id, 0L, null, null)
            }

        }
    }

    /**
     * Both controls are reset to VISIBLE first. VISIBLE then shows the list on fixture hosts and
     * thirdButton on other hosts, GONE hides both, and any other value, such as INVISIBLE, leaves
     * both visible.
     */
    fun updateRoundVisibility(hostScreenType: MenuItemType, roundVisibility: Int) {
        binding.run {
            recyclerView.visibility = View.VISIBLE
            thirdButton.visibility = View.VISIBLE

            when (roundVisibility) {
                View.VISIBLE -> {
                    if (hostScreenType == MenuItemType.fixture) {
                        thirdButton.visibility = View.GONE
                    } else {
                        recyclerView.visibility = View.GONE
                    }
                }

                View.GONE -> {
                    recyclerView.visibility = View.GONE
                    thirdButton.visibility = View.GONE
                }
            }

        }

    }

    /**
     * Uses the organizations for selectedSeasonId, else for the first season, else the flat list.
     */
    fun updateOrganizations(hostScreenType: MenuItemType, selectionViewEntity: SelectionViewEntity) {

        val organizationKeyValueItems =
            selectionViewEntity.organizationKeyValueItemsMap?.get(selectedSeasonId)
                ?: selectionViewEntity.organizationKeyValueItemsMap?.get(
                    selectionViewEntity.seasons?.firstOrNull()
                )
                ?: selectionViewEntity.organizationKeyValueItems

        // Skip when the items did not change
        if (lastOrganizationItems == organizationKeyValueItems) {
            // List equality compares elements, so an equal new list stops here. The first call
            // gets past this because lastOrganizationItems is still null.
            return
        }

        if (selectedOrganizationId == null) {
            for (organizationKeyItem in selectionViewEntity.organizationKeyValueItems) {
                if (organizationKeyItem.item.id == selectedOrganizationId) {
                    break
                }
            }
        }
        // This must be assigned before setupPicker, because setupPicker fires onSelected
        // immediately and that callback reads this list by index.
        lastOrganizationItems = organizationKeyValueItems

        setupPicker(
            items = organizationKeyValueItems,
            button = binding.firstButton,
            itemToIndex = { items ->
                items.indexOfFirst { it.item.id == selectedOrganizationId }.coerceAtLeast(0)
            },
            onSelected = { _, organizationIndex ->
                lastOrganizationItems?.getOrNull(organizationIndex ?: 0)?.let {
                    updateSeasonSelection(hostScreenType, selectionViewEntity, it)
                }
            }
        )
    }

    /**
     * Binds a button to a NumberPicker dialog. The button shows the label and keeps the index in
     * tag, and onSelected fires once now and again after each OK. An empty list sets the label to
     * empty, then returns before the picker, the listener or the callback are set up.
     */
    private fun setupPicker(
        items: List<SpinnerKeyValueItem<SpinnerKeyItem>>,
        button: MaterialButton,
        itemToIndex: (List<SpinnerKeyValueItem<SpinnerKeyItem>>) -> Int,
        onSelected: (SpinnerKeyItem, Int?) -> Unit
    ) {
        // The click listener captures this and OK updates it, so the next dialog opens on the last
        // confirmed item; Cancel leaves it unchanged.
        var selectedItemIndex = itemToIndex(items)
        val selectedItem = items.getOrNull(selectedItemIndex)
        button.text = selectedItem?.label ?: ""
        button.tag = selectedItemIndex
        val picker = NumberPicker(context)
        // displayedValues must cover maxValue - minValue + 1 entries. Setting it on the fresh 0..0
        // picker before maxValue keeps that true, since items.size - 1 then matches the array
        // length.
        picker.displayedValues = items.map { it.label }.toTypedArray().takeIf { it.isNotEmpty() } ?: return
        picker.minValue = 0
        picker.maxValue = items.size.minus(1)
        items.getOrNull(selectedItemIndex)?.let {
            onSelected(it.item, selectedItemIndex)
        }

        button.setOnClickListener {
            // The picker is reused, detach it from a previous dialog first
            (picker.parent as? ViewGroup)?.removeView(picker)
            picker.value = selectedItemIndex
            MaterialAlertDialogBuilder(context)
                .setView(picker)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    selectedItemIndex = picker.value
                    items.getOrNull(selectedItemIndex)?.let { item ->
                        button.text = item.label
                        button.tag = selectedItemIndex
                        onSelected(item.item, selectedItemIndex)
                    }
                }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    /**
     * This is the only writer of the selected ids and the only caller of onSelectedListener.
     * Identical values return early, so (1, 5, null, 10) sent twice notifies once, and (1, 5,
     * null, 11) notifies again.
     */
    private fun updateSelection(
        selectionViewEntity: SelectionViewEntity,
        organizationId: Long,
        seasonId: Long,
        lastStageId: Long? = null,
        formulaNo: Long? = null
    ) {
        if (
            selectedOrganizationId == organizationId &&
            selectedSeasonId == seasonId &&
            selectedFormulaNo == formulaNo &&
            selectedStageId == lastStageId
        ) {
            return
        }

        selectedOrganizationId = organizationId
        selectedSeasonId = seasonId
        selectedStageId = lastStageId
        selectedFormulaNo = formulaNo
        onSelectedListener?.onSelected(
            selectionViewEntity,
            organizationId,
            seasonId,
            lastStageId,
            formulaNo
        )
    }

    /**
     * No listener fires here; this only changes which round updateRounds preselects on its next
     * build.
     */
    fun setFormulaCustomSelection(gpNo: Int?) {
        selectedFormulaNo = gpNo?.toLong()
    }

    fun setOnSelectedListener(onSelectedListener: OnSelectedListener) {
        this.onSelectedListener = onSelectedListener
    }

    fun setOnSelectedListenerFormula(onSelectedListenerFormula: FormulaSelectedListener) {
        this.onSelectedListenerFormula = onSelectedListenerFormula
    }

    companion object {

        const val DEFAULT_STYLE_ATTR = 0
    }

}
