/*
 * Forwards GestureDetector callbacks to the attacher: a confirmed single tap to onTap, a double
 * tap to toggleZoom and a scroll to drag. Every callback returns true.
 */
package com.jalmetor.pj.erhuo.view.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Single tap, double tap and drag of a PhotoView.
 */
class PhotoGestureListener extends GestureDetector.SimpleOnGestureListener {

    final PhotoViewAttacher attacher;

    PhotoGestureListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // Confirmed only when no second tap followed, so a double tap never also fires the tap
        // listener.
        attacher.onTap(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        attacher.toggleZoom(e.getX(), e.getY());
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // distanceX is the old position minus the new one, so it is negated to move the image with
        // the finger. A finger moving right 10 px gives distanceX -10 and drag(10, ...).
        attacher.drag(-distanceX, -distanceY);
        return true;
    }
}
