/*
 * These tests drive the dictionary screens as a user would: search on the home, the word detail,
 * the voice search, and favourites. Each test launches from the launcher and follows each activity
 * the app starts. Row contents are read by rendering each adapter position into its views. The
 * helpers build on one another: home() reaches the home, type() edits the search field, rows() and
 * tap() read and click list rows, and detailOfCar() chains them to reach a detail screen.
 * Favourite state is checked directly in the Dictionary table's Fav column, so UI and stored state
 * are verified separately.
 */
package com.ac.englishtoodiatranslator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ac.englishtoodiatranslator.AppHost;
import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.utils.GlobalUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.db.DictionaryDatabase;

@RunWith(RobolectricTestRunner.class)
public class DictionaryJobsTest {
    /**
     * This is the meaning expected for "car", compared as one exact string, separator included.
     */
    private static final String CAR = "ଗାଡ଼ି, ମଟରଗାଡ଼ି";

    /**
     * The launch screen must start the home within 30 s of app time; follow fails the test
     * otherwise.
     */
    private static OdiaMainActivity_New home() {
        AppHost.launch();
        return AppHost.follow(30000);
    }

    /**
     * The assertions after each call read the list at once, so the search must react to setText's
     * text-change callbacks without any idling.
     */
    private static void type(Activity home, String text) {
        ((EditText) home.findViewById(R.id.searchEdt)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
     */
    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The rows a list shows, as "word = meaning", sorted. */
    private static List<String> rows(ListView list) {
        // Each position is inflated fresh with no recycled view, so rows do not share views.
        // Sorting makes the comparison independent of the order the adapter returns.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.title_txt)).getText() + " = "
                    + ((TextView) row.findViewById(R.id.meaning)).getText());
        }
        Collections.sort(rows);
        return rows;
    }

    /**
     * Clicks the first row whose title equals the word exactly, passing the position as the id as
     * well. The started activity must appear within 1000 ms.
     */
    private static <T extends Activity> T tap(ListView list, String word) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (((TextView) row.findViewById(R.id.title_txt)).getText().toString().equals(word)) {
                list.performItemClick(row, i, i);
                return AppHost.follow(1000);
            }
        }
        throw new AssertionError("no row " + word);
    }

    private static OdiaDetailActivity detailOfCar() {
        OdiaMainActivity_New home = home();
        type(home, "car");
        return tap(home.findViewById(R.id.wordList), "car");
    }

    /**
     * Reads Fav as text through a new database helper: "1" after marking and "0" after unmarking.
     * moveToFirst is expected to find the word's row.
     */
    private static String fav(String word) {
        try (Cursor c = new DictionaryDatabase(AppHost.app()).getReadableDatabase()
                .rawQuery("SELECT Fav FROM Dictionary WHERE English = ?", new String[]{word})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /**
     * Share actions go through a chooser, so the shared intent is the one wrapped in its
     * EXTRA_INTENT.
     */
    private static Intent shared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void searchShowsMatchingWordsWithMeaningsAndATapOpensTheWord() {
        OdiaMainActivity_New home = home();
        type(home, "ca");

        assertTrue(shown(home, R.id.listLayout));
        assertFalse(shown(home, R.id.scrollview_selection));
        // "ca" must match these five words, shown with their meanings, while the home sections are
        // hidden.
        assertEquals(Arrays.asList("cap = ଟୋପି", "car = " + CAR, "care = ଯତ୍ନ", "cart = ଶଗଡ଼", "cat = ବିଲେଇ"),
                rows(home.findViewById(R.id.wordList)));
        ListView list = home.findViewById(R.id.wordList);
        // The filter text is applied on top of the five "ca" results. The idle lets the filter
        // publish, leaving the three words that begin with "car".
        list.setFilterText("car"); // typed while the list has the focus
        AppHost.idle(100);
        assertEquals(Arrays.asList("car = " + CAR, "care = ଯତ୍ନ", "cart = ଶଗଡ଼"), rows(list));

        OdiaDetailActivity detail = tap(home.findViewById(R.id.wordList), "car");
        assertEquals("car", text(detail, R.id.selected_word_txt));
        assertEquals(CAR, text(detail, R.id.langDetailsWordTxt));
    }

    @Test
    public void searchShowsAtMostTwentyNoMatchAnEmptyListAndClearOrBackRestoreTheHome() {
        OdiaMainActivity_New home = home();
        SQLiteDatabase db = new DictionaryDatabase(home).getWritableDatabase();
        // The 21 inserted words zz0 to zz20 all match "zz", so a count of 20 shows the list is
        // capped.
        for (int i = 0; i < 21; i++) {
            db.execSQL("INSERT INTO Dictionary (English, Hindi) VALUES (?, ?)", new Object[]{"zz" + i, "ଜ"});
        }
        ListView list = home.findViewById(R.id.wordList);
        type(home, "zz");
        assertEquals(20, list.getAdapter().getCount());

        // A query with no match still shows the list layout, empty, rather than going back to the
        // home sections.
        type(home, "qqq");
        assertTrue(shown(home, R.id.listLayout));
        assertEquals(0, list.getAdapter().getCount());

        home.findViewById(R.id.ic_clear).performClick();
        assertEquals("", text(home, R.id.searchEdt));
        assertFalse(shown(home, R.id.listLayout));
        assertTrue(shown(home, R.id.scrollview_selection));
        assertFalse(shown(home, R.id.ic_clear));

        type(home, "ca");
        // Back with text in the field acts like the clear icon. It must not show home's exit
        // dialog or finish the activity.
        home.onBackPressed();
        assertEquals("", text(home, R.id.searchEdt));
        assertFalse(shown(home, R.id.listLayout));
        assertTrue(shown(home, R.id.scrollview_selection));
        assertFalse(home.dialog.isShowing());
        assertFalse(home.isFinishing());
    }

    @Test
    public void micAndVoiceCardStartTheRecognizerWhoseFirstPhraseIsSearched() throws Exception {
        ComponentName recognizer = new ComponentName("com.example.voice", "com.example.voice.Recognize");
        IntentFilter filter = new IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registering an activity for the speech action lets the recognizer intent resolve.
        // checkActivities(true) makes starts with no matching activity fail as they would on a
        // device.
        shadowOf(AppHost.app().getPackageManager()).addActivityIfNotPresent(recognizer);
        shadowOf(AppHost.app().getPackageManager()).addIntentFilterForActivity(recognizer, filter);
        OdiaMainActivity_New home = home();
        shadowOf(home.getApplication()).checkActivities(true);

        home.findViewById(R.id.voicesearchcard).performClick();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH,
                shadowOf(home).getNextStartedActivityForResult().intent.getAction());
        home.findViewById(R.id.ic_mike).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());

        // The recognizer returns two phrases. Only the first, "cow", goes into the field, so the
        // list shows one row.
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("cow", "cold"))));
        assertEquals("cow", text(home, R.id.searchEdt));
        assertTrue(shown(home, R.id.listLayout));
        assertEquals(Arrays.asList("cow = ଗାଈ"), rows(home.findViewById(R.id.wordList)));
    }

    @Test
    public void voiceSearchWithNoRecognizerToastsSpeechNotSupported() {
        OdiaMainActivity_New home = home();
        shadowOf(home.getApplication()).checkActivities(true);
        // With no recognizer registered, starting speech recognition fails and the app must show
        // its "speech not supported" toast.
        home.findViewById(R.id.ic_mike).performClick();
        assertEquals(home.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailCopiesSharesSpeaksAndClosesTheWord() {
        OdiaDetailActivity detail = detailOfCar();

        detail.findViewById(R.id.copy_img).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is "word => meaning", and the share text below must end with the same
        // line after a newline.
        assertEquals("car => " + CAR, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        detail.findViewById(R.id.share_img).performClick();
        // With 0 ms, nextStarted looks once, and idles 100 ms only when nothing was started. The
        // chooser must therefore start within the click.
        assertTrue(shared(AppHost.nextStarted(0)).getStringExtra(Intent.EXTRA_TEXT).endsWith("\ncar => " + CAR));

        detail.findViewById(R.id.voice_img).performClick();
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals("car", shadowOf(tts).getLastSpokenText());

        detail.findViewById(R.id.backImg).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void detailMenuRatesOpensMoreAppsAndSharesTheApp() {
        OdiaDetailActivity detail = detailOfCar();

        shadowOf(detail).clickMenuItem(R.id.rate);
        // The rate item opens the store page of this package, and the EduApp item opens
        // GlobalUtil.MORE_APP_LINK.
        assertEquals(Uri.parse("market://details?id=" + detail.getPackageName()), AppHost.nextStarted(0).getData());
        shadowOf(detail).clickMenuItem(R.id.EduApp);
        assertEquals(Uri.parse(GlobalUtil.MORE_APP_LINK), AppHost.nextStarted(0).getData());
        shadowOf(detail).clickMenuItem(R.id.share);
        assertTrue(shared(AppHost.nextStarted(0)).getStringExtra(Intent.EXTRA_TEXT)
                .contains("details?id=" + detail.getPackageName()));
    }

    @Test
    public void favouritesCardWithNoFavouriteShowsTheNoDataText() {
        OdiaMainActivity_New home = home();
        home.findViewById(R.id.favritescard).performClick();
        FavouritListActivity favourites = AppHost.follow(1000);
        // With no favourite stored, the list has zero rows and the no-data text is visible.
        assertTrue(shown(favourites, R.id.titleNoData));
        assertEquals(0, ((ListView) favourites.findViewById(R.id.favlist)).getAdapter().getCount());
    }

    @Test
    public void favouriteSetOnDetailAppearsInTheListAndUncheckingRemovesIt() {
        OdiaMainActivity_New home = home();
        type(home, "car");
        OdiaDetailActivity detail = tap(home.findViewById(R.id.wordList), "car");
        CheckBox box = detail.findViewById(R.id.fav_img);
        assertFalse(box.isChecked());
        // One click on the unchecked box must write Fav = "1" at once, before the detail closes.
        box.performClick();
        assertEquals("1", fav("car"));
        detail.findViewById(R.id.backImg).performClick();

        home.findViewById(R.id.favritescard).performClick();
        // The list is built through its own controller, so the test can later pause, stop and
        // restart it as Android does when another activity covers it and then closes.
        ActivityController<FavouritListActivity> list =
                Robolectric.buildActivity(FavouritListActivity.class, AppHost.nextStarted(1000)).setup();
        ListView favlist = list.get().findViewById(R.id.favlist);
        assertEquals(Arrays.asList("car = " + CAR), rows(favlist));
        assertFalse(shown(list.get(), R.id.titleNoData));

        OdiaDetailActivity again = tap(favlist, "car");
        // The list is stopped while the reopened detail covers it.
        list.pause().stop();
        box = again.findViewById(R.id.fav_img);
        // The reopened detail must show the stored favourite state as checked.
        assertTrue(box.isChecked());
        box.performClick();
        assertEquals("0", fav("car"));
        again.findViewById(R.id.backImg).performClick();
        // When the list comes back, it must reload from the database. Only then do the unmarked
        // word vanish and the no-data text return.
        list.restart().resume();
        assertEquals(0, favlist.getAdapter().getCount());
        assertTrue(shown(list.get(), R.id.titleNoData));
    }
}
