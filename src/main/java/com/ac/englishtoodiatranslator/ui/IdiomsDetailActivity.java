/*
 * Shows the idioms of one group in a list, with a custom toolbar, a back image, the shared options
 * menu and a banner ad. onCreate reads the "groupid" and "title" extras from the launching intent,
 * binds the list and ad views, then calls setToolbar and setListData. setListData depends on both
 * extras and on favlist being bound, so the view lookups and extra reads must stay ahead of it.
 * Each menu selection is handled by a fresh MenuUtility.
 */
package com.ac.englishtoodiatranslator.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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

import app.adapters.IdiomDetailAdapter;
import app.db.DictionaryDatabase;

import java.util.List;

public class IdiomsDetailActivity extends AppCompatActivity {

    ListView favlist;
    FrameLayout bannerAds;
    OdiAllInOneAdsUtils allInOneAdsUtils;

    String groupid, title;

    /**
     * Queries DictionaryDatabase for the rows of the current groupid and binds them through an
     * IdiomDetailAdapter, which also receives the title extra before it is attached to the list.
     */
    private void setListData() {
        DictionaryDatabase databaseReference = new DictionaryDatabase(getApplicationContext());
        List favListItems = databaseReference.getIdiomDetails(groupid);

        IdiomDetailAdapter dataAdapter = new IdiomDetailAdapter(favListItems,
                getApplicationContext());

        dataAdapter.setTitle(title);
        favlist.setAdapter(dataAdapter);
        // Text filtering lets the ListView filter its adapter from typed keys; the item click
        // listener below has an empty body, so taps on rows start nothing from this class.
        favlist.setTextFilterEnabled(true);
        favlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
            }


        });
    }

    Toolbar toolbar;

    /**
     * setSupportActionBar must run first or getSupportActionBar has no toolbar to return; the
     * built-in title is blanked so only the custom toolbar_title TextView shows its text.
     */
    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("");
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Idioms List");
        // The toolbar navigation icon, the back image and the home menu item all lead to
        // onBackPressed.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is switched on here only on Android 15 (API 35) and later, before
        // super.onCreate; the helper's EdgetoEdgeEnable still runs on every version once the
        // layout is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourit_list);

        allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
        allInOneAdsUtils.EdgetoEdgeEnable();

        favlist = findViewById(R.id.favlist);
        bannerAds = findViewById(R.id.bannerAds);

        // A missing extra gives null, which is passed on unchanged to the database query and the
        // adapter.
        groupid = getIntent().getStringExtra("groupid");
        title = getIntent().getStringExtra("title");

        ImageView back_image = findViewById(R.id.backImg);
        back_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        setToolbar();
        setListData();
        // The banner is loaded last, into the bannerAds frame, through a new helper instance
        // rather than the field.
        new OdiAllInOneAdsUtils(this).showBannerAds(bannerAds);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    /**
     * Each id is tested on its own and the method always returns the superclass result, so a
     * matched item also goes through the default handling.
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
