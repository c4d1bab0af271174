/*
 * Exercises the online translator, the language picker and the conversation screen against a local
 * translation server that TranslateServer starts once per class on port 8089. The chosen source
 * and target languages live in LanguageSelectActivity statics, so each test first restores auto to
 * odia. Replies arrive on other threads, so tests poll with await, which advances app time in 100
 * ms steps, before reading results. The last test stops the server to cause a failure and starts a
 * new one in a finally block, so later tests still have a service.
 */
package com.ac.englishtoodiatranslator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ac.englishtoodiatranslator.AppHost;
import com.ac.englishtoodiatranslator.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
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
import java.util.List;
import java.util.function.BooleanSupplier;

import translateserver.TranslateServer;

@RunWith(RobolectricTestRunner.class)
public class TranslatorJobsTest {
    /**
     * Shared by every test in the class; the service-down test stops it and puts a new server in
     * its place.
     */
    private static HttpServer server;

    @BeforeClass
    public static void startService() throws Exception {
        server = TranslateServer.start(8089);
    }

    @AfterClass
    public static void stopService() {
        // Stops at once, without waiting for open exchanges.
        server.stop(0);
    }

    /** The chosen languages are statics that outlive a test: back to the app's defaults. */
    @Before
    public void defaultLanguages() {
        // The chained assignment sets both the source code and its name to auto; the target is
        // odia.
        LanguageSelectActivity.FromLang = LanguageSelectActivity.FromLangName = "auto";
        LanguageSelectActivity.ToLang = "or";
        LanguageSelectActivity.ToLangName = "odia";
    }

    private static OdiaMainActivity_New home() {
        AppHost.launch();
        return AppHost.follow(30000);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Network replies come on other threads: lets the app's time run until the condition holds. */
    private static void await(BooleanSupplier done) {
        // Runs at most 100 rounds of 100 ms, ten seconds of app time, then fails with "timed out"
        // if the condition still does not hold.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) AppHost.idle(100);
        assertTrue("timed out", done.getAsBoolean());
    }

    /** The chat's bubbles, each as "L text" or "R text" by the side its bubble sits on. */
    private static List<String> chat(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // getView with no recycled view builds each row fresh, so the chat can be read without
            // laying out the list.
            TextView bubble = list.getAdapter().getView(i, null, list).findViewById(R.id.message);
            int gravity = ((FrameLayout.LayoutParams) bubble.getLayoutParams()).gravity;
            // Bubbles with END gravity sit on the right; any other gravity counts as left.
            rows.add((gravity == Gravity.END ? "R " : "L ") + bubble.getText());
        }
        return rows;
    }

    @Test
    public void homeTranslateCardTranslatesTheSearchTextWithCopyShareAndSpeak() {
        OdiaMainActivity_New home = home();
        ((EditText) home.findViewById(R.id.searchEdt)).setText("Good morning, friend");
        home.findViewById(R.id.translatecard).performClick();
        OdiaOnlineTranslatorActivity t = AppHost.follow(1000);
        assertEquals("Good morning, friend", text(t, R.id.englishEdt));
        assertEquals("auto", text(t, R.id.english_header_Txt));
        assertEquals("odia", text(t, R.id.bangla_header_txt));

        t.findViewById(R.id.translateBtn).performClick();
        await(() -> !text(t, R.id.gujratiEdt).isEmpty());
        // The translation lands in gujratiEdt; copy, share and speak below must all use this same
        // text.
        assertEquals("ଭଲ ସକାଳ, ବନ୍ଧୁ", text(t, R.id.gujratiEdt));

        t.findViewById(R.id.copy_img).performClick();
        ClipboardManager clip = (ClipboardManager) t.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ଭଲ ସକାଳ, ବନ୍ଧୁ", clip.getPrimaryClip().getItemAt(0).getText().toString());
        t.findViewById(R.id.share_img).performClick();
        Intent chooser = shadowOf(t).getNextStartedActivity();
        assertEquals("ଭଲ ସକାଳ, ବନ୍ଧୁ", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT))
                .getStringExtra(Intent.EXTRA_TEXT));
        t.findViewById(R.id.speak_img).performClick();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        assertEquals("ଭଲ ସକାଳ, ବନ୍ଧୁ", tts.getLastSpokenText());
    }

    @Test
    public void languageChoiceFromSettingsTranslatorNarrowsSetsTheTargetAndCloses() {
        home().findViewById(R.id.settingcard).performClick();
        Activity settings = AppHost.follow(1000);
        settings.findViewById(R.id.translatell).performClick();
        // The started intent is built through a controller, so the test can pause and resume this
        // same translator around the language picker.
        ActivityController<OdiaOnlineTranslatorActivity> c =
                Robolectric.buildActivity(OdiaOnlineTranslatorActivity.class, AppHost.nextStarted(1000)).setup();
        OdiaOnlineTranslatorActivity t = c.get();

        t.findViewById(R.id.bangla_header_txt).performClick();
        // Paused, as it would be behind the picker.
        c.pause();
        LanguageSelectActivity pick = AppHost.follow(1000);
        ((EditText) pick.findViewById(R.id.searchEdt)).setText("ENGL");
        ListView list = pick.findViewById(R.id.langList);
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        assertTrue(pick.isFinishing());
        c.resume();
        assertEquals("English", text(t, R.id.bangla_header_txt));

        ((EditText) t.findViewById(R.id.englishEdt)).setText("ଭଲ ବହି");
        t.findViewById(R.id.translateBtn).performClick();
        await(() -> !text(t, R.id.gujratiEdt).isEmpty());
        // The source is still auto, so the Odia text is translated to English.
        assertEquals("good book", text(t, R.id.gujratiEdt));
    }

    @Test
    public void conversationPutsTypedAndSpokenPhrasesWithTheirTranslationsOnTheirSides() {
        home().findViewById(R.id.learnconversation).performClick();
        ConversationActivity conv = AppHost.follow(1000);
        ListView list = conv.findViewById(R.id.list_chat_view);
        ((EditText) conv.findViewById(R.id.text_keyboard_input)).setText("my book");
        conv.findViewById(R.id.image_send).performClick();
        // The typed phrase and its translation make two rows.
        await(() -> list.getAdapter().getCount() == 2);

        conv.findViewById(R.id.bangla_header_txt).performClick();
        conv.findViewById(R.id.image_mic_from).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(conv).getNextStartedActivityForResult();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, asked.intent.getAction());
        // The speech request asks the recognizer for Odia, or-IN.
        assertEquals("or-IN", asked.intent.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        ArrayList<String> heard = new ArrayList<>(Arrays.asList("ଭଲ ବହି"));
        // The heard Odia phrase is fed back as the recognizer's result, which adds it and its
        // English translation.
        shadowOf(conv).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, heard));
        await(() -> list.getAdapter().getCount() == 4);
        // The typed phrase and its translation sit on the left; the spoken phrase and its
        // translation sit on the right.
        assertEquals(Arrays.asList("L my book", "L ମୋର ବହି", "R ଭଲ ବହି", "R good book"), chat(list));
    }

    @Test
    public void emptyInputAndAServiceDownShowMessagesAndNoResult() throws Exception {
        OdiaOnlineTranslatorActivity t = AppHost.start(new Intent(AppHost.app(), OdiaOnlineTranslatorActivity.class));
        t.findViewById(R.id.translateBtn).performClick();
        // An empty input only shows a toast.
        assertEquals("Enter text to translate", ShadowToast.getTextOfLatestToast());

        ((EditText) t.findViewById(R.id.englishEdt)).setText("water");
        // With the server stopped the request fails: a failure toast appears and the result field
        // stays empty.
        server.stop(0);
        try {
            t.findViewById(R.id.translateBtn).performClick();
            await(() -> ShadowToast.getTextOfLatestToast().startsWith("Translation failed"));
            assertEquals("", text(t, R.id.gujratiEdt));
        } finally {
            // Runs whatever happens, so later tests and the class teardown still find a running
            // server.
            server = TranslateServer.start(8089);
        }
    }
}
