/*
 * Drives a home-screen widget that lists one organization's matches, or shows a fallback panel
 * when there are none. updateMatchViews builds fresh RemoteViews from a match list and pushes them
 * to one widget instance, finding each row's views by name from a numeric suffix. onUpdate
 * reschedules a 15-minute HighlightWidgetWorker for each widget, passing it organization, season,
 * stage and round values read from the widget.highlight.shared.pref preferences. onDeleted cancels
 * that work. Both use the unique work name widget.highlight followed by the widget id, so the two
 * must stay in step.
 */
package com.cyneria.ligtv.widgets.ui

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.bumptech.glide.request.target.AppWidgetTarget
import com.cyneria.ligtv.R
import com.cyneria.ligtv.entity.base.NavType
import com.cyneria.ligtv.entity.viewEntity.DateFormatTypes
import com.cyneria.ligtv.entity.viewEntity.MatchViewEntity
import com.cyneria.ligtv.entity.viewEntity.toFormat
import com.cyneria.ligtv.glide.ImageHelper
import com.cyneria.ligtv.ui.activity.MainActivity
import com.cyneria.ligtv.widgets.services.HighlightWidgetWorker
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/***
 * Ekranında en çok bekleneni göster widgeti ile ilgili işlerin yapıldığı sınıf.
 */
class HighlightWidget : AppWidgetProvider() {

    companion object{

        const val defaultId = 0

        /**
         * Renders one widget instance from scratch. A new RemoteViews is inflated on every call,
         * so every visibility and text value must be set again each time, and the final
         * updateAppWidget replaces what the widget showed before. organizationRewriteId is used
         * only in the click target path.
         */
        fun updateMatchViews(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, matches: List<MatchViewEntity>?, organizationName: String?, organizationRewriteId: String?) {

            val remoteViews = RemoteViews(context.packageName, R.layout.widget_highlight)

            // A null or empty list takes the else branch, which shows lyClient and hides the
            // toolbar, header and grid instead of showing match rows.
            if(matches != null && matches.isNotEmpty()){
                remoteViews.apply {
                    setViewVisibility(R.id.lyClient,View.GONE)
                    setViewVisibility(R.id.toolBar,View.VISIBLE)
                    setViewVisibility(R.id.lyHeader,View.VISIBLE)
                    setViewVisibility(R.id.lyGrid,View.VISIBLE)

                    // The header date is the current device time, in the same format as each match
                    // date.
                    setTextViewText(R.id.tvCurrentDate, Calendar.getInstance().time.toFormat(DateFormatTypes.FORMAT_5))
                    setTextViewText(R.id.tvOrganizationName, organizationName)

                    // Row containers are named from zero (lyMatch0), while their text and image
                    // views are named from one (tvScore1, imgHomeTeam1), so index 0 fills lyMatch0
                    // using the views ending in 1. After the loop, rows from matches.size up to 3
                    // are hidden. With 2 matches, lyMatch2 and lyMatch3 go GONE. With 4 or more
                    // matches the range is empty and no row is hidden.
                    matches.forEachIndexed { index, match ->
                        setViewVisibility(context.resources.getIdentifier("lyMatch$index","id",context.packageName), View.VISIBLE)
                        setTextViewText(context.resources.getIdentifier("tvHomeTeamName${index + 1}","id",context.packageName), match.homeTeam?.abbreviation)
                        setTextViewText(context.resources.getIdentifier("tvAwayTeamName${index + 1}","id",context.packageName), match.awayTeam?.abbreviation)
                        // Missing score parts become blank, so a match without a score shows only
                        // the dash between two empty sides.
                        setTextViewText(context.resources.getIdentifier("tvScore${index + 1}","id",context.packageName), "${match.score?.homeScore ?: ""} - ${match.score?.awayScore ?: ""}")
                        setTextViewText(context.resources.getIdentifier("tvMatchDate${index + 1}","id",context.packageName), match.matchDate.toFormat(DateFormatTypes.FORMAT_5))

                        // Glide's AppWidgetTarget loads each logo asynchronously and pushes the
                        // bitmap into this RemoteViews for appWidgetId when it arrives, which can
                        // be after the updateAppWidget call below has already run.
                        ImageHelper.loadWidgetImage(context,match.homeTeam?.logo, AppWidgetTarget(context,context.resources.getIdentifier("imgHomeTeam${index + 1}","id",context.packageName),this, appWidgetId))
                        ImageHelper.loadWidgetImage(context,match.awayTeam?.logo, AppWidgetTarget(context,context.resources.getIdentifier("imgAwayTeam${index + 1}","id",context.packageName),this, appWidgetId))

                        // Every row opens MainActivity with the same ContentInfo path, the fixture
                        // page of the league named by organizationRewriteId, whichever match was
                        // tapped.
                        val pendingIntent = Intent(context, MainActivity::class.java).let { intent ->
                            intent.putExtra("ContentInfo","/${NavType.LEAGUE.navPath}/$organizationRewriteId/fikstur")

                            // Android treats PendingIntents with equal intents and the same
                            // request code as one, and FLAG_UPDATE_CURRENT would then overwrite
                            // the earlier extras. A time-seeded random request code gives each row
                            // its own PendingIntent.
                            PendingIntent.getActivity(context, Random(System.nanoTime()).nextInt(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        }

                        // The click target is the zero-based row container that this iteration
                        // made visible.
                        setOnClickPendingIntent(context.resources.getIdentifier("lyMatch${index}","id",context.packageName), pendingIntent)
                    }

                    (matches.size..3).reversed().forEach { viewIndex ->
                        setViewVisibility(context.resources.getIdentifier("lyMatch$viewIndex","id",context.packageName), View.GONE)
                    }

                }
            }else{
                // This fallback shows lyClient in place of the match content.
                remoteViews.apply {
                    setViewVisibility(R.id.lyClient, View.VISIBLE)
                    setViewVisibility(R.id.toolBar,View.GONE)
                    setViewVisibility(R.id.lyHeader,View.GONE)
                    setViewVisibility(R.id.lyGrid,View.GONE)
                }
            }

            // Nothing changes on the home screen until the built views are sent here.
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews)
        }
    }

    /**
     * Schedules work only for widgets that already have unique work registered and whose id equals
     * the single appWidgetId stored in preferences; other ids are skipped. The get() call on the
     * WorkManager future blocks the calling thread until the query completes.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {

        appWidgetIds?.forEach { appWidgetId ->
            val info = context?.let { context -> WorkManager.getInstance(context).getWorkInfosForUniqueWork("widget.highlight$appWidgetId").get().firstOrNull() }

            if(context != null && info != null){

                val setting = context.getSharedPreferences("widget.highlight.shared.pref", Context.MODE_PRIVATE)

                if(setting.getInt("appWidgetId",-1) == appWidgetId){

                    // These values are handed to the worker as input data under the same keys they
                    // are stored under.
                    val organizationName = setting.getString("widget.organization.name", "")
                    val organizationRewriteId = setting.getString("widget.organization.rewrite.id", "")
                    val organizationId = setting.getLong("widget.organization.id",0L)
                    val seasonId = setting.getLong("widget.season.id",0L)
                    val stageId = setting.getLong("widget.stage.id",0L)
                    val roundId = setting.getLong("widget.round.id",0L)

                    // 15 minutes is the shortest interval WorkManager accepts for periodic work.
                    val work = PeriodicWorkRequestBuilder<HighlightWidgetWorker>(15L, TimeUnit.MINUTES)
                            .setInputData(workDataOf(
                                    "appWidgetId" to appWidgetId,
                                    "widget.organization.name" to organizationName,
                                    "widget.organization.rewrite.id" to organizationRewriteId,
                                    "widget.organization.id" to organizationId,
                                    "widget.season.id" to seasonId,
                                    "widget.stage.id" to stageId,
                                    "widget.round.id" to roundId
                            ))
                            .build()

                    // REPLACE cancels the existing work with this name and enqueues the new
                    // request, so each onUpdate restarts the 15-minute schedule with freshly read
                    // input.
                    context.let { WorkManager.getInstance(it).enqueueUniquePeriodicWork("widget.highlight$appWidgetId", ExistingPeriodicWorkPolicy.REPLACE,work)}

                }

            }
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds)
    }

    /**
     * Cancels the periodic work of each removed widget by the same name format that onUpdate uses.
     * If the two formats differed, the worker would keep running after its widget is gone.
     */
    override fun onDeleted(context: Context?, appWidgetIds: IntArray?) {

        appWidgetIds?.forEach { appWidgetId ->
            context?.let { WorkManager.getInstance(it).cancelUniqueWork("widget.highlight$appWidgetId") }
        }

        super.onDeleted(context, appWidgetIds)
    }
}
