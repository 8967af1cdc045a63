/*
 * These Robolectric tests cover the settings screen. Each test gets a fresh SettingsActivity,
 * clicks preferences by key, and reads the intents they start. Together they check the start-up
 * service, the preview, theme saving, the store links and the back-press confirm dialog. The theme
 * test uses MainActivityTest's helper to see which animation a new lock picks up.
 */
package com.zentezo.ali.zipperlockscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

	/**
	 * JUnit makes a new instance for each test method, so every test starts from an activity that
	 * setup has taken through create, start and resume.
	 */
	private final SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

	/**
	 * The preference is looked up by its key string resource and its click listener is called
	 * directly, bypassing the UI. The method returns the next started activity and removes it from
	 * the queue.
	 */
	private Intent click(int key) {
		Preference preference = settings.findPreference(settings.getString(key));
		preference.getOnPreferenceClickListener().onPreferenceClick(preference);
		return shadowOf(settings).getNextStartedActivity();
	}

	@Test
	public void startsWithPreferencesAndLockService() {
		// Besides the preferences, opening settings must have queued a start of MyService on the
		// application.
		assertEquals(5, settings.getPreferenceScreen().getPreferenceCount());
		assertEquals(MyService.class.getName(),
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void previewOpensTheLock() {
		assertEquals(MainActivity.class.getName(), click(R.string.key_preview).getComponent().getClassName());
	}

	@Test
	public void chosenThemeIsSavedAndShownByTheNextLock() {
		// Before any theme is chosen, a new lock shows tedibear.
		assertEquals(R.drawable.animation_tedibear, MainActivityTest.animationOfNewLock());
		Intent chooser = click(R.string.key_theme);
		assertEquals(ThemeChooserActivity.class.getName(), chooser.getComponent().getClassName());
		// The chooser intent is passed on so the theme activity gets exactly what the settings
		// screen sent.
		ThemeChooserActivity themes = Robolectric.buildActivity(ThemeChooserActivity.class, chooser).setup().get();
		themes.findViewById(R.id.theme_jeans).performClick();
		assertTrue(themes.isFinishing());
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(settings);
		String key = settings.getString(R.string.key_theme);
		// The stored value is the view id of the chosen theme button, not a drawable id.
		assertEquals(R.id.theme_jeans, prefs.getInt(key, 0));
		assertEquals(R.drawable.animation_jeans, MainActivityTest.animationOfNewLock());
		// After 0 is written, a new lock falls back to tedibear, as it did before any choice.
		// commit writes synchronously, so the next lock reads the new value.
		prefs.edit().putInt(key, 0).commit();
		assertEquals(R.drawable.animation_tedibear, MainActivityTest.animationOfNewLock());
	}

	@Test
	public void storeLinksOpenTheStore() {
		// The id is the test package name, because rateApp appends getPackageName.
		assertEquals("market://details?id=com.zentezo.ali.zipperlockscreen", click(R.string.key_rate_app).getDataString());
		Intent chooser = click(R.string.key_share_app);
		// createChooser wraps the send intent as EXTRA_INTENT inside an ACTION_CHOOSER intent.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share With Your Friends", chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("text/plain", share.getType());
		// Only the path and id are checked, because the shared text is a web link rather than the
		// market URI.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.zentezo.ali.zipperlockscreen"));
		assertEquals("market://search?q=pub:Zentezo", click(R.string.key_more_apps).getDataString());
	}

	@Test
	public void backClosesOnlyOnYes() {
		// The negative answer comes first, because the activity must stay open so the same
		// instance can then be closed with the positive answer.
		pressBackAndAnswer(AlertDialog.BUTTON_NEGATIVE);
		assertFalse(settings.isFinishing());
		pressBackAndAnswer(AlertDialog.BUTTON_POSITIVE);
		assertTrue(settings.isFinishing());
	}

	private void pressBackAndAnswer(int button) {
		settings.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("Confirm", shadowOf(dialog).getTitle());
		dialog.getButton(button).performClick();
		// Idling lets work posted by the button click run before isFinishing is checked.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
