// Stand-in for the ad service's AdSize: the ad service cannot be had here, so this only carries
// a banner's size in dp. Only the member that MainActivity uses is here.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
