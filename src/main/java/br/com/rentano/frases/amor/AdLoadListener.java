/*
 * Relays the interstitial's successful load back to AdManager, which shows the ad once it is
 * ready.
 */
package br.com.rentano.frases.amor;

import com.google.android.gms.ads.AdListener;

class AdLoadListener extends AdListener {
	final AdManager adManager;

	AdLoadListener(AdManager adManager) {

		this.adManager = adManager;
	}

	@Override
	public void onAdLoaded() {
		adManager.showInterstitial(adManager.bannerView);
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		
	}
}
