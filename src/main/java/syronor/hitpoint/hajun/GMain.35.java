package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
    public static short LEFT_X;
    public static short TOP_Y;

    private static final int[] LOGION_BATTLE_TIKE = {3, 3, 5, 7};
    private static final int[] LOGION_SUGOROKU_TIKE = {3, 3, 5, 7};
    private int CopymenuListNum;
    public HpLib_Graphics g;
    public HpLib_GSystem gSys;
    public GEvent gEvt;
    public GMonsterList gMosList;
    private GMaterialList gMaterialList;
    public GServant gServa;
    private boolean premiumRewardGetFlag = false;
    private boolean BuyCheckSystemFlag = true;
    private short[] saveDataHajun;
    private int[] saveDataKarma;
    private byte[][] saveDataMaterial;
    public byte[] saveDataSystem;
    private byte[] saveDataRoomItem;
    private short[] saveDataBillingItem;
    private byte[] saveDataAchievement;
    private int[] saveDataAchievementData;
    private byte[] saveDataPresentKind;
    private int[] saveDataPresentLength;
    public int[] t;

    private short[][] setRoomItemData;
    private String[] setRoomItemDataString;
    private int[][] setAchievementDataLength;
    private short[][] setAchievementData;

    public HpLib_Image[] sysImage;
    private HpLib_Image[] roomImage;
    private HpLib_Image[] menuCommonImage;
    private boolean[] menuImageState;
    private short[] menuImageX;
    private short[] menuImageSrcX;
    private short[] menuImageSrcY;
    private short[] menuImageSrcW;
    private short[] menuImageSrcH;
    private short[] menuImageScaleW;
    private short[] menuImageScaleH;
    private short[] menuImageKind;
    private boolean[] menuRectFlag;
    private GButtonRect[] menuButtonRect;
    private GButton[] menuButton;
    private GList[] menuList;
    private GString[] menuString;
    private GVariableImage[] menuVariableImage;
    private HpLib_AnimeData[] menuAnime;
    private boolean[] menuAnimeState;
    private byte[] menuAnimeActionKind;
    private byte[] menuAnimeTimer;
    private byte[] menuAnimeXmlKind;
    private float[] menuAnimeDrawX;
    private float[] menuAnimeDrawY;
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
    private boolean menuRunTouchFlag; // true while a touch is held
    private Vector2 menuRunTouchVector;
    private boolean menuInitFlag;
    private byte menuSceneKind;
    private byte menuRunSceneKind;
    private byte useMenuButton;
    private byte statusPrev;
    private short boosterKind;
    public boolean autoBattleFlag;
    private byte menuEventKind;
    private byte bgKind;
    private byte bgPrevKind;
    private byte bgChangeKind;
    private byte allMapPosKind;
    private boolean menuSystemMessageRunFlag;
    private boolean newGameFlag;
    private byte newGameCount;
    private byte newGameState;
    private boolean kakinEndFlag;
    private short[] menuGrimoireImageKind;
    private byte grimoirePrev;
    public int[] sysSaveData;

    /**
     * Runs the top menu for one frame.
     */
    private void gameMenuTopRunMain() {
        int m_dir = 0;
        int i;
        // Room characters wander on a 7x7 grid: 0 waits, 1 picks the next tile, 2 walks to it
        for (i = 0; i < 3; i++) {
            if (!menuAnimeState[i]) {
                continue;
            }
            menuAnimeTimer[i]++;
            if (!menuAnime[menuAnimeXmlKind[i]].animeMath(menuAnimeActionKind[i], menuAnimeTimer[i])) {
                menuAnimeTimer[i] = 0;
            }
            switch (roomCharaState[i]) {
                case 0:
                    roomCharaMoveCount[i]++;
                    if (roomCharaMoveCount[i] > roomCharaMoveMaxCount[i]) {
                        roomCharaState[i] = 1;
                        roomCharaMoveCount[i] = 0;
                        roomCharaMoveDir[i] = (byte) gSys.rnd.nextInt(4);
                        roomCharaMoveMaxCount[i] = (short) (gSys.rnd.nextInt(150) + 30);
                        roomCharaMoveLength[i] = (byte) (gSys.rnd.nextInt(6) + 1);

                        menuAnimeActionKind[i] = roomCharaMoveDir[i];
                        menuAnimeTimer[i] = 0;
                    }
                    break;
                case 1:
                    switch (roomCharaMoveDir[i]) {
                        case 0:
                            m_dir = +7;
                            roomCharaMoveX[i] = -20;
                            roomCharaMoveY[i] = +10;
                            break;
                        case 1:
                            m_dir = -1;
                            roomCharaMoveX[i] = -20;
                            roomCharaMoveY[i] = -10;
                            break;
                        case 2:
                            m_dir = -7;
                            roomCharaMoveX[i] = +20;
                            roomCharaMoveY[i] = -10;
                            break;
                        case 3:
                            m_dir = +1;
                            roomCharaMoveX[i] = +20;
                            roomCharaMoveY[i] = +10;
                            break;
                    }
                    boolean m_stopFlag = false;
                    if (roomCharaPosition[i] / 7 == 0 && roomCharaMoveDir[i] == 2) {
                        m_stopFlag = true;
                    } else if (roomCharaPosition[i] / 7 == 6 && roomCharaMoveDir[i] == 0) {
                        m_stopFlag = true;
                    } else if (roomCharaPosition[i] % 7 == 0 && roomCharaMoveDir[i] == 1) {
                        m_stopFlag = true;
                    } else if (roomCharaPosition[i] % 7 == 6 && roomCharaMoveDir[i] == 3) {
                        m_stopFlag = true;
                    } else if (roomDecoratePosition[roomCharaPosition[i] + m_dir] == 1) {
                        m_stopFlag = true;
                    } else {
                        // do not walk onto a tile another character stands on or is heading to
                        for (int j = 0; j < 3; j++) {
                            if (i != j && menuAnimeState[j] && (
                                    roomCharaPosition[i] + m_dir == roomCharaPosition[j]
                                            || roomCharaPosition[i] + m_dir == roomCharaNextPosition[j])
                            ) {
                                m_stopFlag = true;
                                break;
                            }
                        }
                    }
                    if (m_stopFlag) {
                        roomCharaState[i] = 0;
                        if (menuAnimeActionKind[i] > 3) {
                            menuAnimeActionKind[i] -= 4;
                            menuAnimeTimer[i] = 0;
                        }
                        break;
                    } else {
                        roomCharaState[i] = 2;
                        roomCharaNextPosition[i] += m_dir;
                    }
                    if (menuAnimeActionKind[i] < 4) {
                        menuAnimeActionKind[i] += 4;
                        menuAnimeTimer[i] = 0;
                    }
                    break;
                case 2:
                    int m_moveX = 2;
                    int m_moveY = 1;
                    switch (roomCharaMoveDir[i]) {
                        case 0:
                            m_dir = +7;
                            menuAnimeDrawX[i] -= m_moveX;
                            menuAnimeDrawY[i] += m_moveY;
                            roomCharaMoveX[i] += m_moveX;
                            roomCharaMoveY[i] -= m_moveY;
                            break;
                        case 1:
                            m_dir = -1;
                            menuAnimeDrawX[i] -= m_moveX;
                            menuAnimeDrawY[i] -= m_moveY;
                            roomCharaMoveX[i] += m_moveX;
                            roomCharaMoveY[i] += m_moveY;
                            break;
                        case 2:
                            m_dir = -7;
                            menuAnimeDrawX[i] += m_moveX;
                            menuAnimeDrawY[i] -= m_moveY;
                            roomCharaMoveX[i] -= m_moveX;
                            roomCharaMoveY[i] += m_moveY;
                            break;
                        case 3:
                            m_dir = +1;
                            menuAnimeDrawX[i] += m_moveX;
                            menuAnimeDrawY[i] += m_moveY;
                            roomCharaMoveX[i] -= m_moveX;
                            roomCharaMoveY[i] -= m_moveY;
                            break;
                    }
                    if (roomCharaMoveX[i] == 0 && roomCharaMoveY[i] == 0) {
                        roomCharaMoveLength[i]--;
                        roomCharaPosition[i] += m_dir;
                        if (roomCharaMoveLength[i] == 0) {
                            roomCharaState[i] = 0;
                            menuAnimeActionKind[i] -= 4;
                            menuAnimeTimer[i] = 0;
                        } else {
                            roomCharaState[i] = 1;
                        }
                    }
                    break;
            }
        }
        if (newGameFlag) {
            switch (newGameState) {
                case 0:
                    newGameCount++;
                    if (newGameCount > 6) {
                        newGameState = 1;
                    }
                    break;
                case 1:
                    eventGameClearEventFlag();
                    newGameState = 2;
                    break;
                case 2:
                    t[1] = 28;
                    saveDataHajun[55] = 0;
                    saveDataHajun[17] = 0;
                    saveDataHajun[18] = 100;
                    saveDataHajun[19] = -1;
                    saveDataHajun[20] = -1;
                    saveDataHajun[21] = -1;
                    saveDataHajun[22] = -1;
                    saveDataHajun[23] = -1;
                    saveDataHajun[24] = -1;
                    saveDataHajun[25] = -1;
                    saveDataHajun[26] = -1;
                    saveDataHajun[27] = 0;
                    saveDataHajun[28] = 0;
                    saveDataHajun[29] = 0;
                    saveDataHajun[30] = 0;
                    saveDataHajun[31] = 0;
                    saveDataHajun[32] = 0;
                    saveDataHajun[33] = 0;
                    saveDataHajun[34] = 0;
                    saveDataHajun[51] = 0;
                    saveDataHajun[52] = 0;
                    saveDataHajun[56] = 0;
                    autoBattleFlag = false;
                    gServa.runVoid();

                    getItemInit();
                    setAutoSaveFlag(0);
                    break;
            }
            return;
        } else if (getBoolsterFlag()) {
            menuButton[7].enable();
        } else {
            menuButton[7].disable();
        }
        if (CheckIntaStory()) {
            return;
        }
        if (BuyCheckSystemFlag) {
            BuyCheckSystemFlag = false;
            if (GetKoukokuSave() && !GetOldBuyKoukoku()) {
                addChargesPoint(800);
                kakinEndFlag = true;
                SaveKoukokuBuyKakin();
                setPremiumPack();
                PrezentListUpData(1);
                menuList[1].disable();
                SetSystemMessage(InputMessage[sysSaveData[4]][23]);
                if (menuList[1].getListLength() > 0) {
                    menuButton[3].linkDrawState[0] = true;
                } else {
                    menuButton[3].linkDrawState[0] = false;
                }
                return;
            }
        }
        if (!premiumRewardGetFlag) {
            premiumRewardGetFlag = true;
            addChargesPoint(1000);
            kakinEndFlag = true;
            setPremiumPack();
            PrezentListUpData(1);
            menuList[1].disable();
            SetSystemMessage(InputMessage[sysSaveData[4]][24]);
            saveDataSystem[19] = 1;
            saveGameData(4, 0);
            if (menuList[1].getListLength() > 0) {
                menuButton[3].linkDrawState[0] = true;
            } else {
                menuButton[3].linkDrawState[0] = false;
            }

            return;
        }
        if (menuSystemMessageRunFlag) {
            systemMessageProc(false);
            return;
        }
        // refresh the charge point digits
        if (kakinEndFlag) {
            kakinEndFlag = false;
            int m_karmaIndex = 42;
            int m_karmaLength = getChargesPoint();
            for (i = 0; i < 6; i++) {
                if (i != 0 && m_karmaLength == 0) {
                    menuImageState[m_karmaIndex] = false;
                    m_karmaIndex++;
                } else {
                    menuImageState[m_karmaIndex] = true;
                    menuImageSrcX[m_karmaIndex] = (short) (m_karmaLength % 10 * 12);
                    m_karmaLength = m_karmaLength / 10;
                    m_karmaIndex++;
                }
            }
        }
        switch (menuRunSceneKind) {
            case 0:
                for (i = 0; i < useMenuButton; i++) {
                    boolean m_touchFlag = menuButton[i].run(this, true);
                    if (!m_touchFlag) {
                        continue;
                    }
                    switch (i) {
                        case 0:
                            bgChangeKind = 1;
                            menuInitFlag = true;
                            menuSceneKind = 20;
                            allMapPosKind = -1;
                            return;
                        case 1:
                            if (!gEvt.checkFlag(297)) {
                                bgPrevKind = bgKind;
                                menuEventKind = 0;
                                t[1] = 55;
                                break;
                            } else {
                                menuRunSceneKind = 8;
                                menuRectFlag[0] = true;
                                menuVariableImage[10].enable();
                                menuString[18].enable();
                                menuString[19].enable();
                                menuString[22].enable();
                                menuString[48].enable();
                                menuString[49].enable();
                                menuString[50].enable();
                                menuButton[23].enable();
                                menuButton[24].enable();
                                switch (sysSaveData[4]) {
                                    case 0:
                                        if (gEvt.checkFlag(113)) {
                                            menuString[18].changeString(this, "");
                                            menuString[19].changeString(this, "");
                                            menuString[22].changeString(this, "要继承现在的存档开始新游戏？");
                                            menuString[48].changeString(this, "故事模式的进度、关卡的过关评价将被重置");
                                            menuString[49].changeString(this, "※哈金大人的能力・素材・钥匙将会得到继承");
                                            menuString[50].changeString(this, "");
                                        } else if (gEvt.checkFlag(112)) {
                                            menuString[18].changeString(this, "要继承现在的存档开始新游戏？");
                                            menuString[19].changeString(this, "3周目敌人会进一步变强、出现的敌人种类会增加、");
                                            menuString[22].changeString(this, "故事模式的进度、关卡的过关评价将被重置");
                                            menuString[48].changeString(this, "敌人的种类与强化在3周目后不再变化");
                                            menuString[49].changeString(this, "让哈金大人用最大限度的力量、去惩罚那些胆敢反抗的家伙吧");
                                            menuString[50].changeString(this, "※哈金大人的能力・素材・钥匙将会得到继承");
                                        } else {
                                            menuString[18].changeString(this, "要继承现在的存档开始新游戏？");
                                            menuString[19].changeString(this, "2周目敌人会变强、出现的敌人及入手的素材的种类会增加、");
                                            menuString[22].changeString(this, "故事模式的进度、关卡的过关评价将被重置");
                                            menuString[48].changeString(this, "让哈金大人用更强的力量、去惩罚那些胆敢反抗的家伙吧");
                                            menuString[49].changeString(this, "※哈金大人的能力・素材・钥匙将会得到继承");
                                            menuString[50].changeString(this, "");
                                        }
                                        break;
                                    case 1:
                                        if (gEvt.checkFlag(113)) {
                                            menuString[18].changeString(this, "");
                                            menuString[19].changeString(this, "");
                                            menuString[22].changeString(this, "Do you want to start a new game using the current save data?");
                                            menuString[48].changeString(this, "The story progress and stage clear ratings will be reset.");
                                            menuString[49].changeString(this, "※ The strength of Hadjane and her allies,");
                                            menuString[50].changeString(this, "and the materials and keys owned, will be carried over.");
                                            menuString[50].resetDonwDrw();
                                        } else if (gEvt.checkFlag(112)) {
                                            menuString[18].changeString(this, "Do you want to start a new game using the current save data?");
                                            menuString[19].changeString(this, "The third time around, the enemies become stronger, and the types of enemies increase.");
                                            menuString[22].changeString(this, "The story progress and stage clear ratings will be reset.");
                                            menuString[48].changeString(this, "The types of enemies are greatest and their strength is highest the third time around.");
                                            menuString[49].changeString(this, "Use Hadjane's even greater strength to punish anyone who gets in the way!");
                                            menuString[50].changeString(this, "※ The strength of Hadjane and her allies, and the materials and keys owned, will be carried over.");
                                            menuString[50].setDownDraw(35, 45);
                                        } else {
                                            menuString[18].changeString(this, "Do you want to start a new game using the current save data?");
                                            menuString[19].changeString(this, "The second time around, the enemies become stronger,");
                                            menuString[22].changeString(this, "and the types of enemies and the materials that can be gained increase.");
                                            menuString[48].changeString(this, "The story progress and stage clear ratings will be reset.");
                                            menuString[49].changeString(this, "Use Hadjane's even greater strength to punish anyone who gets in the way!");
                                            menuString[50].changeString(this, "※ The strength of Hadjane and her allies, and the materials and keys owned, will be carried over.");
                                            menuString[50].setDownDraw(35, 45);
                                        }
                                        break;
                                    default:
                                        break;
                                }
                                if (gEvt.checkFlag(113)) {
                                    menuVariableImage[10].changeData(this, 0, 50, 3, (short) 900, (short) 350);
                                } else {
                                    menuVariableImage[10].changeData(this, 0, 0, 3, (short) 900, (short) 450);
                                }
                            }
                            break;
                        case 2:
                            setConfig((byte) 1);
                            break;
                        case 3: {
                            menuRunSceneKind = 3;
                            menuRectFlag[0] = true;
                            menuVariableImage[4].enable();
                            menuVariableImage[5].enable();
                            menuButton[16].enable();
                            menuButton[17].enable();
                            menuString[3].enable();
                            menuList[1].enable();
                            menuVariableImage[20].enable();
                            for (i = 0; i < 5; i++) {
                                menuButtonRect[i].enable();
                            }
                            int m_treeLevel = 0;
                            int j;
                            for (j = 0; j < 5; j++) {
                                switch (j) {
                                    case 0:
                                        m_treeLevel = getDiceTicketFlag();
                                        break;
                                    case 1:
                                        m_treeLevel = getBattleTicketFlag();
                                        break;
                                    case 2:
                                        m_treeLevel = getMaterialTicketFlag();
                                        break;
                                    case 3:
                                        m_treeLevel = getKarmaTicketFlag();
                                        break;
                                    case 4:
                                        m_treeLevel = getRareTicketFlag();
                                        break;
                                    default:
                                        break;
                                }
                                if (m_treeLevel > 0) {
                                    menuButtonRect[j].linkString[0].changeString(this, "Lv" + m_treeLevel);
                                    menuButtonRect[j].linkString[0].changeStringColor(0xffffff);
                                    menuButtonRect[j].setLigtType((byte) 0);
                                } else {
                                    menuButtonRect[j].linkString[0].changeString(this, "");
                                    menuButtonRect[j].linkString[0].changeStringColor(0xa2a1a4);
                                    menuButtonRect[j].setLigtType((byte) 1);
                                }
                                menuButtonRect[j].setItemID(m_treeLevel);
                            }
                            if (saveDataSystem[21] == 1) {
                                saveDataSystem[21] = 2;
                                saveGameData(4, 0);
                                menuRunSceneKind = 17;
                                menuRectFlag[0] = false;
                                menuRectFlag[1] = true;
                                menuVariableImage[19].enable();
                                menuButtonRect[14].enable();
                                for (j = 0; j < 5; j++) {
                                    menuString[j + 43].enable();
                                }
                            }
                            break;
                        }
                        case 5:
                            menuRunSceneKind = 1;
                            menuRectFlag[0] = true;
                            menuVariableImage[0].enable();
                            menuVariableImage[1].enable();
                            menuVariableImage[2].enable();
                            menuString[0].enable();
                            menuList[0].enable();
                            menuButton[14].enable();
                            sortAchievementList(0);
                            break;
                        case 6:
                            menuInitFlag = true;
                            menuSceneKind = 21;
                            break;
                        case 7:
                            menuRunSceneKind = 7;
                            menuRectFlag[0] = true;
                            menuVariableImage[9].enable();
                            menuButton[22].enable();
                            setBoosterStringMenu(12, 14, 16);
                            break;
                        case 8:
                            menuInitFlag = true;
                            menuSceneKind = 1;
                            statusPrev = 0;
                            return;
                        case 9:
                            menuInitFlag = true;
                            menuSceneKind = 6;
                            for (int j = 0; j < 5; j++) {
                                menuGrimoireImageKind[j] = gMosList.getIndex(saveDataHajun[j + 12]);
                            }
                            grimoirePrev = 0;
                            return;
                        case 10:
                            menuInitFlag = true;
                            menuSceneKind = 13;
                            return;
                        case 11:
                            if (getLoginData()) {
                                AccessShopNum();
                            } else {
                                getServerTime(3);
                            }
                            menuInitFlag = true;
                            menuSceneKind = 15;
                            return;
                        case 12:
                            menuInitFlag = true;
                            menuSceneKind = 16;
                            return;
                        case 13:
                            menuRunSceneKind = 9;
                            menuRectFlag[0] = true;
                            menuVariableImage[11].enable();
                            menuButton[25].enable();
                            menuButton[26].enable();
                            menuString[20].enable();
                            menuString[21].enable();
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 1: {
                if (menuButton[14].run(this, true)) {
                    menuRunSceneKind = 0;
                    menuRectFlag[0] = false;
                    menuVariableImage[0].disable();
                    menuVariableImage[1].disable();
                    menuVariableImage[2].disable();
                    menuString[0].disable();
                    menuList[0].disable();
                    menuButton[14].disable();
                    return;
                }
                int m_touchKind = menuList[0].run(this, true);
                if (m_touchKind == -1 || m_touchKind == -2) {
                    break;
                }
                m_touchKind = m_touchKind & 0x00000fff;
                int m_itemID = menuList[0].getListItemID(m_touchKind);
                saveDataAchievement[m_itemID] = 2;
                setAchievementListState(0, m_touchKind, 0.0F);
                // reward of the achievement
                int m_getKind = setAchievementData[m_itemID][2];
                int m_getID = setAchievementData[m_itemID][3];
                int m_getLength = setAchievementDataLength[m_itemID][1];
                int m_listLength = menuList[0].getListLength();
                switch (m_getKind) {
                    default:
                        break;
                    case 0: {
                        saveDataKarma[m_getID] += m_getLength;
                        if (saveDataKarma[m_getID] > 99999999) {
                            saveDataKarma[m_getID] = 99999999;
                        }
                        saveGameData(0, 3);
                        saveDataAchievementData[0] += m_getLength;
                        if (saveDataAchievementData[0] > 99999999) {
                            saveDataAchievementData[0] = 99999999;
                        }
                        saveGameData(4, 5);
                        int m_karmaLength = saveDataKarma[m_getID];
                        for (int j = 0; j < 8; j++) {
                            int m_karmaIndex = 24 - (m_getID << 3) + 10 + j;
                            if (j != 0 && m_karmaLength == 0) {
                                menuImageState[m_karmaIndex] = false;
                            } else {
                                menuImageState[m_karmaIndex] = true;
                                menuImageSrcX[m_karmaIndex] = (short) (m_karmaLength % 10 * 12);
                                m_karmaLength = m_karmaLength / 10;
                            }
                        }
                        for (i = 0; i < m_listLength; i++) {
                            m_itemID = menuList[0].getListItemID(i);
                            if (saveDataAchievement[m_itemID] == 0 && setAchievementData[m_itemID][0] == 1) {
                                float m_rate = checkAchievementProgress(0, i, 0, 0);
                                setAchievementListState(0, i, m_rate);
                            }
                        }
                        int m_imageKind = m_getID + 8;
                        menuImageKind[100] = (short) (m_imageKind | 0x400);
                        menuImageSrcX[100] = 0;
                        menuImageSrcY[100] = 0;
                        menuImageSrcW[100] = (short) menuCommonImage[m_imageKind].width;
                        menuImageSrcH[100] = (short) menuCommonImage[m_imageKind].height;
                        menuImageScaleW[100] = (short) (menuImageSrcW[100] << 1);
                        menuImageScaleH[100] = (short) (menuImageSrcH[100] << 1);
                        switch (sysSaveData[4]) {
                            case 0:
                                menuString[1].changeString(this, "卡尔玛 入手了！");
                                break;
                            case 1:
                                menuString[1].changeString(this, "Karma acquired!");
                                break;
                            default:
                                break;
                        }
                        menuString[2].changeString(this, "× " + m_getLength);
                        break;
                    }
                    case 1: {
                        addChargesPoint(m_getLength);
                        int m_karmaIndex = 42;
                        int m_karmaLength = getChargesPoint();
                        for (i = 0; i < 6; i++) {
                            if (i != 0 && m_karmaLength == 0) {
                                menuImageState[m_karmaIndex] = false;
                                m_karmaIndex++;
                            } else {
                                menuImageState[m_karmaIndex] = true;
                                menuImageSrcX[m_karmaIndex] = (short) (m_karmaLength % 10 * 12);
                                m_karmaLength = m_karmaLength / 10;
                                m_karmaIndex++;
                            }
                        }
                        int m_imageKind = 5;
                        menuImageKind[100] = (short) (m_imageKind | 0x100);
                        menuImageSrcX[100] = 0;
                        menuImageSrcY[100] = 0;
                        menuImageSrcW[100] = (short) sysImage[m_imageKind].width;
                        menuImageSrcH[100] = (short) sysImage[m_imageKind].height;
                        menuImageScaleW[100] = (short) (menuImageSrcW[100] << 1);
                        menuImageScaleH[100] = (short) (menuImageSrcH[100] << 1);
                        switch (sysSaveData[4]) {
                            case 0:
                                menuString[1].changeString(this, "虹色卡尔玛 入手了！");
                                break;
                            case 1:
                                menuString[1].changeString(this, "Rainbow Karma acquired!");
                                break;
                            default:
                                break;
                        }
                        menuString[2].changeString(this, "× " + m_getLength);
                        break;
                    }
                    case 2: {
                        int m_materialIndex = gMaterialList.getIndex((short) m_getID);
                        int m_length = saveDataMaterial[m_materialIndex][1];
                        m_length += m_getLength;
                        if (m_length > 99) {
                            m_length = 99;
                        }
                        saveDataMaterial[m_materialIndex][1] = (byte) m_length;
                        saveDataMaterial[m_materialIndex][0] = 1;
                        saveGameData(0, 4);
                        int m_iconID = gMaterialList.iconId[m_materialIndex];
                        menuImageKind[100] = (short) (((m_iconID / 32) + 9) | 0x100);
                        menuImageSrcX[100] = (short) ((m_iconID % 8) * 64);
                        menuImageSrcY[100] = (short) ((m_iconID % 32 / 8) * 64);
                        menuImageSrcW[100] = 64;
                        menuImageSrcH[100] = 64;
                        menuImageScaleW[100] = 128;
                        menuImageScaleH[100] = 128;
                        switch (sysSaveData[4]) {
                            case 0:
                                menuString[1].changeString(this, gMaterialList.name[m_materialIndex] + " 入手了！");
                                break;
                            case 1:
                                menuString[1].changeString(this, gMaterialList.name[m_materialIndex] + " acquired!");
                                break;
                            default:
                                break;
                        }
                        menuString[2].changeString(this, "× " + m_getLength);
                        break;
                    }
                    case 3: {
                        saveDataBillingItem[1] += m_getLength;
                        saveGameData(4, 3);
                        menuImageKind[100] = 33;
                        menuImageSrcX[100] = 128;
                        menuImageSrcY[100] = 0;
                        menuImageSrcW[100] = 64;
                        menuImageSrcH[100] = 64;
                        menuImageScaleW[100] = 128;
                        menuImageScaleH[100] = 128;
                        switch (sysSaveData[4]) {
                            case 0:
                                menuString[1].changeString(this, "双六券 入手了！");
                                break;
                            case 1:
                                menuString[1].changeString(this, "Board Game Ticket acquired!");
                                break;
                            default:
                                break;
                        }
                        menuString[2].changeString(this, "× " + m_getLength);
                        break;
                    }
                    case 4: {
                        // a random room item not owned yet, or rainbow karma when none is left
                        int m_itemIndex = 0;
                        int m_roomLength = 0;
                        for (i = 1; i < 104; i++) {
                            if (saveDataRoomItem[i] == 0) {
                                switch (i) {
                                    default:
                                        if (setRoomItemData[i][6] < 1000) {
                                            m_roomLength++;
                                        }
                                        break;
                                    case 99:
                                    case 100:
                                    case 101:
                                    case 102:
                                    case 103:
                                        break;
                                }
                            }
                        }
                        boolean m_itemFlag = false;
                        if (m_roomLength > 0) {
                            m_itemIndex = gSys.rnd.nextInt(m_roomLength);
                            int j = 0;
                            search:
                            for (i = 1; i < 104; i++) {
                                if (saveDataRoomItem[i] == 0) {
                                    switch (i) {
                                        default:
                                            if (setRoomItemData[i][6] < 1000) {
                                                if (j == m_itemIndex) {
                                                    m_itemIndex = i;
                                                    m_itemFlag = true;
                                                    break search;
                                                }
                                                j++;
                                            }
                                            break;
                                        case 99:
                                        case 100:
                                        case 101:
                                        case 102:
                                        case 103:
                                            break;
                                    }
                                }
                            }
                        }
                        if (m_itemFlag) {
                            saveDataRoomItem[m_itemIndex] = 1;
                            saveGameData(4, 1);
                            menuString[1].changeString(this, setRoomItemDataString[m_itemIndex]);
                            menuString[2].changeString(this, "");
                            int m_imageKind = setRoomItemData[m_itemIndex][1];
                            if (roomImage[m_imageKind] == null) {
                                loadRoomImage(m_imageKind);
                            }

                            menuImageKind[100] = (short) (m_imageKind | 0x200);
                            menuImageX[100] = menuImageX[101];
                            menuImageSrcX[100] = 0;
                            menuImageSrcY[100] = 0;
                            menuImageSrcW[100] = (short) roomImage[m_imageKind].width;
                            menuImageSrcH[100] = (short) roomImage[m_imageKind].height;
                            if (roomImage[m_imageKind].height <= 70) {
                                menuImageScaleW[100] = (short) (roomImage[m_imageKind].width << 1);
                                menuImageScaleH[100] = (short) (roomImage[m_imageKind].height << 1);
                            } else {
                                menuImageScaleW[100] = (short) roomImage[m_imageKind].width;
                                menuImageScaleH[100] = (short) roomImage[m_imageKind].height;
                            }
                            if (menuImageScaleW[100] > menuImageScaleW[101]) {
                                int m_w = menuImageScaleW[100] - menuImageScaleW[101];
                                menuImageScaleW[100] -= m_w;
                                menuImageSrcW[100] -= m_w >> 2;
                                menuImageSrcX[100] += m_w >> 2;
                            }
                            if (menuImageScaleH[100] > menuImageScaleH[101]) {
                                int m_h = menuImageScaleH[100] - menuImageScaleH[101];
                                menuImageScaleH[100] -= m_h;
                                menuImageSrcH[100] -= m_h >> 2;
                                menuImageSrcY[100] += m_h >> 2;
                            }
                        } else {
                            m_getLength = 50;
                            addChargesPoint(m_getLength);
                            int m_karmaIndex = 42;
                            int m_karmaLength = getChargesPoint();
                            for (i = 0; i < 6; i++) {
                                if (i != 0 && m_karmaLength == 0) {
                                    menuImageState[m_karmaIndex] = false;
                                    m_karmaIndex++;
                                } else {
                                    menuImageState[m_karmaIndex] = true;
                                    menuImageSrcX[m_karmaIndex] = (short) (m_karmaLength % 10 * 12);
                                    m_karmaLength = m_karmaLength / 10;
                                    m_karmaIndex++;
                                }
                            }
                            int m_imageKind = 5;
                            menuImageKind[100] = (short) (m_imageKind | 0x100);
                            menuImageSrcX[100] = 0;
                            menuImageSrcY[100] = 0;
                            menuImageSrcW[100] = (short) sysImage[m_imageKind].width;
                            menuImageSrcH[100] = (short) sysImage[m_imageKind].height;
                            menuImageScaleW[100] = (short) (menuImageSrcW[100] << 1);
                            menuImageScaleH[100] = (short) (menuImageSrcH[100] << 1);
                            switch (sysSaveData[4]) {
                                case 0:
                                    menuString[1].changeString(this, "虹色卡尔玛 入手了！");
                                    break;
                                case 1:
                                    menuString[1].changeString(this, "Rainbow Karma acquired!");
                                    break;
                                default:
                                    break;
                            }
                            menuString[2].changeString(this, "× " + m_getLength);
                        }
                        break;
                    }
                }
                saveGameData(4, 4);
                menuRunSceneKind = 2;
                menuRectFlag[0] = false;
                menuRectFlag[1] = true;
                menuVariableImage[3].enable();
                menuButton[15].enable();
                menuString[1].enable();
                menuString[2].enable();
                menuImageState[99] = true;
                menuImageState[100] = true;
                menuImageState[101] = true;
                sortAchievementList(0);
                if (checkAchievementGetItem()) {
                    menuButton[5].linkDrawState[0] = true;
                } else {
                    menuButton[5].linkDrawState[0] = false;
                }
                playSE(11);
                break;
            }
            case 2: {
                boolean m_checkFlag = false;
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    menuRunTouchVector.sub(GMain.LEFT_X, GMain.TOP_Y);
                    if (menuRunTouchVector.x <= menuVariableImage[3].drawX + menuVariableImage[3].imageWidthSize &&
                            menuRunTouchVector.x >= menuVariableImage[3].drawX &&
                            menuRunTouchVector.y <= menuVariableImage[3].drawY + menuVariableImage[3].imageHeightSize &&
                            menuRunTouchVector.y >= menuVariableImage[3].drawY) {
                        m_checkFlag = false;
                    }
                }
                if (menuButton[15].run(this, true) || m_checkFlag) {
                    menuRunSceneKind = 1;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = true;
                    menuRectFlag[1] = false;
                    menuVariableImage[3].disable();
                    menuButton[15].disable();
                    menuString[1].disable();
                    menuString[2].disable();
                    menuImageState[99] = false;
                    menuImageState[100] = false;
                    menuImageState[101] = false;
                }
                break;
            }
            case 3: {
                for (i = 0; i < 5; i++) {
                    if (!menuButtonRect[i].run(this, true)) {
                        continue;
                    }
                    boolean m_getFlag = false;
                    if (menuButtonRect[i].getItemID() > 0) {
                        m_getFlag = true;
                        menuButtonRect[5].enable();
                    }
                    menuRunSceneKind = 10;
                    menuRectFlag[0] = false;
                    menuRectFlag[1] = true;
                    menuVariableImage[12].enable();
                    menuButton[27].enable();
                    menuButton[28].enable();
                    menuButton[29].enable();
                    for (int j = 0; j < 5; j++) {
                        menuString[j + 23].enable();
                    }
                    String m_str0 = "";
                    String m_str1 = "";
                    String m_str2 = "";
                    String m_str3 = "";
                    String m_str4 = "";
                    switch (sysSaveData[4]) {
                        case 0:
                            menuButton[28].linkString[0].changeFontSize(this, 24);
                            menuButton[29].linkString[0].changeFontSize(this, 24);
                            break;
                        case 1:
                            menuButton[28].linkString[0].changeFontSize(this, 20);
                            menuButton[29].linkString[0].changeFontSize(this, 20);
                            break;
                        default:
                            break;
                    }
                    switch (i) {
                        case 0: {
                            int m_treeLevel = getDiceTicketFlag();
                            m_str4 = "Lv" + m_treeLevel;
                            switch (sysSaveData[4]) {
                                case 0:
                                    m_str1 = "「双六券」× " + LOGION_SUGOROKU_TIKE[m_treeLevel];
                                    m_str0 = "双六树";
                                    m_str2 = "已打包到「广告屏蔽＆大礼包」中";
                                    m_str3 = "前往购买界面";
                                    break;
                                case 1:
                                    m_str1 = "'Board Game Ticket' × " + LOGION_SUGOROKU_TIKE[m_treeLevel] + " ";
                                    m_str0 = "Board Game Tree";
                                    m_str2 = " is part of the 'Remove Ads & Bonus Pack'.";
                                    m_str3 = "Purchase";
                                    break;
                                default:
                                    break;
                            }
                            menuButton[28].setItemID(0);
                            break;
                        }
                        case 1: {
                            int m_treeLevel = getBattleTicketFlag();
                            m_str4 = "Lv" + m_treeLevel;
                            switch (sysSaveData[4]) {
                                case 0:
                                    m_str1 = "「战斗券」× " + LOGION_BATTLE_TIKE[m_treeLevel];
                                    m_str0 = "战斗树";
                                    m_str2 = "已打包到「广告屏蔽＆大礼包」中";
                                    m_str3 = "前往购买界面";
                                    break;
                                case 1:
                                    m_str1 = "'Battle Ticket' × " + LOGION_BATTLE_TIKE[m_treeLevel] + " ";
                                    m_str0 = "Battle Tree";
                                    m_str2 = " is part of the 'Remove Ads & Bonus Pack'.";
                                    m_str3 = "Purchase";
                                    break;
                                default:
                                    break;
                            }
                            menuButton[28].setItemID(1);
                            break;
                        }
                        case 2: {
                            int m_treeLevel = getMaterialTicketFlag();
                            m_str4 = "Lv" + m_treeLevel;
                            switch (sysSaveData[4]) {
                                case 0:
                                    switch (m_treeLevel) {
                                        default:
                                            m_str1 = "「素材插件（5分）」";
                                            break;
                                        case 2:
                                            m_str1 = "「素材插件（30分）」";
                                            break;
                                        case 3:
                                            m_str1 = "「素材插件（70分）」";
                                            break;
                                    }
                                    m_str0 = "素材树";
                                    m_str2 = "可在商店购买";
                                    m_str3 = "前往商店";
                                    break;
                                case 1:
                                    switch (m_treeLevel) {
                                        default:
                                            m_str1 = "'Material Booster (5mins)' ";
                                            break;
                                        case 2:
                                            m_str1 = "'Material Booster (30mins)' ";
                                            break;
                                        case 3:
                                            m_str1 = "'Material Booster (70mins)' ";
                                            break;
                                    }
                                    m_str0 = "Material Tree";
                                    m_str2 = " can be bought at the shop.";
                                    m_str3 = "Go to the shop";
                                    break;
                                default:
                                    break;
                            }
                            menuButton[28].setItemID(2);
                            break;
                        }
                        case 3: {
                            int m_treeLevel = getKarmaTicketFlag();
                            m_str4 = "Lv" + m_treeLevel;
                            switch (sysSaveData[4]) {
                                case 0:
                                    switch (m_treeLevel) {
                                        default:
                                            m_str1 = "「卡尔玛插件（5分）」";
                                            break;
                                        case 2:
                                            m_str1 = "「卡尔玛插件（30分）」";
                                            break;
                                        case 3:
                                            m_str1 = "「卡尔玛插件（70分）」";
                                            break;
                                    }
                                    m_str0 = "卡尔玛树";
                                    m_str2 = "可在商店购买";
                                    m_str3 = "前往商店";
                                    break;
                                case 1:
                                    switch (m_treeLevel) {
                                        default:
                                            m_str1 = "'Karma Booster (5mins)' ";
                                            break;
                                        case 2:
                                            m_str1 = "'Karma Booster (30mins)' ";
                                            break;
                                        case 3:
                                            m_str1 = "'Karma Booster (70mins)' ";
                                            break;
                                    }
                                    m_str0 = "Karma Tree";
                                    m_str2 = " can be bought at the shop.";
                                    m_str3 = "Go to the shop";
                                    break;
                            }
                            menuButton[28].setItemID(3);
                            break;
                        }
                        case 4: {
                            int m_treeLevel = getRareTicketFlag();
                            m_str4 = "Lv" + m_treeLevel;
                            switch (sysSaveData[4]) {
                                case 0:
                                    switch (m_treeLevel) {
                                        default:
                                            m_str1 = "「稀有插件（5分）」";
                                            break;
                                        case 2:
                                            m_str1 = "「稀有插件（30分）」";
                                            break;
                                        case 3:
                                            m_str1 = "「稀有插件（70分）」";
                                            break;
                                    }
                                    m_str0 = "稀有树";
                                    m_str2 = "可在商店购买";
                                    m_str3 = "前往商店";
                                    break;
                                case 1:
                                    switch (m_treeLevel) {
                                        default:
                                            m_str1 = "'Rare Booster (5mins)' ";
                                            break;
                                        case 2:
                                            m_str1 = "'Rare Booster (30mins)' ";
                                            break;
                                        case 3:
                                            m_str1 = "'Rare Booster (70mins)' ";
                                            break;
                                    }
                                    m_str0 = "Rare Tree";
                                    m_str2 = " can be bought at the shop.";
                                    m_str3 = "Go to the shop";
                                    break;
                            }
                            menuButton[28].setItemID(4);
                            break;
                        }
                        default:
                            break;
                    }
                    if (m_getFlag) {
                        menuButton[28].disable();
                        menuButton[29].disable();
                        switch (sysSaveData[4]) {
                            case 0:
                                menuString[23].changeString(this, m_str0 + "  " + m_str4);
                                menuString[24].changeString(this, "每天一次" + m_str1 + "が");
                                menuString[25].changeString(this, "请在礼物箱中领取");
                                menuString[26].changeString(this, "道具不会累积、所以每天都别忘了领取哦");
                                menuString[27].changeString(this, "※不配置到房间中也会产生效果");
                                break;
                            case 1:
                                menuString[23].changeString(this, m_str0 + "  " + m_str4);
                                menuString[24].changeString(this, "Once each day, " + m_str1 + " will be");
                                menuString[25].changeString(this, "sent to the Present Box.");
                                menuString[26].changeString(this,
                                        "Items will not be kept, so please collect the item every day.");
                                menuString[27].changeString(this, "※ This has an effect even if not put out in a room.");
                                break;
                            default:
                                break;
                        }
                    } else {
                        menuButton[27].disable();
                        switch (sysSaveData[4]) {
                            case 0:
                                menuString[23].changeString(this, m_str0 + "　未获得");
                                menuString[24].changeString(this, "获得后会每天一次" + m_str1 + "が");
                                menuString[25].changeString(this, "送往礼物箱内");
                                menuString[26].changeString(this, m_str0 + "は" + m_str2);
                                menuString[27].changeString(this, "");
                                menuButton[28].linkString[0].changeString(this, m_str3);
                                break;
                            case 1:
                                menuString[23].changeString(this, m_str0 + " not yet gained.");
                                menuString[24].changeString(this, "Once gained, " + m_str1 + "will be sent to the");
                                menuString[25].changeString(this, "Present Box once each day.");
                                menuString[26].changeString(this, "The " + m_str0 + m_str2);
                                menuString[27].changeString(this, "");
                                menuButton[28].linkString[0].changeString(this, m_str3);
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                }
                if (menuButton[16].run(this, true)) {
                    menuRunSceneKind = 0;
                    menuRectFlag[0] = false;
                    menuVariableImage[4].disable();
                    menuVariableImage[5].disable();
                    menuButton[16].disable();
                    menuButton[17].disable();
                    menuString[3].disable();
                    menuList[1].disable();
                    menuVariableImage[20].disable();
                    for (i = 0; i < 5; i++) {
                        menuButtonRect[i].disable();
                    }
                } else if (menuButton[17].run(this, true)) {
                    if (getLoginData()) {
                        if (PrezentDataUpdata()) {
                            PrezentListUpData(CopymenuListNum);
                        }
                    } else {
                        getServerTime(0);
                    }
                    menuRunSceneKind = 11;
                    menuRectFlag[0] = false;
                    menuRectFlag[1] = true;
                    menuVariableImage[13].enable();
                    menuButton[30].enable();
                    menuString[28].enable();
                } else {
                    int m_touchKind = menuList[1].run(this, true);
                    if (m_touchKind == -1 || m_touchKind == -2) {
                        break;
                    }
                    int m_presentKind = menuList[1].getListItemID(m_touchKind & 0x00000fff);
                    // boosters ask before being used, other presents are received at once
                    boolean m_boosterFlag = false;
                    switch (saveDataPresentKind[m_presentKind]) {
                        default:
                            break;
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                            m_boosterFlag = true;
                            break;
                    }
                    if (!m_boosterFlag) {
                        boolean m_maxFlag = false;
                        int m_value;
                        switch (saveDataPresentKind[m_presentKind]) {
                            case 1:
                                m_value = saveDataPresentLength[m_presentKind] + getChargesPoint();
                                if (m_value > 999999) {
                                    m_maxFlag = true;
                                }
                                break;
                            case 2:
                            case 3:
                                m_value = saveDataPresentLength[m_presentKind] + saveDataBillingItem[1];
                                if (m_value > 999) {
                                    m_maxFlag = true;
                                }
                                break;
                            case 4:
                            case 5:
                                m_value = saveDataPresentLength[m_presentKind] + saveDataBillingItem[2];
                                if (m_value > 999) {
                                    m_maxFlag = true;
                                }
                                break;
                            case 6:
                                m_value = saveDataPresentLength[m_presentKind] + saveDataBillingItem[3];
                                if (m_value > 999) {
                                    m_maxFlag = true;
                                }
                                break;
                            default:
                                break;
                        }
                        if (!m_maxFlag) {
                            menuRunSceneKind = 4;
                            menuRectFlag[1] = true;
                            menuVariableImage[6].enable();
                            menuString[4].enable();
                            menuString[5].disable();
                            menuString[6].enable();
                            menuButton[18].enable();
                            menuImageState[103] = true;
                            menuImageState[104] = true;
                            menuImageState[105] = true;
                            menuRectFlag[0] = false;
                            switch (sysSaveData[4]) {
                                case 0:
                                    menuString[4].changeString(this,
                                            PRESENT_KIND_NAME[sysSaveData[4]][getPresentNameIndex(saveDataPresentKind[m_presentKind])] + " 入手了");
                                    break;
                                case 1:
                                    menuString[4].changeString(this,
                                            PRESENT_KIND_NAME[sysSaveData[4]][getPresentNameIndex(saveDataPresentKind[m_presentKind])] + " acquired!");
                                    break;
                                default:
                                    break;
                            }
                            menuString[6].changeString(this, "× " + saveDataPresentLength[m_presentKind]);
                            switch (saveDataPresentKind[m_presentKind]) {
                                case 1: {
                                    addChargesPoint(saveDataPresentLength[m_presentKind]);
                                    int m_karmaIndex = 42;
                                    int m_karmaLength = getChargesPoint();
                                    for (i = 0; i < 6; i++) {
                                        if (i != 0 && m_karmaLength == 0) {
                                            menuImageState[m_karmaIndex] = false;
                                            m_karmaIndex++;
                                        } else {
                                            menuImageState[m_karmaIndex] = true;
                                            menuImageSrcX[m_karmaIndex] = (short) (m_karmaLength % 10 * 12);
                                            m_karmaLength = m_karmaLength / 10;
                                            m_karmaIndex++;
                                        }
                                    }
                                    break;
                                }
                                case 2:
                                case 3:
                                    saveDataBillingItem[1] += saveDataPresentLength[m_presentKind];
                                    saveGameData(4, 3);
                                    break;
                                case 4:
                                case 5:
                                    saveDataBillingItem[2] += saveDataPresentLength[m_presentKind];
                                    saveGameData(4, 3);
                                    break;
                                case 6:
                                    saveDataBillingItem[3] += saveDataPresentLength[m_presentKind];
                                    saveGameData(4, 3);
                                    break;
                                default:
                                    break;
                            }
                            int m_iconKind = saveDataPresentKind[m_presentKind] - 1;
                            menuImageSrcX[104] = (short) (m_iconKind % 4 * 64);
                            menuImageSrcY[104] = (short) (m_iconKind / 4 * 64);
                            saveDataPresentKind[m_presentKind] = 0;
                            saveDataPresentLength[m_presentKind] = 0;
                            PrezentListUpData(CopymenuListNum);
                            if (menuList[1].getListLength() > 0) {
                                menuButton[3].linkDrawState[0] = true;
                            } else {
                                menuButton[3].linkDrawState[0] = false;
                            }
                            saveGameData(4, 6);
                            playSE(11);
                        } else {
                            menuRunSceneKind = 5;
                            menuRectFlag[1] = true;
                            menuVariableImage[7].enable();
                            menuString[7].enable();
                            menuButton[19].enable();
                            menuRectFlag[0] = false;
                        }
                    } else {
                        menuRunSceneKind = 6;
                        boosterKind = (short) m_presentKind;
                        menuRectFlag[1] = true;
                        menuVariableImage[8].enable();
                        menuString[8].enable();
                        menuString[9].enable();
                        menuString[10].enable();
                        menuString[11].enable();
                        menuButton[20].enable();
                        menuButton[21].enable();
                        menuRectFlag[0] = false;
                        switch (sysSaveData[4]) {
                            case 0:
                                menuString[8].changeString(this,
                                        PRESENT_KIND_NAME[sysSaveData[4]][getPresentNameIndex(saveDataPresentKind[boosterKind])]);
                                break;
                            case 1:
                                menuString[8].changeString(this, "Do you want to use the " + PRESENT_KIND_NAME[sysSaveData[4]][getPresentNameIndex(saveDataPresentKind[boosterKind])] + "?");
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            }
            case 4: {
                boolean m_checkFlag = false;
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    menuRunTouchVector.sub(GMain.LEFT_X, GMain.TOP_Y);
                    if (menuRunTouchVector.x <= menuVariableImage[6].drawX + menuVariableImage[6].imageWidthSize &&
                            menuRunTouchVector.x >= menuVariableImage[6].drawX &&
                            menuRunTouchVector.y <= menuVariableImage[6].drawY + menuVariableImage[6].imageHeightSize &&
                            menuRunTouchVector.y >= menuVariableImage[6].drawY) {
                        m_checkFlag = false;
                    }
                }
                if (menuButton[18].run(this, true) || m_checkFlag) {
                    menuRunSceneKind = 3;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = true;
                    menuRectFlag[1] = false;
                    menuVariableImage[6].disable();
                    menuString[4].disable();
                    menuString[5].disable();
                    menuString[6].disable();
                    menuButton[18].disable();
                    menuImageState[103] = false;
                    menuImageState[104] = false;
                    menuImageState[105] = false;
                }
                break;
            }
            case 5: {
                boolean m_checkFlag = false;
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    menuRunTouchVector.sub(GMain.LEFT_X, GMain.TOP_Y);
                    if (menuRunTouchVector.x <= menuVariableImage[7].drawX + menuVariableImage[7].imageWidthSize &&
                            menuRunTouchVector.x >= menuVariableImage[7].drawX &&
                            menuRunTouchVector.y <= menuVariableImage[7].drawY + menuVariableImage[7].imageHeightSize &&
                            menuRunTouchVector.y >= menuVariableImage[7].drawY) {
                        m_checkFlag = false;
                    }
                }
                if (menuButton[19].run(this, true) || m_checkFlag) {
                    menuRunSceneKind = 3;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = true;
                    menuRectFlag[1] = false;
                    menuVariableImage[7].disable();
                    menuString[7].disable();
                    menuButton[19].disable();
                }
                break;
            }
            case 6: {
                boolean m_checkFlag = false;
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    menuRunTouchVector.sub(GMain.LEFT_X, GMain.TOP_Y);
                    if (menuRunTouchVector.x <= menuVariableImage[8].drawX + menuVariableImage[8].imageWidthSize &&
                            menuRunTouchVector.x >= menuVariableImage[8].drawX &&
                            menuRunTouchVector.y <= menuVariableImage[8].drawY + menuVariableImage[8].imageHeightSize &&
                            menuRunTouchVector.y >= menuVariableImage[8].drawY) {
                        m_checkFlag = false;
                    }
                }
                if (menuButton[20].run(this, true)) {
                    menuRunSceneKind = 3;
                    menuRectFlag[0] = true;
                    menuRectFlag[1] = false;
                    menuVariableImage[8].disable();
                    menuString[8].disable();
                    menuString[9].disable();
                    menuString[10].disable();
                    menuString[11].disable();
                    menuButton[20].disable();
                    menuButton[21].disable();
                    setBooster(saveDataPresentKind[boosterKind]);
                    saveDataPresentLength[boosterKind]--;
                    if (saveDataPresentLength[boosterKind] == 0) {
                        saveDataPresentKind[boosterKind] = 0;
                    }
                    PrezentListUpData(CopymenuListNum);
                    if (menuList[1].getListLength() > 0) {
                        menuButton[3].linkDrawState[0] = true;
                    } else {
                        menuButton[3].linkDrawState[0] = false;
                    }
                    saveGameData(4, 6);
                    saveGameData(4, 7);
                } else if (menuButton[21].run(this, true) || m_checkFlag) {
                    menuRunSceneKind = 3;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = true;
                    menuRectFlag[1] = false;
                    menuVariableImage[8].disable();
                    menuString[8].disable();
                    menuString[9].disable();
                    menuString[10].disable();
                    menuString[11].disable();
                    menuButton[20].disable();
                    menuButton[21].disable();
                }
                break;
            }
            case 7: {
                setBoosterStringMenu(12, 14, 16);
                boolean m_checkFlag = false;
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    menuRunTouchVector.sub(GMain.LEFT_X, GMain.TOP_Y);
                    if (menuRunTouchVector.x <= menuVariableImage[9].drawX + menuVariableImage[9].imageWidthSize &&
                            menuRunTouchVector.x >= menuVariableImage[9].drawX &&
                            menuRunTouchVector.y <= menuVariableImage[9].drawY + menuVariableImage[9].imageHeightSize &&
                            menuRunTouchVector.y >= menuVariableImage[9].drawY) {
                        m_checkFlag = false;
                    }
                }
                if (menuButton[22].run(this, true) || m_checkFlag) {
                    menuRunSceneKind = 0;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = false;
                    menuVariableImage[9].disable();
                    for (i = 0; i < 6; i++) {
                        menuString[i + 12].disable();
                    }
                    menuButton[22].disable();
                }
                break;
            }
            case 8: {
                boolean m_checkFlag = false;
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    menuRunTouchVector.sub(GMain.LEFT_X, GMain.TOP_Y);
                    if (menuRunTouchVector.x <= menuVariableImage[10].drawX + menuVariableImage[10].imageWidthSize &&
                            menuRunTouchVector.x >= menuVariableImage[10].drawX &&
                            menuRunTouchVector.y <= menuVariableImage[10].drawY + menuVariableImage[10].imageHeightSize &&
                            menuRunTouchVector.y >= menuVariableImage[10].drawY) {
                        m_checkFlag = false;
                    }
                }
                if (menuButton[23].run(this, true)) {
                    newGameFlag = true;
                    newGameCount = 0;
                    newGameState = 0;
                } else if (menuButton[24].run(this, true) || m_checkFlag) {
                    menuRunSceneKind = 0;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = false;
                    menuVariableImage[10].disable();
                    menuString[18].disable();
                    menuString[19].disable();
                    menuString[22].disable();
                    menuString[48].disable();
                    menuString[49].disable();
                    menuString[50].disable();
                    menuButton[23].disable();
                    menuButton[24].disable();
                }
                break;
            }
            case 9: {
                boolean m_checkFlag = false;
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    menuRunTouchVector.sub(GMain.LEFT_X, GMain.TOP_Y);
                    int m_windowKind = 11;
                    if (menuRunTouchVector.x <= menuVariableImage[m_windowKind].drawX + menuVariableImage[m_windowKind].imageWidthSize &&
                            menuRunTouchVector.x >= menuVariableImage[m_windowKind].drawX &&
                            menuRunTouchVector.y <= menuVariableImage[m_windowKind].drawY + menuVariableImage[m_windowKind].imageHeightSize &&
                            menuRunTouchVector.y >= menuVariableImage[m_windowKind].drawY) {
                        m_checkFlag = false;
                    }
                }
                boolean m_decideFlag = false;
                if (menuButton[25].run(this, true)) {
                    m_decideFlag = true;
                }
                if (menuButton[26].run(this, true) || m_checkFlag || m_decideFlag) {
                    menuRunSceneKind = 0;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag && !m_decideFlag) {
                        playSE(1);
                    }
                    if (m_decideFlag) {
                        KakinProcSet(0);
                    }
                    menuRectFlag[0] = false;
                    menuVariableImage[11].disable();
                    menuButton[25].disable();
                    menuButton[26].disable();
                    menuString[20].disable();
                    menuString[21].disable();
                }
                break;
            }
            case 10: {
                boolean m_checkFlag = false;
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    menuRunTouchVector.sub(GMain.LEFT_X, GMain.TOP_Y);
                    int m_windowKind = 12;
                    if (menuRunTouchVector.x <= menuVariableImage[m_windowKind].drawX + menuVariableImage[m_windowKind].imageWidthSize &&
                            menuRunTouchVector.x >= menuVariableImage[m_windowKind].drawX &&
                            menuRunTouchVector.y <= menuVariableImage[m_windowKind].drawY + menuVariableImage[m_windowKind].imageHeightSize &&
                            menuRunTouchVector.y >= menuVariableImage[m_windowKind].drawY) {
                        m_checkFlag = false;
                    }
                }
                boolean m_decideFlag = false;
                if (menuButton[28].run(this, true)) {
                    switch (menuButton[28].getItemID()) {
                        case 0:
                        case 1:
                            m_decideFlag = true;
                            break;
                        default:
                            if (getLoginData()) {
                                AccessShopNum();
                            } else {
                                getServerTime(3);
                            }
                            menuInitFlag = true;
                            menuSceneKind = 15;
                            return;
                    }
                }
                if (menuButtonRect[5].run(this, true)) {
                    menuVariableImage[12].disable();
                    menuButton[27].disable();
                    menuButton[28].disable();
                    menuButton[29].disable();
                    for (i = 0; i < 5; i++) {
                        menuString[i + 23].disable();
                    }
                    menuButtonRect[5].disable();
                    int m_treeLevel = 0;
                    int m_treeKind = menuButton[28].getItemID();
                    switch (m_treeKind) {
                        case 0:
                            m_treeLevel = getDiceTicketFlag();
                            break;
                        case 1:
                            m_treeLevel = getBattleTicketFlag();
                            break;
                        case 2:
                            m_treeLevel = getMaterialTicketFlag();
                            break;
                        case 3:
                            m_treeLevel = getKarmaTicketFlag();
                            break;
                        case 4:
                            m_treeLevel = getRareTicketFlag();
                            break;
                    }
                    if (m_treeLevel < 3) {
                        menuRunSceneKind = 12;
                        menuVariableImage[14].enable();
                        menuButtonRect[6].enable();
                        menuButtonRect[7].enable();
                        for (i = 0; i < 7; i++) {
                            menuString[i + 29].enable();
                        }
                        menuImageState[106] = true;
                        String m_str0 = "";
                        String m_str1 = "";
                        String m_str2 = "";
                        String m_str3 = "";
                        switch (sysSaveData[4]) {
                            case 0:
                                switch (m_treeKind) {
                                    case 0:
                                        m_str0 = "双六树";
                                        m_str1 = "券";
                                        m_str2 = "「双六券」×" + LOGION_SUGOROKU_TIKE[m_treeLevel];
                                        m_str3 = "「双六券」×" + LOGION_SUGOROKU_TIKE[m_treeLevel + 1];
                                        break;
                                    case 1:
                                        m_str0 = "战斗树";
                                        m_str1 = "券";
                                        m_str2 = "「战斗券」×" + LOGION_BATTLE_TIKE[m_treeLevel];
                                        m_str3 = "「战斗券」×" + LOGION_BATTLE_TIKE[m_treeLevel + 1];
                                        break;
                                    case 2:
                                        m_str0 = "素材树";
                                        m_str1 = "插件";
                                        switch (m_treeLevel) {
                                            default:
                                                m_str2 = " 「素材插件（5分）」";
                                                m_str3 = "「素材插件（30分）」";
                                                break;
                                            case 2:
                                                m_str2 = "「素材插件（30分）」";
                                                m_str3 = "「素材插件（70分）」";
                                                break;
                                        }
                                        break;
                                    case 3:
                                        m_str0 = "卡尔玛树";
                                        m_str1 = "插件";
                                        switch (m_treeLevel) {
                                            default:
                                                m_str2 = " 「卡尔玛插件（5分）」";
                                                m_str3 = "「卡尔玛插件（30分）」";
                                                break;
                                            case 2:
                                                m_str2 = "「卡尔玛插件（30分）」";
                                                m_str3 = "「卡尔玛插件（70分）」";
                                                break;
                                        }
                                        break;
                                    case 4:
                                        m_str0 = "稀有树";
                                        m_str1 = "插件";
                                        switch (m_treeLevel) {
                                            default:
                                                m_str2 = " 「稀有插件（5分）」";
                                                m_str3 = "「稀有插件（30分）」";
                                                break;
                                            case 2:
                                                m_str2 = "「稀有插件（30分）」";
                                                m_str3 = "「稀有插件（70分）」";
                                                break;
                                        }
                                        break;
                                }
                                break;
                            case 1:
                                switch (m_treeKind) {
                                    case 0:
                                        m_str0 = "Board Game Tree";
                                        m_str1 = "ticket";
                                        m_str2 = "'Board Game Ticket ×" + LOGION_SUGOROKU_TIKE[m_treeLevel] + "'";
                                        m_str3 = "'Board Game Ticket ×" + LOGION_SUGOROKU_TIKE[m_treeLevel + 1] + "'";
                                        break;
                                    case 1:
                                        m_str0 = "Battle Tree";
                                        m_str1 = "ticket";
                                        m_str2 = "'Battle Ticket ×" + LOGION_BATTLE_TIKE[m_treeLevel] + "'";
                                        m_str3 = "'Battle Ticket ×" + LOGION_BATTLE_TIKE[m_treeLevel + 1] + "'";
                                        break;
                                    case 2:
                                        m_str0 = "Material Tree";
                                        m_str1 = "Booster";
                                        switch (m_treeLevel) {
                                            default:
                                                m_str2 = " 'Material Booster (5mins)'";
                                                m_str3 = "'Material Booster (30mins)'";
                                                break;
                                            case 2:
                                                m_str2 = "'Material Booster (30mins)'";
                                                m_str3 = "'Material Booster (70mins)'";
                                                break;
                                        }
                                        break;
                                    case 3:
                                        m_str0 = "Karma Tree";
                                        m_str1 = "Booster";
                                        switch (m_treeLevel) {
                                            default:
                                                m_str2 = " 'Karma Booster (5mins)'";
                                                m_str3 = "'Karma Booster (30mins)'";
                                                break;
                                            case 2:
                                                m_str2 = "'Karma Booster (30mins)'";
                                                m_str3 = "'Karma Booster (70mins)'";
                                                break;
                                        }
                                        break;
                                    case 4:
                                        m_str0 = "Rare Tree";
                                        m_str1 = "Booster";
                                        switch (m_treeLevel) {
                                            default:
                                                m_str2 = " 'Rare Booster (5mins)'";
                                                m_str3 = "'Rare Booster (30mins)'";
                                                break;
                                            case 2:
                                                m_str2 = "'Rare Booster (30mins)'";
                                                m_str3 = "'Rare Booster (70mins)'";
                                                break;
                                        }
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                        menuString[29].changeString(this, m_str0 + " Lv" + m_treeLevel + "　→　" + m_str0 + " Lv" + (m_treeLevel + 1));
                        switch (sysSaveData[4]) {
                            case 0:
                                menuString[30].changeString(this, "送往礼物箱" + m_str1 + "が");
                                menuString[31].changeString(this, m_str2 + "　→　" + m_str3);
                                menuString[33].changeString(this, "※升级前送出的但尚未领取的" + m_str1 + "は");
                                menuString[34].changeString(this, "通常" + m_str1 + "已变换");
                                break;
                            case 1:
                                menuString[30].changeString(this, "The " + m_str1 + " sent to the Present Box ");
                                menuString[32].changeString(this, m_str2 + " to " + m_str3);
                                menuString[33].changeString(this, "* Any " + m_str1 + " sent before the upgrade, but not yet collected,");
                                menuString[34].changeString(this, "will be converted to a normal " + m_str1 + ".");
                                break;
                            default:
                                break;
                        }
                        menuString[35].changeString(this, "" + BILLING_UPGRADE_GOLD[m_treeKind][m_treeLevel - 1]);
                        break;
                    }
                    menuRunSceneKind = 13;
                    menuVariableImage[15].enable();
                    menuButtonRect[8].enable();
                    menuString[36].enable();
                } else if (menuButton[27].run(this, true) || menuButton[29].run(this, true) || m_checkFlag || m_decideFlag) {
                    menuRunSceneKind = 3;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag && !m_decideFlag) {
                        playSE(1);
                    }
                    if (m_decideFlag) {
                        KakinProcSet(0);
                    }
                    menuRectFlag[0] = true;
                    menuRectFlag[1] = false;
                    menuVariableImage[12].disable();
                    menuButton[27].disable();
                    menuButton[28].disable();
                    menuButton[29].disable();
                    for (i = 0; i < 5; i++) {
                        menuString[i + 23].disable();
                    }
                    menuButtonRect[5].disable();
                }
                break;
            }
            case 11: {
                boolean m_checkFlag = false;
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    menuRunTouchVector.sub(GMain.LEFT_X, GMain.TOP_Y);
                    int m_windowKind = 13;
                    if (menuRunTouchVector.x <= menuVariableImage[m_windowKind].drawX + menuVariableImage[m_windowKind].imageWidthSize &&
                            menuRunTouchVector.x >= menuVariableImage[m_windowKind].drawX &&
                            menuRunTouchVector.y <= menuVariableImage[m_windowKind].drawY + menuVariableImage[m_windowKind].imageHeightSize &&
                            menuRunTouchVector.y >= menuVariableImage[m_windowKind].drawY) {
                        m_checkFlag = false;
                    }
                }
                if (menuButton[30].run(this, true) || m_checkFlag) {
                    menuRunSceneKind = 3;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = true;
                    menuRectFlag[1] = false;
                    menuVariableImage[13].disable();
                    menuButton[30].disable();
                    menuString[28].disable();
                }
                break;
            }
            case 12: {
                boolean m_checkFlag = false;
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    menuRunTouchVector.sub(GMain.LEFT_X, GMain.TOP_Y);
                    int m_windowKind = 14;
                    if (menuRunTouchVector.x <= menuVariableImage[m_windowKind].drawX + menuVariableImage[m_windowKind].imageWidthSize &&
                            menuRunTouchVector.x >= menuVariableImage[m_windowKind].drawX &&
                            menuRunTouchVector.y <= menuVariableImage[m_windowKind].drawY + menuVariableImage[m_windowKind].imageHeightSize &&
                            menuRunTouchVector.y >= menuVariableImage[m_windowKind].drawY) {
                        m_checkFlag = false;
                    }
                }
                boolean m_decideFlag = false;
                if (menuButtonRect[6].run(this, true)) {
                    m_decideFlag = true;
                }
                if (menuButtonRect[7].run(this, true) || m_checkFlag || m_decideFlag) {
                    menuRunSceneKind = 3;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag && !m_decideFlag) {
                        playSE(1);
                    }
                    menuVariableImage[14].disable();
                    menuButtonRect[6].disable();
                    menuButtonRect[7].disable();
                    for (i = 0; i < 7; i++) {
                        menuString[i + 29].disable();
                    }
                    menuImageState[106] = false;
                    if (m_decideFlag) {
                        int m_billPoint = getChargesPoint();
                        int m_treeLevel = 0;
                        int m_treeKind = menuButton[28].getItemID();
                        switch (m_treeKind) {
                            case 0:
                                m_treeLevel = getDiceTicketFlag();
                                break;
                            case 1:
                                m_treeLevel = getBattleTicketFlag();
                                break;
                            case 2:
                                m_treeLevel = getMaterialTicketFlag();
                                break;
                            case 3:
                                m_treeLevel = getKarmaTicketFlag();
                                break;
                            case 4:
                                m_treeLevel = getRareTicketFlag();
                                break;
                        }
                        // enough charge points for the upgrade
                        if (m_billPoint >= BILLING_UPGRADE_GOLD[m_treeKind][m_treeLevel - 1]) {
                            String m_str0 = "";
                            switch (sysSaveData[4]) {
                                case 0:
                                    switch (m_treeKind) {
                                        case 0:
                                            m_str0 = "双六树";
                                            break;
                                        case 1:
                                            m_str0 = "战斗树";
                                            break;
                                        case 2:
                                            m_str0 = "素材树";
                                            break;
                                        case 3:
                                            m_str0 = "卡尔玛树";
                                            break;
                                        case 4:
                                            m_str0 = "稀有树";
                                            break;
                                    }
                                    break;
                                case 1:
                                    switch (m_treeKind) {
                                        case 0:
                                            m_str0 = "Board Game Tree";
                                            break;
                                        case 1:
                                            m_str0 = "Battle Tree";
                                            break;
                                        case 2:
                                            m_str0 = "Material Tree";
                                            break;
                                        case 3:
                                            m_str0 = "Karma Tree";
                                            break;
                                        case 4:
                                            m_str0 = "Rare Tree";
                                            break;
                                    }
                                    break;
                                default:
                                    break;
                            }
                            menuString[37].changeString(this, m_str0 + " Lv" + m_treeLevel + "　→　" + m_str0 + " Lv" + (m_treeLevel + 1));
                            switch (sysSaveData[4]) {
                                case 0:
                                    menuString[42].changeString(this, m_str0 + " Lv" + (m_treeLevel + 1) + " 已升级！");
                                    break;
                                case 1:
                                    menuString[42].changeString(this, m_str0 + " upgraded to Lv." + (m_treeLevel + 1) + "!");
                                    break;
                                default:
                                    break;
                            }
                            menuRunSceneKind = 16;
                            menuVariableImage[18].enable();
                            menuButtonRect[13].enable();
                            menuString[42].enable();
                            levelupTree(m_treeKind);
                            menuButtonRect[m_treeKind].linkString[0].changeString(this, "Lv" + (m_treeLevel + 1));
                            playSE(11);
                            UseChargesPoint(BILLING_UPGRADE_GOLD[m_treeKind][m_treeLevel - 1]);
                            int m_karmaLength = getChargesPoint();
                            int m_karmaIndex = 42;
                            for (i = 0; i < 6; i++) {
                                if (i != 0 && m_karmaLength == 0) {
                                    menuImageState[m_karmaIndex] = false;
                                    m_karmaIndex++;
                                } else {
                                    menuImageState[m_karmaIndex] = true;
                                    menuImageSrcX[m_karmaIndex] = (short) (m_karmaLength % 10 * 12);
                                    m_karmaLength = m_karmaLength / 10;
                                    m_karmaIndex++;
                                }
                            }
                            break;
                        }
                        menuRunSceneKind = 15;
                        menuVariableImage[17].enable();
                        menuButtonRect[11].enable();
                        menuButtonRect[12].enable();
                        menuString[40].enable();
                        menuString[41].enable();
                    } else {
                        menuRectFlag[0] = true;
                        menuRectFlag[1] = false;
                    }
                }
                break;
            }
            case 13: {
                boolean m_checkFlag = false;
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    menuRunTouchVector.sub(GMain.LEFT_X, GMain.TOP_Y);
                    int m_windowKind = 15;
                    if (menuRunTouchVector.x <= menuVariableImage[m_windowKind].drawX + menuVariableImage[m_windowKind].imageWidthSize &&
                            menuRunTouchVector.x >= menuVariableImage[m_windowKind].drawX &&
                            menuRunTouchVector.y <= menuVariableImage[m_windowKind].drawY + menuVariableImage[m_windowKind].imageHeightSize &&
                            menuRunTouchVector.y >= menuVariableImage[m_windowKind].drawY) {
                        m_checkFlag = false;
                    }
                }
                if (menuButtonRect[8].run(this, true) || m_checkFlag) {
                    menuRunSceneKind = 3;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = true;
                    menuRectFlag[1] = false;
                    menuVariableImage[15].disable();
                    menuButtonRect[8].disable();
                    menuString[36].disable();
                }
                break;
            }
            case 14: {
                boolean m_checkFlag = false;
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    menuRunTouchVector.sub(GMain.LEFT_X, GMain.TOP_Y);
                    int m_windowKind = 16;
                    if (menuRunTouchVector.x <= menuVariableImage[m_windowKind].drawX + menuVariableImage[m_windowKind].imageWidthSize &&
                            menuRunTouchVector.x >= menuVariableImage[m_windowKind].drawX &&
                            menuRunTouchVector.y <= menuVariableImage[m_windowKind].drawY + menuVariableImage[m_windowKind].imageHeightSize &&
                            menuRunTouchVector.y >= menuVariableImage[m_windowKind].drawY) {
                        m_checkFlag = false;
                    }
                }
                boolean m_decideFlag = false;
                if (menuButtonRect[9].run(this, true)) {
                    m_decideFlag = true;
                }
                if (menuButtonRect[10].run(this, true) || m_checkFlag || m_decideFlag) {
                    menuRunSceneKind = 3;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag && !m_decideFlag) {
                        playSE(1);
                    }
                    menuVariableImage[16].disable();
                    menuButtonRect[9].disable();
                    menuButtonRect[10].disable();
                    menuString[37].disable();
                    menuString[38].disable();
                    menuString[39].disable();
                    menuImageState[107] = false;
                    if (m_decideFlag) {
                        menuRunSceneKind = 16;
                        menuVariableImage[18].enable();
                        menuButtonRect[13].enable();
                        menuString[42].enable();
                        int m_treeLevel = 0;
                        int m_treeKind = menuButton[28].getItemID();
                        switch (m_treeKind) {
                            case 0:
                                m_treeLevel = getDiceTicketFlag();
                                break;
                            case 1:
                                m_treeLevel = getBattleTicketFlag();
                                break;
                            case 2:
                                m_treeLevel = getMaterialTicketFlag();
                                break;
                            case 3:
                                m_treeLevel = getKarmaTicketFlag();
                                break;
                            case 4:
                                m_treeLevel = getRareTicketFlag();
                                break;
                        }
                        levelupTree(m_treeKind);
                        menuButtonRect[m_treeKind].linkString[0].changeString(this, "Lv" + (m_treeLevel + 1));
                        playSE(11);
                        UseChargesPoint(BILLING_UPGRADE_GOLD[m_treeKind][m_treeLevel - 1]);
                        int m_karmaLength = getChargesPoint();
                        int m_karmaIndex = 42;
                        for (i = 0; i < 6; i++) {
                            if (i != 0 && m_karmaLength == 0) {
                                menuImageState[m_karmaIndex] = false;
                                m_karmaIndex++;
                            } else {
                                menuImageState[m_karmaIndex] = true;
                                menuImageSrcX[m_karmaIndex] = (short) (m_karmaLength % 10 * 12);
                                m_karmaLength = m_karmaLength / 10;
                                m_karmaIndex++;
                            }
                        }
                    } else {
                        menuRectFlag[0] = true;
                        menuRectFlag[1] = false;
                    }
                }
                break;
            }
            case 15: {
                boolean m_checkFlag = false;
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    menuRunTouchVector.sub(GMain.LEFT_X, GMain.TOP_Y);
                    int m_windowKind = 17;
                    if (menuRunTouchVector.x <= menuVariableImage[m_windowKind].drawX + menuVariableImage[m_windowKind].imageWidthSize &&
                            menuRunTouchVector.x >= menuVariableImage[m_windowKind].drawX &&
                            menuRunTouchVector.y <= menuVariableImage[m_windowKind].drawY + menuVariableImage[m_windowKind].imageHeightSize &&
                            menuRunTouchVector.y >= menuVariableImage[m_windowKind].drawY) {
                        m_checkFlag = false;
                    }
                }
                boolean m_decideFlag = false;
                if (menuButtonRect[11].run(this, true)) {
                    m_decideFlag = true;
                }
                if (menuButtonRect[12].run(this, true) || m_checkFlag || m_decideFlag) {
                    menuRunSceneKind = 3;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag && !m_decideFlag) {
                        playSE(1);
                    }
                    menuVariableImage[17].disable();
                    menuButtonRect[11].disable();
                    menuButtonRect[12].disable();
                    menuString[40].disable();
                    menuString[41].disable();
                    if (m_decideFlag) {
                        KakinProcSet(0);
                    }
                    menuRectFlag[0] = true;
                    menuRectFlag[1] = false;
                }
                break;
            }
            case 16: {
                boolean m_checkFlag = false;
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    menuRunTouchVector.sub(GMain.LEFT_X, GMain.TOP_Y);
                    int m_windowKind = 18;
                    if (menuRunTouchVector.x <= menuVariableImage[m_windowKind].drawX + menuVariableImage[m_windowKind].imageWidthSize &&
                            menuRunTouchVector.x >= menuVariableImage[m_windowKind].drawX &&
                            menuRunTouchVector.y <= menuVariableImage[m_windowKind].drawY + menuVariableImage[m_windowKind].imageHeightSize &&
                            menuRunTouchVector.y >= menuVariableImage[m_windowKind].drawY) {
                        m_checkFlag = false;
                    }
                }
                if (menuButtonRect[13].run(this, true) || m_checkFlag) {
                    menuRunSceneKind = 3;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = true;
                    menuRectFlag[1] = false;
                    menuVariableImage[18].disable();
                    menuButtonRect[13].disable();
                    menuString[42].disable();
                }
                break;
            }
            case 17: {
                boolean m_checkFlag = false;
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    menuRunTouchVector.sub(GMain.LEFT_X, GMain.TOP_Y);
                    int m_windowKind = 19;
                    if (menuRunTouchVector.x <= menuVariableImage[m_windowKind].drawX + menuVariableImage[m_windowKind].imageWidthSize &&
                            menuRunTouchVector.x >= menuVariableImage[m_windowKind].drawX &&
                            menuRunTouchVector.y <= menuVariableImage[m_windowKind].drawY + menuVariableImage[m_windowKind].imageHeightSize &&
                            menuRunTouchVector.y >= menuVariableImage[m_windowKind].drawY) {
                        m_checkFlag = false;
                    }
                }
                if (menuButtonRect[14].run(this, true) || m_checkFlag) {
                    menuRunSceneKind = 3;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = true;
                    menuRectFlag[1] = false;
                    menuVariableImage[19].disable();
                    menuButtonRect[14].disable();
                    for (i = 0; i < 5; i++) {
                        menuString[i + 43].disable();
                    }
                }
                break;
            }
            default:
                break;
        }
    }
}
