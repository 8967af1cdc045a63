/*
 * This checks the screen-off path end to end. A started service turns a screen-off broadcast into
 * a MainActivity launch flagged NEW_TASK. After destroy, the same broadcast launches nothing.
 */
package com.zentezo.ali.zipperlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class MyServiceTest {

	@Test
	public void screenOffStartsTheLockUntilDestroyed() {
		Application app = RuntimeEnvironment.getApplication();
		// create runs onCreate, which registers the receiver. startCommand(0, 1) passes no flags
		// and start id 1.
		ServiceController<MyService> service = Robolectric.buildService(MyService.class).create().startCommand(0, 1);

		screenOff(app);
		Intent lock = shadowOf(app).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), lock.getComponent().getClassName());
		// Masking with the flag confirms it is set, whatever other flags the intent carries.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, lock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

		service.destroy();
		screenOff(app);
		// getNextStartedActivity removes what it returns, so null here means no new launch.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	private static void screenOff(Application app) {
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		// Broadcasts are delivered through the main looper, which must idle before the started
		// activity can be read.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
