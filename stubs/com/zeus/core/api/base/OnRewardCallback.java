// Stand-in for the vendor SDK's reward callback.
package com.zeus.core.api.base;

public interface OnRewardCallback
{
	void onReward(String result);
}
