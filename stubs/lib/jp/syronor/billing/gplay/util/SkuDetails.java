// Stand-in for the Google Play billing helper's item details (not served): the store here knows an
// item by its code only, with no price.
package jp.syronor.billing.gplay.util;

public class SkuDetails {
	private final String sku;

	public SkuDetails(String sku) {
		this.sku = sku;
	}

	public String getPrice() {
		return "";
	}

	public String getTitle() {
		return sku;
	}

	public String getDescription() {
		return "";
	}
}
