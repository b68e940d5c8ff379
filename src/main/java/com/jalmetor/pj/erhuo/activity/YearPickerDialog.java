/*
 * Date picker dialog for RegisterInfoActivity whose title follows the selected year, with the year
 * suffix, while the user scrolls.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

class YearPickerDialog extends DatePickerDialog {

	final RegisterInfoActivity activity;

	public YearPickerDialog(RegisterInfoActivity activity, Context context,
			OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
		super(context, callBack, year, monthOfYear, dayOfMonth);
		this.activity = activity;
	}

	@Override
	public void onDateChanged(DatePicker view, int year, int month, int day) {
		super.onDateChanged(view, year, month, day);
		// The title is set through the activity's datePickerDialog field, so that field must refer
		// to this dialog for its own title to change. For example, year 1995 shows "1995年".
		activity.datePickerDialog.setTitle(year+"年");
	}

}
