// Stand-in for im.ene.toro3:toro VolumeInfo (not served).
package im.ene.toro.media;

/**
 * Immutable here; Toro's VolumeInfo has setters.
 */
public class VolumeInfo {
    private final boolean mute;
    private final float volume;

    public VolumeInfo(boolean mute, float volume) {
        this.mute = mute;
        this.volume = volume;
    }

    public boolean isMute() { return mute; }
    public float getVolume() { return volume; }
}
