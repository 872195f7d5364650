/*
 * Checks that HpLib_Image keeps a bitmap's own width while its texture sides are powers of two at
 * least as large, and that getTexSize returns 2048 when asked for 3000.
 */
package jp.co.cymevan.library;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HpLib_ImageTest {
    @Test
    public void bitmapIsPaddedToPowerOfTwoTexture() {
        HpLib_Image image = new HpLib_Image();
        image.createFromBmp(Bitmap.createBitmap(300, 20, Bitmap.Config.ARGB_8888));
        assertEquals(300, image.width);
        // A width of 300 needs 512, as 256 is too small; a height of 20 needs 32, as 16 is too
        // small.
        assertEquals(512, image.texWidth);
        assertEquals(32, image.texHeight);
        assertEquals(2048, image.getTexSize(3000));
    }
}
