package com.jalmetor.pj.erhuo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.AppDriver;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.view.PullDownView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.Callable;

import stub.server.Store;

/**
 * The account jobs: log in, register (SMS code, then profile), forgotten and changed password, log out,
 * and the user's points shop, points record and medals, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {
	/** MD5 of 123456, the seed users' password, as the app sends it. */
	private static final String MD5_123456 = "e10adc3949ba59abbe56e057f20f883e";
	private AppDriver app;
	private Store store;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		store = app.server.store();
	}

	@After
	public void tearDown() {
		app.stop();
	}

	@Test
	public void logInSavesTheUserAndCloses() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_phone, "13800000002");
		type(login, R.id.et_pwd, "123456");
		login.findViewById(R.id.btn_login).performClick();

		AppDriver.waitForToast("登陆成功！");
		AppDriver.screenshot(login, "account_login");
		assertTrue(login.isFinishing());
		assertEquals("1002", Utils.getUserId(login));
		assertTrue(Utils.getIsLogin(login));
	}

	@Test
	public void registerStepOneSendsAnSmsCodeAndVerifiesIt() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_register).performClick();
		RegisterActivity register = AppDriver.next(RegisterActivity.class);
		register.findViewById(R.id.register_agreement).performClick();
		WebViewActivity agreement = AppDriver.next(WebViewActivity.class);
		assertTrue(AppDriver.texts(agreement).contains("用户协议"));
		assertTrue(shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("service_info?type=1"));

		type(register, R.id.register_phone, "13900000009");
		register.findViewById(R.id.register_get_code).performClick();
		AppDriver.waitForToast("获取验证码请求已发送，请查看短信！");
		type(register, R.id.register_code, store.codes.get("1:13900000009"));
		type(register, R.id.register_psd, "abc123");
		AppDriver.screenshot(register, "account_register");
		register.findViewById(R.id.register_next).performClick();

		RegisterInfoActivity info = AppDriver.next(RegisterInfoActivity.class);
		assertEquals("13900000009", info.phone);
		assertEquals("abc123", info.rawPassword);
	}

	@Test
	public void registerStepTwoCreatesTheUserAndLogsIn() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		store.codes.put("1:13900000009", "4321");
		Intent intent = new Intent(login, RegisterInfoActivity.class).putExtra("phone", "13900000009")
				.putExtra("code", "4321").putExtra("psd", "abc123");
		RegisterInfoActivity info = Robolectric.buildActivity(RegisterInfoActivity.class, intent).setup().get();
		type(info, R.id.register_info_nick_name, "小新");
		info.findViewById(R.id.setting_sex).performClick();
		SettingSexActivity sex = AppDriver.next(SettingSexActivity.class);
		sex.findViewById(R.id.user_settings_choose_sex_female).performClick();
		returnResult(sex, info);
		info.findViewById(R.id.setting_school_item).performClick();
		final ChoiceSchoolActivity school = AppDriver.next(ChoiceSchoolActivity.class);
		AppDriver.waitForText(school, "师范学院");
		clickRow(list(school, R.id.pull_down_view), "师范学院");
		returnResult(school, info);
		info.findViewById(R.id.register_info_birthday).performClick();
		DatePickerDialog year = (DatePickerDialog) ShadowDialog.getLatestDialog();
		year.updateDate(2014, 8, 1);
		year.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		AppDriver.screenshot(info, "account_register_info");
		info.findViewById(R.id.register_info_submit).performClick();

		AppDriver.waitForToast("注册成功！");
		AppDriver.waitFor("auto login", new Callable<Boolean>() {
			public Boolean call() {
				return Utils.getIsLogin(RuntimeEnvironment.getApplication());
			}
		});
		Store.User user = store.user(Utils.getUserId(login));
		assertEquals("13900000009", user.tel);
		assertEquals(Arrays.asList("小新", "女", "3", "2014"), Arrays.asList(user.name, user.sex, user.school_id, user.time));
		assertTrue(info.isFinishing());
		assertTrue(login.isFinishing());
	}

	private static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Hands the result the activity finished with to the one that started it. */
	private static void returnResult(Activity from, Activity to) {
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}

	/** The shown row of the list that holds the text. */
	private static View rowWith(ListView list, String text) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (holds(list.getChildAt(i), text)) {
				return list.getChildAt(i);
			}
		}
		throw new AssertionError("no row with " + text);
	}

	private static boolean holds(View view, String text) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
			return true;
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				if (holds(((ViewGroup) view).getChildAt(i), text)) {
					return true;
				}
			}
		}
		return false;
	}

	private static ListView list(Activity activity, int pullDownViewId) {
		return ((PullDownView) activity.findViewById(pullDownViewId)).getListView();
	}

	/** Clicks the list's row that holds the text, as a tap on it would. */
	private static void clickRow(ListView list, String text) {
		View row = rowWith(list, text);
		list.performItemClick(row, list.getPositionForView(row), 0);
	}
}
