/*
 * Static helpers: a signature check against a stored digest, the debug flag, a mobile-network
 * test, the phone's IDs, and the hashing that turns an ID into the form that is kept. Each one
 * returns false, null or an empty result instead of throwing.
 */
package jp.syronor.activation;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.util.Arrays;

import syronor.hitpoint.hajun.kmLib_CheckLicense;

/**
 * Device and package facts the activation checks use.
 */
public final class Utility {
	private Utility() {}

	/** True when the first signing certificate hashes (SHA-256) to the publisher's signature. */
	public static boolean checkSignature(Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			// A package with no certificate fails the check.
			if (info.signatures == null || info.signatures.length == 0) return false;
			// Only the first certificate counts; its hex character form is hashed as bytes in the
			// default charset.
			byte[] sign = MessageDigest.getInstance("SHA-256").digest(info.signatures[0].toCharsString().getBytes());
			return Arrays.equals(sign, kmLib_CheckLicense.syronorSignature);
		} catch (Exception e) {
			// Any failure, such as a missing package or digest, reads as a mismatch.
			return false;
		}
	}

	/** True for a debuggable build. */
	public static boolean isDebug(Context context) {
		return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	/** True when the device is on the carrier's mobile network, which the carrier check needs. */
	public static boolean check3G(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// False with no connectivity service, no active network, or a network that is not mobile,
		// such as Wi-Fi.
		return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
	}

	/** The device ID, or null when the device does not give it. */
	public static String getIMEI(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
		} catch (Exception e) {
			return null;
		}
	}

	/** The subscriber ID of the SIM, or null when the device does not give it. */
	public static String getIMSI(Context context) {
		try {
			return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
		} catch (Exception e) {
			return null;
		}
	}

	/** The form in which an ID is kept: its SHA-256 in hex ("" for none). */
	public static String encode(String s) {
		if (s == null) return "";
		try {
			StringBuilder sb = new StringBuilder();
			// Hashes the UTF-8 bytes, so the same ID encodes the same way on every device.
			for (byte b : MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8"))) {
				// Masking gives 0 to 255, so each byte prints as two lowercase hex digits and the
				// result is 64 characters long.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
