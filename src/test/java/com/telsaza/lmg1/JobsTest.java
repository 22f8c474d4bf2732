package com.telsaza.lmg1;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.unity3d.player.UnityPlayer;
import com.zeus.core.api.ZeusPlatform;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.pay.api.entity.PayParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL;
import static android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW;
import static com.zeus.core.api.ZeusPlatform.setting;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The jobs that both activities offer, each called as the game's scripts call it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp-mdpi")
public class JobsTest
{
	/**
	 * Each row is one constructor argument, and {0} names the run by it; "launcher" is a marker,
	 * not a class name.
	 */
	@Parameters(name = "{0}")
	public static List<Object[]> activities()
	{
		return Arrays.asList(new Object[] { "launcher" }, new Object[] { "com.telsaza.lmg1.UnityPlayerActivity" });
	}

	private final String name;
	/**
	 * Kept besides the activity so tests can drive later lifecycle steps such as pause, newIntent
	 * or destroy.
	 */
	private ActivityController<? extends Activity> controller;
	private Activity activity;

	public JobsTest(String name)
	{
		this.name = name;
	}

	@Before
	public void start() throws Exception
	{
		// Null makes GameHost.start use the manifest's launch intent instead of an explicit class
		// name.
		controller = GameHost.start(name.equals("launcher") ? null : name);
		activity = controller.get();
	}

	private Object call(String method, String... args) throws Exception
	{
		return GameHost.call(activity, method, args);
	}

	/** Fails unless each fragment stands in a log message after the message of the one before it. */
	static void assertLogged(String... fragments)
	{
		// One cursor walks the log, and each fragment is searched only after the message that
		// matched the one before. For example, with log [a, bX, c] and fragments "X", "c", the
		// cursor stops at 1, moves to 2 and then matches c.
		List<ShadowLog.LogItem> log = ShadowLog.getLogs();
		int at = 0;
		for (String fragment : fragments)
		{
			while (at < log.size() && !log.get(at).msg.contains(fragment))
				at++;
			// The comparison reads the cursor before it is incremented, so a found message passes
			// and is then skipped. Two equal fragments, as in the analytics test, therefore need
			// two messages; on a miss the failure lists every message.
			assertTrue(fragment + " not logged in order in " + log.stream().map(item -> item.msg).toList(), at++ < log.size());
		}
	}

	static long count(String fragment)
	{
		// Matches substrings in any tag, so "paySucc" also counts messages such as checkPaySucc.
		return ShadowLog.getLogs().stream().filter(item -> item.msg.contains(fragment)).count();
	}

	static String toast()
	{
		return ShadowToast.getTextOfLatestToast();
	}

	/** An order the game confirmed: the stand-in billing never pays, so only a test makes one. */
	static void paid(String productId, int price)
	{
		// The order is held by whatever platform instance getInstance returns now; GameHost.start
		// cleared the instance before the test.
		ZeusPlatform.getInstance().gameReceivePaySuccess(new PayOrderInfo(productId, price));
	}

	@Test
	public void launchSetsUpPlayerAndSdk() throws Exception
	{
		View content = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(content instanceof UnityPlayer);
		assertTrue(content.isFocused());
		// _activity is public and static, so the get reads it with no target object.
		assertSame(activity, activity.getClass().getField("_activity").get(null));
		Field player = activity.getClass().getDeclaredField("_mUnityPlayer");
		player.setAccessible(true);
		// _mUnityPlayer is private, hence setAccessible, and static, hence get(null); the view
		// found in the content frame must be that same object.
		assertSame(content, player.get(null));
		assertTrue(activity.getIntent().hasExtra("unity"));
		// The permission must be added before the SDK's init message appears.
		assertLogged("addPermission " + WRITE_EXTERNAL_STORAGE, "init ");
		assertArrayEquals(new String[] { WRITE_EXTERNAL_STORAGE }, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
	}

	@Test
	public void lifecycleReachesSdkAndPlayer()
	{
		controller.pause().stop().restart().resume();
		controller.newIntent(new Intent("again"));
		Configuration turned = new Configuration(activity.getResources().getConfiguration());
		turned.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(turned);
		shadowOf(activity).callOnActivityResult(7, Activity.RESULT_OK, null);
		activity.onRequestPermissionsResult(1, new String[] { WRITE_EXTERNAL_STORAGE }, new int[] { 0 });
		activity.onLowMemory();
		activity.onWindowFocusChanged(false);
		controller.pause().stop().destroy();
		assertLogged("Lifecycle.onPause", "pause", "Lifecycle.onStop", "Lifecycle.onRestart", "Lifecycle.onStart", "Lifecycle.onResume", "resume",
				"Lifecycle.onNewIntent", "newIntent", "Lifecycle.onConfigurationChanged", "configurationChanged 2", "Lifecycle.onActivityResult 7 -1",
				"Lifecycle.onRequestPermissionsResult 1", "lowMemory", "windowFocusChanged false", "exitGame", "destroy", "Lifecycle.onDestroy");
	}

	@Test
	public void trimMemoryReachesPlayerOnlyWhenCritical()
	{
		// A RUNNING_LOW trim must not reach the player's lowMemory; only RUNNING_CRITICAL does,
		// once.
		activity.onTrimMemory(TRIM_MEMORY_RUNNING_LOW);
		assertEquals(0, count("lowMemory"));
		activity.onTrimMemory(TRIM_MEMORY_RUNNING_CRITICAL);
		assertEquals(1, count("lowMemory"));
	}

	@Test
	public void inputReachesPlayer()
	{
		// ACTION_DOWN is 0 and KEYCODE_A is 29, giving "key 0 29". The (time, characters, device,
		// flags) constructor builds an ACTION_MULTIPLE (2) event with KEYCODE_UNKNOWN (0), giving
		// "key 2 0".
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
		assertTrue(activity.dispatchKeyEvent(new KeyEvent(0, "ab", 0, 0)));
		MotionEvent touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0);
		// The same down event at (1, 2) goes through both paths, so "motion 0 1.0 2.0" must be
		// logged twice.
		assertTrue(activity.dispatchTouchEvent(touch));
		assertTrue(activity.onGenericMotionEvent(touch));
		assertLogged("injectEvent key 0 29", "injectEvent key 2 0", "injectEvent motion 0 1.0 2.0", "injectEvent motion 0 1.0 2.0");
	}

	@Test
	public void backKeyExitsOnSecondPressWithinTwoSeconds() throws Exception
	{
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		assertEquals("再按一次退出程序", toast());
		// 2100 ms passes the two-second window, so the second press counts as a first press again:
		// another toast, and the activity does not finish.
		Thread.sleep(2100);
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		assertEquals(2, ShadowToast.shownToastCount());
		assertFalse(activity.isFinishing());
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		assertTrue(activity.isFinishing());
		// ACTION_UP is 1 and KEYCODE_BACK is 4; each of the three presses, including the one that
		// finishes, is also passed to the player.
		assertEquals(3, count("injectEvent key 1 4"));
	}

	@Test
	public void adsShowAndHide() throws Exception
	{
		call("showAdsBanner", "banner1");
		call("showAdsChaping", "inter1");
		call("showAdsChapingVideo", "video1");
		call("hideAdsBanner");
		// Each int_show or intv_show analytics event, with its location map, must be logged before
		// the matching ad's placement.
		assertLogged("banner1", "int_show {location=inter1}", "inter1", "intv_show {location=video1}", "video1", "hide banner banner1");
	}

	@Test
	public void adsSkippedOnceNoAdsIsPaid() throws Exception
	{
		// The price is the no-ads setting parsed as a float and cut to an int. Product 1 is the
		// no-ads product, as the purchase test's log shows. Clearing the log drops the payment's
		// own messages, so an empty log proves the three ad calls logged nothing.
		paid("1", (int) Float.parseFloat(setting("noAdAmount")));
		ShadowLog.clear();
		call("showAdsBanner", "banner1");
		call("showAdsChaping", "inter1");
		call("showAdsChapingVideo", "video1");
		assertTrue(ShadowLog.getLogs().isEmpty());
	}

	@Test
	public void rewardVideoNotReadyThenRewards() throws Exception
	{
		call("showAdsJili", "home");
		assertEquals("广告暂未就绪", toast());
		assertEquals(0, count("watchJiliSucc"));
		call("showAdsJili", "home");
		assertLogged("rv_button_click {location=home}", "rv_not_ready {location=home}", "rv_button_click {location=home}",
				"rv_show {location=home}", "rv_get_reward {location=home}", "rv_get_reward {count=1}", "UnitySendMessage AdsManager watchJiliSucc");
	}

	@Test
	public void nativeAdCoversBottomOfScreen() throws Exception
	{
		call("showNativeAds");
		call("showNativeAds");
		// With the mdpi 1080x1920 screen set in @Config, the ad spans the full 1080 width from y
		// 1324, with a height of 595 (1324 + 595 = 1919).
		assertLogged("win2 0 1324 1080 595");
		assertEquals(true, call("hasNativeAds", "win2"));
		call("hideNativeAds");
		assertLogged("hide native win2");
	}

	@Test
	public void closeAllAdsHidesBannerAndNative() throws Exception
	{
		call("showAdsBanner", "banner1");
		call("showNativeAds");
		call("showNativeAds");
		call("closeAllAds");
		assertLogged("hide banner banner1", "hide native win2");
	}

	@Test
	public void noAdsFiguresFollowSettingsAndPayments() throws Exception
	{
		float noAds = Float.parseFloat(setting("noAdAmount"));
		// The method returns a boxed Float and equals checks the type, so every expected value
		// here must be a float, never an int or a double.
		assertEquals(0f, call("getPayAmount"));
		assertEquals(noAds, call("getNoAdsAmount"));
		assertEquals(noAds, call("getNoAdsLeftAmount"));
		assertEquals(Boolean.valueOf(setting("showAdTip")), call("isShowNoAds"));
		assertEquals(Boolean.valueOf(setting("includeAd")), call("isAdsPackage"));
		paid("2", 6);
		assertEquals(noAds - 6, call("getNoAdsLeftAmount"));
		paid("4", 18);
		// After 24 in all has been paid, the remaining amount expected is 0.
		assertEquals(0f, call("getNoAdsLeftAmount"));
	}

	@Test
	public void purchaseOrdersEachProductAndToastsFailure() throws Exception
	{
		for (int product = 1; product <= 4; product++)
			call("purchase", "" + product);
		assertLogged("pay price=12 unit=RMB_YUAN id=1 name=去广告 desc=去除游戏里面的弹出广告和悬浮广告",
				"pay price=6 unit=RMB_YUAN id=2 name=购买提示道具 desc=购买5个提示道具",
				"pay price=12 unit=RMB_YUAN id=3 name=购买提示道具 desc=购买10个提示道具",
				"pay price=18 unit=RMB_YUAN id=4 name=购买提示道具 desc=购买20个提示道具");
		assertEquals("支付失败", toast());
	}

	/** The platform answers pay as the test says: a paid answer is driven by test code alone. */
	private static void answerPay(Consumer<OnPayListener> answer) throws Exception
	{
		// An anonymous subclass is put into the platform's singleton field for the rest of the
		// test; the listener is answered at once, on the calling thread.
		GameHost.replaceInstance(ZeusPlatform.class, new ZeusPlatform()
		{
			@Override
			public void pay(Activity activity, PayParams params, OnPayListener listener)
			{
				answer.accept(listener);
			}
		});
	}

	@Test
	public void purchaseCancelSuccessAndNoAdsBoughtOnce() throws Exception
	{
		answerPay(OnPayListener::onPayCancel);
		call("purchase", "2");
		assertEquals("支付取消", toast());
		answerPay(listener -> listener.onPaySuccess(new PayOrderInfo("1", 12)));
		// The banner is shown first so that the success path's hide banner can be seen in the log.
		call("showAdsBanner", "banner1");
		call("purchase", "1");
		assertLogged("gameReceivePaySuccess 1", "hide banner banner1", "UnitySendMessage AdsManager paySucc 1");
		assertEquals("支付成功", toast());
		call("purchase", "1");
		// The second purchase of product 1 comes after the recorded success, so it stops with the
		// already-bought toast.
		assertEquals("你已经购买过去广告", toast());
	}

	@Test
	public void restoreSendsEachOrder() throws Exception
	{
		// With no orders yet, checkPay sends nothing; afterwards it sends one checkPaySucc per
		// order, in the order they were paid.
		call("checkPay");
		assertEquals(0, count("checkPaySucc"));
		paid("2", 6);
		paid("3", 12);
		call("checkPay");
		assertLogged("checkPaySucc 2", "checkPaySucc 3");
	}

	@Test
	public void giftCodeFailureToastsReason() throws Exception
	{
		call("useGiftCode", "gift42");
		assertEquals("兑换失败,兑换码无效", toast());
		// Counting the substring also rules out any checkPaySucc message.
		assertEquals(0, count("paySucc"));
	}

	@Test
	public void analyticsEventsReachSdk() throws Exception
	{
		call("youmengJishu", "event_one");
		// GameHost.value turns "key=value" into a one-entry HashMap when the parameter type is
		// HashMap.
		call("youmengJishuMap", "event_two", "key=value");
		call("youmengStageStart", "stage_7");
		call("youmengStageFinish", "stage_7");
		call("youmengUse", "item_9");
		assertLogged("event_one", "event_two {key=value}", "stage_7", "stage_7", "item_9");
	}

	@Test
	public void gotoStoreRewardsRating() throws Exception
	{
		call("gotoStore");
		assertLogged("UnitySendMessage AdsManager rattingSucc");
		assertEquals("评价成功，提示次数已发放", toast());
		assertEquals("market://details?id=com.telsaza.lmg1", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void platformPages() throws Exception
	{
		// A baseline is taken because an activity may already show a dialog at launch, as the
		// privacy policy does in com.telsaza.lmg1.UnityPlayerActivity.
		int dialogs = ShadowDialog.getShownDialogs().size();
		call("showYinsi");
		assertEquals(dialogs + 1, ShadowDialog.getShownDialogs().size());
		assertEquals(setting("protocolUrl"), call("getProtocolURL"));
		call("openMoregame");
		assertLogged("leisureGameSubject");
	}

	@Test
	public void settingsComeFromConsole() throws Exception
	{
		assertEquals(setting("customParam"), call("getCustomConfig"));
		assertEquals(true, call("getSDKSwitch", "showGift"));
	}

	@Test
	public void shareTextCarriesSubjectAndText() throws Exception
	{
		call("shareAndroidText");
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals("拼图大师", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("一起来挑战拼图大师！" + setting("customParam"), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void toastsShowText() throws Exception
	{
		call("showAndroidToastShort", "short text");
		assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());
		call("showAndroidToastLong", "long text");
		assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		assertEquals("long text", toast());
	}

	@Test
	public void weixinClickCopiesAccountAndOpensWeChat() throws Exception
	{
		call("weixinClick");
		ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
		// The expected toast is built from the text read back from the clipboard; startsWith
		// allows more text after it.
		assertTrue(toast().startsWith("复制 " + clipboard.getPrimaryClip().getItemAt(0).getText() + " 成功"));
		assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"), shadowOf(activity).getNextStartedActivity().getComponent());
	}

	@Test
	public void imageFromAssetsOrNull() throws Exception
	{
		assertEquals(64, ((Bitmap) call("getImageFromAssetsFile", "sharePic.png")).getWidth());
		// A missing asset must give null rather than an exception.
		assertNull(call("getImageFromAssetsFile", "missing.png"));
	}
}
