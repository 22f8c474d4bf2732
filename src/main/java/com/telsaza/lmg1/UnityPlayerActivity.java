/*
 * Hosts the Unity player as the activity's only view and bridges the game to the native ad,
 * payment, analytics and platform SDKs. Lifecycle and input callbacks are forwarded to
 * ZeusPlatform.Lifecycle, to the UnityPlayer, or to both, so the SDKs and the game follow the
 * activity's state. The static methods are the entry points the game calls, and most of them reach
 * the SDKs through the static _activity captured in onCreate, so onCreate must have run first.
 * Results go back to the game as UnitySendMessage calls on the AdsManager object. Interstitial and
 * banner ads are suppressed once the amount paid reaches the no-ads price.
 */
package com.telsaza.lmg1;

import android.Manifest;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.zeus.analytics.umeng.api.UMengAnalytics;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.core.callback.RequestCallback;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.OnQueryPayOrderListener;
import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.pay.api.entity.PayParams;
import com.zeus.sdk.ad.AresAdSdk;
import com.zeus.sdk.ad.base.AdCallbackType;
import com.zeus.sdk.ad.base.AdType;
import com.zeus.sdk.ad.base.IAdCallbackListener;
import com.zeus.sdk.ad.base.INativeAdListener;
import com.zeus.sdk.ad.module.NativeAdData;
import com.zeus.sdk.ad.tool.ToastUtils;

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

public class UnityPlayerActivity extends Activity
{

	/**
	 * Created in onCreate before the content view is set; every input and lifecycle forwarding
	 * method dereferences it.
	 */
	protected UnityPlayer mUnityPlayer;

	/**
	 * Static handle set in onCreate and used as the Context by the static bridge methods; a newer
	 * instance overwrites it.
	 */
	public static Activity _activity;
	/**
	 * Static copy of the player view, passed to the native ad data by renderNativeClick and
	 * renderNativeShow.
	 */
	static UnityPlayer _mUnityPlayer;
	
	/**
	 * Set by the first back press and cleared by a timer after 2000 ms; a second back press while
	 * it is set exits the game.
	 */
	private boolean mBackKeyPressed = false;		// 再按一次退出游戏
	/**
	 * Placement id of the last reward ad actually shown; set in showAdsJili and read in the reward
	 * callback as the analytics location.
	 */
	public static String  lastSceneId;
	
	/**
	 * Hook for subclasses to rewrite the "unity" intent extra before the player is built; the
	 * default returns it unchanged.
	 */
	protected String updateUnityCommandLineArguments(String cmdLine)
	{
		return cmdLine;
	}

	// Multiple-key events are forwarded to Unity directly.
	public boolean dispatchKeyEvent(KeyEvent event)
	{
		if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
			return mUnityPlayer.injectEvent(event);
		return super.dispatchKeyEvent(event);
	}

	/**
	 * Key-down, touch and generic motion events go straight to Unity, and its return value tells
	 * Android whether the event was consumed.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) { return mUnityPlayer.injectEvent(event); }
	public boolean onTouchEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }
	public boolean onGenericMotionEvent(MotionEvent event) { return mUnityPlayer.injectEvent(event); }

	// Pause Unity
	@Override
	protected void onPause()
	{
		super.onPause();
		ZeusPlatform.Lifecycle.onPause();
		mUnityPlayer.pause();
	}

	// Resume Unity
	@Override
	protected void onResume()
	{
		super.onResume();
		ZeusPlatform.Lifecycle.onResume();
		mUnityPlayer.resume();
	}

	// Notify Unity of the focus change.
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		super.onWindowFocusChanged(hasFocus);
		mUnityPlayer.windowFocusChanged(hasFocus);
	}

	/**
	 * The ad SDK sees every touch first, but its result is ignored and normal dispatch always
	 * continues.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{
		AresAdSdk.getInstance().dispatchTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}
	
	// Quit Unity
	@Override
	protected void onDestroy ()
	{
		// exitGame runs while the player still exists; the Zeus destroy hook is called only after
		// the activity's own teardown.
		ZeusPlatform.getInstance().exitGame();
		mUnityPlayer.destroy();
		super.onDestroy();
		ZeusPlatform.Lifecycle.onDestroy();
	}

	// Low Memory Unity
	@Override
	public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

	// Trim Memory Unity
	@Override
	public void onTrimMemory(int level)
	{
		super.onTrimMemory(level);
		// Only the critical running level is forwarded to Unity as low memory; every other trim
		// level is ignored.
		if (level == TRIM_MEMORY_RUNNING_CRITICAL)
		{
			mUnityPlayer.lowMemory();
		}
	}

	// Notify Unity of the configuration change.
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		ZeusPlatform.Lifecycle.onConfigurationChanged(newConfig);
		mUnityPlayer.configurationChanged(newConfig);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		ZeusPlatform.Lifecycle.onActivityResult(requestCode, resultCode, data);
	}

	protected void onStart() {
		super.onStart();
		ZeusPlatform.Lifecycle.onStart();
        mUnityPlayer.start();
	}

	protected void onStop() {
		super.onStop();
		ZeusPlatform.Lifecycle.onStop();
		mUnityPlayer.stop();
	}

	@Override
	public void onRestart() {
		super.onRestart();
		ZeusPlatform.Lifecycle.onRestart();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		// setIntent makes later getIntent calls return this intent instead of the launch intent.
		setIntent(intent);
		ZeusPlatform.Lifecycle.onNewIntent(intent);
        mUnityPlayer.newIntent(intent);
	}

	// Create Unity View
	@Override protected void onCreate(Bundle savedInstanceState)
	{
		// Window features must be requested before any content is added, so this precedes
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

		// Assigned first so the static helpers have a Context during SDK initialisation and in any
		// callback that follows.
		_activity = this;
		
		// The hooked value is written back onto the intent before the UnityPlayer is created
		// below.
		String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
		getIntent().putExtra("unity", cmdLine);

		// 通过addPermission添加需要申请的权限
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

			// Only on API 23 and above, and only while the permission is not yet granted, the
			// storage permission is handed to Zeus before init runs.
			if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				ZeusPlatform.getInstance().addPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}
		}
		// 初始化SDK
		ZeusPlatform.getInstance().init(this);
		
		// Only ON_REWARD callbacks are handled. For a video reward, three analytics events tagged
		// with lastSceneId (one with a count of 1) are sent and the game gets watchJiliSucc. An
		// interstitial reward sends the same message without analytics, and other ad types are
		// ignored.
		AresAdSdk.getInstance().setAdCallbackListener(new IAdCallbackListener() {
			@Override
			public void onAdCallback(AdType adType, AdCallbackType adCallbackType, String eventType) {
				Log.d("333", "onAdCallback: adType=" + adType + ",adCallbackType=" + adCallbackType + ",eventType=" + eventType);
				if(adCallbackType==AdCallbackType.ON_REWARD){
					if(adType == AdType.VIDEO){
						//视频激励广告
						HashMap<String,String>sendroot=new HashMap<String,String>();
						sendroot.put("location", lastSceneId);
						youmengJishuMap("rv_show", sendroot);
						
						HashMap<String,String>sendroot2=new HashMap<String,String>();
						sendroot2.put("location", lastSceneId);
						youmengJishuMap("rv_get_reward", sendroot2);
						HashMap<String,String>sendroot3=new HashMap<String,String>();
						sendroot3.put("count", "1");
						youmengJishuMap("rv_get_reward", sendroot3);
						
						UnityPlayer.UnitySendMessage("AdsManager", "watchJiliSucc", "");
					}else if(adType == AdType.INTERSTITIAL){
						UnityPlayer.UnitySendMessage("AdsManager", "watchJiliSucc", "");
					}
				}
			}
		});

		// The player is built after the SDK init and the listener setup, set as the whole content
		// and focused so it receives key events.
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		mUnityPlayer.requestFocus();
		_mUnityPlayer = mUnityPlayer;
		
		// 弹出隐私政策
		ZeusPlatform.getInstance().showPrivacyPolicy(_activity);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The ad SDK gets the first chance at the back key. The first press shows a toast and arms
		// the flag. A second press within 2 s asks the ad SDK again and otherwise calls exitGame.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (AresAdSdk.getInstance().onBackPressed()) {
				return true;
			}

			if (!mBackKeyPressed) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				mBackKeyPressed = true;
				// A new Timer thread is created for each first press; it clears the flag after
				// 2000 ms and then ends.
				final Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						// Runs on the Timer's own thread; cancelling the timer afterwards ends
						// that thread.
						mBackKeyPressed = false;
						timer.cancel();
					}
				}, 2000);
			} else {
				if (AresAdSdk.getInstance().onBackPressed()) {
					return true;
				}
				ZeusPlatform.getInstance().exitGame();
			}
		}
		// Reached for every non-back key and for back presses that the ad SDK did not consume,
		// including the one that called exitGame.
		return mUnityPlayer.injectEvent(event);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Permission results go to Zeus, which was given the storage permission through
		// addPermission in onCreate.
		ZeusPlatform.Lifecycle.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	
	public void closeAllAds(){
		// AdType.NONE is passed as the type; the same call is made after a no-ads purchase
		// succeeds.
		AresAdSdk.getInstance().closeAd(AdType.NONE);
	}
	
	/**
	 * Shows a long toast, copies a fixed text to the clipboard, then starts another app's launcher
	 * activity by explicit component in a new task.
	 */
	public void weixinClick(){
		showAndroidToastLong("复制 Example-Game 成功，请前往微信搜索关注！超多游戏福利尽在官方公众号，等你来领哦~");
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        String text = "Example-Game";
        ClipData clip = ClipData.newPlainText("simple text", text);
        clipboard.setPrimaryClip(clip);

        Intent intent = new Intent(Intent.ACTION_MAIN);
        ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
	}

	/**
	 * Decodes a bundled asset into a Bitmap. On IOException the stack trace is printed and null is
	 * returned, and decodeStream also yields null for undecodable data. Requires _activity to be
	 * set.
	 */
	public static Bitmap getImageFromAssetsFile(String fileName) {
		Bitmap image = null;
		AssetManager am = _activity.getResources().getAssets();
		try {
			InputStream is = am.open(fileName);
			image = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return image;
	}

	/**
	 * Writes the bitmap to imgs/<picName>.png under the app's external files directory, creating
	 * the directories on first use and overwriting the file otherwise. PNG is lossless, so the
	 * quality value 90 is ignored. Returns null on any IO failure.
	 */
	private static Uri saveBitmap(Bitmap bm, String picName) {
		try {
			String tmpFile = _activity.getExternalFilesDir(null) + "/imgs/" + picName + ".png";
			File f = new File(tmpFile);
			if (!f.exists()) {
				f.getParentFile().mkdirs();
				f.createNewFile();
			}
			FileOutputStream out = new FileOutputStream(f);
			bm.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			out.close();
			Uri uri = null;

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
				Log.d("333", " ### 24 upper");
				uri = FileProvider.getUriForFile(_activity, "lido.ptds.FileProvider", f);
			}
			else{
				Log.d("333", " ### 24 lower");
				uri = Uri.fromFile(f);
			}

			Log.d("333", " ### uri end");
			return uri;

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}


	/**
	 * Shares the bundled sharePic.png together with text through a chooser; the text ends with the
	 * platform's custom parameter string.
	 */
	public static void shareAndroid() {
		Log.e("333", " ### shareClick");
		Bitmap bitmap = getImageFromAssetsFile("sharePic.png");
		Intent share_intent = new Intent();
		share_intent.setAction(Intent.ACTION_SEND); // 设置分享行为
		share_intent.setType("image/*"); // 设置分享内容的类型
		share_intent.putExtra(Intent.EXTRA_SUBJECT, "拼图大师");// 添加分享内容标题
		share_intent.putExtra(Intent.EXTRA_STREAM, saveBitmap(bitmap, "img"));// 添加分享内容
		share_intent.putExtra(Intent.EXTRA_TEXT, "一起来挑战拼图大师！" + getCustomConfig());
		share_intent = Intent.createChooser(share_intent, "拼图大师");
		_activity.startActivity(share_intent);
	}

	/**
	 * Same as shareAndroid, but it sends text only, so no file is written.
	 */
	public static void shareAndroidText() {
		Intent sharetext_intent = new Intent();
		sharetext_intent.setAction(Intent.ACTION_SEND); // 设置分享行为
		sharetext_intent.setType("text/plain"); // 设置分享内容的类型
		sharetext_intent.putExtra(Intent.EXTRA_SUBJECT, "拼图大师");// 添加分享内容标题
		sharetext_intent.putExtra(Intent.EXTRA_TEXT, "一起来挑战拼图大师！" + getCustomConfig());
		sharetext_intent = Intent.createChooser(sharetext_intent, "拼图大师");
		_activity.startActivity(sharetext_intent);
	}
	
	public boolean isAdsPackage(){
    	return  AresAdSdk.getInstance().isIncludeAd();
    }
    
    public static boolean isShowNoAds(){
    	return  AresAdSdk.getInstance().showAdTip();
    }
    
    public static float getPayAmount(){
    	return AresAdSdk.getInstance().getPayAmount();
    }
    
    public static float getNoAdsAmount(){
    	return AresAdSdk.getInstance().getNoAdAmount();
    }
    
    /**
     * Clamped at zero. With a no-ads price of 6 and 2 paid, this returns 4; with 10 paid, the
     * result of -4 becomes 0.
     */
    public static float getNoAdsLeftAmount(){
    	float leftAmount = AresAdSdk.getInstance().getNoAdAmount() - AresAdSdk.getInstance().getPayAmount();
    	leftAmount = leftAmount <0?0:leftAmount;
    	return leftAmount;
    }

/***************************   ad layer    ******************************************/
	//显示插屏 不带视频
	public static void showAdsChaping(final String positionId) {
		// Once the total paid reaches the no-ads price, for example 6 paid against a price of 6,
		// no interstitial is shown and nothing is logged.
		if(getPayAmount() >= getNoAdsAmount()){
			return ;
    	}
		
		//友盟计数 int_show
		HashMap<String,String>sendroot=new HashMap<String,String>();
		sendroot.put("location", positionId);
		youmengJishuMap("int_show", sendroot);
		
		AresAdSdk.getInstance().showInterstitialAd(_activity, positionId);
		
		
	}
	//显示插屏 带视频
	public static void showAdsChapingVideo(final String positionId) {
		// Same gate as showAdsChaping, with a separate intv_show analytics event.
		if(getPayAmount() >= getNoAdsAmount()){
			return ;
    	}
		
		//友盟计数 intv_show
		HashMap<String,String>sendroot=new HashMap<String,String>();
		sendroot.put("location", positionId);
		youmengJishuMap("intv_show", sendroot);
		
		AresAdSdk.getInstance().showInterstitialVideoAd(_activity, positionId);
	}
	//显示横幅广告
	public static void showAdsBanner(final String positionId) {
		// Same gate as the interstitials; the banner is anchored at the bottom and no analytics
		// event is sent.
		if(getPayAmount() >= getNoAdsAmount()){
			return ;
    	}
		AresAdSdk.getInstance().showBannerAd(_activity, Gravity.BOTTOM, positionId);
		
		
		
	}
	//关闭横幅广告
	public static void hideAdsBanner() {
		AresAdSdk.getInstance().closeAd(AdType.BANNER);
	}
	//显示激励广告
	public static void showAdsJili(final String latestSceneId) {
		//友盟计数 rv_button_click
		HashMap<String,String>sendroot=new HashMap<String,String>();
		// The click event is logged on every call, whether or not an ad is ready.
		sendroot.put("location", latestSceneId);
		youmengJishuMap("rv_button_click", sendroot);
		
		// lastSceneId is updated only when an ad is ready, and before showing it, so the reward
		// callback tags its analytics with this placement. Otherwise rv_not_ready is logged and a
		// toast is shown.
		if (AresAdSdk.getInstance().hasRewardAd(_activity, latestSceneId) != AdType.NONE) {
			lastSceneId = latestSceneId;
			
			AresAdSdk.getInstance().showRewardAd(_activity, latestSceneId);
		}else{
			//友盟计数 rv_not_ready
			HashMap<String,String>sendroot2=new HashMap<String,String>();
			sendroot2.put("location", latestSceneId);
			youmengJishuMap("rv_not_ready", sendroot2);
			
			showAndroidToastShort("广告暂未就绪");
			
		}
	}
	//检测是否有广告
	public boolean hasAdsJili(final String positionId) {
        // Instance variant that passes this activity rather than _activity to the SDK.
        AdType adType = AresAdSdk.getInstance().hasRewardAd(this, positionId);
        return adType != AdType.NONE;
    }
	
	//显示原生广告
	public static void showNativeAds() {
		// Places the native ad as a full-width strip over the bottom 31% of the screen. On a
		// 1080x1920 display, py = (int)(1920*0.69) = 1324, sx = 1080 and sy = (int)(1920*0.31) =
		// 595.
		final String PlacementId = "win2"; // 渲染原生广告
		if (hasNativeAds(PlacementId)) {
			WindowManager wm = (WindowManager) _activity.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics displaymet = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(displaymet);
			int w = displaymet.widthPixels;
			int h = displaymet.heightPixels;
			double x = 1.0;
			double yp = (0.69);
			double yh = (0.31);
			int px = 0;
			int py = (int)(h * yp);

			int sx = (int)(w * x);
			int sy = (int)(h * yh);
			AresAdSdk.getInstance().showNativeAd(_activity, PlacementId, px, py, sx, sy);
		}
	}
	
	public static boolean hasNativeAds(String PlacementId) {
		boolean hasAd = AresAdSdk.getInstance().hasNativeAd(_activity, PlacementId);
		// A warning is logged whenever the placement is not ready.
		if(!hasAd) Log.w("333", "广告未就绪");
		return hasAd;
	}

	public static void hideNativeAds() {
		AresAdSdk.getInstance().hideNativeAd();
	}
	
    public static void checkPay() {
    	Log.d("333", " $$$$ call checkpay  in jvav: ");
    	
    	
		// Each order in the returned list is sent to the game as checkPaySucc with its product id,
		// so an empty list sends nothing. A failed query is only logged.
		ZeusPlatform.getInstance().queryPayOrderInfo(new OnQueryPayOrderListener() {
				@Override
				public void onQueryFailed(int i, String s) {
    	    		Log.d("333", " $$$$  checkpay  FAIL in jvav  ");
				}

				@Override
				public void onQuerySuccess(List<PayOrderInfo> list) {
					Log.d("333", " $$$$  checkpay  SUCC in jvav  . size : " +  list.size());
					
					
					for (int i = 0; i < list.size(); i++) { 
						Log.d("333", " $$$$  checkpay  SUCC in jvav  . id : " +  list.get(i).getProductId());
						UnityPlayer.UnitySendMessage("AdsManager", "checkPaySucc", list.get(i).getProductId());
		            } 
				}
		});
    }
    
    /**
     * purchase reads this with productId-1, so valid ids are 1 to 4: id 1 is the no-ads product
     * and ids 2 to 4 are hint packs.
     */
    public static ArrayList<String> productTitles = new ArrayList<String>() {{
        add("去广告");
        add("购买提示道具");
        add("购买提示道具");
        add("购买提示道具");
    }};                    /*商品名称*/
    
    /**
     * Parallel to productTitles and read with the same productId-1 index.
     */
    public static ArrayList<String> productDes = new ArrayList<String>() {{
        add("去除游戏里面的弹出广告和悬浮广告");
        add("购买5个提示道具");
        add("购买10个提示道具");
        add("购买20个提示道具");
    }};         /*商品描述*/
    
    /***************************   pay layer    ******************************************/
    public static void purchase(final int productId) {
    	// A repeat no-ads purchase is refused once the amount paid already covers the no-ads
    	// price.
    	if (productId == 1 &&  getPayAmount() >= getNoAdsAmount() ){
    		 showAndroidToastShort( "你已经购买过去广告" );
    		return ;
    	}
    	
		PayParams payParams = new PayParams();
		// The no-ads price is the SDK amount truncated to int. Other products cost (id-1)*6 yuan,
		// so ids 2, 3 and 4 cost 6, 12 and 18.
		if (productId == 1)
			payParams.setPrice((int) AresAdSdk.getInstance().getNoAdAmount());
		else
			payParams.setPrice((productId - 1) * 6);
		payParams.setUnit(PayParams.UNIT.RMB_YUAN);
		payParams.setProductId("" + productId);
		payParams.setProductName(productTitles.get(productId-1));
		payParams.setProductDesc(productDes.get(productId-1));
		ZeusPlatform.getInstance().pay(_activity, payParams, new OnPayListener() {
			@Override
			public void onPaySuccess(PayOrderInfo payOrderInfo) {
				//通知SDK游戏已收到该订单
				ZeusPlatform.getInstance().gameReceivePaySuccess(payOrderInfo);

				// 购买去广告后关闭广告
				if( payOrderInfo.getProductId().equals("1") ) {
					// After a no-ads purchase, every ad still on screen is closed at once.
					AresAdSdk.getInstance().closeAd(AdType.NONE);
				}
				// 通知游戏发放道具
				UnityPlayer.UnitySendMessage("AdsManager", "paySucc", payOrderInfo.getProductId());
				showAndroidToastShort("支付成功");
			}

			@Override
			public void onPayFailed(int status, String message) {
				showAndroidToastShort("支付失败");
			}

			@Override
			public void onPayCancel() {
				showAndroidToastShort("支付取消");
			}
		});
				
	}

	/**
	 * Stage start and finish pass the game's stage string unchanged to the analytics level
	 * tracking.
	 */
	public static void youmengStageStart(String StageNum) {
		UMengAnalytics.startLevel(StageNum);
	}

	public static void youmengStageFinish(String StageNum) {
		UMengAnalytics.finishLevel(StageNum);
	}

	public static void youmengUse(String propsId) {
		// Records one use of the item with a price of 0.0.
		UMengAnalytics.use(propsId, 1, 0.0);
	}

	public static void youmengJishu(String eventId) {
		UMengAnalytics.onEvent(eventId);
	}

	/**
	 * Sends an event with key/value attributes; the ad methods pass one-entry maps keyed
	 * "location".
	 */
	public static void youmengJishuMap(String eventId, HashMap<String, String> map) {
		UMengAnalytics.onEvent(eventId, map);
	}

	public static void gotoStore() {
		// When the platform reports the rating reward, the game gets rattingSucc and a toast
		// confirms it.
		ZeusPlatform.getInstance().gotoMarket(new OnRewardCallback() {
			@Override
			public void onReward(String s) {
				UnityPlayer.UnitySendMessage("AdsManager", "rattingSucc", "");
				showAndroidToastShort("评价成功，提示次数已发放");
			}
		});
	}
	
	public static void  showYinsi() {
		ZeusPlatform.getInstance().showPrivacyPolicy(_activity);
	}
	
	public static void openMoregame() {
		ZeusPlatform.getInstance().leisureGameSubject();
	}

	public static void useGiftCode(String kamima){
		// A successful code is passed to the game through the same paySucc message as a purchase;
		// a failure shows a toast with the error text.
		ZeusPlatform.getInstance().useCdKey(kamima, new RequestCallback(){

			@Override
			public void onFailed(int errCode, String err) {
				showAndroidToastShort("兑换失败," + err);
			}

			@Override
			public void onSuccess(String code) {
				UnityPlayer.UnitySendMessage("AdsManager", "paySucc", code);
			}
		});
	}

	/**
	 * Both toast helpers go through the ad SDK's ToastUtils with _activity, so they need onCreate
	 * to have run.
	 */
	public static void showAndroidToastShort( String text ){
		ToastUtils.showShort(_activity, text);
	}

	public static void showAndroidToastLong( String text ){
		ToastUtils.showLong(_activity, text);
	}

	public static String  getCustomConfig(){
		return ZeusPlatform.getInstance().getCustomParam();
	}

	public static String getProtocolURL() {
		return ZeusPlatform.getInstance().getUserProtocolUrl();
	}

	/**
	 * Every switch lookup is logged with its name and result.
	 */
	public static boolean getSDKSwitch(String which){
		boolean ret = ZeusPlatform.getInstance().getSwitchState(which);
		Log.d("333", "get switch : " + which + "  ret : " + ret);
		return ret;
	}

	/**
	 * Last loaded native ad that has at least one image URL; renderNativeClick and
	 * renderNativeShow dereference it, so a load must have succeeded first.
	 */
	public static NativeAdData renderNativeData = null;
	public static void getRenderNative() {
		final String PlacementId = "win1"; // 渲染原生广告
		// Loads the "win1" placement. If all three URLs are null, another load starts. Otherwise
		// the game gets "img@@@logo@@@icon" with missing parts left empty, so an ad with only icon
		// "x" gives "@@@@@@x". Load errors are ignored.
		AresAdSdk.getInstance().loadCustomNativeAd(_activity, PlacementId, new INativeAdListener() {
			@Override
			public void onAdShow(NativeAdData nativeAdData) {
				// 返回广告大图，小图，logo
				if( nativeAdData.getAdIconUrl() == null && nativeAdData.getAdImgUrl() == null && nativeAdData.getAdLogoUrl() == null  ){
					getRenderNative();
				} else {
					renderNativeData = nativeAdData;
					String mGamePrepareIcons = "";

					if( nativeAdData.getAdImgUrl() != null )
						mGamePrepareIcons += nativeAdData.getAdImgUrl();
					mGamePrepareIcons += "@@@";
					if( nativeAdData.getAdLogoUrl() != null )
						mGamePrepareIcons += nativeAdData.getAdLogoUrl();
					mGamePrepareIcons += "@@@";
					if( nativeAdData.getAdIconUrl() != null )
						mGamePrepareIcons += nativeAdData.getAdIconUrl();
					UnityPlayer.UnitySendMessage("AdsManager", "gotRenderNative", mGamePrepareIcons);

				}

			}

			@Override
			public void onAdError(int i, String s) {

			}
		});
	}

	/**
	 * Entry point for the game once it is ready to receive gotRenderNative.
	 */
	public static void gamePreparedForRenderNative() {
		getRenderNative();
	}

	public static void renderNativeClick() {
		// Reports a click on the stored ad, with the player view as the view that was clicked.
		renderNativeData.onNativeAdClick(_mUnityPlayer);
	}

	public static void renderNativeShow() {
		// Reports that the stored ad was shown, again using the player view.
		renderNativeData.onNativeAdShow(_mUnityPlayer);
	}

}
