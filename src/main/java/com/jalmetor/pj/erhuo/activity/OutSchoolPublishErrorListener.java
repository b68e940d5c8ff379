/*
 * Error handler for the out-of-school publish request. It closes the activity's progress dialog
 * and toasts the message that ErrorMessageResolver derives from the Volley error, using a new
 * resolver for each failure.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class OutSchoolPublishErrorListener implements Response.ErrorListener {

    final OutSchoolDealActivity activity;

    OutSchoolPublishErrorListener(OutSchoolDealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Hide the progress dialog first so it never stays up after a failed request.
        activity.dismissProgress();
        ErrorMessageResolver resolver = new ErrorMessageResolver();
        // Shows the resolver's readable text for this Volley error.
        Utils.toast(activity.context, resolver.getErrorMessage(error));
    }

}
