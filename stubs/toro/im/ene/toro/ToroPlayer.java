// Stand-in for im.ene.toro3:toro ToroPlayer (jcenter only, not served): a view holder that Container plays and pauses.
package im.ene.toro;

import android.view.View;
import im.ene.toro.media.PlaybackInfo;
import im.ene.toro.widget.Container;

public interface ToroPlayer {
    View getPlayerView();
    PlaybackInfo getCurrentPlaybackInfo();
    void initialize(Container container, PlaybackInfo playbackInfo);
    void play();
    void pause();
    boolean isPlaying();
    void release();
    boolean wantsToPlay();
    int getPlayerOrder();
}
