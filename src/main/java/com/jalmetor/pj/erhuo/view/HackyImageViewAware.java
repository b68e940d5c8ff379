/*
 * Lets Universal Image Loader size its decoding from values given at construction instead of from
 * a view that may still measure 0. Each dimension is decided on its own, so one can be fixed while
 * the other comes from the view.
 */
package com.jalmetor.pj.erhuo.view;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * ImageViewAware with a given decoding size (e.g. screen width for banners), for views not laid
 * out yet. A size of 0 falls back to the view's own.
 */
public class HackyImageViewAware extends ImageViewAware {

    private final int width;
    private final int height;

    public HackyImageViewAware(ImageView imageView, int width, int height) {
        super(imageView);
        this.width = width;
        this.height = height;
    }

    @Override
    public int getWidth() {
        // A negative value falls back to the view's size, as 0 does.
        return width > 0 ? width : super.getWidth();
    }

    @Override
    public int getHeight() {
        return height > 0 ? height : super.getHeight();
    }
}
