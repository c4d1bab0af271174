/*
 * Logging and toast helpers with empty bodies, so every call does nothing beyond evaluating its
 * arguments.
 */
package com.ac.englishtoodiatranslator.customads;

import android.content.Context;

public class LogM {

    public static void d(String TAG, String Msg) {
    }
    public static void e(String TAG, String Msg) {
    }
    public static void showToast(Context context, String msg) {
    }
}
