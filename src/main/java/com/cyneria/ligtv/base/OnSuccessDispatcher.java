/*
 * Adapts a Kotlin one-argument callback to a Play services success listener: onSuccess hands the
 * task result straight to the callback.
 */
package com.cyneria.ligtv.base;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class OnSuccessDispatcher implements OnSuccessListener {

    public final int caseIndex;
    public final Function1 callback;

    /**
     * The callback is stored as a Function1, so BaseApplicationCallback must be assignable to it.
     */
    public OnSuccessDispatcher(int caseIndex, BaseApplicationCallback callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        int index = this.caseIndex;
        Function1 function = this.callback;
        // Both branches read BaseApplication.INITIAL_STATE into a local and then invoke the
        // callback with the result, so caseIndex does not change what the callback receives.
        switch (index) {
            case 0:
                int state = BaseApplication.INITIAL_STATE;
                function.invoke(result);
                break;
            default:
                int otherState = BaseApplication.INITIAL_STATE;
                function.invoke(result);
                break;
        }
    }
}
