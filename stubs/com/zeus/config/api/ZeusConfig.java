// Stand-in for the vendor's remote config: the ints come from "config." keys in stubs/zeus.properties.
package com.zeus.config.api;

import com.zeus.core.api.ZeusPlatform;

public class ZeusConfig
{
	private static final ZeusConfig INSTANCE = new ZeusConfig();

	public static ZeusConfig getInstance()
	{
		return INSTANCE;
	}

	public int getInt(String key)
	{
		return Integer.parseInt(ZeusPlatform.SETTINGS.getProperty("config." + key, "0"));
	}
}
