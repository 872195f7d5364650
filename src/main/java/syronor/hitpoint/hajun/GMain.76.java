package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader
{
    /** 座標関連  */
    public static short LEFT_X;
    public static short TOP_Y;

    /** セーブ関連  */
    private short[] saveDataHajun;
    private int[][] saveDataSlot;
    private byte[][] saveDataMaterial;
    public int[] sysSaveData;
    private byte[] saveDataClearRank;

    public int[] t;
    public int[] ef;
    public GHajun gHajun;
    public GServant gServa;
    public GEnemy gEnemy;
    public GMap gMap;
    public GOffer gOffer;
    public GEffectLIst gEffList;
    public GEvent gEvt;

    /** データ用  */
    private short[][] setKarmaCorrectData;
    private short[] setEffectEventData;
    private short[] setEventTransferData;
    private byte[] setEventTransferType;
    private short[][] setAreaData;
    private String[][] setAreaDataString;
    private short[][] setStageData;
    private String[][] setStageDataString;
    private int[] setEXPData;
    public String[] setEventAreaFileData;
    private short[][] setRoomItemData;
    private String[] setRoomItemDataString;
    private short[][] setDiceData;
    private short[][] setMapLinkData;
    private short[][] setGraveData;
    private int[] setAchievementDamageLine;
    private int[][] setAchievementDataLength;
    private short[][] setAchievementData;
    private String[][] setAchievementString;
    private String[] setStaffRollTitleString;
    private byte[][] setStaffRollData;
    private String[][] setStaffRollName;
    private boolean staffRollFlag;                    /** スタッフロールの実行フラグ  */
    private byte staffRollExitNumber;                 /** スタッフロールの終了位置  */
    private byte staffRollPrevEventID;                /** スタッフロールの元イベント位置  */
    private byte[] setTipsID;
    private String[][] setTipsString;
    private short[][] menuSystemMessageFlag;
    private String[] menuSystemMessageString;
    private GMaterialList gMaterialList;              /** アイテム情報関係  */

    /** 行動シーン制御  */
    private boolean gotoAreaFlag;                                            /** 次エリアへ移動  */
    private short gotoAreaAlpha;
    private short gotoAreaKind;
    private boolean gotoAreaBattleInitCancelFlag;
    private boolean nextEventButtonFlag;                                     /** 次のイベント開始ボタン表示フラグ  */
    private boolean eventAreaStageDrawEnable;                                    /** エリア表示フラグ  */
    private boolean startFadCountFlag;                                       /** フェードカウント開始(終了)フラグ  */
    private boolean menuEventEndTopFlag;
    private boolean hajunNotActionFlag;                                      /** ハジュンが動けない状態か否か  */
    private boolean servantNotActionFlag;                                    /** 助手が動けない状態か否か  */
    private boolean enemyNotActionFlag;                                      /** 敵が動けない状態か否か  */
    public byte actionAfterEventKind;                                        /** イベント終了後の行動指定  */
    public String actionAfterEventString;                                    /** イベント終了後の行動指定  */
    private byte menuEventDisableType;
    private short staffRollDrawCount;
    private byte staffRollDrawPage;
    private byte staffRollFrameCount;
    private byte staffRollRunScene;
    private byte staffRollRunID;
    private short staffRollTitleAlpha;
    private short staffRollNameAlpha;

    private boolean reviewDisableFlag = false;

    public void eventLoadSetAreaData()
    {
        int m_id = 0;
        // 座標のLeftTop調整
        while ((m_id = (short)gEvt.readEvent(2)) != -1) {
            setAreaDataString[m_id][0] = gEvt.readEventString();
            setAreaData[m_id][0] = (short)gEvt.readEvent(2);
            setAreaData[m_id][1] = (short)gEvt.readEvent(2);
            setAreaData[m_id][2] = (short)gEvt.readEvent(2);
            // Coordinates are moved into screen space by -88 - LEFT_X and -64 - TOP_Y. With both
            // offsets 0, x = 200 becomes 112. The compound assignment narrows back to short.
            setAreaData[m_id][1] += -88 - LEFT_X;
            setAreaData[m_id][2] += -64 - TOP_Y;
            setAreaDataString[m_id][1] = gEvt.readEventString();
            setAreaData[m_id][3] = (short)gEvt.readEvent(2);
            setAreaData[m_id][4] = (short)gEvt.readEvent(2);
            setAreaData[m_id][5] = (short)gEvt.readEvent(2);
            setAreaData[m_id][6] = (short)gEvt.readEvent(2);
            setAreaData[m_id][7] = (short)gEvt.readEvent(2);
            setAreaData[m_id][8] = (short)gEvt.readEvent(2);
            setAreaData[m_id][9] = (short)gEvt.readEvent(2);
            setAreaData[m_id][10] = (short)gEvt.readEvent(2);
        }
    }

    public void eventLoadSetStageData()
    {
        int m_id = 0;
        // 座標のLeftTop調整
        while ((m_id = (short)gEvt.readEvent(2)) != -1) {
            setStageDataString[m_id][0] = gEvt.readEventString();
            setStageData[m_id][0] = (short)gEvt.readEvent(2);
            setStageData[m_id][1] = (short)gEvt.readEvent(2);
            setStageData[m_id][2] = (short)gEvt.readEvent(2);
            setStageData[m_id][3] = (short)gEvt.readEvent(2);
            // Same left/top shift as the area data, applied here to fields [2] and [3].
            setStageData[m_id][2] += -88 - LEFT_X;
            setStageData[m_id][3] += -64 - TOP_Y;
            setStageData[m_id][4] = (short)gEvt.readEvent(2);
            setStageData[m_id][5] = (short)gEvt.readEvent(2);
            setStageData[m_id][6] = (short)gEvt.readEvent(2);
        }
    }

    public void eventSetMenuEventDisableTarget()
    {
        menuEventDisableType = (byte)gEvt.readEvent(1);
    }

    public void eventLoadEXPData()
    {
        for (int i = 0; i < 251; i++) {
            setEXPData[i] = gEvt.readEvent(4);
        }

        // The read is kept only to consume the 2-byte terminator after the 251 entries. The empty
        // if does nothing else.
        if ((short)gEvt.readEvent(2) == -1);
    }

    public void eventLoadRoomItem()
    {
        int m_id = 0;
        while ((m_id = (short)gEvt.readEvent(2)) != -1) {
            // Column 0 repeats the item ID itself.
            setRoomItemData[m_id][0] = (short)m_id;
            setRoomItemDataString[m_id] = gEvt.readEventString();
            setRoomItemData[m_id][1] = (short)gEvt.readEvent(2);
            setRoomItemData[m_id][2] = (short)gEvt.readEvent(2);
            setRoomItemData[m_id][3] = (short)gEvt.readEvent(2);
            setRoomItemData[m_id][4] = (short)gEvt.readEvent(2);
            setRoomItemData[m_id][5] = (short)gEvt.readEvent(2);
            setRoomItemData[m_id][6] = (short)gEvt.readEvent(2);
        }
    }

    public void eventLoadDiceData()
    {
        int index = 0;
        int m_id = 0;
        while ((m_id = (short)gEvt.readEvent(2)) != -1) {
            setDiceData[index][0] = (short)m_id;
            setDiceData[index][1] = (short)gEvt.readEvent(2);
            setDiceData[index][2] = (short)gEvt.readEvent(2);

            int m_len = (int)gEvt.readEvent(4);
            // The 4-byte value packs two 12-bit fields, and bits above 24 are dropped. For
            // example, 0x00305A gives [3] = 0x05A (90) and [4] = 0x003 (3).
            setDiceData[index][3] = (short)(m_len & 0xfff);
            setDiceData[index][4] = (short)((m_len >> 12) & 0xfff);
            setDiceData[index][5] = (short)gEvt.readEvent(2);
            index++;
        }
    }
    public int getDiceData(int level, int pos)
    {
        // The first row whose level limit [0] is at least level and whose position matches wins,
        // so row order decides the result. This pass scans 100 rows.
        for (int i = 0; i < 100; i++) {
            if ((level <= setDiceData[i][0]) &&
            (pos == setDiceData[i][1])) {
                return i;
            }
        }
        // Rows with level -99 act as a fallback for the position when no limited row matched. -1
        // means no row fits.
        for (int i = 0; i < 100; i++) {
            if (-99 == setDiceData[i][0] &&
            (pos == setDiceData[i][1])) {
                return i;
            }
        }
        return -1;
    }

    public void eventLoadMapLinkData()
    {
        int m_id = 0;
        // All 32x6 links start at -1, so unfilled slots read as "no link". Each row holds an ID in
        // [0] and up to 5 links after it, as set by the count read next.
        for (int i = 0; i < 32; i++) {
            for (int j = 0; j < 6; j++) {
                setMapLinkData[i][j] = -1;
            }
        }

        int index = 0;

        while ((m_id = (short)gEvt.readEvent(2)) != -1) {
            setMapLinkData[index][0] = (short)m_id;
            int m_len = (short)gEvt.readEvent(2);
            for (int j = 0; j < m_len; j++) {
                setMapLinkData[index][j + 1] = (short)gEvt.readEvent(2);
            }
            index++;
        }
    }


    public void eventGoToNextArea()
    {
        // saveDataHajun[17] is cleared before the autosave flag is set.
        saveDataHajun[17] = 0;
        setAutoSaveFlag(0);
        gotoAreaFlag = true;
        gotoAreaAlpha = 0;
        gotoAreaKind = (short)gEvt.readEvent(2);
        gotoAreaBattleInitCancelFlag = true;
    }

    public void eventLoadGraveData()
    {
        int m_id = 0;

        // All 150 rows start at -1, so rows past the last record read as empty.
        for (int i = 0; i < 150; i++) {
            for (int j = 0; j < 3; j++) {
                setGraveData[i][j] = -1;
            }
        }

        int index = 0;
        while ((m_id = (short)gEvt.readEvent(2)) != -1) {
            setGraveData[index][0] = (short)m_id;
            setGraveData[index][1] = (short)gEvt.readEvent(2);
            setGraveData[index][2] = (short)gEvt.readEvent(2);
            index++;
        }
    }

    public void eventLoadAchievementData()
    {
        int m_id = 0;
        // Up to 10 damage lines. The count read next must not exceed 10, and unused lines stay -1.
        for (int i = 0; i < 10; i++) {
            setAchievementDamageLine[i] =-1;
        }
        m_id = (short)gEvt.readEvent(2);
        for (int i = 0; i < m_id; i++) {
            setAchievementDamageLine[i] = (int)gEvt.readEvent(4);
        }

        // All 64 achievement slots are reset before loading, so IDs not in the data keep empty
        // strings and -1 values.
        for (int i = 0; i < 64; i++) {
            setAchievementString[i][0] = "";
            setAchievementString[i][1] = "";
            for (int j = 0; j < 2; j++) {
                setAchievementDataLength[i][j] =-1;
            }
            for (int j = 0; j < 4; j++) {
                setAchievementData[i][j] = -1;
            }
        }


        while ((m_id = (short)gEvt.readEvent(2)) != -1) {
            setAchievementString[m_id][0] = gEvt.readEventString();
            setAchievementString[m_id][1] = gEvt.readEventString();
            setAchievementData[m_id][0] = (short)gEvt.readEvent(2);

            setAchievementDataLength[m_id][0] = (int)gEvt.readEvent(4);

            setAchievementData[m_id][1] = (short)gEvt.readEvent(2);
            setAchievementData[m_id][2] = (short)gEvt.readEvent(2);

            setAchievementDataLength[m_id][1] = (int)gEvt.readEvent(4);

            setAchievementData[m_id][3] = (short)gEvt.readEvent(2);
        }
    }

    // アイテム所持チェック
    public void eventCheckMaterialFlag()
    {
        gMaterialList.getIndex((short)gEvt.readEvent(2));
        short m_gate = (short)gEvt.readEvent(2);
    }

    public void eventLoadEffEvData()
    {
        for (int i = 0; i < 50; i++) {
            setEffectEventData[i] = -1;
        }

        for (int i = 0; i < 10; i++) {
            setEventTransferData[i] = -1;
            setEventTransferType[i] = 0;
        }

        int m_id;
        int index = 0;
        // The effect list ends with -99 and holds at most 50 entries. The transfer list below ends
        // with -1, holds at most 10, and each entry carries a one-byte type.
        while ((m_id = (short)gEvt.readEvent(2)) != -99) {
            setEffectEventData[index] = (short)m_id;
            index++;
        }

        index = 0;
        while ((m_id = (short)gEvt.readEvent(2)) != -1) {
            setEventTransferData[index] = (short)m_id;
            setEventTransferType[index] = (byte)gEvt.readEvent(1);
            index++;
        }
    }

    public void eventLoadKarmaCorrect()
    {
        int m_index = 0;
        int m_id = 0;
        while ((m_id = (short)gEvt.readEvent(2)) != -1) {
            // Rows are stored by area index, not by the raw area ID.
            m_index = getAreaIndex(m_id);
            setKarmaCorrectData[m_index][0] = (short)gEvt.readEvent(2);
            setKarmaCorrectData[m_index][1] = (short)gEvt.readEvent(2);
        }
    }

    // ゲームクリアイベント
    public void eventGameClearEventFlag()
    {
        byte m_clearKind;

        if (!gEvt.checkFlag(112)) {
            m_clearKind = 0;
        } else {
            m_clearKind = 1;
        }

        // ef[0..19] is cleared before any flag is carried over to the next round.
        for (int i = 0; i < 20; i++) {
            ef[i] = 0;
        }

        for (int i = 0; i < 10; i++) {
            if (setEventTransferData[i] != -1) {
                // Type 0 is always carried over, type 1 only when flag 112 is off, and type 2 only
                // when it is on.
                switch(setEventTransferType[i]) {
                    case 0:
                    if (m_clearKind == 1) {
                        if (setEventTransferData[i] == 112) {
                            // Flag 112 is written straight into the ef bit array with autosave 5:
                            // 112/32 = 3 and 112&31 = 16, so ef[3] gets bit 16.
                            ef[setEventTransferData[i] / 32] |= 1 << (setEventTransferData[i] & 0x1f);
                            setAutoSaveFlag(5);
                        } else {
                            gEvt.ms_EV_EF_ON(setEventTransferData[i]);
                        }
                    } else {
                        gEvt.ms_EV_EF_ON(setEventTransferData[i]);
                    }
                    break;
                    case 1:
                    if (m_clearKind == 0
                        ) {
                        gEvt.ms_EV_EF_ON(setEventTransferData[i]);
                    }
                    break;
                    case 2:
                    if (m_clearKind == 1) {
                        if (setEventTransferData[i] == 112) {
                            ef[setEventTransferData[i] / 32] |= 1 << (setEventTransferData[i] & 0x1f);
                            setAutoSaveFlag(5);
                        } else {
                            gEvt.ms_EV_EF_ON(setEventTransferData[i]);
                        }
                    }
                    break;
                }
            }
        }

        for (int i = 0; i < 115; i++) {
            saveDataClearRank[i] = 0;
        }
        setAutoSaveFlag(7);

        // Each owned material from 74 to 120 releases its key area.
        for (int i = 74; i < 121; i++) {
            if (saveDataMaterial[i][0] == 1) {
                getKeyReleaseArea(i);
            }
        }
        setAutoSaveFlag(4);

        // The clear count in saveDataSlot[0][10] is capped at 10.
        saveDataSlot[0][10] ++;
        if (saveDataSlot[0][10] > 10) {
            saveDataSlot[0][10] = 10;
        }
    }

    // 次のイベントボタンをオンにする
    public void eventNextButtonOn()
    {
        nextEventButtonFlag = true;
    }

    // エリア起点の敵を出現させる
    public void eventEnemySummonArea()
    {
        // The pop area kind is saved and restored so that this one-off summon leaves the enemy's
        // normal pop area unchanged.
        byte m_prevKind = gEnemy.getPopAreaKind();
        int m_areaKind = (short)gEvt.readEvent(2);

        gEnemy.runSummonArea((byte)m_areaKind, gEffList);

        gEnemy.setPopAreaKind(m_prevKind);
    }

    // スタッフロールデータの読み込み
    public void eventLoadStaffRollData()
    {
        byte m_id;

        while (true) {
            String m_str = gEvt.readEventString();
            // Both lists end with the string "-1", not a numeric terminator.
            if (m_str.equals("-1")) {
                break;
            }
            m_id = (byte)gEvt.readEvent(1);
            setStaffRollTitleString[m_id] = m_str;
            setStaffRollData[m_id][0] = (byte)gEvt.readEvent(1);
            setStaffRollData[m_id][1] = (byte)gEvt.readEvent(1);
            setStaffRollData[m_id][2] = (byte)gEvt.readEvent(1);
            setStaffRollData[m_id][3] = (byte)gEvt.readEvent(1);
            setStaffRollData[m_id][4] = 0;
            setStaffRollData[m_id][5] = (byte)gEvt.readEvent(1);
        }

        String m_str;
        while (true) {
            m_str = gEvt.readEventString();
            if (m_str.equals("-1")) {
                break;
            }
            m_id = (byte)gEvt.readEvent(1);
            // [4] serves as the next free name slot for this entry. The title loop must run first,
            // because it zeroes [4]. Each name ID must also appear in the title list.
            setStaffRollName[m_id][setStaffRollData[m_id][4]] = m_str;
            setStaffRollData[m_id][4] ++;
        }
    }

    public void eventStaffRollStart()
    {
        staffRollExitNumber = (byte)gEvt.readEvent(1);
        staffRollFlag = true;
        // The current event step is saved here so the roll can return to it in t[1] when it ends.
        // The byte cast keeps only the low 8 bits.
        staffRollPrevEventID = (byte)t[0];
        staffRollRunID = 0;
        staffRollDrawCount = 0;
        staffRollFrameCount = 0;
        staffRollRunScene = 0;
        staffRollTitleAlpha = 0;
        staffRollNameAlpha = 0;
        staffRollDrawPage = 1;
        t[1] = 96;
    }

    // UIのオン・オフ切り換え
    public void eventUIOnOff()
    {
        gHajun.setUIOnOff((byte)gEvt.readEvent(1));
    }

    public void eventLoadTipsData()
    {
        short m_id = 0;
        while ((m_id = (short)gEvt.readEvent(2)) != -1) {
            setTipsID[m_id] = (byte)gEvt.readEvent(1);
            // Each tip has exactly three strings.
            for (int i = 0; i < 3; i++) {
                setTipsString[m_id][i] = gEvt.readEventString();
            }
        }
    }

    // イベント中の暗転開始フラグ
    public void eventStartFadOut()
    {
        startFadCountFlag = true;
    }

    public void eventMenuEventEndTop()
    {
        menuEventEndTopFlag = true;
    }

    public void eventLoadMenuSystemMessageData()
    {
        short m_id = 0;
        while ((m_id = (short)gEvt.readEvent(2)) != -1) {
            menuSystemMessageFlag[m_id][0] = (short)gEvt.readEvent(2);
            menuSystemMessageFlag[m_id][1] = (short)gEvt.readEvent(2);
            menuSystemMessageString[m_id] = gEvt.readEventString();
        }
    }

    public void eventResultSkip()
    {
        // Both step values are set to 99.
        t[0] = 99;
        t[1] = 99;
    }

    public void eventGotoReview()
    {
        if (reviewCheckFlag(true)) {
            startReview();
        }
    }

    // キャラクターを操作不可にする
    public void eventCharacterNotAction()
    {
        boolean m_flag = true;
        byte m_target = (byte)gEvt.readEvent(1);
        // A second byte of 1 disables action. Any other value enables it again.
        if ((byte)gEvt.readEvent(1) != 1) {
            m_flag = false;
        }

        // -1 targets all three characters. Unknown targets are ignored.
        switch (m_target) {
            // 全キャラ
            case -1:    hajunNotActionFlag = m_flag;
            servantNotActionFlag = m_flag;
            enemyNotActionFlag = m_flag;
            break;
            // ハジュン
            case 0:     hajunNotActionFlag = m_flag;
            break;
            // 助手
            case 1:     servantNotActionFlag = m_flag;
            break;
            // 敵
            case 2:     enemyNotActionFlag = m_flag;
            break;
        }
    }

    // キャラクターを停止させる
    public void eventCharacterIdle()
    {
        byte m_target = (byte)gEvt.readEvent(1);

        switch (m_target) {
            // 全キャラ
            case -1:    gHajun.stopMove();
            gServa.stopMove();
            gEnemy.stopMove();
            break;
            // ハジュン
            case 0:     gHajun.stopMove();
            break;
            // 助手
            case 1:     gServa.stopMove();
            break;
            // 敵
            case 2:     gEnemy.stopMove();
            break;
        }
    }

    public void eventEnemyMoveHajunAround()
    {
        gEnemy.setMoveHajunAround(this);
    }

    // エリアイベントの読み込みを行う
    public void setNowAreaEventer(String m_str)
    {
        gEvt.setEventer(setEventAreaFileData[getAreaIndex(saveDataHajun[55])], m_str);
    }

    // イベント終了後の行動指示値をセットする
    public void setActionAfterEventer()
    {
        actionAfterEventKind = (byte)gEvt.readEvent(1);
        actionAfterEventString = gEvt.readEventString();
    }

    public void eventSetOfferState()
    {
        // Only a value of 1 turns offer creation on.
        boolean m_createFlag = (byte)gEvt.readEvent(1) == 1;

        gOffer.setOfferCreateFlag(m_createFlag);
    }

    public void eventCreateOffer()
    {
        Vector2 m_pos = new Vector2();
        Vector2 m_hajunPos = new Vector2();

        m_hajunPos.setValue(gHajun.getMapCenterPosition(0));

        Vector2 m_pos2 = new Vector2();
        m_pos2.setValue(m_hajunPos);
        // The search point lies 40 units above Hajun's map center.
        m_pos2.y -= 40.0f;

        gMap.checkAroundAreaNear(m_pos2, m_hajunPos, m_pos);

        gOffer.runSpecialCreate(m_pos, (byte)0);
    }

    private boolean pointAtDrawFlag;
    private byte pointAtDrawKind;
    private byte pointAtDrawAddY;
    private byte pointAtMoveSign;
    public void eventPointAtImageOn()
    {
        pointAtDrawFlag = true;
        pointAtDrawKind = (byte)gEvt.readEvent(1);
        pointAtDrawAddY = 0;
        pointAtMoveSign = -1;
    }

    public void eventPointAtImageOff()
    {
        pointAtDrawFlag = false;
    }

    public void eventCheckReviewFlag()
    {
        // Flag 122 is on only when review is not disabled and sysSaveData[9] is 0.
        if (reviewDisableFlag) {
            gEvt.ms_EV_EF_OFF(122);
        } else {
            if (sysSaveData[9] == 0) {
                gEvt.ms_EV_EF_ON(122);
            } else {
                gEvt.ms_EV_EF_OFF(122);
            }
        }
    }

    public void eventAreaStageDrawOff() {
        eventAreaStageDrawEnable = true;
    }

    private void runStaffRoll()
    {
        switch (staffRollRunScene) {
            case 0:// フェードイン
            staffRollFrameCount ++;
            if (staffRollFrameCount > setStaffRollData[staffRollRunID][1]) {
                staffRollFrameCount = 0;
                staffRollTitleAlpha = 255;
                staffRollNameAlpha = 255;
                staffRollRunScene = 4;
                staffRollDrawCount = 0;
                staffRollDrawPage = 1;
            } else {
                // The per-frame step is 255 / fade length in integer division, so the fade length
                // in [1] must be at least 1. With 10 frames the step is 25, alpha reaches 250, and
                // the frame after that snaps it to 255.
                staffRollTitleAlpha += 255 / setStaffRollData[staffRollRunID][1];
                if (staffRollTitleAlpha > 255) {
                    staffRollTitleAlpha = 255;
                }
                staffRollNameAlpha = staffRollTitleAlpha;
            }
            break;

            case 1:// フェードアウト
            staffRollFrameCount ++;
            if (staffRollFrameCount > setStaffRollData[staffRollRunID][2]) {
                staffRollFrameCount = 0;
                staffRollTitleAlpha = 0;
                staffRollNameAlpha = 0;
                staffRollRunScene = 5;
            } else {
                // The fade-out uses [2] as its divisor in the same way, and alpha is clamped at 0.
                staffRollTitleAlpha -= 255 / setStaffRollData[staffRollRunID][2];
                if (staffRollTitleAlpha < 0) {
                    staffRollTitleAlpha = 0;
                }
                staffRollNameAlpha = staffRollTitleAlpha;
            }
            break;

            case 2:// 名前フェードイン
            staffRollFrameCount ++;
            if (staffRollFrameCount > setStaffRollData[staffRollRunID][1]) {
                staffRollFrameCount = 0;
                staffRollNameAlpha = 255;
                staffRollRunScene = 4;
            } else {
                staffRollNameAlpha += 255 / setStaffRollData[staffRollRunID][1];
                if (staffRollNameAlpha > 255) {
                    staffRollNameAlpha = 255;
                }
            }
            break;

            case 3:// 名前フェードアウト
            staffRollFrameCount ++;
            if (staffRollFrameCount > setStaffRollData[staffRollRunID][2]) {
                staffRollFrameCount = 0;
                staffRollNameAlpha = 0;
                // After a name fade-out the next page fades in and scene 2 returns to scene 4.
                // Only scene 0 resets the draw count and page.
                staffRollRunScene = 2;
                staffRollDrawPage ++;
            } else {
                staffRollNameAlpha -= 255 / setStaffRollData[staffRollRunID][2];
                if (staffRollNameAlpha < 0) {
                    staffRollNameAlpha = 0;
                }
            }
            break;

            case 4:// スタッフ名表示中
            staffRollDrawCount ++;
            // Paging while names are shown. [4] is the name count, [3] names per page and [0] the
            // total show time in seconds at 30 frames each. With 10 names, 4 per page and [0] = 6,
            // pages 1 and 2 have more than 4 names left, so m_divCount = 10/4+1 = 3 and the names
            // fade out once drawCount passes 60*page.
            if ((setStaffRollData[staffRollRunID][4] - (setStaffRollData[staffRollRunID][3] * (staffRollDrawPage - 1))) > setStaffRollData[staffRollRunID][3]) {
                int m_divCount = (setStaffRollData[staffRollRunID][4] / setStaffRollData[staffRollRunID][3]) + 1;
                // staffRollDrawCount is not reset between pages, so the limits add up: 60 on page
                // 1, 120 on page 2. The last page then runs until the full 6*30 = 180 frames.
                if (staffRollDrawCount > (setStaffRollData[staffRollRunID][0] * 30 / m_divCount) * staffRollDrawPage) {
                    staffRollRunScene = 3;
                }
            } else {
                if (staffRollDrawCount > setStaffRollData[staffRollRunID][0] * 30) {
                    staffRollDrawCount = 0;
                    staffRollRunScene = 1;
                }
            }
            break;

            case 5:// スタッフ名非表示中
            staffRollFrameCount ++;
            if (staffRollFrameCount > setStaffRollData[staffRollRunID][5]) {
                staffRollFrameCount = 0;

                // The roll stops after entry 13 or at the exit number given at start. The break
                // leaves the switch before staffRollRunID is advanced.
                if (staffRollRunID == 13 ||
                    staffRollRunID == staffRollExitNumber) {
                    t[1] = staffRollPrevEventID;
                    staffRollFlag = false;
                    if (staffRollRunID == 13) {
                        // Entry 13 overrides the restored event step with 101.
                        t[1] = 101;
                    }
                    break;
                }
                staffRollRunID ++;
                staffRollRunScene = 0;
                staffRollDrawPage = 1;
            }
            break;
        }
    }

}
