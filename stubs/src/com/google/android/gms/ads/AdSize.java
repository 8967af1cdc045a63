// Stand-in for the ad SDK's AdSize (not served here): the banner size the app names.
package com.google.android.gms.ads;

public class AdSize {
	/**
	 * BANNER carries no width or height here, unlike the SDK's constant, which is 320 by 50 dp.
	 */
	public static final AdSize BANNER = new AdSize();
}
