// Stand-in for the older vendor ad SDK's custom native ad listener.
package com.zeus.sdk.ad.base;

import com.zeus.sdk.ad.module.NativeAdData;

public interface INativeAdListener
{
	void onAdShow(NativeAdData nativeAdData);

	void onAdError(int code, String message);
}
