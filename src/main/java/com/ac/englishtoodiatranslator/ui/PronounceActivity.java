/*
 * Reads typed text aloud through the platform TextToSpeech engine, in an accent picked from a
 * radio group, with a banner ad shown below. onCreate wires the views and creates the engine.
 * setVoiceChanger maps the checked button's label to a Locale. It runs once the engine reports it
 * is ready and again on every selection change, so the engine's language follows the radio group.
 * onDestroy stops and releases the engine.
 */
package com.ac.englishtoodiatranslator.ui;

import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;

import java.util.Locale;

public class PronounceActivity extends AppCompatActivity {
    RadioGroup radioGroup;
    TextToSpeech textToSpeech;
    OdiAllInOneAdsUtils allinoneads;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pronounce);
        allinoneads = new OdiAllInOneAdsUtils(this);
        allinoneads.EdgetoEdgeEnable();
        EditText searchEdit = findViewById(R.id.searchEdt);
        radioGroup = findViewById(R.id.radioGroup);
        allinoneads.showBannerAds(findViewById(R.id.bannerads));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                setVoiceChanger();
            }
        });
        // The engine binds asynchronously and onInit reports the outcome; the locale is applied
        // here only when binding did not fail.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    setVoiceChanger();
                }
            }
        });
        findViewById(R.id.iv_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.learnSpell).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // QUEUE_FLUSH drops whatever is still being spoken or queued, so each tap speaks
                // only the current text; the toast echoes that same text.
                String str = searchEdit.getText().toString();
                Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
                textToSpeech.speak(str, TextToSpeech.QUEUE_FLUSH, null);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            // stop cuts off speech in progress before shutdown releases the engine.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Returns early while the engine field is not yet assigned. Labels are compared
     * case-insensitively: a button labelled "Uk" selects Locale.UK, and any label other than
     * Canada, UK or France falls back to Locale.US.
     */
    void setVoiceChanger() {
        if (textToSpeech == null) {
            return;
        }
        RadioButton radioButton = findViewById(radioGroup.getCheckedRadioButtonId());
        if (radioButton.getText().toString().compareToIgnoreCase("CANADA") == 0) {
            textToSpeech.setLanguage(Locale.CANADA);
        } else if (radioButton.getText().toString().compareToIgnoreCase("UK") == 0) {
            textToSpeech.setLanguage(Locale.UK);
        } else if (radioButton.getText().toString().compareToIgnoreCase("FRANCE") == 0) {
            textToSpeech.setLanguage(Locale.FRANCE);
        } else {
            textToSpeech.setLanguage(Locale.US);
        }
    }
}
