// Replacement for the analytics SDK's entry point: hands out trackers whose hits go to the log.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {

	public static GoogleAnalytics getInstance(Context context) {

		// Returns a new instance on each call, unlike the SDK's shared one.
		return new GoogleAnalytics();
	}

	public Tracker newTracker(String trackingId) {

		return new Tracker(trackingId);
	}
}
