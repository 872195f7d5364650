/*
 * Mutable record of one item for sale, made from an item code; the title defaults to that code and
 * the item counts as available until the store's answer says otherwise.
 */
package jp.syronor.billing;

/**
 * One item on sale. The store's answer fills in the price, title and points, and marks the item
 * unavailable when the store does not list it.
 */
public class SyronorSku {
	public String itemCode;
	/**
	 * Starts empty so a list label never shows "null" for an unpriced item.
	 */
	public String priceString = "";
	public String title;
	public String itemDetail;
	public boolean isAvailable = true;
	public int price;
	public int point;

	public SyronorSku(String itemCode) {
		this.itemCode = itemCode;
		this.title = itemCode;
	}
}
