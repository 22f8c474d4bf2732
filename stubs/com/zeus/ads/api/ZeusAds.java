// Stand-in for the vendor's ad SDK (not served by any registry): the no-ads figures come from the
// settings file stubs/zeus.properties and the paid amount from the orders the platform holds.
package com.zeus.ads.api;

import android.content.Context;
import android.util.Log;

import com.zeus.core.api.ZeusPlatform;

public class ZeusAds
{
	private static final ZeusAds INSTANCE = new ZeusAds();

	public static ZeusAds getInstance()
	{
		return INSTANCE;
	}

	public void init(Context context)
	{
		Log.d("ZeusAds", "init " + context);
	}

	public float getPayAmount()
	{
		return ZeusPlatform.getInstance().getPaidAmount();
	}

	public float getNoAdAmount()
	{
		return Float.parseFloat(ZeusPlatform.setting("noAdAmount"));
	}

	public boolean showAdTip()
	{
		return Boolean.parseBoolean(ZeusPlatform.setting("showAdTip"));
	}

	public boolean isIncludeAd()
	{
		return Boolean.parseBoolean(ZeusPlatform.setting("includeAd"));
	}
}
