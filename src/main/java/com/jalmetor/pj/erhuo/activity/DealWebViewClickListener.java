package com.jalmetor.pj.erhuo.activity;

import android.content.Intent;
import android.view.View;

import com.jalmetor.pj.erhuo.R;

class DealWebViewClickListener implements View.OnClickListener {
    final OutSchoolDealActivity activity;

    DealWebViewClickListener(OutSchoolDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title comes from resources; the URL is whatever activity.webUrl holds, which the
        // detail response sets.
        activity.startActivity(new Intent(activity.context,
                WebViewActivity.class).putExtra("title", activity.getResources().getString(R.string.found_3)).putExtra("url", activity.webUrl));
    }

}
