/*
 * Turns one StreamingDetailFragment accessor into a Kotlin no-argument function that can be handed
 * out as a lazy supplier. The stored index picks which static reader is called with the fragment.
 */
package com.cyneria.ligtv.ui.fragment.streaming;

import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's callbacks, chosen by index.
public final class StreamingDetailFragmentInvoker implements Function0 {
    /**
     * Index 0 reads the channel id, and any other value reads the selected date.
     */
    public final int index;
    public final StreamingDetailFragment fragment;

    public StreamingDetailFragmentInvoker(StreamingDetailFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.index;
        StreamingDetailFragment streamingDetailFragment = this.fragment;
        switch (i) {
            case 0:
                return StreamingDetailFragment.readChannelId(streamingDetailFragment);
            default:
                return StreamingDetailFragment.readSelectedDate(streamingDetailFragment);
        }
    }
}
