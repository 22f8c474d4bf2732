// Stand-in for the vendor SDK's toast helper: it shows an Android Toast.
package com.zeus.ads.api.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils
{
	public static void showShort(Context context, String text)
	{
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	public static void showLong(Context context, String text)
	{
		Toast.makeText(context, text, Toast.LENGTH_LONG).show();
	}
}
