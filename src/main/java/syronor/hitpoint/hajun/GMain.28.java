package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

/***********************************************
 * メイン処理(GMain)
 ***********************************************/
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {

    /** グラフィックス */
    public HpLib_Graphics g;

    /** システム */
    public HpLib_GSystem gSys;

    /** マップ用へのポインタ*/
    public GMap gMap;

    /** カメラ用へのポインタ*/
    private GCamera gCam;

    /** Hajun用へのポインタ*/
    public GHajun gHajun;

    /** イベントフラグ */
    public boolean eventFlag;

    /** 武器変更フラグ */
    public boolean weaponChangeFlag;

    /** drop用へのポインタ */
    private GDropItem gDrop;

    /** オブジェクト用へのポインタ */
    private GObject gObj;

    /** 依頼用へのポインタ*/
    public GOffer gOffer;

    /** karma用へのポインタ*/
    private GKarma gKarma;

    /** イベント用へのポインタ*/
    public GEvent gEvt;

    /** face用へのポインタ*/
    public GFace gFace;

    /** warp用フラグ*/
    private boolean warpFlag;

    /** warpindex用カウント*/
    private byte waprIndexCount;

    /** 覚醒停止用*/
    private boolean awakeStopFlag;
    private byte awakeStopCount;

    /** 一時停止中用フラグ*/
    private boolean pauseEscapeFlag;

    /** ポーズ化用カウント*/
    private byte pauseEscapeCount;

    /** システム系の画像の読み込みデータ*/
    public HpLib_Image[] sysImage;

    /** 戦闘系の画像の読み込みデータ*/
    public HpLib_Image[] sysBattleImage;

    /**rebagacha用flag*/
    private boolean rebagachaFlag;
    private boolean rebagachaFlag_2;

    /**rebagacha用count*/
    private byte rebagachaCount;

    /**rebagacha用anime*/
    private byte rebagachaAnime;

    /** 調整用画像*/
    private GVariableImage dropBackImage;

    /** 武器変更表示カウント*/
    private byte weaponChangeDrawCount;

    /** 武器変更表示フラグ*/
    private boolean weaponChangeDrawFlag;

    /** 敵召喚レベル*/
    public int d_enemySummonLevel;

    /** 敵全削除フラグ*/
    private boolean enemyAllDeleteFlag;

    /** 敵召喚flag*/
    public boolean d_enemySummonFlag;

    /** 壁画像番号 */
    public short d_imageWallNo;

    /** 各種パラメータを保存している */
    private short[] saveDataHajun;

	public int[] t;

    public String[] setEventAreaFileData;
    public String[] setEventAreaInitFileData;

    /** 墓データ */
    private short[][] setGraveData;

    private boolean tipsDrawFlag;
    private byte tipsDrawIndex;
    private byte tipsLoadCount;

    private boolean resultFlag;
    private boolean gameOverFlag;
    public boolean autoBattleFlag;
    public boolean autoBattleDialogFlag;
    private GButton autoBattleCancelButton;
    private byte resultMenuType;

    private GVariableImage gameOverWindow;
    private GButton gameOverButton0;
    private GButton gameOverButton1;
    private GButton gameOverButton2;
    private GButton gameOverButton3;
    private GButton gameOverButton4;
    private Vector2 gameOverTouchVector;

    private byte eventerRectCount;
    private boolean bossEffectStopFlag;
    private byte bossEffectStopCount;

    private boolean startFadFlag;
    private boolean startFadCountFlag;
    private byte startFadCount;

    private boolean hajunNotActionFlag;
    private boolean servantNotActionFlag;
    private boolean enemyNotActionFlag;
    public  byte actionAfterEventKind;
    public  String actionAfterEventString;
    
    // 指差し表示用
    private boolean pointAtDrawFlag;
    private byte pointAtDrawKind;
    private byte pointAtDrawAddY;
    private byte pointAtMoveSign;

    private boolean gameEscapeDialogFlag;

    /** 戦闘エフェクト */
    private byte battleEffectKind;
    private short battleEffectCount;

    // パラメータ保存変数
    // sysSaveData[4]:言語
    public int[] sysSaveData;

    /**ゲーム準備用**/
    private boolean gameRunInit() {

        // 初期化
        gFace.backDisable();

        // Every call resets the per-run counters and flags. The dialog windows and buttons below
        // are built only on the first call and kept afterwards. The method always returns true.
        eventerRectCount = 0;
        bossEffectStopFlag = false;
        bossEffectStopCount = 0;

        // 敵召喚の設定
        d_enemySummonLevel = 0;
        enemyAllDeleteFlag = false;
        d_enemySummonFlag = false;

        d_imageWallNo = 0;

        gObj.getRectBody();

        // MAPから当たり判定を設定
        gObj.setMapCollision();

        //墓マップへの追加
        for (int i = 0; i < 150; i++) {
            // saveDataHajun[55] is the current area key, also used for the event lookup below.
            // setGraveData must hold at least 150 rows of at least three values each. Each
            // matching row sets a 1x1 cell at column 1, row 2 of that entry to weight 10.
            if (saveDataHajun[55] == setGraveData[i][0]) {
                gMap.setWeight10(setGraveData[i][1], setGraveData[i][2], 1, 1);
            }
        }

        //ミニマップ用の準備
        //ミニマップのパッカンをロード
        gMap.createMiniMapLoadMapData(gSys,1929379840,-1528440395,1);
        //ミニマップ作成
        gMap.createMiniMap(gSys);

        // The event is set only when both file names for this area are non-empty. A null entry in
        // either array throws NullPointerException from equals.
        int m_index = getAreaIndex(saveDataHajun[55]);
        if(!setEventAreaFileData[m_index].equals("") && !setEventAreaInitFileData[m_index].equals(""))
        	gEvt.setEventer(setEventAreaFileData[m_index],setEventAreaInitFileData[m_index]);

        //カメラの地点合わせ
        gCam.run(gHajun.pos[0].x, gHajun.pos[0].y);

        // コンフィグの初期化
        initConfig();

        weaponChangeFlag = false;
        weaponChangeDrawFlag = false;
        weaponChangeDrawCount = 0;

        //実行・変数の初期化
        gKarma.runInit();


        gDrop.runInit();

        eventFlag = false;
        rebagachaFlag = false;
        rebagachaFlag_2 = false;
        rebagachaCount = 0;
        rebagachaAnime = 0;

        warpFlag = false;
        waprIndexCount = 0;

        // 覚醒停止用フラグ初期化
        awakeStopFlag = false;
        awakeStopCount = 0;

        setPadPosition();

        // ポーズ化用フラグ
        pauseEscapeFlag = false;
        pauseEscapeCount = 0;

        startFadFlag = true;
        startFadCountFlag = false;
        startFadCount = 0;

        // 結果画面初期化
        resultFlag = false;
        gameOverFlag = false;
        // ゲームオーバー画面
        String m_exStr = "";
        int m_fontSize = 0;

        gameEscapeDialogFlag = false;

        // This must be created before gameOverButton2 and gameOverButton3, because their Y
        // positions read drawY and imageHeightSize from this window.
        if( gameOverWindow == null ){
            gameOverWindow = new GVariableImage();
            gameOverWindow.setImage(this,sysImage[45],301, 0,0, 3,(byte)3,(byte)3, (short)700,(short)300,(byte)0);
        }



        // The labels are chosen by sysSaveData[4] only when the button is first created. A later
        // change of language does not relabel an existing button.
        if( gameOverButton0 == null ){
            gameOverButton0 = new GButton();

            gameOverButton0.setButton(this,sysImage[12],268,150,-70,9,(byte)2,0,0,0,0,true);
            // 言語による表示切替
            if( sysSaveData[4] == 0 ){
                // The X offset is half the screen width to the left plus 40. With a 960-wide
                // screen this gives -480 + 40 = -440.
                gameOverButton0.setLinkString(0,this,"复活",m_fontSize,9041860,0-(g.screenWidth>>1)+40,0-(sysImage[12].height>>1)-(g.screenHeight>>1),3,true,0,2);
                gameOverButton0.setLinkImage(0,sysBattleImage[63],2879,0,0,sysBattleImage[63].width,sysBattleImage[63].height,0-(sysImage[12].width>>1)+10,0-(sysImage[12].height>>1),sysBattleImage[63].width,sysBattleImage[63].height,2);
                gameOverButton0.setLinkString(1,this,"50",22,9041860,0-(g.screenWidth>>1)-20,0-(sysImage[12].height>>1)-(g.screenHeight>>1),3,true,0,2);
            }
            else{
                gameOverButton0.setLinkString(0,this,"Use 50",-4,9041860,0-(g.screenWidth>>1)-25,0-(sysImage[12].height>>1)-(g.screenHeight>>1),3,true,0,2);
                gameOverButton0.setLinkImage(0,sysBattleImage[63],2879,0,0,sysBattleImage[63].width,sysBattleImage[63].height,25,0-(sysImage[12].height>>1),sysBattleImage[63].width,sysBattleImage[63].height,2);
            }
            gameOverButton0.setSE(0);

        }
        if( gameOverButton1 == null ){
            gameOverButton1 = new GButton();
            gameOverButton1.setButton(this,sysImage[12],268,-150,-70,9,(byte)2,0,0,0,0,true);
            // Only values 0 and 1 set a label. Any other language value leaves m_exStr at its
            // initial "", so the button shows no text.
            switch( sysSaveData[4] ){
                case 0:
                    m_exStr = "取消";
                    break;
                case 1:
                    m_exStr = "Quit";
                    break;
            }
            gameOverButton1.setLinkString(0,this,m_exStr,24,0xffffff,0-(g.screenWidth>>1),0-(sysImage[12].height>>1)-(g.screenHeight>>1),3,true,0,2);
            gameOverButton1.setSE(0);
        }
        // 移動ボタン
        if( gameOverButton2 == null ){
            gameOverButton2 = new GButton();
            // With drawY 0, imageHeightSize 300 and a screen height of 640, Y is 0 + 300 - 30 -
            // 640 = -370.
            gameOverButton2.setButton(this,sysImage[22],278,140,gameOverWindow.drawY+gameOverWindow.imageHeightSize-30-g.screenHeight,9,(byte)2,0,0,0,0,true);
            switch( sysSaveData[4] ){
                case 0:
                    m_exStr = "移动";
                    break;
                case 1:
                    m_exStr = "Move";
                    break;
            }
            gameOverButton2.setLinkString(0,this,m_exStr,24,0xffffff,0-(g.screenWidth>>1),0-(sysImage[22].height>>1)-(g.screenHeight>>1),3,true,0,2);
            gameOverButton2.setSE(0);
        }
        // キャンセルボタン
        if( gameOverButton3 == null ){
            gameOverButton3 = new GButton();
            gameOverButton3.setButton(this,sysImage[17],273,-140,gameOverWindow.drawY+gameOverWindow.imageHeightSize-30-g.screenHeight,9,(byte)2,0,0,0,0,true);
            switch( sysSaveData[4] ){
                case 0:
                    m_exStr = "取消";
                    break;
                case 1:
                    m_exStr = "Cancel";
                    break;
            }
            gameOverButton3.setLinkString(0,this,m_exStr,24,0xffffff,0-(g.screenWidth>>1),0-(sysImage[17].height>>1)-(g.screenHeight>>1),3,true,0,2);
            gameOverButton3.setSE(1);
        }
        if( gameOverButton4 == null ){
            gameOverButton4 = new GButton();
            gameOverButton4.setButton(this,sysImage[6],262,g.screenWidth-10-sysImage[6].width-4,14,0,(byte)2,0,0,0,0,true);
            gameOverButton4.setSE(0);
        }

        // 自動戦闘キャンセルボタン
        if( autoBattleCancelButton == null ){
            autoBattleCancelButton = new GButton();
            // The language value picks the image index, 58 or 59, so sysSaveData[4] must stay
            // within the size of sysBattleImage. The insets are a quarter of the image width. A
            // 200-wide image gives 50 on one side and -50 on the other.
            autoBattleCancelButton.setButton(this,sysBattleImage[58+sysSaveData[4]],(58+sysSaveData[4])|0xb00,105,120,
                    0,(byte)2,(sysBattleImage[58+sysSaveData[4]].width>>2),0,0-(sysBattleImage[58+sysSaveData[4]].width>>2),0,true);
            autoBattleCancelButton.setSE(0);
        }
        // 自動戦闘中のみ有効
        if( autoBattleCancelButton != null ){
            if( !autoBattleFlag ){
                autoBattleCancelButton.disable();
            }
            else{
                autoBattleCancelButton.enable();
            }
        }
        // 調整用画像の作成
        if( dropBackImage == null ){
            dropBackImage = new GVariableImage();
            dropBackImage.setImage(this,sysImage[45],301,
                    0,0,
                    0,
                    (byte)3,(byte)3,(short)0,(short)0,(byte)0);
        }

        autoBattleDialogFlag = false;

        if( gameOverTouchVector == null ){
            gameOverTouchVector = new Vector2();
        }
		

        // Action locks and any pending after-event action are cleared, so nothing from the
        // previous run carries over.
        hajunNotActionFlag = false;
        servantNotActionFlag = false;
        enemyNotActionFlag = false;

        actionAfterEventKind = -1;
        actionAfterEventString = "";

        pointAtDrawFlag = false;
        pointAtDrawKind = 0;
        pointAtDrawAddY = 0;
        pointAtMoveSign = -1;

        gOffer.setOfferCreateFlag( true );

        battleEffectKind = 1;
        battleEffectCount = 0;

        tipsDrawFlag = false;
        tipsDrawIndex = -1;
        tipsLoadCount = 0;

        resultMenuType = 0;

        t[1] = 25;

        return true;
    }


}
