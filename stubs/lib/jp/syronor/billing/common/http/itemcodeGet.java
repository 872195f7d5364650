// Stand-in for the publisher store's item-list request (its server is not reachable here): the
// request fails as an unreachable server does, through itemListError.
package jp.syronor.billing.common.http;

import android.app.Activity;

public class itemcodeGet {
	public itemcodeGet(Activity activity) {
	}

	public void listGet_start() {
		itemListError("NOCONNECT");
	}

	public void itemPointList(int itemCnt, String[] codelist, int[] pay, int[] point) {
	}

	public void itemList(int itemCnt, String[] codelist, int[] pay, int[] point) {
	}

	public void itemListError(String err_code) {
	}
}
