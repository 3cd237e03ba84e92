package com.obsalio;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Utility to make in app review
 */
public class NMReviewUtils {

    static final kotlin.Lazy<ObsalioLogger> logger = ObsalioKoinJavaComponent.inject(ObsalioLogger.class);

    /**
     * Requests an in-app review flow and launches it in the activity held by the state manager.
     * Returns early, with only a log line, when Play services are missing or no activity is held.
     * Failures are logged and sent as events; nothing is thrown to the caller.
     */
    public static void requestInAppReview(final StateManager stateManager, Context context) {
        if (!NMGmsUtil.isGmsAvailable(context)) {
            logger.getValue().i("Review not supported - task failed");
            return;
        }
        if (stateManager.getCurrentActivity() == null) {
            logger.getValue().i("Review not supported - activity failed");
            return;
        }

        // Falls back to the given context when there is no application context.
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        final ReviewManager reviewManager = ReviewManagerFactory.create(applicationContext);

        // Request the review flow from the Play Store service
        Task<ReviewInfo> info = reviewManager.requestReviewFlow();

        OnCompleteListener<ReviewInfo> onRequestComplete = new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                // The activity is read again when the task completes, because it may have been
                // replaced, finished or cleared since the request.
                Activity activity = stateManager.getCurrentActivity();
                if (task.isSuccessful() && activity != null && !activity.isFinishing()) {
                    // Launch the review flow
                    reviewManager.launchReviewFlow(activity, task.getResult()).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            String logMessage = "Review on failure - Reason :: " + e.getMessage();
                            logger.getValue().i(logMessage);
                            Obsalio.sendEvent(new ObsalioLogEvent("inAppReview", logMessage));
                        }
                    });
                    return;
                }
                logger.getValue().i("Review request failure");
            }
        };
        // The completion listener is added before the failure listener, so a failed task is logged
        // by both.
        info.addOnCompleteListener(onRequestComplete);
        info.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                String logMessage = "Review request failure with reason :: " + e.getMessage();
                logger.getValue().i(logMessage);
                Obsalio.sendEvent(new ObsalioLogEvent("inAppReview", logMessage));
            }
        });
    }
}
