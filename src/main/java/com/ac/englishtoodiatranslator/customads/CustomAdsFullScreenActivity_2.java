package com.ac.englishtoodiatranslator.customads;

import adsmodel.AdsContentData;

import android.view.View;
import android.widget.TextView;

class CustomAdsFullScreenActivity_2 implements View.OnClickListener {

   AdsContentData.AdItem val$items;
   final CustomAdsFullScreenActivity this$0;
   final TextView val$install_txt;

   CustomAdsFullScreenActivity_2(CustomAdsFullScreenActivity activity, AdsContentData.AdItem adItem, TextView installTxt) {
      this.this$0 = activity;
      this.val$items = adItem;
      this.val$install_txt = installTxt;
   }

   @Override
   public void onClick(View v) {
      String email = UtilSharePref.getString(UtilSharePref.APP_ID);
      throw null;
   }
}
