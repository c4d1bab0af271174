/*
 * Lists the phrases of one group, taken from DictionaryDatabase by the "groupid" intent extra,
 * with the "name" extra passed to the adapter as the related title. With no group ID, a no-data
 * label is shown instead of the list. A banner ad fills the bottom frame, and the toolbar, back
 * image and menu either go back or pass the action on to MenuUtility.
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

import app.adapters.IdiomAdapter;
import app.db.DictionaryDatabase;

public class PharsesDetailActivity extends AppCompatActivity {
    OdiAllInOneAdsUtils allinoneads;
    FrameLayout bannerAds;
    ListView favlist;
    Toolbar toolbar;
    TextView titleNoData;
    String groupid = null, title = null;

    /**
     * With a null group ID the database is not queried and only the no-data label is made visible.
     */
    private void setListData() {
        DictionaryDatabase db = new DictionaryDatabase(getApplicationContext());
        if (groupid != null) {
            titleNoData.setVisibility(View.GONE);
            List listdata = db.getPhraseDetails(groupid);
            IdiomAdapter dataAdapter = new IdiomAdapter(listdata, getApplicationContext());
            // The group name from the intent is passed on to the adapter; it may be null if the
            // extra was not sent.
            dataAdapter.setRelated(title);
            favlist.setAdapter(dataAdapter);
            favlist.setTextFilterEnabled(true);
        } else {
            titleNoData.setVisibility(View.VISIBLE);
        }

    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The action bar title is blanked so only the custom toolbar_title text shows.
        getSupportActionBar().setTitle("");
        TextView mTitle = toolbar.findViewById(R.id.toolbar_title);
        mTitle.setText("Pharses List");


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
        setContentView(R.layout.activity_favourit_list);

        allinoneads = new OdiAllInOneAdsUtils(this);
        allinoneads.EdgetoEdgeEnable();
        favlist = findViewById(R.id.favlist);


        titleNoData = findViewById(R.id.titleNoData);
        bannerAds = findViewById(R.id.bannerAds);


        // Both extras are read before setListData, which depends on groupid.
        groupid = getIntent().getStringExtra("groupid");
        title = getIntent().getStringExtra("name");

        ImageView btnBack = findViewById(R.id.backImg);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
       setToolbar();

        setListData();

        // A new local helper shadows the field and is used only for the banner.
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
        final MenuUtility menuUtility = new MenuUtility(PharsesDetailActivity.this);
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
