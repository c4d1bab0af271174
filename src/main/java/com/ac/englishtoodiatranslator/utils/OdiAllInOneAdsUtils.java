package com.ac.englishtoodiatranslator.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.customads.LogM;
import com.ac.englishtoodiatranslator.customads.UtilSharePref;
import com.ac.englishtoodiatranslator.ui.FullScreenHolderActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * The AdMob banners, native ads and interstitials of every screen, and the edge-to-edge insets.
 * Unit ids come from UtilSharePref, or from GlobalUtil's test units while isTesting is set. A
 * container whose ad fails to load is emptied and hidden, so the screen stays usable.
 */
public class OdiAllInOneAdsUtils {
    public static boolean isTesting = true;

    /**
     * Static, as most screens make a new instance for each call: a loaded ad waits here for the
     * next show on any screen.
     */
    private static InterstitialAd mInterstitialAd;
    private static NativeAd mainNativeAd;
    private static NativeAd fullScreenNativeAd;

    private final Activity activity;

    public OdiAllInOneAdsUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * On SDK 35 the screens are drawn edge to edge, so the content view takes the system bars'
     * insets as padding to stay below the status bar and above the navigation bar.
     */
    public void EdgetoEdgeEnable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            ViewCompat.setOnApplyWindowInsetsListener(activity.findViewById(android.R.id.content), (v, insets) -> {
                Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                return insets;
            });
        }
    }

    public void loadInterstitial() {
        String unitId = isTesting ? GlobalUtil.ADMOB_AD_INTERTITIAL_TEST : UtilSharePref.getString(UtilSharePref.ADMOB_INTRESTIAL_ID);
        InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                mInterstitialAd = null;
                LogM.e("ADS", "interstitial failed: " + loadAdError.getMessage());
            }
        });
    }

    /**
     * Shows the held interstitial once; with none held, requests one for a later call.
     */
    public void showInterstitial() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(activity);
            mInterstitialAd = null;
        } else {
            loadInterstitial();
        }
    }

    /**
     * Shows the held full-screen native ad once through FullScreenHolderActivity; with none held,
     * requests one for a later call.
     */
    public void showNativeInterstitialAds() {
        if (fullScreenNativeAd != null) {
            FullScreenHolderActivity.gadnativeads = fullScreenNativeAd;
            fullScreenNativeAd = null;
            activity.startActivity(new Intent(activity, FullScreenHolderActivity.class));
        } else {
            loadOnlyAdmobNativeAdsFullScreen();
        }
    }

    public void loadOnlyNativeMainAds() {
        nativeAdBuilder().forNativeAd(nativeAd -> mainNativeAd = nativeAd)
                .build().loadAd(new AdRequest.Builder().build());
    }

    public void loadOnlyAdmobNativeAdsFullScreen() {
        nativeAdBuilder().forNativeAd(nativeAd -> fullScreenNativeAd = nativeAd)
                .build().loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows the native ad held by loadOnlyNativeMainAds, else requests one for the container.
     */
    public void showNativeAds(FrameLayout container) {
        if (mainNativeAd != null) {
            populateNativeAd(mainNativeAd, container);
            return;
        }
        nativeAdBuilder().forNativeAd(nativeAd -> populateNativeAd(nativeAd, container))
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        hide(container);
                    }
                }).build().loadAd(new AdRequest.Builder().build());
    }

    public void loadAdmobInlineAdaptiveBannerAds(ViewGroup container) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        loadBanner(container, AdSize.getCurrentOrientationInlineAdaptiveBannerSize(activity, (int) (metrics.widthPixels / metrics.density)));
    }

    public void showBannerAds(ViewGroup container) {
        loadBanner(container, AdSize.BANNER);
    }

    /**
     * Fills the container with the ad's headline, body and call to action in admob_nativeads.
     */
    public static void populateNativeAd(NativeAd nativeAd, FrameLayout container) {
        NativeAdView adView = (NativeAdView) LayoutInflater.from(container.getContext()).inflate(R.layout.admob_nativeads, container, false);
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_body)).setText(nativeAd.getBody());
        ((TextView) adView.findViewById(R.id.ad_call_to_action)).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    private AdLoader.Builder nativeAdBuilder() {
        String unitId = isTesting ? GlobalUtil.ADMOB_AD_NATIVE_UNIT_ID_TEST : UtilSharePref.getString(UtilSharePref.ADMOB_NATIVE_ID);
        return new AdLoader.Builder(activity, unitId);
    }

    private void loadBanner(ViewGroup container, AdSize adSize) {
        AdView adView = new AdView(activity);
        adView.setAdUnitId(isTesting ? GlobalUtil.ADMOB_BANNER_ADS_TEST : UtilSharePref.getString(UtilSharePref.ADMOB_BANNER_ID));
        adView.setAdSize(adSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                hide(container);
            }
        });
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    private void hide(ViewGroup container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
    }
}
