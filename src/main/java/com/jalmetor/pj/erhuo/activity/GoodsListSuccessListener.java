/*
 * Handles a goods page for HomeFragment. A result of "1" adds the page to the list and sets
 * load-more by the page size; any other result shows the server's message. Every branch ends the
 * pull-down view's loading states.
 */
package com.jalmetor.pj.erhuo.activity;

import com.android.volley.Response;
import com.jalmetor.pj.erhuo.bean.GoodBean;
import com.jalmetor.pj.erhuo.common.Utils;

class GoodsListSuccessListener implements Response.Listener<GoodBean> {

	final HomeFragment fragment;
	
	GoodsListSuccessListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	    @Override
	    public void onResponse(GoodBean response) {
	        try {
	            if (response.getResult() != null && !response.getResult().equals("") && response.getResult().equals("1")) {
	                // Page 1 means a first load or a refresh, so old rows are dropped before
	                // adding; later pages append.
	                if (this.fragment.pageNumber == 1) {
	                    this.fragment.goodsList.clear();
	                }
	                this.fragment.goodsList.addAll(response.getData());
	                this.fragment.goodsAdapter.notifyDataSetChanged();
	                
	                // Fewer than 10 items is taken as the last page, so auto load-more is turned
	                // off and the footer hidden. Example: a page of 7 stops paging, a page of 10
	                // keeps it on.
	                if (response.getData().size() < 10) {
	                    this.fragment.pullDownView.enableAutoFetchMore(false, 1);
	                    this.fragment.pullDownView.setHideFooter();
	                } else {
	                    this.fragment.pullDownView.enableAutoFetchMore(true, 1);
	                    this.fragment.pullDownView.setShowFooter();
	                }
	                // Both calls end the footer and header loading states, so neither stays busy
	                // after this response.
	                this.fragment.pullDownView.notifyDidMore();
	                this.fragment.pullDownView.RefreshComplete();
	            } else {
	                // Refused: the page steps back, so the next load asks for it again.
	                this.fragment.pageNumber = this.fragment.pageNumber - 1;
	                Utils.toast(this.fragment.context, response.getMsg());
	                this.fragment.pullDownView.notifyDidMore();
	                this.fragment.pullDownView.RefreshComplete();
	            }
	        } catch (Exception e) {
	            // An exception, for example from null data in addAll, ends here with a fixed
	            // toast.
	            Utils.toast(this.fragment.context, "获取失败!");
	            this.fragment.pullDownView.notifyDidMore();
	            this.fragment.pullDownView.RefreshComplete();
	        }
	    }
	
}
