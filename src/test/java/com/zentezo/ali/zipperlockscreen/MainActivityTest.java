/*
 * These Robolectric tests cover the lock screen. A helper reports which animation resource a
 * freshly built lock shows. A test feeds synthetic move events to the zip view and checks that it
 * steps through frames and finishes after the last one.
 */
package com.zentezo.ali.zipperlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * A new lock is built on each call, so it reads whatever theme is saved at that moment.
	 * SettingsActivityTest uses this helper.
	 */
	static int animationOfNewLock() {
		MainActivity lock = Robolectric.buildActivity(MainActivity.class).setup().get();
		return shadowOf(lock.findViewById(R.id.imgZip).getBackground()).getCreatedFromResId();
	}

	@Test
	public void draggingDownTheCentreBandUnzipsFrameByFrame() {
		MainActivity lock = Robolectric.buildActivity(MainActivity.class).setup().get();
		View zip = lock.findViewById(R.id.imgZip);
		zip.layout(0, 0, 400, 1000); // ten frames of 100 px; the band is x 165 to 235
		AnimationDrawable anim = (AnimationDrawable) zip.getBackground();

		touch(zip, 100, 150); // outside the band
		touch(zip, 200, 250); // two frames at once
		assertEquals(anim.getFrame(0), anim.getCurrent());

		// Each step moves into the next 100 px row at x 234, just inside the band's right edge.
		// Frame 9, at y 950, is the last one and should finish the lock.
		for (int frame = 1; frame < 10; frame++) {
			assertFalse(lock.isFinishing());
			touch(zip, 234, frame * 100 + 50);
			assertEquals(anim.getFrame(frame), anim.getCurrent());
		}
		assertTrue(lock.isFinishing());
	}

	private static void touch(View view, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Only ACTION_MOVE is sent, with no down event before it, and eventTime equals downTime.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, y, 0));
	}
}
