/*
 * Lets the logged-in user change their password. Each of the three fields has a text watcher. The
 * submit button is enabled only while all three hold text, and a click leads to submitChange().
 * That method checks the oldValid, newValid and confirmValid flags, then sends MD5 hashes of the
 * old and new passwords with the user id. The request is tagged so onDestroy can cancel it.
 */
package com.jalmetor.pj.erhuo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.GetBaseBean;
import com.jalmetor.pj.erhuo.common.MD5Factory;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.ApiParams;
import com.jalmetor.pj.erhuo.network.DefaultApiParams;
import com.jalmetor.pj.erhuo.network.GsonRequest;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.ProgDialog;

public class UpdatePwdActivity extends BaseActivity
{
	private View backView;
	Context context;
	private String userId;
	private GsonRequest<GetBaseBean> changeRequest;
	private ProgDialog progDialog;
	private RequestQueue requestQueue;
	private final String changeTag = "UPDATE_PSD";
	private Button submitButton;
	EditText oldPwdEdit;
	EditText newPwdEdit;
	ImageView newPwdIcon;
	ImageView confirmPwdIcon;

	/**
	 * Password strings start empty rather than null, so the length checks in updateSubmitState()
	 * work before any typing.
	 */
	String oldPassword = "";
	String newPassword = "";
	private String oldPasswordHash = "";
	private String newPasswordHash = "";
	String confirmPassword = "";
	EditText confirmPwdEdit;
	ImageView oldPwdIcon;
	boolean oldValid;
	boolean newValid;
	boolean confirmValid;

	private void initViews()
	{
		oldPwdIcon = (ImageView) findViewById(R.id.status_icon);
		newPwdIcon = (ImageView) findViewById(R.id.old_pwd_status_icon);
		confirmPwdIcon = (ImageView) findViewById(R.id.new_pwd_status_icon);
		oldPwdEdit = (EditText) findViewById(R.id.old_pwd_edit);
		newPwdEdit = (EditText) findViewById(R.id.new_pwd_edit);
		confirmPwdEdit = (EditText) findViewById(R.id.confirm_pwd_edit);
		submitButton = (Button) findViewById(R.id.submit_button);

		submitButton.setOnClickListener(new UpdatePwdSubmitClickListener(this));
		// Starts disabled until updateSubmitState() sees text in all three fields.
		submitButton.setEnabled(false);

		oldPwdEdit.addTextChangedListener(new UpdatePwdOldWatcher(this));
		newPwdEdit.addTextChangedListener(new UpdatePwdNewWatcher(this));
		confirmPwdEdit.addTextChangedListener(new UpdatePwdConfirmWatcher(this));
	}

	/**
	 * Builds the dialog with "..." appended on the first call only; later calls reuse it until
	 * dismissProgress() clears it.
	 */
	private void showProgress(String prompt)
	{
		if (progDialog == null)
		{
			progDialog = ProgDialog.createDialog(this);
			progDialog.setMessage(prompt + "...");
		}
		progDialog.show();
	}

	final void updateSubmitState()
	{
		// Only checks for non-empty text; length and match rules are left to the validity flags.
		// Example: old "abc", new "abcdef" and an empty confirm field leave the button disabled.
		if (oldPassword.length() > 0 && newPassword.length() > 0 && confirmPassword.length() > 0)
		{
			submitButton.setEnabled(true);
			submitButton.setBackgroundResource(R.anim.btn_submit_enabled);
		}
		else
		{
			submitButton.setEnabled(false);
			submitButton.setBackgroundResource(R.anim.btn_submit_disabled);
		}
	}

	/**
	 * An exact, case-sensitive comparison of the new password with its confirmation.
	 */
	final boolean passwordsMatch()
	{
		if (newPassword.equals(confirmPassword))
			return true;

		return false;
	}

	@SuppressLint("DefaultLocale")
	final void submitChange()
	{
		// The old-password check runs first, so its message wins when several fields are invalid.
		// One shared message covers both the new and confirm fields.
		if (!oldValid)
		{
			Utils.toast(context, getResources().getString(R.string.input_old_psd_num));
		}
		else if (!newValid || !confirmValid)
		{
			Utils.toast(context, getResources().getString(R.string.input_6_18_psd));
		}
		else
		{
			// Both passwords are hashed and lowercased before the request is built, so the
			// parameters carry hashes rather than the typed text.
			MD5Factory md5Factory = new MD5Factory(newPassword);
			md5Factory.digestStr();
			newPasswordHash = md5Factory.getResult().toLowerCase();

			MD5Factory md5FactoryOld = new MD5Factory(oldPassword);
			md5FactoryOld.digestStr();
			oldPasswordHash = md5FactoryOld.getResult().toLowerCase();

			ApiParams param = new DefaultApiParams();
			showProgress("发送中");

			changeRequest = new GsonRequest<GetBaseBean>("http://203.0.113.10/api/index.php/changepassword",
					GetBaseBean.class, param.changePasswordParams(userId, oldPasswordHash, newPasswordHash),
					new UpdatePwdResponseListener(this), new UpdatePwdErrorListener(this));
			changeRequest.setTag(changeTag);

			requestQueue.add(changeRequest);
		}
	}

	final void dismissProgress()
	{
		if (progDialog != null)
		{
			progDialog.dismiss();
			progDialog = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_update_psd);
		context = this;

		userId = Utils.getUserId(context);
		requestQueue = RequestQueueHolder.getQueue();
		backView = findViewById(R.id.common_back_layout);

		backView.setOnClickListener(new UpdatePwdCancelClickListener(this));
		initViews();
	}

	@Override
	public void onDestroy()
	{
		// Cancels a pending change request so its listeners are not delivered after the screen is
		// gone.
		if (requestQueue != null)
		{
			requestQueue.cancelAll(changeTag);
		}
		super.onDestroy();
	}
}
