// Stand-in for the ad SDK's interstitial: each load completes a second later on the main looper,
// and showing the loaded ad is one log line with its unit id.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

public final class InterstitialAd {

	private final Handler handler;
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {

		handler = new Handler(context.getMainLooper());
	}

	public void setAdUnitId(String adUnitId) {

		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {

		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {

		// Always succeeds after one second; the SDK may instead call onAdFailedToLoad.
		handler.postDelayed(() -> {
			loaded = true;
			if (adListener != null) adListener.onAdLoaded();
		}, 1000);
	}

	public boolean isLoaded() {

		return loaded;
	}

	public void show() {

		Log.i("InterstitialAd", "Showing interstitial " + adUnitId);
		loaded = false;
	}
}
