// Stand-in for the ad SDK's AdRequest: no ad is fetched, so a request carries nothing.
package com.google.android.gms.ads;

public final class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "EMULATOR";

	public static final class Builder {

		/**
		 * Ignored in this stub, while the SDK registers the device for test ads.
		 */
		public Builder addTestDevice(String deviceId) {

			return this;
		}

		public AdRequest build() {

			return new AdRequest();
		}
	}
}
