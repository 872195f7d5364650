/*
 * Renderer stand-in (test time only). Robolectric's Paint measures text but answers 0 for ascent()
 * and descent(), so a line of text would be 0 px high (HpLib_Message makes a bitmap of that height
 * for each line of a talk). These answer the font metrics that Robolectric's Paint reports through
 * getFontMetricsInt.
 */
package stubs.gl;

import android.graphics.Paint;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowPaint;

@Implements(Paint.class)
public class ShadowTextPaint extends ShadowPaint {
	@RealObject
	private Paint realPaint;

	@Implementation
	protected float ascent() {
		// Whole pixels from the int metrics, where Android's ascent() returns the unrounded float.
		return realPaint.getFontMetricsInt().ascent;
	}

	@Implementation
	protected float descent() {
		return realPaint.getFontMetricsInt().descent;
	}
}
