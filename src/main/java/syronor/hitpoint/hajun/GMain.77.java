package syronor.hitpoint.hajun;

import java.util.Calendar;
import java.util.TimeZone;
import jp.co.cymevan.library.HpLib_Audio;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
	public HpLib_GSystem gSys;
	public HpLib_Audio gAp;
	public HpLib_Graphics g;
	public GHajun gHajun;
	public GMap gMap;
	public GEvent gEvt;
	public GMessage gMes;
	public boolean eventFlag;
	
	// スタッフロール用変数
	private long playTime;
	private byte staffRollRunScene;
	private short staffRollTitleAlpha;
	private short staffRollNameAlpha;
	private byte staffRollDrawPage;
	private byte staffRollRunID;

	// ゲームデータ
	private short[] saveDataHajun;
	private byte[][] saveDataWeapon;
	private short[][] saveDataGrimoire;
	private int[] saveDataKarma;
	private byte[][] saveDataMaterial;
	public  int[] ef;
	private short[][] saveDataDecorate;
	private byte[] saveDataClearRank;
	private int[][] saveDataSlot;
	public byte[] saveDataSystem;
	private byte[] saveDataRoomItem;
	private short[] saveDataBillingItem;
	private byte[] saveDataAchievement;
	private int[] saveDataAchievementData;
	private byte[] saveDataPresentKind;
	private int[] saveDataPresentLength;
	private int[] saveDataBooster;
	
	private int[] exData;
	private byte[][] exBuffer;

	
	public int t[];				// タイマー
	
	// テキスト・マップデータ
	public String[] setEventAreaFileData;
	public String[] setEventAreaInitFileData;
	private String[] bgmFileName;
	private byte[][] areaBGMData;
	private String[] setStaffRollTitleString;
	private byte[][] setStaffRollData;
	private String[][] setStaffRollName;
	
	// フラグ
	private boolean staffRollFlag;
	public boolean autoBattleDialogFlag;
	private boolean boosterUpdataFlag;
	private boolean resultFlag;
	private boolean gameOverFlag;
	private boolean configFlag;
	private boolean gotoAreaFlag;
	private boolean startFadFlag;

	
	private boolean soudnPlayFlag[];
	
 	private boolean newGameFlag;

	
	
	private boolean awakeStopFlag;
	private boolean saveDataSlotOldDataFlag;
	private int autoSaveFlag;
	private byte battleEffectKind;

	
	
	
	private String login_MainDay_data;

	/**
	 * スタッフロール描画
	 */
	private void drawStaffRoll() {
		if(staffRollRunScene != 5) {
			g.setColor(255, 255, 255);
			int fontPrev = g.fontSize;
			g.setFont(26);
			
			// タイトル有りで＋１、タイトル有り＆名前有りで更に＋１
			int length = 0;
			int nameLength = 0;
			if(setStaffRollTitleString[staffRollRunID].equals("") == false) {
				length++;
			}
			// Index 4 holds the total name count and index 3 the names per page. A non-empty title
			// adds one line for itself and one more for the gap below it when names follow.
			if(setStaffRollData[staffRollRunID][4] > 0) {
				if(setStaffRollTitleString[staffRollRunID].equals("") == false) {
					length++;
				}
				// Both branches below size every page to the full page count, so a short last page
				// still reserves that many lines.
				if(setStaffRollData[staffRollRunID][4] <= setStaffRollData[staffRollRunID][3]) {	// 描画する項目数が。ページ内に含まれている時
					nameLength = setStaffRollData[staffRollRunID][4];								// 1ページ分の数
					length += nameLength;
				} else {
					if(setStaffRollData[staffRollRunID][4] - (setStaffRollData[staffRollRunID][3] * staffRollDrawPage) > 0) {		// 次ページが有る時
						nameLength = setStaffRollData[staffRollRunID][3];											// 1ページ分の数
						length += nameLength;
					} else {	// ラストページの時
						nameLength = setStaffRollData[staffRollRunID][3];											// 1ページ分の数
						length += nameLength;
					}
				}
			}
			int marginY = 35;
			int strHeight = length * marginY;
			int x = g.screenWidth >> 1;
			// The block is centred vertically. With a title and 2 names, length is 4, strHeight is
			// 140 and y is half the screen height minus 70.
			int y = (g.screenHeight >> 1) - (strHeight >> 1);
			int line = marginY >> 1;
			
			// タイトル描画
			g.setAlpha(staffRollTitleAlpha);
			g.drawString(setStaffRollTitleString[staffRollRunID], x, y + line, 3);
			// The title takes one line plus a 35 pixel gap, which matches the second line counted
			// for the title above.
			line += marginY + 35;
			
			// 名前描画
			g.setAlpha(staffRollNameAlpha);
			// Page 1 gives an offset of 0. With 5 names per page, page 3 starts at name 10.
			int add = setStaffRollData[staffRollRunID][3] * (staffRollDrawPage - 1);		// スクロールページ時の文字列数を足す
			for(int i=0; i<nameLength; i++) {
				// Name indexes of 20 or more draw an empty string instead of reading the name
				// table.
				if(i+add >= 20) {
					g.drawString("", x, y + line, 3);
				} else {
					g.drawString(setStaffRollName[staffRollRunID][i+add], x, y + line, 3);						
				}
				line += marginY;
			}		
			g.setAlpha(255);
			g.setFont(fontPrev);
		}
		
	}
	
	/**
	 * ---------------------------------------------------------------------
	 * ゲーム用汎用
	 * ---------------------------------------------------------------------
	 */
	
	private void setNormalFont() {
		g.setFont(28);
	}
	
	private void setSystemMessageFont() {
		g.setFont(28);
		
	}
	

	public boolean playBGM(String _bgm, int _count) {
		gAp.playBGM(_bgm, _count);
		return true;
	}
	
	public boolean playBGM(int _id, int _count) {
		gAp.playBGM(bgmFileName[_id], _count);
		return true;
	}
	
	
	public boolean playSE(int _number) {
		// Only numbers 0 to 71 are played. While a number's flag is set, further requests for that
		// number are ignored.
		if(_number >= 0 && _number < 72) {
			if(soudnPlayFlag[_number] == false) {
				soudnPlayFlag[_number] = true;
				gAp.playSE(_number);
			}
		}
		return true;
	}
	
	private void updateVolume() {
		// Index 1 mutes BGM and index 0 holds its volume. Indexes 3 and 2 do the same for SE. A
		// value other than 0 or 1 leaves the current volume unchanged.
		if(saveDataSystem[1] == 1) {
			gAp.setBGMVolume(0);
		} else if(saveDataSystem[1] == 0) {
			gAp.setBGMVolume(saveDataSystem[0]);
		}

		if(saveDataSystem[3] == 1) {
			gAp.setSEVolume(0);
		} else if(saveDataSystem[3] == 0) {
			gAp.setSEVolumeCustom(saveDataSystem[2]);
		}
	}
		
	private void setBGMVolume(int _volume) {
		gAp.setBGMVolume(_volume);
	}
	
	private void setSEVolume(int _volume) {
		gAp.setSEVolumeCustom(_volume);
	}
	
	
	
	public void playBossBGM(int _fadTime) {			// ボスＢＧＭ
		int m_areaIndex = getAreaIndex(saveDataHajun[55]);
		// An entry of 0 means the area has no boss BGM. Otherwise the entry indexes bgmFileName.
		if(areaBGMData[m_areaIndex][1] != 0) {
			gAp.playBGMFadIn(bgmFileName[areaBGMData[m_areaIndex][1]], _fadTime);
		}
	}
	
	public void Welcome_Hajun(int _ex1) {
		int m_index;
		switch(_ex1) {
		case 3:		// areaData
			// Reads area records until an id of -1 ends the list. The id is cut to 16 bits before
			// that test. Each record is read in a fixed order: map data, then the event string,
			// then the init event string. This loop leaves only by return, so it never runs into
			// case 4.
			while(true) {
				exData[0] = (short)gEvt.readEvent(2);
				if(exData[0] == -1) {
					return;
				}
				m_index = getAreaIndex(exData[0]);
				// マップデータ読み込み
				gMap.LoadAreaMap(m_index, gEvt);
				// イベント読み込み処理
				setEventAreaFileData[m_index] = gEvt.readEventString();
				setEventAreaInitFileData[m_index] = gEvt.readEventString();
				
			}
		case 4:		// マップPNG
			gMap.LoadMapPngData(this, gEvt);
			break;
		}
	}
	
	/**
	 * バトル参加登録（処理なし、常に0を返す）
	 * @param int _no ：ネームナンバー
	 * @param int _mNum ：モンスター番号
	 * @param int _lv ：レベル
	 * @param int _x ：Ｘ座標
	 * @param int _y ：Ｙ座標
	 * @param int _angle  ：向き
	 * @param int _team　：陣営
	 * @param int _master　：マスター
	 * @param String _name ：名前
	 * 
	 * @return ：0
	 * 
	 **/
	int BattleEntry(int _no, int _mNum, int _lv, int _x, int _y, int _angle, int _team, int _master, String _name, int _type) {
		int result = 0;
		return result;
	}
	
	/**
	 * ---------------------------------------------------------------------
	 * ゲーム再開
	 * ---------------------------------------------------------------------
	 */
	@Override
	public void gameResume() {
		if(gMes != null) {
			gMes.resume();
		}
		setRegisterReceiver();

		login_MainDay_data = "";
		// The game is paused on resume only in state 25, and only while no dialog, fade, event,
		// effect or other overlay is active.
		if( t[0] == 25 ) {
			if( !newGameFlag && !awakeStopFlag && !staffRollFlag && !startFadFlag && !eventFlag && battleEffectKind == 0
					&& !gotoAreaFlag && !configFlag && !autoBattleDialogFlag && !gameOverFlag && !resultFlag) {
				gHajun.setPauseFlag(true);
			}
		}
	}

	/**
	 * ---------------------------------------------------------------------
	 * ゲーム一時停止
	 * ---------------------------------------------------------------------
	 */
	@Override
	public void gameSuspend() {
		unRegisterReceiver();
	}

	/**
	 * ---------------------------------------------------------------------
	 * View描画前処理
	 * ---------------------------------------------------------------------
	 */
	@Override
	public void gameBefore() {
		
	}
	
	
	public void setAutoSaveFlag(int _saveKind) {
		// Each save kind takes one bit, and runAutoSave handles bits 0 to 8.
		autoSaveFlag |= 1 << _saveKind;
	}
	
	private void getSaveDataSlot(int _saveFileName) {
		
		TimeZone m_tz = TimeZone.getDefault();
		Calendar _cal = Calendar.getInstance(m_tz);
		
		saveDataSlot[_saveFileName][0] = 1;
		saveDataSlot[_saveFileName][1] = 0;
		// Slot field 1 holds the highest set flag from 124 to 144 minus 123, so 1 to 21. Flag 130
		// gives 7, and no set flag leaves 0.
		for(int i=144; i>=124; i--) {
			if(gEvt.checkFlag(i) == true) {
				saveDataSlot[_saveFileName][1] = i - 123;
				break;
			}
		}
		// For old slot data only field 9 is refreshed. The flag applies to one call only.
		if(saveDataSlotOldDataFlag == false) {
			saveDataSlot[_saveFileName][2] = (int)playTime;
			saveDataSlot[_saveFileName][3] = _cal.get(Calendar.YEAR);
			// Calendar months start at 0, so 1 is added.
			saveDataSlot[_saveFileName][4] = _cal.get(Calendar.MONTH) + 1;
			saveDataSlot[_saveFileName][5] = _cal.get(Calendar.DATE);
			saveDataSlot[_saveFileName][6] = _cal.get(Calendar.HOUR_OF_DAY);
			saveDataSlot[_saveFileName][7] = _cal.get(Calendar.MINUTE);
			saveDataSlot[_saveFileName][8] = _cal.get(Calendar.SECOND);
			saveDataSlot[_saveFileName][9] = saveDataHajun[0];
			saveDataSlot[_saveFileName][10] = saveDataSlot[0][10];
		} else {
			saveDataSlot[_saveFileName][9] = saveDataHajun[0];
		}
		saveDataSlotOldDataFlag = false;
	}
	
	
	// データ保存
	private boolean runAutoSave() {
		boolean result = false;
		// Only the lowest pending kind is saved per call, and the method returns false while work
		// remains. Saving kinds 0 to 7 queues kind 8, so the slot info is written on a later call.
		for(int i=0; i<9; i++) {
			if((autoSaveFlag & (1 << i)) != 0) {
				saveGameData(0, i);
				autoSaveFlag &= ~(1 << i);
				if(i < 8) {
					autoSaveFlag |= (1 << 8);
				}

				// オートセーブ時に共通データもセーブするデータ
				if(i == 3) {
					saveGameData(4, 5);
				}
				return result;
			}
		}
		// The booster data is saved only once no slot kind is pending. Only then does the method
		// return true.
		if(boosterUpdataFlag == true) {
			boosterUpdataFlag = false;
			saveGameData(4, 7);
		}
		result = true;
		return result;
	}
	
	/**
	 * ----------------------------------------
	 * HP共通   汎用セーブ
	 * ----------------------------------------
	 * int _saveFileName	：保存ファイル名	SAVE_FILE_NAME
	 * int _saveKind		：セーブタイプ	SAVE_FILE_KIND
	 * 
	 */
	private boolean saveGameData(int _saveFileName, int _saveKind) {
		boolean result = false;
		
		// 全データ一括セーブ
		switch(_saveFileName) {
		case 4:
			// Kind 8 on the common file saves kinds 0 to 7 in order. The && chain stops at the
			// first failure.
			if(_saveKind == 8) {
				if(saveGameData(_saveFileName,0) == true
						&& saveGameData(_saveFileName,1) == true
						&& saveGameData(_saveFileName,2) == true
						&& saveGameData(_saveFileName,3) == true
						&& saveGameData(_saveFileName,4) == true
						&& saveGameData(_saveFileName,5) == true
						&& saveGameData(_saveFileName,6) == true
						&& saveGameData(_saveFileName,7) == true) {
					result = true;
				}
				return result;
			}
			break;
			
		case 0:
		case 1:
		case 2:
		case 3:
		default:
			// Kind 9 on a slot file saves kinds 0 to 8. Kind 8 refreshes the slot info first.
			if(_saveKind == 9) {
				if(saveGameData(_saveFileName,0) == true
						&& saveGameData(_saveFileName,1) == true
						&& saveGameData(_saveFileName,2) == true
						&& saveGameData(_saveFileName,3) == true
						&& saveGameData(_saveFileName,4) == true
						&& saveGameData(_saveFileName,5) == true
						&& saveGameData(_saveFileName,6) == true
						&& saveGameData(_saveFileName,7) == true
						&& saveGameData(_saveFileName,8) == true) {
					result = true;
				}
				return result;
			}
			break;
			
		}
		
		// セーブスロット情報の更新
		if(_saveFileName != 4) {
			if(_saveKind == 8) {
				getSaveDataSlot(_saveFileName);
			}
		}

		// セーブデータの作成・書き込み
		int m_saveSize = 0;
		// The previous buffer is released before the next one is allocated.
		exBuffer[1] = null;
		System.gc();
		int m_dataSize = 0;
		// Each size must equal the bytes written below. Magic is 129 × 10 × 2 = 2580, materials
		// are 121 × 3 = 363 and presents are 19 + 19 × 4 = 95. An unlisted kind gets a zero-length
		// buffer.
		switch(_saveFileName) {
		case 0:
		case 1:
		case 2:
		case 3:
			switch(_saveKind) {
			case 0:	// 順番に　HPとか、スキルとか、それぞれのフラグとか（バトルアイテムとかもこれに当てはまる）...120
				m_dataSize = 120;
				break;
			case 1:	// 武器データ...98
				m_dataSize = 98;
				break;
			case 2:	// 魔法データ...2580
				m_dataSize = 2580;
				break;
			case 3:	// カルマパラメータ...32
				m_dataSize = 32;
				break;
			case 4:	// 料理素材ストック...363
				m_dataSize = 363;
				break;
			case 5:	// エフェクト系...80
				m_dataSize = 80;
				break;
			case 6:	// デコレート系...196
				m_dataSize = 196;
				break;
			case 7:	// クリアランク系...115
				m_dataSize = 115;
				break;
			case 8:	// スロット情報...44
				m_dataSize = 44;
				break;
			
			}
			break;
			
		case 4:
			switch(_saveKind) {
			case 0:	// システムデータ ...22
				m_dataSize = 22;
				break;
			case 1:	// ルームデータ ...104
				m_dataSize = 104;
				break;
			case 2:	// チャージデータ ...4
				m_dataSize = 4;
				break;
			case 3:	// 課金データ ...10
				m_dataSize = 10;
				break;
			case 4:	// 実績データ ...64
				m_dataSize = 64;
				break;
			case 5:	// 実績数値系 ...28
				m_dataSize = 28;
				break;
			case 6:	// 贈り物データ ...95
				m_dataSize = 95;
				break;
			case 7:	// ゲームブースター ...12
				m_dataSize = 12;
				break;
			}
			break;
		
		}
		exBuffer[1] = new byte[m_dataSize];
		
		if(exBuffer[1] != null) {
			
			String m_saveKind = "";		// 作成ファイル名
			switch(_saveFileName) {
			case 0:
			case 1:
			case 2:
			case 3:
				m_saveKind = SAVE_FILE_KIND[_saveKind];
				
				switch(_saveKind) {
				case 0:		// 順番に　HPとか、スキルとか、それぞれのフラグとか（バトルアイテムとかもこれに当てはまる）...120
					for(int i=0; i<60; i++) {
						HpLib_GSystem.ConnectWrite(saveDataHajun[i],exBuffer[1],m_saveSize,2);
						m_saveSize += 2;
					}
					break;
					
				case 1:	// 武器データ...98
					for(int i=0; i<49; i++) {
						for(int j=0; j<2; j++) {
							HpLib_GSystem.ConnectWrite(saveDataWeapon[i][j],exBuffer[1],m_saveSize,1);
							m_saveSize += 1;
						}
					}
					break;
					
				case 2:	// 魔法データ...2580
					for(int i=0; i<129; i++) {
						for(int j=0; j<10; j++) {
							HpLib_GSystem.ConnectWrite(saveDataGrimoire[i][j],exBuffer[1],m_saveSize,2);
							m_saveSize += 2;
						}
					}
					break;
					
				case 3:	// カルマパラメータ...32
					for(int i=0; i<8; i++) {
						HpLib_GSystem.ConnectWrite(saveDataKarma[i],exBuffer[1],m_saveSize,4);
						m_saveSize += 4;
					}
					break;
				
				case 4:	// 料理素材ストック...363
					for(int i=0; i<121; i++) {
						for(int j=0; j<3; j++) {
							HpLib_GSystem.ConnectWrite(saveDataMaterial[i][j],exBuffer[1],m_saveSize,1);
							m_saveSize += 1;
						}
					}
					break;
					
				case 5:	// エフェクト系...80
					for(int i=0; i<20; i++) {
						HpLib_GSystem.ConnectWrite(ef[i],exBuffer[1],m_saveSize,4);
						m_saveSize += 4;
					}
					break;
					
				case 6:	// デコレート系...196
					for(int i=0; i<49; i++) {
						for(int j=0; j<2; j++) {
							HpLib_GSystem.ConnectWrite(saveDataDecorate[i][j],exBuffer[1],m_saveSize,2);
							m_saveSize += 2;
						}
					}
					break;
					
				case 7:	// クリアランク系...115
					System.arraycopy(saveDataClearRank, 0, exBuffer[1], 0, 115);
					break;
					
				case 8:	// スロット情報...44
					for(int i=0; i<11; i++) {
						// Writes the 11 fields of this file's own slot, 11 × 4 = 44 bytes.
						HpLib_GSystem.ConnectWrite(saveDataSlot[_saveFileName][i],exBuffer[1],m_saveSize,4);
						m_saveSize += 4;
					}
					break;
				}
				break;
				
			case 4:
				m_saveKind = SAVE_FILE_COMMON_KIND[_saveKind];
				
				switch(_saveKind) {
				case 0:	// システムデータ ...22
					System.arraycopy(saveDataSystem, 0, exBuffer[1], 0, 22);
					break;
				
				case 1:	// ルームデータ ...104
					System.arraycopy(saveDataRoomItem, 0, exBuffer[1], 0, 104);
					break;
				case 2:	// チャージデータ ...4
					HpLib_GSystem.ConnectWrite(getChargesPoint(), exBuffer[1], m_saveSize, 4);
					m_saveSize += 4;
					break;

				case 3:	// 課金データ ...10
					for(int i=0; i<5; i++) {
						HpLib_GSystem.ConnectWrite(saveDataBillingItem[i],exBuffer[1],m_saveSize,2);
						m_saveSize += 2;
					}
					break;
					
				case 4:	// 実績データ ...64
					System.arraycopy(saveDataAchievement, 0, exBuffer[1], 0, 64);
					break;
					
				case 5:	// 実績数値系 ...28
					for(int i=0; i<7; i++) {
						HpLib_GSystem.ConnectWrite(saveDataAchievementData[i],exBuffer[1],m_saveSize,4);
						m_saveSize += 4;
					}
					break;
					
				case 6:	// 贈り物データ ...95
					// The 19 one-byte kinds come first, and the 4-byte lengths follow at offset
					// 19.
					System.arraycopy(saveDataPresentKind, 0, exBuffer[1], 0, 19);
					m_saveSize += 19;
					for(int i=0; i<19; i++) {
						HpLib_GSystem.ConnectWrite(saveDataPresentLength[i],exBuffer[1],m_saveSize,4);
						m_saveSize += 4;
					}
					break;
					
				case 7:	// ゲームブースター ...12
					for(int i=0; i<3; i++) {
						HpLib_GSystem.ConnectWrite(saveDataBooster[i],exBuffer[1],m_saveSize,4);
						m_saveSize += 4;
					}
					break;
				}
				break;
				
			}
			
			// Write
			gSys.SaveDataFile(SAVE_FILE_NAME[_saveFileName] + m_saveKind, exBuffer[1]);

			exBuffer[1] = null;
			System.gc();
			result = true;
		}
		return result;
	}
	
	
	
	
}
