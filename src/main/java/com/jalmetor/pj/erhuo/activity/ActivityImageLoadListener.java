/*
 * Image-loading listener tied to a BaseActivity. Its start, failure and completion callbacks all
 * have empty bodies, so loading events change neither the target view nor the activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ActivityImageLoadListener extends SimpleImageLoadingListener
{

	final BaseActivity activity;

	ActivityImageLoadListener(BaseActivity act)
	{
		super();
		activity = act;
	}

	@Override
	public void onLoadingStarted(String imageUri, View view)
	{
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason)
	{
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
	{
	}
}
