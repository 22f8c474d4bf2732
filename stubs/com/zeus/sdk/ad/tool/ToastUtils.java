// Stand-in for the older vendor ad SDK's toast helper: the same Android Toast as the newer SDK's.
package com.zeus.sdk.ad.tool;

public class ToastUtils extends com.zeus.ads.api.utils.ToastUtils
{
}
