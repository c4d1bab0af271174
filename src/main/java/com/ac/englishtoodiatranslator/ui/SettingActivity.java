/*
 * Menu screen whose rows lead to the app's tools, a privacy page, and share, rate and more-apps
 * actions. onCreate binds all eleven rows and registers this activity as their single click
 * listener. It also wires the back image and loads an inline adaptive banner into setNativeEnd.
 * onClick matches the clicked view's id. Tool rows start their activity and then show an
 * interstitial; the privacy row opens a web page with ACTION_VIEW; the share, rate and more-apps
 * rows call ShareAndCopy.
 */
package com.ac.englishtoodiatranslator.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;
import com.ac.englishtoodiatranslator.utils.ShareAndCopy;

public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Clickable rows; each one is bound in onCreate and routed to onClick below.
     */
    LinearLayout privacyll, sharell, ratell, moreappll, dictionaryll, translatell, conversionll, spellquizll, missingwordll, idiomsll, pronouncell;
    /**
     * Container that receives the inline adaptive banner at the end of onCreate.
     */
    FrameLayout   setNativeEnd;
    OdiAllInOneAdsUtils allinoneads;
    @Override
    public void onClick(View view) {
        // Each id gets its own if rather than else-if; the ids differ, so one click runs at most
        // one branch.
        if (view.getId() == R.id.privacyll) {
            // If no app can handle the web URL, startActivity throws ActivityNotFoundException.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-policy.example/privacy-policy.html")));
        }
        if (view.getId() == R.id.sharell) {
            ShareAndCopy.shareApp(this);
        }
        if (view.getId() == R.id.ratell) {
            ShareAndCopy.inappRateandreview(this);
        }
        if (view.getId() == R.id.moreappll) {
            ShareAndCopy.getMoreApp(this);
        }
        if (view.getId() == R.id.spellquizll) {
            // The new screen is started first, and a fresh ads helper then shows the interstitial;
            // every tool row below repeats this pattern.
            startActivity(new Intent(this, QuizActivity.class));
            OdiAllInOneAdsUtils allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
            allInOneAdsUtils.showInterstitial();

        }
        if (view.getId() == R.id.missingwordll) {
            startActivity(new Intent(this, MissingWordActivity.class));
            OdiAllInOneAdsUtils allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
            allInOneAdsUtils.showInterstitial();
        }
        if (view.getId() == R.id.translatell) {
            startActivity(new Intent(this, OdiaOnlineTranslatorActivity.class));
            OdiAllInOneAdsUtils allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
            allInOneAdsUtils.showInterstitial();
        }
        if (view.getId() == R.id.dictionaryll) {
            startActivity(new Intent(this, OdiaMainActivity_New.class));
            OdiAllInOneAdsUtils allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
            allInOneAdsUtils.showInterstitial();
        }
        if (view.getId() == R.id.idiomsll) {
            startActivity(new Intent(this, LearnIdiomsPhrasesList.class));
            OdiAllInOneAdsUtils allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
            allInOneAdsUtils.showInterstitial();
        }
        if (view.getId() == R.id.conversionll) {
            startActivity(new Intent(this, ConversationActivity.class));
            OdiAllInOneAdsUtils allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
            allInOneAdsUtils.showInterstitial();
        }
        if (view.getId() == R.id.pronouncell) {
            startActivity(new Intent(this, PronounceActivity.class));
            OdiAllInOneAdsUtils allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
            allInOneAdsUtils.showInterstitial();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this); // enable edge-to-edge
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        allinoneads = new OdiAllInOneAdsUtils(this);
        // This helper is kept in a field and used again for the banner at the end of onCreate.
        allinoneads.EdgetoEdgeEnable();


        privacyll = findViewById(R.id.privacyll);
        sharell = findViewById(R.id.sharell);
        ratell = findViewById(R.id.ratell);
        moreappll = findViewById(R.id.moreappll);
        spellquizll = findViewById(R.id.spellquizll);
        missingwordll = findViewById(R.id.missingwordll);
        translatell = findViewById(R.id.translatell);
        dictionaryll = findViewById(R.id.dictionaryll);
        idiomsll = findViewById(R.id.idiomsll);
        conversionll = findViewById(R.id.conversionll);
        pronouncell = findViewById(R.id.pronouncell);
        setNativeEnd = findViewById(R.id.setNativeEnd);

        // All eleven rows share this activity as their listener, so a new row needs binding here
        // and its own id check in onClick.
        privacyll.setOnClickListener(this);
        sharell.setOnClickListener(this);
        ratell.setOnClickListener(this);
        moreappll.setOnClickListener(this);
        spellquizll.setOnClickListener(this);
        missingwordll.setOnClickListener(this);
        translatell.setOnClickListener(this);
        dictionaryll.setOnClickListener(this);
        idiomsll.setOnClickListener(this);
        conversionll.setOnClickListener(this);

        pronouncell.setOnClickListener(this);

        // backImg gets its own listener and does not go through onClick.
        findViewById(R.id.backImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Qualified with SettingActivity.this because the call is made from inside the
                // anonymous listener.
                SettingActivity.this.onBackPressed();
            }
        });


        // Runs after setNativeEnd is bound, because the banner is placed into it.
        allinoneads.loadAdmobInlineAdaptiveBannerAds(setNativeEnd);

    }
}
