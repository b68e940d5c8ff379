/*
 * Edits a delivery contact: name, address and phone are prefilled from the matching intent extras.
 * On save, checkInput requires all three fields to be filled in. It returns them to the caller
 * under the same extra keys with RESULT_OK, hides the keyboard and finishes.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.Utils;

public class ModifyAdressActivity extends Activity {

	private EditText nameEdit;
	private EditText addressEdit;
	private EditText phoneEdit;

	private View backButton;
	private View saveButton;

	private String name;
	private String phone;
	private String address;

	Context context;

	/**
	 * Reads the current text, overwriting the values that came from the extras. Fields are checked
	 * in the order name, address, phone, and only the first empty one is reported. Example: name
	 * "A" with an empty address shows the null_address toast, returns no result and keeps the
	 * screen open.
	 */
	final void checkInput() {
		name = nameEdit.getEditableText().toString();
		address = addressEdit.getEditableText().toString();
		phone = phoneEdit.getEditableText().toString();

		if (name.equals("")) {
			Utils.toast(context, getResources().getString(R.string.null_name));
		} else if (address.equals("")) {
			Utils.toast(context,
					getResources().getString(R.string.null_address));
		} else if (phone.equals("")) {
			Utils.toast(context, getResources().getString(R.string.null_phone));
		} else {
			returnResult();
		}
	}

	private void returnResult() {
		Intent intent = new Intent();
		intent.putExtra("name", name);
		intent.putExtra("address", address);
		intent.putExtra("phone", phone);
		// The result uses the same keys as the incoming extras, so the caller can read them back
		// the same way it passed them in.
		setResult(RESULT_OK, intent);
		Utils.hideInput(context);
		// finish current activity
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_modify_address);
		context = this;
		name = getIntent().getStringExtra("name");
		phone = getIntent().getStringExtra("phone");
		address = getIntent().getStringExtra("address");
		backButton = findViewById(R.id.back_layout);
		saveButton = findViewById(R.id.modify_address_save_btn);
		backButton.setOnClickListener(new ModifyAddressCloseListener(this));
		saveButton.setOnClickListener(new ModifyAddressSaveListener(this));
		nameEdit = (EditText) findViewById(R.id.modify_address_name);
		addressEdit = (EditText) findViewById(R.id.modify_address_addr);
		phoneEdit = (EditText) findViewById(R.id.modify_address_phone);
		nameEdit.setText(name);
		addressEdit.setText(address);
		phoneEdit.setText(phone);
	}
}
