/*
 * Runs the splash screen. It sets up Firebase analytics, the Mobile Ads SDK and IronSource, then,
 * when a network connection is found, tries a chain of full-screen ads before opening
 * OdiaMainActivity_New. The chain starts with an AdMob interstitial, falls back to a native ad
 * shown through FullScreenHolderActivity, and then to an IronSource interstitial if one is ready;
 * each step of this chain that gets a result calls startSimpleActivity to move on. The isUserLeave
 * flag, set when the user leaves, stops those callbacks from navigating or showing ads. onPause
 * detaches ad listeners, and a skip button appears after a delay.
 */
package com.ac.englishtoodiatranslator.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.customads.LogM;
import com.ac.englishtoodiatranslator.customads.UtilSharePref;
import com.ac.englishtoodiatranslator.utils.AlarmReceiver;
import com.ac.englishtoodiatranslator.utils.FirebaseConfigManager;
import com.ac.englishtoodiatranslator.utils.GlobalUtil;
import com.ac.englishtoodiatranslator.utils.NotificationScheduler;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.ironsource.adapters.supersonicads.SupersonicConfig;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.integration.IntegrationHelper;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import java.util.Timer;

import network.NetworkChecker;

public class OdiaSplashActivity extends AppCompatActivity  {
    public static String placementId = "Interstitial_Ads";
    OdiAllInOneAdsUtils allinoneads;
    boolean flag =true;
    private String unityGameID = "YOUR_UNITY_GAME_ID";
    private Boolean testMode = false;

    AdLoader.Builder admobbuilder;
    NativeAd fbnativeAd;
    InterstitialAd mAdmobInterstitialAds,mSplashGADInterstitialAds;
    /**
     * Overwritten in onCreate with the stored COUNT preference, so the initial 10 only holds until
     * then.
     */
    int count = 10;
    /**
     * Used as the IronSource user ID when the advertiser ID comes back empty.
     */
    private final String FALLBACK_USER_ID = "userId";
    /**
     * Loads a portrait app-open ad and shows it as soon as it loads; dismissing it moves on to the
     * main screen, and a load failure hands over to the interstitial chain instead.
     */
    public void appopenloadAd(){
        LogM.e("adsload","appopenloadAd");
        AppOpenAd.load(this,
                OdiAllInOneAdsUtils.isTesting ? GlobalUtil.ADMOB_AD_OPEN_TEST : UtilSharePref.getString(UtilSharePref.ADMOB_APP_OPEN),
                new AdRequest.Builder().build(),
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        Log.d("addopen", "Ad was loaded.");
                        appOpenAd = ad;
                        appOpenAd.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        Log.d("adsload", "Ad dismissed fullscreen content.");
                                        // Cleared before navigating so the dismissed ad object is
                                        // not kept or shown again.
                                        appOpenAd = null;
                                        startSimpleActivity();
                                    }

                                    @Override
                                    public void onAdShowedFullScreenContent() {
                                        Log.d("adsload", "Ad showed fullscreen content.");

                                    }
                                });
                        ad.show(OdiaSplashActivity.this);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Fall back to an interstitial ad
                        Log.d("addopen", loadAdError.getMessage());
                        loadAdmobInterstitialAds();
                    }
                });
    }
    // ADMOB APPOPEN
    private AppOpenAd appOpenAd = null;

    TextView qoutes_txt;

    /**
     * First step of the ad chain; in testing mode the test unit ID replaces the stored one.
     */
    public void loadAdmobInterstitialAds() {
        String admobinterads =UtilSharePref.getString(UtilSharePref.ADMOB_INTRESTIAL_ID);
        String admobinterTestads = (OdiAllInOneAdsUtils.isTesting) ? GlobalUtil.ADMOB_AD_INTERTITIAL_TEST : UtilSharePref.getString(UtilSharePref.ADMOB_INTRESTIAL_ID);
        LogM.e("CUSTOM", "ADMOB INTER ::: " + UtilSharePref.getString(UtilSharePref.ADMOB_INTRESTIAL_ID));

        // A stored unit value of "0" skips the interstitial request and goes straight to the
        // native fallback.
        if(admobinterTestads.equals("0")){
            loadOnlyAdmobSplashNativeAdsFullScreen();
        }else {
            AdRequest adRequest = new AdRequest.Builder().build();
            InterstitialAd.load(this, admobinterTestads, adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    mAdmobInterstitialAds = interstitialAd;
                    LogM.e("SPLASHN", "ADMOB INTER ::: inside " + UtilSharePref.getString(UtilSharePref.ADMOB_INTRESTIAL_ID));
                    // If the user has already left the app, the loaded ad is kept but neither
                    // navigation nor display happens.
                    if (!isUserLeave) {
                        // Navigation starts before the ad is shown, so the interstitial appears
                        // over the main screen while the splash finishes underneath.
                        startSimpleActivity();
                        if (mAdmobInterstitialAds != null) {
                            mAdmobInterstitialAds.show(OdiaSplashActivity.this);
                        }
                    }


                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                    LogM.e("CUSTOM", "ADMOB INTER ::: " + loadAdError.getMessage());
                    mAdmobInterstitialAds = null;
                    // On failure the chain continues with the native full-screen ad.
                    loadOnlyAdmobSplashNativeAdsFullScreen();
                }
            });
        }
    }


    /**
     * Second step of the chain: loads a native ad and hands it to FullScreenHolderActivity through
     * its static gadnativeads field, which that screen is opened to display.
     */
    public void loadOnlyAdmobSplashNativeAdsFullScreen() {
        Log.e("SPLASHN ::: ", "Admob native inter -- " + UtilSharePref.getString(UtilSharePref.ADMOB_NATIVE_ID));
        Log.e("Admob native inter" , UtilSharePref.getString(UtilSharePref.ADMOB_NATIVE_ID));
        // Testing mode uses the test native unit instead of the stored ID.
        if (OdiAllInOneAdsUtils.isTesting) {
            admobbuilder = new AdLoader.Builder(this, GlobalUtil.ADMOB_AD_NATIVE_UNIT_ID_TEST);
        } else {
            admobbuilder = new AdLoader.Builder(this, UtilSharePref.getString(UtilSharePref.ADMOB_NATIVE_ID));
        }
        AdLoader adLoader = admobbuilder.forNativeAd(new com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd gadnativeads) {
                LogM.e("splash" ,"FullScreenHolderActivity.gadnativeads show done" );
                if (!isUserLeave) {
                    FullScreenHolderActivity.gadnativeads = gadnativeads;
                    startSimpleActivity();
                    // The main screen is started first and the holder activity is started after
                    // it, so the holder ends up on top of the main screen.
                    if (FullScreenHolderActivity.gadnativeads != null) {
                        Intent i = new Intent(OdiaSplashActivity.this, FullScreenHolderActivity.class);
                        startActivity(i);

                    }
                }
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Last fallback: clears any held native ad, moves on, and shows an IronSource
                // interstitial only if one has already finished loading.
                if (!isUserLeave) {
                    FullScreenHolderActivity.gadnativeads = null;
                    startSimpleActivity();
                    if (IronSource.isInterstitialReady()) {
                        IronSource.showInterstitial();
                        LogM.e("splash" ,"loadOnlyFBNativeSplashAdsforFullscreen  IronSource.showInterstitial ? " + IronSource.isInterstitialReady());
                    }
                }

            }
        }).withNativeAdOptions(new NativeAdOptions.Builder()
// Methods in the NativeAdOptions.Builder class can be
// used here to specify individual options settings.
                .build()).build();
        // A request is made only when no native ad is already held; if one is held, this method
        // neither loads nor navigates.
        if(FullScreenHolderActivity.gadnativeads == null) {
            adLoader.loadAd(new AdRequest.Builder().build());
        }

    }

    FloatingActionButton btnSkip;
    Timer timer;
    Button skip_btn;
    /**
     * Set in onUserLeaveHint and checked by the ad callbacks before they navigate or show
     * anything.
     */
    boolean isUserLeave =false;


    /**
     * Sets up IronSource with the given app key and user ID, attaches a listener that only logs
     * and shows toasts, and starts an interstitial load whose readiness is checked later in the
     * native-ad failure path.
     */
    private void initIronSource(String appKey, String userId){
        SupersonicConfig.getConfigObj().setClientSideCallbacks(true);
        IronSource.setUserId(userId);
        IronSource.init(this, appKey);
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                LogM.e("SPLASH" ,"IRONSOURCE Splash onInterstitialAdReady");
                LogM.showToast(OdiaSplashActivity.this ,"onInterstitialAdReady");
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                LogM.e("SPLASH" ,"IRONSRC Splash onInterstitialAdLoadFailed" + ironSourceError.getErrorMessage());
                LogM.showToast(OdiaSplashActivity.this ,"Ads is Failed" + ironSourceError.getErrorMessage());
            }

            @Override
            public void onInterstitialAdOpened() {
                LogM.e("SPLASH" ,"Splash onInterstitialAdOpened");

            }

            @Override
            public void onInterstitialAdClosed() {
                LogM.e("SPLASH" ,"Splash onInterstitialAdClosed");

            }

            @Override
            public void onInterstitialAdShowSucceeded() {
                LogM.e("SPLASH" ,"onInterstitialAdShowSucceeded");

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

                LogM.e("SPLASH" ,"IRONSRC onInterstitialAdShowFailed" + ironSourceError.getErrorMessage());
                LogM.showToast(OdiaSplashActivity.this ,"Ads is Failed" + ironSourceError.getErrorMessage());
            }

            @Override
            public void onInterstitialAdClicked() {
                LogM.e("SPLASH" ,"onInterstitialAdClicked");

            }
        });
        IronSource.loadInterstitial();

    }

    /**
     * Fetches the advertiser ID off the main thread, then initializes IronSource on the main
     * thread in onPostExecute.
     */
    private void startIronSourceInitTask() {
        new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... voids) {
                return IronSource.getAdvertiserId(OdiaSplashActivity.this);
            }
            @Override
            protected void onPostExecute(String advertiserId) {
                // An empty or null advertiser ID is replaced with the fallback user ID.
                if (TextUtils.isEmpty(advertiserId)) {
                    advertiserId = FALLBACK_USER_ID;
                }
                LogM.e("SPLASH" , "ads"+advertiserId);
                // Any exception during IronSource setup is only printed, so the splash flow
                // continues without it.
                try {
                    initIronSource(UtilSharePref.getString(UtilSharePref.IORNSOURCE_ID), advertiserId);
                    IronSource.setUserId(advertiserId);
                }
                catch (Exception e){
                    e.printStackTrace();
                }




            }
        }.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Edge-to-edge is enabled before super.onCreate and only on API level 35 or higher.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash_new);
        FirebaseAnalytics mFirebaseAnalytics=null;
        FirebaseApp.initializeApp(this);

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        mFirebaseAnalytics.setAnalyticsCollectionEnabled(true);


        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        txtVersion = findViewById(R.id.txtVersion);
        btnSkip = findViewById(R.id.btnSkip);

        FirebaseApp.initializeApp(this);

        IronSource.init(this, UtilSharePref.getString(UtilSharePref.ADMOB_INTRESTIAL_ID));
        allinoneads = new OdiAllInOneAdsUtils(this);
        allinoneads.EdgetoEdgeEnable();

        count = UtilSharePref.getInt(UtilSharePref.COUNT);
        txtVersion.setText("V3_4.1.7");

// iNTEGRATION CHECK
        if(OdiAllInOneAdsUtils.isTesting){
            IntegrationHelper.validateIntegration(this);

        }

        FirebaseConfigManager configManager = new FirebaseConfigManager();
        configManager.fetchAndActivate();

        // Ads are requested only when a connection is available; offline, the app goes straight to
        // the main screen.
        NetworkChecker.init();
        // Ads are only loaded when a connection is available
        if (NetworkChecker.isConnected(this))
           {
            try {
                // The skip button becomes visible only after 15000 ms; the GONE call later in
                // onCreate runs first, so it hides the button until then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        btnSkip.setVisibility(View.VISIBLE);
                    }
                },15000);

                // Starts the ad chain; the app-open ad is not part of this path.
                loadAdmobInterstitialAds();


                startIronSourceInitTask();


            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            LogM.e("MainACT","::: From internet chk() Method");
            startActivity(new Intent(OdiaSplashActivity.this, OdiaMainActivity_New.class));
            finish();
        }

        NotificationScheduler.setReminder(this, AlarmReceiver.class, 18 , 48);

        // These calls start ad loads through OdiAllInOneAdsUtils whether or not the device is
        // online.
        allinoneads.loadInterstitial();
        allinoneads.loadOnlyNativeMainAds();
        allinoneads.loadOnlyAdmobNativeAdsFullScreen();
      btnSkip.setVisibility(View.GONE);

        // Skipping opens the main screen and finishes the splash before asking the helper to show
        // its interstitial.
        btnSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity( new Intent(OdiaSplashActivity.this, OdiaMainActivity_New.class));

                finish();
                allinoneads.showInterstitial();

            }
        });


    }

    TextView txtVersion;


    /**
     * Shared exit point for every ad path: cancels any timer, opens the main screen and finishes
     * the splash.
     */
    public void startSimpleActivity() {
        LogM.e("SPLASH" ,"SPLASH startSimpleActivity");
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        Intent i = new Intent(OdiaSplashActivity.this, OdiaMainActivity_New.class);
        startActivity(i);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Cancels the timer and pauses IronSource, then removes its listener so no toast or log
     * callback runs while the splash is in the background.
     */
    @Override
    protected void onPause() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        IronSource.onPause(this);
        IronSource.setInterstitialListener(null);

        // If an AdMob interstitial was loaded, its callback is cleared and the whole task stack is
        // finished.
        if (mAdmobInterstitialAds != null) {
            mAdmobInterstitialAds.setFullScreenContentCallback(null);
            finishAffinity();
        }

        // admobbuilder is non-null once the native fallback has run; its listeners are cleared and
        // the task stack is finished as well.
        if (admobbuilder != null) {
            LogM.e("admobbuilder", "inside method pause :: "+admobbuilder);
            admobbuilder.forNativeAd(null);
            admobbuilder.withAdListener(null);
            finishAffinity();
            LogM.e("admobbuilder", "finishAffinity");

        }

        super.onPause();
    }

    @Override
    protected void onResume() {

        super.onResume();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onUserLeaveHint() {
        LogM.e("splash","userLeavehint :: " + isUserLeave);
        // Marks that the user left, so later ad callbacks skip navigation and display.
        isUserLeave = true;
        super.onUserLeaveHint();

    }

}
