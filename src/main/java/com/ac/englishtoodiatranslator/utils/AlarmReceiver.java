/*
 * Handles two kinds of broadcast: after boot it schedules the reminder again, and for any other
 * intent it posts a notification built from the "wod" extra.
 */
package com.ac.englishtoodiatranslator.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class AlarmReceiver extends BroadcastReceiver {
    String TAG = "AlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() != null && context != null) {
            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
                // set alarm
                Log.d(TAG, "onReceive: BOOT_COMPLETED");
               // Hour 9, minute 30; the return keeps a boot broadcast from also posting a
               // notification.
               NotificationScheduler.setReminder(context, AlarmReceiver.class, 9, 30);
                return;
            }
        }
        // A broadcast with a null action, or any action other than boot, lands here; a missing
        // "wod" extra gives null.
        Log.d(TAG, "onReceive: " + intent.getStringExtra("wod"));
        // display notification
        NotificationScheduler.displayBigTextStyle(context, "Learn New Words",
                intent.getStringExtra("wod"));
    }
}
