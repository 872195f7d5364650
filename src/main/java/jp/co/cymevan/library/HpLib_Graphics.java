/*
 * Turns the game's drawing calls into OpenGL ES 1.x draws. init works out the screen in base units
 * and the scale. initGL, called by init and setGL, sets an orthographic projection in those units.
 * Each draw builds a quad in the shared vertex and texture buffers, offset by orgX, orgY and the
 * origin, then hands it to drawTextured or drawFill. Colour, alpha, filter and blend are state
 * kept here and applied on every draw. Map chips are queued and drawn as one batch, which any
 * change of alpha, filter, blend or sheet flushes first.
 */
package jp.co.cymevan.library;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws with OpenGL ES 1.x. The game lays out on a base area (baseWidth x baseHeight) that init
 * scales to fit the surface and centres in it: orgX and orgY are the base area's offset inside the
 * screen, and screenWidth and screenHeight the whole screen, all in base units. A point (x, y)
 * lands on the surface at ((x + orgX + origin x) * screenScale, (y + orgY + origin y) *
 * screenScale); setOrigin shifts everything drawn after it.
 * Flag bits: 1 centres horizontally, 2 vertically, 4 anchors at the right, 8 at the bottom (a
 * centre bit wins over 4 and 8), 0 is the top left corner; 0x40 mirrors left to right and 0x80
 * top to bottom. Angles are degrees, positive turning counter-clockwise on the screen.
 * Textures made by HpLib_GSystem hold premultiplied alpha, so colours are premultiplied as well.
 */
public class HpLib_Graphics {
	public static final int TOP_LEFT = 0;
	public static final int H_CENTER = 1;
	public static final int V_CENTER = 2;
	public static final int CENTER = 3;
	public static final int RIGHT = 4;
	public static final int BOTTOM = 8;
	public static final int FLIP_H = 0x40;
	public static final int FLIP_V = 0x80;

	// Map chips: 20 x 20 pixels in the sheet, drawn at twice that like the rest of the world.
	private static final int CHIP_SIZE = 20;
	/**
	 * Chips one batch holds before flushChips must draw it.
	 */
	private static final int CHIP_MAX = 1024;
	private static final int TEXT_CACHE_MAX = 128;
	/**
	 * Near and far planes of the projection. Quads sit at z 0, so this range only bounds how far
	 * draw3DImage's turns about x and y may carry corners before GL clips them.
	 */
	private static final float DEPTH = 4096f;

	public int screenWidth;
	public int screenHeight;
	public int orgX;
	public int orgY;
	public int baseWidth;
	public int baseHeight;
	/**
	 * Surface pixels per base unit, set by init.
	 */
	public float screenScale = 1.0f;
	public int fontSize;
	public int selectLanguage;
	public HpLib_GSystem gSys;
	public GL10 gl;

	/**
	 * Surface size in pixels; the viewport, fillAll and the scissor's count from the bottom all
	 * use it.
	 */
	private int deviceWidth;
	private int deviceHeight;
	private int originX;
	private int originY;

	private int colorR = 255, colorG = 255, colorB = 255;
	private int alpha = 255;
	private float filterR = 1f, filterG = 1f, filterB = 1f;
	private int blendMode = 0;
	private int clearR, clearG, clearB;

	private boolean clipOn = false;
	private final int[] clip = new int[4];

	private final Paint fontPaint = new Paint();

	/**
	 * Shared by every single-quad draw and refilled each time, so one draw must finish with them
	 * before the next starts. They are direct and in native order, as GL's pointer calls need.
	 */
	private final FloatBuffer vertices = floatBuffer(8);
	private final FloatBuffer texCoords = floatBuffer(8);

	private FloatBuffer chipVertices;
	private FloatBuffer chipTexCoords;
	private int chipCount = 0;
	private HpLib_Image mapImage;

	// Text textures by font size and string, least recently drawn dropped first.
	private final LinkedHashMap<String, HpLib_Image> textCache = new LinkedHashMap<String, HpLib_Image>(16, 0.75f, true) {
		@Override
		protected boolean removeEldestEntry(Map.Entry<String, HpLib_Image> eldest) {
			// Called after each put: the 129th entry removes the eldest and deletes its texture
			// here, since dropping the entry alone would leave the texture alive in GL.
			if (size() > TEXT_CACHE_MAX) {
				deleteTexture(eldest.getValue());
				return true;
			}
			return false;
		}
	};

	public HpLib_Graphics() {
		fontPaint.setAntiAlias(true);
		// Also sets the paint's size, so stringWidth measures at 24 until setFont is called again.
		setFont(24);
	}

	private static FloatBuffer floatBuffer(int floats) {
		return ByteBuffer.allocateDirect(floats * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	/**
	 * Takes the GL of a new context. Text textures of the old context are gone with it.
	 */
	public void setGL(GL10 gl, HpLib_GSystem gSys) {
		this.gl = gl;
		this.gSys = gSys;
		// Cleared without glDeleteTextures, because the IDs belonged to the lost context and could
		// name other textures in the new one. Queued chips are dropped for the same reason.
		textCache.clear();
		chipCount = 0;
		initGL();
	}

	/**
	 * Fits the base area into a w x h surface: the scale keeps the whole base area visible and the
	 * spare room goes equally to both sides.
	 */
	public void init(int w, int h, int baseW, int baseH) {
		deviceWidth = w;
		deviceHeight = h;
		baseWidth = baseW;
		baseHeight = baseH;
		// Compares w/baseW with h/baseH without dividing; the smaller ratio wins so the whole base
		// area fits. For example, 1280 x 720 with a 960 x 640 base gives 819200 > 691200, so the
		// scale is 720/640 = 1.125, screenWidth is 1280 * 640 / 720 = 1137 and screenHeight is
		// 640.
		if (w * baseH <= h * baseW) {
			screenScale = (float) w / baseW;
			screenWidth = baseW;
			screenHeight = h * baseW / w;
		} else {
			screenScale = (float) h / baseH;
			screenWidth = w * baseH / h;
			screenHeight = baseH;
		}
		// Continuing the example, orgX = (1137 - 960) / 2 = 88 and orgY = 0, so the base area sits
		// 88 units in from the left.
		orgX = (screenWidth - baseW) / 2;
		orgY = (screenHeight - baseH) / 2;
		initGL();
	}

	/**
	 * Applies viewport, projection and drawing state to the current GL.
	 */
	public void initGL() {
		if (gl == null) {
			return;
		}
		// Before init the surface size is 0, so the projection waits for init's own call to
		// initGL.
		if (deviceWidth > 0 && deviceHeight > 0) {
			gl.glViewport(0, 0, deviceWidth, deviceHeight);
			gl.glMatrixMode(GL10.GL_PROJECTION);
			gl.glLoadIdentity();
			// Bottom and top are swapped so y grows downward, and both ranges are in base units,
			// so vertices are given in base units plus orgX and orgY.
			gl.glOrthof(0, deviceWidth / screenScale, deviceHeight / screenScale, 0, -DEPTH, DEPTH);
		}
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_BLEND);
		// Sets the current mode's blend function again in the new context.
		applyBlend();
		gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisable(GL10.GL_SCISSOR_TEST);
		// The scissor test is off again and clipOn follows it, so any clip set before must be set
		// again.
		clipOn = false;
	}

	// Frame state -------------------------------------------------------------------------------

	public void setClearColor(int r, int g, int b) {
		clearR = r;
		clearG = g;
		clearB = b;
	}

	public void clear() {
		// Alpha is always 1, so the surface is cleared to an opaque colour.
		gl.glClearColor(clearR / 255f, clearG / 255f, clearB / 255f, 1f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
	}

	public void clipRect(int x, int y, int w, int h) {
		setScissor(x, y, w, h);
	}

	public void clearClip() {
		gl.glDisable(GL10.GL_SCISSOR_TEST);
		clipOn = false;
	}

	private void setScissor(int x, int y, int w, int h) {
		// The clip is kept in surface pixels: base units plus offsets, times screenScale,
		// truncated.
		clip[0] = (int) ((x + orgX + originX) * screenScale);
		clip[1] = (int) ((y + orgY + originY) * screenScale);
		clip[2] = (int) (w * screenScale);
		clip[3] = (int) (h * screenScale);
		gl.glEnable(GL10.GL_SCISSOR_TEST);
		// GL counts scissor rows from the bottom of the surface.
		gl.glScissor(clip[0], deviceHeight - clip[1] - clip[3], clip[2], clip[3]);
		clipOn = true;
	}

	/**
	 * Shifts what is drawn from now on by (x, y), on top of orgX and orgY, which stay as they are.
	 */
	public void setOrigin(int x, int y) {
		originX = x;
		originY = y;
	}

	public void setColor(int r, int g, int b) {
		colorR = r;
		colorG = g;
		colorB = b;
	}

	public void setColor(int r, int g, int b, int a) {
		setColor(r, g, b);
		// Goes through setAlpha, so queued chips draw first. setColor alone does not flush, since
		// chips are drawn untinted.
		setAlpha(a);
	}

	/**
	 * @return the alpha that was set before
	 */
	public int setAlpha(int a) {
		// Queued chips must draw with the alpha they were queued under, so they go out before it
		// changes.
		flushChips();
		int old = alpha;
		alpha = a;
		return old;
	}

	public int getAlpha() {
		return alpha;
	}

	/**
	 * Multiplies the colour channels of images: 1 leaves them, below 1 darkens and above 1
	 * brightens. It holds until set back to (1, 1, 1).
	 */
	public void colorFilter(float r, float g, float b) {
		flushChips();
		filterR = r;
		filterG = g;
		filterB = b;
	}

	/**
	 * 0 draws normally, 1 adds to what is already there; other values draw normally.
	 */
	public void setBlendMode(int mode) {
		flushChips();
		blendMode = mode;
		// Applied to GL at once; initGL and the filter's extra pass apply it again later.
		applyBlend();
	}

	private void applyBlend() {
		if (blendMode == 1) {
			// Additive: the source, already multiplied by its alpha, is added to what is there.
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);
		} else {
			// Premultiplied over: the source already carries its alpha, so it goes on at 1 and the
			// target keeps 1 - alpha.
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		}
	}

	public int getColorOfRGBA(int r, int g, int b, int a) {
		// Packs alpha, red, green and blue into one int, from the top byte down.
		return Color.argb(a, r, g, b);
	}

	// Text --------------------------------------------------------------------------------------

	public void setFont(int size) {
		fontSize = size;
		fontPaint.setTextSize(size);
	}

	public int stringWidth(String str) {
		return (int) fontPaint.measureText(str);
	}

	public int stringWidth(String str, int size) {
		// Measures at size, then puts fontSize back on the paint so drawing and later measures are
		// unchanged.
		fontPaint.setTextSize(size);
		int w = (int) fontPaint.measureText(str);
		fontPaint.setTextSize(fontSize);
		return w;
	}

	/**
	 * Height of a line of text, ascent to descent: the height of the bitmaps text is drawn into.
	 */
	public int stringHeight() {
		// Ascent is negative above the baseline, so the difference is the full line height.
		return (int) (fontPaint.descent() - fontPaint.ascent());
	}

	public Paint getFontPaint() {
		return fontPaint;
	}

	public void drawString(String str, float x, float y, int flag) {
		HpLib_Image img = getTextImage(str);
		if (img != null) {
			drawText(img, 0, 0, img.width, img.height, x, y, img.width, img.height, flag);
		}
	}

	/**
	 * Draws the text stretched into w x h.
	 */
	public void drawScaleString(String str, float x, float y, float w, float h, int flag) {
		HpLib_Image img = getTextImage(str);
		if (img != null) {
			drawText(img, 0, 0, img.width, img.height, x, y, w, h, flag);
		}
	}

	/**
	 * Draws the part (sx, sy, sw, sh) of the text, as drawString lays it out, into dw x dh.
	 */
	public void drawRegionString(String str, float dx, float dy, float dw, float dh, int sx, int sy, int sw, int sh, int flag) {
		HpLib_Image img = getTextImage(str);
		if (img != null) {
			drawText(img, sx, sy, sw, sh, dx, dy, dw, dh, flag);
		}
	}

	// Text is rendered white once per size and string and takes the current colour when drawn.
	private HpLib_Image getTextImage(String str) {
		// Null or empty text gives no image, so the String draw methods draw nothing for it.
		if (str == null || str.length() == 0) {
			return null;
		}
		// The newline keeps keys apart. fontSize holds no newline, so the first one splits size
		// from text: size 12 with "3x" makes a different key from size 123 with "x".
		String key = fontSize + "\n" + str;
		HpLib_Image img = textCache.get(key);
		if (img == null) {
			// White text times the colour set when drawing gives that colour, through GL_MODULATE.
			fontPaint.setColor(Color.WHITE);
			img = new HpLib_Image(str, fontPaint);
			img.antiFlag = 1;
			img.texID = gSys.makeTexture(img.bmp, img.antiFlag);
			// The pixels now live in the texture, so the bitmap's memory is given back at once.
			img.bmp.recycle();
			img.bmp = null;
			textCache.put(key, img);
		}
		return img;
	}

	private void drawText(HpLib_Image img, float sx, float sy, float sw, float sh, float x, float y, float w, float h, int flag) {
		// Text is tinted with the current colour, while images drawn through drawScaleRegion use
		// white and only the filter.
		drawTexture(img, sx, sy, sw, sh, anchorX(x, w, flag), anchorY(y, h, flag), w, h, flag,
				colorR / 255f, colorG / 255f, colorB / 255f);
	}

	private void deleteTexture(HpLib_Image img) {
		// ID 0 is GL's default texture and is never deleted.
		if (img.texID != 0) {
			gl.glDeleteTextures(1, new int[] { img.texID }, 0);
		}
		img.release();
	}

	// Fills -------------------------------------------------------------------------------------

	public void fillRect(float x, float y, float w, float h) {
		// Fills use the same quad buffer and triangle strip as images, with no texture.
		putQuad(vertices, x + orgX + originX, y + orgY + originY, w, h);
		drawFill(GL10.GL_TRIANGLE_STRIP);
	}

	/**
	 * Fills w x h at (x, y) turned by rot about (x + axisX, y + axisY).
	 */
	public void fillRectRotate(float x, float y, float w, float h, float rot, float axisX, float axisY) {
		// The pivot is given in base-area units; pushRotate adds the offsets itself.
		pushRotate(x + axisX, y + axisY, 0, 0, rot);
		fillRect(x, y, w, h);
		// Undoes pushRotate's glPushMatrix; each push here is popped within the same method.
		gl.glPopMatrix();
	}

	/**
	 * Fills the whole screen, whatever the origin.
	 */
	public void fillAll() {
		// Leaves out orgX and the origin, so the quad spans the projection's full range, side
		// margins included.
		putQuad(vertices, 0, 0, deviceWidth / screenScale, deviceHeight / screenScale);
		drawFill(GL10.GL_TRIANGLE_STRIP);
	}

	/**
	 * Outlines w x h at (x, y).
	 */
	public void drawRect(float x, float y, float w, float h) {
		float l = x + orgX + originX, t = y + orgY + originY;
		vertices.position(0);
		// The corners go round the edge for GL_LINE_LOOP; putQuad's strip order would draw a
		// crossed outline.
		vertices.put(l).put(t).put(l + w).put(t).put(l + w).put(t + h).put(l).put(t + h);
		vertices.position(0);
		drawFill(GL10.GL_LINE_LOOP);
	}

	private void drawFill(int mode) {
		// Texturing and the texture array are switched off so the fill takes the colour alone.
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		setGLColor(colorR / 255f, colorG / 255f, colorB / 255f);
		// Always four vertices: two triangles for fills, or the four corners of the outline.
		gl.glDrawArrays(mode, 0, 4);
	}

	// Images ------------------------------------------------------------------------------------

	public void drawImage(HpLib_Image img, float x, float y, int flag) {
		drawScaleRegion(img, 0, 0, img.width, img.height, x, y, img.width, img.height, flag);
	}

	public void drawRegion(HpLib_Image img, int sx, int sy, int sw, int sh, float dx, float dy, int flag) {
		drawScaleRegion(img, sx, sy, sw, sh, dx, dy, sw, sh, flag);
	}

	/**
	 * Draws the whole image stretched to w x h.
	 */
	public void drawScaleImage(HpLib_Image img, float x, float y, float w, float h, int flag) {
		drawScaleRegion(img, 0, 0, img.width, img.height, x, y, w, h, flag);
	}

	/**
	 * Draws (sx, sy, sw, sh) of the image into dw x dh; the anchor bits place the dw x dh box.
	 */
	public void drawScaleRegion(HpLib_Image img, int sx, int sy, int sw, int sh, float dx, float dy, float dw, float dh, int flag) {
		drawTexture(img, sx, sy, sw, sh, anchorX(dx, dw, flag), anchorY(dy, dh, flag), dw, dh, flag, 1f, 1f, 1f);
	}

	/**
	 * Draws (sx, sy, sw, sh) scaled by scale about (cx, cy): at c + (d - c) * scale with size s *
	 * scale.
	 */
	public void drawRelativeScaleRegion(HpLib_Image img, int sx, int sy, int sw, int sh, float dx, float dy, int flag, float cx, float cy, float scale) {
		// Example: d = (100, 50), c = (80, 40), scale 2 draws at (120, 60) at twice the size, so
		// the point at c stays where it is.
		drawScaleRegion(img, sx, sy, sw, sh, cx + (dx - cx) * scale, cy + (dy - cy) * scale, sw * scale, sh * scale, flag);
	}

	/**
	 * As above, drawn only inside rect, whose left and top are its position and right and bottom
	 * its width and height.
	 */
	public void drawRelativeScaleRegion(HpLib_Image img, int sx, int sy, int sw, int sh, float dx, float dy, int flag, float cx, float cy, float scale, Rect rect) {
		boolean wasOn = clipOn;
		// The old clip is copied first, because setScissor overwrites clip.
		int[] was = clip.clone();
		setScissor(rect.left, rect.top, rect.right, rect.bottom);
		drawRelativeScaleRegion(img, sx, sy, sw, sh, dx, dy, flag, cx, cy, scale);
		if (wasOn) {
			System.arraycopy(was, 0, clip, 0, 4);
			// Puts the earlier scissor back; clipOn is still true from setScissor.
			gl.glScissor(was[0], deviceHeight - was[1] - was[3], was[2], was[3]);
		} else {
			clearClip();
		}
	}

	/**
	 * As drawRelativeScaleRegion, turned by rot about (px, py) from the drawn region's top left
	 * corner, in unscaled units.
	 */
	public void drawRelativeScaleRotateRegion(HpLib_Image img, int sx, int sy, int sw, int sh, float dx, float dy, int flag, float cx, float cy, float scale, int px, int py, float rot) {
		float x = cx + (dx - cx) * scale;
		float y = cy + (dy - cy) * scale;
		// The pivot is the anchored top left corner plus (px, py) scaled, so it moves with the
		// scaled image.
		pushRotate(anchorX(x, sw * scale, flag) + px * scale, anchorY(y, sh * scale, flag) + py * scale, 0, 0, rot);
		drawScaleRegion(img, sx, sy, sw, sh, x, y, sw * scale, sh * scale, flag);
		gl.glPopMatrix();
	}

	/**
	 * Draws (sx, sy, sw, sh) at scale, placed at (dx, dy) by the anchor bits of flag, turned by
	 * rotX, rotY and rotZ about the point of the drawn box that the anchor bits of pivotFlag name
	 * (0 its top left, 3 its centre).
	 */
	public void draw3DImage(HpLib_Image img, float sx, float sy, float sw, float sh, float dx, float dy, int flag,
			float rotX, float rotY, float rotZ, int pivotFlag, float scale) {
		float w = sw * scale;
		float h = sh * scale;
		float x = anchorX(dx, w, flag);
		float y = anchorY(dy, h, flag);
		// An anchor moves a point back by as much as the pivot lies inside the box.
		pushRotate(x + (x - anchorX(x, w, pivotFlag)), y + (y - anchorY(y, h, pivotFlag)), rotX, rotY, rotZ);
		drawTexture(img, sx, sy, sw, sh, x, y, w, h, flag, 1f, 1f, 1f);
		gl.glPopMatrix();
	}

	/**
	 * Draws the whole image turned by rot about its centre.
	 */
	public void draw3DImage(HpLib_Image img, float x, float y, int flag, float rot) {
		draw3DImage(img, 0, 0, img.width, img.height, x, y, flag, 0, 0, rot, CENTER, 1.0f);
	}

	private static float anchorX(float x, float w, int flag) {
		if ((flag & H_CENTER) != 0) {
			// The centre bit is tested first, so it wins when RIGHT is also set.
			return x - w / 2;
		}
		if ((flag & RIGHT) != 0) {
			return x - w;
		}
		return x;
	}

	private static float anchorY(float y, float h, int flag) {
		if ((flag & V_CENTER) != 0) {
			return y - h / 2;
		}
		if ((flag & BOTTOM) != 0) {
			return y - h;
		}
		return y;
	}

	private void pushRotate(float px, float py, float rotX, float rotY, float rotZ) {
		// Turned into projection units, the same way the vertices are.
		px += orgX + originX;
		py += orgY + originY;
		gl.glPushMatrix();
		gl.glTranslatef(px, py, 0);
		// The projection runs y downward, so GL's positive angle would turn clockwise.
		gl.glRotatef(-rotZ, 0, 0, 1);
		gl.glRotatef(-rotY, 0, 1, 0);
		// GL applies the last rotation to vertices first, so a point turns about x, then y, then
		// z.
		gl.glRotatef(-rotX, 1, 0, 0);
		// Translating out and back turns the quad about the pivot rather than the projection's
		// origin. The caller must pop the matrix pushed above.
		gl.glTranslatef(-px, -py, 0);
	}

	private static void putQuad(FloatBuffer b, float x, float y, float w, float h) {
		b.position(0);
		// Top left, bottom left, top right, bottom right: the order in which a triangle strip
		// covers the box with two triangles.
		b.put(x).put(y).put(x).put(y + h).put(x + w).put(y).put(x + w).put(y + h);
		b.position(0);
	}

	// Texture coordinates of (sx, sy, sw, sh), in the order putQuad lays out the corners.
	private static void putTexQuad(FloatBuffer b, HpLib_Image img, float sx, float sy, float sw, float sh, int flag) {
		// Divided by the texture's size, so a region of (0, 0, texWidth, texHeight) would span the
		// whole texture.
		float u0 = sx / img.texWidth, u1 = (sx + sw) / img.texWidth;
		float v0 = sy / img.texHeight, v1 = (sy + sh) / img.texHeight;
		// Swapping the ends mirrors the region inside the same box.
		if ((flag & FLIP_H) != 0) {
			float u = u0;
			u0 = u1;
			u1 = u;
		}
		if ((flag & FLIP_V) != 0) {
			float v = v0;
			v0 = v1;
			v1 = v;
		}
		b.position(0);
		b.put(u0).put(v0).put(u0).put(v1).put(u1).put(v0).put(u1).put(v1);
		b.position(0);
	}

	// Draws the region into the box whose top left corner is (x, y), tinted by (r, g, b) and the
	// colour filter. The filter's part above 1 goes on in a second, additive pass.
	private void drawTexture(HpLib_Image img, float sx, float sy, float sw, float sh, float x, float y, float w, float h, int flag,
			float r, float g, float b) {
		putQuad(vertices, x + orgX + originX, y + orgY + originY, w, h);
		putTexQuad(texCoords, img, sx, sy, sw, sh, flag);
		drawTextured(img, vertices, texCoords, 4, GL10.GL_TRIANGLE_STRIP, r, g, b);
	}

	private void drawTextured(HpLib_Image img, FloatBuffer v, FloatBuffer t, int count, int mode, float r, float g, float b) {
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, img.texID);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, v);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, t);
		// The filter's part up to 1 acts in this pass; filterR 0.5 halves red.
		setGLColor(r * Math.min(filterR, 1f), g * Math.min(filterG, 1f), b * Math.min(filterB, 1f));
		gl.glDrawArrays(mode, 0, count);
		// Example: filterR 1.5 draws red at 1 here and adds 0.5 more in the second pass. over caps
		// the extra at 1, so a filter at most doubles a channel.
		if (filterR > 1f || filterG > 1f || filterB > 1f) {
			gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE);
			setGLColor(r * over(filterR), g * over(filterG), b * over(filterB));
			gl.glDrawArrays(mode, 0, count);
			// Back to the mode's own blend function, since the extra pass set additive.
			applyBlend();
		}
	}

	private static float over(float f) {
		return Math.max(0f, Math.min(f - 1f, 1f));
	}

	private void setGLColor(float r, float g, float b) {
		// Alpha is clamped to 0..1, and the colour is multiplied by it to match the premultiplied
		// textures and the GL_ONE source factor.
		float a = Math.max(0f, Math.min(alpha / 255f, 1f));
		gl.glColor4f(r * a, g * a, b * a, a);
	}

	// Map chips ---------------------------------------------------------------------------------

	/**
	 * Makes the buffers that collect map chips between drawMapChipImage4Set and
	 * drawMapChipImage4Reset.
	 */
	public void initMapBuffer() {
		if (chipVertices == null) {
			// Each chip takes two triangles of three vertices, 12 floats, because separate quads
			// cannot share one strip.
			chipVertices = floatBuffer(CHIP_MAX * 12);
			chipTexCoords = floatBuffer(CHIP_MAX * 12);
		}
		// Drops any chips queued and not yet drawn.
		chipCount = 0;
	}

	/**
	 * Binds the chip sheet the map is drawn from.
	 */
	public void setImageTexture(HpLib_Image img) {
		flushChips();
		mapImage = img;
		gl.glBindTexture(GL10.GL_TEXTURE_2D, img.texID);
	}

	public void releaseImageTexture() {
		flushChips();
		mapImage = null;
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
	}

	public void drawMapChipImage4Set() {
		chipCount = 0;
	}

	/**
	 * Adds the chip at (sx, sy) of the sheet, drawn at (dx, dy) in world units; chips go out
	 * together when the alpha, blend mode or colour filter change and at drawMapChipImage4Reset.
	 * imgNo and imgNoDelta (the change from the chip before) are not needed to draw it.
	 */
	public void drawMapChipImage4(HpLib_Image img, int sx, int sy, float dx, float dy, int imgNo, int imgNoDelta) {
		// A full buffer or a different sheet draws what is queued first, since one batch draws
		// from one texture. initMapBuffer must have run before this, or the buffers are null.
		if (chipCount == CHIP_MAX || (chipCount > 0 && img != mapImage)) {
			flushChips();
		}
		mapImage = img;
		// World units are doubled, like CHIP_SIZE: a chip at world (10, 5) lands at (20, 10) plus
		// the offsets and is 40 units wide.
		float x = dx * 2 + orgX + originX, y = dy * 2 + orgY + originY, s = CHIP_SIZE * 2;
		chipVertices.position(chipCount * 12);
		// Two triangles: top left, bottom left, top right, then top right, bottom left, bottom
		// right.
		chipVertices.put(x).put(y).put(x).put(y + s).put(x + s).put(y)
				.put(x + s).put(y).put(x).put(y + s).put(x + s).put(y + s);
		float u0 = (float) sx / img.texWidth, u1 = (float) (sx + CHIP_SIZE) / img.texWidth;
		float v0 = (float) sy / img.texHeight, v1 = (float) (sy + CHIP_SIZE) / img.texHeight;
		chipTexCoords.position(chipCount * 12);
		chipTexCoords.put(u0).put(v0).put(u0).put(v1).put(u1).put(v0)
				.put(u1).put(v0).put(u0).put(v1).put(u1).put(v1);
		chipCount++;
	}

	public void drawMapChipImage4(HpLib_Image img, int sx, int sy, float dx, float dy, int imgDelta, int imgNo, int imgNoDelta) {
		// imgDelta is dropped; the rest goes to the overload above.
		drawMapChipImage4(img, sx, sy, dx, dy, imgNo, imgNoDelta);
	}

	public void drawMapChipImage4Reset() {
		flushChips();
	}

	private void flushChips() {
		if (chipCount == 0) {
			return;
		}
		chipVertices.position(0);
		chipTexCoords.position(0);
		// Six vertices per chip, drawn from the sheet of the last chip queued, in white.
		drawTextured(mapImage, chipVertices, chipTexCoords, chipCount * 6, GL10.GL_TRIANGLES, 1f, 1f, 1f);
		chipCount = 0;
	}
}
