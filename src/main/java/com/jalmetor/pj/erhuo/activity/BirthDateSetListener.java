package com.jalmetor.pj.erhuo.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jalmetor.pj.erhuo.R;

/**
 * Keeps only the picked year; month and day are ignored.
 */
class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
	
	final BaseInfoActivity activity;
    BirthDateSetListener(BaseInfoActivity  activity) {
		this.activity = activity;
	}
	


	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// grade holds the year as text, and the label shows it followed by the year suffix.
		activity.grade = year + "";
		activity.birthdayText.setText(activity.grade
				+ activity.getResources().getString(R.string.year_long));
	}
}
