// Stand-in for the analytics SDK: records nothing the user can see.
package com.stats.agent;

import android.content.Context;

public class StatsAgent {

	public static void setDebugMode(boolean on) {
	}

	/**
	 * The stand-in times no screens by itself; the app's fragments report theirs through
	 * onResume and onPause, so there is nothing here to switch.
	 */
	public static void setAutoPageTracking(boolean on) {
	}

	public static void init(Context context) {
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	public static void onEvent(Context context, String eventId) {
	}
}
