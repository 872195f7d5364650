// Stand-in for the maio video-ad SDK (not served): no zone ever has an ad to show; a zone asked
// for reports its failed fill to the listener on the main thread.
package jp.maio.sdk.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class MaioAds {
	private static MaioAdsListener listener;

	private MaioAds() {
	}

	public static void init(Activity activity, String mediaId, MaioAdsListener adsListener) {
		listener = adsListener;
	}

	public static boolean canShow(String zoneId) {
		new Handler(Looper.getMainLooper()).post(() -> show(zoneId));
		return false;
	}

	public static void show(String zoneId) {
		if (listener != null) listener.onFailed(FailNotificationReason.NO_AD, zoneId);
	}
}
