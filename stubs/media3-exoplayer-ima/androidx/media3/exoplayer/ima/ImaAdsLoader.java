// Stand-in for androidx.media3:media3-exoplayer-ima ImaAdsLoader (not served). Ads are a plain stand-in: every ad
// request reports a failed load with no ad groups, so the media source plays the content without ads.
package androidx.media3.exoplayer.ima;

import android.content.Context;
import androidx.media3.common.AdPlaybackState;
import androidx.media3.common.AdViewProvider;
import androidx.media3.common.Player;
import androidx.media3.datasource.DataSpec;
import androidx.media3.exoplayer.source.ads.AdsLoader;
import androidx.media3.exoplayer.source.ads.AdsMediaSource;
import java.io.IOException;

public final class ImaAdsLoader implements AdsLoader {
    public static final class Builder {
        public Builder(Context context) {}
        public ImaAdsLoader build() { return new ImaAdsLoader(); }
    }

    private ImaAdsLoader() {}

    @Override public void setPlayer(Player player) {}
    @Override public void release() {}
    @Override public void setSupportedContentTypes(int... contentTypes) {}

    /**
     * start needs no earlier setPlayer here, while the library refuses to start without a player;
     * ads fail at once inside start.
     */
    @Override
    public void start(AdsMediaSource adsMediaSource, DataSpec adTagDataSpec, Object adsId,
            AdViewProvider adViewProvider, EventListener eventListener) {
        eventListener.onAdPlaybackState(new AdPlaybackState(adsId));
        eventListener.onAdLoadError(AdsMediaSource.AdLoadException.createForAllAds(
                new IOException("No ads: IMA is a stand-in")), adTagDataSpec);
    }

    @Override public void stop(AdsMediaSource adsMediaSource, EventListener eventListener) {}
    @Override public void handlePrepareComplete(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {}
    @Override public void handlePrepareError(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup, IOException exception) {}
}
