package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {

    private byte bgChangeKind;

    public GMonsterList gMosList;
    private GSkillReaderList gSkillReaderList;

    // メニュー関連
    // 画像リスト
    // メニュー画像表示
    private HpLib_AnimeData[] menuAnime;
    private byte[] menuAnimeXmlKind;
    private byte[] menuAnimeActionKind;
    private byte[] menuAnimeTimer;

    private GButton[] menuButton;
    private GButtonRect[] menuButtonRect;
    private GVariableImage[] menuVariableImage;
    private GString[] menuString;

    // メニュー用保存データ
    // 位置情報
    private short[] menuImageX;
    private short[] menuImageY;
    // RECT設定ON/OFF
    private boolean[] menuRectFlag;
    private byte menuSceneKind;
    private byte useMenuButton;
    private byte useMenuButtonRect;
    private byte menuRunSceneKind;
    private boolean menuInitFlag;
    private boolean menuInitDrawBreakFlag;
    private short menuServantImageKind;
    private short monsterIndex;

    private static final byte GRIMOIRE_MENU_STRING_1_READER_TEXT = 1;
    private static final byte GRIMOIRE_MENU_STRING_2_CHANGE_MODE = 2;

    private static final short GRIMOIRE_MENU_IMAGE_52_READER_ICON_POS = 52;

    private static final byte GRIMOIRE_MENU_BUTTON_0_BACK = 0;
    private static final byte GRIMOIRE_MENU_BUTTON_5_READER1 = 5;

    private static final short GRIMOIRE_READER_TYPE_MAX = 5;
    public static final short GRIMOIRE_READER_TYPE_1_TEAM_MEMBER_1 = 0;

    // １プレイヤーのリーダー設定
    public byte d_readerTypePrev;

    // ステータス変更表示タイプ
    public byte d_monsterStatusPrev;
    private byte d_monsterStatusPrevElement;

    public static final byte GRIMOIRE_PREV_NONE = 0;
    private static final byte GRIMOIRE_PREV_STAGE_SELECT = 19;
    // セーブデータたち
    private short[] saveDataHajun;
    /**
     * Save indexes 12 to 16 hold the five team monsters, one for each reader type and rect.
     */
    private static final short HAJUN_TYPE_MONSTER1 = 12;
    /**
     * Holds the current reader type, 0 to 4, which selects one of the monster slots from index 12.
     */
    private static final short HAJUN_TYPE_READER_TYPE = 11;

    private byte grimoirePrev;

    private byte stageSelectBackImageKind;
    private boolean stageSelectBackFlag;

    /**
     * Per-frame update of the grimoire menu. Run scene 0 is the normal view and run scene 1 is the
     * reader change mode.
     */
    private void gameMenuGrimoireRunMain() {
        // ハジュンアニメの更新
        for (int i = 0; i < 5; i++) {
            // A false result from animeMath restarts the animation at timer 0, so the first five
            // animations loop.
            menuAnimeTimer[i]++;
            if (menuAnime[menuAnimeXmlKind[i]].animeMath(menuAnimeActionKind[i], menuAnimeTimer[i]) == false) {
                menuAnimeTimer[i] = 0;
            }
        }
        boolean m_touchFlag;
        runSceneSwitch:
        switch (menuRunSceneKind) {
            case 0:
                // Only buttons 0 to 4 act in run scene 0. Buttons 10 and 11 belong to the change
                // mode.
                for (int i = GRIMOIRE_MENU_BUTTON_0_BACK; i < GRIMOIRE_MENU_BUTTON_5_READER1; i++) {
                    m_touchFlag = menuButton[i].run(this, true);
                    // The device back key counts as a press of button 0 only when the button
                    // itself was not touched, so one frame never fires twice. The sound is played
                    // only for the key.
                    if (i == GRIMOIRE_MENU_BUTTON_0_BACK
                            && m_touchFlag == false
                            && PUSH_BACK()) {
                        m_touchFlag = true;
                        playSE(1);
                    }
                    if (m_touchFlag == true) {
                        switch (i) {
                            case GRIMOIRE_MENU_BUTTON_0_BACK:
                                // The return target depends on where the grimoire was opened from.
                                // Returning to stage select also restores its background. Any
                                // other grimoirePrev value changes nothing, but the labeled break
                                // still ends this frame.
                                switch (grimoirePrev) {
                                    case GRIMOIRE_PREV_NONE:
                                        menuInitFlag = true;
                                        menuSceneKind = 0;
                                        break;
                                    case GRIMOIRE_PREV_STAGE_SELECT:
                                        menuInitFlag = true;
                                        menuSceneKind = 19;
                                        bgChangeKind = stageSelectBackImageKind;
                                        stageSelectBackFlag = true;
                                        break;
                                }
                                // The labeled break skips all remaining buttons and rects once a
                                // scene change is queued.
                                break runSceneSwitch;
                            case 1:
                                menuInitFlag = true;
                                menuSceneKind = 18;
                                break runSceneSwitch;
                            case 2:
                                menuInitFlag = true;
                                menuSceneKind = 9;
                                d_monsterStatusPrevElement = 0;
                                break runSceneSwitch;
                            case 3:
                                menuRunSceneKind = 1;
                                for (int j = 0; j < 4; j++) {
                                    menuButton[GRIMOIRE_MENU_BUTTON_0_BACK + 1 + j].disable();
                                }
                                menuVariableImage[0].disable();
                                menuRectFlag[0] = true;
                                menuVariableImage[1].enable();
                                menuVariableImage[2].enable();
                                menuString[GRIMOIRE_MENU_STRING_2_CHANGE_MODE].enable();
                                menuButton[GRIMOIRE_MENU_BUTTON_0_BACK + 10].enable();
                                menuButton[GRIMOIRE_MENU_BUTTON_0_BACK + 11].enable();

                                // 表示設定
                                moveMenuLayerTop(6, 0);
                                moveMenuLayerTop(1, 0);
                                moveMenuLayerTop(2, 1);
                                moveMenuLayerTop(4, 0);
                                moveMenuLayerTop(4, 1);
                                moveMenuLayerTop(2, 2);
                                moveMenuLayerTop(4, 2);
                                moveMenuLayerTop(1, 10);
                                moveMenuLayerTop(1, 11);
                                // 現在のリーダー種別を保持
                                d_readerTypePrev = (byte) saveDataHajun[HAJUN_TYPE_READER_TYPE];
                                // The indexes follow the reader type: button +5, image sets +42,
                                // +47 and +53. Image 52, the reader marker, is raised last.
                                moveMenuLayerTop(1, saveDataHajun[HAJUN_TYPE_READER_TYPE] + 5);
                                moveMenuLayerTop(0, saveDataHajun[HAJUN_TYPE_READER_TYPE] + 42);
                                moveMenuLayerTop(4, saveDataHajun[HAJUN_TYPE_READER_TYPE] + 4);
                                moveMenuLayerTop(0, saveDataHajun[HAJUN_TYPE_READER_TYPE] + 47);
                                moveMenuLayerTop(8, saveDataHajun[HAJUN_TYPE_READER_TYPE]);
                                moveMenuLayerTop(0, saveDataHajun[HAJUN_TYPE_READER_TYPE] + 53);
                                moveMenuLayerTop(0, GRIMOIRE_MENU_IMAGE_52_READER_ICON_POS);
                                // A plain break here leaves only the inner switch, so the rest of
                                // this pass still runs in the same frame: button 4, the reader
                                // buttons, the rects and the layer refresh below. menuInitFlag
                                // stays false because run scene 1 reuses the current layout.
                                break;
                            case 4:
                                menuInitFlag = true;
                                menuSceneKind = 10;
                                d_monsterStatusPrevElement = 0;
                                break runSceneSwitch;
                        }
                    }
                }
                // Reader buttons 5 to 9 are run with false here. A touch only ends the loop and
                // has no effect in run scene 0.
                for (int i = GRIMOIRE_READER_TYPE_1_TEAM_MEMBER_1 + 5; i <
                        GRIMOIRE_MENU_BUTTON_0_BACK + GRIMOIRE_MENU_BUTTON_5_READER1 + GRIMOIRE_READER_TYPE_MAX; i++) {
                    m_touchFlag = menuButton[i].run(this, false);
                    if (m_touchFlag == true) {
                        break;
                    }
                }
                // Rects 0 to 4 open the status screen for the monster stored at save index 12 + i.
                // Any other rect index is ignored.
                for (int i = 0; i < useMenuButtonRect; i++) {
                    m_touchFlag = menuButtonRect[i].run(this, true);
                    if (m_touchFlag == true) {
                        switch (i) {
                            case 0:
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                menuInitFlag = true;
                                menuInitDrawBreakFlag = true;
                                menuSceneKind = 11;
                                d_monsterStatusPrev = 6;
                                d_monsterStatusPrevElement = 0;
                                // The save slot holds a monster ID. getIndex turns it into a list
                                // index, which is also used as the servant image kind.
                                monsterIndex = gMosList.getIndex(saveDataHajun[HAJUN_TYPE_MONSTER1 + i]);
                                menuServantImageKind = monsterIndex;
                                break runSceneSwitch;
                        }
                    }
                }

                //　攻略モンスター表示更新
                for (int i = 0; i < 4; i++) {
                    if (menuButton[GRIMOIRE_MENU_BUTTON_0_BACK + 1 + i].pushFlag == true) {
                        moveMenuLayerTop(1, 1 + i);
                    }
                }
                break;
            case 1:
                // In run scene 1 every button is polled, including reader buttons 5 to 9 and
                // buttons 10 and 11.
                for (int i = 0; i < useMenuButton; i++) {
                    m_touchFlag = menuButton[i].run(this, true);
                    if (i == GRIMOIRE_MENU_BUTTON_0_BACK
                            && m_touchFlag == false
                            && PUSH_BACK()) {
                        m_touchFlag = true;
                        playSE(1);
                    }
                    if (m_touchFlag == true) {
                        int m_type;
                        switch (i) {
                            case GRIMOIRE_MENU_BUTTON_0_BACK:
                            case GRIMOIRE_MENU_BUTTON_0_BACK + 10:
                            case GRIMOIRE_MENU_BUTTON_0_BACK + 11:
                                // 表示設定の変更
                                menuRunSceneKind = 0;
                                for (int j = 0; j < 4; j++) {
                                    menuButton[GRIMOIRE_MENU_BUTTON_0_BACK + 1 + j].enable();
                                }
                                menuVariableImage[0].enable();
                                menuRectFlag[0] = false;
                                menuVariableImage[1].disable();
                                menuVariableImage[2].disable();
                                menuString[GRIMOIRE_MENU_STRING_2_CHANGE_MODE].disable();
                                menuButton[GRIMOIRE_MENU_BUTTON_0_BACK + 10].disable();
                                menuButton[GRIMOIRE_MENU_BUTTON_0_BACK + 11].disable();

                                // Button 1 is enabled by the loop above and then disabled again,
                                // so only buttons 2 to 4 stay active after leaving the change
                                // mode.
                                menuButton[GRIMOIRE_MENU_BUTTON_0_BACK + 1].disable();

                                // Button 10 keeps the newly chosen reader; buttons 0 and 11 put
                                // back the snapshot and rebuild the help text for it.
                                if (i != GRIMOIRE_MENU_BUTTON_0_BACK + 10) {
                                    // メモリ変更
                                    saveDataHajun[HAJUN_TYPE_READER_TYPE] = d_readerTypePrev;
                                    // ヘルプの変更
                                    int m_readerIndex = gMosList.getIndex(saveDataHajun[saveDataHajun[HAJUN_TYPE_READER_TYPE]
                                            + HAJUN_TYPE_MONSTER1]);
                                    int m_skillIndex = gSkillReaderList.getIndex(gMosList.skillIdLeader[m_readerIndex]);
                                    // The help text is skill name, a space, the leader point as an
                                    // integer, then the skill text.
                                    menuString[GRIMOIRE_MENU_STRING_1_READER_TEXT].changeString(this,
                                            gSkillReaderList.name[m_skillIndex] + " "
                                                    + (int) gMosList.skillLeaderPoint[m_readerIndex]
                                                    + gSkillReaderList.text[m_skillIndex]);
                                }
                                // The marker sits 2 px right of and 5 px above the chosen reader's
                                // button, which is button readerType + 5 (button 5 for type 0).
                                menuImageX[GRIMOIRE_MENU_IMAGE_52_READER_ICON_POS] = (short) (menuButton[saveDataHajun[HAJUN_TYPE_READER_TYPE] + 5].drawX + 2);
                                menuImageY[GRIMOIRE_MENU_IMAGE_52_READER_ICON_POS] = (short) (menuButton[saveDataHajun[HAJUN_TYPE_READER_TYPE] + 5].drawY - 5);
                                if (i == GRIMOIRE_MENU_BUTTON_0_BACK + 10) {
                                    // Autosave is flagged only when the change is confirmed, not
                                    // on cancel.
                                    setAutoSaveFlag(0);
                                }
                                break;
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                // Buttons 5 to 9 give reader types 0 to 4.
                                m_type = i - 5;     // 数値 5から9が入る
                                // Pressing the reader that is already chosen changes nothing and
                                // skips the layer refresh.
                                if (m_type != saveDataHajun[HAJUN_TYPE_READER_TYPE]) {
                                    // 保存データを切り替え
                                    saveDataHajun[HAJUN_TYPE_READER_TYPE] = (short) m_type;
                                    // ヘルプの変更
                                    int m_readerIndex = gMosList.getIndex(saveDataHajun[saveDataHajun[HAJUN_TYPE_READER_TYPE]
                                            + HAJUN_TYPE_MONSTER1]);
                                    int m_skillIndex = gSkillReaderList.getIndex(gMosList.skillIdLeader[m_readerIndex]);
                                    menuString[GRIMOIRE_MENU_STRING_1_READER_TEXT].changeString(this,
                                            gSkillReaderList.name[m_skillIndex] + " "
                                                    + (int) gMosList.skillLeaderPoint[m_readerIndex]
                                                    + gSkillReaderList.text[m_skillIndex]);
                                    // リーダー変更
                                    menuImageX[GRIMOIRE_MENU_IMAGE_52_READER_ICON_POS] = (short) (menuButton[saveDataHajun[HAJUN_TYPE_READER_TYPE] + 5].drawX + 2);
                                    menuImageY[GRIMOIRE_MENU_IMAGE_52_READER_ICON_POS] = (short) (menuButton[saveDataHajun[HAJUN_TYPE_READER_TYPE] + 5].drawY - 5);

                                    // 表示設定
                                    moveMenuLayerTop(6, 0);
                                    moveMenuLayerTop(1, 0);
                                    moveMenuLayerTop(2, 1);
                                    moveMenuLayerTop(4, 0);
                                    moveMenuLayerTop(4, 1);
                                    moveMenuLayerTop(2, 2);
                                    moveMenuLayerTop(4, 2);
                                    moveMenuLayerTop(1, 10);
                                    moveMenuLayerTop(1, 11);
                                    moveMenuLayerTop(1, saveDataHajun[HAJUN_TYPE_READER_TYPE] + 5);
                                    moveMenuLayerTop(0, saveDataHajun[HAJUN_TYPE_READER_TYPE] + 42);
                                    moveMenuLayerTop(4, saveDataHajun[HAJUN_TYPE_READER_TYPE] + 4);
                                    moveMenuLayerTop(0, saveDataHajun[HAJUN_TYPE_READER_TYPE] + 47);
                                    moveMenuLayerTop(8, saveDataHajun[HAJUN_TYPE_READER_TYPE]);
                                    moveMenuLayerTop(0, saveDataHajun[HAJUN_TYPE_READER_TYPE] + 53);
                                    moveMenuLayerTop(0, GRIMOIRE_MENU_IMAGE_52_READER_ICON_POS);
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    private void gameMenuMonsterLevelListRunInit() {

    }

    private void gameMenuMonsterLevelListRunMain() {

    }
}
