// Stand-in for the vendor's reward video listener.
package com.zeus.ads.api.reward;

import com.zeus.ads.api.plugin.AdPlatform;

public interface IRewardVideoAdListener
{
	void onAdReward();
	void onAdLoaded();
	void onVideoPlayStart();
	void onVideoPlayFinish();
	void onAdShow(AdPlatform adPlatform, String location);
	void onAdRewardFailed();
	void onAdClick(AdPlatform adPlatform, String location);
	void onAdClose(AdPlatform adPlatform, String location);
	void onAdError(int code, String msg);
}
