// Replacement for the analytics SDK's tracker: completes each hit with the tracking id and the
// screen name, and dispatches it as one log line, which stands for the analytics server.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class Tracker {

	private final String trackingId;
	private String screenName;

	Tracker(String trackingId) {

		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {

		this.screenName = screenName;
	}

	public void send(Map<String, String> params) {

		Map<String, String> hit = new LinkedHashMap<>(params);
		hit.put("tid", trackingId);
		hit.put("cd", screenName);
		Log.i("Analytics", "Dispatched hit " + hit);
	}
}
