// Stand-in for the older vendor ad SDK's custom native ad: its URLs, and its show and click reports, which are logged.
package com.zeus.sdk.ad.module;

import android.util.Log;
import android.view.View;

public class NativeAdData
{
	private final String imgUrl;
	private final String logoUrl;
	private final String iconUrl;

	public NativeAdData(String imgUrl, String logoUrl, String iconUrl)
	{
		this.imgUrl = imgUrl;
		this.logoUrl = logoUrl;
		this.iconUrl = iconUrl;
	}

	public String getAdImgUrl() { return imgUrl; }
	public String getAdLogoUrl() { return logoUrl; }
	public String getAdIconUrl() { return iconUrl; }

	public void onNativeAdShow(View view)
	{
		Log.d("NativeAdData", "onNativeAdShow " + imgUrl + " " + view.getClass().getSimpleName());
	}

	public void onNativeAdClick(View view)
	{
		Log.d("NativeAdData", "onNativeAdClick " + imgUrl + " " + view.getClass().getSimpleName());
	}
}
