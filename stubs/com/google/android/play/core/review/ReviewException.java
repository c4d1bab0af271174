// Stand-in for Play in-app review: the failure of a review task, with its error code.
package com.google.android.play.core.review;

public class ReviewException extends Exception {
    private final int errorCode;

    public ReviewException(int errorCode) {
        super("Review error " + errorCode + ": the Play Store app is not installed.");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
