/*
 * Holds app-wide constants and static settings that other classes read directly: the translation
 * language pair and display names, store and policy links, flags and counters, ad placement and
 * unit IDs for several ad networks, and a list of image URLs. Only the storage path is computed;
 * fields not marked final can be reassigned at run time by any class.
 */
package com.ac.englishtoodiatranslator.utils;

import android.os.Environment;

public class GlobalUtil {

    /**
     * Computed once, when the class is first initialised, from the external storage root with a
     * folder name appended; the trailing slash lets callers append a file name directly.
     */
    public static final String DEFAULT_STORAGE_LOCATION_PICTURE = Environment.getExternalStorageDirectory().toString() + "/Hindi Dictinary/";
    /**
     * Not final, so other code can switch the language pair; the target starts as a copy of
     * LANG_CODE and can then be reassigned on its own.
     */
    public static String mLanguageCodeFrom = "en";
    public static final String LANG_CODE = "or";
    public static String mLanguageCodeTo = LANG_CODE;
    public static final String MORE_APP_LINK = "https://play.google.com/store/apps/developer?id=ExampleDeveloper";
    public static final String PRIVACY_POLICY = "https://policy.example/privacy-policy.html";
    public static final boolean EXIT_STATUS = true;
    public static final boolean FORCE_UPDATE = true;
    public static final int COUNT = 10;
    public static final int check_updation = 5;
    public static final int rate_counter = 2;
    public static final String IR_APPID = "IRONSOURCE_APP_KEY_PLACEHOLDER";
   /**
    * Display names for the language pair, kept separate from the codes above, so changing one does
    * not change the other.
    */
   public static String DEFAULT_LAN = "English";
    public static String TOCONVERT_LAN = "Odia";

    public static String APPLOVININTERSTITIAL = "APPLOVIN_INTERSTITIAL_ID_PLACEHOLDER";
    public static String APPLOVINBANNER = "APPLOVIN_BANNER_ID_PLACEHOLDER";
    public static String APPLOVINNATIVE = "APPLOVIN_NATIVE_ID_PLACEHOLDER";


    public static String FBPLACEMENT_REACT_BANNER = "FB_PLACEMENT_RECT_BANNER_PLACEHOLDER";
    public static String FBPLACEMENT_BANNER = "FB_PLACEMENT_BANNER_PLACEHOLDER";
    public static String FBPLACEMENT_INTER = "FB_PLACEMENT_INTERSTITIAL_PLACEHOLDER";
    public static String FBPLACEMENT_NATIVE = "FB_PLACEMENT_NATIVE_PLACEHOLDER";
    public static String FBPLACEMENT_NATIVE_BANER = "FB_PLACEMENT_NATIVE_BANNER_PLACEHOLDER";
    public static String FBPLACEMENT_INTERSPLASH = "FB_PLACEMENT_INTERSTITIAL_SPLASH_PLACEHOLDER";

    /**
     * Fixed test unit IDs; AppOpenManager loads ADMOB_AD_OPEN_TEST in place of the stored unit
     * when OdiAllInOneAdsUtils.isTesting is true.
     */
    public static String ADMOB_AD_NATIVE_UNIT_ID_TEST = "ca-app-pub-3940256099942544/1044960115";
    public static String ADMOB_AD_INTERTITIAL_TEST = "ca-app-pub-3940256099942544/8691691433";
    public static String ADMOB_BANNER_ADS_TEST = "ca-app-pub-3940256099942544/6300978111";
    public static String ADMOB_AD_OPEN_TEST = "ca-app-pub-3940256099942544/3419835294";

    public static String APPNEXT_BANNER_ID = "APPNEXT_BANNER_ID_PLACEHOLDER";
    public static String APPNEXT_AD_ID = "APPNEXT_AD_ID_PLACEHOLDER";
    public static String APPNEXT_RECTANGLE_BANNER_ID = "APPNEXT_RECTANGLE_BANNER_ID_PLACEHOLDER";

    public static String unityGameID = "UNITY_GAME_ID_PLACEHOLDER";
    public static Boolean testMode = false;
    public static String unitybanner = "banner";
    public static String Interstitial_Ads = "Interstitial_Ads";


    /**
     * Seven URLs in a public array, so callers can index it from 0 to 6 and can also overwrite its
     * elements.
     */
    public static String[] imageurls = { "https://cdn.pixabay.com/photo/2020/01/16/11/57/physalis-4770284_960_720.jpg",
            "https://cdn.pixabay.com/photo/2017/12/05/16/34/maple-2999706_960_720.jpg",
            "https://cdn.pixabay.com/photo/2015/01/14/19/20/strawberries-599527_960_720.jpg",
            "https://cdn.pixabay.com/photo/2020/09/08/21/46/trees-5555938_960_720.jpg",
            "https://cdn.pixabay.com/photo/2014/07/08/12/34/honey-386714_960_720.jpg",
            "https://cdn.pixabay.com/photo/2016/07/15/01/35/butterfly-1518060_960_720.jpg",
            "https://cdn.pixabay.com/photo/2016/07/08/10/27/cherries-1503977_960_720.jpg" };
}
