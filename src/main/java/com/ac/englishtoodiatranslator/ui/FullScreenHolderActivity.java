package com.ac.englishtoodiatranslator.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ac.englishtoodiatranslator.R;
import com.ac.englishtoodiatranslator.utils.OdiAllInOneAdsUtils;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Shows the native ad held in gadnativeads full screen; the close button closes the screen and
 * lets the ad go. With no ad held it closes at once.
 */
public class FullScreenHolderActivity extends AppCompatActivity {
    public static NativeAd gadnativeads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen_holder);
        if (gadnativeads == null) {
            finish();
            return;
        }
        OdiAllInOneAdsUtils.populateNativeAd(gadnativeads, (FrameLayout) findViewById(R.id.nativefullscreen));
        findViewById(R.id.close_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gadnativeads = null;
                finish();
            }
        });
    }
}
