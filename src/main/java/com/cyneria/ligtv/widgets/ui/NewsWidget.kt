/*
 * Shows news items in a home-screen widget whose layout is chosen from the widget's width.
 * onUpdate schedules a 15-minute NewsWidgetWorker for each widget and passes it only the widget
 * id. createRemoteViews picks a layout, and bindNewsViews fills in titles, thumbnails and click
 * targets and then pushes the views. onAppWidgetOptionsChanged, which runs on resize, rebuilds the
 * layout from news JSON cached in the widget.news.shared.pref preferences. onDeleted cancels the
 * work named widget.news plus the widget id.
 */
package com.cyneria.ligtv.widgets.ui

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bumptech.glide.request.target.AppWidgetTarget
import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.viewEntity.NewsListViewEntity
import com.cyneria.ligtv.glide.ImageHelper
import com.cyneria.ligtv.ui.activity.MainActivity
import com.cyneria.ligtv.widgets.services.NewsWidgetWorker
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/***
 * Haberler widget'ı ile ilgili işlerin yapıldığı sınıf
 */
class NewsWidget : AppWidgetProvider() {

    companion object{

        const val defaultId = 0

        /**
         * Finds the smallest cell count whose 70 * cells - 30 reaches the width, then subtracts
         * one. For 180, cells 2 gives 110, which is below 180; cells 3 gives 180 and the loop
         * stops, so column is 2 and the layout is widget_news_2. A width of 250 gives column 3 and
         * widget_news_4, and 100 gives column 1 and the default layout. A null width, or a width
         * giving 5 or more columns (400 gives 6), also falls to the default layout.
         */
        fun createRemoteViews(context: Context?, width: Int?): RemoteViews{

            val packageName = context?.packageName

            // number of cells covered by the given width
            val column = width?.let{ minWidth ->
                var cells = 2
                while (70 * cells - 30 < minWidth) {
                    cells++
                }
                cells - 1
            }

            return when(column){
                3,4 -> RemoteViews(packageName,R.layout.widget_news_4)
                2 -> RemoteViews(packageName,R.layout.widget_news_2)
                else -> RemoteViews(packageName,R.layout.widget_news)
            }
        }

        /**
         * The nth news item fills the views whose names end in n (tvTitle1, imgNews1, flNews1 for
         * the first item). A null newsByIds skips all binding, but the views are still pushed.
         */
        fun bindNewsViews(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, remoteViews: RemoteViews, newsList: NewsListViewEntity){

            newsList.newsByIds?.forEachIndexed { index, news ->
                remoteViews.apply {
                    setTextViewText(context.resources.getIdentifier("tvTitle${index + 1}","id",context.packageName), news.alternativeTitle.toString())
                    // The thumbnail arrives asynchronously through Glide's AppWidgetTarget, which
                    // updates this widget by itself once the image has loaded.
                    ImageHelper.loadWidgetImage(context,news.alternativeThumbnail, AppWidgetTarget(context,context.resources.getIdentifier("imgNews${index + 1}","id",context.packageName),this, appWidgetId))

                    val pendingIntent = Intent(context, MainActivity::class.java).let { intent ->
                        intent.putExtra(
                                "ContentInfo",
                                "/haber/${news.rewriteID}"
                        )
                        // A time-seeded random request code keeps each item's PendingIntent
                        // separate, so FLAG_UPDATE_CURRENT does not overwrite one item's
                        // ContentInfo with another's.
                        PendingIntent.getActivity(context, Random(System.nanoTime()).nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                    }

                    // Tapping the item's container opens MainActivity on that news item's rewrite
                    // path.
                    setOnClickPendingIntent(context.resources.getIdentifier("flNews${index + 1}","id",context.packageName), pendingIntent)
                }
            }

            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }

    /**
     * REPLACE restarts the 15-minute schedule for each listed widget every time this runs.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {

        appWidgetIds.forEach { appWidgetId ->
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("widget.news$appWidgetId", ExistingPeriodicWorkPolicy.REPLACE,
                    PeriodicWorkRequestBuilder<NewsWidgetWorker>(15L,TimeUnit.MINUTES)
                            .setInputData(workDataOf(
                                    "appWidgetId" to appWidgetId
                            ))
                            .build())
        }

    }

    /**
     * The layout is rebuilt from the options stored in appWidgetManager for this id rather than
     * from newOptions, and only the minimum width is used to pick it. Without cached news JSON the
     * new layout is built but never pushed, so the widget keeps its previous views.
     */
    override fun onAppWidgetOptionsChanged(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int, newOptions: Bundle?) {

        val options = appWidgetManager?.getAppWidgetOptions(appWidgetId)
        val width = options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        options?.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT)
        val setting = context?.applicationContext?.getSharedPreferences("widget.news.shared.pref", Context.MODE_PRIVATE)

        // Gson maps the news list last cached as JSON back into a NewsListViewEntity.
        val newsData = setting?.getString("widget.news.data.shared.pref",null)?.let {
            Gson().fromJson(it, NewsListViewEntity::class.java)
        }
        val remoteViews = createRemoteViews(context,width)

        if(context != null && appWidgetManager != null && newsData != null){
            bindNewsViews(context, appWidgetManager, appWidgetId, remoteViews, newsData)
        }

        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
    }

    /**
     * Cancels each removed widget's periodic work by the same name format that onUpdate enqueues
     * it under.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {

        appWidgetIds?.forEach { appWidgetId ->
            context?.let { WorkManager.getInstance(it).cancelUniqueWork("widget.news$appWidgetId") }
        }

        super.onDeleted(context, appWidgetIds)
    }

}
