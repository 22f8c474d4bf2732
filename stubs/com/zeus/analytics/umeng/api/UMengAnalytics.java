// Stand-in for the vendor's older analytics module: each event is logged with its arguments.
package com.zeus.analytics.umeng.api;

import android.util.Log;

import java.util.Map;

/**
 * Each event call only writes a debug log line; nothing is reported.
 */
public class UMengAnalytics
{
	private static final String TAG = "UMengAnalytics";

	public static void onEvent(String eventId)
	{
		Log.d(TAG, "onEvent " + eventId);
	}

	public static void onEvent(String eventId, Map<String, String> values)
	{
		Log.d(TAG, "onEvent " + eventId + " " + values);
	}

	public static void startLevel(String level)
	{
		Log.d(TAG, "startLevel " + level);
	}

	public static void finishLevel(String level)
	{
		Log.d(TAG, "finishLevel " + level);
	}

	public static void use(String item, int number, double price)
	{
		Log.d(TAG, "use " + item + " " + number + " " + price);
	}
}
