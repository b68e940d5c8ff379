/*
 * Handles a failed verification-code request: the progress dialog is closed first, then an
 * ErrorMessageResolver turns the Volley error into toast text.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class RegisterCodeErrorListener implements Response.ErrorListener {
    final RegisterActivity activity;

    RegisterCodeErrorListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Closing first keeps the dialog from staying open after the failed request.
        activity.dismissProgressDialog();
        ErrorMessageResolver resolver = new ErrorMessageResolver();
        Utils.toast(activity.context, resolver.getErrorMessage(error));
    }

}
