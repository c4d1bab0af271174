// Stand-in for Google Mobile Ads: the status handed to the initialization listener (it carries nothing here).
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
