/*
 * Keeps per-slot character stats for a pool of up to maxLength characters as parallel arrays
 * indexed by slot, on top of GBaseObject's position, movement and live-flag arrays. Methods
 * without a slot argument act on the slot held in index, so callers set it first, as runState does
 * with setIndex before runDamage. Many stats come as a triple: Default from a formula, RunBase as
 * the computed baseline, and the current value that buffs overwrite and that is restored from
 * RunBase when an effect expires or is cancelled. Per-frame runners loop over slots whose state
 * flag is true, while setState, runDamage and setArmorPointDamage apply events to one slot.
 * baseCharacterRelease nulls every array, so no other method may run after it.
 */
package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;

// 基本キャラクタ
public class GBaseCharacter extends GBaseObject
{
	protected float speedFalse[];				// スピード端数
	protected short armorPoint[];  			 	// Armor 装甲
	protected short armorPointMax[]; 		 	// Armor Max 装甲最大 
	protected short armorPointDefault[]; 	 	// Armor Default 装甲初期値 
	protected short armorPointRunBase[]; 	 	// Armor Run Base 装甲計算用
	protected byte  armorPointCount[];			// 装甲自動回復カウント
	protected short guardPoint[];  			 	//  防護
	protected short  guardPointDefault[]; 
	protected short  guardPointRunBase[];  
	protected short  level[];		        	// Level レベル
	public   int   hitPoint[];  	        	// Hit Point 体力
	/**
	 * Damage accumulated for display; runDamage adds to it and runHitPointDamageImage drains it by
	 * hitPointDamageRate each call.
	 */
	protected int  hitPointDamage[];        	// Hit Point Damage 体力減少分
	/**
	 * Set on each hit to the accumulated damage divided by 15, at least 1, so the total drains in
	 * about 15 calls: 300 accumulated gives 20 per call.
	 */
	protected int  hitPointDamageRate[];    	// Hit Point Damage Rate 体力減少率
	public	 	int  hitPointMax[];	        	// Hit Point Max 	最大体力
	protected int  hitPointDefault[];       	// Hit Point Default 	体力初期値
	protected int  hitPointRunBase[];       	// Hit Point Run Base 	体力計算用
	protected byte criticalRate[];         		// Critical Rate　
	protected byte  criticalRateDefault[];	
	protected byte  criticalRateRunBase[];	
	public    boolean  invincibliFlag[]; 		// Invincilbli Flag  無敵フラグ
	public    boolean  shadeFlag[]; 			// Shade Flag  シェード表示フラグ
	protected byte  targetChangeCount[]; 	// Target Change Count 目標地点変更カウント
	protected byte  elementType[];        		// Element type　属性種類
	/**
	 * Eight state slots per character, -1 meaning empty; setState treats slot 1 as the animated
	 * ailment slot and slots 4 to 7 as attack, guard, speed and armor up/down effects.
	 */
	public    byte  stateType[][];        		// State Type　状態種類
	public    short  stateCount[][];        		// State Count 状態カウント(掛かってから何フレーム経過したか)
	/**
	 * Frame limit, set by setState as its count argument times 180; runState clears the slot once
	 * stateCount exceeds it.
	 */
	public    short  stateMaxCount[][];   		// State Max Count  継続最大
	public    int  stateValue[][];        		// State Value  数値
	protected byte  stateAnimeData[][];   		// [0]:ﾊﾞﾄﾙｱﾆﾒもの	[1]:ｱﾆﾒ番号 [2]:現在コマ
	protected byte  elementResist[][];    		// Element Resist 属性耐性
	protected byte  elementResistDefault[][];    		// Element Resist Default 属性耐性初期値
	/**
	 * Indexed by state kind in setState, and index 10 is the shared resistance to the down kinds
	 * 16 to 19; 0 means none and 100 means immune.
	 */
	protected byte  stateResist[][];      		// State Resist 状態耐性
	protected byte  stateResistDefault[][];      		// State Resist Default 状態耐性初期値
	protected boolean kickBackFlag[]; 			// キックバックフラグ
	protected byte  kickBackKind[]; 			// キックバック種類
	protected short kickBackLength[];    			// キックバック長さ
	/**
	 * Copied into moveVector each runKickBack call, so each slot needs its own Vector2 object.
	 */
	protected Vector2  kickBackVector[];   // キックバックベクター
	protected byte kickBackDir  []; 			 //キックバックの向き　
	
	protected short attackRange[];   	     		// 攻撃範囲
	protected short skillRange[];        		// スキル範囲
	protected byte	poolMoveCount[];       		// プールカウント
	protected float  poolMoveX[];         		// プールX移動
	protected float  poolMoveY[];         		// プールY移動
	
	protected short  attackPoint[];  	// Attack Point 攻撃力
	protected short  attackPointDefault[];
	protected short  attackPointRunBase[];
	protected short  physicalPoint[];           // Physical Point 物理力
	protected short  physicalPointRunBase[];  // 計算物理力
	protected short  physicalPointDefault[]; // 物理力初期値
	public short  magicPoint[];            	// Magic Point 魔法力
	protected short  magicPointMax[];				// 魔法力max
	protected short  magicPointDefault[];       	// 魔法力初期値
	protected short  magicPointRunBase[];       	// 計算用魔法力
	protected short  magicPointRecovery[];         // Magic recovery 魔法回復

	protected byte    speedPower[];     	  // Speed Power 素早さ
	protected byte    speedPowerDafault[];     	  // Speed Power 素早さ初期値
	protected byte    speedPowerRunBase[];     	  // Speed Power 計算用素早さ
	
	protected boolean warpOnceFlag[];			// 1回きりワープフラグ
	
	protected Vector2 attackDir[];					//攻撃方向
	
	/**
	 * Allocates every character array after the base constructor, each sized by maxLength.
	 */
	protected GBaseCharacter(
		HpLib_GSystem _gSys,
		HpLib_Graphics _g,
		GMap _gMap,
		GCamera _gCam,
		short _imageLength,
		short _animeLength,
		short _animePlayDataLength,
		short _maxLength)
	{
		super(_gSys,
			  _g,
			  _gMap,
			  _gCam,
			  _imageLength,
			  _animeLength,
			  _animePlayDataLength,
			  _maxLength);
		baseCharacterInit();
	}
	
    /**
     * Allocates and zeroes all arrays, marks all eight state slots empty with -1 and gives each
     * slot fresh Vector2 objects so later setValue calls have a target. stateAnimeData stays at
     * Java's default zeros. Calling it again replaces every array and drops all stored values.
     */
    public void baseCharacterInit()
	{
		criticalRate  = new byte[maxLength];
		criticalRateDefault  = new byte[maxLength];
		criticalRateRunBase  = new byte[maxLength];
		targetChangeCount  = new byte [maxLength];
		invincibliFlag = new boolean [maxLength];
		shadeFlag	   = new boolean [maxLength];
	    kickBackFlag   = new boolean [maxLength];
	    kickBackKind   = new byte [maxLength];
		kickBackLength    = new short  [maxLength];
		kickBackVector    = new Vector2   [maxLength];
		kickBackDir 	  = new byte [maxLength];
		armorPoint        = new short [maxLength];
		armorPointMax     = new short [maxLength];
		armorPointDefault = new short [maxLength];
		armorPointRunBase = new short [maxLength];
		armorPointCount =  new byte [maxLength];
		level             = new short [maxLength];
		hitPoint          = new int [maxLength];
		hitPointMax       = new int [maxLength];
		hitPointDefault   = new int [maxLength];
		hitPointRunBase   = new int [maxLength];
		hitPointDamage    = new int [maxLength];
		hitPointDamageRate= new int [maxLength];
		physicalPoint     = new short [maxLength];
		physicalPointRunBase  = new short [maxLength];
		physicalPointDefault  = new short [maxLength];
		magicPoint        = new short [maxLength];
		magicPointMax     = new short [maxLength];
		magicPointDefault = new short [maxLength];
		magicPointRunBase = new short [maxLength];
		magicPointRecovery = new short [maxLength];
		attackPoint       = new short [maxLength];
		attackPointDefault =  new short [maxLength];
		attackPointRunBase = new short [maxLength];
		guardPoint        = new short [maxLength];
		guardPointDefault = new short [maxLength];
		guardPointRunBase = new short [maxLength];
		speedFalse        = new float  [maxLength];
		speedPower        = new byte    [maxLength];
		speedPowerDafault = new byte    [maxLength];
		speedPowerRunBase = new byte    [maxLength];
		elementType       = new byte [maxLength];
		stateType         = new byte [maxLength][8];
		stateCount        = new short [maxLength][8];
		stateMaxCount     = new short [maxLength][8];
		stateValue        = new int [maxLength][8];
		stateAnimeData    = new byte [maxLength][3];
		elementResist     = new byte [maxLength][5];
		elementResistDefault     = new byte [maxLength][5];
		stateResist       = new byte [maxLength][11];
		stateResistDefault    = new byte [maxLength][11];
		attackRange       = new short [maxLength];
		skillRange        = new short [maxLength];
		poolMoveCount     = new byte [maxLength];
		poolMoveX         = new float  [maxLength];
		poolMoveY         = new float  [maxLength];
		warpOnceFlag      = new boolean [maxLength];
		attackDir = new Vector2[maxLength];
		int i;
		for(i=0; i<maxLength; i++)
		{
			criticalRate[i]  = 0;
			criticalRateDefault[i]  = 0;
			criticalRateRunBase[i]  = 0;
			invincibliFlag[i] = false;
			shadeFlag[i] 	  = false;
			kickBackFlag[i]   = false;
			kickBackKind[i]   = 0;
			kickBackLength[i]    = 0;
			// setKickBack and runKickBack write into this object with setValue, so it must exist
			// before any hit.
			kickBackVector[i]    = new Vector2();
			kickBackDir[i]    = 0;
			armorPoint[i]        = 0;
			armorPointMax[i]     = 0;
			armorPointDefault[i] = 0;
			armorPointRunBase[i] = 0;
			armorPointCount[i] = 0;
			targetChangeCount [i]  = 0;
			level[i]             = 0;
			hitPoint[i]          = 0;
			hitPointMax[i]       = 0;
			hitPointDefault[i]   = 0;
			hitPointRunBase[i]   = 0;
			hitPointDamage[i]    = 0;
			hitPointDamageRate[i]= 0;
			physicalPoint[i]     = 0;
			physicalPointRunBase[i]   = 0;
			physicalPointDefault[i]   = 0;
			magicPoint[i]        = 0;
			magicPointMax[i]     = 0;
			magicPointDefault[i] = 0;
			magicPointRunBase[i] = 0;
			magicPointRecovery[i]= 0;
			attackPoint[i]       = 0;
			attackPointDefault[i]    = 0;
			attackPointRunBase[i]      = 0;
			guardPoint[i]        = 0;
			guardPointDefault[i] = 0;
			guardPointRunBase[i] = 0;
			speedFalse[i]        = 0;
			speedPower[i]        = 0;
			speedPowerDafault[i]       = 0;
			speedPowerRunBase[i]       = 0;
			elementType[i]       = 0;
			for(int j=0; j<8; j++)
			{
				stateType[i][j]     = -1;
				stateCount[i][j]    = 0;
				stateMaxCount[i][j] = 0;
				stateValue[i][j]    = 0;
			}
			for(int j=0; j<5; j++)
			{
				elementResist[i][j]    = 0;
				elementResistDefault[i][j]    = 0;
			}
			// Matches the width of stateResist allocated above.
			int local_stateMax = 11;
			for(int j=0; j<local_stateMax; j++)
			{
				stateResist[i][j]    = 0;
				stateResistDefault[i][j]    = 0;
			}
			attackRange[i]    = 0;
			skillRange[i]     = 0;
			poolMoveCount[i]  = 0;
			poolMoveX[i]      = 0;
			poolMoveY[i]      = 0;
			warpOnceFlag[i]   = false;
			attackDir[i]   = new Vector2();	
		}
	}
	
    /**
     * Releases this class's arrays before the base class's.
     */
    public void baseCharacterFinalize()
	{
		baseCharacterRelease();
		baseFinalize();
	}
    /**
     * After this, any method that indexes these arrays throws NullPointerException.
     */
    public void baseCharacterRelease()
	{
		criticalRate  = null;
		criticalRateDefault  = null;
		criticalRateRunBase  = null;
		invincibliFlag = null;
		shadeFlag	   = null;
		targetChangeCount  = null;
	    kickBackFlag   = null;
	    kickBackKind   = null;
		kickBackLength    = null;
		kickBackVector    = null;
		kickBackDir 	  = null;
		armorPoint         	= null;
		armorPointMax      = null;
		armorPointDefault  = null;
		armorPointRunBase  = null;
		armorPointCount = null;
		level              = null;
		hitPoint           = null;
		hitPointMax        = null;
		hitPointDefault    = null;
		hitPointRunBase    = null;
		hitPointDamage     = null;
		hitPointDamageRate	 = null;
		physicalPoint      = null;
		physicalPointRunBase    = null;
		physicalPointDefault    = null;
		magicPoint         = null;
		magicPointMax	   = null;
		magicPointDefault  = null;
		magicPointRunBase  = null;
		magicPointRecovery = null;
		attackPoint        = null;
		attackPointDefault = null;
		attackPointRunBase = null;
		guardPoint         = null;
		guardPointDefault  = null;
		guardPointRunBase  = null;
		speedFalse         = null;
		speedPower         = null;
		speedPowerDafault        = null;
		speedPowerRunBase        = null;
		elementType        = null;
		stateType          = null;
		stateCount         = null;
		stateMaxCount      = null;
		stateValue         = null;
		stateAnimeData     = null;
		elementResist      = null;
		elementResistDefault      = null;
		stateResist        = null;
		stateResistDefault = null;
		attackRange        = null;
		skillRange         = null;
		poolMoveCount      = null;
		poolMoveX          = null;
		poolMoveY          = null;
		warpOnceFlag       = null;
		attackDir 			= null;
	}
	
	/**
	 * Subtracts the damage, adds it to the display accumulator and recomputes the drain rate. On
	 * reaching zero or below, HP is clamped to 0 and the result of runDelete is returned;
	 * otherwise false. Example: hp 50, damage 80 gives -30, clamped to 0, then runDelete.
	 * Accumulated 10 gives 10/15 = 0, raised to a rate of 1.
	 */
	public boolean runDamage(int _damage, byte _type)
	{
		boolean ret = false;
		
		hitPoint[index]      -= _damage;
		hitPointDamage[index]     += _damage;
		hitPointDamageRate[index]  = hitPointDamage[index]/15;
		if(hitPointDamageRate[index] <= 0)hitPointDamageRate[index] = 1;
		if(hitPoint[index] <= 0)
		{
			if(hitPoint[index] <= 0)	hitPoint[index] = 0;
			ret = runDelete(_type);
		}
		return ret;
	}
	
    /**
     * Clears the live flag for the current slot and reports deletion; the type argument is unused
     * here, and subclasses may override this to use it.
     */
    protected boolean runDelete(byte _type)
	{
		state[index] = false;
		return true;
	}
	
    /**
     * Heals only a slot that still has HP, capped at hitPointMax: hp 90, max 100, recovery 30
     * gives 100.
     */
    public void runRecovery(int _recovery)
	{
		if(hitPoint[index] > 0)
		{
			hitPoint[index] += _recovery;
			if(hitPointMax[index] < hitPoint[index])	hitPoint[index] = hitPointMax[index];
		}
	}
	
    /**
     * Integer division runs before the multiply, so physical 37 at level 10 gives 37/5 = 7, times
     * 10 = 70, plus 100 plus 100 = 270. After the 99999 cap, _rate is a percentage: 120 gives 270
     * * 1.2 = 324, which becomes both max and current HP.
     */
    protected void setHitPoint(int _index, int _rate)
	{
		hitPointDefault[_index]  = (physicalPointRunBase[_index]/5 * level[_index]) + (level[_index]*10) + 100;
		if(hitPointDefault[_index] > 99999)hitPointDefault[_index] = 99999;
		hitPointRunBase[_index]  = hitPointDefault[_index];
		hitPointRunBase[_index]	= (int)(hitPointRunBase[_index] * (_rate * 0.01f)); // Variation値
		hitPointMax[_index]      = hitPointRunBase[_index];
		hitPoint[_index]         = hitPointMax[_index];
	}
	
	/**
	 * Same formula as setHitPoint without the rate scaling and without touching any slot.
	 */
	public int getHitPoint(int _physical, int _level)
    { 
        int m_value = (_physical / 5 * _level) + (_level * 10) + 100;
        if(m_value > 99999)m_value = 99999;
        return m_value;
	}	
	
	/**
	 * Each call shrinks the display damage of live slots by their rate, stopping at 0.
	 */
	protected void runHitPointDamageImage()
	{
		for(int i=0; i<maxLength; i++)
		{
			if(state[i] == false)continue;
			if(hitPointDamage[i] == 0)continue;
			hitPointDamage[i]	-= hitPointDamageRate[i];
			if(hitPointDamage[i] <= 0)	hitPointDamage[i] = 0;
		}
	}
	
	/**
	 * The counter climbs once per call until 100 and then stays there, after which armor is
	 * refilled to max on every call. setArmorPointDamage resets it to 0, so armor refills 100
	 * calls after the last hit.
	 */
	protected void runArmorCount()
	{
		for(int i=0; i<maxLength; i++)
		{
			if(state[i] == false)continue;
			if(armorPointCount[i] >= 100)armorPoint[i] = armorPointMax[i];
			else armorPointCount[i]++;
		}
	}
	
	/**
	 * Only positive damage of a positive kind counts. Slot-1 kind 2 blocks armor loss. Armor
	 * breaks when it reaches zero, or at once while slot 1 holds kind 4 or 5. A break refills
	 * armor, starts a kickback of this kind and calls initDownData. Example: armor 30, damage 50
	 * gives -20, so it breaks.
	 */
	public void setArmorPointDamage(int _damage, byte _kind, Vector2 _dir)
	{
		if(_damage > 0 && _kind > 0)
		{
			armorPointCount[index] = 0; // 自動カウントの初期化
			if( stateType[index][1] != 2)
			{
				armorPoint[index] -= _damage;
				if(armorPoint[index] <= 0 || stateType[index][1] == 5 || stateType[index][1] == 4)
				{
					armorPoint[index]      = armorPointMax[index];
					setKickBack(_kind, _dir);
					initDownData();
				}
			}
		}
	}
		
    /**
     * Slots with weight 10 are not moved; others move along the stored vector at speed 10. The
     * length grows 10 per call, so kinds 1 to 5 end after 2, 4, 10, 15 and 30 calls. Any other
     * kind never clears kickBackFlag here.
     */
    protected void runKickBack(int _index)
	{
		if(weight[_index] != 10)
		{
			moveFlag[_index]      = true;
			moveStopFlag[_index]  = true; 
			moveVector[_index].setValue(kickBackVector[_index]);
	        moveSpeed[_index] = 10;		
		}
		kickBackLength[_index] += 10;	
		switch(kickBackKind[_index])
		{
			case 1:
				if(kickBackLength[_index] >= 20)
				{
					kickBackFlag[_index] = false;
					kickBackLength[_index]  = 0;
				}
				break;
			case 2:
				if(kickBackLength[_index] >= 40)
				{
					kickBackFlag[_index] = false;
					kickBackLength[_index]  = 0;
				}
				break;
			case 3:
				if(kickBackLength[_index] >= 100)
				{
					kickBackFlag[_index] = false;
					kickBackLength[_index]  = 0;
				}
				break;
			case 4:
				if(kickBackLength[_index] >= 150)
				{
					kickBackFlag[_index] = false;
					kickBackLength[_index]  = 0;
				}
				break;					
			case 5:
				if(kickBackLength[_index] >= 300)
				{
					kickBackFlag[_index] = false;
					kickBackLength[_index]  = 0;
				}
				break;					
		}	
	}	
			
	/**
	 * A new kickback replaces the current one only when none is active or the new kind is
	 * stronger; an equal kind while active is ignored. The facing is stored as changeAnimeNo
	 * modulo 4.
	 */
	public void setKickBack(int _kind, Vector2 _dir)
	{//ダメージを受けているキャラクタ  (衝突したキャラクタ)
		if(kickBackFlag[index] == false || kickBackKind[index] < _kind)			
		{
			kickBackFlag[index] = true;
			kickBackLength[index] = 0;
			kickBackKind[index] = (byte)_kind;
			kickBackVector[index].setValue(_dir);
			kickBackDir[index] = (byte)(changeAnimeNo[index] % 4);
		}
	}
	
	/**
	 * For each live slot and each filled state slot, advances the counter and either expires the
	 * effect, restoring the stat it changed from RunBase, or applies periodic damage. _userType
	 * picks the style argument passed to entryBattleNumber.
	 */
	protected void runState(GMain _gMain, byte _userType)
	{
		short i;
		byte  j;
		for(i=0; i<maxLength; i++)
		{
			if(state[i] == false)continue;
			for(j=0; j<8; j++)
			{
				if(stateType[i][j] == -1)continue;
				if(j == 1)
				{
					stateAnimeData[i][2]++;
					// When animeMath returns false, the frame counter goes back to 0 and the
					// animation starts again from its first frame.
					if(!_gMain.sysBattleAnime[stateAnimeData[i][0]].animeMath(stateAnimeData[i][1], stateAnimeData[i][2]))
					{
						stateAnimeData[i][2] = 0;
					}
				}
				stateCount[i][j]++;
				// Strictly greater, so an effect with a limit of 180 stays for 181 calls.
				if(stateCount[i][j] > stateMaxCount[i][j])
				{
					switch(stateType[i][j])
					{
						case 6:
						case 14:
						case 18:
							speedPower[i] = speedPowerRunBase[i];
							break;
						case 12:
						case 16:
							attackPoint[i]  = attackPointRunBase[i];
							break;
						case 13:
						case 17:
							guardPoint[i]   = guardPointRunBase[i];
							break;
						case 15:
						case 19:
							armorPointMax[i] = armorPointRunBase[i]; 
							if(armorPoint[i] > armorPointMax[i])armorPoint[i] = armorPointMax[i];
							break;
					}
					stateType[i][j]  = -1;
				}
				else
				{
					switch(stateType[i][j])
					{
					case 0:
					case 1:
					case 3:
						// This break leaves the inner switch, so damage lands only on counts 90,
						// 180 and so on.
						if(stateCount[i][j] % 90 != 0)break;
						{
							int m_slipDamage = stateValue[i][j];
							
							// Damage never kills: hp 30 with value 50 deals 29 and leaves 1, and
							// at hp 1 it deals 0.
							if(hitPoint[i] <= m_slipDamage)m_slipDamage = hitPoint[i] - 1;
							// runDamage works on index, so the loop slot must be selected first.
							setIndex(i);
							runDamage(m_slipDamage, (byte)-1);
							switch(_userType)
							{
								case 0:
									_gMain.entryBattleNumber(m_slipDamage, (byte)1, pos[i]);
									break;	
									
								default:
									_gMain.entryBattleNumber(m_slipDamage, (byte)0, pos[i]);
									break;
							}
						}
						break;
					}
				}
			}
		}
	}
	

	/**
	 * Returns false when the effect is refused or cancelled; otherwise it stores the kind in the
	 * chosen slot with a fresh counter. While slot 3 holds kind 11, kinds 0 to 9 and 16 to 19 are
	 * refused. A resistance r between 1 and 99 refuses when nextInt(100) is below r, so 30 refuses
	 * about 30 percent of the time.
	 */
	public boolean setState(byte _kind, byte _arrayIndex, int _count, int _value)
	{
		if(stateType[index][3] == 11 && ((_kind >= 0 && _kind <= 9) || (_kind >= 16 && _kind <= 19)))
		{
			return false;
		}
		switch(_arrayIndex)
		{
		case 0:
			// Slot 0 can only be renewed with the kind it already holds.
			if(stateType[index][_arrayIndex] != -1)
			{
				if(stateType[index][_arrayIndex] != _kind)return false;
			}
			switch(stateResist[index][_kind])
			{
			case 0:
				break;
			case 100:
				return false;
			default:
				if(stateResist[index][_kind] > gSys.rnd.nextInt(100))return false;
				break;
			}
			// Kind 6 sets speed directly to the given value, and runRefresh or expiry restores it
			// from RunBase.
			if(_kind == 6)speedPower[index]   = (byte)_value;
			break;
		case 1:
			// Refusals for an occupied slot 1: kind 3 is refused when slot 1 holds 2, kind 4 when
			// it holds 2, 3 or 5, and kind 5 when it holds 2 or 3.
			if(stateType[index][_arrayIndex] != -1)
			{
				switch(_kind)
				{
				case 3:
					switch(stateType[index][_arrayIndex])
					{
					case 2:
						return false;
					}
					break;
				case 4:
					switch(stateType[index][_arrayIndex])
					{
					case 2:
					case 3:
					case 5:
						return false;
					}
					break;
				
				case 5:
					switch(stateType[index][_arrayIndex])
					{
					case 2:
					case 3:
						return false;
					}
					break;
				}	
			}
			switch(stateResist[index][_kind])
			{
			case 0:
				break;
			case 100:
				return false;
			default:
				if(stateResist[index][_kind] > gSys.rnd.nextInt(100))return false;
				break;
			}
			changeDownAnimetion();
			initDownData();
			
			setStateAnimetion(_kind);
			break;
		// Slot 3 first clears ailments and down effects, then falls through to store its own kind.
		case 3:
			runRefresh();
			break;
		case 4:
		case 5:
		case 6:
		case 7:
			{
				byte m_up = 0, m_down = 0;
				switch(_arrayIndex)
				{
				case 4:
					m_up = 12;
					m_down = 16;
					break;
				case 5:
					m_up = 13;
					m_down = 17;
					break;
				// Speed up/down is refused while slot 0 holds kind 6, since that kind has already
				// set speed directly.
				case 6:
					if(stateType[index][0] != 6)
					{
						m_up = 14;
						m_down = 18;
					}
					else return false;
					break;
				case 7:
					m_up = 15;
					m_down = 19;
					break;
				}	
				
				// Only the down kind of each pair is checked against the shared resistance at
				// index 10.
				if(_kind == m_down)
				{
					switch(stateResist[index][10])
					{
					case 0:
						break;
					case 100:
						return false;
					default:
						if(stateResist[index][10] > gSys.rnd.nextInt(100))return false;
						break;
					}	
				}
				
				// An up meeting its matching down, or the reverse, cancels both: the slot is
				// emptied, the stat returns to RunBase and false is returned.
				if(stateType[index][_arrayIndex] != -1)
				{
					// 攻防速相殺
					if(
							(_kind == m_up && stateType[index][_arrayIndex] == m_down)
						|| (_kind == m_down && stateType[index][_arrayIndex] == m_up)
						)
					{
					    // 配列添え字 4 =攻撃　5　=防御　6=速度　7 装甲
						stateType[index][_arrayIndex] = -1; // 元に戻す
						switch(_arrayIndex)
						{
						case 4: // 攻撃
							attackPoint[index] = attackPointRunBase[index]; 
							break;
						case 5: // 防御
							guardPoint[index] = guardPointRunBase[index]; 
							break;
						case 6: // 速度
							speedPower[index] = speedPowerRunBase[index]; 
							break;
						case 7: // 装甲
							armorPointMax[index] = armorPointRunBase[index]; 
							if(armorPoint[index] > armorPointMax[index])armorPoint[index] = armorPointMax[index];
							break;
						}
						return false;
					}
				}
				// Each effect recomputes from RunBase, so repeats do not stack: attack 100 becomes
				// 150 or 50, guard 100 becomes 170 or 30, speed 5 becomes 6 (at most 9) or 4 (at
				// least 0), and max armor moves by 40 with a floor of 1.
				switch(_kind)
				{
				case 12:
					attackPoint[index] = attackPointRunBase[index];
					attackPoint[index] = (short)(attackPoint[index] * 1.5f);
					break;
				case 13:
					guardPoint[index] = guardPointRunBase[index];
					guardPoint[index] = (short)(guardPoint[index] * 1.7f);
					break;
				case 14:
					{
						speedPower[index] = speedPowerRunBase[index];
						speedPower[index]++;
						if(speedPower[index] >= 10)speedPower[index] = 9;
					} 
					break;
				case 15:
					armorPointMax[index] = armorPointRunBase[index];
					armorPointMax[index] += 40;
					break;
				case 16:
					attackPoint[index] = attackPointRunBase[index];
					attackPoint[index] = (short)(attackPoint[index] * 0.5f);
					break;
				case 17:
					guardPoint[index] = guardPointRunBase[index];
					guardPoint[index] = (short)(guardPoint[index] * 0.3f);
					break;
				case 18:
					speedPower[index] = speedPowerRunBase[index];
					speedPower[index]--;
					if(speedPower[index] < 0)speedPower[index] = 0;
					break;
				case 19:
					armorPointMax[index] = armorPointRunBase[index];
					armorPointMax[index] -= 40;
					if(armorPointMax[index] <= 1)armorPointMax[index] = 1;
					break;
				default:
					break;
				}
			}
			break;
		}
		stateType[index][_arrayIndex]    = _kind;
		stateCount[index][_arrayIndex]   = 0;
		// The short cast wraps when _count is above 182, because 183 * 180 exceeds 32767.
		stateMaxCount[index][_arrayIndex] = (short)(_count * 180);
		// Stored values are capped at 99999; runState uses them as periodic damage.
		if(_value > 99999)_value = 99999;
		stateValue[index][_arrayIndex]    = _value;
		
		return true;
	}
	
	
	/**
	 * Kinds 2 to 5 each select a battle animation set 3, 0, 2 or 1 with animation 26 from frame 0.
	 * runState indexes sysBattleAnime with element 0, so other kinds keep whatever data was there
	 * before.
	 */
	protected void setStateAnimetion(int _kind)
	{
		switch(_kind)
		{
			case 2:
				stateAnimeData[index][0] = 3;
				stateAnimeData[index][1] = 26;
				stateAnimeData[index][2] = 0;
				break;							
			case 3:
				stateAnimeData[index][0] = 0;
				stateAnimeData[index][1] = 26;
				stateAnimeData[index][2] = 0;
				break;
			case 4:
				stateAnimeData[index][0] = 2;
				stateAnimeData[index][1] = 26;
				stateAnimeData[index][2] = 0;
				break;
			case 5:
				stateAnimeData[index][0] = 1;
				stateAnimeData[index][1] = 26;
				stateAnimeData[index][2] = 0;
				break;
		}	
	}
	
	/**
	 * Restores stats lowered by slot-0 kind 6 and the down kinds 16 to 19, then empties slots 0
	 * and 1 and any slot from 4 to 7 holding its down kind; up effects stay.
	 */
	public void runRefresh()
	{
		if(stateType[index][0] == 6 || stateType[index][6] == 18)
		{
			speedPower[index] = speedPowerRunBase[index];
		}
		if(stateType[index][4] == 16)attackPoint[index] = attackPointRunBase[index];
		if(stateType[index][5] == 17)guardPoint[index] = guardPointRunBase[index];
		if(stateType[index][7]	== 19)armorPointMax[index] = armorPointRunBase[index];
		stateType[index][0]			= -1;
		stateType[index][1] 			= -1; // 異常状態
		for(int i=0; i<4; i++)
		{
			if(stateType[index][i + 4] == (i+16))stateType[index][i + 4] = -1; // 攻防速の低下
		}
	}	
	
	/**
	 * Empty hook that setState calls for ailments; subclasses can override it.
	 */
	protected void changeDownAnimetion()
	{}
	/**
	 * Empty hook that setState and setArmorPointDamage call; subclasses can override it.
	 */
	protected void initDownData()
	{}
	
	/**
	 * Either flag makes the slot count as invincible.
	 */
	public boolean getInvincibliFlag(int _index)
	{
		return invincibliFlag[_index] || shadeFlag[_index];
	}
	
	protected void poolMoveInit(int _index)
	{
		poolMoveCount[_index] = 0;
		poolMoveX[_index]     = 0;
		poolMoveY[_index]     = 0;
	}
	/**
	 * The first call records _pos. The next three calls overwrite _pos in place with that recorded
	 * point, and the third of them resets the counter, so a new point is sampled every fourth
	 * call.
	 */
	protected void poolMoveRun(int _index, Vector2 _pos)
	{
		switch(poolMoveCount[_index])
		{
		case 0:
			poolMoveCount[_index] = 1;
			poolMoveX[_index] = _pos.x;
			poolMoveY[_index] = _pos.y;
			break;
		default:
			poolMoveCount[_index]++;
			if(poolMoveCount[_index] > 3)poolMoveCount[_index] = 0;
			_pos.setValue(poolMoveX[_index], poolMoveY[_index]);
			break;
		}
	}
	
	
	public void drawStateMoveGauge()
	{}
	
	/**
	 * Clears the flag only for live slots, so an inactive slot keeps its old value until it is
	 * reused.
	 */
	public void initWarpOnceFlag()
	{
		for(int i=0; i<maxLength; i++)
		{
			if(state[i] == false)continue;
			warpOnceFlag[i] = false;	
		}
	}	
	
	public void warpOnceFlagEnable(int _index)
	{
		warpOnceFlag[_index] = true;
	}	
	
	public boolean getWaropOnceFlag(int _index)
	{
		return warpOnceFlag[_index];
	}
	
    /**
     * Returns a new Vector2 each call, built from pos plus rectMap's offset plus its full width
     * and height.
     */
    public Vector2 getMapCenterPosition(int _index)
    {
        return new Vector2(pos[_index].x + rectMap[_index].x + rectMap[_index].w, 
                          pos[_index].y + rectMap[_index].y + rectMap[_index].h);  
    }	
	
    /**
     * Same computation as getMapCenterPosition, using rectBody instead.
     */
    public Vector2 getBodyCenterPosition(int _index)
    {
        return new Vector2(pos[_index].x + rectBody[_index].x + rectBody[_index].w, 
                          pos[_index].y + rectBody[_index].y + rectBody[_index].h);  
    }	
}
