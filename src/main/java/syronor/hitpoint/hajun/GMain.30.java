package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_Audio;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
	/**
	 * Jitter offsets applied in turn, indexed by battleNumberRandomCount in the range 0..4.
	 */
	public static final byte[][] BATTLE_NUMBER_RANDOM_POS = {
			{0, 0},
			{10, 10},
			{-10, 5},
			{10, -5},
			{-5, -10}};

	public static short LEFT_X;
	public static short TOP_Y;

	public HpLib_Graphics g;
	public GHajun gHajun;
	public GServant gServa;
	public GEnemy gEnemy;
	public GEffectLIst gEffList;
	public GMap gMap;
	public GMonsterList gMosList;
	public GEvent gEvt;
	private GCamera gCam;
	private GMaterialList gMaterialList;
	private GObject gObj;
	private GKarma gKarma;
	public GSkill gSkill;
	public HpLib_Audio gAp;
	public HpLib_Image [] sysBattleImage;
	
	private short warpAlpha;
	private byte warpAlphaAdd;
	private short stopFrame;
	private short stopFrameCount;

	// ring buffer of battle numbers shown on screen
	private short[]	battleNumberX;
	private short[]	battleNumberY;
	private short[] battleNumberAlpha;
	private byte[]	battleNumberCount;
	private int[]	battleNumberValue;
	private byte[]	battleNumberKind;
	private byte[]	battleNumberValueSize;
	private short	battleNumberFirstPost;
	private short	battleNumberLastPos;
	
	public  byte	battleNumberRandomCount;

	private int	totalDamageMax;
	private int	totalDamage;
	private int	totalDamageAdd;
	private short	totalDamageAlpha;
	private short	totalDamageCount;

	private boolean enemyAllDeleteFlag;

	public boolean d_enemySummonFlag;
	public short d_imageWallNo;
	public int[] d_bossIndex;
	public short d_bossEffectIndex;
	
	private short[] 		saveDataHajun;
	private int[] 			saveDataKarma;
	private byte[][] 		saveDataMaterial;
	public  byte[] 			saveDataSystem;
	private int[]			saveDataAchievementData;

	// damage thresholds that trigger an achievement save, terminated by -1
	private int[] setAchievementDamageLine;

	// vertical offset of a battle number per frame count
	public final byte[] battleNumberAddY;

	public int[] t;
	public boolean[] f;
	private boolean warpFlag;
	private boolean bossEffectStopFlag;
	private byte bossEffectStopCount;
	private byte eventerRectCount;
	private short[][] eventerRect;
	private String[][] eventerRectString;
	public byte actionAfterEventKind;
	public String actionAfterEventString;
	public int[] sysSaveData;
	
	private void eventerFoot() {
		int i;
		short imgNo;
		enemyAllDeleteFlag = false;
		
		// enemy types 2, 3, 4 and 6 do not count as remaining enemies
		for(i = 0; i < gEnemy.maxLength; i++) {
			if(!gEnemy.state[i]) continue;
			switch(gEnemy.getEnemyType(i)) {
				case 2:
				case 3:
				case 4:
				case 6:
					break;
				default:
					enemyAllDeleteFlag = true;
					break;
			}
			if(enemyAllDeleteFlag) break;
		}
		
		// The summon is finished once no counted enemy remains: run the pending after-event,
		// remove the wall and its effects, then autosave unless t[1] is 47.
		if(d_enemySummonFlag && !enemyAllDeleteFlag) {
			if(actionAfterEventKind != -1) {
				if(actionAfterEventKind == 0) {
					setNowAreaEventer(actionAfterEventString);
					actionAfterEventKind = -1;
				}
			}
			gMap.deleteImageNo(d_imageWallNo);
			gEffList.deleteEffectDataSetKind(7, gSkill);
			d_enemySummonFlag = false;
			gEnemy.initPopAreaKind();
			gEnemy.allDeleteObstacle();
			if(t[1] != 47) {
				gHajun.getBattleSaveData(saveDataHajun);
				saveDataHajun[56] = 1;
				gKarma.karmaClearn(saveDataKarma);
				gEnemy.itemDropClearn(gMaterialList, saveDataMaterial);
				setAutoSaveFlag(0);
				setAutoSaveFlag(3);
				setAutoSaveFlag(4);
			}
		}
		
		imgNo = gMap.checkFootImgeNo(gHajun.pos[0], gHajun.rectMap[0]);

		// Only floor images 1 to 5 start a summon.
		if((imgNo != 0) && (imgNo >= 1) && (imgNo <= 5)) {
			eventerFootEnemySummon(imgNo);
		}
	}
	
	private void eventerFootEnemySummon(short _imageNo) {
		// No new summon starts while a counted enemy is alive.
		if(!enemyAllDeleteFlag) {
			d_enemySummonFlag = true;
			gEnemy.runSummonAreaPrev();
			// Floor images 1..5 map to summon areas 0..4.
			gEnemy.runSummonArea((byte)((_imageNo) - 1), gEffList);

			saveDataHajun[17] = _imageNo;
			setAutoSaveFlag(0);

			if(gEnemy.bossRoomFlag) {
				gAp.stopBGM();
				playBossBGM(0);
				bossEffectStopFlag = true;
				bossEffectStopCount = (byte)0;
				gEnemy.getBossIndex((byte)((_imageNo) - 1), d_bossIndex);
				d_bossEffectIndex = gEffList.runCreate((short)-1, (short)8, (short)(g.screenWidth>>2), (short)(g.screenHeight>>2), true, 0.0f, false, (byte)1);
			}
			// Removing the floor image keeps it from triggering again.
			gMap.deleteImageNo(_imageNo);
			gHajun.autoNextFlag[gHajun.autoNextIndex] = false;
			gHajun.autoNextIndex++;
			// close the area with the wall image that belongs to this floor image
			d_imageWallNo = (short)((_imageNo) + 12);
			gMap.setImageNoWall(d_imageWallNo);
			gMap.setImageNoCreateEffect(gEffList, d_imageWallNo, (short)7);
		}
	}
	
	public void setGameStopFrame(short _stopFrame) {
		// Only a stop at least as long as the current one replaces it. An equal length restarts
		// the count.
		if(stopFrame <= _stopFrame) {
			stopFrame = _stopFrame;
			stopFrameCount = 0;
		}
	}
	
	public short createHitEffect(int _index, short _no, Vector2 _pos) {
		// This advances before using the offset, while entryBattleNumber uses the offset first and
		// then advances.
		battleNumberRandomCount++;
		if(battleNumberRandomCount >= BATTLE_NUMBER_RANDOM_POS.length) {
			battleNumberRandomCount = 0;
		}
		return gEffList.runCreate((short)_index, _no, (short)(_pos.x + BATTLE_NUMBER_RANDOM_POS[battleNumberRandomCount][0]), (short)(_pos.y + BATTLE_NUMBER_RANDOM_POS[battleNumberRandomCount][1]), false, 0.0f, false, (byte)2);
	}
	
	public void runBattleRandomPosCount() {
		battleNumberRandomCount++;
		if(battleNumberRandomCount >= BATTLE_NUMBER_RANDOM_POS.length) {
			battleNumberRandomCount = 0;
		}
	}
	
	public void entryBattleNumber(int _value, byte _kind, Vector2 _pos) {
		battleNumberX[battleNumberLastPos] = (short)((_pos.x) + BATTLE_NUMBER_RANDOM_POS[battleNumberRandomCount][0]);
		battleNumberY[battleNumberLastPos] = (short)((_pos.y) + BATTLE_NUMBER_RANDOM_POS[battleNumberRandomCount][1]);
		battleNumberAlpha[battleNumberLastPos] = 255;
		battleNumberCount[battleNumberLastPos] = 7;
		battleNumberValue[battleNumberLastPos] = _value;
		battleNumberKind[battleNumberLastPos] = _kind;
		// The digit count shifts X right by 12 per extra digit, because digits are drawn leftward
		// from X in 21-pixel steps. For 345 the shift is 3 → +24.
		battleNumberValueSize[battleNumberLastPos] = (byte)(String.valueOf(_value).length());
		battleNumberX[battleNumberLastPos] += ((battleNumberValueSize[battleNumberLastPos] - 1) * 12);
		// Wraps at 200, matching the loop bounds in runBattleNumber and drawBattleNumber. The
		// arrays must hold at least 200 slots.
		battleNumberLastPos++;
		if(battleNumberLastPos >= 200) battleNumberLastPos = 0;
		battleNumberRandomCount++;
		if(battleNumberRandomCount >= BATTLE_NUMBER_RANDOM_POS.length) {
			battleNumberRandomCount = 0;
		}
	}

	public void entryBattleNumber(int _value, byte _kind, short _x, short _y) {
		battleNumberX[battleNumberLastPos] = (short)(BATTLE_NUMBER_RANDOM_POS[battleNumberRandomCount][0] + _x);
		battleNumberY[battleNumberLastPos] = (short)(BATTLE_NUMBER_RANDOM_POS[battleNumberRandomCount][1] + _y);
		battleNumberAlpha[battleNumberLastPos] = 255;
		battleNumberCount[battleNumberLastPos] = 7;
		battleNumberValue[battleNumberLastPos] = _value;
		battleNumberKind[battleNumberLastPos] = _kind;
		battleNumberValueSize[battleNumberLastPos] = (byte)(String.valueOf(_value).length());
		battleNumberX[battleNumberLastPos] += ((battleNumberValueSize[battleNumberLastPos] - 1) * 12);
		battleNumberLastPos++;
		if(battleNumberLastPos >= 200) battleNumberLastPos = 0;
		battleNumberRandomCount++;
		if(battleNumberRandomCount >= BATTLE_NUMBER_RANDOM_POS.length) {
			battleNumberRandomCount = 0;
		}
	}

	/**
	 * Advances the start of the 200-slot ring past entries whose count reached 32. Counts start at
	 * 7, so an entry lives about 25 frames. Entries are added in order, so the oldest expire
	 * first. first == last means the ring is empty.
	 */
	private void runBattleNumber() {
		int i;
		int j;
		j = battleNumberFirstPost;
		for(i = 0; i < 200; i++) {
			if(j == battleNumberLastPos) break;
			if(battleNumberCount[j] >= 32) {
				battleNumberFirstPost++;
				if(battleNumberFirstPost >= 200) battleNumberFirstPost = 0;
			}
			battleNumberCount[j]++;
			j++;
			if(j >= 200) j = 0;
		}
	}
	
	private void drawBattleNumber() {
		int i;
		int j;
		int k;
		int m_value;
		int m_count;
		int m_kind;
		j = battleNumberFirstPost;
		m_kind = 0;
		g.setAlpha(255);
		for(i = 0; i < 200; i++) {
			if(j == battleNumberLastPos) break;
			if(battleNumberKind[j] < 5) {
				// numeric value, drawn digit by digit from the right
				m_value = battleNumberValue[j];
				for(k = 0; k < battleNumberValueSize[j]; k++) {
					m_count = battleNumberCount[j];
					// Each digit lags by its distance from the left end, so the rightmost digit
					// moves first. Capped at 22, so battleNumberAddY needs at least 23 entries.
					m_count -= (battleNumberValueSize[j] - k);
					if(m_count > 22) m_count = 22;
					// The digit picks a 25-pixel column, and the kind picks a 32-pixel row.
					// Camera-relative coordinates are doubled.
					g.drawRegion(sysBattleImage[58 + 3], m_value % 10 * 25, battleNumberKind[j] * 32, 25, 32, (battleNumberX[j] - gCam.startX) * 2 - k * 21, (battleNumberY[j] + battleNumberAddY[m_count] - gCam.startY) * 2, 3);
					// Compound assignment on an int truncates toward zero, so this drops the last
					// digit: 345 becomes 34.5, stored as 34.
					m_value *= 0.1;
				}
			} else {
				// text image, chosen by kind and language setting
				m_count = battleNumberCount[j];
				if(m_count > 22) m_count = 22;
				switch(battleNumberKind[j]) {
				case 5:
					m_kind = 62;
					break;
				case 6:
					// Text images come in pairs, so sysSaveData[4] must be 0 or 1. A kind outside
					// 5..27 reuses the previous m_kind, which starts at 0.
					m_kind = 13 + sysSaveData[4];
					break;
				case 7:
					m_kind = 15 + sysSaveData[4];
					break;
				case 8:
					m_kind = 17 + sysSaveData[4];
					break;
				case 9:
					m_kind = 19 + sysSaveData[4];
					break;
				case 10:
					m_kind = 21 + sysSaveData[4];
					break;
				case 11:
					m_kind = 23 + sysSaveData[4];
					break;
				case 12:
					m_kind = 25 + sysSaveData[4];
					break;
				case 13:
					m_kind = 27 + sysSaveData[4];
					break;
				case 14:
					m_kind = 29 + sysSaveData[4];
					break;
				case 15:
					m_kind = 31 + sysSaveData[4];
					break;
				case 16:
					m_kind = 33 + sysSaveData[4];
					break;
				case 17:
					m_kind = 35 + sysSaveData[4];
					break;
				case 18:
					m_kind = 37 + sysSaveData[4];
					break;
				case 19:
					m_kind = 39 + sysSaveData[4];
					break;
				case 20:
					m_kind = 41 + sysSaveData[4];
					break;
				case 21:
					m_kind = 43 + sysSaveData[4];
					break;
				case 22:
					m_kind = 45 + sysSaveData[4];
					break;
				case 23:
					m_kind = 47 + sysSaveData[4];
					break;
				case 24:
					m_kind = 49 + sysSaveData[4];
					break;
				case 25:
					m_kind = 51 + sysSaveData[4];
					break;
				case 26:
					m_kind = 53 + sysSaveData[4];
					break;
				case 27:
					m_kind = 55 + sysSaveData[4];
					break;
				}
				g.drawRegion(sysBattleImage[m_kind], 0, 0, sysBattleImage[m_kind].width, 32, (battleNumberX[j]	- gCam.startX) * 2, (battleNumberY[j] + battleNumberAddY[m_count] - gCam.startY) * 2, 3);
			}
			j++;
			if(j >= 200) j = 0;
		}
		g.setAlpha(255);
	}
	
	public void setTotalDamage(int _damage) {

		totalDamageMax += _damage;
		// Clamped to seven digits so the counter width stays bounded.
		if(totalDamageMax > 9999999) totalDamageMax = 9999999;

		// save the achievement data when a damage threshold is crossed
		if(saveDataAchievementData[6] < totalDamageMax) {
			boolean m_saveFlag = false;
			for(int i = 0; i < 10; i++) {
				if(setAchievementDamageLine[i] == -1) break;
				
				if(saveDataAchievementData[6] < setAchievementDamageLine[i]) {
					if(totalDamageMax > setAchievementDamageLine[i]) {
						saveDataAchievementData[6] = totalDamageMax;
						m_saveFlag = true;
					}
				}
			}
			if(m_saveFlag) {
				saveGameData(4, 5);
			}
			saveDataAchievementData[6] = totalDamageMax;
			
		}
		
		// Counts up in steps of 1/16 of the remaining gap, at least 1. Example: max 1600 with 0
		// shown gives a step of 100. A gap under 16 truncates to 0 and becomes 1.
		totalDamageAdd = totalDamageMax - totalDamage;
		totalDamageAdd *= (float)(0.0625);
		if(totalDamageAdd <= 0) totalDamageAdd = 1;
		totalDamageCount = 0;
		totalDamageAlpha = 255;
	}
	
	private void runTotalDamageCount(boolean _stop) {
		if(totalDamageCount == -1) return;
		
		totalDamage += totalDamageAdd;
		if(totalDamage > totalDamageMax) {
			totalDamage = totalDamageMax;
			totalDamageAdd = 0;
		}
		// _stop freezes the fade timer, but the value still counts up.
		if(!_stop) {
			totalDamageCount++;
			// Fades 8 per frame from frame 121. At frame 150 alpha is 255 - 30*8 = 15, then
			// everything resets and count -1 hides the display.
			if(totalDamageCount > 120) totalDamageAlpha -= 8;
			if(totalDamageCount > 150) {
				totalDamageCount = -1;
				totalDamageMax = 0;
				totalDamageAdd = 0;
				totalDamage = 0;
				
			}
		}
	}
	
	private void drawTotalDamage() {
		if(totalDamageCount == -1) return;
		g.setAlpha(totalDamageAlpha);
		int m_y;
		int m_x;
		int m_value;
		int m_len;
		int i;
		m_x = g.screenWidth;
		m_y = g.screenHeight - 312 - sysBattleImage[72].height;
		g.drawImage(sysBattleImage[72], m_x, m_y, 4);
		
		
		m_len = String.valueOf(totalDamage).length();
		m_value = totalDamage;
		m_x -= 25;
		m_y += 56;

		for(i = 0; i < m_len; i++) {
			// The total is drawn rightmost digit first, 21 pixels apart.
			g.drawRegion(sysBattleImage[58 + 3], m_value % 10 * 25, 0, 25, 32, m_x, m_y, 4);
			m_x -= 21;
			m_value *= (float)0.1;
		}
		g.setAlpha(255);
	}
	
	public void runEventRect() {
		if(this.eventerRectCount == 0) return;
		int m_w = gHajun.rectMap[0].w<<1;
		int m_h = gHajun.rectMap[0].h<<1;
		int m_x = (int)(gHajun.pos[0].x + gHajun.rectMap[0].x);
		int m_y = (int)(gHajun.pos[0].y + gHajun.rectMap[0].y);
		for(int i = 0; i < eventerRectCount; i++) {
			if(!gEvt.checkFlag(eventerRect[i][4])) continue;
			// Touching edges count as overlap here, unlike the strict test in runRectObject.
			if(m_x > (eventerRect[i][0] + eventerRect[i][2]) || (m_x + m_w) < eventerRect[i][0] || m_y > (eventerRect[i][1] + eventerRect[i][3]) || (m_y + m_h) < eventerRect[i][1]) {
			} else {
				// The hit rectangle is consumed: slot i takes the next entry, the count drops, and
				// only one rectangle fires per call.
				gEvt.setEventer(eventerRectString[i][0], eventerRectString[i][1]);
				eventerRect[i][0] 		= eventerRect[i + 1][0];
				eventerRect[i][1] 		= eventerRect[i + 1][1];
				eventerRect[i][2] 		= eventerRect[i + 1][2];
				eventerRect[i][3] 		= eventerRect[i + 1][3];
				eventerRect[i][4] 		= eventerRect[i + 1][4];
				eventerRectString[i][0] = eventerRectString[i + 1][0];
				eventerRectString[i][1] = eventerRectString[i + 1][1];
				this.eventerRectCount--;
				break;
			}
		}
	}
	
	public void runRectObject() {
		int m_length = gObj.rectIndexCount;
		if(m_length == 0) return;
		int m_index;
		int m_type;
		int i;
		int j;
		Vector2 m_objPos = new Vector2();
		Vector2 m_vec = new Vector2();
		
		// Each warp-once flag is cleared once per call, so each actor warps at most once here even
		// if it lands on another warp rectangle.
		gHajun.initWarpOnceFlag();
		gServa.initWarpOnceFlag();
		gEnemy.initWarpOnceFlag();
		
		for(i = 0; i < m_length; i++) {
			m_index = gObj.rectIndex[i];
			if(!gObj.state[m_index]) continue;
			
			m_type = gObj.type[m_index];
			int m_rectX = this.gObj.rectX[m_index];
			int m_rectY = this.gObj.rectY[m_index];
			int m_rectW = this.gObj.rectW[m_index];
			int m_rectH = this.gObj.rectH[m_index];
			
			m_objPos.setValue((m_rectW>>1) + m_rectX, (m_rectH>>1) + m_rectY);
			
			// type 1 rotates whatever stands on it, type 2 warps it
			if(	gHajun.pos[0].x + gHajun.rectMap[0].x < (m_rectX + m_rectW) &&
				gHajun.pos[0].x + gHajun.rectMap[0].x + (gHajun.rectMap[0].w << 1) > m_rectX &&
				gHajun.pos[0].y + gHajun.rectMap[0].y < (m_rectY + m_rectH) &&
				gHajun.pos[0].y + gHajun.rectMap[0].y + (gHajun.rectMap[0].h << 1) > m_rectY) {
				
				switch(m_type) {
				case 1:
					// Only within half the width from the center. The foot vector is the rotated
					// offset minus the offset, which moves the actor around the center by
					// rotDegree.
					m_vec.setValue(gHajun.pos[0].subResult(m_objPos));
					if(m_vec.len() > (m_rectW>>1)) break;
					gHajun.moveFootVector[0].setValue(m_vec.rotDegree(gObj.rotDegree[m_index]).subResult(m_vec));
					gHajun.moveFlag[0] = true;
					gHajun.moveStopFlag[0] = false;
					break;
				case 2:
					if(!gHajun.getWaropOnceFlag(0)) {
						warpFlag = true;
						// Only a warp of gHajun starts the warp fade.
						warpAlpha = 50;
						warpAlphaAdd = 25;
						gHajun.pos[0].setValue(gObj.getWarpX(m_index), gObj.getWarpY(m_index));
						gHajun.warpOnceFlagEnable(0);
					}
					break;
				}
			}
			for(j = 0; j < gServa.maxLength; j++) {
				if(gServa.getServaStateEnable(j) &&
					gServa.pos[j].x + gServa.rectMap[j].x< (m_rectX + m_rectW) &&
					gServa.pos[j].x + gServa.rectMap[j].x + (gServa.rectMap[j].w << 1) > m_rectX &&
					gServa.pos[j].y + gServa.rectMap[j].y < (m_rectY + m_rectH) &&
					gServa.pos[j].y + gServa.rectMap[j].y + (gServa.rectMap[j].h << 1) > m_rectY) {
					switch(m_type) {
					case 1:
						// Flying servants are not carried by type 1.
						if(gServa.getFlightFlag(j)) break;
						
						m_vec.setValue(gServa.pos[j].subResult(m_objPos));
						if(m_vec.len() > (m_rectW>>1)) break;
						gServa.moveFootVector[j].setValue(m_vec.rotDegree(gObj.rotDegree[m_index]).subResult(m_vec));
						gServa.moveFlag[j] = true;
						gServa.moveStopFlag[j] = false;
						break;
					case 2:
						if(!gServa.getWaropOnceFlag(j)) {
							gServa.pos[j].setValue(gObj.getWarpX(m_index), gObj.getWarpY(m_index));
							gServa.warpOnceFlagEnable(j);
						}
						break;
					}
				}
			}
			for(j = 0; j < gEnemy.maxLength; j++) {
				if(gEnemy.state[j] &&
					gEnemy.pos[j].x + gEnemy.rectMap[j].x < (m_rectX + m_rectW) &&
					gEnemy.pos[j].x + gEnemy.rectMap[j].x + (gEnemy.rectMap[j].w << 1) > m_rectX &&
					gEnemy.pos[j].y + gEnemy.rectMap[j].y < (m_rectY + m_rectH)&&
					gEnemy.pos[j].y + gEnemy.rectMap[j].y + (gEnemy.rectMap[j].h << 1) > m_rectY) {
					switch(m_type) {
					case 1:
						// Flying enemies are not carried by type 1.
						if(gEnemy.getFlightFlag(j)) break;
						
						m_vec.setValue(gEnemy.pos[j].subResult(m_objPos));
						if(m_vec.len() > (m_rectW>>1)) break;
						gEnemy.moveFootVector[j].setValue(m_vec.rotDegree(gObj.rotDegree[m_index]).subResult(m_vec));
						gEnemy.moveFlag[j] = true;
						gEnemy.moveStopFlag[j] = false;
						break;
					case 2:
						if(!gEnemy.getWaropOnceFlag(j)) {
							gEnemy.pos[j].setValue(gObj.getWarpX(m_index), gObj.getWarpY(m_index));
							gEnemy.warpOnceFlagEnable(j);
						}
						break;
					}
				}
			}
		}
	}
	
	public void setPadPosition() {
		int m_x;
		int m_y;
		m_x = (int)saveDataSystem[10];
		m_y = (int)saveDataSystem[12];
		// Bytes 10 and 12 are hundreds, and 11 and 13 are the remainder. Example: 1 and 34 give
		// 134. Bytes are signed.
		m_x *= 100;
		m_y *= 100;
		m_x += saveDataSystem[11];
		m_y += saveDataSystem[13];
		
		// Base pad position is 180 from the left and 180 above the bottom.
		this.gHajun.padInitVector.setValue(LEFT_X + 180 + m_x, this.g.screenHeight - 180 + TOP_Y + m_y);
		this.gHajun.padVector.setValue(this.gHajun.padInitVector);
			
		this.gHajun.leverInitVector.setValue(this.gHajun.padInitVector);
		this.gHajun.leverVector.setValue(this.gHajun.padInitVector);
		this.gHajun.leverMoveVector.setValue(this.gHajun.padInitVector);
	}

	// leader skill point in the low 16 bits, leader skill id above them
	public int getReaderSkill() {
		// saveDataHajun[11] selects which slot from 12 onward holds the leader.
		int m_index = gMosList.getIndex(saveDataHajun[12 + saveDataHajun[11]]);
		int m_value = gMosList.skillLeaderPoint[m_index];
		// Example: point 30 with id 5 gives 0x5001E. The point must fit in 16 bits to decode
		// cleanly.
		m_value |= (gMosList.skillIdLeader[m_index] << 16);
		return m_value;
	}
}
