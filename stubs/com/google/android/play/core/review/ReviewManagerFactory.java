// Stand-in for Play in-app review: hands out the review manager of a device with no Play Store.
package com.google.android.play.core.review;

import android.content.Context;

public class ReviewManagerFactory {

    public static ReviewManager create(Context context) {
        return new ReviewManager();
    }
}
