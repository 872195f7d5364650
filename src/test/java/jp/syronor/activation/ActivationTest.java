/*
 * Runs both store checks of SyronorContainer end to end. Market.Syronor goes through CActivation,
 * a confirm dialog and the browser, then a return intent carrying a cookie that CActivation sends
 * to a LicenceServer on local port 18083, which refuses it. Market.Android goes through
 * YActivation, which starts itself again and shows an error when that intent returns. Each test
 * quits the failure dialog and checks that the container is still unauthorized. setUp clears the
 * singleton's static error and opened state so that one test's state cannot leak into the next.
 */
package jp.syronor.activation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import stubs.server.LicenceServer;

/** The two store checks, each against its refusing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
	private LicenceServer server;
	private Activity start;
	private final SyronorContainer container = SyronorContainer.getInstance();

	@Before
	public void setUp() throws Exception {
		// A fresh server is started on a fixed port for each test; tearDown stops it so that the
		// port is free for the next test.
		server = LicenceServer.start(18083);
		start = Robolectric.buildActivity(Activity.class).setup().get();
		SyronorContainer.clearError();
		SyronorContainer.opened = false;
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private String text(int id) {
		return start.getString(id);
	}

	@Test
	public void carrierCheckShowsTheServersRefusal() throws Exception {
		// Market.Syronor selects the carrier check, whose screen is CActivation.
		container.init(start, SyronorContainer.Market.Syronor);
		assertFalse(container.isAuthorized());
		container.authorize();
		Intent it = shadowOf(start).getNextStartedActivity();
		assertEquals(CActivation.class.getName(), it.getComponent().getClassName());

		// No signing certificate here: a debuggable build skips that check. The device gives its IDs.
		RuntimeEnvironment.getApplication().getApplicationInfo().flags |= ApplicationInfo.FLAG_DEBUGGABLE;
		// READ_PHONE_STATE is granted so that the telephony IDs set below can be read.
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
		TelephonyManager tm = (TelephonyManager) start.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("356938035643809");
		shadowOf(tm).setSubscriberId("440101234567890");

		// Confirm, then the activation page opens in the browser.
		CActivation confirm = Robolectric.buildActivity(CActivation.class, it).setup().get();
		// This is the confirm dialog's positive button; idling the main looper then lets its click
		// handler start the browser.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent browser = shadowOf(confirm).getNextStartedActivity();
		// The page link carries the app code and an stime value; only that prefix is checked.
		assertTrue(browser.getDataString().startsWith("http://127.0.0.1:18083/link/cookieget.php?app_code=AD01100000&stime="));

		// The page returns with its cookie; the server refuses.
		Intent back = new Intent(Intent.ACTION_VIEW,
				Uri.parse("syronor.hitpoint.hajun.activation://?cookie=C123&device=pixel&os=15&carrier=docomo"));
		// A second CActivation, opened by the return intent, runs the server check, whose answer
		// arrives later.
		CActivation check = Robolectric.buildActivity(CActivation.class, back).setup().get();
		AlertDialog failure = null;
		// Polls every 20 ms for up to 10 s, idling the main looper so that the server's answer is
		// delivered, until the latest dialog has the ka_failed title; dialogs with other titles
		// are passed over.
		for (long end = System.currentTimeMillis() + 10000; failure == null; Thread.sleep(20)) {
			assertTrue("no refusal shown", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
			AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
			if (d != null && text(R.string.ka_failed).equals(shadowOf(d).getTitle().toString())) failure = d;
		}
		// The cookie from the return intent reaches the server as u_id.
		assertTrue(server.lastQuery.startsWith("app_code=AD01100000&u_id=C123&"));
		String message = shadowOf(failure).getMessage().toString();
		assertTrue(message, message.contains(text(R.string.ka_not_purchased)));
		// The message ends with the failure text followed by the code 0 inside the app's own
		// bracket strings.
		assertTrue(message, message.endsWith(text(R.string.ka_failed_message2) + text(R.string.ka_bracket_o) + "0" + text(R.string.ka_bracket_c)));

		// Quit closes the screen; nothing was stored, so the check still stands.
		failure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(check.isFinishing());
		assertFalse(container.isAuthorized());
	}

	@Test
	public void yahooCheckShowsItsRefusal() {
		// Market.Android selects the other check, whose screen is YActivation.
		container.init(start, SyronorContainer.Market.Android);
		assertFalse(container.isAuthorized());
		container.authorize();
		Intent it = shadowOf(start).getNextStartedActivity();
		assertEquals(YActivation.class.getName(), it.getComponent().getClassName());

		// Activation goes to the store, which comes back to this screen.
		ActivityController<YActivation> screen = Robolectric.buildActivity(YActivation.class, it).setup();
		Intent back = shadowOf(screen.get()).getNextStartedActivity();
		assertEquals(YActivation.class.getName(), back.getComponent().getClassName());
		// pause, newIntent and resume deliver that intent as a return to the same screen instance,
		// which then shows the error.
		screen.pause().newIntent(back).resume();

		AlertDialog failure = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(failure.isShowing());
		// The error dialog uses its own TextView, so its text is read from there instead of
		// through getMessage.
		assertTrue(((TextView) shadowOf(failure).getView()).getText().toString().contains("(エラーコード"));
		failure.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(screen.get().isFinishing());
		assertFalse(container.isAuthorized());
	}
}
