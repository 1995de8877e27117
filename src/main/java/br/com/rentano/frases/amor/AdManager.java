/*
 * Builds the AdMob banner and interstitial from the IDs, layout and context given at construction.
 * initAds runs setupAds, which creates and loads the banner once and sets up the interstitial
 * once. The interstitial loads asynchronously, so AdLoadListener calls showInterstitial when the
 * load completes. AdLoadListener reaches bannerView and showInterstitial through package access.
 */
package br.com.rentano.frases.amor;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdManager {

	// Components of ads view manager
	private String bannerId;				// AdMob banner ID
	private String interstitialId;			// AdMob interstitial ID
	private InterstitialAd interstitialAd;	// AdMob interstitial object
	/**
	 * Stays null until setupBanner runs; AdLoadListener passes it to showInterstitial.
	 */
	AdView bannerView;						// AdMob banner object
	private LinearLayout adLayout;			// AdMob banner layout
	private Context context;
	/**
	 * Starts true and is cleared after the first setupInterstitial, so later resumes keep the same
	 * InterstitialAd and never build or load another.
	 */
	private boolean interstitialPending = true;
	
	/**
	 * A private constructor can't be called from outside, so every AdManager gets its IDs, layout
	 * and context through the public constructor.
	 */
	@SuppressWarnings("unused")
	private AdManager() { }
	
	/**
	 * Constructor
	 * @param bannerId
	 * @param interstitialId
	 * @param adLayout
	 * @param context
	 */
	public AdManager(String bannerId, String interstitialId, LinearLayout adLayout, Context context) {

		this.bannerId = bannerId;
		this.interstitialId = interstitialId;
		this.adLayout = adLayout;
		this.context = context;
	}
	
	final void loadInterstitialRequest(View v) {
		
		AdRequest request = new AdRequest.Builder()
								.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
								.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
								.build();
		
		interstitialAd.loadAd(request);
	}
	
	final void showInterstitial(View v) {
		
		// isLoaded guards show, so a call made before the load finishes does nothing;
		// AdLoadListener.onAdLoaded makes the call again once the ad is ready.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}
	
	public void initAds() {

		setupAds(bannerId, interstitialId, adLayout, context);
	}
	
	public void setupInterstitial(final String interstitialId, Context context) {
		
		if (interstitialPending) {
			interstitialAd = new InterstitialAd(context);
			interstitialAd.setAdUnitId(interstitialId);
			interstitialAd.setAdListener(new AdLoadListener(AdManager.this));
			loadInterstitialRequest(bannerView);
			showInterstitial(bannerView);
			interstitialPending = false;
		}
	}
	
	public void setupBanner(final String bannerId, LinearLayout adlayout, Context context) {

		bannerView = new AdView(context);
		// SMART_BANNER lets the SDK size the banner to the screen width.
		bannerView.setAdSize(AdSize.SMART_BANNER);
		bannerView.setAdUnitId(bannerId);
		AdRequest request = new AdRequest.Builder()
								.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
								.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
								.build();
		adlayout.addView(bannerView);
		bannerView.loadAd(request);
	}
	
	public void setupAds(String bannerId, String interstitialId, LinearLayout adlayout, Context context) {

		// A null or empty ID skips that ad type. The banner is added once, as initAds runs on every
		// resume.
		if ((bannerId != null) && (bannerId.length() > 0) && (bannerView == null)) setupBanner(bannerId, adlayout, context);
		if ((interstitialId != null) && (interstitialId.length() > 0)) setupInterstitial(interstitialId, context);
	}
}
