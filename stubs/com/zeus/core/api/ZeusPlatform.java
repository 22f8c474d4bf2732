// Stand-in for the vendor's platform SDK, which no registry serves: each call logs its name and arguments,
// and what the vendor's console would give comes from the settings file stubs/zeus.properties.
// Billing answers unpaid: pay fails, and only orders that the game confirmed are held.
package com.zeus.core.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;

import com.zeus.core.api.base.OnRewardCallback;
import com.zeus.core.callback.RequestCallback;
import com.zeus.pay.api.OnPayListener;
import com.zeus.pay.api.OnQueryPayOrderListener;
import com.zeus.pay.api.entity.PayOrderInfo;
import com.zeus.pay.api.entity.PayParams;
import com.zeus.policy.api.OnPrivacyPolicyListener;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

/**
 * Loads the settings once, when the class is first initialized, and serves the channel, switches,
 * custom parameter and privacy text from them. init must come before exitGame and gotoMarket,
 * because both use the activity it stores. Orders passed to gameReceivePaySuccess are kept in the
 * one shared instance, and getPaidAmount and queryPayOrderInfo read them back.
 */
public class ZeusPlatform
{
	private static final String TAG = "ZeusPlatform";
	/** The settings file stubs/zeus.properties, which all the SDK stand-ins read. */
	public static final Properties SETTINGS = new Properties();
	static
	{
		try (InputStream in = ZeusPlatform.class.getResourceAsStream("/zeus.properties"))
		{
			SETTINGS.load(new InputStreamReader(in, StandardCharsets.UTF_8));
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e);
		}
	}
	private static ZeusPlatform instance;

	private final List<String> permissions = new ArrayList<>();
	private final List<PayOrderInfo> orders = new ArrayList<>();
	private Activity activity;

	public static ZeusPlatform getInstance()
	{
		if (instance == null)
			instance = new ZeusPlatform();
		return instance;
	}

	public static String setting(String key)
	{
		return SETTINGS.getProperty(key);
	}

	/** The total price of the orders the game confirmed. */
	public float getPaidAmount()
	{
		float paid = 0;
		for (PayOrderInfo order : orders)
			paid += order.getPrice();
		return paid;
	}

	public void addPermission(String permission)
	{
		Log.d(TAG, "addPermission " + permission);
		permissions.add(permission);
	}

	public void init(Activity activity)
	{
		Log.d(TAG, "init " + activity);
		this.activity = activity;
		if (!permissions.isEmpty())
			activity.requestPermissions(permissions.toArray(new String[0]), 1);
	}

	public void exitGame()
	{
		Log.d(TAG, "exitGame");
		activity.finish();
	}

	public void showPrivacyPolicy(Activity activity)
	{
		showPrivacyPolicy(activity, null);
	}

	public void showPrivacyPolicy(Activity activity, final OnPrivacyPolicyListener listener)
	{
		Log.d(TAG, "showPrivacyPolicy " + activity);
		new AlertDialog.Builder(activity)
				.setTitle("隐私政策")
				.setMessage(getUserProtocolUrl())
				.setPositiveButton("同意", (dialog, which) -> { if (listener != null) listener.onAccept(); })
				.setNegativeButton("拒绝", (dialog, which) -> { if (listener != null) listener.onRefuse(); })
				.show();
	}

	public void showUserCenter(Activity activity)
	{
		Log.d(TAG, "showUserCenter " + activity);
	}

	public void leisureGameSubject()
	{
		Log.d(TAG, "leisureGameSubject");
	}

	public void pay(Activity activity, PayParams params, OnPayListener listener)
	{
		Log.d(TAG, "pay " + params);
		listener.onPayFailed(-1, "no billing service");
	}

	public void gameReceivePaySuccess(PayOrderInfo order)
	{
		Log.d(TAG, "gameReceivePaySuccess " + order.getProductId());
		orders.add(order);
	}

	public void queryPayOrderInfo(OnQueryPayOrderListener listener)
	{
		Log.d(TAG, "queryPayOrderInfo");
		listener.onQuerySuccess(new ArrayList<>(orders));
	}

	public void gotoMarket(OnRewardCallback callback)
	{
		Log.d(TAG, "gotoMarket");
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
		callback.onReward(activity.getPackageName());
	}

	public void useCdKey(String code, RequestCallback callback)
	{
		Log.d(TAG, "useCdKey " + code);
		callback.onFailed(code.isEmpty() ? 1 : 2, code.isEmpty() ? "兑换码为空" : "兑换码无效");
	}

	public String getCustomParam()
	{
		return setting("customParam");
	}

	public String getUserProtocolUrl()
	{
		return setting("protocolUrl");
	}

	public boolean getSwitchState(String key)
	{
		return Boolean.parseBoolean(setting("switch." + key));
	}

	public String getChannelName()
	{
		return setting("channel");
	}

	/** The activity's lifecycle as the SDK hears it: each call is logged. */
	public static class Lifecycle
	{
		public static void onStart() { Log.d(TAG, "Lifecycle.onStart"); }
		public static void onStop() { Log.d(TAG, "Lifecycle.onStop"); }
		public static void onRestart() { Log.d(TAG, "Lifecycle.onRestart"); }
		public static void onPause() { Log.d(TAG, "Lifecycle.onPause"); }
		public static void onResume() { Log.d(TAG, "Lifecycle.onResume"); }
		public static void onDestroy() { Log.d(TAG, "Lifecycle.onDestroy"); }
		public static void onNewIntent(Intent intent) { Log.d(TAG, "Lifecycle.onNewIntent " + intent); }
		public static void onConfigurationChanged(Configuration newConfig) { Log.d(TAG, "Lifecycle.onConfigurationChanged " + newConfig.orientation); }

		public static void onActivityResult(int requestCode, int resultCode, Intent data)
		{
			Log.d(TAG, "Lifecycle.onActivityResult " + requestCode + " " + resultCode + " " + data);
		}

		public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
		{
			Log.d(TAG, "Lifecycle.onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
		}
	}
}
