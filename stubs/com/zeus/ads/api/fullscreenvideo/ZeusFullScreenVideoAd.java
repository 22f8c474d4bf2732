// Stand-in for the vendor's full-screen video ad: loading and showing are logged.
package com.zeus.ads.api.fullscreenvideo;

import android.app.Activity;
import android.util.Log;

public class ZeusFullScreenVideoAd
{
	private static final String TAG = "ZeusFullScreenVideoAd";
	private static final ZeusFullScreenVideoAd INSTANCE = new ZeusFullScreenVideoAd();

	public static ZeusFullScreenVideoAd getInstance()
	{
		return INSTANCE;
	}

	public void load(Activity activity)
	{
		Log.d(TAG, "load");
	}

	public void loadAndShow(Activity activity, String placement)
	{
		Log.d(TAG, "loadAndShow " + placement);
	}
}
