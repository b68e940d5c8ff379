/*
 * Back button handler for SearchResultActivity; a click just finishes the activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.view.View;

class SearchResultBackListener implements View.OnClickListener{
    final SearchResultActivity activity;

    SearchResultBackListener(final SearchResultActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View clickedView) {
        activity.finish();
    }}
