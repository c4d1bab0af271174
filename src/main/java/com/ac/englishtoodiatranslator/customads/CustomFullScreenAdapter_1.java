package com.ac.englishtoodiatranslator.customads;

import adsmodel.AdLabels;

import android.view.View;

import java.util.Objects;

class CustomFullScreenAdapter_1 implements View.OnClickListener {

   final CustomFullScreenAdapter this$0;
   final CustomFullScreenAdapter.ViewHolder val$holder;
   final int val$position;

   CustomFullScreenAdapter_1(CustomFullScreenAdapter adapter, CustomFullScreenAdapter.ViewHolder holder, int position) {
      this.this$0 = adapter;
      this.val$holder = holder;
      this.val$position = position;
   }

   @Override
   public void onClick(View v) {
      if(this.val$holder.install_txt.getText().toString().equals(AdLabels.INSTALL_TEXT)) {
         this.this$0.contextI.getPackageManager();
         Objects.requireNonNull(this.this$0.items.get(this.val$position));
         throw null;
      }
      Objects.requireNonNull(this.this$0.items.get(this.val$position));
      throw null;
   }
}
