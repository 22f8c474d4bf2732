// Stand-in for the vendor's native ad: it is ready once loaded, and keeps which placement is shown.
package com.zeus.ads.api.nativead;

import android.app.Activity;
import android.util.Log;

public class ZeusNativeAd
{
	private static final String TAG = "ZeusNativeAd";
	private static ZeusNativeAd instance;
	private boolean loaded;
	private String shown;

	public static ZeusNativeAd getInstance()
	{
		if (instance == null)
			instance = new ZeusNativeAd();
		return instance;
	}

	public void loadAndShow(Activity activity, String placement, int x, int y, int width, int height)
	{
		Log.d(TAG, "loadAndShow " + placement + " " + x + " " + y + " " + width + " " + height);
		loaded = true;
		shown = placement;
	}

	public boolean isReady()
	{
		return loaded;
	}

	public void hide()
	{
		if (shown != null)
			Log.d(TAG, "hide native " + shown);
		shown = null;
	}
}
