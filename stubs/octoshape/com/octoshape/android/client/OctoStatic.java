// Stand-in for the Octoshape streaming SDK's OctoStatic (proprietary, never served; the service is gone). Plain
// stand-in: the system it creates never connects, so no stream plays. The app's licence dialog is untouched.
package com.octoshape.android.client;

import android.content.Context;
import octoshape.osa2.android.OctoshapeSystem;
import octoshape.osa2.listeners.ProblemListener;

public final class OctoStatic {
    private OctoStatic() {}

    public static OctoshapeSystem create(Context context, ProblemListener problemListener, OctoshapePortListener portListener) {
        return new OctoshapeSystem();
    }

    // Nothing runs, so shutdown is immediate.
    public static void terminate(Runnable onTerminated) { onTerminated.run(); }
}
