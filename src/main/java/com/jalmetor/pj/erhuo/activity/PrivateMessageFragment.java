/*
 * Shows the user's private messages in a pull-down list with refresh and load-more. onCreate
 * stores the context, the shared request queue and the user id, and onCreateView then builds the
 * list and sends the first request, so those fields have to be set first. Each request asks for
 * the next page. The response listener fills messages and refreshes the adapter, and the item
 * listener opens a conversation. All requests share one tag, so onDestroy can cancel them
 * together.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.PrivateMessage;
import com.jalmetor.pj.erhuo.bean.PrivateMessageBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.PullDownView;

import java.util.ArrayList;
import java.util.List;

public class PrivateMessageFragment extends ImageFragment implements
        PullDownView.OnPullDownListener {

    /**
     * The single list that the adapter, the response listener and the item listener all read; it
     * is created in initView before the adapter is attached.
     */
    List<PrivateMessage> messages;
    private ListView listView;
    PrivateMessageAdapter adapter;
    PullDownView pullDownView;

    private String userId = "";

    /**
     * Number of the page last requested: 0 before any request. The response listener clears
     * messages only when this is 1.
     */
    int page = 0;

    Context context;
    private RequestQueue requestQueue;
    private final String requestTag = "GET_PRIVATE_MESSAGEBEAN";
    private GsonRequest<PrivateMessageBean> request;

    /**
     * Advancing page before building the request makes the first call ask for page 1; for example
     * 0 becomes 1, two onMore calls give 2 and 3, and onRefresh resets to 0 and then requests 1.
     */
    private void requestMessages() {
        page++;
        Class<PrivateMessageBean> classType = PrivateMessageBean.class;
        String url = "http://203.0.113.1/api/index.php/comment_list";
        ApiParams apiParams = new DefaultApiParams();
        request = new GsonRequest<PrivateMessageBean>(url, classType, apiParams
                .userPageParams(userId, page + ""),
                new PrivateMessageResponseListener(this),
                new PrivateMessageErrorListener(this));
        // The tag lets onDestroy cancel every outstanding message request at once.
        request.setTag(requestTag);
        requestQueue.add(request);
    }

    private void initView(View view) {
        // get view
        pullDownView = (PullDownView) view.findViewById(R.id.message_pull_down_view);
        pullDownView.setOnPullDownListener(this);
        // get ListView
        listView = pullDownView.getListView();
        // 初始化数据
        messages = new ArrayList<PrivateMessage>();
        listView.setSelector(R.color.bg_white);
        listView.setDivider(getResources().getDrawable(
                R.color.bg_white));
        listView.setDividerHeight(0);
        listView.setVerticalScrollBarEnabled(false);
        pullDownView.addhead();

        adapter = new PrivateMessageAdapter(this);
        listView.setAdapter(adapter);
        requestMessages();
        // Auto fetch starts on; the response listener turns it off once a page comes back short.
        pullDownView.enableAutoFetchMore(true, 1);
        pullDownView.setShowFooter();
        pullDownView.setShowHeader();
        listView.setOnItemClickListener(new PrivateMessageItemClickListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        requestQueue = RequestQueueHolder.getQueue();
        userId = Utils.getUserId(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_private_message,
                container, false);
        initView(view);
        return view;
    }

    @Override
    public void onMore() {
        requestMessages();
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes the next request page 1, which tells the response listener to
        // replace the list rather than append to it.
        page = 0;
        requestMessages();
    }

    @Override
    public void onDestroy() {
        // Cancelling here keeps listeners from touching views after the fragment is destroyed.
        if (requestQueue != null) {
            requestQueue.cancelAll(requestTag);
        }
        super.onDestroy();
    }

}
