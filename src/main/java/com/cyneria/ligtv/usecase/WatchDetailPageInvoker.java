package com.cyneria.ligtv.usecase;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Stateless Function0 that does nothing and returns Unit, as WatchDetailPageUseCase's empty failure
 * callback to checkVideoUrl does.
 */
public final class WatchDetailPageInvoker implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
