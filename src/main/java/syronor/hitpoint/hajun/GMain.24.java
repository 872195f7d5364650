package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader{

	// アニメファイル名
	public static String mcFileAnmList[] = {
		"anm_hajun",
		"anm_enemy",
		"anm_offer",
		"anm_summon",
		"anm_karma",
		"anm_effect",
		"anm_obj",
		"anm_menu",
		"anm_system_battle",
		"anm_warp",
	};

    /**
     * The battle number buffers all get 200 entries at load step 35.
     */
    private short[] battleNumberX;
    private short[] battleNumberY;
    private short[] battleNumberAlpha;
    private byte[]  battleNumberCount;
    private int[]   battleNumberValue;
    private byte[]  battleNumberKind;
    private byte[]  battleNumberValueSize;
    public  byte    battleNumberRandomCount;
    private short   battleNumberFirstPost;
    private short   battleNumberLastPos;

    private int   totalDamage;                //ﾄｰﾀﾙﾀﾞﾒｰｼﾞ
    private int   totalDamageAdd;             //ﾄｰﾀﾙﾀﾞﾒｰｼﾞ加算値
    private int   totalDamageMax;             //ﾄｰﾀﾙﾀﾞﾒｰｼﾞ最大値
    private short totalDamageCount;           //ﾄｰﾀﾙﾀﾞﾒｰｼﾞｶｳﾝﾄ

    // クラス生成
    public  GHajun     gHajun;         // 羽蔵
    public  GMap       gMap;           // マップ画像コントロール
    public  GOffer     gOffer;         // ｵﾌｧｰ
    public  GSummon    gSummon;        // 召喚ｴﾌｪｸﾄ
    private GKarma     gKarma;         // 業ｴﾌｪｸﾄ
    public  GEnemy     gEnemy;         // 敵
    public  GEffectLIst gEffList;      // 画面ｴﾌｪｸﾄ
    private GObject    gObj;           // ｵﾌﾞｼﾞｪｸﾄ
    private GObjectList gObjList;
    public  GEvent      gEvt;          // ｲﾍﾞﾝﾄ
    private GCamera    gCam;

    private String setObjectEventData[][];           // Object Event Data
    private short[][][] setMonsterData;             // Monster Data
    private String setMonsterDataEvent[][];        // Monster Event Data
    private short[][] setKarmaCorrectData;
    private short[] setEffectEventData;              // Effect Event Data
    private byte[] setHajunDirData;
    private short[][] setHajunPosData;              // 羽蔵配置情報
    private short[][] setGraveData;                 // 墓標ﾃﾞｰﾀ
    private short setObjectData[][][];     // Map Object Data
    public  String setEventAreaFileData[];       // area event
    private short[][] setStageData;
    private short[][] setAreaData;
    private short[][] setMapLinkData;         // エリアのリンク情報
    private byte setTipsID[];              // Tipsｴﾘｱ設定
    private short[] areaRelaseFlagData;
    private GGrowList gGrowList;                      // 成長ﾘｽﾄ
    private GMaterialList gMaterialList;              // 素材ﾘｽﾄ

    public HpLib_GSystem gSys;
    public HpLib_Graphics g;
    public GServant      gServa;
    public GMonsterList  gMosList;                   // ﾓﾝｽﾀｰﾘｽﾄ

    private short saveDataHajun[];
    private byte  saveDataMaterial[][];

    public byte saveDataSystem[];
    private int[] saveDataAchievementData; //実績ﾃﾞｰﾀセーブ
    private int[] saveDataBooster; //ブースタﾃﾞｰﾀセーブ
    private byte[]  saveDataClearRank;
    private Vector2   resultTouchVector;
    private GList resultList[];                   // リスト
    private GButton resultButton[];               // ボタン
    private GVariableImage resultWindow[];        // ウィンドウ
    private HpLib_Image resultImage[];            // 画像データ
    private HpLib_Image monsIconImage[];          // モンスターｱｲｺﾝ
    private byte bgChangeKind;                    // 画像切り替え用
    private byte bgKind;                          // 背景画像

    /**
     * Writes defaults to indexes 0 to 21, so saveDataSystem must already hold at least 22 bytes.
     * Bytes 0 to 3 are 'F', 0, 'F', 0.
     */
    private void initGameSystemSaveData() {

        saveDataSystem[ 0] = (byte) (('F') );
        saveDataSystem[ 1] = (byte) (( 0 ) );
        saveDataSystem[ 2] = (byte) (('F') );
        saveDataSystem[ 3] = (byte) (( 0 ) );

        saveDataSystem[ 4] = 1;
        saveDataSystem[ 5] = 1;
        saveDataSystem[ 6] = 1;
        saveDataSystem[ 7] = 1;

        saveDataSystem[ 8] = 1;
        saveDataSystem[ 9] = 1;

        saveDataSystem[10] = 0;
        saveDataSystem[11] = 0;
        saveDataSystem[12] = 0;
        saveDataSystem[13] = 0;

        saveDataSystem[14] = 2;
        saveDataSystem[15] = 0;

        saveDataSystem[16] = 0;

        saveDataSystem[17] = 0;

        saveDataSystem[18] = 1;
        saveDataSystem[19] = 0;
        saveDataSystem[20] = 0;
        saveDataSystem[21] = 0;
    }


    // 画像
    public HpLib_Image       sysImage[];        // システム画像
    public HpLib_Image       sysBattleImage[];        // システム画像
    public HpLib_AnimeData   sysBattleAnime[];

    public int[] t;                             // タイマー

    private boolean menuInitFlag;

    private byte menuSceneKind;
    private boolean tipsDrawFlag;   // Tips描画
    private byte tipsDrawIndex;   // TipsIndex
    private byte tipsLoadCount;   // 同期読み込み
    private byte resultMenuType;  // ﾘｻﾞﾙﾄ後のﾒﾆｭｰの選択

    private boolean fullAutoEnable;          // ﾌﾙｵｰﾄﾑｰﾌﾞON or OFF表示

    private int autoSaveNext;

    private byte allMapPosKind; // ﾜｰｸﾃﾞｰﾀ

    private boolean gotoAreaBattleInitCancelFlag;

    private boolean fullAutoNotFlag;

    private boolean SetAllLoading(){

        // Step machine that reads the current step from t[0] and writes the next one into t[1].
        // The load order is 7, then 8, 9, 27 for the menu route or 10, 11 … 14, 45, 15, 16, 78, 17
        // … 23, 35, 50, 48 for the area route. It always returns true.
        switch(t[0]){
        case 7:
            //////////////////////////////
            // 開始ｲﾍﾞﾝﾄ
            //////////////////////////////
            PlayAllEvent();
            // Nothing advances until the running event has finished and t[12] drops to 0 or below.
            if (t[12] <= 0) {

                // Without flag 114 the saved progress in 17, 55 and 56 is cleared, which forces
                // the Tips/area route below.
                if(!gEvt.checkFlag(114)) {
                    saveDataHajun[17] = 0;
                    saveDataHajun[55] = 0;
                    saveDataHajun[56] = 0;
                    setAutoSaveFlag(0);
                }

                switch (saveDataHajun[17]) {
                // Only -1 in saveDataHajun[17] takes the menu route; every other value loads the
                // area.
                case -1:
                    saveDataHajun[55] = 0;
                    setAutoSaveFlag(0);
                    t[1] = 8;
                    break;
                case 0:
                    t[1] = 10;
                    break;

                default:

                    t[1] = 10;
                }
            }
            break;

        case 8:
            gameMenuRunInit();
            t[1] = 9;
            break;
        case 9:
            // Values of 256 or more carry an area in the high byte. If no stage row matches,
            // allMapNo stays 0, and if no area row matches, bgChangeKind keeps its previous value.
            if (saveDataHajun[55] >= 256) {
                menuInitFlag = true;
                menuSceneKind = 19;

                // 背景探し
                int allMapNo = 0;
                for(int i = 0 ; i < 64 ; i++) {
                    if(saveDataHajun[55] == setStageData[i][1]) {
                        allMapNo = setStageData[i][0];
                        break;
                    }
                }
                for(int j = 0 ; j < 17 ; j++) {
                    if(allMapNo == setAreaData[j][0]) {
                        bgChangeKind = (byte)setAreaData[j][6];
                        break;
                    }
                }
            }else{
                menuInitFlag = true;
                if(resultMenuType == 0) {
                    menuSceneKind = 0;
                } else {
                    // Values 1, 2 and 3 map to scenes 0, 1 and 6, and any other value leaves
                    // menuSceneKind untouched. It is reset to 0 so it applies to one menu entry
                    // only.
                    switch(resultMenuType) {
                    case 1 : menuSceneKind = 0;    break;
                    case 2 : menuSceneKind = 1;  break;
                    case 3 : menuSceneKind = 6; break;
                    }

                    resultMenuType = 0;
                }
            }

            t[1] = 27;
            break;
        case 10: // Tips同期読み込み
            switch(tipsLoadCount) {
            case 0:
                tipsLoadCount = 1;
                tipsDrawFlag = true;
                tipsDrawIndex = -1;

                // 現在のエリアに該当するTipsから無作為に選ぶ
                int areaKind = saveDataHajun[55] >> 8;
                int tipsMax = 0;
                for(int i = 0 ; i < 23 ; i++) {
                    if(setTipsID[i] == areaKind || setTipsID[i] == 99) {
                        tipsMax++;
                    }
                }
                // At least one of the 23 setTipsID entries must equal the area kind or 99;
                // otherwise tipsMax is 0 and no index can be drawn. The second loop maps the draw
                // back to a table index: if entries 2, 5 and 9 match and the draw is 1,
                // tipsDrawIndex becomes 5.
                int tipsAkuseku = gSys.rnd.nextInt(tipsMax);
                int akuseku = 0;
                for(int i = 0 ; i < 23 ; i++) {
                    if(setTipsID[i] == areaKind || setTipsID[i] == 99) {
                        if(akuseku == tipsAkuseku) {
                            tipsDrawIndex = (byte)i;
                            break;
                        }
                        akuseku++;
                    }
                }
                // Returning with t[1] unchanged and tipsLoadCount at 1 makes the next call run the
                // heavy image load, so the chosen Tips is set up one call before the load.
                return true;
            case 1:
                gSys.checkImageRelease("sysBattle",sysBattleImage);
                sysBattleImage = new HpLib_Image[112];
                gSys.loadResourceData(0, mcFileImgList[7]);
                gSys.makeImageAntiFlag = 1;
                gSys.makeImageFullColorFlag = 1;
                for(int i=0 ; i < 112; i++){
                    try{
                        sysBattleImage[i] = gSys.createResImage(0, i);
                    }catch(Exception e){
                        // The first failed image ends the loop, so the remaining slots stay null.
                        break;
                    }
                }
                // The flags are set only for the createResImage calls above and are cleared so
                // that later loads start from 0.
                gSys.makeImageAntiFlag = 0;
                gSys.makeImageFullColorFlag = 0;
                // Slot 0 is freed before the next loadResourceData reuses it.
                gSys.resFree(0);

                // ｱﾆﾒﾛｰﾄﾞ
                sysBattleAnime = new HpLib_AnimeData[4];
                gSys.loadResourceData(0, mcFileAnmList[8]);
                for(int i = 0 ; i < 4 ; i++) {
                    try {
                        sysBattleAnime[i] = new HpLib_AnimeData();
                        HpLib_AnimeData.setAnimeDataFromBuffer(sysBattleAnime[i], gSys.resourceData[0], gSys.resourcePos[0][i][0]);
                    } catch (Exception e) {
                        break;
                    }
                }
                gSys.resFree(0);

                t[1] = 11;
                tipsLoadCount = 0;
                return true;
            default:
                return true;
            }

        case 11:
            gHajun.getLoadNo();
            gHajun.loadAnime(0, mcFileImgList[0], mcFileAnmList[0]);
            gHajun.initAnimePlayDataType1();
            gHajun.setTouchRange(sysImage, sysBattleImage, this, saveDataHajun);
            t[1] = 12;

            break;

        case 12:
            gOffer.getLoadNo();
            gOffer.loadAnime(0, mcFileImgList[2], mcFileAnmList[2]);
            gOffer.initAnimePlayDataType1();

            t[1] = 13;
            break;

        case 13:
            gSummon.getLoadNo();
            gSummon.loadAnime(0, mcFileImgList[3], mcFileAnmList[3]);
            gSummon.initAnimePlayDataType2((short)0);

            t[1] = 14;
            break;

        case 14:
            gKarma.getLoadNo();
            gKarma.loadAnime(0, mcFileImgList[4], mcFileAnmList[4]);
            gKarma.initAnimePlayDataType2((short)0);


            t[1] = 45;
            break;

        case 45: // エリア開始ｲﾍﾞﾝﾄ

            int areaNo = getAreaIndex(saveDataHajun[55]);
            if (!setEventAreaFileData[areaNo].equals("")) {
                gEvt.setEventer(setEventAreaFileData[areaNo], "SET_LOAD");
            }
            t[1] = 15;
            break;

        case 15:

            //////////////////////////
            // イベントの遮断処理
            //////////////////////////

            PlayAllEvent();
            // 呼び出しも一回だけなので先に処理
            if(t[12] <= 0) {
                gServa.setLoadMonsterXmlNo(gMosList, saveDataHajun);
                gServa.loadAnimetionServant(0, mcFileImgList[1], mcFileAnmList[1]);
                gServa.loadWarpAnime(0, mcFileImgList[49], mcFileAnmList[9]);

                releaseMonsIconImage();

                gSys.checkImageRelease("monsIcon",monsIconImage);
                monsIconImage = new HpLib_Image[5];
                gSys.loadResourceData(0, mcFileImgList[14]);
                gSys.makeImageAntiFlag = 0;
                gSys.makeImageFullColorFlag = 1;
                for(int i=0 ; i < 5; i++){
                    try{
                        int index = gMosList.getIndex(saveDataHajun[12 + i]);
                        // Cleared first so that a failed creation leaves null, not the previous
                        // icon. The five icons come from saveDataHajun[12] to [16].
                        monsIconImage[i] = null;
                        monsIconImage[i] = gSys.createResImage(0, index);

                    }catch(Exception e){
                        break;
                    }
                }
                gSys.makeImageAntiFlag = 0;
                gSys.makeImageFullColorFlag = 0;
                gSys.resFree(0);
                t[1] = 16;
            }
            break;

        case 16: {
            // Enemyの一括出現
            gEnemy.runCreatePrev();

            int areaIndex = getAreaIndex(saveDataHajun[55]);
            // Monsters are created only when both of the first two values in the area's first row
            // are non-zero. A crack result of 1 also skips creation, and both paths continue at
            // step 78.
            if( (setMonsterData[areaIndex][0][0] != 0) && (setMonsterData[areaIndex][0][1] != 0) ) {
                int crackCheck = checkCrack();
                if (crackCheck == 1) {
                    t[1] = 78;
                } else {
                    gEnemy.runCreate(setMonsterData[areaIndex], setMonsterDataEvent[areaIndex], setEventAreaFileData[areaIndex], gEvt, gGrowList, gMosList, setKarmaCorrectData[areaIndex], saveDataBooster, gMaterialList, saveDataMaterial);
                    // The delete count is added before it is reset, and the save happens in
                    // between, so each deletion is counted once.
                    saveDataAchievementData[2] += gEnemy.getEnemyDeleteCount();
                    saveGameData(4, 5);
                    gEnemy.setEnemyDeleteCount(0);
                    gEnemy.LoadAnimetion(0, mcFileImgList[1], mcFileAnmList[1]);
                    gEnemy.runCreateAfter();
                    t[1] = 78;
                }
            } else {
                t[1] = 78;
            }
            break;
        }
        case 17:
            t[1] = 18;
            break;

        case 18:

            gEffList.loadAnimetionPrev();
            gEffList.loadBattleEffectData(this, saveDataHajun);
            gEffList.loadOtherEffectData(setEffectEventData, 50);
            gEffList.checkLoadAnimetion();
            gEffList.loadAnimetion(0, mcFileImgList[5], mcFileAnmList[5]);


            t[1] = 19;
            break;
        case 19: {
            // objectの一括出現
            gObj.runCreatePrev();
            int areaIndex = getAreaIndex(saveDataHajun[55]);
            gObj.runCreate(setObjectData[areaIndex], setObjectEventData[areaIndex], gObjList, gEvt.checkFlag(areaRelaseFlagData[areaIndex]));

            gObj.LoadAnimetion(0, mcFileImgList[6], mcFileAnmList[6]);

            t[1] = 20;
            break;
        }
        case 20:
            t[1] = 21;
            break;
        case 21: {
            int areaIndex = getAreaIndex(saveDataHajun[55]);
            gMap.LoadMapData(areaIndex, g, gSys, gEvt.checkFlag(areaRelaseFlagData[areaIndex]));

            t[1] = 22;
            break;
        }

        case 22:

            // Chip counts are multiplied by 20, the same scale used for the positions in step 23,
            // so 40 chips give a width of 800.
            gCam.setValue(gMap.mapChipWidth * 20, gMap.mapChipHeight * 20, g.screenWidth, g.screenHeight);
            t[1] = 23;
            break;
        case 23: {

            gHajun.initAutoMove();
            int areaIndex = getAreaIndex(saveDataHajun[55]);

            // Row layout: 0 and 1 hold the start point, 2 holds the number of waypoints, and the
            // pairs start at 3. With a count of 2, the pairs are read from 3/4 and 5/6.
            gHajun.pos[0].setValue(setHajunPosData[areaIndex][0] * 20, setHajunPosData[areaIndex][1] * 20);
            for(int i = 0 ; i < setHajunPosData[areaIndex][2] ; i++) {
                gHajun.setAutoMovePosition(setHajunPosData[areaIndex][3 + (i << 1)] * 20, setHajunPosData[areaIndex][4 + (i << 1)] * 20);
            }

            // When the flag is set, the current facing is kept.
            if(!gotoAreaBattleInitCancelFlag) {
                gHajun.setHajunDir(setHajunDirData[areaIndex]);
            }

            t[1] = 35;
            break;
        }

        case 35:

            // The buffers are created once and reused on later loads. Only the counters below are
            // reset each time.
            if(battleNumberX == null) {
                battleNumberX = new short[200];
            }
            if(battleNumberY == null) {
                battleNumberY = new short[200];
            }
            if(battleNumberAlpha == null) {
                battleNumberAlpha = new short[200];
            }
            if(battleNumberCount == null) {
                battleNumberCount = new byte[200];
            }
            if(battleNumberValue == null) {
                battleNumberValue = new int[200];
            }
            if(battleNumberKind == null) {
                battleNumberKind = new byte[200];
            }
            if(battleNumberValueSize == null) {
                battleNumberValueSize = new byte[200];
            }

            // 各種補正値のｸﾘｱ
            battleNumberFirstPost = 0;
            battleNumberLastPos = 0;
            battleNumberRandomCount = 0;

            totalDamage = 0;
            totalDamageAdd = 0;
            totalDamageMax = 0;
            // -1 rather than 0 is the starting value of the count.
            totalDamageCount = -1;

            t[1] = 50;
            break;
        case 78:

            // All 150 rows are scanned without stopping, so one area may place several graves.
            for(int i = 0 ; i < 150 ; i++) {
                if(saveDataHajun[55] == setGraveData[i][0]) {
                    gOffer.runCreateGrave(setGraveData[i][1], setGraveData[i][2]);
                }
            }

            t[1] = 17;
            break;


        case 50:

            // Only when 56 is 1 are the first saveDataHajun[17] map images removed and the
            // auto-move index advanced by the same count. The saved position in 53/54 is restored
            // only when that count is non-zero.
            if(saveDataHajun[56] == 1) {
                for(int i = 0 ; i < saveDataHajun[17] ; i++) {
                    gMap.deleteImageNo((short)(i + 1));
                    gHajun.autoNextFlag[gHajun.autoNextIndex] = false;
                    gHajun.autoNextIndex++;
                }
                if(saveDataHajun[17] != 0) {
                    gHajun.pos[0].setValue(saveDataHajun[53], saveDataHajun[54]);
                }

            } else {
                // Without that flag the step count is dropped.
                saveDataHajun[17] = 0;
            }

            setAutoSaveFlag(0);

            t[1] = 48 ;
            autoSaveNext = 24;

            gServa.setServantPos(gHajun.pos[0]);

            // リンク元のエリアを探す
            boolean breakFlag = false;
            int changeAreaID = saveDataHajun[55];
            loop1:
            for(int i = 0 ; i < 32 ; i++) {
                for(int j = 1 ; j < 6 ; j++) {
                    if(saveDataHajun[55] == setMapLinkData[i][j]) {
                        changeAreaID = setMapLinkData[i][0];
                        breakFlag = true;
                        break;
                    }
                }
                if(breakFlag) break loop1;
            }


            // フルオートモードのチェック
            // 該当ﾏｯﾌﾟがﾏｽﾀｰされているか否かでﾌﾗｸﾞ決定
            fullAutoEnable = false;
            fullAutoNotFlag = false;
            int clearRankArrayIndex = getAreaIndex(changeAreaID);
            // Full auto is offered only when the source area's clear rank is 3.
            if(saveDataClearRank[clearRankArrayIndex] == 3) {
                fullAutoEnable = true;
            }
            // In area 0 the pause button 3, full auto and auto are disabled. Otherwise only pause
            // button 3 and auto are re-enabled here.
            if(saveDataHajun[55] == 0) {
                gHajun.pauseMenuButton[3].touchDisable();
                gHajun.autoFullButton.touchDisable();
                gHajun.autoButton.touchDisable();
            } else {
                gHajun.pauseMenuButton[3].touchEnable();
                gHajun.autoButton.touchEnable();
            }
            break;

        default:
            break;
        }
        return true;
    }

    private void resultRelease() {
        // The counts 13, 1, 9 and 6 must match the sizes allocated in resultLoad. Each entry is
        // freed, and then the array is nulled, so a second call skips these arrays.
        if(resultImage != null) {
            for(int i = 0 ; i < 13 ; i++) {
                if(resultImage[i] != null) {
                    gSys.freeImage(resultImage[i]);
                    resultImage[i] = null;
                }
            }
            resultImage = null;
        }
        if(resultList != null) {
            for(int i = 0 ; i < 1 ; i++) {
                if(resultList[i] != null) {
                    resultList[i].Finalize(gSys);
                    resultList[i] = null;
                }
            }
            resultList = null;
        }
        if(resultButton != null) {
            for(int i = 0 ; i < 9 ; i++) {
                if(resultButton[i] != null) {
                    resultButton[i].Finalize(gSys);
                    resultButton[i] = null;
                }
            }
            resultButton = null;
        }
        if(resultWindow != null) {
            for(int i = 0 ; i < 6 ; i++) {
                if(resultWindow[i] != null) {
                    resultWindow[i].Finalize(gSys);
                    resultWindow[i] = null;
                }
            }
            resultWindow = null;
        }
        releaseBGImage();

        resultTouchVector = null;
    }

    /**
     * Counterpart of resultRelease. The array sizes here must stay in step with the loop bounds
     * there.
     */
    private void resultLoad() {
        // 画像
        gSys.checkImageRelease("result",resultImage);
        resultImage = new HpLib_Image[13];
        gSys.loadResourceData(0, mcFileImgList[11]);
        gSys.makeImageAntiFlag = 1;
        gSys.makeImageFullColorFlag = 1;
        for(int i=0 ; i < 13; i++){
            try{
                resultImage[i] = null;
                resultImage[i] = gSys.createResImage(0, i);
            }catch(Exception e){
                break;
            }
        }
        gSys.makeImageAntiFlag = 0;
        gSys.makeImageFullColorFlag = 0;
        gSys.resFree(0);

        resultList = new GList[1];
        for(int i = 0 ; i < 1 ; i++) {
            resultList[i] = new GList();
        }
        resultButton = new GButton[9];
        for(int i = 0 ; i < 9 ; i++) {
            resultButton[i] = new GButton();
        }
        resultWindow = new GVariableImage[6];
        for(int i = 0 ; i < 6 ; i++) {
            resultWindow[i] = new GVariableImage();
        }

        // bgKind is set to -1 before loadBGImage is called.
        bgKind = -1;
        // The current area is replaced by its link source and an auto save is requested, so the
        // change persists. In area 0, background 0 is used.
        if(saveDataHajun[55] != 0) {
            // リンク先エリアをリンク元エリアに戻す
            boolean breakFlag = false;
            loop0:
            for(int i = 0 ; i < 32 ; i++) {
                for(int j = 1 ; j < 6 ; j++) {
                    if(saveDataHajun[55] == setMapLinkData[i][j]) {
                        saveDataHajun[55] = setMapLinkData[i][0];
                        setAutoSaveFlag(0);
                        breakFlag = true;
                        break loop0;
                    }
                }
                if(breakFlag) break loop0;
            }

            // If no stage row matches, allMapPosKind keeps the value from its last assignment.
            for(int i = 0 ; i < 64 ; i++) {
                if(setStageData[i][1] == saveDataHajun[55]) {
                    allMapPosKind = (byte)setStageData[i][0];
                    break;
                }
            }

            for(int i = 0 ; i < 17 ; i++) {
                if(setAreaData[i][0] == allMapPosKind) {
                    bgChangeKind = (byte)setAreaData[i][6];
                    break;
                }
            }
        }else{
            bgChangeKind = 0;
        }
        loadBGImage();

        resultTouchVector = new Vector2();
    }
}
