/*
 * Starts PlayerActivity with a one-URL list, a full-screen flag and the MATCH preroll, then reads
 * the media3 Player from the activity's player view. The tests compare the current MediaItem's URI
 * and ad tag with those inputs, and check the result returned when going back.
 */
package com.cyneria.ligtv.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;

import com.cyneria.ligtv.testing.StubServerTestRunner;
import com.cyneria.ligtv.utils.PrerollType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The full-screen player: the URL it is started with is what the media3 player prepares, with the
 * preroll's ad tag outside full screen mode only, and going back hands the position to the caller.
 */
@RunWith(StubServerTestRunner.class)
public class PlayerActivityTest {

    static PlayerActivity start(String url, boolean fullscreen) {
        // The extra keys are the ones PlayerActivity reads: a list of URLs holding only the given
        // one, the full-screen flag and the preroll type.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putStringArrayListExtra("arg.url.list", new ArrayList<>(List.of(url)))
                .putExtra("arg.is.full.screen", fullscreen)
                .putExtra("arg.preroll.type", PrerollType.MATCH);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        // Idles the main looper after setup so that player preparation posted during creation has
        // run before the test reads the player.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void playPreparesThePlayerWithTheUrlAndThePrerollAndReturnsThePosition() {
        String url = System.getProperty("ligtv.baseUrl") + "/video/highlight/5111.mp4";
        PlayerActivity activity = start(url, false);
        Player player = activity.getPlayerView().getLocalPlayerView().getPlayer();
        MediaItem.LocalConfiguration item = player.getCurrentMediaItem().localConfiguration;
        assertEquals(Uri.parse(url), item.uri);
        // Outside full screen, the ad tag is exactly the URL of the MATCH preroll.
        assertEquals(Uri.parse(PrerollType.MATCH.getUrl()), item.adsConfiguration.adTagUri);
        // Any state other than STATE_IDLE shows that prepare was called on the item.
        assertNotEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertTrue(player.getPlayWhenReady());

        // Back closes the player with RESULT_OK and hands the playback position to the caller in
        // the arg.return.seek.to extra.
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().hasExtra("arg.return.seek.to"));
    }

    @Test
    public void fullScreenModePlaysWithoutPreroll() {
        String url = System.getProperty("ligtv.baseUrl") + "/video/highlight/5113.mp4";
        Player player = start(url, true).getPlayerView().getLocalPlayerView().getPlayer();
        assertEquals(Uri.parse(url), player.getCurrentMediaItem().localConfiguration.uri);
        // A null adsConfiguration means the item was built without an ad tag.
        assertNull(player.getCurrentMediaItem().localConfiguration.adsConfiguration);
    }
}
