/*
 * Shows all phrase categories from DictionaryDatabase in a list whose adapter receives this
 * activity as its context, with a banner ad below it. The toolbar title is set to a fixed label,
 * the back image and toolbar navigation both go back, and the options menu passes rate, more-apps
 * and share actions on to MenuUtility.
 */
package com.ac.englishtoodiatranslator.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.utils.MenuUtility;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;

import java.util.List;

import app.adapters.PharsesAdapter;
import app.db.DictionaryDatabase;

public class PharsesListActivity extends AppCompatActivity {
    OdiAllInOneAdsUtils allinoneads;
    FrameLayout bannerAds;
    ListView favlist;
    Toolbar toolbar;

    /**
     * Loads every category in a single query and attaches the result to the list with text
     * filtering enabled.
     */
    private void setListData() {
        DictionaryDatabase db = new DictionaryDatabase(getApplicationContext());
        List listdata = db.getCategories();
        // The adapter gets the activity itself rather than the application context, unlike the
        // detail screen.
        PharsesAdapter dataAdapter = new PharsesAdapter(listdata, this);
        favlist.setAdapter(dataAdapter);
        favlist.setTextFilterEnabled(true);
    }

    private void setToolbar() {

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        mTitle.setText("Pharses Category");

        // The back image gets a listener here and again in onCreate; the later one replaces this
        // one, and both go back.
        ImageView btnBack = findViewById(R.id.backImg);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idioms);

        allinoneads = new OdiAllInOneAdsUtils(this);
        allinoneads.EdgetoEdgeEnable();

        favlist = findViewById(R.id.idiomsList);
        bannerAds = findViewById(R.id.bannerAds);

        ImageView btnBack = findViewById(R.id.backImg);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        setToolbar();
        setListData();

        // A new local helper shadows the field and is used only to show the banner.
        OdiAllInOneAdsUtils allinoneads = new OdiAllInOneAdsUtils(this);
        allinoneads.showBannerAds(bannerAds);


    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        final MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final MenuUtility menuUtility = new MenuUtility(PharsesListActivity.this);
        // The home case has no break, but the switch has no other cases, so the checks below still
        // run for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
        }
        if (item.getItemId() == R.id.rate) {
            menuUtility.setRating();
        }
        if (item.getItemId() == R.id.EduApp) {
            menuUtility.getMoreApp();
        }
        if (item.getItemId() == R.id.EntApp) {
            menuUtility.getEntApp();
        }
        if (item.getItemId() == R.id.share) {
            menuUtility.shareApp();
        }
        // Every item, including those handled above, is also passed on to the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
