/*
 * Runs an in-event choice prompt. setSelect reads the choice count, the auto-pick index, the
 * question and each option string from the event stream, then sizes and places the question image
 * and the button images. draw renders them over a dimmed window while runCount is nonzero. run
 * polls the buttons each frame, writes the chosen index into the event's jumpNumber and clears
 * runCount. While no choice is made, run moves the playing event's read position back by 2.
 * initSet must follow init and precede setSelect so the images have their source graphics.
 */
package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;

/**
 * プレイヤーに選択肢を選択させるためのイベント内で使う仕組みを実装するためのクラス
 *
 */
public class GSelect implements HpLib_Header{
	
	/** 選択肢の表示数 */
	public byte runCount;
	/** オート進行時に選ばれる選択肢の番号 */
	private byte defaultNumber;
	/** 質問文字列 */
	private String questionString;
	/** 質問文字列を書くための画像 */
	private GVariableImage questionImage;
	/** 選択肢 */
	private GButtonVariable[] selectButton;
	/** 自動で次の行に進む時間 */
	private short autoNextCount;
	/** 自動で次の行に進む時間 の最大フレーム数*/
	public static final short AUTO_NEXT_MAX_COUNT = 90;	
	
	public GSelect(){
		init();
	}
	
	public void init(){
		runCount = 0;
		questionString = new String();
		questionImage = new GVariableImage();
		// Only three button slots exist, so runCount read in setSelect must not exceed 3 or the
		// loops in setSelect, draw and run index past the array.
		selectButton = new GButtonVariable[3] ;
		defaultNumber = 0;
		autoNextCount = 0;
		for(int i=0 ;i<3; i++)
			selectButton[i] = new GButtonVariable();	
	}
	
	public void Finalize( HpLib_GSystem _gSys ){
		release( _gSys );
	}
	
	/**
	 * Fields are left null afterwards, so init must run again before this object is set up or
	 * drawn.
	 */
	private void release( HpLib_GSystem _gSys ){
		questionString = null;
		if( questionImage != null ){
			questionImage.Finalize( _gSys );
			questionImage = null;
		}
		if( selectButton != null ){
			for( int i = 0 ;i < 3; i++ ){
				if( selectButton[i] != null ){
					selectButton[i].Finalize( _gSys );
					selectButton[i] = null;
				}
			}
			selectButton = null;
		}
	}
	
	public void initSet( GMain _gMain ){
		// sysImage slot 44 backs the question frame and slot 43 the buttons; setSelect reuses
		// these slots' heights when resizing.
		HpLib_Image tempImage = _gMain.sysImage[44];
		questionImage.setImage(_gMain, tempImage, 300/**id*/ , 0/**number*/, 0/**sx*/, 3/**index*/,
								(byte)3, (byte)1, (short)126, (short)_gMain.sysImage[44].height, (byte)0);
		tempImage = _gMain.sysImage[43];
		for(int i = 0 ;i < 3; i++ ){
			selectButton[i].setButton(_gMain, tempImage, 299/**id*/ , 0/**number*/, 0/**sx*/, 1/**index*/, (byte)2, 0, 0, 0, 0,true,
									(byte)3, (byte)1, (short)126, (short)_gMain.sysImage[43].height, (byte)0);
			selectButton[i].setSE(0);
		}
	}
	
	public void setSelect( GEvent _gEvt ){
		// Read order is fixed: two one-byte values, the question string, then runCount option
		// strings in the loop below.
		runCount = (byte)_gEvt.readEvent(1);
		defaultNumber = (byte)_gEvt.readEvent(1);
		autoNextCount = 0;
		questionString = _gEvt.readEventString();
		
		int tempWidth = 0, tempY = 0;
		// Frame width is the text width at font size 36 plus 50 padding, with a floor of 230; for
		// example, text 150 wide gives 230 and text 300 wide gives 350.
		tempWidth = _gEvt.g.stringWidth( questionString, 36 );
		tempWidth += 50;
		if( tempWidth < 230 )
			tempWidth = 230;
		questionImage.changeData(_gEvt.gMain, 0, -260, 3, (short)tempWidth, (short)_gEvt.gMain.sysImage[44].height);
		for( int i = 0; i < runCount; i++){
			String tempString = _gEvt.readEventString();
			
			tempWidth = _gEvt.gMain.g.stringWidth( tempString, 36 );
			
			// 選択肢の数に応じたボタンの縦位置
			switch( runCount ){
				// Two choices sit at vertical offsets -60 and 145, three at -110, 60 and 230; any
				// other count keeps the previous tempY, which starts at 0.
				case 2:
					switch( i ){
						case 0:
							tempY = -60;
							break;
						case 1:
							tempY = 90 + 30 + 25 ;
							break;
					}
				break;
				case 3:
					switch( i ){
						case 0:
							tempY = -( 170 - 60)  ;	
							break;
						case 1:
							tempY = 150 - 90  ;
							break;
						case 2:
							tempY = 270  - 40  ;
							break;
					}
					break;
			}
			tempWidth += 50;
			if( tempWidth < 230 )
				tempWidth = 230;
			selectButton[i].changeData(_gEvt.gMain, 0, tempY, 3, (short)tempWidth, (short)_gEvt.gMain.sysImage[43].height, 0,0,0,0);
			selectButton[i].setLinkString(0, _gEvt.gMain, tempString, 36, 0xFFFFFF, 0 - (_gEvt.g.screenWidth >> 1), 0 -(_gEvt.g.screenHeight >> 1), 3, false, 0, 0);
		}
	}
	
	/**
	 * Returns false without drawing when no choice is pending; the font size is saved here and
	 * restored at the end.
	 */
	public boolean draw( GMain _gMain, HpLib_Graphics _g ){
		if( runCount == 0 )
			return false;
		
		_gMain.drawWindowAll(180);
		int tempFontPrecv = _g.fontSize;
		_g.setFont(36);
		questionImage.draw(_gMain, null );
		_g.drawString(questionString, _g.screenWidth >> 1, questionImage.drawY + (questionImage.imageHeightSize >> 1), 3 );
		for( int i = 0; i < runCount; i++){
			selectButton[i].drawLink(_gMain);
		}
		_g.setFont( tempFontPrecv );
		return true;
	}
	
	public void run( GEvent _gEvt, boolean _autoBattleFlag ){
		if( _gEvt.gMain.eventExitRunFlag  == true)
			_gEvt.gMain.eventExitRunFlag = false;
		boolean backCount;
		backCount = true;
		for( int i = 0; i < runCount; i++ ){
			// The first button reporting a press wins; its index becomes the jump target, and
			// zeroing runCount stops further drawing and polling.
			if( selectButton[i].run( _gEvt.gMain, true ) ){
				backCount = false;
				_gEvt.jumpNumber = i;
				runCount = 0;
				break;
			}
		}
		if( _autoBattleFlag ){
			// Auto mode picks defaultNumber once the counter exceeds 90, that is on the 91st frame
			// of this prompt.
			autoNextCount++;
			if( autoNextCount > AUTO_NEXT_MAX_COUNT){//オート進行の時間になったら
				autoNextCount = 0;
				backCount = false;
				_gEvt.jumpNumber = defaultNumber;
				runCount = 0;
			}
		}
		// backCount stays true only when neither a press nor the auto timeout chose an option.
		if( backCount )
			_gEvt.readPosition[ _gEvt.playingNumber] -= 2;	//スキップ読み込み位置分戻す
	}
}
