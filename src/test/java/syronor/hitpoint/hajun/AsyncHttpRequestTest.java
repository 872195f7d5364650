/*
 * Sends the server-time request the way getServerTime does, through AsyncHttpRequest to a
 * TimeServer on local port 18080, then checks both the answer and the refused case. request()
 * reads the URL from the manifest's meta-data, runs the task and polls until isActive drops;
 * result then holds the reply, or null when the request failed.
 */
package syronor.hitpoint.hajun;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.os.Looper;

import java.net.URLDecoder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.TimeServer;

/** The server-time request as getServerTime sends it, against the stand-in time server. */
@RunWith(RobolectricTestRunner.class)
public class AsyncHttpRequestTest {
    private TimeServer server;

    @Before
    public void setUp() throws Exception {
        server = TimeServer.start(18080);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private AsyncHttpRequest request() throws Exception {
        AsyncHttpRequest req = new AsyncHttpRequest(null);
        // isActive is raised before execute so that the wait loop below cannot end before the task
        // has run.
        req.isActive = true;
        // The address the manifest's serverTimeURL setting gives getServerTime.
        String url = RuntimeEnvironment.getApplication().getPackageManager()
                .getApplicationInfo("syronor.hitpoint.hajun", PackageManager.GET_META_DATA).metaData.getString("serverTimeURL");
        req.execute(url, "duel_connect");
        long end = System.currentTimeMillis() + 10000;
        // Waits up to 10 s, idling the main looper so that the task's completion can run there and
        // clear isActive.
        while (req.isActive && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return req;
    }

    @Test
    public void answersTheTimeAndFailsWhenRefused() throws Exception {
        String reply = URLDecoder.decode(request().result, "UTF-8");
        // The reply is URL-decoded and split on commas; field 1 must be a year-month-day
        // hour:minute:second timestamp, and the assertion message shows the whole reply.
        assertTrue(reply, reply.split(",")[1].matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // After refuse(true) the server turns the request away and result stays null.
        server.refuse(true);
        assertNull(request().result);
    }
}
