/*
 * Forwards a left button click to the bar's left-button listener, passing that button; without a
 * registered listener the click is ignored.
 */
package com.jalmetor.pj.erhuo.view;

import android.view.View;

 class HeadBarLeftButtonClick implements View.OnClickListener {
     final HeadBar headBar;
     HeadBarLeftButtonClick(HeadBar headBar) {
         this.headBar = headBar;
     }
     public void onClick(View v) {
         if (headBar.mLeftButtonClickListener != null) {
             headBar.mLeftButtonClickListener.onLeftButtonClicked(headBar.mLeftBtn);
         }
     }
}
