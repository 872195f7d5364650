package syronor.hitpoint.hajun;
import android.graphics.Rect;
import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_Audio;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;
import jp.syronor.backup.CloudBackupInterface;
import syronor.hitpoint.hajun.set.syronorAdvPop;
import syronor.support.kemcoeulalib.syronorEulaClass;

/**
 * Implementing HpLib_Header and GPremiumAppHeader makes their constants visible here without
 * qualification.
 */
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {


	private boolean								logoFlag_0, logoFlag_1;
	private HpLib_Image							logoImage_0, logoImage_1;
	
	public boolean eventFlag;
	private int									nextEventID;
	
	public int									gameTimer;
	private long								playTime;
	private long								Kazan_playTime;

	/**
	 * Five rows of two values each, and row 0 is {0, 0}, meaning no shift. The elements are bytes,
	 * so any added value must stay within -128..127. final fixes only the outer reference; the
	 * rows can still be overwritten.
	 */
	public static final byte[][] BATTLE_NUMBER_RANDOM_POS ={
		{0, 0}, {10, 10}, {-10, 5}, {10, -5}, {-5, -10}
	};
	
	// 画像リスト
	public static String[] mcFileImgList = { "img_hajun", "img_enemy", "img_offer", "img_summon", "img_karma",
		"img_effect", "img_obj", "img_system_battle", "img_menu", "img_system",
		"img_room", "img_result", "img_title", "img_logo","img_chara",	"img_face_00",
		"img_face_01", "img_face_02", "img_face_03", "img_face_04",
		"img_face_05", "img_face_06", "img_face_07", "img_face_08",
		"img_face_09", "img_face_10", "img_face_11", "img_face_12","img_face_13", "img_face_14", "img_face_15","img_face_16",

		"img_bg_0", "img_bg_1", "img_bg_2","img_bg_3", "img_bg_4","img_bg_5", "img_bg_6","img_bg_7", 
		"img_bg_8","img_bg_9", "img_menu_common", "img_menu_area", "img_menu_stage","img_menu_room", "img_menu_grimoire",
		"img_menu_shop", "img_menu_sugoroku","img_warp"
	};

	// アニメリスト
	public static String[] mcFileAnmList = { "anm_hajun", "anm_enemy", "anm_offer", "anm_summon", "anm_karma",
		"anm_effect", "anm_obj", "anm_menu", "anm_system_battle",  "anm_warp"
	};
	
	// SEリスト
	public static String[] seName = { "se00", "se01", "se02", "se03", "se04", "se05", "se06", "se07", "se08", "se09",
		"se10", "se11", "se12", "se13", "se14", "se15", "se16", "se17", "se18", "se19",
		"se20", "se21", "se22", "se23", "se24", "se25", "se26", "se27", "se28", "se29",
		"se30", "se31", "se32", "se33", "se34", "se35", "se36", "se37", "se38", "se39",
		"se40", "se41", "se42", "se43", "se44", "se45", "se46", "se47", "se48", "se49",
		"se50", "se51", "se52", "se53", "se54", "se55", "se56", "se57", "se58", "se59",
		"se60", "se61", "se62", "se63", "se64", "se65", "se66", "se67", "se68", "se69",
		"se70", "se71"
	};
	
	private HpLib_Image[]						menuImage;
	
	private byte[]								menuAnimeActionKind;
	
	private byte								menuListTypeKind;//メニューリスト選択ボタンの種類
	private short[][]							menuImageDrawLayer;
	private short								menuImageDrawLength;
	private int[]								menuImageDrawFlag;
	private boolean[]							menuImageState;
	private	short[]								menuImageKind;
	private float[]								menuImageColorFilter;
	private boolean[]							menuImageColorFilterFLag;
	private short[]								menuImageSrcX;
	private short[]								menuImageSrcY;
	private short[]								menuImageSrcW;
	private short[]								menuImageSrcH;
	private byte[]								menuAddBlendFlag;
	
	private	float[]								menuAnimeScale;
	private	float[]								menuAnimeDrawX;
	private	float[]								menuAnimeDrawY;
	private	byte[]								menuAnimeXmlKind;
	
	
	
	private byte[]								menuListImageKind;
		
	private short								monsterIndex;
	private HpLib_Image[]						monsIconImage;
	
	private short								gameOverCount2;
	private short								gameOverAlpha2;
	private short								gameOverAlpha3;
	private Vector2								gameOverTouchVector;
	private GVariableImage						gameOverWindow;
	
	public GFace								gFace;
	
	private byte gameOverKind;
	private short gameOverCount;
	private short gameOverAlpha;
	
	private short								resultCount;
	private short								resultAlpha;
	private short								resultStarAlpha_0, resultStarAlpha_1;
	private boolean								resultRankFlag;
	private byte 								resultRank;
	/**
	 * As a byte this holds -128..127. A value above 127 wraps negative when narrowed, so 200
	 * becomes -56.
	 */
	private byte								resultButtonAlpha;
	private byte								resultButtonAlphaCount;
	private byte								resultButtonScaleCount;
	private boolean								resultServantFlag;
	private boolean								resultMaterialFlag;
	private byte								resultServantCount;
	private short								resultServantIndex;
	private short								resultMaterialX, resultMaterialY;
	private String								resultMaterialName;
	private short								resultEnemyAnimeTimer;
	private HpLib_Image[]						resultImage;
	private boolean								ResultKoukokuFlag;
	
	//メニューシーン
	private byte								menuSceneKind;
	private byte								menuEventKind;
	private byte								menuRunSceneKind;
	private GDropItem							gDrop;
	
	public GEvent								gEvt;
	private GKarma								gKarma;
	
	private boolean								gotoAreaFlag;
	private short								gotoAreaKind;
	private short								gotoAreaAlpha;
	
	public boolean Talk_flagEvent;

	public boolean NDS_isSystemMessageNow;
	public boolean add_isSystemMessageNow;
	private int add_systemMessageRow;
	private int add_systemMessageWidth;
	private int add_systemMessageY;
	private int add_systemMessageDispTimer;
	
	private int									drawCount;
	private short[]								drawIndex;
	private short[]								drawX, drawY;
	private byte[]								drawType;
	private short[]								drawOrder;
	
	
	// 課金

	private byte								billingItemKind_0;
	private byte								billingItemKind_1;

	private boolean								fullAutoNotFlag, fullAutoEnable;
	private byte								fullAutoNotCount;
	

	/**
	 * Two inner arrays of 22 entries each. Entry n of the first corresponds to entry n of the
	 * second, and entries 4 and 5 are identical in both. A new title has to go into both arrays at
	 * the same position, or one index will pair mismatched text. final fixes only the outer
	 * reference; the inner arrays can still be written.
	 */
	public static final String[][] SAVE_SLOT_STRING = {
		{
			"\u54c8\u91d1\u5927\u4eba\u7684\u8fd0\u52a8\u4f1a",
			"\u8083\u6e05\u9003\u8d70\u7684\u4ec6\u4ece\u5427",
			"\u817b\u5473\u4e86\uff01\u3000\u56de\u54c8\u91d1\u57ce\u53bb",
			"\u827e\u739b\u767b\u573a\uff01",
			"\u4e0e\u827e\u739b\u7684\u60e9\u7f5a\u7ade\u4e89",
			"\u4e0e\u827e\u739b\u7684\u60e9\u7f5a\u7ade\u4e89",
			"\u679c\u7136\u8fd8\u662f\u817b\u5473\u4e86\uff01\u3000\u56de\u57ce\u91cc\u53bb",
			"\u8ffd\u8d76\u827e\u739b\u6765\u5230\u960e\u9b54\u5730\u72f1",
			"\u9192\u6765\u7684\u54c8\u91d1\u3001\u53bb\u5bfb\u627e\u54e5\u987f\u5427",
			"\u53d1\u73b0\u65b0\u4e16\u754c\uff01\u3000\u53bb\u4fb5\u7565\u5427\uff01",
			"\u8083\u6e05\u80cc\u53db\u8005\u54e5\u987f",
			"\u7ee7\u7eed\u4fb5\u7565\uff01\u3000\u5bfb\u627e\u9003\u8d70\u7684\u54e5\u987f",
			"\u7ee7\u7eed\u8083\u6e05\u80cc\u53db\u8005\u54e5\u987f",
			"\u7ee7\u7eed\u4fb5\u7565\uff01\u3000\u5bfb\u627e\u4f1f\u5927\u4e4b\u4eba",
			"\u5411\u7740\u66f4\u9ad8\u5904",
			"\u8ffd\u8d76\u521b\u9020\u4e3b\u6765\u5230\u5929\u7a7a\u96ea\u539f",
			"\u8083\u6e05\u523a\u5ba2\u6885\u5c3c",
			"\u8083\u6e05\u80cc\u53db\u8005\u4eec",
			"\u5bf9\u51b3\uff01\u3000\u4f1f\u5927\u4e4b\u4eba",
			"\u8083\u6e05\u521b\u9020\u4e3b\u3001\u593a\u8fd8\u5973\u4ec6",
			"\u6218\u8d25\u7684\u521b\u9020\u4e3b\u3001\u4e4b\u540e\uff65\uff65\uff65",
			"\u54c8\u91d1\u5927\u4eba\u662f\u7b2c\u4e00\u540d\uff01\u3000\u60e9\u7f5a\u5f00\u59cb\uff01",
		},
		
		{
			"Hadjane's Sports Day",
			"Purge The Fleeing Minions",
			"Enough! Return To Hadjane's Castle",
			"Yama Appears",
			"Punishment Battle With Yama",
			"Punishment Battle With Yama",
			"Enough Again! Return To The Castle",
			"To Yamaland, In Pursuit Of Yama",
			"Hadjane Awakens. Find Gordon!",
			"A New World Discovered! Invade!",
			"Purge Gordon The Traitor",
			"Invasion Recommence! Find The Escaped Gordon",
			"Purge Gordon The Traitor Again",
			"Invasion Recommence! Find Zeus!",
			"Even Higher",
			"In Pursuit Of The Master of Creation",
			"Purge The Assassin Melanie",
			"Purge The Traitors",
			"Showdown With Zeus!",
			"Purge The Master Of Creation, And Get Back The Maid",
			"The Master Of Creation Defeated, And Afterwards...",
			"Hadjane Is Number One! Begin Punishments!",
	}};
	
	/**
	 * Two parallel inner arrays of 26 entries each, in the same order as SAVE_SLOT_STRING. The
	 * empty strings hold their slots so later messages keep their indices; removing one shifts
	 * every message after it. The %r markers and the <...> placeholders are written with the same
	 * escapes in both rows, so keep them identical in form when editing either row. The field is
	 * not final, so the whole table can be reassigned at runtime.
	 */
	public static String[][] InputMessage = {
		{
			"\u8054\u7f51\u5931\u8d25%r\u8bf7\u786e\u8ba4\u8054\u7f51\u72b6\u6001",
			"",
			"",
			"\u64ad\u653e\u89c6\u9891\u5e7f\u544a\u5931\u8d25%r\u8bf7\u786e\u8ba4\u8054\u7f51\u72b6\u6001",
			"",
			"",
			"",
			"",
			"\u89c6\u9891\u5e7f\u544a\u4e2d\u9014\u88ab\u5173\u95ed\u4e86%r\u9700\u8981\u5168\u90e8\u89c2\u770b\u5b8c\u6bd5%r\u624d\u80fd\u5165\u624b\u53cc\u516d\u5238",
			"\u89c6\u9891\u5e7f\u544a\u4e2d\u9014\u88ab\u5173\u95ed\u4e86%r\u9700\u8981\u5168\u90e8\u89c2\u770b\u5b8c\u6bd5%r\u624d\u80fd\u83b7\u5f97\u5361\u5c14\u739b\u548c\u7d20\u6750\u7ffb\u500d\u7684\u6548\u679c",
			"",
			"\u53cc\u516d\u5238<\u6570\u5b57>\u679a\u3001\u5165\u624b\u4e86",
			"",
			"\u5361\u5c14\u739b\u4e0e\u7d20\u6750\u7ffb\u500d\u4e86",
			"",
			"",
			"",
			"",
			"",
			"\u8981\u89c2\u770b\u89c6\u9891\u5e7f\u544a%r\u6765\u83b7\u5f97<\u6570\u5b57>\u679a\u53cc\u516d\u5238\u5417\uff1f%r(\u4e00\u5929\u5185\u53ef\u4f7f\u7528\u6b21\u6570\u3001\u8fd8\u5269<\u56de\u6570>\u6b21%r \u203b\u6bcf\u59290\u70b9\u65f6\u91cd\u7f6e\uff09",
			"\u8981\u5c06\u83b7\u5f97\u7684\u5361\u5c14\u739b\u4e0e\u7d20\u6750\u7ffb\u500d\u5417\uff1f%r(\u4e00\u5929\u5185\u53ef\u4f7f\u7528\u6b21\u6570\u3001\u8fd8\u5269<\u56de\u6570>\u6b21%r \u203b\u6bcf\u59290\u70b9\u65f6\u91cd\u7f6e\uff09",
			"\u8981\u89c2\u770b\u89c6\u9891\u5e7f\u544a%r\u4f7f\u83b7\u5f97\u7684\u5361\u5c14\u739b\u4e0e\u7d20\u6750\u7ffb\u500d\u5417\uff1f%r(\u4e00\u5929\u5185\u53ef\u4f7f\u7528\u6b21\u6570\u3001\u8fd8\u5269<\u56de\u6570>\u6b21%r \u203b\u6bcf\u59290\u70b9\u65f6\u91cd\u7f6e\uff09",
			"\u8054\u7f51\u4e2d",
			"\u786e\u8ba4\u8d2d\u5165\u5e7f\u544a\u5c4f\u853d\u529f\u80fd%r\u672a\u53cd\u6620\u7684800P\u5df2\u53cd\u6620",
			"\u9886\u53d6\u4e86\u8d85\u7ea7\u7279\u5178",
			"\u73b0\u5728\u65e0\u6cd5\u4f7f\u7528%r\u5df2\u8d85\u8fc7\u6bcf\u5929\u7684\u4f7f\u7528\u6b21\u6570\u4e0a\u9650\u3001%r\u6216\u5904\u4e8e\u672a\u8054\u7f51\u72b6\u6001%r(\u6bcf\u5929\u7684\u4f7f\u7528\u53ef\u80fd\u6b21\u6570\u4f1a\u57280\u70b9\u65f6\u91cd\u7f6e\uff09",
		},
		
		{
			"Could not connect to the network.%rPlease check your connection.",
			"",
			"",
			"Could not display video ads.%rPlease check your connection.",
			"",
			"",
			"",
			"",
			"The video ad was canceled part-way through.%rYou can only gain Board Game Tickets when you watch all the way to the end.",
			"The video ad was canceled part-way through.%rKarma and material are only doubled when you watch all the way to the end.",
			"",
			"<\u6570\u5b57> Board Game Ticket(s) gained.",
			"",
			"Karma and material have been doubled.",
			"",
			"",
			"",
			"",
			"",
			"Do you want to watch a video ad,%rand gain <\u6570\u5b57> Board Game Ticket(s)?%r(You can use this <\u56de\u6570> more times today.)",
			"Do you want to double the Karma and material%ryou gained?%r(You can use this <\u56de\u6570> more times today.)",
			"Do you want to watch a video ad, and double%rthe Karma and material you gained?%r(You can use this <\u56de\u6570> more times today.)",
			"Connecting",
			"Confirming purchase of 'Remove Ads'.%r800P added to total.",
			"Premium benefits gained.",
			"This cannot be used now.%rYou may have already used this the maximum%rnumber of times for one day, or you may be offline.",
	}};
	
	/**
	 * LOGION_BATTLE_TIKE and LOGION_SUGOROKU_TIKE hold the same four values but are separate
	 * arrays, so editing one leaves the other unchanged. Valid indices are 0 to 3 for both.
	 */
	private static final int[] LOGION_BATTLE_TIKE = {3, 3, 5, 7};
	private static final int[] LOGION_SUGOROKU_TIKE = {3, 3, 5, 7};
	
	/**
	 * These ten fields are static and not final. One value is shared by every GMain instance, and
	 * an assignment from any instance changes it for all of them. They come in _VIEW /
	 * _VIEWKAKURITU pairs. Every _VIEWKAKURITU starts at 100, and every _VIEW starts at 1 except
	 * KOUKOKU_RESULT_VIEW, which starts at 2.
	 */
	private static int KOUKOKU_SUGOROKU_VIEW = 1;
	private static int KOUKOKU_SUGOROKU_VIEWKAKURITU = 100;
	private static int KOUKOKU_STORY_VIEW = 1;
	private static int KOUKOKU_STORY_VIEWKAKURITU = 100;
	private static int KOUKOKU_RESULT_VIEW = 2;
	private static int KOUKOKU_RESULT_VIEWKAKURITU = 100;
	private static int KOUKOKU_KARUMA_VIEW = 1;
	private static int KOUKOKU_KARUMA_VIEWKAKURITU = 100;
	private static int KOUKOKU_SOZAI_VIEW = 1;
	private static int KOUKOKU_SOZAI_VIEWKAKURITU = 100;
	
	private boolean KoukokuDrawViewFlag;
	private boolean KouokkuDialogCheck;
	private int koukokuActNum;
	private int koukokuActType;
	private int koukokuCorsol;
	public boolean koukokuDialogFlag;
	private boolean koukokuDialogObjFlag;
	private short koukokuDialogProc;
	private int koukokuDialogType;
	private int koukokuDialogWait;
	private boolean koukokuProcFlag;
	private int koukokuTypenum;
	
	private short d_servantKind;
	
	private boolean								menuRoomPreviewFlag;
	private byte								menuRoomFrontDrawIndex;
	private boolean								menuRoomFrontDrawFlag;
	private short								menuRoomFrontDrawKind;
	
	public	byte								menuSelectStageKind;
	public	byte								menuSelectStagePrevKind;
	public byte menuStageStartNumber;
	private short		menuServantImageKind, menuServantImageKindPrev;
	private byte		menuEventDisableType;
	private byte								bgKind, bgChangeKind;
	private byte								bgPrevKind;
	private HpLib_Image[]						bgImage;
	private byte								allMapPosIndex;
	private byte								allMapPosKind;
	private byte								allMapPosPrevIndex;
	private byte								d_debugScene;
	private GList								d_debugMenuList;
	private boolean								d_debugButtonFLag;
	private GButtonRect							d_debugButton, d_debugOtherButton, d_debugReturnButton;
	private GList								d_debugGrimoireList;
	private GList								d_debugLevelUpList;
	private GList								d_debugSetSkillList;
	private GList								d_debugServantGetList;
	private GList								d_debugStateList;
	private GList								d_debugGetKarmaList;
	private GList								d_debugMaterialList;
	private GList								d_debugWeaponEquipList;
	private GList								d_debugWeaponListList;
	private GList								d_debugReleaseAreaList;
	private GList								d_debugChangeAreaList;
	private GList								d_debugMapLayerList;
	private GList								d_debugEventFlagList;
	private GList								d_debugChangeFpsList;
	private GList								d_debugBgmList;
	private GList								d_debugSeList;
	private GList								d_debugPresentList;
	private GList								d_debugRoomItemList;
	private GList								d_debugStatusDrawList;
	private GList								d_debugRectDrawList;
	private GButton								gameOverButton0, gameOverButton1, gameOverButton2, gameOverButton3, gameOverButton4;
	private byte								configKind;
	public byte									configSaveLoadKind;
	private byte								configPrevMode;
	private GList[]								configList;
	
	private GButton								logBackButton;
	private GButton[]							configButton;
	private GString[] 							menuString;
	private boolean								holdTouchCancelFlag;
	private byte								eventerRectCount;
	private int									AccessNumBangou;
	
	public HpLib_Audio							gAp;						// サウンド管理クラス
	private GCamera								gCam;						// カメラクラス
	private GCollisionControl					gCol;						// 衝突判定管理クラス
	public GEffectLIst							gEffList;						// エフェクトリスト
	// 敵クラス
	public GEnemy								gEnemy;
	public GMessage								gMes;						// メッセージクラス
	// 召喚クラス
	public GSummon								gSummon;
	// 従者クラス
	public GServant								gServa;
	public GMap									gMap;
	public GOffer								gOffer;
	public GSelect								gSel;
	public GSkill								gSkill;
	public GSkillList							gSkillList;
	private GSkillReaderList					gSkillReaderList;
	public GWeaponList							gWeaponList;
	private GGrowList							gGrowList;
	private GMaterialList						gMaterialList;
	private GObject								gObj;
	private GObjectList							gObjList;
	
	private boolean											menuInitFlag;
	private short											menuLevelRedoPrevLevel;
	
	private byte battleEffectKind;
	private short battleEffectCount;
	private short[] battleNumberX, battleNumberY, battleNumberAlpha;
	private byte[] battleNumberCount, battleNumberKind;
	private int[] battleNumberValue;
	private byte[] battleNumberValueSize;
	public byte battleNumberRandomCount;
	private short battleNumberFirstPost, battleNumberLastPos;
	
	public GHajun gHajun;
	
	private	int autoSaveFlag;
	private	int autoSaveNext;
	public AsyncHttpRequest asyncReq;
	public CloudBackupInterface cbInterface;
	private syronorEulaClass kec;
	public Runnable pri_runnable;
	private boolean									messageWindowFlag, rebagachaFlag, rebagachaFlag_2;
	private byte									rebagachaCount, rebagachaAnime;
	private byte									awakeStopCount;
	private boolean									awakeStopFlag;
	
	private	short[] 								menuImageX;  	
	private short[] 								menuImageY;  	
	private short[] 								menuImageScaleW;
	private short[] 								menuImageScaleH;
	private short[] 								menuImageAlpha;
	
	private GList[] menuList;
	private int CopymenuListNum;
	public short menuWeaponIndex;
	private GButton[] menuButton;
	
	
	private  boolean 	menuRoomTouchFlag;
	private  boolean 	menuRunTouchFlag;
	private  Vector2	menuRunTouchVector;
	private byte menuRoomEditPrev;
	private short menuRoomEditPrevKind;
	private byte menuRoomEditPrevPos;
	private byte menuRoomEditPrevFlip;
	private byte menuRoomStartIndex;
	private byte menuRoomItemPos;
	
	private  GVariableImage[] menuVariableImage;
	private  GButtonRect[]	 menuButtonRect;
	private  GButtonVariable[] menuButtonVariable;
				
	private  short[] 								menuRectWidth;        
	private  short[] 								menuRectHeight;       
	private  int[]   		 						menuRectColor;  
	private short[] 								menuRectAlpha;
	private boolean[] 								menuRectFlag;
	private short[]									menuRectDrawX;
	private short[]									menuRectDrawY;
	
	
	private HpLib_Image[] menuRoomImage;
	private HpLib_Image[] menuAreaImage;
	private HpLib_Image[] menuGrimoireImage;
	
	private HpLib_Image[] menuStageImage;
	private HpLib_Image[] menuShopImage;
	private HpLib_Image[] menuSugorokuImage;
	private HpLib_Image[] menuCommonImage;
	private HpLib_Image   adOfflineImage;
	
	
	
	
	private HpLib_AnimeData[]						menuAnime;
	private short							menuAnimetionCount;
	private byte[] menuAnimeTimer;
	private  Rect[]								menuAnimeRect;
	private boolean[]							menuAnimeState;
	private short 													autoBattleCount, autoBattleTextNextCount, autoBattleSysTextCount;
	private GButton													autoBattleCancelButton;

	private boolean													eventLogFlag;
	private short													eventLogY;
	public byte														menuStageMoveType;
	private boolean													eventLogRunFlag;
	private boolean													eventMenuFlag;
	private byte												eventMenuMoveType;
	private long												flipTime;
	private long												flipOldTime;
	private	int adMenuStateTimer;
	private	boolean adOfflineDispFlag;
	
	private short													eventLogScrollY;
	private short													eventLogScrollMaxY;
	private float													eventLogScrollBarH;

	private		GButton[]							resultButton;
	private		GList[]								resultList;

	private byte													levelGaugePoint;
	private short													levelGaugeLength;
	private byte													materialConvertLength;
	private boolean													eventLogDeleteFlag;
	private boolean													menuLevelRedoFlag;
	
	private byte													resultDialogType;
	
	
	private Vector2													configMusicTouchVector;
	private byte													configMusicTouchKind;
	
	private boolean													eventRunInit;
	
	private Vector2													eventLogScrollVec;
	private Vector2[]												eventLogScrollVecHold;
	private byte													eventLogScrollHoldCount;
	private Vector2													eventLogScrollVecPrev;
	private float													eventLogScrollAddY;
	
	private boolean													eventMenuTouchFlag;
	public boolean													eventSkipRunFlag, eventExitRunFlag;
	private boolean													eventSkipFlag, eventExitFlag;
	private short													eventSkipY, eventExitY;
	private short													eventMessageTouchWaitFlashCount;
	
	private byte													pauseEscapeCount;
	private boolean													pauseEscapeFlag;
	
	private byte													resultAreaIndex;
	private GVariableImage											dropBackImage;
	
	public GMonsterList												gMosList;
						
	private boolean													configFlag;
	private GVariableImage[]										configVariableImage;
	private boolean 												menuInitDrawBreakFlag;

	private int														chargesPoint;
	private short[]													menuAnimeImageKind;
	
	private boolean													resultServantWaitFlag, resultServantWaitFlag2;
	
	public HpLib_GSystem											gSys;						// システム管理クラス
	public HpLib_Graphics											g;							// 描画管理クラス

	
	public syronorAdvPop												advView;

}
