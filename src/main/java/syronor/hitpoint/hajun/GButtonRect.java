/*
 * Builds a solid-color rectangular button on top of GBaseButton and draws it in several modes.
 * setButton turns screen-anchored placement flags into a top-left position, builds the touch
 * rectangle and clears the press and hold state. The draw methods then read pushFlag,
 * pushExtendFlag, touchEnable and lightType to pick a look. A pressed button that may grow is
 * drawn 1.2 times larger about its center, and its linked images and strings are darkened. With
 * lightType 2 the links are brightened, and in the remaining non-normal cases they are darkened.
 * The scroll variants add a scroll offset and clip every piece against a camera box given as x, y,
 * width, height. After each use they reset color, alpha and color filter to white, 255 and 1 on
 * the shared graphics object.
 */
package syronor.hitpoint.hajun;

import android.graphics.Rect;

import jp.co.cymevan.library.HpLib_GSystem;

public class GButtonRect extends GBaseButton {
	/**
	 * Width and height are stored as short, so setButton narrows its int arguments: 40000 would
	 * wrap to -25536.
	 */
	public short			rectWidth;
	public short			rectHeight;
	/**
	 * Passed straight to setAlpha before each fill. init sets it to 255, which makes the rectangle
	 * opaque.
	 */
	public short			rectAlpha;
	/**
	 * Packed as 0xRRGGBB and unpacked with shifts and 0xff masks before every fill. For example
	 * 0x336699 becomes red 51, green 102, blue 153; any bits above bit 23 are ignored.
	 */
	public int				rectColor;

	/**
	 * When true, draw and drawButton return without drawing anything. drawLink and both drawScroll
	 * methods skip only the rectangle fill and still draw the linked images and strings.
	 */
	public boolean			falseFlag;
		
	public GButtonRect(){
		init();
	}
	
	/**
	 * Sets defaults for a button that setButton has not configured: zero size, opaque alpha and
	 * color 0.
	 */
	public void init(){
		rectWidth = 0;
		rectHeight = 0;
		rectAlpha = 255;
		rectColor = 0;
	}
	
	/**
	 * Runs this class's release before the base class teardown, so subclass cleanup happens while
	 * base state still exists.
	 */
	public void Finalize(HpLib_GSystem _gSys){
		release(_gSys);
		baseFinalize(_gSys);
		
	}
	
	public void release(HpLib_GSystem _gSys){
		
	}
	
	/**
	 * Configures the button for use and must run before drawing, because it is the place shown
	 * that sets state to true. It resolves the placement, sets the touch area and resets every
	 * press, flash and hold counter, so a reused button starts from a fresh state.
	 */
	public void setButton(GMain _gMain, int _drawX, int _drawY, int _rectWidth, int _rectHeight, int _drawFlag,
			int _rectAlpha, int _rectColor, byte _buttonMode, int _shiftX, int _shiftY, int _shiftW, int _shiftH,
			boolean _extendFlag, boolean _falseFlag){
		// Clears any links left from the last configuration before the new settings are written.
		releaseLink();
		state = true;
		
		rectWidth = (short)_rectWidth;
		rectHeight = (short)_rectHeight;
		rectAlpha = (short)_rectAlpha;
		rectColor = _rectColor;
		falseFlag = _falseFlag;
		
		drawFlag = _drawFlag;
		drawX = (short)_drawX;
		drawY = (short)_drawY;
		//原点ずれ対応
		if((drawFlag & 4) > 0)drawX = (short)(_gMain.g.screenWidth + _drawX - rectWidth);
		if((drawFlag & 8) > 0)drawY = (short)(_gMain.g.screenHeight + _drawY - rectHeight);
		// Centering uses half the screen minus half the rectangle: screenWidth 960, _drawX 0 and
		// width 100 give 480-50 = 430. The shift by one truncates odd sizes.
		if((drawFlag & 1) > 0)drawX = (short)((_gMain.g.screenWidth>>1) + _drawX - (rectWidth>>1));
		if((drawFlag & 2) > 0)drawY = (short)((_gMain.g.screenHeight>>1) + _drawY - (rectHeight>>1));
		
		// The anchor is now folded into drawX and drawY, so drawFlag is cleared. The anchor checks
		// on drawFlag in drawLink and drawScroll therefore do not shift this position again unless
		// drawFlag is set after this call.
		drawFlag = 0;
		// Touch is enabled, and every press, highlight, item, vector and hold counter returns to
		// zero. No hold or flash timing carries over from a button's earlier use.
		touchEnable = true;
		pushFlag = false;
		buttonMode = _buttonMode;
		pushExtendFlag = _extendFlag;
		lightType = 0;
		flashCount = 0;
		itemID = 0;
		outTouchOnceThrough = false;
		touchVector.initZero();
		holdCount = 0;
		holdFirstCount = 0;
		holdSinceCount = 0;
		holdFirstTouchFLag = false;
		holdAxelCount = 0;
		holdAxelInitCount = 0;
		holdAxelSubCount = 0;
		holdAxelMiniCount = 0;
		
		// right and bottom hold the touch width and height, not far-edge coordinates. Only left
		// and top are absolute: drawX plus the screen origin GMain.LEFT_X/TOP_Y plus the shift.
		// Other code reading touchRect must treat it as x, y, w, h.
		touchRect.right = rectWidth + _shiftW;
		touchRect.bottom = rectHeight + _shiftH;
		touchRect.left = drawX + GMain.LEFT_X + _shiftX;
		touchRect.top = drawY + GMain.TOP_Y + _shiftY;
		
		seKind = -1;
	}

	@Override
	public void draw(GMain _gMain){
		// Unlike the other draw methods, this one hides the whole button when falseFlag is set.
		if (!state||falseFlag) { return; }
		// Pressed, allowed to grow, and touchable: the fill widens by 10% on each side so it grows
		// about its center. drawX 200 and width 100 give x 190 and width 120, spanning 190 to 310.
		if(pushFlag&&pushExtendFlag&&touchEnable){
			//矩形
			_gMain.g.setColor((rectColor>>16)&0x00ff, (rectColor>>8)&0x00ff, rectColor&0x00ff);
			_gMain.g.setAlpha(rectAlpha);
			float mDrawX = -rectWidth * 0.1f, mDrawY = -rectHeight * 0.1f;
			_gMain.g.fillRect(drawX + mDrawX, drawY + mDrawY, rectWidth * 1.2f, rectHeight * 1.2f);

			// Color and alpha go back to white and 255 so that later draws on the shared graphics
			// object are not tinted.
			_gMain.g.setColor(255, 255, 255);
			_gMain.g.setAlpha(255);
		}
		else{
			// Here the outer test has ruled out pushed-with-extend, so with touchEnable true this
			// condition reduces to touchEnable, not pushed, and lightType not 1. Every non-pressed
			// case fills the rectangle at its set size and position; the branches differ only in
			// the conditions that lead to them.
			if(touchEnable&&(!pushFlag||pushExtendFlag)&&lightType != 1){
				if(lightType == 2){
					//矩形
					_gMain.g.setColor((rectColor>>16)&0x00ff, (rectColor>>8)&0x00ff, rectColor&0x00ff);
					_gMain.g.setAlpha(rectAlpha);
					_gMain.g.fillRect(drawX, drawY, rectWidth, rectHeight);
					_gMain.g.setColor(255, 255, 255);
					_gMain.g.setAlpha(255);
				}else{
					//矩形
					_gMain.g.setColor((rectColor>>16)&0x00ff, (rectColor>>8)&0x00ff, rectColor&0x00ff);
					_gMain.g.setAlpha(rectAlpha);
					_gMain.g.fillRect(drawX, drawY, rectWidth, rectHeight);
					_gMain.g.setColor(255, 255, 255);
					_gMain.g.setAlpha(255);
				}
			}else{
				//矩形
				_gMain.g.setColor((rectColor>>16)&0x00ff, (rectColor>>8)&0x00ff, rectColor&0x00ff);
				_gMain.g.setAlpha(rectAlpha);
				_gMain.g.fillRect(drawX, drawY, rectWidth, rectHeight);
				_gMain.g.setColor(255, 255, 255);
				_gMain.g.setAlpha(255);
			}
		}
		// When entry 7 of GMain.d_rectDrawFlag is set, debugDrawRect runs after the button, so its
		// output lies on top.
		if(GMain.d_rectDrawFlag[7]) debugDrawRect(_gMain.g);
	}
	
	@Override
	public void drawLink(GMain _gMain){
		// Only state stops this method. falseFlag is checked per fill below, so a hidden rectangle
		// can still show its linked images and text.
		if (!state) { return; }
		if(pushFlag&&pushExtendFlag&&touchEnable){
			if(!falseFlag){
				//矩形
				_gMain.g.setColor((rectColor>>16)&0x00ff, (rectColor>>8)&0x00ff, rectColor&0x00ff);
				_gMain.g.setAlpha(rectAlpha);
				// The same 10%-per-side growth as in draw, so the background and its links scale
				// together.
				float mDrawX = -rectWidth * 0.1f, mDrawY = -rectHeight * 0.1f;
				_gMain.g.fillRect(drawX + mDrawX, drawY + mDrawY, rectWidth * 1.2f, rectHeight * 1.2f);

				_gMain.g.setColor(255, 255, 255);
				_gMain.g.setAlpha(255);
			}
			
			// Pressed links are drawn at half brightness. The filter stays active until it is
			// reset to 1 after the string loop.
			_gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
			int i;
			
			//リンク画像
			for(i = 0; i < linkImageLength; i++){
				if(linkDrawState[i]){
					// drawScaleRegion still receives linkDrawFlag as the anchor, so the 10% size
					// correction goes in the direction that keeps the anchor point fixed. It is
					// -10% of the width for a top-left anchor, +10% for a right anchor and zero
					// when centered.
					float mDrawX = -linkDrawW[i] * 0.1f, mDrawY = -linkDrawH[i] * 0.1f;
					if ((linkDrawFlag[i] & 4) > 0) { mDrawX = linkDrawW[i] * 0.1f; }
					if ((linkDrawFlag[i] & 8) > 0) { mDrawY = linkDrawH[i] * 0.1f; }
					if ((linkDrawFlag[i] & 1) > 0) { mDrawX = 0; }
					if ((linkDrawFlag[i] & 2) > 0) { mDrawY = 0; }
					// Each image's offset from the button center grows by 10%, which spreads the
					// images apart with the enlarged background. Example: drawX 0, rectWidth 100,
					// linkDrawX 20, linkDrawW 40 and no flags give center 50 and offset -30. That
					// makes x = 50-30-3-4 = 13 and width 48.
					int mCenterX = drawX + (rectWidth >> 1);
					int mCenterY = drawY + (rectHeight >> 1);
					int mLinkImgX = drawX + linkDrawX[i] - mCenterX;
					int mLinkImgY = drawY + linkDrawY[i] - mCenterY;

					_gMain.g.drawScaleRegion(_gMain.getDrawImage(linkImageKind[i]), linkSrcX[i], linkSrcY[i],
							linkSrcW[i], linkSrcH[i],
							mCenterX + mLinkImgX + mLinkImgX * 0.1f + mDrawX, mCenterY + mLinkImgY + mLinkImgY * 0.1f + mDrawY, linkDrawW[i] * 1.2f, linkDrawH[i] * 1.2f, linkDrawFlag[i]);
				}
			}
			
			//リンク文字列
			if(linkString != null){
				for(i = 0; i < linkStringLength; i++){
					if(linkString[i] != null){
						float mDrawX = -linkString[i].strWidth * 0.1f, mDrawY = -linkString[i].strHeight * 0.1f;
						if ((linkString[i].drawFlag & 4) > 0) { mDrawX = linkString[i].strWidth * 0.1f; }
						if ((linkString[i].drawFlag & 8) > 0) { mDrawY = linkString[i].strHeight * 0.1f; }
						if ((linkString[i].drawFlag & 1) > 0) { mDrawX = 0; }
						if ((linkString[i].drawFlag & 2) > 0) { mDrawY = 0; }
						// The center normally sits at the rectangle's middle. It is adjusted by
						// the button's own drawFlag, which setButton leaves at zero.
						int mCenterX = drawX + (rectWidth >> 1);
						int mCenterY = drawY + (rectHeight >> 1);
						if ((drawFlag & 4) > 0) { mCenterX = drawX - (rectWidth >> 1); }
						if ((drawFlag & 8) > 0) { mCenterY = drawY - (rectHeight >> 1); }
						if ((drawFlag & 1) > 0) { mCenterX = drawX; }
						if ((drawFlag & 2) > 0) { mCenterY = drawY; }
						// String positions are absolute: linkString drawX/drawY are used without
						// adding the button's drawX. Image positions in linkDrawX/Y, by contrast,
						// are offsets from the button.
						int mLinkStrX = linkString[i].drawX - mCenterX;
						int mLinkStrY = linkString[i].drawY - mCenterY;

						// The string is drawn at 1.2 times its size, with its distance from the
						// button center grown by 10%. This is the same rule as for the images.
						linkString[i].draw(_gMain.g, mCenterX + mLinkStrX + mLinkStrX * 0.1f + mDrawX, mCenterY + mLinkStrY + mLinkStrY * 0.1f + mDrawY, linkString[i].strWidth * 1.2f, linkString[i].strHeight * 1.2f);
					}
				}
			}
			_gMain.g.colorFilter(1f, 1f, 1f);
		}else{
			// This branch is reached for an enabled, unpressed button with lightType other than 1.
			// The else branch covers disabled buttons, buttons pressed without extend, and
			// lightType 1.
			if(touchEnable&&(!pushFlag||pushExtendFlag)&&lightType != 1){
				if(lightType == 2){
					//矩形
					_gMain.g.setColor((rectColor>>16)&0x00ff, (rectColor>>8)&0x00ff, rectColor&0x00ff);
					_gMain.g.setAlpha(rectAlpha);
					if(!falseFlag) _gMain.g.fillRect(drawX, drawY, rectWidth, rectHeight);
					_gMain.g.setColor(255, 255, 255);
					_gMain.g.setAlpha(255);
					
					
					// lightType 2 raises the links to 1.5 brightness. The rectangle was already
					// filled, so it is not affected.
					_gMain.g.colorFilter(1.5f, 1.5f, 1.5f);
					
					//リンク画像
					int i;
					for(i = 0; i < linkImageLength; i++){
						if(linkDrawState[i]){
							// Unscaled draw: the image's offset is added to the button's top-left,
							// and linkDrawFlag is passed so drawScaleRegion applies the anchor and
							// any flips itself.
							_gMain.g.drawScaleRegion(_gMain.getDrawImage(linkImageKind[i]), linkSrcX[i], linkSrcY[i],
									linkSrcW[i], linkSrcH[i],
									drawX + linkDrawX[i], drawY + linkDrawY[i], linkDrawW[i], linkDrawH[i], linkDrawFlag[i]);
						}
					}
					
					//リンク文字列
					if(linkString != null){
						for(i = 0; i < linkStringLength; i++){
							if(linkString[i] != null) linkString[i].draw(_gMain.g);
						}
					}
					_gMain.g.colorFilter(1f, 1f, 1f);
				}else{
					//矩形
					_gMain.g.setColor((rectColor>>16)&0x00ff, (rectColor>>8)&0x00ff, rectColor&0x00ff);
					_gMain.g.setAlpha(rectAlpha);
					if(!falseFlag) _gMain.g.fillRect(drawX, drawY, rectWidth, rectHeight);
					_gMain.g.setColor(255, 255, 255);
					_gMain.g.setAlpha(255);
					
					//リンク画像
					int i;
					for(i = 0; i < linkImageLength; i++){
						if(linkDrawState[i]){
							_gMain.g.drawScaleRegion(_gMain.getDrawImage(linkImageKind[i]), linkSrcX[i], linkSrcY[i],
									linkSrcW[i], linkSrcH[i],
									drawX + linkDrawX[i], drawY + linkDrawY[i], linkDrawW[i], linkDrawH[i], linkDrawFlag[i]);
						}
					}
					
					//リンク文字列
					if(linkString != null){
						for(i = 0; i < linkStringLength; i++){
							if(linkString[i] != null) linkString[i].draw(_gMain.g);
						}
					}
				}
			}else{
				//矩形
				_gMain.g.setColor((rectColor>>16)&0x00ff, (rectColor>>8)&0x00ff, rectColor&0x00ff);
				_gMain.g.setAlpha(rectAlpha);
				if(!falseFlag) _gMain.g.fillRect(drawX, drawY, rectWidth, rectHeight);
				_gMain.g.setColor(255, 255, 255);
				_gMain.g.setAlpha(255);
				
				// Disabled, pressed-without-extend and lightType 1 buttons show their links at
				// half brightness. The rectangle itself is drawn at normal color.
				_gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
				
				//リンク画像
				int i;
				for(i = 0; i < linkImageLength; i++){
					if(linkDrawState[i]){
						_gMain.g.drawScaleRegion(_gMain.getDrawImage(linkImageKind[i]), linkSrcX[i], linkSrcY[i],
								linkSrcW[i], linkSrcH[i],
								drawX + linkDrawX[i], drawY + linkDrawY[i], linkDrawW[i], linkDrawH[i], linkDrawFlag[i]);
					}
				}
				
				//リンク文字列
				if(linkString != null){
					for(i = 0; i < linkStringLength; i++){
						if(linkString[i] != null) linkString[i].draw(_gMain.g);
					}
				}
				_gMain.g.colorFilter(1f, 1f, 1f);
			}
		}
		if(GMain.d_rectDrawFlag[7]) debugDrawRect(_gMain.g);
	}
	
	@Override
	public void drawScroll(GMain _gMain, int _cameraX, int _cameraY, int _cameraW, int _cameraH, int _scrollX, int _scrollY){
		// Camera values are x, y, width and height in screen space. The scroll offset moves the
		// button into that space, and each piece is culled or clipped so only the part inside the
		// camera is drawn.
		if (!state) { return; }
		if(pushFlag&&pushExtendFlag&&touchEnable){
			if(!falseFlag){
				//矩形
				float m_dx, m_dy;
				int m_sx, m_sy, m_sw, m_sh;
				float m_dw, m_dh;
				// The destination grows by 1.2 about its center, as in draw, while the source
				// starts as the full rectangle.
				m_sx = 0;	m_sy = 0;	m_sw = rectWidth;	m_sh = rectHeight;
				m_dx = drawX + _scrollX;	m_dy = drawY + _scrollY;
				m_dw = m_sw * 1.2f;		m_dh = m_sh * 1.2f;
				m_dx -= m_sw * 0.1f;	m_dy -= m_sh * 0.1f;
				
				// Culling is a box-overlap test. Camera x 0 and width 480 reject a box starting at
				// 480, because 0+480 <= 480 is true.
				if((_cameraX + _cameraW <= m_dx)
					||(_cameraY + _cameraH <= m_dy)
					||(_cameraX > m_dx + m_dw)
					||(_cameraY > m_dy + m_dh)){}else{//カメラ範囲に重なっている場合のみ描画
					if(_cameraX + _cameraW < m_dx + m_dw){
						m_dw -= m_dx + m_dw - (_cameraX + _cameraW);//カメラ幅に合わせる
						m_sw -= (m_dx + m_dw - (_cameraX + _cameraW)) / 1.2f;//カメラ幅に合わせる
					}
					if(_cameraY + _cameraH < m_dy + m_dh){
						m_sh -= ((m_dy + m_dh - (_cameraY + _cameraH)) / 1.2f);//カメラ幅に合わせる
						m_dh -= (m_dy + m_dh - (_cameraY + _cameraH));//カメラ幅に合わせる
					}
					// A box that starts left of the camera moves its start to the camera edge and
					// shrinks by the amount cut off. The source start and width change by that
					// amount divided by the 1.2 scale.
					if(_cameraX > m_dx){
						m_sx = (int)(m_sx + ((_cameraX - m_dx) / 1.2f));//カメラ幅に合わせる
						m_sw = (int)(m_sw - ((_cameraX - m_dx) / 1.2f));//カメラ幅に合わせる
						m_dw -= (_cameraX - m_dx);//カメラ幅に合わせる
						m_dx = _cameraX;
					}
					if(_cameraY > m_dy){
						m_sy = (int)(m_sy + ((_cameraY - m_dy) / 1.2f));//カメラ幅に合わせる
						m_sh = (int)(m_sh - ((_cameraY - m_dy) / 1.2f));//カメラ幅に合わせる
						m_dh -= (_cameraY - m_dy);//カメラ幅に合わせる
						m_dy = _cameraY;
					}
					
					_gMain.g.setColor((rectColor>>16)&0x00ff, (rectColor>>8)&0x00ff, rectColor&0x00ff);
					_gMain.g.setAlpha(rectAlpha);
					
					// Only the clipped destination box is used for the fill, since a fill has no
					// source image.
					_gMain.g.fillRect(m_dx, m_dy, m_dw, m_dh);
					
					_gMain.g.setColor(255, 255, 255);
					_gMain.g.setAlpha(255);
				}
			}
			
			_gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
			int i;
			//リンク画像
			for(i = 0; i < linkImageLength; i++){
				if(linkDrawState[i]){
					float m_dx, m_dy;
					int m_sx, m_sy, m_sw, m_sh;
					float m_dw, m_dh;
					// The destination is 1.2 times the link size, shifted back by 10% of the
					// scaled width. This grows it about its own top-left region, as in the pressed
					// rectangle.
					m_sx = linkSrcX[i];		m_sy = linkSrcY[i];		m_sw = linkSrcW[i];		m_sh = linkSrcH[i];
					m_dx = drawX + linkDrawX[i] + _scrollX;	m_dy = drawY + linkDrawY[i] + _scrollY;
					m_dw = linkDrawW[i] * 1.2f;		m_dh = linkDrawH[i] * 1.2f;
					m_dx -= m_dw * 0.1f;	m_dy -= m_dh * 0.1f;
					// Anchors are resolved here into a plain top-left box, because clipping below
					// works on top-left boxes. Only the flip bits are passed on to
					// drawScaleRegion.
					if((linkDrawFlag[i] & 4)>0)m_dx -= m_dw;//右端基準時にずれるので戻す
					if((linkDrawFlag[i] & 8)>0)m_dy -= m_dh;//下端基準時にずれるので戻す
					if((linkDrawFlag[i] & 1)>0)m_dx -= m_dw * 0.5f;//センタリング時にずれるので戻す
					if((linkDrawFlag[i] & 2)>0)m_dy -= m_dh * 0.5f;//センタリング時にずれるので戻す
					
					if((_cameraX + _cameraW <= m_dx)
						||(_cameraY + _cameraH <= m_dy)
						||(_cameraX > m_dx + m_dw)
						||(_cameraY > m_dy + m_dh)){continue;}//カメラ範囲に重なっていないので次のグラフィックに
					
					boolean m_hFlipFlag, m_vFlipFlag;
					m_hFlipFlag = false;
					m_vFlipFlag = false;
					//反転フラグを算出
					int m_drawFlag;
					m_drawFlag = 0;
					// m_drawFlag keeps only the horizontal (0x40) and vertical (0x80) flip bits,
					// so the clipped box is drawn without a second anchor shift.
					if((linkDrawFlag[i] & 0x40)>0){	m_hFlipFlag = true;m_drawFlag |= 0x40;}
					if((linkDrawFlag[i] & 0x80)>0){	m_vFlipFlag = true;m_drawFlag |= 0x80;}

					float m_rateW, m_rateH;
					// Source pixels per destination pixel; int over float gives a float. A
					// 64-pixel source drawn 128 wide gives 0.5.
					m_rateW = m_sw / m_dw;
					m_rateH = m_sh / m_dh;
					
					// With rate 0.5, a box that runs 20 pixels past the camera's right edge loses
					// 20 destination and 10 source pixels. If the image is flipped, the cut right
					// side shows the source's left columns, so m_sx also moves right by 10.
					if(_cameraX + _cameraW < m_dx + m_dw){
						if(!m_hFlipFlag){
							m_sw -= (int)((m_dx + m_dw - (_cameraX + _cameraW)) * m_rateW);//カメラ幅に合わせる
							m_dw -= (m_dx + m_dw - (_cameraX + _cameraW));//カメラ幅に合わせる
						}else{
							m_sx = (int)(m_sx + (int)((m_dx + m_dw - (_cameraX + _cameraW)) *m_rateW));//カメラ幅に合わせる
							m_sw -= (int)((m_dx + m_dw - (_cameraX + _cameraW)) * m_rateW);//カメラ幅に合わせる
							m_dw -= (m_dx + m_dw - (_cameraX + _cameraW));//カメラ幅に合わせる
						}
					}
					if(_cameraY + _cameraH < m_dy + m_dh){
						if(!m_vFlipFlag){
							m_sh -= (int)((m_dy + m_dh - (_cameraY + _cameraH)) * m_rateH);//カメラ幅に合わせる
							m_dh -= (m_dy + m_dh - (_cameraY + _cameraH));//カメラ幅に合わせる
						}else{
							m_sy = (int)(m_sy + (int)((m_dy + m_dh - (_cameraY + _cameraH)) * m_rateH));//カメラ幅に合わせる
							m_sh -= (int)((m_dy + m_dh - (_cameraY + _cameraH)) * m_rateH);//カメラ幅に合わせる
							m_dh -= (m_dy + m_dh - (_cameraY + _cameraH));//カメラ幅に合わせる
						}
					}
					// Cutting the left side normally moves the source start. For a flipped image
					// the cut area shows the source's right columns, so only the source width
					// shrinks.
					if(_cameraX > m_dx){
						if(!m_hFlipFlag){
							m_sx = (int)(m_sx + ((_cameraX - m_dx) * m_rateW));//カメラ幅に合わせる
							m_sw = (int)(m_sw - ((_cameraX - m_dx) * m_rateW));//カメラ幅に合わせる
							m_dw -= (_cameraX - m_dx);//カメラ幅に合わせる
							m_dx = _cameraX;
						}else{
							m_sw = (int)(m_sw - ((_cameraX - m_dx) * m_rateW));//カメラ幅に合わせる
							m_dw -= (_cameraX - m_dx);//カメラ幅に合わせる
							m_dx = _cameraX;
						}
					}
					if(_cameraY > m_dy){
						if(!m_vFlipFlag){
							m_sy = (int)(m_sy + ((_cameraY - m_dy) * m_rateH));//カメラ幅に合わせる
							m_sh = (int)(m_sh - ((_cameraY - m_dy) * m_rateH));//カメラ幅に合わせる
							m_dh -= (_cameraY - m_dy);//カメラ幅に合わせる
							m_dy = _cameraY;
						}else{
							m_sh = (int)(m_sh - ((_cameraY - m_dy) * m_rateH));//カメラ幅に合わせる
							m_dh -= (_cameraY - m_dy);//カメラ幅に合わせる
							m_dy = _cameraY;
						}
					}
					// The clipped source region is drawn into the clipped destination box,
					// mirrored by the flip bits only.
					_gMain.g.drawScaleRegion(_gMain.getDrawImage(linkImageKind[i]), m_sx, m_sy, m_sw, m_sh,
							m_dx, m_dy, m_dw, m_dh, m_drawFlag);
				}
			}
			
			//リンク文字列
			if(linkString != null){
				for(i = 0; i < linkStringLength; i++){
					if(linkString[i] != null){
						float m_dx, m_dy;
						int m_sx, m_sy, m_sw, m_sh;
						float m_dw, m_dh;
						m_sx = 0;		m_sy = 0;		m_sw = linkString[i].strWidth;		m_sh = linkString[i].strHeight;
						// Strings start at their own absolute position plus scroll. They get the
						// same 1.2 growth, with 10% of the unscaled size taken off the start.
						m_dx = linkString[i].drawX + _scrollX;	m_dy = linkString[i].drawY + _scrollY;
						m_dw = m_sw * 1.2f;		m_dh = m_sh * 1.2f;
						m_dx -= m_sw * 0.1f;	m_dy -= m_sh * 0.1f;
						
						// A string past the camera's right or bottom edge is skipped, and the loop
						// moves on to the next string.
						if((_cameraX + _cameraW <= m_dx)
							||(_cameraY + _cameraH <= m_dy)){continue;}//カメラ範囲に重なっていないので次のグラフィックに
						// A string wholly to the left of or above the camera ends the loop with
						// break rather than continue, so later entries in linkString are not drawn
						// in this pass.
						if((_cameraX > m_dx + m_dw)
							||(_cameraY > m_dy + m_dh)){break;}//カメラ範囲の左上外なので以降は描画しない
						
						if(_cameraX + _cameraW < m_dx + m_dw){
							// Compound subtraction casts back to int, so a fractional trim is
							// truncated. For example 100 minus 12.7 leaves 87.
							m_sw -= (m_dx + m_dw - (_cameraX + _cameraW)) / 1.2f;//カメラ幅に合わせる
							m_dw -= m_dx + m_dw - (_cameraX + _cameraW);//カメラ幅に合わせる
						}
						if(_cameraY + _cameraH < m_dy + m_dh){
							m_sh -= (m_dy + m_dh - (_cameraY + _cameraH)) / 1.2f;//カメラ幅に合わせる
							m_dh -= (m_dy + m_dh - (_cameraY + _cameraH));//カメラ幅に合わせる
						}
						if(_cameraX > m_dx){
							m_sx = (int)(m_sx + (_cameraX - m_dx) / 1.2f);//カメラ幅に合わせる
							m_sw = (int)(m_sw - (_cameraX - m_dx) / 1.2f);//カメラ幅に合わせる
							m_dw -= (_cameraX - m_dx);//カメラ幅に合わせる
							m_dx = _cameraX;
						}
						if(_cameraY > m_dy){
							m_sy = (int)(m_sy + (_cameraY - m_dy) / 1.2f);//カメラ幅に合わせる
							m_sh = (int)(m_sh - (_cameraY - m_dy) / 1.2f);//カメラ幅に合わせる
							m_dh -= (_cameraY - m_dy);//カメラ幅に合わせる
							m_dy = _cameraY;
						}
						
						// Nine-argument draw: the destination box first, then the source rectangle
						// within the rendered string.
						linkString[i].draw(_gMain.g, m_dx, m_dy, m_dw, m_dh, m_sx, m_sy, m_sw, m_sh);
					}
				}
			}
			_gMain.g.colorFilter(1f, 1f, 1f);
		}else{
			// Same selection as in drawLink: enabled, unpressed and lightType not 1 takes the
			// first branch, and all other cases take the dimmed else branch.
			if(touchEnable&&(!pushFlag||pushExtendFlag)&&lightType != 1){
				if(lightType == 2){
					//矩形
					float m_dx, m_dy;
					int m_sx, m_sy, m_sw, m_sh;
					// Unscaled case: source and destination match one to one, so the width m_sw
					// also serves as the fill width.
					m_sx = 0;	m_sy = 0;	m_sw = rectWidth;	m_sh = rectHeight;
					m_dx = drawX + _scrollX;	m_dy = drawY + _scrollY;
					
					if((_cameraX + _cameraW <= m_dx)
						||(_cameraY + _cameraH <= m_dy)
						||(_cameraX > m_sw + m_dx)
						||(_cameraY > m_sh + m_dy)){}else{//カメラ範囲に重なっている場合のみ描画
						// Trim the part past the camera's right edge. Camera x 0, width 480 and a
						// box at 400 that is 100 wide give 400+100-480 = 20, leaving 80.
						if(_cameraX + _cameraW < m_sw + m_dx){
							m_sw -= (m_sw + m_dx - (_cameraX + _cameraW));//カメラ幅に合わせる
						}
						if(_cameraY + _cameraH < m_sh + m_dy){
							m_sh -=(m_sh + m_dy - (_cameraY + _cameraH));//カメラ幅に合わせる
						}
						// Camera x 0 and a box at -30: the source start moves to 30, the width
						// shrinks by 30, and the box starts at the camera edge.
						if(_cameraX > m_dx){
							m_sx = (int)(m_sx + (_cameraX - m_dx));//カメラ幅に合わせる
							m_sw -= (_cameraX - m_dx);//カメラ幅に合わせる
							m_dx = _cameraX;
						}
						if(_cameraY > m_dy){
							m_sy = (int)(m_sy + ((_cameraY - m_dy)));//カメラ幅に合わせる
							m_sh -= (_cameraY - m_dy);//カメラ幅に合わせる
							m_dy = _cameraY;
						}
						
						_gMain.g.setColor((rectColor>>16)&0x00ff, (rectColor>>8)&0x00ff, rectColor&0x00ff);
						_gMain.g.setAlpha(rectAlpha);
						
						// Color and alpha are set whether or not the fill runs, and reset
						// afterward in both cases.
						if(!falseFlag) _gMain.g.fillRect(m_dx, m_dy, m_sw, m_sh);
						
						_gMain.g.setColor(255, 255, 255);
						_gMain.g.setAlpha(255);
					}
					
					
					// As in drawLink, lightType 2 brightens only the links that follow.
					_gMain.g.colorFilter(1.5f, 1.5f, 1.5f);
					
					//リンク画像
					int i;
					for(i = 0; i < linkImageLength; i++){
						if(linkDrawState[i]){
							// Link images here use their normal size. Anchors are resolved to
							// top-left before clipping, and the same flip-aware trimming as in the
							// pressed path follows.
							m_dx = drawX + linkDrawX[i] + _scrollX;	m_dy = drawY + linkDrawY[i] + _scrollY;
							m_sx = linkSrcX[i];		m_sy = linkSrcY[i];		m_sw = linkSrcW[i];		m_sh = linkSrcH[i];
							float m_dw = linkDrawW[i], m_dh = linkDrawH[i];
							if((linkDrawFlag[i] & 4)>0)m_dx -= m_dw;//右端基準時にずれるので戻す
							if((linkDrawFlag[i] & 8)>0)m_dy -= m_dh;//下端基準時にずれるので戻す
							if((linkDrawFlag[i] & 1)>0)m_dx -= m_dw * 0.5f;//センタリング時にずれるので戻す
							if((linkDrawFlag[i] & 2)>0)m_dy -= m_dh * 0.5f;//センタリング時にずれるので戻す
							
							if((_cameraX + _cameraW <= m_dx)
								||(_cameraY + _cameraH <= m_dy)
								||(_cameraX > m_dx + m_dw)
								||(_cameraY > m_dy + m_dh)){continue;}//カメラ範囲に重なっていないので次のグラフィックに
							
							boolean m_hFlipFlag, m_vFlipFlag;
							m_hFlipFlag = false;
							m_vFlipFlag = false;
							//反転フラグを算出
							int m_drawFlag;
							m_drawFlag = 0;
							if((linkDrawFlag[i] & 0x40)>0){	m_hFlipFlag = true;m_drawFlag |= 0x40;}
							if((linkDrawFlag[i] & 0x80)>0){	m_vFlipFlag = true;m_drawFlag |= 0x80;}

							float m_rateW, m_rateH;
							m_rateW = m_sw / m_dw;
							m_rateH = m_sh / m_dh;
							
							if(_cameraX + _cameraW < m_dx + m_dw){
								if(!m_hFlipFlag){
									m_sw -= (int)((m_dx + m_dw - (_cameraX + _cameraW)) * m_rateW);//カメラ幅に合わせる
									m_dw -= (m_dx + m_dw - (_cameraX + _cameraW));//カメラ幅に合わせる
								}else{
									m_sx = (int)(m_sx + (int)((m_dx + m_dw - (_cameraX + _cameraW)) *m_rateW));//カメラ幅に合わせる
									m_sw -= (int)((m_dx + m_dw - (_cameraX + _cameraW)) * m_rateW);//カメラ幅に合わせる
									m_dw -= (m_dx + m_dw - (_cameraX + _cameraW));//カメラ幅に合わせる
								}
							}
							if(_cameraY + _cameraH < m_dy + m_dh){
								if(!m_vFlipFlag){
									m_sh -= (int)((m_dy + m_dh - (_cameraY + _cameraH)) * m_rateH);//カメラ幅に合わせる
									m_dh -= (m_dy + m_dh - (_cameraY + _cameraH));//カメラ幅に合わせる
								}else{
									m_sy = (int)(m_sy + (int)((m_dy + m_dh - (_cameraY + _cameraH)) * m_rateH));//カメラ幅に合わせる
									m_sh -= (int)((m_dy + m_dh - (_cameraY + _cameraH)) * m_rateH);//カメラ幅に合わせる
									m_dh -= (m_dy + m_dh - (_cameraY + _cameraH));//カメラ幅に合わせる
								}
							}
							if(_cameraX > m_dx){
								if(!m_hFlipFlag){
									m_sx = (int)(m_sx + ((_cameraX - m_dx) * m_rateW));//カメラ幅に合わせる
									m_sw = (int)(m_sw - ((_cameraX - m_dx) * m_rateW));//カメラ幅に合わせる
									m_dw -= (_cameraX - m_dx);//カメラ幅に合わせる
									m_dx = _cameraX;
								}else{
									m_sw = (int)(m_sw - ((_cameraX - m_dx) * m_rateW));//カメラ幅に合わせる
									m_dw -= (_cameraX - m_dx);//カメラ幅に合わせる
									m_dx = _cameraX;
								}
							}
							if(_cameraY > m_dy){
								if(!m_vFlipFlag){
									m_sy = (int)(m_sy + ((_cameraY - m_dy) * m_rateH));//カメラ幅に合わせる
									m_sh = (int)(m_sh - ((_cameraY - m_dy) * m_rateH));//カメラ幅に合わせる
									m_dh -= (_cameraY - m_dy);//カメラ幅に合わせる
									m_dy = _cameraY;
								}else{
									m_sh = (int)(m_sh - ((_cameraY - m_dy) * m_rateH));//カメラ幅に合わせる
									m_dh -= (_cameraY - m_dy);//カメラ幅に合わせる
									m_dy = _cameraY;
								}
							}
							_gMain.g.drawScaleRegion(_gMain.getDrawImage(linkImageKind[i]), m_sx, m_sy, m_sw, m_sh,
									m_dx, m_dy, m_dw, m_dh, m_drawFlag);
						}
					}
					
					//リンク文字列
					if(linkString != null){
						for(i = 0; i < linkStringLength; i++){
							if(linkString[i] != null){				
								// In the lightType 2 branch the string's drawFlag does not shift
								// its position. The other two branches do apply that shift.
								m_dx = linkString[i].drawX + _scrollX;	m_dy = linkString[i].drawY + _scrollY;
								m_sx = 0;		m_sy = 0;		m_sw = linkString[i].strWidth;		m_sh = linkString[i].strHeight;
								
								if((_cameraX + _cameraW <= m_dx)
									||(_cameraY + _cameraH <= m_dy)
									||(_cameraX > m_sw + m_dx)
									||(_cameraY > m_sh + m_dy)){continue;}//カメラ範囲に重なっていないので次のグラフィックに					
								
								if(_cameraX + _cameraW < m_sw + m_dx){
									m_sw -= (m_sw + m_dx - (_cameraX + _cameraW));//カメラ幅に合わせる
								}
								if(_cameraY + _cameraH < m_sh + m_dy){
									m_sh -= (m_sh + m_dy - (_cameraY + _cameraH));//カメラ幅に合わせる
								}
								if(_cameraX > m_dx){
									m_sx = (int)(m_sx + (_cameraX - m_dx));//カメラ幅に合わせる
									m_sw = (int)(m_sw - (_cameraX - m_dx));//カメラ幅に合わせる
									m_dx = _cameraX;
								}
								if(_cameraY > m_dy){
									m_sy = (int)(m_sy + ((_cameraY - m_dy)));//カメラ幅に合わせる
									m_sh = (int)(m_sh - (_cameraY - m_dy));//カメラ幅に合わせる
									m_dy = _cameraY;
								}
								
								// Strings are unscaled here, so the clipped width and height serve
								// as both the destination size and the source size.
								linkString[i].draw(_gMain.g, m_dx, m_dy, m_sw, m_sh, m_sx, m_sy, m_sw, m_sh);
							}
						}
					}
					_gMain.g.colorFilter(1f, 1f, 1f);
				}else{
					//矩形
					float m_dx, m_dy;
					int m_sx, m_sy, m_sw, m_sh;
					m_sx = 0;	m_sy = 0;	m_sw = rectWidth;	m_sh = rectHeight;
					m_dx = drawX + _scrollX;	m_dy = drawY + _scrollY;
					
					//原点ずれ対応
					if((drawFlag & 4) > 0)m_dx -= m_sw;//右端基準時にずれるので戻す
					if((drawFlag & 8) > 0)m_dy -= m_sh;//下端基準時にずれるので戻す
					if((drawFlag & 1) > 0)m_dx -= m_sw>>1;
					if((drawFlag & 2) > 0)m_dy -= m_sh>>1;
					
					if((_cameraX + _cameraW <= m_dx)
						||(_cameraY + _cameraH <= m_dy)
						||(_cameraX > m_sw + m_dx)
						||(_cameraY > m_sh + m_dy)){}else{//カメラ範囲に重なっている場合のみ描画
						if(_cameraX + _cameraW < m_sw + m_dx){
							m_sw -= (m_sw + m_dx - (_cameraX + _cameraW));//カメラ幅に合わせる
						}
						if(_cameraY + _cameraH < m_sh + m_dy){
							m_sh -=(m_sh + m_dy - (_cameraY + _cameraH));//カメラ幅に合わせる
						}
						if(_cameraX > m_dx){
							m_sx = (int)(m_sx + (_cameraX - m_dx));//カメラ幅に合わせる
							m_sw -= (_cameraX - m_dx);//カメラ幅に合わせる
							m_dx = _cameraX;
						}
						if(_cameraY > m_dy){
							m_sy = (int)(m_sy + ((_cameraY - m_dy)));//カメラ幅に合わせる
							m_sh -= (_cameraY - m_dy);//カメラ幅に合わせる
							m_dy = _cameraY;
						}
						
						_gMain.g.setColor((rectColor>>16)&0x00ff, (rectColor>>8)&0x00ff, rectColor&0x00ff);
						_gMain.g.setAlpha(rectAlpha);
						
						if(!falseFlag) _gMain.g.fillRect(m_dx, m_dy, m_sw, m_sh);
						
						_gMain.g.setColor(255, 255, 255);
						_gMain.g.setAlpha(255);
					}
					
					//リンク画像
					int i;
					for(i = 0; i < linkImageLength; i++){
						if(linkDrawState[i]){
							m_dx = drawX + linkDrawX[i] + _scrollX;	m_dy = drawY + linkDrawY[i] + _scrollY;
							m_sx = linkSrcX[i];		m_sy = linkSrcY[i];		m_sw = linkSrcW[i];		m_sh = linkSrcH[i];
							float m_dw = linkDrawW[i], m_dh = linkDrawH[i];
							if((linkDrawFlag[i] & 4)>0)m_dx -= m_dw;//右端基準時にずれるので戻す
							if((linkDrawFlag[i] & 8)>0)m_dy -= m_dh;//下端基準時にずれるので戻す
							if((linkDrawFlag[i] & 1)>0)m_dx -= m_dw * 0.5f;//センタリング時にずれるので戻す
							if((linkDrawFlag[i] & 2)>0)m_dy -= m_dh * 0.5f;//センタリング時にずれるので戻す
							
							if((_cameraX + _cameraW <= m_dx)
								||(_cameraY + _cameraH <= m_dy)
								||(_cameraX > m_dx + m_dw)
								||(_cameraY > m_dy + m_dh)){continue;}//カメラ範囲に重なっていないので次のグラフィックに
							
							boolean m_hFlipFlag, m_vFlipFlag;
							m_hFlipFlag = false;
							m_vFlipFlag = false;
							//反転フラグを算出
							int m_drawFlag;
							m_drawFlag = 0;
							if((linkDrawFlag[i] & 0x40)>0){	m_hFlipFlag = true;m_drawFlag |= 0x40;}
							if((linkDrawFlag[i] & 0x80)>0){	m_vFlipFlag = true;m_drawFlag |= 0x80;}

							float m_rateW, m_rateH;
							m_rateW = m_sw / m_dw;
							m_rateH = m_sh / m_dh;
							
							if(_cameraX + _cameraW < m_dx + m_dw){
								if(!m_hFlipFlag){
									m_sw -= (int)((m_dx + m_dw - (_cameraX + _cameraW)) * m_rateW);//カメラ幅に合わせる
									m_dw -= (m_dx + m_dw - (_cameraX + _cameraW));//カメラ幅に合わせる
								}else{
									m_sx = (int)(m_sx + (int)((m_dx + m_dw - (_cameraX + _cameraW)) *m_rateW));//カメラ幅に合わせる
									m_sw -= (int)((m_dx + m_dw - (_cameraX + _cameraW)) * m_rateW);//カメラ幅に合わせる
									m_dw -= (m_dx + m_dw - (_cameraX + _cameraW));//カメラ幅に合わせる
								}
							}
							if(_cameraY + _cameraH < m_dy + m_dh){
								if(!m_vFlipFlag){
									m_sh -= (int)((m_dy + m_dh - (_cameraY + _cameraH)) * m_rateH);//カメラ幅に合わせる
									m_dh -= (m_dy + m_dh - (_cameraY + _cameraH));//カメラ幅に合わせる
								}else{
									m_sy = (int)(m_sy + (int)((m_dy + m_dh - (_cameraY + _cameraH)) * m_rateH));//カメラ幅に合わせる
									m_sh -= (int)((m_dy + m_dh - (_cameraY + _cameraH)) * m_rateH);//カメラ幅に合わせる
									m_dh -= (m_dy + m_dh - (_cameraY + _cameraH));//カメラ幅に合わせる
								}
							}
							if(_cameraX > m_dx){
								if(!m_hFlipFlag){
									m_sx = (int)(m_sx + ((_cameraX - m_dx) * m_rateW));//カメラ幅に合わせる
									m_sw = (int)(m_sw - ((_cameraX - m_dx) * m_rateW));//カメラ幅に合わせる
									m_dw -= (_cameraX - m_dx);//カメラ幅に合わせる
									m_dx = _cameraX;
								}else{
									m_sw = (int)(m_sw - ((_cameraX - m_dx) * m_rateW));//カメラ幅に合わせる
									m_dw -= (_cameraX - m_dx);//カメラ幅に合わせる
									m_dx = _cameraX;
								}
							}
							if(_cameraY > m_dy){
								if(!m_vFlipFlag){
									m_sy = (int)(m_sy + ((_cameraY - m_dy) * m_rateH));//カメラ幅に合わせる
									m_sh = (int)(m_sh - ((_cameraY - m_dy) * m_rateH));//カメラ幅に合わせる
									m_dh -= (_cameraY - m_dy);//カメラ幅に合わせる
									m_dy = _cameraY;
								}else{
									m_sh = (int)(m_sh - ((_cameraY - m_dy) * m_rateH));//カメラ幅に合わせる
									m_dh -= (_cameraY - m_dy);//カメラ幅に合わせる
									m_dy = _cameraY;
								}
							}
							_gMain.g.drawScaleRegion(_gMain.getDrawImage(linkImageKind[i]), m_sx, m_sy, m_sw, m_sh,
									m_dx, m_dy, m_dw, m_dh, m_drawFlag);
						}
					}
					
					//リンク文字列
					if(linkString != null){
						for(i = 0; i < linkStringLength; i++){
							if(linkString[i] != null){				
								m_dx = linkString[i].drawX + _scrollX;	m_dy = linkString[i].drawY + _scrollY;
								m_sx = 0;		m_sy = 0;		m_sw = linkString[i].strWidth;		m_sh = linkString[i].strHeight;
								// The string's own anchor bits give its top-left corner: a right
								// anchor subtracts the full width, and centering subtracts half of
								// it, truncated.
								if((linkString[i].drawFlag & 4) > 0) { m_dx -= m_sw; }
								if((linkString[i].drawFlag & 8) > 0) { m_dy -= m_sh; }
								if((linkString[i].drawFlag & 1) > 0) { m_dx -= m_sw>>1; }
								if((linkString[i].drawFlag & 2) > 0) { m_dy -= m_sh>>1; }
								
								if((_cameraX + _cameraW <= m_dx)
									||(_cameraY + _cameraH <= m_dy)
									||(_cameraX > m_sw + m_dx)
									||(_cameraY > m_sh + m_dy)){continue;}//カメラ範囲に重なっていないので次のグラフィックに					
								
								if(_cameraX + _cameraW < m_sw + m_dx){
									m_sw -= (m_sw + m_dx - (_cameraX + _cameraW));//カメラ幅に合わせる
								}
								if(_cameraY + _cameraH < m_sh + m_dy){
									m_sh -= (m_sh + m_dy - (_cameraY + _cameraH));//カメラ幅に合わせる
								}
								if(_cameraX > m_dx){
									m_sx = (int)(m_sx + (_cameraX - m_dx));//カメラ幅に合わせる
									m_sw = (int)(m_sw - (_cameraX - m_dx));//カメラ幅に合わせる
									m_dx = _cameraX;
								}
								if(_cameraY > m_dy){
									m_sy = (int)(m_sy + ((_cameraY - m_dy)));//カメラ幅に合わせる
									m_sh = (int)(m_sh - (_cameraY - m_dy));//カメラ幅に合わせる
									m_dy = _cameraY;
								}
								
								linkString[i].draw(_gMain.g, m_dx, m_dy, m_sw, m_sh, m_sx, m_sy, m_sw, m_sh);
							}
						}
					}
				}
			}else{
				//矩形
				float m_dx, m_dy;
				int m_sx, m_sy, m_sw, m_sh;
				m_sx = 0;	m_sy = 0;	m_sw = rectWidth;	m_sh = rectHeight;
				m_dx = drawX + _scrollX;	m_dy = drawY + _scrollY;
				
				if((_cameraX + _cameraW <= m_dx)
					||(_cameraY + _cameraH <= m_dy)
					||(_cameraX > m_sw + m_dx)
					||(_cameraY > m_sh + m_dy)){}else{//カメラ範囲に重なっている場合のみ描画
					if(_cameraX + _cameraW < m_sw + m_dx){
						m_sw -= (m_sw + m_dx - (_cameraX + _cameraW));//カメラ幅に合わせる
					}
					if(_cameraY + _cameraH < m_sh + m_dy){
						m_sh -=(m_sh + m_dy - (_cameraY + _cameraH));//カメラ幅に合わせる
					}
					if(_cameraX > m_dx){
						m_sx = (int)(m_sx + (_cameraX - m_dx));//カメラ幅に合わせる
						m_sw -= (_cameraX - m_dx);//カメラ幅に合わせる
						m_dx = _cameraX;
					}
					if(_cameraY > m_dy){
						m_sy = (int)(m_sy + ((_cameraY - m_dy)));//カメラ幅に合わせる
						m_sh -= (_cameraY - m_dy);//カメラ幅に合わせる
						m_dy = _cameraY;
					}
					
					_gMain.g.setColor((rectColor>>16)&0x00ff, (rectColor>>8)&0x00ff, rectColor&0x00ff);
					_gMain.g.setAlpha(rectAlpha);
					
					if(!falseFlag) _gMain.g.fillRect(m_dx, m_dy, m_sw, m_sh);
					
					_gMain.g.setColor(255, 255, 255);
					_gMain.g.setAlpha(255);
				}
				
				// Links of a disabled, pressed-without-extend or lightType 1 button are dimmed to
				// half brightness, the same as in drawLink.
				_gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
				
				//リンク画像
				int i;
				for(i = 0; i < linkImageLength; i++){
					if(linkDrawState[i]){
						m_dx = drawX + linkDrawX[i] + _scrollX;	m_dy = drawY + linkDrawY[i] + _scrollY;
						m_sx = linkSrcX[i];		m_sy = linkSrcY[i];		m_sw = linkSrcW[i];		m_sh = linkSrcH[i];
						float m_dw = linkDrawW[i], m_dh = linkDrawH[i];
						if((linkDrawFlag[i] & 4)>0)m_dx -= m_dw;//右端基準時にずれるので戻す
						if((linkDrawFlag[i] & 8)>0)m_dy -= m_dh;//下端基準時にずれるので戻す
						if((linkDrawFlag[i] & 1)>0)m_dx -= m_dw * 0.5f;//センタリング時にずれるので戻す
						if((linkDrawFlag[i] & 2)>0)m_dy -= m_dh * 0.5f;//センタリング時にずれるので戻す
						
						if((_cameraX + _cameraW <= m_dx)
							||(_cameraY + _cameraH <= m_dy)
							||(_cameraX > m_dx + m_dw)
							||(_cameraY > m_dy + m_dh)){continue;}//カメラ範囲に重なっていないので次のグラフィックに
						
						boolean m_hFlipFlag, m_vFlipFlag;
						m_hFlipFlag = false;
						m_vFlipFlag = false;
						//反転フラグを算出
						int m_drawFlag;
						m_drawFlag = 0;
						if((linkDrawFlag[i] & 0x40)>0){	m_hFlipFlag = true;m_drawFlag |= 0x40;}
						if((linkDrawFlag[i] & 0x80)>0){	m_vFlipFlag = true;m_drawFlag |= 0x80;}

						float m_rateW, m_rateH;
						m_rateW = m_sw / m_dw;
						m_rateH = m_sh / m_dh;
						
						if(_cameraX + _cameraW < m_dx + m_dw){
							if(!m_hFlipFlag){
								m_sw -= (int)((m_dx + m_dw - (_cameraX + _cameraW)) * m_rateW);//カメラ幅に合わせる
								m_dw -= (m_dx + m_dw - (_cameraX + _cameraW));//カメラ幅に合わせる
							}else{
								m_sx = (int)(m_sx + (int)((m_dx + m_dw - (_cameraX + _cameraW)) *m_rateW));//カメラ幅に合わせる
								m_sw -= (int)((m_dx + m_dw - (_cameraX + _cameraW)) * m_rateW);//カメラ幅に合わせる
								m_dw -= (m_dx + m_dw - (_cameraX + _cameraW));//カメラ幅に合わせる
							}
						}
						if(_cameraY + _cameraH < m_dy + m_dh){
							if(!m_vFlipFlag){
								m_sh -= (int)((m_dy + m_dh - (_cameraY + _cameraH)) * m_rateH);//カメラ幅に合わせる
								m_dh -= (m_dy + m_dh - (_cameraY + _cameraH));//カメラ幅に合わせる
							}else{
								m_sy = (int)(m_sy + (int)((m_dy + m_dh - (_cameraY + _cameraH)) * m_rateH));//カメラ幅に合わせる
								m_sh -= (int)((m_dy + m_dh - (_cameraY + _cameraH)) * m_rateH);//カメラ幅に合わせる
								m_dh -= (m_dy + m_dh - (_cameraY + _cameraH));//カメラ幅に合わせる
							}
						}
						if(_cameraX > m_dx){
							if(!m_hFlipFlag){
								m_sx = (int)(m_sx + ((_cameraX - m_dx) * m_rateW));//カメラ幅に合わせる
								m_sw = (int)(m_sw - ((_cameraX - m_dx) * m_rateW));//カメラ幅に合わせる
								m_dw -= (_cameraX - m_dx);//カメラ幅に合わせる
								m_dx = _cameraX;
							}else{
								m_sw = (int)(m_sw - ((_cameraX - m_dx) * m_rateW));//カメラ幅に合わせる
								m_dw -= (_cameraX - m_dx);//カメラ幅に合わせる
								m_dx = _cameraX;
							}
						}
						if(_cameraY > m_dy){
							if(!m_vFlipFlag){
								m_sy = (int)(m_sy + ((_cameraY - m_dy) * m_rateH));//カメラ幅に合わせる
								m_sh = (int)(m_sh - ((_cameraY - m_dy) * m_rateH));//カメラ幅に合わせる
								m_dh -= (_cameraY - m_dy);//カメラ幅に合わせる
								m_dy = _cameraY;
							}else{
								m_sh = (int)(m_sh - ((_cameraY - m_dy) * m_rateH));//カメラ幅に合わせる
								m_dh -= (_cameraY - m_dy);//カメラ幅に合わせる
								m_dy = _cameraY;
							}
						}
						_gMain.g.drawScaleRegion(_gMain.getDrawImage(linkImageKind[i]), m_sx, m_sy, m_sw, m_sh,
								m_dx, m_dy, m_dw, m_dh, m_drawFlag);
					}
				}
				
				//リンク文字列
				if(linkString != null){
					for(i = 0; i < linkStringLength; i++){
						if(linkString[i] != null){				
							m_dx = linkString[i].drawX + _scrollX;	m_dy = linkString[i].drawY + _scrollY;
							m_sx = 0;		m_sy = 0;		m_sw = linkString[i].strWidth;		m_sh = linkString[i].strHeight;
							if((linkString[i].drawFlag & 4) > 0) { m_dx -= m_sw; }
							if((linkString[i].drawFlag & 8) > 0) { m_dy -= m_sh; }
							if((linkString[i].drawFlag & 1) > 0) { m_dx -= m_sw>>1; }
							if((linkString[i].drawFlag & 2) > 0) { m_dy -= m_sh>>1; }
							
							if((_cameraX + _cameraW <= m_dx)
								||(_cameraY + _cameraH <= m_dy)
								||(_cameraX > m_sw + m_dx)
								||(_cameraY > m_sh + m_dy)){continue;}//カメラ範囲に重なっていないので次のグラフィックに					
							
							if(_cameraX + _cameraW < m_sw + m_dx){
								m_sw -= (m_sw + m_dx - (_cameraX + _cameraW));//カメラ幅に合わせる
							}
							if(_cameraY + _cameraH < m_sh + m_dy){
								m_sh -= (m_sh + m_dy - (_cameraY + _cameraH));//カメラ幅に合わせる
							}
							if(_cameraX > m_dx){
								m_sx = (int)(m_sx + (_cameraX - m_dx));//カメラ幅に合わせる
								m_sw = (int)(m_sw - (_cameraX - m_dx));//カメラ幅に合わせる
								m_dx = _cameraX;
							}
							if(_cameraY > m_dy){
								m_sy = (int)(m_sy + ((_cameraY - m_dy)));//カメラ幅に合わせる
								m_sh = (int)(m_sh - (_cameraY - m_dy));//カメラ幅に合わせる
								m_dy = _cameraY;
							}
							
							linkString[i].draw(_gMain.g, m_dx, m_dy, m_sw, m_sh, m_sx, m_sy, m_sw, m_sh);
						}
					}
				}
				
				_gMain.g.colorFilter(1f, 1f, 1f);
			}
		}
		// The debug call receives the same camera and scroll values, so it matches the clipped
		// frame of the button.
		if(GMain.d_rectDrawFlag[7]) debugDrawRect(_gMain.g, _cameraX, _cameraY, _cameraW, _cameraH, _scrollX, _scrollY);
	}

	@Override
	public GButtonRect clone(){
		// super.clone copies the fields. The copies below then fill the link slots, string objects
		// and touch data of the new button.
		GButtonRect m_data = null;
		try{
			m_data = (GButtonRect) super.clone();
			
			// The clone gets its own ten-slot string array, and each non-null string is cloned
			// into it. The two buttons therefore do not share GString objects.
			m_data.linkString = new GString[10];
			int i;
			
			// Only the first five entries of each link image array are copied, index by index. Any
			// higher index keeps whatever super.clone left in it.
			for(i = 0; i < 5; i++){
				m_data.linkSrcX[i] = linkSrcX[i];
				m_data.linkSrcY[i] = linkSrcY[i];
				m_data.linkSrcW[i] = linkSrcW[i];
				m_data.linkSrcH[i] = linkSrcH[i];
				m_data.linkDrawX[i] = linkDrawX[i];
				m_data.linkDrawY[i] = linkDrawY[i];
				m_data.linkDrawW[i] = linkDrawW[i];
				m_data.linkDrawH[i] = linkDrawH[i];
				m_data.linkDrawFlag[i] = linkDrawFlag[i];
				m_data.linkDrawState[i] = linkDrawState[i];
				m_data.linkImageKind[i] = linkImageKind[i];
				m_data.linkImageWidth[i] = linkImageWidth[i];
				m_data.linkImageHeight[i] = linkImageHeight[i];
			}
			
			for(i = 0; i < 10; i++){
				if(linkString[i] != null) m_data.linkString[i] = linkString[i].clone();
			}
			
			// The values of touchRect and touchVector are copied into the clone's own objects.
			m_data.touchRect.set(touchRect);
			m_data.touchVector.setValue(touchVector);
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return m_data;
	}
	@Override
	public void drawButton(GMain gMain, Rect _camera, int _scrollX, int _scrollY, boolean _extendFlag) {
		// falseFlag hides the button, but state is not checked here, so an inactive button is
		// still drawn.
		if (falseFlag) {return;}
		int m_sx = 0, m_sy = 0, m_sw = rectWidth, m_sh = rectHeight;
		float m_dx = drawX + _scrollX, m_dy = drawY + _scrollY;
		float m_dw = m_sw; 
		float m_dh = m_sh;
		
		// The extend flag comes from the caller, not from pushFlag. It grows the box 10% on each
		// side about its center.
		if (_extendFlag) {
			m_dx -= 0.1f * m_dw;
			m_dy -= 0.1f * m_dh;
			m_dw *= 1.2f;
			m_dh *= 1.2f;
		}

		// A null camera turns off both culling and clipping, so the whole box is filled at its
		// scrolled position. A camera Rect is read as left/top for position and right/bottom for
		// width/height.
		if (_camera != null&&(
				(_camera.left + _camera.right <= m_dx)
				||(_camera.top + _camera.bottom <= m_dy)
				||(_camera.left > m_dx + m_dw)
				||(_camera.top > m_dy + m_dh)))
		{
			return;
		}
		
		// Both flip flags are fixed to false. Right and bottom clipping never moves the source
		// start, and left and top clipping always does.
		boolean m_hFlipFlag = false, m_vFlipFlag = false;

		if (_camera != null) {
			// Source pixels per destination pixel: 1 without extend, about 0.83 with it.
			float m_rateW = m_sw / m_dw, m_rateH = m_sh / m_dh;
			
			int m_value;
			if (_camera.left + _camera.right < m_dx + m_dw) {
				// The overshoot is truncated to int before use. Camera width 480 and a box from
				// 470.5 that is 20 wide give 10.5, which becomes 10.
				m_value = (int)(m_dx + m_dw - (_camera.left + _camera.right));
				if (m_hFlipFlag) { m_sx += (int)(m_value * m_rateW); }
				m_sw -= (int)(m_value * m_rateW);
				m_dw -= m_value;
			}
			if (_camera.top + _camera.bottom < m_dy + m_dh) {
				m_value = (int)(m_dy + m_dh - (_camera.top + _camera.bottom));
				if (m_vFlipFlag) { m_sy += (int)(m_value * m_rateH); }
				m_sh -= (int)(m_value * m_rateH);
				m_dh -= m_value;
			}
			// The left cut also moves the box start to the camera's left edge, so later math uses
			// the clipped position.
			if (_camera.left > m_dx) {
				m_value = (int)(_camera.left - m_dx);
				if (!m_hFlipFlag) { m_sx += (int)(m_value * m_rateW); }
				m_sw -= (int)(m_value * m_rateW);
				m_dw -= m_value;
				m_dx = _camera.left;
			}
			if (_camera.top > m_dy) {
				m_value = (int)(_camera.top - m_dy);
				if (!m_vFlipFlag) { m_sy += (int)(m_value * m_rateH); }
				m_sh -= (int)(m_value * m_rateH);
				m_dh -= m_value;
				m_dy = _camera.top;
			}
		}
		
		gMain.g.setColor((rectColor >> 16) & 0x00ff, (rectColor >> 8) & 0x00ff, rectColor & 0x00ff);
		gMain.g.setAlpha(rectAlpha);
		
		// The clipped destination box is filled; the source values only track the trim.
		gMain.g.fillRect(m_dx, m_dy, m_dw, m_dh);
		
		gMain.g.setColor(255, 255, 255);
		gMain.g.setAlpha(255);
		
	}
	
	/**
	 * Rect-based form of drawScroll. The rectangle is clipped here as in the int version, while
	 * link images and strings go to the drawLink overload that takes the camera.
	 */
	public void drawScroll(GMain gMain, Rect _camera, int _scrollX, int _scrollY) {
		if (!state) { return; }
		// The camera is read at once, so a null Rect throws NullPointerException here. right and
		// bottom are taken as width and height.
		int _cameraX = _camera.left, _cameraY = _camera.top, _cameraW = _camera.right, _cameraH = _camera.bottom;
		if(pushFlag&&pushExtendFlag&&touchEnable){
			if(!falseFlag){
				//矩形
				float m_dx, m_dy;
				int m_sx, m_sy, m_sw, m_sh;
				float m_dw, m_dh;
				m_sx = 0;	m_sy = 0;	m_sw = rectWidth;	m_sh = rectHeight;
				m_dx = drawX + _scrollX;	m_dy = drawY + _scrollY;
				m_dw = m_sw * 1.2f;		m_dh = m_sh * 1.2f;
				m_dx -= m_sw * 0.1f;	m_dy -= m_sh * 0.1f;
				
				if((_cameraX + _cameraW <= m_dx)
					||(_cameraY + _cameraH <= m_dy)
					||(_cameraX > m_dx + m_dw)
					||(_cameraY > m_dy + m_dh)){}else{//カメラ範囲に重なっている場合のみ描画
					if(_cameraX + _cameraW < m_dx + m_dw){
						m_dw -= m_dx + m_dw - (_cameraX + _cameraW);//カメラ幅に合わせる
						m_sw -= (m_dx + m_dw - (_cameraX + _cameraW)) / 1.2f;//カメラ幅に合わせる
					}
					if(_cameraY + _cameraH < m_dy + m_dh){
						m_sh -= ((m_dy + m_dh - (_cameraY + _cameraH)) / 1.2f);//カメラ幅に合わせる
						m_dh -= (m_dy + m_dh - (_cameraY + _cameraH));//カメラ幅に合わせる
					}
					if(_cameraX > m_dx){
						m_sx = (int)(m_sx + ((_cameraX - m_dx) / 1.2f));//カメラ幅に合わせる
						m_sw = (int)(m_sw - ((_cameraX - m_dx) / 1.2f));//カメラ幅に合わせる
						m_dw -= (_cameraX - m_dx);//カメラ幅に合わせる
						m_dx = _cameraX;
					}
					if(_cameraY > m_dy){
						m_sy = (int)(m_sy + ((_cameraY - m_dy) / 1.2f));//カメラ幅に合わせる
						m_sh = (int)(m_sh - ((_cameraY - m_dy) / 1.2f));//カメラ幅に合わせる
						m_dh -= (_cameraY - m_dy);//カメラ幅に合わせる
						m_dy = _cameraY;
					}
					
					gMain.g.setColor((rectColor>>16)&0x00ff, (rectColor>>8)&0x00ff, rectColor&0x00ff);
					gMain.g.setAlpha(rectAlpha);
					
					gMain.g.fillRect(m_dx, m_dy, m_dw, m_dh);
					
					gMain.g.setColor(255, 255, 255);
					gMain.g.setAlpha(255);
				}
			}
			
			gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
			// true asks drawLink for the enlarged pressed layout, under the half-brightness filter
			// set just before.
			drawLink(gMain, _camera, _scrollX, _scrollY, true);
			gMain.g.colorFilter(1f, 1f, 1f);
		}else{
			if(touchEnable&&(!pushFlag||pushExtendFlag)&&lightType != 1){
				if(lightType == 2){
					//矩形
					float m_dx, m_dy;
					int m_sx, m_sy, m_sw, m_sh;
					m_sx = 0;	m_sy = 0;	m_sw = rectWidth;	m_sh = rectHeight;
					m_dx = drawX + _scrollX;	m_dy = drawY + _scrollY;
					
					if((_cameraX + _cameraW <= m_dx)
						||(_cameraY + _cameraH <= m_dy)
						||(_cameraX > m_sw + m_dx)
						||(_cameraY > m_sh + m_dy)){}else{//カメラ範囲に重なっている場合のみ描画
						if(_cameraX + _cameraW < m_sw + m_dx){
							m_sw -= (m_sw + m_dx - (_cameraX + _cameraW));//カメラ幅に合わせる
						}
						if(_cameraY + _cameraH < m_sh + m_dy){
							m_sh -=(m_sh + m_dy - (_cameraY + _cameraH));//カメラ幅に合わせる
						}
						if(_cameraX > m_dx){
							m_sx = (int)(m_sx + (_cameraX - m_dx));//カメラ幅に合わせる
							m_sw -= (_cameraX - m_dx);//カメラ幅に合わせる
							m_dx = _cameraX;
						}
						if(_cameraY > m_dy){
							m_sy = (int)(m_sy + ((_cameraY - m_dy)));//カメラ幅に合わせる
							m_sh -= (_cameraY - m_dy);//カメラ幅に合わせる
							m_dy = _cameraY;
						}
						
						gMain.g.setColor((rectColor>>16)&0x00ff, (rectColor>>8)&0x00ff, rectColor&0x00ff);
						gMain.g.setAlpha(rectAlpha);
						
						if(!falseFlag) gMain.g.fillRect(m_dx, m_dy, m_sw, m_sh);
						
						gMain.g.setColor(255, 255, 255);
						gMain.g.setAlpha(255);
					}
					
					gMain.g.colorFilter(1.5f, 1.5f, 1.5f);
					
					// false gives the normal-size link layout, brightened by the 1.5 filter that
					// is reset right after.
					drawLink(gMain, _camera, _scrollX, _scrollY, false);
					
					gMain.g.colorFilter(1f, 1f, 1f);
				}else{
					//矩形
					float m_dx, m_dy;
					int m_sx, m_sy, m_sw, m_sh;
					m_sx = 0;	m_sy = 0;	m_sw = rectWidth;	m_sh = rectHeight;
					m_dx = drawX + _scrollX;	m_dy = drawY + _scrollY;
					
					if ((drawFlag & 4) > 0) { m_dx -= m_sw; }//右端基準時にずれるので戻す
					if ((drawFlag & 8) > 0) { m_dy -= m_sh; }//下端基準時にずれるので戻す
					if ((drawFlag & 1) > 0) { m_dx -= m_sw>>1; }
					if ((drawFlag & 2) > 0) { m_dy -= m_sh>>1; }
					
					if((_cameraX + _cameraW <= m_dx)
						||(_cameraY + _cameraH <= m_dy)
						||(_cameraX > m_sw + m_dx)
						||(_cameraY > m_sh + m_dy)){}else{//カメラ範囲に重なっている場合のみ描画
						if(_cameraX + _cameraW < m_sw + m_dx){
							m_sw -= (m_sw + m_dx - (_cameraX + _cameraW));//カメラ幅に合わせる
						}
						if(_cameraY + _cameraH < m_sh + m_dy){
							m_sh -=(m_sh + m_dy - (_cameraY + _cameraH));//カメラ幅に合わせる
						}
						if(_cameraX > m_dx){
							m_sx = (int)(m_sx + (_cameraX - m_dx));//カメラ幅に合わせる
							m_sw -= (_cameraX - m_dx);//カメラ幅に合わせる
							m_dx = _cameraX;
						}
						if(_cameraY > m_dy){
							m_sy = (int)(m_sy + ((_cameraY - m_dy)));//カメラ幅に合わせる
							m_sh -= (_cameraY - m_dy);//カメラ幅に合わせる
							m_dy = _cameraY;
						}
						
						gMain.g.setColor((rectColor>>16)&0x00ff, (rectColor>>8)&0x00ff, rectColor&0x00ff);
						gMain.g.setAlpha(rectAlpha);
						
						if(!falseFlag) gMain.g.fillRect(m_dx, m_dy, m_sw, m_sh);
						
						gMain.g.setColor(255, 255, 255);
						gMain.g.setAlpha(255);
					}
					
					// Links draw with the current filter, which the other paths have reset to 1.
					drawLink(gMain, _camera, _scrollX, _scrollY, false);
				}
			}else{
				//矩形
				float m_dx, m_dy;
				int m_sx, m_sy, m_sw, m_sh;
				m_sx = 0;	m_sy = 0;	m_sw = rectWidth;	m_sh = rectHeight;
				m_dx = drawX + _scrollX;	m_dy = drawY + _scrollY;
				
				if((_cameraX + _cameraW <= m_dx)
					||(_cameraY + _cameraH <= m_dy)
					||(_cameraX > m_sw + m_dx)
					||(_cameraY > m_sh + m_dy)){}else{//カメラ範囲に重なっている場合のみ描画
					if(_cameraX + _cameraW < m_sw + m_dx){
						m_sw -= (m_sw + m_dx - (_cameraX + _cameraW));//カメラ幅に合わせる
					}
					if(_cameraY + _cameraH < m_sh + m_dy){
						m_sh -=(m_sh + m_dy - (_cameraY + _cameraH));//カメラ幅に合わせる
					}
					if(_cameraX > m_dx){
						m_sx = (int)(m_sx + (_cameraX - m_dx));//カメラ幅に合わせる
						m_sw -= (_cameraX - m_dx);//カメラ幅に合わせる
						m_dx = _cameraX;
					}
					if(_cameraY > m_dy){
						m_sy = (int)(m_sy + ((_cameraY - m_dy)));//カメラ幅に合わせる
						m_sh -= (_cameraY - m_dy);//カメラ幅に合わせる
						m_dy = _cameraY;
					}
					
					gMain.g.setColor((rectColor>>16)&0x00ff, (rectColor>>8)&0x00ff, rectColor&0x00ff);
					gMain.g.setAlpha(rectAlpha);
					
					if(!falseFlag) gMain.g.fillRect(m_dx, m_dy, m_sw, m_sh);
					
					gMain.g.setColor(255, 255, 255);
					gMain.g.setAlpha(255);
				}
				
				gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
				
				// Dimmed link pass for disabled, pressed-without-extend or lightType 1 buttons.
				drawLink(gMain, _camera, _scrollX, _scrollY, false);
								
				gMain.g.colorFilter(1f, 1f, 1f);
			}
		}
		// Debug drawing uses the unpacked camera values, the same as the int-based drawScroll.
		if(GMain.d_rectDrawFlag[7]) debugDrawRect(gMain.g, _cameraX, _cameraY, _cameraW, _cameraH, _scrollX, _scrollY);
	}
}
