/*
 * Reads the HMS install referrer and, when its link carries both "nm_fid" and "nm_campid"
 * parameters, turns it into an NMInstallReferrerEvent that is sent and broadcast.
 * trackInstallReferrerEvent only opens the connection, and all the work runs later in the setup
 * callback. That callback chains helpers inherited from NMInstallReferrer: skip check, parameter
 * parsing, event completion, parameter generation, sending and broadcasting. The click time and
 * referrer link are written to the state manager's key-value store under "z" and "y" before the
 * event is sent.
 */
package com.obsalio;

import android.content.Context;
import android.util.Base64;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails;

import java.util.Date;
import java.util.Map;

/**
 * Obsalio Install Referrer operations for HMS
 */

public class HMSInstallReferrer extends NMInstallReferrer {

    /**
     * Hands every collaborator to NMInstallReferrer, whose context, stateManager and logger fields
     * the callback below reads.
     */
    public HMSInstallReferrer(Context context, StateManager stateManager, RequestSender requestSender, ObsalioLogger logger) {
        super(context, stateManager, requestSender, logger);
    }

    @Override
    public void trackInstallReferrerEvent() {


        // A new client is built on every call. Its connection is closed in every response-code
        // branch below.
        final InstallReferrerClient client = InstallReferrerClient.newBuilder(context).build();

        client.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // Only response code 0 reads the referrer. Any other code ends the connection and
                // stores, sends and broadcasts nothing.
                switch (responseCode) {
                    case 0:
                        // Connection established.
                        try {
                            ReferrerDetails response = client.getInstallReferrer();
                            // Returning here still runs the finally block, so the connection is
                            // ended even with no referrer details.
                            if (response == null)
                                return;
                            // Receives the same referrer link and click-time string that a
                            // successful run stores under "y" and "z" below.
                            if (shouldSkipInstallReferrer(response.getInstallReferrer(),
                                    String.valueOf(response.getReferrerClickTimestampMillisecond())))
                                return;
                            Map<String, String> referrerParams = retrieveReferrerParams(response.getInstallReferrer());
                            // A null parameter map and a map lacking either id key are treated
                            // alike: logged, then the method stops before anything is stored.
                            if (referrerParams == null
                                    || !referrerParams.containsKey("nm_fid")
                                    || !referrerParams.containsKey("nm_campid")) {
                                logger.i("InstallReferrer :: KEY_FID or KEY_CAMPAIGN_ID not found");
                                return;
                            }
                            NMInstallReferrerEvent referrerEvent = new NMInstallReferrerEvent();
                            // Both timestamps are epoch milliseconds, so each converts straight to
                            // a Date with no unit change.
                            referrerEvent.setInstallTime(new Date(response.getInstallBeginTimestampMillisecond()));
                            referrerEvent.setClickTime(new Date(response.getReferrerClickTimestampMillisecond()));
                            referrerEvent.setReferrerLink(response.getInstallReferrer());
                            // completeEvent runs first so that generateObsalioReferrerParams
                            // builds from the filled-in event rather than one holding only the
                            // three fields set above.
                            completeEvent(referrerParams, referrerEvent);
                            ObsalioReferrerParams params = generateObsalioReferrerParams(referrerEvent);
                            if (referrerParams.containsKey("nm_deeplink")) {
                                // A value that is not valid Base64 makes decode throw
                                // IllegalArgumentException, which the empty catch swallows, so
                                // neither store writes, send nor broadcast happen. The decoded
                                // bytes become text in the platform default charset.
                                byte[] decodedBytes = Base64.decode(referrerParams.get("nm_deeplink"), Base64.DEFAULT);
                                params.setDeeplink_url(new String(decodedBytes));
                            }
                            // These writes come before sending and broadcasting, so an exception
                            // in either later step still leaves the values stored.
                            stateManager.getKeyValueStore().put("z", String.valueOf(response.getReferrerClickTimestampMillisecond()));
                            stateManager.getKeyValueStore().put("y", referrerEvent.getReferrerLink());
                            sendInstallReferrerEvent(referrerEvent);
                            broadcastReferrer(context, params);
                        } catch (Exception ignored) {
                        } finally {
                            // The finally block ends the connection on success, early return and
                            // swallowed exceptions alike.
                            client.endConnection();
                        }
                        break;
                    default:
                        client.endConnection();
                        break;
                }
            }

            // A disconnect is ignored, and no reconnection is attempted.
            @Override
            public void onInstallReferrerServiceDisconnected() {
            }
        });
    }
}
