/*
 * Forwards a tap on the center title to the bar's center listener, passing the title text view;
 * with no listener set, the tap is ignored.
 */
package com.jalmetor.pj.erhuo.view;

import android.view.View;

 class HeadBarCenterTextClick implements View.OnClickListener {
     final HeadBar headBar;
     HeadBarCenterTextClick(HeadBar headBar) {
         this.headBar = headBar;
     }
     public void onClick(View v) {
         if (headBar.mCenterButtonClickListener != null) {

                headBar.mCenterButtonClickListener.onCenterButtonClicked(headBar.mCenterText);
         }
     }
}
