/*
 * Image-loading listener for ImageFragment, built on the library's simple listener. Its start,
 * failure and completion callbacks are overridden with empty bodies, so a load through it triggers
 * no extra work.
 */
package com.jalmetor.pj.erhuo.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener {

	final ImageFragment owner;
	
	ImageLoadListener(ImageFragment owner) {
		this.owner = owner;
	}

@Override
public void onLoadingStarted(String imageUri, View view) {
	}

@Override
public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

@Override
public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
	}

}
