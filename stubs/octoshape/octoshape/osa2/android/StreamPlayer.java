// Stand-in for the Octoshape SDK's StreamPlayer (not served): it never resolves a URL, so nothing plays.
package octoshape.osa2.android;

import octoshape.osa2.android.listeners.StreamPlayerListener;
import octoshape.osa2.listeners.ProblemListener;

public class StreamPlayer {
    public void setAuthorization(String authInfo, String hash) {}
    public void setProblemListener(ProblemListener listener) {}
    public void setListener(StreamPlayerListener listener) {}
    public void initialize(boolean useNativeSeek) {}
    public void requestPlay() {}
    public void requestPlayOndemandMediaTimePosition(long position) {}
}
