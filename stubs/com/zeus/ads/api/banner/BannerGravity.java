// Stand-in for the vendor ad SDK's banner position.
package com.zeus.ads.api.banner;

public enum BannerGravity { BOTTOM }
