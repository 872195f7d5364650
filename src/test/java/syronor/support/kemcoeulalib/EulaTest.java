package syronor.support.kemcoeulalib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
        String html = shadowOf(wv).getLastLoadData().data;
        assertTrue(html.contains("End User License Agreement"));
        assertFalse(html.contains("eulalang"));
        viewer.findViewById(R.id.eula_bt_close).performClick();
        assertTrue(viewer.isFinishing());

        // Accept stores the version: the next start shows no consent screen.
        eula.EulaUpCheckOK();
        assertEquals("1", eula.EulaVerCheck());
        assertFalse(new syronorEulaClass(title).EulaUpCheck());
    }
}
