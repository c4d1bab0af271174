/*
 * Text goes from englishEdt through translateText to the static translate helper. The helper calls
 * the service with the language codes that LanguageSelectActivity holds in static fields, and the
 * answer lands in resultTxt on the main thread. Languages are chosen by starting
 * LanguageSelectActivity with "from" or "to", and this screen reads the chosen names back in
 * onResume. Copy, share and speak all act on whatever resultTxt shows at that moment. The
 * TextToSpeech engine made in onCreate is released in onDestroy.
 */
package com.ac.englishtoodiatranslator.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;
import com.ac.englishtoodiatranslator.utils.ShareAndCopy;
import com.ac.englishtoodiatranslator.utils.UtilToast;
import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.function.Consumer;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Online translator: translates the input from the language to the language chosen in
 * LanguageSelectActivity through the translation service at R.string.BASE_URL1, and copies,
 * shares or speaks the result. The home screen passes its search text in "headtranslation".
 */
public class OdiaOnlineTranslatorActivity extends AppCompatActivity {
    EditText englishEdt;
    TextView resultTxt, fromTxt, toTxt;
    TextToSpeech tts;
    OdiAllInOneAdsUtils allInOneAdsUtils;

    /** GET translate?sl=from&tl=to&q=text answers {"translation": "..."}. */
    interface TranslateService {
        /**
         * The path is relative to the base URL, so BASE_URL1 has to end with a slash or Retrofit's
         * baseUrl rejects it.
         */
        @GET("translate")
        Call<JsonObject> translate(@Query("sl") String from, @Query("tl") String to, @Query("q") String text);
    }

    /**
     * Asks the service for the translation of text off the main thread; done gets it on the main
     * thread, or null when the request failed.
     */
    static void translate(Context context, String from, String to, String text, Consumer<String> done) {
        // A new Retrofit and service proxy are built for each call. callbackExecutor makes both
        // callbacks run on the main thread, so done can update views.
        new Retrofit.Builder()
                .baseUrl(context.getString(R.string.BASE_URL1))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(ContextCompat.getMainExecutor(context))
                .build().create(TranslateService.class)
                .translate(from, to, text).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A non-2xx response gives null. On success the "translation" string of
                        // the JSON body is passed on.
                        done.accept(response.isSuccessful() ? response.body().get("translation").getAsString() : null);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A network or conversion failure also gives null, so callers handle a
                        // single failure case.
                        done.accept(null);
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_translator);
        allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
        allInOneAdsUtils.EdgetoEdgeEnable();
        allInOneAdsUtils.showBannerAds(findViewById(R.id.bannerAds));

        tts = new TextToSpeech(this, status -> { });
        englishEdt = findViewById(R.id.englishEdt);
        resultTxt = findViewById(R.id.gujratiEdt);
        fromTxt = findViewById(R.id.english_header_Txt);
        toTxt = findViewById(R.id.bangla_header_txt);
        // Without a "headtranslation" extra this is null, and setText treats null as empty text.
        englishEdt.setText(getIntent().getStringExtra("headtranslation"));

        // Each header opens the picker with "translate" telling it which side is being chosen.
        fromTxt.setOnClickListener(v -> selectLanguage("from"));
        toTxt.setOnClickListener(v -> selectLanguage("to"));
        findViewById(R.id.translateBtn).setOnClickListener(v -> translateText());
        findViewById(R.id.copy_img).setOnClickListener(v -> ShareAndCopy.Copyclipbord(this, resultTxt.getText().toString()));
        findViewById(R.id.share_img).setOnClickListener(v -> ShareAndCopy.shareDataUtils(this, resultTxt.getText().toString()));
        findViewById(R.id.speak_img).setOnClickListener(v -> {
            // The spoken language follows the target code held by LanguageSelectActivity, so the
            // speech matches the translated text.
            tts.setLanguage(new Locale(LanguageSelectActivity.ToLang));
            // QUEUE_FLUSH drops any speech still playing, so repeated taps restart it instead of
            // queueing.
            tts.speak(resultTxt.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
        });
        findViewById(R.id.backImg).setOnClickListener(v -> finish());
    }

    /** The names chosen in LanguageSelectActivity show when the screen comes back. */
    @Override
    protected void onResume() {
        super.onResume();
        // These are read on every resume because the picker sets these static fields and then
        // returns here.
        fromTxt.setText(LanguageSelectActivity.FromLangName);
        toTxt.setText(LanguageSelectActivity.ToLangName);
    }

    void selectLanguage(String which) {
        startActivity(new Intent(this, LanguageSelectActivity.class).putExtra("translate", which));
    }

    void translateText() {
        // The text is trimmed, so input of only spaces counts as empty and sends no request.
        String text = englishEdt.getText().toString().trim();
        if (text.isEmpty()) {
            UtilToast.toast(this, "Enter text to translate");
            return;
        }
        // The language codes are read at tap time, so a change made in the picker applies to the
        // next request.
        translate(this, LanguageSelectActivity.FromLang, LanguageSelectActivity.ToLang, text, translation -> {
            if (translation == null) {
                // Null covers both an error response and a network failure; the earlier result
                // stays on screen.
                UtilToast.toast(this, "Translation failed, check your connection");
            } else {
                resultTxt.setText(translation);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // stop and then shutdown release the engine's resources before the activity goes.
        tts.stop();
        tts.shutdown();
        super.onDestroy();
    }
}
