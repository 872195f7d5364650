/*
 * Defines an image button that places itself on screen by anchor bits, keeps a touch rectangle
 * that matches that placement, and draws itself in one of several looks depending on whether it is
 * pressed, enabled and which lightType is set. setButton must run first: it records the image
 * size, resets the touch and hold state, and computes drawX, drawY and touchRect. changeData later
 * moves the button using the stored size. Each draw variant chooses among the same looks: pressed
 * and enlarged, normal or brightened, and dimmed. drawLink also draws the attached link images and
 * strings, the drawScroll variants clip everything to a camera rectangle after applying scroll,
 * and clone copies the link data and deep-copies the strings.
 */
package syronor.hitpoint.hajun;

import android.graphics.Rect;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;

/**
 * The touch, hold, link and drawing fields used here (state, pushFlag, touchRect, linkDrawX and
 * the rest) are not declared in this class, so they come from GBaseButton; this class adds only
 * the image index and the image size.
 */
public class GButton extends GBaseButton {
	/**
	 * Index passed to GMain.getDrawImage on every draw, so the bitmap is looked up when drawing
	 * rather than stored in the button.
	 */
	private short imageKind;
	
	/**
	 * Copied from the image in setButton and narrowed to short. These sizes drive the anchor
	 * offsets, the touch rectangle and the 1.2x pressed scaling, so changeData depends on them
	 * having been set.
	 */
	private short imageWidth;
	private short imageHeight;
	
	/**
	 * Leaves the image fields at zero; the button has no placement or touch area until setButton
	 * is called.
	 */
	public GButton(){
		init();
	}
	
	/**
	 * Clears only the three fields this class declares; the inherited button state is set later by
	 * setButton.
	 */
	public void init() {
		imageKind = 0;
		imageWidth = 0;
		imageHeight = 0;
	}
	
	/**
	 * Calls release before baseFinalize, so any cleanup put into release runs ahead of the base
	 * teardown.
	 */
	public void Finalize(HpLib_GSystem _gSys) {
		release(_gSys);
		
		baseFinalize(_gSys);
	}
	/**
	 * Empty in this class; Finalize calls it as the place for extra cleanup.
	 */
	public void release(HpLib_GSystem _gSys) {
	}
	
	/**
	 * Re-initialises the button for a new image and position. Linked images are released first and
	 * the image size is captured. Then drawX/drawY are resolved from the anchor bits, every touch
	 * and hold counter is cleared, and touchRect is rebuilt. _shiftX, _shiftY, _shiftW and _shiftH
	 * move or enlarge only the touch area, never the drawn image.
	 */
	public void setButton(	GMain _gMain, HpLib_Image _image,
							int _imageKind, int _drawX, int _drawY, int _drawFlag, byte _buttonMode,
							int _shiftX, int _shiftY, int _shiftW, int _shiftH,
							boolean _extendFlag){
		// リンク画像データを解放
		releaseLink();
		
		// The kind and the size are cast to short, so values above 32767 wrap to negative numbers.
		imageKind = (short)_imageKind;
		
		imageWidth = (short)_image.width;
		imageHeight = (short)_image.height;
		
		// 描画判定
		state = true;
		
		// 描画設定 (4:右 8:下 1:水平中央 2:垂直中央)
		drawFlag = _drawFlag;
		// Each anchor turns the offset into a position measured from a screen edge or from the
		// centre. On a 720-wide screen, flag 4 with _drawX -10 gives drawX 710, and flag 1 with
		// _drawX 0 gives 360. The centre tests run after the edge tests, so if both bits are set
		// on one axis the centre wins.
		drawX = (short)_drawX;
		drawY = (short)_drawY;
		if ((drawFlag & 4) > 0) {
			drawX = (short)((_gMain.g.screenWidth) + _drawX);
		}
		if ((drawFlag & 8) > 0) {
			drawY = (short)((_gMain.g.screenHeight) + _drawY);
		}
		if ((drawFlag & 1) > 0) {
			drawX = (short)((_gMain.g.screenWidth >> 1) + _drawX);
		}
		if ((drawFlag & 2) > 0) {
			drawY = (short)((_gMain.g.screenHeight >> 1) + _drawY);
		}
		
		// Re-enables touch and clears the pressed state, so a reused button never starts out
		// pressed.
		touchEnable = true;
		pushFlag = false;
		buttonMode = _buttonMode;
		pushExtendFlag = _extendFlag;
		
		lightType = 0;
		
		flashCount = 0;
		
		itemID = 0;
		
		outTouchOnceThrough = false;
		touchVector.initZero();
		
		
		// Every hold counter restarts at zero, so hold timing from an earlier use of the button
		// does not carry over.
		holdCount = 0;
		holdFirstCount = 0;
		holdSinceCount = 0;
		holdFirstTouchFLag = false;
		holdAxelCount = 0;
		holdAxelInitCount = 0;
		holdAxelSubCount = 0;
		holdAxelMiniCount = 0;
		
		// touchRect is used as x, y, width, height. right and bottom hold the width and height
		// (image size plus _shiftW/_shiftH), not edge coordinates. left and top add GMain.LEFT_X
		// and GMain.TOP_Y to the drawn position.
		touchRect.right = imageWidth + _shiftW;
		touchRect.bottom = imageHeight + _shiftH;
		touchRect.left = drawX + GMain.LEFT_X + _shiftX;
		touchRect.top = drawY + GMain.TOP_Y + _shiftY;
		// The anchor bits move the rectangle's origin back by the full or half size so that it
		// covers the drawn image. For example, drawX 710 with flag 4, width 100 and no shifts
		// gives left = 610 + LEFT_X. As with drawX, the centre bits are tested last and override
		// the edge bits.
		if ((drawFlag & 4) > 0) {
			touchRect.left = drawX + GMain.LEFT_X - touchRect.right + _shiftX;
		}
		if ((drawFlag & 8) > 0) {
			touchRect.top = drawY + GMain.TOP_Y - touchRect.bottom + _shiftY;
		}
		if ((drawFlag & 1) > 0) {
			touchRect.left = drawX + GMain.LEFT_X - (touchRect.right >> 1) + _shiftX;
		}
		if ((drawFlag & 2) > 0) {
			touchRect.top = drawY + GMain.TOP_Y - (touchRect.bottom >> 1) + _shiftY;
		}
		
		// seKind is set to -1 on every setButton, so a previous value never survives a reset.
		seKind = -1;
	}
	
	/**
	 * Moves the button and rebuilds touchRect by the same rules as setButton, but keeps the image,
	 * press state, light type and hold counters. It uses the stored imageWidth and imageHeight, so
	 * the rectangle is right only after setButton has run.
	 */
	public void changeData(
			GMain _gMain,
			int _drawX, int _drawY, int _drawFlag,
			int _shiftX, int _shiftY, int _shiftW, int _shiftH
			){
		// 描画設定
		drawFlag = _drawFlag;
		drawX = (short)_drawX;
		drawY = (short)_drawY;
		if ((drawFlag & 4) > 0) {
			drawX = (short)((_gMain.g.screenWidth) + _drawX);
		}
		if ((drawFlag & 8) > 0) {
			drawY = (short)((_gMain.g.screenHeight) + _drawY);
		}
		if ((drawFlag & 1) > 0) {
			drawX = (short)((_gMain.g.screenWidth >> 1) + _drawX);
		}
		if ((drawFlag & 2) > 0) {
			drawY = (short)((_gMain.g.screenHeight >> 1) + _drawY);
		}
		
		// The width and height are recomputed from the stored image size plus the new shifts, so
		// shifts from an earlier call do not accumulate.
		touchRect.right = imageWidth + _shiftW;
		touchRect.bottom = imageHeight + _shiftH;
		touchRect.left = drawX + GMain.LEFT_X + _shiftX;
		touchRect.top = drawY + GMain.TOP_Y + _shiftY;
		if ((drawFlag & 4) > 0) {
			touchRect.left = drawX + GMain.LEFT_X - touchRect.right + _shiftX;
		}
		if ((drawFlag & 8) > 0) {
			touchRect.top = drawY + GMain.TOP_Y - touchRect.bottom + _shiftY;
		}
		if ((drawFlag & 1) > 0) {
			touchRect.left = drawX + GMain.LEFT_X - (touchRect.right >> 1) + _shiftX;
		}
		if ((drawFlag & 2) > 0) {
			touchRect.top = drawY + GMain.TOP_Y - (touchRect.bottom >> 1) + _shiftY;
		}
	}
	
	/**
	 * Draws only the main image; link images and strings are not drawn here. There are three
	 * looks. Pressed with pushExtendFlag while enabled draws darkened at 1.2x. Enabled, not
	 * pressed without extension and lightType other than 1 draws normally, or brightened when
	 * lightType is 2. Anything else draws darkened at normal size.
	 */
	@Override
	public void draw(GMain _gMain) {
		if (state) {
			// pushExtendFlag is what makes a press enlarge the image; a press without it falls
			// through to the dimmed branch.
			if(pushFlag && pushExtendFlag && touchEnable) {
				_gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
				
				// m_x/m_y keep the enlarged image centred on the normal one. With width 100 and no
				// anchor, drawing at x-10 with width 120 spans x-10 to x+110, which has the same
				// centre as x to x+100. With the right anchor the image grows leftward from x+10.
				// A centre anchor needs no shift.
				float m_x = -imageWidth * 0.1f;
				float m_y = -imageHeight * 0.1f;
				if ((drawFlag & 4) > 0) {
					m_x = imageWidth * 0.1f;
				}
				if ((drawFlag & 8) > 0) {
					m_y = imageHeight * 0.1f;
				}
				if ((drawFlag & 1) > 0) {
					m_x = 0;
				}
				if ((drawFlag & 2) > 0) {
					m_y = 0;
				}
				
				// The anchor flag is passed on, so drawScaleImage places the 1.2x size against the
				// shifted anchor point.
				_gMain.g.drawScaleImage(
						_gMain.getDrawImage(imageKind),
						drawX + m_x, drawY + m_y,
						imageWidth * 1.2f, imageHeight * 1.2f,
						drawFlag
						);
				// Setting the filter back to 1 stops the tint from affecting whatever is drawn
				// next through the same graphics object.
				_gMain.g.colorFilter(1f, 1f, 1f);
			}else if (touchEnable && !(pushFlag && !pushExtendFlag) && lightType != 1) {
				if (lightType == 2) {
					_gMain.g.colorFilter(1.5f, 1.5f, 1.5f);
					_gMain.g.drawImage(_gMain.getDrawImage(imageKind), drawX, drawY, drawFlag);
					_gMain.g.colorFilter(1f, 1f, 1f);
				}else {
					_gMain.g.drawImage(_gMain.getDrawImage(imageKind), drawX, drawY, drawFlag);
				}
			}else {
				_gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
				_gMain.g.drawImage(_gMain.getDrawImage(imageKind), drawX, drawY, drawFlag);
				_gMain.g.colorFilter(1f, 1f, 1f);
			}
			
			// The debug rectangle is drawn after the image, and only when GMain.d_rectDrawFlag[7]
			// is set.
			if (GMain.d_rectDrawFlag[7]) {
				debugDrawRect(_gMain.g);
			}
		}
	}
	
	/**
	 * Works like draw but also draws the link images (entries below linkImageLength whose
	 * linkDrawState is set) and the link strings. In the enlarged looks each child is drawn at
	 * 1.2x and pushed outward from the parent's centre, so the whole group grows together. In the
	 * plain looks the children sit at drawX/drawY plus their own offsets.
	 */
	@Override
	public void drawLink(GMain _gMain){
		if (state) {
			// The darkening filter stays on through the parent, the links and the strings, and is
			// reset only after the last string.
			if(pushFlag && pushExtendFlag && touchEnable) {
				// 明るさ処理開始
				_gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
				
				
				
				// 親
				float m_x = -imageWidth * 0.1f;
				float m_y = -imageHeight * 0.1f;
				if ((drawFlag & 4) > 0) {
					m_x = imageWidth * 0.1f;
				}
				if ((drawFlag & 8) > 0) {
					m_y = imageHeight * 0.1f;
				}
				if ((drawFlag & 1) > 0) {
					m_x = 0;
				}
				if ((drawFlag & 2) > 0) {
					m_y = 0;
				}
				
				_gMain.g.drawScaleImage(
						_gMain.getDrawImage(imageKind),
						drawX + m_x, drawY + m_y,
						imageWidth * 1.2f, imageHeight * 1.2f,
						drawFlag
						);
				
				
				
				// リンク
				for (int i = 0;i < linkImageLength;i ++) {
					// Slots whose linkDrawState is false are skipped but still counted toward
					// linkImageLength.
					if (linkDrawState[i]) {
						// 親との位置を更新
						m_x = -linkDrawW[i] * 0.1f;
						m_y = -linkDrawH[i] * 0.1f;
						if ((linkDrawFlag[i] & 4) > 0) {
							m_x = linkDrawW[i] * 0.1f;
						}
						if ((linkDrawFlag[i] & 8) > 0) {
							m_y = linkDrawH[i] * 0.1f;
						}
						if ((linkDrawFlag[i] & 1) > 0) {
							m_x = 0;
						}
						if ((linkDrawFlag[i] & 2) > 0) {
							m_y = 0;
						}
						
						// m_centerX/m_centerY is the parent's on-screen centre, found from the
						// anchor bits in the same order as the other layout code, so a centre
						// anchor uses drawX/drawY directly.
						int m_centerX = drawX + (imageWidth >> 1);
						int m_centerY = drawY + (imageHeight >> 1);
						if ((drawFlag & 4) > 0) {
							m_centerX = drawX - (imageWidth >> 1);
						}
						if ((drawFlag & 8) > 0) {
							m_centerY = drawY - (imageHeight >> 1);
						}
						if ((drawFlag & 1) > 0) {
							m_centerX = drawX;
						}
						if ((drawFlag & 2) > 0) {
							m_centerY = drawY;
						}
						
						// The child's offset from the parent centre is scaled by 1.1, and the
						// child is drawn at its own 1.2x size with its own centring shift.
						// Example: drawX 100, width 200 and no anchors give a centre of 200.
						// linkDrawX 20 gives an offset of -80, so x = 200 - 80 - 8 + m_x. With
						// linkDrawW 40, m_x is -4 and x is 108.
						int m_drawX = drawX + linkDrawX[i] - m_centerX;
						int m_drawY = drawY + linkDrawY[i] - m_centerY;
						
						_gMain.g.drawScaleRegion(
								_gMain.getDrawImage(linkImageKind[i]),
								linkSrcX[i], linkSrcY[i],
								linkSrcW[i], linkSrcH[i],
								m_centerX + m_drawX + m_drawX * 0.1f + m_x,
								m_centerY + m_drawY + m_drawY * 0.1f + m_y,
								linkDrawW[i] * 1.2f, linkDrawH[i] * 1.2f,
								linkDrawFlag[i]);
					}
				}
				
				// 文字列オブジェクト
				if (linkString != null) {
					// Only the first linkStringLength slots are visited, and null slots are
					// skipped.
					for (int i = 0;i < linkStringLength;i ++) {
						if (linkString[i] != null) {
							// 親との位置を更新
							m_x = -linkString[i].strWidth * 0.1f;
							m_y = -linkString[i].strHeight * 0.1f;
							if ((linkString[i].drawFlag & 4) > 0) {
								m_x = linkString[i].strWidth * 0.1f;
							}
							if ((linkString[i].drawFlag & 8) > 0) {
								m_y = linkString[i].strHeight * 0.1f;
							}
							if ((linkString[i].drawFlag & 1) > 0) {
								m_x = 0;
							}
							if ((linkString[i].drawFlag & 2) > 0) {
								m_y = 0;
							}
							
							int m_centerX = drawX + (imageWidth >> 1);
							int m_centerY = drawY + (imageHeight >> 1);
							if ((drawFlag & 4) > 0) {
								m_centerX = drawX - (imageWidth >> 1);
							}
							if ((drawFlag & 8) > 0) {
								m_centerY = drawY - (imageHeight >> 1);
							}
							if ((drawFlag & 1) > 0) {
								m_centerX = drawX;
							}
							if ((drawFlag & 2) > 0) {
								m_centerY = drawY;
							}
							
							// A string's drawX/drawY is used as an absolute position; it is not
							// added to the parent's drawX as the link image offsets are.
							int m_drawX = linkString[i].drawX - m_centerX;
							int m_drawY = linkString[i].drawY - m_centerY;
							
							// This overload takes a destination width and height, so the string is
							// stretched to 1.2x its measured size.
							linkString[i].draw(
									_gMain.g,
									m_centerX + m_drawX + m_drawX * 0.1f + m_x,
									m_centerY + m_drawY + m_drawY * 0.1f + m_y,
									linkString[i].strWidth * 1.2f, linkString[i].strHeight * 1.2f
									);
						}
					}
				}
				
				// 明るさ処理終了
				_gMain.g.colorFilter(1f, 1f, 1f);
			}else if (touchEnable && !(pushFlag && !pushExtendFlag) && lightType != 1) {
				// lightType 3 calls runFlash on the graphics object and then draws the whole group
				// in the enlarged layout, even though the button is not pressed; afterwards the
				// filter is set back to 1.
				if (lightType == 3) {
					runFlash(_gMain.g);
					
					float m_x = -imageWidth * 0.1f;
					float m_y = -imageHeight * 0.1f;
					if ((drawFlag & 4) > 0) {
						m_x = imageWidth * 0.1f;
					}
					if ((drawFlag & 8) > 0) {
						m_y = imageHeight * 0.1f;
					}
					if ((drawFlag & 1) > 0) {
						m_x = 0;
					}
					if ((drawFlag & 2) > 0) {
						m_y = 0;
					}
					
					// From here to the end of the lightType 3 branch the enlargement code repeats
					// the pressed branch exactly, so a change to one layout needs the same change
					// in the other.
					_gMain.g.drawScaleImage(
							_gMain.getDrawImage(imageKind),
							drawX + m_x, drawY + m_y,
							imageWidth * 1.2f, imageHeight * 1.2f,
							drawFlag
							);
					
					// リンク
					for (int i = 0;i < linkImageLength;i ++) {
						if (linkDrawState[i]) {
							// 親との位置を更新
							m_x = -linkDrawW[i] * 0.1f;
							m_y = -linkDrawH[i] * 0.1f;
							if ((linkDrawFlag[i] & 4) > 0) {
								m_x = linkDrawW[i] * 0.1f;
							}
							if ((linkDrawFlag[i] & 8) > 0) {
								m_y = linkDrawH[i] * 0.1f;
							}
							if ((linkDrawFlag[i] & 1) > 0) {
								m_x = 0;
							}
							if ((linkDrawFlag[i] & 2) > 0) {
								m_y = 0;
							}
							
							int m_centerX = drawX + (imageWidth >> 1);
							int m_centerY = drawY + (imageHeight >> 1);
							if ((drawFlag & 4) > 0) {
								m_centerX = drawX - (imageWidth >> 1);
							}
							if ((drawFlag & 8) > 0) {
								m_centerY = drawY - (imageHeight >> 1);
							}
							if ((drawFlag & 1) > 0) {
								m_centerX = drawX;
							}
							if ((drawFlag & 2) > 0) {
								m_centerY = drawY;
							}
							
							int m_drawX = drawX + linkDrawX[i] - m_centerX;
							int m_drawY = drawY + linkDrawY[i] - m_centerY;
							
							_gMain.g.drawScaleRegion(
									_gMain.getDrawImage(linkImageKind[i]),
									linkSrcX[i], linkSrcY[i],
									linkSrcW[i], linkSrcH[i],
									m_centerX + m_drawX + m_drawX * 0.1f + m_x,
									m_centerY + m_drawY + m_drawY * 0.1f + m_y,
									linkDrawW[i] * 1.2f, linkDrawH[i] * 1.2f,
									linkDrawFlag[i]);
						}
					}
					
					// 文字列オブジェクト
					if (linkString != null) {
						for (int i = 0;i < linkStringLength;i ++) {
							if (linkString[i] != null) {
								// 親との位置を更新
								m_x = -linkString[i].strWidth * 0.1f;
								m_y = -linkString[i].strHeight * 0.1f;
								if ((linkString[i].drawFlag & 4) > 0) {
									m_x = linkString[i].strWidth * 0.1f;
								}
								if ((linkString[i].drawFlag & 8) > 0) {
									m_y = linkString[i].strHeight * 0.1f;
								}
								if ((linkString[i].drawFlag & 1) > 0) {
									m_x = 0;
								}
								if ((linkString[i].drawFlag & 2) > 0) {
									m_y = 0;
								}
								
								int m_centerX = drawX + (imageWidth >> 1);
								int m_centerY = drawY + (imageHeight >> 1);
								if ((drawFlag & 4) > 0) {
									m_centerX = drawX - (imageWidth >> 1);
								}
								if ((drawFlag & 8) > 0) {
									m_centerY = drawY - (imageHeight >> 1);
								}
								if ((drawFlag & 1) > 0) {
									m_centerX = drawX;
								}
								if ((drawFlag & 2) > 0) {
									m_centerY = drawY;
								}
								
								int m_drawX = linkString[i].drawX - m_centerX;
								int m_drawY = linkString[i].drawY - m_centerY;
								
								linkString[i].draw(
										_gMain.g,
										m_centerX + m_drawX + m_drawX * 0.1f + m_x,
										m_centerY + m_drawY + m_drawY * 0.1f + m_y,
										linkString[i].strWidth * 1.2f, linkString[i].strHeight * 1.2f
										);
							}
						}
					}
					
					// 明るさ処理終了
					_gMain.g.colorFilter(1.0f, 1.0f, 1.0f);
					
				}else if (lightType == 2) {
					// lightType 2 brightens the parent, the links and the strings without any
					// scaling. The strings use draw(g) with their stored position.
					_gMain.g.colorFilter(1.5f, 1.5f, 1.5f);
					_gMain.g.drawImage(_gMain.getDrawImage(imageKind), drawX, drawY, drawFlag);
					
					// リンク
					for (int i = 0;i < linkImageLength;i ++) {
						if (linkDrawState[i]) {
							_gMain.g.drawScaleRegion(
									_gMain.getDrawImage(linkImageKind[i]),
									linkSrcX[i], linkSrcY[i],
									linkSrcW[i], linkSrcH[i],
									drawX + linkDrawX[i], drawY + linkDrawY[i],
									linkDrawW[i], linkDrawH[i], drawFlag);
						}
					}
					
					// 文字列オブジェクト
					if (linkString != null) {
						for (int i = 0;i < linkStringLength;i ++) {
							if (linkString[i] != null) {
								linkString[i].draw(_gMain.g);
							}
						}
					}
					
					// 明るさ処理終了
					_gMain.g.colorFilter(1f, 1f, 1f);
				}else {
					// Plain look: no filter is set here, and each link image is placed with its
					// own linkDrawFlag.
					_gMain.g.drawImage(_gMain.getDrawImage(imageKind), drawX, drawY, drawFlag);
					// リンク
					for (int i = 0;i < linkImageLength;i ++) {
						if (linkDrawState[i]) {
							// The destination is the parent position plus the link offset, drawn
							// at linkDrawW/H and sampled from the linkSrc region.
							_gMain.g.drawScaleRegion(
									_gMain.getDrawImage(linkImageKind[i]),
									linkSrcX[i], linkSrcY[i],
									linkSrcW[i], linkSrcH[i],
									drawX + linkDrawX[i], drawY + linkDrawY[i],
									linkDrawW[i], linkDrawH[i], linkDrawFlag[i]);
						}
					}
					
					// 文字列オブジェクト
					if (linkString != null) {
						for (int i = 0;i < linkStringLength;i ++) {
							if (linkString[i] != null) {
								linkString[i].draw(_gMain.g);
							}
						}
					}
				}
			}else {
				// Dimmed look, used when the button is disabled, pressed without extension, or has
				// lightType 1; everything is drawn at natural size under the 0.5 filter.
				_gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
				_gMain.g.drawImage(_gMain.getDrawImage(imageKind), drawX, drawY, drawFlag);
				// リンク
				for (int i = 0;i < linkImageLength;i ++) {
					if (linkDrawState[i]) {
						_gMain.g.drawScaleRegion(
								_gMain.getDrawImage(linkImageKind[i]),
								linkSrcX[i], linkSrcY[i],
								linkSrcW[i], linkSrcH[i],
								drawX + linkDrawX[i], drawY + linkDrawY[i],
								linkDrawW[i], linkDrawH[i], drawFlag);
					}
				}
				
				// 文字列オブジェクト
				if (linkString != null) {
					for (int i = 0;i < linkStringLength;i ++) {
						if (linkString[i] != null) {
							linkString[i].draw(_gMain.g);
						}
					}
				}
				
				// 明るさ処理終了
				_gMain.g.colorFilter(1f, 1f, 1f);
			}
			
			// The debug rectangle is drawn last so that it sits on top of the links and strings.
			if (GMain.d_rectDrawFlag[7]) {
				debugDrawRect(_gMain.g);
			}
		}
	}
	
	/**
	 * Draws in world space. Scroll is added to every position, and each piece is skipped if it
	 * lies wholly outside the camera rectangle (x, y, width, height); otherwise it is trimmed to
	 * the camera, and the source region is trimmed by the same amount. The looks match draw. The
	 * main image is drawn with flag 0 because the anchor has already been applied to m_dx/m_dy.
	 */
	@Override
	public void drawScroll(GMain _gMain, int _cameraX, int _cameraY,int _cameraW,int _cameraH, int _scrollX, int _scrollY){
		if (state) {
			if(pushFlag && pushExtendFlag && touchEnable) {
				// 明るさ処理開始
				_gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
				
				// 描画範囲を調整
				float m_dx = drawX + _scrollX;
				float m_dy = drawY + _scrollY;
				int m_sx = 0;
				int m_sy = 0;
				int m_sw = imageWidth;
				int m_sh = imageHeight;
				
				// Turns the anchor point into the image's top-left corner; for example, flag 1
				// with width 100 moves it 50 to the left.
				if ((drawFlag & 4) > 0) {
					m_dx -= m_sw;
				}
				if ((drawFlag & 8) > 0) {
					m_dy -= m_sh;
				}
				if ((drawFlag & 1) > 0) {
					m_dx -= m_sw >> 1;
				}
				if ((drawFlag & 2) > 0) {
					m_dy -= m_sh >> 1;
				}
				
				// Moving the origin a tenth of the size left and up keeps the 1.2x draw centred on
				// the normal footprint.
				m_dx -= m_sw * 0.1f;
				m_dy -= m_sh * 0.1f;
				
				// Skips drawing when the image lies wholly right of, below, left of or above the
				// camera. Touching the camera's right or bottom edge counts as outside; touching
				// its left or top edge does not.
				if (!(
						_cameraX + _cameraW <= m_dx
						|| _cameraY + _cameraH <= m_dy
						|| _cameraX > m_dx + m_sw
						|| _cameraY > m_dy + m_sh
						)) {
					// The right and bottom are trimmed first, then the left and top, which also
					// handles an image wider than the camera. Example: m_dx -30, width 400, camera
					// 0 to 320. Right overflow cuts m_sw to 350, then left overflow gives m_sx 30,
					// m_sw 320 and m_dx 0.
					if (_cameraX + _cameraW < m_dx + m_sw) {
						m_sw = (int)(m_sw - (m_dx + m_sw - (_cameraX + _cameraW)));
					}
					if (_cameraY + _cameraH < m_dy + m_sh) {
						m_sh = (int)(m_sh - (m_dy + m_sh - (_cameraY + _cameraH)));
					}
					if (_cameraX > m_dx) {
						m_sx = (int)(m_sx + (_cameraX - m_dx));
						m_sw = (int)(m_sw - (_cameraX - m_dx));
						m_dx = _cameraX;
					}
					if (_cameraY > m_dy) {
						m_sy = (int)(m_sy + (_cameraY - m_dy));
						m_sh = (int)(m_sh - (_cameraY - m_dy));
						m_dy = _cameraY;
					}
					
					// The trimmed source region is drawn at 1.2x its trimmed size, starting from
					// the clipped origin.
					_gMain.g.drawScaleRegion(
							_gMain.getDrawImage(imageKind),
							m_sx, m_sy,
							m_sw, m_sh,
							
							m_dx, m_dy,
							m_sw * 1.2f, m_sh * 1.2f,
							0
							);
				}
				
				// リンク
				for (int i = 0;i < linkImageLength;i ++) {
					// Link positions are the parent drawX/drawY plus the link offset plus scroll;
					// unlike drawLink, children are not pushed outward from the parent centre.
					if (linkDrawState[i]) {
						// 描画範囲を調整
						m_dx = drawX + linkDrawX[i] + _scrollX;// 親からの相対座標にする
						m_dy = drawY + linkDrawY[i] + _scrollY;
						m_sx = 0;
						m_sy = 0;
						m_sw = linkSrcW[i];
						m_sh = linkSrcH[i];
						
						// The destination is 1.2x the link's draw size, and the origin is moved
						// back by a tenth of that enlarged size before the anchor bits are
						// applied.
						float m_dw = linkDrawW[i] * 1.2f;
						float m_dh = linkDrawH[i] * 1.2f;
						
						// 親用の補正(DrawScaleRegionより)
						m_dx -= 0.1f * (m_dw);
						m_dy -= 0.1f * (m_dh);
						
						// Anchor bits on the link convert its anchor point into a top-left corner,
						// using the destination size rather than the source size.
						if ((linkDrawFlag[i] & 4) > 0) {
							m_dx -= m_dw;
						}
						if ((linkDrawFlag[i] & 8) > 0) {
							m_dy -= m_dh;
						}
						if ((linkDrawFlag[i] & 1) > 0) {
							m_dx -= 0.5f * m_dw;
						}
						if ((linkDrawFlag[i] & 2) > 0) {
							m_dy -= 0.5f * m_dh;
						}
						
						// Culling is done on the destination rectangle, so it uses m_dw/m_dh
						// rather than the source size.
						if (!(
								_cameraX + _cameraW <= m_dx
								|| _cameraY + _cameraH <= m_dy
								|| _cameraX > m_dx + m_dw
								|| _cameraY > m_dy + m_dh
								)) {
							// The rate turns a destination trim into source pixels, because a link
							// image can be drawn at a different size from its source region. With
							// a source width of 64 and a destination width of 32 the rate is 2, so
							// cutting 10 screen pixels cuts 20 source pixels. A zero destination
							// width gives a float rate that is infinite or NaN rather than an
							// exception.
							float m_rateW = m_sw / m_dw;
							float m_rateH = m_sh / m_dh;
							
							// The source trim is cast to int, so fractional source pixels are
							// dropped while the destination keeps its float size.
							if (_cameraX + _cameraW < m_dx + m_dw) {
								m_sw -= (int)((m_dx + m_dw - (_cameraX + _cameraW)) * m_rateW);
								m_dw -= (m_dx + m_dw - (_cameraX + _cameraW));
							}
							if (_cameraY + _cameraH < m_dy + m_dh) {
								m_sh -= (int)((m_dy + m_dh - (_cameraY + _cameraH)) * m_rateH);
								m_dh -= (m_dy + m_dh - (_cameraY + _cameraH));
							}
							// Left overflow advances the source origin by the scaled amount,
							// shrinks both sizes, and pins the destination to the camera edge.
							if (_cameraX > m_dx) {
								m_sx = (int)(m_sx + ((_cameraX - m_dx) * m_rateW));
								m_sw = (int)(m_sw - ((_cameraX - m_dx) * m_rateW));
								m_dw -= (_cameraX - m_dx);
								m_dx = _cameraX;
							}
							if (_cameraY > m_dy) {
								m_sy = (int)(m_sy + ((_cameraY - m_dy) * m_rateH));
								m_sh = (int)(m_sh - ((_cameraY - m_dy) * m_rateH));
								m_dh -= (_cameraY - m_dy);
								m_dy = _cameraY;
							}
							
							// The link's own anchor flag is passed along with the already-adjusted
							// corner.
							_gMain.g.drawScaleRegion(
									_gMain.getDrawImage(linkImageKind[i]),
									m_sx, m_sy,
									m_sw, m_sh,
									
									m_dx, m_dy,
									m_dw, m_dh,
									linkDrawFlag[i]
									);
						}
					}
				}
				
				// 文字列オブジェクト
				if (linkString != null) {
					// Each string is positioned by its own drawX/drawY plus scroll, anchored by
					// its own drawFlag. It is then enlarged, culled and trimmed exactly like the
					// main image, using its measured strWidth/strHeight as the size.
					for (int i = 0;i < linkStringLength;i ++) {
						if (linkString[i] != null) {
							// 親との位置を更新
							m_dx = linkString[i].drawX + _scrollX;
							m_dy = linkString[i].drawY + _scrollY;
							m_sx = 0;
							m_sy = 0;
							m_sw = linkString[i].strWidth;
							m_sh = linkString[i].strHeight;
							
							// Half sizes use a shift right, so an odd width rounds down; for
							// example, width 101 moves the string 50 to the left.
							if ((linkString[i].drawFlag & 4) > 0) {
								m_dx -= m_sw;
							}
							if ((linkString[i].drawFlag & 8) > 0) {
								m_dy -= m_sh;
							}
							if ((linkString[i].drawFlag & 1) > 0) {
								m_dx -= m_sw >> 1;
							}
							if ((linkString[i].drawFlag & 2) > 0) {
								m_dy -= m_sh >> 1;
							}
							
							m_dx -= m_sw * 0.1f;
							m_dy -= m_sh * 0.1f;
							
							// Same outside test as the main image; a string that only touches the
							// camera's right or bottom edge is skipped.
							if (!(
									_cameraX + _cameraW <= m_dx
									|| _cameraY + _cameraH <= m_dy
									|| _cameraX > m_dx + m_sw
									|| _cameraY > m_dy + m_sh
									)) {
								if (_cameraX + _cameraW < m_dx + m_sw) {
									m_sw = (int)(m_sw - (m_dx + m_sw - (_cameraX + _cameraW)));
								}
								if (_cameraY + _cameraH < m_dy + m_sh) {
									m_sh = (int)(m_sh - (m_dy + m_sh - (_cameraY + _cameraH)));
								}
								if (_cameraX > m_dx) {
									m_sx = (int)(m_sx + (_cameraX - m_dx));
									m_sw = (int)(m_sw - (_cameraX - m_dx));
									m_dx = _cameraX;
								}
								if (_cameraY > m_dy) {
									m_sy = (int)(m_sy + (_cameraY - m_dy));
									m_sh = (int)(m_sh - (_cameraY - m_dy));
									m_dy = _cameraY;
								}
								
								// The trimmed source region of the string is drawn at 1.2x its
								// trimmed size.
								linkString[i].draw(_gMain.g, m_dx, m_dy, m_sw * 1.2f, m_sh * 1.2f, m_sx, m_sy, m_sw, m_sh);
							}
						}
					}
				}
				
				// 明るさ処理終了
				_gMain.g.colorFilter(1f, 1f, 1f);
			}else if (touchEnable && !(pushFlag && !pushExtendFlag) && lightType != 1) {
				// lightType 2: a brightened, unscaled draw. The destination size equals the
				// trimmed source size, so there is no centring shift.
				if (lightType == 2) {
					// 明るさ処理開始
					_gMain.g.colorFilter(1.5f, 1.5f, 1.5f);
					
					// 描画範囲を調整
					float m_dx = drawX + _scrollX;
					float m_dy = drawY + _scrollY;
					int m_sx = 0;
					int m_sy = 0;
					int m_sw = imageWidth;
					int m_sh = imageHeight;
					
					if ((drawFlag & 4) > 0) {
						m_dx -= m_sw;
					}
					if ((drawFlag & 8) > 0) {
						m_dy -= m_sh;
					}
					if ((drawFlag & 1) > 0) {
						m_dx -= m_sw >> 1;
					}
					if ((drawFlag & 2) > 0) {
						m_dy -= m_sh >> 1;
					}
					
					// No tenth-of-size shift here, because this look is drawn at natural size.
					if (!(
							_cameraX + _cameraW <= m_dx
							|| _cameraY + _cameraH <= m_dy
							|| _cameraX > m_dx + m_sw
							|| _cameraY > m_dy + m_sh
							)) {
						if (_cameraX + _cameraW < m_dx + m_sw) {
							m_sw = (int)(m_sw - (m_dx + m_sw - (_cameraX + _cameraW)));
						}
						if (_cameraY + _cameraH < m_dy + m_sh) {
							m_sh = (int)(m_sh - (m_dy + m_sh - (_cameraY + _cameraH)));
						}
						if (_cameraX > m_dx) {
							m_sx = (int)(m_sx + (_cameraX - m_dx));
							m_sw = (int)(m_sw - (_cameraX - m_dx));
							m_dx = _cameraX;
						}
						if (_cameraY > m_dy) {
							m_sy = (int)(m_sy + (_cameraY - m_dy));
							m_sh = (int)(m_sh - (_cameraY - m_dy));
							m_dy = _cameraY;
						}
						
						// Flag 0 because the anchor was applied by hand above; the source and
						// destination sizes match, so there is no scaling.
						_gMain.g.drawScaleRegion(
								_gMain.getDrawImage(imageKind),
								m_sx, m_sy,
								m_sw, m_sh,
								
								m_dx, m_dy,
								m_sw, m_sh,
								0
								);
					}
					
					// リンク
					for (int i = 0;i < linkImageLength;i ++) {
						// The link offset is relative to the parent's drawX/drawY, with scroll
						// added, as in the pressed branch.
						if (linkDrawState[i]) {
							// 描画範囲を調整
							m_dx = drawX + linkDrawX[i] + _scrollX;// 親からの相対座標にする
							m_dy = drawY + linkDrawY[i] + _scrollY;
							m_sx = 0;
							m_sy = 0;
							m_sw = linkSrcW[i];
							m_sh = linkSrcH[i];
							
							// The destination size is linkDrawW/H unenlarged, so a link is scaled
							// only when that size differs from its source size.
							float m_dw = linkDrawW[i];
							float m_dh = linkDrawH[i];
							
							if ((linkDrawFlag[i] & 4) > 0) {
								m_dx -= m_dw;
							}
							if ((linkDrawFlag[i] & 8) > 0) {
								m_dy -= m_dh;
							}
							if ((linkDrawFlag[i] & 1) > 0) {
								m_dx -= 0.5f * m_dw;
							}
							if ((linkDrawFlag[i] & 2) > 0) {
								m_dy -= 0.5f * m_dh;
							}
							
							if (!(
									_cameraX + _cameraW <= m_dx
									|| _cameraY + _cameraH <= m_dy
									|| _cameraX > m_dx + m_dw
									|| _cameraY > m_dy + m_dh
									)) {
								// The same source-to-destination rate as in the pressed branch,
								// here with the unenlarged destination size.
								float m_rateW = m_sw / m_dw;
								float m_rateH = m_sh / m_dh;
								
								if (_cameraX + _cameraW < m_dx + m_dw) {
									m_sw -= (int)((m_dx + m_dw - (_cameraX + _cameraW)) * m_rateW);
									m_dw -= (m_dx + m_dw - (_cameraX + _cameraW));
								}
								if (_cameraY + _cameraH < m_dy + m_dh) {
									m_sh -= (int)((m_dy + m_dh - (_cameraY + _cameraH)) * m_rateH);
									m_dh -= (m_dy + m_dh - (_cameraY + _cameraH));
								}
								if (_cameraX > m_dx) {
									m_sx = (int)(m_sx + ((_cameraX - m_dx) * m_rateW));
									m_sw = (int)(m_sw - ((_cameraX - m_dx) * m_rateW));
									m_dw -= (_cameraX - m_dx);
									m_dx = _cameraX;
								}
								if (_cameraY > m_dy) {
									m_sy = (int)(m_sy + ((_cameraY - m_dy) * m_rateH));
									m_sh = (int)(m_sh - ((_cameraY - m_dy) * m_rateH));
									m_dh -= (_cameraY - m_dy);
									m_dy = _cameraY;
								}
								
								// Draws the trimmed link region at its trimmed destination size.
								_gMain.g.drawScaleRegion(
										_gMain.getDrawImage(linkImageKind[i]),
										m_sx, m_sy,
										m_sw, m_sh,
										
										m_dx, m_dy,
										m_dw, m_dh,
										linkDrawFlag[i]
										);
							}
						}
					}
					
					// 文字列オブジェクト
					if (linkString != null) {
						// Strings are clipped like the main image, but with no enlargement.
						for (int i = 0;i < linkStringLength;i ++) {
							if (linkString[i] != null) {
								// 親との位置を更新
								m_dx = linkString[i].drawX + _scrollX;
								m_dy = linkString[i].drawY + _scrollY;
								m_sx = 0;
								m_sy = 0;
								m_sw = linkString[i].strWidth;
								m_sh = linkString[i].strHeight;
								
								if ((linkString[i].drawFlag & 4) > 0) {
									m_dx -= m_sw;
								}
								if ((linkString[i].drawFlag & 8) > 0) {
									m_dy -= m_sh;
								}
								if ((linkString[i].drawFlag & 1) > 0) {
									m_dx -= m_sw >> 1;
								}
								if ((linkString[i].drawFlag & 2) > 0) {
									m_dy -= m_sh >> 1;
								}
								
								if (!(
										_cameraX + _cameraW <= m_dx
										|| _cameraY + _cameraH <= m_dy
										|| _cameraX > m_dx + m_sw
										|| _cameraY > m_dy + m_sh
										)) {
									if (_cameraX + _cameraW < m_dx + m_sw) {
										m_sw = (int)(m_sw - (m_dx + m_sw - (_cameraX + _cameraW)));
									}
									if (_cameraY + _cameraH < m_dy + m_sh) {
										m_sh = (int)(m_sh - (m_dy + m_sh - (_cameraY + _cameraH)));
									}
									if (_cameraX > m_dx) {
										m_sx = (int)(m_sx + (_cameraX - m_dx));
										m_sw = (int)(m_sw - (_cameraX - m_dx));
										m_dx = _cameraX;
									}
									if (_cameraY > m_dy) {
										m_sy = (int)(m_sy + (_cameraY - m_dy));
										m_sh = (int)(m_sh - (_cameraY - m_dy));
										m_dy = _cameraY;
									}
									
									// Source and destination sizes are the same trimmed values, so
									// the string is not scaled.
									linkString[i].draw(_gMain.g, m_dx, m_dy, m_sw, m_sh, m_sx, m_sy, m_sw, m_sh);
								}
							}
						}
					}
					
					// 明るさ処理終了
					_gMain.g.colorFilter(1f, 1f, 1f);
				}else {
					// 描画範囲を調整
					float m_dx = drawX + _scrollX;
					float m_dy = drawY + _scrollY;
					int m_sx = 0;
					int m_sy = 0;
					int m_sw = imageWidth;
					int m_sh = imageHeight;
					
					if ((drawFlag & 4) > 0) {
						m_dx -= m_sw;
					}
					if ((drawFlag & 8) > 0) {
						m_dy -= m_sh;
					}
					if ((drawFlag & 1) > 0) {
						m_dx -= m_sw >> 1;
					}
					if ((drawFlag & 2) > 0) {
						m_dy -= m_sh >> 1;
					}
					
					if (!(
							_cameraX + _cameraW <= m_dx
							|| _cameraY + _cameraH <= m_dy
							|| _cameraX > m_dx + m_sw
							|| _cameraY > m_dy + m_sh
							)) {
						if (_cameraX + _cameraW < m_dx + m_sw) {
							m_sw = (int)(m_sw - (m_dx + m_sw - (_cameraX + _cameraW)));
						}
						if (_cameraY + _cameraH < m_dy + m_sh) {
							m_sh = (int)(m_sh - (m_dy + m_sh - (_cameraY + _cameraH)));
						}
						if (_cameraX > m_dx) {
							m_sx = (int)(m_sx + (_cameraX - m_dx));
							m_sw = (int)(m_sw - (_cameraX - m_dx));
							m_dx = _cameraX;
						}
						if (_cameraY > m_dy) {
							m_sy = (int)(m_sy + (_cameraY - m_dy));
							m_sh = (int)(m_sh - (_cameraY - m_dy));
							m_dy = _cameraY;
						}
						
						// Plain look: no colour filter is set in this branch, so there is nothing
						// to reset at its end.
						_gMain.g.drawScaleRegion(
								_gMain.getDrawImage(imageKind),
								m_sx, m_sy,
								m_sw, m_sh,
								
								m_dx, m_dy,
								m_sw, m_sh,
								0
								);
					}
					
					// リンク
					for (int i = 0;i < linkImageLength;i ++) {
						if (linkDrawState[i]) {
							// 描画範囲を調整
							m_dx = drawX + linkDrawX[i] + _scrollX;// 親からの相対座標にする
							m_dy = drawY + linkDrawY[i] + _scrollY;
							m_sx = 0;
							m_sy = 0;
							m_sw = linkSrcW[i];
							m_sh = linkSrcH[i];
							
							float m_dw = linkDrawW[i];
							float m_dh = linkDrawH[i];
							
							if ((linkDrawFlag[i] & 4) > 0) {
								m_dx -= m_dw;
							}
							if ((linkDrawFlag[i] & 8) > 0) {
								m_dy -= m_dh;
							}
							if ((linkDrawFlag[i] & 1) > 0) {
								m_dx -= 0.5f * m_dw;
							}
							if ((linkDrawFlag[i] & 2) > 0) {
								m_dy -= 0.5f * m_dh;
							}
							
							// A link is culled on its destination rectangle after its own anchor
							// has been applied.
							if (!(
									_cameraX + _cameraW <= m_dx
									|| _cameraY + _cameraH <= m_dy
									|| _cameraX > m_dx + m_dw
									|| _cameraY > m_dy + m_dh
									)) {
								// Ratio of source size to destination size; it converts
								// screen-space trims into source-space trims.
								float m_rateW = m_sw / m_dw;
								float m_rateH = m_sh / m_dh;
								
								if (_cameraX + _cameraW < m_dx + m_dw) {
									m_sw -= (int)((m_dx + m_dw - (_cameraX + _cameraW)) * m_rateW);
									m_dw -= (m_dx + m_dw - (_cameraX + _cameraW));
								}
								if (_cameraY + _cameraH < m_dy + m_dh) {
									m_sh -= (int)((m_dy + m_dh - (_cameraY + _cameraH)) * m_rateH);
									m_dh -= (m_dy + m_dh - (_cameraY + _cameraH));
								}
								if (_cameraX > m_dx) {
									m_sx = (int)(m_sx + ((_cameraX - m_dx) * m_rateW));
									m_sw = (int)(m_sw - ((_cameraX - m_dx) * m_rateW));
									m_dw -= (_cameraX - m_dx);
									m_dx = _cameraX;
								}
								if (_cameraY > m_dy) {
									m_sy = (int)(m_sy + ((_cameraY - m_dy) * m_rateH));
									m_sh = (int)(m_sh - ((_cameraY - m_dy) * m_rateH));
									m_dh -= (_cameraY - m_dy);
									m_dy = _cameraY;
								}
								
								_gMain.g.drawScaleRegion(
										_gMain.getDrawImage(linkImageKind[i]),
										m_sx, m_sy,
										m_sw, m_sh,
										
										m_dx, m_dy,
										m_dw, m_dh,
										linkDrawFlag[i]
										);
							}
						}
					}
					
					// 文字列オブジェクト
					if (linkString != null) {
						for (int i = 0;i < linkStringLength;i ++) {
							if (linkString[i] != null) {
								// 親との位置を更新
								m_dx = linkString[i].drawX + _scrollX;
								m_dy = linkString[i].drawY + _scrollY;
								m_sx = 0;
								m_sy = 0;
								m_sw = linkString[i].strWidth;
								m_sh = linkString[i].strHeight;
								
								if ((linkString[i].drawFlag & 4) > 0) {
									m_dx -= m_sw;
								}
								if ((linkString[i].drawFlag & 8) > 0) {
									m_dy -= m_sh;
								}
								if ((linkString[i].drawFlag & 1) > 0) {
									m_dx -= m_sw >> 1;
								}
								if ((linkString[i].drawFlag & 2) > 0) {
									m_dy -= m_sh >> 1;
								}
								
								if (!(
										_cameraX + _cameraW <= m_dx
										|| _cameraY + _cameraH <= m_dy
										|| _cameraX > m_dx + m_sw
										|| _cameraY > m_dy + m_sh
										)) {
									if (_cameraX + _cameraW < m_dx + m_sw) {
										m_sw = (int)(m_sw - (m_dx + m_sw - (_cameraX + _cameraW)));
									}
									if (_cameraY + _cameraH < m_dy + m_sh) {
										m_sh = (int)(m_sh - (m_dy + m_sh - (_cameraY + _cameraH)));
									}
									if (_cameraX > m_dx) {
										m_sx = (int)(m_sx + (_cameraX - m_dx));
										m_sw = (int)(m_sw - (_cameraX - m_dx));
										m_dx = _cameraX;
									}
									if (_cameraY > m_dy) {
										m_sy = (int)(m_sy + (_cameraY - m_dy));
										m_sh = (int)(m_sh - (_cameraY - m_dy));
										m_dy = _cameraY;
									}
									
									// Strings in the plain look are drawn unscaled, cut to the
									// camera.
									linkString[i].draw(_gMain.g, m_dx, m_dy, m_sw, m_sh, m_sx, m_sy, m_sw, m_sh);
								}
							}
						}
					}
				}
			}else {
				// 明るさ処理開始
				_gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
				
				// 描画範囲を調整
				float m_dx = drawX + _scrollX;
				float m_dy = drawY + _scrollY;
				int m_sx = 0;
				int m_sy = 0;
				int m_sw = imageWidth;
				int m_sh = imageHeight;
				
				if ((drawFlag & 4) > 0) {
					m_dx -= m_sw;
				}
				if ((drawFlag & 8) > 0) {
					m_dy -= m_sh;
				}
				if ((drawFlag & 1) > 0) {
					m_dx -= m_sw >> 1;
				}
				if ((drawFlag & 2) > 0) {
					m_dy -= m_sh >> 1;
				}
				
				if (!(
						_cameraX + _cameraW <= m_dx
						|| _cameraY + _cameraH <= m_dy
						|| _cameraX > m_dx + m_sw
						|| _cameraY > m_dy + m_sh
						)) {
					if (_cameraX + _cameraW < m_dx + m_sw) {
						m_sw = (int)(m_sw - (m_dx + m_sw - (_cameraX + _cameraW)));
					}
					if (_cameraY + _cameraH < m_dy + m_sh) {
						m_sh = (int)(m_sh - (m_dy + m_sh - (_cameraY + _cameraH)));
					}
					if (_cameraX > m_dx) {
						m_sx = (int)(m_sx + (_cameraX - m_dx));
						m_sw = (int)(m_sw - (_cameraX - m_dx));
						m_dx = _cameraX;
					}
					if (_cameraY > m_dy) {
						m_sy = (int)(m_sy + (_cameraY - m_dy));
						m_sh = (int)(m_sh - (_cameraY - m_dy));
						m_dy = _cameraY;
					}
					
					// Dimmed look at natural size. The link images and strings below are drawn
					// under the same 0.5 filter, which is reset only after the strings.
					_gMain.g.drawScaleRegion(
							_gMain.getDrawImage(imageKind),
							m_sx, m_sy,
							m_sw, m_sh,
							
							m_dx, m_dy,
							m_sw, m_sh,
							0
							);
				}
				
				// リンク
				for (int i = 0;i < linkImageLength;i ++) {
					if (linkDrawState[i]) {
						// 描画範囲を調整
						m_dx = drawX + linkDrawX[i] + _scrollX;// 親からの相対座標にする
						m_dy = drawY + linkDrawY[i] + _scrollY;
						m_sx = 0;
						m_sy = 0;
						m_sw = linkSrcW[i];
						m_sh = linkSrcH[i];
						
						float m_dw = linkDrawW[i];
						float m_dh = linkDrawH[i];
						
						if ((linkDrawFlag[i] & 4) > 0) {
							m_dx -= m_dw;
						}
						if ((linkDrawFlag[i] & 8) > 0) {
							m_dy -= m_dh;
						}
						if ((linkDrawFlag[i] & 1) > 0) {
							m_dx -= 0.5f * m_dw;
						}
						if ((linkDrawFlag[i] & 2) > 0) {
							m_dy -= 0.5f * m_dh;
						}
						
						if (!(
								_cameraX + _cameraW <= m_dx
								|| _cameraY + _cameraH <= m_dy
								|| _cameraX > m_dx + m_dw
								|| _cameraY > m_dy + m_dh
								)) {
							// Same trim ratio as the other branches; a zero linkDrawW here also
							// gives a non-finite rate.
							float m_rateW = m_sw / m_dw;
							float m_rateH = m_sh / m_dh;
							
							if (_cameraX + _cameraW < m_dx + m_dw) {
								m_sw -= (int)((m_dx + m_dw - (_cameraX + _cameraW)) * m_rateW);
								m_dw -= (m_dx + m_dw - (_cameraX + _cameraW));
							}
							if (_cameraY + _cameraH < m_dy + m_dh) {
								m_sh -= (int)((m_dy + m_dh - (_cameraY + _cameraH)) * m_rateH);
								m_dh -= (m_dy + m_dh - (_cameraY + _cameraH));
							}
							if (_cameraX > m_dx) {
								m_sx = (int)(m_sx + ((_cameraX - m_dx) * m_rateW));
								m_sw = (int)(m_sw - ((_cameraX - m_dx) * m_rateW));
								m_dw -= (_cameraX - m_dx);
								m_dx = _cameraX;
							}
							if (_cameraY > m_dy) {
								m_sy = (int)(m_sy + ((_cameraY - m_dy) * m_rateH));
								m_sh = (int)(m_sh - ((_cameraY - m_dy) * m_rateH));
								m_dh -= (_cameraY - m_dy);
								m_dy = _cameraY;
							}
							
							_gMain.g.drawScaleRegion(
									_gMain.getDrawImage(linkImageKind[i]),
									m_sx, m_sy,
									m_sw, m_sh,
									
									m_dx, m_dy,
									m_dw, m_dh,
									linkDrawFlag[i]
									);
						}
					}
				}
				
				// 文字列オブジェクト
				if (linkString != null) {
					// Strings in the dimmed look are clipped the same way and stay darkened,
					// because the filter is still active.
					for (int i = 0;i < linkStringLength;i ++) {
						if (linkString[i] != null) {
							// 親との位置を更新
							m_dx = linkString[i].drawX + _scrollX;
							m_dy = linkString[i].drawY + _scrollY;
							m_sx = 0;
							m_sy = 0;
							m_sw = linkString[i].strWidth;
							m_sh = linkString[i].strHeight;
							
							if ((linkString[i].drawFlag & 4) > 0) {
								m_dx -= m_sw;
							}
							if ((linkString[i].drawFlag & 8) > 0) {
								m_dy -= m_sh;
							}
							if ((linkString[i].drawFlag & 1) > 0) {
								m_dx -= m_sw >> 1;
							}
							if ((linkString[i].drawFlag & 2) > 0) {
								m_dy -= m_sh >> 1;
							}
							
							if (!(
									_cameraX + _cameraW <= m_dx
									|| _cameraY + _cameraH <= m_dy
									|| _cameraX > m_dx + m_sw
									|| _cameraY > m_dy + m_sh
									)) {
								if (_cameraX + _cameraW < m_dx + m_sw) {
									m_sw = (int)(m_sw - (m_dx + m_sw - (_cameraX + _cameraW)));
								}
								if (_cameraY + _cameraH < m_dy + m_sh) {
									m_sh = (int)(m_sh - (m_dy + m_sh - (_cameraY + _cameraH)));
								}
								if (_cameraX > m_dx) {
									m_sx = (int)(m_sx + (_cameraX - m_dx));
									m_sw = (int)(m_sw - (_cameraX - m_dx));
									m_dx = _cameraX;
								}
								if (_cameraY > m_dy) {
									m_sy = (int)(m_sy + (_cameraY - m_dy));
									m_sh = (int)(m_sh - (_cameraY - m_dy));
									m_dy = _cameraY;
								}
								
								linkString[i].draw(_gMain.g, m_dx, m_dy, m_sw, m_sh, m_sx, m_sy, m_sw, m_sh);
							}
						}
					}
				}
				
				// 明るさ処理終了
				_gMain.g.colorFilter(1f, 1f, 1f);
			}
			
			// The debug rectangle receives the camera and scroll so that it lines up with the
			// scrolled drawing.
			if (GMain.d_rectDrawFlag[7]) {
				debugDrawRect(_gMain.g, _cameraX, _cameraY, _cameraW, _cameraH, _scrollX, _scrollY);
			}
		}
	}
	
	/**
	 * Same main-image culling and trimming as the other drawScroll, with the camera given as a
	 * Rect whose right and bottom hold width and height. Links and strings are handed to drawLink
	 * together with the camera and scroll; true is passed only from the pressed-and-enlarged
	 * branch.
	 */
	public void drawScroll(GMain gMain, Rect _camera, int _scrollX, int _scrollY) {
		if (state) {
			// right and bottom are read as width and height, matching the way touchRect is filled.
			int _cameraX = _camera.left, _cameraY = _camera.top, 
					_cameraW = _camera.right, _cameraH = _camera.bottom;
			
			// The drawLink call in this branch runs before the filter is reset, so the children
			// are darkened with the parent.
			if (pushFlag && pushExtendFlag && touchEnable) {
				// 明るさ処理開始
				gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
				
				// 描画範囲を調整
				float m_dx = drawX + _scrollX;
				float m_dy = drawY + _scrollY;
				int m_sx = 0;
				int m_sy = 0;
				int m_sw = imageWidth;
				int m_sh = imageHeight;
				
				if ((drawFlag & 4) > 0) {
					m_dx -= m_sw;
				}
				if ((drawFlag & 8) > 0) {
					m_dy -= m_sh;
				}
				if ((drawFlag & 1) > 0) {
					m_dx -= m_sw >> 1;
				}
				if ((drawFlag & 2) > 0) {
					m_dy -= m_sh >> 1;
				}
				
				m_dx -= m_sw * 0.1f;
				m_dy -= m_sh * 0.1f;
				
				// The cull and trim use the unenlarged size, even though the image is drawn at
				// 1.2x below.
				if (!(
						_cameraX + _cameraW <= m_dx
						|| _cameraY + _cameraH <= m_dy
						|| _cameraX > m_dx + m_sw
						|| _cameraY > m_dy + m_sh
						)) {
					if (_cameraX + _cameraW < m_dx + m_sw) {
						m_sw = (int)(m_sw - (m_dx + m_sw - (_cameraX + _cameraW)));
					}
					if (_cameraY + _cameraH < m_dy + m_sh) {
						m_sh = (int)(m_sh - (m_dy + m_sh - (_cameraY + _cameraH)));
					}
					if (_cameraX > m_dx) {
						m_sx = (int)(m_sx + (_cameraX - m_dx));
						m_sw = (int)(m_sw - (_cameraX - m_dx));
						m_dx = _cameraX;
					}
					if (_cameraY > m_dy) {
						m_sy = (int)(m_sy + (_cameraY - m_dy));
						m_sh = (int)(m_sh - (_cameraY - m_dy));
						m_dy = _cameraY;
					}
					
					// Draws at 1.2x the trimmed source size from the clipped origin, with flag 0
					// because the anchor was applied by hand.
					gMain.g.drawScaleRegion(
							gMain.getDrawImage(imageKind),
							m_sx, m_sy,
							m_sw, m_sh,
							
							m_dx, m_dy,
							m_sw * 1.2f, m_sh * 1.2f,
							0
							);
				}
				
				// リンク、文字列オブジェクト
				drawLink(gMain, _camera, _scrollX, _scrollY, true);
				
				// 明るさ処理終了
				gMain.g.colorFilter(1f, 1f, 1f);
				
			}else if (touchEnable && !(pushFlag && !pushExtendFlag) && lightType != 1) {
				// lightType 2 brightens the parent and, because drawLink is called before the
				// reset, the links and strings as well.
				if (lightType == 2) {
					// 明るさ処理開始
					gMain.g.colorFilter(1.5f, 1.5f, 1.5f);
					
					// 描画範囲を調整
					float m_dx = drawX + _scrollX;
					float m_dy = drawY + _scrollY;
					int m_sx = 0;
					int m_sy = 0;
					int m_sw = imageWidth;
					int m_sh = imageHeight;
					
					if ((drawFlag & 4) > 0) {
						m_dx -= m_sw;
					}
					if ((drawFlag & 8) > 0) {
						m_dy -= m_sh;
					}
					if ((drawFlag & 1) > 0) {
						m_dx -= m_sw >> 1;
					}
					if ((drawFlag & 2) > 0) {
						m_dy -= m_sh >> 1;
					}
					
					if (!(
							_cameraX + _cameraW <= m_dx
							|| _cameraY + _cameraH <= m_dy
							|| _cameraX > m_dx + m_sw
							|| _cameraY > m_dy + m_sh
							)) {
						if (_cameraX + _cameraW < m_dx + m_sw) {
							m_sw = (int)(m_sw - (m_dx + m_sw - (_cameraX + _cameraW)));
						}
						if (_cameraY + _cameraH < m_dy + m_sh) {
							m_sh = (int)(m_sh - (m_dy + m_sh - (_cameraY + _cameraH)));
						}
						if (_cameraX > m_dx) {
							m_sx = (int)(m_sx + (_cameraX - m_dx));
							m_sw = (int)(m_sw - (_cameraX - m_dx));
							m_dx = _cameraX;
						}
						if (_cameraY > m_dy) {
							m_sy = (int)(m_sy + (_cameraY - m_dy));
							m_sh = (int)(m_sh - (_cameraY - m_dy));
							m_dy = _cameraY;
						}
						
						// Unscaled draw; the destination size is the trimmed source size.
						gMain.g.drawScaleRegion(
								gMain.getDrawImage(imageKind),
								m_sx, m_sy,
								m_sw, m_sh,
								
								m_dx, m_dy,
								m_sw, m_sh,
								0
								);
					}
					
					// リンク、文字列オブジェクト
					drawLink(gMain, _camera, _scrollX, _scrollY, false);
					
					// 明るさ処理終了
					gMain.g.colorFilter(1f, 1f, 1f);
				}else {
					// 描画範囲を調整
					float m_dx = drawX + _scrollX;
					float m_dy = drawY + _scrollY;
					int m_sx = 0;
					int m_sy = 0;
					int m_sw = imageWidth;
					int m_sh = imageHeight;
					
					if ((drawFlag & 4) > 0) {
						m_dx -= m_sw;
					}
					if ((drawFlag & 8) > 0) {
						m_dy -= m_sh;
					}
					if ((drawFlag & 1) > 0) {
						m_dx -= m_sw >> 1;
					}
					if ((drawFlag & 2) > 0) {
						m_dy -= m_sh >> 1;
					}
					
					if (!(
							_cameraX + _cameraW <= m_dx
							|| _cameraY + _cameraH <= m_dy
							|| _cameraX > m_dx + m_sw
							|| _cameraY > m_dy + m_sh
							)) {
						if (_cameraX + _cameraW < m_dx + m_sw) {
							m_sw = (int)(m_sw - (m_dx + m_sw - (_cameraX + _cameraW)));
						}
						if (_cameraY + _cameraH < m_dy + m_sh) {
							m_sh = (int)(m_sh - (m_dy + m_sh - (_cameraY + _cameraH)));
						}
						if (_cameraX > m_dx) {
							m_sx = (int)(m_sx + (_cameraX - m_dx));
							m_sw = (int)(m_sw - (_cameraX - m_dx));
							m_dx = _cameraX;
						}
						if (_cameraY > m_dy) {
							m_sy = (int)(m_sy + (_cameraY - m_dy));
							m_sh = (int)(m_sh - (_cameraY - m_dy));
							m_dy = _cameraY;
						}
						
						// Plain look: the image is drawn with no filter, and drawLink then handles
						// the children unscaled.
						gMain.g.drawScaleRegion(
								gMain.getDrawImage(imageKind),
								m_sx, m_sy,
								m_sw, m_sh,
								
								m_dx, m_dy,
								m_sw, m_sh,
								0
								);
					}
					
					// リンク、文字列オブジェクト
					drawLink(gMain, _camera, _scrollX, _scrollY, false);
				}
			}else {
				// 明るさ処理開始
				gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
				
				// 描画範囲を調整
				float m_dx = drawX + _scrollX;
				float m_dy = drawY + _scrollY;
				int m_sx = 0;
				int m_sy = 0;
				int m_sw = imageWidth;
				int m_sh = imageHeight;
				
				if ((drawFlag & 4) > 0) {
					m_dx -= m_sw;
				}
				if ((drawFlag & 8) > 0) {
					m_dy -= m_sh;
				}
				if ((drawFlag & 1) > 0) {
					m_dx -= m_sw >> 1;
				}
				if ((drawFlag & 2) > 0) {
					m_dy -= m_sh >> 1;
				}
				
				if (!(
						_cameraX + _cameraW <= m_dx
						|| _cameraY + _cameraH <= m_dy
						|| _cameraX > m_dx + m_sw
						|| _cameraY > m_dy + m_sh
						)) {
					if (_cameraX + _cameraW < m_dx + m_sw) {
						m_sw = (int)(m_sw - (m_dx + m_sw - (_cameraX + _cameraW)));
					}
					if (_cameraY + _cameraH < m_dy + m_sh) {
						m_sh = (int)(m_sh - (m_dy + m_sh - (_cameraY + _cameraH)));
					}
					if (_cameraX > m_dx) {
						m_sx = (int)(m_sx + (_cameraX - m_dx));
						m_sw = (int)(m_sw - (_cameraX - m_dx));
						m_dx = _cameraX;
					}
					if (_cameraY > m_dy) {
						m_sy = (int)(m_sy + (_cameraY - m_dy));
						m_sh = (int)(m_sh - (_cameraY - m_dy));
						m_dy = _cameraY;
					}
					
					// Dimmed unscaled draw; drawLink follows under the same 0.5 filter before it
					// is reset.
					gMain.g.drawScaleRegion(
							gMain.getDrawImage(imageKind),
							m_sx, m_sy,
							m_sw, m_sh,
							
							m_dx, m_dy,
							m_sw, m_sh,
							0
							);
				}
				
				// リンク、文字列オブジェクト
				drawLink(gMain, _camera, _scrollX, _scrollY, false);
				
				// 明るさ処理終了
				gMain.g.colorFilter(1f, 1f, 1f);
			}
			
			// The camera passed to the debug rectangle is the unpacked Rect: left, top, and
			// right/bottom as width/height.
			if (GMain.d_rectDrawFlag[7]) {
				debugDrawRect(gMain.g, _cameraX, _cameraY, _cameraW, _cameraH, _scrollX, _scrollY);
			}
		}
	}

	/**
	 * Draws the supplied _image rotated by _rotate through draw3DImage instead of looking up
	 * imageKind, and chooses between the same looks as draw. The pressed look applies the same
	 * centring shift as draw and passes 1.2 as the last argument. Link images and strings are not
	 * drawn.
	 */
	public void drawRotate(HpLib_Graphics _g, HpLib_Image _image, float _rotate){
		if (state) {
			if(pushFlag && pushExtendFlag && touchEnable) {
				_g.colorFilter(0.5f, 0.5f, 0.5f);
				
				float m_x = -imageWidth * 0.1f;
				float m_y = -imageHeight * 0.1f;
				if ((drawFlag & 4) > 0) {
					m_x = imageWidth * 0.1f;
				}
				if ((drawFlag & 8) > 0) {
					m_y = imageHeight * 0.1f;
				}
				if ((drawFlag & 1) > 0) {
					m_x = 0;
				}
				if ((drawFlag & 2) > 0) {
					m_y = 0;
				}
				
				// The source region is given explicitly: zero origin, the supplied image's width
				// and the stored imageHeight.
				_g.draw3DImage(
						_image,
						0f, 0f, _image.width, imageHeight,
						drawX + m_x,
						drawY + m_y,
						drawFlag,
						0f, 0f, _rotate, 3, 1.2f);
				
				_g.colorFilter(1f, 1f, 1f);
			}else if (touchEnable && !(pushFlag && !pushExtendFlag) && lightType != 1) {
				// lightType 2 brightens the rotated image; any other accepted lightType draws it
				// without a filter.
				if (lightType == 2) {
					// 明るさ処理開始
					_g.colorFilter(1.5f, 1.5f, 1.5f);
					_g.draw3DImage(_image, drawX, drawY, drawFlag, _rotate);
					// 明るさ処理終了
					_g.colorFilter(1f, 1f, 1f);
				}else {
					_g.draw3DImage(_image, drawX, drawY, drawFlag, _rotate);
				}
			}else {
				// 明るさ処理開始
				_g.colorFilter(0.5f, 0.5f, 0.5f);
				// The dimmed rotated draw uses the short draw3DImage overload, with no
				// enlargement.
				_g.draw3DImage(_image, drawX, drawY, drawFlag, _rotate);
				// 明るさ処理終了
				_g.colorFilter(1f, 1f, 1f);
			}
			
			// The debug rectangle is drawn with the graphics object only, so it is not rotated
			// with the image.
			if (GMain.d_rectDrawFlag[7]) {
				debugDrawRect(_g);
			}
		}
	}
	
	
	/**
	 * Builds on super.clone, then gives the copy a new 10-slot linkString array holding clones of
	 * each non-null string, so the copy has its own GString objects. The first five entries of
	 * each link array are copied one element at a time, and touchRect and touchVector take this
	 * button's values. Any exception is printed and the copy built so far is returned; if
	 * super.clone itself throws, the result is null.
	 */
	@Override
	public GButton clone() {
		GButton m_data = null;
		
		try {
			m_data = (GButton)(super.clone());
			// A new array, so putting strings into the copy never touches this button's linkString
			// array.
			m_data.linkString = new GString[10];
			
			// The fixed count 5 requires every link array to have at least five slots; a shorter
			// one throws, and the catch below swallows it.
			for (int i = 0; i < 5; ++i) {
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
			
			// Reads all ten slots of this button's linkString; if that array is null or shorter
			// than ten, the exception ends the copying early.
			for (int i = 0; i < 10; ++i) {
				if (linkString[i] != null) {
					m_data.linkString[i] = linkString[i].clone();
				}
			}
			
			// Rect.set copies the four values, so the copy's touch area starts equal to this
			// one's.
			m_data.touchRect.set(touchRect);
			m_data.touchVector.setValue(touchVector);
			
		} catch (Exception e) {
			// The failure is only printed; callers get the partial copy or null and should check
			// for null.
			e.printStackTrace();
		}
		
		return m_data;
	}
}
