// Stand-in for the older vendor ad SDK's event listener.
package com.zeus.sdk.ad.base;

public interface IAdCallbackListener
{
	void onAdCallback(AdType adType, AdCallbackType adCallbackType, String placement);
}
