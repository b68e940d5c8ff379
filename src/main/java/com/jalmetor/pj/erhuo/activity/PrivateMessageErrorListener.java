/*
 * Handles a failed message-list request by ending both the load-more and the refresh states of the
 * pull-down view, so either gesture can run again, and then toasting the message an
 * ErrorMessageResolver derives from the Volley error.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ErrorMessageResolver;

class PrivateMessageErrorListener implements Response.ErrorListener {

    final PrivateMessageFragment fragment;

    PrivateMessageErrorListener(PrivateMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.pullDownView.notifyDidMore();
        fragment.pullDownView.RefreshComplete();
        ErrorMessageResolver resolver = new ErrorMessageResolver();
        Utils.toast(fragment.context, resolver.getErrorMessage(error));
    }

}
