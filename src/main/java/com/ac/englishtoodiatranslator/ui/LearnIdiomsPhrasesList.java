/*
 * Menu screen with three targets, each reachable from a text view and from a card:
 * IdiomsListActivity, PharsesListActivity and SentencesActivity, each opened together with an
 * interstitial ad. onCreate creates the ad helper first because findViewByIds uses that field to
 * load an inline banner, and onClickEvents must run after findViewByIds because it attaches
 * listeners to the views that method binds.
 */
package com.ac.englishtoodiatranslator.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;

public class LearnIdiomsPhrasesList extends AppCompatActivity {
    OdiAllInOneAdsUtils allInOneAdsUtils;

    TextView learnIdioms, learnPharses, learnSentences;
    CardView cardPharsesList, cardSentenseList,cardlearnIdioms;

    /**
     * The inline adaptive banner is loaded into nativeAdsList before the views are bound; this
     * needs allInOneAdsUtils, which is null until onCreate assigns it.
     */
    private void findViewByIds() {
        allInOneAdsUtils.loadAdmobInlineAdaptiveBannerAds(findViewById(R.id.nativeAdsList));
        learnIdioms = findViewById(R.id.learnIdioms);
        learnPharses = findViewById(R.id.learnPharses);
        learnSentences = findViewById(R.id.learnSentences);
        cardPharsesList = findViewById(R.id.cardPharsesList);
        cardSentenseList = findViewById(R.id.cardSentenseList);
        cardlearnIdioms = findViewById(R.id.cardlearnIdioms);


    }

    private void onClickEvents() {
        // Each text view and its matching card do the same: start the target screen, then show an
        // interstitial through a new helper instance. startActivity only queues the launch, so the
        // ad call runs while the new screen is still starting.
        learnIdioms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LearnIdiomsPhrasesList.this, IdiomsListActivity.class);
                startActivity(intent);
                new OdiAllInOneAdsUtils(LearnIdiomsPhrasesList.this).showInterstitial();
            }
        });
        learnPharses.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LearnIdiomsPhrasesList.this, PharsesListActivity.class);
                startActivity(intent);
                new OdiAllInOneAdsUtils(LearnIdiomsPhrasesList.this).showInterstitial();
            }
        });
        learnSentences.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LearnIdiomsPhrasesList.this, SentencesActivity.class);
                startActivity(intent);
                new OdiAllInOneAdsUtils(LearnIdiomsPhrasesList.this).showInterstitial();
            }
        });
        cardlearnIdioms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LearnIdiomsPhrasesList.this, IdiomsListActivity.class);
                startActivity(intent);
                new OdiAllInOneAdsUtils(LearnIdiomsPhrasesList.this).showInterstitial();
            }
        });
        cardPharsesList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LearnIdiomsPhrasesList.this, PharsesListActivity.class);
                startActivity(intent);
                new OdiAllInOneAdsUtils(LearnIdiomsPhrasesList.this).showInterstitial();
            }
        });
        cardSentenseList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(LearnIdiomsPhrasesList.this, SentencesActivity.class);
                startActivity(intent);
                new OdiAllInOneAdsUtils(LearnIdiomsPhrasesList.this).showInterstitial();
            }
        });
        // The back icon finishes only this activity and shows no ad.
        findViewById(R.id.iv_back_icon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before super.onCreate only on Android 15 (API 35) and later;
        // EdgetoEdgeEnable on the helper then runs on every version after the layout is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_learn_idioms_phrases_list);

        allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
        allInOneAdsUtils.EdgetoEdgeEnable();

        findViewByIds();
        onClickEvents();

    }
}
