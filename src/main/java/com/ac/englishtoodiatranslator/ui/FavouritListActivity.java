/*
 * Builds the views and the banner once in onCreate. On each onResume it opens DictionaryDatabase,
 * reads the favourites and puts in a fresh WordListAdapter over that list. The row click listener
 * reads from the same list object, so a tapped position always matches the row shown. The
 * toolbar's back image and the options menu lead to onBackPressed and MenuUtility.
 */
package com.ac.englishtoodiatranslator.ui;

import android.content.Intent;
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
import com.ac.englishtoodiatranslator.model.ListItem;
import com.ac.englishtoodiatranslator.utils.MenuUtility;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;

import app.adapters.WordListAdapter;
import app.db.DictionaryDatabase;

import java.util.List;

/**
 * Lists the words marked as favourite; tapping one opens its detail. The list is read again on
 * every onResume, so a word unmarked on the detail screen is gone on return.
 */
public class FavouritListActivity extends AppCompatActivity {

    /**
     * These are bound in onCreate, which runs before onResume, so setListData can use them.
     */
    ListView favlist;
    TextView titleNoData;
    FrameLayout bannerAds;
    Toolbar toolbar;
    OdiAllInOneAdsUtils allInOneAdsUtils;

    /**
     * With no favourite, the empty-state text shows in place of the list.
     */
    private void setListData() {
        DictionaryDatabase dataBase = new DictionaryDatabase(getApplicationContext());
        // This is a raw List, and each element is cast to ListItem in the click handler, so
        // getFavourites has to yield ListItem objects.
        final List favourites = dataBase.getFavourites();

        // A new adapter on every resume replaces all the rows at once instead of updating them.
        favlist.setAdapter(new WordListAdapter(favourites, getApplicationContext()));
        titleNoData.setVisibility(favourites.isEmpty() ? View.VISIBLE : View.GONE);
        // The listener is set again each time so it captures the newest list; for example, tapping
        // the third row gets favourites.get(2).
        favlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListItem listItem = (ListItem) favourites.get(position);
                // For putExtra to accept it, ListItem has to be Parcelable or Serializable; it is
                // sent under the "word" key.
                startActivity(new Intent(FavouritListActivity.this, OdiaDetailActivity.class).putExtra("word", listItem));
            }
        });
    }

    private void setToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The default title is blanked so that only the custom toolbar_title text shows.
        getSupportActionBar().setTitle("");
        TextView toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setText("Favourites");
        ImageView back = findViewById(R.id.backImg);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back image acts like the system back button.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is turned on only from SDK 35, before super.onCreate and setContentView;
        // EdgetoEdgeEnable then pads the content for the system bars.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            EdgeToEdge.enable(this);
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourit_list);

        allInOneAdsUtils = new OdiAllInOneAdsUtils(this);
        allInOneAdsUtils.EdgetoEdgeEnable();

        favlist = findViewById(R.id.favlist);
        titleNoData = findViewById(R.id.titleNoData);
        bannerAds = findViewById(R.id.bannerAds);

        setToolbar();
        allInOneAdsUtils.showBannerAds(bannerAds);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreate picks up favourites changed on other screens.
        setListData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each if tests one item id, so at most one action runs, and every selection still goes on
        // to super.
        MenuUtility menuUtility = new MenuUtility(this);
        int id = item.getItemId();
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
}
