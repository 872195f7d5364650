// Stand-in for the Google Mobile Ads SDK (not served): an ad request (its options are not used).
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
	/** The load failed because there is no ad to give. */
	public static final int ERROR_CODE_NO_FILL = 3;

	private AdRequest() {
	}

	public static class Builder {
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
