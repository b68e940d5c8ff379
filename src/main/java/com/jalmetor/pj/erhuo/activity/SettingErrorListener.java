/*
 * Handles a failed request from SettingActivity by turning the Volley error into a message with
 * ErrorMessageResolver and showing it as a toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class SettingErrorListener implements com.android.volley.Response.ErrorListener{
    final SettingActivity activity;

    SettingErrorListener(final SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Unlike the other error listeners, this one dismisses no progress display.
        ErrorMessageResolver resolver = new ErrorMessageResolver();
        String error = resolver.getErrorMessage(volleyError);
        Utils.toast(activity.context, error);
    }}
