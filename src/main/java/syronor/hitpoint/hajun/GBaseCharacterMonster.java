/*
 * Manages a fixed pool of monster instances as parallel per-slot arrays indexed from 0 to
 * maxLength-1, adding attack, skill, armor, deletion-blink and AI state to the inherited character
 * pool. Action setters such as setAttackAction and setMoveAction only queue an animation through
 * setChangeAnime, and setAnimetion applies the queued change later and scans the new animation's
 * opening marker frames with playAnimetionAfter. playAnimetion advances every active slot,
 * collects marker flags into frameType and triggers the normal-attack or skill-attack hooks. A
 * slot that is inactive but still has deleteFlag set keeps being drawn by getDrawData in a
 * blinking pattern until runDeleteCount clears it. changeDownAnimetion, initDownData and
 * setArmorPointDamage act on the inherited current slot `index` instead of taking a slot
 * parameter.
 */
package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;

public class GBaseCharacterMonster extends GBaseCharacter
{
	public boolean []damageFlag;
	protected boolean []attackHitFlag, createStiffenFlag, flightFlag, deleteFlag, attackFlag, skillFlag,
					   magicPointMaxRecoveryFlag, targetFlag, skillChargeFlag, skillUseFlag;
	protected byte []createStiffenCount, deleteCount, targetType, attackLevel;
	protected short []skillNormalId, attackHitFlagCount, magicPointLost, magicPointRecoveryCount, targetIndex, moveCount, skillCount,
		skillCoolCount, skillChargeCount, armorDummy;
	protected GRect []baseRect;
	protected GSkill gSkill;
	public final int searchRange = 300, searchRangeGuard = 50, searchRangeDecoy = 350, searchRangeServant = 70;
	protected GSearchRange []searchTarget, searchGuide;
	public byte []AIType, grimoireType;
	protected int AITypePattern [];

	/**
	 * The super call must come first because baseMonsterInit sizes every array by the inherited
	 * maxLength.
	 */
	protected GBaseCharacterMonster (HpLib_GSystem _gSys, HpLib_Graphics _g, GMap _gMap, GCamera _gCam,
			short _imageLength, short _animeLength, short _animePlayDataLength, short _maxLength)
	{
		super (_gSys, _g, _gMap, _gCam, _imageLength, _animeLength, _animePlayDataLength, _maxLength);

		baseMonsterInit();
	}

	/**
	 * Each slot gets its own GRect and GSearchRange objects, so slots never share one mutable
	 * instance. AITypePattern is a single fixed table of eight entries and is not indexed per
	 * slot.
	 */
	public void baseMonsterInit()
	{
		damageFlag						= new boolean			[maxLength];
		attackHitFlag					= new boolean			[maxLength];
		attackHitFlagCount				= new short				[maxLength];
		createStiffenCount				= new byte				[maxLength];
		createStiffenFlag				= new boolean			[maxLength];
		flightFlag						= new boolean			[maxLength];
		baseRect						= new GRect				[maxLength];
		deleteFlag						= new boolean			[maxLength];
		deleteCount						= new byte				[maxLength];
		magicPointLost					= new short				[maxLength];
		magicPointRecoveryCount			= new short				[maxLength];
		magicPointMaxRecoveryFlag		= new boolean			[maxLength];
		targetFlag						= new boolean			[maxLength];
		targetType						= new byte				[maxLength];
		targetIndex						= new short				[maxLength];
		searchTarget					= new GSearchRange		[maxLength];
		searchGuide						= new GSearchRange		[maxLength];
		moveCount						= new short				[maxLength];
		skillCount						= new short				[maxLength];
		skillCoolCount					= new short				[maxLength];
		skillFlag						= new boolean			[maxLength];
		skillUseFlag					= new boolean			[maxLength];
		skillNormalId					= new short				[maxLength];
		skillChargeFlag					= new boolean			[maxLength];
		skillChargeCount				= new short				[maxLength];
		attackFlag						= new boolean			[maxLength];
		attackLevel						= new byte				[maxLength];
		AIType							= new byte				[maxLength];
		AITypePattern					= new int				[8];
		AITypePattern[0]				= 0x010101;
		AITypePattern[1]				= 0x010201;
		AITypePattern[2]				= 0x010302;
		AITypePattern[3]				= 0x020201;
		AITypePattern[4]				= 0x030101;
		AITypePattern[5]				= 0x040403;
		AITypePattern[6]				= 0x020401;
		AITypePattern[7]				= 0x050504;

		grimoireType					= new byte				[maxLength];
		armorDummy						= new short				[maxLength];

		for (int m_a = 0; m_a < maxLength; m_a ++)
		{
			damageFlag[m_a]						= false;
			attackHitFlag[m_a]					= false;
			attackHitFlagCount[m_a]				= 0;
			createStiffenCount[m_a]				= 0;
			createStiffenFlag[m_a]				= false;
			flightFlag[m_a]						= false;
			baseRect[m_a]						= new GRect();
			deleteFlag[m_a]						= false;
			deleteCount[m_a]					= 0;
			magicPointLost[m_a]					= 0;
			magicPointRecoveryCount[m_a]		= 0;
			magicPointMaxRecoveryFlag[m_a]		= false;
			targetFlag[m_a]						= false;
			targetType[m_a]						= 0;
			targetIndex[m_a]					= 0;
			searchTarget[m_a]					= new GSearchRange();
			searchGuide[m_a]					= new GSearchRange();
			moveCount[m_a]						= 0;
			skillCount[m_a]						= 0;
			skillCoolCount[m_a]					= 0;
			skillFlag[m_a]						= false;
			skillUseFlag[m_a]					= false;
			// This is the only per-slot field that starts at -1 rather than zero.
			skillNormalId[m_a]					= -1;
			skillChargeFlag[m_a]				= false;
			skillChargeCount[m_a]				= 0;
			attackFlag[m_a]						= false;
			attackLevel[m_a]					= 0;
			AIType[m_a]							= 0;
			grimoireType[m_a]					= 0;
			armorDummy[m_a]						= 0;
		}
	}

	/**
	 * The monster arrays are released before the inherited ones. Afterwards any per-slot method
	 * dereferences null arrays until baseMonsterInit runs again.
	 */
	public void baseMonsterFinalize()
	{
		baseMonsterRelease();
		baseCharacterFinalize();
	}

	public void baseMonsterRelease()
	{
		damageFlag						= null;
		attackHitFlag					= null;
		attackHitFlagCount				= null;
		createStiffenCount				= null;
		createStiffenFlag				= null;
		flightFlag						= null;
		baseRect						= null;
		deleteFlag						= null;
		magicPointLost					= null;
		magicPointRecoveryCount			= null;
		magicPointMaxRecoveryFlag		= null;
		moveCount						= null;
		skillCount						= null;
		skillCoolCount					= null;
		skillFlag						= null;
		skillUseFlag					= null;
		skillNormalId					= null;
		skillChargeFlag					= null;
		skillChargeCount				= null;
		attackFlag						= null;
		attackLevel						= null;
		AIType							= null;
		AITypePattern					= null;
		grimoireType					= null;
		armorDummy						= null;
	}

	/**
	 * Appends each visible slot's position, the caller's type tag and the slot index to the
	 * caller's arrays, starting at _count, draws its shadow and returns the new count. The arrays
	 * therefore need room for _count + maxLength entries.
	 */
	public int getDrawData(int _count, short []_x, short []_y, byte []_type, byte _setType, short []_index, HpLib_Image _shadowImage)
	{
		for (int m_a = 0; m_a < maxLength; m_a ++)
		{
			// A slot being deleted is hidden while deleteCount is in 3-4, 7-8, 11-12 and so on up
			// to 27-28, and from 31 on. For example, a count of 8 is hidden and a count of 10 is
			// shown. The camera test offsets the rectDraw box of the slot's animation set by its
			// position.
			if ((state[m_a] || deleteFlag[m_a]) &&									// active or being deleted
				(state[m_a] || !(deleteCount[m_a] >= 3 && deleteCount[m_a] < 5) && !(deleteCount[m_a] >= 7 && deleteCount[m_a] < 9) && 
								!(deleteCount[m_a] >= 11 && deleteCount[m_a] < 13) && !(deleteCount[m_a] >= 15 && deleteCount[m_a] < 17) &&
								!(deleteCount[m_a] >= 19 && deleteCount[m_a] < 21) && !(deleteCount[m_a] >= 23 && deleteCount[m_a] < 25) &&
								!(deleteCount[m_a] >= 27 && deleteCount[m_a] < 29) && !(deleteCount[m_a] >= 31)			// blink while being deleted
				) &&
				!(pos[m_a].x + rectDraw[animePlayData[m_a][0]].right < gCam.startX) &&	// inside the camera view
				!(pos[m_a].x + rectDraw[animePlayData[m_a][0]].left > gCam.startX + gCam.centerX) &&
				!(pos[m_a].y + rectDraw[animePlayData[m_a][0]].bottom < gCam.startY) &&
				!(pos[m_a].y + rectDraw[animePlayData[m_a][0]].top > gCam.startY + gCam.centerY))
			{
				_x[_count] = (short)pos[m_a].x;
				_y[_count] = (short)pos[m_a].y;
				_type[_count] = _setType;
				_index[_count] = (short)m_a;
				_count ++;
				// The shadow is placed at twice the camera-relative position; for example, pos.x
				// 120 with startX 100 draws at 40.
				this.g.drawImage(_shadowImage, (pos[m_a].x - gCam.startX) * 2.0f, (pos[m_a].y - gCam.startY) * 2.0f, 3);
			}
		}
		return _count;
	}

	/**
	 * Handles marker frames at the current frame without first advancing time. Cases 0-5 step past
	 * the marker frame. Any other frame ends the scan.
	 */
	protected void playAnimetionAfter (int _index)
	{
		int m_frameID;

		// Inactive slots are skipped, so a slot that is being deleted gets its animation number
		// changed without any marker scan.
		if (!state[_index]) return;
		if (anime[animePlayData[_index][0]] != null)
		{
			frameType[_index] = 0;
			while (anime[animePlayData[_index][0]].animeMath(animePlayData[_index][1], animePlayData[_index][2]))
			{
				m_frameID = anime[animePlayData[_index][0]].GetFlameID(animePlayData[_index][1], animePlayData[_index][2]);
				anime[animePlayData[_index][0]].getFrameIDPoint(m_frameID, framePoint[_index]);

				switch(m_frameID)
				{
				case 0: // attack start frame
					frameType[_index] |= 0x01;
					animePlayData[_index][2] ++;
					break;

				case 1: // move attack frame
					anime[animePlayData[_index][0]].getFrameIDPoint(m_frameID, framePointMoveAttack[_index]);
					frameType[_index] |= 0x02;
					animePlayData[_index][2] ++;
					break;

				case 2: // invincible start frame
					frameType[_index] |= 0x04;
					animePlayData[_index][2] ++;
					invincibliFlag[_index] = true;
					break;

				case 3: // invincible end frame
					frameType[_index] |= 0x08;
					animePlayData[_index][2] ++;
					invincibliFlag[_index] = false;
					break;

				case 4: // shade start frame
					frameType[_index] |= 0x10;
					animePlayData[_index][2] ++;
					shadeFlag[_index] = true;
					break;

				case 5: // shade end frame
					frameType[_index] |= 0x20;
					animePlayData[_index][2] ++;
					shadeFlag[_index] = false;
					break;

				default :
					return;
				}
			}
		}
	}

	/**
	 * animePlayData[s][0] selects the animation set, [1] the animation number and [2] the frame
	 * position. Each active slot moves forward one frame, then consecutive marker frames 0-5 are
	 * consumed, each setting one frameType bit and stepping one more frame, until a regular frame
	 * or the end of the animation.
	 */
	@Override
	protected void playAnimetion()
	{
		int m_a, m_animeEndFlag, m_frameID; // animation end flag (0 : playing, 1 : ended)

		for (m_a = 0; m_a < maxLength; m_a ++)
		{
			if (!state[m_a]) continue;
			if (anime[animePlayData[m_a][0]] != null)
			{
				animePlayData[m_a][2] ++;
				frameType[m_a] = 0;
				m_animeEndFlag = 0;
				// Zeroing the frame points means the attack checks below fire only when a marker
				// reached in this step wrote a non-zero point.
				framePoint[m_a].initZero();
				framePointMoveAttack[m_a].initZero();
				frameLoop:
				while (true)
				{
					// animeMath returning false means the position is past the last frame, so the
					// animation is treated as ended.
					if (anime[animePlayData[m_a][0]].animeMath(animePlayData[m_a][1], animePlayData[m_a][2]) == false)
					{
						m_animeEndFlag = 1;
						break;
					}
					m_frameID = anime[animePlayData[m_a][0]].GetFlameID(animePlayData[m_a][1], animePlayData[m_a][2]);
					anime[animePlayData[m_a][0]].getFrameIDPoint(m_frameID, framePoint[m_a]);

					switch(m_frameID)
					{
					case 0: // attack start frame
						frameType[m_a] |= 0x01;
						animePlayData[m_a][2] ++;
						break;

					case 1: // move attack frame
						anime[animePlayData[m_a][0]].getFrameIDPoint(m_frameID, framePointMoveAttack[m_a]);
						frameType[m_a] |= 0x02;
						animePlayData[m_a][2] ++;
						break;

					case 2: // invincible start frame
						frameType[m_a] |= 0x04;
						animePlayData[m_a][2] ++;
						invincibliFlag[m_a] = true;
						break;

					case 3: // invincible end frame
						frameType[m_a] |= 0x08;
						animePlayData[m_a][2] ++;
						invincibliFlag[m_a] = false;
						break;

					case 4: // shade start frame
						frameType[m_a] |= 0x10;
						animePlayData[m_a][2] ++;
						shadeFlag[m_a] = true;
						break;

					case 5: // shade end frame
						frameType[m_a] |= 0x20;
						animePlayData[m_a][2] ++;
						shadeFlag[m_a] = false;
						break;

					default :
						break frameLoop;
					}
				}

				// Animation numbers 16-31 are the attack range that setAttackAction produces by
				// adding 16. The hook fires only if either framePoint axis has a magnitude of at
				// least 1, so (0.5, 0) does not trigger it.
				if(animePlayData[m_a][1] >= 16 && animePlayData[m_a][1] <= 31 && 
					(framePoint[m_a].x >=1 || framePoint[m_a].x <=-1 ||
					framePoint[m_a].y >= 1 || framePoint[m_a].y <= -1)){
					setNormalAttack(m_a);
				}

				// Any animation number from 32 upward is treated as a skill; firing the skill ends
				// its charge.
				if(animePlayData[m_a][1] >= 32 &&
					(framePoint[m_a].x >=1 || framePoint[m_a].x <=-1 ||
					framePoint[m_a].y >= 1 || framePoint[m_a].y <= -1)){
					setSkillAttack(m_a, 0);
					skillChargeFlag[m_a] = false;
				}
				// Rewinding to frame 0 makes the animation loop. The invincible and shade flags
				// are cleared so an end marker that was never reached cannot leave them set.
				if(m_animeEndFlag>0){
					animePlayData[m_a][2] = 0;
					invincibliFlag[m_a]   = false;
					shadeFlag[m_a] = false;

					// Only when stateType[s][1] is -1 do finished attack or skill animations
					// revert to the standing animation for the current facing.
					if (stateType[m_a][1] == -1)
					{
						if (skillFlag[m_a])
						{
							skillFlag[m_a] = false;
							getAnimeNoVector(m_a);
							setChangeAnime(m_a, animeNo[m_a]);
						}
						if (attackFlag[m_a])
						{
							attackFlag[m_a] = false;
							getAnimeNoVector(m_a);
							setChangeAnime(m_a, animeNo[m_a]);
						}
						exceptionAnimetionEnd(m_a);
					}
				}
			}
		}
	}

	/**
	 * Hook for subclasses, called after an animation ends in state -1; it does nothing by default.
	 */
	protected void exceptionAnimetionEnd(int _index){

	}

	/**
	 * Spawn stiffness lasts until the count exceeds 30, which takes 31 calls. While it lasts,
	 * setAnimetion holds back queued animation changes.
	 */
	protected void runCreateStiffen()
	{
		for (int m_a = 0; m_a < maxLength; m_a ++)
			if (state[m_a] && createStiffenFlag[m_a])
			{
				createStiffenCount[m_a] ++;
				if (createStiffenCount[m_a] > 30)
					createStiffenFlag[m_a] = false;
			}
	}

	/**
	 * The first call starts an attack at level 0. A follow-up combo is accepted only on a frame
	 * where the attack-start bit 0x01 is set. Levels 1-3 restart the attack animation and cost
	 * magicPointLost again, while level 4 changes nothing. The attack animation is the stored
	 * facing animation plus 16.
	 */
	protected void setAttackAction(int _index)
	{
		if (!attackFlag[_index])
		{
			attackLevel[_index] = 0;
			attackFlag[_index] = true;
			magicPoint[_index] -= magicPointLost[_index];
			setChangeAnime(_index, (short)(animeNo[_index] + 16));
			attackDir[_index].setValue(dir[_index]);
		}
		else if ((frameType[_index] & 0x01) > 0) // combo only from an attack start frame
		{
			attackLevel[_index] ++;
			if (attackLevel[_index] < 4)
			{
				magicPoint[_index] -= magicPointLost[_index];
				setChangeAnime(_index, (short)(animeNo[_index] + 16));
				attackDir[_index].setValue(dir[_index]);
			}
		}
	}

	protected void setMoveAction(int _index, Vector2 _dir)
	{
		// Calls 1 to 6 move the slot, and the seventh stops it and resets the counter, so movement
		// happens in bursts of six calls.
		moveCount[_index] ++;
		if (moveCount[_index] < 7)
		{
			moveCount[_index] &= 0xff;
			// The SPEED_LIST row acts as minimum, multiplier and cap. For example, with 1, 1.5 and
			// 3 the speed goes 1, 1.5, 2.25, then 3.375, which is clamped to 3.
			if (speedFalse[_index] < SPEED_LIST[speedPower[_index]][0])
				speedFalse[_index] = SPEED_LIST[speedPower[_index]][0];
			else if (speedFalse[_index] < SPEED_LIST[speedPower[_index]][2])
				speedFalse[_index] *= SPEED_LIST[speedPower[_index]][1];
			if (speedFalse[_index] >= SPEED_LIST[speedPower[_index]][2])
				speedFalse[_index] = SPEED_LIST[speedPower[_index]][2];

			moveFlag[_index] = true;
			moveStopFlag[_index] = false;
			moveVector[_index].setValue(_dir);
			moveSpeed[_index] = speedFalse[_index];
			dir[_index].setValue(_dir);
			getAnimeNoVector(_index);
			// Walking animations are the facing number plus 4, which is the 4-7 range that
			// stopMove maps back to standing.
			setChangeAnime(_index, (short)(animeNo[_index] + 4));
		}
		else
		{
			moveFlag[_index] = false;
			moveCount[_index] = 0;
			speedFalse[_index] = 0.0f;
		}
	}

	/**
	 * Only records the request; setAnimetion applies it.
	 */
	protected void setChangeAnime(int _index, short _anime)
	{
		changeAnimeNo[_index] = _anime;
		changeAnimeFlag[_index] = true;
	}

	/**
	 * Requests made during spawn stiffness stay queued because their flag is not cleared here. A
	 * request for the animation already playing clears the flag without restarting playback.
	 */
	protected void setAnimetion()
	{
		for (int m_a = 0; m_a < maxLength; m_a ++)
			if ((state[m_a] || deleteFlag[m_a]) && !createStiffenFlag[m_a])
				if (changeAnimeFlag[m_a])
				{
					changeAnimeFlag[m_a] = false;
					if (animePlayData[m_a][1] != changeAnimeNo[m_a]) // animation number changed
					{
						animePlayData[m_a][2] = 0;
						animePlayData[m_a][1] = changeAnimeNo[m_a];
						playAnimetionAfter(m_a);
					}
				}

	}

	/**
	 * Maps the facing quadrant to 0-3: x<=0 with y>=0 gives 0, x<=0 with y<0 gives 1, x>0 with y<0
	 * gives 2, and x>0 with y>=0 gives 3. A zero vector gives 0.
	 */
	protected void getAnimeNoVector(int _index)
	{
		if (dir[_index].x <= 0.0f)
		{
			if (dir[_index].y >= 0.0f)
				animeNo[_index] = 0;
			else
				animeNo[_index] = 1;
		}
		else
		{
			if (dir[_index].y >= 0.0f)
				animeNo[_index] = 3;
			else
				animeNo[_index] = 2;
		}
	}

	/**
	 * Returns the active slot whose position has the smallest len2() offset from _vec, or -1 when
	 * no slot is active. Because the comparison is strict, ties keep the lower slot index.
	 */
	public int serachMiniDistanceIndex(Vector2 _vec)
	{
		int m_index;
		float m_falseLen, m_len;
		boolean m_initFlag;

		m_index = -1;
		m_len = 0.0f;
		m_initFlag = false;
		for (int m_a = 0; m_a < maxLength; m_a ++)
			if (state[m_a])
				if (!m_initFlag)
				{
					m_len = pos[m_a].subResult(_vec).len2();
					m_index = m_a;
					m_initFlag = true;
				}
				else
				{
					m_falseLen = pos[m_a].subResult(_vec).len2();
					if (m_len > m_falseLen)
					{
						m_len = m_falseLen;
						m_index = m_a;
					}
				}

		return m_index;
	}

	/**
	 * The animation number modulo 4 keeps the facing, and adding 12 selects the down animation;
	 * for example, 18 becomes 14. Clearing the pending change stops a queued request from
	 * replacing it.
	 */
	@Override
	protected void changeDownAnimetion()
	{
		animePlayData[index][2] = 0;
		animePlayData[index][1] = (short)((animePlayData[index][1] % 4) + 12);
		changeAnimeFlag[index] = false;
	}

	/**
	 * Empty hook that subclasses override to spawn the normal attack.
	 */
	protected void setNormalAttack(int _index){

		return;
	}

	/**
	 * Empty hook that subclasses override to spawn a skill attack.
	 */
	protected void setSkillAttack(int _index, int _skillKind){

		return;
	}


	@Override
	protected void initDownData()
	{
		// Being knocked down cancels any skill charge.
		skillChargeFlag[index] = false;
	}

	@Override
	protected boolean getFlightFlag(int _index)
	{
		return flightFlag[_index];
	}

	@Override
	public void	stopMove()
	{
		for (int m_a = 0; m_a < maxLength; m_a ++)
			if (state[m_a])
			{
				moveFlag[m_a] = false;
				moveStopFlag[m_a] = false;
				// Walking animations 4-7 map back to standing animations 0-3 with the same facing.
				if (animePlayData[m_a][1] >= 4 && animePlayData[m_a][1] <= 7) // walking animation back to standing
					setChangeAnime(m_a, (short)(animePlayData[m_a][1] % 4));
			}
	}

	/**
	 * Clears every slot at once, including any deletion in progress, so no blink is shown.
	 */
	@Override
	public void runVoid()
	{
		for (int m_a = 0; m_a < maxLength; m_a ++)
		{
			state[m_a] = false;
			deleteFlag[m_a] = false;
			deleteCount[m_a] = 0;
		}
	}

	/**
	 * The count runs up to 32 and then resets, and getDrawData hides the slot from 31 onward, so
	 * it disappears before the slot is freed.
	 */
	protected void runDeleteCount()
	{
		for (int m_a = 0; m_a < maxLength; m_a ++)
		{
			if (!state[m_a] && deleteFlag[m_a]) // instance being deleted
			{
				deleteCount[m_a] ++;
				if (deleteCount[m_a] > 31)
				{
					deleteCount[m_a] = 0;
					deleteFlag[m_a] = false;
				}
			}
		}
	}

	/**
	 * Non-positive damage or kind is ignored, and stateType 2 blocks all damage. armorDummy
	 * absorbs hits first. Only when it drops below zero does the full damage also reach
	 * armorPoint; for example, a dummy of 5 hit for 8 becomes 0 and armorPoint loses 8. Reaching
	 * zero armor, or being in state 4 or 5, refills armor and knocks the slot back.
	 */
	@Override
	public void setArmorPointDamage(int _damage, byte _kind, Vector2 _dir)
	{
		if (_damage <= 0 || _kind <= 0) return;

		armorPointCount[index] = 0;
		if (stateType[index][1] == 2) return;
		if(armorDummy[index] > 0){
			armorDummy[index] -= _damage;
			if(armorDummy[index] < 0){
				armorDummy[index] = 0;
				armorPoint[index] -= _damage;
			}
		} else {
			armorPoint[index] -= _damage;
		}
		if (armorPoint[index] <= 0 || stateType[index][1] == 5 ||
			stateType[index][1] == 4)
		{
			armorPoint[index] = armorPointMax[index];
			setKickBack(_kind, _dir);
			initDownData();
		}
	}
	/**
	 * Refills the armor and sets the absorbing dummy to the full armor value for the skill's
	 * duration.
	 */
	protected void setSkillUseArmor(int _index){
		armorPoint[_index] = armorPointMax[_index];
		armorDummy[_index] = armorPoint[_index];
	}

	public int getArmorDummy(int _index){
		return armorDummy[_index];
	}
	public short getSkillCount(int _index) {
		return skillCount[_index];
	}
	public short getSkillCoolCount(int _index)
	{
		return skillCoolCount[_index];
	}

}
