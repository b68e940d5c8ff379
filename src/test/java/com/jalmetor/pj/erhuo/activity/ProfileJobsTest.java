/*
 * Drives the profile screens under Robolectric against the stub server, checking both what each
 * screen shows and what the Store records. Tests log in through AppDriver, start MainActivity or a
 * single screen, and wait on server-loaded text before acting. Screens opened for a result, such
 * as sex, school and the picture chooser, are completed by hand. The test reads the started
 * intent, builds the result, and feeds it back with receiveResult. The helpers mine and
 * pickPicture hold the two repeated paths: opening the Mine tab, and answering a picture chooser
 * with a generated PNG.
 */
package com.jalmetor.pj.erhuo.activity;

import static com.jalmetor.pj.erhuo.AppDriver.text;
import static com.jalmetor.pj.erhuo.AppDriver.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.widget.Button;
import android.widget.ListView;

import com.jalmetor.pj.erhuo.AppDriver;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.FileUtils;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.service.UpdateService;
import com.jalmetor.pj.erhuo.view.PullDownView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.Callable;

import stub.server.Store;

/**
 * The profile jobs: version check and update download, a user's personal page, the Mine header,
 * base info edit, real-name identification, avatar change and the daily sign-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobsTest {
	/**
	 * A fresh driver is made per test and stopped in tearDown; its server gives the Store read and
	 * changed below.
	 */
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
	}

	@After
	public void tearDown() {
		app.stop();
	}

	@Test
	public void newerVersionIsOfferedAndDownloadedForInstall() throws Exception {
		// External storage is marked mounted so that the download can be written to the directory
		// FileUtils.SDPATH names.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		Store store = app.server.store();
		String id = store.newId();
		// The bytes are served as an upload under a new id. The test only checks that the saved
		// file holds exactly these bytes.
		store.uploads.put(id, new byte[]{'P', 'K', 3, 4, 1, 2});
		// Installed 1.9, offered 1.10: newer, though it sorts first as text.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.9";
		store.version.put("version", "1.10");
		store.version.put("content", "修复了一些问题");
		// The download URL points at the stub server's upload path, built from the id stored above
		// and the server's port.
		store.version.put("download_url", "http://127.0.0.1:" + app.server.port() + "/upload/" + id + "_h.apk");

		Robolectric.buildActivity(MainActivity.class).setup();
		// The version check runs after startup without blocking it, so the test polls until a
		// dialog is shown.
		AppDriver.waitFor("update dialog", new Callable<Boolean>() {
			public Boolean call() {
				return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
			}
		});
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("版本更新", text(dialog.getWindow().getDecorView(), R.id.my_saintidialog_textview));
		assertEquals("修复了一些问题", text(dialog.getWindow().getDecorView(), R.id.my_saintidialog_textview2));
		// In the update dialog both the content line and the left button must be visible.
		assertTrue(dialog.findViewById(R.id.my_saintidialog_textview2).isShown());
		assertTrue(dialog.findViewById(R.id.my_saintidialog_btn1).isShown());
		AppDriver.answer(dialog, R.id.my_saintidialog_btn2, "下载");
		Button download = (Button) dialog.findViewById(R.id.my_saintidialog_btn2);
		// After the choice, the right button is relabelled to show that the download is under way.
		assertEquals("下载中…", download.getText().toString());

		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(UpdateService.class.getName(), service.getComponent().getClassName());
		// Robolectric does not run a started service by itself, so one is built from the captured
		// intent and its intent is handled at once.
		Robolectric.buildIntentService(UpdateService.class, service).create().handleIntent();
		File apk = new File(FileUtils.SDPATH, "erhuo.apk");
		assertArrayEquals(store.uploads.get(id), Files.readAllBytes(apk.toPath()));
		// Once the file is saved, the service starts an install view of the package archive type.
		Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void sellersAvatarOpensTheirPersonalPage() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The home list loads without a login. findViewById returns the first head_image in the
		// layout, whose seller's page is then checked.
		AppDriver.waitForText(main, "夜市零食大礼包");
		main.findViewById(R.id.head_image).performClick();
		PersonalPageActivity page = AppDriver.next(PersonalPageActivity.class);
		AppDriver.waitForText(page, "小红");
		assertTrue(AppDriver.texts(page).containsAll(Arrays.asList("女", "第一大学", "2014")));
		AppDriver.screenshot(page, "profile_personal");
	}

	@Test
	public void personalPageLeftWhileLoadingShowsTheProfileOnReturn() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalPageActivity.class).putExtra("userId", "1002");
		ActivityController<PersonalPageActivity> controller = Robolectric.buildActivity(PersonalPageActivity.class, intent)
				.create().start().resume();
		// The page is taken away while its profile request is pending and must show the profile
		// once it returns.
		AppDriver.leaveUntilDone(controller);
		assertTrue(AppDriver.texts(controller.get()).containsAll(Arrays.asList("小红", "女", "第一大学")));
	}

	@Test
	public void mineHeaderShowsNameAndAvatar() throws Exception {
		UserCenterFragment mine = mine("1001");
		// The avatar URL the app keeps must be the seeded head picture on the stub server's port.
		assertEquals("http://127.0.0.1:" + app.server.port() + "/pic/head1.png",
				Utils.getHeadUrl(RuntimeEnvironment.getApplication()));
		AppDriver.screenshot(mine.getActivity(), "profile_mine");
	}

	@Test
	public void signInEarnsPointsOnceADay() throws Exception {
		UserCenterFragment mine = mine("1002");
		// The first sign-in of the day raises the points to 40, and the newest record at index 0
		// is the sign-in. A second tap is refused and the points stay at 40.
		mine.getView().findViewById(R.id.user_sign_btn).performClick();
		AppDriver.waitForToast("签到成功，获得积分");
		Store.User user = app.server.store().user("1002");
		assertEquals("40", user.points);
		assertEquals("每日签到", user.records.get(0).title);

		mine.getView().findViewById(R.id.user_sign_btn).performClick();
		AppDriver.waitForToast("今天已经签到过了");
		assertEquals("40", user.points);
	}

	@Test
	public void avatarFromTheGalleryIsUploadedAndSet() throws Exception {
		UserCenterFragment mine = mine("1001");
		MainActivity main = (MainActivity) mine.getActivity();
		// headImage and popupWindow are read straight from the fragment. The gallery item in the
		// popup starts the chooser.
		mine.headImage.performClick();
		assertTrue(mine.popupWindow.isShowing());
		mine.popupWindow.getContentView().findViewById(R.id.menu_pop_item_gallery).performClick();
		// The upload starts only after pickPicture answers the chooser. Its toast, the stored URL
		// and the locally kept URL are then checked.
		pickPicture(main, Color.BLUE);

		AppDriver.waitForToast("头像上传成功");
		String head = app.server.store().user("1001").head_image;
		assertTrue(head, head.startsWith("http://127.0.0.1:" + app.server.port() + "/upload/"));
		assertEquals(head, Utils.getHeadUrl(main));
	}

	@Test
	public void baseInfoEditIsSavedAndShownInTheHeader() throws Exception {
		UserCenterFragment mine = mine("1001");
		MainActivity main = (MainActivity) mine.getActivity();
		mine.getView().findViewById(R.id.user_base_info_coc).performClick();
		// peek leaves the intent queued, so AppDriver.next can still take it, and this copy is
		// kept to return the result to main at the end.
		Intent opened = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		BaseInfoActivity info = AppDriver.next(BaseInfoActivity.class);
		AppDriver.waitForText(info, "13800000001");
		assertTrue(AppDriver.texts(info).containsAll(Arrays.asList("小明", "男", "第一大学", "2013年")));

		info.findViewById(R.id.gender_modification_rl).performClick();
		Intent sexIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		SettingSexActivity sex = AppDriver.next(SettingSexActivity.class);
		sex.findViewById(R.id.user_settings_choose_sex_female).performClick();
		shadowOf(info).receiveResult(sexIntent, shadowOf(sex).getResultCode(), shadowOf(sex).getResultIntent());

		info.findViewById(R.id.select_school_rl).performClick();
		Intent schoolIntent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
		ChoiceSchoolActivity school = AppDriver.next(ChoiceSchoolActivity.class);
		AppDriver.waitForText(school, "师范学院");
		ListView list = ((PullDownView) school.findViewById(R.id.pull_down_view)).getListView();
		// Position 3 is clicked, and the saved school_id 3 below comes from this choice.
		list.performItemClick(null, 3, 0);
		shadowOf(info).receiveResult(schoolIntent, shadowOf(school).getResultCode(), shadowOf(school).getResultIntent());

		info.findViewById(R.id.desc_info_sport_modification_rl).performClick();
		// The year row opens a DatePickerDialog. Only its year reaches the saved time, as 2014.
		DatePickerDialog year = (DatePickerDialog) ShadowDialog.getLatestDialog();
		year.updateDate(2014, 0, 1);
		year.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
		// The main looper is idled so the date callback updates the screen before the save.
		shadowOf(Looper.getMainLooper()).idle();

		// The name goes into alteration_psw, the address into hobby_info_et and the account into
		// birthdayhobby_et, as the saved fields below show.
		type(info, R.id.alteration_psw, "明明");
		type(info, R.id.hobby_info_et, "5号楼");
		type(info, R.id.birthdayhobby_et, "ming@pay.cn");
		AppDriver.screenshot(info, "profile_base_info");
		info.findViewById(R.id.save).performClick();
		AppDriver.waitForToast("保存成功！");
		assertTrue(info.isFinishing());
		Store.User user = app.server.store().user("1001");
		assertEquals("明明|13800000001|女|3|2014|5号楼|ming@pay.cn", user.name + "|" + user.tel + "|" + user.sex + "|"
				+ user.school_id + "|" + user.time + "|" + user.address + "|" + user.alipay);

		// Handing BaseInfoActivity's result to main is what refreshes the Mine header's name.
		shadowOf(main).receiveResult(opened, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
		assertEquals("明明", mine.nameText.getText().toString());
	}

	@Test
	public void baseInfoNeedsAPhoneAndAShortName() throws Exception {
		app.login("1001");
		BaseInfoActivity info = Robolectric.buildActivity(BaseInfoActivity.class).setup().get();
		AppDriver.waitForText(info, "13800000001");
		// nickname_modification_et holds the phone: emptying it gives err_nickname, and refilling
		// it with the phone passes that check.
		type(info, R.id.nickname_modification_et, "");
		info.findViewById(R.id.save).performClick();
		assertEquals(info.getString(R.string.err_nickname), ShadowToast.getTextOfLatestToast());
		type(info, R.id.nickname_modification_et, "13800000001");
		// An eight-character name is refused with err_base_password, and nothing is sent: the
		// Store keeps the seeded name.
		type(info, R.id.alteration_psw, "八个字的名字太长");
		info.findViewById(R.id.save).performClick();
		assertEquals(info.getString(R.string.err_base_password), ShadowToast.getTextOfLatestToast());
		assertEquals("小明", app.server.store().user("1001").name);
	}

	@Test
	public void identificationSendsNameNumberAndBothCardPhotos() throws Exception {
		mine("1003").getView().findViewById(R.id.user_identification_coc).performClick();
		IdentificationActivity ident = AppDriver.next(IdentificationActivity.class);
		type(ident, R.id.nameInput, "王杰");
		// A 17-digit number is refused with id_card_tip_8, and the 18-digit one typed next is
		// accepted.
		type(ident, R.id.cardNoInput, "11010119900101123");
		ident.findViewById(R.id.submitButton).performClick();
		assertEquals(ident.getString(R.string.id_card_tip_8), ShadowToast.getTextOfLatestToast());
		type(ident, R.id.cardNoInput, "110101199001011234");
		ident.findViewById(R.id.submitButton).performClick();

		ident.findViewById(R.id.frontImage).performClick();
		ident.photoPopup.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
		pickPicture(ident, Color.RED);
		final Button next = (Button) ident.findViewById(R.id.nextButton);
		AppDriver.waitFor("front photo", new Callable<Boolean>() {
			public Boolean call() {
				// frontUploaded turns true once the front photo's upload returns, and next stays
				// disabled until the back photo is in as well.
				return ((IdentificationActivity) next.getContext()).frontUploaded;
			}
		});
		assertTrue(!next.isEnabled());
		ident.findViewById(R.id.backImage).performClick();
		ident.photoPopup.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
		pickPicture(ident, Color.GREEN);
		AppDriver.waitFor("both photos", new Callable<Boolean>() {
			public Boolean call() {
				return next.isEnabled();
			}
		});
		AppDriver.screenshot(ident, "profile_identification");
		next.performClick();
		AppDriver.waitForToast("保存成功!");
		assertTrue(ident.isFinishing());
		Store.Identity id = app.server.store().user("1003").identity;
		assertEquals("王杰|110101199001011234", id.name + "|" + id.card_no);
		// Both card photo URLs point at uploads and differ, so front and back were uploaded
		// separately.
		assertTrue(id.card_z.contains("/upload/") && id.card_f.contains("/upload/") && !id.card_z.equals(id.card_f));
	}

	/** Logs in as uid, starts the main screen and opens the Mine tab until its header shows the name. */
	private UserCenterFragment mine(String uid) throws Exception {
		app.login(uid);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.home_rbtn_mine).performClick();
		// The tab switch commits a fragment transaction; idling the main looper runs it so the
		// Mine fragment is in the list, taken as the second entry.
		shadowOf(Looper.getMainLooper()).idle();
		final UserCenterFragment mine = (UserCenterFragment) main.getSupportFragmentManager().getFragments().get(1);
		final String expected = app.server.store().user(uid).name;
		// The header fills from a server reply, so it is polled until it shows the Store's name
		// for uid.
		AppDriver.waitFor("Mine header", new Callable<Boolean>() {
			public Boolean call() {
				return mine.nameText.isShown() && mine.nameText.getText().toString().equals(expected);
			}
		});
		// No dialog may have been shown, such as an update offer, before the Mine tests go on.
		assertNull(ShadowDialog.getLatestDialog());
		return mine;
	}

	/** Answers the gallery chooser the screen started with one new picture of the colour. */
	private void pickPicture(Activity activity, int colour) throws Exception {
		Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(MultiImageChooserActivity.class.getName(), chooser.getComponent().getClassName());
		// The chooser must be asked for exactly one picture.
		assertEquals(1, chooser.getIntExtra("MaxSize", 0));
		// A 40x30 bitmap of one colour is written as a PNG to the app's files dir, and the colour
		// in the file name keeps the front and back files apart.
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(colour);
		File file = new File(activity.getFilesDir(), "pick" + colour + ".png");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		ArrayList<String> files = new ArrayList<String>();
		files.add(file.getPath());
		// The result hands back the path list under the Files extra with RESULT_OK.
		shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().putStringArrayListExtra("Files", files));
	}
}
