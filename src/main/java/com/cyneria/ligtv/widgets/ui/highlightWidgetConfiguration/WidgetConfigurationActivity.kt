/*
 * Lets the user configure a highlight home-screen widget by picking a league, then stores the
 * chosen ids and schedules the worker that refreshes the widget. The widget id is read from the
 * launch intent. Picking a league from the list asks the view model for organization data. When
 * that data arrives, the organization, season, stage and round ids are resolved and written both
 * to shared preferences and to the periodic worker's input. The activity then returns RESULT_OK
 * with the widget id.
 */
package com.cyneria.ligtv.widgets.ui.highlightWidgetConfiguration

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.lifecycle.Observer
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.cyneria.ligtv.R
import com.cyneria.ligtv.databinding.ActivityWidgetConfigurationBinding
import com.cyneria.ligtv.entity.viewEntity.ActiveLeagueViewEntity
import com.cyneria.ligtv.entity.viewEntity.SelectionViewEntity
import com.cyneria.ligtv.entity.viewEntity.SpinnerKeyItem
import com.cyneria.ligtv.ui.custom.spinner.SpinnerKeyValueItem
import com.cyneria.ligtv.ui.fragment.BottomSelectionAdapter
import com.cyneria.ligtv.ui.fragment.BottomSelectionFragmentListener
import com.cyneria.ligtv.ui.fragment.SelectionItem
import com.cyneria.ligtv.widgets.services.HighlightWidgetWorker
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class WidgetConfigurationActivity :
    Hilt_WidgetConfigurationActivity<ActivityWidgetConfigurationBinding>() {

    override val layoutResource = R.layout.activity_widget_configuration

    private val viewModel: WidgetConfigurationViewModel by viewModels()

    /**
     * Comes from the launch intent in onCreate and is reused for the preferences, the worker
     * input, the unique work name and the result intent.
     */
    var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * Set on each league pick and read later by saveSelection and startWorker, so it always
     * reflects the most recent pick.
     */
    var leagueRewriteId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        title = ""
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Set first so that leaving by back, up or an early finish reports a cancelled
        // configuration to the widget host. Only saveSelection replaces it with RESULT_OK.
        setResult(RESULT_CANCELED)

        // A missing extras bundle or a missing key both give INVALID_APPWIDGET_ID. The check below
        // then closes the screen without configuring anything.
        appWidgetId = intent?.extras?.getInt(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            AppWidgetManager.INVALID_APPWIDGET_ID
        ) ?: AppWidgetManager.INVALID_APPWIDGET_ID

        if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
            finish()
            return
        }

        viewModel.liveAllTournament.observe(
            this,
            Observer { leagues ->
                bindLeagues(leagues!!)
            }
        )

        viewModel.liveOrganizationResponse.observe(
            this,
            Observer { data ->
                saveSelection(data)
            }
        )
    }

    private fun bindLeagues(leagues: List<SelectionItem<Parcelable>>) {
        binding.recyclerView.adapter =
            BottomSelectionAdapter(leagues, object : BottomSelectionFragmentListener<Parcelable> {
                override fun onItemSelected(selectionItem: SelectionItem<Parcelable>) {
                    // The rewrite id is null when the picked item's data is not an
                    // ActiveLeagueViewEntity. That null is still passed to getOrganization.
                    leagueRewriteId =
                        (selectionItem.data as? ActiveLeagueViewEntity)?.rewriteId
                    viewModel.getOrganization(leagueRewriteId)
                }
            })
    }

    private fun saveSelection(data: SelectionViewEntity?) {
        // Only the first organization is used. Its id is the key for the seasons map.
        val organizationId = data?.organizationKeyValueItems?.firstOrNull()?.item?.id

        // Example: organization 7 selects seasonsKeyValueItem[7], and the id of the first item
        // flagged current there becomes seasonId. Any null along the way makes seasonId null.
        val seasonId = data?.seasonsKeyValueItem
            .getFor(organizationId)
            .currentItem()
            ?.id

        val stageId = data?.stageKeyValueItems
            .getFor(seasonId)
            .currentItem()
            ?.id

        // Prefer the current round of the season, otherwise fall back to the current round of the stage
        val roundId = when {
            // The season lookup is run twice, once to test it and once to take its id. If seasonId
            // is null or the season has no current round, the round comes from the stage map keyed
            // by stageId.
            data?.roundForSeasonKeyValueItems
                .getFor(seasonId)
                .currentItem() != null -> data?.roundForSeasonKeyValueItems
                .getFor(seasonId)
                .currentItem()
                ?.id
            else -> data?.roundForStagesKeyValueItems
                .getFor(stageId)
                .currentItem()
                ?.id
        }

        // The keys are fixed and do not include the widget id, so each save overwrites the values
        // from any earlier configuration.
        getSharedPreferences("widget.highlight.shared.pref", MODE_PRIVATE)
            .edit {
                putInt("appWidgetId", appWidgetId)
                putString(
                    "widget.organization.name",
                    data?.organizationName
                )
                putString("widget.organization.rewrite.id", leagueRewriteId)
                // Ids that could not be resolved are stored as 0, both here and in the worker
                // input.
                putLong("widget.organization.id", organizationId ?: 0L)
                putLong("widget.season.id", seasonId ?: 0L)
                putLong("widget.stage.id", stageId ?: 0L)
                putLong("widget.round.id", roundId ?: 0L)
            }

        startWorker(
            context = this,
            appWidgetId = appWidgetId,
            organizationName = data?.organizationName,
            organizationId = organizationId,
            seasonId = seasonId,
            stageId = stageId,
            roundId = roundId
        )

        // Returning the widget id with RESULT_OK tells the host that configuration finished.
        val resultValue = Intent().putExtra(
            AppWidgetManager.EXTRA_APPWIDGET_ID,
            appWidgetId
        )
        setResult(RESULT_OK, resultValue)
        finishAndRemoveTask()
    }

    /**
     * Returns null when the list is null or no item is flagged current.
     */
    private fun List<SpinnerKeyValueItem<SpinnerKeyItem>>?.currentItem() =
        this?.firstOrNull { it.item.isCurrent }?.item

    /**
     * Returns null when the map is null or has no entry for the key.
     */
    private fun <V> Map<Long, V>?.getFor(key: Long?) =
        this?.get(key)

    private fun startWorker(
        context: Context,
        appWidgetId: Int,
        organizationName: String?,
        organizationId: Long?,
        seasonId: Long?,
        stageId: Long?,
        roundId: Long?
    ) {
        val builder = Data.Builder()
        builder.putInt("appWidgetId", appWidgetId)
        // The name and rewrite id are added only when non-null, so the worker may find these keys
        // absent. The ids are always present.
        if (organizationName != null) {
            builder.putString("widget.organization.name", organizationName)
        }
        leagueRewriteId?.let {
            builder.putString("widget.organization.rewrite.id", it)
        }
        builder.putLong("widget.organization.id", organizationId ?: 0L)
        builder.putLong("widget.season.id", seasonId ?: 0L)
        builder.putLong("widget.stage.id", stageId ?: 0L)
        builder.putLong("widget.round.id", roundId ?: 0L)
        val data = builder.build()

        // Runs every 30 minutes with the same values that were written to preferences.
        val work = PeriodicWorkRequestBuilder<HighlightWidgetWorker>(
            30,
            TimeUnit.MINUTES
        )
            .setInputData(data)
            .build()

        // The unique name includes the widget id. REPLACE swaps out any schedule that already
        // exists for this widget when it is configured again.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            "widget.highlight" + appWidgetId,
            ExistingPeriodicWorkPolicy.REPLACE,
            work
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        // Closes the screen without saving. The result stays RESULT_CANCELED.
        finish()
        return false
    }
}
