// Stand-in for com.google.android.gms:play-services-ads LoadAdError (absent from the served 19.0.1): the code reads
// nothing from it.
package com.google.android.gms.ads;

public final class LoadAdError {}
