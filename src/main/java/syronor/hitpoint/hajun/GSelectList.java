/*
 * Extends the library select list with key-driven cursor control and game-specific drawing. proc
 * advances a key-repeat timer, maps held or pushed directions to cursorMove, then runs the base
 * processing. checkTouchSelect lets the start key pick the cursor item when no touch selection is
 * made. The draw callbacks clip the button area, draw each entry by style, and draw a faded
 * scrollbar when there are more rows than fit. Items are indexed as cursorX + cursorY * column,
 * and dispRow is kept so the cursor row stays visible.
 */
package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_SelectList;

/**
 * プレイヤーに選択肢を選択させるためのイベント内で使う仕組みを実装するためのクラス
 *
 */
public class GSelectList extends HpLib_SelectList{
	public static final int LID_MENU = 1;

	public int[] extraData;
	/**
	 * A held key first repeats after 15 frames; proc then subtracts 4, so the timer drops to 11
	 * and reaches 15 again every 4 frames.
	 */
	private static final int PRESS_PUSH_TIME = 15;
	private static final int PRESS_PUSH_WAIT = 4;
	HpLib_Graphics g;
	GMain gMain;
	private GIconButton iconButton = null;
	
	public boolean tabModeFlg;
	public boolean tabModeNow;
	
	private int pressTimer;
	
	private int enterWait;
	
	public GSelectList( GMain gMain, HpLib_Graphics g ){
		super();
		extraData = new int[10];
		this.g = g;
		this.gMain = gMain;
		pressTimer = 0;
		// The start key is ignored until proc has counted enterWait down to 0, two calls after
		// construction.
		enterWait = 2;
		tabModeFlg = false;
		tabModeNow = false;
	}
	
	public GSelectList( GMain gMain, HpLib_Graphics g, int itemMaxNumber, int nameNumber, int dataNumber ){
		super( itemMaxNumber, nameNumber, dataNumber );
		extraData = new int[10];
		this.g = g;
		this.gMain = gMain;
		enterWait = 2;
		tabModeFlg = false;
		tabModeNow = false;
	}
	
	@Override
	public void setInitOriginal() {
		// iconButton must exist before drawButton, which uses it without a null check.
		if ( iconButton == null ) iconButton = new GIconButton();
	}

	@Override
	public void release() {
		if ( iconButton != null ) iconButton = null;
		super.release();
	}

	@Override
	public void drawButtonUnder( int x, int y, int w, int h ) {
		// Style 2 draws without clipping; style 1 and every other style clip to the button
		// rectangle.
		switch( getStyel() ){
		case 1:
			g.clipRect( x, y, w, h );
			break;
			
		case 2:
			break;

		default:
			g.clipRect( x, y, w, h );
			break;
		}
	}
	
	@Override
	public void drawIconButton( String[] names, int[] posX, int[] posFlag, int x, int y, int w, int h, boolean touchFlag, boolean selectFlag ) {
	}
	
	
	@Override
	public void drawButton( String[] names, int[] posX, int[] posFlag, int x, int y, int w, int h, boolean touchFlag, boolean selectFlag, int drawNumNow ) {
		// iconButton's select and push flags only affect the filter for this entry and are cleared
		// before the method returns.
		if ( selectFlag ) {
			iconButton.nowSel = true;
		}
		if ( touchFlag ) {
			iconButton.push = touchFlag;
			iconButton.nowPush();
		}
		
		iconButton.setFilter( gMain.g );
		
		switch( getStyel() ){
		case 1:
			break;
			
		case 2:
			// Style 2 fills empty-named entries green and others red, labels every tenth index,
			// and prints the selected index at the top-left.
			if ( names[0].equals("") ) {
				g.setColor( 0, 255, 0 );
				g.fillRect( x, y, w, h );
			} else {
				g.setColor( 255, 0, 0 );
				g.fillRect( x, y, w, h );
			}
			if ( ( drawNumNow % 10 ) == 0 ) {
				g.setColor( 255, 255, 255 );
				g.drawString( "No:" + drawNumNow, 10, h / 2 + y, 2 );
			}
			if ( selectFlag ) {
				g.setColor( 255, 255, 255 );
				g.drawString( "Select No:" + drawNumNow, 10, 20, 0 );
			}
			break;
			
		default:
			g.setColor( 255, 255, 255 );
			g.fillRect( x, y, w, h );
			break;
		}
		g.setColor( 0, 0, 0 );
		g.drawString( names[0], x + w / 2, y + h / 2, 3 );
		
		iconButton.push = false;
		iconButton.nowSel = false;
		iconButton.resetFilter( gMain.g );
	}
	
	@Override
	public void drawButtonUpper( int x, int y, int w, int h ) {
		g.clearClip();
		// scrollFade is scaled to an alpha clamped to 0..255; setAlpha returns the previous alpha,
		// which is restored after the slider.
		int tempAlpha = (int)( scrollFade * 255 );
		if ( tempAlpha >= 255 ) tempAlpha = 255;
		if ( tempAlpha <= 0 ) tempAlpha = 0;
		tempAlpha = gMain.g.setAlpha( tempAlpha );
		if ( allRow > row ) {
			drawSrlider();
		}
		gMain.g.setAlpha( tempAlpha );
	}
	
	@Override
	public void drawListUnder( int x, int y, int w, int h ) {
	}
	
	@Override
	public void drawList( String[] names, int[] posX, int[] posFlag, int x, int y, int w, int h, boolean touchFlag ) {
	}
	
	@Override
	public void drawListUpper( int x, int y, int w, int h ) {
		g.clearClip();
		int tempAlpha = (int)( scrollFade * 255 );
		if ( tempAlpha >= 255 ) tempAlpha = 255;
		if ( tempAlpha <= 0 ) tempAlpha = 0;
		tempAlpha = gMain.g.setAlpha( tempAlpha );
		if ( allRow > row ) {
			drawSrlider();
		}
		gMain.g.setAlpha( tempAlpha );
	}
	
	@Override
	public void proc( HpLib_GSystem gSys ) {
		if ( enterWait > 0 ) enterWait--;
		// Nothing happens on an empty list, and a cursor past the end is clamped to the last item.
		if ( getItemNumber() == 0 ) return;
		if ( getCursorPos() >= getItemNumber() ) setCursorPos( getItemNumber() - 1 );
		int tempOldCursor = getCursorPos();
		int tempMoveButton = -1;
		
		//キーによる移動
		if ( isActive ) {
			// The repeat timer resets whenever no direction and no back key is held.
			if ( !gMain.PRESS_LEFT() && !gMain.PRESS_RIGHT() && !gMain.PRESS_UP() && !gMain.PRESS_DOWN() && !gMain.PUSH_BACK() ) {
				pressTimer = 0;
			} else {
				pressTimer++;
			}
			//左右移動
			if ( getStyel() != 1 ) {
				// Style 1 ignores left and right; later checks override earlier ones, so down
				// beats up and up beats left or right in the same frame.
				if ( gMain.PUSH_LEFT() || ( gMain.PRESS_LEFT() && pressTimer >= PRESS_PUSH_TIME ) ) {
					tempMoveButton = 2;
				}
				if ( gMain.PUSH_RIGHT() || ( gMain.PRESS_RIGHT() && pressTimer >= PRESS_PUSH_TIME ) ) {
					tempMoveButton = 3;
				}
			}
			//上下移動
			if ( gMain.PUSH_UP() || ( gMain.PRESS_UP() && pressTimer >= PRESS_PUSH_TIME ) ) {
				tempMoveButton = 1;
			}
			if ( gMain.PUSH_DOWN() || ( gMain.PRESS_DOWN() && pressTimer >= PRESS_PUSH_TIME ) ) {
				tempMoveButton = 0;
			}
			//プレス移動用にタイマー調整
			if ( pressTimer >= PRESS_PUSH_TIME ) pressTimer -= PRESS_PUSH_WAIT;
			
			// A value of -1 moves nothing but still runs the dispRow adjustment at the end of
			// cursorMove.
			cursorMove( tempMoveButton );
			//親の処理
			super.proc( gSys );
			
			//カーソル位置が変化していたら
			if ( getCursorPos() != tempOldCursor ) {
			}
		}
	}
	
	/**
	 * カーソルを移動する
	 * @param _moveButton 0:下 1:上 2:左 3:右
	 */
	public void cursorMove( int _moveButton ) {
		// Moving down past the last item wraps to row 0; with 5 items in 2 columns and the cursor
		// on index 3, down gives index 5, so cursorY becomes 0.
		if ( _moveButton == 0 ) {
			cursorY++;
			if( (cursorX + cursorY * column) >= getItemNumber()) cursorY = 0;
		} else if ( _moveButton == 1 ) {
			if ( cursorY > 0 ) {
				cursorY--;
			} else {
				if( tabModeFlg ) {
					tabModeNow = true;
				} else {
					// Up from the top row overshoots and then steps back to the last valid row;
					// with 5 items, 2 columns and cursorX 1, cursorY becomes 6 and drops to 1
					// (index 3). With tabModeFlg set, the cursor instead stays put and tabModeNow
					// is raised.
					cursorY += ( ( (getItemNumber() / column) ) * column + column );
					while ( (cursorX + cursorY * column) >= getItemNumber() ) cursorY--;
				}
			}
		} else if ( _moveButton == 2 ) {
			if ( cursorX > 0 ) {
				cursorX--;
			} else {
				// Left from column 0 wraps to the rightmost filled column of the row; in a single
				// column it pages up by row, or goes to the top when dispRow is 0.
				if (column >= 2) {
					cursorX = column - 1;
					while ( (cursorX + cursorY * column) >= getItemNumber() ) cursorX--;
				} else {
					if( dispRow == 0 ) {
						cursorX = 0;
						cursorY = 0;
					} else {
						listMove( -( row ) );
					}
				}
			}
		} else if ( _moveButton == 3 ) {
			// Right on the last item only resets cursorX; elsewhere it wraps to column 0 in
			// multi-column lists, or pages down in a single column until the last page, where it
			// jumps to the last item.
			if ( ( cursorX + cursorY * column ) < (getItemNumber() - 1) ) {
				if ( cursorX < ( column - 1 ) ) {
					cursorX++;
				} else {
					if (column >= 2) {
						cursorX = 0;
					} else {
						if ( dispRow == (((getItemNumber() + column - 1) / column) - row ) || allRow < row ) {
							cursorY = ( getItemNumber() - 1 ) / column;
							cursorX = ( getItemNumber() - 1 ) % column;
						} else {
							listMove( row );
						}
					}
				}
			} else {
				cursorX = 0;
			}
		}
		
		// Keeps cursorY inside the visible rows dispRow to dispRow + row - 1; with row 4 and
		// cursorY 6, dispRow becomes 3.
		if ( cursorY < dispRow ) {
			dispRow = cursorY;
		} else if ( cursorY >= dispRow + row ) {
			dispRow = cursorY - ( row - 1 );
		}
	}
	
	@Override
	public int checkTouchSelect( HpLib_GSystem gSys ) {
		// Falls back to the start key only when the base returns -1; an index past the items gives
		// -1 and an inactive item gives -2.
		int ret = super.checkTouchSelect( gSys );
		if ( ret == -1 ) {
			if ( gMain.PUSH_START() && enterWait == 0 && getItemNumber() > 0 ) {
				ret = cursorX + cursorY * column;
				if ( ret >= getItemNumber() ) ret = -1;
				if ( !getActiveFlag( ret ) ) ret = -2;
			}
		}
		return ret;
	}
	
	public void drawSrlider() {
		int x = pointX + listWidth;
		int y = pointY + getPinchY();
		int w = pinchWidth;
		int h = getPinchHeight();
		g.setColor( 114, 110, 96 );
		// The slider sits right of the list and spans a quarter to half of pinchWidth; with a
		// width of 20 it covers x + 5 to x + 10.
		g.fillRect( x + w / 2 - ( w / 2 ) / 2, y, ( w / 2 ) / 2, h );
	}
	
}
