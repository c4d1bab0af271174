// Stand-in for IronSource: interstitial loads fail with "no fill" through the listener (main looper); none is ever ready.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public class IronSource {
    private static InterstitialListener interstitialListener;

    public static void init(Context context, String appKey) {
    }

    public static void setUserId(String userId) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // The listener in place when the answer arrives is told; a cleared one hears nothing.
            if (interstitialListener != null) {
                interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(509, "No ads to show"));
            }
        });
    }

    public static boolean isInterstitialReady() {
        return false;
    }

    public static void showInterstitial() {
    }

    public static String getAdvertiserId(Context context) {
        return "";
    }

    public static void onPause(Activity activity) {
    }
}
