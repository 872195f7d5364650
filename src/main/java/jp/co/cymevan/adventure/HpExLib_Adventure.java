/*
 * Runs a scripted adventure scene on top of the event interpreter. gameEvent decodes numbered
 * script commands, reads their operands from the event stream, and turns them into state for
 * fades, flashes, screen shake, sound, background layers, animation objects, character faces, talk
 * settings and scrolling text. Each frame, mainProc (or the split helpers MoveObject, MessageProc,
 * ListProc and FaceProc) advances scripts, animations, the message window, selection lists and
 * faces. Drawing goes through bgDraw and mainDraw (or its split helpers), with drawBefore called
 * before them and drawAfter after. Fade and flash colors are indexes into the sysColor table, so
 * one of the setSystemColor overloads must run before any of them is drawn. While a selection list
 * is active, script playback pauses until a choice is made and selectedList hands control back.
 */
package jp.co.cymevan.adventure;

import jp.co.cymevan.library.HpLib_Animation;
import jp.co.cymevan.library.HpLib_Audio;
import jp.co.cymevan.library.HpLib_Event;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_SelectList;

/**
 * Subclasses supply gameOriEvent for command numbers this switch does not handle, entryMessage,
 * and checkCustomFad, which drawAfter runs right after the built-in fade.
 */
public abstract class HpExLib_Adventure extends HpLib_Event implements HpExLib_AdventureHeader {
	/* クイックリファレンス
	・イベント番号 イベントコマンド
	　　500	地震				　　501	フェード
	　　502	フラッシュ(汎用)		　　503	振動
	　　504	SEの再生			　　505	BGMの再生
	　　506	BGMの停止			　　507	BGMのボリューム変更
	　　508	画面モード
	　　509	トークSE
	　　510	トークモード			　　511	トーク速度				　　513	トーク座標
	　　514	トーク行間				　　515	トーク横幅				　　516	トーク自動進行
	　　517	影(テキスト)			　　518	アニメロード			　　519	アニメ表示				　　520	アニメ非表示
	　　521	アニメ開放				　　522	マルチトーク			　　523	背景セット				　　524	背景移動
	　　525	背景スケール			　　526	背景表示エリア指定		　　527	キャラロード
	　　532	キャライベント(目&口)	　　533	キャラスケール			　　534	キャラアルファ値変化
	　　535	キャライベントSet		　　536	キャラ反転				　　537	アニメ座標変更			　　540	テロップセット
	　　541	テロップ送り
	 */

	protected HpExLib_AdventureMessage	adMes;
	/**
	 * Animation slots indexed by the object number in script commands; the per-frame loops skip
	 * null slots, but the MOVE, ACTION, CHANGE_ACTION and OFF handlers need the slot filled
	 * already.
	 */
	protected HpLib_Animation[]			aObject;
	/**
	 * Character face slots; a face whose faceName equals the message title gets its mouth flag
	 * while text is being typed (see mainProc).
	 */
	protected HpExLib_Face[]			exFace;

	/**
	 * Frames elapsed in the current fade; -1 means no fade is running, and fadFinish restores that
	 * value.
	 */
	public int		fadTimer;
	/**
	 * Fade pattern number read by fadProc; 0 matches no case, so nothing is drawn.
	 */
	public int		fadType;
	/**
	 * Index into sysColor, not an RGB value.
	 */
	public int		fadColor;
	/**
	 * Which of the two flashColor entries is used this frame; flashProc toggles it between 0 and
	 * 1.
	 */
	public int		flashColorNum	= 0;

	/**
	 * Base length of a fade in frames; the patterns in fadProc scale it by 1, 2 or 3.
	 */
	public int		fadSpeed		= 4;
	public int[]	flashColor		= new int[2];
	/**
	 * Remaining flash frames; with value N the flash runs N+1 times, once each for N down to 0,
	 * and -1 means idle.
	 */
	public int		flashTimer		= -1;
	/**
	 * Sound effect number played for talk text; a negative value disables it.
	 */
	public int		talkSound		= -1;
	/**
	 * 1 plays the talk sound every frame while text is being typed; 0 plays it only when a message
	 * starts.
	 */
	public int		talkSoundKind	= 1;

	/**
	 * Event slot that issued the current talk command; ms_EV_TALK records it and mainProc turns it
	 * into a bit of the stop mask.
	 */
	protected int										messagePlayEventer;
	/**
	 * Row of quakeData in use; 0 means no shake.
	 */
	protected int										quakeLevel;
	protected int										quakeTimer;
	/**
	 * Palette of [r, g, b] triples, each 0..255, addressed by the color numbers passed to
	 * setColor.
	 */
	protected int[][]									sysColor;

	/**
	 * When true, drawAfter covers the whole screen in fadColor every frame; odd fade types set it
	 * when they finish and even ones clear it.
	 */
	protected boolean	isBlackOut;

	/**
	 * Graphics and audio come from the message object rather than from gSys, so all drawing here
	 * goes to the same target as the message window. Fade, flash and blackout all start idle, and
	 * vibration starts enabled.
	 */
	public HpExLib_Adventure(HpLib_GSystem gSys, int tempResDev, HpExLib_AdventureMessage adMes, int eventMaxNumber, int[] intRegisters, int[] playerRegisters, int[] eventFlags, HpLib_SelectList[] sList, HpLib_Animation[] aObject, HpExLib_Face[] exFace) {
		super(gSys, 5, intRegisters, playerRegisters, eventFlags, sList);
		g = adMes.g;
		gAp = adMes.gAp;
		this.tempResDev = tempResDev;
		fadTimer = -1;
		isBlackOut = false;
		flashTimer = -1;
		this.adMes = adMes;
		talkSound = -1;
		this.aObject = aObject;
		this.exFace = exFace;
		this.gSys = gSys;
		VivFlagOnoFF = true;
	}

	//-----------------------------------------------------------------------------
	//	メインフロー/描画フロー
	//-----------------------------------------------------------------------------
	public void mainProc() {
		// The click state of this frame doubles as the request to advance the message.
		mainProc(gSys.checkClick());
	}

	public void mainProc(boolean messageNext) {
		//イベント
		if(activeList < 0){
			// Script events run only while no selection list waits for a choice. While the message
			// window is active, the bit for the slot that started it goes into stopFlag; slot 2
			// gives mask 4.
			int stopFlag = 0;
			if(adMes.isActive)stopFlag |= 1 << messagePlayEventer;	//再開をストップするか否か
			playAll(stopFlag);
		}
		// Animations advance even while a list is active, so motion continues during a choice.
		for (int i = 0; i < aObject.length; i++) {
			if (aObject[i] != null) aObject[i].proc();
		}

		// autoNext is true for exactly one frame in every autoNextTime frames; with autoNextTime
		// 30, frames 1 to 29 give false, and frame 30 gives true and restarts the count.
		if (autoNextTime > 0) {
			autoNextCount++;
			if (autoNextCount >= autoNextTime) {
				autoNextCount = 0;
				autoNext = true;
			} else autoNext = false;
		} else autoNext = false;
		// The talk sound check below reads talkingNow and isTalkStart after this call.
		adMes.messageProc(talkSpeed, messageNext, autoNext);
		if (talkSound >= 0) {
			// Kind 1 repeats the sound on every frame of typing and kind 0 plays it once at a
			// message start; any other kind plays nothing.
			if ((talkSoundKind == 1 && adMes.talkingNow) || (talkSoundKind == 0 && adMes.isTalkStart())) {
				gAp.playSE(talkSound);
			}
		}

		// The extended touch check is tried first and the plain one only when it finds nothing;
		// any result of 0 or above counts as a choice.
		if(activeList >= 0){
			int ret = -1;
			if(ret < 0)ret = sList[activeList].checkExTouchSelect(gSys);
			if(ret < 0)ret = sList[activeList].checkTouchSelect(gSys);
			if(ret >= 0)selectedList(ret);
		}
		// Every list gets its per-frame update, not only the active one.
		if(sList != null){
			for (int i = 0; i < sList.length; i++) {
				if (sList[i] != null) sList[i].proc(gSys);
			}
		}

		// The mouth flag is set only for the face whose name equals the current message title
		// while text is being typed, so only that face moves its mouth.
		for (int i = 0; i < exFace.length; i++) {
			if (exFace[i] != null) {
				boolean kuchiPaku = false;
				if(adMes.isActive && adMes.talkingNow && adMes.title != null && adMes.title.equals(exFace[i].faceName)){
					kuchiPaku = true;
				}
				exFace[i].math(gSys,kuchiPaku);
			}
		}
	}

	/**
	 * A result of 1000 or above sets the selection flag and keeps the remainder as the choice
	 * index: 1003 records choice 3 with the flag on, and 7 records choice 7 with it off. The raw
	 * number goes to setJumpNumber. Clearing activeList lets mainProc resume script playback on
	 * the next frame.
	 */
	public void selectedList(int selectNumber){
		//選択イベントから移動
		setJumpNumber(selectNumber);
		setSelected(activeList, selectNumber >= 1000, selectNumber % 1000);
		sList[activeList].endProc();
		activeList = -1;
	}

	//-----------------------------------------------------------------------------
	//	BGセット処理
	//-----------------------------------------------------------------------------
	protected String[]					nowBGName		= new String[4];
	/**
	 * Four background layers. nowBGName tracks which image each layer holds so ms_EV_SET_BG can
	 * reuse it; bgX, bgY, bgW and bgH form the source rectangle in the image, and bgDx, bgDy, bgDw
	 * and bgDh form the destination on screen.
	 */
	public HpLib_Image[]				bgImage			= new HpLib_Image[4];
	protected int[]						bgX				= new int[4];
	protected int[]						bgY				= new int[4];
	protected int[]						bgW				= new int[4];
	protected int[]						bgH				= new int[4];
	protected int[]						bgDx			= new int[4];
	protected int[]						bgDy			= new int[4];
	protected int[]						bgDw			= new int[4];
	protected int[]						bgDh			= new int[4];
	/**
	 * Scroll speed per frame in tenths of a pixel; bgVAddX and bgVAddY carry the leftover tenths
	 * from frame to frame.
	 */
	protected int[]						bgVx			= new int[4];
	protected int[]						bgVy			= new int[4];
	protected int[]						bgVAddX			= new int[4];
	protected int[]						bgVAddY			= new int[4];

	/**
	 * Layers draw from 0 upward and stop at the first empty one, so a layer above an empty slot is
	 * not drawn. Movement is applied after drawing, so a new speed shows from the next frame.
	 */
	public void bgDraw() {
		for (int pos = 0; pos < 4; pos++) {
			if (bgImage[pos] == null) break;
			g.drawScaleRegion(bgImage[pos], bgX[pos], bgY[pos], bgW[pos], bgH[pos], bgDx[pos], bgDy[pos], bgDw[pos], bgDh[pos], 0);
			bgVAddX[pos] += bgVx[pos];
			bgVAddY[pos] += bgVy[pos];
			// With bgVx 15, the first frame adds 15 tenths, moves 1 pixel and keeps 5; the second
			// reaches 20, moves 2 and keeps 0. Java division truncates toward zero, so a sum of
			// -15 moves -1 and keeps -5.
			bgX[pos] += bgVAddX[pos] / 10;
			bgY[pos] += bgVAddY[pos] / 10;
			// The clamp keeps the source rectangle inside the image; if the rectangle is wider
			// than the image, the right-edge clamp gives a negative x.
			if (bgX[pos] < 0) bgX[pos] = 0;
			if (bgY[pos] < 0) bgY[pos] = 0;
			if (bgX[pos] + bgW[pos] > bgImage[pos].width) bgX[pos] = bgImage[pos].width - bgW[pos];
			if (bgY[pos] + bgH[pos] > bgImage[pos].height) bgY[pos] = bgImage[pos].height - bgH[pos];
			bgVAddX[pos] %= 10;
			bgVAddY[pos] %= 10;
		}
	}

	//---------------------------------------------------------------------
	//
	//	描画処理
	//
	//---------------------------------------------------------------------
	public void mainDraw() {
		// Groups are painted in order: visible active animations, faces, the message window, then
		// lists, so each later group covers the earlier ones.
		int i;
		for (i = 0; i < aObject.length; i++) {
			if (aObject[i] != null) {
				// An animation is drawn only when both disp and active are set; ms_EV_ON_ANIME
				// sets both and ms_EV_OFF_ANIME clears both.
				if (aObject[i].disp) {
					if (aObject[i].active) {
						aObject[i].DrawAnimetion(g, 0, 0);
					}
				}
			}
		}
		for (i = 0; i < exFace.length; i++) {
			if (exFace[i] != null) {
				exFace[i].draw(g);
			}
		}
		adMes.drawMessage();
		if (sList != null) {
			for (i = 0; i < sList.length; i++) {
				if (sList[i] != null) {
					sList[i].draw();
				}
			}
		}
	}

	/**
	 * Signed bytes are masked with 0xff so each channel lands in 0..255; a byte of -1 becomes 255.
	 * Each call replaces the whole palette with colorDataLength rows, so the source must hold at
	 * least that many.
	 */
	public void setSystemColor(int colorDataLength, byte[][] sysColor) {
		this.sysColor = new int[colorDataLength][3];
		for (int i = 0; i < colorDataLength; i++) {
			setSystemColorOne(i, sysColor[i][0] & 0xff, sysColor[i][1] & 0xff, sysColor[i][2] & 0xff);
		}
	}

	public void setSystemColor(int colorDataLength, int[][] sysColor) {
		this.sysColor = new int[colorDataLength][3];
		for (int i = 0; i < colorDataLength; i++) {
			setSystemColorOne(i, sysColor[i][0], sysColor[i][1], sysColor[i][2]);
		}
	}

	/**
	 * Each entry is packed as 0xRRGGBB: 0x102030 gives r 16, g 32 and b 48, and bits above bit 23
	 * are dropped.
	 */
	public void setSystemColor(int colorDataLength, int[] sysColor) {
		this.sysColor = new int[colorDataLength][3];
		for (int i = 0; i < colorDataLength; i++) {
			setSystemColorOne(i, (sysColor[i] >> 16) & 0xff, (sysColor[i] >> 8) & 0xff, (sysColor[i] >> 0) & 0xff);
		}
	}

	/**
	 * Writes into the current table, so num must be below the length given to the last
	 * setSystemColor call.
	 */
	public void setSystemColorOne(int num, int r, int g, int b) {
		sysColor[num][0] = r;
		sysColor[num][1] = g;
		sysColor[num][2] = b;
	}

	/**
	 * fadProc reads fadSpeed on every frame, so a change affects a fade already running. With 0,
	 * every timed fade finishes on its first frame, because fadTimer starts at 0.
	 */
	public void setFadSpeed(int speed) {
		fadSpeed = speed;
	}

	//---------------------------------------------------------------------
	//
	//	共通イベント
	//
	//---------------------------------------------------------------------
	private int		ex[]	= new int[20];

	/**
	 * Operands are read from the event stream in the exact order each handler needs: signed 16-bit
	 * values through (short)readEvent(2) and signed bytes through (byte)readEvent(1). Reordering
	 * reads would shift every later operand. ex is scratch storage reused across cases. A
	 * handler's false is passed straight back; every case that reaches the break returns true.
	 */
	@Override
	public boolean gameEvent(int nowEvent) {
		printDebug("■gameEventAdv:" + nowEvent);
		switch (nowEvent) {
		case 500:			if(!ms_EV_QUAKE())						return false;break;
		case 501:			if(!ms_EV_FAD())						return false;break;
		// Two sysColor indexes and a frame count; command 558 uses the same layout plus a layer
		// number.
		case 502:			ex[0] = (short)readEvent(2);//color
							ex[1] = (short)readEvent(2);//color
							ex[2] = (short)readEvent(2);//time
							if(!ms_EV_FLASH(ex[0],ex[1],ex[2]))	return false;break;
		case 503:			ex[0] = (short)readEvent(2);//time
							if(!ms_EV_VIBRATION(ex[0]))		return false;break;
		case 504:{			int seNumber = (short)readEvent(2);
							if(!ms_EV_PLAY_SE(seNumber))			return false;break;}
		case 505:{			String bgmName = readEventString();
							int time = (short)readEvent(2);
							if(!ms_EV_PLAY_BGM(bgmName, time))		return false;break;}
		case 506:			if(!ms_EV_STOP_BGM())					return false;break;
		case 507:			if(!ms_EV_CHANGE_VOLUME())				return false;break;
		case 508:{			int displayMode = (short)readEvent(2);
							if(!ms_EV_DISP_MODE(displayMode))		return false;break;}
		case 509:{			int talkSoundKind = (short)readEvent(2);
							int talkSound = (short)readEvent(2);
							if(!ms_EV_TALK_SOUND(talkSoundKind, talkSound))	return false;break;}
		case 510:{			int talkMode = (byte)readEvent(1);
							if(!ms_EV_TALK_MODE(talkMode))			return false;break;}
		case 511:			if(!ms_EV_TALK_SPEED())					return false;break;
		case 512:			if(!ms_EV_TALK_ROW())					return false;break;
		case 513:			if(!ms_EV_TALK_POS())					return false;break;
		case 514:			if(!ms_EV_TALK_LINE_SPACE())			return false;break;
		case 515:			if(!ms_EV_TALK_LINE_WIDTH())			return false;break;
		case 516:			if(!ms_EV_TALK_AUTO())					return false;break;
		case 517:			if(!ms_EV_TEXT_SHADOW())				return false;break;
		case 518:			if(!ms_EV_LOAD_ANIME())					return false;break;
		case 519:{			int objectNum = (short)readEvent(2);
							int x = (short)readEvent(2);
							int y = (short)readEvent(2);
							int animeNum = (short)readEvent(2);
							// The fifth operand is read inline: nonzero plays the animation once
							// and sets deadEnd, and zero loops it.
							if(!ms_EV_ON_ANIME(objectNum, x, y, animeNum,(byte)readEvent(1) != 0))			return false;break;}
		case 538:{			int objectNum = (short)readEvent(2);
							int action = (short)readEvent(2);
							if(!ms_EV_ACTION_ANIME(objectNum, action))	return false;break;}
		case 539:{			int objectNum = (short)readEvent(2);
							int action = (short)readEvent(2);
							if(!ms_EV_CHANGE_ACTION_ANIME(objectNum, action))	return false;break;}
		case 537:{			int objectNum = (short)readEvent(2);
							int x = (short)readEvent(2);
							int y = (short)readEvent(2);
							int spd = (short)readEvent(2);
							if(!ms_EV_MOVE_ANIME(objectNum, x, y, spd))	return false;break;}
		case 520:{			int objectNum = (short)readEvent(2);
		 					if(!ms_EV_OFF_ANIME(objectNum))			return false;break;}
		case 521:{			int objectNum = (short)readEvent(2);
							if(!ms_EV_DEL_ANIME(objectNum))			return false;break;}
		case 522:			if(!ms_EV_SET_MALTI_TALK())				return false;break;
		case 523:{			int bgnum = (byte)readEvent(1);
							String bgName = readEventString();
							if(!ms_EV_SET_BG(bgnum, bgName))		return false;break;}
		case 524:			if(!ms_EV_MOVE_BG())					return false;break;
		case 525:			if(!ms_EV_SCALE_BG())					return false;break;
		case 526:			if(!ms_EV_DISPAREA_BG())				return false;break;
		case 527:			if(!ms_EV_LOAD_FACE())					return false;break;
		case 529:			if(!ms_EV_OFF_FACE())					return false;break;
		case 532:{	
			ex[0] = (short)readEvent(2);
			ex[1] = (short)readEvent(2);
			ex[2] = (short)readEvent(2);
							if(!ms_EV_CHANGE_FACE(ex[0], ex[1], ex[2]))	return false;break;}
		case 533:			if(!ms_EV_SCALE_FACE())					return false;break;
		case 534:			if(!ms_EV_ALPHA_FACE())					return false;break;
		case 535:			if(!ms_EV_RENAME_FACE())				return false;break;
		case 536:			if(!ms_EV_FLIP_FACE())					return false;break;
		case 540:			if(!ms_EV_SET_TELOP())					return false;break;
		case 541:			if(!ms_EV_ROLL_TELOP())					return false;break;
		case 558:	
			ex[0] = (short)readEvent(2);//color
			ex[1] = (short)readEvent(2);//color
			ex[2] = (short)readEvent(2);//time	
			ex[3] = (short)readEvent(2);//layer
			if(!ms_EV_FLASH_EX(ex[0],ex[1],ex[2],ex[3]))	return false;break;
		// Numbers without a case here, including 528, 530 and 531, go to the subclass.
		default:
			if(!gameOriEvent(nowEvent))								return false;
		}
		return true;
	}

	
	/**
	 * Display mode 1 tints everything drawn after this with sepiaColor until drawAfter resets the
	 * filter to 1.0. FlasFadFlag is decided here from the color flashProc will use this frame. A
	 * negative color index skips the fill, so a pair such as (3, -1) shows color 3 on alternate
	 * frames.
	 */
	public void drawBefore() {//描画直前処理
		if (nowDisplayMode == 1) {
			g.colorFilter(sepiaColor[0], sepiaColor[1], sepiaColor[2]);
		}
		FlasFadFlag = false;
		if (flashTimer >= 0) {
			int fcolor = flashColor[flashColorNum];
			if(fcolor >= 0)FlasFadFlag = true;
		}
	}

	/**
	 * Order matters. The origin left by quakeProc is reset before the fade is drawn, the subclass
	 * fade runs after the built-in one, and the blackout cover comes last so it hides everything,
	 * including fade output.
	 */
	public void drawAfter() {//描画直後処理
		if (nowDisplayMode == 1) {
			g.colorFilter(1.0f, 1.0f, 1.0f);
		}
		g.setOrigin(0,0);//強制的にもとに戻す
		fadProc();
		checkCustomFad();
		if (isBlackOut) {
			setColor(fadColor, 255);
			g.fillAll();
		}
	}
	
	/**
	 * Draws only when called with the layer chosen by the last ms_EV_FLASH_EX, which is 0 by
	 * default; ms_EV_FLASH keeps that layer. The color alternates on each call and flashTimer
	 * counts down to -1, so time 3 gives 4 frames alternating the two colors at alpha 200.
	 */
	public void flashProc(int _layerType) {//フラッシュ処理
		if (flashLayerType == _layerType) {
			if (flashTimer >= 0) {
				int fcolor = flashColor[flashColorNum];
				if(FlasFadFlag){
					setColor(fcolor, 200);
					g.fillRect(0, 0, g.screenWidth, g.screenHeight);
				}
				flashColorNum ^= 1;
				flashTimer--;
			}
		}
	}

	/**
	 * color is a sysColor index; an index outside the table throws ArrayIndexOutOfBoundsException.
	 */
	protected void setColor(int color, int alpha) {
		g.setColor(sysColor[color][0], sysColor[color][1], sysColor[color][2], alpha);
	}

	/**
	 * Whether flashProc fills this frame; drawBefore sets it and CheckFlasFlag reads it.
	 */
	protected boolean				FlasFadFlag	= false;
	protected HpLib_Graphics		g;
	protected HpLib_Audio			gAp;
	/**
	 * Passed as both resource arguments of HpLib_Animation.load by loadObject.
	 */
	private int								tempResDev		= 0;
	/**
	 * 64 face positions, each holding x, y and a flag; setFacePos fills them and the face commands
	 * look them up by position number.
	 */
	protected int[][]						facePos			= new int[64][3];

	/**
	 * Sets the shake level straight from the script and restarts its step counter; quakeProc plays
	 * it. The level indexes quakeData, so it must be 0 to 4.
	 */
	public boolean ms_EV_QUAKE() {
		quakeLevel = (short)readEvent(2);
		quakeTimer = 0;
		return false;
	}

	/**
	 * Reads the fade type and then a sysColor index, and starts the fade from frame 0; unlike most
	 * handlers here, the result is true.
	 */
	public boolean ms_EV_FAD() {
		int type = (short)readEvent(2);
		int color = (short)readEvent(2);
		return ms_EV_FAD(type, color);
	}

	public boolean ms_EV_FAD(int type, int color) {
		fadType = type;
		fadTimer = 0;
		fadColor = color;
		return true;
	}

	
	/**
	 * Layer number that flashProc must be called with for the flash to draw.
	 */
	private int	flashLayerType = 0;
	//奇数:暗転へ移行 偶数:暗転から復帰
	private void fadProc() {
		// Timed types advance fadTimer once per call. On the last step, fadFinish returns fadTimer
		// to -1, and odd types hand over to the blackout cover so the screen stays covered.
		switch(fadType){
		case 1:
			isBlackOut = true;
			fadFinish();
			break;
		case 2:
			isBlackOut = false;
			fadFinish();
			break;
		// Alpha is fadTimer * 256 / fadSpeed; with fadSpeed 4, the frames use 0, 64, 128 and 192,
		// then the fade ends and blackout takes over.
		case 3:
			isBlackOut = false;
			if (fadTimer >= fadSpeed) {
				fadFinish();
				isBlackOut = true;
			} else {
				setColor(fadColor, fadTimer * 256 / fadSpeed);
				g.fillAll();
				fadTimer ++;
			}
			break;
		// Mirror of type 3: with fadSpeed 4, alpha goes 256, 192, 128, 64, then the screen is left
		// uncovered.
		case 4:
			isBlackOut = false;
			if (fadTimer >= fadSpeed) {
				fadFinish();
			} else {
				setColor(fadColor, 256 - fadTimer * 256 / fadSpeed);
				g.fillAll();
				fadTimer ++;
			}
			break;
		// Same as types 3 and 4 but three times as long.
		case 5:
			isBlackOut = false;
			if (fadTimer >= fadSpeed * 3) {
				fadFinish();
				isBlackOut = true;
			} else {
				setColor(fadColor, fadTimer * 256 / (fadSpeed * 3));
				g.fillAll();
				fadTimer ++;
			}
			break;
		case 6:
			isBlackOut = false;
			if (fadTimer >= fadSpeed * 3) {
				fadFinish();
			} else {
				setColor(fadColor, 256 - fadTimer * 256 / (fadSpeed * 3));
				g.fillAll();
				fadTimer ++;
			}
			break;
		// Vertical stripes, one every fadSpeed * 2 pixels, grow by 2 pixels a frame around a point
		// 4 pixels into each period. With fadSpeed 4 the period is 8, and at frame 3 each stripe
		// covers x 1 to 6 of its period. Only screenWidth / (fadSpeed * 2) whole periods are
		// drawn.
		case 7:
			isBlackOut = false;
			if (fadTimer >= fadSpeed) {
				fadFinish();
				isBlackOut = true;
			} else {
				setColor(fadColor, 255);
				// Subtracting orgX and orgY places the fills relative to the current origin.
				for(int ii = 0 ; ii < g.screenWidth / (fadSpeed * 2) ; ii ++)
					g.fillRect(fadSpeed * 2 * ii + 4 - fadTimer - g.orgX, 0 - g.orgY,fadTimer * 2, g.screenHeight);
				fadTimer ++;
			}
			break;
		// Reverse of type 7: with fadSpeed 4, each stripe starts 6 pixels wide at offset 3 and
		// narrows by 1 pixel on each side per frame.
		case 8:
			isBlackOut = false;
			if (fadTimer >= fadSpeed) {
				fadFinish();
			} else {
				setColor(fadColor, 255);
				for(int ii = 0 ; ii < g.screenWidth / (fadSpeed * 2) ; ii ++)
					g.fillRect(fadSpeed * 2 * ii + 3 + fadTimer - g.orgX, 0 - g.orgY, fadSpeed * 2 - 2 - fadTimer * 2,  g.screenHeight);
				fadTimer ++;
			}
			break;
		// Types 9 and 10 repeat 7 and 8 with horizontal bands, 11 and 12 draw both sets, and 13
		// and 14 draw a grid of squares.
		case 9:
			isBlackOut = false;
			if (fadTimer >= fadSpeed) {
				fadFinish();
				isBlackOut = true;
			} else {
				setColor(fadColor, 255);
				for(int ii = 0 ; ii < g.screenHeight / (fadSpeed * 2) ; ii ++)
					g.fillRect(0 - g.orgX, fadSpeed * 2 * ii + 4  - fadTimer - g.orgY, g.screenWidth, fadTimer * 2);
				fadTimer ++;
			}
			break;
		case 10:
			isBlackOut = false;
			if (fadTimer >= fadSpeed) {
				fadFinish();
			} else {
				setColor(fadColor, 255);
				for(int ii = 0 ; ii < g.screenHeight / (fadSpeed * 2) ; ii ++)
					g.fillRect(0 - g.orgX, fadSpeed * 2 * ii + 3 + fadTimer - g.orgY, g.screenWidth, fadSpeed * 2 - 2 - fadTimer * 2);
				fadTimer ++;
			}
			break;
		case 11:
			isBlackOut = false;
			if (fadTimer >= fadSpeed) {
				fadFinish();
				isBlackOut = true;
			} else {
				setColor(fadColor, 255);
				for(int ii = 0 ; ii < g.screenWidth / (fadSpeed * 2) ; ii ++)
					g.fillRect(fadSpeed * 2 * ii + 4 - fadTimer - g.orgX, 0 - g.orgY,fadTimer * 2, g.screenHeight);
				for(int ii = 0 ; ii < g.screenHeight / (fadSpeed * 2) ; ii ++)
					g.fillRect(0 - g.orgX, fadSpeed * 2 * ii + 4  - fadTimer - g.orgY, g.screenWidth, fadTimer * 2);
				fadTimer ++;
			}
			break;
		case 12:
			isBlackOut = false;
			if (fadTimer >= fadSpeed) {
				fadFinish();
			} else {
				setColor(fadColor, 255);
				for(int ii = 0 ; ii < g.screenWidth / (fadSpeed * 2) ; ii ++)
					g.fillRect(fadSpeed * 2 * ii + 3 + fadTimer - g.orgX, 0 - g.orgY, fadSpeed * 2 - 2 - fadTimer * 2,  g.screenHeight);
				for(int ii = 0 ; ii < g.screenHeight / (fadSpeed * 2) ; ii ++)
					g.fillRect(0 - g.orgX, fadSpeed * 2 * ii + 3 + fadTimer - g.orgY, g.screenWidth, fadSpeed * 2 - 2 - fadTimer * 2);
				fadTimer ++;
			}
			break;
		case 13:
			isBlackOut = false;
			if (fadTimer >= fadSpeed) {
				fadFinish();
				isBlackOut = true;
			} else {
				setColor(fadColor, 255);
				for(int jj = 0 ; jj < g.screenHeight / (fadSpeed * 2) ; jj ++)
				for(int ii = 0 ; ii < g.screenWidth / (fadSpeed * 2) ; ii ++)
					g.fillRect(fadSpeed * 2 * ii + 4 - fadTimer - g.orgX, fadSpeed * 2 * jj + 4 - fadTimer - g.orgY, fadTimer * 2, fadTimer * 2);
				fadTimer ++;
			}
			break;
		case 14:
			isBlackOut = false;
			if (fadTimer >= fadSpeed) {
				fadFinish();
			} else {
				setColor(fadColor, 255);
				for(int jj = 0 ; jj < g.screenHeight / (fadSpeed * 2) ; jj ++)
				for(int ii = 0 ; ii < g.screenWidth / (fadSpeed * 2) ; ii ++)
					g.fillRect(fadSpeed * 2 * ii + 3 + fadTimer - g.orgX, fadSpeed * 2 * jj + 3 + fadTimer - g.orgY,
							fadSpeed * 2 - 2 - fadTimer * 2, fadSpeed * 2 - 2 - fadTimer * 2);
				fadTimer ++;
			}
			break;
		// Wipe from the left: a solid block grows by screenWidth / (fadSpeed * 2) per frame,
		// trailed by seven 8-pixel bands whose alpha steps down from 224 to 32. With screenWidth
		// 480 and fadSpeed 4, the block grows 60 pixels a frame over 8 frames.
		case 15:
			isBlackOut = false;
			if (fadTimer >= fadSpeed * 2) {
				fadFinish();
				isBlackOut = true;
			} else {
				setColor(fadColor, 255);
				g.fillRect(0 - g.orgX, 0 - g.orgY, g.screenWidth * fadTimer / (fadSpeed * 2), g.screenHeight);
				for (int ii = 1 ; ii < 8 ; ii ++ ){
					setColor(fadColor, (8 - ii) * 256 / 8);
					g.fillRect(0 - g.orgX + g.screenWidth * fadTimer / (fadSpeed * 2) + (ii - 1) * 8, 0 - g.orgY , 8, g.screenHeight);
				}
				fadTimer ++;
			}
			break;
		// Reverse wipe: using fadTimer + 1 shrinks the solid block to width 0 on the last drawn
		// frame.
		case 16:
			isBlackOut = false;
			if (fadTimer >= fadSpeed * 2) {
				fadFinish();
			} else {
				setColor(fadColor, 255);
				g.fillRect(0 - g.orgX, 0 - g.orgY, g.screenWidth * (fadSpeed * 2 - (fadTimer + 1)) / (fadSpeed * 2), g.screenHeight);
				for (int ii = 1 ; ii < 8 ; ii ++ ){
					setColor(fadColor, (8 - ii) * 256 / 8);
					g.fillRect(0 - g.orgX + g.screenWidth * (fadSpeed * 2 - (fadTimer + 1)) / (fadSpeed * 2) + (ii - 1) * 8, 0 - g.orgY , 8, g.screenHeight);
				}
				fadTimer ++;
			}
			break;
		// Types 17 and 18 wipe from the right edge, 19 and 20 from the top, and 21 and 22 from the
		// bottom; in every case the soft bands lie just outside the block's moving edge.
		case 17:
			isBlackOut = false;
			if (fadTimer >= fadSpeed * 2) {
				fadFinish();
				isBlackOut = true;
			} else {
				setColor(fadColor, 255);
				g.fillRect(0 - g.orgX + g.screenWidth - g.screenWidth * fadTimer / (fadSpeed * 2), 0 - g.orgY, g.screenWidth * fadTimer / (fadSpeed * 2), g.screenHeight);
				for (int ii = 1 ; ii < 8 ; ii ++ ){
					setColor(fadColor, (8 - ii) * 256 / 8);
					g.fillRect(0 - g.orgX + g.screenWidth - g.screenWidth * fadTimer / (fadSpeed * 2) - ii * 8, 0 - g.orgY , 8, g.screenHeight);
				}
				fadTimer ++;
			}
			break;
		case 18:
			isBlackOut = false;
			if (fadTimer >= fadSpeed * 2) {
				fadFinish();
			} else {
				setColor(fadColor, 255);
				g.fillRect(0 - g.orgX + g.screenWidth - g.screenWidth * (fadSpeed * 2 - (fadTimer + 1)) / (fadSpeed * 2), 0 - g.orgY,
						g.screenWidth * (fadSpeed * 2 - (fadTimer + 1)) / (fadSpeed * 2), g.screenHeight);
				for (int ii = 1 ; ii < 8 ; ii ++ ){
					setColor(fadColor, (8 - ii) * 256 / 8);
					g.fillRect(0 - g.orgX + g.screenWidth - g.screenWidth * (fadSpeed * 2 - (fadTimer + 1)) / (fadSpeed * 2) - ii * 8, 0 - g.orgY , 8, g.screenHeight);
				}
				fadTimer ++;
			}
			break;
		case 19:
			isBlackOut = false;
			if (fadTimer >= fadSpeed * 2) {
				fadFinish();
				isBlackOut = true;
			} else {
				setColor(fadColor, 255);
				g.fillRect(0 - g.orgX, 0 - g.orgY, g.screenWidth, g.screenHeight * fadTimer / (fadSpeed * 2));
				for (int ii = 1 ; ii < 8 ; ii ++ ){
					setColor(fadColor, (8 - ii) * 256 / 8);
					g.fillRect(0 - g.orgX, 0 - g.orgY + g.screenHeight * fadTimer / (fadSpeed * 2) + (ii - 1) * 8, g.screenWidth, 8);
				}
				fadTimer ++;
			}
			break;
		case 20:
			isBlackOut = false;
			if (fadTimer >= fadSpeed * 2) {
				fadFinish();
			} else {
				setColor(fadColor, 255);
				g.fillRect(0 - g.orgX, 0 - g.orgY, g.screenWidth, g.screenHeight * (fadSpeed * 2 - (fadTimer + 1)) / (fadSpeed * 2));
				for (int ii = 1 ; ii < 8 ; ii ++ ){
					setColor(fadColor, (8 - ii) * 256 / 8);
					g.fillRect(0 - g.orgX, 0 - g.orgY + g.screenHeight * (fadSpeed * 2 - (fadTimer + 1)) / (fadSpeed * 2) + (ii - 1) * 8, g.screenWidth, 8);
				}
				fadTimer ++;
			}
			break;
		case 21:
			isBlackOut = false;
			if (fadTimer >= fadSpeed * 2) {
				fadFinish();
				isBlackOut = true;
			} else {
				setColor(fadColor, 255);
				g.fillRect(0 - g.orgX, 0 - g.orgY + g.screenHeight - g.screenHeight * fadTimer / (fadSpeed * 2),
						g.screenWidth, g.screenHeight * fadTimer / (fadSpeed * 2));
				for (int ii = 1 ; ii < 8 ; ii ++ ){
					setColor(fadColor, (8 - ii) * 256 / 8);
					g.fillRect(0 - g.orgX, 0 - g.orgY + g.screenHeight - g.screenHeight * fadTimer / (fadSpeed * 2) - ii * 8, g.screenWidth, 8);
				}
				fadTimer ++;
			}
			break;
		case 22:
			isBlackOut = false;
			if (fadTimer >= fadSpeed * 2) {
				fadFinish();
			} else {
				setColor(fadColor, 255);
				g.fillRect(0 - g.orgX, 0 - g.orgY + g.screenHeight - g.screenHeight * (fadSpeed * 2 - (fadTimer + 1)) / (fadSpeed * 2),
						g.screenWidth, g.screenHeight * (fadSpeed * 2 - (fadTimer + 1)) / (fadSpeed * 2));
				for (int ii = 1 ; ii < 8 ; ii ++ ){
					setColor(fadColor, (8 - ii) * 256 / 8);
					g.fillRect(0 - g.orgX, 0 - g.orgY + g.screenHeight - g.screenHeight * (fadSpeed * 2 - (fadTimer + 1)) / (fadSpeed * 2) - ii * 8, g.screenWidth, 8);
				}
				fadTimer ++;
			}
			break;
		}
		// Resets the alpha so later drawing is not left translucent by the last setColor.
		g.setAlpha(255);
	}

	/**
	 * Hook for subclass fades, called by drawAfter right after fadProc and before the blackout
	 * cover.
	 */
	protected abstract void checkCustomFad();

	/**
	 * Returns to the idle state that fadProc ignores; callers set isBlackOut themselves afterward.
	 */
	protected void fadFinish() {
		fadType = 0;
		fadTimer = -1;
	}

	/**
	 * Restarts from color 0 each time, replacing any flash still running.
	 */
	public boolean ms_EV_FLASH(int col1, int col2, int time) {
		flashColor[0] = col1;
		flashColor[1] = col2;
		flashTimer = time;
		flashColorNum = 0;
		return false;
	}

	/**
	 * Same as ms_EV_FLASH but also chooses which flashProc layer draws it.
	 */
	public boolean ms_EV_FLASH_EX(int _color1, int _color2, int _time, int _layerType) {
		flashColor[0] = _color1;
		flashColor[1] = _color2;
		flashTimer = _time;
		flashLayerType = _layerType;
		flashColorNum = 0;
		return false;
	}
	
	public int	nowDisplayMode	= 0;
	/**
	 * Converts frames to milliseconds at the current frame rate: 15 frames at 30 fps gives 500 ms.
	 * Nothing happens when VivFlagOnoFF is false.
	 */
	public boolean ms_EV_VIBRATION(int fcount) {
		if (VivFlagOnoFF) {
			gAp.vibration((int)(1 * 1000f / gSys.fps * fcount));
		}
		return false;
	}

	public boolean ms_EV_PLAY_SE(int senum) {
		gAp.playSE(senum);
		return false;
	}

	public boolean ms_EV_PLAY_BGM() {
		String bgmName = readEventString();
		int time = (short)readEvent(2);
		return ms_EV_PLAY_BGM(bgmName, time);
	}

	/**
	 * An empty name stops the BGM at once; any other name fades it in over volmaxtime.
	 */
	public boolean ms_EV_PLAY_BGM(String bgmName, int volmaxtime) {
		if (bgmName.equals("")) {
			gAp.stopBGM();
		} else {
			gAp.playBGMFadIn(bgmName, volmaxtime);
		}
		return false;
	}

	public boolean ms_EV_STOP_BGM() {
		int time = (short)readEvent( 2 );
		gAp.stopBGMFadOut( time );
		return false;
	}

	/**
	 * Reads the target volume first, then the time.
	 */
	public boolean ms_EV_CHANGE_VOLUME(){
		int volume = (short)readEvent(2);
		int time = (short)readEvent( 2 );
		gAp.setBGMVolumeVolume(volume, time);
		return false;
	}

	/**
	 * Only mode 1 has a visible effect here: it turns on the sepia filter in drawBefore.
	 */
	public boolean ms_EV_DISP_MODE(int displayMode) {
		nowDisplayMode = displayMode;
		return false;
	}

	//---------------------------------------------------------------------
	//
	//	トーク処理
	//
	//---------------------------------------------------------------------
	public boolean ms_EV_TALK_SOUND(int _talkSoundKind, int _talkSound) {
		talkSoundKind = _talkSoundKind;
		talkSound = _talkSound;
		return false;
	}

	public int		talkMode		= 0;
	public int		talkSpeed		= 1;

	public boolean ms_EV_TALK_MODE(int _talkMode) {
		talkMode = _talkMode;
		return false;
	}

	/**
	 * Values of 0 or below become 1.
	 */
	public boolean ms_EV_TALK_SPEED() {
		talkSpeed = (short)readEvent(2);
		if (talkSpeed <= 0) talkSpeed = 1;
		return false;
	}

	/**
	 * A negative red operand turns the shadow off and ends the command after one operand;
	 * otherwise green, blue and alpha follow, so the operand count depends on the first value.
	 */
	public boolean ms_EV_TEXT_SHADOW() {
		int red = (short)readEvent(2);
		if (red < 0) adMes.setShadow(0, 0, 0);
		else {
			int green = (short)readEvent(2);
			int blue = (short)readEvent(2);
			int alpha = (short)readEvent(2);
			int color = g.getColorOfRGBA(red, green, blue, alpha);
			adMes.setShadow(color, 1, 1);
		}
		return false;
	}

	//---------------------------------------------------------------------
	//
	//	アニメーション関連処理
	//
	//---------------------------------------------------------------------
	public void createObject(int objectNum, String dataName, int dataNumber, String imageName, int imageNumber) {
		// Replaces whatever was in the slot and only records what to load; loadObject does the
		// loading, and ms_EV_ON_ANIME calls it on first display.
		aObject[objectNum] = new HpLib_Animation(gSys);
		aObject[objectNum].setLoadData(dataName, dataNumber, imageName, imageNumber);
	}

	public void loadObject(int objectNum) {
		aObject[objectNum].load(gSys, tempResDev, tempResDev);
	}

	public void releaseObject(int objectNum) {
		// Releases the object but leaves it in its slot.
		if (aObject[objectNum] != null) {
			aObject[objectNum].release();
		}
	}

	public boolean ms_EV_ON_ANIME(int objectNum, int x, int y, int animeNum, boolean deadEndFlag) {
		// An empty slot makes the command do nothing; otherwise the image is loaded on demand.
		// With deadEndFlag the animation plays once and deadEnd is set, and without it the
		// animation loops.
		if (aObject[objectNum] != null) {
			if (aObject[objectNum].getImage() == null) {
				loadObject(objectNum);
			}
			aObject[objectNum].setPosition(x, y);
			if (deadEndFlag) {
				aObject[objectNum].setAnime(animeNum, 0);
				aObject[objectNum].deadEnd = true;
			} else {
				aObject[objectNum].setAnimeLoop(animeNum);
				aObject[objectNum].deadEnd = false;
			}
			aObject[objectNum].active = true;
			aObject[objectNum].disp = true;
		}
		return false;
	}

	public boolean ms_EV_MOVE_ANIME(int objectNum, int x, int y, int spd) {
		aObject[objectNum].move(x, y, spd);
		return false;
	}

	public boolean ms_EV_ACTION_ANIME(int objectNum, int action) {
		aObject[objectNum].setAnime(action, 10);
		return false;
	}

	public boolean ms_EV_CHANGE_ACTION_ANIME(int objectNum, int action) {
		aObject[objectNum].setAnimeLoop(action);
		return false;
	}

	public boolean ms_EV_OFF_ANIME(int objectNum) {
		if (aObject[objectNum].getImage() == null) {
			loadObject(objectNum);
		}
		aObject[objectNum].active = false;
		aObject[objectNum].disp = false;
		return false;
	}
	public boolean ms_EV_LOAD_ANIME() {
		// Creates an empty animation object if the slot is unused, then loads it unless it already
		// has an image.
		int objectNum = (short)readEvent(2);
		if (aObject[objectNum] == null) {
			aObject[objectNum] = new HpLib_Animation(gSys);
		}
		if (aObject[objectNum].getImage() == null) {
			loadObject(objectNum);
		}
		return false;
	}
	public boolean ms_EV_DEL_ANIME(int objectNum) {
		releaseObject(objectNum);
		return false;
	}

	public boolean ms_EV_TALK_ROW() {
		adMes.setRowMax((short)readEvent(2));
		return false;
	}

	public boolean ms_EV_TALK_POS() {
		int x = (short)readEvent(2);
		int y = (short)readEvent(2);
		int center = (short)readEvent(2);
		adMes.setPosition(x, y, center);
		return false;
	}

	public boolean ms_EV_TALK_LINE_SPACE() {
		adMes.setLineSize((short)readEvent(2));
		return false;
	}

	public boolean ms_EV_TALK_LINE_WIDTH() {
		adMes.setLineSizeMax((short)readEvent(2));
		return false;
	}

	/**
	 * Auto-advance period in frames (0 means off) and the frame counter toward it.
	 */
	private int	autoNextTime	= 0;
	private int	autoNextCount	= 0;
	private boolean autoNext = false;

	public boolean ms_EV_TALK_AUTO() {
		// Milliseconds from the script become frames: 1000 at 30 fps gives 30. A time of 0 turns
		// auto advance off, and any positive time shorter than one frame is raised to 1 so it
		// never means off. A negative time gives a negative count, which mainProc treats as off.
		float time = (short)readEvent(2);
		autoNextTime = (int) (time / (1000f / gSys.fps));
		if (time == 0) autoNextTime = 0;
		else if (autoNextTime == 0) autoNextTime = 1;
		return false;
	}

	public boolean ms_EV_SET_MALTI_TALK() {
		adMes.setBackTalk((short)readEvent(2));
		return false;
	}

	public boolean ms_EV_SET_BG(int bgnum, String bgName) {
		// A layer holding a different image is freed first, while the same name keeps the loaded
		// image. A non-empty name then resets the source rectangle to the full image and stops
		// scrolling, keeping the destination rectangle. An empty name leaves the layer empty,
		// which also stops bgDraw before any higher layer.
		if (nowBGName[bgnum] != null && !nowBGName[bgnum].equals(bgName)) {
			gSys.freeImage(bgImage[bgnum]);
			bgImage[bgnum] = null;
			nowBGName[bgnum] = null;
		}
		if (!bgName.equals("")) {
			if (nowBGName[bgnum] == null) {
				bgImage[bgnum] = gSys.createResIDImage(bgName);
				nowBGName[bgnum] = bgName;
			}
			bgX[bgnum] = 0;
			bgY[bgnum] = 0;
			bgW[bgnum] = bgImage[bgnum].width;
			bgH[bgnum] = bgImage[bgnum].height;
			bgVx[bgnum] = 0;
			bgVy[bgnum] = 0;
			bgVAddX[bgnum] = 0;
			bgVAddY[bgnum] = 0;
		}
		return false;
	}
	public boolean ms_EV_MOVE_BG() {
		// bgnum is a signed byte and must be 0 to 3; the speeds are in tenths of a pixel per
		// frame.
		int bgnum = (byte) readEvent(1);
		bgVx[bgnum] = (short) readEvent(2);
		bgVy[bgnum] = (short) readEvent(2);
		return false;
	}

	public boolean ms_EV_SCALE_BG() {
		// Sets the source rectangle directly; bgDraw draws it as given for one frame before its
		// clamp applies.
		int bgnum = (byte) readEvent(1);
		bgX[bgnum] = (short) readEvent(2);
		bgY[bgnum] = (short) readEvent(2);
		bgW[bgnum] = (short) readEvent(2);
		bgH[bgnum] = (short) readEvent(2);
		return false;
	}
	
	private boolean ms_EV_DISPAREA_BG() {
		// Sets the screen rectangle the layer is scaled into.
		int bgnum = (byte) readEvent(1);
		bgDx[bgnum] = (short) readEvent(2);
		bgDy[bgnum] = (short) readEvent(2);
		bgDw[bgnum] = (short) readEvent(2);
		bgDh[bgnum] = (short) readEvent(2);
		return false;
	}
	//---------------------------------------------------------------------
	//
	//	キャラクタ関連処理
	//
	//---------------------------------------------------------------------
	public boolean ms_EV_LOAD_FACE() {
		int charnum = (short)readEvent(2);
		loadCharacter(charnum);
		return false;
	}

	public boolean ms_EV_ON_FACE(int charnum, int pos, int face) {
		// Loads the face on demand, places it at stored position pos, then applies face.
		if (exFace[charnum].baseImage == null) {
			loadCharacter(charnum);
		}
		exFace[charnum].dispOn(gSys, facePos[pos][0], facePos[pos][1], facePos[pos][2]);
		exFace[charnum].changeFace(face);
		return false;
	}

	public boolean ms_EV_ON_FACE() {
		// Reads four operands to keep the stream aligned, but passes only the first three on.
		ex[0] = (short)readEvent(2);
		ex[1] = (short)readEvent(2);
		ex[2] = (short)readEvent(2);
		ex[3] = (short)readEvent(2);
		return ms_EV_ON_FACE(ex[0], ex[1], ex[2]);
	}

	public void loadCharacter(int cnum) {
		exFace[cnum].load(gSys);
	}

	/**
	 * This form stores flag 0.
	 */
	public void setFacePos(int num, int x, int y) {
		facePos[num][0] = x;
		facePos[num][1] = y;
		facePos[num][2] = 0;
	}

	public void setFacePos(int num, int x, int y, int flag) {
		facePos[num][0] = x;
		facePos[num][1] = y;
		facePos[num][2] = flag;
	}

	public boolean ms_EV_OFF_FACE() {
		// Hides the face; the second operand is read and dropped so the next command starts at the
		// right place.
		int charnum = (short)readEvent(2);
		exFace[charnum].active = false;
		readEvent(2);
		return false;
	}

	public boolean ms_EV_DEL_FACE() {
		int charnum = (short)readEvent(2);
		exFace[charnum].active = false;
		exFace[charnum].release(gSys);
		return false;
	}

	public boolean ms_EV_MOVE_FACE() {
		int charnum = (short)readEvent(2);
		int posID = (short)readEvent(2);
		// The third operand, read inline, becomes the last argument of movePosition.
		exFace[charnum].movePosition(facePos[posID][0], facePos[posID][1], facePos[posID][2], (short)readEvent(2));
		return false;
	}

	public boolean ms_EV_CHANGE_FACE(int charnum, int eye, int mouth) {
		exFace[charnum].changeFace(eye, mouth);
		return false;
	}

	public boolean ms_EV_SCALE_FACE() {
		int charnum = (short)readEvent(2);
		int scale = (short)readEvent(2);
		int time = (short)readEvent(2);
		// Scale is given in percent: 150 becomes 1.5f.
		exFace[charnum].changeScale(scale / 100f, time);
		return false;
	}

	public boolean ms_EV_ALPHA_FACE() {
		int charnum = (short)readEvent(2);
		int alpha = (short)readEvent(2);
		int time = (short)readEvent(2);
		exFace[charnum].changeAlpha(alpha, time);
		return false;
	}

	public boolean ms_EV_RENAME_FACE() {
		int charnum = (short)readEvent(2);
		exFace[charnum].changeFaceName(readEventString());
		return false;
	}

	public boolean ms_EV_FLIP_FACE() {
		int charnum = (short)readEvent(2);
		exFace[charnum].changeFlip((short)readEvent(2));
		return false;
	}

	@Override
	public boolean ms_EV_TALK() {
		// Records which event slot issued the talk before the base class starts it; mainProc uses
		// this to build the stop mask.
		messagePlayEventer = playingNumber;
		return super.ms_EV_TALK();
	}

	public abstract boolean gameOriEvent(int eventNumber);
	@Override
	public abstract void entryMessage(String mesName, String param);

	/**
	 * Vibration switch checked by ms_EV_VIBRATION; the constructor turns it on.
	 */
	public	boolean		VivFlagOnoFF	;

	/**
	 * Entries 0 to 2 are the active tint for display mode 1, and entries 3 to 5 are the defaults
	 * that resetSepiaColor copies back.
	 */
	private float[] sepiaColor = new float[]{
			107f / 256f, 74f / 256f, 43f / 256f,
			107f / 256f, 74f / 256f, 43f / 256f};

	public void changeSepiaColor(float r, float g, float b) {
		sepiaColor[0] = r;
		sepiaColor[1] = g;
		sepiaColor[2] = b;
	}

	public void resetSepiaColor() {
		sepiaColor[0] = sepiaColor[3];
		sepiaColor[1] = sepiaColor[4];
		sepiaColor[2] = sepiaColor[5];
	}

	// 共通処理群
	protected int[][] quakeData = {
			{0,0,0},
			{7,
				-2 ,2 ,
				 2 ,0 ,
				-2 ,0 ,
				 2 ,-2 ,
				 0 ,-2 ,
				 0 ,2 ,
				 0 ,-2 ,
				 0 ,2 ,
				 0 ,0},//low
			{7,
				-2 ,2 ,
				 2 ,-2 ,
				-2 ,2 ,
				 2 ,-2 ,
				-2 ,-2 ,
				 2 ,2 ,
				 0 ,-2 ,
				 0 ,2 ,
				 0 ,0},//mid
			{5,
				-4 ,4 ,
				 4 ,-4 ,
				-4 ,4 ,
				 2 ,-4 ,
				-2 ,-4 ,
				 2 ,4 ,
				 0 ,-2},
			{7,
				-4 ,4 ,
				 4 ,-4 ,
				-4 ,4 ,
				 4 ,-4 ,
				-4 ,-4 ,
				 4 ,4 ,
				 0 ,-4 ,
				 0 ,4 ,
				 0 ,0},//hi
			};

	public void initQuakeData() {
		// Stops any shake at once.
		quakeLevel = 0;
		quakeTimer = 0;
	}

	public void setQuakeData(int _level) {
		// A new shake replaces the current one only if it is at least as strong; an equal level
		// restarts it from step 0.
		if (quakeLevel <= _level) {
			quakeLevel = _level;
			quakeTimer = 0;
		}
	}

	public void quakeProc(int _dx, int _dy) {
		// Each quakeData row starts with its step count, followed by dx, dy pairs; step t uses
		// entries 2t+1 and 2t+2. Level 1 lasts 7 frames, and its first frame shifts the origin by
		// (-2, 2). Row 3 lists 7 pairs, but its count of 5 uses only the first 5. The origin is
		// set on every call, so with no shake it is (_dx, _dy).
		if (quakeLevel > 0) {
			if (quakeData[quakeLevel][0] <= quakeTimer) {
				quakeLevel = 0;
				quakeTimer = 0;
			} else {
				_dx += quakeData[quakeLevel][quakeTimer * 2 + 1];
				_dy += quakeData[quakeLevel][quakeTimer * 2 + 2];
				quakeTimer ++;
			}
		}
		g.setOrigin(_dx , _dy);
	}

	//テロップ用
	private int telopData[][] = new int[100][2];
	/**
	 * Scrolling text table: telopString holds up to 100 lines, and each telopData entry is an
	 * on-screen line stored as {line index, position}, with index -1 marking a free entry.
	 */
	private String telopString[] = new String[100];
	private int telopCount = 0;
	private int telopLength = 0;
	/**
	 * Steps left until the next line may start.
	 */
	private int telopTimer = 0;
	private boolean telopDrawFlag = false;
	public boolean ms_EV_SET_TELOP(){
		int exData_0;
		int loop;

		// Reads a line count, then that many strings, stopping early at the marker string checked
		// below; the number actually stored becomes the roll length. The marker itself is read but
		// not stored.
		exData_0 = (short)readEvent(2);

		for(loop = 0 ; loop < exData_0; loop ++){
			String str = readEventString();
			if (str.equals("■")) {
				break;
			}
			SetTelop(loop, str);
		}

		InitTelop(loop);
		return false;
	}
	public boolean ms_EV_ROLL_TELOP(){
		int exData_0;

		// Roll_Telop returns 1 while the roll runs. Moving the playing event's read position back
		// by 2 keeps the script from moving past this command until the roll ends. The handler
		// returns true either way.
		exData_0 = Roll_Telop();
		
		if(exData_0 == 1){
			readPosition[playingNumber]-=2;
		}
		return true;
	}

	public void InitTelopMes(){
		// Clears strings and entries; InitTelop leaves the strings in place.
		int loopa = 0;

		for(loopa = 0 ; loopa < 100; loopa++){
			telopString[loopa] = null;
			telopData[loopa][0] = 0;
			telopData[loopa][1] = 0;
		}
	}

	public void SetTelop(int unu,String str){
		telopString[unu] = str;

	}

	public void InitTelop(int lenght){
		// Marks all 100 entries free and turns drawing on; lenght is how many lines will start.
		int loopa = 0;
		
		telopCount = 0;
		telopLength = lenght;
		telopTimer = 0;

		for(loopa = 0 ; loopa < 100 ; loopa ++){
			telopData[loopa][0] = -1;
		}
		telopDrawFlag = true;
	}
	
	public int Roll_Telop(){
		// Each call runs one step, or eight while the screen is touched. A step starts the next
		// line in the first free entry at position 19 once the wait is over, then waits 20 steps,
		// or 230 after the last line. Every active line moves up one position and is freed once
		// past 200, 182 steps after it started. When all lines have started and the wait drops
		// below 0, the call returns 0 and drawing stops.
		int loopa = 0;
		int loopb = 0;
		int exData_0 = 1;
		int exData_1 = 1;
		int speedup  = 1;
		if(
				gSys.checkTouchRect(0, 0, g.baseWidth, g.baseHeight)
				){
			exData_1 = 8;
		}

		for(loopb =  0 ; loopb < exData_1; loopb ++){
			if(telopCount < telopLength){
				if(telopTimer <= 0){
					for(loopa = 0 ; loopa < 100; loopa++){
						if(telopData[loopa][0] < 0){
							telopData[loopa][0] = (short)telopCount;
							telopData[loopa][1] = 19;
							telopCount++;
							if(telopCount == telopLength){
								telopTimer = 230;
							}
							else{
								telopTimer = 20;
							}
							break;
						}
					}
				}
			}
			else if(telopTimer < 0){
				//終わったので終了
				exData_0 = 0;
				telopDrawFlag = false;

			}
			telopTimer--;

			for(loopa = 0 ; loopa < 100 ; loopa++){
				if(telopData[loopa][0] >= 0){
					telopData[loopa][1] += speedup;
					if((telopData[loopa][1] & 0xFF) > 200){
						telopData[loopa][0] = -1;
					}
				}
			}
		}
		return exData_0;
	}
	public void drawTelop(){
		// Clears the screen to black, then draws each active line twice: a gray copy 2 pixels
		// lower, then the main copy. y is (220 - position + 40) * 2, so a new line at 19 sits at
		// 482 and a line at 200 sits at 120, and lines climb the screen.
		int loopa = 0;
		int mx = 12;

		if(telopDrawFlag){
			g.setColor(0, 0, 0);
			g.fillAll();


			for(loopa = 0 ; loopa < 100;loopa++){
				if(telopData[loopa][0] >= 0){
					//上下端に近いほど暗くする
					mx = 12;
					// mx scales brightness from 0 to 12 near the top and bottom. Position 100
					// gives 12 (text 255, shadow 96), position 22 gives 2 (text 42, shadow 16),
					// and a line below 20 or at 208 and above is drawn in black.
					if(telopData[loopa][1] >= 220 - 12 || telopData[loopa][1] < 20)mx = 0;
					else if(telopData[loopa][1] >= 220 - 27 || telopData[loopa][1] < 25)mx = 2;
					else if(telopData[loopa][1] >= 220 - 22 || telopData[loopa][1] < 30)mx = 4;
					else if(telopData[loopa][1] >= 220 - 27 || telopData[loopa][1] < 35)mx = 6;
					else if(telopData[loopa][1] >= 220 - 32 || telopData[loopa][1] < 40)mx = 8;
					else if(telopData[loopa][1] >= 220 - 37 || telopData[loopa][1] < 45)mx = 10;
					g.setColor(96 * mx / 12, 96 * mx / 12, 96 * mx / 12);
					g.drawString(telopString[telopData[loopa][0]] ,g.baseWidth/2,(220 - (telopData[loopa][1] & 0xFF) + 1 + 40) * 2,1);
					g.setColor(255 * mx / 12, 255 * mx / 12, 255 * mx / 12);
					g.drawString(telopString[telopData[loopa][0]] ,g.baseWidth/2,(220 - (telopData[loopa][1] & 0xFF) + 40) * 2,1);
				}
			}
		}
	}
	
	public boolean ms_EV_OFF_FACE_ALL() {
		// Hides every face without releasing it.
		for(int i=0;i<exFace.length;i++){
			if (exFace[i] != null) exFace[i].active = false;
		}
		return false;
	}
	
	public void MoveObject(){
		// Repeats the animation step of mainProc on its own.
		for (int i = 0; i < aObject.length; i++) {
			if (aObject[i] != null) aObject[i].proc();
		}
	}
	
	public void MessageProc(boolean messageNext,boolean m_skipFlag) {
		// Same auto-advance and talk sound steps as mainProc, without running events; m_skipFlag
		// makes the text run at speed 90 for this call only.
		if (autoNextTime > 0) {
			autoNextCount++;
			if (autoNextCount >= autoNextTime) {
				autoNextCount = 0;
				autoNext = true;
			} else autoNext = false;
		} else autoNext = false;
		int m_talkSpeed = talkSpeed;
		if(m_skipFlag)m_talkSpeed=90;
		adMes.messageProc(m_talkSpeed, messageNext, autoNext);
		if (talkSound >= 0) {
			if ((talkSoundKind == 1 && adMes.talkingNow) || (talkSoundKind == 0 && adMes.isTalkStart())) {
				gAp.playSE(talkSound);
			}
		}
	}
	
	public void ListProc(){
		// Selection step of mainProc on its own; a choice clears activeList through selectedList.
		if(activeList >= 0){
			int ret = -1;
			if(ret < 0)ret = sList[activeList].checkExTouchSelect(gSys);
			if(ret < 0)ret = sList[activeList].checkTouchSelect(gSys);
			if(ret >= 0)selectedList(ret);
		}
		if(sList != null){
			for (int i = 0; i < sList.length; i++) {
				if (sList[i] != null) sList[i].proc(gSys);
			}
		}
	}

	public void FaceProc(){
		// Face step of mainProc on its own, using the same rule for which face moves its mouth.
		for (int i = 0; i < exFace.length; i++) {
			if (exFace[i] != null) {
				boolean kuchiPaku = false;
				if(adMes.isActive && adMes.talkingNow && adMes.title != null && adMes.title.equals(exFace[i].faceName)){
					kuchiPaku = true;
				}
				exFace[i].math(gSys,kuchiPaku);
			}
		}
	}
	
	public void DrawObjct(){
		// Drawing steps of mainDraw split out; calling them as objects, faces, message, then lists
		// gives the same layering as mainDraw.
		int i;
		for (i = 0; i < aObject.length; i++) {
			if (aObject[i] != null) {
				if (aObject[i].disp) {
					if (aObject[i].active) {
						aObject[i].DrawAnimetion(g, 0, 0);
					}
				}
			}
		}
	}
	
	public void DrawFace(){
		for (int i = 0; i < exFace.length; i++) {
			if (exFace[i] != null) {
				exFace[i].draw(g);
			}
		}
	}
	
	public void DrawMessage(){
		adMes.drawMessage();
	}
	
	public void DrawList(){
		int i;
		if (sList != null) {
			for (i = 0; i < sList.length; i++) {
				if (sList[i] != null) {
					sList[i].draw();
				}
			}
		}
	}

	public	boolean	CheckFlasFlag(){
		// Returns the flag drawBefore set this frame, so call it after drawBefore.
		return	FlasFadFlag;
	}

}
