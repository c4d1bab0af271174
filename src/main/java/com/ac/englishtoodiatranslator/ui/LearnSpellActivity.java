/*
 * Shows a horizontally paged list of random dictionary words as a daily learning set, and lets the
 * user hear, share or mark the centred word as a favourite. onCreate opens the database through
 * initDB, which must run before initView, because initView reads the first loaded word and binds
 * the list adapter to the list. A scroll listener calls findCurrentItem, which keeps
 * randomSingleword pointing at the word in the centre. The share, favourite and speak handlers all
 * read that shared field. A text-to-speech engine created in initView speaks the English word and
 * is shut down in onDestroy.
 */
package com.ac.englishtoodiatranslator.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import adapter.RelatedWordsAdapter;
import app.db.DictionaryDatabase;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.model.ListItem;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;
import com.ac.englishtoodiatranslator.utils.ShareAndCopy;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LearnSpellActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    ImageView previous_img, speak_img, next_img,txtWordShare,txtspeak,copy_img;
    CheckBox txtfav;
    DictionaryDatabase dbhelper;
    TextView counterTxt;
    ImageView fav_img;
    RecyclerView relatedWordList;
    private LinearLayoutManager layoutManager;
    /**
     * Word currently centred in the pager. It starts as the first loaded word and is replaced on
     * every scroll, so share, favourite and speak act on whatever word is visible.
     */
    ListItem randomSingleword;
    List<ListItem> randomWordsList;
    private TextToSpeech tts;
    ListItem item;
    /**
     * Guards the completion dialog so it opens at most once per activity instance, even though
     * scrolling reports the tenth position many times.
     */
    boolean isshow = false;
    FrameLayout bannerViewAds;

    OdiAllInOneAdsUtils allInOneAdsUtils;
    /**
     * Finds the child nearest the snap point with a fresh PagerSnapHelper, which only needs the
     * layout manager, then updates the counter and the current word. When no child is found,
     * nothing changes.
     */
    private void findCurrentItem(@NonNull RecyclerView recyclerView) {
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());

        if (snapView != null) {
            int currentPosition = recyclerView.getLayoutManager().getPosition(snapView);

            Log.d("RECYCLERITEM", "Current Item Position: " + currentPosition);

            // The counter is 1-based against a fixed total of ten: position 0 shows "1 | 10 " and
            // position 9 shows "10 | 10 ".
            counterTxt.setText((currentPosition+1) + " | " + 10+" ");

            // Reaching position 9 opens the dialog. isshow is set before the dialog is shown, so
            // further scroll events in the same swipe do not stack dialogs.
            if((currentPosition+1)==10 && !isshow) {
                isshow = true;
                showCongratulatoryPopup();
            }
            randomSingleword = randomWordsList.get(currentPosition);
        }
    }

    /**
     * The dialog is not cancelable, so the only way out is OK, which closes the activity.
     */
    private void showCongratulatoryPopup() {
        new AlertDialog.Builder(this)
                .setTitle("Congratulations!")
                .setMessage("You've completed all the today's learning words.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    /**
     * Copies the bundled database into place if needed, opens it, then loads the random word list.
     * On IOException only the stack trace is printed and randomWordsList is left unset.
     */
    public void initDB() {
        try {
            dbhelper = new DictionaryDatabase(getApplicationContext());
            //Create Databse
            dbhelper.createDatabaseIfMissing();
            //Open Database File
            dbhelper.openDatabaseFile();
            //Get random words from the database
            randomWordsList = dbhelper.getRandomDictionaryWords();

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {


        // Edge-to-edge is enabled before super.onCreate, and only on API level 35 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_spell);


        allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
        allInOneAdsUtils.EdgetoEdgeEnable();


        //Create and open the database
        initDB();

        //Init View
        initView();

        ImageView homeBackBtn = findViewById(R.id.backImg);

        homeBackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // bannerViewAds is looked up in initView, so this load has to stay after the initView
        // call.
        OdiAllInOneAdsUtils bannerAdsUtils = new OdiAllInOneAdsUtils(this);
        bannerAdsUtils.loadAdmobInlineAdaptiveBannerAds(bannerViewAds);


    }

    public void initView(){

        // The activity itself receives the engine's onInit callback, which sets the language.
        tts = new TextToSpeech(this, this);
       previous_img = findViewById(R.id.previous_img);
       speak_img = findViewById(R.id.speak_img);
       next_img = findViewById(R.id.next_img);

       txtWordShare = findViewById(R.id.txtWordShare);
       txtspeak = findViewById(R.id.txtspeak);
       txtfav = findViewById(R.id.txtfav);
       counterTxt = findViewById(R.id.counterTxt);
       relatedWordList = findViewById(R.id.relatedWordList);

       // A horizontal list plus PagerSnapHelper moves one word per swipe and settles one word at
       // the centre.
       layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
       relatedWordList.setLayoutManager(layoutManager);
       PagerSnapHelper snapHelper = new PagerSnapHelper();
       snapHelper.attachToRecyclerView(relatedWordList);
       // Requires initDB to have loaded at least one word before this runs.
       randomSingleword = randomWordsList.get(0);

        bannerViewAds = findViewById(R.id.bannerAds);

        RelatedWordsAdapter relatedWordsAdapter = new RelatedWordsAdapter(randomWordsList);
        relatedWordList.setAdapter(relatedWordsAdapter);
        relatedWordList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Find the current item in the center
                findCurrentItem(recyclerView);
            }
        });


        txtWordShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shared text is the English word followed by the meaning field, in the form
                // "word => Meaning : meaning".
                String info = randomSingleword.EnglishWord +" => Meaning : "+randomSingleword.HindiWord ;
                ShareAndCopy.shareWord(LearnSpellActivity.this,info);
            }
        });

        txtfav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               ListItem item = null;
                // The checkbox has already toggled when the click fires, so its new state decides
                // whether flag "1" or "0" is written for this WordId.
                if (txtfav.isChecked()) {
                    item = new ListItem(randomSingleword.EnglishWord, randomSingleword.HindiWord, randomSingleword.WordId, "1");
                } else {
                    item = new ListItem(randomSingleword.EnglishWord, randomSingleword.HindiWord, randomSingleword.WordId, "0");
                }
                Toast.makeText(LearnSpellActivity.this, "Added to Favourite", Toast.LENGTH_SHORT).show();
                dbhelper.updateWord(item);

            }
        });

        txtspeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QUEUE_FLUSH drops anything still being spoken, so repeated taps restart the word
                // rather than queue it.
                tts.speak(randomSingleword.EnglishWord, TextToSpeech.QUEUE_FLUSH, null);
            }
        });

        previous_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        next_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

       speak_img.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View view) {
               try {
                   // Same speech as the text button, but here any exception from the engine is
                   // caught and its stack trace printed.
                   tts.speak(randomSingleword.EnglishWord, TextToSpeech.QUEUE_FLUSH, null);
               } catch (Exception e) {
                   e.printStackTrace();
               }

           }
       });
    }




    @Override
    protected void onDestroy() {
        // Releases the engine. tts is null only if initView never ran.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onInit(int status) {
        if(status == TextToSpeech.SUCCESS){
            // speak_img is enabled only when US English is available; missing data or an
            // unsupported language is only logged.
            int result = tts.setLanguage(Locale.US);
            if(result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED){
                Log.e("TTS","This Language is not supported");
            }
            else{
                speak_img.setEnabled(true);
            }
        }
        else{
            Log.e("TTS","Initilization Failed!");
        }
    }
}
