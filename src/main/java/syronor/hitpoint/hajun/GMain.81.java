package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
    /**
     * One flag per hit-rect kind. The debug list shows exactly 11 rows, one for each entry.
     */
    public static boolean[] d_rectDrawFlag = { false, false, false, false, false, false, false, false, false, false, false }; /* あたり判定の描画の有無 */
    public static short d_skillNumber = 10; /* スキルID */
    public static boolean d_hajunMutekiFlag = false; /* 判純の無敵切り替え */
    public static boolean d_enemyPopFlag = false; /* 敵の発生のON/OFF */
    public static boolean d_enemyOneDeleteFlag = false;
    private GList d_debugBgmList;
    private GButtonRect d_debugButton;
    private boolean d_debugButtonFLag;
    private GList d_debugChangeAreaList;
    private GList d_debugChangeFpsList;
    private GList d_debugEventFlagList;
    private GList d_debugGetKarmaList;
    private GList d_debugGrimoireList;
    private GList d_debugLevelUpList;
    private GList d_debugMapLayerList;
    private GList d_debugMaterialList;
    private GList d_debugMenuList;
    private GButtonRect d_debugOtherButton;
    private GList d_debugPresentList;
    private GList d_debugRectDrawList;
    private GList d_debugReleaseAreaList;
    private GButtonRect d_debugReturnButton;
    private GList d_debugRoomItemList;
    private byte d_debugScene;
    private GList d_debugSeList;
    private GList d_debugServantGetList;
    private GList d_debugSetSkillList;
    private GList d_debugStateList;
    private GList d_debugStatusDrawList;
    private GList d_debugWeaponListList;
    /**
     * Holds the grimoire row chosen in scene 16 for scene 17.
     */
    private short d_servantKind;
    public GEnemy gEnemy;
    public GEvent gEvt;
    public GHajun gHajun;
    private GMaterialList gMaterialList;
    public GMonsterList gMosList;
    public GServant gServa;
    public HpLib_GSystem gSys;
    public GWeaponList gWeaponList;
    private long playTime;
    public boolean d_debugHajunMapFlag;
    private byte d_pageNumber;
    /**
     * Six FPS choices; exactly one is true after a pick. d_changeFpsFrame holds the matching frame
     * value for each.
     */
    private boolean[] d_changeFpsFlag; /* FPS変更時のフラグ */
    private byte[] d_changeFpsFrame;
    private boolean[] d_mapLayerFlag; /* マップ重ね合わせの有無 */
    private boolean d_skillDebugFlag;
    private String[] d_iyagaraseText;
    private boolean[] d_statusDrawFlag;
    /**
     * Index 1 marks the player as a target, 2 the servants and 3 the enemies. Indexes 10 to 31 are
     * the 22 effect types.
     */
    private boolean[] d_stateFlag;
    /**
     * Chance in percent, 0 to 100, stepped by 5.
     */
    private byte d_stateRate;
    /**
     * Effect duration, 0 to 10.
     */
    private byte d_stateTime;
    /**
     * Damage percentage, 0 to 200, stepped by 5.
     */
    private short d_stateDamage;
    private boolean d_fpsDrawFlag;
    private boolean d_loginTimerDrawFlag;
    public boolean d_autoBattleAxelFlag;
    /**
     * -1 means no fixed tip; 0 to 22 picks one.
     */
    private byte d_tipsIndex;
    private int flameFps;
    private short[] saveDataHajun;
    private byte[][] saveDataWeapon;
    private short[][] saveDataGrimoire;
    private int[] saveDataKarma;
    private byte[][] saveDataMaterial;
    private byte[] saveDataClearRank;
    private byte[] saveDataRoomItem;
    private short[] saveDataBillingItem;
    private byte[] saveDataAchievement;
    private int[] saveDataAchievementData;
    private byte[] saveDataPresentKind;
    private int[] saveDataPresentLength;
    private int[] saveDataBooster;
    public int[] t;
    private short[][] setAreaData;
    private short[][] setStageData;
    private short[][] setRoomItemData;
    public int[] sysSaveData;
    /**
     * Cycles 0 to 2 and indexes d_iyagaraseText.
     */
    private int debugCrackCheck;
    private String login_MainDay_data;
    private SaveriaruTime[] loginTimecheck;
    private SaveriaruTime DataCheckProc;
    private String login_NewDay_data;

    // デバッグメニュー
    private void runDebug() {
        // d_debugScene drives this menu. 0 shows the small call button, 1 is the main list, and
        // each higher value is a sub-list whose return button goes back to 1; scene 17 returns to
        // 16 instead.
        switch (d_debugScene) {
        // デバッグメニュー呼び出しミニボタン
        case 0:
            if (d_debugButton.run(this, true)) {
                // デバッグメニュー呼び出し
                d_debugScene = 1;
            }
            
            // While the menu is closed, the changeable row labels and check marks are rebuilt from
            // current state, so the main list opens matching the live values. Row 5's label
            // depends only on whether sysSaveData[4] is 0.
            if (sysSaveData[4] == 0) {
                d_debugMenuList.changeListLinkString((byte) 5, 1, 0, 0,
                        GMain.this, "\u8bed\u8a00\u5207\u6362\uff1a\u65e5\u8bed");
            } else {
                d_debugMenuList.changeListLinkString((byte) 5, 1, 0, 0,
                        GMain.this, "\u8bed\u8a00\u5207\u6362\uff1aEnglish");
            }
            d_debugMenuList.setListSelectFlag(0, d_debugButtonFLag);
            d_debugMenuList.setListSelectFlag(3, d_debugHajunMapFlag);
            d_debugMenuList.setListSelectFlag(18, d_hajunMutekiFlag);
            d_debugMenuList.changeListLinkString((byte) 5, 37, 0, 0,
                    GMain.this, d_iyagaraseText[debugCrackCheck]);
            d_debugMenuList.setListSelectFlag(38, d_skillDebugFlag);
            d_debugMenuList.setListSelectFlag(42, d_fpsDrawFlag);
            d_debugMenuList.setListSelectFlag(44, d_loginTimerDrawFlag);
            d_debugMenuList.changeListLinkString((byte) 5, 47, 0, 0,
                    GMain.this, "Tips\u56fa\u5b9a\uff1a" + d_tipsIndex + " -1:\u65e0\u6548 0\uff5e:\u6709\u6548");
            d_debugMenuList.setListSelectFlag(51, d_autoBattleAxelFlag);
            break;

        // デバッグメイン
        case 1:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 0;
            }
            
            int m_listIndex = d_debugMenuList.run(this, true);
            if (m_listIndex != -1) {
                // The list result is masked to its low 8 bits, so the menu rows must stay below
                // 256. The sub-lists that can be longer mask with 0xFFF instead.
                m_listIndex &= 0x000000FF;
                switch (m_listIndex) {
                case 0:
                    d_debugButtonFLag = !d_debugButtonFLag;
                    d_debugMenuList.setListSelectFlag(m_listIndex, d_debugButtonFLag);
                    break;

                case 2: // あたり判定表示切替
                    d_debugScene = 3;
                    // The 11 rows match the 11 entries of d_rectDrawFlag.
                    for (int i = 0; i < 11; i ++) {
                        d_debugRectDrawList.setListSelectFlag(i, d_rectDrawFlag[i]);
                    }
                    break;

                case 3:
                    d_debugHajunMapFlag = !d_debugHajunMapFlag;
                    d_debugMenuList.setListSelectFlag(m_listIndex, d_debugHajunMapFlag);
                    break;

                case 4: // マップ重ね合わせ切替
                    d_debugScene = 4;
                    // The four rows are loaded from d_mapLayerFlag, which must hold at least four
                    // entries.
                    for (int i = 0; i < 4; i ++) {
                        d_debugMapLayerList.setListSelectFlag(i, d_mapLayerFlag[i]);
                    }
                    break;

                case 5: // エリア切替
                    d_debugScene = 5;
                    break;

                case 6: // 魔書の所持を初期状態に戻す
                    {
                        for (int i = 0; i < 129; i ++) {
                            int m_index = gMosList.getIndex( (short)i );
                            if( m_index != -1 ) {
                                // Grimoire indexes 0, 49, 62, 66 and 83 are left owned. These are
                                // the same five numbers written back into saveDataHajun[12..16]
                                // below.
                                switch( m_index ) {
                                case 0:
                                case 49:
                                case 62:
                                case 66:
                                case 83:
                                    break;
                                default:
                                    if( saveDataGrimoire[m_index][0] != 0 ) {
                                        saveDataGrimoire[m_index][0] = 0;
                                        
                                        saveDataGrimoire[m_index][1] = gMosList.initLevel[m_index];
                                        // Stats are rebuilt from the level: slot 3 gets 2 per
                                        // level above 1, and slots 4 to 6 get 1 each. Example: an
                                        // initLevel of 6 gives 10, 5, 5, 5. This matches the
                                        // growth the level-up lists apply, where one stat takes
                                        // double the step.
                                        saveDataGrimoire[m_index][3] = (short)( ( saveDataGrimoire[m_index][1] - 1 ) << 1 );
                                        saveDataGrimoire[m_index][4] = (short)( saveDataGrimoire[m_index][1] - 1 );
                                        saveDataGrimoire[m_index][5] = (short)( saveDataGrimoire[m_index][1] - 1 );
                                        saveDataGrimoire[m_index][6] = (short)( saveDataGrimoire[m_index][1] - 1 );
                                    }
                                    break;
                                }
                            }
                        }
                        
                        // Slots 12 to 16 are refilled with the five grimoires the reset kept, so
                        // they never name one that was just removed. saveDataHajun[11] is zeroed
                        // with them. Flags 0 and 2 are both raised because player and grimoire
                        // data both changed.
                        saveDataHajun[12] = 0;
                        saveDataHajun[13] = 62;
                        saveDataHajun[14] = 66;
                        saveDataHajun[15] = 83;
                        saveDataHajun[16] = 49;
                        saveDataHajun[11] = 0;
                        setAutoSaveFlag(0);
                        setAutoSaveFlag(2);
                    }
                    break;

                case 7:
                    // Runs only when login_MainDay_data is neither null nor empty.
                    // login_NewDay_data is set to the same result so the two stay equal.
                    if(login_MainDay_data!=null && !login_MainDay_data.equals("")){
                        login_MainDay_data = DataCheckProc.ticketCheckAddDebug(login_MainDay_data, 1, 2);
                        login_NewDay_data=login_MainDay_data;
                    }
                    break;

                case 8: // ユニークスキル切替
                    d_debugScene = 6;
                    for (int i = 0; i < 221; i ++) {
                        if (d_skillNumber == i) {
                            d_debugSetSkillList.setListSelectFlag(i, true);
                        } else {
                            d_debugSetSkillList.setListSelectFlag(i, false);
                        }
                    }
                    break;

                case 9:
                    for (int i = 0; i < 64; i++) {
                        saveDataAchievement[i] = 2;
                    }
                    break;

                case 10: // 武器入手
                    d_debugScene = 8;
                    for (int i = 0; i < 49; i ++) {
                        int m_index = gWeaponList.getIndex((short) i);
                        if (saveDataWeapon[m_index][0] == 1) {
                            d_debugWeaponListList.setListSelectFlag(i, true);
                        } else {
                            d_debugWeaponListList.setListSelectFlag(i, false);
                        }
                    }
                    break;

                case 11: // イベントフラグON/OFF
                    d_debugScene = 9;
                    // 640 event flags are listed, which is why this sub-list masks with 0xFFF
                    // rather than 0xFF.
                    for (int i = 0; i < 640; i ++) {
                        if (gEvt.checkFlag(i)) {
                            d_debugEventFlagList.setListSelectFlag(i, true);
                        } else {
                            d_debugEventFlagList.setListSelectFlag(i, false);
                        }
                    }
                    break;

                case 12: // 業リスト
                    d_debugScene = 10;
                    break;

                case 13: // 魔書リスト
                    d_debugScene = 11;
                    for (int i = 0; i < 129; i ++) {
                        int m_index = gMosList.getIndex((short) i);
                        if( m_index != -1 ) {
                            if (saveDataGrimoire[m_index][0] == 1) {
                                d_debugGrimoireList.setListSelectFlag(i, true);
                            } else {
                                d_debugGrimoireList.setListSelectFlag(i, false);
                            }
                        }
                    }
                    break;

                case 14: // 部材リスト
                    d_debugScene = 12;
                    for (int i = 0; i < 121; i ++) {
                        int m_index = gMaterialList.getIndex((short) i);
                        if( m_index != -1 ) {
                            // A material is marked owned only when slot 0 is 1 and its name is not
                            // "-1".
                            if (saveDataMaterial[m_index][0] == 1 && !gMaterialList.name[m_index].equals("-1") ) {
                                // 所持しているとき
                                d_debugMaterialList.setListSelectFlag(i, true);
                            } else {
                                d_debugMaterialList.setListSelectFlag(i, false);
                            }
                        }
                    }
                    break;

                case 15: // 自陣アイテムリスト
                    d_debugScene = 13;
                    for (int i = 0; i < 104; i++) {
                        // setRoomItemData[i][0] maps list row i to its saveDataRoomItem index.
                        // Rows holding -1 are left with their current mark.
                        int m_index = setRoomItemData[i][0];
                        if (m_index != -1) {
                            if (saveDataRoomItem[m_index] > 0) {
                                d_debugRoomItemList.setListSelectFlag(i, true);
                            } else {
                                d_debugRoomItemList.setListSelectFlag(i, false);
                            }
                        }
                    }
                    break;

                case 16:
                    // Each press adds 5 and caps at 999. The save is written right away rather
                    // than flagged.
                    saveDataBillingItem[1]+=5;
                    if(saveDataBillingItem[1]>999){
                        saveDataBillingItem[1]=999;
                    }
                    saveGameData(4, 3);
                    break;
                    
                case 17:
                    saveDataBillingItem[2] +=5 ;
                    if(saveDataBillingItem[2]>999){
                        saveDataBillingItem[2]=999;
                    }
                    saveGameData(4, 3);
                    break;

                case 18: // 判純の無敵切り替え
                    d_hajunMutekiFlag = !d_hajunMutekiFlag;
                    d_debugMenuList.setListSelectFlag(m_listIndex, d_hajunMutekiFlag);
                    break;

                case 19: // 判純のレベルと能力値を初期化
                    // The level goes back to 1 and stats 1 to 4 to 0. Flag 0 is the one every
                    // player-data edit here raises.
                    saveDataHajun[0] = 1;
                    saveDataHajun[1] = 0;
                    saveDataHajun[2] = 0;
                    saveDataHajun[3] = 0;
                    saveDataHajun[4] = 0;
                    setAutoSaveFlag(0);
                    break;

                case 20: // 判純レベルアップ
                    d_debugScene = 14;
                    break;

                case 21: // 使い魔レベル初期化
                    d_debugScene = 15;
                    // Scenes 11, 15 and 16 all share d_debugGrimoireList. Its check marks are
                    // refilled from the ownership slot before each of them opens, so one scene's
                    // marks never leak into another. Rows where getIndex gives -1 keep their
                    // earlier marks.
                    for (int i = 0; i < 129; i ++) {
                        int m_index = gMosList.getIndex((short) i);
                        if( m_index != -1 ) {
                            if (saveDataGrimoire[m_index][0] == 1) {
                                d_debugGrimoireList.setListSelectFlag(i, true);
                            } else {
                                d_debugGrimoireList.setListSelectFlag(i, false);
                            }
                        }
                    }
                    break;
                    
                case 22: // 使い魔レベルアップ
                    d_debugScene = 16;
                    for (int i = 0; i < 129; i ++) {
                        int m_index = gMosList.getIndex((short) i);
                        if( m_index != -1 ) {
                            if (saveDataGrimoire[m_index][0] == 1) {
                                d_debugGrimoireList.setListSelectFlag(i, true);
                            } else {
                                d_debugGrimoireList.setListSelectFlag(i, false);
                            }
                        }
                    }
                    break;

                case 23:
                    saveDataBillingItem[3]+=5;
                    if(saveDataBillingItem[3]>999){
                        saveDataBillingItem[3]=999;
                    }
                    saveGameData(4, 3);
                    break;
                    
                case 24:
                    addChargesPoint( 500 );
                    break;
                    
                case 25:
                    // All four timers are reinitialized and then seeded from login_MainDay_data.
                    for (int i = 0; i < 4; i++) {
                        loginTimecheck[i].fastInit();
                        loginTimecheck[i].fastTimeSet(login_MainDay_data);
                    }
                    break;

                case 26:
                    d_enemyPopFlag = !d_enemyPopFlag;
                    d_debugMenuList.setListSelectFlag(m_listIndex, d_enemyPopFlag);
                    break;

                case 27:
                    d_enemyOneDeleteFlag = !d_enemyOneDeleteFlag;
                    d_debugMenuList.setListSelectFlag(m_listIndex, d_enemyOneDeleteFlag);
                    break;

                case 28: // BGMテスト
                    d_debugScene = 18;
                    break;

                case 29: // SEテスト
                    d_debugScene = 19;
                    break;

                case 30: // エリアイベント一括解放
                    d_debugScene = 20;
                    break;

                case 31: // 部材をすべて最大数入手
                    for (int i = 0; i < 121; i++) {
                        // Slots whose name is "-1" are passed over. Every other material gets
                        // ownership and a count of 99.
                        if (!gMaterialList.name[i].equals("-1")) {
                            saveDataMaterial[i][1] = 99;
                            saveDataMaterial[i][0] = 1;
                        }
                    }
                    setAutoSaveFlag(4);
                    break;

                case 32: // 魔書をすべて入手
                    for (int i = 0; i < 129; i ++) {
                        int m_index = gMosList.getIndex((short) i);
                        // Grimoires already owned are skipped, so their levels and stats are kept.
                        // New ones start at initLevel, with stats derived as in the reset above.
                        if (m_index != -1 && saveDataGrimoire[m_index][0] != 1) {
                            saveDataGrimoire[m_index][0] = 1;
                            saveDataGrimoire[m_index][1] = gMosList.initLevel[m_index];
                            saveDataGrimoire[m_index][3] = (short)( ( saveDataGrimoire[m_index][1] - 1 ) << 1 );
                            saveDataGrimoire[m_index][4] = (short)( saveDataGrimoire[m_index][1] - 1 );
                            saveDataGrimoire[m_index][5] = (short)( saveDataGrimoire[m_index][1] - 1 );
                            saveDataGrimoire[m_index][6] = (short)( saveDataGrimoire[m_index][1] - 1 );
                        }
                    }
                    setAutoSaveFlag(2);
                    break;

                case 33: // 使い魔一括レベルアップ
                    d_debugScene = 21;
                    break;

                case 34: // 武器をすべて入手
                    for (int i = 0; i < 49; i ++) {
                        // Weapon indexes 4, 5, 10, 11, 16, 17, 22 and 23 are never given here. Row
                        // 35 skips the same set when it sets slot 1 to 5.
                        switch (i) {
                        case 4:
                        case 5:
                        case 10:
                        case 11:
                        case 16:
                        case 17:
                        case 22:
                        case 23:
                            break;
                        default:
                            saveDataWeapon[i][0] = 1;
                            break;
                        }
                    }
                    saveGameData(4, 1);
                    break;

                case 35:
                    for (int i = 0; i < 49; i ++) {
                        switch (i) {
                        case 4:
                        case 5:
                        case 10:
                        case 11:
                        case 16:
                        case 17:
                        case 22:
                        case 23:
                            break;
                        default:
                            saveDataWeapon[i][1] = 5;
                            break;
                        }
                    }
                    saveGameData(4, 1);
                    break;

                case 36: // 自陣アイテムをすべて入手
                    // Starts at 1, so room item 0 is left as it is.
                    for (int i = 1; i < 104; i ++) {
                        saveDataRoomItem[i] = 1;
                    }
                    saveGameData(4, 1);
                    break;

                case 37:
                    // debugCrackCheck cycles 0, 1, 2. It indexes d_iyagaraseText, which must hold
                    // at least three strings.
                    debugCrackCheck++;
                    if( debugCrackCheck > 2 ) {
                        debugCrackCheck = 0;
                    }
                    d_debugMenuList.changeListLinkString((byte) 5, 37, 0, 0,
                            GMain.this, d_iyagaraseText[debugCrackCheck] );
                    break;

                case 38:
                    d_skillDebugFlag = !d_skillDebugFlag;
                    d_debugMenuList.setListSelectFlag(m_listIndex, d_skillDebugFlag);
                    break;

                case 39:
                    d_debugScene = 22;
                    for (int i = 0; i < 7; i ++) {
                        d_debugStatusDrawList.setListSelectFlag(i, d_statusDrawFlag[i]);
                    }
                    break;

                case 40:
                    d_debugScene = 23;
                    for (int i = 0; i < 32; i ++) {
                        d_debugStateList.setListSelectFlag(i, d_stateFlag[i]);
                    }
                    break;

                case 41:
                    {
                        for (int i = 0; i < 115; i ++) {
                            saveDataClearRank[i] = 3;
                        }
                        saveGameData(0, 7);
                    }
                    break;

                case 42:
                    d_fpsDrawFlag = !d_fpsDrawFlag;
                    d_debugMenuList.setListSelectFlag(m_listIndex, d_fpsDrawFlag);
                    break;

                case 43:
                    {
                        boolean m_saveFlag = false;
                        for (int i = 0; i < 64; i ++) {
                            // Only entries at 2 are moved to 1, and the save is written only when
                            // at least one changed. Row 9 sets all 64 entries to 2 without saving.
                            if (saveDataAchievement[i] == 2) {
                                saveDataAchievement[i] = 1;
                                m_saveFlag = true;
                            }
                        }
                        if (m_saveFlag) {
                            saveGameData(4, 4);
                        }
                    }
                    break;
                    
                case 44:
                    d_loginTimerDrawFlag = !d_loginTimerDrawFlag;
                    d_debugMenuList.setListSelectFlag(m_listIndex, d_loginTimerDrawFlag);
                    break;
                    
                case 45:
                    playTime += 360000000L;
                    // The add is larger than the cap, so any non-negative playTime ends exactly at
                    // 359,999,744.
                    if( playTime >= 359999744L ) {
                        playTime = 359999744L;
                    }
                    break;
                
                case 46:
                    playTime = 0;
                    break;
                    
                case 47:
                    // The fixed tip cycles through -1, 0 to 22, and back to -1. The row label is
                    // rebuilt so it shows the new value.
                    d_tipsIndex++;
                    if( d_tipsIndex >= 23 ) {
                        d_tipsIndex = -1;
                    }
                    
                    d_debugMenuList.changeListLinkString((byte) 5, 47, 0, 0,
                            GMain.this, "Tips\u56fa\u5b9a\uff1a" + d_tipsIndex + " -1:\u65e0\u6548 0\uff5e:\u6709\u6548");
                    break;

                case 48: // その他
                    d_debugScene = 24;
                    // d_pageNumber is kept within 0 and 1. It is reset on entry if it has gone
                    // past that.
                    if (d_pageNumber > 1) {
                        d_pageNumber = 0;
                    }
                    break;

                case 49: // プレゼント設定
                    d_debugScene = 25;
                    break;
                
                case 50:
                    saveDataBooster[0] = 0;
                    saveDataBooster[1] = 0;
                    saveDataBooster[2] = 0;
                    break;
                    
                case 51:
                    d_autoBattleAxelFlag = !d_autoBattleAxelFlag;
                    d_debugMenuList.setListSelectFlag(51, d_autoBattleAxelFlag);
                    break;

                case 52:
                    d_debugScene = 26;
                    for (int i = 0; i < 129; i++) {
                        // The servant list here reads saveDataGrimoire by row number directly,
                        // with no getIndex lookup.
                        d_debugServantGetList.setListSelectFlag( i, saveDataGrimoire[i][7] != 0 );
                    }
                    break;

                default:
                    break;
                }
            }
            break;
            
        // FPS変更リスト
        case 2:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
     
            int m_listIndex_ = d_debugChangeFpsList.run(this, true);
            if (m_listIndex_ != -1) {
                m_listIndex_ &= 0x000000FF;
                // The FPS list works as a radio group: only the chosen one of 6 rows stays marked.
                // The frame value comes from d_changeFpsFrame at the same row.
                for (int i = 0; i < 6; i ++) {
                    d_changeFpsFlag[i] = false;
                    if (i == m_listIndex_) {
                        d_changeFpsFlag[i] = true;
                    }
                    d_debugChangeFpsList.setListSelectFlag(i, d_changeFpsFlag[i]);
                }
                flameFps = d_changeFpsFrame[m_listIndex_];
                setFps(flameFps);
            }
            break;

        // あたり判定切替リスト
        case 3:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            
            int m_listIndex_2 = d_debugRectDrawList.run(this, true);
            if (m_listIndex_2 != -1) {
                m_listIndex_2 &= 0x000000FF;
                d_rectDrawFlag[m_listIndex_2] = !d_rectDrawFlag[m_listIndex_2];
                d_debugRectDrawList.setListSelectFlag(m_listIndex_2, d_rectDrawFlag[m_listIndex_2]);
            }
            break;

        // マップ重ね合わせ切替リスト
        case 4:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            
            int m_listIndex_3 = d_debugMapLayerList.run(this, true);
            if (m_listIndex_3 != -1) {
                m_listIndex_3 &= 0x000000FF;
                d_mapLayerFlag[m_listIndex_3] = !d_mapLayerFlag[m_listIndex_3];
                d_debugMapLayerList.setListSelectFlag(m_listIndex_3, d_mapLayerFlag[m_listIndex_3]);
            }
            break;

        // エリア切替リスト
        case 5:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }

            int m_listIndex_4 = d_debugChangeAreaList.run(this, true);
            if (m_listIndex_4 != -1) {
                m_listIndex_4 &= 0x000000FF;
                if (m_listIndex_4 == 0) {
                    saveDataHajun[55] = 0x0000;
                } else if (m_listIndex_4 >= 1 && m_listIndex_4 <= 7) {
                    // Area ids are built as group in the high byte and offset in the low byte.
                    // Example: list index 10 falls in 8..14, giving 0x200 + 2 = 0x202. Index 0
                    // selects 0x0000, and any index past 104 selects 0x0f00. Group sizes differ,
                    // so adding an area means shifting every later range.
                    saveDataHajun[55] = (short)(m_listIndex_4 - 1 + 0x100);
                } else if (m_listIndex_4 >= 8 && m_listIndex_4 <= 14) {
                    saveDataHajun[55] = (short)(m_listIndex_4 - 8 + 0x200);
                } else if (m_listIndex_4 >= 15 && m_listIndex_4 <= 21) {
                    saveDataHajun[55] = (short)(m_listIndex_4 - 15 + 0x300);
                } else if (m_listIndex_4 >= 22 && m_listIndex_4 <= 30) {
                    saveDataHajun[55] = (short)(m_listIndex_4 - 22 + 0x400);
                } else if (m_listIndex_4 >= 31 && m_listIndex_4 <= 40) {
                    saveDataHajun[55] = (short)(m_listIndex_4 - 31 + 0x500);
                } else if (m_listIndex_4 >= 41 && m_listIndex_4 <= 50) {
                    saveDataHajun[55] = (short)(m_listIndex_4 - 41 + 0x600);
                } else if (m_listIndex_4 >= 51 && m_listIndex_4 <= 56) {
                    saveDataHajun[55] = (short)(m_listIndex_4 - 51 + 0x700);
                } else if (m_listIndex_4 >= 57 && m_listIndex_4 <= 62) {
                    saveDataHajun[55] = (short)(m_listIndex_4 - 57 + 0x800);
                } else if (m_listIndex_4 >= 63 && m_listIndex_4 <= 69) {
                    saveDataHajun[55] = (short)(m_listIndex_4 - 63 + 0x900);
                } else if (m_listIndex_4 >= 70 && m_listIndex_4 <= 76) {
                    saveDataHajun[55] = (short)(m_listIndex_4 - 70 + 0xa00);
                } else if (m_listIndex_4 >= 77 && m_listIndex_4 <= 83) {
                    saveDataHajun[55] = (short)(m_listIndex_4 - 77 + 0xb00);
                } else if (m_listIndex_4 >= 84 && m_listIndex_4 <= 98) {
                    saveDataHajun[55] = (short)(m_listIndex_4 - 84 + 0xc00);
                } else if (m_listIndex_4 >= 99 && m_listIndex_4 <= 104) {
                    saveDataHajun[55] = (short)(m_listIndex_4 - 99 + 0xd00);
                } else {
                    saveDataHajun[55] = (short)0x0f00;
                }
                // saveDataHajun[56] is zeroed and every eventer is deleted before t[1] is set.
                // That way no event from the old area is still queued when the switch takes
                // effect.
                saveDataHajun[56] = 0;
                gEvt.deleteAllEventer();
                t[1] = 30;
            }
            break;

        // スキルリスト
        case 6:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            
            int m_listIndex_5 = d_debugSetSkillList.run(this, true);
            if (m_listIndex_5 != -1) {
                m_listIndex_5 &= 0x000000FF;
                
                // The skill list is a radio group over 221 rows. The chosen row becomes
                // d_skillNumber and is the only one marked.
                d_skillNumber = (short)m_listIndex_5;
                for (int i = 0; i < 221; i ++) {
                    if (d_skillNumber == i) {
                        d_debugSetSkillList.setListSelectFlag(i, true);
                    } else {
                        d_debugSetSkillList.setListSelectFlag(i, false);
                    }
                }
            }
            break;

        case 7:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            break;

        // 武器入手リスト
        case 8:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            
            int m_listIndex_7 = d_debugWeaponListList.run(this, true);
            if (m_listIndex_7 != -1) {
                m_listIndex_7 &= 0x00000FFF;
                
                int m_index = gWeaponList.getIndex((short)m_listIndex_7);
                if (saveDataWeapon[m_index][0] == 1) {
                    saveDataWeapon[m_index][0] = 0;
                    d_debugWeaponListList.setListSelectFlag(m_listIndex_7, false);
                } else {
                    saveDataWeapon[m_index][0] = 1;
                    d_debugWeaponListList.setListSelectFlag(m_listIndex_7, true);
                }
                setAutoSaveFlag(1);
            }
            break;

        // イベントフラグON/OFFリスト
        case 9:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            
            int m_listIndex_8 = d_debugEventFlagList.run(this, true);
            if (m_listIndex_8 != -1) {
                m_listIndex_8 &= 0x00000FFF;
                
                if (gEvt.checkFlag(m_listIndex_8)) {
                    gEvt.ms_EV_EF_OFF(m_listIndex_8);
                    d_debugEventFlagList.setListSelectFlag(m_listIndex_8, false);
                } else {
                    gEvt.ms_EV_EF_ON(m_listIndex_8);
                    d_debugEventFlagList.setListSelectFlag(m_listIndex_8, true);
                }
            }
            break;

        // 業リスト
        case 10:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            
            int m_listIndex_9 = d_debugGetKarmaList.run(this, true);
            if (m_listIndex_9 != -1) {
                m_listIndex_9 &= 0x00000FFF;
                
                // 加える値の決定
                switch (m_listIndex_9 / 4) {
                case 0:
                    saveDataKarma[m_listIndex_9 % 4] += 100;
                    break;
                case 1:
                    saveDataKarma[m_listIndex_9 % 4] += 1000;
                    break;
                case 2:
                    saveDataKarma[m_listIndex_9 % 4] += 10000;
                    break;
                case 3:
                    saveDataKarma[m_listIndex_9 % 4] += 100000;
                    break;
                case 4:
                    saveDataKarma[m_listIndex_9 % 4] += 1000000;
                    break;
                case 5:
                    saveDataKarma[m_listIndex_9 % 4] += 10000000;
                    break;
                default:
                    break;
                }
                // Each counter is capped at 99,999,999 only after the add, so one step of
                // 10,000,000 near the cap lands exactly on it.
                if (saveDataKarma[m_listIndex_9 % 4] > 99999999) {
                    saveDataKarma[m_listIndex_9 % 4] = 99999999;
                }
                // The same amount is added to saveDataAchievementData[0] as a running total, with
                // the same 99,999,999 cap.
                switch (m_listIndex_9 / 4) {
                case 0:
                    saveDataAchievementData[0] += 100;
                    break;
                case 1:
                    saveDataAchievementData[0] += 1000;
                    break;
                case 2:
                    saveDataAchievementData[0] += 10000;
                    break;
                case 3:
                    saveDataAchievementData[0] += 100000;
                    break;
                case 4:
                    saveDataAchievementData[0] += 1000000;
                    break;
                case 5:
                    saveDataAchievementData[0] += 10000000;
                    break;
                default:
                    break;
                }
                if (saveDataAchievementData[0] > 99999999) {
                    saveDataAchievementData[0] = 99999999;
                }
                
                // セーブデータを変更フラグON
                setAutoSaveFlag(3);
            }
            break;

        // 魔書リスト
        case 11:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            
            int m_listIndex_10 = d_debugGrimoireList.run(this, true);
            if (m_listIndex_10 != -1) {
                m_listIndex_10 &= 0x00000FFF;
                                
                int m_index = gMosList.getIndex((short)m_listIndex_10);
                // Adding and removing both reset the level to 1 and the stats to 0. The bulk give
                // in menu row 32 uses initLevel instead.
                if (saveDataGrimoire[m_index][0] == 1) {
                    // 削除
                    saveDataGrimoire[m_index][0] = 0;
                    saveDataGrimoire[m_index][1] = 1;
                    saveDataGrimoire[m_index][3] = 0;
                    saveDataGrimoire[m_index][4] = 0;
                    saveDataGrimoire[m_index][5] = 0;
                    saveDataGrimoire[m_index][6] = 0;
                    // リストUIの変更
                    d_debugGrimoireList.setListSelectFlag(m_listIndex_10, false);
                } else {
                    // 追加
                    saveDataGrimoire[m_index][0] = 1;
                    saveDataGrimoire[m_index][1] = 1;
                    saveDataGrimoire[m_index][3] = 0;
                    saveDataGrimoire[m_index][4] = 0;
                    saveDataGrimoire[m_index][5] = 0;
                    saveDataGrimoire[m_index][6] = 0;
                    // リストUIの変更
                    d_debugGrimoireList.setListSelectFlag(m_listIndex_10, true);
                }
                setAutoSaveFlag(2);
            }
            break;
            
        case 12: // 部材入手リスト
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            
            int m_listIndex_11 = d_debugMaterialList.run(this, true);
            if (m_listIndex_11 != -1) {
                m_listIndex_11 &= 0x00000FFF;
                
                // Materials named "-1" are never given. The count grows by 10 up to 99. The row is
                // only ever marked, never unmarked, because this list only adds.
                if (!gMaterialList.name[m_listIndex_11].equals("-1")) {
                    int m_length = saveDataMaterial[m_listIndex_11][1];
                    m_length += 10;
                    if (m_length > 99) {
                        m_length = 99;
                    }
                    saveDataMaterial[m_listIndex_11][1] = (byte)m_length;
                    saveDataMaterial[m_listIndex_11][0] = 1;
                    setAutoSaveFlag(4);
                    d_debugMaterialList.setListSelectFlag(m_listIndex_11, true);
                }
            }
            break;

        case 13: // 自陣アイテムリスト
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            int m_listIndex_12 = d_debugRoomItemList.run(this, true);
            if (m_listIndex_12 != -1) {
                m_listIndex_12 &= 0x00000FFF;

                // Any nonzero count counts as owned and is cleared to 0. Unlike most edits here,
                // this writes the save at once with saveGameData instead of raising an auto-save
                // flag.
                if (saveDataRoomItem[m_listIndex_12] == 0) {
                    saveDataRoomItem[m_listIndex_12] = 1;
                    d_debugRoomItemList.setListSelectFlag(m_listIndex_12, true);
                } else {
                    saveDataRoomItem[m_listIndex_12] = 0;
                    d_debugRoomItemList.setListSelectFlag(m_listIndex_12, false);
                }
                saveGameData(4, 1);
            }
            break;

        case 14: // 判純レベルアップ
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            int m_listIndex_14 = d_debugLevelUpList.run(this, true);
            if (m_listIndex_14 != -1) {
                m_listIndex_14 &= 0x00000FFF;

                int m_add = 0;
                switch (m_listIndex_14 / 4) {
                case 0:
                    m_add = 1;
                    break;
                case 1:
                    m_add = 5;
                    break;
                case 2:
                    m_add = 10;
                    break;
                case 3:
                    m_add = 50;
                    break;
                case 4:
                    m_add = 100;
                    break;
                default:
                    break;
                }
                // Same cap rule as the servant level-up: the level stops at 999 and the stat gains
                // use the reduced step. Example: level 990 with step 50 gives m_add 9.
                if( saveDataHajun[0]+m_add > 999 ) {
                    m_add = 999-(int)saveDataHajun[0];
                }
                if( m_add < 0 ) {
                    m_add = 0;
                }
                saveDataHajun[0] += m_add;
                // For the player, the row-2 columns map to saveDataHajun slots 1, 3, 2, 4 in that
                // order. The other rows follow the doubled-plus-single pattern over slots 1 to 4.
                if( m_listIndex_14/4 == 2 ) {
                    switch (m_listIndex_14 % 4) {
                    case 0:
                        saveDataHajun[1] += m_add*5;
                        break;
                    case 1:
                        saveDataHajun[3] += m_add*5;
                        break;
                    case 2:
                        saveDataHajun[2] += m_add*5;
                        break;
                    case 3:
                        saveDataHajun[4] += m_add*5;
                        break;
                    default:
                        break;
                    }
                } else {
                    switch (m_listIndex_14 % 4) {
                    case 0:
                        saveDataHajun[1] += (m_add << 1);
                        saveDataHajun[2] += m_add;
                        saveDataHajun[3] += m_add;
                        saveDataHajun[4] += m_add;
                        break;
                    case 1:
                        saveDataHajun[1] += m_add;
                        saveDataHajun[2] += m_add;
                        saveDataHajun[3] += (m_add << 1);
                        saveDataHajun[4] += m_add;
                        break;
                    case 2:
                        saveDataHajun[1] += m_add;
                        saveDataHajun[2] += (m_add << 1);
                        saveDataHajun[3] += m_add;
                        saveDataHajun[4] += m_add;
                        break;
                    case 3:
                        saveDataHajun[1] += m_add;
                        saveDataHajun[2] += m_add;
                        saveDataHajun[3] += m_add;
                        saveDataHajun[4] += (m_add << 1);
                        break;
                    default:
                        break;
                    }
                }
                if( saveDataHajun[0] > 999 ) {
                    saveDataHajun[0] = 999;
                }
                if( saveDataHajun[1] > 9999 ) {
                    saveDataHajun[1] = 9999;
                }
                if( saveDataHajun[2] > 9999 ) {
                    saveDataHajun[2] = 9999;
                }
                if( saveDataHajun[3] > 9999 ) {
                    saveDataHajun[3] = 9999;
                }
                if( saveDataHajun[4] > 9999 ) {
                    saveDataHajun[4] = 9999;
                }
                
                // saveDataAchievementData[3] keeps the highest player level seen and never lowers
                // it. It is updated only after the level has been clamped.
                if( saveDataAchievementData[3] < saveDataHajun[0] ) {
                    saveDataAchievementData[3] = saveDataHajun[0];
                }
                setAutoSaveFlag(0);
            }
            break;
            
        case 15: // 使い魔レベル初期化
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            int m_listIndex_15 = d_debugGrimoireList.run(this, true);
            if (m_listIndex_15 != -1) {
                m_listIndex_15 &= 0x00000FFF;

                int m_index = gMosList.getIndex((short)m_listIndex_15);
                
                // Resetting sets the level to 1 and the four stats to 0, but leaves slot 0
                // (ownership) as it was.
                saveDataGrimoire[m_index][1] = 1;
                saveDataGrimoire[m_index][3] = 0;
                saveDataGrimoire[m_index][4] = 0;
                saveDataGrimoire[m_index][5] = 0;
                saveDataGrimoire[m_index][6] = 0;
                setAutoSaveFlag(2);
            }
            break;
            
        case 16: // レベルアップする使い魔の選択
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            int m_listIndex_16 = d_debugGrimoireList.run(this, true);
            if (m_listIndex_16 != -1) {
                m_listIndex_16 &= 0x00000FFF;
                int m_index = gMosList.getIndex((short)m_listIndex_16);
                // The stored value is the result of getIndex, not the list row. Scene 17 uses it
                // directly as the saveDataGrimoire row.
                d_servantKind = (short)m_index;
                d_debugScene = 17;
                setAutoSaveFlag(2);
            }
            break;
            
        case 17: // 使い魔レベルアップ
            if (d_debugReturnButton.run(this, true)) {
                // Return from the per-servant level-up goes back to the servant choice (scene 16),
                // not to the main menu.
                d_debugScene = 16;
            }
            int m_listIndex_17 = d_debugLevelUpList.run(this, true);
            if (m_listIndex_17 != -1) {
                m_listIndex_17 &= 0x00000FFF;

                int m_add = 0;
                switch (m_listIndex_17 / 4) {
                case 0:
                    m_add = 1;
                    break;
                case 1:
                    m_add = 5;
                    break;
                case 2:
                    m_add = 10;
                    break;
                case 3:
                    m_add = 50;
                    break;
                case 4:
                    m_add = 100;
                    break;
                default:
                    break;
                }
                int m_index = d_servantKind;
                // The level is capped at 999 by shrinking the step, so the stat gains below use
                // the shrunk value. Example: level 995 with step 10 gives m_add 4, and +4 is
                // applied to the stats. When the level is already above 999, the step is cut to 0.
                if( saveDataGrimoire[m_index][1]+m_add > 999 ) {
                    m_add = 999-(int)saveDataGrimoire[m_index][1];
                }
                if( m_add < 0 ) {
                    m_add = 0;
                }
                saveDataGrimoire[m_index][1] += m_add;
                // Row 2 of the level-up list (step 10) is special: it puts five times the step
                // into a single stat. Example: list index 9 gives 9 / 4 = 2 and 9 % 4 = 1, so
                // saveDataGrimoire[m_index][5] grows by 50. Every other row gives twice the step
                // to the chosen stat and the step to the other three. The columns map to slots 3,
                // 5, 4, 6 in that order, not to slots 3 to 6.
                if( m_listIndex_17/4 == 2 ) {
                    switch (m_listIndex_17 % 4) {
                    case 0:
                        saveDataGrimoire[m_index][3] += m_add*5;
                        break;
                    case 1:
                        saveDataGrimoire[m_index][5] += m_add*5;
                        break;
                    case 2:
                        saveDataGrimoire[m_index][4] += m_add*5;
                        break;
                    case 3:
                        saveDataGrimoire[m_index][6] += m_add*5;
                        break;
                    default:
                        break;
                    }
                } else {
                    switch (m_listIndex_17 % 4) {
                    case 0:
                        saveDataGrimoire[m_index][3] += (m_add << 1);
                        saveDataGrimoire[m_index][4] += m_add;
                        saveDataGrimoire[m_index][5] += m_add;
                        saveDataGrimoire[m_index][6] += m_add;
                        break;
                    case 1:
                        saveDataGrimoire[m_index][3] += m_add;
                        saveDataGrimoire[m_index][4] += m_add;
                        saveDataGrimoire[m_index][5] += (m_add << 1);
                        saveDataGrimoire[m_index][6] += m_add;
                        break;
                    case 2:
                        saveDataGrimoire[m_index][3] += m_add;
                        saveDataGrimoire[m_index][4] += (m_add << 1);
                        saveDataGrimoire[m_index][5] += m_add;
                        saveDataGrimoire[m_index][6] += m_add;
                        break;
                    case 3:
                        saveDataGrimoire[m_index][3] += m_add;
                        saveDataGrimoire[m_index][4] += m_add;
                        saveDataGrimoire[m_index][5] += m_add;
                        saveDataGrimoire[m_index][6] += (m_add << 1);
                        break;
                    default:
                        break;
                    }
                }
                if( saveDataGrimoire[m_index][1] > 999 ) {
                    saveDataGrimoire[m_index][1] = 999;
                }
                if( saveDataGrimoire[m_index][3] > 9999 ) {
                    saveDataGrimoire[m_index][3] = 9999;
                }
                if( saveDataGrimoire[m_index][4] > 9999 ) {
                    saveDataGrimoire[m_index][4] = 9999;
                }
                if( saveDataGrimoire[m_index][5] > 9999 ) {
                    saveDataGrimoire[m_index][5] = 9999;
                }
                if( saveDataGrimoire[m_index][6] > 9999 ) {
                    saveDataGrimoire[m_index][6] = 9999;
                }
                
                // saveDataAchievementData[4] keeps the highest servant level reached and is never
                // lowered.
                if( saveDataAchievementData[4] < saveDataGrimoire[m_index][1] ) {
                    saveDataAchievementData[4] = saveDataGrimoire[m_index][1];
                }
                
                setAutoSaveFlag(2);
            }
            break;

        // BGM再生リスト
        case 18:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }

            int m_listIndex_18 = d_debugBgmList.run(this, true);
            if (m_listIndex_18 != -1) {
                m_listIndex_18 &= 0x00000FFF;
                
                playBGM(m_listIndex_18, 0);
            }
            break;

        // SE再生リスト
        case 19:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }

            int m_listIndex_19 = d_debugSeList.run(this, true);
            if (m_listIndex_19 != -1) {
                m_listIndex_19 &= 0x00000FFF;
                playSE(m_listIndex_19);
            }
            break;

        // エリアイベント一括解放
        case 20:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }

            int m_listIndex_20 = d_debugReleaseAreaList.run(this, true);
            if (m_listIndex_20 != -1) {
                m_listIndex_20 &= 0x00000FFF;

                switch (m_listIndex_20) {
                // 全エリア
                case 0:
                    {
                        // Index 0 releases areas 1 to 8 in turn. Any other index is matched
                        // directly against setAreaData[][0] and setStageData[][0]. Flag numbers of
                        // 0 or less mean "no flag" and are skipped.
                        for (int i = 1; i < 9; i ++) {
                            for (int j = 0; j < 17; j ++) {
                                // setAreaData is scanned over 17 rows and setStageData over 64.
                                // These counts must track the table sizes.
                                if( setAreaData[j][0] == i ) {
                                    if( setAreaData[j][3] > 0 ) {
                                        gEvt.ms_EV_EF_ON(setAreaData[j][3]);
                                    }
                                    if( setAreaData[j][4] > 0 ) {
                                        gEvt.ms_EV_EF_ON(setAreaData[j][4]);
                                    }
                                }
                            }
                            for (int j = 0; j < 64; j ++) {
                                if( setStageData[j][0] == i ) {
                                    if( setStageData[j][4] > 0 ) {
                                        gEvt.ms_EV_EF_ON(setStageData[j][4]);
                                    }
                                    if( setStageData[j][5] > 0 ) {
                                        gEvt.ms_EV_EF_ON(setStageData[j][5]);
                                    }
                                }
                            }
                        }
                    }
                    break;
                default:
                    for (int i = 0; i < 17; i ++) {
                        if( setAreaData[i][0] == m_listIndex_20 ) {
                            if( setAreaData[i][3] > 0 ) {
                                gEvt.ms_EV_EF_ON(setAreaData[i][3]);
                            }
                            if( setAreaData[i][4] > 0 ) {
                                gEvt.ms_EV_EF_ON(setAreaData[i][4]);
                            }
                        }
                    }
                    for (int i = 0; i < 64; i ++) {
                        if( setStageData[i][0] == m_listIndex_20 ) {
                            if( setStageData[i][4] > 0 ) {
                                gEvt.ms_EV_EF_ON(setStageData[i][4]);
                            }
                            if( setStageData[i][5] > 0 ) {
                                gEvt.ms_EV_EF_ON(setStageData[i][5]);
                            }
                        }
                    }
                    break;
                }
            }
            break;

        // 所持している使い魔の一括レベルアップ
        case 21:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            int m_listIndex_21 = d_debugLevelUpList.run(this, true);
            if (m_listIndex_21 != -1) {
                m_listIndex_21 &= 0x00000FFF;

                int m_add = 0;
                switch (m_listIndex_21 / 4) {
                case 0:
                    m_add = 1;
                    break;
                case 1:
                    m_add = 5;
                    break;
                case 2:
                    m_add = 10;
                    break;
                case 3:
                    m_add = 50;
                    break;
                case 4:
                    m_add = 100;
                    break;
                default:
                    break;
                }
                // The clamp below changes m_add for one grimoire at a time. The step is restored
                // from m_addPrev at the top of each pass, so one servant near 999 does not shrink
                // the step for the rest.
                int m_addPrev = m_add;
                for (int i = 0; i < 129; i ++) {
                    m_add = m_addPrev;
                    int m_index = gMosList.getIndex((short)i);
                    if( m_index != -1 ) {
                        // Only grimoires whose slot 0 is nonzero are raised. Rows where getIndex
                        // returns -1 are passed over.
                        if (saveDataGrimoire[m_index][0] != 0) {
                            if( saveDataGrimoire[m_index][1]+m_add > 999 ) {
                                m_add = 999-(int)saveDataGrimoire[m_index][1];
                            }
                            if( m_add < 0 ) {
                                m_add = 0;
                            }
                            saveDataGrimoire[m_index][1] += m_add;
                            if( m_listIndex_21/4 == 2 ) {
                                switch (m_listIndex_21 % 4) {
                                case 0:
                                    saveDataGrimoire[m_index][3] += m_add*5;
                                    break;
                                case 1:
                                    saveDataGrimoire[m_index][5] += m_add*5;
                                    break;
                                case 2:
                                    saveDataGrimoire[m_index][4] += m_add*5;
                                    break;
                                case 3:
                                    saveDataGrimoire[m_index][6] += m_add*5;
                                    break;
                                default:
                                    break;
                                }
                            } else {
                                switch (m_listIndex_21 % 4) {
                                case 0:
                                    saveDataGrimoire[m_index][3] += (m_add << 1);
                                    saveDataGrimoire[m_index][4] += m_add;
                                    saveDataGrimoire[m_index][5] += m_add;
                                    saveDataGrimoire[m_index][6] += m_add;
                                    break;
                                case 1:
                                    saveDataGrimoire[m_index][3] += m_add;
                                    saveDataGrimoire[m_index][4] += m_add;
                                    saveDataGrimoire[m_index][5] += (m_add << 1);
                                    saveDataGrimoire[m_index][6] += m_add;
                                    break;
                                case 2:
                                    saveDataGrimoire[m_index][3] += m_add;
                                    saveDataGrimoire[m_index][4] += (m_add << 1);
                                    saveDataGrimoire[m_index][5] += m_add;
                                    saveDataGrimoire[m_index][6] += m_add;
                                    break;
                                case 3:
                                    saveDataGrimoire[m_index][3] += m_add;
                                    saveDataGrimoire[m_index][4] += m_add;
                                    saveDataGrimoire[m_index][5] += m_add;
                                    saveDataGrimoire[m_index][6] += (m_add << 1);
                                    break;
                                default:
                                    break;
                                }
                            }
                            if( saveDataGrimoire[m_index][1] > 999 ) {
                                saveDataGrimoire[m_index][1] = 999;
                            }
                            if( saveDataGrimoire[m_index][3] > 9999 ) {
                                saveDataGrimoire[m_index][3] = 9999;
                            }
                            if( saveDataGrimoire[m_index][4] > 9999 ) {
                                saveDataGrimoire[m_index][4] = 9999;
                            }
                            if( saveDataGrimoire[m_index][5] > 9999 ) {
                                saveDataGrimoire[m_index][5] = 9999;
                            }
                            if( saveDataGrimoire[m_index][6] > 9999 ) {
                                saveDataGrimoire[m_index][6] = 9999;
                            }
                            
                            if( saveDataAchievementData[4] < saveDataGrimoire[m_index][1] ) {
                                saveDataAchievementData[4] = saveDataGrimoire[m_index][1];
                            }
                        }
                    }
                }
                setAutoSaveFlag(2);
            }
            break;

        // ステータスリスト
        case 22:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            
            int m_listIndex_22 = d_debugStatusDrawList.run(this, true);
            // In this scene and the next, both -1 and -2 mean nothing is toggled. Elsewhere only
            // -1 is tested before the mask.
            if (m_listIndex_22 != -1 && m_listIndex_22 != -2) {
                m_listIndex_22 &= 0x000000FF;
                
                d_statusDrawFlag[m_listIndex_22] = !d_statusDrawFlag[m_listIndex_22];
                d_debugStatusDrawList.setListSelectFlag(m_listIndex_22, d_statusDrawFlag[m_listIndex_22]);
            }
            break;

        // 状態異常テストリスト
        case 23:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            
            int m_listIndex_23 = d_debugStateList.run(this, true);
            if (m_listIndex_23 != -1 && m_listIndex_23 != -2) {
                m_listIndex_23 &= 0x000000FF;
                
                switch (m_listIndex_23) {
                case 0:
                    // 選択中の状態異常を選択中の対象へ付与
                    for (int i = 0; i < 22; i ++) {
                        // Effect rows sit at d_stateFlag[10..31], so loop index i is the effect
                        // type and row i + 10 is its check mark. Rows 1 to 3 choose the targets
                        // and rows 4 to 9 are the rate, time and damage buttons, so only rows 10
                        // and up are read as effects.
                        if( d_stateFlag[i + 10] ) {
                            int m_stateType = i; // 状態異常効果の種類
                            byte m_arrayIndex = 0;
                            int m_value = 0;
                            
                            if( d_stateFlag[1] ) {
                                // 判純
                                gHajun.setIndex((short) 0);
                                boolean m_breakFlag = false;
                                // The player side uses >=, but the servant and enemy blocks use >.
                                // Here a rate of 100 always passes, and a rate of 0 still passes
                                // when nextInt(100) returns 0, which happens one time in 100.
                                if( d_stateRate >= gSys.rnd.nextInt(100) ) {
                                    switch (m_stateType) {
                                    case 0:
                                    case 1:
                                    case 6:
                                    case 7:
                                    case 8:
                                    case 9:
                                        switch (m_stateType) {
                                        case 0:
                                            m_value = gHajun.hitPointMax[0];
                                            m_value *= d_stateDamage;
                                            // For types 0 and 1, d_stateDamage is a percentage of
                                            // the unit's stat, truncated toward zero. Example:
                                            // hitPointMax 480 at damage 35 gives 480 * 35 = 16800,
                                            // then 16800 * 0.01 = 168. The product is taken in int
                                            // before the float step.
                                            m_value = (int) ((float) m_value * 0.01f);
                                            break;
                                        case 1:
                                            m_value = gHajun.attackPoint[0];
                                            m_value *= d_stateDamage;
                                            m_value = (int) ((float) m_value * 0.01f);
                                            break;
                                        case 6:
                                            // Type 6 turns the damage percentage into a count of 0
                                            // to 10. Example: 75 / 10 = 7. Since d_stateDamage
                                            // tops out at 200, the raw value can reach 20, so the
                                            // cap of 10 does take effect.
                                            m_value = d_stateDamage / 10;
                                            if( m_value > 10 ) {
                                                m_value = 10;
                                            }
                                            break;
                                        default:
                                            break;
                                        }
                                        m_arrayIndex = 0;
                                        break;
                                    case 2:
                                    case 3:
                                    case 4:
                                    case 5:
                                        switch (m_stateType) {
                                        case 3:
                                            m_value = gHajun.attackPoint[0];
                                            m_value *= d_stateDamage;
                                            m_value = (int) ((float) m_value * 0.01f);
                                            break;
                                        default:
                                            break;
                                        }
                                        m_arrayIndex = 1;
                                        break;
                                    case 10:
                                        m_value = d_stateDamage;
                                        m_arrayIndex = 2;
                                        break;
                                    case 11:
                                        m_arrayIndex = 3;
                                        break;
                                    case 12:
                                    case 16:
                                        m_arrayIndex = 4;
                                        break;
                                    case 13:
                                    case 17:
                                        m_arrayIndex = 5;
                                        break;
                                    case 14:
                                    case 18:
                                        m_arrayIndex = 6;
                                        break;
                                    case 15:
                                    case 19:
                                        m_arrayIndex = 7;
                                        break;
                                    case 20:
                                        // Types 20 and 21 never reach setState. Type 21 runs the
                                        // unit's refresh first. In the servant and enemy loops the
                                        // same two types use continue, which skips only the
                                        // current unit.
                                        m_breakFlag = true;
                                        break;
                                    case 21:
                                        gHajun.runRefresh();
                                        m_breakFlag = true;
                                        break;
                                    default:
                                        break;
                                    }
                                    if (!m_breakFlag) {
                                        // The battle number is shown only when setState reports
                                        // true. Its id is the effect type shifted by 6, and it is
                                        // placed at the bottom-right corner of the body rect,
                                        // measured from pos.
                                        boolean m_stateFlag = gHajun.setState((byte) m_stateType, m_arrayIndex, d_stateTime, m_value);
                                        if (m_stateFlag) {
                                            // バトルナンバーの表示
                                            entryBattleNumber( 1, (byte)(m_stateType + 6),
                                                    (short)(int)(gHajun.pos[0].x + gHajun.rectBody[0].x + gHajun.rectBody[0].w),
                                                    (short)(int)(gHajun.pos[0].y + gHajun.rectBody[0].y + gHajun.rectBody[0].h) );
                                        }
                                    }
                                }
                            }
                            if( d_stateFlag[2] ) {
                                // 使い魔
                                for (int s = 0; s < gServa.maxLength; s++) {
                                    if( gServa.getServaStateLive(s) ) {
                                        gServa.setIndex((short) s);
                                        m_arrayIndex = 0;
                                        m_value = 0;
                                        if( d_stateRate > gSys.rnd.nextInt(100) ) {
                                            switch (m_stateType) {
                                            case 0:
                                            case 1:
                                            case 6:
                                            case 7:
                                            case 8:
                                            case 9:
                                                switch (m_stateType) {
                                                case 0:
                                                    m_value = gServa.hitPointMax[0];
                                                    m_value *= d_stateDamage;
                                                    m_value = (int) ((float) m_value * 0.01f);
                                                    break;
                                                case 1:
                                                    m_value = gServa.attackPoint[0];
                                                    m_value *= d_stateDamage;
                                                    m_value = (int) ((float) m_value * 0.01f);
                                                    break;
                                                case 6:
                                                    m_value = d_stateDamage / 10;
                                                    if( m_value > 10 ) {
                                                        m_value = 10;
                                                    }
                                                    break;
                                                default:
                                                    break;
                                                }
                                                m_arrayIndex = 0;
                                                break;
                                            case 2:
                                            case 3:
                                            case 4:
                                            case 5:
                                                switch (m_stateType) {
                                                case 3:
                                                    m_value = gServa.attackPoint[0];
                                                    m_value *= d_stateDamage;
                                                    m_value = (int) ((float) m_value * 0.01f);
                                                    break;
                                                default:
                                                    break;
                                                }
                                                m_arrayIndex = 1;
                                                break;
                                            case 10:
                                                m_value = d_stateDamage;
                                                m_arrayIndex = 2;
                                                break;
                                            case 11:
                                                m_arrayIndex = 3;
                                                break;
                                            case 12:
                                            case 16:
                                                m_arrayIndex = 4;
                                                break;
                                            case 13:
                                            case 17:
                                                m_arrayIndex = 5;
                                                break;
                                            case 14:
                                            case 18:
                                                m_arrayIndex = 6;
                                                break;
                                            case 15:
                                            case 19:
                                                m_arrayIndex = 7;
                                                break;
                                            case 20:
                                                continue;
                                            case 21:
                                                gServa.runRefresh();
                                                continue;
                                            default:
                                                break;
                                            }
                                            gServa.setState((byte) m_stateType, m_arrayIndex, d_stateTime, m_value);
                                        }
                                    }
                                }
                            }
                            if( d_stateFlag[3] ) {
                                // 敵
                                for (int s = 0; s < gEnemy.maxLength; s++) {
                                    if( gEnemy.state[s] ) {
                                        // Enemies of type 2, 3 and 6 are skipped before setIndex,
                                        // so no effect is rolled for them. The break at the end of
                                        // the default branch leaves only this type switch, not the
                                        // enemy loop.
                                        switch (gEnemy.getEnemyType(s)) {
                                        case 2:
                                        case 3:
                                        case 6:
                                            break;
                                        default:
                                            gEnemy.setIndex((short) s);
                                            m_arrayIndex = 0;
                                            m_value = 0;
                                            if( d_stateRate > gSys.rnd.nextInt(100) ) {
                                                switch (m_stateType) {
                                                case 0:
                                                case 1:
                                                case 6:
                                                case 7:
                                                case 8:
                                                case 9:
                                                    switch (m_stateType) {
                                                    case 0:
                                                        m_value = gEnemy.hitPointMax[0];
                                                        m_value *= d_stateDamage;
                                                        m_value = (int) ((float) m_value * 0.01f);
                                                        break;
                                                    case 1:
                                                        m_value = gEnemy.attackPoint[0];
                                                        m_value *= d_stateDamage;
                                                        m_value = (int) ((float) m_value * 0.01f);
                                                        break;
                                                    case 6:
                                                        m_value = d_stateDamage / 10;
                                                        if( m_value > 10 ) {
                                                            m_value = 10;
                                                        }
                                                        break;
                                                    default:
                                                        break;
                                                    }
                                                    m_arrayIndex = 0;
                                                    break;
                                                case 2:
                                                case 3:
                                                case 4:
                                                case 5:
                                                    switch (m_stateType) {
                                                    case 3:
                                                        m_value = gEnemy.attackPoint[0];
                                                        m_value *= d_stateDamage;
                                                        m_value = (int) ((float) m_value * 0.01f);
                                                        break;
                                                    default:
                                                        break;
                                                    }
                                                    m_arrayIndex = 1;
                                                    break;
                                                case 10:
                                                    m_value = d_stateDamage;
                                                    m_arrayIndex = 2;
                                                    break;
                                                case 11:
                                                    m_arrayIndex = 3;
                                                    break;
                                                case 12:
                                                case 16:
                                                    m_arrayIndex = 4;
                                                    break;
                                                case 13:
                                                case 17:
                                                    m_arrayIndex = 5;
                                                    break;
                                                case 14:
                                                case 18:
                                                    m_arrayIndex = 6;
                                                    break;
                                                case 15:
                                                case 19:
                                                    m_arrayIndex = 7;
                                                    break;
                                                case 20:
                                                    continue;
                                                case 21:
                                                    gEnemy.runRefresh();
                                                    continue;
                                                default:
                                                    break;
                                                }
                                                gEnemy.setState((byte) m_stateType, m_arrayIndex, d_stateTime, m_value);
                                            }
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                    
                case 1:
                case 2:
                case 3:
                case 10:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 29:
                case 30:
                case 31:
                    // Rows 1 to 3 and 10 to 31 are plain toggles. Rows 4 to 9 step the value
                    // settings and keep no check mark of their own.
                    d_stateFlag[m_listIndex_23] = !d_stateFlag[m_listIndex_23];
                    d_debugStateList.setListSelectFlag(m_listIndex_23, d_stateFlag[m_listIndex_23]);
                    break;
                    
                // 確率
                case 4:
                    // The rate moves in steps of 5 within 0 to 100. It is a byte, so 100 + 5 = 105
                    // stays in range long enough to be clamped.
                    d_stateRate+=5;
                    if( d_stateRate > 100 ) {
                        d_stateRate = 100;
                    }
                    break;
                    
                case 5:
                    d_stateRate-=5;
                    if( d_stateRate < 0 ) {
                        d_stateRate = 0;
                    }
                    break;
                    
                // 時間
                case 6:
                    // The duration passed to setState moves by 1 within 0 to 10.
                    d_stateTime++;
                    if( d_stateTime > 10 ) {
                        d_stateTime = 10;
                    }
                    break;
                    
                case 7:
                    d_stateTime--;
                    if( d_stateTime < 0 ) {
                        d_stateTime = 0;
                    }
                    break;
                    
                // ダメージ変動
                case 8:
                    // The damage percentage moves in steps of 5 within 0 to 200.
                    d_stateDamage+=5;
                    if( d_stateDamage > 200 ) {
                        d_stateDamage = 200;
                    }
                    break;
                    
                case 9:
                    d_stateDamage-=5;
                    if( d_stateDamage < 0 ) {
                        d_stateDamage = 0;
                    }
                    break;

                default:
                    break;
                }
            }
            break;

        case 24: // デバッグ用各種処理
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            if (d_debugOtherButton.run(this, true)) {
                // The other button flips between page 0 and page 1.
                d_pageNumber ++;
                if (d_pageNumber > 1) {
                    d_pageNumber = 0;
                }
            }
            break;
            
        case 25: // プレゼント設定
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            int m_listIndex_25 = d_debugPresentList.run(this, true);
            if (m_listIndex_25 != -1) {
                m_listIndex_25 &= 0x00000FFF;

                switch( m_listIndex_25 ) {
                case 0: // 全て
                    // Present kinds 1 to 18 are stored at their own index, and each length grows
                    // by 5 with no cap. Any other row does the same for that one index.
                    for (int i = 1; i < 19; i ++) {
                        saveDataPresentKind[i] = (byte)i;
                        saveDataPresentLength[i] += 5;
                    }
                    break;

                default:
                    saveDataPresentKind[m_listIndex_25] = (byte)m_listIndex_25;
                    saveDataPresentLength[m_listIndex_25] += 5;
                    break;
                }
            }
            
            // Nothing here is saved or flagged. Present changes stay in memory until some other
            // save runs.
            break;
            
        case 26:
            if (d_debugReturnButton.run(this, true)) {
                d_debugScene = 1;
            }
            break;

        default:
            break;
        }
    }
}
