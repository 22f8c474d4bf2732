// Stand-in for the vendor's older ad SDK, which no registry serves. Each call logs its name and
// arguments. The first ask for a reward or native placement starts its load and answers not ready;
// once loaded it is ready. A shown full-screen ad stays open until back is pressed or it is closed.
package com.zeus.sdk.ad;

import android.app.Activity;
import android.util.Log;
import android.view.MotionEvent;

import com.zeus.ads.api.ZeusAds;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.INativeAdListener;
import com.zeus.sdk.ad.module.NativeAdData;

import java.util.HashSet;
import java.util.Set;

public class AresAdSdk
{
	private static final String TAG = "AresAdSdk";
	private static AresAdSdk instance;

	private IAdCallbackListener listener;
	private final Set<String> loadedRewardAds = new HashSet<>();
	private final Set<String> loadedNativeAds = new HashSet<>();
	private String banner;
	private String nativeAd;
	private AdType openType;
	private String openPlacement;

	public static AresAdSdk getInstance()
	{
		if (instance == null)
			instance = new AresAdSdk();
		return instance;
	}

	public void setAdCallbackListener(IAdCallbackListener listener)
	{
		this.listener = listener;
	}

	public void dispatchTouchEvent(MotionEvent event)
	{
		Log.d(TAG, "dispatchTouchEvent " + event.getAction());
	}

	/** Closes the open full-screen ad and answers true, or answers false when none is open. */
	public boolean onBackPressed()
	{
		if (openType == null)
			return false;
		Log.d(TAG, "onBackPressed");
		closeFullScreen();
		return true;
	}

	public void closeAd(AdType type)
	{
		Log.d(TAG, "closeAd " + type);
		if ((type == AdType.NONE || type == AdType.BANNER) && banner != null)
		{
			Log.d(TAG, "hide banner " + banner);
			banner = null;
		}
		if (type == AdType.NONE)
		{
			hideNativeAd();
			if (openType != null)
				closeFullScreen();
		}
	}

	public boolean isIncludeAd()
	{
		return ZeusAds.getInstance().isIncludeAd();
	}

	public boolean showAdTip()
	{
		return ZeusAds.getInstance().showAdTip();
	}

	public float getPayAmount()
	{
		return ZeusAds.getInstance().getPayAmount();
	}

	public float getNoAdAmount()
	{
		return ZeusAds.getInstance().getNoAdAmount();
	}

	public void showInterstitialAd(Activity activity, String placement)
	{
		Log.d(TAG, "showInterstitialAd " + placement);
		open(AdType.INTERSTITIAL, placement);
	}

	/** The video plays to its end at once, which is reported as a reward. */
	public void showInterstitialVideoAd(Activity activity, String placement)
	{
		Log.d(TAG, "showInterstitialVideoAd " + placement);
		open(AdType.INTERSTITIAL, placement);
		listener.onAdCallback(AdType.INTERSTITIAL, AdCallbackType.ON_REWARD, placement);
	}

	public void showBannerAd(Activity activity, int gravity, String placement)
	{
		Log.d(TAG, "showBannerAd " + gravity + " " + placement);
		banner = placement;
	}

	public AdType hasRewardAd(Activity activity, String placement)
	{
		return ready(loadedRewardAds, placement) ? AdType.VIDEO : AdType.NONE;
	}

	public void showRewardAd(Activity activity, String placement)
	{
		Log.d(TAG, "showRewardAd " + placement);
		loadedRewardAds.remove(placement);
		open(AdType.VIDEO, placement);
		listener.onAdCallback(AdType.VIDEO, AdCallbackType.ON_REWARD, placement);
	}

	public boolean hasNativeAd(Activity activity, String placement)
	{
		return ready(loadedNativeAds, placement);
	}

	public void showNativeAd(Activity activity, String placement, int x, int y, int width, int height)
	{
		Log.d(TAG, "showNativeAd " + placement + " " + x + " " + y + " " + width + " " + height);
		nativeAd = placement;
	}

	public void hideNativeAd()
	{
		if (nativeAd != null)
			Log.d(TAG, "hide native " + nativeAd);
		nativeAd = null;
	}

	/** The ad's image, logo and icon URLs are made from the placement by the nativeAd.* patterns in the settings. */
	public void loadCustomNativeAd(Activity activity, String placement, INativeAdListener listener)
	{
		Log.d(TAG, "loadCustomNativeAd " + placement);
		listener.onAdShow(new NativeAdData(url("img", placement), url("logo", placement), url("icon", placement)));
	}

	private static String url(String kind, String placement)
	{
		String pattern = ZeusPlatform.setting("nativeAd." + kind);
		return pattern == null ? null : String.format(pattern, placement);
	}

	private static boolean ready(Set<String> loaded, String placement)
	{
		if (loaded.contains(placement))
			return true;
		Log.d(TAG, "load " + placement);
		loaded.add(placement);
		return false;
	}

	private void open(AdType type, String placement)
	{
		openType = type;
		openPlacement = placement;
		listener.onAdCallback(type, AdCallbackType.ON_SHOW, placement);
	}

	private void closeFullScreen()
	{
		Log.d(TAG, "close " + openType + " " + openPlacement);
		listener.onAdCallback(openType, AdCallbackType.ON_CLOSE, openPlacement);
		openType = null;
		openPlacement = null;
	}
}
