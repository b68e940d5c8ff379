package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import com.jalmetor.pj.erhuo.R;

/**
 * Opens webUrl in the web view screen; that field is set from web_url when the deal info loads.
 */
class OpenWebPageClickListener implements View.OnClickListener{
    final SecondHandActivity activity;

    OpenWebPageClickListener(final SecondHandActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View clickedView) {
        activity.startActivity(
                new Intent(activity.context,WebViewActivity.class)
                .putExtra("title", activity.getResources().getString(R.string.url_title))
                .putExtra("url", activity.webUrl));
    }}
