package syronor.hitpoint.hajun;

import android.os.Handler;
import jp.co.cymevan.library.HpLib_OpenGLView;
import syronor.hitpoint.hajun.kemcosupportlibraly.syronorGCM;

/**
 * Every final field below has no initializer, so each constructor must assign each one exactly
 * once or the class will not compile. Adding a final field means adding its assignment to every
 * constructor.
 */
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader
{

	//素材取得リスト系
	public final byte MENU_MATERIAL_GET_LIST_SCROLL_BAR_X;
	/**
	 * A byte layout value can only hold -128 to 127. That is why this scroll bar height is a short
	 * while its X and limit height are bytes; a value that grows past 127 needs its field widened
	 * to short.
	 */
	public final short MENU_MATERIAL_GET_LIST_SCROLL_BAR_H;
	public final byte MENU_MATERIAL_GET_LIST_SCROLL_BAR_LIMIT_H;
	public final byte MENU_MATERIAL_GET_LIST_SELECT_X;
	public final byte MENU_MATERIAL_GET_LIST_SELECT_Y;
	public final short MENU_MATERIAL_GET_LIST_SELECT_W;
	public final byte MENU_MATERIAL_GET_LIST_SELECT_H;
	public final byte MENU_MATERIAL_GET_LIST_ICON_X;
	public final byte MENU_MATERIAL_GET_LIST_STRING_X_1;
	public final byte MENU_MATERIAL_GET_LIST_STRING_Y_1;
	public final byte MENU_MATERIAL_GET_LIST_STRING_Y_2;
	//素材取得ダイアログ
	public final short MENU_MATERIAL_GET_DIALOG_WIDTH;
	public final short MENU_MATERIAL_GET_DIALOG_HEIGHT;
	public final short MENU_MATERIAL_GET_DIALOG_BUTTON_X;
	public final byte MENU_MATERIAL_GET_DIALOG_BUTTON_Y;
	public final byte MENU_MATERIAL_GET_DIALOG_AREA_WINDOW_Y;

	public final byte MENU_MATERIAL_KARMA_WINDOW_Y;
	public final short MENU_MATERIAL_KARMA_WINDOW_WIDTH;
	public final short MENU_MATERIAL_KARMA_WINDOW_HEIGHT;
	public final byte MENU_MATERIAL_KARMA_INSIDE_Y;
	public final short MENU_MATERIAL_KARMA_INSIDE_WIDTH;
	public final short MENU_MATERIAL_KARMA_INSIDE_HEIGHT;
	public final short MENU_MATERIAL_KARMA_DECIDE_BUTTON_X;
	public final byte MENU_MATERIAL_KARMA_DECIDE_BUTTON_Y;
	public final byte MENU_MATERIAL_KARMA_FRAME_Y;
	public final byte MENU_MATERIAL_KARMA_ICON_X;
	public final byte MENU_MATERIAL_KARMA_ICON_Y;
	public final byte MENU_MATERIAL_KARMA_STRING_X_1;
	public final byte MENU_MATERIAL_KARMA_STRING_X_2;
	public final byte MENU_MATERIAL_KARMA_STRING_X_3;
	public final byte MENU_MATERIAL_KARMA_STRING_Y_1;
	public final byte MENU_MATERIAL_KARMA_STRING_Y_2;

	public final byte MENU_BILLING_OUT_FRAME_X;
	public final byte MENU_BILLING_OUT_FRAME_Y;
	public final byte MENU_BILLING_CATEGORY_X;
	public final byte MENU_BILLING_CATEGORY_Y;
	public final byte MENU_BILLING_CATEGORY_X_MARGIN;
	
	public final byte MENU_DICE_BUTTON_X;
	public final byte MENU_DICE_BUTTON_Y;
	public final byte MENU_DICE_FRAME_X;
	public final short MENU_DICE_FRAME_Y;
	
	public final byte MENU_DICE_STRING_X_1;
	public final byte MENU_DICE_STRING_X_2;
	
	public final byte MENU_STAGE_HAJUN_POS_X;
	public final byte MENU_STAGE_HAJUN_POS_Y;
	
	public final short MENU_DICE_WINDOW_W;
	public final short MENU_DICE_WINDOW_H;
	
	public final byte MENU_DICE_GET_WINDOW_Y;
	public final short MENU_DICE_GET_WINDOW_W;
	public final short MENU_DICE_GET_WINDOW_H;
	public final byte MENU_DICE_BACK_BUTTON_X;
	public final byte MENU_DICE_BACK_BUTTON_Y;
	public final short MENU_DICE_BACK_BUTTON_W;
	public final short MENU_DICE_BACK_BUTTON_H;
	public final byte MENU_DICE_Y;
	public final byte MENU_DICE_BAND_X;
	public final byte MENU_DICE_BAND_Y;

	public final short MENU_DICE_ITEM_FRAME;
	public final byte MENU_DICE_DECIDE_BUTTON_Y;
	
	
	public final byte MENU_MAP_NAME_BAND_Y;	//マップ名表示パネル関連
	/**
	 * A width stored in a byte tops out at 127. A larger value must not be cast in, because the
	 * cast wraps it to a negative number; for example (byte)200 is -56.
	 */
	public final byte MENU_MAP_NAME_BAND_W;
	public final byte MENU_MAP_NAME_STRING_X;
	public final byte MENU_MAP_NAME_STRING_Y;
	public final byte MENU_STAGE_TEXT_LINE_X;
	public final byte MENU_STAGE_TEXT_LINE_Y;

	public final byte MENU_STAGE_STRING_X_1;
	public final byte MENU_STAGE_STRING_X_2;
	public final byte MENU_STAGE_STRING_Y_1;
	public final byte MENU_STAGE_STRING_Y_2;
	public final byte MENU_STAGE_STRING_Y_3;

	public final byte MENU_DICE_NUMBER_Y;
	public final byte MENU_DICE_NUMBER_ADD_Y;
	/**
	 * Java adds byte values as ints, so MENU_DICE_NUMBER_Y plus any multiple of
	 * MENU_DICE_NUMBER_ADD_Y does not wrap unless the result is stored back into a byte. For
	 * example, 100 + 100 gives 200 as an int.
	 */
	public final short MENU_DICE_NUMBER_MAX_Y;

	public final float MENU_DICE_NUMBER_SIZE_RATE;
	public final float MENU_DICE_NUMBER_ADD_SIZE_RATE;
	public final float MENU_DICE_NUMBER_RATE;

	/**
	 * Both dice waits are bytes, so neither can be set above 127.
	 */
	public final byte MENU_DICE_WAIT_1;
	public final byte MENU_DICE_WAIT_2;

	public final byte MENU_DICE_STRING_Y_1;
	public final byte MENU_DICE_STRING_Y_2;
	public final byte MENU_DICE_STRING_Y_3;
	public final byte MENU_DICE_STRING_Y_4;
	
	/**
	 * final fixes only the outer array reference. The rows and their entries can still be changed
	 * after construction.
	 */
	public final short[][] MENU_DICE_POS;
	
	public final byte MENU_AREA_NAME_FRAME_X;
	public final short MENU_AREA_NAME_FRAME_Y;
	public final byte MENU_AREA_NAME_FRAME_W;

	public final byte MENU_AREA_NAME_FRAME_ADD_X;
	public final byte MENU_AREA_NAME_FRAME_ADD_Y;

	public final short MENU_STAGE_HAJUN_SPEED;

	public final short MENU_STAGE_WINDOW_W;
	public final short MENU_STAGE_WINDOW_H;
	public final byte MENU_STAGE_WINDOW_EXIT_X;
	public final byte MENU_STAGE_WINDOW_EXIT_Y;
	
	public final byte MENU_STAGE_WINDOW_BATTLE_X;
	public final byte MENU_STAGE_WINDOW_BATTLE_Y;
	public final byte MENU_STAGE_WINDOW_BATTLE_OPTION_X_1;
	public final byte MENU_STAGE_WINDOW_BATTLE_OPTION_X_2;
	public final byte MENU_STAGE_WINDOW_BATTLE_OPTION_Y;
	
	//戦闘モンスター
	public final byte MENU_STAGE_MONSTER_WINDOW_X;			//モンスターウィンドウ
	public final byte MENU_STAGE_MONSTER_WINDOW_Y;
	public final short MENU_STAGE_MONSTER_WINDOW_W;
	public final byte MENU_STAGE_MONSTER_WINDOW_H;
	public final byte MENU_STAGE_MONSTER_FRAME_X_1;
	public final byte MENU_STAGE_MONSTER_FRAME_X_2;
	public final byte MENU_STAGE_MONSTER_FRAME_Y;
	public final byte MENU_STAGE_MONSTER_BOSS_ICON_Y;
	public final byte MENU_STAGE_MONSTER_BOSS_ICON_W;
	public final byte MENU_STAGE_MONSTER_BOSS_ICON_H;

	//バトルリワードウィンドウ
	public final short MENU_STAGE_REWARD_WINDOW_Y;
	public final short MENU_STAGE_REWARD_WINDOW_H;
	public final byte MENU_STAGE_REWARD_LIST_BASE_Y;

	public final byte MENU_STAGE_REWARD_LIST_MARGIN_X;
	public final byte MENU_STAGE_REWARD_LIST_MARGIN_Y;
	
	public final byte MENU_STAGE_REWARD_LIST_CAMERA_Y;
	
	public final byte MENU_STAGE_REWARD_LIST_SCROLL_BAR_X;
	public final short MENU_STAGE_REWARD_LIST_SCROLL_BAR_H;
	public final byte MENU_STAGE_REWARD_LIST_SCROLL_BAR_L;
	
	//チケットの位置
	public final byte MENU_STAGE_TICKET_FRAME_X;
	public final byte MENU_STAGE_TICKET_FRAME_Y;			//左上座標Y
	public final short MENU_STAGE_TICKET_FRAME_W;
	
	public final byte MENU_STAGE_TICKET_X;
	public final byte MENU_STAGE_TICKET_Y;

	//ステージダイアログ
	public final short MENU_STAGE_DIALOG_WINDOW_W;
	public final short MENU_STAGE_DIALOG_WINDOW_H;
	public final byte MENU_STAGE_DIALOG_STRING_X_1;
	public final byte MENU_STAGE_DIALOG_STRING_Y_1;
	public final byte MENU_STAGE_DIALOG_STRING_Y_2;
	public final short MENU_STAGE_DIALOG_STRING_Y_3;
	public final short MENU_STAGE_DIALOG_STRING_Y_4;
	public final short MENU_STAGE_DIALOG_BUTTON_X;
	public final byte MENU_STAGE_DIALOG_BUTTON_Y;
	public final byte MENU_STAGE_DIALOG_ICON_X_1;
	public final short MENU_STAGE_DIALOG_ICON_Y_1;

	public final byte MENU_STAGE_ENEMY_NAME_WINDOW_Y_1;		//左上座標Y
	
	//宿画面用
	private byte[] roomDecoratePosition;
	private byte[] roomCharaPosition;
	private byte[] roomCharaNextPosition;
	private short[] roomCharaMoveCount;
	private short[] roomCharaMoveMaxCount;
	private byte[] roomCharaMoveDir;
	private byte[] roomCharaMoveLength;
	private byte[] roomCharaState;
	private byte[] roomCharaMoveX;
	private byte[] roomCharaMoveY;
	private boolean helpDialogFlag;
	private boolean titleBackDialogFlag;
	private boolean tutkeBackRunFlag;
	/**
	 * This count is a byte, so incrementing it past 127 wraps it to -128. Any limit it is compared
	 * against must stay at or below 127, or the comparison never succeeds.
	 */
	private byte titleBackRunCount;
	private boolean newGameClearFlag;
	private boolean gameEscapeDialogFlag;
	/**
	 * These upper-case sizes are not final, so unlike the final layout fields above they can be
	 * assigned after construction.
	 */
	private short BILLING_DIALOG_WINDOW_W;
	private short BILLING_DIALOG_WINDOW_H;
	private byte BILLING_DIALOG_STRING_Y_1;
	private byte BILLING_DIALOG_STRING_Y_2;
	private short LEVEL_UP_BACK_DIALOG_WINDOW_W;
	private short LEVEL_UP_BACK_DIALOG_WINDOW_H;
	private byte LEVEL_UP_BACK_DIALOG_STRING_Y_1;
	private byte LEVEL_UP_BACK_DIALOG_STRING_Y_2;
	private byte statusPrev;
	private byte grimoirePrev;
	
	private byte stageSelectBackImageKind;
	private boolean stageSelectBackFlag;
	private byte stageSelectBackPos;
	
	/**
	 * Like the billing dialog sizes, these are not final and can be set at any time after
	 * construction.
	 */
	private short STAGE_SELECT_GO_DIALOG_WINDOW_W;
	private short STAGE_SELECT_GO_DIALOG_WINDOW_H;
	private byte STAGE_SELECT_GO_DIALOG_STRING_Y_1;
	private byte STAGE_SELECT_GO_DIALOG_STRING_Y_2;
	
	private float roomGridAddColor;
	private float d_getEffectRotate;
	private boolean openingMoveInitFlag;
	private byte titleBackFlag;
	
	//クラウド用
	private boolean cloudBackupDialogFlag;
	//日本語対応のための変数
	private int prevSelectLanguage;
	//クラウド初期化が終了しているか
	private boolean cloudInitWaitFlag;
	//クラウド初期化待機用カウント
	private int cloudInitWaitCount;
	
	/**
	 * final fixes only the outer references of PLAN_NAME and PLAN_TEXT. Their rows and strings can
	 * still be replaced.
	 */
	private final String[][] PLAN_NAME;
	private final String[][] PLAN_TEXT;
	
	private boolean saveDataSlotOldDataFlag;
	
    //選択ボタンのID
    private int SELECT_ID_ANA_OK;
    private int SELECT_ID_ANA_NG;
    private int SELECT_ID_EULA_OK;
    private int SELECT_ID_EULA_NG;
    private int SELECT_ID_APP_OK;
    private int SELECT_ID_APP_NG;
    private int SELECT_ID_REVIEW_OK;
    private int SELECT_ID_REVIEW_NO;
    private int SELECT_ID_KOUKOKU_OK;
    private int SELECT_ID_KOUKOKU_NG;
    private int SELECT_ID_LANGUAGE_JA;
    private int SELECT_ID_LANGUAGE_EN;
    private int SELECT_ID_MAX;
    private GButton[] selectButton;
	private String[][] Select_str_array;
	
    private String[] add_systemMessageMoji;
    private boolean add_systemMessageLefty;
    public  boolean kakinProcNewProc;
    public  boolean kakinProcGoSet;
    
    
    GProductShop gPShop;

    //-------------------------------------
    // その他
    //-------------------------------------
    public  boolean GCMActiveFlag;
	private String GCM_PROJECT_NO;
	private syronorGCM main_gcm;
	
    public  boolean appCrack;
    public  boolean isIya;
    public  int[] sysSaveData;
    private boolean OtoiAcessFlag;
    //広告関係
    public  boolean isAdvView;
    public  boolean nowAdvCreateRunnable;
    public  boolean advOn;
    public  boolean advOff;
    public  boolean isAdvOn;
    public  boolean AdvOnNow;
    public  boolean nowAdvMainRunnable;
    public  boolean nowAdvMainRunnableCheck;

    //---------------------------------------
    //	メニュー関係(共通分)
    //---------------------------------------
    //プライバシーポリシーダイアログのボタンID
    public int SYSBTN_ID_PRIVACY_OK;
    public int SYSBTN_ID_PRIVACY_NG;
    public int SYSBTN_ID_PRIVACY_URL;
    public int SYSBTN_ID_MAX;
    public GIconButton[] sysBtn;
    
    public int logo_init_cur;
    public int logo_init_state;

    public int ppSubProc;
    
    public int subTimer;
    public int subProc;
    private int debugCrackCheck;
//-------------------------------------
// Android用に変更・追加
//-------------------------------------
	//--------------------------------------------------------------------------------
	// ボタン位置
	//--------------------------------------------------------------------------------
	private final short SE_SELECT_BUTTON_X;
	private final short SE_SELECT_EULA_BUTTON_X;
	private final short SE_SELECT_APP_BUTTON_X;
	private final short SE_SELECT_BUTTON_Y;
	private final short SE_SELECT_EULA_BUTTON_Y;
	private final short SE_SELECT_APP_BUTTON_Y;
    
    //------------------------------
    //	◆プライバシーポリシー、■利用規約共通
    //------------------------------
    public Handler pri_handler;
    public int PrivateProc;
    public int PrivateCursor;	//カーソルポジション
    public int privacyPP;
    public int privacyUpolicy;
    public int privacySavePP;
    public int privacySaveUpolicy;
    //処理状態
    public int privacyState;
    //内部カウンタ
    public int privacyTimer;
    public int privacy_gamecursol;	//最後のゲームカーソルを格納
    private String[] privacyURL;
    //クラウドセーブ用バッファ
    public int[] cloudSaveExBufferSize;
    public byte[][] cloudSaveExBuffer;
    public boolean cloudSaveNowMakeFlag;
    public boolean cloudSaveGetSaveDataFlag;
    public int cloudSaveDataVersion;
    public int shutDownState;
    //日替わりログイン関連
    private String[] login_Day_Data;
    private int[] login_Day_Boost;
    public boolean waitAsyncProc;

    private String login_MainDay_data;
    private String login_Save_MainDay_data;
    private SaveriaruTime[] loginTimecheck;
    private SaveriaruTime DataCheckProc;
    private String login_NewDay_data;

    //イベントエンカウント種類用フラグ
    private boolean EventEncountFlag;

    //広告表示関連
    private GAdControl[] koukoku_view;
    /**
     * This wait count is a byte, so it wraps from 127 to -128 if it keeps counting up.
     */
    private byte rectWaitCount;
    private int[] koukoku_Viewdougaflag;
    private int[] koukoku_numflag;
    
    public GActivity act;

}
