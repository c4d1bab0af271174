/*
 * These tests start the app's reminders, push handling, remote settings, ads and window insets the
 * way Android would: through the launcher, broadcasts, service start commands and the startup
 * content provider. They then read the results from Robolectric's shadows of the alarm manager,
 * notification manager, log and shared preferences. The four spy shadows named in @Config replace
 * the ad SDK's load entry points. Each load records "kind unitId" in the static requests list,
 * which forgetRequests and home() clear so that each assertion sees only the requests it means to.
 * A test that flips static app state puts it back in a finally block, because later tests in the
 * same JVM share it.
 */
package com.ac.englishtoodiatranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Insets;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import com.ac.englishtoodiatranslator.customads.UtilSharePref;
import com.ac.englishtoodiatranslator.firebase.MyFirebaseMessagingService;
import com.ac.englishtoodiatranslator.ui.FullScreenHolderActivity;
import com.ac.englishtoodiatranslator.ui.OdiaMainActivity_New;
import com.ac.englishtoodiatranslator.ui.SettingActivity;
import com.ac.englishtoodiatranslator.utils.AlarmReceiver;
import com.ac.englishtoodiatranslator.utils.FirebaseConfigManager;
import com.ac.englishtoodiatranslator.utils.GlobalUtil;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Reminders, push messages, remote settings, ads and edge-to-edge, started as Android starts them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {SystemJobsTest.BannerSpy.class, SystemJobsTest.NativeSpy.class,
        SystemJobsTest.InterstitialSpy.class, SystemJobsTest.AppOpenSpy.class})
public class SystemJobsTest {
    /** Ad requests the app made, as "kind unitId"; the stand-ins still answer "no fill". */
    static final List<String> requests = new ArrayList<>();

    // requests is static and outlives a test, so without this clearing one test's ad loads would
    // show up in the next test's assertions.
    @Before
    public void forgetRequests() {
        requests.clear();
    }

    // The launch screen must hand over to the home within 30 s of app time, and the reminders must
    // be scheduled by then.
    @Test
    public void appStartSetsDailyRemindersAndAFiredOnePostsItsWords() {
        AppHost.launch();
        AppHost.follow(30000);
        // Alarms are keyed by their "H:M" trigger time, so two alarms at the same minute would
        // leave only the later one in the map.
        Map<String, ScheduledAlarm> byTime = new HashMap<>();
        for (ScheduledAlarm alarm : alarms().getScheduledAlarms()) {
            assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
            byTime.put(timeOf(alarm), alarm);
        }
        // The 18:48 reminder carries no "wod" extra, so wod() returns null for it.
        assertNull(wod(byTime.get("18:48")));
        String words = wod(byTime.get("11:40"));
        // The 11:40 reminder's text is split on " ,\n ", so it must hold exactly three entries,
        // for example "sun ,\n moon ,\n star".
        assertEquals(3, words.split(" ,\n ").length);
        // No alarm may carry a word text that differs from the 11:40 one; an alarm either has no
        // text or the same text.
        for (ScheduledAlarm alarm : byTime.values()) {
            assertTrue(wod(alarm) == null || wod(alarm).equals(words));
        }

        // Firing the alarm sends its saved broadcast to AlarmReceiver; the 100 ms idle lets the
        // receiver post before the notification list is read.
        alarms().fireAlarm(byTime.get("11:40"));
        AppHost.idle(100);
        Notification n = shadowOf(notifications()).getAllNotifications().get(0);
        assertEquals("Learn New Words", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(words, n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        // The notification's channel id comes from a string resource, and the channel must exist
        // with that same string as its visible name.
        String channel = AppHost.app().getString(R.string.default_notification_channel_id);
        assertEquals(channel, n.getChannelId());
        assertEquals(channel, notifications().getNotificationChannel(channel).getName().toString());
    }

    // The boot broadcast alone, with no activity launched, must schedule exactly one alarm at 9:30
    // with no word text and post no notification.
    @Test
    public void bootSetsTheMorningReminderAgainAndPostsNothing() {
        AppHost.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppHost.idle(100);
        List<ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
        assertEquals(1, scheduled.size());
        assertEquals("9:30", timeOf(scheduled.get(0)));
        assertNull(wod(scheduled.get(0)));
        assertEquals(0, shadowOf(notifications()).size());
    }

    // Delivering the intent only works if the manifest declares MyFirebaseMessagingService for the
    // messaging action inside this package, so the first match is checked first.
    @Test
    public void pushServiceIsDeclaredAndLogsNotificationBodiesAndNewTokens() {
        Context app = AppHost.app();
        assertEquals(MyFirebaseMessagingService.class.getName(), app.getPackageManager().queryIntentServices(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).get(0).serviceInfo.name);
        // This is a data-only message with no "gcm.n.body". The exact list asserted below shows
        // that it logs nothing under the tag.
        push(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("word", "sun"));
        push(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("gcm.n.body", "Five new words"));
        push(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "t-42"));
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MyFirebaseMsgService")) logged.add(item.msg);
        // This is an ordered, exact comparison: the body line comes before the token line, and any
        // extra log entry under the tag fails the test.
        assertEquals(Arrays.asList("Message Notification Body: Five new words", "Refreshed token: t-42"), logged);
    }

    // Preferences are cleared between steps, so each check proves the values were written again.
    // The launch writes them, fetchAndActivate writes them before returning, and the 100 ms idle
    // lets the fetch's completion write them a third time.
    @Test
    public void remoteSettingsStoreTheEmbeddedValuesBeforeTheFetchAndAgainWhenItFails() {
        AppHost.launch();
        assertEmbeddedSettings();
        UtilSharePref.prefs.edit().clear().commit();
        new FirebaseConfigManager().fetchAndActivate();
        assertEmbeddedSettings();
        UtilSharePref.prefs.edit().clear().commit();
        AppHost.idle(100);
        assertEmbeddedSettings();
    }

    // home() clears the launch screen's requests, so only the home's own loads are compared. Using
    // a set ignores order and duplicates.
    @Test
    public void homeRequestsEachAdKindWithItsTestUnitAndStaysUsableOnNoFill() {
        OdiaMainActivity_New home = home();
        assertEquals(new HashSet<>(Arrays.asList("banner " + GlobalUtil.ADMOB_BANNER_ADS_TEST,
                "native " + GlobalUtil.ADMOB_AD_NATIVE_UNIT_ID_TEST,
                "interstitial " + GlobalUtil.ADMOB_AD_INTERTITIAL_TEST)), new HashSet<>(requests));
        // On no fill, the banner and native containers must stay empty and GONE rather than keep
        // blank space.
        for (int id : new int[]{R.id.bannerAdNewMain, R.id.nativeAds}) {
            ViewGroup container = home.findViewById(id);
            assertEquals(0, container.getChildCount());
            assertEquals(View.GONE, container.getVisibility());
        }
        // Clearing here means the assertion below counts only what the settings tap requests.
        requests.clear();
        home.findViewById(R.id.settingcard).performClick();
        assertEquals(SettingActivity.class.getName(), AppHost.nextStarted(1000).getComponent().getClassName());
        // Comparing a list rather than a set makes a second interstitial load on this tap fail.
        assertEquals(Arrays.asList("interstitial " + GlobalUtil.ADMOB_AD_INTERTITIAL_TEST), requests);
    }

    @Test
    public void outsideTestingAdsUseTheUnitsStoredInSettings() {
        // isTesting is a static flag. With it off, the unit ids are read from UtilSharePref, so
        // the expected set uses the values already stored there. The finally block restores it for
        // later tests.
        OdiAllInOneAdsUtils.isTesting = false;
        try {
            home();
            assertEquals(new HashSet<>(Arrays.asList("banner " + UtilSharePref.getString(UtilSharePref.ADMOB_BANNER_ID),
                    "native " + UtilSharePref.getString(UtilSharePref.ADMOB_NATIVE_ID),
                    "interstitial " + UtilSharePref.getString(UtilSharePref.ADMOB_INTRESTIAL_ID))), new HashSet<>(requests));
        } finally {
            OdiAllInOneAdsUtils.isTesting = true;
        }
    }

    @Test
    public void appComingToTheForegroundFetchesAnAppOpenAd() {
        // Running the androidx startup provider first runs the app's startup initializers before
        // any activity exists, and they must not load an ad yet.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.ac.englishtoodiatranslator.androidx-startup");
        assertTrue(requests.isEmpty());
        AppHost.launch();
        // Only "appopen" entries are compared, so the launch screen's other ad loads do not
        // matter.
        assertEquals(new HashSet<>(Arrays.asList("appopen " + GlobalUtil.ADMOB_AD_OPEN_TEST)), appOpenRequests());
    }

    @Test
    public void fullScreenHolderShowsTheHeldNativeAdAndCloses() {
        // The holder reads the ad from this static field. The anonymous ad overrides only
        // headline, body and call to action; other getters keep NativeAd's own behaviour.
        FullScreenHolderActivity.gadnativeads = new NativeAd() {
            public String getHeadline() {
                return "Learn Odia fast";
            }

            public String getBody() {
                return "Daily lessons";
            }

            public String getCallToAction() {
                return "Install";
            }
        };
        Intent intent = new Intent(AppHost.app(), FullScreenHolderActivity.class);
        FullScreenHolderActivity holder = AppHost.start(intent);
        assertEquals("Learn Odia fast", ((TextView) holder.findViewById(R.id.ad_headline)).getText().toString());
        holder.findViewById(R.id.close_img).performClick();
        assertTrue(holder.isFinishing());
        assertNull(FullScreenHolderActivity.gadnativeads);
        assertTrue(AppHost.start(intent).isFinishing());
    }

    @Test
    public void edgeToEdgeScreensKeepTheirContentBetweenTheSystemBars() {
        AppHost.launch();
        OdiaMainActivity_New home = AppHost.follow(30000);
        // Bars of 63 px at the top and 126 px at the bottom must turn into exactly that padding on
        // the content view, keeping it between the system bars.
        home.getWindow().getDecorView().dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 63, 0, 126)).build());
        View content = home.findViewById(android.R.id.content);
        assertEquals(63, content.getPaddingTop());
        assertEquals(126, content.getPaddingBottom());
    }

    // This uses nextStarted instead of follow so requests can be cleared after the launch screen's
    // loads and before the home is created.
    private static OdiaMainActivity_New home() {
        AppHost.launch();
        Intent next = AppHost.nextStarted(30000);
        requests.clear();
        return AppHost.start(next);
    }

    private static Set<String> appOpenRequests() {
        Set<String> appOpen = new HashSet<>();
        for (String request : requests) if (request.startsWith("appopen ")) appOpen.add(request);
        return appOpen;
    }

    private static void push(Intent intent) {
        // A freshly created service receives the intent as a start command, with flags 0 and start
        // id 1.
        Robolectric.buildService(MyFirebaseMessagingService.class, intent).create().startCommand(0, 1);
    }

    // Each setting is compared to its exact embedded string through UtilSharePref.getString.
    private static void assertEmbeddedSettings() {
        assertEquals("ADMOB_BANNER_ID_PLACEHOLDER", UtilSharePref.getString(UtilSharePref.ADMOB_BANNER_ID));
        assertEquals("ADMOB_NATIVE_ID_PLACEHOLDER", UtilSharePref.getString(UtilSharePref.ADMOB_NATIVE_ID));
        assertEquals("ADMOB_INTERSTITIAL_ID_PLACEHOLDER", UtilSharePref.getString(UtilSharePref.ADMOB_INTRESTIAL_ID));
        // The comparison is exact, so the three trailing spaces must be stored as well.
        assertEquals("ADMOB_NATIVE_ID_PLACEHOLDER   ", UtilSharePref.getString(UtilSharePref.ADMOB_REWORDED_ID));
        assertEquals("ADMOB_APP_OPEN_ID_PLACEHOLDER", UtilSharePref.getString(UtilSharePref.ADMOB_APP_OPEN));
        assertEquals("IRONSOURCE_APP_ID_PLACEHOLDER", UtilSharePref.getString(UtilSharePref.IORNSOURCE_ID));
        assertEquals(GlobalUtil.MORE_APP_LINK, UtilSharePref.getString(UtilSharePref.MORE_APP));
        assertEquals("https://play.google.com/store/apps/details?id=com.ac.englishtoodiatranslator",
                UtilSharePref.getString(UtilSharePref.APP_LINK));
        // The version is stored and read back as a string, "37", not as a number.
        assertEquals("37", UtilSharePref.getString(UtilSharePref.APP_VERSION));
    }

    private static ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) AppHost.app().getSystemService(Context.ALARM_SERVICE));
    }

    private static NotificationManager notifications() {
        return (NotificationManager) AppHost.app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    // The trigger time is read in the default time zone and formatted without zero padding, so
    // 09:30 gives "9:30" and 11:05 would give "11:5". The alarm must also be an RTC_WAKEUP one.
    private static String timeOf(ScheduledAlarm alarm) {
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        return at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE);
    }

    /** The reminder text the alarm delivers to AlarmReceiver. */
    private static String wod(ScheduledAlarm alarm) {
        // The alarm's PendingIntent must target AlarmReceiver. getStringExtra returns null when
        // the alarm carries no "wod" text.
        Intent delivered = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), delivered.getComponent().getClassName());
        return delivered.getStringExtra("wod");
    }

    // AdView is a view group, so its shadow extends ShadowViewGroup to keep view behaviour. Only
    // setAdUnitId is replaced: it records the id and never passes it to the SDK.
    @Implements(AdView.class)
    public static class BannerSpy extends ShadowViewGroup {
        @Implementation
        protected void setAdUnitId(String adUnitId) {
            requests.add("banner " + adUnitId);
        }
    }

    // Replacing the builder's constructor body records the unit id at the point where a native
    // load is set up.
    @Implements(AdLoader.Builder.class)
    public static class NativeSpy {
        @Implementation
        protected void __constructor__(Context context, String adUnitId) {
            requests.add("native " + adUnitId);
        }
    }

    // Records the load, then calls the real static load through the reflector, so the SDK's own
    // response still reaches the app's callback.
    @Implements(InterstitialAd.class)
    public static class InterstitialSpy {
        @Implementation
        protected static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
            requests.add("interstitial " + adUnitId);
            reflector(Stand.class).load(context, adUnitId, request, callback);
        }

        @ForType(InterstitialAd.class)
        interface Stand {
            @Static
            @Direct
            void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback);
        }
    }

    // Records the app-open load but never calls through, so the callback never runs.
    @Implements(AppOpenAd.class)
    public static class AppOpenSpy {
        @Implementation
        protected static void load(Context context, String adUnitId, AdRequest request, int orientation,
                                   AppOpenAd.AppOpenAdLoadCallback callback) {
            requests.add("appopen " + adUnitId);
        }
    }
}
