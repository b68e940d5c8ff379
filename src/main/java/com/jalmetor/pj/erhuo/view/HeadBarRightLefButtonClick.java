/*
 * Forwards a click on the button left of the right button to its listener, passing that button;
 * without a registered listener the click is ignored.
 */
package com.jalmetor.pj.erhuo.view;

import android.view.View;

 class HeadBarRightLefButtonClick implements View.OnClickListener {
     final HeadBar headBar;
     HeadBarRightLefButtonClick(HeadBar headBar) {
         this.headBar = headBar;
     }
     public void onClick(View v) {
         if (headBar.mRightLefButtonClickListener != null) {
             headBar.mRightLefButtonClickListener.onRightLefButtonClicked(headBar.mRightLefBtn);
         }
     }
}
