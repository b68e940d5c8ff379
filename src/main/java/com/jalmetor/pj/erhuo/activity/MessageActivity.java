/*
 * Shows private messages and system notices as two tab fragments in one container, using the same
 * lazy add and hide/show switching as the main screen. onResume also routes a tapped push
 * notification. Its custom content is parsed as JSON into a PushBean. Type "1" opens TalkActivity
 * with the content id and user id. Type "2" switches to the notice tab and opens
 * MessageDetailActivity with the notification's title and text. Any exception while parsing or
 * routing ends in a toast.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.google.gson.Gson;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.PushBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

public class MessageActivity extends FragmentActivity {

	private PrivateMessageFragment messageFragment;
	private SystemMessageFragment notifyFragment;

	private Fragment[] fragments;

	private View[] tabViews;
	private int currentTab;
	private Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message);
		context = this;
		messageFragment = new PrivateMessageFragment();
		notifyFragment = new SystemMessageFragment();

		// Index 0 is private messages and index 1 is notices, matching the tabViews slots set in
		// initTabs.
		fragments = new Fragment[] { messageFragment, notifyFragment };
		getSupportFragmentManager().beginTransaction()
				.add(R.id.content_layout, messageFragment)
				.show(messageFragment).addToBackStack(null)
				.commitAllowingStateLoss();
		initTabs();
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		// Back always closes this screen; every other key gets its usual handling.
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
	}

	@Override
	public void onPause() {
		super.onPause();
		XGPushManager.onActivityStoped(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		XGPushClickedResult message = XGPushManager.onActivityStarted(this);
		if (message != null) {
			String ccontent = message.getCustomContent();
			// A notification without custom content carries nothing to route, so the screen simply
			// stays as it is.
			if (ccontent == null || ccontent.length() == 0) {
				return;
			} else {
				try {
					Gson gson = new Gson();
					PushBean pushMsg = gson.fromJson(ccontent, PushBean.class);
					String type = pushMsg.getType();
					// A PushBean with no type makes this call throw; the catch below turns that
					// into the toast.
					if (type.equals("1")) {
						String contentId = pushMsg.getContent_id();
						String user_id = pushMsg.getUser_id();
						Intent intent = new Intent();
						intent.setClass(context, TalkActivity.class);
						intent.putExtra("contentId", contentId);
						intent.putExtra("userId", user_id);
						startActivity(intent);
					} else if (type.equals("2")) {
						// Switches to the notice tab first, so returning from the detail screen
						// lands on the notices.
						onTabClicked(tabViews[1]);
						String title = message.getTitle();
						String content = message.getContent();
						startActivity(new Intent().setClass(context,
								MessageDetailActivity.class)
								.putExtra("title", title)
								.putExtra("content", content));
					}
				} catch (Exception e) {
					Utils.toast(context, "推送失败");
					return;
				}

			}
		}
	}

	/**
	 * Target tab index; currentTab holds the one on screen until the end of onTabClicked.
	 */
	private int selectedTab = 0;

	/**
	 * The button and its surrounding layout map to the same tab. The back button finishes the
	 * activity but still runs the code below with selectedTab unchanged.
	 */
	public void onTabClicked(View view) {
		switch (view.getId()) {
		case R.id.btn_message_recent:
		case R.id.message_recent_tab_layout:
			selectedTab = 0;
			break;
		case R.id.btn_message_notify:
		case R.id.message_notify_tab_layout:
			selectedTab = 1;
			break;
		case R.id.message_back_btn:
			finish();
			break;
		}
		if (currentTab != selectedTab) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.hide(fragments[currentTab]);
			if (!fragments[selectedTab].isAdded()) {
				transaction.add(R.id.content_layout,
						fragments[selectedTab]);
			}
			transaction.show(fragments[selectedTab]).commit();
		}
		tabViews[selectedTab].setSelected(true);
		if (currentTab != selectedTab) {
			tabViews[currentTab].setSelected(false);
		}

		// The selected tab gets a white background and the other tab gets its edge drawable.
		if (selectedTab == 0) {
			tabViews[1].setBackgroundResource(R.drawable.message_right_tab_bg2);
			tabViews[0].setBackgroundColor(getResources().getColor(
					R.color.white));
		} else {
			tabViews[0].setBackgroundResource(R.drawable.message_left_tab_bg2);
			tabViews[1].setBackgroundColor(getResources().getColor(
					R.color.white));
		}
		currentTab = selectedTab;
	}

	private void initTabs() {
		tabViews = new View[2];
		tabViews[0] = findViewById(R.id.btn_message_recent);
		tabViews[1] = findViewById(R.id.btn_message_notify);
		tabViews[0].setSelected(true);
		registerForContextMenu(tabViews[1]);
	}
}
