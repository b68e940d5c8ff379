/*
 * Handles a failed publish request for SecondHandActivity: it closes the progress display,
 * resolves the Volley error to a message and shows it as a toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class PublishErrorListener implements com.android.volley.Response.ErrorListener{
    final SecondHandActivity activity;

    PublishErrorListener(final SecondHandActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Closed first so a failed publish does not leave the progress display on screen.
        activity.dismissProgress();
        ErrorMessageResolver resolver = new ErrorMessageResolver();
        String error = resolver.getErrorMessage(volleyError);
        Utils.toast(activity.context, error);
    }}
