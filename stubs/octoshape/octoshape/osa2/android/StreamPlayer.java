// Stand-in for the Octoshape SDK's StreamPlayer (not served): requestPlay resolves the stream to its own URL (no seek
// mode) and hands it to the app's player through gotUrl.
package octoshape.osa2.android;

import octoshape.osa2.android.listeners.StreamPlayerListener;
import octoshape.osa2.listeners.ProblemListener;

public class StreamPlayer {
    private final String stream;
    private StreamPlayerListener listener;

    StreamPlayer(String stream) { this.stream = stream; }

    public void setAuthorization(String authInfo, String hash) {}
    public void setProblemListener(ProblemListener listener) {}
    public void setListener(StreamPlayerListener listener) { this.listener = listener; }
    public void initialize(boolean useNativeSeek) {}
    public void requestPlay() {
        listener.resolvedNoSeek(false, "androidmediaplayer");
        listener.gotUrl(stream, 0, () -> {});
    }
    public void requestPlayOndemandMediaTimePosition(long position) {}
}
