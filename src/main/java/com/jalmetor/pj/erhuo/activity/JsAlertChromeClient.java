/*
 * Plugs into a WebView as its Chrome client and turns each JavaScript alert into a toast, shown
 * with the owning WebViewActivity's context instead of a dialog.
 */
package com.jalmetor.pj.erhuo.activity;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.jalmetor.pj.erhuo.common.Utils;

/**
 * Shows a page's alert() text as a toast and lets the page go on.
 */
class JsAlertChromeClient extends WebChromeClient
{
	final WebViewActivity activity;

	JsAlertChromeClient(WebViewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean onJsAlert(WebView view, String url, String message, JsResult result)
	{
		Utils.toast(activity.context, message);
		result.confirm();
		// Returning true tells the WebView the alert is handled here, so it does not show a dialog
		// of its own.
		return true;
	}
}
