/*
 * Models the player character in battle. It loads base stats from an event stream and derives
 * battle stats from growth tables, the equipped weapon and leader skills. Each frame it turns pad,
 * flick and button touches into movement, escape dashes, attack combos, awake and summon actions;
 * when no touch was handled, the automatic-battle logic does this instead. init runs from the
 * constructor, loadData supplies the growth types and defaults that initPlayBefore reads, and
 * setTouchRange must build the on-screen buttons before run, which calls them without null checks.
 * Input and the automatic logic only request animation changes through SetChangeAnime; run applies
 * the last request through setAnimetion, and playAnimetion advances the track, handles frame-info
 * entries, spawns skills and summons and returns finished actions to idle. Status effects sit in
 * eight slots that runState ages, setState grants, runRefresh clears and
 * getBattleSaveData/setBattleSaveData copy to and from a short array.
 */
package syronor.hitpoint.hajun;

import android.graphics.Rect;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;

/**
 * Every base-class array is used at slot 0: initPlayBefore forces index to 0, and the code
 * addresses either slot 0 or index. The animation numbers follow one layout. On image 0, 0-7 is
 * idle, 8-15 walk, 16-23 knockback and 24-31 down. On image 1 the attack combo levels 0-3 are
 * blocks of eight. On image 2, 0-7 is the escape dash, 8-15 awake, 16-23 summon and 24-31 the dash
 * follow-through. Within each block the remainder mod 8 is the facing.
 */
public class GHajun extends GBaseCharacter{

	// ダウン復帰とみなすスワイプ距離（2乗）
	public static final short DOWN_AXEL_LENGTH		= 800;
	/**
	 * DOWN_AXEL_LENGTH above is compared with a squared distance, so a drag of more than about
	 * 28.3 pixels (the square root of 800) between two frames counts as a recovery stroke. This
	 * constant is the exclusive upper bound on released frames between taps: a new tap after 1 to
	 * 6 frames without touch adds 6 to the down timer, while a slower tap adds nothing.
	 */
	public static final short DOWN_TOUCH_MIN_COUNT	= 7;
	// キャンセルまでのフレーム
	public static final byte AUTO_MOVE_ACTION_AFTER_MAX_COUNT	= 3;
	
	// -----------------------------------------------------------------
	// タッチ処理
	// -----------------------------------------------------------------
	private Vector2 touchVector;
	/**
	 * Screen rectangle in which a touch may start or drive the virtual pad; setTouchRange and
	 * setRangeLever set it, and the bottom is always screen height minus top, giving equal margins
	 * above and below. Touches at or right of padLimitX are excluded even when inside it.
	 */
	public Rect rangeLever;
	
	public boolean actionFlag;								// アクション中か？
	private boolean actionCancelFlag;						// アクション中でのタッチ処理
	/**
	 * Holds one request buffered while an action animation plays: setAction writes 1 for escape, 2
	 * for attack, 4 for summon and 8 for awake, each assignment overwriting the last. With several
	 * presses in one frame, awake therefore wins over summon, summon over attack and attack over
	 * escape. The request runs once actionCancelFlag is cleared by a frame carrying info bit 1,
	 * and is then reset to 0.
	 */
	private byte actionCancelType;							// アクション中でのタッチ処理タイプ
	
	public GButton escapeButton;
	private boolean escapeFlag;								// 回避中か？
	private Vector2 escapeVector;							// 回避方向ベクトル
	/**
	 * Frames of the current dash: values 0-4 move at speed 20, 5 switches to the follow-through
	 * animation and hands over to inertia, and higher values keep dash movement off until the
	 * animation ends and playAnimetion resets the count.
	 */
	private short escapeCount;								// 回避カウント
	private byte escapeDir;									// 回避アニメ番号
	private short escapeHoldCount;							// 回避保持カウント
	/**
	 * escapeHoldFlag and escapeHoldVector form a queue of up to three pending escapes, slot 0
	 * being the next to run; escapeHoldCount is the slot the next flick writes to and is clamped
	 * to 2. When slot 0 is consumed, slots 1 and 2 shift down.
	 */
	private boolean[] escapeHoldFlag;						// 回避保持フラグ
	private Vector2[] escapeHoldVector;						// 回避保持ベクトル
	private boolean escapeIneritaFlag;						// 回避慣性フラグ
	private byte escapeIneritaCount;						// 回避慣性カウント
	/**
	 * Starts at 17 when a dash ends; run multiplies it by 0.88 before each use for 16 frames, so
	 * the applied speeds are 14.96, 13.16, and so on, down to about 2.2.
	 */
	private float escapeIneritaSpeed;						// 回避慣性スピード
	private boolean escapeReuseFlag;						// 回避再利用フラグ
	private byte escapeReuseCount;							// 回避再利用カウント
	/**
	 * Cool-down read by loadData; setAction re-enables escape only once escapeReuseCount exceeds
	 * it, so a value of 30 blocks escape for 31 frames.
	 */
	private byte escapeReuseMaxCount;						// 回避再利用最大カウント
	private boolean escapeReuseFlashFlag;					// 回避点滅フラグ
	private byte escapeReuseFlashCount;						// 回避点滅カウント
	/**
	 * Flash alpha shown when escape becomes available again: setAction raises it by 50 for five
	 * frames to 250, lowers it by 50 for five frames back to 0, and ends the flash on the eleventh
	 * frame; getEscapeReuseFlashAlpha exposes it for drawing.
	 */
	private short escapeReuseFlashAlpha;					// 回避点滅アルファ
	
	public GButton awakeButton;
	private boolean awakeFlag;								// アウェイクフラグ
	public boolean awakeUseFlag;							// アウェイク使用フラグ
	public boolean awakeHoldFlag;							// アウェイク保持フラグ
	/**
	 * Counts frames in both awake phases: while awakeHoldFlag is set it runs up to awakeHoldCount,
	 * after which stats are restored and it restarts for the cool-down, which ends at
	 * awakeCoolCount and makes awake usable again.
	 */
	public short awakeCount;								// アウェイク保持カウント
	public short awakeHoldCount;							// アウェイク保持カウント最大値
	public short awakeCoolCount;							// アウェイククールカウント
	/**
	 * Loaded from the event data; initPlayBefore copies it into awakeCoolCount, which leader skill
	 * 22 may then shorten.
	 */
	public short awakeCoolCountDefault;						// アウェイククールカウント
	public short awakeDistance;								// アウェイク処理の距離
	
	public GButton summonButton;							// サモンボタン
	private GButton summonHoldButton;						// サモン保持ボタン
	public GButton summonWindowDeleteButton;				// サモンウィンドウ削除ボタン
	public GButton[] summonDeleteButton;					// サモン削除ボタン
	private boolean summonFlag;								// サモンフラグ
	private GSearchRange summonSearchRange;					// サモン取得エリアの設定
	/**
	 * Per-grimoire-type state of the five servant delete buttons in the summon window: 0 idle, 1
	 * spinning after a first tap, 2 armed so that the next tap deletes; summonDeleteButtonRotate
	 * holds the spin angle in degrees.
	 */
	public byte[] summonDeleteButtonState;					// サモン削除ボタン状態
	public float[] summonDeleteButtonRotate;				// サモン削除ボタン回転
	private byte summonReuseCount;							// サモン再利用カウント
	private boolean summonReuseFlag;						// サモン再利用フラグ
	/**
	 * Summon cool-down loaded from event data; summon becomes ready again only after
	 * summonReuseCount exceeds it, so the wait is one frame longer than the value.
	 */
	private byte summonReuseMaxCount;						// サモン再利用最大カウント
	/**
	 * Set when a hold on the summon spot warps servants, so that the summonButton press reported
	 * afterwards is ignored once instead of also starting a summon.
	 */
	private boolean summonWarpAfterFlag;					// サモン保持ボタン処理後のサモンボタン処理の解除フラグ
	
	public GButton attackButton;
	public boolean attackFlag;								// 攻撃中か？
	/**
	 * Current combo stage: 0 for the opener, raised by each continued attack up to 2, or 3 while
	 * awake; the attack animation number is the facing plus eight times this value.
	 */
	private byte attackLevel;								// 攻撃レベル
	public byte attackFrameCount;							// 攻撃中を開始するフレーム
	public short attackDistance;							// 攻撃処理の距離
	
	public Vector2 padInitVector;							// パッドの初期位置
	public Vector2 padVector;								// パッドの表示座標
	public Vector2 leverInitVector;							// レバーの初期位置
	public Vector2 leverVector;								// レバーの表示座標
	public Vector2 leverMoveVector;							// レバーの移動位置
	private byte leverDir;									// パッドレバーの方向
	private byte leverDirLast;								// パッドレバーの方向最新
	/**
	 * Right-hand limit for pad touches, taken from the weapon-change button's drawn X minus its
	 * image width minus 15, so touches near that button never move the character.
	 */
	private short padLimitX;								// パッドの初期位置制限
	public float moveDegree;								// 移動時の方向角度
	public boolean moveRunFlag;								// 移動中か？
	private boolean moveInitFlag;							// 移動初期化フラグ
	private boolean moveRefuseFlag;							// 移動拒否フラグ
	
	private boolean flickInitlag;							// フリック判定初期化
	private byte flickCount;								// フリック判定カウント
	/**
	 * Ring of the last three touch positions while the pad is held; flickCount is the next slot to
	 * write, so flickCount - 1 (wrapping to 2) is the newest sample. On release the ring is
	 * refilled with leverInitVector.
	 */
	private Vector2[] flickVector;							// フリックのベクトル
	
	/**
	 * Ring of per-frame HP losses (negative for healing) over the last 150 frames;
	 * damageIntervalTotal is their running sum, and damageIntervalBorderFlag tells whether that
	 * sum reached damageIntervalBorder.
	 */
	private int[] damageInterval;							// ダメージインターバル
	public int damageIntervalTotal;							// ダメージインターバル総合
	private int damageIntervalCount;						// ダメージインターバルカウント
	private int damageIntervalIndex;						// ダメージインターバルINDEX
	/**
	 * Threshold of 20 % of maximum HP, truncated: with 1234 HP it is 246 (from 246.8), so losing
	 * 246 HP within the window sets the flag.
	 */
	private int damageIntervalBorder;						// ダメージインターバル境界値
	public boolean damageIntervalBorderFlag;				// ダメージインターバル境界値フラグ（ＨＰに応じた）
	private int damageIntervalHitPointPrev;					// ダメージインターバル過去ＨＰ
	
	public GButton autoButton;
	public GButton autoFullButton;
	public boolean autoFlag;
	public boolean autoFullFlag;
	/**
	 * Waypoints used by the automatic logic when no enemy is present. setAutoMovePosition fills
	 * the first slot whose flag is false, and the logic heads for autoNextPos[autoNextIndex] only
	 * while that slot's flag is true. init marks all slots true, so initAutoMove must run before
	 * positions can be added.
	 */
	public boolean[] autoNextFlag;							// 次の移動座標フラグ
	private Vector2[] autoNextPos;							// 次の移動座標
	public byte autoNextIndex;								// 次の移動座標INDEX
	
	private short autoTargetIndex;							// オートターゲットINDEX
	private boolean autoTargetFlag;							// オートターゲットフラグ
	/**
	 * Kind of the current automatic target; only 1, an enemy slot in gEnemy, is ever set, and the
	 * target is dropped when that enemy's state turns false.
	 */
	private byte autoTargetType;							// オートターゲットのTYPE
	private boolean autoCancelFlag;							// オート初期化フラグ（移動）
	/**
	 * Set when the automatic logic steered this frame; setAction runs earlier in the next frame
	 * and skips zeroing speed on pad release while it is set. setActionAutoPlay clears it at the
	 * start of every pass.
	 */
	private boolean autoMoveInitCncelFlag;					// オートキャンセルフラグ（移動）
	private boolean autoMoveActionAfterInitFlag;			// オートキャンセルフラグ初期化（移動）
	private byte autoMoveActionAfterCount;					// オートキャンセルフラグカウント（移動）
	
	public GButtonRect weaponChangeButton;
	
	public GButton pauseButton;								// ポーズボタン
	private boolean pauseFlag;								// ポーズフラグ
	public GButton[] pauseMenuButton;						// ポーズメニュー
	private boolean pauseSummonDeleteFlag;					// サモンウィンドウの表示チェンジ
	
	// -----------------------------------------------------------------
	// 残像処理
	// -----------------------------------------------------------------
	private boolean[] afterDrawFlag;
	private byte[] afterDrawCount;
	private short[] afterImageNo;
	private short[] afterDrawX;
	private short[] afterDrawY;
	private short[] afterXmlNo;
	private short[] afterAnimeNo;
	private short[] afterAnimeTimer;
	private short[] afterDrawAlpha;
	private float[] afterDrawScale;
	/**
	 * After-images are ten parallel ring slots; afterDrawLayerCount is the slot the next capture
	 * overwrites, which is also the oldest, so draw starts there and paints oldest to newest.
	 */
	private byte afterDrawLayerCount;
	
	// -----------------------------------------------------------------
	// ハ重君ステータス
	// -----------------------------------------------------------------
	public byte initLevel;
	/**
	 * Growth-table IDs for physical, magic, attack and guard, read by loadData and passed to
	 * GGrowList.getGrowStatus together with stat selectors 0 to 3.
	 */
	private byte physicalGrowType;
	private byte magicGrowType;
	private byte attackGrowType;
	private byte guardGrowType;
	private byte magicPointRecoveryRate;
	/**
	 * Divisor that turns the battle MP regeneration amount into the per-tick amount in
	 * initPlayBefore; magicRecovaryCount is reset alongside it.
	 */
	private short magicRecovaryFrame;
	private short magicRecovaryCount;
	
	/**
	 * Per-element attack bonus for five elements, in the order used by leader-skill cases 13-17;
	 * readerSkillRise sets it and initPlayBefore clears it.
	 */
	public byte[] elementDamageAdd;
	public byte recoveryAdd;
	
	// -----------------------------------------------------------------
	// ダウンからの復帰処理
	// -----------------------------------------------------------------
	private Vector2 downVector;
	private Vector2 downPrevVector;
	private boolean downTouchInitFlag;
	/**
	 * Frames released since the last tap in the down-recovery area, counted only below 100; -1
	 * while not downed and 0 right after a touch.
	 */
	private byte downTouchCount;

	// -----------------------------------------------------------------
	// スキル関連
	// -----------------------------------------------------------------
	private short skillNormalID_0;
	private short skillNormalID_1;
	private short skillNormalID_2;
	private short skillNormalID_3;
	private short skillSpecialID;
	/**
	 * Element of the grimoire's special skill, computed as its weapon-list type minus 6.
	 */
	private byte skillSpecialElement;
	
	/**
	 * Damage taken since the last getTotalDamage call, which returns and clears it.
	 */
	private int totalDamage;
	
	// -----------------------------------------------------------------
	// 無敵処理
	// -----------------------------------------------------------------
	private boolean hajunInvincibleFlag;				// 無敵フラグ
	/**
	 * Frames since setHajunInvincibleFlag; run ends the invincible window once the count passes
	 * 200, and getDrawData hides the sprite whenever the count is a multiple of 3.
	 */
	private short hajunInvincibleCount;					// 無敵カウント
	
	/**
	 * Rectangle of frame ID 6 of anime[0] at scale 1.0, captured in initPlayBefore; draw and
	 * drawStateMoveGauge place the status icons and the recovery gauge relative to it.
	 */
	public GRect baseRect;
	
	// コンストラクタ
	public GHajun(HpLib_GSystem _system, HpLib_Graphics _graphics,
		GMap _gMap, GCamera _gCam) {
		// init reads pos[index] and hitPointMax[index], which belong to the base class, so it has
		// to run after this call.
		super(_system, _graphics, _gMap, _gCam, (short)3, (short)3, (short)3, (short)1);

		init();
	}
	
	/**
	 * Creates every buffer and sets neutral values; on-screen buttons stay null until
	 * setTouchRange. initPlayBefore repeats most resets without allocating, so init is needed once
	 * and initPlayBefore before each battle.
	 */
	public void init() {
		
		touchVector = new Vector2();
		rangeLever = new Rect();
		
		actionFlag = false;
		actionCancelFlag = false;
		actionCancelType = 0;
		
		escapeButton = null;
		escapeFlag = false;
		escapeVector = new Vector2();
		escapeCount = 0;
		escapeDir = -1;
		
		escapeHoldCount = 0;
		escapeHoldFlag = new boolean[3];
		escapeHoldVector = new Vector2[3];
		
		escapeIneritaFlag = false;
		escapeIneritaCount = 0;
		escapeIneritaSpeed = 0;
		
		escapeReuseFlag = true;
		escapeReuseCount = 0;
		escapeReuseMaxCount = 0;
		
		escapeReuseFlashFlag = false;
		escapeReuseFlashCount = 0;
		escapeReuseFlashAlpha = 0;
		
		awakeButton = null;
		awakeFlag = false;
		awakeUseFlag = false;
		awakeCount = 0;
		awakeHoldFlag = false;
		awakeCoolCountDefault = 0;
		
		summonButton = null;
		summonHoldButton = null;
		summonWindowDeleteButton = null;
		summonDeleteButton = null;
		summonFlag = false;
		summonSearchRange = new GSearchRange();
		summonSearchRange.setValue(0, 0, 200, pos[index]);
		summonDeleteButtonState = new byte[5];
		summonDeleteButtonRotate = new float[5];
		summonReuseCount = 0;
		summonReuseFlag = true;
		summonReuseMaxCount = 0;
		summonWarpAfterFlag = false;
		
		attackButton = null;
		attackFlag = false;
		attackLevel = 0;
		attackFrameCount = 0;
		
		moveInitFlag = false;
		moveRunFlag = false;
		moveDegree = 0;
		moveRefuseFlag = false;
		
		padInitVector = new Vector2();
		padVector = new Vector2();
		leverInitVector = new Vector2();
		leverVector = new Vector2();
		leverMoveVector = new Vector2();
		leverDir = -1;
		leverDirLast = 0;
		padLimitX = 0;
		
		flickInitlag = true;
		flickCount = 0;
		flickVector = new Vector2[3];
		
		damageInterval = new int[150];
		damageIntervalTotal = 0;
		damageIntervalCount = 0;
		damageIntervalIndex = 0;
		// Computed from whatever maximum HP exists at construction; initPlayBefore recomputes it
		// after setHitPoint.
		damageIntervalBorder = (int)((float)hitPointMax[index] * 0.2f);
		damageIntervalBorderFlag = false;
		damageIntervalHitPointPrev = 0;
		
		autoButton = null;
		autoFullButton = null;
		autoFlag = false;
		autoFullFlag = false;
		autoNextPos = new Vector2[20];
		autoNextFlag = new boolean[20];
		autoNextIndex = 0;
		autoTargetIndex = 0;
		autoTargetFlag = false;
		autoTargetType = 0;
		autoCancelFlag = false;
		autoMoveInitCncelFlag = false;
		autoMoveActionAfterInitFlag = false;
		autoMoveActionAfterCount = 0;
		
		weaponChangeButton = null;
		
		pauseButton = null;
		pauseFlag = false;
		pauseMenuButton = null;
		pauseSummonDeleteFlag	= false;
		
		afterDrawFlag = new boolean[10];
		afterDrawCount = new byte[10];
		afterImageNo = new short[10];
		afterDrawX = new short[10];
		afterDrawY = new short[10];
		afterXmlNo = new short[10];
		afterAnimeNo = new short[10];
		afterAnimeTimer = new short[10];
		afterDrawAlpha = new short[10];
		afterDrawScale = new float[10];
		afterDrawLayerCount = 0;
		
		physicalGrowType = 0;
		magicGrowType = 0;
		attackGrowType = 0;
		guardGrowType = 0;
		magicPointRecoveryRate = 0;
		magicRecovaryFrame = 0;
		magicRecovaryCount = 0;
		
		elementDamageAdd = new byte[5];
		recoveryAdd = 0;
		
		downVector = new Vector2();
		downPrevVector = new Vector2();
		downTouchInitFlag = false;
		// -1 marks that no down-recovery tap counting is in progress.
		downTouchCount = -1;
		
		// -1 until setSkillID finds the equipped weapon.
		skillNormalID_0 = -1;
		skillNormalID_1 = -1;
		skillNormalID_2 = -1;
		skillNormalID_3 = -1;
		skillSpecialID = -1;
		
		totalDamage = 0;
		
		hajunInvincibleFlag = false;
		hajunInvincibleCount = 0;
		
		baseRect = new GRect();
		
		for (int i = 0; i < 3; ++i) {
			escapeHoldFlag[i] = false;
			escapeHoldVector[i] = new Vector2();
		}
		for (int i = 0; i < 3; ++i) {
			flickVector[i] = new Vector2();
		}
		for (int i = 0; i < 150; ++i) {
			damageInterval[i] = 0;
		}
		for (int i = 0; i < 20; ++i) {
			autoNextPos[i] = new Vector2();
			// All waypoint slots start as occupied, so setAutoMovePosition stores nothing until
			// initAutoMove frees them.
			autoNextFlag[i] = true;
		}
		
		for (int i = 0; i < 5; ++i) {
			summonDeleteButtonState[i] = 0;
			summonDeleteButtonRotate[i] = 0;
		}
		for (int i = 0; i < 10; ++i) {
			afterDrawFlag[i] = false;
			afterDrawCount[i] = 0;
			afterImageNo[i] = 0;
			afterDrawX[i] = 0;
			afterDrawY[i] = 0;
			afterXmlNo[i] = 0;
			afterAnimeNo[i] = 0;
			afterAnimeTimer[i] = 0;
			afterDrawAlpha[i] = 0;
			afterDrawScale[i] = 0;
		}
		for (int i = 0; i < 5; ++i) {
			elementDamageAdd[i] = 0;
		}
	}
	
	/**
	 * The equipped weapon ID is read from _hajunData at 5 + slot + 1, where _hajunData[5] is the
	 * active weapon slot 0-3; slot 2 reads _hajunData[8]. The four normal skills come from that
	 * weapon. The special skill and its element come from the item ID at _hajunData[10] and are
	 * only looked up when the weapon was found. When a lookup returns -1 the previous IDs stay.
	 */
	public void setSkillID(GWeaponList _weaponList, short[] _hajunData) {
		
		int weaponIndex = _weaponList.getIndex(_hajunData[5+_hajunData[5]+1]);
		if (weaponIndex != -1) {
			skillNormalID_0 = _weaponList.skillId[weaponIndex][0];
			skillNormalID_1 = _weaponList.skillId[weaponIndex][1];
			skillNormalID_2 = _weaponList.skillId[weaponIndex][2];
			skillNormalID_3 = _weaponList.skillId[weaponIndex][3];
			// weaponIndex is reused for the grimoire lookup.
			weaponIndex = _weaponList.getIndex(_hajunData[10]);	// 魔導書
			if (weaponIndex != -1) {
				skillSpecialID = _weaponList.skillId[weaponIndex][0];
				skillSpecialElement = (byte)(_weaponList.type[weaponIndex] - 6);
			}
		}
	}
	
	/**
	 * Recomputes attack and critical rate for the weapon now in the active slot. Defaults get the
	 * weapon's attack bonus at its level (_weaponData[index][1]) and its critical bonus, capped at
	 * 100. Leader skills 1, 3 and 23 follow, then the attack buff or debuff in state slot 4, then
	 * the awake multiplier if awake is active. Example: default attack 100 with a bonus of 20
	 * gives 120, and leader skill 1 with value 10 then gives 132.
	 */
	public void changeWeaponStatus(GWeaponList _weaponList, short _readerSkillID, short _readerSkillValue, short[] _hajunData, byte[][] _weaponData) {
		
		int weaponIndex = _weaponList.getIndex(_hajunData[5+_hajunData[5]+1]);

		this.attackPointRunBase[0] = this.attackPointDefault[0];
		this.attackPointRunBase[0] += _weaponList.getWeaponAttackLevelUp(weaponIndex, _weaponData[weaponIndex][1]);

		this.attackPoint[0] = this.attackPointRunBase[0];
		
		// Critical is summed in an int and capped at 100 before the byte cast, so the stored value
		// stays within 0-100 for non-negative inputs.
		int setCritical = this.criticalRateDefault[0];
		setCritical += _weaponList.criticalRate[weaponIndex];

		if (setCritical > 100) {
			setCritical = 100;
		}
		this.criticalRateRunBase[0] = (byte)setCritical;
		
		this.criticalRate[0] = this.criticalRateRunBase[0];
		
		// リーダースキルの適応
		switch (_readerSkillID) {
		// Leader skills 1 and 3 both raise attack here; guard is not recomputed by this method, so
		// skill 3's guard part stays as readerSkillRise left it.
		case 1:					// 「攻撃力」上昇
		case 3:					// 「攻撃力/防御力」全体上昇
			// The compound assignment multiplies in float and truncates back to the field's
			// integer type, so 125 with value 15 becomes 143 (from 143.75).
			this.attackPointRunBase[0] *= ((_readerSkillValue+100)*0.01f);
			this.attackPoint[0] = this.attackPointRunBase[0];
			break;
		case 23:				// 「クリティカル率」上昇
			setCritical = this.criticalRateRunBase[0] + _readerSkillValue;
			if (setCritical > 100) {
				setCritical = 100;
			}
			this.criticalRateRunBase[0] = (byte)setCritical;
			this.criticalRate[0] = this.criticalRateRunBase[0];
			break;
		}

		// 攻撃力
		switch (this.stateType[0][4]) {
		// Power-up multiplies the attack just rebuilt by 1.5 and power-down by 0.5, so a buff
		// present before the weapon change keeps its effect.
		case 12:			// パワーアップ
			this.attackPoint[this.index] = (short)(this.attackPoint[this.index] * 1.5f);
			break;
		case 16:			// パワーダウン
			this.attackPoint[this.index] = (short)(this.attackPoint[this.index] * 0.5f);
			break;
		}
		
		// アウェイクステータスの設定
		if (this.awakeHoldFlag == true) {
			// setAwakeStatus rebuilds attack from attackPointRunBase and reapplies slot 4 itself,
			// so while awake it replaces the value set just above.
			setAwakeStatus();
		}
	}
	/**
	 * Sets every image track to facing _dir at frame 0 and turns the facing into a unit vector.
	 * Facing numbers and DIR_NORMALIZED_VECTOR rows are ordered differently: the switch maps
	 * facings 0-7 to rows 1, 5, 2, 6, 0, 4, 3, 7. The same table is used when a summon or escape
	 * has no direction.
	 */
	public void setHajunDir(byte _dir) {
		for (int i = 0; i < animePlayDataLength; ++i) {
			leverDirLast = _dir;
			animePlayData[i][1] = _dir;
			animePlayData[i][2] = 0;
		}

		switch (_dir) {
		case 0:
			dir[0].setValue(DIR_NORMALIZED_VECTOR[1][0], DIR_NORMALIZED_VECTOR[1][1]);
			break;
		case 1:
			dir[0].setValue(DIR_NORMALIZED_VECTOR[5][0], DIR_NORMALIZED_VECTOR[5][1]);
			break;
		case 2:
			dir[0].setValue(DIR_NORMALIZED_VECTOR[2][0], DIR_NORMALIZED_VECTOR[2][1]);
			break;
		case 3:
			dir[0].setValue(DIR_NORMALIZED_VECTOR[6][0], DIR_NORMALIZED_VECTOR[6][1]);
			break;
		case 4:
			dir[0].setValue(DIR_NORMALIZED_VECTOR[0][0], DIR_NORMALIZED_VECTOR[0][1]);
			break;
		case 5:
			dir[0].setValue(DIR_NORMALIZED_VECTOR[4][0], DIR_NORMALIZED_VECTOR[4][1]);
			break;
		case 6:
			dir[0].setValue(DIR_NORMALIZED_VECTOR[3][0], DIR_NORMALIZED_VECTOR[3][1]);
			break;
		case 7:
			dir[0].setValue(DIR_NORMALIZED_VECTOR[7][0], DIR_NORMALIZED_VECTOR[7][1]);
			break;
		}
	}
	
	/**
	 * Resets the character for a new battle. The level comes from _hajunData[0], and stats come
	 * from the growth tables plus the bonuses in _hajunData[1..4], capped at 9999. It also applies
	 * the weapon's critical and attack bonuses, restores resistances from their defaults and
	 * empties the status slots. Every input, escape, awake, summon, combo, after-image and
	 * damage-window state is reset. _autoBattleFlag starts the battle in full auto. Leader skills
	 * are not applied by this method.
	 */
	public void initPlayBefore(GWeaponList _weaponList, GGrowList _growList, short[] _hajunData, byte[][] _weaponData, boolean _autoBattleFlag) {
		
		int weaponIndex = _weaponList.getIndex(_hajunData[5+_hajunData[5]+1]);
		
		// 変身系列
		this.changeImageNo[0] = 0;
		this.changeAnimeNo[0] = 0;
		this.changeAnimeFlag[0] = false;
		// The level must be set before the growth lookups below, which read level[index].
		this.level[0] = _hajunData[0];
		this.imageNo[0] = 0;
		this.animeNo[0] = 0;
		this.state[0] = true;
		this.index = 0;
		// Forcing index to 0 makes the this.index accesses below address the same slot as the
		// literal 0 used elsewhere.
		this.moveFootVector[this.index].initZero();
		
		// 剣のステータスを位置
		int setCritical = this.criticalRateDefault[this.index];
		setCritical += _weaponList.criticalRate[weaponIndex];
		
		// 100%でカンスト
		if (setCritical > 100) {
			setCritical = 100;
		}
		this.criticalRateRunBase[this.index] = (byte)setCritical;
		
		this.criticalRate[this.index] = this.criticalRateRunBase[this.index];
		
		this.frameType[this.index] = 0;
		this.framePoint[this.index].initZero();
		this.framePointMoveAttack[this.index].initZero();
		this.moveFlag[this.index] = false;
		this.moveStopFlag[this.index] = false;
		this.moveVector[this.index].initZero();
		this.moveSpeed[this.index] = 0.0f;
		this.targetChangeCount[this.index] = 0;
		this.invincibliFlag[this.index] = false;
		this.shadeFlag[this.index] = false;
		this.kickBackFlag[this.index] = false;
		this.kickBackKind[this.index] = 0;
		this.kickBackLength[this.index] = 0;
		this.kickBackVector[this.index].initZero();
		this.kickBackDir[this.index] = 0;
		this.armorPointRunBase[this.index] = this.armorPointDefault[this.index];
		this.armorPointMax[this.index] = this.armorPointRunBase[this.index];
		this.armorPoint[this.index] = this.armorPointMax[this.index];
		this.armorPointCount[this.index] = 0;
		this.physicalPointDefault[index] = (short)_growList.getGrowStatus((byte)0, physicalGrowType, level[index], (byte)0);
		this.physicalPointDefault[this.index] += _hajunData[1];
		// The 9999 cap is applied to the default before copying, so the running base and current
		// value inherit it.
		if (physicalPointDefault[index] > 9999) {
			physicalPointDefault[index] = 9999;
		}
		this.physicalPointRunBase[this.index] = this.physicalPointDefault[this.index];
		this.physicalPoint[this.index] = this.physicalPointRunBase[this.index];
		// Runs after physicalPoint is assigned; readerSkillRise calls it again with 100 plus the
		// skill value for leader skill 0.
		this.setHitPoint(0, 100);
		this.hitPointDamage[this.index] = 0;
		this.hitPointDamageRate[this.index] = 0;
		this.magicPointRunBase[this.index] = this.magicPointDefault[this.index];
		this.magicPointRunBase[this.index] += (short)_growList.getGrowStatus((byte)0, magicGrowType, level[index], (byte)1);
		this.magicPointRunBase[this.index] += _hajunData[2];
		this.magicPointMax[this.index] = this.magicPointRunBase[this.index];
		this.magicPoint[this.index] = this.magicPointMax[this.index];
		this.magicPointRecovery[this.index] = this.magicPoint[this.index];
		// Per-tick MP regeneration is the maximum times the rate percent, divided by
		// magicRecovaryFrame and floored at 1. Example: a maximum of 200 at rate 10 gives 20, and
		// with a frame value of 60 the integer division gives 0, which is raised to 1.
		this.magicPointRecovery[this.index] = (short)(this.magicPointRecovery[this.index] * (this.magicPointRecoveryRate * 0.01f));
		this.magicPointRecovery[this.index] /= this.magicRecovaryFrame;
		if (this.magicPointRecovery[this.index] <= 0) {
			this.magicPointRecovery[this.index] = 1;
		}
		this.magicRecovaryCount = 0;
		this.attackPointDefault[this.index] = (short)_growList.getGrowStatus((byte)0, this.attackGrowType, this.level[this.index], (byte)2);
		this.attackPointDefault[this.index] += _hajunData[3];
		if (attackPointDefault[index] > 9999) {
			attackPointDefault[index] = 9999;
		}
		this.attackPointRunBase[this.index] = this.attackPointDefault[this.index];
		// 剣のステータスを位置
		this.attackPointRunBase[this.index] += _weaponList.getWeaponAttackLevelUp(weaponIndex, _weaponData[weaponIndex][1]);
		this.attackPoint[this.index] = this.attackPointRunBase[this.index];
		this.guardPointDefault[this.index] = (short)_growList.getGrowStatus((byte)0, this.guardGrowType, this.level[this.index], (byte)3);
		this.guardPointDefault[this.index] += _hajunData[4];
		if (guardPointDefault[index] > 9999) {
			guardPointDefault[index] = 9999;
		}
		this.guardPointRunBase[this.index] = this.guardPointDefault[this.index];
		this.guardPoint[this.index] = this.guardPointRunBase[this.index];
		this.speedFalse[this.index] = 0.0f;
		this.speedPowerRunBase[this.index] = this.speedPowerDafault[this.index];
		this.speedPower[this.index] = this.speedPowerRunBase[this.index];
		// Element attack bonuses and recoveryAdd are cleared so leader-skill values from an
		// earlier battle do not carry over.
		for (int i = 0; i < 5; ++i) {
			this.elementDamageAdd[i] = 0;
		}
		// Empties all eight status slots; -1 in stateType marks an empty slot.
		for (int i = 0; i < 8; ++i) {
			this.stateType[this.index][i] = -1;
			this.stateCount[this.index][i] = 0;
			this.stateMaxCount[this.index][i] = 0;
			this.stateValue[this.index][i] = 0;
		}
		for (int i = 0; i < 3; ++i) {
			this.stateAnimeData[this.index][i] = 0;
		}
		for (int i = 0; i < 5; ++i) {
			this.elementResist[this.index][i] = this.elementResistDefault[this.index][i];
		}
		for (int i = 0; i < 11; ++i) {
			this.stateResist[this.index][i] = this.stateResistDefault[this.index][i];
		}
		this.recoveryAdd = 0;
		
		this.touchVector.initZero();
		this.actionFlag = false;
		
		this.actionCancelFlag = false;
		this.actionCancelType = 0;
		
		this.escapeFlag = false;
		this.escapeVector.initZero();
		this.escapeCount = 0;
		this.escapeDir = -1;
		
		this.escapeHoldCount = 0;
		for (int i = 0; i < 3; ++i) {
			this.escapeHoldFlag[i] = false;
			this.escapeHoldVector[i].initZero();
		}
		this.escapeIneritaFlag = false;
		this.escapeIneritaCount = 0;
		this.escapeIneritaSpeed = 0;
		
		this.escapeReuseFlag = true;
		this.escapeReuseCount = 0;
		
		this.escapeReuseFlashFlag = false;
		this.escapeReuseFlashCount = 0;
		this.escapeReuseFlashAlpha = 0;
		
		this.awakeFlag = false;
		this.awakeUseFlag = false;
		this.awakeCount = 0;
		this.awakeHoldFlag = false;
		// Awake starts each battle with the full default cool-down.
		this.awakeCoolCount = this.awakeCoolCountDefault;
		
		this.summonFlag = false;
		this.summonSearchRange.setValue(0, 0, 200, this.pos[this.index]);
		for (int i = 0; i < 5; ++i) {
			this.summonDeleteButtonState[i] = 0;
			this.summonDeleteButtonRotate[i] = 0;
		}
		this.summonReuseCount = 0;
		this.summonReuseFlag = true;
		this.summonWarpAfterFlag = false;
		
		this.attackFlag = false;
		this.attackLevel = 0;
		this.attackFrameCount = 0;
		
		this.moveInitFlag = false;
		this.moveRunFlag = false;
		this.moveDegree = 0;
		this.moveRefuseFlag = false;
		
		this.leverDir = -1;
		
		this.flickInitlag = true;
		this.flickCount = 0;
		for (int i = 0; i < 3; ++i) {
			this.flickVector[i].initZero();
		}

		this.damageIntervalTotal = 0;
		this.damageIntervalCount = 0;
		this.damageIntervalIndex = 0;
		// Recomputed after setHitPoint so it uses this battle's maximum HP.
		this.damageIntervalBorder = (int)((float)this.hitPointMax[this.index] * 0.2f);
		this.damageIntervalBorderFlag = false;
		this.damageIntervalHitPointPrev = 0;
		for (int i = 0; i < 150; ++i) {
			this.damageInterval[i] = 0;
		}
		
		this.autoFlag = false;
		this.autoFullFlag = false;
		this.autoTargetIndex = 0;
		this.autoTargetFlag = false;
		this.autoTargetType = 0;
		this.autoCancelFlag = false;
		this.autoMoveInitCncelFlag = false;
		this.autoMoveActionAfterInitFlag = false;
		this.autoMoveActionAfterCount = 0;

		// フルオートの設定
		if (_autoBattleFlag == true) {
			// A forced automatic battle starts with both auto and full auto on.
			this.autoFlag = true;
			this.autoFullFlag = true;
		}
		
		this.pauseFlag = false;
		this.pauseSummonDeleteFlag	= false;
		
		this.afterDrawLayerCount = 0;
		for (int i = 0; i < 10; ++i) {
			this.afterDrawFlag[i] = false;
			this.afterDrawCount[i] = 0;
			this.afterImageNo[i] = 0;
			this.afterDrawX[i] = 0;
			this.afterDrawY[i] = 0;
			this.afterXmlNo[i] = 0;
			this.afterAnimeNo[i] = 0;
			this.afterAnimeTimer[i] = 0;
			this.afterDrawAlpha[i] = 0;
			this.afterDrawScale[i] = 0;
		}
		
		this.downVector.initZero();
		this.downPrevVector.initZero();
		this.downTouchInitFlag = false;
		this.downTouchCount = -1;
		
		this.totalDamage = 0;
		
		this.hajunInvincibleFlag = false;
		this.hajunInvincibleCount = 0;
		
		this.poolMoveCount[0] = 0;
		this.poolMoveX[0] = 0;
		this.poolMoveY[0] = 0;
		this.warpOnceFlag[0] = false;
		
		// anime[0] must already be loaded; the rectangle is copied into baseRect for icon
		// placement.
		this.baseRect.set(this.anime[0].getFrameIDGRect(6, 1.0f));
	}
	
	/**
	 * Reads the character's fixed data in order, calling readEvent with 1 for byte fields and 2
	 * for short fields; the reads must stay in this order to match the stream. It then seeds the
	 * current stats from the growth tables at the initial level, without equipment or bonus
	 * points, which initPlayBefore adds later.
	 */
	public void loadData(GEvent _gEvt, GGrowList _growList) {
		
		// タイプ属性
		elementType[0] = (byte)(short)_gEvt.readEvent(2);
		// レベル
		initLevel = (byte)_gEvt.readEvent(1);
		// The loaded level also becomes the current level used by the growth lookups below.
		level[0] = initLevel;
		// スピード補正値
		speedPowerDafault[0] = (byte)_gEvt.readEvent(1);
		// 重量
		weight[0] = (byte)_gEvt.readEvent(1);
		// 全体防御ＰＴ
		armorPointDefault[0] = (short)_gEvt.readEvent(2);
		// クリティカル
		criticalRateDefault[0] = (byte)_gEvt.readEvent(1);
		// 魔法ＰＴ
		magicPointDefault[0] = (short)_gEvt.readEvent(2);
		// 魔法回復レート
		magicPointRecoveryRate = (byte)_gEvt.readEvent(1);
		// 魔法回復タイミング
		magicRecovaryFrame = (short)_gEvt.readEvent(2);
		// アウェイク保持時間
		awakeHoldCount = (short)_gEvt.readEvent(2);
		// アウェイククールタイム
		awakeCoolCountDefault = (short)_gEvt.readEvent(2);
		// 成長ＩＤ
		physicalGrowType = (byte)_gEvt.readEvent(1);
		magicGrowType = (byte)_gEvt.readEvent(1);
		attackGrowType = (byte)_gEvt.readEvent(1);
		guardGrowType = (byte)_gEvt.readEvent(1);
		// 属性耐性
		for (int i = 0; i < 5; ++i) {
			elementResistDefault[0][i] = (byte)_gEvt.readEvent(1);
			elementResist[0][i] = elementResistDefault[0][i];
		}
		// 状態異常耐性
		for (int i = 0; i < 11; ++i) {
			stateResistDefault[0][i] = (byte)_gEvt.readEvent(1);
			stateResist[0][i] = stateResistDefault[0][i];
		}
		// マップ当たり判定
		rectMap[index].set(
			(short)_gEvt.readEvent(2), 				// x
			(short)_gEvt.readEvent(2), 				// y
			(short)_gEvt.readEvent(2), 				// w
			(short)_gEvt.readEvent(2));				// h
		
		// 攻撃の展開距離
		attackDistance = (short)_gEvt.readEvent(2);
		// アウェイクの展開距離
		awakeDistance = (short)_gEvt.readEvent(2);
		// 魔道書召喚のクールタイム
		summonReuseMaxCount = (byte)_gEvt.readEvent(1);
		// 回避のクールタイム
		escapeReuseMaxCount = (byte)_gEvt.readEvent(1);

		physicalPointDefault[0] = (short)_growList.getGrowStatus((byte)0, physicalGrowType, level[0], (byte)0);
		physicalPointRunBase[0] = physicalPointDefault[0];
		physicalPoint[0] = physicalPointRunBase[0];
		setHitPoint(0, 100);
		magicPointRunBase[0] = magicPointDefault[0];
		magicPointMax[0] = magicPointRunBase[0];
		magicPoint[0] = magicPointMax[0];
		magicPointRecovery[0] = magicPoint[0];
		// Unlike initPlayBefore, the MP regeneration amount here is not divided by
		// magicRecovaryFrame.
		magicPointRecovery[0] = (short)(magicPointRecovery[0] * (magicPointRecoveryRate * 0.01f));
		attackPointDefault[0] = (short)_growList.getGrowStatus((byte)0, attackGrowType, level[0], (byte)2);
		attackPointRunBase[0] = attackPointDefault[0];
		attackPoint[0] = attackPointRunBase[0];
		guardPointDefault[0] = (short)_growList.getGrowStatus((byte)0, guardGrowType, level[0], (byte)3);
		guardPointRunBase[0] = guardPointDefault[0];
		guardPoint[0] = guardPointRunBase[0];
		criticalRateRunBase[0] = criticalRateDefault[0];
		criticalRate[0] = criticalRateRunBase[0];
		
		if ((short)_gEvt.readEvent(2) == -1) {
			
		}
	}
	
	/**
	 * release nulls this class's buffers and finalizes its buttons before the base class cleans up
	 * its own state; the object is unusable afterwards.
	 */
	public void Finalize() {
		
		release();
		
		baseCharacterFinalize();
	}
	
	public void release() {

		touchVector = null;
		rangeLever = null;

		escapeVector = null;
		escapeHoldFlag = null;
		escapeHoldVector = null;
		
		summonSearchRange = null;
		summonDeleteButtonState = null;
		summonDeleteButtonRotate = null;
		
		padInitVector = null;
		padVector = null;
		leverInitVector = null;
		leverVector = null;
		leverMoveVector = null;
		
		flickVector = null;
		
		damageInterval = null;
		
		autoNextPos = null;
		autoNextFlag = null;
		
		afterDrawFlag = null;
		afterDrawCount = null;
		afterImageNo = null;
		afterDrawX = null;
		afterDrawY = null;
		afterXmlNo = null;
		afterAnimeNo = null;
		afterAnimeTimer = null;
		afterDrawAlpha = null;
		afterDrawScale = null;
		
		elementDamageAdd = null;
		
		downVector = null;
		downPrevVector = null;
		
		baseRect = null;
		
		releaseButton();
	}
	
	/**
	 * Finalizes each on-screen button through gSys and nulls the field, skipping any that were
	 * never created. setTouchRange only allocates buttons that are null, so calling it afterwards
	 * builds fresh ones. The array loops use sizes 5 and 4, matching the allocations in
	 * setTouchRange.
	 */
	public void releaseButton() {
		
		if (escapeButton != null) {
			escapeButton.Finalize(gSys);
			escapeButton = null;
		}

		if (awakeButton != null) {
			awakeButton.Finalize(gSys);
			awakeButton = null;
		}
		
		if (summonButton != null) {
			summonButton.Finalize(gSys);
			summonButton = null;
		}
		if (summonHoldButton != null) {
			summonHoldButton.Finalize(gSys);
			summonHoldButton = null;
		}
		if (summonDeleteButton != null) {
			for (int i = 0; i < 5; ++i) {
				if (summonDeleteButton[i] != null) {
					summonDeleteButton[i].Finalize(gSys);
					summonDeleteButton[i] = null;
				}
			}
			summonDeleteButton = null;
		}
		if (summonWindowDeleteButton != null) {
			summonWindowDeleteButton.Finalize(gSys);
			summonWindowDeleteButton = null;
		}
		
		if (attackButton != null) {
			attackButton.Finalize(gSys);
			attackButton = null;
		}
		
		if (autoButton != null) {
			autoButton.Finalize(gSys);
			autoButton = null;
		}
		if (autoFullButton != null) {
			autoFullButton.Finalize(gSys);
			autoFullButton = null;
		}
		
		if (weaponChangeButton != null) {
			weaponChangeButton.Finalize(gSys);
			weaponChangeButton = null;
		}
		
		if (pauseButton != null) {
			pauseButton.Finalize(gSys);
			pauseButton = null;
		}
		if (pauseMenuButton != null) {
			for (int i = 0; i < 4; ++i) {
				if (pauseMenuButton[i] != null) {
					pauseMenuButton[i].Finalize(gSys);
					pauseMenuButton[i] = null;
				}
			}
			pauseMenuButton = null;
		}
	}

	/**
	 * Draws after-images, the body, the effect for a down state in slot 1, and a row of icons for
	 * slots 2-7. A slot-0 state of type 0, 1, 6, 7, 8 or 9 selects a row of STATE_COLOR_FILTER
	 * that tints every sprite. Both branches below draw the same sprites and differ only in the
	 * tint and its reset.
	 */
	public void draw(HpLib_Image[] _image, HpLib_AnimeData[] _anime) {

		int sf_colorType = -1;

		// フィルタースタート
		if(stateType[0][0] != -1){
			switch(stateType[0][0]){
			    case 0:
			    	sf_colorType = 0;
			    	break;
			    case 1:
			    	sf_colorType = 1;
			    	break;
			    case 6:         // 呪い
			    	sf_colorType = 2;
			    	break;
			    case 7:         // 沈黙
			    	sf_colorType = 3;
			    	break;
			    case 8:
			    	sf_colorType = 4;
			    	break;
			    case 9:
			    	sf_colorType = 5;
			    	break;
			    }
		}

		if (sf_colorType != -1) {
			// フィルター付き
			g.colorFilter(STATE_COLOR_FILTER[sf_colorType][0], STATE_COLOR_FILTER[sf_colorType][1], STATE_COLOR_FILTER[sf_colorType][2]);

			// 残像
			int drawStartIndex = afterDrawLayerCount;
			// Starting at afterDrawLayerCount, the oldest slot, and wrapping at 10 paints older
			// after-images under newer ones; each uses its stored alpha, and alpha is restored to
			// 255 before the body is drawn.
			for (int i = 0; i < 10; ++i, ++drawStartIndex) {
				
				if (drawStartIndex >= 10) {
					drawStartIndex = 0;
				}
				
				if (afterDrawFlag[drawStartIndex] == true) {
					g.setAlpha(afterDrawAlpha[drawStartIndex]);
					HpLib_AnimeData.DrawAnimeImage(
						g, 
						image[afterImageNo[drawStartIndex]], 	// 画像
						afterDrawX[drawStartIndex] - gCam.startX,	// 描画目標点X
						afterDrawY[drawStartIndex] - gCam.startY,	// 描画目標点Y
						0,										// 補正X
						0,										// 補正Ｙ	
						null,									// 余白
						anime[afterXmlNo[drawStartIndex]],		// アニメ座標データ
						2.0f,									// 拡大縮小率
						afterAnimeNo[drawStartIndex],			// アニメ番号
						afterAnimeTimer[drawStartIndex]);		// アニメ設定値
				}
			}
			
			g.setAlpha(255);

			HpLib_AnimeData.DrawAnimeImage(
				g, 
				image[imageNo[index]], 								// 画像
				pos[index].x - gCam.startX,	// 描画目標点X
				pos[index].y - gCam.startY,	// 描画目標点Y
				0,													// 補正X
				0,													// 補正Ｙ	
				null,												// 余白
				anime[animePlayData[imageNo[index]][0]],			// アニメ座標データ
				2.0f,												// 拡大縮小率
				animePlayData[imageNo[index]][1],					// アニメ番号
				animePlayData[imageNo[index]][2]);					// アニメ設定値
			// フィルターを戻す
			g.colorFilter(1.0f, 1.0f, 1.0f);
		} else {
			
			// 残像
			int drawStartIndex = afterDrawLayerCount;
			for (int i = 0; i < 10; ++i, ++drawStartIndex) {
				if (drawStartIndex >= 10) {
					drawStartIndex = 0;
				}
				if (afterDrawFlag[drawStartIndex] == true) {
					g.setAlpha(afterDrawAlpha[drawStartIndex]);
					HpLib_AnimeData.DrawAnimeImage(
						g, 
						image[afterImageNo[drawStartIndex]], 	// 画像
						afterDrawX[drawStartIndex] - gCam.startX,	// 描画目標点X
						afterDrawY[drawStartIndex] - gCam.startY,	// 描画目標点Y
						0,										// 補正X
						0,										// 補正Ｙ	
						null,									// 余白
						anime[afterXmlNo[drawStartIndex]],		// アニメ座標データ
						2.0f,									// 拡大縮小率
						afterAnimeNo[drawStartIndex],			// アニメ番号
						afterAnimeTimer[drawStartIndex]);		// アニメ設定値
				}
			}
			
			g.setAlpha(255);

			HpLib_AnimeData.DrawAnimeImage(
				g, 
				image[imageNo[index]], 							// 画像
				pos[index].x - gCam.startX,	// 描画目標点X
				pos[index].y - gCam.startY,	// 描画目標点Y
				0,													// 補正X
				0,													// 補正Ｙ	
				null,												// 余白
				anime[animePlayData[imageNo[index]][0]],			// アニメ座標データ
				2.0f,												// 拡大縮小率
				animePlayData[imageNo[index]][1],					// アニメ番号
				animePlayData[imageNo[index]][2]);					// アニメ設定値
		}
		// ダウン系状態のエフェクト
		if(stateType[0][1] != -1){
			// Down types 2 to 5 each pick their own effect image and share stateAnimeData for the
			// frame; the effect is anchored at the body rectangle's x + w and y + h.
			if(stateType[0][1] == 2){
				HpLib_AnimeData.DrawAnimeImage(
					g, 
					_image[12],					// 画像
					pos[index].x + rectBody[index].x + rectBody[index].w - gCam.startX,		// 描画目標点X
					pos[index].y + rectBody[index].y + rectBody[index].h - gCam.startY,		// 描画目標点Y
					0,													// 補正X
					0,													// 補正Ｙ	
					null,												// 余白
					_anime[stateAnimeData[index][0]],					// アニメ座標データ
					2.0f,												// 拡大縮小率
					stateAnimeData[index][1],							// アニメ番号
					stateAnimeData[index][2]);							// アニメ設定値
			}else if(stateType[0][1] == 3){
				HpLib_AnimeData.DrawAnimeImage(
					g, 
					_image[9],					// 画像
					pos[index].x + rectBody[index].x + rectBody[index].w - gCam.startX,		// 描画目標点X
					pos[index].y + rectBody[index].y + rectBody[index].h - gCam.startY,		// 描画目標点Y
					0,													// 補正X
					0,													// 補正Ｙ	
					null,												// 余白
					_anime[stateAnimeData[index][0]],					// アニメ座標データ
					2.0f,												// 拡大縮小率
					stateAnimeData[index][1],							// アニメ番号
					stateAnimeData[index][2]);							// アニメ設定値
			}else if(stateType[0][1] == 4){
				HpLib_AnimeData.DrawAnimeImage(
					g, 
					_image[11],				// 画像
					pos[index].x + rectBody[index].x + rectBody[index].w - gCam.startX,		// 描画目標点X
					pos[index].y + rectBody[index].y + rectBody[index].h - gCam.startY,		// 描画目標点Y
					0,													// 補正X
					0,													// 補正Ｙ	
					null,												// 余白
					_anime[stateAnimeData[index][0]],					// アニメ座標データ
					2.0f,												// 拡大縮小率
					stateAnimeData[index][1],							// アニメ番号
					stateAnimeData[index][2]);			
			}else if(stateType[0][1] == 5){
				HpLib_AnimeData.DrawAnimeImage(
					g, 
					_image[10],			// 画像
					pos[index].x + rectBody[index].x + rectBody[index].w - gCam.startX,		// 描画目標点X
					pos[index].y + rectBody[index].y + rectBody[index].h - gCam.startY,		// 描画目標点Y
					0,													// 補正X
					0,													// 補正Ｙ	
					null,												// 余白
					_anime[stateAnimeData[index][0]],					// アニメ座標データ
					2.0f,												// 拡大縮小率
					stateAnimeData[index][1],						// アニメ番号
					stateAnimeData[index][2]);							// アニメ設定値
			}
		}

		// Icon-row anchor in screen pixels: camera-relative world coordinates are doubled because
		// sprites are drawn at scale 2.0.
		float drawX = (pos[0].x + baseRect.x + baseRect.w - gCam.startX) * 2.0f;		// 描画目標点X
		float drawY = (pos[0].y + baseRect.y + baseRect.h + baseRect.h - gCam.startY) * 2.0f;		// 描画目標点Y

		// Shifting left 16 per active slot and then advancing 32 per drawn icon centres the row:
		// three active states start 48 pixels left of the anchor and end 48 pixels right of it.
		for (int i = 2; i < 8; ++i) {
			if (stateType[0][i] != -1) {
				drawX -= 16.0f;
			}
		}
		for (int i = 2; i < 8; ++i) {
			
			if (stateType[0][i] != -1) {

				// 状態アイコン
				switch (i) {
				case 2:
					g.drawImage(
						_image[1],
						drawX,
						drawY,
						0
					);
					break;
				case 3:
					g.drawImage(
						_image[2],
						drawX,
						drawY,
						0
					);
					break;
				default:
					// Slots 4-7 take a 32x32 cell from _image[0]: column (slot - 4) * 32, row 0
					// for types below 16 (the up kinds 12-15) and row 32 otherwise (the down kinds
					// 16-19). Slot 5 holding 17 reads x 32, y 32.
					if (stateType[0][i] < 16) {
						g.drawRegion(
							_image[0],
							(i - 4) << 5,
							0,
							32,
							32,
							drawX,
							drawY,
							0
						);
					} else {
						g.drawRegion(
							_image[0],
							(i - 4) << 5,
							32,
							32,
							32,
							drawX,
							drawY,
							0
						);
					}
					break;
				}
				drawX += 32.0f;
			}
		}
	}
	
	/**
	 * Draws the recovery gauge for a downed character: a 60x20 dark frame centred on the anchor
	 * and an inner bar up to 54 wide that shrinks as stateCount in slot 1 approaches
	 * stateMaxCount. Example: a count of 90 out of 180 leaves a 27-pixel bar. The bar is light
	 * grey when _rebagachaFlag is set and blue otherwise, and the colour is reset to white
	 * afterwards.
	 */
	public void drawStateMoveGauge(boolean _rebagachaFlag) {
		if(stateType[0][1] != -1){
			float deg = 0;
			float drawX = (pos[0].x + baseRect.x + baseRect.w - gCam.startX) * 2.0f;		// 描画目標点X
			float drawY = (pos[0].y + baseRect.y + baseRect.h - gCam.startY) * 2.0f;		// 描画目標点Y
			drawX -= 30.0f;
			drawY -= 10.0f;

			// 外枠
			g.setColor(30, 30, 30);
			g.fillRect(drawX, drawY, 60.0f, 20.0f);
			
			if(_rebagachaFlag == true){
				g.setColor(225, 225, 225);
			}else{
				g.setColor(95, 164, 218);
			}
			
			drawX += 3.0f;
			drawY += 3.0f;

			// 残りゲージ
			deg = ((float)stateCount[0][1] / (float)stateMaxCount[0][1]);
			g.fillRect(drawX, drawY, 54.0f - (54.0f * deg), 14.0f);
			g.setColor(255, 255, 255);
		}
	}

	// 動的画像を描画リストに追加
	public int getDrawData(int _count, short[] _x, short[] _y, byte[] _type, byte _setType, short[] _index, HpLib_Image _shadowImage) {

		// 無敵中は点滅させる
		if ((hajunInvincibleFlag == false) || ((hajunInvincibleCount % 3) != 0)){
			
			// Appends one entry at _count in the caller's parallel draw-list arrays, draws the
			// shadow right away and returns the new count. While invincible, frames whose count is
			// divisible by 3 skip both, which makes the sprite blink; those frames return _count
			// unchanged.
			_x[_count] = (short)pos[index].x;
			_y[_count] = (short)pos[index].y;
			_type[_count] = _setType;
			_index[_count] = index;
			++_count;
			
			float drawX = (pos[index].x - gCam.startX) * 2.0f;		// 描画目標点X
			float drawY = (pos[index].y - gCam.startY) * 2.0f;		// 描画目標点Y
			
			g.drawImage(_shadowImage, drawX, drawY, 3);
		}
		
		return _count;
	}
	
	// 処理座標の設定
	public void setTouchRange(HpLib_Image[] _sysImage, HpLib_Image[] _sysBattleImage, GMain _gMain, short[] _hajunData) {

		// 回避
		if (escapeButton == null) {
			// Each button is created only when null and always reconfigured, so calling this again
			// just lays the buttons out anew. run and setAction use these buttons without null
			// checks, so this method must run first.
			escapeButton = new GButton();
		}
		escapeButton.setButton(
			_gMain, 																		// GECM本体
			_sysBattleImage[81],															// 画像ID
			2897, 																			// 識別ID
			-18,																			// ボタンＸ設定座標
			-22,																			// ボタンＹ設定座標
			12, 																			// アンカ
			(byte)3, 																		// 処理ボタンの設定
			0,																				// スタート範囲の設定Ｘ
			0,																				// スタート範囲の設定Ｙ
			0,																				// スタート範囲の設定幅
			0,																				// スタート範囲の設定高さ
			true);																			// 拡大処理
		
		// アウェイク
		if (awakeButton == null) {
			awakeButton = new GButton();
		}
		awakeButton.setButton(
			_gMain, 
			_sysBattleImage[73],															// 画像ID
			2889, 																			// 識別ID
			-245,																			// ボタンＸ設定座標
			-185,																			// ボタンＹ設定座標
			12, 																			// アンカ
			(byte)3, 																		// 処理ボタンの設定
			0,																				// スタート範囲の設定Ｘ
			0,																				// スタート範囲の設定Ｙ
			0,																				// スタート範囲の設定幅
			0,																				// スタート範囲の設定高さ
			true);																			// 拡大処理
		
		// サモン
		if (summonButton == null) {
			summonButton = new GButton();
		}
		summonButton.setButton(
			_gMain, 
			_sysBattleImage[87],															// 画像ID
			2903, 																			// 識別ID
			-86,																			// ボタンＸ設定座標
			-205,																			// ボタンＹ設定座標
			12, 																			// アンカ
			(byte)3, 																		// 処理ボタンの設定
			0,																				// スタート範囲の設定Ｘ
			0,																				// スタート範囲の設定Ｙ
			0,																				// スタート範囲の設定幅
			0,																				// スタート範囲の設定高さ
			true);																			// 拡大処理
			
		// サモン（保持）
		if (summonHoldButton == null) {
			summonHoldButton = new GButton();
		}
		// Shares the image, ID and position of summonButton but uses a different handling mode and
		// setHoldButton. The same spot therefore serves both a tap, which summons, and a hold,
		// which warps servants in setAction.
		summonHoldButton.setButton(
			_gMain, 
			_sysBattleImage[87],															// 画像ID
			2903, 																			// 識別ID
			-86,																			// ボタンＸ設定座標
			-205,																			// ボタンＹ設定座標
			12, 																			// アンカ
			(byte)1, 																		// 処理ボタンの設定
			0,																				// スタート範囲の設定Ｘ
			0,																				// スタート範囲の設定Ｙ
			0,																				// スタート範囲の設定幅
			0,																				// スタート範囲の設定高さ
			true);																			// 拡大処理
		summonHoldButton.setHoldButton(30, 30);
		
		// サモンウィンドウ終了ボタン
		if (summonWindowDeleteButton == null) {
			summonWindowDeleteButton = new GButton();
		}
		summonWindowDeleteButton.setButton(
			_gMain,
			_sysImage[16],																// 画像ID
			272,																		// 識別ID
			5,																			// ボタンＸ設定座標
			-5,																			// ボタンＹ設定座標
			8,																			// アンカ
			(byte)2,																	// 処理ボタンの設定
			0,																			// スタート範囲の設定Ｘ
			0,																			// スタート範囲の設定Ｙ
			0,																			// スタート範囲の設定幅
			0,																			// スタート範囲の設定高さ
			true);																		// 拡大処理
		summonWindowDeleteButton.setSE(1);

		// サーヴァント削除
		if (summonDeleteButton == null) {
			summonDeleteButton = new GButton[5];
		}
		for (int i = 0; i < 5; ++i) {
			
			if (summonDeleteButton[i] == null) {
				summonDeleteButton[i] = new GButton();
			}
			
			// Grid of five delete buttons: column i % 2 adds 353, row i / 2 adds 128, and the
			// fifth (i == 4) sits in the third row shifted right by 144. For example, i = 3 lands
			// in column 1, row 1.
			summonDeleteButton[i].setButton(
				_gMain,
				_sysBattleImage[109],										// 画像ID
				2925,														// 識別ID
				((g.screenWidth >> 1) - 144)
					+ (i % 2 * 353)
					+ (i == 4 ? 144 : 0)
					+ (_sysBattleImage[108].width >> 1) - 17 - g.screenWidth,																					// ボタンＸ設定座標
				((g.screenHeight >> 1) - (_sysBattleImage[108].height >> 1) - 74) + (i / 2 * 128) + 13,																								// ボタンＹ設定座標
				4,															// アンカ
				(byte)2,													// 処理ボタンの設定
				-10,														// スタート範囲の設定Ｘ
				0,															// スタート範囲の設定Ｙ
				20,															// スタート範囲の設定幅
				0,															// スタート範囲の設定高さ
				true);														// 拡大処理
			summonDeleteButton[i].setSE(0);				
		}
		
		// 攻撃
		if (attackButton == null) {
			attackButton = new GButton();
		}
		attackButton.setButton(
			_gMain, 
			_sysBattleImage[74],															// 画像ID
			2890, 																			// 識別ID
			-95,																			// ボタンＸ設定座標
			-54,																			// ボタンＹ設定座標
			12, 																			// アンカ
			(byte)1, 																		// 処理ボタンの設定
			0,																				// スタート範囲の設定Ｘ
			0,																				// スタート範囲の設定Ｙ
			0,																				// スタート範囲の設定幅
			0,																				// スタート範囲の設定高さ
			true);																			// 拡大処理
		attackButton.setHoldButton(0, 5);
		_gMain.setPadPosition();
		
		// オート
		if (autoButton == null) {
			autoButton = new GButton();
		}
		autoButton.setButton(
			_gMain, 
			_sysBattleImage[75],															// 画像ID
			2891, 																			// 識別ID
			115,																			// ボタンＸ設定座標
			115,																			// ボタンＹ設定座標
			0, 																				// アンカ
			(byte)2, 																		// 処理ボタンの設定
			0,																				// スタート範囲の設定Ｘ
			0,																				// スタート範囲の設定Ｙ
			0,																				// スタート範囲の設定幅
			0,																				// スタート範囲の設定高さ
			true);																			// 拡大処理
		
		// フルオート
		if (autoFullButton == null) {
			autoFullButton = new GButton();
		}
		autoFullButton.setButton(
			_gMain, 
			_sysBattleImage[82],															// 画像ID
			2898, 																			// 識別ID
			194,																			// ボタンＸ設定座標
			115,																			// ボタンＹ設定座標
			0, 																				// アンカ
			(byte)2, 																		// 処理ボタンの設定
			0,																				// スタート範囲の設定Ｘ
			0,																				// スタート範囲の設定Ｙ
			0,																				// スタート範囲の設定幅
			0,																				// スタート範囲の設定高さ
			true);																			// 拡大処理
		autoButton.setSE(0);
		autoFullButton.setSE(0);
		
		// 武器切替ボタン
		if (weaponChangeButton == null) {
			weaponChangeButton = new GButtonRect();
		}
		
		weaponChangeButton.setButton(
			_gMain,
			-267,																			// ボタンＸ設定
			-40,																			// ボタンＹ設定
			_sysBattleImage[77].width,														// 拡大縮小のチェックエリアＷ
			_sysBattleImage[77].height,														// 拡大縮小のチェックエリアＨ
			12,																				// ボタン表示アンカー
			0,
			0,
			(byte)3,																		// 処理ボタンの設定
			0,
			0,
			0,
			0,
			true,
			true);
													
		weaponChangeButton.setLinkImage(0, _sysBattleImage[77],
			2893,																		// ID
			0, 																			// -X
			0,																			// -Y
			_sysBattleImage[77].width,													// W
			_sysBattleImage[77].height,													// H
			_sysBattleImage[77].width>>1,												// X
			_sysBattleImage[77].height>>1,												// Y
			_sysBattleImage[77].width,													// 拡大縮小W
			_sysBattleImage[77].height,													// 拡大縮小H
			3);																			// マップスタートアンカー

		weaponChangeButton.setLinkImage(1, _sysBattleImage[78],
			2894,																		// ID
			0, 																			// -X
			0,																			// -Y
			_sysBattleImage[78].width,													// W
			_sysBattleImage[78].height,													// H
			_sysBattleImage[78].width>>1,												// X
			_sysBattleImage[78].height>>1,												// Y
			_sysBattleImage[78].width,													// 拡大縮小W
			_sysBattleImage[78].height,													// 拡大縮小H
			3);																			// マップスタートアンカー
		
		weaponChangeButton.setLinkImage(2, _sysBattleImage[79],
			2895,																		// ID
			0, 																			// -X
			0,																			// -Y
			_sysBattleImage[79].width,													// W
			_sysBattleImage[79].height,													// H
			_sysBattleImage[79].width>>1,												// X
			_sysBattleImage[79].height>>1,												// Y
			_sysBattleImage[79].width,													// 拡大縮小W
			_sysBattleImage[79].height,													// 拡大縮小H
			3);																			// マップスタートアンカー
		
		weaponChangeButton.setLinkImage(3, _sysBattleImage[80],
			2896,																		// ID
			0, 																			// -X
			0,																			// -Y
			_sysBattleImage[80].width,													// W
			_sysBattleImage[80].height,													// H
			_sysBattleImage[80].width>>1,												// X
			_sysBattleImage[80].height>>1,												// Y
			_sysBattleImage[80].width,													// 拡大縮小W
			_sysBattleImage[80].height,													// 拡大縮小H
			3);																			// マップスタートアンカー
		
		// Hides the images of the three weapon slots other than the active one.
		for (int i = 0; i < 4; ++i) {
			if (_hajunData[5] != i) {
				weaponChangeButton.linkDrawState[i] = false;
			}
		}
		
		// ボタンのタイプ
		weaponChangeButton.setSE(0);
		
		// Read after setButton so that drawX reflects the layout just set.
		padLimitX = (short)(weaponChangeButton.drawX - _sysBattleImage[77].width - 15);
		
		// ポーズ
		if (pauseButton == null) {
			pauseButton = new GButton();
		}
		pauseButton.setButton(
			_gMain, 
			_sysBattleImage[86],																	// 画像ID
			2902, 																					// 識別ID
			27,																						// ボタンＸ設定座標
			118,																					// ボタンＹ設定座標
			0, 																						// アンカ
			(byte)2, 																				// 処理ボタンの設定
			0,																						// スタート範囲の設定Ｘ
			0,																						// スタート範囲の設定Ｙ
			0,																						// スタート範囲の設定幅
			0,																						// スタート範囲の設定高さ
			true);																					// 拡大処理
		pauseButton.setSE(0);
		
		// ポーズメニュー
		if (pauseMenuButton == null) {
			pauseMenuButton = new GButton[4];
		}
		// The switch below sets both image indices for each menu button before they are used.
		int imagekind_up = 0;
		int imagekind_down = 0;
		for (int i = 0; i < 4; ++i) {
			
			if (pauseMenuButton[i] == null) {
				pauseMenuButton[i] = new GButton();
			}
			
			switch (i) {
			case 0:
				imagekind_up = 91;
				imagekind_down = 92 + _gMain.sysSaveData[4];
				break;
			case 1:
				imagekind_up = 102;
				imagekind_down = 103 + _gMain.sysSaveData[4];
				break;
			case 2:
				imagekind_up = 94;
				imagekind_down = 95 + _gMain.sysSaveData[4];
				break;
			case 3:
				imagekind_up = 97;
				imagekind_down = 98 + _gMain.sysSaveData[4];
				break;
			}

			// Four menu buttons sit in a centred row: x = -330 + i * 220 gives -330, -110, 110 and
			// 330. Each image index is ORed with 0xb00 to form its ID, and the linked image index
			// adds _gMain.sysSaveData[4] to its base index.
			pauseMenuButton[i].setButton(
				_gMain, 
				_sysBattleImage[imagekind_up],											// 画像ID2
				imagekind_up | 0xb00, 													// 識別ID
				(int)(0.0f - 1.5f * 220.0f + i * 220),									// ボタンＸ設定座標
				0,																		// ボタンＹ設定座標
				3, 																		// アンカ
				(byte)2, 																// 処理ボタンの設定
				0,																		// スタート範囲の設定Ｘ
				0,																		// スタート範囲の設定Ｙ
				0,																		// スタート範囲の設定幅
				0,																		// スタート範囲の設定高さ
				true);																	// 拡大処理
			
			pauseMenuButton[i].setLinkImage(0, _sysBattleImage[imagekind_down],	// 画像ID
				imagekind_down | 0xb00,														// ID
				0, 																			// -X
				0,																			// -Y
				_sysBattleImage[imagekind_down].width,										// W
				_sysBattleImage[imagekind_down].height,										// H
				0,																			// X
				45,																			// Y
				_sysBattleImage[imagekind_down].width,										// 拡大縮小W
				_sysBattleImage[imagekind_down].height,										// 拡大縮小H
				3);																			// マップスタートアンカー
			pauseMenuButton[i].setSE(0);
		}

		// The pad area starts 50 pixels past a value built from the auto button's touch rectangle
		// and spans the left half of the screen.
		rangeLever.left = GMain.LEFT_X;
		rangeLever.top = autoButton.touchRect.top + autoButton.touchRect.bottom + 50;
		rangeLever.right = g.screenWidth >> 1;
		rangeLever.bottom = g.screenHeight - rangeLever.top;
	}
	
	// 処理領域再設定
	public void setRangeLever(GMain _gMain) {

		// Replaces the top edge derived in setTouchRange with a fixed 233; the bottom again
		// mirrors it.
		rangeLever.left = GMain.LEFT_X;
		rangeLever.top = 233;
		rangeLever.right = g.screenWidth >> 1;
		rangeLever.bottom = g.screenHeight - rangeLever.top;
	}

	// 自動戦闘設定初期化
	public void initAutoMove() {
	
		// Frees all 20 waypoint slots and restarts from index 0; call this before
		// setAutoMovePosition.
		autoNextIndex = 0;
		for (int i = 0; i < 20; ++i) {
			autoNextPos[i].initZero();
			autoNextFlag[i] = false;
		}
	}
	
	// 自動戦闘用移動座標の設定
	public void setAutoMovePosition(float _x, float _y) {

		// Stores (_x + 10, _y + 10) in the first free slot and marks it used; when all 20 slots
		// are used the position is dropped. autoNextIndex is not changed here.
		for (int i = 0; i < 20; ++i) {
			if (autoNextFlag[i] == false) {
				autoNextPos[i].setValue(_x + 10.0f, _y + 10.0f);
				autoNextFlag[i] = true;
				break;
			}
		}
	}
	
	/**
	 * Polls the four pause-menu buttons. Button 0 resumes, 1 opens the summon delete window with
	 * all spin states reset, 2 opens the configuration and resumes, and 3 leaves for the map and
	 * returns true at once. The result is true only for button 3.
	 */
	public boolean runPause(GMain _gMain) {
		
		// ４ボタン分回す
		for (int i = 0; i < 4; ++i) {
			if (pauseMenuButton[i].run(_gMain, true)) {
				switch (i) {
				// ポーズ解除
				case 0:
					pauseFlag = false;
					break;
				// サモン削除へ
				case 1:
					setPauseSummonDeleteFlag(true);
					// 数値初期化
					for (int j = 0; j < 5; ++j) {
						summonDeleteButtonState[j] = 0;
						summonDeleteButtonRotate[j] = 0;
					}
					break;
				// コンフィグ
				case 2:
					_gMain.setConfig((byte)0);
					pauseFlag = false;
					break;
				// マップ画面へ
				case 3:
					_gMain.setPauseEscape();
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Per-frame update. With _resultFlag set, the state timers, input, the automatic logic and the
	 * foot check are skipped, while animation, damage bookkeeping and inertia still run. With
	 * _notActionFlag set, state timers still age, but only the animation and a pending animation
	 * change are processed after them, so invincibility, the damage window and inertia pause.
	 */
	public void run(GMain _gMain, short[] _hajunData, boolean _resultFlag, boolean _notActionFlag) {

		if(!_resultFlag){
			runState(_gMain, (byte)0);
			runArmorCount();
		}
		// アニメ関係な処理
		playAnimetion(_gMain, _hajunData);

		if (_notActionFlag == true) {
			// 変型アニメチェンジ
			if (changeAnimeFlag[index] == true) {
				changeAnimeFlag[index] = false;
				setAnimetion(changeImageNo[index], changeAnimeNo[index]);
			}
			return;
		}
				
		if (hajunInvincibleFlag == true) {
			
			// The window ends on the frame the count reaches 201, so setHajunInvincibleFlag gives
			// about 200 frames of translucent, blinking invincibility.
			hajunInvincibleCount++;
			
			shadeFlag[0] = true;
			
			if (hajunInvincibleCount > 200) {
				hajunInvincibleFlag = false;
				hajunInvincibleCount = 0;
				
				shadeFlag[0] = false;
			}
		}

		
		if(!_resultFlag){
			boolean backFlag = false;
			// The system back key opens the pause menu just like the pause button, playing sound
			// 0; both also clear the summon delete window flag.
			if (_gMain.PUSH_BACK() == true) {
				backFlag = true;
				_gMain.playSE(0);
			}
			if ((pauseButton.run(_gMain, false) == true) || (backFlag == true)) {
				pauseFlag = true;
				setPauseSummonDeleteFlag(false);
			}
			
			// Order matters here. The auto toggles are read first. setAction then handles touches
			// and sets autoCancelFlag whenever input was used. setActionAutoPlay runs afterwards
			// and acts only if that flag is still clear.
			runTouchAutoPlay(_gMain);
	
			// タッチ処理
			setAction(_gMain);
			// A weapon change is accepted only when slot 1 holds no down state. It cycles
			// _hajunData[5] through 0-3, shows only the new slot's image and requests an autosave
			// through setAutoSaveFlag.
			if ((stateType[0][1] == -1) && (weaponChangeButton.run(_gMain, true) == true)) {
				_gMain.weaponChangeFlag = true;
				++_hajunData[5];
				if (_hajunData[5] >= 4) {
					_hajunData[5] = 0;
				}
				// 武器変更は内部的にはセーブ可能タイミングとする
				for (int i = 0; i < 4; ++i) {
					if (_hajunData[5] != i) {
						weaponChangeButton.linkDrawState[i] = false;
					} else {
						weaponChangeButton.linkDrawState[i] = true;
					}
				}
				_gMain.setAutoSaveFlag(0);
			}
	
			// 自動操作
			setActionAutoPlay(_gMain);
		}

		// 変型アニメチェンジ
		if (changeAnimeFlag[index] == true) {
			// Requests from setAction or the automatic logic are applied here, after input, so
			// only the last SetChangeAnime call of the frame takes effect; getRectBody then reads
			// the body rectangle of the new frame.
			changeAnimeFlag[index] = false;
			setAnimetion(changeImageNo[index], changeAnimeNo[index]);
		}
		
		// Body切り出し
		getRectBody();

		// ＨＰダメージ算出処理
		runHitPointDamageImage();
		
		// ダメージインターバル
		runDamageInterval();
		
		if (escapeIneritaFlag == true) {
			
			moveFlag[0] = true;
			moveStopFlag[index] = true;

			// Dash inertia decays speed by 12 % per frame and keeps movement on, with moveStopFlag
			// set, until 16 frames have passed.
			escapeIneritaSpeed *= 0.88f;
			moveSpeed[0] = escapeIneritaSpeed;
			++escapeIneritaCount;
			if (escapeIneritaCount > 15) {
				escapeIneritaFlag = false;
				escapeIneritaCount = 0;
			}
		}
		
		// checkFoot runs last, once this frame's movement flags are final.
		if (!_resultFlag) {
			checkFoot();
		}
	}

	// アニメーションフレーム処理後
	@Override
	protected void playAnimetionAfter() {
		
		// Runs right after setAnimetion restarts a track at frame 0 and consumes the leading
		// frame-info entries (IDs 0-5) so their effects apply at once. Each info entry sets a bit
		// in frameType (1, 2, 4, 8, 0x10, 0x20), may toggle invincibility or translucency, and
		// advances the timer by one to step past itself. Any other frame ID, or the animation
		// running out, ends the scan.
		if (anime[animePlayData[imageNo[index]][0]] != null) {

			frameType[index] = 0;
			framePointMoveAttack[index].initZero();
			
			// フレーム処理
			while (true) {
				
				if (anime[animePlayData[imageNo[index]][0]].animeMath(animePlayData[imageNo[index]][1], animePlayData[imageNo[index]][2]) == false) {
					break;
				}
				
				// フレーム算出
				int frameID = anime[imageNo[index]].GetFlameID(animePlayData[imageNo[index]][1], animePlayData[imageNo[index]][2]);
				
				anime[imageNo[index]].getFrameIDPoint(frameID, framePoint[index]);
				
				// フレーム処理
				switch (frameID) {
				// 力を与える処理
				case 0:
					frameType[index] |= 1;
					++animePlayData[imageNo[index]][2];
					break;
					
				// 攻撃時移動
				case 1:
					anime[imageNo[index]].getFrameAddIDPoint(frameID, framePointMoveAttack[index]);
					frameType[index] |= 2;
					++animePlayData[imageNo[index]][2];
					break;

					
				// 無敵開始
				case 2:
					frameType[index] |= 4;
					++animePlayData[imageNo[index]][2];
					// 無敵処理
					invincibliFlag[index] = true;
					break;

				// 無敵終了
				case 3:
					frameType[index] |= 8;
					++animePlayData[imageNo[index]][2];
					// 無敵処理
					invincibliFlag[index] = false;
					break;

				// 半透明開始
				case 4:
					frameType[index] |= 0x10;
					++animePlayData[imageNo[index]][2];
					// 半透明処理
					shadeFlag[index] = true;
					break;

				// 半透明終了
				case 5:
					frameType[index] |= 0x20;
					++animePlayData[imageNo[index]][2];
					// 半透明処理
					shadeFlag[index] = false;
					break;
					
				default:
					return;
				}
			}
		}
	}
	
	// アニメーション更新
	protected void playAnimetion(GMain _gMain, short[] _hajunData) {

		// Per-frame animation step. It captures an after-image during escape dashes, ages the
		// after-images and advances the track timer, holding it still during a dash. It then
		// processes frame-info entries and spawns attack skills, summons and the awake special
		// skill when a frame carries a non-zero point. On the last frame it returns any finished
		// action to idle.
		boolean afterDrawAnimeFlag = false;
		
		if (anime[animePlayData[imageNo[index]][0]] != null) {

		// Image 2 with an animation number below 8 is the escape dash, so after-images appear only
		// while dashing.
		if ((imageNo[index] == 2) && (animePlayData[imageNo[index]][1] < 8)) {
			afterDrawAnimeFlag = true;
		}
		// 残像
			if (afterDrawAnimeFlag == true) {
				// One capture per frame goes into the oldest slot at alpha 200; with ten slots, a
				// capture is overwritten ten frames later.
				afterDrawFlag[afterDrawLayerCount] = true;
				afterDrawCount[afterDrawLayerCount] = 0;
				afterImageNo[afterDrawLayerCount] = imageNo[index];
				afterDrawX[afterDrawLayerCount] = (short)pos[0].x;
				afterDrawY[afterDrawLayerCount] = (short)pos[0].y;
				afterXmlNo[afterDrawLayerCount] = animePlayData[imageNo[index]][0];
				afterAnimeNo[afterDrawLayerCount] = animePlayData[imageNo[index]][1];
				afterAnimeTimer[afterDrawLayerCount] = animePlayData[imageNo[index]][2];
				afterDrawAlpha[afterDrawLayerCount] = 200;
				afterDrawScale[afterDrawLayerCount] = 2.0f;
				++afterDrawLayerCount;
				if (afterDrawLayerCount >= 10) {
					afterDrawLayerCount = 0;
				}
			}
			// Each active after-image loses 20 alpha and grows 0.025 in scale per frame, and its
			// slot is freed after 15 frames.
			for (int i = 0; i < 10; ++i) {
				if (afterDrawFlag[i] == true) {
					++afterDrawCount[i];
					afterDrawAlpha[i] -= 20;
					afterDrawScale[i] += 0.025f;
					if (afterDrawCount[i] >= 15 ) {
						afterDrawFlag[i] = false;
					}
				}
			}
		
			// アニメカウント
			++animePlayData[imageNo[index]][2];

			// エスケープ中はたそうしない
			if ((escapeFlag == true) && (imageNo[index] == 2) && (animePlayData[imageNo[index]][1] < 8)) {
				// Undoing the increment freezes the dash pose for the whole dash.
				--animePlayData[imageNo[index]][2];
			}
			
			// アニメが終わったかどうか
			boolean endFlag = false;

			// frameType is rebuilt from zero every frame, so it only holds the info entries
			// crossed in this frame.
			frameType[index] = 0;
			framePoint[index].initZero();
			framePointMoveAttack[index].initZero();
			
			// フレーム処理（フレーム情報以外で抜ける）
			while (true) {
				
				// Unlike playAnimetionAfter, running off the end of the animation here sets
				// endFlag, which triggers the return to idle below.
				if (anime[animePlayData[imageNo[index]][0]].animeMath(animePlayData[imageNo[index]][1], animePlayData[imageNo[index]][2]) == false) {
					endFlag = true;
					break;
				}
				
				// フレーム算出
				int frameID = anime[imageNo[index]].GetFlameID(animePlayData[imageNo[index]][1], animePlayData[imageNo[index]][2]);
				
				anime[imageNo[index]].getFrameIDPoint(frameID, framePoint[index]);
				
				// フレーム処理
				switch (frameID) {
				// 力を与える処理
				case 0:
					frameType[index] |= 1;
					++animePlayData[imageNo[index]][2];
					// continue re-reads the entry at the new timer value, so several consecutive
					// info entries are consumed in one frame; the first other frame ID leaves
					// framePoint at that frame's point.
					continue;
					
				// 攻撃時移動
				case 1:
					anime[imageNo[index]].getFrameAddIDPoint(frameID, framePointMoveAttack[index]);
					frameType[index] |= 2;
					++animePlayData[imageNo[index]][2];
					continue;

					
				// 無敵開始
				case 2:
					frameType[index] |= 4;
					++animePlayData[imageNo[index]][2];
					// 無敵処理
					invincibliFlag[index] = true;
					continue;

				// 無敵終了
				case 3:
					frameType[index] |= 8;
					++animePlayData[imageNo[index]][2];
					// 無敵処理
					invincibliFlag[index] = false;
					continue;

				// 半透明開始
				case 4:
					frameType[index] |= 0x10;
					++animePlayData[imageNo[index]][2];
					// 半透明処理
					shadeFlag[index] = true;
					continue;

				// 半透明終了
				case 5:
					frameType[index] |= 0x20;
					++animePlayData[imageNo[index]][2];
					// 半透明処理
					shadeFlag[index] = false;
					continue;
					
				default:
					break;
				}
				
				break;
			}
			
			// アタックエフェクト
			if ((imageNo[index] == 1)
				&& (framePoint[index].x >= 1.0f || framePoint[index].x <= -1.0f || framePoint[index].y >= 1.0f || framePoint[index].y <= -1.0f)) {

				// A frame whose point lies at least 1 from zero on either axis spawns the attack
				// skill. The combo level, encoded as blocks of eight in the animation number,
				// picks the skill: below 8 skillNormalID_0 along dir, then skills 1, 2 and 3 along
				// attackDir. With the debug flag on, GMain.d_skillNumber replaces the first skill.
				if (animePlayData[imageNo[index]][1] < 8) {
					
					// デバッグの際のスキル指定
					if (_gMain.getSkillDebugFlag() == true) {
						_gMain.gSkill.runCreate(GMain.d_skillNumber, framePoint[index], attackDir[index], (byte)0, (short)0, (byte)0, false, (byte)_hajunData[5]);
					} else {
						_gMain.gSkill.runCreate(skillNormalID_0, framePoint[index], dir[index], (byte)0, (short)0, (byte)0, false, (byte)_hajunData[5]);
					}
				} else if (animePlayData[imageNo[index]][1] < 16) {
					_gMain.gSkill.runCreate(skillNormalID_1, framePoint[index], attackDir[index], (byte)0, (short)0, (byte)0, false, (byte)_hajunData[5]);
				} else if (animePlayData[imageNo[index]][1] < 24) {
					_gMain.gSkill.runCreate(skillNormalID_2, framePoint[index], attackDir[index], (byte)0, (short)0, (byte)0, false, (byte)_hajunData[5]);
				} else {
					_gMain.gSkill.runCreate(skillNormalID_3, framePoint[index], attackDir[index], (byte)0, (short)0, (byte)0, false, (byte)_hajunData[5]);
				}
			}
			
			// サモン
			if ((imageNo[index] == 2) && ((animePlayData[imageNo[index]][1] >= 16 && animePlayData[imageNo[index]][1] <= 23)
				&& (framePoint[index].x >= 1.0f || framePoint[index].x <= -1.0f || framePoint[index].y >= 1.0f || framePoint[index].y <= -1.0f))) {

				// For summon frames (image 2, animation 16-23), the summon is created at the
				// character's position plus the frame point. A facing shorter than 0.01 on both
				// axes is replaced by the unit vector for the animation's direction, using the
				// setHajunDir table.
				dir[index].normalized();

				// 向きがない場合はアニメ番号から向きを決める
				if ((dir[index].x < 0.01f) && (dir[index].x > -0.01f) && (dir[index].y < 0.01f) && (dir[index].y > -0.01f)) {
					int calcAnimeNo = animePlayData[imageNo[index]][1] % 8;
					switch (calcAnimeNo) {
					case 0:
						calcAnimeNo = 1;
						break;
					case 1:
						calcAnimeNo = 5;
						break;
					case 2:
						calcAnimeNo = 2;
						break;
					case 3:
						calcAnimeNo = 6;
						break;
					case 4:
						calcAnimeNo = 0;
						break;
					case 5:
						calcAnimeNo = 4;
						break;
					case 6:
						calcAnimeNo = 3;
						break;
					case 7:
						calcAnimeNo = 7;
						break;
					}
					dir[index].setValue(DIR_NORMALIZED_VECTOR[calcAnimeNo][0], DIR_NORMALIZED_VECTOR[calcAnimeNo][1]);
				}
				
				_gMain.gSummon.create(_gMain, pos[index].addResult(framePoint[index]), dir[index], 200.0f);

				_gMain.playSE(12);
			}

			if ((imageNo[index] == 2) && ((animePlayData[imageNo[index]][1] >= 8 && animePlayData[imageNo[index]][1] <= 15)
				&& (framePoint[index].x >= 1.0f || framePoint[index].x <= -1.0f || framePoint[index].y >= 1.0f || framePoint[index].y <= -1.0f))) {

				// Awake frames (image 2, animation 8-15) spawn the grimoire special skill with its
				// element; a pending post-action event of kind 3 is started and cleared at that
				// moment.
				_gMain.gSkill.runCreate(skillSpecialID, framePoint[index], attackDir[index], (byte)0, (short)0, skillSpecialElement, false, (byte)-1);

				if (_gMain.actionAfterEventKind != -1) {
					if (_gMain.actionAfterEventKind == 3) {
						_gMain.setNowAreaEventer(_gMain.actionAfterEventString);
						_gMain.actionAfterEventKind = -1;
					}
				}
			}
			
			if (endFlag == true) {

				// On the last frame the timer restarts, and invincibility and translucency are
				// cleared whatever the animation set.
				animePlayData[imageNo[index]][2] = 0;
				
				// 無敵終了
				invincibliFlag[index] = false;
				shadeFlag[index] = false;
			
				// Finishing the awake animation clears awakeFlag and returns to idle facing the
				// last lever direction.
				if ((imageNo[index] == 2) && (animePlayData[imageNo[index]][1] >= 8 && animePlayData[imageNo[index]][1] <= 15)) {
					awakeFlag = false;
					SetChangeAnime((byte)0, (short)leverDirLast);
				}
				
				// While a down state is active this returns before the action flags are cleared,
				// leaving the down animation alone.
				if (stateType[0][1] != -1) {
					return;
				}
				
				// A finished action returns to idle and closes the cancel window, so a buffered
				// request that never got its window is lost.
				if (actionFlag == true) {
					actionFlag = false;
					actionCancelFlag = false;
					SetChangeAnime((byte)0, (short)leverDirLast);
				}
				
				// A finished escape returns to idle facing the dash direction and makes that the
				// last lever direction.
				if (escapeFlag == true) {
					escapeFlag = false;
					escapeCount = 0;
					SetChangeAnime((byte)0, (short)escapeDir);
					leverDirLast = escapeDir;
				}
				
				if (awakeFlag == true) {
					awakeFlag = false;
					SetChangeAnime((byte)0, (short)leverDirLast);
				}

				if (summonFlag == true) {
					summonFlag = false;
					SetChangeAnime((byte)0, (short)leverDirLast);
				}

				if (attackFlag == true) {
					attackFlag = false;
					SetChangeAnime((byte)0, (short)leverDirLast);
				}
			}
		}
	}
	
	// オートボタン処理
	private void runTouchAutoPlay(GMain _gMain) {

		// The toggles are ignored while _gMain.autoBattleFlag is set. Full auto switches both
		// flags together, while plain auto switches auto and always clears full auto. When full
		// auto is not enabled, only a notice flag is set and the auto button is not checked this
		// frame.
		if (_gMain.autoBattleFlag == false) {
			if (autoFullButton.run(_gMain, false)){
				// フルオートが使えない場合は通知フラグのみ設定
				if (_gMain.isFullAutoEnable() == false) {
					_gMain.setFullAutoNotFlag(true);
					return;
				} else {
					if (autoFullFlag == false) {
						autoFullFlag = true;
						autoFlag = true;
					} else {
						autoFullFlag = false;
						autoFlag = false;
					}
				}
			}
			if (autoButton.run(_gMain, false)){
				
				if (autoFlag == false) {
					autoFullFlag = false;
					autoFlag = true;
				} else {
					autoFullFlag = false;
					autoFlag = false;
				}
			}
		}
	}
	// サモン削除ウィンドウのタッチ処理
	public void runTouchSummonDelete(GMain _gMain) {

		// The back key or the close button closes the window.
		boolean backFlag = false;
		if (_gMain.PUSH_BACK() == true) {
			backFlag = true;
			_gMain.playSE(1);
		}

		if ((summonWindowDeleteButton.run(_gMain, true) == true) || (backFlag == true)){
			setPauseSummonDeleteFlag(false);
		} else {

			// Otherwise a bitmask of grimoire types with a live servant is built (live types 0 and
			// 3 give 0b1001); buttons of absent types are disabled and reset to idle.
			int activeServantFlag = 0;
			for (int i = 0; i < _gMain.gServa.maxLength; ++i) {
				if (_gMain.gServa.getServaStateLive(i) == true) {
					activeServantFlag |= (1 << _gMain.gServa.grimoireType[i]);
				}
			}

			for (int i = 0; i < 5; ++i) {
			
				// 停止中のものは表示しない
				if ((activeServantFlag & (1 << i)) == 0) {
					summonDeleteButton[i].touchDisable();
					summonDeleteButtonState[i] = 0;
				} else{
					
					// 回っている時のタッチを受け付けない
					if (summonDeleteButtonState[i] == 1) {
						
						// A spinning button is not polled, so taps are ignored. It gains 36
						// degrees per frame and becomes armed on the frame after reaching 360,
						// about eleven frames after the first tap.
						if (summonDeleteButtonRotate[i] >= 360) {
							summonDeleteButtonState[i] = 2;
						}
						summonDeleteButtonRotate[i] += 36.0f;

					} else {
						summonDeleteButton[i].touchEnable();
						
						if (summonDeleteButton[i].run(_gMain, true) == true) {
							// A first tap resets every other button to idle and starts this one
							// spinning; a tap on an armed button deletes that grimoire's servant
							// through gServa.
							if (summonDeleteButtonState[i] == 0) {
								for (int j = 0; j < 5; ++j) {
									summonDeleteButtonState[j] = 0;
								}
								summonDeleteButtonState[i] = 1;
								summonDeleteButtonRotate[i] = 0;
							} else if (summonDeleteButtonState[i] == 2) {
								// Disarms the button before the servant is deleted.
								summonDeleteButtonState[i] = 0;
								_gMain.gServa.deleteGrimoireServant((byte)i, this);
							}
						}	
					}
				}
			}
		}
	}
	
	// タッチ処理（タッチアニメーション）
	private void setAction(GMain _gMain) {
		
		// Cleared each frame; any handled input below sets it, which keeps setActionAutoPlay from
		// acting in the same frame.
		autoCancelFlag = false;
		
		// アウェイク
		if (awakeUseFlag == true) {
			
			// The hold phase lasts awakeHoldCount frames, after which initAwakeStatus drops the
			// awake multipliers; the cool-down phase then lasts awakeCoolCount frames. With 300
			// and 600, awake lasts 300 frames and can be used again 600 frames later.
			++awakeCount;
			
			if (awakeHoldFlag == true) {
				if (awakeCount >= awakeHoldCount) {
					awakeCount = 0;
					awakeHoldFlag = false;
					// アウェイクの初期化
					initAwakeStatus();
				}
			} else {
				// この状態中はクールタイムを進めない
				if(stateType[0][1] == 2){
					// While slot 1 holds type 2, this decrement cancels the increment, pausing the
					// cool-down.
					--awakeCount;
				}
				
				if (awakeCount >= awakeCoolCount) {
					awakeCount = 0;
					awakeUseFlag = false;
				}
			}
		}

		// 魔道書
		if (summonReuseFlag == false) {
			// The > test makes the wait one frame longer than summonReuseMaxCount.
			++summonReuseCount;
			if (summonReuseCount > summonReuseMaxCount) {
				summonReuseCount = 0;
				summonReuseFlag = true;
			}
		}
		
		// 回避再利用
		if (escapeReuseFlag == false) {
			
			// Same one-frame-longer wait as summon; becoming ready starts the flash.
			++escapeReuseCount;
			
			if (escapeReuseCount > escapeReuseMaxCount) {
				escapeReuseCount = 0;
				escapeReuseFlag = true;
				escapeReuseFlashFlag = true;
				escapeReuseFlashCount = 0;
				escapeReuseFlashAlpha = 0;
			}
		}
		// 回避再利用点滅
		if (escapeReuseFlashFlag == true) {
			++escapeReuseFlashCount;
			if(escapeReuseFlashCount < 6){
				escapeReuseFlashAlpha += 50;
			}else if(escapeReuseFlashCount < 11) {
				escapeReuseFlashAlpha -= 50;
			}else{
				escapeReuseFlashFlag = false;
				escapeReuseFlashCount = 0;
				escapeReuseFlashAlpha = 0;
			}
		}
		
		// Movement is off by default each frame and is switched on only by a pad, dash or
		// automatic branch below.
		moveFlag[index] = false;
		
		// パット操作の開始
		if ((moveInitFlag == false) && (moveRefuseFlag == false) && (gSys.checkStartRectPosition(rangeLever.left, rangeLever.top, rangeLever.right, rangeLever.bottom, touchVector)) && (touchVector.x < padLimitX)) {
			// On the first frame of a pad touch with saveDataSystem[9] equal to 0, both the pad
			// centre and the lever jump to the touch point. Otherwise the lever starts from
			// leverInitVector and the pad stays where it is.
			moveInitFlag = true;
			autoCancelFlag = true;
			if (_gMain.saveDataSystem[9] == 0) {
				padVector.setValue(touchVector);
				leverVector.setValue(touchVector);
			} else {
				leverVector.setValue(leverInitVector);
			}
			leverMoveVector.setValue(touchVector);
		}

		boolean backStepFlag = false;
		boolean cursorWalkFlag = false;

		// レバータッチ操作処理
		if (gSys.checkStartRectPosition(rangeLever.left, rangeLever.top, rangeLever.right, rangeLever.bottom, touchVector) && (moveRefuseFlag == false) && (touchVector.x < padLimitX)) {
		
			// While the touch is held, the lever offset from the pad centre is measured before
			// clamping. Under 35 pixels means slow walk, and over 65 is clamped to a radius of 65,
			// so a touch 100 pixels right of centre draws the lever 65 right. Under 10 is a dead
			// zone that sets leverDir to -1 but still updates leverDirLast.
			moveRunFlag = true;
			autoCancelFlag = true;
			
			leverMoveVector.setValue(touchVector);
			
			Vector2 cursolVector = leverMoveVector.subResult(padVector);

			float len = cursolVector.len();

			if (len < 35.0f) {
				cursorWalkFlag = true;
			}
			if (len > 65.0f) {
				
				cursolVector.normalized();
				cursolVector.mul(65.0f);
				
				// タッチ再設定ベクトル
				leverMoveVector.setValue(padVector.addResult(cursolVector));
			}

			cursolVector = new Vector2(leverMoveVector.subResult(padVector));
			
			// カーソルの角度
			moveDegree = getVectorRotate(cursolVector);

			leverDir = getAnimeNoDegree(moveDegree);
			
			leverDirLast = leverDir;
			
			if (len < 10) {
				leverDir = -1;
			} else {
				// ここでキャラクタの向きを修正
				dir[index].setValue(cursolVector);
			}
			
			// フリック処理
			if (_gMain.saveDataSystem[8] == 0 && stateType[0][1] == -1 && stateType[0][0] != 6 && escapeReuseFlag) {
				// In flick mode (saveDataSystem[8] equal to 0), every held frame is recorded into
				// the three-slot ring, but only when not downed, not cursed (slot 0 type 6) and
				// escape is ready.
				flickVector[flickCount].setValue(touchVector);
				++flickCount;
				if (flickCount >= 3) {
					flickCount = 0;
				}
				flickInitlag = true;
			}
			// ボタンの｛押しっぱなし｝と同時処理を可能にするコマンド
			autoButton.setOutTouchOnceThrough(true);
			autoFullButton.setOutTouchOnceThrough(true);
			pauseButton.setOutTouchOnceThrough(true);
		} else {

			// Lifting the finger returns the buttons to normal touch handling and stops movement
			// unless the automatic logic moved the character last frame. The lever goes back to
			// its rest position, and with saveDataSystem[9] equal to 1 the pad goes back to
			// padInitVector.
			autoButton.setOutTouchOnceThrough(false);
			autoFullButton.setOutTouchOnceThrough(false);
			pauseButton.setOutTouchOnceThrough(false);
			
			moveRunFlag = false;
			moveInitFlag = false;
			if (autoMoveInitCncelFlag == false) {
				moveFlag[index] = false;
				moveSpeed[index] = 0.0f;
				speedFalse[index] = 0;
			}
			if (_gMain.saveDataSystem[9] == 1) {
				padVector.setValue(padInitVector);
				leverMoveVector.setValue(leverInitVector);
			} else {
				leverMoveVector.setValue(leverVector);
			}
			// leverDir -1 means no direction, which blocks pad walking below.
			leverDir = -1;
			
			// フリックの判定
			if (flickInitlag == true && _gMain.saveDataSystem[8] == 0 
				&& stateType[0][1] == -1
				&& stateType[0][0] != 6
				&& escapeReuseFlag) {

				// On release, the flick test sums the two most recent segments of the ring.
				// Samples (100,300), (140,300) and (210,300) give 40 + 70 = 110, which is above
				// 100, so an escape is queued with vector (70,0), the newest segment. A newest
				// segment shorter than 0.01 on both axes is replaced by the offset from
				// padInitVector.
				int myNO = flickCount - 1;
				if (myNO < 0) {
					myNO = 2;
				}
				
				float flickLength = 0;
				Vector2 cacVector = new Vector2();
				
				for (int i = 0; i < 2; ++i) {
					
					int slaveNO = myNO - 1;
					if (slaveNO < 0) {
						slaveNO = 2;
					}
					
					if (i == 0) {
						
						// フリック角度の採用（ベクトル長さが極端に短い場合はパットの原点設定）
						escapeHoldVector[escapeHoldCount].setValue(flickVector[myNO].subResult(flickVector[slaveNO]));
						
						if (escapeHoldVector[escapeHoldCount].x < 0.01f && escapeHoldVector[escapeHoldCount].x > -0.01f
								&& escapeHoldVector[escapeHoldCount].y < 0.01f && escapeHoldVector[escapeHoldCount].y > -0.01f) {
							escapeHoldVector[escapeHoldCount].setValue(flickVector[myNO].subResult(padInitVector));
						}
					}
					
					cacVector.setValue(flickVector[myNO].subResult(flickVector[slaveNO]));
					
					float len	= cacVector.len();
					flickLength += len;
					
					--myNO;
					if (myNO < 0) {
						myNO = 2;
					}
				}

				// A flick queues an escape only when the write slot is free; once all three slots
				// are used, later flicks still start the cool-down but are not queued.
				if (flickLength > 100.0f) {
					if (escapeHoldFlag[escapeHoldCount] == false) {
						escapeHoldFlag[escapeHoldCount] = true;
						++escapeHoldCount;
						if (escapeHoldCount >= 3) {
							escapeHoldCount = 2;
						}
					}
					
					// backStepFlag lets a flick made during an action be buffered as an escape
					// request.
					backStepFlag = true;
					
					// 回避再利用フラグの初期化
					escapeReuseFlag = false;
					escapeReuseFlashFlag = false;
				}
				flickInitlag = false;
				// Refilling the ring with leverInitVector means the next touch's first segments
				// are measured from that point.
				for (int i = 0; i < 3; ++i) {
					flickVector[i].setValue(leverInitVector.x, leverInitVector.y);
				}
			}
		}
		
		// ボタン操作の場合
		if ((_gMain.saveDataSystem[8] == 1) && (stateType[0][0] != 6) && (escapeReuseFlag)) {
		
			// Button mode queues an escape in slot 0 along the current facing. A zero facing is
			// rebuilt from the current animation's direction with the setHajunDir table, and the
			// facing itself is updated.
			if (escapeButton.run(_gMain, true) && escapeHoldFlag[0] == false) {
				escapeHoldFlag[0] = true;
				escapeHoldVector[0].setValue(dir[0].normalizedResult());
				
				// 向きがない場合はアニメ番号から向きを決める
				if (escapeHoldVector[0].x < 0.01f && escapeHoldVector[0].x > -0.01f
						&& escapeHoldVector[0].y < 0.01f && escapeHoldVector[0].y > -0.01f) {
					int calcAnimeNo = animePlayData[imageNo[0]][1] % 8;
					switch (calcAnimeNo) {
					case 0:
						calcAnimeNo = 1;
						break;
					case 1:
						calcAnimeNo = 5;
						break;
					case 2:
						calcAnimeNo = 2;
						break;
					case 3:
						calcAnimeNo = 6;
						break;
					case 4:
						calcAnimeNo = 0;
						break;
					case 5:
						calcAnimeNo = 4;
						break;
					case 6:
						calcAnimeNo = 3;
						break;
					case 7:
						calcAnimeNo = 7;
						break;
					}
					dir[0].setValue(DIR_NORMALIZED_VECTOR[calcAnimeNo][0], DIR_NORMALIZED_VECTOR[calcAnimeNo][1]);
					escapeHoldVector[0].setValue(dir[0]);
				}
	
				// The count advances even though button mode always writes slot 0.
				++escapeHoldCount;
				if (escapeHoldCount >= 3) {
					escapeHoldCount = 2;
				}
	
				backStepFlag = true;
				
				// 回避再利用フラグの初期化
				escapeReuseFlag = false;
				escapeReuseFlashFlag = false;
			}
	
			// 再利用ボタンが光っていて	操作可能時はフラグを切る
			if (escapeReuseFlashFlag && escapeButton.pushFlag) {
				// Pressing the escape button while it flashes stops the flash.
				escapeReuseFlashFlag = false;
			}
		}
		
		// ダウンからの復帰操作
		if (stateType[0][1] != -1) {
			// 画面の下部を操作可能にする
			if (gSys.checkTouchRectPosition(0, g.screenHeight - 400, g.screenWidth, g.screenHeight, downVector)) {
				// Down recovery uses touches in the bottom 400 pixels. A new touch after 1-6
				// released frames adds 6 to the down timer, and a held touch that moves more than
				// about 28.3 pixels since the last frame adds 2. runState ends the state once
				// stateCount exceeds stateMaxCount, so each addition shortens the down.
				// runRebagacha gets 2 for an effective input and 1 otherwise.
				if (downTouchInitFlag == false) {
					downPrevVector.setValue(downVector);
					downTouchInitFlag = true;
					
					if (downTouchCount > 0 && downTouchCount < DOWN_TOUCH_MIN_COUNT) {
						stateCount[0][1] += 6;
						_gMain.runRebagacha(2);
					} else {
						_gMain.runRebagacha(1);
					}
					// Resetting to 0 starts the released-frame count for the next tap.
					downTouchCount = 0;
				} else {
					
					// ダウンからの回復処理
					downPrevVector.sub(downVector);
					// downPrevVector becomes previous minus current, and its squared length is
					// compared, so no square root is needed.
					if (downPrevVector.len2() > DOWN_AXEL_LENGTH) {						
						stateCount[0][1] += 2;
						_gMain.runRebagacha(2);
					}else{
						// カウントのみの処理（エフェクト起動なし）
						_gMain.runRebagacha(1);
					}
					// Storing the current point makes the next comparison a per-frame drag
					// distance.
					downPrevVector.setValue(downVector);
					downTouchCount = 0;
				}
			} else {
				// Releasing lets the next touch count as a new tap.
				downTouchInitFlag = false;
				_gMain.runRebagacha(1);
				// クリック回数設定
				if(downTouchCount > -1 && downTouchCount < 100){
					// Counting stops at 100 and never starts from -1.
					downTouchCount++;
				}
			}
		} else {
			// Outside a down state tap counting is switched off.
			downTouchInitFlag = false;
			downTouchCount = -1;
		}
		
		if (kickBackFlag[0] == true) {
			
			// Knockback overrides input: the knockback animation (image 0, direction + 16) plays
			// unless downed, and held buttons are reset so they do not fire afterwards.
			runKickBack(0);
			
			autoCancelFlag = true;
			
			if (stateType[0][1] == -1) {
				SetChangeAnime((byte)0, (short)(kickBackDir[0] + 16));
			}
			attackButton.initButton();
			awakeButton.initButton();
			summonButton.initButton();
			escapeButton.initButton();
		} else if (stateType[0][1] != -1){
			// While downed, no action is taken and the buttons are reset.
			moveFlag[0] = false;
			moveStopFlag[0] = false;
			autoCancelFlag = true;
			
			attackButton.initButton();
			awakeButton.initButton();
			summonButton.initButton();
			escapeButton.initButton();
		} else if (awakeFlag == false && summonFlag == false) {
			
			// Actions are only read while no awake or summon is pending.
			boolean attackDrainCancelFlag = false;
			// A press sets attackFlag and is also recorded as a bufferable attack request.
			if (attackButton.run(_gMain, true) == true) {

				autoCancelFlag = true;
				
				if (imageNo[index] != 1) {
					attackFlag = false;
				}
				
				// ＭＰ回復の消費は次のフレーム処理で行う
				attackDrainCancelFlag = true;
				
				attackFlag = true;
			}

			boolean awakeDrainCancelFlag = false;
			// Awake is read only while unused and not silenced (slot 0 type 7); outside an action
			// it becomes pending at once, and during one it is only buffered.
			if ((awakeUseFlag == false) && (stateType[0][0] != 7)) {
				if (awakeButton.run(_gMain, true) == true) {

					autoCancelFlag = true;

					awakeDrainCancelFlag = true;
					if (actionFlag == false) {
						awakeFlag = true;
					}
				}
 			} else {
 				// アイコンの点灯を止める処理
 				awakeButton.initButton();
			}

			boolean summonDrainCancelFlag = false;
			// A completed hold on the summon spot warps every enabled servant next to the
			// character and arms summonWarpAfterFlag.
			if (summonHoldButton.run(_gMain, false) == true) {
				setServantWarpData(_gMain, -1);
				summonWarpAfterFlag = true;
			}
			// The next summon tap is swallowed if a warp just happened; either way the flag is
			// cleared.
			if (summonButton.run(_gMain, true)) {

				if (summonWarpAfterFlag == false) {
					autoCancelFlag = true;
					summonDrainCancelFlag = true;
					if (actionFlag == false) {
						summonFlag = true;
					}
				}
				summonWarpAfterFlag = false;
			}
			
			// During an action, a frame with info bit 1 clears actionCancelFlag, which opens the
			// window for the buffered request below; a frame with no info at all still blocks the
			// automatic logic.
			if (actionFlag == true) {

				if ((frameType[index] & 1) > 0) {
					actionCancelFlag = false;
				} else if (frameType[index] == 0) {
					autoCancelFlag = true;
				}
				
				boolean attackCancelFlag = false;
				// Attack during an escape dash cancels the dash into an attack at the dash's
				// facing, drops invincibility and turns the request into an attack at combo level
				// 0.
				if ((imageNo[index] == 2) && (animePlayData[imageNo[index]][1] < 8)) {
					if (attackFlag == true) {
						if (escapeFlag == true) {
							actionCancelFlag = false;
							actionCancelType = 2;
							attackLevel = 0;
							attackCancelFlag = true;
							SetChangeAnime((byte)1, (short)(animePlayData[imageNo[index]][1] % 8));
							
							invincibliFlag[0] = false;
						}
					}
				}
				
				boolean escapeCancelFlag = false;
				// 距離減点ルールを考慮し、５フレームまで
				if ((escapeFlag == true) && (escapeCount <= 5)) {
					// For dash counts up to 5 the buffer logic is skipped so the dash keeps
					// moving, unless it is being cancelled into an attack.
					escapeCancelFlag = true;
				}
				
				if(attackCancelFlag == true || escapeCancelFlag == false) {
				
					// While the window is closed, requests are only recorded; the highest-priority
					// one survives and the frame ends here.
					if (actionCancelFlag == true) {
						
						if (backStepFlag == true) {
							actionCancelType = 1;
						}
						if (attackDrainCancelFlag == true) {
							actionCancelType = 2;
						}

						if (summonDrainCancelFlag == true) {
							actionCancelType = 4;
						}

						if (awakeDrainCancelFlag == true) {
							actionCancelType = 8;
						}
						// 行動キャンセルアクション後はここでリターン
						return;
					} else if ((actionCancelType & 1) > 0) {
						// A buffered escape pops the queue into escapeVector, moves along it and
						// picks the dash animation from its angle. The queue shift keeps order:
						// [A,B,C] with count 2 becomes [B,C,-] with count 2, and [A,B,-] with
						// count 2 becomes [B,-,-] with count 1.
						if (escapeHoldFlag[0] == true && escapeFlag == false) {
							escapeCount = 0;
							escapeFlag = true;
							escapeVector.setValue(escapeHoldVector[0]);
							escapeHoldFlag[0] = false;
							// 0を消して 1を0 に持ってくる
							int setIndex = 0;
							for (int i = 1; i < 3; ++i) {
								if (escapeHoldFlag[i] == true) {
									escapeHoldFlag[i - 1] = true;
									escapeHoldFlag[i] = false;
									escapeHoldVector[i - 1].setValue(escapeHoldVector[i]);
									if (i == 2) {
										setIndex = 1;
									}
								}
							}
							--escapeHoldCount;
							escapeHoldCount += setIndex;
							
							moveVector[index].setValue(escapeVector);
							// Only the angle uses the mirrored y; moveVector was copied before the
							// flip, and dir is left as it was.
							escapeVector.y *= -1;
							float degree = getVectorRotate(escapeVector);

							escapeDir = getAnimeNoDegree(degree);
							
							SetChangeAnime((byte)2, (short)escapeDir);
							
							autoCancelFlag = true;
						}
						if (escapeFlag == true) {
							// Dash frames mirror the main escape path: speed 20 for five frames,
							// then the follow-through animation with inertia starting at 17.
							if (escapeCount < 5) {
								moveFlag[index] = true;
								moveSpeed[index] = 20.0f;
								moveStopFlag[index] = false;
								escapeIneritaFlag = false;
								escapeIneritaCount = 0;
								++escapeCount;
								actionFlag = true;
							} else if (escapeCount == 5) {
								SetChangeAnime((byte)2, (short)(animePlayData[imageNo[index]][1] + 24));
								attackDir[index].setValue(dir[0]);
								++escapeCount;
								escapeIneritaFlag = true;
								escapeIneritaCount = 0;
								escapeIneritaSpeed = 17.0f;
							} else {
								moveFlag[index] = false;
								moveSpeed[index] = 0.0f;
							}
							actionCancelType = 0;
							autoCancelFlag = true;
							return;
						}
					} else if ((actionCancelType & 2) > 0) {
						
						// 通常は２段、アウェイク中は３段までコンボ
						if (awakeHoldFlag == true) {
							// Combo limit: normally up to attackLevel 2 (three hits), while awake
							// up to 3 (four hits); once the limit is reached the request is
							// dropped.
							if (attackLevel >= 3) {
								actionCancelType = 0;
								return;
							}
						} else if (attackLevel >= 2) {
							actionCancelType = 0;
							return;
						}
						
						// The next hit uses animation lever direction + 8 * level. In the
						// dash-cancel case the attack animation was already set above, so the dash
						// is ended and inertia starts instead.
						if (attackCancelFlag == false) {
							++attackLevel;
							SetChangeAnime((byte)1, (short)(leverDirLast + (attackLevel * 8)));
						} else {
							escapeFlag = false;
							escapeCount = 0;
							escapeIneritaFlag = true;
							escapeIneritaCount = 0;
							escapeIneritaSpeed = 17.0f;
							attackFlag = false;
						}

						attackDir[index].setValue(dir[0]);

						actionCancelFlag = true;
						autoCancelFlag = true;
					} else if ((actionCancelType & 4) > 0) {
						// A buffered summon starts only if the cool-down is over; otherwise the
						// reset below discards it.
						if (summonReuseFlag == true) {
							summonFlag = true;
							SetChangeAnime((byte)2, (short)(leverDirLast + 16));							
							
							actionFlag = false;
							actionCancelType = 0;
							autoCancelFlag = true;
							
							summonReuseCount = 0;
							summonReuseFlag = false;
						}
					} else if ((actionCancelType & 8) > 0) {
						// A buffered awake starts only if awake is unused; it applies the
						// multipliers, plays image 2 animation direction + 8 and calls
						// setAwakeStop.
						if (awakeUseFlag == false) {
							
							awakeFlag = true;
							awakeUseFlag = true;
							awakeHoldFlag = true;
							
							setAwakeStatus();
							
							SetChangeAnime((byte)2, (short)(leverDirLast + 8));
							_gMain.setAwakeStop();
							attackDir[index].setValue(dir[0]);
							
							autoCancelFlag = true;
						}
					}
					actionCancelType = 0;
					return;
				}
			}
			// エスケープ処理
			if (escapeHoldFlag[0] == true && escapeFlag == false) {
				// The main escape start pops the next queued escape, faces along it and plays
				// sound 16; the queue shift matches the buffered path.
				escapeCount = 0;
				escapeFlag = true;
				// 回避ベクトル登録
				escapeVector.setValue(escapeHoldVector[0]);
				// フラグとベクトルの履き出し
				escapeHoldFlag[0] = false;
				int setIndex = 0;
				for (int i = 1; i < 3; ++i) {
					if (escapeHoldFlag[i] == true) {
						escapeHoldFlag[i - 1] = true;
						escapeHoldFlag[i] = false;
						escapeHoldVector[i - 1].setValue(escapeHoldVector[i]);
						if (i == 2) {
							setIndex = 1;
						}
					}
				}
				--escapeHoldCount;
				escapeHoldCount += setIndex;
				
				// 移動方向の設定
				moveVector[index].setValue(escapeVector);
				// Facing follows the dash here, unlike the buffered path.
				dir[index].setValue(moveVector[index]);
				dir[index].normalized();
				
				float degree = getVectorRotate(escapeVector);

				escapeDir = getAnimeNoDegree(degree);
				
				SetChangeAnime((byte)2, (short)escapeDir);
				autoCancelFlag = true;

				_gMain.playSE(16);
			}
			
			// エスケープ動作処理
			if (escapeFlag == true) {
				// The dash moves at speed 20 for five frames with moveStopFlag cleared. One more
				// frame then switches to the follow-through (animation + 24) and hands over to
				// inertia at 17, and a pending post-action event of kind 2 starts at that point.
				// Later frames keep the character still until the animation ends.
				if (escapeCount < 5) {
					moveFlag[index] = true;
					moveSpeed[index] = 20.0f;
					moveStopFlag[index] = false;
					escapeIneritaFlag = false;
					escapeIneritaCount = 0;
					++escapeCount;
					
					actionFlag = true;
				} else if (escapeCount == 5) {
					SetChangeAnime((byte)2, (short)(animePlayData[imageNo[index]][1] + 24));
					
					++escapeCount;
					
					actionFlag = true;
					
					escapeIneritaFlag = true;
					escapeIneritaCount = 0;
					escapeIneritaSpeed = 17.0f;
					
					// 回避後の処理
					if (_gMain.actionAfterEventKind != -1) {
						if (_gMain.actionAfterEventKind == 2) {
							_gMain.setNowAreaEventer(_gMain.actionAfterEventString);
							_gMain.actionAfterEventKind = -1;
						}
					}
				} else {
					moveFlag[index] = false;
					moveSpeed[index] = 0.0f;
				}
				
				// A dash cancels any pending attack, awake or summon.
				attackFlag = false;
				awakeFlag = false;
				summonFlag = false;
				
				autoCancelFlag = true;
			} else {
				// Otherwise the first match wins: awake (if unused and no attack is pending),
				// summon (if ready and no attack is pending), attack from combo level 0, pad
				// walking, or idle.
				if ((awakeUseFlag == false) && (awakeFlag == true) && (attackFlag == false)) {
					
					awakeUseFlag = true;
					awakeHoldFlag = true;
					
					setAwakeStatus();
					
					SetChangeAnime((byte)2, (short)(leverDirLast + 8));
					_gMain.setAwakeStop();
					attackDir[index].setValue(dir[0]);
					
					autoCancelFlag = true;

				} else {
					awakeFlag = false;
					
					if ((summonFlag == true) && (attackFlag == false) && (summonReuseFlag == true)) {
						SetChangeAnime((byte)2, (short)(leverDirLast + 16));
						autoCancelFlag = true;
						
						summonReuseFlag = false;
						summonReuseCount = 0;
					} else {
						summonFlag = false;
						
						if (attackFlag == true) {
							
							actionFlag = true;
							actionCancelFlag = true;
							actionCancelType = 0;
							attackLevel = 0;
								
							SetChangeAnime((byte)1, (short)leverDirLast);
							// 攻撃時の向き
							attackDir[index].setValue(dir[0]);
							
							autoCancelFlag = true;
						} else {
							// チェンジ処理はそれぞれではなくここで一括処理
							if ((moveRunFlag == true) && (escapeIneritaFlag == false) && (leverDir != -1)) {
								// Walking needs an active pad, no inertia and the lever outside
								// the dead zone. speedFalse ramps using the SPEED_LIST row for
								// speedPower: column 0 is the start speed, column 1 the per-frame
								// factor and column 2 the cap. A slow-walk touch then decays the
								// speed by 11 % per frame, down to no less than 5.
								autoCancelFlag = true;
								
								moveFlag[index] = true;
								moveStopFlag[index] = false;

								SetChangeAnime((byte)0, (short)(leverDir + 8));

								// The move vector is the unit +x vector rotated by the lever
								// angle.
								moveVector[index].setValue(new Vector2(1, 0).rotDegree(moveDegree));
								dir[index].setValue(moveVector[index]);
								dir[index].normalized(); 
								
								if (speedFalse[index] < SPEED_LIST[speedPower[index]][0]) {
									// スピードの初期スタート
									speedFalse[index] = SPEED_LIST[speedPower[index]][0];
								} else if (speedFalse[index] < SPEED_LIST[speedPower[index]][2]) {
									// 加速処理
									speedFalse[index] *= SPEED_LIST[speedPower[index]][1];
								}
								if (speedFalse[index] >= SPEED_LIST[speedPower[index]][2]) {
									// スピードの終了値
									speedFalse[index] = SPEED_LIST[speedPower[index]][2];
								}
								
								if (cursorWalkFlag == true) {
									if (speedFalse[index] > 5.0f) {
										speedFalse[index] *= 0.89f;
									}
									if (speedFalse[index] < 5.0f) {
										speedFalse[index] = 5.0f;
									}
								}
								
								moveSpeed[index] = speedFalse[index];
							} else {
								// With no movement, the idle animation faces the last lever
								// direction.
								SetChangeAnime((byte)0, (short)leverDirLast);
							}
						}
					}
				}
			}
		}
	}
	
	// タッチ処理（自動攻撃関連）
	private void setActionAutoPlay(GMain _gMain) {
		
		// Acts only when setAction handled no input this frame, auto or full auto is on, and no
		// awake or summon is pending.
		autoMoveInitCncelFlag = false;
		if ((autoCancelFlag == false) && (autoFlag == true || autoFullFlag == true) && (awakeFlag == false && summonFlag == false)) {
			
			// ターゲットが有効かチェック
			if (autoTargetFlag == true) {
				// The remembered enemy target is dropped when its slot is no longer alive.
				switch (autoTargetType) {
				case 1:
					if (_gMain.gEnemy.state[autoTargetIndex] == false) {
						autoTargetFlag = false;
					}
					break;
				}
			}

			boolean enemyExistFlag = false;
			boolean treasureExistFlag = false;
			
			if (autoTargetFlag == false) {
				// 敵が存在するかチェック
				for (int i = 0; i < _gMain.gEnemy.maxLength; ++i) {
					if (_gMain.gEnemy.state[i] == true) {
						// Enemies of type 3 or 6 are neither counted as present nor targeted here.
						if (_gMain.gEnemy.getEnemyType(i) != 3 && _gMain.gEnemy.getEnemyType(i) != 6) {
							enemyExistFlag = true;
							break;
						}
					}
				}
			} else {
				switch (autoTargetType) {
				case 1:
					enemyExistFlag = true;
					break;
				}
			}
			
			Vector2 getVector = new Vector2();

			// With no enemy, any action is stopped and the character walks toward
			// autoNextPos[autoNextIndex] if the map gives a step toward it and that slot is in
			// use; otherwise movement and pooled movement are reset.
			if (enemyExistFlag == false && treasureExistFlag == false) {
				actionFlag = false;

				actionFlag = false;
				attackFlag = false;
				attackLevel = 0;
				actionCancelFlag = false;
				
				if (runAutoMoveActionAfter() && gMap.getGotoPoint(pos[index], rectMap[index], autoNextPos[autoNextIndex], getVector, _gMain.gameTimer) && autoNextFlag[autoNextIndex]) {
					byte animeNo;
					poolMoveRun(0, getVector);
					// 角度の算出
					if (getVector.x == 0) {
						// The eight-way facing comes from the signs of the step: (0,-y) gives 4,
						// (0,+y) 0, (-x,0) 2, (+x,0) 6, and the diagonals 7 (+x,+y), 1 (-x,+y), 5
						// (+x,-y) and 3 (-x,-y). These match getAnimeNoDegree's sectors.
						if (getVector.y < 0) {
							animeNo = 4;
						} else {
							animeNo = 0;
						}
					} else if (getVector.y == 0) {
						if (getVector.x < 0) {
							animeNo = 2;
						} else {
							animeNo = 6;
						}
					} else {
						if (getVector.y > 0) {
							if (getVector.x > 0) {
								animeNo = 7;
							} else {
								animeNo = 1;
							}
						} else {
							if (getVector.x > 0) {
								animeNo = 5;
							} else {
								animeNo = 3;
							}
						}
					}
			
					// Same acceleration as pad walking, without the slow-walk decay.
					if (speedFalse[index] < SPEED_LIST[speedPower[index]][0]) {
						// スピードの初期スタート
						speedFalse[index] = SPEED_LIST[speedPower[index]][0];
					} else if (speedFalse[index] < SPEED_LIST[speedPower[index]][2]) {
						// 加速処理
						speedFalse[index] *= SPEED_LIST[speedPower[index]][1];
					}
					if (speedFalse[index] >= SPEED_LIST[speedPower[index]][2]) {
						// スピードの終了値
						speedFalse[index] = SPEED_LIST[speedPower[index]][2];
					}
					moveFlag[index] = true;
					moveStopFlag[index] = false;
					moveVector[index].setValue(getVector);
					moveSpeed[index] = speedFalse[index];
					dir[index].setValue(getVector);
					dir[index].normalized(); 
					
					autoMoveInitCncelFlag = true;
					SetChangeAnime((byte)0, (short)(animeNo + 8));
				} else {
					moveFlag[index] = false;
					moveSpeed[index] = 0.0f;
					speedFalse[index] = 0;
					poolMoveInit(0);
				}
			} else if (treasureExistFlag == false) {
				// 敵の場合
				if (autoTargetFlag == false) {
					// Picks the nearest live enemy by squared distance; this is the only place a
					// target is chosen.
					float len = 1000000000;
					for (int i = 0; i < _gMain.gEnemy.maxLength; ++i) {
						if (_gMain.gEnemy.state[i] == true) {
							if (_gMain.gEnemy.getEnemyType(i) != 3 && _gMain.gEnemy.getEnemyType(i) != 6) {
								float working = _gMain.gEnemy.pos[i].subResult(pos[index]).len2();
								if (working < len) {
									len = working;
									// セットアップはここでしか呼ばない
									autoTargetFlag = true;
								    autoTargetIndex = (short)i;
								    autoTargetType = 1;
								}
							}
						}
					}
				}
				// ターゲットの当たり判定の始点を得る
				int getTargetW = _gMain.gEnemy.rectBody[autoTargetIndex].w;
				// The gap to the target is measured between the x + w, y + h corners of the two
				// body rectangles, then shortened along the dominant axis. If the signed y
				// difference is at least the x difference, both heights are subtracted; otherwise
				// both widths are. A difference of (30,80) with heights 20 and 16 gives about 85.4
				// - 36 = 49.4.
				int getTargetH = _gMain.gEnemy.rectBody[autoTargetIndex].h;
				Vector2 getTargetRect = new Vector2(
					_gMain.gEnemy.pos[autoTargetIndex].x + (_gMain.gEnemy.rectBody[autoTargetIndex].x + getTargetW), 
					_gMain.gEnemy.pos[autoTargetIndex].y + (_gMain.gEnemy.rectBody[autoTargetIndex].y + getTargetH));
				Vector2 getThisRect = new Vector2(
					pos[0].x + (rectBody[0].x + rectBody[0].w), 
					pos[0].y + (rectBody[0].y + rectBody[0].h));

				// 差分ベクトルの算出
				getTargetRect.sub(getThisRect);
				
				// 差分ベクトルの距離（ＮＯＴ２乗）
				float len = getTargetRect.len();
					
				if (getTargetRect.y >= getTargetRect.x){
					len -= getTargetH;
					len -= rectBody[0].h;
				}else{
					len -= getTargetW;
					len -= rectBody[0].w;
				}
				// Facing turns toward the target on every pass, before any decision.
				dir[0].setValue(getTargetRect);
				dir[index].normalized();
				
				if (autoFullFlag == true && attackFlag == false && actionFlag == false) {
					// In full auto with awake unused and not silenced, awake fires as soon as the
					// gap drops under awakeDistance. Until then the character only approaches the
					// enemy's body centre and returns, so no new combo starts while awake is
					// available.
					if (awakeUseFlag == false && stateType[0][0] != 7) {
						
						if (len < awakeDistance) {
							awakeUseFlag = true;
							awakeHoldFlag = true;
							
							awakeFlag = true;

							// アウェイク使用時の環境設定
							setAwakeStatus();
							
							float degree = getVectorRotate(dir[index]);
							
							SetChangeAnime((byte)2, (short)(getAnimeNoDegree(degree) + 8));
							_gMain.setAwakeStop();
							attackDir[index].setValue(dir[0]);
		
							setAutoMoveActionAfter();
							return;
						}
						
						// アウェイク可能時は距離まで近づく
						if (runAutoMoveActionAfter() && gMap.getGotoPoint(pos[index], rectMap[index], _gMain.gEnemy.getBodyCenterPosition(autoTargetIndex), getVector, _gMain.gameTimer)) {
							byte animeNo;
							poolMoveRun(0, getVector);
							// 角度の算出
							if (getVector.x == 0) {
								if (getVector.y < 0) {
									animeNo = 4;
								} else {
									animeNo = 0;
								}
							} else if (getVector.y == 0) {
								if (getVector.x < 0) {
									animeNo = 2;
								} else {
									animeNo = 6;
								}
							} else {
								if (getVector.y > 0) {
									if (getVector.x > 0) {
										animeNo = 7;
									} else {
										animeNo = 1;
									}
								} else {
									if (getVector.x > 0) {
										animeNo = 5;
									} else {
										animeNo = 3;
									}
								}
							}
					
							if (speedFalse[index] < SPEED_LIST[speedPower[index]][0]) {
								// スピードの初期スタート
								speedFalse[index] = SPEED_LIST[speedPower[index]][0];
							} else if (speedFalse[index] < SPEED_LIST[speedPower[index]][2]) {
								// 加速処理
								speedFalse[index] *= SPEED_LIST[speedPower[index]][1];
							}
							if (speedFalse[index] >= SPEED_LIST[speedPower[index]][2]) {
								// スピードの終了値
								speedFalse[index] = SPEED_LIST[speedPower[index]][2];
							}
							moveFlag[index] = true;
							moveStopFlag[index] = false;
							moveVector[index].setValue(getVector);
							moveSpeed[index] = speedFalse[index];
							dir[index].setValue(getVector);
							dir[index].normalized(); 
							
							autoMoveInitCncelFlag = true;
							SetChangeAnime((byte)0, (short)(animeNo + 8));
							return;
						}
						// With no path to the enemy, the character stops, pooled movement is
						// cleared, and the pass still returns.
						moveFlag[index] = false;
						moveSpeed[index] = 0.0f;
						speedFalse[index] = 0;
						poolMoveInit(0);
						return;
					}
					
					// An automatic summon needs the cool-down over, MP at least half the maximum
					// (200 of 400), fewer than five live servants, and at least one offer within
					// summonSearchRange.range, compared in squared form.
					if ((summonReuseFlag == true) && (magicPoint[index] >= (magicPointMax[index] >> 1))) {

						int checkCount = 0;
						for (int i = 0; i < _gMain.gServa.maxLength; ++i) {
							if (_gMain.gServa.getServaStateLive(i) == true) {
								++checkCount;
							}
						}
					
						if (checkCount < 5) {
							// 空きがある場合
							checkCount = 0;
							// サーヴァントが存在するか確認
							for (int i = 0; i < _gMain.gOffer.maxLength; ++i) {
								if(_gMain.gOffer.getOfferState(i)) {
									checkCount++;
									break;
								}
							}
	
							if (checkCount != 0) {
								
								checkCount = 0;
								
								// 取得判定を行う
								for (int i = 0; i < _gMain.gOffer.maxLength; ++i) {
									if (_gMain.gOffer.getOfferState(i) == true) {

										// 選択したサーヴァントとの距離を算出
										float getSummonLen = _gMain.gOffer.pos[i].subResult(pos[index]).len2();

										// 範囲内にいる＝取得できる
										if (getSummonLen <= summonSearchRange.range * summonSearchRange.range) {
											checkCount++;
											break;
										}
									}
								}
								
								if (checkCount != 0) {
									summonFlag = true;
									
									// The summon animation faces the target direction set above.
									float degree = getVectorRotate(dir[index]);
									
									SetChangeAnime((byte)2, (short)(getAnimeNoDegree(degree) + 16));
									
									summonReuseFlag = false;
									summonReuseCount = 0;
									
									setAutoMoveActionAfter();
									return;
								}
							}
						}
					}
				}
				
				// Within attackDistance, a new combo starts at level 0 facing the target. During a
				// combo, each frame carrying info bit 1 advances the level, up to 2, or 3 while
				// awake.
				if (len <= attackDistance) {
					targetChangeCount[index] = 0;
					if (attackFlag == false) {
						attackFlag = true;
						attackLevel = 0;
						actionFlag = true;
						actionCancelFlag = true;
						
						float degree = getVectorRotate(dir[index]);
						SetChangeAnime((byte)1, getAnimeNoDegree(degree));

						attackDir[index].setValue(dir[0]);
						
						setAutoMoveActionAfter();
					} else if ((frameType[index] & 1) > 0) {
						
						// 通常は２段、アウェイク中は３段までコンボ
						if (awakeHoldFlag == true) {
							if (attackLevel >= 3) {
								actionCancelType = 0;
								return;
							}
						} else if (attackLevel >= 2) {
							actionCancelType = 0;
							return;
						}
						
						++attackLevel;
						actionCancelFlag = true;
						
						float degree = getVectorRotate(dir[index]);
							
						byte animeNo = getAnimeNoDegree(degree);
						
						SetChangeAnime((byte)1, (short)(animeNo + (attackLevel * 8)));
						
						attackDir[index].setValue(dir[0]);
						setAutoMoveActionAfter();
					}
				} else {
					// 近づけるように
					if (runAutoMoveActionAfter() && gMap.getGotoPoint(pos[index], rectMap[index], _gMain.gEnemy.getBodyCenterPosition(autoTargetIndex), getVector, _gMain.gameTimer)) {
						// Out of range, the character approaches the target's body centre; after
						// more than 45 approach steps without getting in range, the target is
						// dropped so a nearer one can be chosen on a later pass.
						actionFlag = false;
						attackFlag = false;
						attackLevel = 0;
						actionCancelFlag = false;
						byte animeNo;
						poolMoveRun(0, getVector);
						// 角度の算出
						if (getVector.x == 0) {
							if (getVector.y < 0) {
								animeNo = 4;
							} else {
								animeNo = 0;
							}
						} else if (getVector.y == 0) {
							if (getVector.x < 0) {
								animeNo = 2;
							} else {
								animeNo = 6;
							}
						} else {
							if (getVector.y > 0) {
								if (getVector.x > 0) {
									animeNo = 7;
								} else {
									animeNo = 1;
								}
							} else {
								if (getVector.x > 0) {
									animeNo = 5;
								} else {
									animeNo = 3;
								}
							}
						}
				
						if (speedFalse[index] < SPEED_LIST[speedPower[index]][0]) {
							// スピードの初期スタート
							speedFalse[index] = SPEED_LIST[speedPower[index]][0];
						} else if (speedFalse[index] < SPEED_LIST[speedPower[index]][2]) {
							// 加速処理
							speedFalse[index] *= SPEED_LIST[speedPower[index]][1];
						}
						if (speedFalse[index] >= SPEED_LIST[speedPower[index]][2]) {
							// スピードの終了値
							speedFalse[index] = SPEED_LIST[speedPower[index]][2];
						}
						moveFlag[index] = true;
						moveStopFlag[index] = false;
						moveVector[index].setValue(getVector);
						moveSpeed[index] = speedFalse[index];
						
						dir[index].setValue(getVector);
						dir[index].normalized(); 
						
						autoMoveInitCncelFlag = true;

						SetChangeAnime((byte)0, (short)(animeNo + 8));
						
						// 一定時間追従したらターゲットを選び直す
						++targetChangeCount[index];
						if (targetChangeCount[index] > 45) {
							targetChangeCount[index] = 0;
							autoTargetFlag = false;
						}
					} else {
						// With no path, the character stops and pooled movement is cleared.
						moveFlag[index] = false;
						moveSpeed[index] = 0.0f;
						speedFalse[index] = 0;
						poolMoveInit(0);
					}
				}
			}
		}
	}
	
	/**
	 * Only records the request; run applies it through setAnimetion, so a later call in the same
	 * frame replaces an earlier one.
	 */
	private void SetChangeAnime(byte _img, short _anime) {

		changeImageNo[index] = _img;
		changeAnimeNo[index] = _anime;
		changeAnimeFlag[index] = true;
	}
	
	/**
	 * Switches to image _img and animation _anime. During an action the timer restarts even for
	 * the same animation, so repeated attacks replay from frame 0. A different animation or image
	 * also restarts the timer and runs playAnimetionAfter for the leading frame-info entries.
	 */
	private void setAnimetion(byte _img, short _anime) {

		int prevImage = imageNo[index];

		imageNo[index] = (short)_img;
		
		// 必要であればここでとにかくリセット
		if (actionFlag == true) {
			animePlayData[imageNo[index]][2] = 0;
		}
		
		if ((animePlayData[imageNo[index]][1] != _anime) || (prevImage != imageNo[index])) {
			animePlayData[imageNo[index]][2] = 0;
			animePlayData[imageNo[index]][1] = _anime;
			
			playAnimetionAfter();
		}
	}
	
	// ベクトルの回転を算出
	private float getVectorRotate(Vector2 _vec) {
		
		// Returns the signed angle of _vec from the +x axis in degrees: the angle from
		// Vector2.angleDegree takes the sign of the cross product, so (0,1) gives +90 and (0,-1)
		// gives -90.
		float degree = 0;
		Vector2 standard = new Vector2(1, 0);
		degree = Vector2.angleDegree(standard, _vec);
		float cross = Vector2.cross(standard, _vec);
		float dir = 1;
		if (cross < 0) {
			dir = -1;
		}
		degree *= dir;
		
		return degree;
	}
	
	/**
	 * Maps a signed angle to the eight facing numbers in 45-degree sectors: 0° gives 6, 45° 7, 90°
	 * 0, 135° 1, -45° 5, -90° 4, -135° 3, and anything beyond ±157.5° gives 2. Example: 100° falls
	 * in (67.5, 112.5] and gives 0.
	 */
	private byte getAnimeNoDegree(float _deg) {

		byte animeNo;
		
		if ((_deg > -22.5) && (_deg <= 22.5)) {
			animeNo = 6;
		} else if ((_deg > 22.5) && (_deg <= 67.5)) {
			animeNo = 7;
		} else if ((_deg > 67.5) && (_deg <= 112.5)) {
			animeNo = 0;
		} else if ((_deg > 112.5) && (_deg <= 157.5)) {
			animeNo = 1;
		} else if ((_deg > -67.5) && (_deg <= -22.5)) {
			animeNo = 5;
		} else if ((_deg > -112.5) && (_deg <= -67.5)) {
			animeNo = 4;
		} else if ((_deg > -157.5) && (_deg <= -112.5)) {
			animeNo = 3;
		} else {
			animeNo = 2;
		}
		
		return animeNo;
	}
	
	// カメラ位置の算出処理
	public void runCamera() {

		// Centres the camera on the character's integer position.
		gCam.run((int)pos[index].x, (int)pos[index].y);
	}
	
	/**
	 * Tracks HP lost over a sliding window of 150 frames. The first call only stores the baseline,
	 * and calls 2 to 150 fill slots 1 to 149 while slot 0 stays 0. After that, each frame
	 * overwrites the oldest slot from index 0 upward. Healing counts as negative loss.
	 */
	private void runDamageInterval() {

		if (damageIntervalCount == 0) {
			damageIntervalHitPointPrev = hitPoint[index];
			++damageIntervalCount;
		} else {
			int damage;
			
			if (damageIntervalCount < 150) {
				damage = damageIntervalHitPointPrev - hitPoint[index];
				damageIntervalHitPointPrev = hitPoint[index];
				damageIntervalTotal += damage;
				damageInterval[damageIntervalCount] = damage;
				++damageIntervalCount;
				
			} else {
				damage = damageIntervalHitPointPrev - hitPoint[index];
				damageIntervalHitPointPrev = hitPoint[index];
				damageIntervalTotal += damage;
				// Subtracting the value about to be overwritten keeps the total equal to the sum
				// of the stored entries.
				damageIntervalTotal -= damageInterval[damageIntervalIndex];
				damageInterval[damageIntervalIndex] = damage;
				++damageIntervalIndex;
				if (damageIntervalIndex >= 150) {
					damageIntervalIndex = 0;
				}
			}
			
			// The flag is recomputed every frame, so it clears once the window's total drops below
			// the border.
			if (damageIntervalTotal >= damageIntervalBorder) {
				damageIntervalBorderFlag = true;
			} else {
				damageIntervalBorderFlag = false;
			}
		}
	}

	// MP使用処理（支出Pとして）
	public boolean runMagicLost(int _lost) {

		// Spends _lost MP only when enough is left: with 10 MP, a cost of 15 returns false and
		// leaves 10, while a cost of 10 leaves 0 and returns true.
		boolean returnFlag = false;
		magicPoint[0] -= _lost;
		
		if (magicPoint[0] < 0) {
			magicPoint[0] += _lost;
		} else {
			returnFlag = true;
		}
		
		return returnFlag;
	}

	public void recoveryMagicCost(int _cost) {

		// Refunds MP, clamped to the maximum.
		magicPoint[0] += _cost;
		if (magicPoint[0] > magicPointMax[0]) {
			magicPoint[0] = magicPointMax[0];
		}
	}
	
	@Override
	public void getRectBody() {
		
		// Body rectangle of the current frame of the current track, refreshed only while the
		// character is alive.
		if (state[index] == true) {
			rectBody[index].set(anime[animePlayData[imageNo[index]][0]].getFlameGRect(animePlayData[imageNo[index]][1], animePlayData[imageNo[index]][2]));
		}
	}

	@Override
	public void setKickBack(int _kind, Vector2 _dir) {

		// A new knockback replaces an active one only if its kind is higher; its animation
		// direction is the pending animation's facing (changeAnimeNo mod 8).
		if ((kickBackFlag[0] == false) || (kickBackKind[0] < _kind)) {
			kickBackFlag[0] = true;
			kickBackLength[0] = 0;
			kickBackKind[0] = (byte)_kind;
			kickBackVector[0].setValue(_dir);
			kickBackDir[0] = (byte)(changeAnimeNo[0] % 8);
		}
	}

	@Override
	protected boolean runDelete(byte _type) {

		// Always reports the character as removed, so runDamage returns true whenever HP reaches
		// 0.
		return true;
	}
	
	@Override
	protected void changeDownAnimetion() {

		// Switches to the down animation (block 24-31 of image 0), keeping the facing mod 8,
		// restarts it and discards any pending change; imageNo[0] is set first, so the facing is
		// read from image 0's track.
		imageNo[0] = 0;
		animePlayData[0][2] = 0;
		animePlayData[0][1] = (short)((animePlayData[imageNo[index]][1] % 8) + 24);
		changeAnimeFlag[0] = false;
	}
	
	/**
	 * Applies one leader skill by ID. Percent skills multiply a running base by (value + 100) /
	 * 100 and truncate, so value 20 turns 150 into 180. Resistance skills add to the defaults and
	 * cap at 100. Element-attack and recovery skills store the value, skill 20 adds it to MP
	 * regeneration and 21 raises armour. Skill 22 shortens the awake cool-down by value * 30
	 * frames.
	 */
	protected void readerSkillRise(short _readerSkillId, short _readerSkillValue) {

		switch (_readerSkillId) {
		case 0:							// 「ＨＰ」上昇
			// Re-runs setHitPoint with the raised percentage, 100 plus the value.
			setHitPoint(0, 100 + _readerSkillValue);
			break;
		case 1:							// 「攻撃力」上昇
			
			this.attackPointRunBase[0] *= ((_readerSkillValue+100)*0.01f);
			this.attackPoint[0] = this.attackPointRunBase[0];
			
			break;
		case 2:							// 「防御力」上昇
			
			this.guardPointRunBase[0] *= ((_readerSkillValue+100)*0.01f);
			this.guardPoint[0] = this.guardPointRunBase[0];

			break;
		case 3:							// 「攻撃力/防御力」全体上昇
			
			this.attackPointRunBase[0] *= ((_readerSkillValue+100)*0.01f);
			this.attackPoint[0] = this.attackPointRunBase[0];

			// Guard is rebuilt from its default before multiplying, while attack multiplies the
			// current running base, which already holds the weapon bonus.
			this.guardPointRunBase[0] = guardPointDefault[0];
			this.guardPointRunBase[0] *= ((_readerSkillValue+100)*0.01f);
			this.guardPoint[0] = this.guardPointRunBase[0];

			break;
		case 4:							// 「状態異常」全体耐性
			
			for (int i = 0; i < 10; ++i) {

				// Skill 4 covers status resistances 0-9; skill 5 covers index 10 alone and skill 6
				// all eleven.
				int getData = stateResistDefault[0][i];
				getData += _readerSkillValue;
				if (getData > 100) {
					getData = 100;
				}
				stateResist[0][i] = (byte)(getData);
			}
			break;
		case 5:							// 「麻痺」耐性
			
			int getData = stateResistDefault[0][10];
			getData += _readerSkillValue;
			if (getData > 100) {
				getData = 100;
			}
			stateResist[0][10] = (byte)(getData);
			
			break;
		case 6:							// 「状態/麻痺異常」全体耐性
			for (int i = 0; i < 11; ++i) {

				int getData0 = stateResistDefault[0][i];
				getData0 += _readerSkillValue;
				if (getData0 > 100) {
					getData0 = 100;
				}
				stateResist[0][i] = (byte)(getData0);
			}
			break;
		case 7:							// 「闇」属性耐性
			
			int getData0 = elementResistDefault[0][0];
			getData0 += _readerSkillValue;
			if (getData0 > 100) {
				getData0 = 100;
			}
			elementResist[0][0] = (byte)(getData0);
			break;
		case 8:							// 「光」属性耐性
			
			int getData1 = elementResistDefault[0][1];
			getData1 += _readerSkillValue;
			if (getData1 > 100) {
				getData1 = 100;
			}
			elementResist[0][1] = (byte)(getData1);
			
			break;
		case 9:							// 「風」属性耐性
			int getData2 = elementResistDefault[0][2];
			getData2 += _readerSkillValue;
			if (getData2 > 100) {
				getData2 = 100;
			}
			elementResist[0][2] = (byte)(getData2);
			break;
		case 10:						// 「火」属性耐性
			int getData3 = elementResistDefault[0][3];
			getData3 += _readerSkillValue;
			if (getData3 > 100) {
				getData3 = 100;
			}
			elementResist[0][3] = (byte)(getData3);
			break;
		case 11:						// 「雷」属性耐性
			int getData4 = elementResistDefault[0][4];
			getData4 += _readerSkillValue;
			if (getData4 > 100) {
				getData4 = 100;
			}
			elementResist[0][4] = (byte)(getData4);
			break;
		case 12:						// 「属性」全体耐性
			for (int i = 0; i < 5; ++i) {

				int getData5 = elementResistDefault[0][i];
				getData5 += _readerSkillValue;
				if (getData5 > 100) {
					getData5 = 100;
				}
				elementResist[0][i] = (byte)(getData5);
			}
			break;
		case 13:						// 「闇」属性攻撃
			// Element attack bonuses replace any earlier value rather than adding to it.
			elementDamageAdd[0] = (byte)_readerSkillValue;
			break;
		case 14:						// 「光」属性攻撃
			elementDamageAdd[1] = (byte)_readerSkillValue;
			break;
		case 15:						// 「風」属性攻撃
			elementDamageAdd[2] = (byte)_readerSkillValue;
			break;
		case 16:						// 「火」属性攻撃
			elementDamageAdd[3] = (byte)_readerSkillValue;
			break;
		case 17:						// 「雷」属性攻撃
			elementDamageAdd[4] = (byte)_readerSkillValue;
			break;
		case 18:						// 「属性」全体攻撃
			for (int i = 0; i < 5; ++i) {
				elementDamageAdd[i] = (byte)_readerSkillValue;
			}			
			break;
		case 19:						// 「回復」上昇
			recoveryAdd = (byte)_readerSkillValue;
			break;
		case 20:						// 「マジック回復」
			magicPointRecovery[0] += _readerSkillValue;
			break;
		case 21:						// 「リペルズ」回復
			
			// Raises the armour running base and refills current armour to the new maximum.
			armorPointRunBase[0] += _readerSkillValue;
			
			armorPointMax[0] = armorPointRunBase[0];
			armorPoint[0] = armorPointMax[0];
			
			break;
		case 22:						// 「アウェイク」クールタイム回復
			awakeCoolCount = awakeCoolCountDefault;
			// Resets to the default first, so repeated calls do not accumulate; value 5 shortens
			// it by 150 frames.
			awakeCoolCount -= (_readerSkillValue * 30);
			break;
		case 23:						// 「クリティカル率」上昇
			
			// Added to the critical running base, which already holds the weapon bonus, and capped
			// at 100.
			int setCritical = this.criticalRateRunBase[0] + _readerSkillValue;

			if (setCritical > 100) {
				setCritical = 100;
			}
			this.criticalRateRunBase[0] = (byte)setCritical;
			
			this.criticalRate[0] = this.criticalRateRunBase[0];
			
			break;
		}
	}

	@Override
	protected void initDownData() {}
	
	// アウェイク時のステータス設定
	private void setAwakeStatus() {

		// Awake stats are always rebuilt from the running bases, so repeated calls never stack.
		// Attack, guard and maximum armour are multiplied by 1.5, then the buffs or debuffs in
		// slots 4, 5 and 7 are applied on top. Example: attack base 100 with power-up gives 150 ×
		// 1.5 = 225, and guard 80 with guard-down gives 120 × 0.3 = 36.
		this.attackPoint[0] = this.attackPointRunBase[0];
		this.attackPoint[0] = (short)(this.attackPoint[0] * 1.5f);
		this.guardPoint[0] = this.guardPointRunBase[0];
		this.guardPoint[0] = (short)(this.guardPoint[0] * 1.5f);
		this.armorPointMax[0] = this.armorPointRunBase[0];
		this.armorPointMax[0] = (short)(this.armorPointMax[0] * 1.5f);

		switch (this.stateType[0][4]) {
		case 12:						// パワーアップ
			this.attackPoint[0] = (short)(this.attackPoint[0] * 1.5f);
			break;
		case 16:						// パワーダウン
			this.attackPoint[0] = (short)(this.attackPoint[0] * 0.5f);
			break;
		}
		switch (this.stateType[0][5]) {
		case 13:						// ガードアップ
			this.guardPoint[0] = (short)(this.guardPoint[0] * 1.7f);
			break;
		case 17:						// ガードダウン
			this.guardPoint[0] = (short)(this.guardPoint[0] * 0.3f);
			break;
		}
		switch (this.stateType[0][7]) {
		case 15:						// リペルズアップ
			this.armorPointMax[0] += 40;
			break;
		case 19:						// リペルズダウン
			this.armorPointMax[0] -= 40;
			// Maximum armour does not drop below 1; current armour is not clamped here.
			if (this.armorPointMax[this.index] <= 1) {
				this.armorPointMax[this.index] = 1;
			}
			break;
		}
	}
	
	private void initAwakeStatus() {

		// Same as setAwakeStatus without the 1.5 multiplier; setAction calls it when the awake
		// hold time ends.
		this.attackPoint[0] = this.attackPointRunBase[0];
		this.guardPoint[0] = this.guardPointRunBase[0];
		this.armorPointMax[0] = this.armorPointRunBase[0];
		
		switch (this.stateType[0][4]) {
		case 12:						// パワーアップ
			this.attackPoint[0] = (short)(this.attackPoint[0] * 1.5f);
			break;
		case 16:						// パワーダウン
			this.attackPoint[0] = (short)(this.attackPoint[0] * 0.5f);
			break;
		}
		switch (this.stateType[0][5]) {
		case 13:						// ガードアップ
			this.guardPoint[0] = (short)(this.guardPoint[0] * 1.7f);
			break;
		case 17:						// ガードダウン
			this.guardPoint[0] = (short)(this.guardPoint[0] * 0.3f);
			break;
		}
		switch (this.stateType[0][7]) {
		case 15:						// リペルズアップ
			this.armorPointMax[0] += 40;
			break;
		case 19:						// リペルズダウン
			this.armorPointMax[0] -= 40;
			if (this.armorPointMax[this.index] <= 1) {
				this.armorPointMax[this.index] = 1;
			}
			break;
		}
	}
	
	// ステートの時間経過処理
	@Override
	protected void runState(GMain _gMain, byte _userType) {

		// Ages every active status slot each frame for every live character slot.
		for (int i = 0; i < maxLength; ++i) {
			
			if (state[i] == true) {
				for (int j = 0; j < 8; ++j) {
					if (stateType[i][j] != -1) {
						
						if (j == 1) {
							// Slot 1's effect animation advances and loops back to frame 0 when it
							// runs out.
							++stateAnimeData[i][2];
							if (_gMain.sysBattleAnime[stateAnimeData[i][0]].animeMath(stateAnimeData[i][1], stateAnimeData[i][2]) == false) {
								stateAnimeData[i][2] = 0;
							}
						}
						
						++stateCount[i][j];
						// A status expires once its count exceeds the maximum. Expiry restores the
						// stat the status changed: speed for 6, 14 and 18, attack for 12 and 16,
						// guard for 13 and 17, and maximum armour for 15 and 19, with current
						// armour clamped to it. Awake multipliers are then reapplied if awake is
						// active.
						if (stateCount[i][j] > stateMaxCount[i][j]) {
							switch (stateType[i][j]) {
							case 6:
							case 14:
							case 18:
								// スピード回復
								speedPower[i] = speedPowerRunBase[i];
								break;
							case 12:
							case 16:
								// 攻撃力回復
								attackPoint[i] = attackPointRunBase[i];
								break;
							case 13:
							case 17:
								// 防御力回復
								guardPoint[i] = guardPointRunBase[i];
								break;
							case 15:
							case 19:
								// リペルズ回復
								armorPointMax[i] = armorPointRunBase[i];
								if (armorPoint[i] > armorPointMax[i]) {
									armorPoint[i] = armorPointMax[i];
								}
								break;
							}
							stateType[i][j] = -1;
							if (awakeHoldFlag == true) {
								setAwakeStatus();
							}
						} else {
							switch (stateType[i][j]) {
							case 0:
							case 1:
							case 3:
								// 90フレーム毎に継続ダメージ
								if (stateCount[i][j] % 90 == 0) {
									// Types 0, 1 and 3 deal their stored value every 90 frames but
									// cannot take the last HP point: with 30 HP and a value of 50,
									// the damage becomes 29 and leaves 1. The number is shown
									// through entryBattleNumber with kind 1 when _userType is 0,
									// and 0 otherwise.
									int tmpDamage = stateValue[i][j];
									
									if (hitPoint[i] <= tmpDamage) {
										tmpDamage = hitPoint[i] - 1;
									}
									// index is switched to the damaged slot so that runDamage
									// applies to it.
									setIndex((short)i);
									runDamage(tmpDamage, (byte)-1);
									
									switch (_userType) {
									case 0:
										_gMain.entryBattleNumber(tmpDamage, (byte)1, pos[i]);
										break;
									default:
										_gMain.entryBattleNumber(tmpDamage, (byte)0, pos[i]);
										break;
									}
								}
								break;
							}
						}
					}
				}
			}
		}
	}
	
	// ステートの付与（状態異常耐性を考慮）
	@Override
	public boolean setState(byte _kind, byte _arrayIndex, int _count, int _value) {

		// Tries to store status _kind in slot _arrayIndex for _count * 180 frames with value
		// _value, capped at 99999, and returns true when stored. While slot 3 holds type 11, kinds
		// 0-9 and 16-19 are refused.
		boolean returnFlag = false;
		
		if (stateType[index][3] == 11) {
			switch (_kind) {
			case 0:
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 16:
			case 17:
			case 18:
			case 19:
				// この状態中は付与しない
				return returnFlag;
			}
		}
		
		switch (_arrayIndex) {
		case 0:

			// Slot 0 holds one status at a time: a different kind is refused while one is active,
			// and the same kind refreshes it.
			if (stateType[index][_arrayIndex] != -1 && stateType[index][_arrayIndex] != _kind) {
				return returnFlag;
			}

			// Resistance 0 always lets the status through and 100 always blocks it; otherwise it
			// is blocked when the resistance exceeds nextInt(100), so a resistance of 30 blocks 30
			// % of attempts.
			switch (stateResist[index][_kind]) {
			case 0:
				break;
			case 100:
				return returnFlag;
			default:
				if (stateResist[index][_kind] > gSys.rnd.nextInt(100)) {
					return returnFlag;
				}
				break;
			}
			// Kind 6 (curse) sets speed directly to _value and clears any speed buff or debuff in
			// slot 6.
			if (_kind == 6) {
				speedPower[index] = (byte)_value;
				stateType[index][6] = -1;
			}
			
			break;
		case 1:
			// 既存のステートより弱いものは上書きしない
			if (stateType[index][_arrayIndex] != -1) {
				// Down statuses in slot 1 do not downgrade: 3 cannot replace 2, 5 cannot replace 2
				// or 3, and 4 cannot replace 2, 3 or 5, while kind 2 always replaces.
				switch (_kind) {
				case 3:
					switch (stateType[index][_arrayIndex]) {
					case 2:
						return returnFlag;
					}
					break;
				case 4:
					switch (stateType[index][_arrayIndex]) {
					case 2:
					case 3:
					case 5:
						return returnFlag;
					}
					break;
				case 5:
					switch (stateType[index][_arrayIndex]) {
					case 2:
					case 3:
						return returnFlag;
					}
					break;
				}
			}
			switch (stateResist[index][_kind]) {
			case 0:
				break;
			case 100:
				return returnFlag;
			default:
				if (stateResist[index][_kind] > gSys.rnd.nextInt(100)) {
					return returnFlag;
				}
				break;
			}
			// A granted down switches to the down animation and sets its effect animation.
			changeDownAnimetion();
			initDownData();
			setStateAnimetion(_kind);
			break;
		case 3:
			// Slot 3 first clears statuses through runRefresh, which leaves slot 3 itself alone,
			// and the kind is then stored below.
			runRefresh();
			break;
		case 4:
		case 5:
		case 6:
		case 7:
			// Slots 4-7 pair an up kind with a down kind: 12/16 for attack, 13/17 guard, 14/18
			// speed and 15/19 armour. Down kinds are resisted with resistance index 10.
			byte upType = 0;
			byte downType = 0;
			switch (_arrayIndex) {
			case 4:
				upType = 12;
				downType = 16;
				break;
			case 5:
				upType = 13;
				downType = 17;
				break;
			case 6:
				// While cursed (slot 0 type 6), speed buffs and debuffs are refused.
				if (stateType[index][0] != 6) {
					upType = 14;
					downType = 18;
				} else {
					return returnFlag;
				}
				break;
			case 7:
				upType = 15;
				downType = 19;
				break;
			}
			
			if (_kind == downType) {
				
				switch (stateResist[index][10]) {
				case 0:
					break;
				case 100:
					return returnFlag;
				default:
					if (stateResist[index][10] > gSys.rnd.nextInt(100)) {
						return returnFlag;
					}
					break;
				}
			}
			// 既存のバフと逆の場合は打ち消す
			if (stateType[index][_arrayIndex] != -1
				&& (((_kind == upType) && (stateType[index][_arrayIndex] == downType))
				|| ((_kind == downType) && (stateType[index][_arrayIndex] == upType)))) {
				// Applying the opposite kind of an active buff or debuff cancels both: the stat
				// returns to its running base and false is returned without storing anything.
				stateType[index][_arrayIndex] = -1;
				switch (_arrayIndex) {
				case 4:
					attackPoint[index] = attackPointRunBase[index];
					break;
				case 5:
					guardPoint[index] = guardPointRunBase[index];
					break;
				case 6:
					speedPower[index] = speedPowerRunBase[index];
					break;
				case 7:
					armorPointMax[index] = armorPointRunBase[index];
					if (armorPoint[index] > armorPointMax[index]) {
						armorPoint[index] = armorPointMax[index];
					}
					break;
				}
				// アウェイクの多重処理が発生する場合の回避ルート
				if (awakeHoldFlag == true) {
					setAwakeStatus();
				}
				return returnFlag;
			}
			// Values are recomputed from the running base, so re-applying never stacks: speed ±1
			// within 0-9, maximum armour ±40 with a floor of 1, attack × 1.5 or × 0.5, guard × 1.7
			// or × 0.3.
			switch (_kind) {
			case 12:
				attackPoint[index] = attackPointRunBase[index];
				attackPoint[index] = (short)(attackPoint[index] * 1.5f);
				break;
			case 13:
				guardPoint[index] = guardPointRunBase[index];
				guardPoint[index] = (short)(guardPoint[index] * 1.7f);
				break;
			case 14:
				speedPower[index] = speedPowerRunBase[index];
				++speedPower[index];
				if (speedPower[index] >= 10) {
					speedPower[index] = 9;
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
				--speedPower[index];
				if (speedPower[index] < 0) {
					speedPower[index] = 0;
				}
				break;
			case 19:
				armorPointMax[index] = armorPointRunBase[index];
				armorPointMax[index] -= 40;
				if (armorPointMax[index] <= 1) {
					armorPointMax[index] = 1;
				}
				break;
			}
			
			break;
		}
		
		// ステートの設定
		stateType[index][_arrayIndex] = _kind;
		stateCount[index][_arrayIndex] = 0;
		// Duration in frames: a _count of 5 lasts 900 frames.
		stateMaxCount[index][_arrayIndex] = (short)(_count * 180);
		int working = (_value > 99999 ? 99999 : _value);
		stateValue[index][_arrayIndex] = working;

		// Awake multipliers are reapplied on top of the new value when awake is active.
		if (awakeHoldFlag == true) {
			setAwakeStatus();
		}
		
		return true;
	}
	
	// ステートのリフレッシュ
	@Override
	public void runRefresh() {

		// Undoes debuffs and the curse speed, clears slots 0 and 1, and clears slots 4-7 only
		// where they hold a down kind; buffs and slots 2 and 3 stay.
		if ((stateType[index][0] == 6) || (stateType[index][6] == 18)) {
			speedPower[index] = speedPowerRunBase[index];
		}
		if (stateType[index][4] == 16) {
			attackPoint[index] = attackPointRunBase[index];
		}
		if (stateType[index][5] == 17) {
			guardPoint[index] = guardPointRunBase[index];
		}
		if (stateType[index][7] == 19) {
			armorPointMax[index] = armorPointRunBase[index];
		}

		stateType[index][0] = -1;
		stateType[index][1] = -1;
		
		// ダウン系のバフのみ剥がす
		for (int i = 0; i < 4; ++i) {
			// Slot i + 4 holds a debuff when its type equals i + 16, for example 17 in slot 5.
			if (stateType[index][i + 4] == (i + 16)) {
				stateType[index][i + 4] = -1;
			}
		}

		// アウェイクステータスの設定
		if (awakeHoldFlag == true) {
			setAwakeStatus();
		}
	}
	
	public void getBattleSaveData(short[] _hajunData) {

		// Writes the battle state into _hajunData. [18] holds HP as a truncated percentage (333 of
		// 1000 gives 33); [19-26] status types, [27-34] counts, [35-42] maximum counts and [43-50]
		// values. [51] holds the awake phase (0 unused, 1 holding, 2 cooling), [52] awakeCount,
		// and [53] and [54] the position.
		float calcData = (hitPoint[0] / (float)hitPointMax[0]) * 100;
		_hajunData[18] = (short)calcData;
		
		for (int i = 0; i < 8; ++i) {
			_hajunData[19 + i] = stateType[0][i];
			_hajunData[27 + i] = stateCount[0][i];
			_hajunData[35 + i] = stateMaxCount[0][i];
			_hajunData[43 + i] = (short)stateValue[0][i];
		}
		// アウェイク処理
		if (awakeUseFlag == false) {
			_hajunData[51] = 0;
		} else if (awakeHoldFlag == true) {
			_hajunData[51] = 1;
		} else {
			_hajunData[51] = 2;
		}
		_hajunData[52] = awakeCount;
		_hajunData[53] = (short)pos[0].x;
		_hajunData[54] = (short)pos[0].y;
	}
	
	public void setBattleSaveData(short[] _hajunData) {

		// Reads the layout written by getBattleSaveData. HP becomes the current value times the
		// stored percentage, so calling this while HP is at maximum restores the saved share: 1000
		// with 33 gives 330. Status effects are then rebuilt from the running bases, with awake
		// multipliers last.
		int tmpHit = hitPoint[0];
		tmpHit *= (_hajunData[18] *0.01f);
		hitPoint[0] = tmpHit;

		for (int i = 0; i < 8; ++i) {
			stateType[0][i] = (byte)_hajunData[19 + i];
			stateCount[0][i] = _hajunData[27 + i];
			stateMaxCount[0][i] = _hajunData[35 + i];
			stateValue[0][i] = _hajunData[43 + i];
		}
		
		// アウェイク処理
		awakeCount = _hajunData[52];
		switch (_hajunData[51]) {
		case 0:
			break;
		case 1:
			awakeUseFlag = true;
			awakeHoldFlag = true;
			break;
		case 2:
			awakeUseFlag = true;
			awakeHoldFlag = false;
			break;
		}
		// 呪い
		if (stateType[0][0] != -1 && stateType[0][0] == 6) {
			// A saved curse sets speed from its value and clears slot 6, as setState does.
			speedPower[index] = (byte)stateValue[0][0];
			stateType[index][6] = -1;
		}
		if (stateType[0][0] != -1) {
			changeDownAnimetion();
			
			initDownData();
		}
		// A saved slot-3 status triggers runRefresh, as setState does when granting it.
		if (stateType[0][3] != -1) {
			runRefresh();
		}
		// 攻撃
		if (stateType[0][4] != -1) {
			// Buffs and debuffs are rebuilt from the running bases with the same factors as
			// setState.
			switch (stateType[0][4]) {
			case 12:						// パワーアップ
				this.attackPoint[this.index] = attackPointRunBase[this.index];
				this.attackPoint[this.index] = (short)(this.attackPoint[this.index] * 1.5f);
				break;
			case 16:						// パワーダウン
				this.attackPoint[this.index] = attackPointRunBase[this.index];
				this.attackPoint[this.index] = (short)(this.attackPoint[this.index] * 0.5f);
				break;
			}
		}
		// 防御
		if (stateType[0][5] != -1) {
			switch (stateType[0][5]) {
			case 13:						// ガードアップ
				this.guardPoint[this.index] = guardPointRunBase[this.index];
				this.guardPoint[this.index] = (short)(this.guardPoint[this.index] * 1.7f);
				break;
			case 17:						// ガードダウン
				this.guardPoint[this.index] = guardPointRunBase[this.index];
				this.guardPoint[this.index] = (short)(this.guardPoint[this.index] * 0.3f);
				break;
			}
		}
		// 移動
		if (stateType[0][6] != -1) {
			switch (stateType[0][6]) {
			case 14:
				speedPower[index] = speedPowerRunBase[index];
				++speedPower[index];
				if (speedPower[index] >= 10) {
					speedPower[index] = 9;
				}
				break;
			case 18:
				speedPower[index] = speedPowerRunBase[index];
				--speedPower[index];
				if (speedPower[index] < 0) {
					speedPower[index] = 0;
				}
				break;
			}			
		}
		// リペルズ
		if (stateType[0][7] != -1) {
			switch (stateType[0][7]) {
			case 15:						// リペルズアップ
				armorPointMax[index] = armorPointRunBase[index];
				armorPointMax[index] += 40;
				break;
			case 19:						// リペルズダウン
				armorPointMax[index] = armorPointRunBase[index];
				armorPointMax[index] -= 40;
				if (armorPointMax[index] <= 1) {
					armorPointMax[index] = 1;
				}
				break;
			}
		}
		// アウェイクステータスの設定
		if (awakeHoldFlag == true) {
			setAwakeStatus();
		}
	}
	
	// ステータス読み解き処理(ＨＰ）
	public int getHajunHitPoint(short[] _hajunData, GGrowList _growList) {

		// HP for a save record: the physical stat at the saved level, passed to the base
		// getHitPoint together with that level.
		int competeHP = getHajunPhyisical(_hajunData, _growList);
		competeHP = getHitPoint(competeHP, _hajunData[0]);
		
		return competeHP;
	}

	/**
	 * Same as getHajunHitPoint, with an explicit level and bonus.
	 */
	public int getHajunLevelUpHitPoint(int _level, int _length, GGrowList _growList) {

		int competeHP = getHajunLevelUpPhysical(_level, _length, _growList);
		competeHP = getHitPoint(competeHP, _level);

		return competeHP;
	}

	/**
	 * Growth value at the saved level plus the bonus in _hajunData[1], capped at 9999; the other
	 * stat getters follow this pattern with their own growth type and bonus.
	 */
	public int getHajunPhyisical(short[] _hajunData, GGrowList _growList) {
		
		int returnValue = 0;
		
		returnValue += _growList.getGrowStatus((byte)0, physicalGrowType, _hajunData[0], (byte)0);
		returnValue += _hajunData[1];
		if (returnValue > 9999) {
			returnValue = 9999;
		}
		
		return returnValue;
	}

	public int getHajunLevelUpPhysical(int _level, int _length, GGrowList _growList) {

		int returnValue = 0;
		
		returnValue += _growList.getGrowStatus((byte)0, physicalGrowType, (short)_level, (byte)0);
		returnValue += _length;
		if (returnValue > 9999) {
			returnValue = 9999;
		}

		return returnValue;
	}

	/**
	 * Unlike the other stat getters, MP also adds magicPointDefault before the cap.
	 */
	public int getHajunMagicPoint(short[] _hajunData, GGrowList _growList) {

		int returnValue = 0;
		
		returnValue += magicPointDefault[0];
		returnValue += _growList.getGrowStatus((byte)0, magicGrowType, _hajunData[0], (byte)1);
		returnValue += _hajunData[2];
		if (returnValue > 9999) {
			returnValue = 9999;
		}

		return returnValue;
	}

	public int getHajunLevelUpMagicPoint(int _level, int _length, GGrowList _growList) {

		int returnValue = 0;
		
		returnValue += magicPointDefault[0];
		returnValue += _growList.getGrowStatus((byte)0, magicGrowType, (short)_level, (byte)1);
		returnValue += _length;
		if (returnValue > 9999) {
			returnValue = 9999;
		}
		
		return returnValue;
	}

	public int getHajunAttack(short[] _hajunData, GGrowList _growList) {

		int returnValue = 0;
		
		returnValue += _growList.getGrowStatus((byte)0, attackGrowType, _hajunData[0], (byte)2);
		returnValue += _hajunData[3];
		if (returnValue > 9999) {
			returnValue = 9999;
		}
		
		return returnValue;
	}

	public int getHajunLevelUpAttack(int _level, int _length, GGrowList _growList) {

		int returnValue = 0;
		
		returnValue += _growList.getGrowStatus((byte)0, attackGrowType, (short)_level, (byte)2);
		returnValue += _length;
		if (returnValue > 9999) {
			returnValue = 9999;
		}

		return returnValue;
	}

	public int getHajunGuard(short[] _hajunData, GGrowList _growList) {

		int returnValue = 0;
		
		returnValue += _growList.getGrowStatus((byte)0, guardGrowType, _hajunData[0], (byte)3);
		returnValue += _hajunData[4];
		if (returnValue > 9999) {
			returnValue = 9999;
		}

		return returnValue;
	}

	public int getHajunLevelUpGuard(int _level, int _length, GGrowList _growList) {

		int returnValue = 0;
		
		returnValue += _growList.getGrowStatus((byte)0, guardGrowType, (short)_level, (byte)3);
		returnValue += _length;
		if (returnValue > 9999) {
			returnValue = 9999;
		}
		
		return returnValue;
	}

	/**
	 * These getters return the loaded defaults, not battle values.
	 */
	public int getHajunSpeed() {

		return speedPowerDafault[0];
	}

	public int getHajunCritical() {

		return criticalRateDefault[0];
	}

	public int getHajunElementResist(int _type) {

		return elementResistDefault[0][_type];
	}

	public int getHajunStateResist(int _type) {

		return stateResistDefault[0][_type];
	}
	
	// 移動停止（移動アニメ中は待機アニメへ）
	@Override
	public void stopMove() {

		// Only a walking animation (8-15 on image 0) is turned into idle with the same facing;
		// dash inertia is cancelled too.
		moveFlag[0] = false;
		moveStopFlag[0] = false;
		
		if (imageNo[0] == 0) {
			if ((animePlayData[imageNo[index]][1] >= 8) && (animePlayData[imageNo[index]][1] <= 15)) {
				SetChangeAnime((byte)0, (short)(animePlayData[imageNo[index]][1] % 8));
			}
		}
		
		escapeIneritaFlag = false;
		escapeIneritaCount = 0;
	}

	public void setGameOver() {

		moveFlag[0] = false;
		moveStopFlag[0] = false;

		// Plays the down animation (facing + 24) and stops movement and inertia.
		int dir = animePlayData[imageNo[index]][1] % 8;
		SetChangeAnime((byte)0, (short)(dir + 24));
		
		escapeIneritaFlag = false;
		escapeIneritaCount = 0;
	}

	public void setRevaivl() {

		// Revives to idle: clears awake, sets HP to 1 before runRecovery(hitPointMax), removes
		// debuffs and down states through runRefresh and makes summon ready.
		int dir = animePlayData[imageNo[index]][1] % 8;
		SetChangeAnime((byte)0, (short)dir);
		
		// アウェイク クリア
		awakeUseFlag = false;
		awakeCount = 0;
		awakeHoldFlag = false;
		
		// ＨＰ設定
		hitPoint[0] = 1;
		runRecovery(hitPointMax[0]);
		
		// ステート解除
		runRefresh();
				
		summonReuseFlag = true;
		summonReuseCount = 0;
	}

	@Override
	public boolean runDamage(int _damage, byte _levelLoseFlag) {

		boolean vanishFlag = false;
		
		hitPoint[index] -= _damage;
		
		// 受けたダメージをストック
		totalDamage += _damage;

		// ダメージエフェクトの減少量を設定
		hitPointDamage[index] += _damage;
		// hitPointDamageRate is a fifteenth of the accumulated damage, at least 1: 90 gives 6.
		hitPointDamageRate[index] = hitPointDamage[index] / 15;
		if (hitPointDamageRate[index] <= 0) {
			hitPointDamageRate[index] = 1;
		}
		
		// HP is clamped at 0, and runDelete, which returns true in this class, decides the result.
		if (hitPoint[index] <= 0) {
			
			if (hitPoint[index] <= 0) {
				hitPoint[index] = 0;
			}
			vanishFlag = runDelete(_levelLoseFlag);
		}
		
		return vanishFlag;
	}
	
	public int getTotalDamage() {

		// Returns the damage collected since the last call and resets it.
		int returnValue = totalDamage;
		totalDamage = 0;
		
		return returnValue;
	}

	
	// 無敵処理の開始
	public void setHajunInvincibleFlag() {

		// Restarts the invincible window from 0 even while one is running.
		hajunInvincibleFlag = true;
		hajunInvincibleCount = 0;
	}

	// UIの有効/無効切り替え（正で有効、負で無効）
	public void setUIOnOff(int _type) {
		
		// The absolute value of _type picks the control, and its sign enables (positive) or
		// disables (negative) it. For example, -2 disables both summon buttons, 6 allows pad
		// movement again and -6 blocks it through moveRefuseFlag.
		int calcType = _type;
		calcType = Math.abs(calcType);
		switch (calcType) {
		case 1:
			if (_type > 0) {
				attackButton.touchEnable();
			} else {
				attackButton.touchDisable();
			}
			break;
		case 2:
			if (_type > 0) {
				summonButton.touchEnable();
				summonHoldButton.touchEnable();
			} else {
				summonButton.touchDisable();
				summonHoldButton.touchDisable();
			}
			break;
		case 3:
			if (_type > 0) {
				awakeButton.touchEnable();
			} else {
				awakeButton.touchDisable();
			}
			break;
		case 4:
			if (_type > 0) {
				weaponChangeButton.touchEnable();
			} else {
				weaponChangeButton.touchDisable();
			}
			break;
		case 5:
			if (_type > 0) {
				escapeButton.touchEnable();
			} else {
				escapeButton.touchDisable();
			}
			break;
		case 6:
			if (_type > 0) {
				moveRefuseFlag = false;
			} else {
				moveRefuseFlag = true;
			}
			break;
		}
	}
	
	public boolean getPauseFlag() {return pauseFlag;}
	public void setPauseFlag(boolean _pauseFlag) {pauseFlag = _pauseFlag;}

	// MP全開放
	public void recoveryMagicPoint() {

		magicPoint[0] = magicPointMax[0];
	}
	
	// 再利用判定判断
	public boolean getEscapeReuseFlag() {return escapeReuseFlag;}
	public byte getEscapeReuseCount() {return escapeReuseCount;}
	public byte getEscapeReuseMaxCount() {return escapeReuseMaxCount;}
	public boolean getEscapeReuseFlashFlag() {return escapeReuseFlashFlag;}
	public short getEscapeReuseFlashAlpha() {return escapeReuseFlashAlpha;}
	/**
	 * Silence is slot 0 type 7, and curse is slot 0 type 6.
	 */
	public boolean getSilence() {return (stateType[0][0] == 7);}
	public boolean getCurse() {return (stateType[0][0] == 6);}
	
	public boolean isPauseSummonDeleteFlag() {return pauseSummonDeleteFlag;}
	public void setPauseSummonDeleteFlag(boolean _pauseSummonDeleteFlag) {pauseSummonDeleteFlag = _pauseSummonDeleteFlag;}
	
	// ワープ設定
	private void setServantWarpData(GMain _gMain, int _servantIndex) {
		
		// With -1 every enabled servant is warped, otherwise only the given one.
		// gMap.checkCanMoveArea fills one free position per servant around the character, and the
		// positions are handed out in servant order.
		int count = 0;
		if (_servantIndex == -1) {
			for (int i = 0; i < _gMain.gServa.maxLength; ++i) {
				if (_gMain.gServa.getServaStateEnable(i) == true) {
					++count;
				}
			}
		} else {
			++count;
		}
		
		if (count != 0) {
		
			short[] workX = new short[count];
			short[] workY = new short[count];
			
			gMap.checkCanMoveArea(pos[index], rectMap[index], workX, workY, count);

			if (_servantIndex == -1) {
	
				count = 0;
				
				for (int i = 0; i < _gMain.gServa.maxLength; ++i) {
					if (_gMain.gServa.getServaStateEnable(i) == true) {
						_gMain.gServa.setWarpData(_gMain, i, workX[count], workY[count]);
						++count;
					}
				}
			} else {
				_gMain.gServa.setWarpData(_gMain, _servantIndex, workX[0], workY[0]);
			}
		}
	}
	
	private void setAutoMoveActionAfter(){autoMoveActionAfterInitFlag = true; autoMoveActionAfterCount = 0;}
	private boolean runAutoMoveActionAfter(){
		
		return true;
	}
	
	// ボタン状態の初期化
	public void setInitButton(){
		// Resets the main battle buttons; the summon delete and pause menu buttons are not
		// included.
		attackButton.initButton();
		weaponChangeButton.initButton();
		awakeButton.initButton();
		summonButton.initButton();
		summonHoldButton.initButton();
		escapeButton.initButton();
		autoButton.initButton();
		autoFullButton.initButton();
		pauseButton.initButton();	
	}
}
