package syronor.hitpoint.hajun;

import jp.co.cymevan.adventure.HpExLib_Face;
import jp.co.cymevan.library.HpLib_Animation;
import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

/**
 * Implementing HpLib_Header and GPremiumAppHeader brings their constants into scope without
 * qualification.
 */
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {

    // 獲得星の回転
    private short resultStarRotate_0;
    private short resultStarRotate_1;
    private short resultStarRotate_2;

    // 獲得星の拡大
    private short resultStarScale_0;
    private short resultStarScale_1;
    private short resultStarScale_2;

    private short resultStarAlpha_2;

    private short titleMoveX_0;
    private short titleMoveX_1;

    private short totalDamageAlpha;

    private short warpAlpha;
    private short titleAlpha;

    private short stopFrame;
    private short stopFrameCount;

    private short resultStarCount;

    // 今回の合計ダメージ
    private short totalDamageCount;
    /**
     * totalDamage, its add step and its cap are int, while totalDamageCount is a short. The count
     * wraps past 32767 long before the damage total overflows.
     */
    private int totalDamage;
    private int totalDamageAdd;
    private int totalDamageMax;

    /**
     * Starts at 0, the position of the Chinese entries in ansin_string, option_on_off and the
     * option tables. The English entries sit at 1, so any other value would fall outside those
     * arrays if used as their first index.
     */
    private byte languageKind = 0;

    // 再開時間を取得したか
    private boolean resumeTimeGetFlag;

    private boolean resultStarFlag_0;
    private boolean resultStarFlag_1;
    private boolean resultStarFlag_2;

    private byte resultStarKind;
    private Vector2 resultTouchVector;
    private GVariableImage[] resultWindow;

    /**
     * Byte counters wrap from 127 to -128 when incremented past the top, so any count or step kept
     * in a byte field must stay within that range.
     */
    private byte retulsButtonAlphaAdd;
    private byte retulsButtonScaleAdd;
    private byte retuslButtonScale;

    // Tips用
    private byte tipsLoadCount;
    private boolean tipsDrawFlag;
    private byte tipsDrawIndex;

    // ワープのα
    private byte warpAlphaAdd;
    private boolean warpFlag;

    // タイトルアニメーション
    private byte titleAlphaAdd;

    // スタッフロール用
    private byte staffRollRunScene;
    private short staffRollDrawCount;
    private short staffRollTitleAlpha;
    private short staffRollNameAlpha;
    private byte staffRollRunID;
    private byte staffRollFrameCount;
    private byte staffRollDrawPage;

    private int saveDataBillingPoint;

    // ワールドワープ演出
    private byte waprIndexCount;

    public byte stageSelectLength;

    public boolean weaponChangeFlag;
    private boolean weaponChangeDrawFlag;
    private byte weaponChangeDrawCount;

    private String serverTimeUrl = "http://time.example/link/get_date.php?code=AD01100000";

    /**
     * Explicit false matches Java's default for boolean fields. BuyCheckSystemFlag below is the
     * only boolean field in this class that starts true.
     */
    private boolean premiumRewardGetFlag    = false;
    private boolean newsWindowHideFlag      = false;

    public boolean revirewEvFlag            = false;

    private boolean BuyCheckSystemFlag = true;

    private boolean isPremiumChangeFlag = false;

    /**
     * Allocated with fixed sizes when the object is built, unlike the save arrays further down,
     * which stay null until assigned.
     */
    private int[] copy_saveDataKarma = new int[8];
    /**
     * 121 elements, each a signed byte holding -128 to 127.
     */
    private byte[] copy_saveDataMaterial = new byte[121];

    // バグチェック
    private boolean debug_no_advFlag = false;
    private boolean debug_inta_rect_flag = false;

    // クラウド引継ぎ
    private boolean cloudBackupDisableFlag = false;

    // レビュー用フラグ
    private boolean reviewDisableFlag = false;

    // OPTION画面
    private String[] ansin_string = {"安心存档","Safe save"};
    private String[][] option_on_off = {{"ON","OFF"},{"On","Off"}};

    /**
     * Built from option_on_off, so that field must stay declared above this one, because Java runs
     * field initializers in textual order and rejects a forward reference by simple name. The
     * first index is the language (0 Chinese, 1 English), then one row per setting. Each row holds
     * a label, the on text, the off text and an empty fourth slot that keeps every row four wide.
     */
    private String[][][] _Option_sonotaString = {
            {
                    { "自动备份", option_on_off[0][0], option_on_off[0][1], "" },
                    { "时钟/电池余量显示", option_on_off[0][0], option_on_off[0][1], "" },
                    { "播放片头", option_on_off[0][0], option_on_off[0][1], "" }
            },
            {
                    { "Automatic backup", option_on_off[1][0], option_on_off[1][1], "" },
                    { "Display time/battery level", option_on_off[1][0], option_on_off[1][1], "" },
                    { "Play opening movie", option_on_off[1][0], option_on_off[1][1], "" }
            }
    };

    /**
     * Same layout as _Option_sonotaString: language, then row, then four strings. Only the ads row
     * fills all four slots, with a label and three choices. The other rows are a label padded with
     * empty strings.
     */
    private String[][][] _Option_rectString = {
            {
                    { "广告", "有", "带报酬的视频", "无" },
                    { "EULA&个人隐私策略", "", "", "" },
                    { "版本", "", "", "" },
                    { "咨询", "", "", "" },
                    { "写评价", "", "", "" },
                    { "返回标题画面", "", "", "" }
            },
            {
                    { "Ads", "Show", "Only movies with rewards", "Don't show" },
                    { "EULA & Privacy Policy", "", "", "" },
                    { "Version", "", "", "" },
                    { "Contact", "", "", "" },
                    { "Write a review", "", "", "" },
                    { "Return to the Title screen", "", "", "" }
            }
    };

    private int[] _Option_rectInt = { 0, 1, 2, 3 };

    /**
     * Blank final: Java requires every constructor to assign it exactly once, and it cannot change
     * afterwards. The same holds for every final field in this class declared without a value.
     */
    public final byte        d_DEBUG_FONT_SIZE;
    public final short       d_DEBUG_WINDOW_FILL_ALPHA;
    public boolean d_debugHajunMapFlag;
    public final byte        d_DEBUG_SCENE_TOP;

    public final byte d_DEBUG_SCENE_MENU;
    public final byte d_DEBUG_SCENE_CHANGE_FPS;
    public final byte d_DEBUG_SCENE_RECT_DRAW;

    public final byte d_DEBUG_SCENE_MAP_LAYER;
    public final byte d_DEBUG_SCENE_CHANGE_AREA;

    public final byte d_DEBUG_SCENE_SKILL;
    public final byte d_DEBUG_SCENE_WEAPN_EQUIP_ID;
    public final byte d_DEBUG_SCENE_WEAPN_LIST_ID;

    public final short d_DEBUG_SCENE_EVENT_FLAG_LIST;
    public final short d_DEBUG_SCENE_GET_KARMA;

    public final short d_DEBUG_SCENE_GRIMOIRE_LIST;
    public final short d_DEBUG_SCENE_MATERIAL_LIST;
    public final short d_DEBUG_SCENE_ROOM_ITEM_LIST;

    public final short d_DEBUG_SCENE_HAJUN_LEVEL_LIST;

    public final short d_DEBUG_SCENE_SERVANT_LEVEL_INIT_LIST;
    public final short d_DEBUG_SCENE_SERVANT_LEVEL_SELECT_LIST;
    public final short d_DEBUG_SCENE_SERVANT_LEVEL_LIST;

    public final short d_DEBUG_SCENE_BGM_LIST;

    public final short d_DEBUG_SCENE_SE_LIST;

    public final short d_DEBUG_SCENE_RELEASE_AREA;
    public final short d_DEBUG_SCENE_ALL_MONSTER_LEVEL_UP;

    public final short d_DEBUG_SCENE_STATUS_DRAW;
    public final short d_DEBUG_SCENE_STATE;

    // 画像データ確認
    public final short d_DEBUG_SCENE_IMAGE_LIST;
    public final short d_DEBUG_SCENE_PRESENT_LIST;
    public final short d_DEBUG_SCENE_SERVANT_GET_LIST;
    private byte d_pageNumber;
    public final byte d_PAGE_NUMER_IMAGE_LIST;

    // DEBUG
    public final byte d_DEBUG_MENU_LIST_LENGTH;
    public final byte d_DEBUG_CHANGE_FPS_LIST_LENGTH;
    public final byte d_DEBUG_CHANGE_RECT_DRAW_LENGTH;

    // MAPレイヤー確認
    public final byte d_DEBUG_MAP_LAYER_LIST_LENGTH;
    public final byte d_DEBUG_CHANGE_AREA_LIST_LENGTH;

    public final short d_DEBUG_SET_SKILL_LIST_LENGTH;
    public final byte d_DEBUG_WEAPON_EQUIP_LIST_LENGTH;

    public final short d_DEBUG_EVENT_FLAG_LIST_LENGTH;
    public final byte d_DEBUG_GET_KARMA_LENGTH;

    public final byte d_DEBUG_LEVEL_UP_LENGTH;
    public final byte d_DEBUG_RELEASE_AREA_LENGTH;

    // DEBUG
    public final byte d_DEBUG_STATUS_DRAW_LENGTH;
    public final byte d_DEBUG_STATE_LENGTH;
    public final byte d_DEBUG_PRESENT_LENGTH;

    // DEBUG
    public final int d_DEBUG_RECT_COLOR;
    public final int d_DEBUG_RECT_COLOR_SELECT;

    public final short d_DEBUG_LIST_RECT_WIDTH;
    public final byte d_DEBUG_LIST_RECT_HEIGHT;

    public final short d_DEBUG_LIST_RECT_ALPHA;
    public final short d_DEBUG_LIST_RECT_X_MARGIN;
    public final short d_DEBUG_LIST_RECT_Y_MARGIN;

    private boolean[] d_changeFpsFlag;
    private byte[] d_changeFpsFrame;

    private boolean[] d_mapLayerFlag;
    private boolean d_skillDebugFlag;

    private String[] d_iyagaraseText;

    private boolean[] d_statusDrawFlag;
    private boolean[] d_stateFlag;
    private byte d_stateRate;
    private byte d_stateTime;
    private short d_stateDamage;

    private boolean d_fpsDrawFlag;
    private boolean d_loginTimerDrawFlag;
    private byte d_autoSaveUploadCount;
    public boolean d_autoBattleAxelFlag;

    private byte d_tipsIndex;
    public int d_enemySummonLevel;
    private boolean enemyAllDeleteFlag;

    public boolean d_enemySummonFlag;
    public short d_imageWallNo;

    public int[] d_bossIndex;
    public int d_padAlpha;

    public int d_awakeLightCount;
    public short d_bossEffectIndex;

    public byte d_readerTypePrev;
    public byte d_monsterStatusPrev;
    private byte d_monsterStatusPrevElement;
    public byte d_monsterLevelPrev;

    // リスト選択用
    public GSelectList[] sList;

    public HpLib_Animation[] exObject;
    public HpExLib_Face[] exFace;

    private int flameFps;

    //
    // セーブ領域
    //

    private short[] saveDataHajun;
    private byte[][] saveDataWeapon;
    private short[][] saveDataGrimoire;
    private int[] saveDataKarma;
    private byte[][] saveDataMaterial;

    public int[] ef;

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
    public int[] t;
    public boolean[] f;
    public int[] p;

    public int quitApp;

    //
    // 画像
    //

    public HpLib_Image[] sysImage;
    public HpLib_Image[] sysBattleImage;
    public HpLib_AnimeData[] sysBattleAnime;
    private HpLib_Image[] roomImage;

    // タイトル画像
    private HpLib_Image[] titleImage;
    private GButton[] titleButton;

    private GVariableImage textWindowImage;

    // メニュー
    private byte useMenuAnime;
    private byte useMenuButton;
    private byte useMenuButtonRect;
    private byte useMenuButtonVariable;
    private short useMenuImage;
    private byte useMenuList;
    private byte useMenuRect;
    private short useMenuString;
    private byte useMenuVariableImage;

    //
    // 解放領域
    //
    private short[] useAreaData;
    private short[] areaRelaseFlagData;

    //
    // マップ配置
    //
    private short[][][] setObjectData;
    private String[][] setObjectEventData;

    private short[][][] setMonsterData;
    private String[][] setMonsterDataEvent;


    private short[][] setKarmaCorrectData;

    private short[] setEffectEventData;
    private short[] setEventTransferData;

    private byte[] setEventTransferType;

    private byte[] setHajunDirData;
    private short[][] setHajunPosData;

    private String[] eventButtonString;
    private short[] eventButtonFlag;

    private short[][] setAreaData;
    private String[][] setAreaDataString;

    private short[][] setStageData;
    private String[][] setStageDataString;

    private int[] setEXPData;

    // エリアデータ
    public String[] setEventAreaFileData;
    public String[] setEventAreaInitFileData;

    // 部屋アイテム
    private short[][] setRoomItemData;
    private String[] setRoomItemDataString;

    // BGM読み込み用
    public final byte BGM_FILE_MAX_LENGTH;
    private String[] bgmFileName;

    private byte[][] areaBGMData;

    // エリアダイス
    private short[][] setDiceData;

    // マップリンク情報
    private short[][] setMapLinkData;

    // 墓情報
    private short[][] setGraveData;

    // 実績
    private int[] setAchievementDamageLine;
    private int[][] setAchievementDataLength;
    private short[][] setAchievementData;
    private String[][] setAchievementString;

    // スタッフロール
    private String[] setStaffRollTitleString;
    private byte[][] setStaffRollData;
    private String[][] setStaffRollName;
    private boolean staffRollFlag;
    private byte staffRollExitNumber;

    private byte staffRollPrevEventID;

    // 豆知識
    private byte[] setTipsID;
    private String[][] setTipsString;

    // メニュー用システムメッセージ
    private short[][] menuSystemMessageFlag;
    private String[] menuSystemMessageString;
    private boolean menuSystemMessageRunFlag;
    private short menuSystemMessageRunIndex;

    // タッチエフェクト
    private byte touchEffectWait;
    private short[][] touchEffectData;
    private byte[] touchEffectImage;

    private boolean boosterUpdataFlag;
    private short boosterKind;

    private boolean resultFlag;
    public final byte RESULT_EFFECT_FPS;
    public final byte RESULT_FPS_BACK_COUNT;
    /**
     * A short, unlike the byte constants around it, so it can hold values above 127.
     */
    public final short RESULT_FAD_OUT_COUNT;

    public final byte RESULT_ADD_ALPHA;

    private boolean gameOverFlag;
    private boolean gameOverHajunDeleteFlag;
    private boolean gameOverHajunONFlag;
    private boolean gameOverRevivalFlag;

    public final byte GAME_OVER_ADD_ALPHA;
    public final byte GAME_OVER_ADD_ALPHA2;

    public final byte GAME_OVER_FPS_BACK;

    public final byte GAME_OVER_HAJUN_DELETE_START_COUNT;
    public final byte GAME_OVER_HAJUN_DELETE_END_COUNT;
    public final byte GAME_OVER_HAJUN_ON_COUNT;
    public final byte GAME_OVER_EFFECT_ON_COUNT;

    public final short GAME_OVER_SELECT_BUTTON_X;
    public final short GAME_OVER_SELECT_BUTTON_X_2;
    public final byte GAME_OVER_SELECT_BUTTON_Y;
    public final byte GAME_OVER_SELECT_BUTTON_Y_2;

    public final short GAME_OVER_WINDOW_W;
    public final short GAME_OVER_WINDOW_H;

    public final byte GAME_OVER_TEXT_Y;

    public final byte GAME_OVER_COUNT_Y;

    public final byte GAME_OVER_STRING_Y;

    public final byte GAME_OVER_BILL_WINDOW_X;
    public final byte GAME_OVER_BILL_WINDOW_Y;

    public final byte GAME_OVER_HAJUN_RESET;

    public final byte GAME_OVER_REVIVAL_COUNT;
    public final short GAME_OVER_REVIVAL;

    public boolean autoBattleFlag;

    // オートバトルのダイアログを出すか
    public boolean autoBattleDialogFlag;

    public final byte AUTO_BATTLE_START_1;
    public final short AUTO_BATTLE_START_2;

    public final int DRAW_MAX_LENGTH;

    private boolean[] soudnPlayFlag;

    private boolean titleBackLoadSkipFlag;

    // メッセージの座標
    private final byte MESSAGE_X;
    private final short MESSAGE_Y;

    private final byte MESSAGE_LINE_SIZE;

    // イベントメッセージの座標
    private final short MESSAGE_TITLE_Y;

    // イベントメニューの座標
    public final short EVENT_MENU_X;
    public final short EVENT_MENU_Y;

    public final byte EVENT_MENU_MOVE_NONE;
    public final byte EVENT_MENU_MOVE_DOWN;
    public final byte EVENT_MENU_MOVE_UP;

    // メニューの最大座標
    public final short EVENT_SKIP_MAX_Y;
    public final short EVENT_LOG_MAX_Y;
    public final short EVENT_EXIT_MAX_Y;

    // メニューの移動座標
    public final short EVENT_SKIP_MOVE_Y;
    public final short EVENT_LOG_MOVE_Y;
    public final short EVENT_EXIT_MOVE_Y;

    public final byte EVENT_LOG_SCROLL_HOLD_LENGTH;

    // システムメッセージ
    private String[] systemMessageString;
    private boolean systemMessageState;
    private boolean systemSaveFlag;

    public final byte SYSTEM_MESSAGE_DISP_LENGTH;
    public final byte SYSTEM_MESSAGE_FONT_SIZE;
    public final byte SYSTEM_MESSAGE_DRAW_ADD_Y;

    private int systemMessageRow;
    private short systemMessageTimer;
    private short systemMessageDrawY;
    private short systemMessageWidth;
    private Vector2 systemMessageTouchVector;
    private GVariableImage systemMessageWindowImage;

    // 召喚消し
    public final byte SUMMON_DELETE_WINDOW_BACK_X;
    public final byte SUMMON_DELETE_WINDOW_BACK_Y;

    public final byte SUMMON_DELETE_WINDOW_DELETE_X;
    public final byte SUMMON_DELETE_WINDOW_DELETE_Y;

    public final byte SUMMON_DELETE_WINDOW_TITLE_Y;
    public final byte SUMMON_DELETE_WINDOW_BUTTON_Y;
    public final byte SUMMON_DELETE_WINDOW_BUTTON_Y_MARGIN;

    public final byte SUMMON_DELETE_WINDOW_BUTTON_LINK_FRAME_X;
    public final byte SUMMON_DELETE_WINDOW_BUTTON_LINK_FRAME_Y;

    public final byte SUMMON_DELETE_WINDOW_BUTTON_ICON_X;
    public final short SUMMON_DELETE_WINDOW_BUTTON_ICON_Y;
    public final byte SUMMON_DELETE_WINDOW_BUTTON_ICON_Y_MARGIN;

    public final byte SUMMON_DELETE_WINDOW_BUTTON_STRING_Y;

    //
    // UI
    //

    // キャラクター
    public final byte UI_CHARA_FRAME_X;
    public final byte UI_CHARA_FRAME_Y;

    public final byte UI_CHARA_HIT_POINT_X;
    public final byte UI_CHARA_HIT_POINT_Y;

    public final byte UI_CHARA_MAGIC_POINT_X;
    public final byte UI_CHARA_MAGIC_POINT_Y;

    // ボタン座標.
    public final byte UI_PAUSE_BUTTON_X;
    public final byte UI_PAUSE_BUTTON_Y;

    public final byte UI_AUTO_BUTTON_X;
    public final byte UI_AUTO_BUTTON_Y;
    public final short UI_AUTO_FULL_BUTTON_X;
    public final byte UI_AUTO_FULL_BUTTON_Y;

    public final byte UI_AUTO_BATTLE_CANCEL_X;
    public final byte UI_AUTO_BATTLE_CANCEL_Y;

    // ハジュンのUI
    public final byte UI_ATTACK_BUTTON_X;
    public final byte UI_ATTACK_BUTTON_Y;

    public final byte UI_ATTACK_FRAME_X;
    /**
     * Coordinate constants mix byte and short, and a byte one holds at most 127, so widen its type
     * before moving it past that.
     */
    public final short UI_ATTACK_FRAME_Y;

    // 召喚関連の座標.
    public final byte UI_SUMMON_BUTTON_X;
    public final short UI_SUMMON_BUTTON_Y;

    public final short UI_AWAKE_BUTTON_X;
    public final short UI_AWAKE_BUTTON_Y;

    public final short UI_CHANGE_BUTTON_X;
    public final byte UI_CHANGE_BUTTON_Y;

    // 逃げる.
    public final short UI_ESCAPE_BUTTON_X;
    public final short UI_ESCAPE_BUTTON_Y;

    public final byte UI_LEVER_RANGE_Y;

    // パッド座標.
    public final short UI_PAD_X;
    public final short UI_PAD_Y;

    // ボスゲージ.
    public final byte UI_BOSS_GAUGE_Y_MARGIN;
    public final byte UI_BOSS_GAUGE_FRAME_X;
    public final byte UI_BOSS_GAUGE_FRAME_Y;
    public final byte UI_BOSS_GAUGE_X;
    public final byte UI_BOSS_GAUGE_Y;
    public final byte UI_BOSS_GAUGE_ICON_X;
    public final byte UI_BOSS_GAUGE_ICON_Y;

    // イベントのログ削除
    public final byte UI_EVENT_LOG_DELETE_BUTTON_X;
    public final short UI_EVENT_LOG_DELETE_BUTTON_Y;

    // ポーズ部分
    public final byte UI_PAUSE_STRING_Y;
    public final byte UI_PAUSE_LINE_Y;
    public final short UI_PAUSE_X_MARGIN;

    public final byte UI_PAUSE_MENU_STRING_Y;

    private short[] karmaGaugeLength;
    private byte[] karmaGaugePoint;
    private final float GAUGE_ADD_COLOR_FILTER;
    private final float GAUGE_ADD_ALPHA;

    private byte[][] karmaGaugePrev;
    private int[] levelUpKarma;

    // バトル用数字
    public final short BATTLE_NUMBER_MAX_LENGTH;

    public final byte BATTLE_NUMBER_KIND_DAMAGE;
    public final byte BATTLE_NUMBER_KIND_HAJUN_DAMAGE;
    public final byte BATTLE_NUMBER_KIND_RECOVARY;
    public final byte BATTLE_NUMBER_KIND_CRITICAL_DAMAGE;
    public final byte BATTLE_NUMBER_KIND_MISS;

    // ステータス関連
    public final byte BATTLE_NUMBER_KIND_POISON;
    public final byte BATTLE_NUMBER_KIND_BURN;
    public final byte BATTLE_NUMBER_KIND_FREEZE;
    public final byte BATTLE_NUMBER_KIND_ELECTRIC;
    public final byte BATTLE_NUMBER_KIND_SLEEP;
    public final byte BATTLE_NUMBER_KIND_FAINT;
    public final byte BATTLE_NUMBER_KIND_CURSE;
    public final byte BATTLE_NUMBER_KIND_SILENCE;
    public final byte BATTLE_NUMBER_KIND_PHANTOM;
    public final byte BATTLE_NUMBER_KIND_WEAKNESS;
    public final byte BATTLE_NUMBER_KIND_REFLECT;
    public final byte BATTLE_NUMBER_KIND_IMMUNITY;

    // バフ関連
    public final byte BATTLE_NUMBER_KIND_ATTACK_UP;
    public final byte BATTLE_NUMBER_KIND_GUARD_UP;
    public final byte BATTLE_NUMBER_KIND_SPEED_UP;
    public final byte BATTLE_NUMBER_KIND_ARMOR_UP;
    public final byte BATTLE_NUMBER_KIND_ATTACK_DOWN;
    public final byte BATTLE_NUMBER_KIND_GUARD_DOWN;
    public final byte BATTLE_NUMBER_KIND_SPEED_DOWN;
    public final byte BATTLE_NUMBER_KIND_ARMOR_DOWN;
    public final byte BATTLE_NUMBER_KIND_DRAIN;
    public final byte BATTLE_NUMBER_KIND_REFRESH;

    public final byte BATTLE_NUMBER_RANDOM_MAX_LENGTH;

    /**
     * The reference is final but the array elements stay writable.
     */
    public final byte[] battleNumberAddY;

    // イベントメニュー無効
    private final byte MENU_EVENT_DISABLE_TYPE_EVENT_NONE;
    private final byte MENU_EVENT_DISABLE_TYPE_ALL;
    private final byte MENU_EVENT_DISABLE_TYPE_OTHER;

    private final byte MENU_EVENT_DISABLE_TYPE_NONE;

    // イベントメニュー種類
    private final byte MENU_EVENT_KIND_EVENT_BUTTON;

    private final byte MENU_EVENT_KIND_ALL_MAP_IN;
    private final byte MENU_EVENT_KIND_STAGE_IN;

    private boolean gotoAreaBattleInitCancelFlag;

    private byte[] warpType;
    private short[] warpIndex;

    public final byte EVENTER_RECT_MAX_LENGTH;

    private short[][] eventerRect;
    private String[][] eventerRectString;

    // 直前の画面
    public final byte CONFIG_PREV_MODE_GAME;
    public final byte CONFIG_PREV_MODE_MENU;

    public final byte CONFIG_VARIABLE_IMAGE_MAX_LENGTH;

    public final byte CONFIG_BUTTON_MAX_LENGTH;

}
