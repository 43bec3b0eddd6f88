// Stand-in for the ad service's AdRequest: the ad service cannot be had here, so a request
// carries nothing. Only the members that MainActivity uses are here.
package com.google.android.gms.ads;

public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
