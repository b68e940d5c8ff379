/*
 * Runs the second registration step. onCreate takes the phone, code and password from the intent
 * extras. The user then supplies a nickname, a sex and a school chosen in child activities, and a
 * birthday from a year picker dialog. Each input sets its own flag, and updateSubmitState enables
 * submit only when all four are set. Submitting hashes the password with MD5Factory, lowercases
 * the result and sends one request tagged GET_REGISTER. Its outcome goes to separate response and
 * error listeners, and onDestroy cancels it by tag.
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
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.RegisterBean;
import com.jalmetor.pj.erhuo.common.MD5Factory;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class RegisterInfoActivity extends Activity implements View.OnClickListener {
	Context context;
	
	EditText nickNameEdit;
	private TextView sexView;
	private View schoolRow;
	private TextView schoolView;
	TextView birthdayView;
	private Button submitButton;
	private View backView;
	
	private RequestQueue requestQueue;
	private GsonRequest<RegisterBean> request;
	private ProgDialog progDialog;
	
	String phone = "";
	private String code = "";
	String rawPassword = "";
	private String md5Password = "";
	private String schoolId;
	private String schoolName;
	String nickName = "";
	/**
	 * Zero means nothing has been chosen. onActivityResult maps 1 to the man label and any other
	 * non-zero value to the woman label.
	 */
	private int sexValue = 0;
	
	private boolean sexChosen;
	private boolean schoolChosen;
	boolean nickNameFilled;
	boolean birthdayChosen;
	String birthday;
	private final String registerTag = "GET_REGISTER";
	
	DatePickerDialog datePickerDialog;
	
	/**
	 * Depth-first search that returns the first DatePicker found in document order. It returns
	 * null for a null group or when no descendant is a DatePicker.
	 */
	private DatePicker findDatePicker(ViewGroup group) {
		if(group != null) {
			for (int i = 0, j = group.getChildCount(); i < j; i++) {
				View child = group.getChildAt(i);
				if(child instanceof DatePicker) {
					return (DatePicker) child;
				} else if (child instanceof ViewGroup) {
					DatePicker result = findDatePicker((ViewGroup) child);
					if(result != null) { 
						return result;
					}
				}
			} 
		}
		return null;
	}

	/**
	 * Submit starts disabled. The nickname watcher and onActivityResult are the paths that lead to
	 * updateSubmitState.
	 */
	private void initViews() {
        nickNameEdit = (EditText)findViewById(R.id.register_info_nick_name);
        sexView = (TextView)findViewById(R.id.setting_sex);
        schoolRow = findViewById(R.id.setting_school_item);
        schoolView = (TextView)findViewById(R.id.setting_school);
        birthdayView = (TextView)findViewById(R.id.register_info_birthday);
        submitButton = (Button)findViewById(R.id.register_info_submit);
        
        sexView.setOnClickListener(RegisterInfoActivity.this);
        schoolRow.setOnClickListener(RegisterInfoActivity.this);
        birthdayView.setOnClickListener(RegisterInfoActivity.this);
        submitButton.setOnClickListener(RegisterInfoActivity.this);
        submitButton.setEnabled(false);
        nickNameEdit.addTextChangedListener(new RegisterInfoTextWatcher(
				RegisterInfoActivity.this));
    }

	private void showProgressDialog(String msg) {
		if (progDialog == null) {
			progDialog = ProgDialog.createDialog(this);
			progDialog.setMessage(msg + "...");
		}
		progDialog.show();
	}

    /**
     * All four flags must be true. Each one is set only after its input produced a usable value.
     */
    final void updateSubmitState() {
        if (nickNameFilled && schoolChosen && birthdayChosen && sexChosen) {
                    submitButton.setEnabled(true);
                    submitButton.setBackgroundResource(R.anim.btn_submit_enabled);
        } else {
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.anim.btn_submit_disabled);
        }
    }

    /**
     * The hash is computed on every submit from rawPassword. The lowercase hex digest goes to
     * registerParams; the raw password is never sent.
     */
    @SuppressLint("DefaultLocale") private void submitRegister() {
		ApiParams params = new DefaultApiParams();
    	showProgressDialog("发送中");
    	MD5Factory md5Factory = new MD5Factory(rawPassword);
    	md5Factory.digestStr();
    	String result = md5Factory.getResult();
    	md5Password = result.toLowerCase();
		// The sex argument is whatever label sexView currently shows. The birthday argument is the
		// birthday field as it stands at submit time.
		request = new GsonRequest<RegisterBean>(
				"http://203.0.113.10/api/index.php/regist", RegisterBean.class,
				params.registerParams(phone, code, md5Password,
						nickName, sexView.getText().toString(),
						schoolId, birthday),
				new RegisterResponseListener(
				RegisterInfoActivity.this), 
				new RegisterErrorListener(
				RegisterInfoActivity.this));
		request.setTag(registerTag);
		requestQueue.add(request);
	}

	final void dismissProgressDialog() {
		if (progDialog != null) {
			progDialog.dismiss();
			progDialog = null;
		}
	}

	/**
	 * A result that is not RESULT_OK leaves the old choice and flag unchanged. updateSubmitState
	 * still runs afterwards.
	 */
	@Override protected void onActivityResult(int requestCode,
			int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 10000 is the request code used when starting SettingSexActivity in onClick.
		if(requestCode == 10000) {
    		if(resultCode == RESULT_OK) {
    			sexValue = data.getIntExtra("sex", 0);
    			if(sexValue != 0) {
    				sexView.setText(getResources().getString(
    						sexValue == 1 ?
								R.string.man : R.string.woman));
    				sexView.setTextColor(
    						getResources().getColor(R.color.text_black));
    				sexChosen = true;
    			}
    		} 
    	} else if (requestCode == 10001) {
    		if (resultCode == RESULT_OK) {
    			schoolName = data.getStringExtra("school");
    			schoolId = data.getStringExtra("schoolId");                             //学校的id
    			// An empty school name leaves schoolChosen false, so submit stays disabled.
    			if (!schoolName.equals("")) {
    				schoolView.setText(schoolName);
    				schoolView.setTextColor(
    						getResources().getColor(R.color.text_black));
    				schoolChosen = true;
    			}
    		}
    	}
		updateSubmitState();
	}
	
	@SuppressLint({ "NewApi", "SimpleDateFormat" })
	@Override public void onClick(View v) {
		switch(v.getId()) {
		case R.id.setting_sex: {
			Intent intent = new Intent(
					RegisterInfoActivity.this, 
					SettingSexActivity.class);
			startActivityForResult(intent,
					10000);
		}
			break;
		case R.id.setting_school_item: {
			Intent intent = new Intent(
					RegisterInfoActivity.this, 
					ChoiceSchoolActivity.class);
			startActivityForResult(intent,
					10001);
		}
			break;
		case R.id.register_info_birthday: {
			// The dialog opens on today's date, taken from the default Calendar.
			Calendar c = Calendar.getInstance();
			datePickerDialog = new YearPickerDialog(
					RegisterInfoActivity.this, context, dateSetListener,
					c.get(Calendar.YEAR), 
					c.get(Calendar.MONTH), 
					c.get(Calendar.DAY_OF_MONTH));

			// The dialog is shown first because its view hierarchy is not built until then, and
			// the search below walks that hierarchy.
			datePickerDialog.show();
			
			DatePicker picker = findDatePicker((ViewGroup)datePickerDialog
				.getWindow().getDecorView());
			
			// The pattern and the parsed text have the same form, so parsing gives the start of
			// 2008 in the default time zone, in milliseconds. If parsing fails, minTime stays 0.
			SimpleDateFormat newsdf = new SimpleDateFormat("yyyy年");
			long minTime = 0;
			try {
				minTime = Long.parseLong(String.valueOf(newsdf.parse(2008 + "年").getTime()));
			} catch (ParseException e) {
			}
			picker.setMinDate(minTime);
			
	        // Inside the picker's first child, the second and third children of the nested group
	        // are hidden, so only the first child remains visible.
	        if(picker != null) {
	            ViewGroup llDatePicker = (ViewGroup)picker.getChildAt(0);
	            ViewGroup periodPicker = (ViewGroup)llDatePicker.getChildAt(0);
	            View v2 = periodPicker.getChildAt(2);
	            v2.setVisibility(View.GONE);
	            v2 = periodPicker.getChildAt(1);
	            v2.setVisibility(View.GONE);
	        }
		}
			break;
		case R.id.register_info_submit: {
			submitRegister();
		}
			break;
		}
	}

	/**
	 * This field is initialised when the activity object is constructed, before onCreate runs, so
	 * it is ready when the birthday row is clicked.
	 */
	DatePickerDialog.OnDateSetListener dateSetListener =
			new RegisterYearPickedListener(RegisterInfoActivity.this);
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_register_info);
		
		context = this;
		requestQueue = RequestQueueHolder.getQueue();
		
		// These three extras become the phone, code and raw password sent by submitRegister.
		phone = getIntent().getStringExtra("phone");
		code = getIntent().getStringExtra("code");
		rawPassword = getIntent().getStringExtra("psd");
		backView = findViewById(R.id.topbar_back);
        backView.setOnClickListener(new RegisterInfoBackListener(
				RegisterInfoActivity.this));
        initViews();
	}
	
	/**
	 * Cancelling by tag stops a late registration response from reaching listeners that hold this
	 * activity.
	 */
	@Override protected void onDestroy() {
        if (requestQueue != null) {
        	requestQueue.cancelAll(registerTag);
        }
        super.onDestroy();
    }
	
}
