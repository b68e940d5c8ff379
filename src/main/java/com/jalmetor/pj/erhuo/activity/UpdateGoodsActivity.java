/*
 * Lets the user edit an existing goods listing. onCreate reads shopId from the intent and loads
 * the current details. The user then edits the text fields, the type and school pickers and the
 * image strip before submit() posts the changes. Photos from the camera or a picker are uploaded
 * through ImageUploader, and their URLs live in the static imageUrls and thumbUrls lists that
 * refreshImages() redraws from. Validity flags are checked in a fixed order by submit(), and every
 * request is tagged so onDestroy can cancel it.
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
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.bean.GoodsDetail;
import com.jalmetor.pj.erhuo.bean.GoodsDetailBean;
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
public class UpdateGoodsActivity extends BaseActivity implements View.OnClickListener
{
	private View backView;
	private View helpView;
	private View typeLayout;
	TextView typeText;
	EditText nameEdit;
	EditText priceEdit;
	EditText currentPriceEdit;
	private View schoolLayout;
	TextView schoolText;
	private Button submitButton;
	HorizontalScrollView imageScroll;
	private LinearLayout imageLayout;
	/**
	 * Local paths of the files about to be uploaded, refilled for each camera shot or picker
	 * result.
	 */
	private ArrayList<String> selectedFiles;
	String typeName = "";
	String schoolName = "";
	String typeId = "";
	String schoolId = "";
	private String shopId = "";
	String userId;
	String detail;
	String price;
	String currentPrice;
	GoodsDetail goodsDetail;
	/**
	 * Validity flags read by submit(); each starts false and must be set true before a submit can
	 * go out.
	 */
	boolean typeSelected = false;
	boolean schoolSelected = false;
	boolean nameValid = false;
	boolean priceValid = false;
	boolean currentPriceValid = false;
	PopupWindow popupWindow = null;
	LinearLayout popupView;
	View anchorView;
	private ProgDialog progDialog;
	private ArrayList<View> imageItemViews;
	private String imageNamesJson = "";
	private String imageUrlsJson = "";
	/**
	 * Parallel static lists in which index i of imageUrls and index i of thumbUrls describe the
	 * same image. They outlive any one instance and are reset to empty in onCreate.
	 */
	static ArrayList<String> imageUrls;
	static ArrayList<String> thumbUrls;
	private RequestQueue requestQueue;
	private GsonRequest<GetBaseBean> releaseRequest;
	private GsonRequest<GoodsDetailBean> detailRequest;
	private final String detailTag = "GET_DETAIL";
	private ImageUploader imageUploader = ImageUploader.getInstance();
	private final String releaseTag = "GET_RELEASE";

	@Override
	public void onDestroy()
	{
		// Unregisters the receiver and cancels both tagged requests on the shared queue, so no
		// response listener is delivered to a destroyed screen.
		if (this.userIdReceiver != null)
		{
			this.userIdReceiver.unregisterReceiver();
		}
		if (this.requestQueue != null)
		{
			this.requestQueue.cancelAll(this.releaseTag);
			this.requestQueue.cancelAll(this.detailTag);
		}
		super.onDestroy();
	}

	/**
	 * Name of the last camera output file, set by createImageUri() and read back when request 1
	 * returns. Because it is static, the name survives as long as the process does.
	 */
	private static String photoFileName = null;
	private final int schoolRequestCode = 10001;
	private final int reservedRequestCode = 10002;
	private UserIdReceiver userIdReceiver;
	Context context;

	Handler handler = new UpdateGoodsHandler(this);

	/**
	 * Inflates one 70x70 dp tile for the thumbnail at url. The tap and delete listeners get index,
	 * which is the position in imageUrls, so refreshImages rebuilds every tile whenever the strip
	 * changes.
	 */
	private View createImageItem(String url, int index)
	{
		RelativeLayout itemLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.release_note_image, null);
		itemLayout.setLayoutParams(new AbsListView.LayoutParams(Utils.dip2px(context, 70), Utils.dip2px(context, 70)));

		ImageView image = (ImageView) itemLayout.findViewById(R.id.add_photo_image);
		ImageView deleteB = (ImageView) itemLayout.findViewById(R.id.photo_delete_image);

		// A null url leaves the tile's image as inflated.
		if (url != null)
			displayImage(image, url);

		image.setOnClickListener(new UpdateGoodsImageClickListener(this, index));
		deleteB.setOnClickListener(new DeleteImageClickListener(this, index));

		return itemLayout;
	}

	// Builds a JSON string array such as ["a","b"]
	private String toJsonArray(ArrayList<String> list)
	{
		String imagesJson = "";
		String sopOp = "";
		// A null or empty list skips the loop, so the result is "[]".
		if (list == null || list.isEmpty())
			;
		else
		{
			if (list.size() > 0)
			{
				for (int i = 0; i < list.size(); i++)
				{
					String item = list.get(i);

					if (i == list.size() - 1)
					{
						sopOp = "\"" + item + "\"";
						imagesJson += sopOp;
					}
					else
					{
						sopOp = "\"" + item + "\"" + ",";
						imagesJson += sopOp;
					}

				}
			}
		}
		String result = "[" + imagesJson + "]";
		return result;
	}

	/**
	 * Shows the progress dialog and starts uploading all files in one call. It then installs
	 * UploadPictureListener, passing it the number of files sent.
	 */
	private void uploadImages(int requestCode, ArrayList<String> files)
	{
		showProgress("上传中");
		final int count = files.size();

		imageUploader.uploadSmallFiles(files, "", "http://203.0.113.10/api/index.php/pic_upload", null);

		imageUploader.setListener(new UploadPictureListener(this, count));

	}

	/**
	 * Asks the media scanner to index the new photo; MediaScanListener is told when the scan
	 * completes.
	 */
	private void scanFile(String path)
	{
		MediaScannerConnection.scanFile(context, new String[] { path }, null, new MediaScanListener(this));
	}

	/**
	 * Creates the dialog with "..." appended on first use. Because dismissProgress() nulls the
	 * dialog, most calls take that branch. The else only swaps the text of a dialog that is still
	 * open.
	 */
	final void showProgress(String prompt)
	{
		if (progDialog == null)
		{
			progDialog = ProgDialog.createDialog(context);
			progDialog.setMessage(prompt + "...");
		}
		else
		{
			progDialog.setMessage(prompt);
		}

		progDialog.show();
	}

	private void initViews()
	{
		selectedFiles = new ArrayList<String>();
		anchorView = findViewById(R.id.publish_root_layout);
		typeLayout = findViewById(R.id.type_layout);
		typeText = (TextView) findViewById(R.id.type_text);
		nameEdit = (EditText) findViewById(R.id.detail_text);
		priceEdit = (EditText) findViewById(R.id.price_edit);
		currentPriceEdit = (EditText) findViewById(R.id.current_price_edit);
		schoolLayout = findViewById(R.id.school_layout);
		schoolText = (TextView) findViewById(R.id.school_text);
		submitButton = (Button) findViewById(R.id.publish_submit_button);
		imageScroll = (HorizontalScrollView) findViewById(R.id.horizontalScrollView);
		imageLayout = (LinearLayout) findViewById(R.id.image_layout);

		typeLayout.setOnClickListener(this);
		schoolLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		// The camera/gallery/cancel popup is built once and kept in popupWindow. The listeners
		// created below each receive this activity to act on it.
		popupWindow = new PopupWindow(context);

		View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);

		popupView = (LinearLayout) view.findViewById(R.id.avatar_layout);

		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);

		popupWindow.setBackgroundDrawable(null);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(view);
		popupWindow.update();

		RelativeLayout parent = (RelativeLayout) view.findViewById(R.id.parent);
		Button bt1 = (Button) view.findViewById(R.id.item_popupwindows_camera);
		Button bt2 = (Button) view.findViewById(R.id.item_popupwindows_Photo);
		Button bt3 = (Button) view.findViewById(R.id.item_popupwindows_cancel);
		parent.setOnClickListener(new DismissPopupClickListener(this));

		bt1.setOnClickListener(new PopupActionClickListener(this));
		bt2.setOnClickListener(new ChooseImageClickListener(this));
		bt3.setOnClickListener(new ClosePopupClickListener(this));

		priceEdit.addTextChangedListener(new PriceTextWatcher(this));
		currentPriceEdit.addTextChangedListener(new CurrentPriceTextWatcher(this));
		nameEdit.addTextChangedListener(new DetailTextWatcher(this));

		// Draws the initial strip. imageUrls must already be non-null here, which onCreate ensures
		// by creating it before calling initViews().
		refreshImages();

	}

	/**
	 * Discards the old tiles and rebuilds the strip from the two URL lists. It adds one tile for
	 * each index where both entries are non-null, then an add tile while fewer than six images
	 * exist. Example: with 2 URLs the strip holds two image tiles plus the add tile; with 6 URLs
	 * it holds only the six image tiles.
	 */
	final void refreshImages()
	{
		imageItemViews = new ArrayList<View>();

		if (imageLayout.getChildCount() != 0)
		{
			imageLayout.removeAllViews();
		}

		if (imageUrls != null && imageUrls.size() > 0)
		{
			for (int i = 0; i < imageUrls.size(); i++)
			{
				if (imageUrls.get(i) != null && thumbUrls.get(i) != null)
				{
					View v = createImageItem(thumbUrls.get(i), i);
					imageItemViews.add(v);
				}
			}

			if (imageUrls.size() < 6)
			{
				imageItemViews.add(createAddButton());
			}

			addImageViews();
		}
		else if (imageUrls.size() == 0)
		{
			imageItemViews.add(createAddButton());
			imageLayout.addView(imageItemViews.get(0));
		}
	}

	private View createAddButton()
	{
		RelativeLayout itemLayout = (RelativeLayout) getLayoutInflater().inflate(R.layout.layout_add, null);
		itemLayout.setLayoutParams(new AbsListView.LayoutParams(Utils.dip2px(context, 70), Utils.dip2px(context, 70)));
		itemLayout.setOnClickListener(new ShowPopupClickListener(this));
		return itemLayout;
	}

	private void addImageViews()
	{
		for (int i = 0; i < imageItemViews.size(); i++)
		{
			imageLayout.addView(imageItemViews.get(i));
		}
	}

	/**
	 * Creates the photo folder if needed and returns a file URI inside it named by the current
	 * time in milliseconds plus ".PNG". The name is recorded in photoFileName for the camera
	 * result.
	 */
	private Uri createImageUri()
	{

		File filePath = new File(FileUtils.SDPATH);

		if (!filePath.exists())
		{
			filePath.mkdirs();
		}
		photoFileName = String.valueOf(System.currentTimeMillis()) + ".PNG";

		File vFile = new File(FileUtils.SDPATH + photoFileName);
		Uri uri = Uri.fromFile(vFile);

		return uri;
	}

	/**
	 * Checks type, name, original price, current price, school and at least one image, in that
	 * order, and toasts only the first one missing. Only when all pass does it send the edit, with
	 * imageUrls and thumbUrls each encoded by toJsonArray().
	 */
	private void submit()
	{
		if (!typeSelected)
		{
			Utils.toast(context, getResources().getString(R.string.choice_type));
		}
		else if (!nameValid)
		{
			Utils.toast(context, getResources().getString(R.string.input_type_info));
		}
		else if (!priceValid)
		{
			Utils.toast(context, getResources().getString(R.string.input_old_price));
		}
		else if (!currentPriceValid)
		{
			Utils.toast(context, getResources().getString(R.string.input_now_price));
		}
		else if (!schoolSelected)
		{
			Utils.toast(context, getResources().getString(R.string.choice_school));
		}
		else if (imageUrls == null || imageUrls.size() == 0)
		{
			Utils.toast(context, getResources().getString(R.string.up_img));
		}
		else
		{
			if (imageUrls != null)
			{
				imageNamesJson = toJsonArray(imageUrls);
				imageUrlsJson = toJsonArray(thumbUrls);

			}
			Class<GetBaseBean> clazz = GetBaseBean.class;
			ApiParams param = new DefaultApiParams();
			// PublishGoodsListener gets the reply and PublishGoodsErrorListener gets failures.
			releaseRequest = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/good_edit", clazz,
					param.editGoodsParams(shopId, userId, typeId, detail, imageNamesJson, imageUrlsJson, price,
							currentPrice, schoolId),
					new PublishGoodsListener(this), new PublishGoodsErrorListener(this));
			releaseRequest.setTag(releaseTag);
			requestQueue.add(releaseRequest);
		}

	}

	/**
	 * Requests the current listing for shopId and userId behind a progress dialog.
	 * LoadGoodsDetailListener and LoadGoodsDetailErrorListener receive the outcome. Both ids come
	 * from onCreate, which must set them first.
	 */
	private void loadDetail()
	{
		ApiParams param = new DefaultApiParams();
		showProgress("加载中");
		detailRequest = new GsonRequest<GoodsDetailBean>("http://203.0.113.10/api/index.php/good_detail",
				GoodsDetailBean.class, param.shopUidParams(shopId, userId), new LoadGoodsDetailListener(this),
				new LoadGoodsDetailErrorListener(this));
		detailRequest.setTag(detailTag);
		requestQueue.add(detailRequest);
	}

	/**
	 * Nulls the field after dismissing so the next showProgress() builds a fresh dialog; does
	 * nothing when none exists.
	 */
	final void dismissProgress()
	{
		if (progDialog != null)
		{
			progDialog.dismiss();
			progDialog = null;
		}
	}

	// 调用照相机返回图片文件 拍照
	public void takePhoto()
	{
		// The camera writes the full image into the file from createImageUri(). Request code 1
		// routes the result to the camera branch of onActivityResult.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri());
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		super.onActivityResult(requestCode, resultCode, intent);

		// Request codes handled: 10000 for the type picker, schoolRequestCode for the school
		// picker, 1 for the camera, and 100 for an image list in the "Files" extra.
		if (requestCode == 10000)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				typeName = intent.getStringExtra("type");
				typeId = intent.getStringExtra("typeId");
				// typeId is stored either way, but only a non-empty type name marks the type as
				// chosen.
				if (typeName != null && !typeName.equals(""))
				{
					typeText.setText(typeName);
					typeSelected = true;
				}
			}
		}
		else if (requestCode == schoolRequestCode)
		{
			if (resultCode == Activity.RESULT_OK)
			{
				schoolName = intent.getStringExtra("school");
				schoolId = intent.getStringExtra("schoolId");
				// schoolId is stored even when the name is empty, but schoolSelected becomes true
				// only for a non-empty name.
				if (!schoolName.equals(""))
				{
					schoolText.setText(schoolName);
					schoolSelected = true;
				}
			}
		}
		else if (requestCode == 1)
		{
			// This branch does not read resultCode. The output file existing is what shows a photo
			// was taken, and only then is it scanned and uploaded as the sole selected file.
			if (new File(FileUtils.SDPATH + photoFileName).exists())
			{
				scanFile(FileUtils.SDPATH + photoFileName);
				selectedFiles.clear();
				selectedFiles.add(FileUtils.SDPATH + photoFileName);

				uploadImages(1, selectedFiles);
			}
		}
		else if (requestCode == 100)
		{
			if (intent != null)
			{
				selectedFiles.clear();
				// The picker's list replaces selectedFiles, so the clear() above only empties the
				// previous list object.
				selectedFiles = intent.getStringArrayListExtra("Files");
				uploadImages(2, selectedFiles);
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		// Handles only the type, school and submit views registered in initViews, and hides the
		// keyboard before opening a picker.
		switch (v.getId())
		{
		case R.id.school_layout:
			Utils.hideInput(context);
			Intent intent2 = new Intent(context, ChoiceSchoolActivity.class);
			startActivityForResult(intent2, schoolRequestCode);
			break;
		case R.id.type_layout:
			Utils.hideInput(context);
			Intent intent1 = new Intent(context, ChoiceTypeActivity.class);
			startActivityForResult(intent1, 10000);
			break;
		case R.id.publish_submit_button:
			submit();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_goods);
		context = this;

		// The queue, user id and shopId are all set before loadDetail() needs them.
		requestQueue = RequestQueueHolder.getQueue();
		userIdReceiver = new UserIdReceiver(this);
		userIdReceiver.registerReceiver();
		userId = Utils.getUserId(context);

		backView = findViewById(R.id.common_back_layout);
		helpView = findViewById(R.id.common_help_layout);

		backView.setOnClickListener(new CancelClickListener(this));
		helpView.setOnClickListener(new HelpClickListener(this));

		// Recreates the static lists so images from an earlier instance do not carry over; this
		// must happen before initViews(), whose refreshImages() reads them.
		imageUrls = new ArrayList<String>();
		thumbUrls = new ArrayList<String>();

		shopId = getIntent().getStringExtra("shopId");
		initViews();
		loadDetail();
	}
}
