package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_Audio;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header,GPremiumAppHeader
{
    public int[] t;
    public static short LEFT_X;
    public static short TOP_Y;
	private GVariableImage systemMessageWindowImage;
	private short systemMessageTimer;
	private boolean systemMessageState;
	private Vector2 systemMessageTouchVector;
	
	public GSkillList gSkillList;
	private GSkillReaderList gSkillReaderList;
	private GMaterialList gMaterialList;
	public GMonsterList gMosList;
	private GGrowList gGrowList;
	public GEffectLIst gEffList;
	
	public GHajun gHajun;
	public GServant gServa;
	public GEnemy gEnemy;
	public GFace gFace;
	private GObjectList gObjList;
	public GEvent gEvt;
	
	public GWeaponList gWeaponList;
	public HpLib_GSystem gSys;
	public HpLib_Audio gAp;

	//セーブデータ.
	private short[] saveDataHajun;
	private short[][] saveDataGrimoire;
	private byte[][] saveDataWeapon;
	private int[] saveDataAchievementData;
    private int[] exData;

	private short[] useAreaData;
	private short[] areaRelaseFlagData;
	private short[][][] setObjectData;
	private String[][] setObjectEventData;
	private short[][][] setMonsterData;
	private String[][] setMonsterDataEvent;
	private byte[] setHajunDirData;
	private short[][] setHajunPosData;
	private String[] eventButtonString;
	private short[] eventButtonFlag;
	private String[] bgmFileName;
	private byte[][] areaBGMData;
	private short[][] menuSystemMessageFlag;
	private boolean menuSystemMessageRunFlag;
	private short menuSystemMessageRunIndex;
	//GEVENT-MAIN.
	
	private byte menuEventKind;

	private boolean resultFlag;
	private short resultCount;
	private short resultAlpha;
	private short autoBattleSysTextCount;
	private byte bgChangeKind;
	public  boolean autoBattleFlag;
	public  boolean eventExitRunFlag;
	private byte bgPrevKind;
	private boolean gotoAreaBattleInitCancelFlag;
	private byte battleEffectKind;
	//ワーププラットホーム.
	private byte waprIndexCount;
	private byte[] warpType;
	private short[] warpIndex;
	//エベンター.
	private short[][] eventerRect;
	private String[][] eventerRectString;
	private byte eventerRectCount;
	
	public void systemMessageProc(boolean _eventFlag)
	{
		boolean m_backFlag;
		boolean m_checkFlag;

		m_backFlag = true;
		// Touch is checked only once the timer has reached 5.
		if(systemMessageTimer < 5)
		{
			systemMessageTimer++;
		}
		if(systemMessageTimer >= 5)
		{
			m_checkFlag = false;
			if(gSys.checkTouchRectPosition(-512,
					-512,
					2014,
					2014,
					systemMessageTouchVector) == true)
			{
				m_checkFlag = false;
				// 2000 marks a touch in progress; the close check runs only on a later call with
				// no touch while the timer still holds 2000.
				systemMessageTimer = 2000;
			}
			else 
			{
				if(systemMessageTimer == 2000)
				{
					m_checkFlag = true;
				}
			}
			if(m_checkFlag == true)
			{
				// The touch point is shifted by the screen origin before comparing with the
				// window's draw rectangle. A release inside sets 1000, which keeps the message
				// open until a new touch; a release outside closes it.
				systemMessageTouchVector.sub(LEFT_X,TOP_Y);
				if(systemMessageTouchVector.x <= systemMessageWindowImage.drawX + systemMessageWindowImage.imageWidthSize
						&& systemMessageTouchVector.x >= systemMessageWindowImage.drawX
						&& systemMessageTouchVector.y <= systemMessageWindowImage.drawY + systemMessageWindowImage.imageHeightSize
						&& systemMessageTouchVector.y >= systemMessageWindowImage.drawY)
				{
					m_checkFlag = false;
					systemMessageTimer = 1000;
				}
			}
			if(m_checkFlag == true)
			{
				//優先
				gSys.disableTouch();
				m_backFlag = false;
				systemMessageState = false;
			}
		}
		if(autoBattleFlag == true)
		{
			//自動戦闘.
			autoBattleSysTextCount++;
			// In auto battle the message closes by itself after more than 90 calls.
			if(autoBattleSysTextCount > 90)
			{
				//優先
				gSys.disableTouch();
				m_backFlag = false;
				systemMessageState = false;
			}
		}
		if(eventExitRunFlag == true)
		{
			m_backFlag = false;
			systemMessageState = false;
		}
		//false - break,true - ok.
		if(m_backFlag == true)
		{
			if(_eventFlag == true)
			{
				// While the message stays open during an event, the read position steps back two
				// so the same command is read again on the next call.
				gEvt.readPosition[gEvt.playingNumber] -= 2;
			}
		}
		else 
		{
			if(_eventFlag == false)
			{
				// The sign of each flag picks the action and the value is passed unchanged: column
				// 0 positive turns its flag off, negative on; column 1 does the reverse.
				if(menuSystemMessageFlag[menuSystemMessageRunIndex][0] > 0)
				{
					gEvt.ms_EV_EF_OFF(menuSystemMessageFlag[menuSystemMessageRunIndex][0]);
				}
				else if(menuSystemMessageFlag[menuSystemMessageRunIndex][0] < 0)
				{
					gEvt.ms_EV_EF_ON(menuSystemMessageFlag[menuSystemMessageRunIndex][0]);
				}
				if(menuSystemMessageFlag[menuSystemMessageRunIndex][1] > 0)
				{
					gEvt.ms_EV_EF_ON(menuSystemMessageFlag[menuSystemMessageRunIndex][1]);
				}
				else if(menuSystemMessageFlag[menuSystemMessageRunIndex][1] < 0)
				{
					gEvt.ms_EV_EF_OFF(menuSystemMessageFlag[menuSystemMessageRunIndex][1]);
				}
				menuSystemMessageRunFlag = false;
				menuSystemMessageRunIndex = -1;
				//初期化.
				setSystemMessage(false);
			}
		}
	}
	
	/**
	 * Splits _text at each "%r" into _dText and returns the number of rows filled; remaining slots
	 * get "". Example: "ab%rcd" with three slots gives "ab", "cd", "" and returns 2. Text beyond
	 * the last slot is dropped.
	 */
	public int setRMessage(String _text,String[] _dText)
	{
		int m_pos;
		int i;
		
		for(i=0;i<_dText.length;i++)
		{
			m_pos = _text.indexOf("%r");
			if(m_pos < 0)
			{
				_dText[i] = _text;
				// Counts the final segment as a row before leaving the loop.
				i++;
				break;
			}
			_dText[i] = _text.substring(0,m_pos);
			_text = _text.substring(m_pos+2);
		}
		int m_row = i;
		for(;i<_dText.length;i++)
		{
			_dText[i] = "";
		}
		return m_row;
	}
	
	public void eventLoadObjectList()
	{
		gObjList.runCreate(gEvt);
	}
	
	public void eventLoadSetObject()
	{
		boolean m_initFlag;
		int m_areaKindPrev;
		int m_index;
		int m_areaKind;
		int i;
		
		m_initFlag = true;
		m_areaKindPrev = 0;
		m_index = 0;
		//エリアの中でオブジェクトをセットする数(エリア単位).
		i = 0;
		close_check_escape:for(;;)
		{
			exData[0] = (short)gEvt.readEvent(2);
			// readEvent(2) is cast to short, so a 0xFFFF terminator sign-extends to -1 and matches
			// 0xffffffff; records are read until that marker.
			if(exData[0] == 0xffffffff)
			{
				break close_check_escape;
			}
			// The fields below are read in stream order, not column order: the image goes to
			// column 3 before X, Y and kind.
			if(m_initFlag == true)
			{
				m_initFlag = false;
				m_areaKind = exData[0];
				m_areaKindPrev = m_areaKind;
				m_index = getAreaIndex(m_areaKind);
			}
			else 
			{
				m_areaKind = exData[0];
				//エリアが一致しなかったら.
				if(m_areaKind != m_areaKindPrev)
				{
					m_areaKindPrev = m_areaKind;
					m_index = getAreaIndex(m_areaKind);
					// Object slots restart at 0 whenever the area kind changes, so each area's
					// records are expected to arrive together.
					i = 0;
				}
			}
			//オブジェクトのイメージ.
			setObjectData[m_index][i][3] = (short)gEvt.readEvent(2);
			//オブジェクトの座標.
			//X
			setObjectData[m_index][i][0] = (short)gEvt.readEvent(2);
			//Y
			setObjectData[m_index][i][1] = (short)gEvt.readEvent(2);
			//オブジェクトの種類.
			setObjectData[m_index][i][2] = (short)gEvt.readEvent(2);
			//イベントのコマンド.
			setObjectEventData[m_index][i] = gEvt.readEventString();
			//イベントのフラグ.
			setObjectData[m_index][i][4] = (short)gEvt.readEvent(2);
			setObjectData[m_index][i][5] = (short)gEvt.readEvent(2);
			//アニメの開始番号.
			setObjectData[m_index][i][6] = (short)(byte)gEvt.readEvent(1);
			//アニメの終了番号.
			setObjectData[m_index][i][7] = (short)(byte)gEvt.readEvent(1);
			//フレーム.
			setObjectData[m_index][i][8] = (short)gEvt.readEvent(2);
			setObjectData[m_index][i][9] = (short)gEvt.readEvent(2);
			// Frame values are scaled by 20 after reading, e.g. 3 becomes 60; the result must fit
			// in a short, so inputs above 1638 wrap.
			setObjectData[m_index][i][8] *= 20;
			setObjectData[m_index][i][9] *= 20;
			setObjectData[m_index][i][10] = (short)gEvt.readEvent(2);
			setObjectData[m_index][i][11] = (short)gEvt.readEvent(2);
			setObjectData[m_index][i][12] = (short)gEvt.readEvent(2);
			i++;
		}
	}
		
	public void eventLoadSetMonster()
	{
		boolean m_initFlag;
		int m_areaKindPrev;
		int m_index;
		int m_areaKind;
		int i;
		int j;
		
		m_initFlag = true;
		m_areaKindPrev = 0;
		m_index = 0;
		//エリアの中でオブジェクトをセットする数(エリア単位).
		i = 0;
		close_check_escape:for(;;)
		{
			exData[0] = (short)gEvt.readEvent(2);
			if(exData[0] == 0xffffffff)
			{
				break close_check_escape;
			}
			if(m_initFlag == true)
			{
				m_initFlag = false;
				m_areaKind = exData[0];
				m_areaKindPrev = m_areaKind;
				m_index = getAreaIndex(m_areaKind);
			}
			else 
			{
				m_areaKind = exData[0];
				//エリアが一致しなかったら.
				if(m_areaKind != m_areaKindPrev)
				{
					m_areaKindPrev = m_areaKind;
					m_index = getAreaIndex(m_areaKind);
					//空きスロットを探す.
					for(j=0;j<55;j++)
					{
						// On an area change, i jumps to the first of the 55 slots whose column 3
						// holds -1; if none does, i keeps its old value. The first area read
						// starts at slot 0 without a search.
						if(setMonsterData[m_index][j][3] == -1)
						{
							i = j;
							break;
						}
					}
				}
			}
			//モンスターのスタート座標.
			//X
			setMonsterData[m_index][i][0] = (short)gEvt.readEvent(2);
			//Y
			setMonsterData[m_index][i][1] = (short)gEvt.readEvent(2);
			//モンスターの種類.
			setMonsterData[m_index][i][2] = (short)gEvt.readEvent(2);
			//モンスターのレベル.
			setMonsterData[m_index][i][3] = (short)gEvt.readEvent(2);
			//モンスターのHPレベル.
			setMonsterData[m_index][i][4] = (short)gEvt.readEvent(2);
			setMonsterData[m_index][i][5] = (short)gEvt.readEvent(2);
			//アニメの開始番号.
			setMonsterData[m_index][i][6] = (short)(byte)gEvt.readEvent(1);
			//アニメの終了番号.
			setMonsterData[m_index][i][7] = (short)(byte)gEvt.readEvent(1);
			//フレーム.
			setMonsterData[m_index][i][8] = (short)gEvt.readEvent(2);
			setMonsterData[m_index][i][9] = (short)gEvt.readEvent(2);
			setMonsterData[m_index][i][10] = (short)gEvt.readEvent(2);
			setMonsterData[m_index][i][11] = (short)gEvt.readEvent(2);
			//移動限界範囲.
			setMonsterData[m_index][i][12] = (short)gEvt.readEvent(2);
			setMonsterData[m_index][i][13] = (short)gEvt.readEvent(2);
			setMonsterData[m_index][i][14] = (short)gEvt.readEvent(2);
			setMonsterData[m_index][i][15] = (short)gEvt.readEvent(2);
			//追尾タイマー.
			setMonsterData[m_index][i][16] = (short)gEvt.readEvent(2);
			// One-byte fields go through (byte), so 0xFF is stored as -1.
			setMonsterData[m_index][i][17] = (short)(byte)gEvt.readEvent(1);
			setMonsterData[m_index][i][18] = (short)(byte)gEvt.readEvent(1);
			//モンスターのイベントアドレス.
			setMonsterDataEvent[m_index][i] = gEvt.readEventString();
			//モンスターの基本経験値.
			setMonsterData[m_index][i][19] = (short)gEvt.readEvent(2);
			//モンスターの基本石化確率.
			setMonsterData[m_index][i][20] = (short)(byte)gEvt.readEvent(1);
			//モンスターの基本低下確率.
			setMonsterData[m_index][i][21] = (short)(byte)gEvt.readEvent(1);
			//モンスターの基本暗闇確率.
			setMonsterData[m_index][i][22] = (short)(byte)gEvt.readEvent(1);
			i++;
		}
	}
	
	public void eventLoadEffectAnimetionData()
	{
		gEffList.runEntryAnimetionData(gEvt);
	}
	
	public void eventLoadEffectData()
	{
		gEffList.runEntryData(gEvt);
	}
	
	public void eventLoadGrowListDataHajun()
	{
		gGrowList.loadGrowListData(gEvt,0);
	}
	
	public void eventLoadGrowListDataMonster()
	{
		gGrowList.loadGrowListData(gEvt,1);
	}
	
	public void eventLoadHajunData()
	{
		gHajun.loadData(gEvt,gGrowList);
	}
	
	public void eventLoadMonsterData()
	{
		gMosList.loadData(gEvt);
	}
	
	public void eventLoadSkillData()
	{
		gSkillList.loadData(gEvt);
	}
	
	public void eventLoadReaderSkillData()
	{
		gSkillReaderList.loadData(gEvt);
	}
	
	public void eventLoadFaceData()
	{
		gFace.load(gEvt);
	}
	
	public void eventLoadUseAreaData()
	{
		int m_areaKind;
		
		for(int i=0;i<115;i++)
		{
			m_areaKind = (short)gEvt.readEvent(2);
			if(m_areaKind == 0xffffffff)
			{
				break;
			}
			useAreaData[i] = (short)m_areaKind;
			areaRelaseFlagData[i] = (short)gEvt.readEvent(2);
			
		}
	}

	/**
	 * Returns the slot of _areaKind among the 115 loaded areas, or -1 when it is absent.
	 */
	public int getAreaIndex(int _areaKind)
	{
		int index = -1;
		
		for(int i=0; i < 115; i++) {
			if( useAreaData[i] == _areaKind ) {
				index = i;
				break;
			}
		}
		
		return index;
	}
	
	public int getAreaStartIndex(int _areaKind)
	{
		// For non-negative kinds this is the low eight bits, e.g. 0x0D05 gives 5.
		return (_areaKind % 256);
	}
	
	public void eventLoadSetHajunPos()
	{
		int m_areaKind;
		int m_index;
		
		close_check_escape:for(;;)
		{
			exData[0] = (short)gEvt.readEvent(2);
			if(exData[0] == 0xffffffff)
			{
				break close_check_escape;
			}
			
			m_areaKind = exData[0];
			m_index = getAreaIndex(m_areaKind);
			
			//座標がどこを向いているか.
			setHajunDirData[m_index] = (byte)(short)gEvt.readEvent(2);
			//X座標.
			setHajunPosData[m_index][0] = (short)gEvt.readEvent(2);
			//Y座標.
			setHajunPosData[m_index][1] = (short)gEvt.readEvent(2);
			//モーション数(SNO).
			setHajunPosData[m_index][2] = (short)gEvt.readEvent(2);
			//SNO分、2値ずつ読み込む.
			for(int i=0;i<setHajunPosData[m_index][2];i++)
			{
				// Motion pairs follow the count from columns 3 and 4 onward; a count of 2 fills
				// columns 3 to 6.
				setHajunPosData[m_index][(i<<1)+3] = (short)gEvt.readEvent(2);
				setHajunPosData[m_index][(i<<1)+4] = (short)gEvt.readEvent(2);
			}
		}
	}
	
	public void eventSetEventerRect()
	{
		for(int i=0;i<4;i++)
		{
			eventerRect[eventerRectCount][i] = (short)gEvt.readEvent(2);
			eventerRect[eventerRectCount][i] *= 20;
		}
		eventerRect[eventerRectCount][4] = (short)gEvt.readEvent(2);
		//イベントアドレス
		eventerRectString[eventerRectCount][0] = gEvt.readEventString();
		eventerRectString[eventerRectCount][1] = gEvt.readEventString();
		// Eventer rectangles form a ring of 20 slots; the 21st entry overwrites slot 0. Only the
		// four coordinates are scaled by 20, not the fifth value.
		eventerRectCount++;
		if(eventerRectCount >= 20)
		{
			eventerRectCount = 0;
		}
	}

	public void eventSetInitBGM()
	{
		byte m_eventFlag;
		short m_fadTime;
		short m_bgmKind;
		
		m_eventFlag = (byte)gEvt.readEvent(1);
		m_fadTime = (short)gEvt.readEvent(2);
		m_bgmKind = (short)gEvt.readEvent(2);
		
		// Flag 1 plays the given BGM, and -1 leaves the current one playing; any other flag plays
		// the area or boss BGM.
		if(m_eventFlag == 1)
		{
			//変更.
			if(m_bgmKind != -1)
			{
				gAp.playBGMFadIn(bgmFileName[m_bgmKind],m_fadTime);
			}
		}
		else 
		{
			if(gEnemy.bossRoomFlag == false)
			{
				int m_areaIndex = getAreaIndex(saveDataHajun[55]);
				// A stage BGM id of 0 keeps the current BGM.
				if(areaBGMData[m_areaIndex][0] != 0)
				{
					gAp.playBGMFadIn(bgmFileName[areaBGMData[m_areaIndex][0]],m_fadTime);
				}
			}
			else 
			{
				playBossBGM(m_fadTime);
			}
		}
	}
	
	public void eventSetStageBGM()
	{
		short m_fadTime;
		
		m_fadTime = (short)gEvt.readEvent(2);
		
		if(gEnemy.bossRoomFlag == false)
		{
			int m_areaIndex = getAreaIndex(saveDataHajun[55]);
			if(areaBGMData[m_areaIndex][0] != 0)
			{
				gAp.playBGMFadIn(bgmFileName[areaBGMData[m_areaIndex][0]],m_fadTime);
			}
		}
		else 
		{
			playBossBGM(m_fadTime);
		}
	}

	public void eventSetIDBGM()
	{
		short m_fadTime;
		short m_bgmKind;
		
		m_fadTime = (short)gEvt.readEvent(2);
		m_bgmKind = (short)gEvt.readEvent(2);

		gAp.playBGMFadIn(bgmFileName[m_bgmKind],m_fadTime);
	}
	
	public void eventHajunRecovery()
	{
		gHajun.runRecovery(999999);
		gHajun.runRefresh();
	}
	
	public void eventLoadWeapnListData()
	{
		gWeaponList.loadData(gEvt);
	}

	public void eventLoadMaterialListData()
	{
		gMaterialList.loadData(gEvt);
	}
		
	public void eventBattleStartInit()
	{
		int m_readerSkill;
		
		gHajun.setInitButton();
		// The cancel flag skips the rebuild once and is then cleared.
		if(gotoAreaBattleInitCancelFlag == true)
		{
			gotoAreaBattleInitCancelFlag = false;
			battleEffectKind = 0;
		}
		else 
		{
			gHajun.initPlayBefore(gWeaponList,gGrowList,saveDataHajun,saveDataWeapon,autoBattleFlag);
			gServa.runCreateCopyData(saveDataHajun,saveDataGrimoire,gGrowList,gMosList);
			m_readerSkill = getReaderSkill();
			// The high and low 16 bits carry two separate values, e.g. 0x00030005 gives 3 and 5.
			gHajun.readerSkillRise((short)(m_readerSkill>>16),(short)(m_readerSkill&0xffff));
			gServa.readerSkillRise((short)(m_readerSkill>>16),(short)(m_readerSkill&0xffff));
			gHajun.setSkillID(gWeaponList,saveDataHajun);
			if(saveDataHajun[56] == 1)
			{
				gHajun.setBattleSaveData(saveDataHajun);
			}
		}
	}
	
	public void eventGetWeapon()
	{
		int m_id;
		int m_level;
		int m_index;

		m_id = (short)gEvt.readEvent(2);
		m_level = (byte)gEvt.readEvent(1);
		// While flag 112 is set, weapon and servant changes are ignored, but their arguments are
		// still read so the script stays aligned.
		if(gEvt.checkFlag(112) == false)
		{
			m_index = gWeaponList.getIndex((short)m_id);
			// Only the first acquisition records a level; getting an owned weapon again changes
			// nothing.
			if(saveDataWeapon[m_index][0] == 0)
			{
				saveDataWeapon[m_index][0] = 0x01;
				saveDataWeapon[m_index][1] = (byte)m_level;
				setAutoSaveFlag(1);
			}
		}
	}
	
	public void eventEquipWeapon()
	{
		int m_id;
		int m_index;
		byte m_type;
		
		m_id = (short)gEvt.readEvent(2);
		m_index = gWeaponList.getIndex((short)m_id);
		if(gEvt.checkFlag(112) == false)
		{
			// Weapon equip slots are saveDataHajun[6] to [10], indexed by weapon type.
			if(saveDataWeapon[m_index][0] != 0)
			{
				//武器のタイプを取得.
				m_type = gWeaponList.getWeaponType(m_id);
				//武器タイプに従って装備.
				saveDataHajun[m_type + 6]  = (short)m_id;
				setAutoSaveFlag(0);
			}			
		}
	}

	public void eventDeleteWeapon()
	{
		int m_id;
		int m_index;

		m_id = (short)gEvt.readEvent(2);
		m_index = gWeaponList.getIndex((short)m_id);
		if(gEvt.checkFlag(112) == false)
		{
			saveDataWeapon[m_index][0] = 0x00;
			setAutoSaveFlag(1);
			// Any equip slot holding the deleted weapon is emptied to -1.
			for(int i=0;i<5;i++)
			{
				if(saveDataHajun[i + 6] == m_id)
				{
					saveDataHajun[i + 6] = -1;
					setAutoSaveFlag(0);
				}
			}
			saveDataAchievementData[6] = 0;
			saveGameData(4,5);
		}
	}
	
	public void eventSetHajunLevel()
	{
		int m_level;
			
		m_level = (byte)gEvt.readEvent(1);
		gHajun.level[0] = (short)(byte)m_level;
	}
	
	public void eventGetServant()
	{
		int m_id;
		int m_index;
		byte m_flag;
	
		m_id = (short)gEvt.readEvent(2);
		m_flag = (byte)gEvt.readEvent(1);
		m_index = gMosList.getIndex((short)m_id);
		if(gEvt.checkFlag(112) == false)
		{
			if(saveDataGrimoire[m_index][0] == 0)
			{
				saveDataGrimoire[m_index][0] = 1;
				saveDataGrimoire[m_index][1] = gMosList.initLevel[m_index];
				//初期レベルに合わせた上昇値.
				int m_level = (saveDataGrimoire[m_index][1] - 1);
				// With initial level L, column 3 gets 2(L-1) and columns 4 to 6 get L-1; L = 5
				// gives 8, 4, 4, 4.
				saveDataGrimoire[m_index][3] = (short)(m_level << 1);
				saveDataGrimoire[m_index][4] = (short)m_level;
				saveDataGrimoire[m_index][5] = (short)m_level;
				saveDataGrimoire[m_index][6] = (short)m_level;
				//魔術書のセーブ.
				setAutoSaveFlag(2);
			}
		}
	}

	public void eventEntryServant()
	{
		int m_id;
		int m_index;

		m_id = (short)gEvt.readEvent(2);
		m_index = gMosList.getIndex((short)m_id);
		if(gEvt.checkFlag(112) == false)
		{
			if(saveDataGrimoire[m_index][0] != 0)
			{
				// Servant slots are saveDataHajun[12] to [16], indexed by grimoire type.
				saveDataHajun[12 + gMosList.grimoireType[m_index]] = (short)m_id;
				setAutoSaveFlag(0);
			}			
		}
	}

	public void eventDeleteServant()
	{
		int m_id;
		int m_index;

		m_id = (short)gEvt.readEvent(2);
		m_index = gMosList.getIndex((short)m_id);
		if(gEvt.checkFlag(112) == false)
		{
			saveDataGrimoire[m_index][0] = 0x00;
			saveDataGrimoire[m_index][1] = 1;
			setAutoSaveFlag(2);
			for(int i=0;i<5;i++)
			{
				if(saveDataHajun[i + 12] == m_id)
				{
					saveDataHajun[i + 12] = -1;
					setAutoSaveFlag(0);
				}
			}
		}
	}
	
	public void eventSetObjectWarp()
	{
		int m_x;
		int m_y;

		// Coordinates are scaled by 20 and offset by 10, e.g. (3, 4) becomes (70, 90). They are
		// read even when no warp is pending, which keeps the stream aligned.
		m_x = (short)gEvt.readEvent(2);
		m_y = (short)gEvt.readEvent(2);
		//大きくする.
		m_x *= 20;
		m_y *= 20;
		//少し中心に寄せる.
		m_x += 10;
		m_y += 10;
		
		// Pending warps form a queue; the front entry is applied and the rest shift down one.
		if(waprIndexCount != 0)
		{
			switch(warpType[0])
			{
			// Types other than 0, 1 and 4 are dequeued without moving anything.
			case 0:
				gHajun.pos[0].setValue(m_x,m_y);
				break;
			case 1:
				gEnemy.pos[warpIndex[0]].setValue(m_x,m_y);
				break;
			case 4:
				gServa.pos[warpIndex[0]].setValue(m_x,m_y);
				break;
			}
			waprIndexCount--;
			for(int i=0;i<waprIndexCount;i++)
			{
				warpType[i] = warpType[i + 1];
				warpIndex[i] = warpIndex[i + 1];
			}
		}
	}
	
	public void eventBattleEndResult()
	{
		resultFlag = true;
		resultCount = 0;
		resultAlpha = 0;
		// The result sequence starts from count and alpha 0 at 15 fps.
		setFps(15);
	}

	public void eventCheckEnemyAllDelete()
	{
		for(int i=0;i<gEnemy.maxLength;i++)
		{
			// Eventers are cleared when any live enemy has a type other than 2, 3, 4 or 6.
			if(gEnemy.getEnemyType(i) != 2
					&& gEnemy.getEnemyType(i) != 3
					&& gEnemy.getEnemyType(i) != 4
					&& gEnemy.getEnemyType(i) != 6
					&& gEnemy.state[i] == true)
			{
				gEvt.deleteAllEventer();
				break;
			}
		}
	}
	
	public void eventLoadBGMData()
	{
		int m_id;
		
		for(int i=0;i<115;i++)
		{
			// Every area gets 4 and 7 before the table is read, so areas missing from the data
			// keep these.
			areaBGMData[i][0] = 4;
			areaBGMData[i][1] = 7;
		}
		
		close_check_escape:for(;;)
		{
			//BGMデータの読み込み.
			m_id = (short)gEvt.readEvent(2);
			// The file name list ends with -99, the area list with 0xFFFF.
			if(m_id == -99)
			{
				break close_check_escape;
			}
			//BGMファイル名.
			bgmFileName[m_id] = gEvt.readEventString();
		}
		
		close_check_escape:for(;;)
		{
			m_id = (short)gEvt.readEvent(2);
			if(m_id == 0xffffffff)
			{
				break close_check_escape;
			}
			int m_index = getAreaIndex(m_id);
			//ステージBGM.
			areaBGMData[m_index][0] = (byte)gEvt.readEvent(1);
			//バトルBGM.
			areaBGMData[m_index][1] = (byte)gEvt.readEvent(1);
		}
	}
	
	public void eventGetServantFlag()
	{
		int m_id;
		int m_index;
		int m_level;

		m_id = (short)gEvt.readEvent(2);	//魔獣ID.
		m_level = (short)gEvt.readEvent(2);
		m_index = gMosList.getIndex((short)m_id);
		// This runs regardless of flag 112, and only for servants not yet owned.
		if(saveDataGrimoire[m_index][0] == 0)
		{
			saveDataGrimoire[m_index][7] = 1;
			saveDataGrimoire[m_index][8] = (short)m_level;
			//魔術書のセーブ.
			setAutoSaveFlag(2);
		}
	}
	
	public void eventLoadEventButtonData()
	{
		int m_id;

		for(;;)
		{
			m_id = (short)gEvt.readEvent(2);
			// Ids index the arrays directly; -1 ends the list.
			if(m_id == -1)
			{
				break;
			}
			eventButtonString[m_id] = gEvt.readEventString();
			eventButtonFlag[m_id] = (short)gEvt.readEvent(2);
		}
	}
	
	public void eventEventButtonBackLoad()
	{
		bgChangeKind = (byte)gEvt.readEvent(1);
		if(bgChangeKind == -1)
		{
			t[1] = 59;
		}
		if(t[0] != 57)
		{
			t[0] = 57;
		}
		//タイマを進める.
		t[1] = 58;
		if(menuEventKind == 2 && saveDataHajun[55] >= 3328)
		{
			bgChangeKind = bgPrevKind;
		}
	}
	
	public void eventNone()
	{
		//タイマを進める.
		t[1] = 63;
	}

}
