/*
 * Applies one page of messages to the fragment. A result of "1" replaces the list on page 1 or
 * appends to it on later pages, sets load-more from the page size and refreshes the adapter. Any
 * other result, or an exception, shows a toast instead. Every path ends both the load-more and the
 * refresh states of the pull-down view.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.PrivateMessageBean;
import com.jalmetor.pj.erhuo.common.Utils;

class PrivateMessageResponseListener implements Response.Listener<PrivateMessageBean> {

    final PrivateMessageFragment fragment;

    PrivateMessageResponseListener(PrivateMessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(PrivateMessageBean response) {
        try {
            if (response.getResult() != null && !response.getResult().equals("")
                    && response.getResult().equals("1")) {
                if (fragment.page == 1) {
                    fragment.messages.clear();
                }
                if (response.getData() != null) {
                    fragment.messages.addAll(response.getData());
                    // Fewer than 10 items is taken as the last page: 7 items turn off auto fetch
                    // and hide the footer, while 10 keep both on.
                    if (response.getData().size() < 10) {
                        fragment.pullDownView.enableAutoFetchMore(false, 1);
                        fragment.pullDownView.setHideFooter();
                    } else {
                        fragment.pullDownView.enableAutoFetchMore(true, 1);
                        fragment.pullDownView.setShowFooter();
                    }
                }
                // This runs even when data is null, so a page-1 reply without data shows an
                // emptied list.
                fragment.adapter.notifyDataSetChanged();
                fragment.pullDownView.notifyDidMore();
                fragment.pullDownView.RefreshComplete();
            } else {
                Utils.toast(fragment.context, response.getMsg());
                fragment.pullDownView.notifyDidMore();
                fragment.pullDownView.RefreshComplete();
            }
        } catch (Exception e) {
            Utils.toast(fragment.context, "获取失败!");
            fragment.pullDownView.notifyDidMore();
            fragment.pullDownView.RefreshComplete();
        }
    }

}
