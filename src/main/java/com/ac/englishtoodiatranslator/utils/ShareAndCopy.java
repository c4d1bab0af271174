package com.ac.englishtoodiatranslator.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.customads.UtilSharePref;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

/**
 * Copy, share, rate and more-apps actions used by the screens and by MenuUtility.
 */
public class ShareAndCopy {

    private static final String TAG = "ShareAndCopy";

    public static void Copyclipbord(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }

    /**
     * Shares the app's name and store link. The link is the APP_LINK setting, or the store page
     * of this package while no setting is stored.
     */
    public static void shareApp(Activity activity) {
        String appLink = storedOr(UtilSharePref.APP_LINK,
                "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        shareDataUtils(activity, "Learn English words with their Odia meanings in "
                + activity.getString(R.string.app_name) + ":\n" + appLink);
    }

    /**
     * Opens this app's page in the Play Store app, or on the web when no store app is there.
     */
    public static void setRating(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Opens the developer's page: the MORE_APP setting, or GlobalUtil.MORE_APP_LINK while no
     * setting is stored.
     */
    public static void getMoreApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(storedOr(UtilSharePref.MORE_APP, GlobalUtil.MORE_APP_LINK))));
    }

    /**
     * Asks Play for a review inside the app. When the request fails, the ReviewException's
     * error code is logged and nothing is shown.
     */
    public static void inappRateandreview(final Activity activity) {
        final ReviewManager manager = ReviewManagerFactory.create(activity);
        manager.requestReviewFlow().addOnCompleteListener(new OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    manager.launchReviewFlow(activity, task.getResult());
                } else {
                    int reviewErrorCode = ((ReviewException) task.getException()).getErrorCode();
                    Log.e(TAG, "reviewErrorCode :: " + reviewErrorCode);
                }
            }
        });
    }

    public static void shareDataUtils(Activity activity, String text) {
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(sharingIntent, "Share To.."));
    }

    public static void shareWord(Activity activity, String text) {
        shareDataUtils(activity, text);
    }

    /**
     * UtilSharePref.getString answers "0" for a key never stored.
     */
    private static String storedOr(String key, String fallback) {
        String value = UtilSharePref.getString(key);
        if (value.isEmpty() || value.equals("0")) {
            return fallback;
        }
        return value;
    }
}
