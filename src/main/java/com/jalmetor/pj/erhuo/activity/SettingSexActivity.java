/*
 * Lets the user pick between two sex options in a dialog-style activity. onCreate plays a show
 * animation on the content view and attaches its own listener to the male label, the female label
 * and the content view. returnSelectedSex sends the current sex value back to the caller with
 * RESULT_OK and finishes, so a listener must set sex before calling it.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.R;

public class SettingSexActivity extends Activity {

	Context context;
	View contentView;

	private TextView maleText;
	private TextView femaleText;

	/**
	 * Starts at 1, so returnSelectedSex returns 1 if no listener has changed it.
	 */
	int sex = 1;

	final void returnSelectedSex() {
		Intent intent = new Intent();
		intent.putExtra("sex", sex);
		this.setResult(RESULT_OK, intent);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_settings_dialog_sex);
		context = this;
		maleText = (TextView) findViewById(R.id.user_settings_choose_sex_male);
		femaleText = (TextView) findViewById(R.id.user_settings_choose_sex_female);
		contentView = findViewById(R.id.dialog_sex_content_view);

		maleText.setOnClickListener(new SettingSexMaleListener(SettingSexActivity.this));
		femaleText.setOnClickListener(new SettingSexFemaleListener(SettingSexActivity.this));

		Animation animation = AnimationUtils.loadAnimation(context, R.anim.dialog_show_anim);
		contentView.startAnimation(animation);

		contentView.setOnClickListener(new SettingSexBackListener(SettingSexActivity.this));
	}
}
