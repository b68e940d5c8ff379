/*
 * Receives the date chosen in RegisterInfoActivity's picker and keeps only the year as the
 * birthday. It shows that year with the year unit in black, then re-checks whether the form can be
 * submitted.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jalmetor.pj.erhuo.R;

class RegisterYearPickedListener implements DatePickerDialog.OnDateSetListener {

	final RegisterInfoActivity activity;

	RegisterYearPickedListener(RegisterInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// Month and day are dropped, so a pick of 1990 stores the string "1990".
		activity.birthday = year + "";
		activity.birthdayChosen = true;
		activity.birthdayView.setText(activity.birthday
				+ activity.getResources().getString(R.string.year_unit));
		activity.birthdayView.setTextColor(activity.getResources().getColor(
				R.color.black));
		activity.updateSubmitState();
	}
}
