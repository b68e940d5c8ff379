/*
 * Shows one conversation about a content item with another user. onCreate reads the current user,
 * the "contentId" extra and the receiver, builds the pull-down list and requests the first batch
 * of messages, then registers a MessageReceiver, which onDestroy unregisters. sendMessage posts
 * messageContent through the queue behind a progress dialog, and dismissProgress closes that
 * dialog. A pull-down counts page numbers backwards from pageCount and reloads with startId set to
 * each earlier page. Responses go to listener objects built with this activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.bean.Message;
import com.jalmetor.pj.erhuo.bean.MessageBean;
import com.jalmetor.pj.erhuo.bean.MessageContent;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;
import com.jalmetor.pj.erhuo.view.PullDownView;
import com.jalmetor.pj.erhuo.view.PullDownView.OnPullDownListener;

import java.util.ArrayList;
import java.util.List;

public class TalkActivity extends BaseActivity implements OnPullDownListener {

	Context context;
	String currentUserId;
	String contentId;
	/**
	 * onCreate overwrites this default with the "userId" extra, which is null if the intent lacks
	 * that extra.
	 */
	String receiverId = "";
	private View backView;
	TalkAdapter messageAdapter;
	/**
	 * onRefresh treats an empty value as meaning no page count is known yet. Any other value is
	 * parsed with Integer.parseInt, so it must hold only digits.
	 */
	String pageCount = "";
	PullDownView pullDownView;
	ListView listView;
	List<MessageContent> messages;
	List<MessageContent> newMessages;
	EditText inputEdit;
	String messageContent = "";
	MessageReceiver messageReceiver;
	Message message;
	String startId = "";
	boolean autoRefresh = true;
	private Button sendButton;
	private ProgDialog progDialog;
	private RequestQueue requestQueue;
	private GsonRequest<MessageBean> messageRequest;
	private GsonRequest<GetBaseBean> sendRequest;

	private final String messageTag = "GET_MESSAGE";
	private final String sendTag = "SEND_MESSAGE";
	
	/**
	 * -10 is a marker meaning onRefresh has not yet taken its starting point from pageCount. After
	 * that, this holds the page number the latest refresh worked with.
	 */
	int pageIndex = -10;

	@SuppressWarnings("deprecation")
	private void initViews() {

		inputEdit = (EditText) findViewById(R.id.talk_message_edit);
		sendButton = (Button) findViewById(R.id.talk_send);
		message = new Message();

		pullDownView = (PullDownView) findViewById(R.id.talk_messages_list);
		pullDownView.setOnPullDownListener(this);
		listView = pullDownView.getListView();
		messages = new ArrayList<MessageContent>();
		newMessages = new ArrayList<MessageContent>();
		listView.setSelector(R.color.all_trans);
		listView.setDivider(getResources().getDrawable(R.color.all_trans));
		listView.setDividerHeight(0);
		listView.setVerticalScrollBarEnabled(false);
		pullDownView.addhead();
		messageAdapter = new TalkAdapter(TalkActivity.this);
		listView.setAdapter(messageAdapter);
		pullDownView.enableAutoFetchMore(false, 1);
		pullDownView.setShowHeader();
		pullDownView.setHideFooter();

		loadMessages();

		sendButton.setOnClickListener(new TalkSendClickListener(TalkActivity.this));
	}

	/**
	 * Builds a dialog only when none exists, so a later title is ignored while a dialog is open.
	 * dismissProgress sets the field to null, so the next call builds a fresh dialog with the new
	 * title.
	 */
	private void showProgress(String title) {
		if (progDialog == null) {
			progDialog = ProgDialog.createDialog(context);
			progDialog.setMessage(title + "...");
		}
		progDialog.show();
	}

	/**
	 * Sends messageContent exactly as it stands, with currentUserId, contentId and receiverId, so
	 * callers must fill messageContent first. The dialog opens before the request is queued, and
	 * it stays open until dismissProgress is called.
	 */
	final void sendMessage() {
		ApiParams param = new DefaultApiParams();
		showProgress("发送中");
		sendRequest = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/comment", GetBaseBean.class,
				param.replyParams(currentUserId, contentId, messageContent, receiverId),
				new SendMessageResponseListener(TalkActivity.this), new TalkErrorListener(TalkActivity.this));
		sendRequest.setTag(sendTag);
		requestQueue.add(sendRequest);
	}

	/**
	 * The first call from initViews sends an empty startId. Later calls come from onRefresh with
	 * an earlier page number. Each call replaces messageRequest, but every request is queued under
	 * the same tag, so onDestroy cancels all of them.
	 */
	final void loadMessages() {
		ApiParams param = new DefaultApiParams();
		messageRequest = new GsonRequest<MessageBean>("http://203.0.113.10/api/index.php/message_info",
				MessageBean.class, param.commentParams(currentUserId, contentId, startId, receiverId),
				new TalkMessagesResponseListener(TalkActivity.this), new TalkMessagesErrorListener(TalkActivity.this));
		messageRequest.setTag(messageTag);
		requestQueue.add(messageRequest);
	}

	final void dismissProgress() {
		if (progDialog != null) {
			progDialog.dismiss();
			progDialog = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_talk);
		context = this;
		currentUserId = Utils.getUserId(context);
		requestQueue = RequestQueueHolder.getQueue();
		contentId = getIntent().getStringExtra("contentId");
		receiverId = getIntent().getStringExtra("userId");
		backView = findViewById(R.id.center_first);
		backView.setOnClickListener(new TalkCloseClickListener(TalkActivity.this));
		initViews();
		messageReceiver = new MessageReceiver(this);
		// Registered after initViews, so the lists and the adapter already exist when the receiver
		// starts.
		messageReceiver.register();
	}

	@Override
	public void onDestroy() {
		// The receiver is null only if onCreate ended early. Unregistering it stops callbacks into
		// the finishing activity.
		if (messageReceiver != null) {
			messageReceiver.unregister();
		}
		if (requestQueue != null) {
			requestQueue.cancelAll(messageTag);
			requestQueue.cancelAll(sendTag);
		}
		super.onDestroy();
	}

	@Override
	public void onMore() {
	}

	@Override
	public void onRefresh() {
		// The first refresh seeds pageIndex from pageCount. For example, pageCount "3" sets 3, the
		// decrement gives 2, and page "2" is requested. The next refresh asks for "1", and the one
		// after that drops to 0, which only ends the refresh.
		if(pageIndex == -10){
			// No page has come back yet, so there is no page count to count back from.
			if(pageCount.equals("")){
				pullDownView.RefreshComplete();
				return;
			}
			pageIndex = Integer.parseInt(pageCount);
		}
		pageIndex--;
		if(pageIndex >= 1){
			startId = "" + pageIndex;
			loadMessages();
		}else{
			// Below page 1 there is nothing earlier to fetch, so the pull-down is closed without
			// sending a request.
			pullDownView.notifyDidMore();
			pullDownView.RefreshComplete();
		}
	}
}
