/*
 * Plays the quiz, missing-word and learn-words games from their home cards. It checks counters,
 * scores, hints, sounds, speech, favourites and the result screen's share and replay. Answers are
 * judged against the bundled dictionary database through query. The helpers act as a player would:
 * option picks a right or wrong choice by comparing it with the stored meaning, complete taps the
 * keys that fill each blank, and swipe sends a short, fast drag across the word list.
 * skippedQuizResult reaches the result screen by skipping every question.
 */
package com.ac.englishtoodiatranslator.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.ac.englishtoodiatranslator.AppHost;
import com.ac.englishtoodiatranslator.R;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.db.DictionaryDatabase;

@RunWith(RobolectricTestRunner.class)
public class WordGamesTest {
    /**
     * The four answer views, searched in this order.
     */
    private static final int[] OPTIONS = {R.id.tv_opt1, R.id.tv_opt2, R.id.tv_opt3, R.id.tv_opt4};

    /** Starts the app, waits for the home screen, taps the card and follows to the screen it opens. */
    private static <T extends Activity> T fromHome(int card) {
        AppHost.launch();
        Activity home = AppHost.follow(30000);
        home.findViewById(card).performClick();
        return AppHost.follow(1000);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first column of the first row for a one-parameter query, or null when no row
     * matches; the cursor is closed either way.
     */
    private static String query(String sql, String arg) {
        try (Cursor c = new DictionaryDatabase(AppHost.app()).getReadableDatabase().rawQuery(sql, new String[]{arg})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /** The first option that is (or is not) the meaning of the word asked. */
    private static TextView option(Activity quiz, boolean right) {
        String meaning = query("SELECT Hindi FROM Dictionary WHERE English = ?", text(quiz, R.id.tv_question));
        for (int id : OPTIONS) {
            TextView opt = quiz.findViewById(id);
            // Comparing the match with right picks the first option of the wanted kind. If the
            // word has no stored meaning, no option matches, and asking for the right one throws.
            if (opt.getText().toString().equals(meaning) == right) return opt;
        }
        throw new AssertionError("no such option");
    }

    /** The word the game's speak button says. */
    private static String spoken(Activity game, int speak) {
        game.findViewById(speak).performClick();
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText();
    }

    private static String box(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.ed_char)).getText().toString();
    }

    /** Taps the letter keys that fill the blanks of the word in turn. */
    private static void complete(MissingWordActivity game) {
        // The word is learned by pressing speak, because not all of its letters are shown.
        String word = spoken(game, R.id.iv_speak);
        RecyclerView rv = game.findViewById(R.id.rv_char_game);
        // One child per letter; each child carries both a letter box and a key.
        assertEquals(word.length(), rv.getChildCount());
        for (int i = 0; i < word.length(); i++) {
            // Letters already shown are skipped; only blanks get a key tap.
            if (!box(rv, i).isEmpty()) continue;
            for (int k = 0; ; k++) {
                View key = rv.getChildAt(k);
                // Finds the key whose letter is the one this blank needs, searching from the first
                // child.
                if (((TextView) key.findViewById(R.id.tv_key)).getText().toString().equals(word.substring(i, i + 1))) {
                    key.findViewById(R.id.rl_key).performClick();
                    break;
                }
            }
        }
    }

    /** A finger's quick swipe across the list: by -1 to the next word, by 1 back. */
    private static void swipe(RecyclerView list, int by) {
        // With by = -1 the finger goes down at x 160, moves 30 px left every 10 ms to x 10, and
        // lifts at x 10 after 60 ms. With by = 1 the same moves run to the right, to x 310.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 160, 100, 0));
        for (int i = 1; i <= 5; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, 160 + 30 * i * by, 100, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 160 + 150 * by, 100, 0));
        // A second of app time lets the list settle before its counter is read.
        AppHost.idle(1000);
    }

    private static QuizResultActivity skippedQuizResult() {
        QuizActivity quiz = fromHome(R.id.cardGames);
        // Ten skips end the quiz and lead to its result screen.
        for (int i = 0; i < 10; i++) quiz.findViewById(R.id.bt_skip).performClick();
        return AppHost.follow(0);
    }

    @Test
    public void quizCountsARightAndAWrongAnswerAndSkipsOnTheResultScreen() {
        List<ShadowMediaPlayer> sounds = new ArrayList<>();
        // Every media player gets a 100 ms duration, and each created player is recorded, so the
        // last sound can be identified by its source resource.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
        QuizActivity quiz = fromHome(R.id.cardGames);
        RoundCornerProgressBar progress = quiz.findViewById(R.id.progress_line);
        // The counter starts at question 1 of 10. After a right answer, the correct sound and half
        // a second, it shows 2 and the progress bar reaches 2.
        assertEquals("Result : 1 / 10", text(quiz, R.id.tv_ques_attend));
        option(quiz, true).performClick();
        assertEquals(R.raw.correct_opt, sounds.get(sounds.size() - 1).getSourceResId());
        AppHost.idle(500);
        assertEquals("Result : 2 / 10", text(quiz, R.id.tv_ques_attend));
        assertEquals(2, progress.getProgress(), 0);
        // A wrong answer plays the wrong sound.
        option(quiz, false).performClick();
        assertEquals(R.raw.wrong_opt, sounds.get(sounds.size() - 1).getSourceResId());
        AppHost.idle(500);
        // Eight skips, for questions 3 to 10, finish the quiz.
        for (int q = 3; q <= 10; q++) quiz.findViewById(R.id.bt_skip).performClick();

        QuizResultActivity result = AppHost.follow(0);
        // Expected result-screen texts for this run: right count, wrong count, skips and the total
        // field.
        assertEquals("2", text(result, R.id.tv_total_right));
        assertEquals("Wrong attemp ans 1", text(result, R.id.tv_total_wrong));
        assertEquals("8", text(result, R.id.tv_total_skip_que));
        assertEquals("10|100", text(result, R.id.tv_total_que));
    }

    @Test
    public void quizAsksForAnAnswerBeforeNextAndHintMarksTheRightOption() {
        QuizActivity quiz = fromHome(R.id.cardGames);
        // Next without a chosen answer only shows a toast and stays on question 1.
        quiz.findViewById(R.id.bt_next).performClick();
        assertEquals("Select Answer ...", ShadowToast.getTextOfLatestToast());
        assertEquals("Result : 1 / 10", text(quiz, R.id.tv_ques_attend));

        quiz.findViewById(R.id.bt_hint).performClick();
        int green = quiz.getColor(R.color.colorRightAns);
        TextView right = option(quiz, true);
        for (int id : OPTIONS) {
            TextView opt = quiz.findViewById(id);
            // An option is green exactly when it is the right one.
            assertEquals(opt == right, opt.getCurrentTextColor() == green);
        }
    }

    @Test
    public void missingWordCompletedTwiceScoresTwoRightOnTheResultScreen() {
        MissingWordActivity game = fromHome(R.id.cardMissingWord);
        String word = spoken(game, R.id.iv_speak);
        // The hint shows the stored meaning of the spoken word.
        game.findViewById(R.id.iv_want_hint).performClick();
        assertEquals(query("SELECT Hindi FROM Dictionary WHERE English = ?", word), text(game, R.id.tv_hint));

        complete(game);
        AppHost.idle(1000);
        // Completing the word moves on to question 2 after a second of app time.
        assertEquals("2 / 10", text(game, R.id.tv_tot_quesition));
        Set<String> words = new HashSet<>(Collections.singleton(word));
        // Questions 2 to 9 are each spoken and skipped, eight in all, which reaches question 10.
        // More than one distinct spoken word must turn up along the way.
        for (int q = 2; q < 10; q++) {
            // Runs pending tasks so the next word is in place before speak is pressed.
            AppHost.idle(0);
            words.add(spoken(game, R.id.iv_speak));
            game.findViewById(R.id.iv_skip).performClick();
        }
        AppHost.idle(0);
        assertEquals("10 / 10", text(game, R.id.tv_tot_quesition));
        assertTrue(words.toString(), words.size() > 1);
        word = spoken(game, R.id.iv_speak);
        game.findViewById(R.id.iv_want_hint).performClick();
        assertEquals(query("SELECT Hindi FROM Dictionary WHERE English = ?", word), text(game, R.id.tv_hint));
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(game); // away and back
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(game);
        // The activity's tts field must survive the pause.
        assertFalse(shadowOf(game.tts).isShutdown());
        complete(game);

        // Completing the tenth word opens the result screen.
        QuizResultActivity result = AppHost.follow(1000);
        assertEquals("2", text(result, R.id.tv_total_right));
        assertEquals("20|100", text(result, R.id.tv_total_que));
        assertEquals("8", text(result, R.id.tv_total_skip_que));
    }

    @Test
    public void missingWordShowsTwoBlanksAndResetRedrawsThem() {
        MissingWordActivity game = fromHome(R.id.cardMissingWord);
        RecyclerView rv = game.findViewById(R.id.rv_char_game);
        String word = spoken(game, R.id.iv_speak);
        // Exactly two boxes start blank; every other box shows the word's letter at its index.
        int blanks = 0;
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (box(rv, i).isEmpty()) blanks++;
            else assertEquals(word.substring(i, i + 1), box(rv, i));
        }
        assertEquals(2, blanks);

        // Taps the first child's rl_key_fack and then reset; afterwards the word again shows two
        // blanks.
        rv.getChildAt(0).findViewById(R.id.rl_key_fack).performClick();
        game.findViewById(R.id.iv_reset).performClick();
        AppHost.idle(0);
        blanks = 0;
        for (int i = 0; i < rv.getChildCount(); i++) if (box(rv, i).isEmpty()) blanks++;
        assertEquals(2, blanks);
    }

    @Test
    public void learnWordsActsOnTheWordInView() {
        LearnSpellActivity learn = fromHome(R.id.explorewordcard);
        RecyclerView list = learn.findViewById(R.id.relatedWordList);
        // One swipe forward moves to word 2 of 10, whose page is then the list's first child.
        swipe(list, -1);
        assertEquals("2 | 10 ", text(learn, R.id.counterTxt));
        View page = list.getChildAt(0);
        String word = ((TextView) page.findViewById(R.id.selected_word_txt)).getText().toString();
        String meaning = ((TextView) page.findViewById(R.id.hindi_selected_word_txt)).getText().toString();
        // The shown meaning must match the database.
        assertEquals(query("SELECT Hindi FROM Dictionary WHERE English = ?", word), meaning);

        learn.findViewById(R.id.txtWordShare).performClick();
        Intent chooser = AppHost.nextStarted(0);
        // The share text is the word, then " => Meaning : ", then the meaning.
        assertEquals(word + " => Meaning : " + meaning,
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        learn.findViewById(R.id.txtfav).performClick();
        // Favourite sets the word's Fav column to 1 in the database.
        assertEquals("1", query("SELECT Fav FROM Dictionary WHERE English = ?", word));
        // Both speak controls say the word in view.
        assertEquals(word, spoken(learn, R.id.speak_img));
        assertEquals(word, spoken(learn, R.id.txtspeak));
    }

    @Test
    public void learnWordsTenthWordShowsTheDialogOnceAndOkCloses() {
        LearnSpellActivity learn = fromHome(R.id.explorewordcard);
        RecyclerView list = learn.findViewById(R.id.relatedWordList);
        // Dialogs shown before any swipe, so that only new ones are counted.
        int shown = ShadowDialog.getShownDialogs().size();
        // Nine swipes take the list from word 1 to word 10, with no new dialog before any of them.
        for (int i = 0; i < 9; i++) {
            assertEquals(shown, ShadowDialog.getShownDialogs().size());
            swipe(list, -1);
        }
        assertEquals("10 | 10 ", text(learn, R.id.counterTxt));
        // Back to 9 and forward to 10 again: the counter returns to 10, yet only one new dialog
        // has been shown in all.
        swipe(list, 1);
        swipe(list, -1);
        assertEquals("10 | 10 ", text(learn, R.id.counterTxt));
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.idle(0);
        assertTrue(learn.isFinishing());
    }

    @Test
    public void resultSharesTheScoreCardOnlyWithTheImagePermissionAndPlaysAgain() throws Exception {
        QuizResultActivity result = skippedQuizResult();
        View share = result.findViewById(R.id.tv_share_score);
        // Without READ_MEDIA_IMAGES the share opens the app's details page in system settings.
        share.performClick();
        AppHost.idle(100);
        Intent settings = AppHost.nextStarted(0);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals(Uri.fromParts("package", result.getPackageName(), null), settings.getData());

        shadowOf(result.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        share.performClick();
        AppHost.idle(100);
        // With the permission granted, the score panel is visible and a chooser offers a PNG from
        // the app's FileProvider.
        assertEquals(View.VISIBLE, result.findViewById(R.id.sharescorell).getVisibility());
        Intent chooser = AppHost.nextStarted(0);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(result.getPackageName() + ".fileprovider", uri.getAuthority());
        Bitmap card = BitmapFactory.decodeStream(result.getContentResolver().openInputStream(uri));
        // The shared image is as wide as the result view.
        assertEquals(result.findViewById(R.id.result_view).getWidth(), card.getWidth());

        // Play again finishes the result screen and starts a new quiz.
        result.findViewById(R.id.tv_play_again).performClick();
        assertTrue(result.isFinishing());
        assertEquals(QuizActivity.class.getName(), AppHost.nextStarted(0).getComponent().getClassName());
    }
}
