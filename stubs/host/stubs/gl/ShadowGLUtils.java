/*
 * Renderer stand-in (test time only; renders nothing). Robolectric shadow of GLUtils: texImage2D
 * records the bitmap's size on the texture that StandInGL has bound instead of uploading it. A
 * recycled bitmap has nothing left to upload and is refused.
 */
package stubs.gl;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GLUtils.class)
public class ShadowGLUtils {
	@Implementation
	protected static void texImage2D(int target, int level, Bitmap bitmap, int border) {
		if (bitmap.isRecycled()) {
			throw new IllegalArgumentException("bitmap is recycled");
		}
		// Target, level and border are ignored; Android also rejects unsupported bitmap formats.
		StandInGL.texImage(bitmap.getWidth(), bitmap.getHeight());
	}
}
