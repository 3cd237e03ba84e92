/*
 * Refreshes one highlight app widget in the background. It reads the widget id and competition
 * identifiers from the work input, then fetches fixtures for that stage and round on the IO
 * dispatcher. Up to four of those fixtures are passed to HighlightWidget. Without a widget id or a
 * successful fetch, it updates the widget with no data instead.
 */
package com.cyneria.ligtv.widgets.services

import android.appwidget.AppWidgetManager
import android.content.Context

import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.usecase.FixtureUseCase
import com.cyneria.ligtv.widgets.ui.HighlightWidget

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class HighlightWidgetWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    val fixtureUseCase: FixtureUseCase,
) : CoroutineWorker(appContext, workerParameters) {
    override suspend fun doWork(): Result {

        val appWidgetManager = AppWidgetManager.getInstance(applicationContext)
        // The value is read through keyValueMap with a safe cast, so a missing key and a non-Int
        // value both become -1, the marker for no widget.
        val appWidgetId = inputData.keyValueMap["appWidgetId"] as? Int ?: -1

        val organizationName = inputData.getString("widget.organization.name")
        val organizationRewriteId = inputData.getString("widget.organization.rewrite.id")
        // Missing numeric inputs default to 0 rather than failing the work.
        val organizationId = inputData.getLong("widget.organization.id",0)
        val seasonId = inputData.getLong("widget.season.id",0)
        val stageId = inputData.getLong("widget.stage.id",0)
        val round = inputData.getLong("widget.round.id",0)
        withContext(Dispatchers.IO) {
            // The round travels as a Long in the input, but the use case takes an Int.
            val fixturesByStage =  fixtureUseCase.getFixturesByStageIdAndRound(organizationId, seasonId, stageId, round.toInt())
            if (appWidgetId != -1 && fixturesByStage is DataHolder.Success) {
                // take(4) keeps at most four: six fixtures pass four, a shorter list passes
                // unchanged, and null data stays null.
                HighlightWidget.updateMatchViews(
                    applicationContext,
                    appWidgetManager,
                    appWidgetId,
                    fixturesByStage.data?.take(4),
                    organizationName,
                    organizationRewriteId
                )
            }else{
                // Reached when the id is -1 or the result is not a Success; the fixture list and
                // both names are passed as null.
                HighlightWidget.updateMatchViews(
                    applicationContext,
                    appWidgetManager,
                    appWidgetId,
                    null,
                    null,
                    null
                )
            }
        }
        // Success is returned on every path, including a failed fetch, so WorkManager does not
        // retry this run.
        return Result.success()
    }


}
