/*
 * Keeps the chosen market, the start-up activity and a list of activation errors in static fields
 * behind a single instance. init must run first: it stores both and builds the callback that
 * restarts the start-up activity on success and finishes the screen on failure. isAuthorized then
 * asks the market's check, and authorize opens the matching activation screen.
 */
package jp.syronor.activation;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import jp.co.yahoo.android.ymarket.secretdeliver.YSecretDeliver;
import jp.co.yahoo.android.ymarket.secretdeliver.common.IYSecretDeliverStatus;
import jp.syronor.sendmail.SendMail;

/**
 * Holds which store check the build asks for and runs it: the carrier-store activation
 * (CActivation) or the Yahoo store's secret delivery (YActivation). Market.Disabled asks none.
 * The activation screens report their errors here and end through syronorCallback.
 */
public final class SyronorContainer {
	private static final String TAG = "SyronorContainer";

	public enum Market { Both, Android, Syronor, Disabled }

	/** How an activation screen ends. */
	public interface SyronorCallback {
		/** The check passed and the user closed the success dialog. */
		void onSuccessDialog(Activity activity);
		/** The user closed the failure dialog (or cancelled). */
		void onFailedDialog(Activity activity);
		/** The check failed; the failure dialog follows. */
		void onFailed(Activity activity);
	}

	/** True while an activation screen is in its check. */
	public static boolean opened;
	/**
	 * Built by init; null before it runs.
	 */
	public static SyronorCallback syronorCallback;
	/** Set by YActivation once the Yahoo store has delivered the secret. */
	public YSecretDeliver yahooSecretDeliver;

	private static final SyronorContainer instance = new SyronorContainer();
	/**
	 * Shared by every check and emptied only by clearError, so errors from earlier checks stay
	 * until then.
	 */
	private static final List<ActivationError> errors = new ArrayList<ActivationError>();
	private static Market market;
	private static Activity activity;

	private SyronorContainer() {}

	public static SyronorContainer getInstance() {
		return instance;
	}

	/** Sets the check for this build; act is the start-up screen that opens the game once authorized. */
	public void init(Activity act, Market marketType) {
		activity = act;
		market = marketType;
		// Taken now so the success callback can start this same activity again.
		final Class<?> startClass = act.getClass();
		syronorCallback = new SyronorCallback() {
			@Override
			public void onSuccessDialog(Activity a) {
				// The start-up screen runs again and, now authorized, opens the game.
				a.startActivity(new Intent(a, startClass));
				a.finish();
			}

			@Override
			public void onFailedDialog(Activity a) {
				a.finish();
			}

			@Override
			public void onFailed(Activity a) {
				// Logs every error held, including any left from earlier checks that were not
				// cleared.
				for (ActivationError e : errors) Log.w(TAG, "activation error " + e.code + " " + e.name);
			}
		};
	}

	public static boolean isInitialized() {
		return market != null;
	}

	public static Market getMarketType() {
		return market;
	}

	public boolean isAuthorized() {
		// Java throws on a switch over null, so init must come first.
		switch (market) {
		case Disabled:
			return true;
		case Android:
			// Android passes only once YSecretDeliver is set and reports SECRET_GETTED.
			return yahooSecretDeliver != null
					&& yahooSecretDeliver.getStatus() == IYSecretDeliverStatus.SecretDeliverStatus.SECRET_GETTED;
		default:
			// Both and Syronor use the carrier check's stored result.
			return CActivation.checkPreference(activity);
		}
	}

	/** Opens the activation screen of the market (none for Disabled, none while one is open). */
	public void authorize() {
		// opened keeps a second screen from opening over one still checking.
		if (market == Market.Disabled || opened) return;
		Intent it = new Intent(activity, market == Market.Android ? YActivation.class : CActivation.class);
		// The screen gets the package name under "ACTIVATION".
		it.putExtra("ACTIVATION", activity.getPackageName());
		activity.startActivity(it);
	}

	public static List<ActivationError> getError() {
		// Returns the live list rather than a copy, so callers see, and can change, the errors
		// held.
		return errors;
	}

	public static void addError(ActivationError e) {
		errors.add(e);
	}

	public static void clearError() {
		errors.clear();
	}

	/** The contact dialog, with the app ID and the activation ID. */
	public static void sendMail() {
		String appID = "";
		try {
			// The app ID comes from the manifest meta-data under appID. On any failure it stays
			// empty and the mail still opens.
			appID = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString("appID");
		} catch (Exception e) {
			Log.w(TAG, e.toString());
		}
		SendMail.otoiawase(activity, appID, CActivation.getSyronorID(activity));
	}
}
