/*
 * Shows the settings screen. onCreate finds the rows and sends their clicks to onClick, fills the
 * version label from the package manager, and then sends a contact-info request at once. onClick
 * opens a separate activity for the password, feedback and contact rows, opens WebViewActivity for
 * three help pages, or queues a logout request. Both requests go on the queue from
 * RequestQueueHolder under fixed tags, so onDestroy can cancel any that are still pending. Their
 * results reach listener objects that are built with this activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.ContactBean;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

	Context context;
	private String userId;
	/**
	 * Package-private and never assigned in this class, so until code outside it sets a value, the
	 * contact row passes a null "phone" extra to ContactActivity.
	 */
	String phone;
	private GsonRequest<ContactBean> contactRequest;
	private GsonRequest<GetBaseBean> logoutRequest;
	private RequestQueue requestQueue;

	/**
	 * Each tag marks this screen's requests in the queue, so onDestroy's cancelAll calls drop only
	 * these two kinds and leave other requests on the queue alone.
	 */
	private final String contactTag = "GET_CONTECT";
	private final String logoutTag = "LOGOUT_URL";

	private View backView;
	private View ideaView;
	private View contactView;
	private View passwordView;
	private View serviceInfoView;
	private View serviceInfoView2;
	private View serviceInfoView3;
	private TextView versionText;
	private Button logoutButton;

	/**
	 * Reads versionName for this app's own package. Any exception from the lookup is printed and
	 * the empty string is returned, so the version label shows blank instead of crashing the
	 * screen.
	 */
	private String getVersionName() {
		String versionName = "";
		try {
			versionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * Builds a new request on every tap, using logoutParams(userId). userId is read in onCreate,
	 * so this relies on onCreate having run. What happens after the server answers is left to
	 * LogoutResponseListener.
	 */
	private void requestLogout() {
		ApiParams param = new DefaultApiParams();
		logoutRequest = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/logout", GetBaseBean.class,
				param.logoutParams(userId), new LogoutResponseListener(SettingActivity.this),
				new SettingErrorListener(SettingActivity.this));
		logoutRequest.setTag(logoutTag);
		requestQueue.add(logoutRequest);
	}

	/**
	 * Runs once, from onCreate. Failures go to SettingContactErrorListener, which is separate from
	 * the error listener the logout request uses.
	 */
	private void requestContactInfo() {
		ApiParams param = new DefaultApiParams();
		contactRequest = new GsonRequest<ContactBean>("http://203.0.113.10/api/index.php/get_service_info",
				ContactBean.class, param.serviceInfoParams(), new ContactResponseListener(SettingActivity.this),
				new SettingContactErrorListener(SettingActivity.this));
		contactRequest.setTag(contactTag);
		requestQueue.add(contactRequest);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		// Only views registered in onCreate reach this switch, and the back view has its own
		// listener. An id that matches no case does nothing.
		switch (v.getId()) {
		case R.id.settings_pwd_view:
			intent = new Intent(context, UpdatePwdActivity.class);
			startActivity(intent);
			break;

		case R.id.settings_idea_view:
			intent = new Intent(context, ReportIdeaActivity.class);
			startActivity(intent);
			break;

		case R.id.settings_contact_view:
			intent = new Intent(context, ContactActivity.class).putExtra("phone", phone);
			startActivity(intent);
			break;

		// The three help rows differ only in the title string and the type value in the URL (3, 4
		// and 2), which are passed to WebViewActivity as the "title" and "url" extras.
		case R.id.settings_service_info_view:
			intent = new Intent();
			intent.setClass(context, WebViewActivity.class);
			intent.putExtra("title", getResources().getString(R.string.first_question));
			intent.putExtra("url", "http://203.0.113.10/api/index.php/service_info?type=3");
			startActivity(intent);
			break;

		case R.id.settings_service_info_view2:
			intent = new Intent();
			intent.setClass(context, WebViewActivity.class);
			intent.putExtra("title", getResources().getString(R.string.second_question));
			intent.putExtra("url", "http://203.0.113.10/api/index.php/service_info?type=4");
			startActivity(intent);
			break;

		case R.id.settings_service_info_view3:
			intent = new Intent();
			intent.setClass(context, WebViewActivity.class);
			intent.putExtra("title", getResources().getString(R.string.third_question));
			intent.putExtra("url", "http://203.0.113.10/api/index.php/service_info?type=2");
			startActivity(intent);
			break;

		case R.id.settings_logout:
			requestLogout();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_settings);

		context = this;
		// Must be set before requestContactInfo at the end of onCreate, because both request
		// methods add to this queue directly.
		requestQueue = RequestQueueHolder.getQueue();

		backView = findViewById(R.id.center_first);
		backView.setOnClickListener(new SettingBackListener(SettingActivity.this));
		userId = Utils.getUserId(context);
		ideaView = findViewById(R.id.settings_idea_view);
		contactView = findViewById(R.id.settings_contact_view);
		passwordView = findViewById(R.id.settings_pwd_view);
		serviceInfoView = findViewById(R.id.settings_service_info_view);
		serviceInfoView2 = findViewById(R.id.settings_service_info_view2);
		serviceInfoView3 = findViewById(R.id.settings_service_info_view3);
		versionText = (TextView) findViewById(R.id.settings_version);
		logoutButton = (Button) findViewById(R.id.settings_logout);

		ideaView.setOnClickListener(this);
		contactView.setOnClickListener(this);
		passwordView.setOnClickListener(this);
		serviceInfoView.setOnClickListener(this);
		serviceInfoView2.setOnClickListener(this);
		logoutButton.setOnClickListener(this);
		serviceInfoView3.setOnClickListener(this);

		versionText.setText(getVersionName());

		// Sent last, so userId and all the views are ready before the request is queued.
		requestContactInfo();
	}

	@Override
	public void onDestroy() {
		// The queue is null only if onCreate stopped before fetching it. Cancelling by tag keeps
		// pending callbacks from reaching this finished activity.
		if (requestQueue != null) {
			requestQueue.cancelAll(contactTag);
			requestQueue.cancelAll(logoutTag);
		}
		super.onDestroy();
	}
}
