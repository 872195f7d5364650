/*
 * Game-side side of purchases. requestBilling and requestRestore build an intent for the purchase
 * screen and start it on the UI thread; the result comes back to the caller's onActivityResult.
 * Points, the monthly point total and entitled item codes live in the "syronorBilling"
 * preferences, which the store observers reach through prefs(). Each read-modify-write holds the
 * SyronorBilling class lock, so two updates in one process cannot interleave and lose one another.
 */
package jp.syronor.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * The game's purchases: opens the purchase screen (SyronorBillingBaseActivity) for a list of
 * items or for a restore, and keeps the bought points and entitled items on the device.
 * The screen ends with RESULT_OK when something was delivered, else RESULT_CANCELED, to the
 * activity's onActivityResult with request code REQUEST_BILLING.
 */
public class SyronorBilling {
	/**
	 * The caller's onActivityResult matches this code to know the purchase screen has ended.
	 */
	public static final int REQUEST_BILLING = 0x5b;
	private static final String PREF_NAME = "syronorBilling";
	/**
	 * putPoint clamps every stored balance into 0..POINT_MAX.
	 */
	private static final int POINT_MAX = 999999;

	private final Activity activity;

	public SyronorBilling(Activity activity) {
		this.activity = activity;
	}

	/** Opens the purchase screen for these item codes (may be called off the UI thread). */
	public void requestBilling(String[] itemCodes) {
		start(itemCodes, false);
	}

	/** Opens the purchase screen to restore what was bought before. */
	public void requestRestore() {
		// A restore passes an empty item list; the screen then shows no list and only restores.
		start(new String[0], true);
	}

	/**
	 * Protected so a subclass can act just before the screen opens, as GActivity does to reset its
	 * result flag. The intent is built on the calling thread, and only the start is posted to the
	 * UI thread.
	 */
	protected void start(String[] itemCodes, boolean restore) {
		final Intent it = new Intent(activity, SyronorBillingBaseActivity.class);
		it.putExtra(SyronorBillingBaseActivity.EXTRA_ITEMS, itemCodes);
		it.putExtra(SyronorBillingBaseActivity.EXTRA_RESTORE, restore);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivityForResult(it, REQUEST_BILLING);
			}
		});
	}

	public int getPoint() {
		return prefs(activity).getInt("POINT", 0);
	}

	public void setPoint(int point) {
		putPoint(activity, point);
	}

	public void appendPoint(int point) {
		appendPoint(point, activity);
	}

	/** Spends points; the balance does not go below 0. */
	public void usePoint(int point) {
		synchronized (SyronorBilling.class) {
			// Example: a balance of 30 and usePoint(50) gives putPoint(-20), which stores 0.
			putPoint(activity, getPoint() - point);
		}
	}

	public static void appendPoint(int point, Activity activity) {
		synchronized (SyronorBilling.class) {
			// Example: 999990 plus 20 clamps to 999999, and the extra 10 points are lost.
			putPoint(activity, prefs(activity).getInt("POINT", 0) + point);
		}
	}

	/** Points bought in the current month (the total starts again each month). */
	public static void appendMonthlyPoint(int point, Activity activity) {
		synchronized (SyronorBilling.class) {
			SharedPreferences pref = prefs(activity);
			// Locale.US keeps the yyyyMM key in ASCII digits, so the comparison with the stored
			// key stays stable.
			String month = new SimpleDateFormat("yyyyMM", Locale.US).format(new Date());
			// When the stored month differs from the current one, the total restarts at 0. Adding
			// 100 then stores 100, not the old total plus 100.
			int total = month.equals(pref.getString("MONTH", "")) ? pref.getInt("MONTHLY_POINT", 0) : 0;
			pref.edit().putString("MONTH", month).putInt("MONTHLY_POINT", total + point).commit();
		}
	}

	public static void appendEntitledItem(String[] items, Activity activity) {
		synchronized (SyronorBilling.class) {
			// Works on a copy, because the set that getStringSet returns must not be changed in
			// place. Duplicate codes collapse in the set.
			Set<String> set = getEntitledItem(activity);
			for (String item : items) set.add(item);
			prefs(activity).edit().putStringSet("ENTITLED_ITEMS", set).commit();
		}
	}

	/** The item codes delivered to this device so far. */
	public static Set<String> getEntitledItem(Activity activity) {
		// Returns a fresh copy, so callers may change it without touching the preferences' own
		// instance.
		return new HashSet<String>(prefs(activity).getStringSet("ENTITLED_ITEMS", new HashSet<String>()));
	}

	private static void putPoint(Context context, int point) {
		prefs(context).edit().putInt("POINT", Math.max(0, Math.min(POINT_MAX, point))).commit();
	}

	/**
	 * Package-private so that BillingObserverBase reads and writes the same preferences file.
	 */
	static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
	}
}
