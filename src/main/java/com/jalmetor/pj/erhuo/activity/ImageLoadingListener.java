package com.jalmetor.pj.erhuo.activity;

import android.graphics.Bitmap;
import android.view.View;

class ImageLoadingListener extends com.a.a.b.f.c
{

	final BaseActivity activity;

	ImageLoadingListener(BaseActivity act)
	{
		super();
		activity = act;
	}

	@Override
	public void a(String imageUri, View view)
	{
	}

	@Override
	public void a(String imageUri, View view, com.a.a.b.a.b_2 failReason)
	{
	}

	@Override
	public void a(String imageUri, View view, Bitmap loadedImage)
	{
	}
}
