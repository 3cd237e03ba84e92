// Stand-in for the Octoshape SDK's OctoshapePortListener (not served).
package com.octoshape.android.client;

public interface OctoshapePortListener {
    void onPortBound(String host, int port);
}
