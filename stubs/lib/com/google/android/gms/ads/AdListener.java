// Stand-in for the Google Mobile Ads SDK (not served): ad events; no ad is ever delivered here.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
