/*
 * Runs a fixed-length multiple-choice quiz. Each question shows a random English word from
 * DictionaryDatabase with four shuffled options: three random wrong meanings and the word's own
 * meaning. onClick sends option taps to answerResult, which scores and highlights the choice,
 * marks the question attended and schedules an automatic move on. nextQuesion advances only when
 * that flag is set and reloads the word and options. After the last question, QuizResultActivity
 * opens with the right, wrong and skipped counts. The counters, the attended flag and the shared
 * Handler tie these steps together.
 */
package com.ac.englishtoodiatranslator.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtoodiatranslator.OdiaTranslatorApp;
import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.customads.LogM;
import com.ac.englishtoodiatranslator.customads.UtilSharePref;
import com.ac.englishtoodiatranslator.model.WordModel;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;
import com.ac.englishtoodiatranslator.utils.UtilPrint;
import com.ac.englishtoodiatranslator.utils.UtilToast;
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;

import app.db.DictionaryDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class QuizActivity extends AppCompatActivity implements View.OnClickListener {
    TextView tv_opt1;
    TextView tv_opt2;
    TextView tv_opt3;
    TextView tv_opt4;
    TextView tv_question;
    TextView tv_ques_attend;
   ImageView round_animat;
    RoundCornerProgressBar progress_line;
    /**
     * Random wrong meanings from the database; only the first three are used, so the list must
     * hold at least three.
     */
    ArrayList<String> wrongAns;
    /**
     * Correct meaning of the current word; option texts are compared with it case-insensitively.
     */
    String trueAns;
    FrameLayout nvQizAct;

    /**
     * Pool of four option texts built per question; getRandomElement empties it while shuffling.
     */
    ArrayList<String> ansOpt = new ArrayList<>();
    public DictionaryDatabase dbHelper;
        WordModel engWordModel;
    /**
     * Shuffled options; indexes 0 to 3 go to tv_opt1 to tv_opt4.
     */
    List<String> randOption = new ArrayList<>();

    /**
     * 1-based number of the current question; it equals the totQuestion resource value on the last
     * question.
     */
    int question = 1;
    int right_question = 0;
    int wrong_question = 0;
    /**
     * 0 while the current question is open, 1 once it is answered or skipped. It blocks further
     * option taps and lets nextQuesion advance.
     */
    int answerAttendOrNot = 0;
    /**
     * Questions skipped without an answer; sent to the results screen along with the right and
     * wrong counts.
     */
    int skipTotAns = 0;
    /** Runs the move on after an answer, unless Next or Skip moves on first. */
    Handler handler = new Handler();

    OdiAllInOneAdsUtils allinoneads;

    /**
     * Builds the first question. It must run after setContentView and after allinoneads is
     * created, since it looks up views and shows the banner in nvQizAct.
     */
    private void init() {
        dbHelper= new DictionaryDatabase(this);

        AnimationUtils.loadAnimation(this, R.anim.rotate_around_center_point);
        // These three database calls give the word, the wrong meanings and the word's own meaning;
        // nextQuesion repeats the same sequence for each later question.
        engWordModel = dbHelper.getRandomWordModel();
        wrongAns = dbHelper.getRandomHindiWords();
        trueAns = dbHelper.getHindiMeaning(engWordModel);
        allinoneads.showBannerAds(findViewById(R.id.nvQizAct));


        findViewById(R.id.bt_next).setOnClickListener(this);
        findViewById(R.id.bt_hint).setOnClickListener(this);
        findViewById(R.id.bt_skip).setOnClickListener(this);
        findViewById(R.id.bt_ask_friend).setOnClickListener(this);

        findViewById(R.id.backImg).setOnClickListener(this);

        progress_line = findViewById(R.id.progress_line);
        progress_line.setProgress(question);

        // totQuestion is a string resource parsed as an int each time it is needed, so text that
        // is not a plain integer makes parseInt throw NumberFormatException. Progress starts at 1
        // of that maximum.
        progress_line.setMax(Integer.parseInt(getResources().getString(R.string.totQuestion)));

        tv_ques_attend = findViewById(R.id.tv_ques_attend);
        String t = "Result : " + question + " / " + getResources().getString(R.string.totQuestion);
        tv_ques_attend.setText(t);


        tv_question = findViewById(R.id.tv_question);
        tv_question.setText(engWordModel.getEnglishWord());

        tv_opt1 = findViewById(R.id.tv_opt1);
        tv_opt1.setOnClickListener(this);
        tv_opt2 = findViewById(R.id.tv_opt2);
        tv_opt2.setOnClickListener(this);
        tv_opt3 = findViewById(R.id.tv_opt3);
        tv_opt3.setOnClickListener(this);
        tv_opt4 = findViewById(R.id.tv_opt4);
        tv_opt4.setOnClickListener(this);


        // The correct meaning is added last and the shuffle moves it to a random slot, so
        // hintAnswer and answerResult find it by text, not by position.
        ansOpt.add(wrongAns.get(0));
        ansOpt.add(wrongAns.get(1));
        ansOpt.add(wrongAns.get(2));
        ansOpt.add(trueAns);

        randOption = getRandomElement(ansOpt, 4);

        tv_opt1.setText(randOption.get(0));
        tv_opt2.setText(randOption.get(1));
        tv_opt3.setText(randOption.get(2));
        tv_opt4.setText(randOption.get(3));


        // Resets the static counter on OdiaTranslatorApp when a quiz starts.
        OdiaTranslatorApp.counter = 0;
    }

    /**
     * Scores one tapped option: id names which of the four views was tapped, and ansOptT is its
     * text. Setting the flag first makes onClick refuse further option taps until the next
     * question. Each branch clears all highlights, marks the tapped view with the right or wrong
     * background, and increments right_question or wrong_question. The matching sound plays only
     * when the QUIZ_SOUND preference is on.
     */
    void answerResult(String ansOptT, int id) {
        answerAttendOrNot = 1;
        LogM.d("answer", ansOptT + "::" + trueAns);
        if (id == R.id.tv_opt1) {
            unPressOpt();
            if (ansOptT.equalsIgnoreCase(trueAns)) {
                tv_opt1.setBackgroundResource(R.drawable.press_bt_quiz_opt_bg_right);
                tv_opt1.setTextColor(getResources().getColor(R.color.white));
                right_question++;

                if(UtilSharePref.getBoolean(UtilSharePref.QUIZ_SOUND))
                OdiaTranslatorApp.playSound(this,R.raw.correct_opt,"play","quiz");
            } else {

                tv_opt1.setBackgroundResource(R.drawable.press_bt_quiz_opt_bg_wrong);
                tv_opt1.setTextColor(getResources().getColor(R.color.colorPrimary));
                wrong_question++;
                if(UtilSharePref.getBoolean(UtilSharePref.QUIZ_SOUND))
                OdiaTranslatorApp.playSound(this,R.raw.wrong_opt,"play","quiz");
            }
        }
        if (id == R.id.tv_opt2) {
            unPressOpt();
            if (ansOptT.equalsIgnoreCase(trueAns)) {
                tv_opt2.setBackgroundResource(R.drawable.press_bt_quiz_opt_bg_right);
                right_question++;
                tv_opt2.setTextColor(getResources().getColor(R.color.white));
                if(UtilSharePref.getBoolean(UtilSharePref.QUIZ_SOUND))
                OdiaTranslatorApp.playSound(this,R.raw.correct_opt,"play", "quiz");
            } else {
                tv_opt2.setBackgroundResource(R.drawable.press_bt_quiz_opt_bg_wrong);
                tv_opt2.setTextColor(getResources().getColor(R.color.white));
                wrong_question++;
                if(UtilSharePref.getBoolean(UtilSharePref.QUIZ_SOUND))
                OdiaTranslatorApp.playSound(this,R.raw.wrong_opt,"play", "quiz");
            }
        }
        if (id == R.id.tv_opt3) {
            unPressOpt();
            if (ansOptT.equalsIgnoreCase(trueAns)) {
                tv_opt3.setBackgroundResource(R.drawable.press_bt_quiz_opt_bg_right);
                right_question++;
                tv_opt3.setTextColor(getResources().getColor(R.color.white));
                if(UtilSharePref.getBoolean(UtilSharePref.QUIZ_SOUND))
                OdiaTranslatorApp.playSound(this,R.raw.correct_opt,"play", "quiz");
            } else {
                tv_opt3.setBackgroundResource(R.drawable.press_bt_quiz_opt_bg_wrong);
                tv_opt3.setTextColor(getResources().getColor(R.color.white));
                wrong_question++;
                if(UtilSharePref.getBoolean(UtilSharePref.QUIZ_SOUND))
                OdiaTranslatorApp.playSound(this,R.raw.wrong_opt,"play", "quiz");
            }
        }
        if (id == R.id.tv_opt4) {
            unPressOpt();
            if (ansOptT.equalsIgnoreCase(trueAns)) {
                tv_opt4.setBackgroundResource(R.drawable.press_bt_quiz_opt_bg_right);
                right_question++;
                tv_opt4.setTextColor(getResources().getColor(R.color.white));
                if(UtilSharePref.getBoolean(UtilSharePref.QUIZ_SOUND))
                OdiaTranslatorApp.playSound(this,R.raw.correct_opt,"play", "quiz");
            } else {
                tv_opt4.setBackgroundResource(R.drawable.press_bt_quiz_opt_bg_wrong);
                tv_opt4.setTextColor(getResources().getColor(R.color.white));
                wrong_question++;
                if(UtilSharePref.getBoolean(UtilSharePref.QUIZ_SOUND))
                OdiaTranslatorApp.playSound(this,R.raw.wrong_opt,"play", "quiz");
            }
        }

        // After 500 ms the quiz moves on by itself. Before the last question it calls nextQuesion,
        // which advances because the flag is now 1. On the last question it opens the results with
        // the three counts as strings and calls showInterstitial on a fresh OdiAllInOneAdsUtils. A
        // Next or Skip tap within the delay cancels this through removeCallbacksAndMessages.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (question != Integer.parseInt(getResources().getString(R.string.totQuestion))) {
                    nextQuesion();
                } else {
                    Intent intent = new Intent(QuizActivity.this, QuizResultActivity.class);
                    intent.putExtra("rightAns", "" + right_question);
                    intent.putExtra("wrongAns", "" + wrong_question);
                    intent.putExtra("skipQus", "" + skipTotAns);
                    intent.putExtra("action", "BanglaMainActivityNew");
                    startActivity(intent);
                    new OdiAllInOneAdsUtils(QuizActivity.this).showInterstitial();
                }
            }
        }, 500);
    }

    /**
     * Returns totalItems elements of list in random order. Each step draws a random index, copies
     * that element and removes it from list, so no element repeats and the caller's list shrinks
     * by totalItems. Example with [a, b, c, d]: index 2 gives c, leaving [a, b, d]; index 0 gives
     * a, leaving [b, d]; index 1 gives d; index 0 gives b. The result is [c, a, d, b] and list is
     * empty. A totalItems larger than the list size makes nextInt receive 0 and throw
     * IllegalArgumentException.
     */
    public List<String> getRandomElement(List<String> list, int totalItems){
        Random rand = new Random();

        //create a temporary list for storing
        //selected element
        List<String> newList = new ArrayList<>();
        for (int i = 0; i < totalItems; i++) {

            // take a random index between 0 to size
            // of given List
            int randomIndex = rand.nextInt(list.size());

            // add element in temporary list
            newList.add(list.get(randomIndex));

            // Remove selected element from original list
            list.remove(randomIndex);
        }
        return newList;
    }


    /**
     * Colours the option whose text matches trueAns, without scoring or marking the question
     * attended. The final else needs no test: the correct meaning is one of the four shown
     * options, so when options 1 to 3 miss it, option 4 holds it.
     */
    public void hintAnswer() {
        if(UtilSharePref.getBoolean(UtilSharePref.QUIZ_SOUND))
        OdiaTranslatorApp.playSound(this,R.raw.questions_hint,"play", "quiz");

        String otp1 = tv_opt1.getText().toString();
        String otp2 = tv_opt2.getText().toString();
        String otp3 = tv_opt3.getText().toString();
        String otp4 = tv_opt4.getText().toString();

        UtilPrint.log("Opt 1 : "+otp1);
        UtilPrint.log("Opt 2 : "+otp2);
        UtilPrint.log("Opt 3 : "+otp3);
        UtilPrint.log("Opt 4 : "+otp4);
        UtilPrint.log("Opt Ans : "+trueAns);

        if (otp1.equalsIgnoreCase(trueAns)) {
            tv_opt1.setTextColor(getResources().getColor(R.color.colorRightAns));
        } else if (otp2.equalsIgnoreCase(trueAns)) {
            tv_opt2.setTextColor(getResources().getColor(R.color.colorRightAns));
        } else if (otp3.equalsIgnoreCase(trueAns)) {
            tv_opt3.setTextColor(getResources().getColor(R.color.colorRightAns));
        } else {
            tv_opt4.setTextColor(getResources().getColor(R.color.colorRightAns));
        }
    }

    void nextQuesion() {
        // Clears any pending automatic move on first, so one question is not advanced twice.
        handler.removeCallbacksAndMessages(null);
        // On the last question this opens the results directly, whether or not the question was
        // answered.
        if (question == Integer.parseInt(getResources().getString(R.string.totQuestion))) {
            Intent intent = new Intent(this, QuizResultActivity.class);
            intent.putExtra("rightAns", "" + right_question);
            intent.putExtra("wrongAns", "" + wrong_question);
            intent.putExtra("skipQus", "" + skipTotAns);
            intent.putExtra("action", "MalyalmMainActivity_New");
            startActivity(intent);
        } else {
            if(UtilSharePref.getBoolean(UtilSharePref.QUIZ_SOUND))
            OdiaTranslatorApp.playSound(this,R.raw.question_next,"play", "quiz");
            unPressOpt();

            if (answerAttendOrNot == 1) {
                // only move on once the current question was answered or skipped
                question++;
                progress_line.setProgress(question);
                answerAttendOrNot = 0;
                String t = "Result : " + question + " / " + getResources().getString(R.string.totQuestion);
                tv_ques_attend.setText(t);
                ansOpt.clear();
                randOption.clear();
                // Same reload sequence as init: word, wrong meanings, correct meaning, then a
                // fresh shuffle of the four options.
                engWordModel = dbHelper.getRandomWordModel();
                wrongAns = dbHelper.getRandomHindiWords();
                trueAns = dbHelper.getHindiMeaning(engWordModel);
                tv_question.setText(engWordModel.getEnglishWord());

                ansOpt.add(wrongAns.get(0));
                ansOpt.add(wrongAns.get(1));
                ansOpt.add(wrongAns.get(2));
                ansOpt.add(trueAns);

                randOption = getRandomElement(ansOpt, 4);

                tv_opt1.setText(randOption.get(0));
                tv_opt2.setText(randOption.get(1));
                tv_opt3.setText(randOption.get(2));
                tv_opt4.setText(randOption.get(3));

            } else {
                // A question that was neither answered nor skipped stays on screen, and only a
                // toast appears.
                UtilToast.toast(getApplicationContext(),"Select Answer ...");
            }
        }
    }


    /**
     * Routes every click by view id. Option taps are scored only while the question is open and
     * the option text is not empty; once the question is answered they show a toast instead.
     */
    @Override
    public void onClick(View v) {


        if (v.getId() == R.id.bt_next) {
            nextQuesion();
        }

        if (v.getId() == R.id.bt_hint) {
            hintAnswer();
        }


        if (v.getId() == R.id.bt_skip) {
            qnsSkip();
        }

        if (v.getId() == R.id.tv_opt1) {
            if (answerAttendOrNot == 0) {
                String ansOptT = tv_opt1.getText().toString();
                if (!ansOptT.equalsIgnoreCase("")) {
                    answerResult(ansOptT, R.id.tv_opt1);
                }
            }else {
                UtilToast.toast(getApplicationContext(),"Next Question");
            }
        }
        if (v.getId() == R.id.tv_opt2) {
            if (answerAttendOrNot == 0) {
                String ansOptT = tv_opt2.getText().toString();
                if (!ansOptT.equalsIgnoreCase("")) {
                    answerResult(ansOptT, R.id.tv_opt2);
                }
            }else {
                UtilToast.toast(getApplicationContext(),"Next Question");
            }
        }

        if (v.getId() == R.id.tv_opt3) {
            if (answerAttendOrNot == 0) {
                String ansOptT = tv_opt3.getText().toString();
                if (!ansOptT.equalsIgnoreCase("")) {
                    answerResult(ansOptT, R.id.tv_opt3);
                }
            }else {
                UtilToast.toast(getApplicationContext(),"Next Question");
            }
        }

        if (v.getId() == R.id.tv_opt4) {
            if (answerAttendOrNot == 0) {
                String ansOptT = tv_opt4.getText().toString();
                if (!ansOptT.equalsIgnoreCase("")) {
                    answerResult(ansOptT, R.id.tv_opt4);
                }
            }else {
                UtilToast.toast(getApplicationContext(),"Next Question");
            }
        }

        if(v.getId() == R.id.backImg){
            // The back arrow behaves like the system back action.
            onBackPressed();
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled here only on API 35 and newer, before super.onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        allinoneads = new OdiAllInOneAdsUtils(this);
        allinoneads.EdgetoEdgeEnable();
        init();
    }

    @Override
    protected void onPause() {

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }


    /**
     * Counts the skip, unless the question was already answered, and marks the question attended
     * so nextQuesion moves on. On the last question it goes straight to the results.
     */
    void qnsSkip() {
        if (answerAttendOrNot == 0) skipTotAns++;
        answerAttendOrNot = 1;
        nextQuesion();
    }

    /**
     * Restores the default text colour and unpressed background on all four options, wiping
     * highlights left by answers and hints.
     */
    void unPressOpt() {
        tv_opt1.setTextColor(getResources().getColor(R.color.colorOptDefault));
        tv_opt2.setTextColor(getResources().getColor(R.color.colorOptDefault));
        tv_opt3.setTextColor(getResources().getColor(R.color.colorOptDefault));
        tv_opt4.setTextColor(getResources().getColor(R.color.colorOptDefault));

        tv_opt1.setBackgroundResource(R.drawable.unpress_bt_quiz_opt_bg);
        tv_opt2.setBackgroundResource(R.drawable.unpress_bt_quiz_opt_bg);
        tv_opt3.setBackgroundResource(R.drawable.unpress_bt_quiz_opt_bg);
        tv_opt4.setBackgroundResource(R.drawable.unpress_bt_quiz_opt_bg);


    }
}
