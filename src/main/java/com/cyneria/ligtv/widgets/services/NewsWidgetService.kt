/*
 * Refreshes home-screen news widgets from a started service. Each widget id in the start intent
 * gets its own coroutine, which fetches the main headline list, builds a RemoteViews layout sized
 * from the widget's minimum width and, on success, binds the news and caches it as JSON in private
 * preferences. All coroutines share one SupervisorJob, so onDestroy cancels every pending fetch
 * together. A failed fetch leaves that widget untouched.
 */
package com.cyneria.ligtv.widgets.services

import android.app.Service
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.IBinder
import com.cyneria.ligtv.entity.base.DataHolder
import com.cyneria.ligtv.entity.viewEntity.NewsListViewEntity
import com.cyneria.ligtv.usecase.NewsDetailUseCase
import com.cyneria.ligtv.widgets.ui.NewsWidget
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

@AndroidEntryPoint
class NewsWidgetService : Hilt_NewsWidgetService() {

    /**
     * A SupervisorJob keeps one widget's failing coroutine from cancelling the coroutines that
     * update the other widgets.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.IO + job)

    @Inject
    lateinit var newsDetailsUseCase: NewsDetailUseCase

    /**
     * The service is only started, never bound, so no binder is offered.
     */
    override fun onBind(intent: Intent): IBinder? = null

    override fun onDestroy() {
        // Cancelling the shared job stops the launched fetches at their next suspension point
        // before the service is torn down.
        job.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = AppWidgetManager.getInstance(applicationContext)
        // A null intent or an absent id array launches nothing; with three ids, three separate
        // fetches run in parallel.
        intent?.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)?.forEach { appWidgetId ->
            scope.launch {
                val newsList = newsDetailsUseCase.getMainHeadline(1, 3)

                val options = manager?.getAppWidgetOptions(appWidgetId)
                val minWidth = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
                val minHeight = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)

                // The layout choice depends only on minWidth, which is null when the widget
                // options are unavailable.
                val views = NewsWidget.createRemoteViews(applicationContext, minWidth)

                when (newsList) {
                    is DataHolder.Success -> {

                        NewsWidget.bindNewsViews(
                            applicationContext,
                            manager!!,
                            appWidgetId,
                            views,
                            newsList.data as NewsListViewEntity,
                        )

                        // Caches the fetched data as JSON under NEWS_DATA in the NEWS_WIDGET
                        // preferences; apply writes the change asynchronously.
                        applicationContext?.getSharedPreferences("NEWS_WIDGET", MODE_PRIVATE)
                            ?.edit()
                            ?.putString("NEWS_DATA", Gson().toJson(newsList.data))
                            ?.apply()
                    }

                    else -> {}
                }
            }
        }

        // Returns the base class's default start mode; the service does not stop itself here.
        return super.onStartCommand(intent, flags, startId)
    }
}
