/*
 * Drives the goods-browsing screens under Robolectric against a stub server whose Store the tests
 * read and seed directly. setUp builds a fresh AppDriver and tearDown stops it, so every test
 * starts from the same store and login state. Screens are built straight through Robolectric or
 * taken from AppDriver.next. Results arrive asynchronously, so the tests poll conditions through
 * AppDriver.waitFor instead of asserting at once. Several tests drive the activity lifecycle by
 * hand to check that a reply arriving while a screen is stopped still shows when the screen comes
 * back.
 */
package com.jalmetor.pj.erhuo.activity;

import static com.jalmetor.pj.erhuo.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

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

import java.util.List;
import java.util.concurrent.Callable;

import stub.server.Store;

/**
 * Browsing goods: a category with filters, search, ad banners, goods detail with its consults,
 * image viewer, collect, consult/reply, report, share, the deal button and my collection.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseJobsTest {
	/**
	 * Text of goods 501, the item most tests open; whether it is among a screen's texts is how
	 * filters and removals are checked.
	 */
	private static final String PHONE = "九成新手机，电池健康";
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
	}

	@After
	public void tearDown() {
		app.stop();
	}

	/**
	 * The stub server's live Store: entries the test adds are what the app's next request sees,
	 * and the app's writes are what the assertions read.
	 */
	private Store store() {
		return app.server.store();
	}

	/**
	 * setup() runs the screen up to resumed, and the method returns only once the given text is on
	 * screen, so the caller gets the loaded goods rather than an empty layout.
	 */
	private GoodsDetailActivity openDetail(String shopId, String shown) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class);
		intent.putExtra("shopId", shopId);
		GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
		AppDriver.waitForText(detail, shown);
		return detail;
	}

	/**
	 * Polls until no view in the activity shows the text; a filter or removal updates its list
	 * only after the server replies.
	 */
	private static void waitGone(final Activity activity, final String text) throws Exception {
		AppDriver.waitFor("no " + text, new Callable<Boolean>() {
			public Boolean call() {
				return !AppDriver.texts(activity).contains(text);
			}
		});
	}

	/**
	 * Polls isFinishing, because these screens close themselves only after the server's reply
	 * comes back.
	 */
	private static void waitFinished(final Activity activity) throws Exception {
		AppDriver.waitFor(activity.getClass().getSimpleName() + " finished", new Callable<Boolean>() {
			public Boolean call() {
				return activity.isFinishing();
			}
		});
	}

	/**
	 * Waits on the screen's consults list itself rather than on drawn rows, so a page loaded while
	 * the screen is stopped still counts.
	 */
	private static void waitForConsults(final GoodsDetailActivity detail, final int n) throws Exception {
		AppDriver.waitFor(n + " consults", new Callable<Boolean>() {
			public Boolean call() {
				return detail.consults.size() == n;
			}
		});
	}

	/**
	 * The same condition for any list a screen fills, such as search results or the home goods
	 * list.
	 */
	private static void waitForCount(final List<?> items, final int n) throws Exception {
		AppDriver.waitFor(n + " items", new Callable<Boolean>() {
			public Boolean call() {
				return items.size() == n;
			}
		});
	}

	/** Tops the consults on 501 up to n; those added are by 1003. */
	private List<Store.Comment> consults(int n) {
		// This is the store's own list, so what is added here is what the server returns. Each new
		// consult is named by the index it takes: with k seeded, the added ones run from 第k问 to
		// 第(n-1)问, so index 10 holds 第10问 whenever n is at least 11 and k at most 10.
		List<Store.Comment> comments = store().good("501").comments;
		while (comments.size() < n) {
			Store.Comment c = new Store.Comment();
			c.user_id = "1003";
			c.to = "";
			c.content = "第" + comments.size() + "问";
			c.time = "2015-05-09 10:00";
			comments.add(c);
		}
		return comments;
	}

	/**
	 * The screen's next page fails, the network being down; asked for again, that page arrives while
	 * the user is away from the screen, and the list holds all its items on return.
	 */
	private static void moreFailsThenArrivesWhileAway(ActivityController<?> controller,
			PullDownView.OnPullDownListener screen, List<?> items, int all) throws Exception {
		// The current server address is kept so it can be put back once the failed request has
		// been seen.
		String server = System.getProperty("erhuo.server");
		// With erhuo.server pointing here, the next page request fails with the network error
		// toast.
		System.setProperty("erhuo.server", "http://127.0.0.1:1");
		// Cleared first, so the wait below matches the toast raised by this request and not one
		// left over from earlier.
		ShadowToast.reset();
		screen.onMore();
		AppDriver.waitForToast("网络连接异常!");
		System.setProperty("erhuo.server", server);
		// With the address restored, the same page is asked for again; the count only reaching all
		// shows that the failed page is fetched again rather than skipped.
		screen.onMore();
		// Stopping right after the request makes the reply land while the screen is stopped.
		controller.pause().stop();
		waitForCount(items, all);
		// Brings the screen back so the caller can go on checking what it shows after the return.
		controller.restart().resume();
	}

	/**
	 * Robolectric hands out each started intent only once, so consecutive calls see successive
	 * starts, and null means nothing more was started.
	 */
	private static Intent nextStarted() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	private static void tapRow(ListView list, int position) {
		// getChildAt counts only the rows on screen, so the adapter position is shifted by the
		// first visible one; for example, position 3 with position 1 at the top is child 2.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, 0);
	}

	@Test
	public void categoryListHonoursThePriceAndSchoolFilters() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeDetailActivity.class);
		intent.putExtra("type", "数码");
		intent.putExtra("typeId", "1");
		final TypeDetailActivity screen = Robolectric.buildActivity(TypeDetailActivity.class, intent).setup().get();
		AppDriver.waitForText(screen, PHONE);
		assertFalse(AppDriver.texts(screen).contains("旧手表，已售出"));
		// The price and school ranges load separately from the goods, so both lists are awaited
		// before the filter buttons are used.
		AppDriver.waitFor("ranges", new Callable<Boolean>() {
			public Boolean call() {
				return screen.priceList.size() == 4 && screen.schoolList.size() == 3;
			}
		});

		screen.findViewById(R.id.goods_filter_price).performClick();
		AppDriver.waitForText(screen, "200-500元");
		AppDriver.screenshot(screen, "browse_category_prices");
		// The third price range leaves the phone out of the list.
		tapRow(screen.filterListView, 2);
		waitGone(screen, PHONE);

		screen.findViewById(R.id.goods_filter_school).performClick();
		AppDriver.waitForText(screen, "第一大学");
		// Choosing the first school brings the phone back into the list.
		tapRow(screen.filterListView, 0);
		AppDriver.waitForText(screen, PHONE);
		AppDriver.screenshot(screen, "browse_category");
		// Row 1 of the filtered list is the phone, so its tap starts the detail of 501.
		tapRow(screen.pullDownView.getListView(), 1);
		assertEquals("501", nextStarted().getStringExtra("shopId"));
	}

	@Test
	public void searchFromTheHomeBoxListsMatchingGoods() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppDriver.waitForText(main, "夜市零食大礼包");
		EditText search = (EditText) main.findViewById(R.id.search_input);
		// The box is focused and made the activity's current focus before the search action is
		// fired on it.
		search.setText("教材");
		search.requestFocus();
		shadowOf(main).setCurrentFocus(search);
		search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

		// The search starts the result screen, which lists only goods matching the key, so the
		// item shown first on the home screen is absent.
		SearchResultActivity result = AppDriver.next(SearchResultActivity.class);
		AppDriver.waitForText(result, "考研数学全套教材");
		assertFalse(AppDriver.texts(result).contains("夜市零食大礼包"));
		AppDriver.screenshot(result, "browse_search");
		tapRow(result.pullDownView.getListView(), 1);
		assertEquals("510", nextStarted().getStringExtra("shopId"));
	}

	@Test
	public void homeBannersOpenAWebPageOrAGoodsItem() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		final HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_layout);
		// The home fragment fills bannerImages only once the ads arrive, so the list may still be
		// null when it is first polled.
		AppDriver.waitFor("banners", new Callable<Boolean>() {
			public Boolean call() {
				return home.bannerImages != null && home.bannerImages.size() == 3;
			}
		});

		// The first banner links to a web page and the second to goods 501.
		home.bannerImages.get(0).performClick();
		WebViewActivity web = AppDriver.next(WebViewActivity.class);
		assertTrue(AppDriver.texts(web).contains("开学季二手节"));
		String url = shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl();
		assertTrue(url, url.endsWith("/page/ad1"));

		home.bannerImages.get(1).performClick();
		GoodsDetailActivity detail = AppDriver.next(GoodsDetailActivity.class);
		AppDriver.waitForText(detail, PHONE);
	}

	@Test
	public void goodsDetailShowsTheGoodsAndItsConsults() throws Exception {
		GoodsDetailActivity detail = openDetail("501", PHONE);
		AppDriver.waitForText(detail, "可以小刀");
		List<String> texts = AppDriver.texts(detail);
		assertTrue(texts.toString(), texts.contains("小红"));
		assertTrue(texts.contains("还能便宜点吗？"));
		assertTrue(texts.contains("小明"));
		assertTrue(texts.contains("第一大学"));
		// Opening the detail once raises the stored scan count of 501 to 1.
		assertEquals("1", store().good("501").scan);
		AppDriver.screenshot(detail, "browse_detail");
	}

	@Test
	public void bannerImageOpensTheFullScreenViewer() throws Exception {
		GoodsDetailActivity detail = openDetail("501", PHONE);
		detail.bannerImages.get(0).performClick();

		ViewPagerActivity viewer = AppDriver.next(ViewPagerActivity.class);
		// Goods 501 has two images, so the pager caption goes from 1/2 to 2/2.
		assertTrue(AppDriver.texts(viewer).contains("1/2"));
		AppDriver.screenshot(viewer, "browse_viewer");
		((ViewPager) viewer.findViewById(R.id.pager)).setCurrentItem(1);
		assertTrue(AppDriver.texts(viewer).contains("2/2"));
	}

	@Test
	public void collectAndUncollectFromTheDetail() throws Exception {
		app.login("1001");
		GoodsDetailActivity detail = openDetail("501", PHONE);
		// The same button toggles; the toast and the user's collects in the store show each state.
		detail.findViewById(R.id.collect_button).performClick();
		AppDriver.waitForToast("收藏成功");
		assertTrue(store().user("1001").collects.contains("501"));

		detail.findViewById(R.id.collect_button).performClick();
		AppDriver.waitForToast("取消收藏成功");
		assertFalse(store().user("1001").collects.contains("501"));
	}

	@Test
	public void consultOnGoodsAndReplyToAConsult() throws Exception {
		app.login("1001");
		// Eleven consults: the second page, loaded by scrolling to the end, holds one.
		List<Store.Comment> comments = consults(11);
		GoodsDetailActivity detail = openDetail("501", "可以小刀");
		// Consults come ten to a page, so the first load stops at 10 and onMore brings the
		// eleventh.
		waitForConsults(detail, 10);
		detail.onMore();
		waitForConsults(detail, 11);
		detail.findViewById(R.id.reply_button).performClick();
		// The reply screen is built from the intent the detail started, and that same intent is
		// handed back to the detail as its result below.
		Intent sent = nextStarted();
		ReplyActivity reply = Robolectric.buildActivity(ReplyActivity.class, sent).setup().get();
		type(reply, R.id.reply_input, "周末能面交吗");
		reply.findViewById(R.id.nav_right_btn).performClick();
		AppDriver.waitForToast("评价成功!");
		waitFinished(reply);
		// A reply to the goods itself is stored last, under the logged-in user, with an empty to.
		Store.Comment c = comments.get(comments.size() - 1);
		assertEquals("1001", c.user_id);
		assertEquals("", c.to);
		// The detail reloads its consults only on this result; the new consult then sits at index
		// 11, right after 第10问.
		shadowOf(detail).receiveResult(sent, Activity.RESULT_OK, new Intent());
		waitForConsults(detail, 12);
		assertEquals("第10问", detail.consults.get(10).getContent());
		assertEquals("周末能面交吗", detail.consults.get(11).getContent());

		// A row by someone else opens a reply to that user (rows follow the two header rows).
		tapRow(detail.pullDownView.getListView(), 3);
		reply = Robolectric.buildActivity(ReplyActivity.class, nextStarted()).setup().get();
		type(reply, R.id.reply_input, "好的");
		reply.findViewById(R.id.nav_right_btn).performClick();
		waitFinished(reply);
		// The row at position 3 belongs to 1002, so the stored reply is addressed to 1002.
		assertEquals("1002", comments.get(comments.size() - 1).to);
	}

	@Test
	public void replyRefusesOwnConsultsAndEmptyText() throws Exception {
		app.login("1001");
		GoodsDetailActivity detail = openDetail("501", "可以小刀");
		int count = store().good("501").comments.size();
		// Position 2, the first consult row, is by the logged-in user 1001, and tapping it shows a
		// toast instead of opening a reply.
		tapRow(detail.pullDownView.getListView(), 2);
		AppDriver.waitForToast("不能回复自己");

		// Built from its own intent, the reply screen refuses to send empty text, and the store's
		// consult count stays as it was.
		Intent intent = new Intent().putExtra("shopId", "501").putExtra("userId", "");
		ReplyActivity reply = Robolectric.buildActivity(ReplyActivity.class, intent).setup().get();
		reply.findViewById(R.id.nav_right_btn).performClick();
		AppDriver.waitForToast("回复内容不能为空");
		assertEquals(count, store().good("501").comments.size());
	}

	@Test
	public void aFailedNextPageIsFetchedAgainAndShownAfterLeaving() throws Exception {
		// Twelve unsold goods: an empty search and the home list show ten, their next page two.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchResultActivity.class).putExtra("key", "");
		ActivityController<SearchResultActivity> search = Robolectric.buildActivity(SearchResultActivity.class, intent).setup();
		waitForCount(search.get().goods, 10);
		moreFailsThenArrivesWhileAway(search, search.get(), search.get().goods, 12);

		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		HomeFragment home = (HomeFragment) main.get().getSupportFragmentManager().findFragmentById(R.id.content_layout);
		waitForCount(home.goodsList, 10);
		moreFailsThenArrivesWhileAway(main, home, home.goodsList, 12);

		consults(11);
		intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("shopId", "501");
		ActivityController<GoodsDetailActivity> detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup();
		waitForConsults(detail.get(), 10);
		// Every screen goes through the same fail, retry and return sequence; the detail's second
		// page holds only 第10问, the one consult past the first ten.
		moreFailsThenArrivesWhileAway(detail, detail.get(), detail.get().consults, 11);
		assertEquals("第10问", detail.get().consults.get(10).getContent());
	}

	@Test
	public void tappingAListsHeaderOpensNothing() throws Exception {
		app.login("1001");
		GoodsDetailActivity detail = openDetail("501", PHONE);
		// Clicking the detail's goods header, and the category header on the home list, starts no
		// screen.
		AppDriver.clickRow(detail, PHONE);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppDriver.waitForText(main, "数码");
		AppDriver.clickRow(main, "数码");
		assertEquals(null, nextStarted());
	}

	@Test
	public void reportGoodsFromTheDetail() throws Exception {
		app.login("1001");
		GoodsDetailActivity detail = openDetail("501", PHONE);
		// This button opens the report screen: an empty report is refused, and a filled one is
		// stored with the goods id and text before the screen closes.
		detail.findViewById(R.id.goods_cart_button).performClick();
		ReportActivity report = AppDriver.next(ReportActivity.class);
		report.findViewById(R.id.nav_right_btn).performClick();
		AppDriver.waitForToast("举报内容不能为空");

		type(report, R.id.report_text_input, "图片与实物不符");
		report.findViewById(R.id.nav_right_btn).performClick();
		waitFinished(report);
		assertEquals(1, store().reports.size());
		assertEquals("501", store().reports.get(0).shop_id);
		assertEquals("图片与实物不符", store().reports.get(0).content);
	}

	@Test
	public void shareGoodsEarnsSharePoints() throws Exception {
		app.login("1001");
		GoodsDetailActivity detail = openDetail("501", PHONE);
		// With no app able to take ACTION_SEND, the share fails; the first click shows this.
		detail.findViewById(R.id.share_button).performClick();
		AppDriver.waitForToast("分享失败");

		IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
		filter.addDataType("text/plain");
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		// Registering an activity with a plain-text ACTION_SEND filter gives the chooser dialog
		// one item to pick.
		ComponentName target = new ComponentName("com.example.chat", "com.example.chat.ShareActivity");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(target);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(target, filter);
		detail.findViewById(R.id.share_button).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertNotNull(dialog);
		shadowOf(dialog).clickOnItem(0);
		AppDriver.waitForToast("分享成功");
		// The share adds points to the user in the store; this happens after the reply arrives, so
		// the total is polled.
		AppDriver.waitFor("share points", new Callable<Boolean>() {
			public Boolean call() {
				return store().user("1001").points.equals("125");
			}
		});
		// The chosen share is started as an ACTION_SEND intent.
		Intent shared = nextStarted();
		assertEquals(Intent.ACTION_SEND, shared.getAction());
	}

	@Test
	public void detailActionsSendALoggedOutUserToLogIn() throws Exception {
		GoodsDetailActivity detail = openDetail("501", PHONE);
		// Each of these buttons must start LoginActivity when nobody is logged in; nextStarted
		// takes one intent per click, so each pass checks only its own click.
		int[] buttons = {R.id.collect_button, R.id.reply_button, R.id.goods_cart_button, R.id.deal_button};
		for (int id : buttons) {
			detail.findViewById(id).performClick();
			assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		}
		// The collect click never reached the store.
		assertTrue(store().user("1001").collects.isEmpty());
	}

	@Test
	public void aLoginFromTheDetailCountsThereAndACollectEndsWhileAway() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("shopId", "501");
		// The controller is kept so the test can stop and restart the screen around the login.
		ActivityController<GoodsDetailActivity> controller = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup();
		GoodsDetailActivity detail = controller.get();
		AppDriver.waitForText(detail, PHONE);
		View collect = detail.findViewById(R.id.collect_button);
		assertTrue(collect.isShown());
		collect.performClick();
		assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
		// The seller of 501 logs in there and comes back.
		controller.pause().stop();
		app.login("1002");
		// The detail reads the new login when it resumes, so the deal button now refuses the
		// seller's own goods.
		controller.restart().resume();
		AppDriver.click(detail, R.id.deal_button, "这是您自己发布的物品");

		// Collects, and leaves before the reply arrives.
		assertTrue(collect.isShown());
		collect.performClick();
		// Stopped before the collect reply comes back.
		controller.pause().stop();
		AppDriver.waitFor("collect", new Callable<Boolean>() {
			public Boolean call() {
				return store().user("1002").collects.contains("501");
			}
		});
		controller.restart().resume();
		// On return, the success toast appears and the latest dialog is closed.
		AppDriver.waitForToast("收藏成功");
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void dealButtonOpensTheOrderScreenForAnotherSellersGoods() throws Exception {
		app.login("1001");
		GoodsDetailActivity detail = openDetail("501", PHONE);
		detail.findViewById(R.id.deal_button).performClick();
		// For another seller's goods, the deal screen starts with the seller id and the goods id
		// as extras.
		Intent deal = nextStarted();
		assertEquals(DealActivity.class.getName(), deal.getComponent().getClassName());
		assertEquals("1002", deal.getStringExtra("userId"));
		assertEquals("501", deal.getStringExtra("shopId"));
	}

	@Test
	public void dealButtonRefusesOwnAndSoldGoods() throws Exception {
		app.login("1001");
		GoodsDetailActivity own = openDetail("509", "宿舍小台灯，三档调光");
		own.findViewById(R.id.deal_button).performClick();
		AppDriver.waitForToast("这是您自己发布的物品");

		app.login("1002");
		GoodsDetailActivity sold = openDetail("512", "旧手表，已售出");
		sold.findViewById(R.id.deal_button).performClick();
		AppDriver.waitForToast("该物品暂不可交易");
		// Neither refusal started a screen: both detail screens were built directly, so nothing
		// else is queued.
		assertEquals(null, nextStarted());
	}

	@Test
	public void myCollectionListsCollectedGoodsAndUncollects() throws Exception {
		app.login("1001");
		// The collects are seeded straight into the store before the screen loads them.
		store().user("1001").collects.add("501");
		store().user("1001").collects.add("512");
		MyCollectActivity screen = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
		AppDriver.waitForText(screen, "旧手表，已售出");
		assertTrue(AppDriver.texts(screen).contains(PHONE));
		AppDriver.screenshot(screen, "browse_collection");

		ListView list = screen.pullDownView.getListView();
		// The long click goes straight to the list's listener, with the phone's row at position 1.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
		Dialog dialog = screen.dialog;
		// Cancelling closes the dialog and keeps both collects.
		AppDriver.answer(dialog, R.id.my_saintidialog_btn1, "取消");
		assertFalse(dialog.isShowing());
		assertEquals("[501, 512]", store().user("1001").collects.toString());
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 0);
		// Confirming removes 501 from the store and from the list.
		AppDriver.answer(screen.dialog, R.id.my_saintidialog_btn2, "确定");
		AppDriver.waitForToast("取消收藏成功");
		waitGone(screen, PHONE);
		assertEquals("[512]", store().user("1001").collects.toString());

		// After the removal, position 1 holds 512, and tapping it opens that detail.
		tapRow(list, 1);
		assertEquals("512", nextStarted().getStringExtra("shopId"));
	}
}
