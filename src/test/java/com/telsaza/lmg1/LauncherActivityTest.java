/*
 * Checks the jobs that exist only on the manifest's launcher activity. Each test starts a fresh
 * launcher through GameHost.start(null) and calls jobs by name, as JobsTest does.
 */
package com.telsaza.lmg1;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

import static com.telsaza.lmg1.JobsTest.assertLogged;
import static com.zeus.core.api.ZeusPlatform.setting;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The jobs that only com.unity3d.player.UnityPlayerActivity, the launcher, offers. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest
{
	private Activity activity;

	@Before
	public void start() throws Exception
	{
		activity = GameHost.start(null).get();
	}

	private Object call(String method, String... args) throws Exception
	{
		return GameHost.call(activity, method, args);
	}

	@Test
	public void unloadMovesTaskToBackAndQuitKillsProcess() throws Exception
	{
		// Unloading must only move the task back; quitting kills the own process, which
		// ShadowProcess records instead of ending the test JVM.
		call("onUnityPlayerUnloaded");
		assertTrue(shadowOf(activity).isTaskMovedToBack());
		call("onUnityPlayerQuitted");
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}

	@Test
	public void rewardMissStartsLoad() throws Exception
	{
		assertEquals(false, call("hasAdsJili"));
		call("showAdsJili", "home");
		assertEquals(true, call("hasAdsJili"));
	}

	@Test
	public void interstitialVideoLoads() throws Exception
	{
		call("loadAdsChapingVideo");
		assertEquals("load", ShadowLog.getLogsForTag("ZeusFullScreenVideoAd").get(0).msg);
	}

	@Test
	public void stageRateAndUserCenter() throws Exception
	{
		call("stageRate", "good");
		call("showUserCenter");
		assertLogged("evaluate {event=good}", "showUserCenter");
	}

	@Test
	public void channelAndConfigIntComeFromConsole() throws Exception
	{
		assertEquals(setting("channel"), call("getChannelName"));
		// The setting is text, so it is parsed into an Integer to match the boxed int the method
		// returns.
		assertEquals(Integer.valueOf(setting("config.hintCount")), call("getCustomConfigInt", "hintCount"));
	}

	@Test
	public void shareAndroidSharesText() throws Exception
	{
		call("shareAndroid");
		Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		assertEquals("text/plain", send.getType());
		assertEquals("拼图大师", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}
