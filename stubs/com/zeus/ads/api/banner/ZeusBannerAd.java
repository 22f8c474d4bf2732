// Stand-in for the vendor's banner ad: it logs and keeps which placement is shown.
package com.zeus.ads.api.banner;

import android.app.Activity;
import android.util.Log;

public class ZeusBannerAd
{
	private static final String TAG = "ZeusBannerAd";
	private static ZeusBannerAd instance;
	private String shown;

	public static ZeusBannerAd getInstance()
	{
		if (instance == null)
			instance = new ZeusBannerAd();
		return instance;
	}

	public void show(Activity activity, BannerGravity gravity, String placement)
	{
		Log.d(TAG, "show " + gravity + " " + placement);
		shown = placement;
	}

	public void hide()
	{
		if (shown != null)
			Log.d(TAG, "hide banner " + shown);
		shown = null;
	}
}
