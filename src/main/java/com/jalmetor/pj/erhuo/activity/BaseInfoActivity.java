/*
 * Profile editing screen. On creation it loads the user's basic info from the server, lets the
 * user pick sex and school through child activities and an enrollment year through a date dialog,
 * then validates and posts the edited fields. Both network calls go through the shared Volley
 * queue with tags, so onDestroy can cancel them. Their listener classes receive this activity and
 * use package-visible members such as dismissProgress and check. phone, name, address and alipay
 * are filled only by check, while sex, schoolId and enrollYear come from result callbacks and the
 * year listener before saveInfo sends them.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.BaseInfo;
import com.jalmetor.pj.erhuo.bean.BaseInfoBean;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

@SuppressLint("NewApi")
public class BaseInfoActivity extends Activity implements View.OnClickListener {

	Context context;

	DatePickerDialog yearPicker;
	String phone, name, schoolId, schoolName, enrollYear, address, alipay;
	BaseInfo info;
	/**
	 * 0 means no sex chosen yet; onActivityResult replaces it with the picker's value.
	 */
	int sex = 0;
	private View backView, saveView, sexRow, schoolRow, enrollYearRow;
	EditText phoneInput, nameInput, addressInput, alipayInput;
	TextView sexText, schoolText, enrollYearText;

	private String userId;

	private RequestQueue requestQueue;
	private final String infoTag = "GET_BASE_INFO"; // 标识基本信息请求
	private final String saveTag = "GET_SAVE_BASE";
	private GsonRequest<BaseInfoBean> infoRequest; // 获取基本信息
	private GsonRequest<GetBaseBean> saveRequest; // 获取保存基本请求
	private ProgDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_base_info);
		context = this;
		// Read once here and reused by both the load and the save request.
		userId = Utils.getUserId(context);

		requestQueue = RequestQueueHolder.getQueue();

		backView = findViewById(R.id.back);
		backView.setOnClickListener(new BaseInfoBackListener(this));

		saveView = findViewById(R.id.save);
		saveView.setOnClickListener(new BaseInfoSubmitListener(this));

		initViews();
	}

	private void initViews() {
		nameInput = (EditText) findViewById(R.id.alteration_psw);
		phoneInput = (EditText) findViewById(R.id.nickname_modification_et);

		sexText = (TextView) findViewById(R.id.gender_modification_tv);
		sexRow = findViewById(R.id.gender_modification_rl);

		schoolText = (TextView) findViewById(R.id.edit_select_school_tv);
		schoolRow = findViewById(R.id.select_school_rl);

		enrollYearText = (TextView) findViewById(R.id.desc_info_sport_modification_tv);
		enrollYearRow = findViewById(R.id.desc_info_sport_modification_rl);

		addressInput = (EditText) findViewById(R.id.hobby_info_et);
		alipayInput = (EditText) findViewById(R.id.birthdayhobby_et);

		sexRow.setOnClickListener(this);
		schoolRow.setOnClickListener(this);
		enrollYearRow.setOnClickListener(this);
		// The info request starts only after every view is bound, so its response listener finds
		// the fields ready.
		requestInfo();
	}

	private void showProgress(String text) {
		// The dialog and its message are created only once. While a dialog exists, a later call
		// shows it with its first text, so the loading text stays if saveInfo runs before
		// dismissProgress.
		if (progressDialog == null) {
			progressDialog = ProgDialog.createDialog(this);
			progressDialog.setMessage(text + "...");
		}
		progressDialog.show();
	}

	private void requestInfo() {
		// Reset before each load, so values from an earlier response are dropped.
		info = new BaseInfo(); // 初始化
		ApiParams apiParams = new DefaultApiParams();
		/* 显示加载动画 */
		showProgress("加载中");
		/* 构建请求 */
		infoRequest = new GsonRequest<BaseInfoBean>("http://203.0.113.10/api/index.php/my_info",
				BaseInfoBean.class, apiParams.myInfoParams(userId),
				new BaseInfoResponseListener(this), new BaseInfoErrorListener(this));
		infoRequest.setTag(infoTag);
		requestQueue.add(infoRequest);
	}

	private void saveInfo() {
		/* 显示加载动画 */
		showProgress("保存中");
		ApiParams apiParams = new DefaultApiParams();
		// 1 and 2 map to the two fixed strings; 0 or any other value sends an empty string.
		String mSex = sex == 1 ? "男" : sex == 2 ? "女" : "";
		Map<String, String> tempParams = apiParams.profileParams(userId,
				name, phone, mSex, schoolId, enrollYear, alipay, address);

		/* 构建保存请求 */
		saveRequest = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/my_info_sub",
				GetBaseBean.class, tempParams,
				new BaseInfoSaveCallback(BaseInfoActivity.this),
				new BaseInfoErrorCallback(BaseInfoActivity.this));
		saveRequest.setTag(saveTag);
		requestQueue.add(saveRequest);
	}

	/**
	 * Reads the four text fields and calls saveInfo only when phone is non-empty and name is
	 * non-empty and shorter than 8 characters. For example, a 7-character name passes, an
	 * 8-character name shows the err_base_password toast, and an empty phone shows err_nickname
	 * without name being checked.
	 */
	final void check() {
		phone = phoneInput.getEditableText().toString();
		name = nameInput.getEditableText().toString();
		alipay = alipayInput.getEditableText().toString();
		address = addressInput.getEditableText().toString();

		if (!phone.equals("")) {
			if (!name.equals("") && name.length() < 8) {

				saveInfo();
			} else {
				Utils.toast(context, getResources()
						.getString(R.string.err_base_password));
			}
		} else {
			Utils.toast(context,
					getResources().getString(R.string.err_nickname));
		}
	}

	final void dismissProgress() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			// Nulling the reference lets the next showProgress build a fresh dialog with new text.
			progressDialog = null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returning early on any other result code means data is read only when the child set
		// RESULT_OK.
		if (resultCode != RESULT_OK) {
			return;
		}
		if (requestCode == 10000) {
			// A missing extra gives 0, which leaves the displayed text unchanged.
			sex = data.getIntExtra("sex", 0);
			if (sex != 0) {
				sexText.setText(getResources().getString(
						sex == 1 ? R.string.string_module_male
								: R.string.string_module_female));
			}

		} else if (requestCode == 10001) {
			// schoolId is kept for saveInfo, while only the name is shown.
			schoolName = data.getStringExtra("school");
			schoolId = data.getStringExtra("schoolId");
			if (!schoolName.equals("")) {
				schoolText.setText(schoolName);
			}
		}
	}

	@SuppressLint("SimpleDateFormat")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.gender_modification_rl : {
				Intent intent = new Intent(context, SettingSexActivity.class);
				startActivityForResult(intent, 10000);
				break;
			}

			case R.id.select_school_rl : { // 选择学校
				Intent intent = new Intent(context,
						ChoiceSchoolActivity.class);
				startActivityForResult(intent, 10001);
				break;
			}

			case R.id.desc_info_sport_modification_rl : { // 设置生日
				Calendar c = Calendar.getInstance();
				// The dialog opens on today's date, and dateListener receives the chosen value.
				yearPicker = new BaseInfoYearPickerDialog(BaseInfoActivity.this, context, dateListener,
						c.get(Calendar.YEAR), c.get(Calendar.MONTH),
						c.get(Calendar.DAY_OF_MONTH));
				yearPicker.show();

				/* 隐藏指定组件 */
				final DatePicker picker = findDatePicker((ViewGroup) yearPicker
						.getWindow().getDecorView());
				SimpleDateFormat format = new SimpleDateFormat("yyyy年");
				// min stays 0, the epoch start, if parsing fails. On success it is midnight, 1
				// January 2008 in the default time zone, which becomes the earliest selectable
				// date.
				long min = 0;
				try {
					Date mDate = format.parse("2008" + "年");
					min = Long.parseLong(String.valueOf(mDate.getTime()));
				} catch (ParseException e) {
				}
				picker.setMinDate(min);
				if (picker != null) {
					((ViewGroup) ((ViewGroup) picker.getChildAt(0))
							.getChildAt(0)).getChildAt(2).setVisibility(View.GONE);
					((ViewGroup) ((ViewGroup) picker.getChildAt(0))
							.getChildAt(0)).getChildAt(1).setVisibility(View.GONE);
				}
				break;
			}
		}
	}

	DatePickerDialog.OnDateSetListener dateListener = new BaseInfoYearSetListener(
			this);

	/* 在视图树中查找DatePicker */
	private DatePicker findDatePicker(ViewGroup group) {
		// Searches depth-first in child order and returns the first DatePicker found, or null for
		// a null group or a tree without one.
		if (group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if (child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if (result != null)
						return result;
				}
			}
		}
		return null;
	}

	@Override
	public void onDestroy() {
		if (requestQueue != null) {
			// Cancelling by tag stops Volley from delivering responses to listeners that hold this
			// destroyed activity.
			requestQueue.cancelAll(infoTag);
			requestQueue.cancelAll(saveTag);
		}
		super.onDestroy();
	}
}
