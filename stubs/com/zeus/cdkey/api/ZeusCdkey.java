// Stand-in for the vendor's gift code service: with no code server here, every code is refused with a reason.
package com.zeus.cdkey.api;

import android.util.Log;

public class ZeusCdkey
{
	private static final ZeusCdkey INSTANCE = new ZeusCdkey();

	public static ZeusCdkey getInstance()
	{
		return INSTANCE;
	}

	public void useCdKey(String code, OnUseCdKeyListener listener)
	{
		Log.d("ZeusCdkey", "useCdKey " + code);
		listener.onFailed(code.isEmpty() ? 1 : 2, code.isEmpty() ? "兑换码为空" : "兑换码无效");
	}
}
