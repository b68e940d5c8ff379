/*
 * Exercises the found-area screens and the settings side under Robolectric by seeding the server's
 * Store, driving the screens, and checking both what they display and what the server received.
 * Forms are filled through fill, and their submissions are read back with assertDeal, which looks
 * at the newest deal in the store. Pages opened in the WebView are checked with pageShown, which
 * fetches the loaded URL over HTTP from the running server rather than trusting the URL alone.
 * Every test gets a new AppDriver in setUp and stops it in tearDown, so store changes do not carry
 * over.
 */
package com.jalmetor.pj.erhuo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalmetor.pj.erhuo.AppDriver;
import com.jalmetor.pj.erhuo.R;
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
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.Scanner;

import stub.server.Store;

/**
 * The found areas (hand night goods, news, the three service-request forms) and the settings side
 * (service pages, version, feedback, customer service, help).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AreaJobsTest {
	/**
	 * Made again for each test; tests reach its Store through app.server.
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
	public void foundTabHandNightListsTheNightGoodsUnderTheirBannerAndOpensOne() throws Exception {
		app.login("1001");
		// A lamp from seller 1003 with no pictures, added so the night list holds two goods and
		// one of them lacks images.
		Store.Good lamp = new Store.Good();
		lamp.shop_id = "530";
		lamp.user_id = "1003";
		lamp.type_id = "12";
		lamp.detail = "夜市手工台灯";
		lamp.price = "80";
		lamp.current_price = "40";
		lamp.school_id = "2";
		lamp.time = "2015-05-08 20:00";
		lamp.sold = "0";
		lamp.images = new ArrayList<String>();
		// The small-image list is the same empty list, so the lamp's row has no picture to show.
		lamp.images_s = lamp.images;
		lamp.comments = new ArrayList<Store.Comment>();
		app.server.store().goods.add(lamp);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.home_category_layout).performClick();
		final String night = main.getString(R.string.type_name_1);
		AppDriver.waitForText(main, night);
		// typeItem1ID opens the night goods screen, whose title is type_name_1.
		main.findViewById(R.id.typeItem1ID).performClick();

		final HandNightActivity hand = AppDriver.next(HandNightActivity.class);
		AppDriver.waitForText(hand, "夜市零食大礼包");
		AppDriver.waitFor("banner", new Callable<Boolean>() {
			public Boolean call() {
				// The banner adapter is set when an asynchronous reply arrives, so the wait checks
				// that it exists and has two pages.
				return hand.adPager.getAdapter() != null && hand.adPager.getAdapter().getCount() == 2;
			}
		});
		assertTrue(AppDriver.texts(hand).contains(night));
		assertEquals(2, hand.goodsList.size());
		AppDriver.screenshot(hand, "area_hand_night");
		// Each row's avatar opens its own seller's page.
		ListView list = hand.pullDownView.getListView();
		String[] sellers = {"1003", "1002"};
		for (int row = 0; row < 2; row++) {
			// The goods rows start at child index 2, after the views above them; the lamp's row
			// comes first, so seller 1003 is expected first.
			View avatar = list.getChildAt(row + 2).findViewById(R.id.goods_avatar);
			assertTrue(avatar.isShown());
			avatar.performClick();
			assertEquals(sellers[row], AppDriver.next(PersonalPageActivity.class).getIntent().getStringExtra("userId"));
		}
		// The first banner image opens its page in the WebView.
		hand.adImageViews.get(0).performClick();
		assertTrue(pageShown(AppDriver.next(WebViewActivity.class), "每周五晚校园二手夜市"));
		// Position 3 counts the two views above the rows, so it is the second goods, shop 513.
		list.performItemClick(null, 3, 0);
		GoodsDetailActivity detail = AppDriver.next(GoodsDetailActivity.class);
		assertEquals("513", detail.shopId);
		// The lamp gone, a pull refreshes the list: the goods with a picture take the lamp's row and show it.
		app.server.store().goods.remove(lamp);
		// onRefresh is called directly, as a pull would call it.
		hand.onRefresh();
		AppDriver.waitFor("the lamp gone", new Callable<Boolean>() {
			public Boolean call() {
				return !AppDriver.texts(hand).contains("夜市手工台灯");
			}
		});
		// The image view must show in that row even though the lamp before it had no picture.
		assertTrue(AppDriver.row(hand, "夜市零食大礼包").findViewById(R.id.goods_image11).isShown());
	}

	@Test
	public void newsListOpensTheArticleInTheWebView() throws Exception {
		NewsActivity news = Robolectric.buildActivity(NewsActivity.class,
				new Intent().putExtra("title", "资讯")).setup().get();
		AppDriver.waitForText(news, "毕业季闲置书本回收");
		assertTrue(AppDriver.texts(news).contains("本周五校园夜市开张"));
		AppDriver.screenshot(news, "area_news");
		// Item position 2 opens the 毕业季闲置书本回收 article, whose title the WebView screen then shows.
		news.pullDownView.getListView().performItemClick(null, 2, 0);

		WebViewActivity web = AppDriver.next(WebViewActivity.class);
		assertTrue(AppDriver.texts(web).contains("毕业季闲置书本回收"));
		assertTrue(pageShown(web, "毕业生的闲置书本"));
	}

	@Test
	public void outSchoolDealPrefillsFromTheProfileTakesThePickedSchoolAndSendsTheForm() throws Exception {
		app.login("1001");
		OutSchoolDealActivity form = Robolectric.buildActivity(OutSchoolDealActivity.class,
				new Intent().putExtra("title", "校外交易")).setup().get();
		// The phone appearing means the profile reply has filled the form, so name and school can
		// be checked.
		AppDriver.waitForText(form, "13800000001");
		assertEquals("小明", form.nameInput.getText().toString());
		assertEquals("第一大学", form.schoolNameView.getText().toString());

		form.findViewById(R.id.school).performClick();
		ChoiceSchoolActivity choice = AppDriver.next(ChoiceSchoolActivity.class);
		AppDriver.waitForText(choice, "师范学院");
		((PullDownView) choice.findViewById(R.id.pull_down_view)).getListView().performItemClick(null, 3, 0);
		assertTrue(choice.isFinishing());
		// The result is delivered by hand, with RESULT_OK and the data the school list finished
		// with.
		shadowOf(form).receiveResult(new Intent(form, ChoiceSchoolActivity.class), Activity.RESULT_OK,
				shadowOf(choice).getResultIntent());
		// The picked school's trading hours appear once the result is applied.
		assertTrue(AppDriver.texts(form).contains("每周三 18:00-20:00"));

		fill(form, R.id.name, "小明同学", R.id.phone, "13900000009", R.id.price, "一辆自行车，八成新");
		AppDriver.screenshot(form, "area_out_school");
		form.findViewById(R.id.confirm).performClick();
		AppDriver.waitForToast("发布成功");
		assertTrue(form.isFinishing());
		// This form stores type "3", with school "3" from the pick and the hours shown after it.
		assertDeal("3", "3", "小明同学", "13900000009", "一辆自行车，八成新", "每周三 18:00-20:00");

		// The title opens the trading rules in the WebView.
		form.findViewById(R.id.confirm_title).performClick();
		WebViewActivity rules = AppDriver.next(WebViewActivity.class);
		assertTrue(AppDriver.texts(rules).contains("校外交易"));
		assertTrue(pageShown(rules, "校外交易规则"));
	}

	@Test
	public void secondHandFormSendsTheEditedFieldsAndShowsThemNextTime() throws Exception {
		app.login("1002");
		SecondHandActivity form = Robolectric.buildActivity(SecondHandActivity.class,
				new Intent().putExtra("title", "二手回收")).setup().get();
		AppDriver.waitForText(form, "13800000002");
		fill(form, R.id.second_title_info, "小红", R.id.second_price_info, "13700000007",
				R.id.second_describe_info, "旧书二十本");
		form.findViewById(R.id.second_btn_transaction).performClick();
		AppDriver.waitForToast("发布成功");
		assertTrue(form.isFinishing());
		// This form stores type "4", with school "1" and the hours shown.
		assertDeal("4", "1", "小红", "13700000007", "旧书二十本", "每周六 10:00-12:00");

		// A new instance without the title extra loads the last submitted values from the server,
		// as the phone field shows.
		form = Robolectric.buildActivity(SecondHandActivity.class).setup().get();
		AppDriver.waitForText(form, "旧书二十本");
		assertEquals("13700000007", form.phoneInput.getText().toString());
		AppDriver.screenshot(form, "area_second_hand");
		form.findViewById(R.id.nav_right_btn).performClick();
		assertTrue(pageShown(AppDriver.next(WebViewActivity.class), "二手回收说明"));
	}

	@Test
	public void oldForNewFormSendsTheEditedFields() throws Exception {
		app.login("1003");
		OldNewActivity form = Robolectric.buildActivity(OldNewActivity.class,
				new Intent().putExtra("title", "以旧换新")).setup().get();
		AppDriver.waitForText(form, "阿杰");
		fill(form, R.id.name, "阿杰", R.id.phone, "13600000006", R.id.price, "旧电脑换新键盘");
		form.findViewById(R.id.confirm).performClick();
		AppDriver.waitForToast("发布成功");
		assertTrue(form.isFinishing());
		// This form stores type "5", with school "2" and the hours shown.
		assertDeal("5", "2", "阿杰", "13600000006", "旧电脑换新键盘", "每周日 14:00-16:00");
	}

	@Test
	public void aFormLeftWhileLoadingShowsItsFieldsOnReturn() throws Exception {
		app.login("1001");
		Class<?>[] forms = {SecondHandActivity.class, OutSchoolDealActivity.class};
		for (Class<?> form : forms) {
			ActivityController<? extends Activity> controller;
			// the form is left before the server, waiting on its list of requests, answers
			synchronized (app.server.store().deals) {
				// Holding the deals monitor through setup, pause and stop keeps the server's reply
				// back until the form is stopped.
				controller = Robolectric.buildActivity(form.asSubclass(Activity.class)).setup().pause().stop();
			}
			// Leaving the synchronized block lets the reply through, and the test waits for the
			// stopped form to show the phone.
			AppDriver.waitForText(controller.get(), "13800000001");
			controller.restart().resume();
			// After restart and resume no progress dialog is left open.
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		}
	}

	@Test
	public void aFormTheServerRefusesStaysOpenWithTheServersMessage() throws Exception {
		app.login("1001");
		OldNewActivity form = Robolectric.buildActivity(OldNewActivity.class).setup().get();
		AppDriver.waitForText(form, "小明");
		// The description is left empty, so the server refuses the form and nothing is stored.
		form.findViewById(R.id.confirm).performClick();
		AppDriver.waitForToast("请描述您的物品");
		assertFalse(form.isFinishing());
		assertTrue(app.server.store().deals.isEmpty());
	}

	@Test
	public void settingsShowTheVersionAndOpenTheServicePages() throws Exception {
		app.login("1001");
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// 1.0 is the version name the settings screen shows.
		assertEquals("1.0", ((TextView) settings.findViewById(R.id.settings_version)).getText().toString());
		AppDriver.screenshot(settings, "area_settings");
		// rows and titles are parallel arrays: each row opens a page titled by the entry at the
		// same index.
		int[] rows = {R.id.settings_service_info_view, R.id.settings_service_info_view2, R.id.settings_service_info_view3};
		String[] titles = {"加入我们", "商业合作", "在线服务"};
		for (int i = 0; i < rows.length; i++) {
			settings.findViewById(rows[i]).performClick();
			WebViewActivity web = AppDriver.next(WebViewActivity.class);
			assertTrue(AppDriver.texts(web).contains(titles[i]));
			assertTrue(pageShown(web, titles[i]));
		}
	}

	@Test
	public void feedbackFromSettingsIsCheckedThenSent() throws Exception {
		app.login("1002");
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		settings.findViewById(R.id.settings_idea_view).performClick();
		ReportIdeaActivity idea = AppDriver.next(ReportIdeaActivity.class);
		idea.findViewById(R.id.nav_right_btn).performClick();
		// An empty feedback is refused on the client, before any request.
		assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());

		idea.feedbackInput.setText("希望能按学校筛选");
		// The counter shows typed characters over the limit of 200: the text has 8 characters, so
		// 8/200.
		assertEquals("8/200", idea.feedbackHint.getText().toString());
		idea.findViewById(R.id.nav_right_btn).performClick();
		AppDriver.waitForToast("反馈成功");
		assertTrue(idea.isFinishing());
		// The store's first feedback is this one, from user 1002.
		Store.Feedback f = app.server.store().feedbacks.get(0);
		assertEquals("1002", f.uid);
		assertEquals("希望能按学校筛选", f.content);
	}

	@Test
	public void contactFromSettingsShowsTheServicePhoneAndCallsIt() throws Exception {
		app.login("1001");
		final SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		// The service phone arrives with a reply, so the test waits until the field is set before
		// opening the contact screen.
		AppDriver.waitFor("service phone", new Callable<Boolean>() {
			public Boolean call() {
				return settings.phone != null;
			}
		});
		settings.findViewById(R.id.settings_contact_view).performClick();
		ContactActivity contact = AppDriver.next(ContactActivity.class);
		assertTrue(AppDriver.texts(contact).contains("4000000000"));
		AppDriver.screenshot(contact, "area_contact");
		contact.findViewById(R.id.call_btn).performClick();
		// The call button starts an ACTION_CALL intent with the shown number.
		Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000000000", call.getDataString());
	}

	@Test
	public void helpOpensFromPublishGoodsAndCloses() throws Exception {
		app.login("1001");
		ReleaseActivity release = Robolectric.buildActivity(ReleaseActivity.class).setup().get();
		release.findViewById(R.id.iv_top_right_press).performClick();
		HelpActivity help = AppDriver.next(HelpActivity.class);
		AppDriver.screenshot(help, "area_help");
		// The back button finishes the help screen.
		help.findViewById(R.id.backButton).performClick();
		assertTrue(help.isFinishing());
	}

	/** Types into three inputs of a form, as a user replacing the prefilled text. */
	private static void fill(Activity form, int id1, String text1, int id2, String text2, int id3, String text3) {
		((EditText) form.findViewById(id1)).setText(text1);
		((EditText) form.findViewById(id2)).setText(text2);
		((EditText) form.findViewById(id3)).setText(text3);
	}

	private void assertDeal(String type, String schoolId, String name, String tel, String detail, String time) {
		// The newest deal is the last one in the list, so a form's submission is checked there.
		Store.Deal d = app.server.store().deals.get(app.server.store().deals.size() - 1);
		assertEquals(type, d.type);
		assertEquals(schoolId, d.school_id);
		assertEquals(name, d.name);
		assertEquals(tel, d.tel);
		assertEquals(detail, d.detail);
		assertEquals(time, d.time);
	}

	/** Whether the page the WebView was given (as the app maps it) is served and holds the text. */
	private static boolean pageShown(WebViewActivity web, String text) throws Exception {
		String url = shadowOf((android.webkit.WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		InputStream in = c.getInputStream();
		// The \A delimiter makes Scanner read the whole body as one token; the page counts as
		// shown only if the status is 200 and the text is in it.
		String page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		return c.getResponseCode() == 200 && page.contains(text);
	}
}
