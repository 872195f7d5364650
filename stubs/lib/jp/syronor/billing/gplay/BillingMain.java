// Stand-in for the Google Play purchase bridge (the store is not reachable here). No payment can be
// made: a purchase or restore delivers only orders a test recorded with addOrder (kept in the
// preferences file "standin_gplay_orders"), else it answers notBilling (unpaid). Delivered orders
// are listed in the download response the caller keeps.
package jp.syronor.billing.gplay;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

public class BillingMain {
	protected final Activity activity;
	private final String dlResponse;

	public BillingMain(Activity activity, String dlResponse) {
		this.activity = activity;
		this.dlResponse = dlResponse == null ? "" : dlResponse;
	}

	private static SharedPreferences orders(Context context) {
		return context.getSharedPreferences("standin_gplay_orders", Context.MODE_PRIVATE);
	}

	/** Records a paid order of itemCode worth point points (for tests only). */
	public static void addOrder(Context context, String itemCode, int point) {
		SharedPreferences pref = orders(context);
		pref.edit().putString("order" + pref.getAll().size(), itemCode + "," + point).commit();
	}

	/** Buys itemCode, or with "" restores every order not yet delivered. */
	public void start_Billing(String itemCode) {
		List<String> delivered = Arrays.asList(dlResponse.split(","));
		List<String> items = new ArrayList<String>();
		StringBuilder response = new StringBuilder(dlResponse);
		int point = 0;
		for (String id : new TreeSet<String>(orders(activity).getAll().keySet())) {
			String[] o = orders(activity).getString(id, "").split(",");
			if (delivered.contains(id) || !(itemCode.isEmpty() || itemCode.equals(o[0]))) continue;
			items.add(o[0]);
			point += Integer.parseInt(o[1]);
			response.append(response.length() == 0 ? "" : ",").append(id);
		}
		if (items.isEmpty()) notBilling();
		else item_Get(point, items.toArray(new String[0]), response.toString(), new String[0]);
	}

	/** The store screen came back with a result: deliver what is paid. */
	public void payInfo() {
		start_Billing("");
	}

	public void payInfo_error(String res) {
		biillingError(res);
	}

	public void item_Get(int p, String[] dlitem, String dlrespons, String[] flagitem) {
	}

	public void notBilling() {
	}

	public void biillingError(String err_code) {
	}
}
