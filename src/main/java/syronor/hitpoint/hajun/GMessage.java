package syronor.hitpoint.hajun;

import jp.co.cymevan.adventure.HpExLib_AdventureMessage;
import jp.co.cymevan.library.HpLib_Image;

/* ----------------------------------------------------
	メッセージ表示クラス
	▽ 組込済みコマンド一覧 ▽
	[r]	改行
	[w]	キー待ち
	[i]s...[i]e	色変更
	[c]	メッセージクリア
	[v]s...[v]e	振動
	[k]	メッセージウィンドウを残す
	[F]	ウィンドウを消してメッセージ終了
	[S]	次へ進む
	[h]	水平センタリング
	[%]	通常文字表示
------------------------------------------------------ */
public class GMessage extends HpExLib_AdventureMessage {

		
	/**
	 * Indexes into the color table below. COLOR_MAX is the entry count (17), and the constructor
	 * reads color[0] to color[16], so the table needs at least COLOR_MAX entries.
	 */
	public final static int
	COLOR_BLACK				= 0,
	COLOR_WHITE				= 1,
	COLOR_RED				= 2,
	COLOR_BLUE				= 3,
	COLOR_GREEN				= 4,
	COLOR_YELLOW			= 5,
	COLOR_SKY				= 6,
	COLOR_PINK				= 7,
	COLOR_BROWN				= 8,
	COLOR_PURPLE			= 9,
	COLOR_GRAY				= 10,
	COLOR_DARKRED			= 11,
	COLOR_ORANGE			= 12,
	COLOR_LIST_BLUE			= 13,
	COLOR_LIST_GREEN		= 14,
	COLOR_LIST_AMPA			= 15,
	COLOR_MESMOZI			= 16,
	COLOR_MAX				= 17;

	
	// 色番号配列
	public int[] color = {
		0x00000000,	// 黒
		0x00ffffff,	// 白
		0x00dc3535,	// 赤
		0x001449f4,	// 青
		0x0029aa23,	// 緑
		0x00ffbb29,	// 黄
		0x0000b4ff,	// 水色
		0x00e22b8e,	// ピンク
		0x00602217,	// 茶
		0x006a21fe,	// 紫
		0x00848184,	// 灰
		0x007e0c1c,	// 暗い赤
		0x00df5714,	// 橙色
		0x001919ff,	// リスト用青色
		0x0000684a,	// リスト用緑色
		0x009b00e0,	// リスト用紫色
		0x00421000	// メッセージ文字色
	};
	
	
	// 顔グラの番号
	private int faceNumber;

	private GMain gMain;
	
	
	// バックログ関連
	public final int
	BACK_LOG_X = 85,
	BACK_LOG_IY = 32;
	/**
	 * Multiplies BACK_LOG_IY to give the space kept above each back log entry for its name title:
	 * 32 * 1.5 = 48.
	 */
	public final float BACL_LOG_TITLE_Y = 1.5f;
	/**
	 * Negative because it is added while stepping upward, leaving a 65 gap between back log
	 * entries.
	 */
	public final byte BACK_LOG_MARGIN_Y = -65;
	
	/**
	 * @param _gMain メインクラス
	*/
	GMessage(	GMain _gMain, int _maxWindows, int _x, int _y, int _wordInterval, int _lineInterval ) {
		
		super(_gMain.g, _gMain.gAp, _maxWindows, _x, _y , _wordInterval, _lineInterval );
		gMain = _gMain;
		// Index 1 is COLOR_WHITE.
		defaultColor = 1;			// 文字色設定
		
		int i;
		for(i=0;i<COLOR_MAX;i++){
			// The table holds RGB with a zero top byte; OR-ing 0xff000000 makes each color opaque,
			// e.g. 0x00dc3535 becomes 0xffdc3535.
			this.setColor(i, 0xff000000 | color[i]);		// 各色を配列に同期
		}
		
		
	}

	/**
	 * メッセージの設定するコマンド（オーバーライド）
	 * @param _name 名前
	 * @param _message メッセージ
	 */
	@Override
	public void setMessage( String _name, String _message ) {
		// 親をコール
		super.setMessage( _name, _message );
	}
	
	
	@Override
	public boolean checkCustomScript( boolean isAnalyze ) {
		return super.checkCustomScript( isAnalyze );
	}
	
	
	
	/**
	 * 顔グラが変更された時に、デフォルトで-1として置き、顔グラ表示側で-1以外が指定された時に顔グラを読み直させるようにします
	 */
	public int getFaceCheck(){
		// Reading consumes the number: the next call returns -1 unless faceNumber is set again.
		int ret = faceNumber;
		faceNumber = -1;
		return ret;
	}
	

	
	/** 
	 * メッセージ表示処理
	 * @param _faceImage メッセージの左上に描画する画像（nullなら描画しない）
	 */
	public void drawMessage( HpLib_Image _faceImage ) {
		if( isDraw ){
			// 顔グラ
			if( _faceImage != null ){
				// The face is drawn 75 left of and 50 above the message origin.
				g.drawImage( _faceImage, (float)( defX - 75 ), (float)( defY - 50 ), 0 );
			}
			
			// 親をコール
			super.drawMessage();
		}
	}

	
	
	
	/**
	 * 必要なscrollY量を取得
	 * @return scrollY量
	 */
	public short getBackLogScroll() {
		
		if( !isDraw ){
			return 0;
		}
		
		// Repeats drawBackLog's layout with zero scroll. It walks entries in the opposite order,
		// but the final top is the same: screenHeight minus each entry's height, 48 per title, and
		// 65 per gap. For example, with screen 800 and entries of 3 and 2 lines: 800-96-48 = 656,
		// then 656-64-65-48 = 479, and 464 is returned.
		int m_buffScrollY = 0;
		int textYMinus = 0;
		int m_lineHeight = 0;
		int m_textHeight = 0;
		int i;
		
		// 現在のバッファを下から表示
		// Once the write index has wrapped, every slot holds an entry.
		for( i = 0; i < Math.min( allBackLogNumber, backLog.length ); i++ ){
			
			// 行数から高さを算出
			m_lineHeight = 32;
			// Uses the same fixed 32 line height as drawBackLog; change both together.
			m_textHeight = backLog[ i ].length * m_lineHeight;
			
			// 最下部
			if( i == 0 ){
				// 文字表示位置をずらす
				textYMinus = ( g.screenHeight - m_textHeight );
				
				// タイトルを引く
				m_buffScrollY = (int)( textYMinus - BACK_LOG_IY * BACL_LOG_TITLE_Y ) ;
			} else {
				// 文字表示位置をずらす
				textYMinus = ( m_buffScrollY - m_textHeight + BACK_LOG_MARGIN_Y );
				
				// タイトルを引く
				m_buffScrollY = (int)( textYMinus - BACK_LOG_IY * BACL_LOG_TITLE_Y ) ;
			}
		}
		
		// Narrowed to short, so a total below -32768 wraps.
		return (short)( m_buffScrollY - 15 );
	}
	
	
	
	
	
	/**
	 * 表示
	 * @param _scrollY 表示位置Y
	 */
	public int drawBackLog( short _scrollY ){
		
		// Once the write index has wrapped, every slot holds an entry.
		int m_logCount = Math.min( allBackLogNumber, backLog.length );
		if( !isDraw ){
			return m_logCount;
		}
		
		short m_scrollY = _scrollY;
		
		// 文字サイズを保存して設定
		int m_fontSizePrev = g.fontSize;
		// The caller's font size is saved above and restored before the return; keep any new exit
		// path after the restore.
		g.setFont( fontSize );

		int m_buffScrollY = 0;
		int textYMinus = 0;
		int m_lineHeight = 0;
		int m_textHeight = 0;
		int i, j;
		
		// 現在のバッファを下から表示
		i = m_logCount - 1;
		// The newest entry, at satBackLogCount - 1, sits at the bottom, and older entries stack
		// upward.
		while( i >= 0 ) {
			// The i-th oldest entry; the oldest sits at satBackLogCount once the log has wrapped.
			int m_slot = ( satBackLogCount - m_logCount + i + backLog.length ) % backLog.length;
			// 行数から高さを算出
			m_lineHeight = 32;
			m_textHeight = backLog[ m_slot ].length * m_lineHeight;
			
			// 最下部
			if( i == m_logCount - 1 ){
				// 開始Y補正
				textYMinus = ( g.screenHeight - m_textHeight ) + m_scrollY;
				
				// タイトルを引く
				m_buffScrollY = (int)( textYMinus - BACK_LOG_IY * BACL_LOG_TITLE_Y );
			} else {
				// 開始Y補正
				textYMinus = ( m_buffScrollY - m_textHeight + BACK_LOG_MARGIN_Y );
				
				// タイトルを引く
				m_buffScrollY = (int)( textYMinus - BACK_LOG_IY * BACL_LOG_TITLE_Y );
			}
			
			// 画面外なら描画は行わない
			if( m_buffScrollY > g.screenHeight || textYMinus + m_textHeight < 0 ){
				// Decrement before continue, or the loop never ends.
				i--;
				continue;
			}
			
			// 各文を描画
			for( j = 0; j < backLog[ m_slot ].length; j++ ){
				g.drawString( backLog[ m_slot ][ j ], (float)BACK_LOG_X, (float)( textYMinus + j * m_lineHeight ), 0  );
			}
			
			// 名前 設定
			g.drawString( "【" + backLogTitle[ m_slot ]   + "】", 75.0f, (float)m_buffScrollY, 0  );
			
			i--;
			
		}
		
		// 文字サイズを戻す
		g.setFont( m_fontSizePrev );
		
		return m_logCount;
	}
	
	
	
	
	
	
	/**
	 * 独自のscript解析
	 * @param _procCount 現在の解析文字位置
	 * @param _keyClick キー入力があったか
	 * @param _isAnalyze 解析のみか
	 * @return 解析結果
	 */
	@Override
	protected boolean checkScript( int _procCount, boolean _keyClick, boolean _isAnalyze ) {
	
		// デフォルトの戻り値
		boolean m_ret = true;
		
		// 設定済みのコマンド
		if( checkingMozi.equals("r") ) {
			
			// 改行
			lineReturn( _procCount, _isAnalyze );
			
			// 続けて次のテキストを解析
			checkingMozi = "";
			
			if( !_isAnalyze ) {
				m_ret = false;
			}
			
		} else if( checkingMozi.equals("w") ) {
			

			// キー待ち
			checkingMozi = "";

			// 通常解析時処理
			if( !_isAnalyze ) {
				
				// カウントを減らす
				if( keyWaitCount > 0 ) {
					// Counts down once per pass and never goes below 0.
					keyWaitCount --;
					
				}
				
				// ウェイト開始
				if( !isWaiting ){
					goNextWait = false;
					// Steps the read position back so the same wait command is parsed again on the
					// next pass. The wait repeats until a key click comes with keyWaitCount at 0.
					checkCount -= 2;
					
					isWaiting = true;
					keyWaitCount = keyWaitSetCount;
					
				} else if( !_keyClick || keyWaitCount > 0 ){
					isWaiting = true;
					checkCount -= 2;
				} else {
					isWaiting = false;
				}
			}

			
		} else if( checkingMozi.equals("i") ) {
			
			// 次の文字で色変更の開始・終了を判定
			checkingMozi = getNextMozi( false );
			
			if( checkingMozi.equals( "s" ) ){
				// 色変更開始の場合
					
				// 色変更中
				if( isColorChange ){
					
				}
				
				// 後続の2文字を飛ばしておく
				checkCount += 2;
				
				int m_nextColor = getNextInt();
				
				// Each color change is a byte triple [color, start, end], where start and end are
				// entryedMoziCount. Values above 127 wrap when cast.
				dispColor[ nowLineNumber ][ changeColorCount[ nowLineNumber ] * 3 ] =  (byte)m_nextColor;
				// この色の開始位置
				dispColor[ nowLineNumber ][ changeColorCount[ nowLineNumber ] * 3 + 1 ] = (byte)entryedMoziCount;
				
				// An [i]e needs a prior [i]s on the same line; with a count of 0 the end index
				// would be -1.
				changeColorCount[ nowLineNumber ] ++;
				
				isColorChange = true;
				
				checkingMozi = "";
				
				
			} else if( checkingMozi.equals( "e" ) ){
				// 色変更終了
				
				// 最後の色の終了位置を記録する
				dispColor[ nowLineNumber ][ ( changeColorCount[ nowLineNumber ] - 1 ) * 3 + 2 ] = (byte)entryedMoziCount;
				
				// 次の1文字を飛ばす
				checkCount ++;
				
				isColorChange = false;
				
				checkingMozi = "";
				
			}
			
			// Every [i] form returns false.
			m_ret = false;
			
		} else if( checkingMozi.equals( "c" ) ){
			//	画面クリア
			
			// 解析のみの場合ここまで来る
			if( _isAnalyze ){
				// Analyze-only passes just consume [c] and [F] and return true, without clearing
				// or finishing.
				checkingMozi = "";
				goNextWait = false;
				return true;
			}
			
			clearMessage( true );
			
			// 強制終了
			return false;
			

		} else if( checkingMozi.equals( "v" ) ){
			//	振動
			checkingMozi = getNextMozi( true );
			
			if( checkingMozi.equals( "s" ) ){
				// vibPos holds [start, end] character counts per shake. An [v]e needs an earlier
				// [v]s on the line.
				vibPos[ nowLineNumber ][ vibCount[ nowLineNumber ] ][ 0 ] = entryedMoziCount;
				vibCount[ nowLineNumber ] ++;
			} else if( checkingMozi.equals( "e" ) ){
				vibPos[ nowLineNumber ][ vibCount[ nowLineNumber ] - 1 ][ 1 ] = entryedMoziCount;
			}
			
			return false;
			
		} else if( checkingMozi.equals( "k" ) ){
			// メッセージ自動消し抑制
			isKeepWindow = true;
			
			return false;
			
		} else if( checkingMozi.equals("F") ){
			
			// 解析のみの場合ここまで来る
			if( _isAnalyze ){
				checkingMozi = "";
				goNextWait = false;
				return true;
			}
			
			// 一旦windowを消す
			gMain.offMessageWindow();
			return MessageFinish();
			
		} else if( checkingMozi.equals( "S" ) ){
			// 次へ進むフラグを立てる
			goNextWait = true;
			
			return false;
			
		} else if( checkingMozi.equals("h") ){
			// 水平センタリング
			fCenter[ nowLineNumber ] = true;
			
			return false;
			
		} else if( checkingMozi.equals( "%" ) ){
			// 通常文字表示
			normalTalkMoji( _procCount, _isAnalyze);
			
			m_ret = true;
			
		} else {
			// Unknown commands return false.
			m_ret = false;
		}
		
		return m_ret;
		
	}
	
}
