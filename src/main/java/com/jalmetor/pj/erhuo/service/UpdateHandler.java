/*
 * Toasts UpdateService's download failures. The service sends only the message code, from the
 * worker thread of onHandleIntent.
 */
package com.jalmetor.pj.erhuo.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.jalmetor.pj.erhuo.common.Utils;

/**
 * Shows UpdateService's failures on the main thread.
 */
class UpdateHandler extends Handler
{
	final UpdateService service;

	UpdateHandler(UpdateService service)
	{
		// Bound to the main looper explicitly, so messages sent from the IntentService worker are
		// handled where toasts can be shown.
		super(Looper.getMainLooper());
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case Utils.ERROR_DOWN_FAILE:
			Utils.toast(service.getApplicationContext(), "下载失败");
			break;
		case Utils.ERROR_DOWN_SD:
			Utils.toast(service.getApplicationContext(), "没有SD卡，无法下载");
			break;
		default:
			break;
		}
	}
}
