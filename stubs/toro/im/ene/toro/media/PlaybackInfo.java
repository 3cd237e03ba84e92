// Stand-in for im.ene.toro3:toro PlaybackInfo (not served): where a player resumes and at what volume.
package im.ene.toro.media;

public class PlaybackInfo {
    // No window and no position (C.INDEX_UNSET, C.TIME_UNSET), full volume.
    public static final PlaybackInfo SCRAP = new PlaybackInfo(-1, Long.MIN_VALUE + 1, new VolumeInfo(false, 1f));

    private final int resumeWindow;
    private final long resumePosition;
    private final VolumeInfo volumeInfo;

    public PlaybackInfo(int resumeWindow, long resumePosition, VolumeInfo volumeInfo) {
        this.resumeWindow = resumeWindow;
        this.resumePosition = resumePosition;
        this.volumeInfo = volumeInfo;
    }

    public int getResumeWindow() { return resumeWindow; }
    public long getResumePosition() { return resumePosition; }
    public VolumeInfo getVolumeInfo() { return volumeInfo; }
}
