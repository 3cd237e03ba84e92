// Stand-in for the Octoshape streaming SDK's OctoStatic (proprietary, never served; the service is gone). The system it
// creates connects and hands each stream's own URL to the app's player. The app's licence dialog is untouched.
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
