// Stand-in for im.ene.toro3:toro ToroPlayerHelper (not served): the base of a player's playback helper.
package im.ene.toro.helper;

import im.ene.toro.ToroPlayer;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.media.VolumeInfo;
import im.ene.toro.widget.Container;

/**
 * Toro's helper also keeps playback event, volume and error listeners and reports state changes to
 * them; this stub keeps none.
 */
public abstract class ToroPlayerHelper {
    protected final ToroPlayer player;
    protected Container container;

    public ToroPlayerHelper(ToroPlayer player) { this.player = player; }

    public final void initialize(Container container, PlaybackInfo playbackInfo) {
        this.container = container;
        initialize(playbackInfo != null ? playbackInfo : PlaybackInfo.SCRAP);
    }

    protected abstract void initialize(PlaybackInfo playbackInfo);
    public abstract void play();
    public abstract void pause();
    public abstract boolean isPlaying();
    public abstract void setVolume(float volume);
    public abstract float getVolume();
    public abstract void setVolumeInfo(VolumeInfo volumeInfo);
    public abstract VolumeInfo getVolumeInfo();
    public abstract PlaybackInfo getLatestPlaybackInfo();
    public abstract void setPlaybackInfo(PlaybackInfo playbackInfo);

    public void release() { container = null; }
}
