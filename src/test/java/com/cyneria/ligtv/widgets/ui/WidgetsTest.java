package com.cyneria.ligtv.widgets.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkManagerImpl;
import com.cyneria.ligtv.R;
import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.ui.activity.MainActivityStartTest;
import com.cyneria.ligtv.widgets.services.NewsWidgetService;
import com.cyneria.ligtv.widgets.ui.highlightWidgetConfiguration.WidgetConfigurationActivity;
import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The home-screen widgets, their workers (run by WorkManager with Hilt's factory) and configuration. */
@RunWith(StubServerTestRunner.class)
public class WidgetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    /**
     * WorkManager is a static singleton: drop the previous test's, so it starts anew on this test's application. Its
     * scheduler runs work only in the default process, which Robolectric leaves unnamed.
     */
    @Before
    public void freshWorkManager() throws Exception {
        app.getApplicationInfo().processName = app.getPackageName();
        Field instance = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        WorkManagerImpl.setDelegate(null);   // getInstance hands out this copy of the default first
    }

    /** Adding the news widget enqueues its worker, which binds the showcase headlines; a tile opens its news. */
    @Test
    public void newsWidgetUpdateRunsItsWorkerAndBindsTheHeadlines() {
        int id = widgets.createWidget(NewsWidget.class, R.layout.widget_news);

        // An image's early update can show the title before the worker has set the tile's click.
        assertTrue(runUntil(() -> "Derbide nefes kesen mücadele".equals(text(widgets.getViewFor(id), R.id.tvTitle1))
                && widgets.getViewFor(id).findViewById(R.id.flNews1).hasOnClickListeners()));
        widgets.getViewFor(id).findViewById(R.id.flNews1).performClick();
        assertEquals("/haber/derbide-nefes-kesen-mucadele", shadowOf(app).getNextStartedActivity().getStringExtra("ContentInfo"));
        assertTrue(runUntil(() -> app.getSharedPreferences("widget.news.shared.pref", Context.MODE_PRIVATE)
                .getString("widget.news.data.shared.pref", "").contains("derbide-nefes-kesen-mucadele")));
    }

    /** The news widget service binds the same headlines for the widget ids it is started with. */
    @Test
    public void newsWidgetServiceBindsTheHeadlines() {
        int id = widgets.createWidget(NewsWidget.class, R.layout.widget_news);
        Robolectric.buildService(NewsWidgetService.class, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{id}))
                .create().startCommand(0, 1);

        assertTrue(runUntil(() -> app.getSharedPreferences("NEWS_WIDGET", Context.MODE_PRIVATE).getString("NEWS_DATA", "").contains("derbide-nefes-kesen-mucadele")));
        assertEquals("Derbide nefes kesen mücadele", text(widgets.getViewFor(id), R.id.tvTitle1));
    }

    /** Configuring the highlight widget for a league saves it and its worker binds that round's matches. */
    @Test
    public void configuringTheHighlightWidgetSavesTheLeagueAndBindsItsRound() {
        int id = widgets.createWidget(HighlightWidget.class, R.layout.widget_highlight);
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .setClassName(app, WidgetConfigurationActivity.class.getName());
        WidgetConfigurationActivity activity = Robolectric.buildActivity(WidgetConfigurationActivity.class, configure).setup().visible().get();

        RecyclerView leagues = activity.getBinding().recyclerView;
        assertTrue(runUntil(() -> leagues.getAdapter() != null && leagues.getAdapter().getItemCount() == 3));
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) leagues.getAdapter();
        RecyclerView.ViewHolder first = adapter.createViewHolder(leagues, 0);
        adapter.bindViewHolder(first, 0);
        assertEquals("Süper Lig", text(first.itemView, R.id.tvText));
        first.itemView.performClick();
        assertTrue(runUntil(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        SharedPreferences saved = app.getSharedPreferences("widget.highlight.shared.pref", Context.MODE_PRIVATE);
        assertEquals(id, saved.getInt("appWidgetId", -1));
        assertEquals("super-lig", saved.getString("widget.organization.rewrite.id", null));
        assertEquals(12L, saved.getLong("widget.round.id", 0));

        assertTrue(runUntil(() -> "Süper Lig".equals(text(widgets.getViewFor(id), R.id.tvOrganizationName))
                && widgets.getViewFor(id).findViewById(R.id.lyMatch0).hasOnClickListeners()));
        View view = widgets.getViewFor(id);
        assertEquals(View.GONE, view.findViewById(R.id.lyClient).getVisibility());
        // The round's earliest match: the stub keeps today's matches inside today, so just after midnight the finished
        // (BŞG) and the live (BSK) match both sit at 00:01 and keep their id order.
        assertTrue(List.of("BŞG", "BSK").contains(text(view, R.id.tvHomeTeamName1)));
        view.findViewById(R.id.lyMatch0).performClick();
        assertEquals("/lig/super-lig/fikstur", shadowOf(app).getNextStartedActivity().getStringExtra("ContentInfo"));
    }

    static String text(View root, int id) {
        TextView v = root == null ? null : root.findViewById(id);
        return v == null ? null : v.getText().toString();
    }

    static boolean runUntil(BooleanSupplier condition) {
        return MainActivityStartTest.runUntil(condition, 15_000);
    }
}
