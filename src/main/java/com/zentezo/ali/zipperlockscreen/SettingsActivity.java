/*
 * Builds a settings screen from a preference XML resource, starts MyService, and routes preference
 * clicks to other screens or to Utils helpers. onPostCreate loads the preferences and requests an
 * interstitial. Two seconds later it shows the ad if it is ready and requests a new one. Clicks
 * that open another screen, and both answers to the back-key dialog, use the same show-then-reload
 * steps. The back key is intercepted so that leaving needs confirmation.
 */
package com.zentezo.ali.zipperlockscreen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SettingsActivity extends PreferenceActivity implements Preference.OnPreferenceClickListener{
	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private AdView adView;
	InterstitialAd interstitial;
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		startService(new Intent(this, MyService.class));
		setupSimplePreferencesScreen();
		// Must come before the delayed call below, since displayInterstitial reads the field this
		// sets.
		ads();
		new Handler().postDelayed(
			    new Runnable() {
			      public void run() {
			    	  displayInterstitial();
			    	  ads();
			      }
			    }, 2000);
		// Only the screen's direct children get this listener; clicks are matched by key in
		// onPreferenceClick.
		for (int i = 0; i < getPreferenceScreen().getPreferenceCount(); i++) { 
			Preference p = getPreferenceScreen().getPreference(i);
			p.setOnPreferenceClickListener(this);
		}
	}

	@SuppressWarnings("deprecation")
	private void setupSimplePreferencesScreen() {
		addPreferencesFromResource(R.xml.pref_general);
	}
	
	@Override
	public boolean onPreferenceClick(Preference preference) {
		// Each key is checked in turn against string resources. A key that matches none still
		// returns true, marking the click handled.
		if(preference.getKey().equals(getString(R.string.key_theme))){
			displayInterstitial();
			ads();
			Intent intent = new Intent(this,ThemeChooserActivity.class);
			startActivity(intent);
		}
		if(preference.getKey().equals(getString(R.string.key_preview))){
			displayInterstitial();
			ads();
			Intent intent = new Intent(this,MainActivity.class);
			startActivity(intent);
		}
		if(preference.getKey().equals(getString(R.string.key_rate_app))){
			Utils.rateApp(this);
		}
		if(preference.getKey().equals(getString(R.string.key_share_app))){
			Utils.shareApp(this,"Share With Your Friends");
		}
		if(preference.getKey().equals(getString(R.string.key_more_apps))){
			Utils.moreApps(this);
		}
		return true;
	}

	public void displayInterstitial() {
	    // If Ads are loaded, show Interstitial else show nothing.
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	  }
	
	
	/**
	 * Replaces the interstitial field with a new instance and starts loading it. The next
	 * displayInterstitial call then checks the new ad's loaded state, not the one just shown.
	 */
	public void ads(){
		interstitial = new InterstitialAd(SettingsActivity.this);
	    // Insert the Ad Unit ID
	    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
	    AdRequest interstitialRequest = new AdRequest.Builder().build();
	    // Begin loading your interstitial
	    interstitial.loadAd(interstitialRequest);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled;

		switch (keyCode) {

		case KeyEvent.KEYCODE_BACK:
			// confirm first
	
			AlertDialog.Builder ad = new AlertDialog.Builder(this);
			ad.setTitle("Confirm");
			ad.setMessage("Are you sure you want to exit now?");
			ad.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					finish();
					displayInterstitial();
					ads();
				}
			});
	
			ad.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					displayInterstitial();
					ads();
				}
			});
			ad.show();
			
			// Returning true consumes the back press, so the activity closes only through the
			// dialog's Yes button.
			handled = true;
			break;

		default:
			handled = super.onKeyDown(keyCode, event);
		}

		return handled;
	}


}
