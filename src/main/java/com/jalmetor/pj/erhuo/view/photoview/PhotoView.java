/*
 * An ImageView that hands every touch, new drawable and new size to its PhotoViewAttacher, which
 * writes the image matrix. The scale type is set to MATRIX once in the constructor, and later
 * requests are ignored, because the attacher's matrix only takes effect in that mode.
 */
package com.jalmetor.pj.erhuo.view.photoview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * 可缩放的图片：双指缩放、双击放大/还原、放大后拖动，单击通知OnViewTapListener。
 * The image is shown fit-centre; PhotoViewAttacher keeps the zoom in the image matrix.
 */
public class PhotoView extends ImageView {

    private final PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        super(context);
        // super is called directly because this class's own setScaleType ignores every call.
        super.setScaleType(ScaleType.MATRIX);
        attacher = new PhotoViewAttacher(this);
    }

    /**
     * Zooming needs the matrix scale type: the page is always fitted to the centre, whatever is
     * asked here.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The check covers calls made before the constructor has assigned attacher.
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new size refits the image and drops any zoom.
        attacher.update();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch is consumed, so the view's own click handling never runs; taps reach the
        // listener through the attacher.
        return attacher.onTouch(event);
    }

    public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener listener) {
        attacher.viewTapListener = listener;
    }
}
