// Stand-in for the Octoshape SDK's StreamPlayerListener (not served).
package octoshape.osa2.android.listeners;

public interface StreamPlayerListener {
    void gotUrl(String url, long seekOffset, MediaPlayerListener mediaPlayerListener);
    void gotNewOnDemandStreamDuration(long millis);
    void resolvedNativeSeek(boolean isOnDemand, String playerId);
    void resolvedNoSeek(boolean isOnDemand, String playerId);
    void resolvedOsaSeek(boolean isOnDemand, long playDuration, String playerId);
}
