/*
 * Drives the goods-publishing screens against the stub server while logged in as user 1001. It
 * covers the release form with its category and school pickers and its picture strip, then the
 * user's own goods list with editing and deletion. Each test builds activities directly and
 * follows the activities they start through AppDriver or the shadows. Results go back by hand with
 * receiveResult, because activities built separately get no results delivered. Assertions check
 * both the screen and the records in the stub server's Store. The helpers below share one rule:
 * the picture strip ll_release always ends with the add tile.
 */
package com.jalmetor.pj.erhuo.activity;

import static com.jalmetor.pj.erhuo.AppDriver.clickRow;
import static com.jalmetor.pj.erhuo.AppDriver.row;
import static com.jalmetor.pj.erhuo.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.AppDriver;
import com.jalmetor.pj.erhuo.R;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import stub.server.Store;

/**
 * Publishing goods with its pickers and pictures, then my published goods: edit and delete.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishJobsTest {
	/**
	 * The driver whose stub server and store every test reads; a new one is built for each test.
	 */
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		// Every test runs logged in, so the user id "1001" asserted on published goods comes from
		// here.
		app.login("1001");
	}

	@After
	public void tearDown() {
		app.stop();
	}

	@Test
	public void publishedGoodsShowOnTheHomeListAndInMyGoods() throws Exception {
		// The home screen is opened first and kept alive, so its list can be checked again after
		// the release screen has published.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppDriver.waitForText(main, "夜市零食大礼包");
		// home_message_layout starts ReleaseActivity; AppDriver.next takes the activity it
		// started.
		main.findViewById(R.id.home_message_layout).performClick();
		ReleaseActivity release = AppDriver.next(ReleaseActivity.class);

		// Category first, then school; each pick hands the picker's result back before the next
		// control is tapped.
		release.findViewById(R.id.ll_release_type).performClick();
		pick(release, ChoiceTypeActivity.class, "文艺");
		release.findViewById(R.id.fl_release_school).performClick();
		pick(release, ChoiceSchoolActivity.class, "师范学院");
		type(release, R.id.et_release_title, "二手吉他，送琴包");
		// The assertions below show that et_release_price feeds the stored current_price and
		// et_release_content the stored price: "300" comes back as current_price, "800" as price.
		type(release, R.id.et_release_price, "300");
		type(release, R.id.et_release_content, "800");
		// With every field filled but no picture yet, submitting stops at the picture check and
		// stores nothing.
		release.findViewById(R.id.btn_release_submit).performClick();
		assertEquals("请至少添加一张图片", ShadowToast.getTextOfLatestToast());

		// The gallery: the add tile, the popup's 相册 button, the chooser's result.
		Intent chooser = openPopup(release, R.id.item_popupwindows_Photo);
		assertEquals(MultiImageChooserActivity.class.getName(), chooser.getComponent().getClassName());
		// The chooser is told it may return at most 6 pictures.
		assertEquals(6, chooser.getIntExtra("MaxSize", 0));
		ArrayList<String> files = new ArrayList<String>();
		files.add(image("a.png").getPath());
		files.add(image("b.png").getPath());
		// The chooser answers with result code 100 and the chosen paths under the "Files" extra;
		// the release screen then handles both paths.
		shadowOf(release).receiveResult(chooser, 100, new Intent().putStringArrayListExtra("Files", files));
		// Two pictures plus the add tile make three strip children.
		waitForPictures(release, 2);
		AppDriver.screenshot(release, "release");

		release.findViewById(R.id.btn_release_submit).performClick();
		AppDriver.waitForToast("发布成功!");
		assertTrue(release.isFinishing());
		// newest() is the last good in the store's list, where the published one is expected.
		Store.Good g = newest();
		assertEquals("二手吉他，送琴包", g.detail);
		assertEquals("1001", g.user_id);
		// The two picks are stored as type_id "4" and school_id "3", the ids those rows carry in
		// the stub store.
		assertEquals("4", g.type_id);
		assertEquals("3", g.school_id);
		assertEquals("800", g.price);
		assertEquals("300", g.current_price);
		assertEquals(2, g.images.size());
		// Pictures are stored as upload URLs on the server, not as the local paths that were
		// chosen.
		assertTrue(g.images_s.get(0).contains("/upload/"));

		// The home list reloads on the broadcast and shows it first; my goods list it too.
		AppDriver.waitForText(main, "二手吉他，送琴包");
		// A freshly built MyReleaseActivity loads the user's goods; "￥300" is the current price.
		MyReleaseActivity mine = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
		AppDriver.waitForText(mine, "二手吉他，送琴包");
		assertTrue(AppDriver.texts(mine).contains("￥300"));
	}

	@Test
	public void releaseChecksEachFieldInTurn() throws Exception {
		ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
		// With nothing filled, the category is the first field refused.
		release.findViewById(R.id.btn_release_submit).performClick();
		assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());
		// The category is picked before the loop, so its toast never comes back during the steps.
		release.findViewById(R.id.ll_release_type).performClick();
		pick(release, ChoiceTypeActivity.class, "数码");
		assertTrue(AppDriver.texts(release).contains("数码"));
		// Title, then the original price (et_release_content), then the current price, then the school;
		// a price of a lone "." is no price.
		String[][] steps = {{"", "", "", "请输入物品描述"}, {"手机", "", "", "请输入原价"}, {"手机", "", ".", "请输入原价"},
				{"手机", "0", "20", "请输入现价"}, {"手机", ".", "20", "请输入现价"}, {"手机", "10", "20", "请选择学校"}};
		// Each row is title, et_release_price, et_release_content and the expected toast, and all
		// three fields are retyped each round so no earlier value lingers. The fourth row shows
		// "0" in et_release_price counts as no current price. The last row passes every field,
		// leaving only the unpicked school.
		for (String[] step : steps) {
			type(release, R.id.et_release_title, step[0]);
			type(release, R.id.et_release_price, step[1]);
			type(release, R.id.et_release_content, step[2]);
			release.findViewById(R.id.btn_release_submit).performClick();
			assertEquals(step[3], ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void publishingEndsThoughTheUserLeftBeforeTheReply() throws Exception {
		// The controller is kept so the screen can be paused and stopped while its request is in
		// flight.
		ActivityController<ReleaseActivity> controller = Robolectric.buildActivity(ReleaseActivity.class).setup();
		ReleaseActivity release = controller.get();
		AppDriver.click(release, R.id.ll_release_type, null);
		pick(release, ChoiceTypeActivity.class, "数码");
		AppDriver.click(release, R.id.fl_release_school, null);
		pick(release, ChoiceSchoolActivity.class, "师范学院");
		type(release, R.id.et_release_title, "旧键盘");
		type(release, R.id.et_release_price, "50");
		type(release, R.id.et_release_content, "200");
		Intent chooser = openPopup(release, R.id.item_popupwindows_Photo);
		ArrayList<String> files = new ArrayList<String>();
		files.add(image("c.png").getPath());
		shadowOf(release).receiveResult(chooser, 100, new Intent().putStringArrayListExtra("Files", files));
		waitForPictures(release, 1);
		AppDriver.click(release, R.id.btn_release_submit, null);
		// Stopping right after the submit click means the server's answer arrives while the screen
		// is stopped; the publish must still complete and finish the screen.
		controller.pause().stop();
		AppDriver.waitForToast("发布成功!");
		assertTrue(release.isFinishing());
		assertEquals("旧键盘", newest().detail);
	}

	@Test
	public void myGoodsAndTheirEditFormLoadThoughTheUserLeftWhileTheyLoaded() throws Exception {
		// Only created, started and resumed, then at once paused and stopped, so the goods request
		// is answered while the activity is stopped.
		ActivityController<MyReleaseActivity> mine = Robolectric.buildActivity(MyReleaseActivity.class)
				.create().start().resume();
		mine.pause().stop();
		final ListView list = mine.get().pullDownView.getListView();
		// Waits until the list holds data rows beyond its header and footer views, which shows the
		// answer was applied while stopped.
		AppDriver.waitFor("my goods", new Callable<Boolean>() {
			public Boolean call() {
				return list.getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount();
			}
		});
		// The screen is brought back to check that the loaded rows are drawn.
		mine.restart().resume().visible();
		AppDriver.waitForText(mine.get(), "宿舍小台灯，三档调光");
		// The edit form for goods "509" is opened straight from the intent extra a row click would
		// carry.
		ActivityController<UpdateGoodsActivity> edit = Robolectric.buildActivity(UpdateGoodsActivity.class,
				new Intent().putExtra("shopId", "509")).create().start().resume();
		AppDriver.leaveUntilDone(edit);
		// Even after the edit screen was left during loading, its fields show the goods' title.
		assertTrue(AppDriver.texts(edit.get()).contains("宿舍小台灯，三档调光"));
	}

	@Test
	public void cameraPictureIsUploadedPreviewedAndRemoved() throws Exception {
		// Registers MediaProvider under the media store authority, so the media-store call that
		// follows the photo resolves.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
		Intent camera = openPopup(release, R.id.item_popupwindows_camera);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// The camera intent names the output file; the test writes the picture there itself, as a
		// camera would.
		Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		write(new File(output.getPath()));
		// The result carries no data, so the picture is read from the output path the app chose.
		shadowOf(release).receiveResult(camera, Activity.RESULT_OK, null);
		waitForPictures(release, 1);
		// The one photo yields exactly one upload in the store.
		assertEquals(1, app.server.store().uploads.size());

		// Child 0 of the strip is the first picture's tile; the add tile follows it.
		ViewGroup tile = (ViewGroup) ((ViewGroup) release.findViewById(R.id.ll_release)).getChildAt(0);
		tile.findViewById(R.id.iv_release_image).performClick();
		// Tapping the picture opens a preview of its uploaded URL.
		Intent preview = shadowOf(release).getNextStartedActivity();
		assertEquals(ViewPagerActivity.class.getName(), preview.getComponent().getClassName());
		assertTrue(preview.getStringArrayListExtra("image_urls").get(0).contains("/upload/"));

		// Removing the only picture leaves just the add tile and also empties the static
		// ReleaseActivity.picPaths list.
		tile.findViewById(R.id.iv_release_image_remove).performClick();
		assertEquals(1, ((ViewGroup) release.findViewById(R.id.ll_release)).getChildCount());
		assertTrue(ReleaseActivity.picPaths.isEmpty());
	}

	@Test
	public void editingMyUnsoldGoodsSavesItAndMyListReloads() throws Exception {
		MyReleaseActivity mine = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
		AppDriver.waitForText(mine, "宿舍小台灯，三档调光");
		// A sold item opens its detail page instead.
		clickRow(mine, "旧手表，已售出");
		// The sold row sends its id "512" to GoodsDetailActivity rather than opening the edit
		// form.
		Intent sold = shadowOf(mine).getNextStartedActivity();
		assertEquals(GoodsDetailActivity.class.getName(), sold.getComponent().getClassName());
		assertEquals("512", sold.getStringExtra("shopId"));
		clickRow(mine, "宿舍小台灯，三档调光");
		// An unsold row opens UpdateGoodsActivity, which loads the goods and shows its category
		// name.
		UpdateGoodsActivity edit = AppDriver.next(UpdateGoodsActivity.class);
		AppDriver.waitForText(edit, "宿舍小台灯，三档调光");
		assertTrue(AppDriver.texts(edit).contains("其他"));
		AppDriver.screenshot(edit, "update_goods");
		// A price of a lone "." is no price: the current price, then the original one.
		type(edit, R.id.price_edit, ".");
		AppDriver.click(edit, R.id.publish_submit_button, "请输入现价");
		type(edit, R.id.current_price_edit, ".");
		AppDriver.click(edit, R.id.publish_submit_button, "请输入原价");
		// So current_price_edit "120" is saved as price and price_edit "30" as current_price, the
		// reverse of what the field names suggest.
		type(edit, R.id.current_price_edit, "120");
		type(edit, R.id.price_edit, "30");
		type(edit, R.id.detail_text, "宿舍小台灯，九成新");
		edit.findViewById(R.id.publish_submit_button).performClick();
		AppDriver.waitForToast("发布成功!");
		Store.Good g = app.server.store().good("509");
		assertEquals("30", g.current_price);
		assertEquals("120", g.price);
		assertEquals("宿舍小台灯，九成新", g.detail);
		// The edit keeps the one picture the goods already had.
		assertEquals(1, g.images.size());
		// The goods list, still open underneath, reloads and shows the new current price.
		AppDriver.waitForText(mine, "宿舍小台灯，九成新");
		assertTrue(AppDriver.texts(mine).contains("￥30"));
	}

	@Test
	public void deletingMyGoodsAsksFirstAndRefusesSoldOnes() throws Exception {
		MyReleaseActivity mine = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
		AppDriver.waitForText(mine, "旧手表，已售出");
		// Long-pressing a sold row refuses with a toast and opens no dialog.
		longClick(mine, "旧手表，已售出");
		assertEquals("已售出的物品不能删除", ShadowToast.getTextOfLatestToast());

		// 取消 keeps the goods.
		longClick(mine, "身体乳，未拆封");
		// The latest dialog is the confirmation the long press just opened.
		Dialog dialog = ShadowDialog.getLatestDialog();
		AppDriver.answer(dialog, R.id.my_saintidialog_btn1, "取消");
		assertFalse(dialog.isShowing());
		assertTrue(AppDriver.texts(mine).contains("身体乳，未拆封"));

		longClick(mine, "身体乳，未拆封");
		dialog = ShadowDialog.getLatestDialog();
		// On the second long press the dialog text names deletion, and button 2 confirms it.
		assertTrue(((TextView) dialog.findViewById(R.id.my_saintidialog_textview)).getText().toString().contains("删除"));
		AppDriver.screenshot(mine, "my_release_delete");
		AppDriver.answer(dialog, R.id.my_saintidialog_btn2, "确定");
		final MyReleaseActivity shown = mine;
		// The row goes away only after the delete completes, so the test polls for it.
		AppDriver.waitFor("row removed", new Callable<Boolean>() {
			public Boolean call() {
				return !AppDriver.texts(shown).contains("身体乳，未拆封");
			}
		});
		// The store no longer holds good "506", and the other rows remain.
		assertNull(app.server.store().good("506"));
		assertTrue(AppDriver.texts(mine).contains("宿舍小台灯，三档调光"));
	}

	/** Follows the picker the owner started, taps the row with the text and hands its result back. */
	private static void pick(Activity owner, Class<? extends Activity> cls, String text) throws Exception {
		Activity picker = AppDriver.next(cls);
		AppDriver.waitForText(picker, text);
		clickRow(picker, text);
		// Clicking a picker row both sets the result and finishes the picker.
		assertTrue(picker.isFinishing());
		// The owner receives the picker's start intent together with the result code and data the
		// picker set; without this step the owner never sees the choice.
		shadowOf(owner).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
				shadowOf(picker).getResultIntent());
	}

	/** Opens the picture popup from the add tile, taps a button and returns what it started. */
	private static Intent openPopup(ReleaseActivity release, int button) {
		ViewGroup strip = (ViewGroup) release.findViewById(R.id.ll_release);
		// The add tile is always the strip's last child, however many pictures sit before it.
		View addTile = strip.getChildAt(strip.getChildCount() - 1);
		assertTrue(addTile.isShown());
		addTile.performClick();
		// popupWindow is the field on ReleaseActivity that holds the picture popup; the test reads
		// it directly.
		assertTrue(release.popupWindow.isShowing());
		release.popupWindow.getContentView().findViewById(button).performClick();
		// Null when the button started nothing, and the callers then fail on it.
		return shadowOf(release).getNextStartedActivity();
	}

	private static void waitForPictures(final ReleaseActivity release, final int count) throws Exception {
		AppDriver.waitFor(count + " pictures", new Callable<Boolean>() {
			public Boolean call() {
				// The count covers pictures plus the trailing add tile, so 1 picture means 2
				// children.
				return ((ViewGroup) release.findViewById(R.id.ll_release)).getChildCount() == count + 1;
			}
		});
	}

	private static void longClick(MyReleaseActivity mine, String text) {
		View row = row(mine, text);
		ListView listView = mine.pullDownView.getListView();
		// getPositionForView counts header rows, and the same number is passed as the id; the
		// listener is called directly instead of through a touch.
		int position = listView.getPositionForView(row);
		listView.getOnItemLongClickListener().onItemLongClick(listView, row, position, position);
	}

	private Store.Good newest() {
		// Walks the whole list to its end; the result is null when the store has no goods.
		Store.Good last = null;
		for (Store.Good g : app.server.store().goods) {
			last = g;
		}
		return last;
	}

	private static File image(String name) throws Exception {
		// The file sits in the app's cache directory, so the same name rewrites the same file on a
		// later call.
		File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
		write(file);
		return file;
	}

	/** A small solid PNG, as a camera or the gallery would leave. */
	private static void write(File file) throws Exception {
		// Parent directories are made first, so a path in a directory that does not exist yet,
		// such as a camera output path, can still be written.
		file.getParentFile().mkdirs();
		android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFF3366CC);
		FileOutputStream out = new FileOutputStream(file);
		// PNG is lossless, so the quality argument of 100 changes nothing.
		bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	/**
	 * The device's media store as far as a camera intent needs it: asked to scan the file the app
	 * named for the photo, it answers the file's URI (a device answers a content URI for it).
	 */
	public static class MediaProvider extends ContentProvider {
		@Override
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			// Method and extras are ignored; whatever path arrives as arg comes back as a file URI
			// under Intent.EXTRA_STREAM.
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		public boolean onCreate() {
			// Returning true marks the provider as loaded.
			return true;
		}

		public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
			// The remaining operations answer null or 0 and store nothing.
			return null;
		}

		public String getType(Uri uri) {
			return null;
		}

		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
