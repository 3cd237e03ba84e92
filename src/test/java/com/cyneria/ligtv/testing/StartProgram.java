package com.cyneria.ligtv.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.cyneria.ligtv.firebaseMessaging.MyFirebaseMessagingService;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): runs the program in its host, Robolectric, against the stub server. The real
 * BaseApplication is created, then the activity (start.activity, default the launcher MainActivity) is launched by
 * its launcher intent, or by a deep link (start.uri) and string extras (start.extras "k=v,k=v"); the main looper
 * runs for start.wait ms; views named in start.clicks ("id,id") are clicked in turn. After each step the view tree
 * is written as text and the screen as a PNG under target/start/. Not a test: surefire runs it only when named.
 */
@RunWith(StubServerTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class StartProgram {

    @Test
    public void start() throws Exception {
        String name = System.getProperty("start.activity", "com.cyneria.ligtv.ui.activity.MainActivity");
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        String uri = System.getProperty("start.uri", "");
        if (!uri.isEmpty()) intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        for (String kv : System.getProperty("start.extras", "").split(",")) {
            if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        intent.setClassName(RuntimeEnvironment.getApplication(), name);
        // FCM hands a new install its first token (the device id the app sends comes with it); no FCM server is here.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("start-" + UUID.randomUUID());
        Activity activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
        long wait = Long.getLong("start.wait", 6000);
        File dir = new File(System.getProperty("start.out", "target/start"));
        dir.mkdirs();
        run(wait);
        int step = 0;
        write(activity, dir, step);
        for (String id : System.getProperty("start.clicks", "").split(",")) {
            if (id.isEmpty()) continue;
            int res = activity.getResources().getIdentifier(id, "id", activity.getPackageName());
            View v = activity.getWindow().getDecorView().findViewById(res);
            System.out.println("click " + id + (v == null ? ": no such view on screen" : ""));
            if (v != null) v.performClick();
            run(wait);
            write(activity, dir, ++step);
        }
    }

    /** Runs the main looper while background work (network, coroutines) comes back to it; its clock keeps pace, so delayed work runs. */
    static void run(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    static void write(Activity activity, File dir, int step) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder tree = new StringBuilder();
        dump(root, "", tree);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // a dialog stands over the screen: its tree follows, and the screenshot is the dialog's
            root = dialog.getWindow().getDecorView();
            dump(root, "dialog ", tree);
        }
        File text = new File(dir, "view-tree-" + step + ".txt");
        Files.writeString(text.toPath(), tree);
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File png = new File(dir, "screen-" + step + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(tree);
        System.out.println("wrote " + text.getAbsolutePath() + " and " + png.getAbsolutePath());
    }

    static void dump(View v, String indent, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        out.append(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // an id made at run time has no name
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
    }
}
