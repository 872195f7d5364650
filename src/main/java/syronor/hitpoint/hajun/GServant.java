/*
 * Runs a pool of summoned servant monsters on top of the per-slot arrays of GBaseCharacterMonster,
 * where each slot's servaState is DISABLE, ENABLE or WARP. runCreateCopyData, and then any
 * readerSkillRise calls, fill five per-type templates (the copy* arrays) from the monster list,
 * the grow list and the grimoire rows. runCreate spends the type's magic cost through gHajun and
 * copies one template into the first slot that is not live. Each frame, run ticks states, the
 * delete fade, animation, stiffen and invincibility counters, targeting, the AI in setAction, body
 * rects and floor effects, in that order. A warping slot slides toward a point using the shared
 * single-entry warp animation from loadWarpAnime. Deleted slots add their cost to
 * magicCostRecoveryTotal, which deleteMagicCostRecovery pays back to gHajun.
 */
package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;

public class GServant extends GBaseCharacterMonster {

	//SERVA_STATE.
	private byte[] servaState;
	/**
	 * Slot states. DISABLE marks a slot that runCreate may reuse. ENABLE runs the AI, combat and
	 * drawing. WARP only slides the slot toward warpX/warpY and plays the warp animation.
	 * getServaStateLive treats ENABLE and WARP as live.
	 */
	public final static byte SERVA_STATE_DISABLE = -1;
	public final static byte SERVA_STATE_ENABLE = 0;
	public final static byte SERVA_STATE_WARP = 1;

	//MOVE_RND.
	private boolean[] moveRndFlag;
	/**
	 * Random wander direction and frame counter used by AI plan case 3 after an attack hit. The
	 * wander ends once moveRndCount reaches MOVE_RUND_COUNT_MAX, that is after 40 frames.
	 */
	private Vector2[] moveRndDir;
	private short[] moveRndCount;
	private final short MOVE_RUND_COUNT_MAX = 40;

	//AI_TYPE_PLAN.
	public byte[] AITypePlan;
	/**
	 * Holds the values 1, 2 and 3, which setAction reads as plan cases. AITypePlan[i] (taken from
	 * grimoire row column 2) is used as an index into it, so only 0..2 are valid plan values.
	 */
	private int[] AITypePlanPattern;

	//ELEMENT DAMAGE.
	public byte[][] elementDamageAdd;

	//RECOVERY ADD.
	public byte[] recoveryAdd;

	//SKILL.
	private short[] skillSpecialId;

	//WARP.
	private HpLib_Image[] warpImage;
	/**
	 * Warp image and animation arrays with one entry each, shared by every slot. They stay null
	 * until loadWarpAnime runs, and both release and releaseAnime free them and set them back to
	 * null.
	 */
	private HpLib_AnimeData[] warpAnime;
	/**
	 * Per-slot warp playback with the same layout as animePlayData: [0] is the animation set
	 * index, [1] the animation number and [2] the frame counter.
	 */
	private short[][] warpAnimePlayData;
	private short[] warpX;
	private short[] warpY;
	private float[] warpSpeed;
	private boolean[] warpAfterInvincibleFlag;
	private byte[] warpAfterInvincibleCount;
	/**
	 * Per-slot stiffen limit read by runCreateStiffen. runCreate sets it to 30 and endWarpData
	 * sets it to WARP_STIFFEN_MAX_LENGTH, so the flag clears after 31 or 16 run calls
	 * respectively.
	 */
	private byte[] createStiffenMaxCount;
	public final static byte WARP_AFTER_INVINCIBLE_MAX_LENGTH = 15;
	public final static byte WARP_STIFFEN_MAX_LENGTH = 15;
	/**
	 * Warp speed starts at 10 and grows by 0.5 per step up to 40, so it reaches the cap after 60
	 * steps. Covering 100 px takes steps of 10, 10.5, 11 and so on, and the ninth step would reach
	 * 108, which the clamp in setAction cuts to the target.
	 */
	public final static float WARP_SPEED_MAX = 40.0f;
	public final static float WARP_SPEED_ADD = 0.5f;
	public final static float WARP_SPEED_INIT = 10.0f;

	//コピーデータ.
	private boolean[] copyState;
	private byte[] copyCritical;
	private short[] copyMapX, copyMapY, copyMapW, copyMapH;
	private byte[] copyWeight;
	private short[] copyAttackDistance, copySkillDistance;
	private short[] copySearchRange, copySearchRangeX, copySearchRangeY;
	private short[] copyGuideRange, copyGuideRangeX, copyGuideRangeY;
	private short[] copyArmor;
	private short[] copyLevel;
	private short[] copyPhysical;
	private int[] copyHitPoint;
	private short[] copyMagicPoint, copyMagicRecovery;
	private byte[] copyMagicLost, copyMagicCost;
	private short[] copyAttack, copyGuard;
	private byte[] copySpeed;
	private byte[] copyElementType;
	private byte[][] copyElementDamageAdd;
	private byte[][] copyElementResist;
	private byte[][] copyStateResist;
	private byte[] copyRecoveryAdd;
	private short[] copySkillCoolCount;
	private short[] copySkillNormalId, copySkillSpecialId;
	private byte[] copyAIType;
	private byte[] copyAIPlanType;
	private boolean[] copyFlightFlag;

	//MAGIC COST.
	public short[] magicCost;
	/**
	 * Sum of magicCost over slots removed through runDelete since the last run call. run zeroes it
	 * at its start, so deleteMagicCostRecovery has to collect it before the next run.
	 */
	private short magicCostRecoveryTotal;

	public GServant(HpLib_GSystem _gSys, HpLib_Graphics _g, GMap _gMap, GCamera _gCam) {
		// The base constructor runs first. init then sizes every per-slot array with maxLength as
		// it stands at that point.
		super(_gSys, _g, _gMap, _gCam, (short) 5, (short) 5, (short) 10, (short) 10);

		init();

		return;
	}

	/**
	 * Stores the skill spawner used by setNormalAttack and setSkillAttack. It must be set before
	 * any servant reaches an attack frame in playAnimetion.
	 */
	public void setlibrary(GSkill _gSkill) {
		gSkill = _gSkill;

		return;
	}

	/**
	 * Allocates and clears all per-slot arrays (maxLength long) and the five-entry templates, and
	 * leaves every slot DISABLE. Skill ids default to -1. warpImage and warpAnime are set to null
	 * without being freed, so loadWarpAnime will load them again. Calling init a second time
	 * replaces every array and drops all servants.
	 */
	public void init() {
		servaState = new byte[maxLength];
		moveRndFlag = new boolean[maxLength];
		moveRndDir = new Vector2[maxLength];
		moveRndCount = new short[maxLength];
		AITypePlan = new byte[maxLength];
		// Plan patterns 1, 2 and 3 correspond to AITypePlan values 0, 1 and 2 in the switch in
		// setAction.
		AITypePlanPattern = new int[3];
		AITypePlanPattern[0] = 1;
		AITypePlanPattern[1] = 2;
		AITypePlanPattern[2] = 3;
		magicCost = new short[maxLength];
		magicCostRecoveryTotal = 0;
		elementDamageAdd = new byte[maxLength][5];
		recoveryAdd = new byte[maxLength];
		skillSpecialId = new short[maxLength];
		warpImage = null;
		warpAnime = null;
		warpAnimePlayData = new short[maxLength][3];
		warpX = new short[maxLength];
		warpY = new short[maxLength];
		warpSpeed = new float[maxLength];
		warpAfterInvincibleFlag = new boolean[maxLength];
		warpAfterInvincibleCount = new byte[maxLength];
		createStiffenMaxCount = new byte[maxLength];
		copyState = new boolean[5];
		copyCritical = new byte[5];
		copyMapX = new short[5];
		copyMapY = new short[5];
		copyMapW = new short[5];
		copyMapH = new short[5];
		copyWeight = new byte[5];
		copyAttackDistance = new short[5];
		copySkillDistance = new short[5];
		copySearchRange = new short[5];
		copySearchRangeX = new short[5];
		copySearchRangeY = new short[5];
		copyGuideRange = new short[5];
		copyGuideRangeX = new short[5];
		copyGuideRangeY = new short[5];
		copyArmor = new short[5];
		copyLevel = new short[5];
		copyPhysical = new short[5];
		copyHitPoint = new int[5];
		copyMagicPoint = new short[5];
		copyMagicRecovery = new short[5];
		copyMagicLost = new byte[5];
		copyMagicCost = new byte[5];
		copyAttack = new short[5];
		copyGuard = new short[5];
		copySpeed = new byte[5];
		copyElementType = new byte[5];
		copyElementDamageAdd = new byte[5][5];
		copyElementResist = new byte[5][5];
		// Eleven state-resist entries. readerSkillRise treats indices 0..9 as one group (case 4)
		// and index 10 on its own (case 5).
		copyStateResist = new byte[5][10 + 1];
		copyRecoveryAdd = new byte[5];
		copySkillCoolCount = new short[5];
		copySkillNormalId = new short[5];
		copySkillSpecialId = new short[5];
		copyAIType = new byte[5];
		copyAIPlanType = new byte[5];
		copyFlightFlag = new boolean[5];

		for (int i = 0; i < maxLength; i++) {
			servaState[i] = SERVA_STATE_DISABLE;
			moveRndFlag[i] = false;
			moveRndDir[i] = new Vector2();
			moveRndCount[i] = 0;
			AITypePlan[i] = 0;
			magicCost[i] = 0;

			for (int j = 0; j < 5; j++) {
				elementDamageAdd[i][j] = 0;
			}

			recoveryAdd[i] = 0;
			skillSpecialId[i] = -1;

			for (int j = 0; j < 3; j++) {
				warpAnimePlayData[i][j] = 0;
			}

			warpX[i] = 0;
			warpY[i] = 0;
			warpSpeed[i] = 0.0f;
			warpAfterInvincibleFlag[i] = false;
			warpAfterInvincibleCount[i] = 0;
			createStiffenMaxCount[i] = 0;
		}

		for (int i = 0; i < 5; i++) {
			copyState[i] = false;
			copyCritical[i] = 0;
			copyMapX[i] = 0;
			copyMapY[i] = 0;
			copyMapW[i] = 0;
			copyMapH[i] = 0;
			copyWeight[i] = 0;
			copyAttackDistance[i] = 0;
			copySkillDistance[i] = 0;
			copySearchRange[i] = 0;
			copySearchRangeX[i] = 0;
			copySearchRangeY[i] = 0;
			copyGuideRange[i] = 0;
			copyGuideRangeX[i] = 0;
			copyGuideRangeY[i] = 0;
			copyArmor[i] = 0;
			copyLevel[i] = 0;
			copyPhysical[i] = 0;
			copyHitPoint[i] = 0;
			copyMagicPoint[i] = 0;
			copyMagicRecovery[i] = 0;
			copyMagicLost[i] = 0;
			copyMagicCost[i] = 0;
			copyAttack[i] = 0;
			copyGuard[i] = 0;
			copySpeed[i] = 0;
			copyElementType[i] = 0;

			for (int j = 0; j < 5; j++) {
				copyElementDamageAdd[i][j] = 0;
				copyElementResist[i][j] = 0;
			}

			for (int j = 0; j < 10 + 1; j++) {
				copyStateResist[i][j] = 0;
			}

			copyRecoveryAdd[i] = 0;
			copySkillCoolCount[i] = 0;
			copySkillNormalId[i] = -1;
			copySkillSpecialId[i] = -1;
			copyAIType[i] = 0;
			copyAIPlanType[i] = 0;
			copyFlightFlag[i] = false;
		}

		return;
	}

	/**
	 * Frees this class's arrays and warp resources first, then lets the base class tear down its
	 * own. After this no other method can be called, because they all index the nulled arrays.
	 */
	public void Finalize() {
		release();
		baseMonsterFinalize();

		return;
	}

	/**
	 * Drops every array owned by this class and frees the warp image through gSys.freeImage and
	 * the warp animation through its own release. Base images and per-slot base arrays are left to
	 * baseMonsterFinalize.
	 */
	public void release() {
		servaState = null;
		moveRndFlag = null;
		moveRndDir = null;
		moveRndCount = null;
		AITypePlan = null;
		AITypePlanPattern = null;
		magicCost = null;
		elementDamageAdd = null;
		recoveryAdd = null;
		skillSpecialId = null;

		if (warpImage != null) {
			// The warp arrays hold a single entry, so this loop runs once.
			for (int i = 0; i < 1; i++) {
				if (warpImage[i] != null) {
					gSys.freeImage(warpImage[i]);
					warpImage[i] = null;
				}
			}
			warpImage = null;
		}

		if (warpAnime != null) {
			for (int i = 0; i < 1; i++) {
				if (warpAnime[i] != null) {
					warpAnime[i].release();
					warpAnime[i] = null;
				}
			}
			warpAnime = null;
		}

		warpAnimePlayData = null;
		warpX = null;
		warpY = null;
		warpSpeed = null;
		warpAfterInvincibleFlag = null;
		warpAfterInvincibleCount = null;
		createStiffenMaxCount = null;
		copyState = null;
		copyCritical = null;
		copyMapX = null;
		copyMapY = null;
		copyMapW = null;
		copyMapH = null;
		copyWeight = null;
		copyAttackDistance = null;
		copySkillDistance = null;
		copySearchRange = null;
		copySearchRangeX = null;
		copySearchRangeY = null;
		copyGuideRange = null;
		copyGuideRangeX = null;
		copyGuideRangeY = null;
		copyArmor = null;
		copyLevel = null;
		copyPhysical = null;
		copyHitPoint = null;
		copyMagicPoint = null;
		copyMagicRecovery = null;
		copyMagicLost = null;
		copyMagicCost = null;
		copyAttack = null;
		copyGuard = null;
		copySpeed = null;
		copyElementType = null;
		copyElementDamageAdd = null;
		copyElementResist = null;
		copyStateResist = null;
		copyRecoveryAdd = null;
		copySkillCoolCount = null;
		copySkillNormalId = null;
		copySkillSpecialId = null;
		copyAIType = null;
		copyAIPlanType = null;
		copyFlightFlag = null;

		return;
	}

	@Override
	public void releaseAnime() {
		if (image != null) {
			for (int i = 0; i < imageLength; i++) {
				if (image[i] != null) {
					gSys.freeImage(image[i]);
					image[i] = null;
				}
			}
			image = null;
		}

		if (anime != null) {
			for (int i = 0; i < animeLength; i++) {
				if (anime[i] != null) {
					anime[i].release();
					anime[i] = null;
				}
			}
			anime = null;
		}

		if (warpImage != null) {
			for (int i = 0; i < 1; i++) {
				if (warpImage[i] != null) {
					gSys.freeImage(warpImage[i]);
					warpImage[i] = null;
				}
			}
			warpImage = null;
		}

		if (warpAnime != null) {
			for (int i = 0; i < 1; i++) {
				if (warpAnime[i] != null) {
					warpAnime[i].release();
					warpAnime[i] = null;
				}
			}
			warpAnime = null;
		}

		return;
	}

	/**
	 * Loads the shared warp set only when it is missing, so repeated calls keep the first load.
	 * The resource slot _resNo is used twice in turn, first for the image file and then for the
	 * animation file, and it is freed after each use.
	 */
	public void loadWarpAnime(int _resNo, String _imageFileName, String _animeFileName) {
		int m_maxLength = 1;

		if (warpImage == null) {
			//イメージメモリ開放チェック.
			gSys.checkImageRelease("warp", warpImage);
			warpImage = new HpLib_Image[m_maxLength];

			gSys.loadResourceData(_resNo, _imageFileName);
			// The anti and full-color flags are turned on only for this createResImage pass and
			// reset to 0 right after, so later image loads are not affected.
			gSys.makeImageAntiFlag = 1;
			gSys.makeImageFullColorFlag = 1;

			for (int i = 0; i < m_maxLength; i++) {
				try {
					// A failed image creation stops the loop and leaves the remaining entries
					// null. With one entry, that means no warp image at all.
					warpImage[i] = gSys.createResImage(_resNo, i);
				} catch (Exception e) {
					break;
				}	//try{ }catch(Exception e){ }.
			}

			gSys.makeImageAntiFlag = 0;
			gSys.makeImageFullColorFlag = 0;
			gSys.resFree(_resNo);
		}

		if (warpAnime == null) {
			warpAnime = new HpLib_AnimeData[m_maxLength];
			gSys.loadResourceData(_resNo, _animeFileName);

			for (int i = 0; i < m_maxLength; i++) {
				try {
					warpAnime[i] = new HpLib_AnimeData();
					// Each animation is parsed from the loaded buffer at the offset stored in
					// resourcePos[_resNo][i][0]. An exception leaves a fresh empty HpLib_AnimeData
					// in that entry.
					HpLib_AnimeData.setAnimeDataFromBuffer(warpAnime[i], gSys.resourceData[_resNo], gSys.resourcePos[_resNo][i][0]);
				} catch (Exception e) {
					break;
				}	//try{ }catch(Exception e){ }.
			}

			gSys.resFree(_resNo);
		}

		return;
	}

	/**
	 * Draws one slot at twice its world-to-camera offset (scale 2.0). A warping slot shows only
	 * the warp animation. Otherwise the body is drawn with a charge or state tint, then the
	 * stateType[1] overlay, the row of status icons from stateType 2..7, and, for ENABLE slots,
	 * the HP bar with its grey damage trail.
	 */
	public void draw(int _index, HpLib_Image[] _image, HpLib_AnimeData[] _anime) {
		if (getServaStateWarp(_index)) {
			HpLib_AnimeData.DrawAnimeImage(g, warpImage[warpAnimePlayData[_index][0]],
					pos[_index].x - gCam.startX, pos[_index].y - gCam.startY,
					0, 0, null,
					warpAnime[warpAnimePlayData[_index][0]], 2.0f, warpAnimePlayData[_index][1], warpAnimePlayData[_index][2]);
		} else {
			// Maps stateType[0] codes 0, 1, 6, 7, 8 and 9 to rows 0..5 of STATE_COLOR_FILTER. Any
			// other code, or -1, leaves m_color at -1 and draws the body untinted.
			int m_color = -1;

			if (stateType[_index][0] != -1) {
				switch (stateType[_index][0]) {
					case 0:
						m_color = 0;
						break;

					case 1:
						m_color = 1;
						break;

					case 6:
						m_color = 2;
						break;

					case 7:
						m_color = 3;
						break;

					case 8:
						m_color = 4;
						break;

					case 9:
						m_color = 5;
						break;
				}
			}

			// The skill-charge flicker takes priority over a state tint. skillChargeCount steps
			// through MONSTER_SKILL_CHARGE_COLOR 0..7 once per draw call, so the flicker speed
			// follows draw calls rather than run calls.
			if (skillChargeFlag[_index]) {
				g.colorFilter(MONSTER_SKILL_CHARGE_COLOR[skillChargeCount[_index]],
						MONSTER_SKILL_CHARGE_COLOR[skillChargeCount[_index]],
						MONSTER_SKILL_CHARGE_COLOR[skillChargeCount[_index]]);
				skillChargeCount[_index]++;

				if (skillChargeCount[_index] >= 8) {
					skillChargeCount[_index] = 0;
				}

				HpLib_AnimeData.DrawAnimeImage(g, image[animePlayData[_index][0]],
						pos[_index].x - gCam.startX, pos[_index].y - gCam.startY,
						0, 0, null,
						anime[animePlayData[_index][0]], 2.0f, animePlayData[_index][1], animePlayData[_index][2]);
				// The filter is reset to white after each tinted draw so that later draws in the
				// frame are not tinted.
				g.colorFilter(1.0f, 1.0f, 1.0f);
			} else {
				if (m_color != -1) {
					g.colorFilter(STATE_COLOR_FILTER[m_color][0], STATE_COLOR_FILTER[m_color][1], STATE_COLOR_FILTER[m_color][2]);
					HpLib_AnimeData.DrawAnimeImage(g, image[animePlayData[_index][0]],
							pos[_index].x - gCam.startX, pos[_index].y - gCam.startY,
							0, 0, null,
							anime[animePlayData[_index][0]], 2.0f, animePlayData[_index][1], animePlayData[_index][2]);
					g.colorFilter(1.0f, 1.0f, 1.0f);
				} else {
					HpLib_AnimeData.DrawAnimeImage(g, image[animePlayData[_index][0]],
							pos[_index].x - gCam.startX, pos[_index].y - gCam.startY,
							0, 0, null,
							anime[animePlayData[_index][0]], 2.0f, animePlayData[_index][1], animePlayData[_index][2]);
				}
			}

			// stateType[1] codes 2, 3, 4 and 5 pick overlay images 12, 9, 11 and 10. Each is drawn
			// at the far corner of the body rect (x+w, y+h) using the frames in stateAnimeData.
			if (stateType[_index][1] != -1) {
				switch (stateType[_index][1]) {
					case 2:
						HpLib_AnimeData.DrawAnimeImage(g, _image[12],
								pos[_index].x + rectBody[_index].x + rectBody[_index].w - gCam.startX, pos[_index].y + rectBody[_index].y + rectBody[_index].h - gCam.startY,
								0, 0, null,
								_anime[stateAnimeData[_index][0]], 2.0f, stateAnimeData[_index][1], stateAnimeData[_index][2]);
						break;

					case 3:
						HpLib_AnimeData.DrawAnimeImage(g, _image[9],
								pos[_index].x + rectBody[_index].x + rectBody[_index].w - gCam.startX, pos[_index].y + rectBody[_index].y + rectBody[_index].h - gCam.startY,
								0, 0, null,
								_anime[stateAnimeData[_index][0]], 2.0f, stateAnimeData[_index][1], stateAnimeData[_index][2]);
						break;

					case 4:
						HpLib_AnimeData.DrawAnimeImage(g, _image[11],
								pos[_index].x + rectBody[_index].x + rectBody[_index].w - gCam.startX, pos[_index].y + rectBody[_index].y + rectBody[_index].h - gCam.startY,
								0, 0, null,
								_anime[stateAnimeData[_index][0]], 2.0f, stateAnimeData[_index][1], stateAnimeData[_index][2]);
						break;

					case 5:
						HpLib_AnimeData.DrawAnimeImage(g, _image[10],
								pos[_index].x + rectBody[_index].x + rectBody[_index].w - gCam.startX, pos[_index].y + rectBody[_index].y + rectBody[_index].h - gCam.startY,
								0, 0, null,
								_anime[stateAnimeData[_index][0]], 2.0f, stateAnimeData[_index][1], stateAnimeData[_index][2]);
						break;
				}
			}

			// The icon row is anchored at the right edge of baseRect and one baseRect height below
			// its bottom, in screen units (times 2).
			float m_x = (pos[_index].x + baseRect[_index].x + baseRect[_index].w - gCam.startX) * 2.0f, m_y = (pos[_index].y + baseRect[_index].y + baseRect[_index].h + baseRect[_index].h - gCam.startY) * 2.0f;

			// The first pass moves the start left by 16 for each active status so the 32-wide
			// icons end up centred. With 3 active statuses the start moves 48 left and the icons
			// span -48..+48.
			for (int i = 2; i < 7 + 1; i++) {
				if (stateType[_index][i] != -1) {
					m_x -= 16.0f;
				}
			}

			for (int i = 2; i < 7 + 1; i++) {
				if (stateType[_index][i] != -1) {
					switch (i) {
						case 2:
							g.drawImage(_image[1], m_x, m_y, 0);
							break;

						case 3:
							g.drawImage(_image[2], m_x, m_y, 0);
							break;

						// Status slots 4..7 take 32x32 cells from _image[0]: column (i-4)*32, with
						// row 0 when the value is below 16 and row 32 otherwise. Slot 6 with value
						// 20 uses the cell at (64, 32).
						default:
							if (stateType[_index][i] < 16) {
								g.drawRegion(_image[0], (i - 4) << 5, 0, 32, 32, m_x, m_y, 0);
							} else {
								g.drawRegion(_image[0], (i - 4) << 5, 32, 32, 32, m_x, m_y, 0);
							}
							break;
					}
					m_x += 32.0f;
				}
			}

			if (getServaStateEnable(_index)) {
				//HP.
				m_x = (pos[_index].x + baseRect[_index].x + baseRect[_index].w - gCam.startX) * 2.0f;
				m_y = (pos[_index].y + baseRect[_index].y - gCam.startY) * 2.0f;

				g.drawImage(_image[70], m_x, -60.0f + m_y, 1);
				// Moving m_x left by half the bar width centres the bar under the gauge frame
				// drawn at m_x.
				m_x -= (_image[88].width >> 1);

				float m_rate = 1.0f / hitPointMax[_index];
				// The fill width is proportional to current HP. Example: a bar 100 px wide with 1
				// of 500 HP gives int(0.2) = 0, which is raised to 1 so a living servant still
				// shows a sliver. HP at or below 0 always gives 0.
				int m_hitPointWidth = (int) (_image[88].width * (hitPoint[_index] * m_rate));

				if (hitPoint[_index] <= 0) {
					m_hitPointWidth = 0;
				} else {
					if (m_hitPointWidth == 0) {
						m_hitPointWidth = 1;
					}
				}

				g.drawImage(_image[90], m_x, -30.0f + m_y, 0);
				g.drawRegion(_image[88],
						0, 0,
						m_hitPointWidth, _image[88].height,
						m_x, -30.0f + m_y,
						0);

				// The recently lost HP is drawn in grey right after the fill, with a width
				// proportional to hitPointDamage. runHitPointDamageImage shrinks hitPointDamage
				// each frame, so the grey trail slides back.
				if (hitPointDamage[_index] != 0) {
					int m_hitPointDamageWidth = (int) (_image[88].width * (hitPointDamage[_index] * m_rate));
					g.colorFilter(0.5f, 0.5f, 0.5f);
					g.drawRegion(_image[88],
							0, 0,
							m_hitPointDamageWidth, _image[88].height,
							m_x + (float) m_hitPointWidth, -30.0f + m_y,
							0);
					g.colorFilter(1.0f, 1.0f, 1.0f);
				}
			}
		}

		return;
	}

	/**
	 * _hajunData[12..16] hold the monster ids for grimoire types 0..4. Each id is turned into a
	 * list index to fetch its png and xml numbers, and a negative id passes -1 for both to
	 * setLoadNo.
	 */
	public void setLoadMonsterXmlNo(GMonsterList _list, short[] _hajunData) {
		for (int i = 0; i < 5; i++) {
			int m_png, m_xml;
			if (_hajunData[12 + i] > -1) {
				int m_index = _list.getIndex(_hajunData[12 + i]);
				m_png = _list.png[m_index];
				m_xml = _list.xml[m_index];
			} else {
				m_png = -1;
				m_xml = -1;
			}
			setLoadNo(i, m_png, m_xml);
		}
		return;
	}

	//コピーデータ作成.
	public void runCreateCopyData(short[] _hajunData, short[][] _grimoireData, GGrowList _growList, GMonsterList _gMoslist) {
		for (int i = 0; i < 5; i++) {
			copyState[i] = false;

			if (_hajunData[12 + i] >= 0) {
				copyState[i] = true;

				int m_index = _gMoslist.getIndex(_hajunData[12 + i]);
				copyLevel[i] = _grimoireData[m_index][1];
				copyAIPlanType[i] = (byte) _grimoireData[m_index][2];

				copyCritical[i] = _gMoslist.criticalRate[m_index];
				copyMapX[i] = _gMoslist.mapX[m_index];
				copyMapY[i] = _gMoslist.mapY[m_index];
				copyMapW[i] = _gMoslist.mapW[m_index];
				copyMapH[i] = _gMoslist.mapH[m_index];
				copyWeight[i] = _gMoslist.weight[m_index];
				copyAttackDistance[i] = _gMoslist.attackRange[m_index];
				copySkillDistance[i] = _gMoslist.skillRange[m_index];
				copySearchRange[i] = _gMoslist.searchRange[m_index];
				copySearchRangeX[i] = _gMoslist.searchRangeX[m_index];
				copySearchRangeY[i] = _gMoslist.searchRangeY[m_index];
				copyGuideRange[i] = _gMoslist.guideRange[m_index];
				copyGuideRangeX[i] = _gMoslist.guideRangeX[m_index];
				copyGuideRangeY[i] = _gMoslist.guideRangeY[m_index];
				copyArmor[i] = _gMoslist.armorPoint[m_index];
				// Magic recovery starts from the list's staminaRecovery, and the grimoire column 4
				// bonus is added to it further down, the same bonus that raises MP.
				copyMagicRecovery[i] = (short) _gMoslist.staminaRecovery[m_index];
				copyMagicLost[i] = _gMoslist.staminaLost[m_index];
				copyMagicCost[i] = (byte) _gMoslist.summonCost[m_index];
				copySpeed[i] = _gMoslist.speed[m_index];
				copyElementType[i] = _gMoslist.elementType[m_index];

				for (int j = 0; j < 5; j++) {
					copyElementDamageAdd[i][j] = 0;
					copyElementResist[i][j] = _gMoslist.elementResist[m_index][j];
				}

				for (int j = 0; j < 10 + 1; j++) {
					copyStateResist[i][j] = _gMoslist.stateResist[m_index][j];
				}

				copyRecoveryAdd[i] = 0;
				copySkillCoolCount[i] = _gMoslist.skillCoolTime[m_index];
				copySkillNormalId[i] = _gMoslist.skillIdNormal[m_index];
				copySkillSpecialId[i] = _gMoslist.skillIdSpecial[m_index][0];
				copyAIType[i] = _gMoslist.AIType[m_index];
				copyFlightFlag[i] = _gMoslist.flightFlag[m_index];

				//成長度.
				copyPhysical[i] = (short) _growList.getGrowStatus((byte) 1, _gMoslist.growPhysical[m_index], copyLevel[i], (byte) 0);
				// Grimoire column 3 is a flat bonus added to the grown physical value. The HP
				// formula below uses the sum.
				copyPhysical[i] += _grimoireData[m_index][3];

				// HP = (physical / 5) * level + level * 10 + 100, with integer division. Example:
				// physical 54 at level 10 gives 10 * 10 + 100 + 100 = 300. The result is capped at
				// 99999.
				copyHitPoint[i] = (copyPhysical[i] / 5) * copyLevel[i] + copyLevel[i] * 10 + 100;	//ＨＰ.

				if (copyHitPoint[i] > 99999) {
					copyHitPoint[i] = 99999;
				}

				// MP is a base of 100 plus growth plus the grimoire column 4 bonus.
				copyMagicPoint[i] = 100;
				copyMagicPoint[i] += _growList.getGrowStatus((byte) 1, _gMoslist.growMagic[m_index], copyLevel[i], (byte) 1);	//ＭＰ.
				copyMagicPoint[i] += _grimoireData[m_index][4];
				copyMagicRecovery[i] += _grimoireData[m_index][4];
				copyAttack[i] = (short) _growList.getGrowStatus((byte) 1, _gMoslist.growAttack[m_index], copyLevel[i], (byte) 2);				//攻撃力.
				copyAttack[i] += _grimoireData[m_index][5];
				copyGuard[i] = (short) _growList.getGrowStatus((byte) 1, _gMoslist.growGuard[m_index], copyLevel[i], (byte) 3);					//防御力.
				copyGuard[i] += _grimoireData[m_index][6];
			}
		}

		return;
	}

	//魔導書士技能上昇.
	public void readerSkillRise(short _readerSkillId, short _readerSkillValue) {
		for (int i = 0; i < 5; i++) {
			if (copyState[i]) {
				switch (_readerSkillId) {
					case 0:
						// Percent scaling truncates toward zero. Example: attack 100 with value 20
						// gives (short)(100 * 1.2f) = 120.
						copyHitPoint[i] = (int) (copyHitPoint[i] * ((100 + _readerSkillValue) * 0.01f));
						break;

					case 1:
						copyAttack[i] = (short) (copyAttack[i] * ((100 + _readerSkillValue) * 0.01f));
						break;

					case 2:
						copyGuard[i] = (short) (copyGuard[i] * ((100 + _readerSkillValue) * 0.01f));
						break;

					case 3:
						copyAttack[i] = (short) (copyAttack[i] * ((100 + _readerSkillValue) * 0.01f));
						copyGuard[i] = (short) (copyGuard[i] * ((100 + _readerSkillValue) * 0.01f));
						break;

					case 4:
						// Case 4 raises only the first ten state resists, case 5 only index 10 and
						// case 6 all eleven. Each result is capped at 100, and no lower bound is
						// applied.
						for (int j = 0; j < 10; j++) {
							int m_value = copyStateResist[i][j];
							m_value += _readerSkillValue;

							if (m_value > 100) {
								m_value = 100;
							}

							copyStateResist[i][j] = (byte) m_value;
						}
						break;

					case 5:
						int m_value = copyStateResist[i][10];
						m_value += _readerSkillValue;

						if (m_value > 100) {
							m_value = 100;
						}

						copyStateResist[i][10] = (byte) m_value;
						break;

					case 6:
						for (int j = 0; j < 10 + 1; j++) {
							m_value = copyStateResist[i][j];
							m_value += _readerSkillValue;

							if (m_value > 100) {
								m_value = 100;
							}

							copyStateResist[i][j] = (byte) m_value;
						}
						break;

					case 7:
						m_value = copyElementResist[i][0];
						m_value += _readerSkillValue;

						if (m_value > 100) {
							m_value = 100;
						}

						copyElementResist[i][0] = (byte) m_value;
						break;

					case 8:
						m_value = copyElementResist[i][1];
						m_value += _readerSkillValue;

						if (m_value > 100) {
							m_value = 100;
						}

						copyElementResist[i][1] = (byte) m_value;
						break;

					case 9:
						m_value = copyElementResist[i][2];
						m_value += _readerSkillValue;

						if (m_value > 100) {
							m_value = 100;
						}

						copyElementResist[i][2] = (byte) m_value;
						break;

					case 10:
						m_value = copyElementResist[i][3];
						m_value += _readerSkillValue;

						if (m_value > 100) {
							m_value = 100;
						}

						copyElementResist[i][3] = (byte) m_value;
						break;

					case 11:
						m_value = copyElementResist[i][4];
						m_value += _readerSkillValue;

						if (m_value > 100) {
							m_value = 100;
						}

						copyElementResist[i][4] = (byte) m_value;
						break;

					case 12:
						for (int j = 0; j < 5; j++) {
							m_value = copyElementResist[i][j];
							m_value += _readerSkillValue;

							if (m_value > 100) {
								m_value = 100;
							}

							copyElementResist[i][j] = (byte) m_value;
						}
						break;

					case 13:
						// Cases 13..18 replace the element damage bonus with the value instead of
						// adding to it, so the last such call wins. Case 19 does the same for the
						// recovery bonus.
						copyElementDamageAdd[i][0] = (byte) _readerSkillValue;
						break;

					case 14:
						copyElementDamageAdd[i][1] = (byte) _readerSkillValue;
						break;

					case 15:
						copyElementDamageAdd[i][2] = (byte) _readerSkillValue;
						break;

					case 16:
						copyElementDamageAdd[i][3] = (byte) _readerSkillValue;
						break;

					case 17:
						copyElementDamageAdd[i][4] = (byte) _readerSkillValue;
						break;

					case 18:
						for (int j = 0; j < 5; j++) {
							copyElementDamageAdd[i][j] = (byte) _readerSkillValue;
						}
						break;

					case 19:
						copyRecoveryAdd[i] = (byte) _readerSkillValue;
						break;

					case 20:
						copyMagicRecovery[i] += _readerSkillValue;
						break;

					case 21:
						copyArmor[i] += _readerSkillValue;
						break;

					case 22:
						// The cooldown is measured in frames, so each point of value removes 30
						// frames. Example: value 2 on a 300 cooldown leaves 240.
						copySkillCoolCount[i] -= (_readerSkillValue * 30);
						break;

					case 23:
						m_value = copyCritical[i] + _readerSkillValue;

						if (m_value > 100) {
							m_value = 100;
						}

						copyCritical[i] = (byte) m_value;
						break;
				}
			}
		}
		
		return;
	}

	//生成関数.
	public boolean runCreate(Vector2 _pos, byte _type, GMain _gMain) {
		boolean m_ret = false;

		if (_gMain.gHajun.runMagicLost(copyMagicCost[_type])) {
			for (int i = 0; i < maxLength; i++) {
				if (!getServaStateLive(i)) {
					animePlayData[i][0] = _type;
					animePlayData[i][1] = 0;
					animePlayData[i][2] = 0;
					changeImageNo[i] = 0;
					changeAnimeNo[i] = 0;
					changeAnimeFlag[i] = false;
					pos[i].setValue(_pos);
					dir[i].setValue(0.0f, 1.0f);
					imageNo[i] = 0;
					animeNo[i] = 0;
					servaState[i] = SERVA_STATE_ENABLE;
					moveFootVector[i].initZero();
					damageFlag[i] = false;
					attackHitFlag[i] = false;
					attackHitFlagCount[i] = 0;
					createStiffenCount[i] = 0;
					// New servants spend 31 run calls stiffened before targeting, AI and animation
					// changes start for them.
					createStiffenMaxCount[i] = 30;	//スポーンインの時間.
					createStiffenFlag[i] = true;
					flightFlag[i] = copyFlightFlag[_type];
					// The base rect is read from frame id 5 of the type's animation set with scale
					// 1.0.
					baseRect[i].set(anime[(int) animePlayData[i][0]].getFrameIDGRect(5, 1.0f));
					deleteFlag[i] = false;
					deleteCount[i] = 0;
					criticalRateDefault[i] = copyCritical[_type];
					criticalRateRunBase[i] = criticalRateDefault[i];
					criticalRate[i] = criticalRateRunBase[i];
					frameType[i] = 0;
					framePoint[i].initZero();
					framePointMoveAttack[i].initZero();
					rectMap[i].set(copyMapX[_type], copyMapY[_type], copyMapW[_type], copyMapH[_type]);
					moveFlag[i] = false;
					moveStopFlag[i] = false;
					moveVector[i].initZero();
					moveSpeed[i] = 0.0f;
					moveCount[i] = 0;
					moveRndFlag[i] = false;
					moveRndDir[i].initZero();
					moveRndCount[i] = 0;
					weight[i] = copyWeight[_type];

					targetChangeCount[i] = 0;
					attackRange[i] = copyAttackDistance[_type];
					skillRange[i] = copySkillDistance[_type];
					targetFlag[i] = false;
					targetType[i] = 0;
					targetIndex[i] = 0;
					searchTarget[i].setValue(
							copySearchRangeX[_type],
							copySearchRangeY[_type],
							copySearchRange[_type],
							pos[i]);
					searchGuide[i].setValue(
							copyGuideRangeX[_type],
							copyGuideRangeY[_type],
							copyGuideRange[_type],
							pos[i]);

					invincibliFlag[i] = false;
					shadeFlag[i] = false;
					kickBackFlag[i] = false;
					kickBackKind[i] = 0;
					kickBackLength[i] = 0;
					kickBackVector[i].initZero();
					kickBackDir[i] = 0;
					armorPointDefault[i] = copyArmor[_type];
					armorPointRunBase[i] = armorPointDefault[i];
					armorPointMax[i] = armorPointRunBase[i];
					armorPoint[i] = armorPointMax[i];
					armorPointCount[i] = 0;
					armorDummy[i] = 0;
					level[i] = copyLevel[_type];
					physicalPointDefault[i] = copyPhysical[_type];
					physicalPointRunBase[i] = physicalPointDefault[i];
					physicalPoint[i] = physicalPointRunBase[i];
					hitPointDefault[i] = copyHitPoint[_type];
					hitPointRunBase[i] = hitPointDefault[i];
					hitPointMax[i] = hitPointRunBase[i];
					hitPoint[i] = hitPointMax[i];
					hitPointDamage[i] = 0;
					hitPointDamageRate[i] = 0;
					magicPointDefault[i] = copyMagicPoint[_type];
					magicPointRunBase[i] = magicPointDefault[i];
					magicPointMax[i] = magicPointRunBase[i];
					magicPoint[i] = magicPointMax[i];
					magicPointRecovery[i] = copyMagicRecovery[_type];
					magicPointLost[i] = copyMagicLost[_type];
					magicPointRecoveryCount[i] = 0;
					magicPointMaxRecoveryFlag[i] = false;
					magicCost[i] = copyMagicCost[_type];
					attackPointDefault[i] = copyAttack[_type];
					attackPointRunBase[i] = attackPointDefault[i];
					attackPoint[i] = attackPointRunBase[i];
					guardPointDefault[i] = copyGuard[_type];
					guardPointRunBase[i] = guardPointDefault[i];
					guardPoint[i] = guardPointRunBase[i];
					speedFalse[i] = 0.0f;
					speedPowerDafault[i] = copySpeed[_type];
					speedPowerRunBase[i] = speedPowerDafault[i];
					speedPower[i] = speedPowerRunBase[i];
					elementType[i] = copyElementType[_type];

					for (int j = 0; j < 5; j++) {
						elementDamageAdd[i][j] = copyElementDamageAdd[_type][j];
					}

					// All eight state slots start empty (-1), and their counters and values are
					// cleared.
					for (int j = 0; j < 8; j++) {
						stateType[i][j] = -1;
						stateCount[i][j] = 0;
						stateMaxCount[i][j] = 0;
						stateValue[i][j] = 0;
					}

					for (int j = 0; j < 5; j++) {
						elementResist[i][j] = copyElementResist[_type][j];
					}

					for (int j = 0; j < 10 + 1; j++) {
						stateResist[i][j] = copyStateResist[_type][j];
					}

					recoveryAdd[i] = copyRecoveryAdd[_type];
					skillCount[i] = 0;
					skillCoolCount[i] = copySkillCoolCount[_type];
					skillFlag[i] = false;
					// The skill starts ready. skillCoolCount only applies after the first use
					// resets skillUseFlag.
					skillUseFlag[i] = true;
					skillNormalId[i] = copySkillNormalId[_type];
					skillSpecialId[i] = copySkillSpecialId[_type];
					skillChargeFlag[i] = false;
					skillChargeCount[i] = 0;

					for (int j = 0; j < 3; j++) {
						warpAnimePlayData[i][j] = 0;
					}

					warpX[i] = 0;
					warpY[i] = 0;
					warpSpeed[i] = 0.0f;
					warpAfterInvincibleFlag[i] = false;
					warpAfterInvincibleCount[i] = 0;
					attackFlag[i] = false;
					attackLevel[i] = 0;
					AIType[i] = copyAIType[_type];
					AITypePlan[i] = copyAIPlanType[_type];

					grimoireType[i] = _type;

					//SUMMON.
					_gMain.gEffList.runCreate((short) -1, (short) 3, (short) pos[i].x, (short) (pos[i].y + 1.0f), false, 0.0f, false, (byte) 1);
					poolMoveCount[i] = 0;
					poolMoveX[i] = 0.0f;
					poolMoveY[i] = 0.0f;
					warpOnceFlag[i] = false;

					// A pending after-action event of kind 4 is fired by this summon and then
					// cleared to -1. Other kinds stay pending.
					if (_gMain.actionAfterEventKind != -1) {
						if (_gMain.actionAfterEventKind == 4) {
							_gMain.setNowAreaEventer(_gMain.actionAfterEventString);
							_gMain.actionAfterEventKind = -1;
						}
					}

					m_ret = true;
					break;
				}
			}

			if (!m_ret) {
				//空きが無ければコストを戻す.
				_gMain.gHajun.recoveryMagicCost(copyMagicCost[_type]);
			}
		}

		return m_ret;
	}

	/**
	 * Removes every live servant of one grimoire type at once and refunds each cost straight to
	 * _gHajun. This skips runDelete, magicCostRecoveryTotal and the fade (deleteFlag is not set).
	 */
	public void deleteGrimoireServant(byte _grimoireType, GHajun _gHajun) {
		for (int i = 0; i < maxLength; i++) {
			if (getServaStateLive(i)) {
				if (grimoireType[i] == _grimoireType) {
					servaState[i] = SERVA_STATE_DISABLE;
					_gHajun.recoveryMagicCost(magicCost[i]);
				}
			}
		}

		return;
	}

	//実行関数.
	public void run(GMain _gMain, boolean _resultFlag, boolean _notActionFlag) {
		magicCostRecoveryTotal = 0;

		if (!_resultFlag) {
			runState(_gMain, (byte) 4);
			runArmorCount();
		}

		runDeleteCount();

		playAnimetion();

		if (_notActionFlag) {
			setAnimetion();
		} else {
			runInvincble();

			runCreateStiffen();

			if (!_resultFlag) {
				getTarget(_gMain);
				setAction(_gMain);
			}

			setAnimetion();

			//当たり判定枠も動かす.
			getRectBody();

			runHitPointDamageImage();

			if (!_resultFlag) {
				//フィールド関連チェック.
				checkFoot();
			}
		}

		return;
	}

	/**
	 * Gives each ENABLE, non-stiffened servant without a target a randomly chosen enemy inside its
	 * searchTarget circle. Servants that have a target drop it when the enemy leaves searchGuide
	 * or its slot is no longer live. Enemy types 3 and 6 are never picked.
	 */
	private void getTarget(GMain _gMain) {
		int m_rndTargetCount_0 = 0;
		int m_rndTargetCount_1 = 0;

		int m_enemyCount = 0;
		for (int i = 0; i < _gMain.gEnemy.maxLength; i++) {
			if (_gMain.gEnemy.state[i]) {
				m_enemyCount++;
			}
		}

		for (int i = 0; i < maxLength; i++) {
			if (getServaStateEnable(i)) {
				if (!createStiffenFlag[i]) {
					if (!targetFlag[i]) {
						float m_len = 10000000.0f;

						if (m_enemyCount > 0) {
							// The random pick counts only enemies that are inside the circle.
							// Example: 5 live enemies and a roll of 2 chooses the third in-range
							// enemy met in slot order. If fewer than 3 are in range, this servant
							// gets no target this frame.
							m_rndTargetCount_0 = gSys.rnd.nextInt(m_enemyCount);
							m_rndTargetCount_1 = 0;
						}

						for (int j = 0; j < _gMain.gEnemy.maxLength; j++) {
							if (_gMain.gEnemy.state[j]) {
								if (_gMain.gEnemy.getEnemyType(j) != 3) {
									if (_gMain.gEnemy.getEnemyType(j) != 6) {
										if (GCollisionControl.collisionGRectCircle(
												_gMain.gEnemy.pos[j],
												_gMain.gEnemy.rectBody[j],
												searchTarget[i],
												dir[i])) {
											if (m_rndTargetCount_0 != m_rndTargetCount_1) {
												m_rndTargetCount_1++;
												continue;
											}

											//追従モード.
											targetFlag[i] = true;

											float m_lenMini = pos[i].subResult(_gMain.gEnemy.pos[j]).len2();

											if (!(m_lenMini < m_len)) {
												continue;
											}

											targetType[i] = 1;
											targetIndex[i] = (short) j;
											break;
										}	//if().
									}	//if().
								}	//if().
							}	//if().
						}	//for().
					} else {
						//一定範囲から超えたら消す.
						if (_gMain.gEnemy.state[targetIndex[i]]) {
							if (!GCollisionControl.collisionGRectCircle(
									_gMain.gEnemy.pos[targetIndex[i]],
									_gMain.gEnemy.rectBody[targetIndex[i]],
									searchGuide[i],
									dir[i])) {
								//飛ばす.
								targetFlag[i] = false;
								moveFlag[i] = false;
							}
						} else {
							//飛ばす.
							targetFlag[i] = false;
							moveFlag[i] = false;
						}	//if().
					}	//if().
				}	//if().
			}	//if().
		}	//for().

		return;
	}

	//AI処理.
	private void setAction(GMain _gMain) {
		Vector2 m_dirVector = new Vector2();
		Vector2 m_rotVector = new Vector2();
		Vector2 m_targetPos = new Vector2();
		Vector2 m_pos = new Vector2();
		float m_len;
		boolean m_moveFlag, m_attackFlag;
		byte m_dir;
		// This range grows inside the follow branch (by twice the larger body side plus 10) and is
		// not reset between servants, so later servants in the same call test against a larger
		// range. Example: a first servant 10 wide and 8 high raises it from 70 to 100.
		float m_searchRangeServant = 70.0f;
		Vector2 m_targetRect = new Vector2();
		int m_targetW, m_targetH;
		Vector2 m_selfRect = new Vector2();

		for (int i = 0; i < maxLength; i++) {
			if (getServaStateEnable(i)) {
				if (!createStiffenFlag[i]) {
					//SKILL_USE_COUNT.
					if (!skillUseFlag[i]) {
						// The cooldown does not advance while stateType[1] is 2. Once skillCount
						// passes skillCoolCount the skill is ready again. A cooldown of 300 takes
						// 301 frames.
						if (stateType[i][1] != 2) {
							skillCount[i]++;

							if (skillCount[i] > skillCoolCount[i]) {
								skillCount[i] = 0;
								skillUseFlag[i] = true;
							}
						}
					}

					//MP回復値.
					if (magicPoint[i] < magicPointMax[i]) {
						magicPointRecoveryCount[i]++;

						// MP is regenerated every 30 frames, at half rate (shifted right by 1)
						// while stateType[0] is 9. Reaching or already being at the maximum sets
						// magicPointMaxRecoveryFlag, which attack patterns 1, 3 and 5 wait for.
						if (magicPointRecoveryCount[i] >= 30) {
							magicPointRecoveryCount[i] = 0;

							if (stateType[i][0] == 9) {
								magicPoint[i] += (magicPointRecovery[i] >> 1);
							} else {
								magicPoint[i] += magicPointRecovery[i];
							}

							if (magicPoint[i] > magicPointMax[i]) {
								magicPoint[i] = magicPointMax[i];
								magicPointMaxRecoveryFlag[i] = true;
							}
						}
					} else {
						magicPointMaxRecoveryFlag[i] = true;
					}

					//ATTACK_HIT.
					if (attackHitFlag[i]) {
						attackHitFlagCount[i]++;

						// attackHitFlag clears 16 frames after it is set, unless the wander in
						// plan case 3 keeps resetting its counter.
						if (attackHitFlagCount[i] > 15) {
							attackHitFlagCount[i] = 0;
							attackHitFlag[i] = false;
						}
					}

					if (kickBackFlag[i]) {
						// While knocked back the AI is skipped. The damage animation (kickBackDir
						// + 8) is queued only when no stateType[1] is active.
						runKickBack(i);

						if (stateType[i][1] == -1) {
							//ＤＡＭＥＧＥ（後退）アニメをつける.
							setChangeAnime(i, (short) (kickBackDir[i] + 8));
						}
					} else {
						// Any stateType[1] freezes movement and skips the AI for this servant. A
						// running skill also skips it until playAnimetion ends the skill.
						if (stateType[i][1] != -1) {
							moveFlag[i] = false;
							moveStopFlag[i] = false;
							continue;
						}

						if (skillFlag[i]) {
							continue;
						}

						if (targetFlag[i]) {
							if (_gMain.gEnemy.state[targetIndex[i]]) {
								m_targetPos.setValue(_gMain.gEnemy.pos[targetIndex[i]]);
								m_targetW = _gMain.gEnemy.rectBody[targetIndex[i]].w;
								m_targetH = _gMain.gEnemy.rectBody[targetIndex[i]].h;
								// The distance is measured between the far corners (x+w, y+h) of
								// the two body rects. Then both heights are subtracted when dy >=
								// dx, and both widths otherwise. The comparison is signed, not by
								// absolute value. Example: dx 10, dy 60, heights 16 and 12 give
								// about 60.8 - 28 = 32.8.
								m_targetRect.setValue(
										m_targetPos.x + (_gMain.gEnemy.rectBody[targetIndex[i]].x + m_targetW),
										m_targetPos.y + (_gMain.gEnemy.rectBody[targetIndex[i]].y + m_targetH));
								m_selfRect.setValue(
										pos[i].x + (rectBody[i].x + rectBody[i].w),
										pos[i].y + (rectBody[i].y + rectBody[i].h));
								m_targetRect.sub(m_selfRect);
								m_len = m_targetRect.len();

								if (m_targetRect.y >= m_targetRect.x) {
									m_len -= m_targetH;
									m_len -= rectBody[i].h;
								} else {
									m_len -= m_targetW;
									m_len -= rectBody[i].w;
								}

								dir[i].setValue(m_targetRect);
								getAnimeNoVector(i);
								m_dir = (byte) animeNo[i];

								// A skill can start only when it is ready, the servant is not
								// attacking and stateType[0] is not 7. The low byte of
								// AITypePattern chooses the trigger: 1 is in range; 2 is in range
								// with own HP at or below half; 3 is in range with gHajun's HP at
								// or below half; 4 is in range after taking damage, and that
								// trigger consumes damageFlag.
								if (skillUseFlag[i]) {
									if (!attackFlag[i]) {
										if (stateType[i][0] != 7) {
											boolean m_skillFlag = false;

											switch ((AITypePattern[AIType[i]] >> 0) & 0xFF) {
												case 1:
													if (m_len <= skillRange[i]) {
														m_skillFlag = true;
													}
													break;

												case 2:
													if (m_len <= skillRange[i]) {
														if (hitPoint[i] <= (hitPointMax[i] >> 1)) {
															m_skillFlag = true;
														}
													}
													break;

												case 3:
													if (m_len <= skillRange[i]) {
														if (_gMain.gHajun.hitPoint[0] <= (_gMain.gHajun.hitPointMax[0] >> 1)) {
															m_skillFlag = true;
														}
													}
													break;

												case 4:
													if (m_len <= skillRange[i]) {
														if (damageFlag[i]) {
															m_skillFlag = true;
															damageFlag[i] = false;
														}
													}
													break;
											}	//switch ((AITypePattern[AIType[i]] >> 0) & 0xFF) { }.

											if (m_skillFlag) {
												skillFlag[i] = true;
												skillUseFlag[i] = false;
												skillCount[i] = 0;
												moveFlag[i] = false;
												moveCount[i] = 0;
												speedFalse[i] = 0;
												attackLevel[i] = 0;
												skillChargeFlag[i] = true;
												skillChargeCount[i] = 0;
												setSkillUseArmor(i);
												// The skill animation is the facing number plus 32.
												// playAnimetion fires setSkillAttack on its frame
												// point and clears skillFlag when the animation
												// ends.
												setChangeAnime(i, (short) (animeNo[i] + 32));
												attackDir[i].setValue(dir[i]);
												continue;
											}
										}
									}
								}

								m_moveFlag = false;
								m_attackFlag = false;

								// Plan 1 closes in until within attackRange and then attacks. Plan
								// 2 stays within 50 of gHajun: near gHajun it attacks when in
								// range, otherwise it chases only an enemy that is itself within
								// 50 of gHajun; away from gHajun it walks back to gHajun. Plan 3
								// uses the same rule with radius 350 while
								// gHajun.damageIntervalBorderFlag is set, and otherwise chases and
								// attacks, wandering after a hit.
								switch ((AITypePlanPattern[AITypePlan[i]] >> 0) & 0xFF) {
									case 1:
										if (m_len > attackRange[i]) {
											m_moveFlag = true;
										} else {
											//攻撃.
											m_attackFlag = true;
											moveFlag[i] = false;
											moveCount[i] = 0;
										}
										break;

									case 2:
										if (pos[i].subResult(_gMain.gHajun.pos[0]).len() <= 50.0f) {
											//ハジュンガード距離以内なら攻撃する.
											if (m_len <= attackRange[i]) {
												//攻撃.
												m_attackFlag = true;
												moveFlag[i] = false;
												moveCount[i] = 0;
											} else {
												if (_gMain.gHajun.pos[0].subResult(_gMain.gEnemy.pos[targetIndex[i]]).len() <= 50.0f) {
													m_moveFlag = true;
												} else {
													moveFlag[i] = false;
													moveCount[i] = 0;
												}	//if().
											}	//if().
										} else {
											m_targetPos.setValue(_gMain.gHajun.pos[0]);
											m_moveFlag = true;
										}	//if().
										break;

									case 3:
										if (_gMain.gHajun.damageIntervalBorderFlag) {
											moveRndFlag[i] = false;
											moveRndCount[i] = 0;

											if (_gMain.gHajun.pos[0].subResult(pos[i]).len() <= 350.0f) {
												//ハジュンガード距離以内なら攻撃する.
												if (m_len <= attackRange[i]) {
													//攻撃.
													m_attackFlag = true;
													moveFlag[i] = false;
													moveCount[i] = 0;
												} else {
													if (_gMain.gHajun.pos[0].subResult(_gMain.gEnemy.pos[targetIndex[i]]).len() <= 350.0f) {
														m_moveFlag = true;
													} else {
														moveFlag[i] = false;
														moveCount[i] = 0;
													}	//if().
												}	//if().
											} else {
												m_targetPos.setValue(_gMain.gHajun.pos[0]);
												m_moveFlag = true;
											}	//if().
										} else {
											if (!attackHitFlag[i]) {
												if (m_len <= attackRange[i]) {
													//攻撃.
													m_attackFlag = true;
													moveFlag[i] = false;
													moveCount[i] = 0;
												} else if (m_len > attackRange[i]) {
													m_moveFlag = true;
													moveRndFlag[i] = false;
													moveRndCount[i] = 0;
												}
											} else {
												//ランダム移動.
												m_moveFlag = true;

												if (!moveRndFlag[i]) {
													moveRndCount[i] = 0;
													moveRndFlag[i] = true;
													// Each component is drawn from 0..199 and shifted
													// down by 100, giving -100..99, and the result is
													// normalized. A zero vector is replaced with (1,0)
													// so the wander always has a direction.
													moveRndDir[i].setValue(gSys.rnd.nextInt(200), gSys.rnd.nextInt(200));
													moveRndDir[i].sub(100.0f, 100.0f);
													moveRndDir[i].normalized();

													if (moveRndDir[i].x == 0.0f && moveRndDir[i].y == 0.0f) {
														moveRndDir[i].setValue(1.0f, 0.0f);
													}
												} else {
													// While wandering, attackHitFlag is held true with
													// its counter reset every frame, so the 16-frame
													// clear above cannot end the wander early. Both
													// flags drop together after 40 frames.
													attackHitFlag[i] = true;
													attackHitFlagCount[i] = 0;
													moveRndCount[i]++;

													if (moveRndCount[i] >= MOVE_RUND_COUNT_MAX) {
														attackHitFlag[i] = false;
														moveRndFlag[i] = false;
													}
												}
											}	//if().
										}	//if().
										break;
								}	//switch().

								// Movement is applied only when no attack animation is running.
								// Moving then clears attackFlag and attackLevel, which breaks any
								// combo.
								if (m_moveFlag && !attackFlag[i]) {
									//移動.
									if (moveRndFlag[i]) {
										//移動.
										if (speedFalse[i] < SPEED_LIST[speedPower[i]][0]) {
											speedFalse[i] = SPEED_LIST[speedPower[i]][0];
										} else if (speedFalse[i] < SPEED_LIST[speedPower[i]][2]) {
											speedFalse[i] *= SPEED_LIST[speedPower[i]][1];
										}

										if (speedFalse[i] >= SPEED_LIST[speedPower[i]][2]) {
											speedFalse[i] = SPEED_LIST[speedPower[i]][2];
										}

										moveFlag[i] = true;
										moveStopFlag[i] = false;
										moveVector[i].setValue(moveRndDir[i]);
										moveSpeed[i] = speedFalse[i];
										dir[i].setValue(moveRndDir[i]);
										getAnimeNoVector(i);
										setChangeAnime(i, (short) (animeNo[i] + 4));

										// A servant that keeps wandering drops its target once
										// targetChangeCount passes 45, so getTarget picks again.
										targetChangeCount[i]++;
										if (targetChangeCount[i] > 45) {
											targetChangeCount[i] = 0;
											targetFlag[i] = false;
										}
									} else {
										// getGotoPoint writes the next step direction into m_pos.
										// Walking starts only once moveCount passes 7, after 8
										// successful path frames; until then the servant idles
										// facing the target. A path failure resets the pooled
										// movement.
										if (gMap.getGotoPoint(pos[i], rectMap[i], m_targetPos, m_pos, _gMain.gameTimer)) {
											moveCount[i]++;

											if (moveCount[i] > 7) {
												moveCount[i] &= 0xff;
												poolMoveRun(i, m_pos);

												//移動.
												if (speedFalse[i] < SPEED_LIST[speedPower[i]][0]) {
													speedFalse[i] = SPEED_LIST[speedPower[i]][0];
												} else if (speedFalse[i] < SPEED_LIST[speedPower[i]][2]) {
													speedFalse[i] *= SPEED_LIST[speedPower[i]][1];
												}

												if (speedFalse[i] >= SPEED_LIST[speedPower[i]][2]) {
													speedFalse[i] = SPEED_LIST[speedPower[i]][2];
												}

												moveFlag[i] = true;
												moveStopFlag[i] = false;
												moveVector[i].setValue(m_pos);
												moveSpeed[i] = speedFalse[i];
												dir[i].setValue(m_pos);
												getAnimeNoVector(i);
												setChangeAnime(i, (short) (animeNo[i] + 4));
											} else {
												moveFlag[i] = false;
												//base.
												getAnimeNoVector(i);
												setChangeAnime(i, (short) animeNo[i]);
												poolMoveInit(i);
											}
										} else {
											//フィールド上の移動失敗.
											poolMoveInit(i);
										}
									}

									attackFlag[i] = false;
									attackLevel[i] = 0;
								} else {
									//攻撃.
									speedFalse[i] = 0.0f;
									targetChangeCount[i] = 0;

									if (m_attackFlag) {
										//攻撃.
										m_attackFlag = false;

										switch ((AITypePattern[AIType[i]] >> 8) & 0xFF) {
											case 1:
												// Pattern 1 attacks only after MP has been full
												// once. Running short cancels the chain and clears
												// the full flag, so MP must refill completely before
												// the next attack.
												if (magicPointMaxRecoveryFlag[i]) {
													if (magicPoint[i] >= magicPointLost[i]) {
														m_attackFlag = true;
													} else {
														//攻撃チェインキャンセル.
														attackLevel[i] = 0;
														magicPointMaxRecoveryFlag[i] = false;
													}
												}
												break;

											case 2:
												// Pattern 2 normally needs twice the attack cost in
												// hand. A damaged servant that is not yet attacking
												// may open with a single cost, and that consumes
												// damageFlag.
												if (!damageFlag[i]) {
													if (magicPoint[i] >= (magicPointLost[i] << 1)) {
														m_attackFlag = true;
													} else {
														//攻撃チェインキャンセル.
														attackLevel[i] = 0;
													}
												} else {
													if (attackFlag[i]) {
														if (magicPoint[i] >= (magicPointLost[i] << 1)) {
															m_attackFlag = true;
														} else {
															//攻撃チェインキャンセル.
															attackLevel[i] = 0;
														}
													} else {
														if (magicPoint[i] >= magicPointLost[i]) {
															m_attackFlag = true;
														}
														damageFlag[i] = false;
													}
												}
												break;

											case 3:
												if (magicPointMaxRecoveryFlag[i]) {
													if (hitPoint[i] <= (hitPointMax[i] >> 1)) {
														if (magicPoint[i] >= magicPointLost[i]) {
															m_attackFlag = true;
														} else {
															//攻撃チェインキャンセル.
															attackLevel[i] = 0;
															magicPointMaxRecoveryFlag[i] = false;
														}
													} else {
														if (magicPoint[i] >= magicPointLost[i]) {
															m_attackFlag = true;
														} else {
															//攻撃キャンセル.
															attackLevel[i] = 0;
															magicPointMaxRecoveryFlag[i] = false;
														}	//if().

														// In patterns 3 (above half HP) and 4 a recent hit
														// skips the rest of this servant's turn, including
														// the idle animation change below.
														if (attackHitFlag[i]) {
															continue;
														}
													}	//if().
												}	//if().
												break;

											case 4:
												if (magicPoint[i] >= magicPointLost[i]) {
													m_attackFlag = true;
												} else {
													//チェインキャンセル.
													attackLevel[i] = 0;
												}	//if().

												if (attackHitFlag[i]) {
													continue;
												}
												break;

											case 5:
												// Pattern 5 attacks only in the frame after taking
												// damage, and only with MP that has been full once.
												if (damageFlag[i]) {
													damageFlag[i] = false;
													if (magicPointMaxRecoveryFlag[i]) {
														if (magicPoint[i] >= magicPointLost[i]) {
															m_attackFlag = true;
														} else {
															//攻撃キャンセル.
															attackLevel[i] = 0;
															magicPointMaxRecoveryFlag[i] = false;
														}
													}	//if().
												}	//if().
												break;
										}	//switch ((AITypePattern[AIType[i]] >> 8) & 0xFF) { }.
									}

									// A new attack spends MP and plays facing + 16. A running
									// attack chains when frameType bit 1 was set this frame, that
									// is when marker frame 0 was passed. Levels 1..3 spend again
									// and play facing + 16 + level * 4, so facing 2 at level 2
									// plays 26. Level 4 and above adds nothing.
									if (m_attackFlag) {
										if (!attackFlag[i]) {
											attackLevel[i] = 0;
											attackFlag[i] = true;
											magicPoint[i] -= magicPointLost[i];
											//base.
											setChangeAnime(i, (short) (m_dir + 16));
											attackDir[i].setValue(dir[i]);
										} else {
											if ((frameType[i] & 1) > 0) {
												attackLevel[i]++;

												if (attackLevel[i] < 4) {
													magicPoint[i] -= magicPointLost[i];
													//base.
													setChangeAnime(i, (short) (m_dir + 16 + (attackLevel[i] << 2)));
													attackDir[i].setValue(dir[i]);
												}
											}
										}
									} else {
										if (!attackFlag[i]) {
											//base.
											setChangeAnime(i, (short) m_dir);
										}	//if().
									}	//if().
								}	//if().
							} else {
								//飛ばす.
								targetFlag[i] = false;
								moveFlag[i] = false;
							}	//if().
						} else {
							//追従処理.
							m_targetPos.setValue(_gMain.gHajun.pos[0]);
							m_targetW = _gMain.gHajun.rectBody[0].w;
							m_targetH = _gMain.gHajun.rectBody[0].h;
							m_targetRect.setValue(
									m_targetPos.x + (_gMain.gHajun.rectBody[0].x + m_targetW),
									m_targetPos.y + (_gMain.gHajun.rectBody[0].y + m_targetH));
							m_selfRect.setValue(
									pos[i].x + (rectBody[i].x + rectBody[i].w),
									pos[i].y + (rectBody[i].y + rectBody[i].h));
							m_targetRect.sub(m_selfRect);
							m_len = m_targetRect.len();

							if (m_targetRect.y >= m_targetRect.x) {
								m_len -= m_targetH;
								m_len -= rectBody[i].h;
							} else {
								m_len -= m_targetW;
								m_len -= rectBody[i].w;
							}

							dir[i].setValue(m_targetRect);
							getAnimeNoVector(i);
							m_dir = (byte) animeNo[i];

							//味方との接触を避ける.
							if (m_len <= m_searchRangeServant) {
								if (rectBody[i].w > rectBody[i].h) {
									m_searchRangeServant += (rectBody[i].w << 1);
								} else {
									m_searchRangeServant += (rectBody[i].h << 1);
								}

								m_searchRangeServant += 10.0f;

								if (_gMain.gHajun.moveFlag[0]) {
									if (!(m_len >= 45.0f)) {
										m_dirVector.setValue(_gMain.gHajun.moveVector[0].normalizedResult());
										m_rotVector.setValue(m_dirVector.rotate90Result());

										if (Vector2.cross(m_rotVector, pos[i].subResult(_gMain.gHajun.pos[0])) > 0.0f) {
											//base.
											moveFlag[i] = false;
											moveCount[i] = 0;
											speedFalse[i] = 0.0f;
											setChangeAnime(i, (short) animeNo[i]);
											continue;
										} else {
											float m_cross = Vector2.cross(m_dirVector, pos[i].subResult(_gMain.gHajun.pos[0]));
											m_dirVector.rotate90();

											if (m_cross < 0.0f) {
												m_dirVector.inverse();
											}

											//移動.
											m_dirVector.normalized();

											//移動.
											if (speedFalse[i] < SPEED_LIST[speedPower[i]][0]) {
												speedFalse[i] = SPEED_LIST[speedPower[i]][0];
											} else if (speedFalse[i] < SPEED_LIST[speedPower[i]][2]) {
												speedFalse[i] *= SPEED_LIST[speedPower[i]][1];
											}

											if (speedFalse[i] >= SPEED_LIST[speedPower[i]][2]) {
												speedFalse[i] = SPEED_LIST[speedPower[i]][2];
											}

											moveFlag[i] = true;
											moveStopFlag[i] = false;
											moveVector[i].setValue(m_dirVector);
											moveSpeed[i] = speedFalse[i];
											dir[i].setValue(m_dirVector);
											getAnimeNoVector(i);
											setChangeAnime(i, (short) (animeNo[i] + 4));
										}	//if().
									} else {
										//base.
										moveFlag[i] = false;
										moveCount[i] = 0;
										speedFalse[i] = 0.0f;
										setChangeAnime(i, (short) animeNo[i]);
									}	//if().
								} else {
									//base.
									moveFlag[i] = false;
									moveCount[i] = 0;
									speedFalse[i] = 0.0f;
									setChangeAnime(i, (short) animeNo[i]);
								}	//if().
							} else {
								//取得した結果値が失敗でないなら.
								if (gMap.getGotoPoint(pos[i], rectMap[i], m_targetPos, m_pos, _gMain.gameTimer)) {
									moveCount[i]++;

									if (moveCount[i] > 7) {
										moveCount[i] &= 0xff;
										poolMoveRun(i, m_pos);

										//移動.
										if (speedFalse[i] < SPEED_LIST[speedPower[i]][0]) {
											speedFalse[i] = SPEED_LIST[speedPower[i]][0];
										} else if (speedFalse[i] < SPEED_LIST[speedPower[i]][2]) {
											speedFalse[i] *= SPEED_LIST[speedPower[i]][1];
										}

										if (speedFalse[i] >= SPEED_LIST[speedPower[i]][2]) {
											speedFalse[i] = SPEED_LIST[speedPower[i]][2];
										}

										moveFlag[i] = true;
										moveStopFlag[i] = false;
										moveVector[i].setValue(m_pos);
										moveSpeed[i] = speedFalse[i];
										dir[i].setValue(m_pos);
										getAnimeNoVector(i);
										setChangeAnime(i, (short) (animeNo[i] + 4));
									} else {
										moveFlag[i] = false;
										//base.
										getAnimeNoVector(i);
										setChangeAnime(i, (short) animeNo[i]);
										poolMoveInit(i);
									}
								} else {
									//フィールド上の移動失敗.
									poolMoveInit(i);
								}
							}	//if().
						}	//if().
					}
				}	//if().
			} else if (getServaStateWarp(i)) {
				// Advances the warp by the current speed before raising it. The per-axis clamps
				// keep the slot from passing the target, and arrival within 1 px on both axes ends
				// the warp through endWarpData.
				pos[i].add(dir[i].mulResult(warpSpeed[i]));
				warpSpeed[i] += WARP_SPEED_ADD;

				if (warpSpeed[i] > WARP_SPEED_MAX) {
					warpSpeed[i] = WARP_SPEED_MAX;
				}

				if (dir[i].x < 0.0f) {
					if (warpX[i] > pos[i].x) {
						pos[i].x = warpX[i];
					}
				} else if (dir[i].x > 0.0f) {
					if (warpX[i] < pos[i].x) {
						pos[i].x = warpX[i];
					}
				}

				if (dir[i].y < 0.0f) {
					if (warpY[i] > pos[i].y) {
						pos[i].y = warpY[i];
					}
				} else if (dir[i].y > 0.0f) {
					if (warpY[i] < pos[i].y) {
						pos[i].y = warpY[i];
					}
				}

				if ((pos[i].x - warpX[i]) < 1.0f && (pos[i].x - warpX[i]) > -1.0f && (pos[i].y - warpY[i]) < 1.0f && (pos[i].y - warpY[i]) > -1.0f) {
					endWarpData(_gMain, i);
				}
			}	//if().
		}	//for().

		return;
	}

	@Override
	protected void setNormalAttack(int _index) {
		//FRAME_POINT.
		gSkill.runCreate(
				skillNormalId[_index],
				framePoint[_index],
				attackDir[_index],
				(byte) 4,
				(short) _index,
				elementType[_index],
				false, (byte) -1);

		return;
	}

	@Override
	protected void setSkillAttack(int _index, int _skillKind) {
		//FRAME_POINT.
		gSkill.runCreate(
				skillSpecialId[_index],
				framePoint[_index],
				attackDir[_index],
				(byte) 4,
				(short) _index,
				elementType[_index],
				false, (byte) -1);

		return;
	}

	/**
	 * Moves every ENABLE servant onto one point. Warping slots keep their position.
	 */
	public void setServantPos(Vector2 _pos) {
		for (int i = 0; i < maxLength; i++) {
			if (getServaStateEnable(i)) {
				pos[i].setValue(_pos);
			}
		}	//for().

		return;
	}

	@Override
	protected boolean runDelete(byte _type) {
		servaState[index] = SERVA_STATE_DISABLE;
		deleteFlag[index] = true;
		deleteCount[index] = 0;
		setChangeAnime(index, (short) ((animePlayData[index][1] % 4) + 12));

		magicCostRecoveryTotal += magicCost[index];

		return true;
	}

	/**
	 * Pays the summed cost of servants removed since the last run back to gHajun in one call and
	 * clears the sum. A zero sum calls nothing.
	 */
	public void deleteMagicCostRecovery(GHajun _gHajun) {
		//ＭＰ回復.
		if (magicCostRecoveryTotal != 0) {
			_gHajun.recoveryMagicCost(magicCostRecoveryTotal);
			magicCostRecoveryTotal = 0;
		}

		return;
	}

	public boolean getServaStateWarp(int _index) {
		return (servaState[_index] == SERVA_STATE_WARP);
	}

	public boolean getServaStateEnable(int _index) {
		return (servaState[_index] == SERVA_STATE_ENABLE);
	}

	public boolean getServaStateLive(int _index) {
		return (servaState[_index] != SERVA_STATE_DISABLE);
	}

	/**
	 * Switches a slot to WARP toward (_x, _y). dir becomes the unit vector to the target, the
	 * speed starts at WARP_SPEED_INIT and the warp animation restarts. Effect 196 is spawned at
	 * the start point.
	 */
	public void setWarpData(GMain _gMain, int _index, short _x, short _y) {
		servaState[_index] = SERVA_STATE_WARP;
		dir[_index].setValue(_x - pos[_index].x, _y - pos[_index].y);
		dir[_index].normalized();
		warpX[_index] = _x;
		warpY[_index] = _y;
		warpSpeed[_index] = WARP_SPEED_INIT;
		warpAnimePlayData[_index][0] = 0;
		warpAnimePlayData[_index][1] = 0;
		warpAnimePlayData[_index][2] = 0;

		_gMain.gEffList.runCreate((short) -1, (short) 196, (short) pos[_index].x, (short) pos[_index].y, false, 0.0f, false, (byte) 1);

		return;
	}

	/**
	 * Ends a warp: the slot returns to ENABLE with its target, combat and kickback flags cleared.
	 * A 16-call stiffen and a post-warp shade window follow, and effect 197 is spawned at the
	 * arrival point.
	 */
	public void endWarpData(GMain _gMain, int _index) {
		servaState[_index] = SERVA_STATE_ENABLE;
		targetFlag[_index] = false;
		moveFlag[_index] = false;
		moveStopFlag[_index] = false;

		// The current animation is reset to the idle animation for its facing (number mod 4)
		// unless it is a death animation (12..15), so a warp cannot leave a slot stuck in a walk
		// or attack animation.
		if (animePlayData[_index][1] < 12 || animePlayData[_index][1] >= 16) {
			animePlayData[_index][1] %= 4;
			setChangeAnime(_index, (short) animePlayData[_index][1]);
		}

		createStiffenCount[_index] = 0;
		createStiffenFlag[_index] = true;
		createStiffenMaxCount[_index] = WARP_STIFFEN_MAX_LENGTH;
		damageFlag[_index] = false;
		attackHitFlag[_index] = false;
		attackHitFlagCount[_index] = 0;
		moveCount[_index] = 0;
		targetChangeCount[_index] = 0;
		invincibliFlag[_index] = false;
		shadeFlag[_index] = false;
		kickBackFlag[_index] = false;
		skillChargeFlag[_index] = false;
		skillChargeCount[_index] = 0;
		attackFlag[_index] = false;
		attackLevel[_index] = 0;
		warpAfterInvincibleFlag[_index] = true;
		warpAfterInvincibleCount[_index] = 0;

		//EFFECT.
		_gMain.gEffList.runCreate((short) -1, (short) 197, (short) pos[_index].x, (short) (pos[_index].y + 1), false, 0.0f, false, (byte) 1);

		return;
	}

	/**
	 * Counts the post-warp window. shadeFlag stays true from the first call through the 16th, when
	 * the window closes. Only shadeFlag is set here; invincibliFlag is untouched.
	 */
	public void runInvincble() {
		for (int i = 0; i < maxLength; i++) {
			if (getServaStateEnable(i)) {
				if (warpAfterInvincibleFlag[i]) {
					warpAfterInvincibleCount[i]++;
					shadeFlag[i] = true;

					if (warpAfterInvincibleCount[i] > WARP_AFTER_INVINCIBLE_MAX_LENGTH) {
						warpAfterInvincibleFlag[i] = false;
						warpAfterInvincibleCount[i] = 0;
						shadeFlag[i] = false;
					}	//if().
				}	//if().
			}	//if().
		}	//for().

		return;
	}

	@Override
	protected void runHitPointDamageImage() {
		for (int i = 0; i < maxLength; i++) {
			if (getServaStateEnable(i)) {
				if (hitPointDamage[i] != 0) {
					hitPointDamage[i] -= hitPointDamageRate[i];

					if (hitPointDamage[i] <= 0) {
						hitPointDamage[i] = 0;
					}	//if().
				}	//if().
			}	//if().
		}

		return;
	}

	@Override
	protected void runArmorCount() {
		for (int i = 0; i < maxLength; i++) {
			if (getServaStateEnable(i)) {
				if (armorPointCount[i] >= 100) {
					armorPoint[i] = armorPointMax[i];
				} else {
					armorPointCount[i]++;
				}
			}
		}	//for().

		return;
	}

	@Override
	protected void runState(GMain _gMain, byte _userType) {
		for (int i = 0; i < maxLength; i++) {
			if (getServaStateEnable(i)) {
				for (int j = 0; j < 8; j++) {
					if (stateType[i][j] != -1) {
						//アニメインクリメント.
						if (j == 1) {
							stateAnimeData[i][2]++;

							if (!_gMain.sysBattleAnime[stateAnimeData[i][0]].animeMath(stateAnimeData[i][1], stateAnimeData[i][2])) {
								stateAnimeData[i][2] = 0;
							}
						}

						stateCount[i][j]++;

						if (stateCount[i][j] > stateMaxCount[i][j]) {
							//ステート状態異常終了.
							switch (stateType[i][j]) {
								case 6:
								case 14:
								case 18:
									speedPower[i] = speedPowerRunBase[i];
									break;

								case 12:
								case 16:
									attackPoint[i] = attackPointRunBase[i];
									break;

								case 13:
								case 17:
									guardPoint[i] = guardPointRunBase[i];
									break;

								case 15:
								case 19:
									armorPointMax[i] = armorPointRunBase[i];

									if (armorPoint[i] > armorPointMax[i]) {
										armorPoint[i] = armorPointMax[i];
									}
									break;
							}	//switch().
							stateType[i][j] = -1;
						} else {
							//ステート状態異常継続.
							switch (stateType[i][j]) {
								case 0:
								case 1:
								case 3:
									// Codes 0, 1 and 3 deal stateValue damage every 90 frames,
									// never letting it drop HP below 1. Example: 30 HP against 50
									// damage takes 29. setIndex must come first because runDamage
									// acts on the base index.
									if (stateCount[i][j] % 90 == 0) {
										int m_slipDamage = stateValue[i][j];

										if (hitPoint[i] <= m_slipDamage) {
											m_slipDamage = hitPoint[i] - 1;
										}

										setIndex((short) i);
										runDamage(m_slipDamage, (byte) -1);
										// run passes user type 4, so slip damage is always shown
										// with battle-number kind 0 here. Kind 1 is used only for
										// a user type of 0.
										switch (_userType) {
											case 0:
												_gMain.entryBattleNumber(m_slipDamage, (byte) 1, pos[i]);
												break;

											default:
												_gMain.entryBattleNumber(m_slipDamage, (byte) 0, pos[i]);
												break;
										}
									}
									break;

								default:
									break;
							}	//switch().
						}	//if().
					}	//if().
				}	//for().
			}	//if().
		}	//for().

		return;
	}

	@Override
	public void initWarpOnceFlag() {
		for (int i = 0; i < maxLength; i++) {
			if (getServaStateEnable(i)) {
				warpOnceFlag[i] = false;
			}
		}

		return;
	}

	//描画関数(引数はワールド).
	@Override
	public int getDrawData(int _count, short[] _x, short[] _y, byte[] _type, byte _setType, short[] _index, HpLib_Image _shadowImage) {
		for (int i = 0; i < maxLength; i++) {
			if (getServaStateLive(i) || deleteFlag[i]) {
				if (!getServaStateLive(i)) {
					if ((deleteCount[i] >= 3 && deleteCount[i] < 5)
							|| (deleteCount[i] >= 7 && deleteCount[i] < 9)
							|| (deleteCount[i] >= 11 && deleteCount[i] < 13)
							|| (deleteCount[i] >= 15 && deleteCount[i] < 17)
							|| (deleteCount[i] >= 19 && deleteCount[i] < 21)
							|| (deleteCount[i] >= 23 && deleteCount[i] < 25)
							|| (deleteCount[i] >= 27 && deleteCount[i] < 29)
							|| deleteCount[i] >= 31) {
						continue;
					}	//if().
				}	//if().

				if (pos[i].x + rectDraw[(int) animePlayData[i][0]].right < gCam.startX) {
					continue;
				}	//if().

				if (pos[i].x + rectDraw[(int) animePlayData[i][0]].left > gCam.startX + gCam.centerX) {
					continue;
				}	//if().

				if (pos[i].y + rectDraw[(int) animePlayData[i][0]].bottom < gCam.startY) {
					continue;
				}	//if().

				if (pos[i].y + rectDraw[(int) animePlayData[i][0]].top > gCam.startY + gCam.centerY) {
					continue;
				}	//if().

				_x[_count] = (short) pos[i].x;
				_y[_count] = (short) pos[i].y;
				_type[_count] = _setType;
				_index[_count] = (short) i;
				_count++;

				if (getServaStateEnable(i)) {
					g.drawImage(_shadowImage, (pos[i].x - gCam.startX) * 2.0f, (pos[i].y - gCam.startY) * 2.0f, 3);
				}
			}	//if()
		}	//for()

		return _count;
	}

	@Override
	protected void playAnimetionAfter(int _index) {
		if (getServaStateLive(_index)) {
			if (anime[(int) animePlayData[_index][0]] != null) {
				frameType[_index] = 0;

				while (anime[(int) animePlayData[_index][0]].animeMath(animePlayData[_index][1], animePlayData[_index][2])) {
					int m_frameID = anime[(int) animePlayData[_index][0]].GetFlameID(animePlayData[_index][1], animePlayData[_index][2]);
					anime[(int) animePlayData[_index][0]].getFrameIDPoint(m_frameID, framePoint[_index]);

					switch (m_frameID) {
						case 0:
							frameType[_index] |= 1;
							animePlayData[_index][2]++;
							break;

						case 1:
							anime[(int) animePlayData[_index][0]].getFrameIDPoint(m_frameID, framePointMoveAttack[_index]);
							frameType[_index] |= 2;
							animePlayData[_index][2]++;
							break;

						case 2:
							frameType[_index] |= 4;
							animePlayData[_index][2]++;
							invincibliFlag[_index] = true;
							break;

						case 3:
							frameType[_index] |= 8;
							animePlayData[_index][2]++;
							invincibliFlag[_index] = false;
							break;

						case 4:
							frameType[_index] |= 0x10;
							animePlayData[_index][2]++;
							shadeFlag[_index] = true;
							break;

						case 5:
							frameType[_index] |= 0x20;
							animePlayData[_index][2]++;
							shadeFlag[_index] = false;
							break;

						default:
							return;
					}	//switch().
				}
			}	//if().
		}	//if().

		return;
	}

	@Override
	protected void playAnimetion() {
		boolean m_animeEndFlag;

		for (int i = 0; i < maxLength; i++) {
			if (getServaStateEnable(i)) {
				if (anime[(int) animePlayData[i][0]] != null) {
					animePlayData[i][2]++;
					frameType[i] = 0;
					m_animeEndFlag = false;
					framePoint[i].initZero();
					framePointMoveAttack[i].initZero();

					// Frame ids 0..5 are markers, not shown frames. Each one is skipped by
					// advancing the counter, so several markers in a row are handled in one frame.
					// framePoint keeps the point of the last frame read.
					while (true) {
						if (!anime[(int) animePlayData[i][0]].animeMath(animePlayData[i][1], animePlayData[i][2])) {
							m_animeEndFlag = true;
							break;
						}

						int m_frameID = anime[(int) animePlayData[i][0]].GetFlameID(animePlayData[i][1], animePlayData[i][2]);
						anime[(int) animePlayData[i][0]].getFrameIDPoint(m_frameID, framePoint[i]);

						switch (m_frameID) {
							case 0:
								frameType[i] |= 1;
								animePlayData[i][2]++;
								continue;

							case 1:
								anime[(int) animePlayData[i][0]].getFrameIDPoint(m_frameID, framePointMoveAttack[i]);
								frameType[i] |= 2;
								animePlayData[i][2]++;
								continue;

							case 2:
								frameType[i] |= 4;
								animePlayData[i][2]++;
								invincibliFlag[i] = true;
								continue;

							case 3:
								frameType[i] |= 8;
								animePlayData[i][2]++;
								invincibliFlag[i] = false;
								continue;

							case 4:
								frameType[i] |= 0x10;
								animePlayData[i][2]++;
								shadeFlag[i] = true;
								continue;

							case 5:
								frameType[i] |= 0x20;
								animePlayData[i][2]++;
								shadeFlag[i] = false;
								continue;

							default:
								break;
						}	//switch().
						break;
					}	//while(){}.

					if (animePlayData[i][1] >= 16 && animePlayData[i][1] <= 31) {
						if (framePoint[i].x >= 1.0f || framePoint[i].x <= -1.0f || framePoint[i].y >= 1.0f || framePoint[i].y <= -1.0f) {
							setNormalAttack(i);
						}	//if().
					}	//if().

					if (animePlayData[i][1] >= 32) {
						if (framePoint[i].x >= 1.0f || framePoint[i].x <= -1.0f || framePoint[i].y >= 1.0f || framePoint[i].y <= -1.0f) {
							setSkillAttack(i, 0);
							skillChargeFlag[i] = false;
						}	//if().
					}	//if().

					// When the animation ends, the counter restarts. Unless a stateType[1] is
					// active, skill and attack flags are cleared and the slot returns to the idle
					// animation for its facing before exceptionAnimetionEnd runs.
					if (m_animeEndFlag) {
						animePlayData[i][2] = 0;
						invincibliFlag[i] = false;
						shadeFlag[i] = false;

						if (stateType[i][1] == -1) {
							if (skillFlag[i]) {
								//消す.
								skillFlag[i] = false;

								//現在進行方向に合わせる.
								getAnimeNoVector(i);
								setChangeAnime(i, (short) animeNo[i]);
							}	//if().

							if (attackFlag[i]) {
								attackFlag[i] = false;
								getAnimeNoVector(i);
								setChangeAnime(i, (short) animeNo[i]);
							}	//if().

							exceptionAnimetionEnd(i);
						}	//if().
					}	//if().
				}	//if().
			} else if (getServaStateWarp(i)) {
				if (warpAnime[warpAnimePlayData[i][0]] != null) {
					warpAnimePlayData[i][2]++;

					if (!warpAnime[warpAnimePlayData[i][0]].animeMath(warpAnimePlayData[i][1], warpAnimePlayData[i][2])) {
						warpAnimePlayData[i][2] = 0;
					}
				}	//if().
			}
		}	//for().

		return;
	}

	@Override
	protected void runCreateStiffen() {
		for (int i = 0; i < maxLength; i++) {
			if (getServaStateEnable(i)) {
				if (createStiffenFlag[i]) {
					createStiffenCount[i]++;

					if (createStiffenCount[i] > createStiffenMaxCount[i]) {
						createStiffenFlag[i] = false;
					}	//if(){}.
				}	//if(){}.
			}
		}	//for().

		return;
	}

	@Override
	protected void setAnimetion() {
		for (int i = 0; i < maxLength; i++) {
			if ((getServaStateEnable(i) || deleteFlag[i]) && !createStiffenFlag[i]) {
				if (changeAnimeFlag[i]) {
					changeAnimeFlag[i] = false;

					if (animePlayData[i][1] != changeAnimeNo[i]) {
						animePlayData[i][2] = 0;		//カウンタを0に.
						animePlayData[i][1] = changeAnimeNo[i];
						playAnimetionAfter(i);
					}	//if().
				}	//if().
			}	//if().
		}	//for().

		return;
	}

	@Override
	public int serachMiniDistanceIndex(Vector2 _vec) {
		float m_len = 0.0f, m_falseLen;
		boolean m_initFlag = false;
		int m_index = -1;

		for (int i = 0; i < maxLength; i++) {
			if (getServaStateEnable(i)) {
				if (!m_initFlag) {
					m_len = pos[i].subResult(_vec).len2();
					m_index = i;
					m_initFlag = true;
				} else {
					m_falseLen = pos[i].subResult(_vec).len2();

					if (m_len > m_falseLen) {
						m_len = m_falseLen;
						m_index = i;
					}	//if().
				}	//if().
			}	//if().
		}	//for().

		return m_index;
	}

	@Override
	public void stopMove() {
		for (int i = 0; i < maxLength; i++) {
			if (getServaStateEnable(i)) {
				moveFlag[i] = false;
				moveStopFlag[i] = false;
				if (animePlayData[i][1] >= 4 && animePlayData[i][1] <= 7) {
					setChangeAnime(i, (short) (animePlayData[i][1] % 4));
				}	//if().
			}	//if().
		}	//for().

		return;
	}

	@Override
	public void runVoid() {
		for (int i = 0; i < maxLength; i++) {
			servaState[i] = SERVA_STATE_DISABLE;
			deleteFlag[i] = false;
			deleteCount[i] = 0;
		}

		return;
	}

	@Override
	protected void runDeleteCount() {
		for (int i = 0; i < maxLength; i++) {
			if (!getServaStateLive(i)) {
				if (deleteFlag[i]) {
					deleteCount[i]++;

					if (deleteCount[i] > 31) {
						deleteCount[i] = 0;
						deleteFlag[i] = false;
					}
				}
			}	//if().
		}	//for().

		return;
	}

	@Override
	public void debugDrawDrectBody() {
		g.setColor(0xff, 0x00, 0x00);
		g.setAlpha(120);

		for (int i = 0; i < maxLength; i++) {
			if (getServaStateEnable(i)) {
				g.fillRect(
						((pos[i].x + rectBody[i].x) - gCam.startX) * 2.0f,
						((pos[i].y + rectBody[i].y) - gCam.startY) * 2.0f,
						rectBody[i].w << 2,
						rectBody[i].h << 2);
			}	//if().
		}	//for().

		g.setAlpha(255);
		g.setColor(0xff, 0xff, 0xff);

		return;
	}

	@Override
	public void debugDrawDrectMap() {
		g.setColor(0x00, 0xff, 0x00);
		g.setAlpha(120);

		for (int i = 0; i < maxLength; i++) {
			if (getServaStateEnable(i)) {
				g.fillRect(
						((pos[i].x + rectMap[i].x) - gCam.startX) * 2.0f,
						((pos[i].y + rectMap[i].y) - gCam.startY) * 2.0f,
						rectMap[i].w << 2,
						rectMap[i].h << 2);
			}	//if().
		}	//for().

		g.setAlpha(255);
		g.setColor(0xff, 0xff, 0xff);

		return;
	}

	@Override
	public int getCollisionDataMove(int _count, Vector2[] _pos, Vector2[] _moveVector, GRect[] _rectBody, GRect[] _rectMap, byte[] _weight, byte[] _type, byte _setType, short[] _index, boolean[] _moveFlag, boolean[] _moveStopFlag, float[] _moveSpeed) {
		for (int i = 0; i < maxLength; i++) {
			if (getServaStateEnable(i)) {
				_pos[_count].setValue(pos[i]);
				_rectBody[_count].set(rectBody[i]);
				_rectMap[_count].set(rectMap[i]);
				_weight[_count] = weight[i];
				_type[_count] = _setType;
				_index[_count] = (short) i;

				// During a move-attack frame (marker 1) the animation's offset, authored for
				// facing (0,1), is rotated by the signed angle to dir, and its length becomes the
				// speed. dir is normalized in place as a side effect.
				if ((frameType[i] & 2) > 0) {
					Vector2 m_under = new Vector2(0.0f, 1.0f);
					dir[i].normalized();
					float m_rad = Vector2.angleRadian(m_under, dir[i]);

					if (Vector2.cross(m_under, dir[i]) < 0.0f) {
						m_rad = -m_rad;
					}

					_moveVector[_count].setValue(framePointMoveAttack[i].rotRadian(m_rad).normalizedResult());
					_moveFlag[_count] = true;
					_moveStopFlag[_count] = true;
					_moveSpeed[_count] = framePointMoveAttack[i].len();
				} else {
					_moveVector[_count].setValue(moveVector[i].normalizedResult());
					_moveFlag[_count] = moveFlag[i];
					_moveStopFlag[_count] = moveStopFlag[i];
					_moveSpeed[_count] = moveSpeed[i];
				}

				_moveVector[_count].mul(_moveSpeed[_count]);
				_moveVector[_count].add(moveFootVector[i]);
				_moveSpeed[_count] = _moveVector[_count].len();
				_moveVector[_count].normalized();

				_count++;
			}
		}	//for().

		return _count;
	}

	@Override
	public void getRectBody() {
		for (int i = 0; i < maxLength; i++) {
			if (getServaStateEnable(i)) {
				rectBody[i].set(anime[(int) animePlayData[i][0]].getFlameGRect(animePlayData[i][1], animePlayData[i][2]));
			} else if (getServaStateWarp(i)) {
				rectBody[i].set(warpAnime[(int) warpAnimePlayData[i][0]].getFlameGRect(warpAnimePlayData[i][1], warpAnimePlayData[i][2]));
			}
		}	//for().

		return;
	}

	@Override
	protected void checkFoot() {
		for (int i = 0; i < maxLength; i++) {
			if (getServaStateEnable(i)) {
				short m_imageNo = gMap.checkFootImgeNo(pos[i], rectMap[i]);
				boolean m_flightFlag = getFlightFlag(i);

				switch (m_imageNo) {
					case 24:
						if (!m_flightFlag) {
							moveFootVector[i].setValue(-1.0f, 0.0f);
							moveFootVector[i].mul(5.0f);
							moveFlag[i] = true;
							moveStopFlag[i] = false;
						}
						break;

					case 25:
						if (!m_flightFlag) {
							moveFootVector[i].setValue(1.0f, 0.0f);
							moveFootVector[i].mul(5.0f);
							moveFlag[i] = true;
							moveStopFlag[i] = false;
						}
						break;

					case 26:
						if (!m_flightFlag) {
							moveFootVector[i].setValue(0.0f, -1.0f);
							moveFootVector[i].mul(5.0f);
							moveFlag[i] = true;
							moveStopFlag[i] = false;
						}
						break;

					case 27:
						if (!m_flightFlag) {
							moveFootVector[i].setValue(0.0f, 1.0f);
							moveFootVector[i].mul(5.0f);
							moveFlag[i] = true;
							moveStopFlag[i] = false;
						}
						break;

					case 28:
						if (!m_flightFlag) {
							// On image 28 the carried motion decays by 3% per frame (10 becomes
							// 9.7). A moving servant bends it by adding a quarter of its own speed
							// in its move direction, and the result is rescaled to its move speed.
							// After that the carried vector replaces the servant's own motion.
							moveFootVector[i].mul(0.97f);
							if (imageNo[index] != 2 || animePlayData[imageNo[index]][1] >= 8) {
								if (moveFlag[i]) {
									moveFootVector[i].add(moveVector[i].normalizedResult().mulResult(moveSpeed[i] * 0.25f));
									moveFootVector[i].normalized();
									moveFootVector[i].mul(moveSpeed[i]);
								}	//if().

								moveSpeed[i] = moveFootVector[i].len();
								moveVector[i].initZero();
							}
							moveFlag[i] = true;
							moveStopFlag[i] = true;
						}
						break;

					default:
						moveFootVector[i].initZero();
						break;
				}	//switch ().
			}	//if ().
		}	//for ()

		return;
	}

	@Override
	public void stopMoveFoot() {
		for (int i = 0; i < maxLength; i++) {
			if (getServaStateLive(i)) {
				moveFootVector[i].initZero();
				moveFlag[i] = false;
				moveStopFlag[i] = false;
			}	//if ().
		}	//for().

		return;
	}

	/**
	 * Returns the shared warp image array itself, which is null until loadWarpAnime has run.
	 */
	public HpLib_Image[] getWarpImage() {
		return warpImage;
	}

	public HpLib_AnimeData[] getWarpAnime() {
		return warpAnime;
	}
}	//public class GServant {} .
