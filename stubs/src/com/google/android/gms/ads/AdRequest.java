// Stand-in for the ad SDK's AdRequest (not served here): an empty request, members the app calls only.
package com.google.android.gms.ads;

public class AdRequest {
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
