// Replacement for the analytics SDK's hit builders: a hit is a map of its fields.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public final class HitBuilders {

	public static class AppViewBuilder {

		public Map<String, String> build() {

			Map<String, String> hit = new LinkedHashMap<>();
			hit.put("t", "screenview");
			return hit;
		}
	}
}
