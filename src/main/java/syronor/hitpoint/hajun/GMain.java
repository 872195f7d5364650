package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_OpenGLView;

/**
 * All fields here are static, so every GMain instance shares the same values and mutable state.
 */
public class GMain extends HpLib_OpenGLView implements HpLib_Header,GPremiumAppHeader
{
	// 定数 /////////////////////////////////////////////////////////////////
	private final static int			DEFINE_FPS						= 30;
	/**
	 * Sizes are stored as short, so any value above 32767 would overflow.
	 */
	public static short					screenWidthSize,screenHeightSize;
	
	public static final short 			REVIVAL_VALUE	                = 50;							//復活時の回復量

	private final static int 			push_wait_max_lenght = 5 ;


	//レビュー誘導用文章
	public static final String[][] reviewmes =
	{
		{"要在Google Play上","对该应用进行评价吗？",""+"您的意见和感想","会帮助我们把游戏做得更好！","",""},
		{"How about writing a review of this app","on Google Play?",""+"Your opinions and comments will help us ","to develop even better games in the future!","\uff65\uff65 In order to write a review, you will need","to save the game data."},
	};


	//AREA 定数
	public final static byte 			AREA_MAX_LENGTH					= 115;


	public final static short			EVENT_BUTTON_MAX_LENGTH = 18;
	

    /** レベルアップマーク座標Ｘ */
	public final static byte 			MENU_LEVEL_UP_EFFECT_X				= 37;

	/** レベルアップマーク座標Ｙ */
	public final static byte 			MENU_LEVEL_UP_EFFECT_Y				= 30;

	/** レベルアップマーク動き */
	public final static byte 			MENU_LEVEL_UP_EFFECT_MOVE_Y			= -1;

	/** レベルアップマーク透明 */
	public final static byte 			MENU_LEVEL_UP_EFFECT_ADD_ALPHA		= -12;
	

	/** レベルアップ必要カルマ幅 */
	public final static byte 			MENU_LEVEL_NEED_KARMA_W				= 12;
	
	
	/**
	 * Multiplying by 1/16 (0.0625) gives the same result as dividing by 16.
	 */
	public static final float TOTAL_DAMAGE_DIV                      = 1f / 16f ;
	/**
	 * Evaluated in int as 300 / 2 = 150, which fits easily in a short.
	 */
	public static final short TOTAL_DAMAGE_COUNT_MAX                      = 60 *5 / 2 ;

	public final static byte	 		MENU_HELP_BUTTON_X                            = 15;						//ヘルプ座標X
	public final static byte	 		MENU_HELP_BUTTON_Y                            = 15;						//ヘルプ座標Y

	/**
	 * These screen edge and center fields are not final and start at 0. Anything that reads them
	 * before they are assigned gets 0.
	 */
	public static short					TOP_Y								= (short)0;
	public static short					BOTTOM_Y							= (short)0;
	public static short					CENTER_X							= 0;
	public static short					CENTER_Y							= 0;
	public static short					LEFT_X								= 0;
	public static short					RIGHT_X								= 0;

	
	//オートバトル中のテキスト送りカウント最大
	public final static short			AUTO_BATTLE_TEXT_NEXT_MAX_COUNT = 90 ;
	//オートバトル中のシステムテキスト送りカウント最大
	public final static short			AUTO_BATTLE_SYS_TEXT_NEXT_MAX_COUNT = 90 ;
	

	/** タイトルセーブウインドウ横幅 */
	public final static short			TITLE_SAVE_WINDOW_W				= 750;
	
	/** タイトルバックウインドウ横幅 */
	public final static short			TITLE_BACK_WINDOW_W				= 550;

	/** タイトルバックウインドウ縦幅 */
	public final static short			TITLE_BACK_WINDOW_H				= 300;
	
	/** タイトルメニューボタン最大 */
	public final static byte			TITLE_BUTTON_MAX_LENGTH			= 8;
	

	/** ハジュン無敵フラグ */
	public static boolean 				d_hajunMutekiFlag = false;

	/** 敵出現フラグ */
	public static boolean 	            d_enemyPopFlag = false ;

	public static boolean 	            d_enemyOneDeleteFlag = false ;
	/** チャンテログの表示エリア */
	public static String [] d_chanteAreaName = new String [] { 
	"教程 ： A",	
	"博因古拉 ： A",
	"博因古拉 ： B",
	"博因古拉 ： C",
	"博因古拉 ： D",
	"博因古拉 ： E",
	"博因古拉 ： F",
	"博因古拉 ： G",
	"卢克斯利安 ： A",
	"卢克斯利安 ： B",
	"卢克斯利安 ： C",
	"卢克斯利安 ： D",
	"卢克斯利安 ： E",
	"卢克斯利安 ： F",
	"卢克斯利安 ： G",
	"海尔海姆 ： A",
	"海尔海姆 ： B",
	"海尔海姆 ： C",
	"海尔海姆 ： D",
	"海尔海姆 ： E",
	"海尔海姆 ： F",
	"海尔海姆 ： G",
	"纳马克迪亚 ： A",
	"纳马克迪亚 ： B",
	"纳马克迪亚 ： C",
	"纳马克迪亚 ： D",
	"纳马克迪亚 ： E",
	"纳马克迪亚 ： F",
	"纳马克迪亚 ： G",
	"纳马克迪亚 ： H",
	"纳马克迪亚 ： I",
	"索多姆格拉 ： A",
	"索多姆格拉 ： B",
	"索多姆格拉 ： C",
	"索多姆格拉 ： D",
	"索多姆格拉 ： E",
	"索多姆格拉 ： F",
	"索多姆格拉 ： G",
	"索多姆格拉 ： H",
	"索多姆格拉 ： I",
	"索多姆格拉 ： J",
	"阎魔地狱 ： A",
	"阎魔地狱 ： B",
	"阎魔地狱 ： C",
	"阎魔地狱 ： D",
	"阎魔地狱 ： E",
	"阎魔地狱 ： F",
	"阎魔地狱 ： G",
	"阎魔地狱 ： H",
	"阎魔地狱 ： I",
	"阎魔地狱 ： J",
	"西纳伊： A",
	"西纳伊： B",
	"西纳伊： C",
	"西纳伊： D",
	"西纳伊： E",
	"西纳伊： F",
	"卡尔奇修拉帕 ： A",
	"卡尔奇修拉帕 ： B",
	"卡尔奇修拉帕 ： C",
	"卡尔奇修拉帕 ： D",
	"卡尔奇修拉帕 ： E",
	"卡尔奇修拉帕 ： F",
	"瓦尔哈拉 ： A",
	"瓦尔哈拉 ： B",
	"瓦尔哈拉 ： C",
	"瓦尔哈拉 ： D",
	"瓦尔哈拉 ： E",
	"瓦尔哈拉 ： F",
	"瓦尔哈拉 ： G",
	"伊甸 ： A",
	"伊甸 ： B",
	"伊甸 ： C",
	"伊甸 ： D",
	"伊甸 ： E",
	"伊甸 ： F",
	"伊甸 ： G",
	"卡莫恩 ： A",
	"卡莫恩 ： B",
	"卡莫恩 ： C",
	"卡莫恩 ： D",
	"卡莫恩 ： E",
	"卡莫恩 ： F",
	"卡莫恩 ： G",
	"拉斯达恩 : A",
	"拉斯达恩 : B",
	"拉斯达恩 : C",
	"拉斯达恩 : D",
	"拉斯达恩 : E",
	"拉斯达恩 : F",
	"拉斯达恩 : G",
	"拉斯达恩 : H",
	"拉斯达恩 : I",
	"拉斯达恩 : J",
	"拉斯达恩 : K",
	"拉斯达恩 : L",
	"拉斯达恩 : M",
	"拉斯达恩 : N",
	"拉斯达恩 : O",
	"地下室 : A",
	"地下室 : B",
	"地下室 : C",
	"地下室 : D",
	"地下室 : E",
	"地下室 : F",
	"示例地图" } ;


	/** セーブロードの最大数 */
	public final static byte			SAVE_SSDATA_LENGTH                       = 11;	

	/**
	 * Cloud backup format number, held as an int.
	 */
	public static final int				CLOUD_BACKUP_SAVE_DATA_VERSION			= 1;

	/**
	 * Upper limit for the auto-save upload count.
	 */
	public static final byte			d_AUTO_SAVE_UPLOAD_MAX_COUNT		= 3;

	
	/**
	 * Language kinds are used as small indices: 0 for Japanese and 1 for English.
	 */
	public static final byte			LANGUAGE_KIND_JAPANESE			= 0;														//言語 0：日本語
	public static final byte			LANGUAGE_KIND_ENGLISH			= 1;														//言語 1：英語


	// 変数 /////////////////////////////////////////////////////////////////
	
	//矩形描画フラグ
	public static boolean[]            d_rectDrawFlag                                  = new boolean [] { false,false,false,false,false,false,false,false,false,false,false };

	//スキル判別番号
	public static short                d_skillNumber                                      = 10      ;              //攻撃の種類番号
	

	/**
	 * Per-item indices for system save entries.
	 */
	public static final byte			SAVE_SYS_SAVE_SEND_DATA					= 1;	
	public static final byte			SAVE_SYS_SAVE_AUTO_SIGNIN				= 2;	
	public static final byte			SAVE_SYS_SAVE_TIME_DISP                 = 3;
	public static final byte			SAVE_SYS_SAVE_LANGUAGE					= 4;	
	public static final byte			SAVE_SYS_SAVE_VERSION_DISP              = 5;
	/**
	 * These values are not declared in numeric order. DOUGA_VIEW is 7 and MOVIE is 8, so check the
	 * numbers rather than the line order when adding entries.
	 */
	public static final byte			SAVE_SYS_SAVE_MOVIE						= 8;
	public static final byte			SAVE_SYS_SAVE_DOUGA_VIEW                = 7;
	

	//セーブロード関連
	public static final byte			SAVE_TYPE_ID_ETC									= 0;	

	/**
	 * General save type IDs 0 to 8 come before the per-slot blocks that start at 9.
	 */
	public static final byte			SAVE_TYPE_ID_SYSTEM								= 1;	

	public static final byte			SAVE_TYPE_ID_ROOM_ITEM							= 2;	//		ルームに配置できるアイテム
	public static final byte			SAVE_TYPE_ID_BILLING_POINT						= 3;
	public static final byte			SAVE_TYPE_ID_BILLING_ITEM						= 4;
	public static final byte			SAVE_TYPE_ID_ACHIEVEMENT						= 5;

	public static final byte			SAVE_TYPE_ID_ACHIEVEMENT_DATA					= 6;	

	public static final byte			SAVE_TYPE_ID_PRESENT							= 7;	//		プレゼントボックス

	public static final byte			SAVE_TYPE_ID_BOOSTER							= 8;	
    /**
     * Slot-specific save IDs step by 9 per slot. Slot 0 uses 9 to 17, slot 1 uses 18 to 26, slot 2
     * uses 27 to 35, and slot 3 uses 36 to 44. Each kind keeps the same offset inside its block,
     * so KARMA_2 = 12 + 2*9 = 30. Adding a kind to one slot means renumbering all four blocks and
     * everything after them.
     */
    public static final byte            SAVE_TYPE_ID_HAJUN_0                            = 9;
    public static final byte            SAVE_TYPE_ID_HAJUN_1                            = 18;
    public static final byte            SAVE_TYPE_ID_HAJUN_2                            = 27;
    public static final byte            SAVE_TYPE_ID_HAJUN_3                            = 36;
	public static final byte			SAVE_TYPE_ID_WEAPON_0							= 10;	
	public static final byte			SAVE_TYPE_ID_WEAPON_1							= 19;	
	public static final byte			SAVE_TYPE_ID_WEAPON_2							= 28;	
	public static final byte			SAVE_TYPE_ID_WEAPON_3							= 37;	
	public static final byte			SAVE_TYPE_ID_GRIMOIRE_0							= 11;	
	public static final byte			SAVE_TYPE_ID_GRIMOIRE_1							= 20;	
	public static final byte			SAVE_TYPE_ID_GRIMOIRE_2							= 29;	
	public static final byte			SAVE_TYPE_ID_GRIMOIRE_3							= 38;	
	public static final byte			SAVE_TYPE_ID_KARMA_0							= 12;	
	public static final byte			SAVE_TYPE_ID_KARMA_1							= 21;	
	public static final byte			SAVE_TYPE_ID_KARMA_2							= 30;	
	public static final byte			SAVE_TYPE_ID_KARMA_3							= 39;	
	public static final byte			SAVE_TYPE_ID_MATERIAL_0							= 13;	
	public static final byte			SAVE_TYPE_ID_MATERIAL_1							= 22;	
	public static final byte			SAVE_TYPE_ID_MATERIAL_2							= 31;	
	public static final byte			SAVE_TYPE_ID_MATERIAL_3							= 40;	
	public static final byte			SAVE_TYPE_ID_FLAG_0								= 14;
	public static final byte			SAVE_TYPE_ID_FLAG_1								= 23;
	public static final byte			SAVE_TYPE_ID_FLAG_2								= 32;
	public static final byte			SAVE_TYPE_ID_FLAG_3								= 41;
	public static final byte			SAVE_TYPE_ID_DECORATE_0							= 15;
	public static final byte			SAVE_TYPE_ID_DECORATE_1							= 24;
	public static final byte			SAVE_TYPE_ID_DECORATE_2							= 33;
	public static final byte			SAVE_TYPE_ID_DECORATE_3							= 42;
	public static final byte			SAVE_TYPE_ID_CLEAR_RANK_0						= 16;
	public static final byte			SAVE_TYPE_ID_CLEAR_RANK_1						= 25;
	public static final byte			SAVE_TYPE_ID_CLEAR_RANK_2						= 34;
	public static final byte			SAVE_TYPE_ID_CLEAR_RANK_3						= 43;
	public static final byte			SAVE_TYPE_ID_SLOT_0								= 17;
	public static final byte			SAVE_TYPE_ID_SLOT_1								= 26;
	public static final byte			SAVE_TYPE_ID_SLOT_2								= 35;
	public static final byte			SAVE_TYPE_ID_SLOT_3								= 44;
	/**
	 * KAKUH_00 to KAKUH_20 take the 21 IDs from 45 to 65, directly after slot 3's last ID.
	 */
	public static final byte			SAVE_TYPE_ID_KAKUH_00							= 45;
	public static final byte			SAVE_TYPE_ID_KAKUH_01							= 46;
	public static final byte			SAVE_TYPE_ID_KAKUH_02							= 47;
	public static final byte			SAVE_TYPE_ID_KAKUH_03							= 48;
	public static final byte			SAVE_TYPE_ID_KAKUH_04							= 49;
	public static final byte			SAVE_TYPE_ID_KAKUH_05							= 50;
	public static final byte			SAVE_TYPE_ID_KAKUH_06							= 51;
	public static final byte			SAVE_TYPE_ID_KAKUH_07							= 52;
	public static final byte			SAVE_TYPE_ID_KAKUH_08							= 53;
	public static final byte			SAVE_TYPE_ID_KAKUH_09							= 54;
	public static final byte			SAVE_TYPE_ID_KAKUH_10							= 55;
	public static final byte			SAVE_TYPE_ID_KAKUH_11							= 56;
	public static final byte			SAVE_TYPE_ID_KAKUH_12							= 57;
	public static final byte			SAVE_TYPE_ID_KAKUH_13							= 58;
	public static final byte			SAVE_TYPE_ID_KAKUH_14							= 59;
	public static final byte			SAVE_TYPE_ID_KAKUH_15							= 60;
	public static final byte			SAVE_TYPE_ID_KAKUH_16							= 61;
	public static final byte			SAVE_TYPE_ID_KAKUH_17							= 62;
	public static final byte			SAVE_TYPE_ID_KAKUH_18							= 63;
	public static final byte			SAVE_TYPE_ID_KAKUH_19							= 64;
	public static final byte			SAVE_TYPE_ID_KAKUH_20							= 65;
	/**
	 * One past the highest ID, so it works as a count of save types. It must stay at or below 127
	 * to fit in a byte.
	 */
	public static final byte			SAVE_TYPE_ID_MAX								= 66;

	/**
	 * These are indices into the SAVE_SSDATA_LENGTH (11) slots. BUY_KOUKOKU at 10 is the last
	 * valid index.
	 */
	public static final byte			SAVE_SSDATA_APP_COUNT					= 0;
	public static final byte			SAVE_SSDATA_ACHIEVEMENT					= 6;
	public static final byte			SAVE_SSDATA_REVIEWED					= 9;
	public static final byte			SAVE_SSDATA_BUY_KOUKOKU					= 10;

	public final static byte			SET_EVENT_TRANSFER_DATA          			= 10 ;
	
	public final static byte			SET_EFFECT_EVENT_DATA          			= 50 ;


	public static final byte			INIT_ESCAPE_BUTTON	= 1;

	/** ゲーム開始時からのフェードループカウントMAX */
	public static final byte			START_FAD_MAX_COUNT = 6;


	/** フルオートの最大カウント */
	public static final byte			FULL_AUTO_NOT_MAX_COUNT	= 60;

	/** ポーズからの逃げるボタンの最大カウント */
	public static final byte			PAUSE_ESCAPE_MAX_COUNT	= 6;


	public static final byte			NEW_GAME_MAX_COUNT	= 6;

	/**
	 * SE_KETTEI, SE_SENTAKU and SE_GET_TIKE all hold 0, so these three names give the same index.
	 * Only SE_MODORU differs.
	 */
	private static final int SE_KETTEI							= 0;	//決定
	private static final int SE_MODORU							= 1;	//もどる
	private static final int SE_SENTAKU							= 0;	//選択
	private static final int SE_GET_TIKE							= 0;	//GET


	/** 広告の種類 */
	public static final int KOUKOKU_TYPE_INTA_S = 0 ;

	/** 広告の種類 */
	public static final int KOUKOKU_TYPE_RECT_S = 1 ;

	/** 広告の種類 */
	public static final int KOUKOKU_TYPE_DOUAG_S_ADMOB = 2 ;

	/** 広告の種類 */
	public static final int KOUKOKU_TYPE_DOUAG_S_MAIO= 3 ;

	
	private static final int KOUKOKU_PROC_INTA_WAIT	= 2;
	
	private static final int KOUKOKU_PROC_INTA_WAIT_2	= 3;

	private static final int KOUKOKU_PROC_INTA	= 4;

	private static final int KOUKOKU_PROC_RECT_WAIT	= 5;
	
	private static final int KOUKOKU_PROC_RECT_WAIT_2	= 6;
	
	private static final int KOUKOKU_PROC_RECT	= 7;
	
	private static final int KOUKOKU_PROC_DOUGA_WAIT	= 8;

	private static final int KOUKOKU_PROC_DOUGA_WAIT_2	= 9;
	
	private static final int KOUKOKU_PROC_DOUGA	= 10;

	private static final int KOUKOKU_PROC_HOUSYUU	= 11;

	private static final int KOUKOKU_PROC_END	= 12;

	private static final int KOUKOKU_PROC_YESNO	= 1;

	/**
	 * Ad process states run from INIT (-1) through END (12). Each ad kind has three states in a
	 * row: INTA uses 2 to 4, RECT uses 5 to 7, and DOUGA uses 8 to 10. Every value must stay
	 * distinct.
	 */
	private static final int KOUKOKU_PROC_FAST = 0;

	private static final int KOUKOKU_PROC_INIT	= -1;
	
	/**
	 * The values 0 to 4 are declared out of order. KOU_KOUKOKU_MAX_LENGHT must stay one past the
	 * largest of them.
	 */
	private static final int KOU_STORY_INTA = 1 ;
	private static final int KOU_RESULT_INTA = 2 ;
	private static final int KOU_RESULT_INTA2 = 4 ;
	private static final int KOU_KARUMA_SOZAI_DOUGA = 3 ;
	private static final int KOU_SUGOROKU_DOUGA = 0 ;

	private static final int KOU_KOUKOKU_MAX_LENGHT = 5 ;

	
	private static final int LOGIN_DATA_LOGIN = 0;

	private static final int LOGIN_DATA_SUGOROKU = 1;

	private static final int LOGIN_DATA_KARUMASOZAI = 2;

	private static final int LOGIN_DATA_SHOP = 3;
	
	/**
	 * Count of LOGIN_DATA_ indices 0 to 3.
	 */
	private static final int LOGIN_DATA_MAX_LENGHT = 4;

	
	/**
	 * Ticket limits are counts, not indices.
	 */
	private static final int LOGIN_SUGOROKU_MAX_TIKE = 3;

	/**
	 * Count of LOGIN_BOOST_ indices 0 to 4.
	 */
	private static final int LOGIN_BOOST_MAX_LENGHT = 5;

	private static final int LOGIN_BOOST_SOZAI_2TIKE = 0;
	
	private static final int LOGIN_BOOST_KARUM_2TIKE = 1;
	
	private static final int LOGIN_BOOST_REA_2TIKE = 2;
	
	private static final int LOGIN_BOOST_KARUMA_SOZAI = 3;
	
	private static final int LOGIN_BOOST_SUGOROKU = 4;

	public static final byte LOGIN_RARE_TIKE = 1;
	
	public static final byte LOGIN_KARMA_TIKE = 1;	

	public static final byte LOGIN_MATERIAL_TIKE = 1;

	
	private static final int LOGION_BATTLE_NO_PRE_TIKE = 10;
	private static final int LOGION_KARUMA_SOZAI_MAX_TIKE = 10;
	private static final int LOGION_SUGOROKU_NO_PRE_TIKE = 1;


	/**
	 * Count of message indices 0 to 25. Raise it whenever a MESSAGE_ constant is added past 25.
	 */
	private static final int MESSAGE_TEXT_MAX_LENGHT = 26;

	public static final byte MESSAGE_TEXT_NOTNET = 0;
		
	private static final int MESSAGE_TEXT_NOT_KOUKOKU = 1;

	private static final int MESSAGE_TEXT_NOT_KOUKOKU_2 = 2;

	private static final int MESSAGE_TEXT_NOT_KOUKOKU_3 = 3;

	private static final int MESSAGE_TEXT_NOT_KOUKOKU_4 = 4;
	
	private static final int MESSAGE_TEXT_NOT_ACCESSYESNO_LOAD = 5;

	private static final int MESSAGE_TEXT_NOT_ACCESSYESNO = 6;

	private static final int MESSAGE_TEXT_NO_PREMIAUM = 7;

	private static final int MESSAGE_TEXT_NO_SUGOROKU = 8;

	private static final int MESSAGE_TEXT_NO_KARUMA = 9;

	private static final int MESSAGE_TEXT_NO_SOZAI = 10;

	private static final int MESSAGE_TEXT_GET_SUGOROKU = 11;
	
	private static final int MESSAGE_TEXT_GET_BATTLE= 12;
	
	private static final int MESSAGE_TEXT_GET_KARUMA = 13;

	private static final int MESSAGE_TEXT_GET_SDOZAI = 14;
	
	private static final int MESSAGE_NO_BAT_TIKEIP = 15;
	
	private static final int MESSAGE_NO_SGORO_TIKEI_P = 16;
	
	private static final int MESSAGE_NO_SGORO_TIKEI = 17;
	
	private static final int MESSAGE_DOUGA_SUGOROKU_P = 18;
	
	private static final int MESSAGE_DOUGA_SUGOROKU = 19;
	
	private static final int MESSAGE_DOUGA_KARU_TIKEI_P = 20;
	
	private static final int MESSAGE_DOUGA_KARU_TIKEI = 21;
	/**
	 * Declared out of order: 25 is the highest message index, above 22 to 24.
	 * MESSAGE_TEXT_MAX_LENGHT (26) must stay one past it.
	 */
	private static final int MESSAGE_DOUGA_KARU_TIKEI_NONE = 25;

	private static final int MESSAGE_NOW_ACCESS = 22;
	private static final int MESSAGE_SYSTEMAPP_POINT = 23;
	private static final int MESSAGE_PREMIUM_SYSTEMAPP_POINT = 24;
	
}
