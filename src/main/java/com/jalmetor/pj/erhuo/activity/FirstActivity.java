/*
 * Splash screen. onCreate sends SplashDelayHandler an empty message delayed 2000 ms, registers the
 * device with XGPush twice (once with the device id, once with a PushRegisterCallback), and queues
 * a tagged GsonRequest for the start image. StartResponseListener or StartErrorListener receives
 * that reply. navigateNext opens StartActivity when Utils.getIsNew is true and MainActivity
 * otherwise, then finishes this screen so Back does not return to it. sContext is static and is
 * set in onCreate, which must run before navigateNext.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.StartBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.tencent.android.tpush.XGPushManager;

@SuppressLint("HandlerLeak")
public class FirstActivity extends BaseActivity {
	private RequestQueue requestQueue;
	private GsonRequest<StartBean> startImageRequest;
	private final String requestTag = "GET_FIRST";
	
	/**
	 * Holds the time of the last counted Back press. Starting at 0 means the first press always
	 * falls into the toast branch.
	 */
	private long lastBackPressTime = 0;
	Message splashMessage;
	View splashView;
	ImageView splashImage;
	String startImageUrl = "";
	static Context sContext;
	static String userToken;

	Handler timeoutHandler = new SplashHandler(this);
	private Handler delayHandler = new SplashDelayHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		sContext = this;
		
		requestQueue = RequestQueueHolder.getQueue();

		splashView = findViewById(R.id.lay_splashscreen);
		splashImage = (ImageView) findViewById(R.id.iv_splashscreen);

		delayHandler.sendEmptyMessageDelayed(0, 2000);
		
		String deviceID = Utils.getDeviceID(sContext);
		
		XGPushManager.registerPush(getApplicationContext(), deviceID);

		// obtainMessage makes the handler that built the message its target, so sending
		// splashMessage later delivers it to that TokenHandler.
		splashMessage = new TokenHandler(this).obtainMessage();
		
		// 启动信鸽推送服务
		XGPushManager.registerPush(getApplicationContext(),
				new PushRegisterCallback(this));
		
		requestStartImage();
	}
	
	final void navigateNext() {
		Intent intent = new Intent();
		if (Utils.getIsNew(sContext)) {
			intent.setClass(sContext, StartActivity.class);
			startActivity(intent);
			finish();
		} else {
			intent.setClass(sContext, MainActivity.class);
			startActivity(intent);
			finish();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A first Back press, or one more than 2000 ms after the last counted press, shows the
		// toast and records the time. A second press within 2000 ms finishes the activity and ends
		// the process. For example, presses at 10000 and 11500 ms are 1500 ms apart, so the second
		// exits. Repeated key events go to super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
				Utils.toast(sContext, "再按一次退出程序");
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	private void requestStartImage() {
		Class<StartBean> cls = StartBean.class; 
		ApiParams params = new DefaultApiParams();
		startImageRequest = new GsonRequest<StartBean>("http://203.0.113.10/api/index.php/getstartimage", cls, 
				params.startImageParams(), 
				new StartResponseListener(this), new StartErrorListener(this));
		startImageRequest.setTag(requestTag);
		requestQueue.add(startImageRequest);
	}
}
