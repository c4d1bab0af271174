/*
 * Runs a fill-in-the-missing-letters quiz. Each question takes a random English word of at most
 * six letters, blanks two of its letters and hands the letters to MissingWordAdapter for display.
 * init loads the first word and creates the adapter before calling splitChare, which needs both;
 * nextQuestion and resetQue both end in splitChare to rebuild the board, and skipQue moves on
 * through nextQuestion. Counters for right, wrong and skipped answers and for the current question
 * are kept as fields, and all but the question number are sent to QuizResultActivity after the
 * last question. The hint shows the word's meaning, and a UK English text-to-speech engine reads
 * the word aloud.
 */
package com.ac.englishtoodiatranslator.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.MissingWordAdapter;
import app.db.DictionaryDatabase;

import com.ac.englishtoodiatranslator.OdiaTranslatorApp;
import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.customads.LogM;
import com.ac.englishtoodiatranslator.model.ListItem;
import com.ac.englishtoodiatranslator.utils.MenuUtility;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;
import com.ac.englishtoodiatranslator.utils.UtilToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class MissingWordActivity extends AppCompatActivity implements MissingWordAdapter.AnswerCallback, View.OnClickListener {

    ImageView round_animat;
    private TextView tv_hint;
    RecyclerView rv_char_game;
    TextView tv_tot_quesition;
    FrameLayout bannerads;
    TextToSpeech tts;

    /**Database handler*/
    public DictionaryDatabase dbHelper;
    /**char in one string for game*/
    String gameChar = "";
    /**array for add Character position*/
    ArrayList< Integer > charePosArray = new ArrayList<>();
    /**blanked character positions*/
    int Char1 = 0,Char2 = 0;
    /**total Question skip*/
    public int skipQue = 0;
    /**Total Question attend*/
    public int totAttend = 0;
    /**Total right ans*/
    public int totRight = 0;
    /**Total wrong ans*/
    public int totWrong = 0;
    /**Attend or Not*/
    public int attendOrNot = 1;
    /**Current question number*/
    public int attendCurQue = 1;


    String gameCharHindi = "";
    ListItem worditemsformissing;

    OdiAllInOneAdsUtils allInOneAdsUtils;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_missing_word);

        allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
        allInOneAdsUtils.EdgetoEdgeEnable();
        /**UI Initilize*/
        dbHelper = new DictionaryDatabase(this);
        init();
    }



    /**
     * UI Initilize
     * */
    private void init() {
        tv_hint=findViewById(R.id.tv_hint);
        findViewById(R.id.iv_share_app).setOnClickListener(this);
        findViewById(R.id.iv_invite_quiz).setOnClickListener(this);
        findViewById(R.id.iv_want_hint).setOnClickListener(this);
        findViewById(R.id.iv_reset).setOnClickListener(this);
        findViewById(R.id.iv_speak).setOnClickListener(this);
        findViewById(R.id.iv_skip).setOnClickListener(this);
        findViewById(R.id.iv_back_icon).setOnClickListener(this);
        bannerads=findViewById(R.id.bannerads);
        tv_tot_quesition=findViewById(R.id.tv_tot_quesition);

        // The counter's total is read from totWordGame, while the end of the quiz is decided by
        // totQuestion in nextQuestion and skipQue.
        tv_tot_quesition.setText(attendCurQue+" / "+getResources().getString(R.string.totWordGame));

        // The word is fetched before splitChare runs, because splitChare blanks letters of
        // gameChar.
        worditemsformissing = getRandomWords();
        LogM.d("Selectedword","::"+worditemsformissing.EnglishWord);

        gameChar = worditemsformissing.EnglishWord;
        gameCharHindi = worditemsformissing.HindiWord;
        rv_char_game=findViewById(R.id.rv_char_game);
        rv_char_game.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.HORIZONTAL,false));
        // The adapter must exist before splitChare, which calls setQuestion on it and attaches it
        // to the list.
        charGameAdapter = new MissingWordAdapter(this);
        charGameAdapter.setCallback(this);
        splitChare();

        //text to speach
        tts=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){
                    tts.setLanguage(Locale.UK);
                }
            }
        });

        OdiaTranslatorApp.gameScreenState=1;

        OdiAllInOneAdsUtils utils = new OdiAllInOneAdsUtils(this);
        utils.showBannerAds(bannerads);
    }



    /**
     * Text to speach
     */
    private void speachToText(String text){
        // Empty text is skipped and never reaches the engine.
        if(!text.equalsIgnoreCase("")){
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
        }
    }



    /**
     * Takes only the first entry of a fresh random list. A word longer than six letters triggers
     * another database query through recursion: "elephant" (8 letters) is discarded and a new list
     * is fetched, while "tiger" (5 letters) is returned.
     */
    public ListItem getRandomWords(){
        List<ListItem> heas = dbHelper.getRandomDictionaryWords();

        ListItem itemItems = heas.get(0);

        LogM.d("selecteditem","::"+itemItems.EnglishWord.length());

        // Only words of up to six letters are used
        if(itemItems.EnglishWord.length()>6){
            return getRandomWords();
        }


          return itemItems;
    }



    /**
     * When press Want Hint
     * */
    public void hintAns(){
        OdiaTranslatorApp.playSound(this,R.raw.questions_hint,"play","game");

        tv_hint.setVisibility(View.VISIBLE);
        tv_hint.setText(""
                +gameCharHindi);

    }


    /**
     * Next Question -
     * moves on, or shows the result after the last question
     * */
    public void nextQuestion(){

        // On the last question, with totQuestion as the limit, the counts go to the result screen
        // as strings and the question number is left unchanged.
        if(attendCurQue == Integer.parseInt(getResources().getString(R.string.totQuestion))){

            Intent in = new Intent(this,QuizResultActivity.class);
            in.putExtra("rightAns", ""+totRight);
            in.putExtra("wrongAns", ""+totWrong);
            in.putExtra("skipQus", ""+skipQue);
            in.putExtra("action","BanglaMainActivityNew");
            startActivity(in);

        } else {
            attendCurQue = attendCurQue + 1;
            // Setting attendOrNot back to 1 makes the next button refuse to advance until it
            // becomes 0 again.
            attendOrNot = 1 ;
            worditemsformissing = getRandomWords();
            gameChar= worditemsformissing.EnglishWord;
            gameCharHindi = worditemsformissing.HindiWord;
            // The previous hint is hidden so the new word's meaning is not shown early.
            tv_hint.setVisibility(View.GONE);

            splitChare();
            tv_tot_quesition.setText(attendCurQue + " / "+getResources().getString(R.string.totWordGame));
            LogM.e("nextQuestion"," :: attendCurQue :: "+attendCurQue);
        }
    }


    @Override
    public void onClick(View id) {

        int viewId = id.getId();
        if (viewId == R.id.bt_next) {
            LogM.e("nextQuestion","::attendOrNot "+attendOrNot);
            // Advancing needs attendOrNot to be 0. The next sound plays for every question except
            // the last, which opens the result screen instead.
            if (attendOrNot == 0) {
                if(attendCurQue != Integer.parseInt(getResources().getString(R.string.totQuestion))){
                    OdiaTranslatorApp.playSound(this,R.raw.question_next,"play","game");
                }
                nextQuestion();
            } else {
                UtilToast.toast(getApplicationContext(), "Attend Please ...");
            }
        }

        if (viewId == R.id.iv_want_hint) {
            hintAns();
        }

        if (viewId == R.id.iv_reset) {
            resetQue();
        }

        if (viewId == R.id.iv_speak) {
            speachToText(gameChar);
        }

        if (viewId == R.id.iv_skip) {
            skipQue();
        }

        if (viewId == R.id.iv_back_icon) {
            this.onBackPressed();
        }

        if (viewId == R.id.iv_share_app) {
            new MenuUtility(this).shareApp();
        }

    }

    /**
     * Created once in init and reused for every question; splitChare replaces its content instead
     * of creating a new adapter.
     */
    MissingWordAdapter charGameAdapter;

    public void serchCharGameOnClick(ListItem cat_title) {

    }



    @Override
    protected void onDestroy() {
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Speech stops when the screen leaves the foreground, but the engine is kept; onDestroy
        // releases it.
        if (tts != null) {
            tts.stop();
        }
        super.onPause();
    }


    /**
     * Random character position generate
     * */
    void randomPosition(){
        // Positions 0 to length-1 are shuffled and the first two become the blanks, so for words
        // of two or more letters the blanks are at different positions. For "cat", a shuffle of
        // [2,0,1] gives Char1 = 2 and Char2 = 0.
        charePosArray.clear();
        /**for position to add*/
        for(int position=0;position<gameChar.length();position++){
            charePosArray.add(position);

        }
        /**character random shuffle*/
        Collections.shuffle(charePosArray);
        /**for position divide*/
        for (int randAdd = 0; randAdd < charePosArray.size(); randAdd++) {
            if (randAdd == 0) {
                Char1 = charePosArray.get(randAdd);
                LogM.d("SplitText ", " RAnd " + Char1);
            } else if (randAdd == 1) {
                Char2 = charePosArray.get(randAdd);
                LogM.d("SplitText : RAnd ", "" + Char2);
            }
        }
    }

    /**
     * Reset the Question
     * */
    void resetQue(){
        // Resetting re-runs splitChare, which also picks new blank positions, so the letters
        // hidden after a reset may differ from before.
        splitChare();
    }


    /**
     * Skip question
     * */
    void skipQue(){

        // Skipping is ignored on the last question, so the skip count never includes it.
        if(attendCurQue != Integer.parseInt(getResources().getString(R.string.totQuestion))){
            skipQue = skipQue + 1;

            nextQuestion();

            OdiaTranslatorApp.playSound(this,R.raw.questions_skip,"play","game");
        }
    }

    /**
     * Split one word to Char.
     * */
    void splitChare(){

        String[] textSplit;
        /**characters to show, with blanks at the random positions*/
        ArrayList< String > array = new ArrayList<>();
        /**Random Character position create*/
        randomPosition();

        // Splitting on the empty pattern gives one string per character, with indices matching the
        // positions from randomPosition; the empty-string check drops any empty piece. For "cat"
        // with Char1 = 2 and Char2 = 0, the list becomes ["", "a", ""].
        textSplit = gameChar.split("");
        for(int positionChar = 0;positionChar<textSplit.length;positionChar++){
            if(!textSplit[positionChar].equalsIgnoreCase("")){
                if(Char1 == positionChar){

                    array.add("");

                } else if(Char2 == positionChar){

                        array.add("");


                } else {
                        array.add(textSplit[positionChar]);

                }
            }
        }

        // Hands the masked letters and the full word to the adapter and reattaches it so the list
        // rebinds. It then empties the adapter's cursorTexts, editableBoxes and blankInputs
        // collections, so entries from the previous board are dropped.
        charGameAdapter.setQuestion(this,array,gameChar);
        rv_char_game.setAdapter(charGameAdapter);
        charGameAdapter.cursorTexts.clear();
        charGameAdapter.editableBoxes.clear();
        charGameAdapter.blankInputs.clear();
    }


}
