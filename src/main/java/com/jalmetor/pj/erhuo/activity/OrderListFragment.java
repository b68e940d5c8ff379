/*
 * Fragment showing the user's orders as a paged, pull-to-refresh list, and sending order state
 * changes. loadOrders increments pageIndex and queues a GsonRequest for that page;
 * OrderListResponseListener fills orders and adjusts the pull-down footer. Row buttons call
 * showConfirmDialog, whose confirm listener reaches submitAction, which shows progress and posts
 * the action; OrderActionResponseListener then resets paging and reloads. A receiver registered in
 * onCreate follows login and logout, and onDestroy unregisters it and cancels both request tags.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.bean.Order;
import com.jalmetor.pj.erhuo.bean.OrderBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;
import com.jalmetor.pj.erhuo.view.PullDownView;
import com.jalmetor.pj.erhuo.view.JalmetorDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends ImageFragment
  implements PullDownView.OnPullDownListener
{
	private ListView listView;
	PullDownView pullDownView;
	
	OrderListAdapter adapter;
	/**
	 * Backing list for the adapter. It is created in initView, grows page by page, and is cleared
	 * when page 1 arrives.
	 */
	List<Order> orders;
	private RequestQueue requestQueue;
	private GsonRequest<OrderBean> orderRequest;
	private GsonRequest<GetBaseBean> actionRequest;
	private ProgDialog progressDialog;

	/**
	 * Package-visible so DialogConfirmListener can dismiss the dialog and null this field.
	 */
	JalmetorDialog confirmDialog;
	
	private OrderListUserReceiver userReceiver;
	Context context;
	
	/**
	 * Tags group the list and action requests so onDestroy can cancel each group.
	 */
	private final String sellTag="GET_SELL";
	private final String actionTag="GET_ACTION";
	
	/**
	 * Stays empty unless onCreate finds a logged-in user. The receiver overwrites it on login and
	 * on logout.
	 */
	String userId="";
	/**
	 * Last requested page number; 0 means nothing has been requested yet.
	 */
	int pageIndex =0;
	
	void loadOrders()
	{
		// Incremented before the request is built, so a reset to 0 followed by this call asks for
		// page 1. For example onRefresh gives 0 → 1, and each onMore then asks for 2, 3 and so on.
		// A failed result in OrderListResponseListener decrements it again.
		pageIndex++;
		
		Class<OrderBean> localClass = OrderBean.class;
		ApiParams params = new DefaultApiParams();
		Map<String, String> pageParams = params.userTypePageParams(this.userId, "1",  String.valueOf(this.pageIndex));
		
		// Responses are parsed into OrderBean and delivered to OrderListResponseListener, or to
		// OrderListLoadErrorListener on error.
		this.orderRequest = new GsonRequest("http://203.0.113.10/api/index.php/my_order", localClass, pageParams, new OrderListResponseListener(this), new OrderListLoadErrorListener(this));
		this.orderRequest.setTag(this.sellTag);
		this.requestQueue.add(this.orderRequest);
	}
	
	private void initView(View paramView)
	{
		this.pullDownView = (PullDownView)paramView.findViewById(R.id.message_pull_down_view);
		this.pullDownView.setOnPullDownListener(this); 
		
		this.listView = this.pullDownView.getListView();
		// Must exist before the adapter is set and loadOrders runs, because getCount and the
		// response listener both use it.
		this.orders = new ArrayList<Order>();
		// Reset so the first loadOrders asks for page 1, even when the view is recreated.
		this.pageIndex = 0;
		this.listView.setSelector(R.color.bg_white);
		this.listView.setDivider(getResources().getDrawable(R.color.bg_white));
		this.listView.setDividerHeight(0);
		this.listView.setVerticalScrollBarEnabled(false);
		this.pullDownView.addhead();
		this.adapter = new OrderListAdapter(this);
		listView.setAdapter(this.adapter);
		loadOrders();
		
		// Auto fetch starts enabled; OrderListResponseListener turns it off once a page brings
		// fewer than 10 orders.
		pullDownView.enableAutoFetchMore(true, 1);
		pullDownView.setShowFooter();
		pullDownView.setShowHeader();
		
		this.listView.setOnItemClickListener(new OrderListItemClickListener(this));
		return;
	}
	
	/**
	 * Static entry point that lets DialogConfirmListener reach the private submitAction.
	 */
	static void submitActionFor(OrderListFragment fragment, String orderId, String action)
	{
		fragment.submitAction(orderId, action);
	}
	
	private void showProgress(String msg)
	{
		// A dialog and its message are built only when none exists, so a call while one is still
		// open reuses it with its old message. dismissProgress nulls the field so the next call
		// builds a fresh one.
		if (this.progressDialog == null)
		{
			this.progressDialog = ProgDialog.createDialog(this.context);
			this.progressDialog.setMessage(msg + "...");
		}
		this.progressDialog.show();
	}
	
	private void submitAction(String orderId, String action)
	{
		ApiParams params = new DefaultApiParams();
		// The order id, current userId and action code go into the request parameters; for example
		// a deposit click sends "3".
		Map<String, String> stateParams = params.orderStateParams(orderId, this.userId, action);
		Class<GetBaseBean> localClass = GetBaseBean.class;
		
		// Progress is shown before the request is queued, and both result listeners call
		// dismissProgress to close it.
		showProgress("\u53d1\u9001\u4e2d");
		this.actionRequest = new GsonRequest("http://203.0.113.10/api/index.php/order_sub", localClass, stateParams, new OrderActionResponseListener(this), new OrderActionErrorListener(this));
		this.actionRequest.setTag(this.actionTag);
		this.requestQueue.add(this.actionRequest);
	}
	
	void showConfirmDialog(String title, String orderId, String action)
	{
		// A new dialog replaces the field each time. The left button goes to
		// OrderListDialogCancelListener and the right to DialogConfirmListener, which submits this
		// action for orderId.
		this.confirmDialog = JalmetorDialog.createDialog(this.context);
		this.confirmDialog.setTitile(title);
		this.confirmDialog.setButton(getResources().getString(R.string.cancel), getResources().getString(R.string.confirm));
		this.confirmDialog.setOnLeftButtonClickListener(new OrderListDialogCancelListener(this));
		this.confirmDialog.setOnRightButtonClickListener(new DialogConfirmListener(this, orderId, action));
		this.confirmDialog.setLine();
		this.confirmDialog.setOnTouchOutside(false);
		this.confirmDialog.show();
	}
	
	void dismissProgress()
	{
		if (this.progressDialog != null)
		{
			this.progressDialog.dismiss();
			this.progressDialog = null;
		}
	}
	
	public void onCreate(Bundle paramBundle)
	{
		super.onCreate(paramBundle);
		// The host activity, used by the adapter, dialogs, toasts and the receiver; onCreate runs
		// before onCreateView, so it is set before initView needs it.
		this.context = getActivity();
		this.requestQueue = RequestQueueHolder.getQueue();
		// Without a login and a non-empty user id, LoginActivity is started and userId stays
		// empty. A later login broadcast fills it and reloads page 1.
		if ((Utils.getIsLogin(this.context)) && (Utils.getUserId(this.context).length() > 0))
		{
			this.userId = Utils.getUserId(this.context);
		}
		else
		{
			startActivity(new Intent(this.context, LoginActivity.class));
		}
		this.userReceiver = new OrderListUserReceiver(this);
		this.userReceiver.register();
	}
	
	public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
	{
		View localView = paramLayoutInflater.inflate(R.layout.activity_private_message, paramViewGroup, false);
		initView(localView);
		return localView;
	}
	
	public void onDestroy()
	{
		// Unregistering and cancelling both tags means no receiver or Volley callback reaches this
		// fragment after it is destroyed.
		if (this.userReceiver != null) {
			this.userReceiver.unregister();
		}
		if (this.requestQueue != null)
		{
			this.requestQueue.cancelAll(this.sellTag);
			this.requestQueue.cancelAll(this.actionTag);
		}
		super.onDestroy();
	}

	@Override
	public void onMore() {
		// Continues from the current pageIndex, so the next page is requested.
		this.loadOrders();
	}

	@Override
	public void onRefresh() {
		// Back to 0 so loadOrders asks for page 1 and the response listener clears the list before
		// adding rows.
		pageIndex = 0;
		this.loadOrders();
	}
	
}
