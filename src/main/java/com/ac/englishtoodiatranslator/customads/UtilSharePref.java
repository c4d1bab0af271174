/*
 * Keeps app settings and ad identifiers in one private SharedPreferences file through static
 * helpers. prefInit opens the file and caches a shared editor in static fields, and every setter
 * and getter goes through those fields, so prefInit must run first or they throw
 * NullPointerException. Each setter writes one key and commits it at once. Each getter falls back
 * to a fixed default for its type when the key is missing. The String constants are the key names
 * that callers pass as tag.
 */
package com.ac.englishtoodiatranslator.customads;

import android.content.Context;
import android.content.SharedPreferences;

public class UtilSharePref {

    public static final String EXIT_STATUS = "EXIT_STATUS";
    public static final String FORCE_UPDATE = "FORCE_UPDATE";
    public static final String INTRESTIAL_CLICK = "INTRESTIAL_CLICK";

    /**
     * Name of the preferences file that prefInit opens; changing it points every read and write at
     * a different, empty file.
     */
    static String PrefName = "HindiBIBLENEW1";
    /**
     * Shared by all the static methods and null until prefInit assigns them; one editor instance
     * is reused for every write.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;

    public static String VOICE_TYPING_TYPING = "languageCode";
    public static String APP_LINK = "APP_LINK";
    public static String APPNAME = "APPNAME";
    public static String MORE_APP = "MORE_APP";
    public static String GAME_SOUND = "GAME_SOUND";
    public static String QUIZ_SOUND = "QUIZ_SOUND";
    public static String FB_STATUS = "fb_staus";
    public static String ADMOB_STATUS = "admob_status";
    public static String ADMOB_NATIVE_ID = "admob_native_id";
    public static String ADMOB_INTRESTIAL_ID = "admob_interstial_id";
    public static String ADMOB_BANNER_ID = "admob_banner_id";
    public static String FB_INTRESTIAL_ID = "fb_interstial_id";
    public static String FB_NATIVE_ID = "fb_native_id";
    public static String FB_BANNER_ID = "fb_banner_id";
    public static String ADMOB_APP_ID = "admob_app_id";

    public static String ADMOB_NATIVE_BANNER = "admob_native_banner";
    public static String FB_RACT_BANNER = "fb_rect_banner";
    public static String FB_BANNER_NATIVE_ID = "FB_BANNER_NATIVE_ID";
    public static String FB_NATIVE_INTER = "fb_native_inter";
    public static String RATE_COUNTER = "RATE_COUNTER";
    public static String COUNT = "COUNT";

    public static String CHAPTER_CONTENT_SIZE = "CHAPTER_CONTENT_SIZE";

    public static String APP_ID = "APP_ID";

    public static int[] fontSize = {20, 25, 30, 35};

    public static Integer i;
    /**
     * Chained assignment: i is set to 0, and the same value is then stored in sound_status.
     */
    public static Integer sound_status = i = 0;
    /**
     * Used as getInt's default for a missing key; as a static int it starts at 0.
     */
    public static int rate_counter;

    public static String IORNSOURCE_ID = "iornsource_id";
    public static String APPNEXT_ID = "APPNEXT_ID";
    public static String APP_VERSION = "app_version";
    public static String ADMOB_REWORDED_ID = "admob_reworded_id";

    public static String bg_base_url = "";

    public static String DefaultMode = "DayMode";
    public static int DefaultFontSize = 15;
    public static String DefaultFontStyle = "poppins_semibold";

    public static String DefaultFontName = "Semibold";

    public static String PRIVACY_POLICY = "PRIVACY_POLICY";
    public static String FB_ID = "FB_ID";
    public static String ADMOB_APP_OPEN = "admob_app_open";
    public static String SPONSERVALUE = "SPONSERVALUE";
    public static String NOTIFICATION = "NOTIFICATION";
    public static String INMOBI_STATUS = "INMOBI_STATUS";
    public static String INMOBI_RECT_BANNER = "INMOBI_RECT_BANNER";
    public static String INMOBI_NATIVE = "INMOBI_NATIVE";
    public static String INMOBI_BANNER = "INMOBI_BANNER";
    public static String INMOBI_INTERSTITIAL = "INMOBI_INTERSTITIAL";


    /**
     * Call this with any Context before any other method. Calling it again replaces prefs and
     * editor with fresh instances for the same file.
     */
    public static void prefInit(Context con) {
        prefs = con.getSharedPreferences
                (PrefName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * commit writes to storage synchronously on the calling thread before it returns, and its
     * boolean result is not checked; the other setters write the same way.
     */
    public static void setString(String tag, String value) {
        editor.putString(tag, value);
        editor.commit();
    }

    public static void setInt(String tag, int value) {
        editor.putInt(tag, value);
        editor.commit();
    }

    public static void setBoolean(String tag, Boolean value) {
        editor.putBoolean(tag, value);
        editor.commit();
    }

    /**
     * Does the same write as setString. The separate name only pairs it with getModeString, whose
     * default differs from getString's; the font setters below follow the same pattern.
     */
    public static void setModeString(String tag, String value) {
        editor.putString(tag, value);
        editor.commit();
    }

    public static void setFontString(String tag, String value) {
        editor.putString(tag, value);
        editor.commit();
    }

    public static void setFontNameString(String tag, String value) {
        editor.putString(tag, value);
        editor.commit();
    }

    public static void setFontSize(String tag, int value) {
        editor.putInt(tag, value);
        editor.commit();
    }

    /**
     * A missing key yields the string "0", not null.
     */
    public static String getString(String tag) {
        return prefs.getString(tag, "0");
    }

    /**
     * Reads the value as a stored String and parses it, so a missing key gives 0L. A non-numeric
     * stored string makes Long.valueOf throw NumberFormatException, and a value saved with setInt
     * makes getString throw ClassCastException.
     */
    public static Long getLong(String tag) {
        return Long.valueOf(prefs.getString(tag, "0"));
    }

    public static int getInt(String tag) {
        return prefs.getInt(tag, rate_counter);
    }

    /**
     * A missing key reads as true.
     */
    public static Boolean getBoolean(String tag) {
        return prefs.getBoolean(tag, true);
    }

    /**
     * This getter and the three below return the matching Default field for a missing key; for
     * example, an unset font size reads as 15.
     */
    public static String getModeString(String tag) {
        return prefs.getString(tag, DefaultMode);
    }

    public static int getFontSize(String tag) {
        return prefs.getInt(tag, DefaultFontSize);
    }

    public static String getFontString(String tag) {
        return prefs.getString(tag, DefaultFontStyle);
    }

    public static String getFontNameString(String tag) {
        return prefs.getString(tag, DefaultFontName);
    }

}
