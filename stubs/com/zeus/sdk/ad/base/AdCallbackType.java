// Stand-in for the older vendor ad SDK's ad events.
package com.zeus.sdk.ad.base;

public enum AdCallbackType { ON_SHOW, ON_REWARD, ON_CLOSE }
