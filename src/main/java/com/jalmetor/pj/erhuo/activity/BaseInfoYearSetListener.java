/*
 * Date-set callback for BaseInfoActivity's enrollment year. It stores the picked year as text in
 * the activity and writes it, followed by the year suffix, into the activity's year label.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.jalmetor.pj.erhuo.R;

/**
 * Keeps only the picked year; month and day are ignored.
 */
class BaseInfoYearSetListener implements DatePickerDialog.OnDateSetListener {
	
	final BaseInfoActivity activity;
    BaseInfoYearSetListener(BaseInfoActivity  activity) {
		this.activity = activity;
	}
	


	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		// enrollYear holds the year as text, and the label shows it followed by the year suffix.
		activity.enrollYear = year + "";
		activity.enrollYearText.setText(activity.enrollYear
				+ activity.getResources().getString(R.string.year_long));
	}
}
