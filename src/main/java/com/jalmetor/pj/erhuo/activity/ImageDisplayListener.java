/*
 * Fades in a loaded image only the first time its URI is shown. It keeps the shown URIs in one
 * list that every instance shares.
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

class ImageDisplayListener extends SimpleImageLoadingListener {
	/**
	 * The list is static and synchronized, so every listener sees the same entries. Nothing here
	 * removes an entry.
	 */
	static final List<String> shownUrls = Collections.synchronizedList(new LinkedList<String>());

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
		// A failed load leaves its URI unrecorded, so a later successful load still fades in.
		if (bitmap != null) {
			ImageView imageView = (ImageView) view;
			boolean firstDisplay = !ImageDisplayListener.shownUrls.contains(imageUri);
			if (firstDisplay) {
				// The fade lasts 500 milliseconds.
				FadeInBitmapDisplayer.animate(imageView, 500);
				ImageDisplayListener.shownUrls.add(imageUri);
			}
		}
	}
}
