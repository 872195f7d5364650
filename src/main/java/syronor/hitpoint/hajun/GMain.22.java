package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_Audio;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
	public	static	short	LEFT_X;
	public	static	short	TOP_Y;
	public	static	short	RIGHT_X;
	public	static	short	BOTTOM_Y;
	public	static	short	CENTER_X;
	public	static	short	CENTER_Y;

	public	static short	screenWidthSize;
	public	static short	screenHeightSize;

	public	HpLib_GSystem	gSys;
	public	HpLib_Audio		gAp;
	public	HpLib_Graphics	g;
	public	GActivity 		act;
	
	//////////////////////////////////
	//ゲーム用
	public	GSkill				gSkill;
	public	GEffectLIst			gEffList;
	private	GMaterialList		gMaterialList;
	public	GEnemy				gEnemy;
	private	GObject				gObj;
	public	GOffer				gOffer;
	public	GSummon				gSummon;
	public	GEvent				gEvt;
	private	GKarma				gKarma;
	public	GMap				gMap;
	public	GHajun				gHajun;
	public	GFace				gFace;
	public	GServant			gServa;
	//////////////////////////////////
	
	//////////////////////////////////
	public	boolean				waitAsyncProc;
	
	private boolean				KoukokuDrawViewFlag;
	public boolean				koukokuDialogFlag;
	
	public	byte				configSaveLoadKind;
	//////////////////////////////////
	
	private	byte				menuEventKind;
	private	byte				menuEventDisableType;
	private	byte				menuSceneKind;
	private	byte				bgChangeKind;
	private	byte				bgPrevKind;
	private	boolean				menuInitFlag;
	private	byte				resultRank;
	private	byte				allMapPosKind;
		
	private	int					autoSaveNext;
	private	long				playTime;
	private	boolean				gotoAreaFlag;
	public	HpLib_Image[]		sysImage;
	
	private	HpLib_Image			logoImage_0;
	private	HpLib_Image			logoImage_1;
	private	boolean				logoFlag_0;
	private	boolean				logoFlag_1;
		
	//セーブデータ
	////////////////////////////
	private byte 				d_autoSaveUploadCount;
	private	short[]				saveDataHajun;
	private	int[]				saveDataKarma;
	private	byte[][]			saveDataWeapon;
	private	byte[][]			saveDataMaterial;
	private	short[][]			saveDataGrimoire;
	public	int[]				ef;
	private	short[][]			saveDataDecorate;
	private	byte[]				saveDataClearRank;
	private	int[][]				saveDataSlot;
	public byte[]				saveDataSystem;

	private	int[]				saveDataAchievementData;
	private	int[]				exData;
	public  int[]				t;
	public	boolean[]			f;

	////////////////////////////

	////////////////////////////
	private	short[][]			setAreaData;
	private	String[][]			setAreaDataString;
	private	short[][]			setMapLinkData;
	private	boolean				staffRollFlag;

	private	short[][]			touchEffectData;
	private	byte[]				touchEffectImage;
	
	private	boolean				resultFlag;
	private	boolean				gameOverFlag;
	private	boolean				gameOverHajunDeleteFlag;
	public boolean				autoBattleFlag;
	private	boolean[]			soudnPlayFlag;
	private	boolean				titleBackLoadSkipFlag;
	
	private	byte				resultMenuType;
	private	boolean				nextEventButtonFlag;
	private	boolean				eventAreaStageDrawEnable;
	private	boolean				menuEventEndTopFlag;
	private	boolean				newGameClearFlag;
	////////////////////////////
	
	private void gameMainProc() {
		// Cleared every frame, so a flag only marks sounds requested during the current frame.
		for (int i=0; i<72; i++) {
			soudnPlayFlag[i] = false;
		}

		// While an async step is pending, it is the only work done this frame.
		if (waitAsyncProc) {
			postProcAsync();
		}
		else {
			
			if (!Get_isPremiumFlag()) {
				if (koukokuDialogFlag && KoukokuDrawViewFlag) {
					gSys.enableTouch();
					procDialogKoukoku();
					gSys.disableTouch();
				}

			} else if (koukokuDialogFlag) {	// プレミアム版だったら
				gSys.enableTouch();
				procDialogPremium();
				gSys.disableTouch();
			}
				
			LoopProc_sys();

			ProcSystemMessage();
			
			// When the shop handles the frame, both the state switch and globalProc_SyronorAdv are
			// skipped.
			if (!procgShop()) {
			switch (t[0]) {	// state
			case	1:
			case	2:
			case	3:
				SetAllInit();
				break;
			
			case	4:
			case	5:
			case	6:
			case	31:
			case	32:
			case	33:
			case	34:
			case	36:
			case	37:
			case	38:
			case	39:
			case	40:
			case	41:
			case	42:
			case	43:
			case	44:
			case	46:
			case	53:
			case	54:
			case	61:
			case	62:
			case	64:
			case	65:
			case	66:
			case	67:
			case	68:
			case	69:
			case	70:
			case	71:
			case	75:
			case	77:
			case	79:
			case	88:
			case	89:
			case	90:
			case	91:
			case	92:
			case	93:
			case	94:
			case	95:
			case	97:
			case	98:
				SetAllMain();
				break;
				
			case	7:
			case	8:
			case	9:
			case	10:
			case	11:
			case	12:
			case	13:
			case	14:
			case	15:
			case	16:
			case	17:
			case	18:
			case	19:
			case	20:
			case	21:
			case	22:
			case	23:
			case	35:
			case	45:
			case	50:
			case	78:
				SetAllLoading();
				break;
				
			case	24:
				gameRunInit();
				break;
				
			case	25:
				gameRunMain();
				break;
				
			case	27:
				// The cast yields -1.
				gameMenuRunMain((byte)0xffffffff);
				break;
				
			case	28:
				releaseMenu();
				
				t[1]	= 10;
				gAp.stopBGM();
				
				System.gc();
				break;
			
			case	29:
				releaseDangeon();
				
				t[1]	= 8;
				gAp.stopBGM();
				
				System.gc();
				break;
			
			case	30:
				gotoAreaFlag	= false;
				
				gOffer.runVoid();
				gSummon.runVoid();
				gKarma.runVoid();
				gServa.runVoid();
				gHajun.recoveryMagicPoint();
				gEnemy.runVoid();
				gEnemy.releaseAnime();
				gEffList.runVoid();
				gEffList.releaseAnime();
				gSkill.runVoid();
				gObj.releaseAnime();
				gMap.release(gSys);

				System.gc();
				
				t[1]	= 16;
				break;
			
			case	47:
				gAp.stopBGM();
				gKarma.karmaClearn(this.saveDataKarma);
				setAutoSaveFlag(3);
				gEnemy.itemDropClearn(gMaterialList, this.saveDataMaterial);
				setAutoSaveFlag(4);
				getItemSave();
				
				// The enemy count is folded into [2], then [2] into [1] and zeroed. The enemy
				// count is reset right away so the next fold cannot add it twice.
				saveDataAchievementData[2]	+= gEnemy.getEnemyDeleteCount();
				gEnemy.setEnemyDeleteCount(0);
				saveDataAchievementData[1]	+= saveDataAchievementData[2];
				saveDataAchievementData[2]	= 0;				
				saveGameData(4, 5);
					
				resultFlag	= false;
				
				saveDataHajun[17]	= -1;
				saveDataHajun[56]	= 0;
		
				setAutoSaveFlag(0);
				t[1]	= 48;
				autoSaveNext	= 74;
				break;
			
			case	48:
			case	49:
				//セーブを行う	
				if (runAutoSave()){
					// Stays in states 48/49 until runAutoSave reports done, so autoSaveNext must
					// be set before entering them.
					t[1]	= autoSaveNext;
				}
				break;
			case	101:
				PlayAllEvent(true);
				break;
			case	51:
				gAp.stopBGM();
				t[1]	= 52;
				break;
			
			case	52:
				gEvt.deleteAllEventer();
				
				// configSaveLoadKind is one-based here. A value of 0 would index -1.
				loadGameData(configSaveLoadKind - 1, 9);
				
				playTime	= saveDataSlot[configSaveLoadKind - 1][2];
				saveDataSlot[0][10]	= saveDataSlot[configSaveLoadKind - 1][10];
				
				releaseDangeon();
				releaseMenu();
				
				gOffer.runVoid();
				gSummon.runVoid();
				gKarma.runVoid();
				gServa.runVoid();
				gEnemy.runVoid();
				gEnemy.releaseAnime();
				gEffList.runVoid();
				gEffList.releaseAnime();
				gSkill.runVoid();
				gObj.releaseAnime();
				// Flags 0..8 are all raised so that the following auto save writes every part.
				setAutoSaveFlag(0);
				setAutoSaveFlag(1);
				setAutoSaveFlag(2);
				setAutoSaveFlag(3);
				setAutoSaveFlag(4);
				setAutoSaveFlag(5);
				setAutoSaveFlag(6);
				setAutoSaveFlag(7);
				setAutoSaveFlag(8);
				t[1]	= 48;
				autoSaveNext	= 7;
				break;
				
			case	80:
				gameOverFlag	= false;
				gameOverHajunDeleteFlag	= false;
				
				releaseDangeon();
				releaseMenu();
				
				t[1]	= 46;
				
				break;
			case	72:
				resultInit();
				t[1]	= 73;
				break;
			
			case	73:
				resultMain();
				break;
			
			case	74:
				resultLoad();
				t[1]	= 72;
				break;
			
			case	76:
				resultRelease();
				
				if (saveDataSystem[18] == 1) {
					// This byte counter triggers a backup on every fourth result while
					// saveDataSystem[18] is 1, then restarts from 0.
					d_autoSaveUploadCount++;
					if (d_autoSaveUploadCount > 3) {
						d_autoSaveUploadCount = 0;
						// クラウドバックアップ
						startNormalCloudBackupCommunication(false);
					}
				}
				
				// Result menu type 5 leads to 30; every other value leads to 29.
				switch(resultMenuType) {
					case	5:
						t[1]	= 30;
						break;
						
					default:
						t[1]	= 29;
						break;
				}
				break;
			
			case	99:
				gAp.stopBGM();
				gKarma.karmaClearn(this.saveDataKarma);
				setAutoSaveFlag(3);
				gEnemy.itemDropClearn(gMaterialList, this.saveDataMaterial);		//item取り出し
				setAutoSaveFlag(4);
				getItemSave();														//アイテムセーブ	
				
				saveDataAchievementData[2]	+= gEnemy.getEnemyDeleteCount();
				gEnemy.setEnemyDeleteCount(0);
				saveDataAchievementData[1]	+= saveDataAchievementData[2];
				saveDataAchievementData[2]	= 0;
				saveGameData(4, 5);
				
				//ランク 計算
				int	m_totalDamage	= saveDataHajun[58];
				// Combines two stored parts with the high part shifted by 12 bits. For example,
				// [58]=100 and [59]=2 give 100 + 2*4096 = 8292.
				m_totalDamage	+= (saveDataHajun[59] << 12);
				
				// The total is taken as a percentage of hitPointMax[0]. For example, 8292 against
				// 4000 gives 207, so rank 1; below 50 gives 3 and below 150 gives 2.
				int m_rate	= (int)((float)m_totalDamage / (float)gHajun.hitPointMax[0] * 100.0f);
				if (m_rate < 50) {
					resultRank	= 3;
				} else if (m_rate < 150) {
					resultRank	= 2;
				} else {
					resultRank	= 1;
				}
				
				int m_areaKind			= 0;
				boolean m_breakFlag		= false;
				m_areaKind	= saveDataHajun[55];
				// Finds the first row of setMapLinkData whose columns 1..5 hold the current area,
				// and uses that row's column 0. With no match, the area from saveDataHajun[55] is
				// used as is.
				for (int i=0; i<32; i++) {
					for (int j=1; j<6; j++) {
						if (saveDataHajun[55] == setMapLinkData[i][j]) {
							m_areaKind	= setMapLinkData[i][0];
							m_breakFlag	= true;
							break;
						}
					}
					if (m_breakFlag) {
						break;
					}
				}
				
				int m_areaIndex		= getAreaIndex(m_areaKind);
				// Writes and saves only when the stored value is smaller than the new resultRank.
				// A value of 0, as left by a full reset, is always replaced.
				if (saveDataClearRank[m_areaIndex] < resultRank) {
					saveDataClearRank[m_areaIndex]	= resultRank;
					saveGameData(0, 7);
				}

				saveDataHajun[17]	= -1;
				saveDataHajun[56]	= 0;
				saveDataHajun[55]	= 0;
				
				resultMenuType = 0;
				setAutoSaveFlag(0);
				autoBattleFlag	= false;
				
				act.suspendEnable();
				t[1]	= 48;
				autoSaveNext	= 29;
				gFace.backDisable();
				break;
			
			case	100:
				gAp.stopBGM();
				releaseMenu();
				releaseDangeon();
				
				t[1]	= 81;
				
				titleBackLoadSkipFlag	= true;
				
				if (newGameClearFlag) {
					//全データ リセット 状態
					newGameClearFlag	= false;
					
					//ハジュン
					gHajun.level[0]	= (short)gHajun.initLevel;
					// Clears all 60 entries, then puts the current level back into [0].
					for (int i=0; i<60; i++) {
						saveDataHajun[i]	= 0;
					}
					saveDataHajun[0]	= gHajun.level[0];					
					
					//ぶき
					for (int i=0; i<49; i++) {
						for (int j=0; j<2; j++) {
							saveDataWeapon[i][j]	= 0;
						}
					}
					
					//スキル
					for (int i=0; i<129; i++) {
						for (int j=0; j<10; j++) {
							saveDataGrimoire[i][j]	= 0;
						}
					}
					
					//カルマ
					for (int i=0; i<8; i++) {
						saveDataKarma[i]	= 0;
					}
					
					//マテリアル
					for (int i=0; i<121; i++) {
						for (int j=0; j<3; j++) {
							saveDataMaterial[i][j]	= 0;
						}
					}
					
					// ef is cleared here together with the save arrays; these loop bounds must
					// match the array sizes.
					for (int i=0; i<20; i++) {
						ef[i]	= 0;
					}
					
					//服
					for (int i=0; i<49; i++) {
						for (int j=0; j<2; j++) {
							saveDataDecorate[i][j]	= 0;
						}
					}
					
					//フィールドランク
					for (int i=0; i<115; i++) {
						saveDataClearRank[i]	= 0;
					}
					
					//スロット プレイデータ
					for (int i=0; i<11; i++) {
						saveDataSlot[0][i]	= 0;
					}
					
					//プレイ時間 
					playTime	= 0;
					
			/*------------------------------------------------------*/
			/* 初期ＳＥＴ　											*/
			/*------------------------------------------------------*/
					saveDataHajun[57]   = 0x01;
	            	saveDataHajun[0]    = gHajun.level[0];
	            	saveDataHajun[6]    = -1;
	            	saveDataHajun[7]    = -1;
	            	saveDataHajun[8]    = -1;
	            	saveDataHajun[9]    = -1;
	            	saveDataHajun[10]   = -1;

	            	saveDataHajun[12]   = -1;
	            	saveDataHajun[13]   = -1;
	            	saveDataHajun[14]   = -1;
	            	saveDataHajun[15]   = -1;
	            	saveDataHajun[16]   = -1;
	            	saveDataHajun[17]   = 0;
	            	
	            	saveDataHajun[18]	= 100;
	            	saveDataHajun[19]	= -1;
	            	saveDataHajun[20]	= -1;
	            	
	            	saveDataHajun[21]	= -1;
	            	saveDataHajun[22]	= -1;
	            	saveDataHajun[23]	= -1;
	            	saveDataHajun[24]	= -1;
	            	saveDataHajun[25]	= -1;
	            	saveDataHajun[26]	= -1;
	            	
			/*------------------------------------------------------*/
		
					saveDataHajun[51]	= 0;
					saveDataHajun[55]	= 0;
					
					//服 初期化
					saveDataDecorate[6][0]	= 23;
					saveDataDecorate[6][1]	= 0;
					saveDataDecorate[7][0]	= 39;
					saveDataDecorate[7][1]	= 0;
					saveDataDecorate[14][0]	= 4;
					saveDataDecorate[14][1]	= 1;
					saveDataDecorate[19][0]	= 1;
					saveDataDecorate[19][1]	= 0;
					saveDataDecorate[36][0]	= 3;
					saveDataDecorate[36][1]	= 0;
					saveDataDecorate[42][0]	= 33;
					saveDataDecorate[42][1]	= 0;
					
					saveGameData(0, 9);
				}
				
				break;
				
			case 	55:
				eventAreaStageDrawEnable	= false;
				
				t[1]	= 56;
				break;
				
			case 	56:
				switch(menuEventKind) {
					case	0:
						gEvt.setEventer("evt52_data", getEventButtonString());
						t[1]	= 57;
						break;
						
					case	1:
						gEvt.setEventer("evt99_data", "ALL_MAP_IN");
						t[1]	= 57;
						break;
						
					case	2:
						for (int i=0; i<17; i++) {
							if (setAreaData[i][0] == allMapPosKind) {
								// The string "-1" marks an area without an event and leads to 63.
								// If no row matches allMapPosKind, t[1] is left unchanged.
								if (setAreaDataString[i][1].equals("-1")) {
									t[1]	= 63;
								} else {
									gEvt.setEventer("evt99_data", setAreaDataString[i][1]);
									t[1]	= 57;
								}
								break;
							}
						}
						break;
				}
				break;
				
			case	57:
				PlayAllEvent();
				
				if (t[12] > 0) {
					
				}
				
				break;
				
			case	58:
				loadBGImage();
				t[1]	= 59;
				break;
				
			case	59:
				if (!staffRollFlag) {
					switch(menuEventKind) {
						case	1:
						case	2:
							gameMenuRunMain(menuEventDisableType);
							break;
							
						default	:
							break;
					}
				} else {
					// Returning here also skips globalProc_SyronorAdv for this frame.
					return;
				}
				
				gEffList.run(this, false);
				
				PlayAllEvent();
				
				// Once t[12] drops to 0 or below, the game saves through 49 and then continues at
				// 60.
				if (t[12] <= 0) {
					t[1]	= 49;
					autoSaveNext	= 60;
					
					gEffList.runVoid();
				}
				break;
				
			case	60:
				eventAreaStageDrawEnable	= false;
				
				// The flag survives only while checkEventButton still reports true. It then chains
				// back to 55 with kind 0.
				if (nextEventButtonFlag) {
					if (checkEventButton()) {
						
					} else {
						nextEventButtonFlag	= false;
					}
				}
				
				if (nextEventButtonFlag) {
					nextEventButtonFlag	= false;
					menuEventKind	= 0;
					
					t[1]	= 55;
				} else {
					t[1]	= 27;
					menuInitFlag	= true;
					bgChangeKind	= bgPrevKind;
					
					// This overrides the background restored just above and resets the menu scene
					// to 0.
					if (menuEventEndTopFlag) {
						menuEventEndTopFlag	= false;
						menuSceneKind	= 0;
						bgChangeKind	= 0;
					}
					playBGM(2, 0);
				}
				
				break;
				
			case	63:
				PlayAllEvent();
				
				if (t[12] <= 0) {
					t[1]	= 27;
					bgChangeKind	= bgPrevKind;
				}
				
				break;
				
			case	81	:
			case	82	:
			case	83	:
				mainTitle();
				break;
				
			case	84	:
				CheckSavePrivary();
				break;
				
			case	85	:
				runLogo();
				break;
				
			case	86	:
				loadSystem();
				break;
				
			case	87	:
				releaseLogo();
				t[1]	= 86;
				break;
				
			case	96	:
				runStaffRoll();
				break;
				
			default	:
				break;
			}
			
			globalProc_SyronorAdv();
			}
		}
	} // end of gameMainProc
	
	private void entryTouchEffect(int _x, int _y, int _type) {
		// Takes the first slot whose counter is 0 or less. When all slots are busy the touch is
		// dropped.
		for (int i=0; i<touchEffectData.length; i++) {
			if (touchEffectData[i][0] > 0) {
				continue;
			}
			
			// Type 0 stores image 0. Any other type stores image 3 and also sets the 100 percent
			// fade in [4].
			if (_type == 0) {
				touchEffectData[i][0]	= 16;
				touchEffectData[i][1]	= (short)_x;
				touchEffectData[i][2]	= (short)_y;
				touchEffectData[i][3]	= 0;
			}
			else {
				touchEffectData[i][0]	= 16;
				touchEffectData[i][1]	= (short)_x;
				touchEffectData[i][2]	= (short)_y;
				touchEffectData[i][3]	= 3;
				touchEffectData[i][4]	= 100;
			}
			break;
		}
	}
	
	private void drawTouchEffect() {
		// With the setting off, every slot is cleared, so touches queued meanwhile never show
		// later.
		if (saveDataSystem[4] == 0) {
			for (int i=0; i<touchEffectData.length; i++) {
				touchEffectData[i][0]	= 0;
			}
			return;
		}
		
		g.setBlendMode(1);
		for (int i=0; i<touchEffectData.length; i++) {
			if (touchEffectData[i][0] > 0) {
				
				if (touchEffectData[i][3] != 3) {
					// A fresh counter of 16 would give 16<<4 = 256, so it is pinned to 255.
					// Otherwise alpha is counter*16, for example 15 gives 240.
					g.setAlpha((touchEffectData[i][0] == 16 ? 255 : touchEffectData[i][0] << 4));
					// Scale is 2/(9 - counter/2): 16 gives 2.0, 15 gives 1.0 and 1 gives about
					// 0.22. The counter must stay at 17 or below, or the divisor reaches zero or
					// goes negative.
					g.drawScaleImage(sysImage[touchEffectImage[touchEffectData[i][3]]], touchEffectData[i][1], touchEffectData[i][2]
					                      ,(float)(sysImage[touchEffectImage[touchEffectData[i][3]]].width *
					                    		  (2.0f / (9 - (touchEffectData[i][0] >> 1))))
					                      ,(float)(sysImage[touchEffectImage[touchEffectData[i][3]]].height *
					                    		  (2.0f / (9 - (touchEffectData[i][0] >> 1))))
					                      ,3);
					
					touchEffectData[i][0]--;
				} else {
					g.setAlpha((int)(touchEffectData[i][4] * 255 * 0.01f));
					// Type 3 starts at 16 and adds 40 per frame, so it ends on the 35th step (16 +
					// 35*40 = 1416 >= 1390).
					touchEffectData[i][0] += 40;
					
					if (touchEffectData[i][0] >= 1390) {
						touchEffectData[i][0] = 0;
					} else {
						g.drawScaleImage(sysImage[touchEffectImage[touchEffectData[i][3]]], touchEffectData[i][1],
								touchEffectData[i][2],(float)(sysImage[touchEffectImage[touchEffectData[i][3]]].width *
								(2.5f + ((((touchEffectData[i][0] << 2)) / 1400.0f)))),
								(float)(sysImage[touchEffectImage[touchEffectData[i][3]]].height *
								(2.5f + (((touchEffectData[i][0] * 5)) / 1400.0f))),
								3);
						// The percentage shrinks to two thirds each frame (100, 66, 44, 29, ...).
						// Alpha above uses the value from before this update.
						touchEffectData[i][4] = (short)((touchEffectData[i][4] << 1) / 3);						
					}
				}
			}
		}
		g.setAlpha(0xff);
		g.setBlendMode(0);
	}
	
	
	private int getKeyStateEx() {
		// Also stores the value in keyState as well as returning it.
		keyState = gSys.getKeyPadState();
		
		return keyState;
	}
	
	/**
	 * Always returns true, whatever t[0] is.
	 */
	private boolean SetAllInit() {
		switch(t[0]) {
		case	1	:
			act.OffLoadShowAdView();
			t[1]	= 2;
			break;
			
		case	2	:
			gEvt.deleteAllEventer();
			t[1]	= 3;
			break;
			
		case	3	:
			// Screen positions are cached as shorts, so values outside the short range wrap.
			LEFT_X = (short)getScrPosX(0);
			RIGHT_X = (short)getScrPosX(4);
			TOP_Y = (short)getScrPosY(0);
			BOTTOM_Y = (short)getScrPosY(8);
			CENTER_X = (short)getScrPosX(1);
			CENTER_Y = (short)getScrPosY(2);
			screenWidthSize	= (short)this.g.screenWidth;
			screenHeightSize	= (short)this.g.screenHeight;

			// Set before the loads below, and kept even if one of them changes nothing.
			t[1]	= 84;

			
			loadLoginData();
			loadSystemData();
			
			updateLocale();
			
			initSystemSaveData();

			gSys.checkImageRelease("sys", sysImage);
			// A fresh 57-slot array replaces the old one after its images are released.
			sysImage = new HpLib_Image[57];

			gSys.loadResourceData(0, mcFileImgList[9]);
		
			// These flags affect only the images created in between and are reset right after.
			gSys.makeImageAntiFlag	= 1;
			gSys.makeImageFullColorFlag	= 1;
			
			for (int i=0; i<57; i++) {
				try	{
					sysImage[i]	= null;
					sysImage[i]	= gSys.createResImage(0, i);
				} catch (Exception ex) {
					// Loading stops at the first failing index, and every later slot stays null.
					break;
				}
			}
			
			gSys.makeImageAntiFlag	= 0;
			gSys.makeImageFullColorFlag	= 0;
			// The resource buffer is freed only after all images are built from it.
			gSys.resFree(0);
			
			CreateProc_select();
			
			break;
			
		default	:
			break;
		}
		
		return true;
	}
	
	/**
	 * Loads both logo images and sets up state 85.
	 */
	private	void setlogoLoad() {
		// ロゴ画像のロード
		gSys.loadResourceData(0, mcFileImgList[13]);
		
		gSys.makeImageAntiFlag	= 1;
		gSys.makeImageFullColorFlag	= 1;
		
		gSys.checkImageRelease("logo_0", logoImage_0);
		gSys.checkImageRelease("logo_1", logoImage_1);
		
		// An image is created only when the slot is null after the release check. Resource 1 fills
		// logo_0 and resource 0 fills logo_1.
		if (logoImage_0 == null) {
			logoImage_0	= gSys.createResImage(0, 1);
		}
		if (logoImage_1 == null) {
			logoImage_1	= gSys.createResImage(0, 0);
		}

		gSys.makeImageAntiFlag	= 0;
		gSys.makeImageFullColorFlag	= 0;
		gSys.resFree(0);
		
		exData[2]	= 0;
		logoFlag_0	= true;
		logoFlag_1	= false;
		
		t[1]	= 85;
	}
		
}
