// Stand-in for the older vendor ad SDK's ad kinds; NONE stands for no ad, or for all of them.
package com.zeus.sdk.ad.base;

public enum AdType { NONE, VIDEO, INTERSTITIAL, BANNER }
