/*
 * Date picker dialog for BaseInfoActivity. On every date change it rewrites the activity's
 * yearPicker title so that it shows only the year.
 */
package com.jalmetor.pj.erhuo.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;

/**
 * Date picker that puts only the chosen year into the year picker's title.
 */
class BaseInfoYearPickerDialog extends DatePickerDialog{
    final BaseInfoActivity activity;

    /**
     * The activity is kept so onDateChanged can reach its yearPicker. The other arguments go
     * straight to the platform dialog, which delivers the confirmed date to callBack.
     */
    public BaseInfoYearPickerDialog(final BaseInfoActivity activity,
                             Context context, OnDateSetListener callBack,
                             int year, int monthOfYear, int dayOfMonth) {
        super(context, callBack, year, monthOfYear, dayOfMonth);
        this.activity = activity;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month , int day){
        // The base call runs first, then the title is replaced by the year alone, e.g. 1998 gives
        // "1998年".
        super.onDateChanged(view, year, month , day);
        activity.yearPicker.setTitle(new StringBuilder().append(year).append("年").toString());
    }}
