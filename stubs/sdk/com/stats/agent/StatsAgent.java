// Stand-in for the analytics SDK: records nothing the user can see; with debug mode on, it
// writes each call to the log.
package com.stats.agent;

import android.content.Context;
import android.util.Log;

public class StatsAgent {

	private static boolean debugMode;

	public static void setDebugMode(boolean on) {
		debugMode = on;
	}

	/**
	 * The stand-in times no screens by itself; the app's fragments report theirs through
	 * onResume and onPause, so there is nothing here to switch.
	 */
	public static void setAutoPageTracking(boolean on) {
	}

	public static void init(Context context) {
		log("init", context);
	}

	public static void onResume(Context context) {
		log("onResume", context);
	}

	public static void onPause(Context context) {
		log("onPause", context);
	}

	public static void onEvent(Context context, String eventId) {
		log("onEvent " + eventId, context);
	}

	private static void log(String call, Context context) {
		if (debugMode) {
			Log.d("StatsAgent", call + " " + context.getClass().getSimpleName());
		}
	}
}
