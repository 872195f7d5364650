/*
 * Keeps up to three image slots, each tied to a kind, and draws them over an optional colored
 * background fill. load(GEvent) first reads a per-kind table of base scale, x offset and image
 * count. load with a kind then claims a free slot, creates that kind's images and places the slot.
 * The set methods start per-frame transitions of position, scale, pivot, alpha and background
 * color; run advances them one step per call, or finishes them at once when skipping. drawPrev
 * turns each slot's position, scale and pivot into a screen rectangle and flip bits and re-sorts
 * the shared layerIndex draw order, which draw then walks.
 */
package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;

/**
 * Per-slot arrays have length 3 and are indexed by slot number; the faceData arrays have length 17
 * and are indexed by kind.
 */
public class GFace implements GFaceHeader, HpLib_Header{
	private HpLib_GSystem system;
	private HpLib_Graphics graphics;
	/**
	 * Three slots by six images; the image drawn is image[slot][faceKind[slot]], and a slot's row
	 * is null after delete until load recreates it.
	 */
	private HpLib_Image image[][];
	/**
	 * Kind held by each slot; it also indexes the faceData tables and offsets the image list
	 * chosen in load.
	 */
	private byte[] charakind;
	private byte[] faceKind;
	private short[] drawX;				// 描画左上ｘ座標
	private short[] drawY;				// 描画左上ｙ座標
	/**
	 * Scale factors as fractions: table scale times requested percent, so 80 and 150 give 1.2; a
	 * negative value mirrors the image in drawPrev.
	 */
	private float[] scaleX;
	private float[] scaleY;
	/**
	 * Pivot as a fraction of image size (percent times 0.01); drawPrev keeps this point of the
	 * image in place while the scale changes.
	 */
	private float[] axisX;
	private float[] axisY;
	private byte[] layerNo;				// 描画レイヤ
	private boolean[] animeFlag;		// アニメの有無
	/**
	 * Flip bits passed to drawScaleImage, rebuilt by drawPrev: 0x40 when scaleX is negative, 0x80
	 * when scaleY is negative.
	 */
	private int[] drawFlag;				// 描画フラグ
	private boolean[] colorFilterFlag;	// カラーフィルタ
	private byte[] colorFilterType;		// カラーフィルタタイプ
	private float[] animeRate;			// アニメレート
	private float[] animeRateAdd;		// アニメレートタイプ
	private short[] alpha;				// 透明度
	public boolean[] state;				// 状態
	/**
	 * The run fields are derived by drawPrev and are what draw passes, so changing drawX, scale or
	 * axis shows nothing until drawPrev runs.
	 */
	private short[] runX;				// 描画左上ｘ座標
	private short[] runY;				// 描画左上ｙ座標
	private short[] runW;				// 描画幅
	private short[] runH;				// 描画高さ
	/**
	 * Slot numbers in drawing order, shared by all slots and recomputed whole by every drawPrev
	 * call.
	 */
	private byte[] layerIndex;			// 描画レイヤインデックス番号
	/**
	 * Set by run before the step helpers so they jump straight to their targets.
	 */
	private boolean skipFlag;			// スキップ設定

	/**
	 * Transition state per slot: the flag marks a running transition, goto holds the target and
	 * move or change holds the per-frame step; the set methods fill them and run consumes them.
	 */
	private boolean[] moveFlag;
	private short[] gotoX;
	private short[] gotoY;
	private short[] moveX;
	private short[] moveY;
	private boolean[] scaleFlag;
	private float[] gotoScaleX;
	private float[] gotoScaleY;
	private float[] changeScaleX;
	private float[] changeScaleY;
	private boolean[] axisFlag;
	private float[] gotoAxisX;
	private float[] gotoAxisY;
	private float[] changeAxisX;
	private float[] changeAxisY;
	private boolean[] alphaFlag;
	private short[] gotoAlpha;
	private short[] changeAlpha;
	/**
	 * Per-kind table filled by load(GEvent): base scale in percent, x offset added to the draw
	 * position, and number of images to create.
	 */
	private short[] faceDataScale;
	private short[] faceDataPosAdd;
	private byte[] faceDataFaceLength;
	private short[] faceDataLoadPos;
	
	/**
	 * Background fill state; the change fields are integer steps per frame toward the goto values,
	 * advanced by runBackColor and runBackAlpha.
	 */
	private boolean backDrawFlag;
	private short backColorRed;
	private short backColorGreen;
	private short backColorBlue;
	private short backAlpha;
	private boolean backColorFlag;
	private short backGotoColorRed;
	private short backGotoColorGreen;
	private short backGotoColorBlue;
	private short backChangeColorRed;
	private short backChangeColorGreen;
	private short backChangeColorBlue;
	private boolean backAlphaFlag;
	private short backGotoAlpha;
	private short backChangeAlpha;

    /**
     * Keeps the system for image creation and freeing and the graphics for screen height and
     * drawing, then allocates all state through init.
     */
    public GFace( HpLib_GSystem _system, HpLib_Graphics _graphics)
	{
        system = _system;
		graphics = _graphics;
        init();
	}

    /**
     * Allocates fresh arrays with alpha 255 and table scale 100, so a kind never read from the
     * stream scales by 1.0. It must be called again after Finalize, because release nulls every
     * array.
     */
    public void init()
	{
		image = new HpLib_Image[3][6];
		charakind = new byte[3];
		faceKind = new byte[3];
		drawX = new short[3];
		drawY = new short[3];
		scaleX = new float[3];
		scaleY = new float[3];
		axisX = new float[3];
		axisY = new float[3];
		layerNo = new byte[3];
		animeFlag = new boolean[3];
		drawFlag = new int[3];
		colorFilterFlag = new boolean[3];
		colorFilterType = new byte[3];
		animeRate = new float[3];
		animeRateAdd = new float[3];
		alpha = new short[3];
		state = new boolean[3];
		runX = new short[3];
		runY = new short[3];
		runW = new short[3];
		runH = new short[3];
		layerIndex = new byte[3];
		skipFlag = false;
		moveFlag = new boolean[3];
		gotoX = new short[3];
		gotoY = new short[3];
		moveX = new short[3];
		moveY = new short[3];
		scaleFlag = new boolean[3];
		gotoScaleX = new float[3];
		gotoScaleY = new float[3];
		changeScaleX = new float[3];
		changeScaleY = new float[3];
		axisFlag = new boolean[3];
		gotoAxisX = new float[3];
		gotoAxisY = new float[3];
		changeAxisX = new float[3];
		changeAxisY = new float[3];
		alphaFlag = new boolean[3];
		gotoAlpha = new short[3];
		changeAlpha = new short[3];
		faceDataScale = new short[17];
		faceDataPosAdd = new short[17];
		faceDataFaceLength = new byte[17];
		faceDataLoadPos = new short[17];
		
		backDrawFlag = false;
		backColorRed = 0;
		backColorGreen = 0;
		backColorBlue = 0;
		backAlpha = 0;
		backColorFlag = false;
		backGotoColorRed = 0;
		backGotoColorGreen = 0;
		backGotoColorBlue = 0;
		backChangeColorRed = 0;
		backChangeColorGreen = 0;
		backChangeColorBlue = 0;
		backAlphaFlag = false;
		backGotoAlpha = 0;
		backChangeAlpha = 0;
		for(int i = 0; i < 3; i++)
		{
			charakind[i] = 0;
			faceKind[i] = 0;
			drawX[i] = 0;
			drawY[i] = 0;
			scaleX[i] = 0;
			scaleY[i] = 0;
			axisX[i] = 0;
			axisY[i] = 0;
			layerNo[i] = 0;
			animeFlag[i] = false;
			drawFlag[i] = 0;
			colorFilterFlag[i] = false;
			colorFilterType[i] = 0;
			animeRate[i] = 0;
			animeRateAdd[i] = 0;
			alpha[i] = 255;
			state[i] = false;
			runX[i] = 0;
			runY[i] = 0;
			runW[i] = 0;
			runH[i] = 0;
			layerIndex[i] = 0;
			moveFlag[i] = false;
			gotoX[i] = 0;
			gotoY[i] = 0;
			moveX[i] = 0;
			moveY[i] = 0;
			scaleFlag[i] = false;
			gotoScaleX[i] = 0;
			gotoScaleX[i] = 0;
			changeScaleX[i] = 0;
			changeScaleY[i] = 0;
			axisFlag[i] = false;
			gotoAxisX[i] = 0;
			gotoAxisY[i] = 0;
			changeAxisX[i] = 0;
			changeAxisY[i] = 0;
			alphaFlag[i] = false;
			gotoAlpha[i] = 0;
			changeAlpha[i] = 0;
		}
		for(int i = 0; i < 17; i++)
		{
			faceDataScale[i] = 100;
			faceDataPosAdd[i] = 0;
			faceDataFaceLength[i] = 0;
			faceDataLoadPos[i] = 0;
		}
	}

    /**
     * Frees every image and drops all arrays; afterwards any call other than init dereferences a
     * null array.
     */
    public void Finalize()
	{
		release();
	}

    /**
     * Frees each non-null image through the system before nulling the grid, then nulls the
     * remaining arrays.
     */
    private void release()
	{
		if(image != null)
		{
			for(int i = 0; i < 3; i++)
			{
				if(image[i] != null)
				{
					for(int l = 0; l < 6; l++)
					{
						if(image[i][l] != null)
						{
							system.freeImage(image[i][l]);
							image[i][l] = null;
						}
					}
					image[i] = null;
				}
			}
			image = null;
		}
		charakind = null;
		faceKind = null;
		drawX = null;
		drawY = null;
		scaleX = null;
		scaleY = null;
		axisX = null;
		axisY = null;
		layerNo = null;
		animeFlag = null;
		drawFlag = null;
		colorFilterFlag = null;
		colorFilterType = null;
		animeRate = null;
		animeRateAdd = null;
		alpha = null;
		state = null;
		runX = null;
		runY = null;
		runW = null;
		runH = null;
		layerIndex = null;
		moveFlag = null;
		gotoX = null;
		gotoY = null;
		moveX = null;
		moveY = null;
		scaleFlag = null;
		gotoScaleX = null;
		gotoScaleY = null;
		changeScaleX = null;
		changeScaleY = null;
		axisFlag = null;
		gotoAxisX = null;
		gotoAxisY = null;
		changeAxisX = null;
		changeAxisY = null;
		alphaFlag = null;
		gotoAlpha = null;
		changeAlpha = null;
		faceDataScale = null;
		faceDataPosAdd = null;
		faceDataFaceLength = null;
		faceDataLoadPos = null;
	}

    /**
     * Does nothing when no in-use slot holds this kind.
     */
    public void deleteFace( byte _charaKind)
	{
		int m_index = getCharaKindIndex( _charaKind);
		if( m_index != -1)
		{
			delete( m_index);
		}
	}

//#####################################################################
//
//					★ 機能名 ★ 全管理表情削除
//
//#####################################################################
    public void deleteFaceAll()
	{
		// Deletes every slot whether in use or not; delete skips rows that are already null.
		for(int i = 0; i < 3; i++)
		{
			delete( i);
		}
	}

	/**
	 * Reads records until an id of -1: id, base scale, x offset, image count, then load position,
	 * in that order. Each id indexes the 17-entry tables directly, so an id outside 0 to 16
	 * throws, and a repeated id overwrites the earlier record.
	 */
	public void load(GEvent _gEvt)
	{
		while(true)
		{
			short m_id = (short)_gEvt.readEvent( 2);
			if( m_id == -1)
			{
				break;
			}
			faceDataScale[m_id] = (short)_gEvt.readEvent( 2);
			faceDataPosAdd[m_id] = (short)_gEvt.readEvent( 2);
			faceDataFaceLength[m_id] = (byte)_gEvt.readEvent( 1);
			faceDataLoadPos[m_id] = (short)_gEvt.readEvent( 2);
		}
	}

	/**
	 * Claims the first free slot; if all three are in use, m_index stays 0 and slot 0 is
	 * overwritten. The kind's table entry should already be loaded, since scale, x offset and
	 * image count all come from it.
	 */
	public void load(byte _charaKind, byte _faceKind, short _drawX, short _drawY, short _scaleX, short _scaleY, short _axisX, short _axisY, byte _layerNo, byte _anime, short _alpha)
	{
		int m_index = 0;
		for(int i = 0; i < 3; i++)
		{
			if( state[i] == false)
			{
				m_index = i;
				break;
			}
		}
		state[m_index] = true;
		charakind[m_index] = _charaKind;
		faceKind[m_index] = _faceKind;
		// Example: table scale 80 and _scaleX 150 give 0.8 * 1.5 = 1.2; a negative _scaleX keeps
		// its sign and so mirrors the image.
		scaleX[m_index] = ( (float)faceDataScale[charakind[m_index]] * 0.01f) * ( (float)_scaleX * 0.01f);
		scaleY[m_index] = ( (float)faceDataScale[charakind[m_index]] * 0.01f) * ( (float)_scaleY * 0.01f);
		axisX[m_index] = (float)_axisX * 0.01f;
		axisY[m_index] = (float)_axisY * 0.01f;
		layerNo[m_index] = _layerNo;
		animeFlag[m_index] = ( _anime != 0);
		colorFilterFlag[m_index] = false;
		colorFilterType[m_index] = 0;
		animeRate[m_index] = 1.0f;
		animeRateAdd[m_index] = 0.0005f;

		moveFlag[m_index] = false;
		scaleFlag[m_index] = false;
		axisFlag[m_index] = false;
		alphaFlag[m_index] = false;

		alpha[m_index] = _alpha;

		// Resource 0 holds the kind's image list while the images are made; the two make flags are
		// raised only around createResImage and lowered again, and the resource is freed once all
		// images exist.
		system.loadResourceData( 0, GMain.mcFileImgList[15 + charakind[m_index]]);
		system.makeImageAntiFlag = 1;
		system.makeImageFullColorFlag = 1;
		if(image == null)
			image = new HpLib_Image[3][6];
		if(image[m_index] == null)
			image[m_index] = new HpLib_Image[6];
		// Creates faceDataFaceLength images; the row holds six, so a larger count throws, and
		// faceKind must be below the count because the height read below needs that image.
		for(int i = 0; i < faceDataFaceLength[charakind[m_index]]; i++)
		{
			system.checkImageRelease("face", image[m_index][i]);
			image[m_index][i] = system.createResImage( 0, i);
		}
		system.makeImageAntiFlag = 0;
		system.makeImageFullColorFlag = 0;
		system.resFree( 0);

		// Magnitudes are used because a negative scale only mirrors; size and offset come from the
		// absolute value.
		float m_scaleX = Math.abs( scaleX[m_index]);
		float m_scaleY = Math.abs( scaleY[m_index]);
		drawX[m_index] = _drawX;
		// The offset is divided by the scale so it stays fixed in unscaled units: offset 20 at
		// scale 0.5 adds 40. The compound assignment truncates the float result back to short.
		drawX[m_index] += faceDataPosAdd[charakind[m_index]] * (1.0f / m_scaleX);
		// Puts the bottom of the scaled image at y 668, shifted by 384 minus half the screen
		// height: with screenHeight 768 and a 400-pixel image at scale 1, drawY is 668 - 0 - 400 =
		// 268 before _drawY is added.
		drawY[m_index] = (short)( 668 - ( 384 - (graphics.screenHeight >> 1)) - image[m_index][faceKind[m_index]].height * m_scaleY);
		drawY[m_index] += _drawY;
		// Builds the rectangle and re-sorts the draw order now, so the slot can be drawn before
		// the next run.
		drawPrev( m_index);
	}

    /**
     * The kind must already hold a slot; an absent kind gives index -1 and the first array access
     * throws. The target uses the same formula as load with the current scale and image, and the
     * step is the distance divided by the frame count, rounded toward zero.
     */
    public void setMove( byte _charaKind, short _moveX, short _moveY, short _moveFrame)
	{
		int m_index = getCharaKindIndex( _charaKind);
		moveFlag[m_index] = true;
		float m_scaleX = Math.abs( scaleX[m_index]);
		float m_scaleY = Math.abs( scaleY[m_index]);
		short m_x = (short)( _moveX + faceDataPosAdd[charakind[m_index]] * (1.0f / m_scaleX));
		short m_y = (short)( 668 - ( 384 - (graphics.screenHeight >> 1)) - image[m_index][faceKind[m_index]].height * m_scaleY);
		m_y += _moveY;
		gotoX[m_index] = m_x;
		gotoY[m_index] = m_y;
		m_x -= drawX[m_index];
		m_y -= drawY[m_index];
		// A frame count of zero or less is treated as one, so the move completes on the next run.
		if(_moveFrame <= 0)
			_moveFrame = 1;
		moveX[m_index] = (short)( m_x / _moveFrame);
		moveY[m_index] = (short)( m_y / _moveFrame);
		// Keeps a short distance from stalling: 5 pixels over 10 frames gives step 0, forced to 1,
		// so the move arrives after 5 runs instead of 10.
		if(m_x != 0)
		{
			if(moveX[m_index] == 0)
			{
				if(m_x < 0)
					moveX[m_index] = -1;
				else
					moveX[m_index] = 1;
			}
		}
		if(m_y != 0)
		{
			if(moveY[m_index] == 0)
			{
				if(m_y < 0)
					moveY[m_index] = -1;
				else
					moveY[m_index] = 1;
			}
		}
	}

    /**
     * Targets use the same percent-of-table formula as load; the step is a float, so unlike the
     * integer transitions it needs no minimum of one. Equal start and target give step 0, which
     * runScale finishes on its first call.
     */
    public void setScale( byte _charaKind, short _scaleX, short _scaleY, short _changeFrame)
	{
		int m_index = getCharaKindIndex( _charaKind);
		scaleFlag[m_index] = true;
		float m_scaleX = ( (float)faceDataScale[charakind[m_index]] * 0.01f) * ( (float)_scaleX * 0.01f);
		float m_scaleY = ( (float)faceDataScale[charakind[m_index]] * 0.01f) * ( (float)_scaleY * 0.01f);

		gotoScaleX[m_index] = m_scaleX;
		gotoScaleY[m_index] = m_scaleY;
		m_scaleX -= scaleX[m_index];
		m_scaleY -= scaleY[m_index];
		if(_changeFrame <= 0)
			_changeFrame = 1;
		changeScaleX[m_index] = (m_scaleX / _changeFrame);
		changeScaleY[m_index] = (m_scaleY / _changeFrame);
	}

    /**
     * Pivot transition in percent, stepped in floats like setScale.
     */
    public void setAxis( byte _charaKind, short _axisX, short _axisY, short _changeFrame)
	{
		int m_index = getCharaKindIndex( _charaKind);
		axisFlag[m_index] = true;
		float m_axisX = (float)_axisX * 0.01f;
		float m_axisY = (float)_axisY * 0.01f;

		gotoAxisX[m_index] = m_axisX;
		gotoAxisY[m_index] = m_axisY;
		m_axisX -= axisX[m_index];
		m_axisY -= axisY[m_index];
		if(_changeFrame <= 0)
			_changeFrame = 1;
		changeAxisX[m_index] = (m_axisX / _changeFrame);
		changeAxisY[m_index] = (m_axisY / _changeFrame);
	}

    /**
     * Only the rectangle and draw order are refreshed; drawX and drawY keep the values computed
     * from the previous image's height. The new face number must name an image created by load.
     */
    public void setFace( byte _charaKind, byte _faceKind)
	{
		int m_index = getCharaKindIndex( _charaKind);
		faceKind[m_index] = _faceKind;
		drawPrev( m_index);
	}

    /**
     * drawPrev re-sorts layerIndex, so the new layer takes effect on the next draw.
     */
    public void setLayer( byte _charaKind, byte _layerNo)
	{
		int m_index = getCharaKindIndex( _charaKind);
		layerNo[m_index] = _layerNo;
		drawPrev( m_index);
	}

    /**
     * Types 0 to 3 select a tint in draw; any other value leaves the graphics filter unchanged for
     * this slot.
     */
    public void setColorFilter( byte _charaKind, byte _colorFilterType)
	{
		int m_index = getCharaKindIndex( _charaKind);
		colorFilterFlag[m_index] = true;
		colorFilterType[m_index] = _colorFilterType;
	}

    public void deleteColorFilter( byte _charaKind)
	{
		int m_index = getCharaKindIndex( _charaKind);
		colorFilterFlag[m_index] = false;
	}

    /**
     * Resets the rate fields to the same starting values load uses.
     */
    public void setAnimetion( byte _charaKind, byte _animeFlag)
	{
		int m_index = getCharaKindIndex( _charaKind);
		animeFlag[m_index] = ( _animeFlag != 0);
		animeRate[m_index] = 1.0f;
		animeRateAdd[m_index] = 0.0005f;
	}

    /**
     * Integer step with a magnitude of at least one; when the difference is zero the step becomes
     * -1, and runAlpha's clamp lands on the target in one call.
     */
    public void setAlpha( byte _charaKind, short _alpha, short _changeFrame)
	{
		int m_index = getCharaKindIndex( _charaKind);
		alphaFlag[m_index] = true;
		short m_alpha = _alpha;
		gotoAlpha[m_index] = m_alpha;
		m_alpha -= alpha[m_index];
		if(_changeFrame <= 0)
			_changeFrame = 1;
		changeAlpha[m_index] = (short)(m_alpha / _changeFrame);
		if(changeAlpha[m_index] == 0)
		{
			if(m_alpha <= 0)
				changeAlpha[m_index] = -1;
			else
				changeAlpha[m_index] = 1;
		}
	}

	/**
	 * Reads red, green, blue and alpha in that order, shows the background and cancels any color
	 * or alpha fade in progress.
	 */
	public void setBack(GEvent _gEvt)
	{
		backDrawFlag = true;
		backColorRed = (short)_gEvt.readEvent( 2);
		backColorGreen = (short)_gEvt.readEvent( 2);
		backColorBlue = (short)_gEvt.readEvent( 2);
		backAlpha = (short)_gEvt.readEvent( 2);
		backColorFlag = false;
		backAlphaFlag = false;
	}

    public void backEnable()
	{
		backDrawFlag = true;
	}

    public void backDisable()
	{
		backDrawFlag = false;
	}

	/**
	 * Reads the target red, green and blue, takes each channel's difference from the current
	 * color, then reads the frame count. Each channel steps on its own by at least one unit per
	 * frame; a channel already at its target gets -1 and runBackColor clamps it back.
	 */
	public void setBackColor(GEvent _gEvt)
	{
		backColorFlag = true;
		short m_red = (short)_gEvt.readEvent( 2);
		short m_green = (short)_gEvt.readEvent( 2);
		short m_blue = (short)_gEvt.readEvent( 2);
		backGotoColorRed = m_red;
		backGotoColorGreen = m_green;
		backGotoColorBlue = m_blue;
		m_red -= backColorRed;
		m_green -= backColorGreen;
		m_blue -= backColorBlue;
		short m_changeFrame = (short)_gEvt.readEvent( 2);
		if(m_changeFrame <= 0)
		{
			m_changeFrame = 1;
		}
		backChangeColorRed = (short)(m_red / m_changeFrame);
		backChangeColorGreen = (short)(m_green / m_changeFrame);
		backChangeColorBlue = (short)(m_blue / m_changeFrame);

		if(backChangeColorRed == 0)
		{
			if(m_red > 0)
			{
				backChangeColorRed = 1;
			}
			else
			{
				backChangeColorRed = -1;
			}
		}
		if(backChangeColorGreen == 0)
		{
			if(m_green > 0)
			{
				backChangeColorGreen = 1;
			}
			else
			{
				backChangeColorGreen = -1;
			}
		}
		if(backChangeColorBlue == 0)
		{
			if(m_blue > 0)
			{
				backChangeColorBlue = 1;
			}
			else
			{
				backChangeColorBlue = -1;
			}
		}
	}

	/**
	 * Reads the target alpha, then the frame count. Example: 0 to 255 over 60 frames gives step 4,
	 * so the target is reached on the 64th run with the last step clamped.
	 */
	public void setBackAlpha(GEvent _gEvt)
	{
		backAlphaFlag = true;
		short m_alpha = (short)_gEvt.readEvent( 2);
		backGotoAlpha = m_alpha;
		m_alpha -= backAlpha;
		short m_changeFrame = (short)_gEvt.readEvent( 2);
		if(m_changeFrame <= 0)
		{
			m_changeFrame = 1;
		}
		backChangeAlpha = (short)(m_alpha / m_changeFrame);
		if(backChangeAlpha == 0)
		{
			if(m_alpha <= 0)
			{
				backChangeAlpha = -1;
			}
			else
			{
				backChangeAlpha = 1;
			}
		}
	}

    /**
     * Turns one slot's position, scale and pivot into a screen rectangle and flip bits, then
     * re-sorts the draw order of all slots.
     */
    private void drawPrev( int _index)
	{
		float m_scaleX = Math.abs( scaleX[_index]);
		float m_scaleY = Math.abs( scaleY[_index]);

		int m_sizeW = image[_index][faceKind[_index]].width;
		int m_sizeH = image[_index][faceKind[_index]].height;
		runW[_index] = (short)(m_sizeW * m_scaleX);
		runH[_index] = (short)(m_sizeH * m_scaleY);
		runX[_index] = drawX[_index];
		// Shifts by the growth beyond the table scale times the pivot: width 400, table scale 1.0,
		// scale 1.5 and pivot 0.5 give runX = drawX - 0.5 * 400 * 0.5 = drawX - 100, so the
		// 600-wide image grows equally on both sides.
		runX[_index] -= axisX[_index] * ( m_sizeW * ( m_scaleX - ( (float)faceDataScale[charakind[_index]] * 0.01f)));
		runY[_index] = drawY[_index];
		runY[_index] -= axisY[_index] * ( m_sizeH * ( m_scaleY - ( (float)faceDataScale[charakind[_index]] * 0.01f)));

		//反転,回転フラグ
		drawFlag[_index] = 0;
		// Mirroring moves the rectangle by runW * (2 * axisX - 1), which is zero for a centered
		// pivot.
		if( scaleX[_index] < 0.0f)
		{
			drawFlag[_index] |= 0x40;
			int m_w = (int)( (float)runW[_index] * (1.0f - axisX[_index]));
			// Subtracting twice the scaled table offset below turns the +offset added in load into
			// -offset, mirroring it to the other side.
			runX[_index] += (float)runW[_index] * axisX[_index];
			runX[_index] -= m_w;
			// 描画用補正値
			runX[_index] -= faceDataPosAdd[charakind[_index]] * (1.0f / m_scaleX) * 2.0f;
		}
		if( scaleY[_index] < 0.0f)
		{
			drawFlag[_index] |= 0x80;
			int m_h = (int)( (float)runH[_index] * (1.0f - axisY[_index]));
			runY[_index] += (float)runH[_index] * axisY[_index];
			runY[_index] -= m_h;
		}

		// Resets layerIndex to slot order, then swaps active positions so higher layerNo comes
		// first; lower layers are drawn last and end on top. Example: slot 0 on layer 1 and slot 1
		// on layer 3 give [1, 0, 2].
		for(int i = 0; i < 3; i++)
		{
			layerIndex[i] = (byte)( i);
		}
		for(int i = 0; i < 3; i++)
		{
			if( state[i] == false)
				continue;
			// Only in-use positions are compared or swapped, so free slots keep their own index
			// and draw skips them.
			for(int l = 0; l < 3; l++)
			{
				if( ( state[l] == false) ||
					( l <= i))
				{
					continue;
				}
				if(layerNo[layerIndex[i]] < layerNo[layerIndex[l]])
				{
					byte m_layer = layerIndex[l];
					layerIndex[l] = layerIndex[i];
					layerIndex[i] = m_layer;
				}
			}
		}
	}

    public void draw()
	{
		if( backDrawFlag)
		{
			graphics.setColor( backColorRed, backColorGreen, backColorBlue);
			graphics.setAlpha( backAlpha);
			// The fill covers -512 to 1502 on both axes with the background color and alpha.
			graphics.fillRect( -512.0f, -512.0f, 1024.0f + 990.0f, 1024.0f + 990.0f);
			graphics.setAlpha( 255);
			graphics.setColor( 255, 255, 255);
		}
		// Walks layerIndex rather than slot order, so the sort from drawPrev decides which slot is
		// on top.
		for(int i = 0; i < 3; i++)
		{
			int idx = layerIndex[i];
			if(state[idx] == false)
			{
				continue;
			}
			if(colorFilterFlag[idx] == true)
			{
				// Tints by channel multipliers; types outside 0 to 3 match no case.
				switch(colorFilterType[idx])
				{
				case 0:
					graphics.colorFilter( 1.0f, 0.5f, 0.5f);
					break;
				case 1:
					graphics.colorFilter( 0.5f, 0.5f, 0.5f);
					break;
				case 2:
					graphics.colorFilter( 1.0f, 1.0f, 0.5f);
					break;
				case 3:
					graphics.colorFilter( 0.5f, 0.5f, 1.0f);
					break;
				}
			}
			graphics.setAlpha( alpha[idx]);
			graphics.drawScaleImage( image[idx][faceKind[idx]], (int)runX[idx], (int)runY[idx], (int)runW[idx], (int)runH[idx], drawFlag[idx]);
			graphics.setAlpha( 255);
			// Restores neutral multipliers so the tint does not carry over to the next slot or to
			// later drawing.
			if(colorFilterFlag[idx] == true)
			{
				graphics.colorFilter( 1.0f, 1.0f, 1.0f);
			}
		}
	}

    /**
     * Returns the first in-use slot holding the kind, or -1; if two slots hold the same kind, only
     * the lower one is reachable by kind.
     */
    public int getCharaKindIndex( byte _charaKind)
	{
		for(int i = 0; i < 3; i++)
		{
			if( ( state[i] == false) ||
				( charakind[i] != _charaKind))
			{
				continue;
			}
			return i;
		}
		return -1;
	}

    /**
     * Frees the slot's images and row; the other per-slot values stay until the next load
     * overwrites them, and load recreates the row.
     */
    private void delete( int _index)
	{
		state[_index] = false;
		if(image[_index] != null)
		{
			for(int l = 0; l < 6; l++)
			{
				if(image[_index][l] != null)
				{
					system.freeImage(image[_index][l]);
					image[_index][l] = null;
				}
			}
			image[_index] = null;
		}
	}

	/**
	 * Advances one frame: background fades first, then each in-use slot's move, scale, axis and
	 * alpha. With _skipFlag set, each running transition jumps to its target and stops in this
	 * call.
	 */
	public void run(boolean _skipFlag)
	{
		skipFlag = _skipFlag;
		if(backColorFlag == true)
		{
			runBackColor();
		}
		if(backAlphaFlag == true)
		{
			runBackAlpha();
		}
		for(int i = 0; i < 3; i++)
		{
			if( state[i] == false)
				continue;
			if(moveFlag[i] == true)
			{
				runMove( i);
			}
			if(scaleFlag[i] == true)
			{
				runScale( i);
			}
			if(axisFlag[i] == true)
			{
				runAxis( i);
			}
			if(alphaFlag[i] == true)
			{
				runAlpha( i);
			}
		}
	}

    /**
     * Adds the step and clamps on the side the step moves toward, so an overshoot lands exactly on
     * the target and the equality test ends the move. Example: drawX 100, gotoX 105, step 1
     * finishes after 5 calls.
     */
    private void runMove( int _index)
	{
		if(skipFlag == true)
		{
			drawX[_index] = gotoX[_index];
			drawY[_index] = gotoY[_index];
			moveFlag[_index] = false;
			drawPrev( _index);
		}
		else
		{
			drawX[_index] += moveX[_index];
			drawY[_index] += moveY[_index];

			if(moveX[_index] > 0)
			{
				if(drawX[_index] > gotoX[_index])
				{
					drawX[_index] = gotoX[_index];
				}
			}
			else
			{
				if(drawX[_index] < gotoX[_index])
				{
					drawX[_index] = gotoX[_index];
				}
			}
			if(moveY[_index] > 0)
			{
				if(drawY[_index] > gotoY[_index])
				{
					drawY[_index] = gotoY[_index];
				}
			}
			else
			{
				if(drawY[_index] < gotoY[_index])
				{
					drawY[_index] = gotoY[_index];
				}
			}
			if( ( drawX[_index] == gotoX[_index]) &&
				( drawY[_index] == gotoY[_index]))
			{
				moveFlag[_index] = false;
			}
			drawPrev( _index);
		}
	}

    /**
     * Same step-and-clamp as runMove on floats; the clamp makes the values exactly equal to the
     * targets so the float equality test can succeed.
     */
    private void runScale( int _index)
	{
		if(skipFlag == true)
		{
			scaleX[_index] = gotoScaleX[_index];
			scaleY[_index] = gotoScaleY[_index];
			scaleFlag[_index] = false;
			drawPrev( _index);
		}
		else
		{
			scaleX[_index] += changeScaleX[_index];
			scaleY[_index] += changeScaleY[_index];

			if(changeScaleX[_index] > 0)
			{
				if(scaleX[_index] > gotoScaleX[_index])
				{
					scaleX[_index] = gotoScaleX[_index];
				}
			}
			else
			{
				if(scaleX[_index] < gotoScaleX[_index])
				{
					scaleX[_index] = gotoScaleX[_index];
				}
			}
			if(changeScaleY[_index] > 0)
			{
				if(scaleY[_index] > gotoScaleY[_index])
				{
					scaleY[_index] = gotoScaleY[_index];
				}
			}
			else
			{
				if(scaleY[_index] < gotoScaleY[_index])
				{
					scaleY[_index] = gotoScaleY[_index];
				}
			}
			if( ( scaleX[_index] == gotoScaleX[_index]) &&
				( scaleY[_index] == gotoScaleY[_index]))
			{
				scaleFlag[_index] = false;
			}
			drawPrev( _index);
		}
	}

    /**
     * Same step-and-clamp for the pivot; drawPrev is needed because the pivot moves the rectangle.
     */
    private void runAxis( int _index)
	{
		if(skipFlag == true)
		{
			axisX[_index] = gotoAxisX[_index];
			axisY[_index] = gotoAxisY[_index];
			axisFlag[_index] = false;
			drawPrev( _index);
		}
		else
		{
			axisX[_index] += changeAxisX[_index];
			axisY[_index] += changeAxisY[_index];

			if(changeAxisX[_index] > 0)
			{
				if(axisX[_index] > gotoAxisX[_index])
				{
					axisX[_index] = gotoAxisX[_index];
				}
			}
			else
			{
				if(axisX[_index] < gotoAxisX[_index])
				{
					axisX[_index] = gotoAxisX[_index];
				}
			}
			if(changeAxisY[_index] > 0)
			{
				if(axisY[_index] > gotoAxisY[_index])
				{
					axisY[_index] = gotoAxisY[_index];
				}
			}
			else
			{
				if(axisY[_index] < gotoAxisY[_index])
				{
					axisY[_index] = gotoAxisY[_index];
				}
			}
			if( ( axisX[_index] == gotoAxisX[_index]) &&
				( axisY[_index] == gotoAxisY[_index]))
			{
				axisFlag[_index] = false;
			}
			drawPrev( _index);
		}
	}

    /**
     * No drawPrev here because draw reads alpha directly and it does not change the rectangle.
     */
    private void runAlpha( int _index)
	{
		if(skipFlag == true)
		{
			alpha[_index] = gotoAlpha[_index];
			alphaFlag[_index] = false;
		}
		else
		{
			alpha[_index] += changeAlpha[_index];

			if(changeAlpha[_index] > 0)
			{
				if(alpha[_index] > gotoAlpha[_index])
				{
					alpha[_index] = gotoAlpha[_index];
				}
			}
			else
			{
				if(alpha[_index] < gotoAlpha[_index])
				{
					alpha[_index] = gotoAlpha[_index];
				}
			}
			if(alpha[_index] == gotoAlpha[_index])
			{
				alphaFlag[_index] = false;
			}
		}
	}

	/**
	 * Steps and clamps each channel separately; the fade ends only when all three channels equal
	 * their targets.
	 */
	private void runBackColor()
	{
		if(skipFlag == true)
		{
			backColorRed = backGotoColorRed;
			backColorGreen = backGotoColorGreen;
			backColorBlue = backGotoColorBlue;
			backColorFlag = false;
		}
		else
		{
			backColorRed += backChangeColorRed;
			backColorGreen += backChangeColorGreen;
			backColorBlue += backChangeColorBlue;
			
			if(backChangeColorRed > 0)
			{
				if(backColorRed > backGotoColorRed)
				{
					backColorRed = backGotoColorRed;
				}
			}
			else
			{
				if(backColorRed < backGotoColorRed)
				{
					backColorRed = backGotoColorRed;
				}
			}
			if(backChangeColorGreen > 0)
			{
				if(backColorGreen > backGotoColorGreen)
				{
					backColorGreen = backGotoColorGreen;
				}
			}
			else
			{
				if(backColorGreen < backGotoColorGreen)
				{
					backColorGreen = backGotoColorGreen;
				}
			}
			if(backChangeColorBlue > 0)
			{
				if(backColorBlue > backGotoColorBlue)
				{
					backColorBlue = backGotoColorBlue;
				}
			}
			else
			{
				if(backColorBlue < backGotoColorBlue)
				{
					backColorBlue = backGotoColorBlue;
				}
			}
			if( ( backColorRed      == backGotoColorRed)   &&
				( backColorGreen == backGotoColorGreen) &&
				( backColorBlue     == backGotoColorBlue))
			{
				backColorFlag = false;
			}
		}
	}

	/**
	 * Same step-and-clamp on the background alpha.
	 */
	private void runBackAlpha()
	{
		if(skipFlag == true)
		{
			backAlpha = backGotoAlpha;
			backAlphaFlag = false;
		}
		else
		{
			backAlpha += backChangeAlpha;

			if(backChangeAlpha > 0)
			{
				if(backAlpha > backGotoAlpha)
				{
					backAlpha = backGotoAlpha;
				}
			}
			else
			{
				if(backAlpha < backGotoAlpha)
				{
					backAlpha = backGotoAlpha;
				}
			}
			if(backAlpha == backGotoAlpha)
			{
				backAlphaFlag = false;
			}
		}
	}

    /**
     * Returns the live image grid, not a copy; rows are null for deleted slots and the whole grid
     * is null after Finalize.
     */
    public HpLib_Image[][] getImage()
	{
		return image;
	}
}
