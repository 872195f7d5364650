/*
 * Animated sprite that draws frames from an HpLib_AnimeData parsed out of a binary resource, using
 * the image in slot 0 of the inherited image array. load reads the animation blob and the image by
 * device slot, freeing each slot once it has been consumed. Each proc call advances the timer by
 * one. When the timer reaches the current action's length, animeMath loops it, falls back to the
 * default animation or deactivates the sprite. Drawing and the frame-rect queries both index aData
 * through the current animeNumber and animeTimer.
 */
package jp.co.cymevan.library;

import android.graphics.Rect;

public class HpLib_Animation extends HpLib_Object{
	private String dataName = "";
	private int dataNumber = 0;
	private String imageName = "";
	private int imageNumber = 0;

	public HpLib_AnimeData aData = new HpLib_AnimeData();


	public HpLib_Animation(HpLib_GSystem gSys) {

		super(gSys);
		setImageNumber(1);
	}


	public void release() {
		freeAnime();
		super.release();
		if (aData != null) {
			aData.release();
			aData = null;
		}
	}

	public void SetImage(HpLib_Image img) {
		super.SetImage(img, 0);
	}

	/**
	 * Rejects action indices outside 0 to actionCounter-1 before the base class sees them; with 5
	 * actions, 5 returns false.
	 */
	protected boolean setAnime(int setA, boolean loop, int pri) {
		if (setA < aData.actionCounter && setA >= 0) {
			return super.setAnime(setA, loop, pri);
		} else {
			return false;
		}
	}


	/**
	 * Only records names and indices; nothing is read until load is called.
	 */
	public void setLoadData(String name, int aDataNumber, String name2, int imageNumber) {
		this.dataName = name;
		this.dataNumber = aDataNumber;
		this.imageName = name2;
		this.imageNumber = imageNumber;
	}


	/**
	 * The animation slot is loaded, parsed and freed before the image slot is loaded, so both
	 * device numbers may name the same slot. dataNumber selects the resourcePos entry that gives
	 * the byte offset of this animation inside the blob.
	 */
	public void load(HpLib_GSystem gSys, int aniDevNumber, int imgDevNumber) {

		gSys.loadResourceData(aniDevNumber, dataName);

		SetAnimeData(gSys.resourceData[aniDevNumber], gSys.resourcePos[aniDevNumber][dataNumber][0]);

		gSys.resFree(aniDevNumber);

		gSys.loadResourceData(imgDevNumber, imageName);

		SetImage(gSys.createResImage(imgDevNumber, imageNumber));

		gSys.resFree(imgDevNumber);
	}

	public void load(HpLib_GSystem gSys, int aniDevNumber, String resFileName) {

		gSys.loadResourceData(aniDevNumber, dataName);

		SetAnimeData(gSys.resourceData[aniDevNumber], gSys.resourcePos[aniDevNumber][dataNumber][0]);

		gSys.resFree(aniDevNumber);

		SetImage(gSys.createResIDImage(resFileName));

	}

	public HpLib_Image getImage() {
		return super.getImage(0);
	}

	/**
	 * Wraps time into the current action's length; with length 12, time 30 gives timer 6.
	 */
	public int SetAnimeTime(int time) {

		animeTimer = time % aData.animeLoop[animeNumber];

		return animeTimer;
	}

	public boolean SetAnimeData(byte setData[], int dataOffset) {
		return SetAnimeData(setData, dataOffset, this);
	}

	/**
	 * Clears the previous data first so parsing fills an empty aData.
	 */
	private static boolean SetAnimeData(byte setData[], int dataOffset, HpLib_Animation ani) {

		freeAnime(ani);

		return HpLib_AnimeData.setAnimeDataFromBuffer(ani.aData, setData, dataOffset);
	}
	public void freeAnime() {
		freeAnime(this);
	}

	public static void freeAnime(HpLib_Animation ani) {

		ani.aData.release();
	}

	/**
	 * frameData holds 10 values per frame, and rect col sits at offset 2 + col*4 as left, top,
	 * right, bottom, each scaled by animeScale. For frame 3 and col 1, left is read at 3*10+2+4 =
	 * 36. The method returns null when there is no current animation or when left or top is zero.
	 */
	public Rect GetFlameRect(int col) {
		Rect rc;
		if (animeNumber >= 0 && animeTimer >= 0) {
			rc = new Rect();
			// actionData stores 6 values per action, and the first is a start index into
			// sequenceData; adding the timer gives the current step's frame id.
			int frameID = aData.sequenceData[aData.actionData[animeNumber * 6] + animeTimer];

			if (aData.frameData[frameID * 10 + 2 + col * 4] != 0 && aData.frameData[frameID * 10 + 3 + col * 4] != 0) {
				rc.left = (int) (aData.frameData[frameID * 10 + 2 + col * 4] * animeScale);
				rc.top = (int) (aData.frameData[frameID * 10 + 3 + col * 4] * animeScale);
				rc.right = (int) (aData.frameData[frameID * 10 + 4 + col * 4] * animeScale);
				rc.bottom = (int) (aData.frameData[frameID * 10 + 5 + col * 4] * animeScale);
			} else {
				rc = null;
			}
		} else {

			rc = null;
		}
		return rc;
	}

	/**
	 * Same lookup as above for an explicit frame id, though it is still gated on a current
	 * animation being set.
	 */
	public Rect GetFlameRect(int frameID, int col) {
		Rect rc;
		if (animeNumber >= 0 && animeTimer >= 0) {
			rc = new Rect();


			if (aData.frameData[frameID * 10 + 2 + col * 4] != 0 && aData.frameData[frameID * 10 + 3 + col * 4] != 0) {
				rc.left = (int) (aData.frameData[frameID * 10 + 2 + col * 4] * animeScale);
				rc.top = (int) (aData.frameData[frameID * 10 + 3 + col * 4] * animeScale);
				rc.right = (int) (aData.frameData[frameID * 10 + 4 + col * 4] * animeScale);
				rc.bottom = (int) (aData.frameData[frameID * 10 + 5 + col * 4] * animeScale);
			} else {
				rc = null;
			}
		} else {

			rc = null;
		}
		return rc;
	}






	public void proc() {
		super.proc();

		animeMath(this);
	}

	/**
	 * Runs after each timer increment. At the action's length, deadEnd hides and deactivates the
	 * sprite. Otherwise a non-zero action without autoLoop drops nowPri to -1 and switches to
	 * defaultAnime, and any other action restarts at 0.
	 */
	public static void animeMath(HpLib_Animation anm) {
		anm.animeTimer++;
		if (anm.aData.animeLoop[anm.animeNumber] <= anm.animeTimer) {
			if (anm.deadEnd) {
				anm.active = false;
				anm.disp = false;
			} else {
				if (anm.animeNumber != 0 && anm.autoLoop == false) {
					anm.nowPri = -1;
					anm.setAnimeLoop(anm.defaultAnime);
				} else {
					anm.animeTimer = 0;
				}
			}
		}
	}

	public void DrawAnimetion(HpLib_Graphics g, int offX, int offY) {
		if (disp && !hide) {
			// The timer is used as an index into the sequence data, so a negative value is clamped
			// to 0 before drawing.
			if (animeTimer < 0) animeTimer = 0;
			DrawAnimetion(g, offX, offY, 1.0f);
		}
	}

	public void DrawAnimetion(HpLib_Graphics g, int offX, int offY, float scale) {
		DrawAnimeImage(g, image[0], x, y, offX, offY, null, scale);
	}

	public void DrawAnimetion(HpLib_Graphics g, HpLib_Image img, int offX, int offY) {
		if (disp && !hide) {
			if (animeTimer < 0) animeTimer = 0;
			DrawAnimetion(g, img, offX, offY, 1.0f);
		}
	}

	public void DrawAnimetion(HpLib_Graphics g, HpLib_Image img, int offX, int offY, float scale) {
		DrawAnimeImage(g, img, x, y, offX, offY, null, scale);
	}

	public void DrawAnimetion(HpLib_Graphics g, int dx, int dy, int offX, int offY) {
		if (disp && !hide) {
			if (animeTimer < 0) animeTimer = 0;
			DrawAnimetion(g, dx, dy, offX, offY, 1.0f);
		}
	}

	public void DrawAnimetion(HpLib_Graphics g, int dx, int dy, int offX, int offY, float scale) {
		DrawAnimeImage(g, image[0], dx, dy, offX, offY, null, scale);
	}

	private void DrawAnimeImage(HpLib_Graphics g, HpLib_Image img
		, float dx, float dy
		, int offX, int offY
		, Rect rect
		, float scale) {

		HpLib_AnimeData.DrawAnimeImage(g, img, dx, dy, offX, offY, rect, aData, scale, animeNumber, animeTimer);

		// Records where this draw landed on screen, with the offsets subtracted.
		lastDrawX = (int) (dx - offX);
		lastDrawY = (int) (dy - offY);
	}
}
