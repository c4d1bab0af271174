// Stand-in for Play in-app review: every task fails with a ReviewException saying there is no Play Store.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class ReviewManager {
    /**
     * ReviewErrorCode.PLAY_STORE_NOT_FOUND.
     */
    private static final int PLAY_STORE_NOT_FOUND = -1;

    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return Tasks.forException(new ReviewException(PLAY_STORE_NOT_FOUND));
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return Tasks.forException(new ReviewException(PLAY_STORE_NOT_FOUND));
    }
}
