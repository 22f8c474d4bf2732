// The host's part, for a try by hand: Unity can't run here, so this starts an activity under Robolectric
// and makes the calls that the game's scripts make by name, then prints what came back.
//   mvn test -Dtest=GameHost -Dactivity=com.telsaza.lmg1.UnityPlayerActivity -Dcalls="showAdsJili:home;checkPay"
// "activity" defaults to the launcher of the manifest; "calls" holds method:arg,arg pairs split by ';'.
// The tests start activities and make calls through it too.
package com.telsaza.lmg1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GameHost
{
	/** The stand-ins that keep state: a start is a new process, so each starts afresh. */
	private static final String[] SDK_STATE = { "com.zeus.core.api.ZeusPlatform", "com.zeus.ads.api.banner.ZeusBannerAd",
			"com.zeus.ads.api.nativead.ZeusNativeAd", "com.zeus.ads.api.reward.ZeusRewardVideoAd", "com.zeus.sdk.ad.AresAdSdk" };

	/** Starts the named activity by an explicit intent, or, for null, the launcher of the manifest. */
	public static ActivityController<? extends Activity> start(String name) throws Exception
	{
		for (String sdk : SDK_STATE)
			replaceInstance(Class.forName(sdk), null);
		Context context = RuntimeEnvironment.getApplication();
		Intent intent = name == null ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
				: new Intent().setClassName(context, name);
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Puts another object, or none, in a stand-in's singleton field. */
	static void replaceInstance(Class<?> sdk, Object replacement) throws Exception
	{
		Field instance = sdk.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, replacement);
	}

	/** Calls a method by name, static or on the activity, as Unity's AndroidJavaClass and AndroidJavaObject do. */
	public static Object call(Activity activity, String name, String... args) throws Exception
	{
		for (Method method : activity.getClass().getMethods())
		{
			if (!method.getName().equals(name) || method.getParameterCount() != args.length)
				continue;
			Object[] values = new Object[args.length];
			for (int i = 0; i < args.length; i++)
				values[i] = value(method.getParameterTypes()[i], args[i]);
			Object result = method.invoke(Modifier.isStatic(method.getModifiers()) ? null : activity, values);
			shadowOf(Looper.getMainLooper()).idle();
			return result;
		}
		throw new NoSuchMethodException(name + " with " + args.length + " arguments");
	}

	/** An argument from its text: a map is written key=value&key=value. */
	private static Object value(Class<?> type, String arg)
	{
		if (type == int.class)
			return Integer.parseInt(arg);
		if (type != HashMap.class)
			return arg;
		HashMap<String, String> map = new HashMap<>();
		for (String pair : arg.split("&"))
		{
			String[] entry = pair.split("=", 2);
			map.put(entry[0], entry[1]);
		}
		return map;
	}

	private static String describe(Intent intent)
	{
		Bundle extras = intent.getExtras();
		Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
		return intent + (extras == null ? "" : " " + extras) + (inner == null ? "" : " holding " + describe(inner));
	}

	@Test
	public void run() throws Exception
	{
		ShadowLog.stream = System.out;
		Activity activity = start(System.getProperty("activity")).get();
		for (String line : System.getProperty("calls", "").split(";"))
		{
			if (line.isEmpty())
				continue;
			String[] parts = line.split(":", 2);
			int toasts = ShadowToast.shownToastCount();
			Object result = call(activity, parts[0], parts.length == 1 ? new String[0] : parts[1].split(",", -1));
			System.out.println("> " + line + " returned " + result);
			if (ShadowToast.shownToastCount() > toasts)
				System.out.println("> toast: " + ShadowToast.getTextOfLatestToast());
			for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; )
				System.out.println("> started: " + describe(started));
		}
	}
}
