/*
 * Wraps three WatchDetailFragment callbacks as a one-argument Kotlin function bound to one
 * fragment. The branch decides whether the argument is treated as a detail List, a DataHolder for
 * the main page, or a news List.
 */
package com.cyneria.ligtv.ui.fragment;

import com.cyneria.ligtv.entity.base.DataHolder;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Forwards the argument to the WatchDetailFragment callback selected by branch.
public final class WatchDetailFragmentFunction implements Function1 {

    /**
     * Values 0 and 1 select fixed callbacks; any other value updates the news list.
     */
    public final int branch;
    public final WatchDetailFragment fragment;

    public WatchDetailFragmentFunction(WatchDetailFragment fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object arg) {
        switch (this.branch) {
            case 0: return WatchDetailFragment.updateDetailList(this.fragment, (List) arg);
            // Branch 1 is the only case that expects a DataHolder, so passing a List here fails
            // the cast.
            case 1: return WatchDetailFragment.fillMainPage(this.fragment, (DataHolder) arg);
            default: return WatchDetailFragment.updateNewsList(this.fragment, (List) arg);
        }
    }
}
