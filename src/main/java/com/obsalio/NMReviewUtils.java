package com.obsalio;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.google.android.play.core.review.ReviewInfo;

import java.util.concurrent.Executor;

/**
 * Utility to make in app review
 */
public class NMReviewUtils {

    static final sf.f_2<ObsalioLogger> logger = ObsalioKoinJavaComponent.inject(ObsalioLogger.class);

    /**
     * Requests an in-app review flow and launches it in the activity held by stateManager.v.
     * Returns early, with only a log line, when d2_2.a(context) is false or no activity is held.
     * Failures are logged and sent as events; nothing is thrown to the caller.
     */
    @SuppressWarnings("unchecked")
    public static void requestInAppReview(final j1_2 stateManager, Context context) {
        if (!d2_2.a(context)) {
            logger.getValue().i("Review not supported - task failed");
            return;
        }
        if (stateManager.v == null) {
            logger.getValue().i("Review not supported - activity failed");
            return;
        }

        int wrapperFlag = PlayCoreDialogWrapperActivity.c;
        // Make sure the Play Core dialog wrapper activity component is enabled
        androidx.appcompat.widget.s_2.i(context.getPackageManager(),
                new ComponentName(context.getPackageName(),
                        "com.google.android.play.core.common.PlayCoreDialogWrapperActivity"), 1);

        // Falls back to the given context when there is no application context.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        final m9.t0_2 reviewWrapper = new m9.t0_2(new hb.d_2(applicationContext));

        // Request the review flow from the Play Store service
        hb.d_2 reviewService = (hb.d_2) reviewWrapper.b;
        g8.v_2 playLogger = hb.d_2.c;
        playLogger.b(4, "requestInAppReview (%s)", new Object[]{reviewService.b});
        jb.j_2<ReviewInfo> info;
        // With no reviewService.a, the task is created already failed. The failure listener
        // registered below still runs, so this case is reported like any other failure.
        if (reviewService.a == null) {
            playLogger.b(6, "Play Store app is either not installed or not the official version", new Object[0]);
            hb.b_2 failure = new hb.b_2();
            info = new jb.j_2<>();
            info.c(failure);
        } else {
            ae.d_2 completionSource = new ae.d_2(21, null);
            reviewService.a.a(new fb.k_2(reviewService, completionSource, completionSource));
            info = (jb.j_2<ReviewInfo>) completionSource.c;
        }

        final Executor executor = jb.e_2.a;
        jb.a_2<ReviewInfo> onRequestComplete = new jb.a_2<ReviewInfo>() {
            @Override
            public void a(jb.j_2<ReviewInfo> task) {
                // The activity is read again when the task completes, because it may have been
                // replaced, finished or cleared since the request.
                Activity activity = stateManager.v;
                if (task.f() && activity != null && !activity.isFinishing()) {
                    // Launch the review flow through the Play Core dialog wrapper
                    ReviewInfo reviewInfo = (ReviewInfo) task.e();
                    Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                    intent.putExtra("confirmation_intent", reviewInfo.a());
                    // Carries the host window's current system UI visibility flags to the wrapper
                    // activity.
                    intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                    ae.d_2 launchSource = new ae.d_2(21, null);
                    intent.putExtra("result_receiver",
                            new com.google.android.play.core.review.b_2((Handler) reviewWrapper.c, launchSource));
                    activity.startActivity(intent);
                    jb.j_2<Void> result = (jb.j_2<Void>) launchSource.c;
                    result.b.a(new jb.f_2<>(executor, new jb.a_2<Void>() {
                        @Override
                        public void a(jb.j_2<Void> task) {
                        }
                    }));
                    result.d();
                    result.b(executor, new jb.b_2() {
                        @Override
                        public void onFailure(Exception e) {
                            String logMessage = "Review on failure - Reason :: " + e.getMessage();
                            logger.getValue().i(logMessage);
                            Obsalio.sendEvent(new ObsalioLogEvent("installReferrer", logMessage));
                        }
                    });
                    return;
                }
                logger.getValue().i("Review request failure");
            }
        };
        // The completion listener is added before the failure listener, so a failed task is logged
        // by both.
        info.b.a(new jb.f_2<>(executor, onRequestComplete));
        info.d();
        info.b(executor, new jb.b_2() {
            @Override
            public void onFailure(Exception e) {
                String logMessage = "Review request failure with reason :: " + e.getMessage();
                logger.getValue().i(logMessage);
                Obsalio.sendEvent(new ObsalioLogEvent("installReferrer", logMessage));
            }
        });
    }
}
