/*
 * Carries one call result to a Callback when run: kind 0 treats value as a Response, and any other
 * kind treats it as a Throwable. Both paths report against the ExecutorCallbackCall read from the
 * call's b field rather than against the call object itself.
 */
package retrofit2;

import java.io.IOException;

public final class CallbackRunnable implements Runnable {
    // 0 delivers a response, any other value delivers a failure
    public final int kind;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
    public final Callback callback;
    public final Object value;

    public CallbackRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 executorCallbackCall$1, Callback callback, Object object, int n) {
        this.kind = n;
        this.call = executorCallbackCall$1;
        this.callback = callback;
        this.value = object;
    }

    @Override
    public final void run() {
        int n = this.kind;
        Callback callback = this.callback;
        DefaultCallAdapterFactory$ExecutorCallbackCall$1 executorCallbackCall$1 = this.call;
        Object object = this.value;
        switch (n) {
            case 0: {
                Response response = (Response) object;
                DefaultCallAdapterFactory.ExecutorCallbackCall executorCallbackCall = executorCallbackCall$1.b;
                // Cancellation is checked only when run executes, so a response that arrived
                // before a cancel still reaches the callback as an IOException failure.
                if (executorCallbackCall.b.isCanceled()) {
                    callback.onFailure(executorCallbackCall, new IOException("Canceled"));
                    return;
                }
                callback.onResponse(executorCallbackCall, response);
                return;
            }
            default: {
                Throwable throwable = (Throwable) object;
                callback.onFailure(executorCallbackCall$1.b, throwable);
                return;
            }
        }
    }
}
