package com.ac.englishtoodiatranslator.customads;

import adsmodel.AdLabels;

import android.view.View;

import java.util.Objects;

class CustomAdsAdapter_1 implements View.OnClickListener {

   final CustomAdsAdapter this$0;
   final CustomAdsAdapter.ViewHolder val$holder;
   final int val$position;

   CustomAdsAdapter_1(CustomAdsAdapter adapter, CustomAdsAdapter.ViewHolder holder, int position) {
      this.this$0 = adapter;
      this.val$holder = holder;
      this.val$position = position;
   }

   @Override
   public void onClick(View view) {
      if(this.val$holder.install_txt.getText().toString().equals(AdLabels.INSTALL_TEXT)) {
         this.this$0.contextI.getPackageManager();
         Objects.requireNonNull(this.this$0.items.get(this.val$position));
         throw null;
      }
      Objects.requireNonNull(this.this$0.items.get(this.val$position));
      throw null;
   }
}
