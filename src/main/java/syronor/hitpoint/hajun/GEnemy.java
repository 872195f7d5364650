/*
 * Keeps a fixed pool of enemy slots and drives each one from placement to defeat; every slot is
 * one index into many parallel arrays, here and in the base class. runCreatePrev resets the pool,
 * runCreate fills slots from placement rows, LoadAnimetion loads graphics for the slots just
 * activated, and runCreateAfter measures collision boxes and then deactivates every slot until
 * runSummonArea wakes one area. Each frame, run updates timers, targeting, AI and animation, and
 * draw and the getDraw methods feed the renderer. runDamage and runDelete act on the slot held in
 * the base index field and queue defeat events for setEnemyDeleteEventer.
 */
package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;

// 敵のデータ--------------------------------------------------------------------------------------------------------------------------------
public class GEnemy extends GBaseCharacterMonster implements GEnemyBuildHeader {
	// グローバル定数------------------------
	public static final byte SET_MONTER_DELETE_EVENT_MAX_LENGTH = 20; // セットモンスター全滅イベント最大所持数

	/**
	 * run calls runIinfinitePop each frame, which counts up for a defeated slot that may respawn.
	 * The slot comes back when its count exceeds this value, so on the 601st counted frame.
	 */
	public static final short POP_MAX_COUNT = 600; // 無限ポップカウント(湧き)

	/**
	 * Once the first hit on a type 4 enemy sets rareDeleteFlag, run counts frames. When the count
	 * exceeds this value, every active type 4 slot is switched off at once.
	 */
	public static final short RARE_DELETE_MAX_COUNT = 600; // 希少モンスター消滅カウント

	// グローバル変数------------------------
	// 画像・アニメ
	private short[] png;
	/**
	 * png and xml hold indices into the shared image and anime arrays, and -1 means no graphic.
	 * LoadAnimetion skips -1, and draw indexes image with png directly, so an active slot must
	 * never keep -1.
	 */
	private short[] xml;
	/**
	 * Spawn point in world units, copied from the scaled placement position in runCreate.
	 * runCreatePop respawns the slot here, and target-lost type 0 walks the enemy back to it.
	 */
	private Vector2[] initPos; // 初期位置
	/**
	 * Checked all through the class: 0, 4 and 5 get a small HP bar, 1 adds to bossCount, 2 has the
	 * two-step break in runDelete, and 3 and 6 are left out of targeting, collision and kill
	 * counting.
	 */
	private byte[] type; // タイプ(0:複数,1:ボス,2:お宝,3:マップ設置オブジェクト,4:希少モンスター,5:配置のみ
							// 6:隠しオブジェクト)
	private byte[] summonAreaNumber; // 召喚エリア番号
	/**
	 * Set on the first defeat of a type 2 slot. runDelete then keeps the slot alive to play its
	 * break animation, and exceptionAnimetionEnd removes it when that animation ends.
	 */
	private boolean[] treasureDeleteFlag; // お宝破壊フラグ
	/**
	 * -1 means idle. setAttackAction sets it to 0, runAttackChargeCount raises it each frame and
	 * returns it to -1 after 10, and draw uses values 0 to 10 to index
	 * MONSTER_ATTACK_CHARGE_SHAKE.
	 */
	private byte[] attackChargeCount; // 攻撃チャージカウント

	/**
	 * Monster list ID from placement column 3, or -1 for an empty slot. setAction and
	 * setSkillAttack switch on specific IDs for special boss behaviour.
	 */
	private short[] monsterID; // ID

	/**
	 * Three special skill IDs per slot from the monster list. setSkillAttack picks one by kind;
	 * playAnimetion always asks for kind 0, but some boss IDs replace it with a random 0 or 1.
	 */
	private short[][] skillSpecialId; // スキルの指定
	/**
	 * True when placement column 20 is -1. It blocks the skill check in setAction, and runCreate
	 * turns AI types 3 to 6 into type 0 for such slots.
	 */
	private boolean[] skillNoneFlag; // スキル使用しないフラグ

	/**
	 * What setAction does once the target is lost: 0 walks back to initPos, 1 stops where it is.
	 */
	private byte[] AITargetLostType;
	/**
	 * Raised whenever getTarget picks a target. When targetFlag is later cleared, setAction runs
	 * the target-lost behaviour and clears this flag once that behaviour finishes.
	 */
	private boolean[] targetLostFlag;
	/**
	 * True when placement column 22 is 0. getTarget then keeps such an enemy locked on gHajun and
	 * never lets it take a gServa target.
	 */
	private boolean[] targetHajunHold;

	/**
	 * Counted up by runSummonArea for each type 1 slot it wakes, and down by runDelete. When it
	 * reaches zero, runDelete removes the remaining ordinary enemies.
	 */
	public byte bossCount; // ボス残り
	/**
	 * Set by runSummonArea when an area holds a boss, and cleared by runCreatePrev and
	 * runSummonAreaPrev.
	 */
	public boolean bossRoomFlag; // ボスと戦っているか

	/**
	 * Karma amounts per colour, taken from placement columns 12 to 15 and scaled in runCreate.
	 * runDelete hands each positive amount to gKarma at the death position.
	 */
	public int[] karmaRedLength; // カルマ１
	public int[] karmaBlueLength; // カルマ２
	public int[] karmaGreenLength; // カルマ３
	public int[] karmaYellowLength; // カルマ４

	/**
	 * True while the enemy flees along moveEscapeDir. correctEscapePos bends that direction on
	 * wall hits and cancels the flight after repeated hits, counted in moveEscapeColCount.
	 */
	public boolean[] moveEscapeFlag; // 逃げ移動フラグ
	private Vector2[] moveEscapeDir; // 逃げる向き
	private byte[] moveEscapeColCount; // 逃げ移動中の障害物カウント
	/**
	 * Marks that fleeing was requested after damage. AI skill case 4 and movement case 5 use it so
	 * that one hit leads to one response, and movement case 5 clears it when the flight ends.
	 */
	private boolean[] moveEscapeBefore; // 逃げ移動実行前フラグ

	private short[] dropId; // ドロップアイテムのID
	private boolean[] dropFlag; // ドロップアイテム有無
	/**
	 * Drop chance in percent. runDelete skips the roll at 100 or above and otherwise drops when a
	 * roll from 0 to 99 is not above it.
	 */
	private byte[] dropRate; // ドロップアイテム確率
	/**
	 * Drop amount. A negative value n means a random amount from 1 to -n, chosen at defeat time.
	 */
	private byte[] dropLength; // ドロップアイテム数量
	private boolean[] eventFlag; // イベント有無
	/**
	 * Event file path stored by runCreate. It is paired with each event name pushed into
	 * setMonsterDeleteEvent.
	 */
	private String eventFileString; // イベントファイルのパス
	/**
	 * Per-slot defeat event name. The literal "-1" means none, and eventFlag is derived from it.
	 */
	private String[] eventString; // 排除時イベント
	/**
	 * Draw and hit-box scale. runCreate derives it as column 19 / 100 + 1, and runCreateAfter
	 * passes it minus 1 when measuring baseRect.
	 */
	private float[] drawScale; // 描画倍率
	/**
	 * Queue of [file, name] event pairs, filled by runDelete and the last-boss HP stages.
	 * setEnemyDeleteEventer drains it. It holds at most SET_MONTER_DELETE_EVENT_MAX_LENGTH
	 * entries.
	 */
	public String[][] setMonsterDeleteEvent; // セットモンスター全滅のイベント格納
	// [格納番号][(0:イベントファイルパス,1:イベント名)]
	public byte setMonsterDeleteEventCount; // セットモンスター全滅イベントの格納数
	/**
	 * Area number whose slots respawn endlessly, or -1 for none. runSummonArea sets it, and run
	 * only calls runIinfinitePop while it is not -1.
	 */
	private byte popAreaKind; // 無限ポップのエリア識別
	private boolean[] popFlag; // 無限ポップフラグ
	/**
	 * Frames counted since the slot was defeated. runIinfinitePop respawns the slot once the count
	 * exceeds POP_MAX_COUNT, and runDelete and runCreatePop reset it.
	 */
	private short[] popCount; // 無限ポップのカウント

	/**
	 * Pending material drops per slot, written by setItemDrop. itemDropClearn adds them to the
	 * caller's material table and clears them, using -1 for an empty entry.
	 */
	public short[] dropItemID; // ドロップアイテムのID
	public byte[] dropItemLength; // ドロップアイテムの数

	/**
	 * The flag and count below run the shared timer that removes rare (type 4) enemies; see
	 * RARE_DELETE_MAX_COUNT.
	 */
	private boolean rareDeleteFlag; // 希少モンスター消滅フラグ
	private short rareDeleteCount; // 希少モンスター消滅カウント

	/**
	 * Last-boss HP stage. runCreatePrev sets it to 100, and setAction lowers it to 70, 50 and then
	 * 30, queuing one event per stage.
	 */
	private byte lastBossHitPointFlag; // ラスボスのHP経過フラグ（100,70,50,30）

	/**
	 * Slot being led by setMoveHajunAround, or -1 when none is. While it is set and run is called
	 * with _notActionFlag, run steers this slot to the point below and then fires the stored
	 * event.
	 */
	private byte moveHajunAroundIndex; // ハジュン誘導をかけたモンスターのインデックス
	private String moveHajunAroundEventer; // ハジュン説明イベント
	private short moveHajunAroundX; // 移動先X
	private short moveHajunAroundY; // 移動先Y

	/**
	 * Defeat count, raised in runDelete for every type except 2, 3 and 6. Read and restored
	 * through the getter and setter at the end of the class.
	 */
	private int enemyDeleteCount;

	// 共通データ
	private GOffer gOffer;

	/**
	 * gOffer, gKarma, gDrop and the inherited gSkill are null until setlibrary runs. runDelete,
	 * setItemDrop and the attack methods use them directly.
	 */
	private GKarma gKarma;

	private GDropItem gDrop;

	/**
	 * コンストラクタ.
	 * 
	 * @param _gSys
	 *            システム
	 * @param _g
	 *            グラフィックインスタンス
	 * @param _gMap
	 *            マップインスタンス.
	 * @param _gCam
	 *            カメラインスタンス.
	 */
	public GEnemy(HpLib_GSystem _gSys, HpLib_Graphics _g, GMap _gMap,
			GCamera _gCam) {
		// The four numeric arguments go to the base constructor unchanged.
		super(_gSys, _g, _gMap, _gCam, (short) 122, (short) 122, (short) 55,
				(short) 55);
		// The event queue and the two drop arrays are allocated once here, not in init. release
		// therefore leaves them alone, and runCreatePrev clears them between stages.
		setMonsterDeleteEvent = new String[SET_MONTER_DELETE_EVENT_MAX_LENGTH][2];
		// A fixed size of 55, not maxLength. runCreatePrev and itemDropClearn index these arrays
		// by slot up to maxLength, so maxLength must not exceed 55.
		dropItemID = new short[55];
		dropItemLength = new byte[55];
		// init sizes every per-slot array by the inherited maxLength, so the base constructor must
		// have set that value already.
		init(); // 初期化
	}

	/**
	 * 他のインスタンスをセットする
	 * 
	 * @param _gOffer
	 *            オファー共通インスタンス.
	 * @param _gKaruma
	 *            カルマ共通インスタンス.
	 * @param _gSkill
	 *            スキル共通インスタンス.
	 * @param _gDrop
	 *            ドロップアイテム共通インスタンス
	 */
	public void setlibrary(GOffer _gOffer, GKarma _gKaruma, GSkill _gSkill,
			GDropItem _gDrop) {
		// Must be called before any defeat or attack is processed. runDelete, setItemDrop,
		// setNormalAttack and setSkillAttack use these references without null checks.
		gOffer = _gOffer;
		gKarma = _gKaruma;
		gSkill = _gSkill;
		gDrop = _gDrop;
	}

	/**
	 * 初期化.
	 * 
	 */
	public void init() {
		// 画像・アニメ
		png = new short[maxLength];
		// Every array gets one entry per slot. The loop below fills in the idle defaults, because
		// Java's zero defaults are wrong for fields where -1 means none.
		xml = new short[maxLength];
		initPos = new Vector2[maxLength];
		type = new byte[maxLength];
		summonAreaNumber = new byte[maxLength];
		treasureDeleteFlag = new boolean[maxLength];
		attackChargeCount = new byte[maxLength];

		monsterID = new short[maxLength];

		skillSpecialId = new short[maxLength][3];
		skillNoneFlag = new boolean[maxLength];
		AITargetLostType = new byte[maxLength];
		targetLostFlag = new boolean[maxLength];
		targetHajunHold = new boolean[maxLength];

		// Boss, pop, rare and last-boss state is pool-wide rather than per slot, so it is reset
		// here once.
		bossCount = 0;
		bossRoomFlag = false;
		
		karmaRedLength = new int[maxLength];
		karmaBlueLength = new int[maxLength];
		karmaGreenLength = new int[maxLength];
		karmaYellowLength = new int[maxLength];
		moveEscapeFlag = new boolean[maxLength];
		moveEscapeDir = new Vector2[maxLength];
		moveEscapeColCount = new byte[maxLength];
		moveEscapeBefore = new boolean[maxLength];
		dropId = new short[maxLength];
		dropFlag = new boolean[maxLength];
		dropRate = new byte[maxLength];
		dropLength = new byte[maxLength];
		
		eventFlag = new boolean[maxLength];
		eventFileString = new String();
		eventString = new String[maxLength];
		drawScale = new float[maxLength];
		
		// -1 keeps run from calling runIinfinitePop until runSummonArea names an area.
		popAreaKind = -1;
		popFlag = new boolean[maxLength];
		popCount = new short[maxLength];
		
		rareDeleteFlag = false;
		rareDeleteCount = 0;
		lastBossHitPointFlag = 0;
		// -1 marks that no slot is being led toward gHajun.
		moveHajunAroundIndex = -1;
		moveHajunAroundX = 0;
		moveHajunAroundY = 0;
		moveHajunAroundEventer = "";
		enemyDeleteCount = 0;
		

		// システム
		for (int i = 0; i < maxLength; i++) {
			// 画像・アニメ
			png[i] = -1;
			xml[i] = -1;
			initPos[i] = new Vector2();
			type[i] = 0;
			summonAreaNumber[i] = 0;
			treasureDeleteFlag[i] = false;
			// -1 is the idle value, so draw adds no shake offset until an attack starts.
			attackChargeCount[i] = -1;
			monsterID[i] = -1;
			for (int j = 0; j < 3; j++) {
				skillSpecialId[i][j] = -1;
			}
			// The default blocks skills until runCreate reads placement column 20.
			skillNoneFlag[i] = true;
			AITargetLostType[i] = 0;
			targetLostFlag[i] = false;
			targetHajunHold[i] = false;
			karmaRedLength[i] = 0;
			karmaBlueLength[i] = 0;
			karmaGreenLength[i] = 0;
			karmaYellowLength[i] = 0;
			moveEscapeFlag[i] = false;
			moveEscapeDir[i] = new Vector2();
			moveEscapeColCount[i] = 0;
			moveEscapeBefore[i] = false;

			dropId[i] = -1;
			dropFlag[i] = false;
			dropRate[i] = 0;
			dropLength[i] = 0;
			eventFlag[i] = false;
			eventString[i] = "";
			// 2.0 equals what runCreate produces for a column 19 value of 100: 100 * 0.01 + 1.
			drawScale[i] = 2.0f;
			
			popFlag[i] = false;
			popCount[i] = 0;

		}
	}

	/**
	 * 終了処理
	 * 
	 */
	public void Finalize() {
		// Releases this class's arrays first and then runs the base-class teardown.
		release();
		baseMonsterFinalize();
	}

	/**
	 * リリース処理
	 * 
	 */
	public void release() {
		// 画像・アニメ
		png = null;
		// After release, any method that reads these arrays throws NullPointerException until init
		// runs again. setMonsterDeleteEvent and the dropItem arrays are not cleared here.
		xml = null;
		initPos = null;
		type = null;
		summonAreaNumber = null;
		treasureDeleteFlag = null;
		attackChargeCount = null;

		monsterID = null;

		skillSpecialId = null;
		skillNoneFlag = null;
		AITargetLostType = null;
		targetLostFlag = null;
		targetHajunHold = null;

		karmaRedLength = null;
		karmaBlueLength = null;
		karmaGreenLength = null;
		karmaYellowLength = null;
		moveEscapeFlag = null;
		moveEscapeDir = null;
		moveEscapeColCount = null;
		moveEscapeBefore = null;
		dropId = null;
		dropFlag = null;
		dropRate = null;
		dropLength = null;
		
		eventFlag = null;
		eventFileString = null;
		eventString = null;
		drawScale = null;
		popFlag = null;
		popCount = null;
	}

	/**
	 * 描画.
	 * 
	 */
	public void draw(int _index, HpLib_Image[] _image, HpLib_AnimeData[] _anime) {

		// Horizontal shake while an attack charge is counting: attackChargeCount from 0 to 10
		// selects an offset from MONSTER_ATTACK_CHARGE_SHAKE.
		int m_addX = 0;
		if (attackChargeCount[_index] > -1) {
			m_addX = MONSTER_ATTACK_CHARGE_SHAKE[attackChargeCount[_index]];
		}

		// Maps the main state value in stateType[_index][0] to a row of STATE_COLOR_FILTER: 0→0,
		// 1→1, 6→2, 7→3, 8→4, 9→5. Any other value leaves -1, and the sprite is drawn unfiltered.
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

		// アニメーション
		// スキルチャージと重複した場合、スキルチャージアニメーションを優先
		if (skillChargeFlag[_index]) {
			// スキルチャージ中
			g.colorFilter(MONSTER_SKILL_CHARGE_COLOR[skillChargeCount[_index]],
					MONSTER_SKILL_CHARGE_COLOR[skillChargeCount[_index]],
					MONSTER_SKILL_CHARGE_COLOR[skillChargeCount[_index]]);
			// The skill charge flash advances once per draw call and wraps after 8 steps, so its
			// speed follows the draw rate, not run.
			skillChargeCount[_index]++;
			if (skillChargeCount[_index] >= 8) {
				skillChargeCount[_index] = 0;
			}

			// アニメ描画
			HpLib_AnimeData.DrawAnimeImage(
					g,
					image[png[_index]],
					pos[_index].x - gCam.startX + m_addX,
					pos[_index].y - gCam.startY,
					0,
					0,
					null,
					anime[animePlayData[_index][0]],
					drawScale[_index],
					animePlayData[_index][1],
					animePlayData[_index][2]);

			// Resets the filter so the tint does not carry over to later draws on the same
			// graphics object.
			g.colorFilter(1, 1, 1);
		} else if (m_color != -1) {
			// A status tint is used only when no skill charge is active; the charge flash wins
			// when both apply.
			g.colorFilter(STATE_COLOR_FILTER[m_color][0],
					STATE_COLOR_FILTER[m_color][1],
					STATE_COLOR_FILTER[m_color][2]);
			// アニメ描画
			HpLib_AnimeData.DrawAnimeImage(
					g,
					image[png[_index]],
					pos[_index].x - gCam.startX + m_addX,
					pos[_index].y - gCam.startY,
					0,
					0,
					null,
					anime[animePlayData[_index][0]],
					drawScale[_index],
					animePlayData[_index][1],
					animePlayData[_index][2]);
			g.colorFilter(1, 1, 1);
		} else {
			// アニメ描画
			HpLib_AnimeData.DrawAnimeImage(
					g,
					image[png[_index]],
					pos[_index].x - gCam.startX + m_addX,
					pos[_index].y - gCam.startY,
					0,
					0,
					null,
					anime[animePlayData[_index][0]],
					drawScale[_index],
					animePlayData[_index][1],
					animePlayData[_index][2]);
		}

		// 異常状態画像.
		if (stateType[_index][1] != -1) {
			// Values 2 to 5 in stateType[_index][1] show an overlay of image 12, 9, 11 or 10 at
			// the body rectangle's lower-right corner, playing from stateAnimeData. Other values
			// draw nothing.
			switch (stateType[_index][1]) {
			case 2:
				HpLib_AnimeData.DrawAnimeImage(
						g,
						_image[12],
						pos[_index].x + rectBody[_index].x
								+ rectBody[_index].w - gCam.startX,
						pos[_index].y + rectBody[_index].y
								+ rectBody[_index].h - gCam.startY,
						0,
						0,
						null,
						_anime[stateAnimeData[_index][0]],
						drawScale[_index],
						stateAnimeData[_index][1],
						stateAnimeData[_index][2]);
				break;
			case 3:
				HpLib_AnimeData.DrawAnimeImage(
						g,
						_image[9],
						pos[_index].x + rectBody[_index].x
								+ rectBody[_index].w - gCam.startX,
						pos[_index].y + rectBody[_index].y
								+ rectBody[_index].h - gCam.startY,
						0,
						0,
						null,
						_anime[stateAnimeData[_index][0]],
						drawScale[_index],
						stateAnimeData[_index][1],
						stateAnimeData[_index][2]);
				break;
			case 4:
				HpLib_AnimeData.DrawAnimeImage(
						g,
						_image[11],
						pos[_index].x + rectBody[_index].x
								+ rectBody[_index].w - gCam.startX,
						pos[_index].y + rectBody[_index].y
								+ rectBody[_index].h - gCam.startY,
						0,
						0,
						null,
						_anime[stateAnimeData[_index][0]],
						drawScale[_index],
						stateAnimeData[_index][1],
						stateAnimeData[_index][2]);
				break;
			case 5:
				HpLib_AnimeData.DrawAnimeImage(
						g,
						_image[10],
						pos[_index].x + rectBody[_index].x
								+ rectBody[_index].w - gCam.startX,
						pos[_index].y + rectBody[_index].y
								+ rectBody[_index].h - gCam.startY,
						0,
						0,
						null,
						_anime[stateAnimeData[_index][0]],
						drawScale[_index],
						stateAnimeData[_index][1],
						stateAnimeData[_index][2]);
				break;
			}
		}

		// 被ダメージ画像/HP
		float m_x = (pos[_index].x + baseRect[_index].x + baseRect[_index].w - gCam.startX) * 2;
		// Screen position for the status icon row, doubled like every other overlay here. Example:
		// pos.y 100, baseRect.y -20, baseRect.h 30, startY 40 gives (100 - 20 + 30 + 30 - 40) * 2
		// = 200.
		float m_y = (pos[_index].y + baseRect[_index].y + baseRect[_index].h
				+ baseRect[_index].h - gCam.startY) * 2;

		// Types 2, 3 and 6 skip the status icons entirely.
		if (type[_index] != 2 && type[_index] != 3 && type[_index] != 6) {
			// お宝・設置オブジェクト以外のときアイコン描画
			for (int i = 2; i < 8; i++) {
				// 数え
				if (stateType[_index][i] != -1) {
					// First pass: each active entry in slots 2 to 7 shifts the start left by 16.
					// Each icon then advances 32, so the row stays centred. With 3 icons the start
					// moves left 48, and the row spans 96 pixels around the anchor.
					m_x -= 16;
				}
			}
			for (int i = 2; i < 8; i++) {
				if (stateType[_index][i] != -1) {
					switch (i) {
					case 2:
						g.drawImage(
								_image[1],
								m_x,
								m_y,
								0);
						break;
					case 3:
						g.drawImage(
								_image[2],
								m_x,
								m_y,
								0);
						break;
					default:
						// Slots 4 to 7 come from one sheet in 32-pixel cells: the column is (i -
						// 4) * 32, and the row is 0 for values below 16 and 32 otherwise. Example:
						// slot 6 holding value 20 uses the cell at (64, 32).
						if (stateType[_index][i] < 16) {
							// 攻撃用
							g.drawRegion(
									_image[0],
									(i - 4) << 5,
									0, 32, 32, m_x, m_y, 0);
						} else {
							// 補助用
							g.drawRegion(
									_image[0],
									(i - 4) << 5,
									32, 32, 32, m_x, m_y, 0);
						}
						break;
					}
					// Advances only for drawn icons, matching the count from the first pass.
					m_x += 32;
				}
			}
		}
		// HPバー
		if (state[_index]) {
			// ボス以外のとき
			if (type[_index] == 0 || type[_index] == 4 || type[_index] == 5) {
				// HP計算
				m_x = (pos[_index].x + baseRect[_index].x
						+ baseRect[_index].w - gCam.startX) * 2;
				// Bar anchor: the right edge of baseRect and its top, in doubled screen units. It
				// is moved left by half of image 88's width below.
				m_y = (pos[_index].y + baseRect[_index].y - gCam.startY) * 2;

				m_x -= _image[88].width >> 1;
				// One reciprocal serves both the remaining-HP segment and the damage segment.
				float m_rate = (1.0f / hitPointMax[_index]);
				// Example: a 100-pixel bar with 37 of 200 HP gives (int)(100 * 0.185) = 18.
				int m_hitPointWidth = (int) (_image[89].width * (hitPoint[_index] * m_rate));
				// Zero at 0 HP. A living enemy gets at least 1 pixel, even when rounding gave 0.
				if (hitPoint[_index] <= 0) {
					m_hitPointWidth = 0;
				} else if (m_hitPointWidth == 0) {
					m_hitPointWidth = 1;
				}
				// 画像描画
				g.drawImage(_image[90],
						m_x, m_y - 30.0f, 0);
				g.drawRegion(
						_image[89],
						0,
						0,
						m_hitPointWidth,
						_image[89].height,
						m_x, m_y - 30.0f, 0);

				// The recent-damage segment is drawn darkened directly after the remaining-HP
				// segment. Its width comes from hitPointDamage, which runDamage raises.
				if (hitPointDamage[_index] != 0) {
					// ダメージ色
					int m_hitPointDamageWidth = (int) (_image[89].width * (hitPointDamage[_index] * m_rate));
					g.colorFilter(0.5f, 0.5f, 0.5f);
					g.drawRegion(
							_image[89],
							0,
							0,
							m_hitPointDamageWidth,
							_image[89].height,
							m_x + m_hitPointWidth, m_y - 30.0f, 0);
					g.colorFilter(1, 1, 1);
				}
			} else if (type[_index] == 1) {
				// ボス
				m_x = (pos[_index].x + baseRect[_index].x
						+ baseRect[_index].w - gCam.startX) * 2;
				m_y = (pos[_index].y + baseRect[_index].y - gCam.startY) * 2;
				// Bosses show the icon image 64 instead of a bar.
				g.drawImage(_image[64], m_x, m_y - 30.0f, 1);
			}
		}
	}

	/**
	 * 引数のリストに自身の描画情報を格納します.
	 * 
	 * @param _count
	 *            引数リストの格納位置.
	 * @param _x
	 *            引数X座標リスト.
	 * @param _y
	 *            引数Y座標リスト.
	 * @param _type
	 *            引数種類リスト.
	 * @param _setType
	 *            設定する種類.
	 * @param _index
	 *            引数インデックスリスト.
	 * @return 引数リストの格納位置.
	 */
	public int getDrawOverData(int _count, short[] _x, short[] _y,
			byte[] _type, byte _setType, short[] _index) {
		// Collects only active enemies that lie fully outside the camera view; types 2, 3, 4 and 6
		// are left out. Returns the next free list position, so calls can chain into shared
		// arrays.
		for (int i = 0; i < maxLength; i++) {
			if (state[i]) {
				// The view spans startX to startX + centerX and startY to startY + centerY, tested
				// against the frame rectangle of the slot's current animation.
				if (type[i] != 2 && type[i] != 3 && type[i] != 4
						&& type[i] != 6) {
					// 画面外のもののみ格納
					if (pos[i].x + rectDraw[animePlayData[i][0]].right < gCam.startX
							|| pos[i].x + rectDraw[animePlayData[i][0]].left > gCam.startX
									+ gCam.centerX
							|| pos[i].y + rectDraw[animePlayData[i][0]].bottom < gCam.startY
							|| pos[i].y + rectDraw[animePlayData[i][0]].top > gCam.startY
									+ gCam.centerY) {
						_x[_count] = (short) (pos[i].x - gCam.startX);
						_y[_count] = (short) (pos[i].y - gCam.startY);
						_type[_count] = _setType;
						// A boss gets _setType + 1, so its marker is told apart from ordinary
						// enemies under the same base type.
						if (type[i] == 1) {
							// ボスの場合重複してしまうため
							_type[_count]++;
						}
						_index[_count] = (short) i;
						_count++;
					}
				}
			}
		}

		return _count;
	}

	// 基本クラスのオーバーライド------------------------
	/**
	 * 引数のリストに自身描画情報を格納します.
	 * 
	 * @param _count
	 *            引数リストの格納位置.
	 * @param _x
	 *            引数X座標リスト.
	 * @param _y
	 *            引数Y座標リスト.
	 * @param _type
	 *            引数種類リスト.
	 * @param _setType
	 *            設定する種類.
	 * @param _index
	 *            引数インデックスリスト.
	 * @param _shadowImage
	 *            影画像.
	 * @return 引数リストの格納位置.
	 */
	@Override
	public int getDrawData(int _count, short[] _x, short[] _y, byte[] _type,
			byte _setType, short[] _index, HpLib_Image _shadowImage) {
		// Lists enemies inside the view, both active ones and ones still in their defeat
		// countdown. It also draws their shadows straight away. Returns the next free list
		// position.
		for (int i = 0; i < maxLength; i++) {
			if (state[i] || deleteFlag[i]) {
				// A defeated slot blinks. It is shown while deleteCount is 0 to 2, then hidden for
				// two frames and shown for two in turn (hidden at 3–4, 7–8 … 27–28), and hidden
				// for good from 31.
				if (state[i]
						|| (!(deleteCount[i] >= 3 && deleteCount[i] < 5)
								&& !(deleteCount[i] >= 7 && deleteCount[i] < 9)
								&& !(deleteCount[i] >= 11 && deleteCount[i] < 13)
								&& !(deleteCount[i] >= 15 && deleteCount[i] < 17)
								&& !(deleteCount[i] >= 19 && deleteCount[i] < 21)
								&& !(deleteCount[i] >= 23 && deleteCount[i] < 25)
								&& !(deleteCount[i] >= 27 && deleteCount[i] < 29) && !(deleteCount[i] >= 31))) {
					// 画面内のみ描画
					if (!(pos[i].x + rectDraw[animePlayData[i][0]].right < gCam.startX)
							&& !(pos[i].x + rectDraw[animePlayData[i][0]].left > gCam.startX
									+ gCam.centerX)
							&& !(pos[i].y + rectDraw[animePlayData[i][0]].bottom < gCam.startY)
							&& !(pos[i].y + rectDraw[animePlayData[i][0]].top > gCam.startY
									+ gCam.centerY)) {
						// Stored in world coordinates, unlike draw, which subtracts the camera.
						_x[_count] = (short) pos[i].x;
						_y[_count] = (short) pos[i].y;

						// Types 3 and 6 enter the list with both coordinates moved 2000 lower, far
						// from the positions of ordinary enemies.
						if (type[i] == 3 || type[i] == 6) {
							// マップ設置オブジェクトの場合座標大きく飛ばす
							_x[_count] -= 2000;
							_y[_count] -= 2000;
						}

						_type[_count] = _setType;
						_index[_count] = (short) i;
						_count++;

						// Shadows are drawn here, at doubled camera-relative coordinates, but
						// never for types 3 and 6.
						if (type[i] != 3 && type[i] != 6) {
							// 影描画
							g.drawImage(_shadowImage, (pos[i].x - gCam.startX) * 2,
									(pos[i].y - gCam.startY) * 2,
									3);
						}
					}
				}
			}
		}

		return _count;
	}

	// ----------------------------.
	/**
	 * 画像をロードする。
	 * 
	 * @param _resNo
	 *            リソースＩＮＤＥＸ.
	 * @param _imageFileName
	 *            画像ファイル名.
	 * @param _animeFileName
	 *            アニメーションファイル名.
	 */
	@Override
	public void LoadAnimetion(int _resNo, String _imageFileName,
			String _animeFileName) {

		// The image and anime arrays are created lazily and kept between calls. Graphics already
		// loaded stay cached, and only missing indices are created.
		if (image == null) {
			image = new HpLib_Image[imageLength];
		}
		if (anime == null) {
			anime = new HpLib_AnimeData[animeLength];
		}

		// ファイル読み込み
		gSys.loadResourceData(_resNo, _imageFileName);
		// The full-colour flag is set only while the images are built and is reset to 0 before the
		// resource is freed.
		gSys.makeImageAntiFlag = 0;
		gSys.makeImageFullColorFlag = 1; // 独自フルカラー
		for (int i = 0; i < maxLength; i++) {
			// 画像
			if (state[i]) { // 行動中のもののみ
				// Only slots that runCreate just activated are loaded. Call this after runCreate
				// and before runCreateAfter, which clears every state flag.
				int m_no = png[i];
				if (m_no != -1) {
					// Slots that share a png index load it once; later slots see a non-null entry
					// and skip it.
					if (image[m_no] == null) {
						gSys.checkImageRelease(_imageFileName + m_no,
								image[m_no]);
						image[m_no] = gSys.createResImage(_resNo, m_no);
					}
				}
			}
		}

		gSys.makeImageAntiFlag = 0;
		gSys.makeImageFullColorFlag = 0;
		// Each resource file is freed as soon as its pass ends, so the image pass and the
		// animation pass reuse the same _resNo.
		gSys.resFree(_resNo);

		// ファイル読み込み
		gSys.loadResourceData(_resNo, _animeFileName);
		for (int i = 0; i < maxLength; i++) {
			// アニメ
			if (state[i]) { // 行動中のもののみ
				int m_no = xml[i];
				if (m_no != -1) {
					if (anime[m_no] == null) {
						anime[m_no] = new HpLib_AnimeData();
						// Parses the animation at its offset inside the loaded buffer, read from
						// resourcePos.
						HpLib_AnimeData.setAnimeDataFromBuffer(
								anime[m_no],
								gSys.resourceData[_resNo],
								gSys.resourcePos[_resNo][m_no][0]);
					}
				}
			}
		}
		gSys.resFree(_resNo);

		// 描画範囲セット
		for (int i = 0; i < animeLength; i++) {
			if (anime[i] != null) {
				// The draw bounds come from frame 0 of each loaded animation. right and bottom
				// then lose the size of the negative left and top. Example: left -16 and right 48
				// give right 32.
				rectDraw[i] = anime[i].getFrameIDRect(0);
				rectDraw[i].right -= Math.abs(rectDraw[i].left);
				rectDraw[i].bottom -= Math.abs(rectDraw[i].top);
			}
		}
	}

	/**
	 * 初期化.
	 * 
	 */
	public void runCreatePrev() {
		// 残り敵数
		bossCount = 0;
		// ボスと戦っているか
		bossRoomFlag = false;
		// Per-stage reset; call it before runCreate. Unlike init, it sets the last-boss stage to
		// 100 so that the 70/50/30 checks can fire.
		setMonsterDeleteEventCount = 0;
		popAreaKind = -1;
		rareDeleteFlag = false;
		rareDeleteCount = 0;
		lastBossHitPointFlag = 100;

		for (int i = 0; i < maxLength; i++) {
			png[i] = -1;
			xml[i] = -1;
			// -1 matches no summon area until runCreate assigns one.
			summonAreaNumber[i] = -1;
			state[i] = false;
			// Pending drops left over from the last stage are dropped here, not added to anything;
			// call itemDropClearn first to keep them.
			dropItemID[i] = -1;
			dropItemLength[i] = 0;
			popFlag[i] = false;
			monsterID[i] = -1;
		}

		// Clears every queue entry, not just the counted ones, so setEnemyDeleteEventer's
		// duplicate check compares against empty strings.
		for( int i = 0; i < SET_MONTER_DELETE_EVENT_MAX_LENGTH; i++ )
		{
			setMonsterDeleteEvent[ i ][ 0 ] = "";
			setMonsterDeleteEvent[ i ][ 1 ] = "";
		}

		moveHajunAroundIndex = -1;
		moveHajunAroundX = 0;
		moveHajunAroundY = 0;
		moveHajunAroundEventer = "";
	}

	/**
	 * 初期化/戦闘開始時.
	 * 
	 */
	public void runCreateAfter() {
		// Measures each slot's collision box from frame 5 of its current animation, at drawScale -
		// 1 (2.0 becomes 1.0). It then deactivates every slot so that enemies appear only when
		// runSummonArea wakes their area.
		for (int i = 0; i < maxLength; i++) {
			if (state[i]) {
				// 移動体当たり判定範囲
				baseRect[i].set(anime[animePlayData[i][0]]
						.getFrameIDGRect(5, drawScale[i] - 1));
			}
			state[i] = false;
		}
	}

	/**
	 * 生成処理.
	 * 
	 * @param _monsData
	 *            敵配置データ.
	 * @param _gEvt
	 *            イベントインスタンス.
	 * @param _growList
	 *            成長インスタンス.
	 * @param _karmaData
	 *            カルマブースターのデータ.
	 * @param _boosterData
	 *            ブースター要素データ.
	 * @param _materialList
	 *            マテリアルインスタンス.
	 * @param _materialData
	 *            マテリアルデータ.
	 */
	public void runCreate(short[][] _monsData, String[] _evtData,
			String _evtFile, GEvent _gEvt, GGrowList _growList,
			GMonsterList _gMosList, short[] _karmaData, int[] _boosterData,
			GMaterialList _materialList, byte[][] _materialData) {
		int m_index;

		// ブースター
		eventFileString = _evtFile;
		// Each booster is on when its entry in _boosterData is positive: entry 0 doubles drop
		// amounts, entry 1 doubles karma, entry 2 doubles drop chance.
		boolean m_materalBooster = false;
		boolean m_karmaBooster = false;
		boolean m_rateBooster = false;
		
		if( _boosterData[ 0 ] > 0 )
		{
			m_materalBooster = true;
		}
		if( _boosterData[ 1 ] > 0 )
		{
			m_karmaBooster = true;
		}
		if( _boosterData[ 2 ] > 0 )
		{
			m_rateBooster = true;
		}

		// 2周目,3周目
		boolean m_secondPlayFlag = false;
		boolean m_thirdPlayFlag = false;
		// Event flags 112 and 113 mark the 2nd and 3rd run. If both are set, the 3rd-run values
		// below win.
		if( _gEvt.checkFlag( 112 ) )
		{
			m_secondPlayFlag = true;
		}
		if( _gEvt.checkFlag( 113 ) )
		{
			m_thirdPlayFlag = true;
		}

		float m_colHitPointRate;
		float m_colHitPointAdd;
		float m_colAttackRate;
		float m_colAttackAdd;
		float m_colGuardRate;
		float m_colGuardAdd;

		// Play-count scaling: level +0, +60 or +120, and an attack multiplier of column 9 / 100 ×
		// rate + add. For column 9 = 100 this gives 1×, 2×1+2 = 4× and 4×1+4 = 8×. HP and guard
		// rates stay at 1 and 0.
		int m_corLevel;
		if( m_thirdPlayFlag )
		{
			m_corLevel = 120;
			m_colHitPointRate = 1.0f;
			m_colHitPointAdd = 0.0f;
			m_colAttackRate = 4.0f;
			m_colAttackAdd = 4.0f;
			m_colGuardRate = 1.0f;
			m_colGuardAdd = 0.0f;
		}
		else if( m_secondPlayFlag )
		{
			m_corLevel = 60;
			m_colHitPointRate = 1.0f;
			m_colHitPointAdd = 0.0f;
			m_colAttackRate = 2.0f;
			m_colAttackAdd = 2.0f;
			m_colGuardRate = 1.0f;
			m_colGuardAdd = 0.0f;
		}
		else
		{
			m_corLevel = 0;
			m_colHitPointRate = 1.0f;
			m_colHitPointAdd = 0.0f;
			m_colAttackRate = 1.0f;
			m_colAttackAdd = 0.0f;
			m_colGuardRate = 1.0f;
			m_colGuardAdd = 0.0f;
		}
		
		// This local is false here, so the spawn-chance roll from column 6 always applies.
		boolean m_debugPopFlag = false;

		// Placement row i fills slot i directly. Rows with column 3 = -1 and slots already active
		// are skipped, so a repeated call only fills idle slots.
		for (int i = 0; i < maxLength; i++) {
			if (!state[i] && _monsData[i][3] != -1) {
				// Column 5 is an event flag index; the row spawns only when that flag is set.
				m_index = _monsData[i][5];
				// 行動中でないものを探す＆配置データ有効
				if (_gEvt.checkFlag(m_index)) {
					if( !m_debugPopFlag )
					{
						int m_value = _monsData[ i ][ 6 ];
						// Column 6 is the spawn chance in percent: the row spawns when a roll from
						// 0 to 99 is below it. 100 always spawns, 0 never does, and 30 spawns for
						// rolls 0 to 29.
						if( m_value <= gSys.rnd.nextInt( 100 ) )
						{
							continue;
						}
					}
					// Column 16, also used as the drop ID, is looked up in the material list. For
					// indices 74 and above, a non-zero first field in _materialData skips the row.
					int m_materialIndex = _materialList.getIndex( _monsData[ i ][ 16 ] );
					if( 74 <= m_materialIndex
							&& _materialData[ m_materialIndex ][ 0 ] != 0 )
					{
						continue;
					}

					// 生成処理
					// 種類索引.
					m_index = _gMosList.getIndex(_monsData[i][3]);

					// 画像
					png[i] = _gMosList.png[m_index];
					// From here m_index is the monster-list index, no longer the event flag.
					xml[i] = _gMosList.xml[m_index];

					// Animation id, part and time start at the idle animation from frame 0.
					animePlayData[i][0] = _gMosList.xml[m_index];
					animePlayData[i][1] = 0;
					animePlayData[i][2] = 0;
					// 待機状態スタート
					changeImageNo[i] = 0;
					changeAnimeNo[i] = 0;
					changeAnimeFlag[i] = false;

					// 座標
					pos[i].setValue(
							_monsData[i][0],
							_monsData[i][1]);
					// Placement coordinates are in 20-unit cells, so cell (3, 5) becomes (60,
					// 100).
					pos[i].mul(20.0f);

					dir[i].setValue(0.0f, 1.0f);
					imageNo[i] = 0;
					animeNo[i] = 0;

					// 起動時の状態
					state[i] = true;
					// 移動補助ベクター
					moveFootVector[i].initZero();
					// ダメージフラグ
					damageFlag[i] = false;
					attackHitFlag[i] = false;
					attackHitFlagCount[i] = 0;

					// 初期化用硬直カウント
					createStiffenCount[i] = 0;
					createStiffenFlag[i] = true;

					// 初期位置
					initPos[i].setValue(pos[i]);

					// タイプ
					type[i] = (byte) (_monsData[i][4]);

					// 召喚エリア設定
					summonAreaNumber[i] = (byte) (_monsData[i][2]);

					// お宝破壊フラグ
					treasureDeleteFlag[i] = false;

					// 飛行
					flightFlag[i] = _gMosList.flightFlag[m_index];

					// 削除フラグ
					deleteFlag[i] = false;
					deleteCount[i] = 0;

					// チャージ
					attackChargeCount[i] = -1;

					// ID
					monsterID[i] = _monsData[i][3];

					// Type 4 skips the start-up freeze. All other types wait for createStiffenFlag
					// to clear before getTarget and setAction consider them.
					if (type[i] == 4) {
						// 希少モンスターのときはすぐに動く
						createStiffenFlag[i] = false;
					}

					// クリティカル成功
					criticalRateDefault[i] = _gMosList.criticalRate[m_index];
					// Default, run base and current values start equal. runCreatePop later resets
					// the current value from the run base.
					criticalRateRunBase[i] = criticalRateDefault[i];
					criticalRate[i] = criticalRateRunBase[i];

					// フレームタイプ
					frameType[i] = 0;
					framePoint[i].initZero();
					framePointMoveAttack[i].initZero();
					
					// 移動体当たり判定範囲
					rectMap[i].set(_gMosList.mapX[m_index],
							_gMosList.mapY[m_index], _gMosList.mapW[m_index],
							_gMosList.mapH[m_index]);
					// 移動はまだでない
					moveFlag[i] = false;
					moveStopFlag[i] = false;
					moveVector[i].initZero();
					moveSpeed[i] = 0.0f;
					moveCount[i] = 0;
					moveEscapeFlag[i] = false;
					moveEscapeDir[i].initZero();
					moveEscapeColCount[i] = 0;
					moveEscapeBefore[i] = false;
					
					// 重さ
					weight[i] = _gMosList.weight[m_index];

					// ターゲットミス補正
					targetChangeCount[i] = 0;

					// 攻撃範囲
					attackRange[i] = _gMosList.attackRange[m_index];
					// スキルチャージ範囲
					skillRange[i] = _gMosList.skillRange[m_index];
					// ターゲット
					targetFlag[i] = false;
					targetType[i] = 0;
					targetIndex[i] = 0;
					searchTarget[i].setValue(_gMosList.searchRangeX[m_index],
							_gMosList.searchRangeY[m_index],
							_gMosList.searchRange[m_index],
							pos[i]);
					searchGuide[i].setValue(_gMosList.guideRangeX[m_index],
							_gMosList.guideRangeY[m_index],
							_gMosList.guideRange[m_index],
							pos[i]);
					targetLostFlag[i] = false;
					// Column 22 = 0 locks this enemy onto gHajun in getTarget.
					targetHajunHold[i] = (_monsData[ i ][ 22 ] == 0);

					// 無敵
					invincibliFlag[i] = false;

					// 透明
					shadeFlag[i] = false;

					// 吹き飛ばし
					kickBackFlag[i] = false;
					kickBackKind[i] = 0;
					kickBackLength[i] = 0;
					kickBackVector[i].initZero();
					// 拡大する方向
					kickBackDir[i] = 0;

					// 防御力初期化用
					armorPointDefault[i] = _gMosList.armorPoint[m_index];
					armorPointRunBase[i] = armorPointDefault[i];
					// Column 11 adds flat armor on top of the monster-list value, and the sum
					// becomes the maximum.
					armorPointRunBase[i] += _monsData[i][11];
					armorPointMax[i] = armorPointRunBase[i];
					armorPoint[i] = armorPointMax[i];
					armorPointCount[i] = 0;
					// 防御力ダミー
					armorDummy[i] = 0;

					// レベル
					int m_value = _monsData[ i ][ 7 ] + m_corLevel;
					// Level is capped at 999 before the short cast. Example: 950 on a 2nd run
					// becomes 1010 and is stored as 999.
					if( m_value > 999 )
					{
						m_value = 999;
					}
					level[i] = (short)m_value;

					// 物理
					physicalPointDefault[i] = (short) _growList.getGrowStatus(
							(byte) 1,
							_gMosList.growPhysical[m_index],
							level[i],
							(byte) 0);
					// Growth values are capped at 9999 before use.
					if (physicalPointDefault[i] > 9999) {
						physicalPointDefault[i] = 9999;
					}
					physicalPointRunBase[i] = physicalPointDefault[i];
					physicalPoint[i] = physicalPointRunBase[i];
					
					// HP
					setHitPoint( i , (int) ((float)( _monsData[ i ][ 8 ] * 0.01f * m_colHitPointRate + m_colHitPointAdd ) * 100.0f) );
					// setHitPoint above receives (column 8 × 0.01 × rate + add) × 100. With rate 1
					// and add 0 this is column 8 again, so 250 gives 250.
					hitPointDamage[ i ] = 0;
					hitPointDamageRate[ i ] = 0;
					
					// Type 2 always has exactly 1 HP, so any hit breaks it.
					if( type[ i ] == 2 )
					{
						// 宝箱のみ
						hitPoint[ i ] = 1;
						hitPointMax[ i ] = 1;
						hitPointDefault[ i ] = 1;
					}
					
					// マジック
					magicPointDefault[i] = 100;
					// Stamina is 100 plus growth. magicPointLost is the cost of each attack, and
					// setAction recovers magicPointRecovery every 30 frames.
					magicPointDefault[i] += _growList.getGrowStatus(
							(byte) 1,
							_gMosList.growMagic[m_index],
							level[i],
							(byte) 1);
					magicPointRunBase[i] = magicPointDefault[i];
					magicPointMax[i] = magicPointRunBase[i];
					magicPoint[i] = magicPointMax[i];
					magicPointRecovery[i] = (short) _gMosList.staminaRecovery[m_index];
					magicPointLost[i] = (short) _gMosList.staminaLost[m_index];
					magicPointRecoveryCount[i] = 0;
					magicPointMaxRecoveryFlag[i] = false;
					
					// 攻撃力
					attackPointDefault[i] = (short) _growList.getGrowStatus(
							(byte) 1,
							_gMosList.growAttack[m_index],
							level[i],
							(byte) 2);
					if (attackPointDefault[i] > 9999) {
						attackPointDefault[i] = 9999;
					}
					attackPointRunBase[i] = attackPointDefault[i];
					// Example: base attack 3000 with column 9 = 100 on a 3rd run gives 3000 × 8 =
					// 24000. That is capped at 21840 before the short cast, so the value cannot
					// overflow the short.
					m_value = (int)(attackPointRunBase[ i ] * ( _monsData[ i ][ 9 ] * 0.01f * m_colAttackRate + m_colAttackAdd ) );
					if( m_value > 21840 )
					{
						m_value = 21840;
					}
					attackPointRunBase[ i ] = (short)m_value;
					attackPoint[i] = attackPointRunBase[i];

					// 防御力
					guardPointDefault[i] = (short) _growList.getGrowStatus(
							(byte) 1,
							_gMosList.growGuard[m_index],
							level[i],
							(byte) 3);
					if (guardPointDefault[i] > 9999) {
						guardPointDefault[i] = 9999;
					}
					guardPointRunBase[i] = guardPointDefault[i];
					// The same scaling as attack, using column 10, with a cap of 19270.
					m_value = (int)(guardPointRunBase[ i ] * ( _monsData[ i ][ 10 ] * 0.01f * m_colGuardRate + m_colGuardAdd ) );
					if( m_value > 19270 )
					{
						m_value = 19270;
					}
					guardPointRunBase[ i ] = (short)m_value;
					guardPoint[i] = guardPointRunBase[i];

					// 速さ
					speedFalse[i] = 0.0f;
					speedPowerDafault[i] = _gMosList.speed[m_index];
					speedPowerRunBase[i] = speedPowerDafault[i];
					speedPower[i] = speedPowerRunBase[i];

					// 属性
					elementType[i] = _gMosList.elementType[m_index];

					// 状態異常
					for (int j = 0; j < 8; j++) {
						// Clears all 8 status slots. Slot 0 drives the tint, slot 1 the stop-type
						// states, and slots 2 to 7 the icons drawn in draw.
						stateType[i][j] = -1;
						stateCount[i][j] = 0;
						stateMaxCount[i][j] = 0;
						stateValue[i][j] = 0;
					}
					for (int j = 0; j < 5; j++) {
						elementResist[i][j] = _gMosList.elementResist[m_index][j];
					}
					for (int j = 0; j < 11; j++) {
						stateResist[i][j] = _gMosList.stateResist[m_index][j];
					}
					
					// Type 1 gets full resistance in state slots 2 to 5.
					if( type[ i ] == 1 )
					{
						// ボスの場合は一部の状態異常に完全耐性
						stateResist[ i ][ 2 ] = 100;
						stateResist[ i ][ 3 ] = 100;
						stateResist[ i ][ 5 ] = 100;
						stateResist[ i ][ 4 ] = 100;
					}

					// スキル
					skillCount[i] = 0;
					skillCoolCount[i] = _gMosList.skillCoolTime[m_index];
					skillFlag[i] = false; // まだスキル使っていない
					// A new spawn may use its skill at once; a respawn in runCreatePop instead
					// waits half the cooldown.
					skillUseFlag[i] = true; // すぐに使用する状態にしておく。
					skillNormalId[i] = _gMosList.skillIdNormal[m_index];
					for (int j = 0; j < 3; j++) {
						skillSpecialId[i][j] = _gMosList.skillIdSpecial[m_index][j];
					}
					skillChargeFlag[i] = false;
					skillChargeCount[i] = 0;
					// Blocks skills when placement column 20 is -1.
					skillNoneFlag[i] = ( _monsData[ i ][ 20 ] == -1 );

					// 攻撃
					attackFlag[i] = false;
					attackLevel[i] = 0;

					// AI
					AIType[i] = _gMosList.AIType[m_index];
					AITargetLostType[i] = _gMosList.AITargetLostType[m_index];
					
					// Without skills, AI types 3 to 6 fall back to type 0.
					if( skillNoneFlag[ i ] )
					{
						// スキル未使用による補正
						switch( AIType[ i ] )
						{
						case 3:
						case 4:
						case 5:
						case 6:
							AIType[ i ] = 0;
							break;
						}
					}

					// グリモアの種類
					grimoireType[i] = _gMosList.grimoireType[m_index];

					// カルマ
					karmaRedLength[i] = _monsData[i][12];
					karmaBlueLength[i] = _monsData[i][13];
					karmaGreenLength[i] = _monsData[i][14];
					karmaYellowLength[i] = _monsData[i][15];
					
					// A fractional rate truncates when multiplied into an int: 7 karma with rate
					// 1.5 gives 10.
					if( m_thirdPlayFlag )
					{
						float m_rate = _karmaData[ 1 ];
						karmaRedLength[ i ] *= m_rate;
						karmaBlueLength[ i ] *= m_rate;
						karmaGreenLength[ i ] *= m_rate;
						karmaYellowLength[ i ] *= m_rate;
					}
					else if( m_secondPlayFlag )
					{
						float m_rate = _karmaData[ 0 ];
						karmaRedLength[ i ] *= m_rate;
						karmaBlueLength[ i ] *= m_rate;
						karmaGreenLength[ i ] *= m_rate;
						karmaYellowLength[ i ] *= m_rate;
					}
					// The karma booster doubles amounts with a shift, after any play-count
					// scaling.
					if( m_karmaBooster )
					{
						// 2倍
						karmaRedLength[ i ] <<= 1;
						karmaBlueLength[ i ] <<= 1;
						karmaGreenLength[ i ] <<= 1;
						karmaYellowLength[ i ] <<= 1;
					}

					// ドロップアイテム
					dropId[i] = _monsData[i][16];
					dropRate[i] = (byte) _monsData[i][17];
					dropLength[i] = (byte) _monsData[i][18];
					dropFlag[i] = true;
					// Drops stay off when the ID is -1 or when the chance or amount is zero.
					if (dropId[i] == -1 || dropRate[i] == 0
							|| dropLength[i] == 0) {
						dropFlag[i] = false;
					}
					// Doubling is clamped to ±99 and applies only to materials below index 74. A
					// negative amount stays negative and doubles its random range: -5 becomes -10,
					// which means 1 to 10.
					if( m_materalBooster
							&& 74 > m_materialIndex )
					{
						m_value = dropLength[ i ] * 2;
						if( m_value > 99 )
						{
							m_value = 99;
						}
						if( m_value < -99 )
						{
							m_value = -99;
						}
						dropLength[ i ] = (byte)m_value;
					}
					// The chance doubles and is capped at 100: 60 becomes 120 and is stored as
					// 100.
					if( m_rateBooster )
					{
						m_value = dropRate[ i ] << 1;
						if( m_value >= 100 )
						{
							m_value = 100;
						}
						dropRate[ i ] = (byte)m_value;
					}

					// 撃破イベント
					eventString[i] = _evtData[i];
					// The literal "-1" means no defeat event; any other string, including an empty
					// one, is queued on defeat.
					if (eventString[i].equals("-1")) {
						eventFlag[i] = false;
					} else {
						eventFlag[i] = true;
					}

					// 描画倍率
					drawScale[i] = _monsData[ i ][ 19 ] * 0.01f;
					drawScale[i] += 1;
					
					// Column 21 = 0 lets this slot respawn in the pop area; see runIinfinitePop.
					popFlag[ i ] = ( _monsData[ i ][ 21 ] == 0 );
					popCount[i] = 0;
					
					// Pool-move state is cleared so a fresh spawn does not inherit another enemy's
					// path.
					poolMoveCount[ i ] = 0;
					poolMoveX[ i ] = 0.0f;
					poolMoveY[ i ] = 0.0f;
					warpOnceFlag[ i ] = false;
				}
				
			}
		}
	}

	/**
	 * 生成処理/ポップ
	 * 
	 * @param _index
	 *            インデックス.
	 * @param _gEff
	 *            エフェクトインスタンス
	 */
	public void runCreatePop(int _index, GEffectLIst _gEff) {
		// アニメ
		animePlayData[_index][1] = 0;
		// Revives one slot with the stats that runCreate computed. Nothing is rolled or scaled
		// again: values come from the RunBase and Default arrays, and the position comes from
		// initPos.
		animePlayData[_index][2] = 0;
		// 待機状態スタート
		changeImageNo[_index] = 0;
		changeAnimeNo[_index] = 0;
		changeAnimeFlag[_index] = false;

		// 座標
		pos[_index].setValue(initPos[_index]);

		dir[_index].setValue(0.0f, 1.0f);
		imageNo[_index] = 0;
		animeNo[_index] = 0;

		// 起動時の状態
		state[_index] = true;
		// 移動補助ベクター
		moveFootVector[_index].initZero();
		// ダメージフラグ
		damageFlag[_index] = false;
		attackHitFlag[_index] = false;
		attackHitFlagCount[_index] = 0;

		// 初期化用硬直カウント
		createStiffenCount[_index] = 0;
		// A respawned enemy freezes at start like a new one, except type 4, below.
		createStiffenFlag[_index] = true;

		// お宝破壊フラグ
		treasureDeleteFlag[_index] = false;

		// 削除フラグ
		deleteFlag[_index] = false;
		deleteCount[_index] = 0;

		// チャージ
		attackChargeCount[_index] = -1;

		if (type[_index] == 4) {
			// 希少モンスターのときはすぐに動く
			createStiffenFlag[_index] = false;
		}

		// クリティカル成功
		criticalRateRunBase[_index] = criticalRateDefault[_index];
		criticalRate[_index] = criticalRateRunBase[_index];

		// フレームタイプ
		frameType[_index] = 0;
		framePoint[_index].initZero();
		framePointMoveAttack[_index].initZero();
		// 移動はまだでない
		moveFlag[_index] = false;
		moveStopFlag[_index] = false;
		moveVector[_index].initZero();
		moveSpeed[_index] = 0.0f;
		moveCount[_index] = 0;
		moveEscapeFlag[_index] = false;
		moveEscapeDir[_index].initZero();
		moveEscapeColCount[_index] = 0;
		moveEscapeBefore[_index] = false;

		// ターゲットミス補正
		targetChangeCount[_index] = 0;
		// ターゲット
		targetFlag[_index] = false;
		targetType[_index] = 0;
		targetIndex[_index] = 0;
		targetLostFlag[_index] = false;

		// 無敵
		invincibliFlag[_index] = false;

		// 透明
		shadeFlag[_index] = false;

		// 吹き飛ばし
		kickBackFlag[_index] = false;
		kickBackKind[_index] = 0;
		kickBackLength[_index] = 0;
		kickBackVector[_index].initZero();
		// 拡大する方向
		kickBackDir[_index] = 0;

		// 防御力
		armorPointMax[_index] = armorPointRunBase[_index];
		armorPoint[_index] = armorPointMax[_index];
		armorPointCount[_index] = 0;
		// 防御力ダミー
		armorDummy[_index] = 0;

		// 物理
		physicalPointRunBase[_index] = physicalPointDefault[_index];
		physicalPoint[_index] = physicalPointRunBase[_index];

		// HP
		hitPointMax[_index] = hitPointRunBase[_index];
		// HP and the damage display are refilled from hitPointRunBase.
		hitPoint[_index] = hitPointMax[_index];
		hitPointDamage[_index] = 0;
		hitPointDamageRate[ _index ] = 0;
		
		if( type[ _index ] == 2 )
		{
			// 宝箱のみ
			hitPoint[ _index ] = 1;
			hitPointMax[ _index ] = 1;
			hitPointDefault[ _index ] = 1;
		}

		// マジック
		magicPointRunBase[_index] = magicPointDefault[_index];
		// Stamina is restored to full.
		magicPointMax[_index] = magicPointRunBase[_index];
		magicPoint[_index] = magicPointMax[_index];

		magicPointRecoveryCount[_index] = 0;
		magicPointMaxRecoveryFlag[_index] = false;
		
		// 攻撃
		attackPoint[_index] = attackPointRunBase[_index];

		// 防御
		guardPoint[_index] = guardPointRunBase[_index];

		// 速さ
		speedFalse[_index] = 0.0f;
		speedPowerRunBase[_index] = speedPowerDafault[_index];
		speedPower[_index] = speedPowerRunBase[_index];

		// 状態異常.
		for (int j = 0; j < 8; j++) {
			stateType[_index][j] = -1;
			stateCount[_index][j] = 0;
			stateMaxCount[_index][j] = 0;
			stateValue[_index][j] = 0;
		}
		
		// スキル
		skillCount[_index] = (short) (skillCoolCount[_index] >> 1 );
		skillFlag[_index] = false; // まだスキル使っていない
		// The skill timer restarts at half the cooldown with skills blocked. With a cooldown of
		// 120, skillCount starts at 60 and the skill becomes usable after 61 more setAction
		// frames.
		skillUseFlag[_index] = false;
		skillChargeFlag[_index] = false;
		skillChargeCount[_index] = 0;

		// 攻撃
		attackFlag[_index] = false;
		attackLevel[_index] = 0;
		
		// Clearing the counter makes the next respawn wait a full POP_MAX_COUNT period again.
		popCount[_index] = 0;
		
		poolMoveCount[ _index ] = 0;
		poolMoveX[ _index ] = 0.0f;
		poolMoveY[ _index ] = 0.0f;
		warpOnceFlag[ _index ] = false;

		// Plays the appear effect at the spawn point.
		_gEff.runCreate((short) -1, (short) 3, (short) pos[_index].x,
				(short) (pos[_index].y + 1), false, 0, false,
				(byte) 1);
	}

	// 召喚エリア用初期化.
	public void runSummonAreaPrev() {
		// 残り敵数
		bossCount = 0;
		// Call this before runSummonArea so bossCount counts only the bosses of the new area.
		bossRoomFlag = false;
	}

	public void runSummonArea(byte _areaNo, GEffectLIst _gEff) {
		// Also sets the area for endless respawning.
		popAreaKind = _areaNo;

		for (int i = 0; i < maxLength; i++) {
			// 同じエリアのものを召喚する
			if (_areaNo == summonAreaNumber[i]) {
				// Every slot whose area number matches is switched on, even one that was defeated
				// earlier in the stage.
				state[i] = true;

				_gEff.runCreate((short) -1, (short) 3, (short) pos[i].x,
						(short) (pos[i].y + 1), false, 0, false,
						(byte) 1);

				// Each type 1 slot woken raises bossCount and marks a boss room.
				if (type[i] == 1) {
					// ボスは残り敵数を増やす
					bossCount++;
					bossRoomFlag = true;
				}
			}
		}
	}

	/**
	 * 召喚エリアを取得.
	 * 
	 * @param _index
	 *            対象のインデックス.
	 */
	public int getSummonAreaNumber(int _index) {
		// Returns -1 for slots that runCreatePrev reset and runCreate did not fill.
		return summonAreaNumber[_index];
	}

	/**
	 * 通常スキルを取得.
	 * 
	 * @param _index
	 *            対象のインデックス.
	 */
	public short getSkillNormalIndex(int _index) {
		return skillNormalId[_index];
	}

	/**
	 * 特殊スキルを取得.
	 * 
	 * @param _index
	 *            対象のインデックス.
	 * @param _type
	 *            識別.
	 */
	public short getSkillSpecialIndex(int _index, int _type) {
		return skillSpecialId[_index][_type];
	}

	/**
	 * ボスのインデックスを取得する
	 * 
	 * @param _areaNo
	 *            正しいエリア番号.
	 * @param _index
	 *            ボスの索引（格納先）.
	 */
	public void getBossIndex(byte _areaNo, int[] _index) {
		// Fills up to three active type 1 slots of the area in slot order; unused entries stay -1.
		// A fourth boss would index past the array.
		_index[0] = -1;
		_index[1] = -1;
		_index[2] = -1;

		int m_bossCount = 0;
		for (int i = 0; i < maxLength; i++) {
			if (_areaNo == summonAreaNumber[i] && state[i]) {
				if (type[i] == 1) {
					// ボスのとき
					_index[m_bossCount] = i;
					m_bossCount++;
				}
			}
		}
	}

	/**
	 * ポップエリア識別を初期化する.
	 * 
	 */
	public void initPopAreaKind() {
		popAreaKind = -1;
	}

	/**
	 * 処理統括.
	 * 
	 * @param _gMain
	 *            ゲームメイン.
	 * @param _resultFlag
	 *            リザルトフラグ.
	 * @param _notActionFlag
	 *            アクションしないフラグ.
	 */
	public void run(GMain _gMain, boolean _resultFlag, boolean _notActionFlag) {
		// With _resultFlag set, the frame skips the rare timer, respawns, status, freeze, armor
		// and charge counters, targeting, AI and the map check. Death countdowns and animation
		// still run.
		if (!_resultFlag) {
			if (rareDeleteFlag) {
				// 希少モンスター消滅フラグがONのとき
				rareDeleteCount++;
				// Clearing the flag lets the next first hit on a type 4 enemy start a new timer.
				if (rareDeleteCount > RARE_DELETE_MAX_COUNT) {
					// カウント終了したら出現中の希少モンスター消す
					rareDeleteFlag = false;
					rareDeleteCount = 0;
					for (int i = 0; i < maxLength; i++) {
						if (state[i] && type[i] == 4) {
							state[i] = false;
						}
					}
				}
			}

			// Respawns run only while a pop area is set.
			if ( popAreaKind != -1 ) {
				// 無限湧き
				runIinfinitePop( _gMain.gEffList );
			}

			// 状態異常
			runState(_gMain, (byte) 1);

			// 間接硬直
			runCreateStiffen();

			// 防御ダミーカウント
			runArmorCount();
			
			// 攻撃チャージカウント
			runAttackChargeCount();
		}
		
		// 削除カウント
		runDeleteCount();

		// アニメ処理
		playAnimetion( _gMain );

		// With _notActionFlag, AI is skipped; only the slot led by setMoveHajunAround moves.
		if (_notActionFlag) {
			// 行動しないフラグがONの時
			if( moveHajunAroundIndex != -1 )
			{
				// Counts as arrived when the body centre is within 40 units of the target point on
				// both axes. The enemy stops, animates, fires the stored event and clears the
				// index, so the event fires once.
				if( Math.abs( moveHajunAroundX - getBodyCenterPosition( moveHajunAroundIndex ).x ) < 40.0f
					&& Math.abs( moveHajunAroundY - getBodyCenterPosition( moveHajunAroundIndex ).y ) < 40.0f )
				{
					// 到着
					stopMove();
					setAnimetion();

					moveHajunAroundIndex = -1;
					_gMain.setNowAreaEventer( moveHajunAroundEventer );
					return;
				}
				else
				{
					// 移動中
					// 速度設定
					if ( speedFalse[ moveHajunAroundIndex ] < SPEED_LIST[ speedPower[ moveHajunAroundIndex ] ][ 0 ] ) {
						// 最低速度
						speedFalse[ moveHajunAroundIndex ] = SPEED_LIST[ speedPower[ moveHajunAroundIndex ] ][ 0 ];
					} else if ( speedFalse[ moveHajunAroundIndex ] < SPEED_LIST[ speedPower[ moveHajunAroundIndex ] ][ 2 ] ) {
						// 速度補正
						speedFalse[ moveHajunAroundIndex ] *= SPEED_LIST[ speedPower[ moveHajunAroundIndex ] ][ 1 ];
					}
					// Speed ramp: a speed below minimum jumps to SPEED_LIST[...][0], a speed below
					// maximum is multiplied by [1], and the result is clamped to [2].
					if ( speedFalse[ moveHajunAroundIndex ] >= SPEED_LIST[ speedPower[ moveHajunAroundIndex ] ][ 2 ] ) {
						// 最大速度
						speedFalse[ moveHajunAroundIndex ] = SPEED_LIST[ speedPower[ moveHajunAroundIndex ] ][ 2 ];
					}
					// 目的地
					Vector2 m_pos = new Vector2( moveHajunAroundX, moveHajunAroundY );
					// The direction is recomputed every frame from the body centre, so the path
					// corrects itself.
					dir[ moveHajunAroundIndex ].setValue( m_pos.subResult( getBodyCenterPosition( moveHajunAroundIndex ) ) );
					dir[ moveHajunAroundIndex ].normalized();
					moveFlag[ moveHajunAroundIndex ] = true;
					moveStopFlag[ moveHajunAroundIndex ] = false;
					// The led enemy moves at 80% of its ramped speed.
					moveSpeed[ moveHajunAroundIndex ] = speedFalse[ moveHajunAroundIndex ] * 0.8f;
					moveVector[ moveHajunAroundIndex ].setValue( dir[ moveHajunAroundIndex ] );
					getAnimeNoVector( moveHajunAroundIndex );
					// +4 selects the walking animation for the facing found by getAnimeNoVector.
					setChangeAnime( moveHajunAroundIndex , (short) ( animeNo[ moveHajunAroundIndex ] + 4 ) );
				}
			}
			
			// 行動しない
			setAnimetion();
		} else {
			// Targeting must run before setAction, which reads targetFlag, targetType and
			// targetIndex.
			if (!_resultFlag) {
				// 味方のターゲット情報取得
				getTarget(_gMain);

				// 行動選択
				setAction(_gMain);
			}
			// アニメ設定
			setAnimetion();

			// 当たり判定設定
			getRectBody( drawScale );
			
			// HPダメージ画像設定.
			runHitPointDamageImage();

			// マップ判定.
			if (!_resultFlag) {
				checkFoot();
			}
		}
	}

	/**
	 * アニメーションが終了した際に実行される処理.
	 * 
	 * @param _index
	 *            対象のインデックス.
	 */
	@Override
	protected void exceptionAnimetionEnd(int _index) {
		if (type[_index] == 2) {
			// お宝が終了した
			if (treasureDeleteFlag[_index]) {
				// 破壊された場合は消滅
				state[_index] = false;
			}
		}
	}

	/**
	 * ターゲットを取得.
	 */
	private void getTarget(GMain _gMain) {
		// Picks or checks targets for every active enemy that has finished its start-up freeze.
		// gHajun is type 0, and a gServa entry is type 4 with its index.
		int m_rndTargetCount_0 = 0;
		int m_rndTargetCount_1 = 0;
		int m_servaCount = 0;

		// Counts the enabled gServa entries, which sets the range of the random pick below.
		for (int i = 0; i < _gMain.gServa.maxLength; i++) {
			// サーヴァ人数
			if (_gMain.gServa.getServaStateEnable(i)) {
				m_servaCount++;
			}
		}

		for (int i = 0; i < maxLength; i++) {
			if (state[i] && !createStiffenFlag[i]) {

				switch (type[i]) {
				case 2:
				case 3:
				case 6:
					// アイテム,設置オブジェクトは無視
					break;
				// A rare enemy always targets gHajun and skips the search.
				case 4:
					targetFlag[i] = true;
					targetType[i] = 0;
					targetIndex[i] = 0;
					targetLostFlag[ i ] = true;
					continue;
				default:
					// Initial best distance. It is never updated, so any target found counts as
					// nearer.
					float m_len = 10000000.0f;

					// A free enemy drops a gHajun target every frame and searches again, so a
					// gServa entry may replace it. A locked enemy drops a gServa target and waits
					// until next frame.
					if (targetFlag[i]) {
						// 既にターゲットがあったら
						if( !targetHajunHold[ i ] )
						{
							// ハジュン狙い以外
							if (targetType[i] == 0) {
								// ハジュンをターゲッティングしていたらターゲッティングしなおす
								targetFlag[i] = false;
							}
						}
						else
						{
							// ハジュン狙いのみ
							if( targetType[ i ] == 4 )
							{
								// ハジュン以外
								targetFlag[ i ] = false;
								continue;
							}
						}
					}

					// Acquisition uses the searchTarget circle. Keeping a target uses the
					// searchGuide circle in the else branch, which may differ in size.
					if (!targetFlag[i]) {
						// ターゲット探し
						// ハジュン
						if (GCollisionControl.collisionGRectCircle(
								_gMain.gHajun.pos[0],
								_gMain.gHajun.rectBody[0],
								searchTarget[i],
								dir[i])) {
							targetFlag[i] = true;
							float m_lenMini = pos[i]
									.subResult(_gMain.gHajun.pos[0]).len2();
							if (m_lenMini < m_len) {
								// 自分が勝っていれば
								targetFlag[i] = true;
								targetType[i] = 0;
								targetIndex[i] = 0;
								targetLostFlag[ i ] = true;
								// A locked enemy stops after finding gHajun; others go on to the
								// gServa search, which can override it.
								if( targetHajunHold[ i ] )
								{
									// ハジュン狙いの場合は終了
									continue;
								}
							}
						}

						if (m_servaCount > 0) {
							// Draws an index among the enabled gServa entries and takes the n-th
							// one inside the search circle. Example: 3 enabled, draw 2, only two
							// in range: the counter reaches 2 without a match, so no gServa target
							// is taken this frame.
							m_rndTargetCount_0 = gSys.rnd.nextInt(m_servaCount);
							m_rndTargetCount_1 = 0;
						}

						for (int j = 0; j < _gMain.gServa.maxLength; j++) {
							if (_gMain.gServa.getServaStateEnable(j)) {
								if (GCollisionControl.collisionGRectCircle(
										_gMain.gServa.pos[j],
										_gMain.gServa.rectBody[j],
										searchTarget[i],
										dir[i])) {
									// ランダムに選ぶ
									if (m_rndTargetCount_0 != m_rndTargetCount_1) {
										m_rndTargetCount_1++;
									} else {
										targetFlag[i] = true;
										float m_lenMini = pos[i]
												.subResult(_gMain.gServa.pos[j])
												.len2();
										if (m_lenMini < m_len) {
											// 自分が勝っていれば
											targetType[i] = 4;
											targetIndex[i] = (short) j;
											targetLostFlag[ i ] = true;
											break;
										}
									}
								}
							}
						}
					} else {
						// An existing target is kept only while it is active and inside
						// searchGuide. Otherwise the enemy drops it and stops moving.
						switch (targetType[i]) {
						case 0:// ハジュン
							if (!_gMain.gHajun.state[0]
									|| !GCollisionControl
											.collisionGRectCircle(
													_gMain.gHajun.pos[0],
													_gMain.gHajun.rectBody[0],
													searchGuide[i],
													dir[i])) {
								// ハジュン消滅
								targetFlag[i] = false;// ハジュン狙いは終わり
								moveFlag[i] = false;// 移動しない
								continue;
							}
							break;
						case 4:// サーヴァ
							if (!_gMain.gServa
									.getServaStateEnable(targetIndex[i])
									|| !GCollisionControl
											.collisionGRectCircle(
													_gMain.gServa.pos[targetIndex[i]],
													_gMain.gServa.rectBody[targetIndex[i]],
													searchGuide[i],
													dir[i])) {
								// サーヴァ消滅
								targetFlag[i] = false;// サーヴァ狙いは終わり
								moveFlag[i] = false;// 移動しない
								continue;
							}
							break;
						}
					}
					break;
				}

			}
		}
	}

	/**
	 * 行動設定.
	 */
	private void setAction(GMain _gMain) {
		// Runs the AI for each active enemy that has finished its start-up freeze. It handles
		// last-boss stages, timers, knockback and stops, skill and attack choice, movement and
		// fleeing, target-lost behaviour and skills for placed objects.
		Vector2 m_target_pos = new Vector2();
		Vector2 m_pos = new Vector2();
		byte m_dir = 0;
		Vector2 m_selfRect = new Vector2();
		Vector2 m_targetRect = new Vector2();
		int m_targetW = 0;
		int m_targetH = 0;

		for (int i = 0; i < maxLength; i++) {
			if (state[i] && !createStiffenFlag[i]) {
				if ( type[ i ] != 2 ) {
					// お宝以外
					
					switch( monsterID[ i ] )
					{
					// Only the next threshold is checked each frame, so a single hit from full HP
					// to 20% queues the 70 event now, 50 next frame and 30 the frame after.
					case 118:
					case 119:
					case 120:
						// ラスボスのみ特殊イベント
						// HP経過フラグ確認.
						if ( lastBossHitPointFlag > 70 ) {
							// 70%以上
							if ( hitPointMax[ i ] * 0.7f >= hitPoint[ i ] ) {
								// 70%に達した
								lastBossHitPointFlag = 70;
								setMonsterDeleteEvent[ setMonsterDeleteEventCount ][ 0 ] = eventFileString;
								setMonsterDeleteEvent[ setMonsterDeleteEventCount ][ 1 ] = "XXXX_BOSS_70";
								setMonsterDeleteEventCount++;
							}
						} else if ( lastBossHitPointFlag > 50 ) {
							// 50%以上
							if ( ( hitPointMax[ i ] >> 1 ) >= hitPoint[ i ] ) {
								// 50%に達した
								lastBossHitPointFlag = 50;
								setMonsterDeleteEvent[ setMonsterDeleteEventCount ][ 0 ] = eventFileString;
								setMonsterDeleteEvent[ setMonsterDeleteEventCount ][ 1 ] = "XXXX_BOSS_50";
								setMonsterDeleteEventCount++;
							}
						} else if ( lastBossHitPointFlag > 30 ) {
							// 30%以上
							if ( hitPointMax[ i ] * 0.3f >= hitPoint[ i ] ) {
								// 30%に達した
								lastBossHitPointFlag = 30;
								setMonsterDeleteEvent[ setMonsterDeleteEventCount ][ 0 ] = eventFileString;
								setMonsterDeleteEvent[ setMonsterDeleteEventCount ][ 1 ] = "XXXX_BOSS_30";
								setMonsterDeleteEventCount++;
							}
						}
						break;
					}

					// スキルタイム
					if (!skillUseFlag[i] && stateType[i][1] != 2 ) {
						// The skill cooldown does not advance while stateType[i][1] is 2.
						skillCount[i]++;
						if (skillCount[i] > skillCoolCount[i]) {
							// スキルを使用しても良い
							skillCount[i] = 0;
							skillUseFlag[i] = true;
						}
					}

					// スタミナ回復カウント
					if (magicPoint[i] < magicPointMax[i]) {
						// スタミナが最大値ではない
						magicPointRecoveryCount[i]++;
						// Stamina recovers every 30th frame, at half rate under state 9.
						// magicPointMaxRecoveryFlag is set when recovery hits the cap or stamina
						// is already full, and attack pattern 1 waits for it.
						if (magicPointRecoveryCount[i] >= 30) {
							// スタミナ回復
							magicPointRecoveryCount[i] = 0;
							if (9 == stateType[i][0]) {
								magicPoint[i] += magicPointRecovery[i] >> 1;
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

					// 攻撃ヒットフラグ
					if (attackHitFlag[i]) {
						attackHitFlagCount[i]++;
						// The hit flag clears 16 frames after it is set.
						if (attackHitFlagCount[i] > 15) {
							attackHitFlagCount[i] = 0;
							attackHitFlag[i] = false;
						}
					}

					// 吹き飛ばし
					if (kickBackFlag[i]) {
						// Knockback takes priority, then stop states, then normal AI; a skill in
						// progress skips AI until its animation ends.
						runKickBack( i );
						
						// 演出(アニメを防御に変更).
						if ( stateType[ i ][ 1 ] == -1 ) {
							// +8 selects the guard animation for the knockback direction, unless a
							// stop state owns the animation.
							setChangeAnime( i , (short)( kickBackDir[ i ] + 8 ) );
						}
					} else if( stateType[ i ][ 1 ] != -1 ) {
						// 停止異常
						moveFlag[ i ] = false;
						moveStopFlag[ i ] = false;
					} else if (!skillFlag[i]) {
						// スキル中でないとき

						if (type[i] != 3 && type[i] != 6) {
							// 主体モンスターのみ
							if (targetFlag[i]) {
								// ターゲット
								switch (targetType[i]) {
								case 0:// ハジュン
									// Targets can vanish between getTarget and here, so they are
									// checked again.
									if (!_gMain.gHajun.state[0]) {
										targetFlag[i] = false;// ハジュン狙いはダメだった場合
										moveFlag[i] = false;// 移動しない
										continue;
									}
									m_target_pos
											.setValue(_gMain.gHajun.pos[0]);
									m_targetW = _gMain.gHajun.rectBody[0].w;
									m_targetH = _gMain.gHajun.rectBody[0].h;
									m_targetRect
											.setValue(
													m_target_pos.x
															+ (_gMain.gHajun.rectBody[0].x + m_targetW),
													m_target_pos.y
															+ (_gMain.gHajun.rectBody[0].y + m_targetH));
									break;
								case 4:// サーヴァ
									if (!_gMain.gServa
											.getServaStateEnable(targetIndex[i])) {
										targetFlag[i] = false;// サーヴァ狙いはダメだった場合
										moveFlag[i] = false;// 移動しない
										continue;
									}
									m_target_pos
											.setValue(_gMain.gServa.pos[targetIndex[i]]);
									m_targetW = _gMain.gServa.rectBody[targetIndex[i]].w;
									m_targetH = _gMain.gServa.rectBody[targetIndex[i]].h;
									m_targetRect
											.setValue(
													m_target_pos.x
															+ (_gMain.gServa.rectBody[targetIndex[i]].x + m_targetW),
													m_target_pos.y
															+ (_gMain.gServa.rectBody[targetIndex[i]].y + m_targetH));
									break;
								}
								m_selfRect
										.setValue(
												pos[i].x
														+ (rectBody[i].x + rectBody[i].w),
												pos[i].y
														+ (rectBody[i].y + rectBody[i].h));
								// Distance runs between the lower-right corners of both body
								// rectangles. It is then reduced by both heights when the y
								// difference is at least the x difference, and by both widths
								// otherwise. Example: difference (30, 80) has length 85.4; heights
								// 20 and 24 give 41.4.
								m_targetRect.sub(m_selfRect);
								float m_len = m_targetRect.len();
								// 距離
								if (m_targetRect.y >= m_targetRect.x) {
									m_len -= m_targetH;
									m_len -= rectBody[i].h;
								} else {
									m_len -= m_targetW;
									m_len -= rectBody[i].w;
								}
								// dir holds the raw difference. getAnimeNoVector turns it into a
								// facing, which m_dir keeps for the skill animation.
								dir[i].setValue(m_targetRect);
								getAnimeNoVector(i);
								m_dir = (byte) animeNo[i];

								// スキルチェック
								if (skillUseFlag[i]
										&& !attackFlag[i] // 攻撃中ではない
										&& !moveEscapeFlag[i] // 逃げ移動中ではない
										&& stateType[i][0] != 7
										&& !skillNoneFlag[ i ] ) // スキルを使用しない
								{
									boolean m_skillFlag = false;

									// AITypePattern packs three byte fields: bits 0–7 choose the
									// skill rule, 8–15 the attack rule, 16–23 the movement rule.
									// Pattern 0 and other values give no skill here.
									switch ((AITypePattern[AIType[i]] >> 0)
											& 0xFF) {
									case 1:
										// 基本スキル
										if (m_len <= this.skillRange[i]) {
											m_skillFlag = true;
										}
										break;
									case 2:
										// ライフで使う
										if (m_len <= this.skillRange[i]
												&& hitPoint[i] <= (hitPointMax[i] >> 1)) {
											m_skillFlag = true;
										}
										break;
									case 3:
										if (m_len <= this.skillRange[i]) {
											m_skillFlag = true;
										}
										break;
									// Rule 4 fires once per hit. Using damageFlag clears it and
									// sets moveEscapeBefore, which blocks a repeat until the flee
									// cycle resets it.
									case 4:
										// ダメージを受けたら使う
										if (m_len <= skillRange[i]
											&& ( damageFlag[ i ] & !moveEscapeBefore[ i ] ) ) {
											m_skillFlag = true;
											damageFlag[ i ] = false;
											moveEscapeBefore[ i ] = true;
										}
										break;
									}

									// スキルチャージ開始
									if (m_skillFlag) {
										// Starting a skill stops movement, begins the charge
										// flash, applies skill armor and plays animation +32.
										// playAnimetion fires the skill when its frame point
										// appears and clears skillFlag when the animation ends.
										skillFlag[i] = true; // チャージ中
										skillUseFlag[i] = false; // 消してチャージする
										skillCount[i] = 0;

										// その場に待機
										moveFlag[i] = false;
										moveCount[i] = 0;
										speedFalse[i] = 0.0f;

										skillChargeFlag[i] = true;
										skillChargeCount[i] = 0;

										setSkillUseArmor( i );

										setChangeAnime(
												i,
												(short) (m_dir + 32));
										// 方向とレベル設定
										// 途中で変化しないようにテンポラリに保持
										attackDir[i].setValue(dir[i]);

										// attackDir is fixed now so the skill fires in this
										// direction even if dir changes during the charge.
										attackLevel[i] = 0;

										speedFalse[i] = 0.0f;

										continue;
									}
								}

								boolean m_moveFlag = false;
								boolean m_attackFlag = false;

								// 移動タイプ
								switch ((AITypePattern[AIType[i]] >> 16) & 0xFF) {
								case 1:
									if (m_len > this.attackRange[i]) {
										m_moveFlag = true;
									} else {
										m_attackFlag = true;
										moveFlag[i] = false;
										moveCount[i] = 0;
									}
									break;
								case 2:
									if (m_len > skillRange[i]) {
										m_moveFlag = true;
									} else {
										if (m_len <= this.attackRange[i]) {
											m_attackFlag = true;
										}
										moveFlag[i] = false;
										moveCount[i] = 0;
									}
									break;
								case 3:
									// While fleeing, rules 3 and 4 keep running until the distance
									// reaches skillRange.
									if( moveEscapeFlag[ i ] ) {
										// 逃走中
										if( m_len < skillRange[i] )
										{
											m_moveFlag = true;
										}else
										{
											moveEscapeFlag[i] = false;
											moveFlag[ i ] = false;
											moveCount[ i ] = 0;
										}
									}else
									{
										// 逃げなくてはいけないかをチェック
										if (magicPoint[ i ] >= magicPointLost[ i ] ) {
											// Enough stamina for one attack means normal approach
											// and attack.
											if (m_len > skillRange[i]) {
												m_moveFlag = true;
											}else
											{
												if (m_len <= this.attackRange[i]) {
													m_attackFlag = true;
												}
												moveFlag[i] = false;
												moveCount[i] = 0;
											}
										} else {
											// 逃げなくてはいけない
											if (!attackFlag[i]) {
												// 逃げる
												moveEscapeDir[i].setValue(dir[i].inverseResult());
												// Flight runs opposite the current target direction;
												// correctEscapePos bends it when walls are hit.
												moveEscapeFlag[i] = true;
												moveEscapeColCount[i] = 0;
												m_moveFlag = true;
												moveFlag[i] = false; // 一回とめる
												moveCount[i] = 0;
												// Rule 3 clears the full-stamina flag when it starts
												// fleeing, so attack pattern 1 waits for a full
												// refill.
												magicPointMaxRecoveryFlag[i] = false;
											}
										}
									}
									break;
								case 4:
									if( moveEscapeFlag[ i ] ) {
										// 逃走中
										if( m_len < skillRange[i] )
										{
											m_moveFlag = true;
										}else
										{
											moveEscapeFlag[i] = false;
											moveFlag[ i ] = false;
											moveCount[ i ] = 0;
										}
									}else
									{
										// 逃げなくてはいけないかをチェック
										if (magicPoint[i] >= magicPointLost[i]) {
											if (m_len > skillRange[i]) {
												m_moveFlag = true;
											}else
											{
												if (m_len <= attackRange[i]) {
													m_attackFlag = true;
												}
												moveFlag[i] = false;
												moveCount[i] = 0;
											}
										} else {
											// 逃げなくてはいけない
											if (!attackFlag[i]) {
												// 逃げる
												moveEscapeDir[i]
														.setValue(dir[i]
																.inverseResult());
												moveEscapeFlag[i] = true;
												moveEscapeColCount[i] = 0;
												m_moveFlag = true;
												moveFlag[i] = false; // 一回とめる
												moveCount[i] = 0;
											}
										}
									}
									break;
								case 5:
									// Rule 5: a hit triggers a counterattack if the target is
									// close and stamina is enough; otherwise it marks the enemy to
									// flee.
									if( !moveEscapeBefore[ i ] && damageFlag[ i ] ) {
										// 逃げなくてはいけないかをチェック
										if( m_len <= attackRange[ i ]
											&& magicPoint[ i ] >= magicPointLost[ i ] ) {
											// 近いかつスタミナがある
											m_attackFlag = true;
										}else
										{
											// 逃げる
											moveEscapeBefore[ i ] = true;
										}
									}
									if( moveEscapeBefore[ i ] && !attackFlag[ i ] ) {
										// The flight lasts until the distance exceeds 300. Then
										// all flee state and damageFlag are cleared so the next
										// hit can start the cycle again.
										if( moveEscapeFlag[ i ] )
										{
											// 逃走中は一定距離を越えるまで逃走し続ける
											if( m_len <= 300 ) {
												// まだ逃走中
												m_moveFlag = true;
											}else
											{
												// 逃走終了
												moveEscapeFlag[ i ] = false;
												moveFlag[ i ] = false;
												moveCount[ i ] = 0;
												moveEscapeBefore[ i ] = false;
												damageFlag[ i ] = false;
											}
										}else
										{
											// 逃げる
											moveEscapeDir[i].setValue(dir[i]
																						.inverseResult());
											moveEscapeFlag[i] = true;
											moveEscapeColCount[i] = 0;
											m_moveFlag = true;
											moveFlag[i] = false; // 一回とめる
											moveCount[i] = 0;
										}
									}
									break;
								}

								// No movement while an attack animation is running.
								if (m_moveFlag && !attackFlag[i]) {
									// 速度設定
									if( moveEscapeFlag[ i ] ) {
										// 逃走中
										// 速度設定
										if (speedFalse[i] < SPEED_LIST[speedPower[i]][0]) {
											// 最低速度
											speedFalse[i] = SPEED_LIST[speedPower[i]][0];
										} else if (speedFalse[i] < SPEED_LIST[speedPower[i]][2]) {
											// 速度補正
											speedFalse[i] *= SPEED_LIST[speedPower[i]][1];
										}
										if (speedFalse[i] >= SPEED_LIST[speedPower[i]][2]) {
											// 最大速度
											speedFalse[i] = SPEED_LIST[speedPower[i]][2];
										}
										
										// Fleeing ignores path finding and moves straight along
										// moveEscapeDir at the ramped speed.
										moveFlag[ i ] = true;
										moveStopFlag[ i ] = false;
										moveVector[ i ].setValue( moveEscapeDir[ i ] );
										moveSpeed[ i ] = speedFalse[ i ];
										
										dir[ i ].setValue( moveEscapeDir[ i ] );
										getAnimeNoVector( i );
										setChangeAnime( i , (short)( animeNo[ i ] + 4 ) );
									}else
									{
										// 目指す地点を設定
										if (gMap.getGotoPoint(
												pos[i], 
												rectMap[i],
												m_target_pos,
												m_pos,
												_gMain.gameTimer ) ) {
											 // 行動カウントを加算
											moveCount[ i ]++;
											// The enemy stands for 7 frames after a move decision
											// and walks from the 8th; the mask keeps the counter
											// within 0 to 255.
											if ( moveCount[ i ] > 7 ) {
												
												poolMoveRun( i , m_pos );
												moveCount[ i ] &= 0xFF;
												
												// 速度設定
												if ( speedFalse[ i ] < SPEED_LIST[ speedPower[ i ] ][ 0 ] ) {
													// 最低速度
													speedFalse[ i ] = SPEED_LIST[ speedPower[ i ] ][ 0 ];
												} else if ( speedFalse[ i ] < SPEED_LIST[ speedPower[ i ] ][ 2 ] ) {
													// 速度補正
													speedFalse[ i ] *= SPEED_LIST[ speedPower[ i ] ][ 1 ];
												}
												if ( speedFalse[ i ] >= SPEED_LIST[ speedPower[ i ] ][ 2 ] ) {
													// 最大速度
													speedFalse[ i ] = SPEED_LIST[ speedPower[ i ] ][ 2 ];
												}

												moveFlag[i] = true;
												moveStopFlag[ i ] = false;
												moveVector[i].setValue(m_pos);
												moveSpeed[i] = speedFalse[i];
												// 方向
												dir[i].setValue(m_pos);
												getAnimeNoVector(i);
												setChangeAnime(
														i,
														(short) (animeNo[i] + 4));
												// After 46 frames of chasing, the target is dropped
												// so getTarget searches again.
												targetChangeCount[i]++;
												// ターゲッティングカウント取り終わり
												if (targetChangeCount[i] > 45) {
													targetChangeCount[i] = 0;
													targetFlag[i] = false;
												}
											} else {
												// Frames before the 8th show the idle animation
												// facing the target.
												moveFlag[i] = false;
												getAnimeNoVector(i);
												setChangeAnime(
														i,
														(short) animeNo[i]);
												// プール移動初期化
												poolMoveInit( i );
											}
										} else
										{
											// プール移動初期化
											poolMoveInit( i );
										}
									}
									// 攻撃カウント 変更なし
									attackFlag[i] = false;
									// Moving cancels any attack chain.
									attackLevel[i] = 0;
								} else {
									// モンスター移動停止中

									speedFalse[i] = 0.0f;
									// Stopping resets the speed ramp and the chase counter.
									targetChangeCount[i] = 0;

									// 攻撃
									if (m_attackFlag) {
										m_attackFlag = false;
										// 攻撃
										switch (AITypePattern[AIType[i]] >> 8 & 0xFF) {
										// Attack rules (bits 8–15): 1 waits for full stamina
										// recovery; 2 needs two costs of stamina unless just hit;
										// 3 acts like 1 below half HP, above half only until a hit
										// lands; 4 attacks until a hit lands; 5 attacks only after
										// being hit and then prepares to flee.
										case 1:
											if (magicPointMaxRecoveryFlag[i]) {
												if (magicPoint[i] >= magicPointLost[i]) {
													// 攻撃できる
													m_attackFlag = true;
												} else {
													// まだスタミナ満タンじゃない
													attackLevel[i] = 0;
													magicPointMaxRecoveryFlag[i] = false;
												}
											}
											break;
										case 2:
											// Not hit: attack only with twice the cost in reserve.
											// Hit mid-chain: same. Hit while idle: a single cost
											// is enough, and damageFlag is consumed.
											if (!damageFlag[i]) {
												if (magicPoint[i] >= (magicPointLost[i] << 1)) {
													// 攻撃できる
													m_attackFlag = true;
												} else {
													// スタミナ足りない
													attackLevel[i] = 0;
												}
											} else {
												if (attackFlag[i]) {
													// 攻撃中
													if (magicPoint[i] >= (magicPointLost[i] << 1)) {
														// 攻撃できる
														m_attackFlag = true;
													} else {
														// スタミナ足りない
														attackLevel[i] = 0;
													}
												} else {
													// 攻撃中ではない
													if (magicPoint[i] >= magicPointLost[i]) {
														// 攻撃できる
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
														// 攻撃できる
														m_attackFlag = true;
													} else {
														// まだスタミナ満タンじゃない
														attackLevel[i] = 0;
														magicPointMaxRecoveryFlag[i] = false;
													}
												} else {
													// HP半分以上なら
													if (!attackHitFlag[i]) {
														// 相手に未だ攻撃が当たっていない
														if (magicPoint[i] >= magicPointLost[i]) {
															// 攻撃できる
															m_attackFlag = true;
														} else {
															// スタミナ足りない
															attackLevel[i] = 0;
														}
													}
												}
											}
											break;
										case 4:
											if (!attackHitFlag[i]) {
												// 相手に未だ攻撃が当たっていない
												if (magicPoint[i] >= magicPointLost[i]) {
													// 攻撃できる
													m_attackFlag = true;
												} else {
													// スタミナ足りない
													attackLevel[i] = 0;
												}
											}
											break;
										case 5:
											if (damageFlag[i]) {
												// ダメージを受けたら逃げ移動の準備
												damageFlag[i] = false;
												moveEscapeBefore[ i ] = true;
												if (magicPointMaxRecoveryFlag[i]) {
													if (magicPoint[i] >= magicPointLost[i]) {
														// 攻撃できる
														m_attackFlag = true;
													} else {
														// まだスタミナ満タンじゃない
														attackLevel[i] = 0;
														magicPointMaxRecoveryFlag[i] = false;
													}
												}
											}
											break;
										}
									}
									// 攻撃条件を全てクリアしたら攻撃
									if (m_attackFlag) {
										// Starts a new attack or extends the current chain; see
										// setAttackAction.
										setAttackAction( i );
									} else if (!attackFlag[i]) {
										// ただの待機
										setChangeAnime(i, (short) animeNo[i]);
									}
								}
							} else if( targetLostFlag[ i ] ) {
								// ターゲット喪失処理
								switch( AITargetLostType[ i ] ) {
								case 0:
									// 戻る
									if( GCollisionControl.collisionGRectGRect( pos[ i ], initPos[ i ], rectMap[ i ], MOVE_BACK_INIT_POS ) ) {
										targetLostFlag[ i ] = false;
										moveFlag[ i ] = false;
										moveCount[ i ] = 0;
										speedFalse[ i ] = 0.0f;
									}else
									{
										if (gMap.getGotoPoint(
												pos[i], 
												rectMap[i],
												initPos[ i ],
												m_pos,
												_gMain.gameTimer)) {
											// 現在の位置から目的地へベクター作成
											setMoveAction( i , m_pos );
										}
									}
									break;
								// Type 1 idles at once where the target was lost.
								case 1:
									// 待機
									targetLostFlag[ i ] = false;
									moveFlag[ i ] = false;
									moveCount[ i ] = 0;
									speedFalse[ i ] = 0.0f;
									break;
								}
							}
						}else
						{
							// 設置オブジェクト
							if( skillUseFlag[ i ] )
							{
								// Placed objects compare squared distances. Range 100 gives 10000;
								// a corner offset of (60, 70) gives 8500, which is inside.
								int m_obsLen = skillRange[ i ] * skillRange[ i ];
								boolean m_obsSkillFlag = false;

								// スキル範囲内に誰かいないかを確認.
								if ( _gMain.gHajun.state[ 0 ] ) {
									// まずハジュン
									m_target_pos.setValue( _gMain.gHajun.pos[ 0 ] );
									m_targetW = _gMain.gHajun.rectBody[ 0 ].w;
									m_targetH = _gMain.gHajun.rectBody[ 0 ].h;
									// ターゲット矩形作成.
									m_targetRect.setValue( m_target_pos.x + ( _gMain.gHajun.rectBody[ 0 ].x + m_targetW ), m_target_pos.y + ( _gMain.gHajun.rectBody[ 0 ].y + m_targetH ) );

									// 自身矩形
									m_selfRect.setValue( pos[ i ].x + ( rectBody[ i ].x + rectBody[ i ].w ), pos[ i ].y + ( rectBody[ i ].y  + rectBody[ i ].h ) );

									m_targetRect.sub( m_selfRect );
									if ( m_obsLen >= m_targetRect.len2() ) {
										// スキルを使う
										m_obsSkillFlag = true;
										targetFlag[ i ] = true;
										targetIndex[ i ] = 0;
									}
								}

								// gHajun is checked first; gServa entries only when gHajun is out
								// of range, taking the first in range.
								if ( !m_obsSkillFlag ) {
									// サーヴァ
									for ( int j = 0; j < _gMain.gServa.maxLength; j++ ) {
										if ( _gMain.gServa.getServaStateEnable( j ) ) {
											m_target_pos.setValue( _gMain.gServa.pos[ j ] );
											m_targetW = _gMain.gServa.rectBody[ j ].w;
											m_targetH = _gMain.gServa.rectBody[ j ].h;
											// ターゲット矩形作成.
											m_targetRect.setValue( m_target_pos.x + ( _gMain.gServa.rectBody[ j ].x + m_targetW ), m_target_pos.y + ( _gMain.gServa.rectBody[ j ].y + m_targetH ) );

											// 自身矩形
											m_selfRect.setValue( pos[ i ].x + ( rectBody[ i ].x + rectBody[ i ].w ), pos[ i ].y + ( rectBody[ i ].y  + rectBody[ i ].h ) );

											m_targetRect.sub( m_selfRect );
											if ( m_obsLen >= m_targetRect.len2() ) {
												// スキルを使う
												m_obsSkillFlag = true;
												targetFlag[ i ] = true;
												targetIndex[ i ] = (short) j;
												break;
											}
										}
									}
								}

								// Uses the same charge sequence as mobile enemies but without the
								// flash or skill armor.
								if ( m_obsSkillFlag ) {
									// スキル使用
									skillFlag[ i ] = true; // チャージ中
									skillUseFlag[ i ] = false; // 消してチャージする
									skillCount[ i ] = 0;
		
									// その場に待機
									moveFlag[ i ] = false;
									moveCount[ i ] = 0;
									speedFalse[ i ] = 0.0f;
		
									setChangeAnime( i , (short) ( m_dir + 32 ) );
									// 方向とレベル設定
									// 途中で変化しないようにテンポラリに保持
									attackDir[ i ].setValue( dir[ i ] );
		
									attackLevel[ i ] = 0;
		
									speedFalse[ i ] = 0.0f;
								} else {
									// Nobody in range: the target is cleared and skillUseFlag
									// stays set for the next frame.
									targetFlag[ i ] = false;
								}
								
							}
						}
					}
				}

			}
		}

	}

	/**
	 * モンスター全滅のイベントを実行<br>
	 * setEnemyDeleteEventer(GEvent)
	 * 
	 * @param _gEvt
	 *            GEvent
	 */
	public void setEnemyDeleteEventer(GEvent _gEvt) {
		// Passes every queued defeat event to _gEvt in queue order, then empties the queue.
		if (0 == setMonsterDeleteEventCount) {
			// イベントが無い
			return;
		}

		if (1 < setMonsterDeleteEventCount) {
			// イベントが2個以上あるのでチェックする
			for (int i = 0; i < setMonsterDeleteEventCount; i++) {
				// A later entry with the same file and name as an earlier one is blanked. Example:
				// (f,A),(f,B),(f,A) leaves (f,A),(f,B),("","").
				if ("".equals(setMonsterDeleteEvent[i][1])) {
					// 次のイベントへ
					continue;
				}
				for (int j = (i + 1); j < setMonsterDeleteEventCount; j++) {
					if ((setMonsterDeleteEvent[i][1]
							.equals(setMonsterDeleteEvent[j][1]))
							&& (setMonsterDeleteEvent[i][0]
									.equals(setMonsterDeleteEvent[j][0]))) {
						// 重複している
						setMonsterDeleteEvent[j][0] = "";
						setMonsterDeleteEvent[j][1] = "";
					}
				}
			}
		}

		// イベントを実行
		for (int i = 0; i < setMonsterDeleteEventCount; i++) {
			// Blanked entries are still passed to setEventer, as empty strings.
			_gEvt.setEventer(setMonsterDeleteEvent[i][0],
					setMonsterDeleteEvent[i][1]);
			// イベント格納先初期化
			setMonsterDeleteEvent[i][0] = "";
			setMonsterDeleteEvent[i][1] = "";
		}

		// 格納数もリセット
		setMonsterDeleteEventCount = 0;

		// The queue is empty after this, so new defeats start again at entry 0.
		return;
	}

	/**
	 * 逃げ補正
	 * 
	 * @param _index
	 *            インデックス
	 * @param _bit
	 *            あたり判定の上下左右ビット
	 */
	public void correctEscapePos(int _index, byte _bit) {
		// ぶつかった方向には逃げない
		if ((_bit & 0x01) > 0 && moveEscapeDir[_index].y < 0) {
			// Bit 0x01 turns a negative y positive, 0x02 a positive x negative, 0x04 a positive y
			// negative, and 0x08 a negative x positive, so the flight turns away from each wall
			// hit.
			moveEscapeDir[_index].y *= -1;
		}
		if ((_bit & 0x02) > 0 && moveEscapeDir[_index].x > 0) {
			moveEscapeDir[_index].x *= -1;
		}
		if ((_bit & 0x04) > 0 && moveEscapeDir[_index].y > 0) {
			moveEscapeDir[_index].y *= -1;
		}
		if ((_bit & 0x08) > 0 && moveEscapeDir[_index].x < 0) {
			moveEscapeDir[_index].x *= -1;
		}

		// The vector is normalised again, since a flip keeps its length but a caller may rely on a
		// unit vector.
		moveEscapeDir[_index].normalized();
		moveEscapeColCount[_index]++;
		// On the 6th collision the flight is abandoned and every flee and damage flag is cleared,
		// so the enemy rethinks from standstill.
		if (moveEscapeColCount[_index] > 5) {
			// カウントオーバー
			moveFlag[_index] = false;
			moveCount[_index] = 0;
			moveEscapeFlag[_index] = false;
			moveEscapeBefore[_index] = false;
			moveEscapeColCount[_index] = 0;
			damageFlag[_index] = false;
			speedFalse[_index] = 0.0f;
		}
	}

	/**
	 * ドロップアイテムを設定
	 * 
	 * @param _length
	 *            数量
	 */
	private void setItemDrop(int _length) {
		// Works on the slot in the inherited index field, so runDelete must have it set.
		dropItemID[index] = dropId[index];
		dropItemLength[index] = (byte) _length;

		// Spawns the visible drop at the enemy's position; the dropItem arrays keep the amount for
		// itemDropClearn.
		gDrop.setDropItemData(
				dropItemID[index],
				pos[index],
				dropItemLength[index]);
	}

	/**
	 * ドロップアイテムを所持数に加算して全クリアする.
	 * 
	 * @param _list
	 * @param _material
	 */
	public void itemDropClearn(GMaterialList _list, byte[][] _material) {
		int m_index;
		int m_len;
		// Adds each pending drop to column 2 of its material row, capped at 99, and clears the
		// entry. Example: 95 held plus 8 dropped stores 99.
		for (int i = 0; i < maxLength; i++) {
			if (dropItemID[i] != -1) {
				m_index = _list.getIndex(dropItemID[i]);
				m_len = _material[m_index][2] + dropItemLength[i];
				if (m_len > 99) {
					m_len = 99;
				}
				_material[m_index][2] = (byte) (m_len);
				dropItemID[i] = -1;
				dropItemLength[i] = 0;
			}
		}
	}

	/**
	 * ダメージを実行.
	 * 
	 * @param _damage
	 *            ダメージ量.
	 * @param _type
	 *            種類.
	 */
	@Override
	public boolean runDamage(int _damage, byte _type) {
		// Damages the slot in the inherited index field. It returns runDelete's result on defeat
		// and false otherwise.
		boolean m_result = false;

		// The first hit on any rare enemy starts the shared despawn timer, and later hits do not
		// restart it.
		if (type[index] == 4
				&& !rareDeleteFlag) {
			// 希少モンスター用消滅カウント開始
			rareDeleteFlag = true;
			rareDeleteCount = 0;
		}

		// HP減らす.
		hitPoint[index] -= _damage;
		
		hitPointDamage[ index ] += _damage;
		// Sets how fast the darkened damage segment shrinks: 40 damage gives 2 per step, and
		// anything under 30 is at least 1.
		hitPointDamageRate[ index ] = hitPointDamage[ index ] / 15;
		if( hitPointDamageRate[ index ] <= 0 )
		{
			hitPointDamageRate[ index ] = 1;
		}

		if (hitPoint[index] <= 0) {
			if (hitPoint[index] <= 0) {
				hitPoint[index] = 0;
			}
			// HP is clamped to 0 before defeat, so the bar shows empty.
			m_result = runDelete(_type);
		}
		return m_result;
	}

	/**
	 * 削除処理.
	 * 
	 * @param _type
	 *            種類.
	 */
	@Override
	protected boolean runDelete(byte _type) {
		// 現時点で存在していれば削除できる
		if (state[index]) {
			// 存在していた
			state[index] = false;
			// deleteFlag keeps the slot listed by getDrawData during its blinking countdown.
			deleteFlag[index] = true;
			deleteCount[index] = 0;
			popCount[index] = 0;

			if (type[index] != 2) {
				// Death animation: +12 on the current animation's last two bits, which keeps the
				// facing offset.
				setChangeAnime(index, (short)((animePlayData[index][1] % 4) + 12 ) );
			}

			switch (type[index]) {
			case 2:
			case 3:
			case 6:
				// 何もしない
				break;
			default:
				// 撃破数を加算
				enemyDeleteCount++;
				break;
			}

			// A type 2 slot is revived on its first defeat to play break animation 1, and the code
			// below still drops loot and fires events. A second defeat before the animation ends
			// returns here at once.
			if (type[index] == 2) {
				// お宝破壊
				if (treasureDeleteFlag[index]) {
					// 既に破壊されていたので何もしない
					return true;
				} else {
					// アニメセット
					treasureDeleteFlag[index] = true;
					state[index] = true;
					animePlayData[index][1] = 1;
					animePlayData[index][2] = 0;
				}
			}

			// イベント起動
			if (eventFlag[index]) {
				// イベント発動
				setMonsterDeleteEvent[setMonsterDeleteEventCount][0] = eventFileString;
				// Each defeat with an event adds one entry to the queue.
				setMonsterDeleteEvent[setMonsterDeleteEventCount][1] = eventString[index];
				setMonsterDeleteEventCount++;
			}

			// ドロップアイテムを設定する
			if (dropFlag[index]) {
				boolean m_dropFlag = true;
				// Example: rate 30 drops on rolls 0 to 30, which is 31 outcomes of 100.
				if (dropRate[index] < 100) {
					if (dropRate[index] < gSys.rnd.nextInt(100)) {
						m_dropFlag = false;
					}
				}

				if (m_dropFlag) {
					int m_length = dropLength[index];
					// A negative amount -n becomes a random 1 to n.
					if (m_length < 0) {
						// 1～指定の範囲でランダム
						m_length *= -1;
						m_length = gSys.rnd.nextInt(m_length) + 1;
					}
					setItemDrop(m_length);
				}

			}

			// オファードロップ
			if ( type[ index ] != 2
				&& type[ index ] != 3
				&& type[ index ] != 6
				&& grimoireType[ index ] != 4 )
			{
				// Offer drops from a normal defeat: rolls 37–74 give the attack's own type, rolls
				// 0–10, 11–19, 20–27 and 28–36 give types 0 to 3, and rolls 75–99 give nothing.
				// Type 2, 3, 6 and grimoire type 4 never drop offers.
				if( _type != -1 ) {
					int m_rnd = gSys.rnd.nextInt( 100 );
					if ( 75 > m_rnd ) {
						if ( m_rnd > 36 ) {
							// 指定のオファー
							gOffer.runCreate( pos[ index ] , _type );
						} else {
							if ( m_rnd <= 10 ) {
								gOffer.runCreate( pos[ index ] , (byte) 0 );
							} else if ( m_rnd <= 19 ) {
								gOffer.runCreate( pos[ index ] , (byte) 1 );
							} else if ( m_rnd <= 27 ) {
								gOffer.runCreate( pos[ index ] , (byte) 2 );
							} else {
								gOffer.runCreate( pos[ index ] , (byte) 3 );
							}
						}
					}
				} else {
					// Cascade defeats passing -1: rolls 0–13, 14–25, 26–37 and 38–49 give types 0
					// to 3, and 50–99 give nothing.
					int m_rnd = gSys.rnd.nextInt( 100 );
					if ( 50 > m_rnd ) {
						if ( m_rnd <= 13 ) {
							gOffer.runCreate( pos[ index ] , (byte) 0 );
						} else if ( m_rnd <= 25 ) {
							gOffer.runCreate( pos[ index ] , (byte) 1 );
						} else if ( m_rnd <= 37 ) {
							gOffer.runCreate( pos[ index ] , (byte) 2 );
						} else {
							gOffer.runCreate( pos[ index ] , (byte) 3 );
						}
					}
				}
			}

			// カルマドロップ
			if ( karmaRedLength[ index ] > 0 ) {
				gKarma.runCreate( (byte) 2 , karmaRedLength[ index ] , pos[ index ] );
			}
			if ( karmaBlueLength[ index ] > 0 ) {
				gKarma.runCreate( (byte) 1 , karmaBlueLength[ index ] , pos[ index ] );
			}
			if ( karmaGreenLength[ index ] > 0 ) {
				gKarma.runCreate( (byte) 0 , karmaGreenLength[ index ] , pos[ index ] );
			}
			if ( karmaYellowLength[ index ] > 0 ) {
				gKarma.runCreate( (byte) 3 , karmaYellowLength[ index ] , pos[ index ] );
			}
			
			// ボスフラグ
			if (type[index] == 1) {
				bossCount--;
				// The last boss down clears the room: every remaining active enemy except types 2,
				// 3, 4 and 6 is defeated with type -1, so each still drops loot, karma and events.
				if (bossCount <= 0) {
					// 残りの敵も消滅
					short m_index = index;
					// runDelete reads the inherited index, so it is redirected per slot and
					// restored afterwards for the caller.
					for (int i = 0; i < maxLength; i++) {
						if ( state [ i ]
							&& type[ i ] != 2
							&& type[ i ] != 3
							&& type[ i ] != 4
							&& type[ i ] != 6 ) {
							setIndex( (short) i );
							runDelete( (byte) -1);
						}
					}
					setIndex( m_index );
				}
			}
		}
		// Returns true in every case, whether or not the slot was active.
		return true;
	}

	/**
	 * 通常攻撃発射.
	 * 
	 * @param _index
	 *            攻撃した人インデックス.
	 */
	@Override
	protected void setNormalAttack(int _index) {
		// Fires the normal attack skill from the attack frame point toward the locked direction.
		// playAnimetion calls it when an attack frame carries a point.
		gSkill.runCreate(skillNormalId[_index],
				framePoint[_index],
				attackDir[_index],
				(byte) 1,
				(short) _index,
				elementType[_index],
				false,
				(byte) -1);
	}

	/**
	 * スキル攻撃発射.
	 * 
	 * @param _index
	 *            攻撃者インデックス.
	 * @param _skillKind
	 *            発射種類.
	 */
	@Override
	protected void setSkillAttack(int _index, int _skillKind) {
		// IDs 115 to 120 pick kind 0 or 1 at random while under half HP.
		switch( monsterID[ _index ] ) {
		case 115:
		case 116:
		case 117:
		case 118:
		case 119:
			// HPが半分を切ったらスキルをランダムに変化
			if ( ( hitPointMax[ _index ] >> 1 ) > hitPoint[ _index ] ) {
				_skillKind = gSys.rnd.nextInt( 2 );
			}
			break;
		case 120:
			// HPが半分を切ったらスキルをランダムに変化
			if ( ( hitPointMax[ _index ] >> 1 ) > hitPoint[ _index ] ) {
				_skillKind = gSys.rnd.nextInt( 2 );
			}
			break;
		}
		
		// The kind must be 0 to 2, since each slot holds three special skills.
		gSkill.runCreate(skillSpecialId[_index][_skillKind],
				framePoint[_index],
				attackDir[_index],
				(byte) 1,
				(short) _index,
				elementType[_index],
				false,
				(byte) -1);
	}
	
	/**
	 * 敵の種類を取得
	 * 
	 * @param _index
	 *            インデックス
	 */
	public int getEnemyType(int _index) {
		// See the type field for the meaning of each value.
		return type[_index];
	}

	/**
	 * 攻撃チャージカウント
	 */
	private void runAttackChargeCount() {
		// Counts a started charge from 0 to 10, with draw shaking the sprite, then returns it to
		// -1 on the 11th frame.
		for (int i = 0; i < maxLength; i++) {
			if (state[i] && attackChargeCount[i] != -1) {
				attackChargeCount[i]++;
				if (attackChargeCount[i] > 10) {
					attackChargeCount[i] = -1;
				}
			}
		}
	}

	/**
	 * 攻撃実行
	 * 
	 * @param _index
	 *            実行インデックス
	 */
	@Override
	protected void setAttackAction(int _index) {

		// A new attack costs one stamina cost and plays animation +16. An attack in progress
		// extends only on a hit frame, frameType bit 1, and only while attackLevel stays below 4,
		// so there are at most four hits per chain.
		if (!attackFlag[_index]) {
			// 攻撃フラグがOFF
			// 初期攻撃
			attackLevel[_index] = 0;
			attackFlag[_index] = true;
			magicPoint[_index] -= magicPointLost[_index];

			setChangeAnime(_index, (short) (animeNo[_index] + 16));
			attackDir[_index].setValue(dir[_index]);
			attackChargeCount[_index] = 0;
		} else {
			// 攻撃拡張
			if ((frameType[_index] & 1) > 0) {
				// 攻撃判定が有るとき
				attackLevel[_index]++;
				// attackLevel still increases past 3 on later hit frames, but no more stamina is
				// spent.
				if (attackLevel[_index] < 4) {
					// 攻撃拡張可能
					magicPoint[_index] -= magicPointLost[_index];
					setChangeAnime(_index, (short) (animeNo[_index] + 16));
					attackDir[_index].setValue(dir[_index]);
					attackChargeCount[_index] = 0;
				}
			}
		}

	}

	/**
	 * 延々出現処理.
	 * 
	 * @param _gEff
	 *            エフェクトインスタンス
	 */
	private void runIinfinitePop( GEffectLIst _gEff ) {

		// Only idle slots marked for respawn in the current pop area count up; the others keep
		// their count.
		for (int i = 0; i < maxLength; i++) {

			// 延々に出現するモンスターだけ通す
			if ( !state[ i ] && popFlag[ i ] && popAreaKind == summonAreaNumber[ i ] ) {
				popCount[i]++;
				if ( popCount[ i ] > POP_MAX_COUNT ) {
					popCount[ i ] = 0;
					// runCreatePop runs the next frame after the count passes POP_MAX_COUNT.
					runCreatePop( i , _gEff );
				}
			}

		}

	}

	/**
	 * 外部用画像識別獲得.
	 * 
	 * @param _index
	 */
	public int getPngKind(int _index) {
		// Returns -1 when no image is set.
		return png[_index];
	}

	/**
	 * 外部用画像識別セット.
	 * 
	 * @param _index
	 * @param _png
	 */
	public void setPngKind(int _index, int _png) {
		png[_index] = (short) _png;
	}

	public int getXmlKind(int _index) {
		return xml[_index];
	}

	public void setXmlKind(int _index, int _xml) {
		xml[_index] = (short) _xml;
	}

	/**
	 * 画像取得.
	 * 
	 * @param _png
	 */
	public HpLib_Image getImage(int _png) {
		// Returns null when the index was never loaded by LoadAnimetion.
		return image[_png];
	}

	/**
	 * アニメ取得.
	 */
	public HpLib_AnimeData getAnime(int _xml) {
		return anime[_xml];
	}

	/**
	 * 設置オブジェクトを全て削除
	 */
	public void allDeleteObstacle() {
		// Defeats every active type 3 slot. The index field is left pointing at the last one.
		for (int i = 0; i < maxLength; i++) {
			if (state[i]) {
				if (type[i] == 3) {
					// 設置オブジェクト
					setIndex((short) i);
					// Offer type 0 is never used here, since runDelete skips offers for type 3.
					runDelete((byte) 0);
				}
			}
		}
	}

	/**
	 * 所属しているポップエリア番号を取得
	 * 
	 * @return 番号
	 */
	public byte getPopAreaKind() {
		// -1 means no pop area is set.
		return popAreaKind;
	}

	/**
	 * 所属しているポップエリア番号を設定
	 * 
	 * @param popAreaKind
	 *            番号
	 */
	public void setPopAreaKind(byte popAreaKind) {
		this.popAreaKind = popAreaKind;
	}
	
	
	/**
	 * プレイヤー移動への障害情報を設定する
	 *
	 * @param _count
	 *            プレイヤー移動への障害数.
	 * @param _pos
	 *            障害座標.
	 * @param _moveVector
	 *            障害移動ベクター.
	 * @param _rectBody
	 *            障害矩形.
	 * @param _rectMap
	 *            マップ判定矩形.
	 * @param _weight
	 *            重
	 * @param _type
	 *            種類.
	 * @param _setType
	 *            格納する種類.
	 * @param _index
	 *            格納するインデックス.
	 * @param _moveFlag
	 *            移動フラグ.
	 * @param _moveStopFlag
	 *            移動停止フラグ.
	 * @param _moveSpeed
	 *            移動速度.
	 * @return 新たなプレイヤー移動への障害数.
	 */
	@Override
	public int getCollisionDataMove(
			int _count,
			Vector2[] _pos,
			Vector2[] _moveVector,
			GRect[] _rectBody,
			GRect[] _rectMap,
			byte[] _weight,
			byte[] _type,
			byte _setType,
			short[] _index,
			boolean[] _moveFlag,
			boolean[] _moveStopFlag,
			float[] _moveSpeed)
	{
		// Writes one movement entry for each active enemy except types 3 and 6, and returns the
		// next free list position.
		for (int i = 0; i < maxLength; i++) {
			if (state[i]) {
				if (type[i] != 3 && type[i] != 6) {
					// 主体である
					_pos[_count].setValue(pos[i]);
					_rectBody[_count].set(rectBody[i]);
					_rectMap[_count].set(rectMap[i]);
					_weight[_count] = weight[ i ];
					_type[_count] = _setType;
					_index[_count] = (short) i;

					// During an attack frame with motion (frameType bit 2), the frame's own offset
					// is used as the motion. It is rotated from its authored downward facing to
					// the enemy's facing.
					if (( frameType[ i ] & 2 ) > 0 ) {
						// フレーム移動有効
						Vector2 m_under = new Vector2(
								0.0f,
								1.0f); // 下を表すベクタ.
						// Normalises dir in place, which also changes the stored facing.
						dir[i].normalized();
						// angleRadian gives an unsigned angle; the cross product sign flips it for
						// turns the other way.
						float m_rad = Vector2.angleRadian( m_under, dir[ i ] );
						// 外積で回転方向をチェック.
						if( Vector2.cross( m_under, dir[ i ] ) < 0 ) {
							m_rad = -m_rad;
						}
						// ラジアン分回転.
						_moveVector[ _count ].setValue( framePointMoveAttack[ i ].rotRadian( m_rad ).normalizedResult() );
						// Frame motion always counts as moving and stopping, with the offset's
						// length as speed.
						_moveFlag[ _count ] = true;
						_moveStopFlag[ _count ] = true;
						_moveSpeed[ _count ] = framePointMoveAttack[ i ].len();
					} else {
						// 通常の移動を用いる
						_moveVector[_count].setValue(moveVector[i].normalizedResult());
						// Otherwise the enemy's own AI movement state is copied.
						_moveFlag[_count] = moveFlag[i];
						_moveStopFlag[_count] = moveStopFlag[i];
						_moveSpeed[_count] = moveSpeed[i];
					}
					
					// 補助ベクターもあわせる
					_moveVector[ _count ].mul( _moveSpeed[ _count ] );
					// The foot correction is added after scaling. Example: unit direction (1, 0)
					// at speed 3 plus foot vector (0, 4) gives (3, 4), speed 5 and unit (0.6,
					// 0.8).
					_moveVector[ _count ].add( moveFootVector[ i ] );
					_moveSpeed[ _count ] = _moveVector[ _count ].len();
					_moveVector[ _count ].normalized();

					_count++;
				}
			}
		}
		
		return _count;
	}
	
	/**
	 * 最も近いインデックスを調べる
	 *
	 * @param _vec
	 *            ベクター.
	 * @return 最小インデックス.
	 */
	@Override
	public int serachMiniDistanceIndex(Vector2 _vec) {
		// Finds the active slot nearest to _vec by squared distance, leaving out types 3 and 6. It
		// returns -1 when there is none; on a tie the lower slot index wins.
		int m_index = -1;
		float m_len = 0.0f;
		boolean m_initFlag = false;
		for (int i = 0; i < maxLength; i++) {
			if (state[i]) {
				switch (type[i]) {
				case 3:
				case 6:
					// マップ設置オブジェクトは対象外
					break;
				default:
					if (!m_initFlag) {
						m_len = pos[i].subResult(_vec).len2();
						m_index = i;
						m_initFlag = true;
					} else {
						float m_falseLen = pos[i].subResult(_vec).len2();
						if (m_len > m_falseLen) {
							m_len = m_falseLen;
							m_index = i;
						}
					}
					break;
				}
			}
		}
		return m_index;
	}
	
	/**
	 * ハジュン周辺に移動させる.
	 * 
	 * @param _gMain
	 *            ゲームメイン
	 */
	public void setMoveHajunAround( GMain _gMain ) {
		// イベント文字列を取得.
		moveHajunAroundEventer = _gMain.gEvt.readEventString();
		// Reads the event to fire on arrival and clears any earlier led slot.
		moveHajunAroundIndex = -1;		// 一旦リセット.
		
		// Picks the first active enemy in slot order that is not type 2, 3, 4 or 6.
		search: for ( int i = 0; i < maxLength; i++ ) {
			if ( !state[ i ] ) {
				continue;
			} else {
				switch ( type[ i ] ) {
				case 2:
				case 3:
				case 4:
				case 6:
					// お宝・マップ設置・希少は除外する.
					break;
				default:
					// インデックスを設定しループを止める.
					moveHajunAroundIndex = (byte) i;
					break search;
				}
			}
		}
		
		if( moveHajunAroundIndex != -1 ) {
			Vector2 m_pos = new Vector2();
			// Asks the map for a point near gHajun, reachable from the enemy's map centre. run
			// then walks the enemy there while _notActionFlag is set.
			gMap.checkAroundAreaNear(
					getMapCenterPosition( moveHajunAroundIndex ),
					_gMain.gHajun.getMapCenterPosition( 0 ),
					m_pos );
			
			moveHajunAroundX = (short)( m_pos.x );
			moveHajunAroundY = (short)( m_pos.y );
		}
		
		return;
	}
	
	/**
	 * アニメーション処理を実行.<br>
	 * playAnimetion()
	 */
	protected void playAnimetion( GMain _gMain ) {
		// Advances each active slot's animation one step, then reads the frame for attack, skill,
		// invincibility and transparency. At the end it handles finished animations and may fire
		// an after-attack event.
		boolean m_attackFlag = false;
		// アニメ処理
		for ( int i = 0; i < maxLength; i++ ) {
			// 処理なし.
			if ( !state[ i ] || anime[ animePlayData[ i ][ 0 ] ] == null ) {
				// Slots whose animation was never loaded are skipped, so they neither advance nor
				// attack.
				continue;
			}
			// アニメ時間補正
			animePlayData[ i ][ 2 ]++;
			// フレームタイプ設定.
			frameType[ i ] = 0;
			// アニメデータを取得して適用。おわったら設定されたIDを実行
			boolean m_animeEndFlag = false;
			// Frame points are cleared every frame, so a zero point means this frame has no
			// attack.
			framePoint[ i ].initZero();
			framePointMoveAttack[ i ].initZero();
			// Frame IDs 0 to 5 are control frames. Each one sets a frameType bit, advances the
			// time by one and loops again in the same tick, so a visible frame is always reached
			// or the animation ends.
			while( true ) {
				// アニメ時間を加算する.
				if( !anime[ animePlayData[ i ][ 0 ] ].animeMath( animePlayData[ i ][ 1 ] , animePlayData[ i ][ 2 ] ) )
				{
					// アニメ再生終了フラグ
					m_animeEndFlag = true;
					break;
				}
				// 現在のフレームID取得.
				int m_frameID = anime[ animePlayData[ i ][ 0 ] ].GetFlameID( animePlayData[ i ][ 1 ] , animePlayData[ i ][ 2 ] );
				// 一応、保存.
				anime[ animePlayData[ i ][ 0 ] ].getFrameIDPoint( m_frameID , framePoint[ i ] );
				switch( m_frameID )
				{
				case 0: // 当たり判定.
					frameType[ i ] |= 1;
					// アニメ時間補正
					animePlayData[ i ][ 2 ]++;
					continue;
				case 1: // 移動判定.
					anime[ animePlayData[ i ][ 0 ] ].getFrameIDPoint( m_frameID , framePointMoveAttack[ i ] );
					frameType[ i ] |= 2;
					// アニメ時間補正
					animePlayData[ i ][ 2 ]++;
					continue;
				case 2: // 無敵.
					frameType[ i ] |= 4;
					// アニメ時間補正
					animePlayData[ i ][ 2 ]++;
					// 無敵化
					invincibliFlag[ i ] = true;
					continue;
				case 3: // 無敵解除.
					frameType[ i ] |= 8;
					// アニメ時間補正
					animePlayData[ i ][ 2 ]++;
					// 無敵解除
					invincibliFlag[ i ] = false;
					continue;
				case 4: // 透明化
					frameType[ i ] |= 0x10;
					// アニメ時間補正
					animePlayData[ i ][ 2 ]++;
					// 透明化
					shadeFlag[ i ] = true;
					continue;
				case 5: // 透明解除.
					frameType[ i ] |= 0x20;
					// アニメ時間補正
					animePlayData[ i ][ 2 ]++;
					// 透明解除
					shadeFlag[ i ] = false;
					continue;
				default: // 特に何もしない.
					break;
				}
				// 終了.
				break;
			}
			
			// Parts 16 to 31 are attack animations. A frame point of at least 1 on either axis
			// fires the normal attack from that point.
			if( animePlayData[ i ][ 1 ] >= 16
				&& animePlayData[ i ][ 1 ] <= 31 ) {
				// 攻撃
				if( framePoint[ i ].x >= 1.0f
					|| framePoint[ i ].x <= -1.0f
					|| framePoint[ i ].y >= 1.0f
					|| framePoint[ i ].y <= -1.0f ) {
					setNormalAttack( i );
					m_attackFlag = true;
				}
			}
			// Parts 32 and above are skill animations. A frame point fires special skill kind 0
			// and ends the charge flash.
			if( animePlayData[ i ][ 1 ] >= 32 ) {
				// スキル
				if( framePoint[ i ].x >= 1.0f
					|| framePoint[ i ].x <= -1.0f
					|| framePoint[ i ].y >= 1.0f
					|| framePoint[ i ].y <= -1.0f ) {
					setSkillAttack( i , 0 );
					skillChargeFlag[ i ] = false;
				}
			}
			// On the animation's end, invincibility and transparency are cleared. Attack and skill
			// flags return to idle, unless a stop state holds the animation.
			if( m_animeEndFlag ) {
				// アニメ再生終了
				animePlayData[ i ][ 2 ] = 0;
				// 無敵・透明フラグ初期化.
				invincibliFlag[ i ] = false;
				shadeFlag[ i ] = false;
				// 停止系の状態異常でないとき
				if( stateType[ i ][ 1 ] == -1 ) {
					if( skillFlag[ i ] ) {
						skillFlag[ i ] = false;
						getAnimeNoVector( i );
						setChangeAnime( i , (short) animeNo[ i ] );
					}
					if( attackFlag[ i ] ) {
						attackFlag[ i ] = false;
						getAnimeNoVector( i );
						setChangeAnime( i , (short) animeNo[ i ] );
					}

					// 個別再生終了の処理.
					exceptionAnimetionEnd( i );
				}
			}
		}
		
		// The stored after-attack event fires once, on the first frame any normal attack is
		// launched, and the kind is then reset.
		if ( m_attackFlag ) {
			if ( _gMain.actionAfterEventKind != -1 ) {
				// イベントを実行.
				if ( _gMain.actionAfterEventKind == 1 ) {
					// 攻撃後イベント.
					_gMain.setNowAreaEventer( _gMain.actionAfterEventString );
					_gMain.actionAfterEventKind = -1;
				}
			}
		}
	}
	
	/**
	 * 倒したモンスター数を取得
	 * 
	 * @return 倒したモンスター数
	 */		
	public int getEnemyDeleteCount(){
		return enemyDeleteCount;
	}
	
	
	/**
	 * 倒したモンスター数を設定
	 * 
	 * @param _enemyDeleteCount
	 *            倒したモンスター数.
	 */		
	public void setEnemyDeleteCount(int _enemyDeleteCount){
		// Restores the count, for example when a saved value is loaded; runCreatePrev does not
		// reset it.
		this.enemyDeleteCount = _enemyDeleteCount;
	}

	
}
