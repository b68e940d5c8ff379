/*
 * Gesture listener for MainViewPage whose onScroll is true when horizontal movement exceeds
 * vertical: distanceX 12 with distanceY 5 gives true, and equal distances give false.
 */
package com.jalmetor.pj.erhuo.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

 class MainViewPageYScrollDetector extends GestureDetector.SimpleOnGestureListener {
     final MainViewPage viewPage;
     MainViewPageYScrollDetector(MainViewPage viewPage) {
         this.viewPage = viewPage;
     }
     @Override
     public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
         // 判断是否进行切换，可以通过distanceX的正负来判断滚动的方向  
         return Math.abs(distanceY) < Math.abs(distanceX);
     }
}
