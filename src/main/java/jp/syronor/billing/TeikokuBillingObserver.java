/*
 * Runs billing for a separate provider. initializeBilling creates a BillingMain_syronor from the
 * saved response and purchase id, then starts an itemcodeGet request. In its itemPointList
 * callback, returned codes are matched against skuList to set price and point, unmatched SKUs are
 * marked unavailable, and the list is shown. Delivered items go through handleItemGet, which
 * credits points and items, saves the response, rebuilds the billing main, and reports success.
 * onResume asks the billing main for payment info whenever its http_flag is false.
 */
package jp.syronor.billing;

import android.content.Intent;
import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import jp.syronor.billing.common.http.itemcodeGet;
import jp.syronor.billing.teikoku.BillingMain_syronor;

public class TeikokuBillingObserver extends BillingObserverBase {
	private BillingMain_syronor billingMainSyronor;

	public TeikokuBillingObserver(SyronorBillingBaseActivity activity) {
		super(activity);
	}

	@Override
	public void initializeBilling() {
		createBillingMain();
		getItemList_syronor();
	}

	private String[] getItemList_syronor(){
		itemcodeGet get = new itemcodeGet(activity){
		    // Shared by both list callbacks of this one request.
		    private final HashSet<SyronorSku> availItem = new HashSet<SyronorSku>();

			//複数のitemcodeからページ作成用リスト取得
			@Override
			public void itemPointList(int itemCnt,String[] codelist, int[] pay, int[] point){
                Iterator<SyronorSku> skuIterator = TeikokuBillingObserver.this.activity.skuList.iterator();
                while (skuIterator.hasNext()) {
                    SyronorSku sku = skuIterator.next();
                    // codelist, pay and point are read as parallel arrays over the first itemCnt
                    // entries, and the first match wins. For example, codelist ["a","b"] with pay
                    // [100,300] and point [10,35] gives SKU "b" price 300 and point 35.
                    for(int i=0; i < itemCnt; i++) {
                        if(sku.itemCode.equals(codelist[i])) {
                            sku.price = pay[i];
                            sku.point = point[i];
                            availItem.add(sku);
                            break;
                        }
                    }
                }

                // SKUs the server did not return are marked unavailable; matched SKUs keep their
                // previous flag.
                skuIterator = TeikokuBillingObserver.this.activity.skuList.iterator();
                while (skuIterator.hasNext()) {
                    SyronorSku sku = skuIterator.next();
                    if (!availItem.contains(sku)) {
                        sku.isAvailable = false;
                    }
                }

                // Only this callback shows the list; itemList just fills prices and points.
                TeikokuBillingObserver.this.activity.showBillingList();
			}
			@Override
			public void itemListError(String err_code){
				//通信時のエラー表示
				TeikokuBillingObserver.this.activity.showErrorDialog(TeikokuBillingObserver.this.activity.getString(R.string.kbt_error_failed_itemdata), true, "");
			}

			//マスター用リスト取得（実行用アプリではいらない）
			@Override
			public void itemList(int itemCnt, String[] codelist, int[] pay, int[] point){
                for (int i = 0; i < itemCnt; i++) {
                    for (SyronorSku sku : TeikokuBillingObserver.this.activity.skuList) {
                        if (sku.itemCode.equals(codelist[i])) {
                            sku.price = pay[i];
                            sku.point = point[i];
                            availItem.add(sku);
                            break;
                        }
                    }
                }
			}
		};
		// Results arrive through the overridden callbacks above, not through the return value.
		get.listGet_start();
		return null;
	}

	private void createBillingMain() {
		Log.d(TAG, "PurchaseID=" + getPurchaseID(activity));
		billingMainSyronor = new BillingMain_syronor(activity, getDlResponse(), getPurchaseID(activity)){
		    @Override
		    public void item_Get(int p , String[] dlitem , String dlrespons , String[] flagitem){
		        // handleItemGet credits the purchase and reports success before the superclass
		        // handling.
		        handleItemGet(p,dlitem,dlrespons,flagitem);

		        super.item_Get(p,dlitem,dlrespons,flagitem);
		    }

			@Override
			public void biillingError(String err_code){
				TeikokuBillingObserver.this.activity.handleBillingError(err_code);

				super.biillingError(err_code);
			}
			@Override
			public void notBilling(){
				// Not paying is reported as the "NOTPAY" error code.
				TeikokuBillingObserver.this.activity.handleBillingError("NOTPAY");

				super.notBilling();
			}
		};
	}

    protected void handleItemGet(int p, String[] dlitem, String dlrespons, String[] flagitem) {
        String str = activity.getString(R.string.kb_purchase_thanks);
        String point = activity.pointUnitFront + p + activity.pointUnit;
        if (p > 0) {
            str += point + " " + activity.getString(R.string.kb_add_point);
        }
        activity.showToast(str);

        HashSet<String> addedItems = new HashSet<String>(Arrays.asList(dlitem));

        saveDlResponse(dlrespons);

        // Rebuilt after saveDlResponse, so the new instance starts from the newly saved response.
        createBillingMain();

        SyronorBilling.appendPoint(p, activity);
        SyronorBilling.appendMonthlyPoint(p, activity);
        SyronorBilling.appendEntitledItem(dlitem, activity);

        // Success is reported only after all points and items have been recorded.
        activity.onSuccess("");
    }

	@Override
	public void onResume() {
		// Precondition: initializeBilling must have created billingMainSyronor before the first
		// resume.
		if(billingMainSyronor.http_flag == false){
			billingMainSyronor.payInfo();
		}
	}

	@Override
	public void startBilling(String itemCode) {
		billingMainSyronor.start_Billing(itemCode);
	}

	@Override
	public void startRestore() {
		// A restore is a billing call with an empty item code.
		billingMainSyronor.start_Billing("");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

}
