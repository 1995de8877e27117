/*
 * Sends Google Analytics screen views: trackScreen builds a tracker for the given ID, sets the
 * screen name and sends an app-view hit, and trackHomeScreen calls it with the fixed home-screen
 * name.
 */
package br.com.rentano.frases.amor;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsTracker {

	public static void trackHomeScreen(String trackId, Context context) {
		
		trackScreen(trackId, context, "Tela inicial do aplicativo");
	}

	public static void trackScreen(String trackId, Context context, String desc) {

		// Get tracker.
		Tracker tracker = GoogleAnalytics.getInstance(context).newTracker(trackId);

		tracker.setScreenName(desc);

		tracker.send(new HitBuilders.AppViewBuilder().build());
	}
}
