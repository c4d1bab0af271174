package review;

import android.app.Activity;

import com.ac.englishtoodiatranslator.utils.ShareAndCopy;

/**
 * Asks for a rating through Play's in-app review flow.
 */
public class ReviewPrompter {

    public static void requestRating(Activity activity) {
        ShareAndCopy.inappRateandreview(activity);
    }
}
