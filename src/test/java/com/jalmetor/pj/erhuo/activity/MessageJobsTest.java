/*
 * Drives the main shell, the message screens, chat and push handling under Robolectric. Messages
 * are seeded as comments in the stub server's Store, and pushes are delivered through
 * XGPushManager.deliver. Each test gets a fresh AppDriver, stopped afterwards, plus the
 * application context used for broadcasts, notifications and intents. talk() builds chats with
 * contentId and userId extras, and thread() reads their rows through the adapter, so checks see
 * what the adapter holds, including pages loaded while a screen is stopped. A notification is
 * tapped by sending its content intent, and the screens it leads to are taken from AppDriver.next
 * in the order they start.
 */
package com.jalmetor.pj.erhuo.activity;

import static com.jalmetor.pj.erhuo.AppDriver.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.EditText;

import com.jalmetor.pj.erhuo.AppDriver;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.bean.MessageContent;
import com.jalmetor.pj.erhuo.common.Utils;
import com.tencent.android.tpush.XGNotifaction;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;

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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.Store;

/**
 * Messages and the main shell: tabs, the message centre, chat about a goods item, system messages,
 * push registration and delivery, and the login/logout/publish refresh broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageJobsTest {
	private AppDriver app;
	/**
	 * The application context, shared by intents, broadcasts, token lookups and the notification
	 * manager.
	 */
	private Context context;

	@Before
	public void setUp() throws Exception {
		app = new AppDriver();
		context = RuntimeEnvironment.getApplication();
	}

	@After
	public void tearDown() {
		app.stop();
	}

	@Test
	public void tabsSwitchOrdersAndMineAskForLoginAndBackTwiceExits() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.home_category_layout).performClick();
		// Idled so the tab switch settles before visibility is checked: the found tab shows
		// adPager and hides the home banner ad_pager.
		ShadowLooper.idleMainLooper();
		assertTrue(main.findViewById(R.id.adPager).isShown());
		assertFalse(main.findViewById(R.id.ad_pager).isShown());
		// The order and mine tabs need a login, so each starts LoginActivity, and the found tab
		// stays selected.
		main.findViewById(R.id.home_order_rbtn).performClick();
		AppDriver.next(LoginActivity.class);
		main.findViewById(R.id.home_rbtn_mine).performClick();
		AppDriver.next(LoginActivity.class);
		assertTrue(main.findViewById(R.id.home_category_layout).isSelected());

		// The first back press only warns with a toast; a second press finishes the main screen.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AppDriver.waitForToast("再按一次退出程序");
		assertFalse(main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void messageButtonListsTheUsersConversationsAndOpensOne() throws Exception {
		app.login("1001");
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.message_button).performClick();
		MessageActivity messages = AppDriver.next(MessageActivity.class);
		AppDriver.waitForText(messages, "1000元可以吗？");
		List<String> texts = AppDriver.texts(messages);
		// The conversation rows appear in this order, and a public consult on the goods is not
		// listed as a conversation.
		assertTrue(texts.indexOf("1000元可以吗？") < texts.indexOf("在的，随时可以看"));
		assertFalse(texts.contains("还能便宜点吗？"));
		AppDriver.screenshot(messages, "messages");

		// Row 1 is the first conversation, the one with user 1002.
		clickRow(messages, R.id.message_pull_down_view, 1);
		TalkActivity talk = AppDriver.next(TalkActivity.class);
		AppDriver.waitForText(talk, "1000元可以吗？");
		assertEquals("1002", talk.getIntent().getStringExtra("userId"));
	}

	@Test
	public void chatSendsAMessageAboutTheGoodsAndShowsItInTheThread() throws Exception {
		app.login("1001");
		final TalkActivity talk = talk("501", "1002");
		AppDriver.waitForText(talk, "1000元可以吗？");
		// Sending from an empty box only raises the say_something toast.
		talk.findViewById(R.id.talk_send).performClick();
		AppDriver.waitForToast(talk.getString(R.string.say_something));

		input(talk).setText("明天当面交易");
		talk.findViewById(R.id.talk_send).performClick();
		AppDriver.waitFor("sent and shown", new Callable<Boolean>() {
			public Boolean call() {
				// The box is cleared and the sent text is shown only after the send reply arrives,
				// so both are polled together.
				return input(talk).length() == 0 && AppDriver.texts(talk).contains("明天当面交易");
			}
		});
		List<String> texts = AppDriver.texts(talk);
		// The earlier message appears only once, so reloading after the send does not repeat rows.
		assertEquals(texts.indexOf("1000元可以吗？"), texts.lastIndexOf("1000元可以吗？"));
		AppDriver.screenshot(talk, "talk");
		List<Store.Comment> comments = app.server.store().good("501").comments;
		Store.Comment sent = comments.get(comments.size() - 1);
		// The message is stored as a comment on 501, from 1001 to 1002.
		assertEquals("1001 1002 明天当面交易", sent.user_id + " " + sent.to + " " + sent.content);
	}

	@Test
	public void aChatLeftWhileSendingShowsTheMessageOnReturnAndAFailedChatTakesAPull() throws Exception {
		app.login("1001");
		ActivityController<TalkActivity> controller = Robolectric.buildActivity(TalkActivity.class,
				new Intent(context, TalkActivity.class).putExtra("contentId", "501").putExtra("userId", "1002")).setup();
		final TalkActivity talk = controller.get();
		AppDriver.waitForText(talk, "1000元可以吗？");
		input(talk).setText("明天当面交易");
		assertTrue(talk.findViewById(R.id.talk_send).isShown());
		talk.findViewById(R.id.talk_send).performClick();
		// the chat is left while the message is on its way, and the reply comes meanwhile
		controller.pause().stop();
		// Waits on the adapter, which receives both messages while the screen is stopped.
		AppDriver.waitFor("sent", new Callable<Boolean>() {
			public Boolean call() {
				return input(talk).length() == 0 && talk.messageAdapter.getCount() == 2;
			}
		});
		controller.restart().resume();
		// On return, the latest dialog is closed and the sent message is shown.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(AppDriver.texts(talk).contains("明天当面交易"));

		// a chat whose first page failed has no page count yet; a pull ends there
		TalkActivity gone = talk("599", "1002");
		AppDriver.waitForToast("会话不存在");
		// A pull on 599, whose first page failed, adds no rows once the looper has run.
		gone.onRefresh();
		ShadowLooper.idleMainLooper();
		assertEquals(0, gone.messageAdapter.getCount());
	}

	@Test
	public void pullingOlderMessagesThenSendingShowsTheLatestPageOnce() throws Exception {
		app.login("1001");
		// Ten messages alternate between 1003 (odd i) and 1001 (even i), with times rising in i;
		// with the two already on 502, the goods holds twelve.
		for (int i = 1; i <= 10; i++) {
			say("502", i % 2 == 0 ? "1001" : "1003", i % 2 == 0 ? "1003" : "1001", "第" + i + "条", "2015-05-09 1" + (i - 1) + ":00");
		}
		final TalkActivity talk = talk("502", "1003");
		AppDriver.waitForText(talk, "第10条");
		// Pages are ten rows, so the first holds the latest ten: 第1条 at row 0 through 第10条 at row
		// 9.
		assertEquals("[第1条, 第10条]", thread(talk, 0, 9));
		talk.onRefresh();
		AppDriver.waitFor("older page", new Callable<Boolean>() {
			public Boolean call() {
				return talk.messageAdapter.getCount() == 12;
			}
		});
		// The pull puts the two older messages in front, giving twelve rows.
		assertEquals("[包包还在吗？, 在的，随时可以看, 第1条]", thread(talk, 0, 1, 2));

		input(talk).setText("成交");
		talk.findViewById(R.id.talk_send).performClick();
		AppDriver.waitFor("sent", new Callable<Boolean>() {
			public Boolean call() {
				return input(talk).length() == 0 && !talk.messages.isEmpty();
			}
		});
		// Sending reloads only the latest page: with thirteen messages, the ten shown run from 第2条
		// to 成交, and the older rows are dropped.
		assertEquals(10, talk.messageAdapter.getCount());
		assertEquals("[第2条, 成交]", thread(talk, 0, 9));
		// pulling again brings the older messages back
		pullAll(talk, 13);

		// a pushed message reloads the latest page, and the pull starts over from there too
		say("502", "1003", "1001", "好的", "2015-05-09 20:00");
		// A type 1 push naming this goods and user reloads the open chat: with fourteen messages,
		// the latest page runs from 第3条 to 好的, and pulling starts over from there.
		XGPushManager.deliver(new XGNotifaction(context, MessageActivity.class, "二货", "您有一条新私信",
				"{\"type\":\"1\",\"content_id\":\"502\",\"user_id\":\"1003\"}"));
		AppDriver.waitFor("latest page", new Callable<Boolean>() {
			public Boolean call() {
				return talk.messageAdapter.getCount() == 10;
			}
		});
		assertEquals("[第3条, 好的]", thread(talk, 0, 9));
		pullAll(talk, 14);
	}

	/** A message from one user to another about the goods, as the server keeps it. */
	private void say(String shopId, String from, String to, String content, String time) {
		Store.Comment c = new Store.Comment();
		c.user_id = from;
		c.to = to;
		c.content = content;
		c.time = time;
		// Added to the goods' own list in the store, which the stub server returns as chat
		// messages.
		app.server.store().good(shopId).comments.add(c);
	}

	/** Pulls the chat down, as the user does for older messages, until it shows n rows. */
	private static void pullAll(final TalkActivity talk, final int n) throws Exception {
		// One pull is enough here because the older messages left fit in one page: 3 remain after
		// 13 messages and 4 after 14.
		talk.onRefresh();
		AppDriver.waitFor(n + " rows", new Callable<Boolean>() {
			public Boolean call() {
				return talk.messageAdapter.getCount() == n;
			}
		});
		// The oldest seeded message at row 0 shows that every page has been loaded.
		assertEquals("[包包还在吗？]", thread(talk, 0));
	}

	@Test
	public void systemMessagesListTheUsersNoticesAndOpenOne() throws Exception {
		app.login("1001");
		MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
		// The notify button switches to system notices, which list only this user's.
		messages.findViewById(R.id.btn_message_notify).performClick();
		AppDriver.waitForText(messages, "您的商品已售出");
		List<String> texts = AppDriver.texts(messages);
		assertTrue(texts.contains("欢迎来到二货"));
		assertFalse(texts.contains("实名认证未通过"));
		AppDriver.screenshot(messages, "system_messages");

		// Row 1 is the first notice, and it opens a detail with the full text.
		clickRow(messages, R.id.common_list_pull, 1);
		MessageDetailActivity detail = AppDriver.next(MessageDetailActivity.class);
		assertTrue(AppDriver.texts(detail).contains("您发布的“旧手表，已售出”已被买下，请及时联系买家。"));
		AppDriver.screenshot(detail, "message_detail");
	}

	@Test
	public void splashRegistersForPushAndSavesTheToken() throws Exception {
		Robolectric.buildActivity(FirstActivity.class).setup();
		AppDriver.waitFor("token", new Callable<Boolean>() {
			public Boolean call() {
				// Polls until the splash screen has saved a non-empty token, which must then equal
				// the push library's token.
				return !Utils.getToken(context).equals("");
			}
		});
		assertEquals(XGPushConfig.getToken(context), Utils.getToken(context));
	}

	@Test
	public void pushedMessageReloadsTheOpenChat() throws Exception {
		app.login("1001");
		TalkActivity talk = talk("501", "1002");
		AppDriver.waitForText(talk, "1000元可以吗？");
		say("501", "1002", "1001", "最低1100", "2015-05-08 12:10");

		// A type 1 push for the open chat's goods and user: the chat reloads and shows the new
		// message, and one notification is posted.
		XGPushManager.deliver(new XGNotifaction(context, MessageActivity.class, "二货", "您有一条新私信",
				"{\"type\":\"1\",\"content_id\":\"501\",\"user_id\":\"1002\"}"));
		AppDriver.waitForText(talk, "最低1100");
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		assertEquals(1, shadowOf(manager).size());

		// Custom content that is not JSON raises a toast, but the notification is still shown,
		// making two.
		XGPushManager.deliver(new XGNotifaction(context, MessageActivity.class, "二货", "坏消息", "不是JSON"));
		AppDriver.waitForToast("推送失败");
		assertEquals(2, shadowOf(manager).size());
	}

	@Test
	public void tappingAPushNotificationOpensItsScreenAndRoutesThePush() throws Exception {
		app.login("1001");
		// a chat push opens the message centre, which opens the conversation
		tap(new XGNotifaction(context, MessageActivity.class, "二货", "您有一条新私信",
				"{\"type\":\"1\",\"content_id\":\"501\",\"user_id\":\"1002\"}"));
		// The chat push opens MessageActivity, which in turn opens TalkActivity with the push's
		// goods and user.
		AppDriver.next(MessageActivity.class);
		TalkActivity talk = AppDriver.next(TalkActivity.class);
		assertEquals("501 1002", talk.getIntent().getStringExtra("contentId") + " " + talk.getIntent().getStringExtra("userId"));

		// a notice push opens the message centre on its 通知 tab and shows the notice
		tap(new XGNotifaction(context, MessageActivity.class, "系统通知", "您的商品已售出",
				"{\"type\":\"2\"}"));
		// A type 2 push opens the message screen with the notify tab selected, then the notice's
		// detail.
		MessageActivity messages = AppDriver.next(MessageActivity.class);
		assertTrue(messages.findViewById(R.id.btn_message_notify).isSelected());
		MessageDetailActivity detail = AppDriver.next(MessageDetailActivity.class);
		assertTrue(AppDriver.texts(detail).contains("您的商品已售出"));

		// a push with bad custom content
		tap(new XGNotifaction(context, MessageActivity.class, "二货", "坏消息", "不是JSON"));
		// Reset before the message screen is built, so the toast checked is the one it raised for
		// the bad content.
		ShadowToast.reset();
		AppDriver.next(MessageActivity.class);
		assertEquals("推送失败", ShadowToast.getTextOfLatestToast());

		// the running main screen, opened again from a push, brings its home tab to the front, once
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
		main.get().findViewById(R.id.home_category_layout).performClick();
		tap(new XGNotifaction(context, MainActivity.class, "二货", "新品上架", "{\"type\":\"3\"}"));
		// The intent started by the type 3 push is handed to the running main screen through
		// newIntent, which selects the home tab.
		main.pause().newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).resume();
		assertTrue(main.get().findViewById(R.id.home_rbtn_idx).isSelected());
		main.get().findViewById(R.id.home_category_layout).performClick();
		// A later pause and resume keeps the tab the user picked, so the push intent is handled
		// only once, and no further screen is started.
		main.pause().resume();
		assertTrue(main.get().findViewById(R.id.home_category_layout).isSelected());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
	}

	/** Delivers the push as the push service would, then taps the notification it showed (which then goes). */
	private void tap(XGNotifaction push) throws Exception {
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		XGPushManager.deliver(push);
		List<Notification> shown = shadowOf(manager).getAllNotifications();
		// Exactly one notification must be showing; cancelAll at the end keeps the next tap from
		// seeing this one.
		assertEquals(1, shown.size());
		shown.get(0).contentIntent.send();
		manager.cancelAll();
	}

	@Test
	public void loginPublishAndLogoutBroadcastsRefreshTheMainScreen() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		AppDriver.waitForText(main, "夜市零食大礼包");
		app.login("1001");
		// Sent after the login is stored, so the main screen can read it; the mine tab then opens
		// without asking for a login.
		context.sendBroadcast(new Intent("login_receive"));
		ShadowLooper.idleMainLooper();
		main.findViewById(R.id.home_rbtn_mine).performClick();
		assertTrue(main.findViewById(R.id.home_rbtn_mine).isSelected());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		main.findViewById(R.id.home_rbtn_idx).performClick();
		// The store change followed by the update broadcast reloads the home list with the new
		// detail.
		app.server.store().good("513").detail = "夜市零食大礼包，今晚降价";
		context.sendBroadcast(new Intent("update_receive"));
		AppDriver.waitForText(main, "夜市零食大礼包，今晚降价");

		main.findViewById(R.id.home_rbtn_mine).performClick();
		// The saved login and user id are cleared before the broadcast; after the resume, the home
		// tab is selected and the order tab asks for a login again.
		Utils.saveIsLogin(context, false);
		Utils.saveUserId(context, "");
		context.sendBroadcast(new Intent("logout_receive"));
		ShadowLooper.idleMainLooper();
		controller.pause().resume();
		assertTrue(main.findViewById(R.id.home_rbtn_idx).isSelected());
		main.findViewById(R.id.home_order_rbtn).performClick();
		AppDriver.next(LoginActivity.class);
	}

	@Test
	public void homeAndFoundBannersTurnByThemselves() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AppDriver.waitFor("home banner turns", turned(main, R.id.ad_pager));
		main.findViewById(R.id.home_category_layout).performClick();
		// The found banner exists only after switching to its tab, so it is checked second.
		AppDriver.waitFor("found banner turns", turned(main, R.id.adPager));
	}

	private static Callable<Boolean> turned(final Activity activity, final int pagerId) {
		return new Callable<Boolean>() {
			public Boolean call() {
				ViewPager pager = (ViewPager) activity.findViewById(pagerId);
				// The pager may not be in the layout yet, hence the null check; any page past the
				// first shows that it has turned.
				return pager != null && pager.getCurrentItem() > 0;
			}
		};
	}

	/** The texts of the chat's rows at the positions given. */
	private static String thread(TalkActivity talk, int... rows) {
		List<String> texts = new ArrayList<String>();
		for (int row : rows) {
			// Rows are read from the adapter, so the positions given are adapter positions, not
			// on-screen children.
			texts.add(((MessageContent) talk.messageAdapter.getItem(row)).getContent());
		}
		return texts.toString();
	}

	private static EditText input(TalkActivity talk) {
		return (EditText) talk.findViewById(R.id.talk_message_edit);
	}

	private TalkActivity talk(String contentId, String userId) {
		// Builds the chat for the goods and the other user, run up to resumed.
		Intent intent = new Intent(context, TalkActivity.class).putExtra("contentId", contentId).putExtra("userId", userId);
		return Robolectric.buildActivity(TalkActivity.class, intent).setup().get();
	}
}
