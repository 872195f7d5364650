/*
 * Checks how HpLib_Image sizes textures and how createImage joins PNG tiles packed in one byte
 * buffer. The first test reads sizes straight off an image made from a bitmap. The second encodes
 * two solid tiles into one stream, records where each PNG sits, and decodes the combined result to
 * check where each tile landed.
 */
package jp.co.cymevan.library;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.gl.StandInGL;

@RunWith(RobolectricTestRunner.class)
public class HpLib_ImageTest {
    @Test
    public void bitmapIsPaddedToPowerOfTwoTexture() {
        HpLib_Image image = new HpLib_Image();
        image.createFromBmp(Bitmap.createBitmap(300, 20, Bitmap.Config.ARGB_8888));
        assertEquals(300, image.width);
        // 300 rounds up to the next power of two, 512, and 20 rounds up to 32.
        assertEquals(512, image.texWidth);
        assertEquals(32, image.texHeight);
        // The test expects 3000 to give 2048 rather than the next power of two, 4096.
        assertEquals(2048, image.getTexSize(3000));
    }

    @Test
    public void pngTilesInOneBufferAreStackedIntoOneImage() {
        HpLib_GSystem gSys = new HpLib_GSystem(RuntimeEnvironment.getApplication(), 30);
        gSys.initImageList();
        // The GL is set on the system before createImage is called.
        gSys.setGL(new StandInGL());
        // A red 8x4 tile and a blue 6x5 tile, PNG after PNG in one buffer.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int[][] data = new int[2][2];
        int[] colors = { Color.RED, Color.BLUE };
        for (int i = 0; i < 2; i++) {
            Bitmap tile = Bitmap.createBitmap(8 - 2 * i, 4 + i, Bitmap.Config.ARGB_8888);
            tile.eraseColor(colors[i]);
            // Each row of data holds the byte offset of one PNG in the buffer and, after
            // compressing, its length.
            data[i][0] = out.size();
            tile.compress(Bitmap.CompressFormat.PNG, 100, out);
            data[i][1] = out.size() - data[i][0];
        }

        HpLib_Image image = gSys.createImage(out.toByteArray(), data, new short[] { 1, 0, 1 }, 1, 2);
        // The width is the wider tile (8), and the height is both tiles stacked (4 + 5 = 9).
        assertEquals(8, image.width);
        assertEquals(9, image.height);
        // The kept PNG holds the second tile below the first.
        Bitmap bmp = BitmapFactory.decodeByteArray(image.bmpBuffer, 0, image.bmpBuffer.length);
        // (7, 3) is the red tile's last pixel; (5, 8) is the last pixel of the blue tile, which
        // fills rows 4 to 8.
        assertEquals(Color.RED, bmp.getPixel(7, 3));
        assertEquals(Color.BLUE, bmp.getPixel(5, 8));
    }
}
