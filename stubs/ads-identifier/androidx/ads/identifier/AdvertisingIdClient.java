// Stand-in for androidx.ads:ads-identifier AdvertisingIdClient (not served): no advertising ID provider is installed.
package androidx.ads.identifier;

import android.content.Context;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public class AdvertisingIdClient {
    private AdvertisingIdClient() {}

    /**
     * Always false here; the library answers whether a provider is installed.
     */
    public static boolean isAdvertisingIdProviderAvailable(Context context) { return false; }

    public static ListenableFuture<AdvertisingIdInfo> getAdvertisingIdInfo(Context context) {
        return Futures.immediateFailedFuture(new IllegalStateException("No advertising ID provider"));
    }
}
