/*
 * Handles a failed search page request: it steps back the page counter, ends the pull-down view's
 * load-more and refresh states, and shows the resolved error message as a toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class SearchResultErrorListener implements com.android.volley.Response.ErrorListener{
    final SearchResultActivity activity;

    SearchResultErrorListener(final SearchResultActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The page steps back, so the next load asks for the failed page again.
        activity.page = activity.page - 1;
        // Both completion calls are made so that neither the footer load nor the pull refresh
        // stays in progress after the failure.
        activity.pullDownView.notifyDidMore();
        activity.pullDownView.RefreshComplete();
        ErrorMessageResolver resolver = new ErrorMessageResolver();
        String error = resolver.getErrorMessage(volleyError);
        Utils.toast(activity.context, error);
    }}
