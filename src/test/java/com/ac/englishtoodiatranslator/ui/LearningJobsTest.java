/*
 * Checks the idioms, phrases and sentences screens reached from the home's idioms-and-phrases
 * card. It covers list counts, row texts from the bundled data, the extras that open detail
 * screens, and each row's share, speak and copy actions. Rows are read by having Robolectric
 * populate a ListView's children and then reading TextViews by id. shareAndSpeak is the common row
 * check: the chooser text must end with a newline and the expected line, and the last TextToSpeech
 * instance must have spoken the English text.
 */
package com.ac.englishtoodiatranslator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ac.englishtoodiatranslator.AppHost;
import com.ac.englishtoodiatranslator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import fragments.SentencesFragment;

@RunWith(RobolectricTestRunner.class)
public class LearningJobsTest {
    /** Splash, home, then the home screen's idioms-and-phrases card. */
    private static LearnIdiomsPhrasesList learn() {
        AppHost.launch();
        OdiaMainActivity_New home = AppHost.follow(30000);
        home.findViewById(R.id.idimsphrasescard).performClick();
        return AppHost.follow(1000);
    }

    /**
     * Has Robolectric lay out the list's rows, then returns the child at that index. Child index
     * equals adapter position only while the list shows its first row at the top.
     */
    private static View row(ListView list, int position) {
        shadowOf(list).populateItems();
        return list.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Taps the row's share and speak icons: the chooser's text ends with shared, spoken is said. */
    private static void shareAndSpeak(View row, int share, int speak, String shared, String spoken) {
        row.findViewById(share).performClick();
        // No wait is given, so the tap itself is expected to have started the chooser.
        Intent chooser = AppHost.nextStarted(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String sent = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        // Some text comes before the shared line, so the text must end with a newline followed by
        // the expected line.
        assertTrue(sent, sent.endsWith("\n" + shared));
        row.findViewById(speak).performClick();
        // The speak tap is checked on whichever TextToSpeech instance was created last.
        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        assertEquals(spoken, shadowOf(tts).getLastSpokenText());
    }

    @Test
    public void idiomGroupOpensItsIdiomsRelatedToItsName() {
        learn().findViewById(R.id.cardlearnIdioms).performClick();
        IdiomsListActivity groups = AppHost.follow(1000);
        ListView list = groups.findViewById(R.id.idiomsList);
        // There are three idiom groups. The one at position 1 is Body Idioms, and tapping it must
        // start the detail screen with groupid "2" and the group's title as extras.
        assertEquals(3, list.getCount());
        View group = row(list, 1);
        assertEquals("Body Idioms", text(group, R.id.title_txt));

        group.performClick();
        Intent opened = AppHost.nextStarted(1000);
        assertEquals("2", opened.getStringExtra("groupid"));
        assertEquals("Body Idioms", opened.getStringExtra("title"));
        // The captured intent is started directly, so the detail screen gets exactly those extras.
        IdiomsDetailActivity detail = AppHost.start(opened);
        ListView idioms = detail.findViewById(R.id.favlist);
        assertEquals(3, idioms.getCount());
        View idiom = row(idioms, 0);
        // Each row carries a header built from the group title, here Related to Body Idioms.
        assertEquals("Related to Body Idioms", text(idiom, R.id.relatedHeader));
        assertEquals("Break a leg", text(idiom, R.id.idiomTxt));
        assertTrue(text(idiom, R.id.idiomDetailTxt).startsWith("Good luck"));
        shareAndSpeak(idiom, R.id.img_idiom_share, R.id.img_idiom_speak,
                "Break a leg => " + text(idiom, R.id.idiomDetailTxt), "Break a leg");
    }

    @Test
    public void phraseCategoryOpensItsPhrasesToShareAndSpeak() {
        learn().findViewById(R.id.cardPharsesList).performClick();
        PharsesListActivity categories = AppHost.follow(1000);
        ListView list = categories.findViewById(R.id.idiomsList);
        assertEquals(3, list.getCount());
        View category = row(list, 1);
        assertEquals("Travel", text(category, R.id.title_txt));
        assertEquals("ଯାତ୍ରା", text(category, R.id.title_mean));

        category.performClick();
        PharsesDetailActivity detail = AppHost.follow(1000);
        // The no-data label is hidden when a category was passed;
        // phraseDetailWithoutGroupShowsNoData covers the opposite case.
        assertEquals(View.GONE, detail.findViewById(R.id.titleNoData).getVisibility());
        ListView phrases = detail.findViewById(R.id.favlist);
        assertEquals(3, phrases.getCount());
        View phrase = row(phrases, 0);
        assertEquals("Related to Travel", text(phrase, R.id.relatedHeader));
        assertEquals("Where is the bus stand?", text(phrase, R.id.idiomTxt));
        assertEquals("ବସ୍ ଷ୍ଟାଣ୍ଡ କେଉଁଠି ଅଛି?", text(phrase, R.id.idiomDetailTxt));
        shareAndSpeak(phrase, R.id.img_idiom_share, R.id.img_idiom_speak,
                "Where is the bus stand? => ବସ୍ ଷ୍ଟାଣ୍ଡ କେଉଁଠି ଅଛି?", "Where is the bus stand?");
        // The engine in use before the list is filtered.
        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        phrases.setFilterText("Where"); // typed while the list has the focus: its rows are drawn again
        AppHost.idle(100);
        row(phrases, 0).findViewById(R.id.img_idiom_speak).performClick();
        // Redrawn rows must reuse that engine rather than create another TextToSpeech.
        assertSame(engine, ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    @Test
    public void phraseDetailWithoutGroupShowsNoData() {
        PharsesDetailActivity detail = AppHost.start(new Intent(AppHost.app(), PharsesDetailActivity.class));
        // Started with no extras, the detail screen shows its no-data label and sets no adapter.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.titleNoData).getVisibility());
        assertNull(((ListView) detail.findViewById(R.id.favlist)).getAdapter());
    }

    @Test
    public void sentencesListSearchAndRowActions() {
        learn().findViewById(R.id.cardSentenseList).performClick();
        SentencesActivity screen = AppHost.follow(1000);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof SentencesFragment);
        ListView list = screen.findViewById(R.id.rvSentense);
        // There are twelve sentences in all. The uppercase search YOU still matches four of them,
        // so the search ignores case.
        assertEquals(12, list.getCount());

        EditText search = screen.findViewById(R.id.searchEdtBottom);
        search.setText("YOU");
        assertEquals(4, list.getCount());
        View sentence = row(list, 1);
        assertEquals("Where do you live?", text(sentence, R.id.title_txt));
        assertEquals("ଆପଣ କେଉଁଠି ରୁହନ୍ତି?", text(sentence, R.id.meaning));

        // Copy puts the same English => meaning line on the clipboard, after some leading text.
        sentence.findViewById(R.id.img_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        String expected = "Where do you live? => ଆପଣ କେଉଁଠି ରୁହନ୍ତି?";
        assertTrue(copied, copied.endsWith("\n" + expected));
        shareAndSpeak(sentence, R.id.img_share, R.id.img_speak, expected, "Where do you live?");

        TextToSpeech engine = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // A search with no match empties the list and shuts down the last speech engine. Clearing
        // the search brings back all twelve rows.
        search.setText("zebra");
        assertEquals(0, list.getCount());
        assertTrue(shadowOf(engine).isShutdown());
        search.setText("");
        assertEquals(12, list.getCount());
    }
}
