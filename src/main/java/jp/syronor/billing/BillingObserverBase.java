/*
 * Connects the purchase screen to one store. The screen makes a single subclass, calls
 * initializeBilling, then startBilling or startRestore, and passes its onResume and
 * onActivityResult to it. Subclasses keep the store's download response in the shared billing
 * preferences under DL_RESPONSE. getPurchaseID gives a random per-device ID kept in a separate
 * preferences file.
 */
package jp.syronor.billing;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Purchase and restore through one store, for a SyronorBillingBaseActivity. The store's record
 * of what was already delivered (its download response) is kept on the device.
 */
public abstract class BillingObserverBase {
	protected static final String TAG = "SyronorBilling";

	protected final SyronorBillingBaseActivity activity;

	public BillingObserverBase(SyronorBillingBaseActivity activity) {
		this.activity = activity;
	}

	/** Connects to the store and asks for the items of activity.skuList. */
	public abstract void initializeBilling();

	public abstract void startBilling(String itemCode);

	public abstract void startRestore();

	public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

	public void onResume() {
	}

	protected String getDlResponse() {
		// Returns the empty string until saveDlResponse has run once.
		return SyronorBilling.prefs(activity).getString("DL_RESPONSE", "");
	}

	protected void saveDlResponse(String dlResponse) {
		// commit writes before returning, so a later read always sees the new response.
		SyronorBilling.prefs(activity).edit().putString("DL_RESPONSE", dlResponse).commit();
	}

	/** This device's purchase ID, made once and kept (prefs PAYLIB_KEY, UUID_KEY). */
	protected static String getPurchaseID(Context context) {
		SharedPreferences pref = context.getSharedPreferences("PAYLIB_KEY", Context.MODE_PRIVATE);
		String id = pref.getString("UUID_KEY", "");
		// Only the first call makes a random UUID; later calls return the stored one until app
		// data is cleared.
		if (id.isEmpty()) {
			id = UUID.randomUUID().toString();
			pref.edit().putString("UUID_KEY", id).commit();
		}
		return id;
	}
}
