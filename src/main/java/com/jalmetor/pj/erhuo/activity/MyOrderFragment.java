/*
 * Shows a paged list of the user's orders with pull-to-refresh and auto-load-more, a
 * confirm-then-submit flow for changing an order's state, and a lookup of a service phone number.
 * The Volley requests are built here, and their results go to separate listener classes. Those
 * listeners write back into the package-visible fields pageIndex, orders, adapter, pullDownView,
 * tel and jalmetorDialog. loadOrders always increments pageIndex before sending, so the first page
 * is 1, and the list callback clears orders only on page 1. onCreate must run before onCreateView,
 * because the requests use the context, queue and userId it sets.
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
import com.jalmetor.pj.erhuo.bean.ContactBean;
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

public class MyOrderFragment extends ImageFragment implements
		PullDownView.OnPullDownListener {
	/**
	 * Last page requested. It is 0 before any load because loadOrders increments it before
	 * building the request.
	 */
	int pageIndex = 0;
	Context context;
	PullDownView pullDownView;
	private ListView listView;
	OrderAdapter adapter;
	List<Order> orders;
	private RequestQueue requestQueue;
	private GsonRequest<OrderBean> orderRequest;
	private GsonRequest<ContactBean> contactRequest;
	private GsonRequest<GetBaseBean> submitRequest;
	String userId;
	String tel;
	JalmetorDialog jalmetorDialog;
	private UserStateReceiver userReceiver;
	private ProgDialog progDialog;
	private final String actionTag = "GET_ACTION";
	private final String contactTag = "GET_CONTECT";
	private final String bugTag = "GET_BUG";

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		requestQueue = RequestQueueHolder.getQueue();
		// A user counts as logged in only if the login flag is set and the stored id is non-empty.
		// Otherwise the login screen is started and userId stays unset.
		if (Utils.getIsLogin(context)
				&& Utils.getUserId(context).length() > 0) {
			userId = Utils.getUserId(context);
		} else {
			Intent intent = new Intent(context, LoginActivity.class);
			startActivity(intent);
		}
		userReceiver = new UserStateReceiver(this);
		userReceiver.register();
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_all_order, container, false);
		initView(view);
		return view;
	};

	private void initView(View v) {
		pullDownView = (PullDownView) v.findViewById(R.id.all_pull);
		pullDownView.setOnPullDownListener(this);
		// 获取ListView对象
		listView = pullDownView.getListView();
		orders = new ArrayList<Order>();
		pageIndex = 0;
		listView.setSelector(R.color.white);
		listView.setDivider(getResources().getDrawable(R.color.white));
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);
		// The header is added before the adapter is set. OrderItemClickListener subtracts one from
		// the tapped position to account for it.
		pullDownView.addhead();
		adapter = new OrderAdapter(this);
		listView.setAdapter(adapter);
		loadOrders();
		pullDownView.enableAutoFetchMore(true, 1);
		pullDownView.setShowFooter();
		pullDownView.setShowHeader();

		listView.setOnItemClickListener(new OrderItemClickListener(this));
	}

	@Override
	public void onRefresh() {
		// Resetting to 0 makes loadOrders send page 1, so the callback replaces the list instead
		// of appending to it.
		pageIndex = 0;
		loadOrders();
	}

	@Override
	public void onMore() {
		// 载入数据
		loadOrders();
	}

	final void loadOrders() {
		// Incremented before sending. The error listener and a non-success result decrement it
		// again, so the next load asks for the same page, e.g. 3 stays 3.
		pageIndex++;
		Class<OrderBean> c = OrderBean.class;
		ApiParams params = new DefaultApiParams();
		orderRequest = new GsonRequest<OrderBean>("http://203.0.113.1/api/index.php/my_order", c,
				params.userTypePageParams(userId, "2", pageIndex+""),
				new OrderListCallback(this), new OrderListErrorListener(this));
		orderRequest.setTag(bugTag);
		requestQueue.add(orderRequest);
	}
	
	final void loadContact() {
		Class<ContactBean> c = ContactBean.class;
		ApiParams params = new DefaultApiParams();
		contactRequest = new GsonRequest<ContactBean>("http://203.0.113.1/api/index.php/get_service_info", c,
				params.serviceInfoParams(),
				new ContactCallback(this), new ContactErrorListener(this));
		contactRequest.setTag(contactTag);
		requestQueue.add(contactRequest);
	}

	// Lets the dialog listener reach the private submit method.
	static void submitOrderFor(MyOrderFragment fragment, String orderId, String state) {
		fragment.submitOrder(orderId, state);
	}
	
	private void submitOrder(String orderId, String state) {
		ApiParams params = new DefaultApiParams();
		// This progress dialog is closed by OrderSubCallback or OrderSubErrorListener, whichever
		// answers.
		showProgress("发送中");
		submitRequest = new GsonRequest<GetBaseBean>("http://203.0.113.1/api/index.php/order_sub",
				GetBaseBean.class,
				params.orderStateParams(orderId, userId, state),
				new OrderSubCallback(this), new OrderSubErrorListener(this));
		submitRequest.setTag(actionTag);
		requestQueue.add(submitRequest);
	}

	public void onDestroy() {
		// Cancels outstanding list and submit requests by tag before the fragment goes away.
		if (userReceiver != null) {
			userReceiver.unregister();
		}
		if (requestQueue != null) {
			requestQueue.cancelAll(bugTag);
			requestQueue.cancelAll(actionTag);
		}
		super.onDestroy();
	}
	
	final void dismissProgress() {
		if (progDialog != null) {
			progDialog.dismiss();
			progDialog = null;
		}
	}
	
	final void showConfirmDialog(String title, String orderId,
			String state) {
		// Each call builds a new dialog in the shared field. Both button listeners dismiss it and
		// set the field back to null.
		jalmetorDialog = JalmetorDialog.createDialog(context);
		jalmetorDialog.setTitile(title);
		jalmetorDialog.setButton(getResources().getString(R.string.dialog_one),
				getResources().getString(R.string.dialog_two));
		jalmetorDialog.setOnLeftButtonClickListener(new DialogLeftListener(this));
		jalmetorDialog.setOnRightButtonClickListener(new DialogRightListener(this, orderId, state));
		jalmetorDialog.setLine();
		jalmetorDialog.setOnTouchOutside(false);
		jalmetorDialog.show();
	}
	
	private void showProgress(String msg) {
		// The message is applied only when the dialog is created. While a dialog is still held, a
		// new msg is ignored and the old dialog is just shown again.
		if (progDialog == null) {
			progDialog = ProgDialog.createDialog(context);
			progDialog.setMessage(msg + "...");
		}
		progDialog.show();
	}
}
