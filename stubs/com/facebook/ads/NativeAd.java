// Stand-in for Facebook Audience Network: a native ad type (only declared by the app, never loaded).
package com.facebook.ads;

public class NativeAd {
}
