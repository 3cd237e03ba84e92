/*
 * Turns one StreamingBaseFragment callback into a Kotlin one-argument function, so one class can
 * serve as either of two listeners. The stored index picks which static fragment method is called;
 * that method gets the fragment and the argument.
 */
package com.cyneria.ligtv.ui.fragment.streaming;

import com.cyneria.ligtv.entity.viewEntity.TagsViewEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the fragment's callbacks, chosen by index.
public final class StreamingBaseFragmentInvoker implements Function1 {
    /**
     * Index 0 routes to onChannelListChanged, and every other value, negatives included, routes to
     * onChannelSelected.
     */
    public final int index;
    public final StreamingBaseFragment fragment;

    public StreamingBaseFragmentInvoker(StreamingBaseFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        StreamingBaseFragment streamingBaseFragment = this.fragment;
        switch (i) {
            case 0:
                // The argument is cast unchecked to List, so any other type throws
                // ClassCastException at this point.
                return StreamingBaseFragment.onChannelListChanged(streamingBaseFragment, (List) obj);
            default:
                return StreamingBaseFragment.onChannelSelected(streamingBaseFragment, (TagsViewEntity) obj);
        }
    }
}
