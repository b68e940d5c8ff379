/*
 * Extends PageLoadClient with a progress dialog tied to page loads. onPageStarted raises the
 * dialog before it delegates to the parent, and onPageFinished closes it before it delegates.
 */
package com.jalmetor.pj.erhuo.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * Shows the progress dialog while a page loads and closes it when the page has finished; links
 * open inside the web view as PageLoadClient opens them.
 */
class PageFinishClient extends PageLoadClient
{
	PageFinishClient(WebViewActivity activity)
	{
		super(activity);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		// A start without a matching finish leaves the dialog up, because only onPageFinished
		// dismisses it.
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
