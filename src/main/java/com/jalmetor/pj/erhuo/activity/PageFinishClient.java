package com.jalmetor.pj.erhuo.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the progress dialog while a page loads and closes it when the page has finished.
 */
class PageFinishClient extends WebViewClient
{
	final WebViewActivity activity;

	PageFinishClient(WebViewActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		activity.showProgress("加载中");
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url)
	{
		activity.dismissProgress();
		super.onPageFinished(view, url);
	}
}
