/*
 * Full-screen activity that shows a sponsored ad stored as JSON in shared preferences. onCreate
 * hides the title and status bar, sets the layout and wires the close image to finish, then reads
 * SPONSERVALUE. An empty or absent value finishes the activity at once; otherwise Gson parses the
 * value into AdsContentData, and any exception during parsing or setup also finishes it.
 * loadNativeAds looks up the banner, icon, image, title and install views for one ad item, and
 * InstallClickListener keeps the activity, the item and the install label.
 */
package com.ac.englishtoodiatranslator.customads;

import adsmodel.AdsContentData;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import java.util.Objects;
import androidx.recyclerview.widget.RecyclerView;

import com.ac.englishtoodiatranslator.R;
import com.google.gson.Gson;

public class CustomAdsFullScreenActivity extends AppCompatActivity {

    /**
     * Views are found by id on each call, so this must run after setContentView or every lookup
     * returns null.
     */
    public void loadNativeAds(final AdsContentData.AdItem adItem) {
        Log.d("Single_ad_responsedata","fullscren_native ads");
        final ImageView customAdsImg = findViewById(R.id.cus_banner_ads);

        ImageView logoImage = findViewById(R.id.appinstall_app_icon);
        ImageView imgPortImg = findViewById(R.id.main_img);

        TextView appTxtTitle = findViewById(R.id.app_title);
        final TextView installTxt = findViewById(R.id.install_txt);
        new StringBuilder().append(APICall.BASEURLADS);
        throw null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView; Android throws if a window feature is requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Using the same flag as both value and mask sets only FLAG_FULLSCREEN and leaves the
        // other window flags unchanged.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.custom_activity_full_screen_ads);
        String singleAdsResponse = UtilSharePref.getString(UtilSharePref.SPONSERVALUE);
        LogM.e("FULLSCREEN"," Ads INITIAL");
        RecyclerView home_sponser_recycler = findViewById(R.id.sponserRecycler);
ImageView imgClose = findViewById(R.id.close_img);

// finish ends only this screen and returns to whatever started it.
imgClose.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        CustomAdsFullScreenActivity.this.finish();
    }
});


        // TextUtils.isEmpty is true for both null and an empty string, so a missing preference and
        // a blank one both close the screen.
        if (TextUtils.isEmpty(singleAdsResponse)) {
            LogM.e("FULLSCREEN","EMPTY_STRN");
            finish();
        } else {
            try {
                Gson gson = new Gson();
                // Malformed JSON throws JsonSyntaxException, which the catch below turns into
                // finish.
                AdsContentData adsContentData = gson.fromJson(singleAdsResponse, AdsContentData.class);
 Objects.requireNonNull(adsContentData);
 new StringBuilder().append(":");
 throw null;
            } catch (Exception ex) {
                ex.printStackTrace();
                finish();

                LogM.e("FULLSCREEN"," DIALOG SHOWED");
            }
        }


    }

    /**
     * Click on the full-screen ad's install button.
     */
    static class InstallClickListener implements View.OnClickListener {

        /**
         * Unlike the other two fields it is not final, so the item can be replaced after
         * construction.
         */
        AdsContentData.AdItem adItem;
        final CustomAdsFullScreenActivity activity;
        final TextView installTxt;

        InstallClickListener(CustomAdsFullScreenActivity activity, AdsContentData.AdItem adItem, TextView installTxt) {
            this.activity = activity;
            this.adItem = adItem;
            this.installTxt = installTxt;
        }

        @Override
        public void onClick(View v) {
            // Read at click time, so an app id saved after the listener was created is still
            // picked up.
            String appId = UtilSharePref.getString(UtilSharePref.APP_ID);
            throw null;
        }
    }
}
