/*
 * Checks the jobs that exist only on com.telsaza.lmg1.UnityPlayerActivity: the launch-time privacy
 * dialog, touches passed to the ad SDK, back keys taken by an open ad, rendered native ads and
 * sharing a saved image. Each test starts this activity by class name through GameHost.start and
 * casts it, so its own methods can be reached directly as well as through GameHost.call.
 */
package com.telsaza.lmg1;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.zeus.core.api.ZeusPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.telsaza.lmg1.JobsTest.assertLogged;
import static com.telsaza.lmg1.JobsTest.count;
import static com.zeus.core.api.ZeusPlatform.setting;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The jobs that only com.telsaza.lmg1.UnityPlayerActivity offers, on the older ad SDK. */
@RunWith(RobolectricTestRunner.class)
public class LmgActivityTest
{
	private UnityPlayerActivity activity;

	@Before
	public void start() throws Exception
	{
		activity = (UnityPlayerActivity) GameHost.start(UnityPlayerActivity.class.getName()).get();
	}

	private Object call(String method, String... args) throws Exception
	{
		return GameHost.call(activity, method, args);
	}

	@Test
	public void launchShowsPrivacyPolicy()
	{
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void touchesReachAdSdkAndPlayer()
	{
		activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 2, 0));
		// The ad SDK must see the touch before the player does.
		assertLogged("dispatchTouchEvent 0", "injectEvent motion 0");
	}

	@Test
	public void backKeyTakenByOpenAdFirst() throws Exception
	{
		call("showAdsChaping", "inter1");
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		// With an interstitial open, the first back press is taken by the ad: it returns true,
		// shows no toast and sends nothing to the player.
		assertTrue(activity.onKeyUp(KeyEvent.KEYCODE_BACK, back));
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals(0, count("injectEvent key"));
		activity.onKeyUp(KeyEvent.KEYCODE_BACK, back);
		// Only the second press reaches the usual first-press handling and its toast.
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rewardReadyOnceLoadedAndInterstitialVideoRewards() throws Exception
	{
		assertEquals(false, call("hasAdsJili", "level"));
		// The first check finds no ad and reports false, and the second finds one loaded. The
		// interstitial video must then give the reward without a rewarded video being shown.
		assertEquals(true, call("hasAdsJili", "level"));
		call("showAdsChapingVideo", "video1");
		assertLogged("intv_show {location=video1}", "UnitySendMessage AdsManager watchJiliSucc");
		assertEquals(0, count("rv_show"));
	}

	@Test
	public void renderedNativeAdSendsUrlsAndReports() throws Exception
	{
		call("getRenderNative");
		call("renderNativeShow");
		call("renderNativeClick");
		// Each setting is a pattern whose %s is filled with the placement win1; the game receives
		// the three URLs joined by "@@@".
		String img = String.format(setting("nativeAd.img"), "win1");
		String logo = String.format(setting("nativeAd.logo"), "win1");
		String icon = String.format(setting("nativeAd.icon"), "win1");
		assertLogged("gotRenderNative " + img + "@@@" + logo + "@@@" + icon, "onNativeAdShow " + img + " UnityPlayer", "onNativeAdClick " + img);
		// SETTINGS is static, so a missing logo must leave an empty slot between the separators.
		// The finally block puts the pattern back with %s for the tests that follow.
		ZeusPlatform.SETTINGS.remove("nativeAd.logo");
		try
		{
			call("gamePreparedForRenderNative");
			assertLogged("gotRenderNative " + img + "@@@@@@" + icon);
		}
		finally
		{
			ZeusPlatform.SETTINGS.setProperty("nativeAd.logo", logo.replace("win1", "%s"));
		}
	}

	@Test
	public void shareAndroidSharesSavedImageByContentUri() throws Exception
	{
		call("shareAndroid");
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals("image/*", send.getType());
		Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
		// The image is shared through a content URI whose path imgs/img.png matches the file saved
		// under the external files directir; the test decodes both the file and the URI to check
		// they hold the same 64-pixel image.
		assertEquals("content://lido.ptds.FileProvider/imgs/img.png", image.toString());
		File saved = new File(activity.getExternalFilesDir(null), "imgs/img.png");
		assertEquals(64, BitmapFactory.decodeFile(saved.getPath()).getWidth());
		assertEquals(64, BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(image)).getWidth());
	}
}
