package com.ac.englishtoodiatranslator;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;

import com.ac.englishtoodiatranslator.customads.UtilSharePref;
import com.ac.englishtoodiatranslator.utils.AppOpenManager;

/**
 * The Application: opens the shared preferences before any screen reads them and starts the
 * app-open ad manager. Also holds the game state shared by the quiz and word-game screens.
 */
public class OdiaTranslatorApp extends Application {

    /**
     * Set to 1 by MissingWordActivity.
     */
    public static int gameScreenState;
    /**
     * Read by QuizResultActivity: 1 sends "play again" to the home screen, anything else starts a
     * new quiz.
     */
    public static int quizOrigin;
    /**
     * Reset to 0 by QuizActivity for each question.
     */
    public static int counter;

    @Override
    public void onCreate() {
        super.onCreate();
        UtilSharePref.prefInit(this);
        new AppOpenManager(this);
    }

    /**
     * Plays a raw sound once when action is "play" and the sound setting of the screen is on:
     * screen "quiz" reads UtilSharePref.QUIZ_SOUND, any other ("game") UtilSharePref.GAME_SOUND.
     * A missing setting reads as on.
     */
    public static void playSound(Context context, int rawId, String action, String screen) {
        String soundSetting = "quiz".equals(screen) ? UtilSharePref.QUIZ_SOUND : UtilSharePref.GAME_SOUND;
        if (!"play".equals(action) || !UtilSharePref.getBoolean(soundSetting)) {
            return;
        }
        // create returns null when the sound cannot be opened or prepared.
        MediaPlayer mediaPlayer = MediaPlayer.create(context, rawId);
        if (mediaPlayer != null) {
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.start();
        }
    }
}
