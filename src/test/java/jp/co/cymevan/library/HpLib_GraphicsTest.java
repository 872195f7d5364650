/*
 * Robolectric tests of HpLib_Graphics layout, anchors and flips, and of HpLib_Animation
 * priorities, against StandInGL. StandInGL records vertices, texture coordinates, texture sizes,
 * live textures and draw calls. Each test builds its own Rig, a GL-backed system with one 100x50
 * image.
 */
package jp.co.cymevan.library;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.gl.StandInGL;

@RunWith(RobolectricTestRunner.class)
public class HpLib_GraphicsTest {
    // Built inside each test: a field of a GL type would make JUnit load it outside the sandbox.
    private static class Rig {
        final StandInGL gl = new StandInGL();
        final HpLib_GSystem gSys = new HpLib_GSystem(RuntimeEnvironment.getApplication(), 30);
        final HpLib_Graphics g = new HpLib_Graphics();
        final HpLib_Image img;

        Rig() {
            // Order matters: the image list and GL are set on the system before the graphics takes
            // them, and the image is made last, once the GL is in place.
            gSys.initImageList();
            gSys.setGL(gl);
            g.setGL(gl, gSys);
            img = gSys.createImage(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        }
    }

    @Test
    public void wideScreenLayoutAndDraws() {
        Rig r = new Rig();
        StandInGL gl = r.gl;
        HpLib_Graphics g = r.g;
        HpLib_Image img = r.img;
        // 1280x720 against the 960x640 base: height limits, the spare width goes to both sides.
        g.init(1280, 720, 960, 640);
        // Scale is 720/640 = 1.125. Width is 1280/1.125 = 1137.8, truncated to 1137. orgX is (1137
        // - 960)/2 = 88.5, truncated to 88.
        assertEquals(1.125f, g.screenScale, 1e-6f);
        assertEquals(1137, g.screenWidth);
        assertEquals(640, g.screenHeight);
        assertEquals(88, g.orgX);
        assertEquals(0, g.orgY);

        g.drawImage(img, 0, 0, 0);
        // The base area's left edge sits orgX in from the screen's.
        assertArrayEquals(new float[] { 88, 0, 88, 50, 188, 0, 188, 50 }, gl.lastVertices(), 0);
        // The 100x50 bitmap goes into a 128x64 texture, which is why texture coordinates below
        // divide by 128 and 64.
        assertArrayEquals(new int[] { 128, 64 }, gl.textureSize(img.texID));

        int textures = gl.liveTextures();
        g.setOrigin(-g.orgX, 0);
        g.drawString("Hajun", 0, 0, 0);
        // One draw for the image and one for the string; the text adds one live texture.
        assertEquals(2, gl.drawCalls());
        assertEquals(textures + 1, gl.liveTextures());
        float[] v = gl.lastVertices();
        // setOrigin(-orgX, 0) puts 0 at the screen's left edge; the text box is as measured.
        assertArrayEquals(new float[] { 0, 0 }, new float[] { v[0], v[1] }, 0);
        // v[4] is the right edge's x and v[3] the bottom edge's y, so the box matches stringWidth
        // and stringHeight.
        assertEquals(g.stringWidth("Hajun"), v[4], 0);
        assertEquals(g.stringHeight(), v[3], 0);
    }

    @Test
    public void anchorBitsPlaceTheBoxAndFlipBitsMirrorTheImage() {
        Rig r = new Rig();
        StandInGL gl = r.gl;
        HpLib_Graphics g = r.g;
        HpLib_Image img = r.img;
        g.init(960, 640, 960, 640);

        g.drawRegion(img, 0, 0, 100, 50, 200, 100, HpLib_Graphics.H_CENTER | HpLib_Graphics.BOTTOM);
        // Anchor (200, 100) with H_CENTER|BOTTOM gives x = 200 - 100/2 = 150 and y = 100 - 50 =
        // 50.
        assertArrayEquals(new float[] { 150, 50, 150, 100, 250, 50, 250, 100 }, gl.lastVertices(), 0);

        // A centre bit wins over right and bottom.
        g.drawRegion(img, 0, 0, 100, 50, 200, 100, HpLib_Graphics.CENTER | HpLib_Graphics.RIGHT | HpLib_Graphics.BOTTOM);
        // CENTER gives y = 100 - 50/2 = 75, and x stays 150.
        assertArrayEquals(new float[] { 150, 75, 150, 125, 250, 75, 250, 125 }, gl.lastVertices(), 0);

        g.drawRegion(img, 0, 0, 100, 50, 200, 100, HpLib_Graphics.RIGHT | HpLib_Graphics.FLIP_H);
        // RIGHT gives x = 200 - 100 = 100; with no vertical bit, y stays 100 at the top.
        assertArrayEquals(new float[] { 100, 100, 100, 150, 200, 100, 200, 150 }, gl.lastVertices(), 0);
        // Mirrored: the left corners take the region's right edge (100 of the 128-wide texture).
        float[] t = gl.lastTexCoords();
        assertEquals(100f / 128, t[0], 1e-6f);
        assertEquals(0f, t[4], 1e-6f);
        assertEquals(0f, t[1], 1e-6f);

        g.drawRegion(img, 0, 0, 100, 50, 0, 0, HpLib_Graphics.FLIP_V);
        t = gl.lastTexCoords();
        // FLIP_V puts the region's bottom (50 of 64) at the top corner and 0 at the bottom corner.
        assertEquals(50f / 64, t[1], 1e-6f);
        assertEquals(0f, t[3], 1e-6f);
    }

    @Test
    public void oneShotAtHigherPriorityHoldsUntilItEnds() {
        HpLib_Animation a = new HpLib_Animation(new Rig().gSys);
        a.aData.actionCounter = 3;
        // Three actions. The loop values are set directly here, so the proc counts below depend
        // only on these numbers.
        a.aData.animeLoop = new short[] { 4, 4, 2 };

        assertTrue(a.setAnimeLoop(0));
        // The one-shot at priority 10 replaces the running default loop.
        assertTrue(a.setAnime(2, 10));
        // A loop asks at the lowest priority and is refused while the one-shot runs.
        assertEquals(false, a.setAnimeLoop(1));
        assertEquals(2, a.animeNumber);

        // Two ticks still leave the one-shot running.
        a.proc();
        a.proc();
        assertEquals(2, a.animeNumber);
        // The one-shot's two ticks are done: it falls back to the default loop and lets go.
        a.proc();
        assertEquals(0, a.animeNumber);
        // Back on the default loop, a loop request is accepted again.
        assertTrue(a.setAnimeLoop(1));
        assertEquals(1, a.animeNumber);
    }
}
