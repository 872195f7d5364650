// Stand-in for the publisher's own store client (its server is not reachable here). Nothing can be
// paid: a purchase or restore answers notBilling, and payInfo finds nothing to deliver.
package jp.syronor.billing.teikoku;

import android.app.Activity;

public class BillingMain_syronor {
	/** True while a request to the store is under way. */
	public boolean http_flag;

	public BillingMain_syronor(Activity activity, String dlResponse, String purchaseID) {
	}

	public void start_Billing(String itemCode) {
		notBilling();
	}

	/** Delivers what was paid and not yet delivered: nothing here. */
	public void payInfo() {
	}

	public void item_Get(int p, String[] dlitem, String dlrespons, String[] flagitem) {
	}

	public void notBilling() {
	}

	public void biillingError(String err_code) {
	}
}
