/*
 * Runs Google Play billing for a SyronorBillingBaseActivity. initializeBilling reads the public
 * key from the application meta-data, starts IabHelper setup, and then queries the inventory for
 * the activity's skuList. From the query it fills each SyronorSku's price, title and description,
 * marks SKUs without details as unavailable, and asks the activity to show the list. Purchases go
 * through a BillingMain, chosen by SDK level, whose overridden callbacks report to the activity.
 * Item delivery saves the response, rebuilds the BillingMain, and credits points and items through
 * SyronorBilling. Purchase results with request code 0 are forwarded to the BillingMain.
 */
package jp.syronor.billing;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

import jp.syronor.billing.gplay.BillingMain;
import jp.syronor.billing.gplay.BillingV3Main;
import jp.syronor.billing.gplay.util.IabHelper;
import jp.syronor.billing.gplay.util.IabResult;
import jp.syronor.billing.gplay.util.Inventory;
import jp.syronor.billing.gplay.util.SkuDetails;

public class GplayBillingObserver extends BillingObserverBase {
    /**
     * Created in initializeBilling; its setup and inventory query both finish in asynchronous
     * callbacks.
     */
    private IabHelper mHelper;
	private BillingMain billingMain;

    public GplayBillingObserver(SyronorBillingBaseActivity activity) {
		super(activity);
	}

	@Override
	public void initializeBilling() {
		ApplicationInfo ai = null;
	    try {
	      ai = activity.getPackageManager().getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);

	    } catch (PackageManager.NameNotFoundException e) {
	      e.printStackTrace();
	    }
	    // The key comes from the manifest meta-data entry "android.publickey".
	    String s = ai.metaData.getString("android.publickey");

	    mHelper = new IabHelper(activity.getApplicationContext(), s);

	    mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener(){
			@Override
			public void onIabSetupFinished(IabResult result){
				Log.d(TAG, "Helperが作成できました");
				// A failed setup shows the initialization error with no extra detail, and the
				// inventory is not queried.
				if(result.isFailure() == true){
				    activity.showErrorDialog(activity.getString(R.string.kbg_error_failed_initialize), true, "");
				}else{

				        HashSet<SyronorSku> availSku = new HashSet<SyronorSku>();
				        ArrayList<String> itemCode= new ArrayList<String>();
                        for(SyronorSku sku : activity.skuList) {
                            itemCode.add(sku.itemCode);
                        }

				        // Passing true asks IabHelper to fetch SKU details along with the owned
				        // purchases for these item codes.
				        mHelper.queryInventoryAsync(true,itemCode,
				          new IabHelper.QueryInventoryFinishedListener(){
							@Override
							public void onQueryInventoryFinished(IabResult result,Inventory inv){
							    Log.d(TAG, "Inventoryを取得しました");
								if(result.isFailure() == true){
								    activity.showErrorDialog(activity.getString(R.string.kbg_error_failed_initialize), true, result.getAPI2ErrorMessage());
								}else{

								    Iterator<SyronorSku> skuIterator = activity.skuList.iterator();
								    while (skuIterator.hasNext()) {
								        SyronorSku sku = skuIterator.next();

    								    // Each SKU gets its own try, so one failure does not stop
    								    // the rest; a SKU without details is not added to
    								    // availSku.
    								    try {
        								    SkuDetails skuDetails = inv.getSkuDetails(sku.itemCode);
        								    if (skuDetails != null) {
                                                sku.priceString = skuDetails.getPrice();
                                                sku.title = skuDetails.getTitle();
                                                // Removes each parenthesised part non-greedily; for
                                                // example, "Gold (Shop)" becomes "Gold ".
                                                sku.title = sku.title.replaceAll("\\(.+?\\)", "");
                                                // A description already set on the SKU is kept; the
                                                // store text fills only a null itemDetail.
                                                if (sku.itemDetail == null) {
                                                    sku.itemDetail = skuDetails.getDescription();
                                                }

                                                availSku.add(sku);
        								    }
    								    } catch (Exception e) {
    								        e.printStackTrace();
    								    }
								    }

								    // Second pass: a SKU missing from availSku is marked
								    // unavailable. This pass never sets true, so found SKUs keep
								    // their previous flag.
								    skuIterator = activity.skuList.iterator();
                                    while (skuIterator.hasNext()) {
                                        SyronorSku sku = skuIterator.next();
                                        if (!availSku.contains(sku)) {
                                            sku.isAvailable = false;
                                        }
                                    }

								    activity.showBillingList();
								}
							}
				          });
				}
			}
	    });

	    // Runs right after startSetup returns, without waiting for the setup callback.
	    createBillingMain();

	}

	private void createBillingMain() {
		// SDK levels above 7 use BillingV3Main, where notBilling is reported as a "NOTPAY" error.
		// Older levels use BillingMain, where notBilling counts as success and a billing error
		// also calls onFailed.
		if(Build.VERSION.SDK_INT > 7){
			//おま環とiabV3を使う場合
			billingMain = new BillingV3Main(activity, getDlResponse()){

				// Credits the purchase and reports success before the superclass handling runs.
				public void item_Get(int p , String[] dlitem , String dlrespons , String[] flagitem){
					handleItemGet(p,dlitem,dlrespons,flagitem);

					GplayBillingObserver.this.activity.onSuccess("");

					super.item_Get(p,dlitem,dlrespons,flagitem);
				}

				@Override
				public void notBilling() {
					GplayBillingObserver.this.activity.handleBillingError("NOTPAY");
					super.notBilling();
				}

				public void biillingError(String err_code){
					GplayBillingObserver.this.activity.handleBillingError(err_code);

					super.biillingError(err_code);
				}
			};
		}else{
			//おま環GPLを使う場合
			billingMain = new BillingMain(activity, getDlResponse()){

				public void item_Get(int p , String[] dlitem , String dlrespons , String[] flagitem){
					handleItemGet(p,dlitem,dlrespons,flagitem);

					GplayBillingObserver.this.activity.onSuccess("");

					super.item_Get(p,dlitem,dlrespons,flagitem);
				}

				@Override
				public void notBilling() {
					GplayBillingObserver.this.activity.onSuccess("");
					super.notBilling();
				}

				public void biillingError(String err_code){
					GplayBillingObserver.this.activity.handleBillingError(err_code);

					GplayBillingObserver.this.activity.onFailed("");

					super.biillingError(err_code);
				}
			};
		}
	}

	/**
	 * With p = 100, the toast is the thanks text followed by pointUnitFront + "100" + pointUnit, a
	 * space, and the add-point text. With p of 0 or less, only the thanks text is shown.
	 */
	protected void handleItemGet(int p, String[] dlitem, String dlrespons, String[] flagitem) {
		String str = activity.getString(R.string.kb_purchase_thanks);
		String point = activity.pointUnitFront + p + activity.pointUnit;
		if (p > 0) {
			str += point + " " + activity.getString(R.string.kb_add_point);
		}
		activity.showToast(str);

		HashSet<String> addedItems = new HashSet<String>(Arrays.asList(dlitem));

		// The response is saved before createBillingMain, so the new instance is built from
		// getDlResponse after the save.
		saveDlResponse(dlrespons);

		createBillingMain();

		// The same p is added to both the monthly and the total points, and then the delivered
		// items are recorded.
		SyronorBilling.appendMonthlyPoint(p, activity);
		SyronorBilling.appendPoint(p, activity);
		SyronorBilling.appendEntitledItem(dlitem,activity);
	}

	@Override
	public void startBilling(String itemCode) {
		billingMain.start_Billing(itemCode);
	}

	@Override
	public void startRestore() {
		// A restore is started as a billing call with an empty item code.
		billingMain.start_Billing("");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 is handled, and null data is ignored. A RESPONS value of "RESULT"
        // applies the payment; any other value goes to payInfo_error.
        switch (requestCode) {
        case 0: //購入処理後のリクエスト
            Intent re = data;
            if (re != null) {
                String res = re.getStringExtra("RESPONS");
                if (res.equals("RESULT")) {
                    billingMain.payInfo(); //アプリへの反映
                } else {
                    billingMain.payInfo_error(res);
                }
            }
            break;
        }
	}

}
