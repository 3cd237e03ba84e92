// Stand-in for the Octoshape SDK's OctoshapeSystem (not served): open() never connects, so onConnect never comes.
package octoshape.osa2.android;

import octoshape.osa2.listeners.OctoshapeSystemListener;

public class OctoshapeSystem {
    public void addPlayerNameAndVersion(String playerId, String playerName, String version) {}
    public void setOctoshapeSystemListener(OctoshapeSystemListener listener) {}
    public void open() {}
    public StreamPlayer createStreamPlayer(String stream) { return new StreamPlayer(); }
}
