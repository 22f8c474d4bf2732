// Stand-in for the vendor's analytics SDK: each event is logged with its arguments.
package com.zeus.analytics.api;

import android.util.Log;

import com.zeus.analytics.api.entity.PropsInfo;

import java.util.List;
import java.util.Map;

public class ZeusAnalytics
{
	private static final String TAG = "ZeusAnalytics";
	private static final ZeusAnalytics INSTANCE = new ZeusAnalytics();

	public static ZeusAnalytics getInstance()
	{
		return INSTANCE;
	}

	public void customEvent(String eventId)
	{
		Log.d(TAG, "customEvent " + eventId);
	}

	public void customEvent(String eventId, Map<String, String> values)
	{
		Log.d(TAG, "customEvent " + eventId + " " + values);
	}

	public void propsConsume(String reason, String detail, List<PropsInfo> props)
	{
		Log.d(TAG, "propsConsume " + reason + " " + detail + " " + props);
	}

	public void onLevelStart(String level, String detail)
	{
		Log.d(TAG, "onLevelStart " + level + " " + detail);
	}

	public void onLevelFinish(String level)
	{
		Log.d(TAG, "onLevelFinish " + level);
	}
}
