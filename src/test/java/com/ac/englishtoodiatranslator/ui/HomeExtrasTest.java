/*
 * Drives the home screen and the screens its cards open, and checks what each tap hands to the
 * system: chooser shares, store and settings links, spoken text, dialogs and log lines from failed
 * review requests. Every test starts the app through AppHost and follows to the home activity. The
 * small helpers wrap the repeated steps: tap a view, follow to the activity it opened, and take
 * the next started intent. Before each test the log stream and the static rate counter are reset,
 * because the rating test expects a dialog only on the second start.
 */
package com.ac.englishtoodiatranslator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.ac.englishtoodiatranslator.AppHost;
import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.customads.UtilSharePref;
import com.ac.englishtoodiatranslator.model.FactJson;
import com.ac.englishtoodiatranslator.utils.ConnectionDetector;
import com.ac.englishtoodiatranslator.utils.GlobalUtil;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class HomeExtrasTest {
    /**
     * Package id that every expected store, settings and file-provider value below is built from.
     */
    private static final String PKG = "com.ac.englishtoodiatranslator";
    /**
     * Web store link for the app; each share text checked here must end with it.
     */
    private static final String APP_LINK = "https://play.google.com/store/apps/details?id=" + PKG;

    /**
     * Runs before each test so that the rate counter and log settings do not carry over from an
     * earlier test in the same run.
     */
    @Before
    public void freshProcess() {
        // Robolectric then stops echoing log lines to a stream, while getLogsForTag still returns
        // what the app logged.
        ShadowLog.stream = null;
        UtilSharePref.rate_counter = 0; // a static: starts at 0 in every process
    }

    /**
     * Launches the app and follows to the home activity. Its wait is the longest of these helpers
     * because the splash screen comes first.
     */
    private static OdiaMainActivity_New home() {
        AppHost.launch();
        return AppHost.follow(30000);
    }

    /**
     * Returns the next activity intent the app started, or null when none comes; the last
     * assertion of secondStartAsksForARating relies on that null.
     */
    private static Intent started() {
        return AppHost.nextStarted(1000);
    }

    /**
     * Unwraps a share: the started intent must be a chooser, and the intent it offers sits in
     * EXTRA_INTENT. A null from started() fails here.
     */
    private static Intent shared() {
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /**
     * Taps a card on the given screen and returns the screen that follows, typed by the caller's
     * variable.
     */
    private static <T extends Activity> T open(Activity from, int card) {
        from.findViewById(card).performClick();
        return AppHost.follow(1000);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Lets 100 ms of app time pass, then requires a log line under the given tag that reports
     * review error code -1. An earlier matching line also counts, so callers clear ShadowLog
     * before a tap they want to check.
     */
    private static void assertReviewFailed(String tag) {
        AppHost.idle(100);
        assertTrue(ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals("reviewErrorCode :: -1")));
    }

    @Test
    public void factOfTheDaySharesTheFact() {
        OdiaMainActivity_New home = home();
        // The shown fact must be one of the entries in the bundled facts.json, and the share must
        // carry it unchanged.
        String fact = text(home, R.id.todayFacts);
        FactJson facts = new Gson().fromJson(ConnectionDetector.loadJSONFromAsset(home, "facts.json"), FactJson.class);
        assertTrue(fact, facts.getFacts().stream().anyMatch(f -> f.getData().equals(fact)));
        home.findViewById(R.id.txtfactShare).performClick();
        assertEquals(fact, shared().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void quoteCardShowsAQuotedLineAndInspirePicksAnother() throws IOException {
        RandomQuoteActivity quotes = open(home(), R.id.learnquote);
        // Each line of random.txt, wrapped in double quotes as the quote view shows it, so a shown
        // quote can be matched exactly.
        List<String> quoted = new BufferedReader(new InputStreamReader(quotes.getAssets().open("random.txt"),
                StandardCharsets.UTF_8)).lines().map(l -> "\"" + l + "\"").collect(Collectors.toList());
        String first = text(quotes, R.id.txt_qoutes);
        assertTrue(first, quoted.contains(first));
        // Inspire may draw the same quote again, so it is tapped until the text changes, at most
        // 50 times; the assertions fail if it never changes.
        for (int i = 0; i < 50 && text(quotes, R.id.txt_qoutes).equals(first); i++) {
            quotes.findViewById(R.id.txtQuoteInspire).performClick();
        }
        String next = text(quotes, R.id.txt_qoutes);
        assertNotEquals(first, next);
        assertTrue(next, quoted.contains(next));

        AppHost.idle(3000); // offline, Glide fails and leaves its placeholder
        ImageView bg = quotes.findViewById(R.id.iv_bg);
        // The background is identified by the resource it was created from, here the quote
        // placeholder.
        assertEquals(R.drawable.quote, shadowOf(bg.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void quoteShareSavesAPngForTheChooserOrAsksForThePermission() throws IOException {
        RandomQuoteActivity quotes = open(home(), R.id.learnquote);
        // Without READ_MEDIA_IMAGES the share opens the app's details page in system settings
        // instead of a chooser.
        quotes.findViewById(R.id.txtQuoteShare).performClick();
        Intent settings = started();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + PKG, settings.getDataString());

        // Once the permission is granted, the same tap must offer a PNG through the app's
        // FileProvider authority.
        shadowOf(quotes.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        quotes.findViewById(R.id.txtQuoteShare).performClick();
        Intent send = shared();
        assertEquals("image/png", send.getType());
        Uri png = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", png.getScheme());
        assertEquals(PKG + ".fileprovider", png.getAuthority());
        // Decoding the stream shows that the content URI serves real image data.
        assertNotNull(BitmapFactory.decodeStream(quotes.getContentResolver().openInputStream(png)));
    }

    @Test
    public void pronounceSpeaksTheTypedTextInTheCheckedAccent() {
        PronounceActivity pronounce = open(home(), R.id.cardPronounces);
        ((EditText) pronounce.findViewById(R.id.searchEdt)).setText("good morning");
        pronounce.findViewById(R.id.uk).performClick();
        pronounce.findViewById(R.id.learnSpell).performClick();
        AppHost.idle(100);
        ShadowTextToSpeech tts = shadowOf(pronounce.textToSpeech);
        assertEquals("good morning", tts.getLastSpokenText());
        assertEquals(Locale.UK, tts.getCurrentLanguage());

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(pronounce); // away and back
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(pronounce);
        // Pausing and resuming must leave the same engine usable, so a second phrase is spoken at
        // once, without any idle.
        assertFalse(tts.isShutdown());
        ((EditText) pronounce.findViewById(R.id.searchEdt)).setText("good night");
        pronounce.findViewById(R.id.learnSpell).performClick();
        assertEquals("good night", tts.getLastSpokenText());
    }

    @Test
    public void homeCardsShareRateAndOpenMoreApps() {
        OdiaMainActivity_New home = home();
        // Each home card starts one intent: a share whose text ends with the store link, the
        // market details URI, and the more-apps link from GlobalUtil.
        home.findViewById(R.id.sharecard).performClick();
        assertTrue(shared().getStringExtra(Intent.EXTRA_TEXT).endsWith(APP_LINK));
        home.findViewById(R.id.ratecard).performClick();
        assertEquals("market://details?id=" + PKG, started().getDataString());
        home.findViewById(R.id.morecard).performClick();
        assertEquals(GlobalUtil.MORE_APP_LINK, started().getDataString());
    }

    @Test
    public void optionsMenuSharesRatesAndOpensTheStoredDeveloperPage() {
        FavouritListActivity favourites = open(home(), R.id.favritescard);
        // The link is stored only after the screen is open, so the two developer-page items must
        // read the preference when clicked. Both are expected to open this same link.
        UtilSharePref.setString(UtilSharePref.MORE_APP, "https://play.google.com/store/apps/developer?id=Other");
        shadowOf(favourites).clickMenuItem(R.id.share);
        assertTrue(shared().getStringExtra(Intent.EXTRA_TEXT).endsWith(APP_LINK));
        shadowOf(favourites).clickMenuItem(R.id.rate);
        assertEquals("market://details?id=" + PKG, started().getDataString());
        shadowOf(favourites).clickMenuItem(R.id.EduApp);
        assertEquals("https://play.google.com/store/apps/developer?id=Other", started().getDataString());
        shadowOf(favourites).clickMenuItem(R.id.EntApp);
        assertEquals("https://play.google.com/store/apps/developer?id=Other", started().getDataString());
    }

    @Test
    public void settingsRowsOpenTheirScreensAndLinks() {
        SettingActivity settings = open(home(), R.id.settingcard);
        // Pairs of row id and the activity that row must start; the dictionary row opens the home
        // activity class itself.
        Object[][] rows = {{R.id.dictionaryll, OdiaMainActivity_New.class},
                {R.id.translatell, OdiaOnlineTranslatorActivity.class}, {R.id.conversionll, ConversationActivity.class},
                {R.id.spellquizll, QuizActivity.class}, {R.id.missingwordll, MissingWordActivity.class},
                {R.id.idiomsll, LearnIdiomsPhrasesList.class}, {R.id.pronouncell, PronounceActivity.class}};
        for (Object[] row : rows) {
            settings.findViewById((Integer) row[0]).performClick();
            // Compared by the class name in the started intent's component.
            assertEquals(((Class<?>) row[1]).getName(), started().getComponent().getClassName());
        }
        settings.findViewById(R.id.sharell).performClick();
        assertTrue(shared().getStringExtra(Intent.EXTRA_TEXT).endsWith(APP_LINK));
        settings.findViewById(R.id.moreappll).performClick();
        assertEquals(GlobalUtil.MORE_APP_LINK, started().getDataString());
        settings.findViewById(R.id.privacyll).performClick();
        Intent privacy = started();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Only the scheme of the privacy link is checked.
        assertTrue(privacy.getDataString().startsWith("https://"));
        // Rows tapped earlier may have logged, so the review check sees only what the rate row
        // produces.
        ShadowLog.clear();
        settings.findViewById(R.id.ratell).performClick();
        assertReviewFailed("ShareAndCopy");
    }

    /**
     * Sends both halves of a back key press to the activity, down and then up.
     */
    private static void back(Activity a) {
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void backOnHomeAsksBeforeExiting() {
        OdiaMainActivity_New home = home();
        // Back on home shows an exit dialog instead of leaving.
        back(home);
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Feedback opens the store's market details URI.
        exit.findViewById(R.id.dialog_feedback).performClick();
        assertEquals("market://details?id=" + PKG, started().getDataString());
        // No closes the dialog and keeps home running. A second back shows the same dialog object
        // again, and yes then finishes home.
        exit.findViewById(R.id.dialog_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(home.isFinishing());
        back(home);
        assertTrue(exit.isShowing());
        exit.findViewById(R.id.dialog_yes).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void secondStartAsksForARating() {
        // The first start only logs a failed review request and shows no dialog; the second start
        // shows the rating dialog.
        home();
        assertReviewFailed("ShareAndCopy"); // ReviewPrompter.requestRating at every start
        assertNull(ShadowDialog.getLatestDialog());
        home();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        // Rate now and no way each close the dialog and log a failed review under
        // googleReviewDialog. show() reopens the dialog for the next button.
        for (int button : new int[]{R.id.iv_rate_now, R.id.iv_noway}) {
            ShadowLog.clear();
            rate.findViewById(button).performClick();
            assertFalse(rate.isShowing());
            assertReviewFailed("googleReviewDialog");
            rate.show();
        }
        // Share sends the store link, and the dialog is shown again before the last button.
        rate.findViewById(R.id.tv_share).performClick();
        assertTrue(shared().getStringExtra(Intent.EXTRA_TEXT).endsWith(APP_LINK));
        rate.show();
        // The ad button closes the dialog and starts no activity.
        rate.findViewById(R.id.rate_ad).performClick();
        assertFalse(rate.isShowing());
        assertNull(started());
    }
}
