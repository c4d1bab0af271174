// Stand-in for Google Mobile Ads: the error every load gets here, "no fill" (code 3).
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
