/*
 * Composes either a new forum topic or a comment on an existing topic, chosen by the intent's
 * "tag" extra. "1" means comment mode, which hides the title field and changes the header; any
 * other value means topic mode. Text goes into a title field and a content field, with an emoji
 * panel and up to six pictures from the camera (request code 1) or a gallery picker (request code
 * 100). Picked files are uploaded first, their results collect in picPaths, and
 * refreshPictureViews draws them as thumbnails. submitTopic and submitComment check the text,
 * convert it with ParseEmojiMsgUtil and post it to topic_sub or topic_comment.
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
import android.os.Message;
import android.provider.MediaStore;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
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
import com.jalmetor.pj.erhuo.ui.EmojiPanel;
import com.jalmetor.pj.erhuo.ui.EmojiSelectListener;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.FileUtils;
import com.jalmetor.pj.erhuo.common.ParseEmojiMsgUtil;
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
public class ReleaseNoteActivity extends BaseActivity implements OnClickListener, OnFocusChangeListener{
	
	/**
	 * Tag for the new-topic request; the comment request uses tagTopic instead.
	 */
	private final String tagRelease = "GET_RELEASE";
	private final String tagTopic = "GET_TOPIC";
	private final int requestCodeSchool = 10001;
	private final int requestCodeType = 10002;
	Context context;
	/**
	 * Static, so it is shared by all instances of this activity and reset to an empty list in each
	 * onCreate. There is no parallel URL list here: each entry is both what the thumbnail shows
	 * and what gets posted.
	 */
	static ArrayList<String> picPaths;
	HorizontalScrollView picScroll;
	private LinearLayout picContainer;
	LinearLayout popupLayout;
	private TextView titleText;
	private View backButton;
	private View rightButton;
	
	EditText titleEdit;
	EditText contentEdit;
	
	PopupWindow popupWindow = null;
	
	private String userId;
	private String content;
	private String picsJson;
	
	private RequestQueue requestQueue;
	private GsonRequest<GetBaseBean> request;
	private ArrayList<View> picViews;
	private ArrayList<String> selectedFiles;
	private ImageUploader netManager = ImageUploader.getInstance();
	private ProgDialog progDialog;
	/**
	 * Static so the camera file name survives until onActivityResult; each takePhoto overwrites
	 * it.
	 */
	private static String photoFileName;
	/**
	 * Read from the intent in onCreate; plateId goes with new topics and topicId with comments,
	 * and either is null if its extra is absent.
	 */
	private String plateId;
	private ImageView emojiButton;
	private ImageView imageButton;
	private View contentHint;
	/**
	 * "1" selects comment mode; any other value, including null, selects topic mode.
	 */
	String tag;
	private View rootView;
	private EmojiPanel emojiPanel;
	/**
	 * Which field counts as active: 0 for the title, 1 for the content. initTopBar starts it at 1
	 * in comment mode, where the title is hidden, and at 0 otherwise, and onFocusChange updates
	 * it.
	 */
	int focusedField = 0;
	private Handler handler = new Handler();
	/**
	 * True while the emoji panel is meant to be open; toggleEmojiPanel sets it before the delayed
	 * show runs, and every place that hides the panel container clears it.
	 */
	boolean emojiShown;
	View emojiContainer;
	private String topicId;
	private String titleValue;
	
	/**
	 * Wraps each element in double quotes and joins them with commas inside brackets: ["u1", "u2"]
	 * gives ["u1","u2"], and a null or empty list gives [].
	 */
	private String joinJsonArray(ArrayList<String> array){
		String tmpStr = "";
		if(array!=null && !array.isEmpty() && array.size()>0){
			for(int i = 0; i < array.size(); i++){
				String element = array.get(i);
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
	 * Each accepted picture's URL is appended to picPaths by ReleaseNotePictureUploadListener.
	 */
	private void uploadPictures(final int type, ArrayList<String> array){
		// Shows the progress dialog, starts uploading the local files, then attaches a listener
		// holding this activity and the number of files in the batch.
		showProgress("上传中");
		final int count = array.size();
		netManager.uploadSmallFiles(array, "", "http://203.0.113.10/api/index.php/pic_upload", null);
		netManager.setListener(new ReleaseNotePictureUploadListener(this, count));
		
	}

	/**
	 * Registers the new camera file with the media scanner; ReleaseNoteScanListener receives the
	 * completion.
	 */
	private void scanMediaFile(String path) {
		MediaScannerConnection.scanFile(context, 
				new String[]{
					path
				}, null, new ReleaseNoteScanListener(this));
	}
	
	/**
	 * First use creates the dialog and appends "..." to the text; a later call on an existing
	 * dialog sets the text without the dots. dismissProgress nulls the field, so the next call
	 * after a dismiss shows the dots again.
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
	
	@SuppressLint("HandlerLeak")
	Handler noteHandler = new ReleaseNoteHandler(this);
	
	/**
	 * Wires the back and submit buttons in the top bar, and by mode sets the header title and the
	 * starting focusedField. It needs tag, so it runs after onCreate reads the intent.
	 */
	private void initTopBar() {
		backButton = this.findViewById(R.id.iv_top_left);
		titleText = (TextView) this.findViewById(R.id.tv_top_title);
		rightButton = this.findViewById(R.id.iv_top_right_press);
		backButton.setOnClickListener(new ReleaseNoteCloseClickListener(this));
		rightButton.setOnClickListener(new ReleaseNoteSubmitClickListener(this));
		if(tag!=null && tag.equals("1")){
			titleText.setText(getResources().getString(R.string.topic_add_comment));
			focusedField = 1;
		}else{
			titleText.setText(getResources().getString(R.string.topic_add_topic));
			focusedField = 0;
		}
	}
		
	/**
	 * Binds the text fields, the emoji and photo buttons and the picture row. Both edit fields
	 * report focus changes to onFocusChange and get their own touch listener. In comment mode the
	 * title field and content hint are set to GONE so they take no space.
	 */
	private void initEditViews(){
		selectedFiles = new ArrayList<String>();
		
		titleEdit = (EditText) findViewById(R.id.et_rn_title);
		titleEdit.setOnFocusChangeListener(this);
		titleEdit.setOnTouchListener(new ReleaseNoteTitleTouchListener(this));
		contentHint = findViewById(R.id.tv_rn_hint);
		if(tag!=null && tag.equals("1")){
			titleEdit.setVisibility(View.GONE);
			contentHint.setVisibility(View.GONE);
		}else{
			titleEdit.setVisibility(View.VISIBLE);
			contentHint.setVisibility(View.VISIBLE);
		}
		contentEdit = (EditText) findViewById(R.id.et_rn_content);
		contentEdit.setOnFocusChangeListener(this);
		contentEdit.setOnTouchListener(new ReleaseNoteContentTouchListener(this));
		emojiButton = (ImageView) findViewById(R.id.iv_rn_add_emoji);
		emojiButton.setOnClickListener(this);
		imageButton = (ImageView) findViewById(R.id.iv_rn_add_photo);
		imageButton.setOnClickListener(this);
		picScroll = (HorizontalScrollView) this.findViewById(R.id.hsv_release);
		picContainer = (LinearLayout) this.findViewById(R.id.ll_release);
		emojiContainer = this.findViewById(R.id.fl_rn_emoji_container);
		
	}
	
	/**
	 * Clears the row and adds one tile per non-null picPaths entry, passing the entry's list index
	 * so skipped nulls do not shift later indexes. There is no add tile here, since pictures are
	 * added through the photo button, and an empty picPaths leaves the row empty.
	 */
	final void refreshPictureViews() {
		picViews = new ArrayList<View>();
		if(picContainer.getChildCount()!=0){			
			picContainer.removeAllViews();
		}
		if(picPaths!=null && picPaths.size()>0){
			for(int i = 0; i < picPaths.size(); i++){
				if(picPaths.get(i)==null){
					continue;
				}
				picViews.add(createPictureView(picPaths.get(i), i));
			}
			addPictureViews();
		}
	}
	
	/**
	 * Reads both fields as plain text for the emptiness checks, then converts them again from the
	 * Editable, spans included, through convertToMsg and posts the converted strings. The title is
	 * checked first, so with both fields empty only the title toast shows. picsJson comes from
	 * picPaths, so no pictures gives [].
	 */
	final void submitTopic(){
		titleValue = titleEdit.getText().toString();
		content = contentEdit.getText().toString();
		if(titleValue==null || titleValue.length()==0){
			Utils.showToast(context, "请输入标题");
		}else if(content==null||content.length()==0){
			Utils.showToast(context, "请输入话题内容");
		}else{
			//进行转码
			titleValue = ParseEmojiMsgUtil.convertToMsg(titleEdit.getText(), context);
			content = ParseEmojiMsgUtil.convertToMsg(contentEdit.getText(), context);
			if(picPaths!=null){		
				picsJson = joinJsonArray(picPaths);
			}
			postTopic(titleValue, content);
			
		}
	}
	
	/**
	 * Comment mode: only the content is required and the title field is not read.
	 */
	final void submitComment(){
		content = contentEdit.getText().toString();
		
		if(content==null || content.length()==0){
			Utils.showToast(context, "请输入话题内容");
		}else{
			//进行转码
			content = ParseEmojiMsgUtil.convertToMsg(contentEdit.getText(), context);
			if(picPaths!=null){		
				picsJson = joinJsonArray(picPaths);
			}
			postComment(content);
			
		}
	}
	
	/**
	 * Sends the content, the pictures and topicId from the intent.
	 */
	private void postComment(final String contentJson) {
		// Shows the loading dialog, then sends userId, the converted content, picsJson and topicId
		// to topic_comment under the tagTopic tag.
		showProgress("加载中");
		Listener<GetBaseBean> listener = new ReleaseNoteCommentResponseListener(this);
		ErrorListener errorListener = new ReleaseNoteCommentErrorListener(this);
		Class<GetBaseBean> clazz = GetBaseBean.class;
		ApiParams params = new DefaultApiParams();
		request = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/topic_comment", clazz
				, params.topicCommentParams(userId, contentJson, picsJson, topicId)
				, listener, errorListener);
		request.setTag(tagTopic);
		requestQueue.add(request);
	}
	
	/**
	 * Sends userId, title, content, picsJson and plateId to topic_sub under tagRelease. It reuses
	 * the request field, which therefore holds whichever request was made last.
	 */
	private void postTopic(final String title, final String content) {
		showProgress("加载中");
		Listener<GetBaseBean> listener = new ReleaseNoteSubmitResponseListener(this);
		ErrorListener errorListener = new ReleaseNoteSubmitErrorListener(this);
		Class<GetBaseBean> clazz = GetBaseBean.class;
		ApiParams params = new DefaultApiParams();
		request = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/topic_sub", clazz
				, params.publishPostParams(userId, title, content, picsJson, plateId)
				, listener, errorListener);
		request.setTag(tagRelease);
		requestQueue.add(request);
	}
	
	private void showPicPopup() {
		// The popup opens only while fewer than six pictures are listed; with 6 entries the limit
		// toast shows instead.
		if(picPaths!=null && picPaths.size()>=6){
			Utils.toast(context, "最多可以添加6张图片");
		}else{
			popupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.popup_in));
			// showAtLocation needs a view attached to the window, which is why onCreate keeps
			// rootView.
			popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
		}
	}
	
	/**
	 * Builds the panel on first use and hooks up emojiListener. Hiding is immediate. Showing hides
	 * the keyboard, sets emojiShown at once and posts ReleaseNoteShowEmojiRunnable with a 50 ms
	 * delay. Because the flag flips before the runnable runs, a second tap within that window
	 * takes the hide branch.
	 */
	private void toggleEmojiPanel() {
		if(emojiPanel==null){
			emojiPanel = new EmojiPanel(context, emojiContainer);
			emojiPanel.setSelectListener(emojiListener);
		}
		if(emojiShown){
			emojiShown = false;
			emojiContainer.setVisibility(View.GONE);
		}else{
			Utils.hideInput(context);
			emojiShown = true;
			handler.postDelayed(new ReleaseNoteShowEmojiRunnable(this), 50);
		}
	}
	
	/**
	 * Created along with the activity and handed to the panel in toggleEmojiPanel.
	 */
	EmojiSelectListener emojiListener = new ReleaseNoteInputCallback(this);
	
	/**
	 * Ensures SDPATH exists, then names the capture by the current millisecond count plus .PNG; a
	 * value of 12345 gives 12345.PNG. The name is stored for onActivityResult, which rebuilds the
	 * same path by concatenation.
	 */
	private Uri createPhotoUri() {
		File savePath = new File(FileUtils.SDPATH);
		if(!savePath.exists()){
			savePath.mkdirs();
		}{
			photoFileName = String.valueOf(System.currentTimeMillis())+".PNG";
			File file = new File(FileUtils.SDPATH+photoFileName);
			return Uri.fromFile(file);
		}
	}
	
	/**
	 * Closes the dialog and clears the reference so showProgress builds a fresh one next time;
	 * with no dialog it does nothing.
	 */
	final void dismissProgress() {
		if(progDialog!=null){
			progDialog.dismiss();
			progDialog = null;
		}
	}
	
	/**
	 * Inflates a 70 dp thumbnail tile showing path, which here is a picPaths entry. index goes to
	 * the preview and remove listeners, so tiles must be rebuilt by refreshPictureViews whenever
	 * picPaths changes.
	 */
	public View createPictureView(String path, final int index){
		RelativeLayout layout = (RelativeLayout) this.getLayoutInflater().inflate(R.layout.item_release_picture, null);
		layout.setLayoutParams(new AbsListView.LayoutParams(Utils.dip2px(context, 70), Utils.dip2px(context, 70)));
		ImageView imageView = (ImageView) layout.findViewById(R.id.iv_release_image);
		ImageView imageRemoveView = (ImageView) layout.findViewById(R.id.iv_release_image_remove);
		if(path != null){
			this.displayImage(imageView, path);
		}		
		//点击预览图片
		OnClickListener imgClickListener = new ReleaseNotePreviewClickListener(this, index);
		imageView.setOnClickListener(imgClickListener);
		//点击删除图标
		OnClickListener imgRemoveListener = new ReleaseNoteRemovePictureListener(this, index);
		imageRemoveView.setOnClickListener(imgRemoveListener);
		
		return layout;
		
	}
	
	/**
	 * Adds the tiles in list order and relies on picViews having just been rebuilt by
	 * refreshPictureViews.
	 */
	public void addPictureViews(){
		for(int i = 0; i < picViews.size(); i++){
			picContainer.addView(picViews.get(i));
		}
	}
	
	/**
	 * Builds the picture-source popup once from onCreate, and showPicPopup reuses it. The outer
	 * layout and the camera, gallery and cancel buttons each get a listener holding this activity.
	 */
	public void initPopup() {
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
		// 设置弹出窗体的布局
		popupWindow.setContentView(contentView);
		// 更新弹出窗体
		popupWindow.update();

		//注册监听器
		RelativeLayout parent = (RelativeLayout) contentView.findViewById(R.id.pop_layout);
		Button bt1 = (Button) contentView.findViewById(R.id.item_popupwindows_camera);
		Button bt2 = (Button) contentView.findViewById(R.id.item_popupwindows_Photo);
		Button bt3 = (Button) contentView.findViewById(R.id.item_popupwindows_cancel);
		
		//点击空白处取消
		OnClickListener cancelListener = new ReleaseNotePopupCloseListener(this);
		parent.setOnClickListener(cancelListener);
		
		//点击拍照
		OnClickListener takePhotoListener = new ReleaseNoteTakePhotoListener(this);
		bt1.setOnClickListener(takePhotoListener);
		
		//点击本地图片
		OnClickListener selectImageListener = new ReleaseNoteChooseImageListener(this);
		bt2.setOnClickListener(selectImageListener);
		
		//点击取消
		OnClickListener popupDismissListener = new ReleaseNoteDismissListener(this);
		bt3.setOnClickListener(popupDismissListener);
	}
	
	/**
	 * Opens the camera with EXTRA_OUTPUT set to a new file, so the image is saved there; request
	 * code 1 routes the result to the camera branch of onActivityResult.
	 */
	public void takePhoto(){
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, createPhotoUri());
        this.startActivityForResult(intent, 1);
    }
	
	@Override
	protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 1){
        	if(new File(FileUtils.SDPATH + photoFileName).exists()){
        		scanMediaFile(FileUtils.SDPATH + photoFileName);
	    		selectedFiles.clear();
	    		selectedFiles.add(FileUtils.SDPATH + photoFileName);
				uploadPictures(1, selectedFiles);
        	}
        }else if (requestCode == 100) {//相册
			if (data != null) {
				selectedFiles.clear();
				selectedFiles = data
						.getStringArrayListExtra("Files");
				uploadPictures(2, selectedFiles);
			}
		}
	}
	
	@Override
	public void onBackPressed() {
		if(emojiShown){
			emojiShown = false;
			emojiContainer.setVisibility(View.GONE);
		}else{
			finish();
			Utils.hideInput(context);
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();	
		switch (id) {
		case R.id.iv_rn_add_photo:
			Utils.hideInput(context);
			if(emojiShown){
				emojiShown = false;
				emojiContainer.setVisibility(View.GONE);
			}
			showPicPopup();
			break;
		case R.id.iv_rn_add_emoji:
			Utils.hideInput(context);
			toggleEmojiPanel();
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		rootView = this.getLayoutInflater().inflate(R.layout.activity_release_note, null);
		this.setContentView(rootView);
		requestQueue = RequestQueueHolder.getQueue();
		context = this;
		if(getIntent()!=null){
			plateId = getIntent().getStringExtra("plate_id");
			tag = getIntent().getStringExtra("tag");
			topicId = getIntent().getStringExtra("topic_id");
		}
		userId = Utils.getUserId(context);
		picPaths = new ArrayList<String>();
		initTopBar();
		initEditViews();
		initPopup();
	}
	
	@Override
	public void onDestroy() {
		// Hides the soft keyboard as the screen goes away.
		super.onDestroy();
		Utils.hideInput(context);
	}
	
	@Override
	public void onFocusChange(View v, boolean b) {
		int id = v.getId();
		switch (id) {
		case R.id.et_rn_title:
			if(b){
				focusedField = 0;
			}else{
				focusedField = 1;
			}
			break;
		case R.id.et_rn_content:
			if(b){
				focusedField = 1;
			}else{
				focusedField = 0;
			}
			break;
		}
	}
	
}
