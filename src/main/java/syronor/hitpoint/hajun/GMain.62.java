package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {

    public static short LEFT_X;
    public static short TOP_Y;

    private short monsterIndex;
    
    public GMonsterList gMosList;
    public HpLib_GSystem gSys;
    
    private short[] saveDataHajun;
    private short[][] saveDataGrimoire;

    private boolean holdTouchCancelFlag;

    private GString[] menuString;
    private GList[] menuList;
    private GButton[] menuButton;
    private GVariableImage[] menuVariableImage;
    private HpLib_AnimeData[] menuAnime;
    private byte[] menuAnimeXmlKind, menuAnimeActionKind, menuAnimeTimer;
    private byte menuRunSceneKind;
    private boolean menuInitFlag, menuInitDrawBreakFlag, menuRunTouchFlag;
    private boolean[] menuRectFlag, menuImageState;
    private byte menuSceneKind;
    private Vector2 menuRunTouchVector;
    private short menuServantImageKind;
    private byte useMenuButton;
    private short[] menuGrimoireImageKind;
    private final String[][] PLAN_NAME;
    public byte d_monsterStatusPrev;
    public byte d_monsterLevelPrev;
    public int[] sysSaveData;
    
    /**
     * Runs one frame of the monster status menu. menuRunSceneKind selects what takes input: 0 is
     * the base screen, 1 the set-in-slot confirmation, 2 the plan list, 3 the panel with strings 3
     * to 10, and 4 the panel shown when the monster already fills its slot.
     */
    private void gameMenuMonsterStatusRunMain() {
        int i, j;
        boolean m_touchFlag;
        boolean m_backFlag = false, m_checkFlag = false;

        // Advances the looping animation. When animeMath returns false the timer goes back to 0,
        // so the action replays from its first frame.
        menuAnimeTimer[0]++;
        if (!menuAnime[menuAnimeXmlKind[0]].animeMath(menuAnimeActionKind[0], menuAnimeTimer[0])) {
            menuAnimeTimer[0] = 0;
        }

        // A labelled break out of this switch ends the frame's input handling, so buttons later in
        // the loop are not run once the scene changes. A plain break only leaves an inner switch,
        // and the button loop goes on.
        sceneSwitch:
        switch (menuRunSceneKind) {
            case 0:
                int m_touchKind = menuList[1].run(this, true);
                // Bits 16 to 19 of the list result carry the touch kind, and only kind 7 opens
                // sub-scene 3.
                if (((m_touchKind >> 16) & 15) == 7) {
                    menuRunSceneKind = 3;
                    // The touch that opened the panel is still down. This flag makes sub-scene 3
                    // ignore its release, so the panel does not close on the same gesture.
                    holdTouchCancelFlag = true;
                    menuRectFlag[0] = true;
                    menuVariableImage[6].enable();
                    menuImageState[1] = true;
                    menuImageState[2] = true;
                    for (i = 0; i < 8; i++) {
                        menuString[i + 3].enable();
                    }
                    playSE(0);
                }
                for (i = 0; i < useMenuButton; i++) {
                    m_touchFlag = menuButton[i].run(this, true);
                    if (i == 0) {
                        if (!m_touchFlag) {
                            // The back key counts as a press of button 0, but only when button 0
                            // was not touched this frame, so the sound plays once.
                            if (PUSH_BACK()) {
                                m_touchFlag = true;
                                playSE(1);
                            }
                        }
                    }
                    if (m_touchFlag) {
                        switch (i) {
                            case 0:
                                // Button 0 returns to the scene recorded in d_monsterStatusPrev.
                                // Any other value leaves the scene unchanged and the loop goes on.
                                switch (d_monsterStatusPrev) {
                                    case 6:
                                        menuInitFlag = true;
                                        menuSceneKind = 6;
                                        // Slots 12 to 16 of saveDataHajun hold one monster id per
                                        // grimoire type. The five slot images are rebuilt from
                                        // them before the menu returns to scene 6.
                                        for (j = 0; j < 5; j++) {
                                            menuGrimoireImageKind[j] = gMosList.getIndex(saveDataHajun[j + 12]);
                                        }
                                        break sceneSwitch;
                                    case 9:
                                        menuInitFlag = true;
                                        menuSceneKind = 9;
                                        break sceneSwitch;
                                    case 10:
                                        menuInitFlag = true;
                                        menuSceneKind = 10;
                                        break sceneSwitch;
                                }
                                break;
                            case 1:
                                menuRunSceneKind = 2;
                                menuRectFlag[0] = true;
                                menuVariableImage[4].enable();
                                menuVariableImage[3].enable();
                                menuButton[6].enable();
                                menuVariableImage[5].enable();
                                menuString[2].enable();
                                menuList[0].enable();
                                // Opens the plan list scrolled to the plan currently stored in
                                // saveDataGrimoire[monsterIndex][2].
                                menuList[0].moveListScrollImage((byte) 1, 0, saveDataGrimoire[monsterIndex][2]);
                                break sceneSwitch;
                            case 2:
                                int m_type = gMosList.grimoireType[monsterIndex];
                                int m_id = gMosList.id[monsterIndex];
                                // If this monster's id is already in the slot for its grimoire
                                // type, the notice opens in sub-scene 4; otherwise the
                                // confirmation opens in sub-scene 1.
                                if (saveDataHajun[m_type + 12] == m_id) {
                                    menuRunSceneKind = 4;
                                    menuRectFlag[0] = true;
                                    menuVariableImage[7].enable();
                                    menuString[13].enable();
                                    menuButton[9].enable();
                                } else {
                                    menuRunSceneKind = 1;
                                    menuRectFlag[0] = true;
                                    menuVariableImage[2].enable();
                                    menuString[0].enable();
                                    menuString[1].enable();
                                    menuButton[4].enable();
                                    menuButton[5].enable();
                                }
                                break;
                            case 3:
                                menuInitFlag = true;
                                menuSceneKind = 7;
                                d_monsterLevelPrev = 11;
                                break sceneSwitch;
                            case 7:
                            case 8:
                                switch (d_monsterStatusPrev) {
                                    case 6:
                                        int m_monsID = gMosList.id[monsterIndex];
                                        // From scene 6, paging moves through the five equipped
                                        // slots rather than through all monsters. It finds the
                                        // slot holding the current id and steps with wrap-around,
                                        // so from slot 4 button 7 goes to slot 0, and from slot 0
                                        // button 8 goes to slot 4.
                                        for (j = 0; j < 5; j++) {
                                            if (saveDataHajun[j + 12] == m_monsID) {
                                                if (i == 7) {
                                                    j++;
                                                    if (j >= 5) {
                                                        j = 0;
                                                    }
                                                } else if (i == 8) {
                                                    j--;
                                                    if (j < 0) {
                                                        j = 4;
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                        menuInitFlag = true;
                                        menuInitDrawBreakFlag = true;
                                        menuSceneKind = 11;
                                        monsterIndex = gMosList.getIndex(saveDataHajun[j + 12]);
                                        menuServantImageKind = monsterIndex;
                                        break;
                                    case 9:
                                    case 10:
                                        // step to the next (7) or previous (8) owned monster of the same grimoire type, wrapping around
                                        int m_typeID = gMosList.grimoireType[monsterIndex];
                                        boolean m_nextFlag = false;
                                        int m_count = 0;
                                        // m_lastIndex is the first match in scan order and serves
                                        // as the wrap target. m_count counts matches only up to
                                        // the point where the scan stops.
                                        int m_targetIndex = -1;
                                        int m_lastIndex = -1;
                                        if (i == 7) {
                                            // Scans indices 0 to 128 upward and stops at the first
                                            // present entry of the same type found after the
                                            // current one.
                                            for (j = 0; j < 128 + 1; j++) {
                                                if (saveDataGrimoire[j][0] != 0) {
                                                    if (m_typeID == gMosList.grimoireType[j]) {
                                                        m_count++;
                                                        if (m_lastIndex == -1) {
                                                            m_lastIndex = j;
                                                        }
                                                        if (!m_nextFlag) {
                                                            if (j == monsterIndex) {
                                                                m_nextFlag = true;
                                                            }
                                                        } else {
                                                            m_targetIndex = j;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            // No match after the current one with at least two
                                            // matches seen means the end was reached, so the
                                            // target wraps to the first match. For example, with
                                            // matches at 3, 20 and 40 and the current at 40,
                                            // button 7 goes to 3.
                                            if (m_count > 1 && m_targetIndex == -1) {
                                                m_targetIndex = m_lastIndex;
                                            } else if (m_targetIndex == -1) {
                                                m_targetIndex = monsterIndex;
                                            }
                                        } else if (i == 8) {
                                            // Mirror of the upward scan: it runs from 128 down to
                                            // 0, so the wrap target is the highest matching index.
                                            for (j = 128; j >= 0; j--) {
                                                if (saveDataGrimoire[j][0] != 0) {
                                                    if (m_typeID == gMosList.grimoireType[j]) {
                                                        m_count++;
                                                        if (m_lastIndex == -1) {
                                                            m_lastIndex = j;
                                                        }
                                                        if (!m_nextFlag) {
                                                            if (j == monsterIndex) {
                                                                m_nextFlag = true;
                                                            }
                                                        } else {
                                                            m_targetIndex = j;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }

                                            if (m_count > 1 && m_targetIndex == -1) {
                                                m_targetIndex = m_lastIndex;
                                            } else if (m_targetIndex == -1) {
                                                m_targetIndex = monsterIndex;
                                            }
                                        }

                                        menuInitFlag = true;
                                        menuInitDrawBreakFlag = true;
                                        menuSceneKind = 11;
                                        monsterIndex = (short) m_targetIndex;
                                        menuServantImageKind = monsterIndex;
                                        break;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            case 1:
                if (menuButton[0].run(this, true)) {
                    m_backFlag = true;
                }
                if (menuButton[5].run(this, true)) {
                    m_backFlag = true;
                }
                if (menuButton[4].run(this, true)) {
                    // Confirming writes this monster's id into the slot for its grimoire type and
                    // replaces whatever id was there.
                    saveDataHajun[gMosList.grimoireType[monsterIndex] + 12] = gMosList.id[monsterIndex];
                    setAutoSaveFlag(0);
                    switch (d_monsterStatusPrev) {
                        case 6:
                            menuInitFlag = true;
                            menuSceneKind = 6;
                            for (j = 0; j < 5; j++) {
                                menuGrimoireImageKind[j] = gMosList.getIndex(saveDataHajun[j + 12]);
                            }
                            break sceneSwitch;
                        case 9:
                            menuInitFlag = true;
                            menuSceneKind = 9;
                            break sceneSwitch;
                        case 10:
                            menuInitFlag = true;
                            menuSceneKind = 10;
                            break sceneSwitch;
                        default:
                            break;
                    }
                }

                // While a touch is inside the wide rectangle, menuRunTouchFlag stays set. The
                // frame where it is released turns into a tap check, so the panel reacts on
                // release, not on press.
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    // Touch coordinates are shifted by LEFT_X and TOP_Y into the space of drawX
                    // and drawY. A release inside the panel's bounds, edges included, is ignored;
                    // only a release outside it closes the panel.
                    menuRunTouchVector.sub(LEFT_X, TOP_Y);
                    if (menuRunTouchVector.x <= menuVariableImage[2].drawX + menuVariableImage[2].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[2].drawX && menuRunTouchVector.y <= menuVariableImage[2].drawY + menuVariableImage[2].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[2].drawY) {
                        m_checkFlag = false;
                    }
                }
                // The back key is checked after the bounds test, so it closes the panel wherever
                // the last touch was.
                if (PUSH_BACK()) {
                    m_checkFlag = true;
                }
                if (m_backFlag || m_checkFlag) {
                    menuRunSceneKind = 0;
                    // With touch disabled, the outside-tap and back-key path closes the panel
                    // without sound. The sound plays only on that path, not for buttons 0 and 5.
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }

                    menuRectFlag[0] = false;
                    menuVariableImage[2].disable();
                    menuString[0].disable();
                    menuString[1].disable();
                    menuButton[4].disable();
                    menuButton[5].disable();
                }
                break;
            case 2:
                m_touchKind = menuList[0].run(this, true);
                if (m_touchKind >= 0) {
                    // The low 12 bits of a non-negative result are the touched row. For example,
                    // 65539 & 4095 gives row 3.
                    m_touchKind &= 4095;
                    menuList[0].moveListScrollImage((byte) 1, 0, m_touchKind);
                } else {
                    boolean m_buttonFlag = false;
                    if (PUSH_BACK()) {
                        m_buttonFlag = true;
                        playSE(1);
                    }
                    if (menuButton[0].run(this, true) || m_buttonFlag) {
                        menuList[0].moveListScrollImage((byte) 1, 0, m_touchKind);
                        m_backFlag = true;
                    }
                    if (menuButton[6].run(this, true)) {
                        // Saving stores the list's current scroll position as the plan index. The
                        // button 1 label is then refreshed from PLAN_NAME, so the stored value
                        // must be a valid column of the row sysSaveData[4] selects.
                        saveDataGrimoire[monsterIndex][2] = (short) menuList[0].getMoveListScrollImage((byte) 1, 0);
                        setAutoSaveFlag(2);
                        menuButton[1].linkString[0].changeString(this, PLAN_NAME[sysSaveData[4]][saveDataGrimoire[monsterIndex][2]]);
                        m_backFlag = true;
                    }

                    if (m_backFlag) {
                        menuRunSceneKind = 0;
                        menuRectFlag[0] = false;
                        menuVariableImage[4].disable();
                        menuVariableImage[3].disable();
                        menuButton[6].disable();
                        menuList[0].disable();
                        menuVariableImage[5].disable();
                        menuString[2].disable();
                    }
                }
                break;
            case 3:
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    // Swallows only the first release after the panel opened. The break leaves the
                    // scene switch, so the back key and button 0 are not checked on that frame.
                    if (holdTouchCancelFlag) {
                        holdTouchCancelFlag = false;
                        menuRunTouchFlag = false;
                        break;
                    } else if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    menuRunTouchVector.sub(LEFT_X, TOP_Y);
                    if (menuRunTouchVector.x <= menuVariableImage[6].drawX + menuVariableImage[6].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[6].drawX && menuRunTouchVector.y <= menuVariableImage[6].drawY + menuVariableImage[6].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[6].drawY) {
                        m_checkFlag = false;
                    }
                }
                if (PUSH_BACK()) {
                    m_checkFlag = true;
                }
                if (menuButton[0].run(this, true) || m_checkFlag) {
                    menuRunSceneKind = 0;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }

                    menuRectFlag[0] = false;
                    menuVariableImage[6].disable();
                    menuImageState[1] = false;
                    menuImageState[2] = false;
                    for (i = 0; i < 8; i++) {
                        menuString[i + 3].disable();
                    }
                }
                break;
            case 4:
                if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                    menuRunTouchFlag = true;
                } else {
                    if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                }
                if (m_checkFlag) {
                    menuRunTouchVector.sub(LEFT_X, TOP_Y);
                    if (menuRunTouchVector.x <= menuVariableImage[7].drawX + menuVariableImage[7].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[7].drawX && menuRunTouchVector.y <= menuVariableImage[7].drawY + menuVariableImage[7].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[7].drawY) {
                        m_checkFlag = false;
                    }
                }
                if (PUSH_BACK()) {
                    m_checkFlag = true;
                }
                // Because of short-circuit evaluation, menuButton[9].run is not called on a frame
                // where button 0 reports a press.
                if (menuButton[0].run(this, true) || menuButton[9].run(this, true) || m_checkFlag) {
                    menuRunSceneKind = 0;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }

                    menuRectFlag[0] = false;
                    menuVariableImage[7].disable();
                    menuString[13].disable();
                    menuButton[9].disable();
                }
                break;
        }
    }

    private void gameMenuEquipRunInit() {
    }

    private void gameMenuEquipRunMain() {
    }
}
