// Stand-in for the Octoshape SDK's MediaPlayerListener (not served).
package octoshape.osa2.android.listeners;

public interface MediaPlayerListener {
    void onMediaPlaybackStarted();
}
