/*
 * Drives the EULA consent flow under Robolectric. syronorEulaClass decides whether consent is due
 * and keeps the accepted version, and EulaActivity shows the asset text in a WebView. The second
 * test feeds the update request from a local HTTP server whose reply the test swaps between calls.
 */
package syronor.support.kemcoeulalib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class EulaTest {
    @Test
    public void consentShowsTheAssetUntilAccepted() {
        Activity title = Robolectric.buildActivity(Activity.class).setup().get();
        syronorEulaClass eula = new syronorEulaClass(title);
        assertTrue(eula.EulaUpCheck());

        // A tap on the consent text opens the viewer with this language's block of the asset.
        EulaActivity.showEula(title);
        Intent it = shadowOf(title).getNextStartedActivity();
        EulaActivity viewer = Robolectric.buildActivity(EulaActivity.class, it).setup().get();
        WebView wv = viewer.findViewById(R.id.eula_webview);
        // getLastLoadData records only loadData calls, so the viewer must load the text that way;
        // a page loaded with loadDataWithBaseURL would leave it null here.
        String html = shadowOf(wv).getLastLoadData().data;
        assertTrue(html.contains("End User License Agreement"));
        assertFalse(html.contains("eulalang"));
        viewer.findViewById(R.id.eula_bt_close).performClick();
        assertTrue(viewer.isFinishing());

        // Accept stores the version: the next start shows no consent screen.
        eula.EulaUpCheckOK();
        assertEquals("1", eula.EulaVerCheck());
        // A fresh instance reads the stored version, so acceptance outlives the object that
        // recorded it.
        assertFalse(new syronorEulaClass(title).EulaUpCheck());
    }

    @Test
    public void updateTakesOnlyAVersionedReply() throws Exception {
        // The update address (manifest eulaURL) first answers a network sign-in page, then an
        // update to version 2.
        String[] reply = {"<html><head><title>Network sign-in</title></head></html>\n"};
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 18082), 0);
        // The one-element array lets the handler read whatever reply the test sets later; a
        // captured local String could not be reassigned.
        server.createContext("/", exchange -> {
            byte[] body = reply[0].getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(body);
            }
            exchange.close();
        });
        server.start();
        try {
            // AsyncTask background work now runs on the calling thread, so each update request
            // reaches the server during the line that starts it.
            ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
            Activity title = Robolectric.buildActivity(Activity.class).setup().get();
            new syronorEulaClass(title);
            // The sign-in page has no eulaver line, and the test expects it not to count as an
            // update, so the version stays 1.
            assertEquals("1", new syronorEulaClass(title).EulaVerCheck());

            reply[0] = "eulaver=2\n<!-- eulalang=en -->\n<HTML>Version 2</HTML>\n";
            new syronorEulaClass(title);
            assertEquals("2", new syronorEulaClass(title).EulaVerCheck());
        } finally {
            server.stop(0);
        }
    }
}
