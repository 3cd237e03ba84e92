// Stand-in for the Octoshape SDK's OctoshapeSystem (not served): open() connects at once, calling onConnect on its own
// thread as the SDK does.
package octoshape.osa2.android;

import octoshape.osa2.listeners.OctoshapeSystemListener;

public class OctoshapeSystem {
    private OctoshapeSystemListener listener;

    public void addPlayerNameAndVersion(String playerId, String playerName, String version) {}
    public void setOctoshapeSystemListener(OctoshapeSystemListener listener) { this.listener = listener; }
    public void open() { new Thread(() -> listener.onConnect("osa-" + Integer.toHexString(hashCode()))).start(); }
    public StreamPlayer createStreamPlayer(String stream) { return new StreamPlayer(stream); }
}
