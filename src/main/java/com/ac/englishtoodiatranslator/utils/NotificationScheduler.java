package com.ac.englishtoodiatranslator.utils;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.ui.OdiaSplashActivity;

import java.util.Calendar;

/**
 * Daily reminder alarms and the notification they lead to.
 */
public class NotificationScheduler {

    /**
     * Each alarm's request code comes from its time of day, in a range of its own per method:
     * reminders at different times live side by side, and setting one again for the same time
     * replaces it.
     */
    private static final int REMINDER_CODE_BASE = 1000;
    private static final int DATA_REMINDER_CODE_BASE = 3000;
    private static final int NOTIFICATION_ID = 1;

    public static void setReminder(Context context, Class<?> cls, int hour, int min) {
        setDailyAlarm(context, new Intent(context, cls), REMINDER_CODE_BASE + hour * 60 + min, hour, min);
    }

    /**
     * Same as setReminder; the alarm also carries text, which the receiver reads as "wod".
     */
    public static void setReminderWithData(Context context, Class<?> cls, String text, int hour, int min) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("wod", text);
        setDailyAlarm(context, intent, DATA_REMINDER_CODE_BASE + hour * 60 + min, hour, min);
    }

    /**
     * First fires at hour:min today, or tomorrow when that time has passed, then once a day.
     */
    private static void setDailyAlarm(Context context, Intent intent, int requestCode, int hour, int min) {
        Calendar now = Calendar.getInstance();
        Calendar first = Calendar.getInstance();
        first.set(Calendar.HOUR_OF_DAY, hour);
        first.set(Calendar.MINUTE, min);
        first.set(Calendar.SECOND, 0);
        first.set(Calendar.MILLISECOND, 0);
        if (!first.after(now)) {
            first.add(Calendar.DATE, 1);
        }

        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, first.getTimeInMillis(),
                AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    /**
     * Posts the text as an expandable notification; tapping it opens the app at its launcher
     * screen. Each post replaces the previous one.
     */
    public static void displayBigTextStyle(Context context, String title, String text) {
        String channelId = context.getString(R.string.default_notification_channel_id);
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist from API 26; creating an existing one again changes nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                    new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
        }

        Intent intent = new Intent(context, OdiaSplashActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Notification notification = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(text))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        notificationManager.notify(NOTIFICATION_ID, notification);
    }
}
