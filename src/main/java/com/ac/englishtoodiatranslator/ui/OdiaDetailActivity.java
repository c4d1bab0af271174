/*
 * Shows one dictionary entry passed in the "word" intent extra: the English word and its meaning,
 * with actions to speak, copy, share and mark it as a favourite. onCreate reads the entry first,
 * because setToolbar and init use it at once. init binds every view and listener, and the database
 * and banner are set up after it. The favourite checkbox writes a flag of "1" or "0" for the
 * entry's WordId through updateWord. A US English text-to-speech engine reads the word and is
 * stopped and shut down in onDestroy.
 */
package com.ac.englishtoodiatranslator.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import app.db.DictionaryDatabase;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.model.ListItem;
import com.ac.englishtoodiatranslator.utils.MenuUtility;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;
import com.ac.englishtoodiatranslator.utils.ShareAndCopy;

import java.util.Locale;

public class OdiaDetailActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {
    TextView selectedWordTxt, langDetailsWordTxt, share_img;
    CardView voice_img,copy_img;
    Toolbar toolbar;
    ListItem getIntentItem;
    CheckBox fav_img;
    DictionaryDatabase db;
    private TextToSpeech tts;
    ListView meaningList;
    CardView bannerAds;
    ImageView backImg;

    OdiAllInOneAdsUtils allInOneAdsUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_new);

        allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
        allInOneAdsUtils.EdgetoEdgeEnable();



        Intent intent = getIntent();
        // The entry arrives as a Serializable ListItem and is used on the next line, so the caller
        // must supply it under this key.
        getIntentItem = (ListItem) intent.getSerializableExtra("word");
        Log.d("item", "::" + getIntentItem.EnglishWord + " :: " + getIntentItem.Fav);
        setToolbar();
        init();
        //Init Current Database
        db = new DictionaryDatabase(this);
        // bannerAds is assigned in init, so this call has to come after it.
        allInOneAdsUtils.showBannerAds(bannerAds);
    }

    private void init() {
        // The activity receives onInit itself; that callback checks the language and enables
        // voice_img.
        tts = new TextToSpeech(this, this);
        selectedWordTxt = findViewById(R.id.selected_word_txt);
        langDetailsWordTxt = findViewById(R.id.langDetailsWordTxt);
        selectedWordTxt.setText(getIntentItem.EnglishWord);
        voice_img = findViewById(R.id.voice_img);
        copy_img = findViewById(R.id.copy_img);
        share_img = findViewById(R.id.share_img);
        fav_img = findViewById(R.id.fav_img);
        bannerAds = findViewById(R.id.nativeAdsDetail);

        backImg = findViewById(R.id.backImg);
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Null-safe check: only a Fav of exactly "1" starts the box checked, while null or any
        // other value leaves it unchecked.
        if (getIntentItem.Fav!=null && getIntentItem.Fav.equals("1")) {
            fav_img.setChecked(true);
        }
        langDetailsWordTxt.setText(getIntentItem.HindiWord);

        fav_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ListItem item = null;
                // isChecked already reflects the toggle, so checking writes "1" and unchecking
                // writes "0". The other fields are copied unchanged from the passed entry.
                if (fav_img.isChecked()) {
                    item = new ListItem(getIntentItem.EnglishWord, getIntentItem.HindiWord, getIntentItem.WordId, "1");
                } else {
                    item = new ListItem(getIntentItem.EnglishWord, getIntentItem.HindiWord, getIntentItem.WordId, "0");
                }
                Toast.makeText(OdiaDetailActivity.this, "Added To Favourite List.", Toast.LENGTH_SHORT).show();
                db.updateWord(item);
            }
        });
        share_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String app_url = getPackageName();
                Uri url_short = Uri.parse(OdiaDetailActivity.this.getString(R.string.urlShorter));
                // The share text puts the urlShorter string on the first line and "word =>
                // meaning" on the second.
                String info = url_short + "\n" + getIntentItem.EnglishWord + " => " + getIntentItem.HindiWord;


                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The chooser lists the apps that accept text/plain.
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"LexiHub \n"+url_short);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, info);
                startActivity(Intent.createChooser(sharingIntent, "Share To.."));

            }
        });

        copy_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The copied text uses the same "word => meaning" form as share, without the link
                // line.
                String data = getIntentItem.EnglishWord + " => " + getIntentItem.HindiWord;
                ShareAndCopy.Copyclipbord(getApplicationContext(), data);
            }
        });
        voice_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                speakOut();
            }
        });

        meaningList= findViewById(R.id.meaingList);
        // The meaning field is split on commas, one row per piece, so "a,b" gives two rows. The
        // list is then hidden, so only langDetailsWordTxt shows the meaning.
        String [] meanings = getIntentItem.HindiWord.split(",");
        ArrayAdapter arrayAdapter = new ArrayAdapter(getApplicationContext(),R.layout.simple_list_item,meanings);
        meaningList.setAdapter(arrayAdapter);
        meaningList.setVisibility(View.GONE);
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // An empty title leaves the toolbar without text. Its navigation click goes back, like the
        // back image.
        getSupportActionBar().setTitle("");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
    @Override
    public void onBackPressed() {
        // finish is called after the default back handling.
        super.onBackPressed();
        finish();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu id is checked separately, and the item is always passed on to super
        // afterwards, so the return value comes from the default handling.
        MenuUtility menuUtils = new MenuUtility(this);
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.rate) {
            menuUtils.setRating();
        }
        if (id == R.id.EduApp) {
            menuUtils.getMoreApp();
        }
        if (id == R.id.EntApp) {
            menuUtils.getEntApp();
        }
        if (id == R.id.share) {
            menuUtils.shareApp();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        // stop cancels any speech in progress before shutdown releases the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void speakOut() {
        // QUEUE_FLUSH replaces any speech in progress with this word.
        tts.speak(getIntentItem.EnglishWord, TextToSpeech.QUEUE_FLUSH, null);
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            // voice_img is enabled only if US English data is present and supported; any other
            // outcome is only logged.
            int result = tts.setLanguage(Locale.US);
            if (result == TextToSpeech.LANG_MISSING_DATA ||  result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Log.e("TTS", "This Language is not supported");
            }
            else{
                voice_img.setEnabled(true);
            }
        }
        else{
            Log.e("TTS", "Initilization Failed!");
        }
    }



}
