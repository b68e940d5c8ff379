/*
 * Helpers for Robolectric tests that run the app against an in-process server. The constructor
 * starts the server, sets erhuo.server so ServerAddress sends every request there, and resets the
 * saved login. stop must be called at the end to cancel queued requests, stop the server and clear
 * the property. Replies come back through the main looper, so every wait goes through waitFor,
 * which idles that looper with its clock moving until the condition holds. The finders read the
 * live view tree in child order and count only visible views.
 */
package com.jalmetor.pj.erhuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.jalmetor.pj.erhuo.common.Utils;
import com.jalmetor.pj.erhuo.network.RequestQueueHolder;
import com.jalmetor.pj.erhuo.view.PullDownView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import stub.server.Server;

/**
 * Drives the app as a user would: the stand-in server in-process, the app pointed at it, the main
 * looper run while replies arrive, started activities followed, and what the screen shows read back.
 */
public class AppDriver {
	public final Server server;

	/** Starts the server and points the app at it; the app starts as freshly installed, nobody logged in. */
	public AppDriver() throws IOException {
		// 0 is passed, and the port is read back with server.port() to build the URL.
		server = Server.start(0);
		// ServerAddress reads the property on every request, so it must be set before the first
		// request goes out.
		System.setProperty("erhuo.server", "http://127.0.0.1:" + server.port());
		// The app keeps its login state in static fields too, which outlive a test.
		Context context = RuntimeEnvironment.getApplication();
		// All three values are written on every construction, so a test never inherits the login
		// of the test before it.
		Utils.saveIsNew(context, true);
		Utils.saveIsLogin(context, false);
		Utils.saveUserId(context, "");
	}

	/** Logs in as the seed user uid the way the app's login leaves it. */
	public void login(String uid) {
		Context context = RuntimeEnvironment.getApplication();
		// No request is sent; only the state the app reads is written.
		Utils.saveUserId(context, uid);
		Utils.saveIsLogin(context, true);
	}

	/** Also cancels and stops this test's request queue, so no reply it still holds reaches the next test. */
	public void stop() {
		// The filter accepts every request, so nothing still queued or in flight delivers a reply
		// later.
		RequestQueueHolder.getQueue().cancelAll(new AllRequests());
		RequestQueueHolder.getQueue().stop();
		server.stop();
		// Cleared so that later code reaches the app's own addresses unless a new driver sets the
		// property again.
		System.clearProperty("erhuo.server");
	}

	/** Runs the main looper, its clock moving on, until the condition holds; fails after 15 s. */
	public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
		// A wall-clock deadline. The looper's clock is advanced separately and does not count
		// toward the 15 s.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			// Runs due main-looper tasks while moving its clock on by 100 ms, so posted delays and
			// timeouts elapse.
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			// The real sleep gives the network threads time to answer.
			Thread.sleep(10);
		}
	}

	/**
	 * The user leaves the screen while its progress dialog shows (it pauses and stops) and comes back
	 * (it restarts and resumes) once the reply has closed the dialog.
	 */
	public static void leaveUntilDone(ActivityController<?> controller) throws Exception {
		// The dialog must already be showing; the assert fails otherwise.
		final Dialog progress = ShadowDialog.getLatestDialog();
		assertTrue(progress.isShowing());
		// Pausing and then stopping leaves the activity in the background while the reply is
		// handled.
		controller.pause().stop();
		waitFor("the reply to close the progress dialog", new Callable<Boolean>() {
			public Boolean call() {
				return !progress.isShowing();
			}
		});
		// Restart then resume is the order Android uses when the user returns.
		controller.restart().resume();
	}

	/** Waits until the screen shows the text. */
	public static void waitForText(final Activity activity, final String text) throws Exception {
		waitFor(text, new Callable<Boolean>() {
			public Boolean call() {
				// Matches a whole text exactly, not a substring.
				return texts(activity).contains(text);
			}
		});
	}

	/** Waits for a toast with the text. */
	public static void waitForToast(final String text) throws Exception {
		waitFor("toast " + text, new Callable<Boolean>() {
			public Boolean call() {
				// Only the latest toast is compared, so an earlier toast with the text no longer
				// counts once another has shown.
				return text.equals(ShadowToast.getTextOfLatestToast());
			}
		});
	}

	/** Waits for the app to start an activity of the class, then brings that activity up. */
	public static <T extends Activity> T next(final Class<T> cls) throws Exception {
		final Intent[] started = new Intent[1];
		waitFor("start of " + cls.getSimpleName(), new Callable<Boolean>() {
			public Boolean call() {
				// getNextStartedActivity removes the intent it returns, so each call to next
				// consumes one start.
				started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
				return started[0] != null;
			}
		});
		// Only the first start seen is checked. An implicit intent or another class fails the
		// test.
		assertNotNull(started[0].getComponent());
		assertEquals(cls.getName(), started[0].getComponent().getClassName());
		// setup runs create, start, post-create, resume and visible with the app's own intent.
		return Robolectric.buildActivity(cls, started[0]).setup().get();
	}

	/** The texts of the shown TextViews (buttons and inputs included), in layout order. */
	public static List<String> texts(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	private static void collect(View view, List<String> texts) {
		// A hidden or gone view stops the walk, so none of its children are visited.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Empty texts are left out.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString());
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}

	/** Types the text into the screen's field. */
	public static void type(Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** Clicks the shown view and checks the toast the screen answers with at once. */
	public static void click(Activity activity, int id, String toast) {
		// The view must be shown, so a click on a hidden control fails the test.
		assertTrue(activity.findViewById(id).isShown());
		activity.findViewById(id).performClick();
		// Checked right after the click without running the looper, so only a toast shown directly
		// by the click handler matches. With no new toast, the latest earlier one is compared.
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	/** Taps the dialog's shown button, which carries the label. */
	public static void answer(Dialog dialog, int button, String label) {
		TextView shown = (TextView) dialog.findViewById(button);
		assertTrue(shown.isShown());
		// The label check makes sure the tapped button is the one meant, for example not the
		// opposite choice.
		assertEquals(label, shown.getText().toString());
		shown.performClick();
	}

	/** The shown text of the view id in root, "" when it is hidden. */
	public static String text(View root, int id) {
		TextView view = (TextView) root.findViewById(id);
		// Hidden and gone both read as "", so a test can assert absence the same way it asserts
		// text.
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "";
	}

	/** The list of the pull-down view. */
	public static ListView list(Activity activity, int pullDownViewId) {
		return ((PullDownView) activity.findViewById(pullDownViewId)).getListView();
	}

	/** The first shown list in the view's tree, or null. */
	public static ListView list(View view) {
		// Depth first in child order; a hidden branch is skipped whole.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		} else if (view instanceof ListView) {
			return (ListView) view;
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView found = list(((ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** Taps row position of the pull-down list as the user would; its header rows come first. */
	public static void clickRow(Activity activity, int pullDownViewId, int position) {
		// The view is null and the id is 0, so only listeners that read the position see a real
		// tap. Header rows shift positions: with one header, data row 0 is position 1.
		list(activity, pullDownViewId).performItemClick(null, position, 0);
	}

	/** Taps the shown list's row that shows the text, as a tap on it would. */
	public static void clickRow(Activity activity, String text) {
		View row = row(activity, text);
		assertTrue(row.isShown());
		// The row's direct parent is taken to be the list.
		ListView list = (ListView) row.getParent();
		int position = list.getPositionForView(row);
		// The row view and its adapter id are passed as a real tap would give them.
		list.performItemClick(row, position, list.getItemIdAtPosition(position));
	}

	/** The row of the shown list that shows the text, scrolled into view when it is not; null when none does. */
	public static View find(Activity activity, String text) {
		ListView list = list(activity.getWindow().getDecorView());
		for (int i = 0; list != null && i < list.getCount(); i++) {
			// The child index is the position minus the first visible one. An index outside the
			// children yields null.
			View row = list.getChildAt(i - list.getFirstVisiblePosition());
			if (row == null) {
				// Scrolls row i to the top and runs the looper so the list lays that row out
				// before it is read again.
				list.setSelection(i);
				ShadowLooper.idleMainLooper();
				row = list.getChildAt(i - list.getFirstVisiblePosition());
			}
			// A row still missing after scrolling is passed over.
			if (row != null && holds(row, text)) {
				return row;
			}
		}
		return null;
	}

	/** The row of the shown list that shows the text, which must be there. */
	public static View row(Activity activity, String text) {
		View row = find(activity, text);
		if (row == null) {
			// The message lists every shown text, to show what the screen held instead.
			throw new AssertionError("no row " + text + " in " + texts(activity));
		}
		return row;
	}

	private static boolean holds(View view, String text) {
		// The whole text must be equal. Unlike texts, this does not check visibility.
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

	/** Draws the activity's window into target/NAME.png. */
	public static File screenshot(Activity activity, String name) throws IOException {
		View root = activity.getWindow().getDecorView();
		// The window must already be laid out; a width or height of 0 makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		// The target folder is resolved against the working directory and must already exist.
		File file = new File("target", name + ".png");
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		return file;
	}

	private static class AllRequests implements RequestQueue.RequestFilter {
		@Override
		public boolean apply(Request<?> request) {
			return true;
		}
	}
}
