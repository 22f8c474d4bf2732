// Stand-in for the vendor's reward video ad: ready once loaded; showing it uses it up and gives the reward.
package com.zeus.ads.api.reward;

import android.app.Activity;
import android.util.Log;

public class ZeusRewardVideoAd
{
	private static final String TAG = "ZeusRewardVideoAd";
	private static ZeusRewardVideoAd instance;
	private IRewardVideoAdListener listener;
	private boolean loaded;

	public static ZeusRewardVideoAd getInstance()
	{
		if (instance == null)
			instance = new ZeusRewardVideoAd();
		return instance;
	}

	public void setAdListener(IRewardVideoAdListener listener)
	{
		this.listener = listener;
	}

	public void load(Activity activity)
	{
		Log.d(TAG, "load");
		loaded = true;
	}

	public boolean isReady()
	{
		return loaded;
	}

	public void show(Activity activity, String placement)
	{
		Log.d(TAG, "show " + placement);
		loaded = false;
		listener.onAdReward();
	}
}
