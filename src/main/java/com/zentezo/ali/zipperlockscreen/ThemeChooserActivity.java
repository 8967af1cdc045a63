package com.zentezo.ali.zipperlockscreen;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ThemeChooserActivity extends Activity {
	private static final String AD_UNIT_ID = " YOUR_BANNER_AD_UNIT_ID";
	private AdView adView;
	InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.theme_layout);
		// Called first so interstitial is set before saveTheme can use it.
		ads();
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		RelativeLayout adLayout = findViewById(
				R.id.admob);
		// theme_layout must contain a RelativeLayout with id admob.
		adLayout.addView(adView);


		AdRequest adRequest = new AdRequest.Builder().build();
		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	}

	@Override
	protected void onDestroy() {
		adView.destroy();
		super.onDestroy();
	}

	/**
	 * The clicked view's id is saved as the theme, so theme views need the ids MainActivity checks
	 * (theme_jeans, theme_teadibear).
	 */
	public void saveTheme(View view){
		displayInterstitial();
		ads();
		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPref.edit();
		// The id of the clicked view identifies the chosen theme
		editor.putInt(getString(R.string.key_theme), view.getId());
		// commit() writes synchronously, so the value is stored before finish().
		editor.commit();
		finish();
	}
	public void displayInterstitial() {
	    // If Ads are loaded, show Interstitial else show nothing.
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	  }
	public void ads(){
		interstitial = new InterstitialAd(ThemeChooserActivity.this);
	    // Insert the Ad Unit ID
	    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
	    AdRequest interstitialRequest = new AdRequest.Builder().build();
	    // Begin loading your interstitial
	    interstitial.loadAd(interstitialRequest);
	}
}
