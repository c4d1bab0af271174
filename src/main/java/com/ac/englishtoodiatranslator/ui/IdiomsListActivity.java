/*
 * Shows every idiom category read from DictionaryDatabase in a list, with a custom toolbar, back
 * controls, the shared options menu and a banner ad. onCreate binds the list (R.id.idiomsList) and
 * ad frame, then calls setToolbar and setListData; setListData calls setAdapter on favlist, so the
 * lookup must come first. No item click listener is set in this class.
 */
package com.ac.englishtoodiatranslator.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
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

import app.adapters.IdiomCategoryAdapter;
import app.db.DictionaryDatabase;

import java.util.List;

public class IdiomsListActivity extends AppCompatActivity {

    ListView favlist;
    OdiAllInOneAdsUtils allInOneAdsUtils;
    FrameLayout bannerAds;

    private void setListData() {

        // getIdioms takes no group argument, unlike the per-group query used by the detail screen.
        DictionaryDatabase dataBase = new DictionaryDatabase(getApplicationContext());
        List idiomsList = dataBase.getIdioms();


        // The adapter gets the activity itself as its context, not the application context.
        IdiomCategoryAdapter dataAdapter = new IdiomCategoryAdapter(idiomsList, this);
        favlist.setAdapter(dataAdapter);
        favlist.setTextFilterEnabled(true);
    }

    Toolbar toolbar;

    /**
     * The back image gets a click listener both here and in onCreate; a View keeps only the last
     * listener set, and both call onBackPressed, so the outcome is the same.
     */
    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Blanking the built-in title leaves only the custom toolbar_title TextView visible with
        // "Idioms Category".
        getSupportActionBar().setTitle("");
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Idioms Category");
        ImageView back = findViewById(R.id.backImg);
        back.setOnClickListener(new View.OnClickListener() {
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
        // Edge-to-edge is enabled before super.onCreate only on Android 15 (API 35) and later; the
        // helper's own call below runs on all versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idioms);

        allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
        allInOneAdsUtils.EdgetoEdgeEnable();

        favlist = findViewById(R.id.idiomsList);
        bannerAds = findViewById(R.id.bannerAds);

        ImageView back_image = findViewById(R.id.backImg);
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setToolbar();
        setListData();
        // The banner is requested last, through a new helper instance, into the bannerAds frame.
        new OdiAllInOneAdsUtils(this).showBannerAds(bannerAds);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * The ids are checked one after another without else, and the superclass result is always
     * returned, even for handled items.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        MenuUtility menuUtility = new MenuUtility(this);
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        if (id == R.id.rate) {
            menuUtility.setRating();
        }
        if (id == R.id.EduApp) {
            menuUtility.getMoreApp();
        }
        if (id == R.id.EntApp) {
            menuUtility.getEntApp();
        }
        if (id == R.id.share) {
            menuUtility.shareApp();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
