/*
 * Drives the account screens end to end under Robolectric: each test builds activities, types into
 * their fields, clicks, and then waits for the toasts, screen changes or store values that the
 * flow produces. A new AppDriver is made before every test and stopped after it. Its server's
 * Store is the shared state that tests seed (SMS codes, point records, medals) and read back to
 * check what the app sent. Screens opened by a click are picked up with AppDriver.next, results
 * between screens are passed by hand through returnResult, and asynchronous replies are awaited
 * with the waitFor helpers rather than assumed right after a click.
 */
package com.jalmetor.pj.erhuo.activity;

import static com.jalmetor.pj.erhuo.AppDriver.click;
import static com.jalmetor.pj.erhuo.AppDriver.clickRow;
import static com.jalmetor.pj.erhuo.AppDriver.list;
import static com.jalmetor.pj.erhuo.AppDriver.row;
import static com.jalmetor.pj.erhuo.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.jalmetor.pj.erhuo.AppDriver;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.MD5Factory;
import com.jalmetor.pj.erhuo.common.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.Store;

/**
 * The account jobs: log in, register (SMS code, then profile), forgotten and changed password, log out,
 * and the user's points shop, points record and medals, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountJobsTest {
	/**
	 * Made fresh for each test; its server answers the app's requests until tearDown stops it.
	 */
	private AppDriver app;
	private Store store;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		// Taken from the running server so tests can seed data before a screen loads and inspect
		// what a request changed afterwards.
		store = app.server.store();
	}

	@After
	public void tearDown() {
		// Stopping the driver means the next test starts with a new server and store.
		app.stop();
	}

	@Test
	public void logInSavesTheUserAndCloses() throws Exception {
		// setup() runs create, start and resume, so the screen is laid out and its button can be
		// clicked.
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		type(login, R.id.et_phone, "13800000002");
		type(login, R.id.et_pwd, "123456");
		login.findViewById(R.id.btn_login).performClick();

		// The login reply is asynchronous, so the checks wait for the success toast before reading
		// the saved user id and flag.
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
		// Picks up the screen the click started, so the register form is the live activity from
		// here on.
		RegisterActivity register = AppDriver.next(RegisterActivity.class);
		register.findViewById(R.id.register_agreement).performClick();
		WebViewActivity agreement = AppDriver.next(WebViewActivity.class);
		assertTrue(AppDriver.texts(agreement).contains("用户协议"));
		// The agreement page is chosen by the query type=1 at the end of the loaded URL.
		assertTrue(shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("service_info?type=1"));

		type(register, R.id.register_phone, "13900000009");
		register.findViewById(R.id.register_get_code).performClick();
		AppDriver.waitForToast("获取验证码请求已发送，请查看短信！");
		// The server keeps register codes under "1:" plus the phone, so the test reads back the
		// code it just issued instead of receiving an SMS.
		type(register, R.id.register_code, store.codes.get("1:13900000009"));
		type(register, R.id.register_psd, "abc123");
		AppDriver.screenshot(register, "account_register");
		register.findViewById(R.id.register_next).performClick();

		RegisterInfoActivity info = AppDriver.next(RegisterInfoActivity.class);
		// The second step receives the phone and the raw password from the first step through its
		// intent.
		assertEquals("13900000009", info.phone);
		assertEquals("abc123", info.rawPassword);
	}

	/** In Chinese, as its users run it: the year picker hides the 2nd and 3rd fields, month and day there. */
	@Test
	@Config(qualifiers = "zh-rCN")
	public void registerStepTwoCreatesTheUserAndLogsIn() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		// Seeds the code that step two resubmits, because this test starts at step two without
		// running step one.
		store.codes.put("1:13900000009", "4321");
		// The extras phone, code and psd carry what step one would hand over.
		Intent intent = new Intent(login, RegisterInfoActivity.class).putExtra("phone", "13900000009")
				.putExtra("code", "4321").putExtra("psd", "abc123");
		RegisterInfoActivity info = Robolectric.buildActivity(RegisterInfoActivity.class, intent).setup().get();
		type(info, R.id.register_info_nick_name, "小新");
		info.findViewById(R.id.setting_sex).performClick();
		SettingSexActivity sex = AppDriver.next(SettingSexActivity.class);
		sex.findViewById(R.id.user_settings_choose_sex_female).performClick();
		// Robolectric does not deliver activity results by itself, so the chosen sex is passed
		// back before the next field is touched.
		returnResult(sex, info);
		info.findViewById(R.id.setting_school_item).performClick();
		ChoiceSchoolActivity school = AppDriver.next(ChoiceSchoolActivity.class);
		AppDriver.waitForText(school, "师范学院");
		clickRow(school, "师范学院");
		returnResult(school, info);
		info.findViewById(R.id.register_info_birthday).performClick();
		DatePickerDialog year = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months are zero-based, yet only the year reaches the store, as "2014" in
		// user.time.
		year.updateDate(2014, 8, 1);
		year.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the callbacks posted by the positive button, so the chosen date is in the form
		// before submit.
		ShadowLooper.idleMainLooper();
		AppDriver.screenshot(info, "account_register_info");
		info.findViewById(R.id.register_info_submit).performClick();

		AppDriver.waitForToast("注册成功！");
		// Registration ends with the login screen logging in by itself; the user id it saves then
		// finds the new record.
		waitForLogin();
		Store.User user = store.user(Utils.getUserId(login));
		assertEquals("13900000009", user.tel);
		// 师范学院 was the row picked in the school list, and the store keeps it as school id "3".
		assertEquals(Arrays.asList("小新", "女", "3", "2014"), Arrays.asList(user.name, user.sex, user.school_id, user.time));
		assertTrue(info.isFinishing());
		assertTrue(login.isFinishing());
	}

	@Test
	public void forgottenPasswordIsResetWithAnSmsCodeThenLogsIn() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.tv_foget_pwd).performClick();
		FogetPwdActivity forget = AppDriver.next(FogetPwdActivity.class);
		type(forget, R.id.forget_phone, "13800000003");
		forget.findViewById(R.id.get_forget_code).performClick();
		AppDriver.waitForToast("获取验证码请求已发送，请查看短信！");
		// Reset codes are kept under "2:" plus the phone, apart from the register codes.
		type(forget, R.id.forget_code, store.codes.get("2:13800000003"));
		type(forget, R.id.forget_new_pwd, "654321");
		type(forget, R.id.forget_confirm_pwd, "654321");
		AppDriver.screenshot(forget, "account_forget");
		forget.findViewById(R.id.submit_reset_pwd).performClick();

		AppDriver.waitForToast("修改成功！");
		waitForLogin();
		assertEquals("1003", Utils.getUserId(login));
		// The store holds the MD5 digest rather than the password, so the expected value is hashed
		// the same way.
		assertEquals(md5("654321"), store.user("1003").password);
		assertTrue(forget.isFinishing());
	}

	@Test
	public void changePasswordFromTheSettings() throws Exception {
		// app.login marks user 1002 as logged in before the settings screen is built.
		app.login("1002");
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.settings_pwd_view).performClick();
		UpdatePwdActivity change = AppDriver.next(UpdatePwdActivity.class);
		type(change, R.id.old_pwd_edit, "123456");
		type(change, R.id.new_pwd_edit, "abcdef");
		type(change, R.id.confirm_pwd_edit, "abcdef");
		AppDriver.screenshot(change, "account_change_password");
		change.findViewById(R.id.submit_button).performClick();

		AppDriver.waitForToast("修改成功！");
		assertTrue(change.isFinishing());
		assertEquals(md5("abcdef"), store.user("1002").password);
	}

	@Test
	public void logOutFromTheSettingsBringsTheHomeTabBack() throws Exception {
		app.login("1001");
		// A token is set first so the test can see logout clear it to an empty string.
		store.user("1001").device_tocken = "token-1001";
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.home_rbtn_mine).performClick();
		// Idling after the switch to the mine tab lays out that tab's views before its settings
		// row is clicked.
		ShadowLooper.idleMainLooper();
		main.get().findViewById(R.id.user_setting_coc).performClick();
		// Pausing main mirrors it going behind settings; the later resume is what brings the home
		// tab back.
		main.pause();
		final SettingActivity settings = AppDriver.next(SettingActivity.class);
		AppDriver.screenshot(settings, "account_settings");
		settings.findViewById(R.id.settings_logout).performClick();

		// Logout ends asynchronously, so the wait polls isFinishing instead of checking right
		// after the click.
		AppDriver.waitFor("settings to close", new Callable<Boolean>() {
			public Boolean call() {
				return settings.isFinishing();
			}
		});
		main.resume();
		ShadowLooper.idleMainLooper();
		assertTrue(main.get().findViewById(R.id.home_rbtn_idx).isSelected());
		assertEquals("", Utils.getUserId(settings));
		assertTrue(!Utils.getIsLogin(settings));
		assertEquals("", store.user("1001").device_tocken);
	}

	@Test
	public void exchangePointsInTheShop() throws Exception {
		app.login("1001");
		ScoreShoppingActivity shop = Robolectric.buildActivity(ScoreShoppingActivity.class).setup().get();
		AppDriver.waitForText(shop, "校园笔记本");
		AppDriver.screenshot(shop, "account_points_shop");
		row(shop, "校园笔记本").findViewById(R.id.shopping_item_button).performClick();

		AppDriver.waitForToast("兑换成功!");
		// After the exchange the user has 70 points, and the record at the head of the list is
		// -50, the notebook's cost.
		assertEquals("70", store.user("1001").points);
		assertEquals("-50", store.user("1001").records.get(0).score);
	}

	@Test
	public void myPointsRecordShowsTheTotalAndTheLines() throws Exception {
		app.login("1003");
		// fifteen records: ten on the first page, five on the second
		while (store.user("1003").records.size() < 15) {
			// Pads the user's records up to fifteen, whatever the store held before, each a
			// 10-point line with a fixed time.
			Store.Record record = new Store.Record();
			record.title = "每日签到";
			record.score = "10";
			record.time = "2015-05-08 08:00";
			store.user("1003").records.add(record);
		}
		ScoreShoppingActivity shop = Robolectric.buildActivity(ScoreShoppingActivity.class).setup().get();
		shop.findViewById(R.id.nav_right_btn).performClick();
		final ScoreActivity points = AppDriver.next(ScoreActivity.class);

		AppDriver.waitForText(points, "每日签到");
		AppDriver.screenshot(points, "account_points");
		List<String> texts = AppDriver.texts(points);
		// 500 is the total shown with the list; 10 and the time come from the padded lines.
		assertTrue(texts.containsAll(Arrays.asList("500", "10", "2015-05-08 08:00")));

		// a tap on the footer loads the second, short page, which ends the list: its footer goes
		// and no third page is asked for
		ListView list = list(points, R.id.pull_down_view);
		// Scrolling to the last position and idling lays out the footer, so it can be found and is
		// shown.
		list.setSelection(list.getCount() - 1);
		ShadowLooper.idleMainLooper();
		String more = points.getString(R.string.load_more_promote_text);
		View footer = row(points, more);
		assertTrue(footer.isShown());
		footer.performClick();
		AppDriver.waitFor("second page", new Callable<Boolean>() {
			public Boolean call() {
				// Fifteen details means the five-line second page was appended to the first ten.
				return points.details.size() == 15;
			}
		});
		list.setSelection(list.getCount() - 1);
		ShadowLooper.idleMainLooper();
		// The load-more text is gone after the short page, which shows the footer was removed.
		assertFalse(AppDriver.texts(points).contains(more));
	}

	@Test
	public void myMedalsShowTheirNamesAndTakeAnApplication() throws Exception {
		app.login("1002");
		// a medal that comes with no type is listed without a name; the others still show
		Store.Medal untyped = new Store.Medal();
		untyped.type = "";
		untyped.page = "medal";
		// Inserted at index 0 so the nameless row is drawn before the named ones.
		store.medals.add(0, untyped);
		final MyMedalActivity medals = Robolectric.buildActivity(MyMedalActivity.class).setup().get();
		AppDriver.waitForText(medals, "好人缘");
		AppDriver.screenshot(medals, "account_medals");
		// Before the application the 好人缘 row shows its apply button.
		assertTrue(row(medals, "好人缘").findViewById(R.id.medal_listview_apply).isShown());
		row(medals, "好人缘").findViewById(R.id.medal_listview_apply).performClick();

		AppDriver.waitFor("好人缘 under review", new Callable<Boolean>() {
			public Boolean call() {
				return AppDriver.text(row(medals, "好人缘"), R.id.medal_listview_apply).equals("审核中");
			}
		});
		// The application is stored as the value "2" under key "3" in the user's badges.
		assertEquals("2", store.user("1002").badges.get("3"));
		// A tap on the medal image opens the help page, whose URL ends with /page/medal.
		row(medals, "好人缘").findViewById(R.id.medal_listview_image).performClick();
		WebViewActivity help = AppDriver.next(WebViewActivity.class);
		assertTrue(AppDriver.texts(help).contains("如何获得勋章"));
		assertTrue(shadowOf((WebView) help.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/page/medal"));
	}

	@Test
	public void logInChecksItsFieldsAndShowsARefusal() throws Exception {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		login.findViewById(R.id.btn_login).performClick();
		// An empty form raises both the phone and the password hint; the password one is the
		// latest toast, so both checks ran, phone first.
		assertTrue(ShadowToast.showedToast(login.getString(R.string.hint_phone)));
		assertEquals(login.getString(R.string.register_pwd_tip_1), ShadowToast.getTextOfLatestToast());
		type(login, R.id.et_phone, "13800000002");
		// Five characters is too short and is refused before any request, with register_pwd_tip_4.
		type(login, R.id.et_pwd, "12345");
		click(login, R.id.btn_login, login.getString(R.string.register_pwd_tip_4));
		// Seven characters passes the length check but is not this user's password, so the server
		// refuses it.
		type(login, R.id.et_pwd, "1234567");
		login.findViewById(R.id.btn_login).performClick();

		AppDriver.waitForToast("手机号或密码错误");
		assertTrue(!login.isFinishing() && !Utils.getIsLogin(login));
		// A password that once passed the check does not let a later too short one through.
		type(login, R.id.et_pwd, "12345");
		click(login, R.id.btn_login, login.getString(R.string.register_pwd_tip_4));
		// No progress dialog is showing after the too-short password, so no request went out.
		assertTrue(!ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void registerStepOneChecksPhoneCodeAndPassword() throws Exception {
		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// Every field starts invalid: a ten-digit phone, a two-character code and a five-character
		// password.
		type(register, R.id.register_phone, "1390000000");
		type(register, R.id.register_code, "12");
		type(register, R.id.register_psd, "12345");
		// The phone is checked first, so its message shows while the other two fields are still
		// wrong.
		click(register, R.id.register_next, register.getString(R.string.input_phone_num));
		type(register, R.id.register_phone, "13900000009");
		// With the phone fixed, the short code is the next check that fails.
		click(register, R.id.register_next, register.getString(R.string.input_right_code));
		type(register, R.id.register_code, "1234");
		// With the code fixed, the five-character password is the last check that fails.
		click(register, R.id.register_next, register.getString(R.string.input_6_18_psd));
		type(register, R.id.register_psd, "abc123");
		register.findViewById(R.id.register_next).performClick();

		// All client checks pass, but 1234 was never issued for this phone, so the server refuses
		// it and no next screen starts.
		AppDriver.waitForToast("验证码错误");
		assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	@Test
	public void passwordFormsCheckTheirFields() throws Exception {
		app.login("1002");
		UpdatePwdActivity change = Robolectric.buildActivity(UpdatePwdActivity.class).setup().get();
		// The old password is too short, and the new and confirm fields differ only in the last
		// letter.
		type(change, R.id.old_pwd_edit, "12345");
		type(change, R.id.new_pwd_edit, "abcdef");
		type(change, R.id.confirm_pwd_edit, "abcdeg");
		// The mismatch is reported first, ahead of the old password's length.
		click(change, R.id.submit_button, change.getString(R.string.information_error));
		type(change, R.id.confirm_pwd_edit, "abcdef");
		click(change, R.id.submit_button, change.getString(R.string.input_old_psd_num));
		// The three-letter new password is caught only after the old one has six characters.
		type(change, R.id.new_pwd_edit, "abc");
		type(change, R.id.confirm_pwd_edit, "abc");
		type(change, R.id.old_pwd_edit, "654321");
		click(change, R.id.submit_button, change.getString(R.string.input_6_18_psd));
		type(change, R.id.new_pwd_edit, "abcdef");
		type(change, R.id.confirm_pwd_edit, "abcdef");
		change.findViewById(R.id.submit_button).performClick();
		// 654321 has the right length but is not user 1002's password, so only the server can
		// refuse it.
		AppDriver.waitForToast("原密码错误");

		FogetPwdActivity forget = Robolectric.buildActivity(FogetPwdActivity.class).setup().get();
		type(forget, R.id.forget_phone, "13800000002");
		// The code has only three characters.
		type(forget, R.id.forget_code, "123");
		type(forget, R.id.forget_new_pwd, "654321");
		type(forget, R.id.forget_confirm_pwd, "654320");
		click(forget, R.id.submit_reset_pwd, forget.getString(R.string.hint_password_not_match));
		type(forget, R.id.forget_confirm_pwd, "654321");
		// With the passwords matching, the short code is what fails, and the message expected is
		// hint_valid_phone.
		click(forget, R.id.submit_reset_pwd, forget.getString(R.string.hint_valid_phone));
		type(forget, R.id.forget_code, "1234");
		type(forget, R.id.forget_new_pwd, "65432");
		type(forget, R.id.forget_confirm_pwd, "65432");
		// The five-character password fails last; since no submit got through, the stored password
		// is still the hash of 123456.
		click(forget, R.id.submit_reset_pwd, forget.getString(R.string.hint_valid_password));
		assertEquals(md5("123456"), store.user("1002").password);
	}

	/** Leaving a screen while its request runs: the reply still comes, closes the progress dialog and shows. */
	@Test
	public void aReplyWhileTheScreenIsStoppedClosesItsProgressDialog() throws Exception {
		// A controller is kept instead of the activity, so the screen can be stopped and brought
		// back around the request.
		ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
		type(login.get(), R.id.et_phone, "13800000002");
		type(login.get(), R.id.et_pwd, "123456");
		assertTrue(login.get().findViewById(R.id.btn_login).isShown());
		login.get().findViewById(R.id.btn_login).performClick();
		AppDriver.leaveUntilDone(login);
		// The login still completes while the screen is away: it finishes and the logged-in flag
		// is set.
		assertTrue(login.get().isFinishing() && Utils.getIsLogin(login.get()));

		ActivityController<RegisterActivity> register = Robolectric.buildActivity(RegisterActivity.class).setup();
		type(register.get(), R.id.register_phone, "13900000009");
		assertTrue(register.get().findViewById(R.id.register_get_code).isShown());
		register.get().findViewById(R.id.register_get_code).performClick();
		AppDriver.leaveUntilDone(register);
		// The code request reached the server even though its screen was left.
		assertTrue(store.codes.containsKey("1:13900000009"));

		// no idling before the stop, so the list's reply cannot come first
		ActivityController<MyMedalActivity> medals = Robolectric.buildActivity(MyMedalActivity.class).create().start().resume();
		AppDriver.leaveUntilDone(medals);
		// visible() attaches the window, so the list rows can be searched once the reply has
		// filled them.
		AppDriver.waitForText(medals.visible().get(), "好人缘");
	}

	/** Waits for the login screen to log in by itself, as it does after registering or a password reset. */
	private static void waitForLogin() throws Exception {
		// Polls the flag through the application context, because the activity that logged in may
		// already be finishing.
		AppDriver.waitFor("auto login", new Callable<Boolean>() {
			public Boolean call() {
				return Utils.getIsLogin(RuntimeEnvironment.getApplication());
			}
		});
	}

	private static String md5(String text) {
		MD5Factory md5 = new MD5Factory(text);
		// digestStr has to run before getResult, which returns the computed digest.
		md5.digestStr();
		return md5.getResult();
	}

	/** Hands the result the activity finished with to the one that started it. */
	private static void returnResult(Activity from, Activity to) {
		// The starting activity matches the result by the intent that launched from, and takes the
		// code and data that from set before finishing.
		shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
	}
}
