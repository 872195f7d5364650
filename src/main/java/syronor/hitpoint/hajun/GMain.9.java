package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_Audio;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {

	//----- 画像　-----
	public HpLib_Image[] sysImage;
	private HpLib_Image[] bgImage;
	private HpLib_Image[] monsIconImage;
	
	// ----- グローバル変数 -----
	public static short CENTER_X,  CENTER_Y;
	public static short LEFT_X,  RIGHT_X,  TOP_Y,  BOTTOM_Y; // 画面四隅　絶対座標
	
	// ----- HpLib -----
	public HpLib_Graphics  g;
	public HpLib_Audio gAp;
	public HpLib_GSystem  gSys;

	public GActivity act;

	private GCamera gCam;
	private GCollisionControl gCol;
	private GDropItem gDrop;
	public GEffectLIst gEffList;
	public GEnemy gEnemy;
	public GEvent gEvt;
	public GFace gFace;
	private GGrowList gGrowList;
	public GHajun gHajun;
	private GKarma gKarma;
	public GMap gMap;
	private GMaterialList gMaterialList;
	public GMessage gMes;
	public GMonsterList gMosList;
	private GObject gObj;
	private GObjectList gObjList;
	public GOffer gOffer;
	public GSelect gSel;
	public GServant gServa;
	public GSkill gSkill;
	public GSkillList gSkillList;
	private GSkillReaderList gSkillReaderList;
	public GSummon gSummon;
	public GWeaponList gWeaponList;

	// ----- flag, value -----
	private byte menuEventKind;
	public boolean autoBattleFlag; // フラグ

	public boolean eventFlag,  Talk_flagEvent;
	public boolean revirewEvFlag = false;
	private boolean BuyCheckSystemFlag = true;

	private boolean isPremiumChangeFlag=false;// 課金（電子書籍購入）フラグ
	public int quitApp;

	private boolean cloudBackupDisableFlag = false;
	private boolean reviewDisableFlag = false;

	public int d_enemySummonLevel;

	private boolean eventAreaStageDrawEnable;
	private boolean newGameFlag;
	private byte newGameCount;
	private byte bgChangeKind;

	public int[] sysSaveData;
	public int PrivateProc;
	public int privacyState;
	public int shutDownState;

	public boolean[] f;

	// ----- セーブデータ -----
	private boolean systemSaveFlag;
	private int autoSaveFlag;
	private short[] saveDataHajun;
	private byte[][] saveDataWeapon;
	private short[][] saveDataGrimoire;
	private int[] saveDataKarma;
	private byte[][] saveDataMaterial;
	private short[][] saveDataDecorate;
	private byte[] saveDataClearRank;
	private int[][] saveDataSlot;
	public byte[] saveDataSystem;
	private byte[] saveDataRoomItem;
	private int saveDataBillingPoint;
	private short[] saveDataBillingItem;
	private byte[] saveDataAchievement;
	private int[] saveDataAchievementData;
	private byte[] saveDataPresentKind;
	private int[] saveDataPresentLength;
	private int[] saveDataBooster;
	private byte[][] exBuffer;

	// ----- 描画リスト -----
	private int drawCount;
	private short[] drawX;
	private short[] drawY;
	private byte[] drawType;
	private short[] drawIndex;
	private short[] drawOrder;

	private short stopFrame;
	private short stopFrameCount;

	private long flipTime;
	private long flipOldTime;


	///////////////////////////////////////////////////////
	/////　初期化、解放
	///////////////////////////////////////////////////////
	private int[] copy_saveDataKarma=new int[8]; // カルマ一時保存
	/**
	 * Sizes match saveDataKarma (8) and the 121 rows of saveDataMaterial.
	 */
	private byte[] copy_saveDataMaterial=new byte[121]; // 素材一覧


	@Override
	public void gameInit() {
		revirewEvFlag = false;
		BuyCheckSystemFlag=true;
		isPremiumChangeFlag=false;
		//電子書籍フラグ更新
		isPremiumChangeFlag=GetKoukokuSave();

		//前データバックアップ用初期化
		for(int i=0;i<8;i++){
			copy_saveDataKarma[i]=0;
		}
		for(int i=0;i<121;i++){
			copy_saveDataMaterial[i]=0;
		}
		
		Talk_flagEvent=false;

		InitSystemSaveData();	// システムデータの初期化
		systemSaveFlag = false; // システムセーブをするか否か

		autoSaveFlag = 0; //オートセーブチェック解除
		
		int i, j;
		// The loops only zero these arrays, so each must already be allocated with at least the
		// length used here.
		for (i = 0; i < 60; i++)       saveDataHajun[i] = 0;
		for (i = 0; i < 49; i++)
			for (j = 0; j < 2; j++)  saveDataWeapon[i][j] = 0;   // 武器
		for (i = 0; i < 129; i++)
			for (j = 0; j < 10; j++)  saveDataGrimoire[i][j] = 0;// 書データ
		for (i = 0; i < 8; i++)       saveDataKarma[i] = 0;     // カルマ
		for (i = 0; i < 121; i++)
			for (j = 0; j < 3; j++)  saveDataMaterial[i][j] = 0; // 素材
		for (i = 0; i < 49; i++)
			for (j = 0; j < 2; j++)  saveDataDecorate[i][j] = 0; // 設置
		for (i = 0; i < 115; i++)    saveDataClearRank[i] = 0;  // クリアランク
		for (i = 0; i < 4; i++)
			for (j = 0; j < 11; j++)      saveDataSlot[i][j] = 0;   // スロットセーブ
		for (i = 0; i < 22; i++)    saveDataSystem[i] = 0;    // システムデータ

		for (i = 0; i < 104; i++)    saveDataRoomItem[i] = 0;    // 設置オブジェクト

		saveDataBillingPoint = 0;    // ポイントカウント
		for (i = 0; i < 5; i++)         saveDataBillingItem[i] =  0;    //[p]商品識別
		for (i = 0; i < 64; i++)      saveDataAchievement[i] =  0;    //達成状況
		for (i = 0; i < 7; i++) saveDataAchievementData[i] = 0; //達成用データ
		for (i = 0; i < 19; i++) {
			saveDataPresentKind[i] = 0;             //プレゼントの種類
			saveDataPresentLength[i] = 0;
		}
		for (i = 0; i < 3; i++) {
			saveDataBooster[i] = 0;                 //ブースター
		}
		//面子データ
		InitEventData();


		// g must be fetched before GMessage, which reads g.screenHeight and g.screenWidth.
		gSys = getGSystem();
		g = getGraphics();

		gAp = getAudio();
		// act must be set before gameInit runs.
		gAp.setActivity(act);

		// The message box sits 113 px above the bottom edge and is half the screen wide.
		gMes = new GMessage(this, 	3, 35, g.screenHeight - 113, g.screenWidth >> 1, 36);
		gMes.setBackLog(100);
		gEvt = new GEvent(this);
		gEvt.setSystemColor(17, gMes.color);
		gMap = new GMap(2);
		gCam = new GCamera();
		g.setFont(28);
		gSys.rnd.setSeed(System.currentTimeMillis());
		quitApp = 0;

		LEFT_X = (short) 0;
		RIGHT_X = (short) 0;
		TOP_Y = (short) 0;
		BOTTOM_Y = (short) 0;
		CENTER_X = (short) 0;
		CENTER_Y = (short) 0;
		// オブジェクトリスト初期化
		gObjList = new GObjectList();
		gMosList = new GMonsterList();
		gGrowList = new GGrowList();
		gSkillList = new GSkillList();
		gSkillReaderList = new GSkillReaderList();
		gWeaponList = new GWeaponList();
		gMaterialList = new GMaterialList();
		gHajun = new GHajun(gSys, g, gMap, gCam);
		gEnemy = new GEnemy(gSys, g, gMap, gCam);
		gSummon = new GSummon(gSys, g, gMap, gCam);
		gOffer = new GOffer(gSys, g, gMap, gCam);
		gServa = new GServant(gSys, g, gMap, gCam);
		gKarma = new GKarma(gSys, g, gMap, gCam);
		gSkill = new GSkill();
		gObj = new GObject(gSys, g, gMap, gCam);
		gEffList = new GEffectLIst(gSys, g, gCam);
		gFace = new GFace(gSys, g);
		gSel = new GSelect();
		gDrop = new GDropItem();

		// 相互参照の設定
		gEnemy.setlibrary(gOffer, gKarma, gSkill, gDrop);
		gSkill.setLibrary(this, gHajun, gServa, gEnemy, gEffList, gSkillList);
		gServa.setlibrary(gSkill);
		// コリジョンコントローラの作成
		gCol = new GCollisionControl();
		// 描画リスト
		drawCount = 0;
		// The draw list holds at most 1000 entries per frame.
		drawX = new short[1000];
		drawY = new short[1000];
		drawType = new byte[1000];
		drawIndex = new short[1000];
		drawOrder = new short[1000];
		messageWindowFlag = false;
		eventRunInit = true;
		// Allocated before initEventMessage, which nulls both entries.
		eventLogScrollVecHold = new Vector2[2];
		eventMessageTouchWaitFlashCount = 0;
		initEventMessage();

		systemMessageWindowImage = new GVariableImage();
		textWindowImage = new GVariableImage();

		systemMessageTouchVector = new Vector2();
		systemMessageRow = 0;
		systemMessageWidth = 0;
		systemMessageState = false;
		systemMessageTimer = 0;
		systemMessageDrawY = 0;

		stopFrame = 0;
		stopFrameCount = 0;

		initConfig();  // コンフィグ初期化系
		
		eventFlag = false;

		// タイマー初期化
		gameTimer = 0;
		// プレイ時間の初期化
		playTime = 0;
		// システムタイマーの初期化
		t[0] = 1;
		t[1] = 4;

		// オートバトル初期化
		autoBattleFlag = false;

		d_enemySummonLevel = 0;


		//---------------------------------------------------------
		//[gShop]　アプリ内課金システム　初期化系
		//---------------------------------------------------------
		// BroadcastManagerの初期化
		createBroadcastReceiver();
		//グローバルインスタンスの生成
		CreateGCM();	//こっちを先に生成させる
		//グローバルプロシージャの生成
		CreateProc_sys();

		checkLicense();  //ライセンスチェック

		//[gshop]初期化系
		creategPshopinit();

		init_isEula();

		InitProc_select();

		InitLoginData();


		createKoukoku();        //広告セット


		// The switch subject is a fixed literal, so only the default branch can run and the flag
		// is always false.
		switch("googleFree"){
		case "teikoku":
			cloudBackupDisableFlag=true;
			break;
		default:
			cloudBackupDisableFlag=false;
			break;
		}
		
		
		// Same fixed literal as above: reviewDisableFlag always ends false.
		switch("googleFree"){
		case "teikoku":
			reviewDisableFlag=true;
			break;
		default:
			reviewDisableFlag=false;
			break;
		}
		

	}
	
	/**
	 * 面子データ初期化
	 */
	private void InitEventData() {
		// setMonsterData must already be allocated as at least 115 x 55 x 4; every slot gets -1 at
		// index 3.
		for(int i=0;i<115;i++){
			for(int j=0;j<55;j++){
				setMonsterData[i][j][3]=-1;
			}
		}
	}

	@Override
	public void gameDataDestroy() {
		
		// Set before the release so gamePaint stops drawing with objects that are about to be
		// freed.
		appDestroy = true;
		gameMainRelease();
		System.gc();

	}

	private void gameMainRelease() {
		
		//グローバルプロシージャの解放
		ReleaseProc_select();
		
		freeData_isEula();
		
		releaseLoginData();
		
		releaseKoukoku();   // 広告メモリ解放
		
		ReleaseGCM();
		
		globalProc_SyronorAdv_Free();
		
		//グローバルプロシージャの解放
		ReleaseProc_sys();
		
		//[gShop]
		releasegPshop();
		
		releaseLogo();
		releaseTitle();
		
		releaseMonsIconImage();  // モンスターアイコン画像
		
		releaseConfig();

		resultRelease();

		if (logBackButton != null) {
			logBackButton.Finalize(gSys);
			logBackButton = null;
		}
		systemMessageWindowImage.Finalize(gSys);
		systemMessageWindowImage = null;
		textWindowImage.Finalize(gSys);
		textWindowImage = null;
		systemMessageTouchVector = null;
		if(sysImage != null){
			// Frees a fixed 57 entries, so sysImage must be at least that long when not null.
			for(int i = 0;i<57;i++){
				if (sysImage[i] != null) {
					gSys.freeImage(sysImage[i]);
					sysImage[i] = null;
				}
			}
			sysImage = null;
		}
		releaseMenu();
		releaseDangeon();
		
		gMap.release(gSys);
		gMap.Chiprelease(gSys);
		gMap.Maprelease(gSys);

		gMosList.Finalize();
		gObjList.Finalize();
		gEffList.Finalize();
		gGrowList.Finalize();
		gSkillList.Finalize();
		gSkillReaderList.Finalize();
		gWeaponList.Finalize();
		gMaterialList.Finalize();
		gHajun.Finalize();
		gEnemy.Finalize();
		gServa.Finalize();
		gOffer.Finalize();
		gSummon.Finalize();
		gKarma.Finalize();
		gSkill.Finalize();
		gObj.Finalize();
		gFace.Finalize();
		gSel.Finalize(gSys);
		gDrop.Finalize();
		
		int i;
		for (i = 0; i < 2; i++) {
			if (exBuffer[i] != null) exBuffer[i] = null;
		}

		// リソース解放
		for (i = 0; i < 9; i++) {
			// Frees resource slots 0 through 8.
			gSys.resFree(i);
		}
	}


	@Override
	public void gameRelease() {}
	
	/**
	 * すべての描画メソッド後に実行されるメソッド
	 */
	@Override
	public void gameAfter() {
		// 前フレームからの時間をとる
		flipTime = System.currentTimeMillis();
		// Only gaps strictly between 0 and 5000 ms are counted, so a clock moved backwards or a
		// long stall such as a resume adds no play time, booster time or login time. flipOldTime
		// is still updated below, so the next frame measures from now.
		if (flipTime - flipOldTime > 0 && flipTime - flipOldTime < 5000) {
			playTime = playTime + (flipTime - flipOldTime);
			// The cap is 1000*60*60*100 - 256 = 359,999,744 ms, just under 100 hours.
			if (playTime >= (1000 * 60 * 60 * 100 - 256)) playTime = (1000 * 60 * 60 * 100 - 256); // 100時間でストップ
			
			// ブースター処理
			runBooster(flipTime - flipOldTime);
			
			//ログイン期間
			upDataLoginData(flipTime - flipOldTime);
		}
		flipOldTime = flipTime;

		gameTimer++;
		// Wraps at 128*1024*1024 - 11 = 134,217,717, so the counter never nears int overflow;
		// anything comparing gameTimer across frames must allow for the jump back to 0.
		if ( gameTimer >= (1024 * 1024 * 128) - 11 ) gameTimer = 0;
		// A state written to t[1] during a frame takes effect only on the next frame. Init sets
		// t[0]=1 and t[1]=4, so the first frame runs state 1 and later frames run state 4.
		t[0] = t[1];
		
	}


	

	/************************************************************************************************************
	//↓イベントメッセージ用処理
	************************************************************************************************************/
	private boolean eventMenuFlag;  //イベントメッセージ：メニューの表示/非表示[true:表示 false:非表示]
	private boolean eventMenuTouchFlag;	//イベントメッセージ：メニューの連動しないタッチのフラグ[true:非連動 false:連動]
	private boolean eventSkipFlag;	//イベントスキップボタンが押されたかどうかフラグ
	private boolean eventLogFlag;	//イベントログボタンが押されたかどうかフラグ
	private boolean eventExitFlag;	//イベントを終了するかどうかフラグ
	private boolean eventLogDeleteFlag;	//イベントログを1度でも開いてから閉じたかフラグ
	private byte eventMenuMoveType; //イベントメニューの「スキップ/ログ/終了」のボタン挙動
	private short eventSkipY; //イベントメニューの「スキップ」のY座標
	private short eventLogY; //イベントメニューの「ログ」のY座標
	private short eventExitY; //イベントメニューの「終了」のY座標
	public boolean eventSkipRunFlag; //進行中フラグ
	private boolean eventLogRunFlag; //進行中フラグ
	public boolean eventExitRunFlag; //進行中フラグ
	private short eventLogScrollY; //イベントログ：縦スクロール量
	private short eventLogScrollMaxY; //イベントログ：縦スクロールの最大量
	private byte eventLogScrollHoldCount; //イベントログ：スクロールの長押しカウンタ
	private Vector2 eventLogScrollVec; //[2q]イベントログ用：縦スクロールの移動距離
	private Vector2 eventLogScrollVecPrev; //[2q]イベントログ用：縦スクロールの移動前の座標
	private Vector2[] eventLogScrollVecHold; //[2q]イベントログ用：縦スクロールの移動時の座標
	private float eventLogScrollAddY; //[2q]イベントログ用：縦スクロールの増加量
	private float eventLogScrollBarH; //[2q]イベントログ用：縦スクロールバーの高さ

	private boolean eventRunInit; // イベント開始　初期化フラグ

	private GVariableImage systemMessageWindowImage;
	private GVariableImage textWindowImage;
	private boolean systemMessageState;
	private int systemMessageRow;
	private short systemMessageWidth;
	private short systemMessageTimer;
	private short systemMessageDrawY;
	private Vector2 systemMessageTouchVector;
	//フラッシュの待機カウンタ 0:処理開始 1~:待機
	private short eventMessageTouchWaitFlashCount;

	/**
	 * initEventMessage 一連の変数の初期化メソッド
	 */
	public void initEventMessage() {

		eventMenuFlag = false;
		eventMenuTouchFlag = false;
		eventSkipFlag = false;
		eventLogFlag = false;
		eventExitFlag = false;
		eventLogDeleteFlag = false;
		eventMenuMoveType = 0; //待機中
		eventSkipY = (short)40; //固定位置
		eventLogY = (short)40; //固定位置
		eventExitY = (short)40; //固定位置
		eventSkipRunFlag = false;
		eventLogRunFlag = false;
		eventExitRunFlag = false;
		eventLogScrollY = 0; //縦スクロールの量
		//[2q]イベントログ用：縦スクロールの移動距離・前座標・最大量
		eventLogScrollVec = new Vector2(); eventLogScrollVecPrev = null; eventLogScrollMaxY = 0;
		eventLogScrollHoldCount = 0;
		eventLogScrollAddY = 0f;
		//縦スクロールバーの量　フレーム内に収まっている時を1.0fとする
		eventLogScrollBarH = 1f;
		for(int i=0;i<2;i++) eventLogScrollVecHold[i] = null;
	}

	private GButton logBackButton; // ログ表示中の戻るボタン

	/************************************************************************************************************
	//↑ここまで イベントメッセージ用処理
	************************************************************************************************************/

	private short[][][] setMonsterData;
	private String[][] setTipsString;
	private boolean tipsDrawFlag;	//TIPSの表示フラグ
	private byte tipsDrawIndex;	//TIPSの選択番号

	private int autoSaveNext; //オートセーブの予約

	public int t[];	// システムタイマー　　ゲームの状態
	public int gameTimer;	// ゲームタイマー　常にカウント

	private long playTime; // プレイ時間

	private boolean menuInitDrawBreakFlag;//メニュー初期化画面の描画強制終了フラグ
	private boolean menuInitFlag;//メニュー初期化フラグ
	private boolean messageWindowFlag; //メッセージ処理用フラグ

	private void releaseMonsIconImage() {
		if (monsIconImage != null) {
			for (int i = 0; i < monsIconImage.length; i++) {
				if (monsIconImage[i] != null) {
					gSys.freeImage(monsIconImage[i]);
					monsIconImage[i] = null;
				}
			}
			monsIconImage = null;
		}
	}

	@Override
	public void gamePaint(){
		// gameDataDestroy sets appDestroy before releasing resources, so this check stops drawing
		// from touching freed images.
		if(!appDestroy){
			
			g.setClearColor(0, 0, 0);
			g.clear();
			g.clearClip();
			
			gEvt.drawBefore();
	
			// クエイク時に画面揺れする
			if (saveDataSystem[7] == 1) {
				gEvt.quakeProc(LEFT_X, TOP_Y);
			} else if(saveDataSystem[7] == 0){
				// クエイクオフの場合は、元の位置に戻す
				g.setOrigin(LEFT_X,TOP_Y);
			}
			
			setNormalFont();
			
			// システムグローバルメソッド
			if(shutDownState > 0){
				drawShutDown();
			}
	
			// オートセーブ中は予約された状態で描画する
			if (t[0] == 49) {
				t[0] = autoSaveNext;
				autoSaveNext = 49;
			}
	
			switch(t[0]){
			case 1:
			case 2:
			case 84:
				if(t[0] == 84 && sysSaveData[0] == 2){
					mainProc_Privacy_Draw();
				}
				break;
			case 25:
				drawGamePaintDangeon();
				break;
			case 27:
				// While the menu initializes, nothing is drawn for it unless menuInitDrawBreakFlag
				// forces a draw.
				if(menuInitFlag && !menuInitDrawBreakFlag){
					break;
				}
				drawGamePaintMenu(false);
				break;
			case 57:
			case 58:
				break;
			case 59:
				//　背景を描く
				if(bgChangeKind != -1){
					for(int i = 0; i< 6; i++){
						// The six background images form a 3x2 grid of 512-pixel tiles. i%3<<9
						// parses as (i%3)<<9, so i=4 draws at x -88+512 and y -64+512, less the
						// screen offsets.
						g.drawImage(bgImage[i], (float)(-88 - LEFT_X + (i%3<<9)), (float)(-64 - TOP_Y + (i/3<<9)), 0);
					}
				}
				
				// メニュー代用
				switch(menuEventKind){
				case 1: case 2:
					if(!menuInitFlag){
						drawGamePaintMenu(true);
						if(eventAreaStageDrawEnable) drawWindowAll(255);
					}
					break;
				default:
					break;
				}
				
				gFace.draw();
				
				gEvt.flashProc(0);
				
				// getDrawData takes the running count as its start, so it is reset to 0 first.
				drawCount = 0;
				drawCount = gEffList.getDrawData(drawCount,drawX,drawY,drawType, (byte)6,drawIndex);
				for(int i = 0; i < drawCount; i++){
					gEffList.draw(i);
				}
				gEffList.drawFullDraw();

				drawMessage();
				gSel.draw(this, g);

				drawSystemMessage();
				
				// スキップ中の演出：システム文言
				if(eventSkipRunFlag){
					setNormalFont();
					// Index 0 or 1 picks the text; any other value draws none.
					switch(sysSaveData[4]){
					case 0:	drawStringEdge("\u6b63\u5728\u8df3\u8fc7\u4fe1\u606f\uff65\uff65\uff65", g.screenWidth-15, 15, 4, 0xFFFFFF, 0, 2); break;
					case 1:	drawStringEdge("Skipping messages...", g.screenWidth-15, 15, 4, 0xFFFFFF, 0, 2); break;
					default: break;
					}
				}

				// 終了中の演出：システム文言
				if(eventExitRunFlag){
					drawWindowAll(255);
					setNormalFont();
					switch(sysSaveData[4]){
					case 0:	drawStringEdge("\u6b63\u5728\u7ed3\u675f\u4e8b\u4ef6\uff65\uff65\uff65", g.screenWidth-15, 15, 4, 0xFFFFFF, 0, 2); break;
					case 1:	drawStringEdge("Finishing event...", g.screenWidth-15, 15, 4, 0xFFFFFF, 0, 2); break;
					default: break;
					}
				}

				gEvt.flashProc(1);

				break;
			case 73:
				// リザルトを描画する
				resultPaint();
				break;
			case 81:
				if(privacyState >= 1){
					switch(PrivateProc){
					case 0:
						DrawPrivacy(0);
						break;
					case 1:
					case 2:
						TitleGameEndDraw();
						break;
					case 100:
						InitSelectLanguageDraw();
						break;
					default:
						break;
					}
				}
				break;
			case 82:
				// タイトルの描画
				drawTitle();
				break;
			case 85:
				//ロゴ表示
				drawLogo();
				break;
			case 96:
				//スタッフロール
				drawStaffRoll();
				break;
			default:

				g.setColor(255, 255, 255);
				
				setNormalFont();
				
				g.drawString("Now loading...", (float)(g.screenWidth-10), (float)g.screenHeight, 12);
				if(tipsDrawFlag){
					if(sysSaveData[4] == 0){
						g.setFont(22);
					}else{
						g.setFont(22);
					}
					int m_strWidth = 0, m_x, m_y;
					// The window starts 200 px tall and loses 40 px per empty line, so two empty
					// lines give 120 px. The text is centered on the widest non-empty line.
					int m_winHeight = 200, m_strMargin = 40;
					
					//ウィンドウ範囲算出
					for(int i=0;i<3;i++){
						if(setTipsString[tipsDrawIndex][i].equals("")){
							m_winHeight -= m_strMargin;
						}else{
							int m_strWidth_2 = g.stringWidth(setTipsString[tipsDrawIndex][i]);
							if(m_strWidth<m_strWidth_2) m_strWidth = m_strWidth_2;
						}
					}
					g.drawScaleImage(sysImage[49], (float)(g.screenWidth>>1), (float)(g.screenHeight>>1), (float)(sysImage[49].width*5), (float)(sysImage[49].height*2), 3);
					m_x = (g.screenWidth>>1) - (m_strWidth>>1);
					m_y = (g.screenHeight>>1) - (m_winHeight>>1) + 50 + 20;
					
					g.setColor(232, 169, 34);
					if(sysSaveData[4] == 0){
						g.drawString("Tips", m_x, m_y-m_strMargin, 0);
					}else{
						g.drawString("Tip:", m_x, m_y-m_strMargin, 0);
					}
					g.setColor(255, 255, 255);
					
					for(int i=0;i<3;i++){
						g.drawString(setTipsString[tipsDrawIndex][i], m_x, m_y, 0);
						//次の行へ
						m_y += m_strMargin;
					}
					setNormalFont();
				}
				break;
			}
			
			if(newGameFlag){
				// For example, newGameCount 6 passes 252.
				drawWindowAll(newGameCount*42);
			}
			
			drawgShop();
			
			//電子書籍システムメッセージ
			DrawSystemMessage();
			
			gEvt.drawAfter();
			
			//電子書籍広告
			if(!Get_isPremiumFlag()){
				DrawDialogKoukoku();
			}else{
				DrawDialogPremium();
			}

			drawTouchEffect();

			switch(t[0]){
			//タッチエフェクトとの並びの調整のため
			case 25:
			case 27:
			case 59:
			case 73:
			case 82:
				//著作権
				DrawPict();
				break;
			default:
				break;
			}
			
			// オートセーブの状態に戻す
			if(autoSaveNext == 49){
				autoSaveNext = t[0];
				t[0] = 49;
			}
			
			// The request is cleared before the video is shown, so it fires once per request.
			if(act.isVideoView){
				act.isVideoView = false;
				act.showVideoview(sysSaveData[4]);
			}
			
			//描画完了後にクリッピング領域解除
			g.clearClip();
			
			}
			

		}

}
