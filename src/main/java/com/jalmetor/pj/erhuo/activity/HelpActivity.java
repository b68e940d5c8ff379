/*
 * Shows the static help screen and hands its back button to a HelpCloseListener; it keeps no other
 * state.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.jalmetor.pj.erhuo.R;

public class HelpActivity extends Activity {
	private View backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_layout);
		backButton = findViewById(R.id.backButton);
		backButton.setOnClickListener(new HelpCloseListener(this));
	}
}
