/*
 * Exercises the topic screens against the stub server: the Found tab of MainActivity lists plates,
 * a plate screen lists its topics, a topic screen lists its floors, and ReleaseNoteActivity
 * composes both topics and replies. Tests open screens through their controls and follow the
 * starts with AppDriver.next, or build an activity with the extras a row click would carry. The
 * composer's result is handed back by hand with receiveResult, and that is what makes the plate or
 * topic screen reload. Nobody is logged in unless a test calls app.login. Several tests add topics
 * or replies to the stub Store before the screen loads them.
 */
package com.jalmetor.pj.erhuo.activity;

import static com.jalmetor.pj.erhuo.AppDriver.clickRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import stub.server.Store;

/**
 * The Found tab's topics: plates, a plate's topics in two orders, reading a topic, posting a topic
 * and a reply, and the user's own topics and replies.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TopicJobsTest {
	private AppDriver app;

	@Before
	public void setUp() throws Exception {
		// No login here; tests that post or list their own items log in themselves.
		app = new AppDriver();
	}

	@After
	public void tearDown() {
		app.stop();
	}

	@Test
	public void foundTabListsPlatesAndAPlatesTopicsInBothOrders() throws Exception {
		MainActivity main = foundTab();
		// The plate header's count for today.
		assertTrue(AppDriver.texts(main).contains("今日：0"));
		AppDriver.screenshot(main, "topic_found");
		// the news area opens without login
		main.findViewById(R.id.typeItem2ID).performClick();
		assertStarted(NewsActivity.class);
		// the pull head and the banner with the areas come before the plates
		clickRow(main, R.id.foundPullDownView, 2);
		FoundListDetailActivity plate = AppDriver.next(FoundListDetailActivity.class);
		AppDriver.waitForText(plate, "周末有人一起打球吗");
		AppDriver.screenshot(plate, "topic_plate");
		List<String> texts = AppDriver.texts(plate);
		assertTrue(texts.contains("校园生活"));
		// The pinned topic comes ahead of the other in the default order.
		assertTrue(texts.indexOf("食堂哪个窗口最好吃[e1f60b]") < texts.indexOf("周末有人一起打球吗"));
		// After the plate has been opened, the store's scans count for plate "1" reads "121".
		assertEquals("121", app.server.store().plate("1").scans);

		// the second tab: latest replied first, the pinned topic no longer ahead
		plate.findViewById(R.id.found_list_tab_top_note).performClick();
		// The second order loads asynchronously, so the test polls until the two titles swap
		// places.
		AppDriver.waitFor("second order", new Callable<Boolean>() {
			public Boolean call() {
				List<String> texts = AppDriver.texts(plate);
				return texts.indexOf("周末有人一起打球吗") < texts.indexOf("食堂哪个窗口最好吃[e1f60b]");
			}
		});
	}

	@Test
	public void aPlateRowScrolledToShowsNoAvatarWhenItsUserHasNone() throws Exception {
		// 1003 has no avatar; its topics come below 1002's, whose rows they take over when scrolled to
		app.server.store().user("1003").head_image = "";
		for (int i = 0; i < 10; i++) {
			// Ten topics in plate 3: for i from 0 to 5 by 1002 with 有头像i, for i from 6 to 9 by
			// 1003 with 无头像i. The day digit of the time is 9 - i, so a higher index is older.
			app.server.store().topics.add(topic("91" + i, "3", i < 6 ? "1002" : "1003",
					(i < 6 ? "有头像" : "无头像") + i, "2015-05-0" + (9 - i) + " 08:00"));
		}
		FoundListDetailActivity plate = plate("3");
		AppDriver.waitForText(plate, "有头像0");
		final ListView list = AppDriver.list(plate, R.id.found_list_topic_list);
		// Waits until every shown 有头像 row has its avatar, so those rows hold an image when they
		// are reused.
		AppDriver.waitFor("avatars", new Callable<Boolean>() {
			public Boolean call() {
				return !avatars(list, "有头像").contains(null);
			}
		});
		// scrolled down as a finger does, rows leaving at the top come back at the bottom
		for (int i = 0; i < 12; i++) {
			// Twelve steps of a quarter of the list height, each followed by a run of the main
			// looper, so the list lays out and rebinds its rows.
			list.scrollListBy(list.getHeight() / 4);
			ShadowLooper.idleMainLooper();
		}
		// A non-empty result proves the scroll reached the 1003 rows. Each must show no avatar,
		// meaning a reused row dropped the image it had for 1002.
		List<Drawable> none = avatars(list, "无头像");
		assertFalse(none.isEmpty());
		for (Drawable avatar : none) {
			assertNull(avatar);
		}
	}

	@Test
	public void aTopicShowsItsOpeningPostAndReplies() throws Exception {
		// ten floors fill the first page, so the second comes back empty
		while (app.server.store().topic("801").replies.size() < 9) {
			Store.Reply r = new Store.Reply();
			r.user_id = "1003";
			// Each added reply is numbered by the reply count before it is added.
			r.content = "顶" + app.server.store().topic("801").replies.size();
			r.time = "2015-05-04 10:00";
			r.images = new ArrayList<String>();
			app.server.store().topic("801").replies.add(r);
		}
		FoundListDetailActivity plate = plate("1");
		AppDriver.waitForText(plate, "周末有人一起打球吗");
		// plate header, tab header and pull head come before the topics
		clickRow(plate, R.id.found_list_topic_list, 3);
		TopicDetailActivity topic = AppDriver.next(TopicDetailActivity.class);
		AppDriver.waitForText(topic, "麻辣烫不错，就是排队久");
		AppDriver.screenshot(topic, "topic_detail");
		List<String> texts = AppDriver.texts(topic);
		assertTrue(texts.contains("食堂哪个窗口最好吃[e1f60b]"));
		assertTrue(texts.contains("新生求推荐，二食堂的麻辣烫怎么样？"));
		assertTrue(texts.contains("小红"));

		// scrolling to the end: the empty page ends the list, with no error
		final TopicDetailActivity shown = topic;
		// The footer's load-more text, used to tell whether the footer is shown.
		final String more = topic.getString(R.string.load_more_promote_text);
		ListView floors = topic.pullDownView.getListView();
		// Selecting the last row scrolls to the end of the list, which shows the footer.
		floors.setSelection(floors.getCount() - 1);
		ShadowLooper.idleMainLooper();
		assertTrue(AppDriver.texts(topic).contains(more));
		// onMore is called directly to ask for the second page, which comes back empty.
		topic.onMore();
		AppDriver.waitFor("footer gone", new Callable<Boolean>() {
			public Boolean call() {
				return !AppDriver.texts(shown).contains(more);
			}
		});
		// Still ten floors and no toast: the empty page ends the list without an error message.
		assertEquals(10, topic.topics.size());
		assertNull(ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aLoggedInUserPostsATopicWithAFaceAndAPicture() throws Exception {
		app.login("1001");
		FoundListDetailActivity plate = plate("2");
		AppDriver.waitForText(plate, "考研数学复习经验");
		plate.findViewById(R.id.found_list_detail_new_plicy).performClick();
		ReleaseNoteActivity note = AppDriver.next(ReleaseNoteActivity.class);

		// the face button opens the faces; a face goes into the title as its text code
		note.findViewById(R.id.iv_rn_add_emoji).performClick();
		// The face panel appears asynchronously, so the test waits for its container to become
		// visible.
		AppDriver.waitFor("faces", visible(note.findViewById(R.id.fl_rn_emoji_container)));
		// The faces grid is found by its type inside the container.
		GridView faces = first(GridView.class, note.findViewById(R.id.fl_rn_emoji_container));
		// Item 0 puts its code into the title; the typed text then goes in at index 0, in front of
		// the code.
		faces.performItemClick(null, 0, 0);
		((EditText) note.findViewById(R.id.et_rn_title)).getText().insert(0, "求组队");
		((EditText) note.findViewById(R.id.et_rn_content)).setText("每天图书馆自习");

		// the picture button offers the gallery; the chosen picture is uploaded
		assertTrue(note.findViewById(R.id.iv_rn_add_photo).isShown());
		note.findViewById(R.id.iv_rn_add_photo).performClick();
		// The popup is taken from the application's record of shown popups.
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		popup.getContentView().findViewById(R.id.item_popupwindows_Photo).performClick();
		Intent chooser = shadowOf(note).getNextStartedActivityForResult().intent;
		assertEquals(MultiImageChooserActivity.class.getName(), chooser.getComponent().getClassName());
		ArrayList<String> files = new ArrayList<String>();
		files.add(picture().getPath());
		shadowOf(note).receiveResult(chooser, Activity.RESULT_OK, new Intent().putStringArrayListExtra("Files", files));
		// hsv_release becomes visible once the chosen picture has been handled.
		AppDriver.waitFor("upload", visible(note.findViewById(R.id.hsv_release)));
		AppDriver.screenshot(note, "topic_release");

		note.findViewById(R.id.iv_top_right_press).performClick();
		AppDriver.waitForToast("发布成功!");
		assertTrue(note.isFinishing());
		// The composer finishes with RESULT_OK, the result the plate is given back below.
		assertEquals(Activity.RESULT_OK, shadowOf(note).getResultCode());
		Store.Topic posted = last(app.server.store().topics);
		assertEquals("求组队[e1f600]", posted.title);
		assertEquals("1001", posted.user_id);
		assertEquals("2", posted.plate_id);
		assertEquals(1, posted.images.size());
		// The regex keeps the digits between the last "/" and "_h" of the picture URL; for example
		// ".../42_h.jpg" gives "42", which must be a key in the store's uploads.
		assertTrue(app.server.store().uploads.containsKey(posted.images.get(0).replaceAll(".*/(\\d+)_h.*", "$1")));

		// back on the plate the list reloads with the new topic
		shadowOf(plate).receiveResult(shadowOf(plate).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		AppDriver.waitForText(plate, "求组队[e1f600]");
	}

	@Test
	public void aLoggedInUserRepliesToATopic() throws Exception {
		app.login("1002");
		TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
				new Intent().putExtra("topicId", "803")).setup().get();
		AppDriver.waitForText(topic, "谢谢学长！");
		// The focus button opens the composer for a reply, which shows no title prompt.
		topic.findViewById(R.id.topic_detail_focus_button).performClick();
		ReleaseNoteActivity note = AppDriver.next(ReleaseNoteActivity.class);
		assertFalse(AppDriver.texts(note).contains("请输入标题"));
		((EditText) note.findViewById(R.id.et_rn_content)).setText("先看哪本书？");
		note.findViewById(R.id.iv_top_right_press).performClick();
		AppDriver.waitForToast("评论成功!");
		assertEquals(Activity.RESULT_OK, shadowOf(note).getResultCode());
		Store.Reply reply = last(app.server.store().topic("803").replies);
		assertEquals("1002", reply.user_id);
		assertEquals("先看哪本书？", reply.content);

		// Handing RESULT_OK back to the topic screen makes it reload its floors.
		shadowOf(topic).receiveResult(shadowOf(topic).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
		AppDriver.waitForText(topic, "先看哪本书？");
	}

	@Test
	public void theComposerAsksForATitleAndContentBeforeSending() throws Exception {
		app.login("1001");
		ReleaseNoteActivity note = Robolectric.buildActivity(ReleaseNoteActivity.class,
				new Intent().putExtra("plate_id", "1").putExtra("tag", "0")).setup().get();
		int topics = app.server.store().topics.size();
		// The title is checked before the content, and a refused send neither finishes the screen
		// nor stores a topic.
		note.findViewById(R.id.iv_top_right_press).performClick();
		assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
		((EditText) note.findViewById(R.id.et_rn_title)).setText("标题");
		note.findViewById(R.id.iv_top_right_press).performClick();
		assertEquals("请输入话题内容", ShadowToast.getTextOfLatestToast());
		assertFalse(note.isFinishing());
		assertEquals(topics, app.server.store().topics.size());
	}

	@Test
	public void withoutLoginTheAvatarAreasPostAndReplyOpenTheLogin() throws Exception {
		MainActivity main = foundTab();
		// Without login, each of the four controls below starts LoginActivity instead of its own
		// screen.
		main.findViewById(R.id.headImageViewLayout).performClick();
		assertStarted(LoginActivity.class);
		main.findViewById(R.id.typeItem1ID).performClick();
		assertStarted(LoginActivity.class);
		FoundListDetailActivity plate = plate("1");
		plate.findViewById(R.id.found_list_detail_new_plicy).performClick();
		assertStarted(LoginActivity.class);
		TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class,
				new Intent().putExtra("topicId", "801")).setup().get();
		topic.findViewById(R.id.topic_detail_focus_button).performClick();
		assertStarted(LoginActivity.class);
	}

	@Test
	public void myTopicsFromTheFoundTabAvatarOpenTheTopic() throws Exception {
		app.login("1001");
		// ten older topics of mine fill a first page
		for (int i = 0; i < 10; i++) {
			// Ids "900" to "909" in plate 1, all by 1001.
			app.server.store().topics.add(topic("90" + i, "1", "1001", "旧话题" + i, "2015-01-0" + i + " 08:00"));
		}
		// The Found tab's avatar area opens a popup whose popUp1 item opens the user's topics.
		popupItem(foundTab(), R.id.headImageViewLayout, R.id.popUp1);
		final MyTopicActivity mine = AppDriver.next(MyTopicActivity.class);
		AppDriver.waitForText(mine, "周末有人一起打球吗");
		assertFalse(AppDriver.texts(mine).contains("考研数学复习经验"));
		AppDriver.screenshot(mine, "topic_mine");
		// the list's end asks for the second page, which comes below the first
		mine.onMore();
		AppDriver.waitFor("second page", new Callable<Boolean>() {
			public Boolean call() {
				// Ten rows from the first page plus one from the second make 11.
				return mine.topicAdapter.getCount() == 11;
			}
		});
		clickRow(mine, R.id.pulldownview_my_topic, 1);
		TopicDetailActivity topic = AppDriver.next(TopicDetailActivity.class);
		AppDriver.waitForText(topic, "周六下午体育馆，缺两个人。");
	}

	@Test
	public void myRepliesFromThePlatesMenuOpenTheirTopic() throws Exception {
		app.login("1001");
		// The plate screen's add menu holds the my-replies item forum_myconsult.
		popupItem(plate("3"), R.id.found_list_detail_add, R.id.forum_myconsult);
		MyConsultActivity mine = AppDriver.next(MyConsultActivity.class);
		AppDriver.waitForText(mine, "一食堂的牛肉面[e1f44d]");
		AppDriver.screenshot(mine, "topic_my_replies");
		clickRow(mine, R.id.my_consult_listview, 1);
		TopicDetailActivity topic = AppDriver.next(TopicDetailActivity.class);
		AppDriver.waitForText(topic, "新生求推荐，二食堂的麻辣烫怎么样？");
	}

	private MainActivity foundTab() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// home_category_layout switches MainActivity to the Found tab; the plate name appears once
		// the plates have loaded.
		main.findViewById(R.id.home_category_layout).performClick();
		AppDriver.waitForText(main, "校园生活");
		// the area buttons answer once the areas have loaded
		AppDriver.waitForText(main, main.getString(R.string.type_name_2));
		return main;
	}

	/** The plate screen as a plate row opens it. */
	private static FoundListDetailActivity plate(String plateId) {
		// The count extras are passed as strings, the way a plate row passes them.
		return Robolectric.buildActivity(FoundListDetailActivity.class, new Intent().putExtra("plateId", plateId)
				.putExtra("title", "版块").putExtra("total_topic_num", "1").putExtra("today_topic_num", "0")
				.putExtra("browse_num", "1")).setup().get();
	}

	private static void assertStarted(Class<? extends Activity> cls) {
		// Reads the application's record of started activities, so each call consumes the next
		// start from any activity, in order; if nothing was started, the call fails.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(cls.getName(), started.getComponent().getClassName());
	}

	/** Taps the control that opens a popup, then an item of the popup. */
	private static void popupItem(Activity activity, int controlId, int itemId) {
		activity.findViewById(controlId).performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		popup.getContentView().findViewById(itemId).performClick();
		// The popup must be showing once the control is tapped and must close once an item is
		// chosen.
		assertFalse(popup.isShowing());
	}

	private static Callable<Boolean> visible(final View view) {
		return new Callable<Boolean>() {
			public Boolean call() {
				// Polled by AppDriver.waitFor until the view is visible.
				return view.getVisibility() == View.VISIBLE;
			}
		};
	}

	private static <T extends View> T first(Class<T> cls, View view) {
		// Depth-first in child order: the view itself if it matches, otherwise the first match
		// among its descendants, and null when nothing in the tree is of the class.
		if (cls.isInstance(view)) {
			return cls.cast(view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = first(cls, ((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** A topic with no pictures or replies yet. */
	private static Store.Topic topic(String id, String plateId, String userId, String title, String time) {
		Store.Topic t = new Store.Topic();
		t.topic_id = id;
		t.plate_id = plateId;
		t.user_id = userId;
		t.title = title;
		t.time = time;
		// Empty lists rather than null, so code walking a topic's pictures or replies finds them
		// empty.
		t.images = new ArrayList<String>();
		t.replies = new ArrayList<Store.Reply>();
		return t;
	}

	/** The avatars of the shown rows whose title starts with the text. */
	private static List<Drawable> avatars(ListView list, String title) {
		List<Drawable> avatars = new ArrayList<Drawable>();
		// Only attached children, that is rows on screen, are checked; rows without foundListTitle
		// are skipped, and a missing drawable is added as null so callers can test for it.
		for (int i = 0; i < list.getChildCount(); i++) {
			TextView shown = (TextView) list.getChildAt(i).findViewById(R.id.foundListTitle);
			if (shown != null && shown.getText().toString().startsWith(title)) {
				avatars.add(((ImageView) list.getChildAt(i).findViewById(R.id.foundListAvatar)).getDrawable());
			}
		}
		return avatars;
	}

	private static <T> T last(List<T> list) {
		// Throws on an empty list.
		return list.get(list.size() - 1);
	}

	/** A small photo in the app's files, as the gallery would hand it over. */
	private static File picture() throws Exception {
		// The same file name on every call, so a second call overwrites the first picture.
		File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
		Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(0xFF3366CC);
		FileOutputStream out = new FileOutputStream(file);
		// A 40 by 30 picture saved as JPEG at quality 90.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
		out.close();
		return file;
	}
}
