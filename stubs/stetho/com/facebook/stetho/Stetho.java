// Stand-in for com.facebook.stetho:stetho Stetho (the registry lists it but serves no artifact): a debug bridge
// that is left out, so initializing it does nothing.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {}
    public static void initializeWithDefaults(Context context) {}
}
