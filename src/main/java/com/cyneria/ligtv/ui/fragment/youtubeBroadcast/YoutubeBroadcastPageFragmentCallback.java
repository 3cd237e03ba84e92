/*
 * Adapts three static handlers of YoutubeBroadcastPageFragment to the single Kotlin Function1
 * type, so one class can stand in for the program-list, broadcast-list and menu-click lambdas. The
 * int fixed at construction chooses the handler for every later invoke call, and the fragment
 * reference is passed through as the handler's first argument.
 */
package com.cyneria.ligtv.ui.fragment.youtubeBroadcast;

import com.cyneria.ligtv.entity.viewEntity.ItemsItemViewEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class YoutubeBroadcastPageFragmentCallback implements Function1 {
    public final int kind;
    public final YoutubeBroadcastPageFragment fragment;

    public YoutubeBroadcastPageFragmentCallback(YoutubeBroadcastPageFragment youtubeBroadcastPageFragment, int i) {
        this.kind = i;
        this.fragment = youtubeBroadcastPageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        YoutubeBroadcastPageFragment youtubeBroadcastPageFragment = this.fragment;
        // kind selects which fragment callback receives the value
        switch (i) {
            case 0:
                return YoutubeBroadcastPageFragment.handleProgramsList(youtubeBroadcastPageFragment, (List) obj);
            case 1:
                return YoutubeBroadcastPageFragment.handleBroadcastList(youtubeBroadcastPageFragment, (List) obj);
            // Every kind other than 0 or 1 falls here, so the argument must then be an
            // ItemsItemViewEntity or the cast throws ClassCastException.
            default:
                return YoutubeBroadcastPageFragment.handleMenuItemClick(youtubeBroadcastPageFragment, (ItemsItemViewEntity) obj);
        }
    }
}
