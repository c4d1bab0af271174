package com.ac.englishtoodiatranslator.utils;

import android.app.Activity;

/**
 * The options-menu and home-card actions of one screen; each is done by ShareAndCopy.
 */
public class MenuUtility {

    Activity activity;

    public MenuUtility(Activity activity) {
        this.activity = activity;
    }

    public void shareApp() {
        ShareAndCopy.shareApp(activity);
    }

    public void setRating() {
        ShareAndCopy.setRating(activity);
    }

    public void getMoreApp() {
        ShareAndCopy.getMoreApp(activity);
    }

    /**
     * The menu's entertainment-apps item. The settings hold a single developer page, so it opens
     * the same page as getMoreApp.
     */
    public void getEntApp() {
        ShareAndCopy.getMoreApp(activity);
    }
}
