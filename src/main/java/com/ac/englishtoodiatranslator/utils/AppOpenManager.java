/*
 * Loads and shows full-screen app open ads from the Google Mobile Ads library whenever the app
 * process returns to the foreground. The constructor registers the object for activity callbacks,
 * which track the activity to show the ad on, and for process lifecycle events, whose ON_START
 * calls showAdIfAvailable. That method shows the cached ad if it loaded under an hour ago and no
 * ad is showing; otherwise it starts a fetch. Dismissing an ad clears it and fetches the next, so
 * state flows through the cached ad, its load time and the static isShowingAd flag.
 */
package com.ac.englishtoodiatranslator.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.ac.englishtoodiatranslator.OdiaTranslatorApp;
import com.ac.englishtoodiatranslator.customads.UtilSharePref;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

/**
 * Prefetches App Open Ads.
 */
public class AppOpenManager implements LifecycleObserver,
        Application.ActivityLifecycleCallbacks {
    private static final String LOG_TAG = "AppOpenManager";
    /**
     * Static, so it is shared by every instance; it turns true only once the ad is actually on
     * screen and back to false on dismissal.
     */
    private static boolean isShowingAd = false;
    private final OdiaTranslatorApp myApplication;
    /**
     * Null until a load succeeds, and null again after the ad is dismissed or fails to show.
     */
    private AppOpenAd appOpenAd = null;
    private AppOpenAd.AppOpenAdLoadCallback loadCallback;
    /**
     * Last started or resumed activity, used as the host passed to show; cleared when any activity
     * is destroyed.
     */
    private Activity currentActivity;
    /**
     * Check timeout parameter to determine the length of time for displaying ad.
     */
    private long loadTime = 0;


    /**
     * Both registrations happen here, so constructing the manager is enough for it to track
     * activities and react to foreground events.
     */
    public AppOpenManager(OdiaTranslatorApp myApplication) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private AdRequest getAdRequest() {

        return new AdRequest.Builder().build();
    }

    /**
     * With numHours 1 the limit is 3,600,000 ms, so an ad loaded 59 minutes ago counts as fresh
     * and one loaded 61 minutes ago does not.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.loadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Method to fetch ads
     */
    public void fetchAd() {
        // A fresh cached ad stops the load; an ad over an hour old is replaced by a new one.
        if (isAdAvailable()) {
            return;
        }

        // A new callback is built for every fetch; a failed load leaves appOpenAd unchanged and
        // starts no retry.
        loadCallback =
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        // Called when an app open ad has loaded.
                        AppOpenManager.this.appOpenAd = ad;
                        // Starts the one-hour freshness window that isAdAvailable checks.
                        AppOpenManager.this.loadTime = (new Date()).getTime();

                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                    }
                };
        AdRequest request = getAdRequest();
       // In test mode the fixed test unit is loaded and the return skips the stored one; otherwise
       // the unit ID comes from the ADMOB_APP_OPEN preference that FirebaseConfigManager writes.
       if(OdiAllInOneAdsUtils.isTesting){
            AppOpenAd
                    .load(myApplication, GlobalUtil.ADMOB_AD_OPEN_TEST,
                            request,
                            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);
            return;
        }
       AppOpenAd
               .load(myApplication, UtilSharePref.getString(UtilSharePref.ADMOB_APP_OPEN),
                       request,
                       AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, this.loadCallback);

    }

    /**
     * Check if ad exists and can be shown.
     */
    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo(1);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Start and resume both update the host so the most recent foreground activity is used.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    /**
     * LifecycleObserver method that shows the app open ad when the app moves to foreground.
     */
    @OnLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_START)
    public void onStart() {

        // This ON_START belongs to the whole process, so it fires when the app comes to the
        // foreground, not on every activity start.
        showAdIfAvailable();
        Log.d(LOG_TAG, "onStart");
    }

    /**
     * Shows the ad if one isn't already showing.
     */
    public void showAdIfAvailable() {
        // Only show ad if there is not already an app open ad currently showing
        // and an ad is available.
        if (!isShowingAd && isAdAvailable()) {
            Log.d(LOG_TAG, "Will show ad.");

            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Set the reference to null so isAdAvailable() returns false.
                            AppOpenManager.this.appOpenAd = null;
                            // Clearing the flag before fetchAd lets the next foreground event show
                            // the newly loaded ad.
                            isShowingAd = false;

                            fetchAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // Only the reference is dropped; isShowingAd was never set for this
                            // ad, and the next showAdIfAvailable call will fetch a replacement.
                            AppOpenManager.this.appOpenAd = null;

                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };

            // Attached before show so dismissal and failure events reach this manager.
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);

        } else {
            Log.d(LOG_TAG, "Can not show ad.");
            // Also runs while an ad is showing; fetchAd then returns early because the cached ad
            // is still fresh.
            fetchAd();
        }
    }
}
