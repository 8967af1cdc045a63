/*
 * Each helper builds an Intent from the running package name and starts it from the given
 * activity. The market: URIs open a store app, while the shared text is a web link that any
 * receiving app can open.
 */
package com.zentezo.ali.zipperlockscreen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Store links of the settings screen: rate this app, share it, and the publisher's other apps.
 */
public class Utils {

	public static void rateApp(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
	}

	public static void shareApp(Activity activity, String title) {
		Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("text/plain");
		share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
		// The chooser asks the user to pick a target every time, and shows title as its heading.
		activity.startActivity(Intent.createChooser(share, title));
	}

	public static void moreApps(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Zentezo")));
	}
}
