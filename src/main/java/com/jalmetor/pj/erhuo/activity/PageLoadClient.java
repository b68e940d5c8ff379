/*
 * WebViewClient that loads every requested url in the same view. Returning true tells the WebView
 * the navigation has already been handled.
 */
package com.jalmetor.pj.erhuo.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens links inside the web view instead of handing them to a browser.
 */
class PageLoadClient extends WebViewClient
{
	final WebViewActivity activity;

	PageLoadClient(WebViewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		view.loadUrl(url);
		return true;
	}
}
