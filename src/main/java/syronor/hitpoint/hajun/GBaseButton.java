/*
 * Holds the state of one touch button: a display flag, a position, up to five linked image
 * regions, up to ten linked strings, a touch rectangle and counters for the hold modes. Each
 * frame, run or runScroll polls GMain.gSys and updates pushFlag according to buttonMode. It
 * returns true on the frames that the mode counts as a press, and can also disable further touch
 * and play a sound. draw chooses a color filter from pushFlag, pushExtendFlag, touchEnable and
 * lightType, then calls drawButton (empty here, for subclasses) and drawLink, which draws the
 * linked images and then the strings with alignment, enlargement and camera clipping. baseRelease
 * nulls the arrays, so only baseInit makes the object usable again.
 */
package syronor.hitpoint.hajun;

import android.graphics.Rect;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;

/**
 * 機能：ボタンクラス基本
 */
public class GBaseButton implements GButtonHeader, Cloneable{
	
	/* 表示フラグ */
	protected boolean		state;
	/* 表示座標　左上　リンクの表示もここからの補正となる　スクロールに対しては補正しない */
	protected short			drawX;
	protected short			drawY;
	/* 表示反転フラグ */
	protected int			drawFlag;
	/* 画像 ここにある各値は添え字に対応する画像情報を持っている　*/
	protected short[]		linkSrcX;
	/**
	 * Each link array has five slots, indexed by the _index passed to setLinkImage. The src fields
	 * select a region of the image, and the draw fields place it relative to drawX/drawY at draw
	 * time.
	 */
	protected short[]		linkSrcY;
	protected short[]		linkSrcW;
	protected short[]		linkSrcH;
	protected short[]		linkDrawX;
	protected short[]		linkDrawY;
	protected short[]		linkDrawW;
	protected short[]		linkDrawH;
	protected int[]			linkDrawFlag;
	protected boolean[]		linkDrawState;
	protected short[]		linkImageKind;
	protected short[]		linkImageWidth;
	protected short[]		linkImageHeight;
	/**
	 * Incremented on every setLinkImage call and capped at 5. drawLink visits slots 0 to
	 * linkImageLength-1, so setting slot 0 twice gives a length of 2 and also visits slot 1, which
	 * is skipped while its linkDrawState is false.
	 */
	protected byte			linkImageLength;
	/* テキスト リンクする文字列の最大数は10 */
	protected GString[]		linkString;
	/**
	 * Incremented on every setLinkString call and capped at 10. drawLink reads string slots below
	 * this count and skips null ones.
	 */
	protected byte			linkStringLength;
	/* ボタンの状態
	   これは、ボタンが状態遷移を持つときなど、タッチの状態を保持しておくための変数
	   早いタイミングでタッチしたことを判断するときなどに有効
	   ボタン自身に状態遷移することで、外部から判断しやすくしている */
	public boolean			pushFlag;
	/* ボタンのモード */
	protected byte			buttonMode;
	/* 押したときにボタンを拡大させるか */
	protected boolean		pushExtendFlag;
	/* ボタンの光量アップorダウン */
	protected byte			lightType;
	/* ボタン点滅 */
	protected byte			flashCount;
	/* ボタン固有ID */
	protected short			itemID;
	/* タッチ範囲外に出てもタッチOKとする */
	protected boolean		outTouchOnceThrough;
	/* タッチ範囲 */
	public Rect				touchRect;
	/* タッチできるか */
	protected boolean		touchEnable;
	/* タッチ位置 */
	protected Vector2		touchVector;
	/* ホールドボタンの開始までの数と間隔の数 */
	protected short			holdCount;
	/**
	 * Mode 1 counters: holdCount counts frames of continuous touch, holdFirstCount frames are
	 * needed for the first press and holdSinceCount frames between repeats, and holdFirstTouchFLag
	 * records that the first press has fired.
	 */
	protected short			holdFirstCount;
	protected short			holdSinceCount;
	protected boolean		holdFirstTouchFLag;
	/* さらに間隔が加速するホールドボタン */
	protected short			holdAxelCount;
	/**
	 * Mode 4 counters: holdAxelCount is the current repeat interval, reset to holdAxelInitCount on
	 * release, changed by holdAxelSubCount after each repeat and kept at least holdAxelMiniCount.
	 */
	protected short			holdAxelInitCount;
	protected short			holdAxelSubCount;
	protected short			holdAxelMiniCount;
	/* SEの番号 */
	protected short			seKind;
	
	/* コンストラクタ */
	public GBaseButton(){
		baseInit();
	}

	/* 初期化 */
	public void baseInit(){
		state = false;
		drawX = 0;
		drawY = 0;
		drawFlag = 0;
		// Each call allocates fresh five-slot arrays and new touch objects, so links set earlier
		// are dropped; linkString stays null until setLinkString runs.
		linkSrcX = new short[5];
		linkSrcY = new short[5];
		linkSrcW = new short[5];
		linkSrcH = new short[5];
		linkDrawX = new short[5];
		linkDrawY = new short[5];
		linkDrawW = new short[5];
		linkDrawH = new short[5];
		linkDrawFlag = new int[5];
		linkDrawState = new boolean[5];
		linkImageKind = new short[5];
		linkImageWidth = new short[5];
		linkImageHeight = new short[5];
		linkImageLength = 0;
		linkString = null;
		linkStringLength = 0;
		pushFlag = false;
		buttonMode = 0;
		pushExtendFlag = false;
		lightType = 0;
		flashCount = 0;
		itemID = 0;
		outTouchOnceThrough = false;
		touchRect = new Rect();
		touchEnable = true;
		touchVector = new Vector2();
		holdCount = 0;
		holdFirstCount = 0;
		holdSinceCount = 0;
		holdFirstTouchFLag = false;
		// -1 means no sound; run and runScroll play seKind only when it differs from -1.
		seKind = -1;
		
		for(int i=0;i<5;i++){
			linkDrawX[i] = 0;
			linkDrawY[i] = 0;
		}
	}
	
	/* 終了 */
	public void baseFinalize(HpLib_GSystem _gSys){
		baseRelease(_gSys);
	}
	
	/* 破棄 */
	public void baseRelease(HpLib_GSystem _gSys){
		// releaseLink runs first, while linkDrawState and linkString still exist. Once the arrays
		// and touchRect are nulled, calls that use them throw NullPointerException until baseInit
		// runs.
		releaseLink();
		linkSrcX = null;
		linkSrcY = null;
		linkSrcW = null;
		linkSrcH = null;
		linkDrawX = null;
		linkDrawY = null;
		linkDrawW = null;
		linkDrawH = null;
		linkDrawFlag = null;
		linkDrawState = null;
		linkImageKind = null;
		linkImageWidth = null;
		linkImageHeight = null;
		touchRect = null;
		touchVector = null;
	}
	
	/* リンクの初期化 */
	protected void releaseLink(){
		linkImageLength = 0;
		linkStringLength = 0;
		// The null checks let releaseLink run again after baseRelease.
		if(linkDrawState != null){
			for(int i=0;i<5;i++){
				linkDrawState[i] = false;
			}			
		}

		if(linkString != null){
			// Ten matches the size allocated by setLinkString and clone; every string is finalized
			// before the array is dropped.
			for(int i=0;i<10;i++){
				if(linkString[i] != null){
					linkString[i].Finalize();
					linkString[i] = null;
				}
			}
			linkString = null;
		}
	}
	
	/* ボタンの初期化 */
	public void initButton(){
		// Only the pressed state is cleared; hold counters and flags keep their values.
		pushFlag = false;
	}
	
	/* 状態設定 */
	public void setState(boolean _value){
		state = _value;
	}
	
	/* 状態取得 */
	public boolean getState(){
		return state;
	}
	
	/* 表示フラグ ON */
	public void enable(){
		state = true;
	}
	
	/* 表示フラグ OFF */
	public void disable(){
		state = false;
	}
	
	/* タッチ ON */
	public void touchEnable(){
		touchEnable = true;
	}
	
	/* タッチ OFF */
	public void touchDisable(){
		touchEnable = false;
	}
	
	/* タッチ取得 */
	public boolean isTouchEnable(){
		return touchEnable;
	}
	
	/* ボタンの光量 */
	public void setLigtType(byte _type){
		lightType = _type;
	}
	
	/* ボタンの光量取得 */
	public byte getLightType(){
		return lightType;
	}
	
	/* ボタンのSEをセット */
	public void setSE(int _seKind){
		seKind = (short)_seKind;
	}
	
	/* 画像セット */
	public void setLinkImage(int _index,HpLib_Image _image,int _imageKind,int _srcX,int _srcY,int _srcW,int _srcH,int _drawX,int _drawY,int _drawW,int _drawH,int _drawFlag){
		// _index must be 0 to 4 and _image must be non-null, since only its width is read. The
		// slot is marked visible.
		linkImageKind[_index] = (short)_imageKind;
		linkImageWidth[_index] = (short)_image.width;
		linkImageHeight[_index] = (short)_image.width;
		linkSrcX[_index] = (short)_srcX;
		linkSrcY[_index] = (short)_srcY;
		linkSrcW[_index] = (short)_srcW;
		linkSrcH[_index] = (short)_srcH;
		linkDrawX[_index] = (short)_drawX;
		linkDrawY[_index] = (short)_drawY;
		linkDrawW[_index] = (short)_drawW;
		linkDrawH[_index] = (short)_drawH;
		linkDrawFlag[_index] = _drawFlag;
		linkDrawState[_index] = true;
		linkImageLength ++;
		if(linkImageLength > 5){
			linkImageLength = 5;
		}
	}
	
	/* 画像情報 変更 */
	public void changeLinkImage(HpLib_GSystem _gSys,int _index,HpLib_Image _image,int _imageKind,int _srcX,int _srcY){
		// Only the image kind and the source origin change; size, placement, visibility and
		// linkImageLength stay as they were.
		linkImageKind[_index] = (short)_imageKind;
		linkImageWidth[_index] = (short)_image.width;
		linkImageHeight[_index] = (short)_image.width;
		linkSrcX[_index] = (short)_srcX;
		linkSrcY[_index] = (short)_srcY;
	}
	
	/* 画像 表示 or 非表示 指定 */
	public void setLinkImageDrawState(int _index,boolean _drawState){
		// Hides or shows a slot without changing linkImageLength; drawLink skips hidden slots.
		linkDrawState[_index] = _drawState;
	}
	
	/* 文字セット */
	public void setLinkString(int _index,GMain _gMain,String _str,int _fontSize,int _fontColor,int _drawX,int _drawY,int _drawFlag,boolean _edgeFlag,int _edgeColor,int _edgeSize){
		// The ten-slot array is created on first use, so _index must be 0 to 9.
		if(linkString == null){
			linkString = new GString[10];
		}
		if(linkString[_index] == null){
			linkString[_index] = new GString();
		}
		// The string position is stored as drawX+_drawX at the time of this call. A later move
		// does not shift strings already set, whereas images are offset from drawX when drawn.
		linkString[_index].setString( _gMain, _str, _fontSize, _fontColor,
				                      drawX+_drawX, drawY+_drawY, _drawFlag,
				                      _edgeFlag, _edgeColor, _edgeSize);
		linkStringLength ++;
		if(linkStringLength > 10){
			linkStringLength = 10;
		}
	}
	
	/* ホールドボタン 1 */
	public void setHoldButton(int _firstCount,int _sinceCount){
		// Used by mode 1; both counts are frame counts compared with holdCount.
		holdFirstCount = (short)_firstCount;
		holdSinceCount = (short)_sinceCount;
	}
	
	/* 加速するホールドボタンのセット */
	public void setHoldAxelButton(int _initCount,int _subCount,int _miniCount){
		// The interval starts at _initCount; _subCount is added after each repeat, so a negative
		// value shortens the interval.
		holdAxelCount = (short)_initCount;
		holdAxelInitCount = (short)_initCount;
		holdAxelSubCount = (short)_subCount;
		holdAxelMiniCount = (short)_miniCount;
	}
	
	/* ボタン 描画 */
	public void draw(GMain _gMain){
		
	}
	
	/* ボタン リンク描画 */
	public void drawLink(GMain _gMain){

	}
	
	/* ボタン スクロールあり描画 */
	public void drawScroll(GMain _gMain,int _cameraX,int _cameraY,int _cameraW,int _cameraH,int _scrollX,int _scrollY){
		
	}
	
	/* 矩形表示（デバッグ用） */
	protected void debugDrawRect(HpLib_Graphics _g){
		// touchRect.right and bottom hold width and height, not edges; left and top are shifted by
		// GMain.LEFT_X/TOP_Y before filling.
		_g.setColor(255, 255, 0);
		_g.setAlpha(120);
		_g.fillRect(touchRect.left-GMain.LEFT_X, touchRect.top-GMain.TOP_Y, touchRect.right, touchRect.bottom);
		_g.setAlpha(255);
		_g.setColor(255, 255, 255);
	}
	
	protected void debugDrawRect(HpLib_Graphics _g,int _cameraX,int _cameraY,int _cameraW,int _cameraH,int _scrollX,int _scrollY){
		// Scroll is added, and the rectangle is drawn only if it overlaps the camera box, whose
		// W/H are sizes; e.g. camera x 0 w 100 and rect x -20 w 50 gives x 0 w 30.
		int m_x = touchRect.left-GMain.LEFT_X+_scrollX;
		int m_y = touchRect.top-GMain.TOP_Y+_scrollY;
		int m_w = touchRect.right;
		int m_h = touchRect.bottom;
		
		if(_cameraX <= m_x+m_w && _cameraX+_cameraW >= m_x
		&& _cameraY <= m_y+m_h && _cameraY+_cameraH >= m_y ){
			_g.setColor(255, 255, 0);
			_g.setAlpha(120);
			if(_cameraX >m_x){
				m_w -= _cameraX - m_x;
				m_x += _cameraX - m_x;
			}
			if(_cameraY >m_y){
				m_h -= _cameraY - m_y;
				m_y += _cameraY - m_y;
			}
			if(_cameraX+_cameraW < m_x+m_w){
				m_w -= m_x+m_w - (_cameraX+_cameraW);
			}
			if(_cameraY+_cameraH < m_y+m_h){
				m_h -= m_y+m_h - (_cameraY+_cameraH);
			}
			_g.fillRect(m_x, m_y, m_w, m_h);
			_g.setAlpha(255);
			_g.setColor(255, 255, 255);
		}
	}
	
	/* 移動 */
	public void move(int _x,int _y){
		// right and bottom hold sizes, so only the origin moves; drawX and drawY are shorts and
		// wrap if moved past their range.
		drawX += _x;
		drawY += _y;
		touchRect.left += _x;
		touchRect.top += _y;
		
	}
	
	/* ボタン 更新 */
    public boolean run(GMain _gMain,boolean _touchDisbleFlag){
    	boolean m_ret;
    	
    	// While hidden, touch-disabled, or while gSys.isEnableTouch is false, pushFlag is cleared
    	// and false is returned.
    	if(state == true && touchEnable == true && _gMain.gSys.isEnableTouch == true){
        	m_ret = false;
        	/* モード別のタッチ判定 */
        	switch(buttonMode){
        	/* 押した瞬間にタッチをtrue 押している間は無効 */
        	case 0:		
        		// Mode 0 fires on the first touching frame only: touch held for 3 frames gives
        		// true, false, false, and releasing clears pushFlag for the next press.
        		if(_gMain.gSys.checkTouchRect(touchRect.left, touchRect.top, touchRect.right, touchRect.bottom) == true){
        			if(pushFlag == false){
        				m_ret = true;
        			}
        			pushFlag = true;
        		}
        		else{
        			pushFlag = false;
        		}
        		break;
            /* ながおしでタッチ判定が出る	*/
        	case 1:
    			// Mode 1 example with holdFirstCount 30 and holdSinceCount 5: true on the 30th
    			// touching frame and then on every 5th; releasing resets the count and the
    			// first-press flag.
    			if(_gMain.gSys.checkTouchRect(touchRect.left, touchRect.top, touchRect.right, touchRect.bottom) == true){
    				pushFlag = true;
    				if(holdFirstTouchFLag == false){
    					holdCount ++;
    					if(holdCount >= holdFirstCount){
    						m_ret = true;
    						holdFirstTouchFLag = true;
    						holdCount = 0;
    					}
    				}
    				else{
    					holdCount ++;
    					if(holdCount >= holdSinceCount){
    						holdCount = 0;
    						m_ret = true;
    					}
    				}
    			}
    			else{
    				pushFlag = false;
    				holdCount = 0;
    				holdFirstTouchFLag = false;
    			}
        		break;
        	/* 押した座標を記録しておく 指を離したときに同じところにあればタッチ判定 */
        	case 2:
        		// Mode 2 records the touch position in touchVector while the touch is inside;
        		// outTouchOnceThrough is cleared here and in the release branch, so a true setting
        		// holds only until the next mode 2 run.
        		if(_gMain.gSys.checkTouchRectPosition(touchRect.left, touchRect.top, touchRect.right, touchRect.bottom,touchVector) == true){
        			pushFlag = true;
        			// ボタンの中を移動した場合の処理
        			outTouchOnceThrough = false;
        		}
        		else{
        			if(pushFlag == true){
        				// ボタン外でタッチ外した場合の判定処理
        				_gMain.gSys.checkTouchRectPosition(-512, -512, 2048, 2048,touchVector);
        				if(outTouchOnceThrough==true || (touchRect.left < touchVector.x && touchRect.left+touchRect.right > touchVector.x && touchRect.top < touchVector.y && touchRect.top+touchRect.bottom > touchVector.y) ){
                			m_ret = true;
        				}

        			}
        			pushFlag = false;
        			// ボタンの中を移動した場合の処理 Init
        			outTouchOnceThrough = false;
        		}
        		break;
        	/* 離したときにタッチをtrue */
        	case 3:
        		// Mode 3 fires on the first frame without touch after a pressed frame, so a tap
        		// returns true only once the touch has left.
        		if(_gMain.gSys.checkTouchRect(touchRect.left, touchRect.top, touchRect.right, touchRect.bottom) == true){
        			pushFlag = true;
        		}
        		else{
        			if(pushFlag == true){
        				m_ret = true;
        			}
        			pushFlag = false;
        		}
        		break;
			/* ずっとおさえてる感じ 早さアップ */
        	case 4:
        		// Mode 4 example with init 10, sub -2 and mini 4: true at once, then after 11 more
        		// frames (holdCount must exceed 10), then 9, 7 and 5, and then every 5 because the
        		// interval stays at 4.
        		if(_gMain.gSys.checkTouchRect(touchRect.left, touchRect.top, touchRect.right, touchRect.bottom) == true){
        			pushFlag = true;
        			if(holdFirstTouchFLag == false){
        				m_ret = true;
        				holdFirstTouchFLag = true;
        			}
        			else{
        				holdCount ++;
        				if(holdCount > holdAxelCount){
        					m_ret = true;
        					holdCount = 0;
        					holdAxelCount += holdAxelSubCount;
        					if(holdAxelCount < holdAxelMiniCount){
        						holdAxelCount = holdAxelMiniCount;
        					}
        				}
        			}
        		}
        		else{
        			pushFlag = false;
        			holdCount = 0;
        			holdAxelCount = holdAxelInitCount;
        			holdFirstTouchFLag = false;
        		}
        		break;
        	default:
        		break;
        	}
        	
        	/* 役割が終わったので、タッチ禁止 */
        	if(_touchDisbleFlag == true && (pushFlag==true || m_ret==true) ){
        		_gMain.gSys.disableTouch();
        	}
        	
        	/* 汎用SEをならす */
        	if(m_ret == true && seKind != -1){
        		_gMain.playSE(seKind);
        	}
    	}
    	else{
    		pushFlag = false;
    		m_ret = false;
    	}
    	
    	return m_ret;
    }
    
    /* ボタン 更新 スクロール　_rangeCamera の範囲にクリッピングする */
    public boolean runScroll(GMain _gMain,boolean _touchDisbleFlag,int _scrollX,int _scrollY,Rect _rangeCamera){
    	boolean m_ret;
    	
    	if(state == true && touchEnable==true && _gMain.gSys.isEnableTouch == true){
        	/* クリッピング */
        	Rect m_rect = new Rect(touchRect.left+_scrollX-GMain.LEFT_X,touchRect.top+_scrollY-GMain.TOP_Y,touchRect.right,touchRect.bottom);
        	// A box wholly outside the camera returns false early without touching pushFlag or the
        	// hold counters.
        	if(_rangeCamera.top > m_rect.top+m_rect.bottom){
        		return false;
        	}
        	if(_rangeCamera.top+_rangeCamera.bottom < m_rect.top){
        		return false;
        	}
        	if(_rangeCamera.left > m_rect.left+m_rect.right){
        		return false;
        	}
        	if(_rangeCamera.left+_rangeCamera.right < m_rect.left){
        		return false;
        	}
        	
        	// Trims to the camera; e.g. camera left 0 w 320 and box left 300 w 40 gives w 20, and
        	// box left -10 w 40 gives left 0 w 30.
        	if(m_rect.left+m_rect.right > _rangeCamera.left+_rangeCamera.right){
        		m_rect.right -= (m_rect.left+m_rect.right) - (_rangeCamera.left+_rangeCamera.right);
        	}
        	if(m_rect.top+m_rect.bottom > _rangeCamera.top+_rangeCamera.bottom){
        		m_rect.bottom -= (m_rect.top+m_rect.bottom) - (_rangeCamera.top+_rangeCamera.bottom);
        	}
        	if(m_rect.left < _rangeCamera.left){
        		m_rect.right  -= (_rangeCamera.left-m_rect.left);
        		m_rect.left = _rangeCamera.left;
        	}
        	if(m_rect.top < _rangeCamera.top){
        		m_rect.bottom  -= (_rangeCamera.top-m_rect.top);
        		m_rect.top = _rangeCamera.top;
        	}
        	// The offsets are added back so that checkTouchRect gets the same coordinates as in
        	// run.
        	m_rect.left = m_rect.left + GMain.LEFT_X;
        	m_rect.top  = m_rect.top + GMain.TOP_Y;
        	
        	m_ret = false;
        	/* モード別のタッチ判定 */
        	switch(buttonMode){
        	/* 押した瞬間にタッチをtrue 押している間は無効 */
        	case 0:		
        		if(_gMain.gSys.checkTouchRect(m_rect.left, m_rect.top, m_rect.right, m_rect.bottom) == true){
        			if(pushFlag == false){
        				m_ret = true;
        			}
        			pushFlag = true;
        		}
        		else{
        			pushFlag = false;
        		}
        		break;
            /* ながおしでタッチ判定が出る	*/
        	case 1:
    			if(_gMain.gSys.checkTouchRect(m_rect.left, m_rect.top, m_rect.right, m_rect.bottom) == true){
    				pushFlag = true;
    				if(holdFirstTouchFLag == false){
    					holdCount ++;
    					if(holdCount >= holdFirstCount){
    						m_ret = true;
    						holdFirstTouchFLag = true;
    						holdCount = 0;
    					}
    				}
    				else{
    					holdCount ++;
    					if(holdCount >= holdSinceCount){
    						holdCount = 0;
    						m_ret = true;
    					}
    				}
    			}
    			else{
    				pushFlag = false;
    				holdCount = 0;
    				holdFirstTouchFLag = false;
    			}
        		break;
        	/* 押した座標を記録しておく 指を離したときに同じところにあればタッチ判定 */
        	case 2:
        		// Unlike run, this mode 2 ignores outTouchOnceThrough and tests the release point
        		// against the clipped box.
        		if(_gMain.gSys.checkTouchRectPosition(m_rect.left, m_rect.top, m_rect.right, m_rect.bottom,touchVector) == true){
        			pushFlag = true;
        		}
        		else{
        			if(pushFlag == true){
        				// ボタン外でタッチ外した場合の判定処理
        				_gMain.gSys.checkTouchRectPosition(-512, -512, 2048, 2048,touchVector);
        				if(m_rect.left < touchVector.x && m_rect.left+m_rect.right > touchVector.x && m_rect.top < touchVector.y && m_rect.top+m_rect.bottom > touchVector.y){
                			m_ret = true;
        				}
        			}
        			pushFlag = false;
        		}
        		break;
        	/* 離したときにタッチをtrue */
        	case 3:
        		if(_gMain.gSys.checkTouchRect(m_rect.left, m_rect.top, m_rect.right, m_rect.bottom) == true){
        			pushFlag = true;
        		}
        		else{
        			if(pushFlag == true){
        				m_ret = true;
        			}
        			pushFlag = false;
        		}
        		break;
        	// Only modes 0 to 3 are checked here; any other mode, 4 included, returns false.
        	default:
        		break;
        	}
        	
        	/* 役割が終わったので、タッチ禁止 */
        	if(_touchDisbleFlag == true && (pushFlag==true || m_ret==true) ){
        		_gMain.gSys.disableTouch();
        	}
        	
        	/* 汎用SEをならす */
        	if(m_ret == true && seKind != -1){
        		_gMain.playSE(seKind);
        	}
    	}
    	else{
    		// Unlike run, pushFlag is left unchanged when the button is inactive.
    		m_ret = false;
    	}
    	
    	return m_ret;
    }
    
    /* ボタン更新 スクロールチェックのみ */
    public boolean runCheckTouchScroll(HpLib_GSystem _gSys,int _scrollX,int _scrollY){
    	
    	// Only reads the touch position into touchVector; with strict bounds, a point on an edge
    	// of the scrolled touchRect returns false, and no LEFT_X/TOP_Y offset is applied.
    	_gSys.checkTouchRectPosition(-512, -512, 2048, 2048,touchVector);
		if((touchRect.left+_scrollX  < touchVector.x && touchRect.left+_scrollX+touchRect.right > touchVector.x 
		 && touchRect.top+_scrollY < touchVector.y && touchRect.top+_scrollY+touchRect.bottom > touchVector.y
		)){
			return true;
		}
    	return false;
    }

    /* ボタン 点滅 */
    public void runFlash(HpLib_Graphics _g){
    	// Sets a grey filter from BUTTON_FLASH[flashCount] and advances it through 0 to 19, so the
    	// table needs at least 20 entries; the filter is not reset here.
    	_g.colorFilter(GButtonHeader.BUTTON_FLASH[flashCount],GButtonHeader.BUTTON_FLASH[flashCount],GButtonHeader.BUTTON_FLASH[flashCount]);
    	flashCount ++;
    	if(flashCount >= 20){
    		flashCount = 0;
    	}
    }
    
    /* 複製 */
	@Override
	public GBaseButton clone() {
		
		GBaseButton m_data = null;
		
		try {
			
			// super.clone copies fields and shares references, so the arrays, touchRect,
			// touchVector and strings are replaced with new copies and the clone does not share
			// link data.
			m_data = (GBaseButton)super.clone();
			m_data.touchRect = new Rect(touchRect);
			m_data.touchVector = new Vector2(touchVector);
			m_data.linkSrcX = new short[5];
			m_data.linkSrcY = new short[5];
			m_data.linkSrcW = new short[5];
			m_data.linkSrcH = new short[5];
			m_data.linkDrawX = new short[5];
			m_data.linkDrawY = new short[5];
			m_data.linkDrawW = new short[5];
			m_data.linkDrawH = new short[5];
			m_data.linkDrawFlag = new int[5];
			m_data.linkDrawState = new boolean[5];
			m_data.linkImageKind = new short[5];
			m_data.linkImageWidth = new short[5];
			m_data.linkImageHeight = new short[5];
			m_data.linkString = new GString[10];
			
			/* 画像 ここにある各値は添え字に対応する画像情報を持っている　*/
			for(int i=0;i<5;i++){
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
			
			for(int i=0;i<10;i++){
				if(linkString[i] != null){
					m_data.linkString[i] = linkString[i].clone();
				}
			}
			m_data.touchRect.set(touchRect);
			m_data.touchVector.setValue(touchVector);
			
		} catch (Exception e) {
			// If super.clone throws, the stack trace is printed and null is returned.
			e.printStackTrace();
		}
		
		return m_data;
	}

	/* 固有IDを取得 */
	public short getItemID() {
		return itemID;
	}

	/* 固有IDを設定 */
	public void setItemID(int _itemID) {
		itemID = (short)_itemID;
	}
	
	/* ホールドボタン カウントを0に */
	public void initHoldCount(){
		holdCount = 0;
	}
	
	/* タッチ範囲外に出てもタッチOKとする */
	public void setOutTouchOnceThrough(boolean outTouchOnceThrough) {
		this.outTouchOnceThrough = outTouchOnceThrough;
	}
	
	/******************************************************
	 * ボタン描画
	 * @param gMain
	 * @param _camera	-> ボタンの描画範囲
	 * @param _scrollX	-> X座標のスクロール分の補正
	 * @param _scrollY	-> Y座標のスクロール分の補正
	 *****************************************************/
	public void draw(
			GMain gMain,
			Rect _camera,
			int _scrollX,
			int _scrollY){
		
		// Hidden buttons draw nothing, including links.
		if(state==false){
			return;
		}
		
		boolean m_extendFlag = false;
		boolean m_changeColorFilterFlag = false;
		
		/* プッシュしたときの拡大もON */
		if(pushFlag==true && pushExtendFlag==true && touchEnable==true){
			m_extendFlag = true;
			gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
			m_changeColorFilterFlag = true;
		}
		/* タッチ可能 押していない（または拡大あり） 光量ダウンではない */
		else if(touchEnable==true && (pushFlag==false || pushExtendFlag==true) && lightType != 1 ){
			/* 光量アップ */
			if(lightType == 2){
				// lightType 2 brightens to 1.5 while touch is enabled and the button is unpressed,
				// or pressed with extend; lightType 0 leaves the filter unchanged.
				gMain.g.colorFilter(1.5f, 1.5f, 1.5f);
				m_changeColorFilterFlag = true;
			}
		}
		/* 光量ダウン */
		else{
			// Reached when touch is disabled, when pressed without extend, or when lightType is 1
			// in the unpressed case; each draws at 0.5.
			gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
			m_changeColorFilterFlag = true;
		}
		
		/* リンクされた画像を描画
		 * ここは、継承クラスで実装 */
		drawButton(gMain,_camera,_scrollX,_scrollY,m_extendFlag);

		/* リンクされた文字列を描画 
		 * 画像の描画が終わった後に、リンクの文字列を描画 */
		drawLink(gMain,_camera,_scrollX,_scrollY,m_extendFlag);
		
		/* 光量を元に戻す */
		if(m_changeColorFilterFlag == true){
			// The filter is reset only if this call changed it.
			gMain.g.colorFilter(1.f, 1.f, 1.f);
		}
	}
	
	/******************************************************
	 * ボタン描画
	 * ここは、継承クラスで実装
	 * @param gMain
	 * @param _camera	-> ボタンの描画範囲
	 * @param _scrollX	-> X座標のスクロール分の補正
	 * @param _scrollY	-> Y座標のスクロール分の補正
	 * @param _extendFlag -> 伸び縮みフラグ true -> (伸びる) false (通常)
	 *****************************************************/
	public void drawButton(
			GMain gMain,
			Rect _camera,
			int _scrollX,
			int _scrollY,
			boolean _extendFlag){
		
	}
	
	/******************************************************
	 * ボタン リンク描画
	 * @param gMain
	 * @param _camera 描画の制限範囲 (null なら制限なし)
	 * @param _scrollX	X座標のスクロール分の補正
	 * @param _scrollY	Y座標のスクロール分の補正
	 * @param _extendFlag 同上
	 *****************************************************/
	public void drawLink(
			GMain gMain,
			Rect _camera,
			int _scrollX,
			int _scrollY,
			boolean _extendFlag){
		
		// A single loop runs two phases: images by slot, then strings by slot, with i reset to -1
		// between them. continue skips to the next slot.
		int			i=-1;
		int			m_sx=0,m_sy=0,m_sw=0,m_sh=0;
		float 		m_dx=0,m_dy=0,m_dw=0,m_dh=0;
		int			m_drawFlag=0;
		int			m_drawKind=0;
		final int	m_drawKind_Image = 0;
		final int	m_drawKind_String = 1;
		boolean		m_hFlipFlag = false;
		boolean		m_vFlipFlag = false;
		
		while(true){
			
			i++;
			
			switch(m_drawKind){
			case m_drawKind_Image:
				if(i < linkImageLength){
					// Hidden image slots are skipped without drawing.
					if(linkDrawState[i] == false){
						continue;
					}
					m_sx = linkSrcX[i];
					m_sy = linkSrcY[i];
					m_sw = linkSrcW[i];
					m_sh = linkSrcH[i];
					// Image slots are offset from drawX/drawY at draw time; string positions
					// already include the button position from setLinkString.
					m_dx = drawX + linkDrawX[i] + _scrollX;
					m_dy = drawY + linkDrawY[i] + _scrollY;
					m_dw = linkDrawW[i];
					m_dh = linkDrawH[i];
					m_drawFlag = linkDrawFlag[i];
				}
				else{
					// The string phase runs only if setLinkString created the array; otherwise
					// drawing ends after the images.
					if(linkString != null){
						m_drawKind = m_drawKind_String;
						i = -1;
						continue;
					}
					else{
						return;
					}
				}
				break;
			case m_drawKind_String:
				if(i < linkStringLength){
					if(linkString[i] == null){
						continue;
					}
					m_sx = 0;
					m_sy = 0;
					m_sw = linkString[i].strWidth;
					m_sh = linkString[i].strHeight;
					m_dx = linkString[i].drawX + _scrollX;
					m_dy = linkString[i].drawY + _scrollY;
					m_dw = m_sw;
					m_dh = m_sh;
					m_drawFlag = linkString[i].drawFlag;
				}
				else{
					return;
				}
				break;
			}
			
			/* 描画領域を変更 */
			if(_extendFlag == true){
				// Enlarges about the center: w 100 h 40 at x 0 y 0 becomes x -10 y -4 w 120 h 48.
				m_dx -= m_dw * 0.1f;
				m_dy -= m_dh * 0.1f;
				m_dw *= 1.2f;
				m_dh *= 1.2f;
			}
			
			/* 描画用フラグ処理 (4:右寄せ 1:水平中央 8:下寄せ 2:垂直中央) */
			if((m_drawFlag&4) > 0){
				m_dx -= m_dw;
			}
			else if((m_drawFlag&1) > 0){
				m_dx -= m_dw*0.5f;
			}
			if((m_drawFlag&8) > 0){
				m_dy -= m_dh;
			}
			else if((m_drawFlag&2) > 0){
				m_dy -= m_dh*0.5f;
			}
			
			/* 画面の範囲チェック */
			if(_camera != null && (_camera.left+_camera.right <= m_dx || _camera.top+_camera.bottom <= m_dy || _camera.left > m_dx+m_dw || _camera.top > m_dy+m_dh )){
				continue;
			}
			
			/* 反転フラグの補正 (0x40:左右反転 0x80:上下反転) */
			m_hFlipFlag = false;
			m_vFlipFlag = false;
			// Only the flip bits 0x40 and 0x80 are passed on, since alignment is already applied
			// to m_dx/m_dy.
			int m_value = m_drawFlag;
			m_drawFlag = 0;
			if((m_value&0x40) > 0){
				m_hFlipFlag = true;
				m_drawFlag |= 0x40;
			}
			if((m_value&0x80) > 0){
				m_vFlipFlag = true;
				m_drawFlag |= 0x80;
			}
			
			/* クリッピング */
			if(_camera != null){
				// The rates convert screen pixels to source pixels; e.g. m_sw 50 and m_dw 100 give
				// 0.5, so trimming 20 screen pixels removes 10 source pixels.
				float m_rateW = (float)m_sw/m_dw;
				float m_rateH = (float)m_sh/m_dh;
				
				if(_camera.left+_camera.right < m_dx+m_dw){
					m_value = (int)(m_dx+m_dw-(_camera.left+_camera.right));
					// When flipped, the screen's right edge shows the source's left side, so the
					// source origin moves instead of only shrinking the width.
					if(m_hFlipFlag == true){
						m_sx += (int)(m_value*m_rateW);
					}
					m_sw -= (int)(m_value*m_rateW);
					m_dw -= m_value;
				}
				if(_camera.top+_camera.bottom < m_dy+m_dh){
					m_value = (int)(m_dy+m_dh-(_camera.top+_camera.bottom));
					if(m_vFlipFlag == true){
						m_sy += (int)(m_value*m_rateH);
					}
					m_sh -= (int)(m_value*m_rateH);
					m_dh -= m_value;
				}
				if(_camera.left > m_dx){
					m_value = (int)(_camera.left-m_dx);
					// Left-edge trimming moves the source origin only when not flipped; flipped,
					// the cut falls on the source's right side.
					if(m_hFlipFlag == false){
						m_sx += (int)(m_value*m_rateW);
					}
					m_sw -= (int)(m_value*m_rateW);
					m_dw -= m_value;
					m_dx = _camera.left;
				}
				if(_camera.top > m_dy){
					m_value = (int)(_camera.top-m_dy);
					if(m_vFlipFlag == false){
						m_sy += (int)(m_value*m_rateH);
					}
					m_sh -= (int)(m_value*m_rateH);
					m_dh -= m_value;
					m_dy = _camera.top;
				}
			}
			
			/* 描画 */
			switch(m_drawKind){
			case m_drawKind_Image:
				// The image is looked up by linkImageKind through gMain.getDrawImage, so the
				// HpLib_Image passed to setLinkImage is not kept.
				gMain.g.drawScaleRegion(gMain.getDrawImage(linkImageKind[i]), m_sx, m_sy, m_sw, m_sh, m_dx, m_dy, m_dw, m_dh,m_drawFlag);
				break;
			case m_drawKind_String:
				// Strings draw with the clipped screen box and the source region inside their own
				// rendered text.
				linkString[i].draw(gMain.g, m_dx, m_dy, m_sw, m_sh, m_sx, m_sy, m_sw, m_sh);
				break;
			}
		}		
	}
}
