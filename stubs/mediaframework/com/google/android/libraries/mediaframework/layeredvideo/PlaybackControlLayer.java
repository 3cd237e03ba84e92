// Stand-in for Google's ExoPlayer IMA demo "mediaframework" PlaybackControlLayer (never published): only its
// fullscreen callback, which VideoPlayerExo implements.
package com.google.android.libraries.mediaframework.layeredvideo;

public class PlaybackControlLayer {
    public interface FullscreenCallback {
        void onGoToFullscreen();
        void onReturnFromFullscreen();
    }
}
