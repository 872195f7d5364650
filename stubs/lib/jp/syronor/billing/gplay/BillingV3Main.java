// Stand-in for the Google Play in-app billing v3 bridge: the same answers as BillingMain.
package jp.syronor.billing.gplay;

import android.app.Activity;

public class BillingV3Main extends BillingMain {
	public BillingV3Main(Activity activity, String dlResponse) {
		super(activity, dlResponse);
	}
}
