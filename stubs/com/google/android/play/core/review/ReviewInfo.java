// Stand-in for Play in-app review: the token of a review flow (never handed out here).
package com.google.android.play.core.review;

public abstract class ReviewInfo {
}
