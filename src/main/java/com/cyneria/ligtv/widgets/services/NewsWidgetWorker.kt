/*
 * Performs one widget refresh as a WorkManager job. It reads the target widget id from the input
 * data and fetches the main headline list on the IO dispatcher. It then builds RemoteViews sized
 * by the widget's minimum width, binds the news and caches it as JSON. The worker succeeds only
 * when both the fetch and the id are valid; any other case returns failure, which WorkManager does
 * not retry.
 */
package com.cyneria.ligtv.widgets.services

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.NewsListViewEntity
import com.cyneria.ligtv.usecase.NewsDetailUseCase
import com.cyneria.ligtv.widgets.ui.NewsWidget
import com.google.gson.Gson
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class NewsWidgetWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParameters: WorkerParameters,
    private val newsDetailUseCase: NewsDetailUseCase,
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        // -1 marks a missing widget id
        val appWidgetId = inputData.keyValueMap["appWidgetId"] as? Int ?: -1
        val manager = AppWidgetManager.getInstance(applicationContext)
        // Moves the use case call from the worker's default dispatcher onto IO.
        return withContext(Dispatchers.IO) {
            // The fetch runs before the id check, so a missing id still costs one request before
            // the work fails.
            when (val result = newsDetailUseCase.getMainHeadline(1, 3)) {
                is DataHolder.Success -> {
                    if (appWidgetId != -1) {
                        val options = manager?.getAppWidgetOptions(appWidgetId)
                        val minWidth = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                        val minHeight = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
                        // The layout is chosen from minWidth alone; minHeight is read but not
                        // passed on.
                        val views = NewsWidget.createRemoteViews(applicationContext, minWidth)
                        NewsWidget.bindNewsViews(
                            applicationContext,
                            manager!!,
                            appWidgetId,
                            views,
                            result.data as NewsListViewEntity,
                        )

                        // This cache uses different file and key names from those in
                        // NewsWidgetService, so the two refresh paths write separate entries.
                        applicationContext.getSharedPreferences("widget.news.shared.pref", Context.MODE_PRIVATE)
                            ?.edit()
                            ?.putString("widget.news.data.shared.pref", Gson().toJson(result.data))
                            ?.apply()

                        Result.success()
                    } else {
                        // A valid fetch with no target widget has nothing to bind, so the work
                        // ends as failed with empty output data.
                        Result.Failure()
                    }
                }
                else -> Result.Failure()
            }
        }
    }
}
