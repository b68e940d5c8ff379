/*
 * Shows a message title and body taken from the "title" and "content" intent extras, the keys
 * MessageActivity uses when it opens this screen. The back area is handled by
 * MessageDetailBackListener.
 */
package com.jalmetor.pj.erhuo.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

public class MessageDetailActivity extends BaseActivity {

	private TextView titleView, contentView;
	private View backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_message_detail);
		titleView = (TextView) findViewById(R.id.title);
		contentView = (TextView) findViewById(R.id.content);
		titleView.setText(getIntent().getStringExtra("title"));
		contentView.setText(getIntent().getStringExtra("content"));
		backButton = findViewById(R.id.back_layout);
		backButton.setOnClickListener(new MessageDetailBackListener(this));
	}

}
