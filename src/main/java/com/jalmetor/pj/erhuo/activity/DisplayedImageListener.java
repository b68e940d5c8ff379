package com.jalmetor.pj.erhuo.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片首次显示时执行淡入动画
 */
class DisplayedImageListener extends com.a.a.b.f.c {

	static final List<String> displayedImages = Collections
			.synchronizedList(new LinkedList<String>());

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			ImageView imageView = (ImageView) view;

			boolean firstDisplay = !displayedImages.contains(imageUri);
			if (firstDisplay) {
				com.a.a.b.c.b_2.a(imageView, 500);
				displayedImages.add(imageUri);
			}
		}
	}
}
