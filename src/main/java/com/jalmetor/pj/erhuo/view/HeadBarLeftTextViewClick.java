/*
 * Forwards a left text view click to the bar's left-text listener, passing that view; without a
 * registered listener the click is ignored.
 */
package com.jalmetor.pj.erhuo.view;

import android.view.View;

 class HeadBarLeftTextViewClick implements View.OnClickListener {
     final HeadBar headBar;
     HeadBarLeftTextViewClick(HeadBar headBar) {
         this.headBar = headBar;
     }
     public void onClick(View v) {
         if (headBar.mTextViewClickListener != null) {
             headBar.mTextViewClickListener.onLeftTextViewClicked(headBar.mLeftTv);
         }
     }
}
