// Stand-in for the maio video-ad SDK (not served): why an ad could not be shown.
package jp.maio.sdk.android;

public enum FailNotificationReason {
	NO_AD
}
