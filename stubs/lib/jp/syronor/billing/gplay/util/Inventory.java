// Stand-in for the Google Play billing helper's inventory (not served): item details by code.
package jp.syronor.billing.gplay.util;

import java.util.HashMap;
import java.util.Map;

public class Inventory {
	private final Map<String, SkuDetails> details = new HashMap<String, SkuDetails>();

	void add(String sku) {
		details.put(sku, new SkuDetails(sku));
	}

	public SkuDetails getSkuDetails(String sku) {
		return details.get(sku);
	}
}
