/*
 * Sets up process-wide services when the app starts: the shared request queue, the image loader
 * with its default configuration, and the push notification callback, all before any screen is
 * created.
 */
package com.jalmetor.pj.erhuo;

import android.app.Application;

import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.android.tpush.XGPushManager;

/**
 * 程序入口：请求队列、图片加载器和推送回调在任何界面之前就绪。
 */
public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		RequestQueueHolder.init(this);
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		XGPushManager.setNotifactionCallback(new PushNotificationHandler(this));
	}

}
