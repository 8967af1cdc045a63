/*
 * Shows a full-screen zipper animation that the user pulls down by dragging on the image, and
 * finishes the activity once the drag reaches the last frame. onCreate reads the saved options and
 * theme, and init picks the matching animation and resets it to frame 0. Each touch goes from
 * onTouch, which sizes the frame bands and the accepted strip from the view, through isInXLimit to
 * changeAnimFrame. changeAnimFrame keeps currentAnimIndex across events so that the frame changes
 * only one step at a time.
 */
package com.zentezo.ali.zipperlockscreen;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity implements View.OnTouchListener {

	private Context context;
	private ImageView imgZip;
	private WindowManager mWindowManager;
	private ViewGroup mTopView;
	private WindowManager.LayoutParams mWindowParams;
	private boolean isSoundOn;
	private boolean isVibrationOn;
	private int theme;
	private AnimationDrawable animZip;
	/**
	 * Index of the frame now shown; it changes only together with animZip's selected frame in
	 * changeAnimFrame.
	 */
	private int currentAnimIndex;
	private float HEIGHT_PART;
	private float MIN_X;
	private float MAX_X;
	/**
	 * Half-width, in touch pixels, of the vertical strip around the image's centre that accepts
	 * drags.
	 */
	private float MAX_X_MARGIN = 35f;

	private boolean themeBlack = true;
	
	private static final String AD_UNIT_ID = "YOUR_BANNER_AD_UNIT_ID";
	private AdView adView;
	InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		context = this;
		// Must run before displayInterstitial, which reads the interstitial field this call sets.
		ads();	
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);

		// Both options default to on when nothing has been saved yet.
		isSoundOn = prefs.getBoolean(context.getString(R.string.key_sound), true);
		isVibrationOn = prefs.getBoolean(context.getString(R.string.key_virbration), true);
		// The theme is stored as a view id by ThemeChooserActivity; with nothing or an unknown id
		// saved, the teddy-bear animation is used.
		theme = prefs.getInt(getString(R.string.key_theme), R.id.theme_teadibear);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		
		init();
	}

	private void init() {
		imgZip = findViewById(R.id.imgZip);
		imgZip.setOnTouchListener(this);
		if (theme == R.id.theme_jeans)
		{
			imgZip.setBackgroundResource(R.drawable.animation_jeans);
			animZip = (AnimationDrawable) imgZip.getBackground();
		}
		else
		{
			imgZip.setBackgroundResource(R.drawable.animation_tedibear);
			animZip = (AnimationDrawable) imgZip.getBackground();
		}
		// Starts on frame 0 to match currentAnimIndex's initial 0, so the first accepted move is to
		// frame 1.
		animZip.selectDrawable(0);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
	      // Recomputed on every event so size changes are picked up. The division is done in
	      // integers: a 1000-pixel-high view with 10 frames gives bands of 100 pixels. A 400-pixel
	      // width gives an accepted x range of 165 to 235.
	      HEIGHT_PART= v.getHeight()/animZip.getNumberOfFrames();
	      MIN_X = (float) (v.getWidth()/2.0-MAX_X_MARGIN);
	      MAX_X = (float) (v.getWidth()/2.0+MAX_X_MARGIN);
	      	      
	        if(isInXLimit(event.getX())){
	        	changeAnimFrame(event.getY());
	        }
		// Consuming every event, including ones outside the strip, keeps later move events of the
		// same gesture coming to this listener.
		return true;
	}

	private boolean isInXLimit(float xPosition){
		return xPosition>=MIN_X && xPosition<=MAX_X;
	}
	
	private void changeAnimFrame(float yPosition){
		// With 100-pixel bands, y = 250 maps to frame 2. A position below the view gives an index
		// past the last frame and is ignored.
		int frameIndex = (int) (yPosition/HEIGHT_PART);
		if (frameIndex < animZip.getNumberOfFrames() && frameIndex  >= 0 )
		{
			// Only advance to a neighbouring frame so the zipper has to be dragged
			if ((frameIndex != currentAnimIndex ) && frameIndex <= (currentAnimIndex + 1 ) && frameIndex >= (currentAnimIndex - 1 ))
			{
				Log.d("tochPosition", "frame changed "+frameIndex);
				currentAnimIndex = frameIndex;
				animZip.selectDrawable(frameIndex);
				// Reaching the last frame closes the screen; with 10 frames, index 9 calls finish.
				if (frameIndex >= (animZip.getNumberOfFrames() - 1))
				{
					finish();
					return;
				}
			}
		}
	}
	public void displayInterstitial() {
	    // If Ads are loaded, show Interstitial else show nothing.
	    if (interstitial.isLoaded()) {
	      interstitial.show();
	    }
	  }
	public void ads(){
		interstitial = new InterstitialAd(MainActivity.this);
	    // Insert the Ad Unit ID
	    interstitial.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
	    AdRequest interstitialRequest = new AdRequest.Builder().build();
	    // Begin loading your interstitial
	    interstitial.loadAd(interstitialRequest);
	}

}
