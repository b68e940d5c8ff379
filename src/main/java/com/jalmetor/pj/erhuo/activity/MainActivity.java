/*
 * Hosts four tab fragments (home, found, orders, user centre) in one container and switches
 * between them by hiding the shown fragment and showing the chosen one. A fragment is added to the
 * container only the first time its tab is picked. The tabViews and fragments arrays share indexes
 * 0 to 3, and selectedTabIndex records which one is on screen. The order and profile tabs and the
 * release entry need a non-empty userId; without one they open LoginActivity instead. On create,
 * the activity registers a login-state receiver and sends a version-update request under downTag,
 * and onDestroy undoes both.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.DownBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.JalmetorDialog;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;

public class MainActivity extends FragmentActivity {

	private HomeFragment homeFragment;
	private FoundFragment foundFragment;
	private OrderTabsFragment orderFragment;
	private UserCenterFragment mineFragment;

	private View[] tabViews;
	private Fragment[] fragments;
	/**
	 * Index of the tab just chosen by onTabClicked, in the range 0 to 3.
	 */
	private int currentTab = 0;
	/**
	 * Starts at 0, so the first back press is always outside the two-second window and only shows
	 * the toast.
	 */
	private long lastBackPressTime = 0;

	/**
	 * Index of the fragment and tab view currently shown. It starts at 0 to match the home
	 * fragment added in onCreate.
	 */
	private int selectedTabIndex;

	/**
	 * Package-visible flag. The next onResume clears it once and switches to the home tab.
	 */
	boolean needsReselect = false;

	String userId;
	Context context;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = this;
		userId = Utils.getUserId(this);
		requestQueue = RequestQueueHolder.getQueue();
		homeFragment = new HomeFragment();
		foundFragment = new FoundFragment();
		orderFragment = new OrderTabsFragment();
		mineFragment = new UserCenterFragment();

		fragments = new Fragment[] { homeFragment, foundFragment,
				orderFragment, mineFragment };
		// Only the home fragment is attached here. The other three are added later by onTabClicked
		// when their tab is first picked.
		getSupportFragmentManager().beginTransaction()
				.add(R.id.content_layout, homeFragment).show(homeFragment)
				.addToBackStack(null).commitAllowingStateLoss();
		initTabs();

		loginStateReceiver = new LoginStateReceiver(this);
		loginStateReceiver.register();
		// Must run after requestQueue is assigned above, because requestVersionInfo adds to that
		// queue.
		requestVersionInfo();
	}

	@Override
	protected void onDestroy() {
		if (loginStateReceiver != null) {
			loginStateReceiver.unregister();
		}
		if (requestQueue != null) {
			// Drops a pending version check so its callback cannot reach a destroyed activity.
			requestQueue.cancelAll(downTag);
		}
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
			// Example: a press at 10,000 ms shows the toast and records the time. A second press
			// at 11,500 ms is 1,500 ms later and finishes the activity. A second press at 12,500
			// ms would show the toast again.
			if ((System.currentTimeMillis() - lastBackPressTime) > 2 * 1000) {
				Utils.toast(context, "再按一次退出程序");
				lastBackPressTime = System.currentTimeMillis();
			} else {
				finish();
			}
			return true;
		}
		// Other keys, such as volume, go on to the default handling.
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
	protected void onResume() {
		if (needsReselect) {
			needsReselect = false;
			onTabClicked(tabViews[0]);
		}
		// A non-null result means the screen was opened by tapping a push notification, which also
		// sends the user to the home tab.
		XGPushClickedResult message = XGPushManager.onActivityStarted(this);
		if (message != null) {
			onTabClicked(tabViews[0]);
		}
		super.onResume();
	}

	/**
	 * Maps the clicked view's id to a tab index. For login-gated tabs with an empty userId,
	 * currentTab keeps its old value, so the block below leaves the same fragment on screen. The
	 * release entry only starts an activity and never changes currentTab.
	 */
	public void onTabClicked(View view) {
		switch (view.getId()) {
		case R.id.home_rbtn_idx:
			currentTab = 0;
			break;
		case R.id.home_category_layout:
			currentTab = 1;
			break;
		case R.id.home_message_layout:
			// userId is read once in onCreate; an empty string is treated as not logged in.
			if (userId.equals("")) {
				startActivity(new Intent(context, LoginActivity.class));
			} else {
				startActivity(new Intent(this, ReleaseActivity.class));
			}
			break;
		case R.id.home_order_rbtn:
			if (userId.equals("")) {
				startActivity(new Intent(context, LoginActivity.class));
			} else {
				currentTab = 2;
			}
			break;
		case R.id.home_rbtn_mine:
			if (userId.equals("")) {
				startActivity(new Intent(context, LoginActivity.class));
			} else {
				currentTab = 3;
			}
			break;
		}

		// Fragments already added are only hidden and shown again, so they keep their views and
		// state between switches.
		if (selectedTabIndex != currentTab) {
			FragmentTransaction transaction = getSupportFragmentManager()
					.beginTransaction();
			transaction.hide(fragments[selectedTabIndex]);
			if (!fragments[currentTab].isAdded()) {
				transaction.add(R.id.content_layout, fragments[currentTab]);
			}
			transaction.show(fragments[currentTab]).commit();
		}
		// When the tab did not change, this clears and then sets the same view, so it stays
		// selected.
		tabViews[selectedTabIndex].setSelected(false);
		// 把当前tab设为选中状态
		tabViews[currentTab].setSelected(true);
		selectedTabIndex = currentTab;
	}

	private void initTabs() {
		// Slot order must match the fragments array, because both are indexed by the same tab
		// number.
		tabViews = new View[4];
		tabViews[0] = findViewById(R.id.home_rbtn_idx);
		tabViews[1] = findViewById(R.id.home_category_layout);
		tabViews[2] = findViewById(R.id.home_order_rbtn);
		tabViews[3] = findViewById(R.id.home_rbtn_mine);
		tabViews[0].setSelected(true);
		registerForContextMenu(tabViews[1]);
	}

	/**
	 * Returns an empty string when the package lookup throws.
	 */
	final String getVersionName() {
		String version = "";
		try {
			PackageInfo pinfo = getPackageManager().getPackageInfo(
					getPackageName(), 0);
			version = pinfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * The success response goes to VersionCheckCallback and failures go to MainErrorListener. The
	 * tag lets onDestroy cancel this request.
	 */
	private void requestVersionInfo() {
		updateRequest = new GsonRequest<DownBean>(
				"http://203.0.113.10/api/index.php/version_update",
				DownBean.class, new DefaultApiParams().versionUpdateParams(),
				new VersionCheckCallback(this), new MainErrorListener(this));
		updateRequest.setTag(downTag);
		requestQueue.add(updateRequest);
	}

	JalmetorDialog dialog = null;

	/**
	 * Shows the version text with a cancel button and a download button that receives downUrl.
	 * Touching outside does not close the dialog, so the user must press one of the two buttons.
	 */
	final void showUpdateDialog(String version, String downUrl) {
		dialog = JalmetorDialog.createDialog(context);
		dialog.setTitile(getResources().getString(R.string.version_update));
		dialog.setMessage(version);
		dialog.setButton(getResources().getString(R.string.cancel),
				getResources().getString(R.string.download));
		dialog.setOnLeftButtonClickListener(new ExitDialogConfirmListener(this));
		dialog.setOnRightButtonClickListener(new UpdateDownloadListener(this,
				downUrl));
		dialog.setLine();
		dialog.setOnTouchOutside(false);
		dialog.show();
	}

	private LoginStateReceiver loginStateReceiver;
	private RequestQueue requestQueue;
	private GsonRequest<DownBean> updateRequest;
	private final String downTag = "GET_DOWN";
}
