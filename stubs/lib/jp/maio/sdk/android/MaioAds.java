// Stand-in for the maio video-ad SDK (not served): no zone ever has an ad to show.
package jp.maio.sdk.android;

import android.app.Activity;

public class MaioAds {
	private static MaioAdsListener listener;

	private MaioAds() {
	}

	public static void init(Activity activity, String mediaId, MaioAdsListener adsListener) {
		listener = adsListener;
	}

	public static boolean canShow(String zoneId) {
		return false;
	}

	public static void show(String zoneId) {
		if (listener != null) listener.onFailed(FailNotificationReason.NO_AD, zoneId);
	}
}
