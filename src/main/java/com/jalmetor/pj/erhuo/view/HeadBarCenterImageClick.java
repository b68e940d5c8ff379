/*
 * Forwards a tap on the center arrow image to the bar's center listener, passing the image view;
 * with no listener set, the tap is ignored.
 */
package com.jalmetor.pj.erhuo.view;

import android.view.View;

 class HeadBarCenterImageClick implements View.OnClickListener {
     final HeadBar headBar;
     HeadBarCenterImageClick(HeadBar headBar) {
         this.headBar = headBar;
     }
     public void onClick(View v) {
         if (headBar.mCenterButtonClickListener != null) {
             headBar.mCenterButtonClickListener.onCenterButtonClicked(headBar.mImageView);
         }
     }
}
