// Stand-in for the vendor's ad network type, named by the reward listener.
package com.zeus.ads.api.plugin;

public class AdPlatform
{
}
