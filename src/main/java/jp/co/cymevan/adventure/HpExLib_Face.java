/*
 * Draws one cell of a face sheet, picked by eye row and mouth column, at a position, scale and
 * alpha that ease in a straight line toward their targets. The setters store a target and a frame
 * count through setValue. math, called once a frame, steps each value and counts talk ticks. draw
 * reads both and swaps the mouth column while talk ticks run. load must come before draw can show
 * anything, and release frees the sheet through the same HpLib_GSystem.
 */
package jp.co.cymevan.adventure;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;

/**
 * A talking face for the adventure scenes. Its image is a sheet of equal cells: one row per eye
 * (expression) and one column per mouth, mouth 0 being closed. While its name is the speaker's,
 * math opens and closes the mouth (columns 1 and 0) every few frames. Position, scale and alpha
 * move to new values over a given number of frames.
 */
public class HpExLib_Face {
	// Ticks each mouth shape is held while talking.
	private static final int TALK_FRAMES = 4;

	/**
	 * Set by dispOn; draw shows nothing while this is false.
	 */
	public boolean active;
	public HpLib_Image baseImage;
	public String faceName;

	private final String imageName;
	private final int cellWidth;
	private final int cellHeight;

	private int eye;
	private int mouth;
	private int talkTimer;
	/**
	 * Anchor bits handed to drawScaleRegion; flip holds FLIP_H and FLIP_V and is ORed onto them in
	 * draw.
	 */
	private int flag;
	private int flip;

	// x, y, scale and alpha; each moves by its step for its remaining frames.
	private static final int X = 0, Y = 1, SCALE = 2, ALPHA = 3;
	private final float[] value = { 0, 0, 1, 255 };
	private final float[] target = { 0, 0, 1, 255 };
	/**
	 * Frames left for each value's move; 0 means the value already sits at its target.
	 */
	private final int[] frames = new int[4];

	public HpExLib_Face(String imageName, int cellWidth, int cellHeight) {
		this.imageName = imageName;
		this.cellWidth = cellWidth;
		this.cellHeight = cellHeight;
	}

	public void load(HpLib_GSystem gSys) {
		baseImage = gSys.createResIDImage(imageName);
	}

	public void release(HpLib_GSystem gSys) {
		if (baseImage != null) {
			gSys.freeImage(baseImage);
			baseImage = null;
		}
	}

	/**
	 * Shows the face at (x, y) with anchor flag, opaque and unscaled.
	 */
	public void dispOn(HpLib_GSystem gSys, int x, int y, int flag) {
		setValue(X, x, 0);
		setValue(Y, y, 0);
		setValue(SCALE, 1, 0);
		setValue(ALPHA, 255, 0);
		this.flag = flag;
		talkTimer = 0;
		active = true;
	}

	public void changeFace(int face) {
		changeFace(face, 0);
	}

	public void changeFace(int eye, int mouth) {
		this.eye = eye;
		this.mouth = mouth;
	}

	public void changeScale(float scale, int frames) {
		setValue(SCALE, scale, frames);
	}

	public void changeAlpha(int alpha, int frames) {
		setValue(ALPHA, alpha, frames);
	}

	public void changeFaceName(String name) {
		faceName = name;
	}

	/**
	 * Bit 1 mirrors the face left to right, bit 2 top to bottom.
	 */
	public void changeFlip(int flip) {
		this.flip = ((flip & 1) != 0 ? HpLib_Graphics.FLIP_H : 0) | ((flip & 2) != 0 ? HpLib_Graphics.FLIP_V : 0);
	}

	public void movePosition(int x, int y, int flag, int frames) {
		setValue(X, x, frames);
		setValue(Y, y, frames);
		this.flag = flag;
	}

	public void math(HpLib_GSystem gSys, boolean talking) {
		for (int i = 0; i < value.length; i++) {
			if (frames[i] > 0) {
				// Dividing the remaining distance by the frames left gives equal steps. For
				// example, 0 to 90 over 3 frames goes 30, 60, 90 and lands exactly on the target
				// on the last frame.
				value[i] += (target[i] - value[i]) / frames[i];
				frames[i]--;
			}
		}
		// Any frame with talking false resets the count to 0, which brings back the mouth set by
		// changeFace.
		talkTimer = talking ? talkTimer + 1 : 0;
	}

	public void draw(HpLib_Graphics g) {
		if (!active || baseImage == null) {
			return;
		}
		int m_mouth = mouth;
		if (talkTimer > 0) {
			// Ticks 1 to 3 give 1/4 = 0, which is even, so the open column 1. Ticks 4 to 7 give 1,
			// so column 0, and so on.
			m_mouth = (talkTimer / TALK_FRAMES) % 2 == 0 ? 1 : 0;
		}
		// setAlpha returns the alpha it replaces, which is put back after drawing so later draws
		// are not faded. It also draws any queued map chips first.
		int m_alpha = g.setAlpha((int) value[ALPHA]);
		g.drawScaleRegion(baseImage, m_mouth * cellWidth, eye * cellHeight, cellWidth, cellHeight,
				value[X], value[Y], cellWidth * value[SCALE], cellHeight * value[SCALE], flag | flip);
		g.setAlpha(m_alpha);
	}

	// A frame count of 0 or less sets the value at once.
	private void setValue(int i, float v, int n) {
		target[i] = v;
		frames[i] = n;
		if (n <= 0) {
			value[i] = v;
		}
	}
}
