/*
 * Lets a logged-in user list an item for sale. The user picks a category and a school on child
 * screens, enters a title and prices, and attaches up to six pictures, then everything is posted
 * to the good_publish endpoint. Pictures come from the camera (request code 1) or a gallery picker
 * (request code 100), and each batch of local files is uploaded before anything else. picPaths and
 * picUrls hold the per-picture entries that refreshPictureViews draws as a row of thumbnails with
 * an add tile at the end. Helper listener classes are built with a reference to this activity, and
 * its package-visible members such as showProgress, dismissProgress and refreshPictureViews are
 * open to them.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.media.MediaScannerConnection.OnScanCompletedListener;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AnimationUtils;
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
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.VolleyError;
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
public class ReleaseActivity extends BaseActivity implements OnClickListener{
	
	/**
	 * Parallel lists: entry i of picPaths goes with entry i of picUrls, and refreshPictureViews
	 * reads both at the same index, so they must grow and shrink together. Being static, they are
	 * shared by every instance of this activity and are replaced with empty lists in each
	 * onCreate.
	 */
	static ArrayList<String> picPaths;
	static ArrayList<String> picUrls;
	/**
	 * Static so the name chosen in createPhotoUri is still there when the camera result arrives in
	 * onActivityResult; each takePhoto call overwrites it.
	 */
	private static String photoFileName;
	HorizontalScrollView picScroll;
	private LinearLayout picContainer;
	LinearLayout popupLayout;
	Context context;
	View typeRowLabel;
	private View backButton;
	private View rightButton;
	private TextView typeText;
	EditText titleEdit;
	EditText priceEdit;
	EditText contentEdit;
	private TextView schoolText;
	
	private Button submitButton;
	
	private String typeName = "";
	private String schoolName = "";
	
	/**
	 * Stay empty strings until the matching picker returns; submit refuses to send before typeSet
	 * and schoolSet are true.
	 */
	private String typeId = "";
	private String schoolId = "";
	/**
	 * Turn true only when a picker returns a non-empty name, and nothing in this class sets them
	 * back to false.
	 */
	private boolean typeSet = false;
	private boolean schoolSet = false;
	boolean titleSet = false;
	boolean priceSet = false;
	boolean currentPriceSet = false;
	
	PopupWindow popupWindow = null;
	
	String userId;
	String title;
	String price;
	String currentPrice;
	/**
	 * Rebuilt by submit through joinJsonArray; the empty string is only the value before the first
	 * submit.
	 */
	private String picsJson = "";
	private String picUrlsJson = "";

	private RequestQueue requestQueue;
	private GsonRequest<GetBaseBean> publishRequest;
	/**
	 * Rebuilt from scratch by each refreshPictureViews call and mirrors the children added to
	 * picContainer.
	 */
	private ArrayList<View> picViews;
	/**
	 * Local file paths of the batch being uploaded: cleared and refilled for the camera, replaced
	 * by the picker's list for the gallery.
	 */
	private ArrayList<String> selectedFiles;
	private ImageUploader netManager = ImageUploader.getInstance();
	private ProgDialog progDialog;
	private View typeRow;
	private View schoolRow;
	private final String tagRelease = "GET_RELEASE";
	private final int requestCodeSchool = 10001;
	private final int requestCodeType = 10002;
	private ReleaseLoginReceiver loginReceiver;
	Handler handler = new ReleaseHandler(this);
	
	/**
	 * Inflates one 70 dp square thumbnail tile. index is the tile's position in picPaths/picUrls
	 * and is handed to the preview and remove listeners when the tile is made, so tiles must be
	 * rebuilt through refreshPictureViews whenever the lists change to keep each index in step. A
	 * null path leaves the image empty but still wires both listeners.
	 */
	private View createPictureView(String path, final int index){
		RelativeLayout layout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.item_release_picture, null);
		layout.setLayoutParams(new AbsListView.LayoutParams(Utils.dip2px(context, 70), Utils.dip2px(context, 70)));
		ImageView imageView = (ImageView) layout.findViewById(R.id.iv_release_image);
		ImageView imageRemoveView = (ImageView) layout.findViewById(R.id.iv_release_image_remove);
		if(path != null){
			this.displayImage(imageView, path);
		}
		
		//点击预览图片
		OnClickListener imgClickListener = new ReleaseImageClickListener(this, index);
		imageView.setOnClickListener(imgClickListener);
		
		//点击删除图标
		OnClickListener imgRemoveListener = new ReleaseImageRemoveListener(this, index);
		imageRemoveView.setOnClickListener(imgRemoveListener);
		
		return layout;
		
	}
	
	/**
	 * Wraps each element in double quotes and joins them with commas inside brackets: ["a.png",
	 * "b.png"] gives ["a.png","b.png"], and a null or empty list gives [].
	 */
	private String joinJsonArray(ArrayList<String> array){
		String tmpStr = "";
		if(array!=null && !array.isEmpty() && array.size()>0){
			for(int i = 0; i < array.size(); i++){
				String element = array.get(i);
				// Only the last element gets no trailing comma.
				if(i == array.size()-1){
					tmpStr += "\""+element+"\"";
				}else{
					tmpStr += "\""+element+"\"" + ",";
				}
			}
		}
		return "[" + tmpStr + "]";
	}
	
	/**
	 * Shows the progress dialog, starts uploading the given local files to the pic_upload
	 * endpoint, then attaches a new ReleaseUploadListener built with this activity and the batch
	 * size.
	 */
	private void uploadPictures(final int type, ArrayList<String> array){
		showProgress("上传中");
		// Captured for the upload listener's progress text.
		final int count = array.size();
		netManager.uploadSmallFiles(array, "", "http://203.0.113.10/api/index.php/pic_upload", null);
		netManager.setListener(new ReleaseUploadListener(this, count));
		
	}

	/**
	 * Asks the media scanner to index the new camera file so it joins the device's media store;
	 * ReleaseScanListener gets the completion callback.
	 */
	private void scanMediaFile(String path) {
		MediaScannerConnection.scanFile(context, 
				new String[]{
					path
				}, null, new ReleaseScanListener(this));
	}
	
	/**
	 * Creates the dialog lazily. On first use the text gets "..." appended, but if a dialog
	 * already exists only its message is replaced, without the dots. Because dismissProgress nulls
	 * the field, the next call after a dismiss builds a new dialog and adds the dots again.
	 */
	final void showProgress(String text) {
		if(progDialog==null){
			progDialog = ProgDialog.createDialog(context);
			progDialog.setMessage(text + "...");
		}else{
			progDialog.setMessage(text);
		}
		progDialog.show();
	}
	
	/**
	 * Binds the form views, wires clicks and text watchers, and builds the picture-source popup
	 * once. It must run after picPaths and picUrls exist because it ends with refreshPictureViews.
	 */
	private void initViews() {
		selectedFiles = new ArrayList<String>();
		
		typeRowLabel = this.findViewById(R.id.fl_release_type);
		typeRow = this.findViewById(R.id.ll_release_type);
		typeText = (TextView) this.findViewById(R.id.tv_release_type);
		
		titleEdit = (EditText) this.findViewById(R.id.et_release_title);
		priceEdit = (EditText) this.findViewById(R.id.et_release_price);
		contentEdit = (EditText) this.findViewById(R.id.et_release_content);
		schoolRow = this.findViewById(R.id.fl_release_school);
		schoolText = (TextView) this.findViewById(R.id.tv_release_school);

		submitButton = (Button) this.findViewById(R.id.btn_release_submit);
		picScroll = (HorizontalScrollView) this.findViewById(R.id.hsv_release);
		picContainer = (LinearLayout) this.findViewById(R.id.ll_release);
		
		typeRow.setOnClickListener(this);
		schoolRow.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		
		// One popup instance is reused for every add-picture tap; its camera, gallery and cancel
		// buttons get their listeners below.
		popupWindow = new PopupWindow(context);
		View contentView = this.getLayoutInflater().inflate(R.layout.popup_content_pic, null);
		popupLayout = (LinearLayout) contentView.findViewById(R.id.ll_popup);
		popupWindow.setWidth(LayoutParams.MATCH_PARENT);
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		popupWindow.setBackgroundDrawable(null);
		// 设置此参数获得焦点
		popupWindow.setFocusable(true);
		// 设置点击窗口外边窗口消失
		popupWindow.setOutsideTouchable(true);
		popupWindow.setContentView(contentView);
		popupWindow.update();

		//注册监听器
		RelativeLayout parent = (RelativeLayout) contentView.findViewById(R.id.pop_layout);
		Button bt1 = (Button) contentView.findViewById(R.id.item_popupwindows_camera);
		Button bt2 = (Button) contentView.findViewById(R.id.item_popupwindows_Photo);
		Button bt3 = (Button) contentView.findViewById(R.id.item_popupwindows_cancel);
		
		//点击空白处取消
		OnClickListener cancelListener = new ReleaseCancelListener(this);
		parent.setOnClickListener(cancelListener);
		
		//点击拍照
		OnClickListener confirmListener = new ReleaseConfirmListener(this);
		bt1.setOnClickListener(confirmListener);
		
		//点击本地图片
		OnClickListener selectImageListener = new ReleaseChooseImageListener(this);
		bt2.setOnClickListener(selectImageListener);
		
		//点击取消
		OnClickListener popupDismissListener = new ReleasePopupDismissListener(this);
		bt3.setOnClickListener(popupDismissListener);
		
		priceEdit.addTextChangedListener(new ReleasePriceTextWatcher(this));
		contentEdit.addTextChangedListener(new ReleaseAmountTextWatcher(this));
		titleEdit.addTextChangedListener(new ReleaseTextWatcher(this));
		
		// Draws the initial state; with empty lists this is only the add tile.
		refreshPictureViews();	
	}
	
	/**
	 * Clears the container and rebuilds every tile from picPaths and picUrls. A picture tile is
	 * made for each index where both lists hold non-null values, showing the picUrls entry, and
	 * skipped indexes keep their numbering so tile indexes match list positions. With 3 paths the
	 * row holds 3 pictures plus the add tile, with 6 it holds 6 pictures and no add tile, and with
	 * no paths it holds only the add tile.
	 */
	final void refreshPictureViews() {
		picViews = new ArrayList<View>();
		if(picContainer.getChildCount()!=0){			
			picContainer.removeAllViews();
		}
		if(picPaths!=null && picPaths.size()>0){
			for(int i = 0; i < picPaths.size(); i++){
				if(picPaths.get(i)==null || picUrls.get(i)==null){
					continue;
				}
				picViews.add(createPictureView(picUrls.get(i), i));
			}
			// Counts list entries, null ones included, so the cap of 6 applies to list positions
			// rather than to drawn tiles.
			if(picPaths.size()<6){				
				picViews.add(createAddButton());
			}
			addViewsToContainer();
		}else{
			if(picPaths.size()==0){
				picViews.add(createAddButton());
				picContainer.addView(picViews.get(0));
			}
		}	
	}
	
	/**
	 * Inflates the 70 dp add tile; a tap on it goes to a ReleasePopupOpenListener that holds this
	 * activity.
	 */
	private View createAddButton(){
		RelativeLayout layout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.item_release_picture_add, null);
		layout.setLayoutParams(new AbsListView.LayoutParams(Utils.dip2px(context, 70), Utils.dip2px(context, 70)));
		OnClickListener popupListener = new ReleasePopupOpenListener(this);
		layout.setOnClickListener(popupListener);
		return layout;
	}
	
	/**
	 * Adds the tiles in list order, so the add tile, appended last by refreshPictureViews, sits at
	 * the end of the row.
	 */
	private void addViewsToContainer(){

		for(int i = 0; i < picViews.size(); i++){
			picContainer.addView(picViews.get(i));
		}
	}
	
	/**
	 * Makes sure the SDPATH folder exists, then names the capture after the current time in
	 * milliseconds with a .PNG suffix; a value of 12345 gives 12345.PNG. The name is kept in
	 * photoFileName and joined to SDPATH by plain concatenation both here and in onActivityResult,
	 * so both places build the same path.
	 */
	private Uri createPhotoUri() {
		File savePath = new File(FileUtils.SDPATH);
		if(!savePath.exists()){
			savePath.mkdirs();
		}
		photoFileName = String.valueOf(System.currentTimeMillis())+".PNG";
		File file = new File(FileUtils.SDPATH+photoFileName);

		return Uri.fromFile(file);
	}
	/**
	 * The checks run in this order and stop at the first gap, so the user sees one toast at a
	 * time. typeSet and schoolSet are set only in onActivityResult. The text watchers set the
	 * others: titleSet for the title, priceSet for the original price, currentPriceSet for the current price.
	 */
	private void submit(){
		if(!typeSet){
			Utils.toast(context, getResources().getString(R.string.release_need_a_type));
			return;
		}			
		if(!titleSet){
			Utils.toast(context, getResources().getString(R.string.release_need_a_price));
			return;
		}
		if(!priceSet){
			Utils.toast(context, getResources().getString(R.string.release_need_a_content));
			return;
		}
		
		if(!currentPriceSet){
			Utils.toast(context, getResources().getString(R.string.release_need_a_title));
			return;
		}
		if(!schoolSet){
			Utils.toast(context, getResources().getString(R.string.release_need_college));
			return;
		}
		// A null or empty picPaths blocks submission, so at least one picture is required.
		if(picPaths==null||picPaths.size()==0){
			Utils.toast(context, getResources().getString(R.string.release_need_a_picture));
			return;
		}
		//提交资料
		if(picPaths!=null){		
			picsJson = joinJsonArray(picPaths);
			picUrlsJson = joinJsonArray(picUrls);
		}
		// The response and error listeners receive this activity; this method shows no progress
		// dialog itself.
		Listener<GetBaseBean> listener = new ReleaseResponseListener(this);
		ErrorListener errorListener = new ReleaseErrorListener(this);
		Class<GetBaseBean> clazz = GetBaseBean.class;
		ApiParams params = new DefaultApiParams();
		// The parameter map comes from publishGoodsParams with the user, category id, title, both
		// JSON picture arrays, both prices and the school id.
		publishRequest = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/good_publish", clazz
				, params.publishGoodsParams(userId, typeId, title, picsJson, picUrlsJson, price, currentPrice, schoolId)
				, listener, errorListener);
		// Tagged so onDestroy can cancel it. Closing the screen before the reply arrives drops the
		// response.
		publishRequest.setTag(tagRelease);
		requestQueue.add(publishRequest);
	}
	
	/**
	 * Closes the dialog and drops the reference so the next showProgress builds a new one; with no
	 * dialog it does nothing.
	 */
	final void dismissProgress() {
		if(progDialog!=null){
			progDialog.dismiss();
			progDialog = null;
		}
	}
	
	/**
	 * Opens the system camera with EXTRA_OUTPUT pointing at a fresh file under SDPATH, so the
	 * image is written there instead of being returned in the result intent. Request code 1 routes
	 * the result to the camera branch of onActivityResult.
	 */
	public void takePhoto(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createPhotoUri());
        this.startActivityForResult(intent, 1);
    }
	
	@Override
	protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 10000){//分类
        	if(resultCode == RESULT_OK){
        		typeName = data.getStringExtra("type");
        		typeId = data.getStringExtra("typeId");
        		if(typeName!=null && !typeName.equals("")){
	        		typeText.setText(typeName);
	        		typeSet = true;
        		}
        	}
        }else if(requestCode == requestCodeSchool){
        	if(resultCode == RESULT_OK){
        		schoolName = data.getStringExtra("school");
        		schoolId = data.getStringExtra("schoolId");
        		if(!schoolName.equals("")){
	        		schoolText.setText(schoolName);
	        		schoolSet = true;
        		}
        	}
		}else if(requestCode == 1){
        	// The camera branch does not look at resultCode; it treats the file's presence on disk
        	// as success, so nothing is uploaded unless the file exists.
        	if(new File(FileUtils.SDPATH + photoFileName).exists()){
        		scanMediaFile(FileUtils.SDPATH + photoFileName);
	    		// Only the new photo is uploaded; earlier batches are not sent again.
	    		selectedFiles.clear();
	    		selectedFiles.add(FileUtils.SDPATH + photoFileName);
				uploadPictures(1, selectedFiles);
        	}
        }else if (requestCode == 100) {//相册
			if (data != null) {
				selectedFiles.clear();
				// The list from the "Files" extra replaces selectedFiles, so the clear above only
				// empties the old list object.
				selectedFiles = data
						.getStringArrayListExtra("Files");
				uploadPictures(2, selectedFiles);
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();	
		switch (id) {
		case R.id.ll_release_type:
			Utils.hideInput(context);
			startActivityForResult(new Intent(context, ChoiceTypeActivity.class), 10000);
			break;
		case R.id.fl_release_school:
			Utils.hideInput(context);
			startActivityForResult(new Intent(context, ChoiceSchoolActivity.class), requestCodeSchool);
			break;
		case R.id.btn_release_submit:
			submit();
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_release);
		context = this;
		requestQueue = RequestQueueHolder.getQueue();
		loginReceiver = new ReleaseLoginReceiver(this);
		loginReceiver.register();
		if(Utils.getIsLogin(context) && Utils.getUserId(context).length()>0){
			userId = Utils.getUserId(context);
		}else{
			startActivity(new Intent(context, LoginActivity.class));
		}
		backButton = this.findViewById(R.id.iv_top_left);
		backButton.setOnClickListener(new ReleaseBackListener(this));
		rightButton = this.findViewById(R.id.iv_top_right_press);
		rightButton.setOnClickListener(new ReleaseHelpListener(this));
		// Replacing the static lists here clears pictures left by any earlier instance.
		picPaths = new ArrayList<String>();
		picUrls = new ArrayList<String>();
		initViews();		
	}
	
	@Override
	public void onDestroy() {
		if(loginReceiver!=null){
			loginReceiver.unregister();
		}
		if(requestQueue!=null){
			requestQueue.cancelAll(tagRelease);
		}
		super.onDestroy();
	}

}
