/*
 * Keeps a screen-off receiver registered for as long as the service lives. onCreate registers it,
 * onDestroy unregisters it, and each ACTION_SCREEN_OFF broadcast in between launches MainActivity.
 */
package com.zentezo.ali.zipperlockscreen;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

/**
 * While it runs, each screen-off starts the zipper lock, MainActivity.
 */
public class MyService extends Service {

	private BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			Intent lock = new Intent(context, MainActivity.class);
			// The receiver's context is not an Activity, and Android refuses to start an activity
			// from such a context unless this flag is set.
			lock.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(lock);
		}
	};

	@Override
	public void onCreate() {
		super.onCreate();
		registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
	}

	@Override
	public void onDestroy() {
		unregisterReceiver(screenOffReceiver);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service only runs when it is started.
		return null;
	}
}
