/*
 * Drives SyronorBilling through SyronorBillingBaseActivity and the Google Play path under
 * Robolectric. requestBilling and requestRestore each start the purchase screen for a result,
 * openStarted builds that screen from the intent, and the tests pick list items and close the
 * message dialogs. Points are held in SyronorBilling and entitlements are read back with
 * getEntitledItem. One test buys and restores with no paid order; the other adds a paid order with
 * BillingMain.addOrder, receives it once and checks that a restore does not deliver it again.
 */
package jp.syronor.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import jp.syronor.activation.SyronorContainer;
import jp.syronor.billing.gplay.BillingMain;

/** Purchases and restores through the purchase screen and the Google Play stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SyronorBillingTest {
	/**
	 * The item codes offered in the purchase list, in display order; buy(i) picks index i.
	 */
	private static final String[] ITEMS = { "kemcoit01100000", "kemcoit01100001", "kemcoit01100002" };
	private Activity game;
	private SyronorBilling billing;

	@Before
	public void setUp() {
		game = Robolectric.buildActivity(Activity.class).setup().get();
		// This build's launcher asks no store check, so the purchase screen uses Google Play.
		SyronorContainer.getInstance().init(game, SyronorContainer.Market.Disabled);
		billing = new SyronorBilling(game);
	}

	/** Opens the purchase screen the game asked for and lets the store answer. */
	private SyronorBillingBaseActivity openStarted() {
		ShadowActivity.IntentForResult it = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(SyronorBilling.REQUEST_BILLING, it.requestCode);
		// The screen is built from the exact intent the game sent; idling then lets the store
		// answer and the list dialog appear.
		SyronorBillingBaseActivity screen = Robolectric.buildActivity(SyronorBillingBaseActivity.class, it.intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	private void buy(int item) {
		// Clicks the given entry in the latest dialog's list, which is the purchase list the
		// screen has just shown.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	/** Closes the message now shown and returns its text. */
	private String closeMessage() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		String text = shadowOf(d).getMessage().toString();
		// The positive button closes the dialog, and idling lets the screen finish afterwards.
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return text;
	}

	@Test
	public void purchaseAndRestoreEndUnpaid() {
		// Holding 120 points before buying lets the test show that the unpaid paths leave them
		// untouched.
		billing.appendPoint(120);
		billing.requestBilling(ITEMS);
		SyronorBillingBaseActivity screen = openStarted();
		buy(1);
		assertEquals(game.getString(R.string.kb_not_purchased), closeMessage());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
		assertTrue(screen.isFinishing());

		billing.requestRestore();
		screen = openStarted();
		assertEquals(game.getString(R.string.kb_restore_nothing), closeMessage());
		assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
		assertTrue(screen.isFinishing());

		assertEquals(120, billing.getPoint());
		assertFalse(SyronorBilling.getEntitledItem(game).contains("kemcoit01100000"));
	}

	@Test
	public void paidOrderIsDeliveredOnce() {
		// Adds a paid order for the third item, worth 100 points; buy(2) picks that same item.
		BillingMain.addOrder(game, "kemcoit01100002", 100);
		billing.requestBilling(ITEMS);
		SyronorBillingBaseActivity screen = openStarted();
		buy(2);
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		assertTrue(screen.isFinishing());
		// The delivery toast names the 100 points with a P suffix.
		assertTrue(ShadowToast.getTextOfLatestToast().contains("100P"));
		assertEquals(100, billing.getPoint());
		assertTrue(SyronorBilling.getEntitledItem(game).contains("kemcoit01100002"));

		// The delivered order is not delivered again.
		billing.requestRestore();
		screen = openStarted();
		assertEquals(game.getString(R.string.kb_restore_nothing), closeMessage());
		assertEquals(100, billing.getPoint());

		// Spending takes points off, down to 0 at most.
		billing.usePoint(30);
		assertEquals(70, billing.getPoint());
		// 500 is more than the 70 held, so the balance stops at 0 instead of going negative.
		billing.usePoint(500);
		assertEquals(0, billing.getPoint());
	}
}
