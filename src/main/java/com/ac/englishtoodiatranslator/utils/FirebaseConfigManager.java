/*
 * Loads ad unit IDs and app links from Firebase Remote Config and stores them in UtilSharePref,
 * where the ad code reads them. fetchAndActivate first writes a built-in JSON fallback, so the
 * preferences hold values at once, then starts an asynchronous fetch. On success, the JSON string
 * under the odiaapp parameter is parsed with Gson into AdsClass and written over the fallback; on
 * failure the fallback is written again. setDatafromAdsclass is the single step that maps AdsClass
 * getters to preference keys.
 */
package com.ac.englishtoodiatranslator.utils;

import android.util.Log;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.customads.UtilSharePref;
import com.ac.englishtoodiatranslator.model.AdsClass;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseConfigManager {
    private static final String TAG = "FirebaseConfigManager";
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    AdsClass adsClass;
    /**
     * Name of the Remote Config parameter whose value holds the whole settings object as a JSON
     * string.
     */
    String firebasekyevalue = "odiaapp";

    /**
     * Gson maps these names onto AdsClass fields; by Gson's defaults, names with no matching field
     * are ignored and fields with no matching name stay null.
     */
    String fallbackSettings ="{\n" +
            "  \"admob\": \"true\",\n" +
            "  \"admob_appid\": \"ADMOB_APP_ID_PLACEHOLDER\",\n" +
            "  \"admob_interstitial\": \"ADMOB_INTERSTITIAL_ID_PLACEHOLDER\",\n" +
            "  \"admob_rewarded\": \"ADMOB_NATIVE_ID_PLACEHOLDER   \",\n" +
            "  \"admob_square_banner\": \"ADMOB_BANNER_ID_PLACEHOLDER\",\n" +
            "  \"admob_banner\": \"ADMOB_BANNER_ID_PLACEHOLDER\",\n" +
            "  \"admob_native\": \"ADMOB_NATIVE_ID_PLACEHOLDER\",\n" +
            "  \"admob_splash_ads\": \"ADMOB_INTERSTITIAL_ID_PLACEHOLDER\",\n" +
            "  \"admob_appopen\": \"ADMOB_APP_OPEN_ID_PLACEHOLDER\",\n" +
            "  \"fb_appid\": \"FB_APP_ID_PLACEHOLDER\",\n" +
            "  \"fb_interstitial\": \"FB_INTERSTITIAL_ID_PLACEHOLDER\",\n" +
            "  \"fb_rewarded\": \"FB_INTERSTITIAL_ID_PLACEHOLDER\",\n" +
            "  \"fb_banner\": \"FB_BANNER_ID_PLACEHOLDER\",\n" +
            "  \"fb_native\": \"FB_NATIVE_ID_PLACEHOLDER\",\n" +
            "  \"fb_splash_ads\": \"FB_INTERSTITIAL_ID_PLACEHOLDER\",\n" +
            "  \"fb_appopen\": \"FB_APP_OPEN_ID_PLACEHOLDER\",\n" +
            "  \"is_id\": \"IRONSOURCE_APP_ID_PLACEHOLDER\",\n" +
            "  \"moreapps\": \"https://play.google.com/store/apps/developer?id=ExampleDeveloper\",\n" +
            "  \"privacy_policy\": \"https://privacy.example/\",\n" +
            "  \"applink\": \"https://play.google.com/store/apps/details?id=com.ac.englishtoodiatranslator\",\n" +
            "  \"app_version\": \"37\",\n" +
            "  \"app_vname\": \"4.1.6\"\n" +
            "}";

    /**
     * Fetches within 3600 seconds of the last one are served from the local cache; values absent
     * remotely fall back to the remote_config_defaults XML resource.
     */
    public FirebaseConfigManager() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
    }

    public void fetchAndActivate() {

        // Written synchronously before the fetch, so readers of UtilSharePref find values even if
        // the fetch is slow or never completes.
        adsClass = new Gson().fromJson(fallbackSettings, AdsClass.class);
        setDatafromAdsclass(adsClass);
        Log.d("TAG","Firebase ::: fetchAndActivate ");
        // The listener runs later, on completion, so callers returning from this method cannot
        // assume remote values are stored yet.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                boolean updated = task.getResult();
                // If this value is not a JSON object, the JSONException below is caught and the
                // values written earlier stay in place.
                String remoteSettings = mFirebaseRemoteConfig.getString(firebasekyevalue);

                Log.d("TAG","Firebase ::: jsonTest "+remoteSettings);
                try {
                    // Building a JSONObject first rejects text that is not a JSON object before
                    // Gson reads it from toString.
                    JSONObject jsonObject = new JSONObject(remoteSettings);
                    setDatafromAdsclass( new Gson().fromJson(jsonObject.toString(), AdsClass.class));

                } catch (JSONException e) {
                    Log.e(TAG, "JSON Parsing error", e);
                }


                Log.d(TAG, "Fetch and activate succeeded");
            } else {
                Log.d(TAG,"Fetch and faild");
                // Rewrites the same fallback values already stored at the start of this call.
                setDatafromAdsclass( new Gson().fromJson(fallbackSettings, AdsClass.class));
            }
        });

    }

    /**
     * Each getter result is stored unchanged, including null. Some keys share one source:
     * ADMOB_NATIVE_BANNER and ADMOB_NATIVE_ID both take admob_native, and FB_BANNER_ID and
     * FB_RACT_BANNER both take fb_banner. The Log.d reads run after the writes, so they show what
     * was actually stored.
     */
    void setDatafromAdsclass(AdsClass adsClass){
        UtilSharePref.setString(UtilSharePref.ADMOB_BANNER_ID, adsClass.getAdmob_banner());
        UtilSharePref.setString(UtilSharePref.ADMOB_NATIVE_BANNER, adsClass.getAdmob_native());
        UtilSharePref.setString(UtilSharePref.ADMOB_NATIVE_ID, adsClass.getAdmob_native());
        UtilSharePref.setString(UtilSharePref.ADMOB_APP_OPEN, adsClass.getAdmob_appopen());
        UtilSharePref.setString(UtilSharePref.ADMOB_APP_ID, adsClass.getAdmob_appid());
        UtilSharePref.setString(UtilSharePref.ADMOB_INTRESTIAL_ID, adsClass.getAdmob_interstitial());
        UtilSharePref.setString(UtilSharePref.ADMOB_REWORDED_ID, adsClass.getAdmob_rewarded());

        Log.d("TAG","Firebase Data set:::ADMOB_NEW_APP_OPEN: "+UtilSharePref.getString(UtilSharePref.ADMOB_APP_OPEN)  );
        Log.d("TAG","Firebase Data set::: ADMOB_BANNER_ID"+UtilSharePref.getString(UtilSharePref.ADMOB_BANNER_ID));
        Log.d("TAG","Firebase Data set:::ADMOB_INTRESTIAL_ID ::"+ UtilSharePref.getString(UtilSharePref.ADMOB_INTRESTIAL_ID));
        Log.d("TAG","Firebase Data set:::ADMOB_NATIVE_BANNER : "+UtilSharePref.getString(UtilSharePref.ADMOB_NATIVE_BANNER));

        // Facebook id
        UtilSharePref.setString(UtilSharePref.FB_BANNER_ID, adsClass.getFb_banner());
        UtilSharePref.setString(UtilSharePref.FB_BANNER_NATIVE_ID, adsClass.getFb_native());
        UtilSharePref.setString(UtilSharePref.FB_INTRESTIAL_ID, adsClass.getFb_interstitial());
        UtilSharePref.setString(UtilSharePref.FB_RACT_BANNER, adsClass.getFb_banner());
        UtilSharePref.setString(UtilSharePref.MORE_APP, adsClass.getMoreapps());
        UtilSharePref.setString(UtilSharePref.APP_VERSION, adsClass.getApp_version());


        UtilSharePref.setString(UtilSharePref.IORNSOURCE_ID, adsClass.getIornsource_id());

        UtilSharePref.setString(UtilSharePref.APP_LINK, adsClass.getApplink());
        UtilSharePref.setString(UtilSharePref.APPNAME, adsClass.getAppname());

        Log.d("TAG","Firebase Data:set:: MORE_APP :"+UtilSharePref.getString(UtilSharePref.MORE_APP));
        Log.d("TAG","Firebase Data:set:: APP_VERSION :"+UtilSharePref.getString(UtilSharePref.APP_VERSION));
        Log.d("TAG","Firebase Data:set:: APP_LINK :"+UtilSharePref.getString(UtilSharePref.APP_LINK));


    }
}
