package syronor.hitpoint.hajun;
import android.os.Handler;

import jp.co.cymevan.adventure.HpExLib_Face;
import jp.co.cymevan.library.HpLib_Animation;
import jp.co.cymevan.library.HpLib_OpenGLView;

/**
 * このプロジェクトのメインとなるビューです.
 */
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {

	/**
	 * デバッグフォントサイズ
	 */
	public final byte d_DEBUG_FONT_SIZE = 20;

	/**
	 * デバッグウィンドウ塗り潰し色の透明度
	 */
	public final short d_DEBUG_WINDOW_FILL_ALPHA = 180;

	/**
	 * デバッグ用ハジュンマップフラグ
	 */
	public boolean d_debugHajunMapFlag = false;

	/**
	 * デバッグシーンID
	 */
	public final byte d_DEBUG_SCENE_TOP							= 0;
	/**
	 * Scene IDs run consecutively from 0 to 26 and must stay distinct, so a new scene takes 27.
	 * The type changes from byte to short at EVENT_FLAG_LIST, but every value fits in a byte.
	 */
	public final byte d_DEBUG_SCENE_MENU						= 1;
	public final byte d_DEBUG_SCENE_CHANGE_FPS					= 2;
	public final byte d_DEBUG_SCENE_RECT_DRAW					= 3;
	public final byte d_DEBUG_SCENE_MAP_LAYER					= 4;
	public final byte d_DEBUG_SCENE_CHANGE_AREA					= 5;
	public final byte d_DEBUG_SCENE_SKILL						= 6;
	public final byte d_DEBUG_SCENE_WEAPN_EQUIP_ID				= 7;
	public final byte d_DEBUG_SCENE_WEAPN_LIST_ID				= 8;
	public final short d_DEBUG_SCENE_EVENT_FLAG_LIST  = 9;
	public final short d_DEBUG_SCENE_GET_KARMA    = 10;
	public final short d_DEBUG_SCENE_GRIMOIRE_LIST  = 11;
	public final short d_DEBUG_SCENE_MATERIAL_LIST  = 12;
	public final short d_DEBUG_SCENE_ROOM_ITEM_LIST  = 13;
	public final short d_DEBUG_SCENE_HAJUN_LEVEL_LIST  = 14;
	public final short d_DEBUG_SCENE_SERVANT_LEVEL_INIT_LIST = 15;
	public final short d_DEBUG_SCENE_SERVANT_LEVEL_SELECT_LIST = 16;
	public final short d_DEBUG_SCENE_SERVANT_LEVEL_LIST = 17;
	public final short d_DEBUG_SCENE_BGM_LIST   = 18;
	public final short d_DEBUG_SCENE_SE_LIST  = 19;
	public final short d_DEBUG_SCENE_RELEASE_AREA  = 20;
	public final short d_DEBUG_SCENE_ALL_MONSTER_LEVEL_UP  = 21;
	public final short d_DEBUG_SCENE_STATUS_DRAW  = 22;
	public final short d_DEBUG_SCENE_STATE      = 23;
	public final short d_DEBUG_SCENE_IMAGE_LIST           = 24;
	public final short d_DEBUG_SCENE_PRESENT_LIST         = 25;
	public final short d_DEBUG_SCENE_SERVANT_GET_LIST         = 26;
	
	/**
	 * ページNo.
	 */
	private byte d_pageNumber = 0;
	
	/**
	 * 画像リストの時のページ番号
	 */
	public final byte d_PAGE_NUMER_IMAGE_LIST = 1;

	/**
	 * デバッグメニュー画面のリスト数
	 */
	public final byte d_DEBUG_MENU_LIST_LENGTH = 53;

	/**
	 * debugFPS変更画面のリスト数
	 */
	public final byte d_DEBUG_CHANGE_FPS_LIST_LENGTH = 6;

	/**
	 * 矩形描画切り替えデバッグのリスト数
	 */
	public final byte d_DEBUG_CHANGE_RECT_DRAW_LENGTH = 11;

	/**
	 * マップ関係のレイヤー切り替えの文字列リスト数
	 */
	public final byte d_DEBUG_MAP_LAYER_LIST_LENGTH = 4;

	/**
	 * エリア切り替えの文字列リスト数
	 */
	public final byte d_DEBUG_CHANGE_AREA_LIST_LENGTH = 106;

	/**
	 * スキル設定のリスト数
	 */
	public final short d_DEBUG_SET_SKILL_LIST_LENGTH = 221;

	/**
	 * 武器切り替えの文字列リスト数
	 */
	public final byte d_DEBUG_WEAPON_EQUIP_LIST_LENGTH = 5;

	/**
	 * イベントフラグの文字列リスト数
	 */
	public final short d_DEBUG_EVENT_FLAG_LIST_LENGTH = 640;

	/**
	 * 絆を獲得する機能のリスト数
	 */
	public final byte d_DEBUG_GET_KARMA_LENGTH = 24;

	/**
	 * 各キャラのレベル変更のリスト数
	 */
	public final byte d_DEBUG_LEVEL_UP_LENGTH = 20;

	/**
	 * エリア解放リスト数
	 */
	public final byte d_DEBUG_RELEASE_AREA_LENGTH = 9;

	/**
	 * ステータス強制表示リスト数
	 */
	public final byte d_DEBUG_STATUS_DRAW_LENGTH = 7;

	/**
	 * 状態異常強制発生リスト数
	 */
	public final byte d_DEBUG_STATE_LENGTH = 32;
	
	/**
	 * プレゼント発生リスト数
	 */
	public final byte d_DEBUG_PRESENT_LENGTH = 19;

	/**
	 * デフォルト矩形描画色
	 */
	public final int d_DEBUG_RECT_COLOR = 0x9FC2FF;

	/**
	 * 矩形選択色
	 */
	public final int d_DEBUG_RECT_COLOR_SELECT = 0xFF9FC2;

	/**
	 * リストの矩形幅
	 */
	public final short d_DEBUG_LIST_RECT_WIDTH = 350;

	/**
	 * リストの矩形高さ
	 */
	public final byte d_DEBUG_LIST_RECT_HEIGHT = 50;

	/**
	 * リストの矩形アルファ値
	 */
	public final short d_DEBUG_LIST_RECT_ALPHA = 220;

	/**
	 * リストの横のマージン
	 */
	public final short d_DEBUG_LIST_RECT_X_MARGIN = 380;

	/**
	 * リストの縦のマージン
	 */
	public final short d_DEBUG_LIST_RECT_Y_MARGIN = 80;

	/**
	 * デバッグFPSの選択フラグ
	 */
	private boolean[] d_changeFpsFlag = {true, false, false, false, false, false};

	/**
	 * デバッグfpsの値を格納
	 */
	private byte[] d_changeFpsFrame = {30, 25, 20, 15, 10, 5};

	/**
	 * マップのレイヤーを操作するフラグ
	 */
	private boolean[] d_mapLayerFlag = {false, true, true, true};

	/**
	 * スキルのデバッグON/OFF
	 */
	private boolean d_skillDebugFlag = false;

	/**
	 * 嫌がらせ設定の文字列
	 */
	private String[] d_iyagaraseText = {"\u9a9a\u6270 \u901a\u5e38", "\u9a9a\u6270 \u5f3a\u5236ON",
			"\u9a9a\u6270 \u5f3a\u5236OFF"};

	/**
	 * ステータス強制表示フラグ
	 */
	private boolean[] d_statusDrawFlag = {false, false, false, false, false, false, false};

	/**
	 * 状態異常フラグ
	 */
	private boolean[] d_stateFlag = new boolean[d_DEBUG_STATE_LENGTH];

	/**
	 * 状態異常割合設定値
	 */
	private byte d_stateRate = 50;

	/**
	 * 状態異常ターン設定値
	 */
	private byte d_stateTime = 3;

	/**
	 * 状態異常ダメージ値
	 */
	private short d_stateDamage = 50;

	/**
	 * デバッグfps表示
	 */
	private boolean d_fpsDrawFlag = false;

	/**
	 * ログインタイマー表示フラグ
	 */
	private boolean d_loginTimerDrawFlag = false;

	/**
	 * 自動保存アップロードのカウント
	 */
	private byte d_autoSaveUploadCount = 0;
	/**
	 * 自動戦闘加速フラグ
	*/
	public boolean d_autoBattleAxelFlag = false;
	
	/* ▼ヒントメッセージNo.▼*/
	private byte d_tipsIndex = -1;
	
	/**
	 * 敵召喚レベル
	*/
	public int d_enemySummonLevel = 0;
	
	/**
	 * 全敵インスタンス削除フラグ
	*/
	private boolean enemyAllDeleteFlag = false;
	
	/** 
	 * 敵召喚フラグ
	*/
	public boolean d_enemySummonFlag = false;
	
	/**
	 * 壁画像No.
	*/
	public short d_imageWallNo = 0;
	
	/**
	 * ボス指定インデックス番号
	*/
	public int[] d_bossIndex = new int[3];
	
	/**
	 * パッドのアルファ値
	*/
	public int d_padAlpha = 255;
	
	/** 目覚め光演出カウント */
	public int d_awakeLightCount = 0;
	/** ボスエフェクトIndex */
	public short d_bossEffectIndex = 0;
		
	/** 直前のリーダータイプ */
	public byte d_readerTypePrev = 0;

	/** ステータス以前の情報保持 */
	public byte d_monsterStatusPrev = 0;
	/**
	 * These previous values are stored as bytes, so they are limited to -128 to 127.
	 */
	private byte d_monsterStatusPrevElement = 0;
	public byte d_monsterLevelPrev = 0;
	
	/** 選択リスト */
	public GSelectList[] sList = new GSelectList[8];

	/** フレームレート */
	private int flameFps = 30;

	/**
	 * @param act アプリを管理しているアクティビティ
	 */
	public GMain(GActivity act) {
		// Java requires the superclass constructor to run first. The 30 passed here matches
		// flameFps and the first entry of d_changeFpsFrame, which d_changeFpsFlag marks as
		// selected at start.
		super(act, 30, 960, 640);
		exObject = new HpLib_Animation[1];
		exFace = new HpExLib_Face[1];
		saveDataHajun = new short[60];
		// The 49 here recurs in saveDataDecorate, menuRoomLayOutData and roomDecoratePosition.
		// Keep those lengths equal when changing any of them.
		saveDataWeapon = new byte[49][2];
		saveDataGrimoire = new short[129][10];
		saveDataKarma = new int[8];
		saveDataMaterial = new byte[121][3];
		ef = new int[20];
		saveDataDecorate = new short[49][2];
		saveDataClearRank = new byte[115];
		saveDataSlot = new int[4][11];
		saveDataSystem = new byte[22];
		// The 104 room item slots match setRoomItemData and setRoomItemDataString further down.
		saveDataRoomItem = new byte[104];
		saveDataBillingItem = new short[5];
		// This has 64 entries, matching the three achievement tables below and the first size of
		// setStageData.
		saveDataAchievement = new byte[64];
		saveDataAchievementData = new int[7];
		// Both present arrays hold 19 entries, the same as d_DEBUG_PRESENT_LENGTH, so the debug
		// present list covers exactly these slots.
		saveDataPresentKind = new byte[19];
		saveDataPresentLength = new int[19];
		saveDataBooster = new int[3];
		exData = new int[50];
		// Only the outer array of two is created here. Both inner byte arrays stay null until
		// assigned, so reading exBuffer[0][i] before that throws a NullPointerException.
		exBuffer = new byte[2][];
		t = new int[18];
		f = new boolean[4];
		p = new int[14];
		quitApp = 0;
		// All the area tables take 115 as their first size: saveDataClearRank, the event area file
		// names, areaBGMData, setHajunDirData, setHajunPosData and setKarmaCorrectData. Changing
		// the area count means changing every one of them, or an index valid in one table overruns
		// another.
		useAreaData = new short[115];
		areaRelaseFlagData = new short[115];
		// Each area holds a 100 by 13 block, so this one table is 115 × 100 × 13 = 149,500 shorts,
		// about 299,000 bytes. It is all allocated up front, before any area data is read, and
		// raising any of the three sizes multiplies that cost.
		setObjectData = new short[115][100][13];
		// new String[115][100] creates every inner row but leaves each entry null until loaded.
		// Readers must treat null as an empty slot.
		setObjectEventData = new String[115][100];
		// This is on the same scale as setObjectData: 115 × 55 × 23 = 145,475 shorts, about
		// 291,000 bytes. The event strings on the next line share the first two sizes, 115 and 55,
		// so one area index and one slot index reach both tables.
		setMonsterData = new short[115][55][23];
		setMonsterDataEvent = new String[115][55];
		setKarmaCorrectData = new short[115][2];
		setEffectEventData = new short[50];
		// Transfer data and transfer types share 10 entries.
		setEventTransferData = new short[10];
		setEventTransferType = new byte[10];
		setHajunDirData = new byte[115];
		setHajunPosData = new short[115][15];
		// Event button text and flags share 18 entries.
		eventButtonString = new String[18];
		eventButtonFlag = new short[18];
		// Area setup numbers and strings share 17 rows.
		setAreaData = new short[17][11];
		setAreaDataString = new String[17][2];
		setStageData = new short[64][7];
		setStageDataString = new String[64][1];
		// There are 251 entries, so indexes run from 0 to 250.
		setEXPData = new int[251];
		setEventAreaFileData = new String[115];
		setEventAreaInitFileData = new String[115];
		setRoomItemData = new short[104][7];
		setRoomItemDataString = new String[104];
		// The constant is set to 15, and the next line sizes the array with a literal 15 rather
		// than the constant. A change to one must be copied to the other by hand.
		BGM_FILE_MAX_LENGTH = 15;
		bgmFileName = new String[15];
		areaBGMData = new byte[115][2];
		setDiceData = new short[100][6];
		setMapLinkData = new short[32][6];
		setGraveData = new short[150][3];
		setAchievementDamageLine = new int[10];
		setAchievementDataLength = new int[64][2];
		setAchievementData = new short[64][4];
		setAchievementString = new String[64][2];
		// The staff roll title, data and name tables share 14 rows, and setStaffRollName gives
		// each row 20 names.
		setStaffRollTitleString = new String[14];
		setStaffRollData = new byte[14][6];
		setStaffRollName = new String[14][20];
		staffRollFlag = false;
		staffRollExitNumber = -1;
		staffRollPrevEventID = 0;
		// Tip IDs and tip strings both have 23 entries, with three strings per tip.
		setTipsID = new byte[23];
		setTipsString = new String[23][3];
		tipsDrawFlag = false;
		// This starts at -1, which no array index can be, so it reads as nothing chosen; test for
		// it before using it as an index. menuSystemMessageRunIndex starts the same way.
		tipsDrawIndex = -1;
		tipsLoadCount = 0;
		menuSystemMessageFlag = new short[4][2];
		menuSystemMessageString = new String[4];
		menuSystemMessageRunFlag = false;
		menuSystemMessageRunIndex = -1;
		touchEffectWait = 0;
		touchEffectData = new short[128][5];
		touchEffectImage = new byte[]{53, 54, 55, 56};
		boosterUpdataFlag = false;
		boosterKind = 0;
		resultFlag = false;
		RESULT_EFFECT_FPS = 15;
		RESULT_FPS_BACK_COUNT = 60;
		RESULT_FAD_OUT_COUNT = 80;
		RESULT_ADD_ALPHA = 12;
		gameOverFlag = false;
		gameOverHajunDeleteFlag = false;
		gameOverHajunONFlag = false;
		gameOverRevivalFlag = false;
		GAME_OVER_ADD_ALPHA = 12;
		GAME_OVER_ADD_ALPHA2 = 25;
		GAME_OVER_FPS_BACK = 30;
		// Deletion runs from count 35 to count 70, a span of 35, and START must stay below END.
		// EFFECT_ON, at 85, comes before HAJUN_ON, at 95, although they are listed the other way
		// round.
		GAME_OVER_HAJUN_DELETE_START_COUNT = 35;
		GAME_OVER_HAJUN_DELETE_END_COUNT = 70;
		GAME_OVER_HAJUN_ON_COUNT = 95;
		GAME_OVER_EFFECT_ON_COUNT = 85;
		GAME_OVER_SELECT_BUTTON_X = 150;
		GAME_OVER_SELECT_BUTTON_X_2 = 140;
		GAME_OVER_SELECT_BUTTON_Y = -70;
		GAME_OVER_SELECT_BUTTON_Y_2 = -30;
		GAME_OVER_WINDOW_W = 700;
		GAME_OVER_WINDOW_H = 300;
		GAME_OVER_TEXT_Y = 30;
		GAME_OVER_COUNT_Y = 70;
		GAME_OVER_STRING_Y = 50;
		GAME_OVER_BILL_WINDOW_X = -10;
		GAME_OVER_BILL_WINDOW_Y = 10;
		GAME_OVER_HAJUN_RESET = 15;
		GAME_OVER_REVIVAL_COUNT = 50;
		GAME_OVER_REVIVAL = 140;
		autoBattleFlag = false;
		autoBattleDialogFlag = false;
		AUTO_BATTLE_START_1 = 15;
		AUTO_BATTLE_START_2 = 164;
		DRAW_MAX_LENGTH = 1000;
		soudnPlayFlag = new boolean[72];
		titleBackLoadSkipFlag = false;
		MESSAGE_X = 35;
		MESSAGE_Y = -113;
		MESSAGE_LINE_SIZE = 36;
		MESSAGE_TITLE_Y = -45;
		EVENT_MENU_X = 35;
		EVENT_MENU_Y = 40;
		EVENT_MENU_MOVE_NONE = 0;
		EVENT_MENU_MOVE_DOWN = 1;
		EVENT_MENU_MOVE_UP = 2;
		EVENT_SKIP_MAX_Y = 140;
		EVENT_LOG_MAX_Y = 240;
		EVENT_EXIT_MAX_Y = 340;
		EVENT_SKIP_MOVE_Y = 10;
		EVENT_LOG_MOVE_Y = 20;
		EVENT_EXIT_MOVE_Y = 30;
		EVENT_LOG_SCROLL_HOLD_LENGTH = 2;
		systemMessageString = new String[10];
		SYSTEM_MESSAGE_DISP_LENGTH = 5;
		SYSTEM_MESSAGE_FONT_SIZE = 28;
		SYSTEM_MESSAGE_DRAW_ADD_Y = 5;
		SUMMON_DELETE_WINDOW_BACK_X = -10;
		SUMMON_DELETE_WINDOW_BACK_Y = -10;
		SUMMON_DELETE_WINDOW_DELETE_X = -15;
		SUMMON_DELETE_WINDOW_DELETE_Y = 15;
		SUMMON_DELETE_WINDOW_TITLE_Y = 60;
		SUMMON_DELETE_WINDOW_BUTTON_Y = 120;
		SUMMON_DELETE_WINDOW_BUTTON_Y_MARGIN = 18;
		SUMMON_DELETE_WINDOW_BUTTON_LINK_FRAME_X = -100;
		SUMMON_DELETE_WINDOW_BUTTON_LINK_FRAME_Y = 7;
		SUMMON_DELETE_WINDOW_BUTTON_ICON_X = -70;
		SUMMON_DELETE_WINDOW_BUTTON_ICON_Y = 133;
		SUMMON_DELETE_WINDOW_BUTTON_ICON_Y_MARGIN = 45;
		SUMMON_DELETE_WINDOW_BUTTON_STRING_Y = 22;
		UI_CHARA_FRAME_X = 15;
		UI_CHARA_FRAME_Y = 40;
		UI_CHARA_HIT_POINT_X = 69;
		UI_CHARA_HIT_POINT_Y = 3;
		UI_CHARA_MAGIC_POINT_X = 69;
		UI_CHARA_MAGIC_POINT_Y = 18;
		UI_PAUSE_BUTTON_X = 12;
		UI_PAUSE_BUTTON_Y = 78;
		UI_AUTO_BUTTON_X = 100;
		UI_AUTO_BUTTON_Y = 75;
		UI_AUTO_FULL_BUTTON_X = 179;
		UI_AUTO_FULL_BUTTON_Y = 75;
		UI_AUTO_BATTLE_CANCEL_X = 105;
		UI_AUTO_BATTLE_CANCEL_Y = 120;
		UI_ATTACK_BUTTON_X = -95;
		UI_ATTACK_BUTTON_Y = -54;
		UI_ATTACK_FRAME_X = -78;
		UI_ATTACK_FRAME_Y = -130;
		UI_SUMMON_BUTTON_X = -86;
		UI_SUMMON_BUTTON_Y = -205;
		UI_AWAKE_BUTTON_X = -245;
		UI_AWAKE_BUTTON_Y = -185;
		UI_CHANGE_BUTTON_X = -267;
		UI_CHANGE_BUTTON_Y = -40;
		UI_ESCAPE_BUTTON_X = -18;
		UI_ESCAPE_BUTTON_Y = -22;
		UI_LEVER_RANGE_Y = 50;
		UI_PAD_X = 180;
		UI_PAD_Y = -180;
		UI_BOSS_GAUGE_Y_MARGIN = 35;
		UI_BOSS_GAUGE_FRAME_X = 10;
		UI_BOSS_GAUGE_FRAME_Y = 40;
		UI_BOSS_GAUGE_X = 3;
		UI_BOSS_GAUGE_Y = 2;
		UI_BOSS_GAUGE_ICON_X = -31;
		UI_BOSS_GAUGE_ICON_Y = -11;
		UI_EVENT_LOG_DELETE_BUTTON_X = 5;
		UI_EVENT_LOG_DELETE_BUTTON_Y = -5;
		UI_PAUSE_STRING_Y = -110;
		UI_PAUSE_LINE_Y = -10;
		UI_PAUSE_X_MARGIN = 220;
		UI_PAUSE_MENU_STRING_Y = 45;
		karmaGaugeLength = new short[4];
		karmaGaugePoint = new byte[4];
		GAUGE_ADD_COLOR_FILTER = 0.5f;
		GAUGE_ADD_ALPHA = -20.0f;
		// This is 999 rows of four bytes, 3,996 bytes in all. The four columns line up with the
		// four-entry karmaGaugeLength, karmaGaugePoint and levelUpKarma arrays.
		karmaGaugePrev = new byte[999][4];
		levelUpKarma = new int[4];
		BATTLE_NUMBER_MAX_LENGTH = 200;
		// The kinds are not in numeric order: CRITICAL_DAMAGE is 2 and RECOVARY is 3, and no kind
		// here takes 4. A new kind needs a value that none of these uses.
		BATTLE_NUMBER_KIND_DAMAGE = 0;
		BATTLE_NUMBER_KIND_HAJUN_DAMAGE = 1;
		BATTLE_NUMBER_KIND_RECOVARY = 3;
		BATTLE_NUMBER_KIND_CRITICAL_DAMAGE = 2;
		BATTLE_NUMBER_KIND_MISS = 5;
		BATTLE_NUMBER_KIND_POISON = 6;
		BATTLE_NUMBER_KIND_BURN = 7;
		BATTLE_NUMBER_KIND_FREEZE = 8;
		BATTLE_NUMBER_KIND_ELECTRIC = 9;
		BATTLE_NUMBER_KIND_SLEEP = 10;
		BATTLE_NUMBER_KIND_FAINT = 11;
		BATTLE_NUMBER_KIND_CURSE = 12;
		BATTLE_NUMBER_KIND_SILENCE = 13;
		BATTLE_NUMBER_KIND_PHANTOM = 14;
		BATTLE_NUMBER_KIND_WEAKNESS = 15;
		BATTLE_NUMBER_KIND_REFLECT = 16;
		BATTLE_NUMBER_KIND_IMMUNITY = 17;
		BATTLE_NUMBER_KIND_ATTACK_UP = 18;
		BATTLE_NUMBER_KIND_GUARD_UP = 19;
		BATTLE_NUMBER_KIND_SPEED_UP = 20;
		BATTLE_NUMBER_KIND_ARMOR_UP = 21;
		BATTLE_NUMBER_KIND_ATTACK_DOWN = 22;
		BATTLE_NUMBER_KIND_GUARD_DOWN = 23;
		BATTLE_NUMBER_KIND_SPEED_DOWN = 24;
		BATTLE_NUMBER_KIND_ARMOR_DOWN = 25;
		BATTLE_NUMBER_KIND_DRAIN = 26;
		BATTLE_NUMBER_KIND_REFRESH = 27;
		BATTLE_NUMBER_RANDOM_MAX_LENGTH = 5;
		// There are 23 offsets, so valid positions are 0 to 22. The table holds seven zeros, then
		// swings from 0 to -15 in steps of 3 and back out to +6, ending on 5, 6, 5, 6. Any counter
		// that reads this table must stop before 23.
		battleNumberAddY = new byte[]
		{
			0,0,0,0,0,0,0,
			-3,-6,-9,-12,-15,-12,-9,-6,-3,0,3,6,
			5,6,5,6
		};
		// -1 means no event, below the three types 0 to 2.
		MENU_EVENT_DISABLE_TYPE_EVENT_NONE = -1;
		MENU_EVENT_DISABLE_TYPE_ALL = 0;
		MENU_EVENT_DISABLE_TYPE_OTHER = 1;
		MENU_EVENT_DISABLE_TYPE_NONE = 2;
		MENU_EVENT_KIND_EVENT_BUTTON = 0;
		MENU_EVENT_KIND_ALL_MAP_IN = 1;
		MENU_EVENT_KIND_STAGE_IN = 2;
		gotoAreaBattleInitCancelFlag = false;
		warpType = new byte[20];
		warpIndex = new short[20];
		// The same pattern appears here: the 20 given to EVENTER_RECT_MAX_LENGTH is repeated as a
		// literal in eventerRect and eventerRectString. warpType and warpIndex above also use 20.
		EVENTER_RECT_MAX_LENGTH = 20;
		eventerRect = new short[20][5];
		eventerRectString = new String[20][2];
		CONFIG_PREV_MODE_GAME = 0;
		CONFIG_PREV_MODE_MENU = 1;
		CONFIG_VARIABLE_IMAGE_MAX_LENGTH = 7;
		CONFIG_BUTTON_MAX_LENGTH = 13;
		CONFIG_LIST_MAX_LENGTH = 4;
		CONFIG_WINDOW_X = 40;
		CONFIG_WINDOW_Y = 20;
		CONFIG_WINDOW_W = 838;
		CONFIG_WINDOW_H = 567;
		CONFIG_TAB_X = 94;
		configReviewFlag = false;
		configLanguageChangeFlag = false;
		configLanguagePrev = 0;
		CONFIG_LIST_MARGIN_Y = 1107;
		CONFIG_LIST_CAMERA_Y = 20;
		CONFIG_LIST_SCROLL_BAR_X = -20;
		CONFIG_LIST_SCROLL_BAR_H = 400;
		CONFIG_LIST_SCROLL_BAR_L = 80;
		CONFIG_LIST_TEXT_LINE_X = -20;
		CONFIG_LIST_TEXT_LINE_Y = -13;
		CONFIG_LIST_TEXT_X = -10;
		CONFIG_LIST_TEXT_Y = -40;
		CONFIG_LIST_ON_OFF_X_1 = 370;
		CONFIG_LIST_ON_OFF_X_2 = 270;
		CONFIG_LIST_ON_OFF_MARGIN_X = 95;
		CONFIG_LIST_STRING_X = 34;
		CONFIG_LIST_FRAME_W_1 = 481;
		CONFIG_LIST_FRAME_MARGIN_Y = 65;
		CONFIG_MUSIC_FRAME_X = 47;
		CONFIG_MUSIC_FRAME_Y = 63;
		CONFIG_MUSIC_FRAME_W = 742;
		CONFIG_MUSIC_FRAME_H = 203;
		CONFIG_MUSIC_ON_OFF_X = 536;
		CONFIG_MUSIC_ON_OFF_Y_1 = 40;
		CONFIG_MUSIC_ON_OFF_Y_2 = 139;
		CONFIG_MUSIC_BAR_X = 18;
		CONFIG_MUSIC_BAR_Y_1 = 44;
		CONFIG_MUSIC_BAR_Y_2 = 143;
		CONFIG_MUSIC_BAR_W = 471;
		CONFIG_MUSIC_KNOB_X = -20;
		CONFIG_MUSIC_KNOB_Y = -15;
		CONFIG_MUSIC_KNOB_W = 450;
		CONFIG_MUSIC_KNOB_H = 30;
		CONFIG_MUSIC_STRING_X_1 = 460;
		CONFIG_MUSIC_STRING_X_2 = 514;
		CONFIG_MUSIC_STRING_Y_1 = 14;
		CONFIG_MUSIC_STRING_Y_2 = 113;
		CONFIG_EFFECT_FRAME_H = 61;
		CONFIG_EFFECT_STRING_Y = 17;
		CONFIG_EFFECT_ON_OFF_Y = 10;
		CONFIG_QUAKE_FRAME_H = 186;
		CONFIG_QUAKE_STRING_Y_1 = 17;
		CONFIG_QUAKE_STRING_Y_2 = 77;
		CONFIG_QUAKE_STRING_Y_3 = 140;
		CONFIG_QUAKE_ON_OFF_Y_1 = 11;
		CONFIG_QUAKE_ON_OFF_Y_2 = 71;
		CONFIG_QUAKE_ON_OFF_Y_3 = 131;
		CONFIG_MINI_MAP_FRAME_W = 670;
		CONFIG_SAVE_LOAD_FRAME_X_1 = 42;
		CONFIG_SAVE_LOAD_FRAME_Y_1 = 24;
		CONFIG_SAVE_LOAD_FRAME_Y_2 = 123;
		CONFIG_SAVE_LOAD_FRAME_Y_3 = 51;
		CONFIG_SAVE_LOAD_FRAME_Y_4 = -332;
		CONFIG_SAVE_LOAD_FRAME_W = 732;
		CONFIG_SAVE_LOAD_STRING_X_1 = 36;
		CONFIG_SAVE_LOAD_STRING_X_2 = 75;
		CONFIG_SAVE_LOAD_STRING_X_3 = 450;
		CONFIG_SAVE_LOAD_STRING_X_4 = 710;
		CONFIG_SAVE_LOAD_STRING_X_5 = 600;
		CONFIG_SAVE_LOAD_STRING_Y_1 = 9;
		CONFIG_SAVE_LOAD_STRING_Y_2 = 40;
		CONFIG_SAVE_LOAD_STRING_Y_3 = 71;
		CONFIG_SAVE_LOAD_STRING_Y_4 = 42;
		CONFIG_SAVE_LOAD_STRING_Y_5 = -75;
		CONFIG_SAVE_LOAD_STRING_Y_6 = -15;
		CONFIG_SAVE_LOAD_STRING_Y_7 = 13;
		CONFIG_SAVE_LOAD_STRING_Y_8 = 46;
		CONFIG_SAVE_LOAD_STRING_Y_9 = 12;
		CONFIG_SAVE_LOAD_STRING_Y_10 = 77;
		CONFIG_SAVE_LOAD_WINDOW_W = 750;
		CONFIG_SAVE_LOAD_WINDOW_H = 354;
		CONFIG_SAVE_LOAD_BUTTON_X = 125;
		CONFIG_SAVE_LOAD_BUTTON_Y = 90;
		CONFIG_SET_PAD_STRING_Y_1 = 30;
		CONFIG_SET_PAD_BUTTON_X = -30;
		CONFIG_SET_PAD_BUTTON_Y = -20;
		resultMenuType = 0;
		// The star count start, 5, must stay below the end, 16.
		RESULT_STAR_COUNT_START = 5;
		RESULT_STAR_COUNT_END = 16;
		RESULT_SERVANT_WAIT_COUNT_1 = 30;
		RESULT_SERVANT_WAIT_COUNT_2 = 45;
		RESULT_SERVANT_WAIT_COUNT_3 = 10;
		bossEffectStopFlag = false;
		bossEffectStopCount = 0;
		mReceiver = null;
		batteryInt = new int[10];
		nextEventButtonFlag = false;
		stageSelectEnemyIndex = new short[8];
		eventAreaStageDrawEnable = false;
		startFadFlag = false;
		startFadCountFlag = false;
		startFadCount = 0;
		menuEventEndTopFlag = false;
		newGameFlag = false;
		newGameCount = 0;
		newGameState = 0;
		kakinEndFlag = false;
		hajunNotActionFlag = false;
		servantNotActionFlag = false;
		enemyNotActionFlag = false;
		actionAfterEventKind = -1;
		actionAfterEventString = "";
		pointAtDrawFlag = false;
		pointAtDrawKind = 0;
		pointAtDrawAddY = 0;
		pointAtMoveSign = -1;
		// Menu scene kinds run consecutively from 0 to 21, so a new one takes 22.
		MENU_SCENE_KIND_TOP = 0;
		MENU_SCENE_KIND_STATUS = 1;
		MENU_SCENE_KIND_LEVEL = 2;
		MENU_SCENE_KIND_LEVEL_UP = 3;
		MENU_SCENE_KIND_WEAPON_CHANGE = 4;
		MENU_SCENE_KIND_WEAPON_LIST = 5;
		MENU_SCENE_KIND_GRIMOIRE = 6;
		MENU_SCENE_KIND_MONSTER_LEVEL = 7;
		MENU_SCENE_KIND_MONSTER_LEVEL_UP = 8;
		MENU_SCENE_KIND_MONSTER_ENTRY = 9;
		MENU_SCENE_KIND_MONSTER_LIST = 10;
		MENU_SCENE_KIND_MONSTER_STATUS = 11;
		MENU_SCENE_KIND_EQUIP = 12;
		MENU_SCENE_KIND_CREATE = 13;
		MENU_SCENE_KIND_BUILD = 14;
		MENU_SCENE_KIND_SHOP = 15;
		MENU_SCENE_KIND_DICE = 16;
		MENU_SCENE_KIND_BUILD_LIST = 17;
		MENU_SCENE_KIND_MONSTER_LEVEL_LIST = 18;
		MENU_SCENE_KIND_STAGE_SELECT = 19;
		MENU_SCENE_KIND_ALL_MAP = 20;
		MENU_SCENE_KIND_ROOM = 21;
		MENU_IMAGE_LENGTH_ADD = 6;
		MENU_ANIME_LENGTH_ADD = 7;
		MENU_IMAGE_LENGTH = 275;
		MENU_STRING_LENGTH = 120;
		MENU_BUTTON_LENGTH = 31;
		MENU_VARIABLE_IMAGE_LENGTH = 27;
		MENU_BUTTON_VARIABLE_LENGTH = 5;
		MENU_LIST_LENGTH = 5;
		MENU_RECT_LENGTH = 2;
		MENU_BUTTON_RECT_LENGTH = 30;
		MENU_ANIME_LENGTH = 5;
		MENU_IMAGE_DRAW_LENGTH = 500;
		// Layer kinds run from 0 to 8 and must stay distinct.
		MENU_IMAGE_LAYER_KIND_IMAGE = 0;
		MENU_IMAGE_LAYER_KIND_BUTTON = 1;
		MENU_IMAGE_LAYER_KIND_VARIABLE_IMAGE = 2;
		MENU_IMAGE_LAYER_KIND_BUTTON_VARIABLE = 3;
		MENU_IMAGE_LAYER_KIND_STRING = 4;
		MENU_IMAGE_LAYER_KIND_LIST = 5;
		MENU_IMAGE_LAYER_KIND_RECT = 6;
		MENU_IMAGE_LAYER_KIND_BUTTON_RECT = 7;
		MENU_IMAGE_LAYER_KIND_ANIME = 8;
		MENU_IMAGE_LAYER_KIND = 0;
		MENU_IMAGE_LAYER_INDEX = 1;
		menuGrimoireImageKind = new short[5];
		menuGrimoireImageKindPrev = new short[5];
		menuRoomLayOutData = new short[49][2];
		// Colors are written in decimal as 24-bit 0xRRGGBB values: WHITE, 16777215, is 0xFFFFFF,
		// and BLACK is 0. GREEN and LIGHT_GREEN both hold 10615943, so they draw the same color.
		MENU_FONT_COLOR_ORANGE = 15957286;
		MENU_FONT_COLOR_LIGHT_ORANGE = 16751965;
		MENU_FONT_COLOR_WHITE = 16777215;
		MENU_FONT_COLOR_BLACK = 0;
		MENU_FONT_COLOR_YELLOW = 16580453;
		MENU_FONT_COLOR_GREEN = 10615943;
		MENU_FONT_COLOR_GRAY = 10658212;
		MENU_FONT_COLOR_PINK = 12795563;
		MENU_FONT_COLOR_RED = 11482936;
		MENU_FONT_COLOR_BLACK_RED = 7471104;
		MENU_FONT_COLOR_BROWN = 6962960;
		MENU_FONT_COLOR_DARK_GREEN = 5165646;
		MENU_FONT_COLOR_LIGHT_GREEN = 10615943;
		MENU_FONT_COLOR_LIGHT_BLUE = 9090813;
		MENU_FONT_COLOR_SUN_YELLOW = 16761092;
		MENU_FONT_COLOR_PURPLE = 8657319;
		MENU_FONT_SIZE_NORMAL = 24;
		MENU_FONT_SIZE_NORMAL_PLUS = 26;
		MENU_FONT_SIZE_MEDIUM = 28;
		MENU_FONT_SIZE_LARGE = 32;
		MENU_FONT_SIZE_BIG = 42;
		MENU_FONT_SIZE_SMALL = 16;
		MENU_FONT_SIZE_NORMAL_DOWN = 20;
		MENU_FONT_ADD_Y_LARGE = 1;
		MENU_FONT_EDGE_SIZE_NORMAL = 1;
		MENU_FONT_EDGE_SIZE_MEDIUM = 2;
		MENU_HAJUN_X = 10;
		MENU_HAJUN_Y = 0;
		MENU_KARMA_X = -10;
		MENU_KARMA_Y = 10;
		MENU_KARMA_MARGIN_X = 15;
		MENU_KARMA_DECORATE_X = -110;
		MENU_KARMA_DECORATE_Y = -1;
		MENU_KARUMA_NUMBER_X = -13;
		MENU_KARUMA_NUMBER_W = 12;
		MENU_BILL_X = -4;
		MENU_BILL_Y = 4;
		MENU_BILL_NUMBER_X = -12;
		MENU_TITLE_BAND_X = 25;
		MENU_TITLE_BAND_Y = 15;
		MENU_TITLE_STRING_X = 120;
		MENU_TITLE_STRING_Y = 24;
		MENU_BUTTON_BACK_X = 5;
		MENU_BUTTON_BACK_Y = -5;
		MENU_DIALOG_COLOR = 0;
		MENU_DIALOG_ALPHA = 180;
		MENU_DETAIL_BUTTON_HOLD_COUNT = 30;
		MENU_DETAIL_WEAPON_WINDOW_H = 300;
		MENU_DETAIL_SKILL_WINDOW_W = 560;
		MENU_DETAIL_SKILL_WINDOW_H = 506;
		MENU_DETAIL_SKILL_ICON_X = 36;
		MENU_DETAIL_SKILL_ICON_X_2 = 47;
		MENU_DETAIL_SKILL_ICON_Y_1 = 66;
		MENU_DETAIL_SKILL_ICON_Y_2 = 268;
		MENU_DETAIL_SKILL_ICON_Y_3 = 113;
		MENU_DETAIL_SKILL_STRING_X_1 = 26;
		MENU_DETAIL_SKILL_STRING_X_2 = 82;
		MENU_DETAIL_SKILL_STRING_X_3 = 45;
		MENU_DETAIL_SKILL_STRING_X_4 = 80;
		MENU_DETAIL_SKILL_STRING_Y_1 = 20;
		MENU_DETAIL_SKILL_STRING_Y_2 = 66;
		MENU_DETAIL_SKILL_STRING_Y_3 = 269;
		MENU_DETAIL_SKILL_STRING_Y_4 = 115;
		MENU_DETAIL_SKILL_STRING_Y_5 = 318;
		MENU_DETAIL_SKILL_STRING_MARGIN = 32;
		MENU_DETAIL_SKILL_STRING_DOWN = 24;
		MENU_HAJUN_FRAME_X = 15;
		MENU_HAJUN_FRAME_Y = 30;
		MENU_MAP_BUTTON_X_1 = -15;
		MENU_MAP_BUTTON_X_2 = 45;
		MENU_MAP_BUTTON_X_3 = 7;
		MENU_MAP_BUTTON_X_4 = -17;
		MENU_MAP_BUTTON_Y_1 = -15;
		MENU_MAP_BUTTON_Y_2 = 8;
		MENU_REPORT_X = -10;
		MENU_REPORT_Y = 15;
		MENU_REPORT_MARGIN_X = 30;
		MENU_HEADING_X_1 = 50;
		MENU_HEADING_X_2 = 110;
		MENU_HEADING_Y_1 = 30;
		MENU_HEADING_Y_2 = 20;
		MENU_HEADING_MARGIN_Y = 25;
		MENU_ROOM_FLOOR_X = -50;
		MENU_ROOM_FLOOR_Y = -80;
		MENU_ROOM_WALL_X = -50;
		MENU_ROOM_WALL_Y = -80;
		MENU_ACHIEVEMENT_WINDOW_W = 750;
		MENU_ACHIEVEMENT_WINDOW_H = 630;
		MENU_ACHIEVEMENT_EXIT_BUTTON_Y = -20;
		MENU_ACHIEVEMENT_TEXT_FRAME_Y = 35;
		MENU_ACHIEVEMENT_TEXT_FRAME_W = 680;
		MENU_ACHIEVEMENT_INSIDE_WINDOW_Y = -5;
		MENU_ACHIEVEMENT_INSIDE_WINDOW_W = 650;
		MENU_ACHIEVEMENT_INSIDE_WINDOW_H = 440;
		MENU_ACHIEVEMENT_DIALOG_WINDOW_W = 500;
		MENU_ACHIEVEMENT_DIALOG_WINDOW_H = 300;
		MENU_ACHIEVEMENT_LIST_BASE_X = 20;
		MENU_ACHIEVEMENT_LIST_BASE_Y = 30;
		MENU_ACHIEVEMENT_LIST_MARGIN_Y = 100;
		MENU_ACHIEVEMENT_LIST_CAMERA_Y = 20;
		MENU_ACHIEVEMENT_LIST_SCROLL_BAR_X = -20;
		MENU_ACHIEVEMENT_LIST_SCROLL_BAR_H = 300;
		MENU_ACHIEVEMENT_LIST_SCROLL_BAR_L_H = 60;
		MENU_ACHIEVEMENT_LIST_STRING_X_1 = 15;
		MENU_ACHIEVEMENT_LIST_STRING_Y_1 = 13;
		MENU_ACHIEVEMENT_LIST_STRING_Y_2 = 48;
		MENU_ACHIEVEMENT_LIST_FRAME_X_1 = 432;
		MENU_ACHIEVEMENT_LIST_FRAME_X_2 = 6;
		MENU_ACHIEVEMENT_LIST_FRAME_X_3 = 54;
		MENU_ACHIEVEMENT_LIST_FRAME_X_4 = 80;
		MENU_ACHIEVEMENT_LIST_FRAME_X_5 = 104;
		MENU_ACHIEVEMENT_LIST_FRAME_X_6 = 91;
		MENU_ACHIEVEMENT_LIST_FRAME_X_7 = 57;
		MENU_ACHIEVEMENT_LIST_FRAME_X_8 = -16;
		MENU_ACHIEVEMENT_LIST_FRAME_Y_1 = 30;
		MENU_ACHIEVEMENT_LIST_FRAME_Y_2 = 26;
		MENU_ACHIEVEMENT_LIST_FRAME_Y_3 = 1;
		MENU_ACHIEVEMENT_LIST_GET_X_1 = 433;
		MENU_ACHIEVEMENT_LIST_GET_X_2 = 460;
		MENU_ACHIEVEMENT_LIST_GET_X_3 = 475;
		MENU_ACHIEVEMENT_LIST_GET_X_4 = 12;
		MENU_ACHIEVEMENT_LIST_GET_Y_1 = 5;
		MENU_ACHIEVEMENT_LIST_GET_Y_2 = 10;
		MENU_ACHIEVEMENT_LIST_GET_Y_3 = -25;
		MENU_ROOM_EDIT_FLOOR_Y = 0;
		MENU_ROOM_EDIT_FLOOR_H_1 = 70;
		MENU_ROOM_EDIT_FLOOR_H_2 = 11;
		MENU_ROOM_MENU_BUTTON_X_1 = -20;
		MENU_ROOM_MENU_BUTTON_X_2 = -40;
		MENU_ROOM_MENU_BUTTON_X_3 = -15;
		MENU_ROOM_MENU_BUTTON_Y_1 = 120;
		MENU_ROOM_MENU_BUTTON_Y_2 = -20;
		MENU_ROOM_MENU_BUTTON_Y_3 = -100;
		MENU_ROOM_MENU_BUTTON_Y_4 = 15;
		MENU_ROOM_LIST_WINDOW_W = 700;
		MENU_ROOM_LIST_WINDOW_H = 546;
		MENU_ROOM_LIST_WINDOW_STRING_Y_1 = 15;
		MENU_ROOM_LIST_BASE_X = 20;
		MENU_ROOM_LIST_BASE_Y = 70;
		MENU_ROOM_LIST_MARGIN_X = 162;
		MENU_ROOM_LIST_MARGIN_Y = 215;
		MENU_ROOM_LIST_CAMERA_Y = -20;
		MENU_ROOM_LIST_SCROLL_X = -20;
		MENU_ROOM_LIST_SCROLL_H = 300;
		MENU_ROOM_LIST_SCROLL_L = 60;
		MENU_ROOM_LIST_STRING_X_1 = 6;
		MENU_ROOM_LIST_STRING_Y_1 = 125;
		MENU_ROOM_LIST_SET_BUTTON_Y = 160;
		MENU_ROOM_TEXT_WINDOW_Y = 40;
		MENU_ROOM_TEXT_WINDOW_W = 450;
		MENU_ROOM_TEXT_WINDOW_H = 60;
		MENU_ROOM_DIALOG_WINDOW_W = 506;
		MENU_ROOM_DIALOG_WINDOW_H = 358;
		MENU_ROOM_DIALOG_BUTTON_X = 120;
		MENU_ROOM_DIALOG_BUTTON_Y = -40;
		MENU_ROOM_DIALOG_BUTTON_Y_1 = 80;
		MENU_ROOM_DIALOG_BUTTON_Y_2 = 130;
		MENU_PRESENT_WINDOW_W = 700;
		MENU_PRESENT_WINDOW_H = 580;
		MENU_PRESENT_INSEIDE_WINDOW_W = 640;
		MENU_PRESENT_INSEIDE_WINDOW_H = 380;
		MENU_PRESENT_INSEIDE_WINDOW_Y = -10;
		MENU_PRESENT_BOOSTER_WINDOW_W = 550;
		MENU_PRESENT_BOOSTER_WINDOW_H = 400;
		MENU_PRESENT_BOOSTER_BUTTON_X = 125;
		MENU_PRESENT_BOOSTER_BUTTON_Y = -25;
		MENU_PRESENT_UPDATA_BUTTON_X = 30;
		MENU_PRESENT_UPDATA_BUTTON_Y = 34;
		MENU_PRESENT_STRING_Y_1 = 37;
		MENU_PRESENT_STRING_Y_2 = 25;
		MENU_PRESENT_STRING_Y_3 = 60;
		MENU_PRESENT_STRING_Y_4 = -25;
		MENU_PRESENT_LIST_BASE_X = 20;
		MENU_PRESENT_LIST_BASE_Y = 25;
		MENU_PRESENT_LIST_MARGIN_Y = 94;
		MENU_PRESENT_LIST_CAMERA_Y = 15;
		MENU_PRESENT_LIST_BAR_X = -20;
		MENU_PRESENT_LIST_BAR_H = 300;
		MENU_PRESENT_LIST_BAR_L = 60;
		MENU_PRESENT_LIST_BUTTON_X = 462;
		MENU_PRESENT_LIST_BUTTON_Y = 24;
		MENU_PRESENT_LIST_STRING_X_1 = 70;
		MENU_PRESENT_LIST_STRING_X_2 = 380;
		MENU_PRESENT_LIST_STRING_Y_1 = 28;
		MENU_PRESENT_LIST_STRING_Y_2 = 32;
		MENU_PRESENT_LIST_STRING_Y_3 = 60;
		MENU_PRESENT_LIST_STRING_Y_4 = 95;
		MENU_PRESENT_LIST_STRING_Y_5 = 160;
		MENU_PRESENT_LIST_STRING_Y_6 = 195;
		MENU_BOOSTER_WINDOW_W = 500;
		MENU_BOOSTER_WINDOW_H = 300;
		MENU_BOOSTER_STRING_X_1 = 30;
		MENU_BOOSTER_STRING_X_2 = 470;
		MENU_BOOSTER_STRING_Y_1 = 30;
		MENU_BOOSTER_STRING_Y_2 = 80;
		MENU_BOOSTER_STRING_Y_3 = 130;
		MENU_BOOSTER_BUTTON_Y = -25;
		MENU_BOOSTER_ICON_X_1 = -50;
		MENU_BOOSTER_ICON_Y_1 = 85;
		MENU_STATUS_WINDOW_X = 160;
		MENU_STATUS_WINDOW_W = 492;
		MENU_STATUS_WINDOW_H = 429;
		MENU_STATUS_BUTTON_X = 120;
		MENU_STATUS_BUTTON_Y = 30;
		MENU_STATUS_LIST_CAMERA_X = 10;
		// Two pages of 480 span 960, the width passed to the superclass constructor.
		MENU_STATUS_LIST_PAGE_SIZE = 480;
		MENU_STATUS_LIST_PAGE_LENGTH = 2;
		MENU_STATUS_LIST_BUTTON_X_1 = 20;
		MENU_STATUS_LIST_BUTTON_X_2 = 118;
		MENU_STATUS_LIST_BUTTON_X_3 = 19;
		MENU_STATUS_LIST_BUTTON_X_4 = 2;
		MENU_STATUS_LIST_BUTTON_X_5 = 4;
		MENU_STATUS_LIST_BUTTON_X_6 = 100;
		MENU_STATUS_LIST_BUTTON_X_7 = 16;
		MENU_STATUS_LIST_BUTTON_X_8 = 97;
		MENU_STATUS_LIST_BUTTON_X_9 = 65;
		MENU_STATUS_LIST_BUTTON_Y_1 = 200;
		MENU_STATUS_LIST_BUTTON_Y_2 = 320;
		MENU_STATUS_LIST_BUTTON_Y_3 = 14;
		MENU_STATUS_LIST_BUTTON_Y_4 = 1;
		MENU_STATUS_LIST_BUTTON_Y_5 = 71;
		MENU_STATUS_LIST_BUTTON_Y_6 = 71;
		MENU_STATUS_LIST_BUTTON_Y_7 = 14;
		MENU_STATUS_LIST_BUTTON_Y_8 = 50;
		MENU_STATUS_LIST_BUTTON_Y_9 = 13;
		MENU_STATUS_LIST_BUTTON_Y_10 = 4;
		MENU_STATUS_LIST_BUTTON_W_1 = 100;
		MENU_STATUS_LIST_BUTTON_W_2 = 400;
		MENU_STATUS_LIST_BUTTON_H_1 = 100;
		MENU_STATUS_LIST_BUTTON_H_2 = 90;
		MENU_STATUS_LIST_ICON_X_1 = 125;
		MENU_STATUS_LIST_ICON_X_2 = 250;
		MENU_STATUS_LIST_ICON_X_3 = 365;
		MENU_STATUS_LIST_ICON_X_4 = 25;
		MENU_STATUS_LIST_ICON_X_5 = 150;
		MENU_STATUS_LIST_ICON_X_6 = 275;
		MENU_STATUS_LIST_ICON_X_7 = 375;
		MENU_STATUS_LIST_ICON_X_8 = 50;
		MENU_STATUS_LIST_ICON_X_9 = 145;
		MENU_STATUS_LIST_ICON_Y_1 = 60;
		MENU_STATUS_LIST_ICON_Y_2 = 45;
		MENU_STATUS_LIST_ICON_Y_3 = 68;
		MENU_STATUS_LIST_ICON_Y_4 = 56;
		MENU_STATUS_LIST_ICON_Y_5 = 15;
		MENU_STATUS_LIST_STRING_X_1 = 20;
		MENU_STATUS_LIST_STRING_X_2 = 110;
		MENU_STATUS_LIST_STRING_X_3 = 98;
		MENU_STATUS_LIST_STRING_X_4 = 71;
		MENU_STATUS_LIST_STRING_X_5 = 84;
		MENU_STATUS_LIST_STRING_X_6 = 100;
		MENU_STATUS_LIST_STRING_Y_1 = 15;
		MENU_STATUS_LIST_STRING_Y_2 = 0;
		MENU_STATUS_LIST_STRING_Y_3 = 155;
		MENU_STATUS_LIST_STRING_Y_4 = 3;
		MENU_LEVEL_DOT_WINDOW_X = -250;
		MENU_LEVEL_DOT_WINDOW_Y = -160;
		MENU_LEVEL_DOT_WINDOW_W = 245;
		MENU_LEVEL_DOT_WINDOW_H = 225;
		MENU_LEVEL_STATUS_WINDOW_X = -250;
		MENU_LEVEL_STATUS_WINDOW_Y = 105;
		MENU_LEVEL_STATUS_WINDOW_W = 375;
		MENU_LEVEL_STATUS_WINDOW_H = 250;
		MENU_LEVEL_STATUS_ICON_X = 20;
		MENU_LEVEL_STATUS_ICON_Y_1 = 15;
		MENU_LEVEL_STATUS_ICON_Y_2 = 37;
		MENU_LEVEL_STATUS_ARROW_X = 120;
		MENU_LEVEL_STATUS_ARROW_X_2 = 190;
		MENU_LEVEL_STATUS_ARROW_Y = 3;
		MENU_LEVEL_STATUS_STRING_X_1 = 108;
		MENU_LEVEL_STATUS_STRING_X_2 = 225;
		MENU_LEVEL_STATUS_STRING_X_3 = 240;
		MENU_LEVEL_STATUS_STRING_Y_1 = -1;
		MENU_LEVEL_WINDOW_X = 210;
		MENU_LEVEL_WINDOW_Y = 180;
		MENU_LEVEL_WINDOW_W = 500;
		MENU_LEVEL_WINDOW_H = 75;
		MENU_LEVEL_GAUGE_FRAME_X = 16;
		MENU_LEVEL_GAUGE_FRAME_Y = 18;
		MENU_LEVEL_GAUGE_BAR_X = 90;
		MENU_LEVEL_GAUGE_BAR_Y = 5;
		MENU_LEVEL_GAUGE_STRING_X = -2;
		MENU_LEVEL_GAUGE_STRING_Y = 11;
		MENU_LEVEL_GAUGE_DIV_X = -21;
		MENU_LEVEL_GAUGE_DIV_Y = 14;
		MENU_LEVEL_GAUGE_NUMBER_X = 31;
		MENU_LEVEL_GAUGE_NUMBER_Y = 5;
		MENU_LEVEL_GAUGE_DIV_NUMBER_X_1 = -30;
		MENU_LEVEL_GAUGE_DIV_NUMBER_X_2 = -2;
		MENU_LEVEL_GAUGE_DIV_NUMBER_Y = 3;
		MENU_LEVEL_KARMA_WINDOW_X = 210;
		MENU_LEVEL_KARMA_WINDOW_Y = -50;
		MENU_LEVEL_KARMA_WINDOW_W = 500;
		MENU_LEVEL_KARMA_WINDOW_H = 365;
		MENU_LEVEL_KARMA_GAUGE_FRAME_X = 62;
		MENU_LEVEL_KARMA_GAUGE_FRAME_Y_1 = 90;
		MENU_LEVEL_KARMA_GAUGE_FRAME_Y_2 = 71;
		MENU_LEVEL_KARMA_GAUGE_BAR_X = 25;
		MENU_LEVEL_KARMA_GAUGE_BAR_Y = 5;
		MENU_LEVEL_KARMA_STATUS_ICON_X = 20;
		MENU_LEVEL_KARMA_STATUS_ICON_Y = -27;
		MENU_LEVEL_KARMA_ICON_X = 255;
		MENU_LEVEL_KARMA_ICON_Y = -22;
		MENU_LEVEL_KARMA_NEED_TEXT_X = 215;
		MENU_LEVEL_KARMA_NEED_TEXT_Y = -18;
		MENU_LEVEL_KARMA_NEED_NUMBER_X = 260;
		MENU_LEVEL_KARMA_NEED_NUMBER_Y = -19;
		MENU_LEVEL_KARMA_BUTTON_X_1 = 28;
		MENU_LEVEL_KARMA_BUTTON_X_2 = 420;
		MENU_LEVEL_KARMA_BUTTON_Y_1 = 76;
		MENU_LEVEL_KARMA_BUTTON_Y_2 = 73;
		MENU_LEVEL_KARMNA_STRING_X_1 = 50;
		MENU_LEVEL_KARMNA_STRING_X_2 = 127;
		MENU_LEVEL_KARMNA_STRING_Y_1 = 10;
		MENU_LEVEL_KARMNA_STRING_Y_2 = -30;
		MENU_LEVEL_BACK_WINDOW_W = 700;
		MENU_LEVEL_BACK_WINDOW_H = 300;
		MENU_LEVEL_BACK_BUTTON_X = 150;
		MENU_LEVEL_BACK_BUTTON_Y = 75;
		MENU_LEVEL_BACK_STRING_Y_1 = -30;
		MENU_LEVEL_DECIDE_BUTTON_X = -30;
		MENU_LEVEL_DECIDE_BUTTON_Y = -10;
		MENU_LEVEL_REDO_WINDOW_W = 730;
		MENU_LEVEL_REDO_WINDOW_H = 400;
		MENU_LEVEL_REDO_WINDOW_H_2 = 600;
		MENU_LEVEL_REDO_BUTTON_Y = -30;
		MENU_LEVEL_REDO_STRING_X_1 = 180;
		MENU_LEVEL_REDO_STRING_X_2 = 540;
		MENU_LEVEL_REDO_STRING_X_3 = 570;
		MENU_LEVEL_REDO_STRING_Y_1 = 70;
		MENU_LEVEL_REDO_STRING_Y_2 = 130;
		MENU_LEVEL_REDO_STRING_Y_3 = 60;
		MENU_LEVEL_REDO_STRING_Y_4 = 135;
		MENU_LEVEL_REDO_STRING_Y_5 = 175;
		MENU_LEVEL_REDO_STRING_Y_6 = 245;
		MENU_LEVEL_REDO_STRING_Y_7 = 35;
		MENU_LEVEL_REDO_STRING_Y_8 = 115;
		MENU_LEVEL_REDO_ICON_X_1 = 337;
		MENU_LEVEL_REDO_ICON_Y_1 = 180;
		MENU_LEVEL_REDO_ICON_Y_2 = 50;
		menuLevelRedoPrevLength = new short[4];
		MENU_LEVEL_UP_DOT_WINDOW_Y = -85;
		MENU_LEVEL_UP_DOT_WINDOW_W = 245;
		MENU_LEVEL_UP_DOT_WINDOW_H = 225;
		MENU_LEVEL_UP_STATUS_WINDOW_Y = 180;
		MENU_LEVEL_UP_STATUS_WINDOW_W = 540;
		MENU_LEVEL_UP_STATUS_WINDOW_H = 250;
		MENU_LEVEL_UP_STATUS_ICON_X = 30;
		MENU_LEVEL_UP_STATUS_ICON_Y_1 = 15;
		MENU_LEVEL_UP_STATUS_ICON_Y_2 = 38;
		MENU_LEVEL_UP_STATUS_STRING_X_1 = 115;
		MENU_LEVEL_UP_STATUS_STRING_X_2 = 330;
		MENU_LEVEL_UP_STATUS_STRING_X_3 = 370;
		MENU_LEVEL_UP_STATUS_STRING_Y_1 = -1;
		MENU_WEAPON_STATUS_WINDOW_X = -20;
		MENU_WEAPON_STATUS_WINDOW_Y = 5;
		MENU_WEAPON_STATUS_WINDOW_W = 600;
		MENU_WEAPON_STATUS_WINDOW_H = 415;
		MENU_WEAPON_STATUS_ICON_X_1 = 175;
		MENU_WEAPON_STATUS_ICON_X_2 = 315;
		MENU_WEAPON_STATUS_ICON_X_3 = 435;
		MENU_WEAPON_STATUS_ICON_X_4 = 60;
		MENU_WEAPON_STATUS_ICON_X_5 = 200;
		MENU_WEAPON_STATUS_ICON_X_6 = 330;
		MENU_WEAPON_STATUS_ICON_X_7 = 450;
		MENU_WEAPON_STATUS_ICON_X_8 = 110;
		MENU_WEAPON_STATUS_ICON_X_9 = 135;
		MENU_WEAPON_STATUS_ICON_Y_1 = 50;
		MENU_WEAPON_STATUS_ICON_Y_2 = 90;
		MENU_WEAPON_STATUS_ICON_Y_3 = 165;
		MENU_WEAPON_STATUS_ICON_Y_4 = 45;
		MENU_WEAPON_STATUS_STRING_X_1 = 20;
		MENU_WEAPON_STATUS_STRING_X_2 = 110;
		MENU_WEAPON_STATUS_STRING_X_3 = 95;
		MENU_WEAPON_STATUS_STRING_X_4 = 70;
		MENU_WEAPON_STATUS_STRING_X_5 = 80;
		MENU_WEAPON_STATUS_STRING_X_6 = 95;
		MENU_WEAPON_STATUS_STRING_Y_1 = 15;
		MENU_WEAPON_STATUS_STRING_Y_2 = 0;
		MENU_WEAPON_STATUS_STRING_Y_3 = 135;
		MENU_WEAPON_STATUS_STRING_Y_4 = 5;
		MENU_WEAPON_BUTTON_X_1 = -20;
		MENU_WEAPON_BUTTON_X_2 = -18;
		MENU_WEAPON_BUTTON_X_3 = -125;
		MENU_WEAPON_BUTTON_X_4 = -43;
		MENU_WEAPON_BUTTON_X_5 = -25;
		MENU_WEAPON_BUTTON_Y_1 = -5;
		MENU_WEAPON_BUTTON_Y_2 = -40;
		MENU_WEAPON_BUTTON_Y_3 = -8;
		MENU_WEAPON_BUTTON_Y_4 = -55;
		MENU_WEAPON_BUTTON_Y_5 = -165;
		MENU_WEAPON_BUTTON_Y_6 = -35;
		MENU_WEAPON_BUTTON_W = 150;
		MENU_WEAPON_BUTTON_H = 175;
		MENU_WEAPON_BUTTON_NAME_X = 2;
		MENU_WEAPON_BUTTON_NAME_Y = 2;
		MENU_WEAPON_BUTTON_STRING_X_1 = 13;
		MENU_WEAPON_BUTTON_STRING_Y_2 = -3;
		MENU_WEAPON_LIST_STATUS_WINDOW_X = -290;
		MENU_WEAPON_LIST_STATUS_WINDOW_Y = -20;
		MENU_WEAPON_LIST_STATUS_WINDOW_W = 375;
		MENU_WEAPON_LIST_STATUS_WINDOW_H = 520;
		MENU_WEAPON_LIST_STATUS_ICON_X_1 = 10;
		MENU_WEAPON_LIST_STATUS_ICON_X_2 = 20;
		MENU_WEAPON_LIST_STATUS_ICON_X_3 = 120;
		MENU_WEAPON_LIST_STATUS_ICON_Y_1 = 50;
		MENU_WEAPON_LIST_STATUS_ICON_Y_2 = 42;
		MENU_WEAPON_LIST_STATUS_ICON_Y_3 = 250;
		MENU_WEAPON_LIST_STATUS_ICON_Y_4 = 45;
		MENU_WEAPON_LIST_STATUS_ICON_Y_5 = 350;
		MENU_WEAPON_LIST_STATUS_ARROW_X_1 = 113;
		MENU_WEAPON_LIST_STATUS_ARROW_X_2 = 91;
		MENU_WEAPON_LIST_STATUS_ARROW_Y = 5;
		MENU_WEAPON_LIST_STATUS_STRING_X_1 = 20;
		MENU_WEAPON_LIST_STATUS_STRING_X_2 = 110;
		MENU_WEAPON_LIST_STATUS_STRING_X_3 = 90;
		MENU_WEAPON_LIST_STATUS_STRING_X_4 = 95;
		MENU_WEAPON_LIST_STATUS_STRING_X_5 = 78;
		MENU_WEAPON_LIST_STATUS_STRING_X_6 = 90;
		MENU_WEAPON_LIST_STATUS_STRING_Y_1 = 15;
		MENU_WEAPON_LIST_STATUS_STRING_Y_2 = 213;
		MENU_WEAPON_LIST_STATUS_STRING_Y_3 = 0;
		MENU_WEAPON_LIST_STATUS_STRING_Y_4 = 4;
		MENU_WEAPON_LIST_WINDOW_X = 190;
		MENU_WEAPON_LIST_WINDOW_Y = 10;
		MENU_WEAPON_LIST_WINDOW_W = 570;
		MENU_WEAPON_LIST_WINDOW_H = 540;
		MENU_WEAPON_LIST_FRAME_X_1 = 15;
		MENU_WEAPON_LIST_FRAME_X_2 = 20;
		MENU_WEAPON_LIST_FRAME_X_3 = 11;
		MENU_WEAPON_LIST_FRAME_X_4 = 100;
		MENU_WEAPON_LIST_FRAME_X_5 = 432;
		MENU_WEAPON_LIST_FRAME_Y_1 = 10;
		MENU_WEAPON_LIST_FRAME_Y_2 = 8;
		MENU_WEAPON_LIST_FRAME_Y_3 = 46;
		MENU_WEAPON_LIST_FRAME_Y_4 = 10;
		MENU_WEAPON_LIST_FRAME_Y_5 = 5;
		MENU_WEAPON_LIST_STRING_X_1 = 100;
		MENU_WEAPON_LIST_STRING_X_2 = 187;
		MENU_WEAPON_LIST_STRING_X_3 = 200;
		MENU_WEAPON_LIST_STRING_X_4 = 65;
		MENU_WEAPON_LIST_STRING_Y_1 = 13;
		MENU_WEAPON_LIST_STRING_Y_2 = 45;
		MENU_WEAPON_LIST_STRING_Y_3 = 2;
		MENU_WEAPON_LIST_DIV_LINE_Y = 105;
		MENU_WEAPON_LIST_TAB_LINE_Y = -10;
		MENU_WEAPON_LIST_TAB_LINE_W = 460;
		MENU_WEAPON_LIST_TAB_FRAME_Y = 1;
		MENU_WEAPON_LIST_DIALOG_WINDOW_Y_1 = -160;
		MENU_WEAPON_LIST_DIALOG_WINDOW_Y_2 = 70;
		MENU_WEAPON_LIST_DIALOG_WINDOW_W = 675;
		MENU_WEAPON_LIST_DIALOG_WINDOW_H = 185;
		MENU_WEAPON_LIST_DIALOG_INSIDE_X = -20;
		MENU_WEAPON_LIST_DIALOG_INSIDE_Y = -25;
		MENU_WEAPON_LIST_DIALOG_INSIDE_W = 480;
		MENU_WEAPON_LIST_DIALOG_INSIDE_H = 50;
		MENU_WEAPON_LIST_DIAROG_ICON_X_1 = 35;
		MENU_WEAPON_LIST_DIAROG_ICON_X_2 = 175;
		MENU_WEAPON_LIST_DIAROG_ICON_Y_1 = 30;
		MENU_WEAPON_LIST_DIAROG_ICON_Y_2 = 67;
		MENU_WEAPON_LIST_DIALOG_STRING_X_1 = 15;
		MENU_WEAPON_LIST_DIALOG_STRING_X_2 = 205;
		MENU_WEAPON_LIST_DIALOG_STRING_X_3 = 75;
		MENU_WEAPON_LIST_DIALOG_STRING_X_4 = 10;
		MENU_WEAPON_LIST_DIALOG_STRING_Y_1 = 15;
		MENU_WEAPON_LIST_DIALOG_STRING_Y_2 = 65;
		MENU_WEAPON_LIST_DIALOG_STRING_Y_3 = 11;
		MENU_WEAPON_LIST_DIAROG_ARROW_Y_1 = -72;
		MENU_WEAPON_LIST_DIAROG_ARROW_Y_2 = -52;
		MENU_WEAPON_LIST_DIAROG_ARROW_Y_3 = -32;
		// Arrow counts rise in steps of 5, from 5 to 30.
		MENU_WEAPON_LIST_DIALOG_ARROW_COUNT_1 = 5;
		MENU_WEAPON_LIST_DIALOG_ARROW_COUNT_2 = 10;
		MENU_WEAPON_LIST_DIALOG_ARROW_COUNT_3 = 15;
		MENU_WEAPON_LIST_DIALOG_ARROW_COUNT_4 = 20;
		MENU_WEAPON_LIST_DIALOG_ARROW_COUNT_5 = 25;
		MENU_WEAPON_LIST_DIALOG_ARROW_COUNT_6 = 30;
		MENU_WEAPON_LIST_DIAROG_DECIDE_Y = 30;
		MENU_MS_SKILL_ICON_X = 14;
		MENU_MS_SKILL_ICON_SIZE = 38;
		MENU_WEAPON_LIST_STRENGTH_WINDOW_X = 190;
		MENU_WEAPON_LIST_STRENGTH_WINDOW_Y = 10;
		MENU_WEAPON_LIST_STRENGTH_WINDOW_W = 570;
		MENU_WEAPON_LIST_STRENGTH_WINDOW_H = 540;
		MENU_WEAPON_LIST_STRENGTH_INSDIDE_Y = 115;
		MENU_WEAPON_LIST_STRENGTH_INSDIDE_W = 476;
		MENU_WEAPON_LIST_STRENGTH_INSDIDE_H = 50;
		MENU_WEAPON_LIST_STRENGTH_FRAME_X_1 = 30;
		MENU_WEAPON_LIST_STRENGTH_FRAME_X_2 = 110;
		MENU_WEAPON_LIST_STRENGTH_FRAME_X_3 = 149;
		MENU_WEAPON_LIST_STRENGTH_FRAME_X_4 = 290;
		MENU_WEAPON_LIST_STRENGTH_FRAME_X_5 = 20;
		MENU_WEAPON_LIST_STRENGTH_FRAME_X_7 = 20;
		MENU_WEAPON_LIST_STRENGTH_FRAME_Y_1 = 15;
		MENU_WEAPON_LIST_STRENGTH_FRAME_Y_2 = 15;
		MENU_WEAPON_LIST_STRENGTH_FRAME_Y_3 = 52;
		MENU_WEAPON_LIST_STRENGTH_FRAME_Y_4 = 13;
		MENU_WEAPON_LIST_STRENGTH_FRAME_Y_5 = 51;
		MENU_WEAPON_LIST_STRENGTH_FRAME_W = 500;
		MENU_WEAPON_LIST_STRENGTH_FRAME_H = 90;
		MENU_WEAPON_LIST_STRENGTH_MATERIAL_X_1 = 120;
		MENU_WEAPON_LIST_STRENGTH_MATERIAL_Y_1 = 180;
		MENU_WEAPON_LIST_STRENGTH_MATERIAL_Y_2 = 125;
		MENU_WEAPON_LIST_STRENGTH_MATERIAL_Y_3 = 70;
		MENU_WEAPON_LIST_STRENGTH_DECIDE_BUTTON_Y = -40;
		MENU_WEAPON_LIST_BASE_X = 15;
		MENU_WEAPON_LIST_BASE_Y = 150;
		MENU_WEAPON_LIST_MARGIN_Y = 95;
		MENU_WEAPON_LIST_CAMERA_Y = 135;
		MENU_WEAPON_LIST_SCROLL_PREV_Y = -40;
		MENU_WEAPON_LIST_SCROLL_NEXT_Y = -30;
		MENU_WEAPON_LIST_SCROLL_BAR_X = -20;
		MENU_WEAPON_LIST_SCROLL_BAR_H = 350;
		MENU_WEAPON_LIST_SCROLL_BAR_L_H = 60;
		MENU_WEAPON_LIST_SELECT_X = -12;
		MENU_WEAPON_LIST_SELECT_Y = -12;
		MENU_WEAPON_LIST_SELECT_W = 547;
		MENU_WEAPON_LIST_SELECT_H = 104;
		MENU_STATUS_STATUS_WINDOW_HEIGHT_SIZE = 429;
		MENU_STATUS_STRING_HEADER_EDGE_FONT_COLOR = 13318319;
		MENU_BUTTON_DECIDE_X = -30;
		MENU_BUTTON_DECIDE_Y = -10;
		MENU_WEAPON_LIST_CAMERA_H = -20;
		MENU_GRIMOIRE_BUTTON_X = -295;
		MENU_GRIMOIRE_BUTTON_Y = 280;
		MENU_GRIMOIRE_BUTTON_X_MARGIN = 202;
		MENU_GRIMOIRE_TYPE_BAND_X = -300;
		MENU_GRIMOIRE_TYPE_BAND_Y = -170;
		MENU_GRIMOIRE_TYPE_BAND_X_MARGIN = 150;
		MENU_GRIMOIRE_TYPE_ICON_X = 40;
		MENU_GRIMOIRE_TYPE_ICON_Y = -14;
		MENU_GRIMOIRE_TYPE_BAND_STRING_X = -40;
		MENU_GRIMOIRE_TYPE_BAND_STRING_Y = -14;
		MENU_ELEMENT_TYPE_ICON_X_1 = -328;
		MENU_ELEMENT_TYPE_ICON_X_2 = 150;
		MENU_ELEMENT_TYPE_ICON_Y_1 = -118;
		MENU_GRIMOIRE_SERVANT_FRAME_X = -73;
		MENU_GRIMOIRE_SERVANT_FRAME_Y = 30;
		MENU_GRIMOIRE_SERVANT_READER_FRAME_X = 2;
		MENU_GRIMOIRE_SERVANT_READER_FRAME_Y = -5;
		MENU_GRIMOIRE_SERVANT_ICON_X_1 = 9;
		MENU_GRIMOIRE_SERVANT_ICON_X_2 = 79;
		MENU_GRIMOIRE_SERVANT_ICON_Y_1 = 225;
		MENU_GRIMOIRE_SERVANT_ICON_Y_2 = 250;
		MENU_GRIMOIRE_SERVANT_STRING_X_1 = 8;
		MENU_GRIMOIRE_SERVANT_STRING_X_2 = 35;
		MENU_GRIMOIRE_SERVANT_STRING_X_3 = 105;
		MENU_GRIMOIRE_SERVANT_STRING_Y_1 = 200;
		MENU_GRIMOIRE_SERVANT_STRING_Y_2 = 224;
		MENU_GRIMOIRE_SERVANT_STRING_Y_3 = 248;
		MENU_GRIMOIRE_SERVANT_FONT_COLOR = 6230279;
		MENU_READER_SKILL_WINDOW_Y = 195;
		MENU_READER_SKILL_WINDOW_WIDTH = 680;
		MENU_READER_SKILL_WINDOW_HEIGHT = 80;
		MENU_READER_SKILL_FONT_COLOR = 16764760;
		MENU_READER_SKILL_STRING_X = 10;
		MENU_READER_SKILL_STRING_Y_1 = 9;
		MENU_READER_SKILL_STRING_Y_2 = 43;
		MENU_GRIMOIRE_TEXT_FRAME_Y = -250;
		MENU_GRIMOIRE_TEXT_FRAME_W = 400;
		MENU_GRIMOIRE_SELECT_BUTTON_X = 150;
		MENU_MONSTER_ENTRY_LIST_WINDOW_X = 40;
		MENU_MONSTER_ENTRY_LIST_WINDOW_Y = -40;
		MENU_MONSTER_ENTRY_LIST_WINDOW_WIDTH = 850;
		MENU_MONSTER_ENTRY_LIST_WINDOW_HEIGHT = 340;
		MENU_MONSTER_TEXT_WINDOW_Y = -15;
		MENU_MONSTER_TEXT_WINDOW_W = 900;
		MENU_MONSTER_TEXT_WINDOW_H = 65;
		MENU_MONSTER_LIST_BASE_X = 30;
		MENU_MONSTER_LIST_BASE_Y = 30;
		MENU_MONSTER_LIST_MARGIN_X = 160;
		MENU_MONSTER_LIST_MARGIN_Y = 175;
		MENU_MONSTER_LIST_CAMERA_Y = 20;
		MENU_MONSTER_LIST_SCROLL_BAR_X = -20;
		MENU_MONSTER_LIST_SCROLL_BAR_H = 280;
		MENU_MONSTER_LIST_SCROLL_BAR_LIMIT_H = 60;
		MENU_MONSTER_LIST_SCROLL_CORRECT_LIMIT_Y = -20;
		MENU_MONSTER_LIST_FRAME_WIDTH = 130;
		MENU_MONSTER_LIST_FRAME_HEIGHT = 130;
		MENU_MONSTER_LIST_SCROLL_BAR_Y_2 = 80;
		MENU_MONSTER_LIST_SCROLL_BAR_H_2 = 400;
		MENU_MONSTER_LIST_ELEMENT_X = 6;
		MENU_MONSTER_LIST_ELEMENT_Y = 5;
		MENU_MONSTER_LIST_LEVEL_Y = -3;
		MENU_MONSTER_LIST_TAB_X = -85;
		MENU_MONSTER_LIST_TAB_X_2 = -70;
		MENU_MONSTER_LIST_STRING_TAB_X = 20;
		MENU_MONSTER_LIST_TAB_MARGIN_Y = 65;
		MENU_MONSTER_ENTRY_NOW_WINDOW_Y = 235;
		MENU_MONSTER_ENTRY_NOW_WINDOW_WIDTH = 715;
		MENU_MONSTER_ENTRY_NOW_WINDOW_HEIGHT = 160;
		MENU_MONSTER_NOW_WINDOW_FRAME_X = 21;
		MENU_MONSTER_NOW_WINDOW_FRAME_Y = 25;
		MENU_MONSTER_NOW_WINDOW_FRAME_ICON_Y = -17;
		MENU_MONSTER_NOW_WINDOW_FRAME_WIDTH = 117;
		MENU_MONSTER_NOW_WINDOW_FRAME_HEIGHT = 117;
		MENU_MONSTER_NOW_WINDOW_FRAME_X_MARGIN = 139;
		MENU_MONSTER_NOW_WINDOW_ELEMENT_ICON_W = 24;
		MENU_MONSTER_NOW_WINDOW_ELEMENT_ICON_H = 24;
		MENU_MONSTER_LIST_OUT_X = 12;
		MENU_MONSTER_LIST_OUT_Y = 18;
		MENU_MONSTER_LIST_WINDOW_HEIGHT = 560;
		MENU_MOSTER_STATUS_DOT_WINDOW_X = -280;
		MENU_MOSTER_STATUS_DOT_WINDOW_Y = -40;
		MENU_MOSTER_STATUS_DOT_WINDOW_W = 365;
		MENU_MOSTER_STATUS_DOT_WINDOW_H = 425;
		MENU_MOSTER_STATUS_DOT_STRING_Y = -35;
		MENU_MOSTER_STATUS_WINDOW_X = 180;
		MENU_MOSTER_STATUS_WINDOW_Y = -80;
		MENU_MOSTER_STATUS_WINDOW_W = 490;
		MENU_MOSTER_STATUS_WINDOW_H = 420;
		MENU_MOSTER_STATUS_ORDER_BUTTON_Y = 15;
		MENU_MOSTER_STATUS_BUTTON_X = 100;
		MENU_MOSTER_STATUS_BUTTON_Y = 15;
		MENU_MONSTER_STATUS_ENTRY_WINDOW_W = 700;
		MENU_MONSTER_STATUS_ENTRY_WINDOW_H = 300;
		MENU_MONSTER_STATUS_ENTRY_STRING_Y_1 = 50;
		MENU_MONSTER_STATUS_ENTRY_STRING_Y_2 = 100;
		MENU_MONSTER_STATUS_ENTRY_BUTTON_X = 150;
		MENU_MONSTER_STATUS_ENTRY_BUTTON_Y = -40;
		MENU_ORDER_BLACK_WINDOW_Y = -15;
		MENU_ORDER_BLACK_WINDOW_W = 630;
		MENU_ORDER_BLACK_WINDOW_H = 420;
		MENU_ORDER_WHITE_WINDOW_W = 720;
		MENU_ORDER_WHITE_WINDOW_H = 630;
		MENU_ORDER_DECIDE_BUTTON_Y = 10;
		MENU_ORDER_TEXT_FRAME_Y = -2;
		MENU_ORDER_LIST_BASE_X = 15;
		MENU_ORDER_LIST_BASE_Y = 30;
		MENU_ORDER_LIST_BASE_MARGIN_Y = 100;
		MENU_ORDER_LIST_BASE_CAMERA_Y = 10;
		MENU_ORDER_LIST_SCROLL_BAR_X = -20;
		MENU_ORDER_LIST_SCROLL_BAR_Y = 60;
		MENU_ORDER_LIST_SCROLL_BAR_HEIGHT = 300;
		MENU_ORDER_LIST_SCROLL_BAR_LIMIT_HEIGHT = 60;
		MENU_ORDER_LIST_STRING_X = 10;
		MENU_ORDER_LIST_STRING_Y_1 = 10;
		MENU_ORDER_LIST_STRING_Y_2 = 48;
		MENU_ORDER_LIST_SELECT_FRAME_X = -13;
		MENU_ORDER_LIST_SELECT_FRAME_Y = -14;
		MENU_ORDER_LIST_SELECT_FRAME_WIDTH = 605;
		MENU_ORDER_LIST_SELECT_FRAME_HEIGHT = 107;
		MENU_MONSTER_STATUS_LIST_CAMERA_X = 10;
		MENU_MONSTER_STATUS_LIST_PAGE_WIDTH = 20;
		MENU_MONSTER_STATUS_LIST_FONT_SIZE = 24;
		MENU_MONSTER_STATUS_LIST_EDGE_SIZE = 2;
		MENU_MONSTER_STATUS_LIST_ICON_X_1 = 69;
		MENU_MONSTER_STATUS_LIST_ICON_X_2 = 239;
		MENU_MONSTER_STATUS_LIST_ICON_X_3 = 352;
		MENU_MONSTER_STATUS_LIST_ICON_X_4 = 33;
		MENU_MONSTER_STATUS_LIST_ICON_X_5 = 158;
		MENU_MONSTER_STATUS_LIST_ICON_X_6 = 281;
		MENU_MONSTER_STATUS_LIST_ICON_X_7 = 371;
		MENU_MONSTER_STATUS_LIST_ICON_X_8 = 39;
		MENU_MONSTER_STATUS_LIST_ICON_X_9 = 165;
		MENU_MONSTER_STATUS_LIST_ICON_X_10 = 158;
		MENU_MONSTER_STATUS_LIST_ICON_Y_1 = 58;
		MENU_MONSTER_STATUS_LIST_ICON_Y_2 = 107;
		MENU_MONSTER_STATUS_LIST_ICON_Y_3 = 70;
		MENU_MONSTER_STATUS_LIST_ICON_Y_4 = 53;
		MENU_MONSTER_STATUS_LIST_ICON_Y_5 = 200;
		MENU_MONSTER_STATUS_LIST_RANK_X = 14;
		MENU_MONSTER_STATUS_LIST_RANK_Y = -8;
		MENU_MONSTER_STATUS_LIST_STRING_X_1 = 29;
		MENU_MONSTER_STATUS_LIST_STRING_X_2 = 112;
		MENU_MONSTER_STATUS_LIST_STRING_X_3 = 100;
		MENU_MONSTER_STATUS_LIST_STRING_X_4 = 68;
		MENU_MONSTER_STATUS_LIST_STRING_X_5 = 80;
		MENU_MONSTER_STATUS_LIST_STRING_X_6 = 90;
		MENU_MONSTER_STATUS_LIST_STRING_X_7 = 87;
		MENU_MONSTER_STATUS_LIST_STRING_Y_1 = 16;
		MENU_MONSTER_STATUS_LIST_STRING_Y_2 = 152;
		MENU_MONSTER_STATUS_LIST_STRING_Y_4 = 0;
		MENU_MONSTER_STATUS_LIST_STRING_Y_5 = 6;
		MENU_MONSTER_STATUS_LIST_STRING_Y_6 = 3;
		MENU_MONSTER_STATUS_LIST_BUTTON_Y = 192;
		MENU_MONSTER_STATUS_LIST_SKILL_X_1 = 30;
		MENU_MONSTER_STATUS_LIST_SKILL_X_2 = 0;
		MENU_MONSTER_STATUS_LIST_SKILL_X_3 = 85;
		MENU_MONSTER_STATUS_LIST_SKILL_Y_1 = 190;
		MENU_MONSTER_STATUS_LIST_SKILL_Y_2 = 0;
		MENU_MONSTER_STATUS_LIST_SKILL_Y_3 = 76;
		MENU_MONSTER_STATUS_LIST_SKILL_Y_4 = 20;
		MENU_MONSTER_STATUS_LIST_SKILL_Y_5 = 78;
		MENU_MONSTER_STATUS_LIST_SKILL_Y_6 = 113;
		MENU_MONSTER_STATUS_LIST_SKILL_Y_7 = 170;
		MENU_MONSTER_STATUS_LIST_SKILL_W = 430;
		MENU_MONSTER_STATUS_LIST_SKILL_H = 210;
		MENU_WEAPON_STATUS_WINDOW_ICON_Y_6 = 42;
		MENU_EQUIP_BUTTON_X = 40;
		MENU_EQUIP_BUTTON_Y_1 = 165;
		MENU_EQUIP_BUTTON_Y_2 = 100;
		MENU_CREATE_WINDOW_X = 260;
		MENU_CREATE_WINDOW_Y = 20;
		MENU_CREATE_WINDOW_WIDTH = 412;
		MENU_CREATE_WINDOW_HEIGHT = 520;
		MENU_CREATE_WINDOW_BUTTON_Y = -25;
		MENU_CREATE_TEXT_WINDOW_HEIGHT = 50;
		MENU_CREATE_MATERIAL_FRAME_X = 112;
		MENU_CREATE_MATERIAL_FRAME_Y_1 = 27;
		MENU_CREATE_MATERIAL_FRAME_Y_2 = 118;
		MENU_CREATE_MATERIAL_FRAME_Y_3 = 67;
		MENU_CREATE_WEAPON_POWER_ICON_X = 74;
		MENU_CREATE_WEAPON_POWER_ICON_Y = 36;
		MENU_CREATE_WINDOW_STRING_X_1 = 45;
		MENU_CREATE_WINDOW_STRING_X_2 = 75;
		MENU_CREATE_WINDOW_STRING_X_3 = 20;
		MENU_CREATE_WINDOW_STRING_X_4 = -8;
		MENU_CREATE_WINDOW_STRING_X_5 = 38;
		MENU_CREATE_CHECK_WINDOW_Y = -60;
		MENU_CREATE_CHECK_WINDOW_WIDTH = 584;
		MENU_CREATE_CHECK_WINDOW_HEIGHT = 452;
		MENU_CREATE_CHECK_INSIDE_Y = -25;
		MENU_CREATE_CHECK_INSIDE_WIDTH = 514;
		MENU_CREATE_CHECK_INSIDE_HEIGHT = 170;
		MENU_CREATE_CHECK_FRAME_X_1 = 90;
		MENU_CREATE_CHECK_FRAME_X_2 = 28;
		MENU_CREATE_CHECK_FRAME_Y_1 = 88;
		MENU_CREATE_CHECK_FRAME_Y_2 = 52;
		MENU_CREATE_CHECK_MATERIAL_X = 95;
		MENU_CREATE_CHECK_MATERIAL_Y = 80;
		MENU_CREATE_CHECK_STRING_X_1 = 25;
		MENU_CREATE_CHECK_STRING_X_2 = 65;
		MENU_CREATE_CHECK_STRING_X_3 = 210;
		MENU_CREATE_CHECK_STRING_X_4 = 29;
		MENU_CREATE_CHECK_STRING_Y_1 = 30;
		MENU_CREATE_CHECK_STRING_Y_2 = 10;
		MENU_CREATE_CHECK_STRING_Y_3 = 50;
		MENU_CREATE_CHECK_STRING_Y_4 = 90;
		MENU_CREATE_CHECK_STRING_Y_5 = 15;
		MENU_CREATE_CHECK_STRING_Y_6 = 64;
		MENU_CREATE_NONE_WINDOW_W = 700;
		MENU_CREATE_NONE_WINDOW_H = 200;
		MENU_CREATE_NONE_BUTTON_Y = -20;
		MENU_CREATE_NONE_STRING_Y_1 = 50;
		MENU_CREATE_DECIDE_WINDOW_W = 450;
		MENU_CREATE_DECIDE_WINDOW_H = 350;
		MENU_CREATE_DECIDE_BUTTON_Y = 20;
		MENU_CREATE_DECIDE_STRING_Y_1 = 40;
		MENU_CREATE_DECIDE_STRING_Y_2 = 100;
		MENU_MATERIAL_KARMA_BUTTON_Y = -22;
		MENU_MATERIAL_LENGTH_FRAME_Y = -113;
		MENU_MATERIAL_DECORATE_Y = 13;
		MENU_MATERIAL_PLUS_BUTTON_X = 145;
		MENU_MATERIAL_PLUS_BUTTON_Y = -6;
		MENU_MATERIAL_FRAME_X = 37;
		MENU_MATERIAL_FRAME_Y = 25;
		MENU_MATERIAL_TEXT_FRAME_Y = 113;
		MENU_MATERIAL_TEXT_FRAME_WIDTH = 370;
		MENU_MATERIAL_TEXT_FRAME_HEIGHT = 110;
		MENU_MATERIAL_GET_FRAME_Y = 15;
		MENU_MATERIAL_GET_WINDOW_Y = -50;
		MENU_MATERIAL_GET_WINDOW_WIDTH = 700;
		MENU_MATERIAL_GET_WINDOW_HEIGHT = 514;
		MENU_MATERIAL_GET_TEXT_FRAME_Y = 35;
		MENU_MATERIAL_GET_TEXT_FRAME_W = 458;
		MENU_MATERIAL_GET_BUTTON_Y = 20;
		MENU_MATERIAL_GET_WINDOW_BACK_Y = 95;
		MENU_MATERIAL_GET_WINDOW_BACK_W = 600;
		MENU_MATERIAL_GET_WINDOW_BACK_H = 370;
		MENU_MATERIAL_STRING_X_1 = 10;
		MENU_MATERIAL_STRING_X_2 = 70;
		MENU_MATERIAL_STRING_X_3 = 18;
		MENU_MATERIAL_STRING_Y_1 = 2;
		MENU_MATERIAL_STRING_Y_2 = 35;
		MENU_MATERIAL_STRING_Y_3 = 12;
		MENU_MATERIAL_STRING_DOWN_LENGTH = 14;
		MENU_MATERIAL_STRING_DOWN_MARGIN = 30;
		MENU_CREATE_LIST_WINDOW_X = -175;
		MENU_CREATE_LIST_WINDOW_Y = 31;
		MENU_CREATE_LIST_WINDOW_WIDTH = 425;
		MENU_CREATE_LIST_WINDOW_HEIGHT = 500;
		MENU_CREATE_LIST_WINDOW_TAB_X = -85;
		MENU_CREATE_LIST_WINDOW_TAB_Y = 70;
		MENU_MATERIAL_LIST_BASE_X = 14;
		MENU_MATERIAL_LIST_BASE_Y = 22;
		// An entry 89 wide placed every 98 leaves a gap of 9 between neighbouring material
		// entries.
		MENU_MATERIAL_LIST_MARGIN = 98;
		MENU_MATERIAL_LIST_CAMERA_Y = 15;
		MENU_MATERIAL_LIST_RECT_SIZE = 89;
		MENU_MATERIAL_LIST_SCROLL_BUTTON_PREV_Y = -30;
		MENU_MATERIAL_LIST_SCROLL_BUTTON_NEXT_Y = -30;
		MENU_MATERIAL_LIST_SCROLL_BAR_X = -20;
		MENU_MATERIAL_LIST_SCROLL_BAR_HEIGHT = 350;
		MENU_MATERIAL_LIST_SCROLL_BAR_LIMIT_HEIGHT = 60;
		MENU_MATERIAL_LIST_SELECT_X = -12;
		MENU_MATERIAL_LIST_SELECT_Y = -12;
		MENU_MATERIAL_LIST_SELECT_WIDTH = 113;
		MENU_MATERIAL_LIST_SELECT_HEIGHT = 108;
		MENU_MATERIAL_LIST_STRING_X_1 = 83;
		MENU_CREATE_LIST_BASE_X = 32;
		MENU_CREATE_LIST_BASE_Y = 32;
		MENU_CREATE_LIST_MARGIN_Y = 95;
		MENU_CREATE_LIST_CAMERA_Y = 15;
		MENU_CREATE_LIST_FRAME_X = 71;
		MENU_CREATE_LIST_SELECT_X = 48;
		MENU_CREATE_LIST_SELECT_Y = 38;
		MENU_CREATE_LIST_SELECT_W = 277;
		MENU_CREATE_LIST_SELECT_H = 76;
		MENU_CREATE_INSIDE_LIST_BASE_X = 22;
		MENU_CREATE_INSIDE_LIST_BASE_Y = 41;
		MENU_CREATE_INSIDE_LIST_MARGIN_Y = 86;
		MENU_CREATE_INSIDE_LIST_BUTTON_Y = -25;
		MENU_MATERIAL_GET_LIST_BASE_Y = 20;
		MENU_MATERIAL_GET_LIST_MARGIN_Y = 100;
		MENU_MATERIAL_GET_LIST_CAMERA_Y = 5;
		MENU_MATERIAL_GET_LIST_SCROLL_BAR_X = -20;
		MENU_MATERIAL_GET_LIST_SCROLL_BAR_H = 200;
		MENU_MATERIAL_GET_LIST_SCROLL_BAR_LIMIT_H = 60;
		MENU_MATERIAL_GET_LIST_SELECT_X = -11;
		MENU_MATERIAL_GET_LIST_SELECT_Y = -11;
		MENU_MATERIAL_GET_LIST_SELECT_W = 550;
		MENU_MATERIAL_GET_LIST_SELECT_H = 103;
		MENU_MATERIAL_GET_LIST_ICON_X = 20;
		MENU_MATERIAL_GET_LIST_STRING_X_1 = 100;
		MENU_MATERIAL_GET_LIST_STRING_Y_1 = 30;
		MENU_MATERIAL_GET_LIST_STRING_Y_2 = 45;
		MENU_MATERIAL_GET_DIALOG_WIDTH = 700;
		MENU_MATERIAL_GET_DIALOG_HEIGHT = 400;
		MENU_MATERIAL_GET_DIALOG_BUTTON_X = 170;
		MENU_MATERIAL_GET_DIALOG_BUTTON_Y = -40;
		MENU_MATERIAL_GET_DIALOG_AREA_WINDOW_Y = 30;
		MENU_MATERIAL_KARMA_WINDOW_Y = -60;
		MENU_MATERIAL_KARMA_WINDOW_WIDTH = 505;
		MENU_MATERIAL_KARMA_WINDOW_HEIGHT = 462;
		MENU_MATERIAL_KARMA_INSIDE_Y = -27;
		MENU_MATERIAL_KARMA_INSIDE_WIDTH = 394;
		MENU_MATERIAL_KARMA_INSIDE_HEIGHT = 153;
		MENU_MATERIAL_KARMA_DECIDE_BUTTON_X = 227;
		MENU_MATERIAL_KARMA_DECIDE_BUTTON_Y = 40;
		MENU_MATERIAL_KARMA_FRAME_Y = 65;
		MENU_MATERIAL_KARMA_ICON_X = 15;
		MENU_MATERIAL_KARMA_ICON_Y = 47;
		MENU_MATERIAL_KARMA_STRING_X_1 = -50;
		MENU_MATERIAL_KARMA_STRING_X_2 = 90;
		MENU_MATERIAL_KARMA_STRING_X_3 = 100;
		MENU_MATERIAL_KARMA_STRING_Y_1 = 25;
		MENU_MATERIAL_KARMA_STRING_Y_2 = 10;
		MENU_BILLING_OUT_FRAME_X = 0;
		MENU_BILLING_OUT_FRAME_Y = -10;
		MENU_BILLING_CATEGORY_X = 0;
		MENU_BILLING_CATEGORY_Y = -10;
		MENU_BILLING_CATEGORY_X_MARGIN = 5;
		MENU_DICE_BUTTON_X = -10;
		MENU_DICE_BUTTON_Y = -10;
		MENU_DICE_FRAME_X = -10;
		MENU_DICE_FRAME_Y = -235;
		MENU_DICE_STRING_X_1 = 57;
		MENU_DICE_STRING_X_2 = -10;
		MENU_DICE_WINDOW_W = 594;
		MENU_DICE_WINDOW_H = 258;
		MENU_DICE_GET_WINDOW_Y = -30;
		MENU_DICE_GET_WINDOW_W = 456;
		MENU_DICE_GET_WINDOW_H = 385;
		MENU_DICE_BACK_BUTTON_X = 20;
		MENU_DICE_BACK_BUTTON_Y = -20;
		MENU_DICE_BACK_BUTTON_W = 135;
		MENU_DICE_BACK_BUTTON_H = 135;
		MENU_DICE_Y = 60;
		MENU_DICE_BAND_X = 7;
		MENU_DICE_BAND_Y = 60;
		MENU_DICE_ITEM_FRAME = 135;
		MENU_DICE_DECIDE_BUTTON_Y = 40;
		MENU_DICE_NUMBER_Y = 0;
		MENU_DICE_NUMBER_ADD_Y = -15;
		MENU_DICE_NUMBER_MAX_Y = -70;
		MENU_DICE_NUMBER_SIZE_RATE = 0.6f;
		MENU_DICE_NUMBER_ADD_SIZE_RATE = 0.1f;
		MENU_DICE_NUMBER_RATE = 0.05f;
		MENU_DICE_WAIT_1 = 15;
		MENU_DICE_WAIT_2 = 20;
		MENU_DICE_STRING_Y_1 = -20;
		MENU_DICE_STRING_Y_2 = 40;
		MENU_DICE_STRING_Y_3 = -60;
		MENU_DICE_STRING_Y_4 = -20;
		// These are sixteen positions around (7, 7). Each step moves 81 in x and 47 in y, four
		// steps per side, so x runs from -317 to 331 and y from -181 to 195. The last entry,
		// (-236, -40), is one step from the first, (-317, 7), so stepping from index 15 back to 0
		// keeps the same spacing.
		MENU_DICE_POS = new short[][]
		{
			{-317,7},
			{-236,54},
			{-155,101},
			{-74, 148},
			{7, 195},
			{88, 148},
			{169, 101},
			{250,54},
			{331,7},
			{250,-40},
			{169,-87},
			{88,-134},
			{7,-181},
			{-74,-134},
			{-155,-87},
			{-236,-40}
		};
		MENU_STAGE_HAJUN_SPEED = 5;
		MENU_AREA_NAME_FRAME_X = 0;
		MENU_AREA_NAME_FRAME_Y = -150;
		MENU_AREA_NAME_FRAME_W = 40;
		MENU_AREA_NAME_FRAME_ADD_X = 15;
		MENU_AREA_NAME_FRAME_ADD_Y = 15;
		MENU_STAGE_HAJUN_POS_X = 50;
		MENU_STAGE_HAJUN_POS_Y = 15;
		MENU_STAGE_WINDOW_W = 638;
		MENU_STAGE_WINDOW_H = 593;
		MENU_STAGE_WINDOW_EXIT_X = 31;
		MENU_STAGE_WINDOW_EXIT_Y = -19;
		MENU_STAGE_WINDOW_BATTLE_X = -30;
		MENU_STAGE_WINDOW_BATTLE_Y = -12;
		MENU_STAGE_WINDOW_BATTLE_OPTION_X_1 = 38;
		MENU_STAGE_WINDOW_BATTLE_OPTION_X_2 = 15;
		MENU_STAGE_WINDOW_BATTLE_OPTION_Y = -18;
		MENU_STAGE_MONSTER_WINDOW_X = 17;
		MENU_STAGE_MONSTER_WINDOW_Y = 95;
		MENU_STAGE_MONSTER_WINDOW_W = 595;
		MENU_STAGE_MONSTER_WINDOW_H = 110;
		MENU_STAGE_MONSTER_FRAME_X_1 = 13;
		MENU_STAGE_MONSTER_FRAME_X_2 = 72;
		MENU_STAGE_MONSTER_FRAME_Y = 33;
		MENU_STAGE_MONSTER_BOSS_ICON_Y = -25;
		MENU_STAGE_MONSTER_BOSS_ICON_W = 40;
		MENU_STAGE_MONSTER_BOSS_ICON_H = 40;
		MENU_STAGE_REWARD_WINDOW_Y = 246;
		MENU_STAGE_REWARD_WINDOW_H = 232;
		MENU_STAGE_REWARD_LIST_BASE_Y = 13;
		MENU_STAGE_REWARD_LIST_MARGIN_X = 72;
		MENU_STAGE_REWARD_LIST_MARGIN_Y = 72;
		MENU_STAGE_REWARD_LIST_CAMERA_Y = 7;
		MENU_STAGE_REWARD_LIST_SCROLL_BAR_X = -20;
		MENU_STAGE_REWARD_LIST_SCROLL_BAR_H = 200;
		MENU_STAGE_REWARD_LIST_SCROLL_BAR_L = 60;
		MENU_STAGE_TICKET_FRAME_X = 39;
		MENU_STAGE_TICKET_FRAME_Y = -81;
		MENU_STAGE_TICKET_FRAME_W = 208;
		MENU_STAGE_TICKET_X = 16;
		MENU_STAGE_TICKET_Y = 3;
		MENU_MAP_NAME_BAND_Y = 30;
		MENU_MAP_NAME_BAND_W = 70;
		MENU_MAP_NAME_STRING_X = 20;
		MENU_MAP_NAME_STRING_Y = 8;
		MENU_STAGE_TEXT_LINE_X = 13;
		MENU_STAGE_TEXT_LINE_Y = -10;
		MENU_STAGE_STRING_X_1 = 20;
		MENU_STAGE_STRING_X_2 = -20;
		MENU_STAGE_STRING_Y_1 = 20;
		MENU_STAGE_STRING_Y_2 = -30;
		MENU_STAGE_STRING_Y_3 = 2;
		MENU_STAGE_DIALOG_WINDOW_W = 650;
		MENU_STAGE_DIALOG_WINDOW_H = 400;
		MENU_STAGE_DIALOG_STRING_X_1 = 0;
		MENU_STAGE_DIALOG_STRING_Y_1 = 50;
		MENU_STAGE_DIALOG_STRING_Y_2 = 100;
		MENU_STAGE_DIALOG_STRING_Y_3 = 220;
		MENU_STAGE_DIALOG_STRING_Y_4 = 150;
		MENU_STAGE_DIALOG_BUTTON_X = 150;
		MENU_STAGE_DIALOG_BUTTON_Y = -30;
		MENU_STAGE_DIALOG_ICON_X_1 = -45;
		MENU_STAGE_DIALOG_ICON_Y_1 = 223;
		MENU_STAGE_ENEMY_NAME_WINDOW_Y_1 = -80;
		roomDecoratePosition = new byte[49];
		// All the room character arrays hold 3 entries, one index per character. Keep their
		// lengths equal.
		roomCharaPosition = new byte[3];
		roomCharaNextPosition = new byte[3];
		roomCharaMoveCount = new short[3];
		roomCharaMoveMaxCount = new short[3];
		roomCharaMoveDir = new byte[3];
		roomCharaMoveLength = new byte[3];
		roomCharaState = new byte[3];
		roomCharaMoveX = new byte[3];
		roomCharaMoveY = new byte[3];
		helpDialogFlag = false;
		titleBackDialogFlag = false;
		tutkeBackRunFlag = false;
		titleBackRunCount = 0;
		newGameClearFlag = false;
		gameEscapeDialogFlag = false;
		BILLING_DIALOG_WINDOW_W = 700;
		BILLING_DIALOG_WINDOW_H = 280;
		BILLING_DIALOG_STRING_Y_1 = 50;
		BILLING_DIALOG_STRING_Y_2 = 100;
		LEVEL_UP_BACK_DIALOG_WINDOW_W = 750;
		LEVEL_UP_BACK_DIALOG_WINDOW_H = 280;
		LEVEL_UP_BACK_DIALOG_STRING_Y_1 = 50;
		LEVEL_UP_BACK_DIALOG_STRING_Y_2 = 100;
		statusPrev = 0;
		grimoirePrev = 0;
		stageSelectBackImageKind = 0;
		stageSelectBackFlag = false;
		stageSelectBackPos = 0;
		STAGE_SELECT_GO_DIALOG_WINDOW_W = 600;
		STAGE_SELECT_GO_DIALOG_WINDOW_H = 280;
		STAGE_SELECT_GO_DIALOG_STRING_Y_1 = 50;
		STAGE_SELECT_GO_DIALOG_STRING_Y_2 = 100;
		roomGridAddColor = -0.0167f;
		d_getEffectRotate = 360.0f;
		openingMoveInitFlag = true;
		titleBackFlag = 0;
		cloudBackupDialogFlag = false;
		prevSelectLanguage = 0;
		cloudInitWaitFlag = false;
		cloudInitWaitCount = 0;
		// This is two rows of three: the row selects the text set, the second being English, and
		// the column selects the plan. PLAN_TEXT below must keep the same shape so one pair of
		// indexes fits both tables.
		PLAN_NAME = new String[][]
		{
			{
				"\u4f5c\u6218\u540d\u3000\u731b\u653b",
				"\u4f5c\u6218\u540d\u3000\u62a4\u536b",
				"\u4f5c\u6218\u540d\u3000\u8bf1\u654c"
			},
			{
				"Strategy name: Fierce Attack",
				"Strategy name: Defense",
				"Strategy name: Decoy"
			}
		};
		PLAN_TEXT = new String[][]
		{
			{
				"\u4e00\u9a6c\u5f53\u5148\u51b2\u5165\u654c\u9635",
				"\u5b88\u62a4\u5728\u54c8\u91d1\u5927\u4eba\u8eab\u8fb9",
				"\u4e00\u8fb9\u5f15\u8bf1\u654c\u4eba\u4e00\u8fb9\u6218\u6597"
			},
			{
				"Rush headlong into the enemy forces.",
				"Completely protect the area around Hadjane.",
				"Move around fighting, while attracting the enemy."
			}
		};
		saveDataSlotOldDataFlag = false;
		// The IDs come in pairs, with the accepting choice on the even value and the other on the
		// odd one, from ANA 0/1 up to LANGUAGE 10/11. SELECT_ID_MAX is one past the last ID and
		// sizes selectButton. A new ID must take 12 and push the maximum to 13.
		SELECT_ID_ANA_OK = 0;
		SELECT_ID_ANA_NG = 1;
		SELECT_ID_EULA_OK = 2;
		SELECT_ID_EULA_NG = 3;
		SELECT_ID_APP_OK = 4;
		SELECT_ID_APP_NG = 5;
		SELECT_ID_REVIEW_OK = 6;
		SELECT_ID_REVIEW_NO = 7;
		SELECT_ID_KOUKOKU_OK = 8;
		SELECT_ID_KOUKOKU_NG = 9;
		SELECT_ID_LANGUAGE_JA = 10;
		SELECT_ID_LANGUAGE_EN = 11;
		SELECT_ID_MAX = 12;
		// Java fills the array with null, so each button must be created before it is drawn or
		// touched.
		selectButton = new GButton[SELECT_ID_MAX];
		// Each row holds exactly SELECT_ID_MAX labels in ID order, so a SELECT_ID indexes a
		// column; the second row is the English set. Adding an ID needs a new label at the same
		// position in every row.
		Select_str_array = new String[][]
		{
			{ "\u8bb8\u53ef", "\u4e0d\u8bb8\u53ef", "\u540c\u610f", "\u4e0d\u540c\u610f", "\u662f", "\u8fd4\u56de",
				"\u5199", "\u5173\u95ed", "\u5b9e\u884c", "\u53d6\u6d88", "\u65e5\u8bed", "English" },
			{ "Allow", "Don't allow", "Accept", "Don't accept", "YES", "Return", "Write", "Close", "Confirm",
				"Cancel", "\u65e5\u8bed", "English" },
		};
		add_systemMessageMoji = new String[16];
		add_systemMessageLefty = false;
		kakinProcNewProc = true;
		kakinProcGoSet = true;
		gPShop = null;
		GCMActiveFlag = false;
		GCM_PROJECT_NO = "YOUR_GCM_PROJECT_NUMBER";
		main_gcm = null;
		appCrack = false;
		isIya = false;
		sysSaveData = new int[100];
		OtoiAcessFlag = true;
		isAdvView = true;
		nowAdvCreateRunnable = false;
		advOn = false;
		advOff = false;
		isAdvOn = false;
		AdvOnNow = false;
		nowAdvMainRunnable = false;
		nowAdvMainRunnableCheck = false;
		// SYSBTN_ID_MAX is one past the last ID and sizes sysBtn, whose elements start as null.
		SYSBTN_ID_PRIVACY_OK = 0;
		SYSBTN_ID_PRIVACY_NG = 1;
		SYSBTN_ID_PRIVACY_URL = 2;
		SYSBTN_ID_MAX = 3;
		sysBtn = new GIconButton[SYSBTN_ID_MAX];
		logo_init_cur = 0;
		logo_init_state = 0;
		ppSubProc = 0;
		subTimer = 0;
		subProc = 0;
		debugCrackCheck = 2;
		SE_SELECT_BUTTON_X = 150;
		SE_SELECT_EULA_BUTTON_X = 150;
		SE_SELECT_APP_BUTTON_X = 110;
		SE_SELECT_BUTTON_Y = -100;
		SE_SELECT_EULA_BUTTON_Y = -50;
		SE_SELECT_APP_BUTTON_Y = -240;
		// The no-argument Handler binds to the Looper of the thread running this constructor. The
		// view must therefore be built on a thread that has one, such as the main thread.
		// Otherwise Android throws a RuntimeException here, after every table above has already
		// been allocated.
		pri_handler = new Handler();
		PrivateProc = 0;
		PrivateCursor = 0;
		privacyPP = 0;
		privacyUpolicy = 0;
		privacySavePP = 0;
		privacySaveUpolicy = 0;
		privacyState = 0;
		privacyTimer = 0;
		privacy_gamecursol = 0;
		privacyURL = new String[]
		{
			"http://www.publisher.example/app_pp/privacy.html",
			"http://www.publisher.example/apppass/eula.html"
		};
		// The size table and the buffer table both have 66 entries and must stay equal, so one
		// index covers both. As with exBuffer, the 66 inner byte arrays start out null.
		cloudSaveExBufferSize = new int[66];
		cloudSaveExBuffer = new byte[66][];
		cloudSaveNowMakeFlag = false;
		cloudSaveGetSaveDataFlag = false;
		cloudSaveDataVersion = 0;
		shutDownState = 0;
		login_Day_Data = new String[4];
		login_Day_Boost = new int[5];
		waitAsyncProc = false;
		login_MainDay_data = "";
		login_Save_MainDay_data = "";
		// Only the array of four is created, so its four elements stay null. DataCheckProc on the
		// next line, by contrast, gets an instance.
		loginTimecheck = new SaveriaruTime[4];
		DataCheckProc = new SaveriaruTime();
		login_NewDay_data = "";
		EventEncountFlag = false;
		koukoku_view = new GAdControl[5];
		rectWaitCount = 0;
		// Both flag tables hold five entries to match koukoku_view, whose five elements start as
		// null.
		koukoku_Viewdougaflag = new int[]{1,0,0,1,0};
		koukoku_numflag = new int[]{0,0,1,1,0};
		// The field is set only after every table above, and nothing earlier in this constructor
		// reads it.
		this.act = act;
		getContext();
		appDestroy = false;
	}
}
