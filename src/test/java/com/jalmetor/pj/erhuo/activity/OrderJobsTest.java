/*
 * Drives the app's order screens under Robolectric against a stub server whose Store the tests
 * both seed and inspect directly. Each test logs a seed user in through AppDriver and starts an
 * activity. It waits for server-loaded text to appear, clicks through, and then checks both the
 * visible rows and the order codes held in the Store. Rows are found by their goods title. Confirm
 * dialogs are taken as the latest dialog shown, so each one must be answered before another opens.
 * tearDown clears the static payment switch and stops the driver, so no paid result leaks into the
 * next test.
 */
package com.jalmetor.pj.erhuo.activity;

import static com.jalmetor.pj.erhuo.AppDriver.find;
import static com.jalmetor.pj.erhuo.AppDriver.row;
import static com.jalmetor.pj.erhuo.AppDriver.text;
import static com.jalmetor.pj.erhuo.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.jalmetor.pj.erhuo.AppDriver;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.Order;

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
 * Orders: buying from the goods detail (order form, receiver address, payment), the two lists of the
 * orders tab with their actions, an order's detail, and calling customer service about an order.
 * Seed orders: 901 (514, 小红 to 小明, paid), 902 (received), 903 (小红 to 阿杰, refund asked),
 * 904 (refund refused), 905 (小明 to 小红, refunded), 906 (阿杰 to 小明, paid).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderJobsTest {
	/**
	 * A fresh driver is made for every test in setUp and stopped in tearDown; its server field
	 * gives the Store that holds the seed orders and records new ones.
	 */
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
	}

	@After
	public void tearDown() {
		// PayTask's paid flag is static and the payment test sets it true midway, so it is reset
		// here whatever the outcome of the test.
		PayTask.setPaidForTest(false);
		app.stop();
	}

	@Test
	public void buyButtonOpensTheOrderFormAndTheReceiverCanBeEdited() throws Exception {
		app.login("1001");
		// Goods 501 of user 1002 is opened while 1001 is logged in, so the deal button leads to a
		// purchase rather than to the seller's own goods.
		GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, new Intent()
				.putExtra("shopId", "501").putExtra("userId", "1002")).setup().get();
		AppDriver.waitForText(detail, "九成新手机，电池健康");
		detail.findViewById(R.id.deal_button).performClick();

		DealActivity deal = AppDriver.next(DealActivity.class);
		// The order form loads the goods again from the server, so its title text is awaited
		// before any field is read.
		AppDriver.waitForText(deal, "九成新手机，电池健康");
		List<String> texts = AppDriver.texts(deal);
		assertTrue(texts.toString(), texts.contains("小明") && texts.contains("13800000001")
				&& texts.contains("￥1200") && texts.contains("￥1999"));
		AppDriver.screenshot(deal, "order-form");

		deal.findViewById(R.id.deal_address_zone).performClick();
		ModifyAdressActivity address = AppDriver.next(ModifyAdressActivity.class);
		// Each empty field is refused in turn: name, address, phone.
		String[][] steps = {{"", "", "", "收货人不能为空"}, {"小明同学", "", "", "收货地址不能为空"},
				{"小明同学", "第一大学3号楼201", "", "联系电话不能为空"}};
		// Each pass retypes all three fields, so only the first empty one decides the toast, and
		// the screen must stay open after every refusal.
		for (String[] step : steps) {
			type(address, R.id.modify_address_name, step[0]);
			type(address, R.id.modify_address_addr, step[1]);
			type(address, R.id.modify_address_phone, step[2]);
			address.findViewById(R.id.modify_address_save_btn).performClick();
			AppDriver.waitForToast(step[3]);
			assertTrue(!address.isFinishing());
		}
		// The name and address from the last step are still in place, so filling the phone
		// completes the form and save finishes the screen.
		type(address, R.id.modify_address_phone, "13911112222");
		AppDriver.screenshot(address, "order-address");
		address.findViewById(R.id.modify_address_save_btn).performClick();
		assertTrue(address.isFinishing());

		// Robolectric does not route results between activities, so the address screen's result is
		// handed to the order form by hand, keyed by the intent the form started it with.
		shadowOf(deal).receiveResult(shadowOf(deal).getNextStartedActivityForResult().intent,
				shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
		texts = AppDriver.texts(deal);
		assertTrue(texts.toString(), texts.contains("小明同学") && texts.contains("收货地址：第一大学3号楼201")
				&& texts.contains("13911112222"));
	}

	@Test
	public void payingRecordsTheOrderAndTellsWhetherThePaymentWentThrough() throws Exception {
		app.login("1001");
		// An address is set on the buyer before the form loads, so the recorded order carries it.
		app.server.store().user("1001").address = "第一大学3号楼201";
		DealActivity deal = Robolectric.buildActivity(DealActivity.class, new Intent()
				.putExtra("shopId", "504").putExtra("userId", "1002")).setup().get();
		AppDriver.waitForText(deal, "木质画架带颜料");
		type(deal, R.id.deal_remark_et, "周末取");
		// With the paid flag false the payment fails, yet the order is still written to the Store
		// and the screen stays open so the buyer can try again.
		deal.findViewById(R.id.deal_confirm_btn).performClick();
		AppDriver.waitForToast("支付失败");
		assertTrue(!deal.isFinishing());
		Store.Order order = app.server.store().orders.get(0);
		// One string compares the recorded fields at once: shop 504, buyer 1001, the address set
		// above, the typed remark, price 80 and sell code 0.
		assertEquals("504 1001 第一大学3号楼201 周末取 80 0", order.shop_id + " " + order.uid + " " + order.address
				+ " " + order.mark + " " + order.price + " " + order.sell_state);

		PayTask.setPaidForTest(true);
		// The retry is a second confirm on the same open screen, this time with the payment
		// reported as paid.
		deal.findViewById(R.id.deal_confirm_btn).performClick();
		AppDriver.waitForToast("支付成功");
		assertTrue(deal.isFinishing());
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Only the last broadcast sent is checked for the action the screen sends after a
		// successful payment.
		assertEquals("TAG_BROADCAST", sent.get(sent.size() - 1).getAction());
		// The app tells the server nothing of the payment: the order stays as recorded, unpaid.
		assertEquals(order, app.server.store().orders.get(0));
		assertEquals("0", order.sell_state);
	}

	@Test
	public void salesListShowsEachOrdersStateOrAction() throws Exception {
		// User 1002's orders tab opens on the sales list, which holds the orders this user sold.
		MainActivity main = ordersTab("1002");
		AppDriver.waitForText(main, "英语四级真题，已售出");
		// A row shows a status text or one or two action buttons, depending on the order's codes.
		assertEquals("已付款", text(row(main, "英语四级真题，已售出"), R.id.order_item_status));
		assertEquals("提现", text(row(main, "宿舍收纳箱，已售出"), R.id.order_item_btn_primary));
		View refund = row(main, "蓝牙耳机，已售出");
		assertEquals("同意退款 拒绝退款", text(refund, R.id.order_item_btn_primary) + " "
				+ text(refund, R.id.order_item_btn_secondary));
		assertEquals("￥120", text(refund, R.id.order_item_price));
		AppDriver.screenshot(main, "orders-sell");
	}

	@Test
	public void ordersTabAsksToLogInFirst() throws Exception {
		// Without a login the orders tab sends the user to the login screen instead of loading any
		// list.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.home_order_rbtn).performClick();
		AppDriver.next(LoginActivity.class);
	}

	@Test
	public void sellerWithdrawsTheMoneyAndRefusesARefund() throws Exception {
		MainActivity main = ordersTab("1002");
		AppDriver.waitForText(main, "宿舍收纳箱，已售出");
		row(main, "宿舍收纳箱，已售出").findViewById(R.id.order_item_btn_primary).performClick();
		// Cancel only closes the dialog, so order 902 keeps its seeded sell code 3.
		cancel("确定要提现吗？");
		assertEquals("3", app.server.store().order("902").sell_state);
		row(main, "宿舍收纳箱，已售出").findViewById(R.id.order_item_btn_primary).performClick();
		confirm("确定要提现吗？");
		AppDriver.waitForToast("操作成功!");
		// The list reloads asynchronously after the action, so the row is polled until its status
		// changes, and only then is code 5 read from the Store.
		waitForRow(main, "宿舍收纳箱，已售出", R.id.order_item_status, "提现中");
		assertEquals("5", app.server.store().order("902").sell_state);

		// On a row with a refund asked, the secondary button refuses it, and both codes of order
		// 903 move.
		row(main, "蓝牙耳机，已售出").findViewById(R.id.order_item_btn_secondary).performClick();
		confirm("确定拒绝退款吗？");
		waitForRow(main, "蓝牙耳机，已售出", R.id.order_item_status, "已拒绝退款");
		Store.Order order = app.server.store().order("903");
		assertEquals("11 12", order.sell_state + " " + order.buy_state);
	}

	@Test
	public void purchasesListShowsEachOrdersStateOrAction() throws Exception {
		MainActivity main = ordersTab("1001");
		// The purchases tab shows the orders user 1001 bought.
		main.findViewById(R.id.order_tab_buy).performClick();
		AppDriver.waitForText(main, "旅行洗漱包，已售出");
		View paid = row(main, "英语四级真题，已售出");
		assertEquals("确认收货 申请退款", text(paid, R.id.order_item_btn_primary) + " "
				+ text(paid, R.id.order_item_btn_secondary));
		assertEquals("已完成", text(row(main, "宿舍收纳箱，已售出"), R.id.order_item_status));
		assertEquals("联系客服", text(row(main, "羽毛球拍一对，已售出"), R.id.order_item_btn_primary));
		AppDriver.screenshot(main, "orders-buy");
	}

	@Test
	public void buyerConfirmsReceiptAsksARefundAndWithdrawsARefund() throws Exception {
		MainActivity main = ordersTab("1001");
		main.findViewById(R.id.order_tab_buy).performClick();
		AppDriver.waitForText(main, "英语四级真题，已售出");
		row(main, "英语四级真题，已售出").findViewById(R.id.order_item_btn_primary).performClick();
		// Cancelling leaves order 901 at its seeded codes 1 and 2. Confirming then moves it to 3
		// and 4.
		cancel("确定已收到货了吗？");
		assertEquals("1 2", app.server.store().order("901").sell_state + " " + app.server.store().order("901").buy_state);
		row(main, "英语四级真题，已售出").findViewById(R.id.order_item_btn_primary).performClick();
		confirm("确定已收到货了吗？");
		AppDriver.waitForToast("操作成功!");
		waitForRow(main, "英语四级真题，已售出", R.id.order_item_status, "已完成");
		Store.Order order = app.server.store().order("901");
		assertEquals("3 4", order.sell_state + " " + order.buy_state);

		row(main, "旅行洗漱包，已售出").findViewById(R.id.order_item_btn_secondary).performClick();
		// Asking a refund on the paid purchase 906 moves its codes to 8 and 7.
		confirm("确定要申请退款吗？");
		waitForRow(main, "旅行洗漱包，已售出", R.id.order_item_status, "退款申请中");
		order = app.server.store().order("906");
		assertEquals("8 7", order.sell_state + " " + order.buy_state);

		// The first screen is finished before a second one starts under user 1002, so the rows
		// found next belong to the new screen.
		main.finish();
		main = ordersTab("1002");
		main.findViewById(R.id.order_tab_buy).performClick();
		// User 1002 bought order 905, which is refunded. On that row the buyer's primary button
		// withdraws, and confirming sets buy code 14.
		AppDriver.waitForText(main, "旧手表，已售出");
		row(main, "旧手表，已售出").findViewById(R.id.order_item_btn_primary).performClick();
		confirm("确定要提现吗？");
		waitForRow(main, "旧手表，已售出", R.id.order_item_status, "提现中");
		assertEquals("14", app.server.store().order("905").buy_state);
	}

	@Test
	public void anOrderActionTheServerRefusesSaysWhy() throws Exception {
		MainActivity main = ordersTab("1002");
		AppDriver.waitForText(main, "蓝牙耳机，已售出");
		// Each order moves on elsewhere after its list loaded: the refund is refused, then withdrawn.
		app.server.store().order("903").sell_state = "11";
		tap(row(main, "蓝牙耳机，已售出").findViewById(R.id.order_item_btn_secondary));
		confirm("确定拒绝退款吗？");
		AppDriver.waitForToast("订单当前状态不能进行此操作");

		// Toasts are cleared so that the second wait cannot be met by the first refusal's toast.
		ShadowToast.reset();
		AppDriver.click(main, R.id.order_tab_buy, null);
		AppDriver.waitForText(main, "旧手表，已售出");
		// Buy code 14 is what a withdraw sets, so this second withdraw on 905 is turned down the
		// same way.
		app.server.store().order("905").buy_state = "14";
		tap(row(main, "旧手表，已售出").findViewById(R.id.order_item_btn_primary));
		confirm("确定要提现吗？");
		AppDriver.waitForToast("订单当前状态不能进行此操作");
	}

	@Test
	public void repliesThatCameWhileTheUserWasAwayShowOnReturn() throws Exception {
		app.login("1002");
		// Built with create, start and resume instead of setup so that leaveUntilDone can take the
		// screen away while its request is pending; the reply must still show once it returns.
		ActivityController<DealDetailActivity> detail = Robolectric.buildActivity(DealDetailActivity.class,
				new Intent().putExtra("orderId", "903").putExtra("type", "1")).create().start().resume();
		AppDriver.leaveUntilDone(detail);
		assertTrue(AppDriver.texts(detail.get()).contains("阿杰"));

		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		AppDriver.click(main, R.id.home_order_rbtn, null);
		AppDriver.waitForText(main, "宿舍收纳箱，已售出");
		tap(row(main, "宿舍收纳箱，已售出").findViewById(R.id.order_item_btn_primary));
		confirm("确定要提现吗？");
		// The withdraw's reply arrives while the screen is away, and the row must still update to
		// the new status afterwards.
		AppDriver.leaveUntilDone(controller);
		waitForRow(main, "宿舍收纳箱，已售出", R.id.order_item_status, "提现中");

		AppDriver.click(main, R.id.order_tab_buy, "操作成功!");
		AppDriver.waitForText(main, "旧手表，已售出");
		tap(row(main, "旧手表，已售出").findViewById(R.id.order_item_btn_primary));
		confirm("确定要提现吗？");
		AppDriver.leaveUntilDone(controller);
		waitForRow(main, "旧手表，已售出", R.id.order_item_status, "提现中");
	}

	@Test
	public void tappingAnOrderShowsItsDetail() throws Exception {
		MainActivity main = ordersTab("1002");
		AppDriver.waitForText(main, "蓝牙耳机，已售出");
		View row = row(main, "蓝牙耳机，已售出");
		// An item click needs the row's position in its ListView, so the position is taken from
		// the row itself.
		ListView list = (ListView) row.getParent();
		int position = list.getPositionForView(row);
		list.performItemClick(row, position, position);

		DealDetailActivity detail = AppDriver.next(DealDetailActivity.class);
		AppDriver.waitForText(detail, "阿杰");
		List<String> texts = AppDriver.texts(detail);
		// The detail of order 903 must show the buyer's address and phone, the title, both prices,
		// the order number and the pending refund status.
		assertTrue(texts.toString(), texts.contains("第二大学5号楼") && texts.contains("13800000003")
				&& texts.contains("蓝牙耳机，已售出") && texts.contains("￥300") && texts.contains("￥120")
				&& texts.contains("20150416140000903") && texts.contains("待处理"));
		AppDriver.screenshot(detail, "order-detail");
	}

	@Test
	public void contactCustomerServiceCallsTheServicePhone() throws Exception {
		MainActivity main = ordersTab("1001");
		main.findViewById(R.id.order_tab_buy).performClick();
		AppDriver.waitForText(main, "旅行洗漱包，已售出");
		row(main, "羽毛球拍一对，已售出").findViewById(R.id.order_item_btn_primary).performClick();
		final Intent[] call = new Intent[1];
		// The call intent is started after the click returns, so the started activities are
		// polled; each poll takes the intent off the queue, so the array keeps the one found.
		AppDriver.waitFor("a call", new Callable<Boolean>() {
			public Boolean call() {
				call[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				return call[0] != null;
			}
		});
		assertEquals(Intent.ACTION_CALL, call[0].getAction());
		// The dial target is checked as a tel: URI on an ACTION_CALL intent.
		assertEquals("tel:4000000000", call[0].getDataString());
	}

	/** Logs uid in, starts the main screen and opens its orders tab (my sales first). */
	private MainActivity ordersTab(String uid) throws Exception {
		app.login(uid);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.home_order_rbtn).performClick();
		// Logging in happens before the screen starts. The second list tab's label shows once the
		// orders tab has loaded.
		AppDriver.waitForText(main, "我买到的");
		return main;
	}

	/**
	 * Polls until the row titled detail exists and its view id shows text; find gives null while
	 * the list reloads, and the null check keeps the poll going.
	 */
	private static void waitForRow(final Activity activity, final String detail, final int id, final String text)
			throws Exception {
		AppDriver.waitFor(detail + " " + text, new Callable<Boolean>() {
			public Boolean call() {
				View row = find(activity, detail);
				return row != null && text.equals(text(row, id));
			}
		});
	}

	/**
	 * Visibility is checked first because performClick also fires on hidden views, and a hidden
	 * button means the row no longer offers the action.
	 */
	private static void tap(View view) {
		assertTrue(view.isShown());
		view.performClick();
	}

	/** Answers the shown confirm dialog, whose title is the question, with its right button, 确定. */
	private static void confirm(String question) {
		// btn2 is the right-hand button, and the screen's own handling of the choice follows.
		answer(question, R.id.my_saintidialog_btn2, "确定");
	}

	/** Answers the shown confirm dialog with its left button, 取消, which only closes it. */
	private static void cancel(String question) {
		// The dialog must be closed afterwards, and nothing else is checked.
		Dialog dialog = answer(question, R.id.my_saintidialog_btn1, "取消");
		assertFalse(dialog.isShowing());
	}

	/**
	 * The latest dialog is taken as the one to answer. Its title must equal the question before
	 * the button is pressed with the expected label.
	 */
	private static Dialog answer(String question, int button, String label) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(question, ((TextView) dialog.findViewById(R.id.my_saintidialog_textview)).getText().toString());
		AppDriver.answer(dialog, button, label);
		return dialog;
	}
}
