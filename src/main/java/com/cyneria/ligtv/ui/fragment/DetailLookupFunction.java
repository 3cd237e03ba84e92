/*
 * Adapts two static lookups to a one-argument Kotlin function: branch 0 passes a String to
 * NewsDetailFragment.showDetailError, and any other branch passes a List to
 * WatchDetailFragment.mapWatchMoreVideos.
 */
package com.cyneria.ligtv.ui.fragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class DetailLookupFunction implements Function1 {
    public final int branch;

    public DetailLookupFunction(int branch) {
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.branch) {
            case 0: return NewsDetailFragment.showDetailError((String) arg);
            default: return WatchDetailFragment.mapWatchMoreVideos((List) arg);
        }
    }
}
