package com.jalmetor.pj.erhuo.activity;

import android.graphics.Bitmap;
import android.view.View;

/**
 * All three callbacks are empty, so load start, failure and completion have no effect.
 */
class ImageLoadListener extends com.a.a.b.f.c {

	final ImageFragment owner;
	
	ImageLoadListener(ImageFragment owner) {
		this.owner = owner;
	}

@Override
public void a(String imageUri, View view) {
	}

@Override
public void a(String imageUri, View view, com.a.a.b.a.b_2 failReason) {
	}

@Override
public void a(String imageUri, View view, Bitmap loadedImage) {
	}

}
