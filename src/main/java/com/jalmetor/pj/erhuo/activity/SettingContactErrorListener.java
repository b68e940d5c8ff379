/*
 * Volley error callback for SettingActivity. It turns the failure into readable text with
 * ErrorMessageResolver and toasts it using the activity's context.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

/**
 * Network failure loading the contact phone; activity.phone keeps its previous value and the error
 * is shown.
 */
class SettingContactErrorListener implements com.android.volley.Response.ErrorListener{
    final SettingActivity activity;

    SettingContactErrorListener(final SettingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // A new resolver is built for each failure, and only the message it returns is used.
        ErrorMessageResolver resolver = new ErrorMessageResolver();
        String error = resolver.getErrorMessage(volleyError);
        Utils.toast(activity.context, error);
    }}
