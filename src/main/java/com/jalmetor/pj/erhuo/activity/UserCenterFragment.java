/*
 * Shows the user center: profile head image and name, a sign-in action, entries to other screens,
 * and a popup for changing the head image. User info is requested in onCreate; onCreateView binds
 * the views and builds the popup. A new head image comes from the camera (request 1) or the
 * gallery chooser (request 100), goes through ImageUploader, and UploadResultHandler then calls
 * uploadHead, whose listener shows the new picture. The small listener classes read
 * package-private fields such as context, popupWindow, headImage and pendingHeadPath, so those
 * must stay package-visible. Requests carry tags so onDestroy can cancel them.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.bean.UserBean;
import com.jalmetor.pj.erhuo.common.FileUtils;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.ImageUploader;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.CircleImageView;
import com.jalmetor.pj.erhuo.view.ProgDialog;
import com.stats.agent.StatsAgent;

import java.io.File;
import java.util.ArrayList;

/**
 * 用户中心
 */
@SuppressLint("HandlerLeak")
public class UserCenterFragment extends ImageFragment implements
		View.OnClickListener {

	/**
	 * Set from getActivity in onCreate; the listener classes use it for toasts, intents and
	 * broadcasts.
	 */
	Context context;

	/**
	 * Shared queue from RequestQueueHolder; onDestroy cancels this fragment's requests on it by
	 * tag.
	 */
	private RequestQueue requestQueue;
	private GsonRequest<UserBean> userRequest;
	/**
	 * Reused by signIn and uploadHead; each call replaces the previous request object, and
	 * cancellation goes through tags, not this field.
	 */
	private GsonRequest<GetBaseBean> actionRequest;

	// layout
	private Button signInButton;
	CircleImageView headImage;
	TextView nameText;
	private View baseInfoView;
	private View identificationView;
	private View medalView;
	private View releaseView;
	private View collectView;
	private View shoppingView;
	private View settingView;
	/**
	 * Null until onCreateView builds it; the popup listeners dismiss it.
	 */
	PopupWindow popupWindow = null;

	/**
	 * Null whenever no dialog is showing; hideProgress resets it so showProgress builds a fresh
	 * dialog with the new message.
	 */
	private ProgDialog progressDialog;
	private UserCenterLoginReceiver loginReceiver;
	/**
	 * Read once in onCreate and sent with every request.
	 */
	String userId;

	// upload
	private ImageUploader uploader = ImageUploader.getInstance();

	/**
	 * Tags let onDestroy cancel each kind of request in flight.
	 */
	private final String userTag = "GET_USER";
	private final String uploadTag = "UPLOAD_ICON";
    private final String scoreTag = "ADD_SCORE";
	/**
	 * These codes match the literals 10001 and 10002 that UploadResultHandler switches on.
	 */
	private final int successWhat = 10001;
	private final int errorWhat = 10002;
	/**
	 * Filled by UserCenterUploadCallback and drained by UploadResultHandler; only the first entry is
	 * used as the new head image.
	 */
	static ArrayList<String> uploadedPaths;
	private ArrayList<String> selectedPaths;
	/**
	 * Static; set by createImageUri and read back in onActivityResult to find the camera's output
	 * file.
	 */
	private static String tempFileName;
	private static UserCenterFragment instance = null;
	/**
	 * First uploaded picture path; set by UploadResultHandler, sent by uploadHead, and saved as
	 * the head URL on success.
	 */
	String pendingHeadPath;
	
	/**
	 * Root of the popup's sliding panel; opening starts its animation and each close clears it.
	 */
	LinearLayout popupContent;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getActivity();
		initAnalytics(context);
		requestQueue = RequestQueueHolder.getQueue();

		// Registered here and unregistered in onDestroy.
		loginReceiver = new UserCenterLoginReceiver(this);
		loginReceiver.register();

		userId = Utils.getUserId(context);
		loadUserInfo();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_user, container, false);

		signInButton = (Button) view.findViewById(R.id.user_sign_btn);
		headImage = (CircleImageView) view.findViewById(R.id.user_head);
		nameText = (TextView) view.findViewById(R.id.user_name);
		baseInfoView = view.findViewById(R.id.user_base_info_coc);
		identificationView = view.findViewById(R.id.user_identification_coc);
		medalView = view.findViewById(R.id.user_medal_coc);
		releaseView = view.findViewById(R.id.user_release_coc);
		collectView = view.findViewById(R.id.user_collection_coc);
		shoppingView = view.findViewById(R.id.user_shopping_coc);
		settingView = view.findViewById(R.id.user_setting_coc);

		// Every clickable view routes to this fragment's onClick, which switches on the view id.
		signInButton.setOnClickListener(this);
		headImage.setOnClickListener(this);
		baseInfoView.setOnClickListener(this);
		identificationView.setOnClickListener(this);
		medalView.setOnClickListener(this);
		releaseView.setOnClickListener(this);
		collectView.setOnClickListener(this);
		shoppingView.setOnClickListener(this);
		settingView.setOnClickListener(this);

		popupWindow = new PopupWindow(context);
		View popupView = getActivity().getLayoutInflater().inflate(
				R.layout.menu_popupwindow, null);
		popupContent = (LinearLayout)popupView.findViewById(R.id.popup_content);
		
		popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(null);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(popupView);
		popupWindow.update();

		RelativeLayout dismissLayout = (RelativeLayout) popupView
				.findViewById(R.id.menu_pop_rly);
		Button camera = (Button) popupView
				.findViewById(R.id.menu_pop_item_camera);
		Button gallery = (Button) popupView
				.findViewById(R.id.menu_pop_item_gallery);
		Button cancel = (Button) popupView
				.findViewById(R.id.menu_pop_item_cancel);
		// The camera, gallery and cancel listeners each dismiss the popup and clear popupContent's
		// animation; camera and gallery first start a capture or the chooser.
		dismissLayout.setOnClickListener(new UserCenterPopupDismissListener(this));
		camera.setOnClickListener(new CameraClickListener(this));
		gallery.setOnClickListener(new GalleryClickListener(this));
		cancel.setOnClickListener(new PopupCancelListener(this));

		// Created here rather than in onCreate, so onActivityResult and the upload handler rely on
		// the view having been built.
		uploadedPaths = new ArrayList<String>();
		selectedPaths = new ArrayList<String>();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Session reporting to the stats agent is paired with the call in onPause.
		StatsAgent.onResume(context);
	}

	@Override
	public void onPause() {
		super.onPause();
		StatsAgent.onPause(context);
	}

	@Override
	public void onDestroy() {
		if (loginReceiver != null) {
			// Unregistered first so no login broadcast reaches the fragment after it is destroyed.
			loginReceiver.unregister();
		}
		// Cancelled Volley requests deliver no callback, so no toast or view update arrives after
		// the fragment is destroyed.
		if (requestQueue != null) {
			requestQueue.cancelAll(userTag);
			requestQueue.cancelAll(uploadTag);
			requestQueue.cancelAll(scoreTag);
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.user_sign_btn:
			signIn();
			break;
		case R.id.user_base_info_coc:
            intent = new Intent();
            intent.setClass(context, BaseInfoActivity.class);
            // Request code 10001 lets onActivityResult copy the returned name into nameText.
            startActivityForResult(intent, 10001);
			break;
		case R.id.user_identification_coc:
			startActivity(new Intent(context, IdentificationActivity.class));
			break;
		case R.id.user_medal_coc:
			startActivity(new Intent(context, MyMedalActivity.class));
			break;
		case R.id.user_release_coc:
			startActivity(new Intent(context, MyReleaseActivity.class));
			break;
		case R.id.user_collection_coc:
			startActivity(new Intent(context, MyCollectActivity.class));
			break;
		case R.id.user_shopping_coc:
			// Two events are recorded before the score shop opens.
			StatsAgent.onEvent(context, "click");
			StatsAgent.onEvent(context, "2huo_5");
			startActivity(new Intent(context, ScoreShoppingActivity.class));
			break;
		case R.id.user_setting_coc:
			startActivity(new Intent(context, SettingActivity.class));
			break;
		case R.id.user_head:
			// The panel's slide-in starts with the popup; showAtLocation uses releaseView only for
			// its window, and Gravity.BOTTOM with zero offsets pins the popup to the bottom edge.
			popupContent.startAnimation(AnimationUtils.loadAnimation(context, R.anim.in_from_bottom));
			popupWindow.showAtLocation(releaseView, Gravity.BOTTOM, 0, 0);
			break;
		default:
			break;
		}
	}

	/**
	 * 获取用户信息
	 */
	final void loadUserInfo() {
		// The reply goes to UserInfoListener on success or UserInfoErrorListener on a network
		// error.
		ApiParams params = new DefaultApiParams();
		userRequest = new GsonRequest<UserBean>("http://203.0.113.10/api/index.php/my_home", UserBean.class,
				params.userParams(userId), new UserInfoListener(this),
				new UserInfoErrorListener(this));
		// The tag lets onDestroy cancel this request.
		userRequest.setTag(userTag);
		requestQueue.add(userRequest);
	}

	/**
	 * 签到
	 */
	private void signIn() {
		// Opened here and closed by SignInListener or SignInErrorListener.
		showProgress("签到中");
		ApiParams params = new DefaultApiParams();
		actionRequest = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/gain_integral",
				GetBaseBean.class, params.gainIntegralParams(userId,
						"3"), new SignInListener(this),
				new SignInErrorListener(this));
		actionRequest.setTag(scoreTag);
		requestQueue.add(actionRequest);
	}
	
	/**
	 * Sends pendingHeadPath as the user's new head image, so the caller must set that field first,
	 * as UploadResultHandler does; no progress dialog is shown for this request.
	 */
	final void uploadHead(){
		ApiParams params = new DefaultApiParams();
		actionRequest = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/upload_head",
				GetBaseBean.class, params.headImageParams(userId,
						pendingHeadPath), new HeadUploadListener(this),
						new HeadUploadErrorListener(this));
		actionRequest.setTag(uploadTag);
		requestQueue.add(actionRequest);
	}

	final void hideProgress() {
		// Does nothing when no dialog is open, so it can be called on every outcome.
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Dropping the reference makes the next showProgress create a dialog with its own
			// message.
			progressDialog = null;
		}
	}
	
	/**
	 * Carries picture upload results from UserCenterUploadCallback to UploadResultHandler.
	 */
	Handler uploadHandler = new UploadResultHandler(this);

	/**
	 * The progress dialog is dismissed by UserCenterUploadCallback on any status change or result.
	 */
	private void uploadPictures(int type, ArrayList<String> fileList) {
		// Opened here; the upload callback dismisses it.
		showProgress("上传中");
		// The callback set on the uploader reports the outcome and fills uploadedPaths.
		uploader.uploadSmallFiles(fileList, "", "http://203.0.113.10/api/index.php/pic_upload", null);
		uploader
				.setListener(new UserCenterUploadCallback(this));
	}

	/**
	 * Asks the media scanner to index the new photo; completion is reported to
	 * UserCenterMediaScanListener.
	 */
	private void scanMediaFile(String path) {
		MediaScannerConnection.scanFile(context, new String[] { path }, null,
				new UserCenterMediaScanListener(this));
	}

	private void showProgress(String message) {
		// An existing dialog keeps its first message; a fresh one gets "..." appended, so "上传中"
		// shows as "上传中...".
		if (progressDialog == null) {
			progressDialog = ProgDialog.createDialog(context);
			progressDialog.setMessage(message + "...");
		}
		progressDialog.show();
	}

	private Uri createImageUri() {

		// SD卡
		File path = new File(FileUtils.SDPATH);
		// Creates the directory tree on first use so the camera can write into it.
		if (!path.exists()) {
			path.mkdirs();
		}

		// The name comes from the clock, e.g. 123456 ms gives SDPATH + "123456.PNG"; it is kept in
		// tempFileName because onActivityResult must rebuild the same path.
		tempFileName = String.valueOf(System.currentTimeMillis()) + ".PNG";
		return Uri
				.fromFile(new File((FileUtils.SDPATH + tempFileName)));
	}

	public void openCamera() {
		// EXTRA_OUTPUT makes the camera write the full-size image to that file instead of
		// returning a thumbnail; request code 1 routes the result.
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());

		startActivityForResult(intent, 1);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 10001:
			if (resultCode == Activity.RESULT_OK) {
				// The base info screen returns the edited name in the "name" extra.
				nameText.setText(data.getStringExtra("name"));
			}
			break;

		default:
			break;
		}

		// Request codes: 10001 base info, 1 camera, 100 gallery chooser.
		if (requestCode == 1) {
			File image = new File((FileUtils.SDPATH + tempFileName));
			// The file's existence, not resultCode, decides whether a photo was taken.
			if (image.exists()) {

				scanMediaFile((FileUtils.SDPATH + tempFileName));

				// The selection is replaced by the single camera photo before upload.
				selectedPaths.clear();
				selectedPaths.add(FileUtils.SDPATH + tempFileName);

				uploadPictures(1, selectedPaths);
			}

		} else if (requestCode == 100) {
			// A null intent means the chooser returned nothing, so no upload starts.
			if (data != null) {
				selectedPaths.clear();
				// The chooser returns its picks in the "Files" extra; it was asked for at most
				// one.
				selectedPaths = data.getStringArrayListExtra("Files");
				uploadPictures(2, selectedPaths);
			}
		}
	}

}
