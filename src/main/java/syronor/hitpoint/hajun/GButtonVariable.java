/*
 * Implements a touch button whose face is a GVariableImage, along with the optional linked images
 * and strings held by the base class. setButton must run first. It creates the image, resolves the
 * anchored screen position into drawX/drawY, resets the press, hold and repeat counters, and
 * builds the touch rectangle. changeData later moves and resizes the button without replacing the
 * image. draw and drawLink pick a tint from pushFlag, pushExtendFlag, touchEnable and lightType.
 * drawLink also draws the links, enlarged around the button while it is pressed.
 */
package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Image;

public class GButtonVariable extends GBaseButton {

	/**
	 * Null until setButton runs, and null again after release; changeData, draw, drawLink and
	 * clone use it without a null check.
	 */
	public GVariableImage image;
	
	public GButtonVariable() {
		this.init();
	}
	
	public void init() {
		image = null;
	}
	
	/**
	 * Frees this class's image before the base-class cleanup. Because release nulls the field, a
	 * second call skips the image.
	 */
	public void Finalize(HpLib_GSystem _gSys) {
		this.release(_gSys);
		this.baseFinalize(_gSys);
	}
	
	public void release(HpLib_GSystem _gSys) {
		if (image != null ) {
			image.Finalize(_gSys);
			image = null;
		}
	}
	
	public void setButton(GMain _gMain, 			//ゲームメインクラス
			HpLib_Image _image,								//管理マネージャーより引いてきた任意の画像
			int _imageKind,
			int _drawX,			int _drawY,					//画像座標
			int _drawFlag,			//描画フラグ(0:中心合わせなし,1:横中心,2:縦中心,4:右基準,8:下基準)
			byte _buttonMode,								//ボタンモードの種類
			int _shiftX, int _shiftY, int _shiftW, int _shiftH,			//シフトデータ
			boolean _extendFlag,								//角の少しはみ出しフラグ(true:ON,false:OFF)
			byte _divWidthLength, byte _divHeightLength,	//縦横の分割数(バリアブルの場合のみ有効)
			short _imageWidthSize, short _imageHeightSize,	//各画像サイズ
			byte _drawType									//描画タイプ(バリアブルの場合のみ有効)
			) {
		// Clears the base-class links before the button is rebuilt with fresh state below.
		this.releaseLink();
		this.state = true;
		this.image = new GVariableImage();
		this.image.setImage(_gMain, _image, _imageKind,
				(short)_drawX, (short)_drawY, _drawFlag, _divWidthLength, _divHeightLength, _imageWidthSize, _imageHeightSize, _drawType);
		
		//--座標リンクさせる
		this.drawFlag = _drawFlag;
		
		// The anchor bits adjust the raw coordinates against the screen size. Bits 1 and 2 are
		// tested last, so centering wins over right or bottom anchoring. Example with screenWidth
		// 960 and _drawX -40: flag 4 gives 920, and flag 5 gives 480 - 40 = 440.
		drawX = (short)_drawX;
		drawY = (short)_drawY;
		
		if((this.drawFlag & 4) > 0) {
			drawX = (short)(_gMain.g.screenWidth + _drawX);
		}
		if((this.drawFlag & 8) > 0) {
			drawY = (short)(_gMain.g.screenHeight + _drawY);
		}
		if((this.drawFlag & 1) > 0) {
			drawX = (short)((_gMain.g.screenWidth>>1) + _drawX);
		}
		if((this.drawFlag & 2) > 0) {
			drawY = (short)((_gMain.g.screenHeight>>1) + _drawY);
		}
		//--座標リンクさせる
		
		this.pushFlag = false;
		this.buttonMode = _buttonMode;
		this.pushExtendFlag = _extendFlag;
		
		this.lightType = 0;
		this.flashCount = 0;
		
		this.itemID = 0;
		
		this.outTouchOnceThrough = false;
		
		this.touchVector.initZero();
		
		this.holdCount = 0;								//長押しカウント初期化
		this.holdFirstCount = 0;						//長押し初回からのしきいカウント初期化
		this.holdSinceCount = 0;						//長押し最初からのしきいカウント初期化
		this.holdFirstTouchFLag = false;				//長押し判定ONフラグの初期化
		this.holdAxelCount = 0;							//連写モード初期化
		this.holdAxelInitCount = 0;						//連写モード用初期化カウント初期化
		this.holdAxelSubCount = 0;						//連写モード加速させるカウント
		this.holdAxelMiniCount = 0;
		
		this.touchEnable = true;
		
		// right and bottom first hold the touch width and height, which the anchor cases below
		// subtract to move left and top. Example: flag 1, width 100 and drawX 440 give left = 440
		// + LEFT_X - 50 + _shiftX. The size is read from the image after setImage has run.
		this.touchRect.right = image.imageWidthSize + _shiftW;
		this.touchRect.bottom = image.imageHeightSize + _shiftH;
		this.touchRect.left = drawX + GMain.LEFT_X + _shiftX;
		this.touchRect.top = drawY + GMain.TOP_Y + _shiftY;
		
		if((this.drawFlag & 4) > 0) {
			touchRect.left = drawX + GMain.LEFT_X - touchRect.right + _shiftX;
		}
		if((this.drawFlag & 8) > 0) {
			touchRect.top = drawY + GMain.TOP_Y - touchRect.bottom + _shiftY;
		}
		if((this.drawFlag & 1) > 0) {
			touchRect.left = drawX + GMain.LEFT_X - (touchRect.right>>1) + _shiftX;
		}
		if((this.drawFlag & 2) > 0) {
			touchRect.top = drawY + GMain.TOP_Y - (touchRect.bottom>>1) + _shiftY;
		}
		
		this.seKind = -1;
	}
	
	/**
	 * Moves and resizes an existing button, so setButton must have created the image first. Button
	 * mode, extend flag, item ID and sound kind keep their values, while press and hold state are
	 * reset as in setButton.
	 */
	public void changeData(GMain _gMain,
			int _drawX,  	int _drawY,									//描画座標
			int _drawFlag,							//描画フラグ(0:中心合わせなし,1:横中心,2:縦中心,4:右基準,8:下基準)
			short _imageWidthSize,  short _imageHeightSize,				//各画像サイズ
			int _shiftX, int _shiftY, int _shiftW, int _shiftH			//シフトデータ
			) {
		
		// The image sizes read for touchRect below are taken after this call.
		this.image.changeData(_gMain, _drawX,  _drawY, _drawFlag, _imageWidthSize, _imageHeightSize);
		//--座標リンクさせる
		this.drawFlag = _drawFlag;
		drawX = (short)_drawX;
		drawY = (short)_drawY;
		
		if((this.drawFlag & 4) > 0) {
			drawX = (short)(_gMain.g.screenWidth + _drawX);
		}
		if((this.drawFlag & 8) > 0) {
			drawY = (short)(_gMain.g.screenHeight + _drawY);
		}
		if((this.drawFlag & 1) > 0) {
			drawX = (short)((_gMain.g.screenWidth>>1) + _drawX);
		}
		if((this.drawFlag & 2) > 0) {
			drawY = (short)((_gMain.g.screenHeight>>1) + _drawY);
		}
		//--座標リンクさせる
		
		this.pushFlag = false;
		this.lightType = 0;

		this.touchVector.initZero();
		this.holdCount = 0;								//長押しカウント初期化
		this.holdFirstCount = 0;						//長押し初回からのしきいカウント初期化
		this.holdSinceCount = 0;						//長押し最初からのしきいカウント初期化
		this.holdFirstTouchFLag = false;				//長押し判定ONフラグの初期化
		this.holdAxelCount = 0;							//連写モード初期化
		this.holdAxelInitCount = 0;						//連写モード用初期化カウント初期化
		this.holdAxelSubCount = 0;						//連写モード加速させるカウント
		this.holdAxelMiniCount = 0;
		
		this.touchEnable = true;
		
		this.touchRect.right = image.imageWidthSize + _shiftW;
		this.touchRect.bottom = image.imageHeightSize + _shiftH;
		this.touchRect.left = drawX + GMain.LEFT_X + _shiftX;
		this.touchRect.top = drawY + GMain.TOP_Y + _shiftY;
		
		if((this.drawFlag & 4) > 0) {
			touchRect.left = drawX + GMain.LEFT_X - touchRect.right + _shiftX;
		}
		if((this.drawFlag & 8) > 0) {
			touchRect.top = drawY + GMain.TOP_Y - touchRect.bottom + _shiftY;
		}
		if((this.drawFlag & 1) > 0) {
			touchRect.left = drawX + GMain.LEFT_X - (touchRect.right>>1) + _shiftX;
		}
		if((this.drawFlag & 2) > 0) {
			touchRect.top = drawY + GMain.TOP_Y - (touchRect.bottom>>1) + _shiftY;
		}
	}
	
	/**
	 * Chooses one of three tints. Pressed with pushExtendFlag and touch enabled is dimmed and
	 * drawn with the extra 1.2f and 0.1f arguments. Enabled and not lightType 1 is drawn normally,
	 * or brightened to 1.5 for lightType 2. Everything else, including a press without
	 * pushExtendFlag or disabled touch, is dimmed to 0.5. The filter is reset to 1.0 afterward so
	 * later drawing is unaffected.
	 */
	@Override
	public void draw(GMain _gMain) {
		
		if (!state) {return;}
		
		if ((pushFlag) && (pushExtendFlag) && (touchEnable)) {
			_gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
			this.image.draw(_gMain, null, 1.2f, 0.1f);
			_gMain.g.colorFilter(1.0f, 1.0f, 1.0f);
		} else if (((touchEnable) && ((!pushFlag) || pushExtendFlag)) && (lightType != 1)) {
			if (lightType == 2) {
				
				_gMain.g.colorFilter(1.5f, 1.5f, 1.5f);
				this.image.draw(_gMain, null);
				_gMain.g.colorFilter(1.0f, 1.0f, 1.0f);
				
			} else {
				this.image.draw(_gMain, null);
			}
			
		} else {
			_gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
			this.image.draw(_gMain, null);
			_gMain.g.colorFilter(1.0f, 1.0f, 1.0f);
		}

		// Outlines the touch area when debug flag 7 is on.
		if(GMain.d_rectDrawFlag[7]) {
			this.debugDrawRect(_gMain.g);
		}
	}
	
	/**
	 * Makes the same tint choice as draw, but also draws each link image whose linkDrawState is
	 * set and each non-null link string. All of them are drawn inside the tint, so they share it.
	 */
	@Override
	public void drawLink(GMain _gMain) {
		//リンクさせた画像の描画も関連して行う
		if (!state) {return;}
		
		int i = 0;
		
		if ((pushFlag) && (pushExtendFlag) && (touchEnable)) {
			_gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
			this.image.draw(_gMain, null, 1.2f, 0.1f);
			
			for (i = 0; i < this.linkImageLength; i++) {
				if (this.linkDrawState[i]) {
					
					float m_x = 0.0f;
					float m_y = 0.0f;
					
					int m_centerX = 0;
					int m_centerY = 0;
					
					int m_drawX = 0;
					int m_drawY = 0;
					
					// The pressed branch enlarges each link by 1.2 around the button centre. Its
					// offset from the centre grows by 1.1, and m_x shifts it by a tenth of its
					// width according to its anchor. Example: drawX 100, image width 60, linkDrawX
					// 20, width 40 and flag 0 give centre 130, offset -10, x = 130 - 10 - 1 - 4 =
					// 115, and width 48.
					m_x = -this.linkDrawW[i] * 0.1f;
					m_y = -this.linkDrawH[i] * 0.1f;
					
					if ((this.linkDrawFlag[i] & 4) > 0) {
						m_x = this.linkDrawW[i] * 0.1f;
					}
					if((this.linkDrawFlag[i] & 8) > 0) {
						m_y = this.linkDrawH[i] * 0.1f;
					}
					if((this.linkDrawFlag[i] & 1) > 0) {
						m_x = 0.0f;
					}
					if((this.linkDrawFlag[i] & 2) > 0) {
						m_y = 0.0f;
					}
					
					m_centerX = drawX + (this.image.imageWidthSize >> 1);
					m_centerY = drawY + (this.image.imageHeightSize >> 1);
					
					// Because m_centerX already includes drawX, this equals linkDrawX minus half
					// the image width.
					m_drawX = drawX + this.linkDrawX[i] - m_centerX;
					m_drawY = drawY + this.linkDrawY[i] - m_centerY;
					
					_gMain.g.drawScaleRegion((HpLib_Image)(_gMain.getDrawImage(this.linkImageKind[i])),
							this.linkSrcX[i],    this.linkSrcY[i],
							this.linkSrcW[i],    this.linkSrcH[i],
							m_centerX + m_drawX + (m_drawX * 0.1f) + m_x,
							m_centerY + m_drawY + (m_drawY * 0.1f) + m_y,
							this.linkDrawW[i] * 1.2f, this.linkDrawH[i] * 1.2f,
							this.linkDrawFlag[i]);
				}
			}
			
			if(this.linkString != null) {
				for(i = 0; i < this.linkStringLength; i++) {
					if(this.linkString[i] != null) {
						
						float m_x = 0.0f;
						float m_y = 0.0f;
						
						int m_centerX = 0;
						int m_centerY = 0;
						
						int m_drawX = 0;
						int m_drawY = 0;
						
						m_x = -this.linkString[i].strWidth * 0.1f;
						m_y = -this.linkString[i].strHeight * 0.1f;
						
						if ((this.linkString[i].drawFlag & 4) > 0) {
							m_x = this.linkString[i].strWidth * 0.1f;
						}
						if((this.linkString[i].drawFlag & 8) > 0) {
							m_y = this.linkString[i].strHeight * 0.1f;
						}
						if((this.linkString[i].drawFlag & 1) > 0) {
							m_x = 0.0f;
						}
						if((this.linkString[i].drawFlag & 2) > 0) {
							m_y = 0.0f;
						}
						
						m_centerX = drawX + (this.image.imageWidthSize >> 1);
						m_centerY = drawY + (this.image.imageHeightSize >> 1);
						
						// Unlike the link images, the centre for strings follows the button's own
						// anchor bits. The string's drawX is used as an absolute position rather
						// than as an offset from drawX.
						if((this.drawFlag & 4) > 0) {
							m_centerX = drawX - (this.image.imageWidthSize >> 1);
						}
						if((this.drawFlag & 8) > 0) {
							m_centerY = drawY - (this.image.imageHeightSize >> 1);
						}
						if((this.drawFlag & 1) > 0) {
							m_centerX = drawX;
						}
						if((this.drawFlag & 2) > 0) {
							m_centerY = drawY;
						}
						
						m_drawX = this.linkString[i].drawX - m_centerX;
						m_drawY = this.linkString[i].drawY - m_centerY;
						
						this.linkString[i].draw(_gMain.g,
								m_centerX + m_drawX + (m_drawX * 0.1f) + m_x,
								m_centerY + m_drawY + (m_drawY * 0.1f) + m_y,
								this.linkString[i].strWidth * 1.2f,
								this.linkString[i].strHeight * 1.2f);
					}
				}
			}
			
			_gMain.g.colorFilter(1.0f, 1.0f, 1.0f);
			
		} else if ( (touchEnable) && ((!pushFlag) || pushExtendFlag) && (lightType != 1)) {
			// lightType 2 brightens the button and its links together. When unpressed, links are
			// drawn at normal size at drawX plus their stored offsets.
			if (lightType == 2) {
				
				_gMain.g.colorFilter(1.5f, 1.5f, 1.5f);
				this.image.draw(_gMain, null);
				
				for (i = 0; i < this.linkImageLength; i++) {
					if (this.linkDrawState[i]) {
						_gMain.g.drawScaleRegion((HpLib_Image)(_gMain.getDrawImage(this.linkImageKind[i])),
								this.linkSrcX[i],    this.linkSrcY[i],
								this.linkSrcW[i],    this.linkSrcH[i],
								drawX + this.linkDrawX[i],
								drawY + this.linkDrawY[i],
								this.linkDrawW[i], this.linkDrawH[i],
								this.linkDrawFlag[i]);
					}
				}
				
				if(this.linkString != null) {
					for(i = 0; i < this.linkStringLength; i++) {
						if(this.linkString[i] != null) {
							this.linkString[i].draw(_gMain.g);
						}
					}
				}
				_gMain.g.colorFilter(1.0f, 1.0f, 1.0f);
				
			} else {
				this.image.draw(_gMain, null);
				
				for (i = 0; i < this.linkImageLength; i++) {
					if (this.linkDrawState[i]) {
						_gMain.g.drawScaleRegion((HpLib_Image)(_gMain.getDrawImage(this.linkImageKind[i])),
								this.linkSrcX[i],    this.linkSrcY[i],
								this.linkSrcW[i],    this.linkSrcH[i],
								drawX + this.linkDrawX[i],
								drawY + this.linkDrawY[i],
								this.linkDrawW[i], this.linkDrawH[i],
								this.linkDrawFlag[i]);
					}
				}
				
				if(this.linkString != null) {
					for(i = 0; i < this.linkStringLength; i++) {
						if(this.linkString[i] != null) {
							this.linkString[i].draw(_gMain.g);
						}
					}
				}
			}
			
		} else {
			// Covers disabled touch, lightType 1, or a press without pushExtendFlag, and dims the
			// button and all links to half brightness.
			_gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
			this.image.draw(_gMain, null);
			
			for (i = 0; i < this.linkImageLength; i++) {
				if (this.linkDrawState[i]) {
					_gMain.g.drawScaleRegion((HpLib_Image)(_gMain.getDrawImage(this.linkImageKind[i])),
							this.linkSrcX[i],    this.linkSrcY[i],
							this.linkSrcW[i],    this.linkSrcH[i],
							drawX + this.linkDrawX[i],
							drawY + this.linkDrawY[i],
							this.linkDrawW[i], this.linkDrawH[i],
							this.linkDrawFlag[i]);
				}
			}
			
			if(this.linkString != null) {
				for(i = 0; i < this.linkStringLength; i++) {
					if(this.linkString[i] != null) {
						this.linkString[i].draw(_gMain.g);
					}
				}
			}
			
			_gMain.g.colorFilter(1.0f, 1.0f, 1.0f);
		}

		if(GMain.d_rectDrawFlag[7]) {
			this.debugDrawRect(_gMain.g);
		}
	}
	
    /**
     * Starts from a shallow copy made by super.clone. It then copies the first five link entries,
     * gives the copy a fresh ten-slot string array with each non-null string cloned, and copies
     * the touch rect, touch vector and image. The loops assume at least five link slots and ten
     * string slots. Any exception is printed instead of thrown, and the method returns the copy
     * built so far, or null if super.clone failed.
     */
    @Override
    public GButtonVariable clone() {
    	GButtonVariable m_data = null;
    	
    	try {
    		m_data = (GButtonVariable) super.clone();
    		
	    	int i;
	    	m_data.linkString = new GString[10];
	    	
	    	for(i = 0; i < 5; i++) {
	    		m_data.linkSrcX[i] 				= this.linkSrcX[i];
	    		m_data.linkSrcY[i] 				= this.linkSrcY[i];
	    		m_data.linkSrcW[i] 				= this.linkSrcW[i];
	    		m_data.linkSrcH[i] 				= this.linkSrcH[i];
	    		m_data.linkDrawX[i] 			= this.linkDrawX[i];
	    		m_data.linkDrawY[i] 			= this.linkDrawY[i];
	    		m_data.linkDrawW[i] 			= this.linkDrawW[i];
	    		m_data.linkDrawH[i] 			= this.linkDrawH[i];
	    		m_data.linkDrawFlag[i] 			= this.linkDrawFlag[i];
	    		m_data.linkDrawState[i] 		= this.linkDrawState[i];
	    		m_data.linkImageKind[i] 		= this.linkImageKind[i];
	    		m_data.linkImageWidth[i] 		= this.linkImageWidth[i];
	    		m_data.linkImageHeight[i] 		= this.linkImageHeight[i];
	    	}
	    	
	    	for (i = 0; i < 10; i++) {
	    		if(this.linkString[i] != null) {
	    			m_data.linkString[i] = this.linkString[i].clone();
	    		}
	    	}
	    	
    		m_data.touchRect.set(this.touchRect);
    		m_data.touchVector.setValue(this.touchVector);
    		
    		m_data.image = this.image.clone();
    		
    	} catch(Exception e) {
    		e.printStackTrace();
    	}
    	
    	return m_data;
    }
}
