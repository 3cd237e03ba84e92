// Stand-in for the Octoshape SDK's OctoshapeSystemListener (not served).
package octoshape.osa2.listeners;

public interface OctoshapeSystemListener {
    void onConnect(String id);
}
