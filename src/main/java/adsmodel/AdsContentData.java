package adsmodel;

/**
 * Gson model of the sponsored ads response saved under UtilSharePref.SPONSERVALUE. The custom ads
 * code reads none of its fields, so it holds only the item type.
 */
public class AdsContentData {

    public static class AdItem {
    }
}
