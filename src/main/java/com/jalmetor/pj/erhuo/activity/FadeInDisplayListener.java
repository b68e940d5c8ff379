/*
 * Image-loading callback that fades an image in over 500 ms only the first time its URI finishes
 * loading; later loads of the same URI appear without animation.
 */
package com.jalmetor.pj.erhuo.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 淡入式显示图片Listener
 * 
 */
class FadeInDisplayListener extends SimpleImageLoadingListener {
    
    // 显示过的图片列表
    static final List<String> displayedImages = Collections
            .synchronizedList(new LinkedList<String>());
    
    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A failed load passes a null bitmap, so nothing is animated or recorded.
        if (loadedImage != null) {
            ImageView imageView = (ImageView) view;
            // 是否第一次显示
            boolean firstDisplay = !displayedImages.contains(imageUri);
            if (firstDisplay) {
                // 图片淡入效果
                FadeInBitmapDisplayer.animate(imageView, 500);
                displayedImages.add(imageUri);
            }
        }
    }
}
