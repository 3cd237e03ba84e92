/*
 * Adapts one of two static handlers of WatchBaseFragmentFragment to Kotlin's one-argument
 * Function1, so the handler can be passed where a lambda is expected. The id fixed at construction
 * picks the handler on every invoke, and the stored fragment is passed to it as the first
 * argument.
 */
package com.cyneria.ligtv.ui.fragment.watch;

import com.cyneria.ligtv.entity.base.DataHolder;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the fragment's callbacks, selected by lambdaId.
public final class WatchBaseFragmentCallback implements Function1 {
    public final int lambdaId;
    public final WatchBaseFragmentFragment fragment;

    public WatchBaseFragmentCallback(WatchBaseFragmentFragment watchBaseFragmentFragment, int i) {
        this.lambdaId = i;
        this.fragment = watchBaseFragmentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.lambdaId;
        WatchBaseFragmentFragment watchBaseFragmentFragment = this.fragment;
        // Id 0 casts the argument to a List for handleAdapterItems; any other id casts it to a
        // DataHolder for handleMainPageData. An argument of the wrong type for the chosen id
        // throws ClassCastException.
        switch (i) {
            case 0:
                return WatchBaseFragmentFragment.handleAdapterItems(watchBaseFragmentFragment, (List) obj);
            default:
                return WatchBaseFragmentFragment.handleMainPageData(watchBaseFragmentFragment, (DataHolder) obj);
        }
    }
}
