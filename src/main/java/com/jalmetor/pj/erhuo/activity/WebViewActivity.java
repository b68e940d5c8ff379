/*
 * Displays a web page with JavaScript enabled, taking its address and header from the "url" and
 * "title" extras. Both extras are required, since getExtras() is dereferenced directly. The url
 * passes through ServerAddress.map before loading. showProgress and dismissProgress manage a
 * single dialog, and onDestroy dismisses any dialog still open.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.network.ServerAddress;
import com.jalmetor.pj.erhuo.view.ProgDialog;

public class WebViewActivity extends BaseActivity
{
	private String url;
	private WebView webView;
	private ProgDialog progDialog;
	Context context;
	private String title = "";

	private View backView;
	private TextView titleView;

	private void setupWebViewClient()
	{
		webView.setWebViewClient(new PageFinishClient(this));
	}

	final void showProgress(String msg)
	{
		if (progDialog == null)
		{
			progDialog = ProgDialog.createDialog(this);
			progDialog.setMessage(msg + "...");
		}
		progDialog.show();
	}

	final void dismissProgress()
	{
		if (progDialog != null)
		{
			progDialog.dismiss();
			progDialog = null;
		}
	}

	@Override
	public void onBackPressed()
	{
		super.onBackPressed();
	}

	@Override
	@SuppressLint("SetJavaScriptEnabled")
	protected void onCreate(Bundle savedInstanceState)
	{
		// Must run before setContentView, because Android rejects window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		context = this;

		url = getIntent().getExtras().getString("url");
		title = getIntent().getExtras().getString("title");

		backView = findViewById(R.id.common_back_layout);
		backView.setOnClickListener(new WebViewCloseListener(this));
		titleView = (TextView) findViewById(R.id.common_text);
		titleView.setText(title);

		webView = (WebView) findViewById(R.id.webView);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new JsAlertChromeClient(this));
		// Sets the initial zoom in percent, alongside a wide viewport for page layout.
		webView.setInitialScale(39);
		webView.getSettings().setUseWideViewPort(true);
		webView.setWebViewClient(new PageLoadClient(this));
		webView.loadUrl(ServerAddress.map(url));
		// A WebView holds only one WebViewClient, so this replaces the PageLoadClient set above
		// with PageFinishClient.
		setupWebViewClient();
	}

	@Override
	public void onDestroy()
	{
		dismissProgress();
		super.onDestroy();
	}
}
