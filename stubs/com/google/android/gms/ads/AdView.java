// Stand-in for the ad SDK's banner view: once loaded it shows a plain bar with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

	public AdView(Context context) {

		super(context);
	}

	public void setAdSize(AdSize adSize) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	/**
	 * Fills in at once with no fetch, and no listener is called.
	 */
	public void loadAd(AdRequest request) {

		setText("Ad");
		setGravity(Gravity.CENTER);
		setPadding(0, 24, 0, 24);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
	}
}
