/*
 * Runs the legacy VideoPlayer activity under Robolectric, with the start, started and runUntil
 * helpers taken from LegacyScreensTest. The first test follows a live-channel deep link through
 * LaunchActivity, accepts the licence dialog and fires surface creation by hand. It then waits for
 * the MediaPlayer to reach STARTED on the channel URL, which is built from the ligtv.baseUrl
 * property. The second test declines the licence and expects the activity to finish.
 */
package com.cyneria.ligtv;

import static com.cyneria.ligtv.LegacyScreensTest.runUntil;
import static com.cyneria.ligtv.LegacyScreensTest.start;
import static com.cyneria.ligtv.LegacyScreensTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.cyneria.ligtv.testing.StubServerTestRunner;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The older Octoshape player (VideoPlayer) on the live TV channel: the licence dialog stays in force and the
 * Octoshape stand-in hands the channel's stream to the player.
 */
@RunWith(StubServerTestRunner.class)
public class LegacyVideoPlayerTest {

    @Test
    public void aLiveTvLinkPlaysTheChannelOnceTheLicenceIsAccepted() {
        LaunchActivity launch = start(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("http://tr.beinsports.com/canli-yayin")));
        // The test requires LaunchActivity to pass the link on to VideoPlayer; the intent it
        // produced carries the stream URL under this extra key.
        Intent live = started(launch, VideoPlayer.class);
        String url = live.getStringExtra("videoPlayerHighlightCDNOctoshape");
        assertEquals(System.getProperty("ligtv.baseUrl") + "/video/live/1.m3u8", url);
        // The decoder's stand-in: the stream prepares at once and renders its first frame 1 ms into playback.
        ShadowMediaPlayer.MediaInfo stream = new ShadowMediaPlayer.MediaInfo(600_000, 0);
        // MediaInfo(600_000, 0) gives a 600000 ms duration and a zero preparation delay, and the
        // rendering-start info event is queued at offset 1 ms with extra 0.
        stream.scheduleInfoAtOffset(1, MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        // Every data source resolves to this one MediaInfo, so it must be set before the activity
        // creates its player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> stream);
        VideoPlayer a = start(VideoPlayer.class, live);
        // The latest dialog is the licence prompt shown on start, and pressing its positive button
        // lets playback go on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The window system creates the player's surface.
        SurfaceView surface = (SurfaceView) a.findViewById(R.id.surfaceViewPlayer);
        // Robolectric never calls surface callbacks itself, so each registered callback is invoked
        // with the view's holder.
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(surface.getHolder());
        // The null check comes first because mMediaPlayer only exists once the surface is there,
        // and runUntil returns false on timeout.
        assertTrue(runUntil(() -> a.mMediaPlayer != null && shadowOf(a.mMediaPlayer).getState() == ShadowMediaPlayer.State.STARTED));
        // DataSource.toDataSource(context, uri) builds the same key that setDataSource(Context,
        // Uri) records, so the player must have opened the extra's URL.
        assertEquals(DataSource.toDataSource(a, Uri.parse(url)), shadowOf(a.mMediaPlayer).getDataSource());
        assertTrue(a.ticket.AuthInfo, a.ticket.AuthInfo.startsWith("unique="));
        // Advancing the main looper by one second runs the event queued at 1 ms and any UI work
        // posted after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Canlı Yayın", a.mTextViewTotalDuration.getText().toString());
    }

    @Test
    public void closingTheLicenceClosesThePlayer() {
        // Starts VideoPlayer directly with the LiveTv type code and a stream URL, skipping
        // LaunchActivity.
        VideoPlayer a = start(VideoPlayer.class, new Intent().putExtra("video_player_video_type", com.cyneria.ligtv.utils.Enums.VideoType.LiveTv.getCode())
                .putExtra("videoPlayerHighlightCDNOctoshape", System.getProperty("ligtv.baseUrl") + "/video/live/1.m3u8"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertTrue(runUntil(a::isFinishing));
    }
}
