/*
 * Shows the phone number passed in the launching Intent under "phone", and wires a call button and
 * a back button to listener classes that receive this activity. phone is package-visible, so those
 * listeners can reach the number through the activity.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

public class ContactActivity extends Activity{
	private TextView phoneText;
	private View backView;
	private View callView;
	String phone;
	Context context;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact);
		context = this;
		phoneText = (TextView) findViewById(R.id.phone_num_tv);
		callView = findViewById(R.id.call_btn);
		// If the extra is absent, phone is null and the text view shows nothing.
		phone = getIntent().getStringExtra("phone");
		phoneText.setText(phone);
		callView.setOnClickListener(new CallClickListener(this));
		backView = findViewById(R.id.back);
		backView.setOnClickListener(new ContactCloseListener(this));
	}

}
