// Stand-in for Google's ExoPlayer IMA demo "mediaframework" Video (never published to a registry): a video URL
// and its stream type. getUrl is for the player that plays it (com.cyneria.ligtv.adplayer.ImaPlayer).
package com.google.android.libraries.mediaframework.exoplayerextensions;

public class Video {
    public enum VideoType { OTHER }

    private final String url;

    public Video(String url, VideoType videoType) { this.url = url; }

    public String getUrl() { return url; }
}
