/*
 * Handles a failed exchange request for ScoreShoppingActivity: it closes the progress display,
 * turns the Volley error into a message with ErrorMessageResolver, and shows that message as a
 * toast.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class ExchangeErrorListener implements com.android.volley.Response.ErrorListener{
    final ScoreShoppingActivity activity;

    ExchangeErrorListener(final ScoreShoppingActivity activity){
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // Dismissed first so the progress display does not stay up after an error.
        activity.dismissProgress();
        ErrorMessageResolver resolver = new ErrorMessageResolver();
        String error = resolver.getErrorMessage(volleyError);
        Utils.toast(activity.context, error);
    }}
