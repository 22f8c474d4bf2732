// Stand-in for the vendor's interstitial ad: showing one is logged.
package com.zeus.ads.api.interstitial;

import android.app.Activity;
import android.util.Log;

public class ZeusInterstitialAd
{
	private static final ZeusInterstitialAd INSTANCE = new ZeusInterstitialAd();

	public static ZeusInterstitialAd getInstance()
	{
		return INSTANCE;
	}

	public void show(Activity activity, String placement)
	{
		Log.d("ZeusInterstitialAd", "show " + placement);
	}
}
