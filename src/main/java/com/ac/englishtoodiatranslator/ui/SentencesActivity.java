/*
 * Hosts the phrase list screen. It sets up a toolbar titled Phrases, shows a banner ad, prepares
 * the dictionary database through createDatabaseIfMissing and openDatabaseFile, and then places a
 * SentencesFragment in R.id.container.
 */
package com.ac.englishtoodiatranslator.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.utils.MenuUtility;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;

import app.adapters.WordListAdapter;
import app.db.DictionaryDatabase;
import fragments.SentencesFragment;

import java.io.IOException;
import java.util.List;

public class SentencesActivity extends AppCompatActivity {

    GridView gridView;

    FragmentManager fragmentManager;
    SentencesFragment sentencesFragment;
    Toolbar toolbar;
    FrameLayout bannerAds;
    OdiAllInOneAdsUtils allinoneads;
    DictionaryDatabase dbhelper;

    private void setListData() {
        DictionaryDatabase dbHelper = new DictionaryDatabase(getApplicationContext());
        List favourites = dbHelper.getFavourites();


        WordListAdapter adapter = new WordListAdapter(favourites, getApplicationContext());


    }

    private void setToolbar() {
        // setup toolbar
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Blanks the default action bar title so that only the custom toolbar_title text shows.
        getSupportActionBar().setTitle("");
        // toolbar fancy stuff
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Phrases");

        // The toolbar's navigation icon behaves like the Back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this); // enable edge-to-edge
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sentense_list);

        // Created after the layout is set and before the banner call, which depends on it.
        allinoneads = new OdiAllInOneAdsUtils(this);
        allinoneads.EdgetoEdgeEnable();
        setToolbar();

        dbhelper = new DictionaryDatabase(getApplicationContext());
        bannerAds=findViewById(R.id.fl_adplaceholder);
        allinoneads.showBannerAds(bannerAds);

        try {

            // Runs before the fragment is added, so the database is prepared first. An IOException
            // is only printed, and the fragment is still added.
            dbhelper.createDatabaseIfMissing();

            dbhelper.openDatabaseFile();
        } catch (IOException e) {

            e.printStackTrace();
        }

        fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        sentencesFragment = new SentencesFragment();
        // replace removes any fragment already in the container, so running onCreate again after
        // recreation does not stack two lists.
        ft.replace(R.id.container, sentencesFragment);
        ft.commit();




    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        MenuUtility menuUtils = new MenuUtility(this);

        int id = item.getItemId();

        // The checks are independent rather than chained, and every item still reaches super at
        // the end.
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
    public void onResume() {
        super.onResume();
    }
}
