/*
 * Hosts the Unity player view and acts as the Java bridge that game scripts call into for ads,
 * analytics, payments, gift codes, sharing and store rating through the Zeus SDK. onCreate stores
 * the instance in the static _activity, initialises the SDK and registers the reward-video
 * listener, then creates the UnityPlayer; every static helper reads _activity, so none may run
 * before onCreate. Results go back to the game asynchronously through UnityPlayer.UnitySendMessage
 * to the "AdsManager" object, using the paySucc, checkPaySucc, watchJiliSucc and rattingSucc
 * methods. Lifecycle, input and configuration events are forwarded to both the SDK lifecycle hooks
 * and the Unity player.
 */
package com.unity3d.player;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.zeus.ads.api.ZeusAds;
import com.zeus.ads.api.banner.BannerGravity;
import com.zeus.ads.api.banner.ZeusBannerAd;
import com.zeus.ads.api.fullscreenvideo.ZeusFullScreenVideoAd;
import com.zeus.ads.api.interstitial.ZeusInterstitialAd;
import com.zeus.ads.api.nativead.ZeusNativeAd;
import com.zeus.ads.api.plugin.AdPlatform;
import com.zeus.ads.api.reward.IRewardVideoAdListener;
import com.zeus.ads.api.reward.ZeusRewardVideoAd;
import com.zeus.ads.api.utils.ToastUtils;
import com.zeus.analytics.api.ZeusAnalytics;
import com.zeus.analytics.api.entity.PropsInfo;
import com.zeus.cdkey.api.OnUseCdKeyListener;
import com.zeus.cdkey.api.ZeusCdkey;
import com.zeus.config.api.ZeusConfig;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.OnQueryPayOrderListener;
import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.pay.api.entity.PayParams;
import com.zeus.policy.api.OnPrivacyPolicyListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implementing IUnityPlayerLifecycleEvents lets the UnityPlayer, which is built with this
 * activity, call back into onUnityPlayerUnloaded and onUnityPlayerQuitted.
 */
public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents
{
	protected UnityPlayer mUnityPlayer; // don't change the name of this variable; referenced from native code

	/**
	 * Set by the first back press in onKeyUp and cleared by a timer 2000 ms later, so only a
	 * second press inside that window exits.
	 */
	private boolean mBackKeyPressed = false; // 是否按过一次back键
	/**
	 * Holds the most recently created instance, assigned in onCreate; the static ad, pay, toast
	 * and share helpers all pass it to the SDK.
	 */
	public static Activity _activity;
	/**
	 * Static copy of mUnityPlayer, assigned at the end of onCreate.
	 */
	static UnityPlayer _mUnityPlayer;
// Enter any Intent flags and any updated command line arguments to your Android app below.
	protected String updateUnityCommandLineArguments (String cmdLine)
	{
		// Returns the argument unchanged; onCreate writes the result back into the "unity" intent
		// extra before the player is created, so a subclass can override this to alter the
		// arguments.
		return cmdLine;
	}

	public static void youmengJishu(String pEventId)
	{
		ZeusAnalytics.getInstance().customEvent(pEventId);
	}
	public static void youmengJishuMap(String pEventId, HashMap<String, String> map)
	{
		ZeusAnalytics.getInstance().customEvent(pEventId, map);
	}

	public static void showAdsBanner(String pEventId)
	{
		// Ads are suppressed once the paid total reaches the no-ad threshold; with a threshold of
		// 12 and 12 paid, 12 >= 12 and no banner is shown.
		if (getPayAmount() >= getNoAdsAmount())
			return;

		ZeusBannerAd.getInstance().show(_activity, BannerGravity.BOTTOM, pEventId);
	}

	public static float getNoAdsLeftAmount()
	{
		// Clamped at zero, so overpaying reports nothing left: a threshold of 12 with 18 paid
		// gives -6, which becomes 0.
		float left = ZeusAds.getInstance().getNoAdAmount() - ZeusAds.getInstance().getPayAmount();
		if(left < 0)
			left = 0;

		return left;
	}
	public static float getPayAmount()
	{
		return ZeusAds.getInstance().getPayAmount();
	}
	public static float getNoAdsAmount()
	{
		return ZeusAds.getInstance().getNoAdAmount();
	}

	public static boolean isShowNoAds()
	{
		return ZeusAds.getInstance().showAdTip();
	}

	public static boolean getSDKSwitch(String pKey)
	{
		boolean b = ZeusPlatform.getInstance().getSwitchState(pKey);
		Log.d("333", "get switch : " + pKey + "  ret : " + b);

		return b;
	}

	public static String getProtocolURL()
	{
		return ZeusPlatform.getInstance().getUserProtocolUrl();
	}

	public static String getCustomConfig()
	{
		return ZeusPlatform.getInstance().getCustomParam();
	}
	public static void loadAdsChapingVideo()
	{
		ZeusFullScreenVideoAd.getInstance().load(_activity);
	}
	public static void showAdsChapingVideo(String pEventId)
	{
		if (getPayAmount() >= getNoAdsAmount())
			return;

		// The intv_show analytics event is logged with the location before the load-and-show
		// request, so it counts requests whether or not an ad then appears.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("location", pEventId);
		youmengJishuMap("intv_show", map);

		ZeusFullScreenVideoAd.getInstance().loadAndShow(_activity, pEventId);
	}
	public static void showAdsChaping(String pEventId)
	{
		if (getPayAmount() >= getNoAdsAmount())
			return;

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("location", pEventId);
		youmengJishuMap("int_show", map);

		ZeusInterstitialAd.getInstance().show(_activity, pEventId);
	}

	public static void showNativeAds()
	{
		// The default display's metrics give the pixel size that the fractional layout below is
		// scaled from.
		WindowManager manager = (WindowManager) _activity.getSystemService(Activity.WINDOW_SERVICE);
		DisplayMetrics metrics=new DisplayMetrics();
		manager.getDefaultDisplay().getMetrics(metrics);

		// The position is given as fractions of the screen size. On a 1080x1920 screen this gives
		// x 0, y 1324, width 1080 and height 595, the bottom 31% of the screen.
		ZeusNativeAd.getInstance().loadAndShow(_activity, "win2",
				(int)(0.0 * metrics.widthPixels),
				(int)(0.69 * metrics.heightPixels),
				(int)(1.0 * metrics.widthPixels),
				(int)(0.31 * metrics.heightPixels)
		);
	}

	public static boolean hasNativeAds(String pEventId)
	{
		return ZeusNativeAd.getInstance().isReady();
	}

	public static void hideNativeAds()
	{
		ZeusNativeAd.getInstance().hide();
	}

	public static boolean hasAdsJili()
	{
		return ZeusRewardVideoAd.getInstance().isReady();
	}
	/**
	 * Written only when a reward ad is actually shown and read by the onAdReward listener set up
	 * in onCreate; it keeps only the latest location, so a second show before the reward arrives
	 * overwrites it.
	 */
	public static String lastSceneId;
	public static void showAdsJili(String pEventId)
	{
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("location", pEventId);
		// rv_button_click is logged on every call, before readiness is checked.
		youmengJishuMap("rv_button_click", map);

		// When no ad is ready, a load is started, rv_not_ready is logged and a toast is shown, but
		// no message goes back to the game; the caller has to ask again once loading has finished.
		if (hasAdsJili())
		{
			UnityPlayerActivity.lastSceneId = pEventId;
			ZeusRewardVideoAd.getInstance().show(_activity, pEventId);
		}
		else
		{
			ZeusRewardVideoAd.getInstance().load(_activity);
			HashMap<String, String> map1 = new HashMap<String, String>();
			map1.put("location", pEventId);
			youmengJishuMap("rv_not_ready", map1);

			showAndroidToastShort("广告暂未就绪");
		}
	}

	public static void useGiftCode(String code)
	{
		// A redeemed code is sent to the same paySucc handler that purchase uses, so the game
		// receives the code string where it otherwise gets a product id; a failure shows a toast
		// with the SDK's error text and tells the game nothing.
		ZeusCdkey.getInstance().useCdKey(code, new OnUseCdKeyListener()
		{
			@Override
			public void onSuccess(final String pCode)
			{
				UnityPlayer.UnitySendMessage("AdsManager", "paySucc", pCode);
			}

			@Override
			public void onFailed(int errCode, final String err)
			{
				showAndroidToastShort("兑换失败," + err);
			}
		});
	}
	/**
	 * Instance method, unlike the static helpers; it hides only the banner and the native ad, the
	 * same pair that a successful product "1" purchase hides.
	 */
	public void closeAllAds()
	{
		ZeusBannerAd.getInstance().hide();
		ZeusNativeAd.getInstance().hide();
	}
	public static void hideAdsBanner()
	{
		ZeusBannerAd.getInstance().hide();
	}

	public static void showUserCenter()
	{
		ZeusPlatform.getInstance().showUserCenter(_activity);
	}
	public static void showYinsi()
	{
		// Both callbacks are empty, so accepting or refusing the dialog has no effect here.
		ZeusPlatform.getInstance().showPrivacyPolicy(_activity, new OnPrivacyPolicyListener()
		{
			@Override
			public void onAccept() {}

			@Override
			public void onRefuse() {}
		});
	}
	public static void openMoregame()
	{
		ZeusPlatform.getInstance().leisureGameSubject();
	}
	public static void stageRate(String pEventId)
	{
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("event", pEventId);
		youmengJishuMap("evaluate", map);
	}

	public static void youmengUse(String pEventId)
	{
		// One PropsInfo entry records a single unit of the item, with the event id also passed as
		// both of propsConsume's string arguments.
		List<PropsInfo> propsInfoList = new ArrayList<>();
		PropsInfo propsInfo = new PropsInfo();
		propsInfo.setPropsId(pEventId);
		propsInfo.setPropsNum(1);
		propsInfo.setBeforeNum(99);
		propsInfo.setAfterNum(98);
		propsInfoList.add(propsInfo);

		ZeusAnalytics.getInstance().propsConsume(pEventId, pEventId, propsInfoList);
	}
	public static void youmengStageStart(String pEventId)
	{
		// The empty second argument is passed for every level start.
		ZeusAnalytics.getInstance().onLevelStart(pEventId, "");
	}
	public static void youmengStageFinish(String pEventId)
	{
		ZeusAnalytics.getInstance().onLevelFinish(pEventId);
	}

	public static void shareAndroid()
	{
		shareAndroidText();
	}
	public static void shareAndroidText()
	{
		Intent shareIntent = new Intent();
		shareIntent.setAction(Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT, "拼图大师");
		// The SDK's custom parameter string is appended directly to the shared text.
		shareIntent.putExtra(Intent.EXTRA_TEXT, "一起来挑战拼图大师！" + getCustomConfig());
		// Wrapping the intent in a chooser shows the app picker every time.
		_activity.startActivity(Intent.createChooser(shareIntent,"拼图大师"));
	}

	/**
	 * Writes the bitmap as a PNG under "imgs" in the app's external files folder and creates the
	 * folder if it is absent. Returns null on any I/O error.
	 */
	private static Uri saveBitmap(Bitmap bitmap, String bitName)
	{
		try
		{
			// The file name is the caller's name plus ".png" inside an "imgs" subfolder, so
			// reusing a name overwrites the earlier image.
			String fileName = _activity.getExternalFilesDir(null) + "/imgs/" + bitName + ".png";
			File file = new File(fileName);

			if(!file.exists())
			{
				// mkdirs creates the "imgs" folder on first use; createNewFile would fail without
				// it.
				file.getParentFile().mkdirs();
				file.createNewFile();
			}
			FileOutputStream out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			out.close();

			Uri u = null;
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			{
				Log.d("333", " ### 24 upper");
				u = FileProvider.getUriForFile(_activity, "lido.ptds.FileProvider", file);
			}
			else
			{
				Log.d("333", " ### 24 lower");
				u = Uri.fromFile(file);
			}

			Log.d("333", " ### uri end");

			return u;
		}
		catch(FileNotFoundException e)
		{
			e.printStackTrace();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * Returns null when the asset cannot be opened, since the IOException is caught, and also when
	 * BitmapFactory cannot decode the stream.
	 */
	public static Bitmap getImageFromAssetsFile(String fileName)
	{
		Bitmap image = null;
		AssetManager am = _activity.getResources().getAssets();
		try
		{
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}

		return image;

	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event)
	{
		// Double-press exit: the first back release shows a toast and starts a 2000 ms timer that
		// clears the flag; a second release before then calls exitGame.
		if(keyCode == KeyEvent.KEYCODE_BACK)
		{
			if(!mBackKeyPressed)
			{
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				mBackKeyPressed = true;

				// 延时两秒，超时则清除第一次按键记录
				final Timer timer = new Timer();
				// java.util.Timer runs its task on its own background thread; cancelling inside
				// run lets that thread end after the single run.
				timer.schedule(new TimerTask()
				{
					@Override
					public void run()
					{
						mBackKeyPressed = false;
						timer.cancel();
					}
				}, 2000);
			}
			else
			{
				ZeusPlatform.getInstance().exitGame();
			}
		}

		// Every key release, back included, is still passed on to Unity, whichever branch ran
		// above.
		return mUnityPlayer.injectEvent(event);
	}

	public static void showAndroidToastLong(String detail)
	{
		ToastUtils.showLong(_activity, detail);
	}
	public static void showAndroidToastShort(String detail)
	{
		ToastUtils.showShort(_activity, detail);
	}

	public boolean isAdsPackage()
	{
		return ZeusAds.getInstance().isIncludeAd();
	}
	public static void purchase(int pProductIndex)
	{
		// Product 1 is the ad-removal item; it is refused once the paid total already reaches the
		// no-ad threshold.
		if (pProductIndex == 1 && getPayAmount() >= getNoAdsAmount())
		{
			showAndroidToastShort("你已经购买过去广告");
			return;
		}

		PayParams params = new PayParams();
		// Product 1 costs the SDK's no-ad amount cut to an int; the others cost (index - 1) * 6,
		// so indexes 2, 3 and 4 cost 6, 12 and 18.
		if (pProductIndex == 1)
			params.setPrice((int) ZeusAds.getInstance().getNoAdAmount());
		else
			params.setPrice((pProductIndex - 1) * 6);

		params.setUnit(PayParams.UNIT.RMB_YUAN);
		// The id is sent as a decimal string, "1" to "4", and the success callback compares
		// against "1" in that form.
		params.setProductId(pProductIndex + "");
		// Titles and descriptions are looked up at index - 1, so only indexes 1 to 4 work; any
		// other value makes ArrayList.get throw IndexOutOfBoundsException.
		params.setProductName(productTitles.get(pProductIndex - 1));
		params.setProductDesc(productDes.get(pProductIndex - 1));
		ZeusPlatform.getInstance().pay(_activity, params, new OnPayListener()
		{
			@Override
			public void onPaySuccess(PayOrderInfo orderInfo)
			{
				// The order is reported back to the platform before the game is told, on every
				// success.
				ZeusPlatform.getInstance().gameReceivePaySuccess(orderInfo);
				// Buying product "1" hides the banner and native ad at once; later show calls are
				// blocked by the pay-amount check.
				if(orderInfo.getProductId().equals("1"))
				{
					ZeusBannerAd.getInstance().hide();
					ZeusNativeAd.getInstance().hide();
				}
				UnityPlayer.UnitySendMessage("AdsManager", "paySucc", orderInfo.getProductId());
				showAndroidToastShort("支付成功");
			}

			@Override
			public void onPayCancel()
			{
				showAndroidToastShort("支付取消");
			}

			@Override
			public void onPayFailed(int errCode, final String desc)
			{
				showAndroidToastShort("支付失败");
			}
		});
	}
	/**
	 * Re-delivers purchases the platform already knows about: each returned order produces its own
	 * checkPaySucc message, an empty list sends nothing, and a failed query is only logged.
	 */
	public static void checkPay()
	{
		Log.d("333", " $$$$ call checkpay  in jvav: ");
		ZeusPlatform.getInstance().queryPayOrderInfo(new OnQueryPayOrderListener()
		{
			@Override
			public void onQuerySuccess(List<PayOrderInfo> orderInfo)
			{
				Log.d("333", " $$$$  checkpay  SUCC in jvav  . size : " + orderInfo.size());
				for(int i = 0; i < orderInfo.size(); i++)
				{
					Log.d("333", " $$$$  checkpay  SUCC in jvav  . id : " + orderInfo.get(i).getProductId());
					UnityPlayer.UnitySendMessage("AdsManager", "checkPaySucc", orderInfo.get(i).getProductId());
				}
			}

			@Override
			public void onQueryFailed(int errCode, final String err)
			{
				Log.d("333", " $$$$  checkpay  FAIL in jvav  ");
			}
		});
	}

	/**
	 * Positions in this list and in productDes line up with product index minus one, so
	 * purchase(1) uses the first entry.
	 */
	public static ArrayList<String> productTitles = new ArrayList<String>()
	{{
		add("去广告");
		add("购买提示道具");
		add("购买提示道具");
		add("购买提示道具");
	}};
	public static ArrayList<String> productDes = new ArrayList<String>()
	{{
		add("去除游戏里面的弹出广告和悬浮广告");
		add("购买5个提示道具");
		add("购买10个提示道具");
		add("购买20个提示道具");
	}};
	public static void gotoStore()
	{
		// The result string is ignored; any reward callback sends rattingSucc to the game and
		// shows a toast.
		ZeusPlatform.getInstance().gotoMarket(new OnRewardCallback()
		{
			@Override
			public void onReward(String result)
			{
				UnityPlayer.UnitySendMessage("AdsManager", "rattingSucc", "");
				ToastUtils.showShort(_activity, "评价成功，提示次数已发放");
			}
		});
	}

	public static String getChannelName()
	{
		return ZeusPlatform.getInstance().getChannelName();
	}

	public static int getCustomConfigInt(String pKey)
	{
		return ZeusConfig.getInstance().getInt(pKey);
	}

	// Application.UnloadLevel / Application.LoadLevel
	@Override public void onUnityPlayerUnloaded() {
		// Unloading Unity sends the task to the back instead of finishing the activity.
		moveTaskToBack(true);
	}

	// Unity 退出时结束当前进程
	@Override public void onUnityPlayerQuitted() {
		// Quitting Unity ends the whole process at once, so later lifecycle callbacks such as
		// onDestroy may not run.
		android.os.Process.killProcess(android.os.Process.myPid());
	}



	@Override protected void onCreate (Bundle savedInstanceState)
	{
		// requestWindowFeature must be called before the content view is set, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Assigned before SDK init and before the player exists, so static helpers called from SDK
		// callbacks during init already have an activity.
		_activity = this;


		String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
		getIntent().putExtra("unity", cmdLine);

		// On API 23 and up the storage permission is added to the SDK's list only if not yet
		// granted; below 23 permissions are granted at install time.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
		{
			ZeusPlatform.getInstance().addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		// SDK
		ZeusPlatform.getInstance().init(UnityPlayerActivity.this);
		ZeusAds.getInstance().init(this);


		// Registered once for the process; of all the callbacks only onAdReward acts, logging
		// rv_show, then rv_get_reward with the location, then rv_get_reward with count 1, before
		// sending watchJiliSucc to the game.
		ZeusRewardVideoAd.getInstance().setAdListener(new IRewardVideoAdListener()
		{
			@Override
			public void onAdReward()
			{
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("location", lastSceneId);
				youmengJishuMap("rv_show", map);

				HashMap<String, String> map1 = new HashMap<String, String>();
				map1.put("location", lastSceneId);
				youmengJishuMap("rv_get_reward", map1);

				HashMap<String, String> map2 = new HashMap<String, String>();
				map2.put("count", "1");
				youmengJishuMap("rv_get_reward", map2);

				UnityPlayer.UnitySendMessage("AdsManager", "watchJiliSucc", "");
			}

			@Override
			public void onAdLoaded()
			{
			}

			@Override
			public void onVideoPlayStart()
			{
			}

			@Override
			public void onVideoPlayFinish()
			{
			}

			@Override
			public void onAdShow(AdPlatform adPlatform, String location)
			{
			}

			@Override
			public void onAdRewardFailed()
			{
			}

			@Override
			public void onAdClick(AdPlatform adPlatform, String location)
			{
			}

			@Override
			public void onAdClose(AdPlatform adPlatform, String location)
			{
			}

			@Override
			public void onAdError(int code, String msg)
			{
			}
		});


		// create UnityPlayer: you can also create UnityPlayer differently, check Unity documentation
		// 创建播放器：您也可以使用不同的方式创建播放器，只需要使用构造函数来创建播放器并且将活动和GlController作为参数传入即可
		mUnityPlayer = new UnityPlayer(this);
		// The Unity player view fills the window and takes focus so key events reach the activity.
		setContentView(mUnityPlayer); // 设置 content view
		mUnityPlayer.requestFocus(); // 获取焦点

		// 获取 UnityPlayer 播放器
		_mUnityPlayer = mUnityPlayer;
	}

	/**
	 * Copies a fixed account name to the clipboard and then launches another app by an explicit
	 * component; if that app is not installed, startActivity throws ActivityNotFoundException.
	 */
	public void weixinClick()
	{
		showAndroidToastLong("复制 Sample-Studio 成功，请前往微信搜索关注！超多游戏福利尽在官方公众号，等你来领哦~");

		ClipboardManager cm = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData mClipData = ClipData.newPlainText("simple text", "Sample-Studio");
		cm.setPrimaryClip(mClipData);

		Intent intent = new Intent(Intent.ACTION_MAIN);
		ComponentName cn = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
		intent.addCategory(Intent.CATEGORY_LAUNCHER);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setComponent(cn);
		startActivity(intent);
	}

	// Quit Unity
	@Override protected void onDestroy ()
	{
		// The SDK is told to exit and the Unity player is destroyed before the framework's
		// onDestroy, and the SDK lifecycle hook runs last.
		ZeusPlatform.getInstance().exitGame();
		mUnityPlayer.destroy();
		super.onDestroy();
		ZeusPlatform.Lifecycle.onDestroy();
	}

	@Override protected void onStop() {
		super.onStop();
		ZeusPlatform.Lifecycle.onStop();
	}

	@Override protected void onStart() {
		super.onStart();
		ZeusPlatform.Lifecycle.onStart();
	}

	@Override public void onRestart() {
		super.onRestart();
		ZeusPlatform.Lifecycle.onRestart();
	}

	// onPause()/onResume() must be sent to UnityPlayer to enable pause and resource recreation on resume.
	// onPause()/onResume() 必须发送到 UnityPlayer 以启用暂停和恢复重新创建资源。
	@Override protected void onPause()
	{
		super.onPause();
		ZeusPlatform.Lifecycle.onPause();
		// The SDK lifecycle hook runs before the Unity player pauses; onResume keeps the same
		// order when resuming.
		mUnityPlayer.pause();
	}
	@Override protected void onResume()
	{
		super.onResume();
		ZeusPlatform.Lifecycle.onResume();
		mUnityPlayer.resume();
	}
	// onLowMemory() should be sent to UnityPlayer (for the Profiler to work) and the event queue needs to be flushed.
	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}
	// onTrimMemory() should be sent to UnityPlayer (for the Profiler to work)
	@Override public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the critical running level is passed on; lower trim levels are ignored.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL) {
			mUnityPlayer.lowMemory();
		}
	}

	@Override public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		ZeusPlatform.Lifecycle.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}

	/**
	 * Permission results go only to the SDK lifecycle, which handles requests from the list built
	 * in onCreate.
	 */
	@Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		ZeusPlatform.Lifecycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	/**
	 * Key presses go straight to Unity; releases go through onKeyUp so the back key can be handled
	 * first.
	 */
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override public boolean onTouchEvent(MotionEvent event)
	{
		return mUnityPlayer.injectEvent(event);
	}
	@Override public boolean onGenericMotionEvent(MotionEvent event){ return mUnityPlayer.injectEvent(event); }

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// ACTION_MULTIPLE events, such as strings of repeated characters, go straight to Unity;
		// all others take the normal path through onKeyDown and onKeyUp.
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
		{
			return mUnityPlayer.injectEvent(event);
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		// Replacing the stored intent makes later getIntent calls return the newest launch intent
		// rather than the first one.
		super.setIntent(intent);
		ZeusPlatform.Lifecycle.onNewIntent(intent);
		mUnityPlayer.newIntent(intent);
	}

	@Override
	public void onWindowFocusChanged(final boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	@Override
	public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		ZeusPlatform.Lifecycle.onActivityResult(requestCode, resultCode, data);
	}
}
