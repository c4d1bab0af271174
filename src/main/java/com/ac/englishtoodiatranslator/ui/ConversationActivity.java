/*
 * Holds the chat as two parallel lists of text and row type, shown through a four-layout adapter.
 * A send tap or a speech result passes the phrase to translate, which asks
 * OdiaOnlineTranslatorActivity.translate for the other side's language. When a translation comes
 * back, the phrase and its translation are appended as a pair; a failed call only shows a toast.
 * The chosen side decides the source and target codes, the recognizer language and the bubble
 * layouts.
 */
package com.ac.englishtoodiatranslator.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;
import com.ac.englishtoodiatranslator.utils.UtilToast;

import java.util.ArrayList;

/**
 * Conversation translator with two sides, English and Odia. A phrase typed or spoken for the chosen
 * side is translated into the other side's language through the translation service; the phrase
 * and its translation are added to the chat as bubbles, on the left for English and on the right
 * for Odia.
 */
public class ConversationActivity extends AppCompatActivity {
    /**
     * Identifies the recognizer's reply in onActivityResult.
     */
    private static final int REQ_CODE_SPEECH_INPUT = 100;
    /** Bubble layouts by row type: side (0 English, 2 Odia) plus 1 for a translation. */
    private static final int[] CHAT_LAYOUTS = {R.layout.trans_chat_left, R.layout.trans_chat_translate_left,
            R.layout.trans_chat_right, R.layout.trans_chat_translate_right};
    /**
     * Parallel lists: entry i of chatText is shown with the layout at index chatType[i]. The two
     * lists always grow together, by two entries per translation.
     */
    final ArrayList<String> chatText = new ArrayList<>();
    final ArrayList<Integer> chatType = new ArrayList<>();
    boolean odiaSide;
    EditText inputEdt;
    TextView englishTxt, odiaTxt;
    ListView chatList;
    OdiAllInOneAdsUtils allInOneAdsUtils;

    final BaseAdapter chatAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return chatText.size();
        }

        @Override
        public Object getItem(int position) {
            return chatText.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return CHAT_LAYOUTS.length;
        }

        @Override
        public int getItemViewType(int position) {
            // The type is an index into CHAT_LAYOUTS; for example, an Odia phrase is 2
            // (trans_chat_right) and its translation 3 (trans_chat_translate_right).
            return chatType.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The list recycles only rows of the same view type, so a reused row already has the
            // right bubble layout and just gets new text.
            View row = convertView != null ? convertView
                    : getLayoutInflater().inflate(CHAT_LAYOUTS[chatType.get(position)], parent, false);
            ((TextView) row.findViewById(R.id.message)).setText(chatText.get(position));
            return row;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge display is enabled before super.onCreate, and only on API 35 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trans_convertion);
        allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
        allInOneAdsUtils.EdgetoEdgeEnable();
        allInOneAdsUtils.showBannerAds(findViewById(R.id.bannerAds));

        inputEdt = findViewById(R.id.text_keyboard_input);
        englishTxt = findViewById(R.id.english_header_Txt);
        odiaTxt = findViewById(R.id.bangla_header_txt);
        chatList = findViewById(R.id.list_chat_view);
        chatList.setAdapter(chatAdapter);
        // The screen starts on the English side.
        setSide(false);

        englishTxt.setOnClickListener(v -> setSide(false));
        odiaTxt.setOnClickListener(v -> setSide(true));
        findViewById(R.id.image_send).setOnClickListener(v -> {
            // The input is trimmed and cleared right away; an empty phrase is ignored by
            // translate.
            translate(inputEdt.getText().toString().trim());
            inputEdt.setText("");
        });
        findViewById(R.id.image_mic_from).setOnClickListener(v -> promptSpeechInput());
        findViewById(R.id.backImg).setOnClickListener(v -> finish());
    }

    /** The chosen side is the one the next phrase is said for; the other side is dimmed. */
    void setSide(boolean odia) {
        odiaSide = odia;
        englishTxt.setAlpha(odia ? 0.4f : 1f);
        odiaTxt.setAlpha(odia ? 1f : 0.4f);
        inputEdt.setHint(odia ? "Type in Odia" : "Type in English");
    }

    void translate(String phrase) {
        if (phrase.isEmpty()) {
            return;
        }
        // The side is captured now, so a reply that arrives after the user switches sides is still
        // filed under the side it was said for.
        int side = odiaSide ? 2 : 0;
        // Odia side: from "or" to "en"; English side: the reverse. A null reply means the call
        // failed.
        OdiaOnlineTranslatorActivity.translate(this, odiaSide ? "or" : "en", odiaSide ? "en" : "or", phrase, translation -> {
            if (translation == null) {
                UtilToast.toast(this, "Translation failed, check your connection");
                return;
            }
            // Nothing is added on failure; on success the phrase and its translation are added in
            // that order.
            chatText.add(phrase);
            chatType.add(side);
            chatText.add(translation);
            chatType.add(side + 1);
            chatAdapter.notifyDataSetChanged();
        });
    }

    /** Starts the speech recognizer in the chosen side's language. */
    void promptSpeechInput() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Tags the request "or-IN" or "en-US" to match the chosen side.
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, odiaSide ? "or-IN" : "en-US");
        intent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
        try {
            // Throws ActivityNotFoundException when no speech recognizer is installed, which is
            // shown as a toast.
            startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
        } catch (ActivityNotFoundException a) {
            UtilToast.toast(this, getString(R.string.speech_not_supported));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_CODE_SPEECH_INPUT && resultCode == RESULT_OK && data != null) {
            // The first result is the recognizer's best match, translated for the side chosen when
            // the result arrives.
            translate(data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS).get(0));
        }
    }
}
