/*
 * Keeps three matrices. baseMatrix fits the drawable into the view, suppMatrix holds the user's
 * zoom and pan on top of it, and drawMatrix is their product, written to the ImageView. The
 * gesture listeners call zoom, toggleZoom, drag and onTap. Each change to suppMatrix is followed
 * by keepInside and then apply, in that order, so the image is corrected before it is shown.
 * update resets both matrices whenever the drawable or size changes.
 */
package com.jalmetor.pj.erhuo.view.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * Zoom and pan of a PhotoView through its image matrix: the fit-centre matrix, then the user's
 * zoom (1x to MAX_SCALE) and drag, kept inside the view. While the image is zoomed the parent
 * (the pager) may not take the touches, except a sideways drag at an edge of the image.
 */
public class PhotoViewAttacher {

    /**
     * 单击图片
     */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    /**
     * The upper bound of suppMatrix's scale, relative to the fitted size; the lower bound is 1.
     */
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    final ImageView imageView;
    OnViewTapListener viewTapListener;

    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * A scratch array for reading matrix values, shared by getScale and getTranslateX. Its
     * contents are only meaningful right after one of them.
     */
    private final float[] values = new float[9];

    PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        gestureDetector = new GestureDetector(imageView.getContext(), new PhotoGestureListener(this));
        scaleDetector = new ScaleGestureDetector(imageView.getContext(), new PhotoScaleListener(this));
    }

    boolean onTouch(MotionEvent event) {
        ViewParent parent = imageView.getParent();
        if (parent != null) {
            // Recomputed on every event. While zoomed or with several fingers down, the parent may
            // not intercept; at 1x with one finger a ViewPager can page. drag may lift this again
            // within the same event.
            parent.requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * Fits the image to the centre again and drops the zoom.
     */
    void update() {
        Drawable drawable = imageView.getDrawable();
        int width = imageView.getWidth();
        int height = imageView.getHeight();
        suppMatrix.reset();
        baseMatrix.reset();
        // A view not yet measured, or a drawable without an intrinsic size, leaves baseMatrix as
        // the identity until update runs again.
        if (drawable != null && width > 0 && height > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            // CENTER keeps the aspect ratio. A 1000x500 image in a 500x800 view scales by 0.5, to
            // 500x250, and moves down by 275.
            baseMatrix.setRectToRect(
                    new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()),
                    new RectF(0, 0, width, height), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    void onTap(float x, float y) {
        if (viewTapListener != null) {
            viewTapListener.onViewTap(imageView, x, y);
        }
    }

    void zoom(float factor, float focusX, float focusY) {
        float scale = getScale();
        // The product is clamped to [1, MAX_SCALE] and only its ratio to the current scale is
        // applied. At 2.5 with factor 1.5 the target is 3, so the step is 1.2.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        // Scaling about the focus keeps the point under the fingers in place.
        suppMatrix.postScale(target / scale, target / scale, focusX, focusY);
        keepInside();
        apply();
    }

    void toggleZoom(float x, float y) {
        if (getScale() > 1f) {
            // Any zoom, pinched or double-tapped, goes straight back to the fitted view.
            suppMatrix.reset();
        } else {
            // From 1x this gives exactly 2x, about the tapped point.
            suppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, x, y);
        }
        keepInside();
        apply();
    }

    void drag(float dx, float dy) {
        float before = getTranslateX();
        suppMatrix.postTranslate(dx, dy);
        keepInside();
        apply();
        // 图片已拖到边缘：横向滑动交给ViewPager翻页
        if (Math.abs(dx) > Math.abs(dy) && Math.abs(getTranslateX() - before) < 1f) {
            // The test compares suppMatrix's x before and after keepInside. A mostly horizontal
            // drag whose net move is under 1 px counts as stopped by the edge.
            ViewParent parent = imageView.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(false);
            }
        }
    }

    private float getScale() {
        suppMatrix.getValues(values);
        // Only scale X is read. suppMatrix is only ever scaled uniformly here, so it equals scale
        // Y.
        return values[Matrix.MSCALE_X];
    }

    private float getTranslateX() {
        suppMatrix.getValues(values);
        return values[Matrix.MTRANS_X];
    }

    /**
     * An image smaller than the view stays centred; a larger one leaves no gap at its edges.
     */
    private void keepInside() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return;
        }
        // The drawable's bounds mapped through the full matrix give where the image lies on screen
        // now.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        drawMatrix.mapRect(rect);
        // A post-translate on suppMatrix moves the image by exactly these screen pixels.
        suppMatrix.postTranslate(
                offset(rect.left, rect.right, imageView.getWidth()),
                offset(rect.top, rect.bottom, imageView.getHeight()));
    }

    private static float offset(float start, float end, int size) {
        if (end - start <= size) {
            // The image fits, so it is centred. A 300-wide image at 50 in a 500 view has 100 to
            // spare on each side, so it moves by 100 - 50 = 50.
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            // Larger than the view with a gap on the start side: it is pulled back so that start
            // becomes 0.
            return -start;
        }
        if (end < size) {
            // A gap on the end side: the image is pushed so its end meets the view edge. A
            // 900-wide image from -500 to 400 in a 500 view moves by 100.
            return size - end;
        }
        return 0;
    }

    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        imageView.setImageMatrix(drawMatrix);
    }
}
