/*
 * Reveals a script message a few characters per frame, reading "%" commands that break lines, wait
 * for a key, colour or shake ranges of text, centre a row, or clear or close the window; each
 * command is offered first to a subclass through checkCustomScript. setMessage resets state and
 * renders the first row, and each later row's bitmap is rendered when that row opens, from a dry
 * run of the parser that finds the row's full text. drawMessage then shows only as much of that
 * texture as the text revealed so far measures. When enabled, clearing a page moves its row images
 * into a horizontal back log, and each rendered row's text is queued for a ring-buffer vertical
 * back log keyed by title. All parsing state lives in shared fields, so the dry run saves it first
 * and restores it afterwards.
 */
package jp.co.cymevan.library;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Arrays;

/**
 * HPライブラリメッセージクラス
 * HPライブラリのメッセージ制御
<PRE>
	ゲーム中に一文字ずつメッセージ表示
	色変更、シェイク、待機、改行などの処理制御抽象クラス
	ゲーム中のバックログを保存し、設定上限数を超えた分は古いものから上書き
</PRE>
 */
abstract public class HpLib_Message {
	//----- 定数定義 -----
	public static final int COLOR_CHANGE_MAX = 5; // 色変更最大数
	//----- 共通変数 -----
	public HpLib_Graphics g;
	public String title;
	public String message;
	/** メッセージ最大行数 */
	public int rowMax;
	/** 行間隔 */
	public int lineSize;
	/** 文字位置 */
	public int defX, defY;
	/** 行ごとの文字画像 */
	public HpLib_Image[] mesImage;
	/** 最大描画サイズ */
	public int lineSizeMax;
	/** 中央揃え時の中央X座標 */
	public int centerX;
	/** 文字表示アクティブ */
	public boolean isActive;
	/**
	 * Whether drawMessage paints anything; %F and killMessage clear it, and at the message end it
	 * takes the value of isKeepWindow.
	 */
	public boolean isDraw;
	/** メッセージ終了後もウィンドウ表示を維持 */
	public boolean isKeepWindow;
	/**
	 * Set while parsing is parked on a %w; keyWaitCount counts down once per re-read of that %w,
	 * and a key releases the wait only after it reaches zero.
	 */
	public boolean isWaiting;
	protected int keyWaitCount;
	/**
	 * True from %is until %ie, so a line break can carry the open colour onto the next row.
	 */
	public boolean isColorChange;
	/** 行ごとの表示文字列 */
	public String[] dispString;
	/** 解析後のメッセージ文字列 */
	public String[] analyzed_dispString;
	/** 行ごとの色変更情報(色番号・開始文字数・終了文字数) */
	public byte[][] dispColor;
	/** 行ごとの色変更数 */
	public int[] changeColorCount;
	/** 行ごとの中央揃えフラグ */
	public boolean[] fCenter;
	/** 行ごとのシェイク数 */
	public int[] vibCount;
	/** 行ごとのシェイク開始文字数および終了文字数 */
	public int[][][] vibPos;
	/**
	 * Palette indexed by the colour numbers written in %is; setColor fills it and defaultColor
	 * picks the entry used for uncoloured text.
	 */
	public int[] colors = new int[64];
	/**
	 * Half a line height right after a scroll, and reset to zero as soon as the next character is
	 * parsed.
	 */
	public int addDrawY;
	/**
	 * The character or command letter just read; an empty string means nothing is appended in this
	 * step.
	 */
	public String checkingMozi;
	/** 解析中の文字位置 */
	public int checkCount;
	public int nowLineNumber;
	public int nowLineSize;
	/**
	 * Characters placed on the current row; colour and shake ranges record their positions in this
	 * count.
	 */
	public int entryedMoziCount;
	/**
	 * While true, messageAnalyze keeps stepping past procCount, so a touch or %S runs the text on
	 * until a %w, a dry-run line break or the message end clears it.
	 */
	public boolean goNextWait;
	public boolean talkingNow = false;
	/**
	 * One-shot flag raised by setMessage and consumed by isTalkStart.
	 */
	private boolean talkStartNow = false;
	/** 表示文字サイズ */
	public int fontSize = 28;
	public int defaultColor = 0;
	//----- 横スクロールバックログ用変数 -----
	private boolean keepBackTalk = false;
	private int backMaxNumber = 0;
	/**
	 * Archived page images, index 0 newest; each row image belongs here once clearMessage moves it
	 * out of mesImage.
	 */
	private HpLib_Image[][] backTalk;
	private boolean[][] backTalkCenter;
	public int backTalkCount = 0;
	//----- 縦スクロールバックログ用変数 -----
	protected String[] tempBackLog = new String[50];
	protected int tempBackLogCount = 0;
	/**
	 * Ring buffer of finished messages; satBackLogCount is the next slot to write and
	 * allBackLogNumber counts every entry ever stored.
	 */
	protected String[][] backLog;
	protected String[] backLogTitle;
	private int logMaxNumber = 0;
	protected int keyWaitSetCount = 5;   // キーウェイト をゲーム側で設定
	protected int satBackLogCount = 0;
	public int allBackLogNumber = 0;
	public int keyWaitSetCountDef = 5;
	/**
	 * Mirrors the analyzeOnly flag of the running messageAnalyze call and is reset when its loop
	 * exits.
	 */
	protected boolean nowAnalyze = false;
	private boolean isKill = false;
	/**
	 * Title of the current message, used as the key when its rows enter either back log.
	 */
	private String lastTitle;
	
	/**
	 * コンストラクタ
	 * @param rowMax 最大行取得
	 * @param defX 開始x座標
	 * @param defY 開始y座標
	 * @param centerX 中央x座標
	 * @param lineSize 行間隔
	 */
	public HpLib_Message(HpLib_Graphics g,int rowMax, int defX, int defY, int centerX, int lineSize) {
		//各種設定
		this.g = g;
		title = "";
		message = "";
		isActive = false;
		// keepBackTalk is still false here, so no back talk arrays are built by this call.
		this.setRowMax(rowMax);
		lineSizeMax = 876;
		setPosition(defX, defY, centerX);
		setLineSize(lineSize);
	}
	
	/**
	 * Re-creates the texture of each row from its kept bitmap, for use when the earlier texture
	 * IDs are no longer valid.
	 */
	public void resume() {
		// テクスチャを再転送
		for (int i = 0; i < rowMax; i++) {
			if (mesImage[i] != null && mesImage[i].bmp != null) {
				mesImage[i].texID = g.gSys.makeTexture(
					mesImage[i].bmp, mesImage[i].antiFlag);
			}
		}
	}
	
	public boolean isMessageWaiting() {
		// True only once the countdown has expired, so a caller can tell when a touch will release
		// the wait.
		return isWaiting && keyWaitCount <= 0;
	}
	
	/**
	 * 座標設定<p>
	 * @param defX 開始x座標
	 * @param defY 開始y座標
	 * @param centerX 中央x座標
	 */	
	public void setPosition(int defX, int defY, int centerX) {
		this.defX = defX;
		this.defY = defY;
		this.centerX = centerX;
	}
	
	/**
	 * 行間隔設定<p>
	 * @param lineSize
	 */
	public void setLineSize(int lineSize) {
		this.lineSize = lineSize;
	}
	
	/**
	 * 行最大数設定<p>
	 * @param rowMax
	 */
	public void setRowMax(int rowMax) {
		// Runs before rowMax changes, so clearBackTalk frees the old arrays with the old row
		// count.
		if (keepBackTalk) setBackTalk(backMaxNumber, rowMax);
		this.rowMax = rowMax;
		// Arrays sized rowMax + 1 keep a spare blank slot that lineReturn shifts into the bottom
		// row when scrolling.
		mesImage = new HpLib_Image[rowMax + 1];
		dispString = new String[rowMax + 1];
		// Each row holds up to COLOR_CHANGE_MAX colour ranges as three bytes each.
		dispColor = new byte[rowMax + 1][COLOR_CHANGE_MAX * 3];
		fCenter = new boolean[rowMax];
		vibCount = new int[rowMax];
		vibPos = new int[rowMax][5][2];
		changeColorCount = new int[rowMax + 1];
		analyzed_dispString = new String[rowMax + 1];
		back_dispString = new String[rowMax + 1];
		back_dispColor = new byte[rowMax + 1][COLOR_CHANGE_MAX * 3];
		back_fCenter = new boolean[rowMax];
		back_vibCount = new int[rowMax];
		back_vibPos = new int[rowMax][5][2];
		back_changeColorCount = new int[rowMax + 1];
	}
		
	/**
	 * 最大描画サイズ設定<p>
	 * @param lineSizeMax
	 */
	public void setLineSizeMax(int lineSizeMax) {
		this.lineSizeMax = lineSizeMax;
	}
	
	/**
	 * 文字色設定<p>
	 * 色コード変更で使用する文字色を設定。
	 * @param num 色コード(0〜63)
	 * @param color 文字色
	 */
	public void setColor(int num, int color) {
		colors[num] = color;
	}
	
	/**
	 * メッセージセット<p>
	 * メッセージ表示に使用するメッセージをセットする。
	 * @param title タイトル
	 * @param message 文字列
	 */
	public void setMessage(String title, String message) {
		this.title = title; this.message = message;
		isDraw = true; isKeepWindow = true;
		checkCount = 0;
		// Needs message set and checkCount at zero because it renders the first row from them;
		// lastTitle changes only afterwards, so the previous page is archived under its own title.
		clearMessage(true);
		lastTitle = title;
		isActive = true;
		talkStartNow = true;
	}
	
	public boolean isTalkStart() {
		// Returns true on the first call after setMessage and false after that.
		boolean ret = talkStartNow;
		talkStartNow = false;
		return ret;
	}
	

	//-------------------------------------------------------------------------
	//-------------------------------------------------------------------------
	//横スクロールのバックログ
	//-------------------------------------------------------------------------
	//-------------------------------------------------------------------------
	/**
	 * バックログセット<p>
	 * 指定数分のメッセージ画像が保存される。
	 * 使わない場合は「setBackTalk(0)」とする。
	 * @param num バックログ数
	 */
	public void setBackTalk(int num) {
		setBackTalk(num, rowMax);
	}
	/**
	 * A num of zero or less turns the horizontal log off; any earlier images are freed first.
	 */
	private void setBackTalk(int num, int _rowMax) {
		clearBackTalk();
		backMaxNumber = num;
		if (num > 0) {
			backTalk = new HpLib_Image[num][_rowMax];
			backTalkCenter = new boolean[num][_rowMax];
			backTalkTitle = new String[num];
			keepBackTalk = true;
		} else {
			keepBackTalk = false;
		}
	}
	
	public String[] backTalkTitle;
	
	/**
	 * 過去メッセージ消去<p>
	 * バックログをクリアする。
	 */
	public void clearBackTalk() {
		for(int i2 = 0; i2 < backMaxNumber; i2++) {
			for(int  i = 0; i < rowMax; i++) {		
				this.freeMesImage(backTalk[i2][i]);
				backTalk[i2][i] = null;
			}
		}
		backTalkCount = 0;
	}
	
	//-------------------------------------------------------------------------
	//-------------------------------------------------------------------------
	//縦スクロールのバックログ
	//-------------------------------------------------------------------------
	//-------------------------------------------------------------------------
	
	public void setBackLog(int maxNumber) {
		this.clearBackLog(false);
		this.logMaxNumber = 0;
		// Zero disables the vertical log, and the arrays stay null after the non-allocating clear
		// above.
		if (maxNumber != 0) {
			this.logMaxNumber = maxNumber;
			backLog = new String[logMaxNumber][];
			backLogTitle = new String[logMaxNumber];
			satBackLogCount = 0;
		}
	}
	
	public String[] getBackLog(int number) {
		String[] nowLog = null;
		int i = 0;
		if (number >= 0 && number <= logMaxNumber){
			if (number > 0) {
				// Number 1 is the newest stored message: with logMaxNumber 10 and satBackLogCount
				// 3 it reads slot (3 + 10 - 1) % 10 = 2.
				nowLog = backLog[(satBackLogCount + logMaxNumber - number) % logMaxNumber];
			} else {
				// Number 0 is the message still on screen; one without a title yields a single
				// blank row.
				if (lastTitle.equals("")) {
					nowLog = new String[]{" "};
				} else {
					nowLog = new String[tempBackLogCount];
					for(i = 0; i < tempBackLogCount; i++) {
						nowLog[i] = tempBackLog[i];
					}
				}
			}
		}
		return nowLog;
	}
	
	/**
	* バックログ数。表示中のメッセージがあればその分も数える
	*/
	public int getBackLogCount() {
		// Counts stored messages up to capacity, plus one for the active message that
		// getBackLog(0) returns.
		return (this.isActive) ? Math.min(allBackLogNumber, logMaxNumber) + 1 : Math.min(allBackLogNumber, logMaxNumber);
	}
	
	public String getBackLogTitle(int number) {
		if (number >= 0 && number <= logMaxNumber) {
			return (number > 0) ? backLogTitle[(satBackLogCount + logMaxNumber - number) % logMaxNumber] : this.lastTitle;
		} else {
			return null;
		}
	}
	
	public void clearBackLog() {
		clearBackLog(true);
	}
	
	/**
	 * With flag false the arrays are left unallocated, as setBackLog does before it reallocates
	 * them.
	 */
	public void clearBackLog(boolean flag) {
		for(int i = 0; i < logMaxNumber; i++) {
			backLog[i] = null;
		}
		backLogTitle = null;
		satBackLogCount = 0;
		tempBackLogCount = 0;
		allBackLogNumber = 0;
		if (flag) {
			backLog = new String[logMaxNumber][];
			backLogTitle = new String[logMaxNumber];
		}
	}
	
	protected void entryBackLog() {
		int i = 0;
		if (logMaxNumber != 0 && tempBackLogCount != 0) {
			// Messages with an empty title are discarded rather than stored.
			if (lastTitle.equals("")) {
				tempBackLogCount = 0;
			} else {
				backLog[satBackLogCount] = new String[tempBackLogCount];
				for(i = 0; i < tempBackLogCount; i++) {
					backLog[satBackLogCount][i] = tempBackLog[i];
				}
				backLogTitle[satBackLogCount] = lastTitle;
				// Advances the write slot with wrap-around, so once the buffer is full the oldest
				// entry is overwritten.
				satBackLogCount = ((++satBackLogCount) % logMaxNumber);
				allBackLogNumber ++;
				tempBackLogCount = 0;
			}
		}
	}
	
	/**
	 * Resets row, colour and shake state for a new page; with f true it also renders the first row
	 * from checkCount.
	 */
	public void clearMessage(boolean f) {
		nowLineSize = 0; nowLineNumber = 0; entryedMoziCount = 0;
		// When the horizontal log is on and a page was rendered, the oldest slot is freed, the
		// rest shift back one, and the current row images move to slot 0; they are nulled here so
		// the loop below does not free them.
		if (keepBackTalk && mesImage[0] != null) {
			for(int i = 0; i < rowMax; i++) {
				freeMesImage(backTalk[backMaxNumber - 1][i]);
				backTalk[backMaxNumber - 1][i] = null;
			}
			//保存配列をスライド
			for(int i = backMaxNumber - 1; i > 0; i--) {
				for(int i2 = 0; i2 < rowMax; i2++) {
					backTalk[i][i2] = backTalk[i - 1][i2];
					backTalkCenter[i][i2] = backTalkCenter[i - 1][i2];
					backTalkTitle[i] = backTalkTitle[i - 1];
				}
			}
			//最新を0へ保存
			for(int i = 0; i < rowMax; i++) {
				backTalk[0][i] = mesImage[i];
				backTalkCenter[0][i] = fCenter[i];
				mesImage[i] = null;
			}
			backTalkTitle[0] = lastTitle;
			//保存数増加
			backTalkCount++;
			if (backTalkCount > backMaxNumber) backTalkCount = backMaxNumber;
		}
		for(int i = 0; i < rowMax; i++) {
			fCenter[i] = false;
			vibCount[i] = 0;
		}
		for(int i = 0; i < (rowMax + 1); i++) {
			for(int i2 = 0; i2 < COLOR_CHANGE_MAX; i2++) {
				dispColor[i][(i2 * 3) + 0] = (byte)0;
				dispColor[i][(i2 * 3) + 1] = (byte)0;
				dispColor[i][(i2 * 3) + 2] = (byte)0;
			}
			changeColorCount[i] = 0;
			dispString[i] = "";
			freeMesImage(mesImage[i]);
			mesImage[i] = null;
		}
		checkingMozi = "";
		if (f) makeNextStringImage();
	}
	private void freeMesImage(HpLib_Image img) {
		if (img != null) {
			if (img.texID != 0) {
				int[] textures = new int[1];
				textures[0] = img.texID;
				// The GL texture is deleted before the bitmap is released; a texID of 0 means none
				// was made.
				g.gl.glDeleteTextures(1,textures,0);
			}
			img.release();
		}
	}
	
	// メッセージ表示更新
	public void messageProc(int procCount, boolean isTouch) {this.messageProc(procCount, isTouch, false);}
	public void messageProc(int procCount, boolean isTouch, boolean isKeyTouch) {
		if (isActive) messageAnalyze(procCount, isTouch, isKeyTouch, false);
	}
	
	/**
	 * Parses from checkCount, appending visible characters to the current row, until procCount
	 * counted steps are done and goNextWait is clear. As the dry run of makeNextStringImage
	 * (procCount -2, analyzeOnly) goNextWait starts true when not waiting, and the next line
	 * break, %c, %F or message end clears it, so the run stops at the end of the row.
	 */
	private void messageAnalyze(int procCount, boolean goNext, boolean goWaitNext, boolean analyzeOnly) {
		int i = 0;
		nowAnalyze = analyzeOnly;
		if (!isWaiting && (goNext || procCount <= 0)) goNextWait = true;
		talkingNow = false;
		while(true) {
			// At the end of the message a dry run leaves the message active, and only a real pass
			// stores its rows in the vertical log.
			if (checkCount >= message.length() || isKill) {
				checkingMozi = "";
				if (!analyzeOnly) isActive = false;
				isKill = false;
				isDraw = isKeepWindow;
				if (goNextWait) goNextWait = false;
				if (!analyzeOnly) entryBackLog();
			} else {
				if (addDrawY != 0) {
					addDrawY = 0;
				}
				checkingMozi = getNextMozi(true);
// 文字展開制御
				if (checkingMozi.equals("%")) {
					checkingMozi = getNextMozi(true);
					// スクリプトが文字を出さない場合は処理数に数えず次へ
					if (!checkCustomScript(goNext) || !checkScript(procCount, goNext | goWaitNext, analyzeOnly)) continue;
				} else {
					// Wraps before appending, so the character that would overflow starts the next
					// row.
					normalTalkMoji(procCount, analyzeOnly);
				}
// 文字表示・文字数カウント
				if (checkingMozi != null && !checkingMozi.equals("")) {
					dispString[nowLineNumber] += checkingMozi;
					entryedMoziCount++;
					// Re-measures the whole row so wrapping compares real pixel widths.
					nowLineSize = g.stringWidth(dispString[nowLineNumber],fontSize);
				}
			}
			goNext = false;
			i ++;
			// A procCount of -2 or 0 ends after one step unless goNextWait holds the loop open.
			if (i >= procCount && !goNextWait) {
				nowAnalyze = false;
				break;
			}
		}
	}
	
	public void killMessage() {
		// Stops the message at once and drops its pending log rows instead of storing them.
		if (isActive) {
			this.isDraw = this.isKeepWindow;
			if (goNextWait) goNextWait = false;
			this.isActive = false;
			this.isDraw = false;
			tempBackLogCount = 0;
		}
	}
	
	public abstract boolean checkCustomScript(boolean isTouch);
	
// スクリプト制御
	protected boolean checkScript(int procCount, boolean isKeyTouch, boolean analyzeOnly) {
		int colorNumber;
		if(checkingMozi.equals("r")) {
			lineReturn(procCount, analyzeOnly);
			checkingMozi = "";
			// In a dry run, returning true lets the loop reach its exit check right after the
			// break instead of reading on into the next row.
			return analyzeOnly;
		} else if(checkingMozi.equals("w")) {
			checkingMozi = "";
			if (analyzeOnly) return true;
			if(keyWaitCount > 0) keyWaitCount--;
			if(isWaiting == false) {
				goNextWait = false;
				// "%w"の位置に戻す
				checkCount -= 2;
				isWaiting = true;
				keyWaitCount = keyWaitSetCount;
			} else {
				// Later visits: only a key after the countdown has run out releases the wait;
				// otherwise the position is rewound again.
				if(isKeyTouch && keyWaitCount <= 0) {
					isWaiting = false;
				} else {
					isWaiting = true;
					// "%w"の位置に戻す
					checkCount -= 2;
				}
			}
		} else if(checkingMozi.equals("i")) {
			checkingMozi = getNextMozi(false);
			if(checkingMozi.equals("s")) {
				// 文字色セット
				if (isColorChange) {
					// 色変更中なら直前の色変更の終点を確定する
					dispColor[nowLineNumber][((changeColorCount[nowLineNumber]-1)*3)+2] = (byte)(entryedMoziCount);
				}
				// Steps over the 's' and the character after it; getNextInt then reads the number
				// up to the next ':'.
				checkCount += 2;
				colorNumber = getNextInt();
				// Opens a colour range at the current character count; %ie, a later %is or a line
				// break fills in its end.
				dispColor[nowLineNumber][(changeColorCount[nowLineNumber]*3)+0] = (byte)colorNumber;
				dispColor[nowLineNumber][(changeColorCount[nowLineNumber]*3)+1] = (byte)entryedMoziCount;
				changeColorCount[nowLineNumber]++;
				isColorChange = true;
				checkingMozi = "";
				return false;
			} else if(checkingMozi.equals("e")) {
				// 文字色の終点を確定
				dispColor[nowLineNumber][((changeColorCount[nowLineNumber]-1)*3)+2] = (byte)(entryedMoziCount);
				checkCount++;				// "e"を読み飛ばす
				isColorChange = false;		// 色変更がなくなったのでフラグを戻す
				checkingMozi = "";
				return false;
			}
			return false;
		} else if(checkingMozi.equals("c")) {
			if (analyzeOnly) { 
				checkingMozi = "";
				goNextWait = false;
				return true;
			}
			clearMessage(true);
			return false;
		} else if(checkingMozi.equals("v")) {
			// Shake ranges are stored as start and end character counts in vibPos, with five slots
			// per row.
			checkingMozi = getNextMozi(true);
			if(checkingMozi.equals("s")) {
				vibPos[nowLineNumber][vibCount[nowLineNumber]][0] = entryedMoziCount;
				vibCount[nowLineNumber]++;
			} else if(checkingMozi.equals("e")) {
				vibPos[nowLineNumber][vibCount[nowLineNumber]-1][1] = entryedMoziCount;
			}
			return false;
		} else if(checkingMozi.equals("k")) {
			// メッセージ終了後もウィンドウ表示を維持
			isKeepWindow = true;
			return false;
		} else if(checkingMozi.equals("F")) {
			if (analyzeOnly){ 
				checkingMozi = "";
				goNextWait = false;
				return true;
			}
			// %F frees the row images and hides the window, and returns false, so parsing carries
			// on with the rest of the message.
			return MessageFinish();
		} else if(checkingMozi.equals("S")) {
			// %S lets the remaining text run on without per-frame pacing until something clears
			// goNextWait.
			goNextWait = true;
			return false;
		} else if(checkingMozi.equals("h")) {
			// この行を中央揃えにする
			fCenter[nowLineNumber] = true;
			return false;
		} else if(checkingMozi.equals("%")) {
			// %% prints a literal percent sign, handled like any other character.
			normalTalkMoji(procCount, analyzeOnly);
			return true;
		} else {
			return false;
		}
		return true;
	}
	
	protected void normalTalkMoji(int procCount, boolean analyzeOnly) {
		// 行幅を超える場合は改行
		int languageType = g.selectLanguage;
		int allLanguage = 0;
		// With selectLanguage 1 the limit is raised by 10000, which in practice turns off
		// automatic wrapping.
		if (languageType == 1)
			allLanguage = 10000;
		if (((nowLineSize + g.stringWidth(checkingMozi,fontSize)) > lineSizeMax + allLanguage)){
			lineReturn(procCount, analyzeOnly);
		}
		if (analyzeOnly) {
			return;
		} else {
			talkingNow = true;
		}
	}
	
	/**
	 * ウェイトカウント設定<p>
	 * キー待ちのウェイトカウントを設定。
	 * @param num
	 */
	public void setWaitCount(int num) {
		keyWaitSetCount = num;
	}
	
	public int getNextInt() {
		// The parsed value is cast to byte, so it wraps into -128..127; for example 200 becomes
		// -56.
		return (int)((byte)Integer.parseInt(getNextString()));
	}
	
	public String getNextString() {
		// Looks for ':' from one character past checkCount, so the field has at least one
		// character; for "12:" it returns "12" and leaves checkCount after the ':'. Without a ':',
		// substring throws StringIndexOutOfBoundsException.
		int moziCount = 1;
		while(true) {
			checkingMozi = getNextMozi(moziCount, 1, false);
			if (checkingMozi.equals(":")) {
				checkingMozi = getNextMozi(0, moziCount, false);
				checkCount += moziCount + 1;
				return checkingMozi;
			}
			moziCount++;
		}
	}
	
	public String getNextMozi(boolean isCountUp) {
		return getNextMozi(0, 1, isCountUp);
	}
	
	public String getNextMozi(int startOffs, int length, boolean isCountUp) {
		String ret = message.substring(checkCount+startOffs,(checkCount+startOffs+length));
		if (isCountUp) checkCount++;
		return ret;
	}
	
	/**
	 * Ends the current row, closing any open colour range and reopening it at position 0 on the
	 * next row so the colour carries across the break.
	 */
	protected void lineReturn(int procCount, boolean analyzeOnly) {
		byte colorNumber;
		colorNumber = 0;
		if(isColorChange) {
			dispColor[nowLineNumber][((changeColorCount[nowLineNumber]-1)*3)+2] = (byte)(entryedMoziCount);
			colorNumber = dispColor[nowLineNumber][((changeColorCount[nowLineNumber]-1)*3)+0];
		}
		// On the last row the rows scroll up instead: row 0's texture is freed, each row takes its
		// successor's data, and the spare blank slot fills the bottom row, so nowLineNumber stays
		// at rowMax - 1. A dry run leaves the rows untouched.
		if(nowLineNumber == rowMax-1) {
			if (!analyzeOnly) {
				freeMesImage(mesImage[0]);
				mesImage[0] = null;
				for(int i = 0; i < rowMax; i++) {
					dispString[i] = dispString[i+1];
					System.arraycopy(dispColor[i + 1],0,dispColor[i],0,COLOR_CHANGE_MAX * 3);
					changeColorCount[i] = changeColorCount[i+1];
					mesImage[i] = mesImage[i+1];
				}
				for(int i = 0; i < rowMax-1; i++) {
					fCenter[i] = fCenter[i+1];
					vibCount[i] = vibCount[i+1];
					for(int i2 = 0; i2 < 5; i2++) {
						vibPos[i][i2][0] = vibPos[i+1][i2][0];
						vibPos[i][i2][1] = vibPos[i+1][i2][1];
					}
				}
				fCenter[rowMax-1] = false;
				vibCount[rowMax-1] = 0;
				dispString[rowMax] = "";
				addDrawY = lineSize / 2;
			}
		} else {
			nowLineNumber++;
		}
		nowLineSize = 0;
		entryedMoziCount = 0;
		if(isColorChange) {
			dispColor[nowLineNumber][(changeColorCount[nowLineNumber]*3)+0] = colorNumber;
			dispColor[nowLineNumber][(changeColorCount[nowLineNumber]*3)+1] = (byte)(entryedMoziCount);
			changeColorCount[nowLineNumber]++;
		}
		// Ends the dry run at this break.
		if (procCount == -2) goNextWait = false;
		if (!analyzeOnly) makeNextStringImage();
	}
	
	public boolean MessageFinish() {
		isKeepWindow = false;
		isDraw = false;
		for(int i = 0; i < rowMax; i++) {
			freeMesImage(mesImage[i]);
			mesImage[i] = null;
		}
		title = "";
		// Returning false means %F costs no display step.
		return false;
	}
	
	public int getDrawX(int num) {
		// A centred row is placed at centerX minus half its image width.
		return(fCenter[num] ? centerX - mesImage[num].width / 2 : defX);
	}
	
	public int getDrawY(int num) {
		return(defY + lineSize * num);
	}
	
	private String[] back_dispString;
	private byte[][] back_dispColor;
	private boolean[] back_fCenter;
	private int[] back_vibCount;
	private int[][][] back_vibPos;
	private int[] back_changeColorCount;
	
	/**
	 * Renders the full text of row nowLineNumber before it is revealed: it snapshots row, colour
	 * and shake state, dry-runs the parser to the row's end, draws that text into a texture, then
	 * restores the snapshot and read position.
	 */
	private void makeNextStringImage() {
		//バックアップ
		int backFontSize = g.fontSize;
		g.setFont(fontSize);

		for(int i = 0; i < rowMax; i++) {
			back_fCenter[i] = fCenter[i];
			back_vibCount[i] = vibCount[i];
			for(int i2 = 0; i2 < 5; i2++) {
				back_vibPos[i][i2][0] = vibPos[i][i2][0];
				back_vibPos[i][i2][1] = vibPos[i][i2][1];
			}
		}
		for(int i = 0; i < rowMax + 1; i++) {
			for(int i2 = 0; i2 < COLOR_CHANGE_MAX; i2++) {
				back_dispColor[i][(i2 * 3) + 0] = dispColor[i][(i2 * 3) + 0];
				back_dispColor[i][(i2 * 3) + 1] = dispColor[i][(i2 * 3) + 1];
				back_dispColor[i][(i2 * 3) + 2] = dispColor[i][(i2 * 3) + 2];
			}
			back_changeColorCount[i] = changeColorCount[i];
			back_dispString[i] = dispString[i];
		}
		checkingMozi = "";
		
		// The dry run moves the line number, read position and colour flag, so these are saved here
		// and put back afterwards.
		int bnln = nowLineNumber;
		int back_checkCount = checkCount;
		boolean back_isColorChange = isColorChange;

		messageAnalyze(-2, false, false, true);
		int i = 0;
		for(i = 0; i < rowMax; i++) {
			analyzed_dispString[i] = dispString[i];
		}
		String drawStr = dispString[bnln];
		// An empty row is drawn as a space so the bitmap never has zero width, which
		// Bitmap.createBitmap rejects.
		if (drawStr.equals("")) {
			drawStr = " ";
		}
		if (logMaxNumber > 0) {
			// When the pending list is full its capacity doubles, from 50 to 100 and so on.
			if (tempBackLogCount >= tempBackLog.length) tempBackLog = Arrays.copyOf(tempBackLog, tempBackLog.length * 2);
			tempBackLog[tempBackLogCount] = drawStr;
			tempBackLogCount++;
		}
		int simgWidth = g.stringWidth (drawStr, fontSize);
		int simgHeight = g.stringHeight();
		int nowPos = 0;
		int addX = 0;
		Paint paint;
		switch (shadowKind) {
		case 1:
			// The shadow enlarges the bitmap by its offset so the shifted copy fits.
			simgWidth += shadowX;
			simgHeight += shadowY;
			break;
		}
		// Bitmap作成
		Bitmap bmp = Bitmap.createBitmap(simgWidth, simgHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmp);
		paint = g.getFontPaint();
		switch (shadowKind) {
		case 1:
			drawStr = dispString[bnln].substring(nowPos);
			// The shadow is a single pass over the whole row, drawn before the coloured text so it
			// lies underneath.
			setCanvasText(drawStr, shadowColor, addX + shadowX, shadowY, paint, canvas);
			break;
		}
		// Each range draws the default-coloured text before its start, then the range in its own
		// colour; ranges (3, 2, 5) on "abcdefg" give "ab" default, "cde" colour 3, and "fg"
		// default after the loop.
		for (i = 0; i < changeColorCount[bnln]; i++) {
			drawStr = dispString[bnln].substring(nowPos, dispColor[bnln][(i * 3) + 1]);
			addX = setCanvasText(drawStr, colors[defaultColor], addX, 0, paint, canvas);
			nowPos = dispColor[bnln][(i * 3) + 1];
			drawStr = dispString[bnln].substring(nowPos, dispColor[bnln][(i * 3) + 2]);
			addX = setCanvasText(drawStr, colors[dispColor[bnln][(i * 3)]], addX, 0, paint, canvas);
			nowPos = dispColor[bnln][(i * 3) + 2];
		}			
		drawStr = dispString[bnln].substring(nowPos);
		setCanvasText(drawStr, colors[defaultColor], addX, 0, paint, canvas);
		// Bitmapからテクスチャ作成
		mesImage[bnln] = new HpLib_Image();
		mesImage[bnln].createFromBmp(bmp);
		mesImage[bnln].antiFlag = 1;
		mesImage[bnln].texID = g.gSys.makeTexture(mesImage[bnln].bmp, mesImage[bnln].antiFlag);
		//バックアップから復帰
		for(i = 0; i < rowMax; i++) {
			fCenter[i] = back_fCenter[i];
			vibCount[i] = back_vibCount[i];
			for(int i2 = 0; i2 < 5; i2++) {
				vibPos[i][i2][0] = back_vibPos[i][i2][0];
				vibPos[i][i2][0] = back_vibPos[i][i2][0];
			}
		}
		for(i = 0; i < rowMax + 1; i++) {
			for(int i2 = 0; i2 < COLOR_CHANGE_MAX; i2++) {
				dispColor[i][(i2 * 3) + 0] = back_dispColor[i][(i2 * 3) + 0];
				dispColor[i][(i2 * 3) + 1] = back_dispColor[i][(i2 * 3) + 1];
				dispColor[i][(i2 * 3) + 2] = back_dispColor[i][(i2 * 3) + 2];
			}
			changeColorCount[i] = back_changeColorCount[i];
			dispString[i] = back_dispString[i];
		}
		// These counters are already zero when called from lineReturn or clearMessage, which reset
		// them first.
		nowLineSize = 0;
		entryedMoziCount = 0;
		checkingMozi = "";
		nowLineNumber = bnln;
		checkCount = back_checkCount;
		isColorChange = back_isColorChange;
		//g.fontSizeを戻す
		g.setFont(backFontSize);
	}
	
	/**
	 * Draws with the baseline at -ascent so glyph tops sit at addY, and returns x advanced by the
	 * measured width; an empty string draws nothing.
	 */
	private int setCanvasText(String str, int color, int x, int addY, Paint paint, Canvas canvas) {
		if (!str.equals("")) {
			paint.setColor(color);
			canvas.drawText(str, x, (int)-paint.ascent() + addY, paint);
			x += g.stringWidth (str, fontSize);
		}
		return x;
	}

	private int shadowColor = 0, shadowKind = 0, shadowX, shadowY;
	
	public void setShadow(int srcColor, int srcX, int srcY) {
		// All three values at zero turn the shadow off.
		if (srcColor == 0 && srcX == 0 && srcY == 0) {
			shadowKind = 0;
		} else {
			shadowKind = 1;
			shadowColor = srcColor;
			shadowX = srcX;
			shadowY = srcY;
		}
	}

	/**
	 * Crops each row texture to the width of its revealed text, which produces the
	 * character-by-character reveal.
	 */
	public void drawMessage() {
		if (isDraw) {
			int backFontSize = g.fontSize;
			boolean m_initFlag = true;
			g.setFont(fontSize);
			for(int i = 0; i < rowMax; i++) {
				if (mesImage[i] != null) {
					if (vibCount[i] == 0) {
						// The title is drawn once, with the first non-shaking row that has an
						// image.
						if (m_initFlag) {
							g.setColor(255, 255, 255);
							g.drawString(title,defX + 11 ,defY - 44 , 0);
						}
						m_initFlag = false;
						g.drawRegion(mesImage[i], 0, 0, g.stringWidth(dispString[i], fontSize), mesImage[i].height,getDrawX(i), getDrawY(i), 0);						
					} else {
						// 震える文字列表示
						vibDrawX = 0;
						vibDrawCount = 0;
						vibDrawW = 0;
						// Walks alternating plain and shaking segments of the row, then any tail
						// after the last shake end.
						for(int i2 = 0; i2 < vibCount[i]; i2++) {
							drawVibString(i, vibPos[i][i2][0], false);
							drawVibString(i, vibPos[i][i2][1], true);
						}
						if (vibDrawCount < dispString[i].length()) {
							drawVibString(i, dispString[i].length(), false);
						}
					}
				}
			}
			g.setFont(backFontSize);
		}
	}
	private int vibDrawX = 0, vibDrawCount = 0, vibDrawW = 0;
	/**
	 * Draws the texture slice from the previous stop vibDrawCount to character count length,
	 * clipped to the revealed text, and advances both the pixel and character cursors.
	 */
	private void drawVibString(int dispLine, int length, boolean isVib) {
		int backFontSize = g.fontSize;
		g.setFont(fontSize);
		String ss;
		if (length >= dispString[dispLine].length()) {
			ss = dispString[dispLine].substring(vibDrawCount);
		} else {
			ss = dispString[dispLine].substring(vibDrawCount, length);
		}
		vibDrawW = g.stringWidth(ss, fontSize);
		if (vibDrawW > 0) {
			if (isVib) {
				// nextInt() % 2 is -1, 0 or 1, giving a one-pixel jitter each frame.
				g.drawRegion(mesImage[dispLine],vibDrawX, 0, vibDrawW, mesImage[dispLine].height,getDrawX(dispLine) + vibDrawX + (g.gSys.rnd.nextInt()%2),getDrawY(dispLine) + (g.gSys.rnd.nextInt()%2), 0);
			} else {
				g.drawRegion(mesImage[dispLine],vibDrawX, 0, vibDrawW, mesImage[dispLine].height,getDrawX(dispLine) + vibDrawX,getDrawY(dispLine), 0);
			}
		}
		vibDrawX += vibDrawW;
		vibDrawCount = length;
		g.setFont(backFontSize);
	}
	
	/**
	 * i is 1-based, and 1 draws the most recent archived page; out-of-range values draw nothing.
	 */
	public void drawBackMessage(int i, int addX, int addY) {
		if (i <= 0 || i > backMaxNumber) {
			return;
		}
		int backFontSize = g.fontSize;
		g.setFont(fontSize);
		for(int i3 = 0; i3 < rowMax; i3++) {
			if (backTalk[i-1][i3] != null) g.drawImage(backTalk[i-1][i3],(backTalkCenter[i-1][i3] ? centerX - backTalk[i-1][i3].width / 2 : defX) + addX, getDrawY(i3) + addY, 0);
		}
		g.setFont(backFontSize);
		return;
	}
}
