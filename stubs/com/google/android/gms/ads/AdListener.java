// Stand-in for Google Mobile Ads: told when a banner or native load fails (here, always with "no fill").
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
