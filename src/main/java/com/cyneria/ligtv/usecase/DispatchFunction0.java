/*
 * Wraps a target object and an index so one Function0 class can stand for three no-argument calls:
 * 0 runs AuthorUseCase's adapter method, 1 runs NewsDetailUseCase's, and any other index runs
 * WatchUseCase's.
 */
package com.cyneria.ligtv.usecase;

import kotlin.jvm.functions.Function0;

public final class DispatchFunction0 implements Function0 {
    public final int switchIndex;
    public final Object target;

    public DispatchFunction0(Object obj, int i) {
        this.switchIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.switchIndex;
        Object obj = this.target;
        // The target must be an instance of the class that the index picks, or the cast throws
        // ClassCastException.
        switch (i) {
            case 0: {
                return AuthorUseCase.resolveMoshiListAdapter((AuthorUseCase) obj);
            }
            case 1: {
                return NewsDetailUseCase.createMoshiListAdapter((NewsDetailUseCase) obj);
            }
            default:
        }
        return WatchUseCase.buildMoshiListAdapter((WatchUseCase) obj);
    }
}
