/*
 * Walks the user through identity checks in two steps: entering a name and an 18-character card
 * number, then choosing front and back card images that are uploaded before the final submit.
 * tabIndex decides which panel and step updateTabs shows, and updateSubmitState turns the four
 * filled/uploaded flags into button states; those flags are only read here, never set in this
 * class. Images are picked from a bottom popup offering camera or album, the result lands in
 * onActivityResult and goes to the shared ImageUploader. submitIdentity posts the user id, name,
 * number and both stored image paths, and one progress dialog serves both uploads and the submit.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.FileUtils;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.ImageUploader;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;

import java.io.File;
import java.util.ArrayList;

@SuppressLint("HandlerLeak")
public class IdentificationActivity extends BaseActivity implements
		View.OnClickListener {
	private View backButton;
	Context context;
	private RequestQueue requestQueue;
	private GsonRequest<GetBaseBean> identRequest;
	private String userId;
	private TextView tabPersonal;
	private TextView tabCompany;
	private View personalPanel;
	private View companyPanel;
	EditText nameInput;
	EditText cardNoInput;
	private Button submitButton;
	private Button nextButton;
	private View personalStep;
	private View uploadStep;
	ImageView frontImage;
	ImageView backImage;
	boolean nameFilled;
	boolean cardNoFilled;
	boolean frontUploaded;
	boolean backUploaded;
	String realName;
	String cardNo;
	private ProgDialog progDialog;
	/**
	 * 1 shows the personal panel with the input step, 2 the company panel with the upload step;
	 * any other value leaves every view as it is.
	 */
	int tabIndex = 1;
	private final String identTag = "GET_IDENTIFICATION";
	private ImageUploader uploader = ImageUploader.getInstance();
	PopupWindow photoPopup = null;
	LinearLayout popupLayout;
	private View popupAnchor;
	private final int requestCodeCamera = 10001;
	private final int requestCodeAlbum = 10002;
	private ArrayList<String> selectedFiles;
	/**
	 * Static, so photoName and imagePaths are shared by every instance of this activity rather
	 * than held per screen.
	 */
	static ArrayList<String> imagePaths;
	private static String photoName;
	/**
	 * Sent by submitIdentity but never assigned in this class, so they stay null until set from
	 * outside.
	 */
	String cardFrontPath, cardBackPath;
	/**
	 * Records which card side was tapped: 1 for front, 2 for back, 0 before any tap.
	 */
	int pickTarget = 0;

	private void uploadImages(final int requestCode, ArrayList<String> files) {
		showProgress("上传中");
		// Uploads go through the process-wide uploader instance, and the listener is replaced on
		// each call, so only the latest PictureUploadCallback is attached.
		uploader.uploadSmallFiles(files, "", "http://203.0.113.1/api/index.php/pic_upload", null);
		uploader.setListener(new PictureUploadCallback(this));
	}

	private void showProgress(String message) {
		// The message is applied only when a dialog is created; calling again before
		// dismissProgress keeps the first text, e.g. a submit started during an upload still shows
		// the upload message.
		if (progDialog == null) {
			progDialog = ProgDialog.createDialog(context);
			progDialog.setMessage(message + "...");
		}
		progDialog.show();
	}

	private void scanMedia(String path) {
		// Asks the media scanner to index the new photo so it appears to other apps that list
		// images.
		MediaScannerConnection.scanFile(context, new String[] { path }, null,
				new ScanCompletedListener(this));
	}

	private void initViews() {
		tabPersonal = (TextView) findViewById(R.id.tabPersonal);
		tabCompany = (TextView) findViewById(R.id.tabCompany);
		personalPanel = findViewById(R.id.personalPanel);
		companyPanel = findViewById(R.id.companyPanel);
		nameInput = (EditText) findViewById(R.id.nameInput);
		cardNoInput = (EditText) findViewById(R.id.cardNoInput);
		submitButton = (Button) findViewById(R.id.submitButton);
		personalStep = findViewById(R.id.personalStep);
		uploadStep = findViewById(R.id.uploadStep);
		frontImage = (ImageView) findViewById(R.id.frontImage);
		backImage = (ImageView) findViewById(R.id.backImage);
		nextButton = (Button) findViewById(R.id.nextButton);
		popupAnchor = findViewById(R.id.rootLayout);

		frontImage.setOnClickListener(this);
		backImage.setOnClickListener(this);
		nextButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		tabPersonal.setOnClickListener(this);
		tabCompany.setOnClickListener(this);

		// Run once at start: tab 1 is shown and both buttons start disabled because every flag
		// begins false.
		updateTabs();
		updateSubmitState();

		nameInput.addTextChangedListener(new IdentificationNameWatcher(this));
		cardNoInput.addTextChangedListener(new IdentificationCardNoWatcher(this));

		initPopup();
	}

	final void updateTabs() {
		switch (tabIndex) {
		case 1:
			tabPersonal.setTextColor(getResources().getColor(R.color.color_4));
			tabCompany.setTextColor(getResources().getColor(R.color.color_2));
			personalPanel.setVisibility(View.VISIBLE);
			companyPanel.setVisibility(View.INVISIBLE);
			personalStep.setVisibility(View.VISIBLE);
			uploadStep.setVisibility(View.GONE);
			break;

		case 2:
			tabPersonal.setTextColor(getResources().getColor(R.color.color_2));
			tabCompany.setTextColor(getResources().getColor(R.color.color_4));
			companyPanel.setVisibility(View.VISIBLE);
			personalPanel.setVisibility(View.INVISIBLE);
			personalStep.setVisibility(View.GONE);
			uploadStep.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}

	final void updateSubmitState() {
		if (nameFilled && cardNoFilled) {
			submitButton.setEnabled(true);
			submitButton.setBackgroundResource(R.drawable.btn_selector);
			// The tabs are clickable only while both name and number are filled, so on the first
			// step the user cannot switch tabs until both fields have input.
			tabPersonal.setClickable(true);
			tabCompany.setClickable(true);
		} else {
			submitButton.setEnabled(false);
			submitButton.setBackgroundResource(R.drawable.btn_selector2);
			tabPersonal.setClickable(false);
			tabCompany.setClickable(false);
		}
		// Next is enabled only when both card sides are marked uploaded.
		if (frontUploaded && backUploaded) {
			nextButton.setEnabled(true);
			nextButton.setBackgroundResource(R.drawable.btn_selector);
		} else {
			nextButton.setEnabled(false);
			nextButton.setBackgroundResource(R.drawable.btn_selector2);
		}
	}

	private void submitIdentity() {
		ApiParams params = new DefaultApiParams();
		String url = "http://203.0.113.1/api/index.php/identity";
		showProgress("发送中");
		identRequest = new GsonRequest<GetBaseBean>(url, GetBaseBean.class,
				params.idCardParams(userId, realName, cardNo, cardFrontPath,
						cardBackPath), new SaveResponseListener(this),
				new SaveErrorListener(this));
		identRequest.setTag(identTag);
		requestQueue.add(identRequest);
	}

	/**
	 * Nulling the field makes the next showProgress build a new dialog with its own message.
	 */
	final void dismissProgress() {
		if (progDialog != null) {
			progDialog.dismiss();
			progDialog = null;
		}
	}

	private void initPopup() {
		photoPopup = new PopupWindow(context);
		View view = getLayoutInflater().inflate(R.layout.photo_choose, null);
		popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
		photoPopup.setWidth(LayoutParams.MATCH_PARENT);
		photoPopup.setHeight(LayoutParams.WRAP_CONTENT);
		// With no background, focusable and outside-touchable settings together let a tap outside
		// close the popup.
		photoPopup.setBackgroundDrawable(null);
		photoPopup.setFocusable(true);
		photoPopup.setOutsideTouchable(true);
		photoPopup.setContentView(view);
		photoPopup.update();
		RelativeLayout parent = (RelativeLayout) view
				.findViewById(R.id.outerLayout);
		Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
		Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
		Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		// The outer area of the popup, the camera button, the album button and cancel each get
		// their own listener holding this activity.
		parent.setOnClickListener(new DialogCancelListener(this));
		bt1.setOnClickListener(new IdentificationCameraListener(this));
		bt2.setOnClickListener(new ImagePickClickListener(this));
		bt3.setOnClickListener(new PopupDismissListener(this));
	}

	private Uri createImageUri() {
		// The photo folder is created on demand; the file name is the current millisecond time
		// plus .PNG, so each shot gets a new name.
		File dir = new File(FileUtils.SDPATH);
		if (!dir.exists())
			dir.mkdirs();
		photoName = String.valueOf(System.currentTimeMillis()) + ".PNG";
		Uri photoUri = Uri.fromFile(new File(FileUtils.SDPATH + photoName));

		return photoUri;
	}

	public void takePhoto() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());
		// Request code 1 is the one onActivityResult treats as a camera result.
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 1) {
			File file = new File(FileUtils.SDPATH + photoName);
			// The file exists only if the camera really wrote it, so a cancelled capture uploads
			// nothing.
			if (file.exists()) {
				scanMedia(FileUtils.SDPATH + photoName);
				// The list is cleared first so only the new photo is uploaded.
				selectedFiles.clear();
				selectedFiles.add(FileUtils.SDPATH + photoName);
				uploadImages(1, selectedFiles);
			}
		} else if (requestCode == 100) {
			if (data != null) {
				selectedFiles.clear();
				// The cleared list is replaced by the one from the result, so selectedFiles then
				// refers to the returned list.
				selectedFiles = data.getStringArrayListExtra("Files");
				uploadImages(2, selectedFiles);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.frontImage:
			pickTarget = 1;
			popupLayout.startAnimation(AnimationUtils.loadAnimation(context,
					R.anim.slide_in_bottom));
			photoPopup.showAtLocation(popupAnchor, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.backImage:
			pickTarget = 2;
			popupLayout.startAnimation(AnimationUtils.loadAnimation(context,
					R.anim.slide_in_bottom));
			photoPopup.showAtLocation(popupAnchor, Gravity.BOTTOM, 0, 0);
			break;
		case R.id.nextButton:
			submitIdentity();
			break;
		case R.id.submitButton:
			Utils.hideInput(context);
			// cardNoFilled is tested first, so cardNo.length() is only reached once the flag is
			// set; a number shorter or longer than 18 characters shows a tip and stays on the
			// first step.
			if (cardNoFilled && cardNo.length() == 18) {
				personalStep.setVisibility(View.GONE);
				uploadStep.setVisibility(View.VISIBLE);
				tabIndex = 2;
				updateTabs();
			} else {
				Utils.toast(context, getResources()
						.getString(R.string.id_card_tip_8));
			}
			break;
		case R.id.tabPersonal:
			Utils.hideInput(context);
			tabIndex = 1;
			updateTabs();
			break;
		case R.id.tabCompany:
			Utils.hideInput(context);
			tabIndex = 2;
			updateTabs();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_identification_layout);
		context = this;
		userId = Utils.getUserId(context);
		requestQueue = RequestQueueHolder.getQueue();
		backButton = findViewById(R.id.backButton);
		backButton.setOnClickListener(new BackClickListener(this));
		initViews();
		imagePaths = new ArrayList<String>();
		// Both lists are created only after initViews, so nothing may use them during view setup.
		selectedFiles = new ArrayList<String>();
	}

	@Override
	public void onDestroy() {
		if (requestQueue != null) {
			requestQueue.cancelAll(identTag);
		}
		super.onDestroy();
	}

	Handler handler = new IdentificationHandler(this);
}
