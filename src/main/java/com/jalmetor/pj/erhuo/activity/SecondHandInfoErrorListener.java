/*
 * Handles a failed request for the stored deal info: it closes SecondHandActivity's progress
 * display, resolves the Volley error to a message and shows it as a toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class SecondHandInfoErrorListener implements com.android.volley.Response.ErrorListener{
    final SecondHandActivity activity;

    SecondHandInfoErrorListener(final SecondHandActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.dismissProgress();
        ErrorMessageResolver resolver = new ErrorMessageResolver();
        String error = resolver.getErrorMessage(volleyError);
        Utils.toast(activity.context, error);
    }}
