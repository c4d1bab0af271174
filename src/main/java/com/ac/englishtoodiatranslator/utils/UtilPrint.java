/*
 * Sends a debug message to logcat under the fixed tag "UtilPrint".
 */
package com.ac.englishtoodiatranslator.utils;

import android.util.Log;

public class UtilPrint {

    public static void log(String msg) {
        Log.d("UtilPrint", msg);
    }
}
