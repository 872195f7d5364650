/*
 * The purchase screen. onCreate turns the EXTRA_ITEMS codes into skuList, picks the store observer
 * from the market type, starts it, and starts a restore at once when asked. The observer fills in
 * skuList and reports back through showBillingList, handleBillingError, onSuccess and onFailed.
 * All of these end the screen with RESULT_OK or RESULT_CANCELED, except the list itself, which
 * ends it through a choice or a cancel. onResume and onActivityResult are passed to the observer.
 */
package jp.syronor.billing;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import jp.syronor.activation.SyronorContainer;

/**
 * The purchase screen that SyronorBilling opens: lists the items the store offers, buys the one
 * chosen (or restores), and ends with RESULT_OK when the store delivered something, else
 * RESULT_CANCELED. The store is the publisher's own for Market.Syronor, else Google Play.
 */
public class SyronorBillingBaseActivity extends Activity {
	public static final String EXTRA_ITEMS = "ITEMS";
	public static final String EXTRA_RESTORE = "RESTORE";

	/**
	 * Public so the observer can fill in each entry's price, title and availability. It starts
	 * with one entry per requested code, in request order.
	 */
	public final List<SyronorSku> skuList = new ArrayList<SyronorSku>();
	public String pointUnitFront = "";
	public String pointUnit = "P";

	private BillingObserverBase observer;
	private boolean restore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		restore = getIntent().getBooleanExtra(EXTRA_RESTORE, false);
		String[] items = getIntent().getStringArrayExtra(EXTRA_ITEMS);
		// A missing extra leaves the list empty, so showBillingList later shows the error dialog.
		if (items != null) {
			for (String item : items) skuList.add(new SyronorSku(item));
		}
		if (SyronorContainer.getMarketType() == SyronorContainer.Market.Syronor) {
			observer = new TeikokuBillingObserver(this);
		} else {
			observer = new GplayBillingObserver(this);
		}
		// The store connection is requested before a restore starts, so startRestore runs on an
		// initialised observer.
		observer.initializeBilling();
		if (restore) observer.startRestore();
	}

	@Override
	protected void onResume() {
		super.onResume();
		observer.onResume();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		observer.onActivityResult(requestCode, resultCode, data);
	}

	/** The items the store offers; choosing one buys it. Not shown while restoring. */
	public void showBillingList() {
		// No list while restoring. No dialog is opened on a screen that is already ending.
		if (restore || isFinishing()) return;
		final List<SyronorSku> avail = new ArrayList<SyronorSku>();
		for (SyronorSku sku : skuList) {
			if (sku.isAvailable) avail.add(sku);
		}
		// Nothing requested, or nothing the store offers: an error whose OK button ends the screen
		// unpaid.
		if (avail.isEmpty()) {
			showErrorDialog(getString(R.string.kb_error), true, "");
			return;
		}
		String[] labels = new String[avail.size()];
		for (int i = 0; i < labels.length; i++) {
			SyronorSku sku = avail.get(i);
			// Example: title "Coins", price "120" and an empty detail give "Coins  120" on one
			// line. A non-empty detail adds a second line.
			labels[i] = sku.title + "  " + sku.priceString + (sku.itemDetail == null || sku.itemDetail.isEmpty() ? "" : "\n" + sku.itemDetail);
		}
		new AlertDialog.Builder(this).setTitle(R.string.kb_title)
				.setItems(labels, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// which indexes the filtered avail list, not skuList, so unavailable items
						// cannot shift the choice.
						observer.startBilling(avail.get(which).itemCode);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Backing out of the list counts as a failure, so the caller gets
						// RESULT_CANCELED.
						onFailed("");
					}
				}).show();
	}

	/** Shows message (and detail, if any); closing it ends the screen unpaid when finish is set. */
	public void showErrorDialog(String message, final boolean finish, String detail) {
		// Example: message "Error" with detail "E01" becomes "Error\n(E01)". A null or empty
		// detail leaves the message as it is.
		if (detail != null && !detail.isEmpty()) message += "\n(" + detail + ")";
		// Not cancelable, so the OK button is the only way out. With finish set, the screen
		// therefore always ends through onFailed.
		new AlertDialog.Builder(this).setTitle(R.string.kb_title).setMessage(message).setCancelable(false)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (finish) onFailed("");
					}
				}).show();
	}

	/** A store's refusal: NOTPAY is nothing paid (nothing to restore), any other code an error. */
	public void handleBillingError(String errCode) {
		if ("NOTPAY".equals(errCode)) {
			// The same code reads as "nothing to restore" during a restore and "not purchased"
			// otherwise.
			showErrorDialog(getString(restore ? R.string.kb_restore_nothing : R.string.kb_not_purchased), true, "");
		} else {
			showErrorDialog(getString(R.string.kb_error), true, errCode);
		}
	}

	public void onSuccess(String message) {
		// The message is not used; only the result code reaches the caller.
		setResult(RESULT_OK);
		finish();
	}

	public void onFailed(String message) {
		setResult(RESULT_CANCELED);
		finish();
	}

	public void showToast(final String text) {
		// Posted to the UI thread so an observer can call this from any thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
			}
		});
	}
}
