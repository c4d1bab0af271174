/*
 * Holds app-wide values for ads, the rating prompt, sharing and the exit dialog. Final fields are
 * fixed constants, while the non-final statics are process-wide state that any class can read or
 * overwrite. Nothing here computes a value, so code elsewhere relies on these numbers and strings
 * as written.
 */
package com.ac.englishtoodiatranslator.customads;

public class AppConfig {
    public static final String TTF_NAME = "new_times_roman.ttf";
    public static final String DB_NAME = "new_times_roman";
    /**
     * Non-final ints are shared mutable state; they return to these starting values only when the
     * class is loaded again in a new process.
     */
    public static int intrestial_total_click =0;
    public static int intrestial_total_counter =2;
    public static int tab_counter =0;
    public static int total_tab_counter =5;
    public static int home_intrestial_total = 10;

//    for rating
   public static final int rate_counter = 10;
   public static String rate_msg = "Rating for me!";
    public static String rate_msg_content = "How was your experience with us?";
   public static final int check_updation =5;

   /**
    * Joined at compile time into one string, with a newline after each of the first three
    * sentences.
    */
   public static final String ShareText = "Hey, Guys !!\n" +
            "I Found best Live Cricket on Play store.it's Completely Free.\n" +
            "Daily I used this application & read some amazing thought through this application.\n" +
            "Application is made my day with good blesses. You can also try and make your day cheerful";

    // For Facebook Ads
      public static final String FB_BANNER             = "YOUR_FB_BANNER_PLACEMENT_ID";
      public static final String FB_BANNER_NATIVE      = "YOUR_FB_BANNER_NATIVE_PLACEMENT_ID";
      public static final String FB_INTERSTITIAL       = "YOUR_FB_INTERSTITIAL_PLACEMENT_ID";
      public static final String FB_NATIVE             = "YOUR_FB_NATIVE_PLACEMENT_ID";
      public static final String FB_RECT_BANNER             = "YOUR_FB_RECT_BANNER_PLACEMENT_ID";

       public static String EXIT_MSG="Did you like\n";
       public static String EXIT_SHARE="LIKE TO SHARE FEEDBACK!";
       public static String EXIT_YES="YES, Continue";
       public static String EXIT_NO="EXIT NO";
       public static String MainActivity = "com.utility.finance.emicalculator.HomeActivity";

}
