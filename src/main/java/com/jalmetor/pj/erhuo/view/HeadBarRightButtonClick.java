/*
 * Forwards a right button click to the bar's right-button listener, passing that button; without a
 * registered listener the click is ignored.
 */
package com.jalmetor.pj.erhuo.view;

import android.view.View;

 class HeadBarRightButtonClick implements View.OnClickListener {
     final HeadBar headBar;
     HeadBarRightButtonClick(HeadBar headBar) {
         this.headBar = headBar;
     }
     public void onClick(View v) {
         if (headBar.mRightButtonClickListener != null) {
             headBar.mRightButtonClickListener.onRightButtonClicked(headBar.mRightBtn);
         }
     }
}
