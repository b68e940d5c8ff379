/*
 * Handles one page of search results for SearchResultActivity. A refused reply steps the page
 * back. An accepted reply adds its goods, sets whether more pages can be fetched, and ends the
 * pull-down view's loading states.
 */
package com.jalmetor.pj.erhuo.activity;

import com.jalmetor.pj.erhuo.bean.GoodBean;
import com.jalmetor.pj.erhuo.common.Utils;

class SearchResultResponseListener implements com.android.volley.Response.Listener<GoodBean>{
    final SearchResultActivity activity;

    SearchResultResponseListener(final SearchResultActivity activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(GoodBean response) {
        try{
            if (response.getResult()==null||response.getResult().equals("") || !response.getResult().equals("1")) {
                // The refused page steps back, so the next load asks for it again.
                activity.page = activity.page - 1;
                Utils.toast(activity.context,response.getMsg());
                activity.pullDownView.notifyDidMore();
                activity.pullDownView.RefreshComplete();
                return;
            }
            // Page 1 means a fresh load or refresh, so the old goods are dropped first; later
            // pages append.
            if (activity.page == 1) {
                activity.goods.clear();
            }
            activity.goods.addAll(response.getData());
            activity.adapter.notifyDataSetChanged();
            // A page of fewer than 10 items is taken as the last one. For example, 7 items turn
            // auto fetch off and hide the footer, while 10 keep both on.
            if (response.getData().size() < 10) {
                activity.pullDownView.enableAutoFetchMore(false, 1);
                activity.pullDownView.setHideFooter();
            }else{
                activity.pullDownView.enableAutoFetchMore(true, 1);
                activity.pullDownView.setShowFooter();
            }
            activity.pullDownView.notifyDidMore();
            activity.pullDownView.RefreshComplete();
        }catch(Exception e){
            // Reached for a null response or null data; loading is still marked done below so the
            // view is not left busy.
            Utils.toast(activity.context, "获取失败!");
            activity.pullDownView.notifyDidMore();
            activity.pullDownView.RefreshComplete();
        }
    }}
