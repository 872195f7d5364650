/*
 * Keeps a fixed pool of game objects as parallel per-slot arrays of size maxLength, together with
 * images and animation data loaded once and shared by all slots. The constructor stores the array
 * lengths and allocates everything through baseInit. The load methods read an image file and then
 * an animation file through a gSys resource slot, and fill image, anime and rectDraw.
 * animePlayData rows choose which entry each slot draws. getDrawData and the two getCollisionData
 * methods append live slots to caller-owned arrays at a running count. checkFoot turns the floor
 * tile under each slot into a push stored in moveFootVector, which getCollisionDataMove later adds
 * to the slot's motion.
 */
package syronor.hitpoint.hajun;

import android.graphics.Rect;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;

 /**
  * Every per-slot array is indexed by slot number, and state[i] marks slot i as live; only live
  * slots are drawn, culled, collided, resized or pushed by the floor.
  */
 public class GBaseObject implements HpLib_Header
 {
	protected HpLib_GSystem gSys;
	protected HpLib_Graphics g;
	protected GMap gMap = null;
	protected GCamera gCam = null;

	protected HpLib_Image[] image;
	protected HpLib_AnimeData[] anime;
	/**
	 * Each row holds three values: [0] picks the image and anime entry, and [1] and [2] are passed
	 * on to DrawAnimeImage and to the frame rect lookups.
	 */
	protected short[][] animePlayData;
	/**
	 * Per load row, imageLoadNo and xmlLoadNo give the resource index inside the image file and
	 * the animation file; loadAnimetionServant skips a row whose value is -1.
	 */
	protected short[] imageLoadNo;
	protected short[] xmlLoadNo;
	protected short imageLength;
	protected short animeLength;
	protected short animePlayDataLength;

	public short maxLength;
	protected byte[] changeImageNo;
	protected short[] changeAnimeNo;
	protected boolean[] changeAnimeFlag;
	public Vector2[] dir;
	public Vector2[] pos;
	protected short[] imageNo;
	protected short[] animeNo;
	public boolean[] state;
	protected Vector2[] framePoint;
	protected Vector2[] framePointMoveAttack;

	public boolean[] moveFlag;
	public boolean[] moveStopFlag;
	public Vector2[] moveVector;
	public float[] moveSpeed;
	protected byte[] weight;

	protected short index;

	/**
	 * There is one rect per anime entry, not per slot, and getDrawData uses it to cull slots
	 * outside the view.
	 */
	public Rect[] rectDraw;
	public GRect[] rectBody;
	public GRect[] rectMap;
	protected Vector2[] moveFootVector;
	/**
	 * Bit value 2 marks an attack frame, which getCollisionDataMove moves along
	 * framePointMoveAttack.
	 */
	protected int[] frameType;

	/**
	 * setArrayLength must run before baseInit, because baseInit sizes every array from the stored
	 * length fields.
	 */
	protected GBaseObject(HpLib_GSystem _gSys, HpLib_Graphics _g, GMap _gMap,
			GCamera _gCam, short _imageLength, short _animeLength,
			short _animePlayDataLength, short _maxLength)
	{
		gSys = _gSys;
		g = _g;
		gMap = _gMap;
		gCam = _gCam;
		setArrayLength(_imageLength, _animeLength, _animePlayDataLength,
				_maxLength);
		baseInit();
	}

	protected void setArrayLength(short _imageLength, short _animeLength,
			short _animePlayDataLength, short _maxLength)
	{
		imageLength = _imageLength;
		animeLength = _animeLength;
		animePlayDataLength = _animePlayDataLength;
		maxLength = _maxLength;
	}

	/**
	 * Allocates every array and puts a fresh object into each Vector2, GRect and Rect element, so
	 * per-slot elements are never null and can be written in place with set and setValue.
	 */
	public void baseInit()
	{
		image = new HpLib_Image[imageLength];

		anime = new HpLib_AnimeData[animeLength];

		// A row of all zeros makes each slot play image and anime entry 0 until one of the
		// initAnimePlayData methods is called.
		animePlayData = new short[animePlayDataLength][3];

		imageLoadNo = new short[animePlayDataLength];
		xmlLoadNo = new short[animePlayDataLength];

		changeImageNo = new byte[maxLength];
		changeAnimeNo = new short[maxLength];
		changeAnimeFlag = new boolean[maxLength];
		pos = new Vector2[maxLength];
		dir = new Vector2[maxLength];
		imageNo = new short[maxLength];
		animeNo = new short[maxLength];
		state = new boolean[maxLength];
		index = 0;

		moveFootVector = new Vector2[maxLength];
		frameType = new int[maxLength];
		framePoint = new Vector2[maxLength];
		framePointMoveAttack = new Vector2[maxLength];

		rectDraw = new Rect[animeLength];
		rectMap = new GRect[maxLength];
		rectBody = new GRect[maxLength];

		moveFlag = new boolean[maxLength];
		moveStopFlag = new boolean[maxLength];
		moveVector = new Vector2[maxLength];
		moveSpeed = new float[maxLength];

		weight = new byte[maxLength];

		for (int i = 0; i < imageLength; i++)
		{
		}

		for (int i = 0; i < animeLength; i++)
		{
			rectDraw[i] = new Rect();
		}

		for (int i = 0; i < animePlayDataLength; i++)
		{
			for (int j = 0; j < 3; j++)
			{
				animePlayData[i][j] = 0;
			}
		}

		for (int i = 0; i < maxLength; i++)
		{
			changeImageNo[i] = 0;
			changeAnimeNo[i] = 0;
			changeAnimeFlag[i] = false;
			pos[i] = new Vector2();
			dir[i] = new Vector2();
			imageNo[i] = 0;
			animeNo[i] = 0;
			state[i] = false;

			moveFootVector[i] = new Vector2();
			frameType[i] = 0;
			framePoint[i] = new Vector2();
			framePointMoveAttack[i] = new Vector2();

			rectMap[i] = new GRect();
			rectBody[i] = new GRect();

			moveFlag[i] = false;
			moveStopFlag[i] = false;
			moveVector[i] = new Vector2();
			moveSpeed[i] = 0;

			weight[i] = 0;
		}

	}

	/**
	 * After release, every slot array is null, so any per-slot method throws until baseInit runs
	 * again.
	 */
	public void baseFinalize()
	{
		baseRelease();
	}

	public void baseRelease()
	{
		releaseAnime();

		xmlLoadNo = null;
		imageLoadNo = null;

		animePlayData = null;

		changeImageNo = null;
		changeAnimeNo = null;
		changeAnimeFlag = null;

		pos = null;
		dir = null;
		imageNo = null;
		animeNo = null;
		state = null;

		moveFootVector = null;
		frameType = null;
		framePoint = null;
		framePointMoveAttack = null;

		rectDraw = null;
		rectMap = null;
		rectBody = null;

		moveFlag = null;
		moveStopFlag = null;
		moveVector = null;
		moveSpeed = null;

		weight = null;
	}

	/**
	 * Frees images through gSys.freeImage and calls release on each anime entry; the null checks
	 * let this run more than once without harm.
	 */
	public void releaseAnime()
	{
		if (image != null)
		{

			for (int i = 0; i < imageLength; i++)
			{
				if (image[i] != null)
				{
					gSys.freeImage(image[i]);
					image[i] = null;
				}
			}
			image = null;
		}

		if (anime != null)
		{
			for (int i = 0; i < animeLength; i++)
			{
				if (anime[i] != null)
				{
					anime[i].release();

					anime[i] = null;
				}
			}

			anime = null;
		}
	}

	/**
	 * Frees the current resources, then reallocates only the arrays sized by image, anime or
	 * load-row counts; the per-slot arrays and maxLength are left unchanged.
	 */
	public void initAnime(short _imageLength, short _animeLength,
			short _animePlayDataLength)
	{
		releaseAnime();

		imageLength = _imageLength;
		animeLength = _animeLength;
		animePlayDataLength = _animePlayDataLength;

		image = new HpLib_Image[imageLength];

		anime = new HpLib_AnimeData[animeLength];

		rectDraw = new Rect[animeLength];
		for (int i = 0; i < animeLength; i++)
		{
			rectDraw[i] = new Rect();
		}

		animePlayData = new short[animePlayDataLength][3];

		imageLoadNo = new short[animePlayDataLength];
		xmlLoadNo = new short[animePlayDataLength];
	}

	/**
	 * Drops the references without freeing them, and keeps the current array sizes.
	 */
	public void initAnime()
	{
		for (int i = 0; i < imageLength; i++)
		{
			image[i] = null;
		}

		for (int i = 0; i < animeLength; i++)
		{
			anime[i] = null;
		}
	}

	/**
	 * Each row plays the anime entry loaded for that same load row and restarts from 0,0, so
	 * getLoadNo or setLoadNo must have filled xmlLoadNo first.
	 */
	public void initAnimePlayDataType1()
	{
		for (int i = 0; i < animePlayDataLength; i++)
		{
			animePlayData[i][0] = xmlLoadNo[i];
			animePlayData[i][1] = 0;
			animePlayData[i][2] = 0;
		}
	}

	/**
	 * Points every row at the one anime entry _xmlNo and restarts it from 0,0.
	 */
	public void initAnimePlayDataType2(short _xmlNo)
	{
		for (int i = 0; i < animePlayDataLength; i++)
		{
			animePlayData[i][0] = _xmlNo;
			animePlayData[i][1] = 0;
			animePlayData[i][2] = 0;
		}
	}

	/**
	 * Uses an identity mapping, so row 3 loads image 3 and anime 3 from their files.
	 */
	public void getLoadNo()
	{
		for (int i = 0; i < animePlayDataLength; i++)
		{
			imageLoadNo[i] = (short) i;
		}
		for (int i = 0; i < animePlayDataLength; i++)
		{
			xmlLoadNo[i] = (short) i;
		}

	}

	/**
	 * Overrides a single load row; the values are cast to short, so numbers outside the short
	 * range wrap.
	 */
	public void setLoadNo(int _index, int _imgNumber, int _xmlNumber)
	{
		imageLoadNo[_index] = (short) _imgNumber;
		xmlLoadNo[_index] = (short) _xmlNumber;
	}

	/**
	 * Works in two passes on the same resource slot, the image file first and then the animation
	 * file, and frees the slot after each pass. Only load rows 0 to 4 are read, so imageLoadNo,
	 * xmlLoadNo, image and anime need at least five elements.
	 */
	public void loadAnimetionServant(int _resNo, String _imgFileName,
			String _anmFileName)
	{
		if (image == null)
		{
			image = new HpLib_Image[imageLength];
		}

		if (anime == null)
		{
			anime = new HpLib_AnimeData[animeLength];
		}

		gSys.loadResourceData(_resNo, _imgFileName);

		// The full-colour flag is set only while these images are created and is reset to 0
		// afterwards, so image creation elsewhere sees the defaults.
		gSys.makeImageAntiFlag = 0;
		gSys.makeImageFullColorFlag = 1;

		for (int i = 0; i < 5; i++)
		{
			if (imageLoadNo[i] != -1)
			{
				// The release check is keyed by file name plus row number, so "body" with row 2
				// gives "body2".
				gSys.checkImageRelease(_imgFileName + i, image[i]);
				image[i] = gSys.createResImage(_resNo, imageLoadNo[i]);
			}
		}

		gSys.makeImageAntiFlag = 0;
		gSys.makeImageFullColorFlag = 0;

		gSys.resFree(_resNo);

		gSys.loadResourceData(_resNo, _anmFileName);

		for (int i = 0; i < 5; i++)
		{
			if (xmlLoadNo[i] != -1)
			{
				anime[i] = new HpLib_AnimeData();

				// Each anime entry is parsed from the shared resource buffer, starting at the
				// offset stored for its xmlLoadNo index.
				HpLib_AnimeData.setAnimeDataFromBuffer(anime[i], gSys.resourceData[_resNo],
						gSys.resourcePos[_resNo][xmlLoadNo[i]][0]);
			}
		}

		gSys.resFree(_resNo);

		// Builds the cull rect from frame 0. For example, left -10 and right 20 give right 10, and
		// top -30 and bottom 5 give bottom -25.
		for (int i = 0; i < animeLength; i++)
		{
			if (anime[i] != null)
			{
				rectDraw[i] = anime[i].getFrameIDRect(0);
				rectDraw[i].right -= Math.abs(rectDraw[i].left);
				rectDraw[i].bottom -= Math.abs(rectDraw[i].top);
			}
		}

	}

	/**
	 * Loads only the entries that live slots reference through animePlayData[i][0], and skips
	 * entries that are already loaded, so an entry shared by several slots loads once. The entry
	 * number is used directly as the resource index instead of going through the load rows. state
	 * and animePlayData must therefore be set before this is called.
	 */
	public void LoadAnimetion(int _resNo, String _imageFileName,
			String _animeFileName)
	{
		if (image == null)
		{
			image = new HpLib_Image[imageLength];
		}

		if (anime == null)
		{
			anime = new HpLib_AnimeData[animeLength];
		}

		gSys.loadResourceData(_resNo, _imageFileName);

		gSys.makeImageAntiFlag = 0;
		gSys.makeImageFullColorFlag = 1;

		int m_no = 0;
		for (int i = 0; i < maxLength; i++)
		{
			if (state[i] == true)
			{
				m_no = animePlayData[i][0];
				if (m_no != -1)
				{
					if (image[m_no] == null)
					{
						gSys.checkImageRelease(_imageFileName + i,
								image[m_no]);
						image[m_no] = gSys.createResImage(_resNo, m_no);

					}
				}
			}
		}

		gSys.makeImageAntiFlag = 0;
		gSys.makeImageFullColorFlag = 0;

		gSys.resFree(_resNo);

		gSys.loadResourceData(_resNo, _animeFileName);

		m_no = 0;
		for (int i = 0; i < maxLength; i++)
		{
			if (state[i] == true)
			{
				m_no = animePlayData[i][0];

				if (m_no != -1)
				{
					if (anime[m_no] == null)
					{
						anime[m_no] = new HpLib_AnimeData();

						HpLib_AnimeData.setAnimeDataFromBuffer(anime[m_no], gSys.resourceData[_resNo],
								gSys.resourcePos[_resNo][m_no][0]);
					}
				}
			}
		}

		gSys.resFree(_resNo);

		for (int i = 0; i < animeLength; i++)
		{
			if (anime[i] != null)
			{
				rectDraw[i] = anime[i].getFrameIDRect(0);
				rectDraw[i].right -= Math.abs(rectDraw[i].left);
				rectDraw[i].bottom -= Math.abs(rectDraw[i].top);
			}
		}
	}

	/**
	 * Loads every image and anime entry through the load rows. If any step throws, that loop stops
	 * and the exception is swallowed, and the entries not yet reached keep their previous values.
	 */
	public void loadAnime(int _resNo, String _imageFileName,
			String _animeFileName)
	{
		if (image == null)
		{
			image = new HpLib_Image[imageLength];
		}

		if (anime == null)
		{
			anime = new HpLib_AnimeData[animeLength];
		}

		gSys.loadResourceData(_resNo, _imageFileName);

		gSys.makeImageAntiFlag = 0;
		gSys.makeImageFullColorFlag = 1;

		try
		{

		for (int i = 0; i < imageLength; i++)
		{
			gSys.checkImageRelease(_imageFileName + i, image[i]);
			image[i] = gSys.createResImage(_resNo, imageLoadNo[i]);
		}
			
		}catch (Exception e){}

		gSys.makeImageAntiFlag = 0;
		gSys.makeImageFullColorFlag = 0;

		gSys.resFree(_resNo);

		gSys.loadResourceData(_resNo, _animeFileName);

		try
		{
		for (int i = 0; i < animeLength; i++)
		{
			anime[i] = new HpLib_AnimeData();

			HpLib_AnimeData.setAnimeDataFromBuffer(anime[i], gSys.resourceData[_resNo],
					gSys.resourcePos[_resNo][xmlLoadNo[i]][0]);
		}
		}catch (Exception e){}

		gSys.resFree(_resNo);

		for (int i = 0; i < animeLength; i++)
		{
			rectDraw[i] = anime[i].getFrameIDRect(0);
			rectDraw[i].right -= Math.abs(rectDraw[i].left);
			rectDraw[i].bottom -= Math.abs(rectDraw[i].top);
		}
	}

	/**
	 * Converts the position to screen space by subtracting the camera origin and draws at scale
	 * 2.0F, using the row's [1] and [2] values.
	 */
	public void draw(int _index)
	{
		HpLib_AnimeData.DrawAnimeImage(g, image[animePlayData[_index][0]], pos[_index].x
				- gCam.startX, pos[_index].y - gCam.startY, 0, 0, null,
				anime[animePlayData[_index][0]], 2.0F, animePlayData[_index][1],
				animePlayData[_index][2]);
	}

	/**
	 * Appends each live slot whose draw rect overlaps the area from startX to startX+centerX and
	 * from startY to startY+centerY, writing at _count and returning the next free index. This
	 * lets several object kinds fill the same arrays one after another. For example, pos.x 100
	 * with left -10 and right 10 against startX 50 and centerX 40 gives edges 110 and 90, so the
	 * slot is kept.
	 */
	public int getDrawData(int _count, short[] _x, short[] _y, byte[] _type,
			byte _setType, short[] _index)
	{
		for (int i = 0; i < maxLength; i++)
		{
			if (state[i] == true)
			{
				if (!((pos[i].x + rectDraw[animePlayData[i][0]].right) < gCam.startX))
				{
					if (!((pos[i].x + rectDraw[animePlayData[i][0]].left) > gCam.startX
							+ gCam.centerX))
					{
						if (!((pos[i].y + rectDraw[animePlayData[i][0]].bottom) < gCam.startY))
						{
							if (!((pos[i].y + rectDraw[animePlayData[i][0]].top) > gCam.startY
									+ gCam.centerY))
							{
								_x[_count] = (short) pos[i].x;
								_y[_count] = (short) pos[i].y;
								_type[_count] = _setType;
								_index[_count] = (short) i;
								_count++;
							}
						}
					}
				}
			}
		}

		return _count;
	}

	/**
	 * Draws each live body rect as a translucent red box, then restores white at full alpha so
	 * later drawing is not tinted.
	 */
	public void debugDrawDrectBody()
	{
		g.setColor(255, 0, 0);
		g.setAlpha(120);

		for (int i = 0; i < maxLength; i++)
		{
			if (state[i] != false)
			{
				g.fillRect(((pos[i].x + rectBody[i].x - gCam.startX) * 2),
						((pos[i].y + rectBody[i].y - gCam.startY) * 2),
						(rectBody[i].w << 2), (rectBody[i].h << 2));
			}
		}

		g.setAlpha(255);
		g.setColor(255, 255, 255);
	}

	public void debugDrawDrectMap()
	{
		g.setColor(0, 255, 0);
		g.setAlpha(120);

		for (int i = 0; i < maxLength; i++)
		{
			if (state[i] != false)
			{
				g.fillRect(((pos[i].x + rectMap[i].x - gCam.startX) * 2),
						((pos[i].y + rectMap[i].y - gCam.startY) * 2),
						(rectMap[i].w << 2), (rectMap[i].h << 2));
			}
		}

		g.setAlpha(255);
		g.setColor(255, 255, 255);
	}

	/**
	 * Adds live slots as motionless entries with a zero vector, false flags and speed 0. The
	 * caller's arrays must already hold objects, because they are written in place.
	 */
	public int getCollisionDataStop(int _count, Vector2[] _pos,
			Vector2[] _moveVector, GRect[] _rectBody, GRect[] _rectMap,
			byte[] _weight, byte[] _type, byte _setType, short[] _index,
			boolean[] _moveFlag, boolean[] _moveStopFlag, float[] _moveSpeed)
	{
		for (int i = 0; i < maxLength; i++)
		{
			if (state[i] == false)
			{
				continue;
			}

			_pos[_count].setValue(pos[i]);

			_moveVector[_count].initZero();

			_rectBody[_count].set(rectBody[i]);
			_rectMap[_count].set(rectMap[i]);

			_weight[_count] = weight[i];

			_type[_count] = _setType;
			_index[_count] = (short) i;

			_moveFlag[_count] = false;
			_moveStopFlag[_count] = false;
			_moveSpeed[_count] = 0;

			_count++;
		}

		return _count;
	}

	/**
	 * Adds live slots with their motion packed into a unit vector plus a speed. The foot push from
	 * checkFoot is added on top of the slot's own movement or attack motion.
	 */
	public int getCollisionDataMove(int _count, Vector2[] _pos,
			Vector2[] _moveVector, GRect[] _rectBody, GRect[] _rectMap,
			byte[] _weight, byte[] _type, byte _setType, short[] _index,
			boolean[] _moveFlag, boolean[] _moveStopFlag, float[] _moveSpeed)
	{
		Vector2 m_under = null;

		for (int i = 0; i < maxLength; i++)
		{
			if (state[i] == false)
			{
				continue;
			}

			_pos[_count].setValue(pos[i]);

			_rectBody[_count].set(rectBody[i]);
			_rectMap[_count].set(rectMap[i]);

			_weight[_count] = weight[i];

			_type[_count] = _setType;
			_index[_count] = (short) i;

			// attack frames push along the attack offset, rotated to the facing direction
			if ((frameType[i] & 2) > 0)
			{
				m_under = new Vector2(0, 1);
				// This normalises the stored facing direction in place, so the slot's dir is
				// changed as well.
				dir[i].normalized();

				// The angle is measured from straight down (0,1) to the facing direction, and its
				// sign is flipped when the cross product is negative, so the attack offset turns
				// toward the correct side.
				float m_rad = Vector2.angleRadian(m_under, dir[i]);
				if (Vector2.cross(m_under, dir[i]) < 0)
				{
					m_rad = -m_rad;
				}

				_moveVector[_count].setValue(framePointMoveAttack[i].rotRadian(
						m_rad).normalizedResult());

				_moveFlag[_count] = true;
				_moveStopFlag[_count] = true;
				_moveSpeed[_count] = framePointMoveAttack[i].len();
			}
			else
			{
				_moveVector[_count].setValue(moveVector[i]
						.normalizedResult());

				_moveFlag[_count] = moveFlag[i];
				_moveStopFlag[_count] = moveStopFlag[i];
				_moveSpeed[_count] = moveSpeed[i];
			}

			// For example, direction (1,0) with speed 3 plus a foot push of (-5,0) gives (-2,0),
			// which is stored as speed 2 and direction (-1,0).
			_moveVector[_count].mul(_moveSpeed[_count]);
			_moveVector[_count].add(moveFootVector[i]);

			_moveSpeed[_count] = _moveVector[_count].len();
			_moveVector[_count].normalized();
			_count++;
		}

		return _count;
	}

	/**
	 * Marks every slot as not live, which removes all of them from drawing, collision and floor
	 * checks.
	 */
	public void runVoid()
	{

		for (int i = 0; i < maxLength; i++)
		{
			state[i] = false;
		}
	}

	/**
	 * Does nothing at this level.
	 */
	public void run()
	{
	}

	protected void playAnimetion()
	{
		return;
	}

	protected void playAnimetionAfter()
	{
		return;
	}

	/**
	 * Copies the body rect of the current frame, chosen by play values [1] and [2], for each live
	 * slot.
	 */
	public void getRectBody()
	{
		for (int i = 0; i < maxLength; i++)
		{
			if (state[i] == true)
			{
				rectBody[i].set(anime[animePlayData[i][0]].getFlameGRect(
						animePlayData[i][1], animePlayData[i][2]));
			}
		}

	}

	public void getRectBody(float[] _scale)
	{
		for (int i = 0; i < maxLength; i++)
		{
			if (state[i] == true)
			{
				// The scale is passed as its difference from 1, so a scale of 1.5 is passed as
				// 0.5.
				rectBody[i].set(anime[animePlayData[i][0]].getFlameGRect(
						animePlayData[i][1], animePlayData[i][2],
						(_scale[i] - 1f)));
			}
		}

	}

	/**
	 * Gives every live slot the same fixed body rect.
	 */
	public void getRectBody(int _x, int _y, int _w, int _h)
	{
		for (int i = 0; i < maxLength; i++)
		{
			if (state[i] == true)
			{
				rectBody[i].set(_x, _y, _w, _h);
			}
		}

	}

	public void setIndex(short _index)
	{
		index = _index;
	}

	/**
	 * Returns false here, so checkFoot treats every slot as standing on the floor.
	 */
	protected boolean getFlightFlag(int _index)
	{
		return false;
	}

	/**
	 * Reads the floor tile under each live slot's map rect and updates that slot's foot push and
	 * move flags.
	 */
	protected void checkFoot()
	{
		short m_imageNo = 0;
		boolean m_flightFlag;
		for (int i = 0; i < maxLength; i++)
		{
			if (state[i] == true)
			{
				m_imageNo = gMap.checkFootImgeNo(pos[i], rectMap[i]);
				m_flightFlag = getFlightFlag(i);

				// floor tiles 24-27 push the object, 28 makes it slide
				switch (m_imageNo)
				{
				// Pushes at length 5 in a fixed direction on each call; tiles 24 to 27 differ only
				// in that direction.
				case 24:
					if (m_flightFlag == false)
					{
						moveFootVector[i].setValue(-1, 0);
						moveFootVector[i].mul(5.0F);
						
						moveFlag[i] = true;
						moveStopFlag[i] = false;
					}
					break;
				case 25:
					if (m_flightFlag == false)
					{
						moveFootVector[i].setValue(1, 0);
						moveFootVector[i].mul(5.0F);
						
						moveFlag[i] = true;
						moveStopFlag[i] = false;
					}
					break;
				case 26:
					if (m_flightFlag == false)
					{
						moveFootVector[i].setValue(0, -1);
						moveFootVector[i].mul(5.0F);
						
						moveFlag[i] = true;
						moveStopFlag[i] = false;
					}
					break;
				case 27:
					if (m_flightFlag == false)
					{
						moveFootVector[i].setValue(0, 1);
						moveFootVector[i].mul(5.0F);
						
						moveFlag[i] = true;
						moveStopFlag[i] = false;
					}
					break;
					
				// The foot push shrinks by 3 percent on each call, so length 10 becomes 9.7. When
				// moving, a quarter of the move speed is blended in and the push is rescaled to
				// moveSpeed. moveVector is then cleared, so further motion comes only from the
				// foot push.
				case 28:
					if (m_flightFlag == false)
					{
						moveFootVector[i].mul(0.97F);
						
						if (imageNo[index] != 2 || animePlayData[imageNo[index]][1] >= 8)
						{
							if (moveFlag[i] == true)
							{
								moveFootVector[i].add(moveVector[i].normalizedResult().mulResult(moveSpeed[i] * 0.25F));
								moveFootVector[i].normalized();
								moveFootVector[i].mul(moveSpeed[i]);
							}
							moveSpeed[i] = moveFootVector[i].len();
							moveVector[i].initZero();
						}
						moveFlag[i] = true;
						moveStopFlag[i] = true;
					}
					break;
				// On any other tile the push is reset to zero, so it stops as soon as the slot
				// leaves a pushing tile.
				default:
					moveFootVector[i].initZero();
					break;
				}
			}
		}

		return;
	}

	public void stopMove()
	{
	}

	/**
	 * Clears the foot push and both move flags for every live slot, while leaving moveVector and
	 * moveSpeed as they are.
	 */
	public void stopMoveFoot()
	{
		for (int i = 0; i < maxLength; i++)
		{
			if (state[i] == true)
			{
				moveFootVector[i].initZero();

				moveFlag[i] = false;
				moveStopFlag[i] = false;
			}
		}
	}

}
