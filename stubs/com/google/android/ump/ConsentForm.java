// Stand-in for UMP consent: holds the listener told when the (never shown) consent form is dismissed.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
