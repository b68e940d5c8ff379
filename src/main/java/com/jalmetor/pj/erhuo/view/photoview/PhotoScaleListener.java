/*
 * Passes each pinch step to the attacher as a relative scale factor about the pinch centre.
 */
package com.jalmetor.pj.erhuo.view.photoview;

import android.view.ScaleGestureDetector;

/**
 * Pinch zoom of a PhotoView.
 */
class PhotoScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    final PhotoViewAttacher attacher;

    PhotoScaleListener(PhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // getScaleFactor is the change since the last event, not since the pinch began; zoom
        // multiplies it onto the current scale.
        attacher.zoom(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
    }
}
