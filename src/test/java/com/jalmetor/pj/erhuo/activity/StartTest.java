/*
 * Launches the app from FirstActivity against a fresh stub server and follows what it starts
 * through AppDriver.next. Only the is-new flag saved through Utils.saveIsNew decides whether the
 * guide pages come first. No user is logged in, so the home goods load without one.
 */
package com.jalmetor.pj.erhuo.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.view.KeyEvent;

import com.jalmetor.pj.erhuo.AppDriver;
import com.jalmetor.pj.erhuo.R;
import com.jalmetor.pj.erhuo.common.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/**
 * The start: the launcher's splash, on a first run the guide pages, then the home tab with the
 * server's goods. Also the README's start command: it prints the texts of the screen it reached
 * and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {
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
	public void firstRunShowsTheGuideThenTheHomeTabWithTheServersGoods() throws Exception {
		// Nothing has been saved yet, so the splash treats this as a first run and starts the
		// guide.
		Robolectric.buildActivity(FirstActivity.class).setup();
		StartActivity guide = AppDriver.next(StartActivity.class);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.start_guide_viewpager);
		// Moves to the third guide page (index 2) before the enter button is tapped.
		pager.setCurrentItem(2);
		guide.findViewById(R.id.guide_enter_button).performClick();

		MainActivity main = AppDriver.next(MainActivity.class);
		AppDriver.waitForText(main, "夜市零食大礼包");
		List<String> texts = AppDriver.texts(main);
		System.out.println("screen: " + texts);
		System.out.println("screenshot: " + AppDriver.screenshot(main, "start"));
		assertTrue(texts.contains("数码"));
	}

	@Test
	public void laterRunsGoFromTheSplashStraightToTheMainScreen() throws Exception {
		// Marks the app as already run, so the splash skips the guide.
		Utils.saveIsNew(RuntimeEnvironment.getApplication(), false);
		Robolectric.buildActivity(FirstActivity.class).setup();
		MainActivity main = AppDriver.next(MainActivity.class);
		// Keys other than back, such as volume, go on to the system.
		assertFalse(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
	}
}
