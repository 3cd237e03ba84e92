package com.cyneria.ligtv.usecase;

import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 that always delegates to WatchDetailPageUseCase.doNothing().
 */
public final class WatchDetailPageInvoker implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return WatchDetailPageUseCase.doNothing();
    }
}
