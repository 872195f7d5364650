package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

/**
 * Owns the in-game menu state and runs its scenes once per frame. Nearly every widget is an array
 * slot addressed by a fixed index, so the same index number must mean the same widget in every
 * scene that enables or disables it.
 */
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
    /**
     * Screen offsets subtracted from touch positions to turn them into menu coordinates before the
     * window hit tests.
     */
    public static short LEFT_X;
    public static short TOP_Y;
    private byte allMapPosIndex;
    private byte allMapPosKind;
    private byte bgChangeKind;
    public HpLib_Graphics g;
    public GEvent gEvt;
    private GGrowList gGrowList;
    public GHajun gHajun;
    private GMaterialList gMaterialList;
    public GSkillList gSkillList;
    public HpLib_GSystem gSys;
    public GWeaponList gWeaponList;
    /**
     * Set when a window opens from a touch. The next release is swallowed so that touch does not
     * also close the window.
     */
    private boolean holdTouchCancelFlag;
    /**
     * The number of the selected material chosen for karma conversion, kept between 0 and the held
     * amount by the stepper buttons. It is briefly reused to print the held count.
     */
    private byte materialConvertLength;
    private short menuAnimetionCount;
    private GButton[] menuButton;
    private GButtonRect[] menuButtonRect;
    private HpLib_Image[] menuImage;
    private short[] menuImageKind;
    private short[] menuImageSrcX;
    private short[] menuImageSrcY;
    private boolean[] menuImageState;
    private boolean menuInitFlag;
    private GList[] menuList;
    private boolean[] menuRectFlag;
    /**
     * The current sub-screen of the create menu; see gameMenuCreateRunMain for the numbers.
     */
    private byte menuRunSceneKind;
    /**
     * True while a touch is held. Its change to false marks the release that closes windows.
     */
    private boolean menuRunTouchFlag;
    private Vector2 menuRunTouchVector;
    private byte menuSceneKind;
    private GString[] menuString;
    private GVariableImage[] menuVariableImage;
    public short menuWeaponIndex;
    public HpLib_Image[] sysImage;
    private byte useMenuButton;
    private byte useMenuList;
    private short[] saveDataHajun;
    private byte[][] saveDataWeapon;
    private int[] saveDataKarma;
    private byte[][] saveDataMaterial;
    private int[] saveDataAchievementData;
    private short[][] setAreaData;
    private String[][] setAreaDataString;
    public int[] sysSaveData;

    /**
     * Runs one frame of the create, materials and upgrade menu. menuRunSceneKind selects the
     * sub-screen: 0 create tab, 1 materials tab, 2 area list, 3 area confirm, 4 convert confirm, 5
     * create confirm, 6 already-owned notice, 7 create result, 8 upgrade tab, 9 and 12 weapon
     * detail, 10 level-limit notice, 11 upgrade recipe, 13 upgrade confirm, 14 to 16 detail
     * windows. Paths that close the menu return early and skip the tab-button layout calls at the
     * end.
     */
    private void gameMenuCreateRunMain() {
        // The name balloon is switched off at the top of every frame. It shows only on frames
        // where a material rect reports a touch below and turns it back on, so it never lingers
        // after the touch ends.
        menuVariableImage[24].disable();
        menuString[103].disable();
        sceneSwitch: switch (menuRunSceneKind) {
            case 0:
                {
                    int i;
                    for (i = 0; i < useMenuButton; i++) {
                        boolean m_touchFlag = menuButton[i].run(this, true);
                        // The back key acts like button 0 and closes the whole menu, but only when
                        // button 0 itself was not touched in this frame, so the close sound plays
                        // once.
                        if (i == 0 && !m_touchFlag && PUSH_BACK()) {
                            m_touchFlag = true;
                            playSE(1);
                        }
                        if (m_touchFlag) {
                            switch (i) {
                                case 0:
                                    // menuInitFlag makes the target scene set itself up on its
                                    // next run. Returning here skips the layout calls at the end
                                    // of the method.
                                    menuInitFlag = true;
                                    menuSceneKind = 0;
                                    return;
                                case 2:
                                    {
                                        menuRunSceneKind = 1;
                                        // setLigtType 0 marks the active tab and 1 the inactive
                                        // ones. Button 1 is the create tab, 2 the materials tab
                                        // and 17 the upgrade tab.
                                        menuButton[1].setLigtType((byte) 1);
                                        menuButton[2].setLigtType((byte) 0);
                                        int m_listIndex = menuList[0].getMoveListScrollImage((byte) 1, 0);
                                        int m_materialIndex = menuList[0].getListItemID(m_listIndex);
                                        menuString[0].changeString(this, gMaterialList.name[m_materialIndex]);
                                        // The held count is placed in this field only long enough
                                        // to print it. It is reset to 0 straight after, so the
                                        // stepper starts at zero for each newly selected material.
                                        materialConvertLength = saveDataMaterial[m_materialIndex][1];
                                        switch (sysSaveData[4]) {
                                            case 0:
                                                menuString[2].changeString(this, String.valueOf(materialConvertLength) + "\u4e2a");
                                                break;
                                            case 1:
                                                menuString[2].changeString(this, String.valueOf(materialConvertLength));
                                                break;
                                            default:
                                                break;
                                        }
                                        menuString[3].changeString(this, gMaterialList.text[m_materialIndex]);
                                        materialConvertLength = 0;
                                        menuString[6].changeString(this, String.valueOf(materialConvertLength));
                                        int m_listLength = menuList[0].getListLength();
                                        int m_searchStart = 0;
                                        int j;
                                        // This refreshes the held-count column of the material
                                        // list. The j-th row is matched to the j-th material in
                                        // table order (0 to 120) that has been obtained and has a
                                        // real name (not "-1"). m_searchStart keeps each material
                                        // from being used twice. This only lines up if the list
                                        // was built with the same filter and order.
                                        for (j = 0; j < m_listLength; j++) {
                                            for (int k = m_searchStart; k < 121; k++) {
                                                if (saveDataMaterial[k][0] != 0 && !gMaterialList.name[k].equals("-1")) {
                                                    menuList[0].changeListLinkString((byte) 5, j, 0, 0, this, String.valueOf(saveDataMaterial[k][1]));
                                                    m_searchStart = k + 1;
                                                    break;
                                                }
                                            }
                                        }
                                        // The count was just reset to 0, so this always disables
                                        // the convert button here. The + button is what enables it
                                        // later.
                                        if (materialConvertLength > 0 && gMaterialList.getKarmaFlag[m_materialIndex]) {
                                            menuButton[3].touchEnable();
                                        } else {
                                            menuButton[3].touchDisable();
                                        }
                                        // Materials without the karma flag cannot be converted, so
                                        // both stepper buttons are disabled for them as well.
                                        if (!gMaterialList.getKarmaFlag[m_materialIndex]) {
                                            menuButton[4].touchDisable();
                                            menuButton[5].touchDisable();
                                        } else {
                                            menuButton[4].touchEnable();
                                            menuButton[5].touchEnable();
                                        }
                                        setMaterialGetButton(6, m_materialIndex);
                                        int m_iconID = gMaterialList.iconId[m_materialIndex];
                                        // Material icons come 32 per sheet in 8 columns of 64
                                        // pixels, starting at sheet 9. 0x100 is ORed into the kind
                                        // for these sysImage sheets. For example, iconId 45 gives
                                        // sheet 10, x = 5*64 = 320 and y = 1*64 = 64.
                                        menuImageKind[78] = (short) (m_iconID / 32 + 9 | 0x100);
                                        menuImageSrcX[78] = (short) (m_iconID % 8 * 64);
                                        menuImageSrcY[78] = (short) (m_iconID % 32 / 8 * 64);
                                        menuList[2].disable();
                                        menuButton[12].disable();
                                        menuVariableImage[9].disable();
                                        for (j = 0; j < 12; j++) {
                                            menuImageState[j + 81] = false;
                                        }
                                        for (j = 0; j < 12; j++) {
                                            menuImageState[j + 20] = false;
                                        }
                                        menuImageState[155] = false;
                                        for (j = 0; j < 19; j++) {
                                            menuString[j + 20].disable();
                                        }
                                        for (j = 0; j < 5; j++) {
                                            menuButtonRect[j + 7].disable();
                                        }
                                        menuButtonRect[17].disable();
                                        menuList[0].enable();
                                        menuVariableImage[2].enable();
                                        menuImageState[11] = true;
                                        menuImageState[10] = true;
                                        for (j = 0; j < 4; j++) {
                                            menuButton[j + 3].enable();
                                        }
                                        menuImageState[12] = true;
                                        menuImageState[77] = true;
                                        menuImageState[78] = true;
                                        for (j = 0; j < 7; j++) {
                                            menuString[j].enable();
                                        }
                                        break;
                                    }
                                case 12:
                                    {
                                        // Precondition: one of the five sub-lists has its
                                        // highlight enabled; the first one found gives the
                                        // selected weapon and its sub-list type.
                                        int m_weaponIndex = -1;
                                        int m_type = 0;
                                        int j;
                                        for (j = 0; j < 5; j++) {
                                            if (menuList[2].otherList[j].scrollVariableImage[0].getEnable()) {
                                                int m_listIndex = menuList[2].otherList[j].getMoveListScrollImage((byte) 1, 0);
                                                m_weaponIndex = menuList[2].otherList[j].getListItemID(m_listIndex);
                                                m_type = j;
                                                break;
                                            }
                                        }
                                        // An item not yet owned opens the create confirmation
                                        // (scene 5). An owned one opens the already-owned notice
                                        // (scene 6).
                                        if (saveDataWeapon[m_weaponIndex][0] == 0) {
                                            menuRunSceneKind = 5;
                                            menuRectFlag[0] = true;
                                            menuVariableImage[10].enable();
                                            menuVariableImage[11].enable();
                                            menuButton[13].enable();
                                            menuButton[14].enable();
                                            for (j = 0; j < 12; j++) {
                                                menuImageState[j + 93] = true;
                                            }
                                            menuImageState[156] = true;
                                            for (j = 0; j < 7; j++) {
                                                menuImageState[j + 32] = true;
                                            }
                                            for (j = 0; j < 11; j++) {
                                                menuString[j + 39].enable();
                                            }
                                            for (j = 0; j < 5; j++) {
                                                menuButtonRect[j + 12].enable();
                                            }
                                            for (j = 0; j < 10; j++) {
                                                menuImageState[j + 95] = false;
                                            }
                                            for (j = 0; j < 5; j++) {
                                                menuImageState[j + 34] = false;
                                            }
                                            menuString[40].changeString(this, gWeaponList.name[m_weaponIndex]);
                                            // Types 0 to 3 show an attack line and hide the skill
                                            // icon. Type 4 shows the skill name and icon in place
                                            // of attack.
                                            if (m_type < 4) {
                                                switch (sysSaveData[4]) {
                                                    case 0:
                                                        menuString[41].changeString(this, "\u653b\u51fb\u529b");
                                                        break;
                                                    case 1:
                                                        menuString[41].changeString(this, "Attack Strength");
                                                        break;
                                                    default:
                                                        break;
                                                }
                                                menuString[42].changeString(this, String.valueOf(gWeaponList.attack[m_weaponIndex]));
                                                menuString[43].changeString(this, gWeaponList.effectText[m_weaponIndex]);
                                                menuImageState[156] = false;
                                            } else {
                                                int m_skillIndex = gSkillList.getIndex(gWeaponList.skillId[m_weaponIndex][0]);
                                                menuString[41].changeString(this, gSkillList.name[m_skillIndex]);
                                                menuString[42].changeString(this, "");
                                                menuString[43].changeString(this, "");
                                                menuImageState[33] = false;
                                                int m_skillID = gSkillList.iconID[m_skillIndex];
                                                int m_iconImage = m_skillID / 100;
                                                m_skillID -= m_iconImage * 100;
                                                menuImageKind[156] = (short) ((m_iconImage << 1) + 34 + m_skillID / 64);
                                                menuImageSrcX[156] = (short) (m_skillID % 8 * 64);
                                                menuImageSrcY[156] = (short) (m_skillID % 64 / 8 * 64);
                                            }
                                            int m_iconID = gWeaponList.iconID[m_weaponIndex];
                                            // Weapon icons come 16 per sheet in 4 columns of 64
                                            // pixels, starting at menuImage sheet 44, with no
                                            // 0x100 flag. For example, iconID 21 gives sheet 45, x
                                            // = 64 and y = 64.
                                            menuImageKind[94] = (short) (m_iconID / 16 + 44);
                                            menuImageSrcX[94] = (short) (m_iconID % 4 * 64);
                                            menuImageSrcY[94] = (short) (m_iconID % 16 / 4 * 64);
                                            int m_add = 0;
                                            // This fills the five recipe slots of the confirm
                                            // window. Slot 0 holds the prerequisite weapon when
                                            // there is one, otherwise material 0. Later slots read
                                            // material j - m_add, and any slot past the fourth
                                            // material is blanked.
                                            for (j = 0; j < 5; j++) {
                                                if (j == 0) {
                                                    if (gWeaponList.prevId[m_weaponIndex] != -1) {
                                                        m_add = 1;
                                                        menuString[45].changeString(this, "1");
                                                        m_iconID = gWeaponList.iconID[gWeaponList.getIndex(gWeaponList.prevId[m_weaponIndex])];
                                                        menuButtonRect[12].setLinkImageDrawState(1, true);
                                                        menuButtonRect[12].setItemID((gWeaponList.getIndex(gWeaponList.prevId[m_weaponIndex]) + 1) * -1);
                                                        menuButtonRect[12].changeLinkImage(gSys, 1, menuImage[m_iconID / 16 + 44], m_iconID / 16 + 44 | 0, m_iconID % 4 * 64, m_iconID % 16 / 4 * 64);
                                                    } else if (gWeaponList.materialId[m_weaponIndex][j] != -1) {
                                                        menuString[45].changeString(this, String.valueOf(gWeaponList.materialLength[m_weaponIndex][j]));
                                                        m_iconID = gMaterialList.iconId[gMaterialList.getIndex(gWeaponList.materialId[m_weaponIndex][j])];
                                                        menuButtonRect[12].setLinkImageDrawState(1, true);
                                                        menuButtonRect[12].setItemID(gMaterialList.getIndex(gWeaponList.materialId[m_weaponIndex][j]));
                                                        menuButtonRect[12].changeLinkImage(gSys, 1, sysImage[m_iconID / 32 + 9], m_iconID / 32 + 9 | 0x100, m_iconID % 8 * 64, m_iconID % 32 / 8 * 64);
                                                    } else {
                                                        menuString[45].changeString(this, "");
                                                        menuButtonRect[12].setLinkImageDrawState(1, false);
                                                        menuButtonRect[12].setItemID(-999);
                                                    }
                                                } else if (j - m_add < 4) {
                                                    if (gWeaponList.materialId[m_weaponIndex][j - m_add] != -1) {
                                                        menuString[j + 45].changeString(this, String.valueOf(gWeaponList.materialLength[m_weaponIndex][j - m_add]));
                                                        m_iconID = gMaterialList.iconId[gMaterialList.getIndex(gWeaponList.materialId[m_weaponIndex][j - m_add])];
                                                        menuButtonRect[j + 12].setLinkImageDrawState(1, true);
                                                        menuButtonRect[j + 12].setItemID(gMaterialList.getIndex(gWeaponList.materialId[m_weaponIndex][j - m_add]));
                                                        menuButtonRect[j + 12].changeLinkImage(gSys, 1, sysImage[m_iconID / 32 + 9], m_iconID / 32 + 9 | 0x100, m_iconID % 8 * 64, m_iconID % 32 / 8 * 64);
                                                    } else {
                                                        menuString[j + 45].changeString(this, "");
                                                        menuButtonRect[j + 12].setLinkImageDrawState(1, false);
                                                        menuButtonRect[j + 12].setItemID(-999);
                                                    }
                                                } else {
                                                    menuString[j + 45].changeString(this, "");
                                                    menuButtonRect[j + 12].setLinkImageDrawState(1, false);
                                                    menuButtonRect[j + 12].setItemID(-999);
                                                }
                                            }
                                            break;
                                        }
                                        menuRunSceneKind = 6;
                                        menuRectFlag[0] = true;
                                        menuVariableImage[12].enable();
                                        menuString[50].enable();
                                        menuButton[15].enable();
                                        break;
                                    }
                                case 17:
                                    {
                                        menuRunSceneKind = 8;
                                        menuButton[1].setLigtType((byte) 1);
                                        menuButton[2].setLigtType((byte) 1);
                                        menuButton[17].setLigtType((byte) 0);
                                        menuVariableImage[14].enable();
                                        menuVariableImage[15].enable();
                                        menuString[53].enable();
                                        for (i = 0; i < 7; i++) {
                                            menuImageState[i + 108] = true;
                                            menuImageState[i + 115] = true;
                                            menuString[i + 54].enable();
                                            menuString[i + 61].enable();
                                        }
                                        menuList[3].enable();
                                        menuVariableImage[0].disable();
                                        menuVariableImage[1].disable();
                                        menuList[2].disable();
                                        menuButton[12].disable();
                                        menuVariableImage[9].disable();
                                        int j;
                                        for (j = 0; j < 12; j++) {
                                            menuImageState[j + 81] = false;
                                        }
                                        for (j = 0; j < 12; j++) {
                                            menuImageState[j + 20] = false;
                                        }
                                        menuImageState[155] = false;
                                        for (j = 0; j < 19; j++) {
                                            menuString[j + 20].disable();
                                        }
                                        for (j = 0; j < 5; j++) {
                                            menuButtonRect[j + 7].disable();
                                        }
                                        menuButtonRect[17].disable();
                                        int m_touchKind = menuList[3].getMoveListScrollImage((byte) 1, 0);
                                        int m_weaponIndex = menuList[3].getListItemID(m_touchKind);
                                        byte m_level = saveDataWeapon[m_weaponIndex][1];
                                        // Shown attack is the character's attack plus the weapon's
                                        // bonus at its level, capped at 9999. Shown critical is
                                        // the character's value plus the weapon's rate, capped at
                                        // 100.
                                        int m_value = gHajun.getHajunAttack(saveDataHajun, gGrowList);
                                        m_value += gWeaponList.getWeaponAttackLevelUp(m_weaponIndex, saveDataWeapon[m_weaponIndex][1]);
                                        if (m_value > 9999) {
                                            m_value = 9999;
                                        }
                                        menuString[64].changeString(this, String.valueOf(m_value));
                                        m_value = gHajun.getHajunCritical();
                                        m_value += gWeaponList.criticalRate[m_weaponIndex];
                                        if (m_value > 100) {
                                            m_value = 100;
                                        }
                                        menuString[67].changeString(this, String.valueOf(m_value));
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                    }
                    // material icon tap: show the name balloon above the icon
                    i = 7;
                    while (i < 12) {
                        boolean m_touchFlag = menuButtonRect[i].run(this, true);
                        if (!m_touchFlag) {
                            i++;
                            continue;
                        }
                        int m_materialIndex = menuButtonRect[i].getItemID();
                        // -999 marks an empty recipe slot, so tapping it shows no balloon.
                        if (m_materialIndex != -999) {
                            menuVariableImage[24].enable();
                            menuString[103].enable();
                            // The balloon is centred on the icon and sits 80 pixels above it. Its
                            // x is passed relative to half the screen width, its width is the text
                            // width plus 30, and its height comes from sysImage[34]. The text is
                            // drawn at the balloon's vertical centre.
                            int m_x = menuButtonRect[i].drawX + (menuButtonRect[i].rectWidth >> 1);
                            int m_y = menuButtonRect[i].drawY;
                            if (m_materialIndex >= 0) {
                                menuString[103].changeString(this, gMaterialList.name[m_materialIndex]);
                            } else {
                                menuString[103].changeString(this, gWeaponList.name[(m_materialIndex + 1) * -1]);
                            }
                            GVariableImage image = menuVariableImage[24];
                            int m_imageX = m_x - (g.screenWidth >> 1);
                            image.changeData(this, m_imageX, m_y - 80, 1, (short) (menuString[103].strWidth + 30), (short) sysImage[34].height);
                            menuString[103].drawX = (short) m_x;
                            menuString[103].drawY = (short) (menuVariableImage[24].drawY + (menuVariableImage[24].imageHeightSize >> 1));
                        }
                        break;
                    }
                    if (menuButtonRect[17].run(this, true)) {
                        // Item ID -1 means no weapon has been picked yet, so the tap is ignored.
                        if (menuButtonRect[17].getItemID() != -1) {
                            // Link state 3 is set only for types 0 to 3. An item with an attack
                            // row opens the weapon detail (scene 15), and a skill item opens the
                            // magic detail (scene 16).
                            if (!menuButtonRect[17].linkDrawState[3]) {
                                menuRunSceneKind = 16;
                                menuVariableImage[26].enable();
                                for (i = 0; i < 4; i++) {
                                    menuImageState[i + 160] = true;
                                }
                                for (i = 0; i < 7; i++) {
                                    menuString[i + 105].enable();
                                }
                                setMagicDetailWindow(menuButtonRect[17].getItemID(), 160, 105);
                            } else {
                                menuRunSceneKind = 15;
                                menuVariableImage[25].enable();
                                for (i = 0; i < 4; i++) {
                                    menuImageState[i + 164] = true;
                                }
                                for (i = 0; i < 5; i++) {
                                    menuString[i + 112].enable();
                                }
                                setWeaponDetailWindow(menuButtonRect[17].getItemID(), 164, 112);
                            }
                            // This makes the detail scene ignore the release of the touch that
                            // opened it. Every scene that opens a detail window must set it, or
                            // the window closes on the frame it appears.
                            holdTouchCancelFlag = true;
                            menuRectFlag[0] = true;
                            playSE(0);
                        }
                        // This break leaves the create-tab case, so the list below is not run in
                        // the same frame as a detail-window open.
                        break;
                    }
                    int m_touchKind = menuList[2].run(this, true);
                    if (m_touchKind != -1 && m_touchKind != -2) {
                        // Bits 16 to 19 of the list result give the event type. Type 6 is a
                        // sub-list fold button, type 9 is a row tap inside a sub-list. -1 and -2
                        // mean no event.
                        switch (m_touchKind >> 16 & 0xf) {
                            case 6:
                                {
                                    // The low 12 bits give the button index. Indices 0 to 4 expand
                                    // sub-lists 0 to 4, and 5 to 9 collapse the same sub-lists.
                                    int m_index = m_touchKind & 0xfff;
                                    switch (m_index) {
                                        case 0:
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                            {
                                                menuList[2].otherButton[m_index].disable();
                                                menuList[2].otherButton[m_index + 5].enable();
                                                menuList[2].otherList[m_index].enable();
                                                // Expanding a sub-list pushes every later sub-list,
                                                // its two fold buttons, its header images and its
                                                // label down by this list's scroll length. For
                                                // example, expanding list 1 with length 300 moves
                                                // lists 2 to 4 down 300 and grows the outer scroll
                                                // range by 300.
                                                int m_len = menuList[2].otherList[m_index].getScrollLength();
                                                menuList[2].upDateScrollFlag(m_len);
                                                for (int j = m_index + 1; j < 5; j++) {
                                                    menuList[2].addOtherListScrollData(j, m_len);
                                                    menuList[2].otherButton[j].move(0, m_len);
                                                    menuList[2].otherButton[j + 5].move(0, m_len);
                                                    menuList[2].otherImageDrawY[j] += m_len;
                                                    menuList[2].otherImageDrawY[j + 5] += m_len;
                                                    menuList[2].otherStr[j].drawY += m_len;
                                                }
                                                // Every branch of the fold handling leaves the scene
                                                // switch, so control never falls through into the
                                                // row-tap case below.
                                                break sceneSwitch;
                                            }
                                        case 5:
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                            {
                                                menuList[2].otherButton[m_index].disable();
                                                menuList[2].otherButton[m_index - 5].enable();
                                                menuList[2].otherList[m_index - 5].disable();
                                                // Collapsing must subtract exactly the length that
                                                // expanding added, so all later widgets return to
                                                // their old positions. The offsets are relative and
                                                // would drift if the two lengths differed.
                                                int m_len = menuList[2].otherList[m_index - 5].getScrollLength();
                                                menuList[2].upDateScrollFlag(-m_len);
                                                for (int j = m_index + 1 - 5; j < 5; j++) {
                                                    menuList[2].addOtherListScrollData(j, -m_len);
                                                    menuList[2].otherButton[j].move(0, -m_len);
                                                    menuList[2].otherButton[j + 5].move(0, -m_len);
                                                    menuList[2].otherImageDrawY[j] -= m_len;
                                                    menuList[2].otherImageDrawY[j + 5] -= m_len;
                                                    menuList[2].otherStr[j].drawY -= m_len;
                                                }
                                                break sceneSwitch;
                                            }
                                        default:
                                            break sceneSwitch;
                                    }
                                }
                            case 9:
                                {
                                    // For row taps, bits 20 to 23 give which of the five sub-lists
                                    // was touched and the low 12 bits give the row.
                                    int m_index = m_touchKind >> 20 & 0xf;
                                    m_touchKind &= 0xfff;
                                    // Only one sub-list keeps its highlight. Later scenes find the
                                    // selected weapon by looking for the sub-list whose highlight
                                    // image is enabled, which is why the other four are disabled
                                    // at the end of this case.
                                    menuList[2].otherList[m_index].scrollVariableImage[0].enable();
                                    menuList[2].otherList[m_index].moveListScrollImage((byte) 1, 0, m_touchKind);
                                    int m_weaponIndex = menuList[2].otherList[m_index].getListItemID(m_touchKind);
                                    menuButtonRect[17].setItemID(m_weaponIndex);
                                    menuButtonRect[17].linkString[0].changeString(this, gWeaponList.name[m_weaponIndex]);
                                    menuButtonRect[17].linkString[0].changeStringColor(16777215);
                                    int m_iconID = gWeaponList.iconID[m_weaponIndex];
                                    menuButtonRect[17].changeLinkImage(gSys, 1, menuImage[m_iconID / 16 + 44], m_iconID / 16 + 44 | 0, m_iconID % 4 * 64, m_iconID % 16 / 4 * 64);
                                    menuButtonRect[17].linkDrawState[1] = true;
                                    // Sub-lists 0 to 3 hold weapons with an attack value. Sub-list
                                    // 4 holds skill items, which show the skill name with an icon
                                    // in place of the attack line.
                                    if (m_index < 4) {
                                        menuString[23].changeString(this, gWeaponList.effectText[m_weaponIndex]);
                                        menuString[23].changeStringColor(16777215);
                                        menuImageState[155] = false;
                                        switch (sysSaveData[4]) {
                                            case 0:
                                                menuButtonRect[17].linkString[1].changeString(this, "\u653b\u51fb\u529b");
                                                break;
                                            case 1:
                                                menuButtonRect[17].linkString[1].changeString(this, "Attack Strength");
                                                break;
                                            default:
                                                break;
                                        }
                                        menuButtonRect[17].linkString[1].changeStringColor(16777215);
                                        menuButtonRect[17].linkString[2].changeString(this, String.valueOf(gWeaponList.attack[m_weaponIndex]));
                                        menuButtonRect[17].linkString[2].changeStringColor(16777215);
                                        menuButtonRect[17].linkDrawState[3] = true;
                                    } else {
                                        int m_skillIndex = gSkillList.getIndex(gWeaponList.skillId[m_weaponIndex][0]);
                                        // The two leading full-width spaces leave room for the
                                        // skill icon drawn in slot 155 before the name.
                                        menuString[23].changeString(this, "\u3000\u3000" + gSkillList.name[m_skillIndex]);
                                        menuString[23].changeStringColor(16777215);
                                        menuImageState[155] = true;
                                        menuButtonRect[17].linkString[1].changeString(this, "");
                                        menuButtonRect[17].linkString[1].changeStringColor(16777215);
                                        menuButtonRect[17].linkString[2].changeString(this, "");
                                        menuButtonRect[17].linkString[2].changeStringColor(16777215);
                                        menuButtonRect[17].linkDrawState[3] = false;
                                        int m_skillID = gSkillList.iconID[m_skillIndex];
                                        // A skill iconID packs group times 100 plus a slot number.
                                        // Each group uses two 64-cell sheets of 8 by 8 icons at 64
                                        // pixels. For example, iconID 173 gives group 1 and slot
                                        // 73, so the sheet is 1*2+34+1 = 37, x = 73%8*64 = 64 and
                                        // y = 73%64/8*64 = 64.
                                        int m_iconImage = m_skillID / 100;
                                        m_skillID -= m_iconImage * 100;
                                        menuImageKind[155] = (short) ((m_iconImage << 1) + 34 + m_skillID / 64);
                                        menuImageSrcX[155] = (short) (m_skillID % 8 * 64);
                                        menuImageSrcY[155] = (short) (m_skillID % 64 / 8 * 64);
                                    }
                                    menuString[20].disable();
                                    menuString[21].disable();
                                    menuString[22].disable();
                                    menuImageState[81] = false;
                                    menuImageState[82] = false;
                                    menuImageState[20] = false;
                                    menuImageState[21] = false;
                                    int m_add = 0;
                                    boolean m_createFlag = true;
                                    // A weapon with a prerequisite uses its first recipe slot for
                                    // that weapon, needed once. The material rows then shift one
                                    // slot right through m_add.
                                    if (gWeaponList.prevId[m_weaponIndex] != -1) {
                                        int m_weaponPrevIndex = gWeaponList.getIndex(gWeaponList.prevId[m_weaponIndex]);
                                        // The prerequisite counts as held only while
                                        // saveDataWeapon marks it owned (1). If it is missing, its
                                        // count shows 0 in the shortage colour and creation is
                                        // blocked.
                                        if (saveDataWeapon[m_weaponPrevIndex][0] == 1) {
                                            menuString[25].changeString(this, "1");
                                            menuString[25].changeStringColor(16777215);
                                        } else {
                                            menuString[25].changeString(this, "0");
                                            menuString[25].changeStringColor(11482936);
                                            m_createFlag = false;
                                        }
                                        menuString[26].changeString(this, "1");
                                        menuString[26].changeStringColor(16777215);
                                        m_iconID = gWeaponList.iconID[m_weaponPrevIndex];
                                        menuButtonRect[7].setLinkImageDrawState(1, true);
                                        // Rect item IDs encode what was placed there. Zero or more
                                        // is a material index; a negative value is -(weapon index
                                        // + 1), so weapon index 4 becomes -5; -999 is an empty
                                        // slot. The balloon code decodes this with (id + 1) * -1.
                                        menuButtonRect[7].setItemID((m_weaponPrevIndex + 1) * -1);
                                        menuButtonRect[7].changeLinkImage(gSys, 1, menuImage[m_iconID / 16 + 44], m_iconID / 16 + 44 | 0, m_iconID % 4 * 64, m_iconID % 16 / 4 * 64);
                                        m_add = 1;
                                    }
                                    for (int j = 0; j < 4; j++) {
                                        if (gWeaponList.materialId[m_weaponIndex][j] != -1) {
                                            int m_materialIndex = gMaterialList.getIndex(gWeaponList.materialId[m_weaponIndex][j]);
                                            // Each recipe slot uses three consecutive strings
                                            // starting at 25. The held count is at slot*3+25 and
                                            // the needed count at slot*3+26. For example, material
                                            // 2 after a prerequisite sits in slot 3 and uses
                                            // strings 34 and 35.
                                            menuString[(j + m_add) * 3 + 25].changeString(this, String.valueOf(saveDataMaterial[m_materialIndex][1]));
                                            menuString[(j + m_add) * 3 + 26].changeString(this, String.valueOf(gWeaponList.materialLength[m_weaponIndex][j]));
                                            menuString[(j + m_add) * 3 + 26].changeStringColor(16777215);
                                            // A material is enough when the held count is at least
                                            // the needed count. Any shortage colours the held
                                            // count with the shortage colour and disables the
                                            // create button.
                                            if (gWeaponList.materialLength[m_weaponIndex][j] <= saveDataMaterial[m_materialIndex][1]) {
                                                menuString[(j + m_add) * 3 + 25].changeStringColor(16777215);
                                            } else {
                                                menuString[(j + m_add) * 3 + 25].changeStringColor(11482936);
                                                m_createFlag = false;
                                            }
                                            m_iconID = gMaterialList.iconId[m_materialIndex];
                                            menuButtonRect[j + m_add + 7].setLinkImageDrawState(1, true);
                                            menuButtonRect[j + m_add + 7].setItemID(m_materialIndex);
                                            menuButtonRect[j + m_add + 7].changeLinkImage(gSys, 1, sysImage[m_iconID / 32 + 9], m_iconID / 32 + 9 | 0x100, m_iconID % 8 * 64, m_iconID % 32 / 8 * 64);
                                        } else {
                                            menuString[(j + m_add) * 3 + 25].changeString(this, "--");
                                            menuString[(j + m_add) * 3 + 25].changeStringColor(10658212);
                                            menuString[(j + m_add) * 3 + 26].changeString(this, "--");
                                            menuString[(j + m_add) * 3 + 26].changeStringColor(10658212);
                                            menuButtonRect[j + m_add + 7].setLinkImageDrawState(1, false);
                                            menuButtonRect[j + m_add + 7].setItemID(-999);
                                        }
                                    }
                                    // Without a prerequisite the four materials fill slots 0 to 3
                                    // only. Slot 4 (strings 37 and 38, rect 11) is blanked here so
                                    // it does not keep text from a previously selected weapon.
                                    if (m_add == 0) {
                                        menuString[37].changeString(this, "--");
                                        menuString[37].changeStringColor(10658212);
                                        menuString[38].changeString(this, "--");
                                        menuString[38].changeStringColor(10658212);
                                        menuButtonRect[11].setLinkImageDrawState(1, false);
                                        menuButtonRect[11].setItemID(-999);
                                    }
                                    // Creation is allowed only when the prerequisite, if any, is
                                    // owned and every listed material is held in full.
                                    if (m_createFlag) {
                                        menuButton[12].touchEnable();
                                    } else {
                                        menuButton[12].touchDisable();
                                    }
                                    for (i = 0; i < 5; i++) {
                                        if (m_index != i) {
                                            menuList[2].otherList[i].scrollVariableImage[0].disable();
                                        }
                                    }
                                    break;
                                }
                            default:
                                break;
                        }
                    }
                    break;
                }
            case 1:
                {
                    int i = 0;
                    while (i < useMenuList) {
                        int m_touchKind = menuList[i].run(this, true);
                        // The check m_touchKind < 0 already covers -1 and -2. Only non-negative
                        // results carry a row number in their low 12 bits.
                        if (m_touchKind == -1 || m_touchKind == -2 || m_touchKind < 0) {
                            i++;
                            continue;
                        }
                        m_touchKind &= 0xfff;
                        menuList[i].moveListScrollImage((byte) 1, 0, m_touchKind);
                        // The item ID is read from list 0, so this handler assumes the touched
                        // list is the material list.
                        int m_materialIndex = menuList[0].getListItemID(m_touchKind);
                        menuString[0].changeString(this, gMaterialList.name[m_materialIndex]);
                        materialConvertLength = saveDataMaterial[m_materialIndex][1];
                        switch (sysSaveData[4]) {
                            case 0:
                                menuString[2].changeString(this, String.valueOf(materialConvertLength) + "\u4e2a");
                                break;
                            case 1:
                                menuString[2].changeString(this, String.valueOf(materialConvertLength));
                                break;
                            default:
                                break;
                        }
                        menuString[3].changeString(this, gMaterialList.text[m_materialIndex]);
                        materialConvertLength = 0;
                        menuString[6].changeString(this, String.valueOf(materialConvertLength));
                        if (materialConvertLength > 0 && gMaterialList.getKarmaFlag[m_materialIndex]) {
                            menuButton[3].touchEnable();
                        } else {
                            menuButton[3].touchDisable();
                        }
                        if (!gMaterialList.getKarmaFlag[m_materialIndex]) {
                            menuButton[4].touchDisable();
                            menuButton[5].touchDisable();
                        } else {
                            menuButton[4].touchEnable();
                            menuButton[5].touchEnable();
                        }
                        setMaterialGetButton(6, m_materialIndex);
                        int m_iconID = gMaterialList.iconId[m_materialIndex];
                        menuImageKind[78] = (short) (m_iconID / 32 + 9 | 0x100);
                        menuImageSrcX[78] = (short) (m_iconID % 8 * 64);
                        menuImageSrcY[78] = (short) (m_iconID % 32 / 8 * 64);
                        break;
                    }
                    for (i = 0; i < useMenuButton; i++) {
                        boolean m_touchFlag = menuButton[i].run(this, true);
                        if (i == 0 && !m_touchFlag && PUSH_BACK()) {
                            m_touchFlag = true;
                            playSE(1);
                        }
                        if (m_touchFlag) {
                            buttonSwitch: switch (i) {
                                case 0:
                                    menuInitFlag = true;
                                    menuSceneKind = 0;
                                    return;
                                case 1:
                                    {
                                        menuRunSceneKind = 0;
                                        menuButton[1].setLigtType((byte) 0);
                                        menuButton[2].setLigtType((byte) 1);
                                        menuList[2].enable();
                                        menuButton[12].enable();
                                        menuVariableImage[9].enable();
                                        int j;
                                        for (j = 0; j < 12; j++) {
                                            menuImageState[j + 81] = true;
                                        }
                                        for (j = 0; j < 12; j++) {
                                            menuImageState[j + 20] = true;
                                        }
                                        for (j = 0; j < 19; j++) {
                                            menuString[j + 20].enable();
                                        }
                                        for (j = 0; j < 5; j++) {
                                            menuButtonRect[j + 7].enable();
                                        }
                                        menuButtonRect[17].enable();
                                        for (j = 0; j < 10; j++) {
                                            menuImageState[j + 83] = false;
                                        }
                                        for (j = 0; j < 5; j++) {
                                            menuImageState[(j << 1) + 22] = false;
                                        }
                                        menuList[0].disable();
                                        menuVariableImage[2].disable();
                                        menuImageState[11] = false;
                                        menuImageState[10] = false;
                                        for (j = 0; j < 4; j++) {
                                            menuButton[j + 3].disable();
                                        }
                                        menuImageState[12] = false;
                                        menuImageState[77] = false;
                                        menuImageState[78] = false;
                                        for (j = 0; j < 7; j++) {
                                            menuString[j].disable();
                                        }
                                        // If the skill sub-list (sub-list 4) holds the selection,
                                        // the attack row stays hidden and the skill icon is shown
                                        // when returning to the create tab.
                                        if (menuList[2].otherList[4].scrollVariableImage[0].getEnable()) {
                                            menuButtonRect[17].linkDrawState[3] = false;
                                            menuImageState[155] = true;
                                        }
                                        menuString[20].disable();
                                        menuString[21].disable();
                                        menuString[22].disable();
                                        menuImageState[81] = false;
                                        menuImageState[82] = false;
                                        menuImageState[20] = false;
                                        menuImageState[21] = false;
                                        int m_add = 0;
                                        boolean m_createFlag = true;
                                        int m_weaponIndex = -1;
                                        for (j = 0; j < 5; j++) {
                                            if (menuList[2].otherList[j].scrollVariableImage[0].getEnable()) {
                                                int m_listIndex = menuList[2].otherList[j].getMoveListScrollImage((byte) 1, 0);
                                                m_weaponIndex = menuList[2].otherList[j].getListItemID(m_listIndex);
                                                break;
                                            }
                                        }
                                        if (m_weaponIndex != -1) {
                                            // The recipe panel is recomputed on every return to
                                            // the create tab because holdings may have changed on
                                            // another tab. The rules are the same as for a row
                                            // tap: the prerequisite must be owned and each
                                            // material held in full.
                                            if (gWeaponList.prevId[m_weaponIndex] != -1) {
                                                if (saveDataWeapon[gWeaponList.getIndex(gWeaponList.prevId[m_weaponIndex])][0] == 1) {
                                                    menuString[25].changeString(this, "1");
                                                    menuString[25].changeStringColor(16777215);
                                                } else {
                                                    menuString[25].changeString(this, "0");
                                                    menuString[25].changeStringColor(11482936);
                                                    m_createFlag = false;
                                                }
                                                menuString[26].changeString(this, "1");
                                                menuString[26].changeStringColor(16777215);
                                                m_add = 1;
                                            }
                                            for (j = 0; j < 4; j++) {
                                                if (gWeaponList.materialId[m_weaponIndex][j] != -1) {
                                                    int m_materialIndex = gMaterialList.getIndex(gWeaponList.materialId[m_weaponIndex][j]);
                                                    menuString[(j + m_add) * 3 + 25].changeString(this, String.valueOf(saveDataMaterial[m_materialIndex][1]));
                                                    menuString[(j + m_add) * 3 + 26].changeString(this, String.valueOf(gWeaponList.materialLength[m_weaponIndex][j]));
                                                    menuString[(j + m_add) * 3 + 26].changeStringColor(16777215);
                                                    if (gWeaponList.materialLength[m_weaponIndex][j] <= saveDataMaterial[m_materialIndex][1]) {
                                                        menuString[(j + m_add) * 3 + 25].changeStringColor(16777215);
                                                    } else {
                                                        menuString[(j + m_add) * 3 + 25].changeStringColor(11482936);
                                                        m_createFlag = false;
                                                    }
                                                } else {
                                                    menuString[(j + m_add) * 3 + 25].changeString(this, "--");
                                                    menuString[(j + m_add) * 3 + 25].changeStringColor(10658212);
                                                    menuString[(j + m_add) * 3 + 26].changeString(this, "--");
                                                    menuString[(j + m_add) * 3 + 26].changeStringColor(10658212);
                                                }
                                            }
                                            if (m_add == 0) {
                                                menuString[37].changeString(this, "--");
                                                menuString[37].changeStringColor(10658212);
                                                menuString[38].changeString(this, "--");
                                                menuString[38].changeStringColor(10658212);
                                            }
                                            if (m_createFlag) {
                                                menuButton[12].touchEnable();
                                            } else {
                                                menuButton[12].touchDisable();
                                            }
                                            changeCreateListStringColor();
                                        }
                                        break;
                                    }
                                case 3:
                                    {
                                        menuRunSceneKind = 4;
                                        int m_listIndex = menuList[0].getMoveListScrollImage((byte) 1, 0);
                                        int m_materialIndex = menuList[0].getListItemID(m_listIndex);
                                        menuString[12].changeString(this, gMaterialList.name[m_materialIndex]);
                                        switch (sysSaveData[4]) {
                                            case 0:
                                                menuString[14].changeString(this, String.valueOf(materialConvertLength) + "\u4e2a");
                                                break;
                                            case 1:
                                                menuString[14].changeString(this, String.valueOf(materialConvertLength));
                                                break;
                                            default:
                                                break;
                                        }
                                        menuString[16].changeString(this, String.valueOf(gMaterialList.karma0[m_materialIndex] * materialConvertLength));
                                        menuString[17].changeString(this, String.valueOf(gMaterialList.karma1[m_materialIndex] * materialConvertLength));
                                        menuString[18].changeString(this, String.valueOf(gMaterialList.karma2[m_materialIndex] * materialConvertLength));
                                        menuString[19].changeString(this, String.valueOf(gMaterialList.karma3[m_materialIndex] * materialConvertLength));
                                        int m_iconID = gMaterialList.iconId[m_materialIndex];
                                        menuImageKind[80] = (short) (m_iconID / 32 + 9 | 0x100);
                                        menuImageSrcX[80] = (short) (m_iconID % 8 * 64);
                                        menuImageSrcY[80] = (short) (m_iconID % 32 / 8 * 64);
                                        menuRectFlag[0] = true;
                                        menuVariableImage[7].enable();
                                        menuVariableImage[8].enable();
                                        menuButton[10].enable();
                                        menuButton[11].enable();
                                        int j;
                                        for (j = 0; j < 5; j++) {
                                            menuImageState[j + 15] = true;
                                        }
                                        menuImageState[79] = true;
                                        menuImageState[80] = true;
                                        for (j = 0; j < 9; j++) {
                                            menuString[j + 11].enable();
                                        }
                                        break;
                                    }
                                case 4:
                                    {
                                        int m_listIndex = menuList[0].getMoveListScrollImage((byte) 1, 0);
                                        int m_materialIndex = menuList[0].getListItemID(m_listIndex);
                                        // The + button stops at the held amount, so the conversion
                                        // can never deduct more than is owned.
                                        if (materialConvertLength < saveDataMaterial[m_materialIndex][1]) {
                                            materialConvertLength++;
                                            menuString[6].changeString(this, String.valueOf(materialConvertLength));
                                            if (materialConvertLength > 0 && gMaterialList.getKarmaFlag[m_materialIndex]) {
                                                menuButton[3].touchEnable();
                                                break;
                                            }
                                            menuButton[3].touchDisable();
                                        }
                                        break;
                                    }
                                case 5:
                                    {
                                        int m_listIndex = menuList[0].getMoveListScrollImage((byte) 1, 0);
                                        int m_materialIndex = menuList[0].getListItemID(m_listIndex);
                                        // The - button stops at 0. The convert button stays
                                        // enabled only while the count is positive and the
                                        // material carries the karma flag.
                                        if (materialConvertLength > 0) {
                                            materialConvertLength--;
                                            menuString[6].changeString(this, String.valueOf(materialConvertLength));
                                            if (materialConvertLength > 0 && gMaterialList.getKarmaFlag[m_materialIndex]) {
                                                menuButton[3].touchEnable();
                                                break;
                                            }
                                            menuButton[3].touchDisable();
                                        }
                                        break;
                                    }
                                case 6:
                                    {
                                        menuRunSceneKind = 2;
                                        menuRectFlag[0] = true;
                                        int j;
                                        for (j = 0; j < 3; j++) {
                                            menuVariableImage[j + 3].enable();
                                        }
                                        menuButton[7].enable();
                                        menuList[1].enable();
                                        menuString[7].enable();
                                        int m_listIndex = menuList[0].getMoveListScrollImage((byte) 1, 0);
                                        int m_materialIndex = menuList[0].getListItemID(m_listIndex);
                                        int m_materialGetLength = 0;
                                        int m_count = 0;
                                        // area list ends at kind 99
                                        while (true) {
                                            // Each material lists the area kinds where it can be
                                            // found. One row is added per kind, taken from the
                                            // first of the 17 area table rows with that kind whose
                                            // two event flags (columns 3 and 4) are both set.
                                            // Areas not yet unlocked are skipped, and the list may
                                            // end up empty.
                                            int m_areaKind = gMaterialList.getAreaKind[m_materialIndex][m_count];
                                            if (m_areaKind == 99) {
                                                menuList[1].changeListLength(m_materialGetLength);
                                                menuList[1].moveListScrollImage((byte) 1, 0, 0);
                                                menuList[1].initScroll();
                                                menuList[1].run(this, true);
                                                // After the list is built, its length is fixed, the
                                                // selection resets to row 0, and one run call lays
                                                // it out. The labeled break is the only way out of
                                                // the loop, so this case never falls into the
                                                // upgrade-tab case below.
                                                break buttonSwitch;
                                            }
                                            j = 0;
                                            while (j < 17) {
                                                if (setAreaData[j][0] != m_areaKind
                                                        || !gEvt.checkFlag(setAreaData[j][3])
                                                        || !gEvt.checkFlag(setAreaData[j][4])) {
                                                    j++;
                                                    continue;
                                                }
                                                menuList[1].changeListStr(m_materialGetLength, 0, this, setAreaDataString[j][0]);
                                                menuList[1].entryListData(m_materialGetLength, m_areaKind, false);
                                                // Area kinds start at 1, and their icons sit 4 per
                                                // row in 64-pixel cells. For example, kind 6 gives
                                                // cell 5, x = 64 and y = 64.
                                                int m_areaIconKind = setAreaData[j][0] - 1;
                                                menuList[1].changeListImage(m_materialGetLength, 1, 11, m_areaIconKind % 4 * 64, m_areaIconKind / 4 * 64, 64, 64, 64, 64);
                                                m_materialGetLength++;
                                                break;
                                            }
                                            m_count++;
                                        }
                                    }
                                case 17:
                                    {
                                        menuRunSceneKind = 8;
                                        menuButton[1].setLigtType((byte) 1);
                                        menuButton[2].setLigtType((byte) 1);
                                        menuButton[17].setLigtType((byte) 0);
                                        menuVariableImage[14].enable();
                                        menuVariableImage[15].enable();
                                        menuString[53].enable();
                                        for (i = 0; i < 7; i++) {
                                            menuImageState[i + 108] = true;
                                            menuImageState[i + 115] = true;
                                            menuString[i + 54].enable();
                                            menuString[i + 61].enable();
                                        }
                                        menuList[3].enable();
                                        menuVariableImage[0].disable();
                                        menuVariableImage[1].disable();
                                        menuList[0].disable();
                                        menuVariableImage[2].disable();
                                        menuImageState[11] = false;
                                        menuImageState[10] = false;
                                        int j;
                                        for (j = 0; j < 4; j++) {
                                            menuButton[j + 3].disable();
                                        }
                                        menuImageState[12] = false;
                                        menuImageState[77] = false;
                                        menuImageState[78] = false;
                                        for (j = 0; j < 7; j++) {
                                            menuString[j].disable();
                                        }
                                        int m_touchKind = menuList[3].getMoveListScrollImage((byte) 1, 0);
                                        int m_weaponIndex = menuList[3].getListItemID(m_touchKind);
                                        byte m_level = saveDataWeapon[m_weaponIndex][1];
                                        int m_value = gHajun.getHajunAttack(saveDataHajun, gGrowList);
                                        m_value += gWeaponList.getWeaponAttackLevelUp(m_weaponIndex, saveDataWeapon[m_weaponIndex][1]);
                                        if (m_value > 9999) {
                                            m_value = 9999;
                                        }
                                        menuString[64].changeString(this, String.valueOf(m_value));
                                        m_value = gHajun.getHajunCritical();
                                        m_value += gWeaponList.criticalRate[m_weaponIndex];
                                        if (m_value > 100) {
                                            m_value = 100;
                                        }
                                        menuString[67].changeString(this, String.valueOf(m_value));
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                    }
                    break;
                }
            case 2:
                {
                    boolean m_backButtonFlag = false;
                    if (PUSH_BACK()) {
                        m_backButtonFlag = true;
                        playSE(1);
                    }
                    // In the area list, button 0 and the back key close only the list and return
                    // to the materials tab; they do not close the menu.
                    if (!menuButton[0].run(this, true) && !m_backButtonFlag) {
                        if (menuButton[7].run(this, true)) {
                            menuRunSceneKind = 3;
                            menuVariableImage[6].enable();
                            menuRectFlag[1] = true;
                            menuButton[8].enable();
                            menuButton[9].enable();
                            menuImageState[13] = true;
                            menuImageState[14] = true;
                            menuImageState[158] = true;
                            menuImageState[159] = true;
                            int j;
                            for (j = 0; j < 3; j++) {
                                menuString[j + 8].enable();
                            }
                            menuRectFlag[0] = false;
                            int m_listIndex = menuList[1].getMoveListScrollImage((byte) 1, 0);
                            int m_areaId = menuList[1].getListItemID(m_listIndex);
                            j = 0;
                            while (j < 17) {
                                if (setAreaData[j][0] != m_areaId) {
                                    j++;
                                    continue;
                                }
                                menuString[9].changeString(this, setAreaDataString[j][0]);
                                int m_areaIconKind = setAreaData[j][0] - 1;
                                menuImageSrcX[159] = (short) (m_areaIconKind % 4 * 64);
                                menuImageSrcY[159] = (short) (m_areaIconKind / 4 * 64);
                                break;
                            }
                            allMapPosKind = (byte) m_areaId;
                            break;
                        }
                        int m_touchKind = menuList[1].run(this, true);
                        // Any negative result, including -1 and -2, means no row was tapped.
                        // Otherwise the low 12 bits give the row.
                        if (m_touchKind != -1 && m_touchKind != -2 && m_touchKind >= 0) {
                            menuList[1].moveListScrollImage((byte) 1, 0, m_touchKind & 0xfff);
                        }
                        break;
                    }
                    menuRunSceneKind = 1;
                    menuRectFlag[0] = false;
                    for (int j = 0; j < 3; j++) {
                        menuVariableImage[j + 3].disable();
                    }
                    menuButton[7].disable();
                    menuList[1].disable();
                    menuString[7].disable();
                    break;
                }
            case 3:
                {
                    if (menuButton[8].run(this, true)) {
                        for (int i = 0; i < 17; i++) {
                            // If no area row matches, allMapPosIndex keeps the value it had
                            // before.
                            if (allMapPosKind == setAreaData[i][0]) {
                                allMapPosIndex = (byte) i;
                                break;
                            }
                        }
                        // Area kinds 1 to 7 store kind * 256 (for example, kind 3 gives 768). Kind
                        // 8 stores 3072, and any other kind stores 0.
                        switch (setAreaData[allMapPosIndex][0]) {
                            case 1:
                                saveDataHajun[55] = 256;
                                break;
                            case 2:
                                saveDataHajun[55] = 512;
                                break;
                            case 3:
                                saveDataHajun[55] = 768;
                                break;
                            case 4:
                                saveDataHajun[55] = 1024;
                                break;
                            case 5:
                                saveDataHajun[55] = 1280;
                                break;
                            case 6:
                                saveDataHajun[55] = 1536;
                                break;
                            case 7:
                                saveDataHajun[55] = 1792;
                                break;
                            case 8:
                                saveDataHajun[55] = 3072;
                                break;
                            default:
                                saveDataHajun[55] = 0;
                                break;
                        }
                        // Column 6 of the area row gives the background kind used once scene 19
                        // starts.
                        bgChangeKind = (byte) setAreaData[allMapPosIndex][6];
                        // Save flag 0 is raised and the menu is left for scene 19, with
                        // menuInitFlag set so the next scene sets itself up first.
                        setAutoSaveFlag(0);
                        menuInitFlag = true;
                        menuSceneKind = 19;
                        break;
                    }
                    // a released touch outside the window closes it
                    boolean m_checkFlag = false;
                    // The rectangle reaches past any screen edge, so this is true while any touch
                    // is held and fills menuRunTouchVector with its position. The frame after
                    // release sets m_checkFlag once, so a window closes on release and not on
                    // press.
                    if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                        menuRunTouchFlag = true;
                    } else if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                    if (m_checkFlag) {
                        // This moves the last touch point into menu coordinates before it is
                        // tested against the window bounds. The window draw positions do not
                        // include the screen offset.
                        menuRunTouchVector.sub(LEFT_X, TOP_Y);
                        // A release inside the window's own rectangle does not close it; the edges
                        // count as inside.
                        if (menuRunTouchVector.x <= menuVariableImage[6].drawX + menuVariableImage[6].imageWidthSize
                                && menuRunTouchVector.x >= menuVariableImage[6].drawX && menuRunTouchVector.y
                                <= menuVariableImage[6].drawY + menuVariableImage[6].imageHeightSize
                                && menuRunTouchVector.y >= menuVariableImage[6].drawY) {
                            m_checkFlag = false;
                        }
                    }
                    // The back key counts as an outside tap and always closes this confirm window.
                    if (PUSH_BACK()) {
                        m_checkFlag = true;
                    }
                    if (!menuButton[0].run(this, true) && !menuButton[9].run(this, true) && !m_checkFlag) {
                        break;
                    }
                    menuRunSceneKind = 2;
                    // Without touch input only the cancel sound is dropped. The scene has already
                    // been switched above and still closes.
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuVariableImage[6].disable();
                    menuRectFlag[1] = false;
                    menuButton[8].disable();
                    menuButton[9].disable();
                    menuImageState[13] = false;
                    menuImageState[14] = false;
                    menuImageState[158] = false;
                    menuImageState[159] = false;
                    for (int j = 0; j < 3; j++) {
                        menuString[j + 8].disable();
                    }
                    menuRectFlag[0] = true;
                    break;
                }
            case 4:
                {
                    boolean m_checkFlag = false;
                    if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                        menuRunTouchFlag = true;
                    } else if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                    if (m_checkFlag) {
                        menuRunTouchVector.sub(LEFT_X, TOP_Y);
                        if (menuRunTouchVector.x <= menuVariableImage[7].drawX + menuVariableImage[7].imageWidthSize
                                && menuRunTouchVector.x >= menuVariableImage[7].drawX && menuRunTouchVector.y
                                <= menuVariableImage[7].drawY + menuVariableImage[7].imageHeightSize
                                && menuRunTouchVector.y >= menuVariableImage[7].drawY) {
                            m_checkFlag = false;
                        }
                    }
                    boolean m_convertFlag = false;
                    if (menuButton[10].run(this, true)) {
                        m_convertFlag = true;
                    }
                    if (PUSH_BACK()) {
                        m_checkFlag = true;
                    }
                    if (!menuButton[0].run(this, true) && !menuButton[11].run(this, true) && !m_convertFlag
                            && !m_checkFlag) {
                        break;
                    }
                    menuRunSceneKind = 1;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    if (m_convertFlag) {
                        int m_listIndex = menuList[0].getMoveListScrollImage((byte) 1, 0);
                        int m_materialIndex = menuList[0].getListItemID(m_listIndex);
                        // The karma gained is the per-unit karma of each kind times the chosen
                        // count. Each counter is clamped to 99999999 so it fits the eight display
                        // digits.
                        saveDataKarma[0] += gMaterialList.karma0[m_materialIndex] * materialConvertLength;
                        saveDataKarma[1] += gMaterialList.karma1[m_materialIndex] * materialConvertLength;
                        saveDataKarma[2] += gMaterialList.karma2[m_materialIndex] * materialConvertLength;
                        saveDataKarma[3] += gMaterialList.karma3[m_materialIndex] * materialConvertLength;
                        int i;
                        for (i = 0; i < 4; i++) {
                            if (saveDataKarma[i] > 99999999) {
                                saveDataKarma[i] = 99999999;
                            }
                        }
                        // Achievement 0 adds up all four karma kinds together. It is clamped after
                        // each addition so it stays at 99999999 instead of growing past eight
                        // digits.
                        saveDataAchievementData[0] += gMaterialList.karma0[m_materialIndex] * materialConvertLength;
                        if (saveDataAchievementData[0] > 99999999) {
                            saveDataAchievementData[0] = 99999999;
                        }
                        saveDataAchievementData[0] += gMaterialList.karma1[m_materialIndex] * materialConvertLength;
                        if (saveDataAchievementData[0] > 99999999) {
                            saveDataAchievementData[0] = 99999999;
                        }
                        saveDataAchievementData[0] += gMaterialList.karma2[m_materialIndex] * materialConvertLength;
                        if (saveDataAchievementData[0] > 99999999) {
                            saveDataAchievementData[0] = 99999999;
                        }
                        saveDataAchievementData[0] += gMaterialList.karma3[m_materialIndex] * materialConvertLength;
                        if (saveDataAchievementData[0] > 99999999) {
                            saveDataAchievementData[0] = 99999999;
                        }
                        // The converted count is removed from holdings. It never goes below zero
                        // because the count was bounded by the held amount when it was chosen.
                        saveDataMaterial[m_materialIndex][1] -= materialConvertLength;
                        setAutoSaveFlag(3);
                        setAutoSaveFlag(4);
                        menuString[0].changeString(this, gMaterialList.name[m_materialIndex]);
                        // The field briefly holds the new held count only to print it. It is then
                        // reset to 0 so the selection count starts fresh.
                        materialConvertLength = saveDataMaterial[m_materialIndex][1];
                        switch (sysSaveData[4]) {
                            case 0:
                                menuString[2].changeString(this, String.valueOf(materialConvertLength) + "\u4e2a");
                                break;
                            case 1:
                                menuString[2].changeString(this, String.valueOf(materialConvertLength));
                                break;
                            default:
                                break;
                        }
                        menuString[3].changeString(this, gMaterialList.text[m_materialIndex]);
                        materialConvertLength = 0;
                        menuString[6].changeString(this, String.valueOf(materialConvertLength));
                        int m_listLength = menuList[0].getListLength();
                        int m_searchStart = 0;
                        int j;
                        for (j = 0; j < m_listLength; j++) {
                            for (int k = m_searchStart; k < 121; k++) {
                                if (saveDataMaterial[k][0] != 0 && !gMaterialList.name[k].equals("-1")) {
                                    menuList[0].changeListLinkString((byte) 5, j, 0, 0, this, String.valueOf(saveDataMaterial[k][1]));
                                    m_searchStart = k + 1;
                                    break;
                                }
                            }
                        }
                        if (materialConvertLength > 0 && gMaterialList.getKarmaFlag[m_materialIndex]) {
                            menuButton[3].touchEnable();
                        } else {
                            menuButton[3].touchDisable();
                        }
                        if (!gMaterialList.getKarmaFlag[m_materialIndex]) {
                            menuButton[4].touchDisable();
                            menuButton[5].touchDisable();
                        } else {
                            menuButton[4].touchEnable();
                            menuButton[5].touchEnable();
                        }
                        // karma counters: 8 digits each, leading zeros hidden
                        int m_karmaStartNo = 39;
                        // Counter i uses image slots 63 - 8*i up to 70 - 8*i, so counter 0 uses 63
                        // to 70 and counter 3 uses 39 to 46. j = 0 is the lowest digit and is
                        // always drawn, so a value of 0 still shows one "0". Each digit picks a
                        // 12-pixel-wide cell.
                        for (i = 0; i < 4; i++) {
                            int m_karmaLength = saveDataKarma[i];
                            for (j = 0; j < 8; j++) {
                                int m_karmaIndex = 24 - (i << 3) + m_karmaStartNo + j;
                                // Digits are hidden only once the remaining value is 0, so zeros
                                // inside a number still show. For example, 305 shows 5, 0 and 3,
                                // and hides the five higher places.
                                if (j != 0 && m_karmaLength == 0) {
                                    menuImageState[m_karmaIndex] = false;
                                } else {
                                    menuImageState[m_karmaIndex] = true;
                                    menuImageSrcX[m_karmaIndex] = (short) (m_karmaLength % 10 * 12);
                                    m_karmaLength /= 10;
                                }
                            }
                        }
                        playSE(11);
                    }
                    menuRectFlag[0] = false;
                    menuVariableImage[7].disable();
                    menuVariableImage[8].disable();
                    menuButton[10].disable();
                    menuButton[11].disable();
                    int j;
                    for (j = 0; j < 5; j++) {
                        menuImageState[j + 15] = false;
                    }
                    menuImageState[79] = false;
                    menuImageState[80] = false;
                    for (j = 0; j < 9; j++) {
                        menuString[j + 11].disable();
                    }
                    break;
                }
            case 5:
                {
                    int i = 12;
                    while (i < 17) {
                        boolean m_touchFlag = menuButtonRect[i].run(this, true);
                        if (!m_touchFlag) {
                            i++;
                            continue;
                        }
                        int m_materialIndex = menuButtonRect[i].getItemID();
                        if (m_materialIndex != -999) {
                            menuVariableImage[24].enable();
                            menuString[103].enable();
                            int m_x = menuButtonRect[i].drawX + (menuButtonRect[i].rectWidth >> 1);
                            int m_y = menuButtonRect[i].drawY;
                            if (m_materialIndex >= 0) {
                                menuString[103].changeString(this, gMaterialList.name[m_materialIndex]);
                            } else {
                                menuString[103].changeString(this, gWeaponList.name[(m_materialIndex + 1) * -1]);
                            }
                            GVariableImage image = menuVariableImage[24];
                            int m_imageX = m_x - (g.screenWidth >> 1);
                            image.changeData(this, m_imageX, m_y - 80, 1, (short) (menuString[103].strWidth + 30), (short) sysImage[34].height);
                            menuString[103].drawX = (short) m_x;
                            menuString[103].drawY = (short) (menuVariableImage[24].drawY + (menuVariableImage[24].imageHeightSize >> 1));
                        }
                        break;
                    }
                    if (menuButton[13].run(this, true)) {
                        menuRunSceneKind = 7;
                        menuRunTouchFlag = false;
                        menuRectFlag[1] = true;
                        menuVariableImage[13].enable();
                        menuString[51].enable();
                        menuString[52].enable();
                        menuButton[16].enable();
                        for (i = 0; i < 6; i++) {
                            menuImageState[i + 71] = true;
                        }
                        menuImageState[105] = true;
                        menuImageState[106] = true;
                        // The result window is on the second layer (menuRectFlag[1]), so the first
                        // layer is cleared while the create confirm widgets are torn down.
                        menuRectFlag[0] = false;
                        menuVariableImage[10].disable();
                        menuVariableImage[11].disable();
                        menuButton[13].disable();
                        menuButton[14].disable();
                        int j;
                        for (j = 0; j < 12; j++) {
                            menuImageState[j + 93] = false;
                        }
                        menuImageState[156] = false;
                        for (j = 0; j < 7; j++) {
                            menuImageState[j + 32] = false;
                        }
                        for (j = 0; j < 11; j++) {
                            menuString[j + 39].disable();
                        }
                        for (j = 0; j < 5; j++) {
                            menuButtonRect[j + 12].disable();
                        }
                        int m_weaponIndex = 0;
                        int m_type = 0;
                        for (j = 0; j < 5; j++) {
                            if (menuList[2].otherList[j].scrollVariableImage[0].getEnable()) {
                                int m_listIndex = menuList[2].otherList[j].getMoveListScrollImage((byte) 1, 0);
                                m_weaponIndex = menuList[2].otherList[j].getListItemID(m_listIndex);
                                m_type = j;
                                break;
                            }
                        }
                        // Creating marks the weapon owned at level 0.
                        saveDataWeapon[m_weaponIndex][0] = 1;
                        saveDataWeapon[m_weaponIndex][1] = 0;
                        menuString[52].changeString(this, gWeaponList.name[m_weaponIndex]);
                        int m_iconID = gWeaponList.iconID[m_weaponIndex];
                        menuImageKind[106] = (short) (m_iconID / 16 + 44);
                        menuImageSrcX[106] = (short) (m_iconID % 4 * 64);
                        menuImageSrcY[106] = (short) (m_iconID % 16 / 4 * 64);
                        // Creating from a prerequisite consumes it. The prerequisite becomes
                        // unowned, and if it was equipped in this type's slot (saveDataHajun index
                        // type + 6), the new weapon's id replaces it so the slot never points at a
                        // weapon no longer owned.
                        if (gWeaponList.prevId[m_weaponIndex] != -1) {
                            int m_prevIndex = gWeaponList.getIndex(gWeaponList.prevId[m_weaponIndex]);
                            saveDataWeapon[m_prevIndex][0] = 0;
                            if (saveDataHajun[m_type + 6] == gWeaponList.prevId[m_weaponIndex]) {
                                saveDataHajun[m_type + 6] = gWeaponList.id[m_weaponIndex];
                            }
                        }
                        // The full creation amounts are deducted here. No bound check is repeated;
                        // this relies on the create button having been disabled whenever any
                        // amount was short.
                        for (j = 0; j < 4; j++) {
                            if (gWeaponList.materialId[m_weaponIndex][j] != -1) {
                                int m_length = gWeaponList.materialLength[m_weaponIndex][j];
                                int m_materialIndex = gMaterialList.getIndex(gWeaponList.materialId[m_weaponIndex][j]);
                                saveDataMaterial[m_materialIndex][1] -= m_length;
                            }
                        }
                        // Save flags 0, 1 and 4 are raised together so the equipment, weapon and
                        // material changes are stored as one update.
                        setAutoSaveFlag(0);
                        setAutoSaveFlag(1);
                        setAutoSaveFlag(4);
                        playSE(9);
                        break;
                    }
                    boolean m_checkFlag = false;
                    if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                        menuRunTouchFlag = true;
                    } else if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                    if (m_checkFlag) {
                        menuRunTouchVector.sub(LEFT_X, TOP_Y);
                        if (menuRunTouchVector.x <= menuVariableImage[10].drawX + menuVariableImage[10].imageWidthSize
                                && menuRunTouchVector.x >= menuVariableImage[10].drawX && menuRunTouchVector.y
                                <= menuVariableImage[10].drawY + menuVariableImage[10].imageHeightSize
                                && menuRunTouchVector.y >= menuVariableImage[10].drawY) {
                            m_checkFlag = false;
                        }
                    }
                    if (PUSH_BACK()) {
                        m_checkFlag = true;
                    }
                    if (!menuButton[0].run(this, true) && !menuButton[14].run(this, true) && !m_checkFlag) {
                        break;
                    }
                    menuRunSceneKind = 0;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = false;
                    menuVariableImage[10].disable();
                    menuVariableImage[11].disable();
                    menuButton[13].disable();
                    menuButton[14].disable();
                    int j;
                    for (j = 0; j < 12; j++) {
                        menuImageState[j + 93] = false;
                    }
                    menuImageState[156] = false;
                    for (j = 0; j < 7; j++) {
                        menuImageState[j + 32] = false;
                    }
                    for (j = 0; j < 11; j++) {
                        menuString[j + 39].disable();
                    }
                    for (j = 0; j < 5; j++) {
                        menuButtonRect[j + 12].disable();
                    }
                    break;
                }
            case 6:
                {
                    boolean m_checkFlag = false;
                    if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                        menuRunTouchFlag = true;
                    } else if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                    if (m_checkFlag) {
                        menuRunTouchVector.sub(LEFT_X, TOP_Y);
                        if (menuRunTouchVector.x <= menuVariableImage[12].drawX + menuVariableImage[12].imageWidthSize
                                && menuRunTouchVector.x >= menuVariableImage[12].drawX && menuRunTouchVector.y
                                <= menuVariableImage[12].drawY + menuVariableImage[12].imageHeightSize
                                && menuRunTouchVector.y >= menuVariableImage[12].drawY) {
                            m_checkFlag = false;
                        }
                    }
                    if (PUSH_BACK()) {
                        m_checkFlag = true;
                    }
                    if (!menuButton[0].run(this, true) && !menuButton[15].run(this, true) && !m_checkFlag) {
                        break;
                    }
                    menuRunSceneKind = 0;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = false;
                    menuVariableImage[12].disable();
                    menuString[50].disable();
                    menuButton[15].disable();
                    break;
                }
            case 7:
                {
                    boolean m_checkFlag = false;
                    if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                        menuRunTouchFlag = true;
                    } else if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                    if (m_checkFlag) {
                        menuRunTouchVector.sub(LEFT_X, TOP_Y);
                        if (menuRunTouchVector.x <= menuVariableImage[13].drawX + menuVariableImage[13].imageWidthSize
                                && menuRunTouchVector.x >= menuVariableImage[13].drawX && menuRunTouchVector.y
                                <= menuVariableImage[13].drawY + menuVariableImage[13].imageHeightSize
                                && menuRunTouchVector.y >= menuVariableImage[13].drawY) {
                            m_checkFlag = false;
                        }
                    }
                    // The creation result has no back-key path. It closes only through its OK
                    // button or a release outside the window, and it plays sound 0 in place of the
                    // cancel sound.
                    if (!menuButton[16].run(this, true) && !m_checkFlag) {
                        break;
                    }
                    menuRunSceneKind = 0;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(0);
                    }
                    menuRectFlag[1] = false;
                    menuVariableImage[13].disable();
                    menuString[51].disable();
                    menuString[52].disable();
                    menuButton[16].disable();
                    for (int i = 0; i < 6; i++) {
                        menuImageState[i + 71] = false;
                    }
                    menuImageState[105] = false;
                    menuImageState[106] = false;
                    // The recipe panel is recomputed after a creation because material counts and
                    // prerequisite ownership have just changed. The upgrade list is rebuilt but
                    // left disabled, because the create tab is still active.
                    int m_add = 0;
                    boolean m_createFlag = true;
                    int m_weaponIndex = -1;
                    int j;
                    for (j = 0; j < 5; j++) {
                        if (menuList[2].otherList[j].scrollVariableImage[0].getEnable()) {
                            int m_listIndex = menuList[2].otherList[j].getMoveListScrollImage((byte) 1, 0);
                            m_weaponIndex = menuList[2].otherList[j].getListItemID(m_listIndex);
                            break;
                        }
                    }
                    if (m_weaponIndex != -1) {
                        if (gWeaponList.prevId[m_weaponIndex] != -1) {
                            if (saveDataWeapon[gWeaponList.getIndex(gWeaponList.prevId[m_weaponIndex])][0] == 1) {
                                menuString[25].changeString(this, "1");
                                menuString[25].changeStringColor(16777215);
                            } else {
                                menuString[25].changeString(this, "0");
                                menuString[25].changeStringColor(11482936);
                                m_createFlag = false;
                            }
                            menuString[26].changeString(this, "1");
                            menuString[26].changeStringColor(16777215);
                            m_add = 1;
                        }
                        for (j = 0; j < 4; j++) {
                            if (gWeaponList.materialId[m_weaponIndex][j] != -1) {
                                int m_materialIndex = gMaterialList.getIndex(gWeaponList.materialId[m_weaponIndex][j]);
                                menuString[(j + m_add) * 3 + 25].changeString(this, String.valueOf(saveDataMaterial[m_materialIndex][1]));
                                menuString[(j + m_add) * 3 + 26].changeString(this, String.valueOf(gWeaponList.materialLength[m_weaponIndex][j]));
                                menuString[(j + m_add) * 3 + 26].changeStringColor(16777215);
                                if (gWeaponList.materialLength[m_weaponIndex][j] <= saveDataMaterial[m_materialIndex][1]) {
                                    menuString[(j + m_add) * 3 + 25].changeStringColor(16777215);
                                } else {
                                    menuString[(j + m_add) * 3 + 25].changeStringColor(11482936);
                                    m_createFlag = false;
                                }
                            } else {
                                menuString[(j + m_add) * 3 + 25].changeString(this, "--");
                                menuString[(j + m_add) * 3 + 25].changeStringColor(10658212);
                                menuString[(j + m_add) * 3 + 26].changeString(this, "--");
                                menuString[(j + m_add) * 3 + 26].changeStringColor(10658212);
                            }
                        }
                        if (m_add == 0) {
                            menuString[37].changeString(this, "--");
                            menuString[37].changeStringColor(10658212);
                            menuString[38].changeString(this, "--");
                            menuString[38].changeStringColor(10658212);
                        }
                        if (m_createFlag) {
                            menuButton[12].touchEnable();
                        } else {
                            menuButton[12].touchDisable();
                        }
                        gameMenuSetBulidList(3);
                        menuList[3].disable();
                        changeCreateListStringColor();
                    }
                    break;
                }
            case 8:
                {
                    int i;
                    for (i = 0; i < useMenuButton; i++) {
                        boolean m_touchFlag = menuButton[i].run(this, true);
                        if (i == 0 && !m_touchFlag && PUSH_BACK()) {
                            m_touchFlag = true;
                            playSE(1);
                        }
                        if (m_touchFlag) {
                            switch (i) {
                                case 0:
                                    menuInitFlag = true;
                                    menuSceneKind = 0;
                                    return;
                                case 1:
                                    {
                                        menuRunSceneKind = 0;
                                        menuButton[1].setLigtType((byte) 0);
                                        menuButton[2].setLigtType((byte) 1);
                                        menuButton[17].setLigtType((byte) 1);
                                        menuVariableImage[0].enable();
                                        menuVariableImage[1].enable();
                                        menuList[2].enable();
                                        menuButton[12].enable();
                                        menuVariableImage[9].enable();
                                        int j;
                                        for (j = 0; j < 12; j++) {
                                            menuImageState[j + 81] = true;
                                        }
                                        for (j = 0; j < 12; j++) {
                                            menuImageState[j + 20] = true;
                                        }
                                        for (j = 0; j < 19; j++) {
                                            menuString[j + 20].enable();
                                        }
                                        for (j = 0; j < 5; j++) {
                                            menuButtonRect[j + 7].enable();
                                        }
                                        menuButtonRect[17].enable();
                                        for (j = 0; j < 10; j++) {
                                            menuImageState[j + 83] = false;
                                        }
                                        for (j = 0; j < 5; j++) {
                                            menuImageState[(j << 1) + 22] = false;
                                        }
                                        menuVariableImage[14].disable();
                                        menuVariableImage[15].disable();
                                        menuString[53].disable();
                                        for (i = 0; i < 7; i++) {
                                            menuImageState[i + 108] = false;
                                            menuImageState[i + 115] = false;
                                            menuString[i + 54].disable();
                                            menuString[i + 61].disable();
                                        }
                                        menuList[3].disable();
                                        if (menuList[2].otherList[4].scrollVariableImage[0].getEnable()) {
                                            menuButtonRect[17].linkDrawState[3] = false;
                                            menuImageState[155] = true;
                                        }
                                        menuString[20].disable();
                                        menuString[21].disable();
                                        menuString[22].disable();
                                        menuImageState[81] = false;
                                        menuImageState[82] = false;
                                        menuImageState[20] = false;
                                        menuImageState[21] = false;
                                        int m_add = 0;
                                        boolean m_createFlag = true;
                                        int m_weaponIndex = -1;
                                        for (j = 0; j < 5; j++) {
                                            if (menuList[2].otherList[j].scrollVariableImage[0].getEnable()) {
                                                int m_listIndex = menuList[2].otherList[j].getMoveListScrollImage((byte) 1, 0);
                                                m_weaponIndex = menuList[2].otherList[j].getListItemID(m_listIndex);
                                                break;
                                            }
                                        }
                                        if (m_weaponIndex != -1) {
                                            if (gWeaponList.prevId[m_weaponIndex] != -1) {
                                                if (saveDataWeapon[gWeaponList.getIndex(gWeaponList.prevId[m_weaponIndex])][0] == 1) {
                                                    menuString[25].changeString(this, "1");
                                                    menuString[25].changeStringColor(16777215);
                                                } else {
                                                    menuString[25].changeString(this, "0");
                                                    menuString[25].changeStringColor(11482936);
                                                    m_createFlag = false;
                                                }
                                                menuString[26].changeString(this, "1");
                                                menuString[26].changeStringColor(16777215);
                                                m_add = 1;
                                            }
                                            for (j = 0; j < 4; j++) {
                                                if (gWeaponList.materialId[m_weaponIndex][j] != -1) {
                                                    int m_materialIndex = gMaterialList.getIndex(gWeaponList.materialId[m_weaponIndex][j]);
                                                    menuString[(j + m_add) * 3 + 25].changeString(this, String.valueOf(saveDataMaterial[m_materialIndex][1]));
                                                    menuString[(j + m_add) * 3 + 26].changeString(this, String.valueOf(gWeaponList.materialLength[m_weaponIndex][j]));
                                                    menuString[(j + m_add) * 3 + 26].changeStringColor(16777215);
                                                    if (gWeaponList.materialLength[m_weaponIndex][j] <= saveDataMaterial[m_materialIndex][1]) {
                                                        menuString[(j + m_add) * 3 + 25].changeStringColor(16777215);
                                                    } else {
                                                        menuString[(j + m_add) * 3 + 25].changeStringColor(11482936);
                                                        m_createFlag = false;
                                                    }
                                                } else {
                                                    menuString[(j + m_add) * 3 + 25].changeString(this, "--");
                                                    menuString[(j + m_add) * 3 + 25].changeStringColor(10658212);
                                                    menuString[(j + m_add) * 3 + 26].changeString(this, "--");
                                                    menuString[(j + m_add) * 3 + 26].changeStringColor(10658212);
                                                }
                                            }
                                            if (m_add == 0) {
                                                menuString[37].changeString(this, "--");
                                                menuString[37].changeStringColor(10658212);
                                                menuString[38].changeString(this, "--");
                                                menuString[38].changeStringColor(10658212);
                                            }
                                            if (m_createFlag) {
                                                menuButton[12].touchEnable();
                                            } else {
                                                menuButton[12].touchDisable();
                                            }
                                            changeCreateListStringColor();
                                        }
                                        break;
                                    }
                                case 2:
                                    {
                                        menuRunSceneKind = 1;
                                        menuButton[1].setLigtType((byte) 1);
                                        menuButton[2].setLigtType((byte) 0);
                                        menuButton[17].setLigtType((byte) 1);
                                        int m_listIndex = menuList[0].getMoveListScrollImage((byte) 1, 0);
                                        int m_materialIndex = menuList[0].getListItemID(m_listIndex);
                                        menuString[0].changeString(this, gMaterialList.name[m_materialIndex]);
                                        materialConvertLength = saveDataMaterial[m_materialIndex][1];
                                        switch (sysSaveData[4]) {
                                            case 0:
                                                menuString[2].changeString(this, String.valueOf(materialConvertLength) + "\u4e2a");
                                                break;
                                            case 1:
                                                menuString[2].changeString(this, String.valueOf(materialConvertLength));
                                                break;
                                            default:
                                                break;
                                        }
                                        menuString[3].changeString(this, gMaterialList.text[m_materialIndex]);
                                        materialConvertLength = 0;
                                        menuString[6].changeString(this, String.valueOf(materialConvertLength));
                                        int m_listLength = menuList[0].getListLength();
                                        int m_searchStart = 0;
                                        int j;
                                        for (j = 0; j < m_listLength; j++) {
                                            for (int k = m_searchStart; k < 121; k++) {
                                                if (saveDataMaterial[k][0] != 0 && !gMaterialList.name[k].equals("-1")) {
                                                    menuList[0].changeListLinkString((byte) 5, j, 0, 0, this, String.valueOf(saveDataMaterial[k][1]));
                                                    m_searchStart = k + 1;
                                                    break;
                                                }
                                            }
                                        }
                                        if (materialConvertLength > 0 && gMaterialList.getKarmaFlag[m_materialIndex]) {
                                            menuButton[3].touchEnable();
                                        } else {
                                            menuButton[3].touchDisable();
                                        }
                                        if (!gMaterialList.getKarmaFlag[m_materialIndex]) {
                                            menuButton[4].touchDisable();
                                            menuButton[5].touchDisable();
                                        } else {
                                            menuButton[4].touchEnable();
                                            menuButton[5].touchEnable();
                                        }
                                        setMaterialGetButton(6, m_materialIndex);
                                        int m_iconID = gMaterialList.iconId[m_materialIndex];
                                        menuImageKind[78] = (short) (m_iconID / 32 + 9 | 0x100);
                                        menuImageSrcX[78] = (short) (m_iconID % 8 * 64);
                                        menuImageSrcY[78] = (short) (m_iconID % 32 / 8 * 64);
                                        menuVariableImage[14].disable();
                                        menuVariableImage[15].disable();
                                        menuString[53].disable();
                                        for (i = 0; i < 7; i++) {
                                            menuImageState[i + 108] = false;
                                            menuImageState[i + 115] = false;
                                            menuString[i + 54].disable();
                                            menuString[i + 61].disable();
                                        }
                                        menuList[3].disable();
                                        menuVariableImage[0].enable();
                                        menuVariableImage[1].enable();
                                        menuList[0].enable();
                                        menuVariableImage[2].enable();
                                        menuImageState[11] = true;
                                        menuImageState[10] = true;
                                        for (j = 0; j < 4; j++) {
                                            menuButton[j + 3].enable();
                                        }
                                        menuImageState[12] = true;
                                        menuImageState[77] = true;
                                        menuImageState[78] = true;
                                        for (j = 0; j < 7; j++) {
                                            menuString[j].enable();
                                        }
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                    }
                    int m_touchKind = menuList[3].run(this, true);
                    if (m_touchKind != -1 && m_touchKind != -2) {
                        switch (m_touchKind >> 16 & 0xf) {
                            case 3:
                                {
                                    playSE(0);
                                    m_touchKind &= 0xfff;
                                    int m_weaponIndex = menuList[3].getListItemID(m_touchKind);
                                    menuList[3].moveListScrollImage((byte) 1, 0, m_touchKind);
                                    int m_value = gHajun.getHajunAttack(saveDataHajun, gGrowList);
                                    m_value += gWeaponList.getWeaponAttackLevelUp(m_weaponIndex, saveDataWeapon[m_weaponIndex][1]);
                                    if (m_value > 9999) {
                                        m_value = 9999;
                                    }
                                    menuString[64].changeString(this, String.valueOf(m_value));
                                    m_value = gHajun.getHajunCritical();
                                    m_value += gWeaponList.criticalRate[m_weaponIndex];
                                    if (m_value > 100) {
                                        m_value = 100;
                                    }
                                    menuString[67].changeString(this, String.valueOf(m_value));
                                    // level 5 is the upgrade limit
                                    if (saveDataWeapon[m_weaponIndex][1] == 5) {
                                        // At the cap a notice window opens in place of the upgrade
                                        // recipe. This keeps the level stored in saveDataWeapon
                                        // from passing 5.
                                        menuRunSceneKind = 10;
                                        menuRectFlag[0] = true;
                                        menuVariableImage[17].enable();
                                        menuButton[18].enable();
                                        menuString[73].enable();
                                        break;
                                    }
                                    menuRunSceneKind = 11;
                                    menuWeaponIndex = (short) m_weaponIndex;
                                    menuVariableImage[18].enable();
                                    menuButton[19].enable();
                                    menuButtonRect[0].enable();
                                    for (i = 0; i < 20; i++) {
                                        menuImageState[i + 126] = true;
                                    }
                                    for (i = 0; i < 4; i++) {
                                        menuButtonRect[i + 3].enable();
                                    }
                                    for (i = 0; i < 13; i++) {
                                        menuString[i + 74].enable();
                                    }
                                    for (i = 0; i < 12; i++) {
                                        menuImageState[i + 130] = false;
                                    }
                                    menuList[3].disable();
                                    int m_weaponLevel = saveDataWeapon[menuWeaponIndex][1];
                                    if (m_weaponLevel > 0) {
                                        menuButtonRect[0].linkString[0].changeString(this, gWeaponList.name[menuWeaponIndex] + " +" + m_weaponLevel);
                                    } else {
                                        menuButtonRect[0].linkString[0].changeString(this, gWeaponList.name[menuWeaponIndex]);
                                    }
                                    menuButtonRect[0].linkString[2].changeString(this, String.valueOf(gWeaponList.getWeaponAttackLevelUp(gWeaponList.id[menuWeaponIndex], m_weaponLevel)));
                                    menuString[74].changeString(this, gWeaponList.effectText[menuWeaponIndex]);
                                    int m_iconID = gWeaponList.iconID[menuWeaponIndex];
                                    menuButtonRect[0].changeLinkImage(gSys, 1, menuImage[m_iconID / 16 + 44], m_iconID / 16 + 44 | 0, m_iconID % 4 * 64, m_iconID % 16 / 4 * 64);
                                    boolean m_disableFlag = false;
                                    for (int j = 0; j < 4; j++) {
                                        if (gWeaponList.materialId[menuWeaponIndex][j] != -1) {
                                            // Each upgrade step costs half the creation amount,
                                            // rounded down. For example, a recipe needing 7 costs
                                            // 3 per upgrade and one needing 1 costs 0.
                                            int m_materialLength = gWeaponList.materialLength[menuWeaponIndex][j] >> 1;
                                            int m_materialIndex = gMaterialList.getIndex(gWeaponList.materialId[menuWeaponIndex][j]);
                                            int m_length = saveDataMaterial[m_materialIndex][1];
                                            menuString[j * 3 + 76].changeString(this, String.valueOf(m_length));
                                            menuString[j * 3 + 77].changeString(this, String.valueOf(m_materialLength));
                                            menuString[j * 3 + 77].changeStringColor(16777215);
                                            // An upgrade material counts as enough when held is at
                                            // least the halved cost. Any shortage disables the
                                            // upgrade button.
                                            if (m_length >= m_materialLength) {
                                                menuString[j * 3 + 76].changeStringColor(16777215);
                                            } else {
                                                menuString[j * 3 + 76].changeStringColor(11482936);
                                                m_disableFlag = true;
                                            }
                                            m_iconID = gMaterialList.iconId[m_materialIndex];
                                            menuButtonRect[j + 3].setLinkImageDrawState(1, true);
                                            menuButtonRect[j + 3].changeLinkImage(gSys, 1, sysImage[m_iconID / 32 + 9], m_iconID / 32 + 9 | 0x100, m_iconID % 8 * 64, m_iconID % 32 / 8 * 64);
                                            menuButtonRect[j + 3].setItemID(m_materialIndex);
                                        } else {
                                            menuString[j * 3 + 76].changeString(this, "--");
                                            menuString[j * 3 + 76].changeStringColor(10658212);
                                            menuString[j * 3 + 77].changeString(this, "--");
                                            menuString[j * 3 + 77].changeStringColor(10658212);
                                            menuButtonRect[j + 3].setLinkImageDrawState(1, false);
                                            menuButtonRect[j + 3].setItemID(-999);
                                        }
                                    }
                                    if (m_disableFlag) {
                                        menuButton[19].touchDisable();
                                        break;
                                    }
                                    menuButton[19].touchEnable();
                                    break;
                                }
                            case 5:
                                // For list event type 5, bits 12 to 15 pick the action: 0 opens
                                // the weapon detail window, 1 only moves the selection and
                                // refreshes the stats. Both branches leave the scene switch.
                                switch (m_touchKind >> 12 & 0xf) {
                                    case 0:
                                        {
                                            playSE(0);
                                            menuRunSceneKind = 9;
                                            holdTouchCancelFlag = true;
                                            menuRectFlag[0] = true;
                                            menuVariableImage[16].enable();
                                            for (i = 0; i < 4; i++) {
                                                menuImageState[i + 122] = true;
                                            }
                                            for (i = 0; i < 5; i++) {
                                                menuString[i + 68].enable();
                                            }
                                            m_touchKind &= 0xfff;
                                            menuList[3].setListButtonTouchInit((byte) 5, m_touchKind, 0);
                                            int m_listIndex = menuList[3].getListItemID(m_touchKind);
                                            setWeaponDetailWindow(m_listIndex, 122, 68);
                                            break sceneSwitch;
                                        }
                                    case 1:
                                        {
                                            playSE(0);
                                            m_touchKind &= 0xfff;
                                            menuList[3].moveListScrollImage((byte) 1, 0, m_touchKind);
                                            int m_weaponIndex = menuList[3].getListItemID(m_touchKind);
                                            int m_value = gHajun.getHajunAttack(saveDataHajun, gGrowList);
                                            m_value += gWeaponList.getWeaponAttackLevelUp(m_weaponIndex, saveDataWeapon[m_weaponIndex][1]);
                                            if (m_value > 9999) {
                                                m_value = 9999;
                                            }
                                            menuString[64].changeString(this, String.valueOf(m_value));
                                            m_value = gHajun.getHajunCritical();
                                            m_value += gWeaponList.criticalRate[m_weaponIndex];
                                            if (m_value > 100) {
                                                m_value = 100;
                                            }
                                            menuString[67].changeString(this, String.valueOf(m_value));
                                            break sceneSwitch;
                                        }
                                    default:
                                        break sceneSwitch;
                                }
                            default:
                                break;
                        }
                    }
                    break;
                }
            case 9:
                {
                    boolean m_checkFlag = false;
                    if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                        menuRunTouchFlag = true;
                    } else {
                        // The release that ends the touch which opened this window is swallowed
                        // once. Without this the same tap that opened the detail window would
                        // close it on the next frame.
                        if (holdTouchCancelFlag) {
                            holdTouchCancelFlag = false;
                            menuRunTouchFlag = false;
                            break;
                        }
                        if (menuRunTouchFlag) {
                            m_checkFlag = true;
                            menuRunTouchFlag = false;
                        }
                    }
                    if (m_checkFlag) {
                        menuRunTouchVector.sub(LEFT_X, TOP_Y);
                        int m_windowNumber = 16;
                        if (menuRunTouchVector.x <= menuVariableImage[m_windowNumber].drawX
                                + menuVariableImage[m_windowNumber].imageWidthSize
                                && menuRunTouchVector.x >= menuVariableImage[m_windowNumber].drawX
                                && menuRunTouchVector.y <= menuVariableImage[m_windowNumber].drawY
                                + menuVariableImage[m_windowNumber].imageHeightSize
                                && menuRunTouchVector.y >= menuVariableImage[m_windowNumber].drawY) {
                            m_checkFlag = false;
                        }
                    }
                    if (PUSH_BACK()) {
                        m_checkFlag = true;
                    }
                    if (!menuButton[0].run(this, true) && !m_checkFlag) {
                        break;
                    }
                    menuRunSceneKind = 8;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = false;
                    menuVariableImage[16].disable();
                    int i;
                    for (i = 0; i < 4; i++) {
                        menuImageState[i + 122] = false;
                    }
                    for (i = 0; i < 5; i++) {
                        menuString[i + 68].disable();
                    }
                    break;
                }
            case 10:
                {
                    boolean m_checkFlag = false;
                    if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                        menuRunTouchFlag = true;
                    } else if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                    if (m_checkFlag) {
                        menuRunTouchVector.sub(LEFT_X, TOP_Y);
                        if (menuRunTouchVector.x <= menuVariableImage[17].drawX + menuVariableImage[17].imageWidthSize
                                && menuRunTouchVector.x >= menuVariableImage[17].drawX && menuRunTouchVector.y
                                <= menuVariableImage[17].drawY + menuVariableImage[17].imageHeightSize
                                && menuRunTouchVector.y >= menuVariableImage[17].drawY) {
                            m_checkFlag = false;
                        }
                    }
                    if (PUSH_BACK()) {
                        m_checkFlag = true;
                    }
                    if (!menuButton[0].run(this, true) && !menuButton[18].run(this, true) && !m_checkFlag) {
                        break;
                    }
                    menuRunSceneKind = 8;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = false;
                    menuVariableImage[17].disable();
                    menuButton[18].disable();
                    menuString[73].disable();
                    break;
                }
            case 11:
                {
                    int i = 3;
                    while (i < 7) {
                        boolean m_touchFlag = menuButtonRect[i].run(this, true);
                        if (!m_touchFlag) {
                            i++;
                            continue;
                        }
                        int m_materialIndex = menuButtonRect[i].getItemID();
                        if (m_materialIndex != -999) {
                            menuVariableImage[24].enable();
                            menuString[103].enable();
                            int m_x = menuButtonRect[i].drawX + (menuButtonRect[i].rectWidth >> 1);
                            int m_y = menuButtonRect[i].drawY;
                            // Upgrade recipe rects only ever hold material indices or -999, so no
                            // weapon decoding is needed here.
                            menuString[103].changeString(this, gMaterialList.name[m_materialIndex]);
                            GVariableImage image = menuVariableImage[24];
                            int m_imageX = m_x - (g.screenWidth >> 1);
                            image.changeData(this, m_imageX, m_y - 80, 1, (short) (menuString[103].strWidth + 30), (short) sysImage[34].height);
                            menuString[103].drawX = (short) m_x;
                            menuString[103].drawY = (short) (menuVariableImage[24].drawY + (menuVariableImage[24].imageHeightSize >> 1));
                        }
                        break;
                    }
                    // Tapping the weapon panel opens the detail window as scene 12, which returns
                    // to this upgrade recipe when closed.
                    if (menuButtonRect[0].run(this, true)) {
                        menuRunSceneKind = 12;
                        holdTouchCancelFlag = true;
                        menuRectFlag[0] = true;
                        menuVariableImage[16].enable();
                        for (i = 0; i < 4; i++) {
                            menuImageState[i + 122] = true;
                        }
                        for (i = 0; i < 5; i++) {
                            menuString[i + 68].enable();
                        }
                        setWeaponDetailWindow(menuWeaponIndex, 122, 68);
                        break;
                    }
                    if (menuButton[19].run(this, true)) {
                        menuRunSceneKind = 13;
                        menuAnimetionCount = 0;
                        menuRectFlag[0] = true;
                        for (i = 0; i < 4; i++) {
                            menuVariableImage[i + 19].enable();
                        }
                        menuButton[20].enable();
                        menuButtonRect[1].enable();
                        menuButtonRect[2].enable();
                        for (i = 0; i < 5; i++) {
                            menuImageState[i + 146] = true;
                        }
                        for (i = 0; i < 11; i++) {
                            menuString[i + 87].enable();
                        }
                        // The confirm window shows attack at the current and next level and their
                        // difference. For example, 120 and 135 produce "(+15)".
                        int m_weaponLevel = saveDataWeapon[menuWeaponIndex][1];
                        menuString[87].changeString(this, gWeaponList.name[menuWeaponIndex]);
                        menuString[92].changeString(this, gWeaponList.name[menuWeaponIndex]);
                        if (m_weaponLevel > 0) {
                            menuString[88].changeString(this, "+" + m_weaponLevel);
                        } else {
                            menuString[88].changeString(this, "");
                        }
                        // The next level is always current + 1. This window is only reached for
                        // levels below 5.
                        menuString[93].changeString(this, "+" + (m_weaponLevel + 1));
                        menuString[90].changeString(this, String.valueOf(gWeaponList.getWeaponAttackLevelUp(gWeaponList.id[menuWeaponIndex], m_weaponLevel)));
                        menuString[95].changeString(this, String.valueOf(gWeaponList.getWeaponAttackLevelUp(gWeaponList.id[menuWeaponIndex], m_weaponLevel + 1)));
                        menuString[96].changeString(this, "(+" + String.valueOf(gWeaponList.getWeaponAttackLevelUp(gWeaponList.id[menuWeaponIndex], m_weaponLevel + 1) - gWeaponList.getWeaponAttackLevelUp(gWeaponList.id[menuWeaponIndex], m_weaponLevel)) + ")");
                        menuString[91].changeString(this, gWeaponList.effectText[menuWeaponIndex]);
                        menuString[97].changeString(this, gWeaponList.effectText[menuWeaponIndex]);
                        int m_iconID = gWeaponList.iconID[menuWeaponIndex];
                        menuButtonRect[1].changeLinkImage(gSys, 1, menuImage[m_iconID / 16 + 44], m_iconID / 16 + 44 | 0, m_iconID % 4 * 64, m_iconID % 16 / 4 * 64);
                        menuButtonRect[2].changeLinkImage(gSys, 1, menuImage[m_iconID / 16 + 44], m_iconID / 16 + 44 | 0, m_iconID % 4 * 64, m_iconID % 16 / 4 * 64);
                        break;
                    }
                    boolean m_backButtonFlag = false;
                    if (PUSH_BACK()) {
                        m_backButtonFlag = true;
                        playSE(1);
                    }
                    // Button 0 or the back key leaves the recipe and returns to the upgrade list
                    // (scene 8). The tab buttons switch straight to the create or materials tab
                    // and tear down the upgrade widgets first.
                    if (!menuButton[0].run(this, true) && !m_backButtonFlag) {
                        if (menuButton[1].run(this, true)) {
                            menuRunSceneKind = 0;
                            menuButton[1].setLigtType((byte) 0);
                            menuButton[2].setLigtType((byte) 1);
                            menuButton[17].setLigtType((byte) 1);
                            menuVariableImage[0].enable();
                            menuVariableImage[1].enable();
                            menuList[2].enable();
                            menuButton[12].enable();
                            menuVariableImage[9].enable();
                            int j;
                            for (j = 0; j < 12; j++) {
                                menuImageState[j + 81] = true;
                            }
                            for (j = 0; j < 12; j++) {
                                menuImageState[j + 20] = true;
                            }
                            for (j = 0; j < 19; j++) {
                                menuString[j + 20].enable();
                            }
                            for (j = 0; j < 5; j++) {
                                menuButtonRect[j + 7].enable();
                            }
                            menuButtonRect[17].enable();
                            for (j = 0; j < 10; j++) {
                                menuImageState[j + 83] = false;
                            }
                            for (j = 0; j < 5; j++) {
                                menuImageState[(j << 1) + 22] = false;
                            }
                            menuVariableImage[14].disable();
                            menuVariableImage[15].disable();
                            menuString[53].disable();
                            for (i = 0; i < 7; i++) {
                                menuImageState[i + 108] = false;
                                menuImageState[i + 115] = false;
                                menuString[i + 54].disable();
                                menuString[i + 61].disable();
                            }
                            menuList[3].disable();
                            menuVariableImage[18].disable();
                            menuButton[19].disable();
                            menuButtonRect[0].disable();
                            for (i = 0; i < 20; i++) {
                                menuImageState[i + 126] = false;
                            }
                            for (i = 0; i < 4; i++) {
                                menuButtonRect[i + 3].disable();
                            }
                            for (i = 0; i < 13; i++) {
                                menuString[i + 74].disable();
                            }
                            if (menuList[2].otherList[4].scrollVariableImage[0].getEnable()) {
                                menuButtonRect[17].linkDrawState[3] = false;
                                menuImageState[155] = true;
                            }
                            menuString[20].disable();
                            menuString[21].disable();
                            menuString[22].disable();
                            menuImageState[81] = false;
                            menuImageState[82] = false;
                            menuImageState[20] = false;
                            menuImageState[21] = false;
                            int m_add = 0;
                            boolean m_createFlag = true;
                            int m_weaponIndex = -1;
                            for (j = 0; j < 5; j++) {
                                if (menuList[2].otherList[j].scrollVariableImage[0].getEnable()) {
                                    int m_listIndex = menuList[2].otherList[j].getMoveListScrollImage((byte) 1, 0);
                                    m_weaponIndex = menuList[2].otherList[j].getListItemID(m_listIndex);
                                    break;
                                }
                            }
                            if (m_weaponIndex != -1) {
                                if (gWeaponList.prevId[m_weaponIndex] != -1) {
                                    if (saveDataWeapon[gWeaponList.getIndex(gWeaponList.prevId[m_weaponIndex])][0] == 1) {
                                        menuString[25].changeString(this, "1");
                                        menuString[25].changeStringColor(16777215);
                                    } else {
                                        menuString[25].changeString(this, "0");
                                        menuString[25].changeStringColor(11482936);
                                        m_createFlag = false;
                                    }
                                    menuString[26].changeString(this, "1");
                                    menuString[26].changeStringColor(16777215);
                                    m_add = 1;
                                }
                                for (j = 0; j < 4; j++) {
                                    if (gWeaponList.materialId[m_weaponIndex][j] != -1) {
                                        int m_materialIndex = gMaterialList.getIndex(gWeaponList.materialId[m_weaponIndex][j]);
                                        menuString[(j + m_add) * 3 + 25].changeString(this, String.valueOf(saveDataMaterial[m_materialIndex][1]));
                                        menuString[(j + m_add) * 3 + 26].changeString(this, String.valueOf(gWeaponList.materialLength[m_weaponIndex][j]));
                                        menuString[(j + m_add) * 3 + 26].changeStringColor(16777215);
                                        if (gWeaponList.materialLength[m_weaponIndex][j] <= saveDataMaterial[m_materialIndex][1]) {
                                            menuString[(j + m_add) * 3 + 25].changeStringColor(16777215);
                                        } else {
                                            menuString[(j + m_add) * 3 + 25].changeStringColor(11482936);
                                            m_createFlag = false;
                                        }
                                    } else {
                                        menuString[(j + m_add) * 3 + 25].changeString(this, "--");
                                        menuString[(j + m_add) * 3 + 25].changeStringColor(10658212);
                                        menuString[(j + m_add) * 3 + 26].changeString(this, "--");
                                        menuString[(j + m_add) * 3 + 26].changeStringColor(10658212);
                                    }
                                }
                                if (m_add == 0) {
                                    menuString[37].changeString(this, "--");
                                    menuString[37].changeStringColor(10658212);
                                    menuString[38].changeString(this, "--");
                                    menuString[38].changeStringColor(10658212);
                                }
                                // The create button's touch state is refreshed for the selected
                                // weapon. Its break leaves only the tab-switch block.
                                if (m_createFlag) {
                                    menuButton[12].touchEnable();
                                    break;
                                }
                                menuButton[12].touchDisable();
                            }
                            break;
                        }
                        if (menuButton[2].run(this, true)) {
                            menuRunSceneKind = 1;
                            menuButton[1].setLigtType((byte) 1);
                            menuButton[2].setLigtType((byte) 0);
                            menuButton[17].setLigtType((byte) 1);
                            int m_listIndex = menuList[0].getMoveListScrollImage((byte) 1, 0);
                            int m_materialIndex = menuList[0].getListItemID(m_listIndex);
                            menuString[0].changeString(this, gMaterialList.name[m_materialIndex]);
                            materialConvertLength = saveDataMaterial[m_materialIndex][1];
                            switch (sysSaveData[4]) {
                                case 0:
                                    menuString[2].changeString(this, String.valueOf(materialConvertLength) + "\u4e2a");
                                    break;
                                case 1:
                                    menuString[2].changeString(this, String.valueOf(materialConvertLength));
                                    break;
                                default:
                                    break;
                            }
                            menuString[3].changeString(this, gMaterialList.text[m_materialIndex]);
                            materialConvertLength = 0;
                            menuString[6].changeString(this, String.valueOf(materialConvertLength));
                            int m_listLength = menuList[0].getListLength();
                            int m_searchStart = 0;
                            int j;
                            for (j = 0; j < m_listLength; j++) {
                                for (int k = m_searchStart; k < 121; k++) {
                                    if (saveDataMaterial[k][0] != 0 && !gMaterialList.name[k].equals("-1")) {
                                        menuList[0].changeListLinkString((byte) 5, j, 0, 0, this, String.valueOf(saveDataMaterial[k][1]));
                                        m_searchStart = k + 1;
                                        break;
                                    }
                                }
                            }
                            if (materialConvertLength > 0 && gMaterialList.getKarmaFlag[m_materialIndex]) {
                                menuButton[3].touchEnable();
                            } else {
                                menuButton[3].touchDisable();
                            }
                            if (!gMaterialList.getKarmaFlag[m_materialIndex]) {
                                menuButton[4].touchDisable();
                                menuButton[5].touchDisable();
                            } else {
                                menuButton[4].touchEnable();
                                menuButton[5].touchEnable();
                            }
                            setMaterialGetButton(6, m_materialIndex);
                            int m_iconID = gMaterialList.iconId[m_materialIndex];
                            menuImageKind[78] = (short) (m_iconID / 32 + 9 | 0x100);
                            menuImageSrcX[78] = (short) (m_iconID % 8 * 64);
                            menuImageSrcY[78] = (short) (m_iconID % 32 / 8 * 64);
                            menuVariableImage[14].disable();
                            menuVariableImage[15].disable();
                            menuString[53].disable();
                            for (i = 0; i < 7; i++) {
                                menuImageState[i + 108] = false;
                                menuImageState[i + 115] = false;
                                menuString[i + 54].disable();
                                menuString[i + 61].disable();
                            }
                            menuList[3].disable();
                            menuVariableImage[18].disable();
                            menuButton[19].disable();
                            menuButtonRect[0].disable();
                            for (i = 0; i < 20; i++) {
                                menuImageState[i + 126] = false;
                            }
                            for (i = 0; i < 4; i++) {
                                menuButtonRect[i + 3].disable();
                            }
                            for (i = 0; i < 13; i++) {
                                menuString[i + 74].disable();
                            }
                            menuVariableImage[0].enable();
                            menuVariableImage[1].enable();
                            menuList[0].enable();
                            menuVariableImage[2].enable();
                            menuImageState[11] = true;
                            menuImageState[10] = true;
                            for (j = 0; j < 4; j++) {
                                menuButton[j + 3].enable();
                            }
                            menuImageState[12] = true;
                            menuImageState[77] = true;
                            menuImageState[78] = true;
                            for (j = 0; j < 7; j++) {
                                menuString[j].enable();
                            }
                        }
                        break;
                    }
                    menuRunSceneKind = 8;
                    menuList[3].enable();
                    menuVariableImage[18].disable();
                    menuButton[19].disable();
                    menuButtonRect[0].disable();
                    for (i = 0; i < 20; i++) {
                        menuImageState[i + 126] = false;
                    }
                    for (i = 0; i < 4; i++) {
                        menuButtonRect[i + 3].disable();
                    }
                    for (i = 0; i < 13; i++) {
                        menuString[i + 74].disable();
                    }
                    break;
                }
            case 12:
                {
                    boolean m_checkFlag = false;
                    if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                        menuRunTouchFlag = true;
                    } else {
                        if (holdTouchCancelFlag) {
                            holdTouchCancelFlag = false;
                            menuRunTouchFlag = false;
                            break;
                        }
                        if (menuRunTouchFlag) {
                            m_checkFlag = true;
                            menuRunTouchFlag = false;
                        }
                    }
                    if (m_checkFlag) {
                        menuRunTouchVector.sub(LEFT_X, TOP_Y);
                        int m_windowNumber = 16;
                        if (menuRunTouchVector.x <= menuVariableImage[m_windowNumber].drawX
                                + menuVariableImage[m_windowNumber].imageWidthSize
                                && menuRunTouchVector.x >= menuVariableImage[m_windowNumber].drawX
                                && menuRunTouchVector.y <= menuVariableImage[m_windowNumber].drawY
                                + menuVariableImage[m_windowNumber].imageHeightSize
                                && menuRunTouchVector.y >= menuVariableImage[m_windowNumber].drawY) {
                            m_checkFlag = false;
                        }
                    }
                    if (PUSH_BACK()) {
                        m_checkFlag = true;
                    }
                    if (!menuButton[0].run(this, true) && !m_checkFlag) {
                        break;
                    }
                    menuRunSceneKind = 11;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = false;
                    menuVariableImage[16].disable();
                    int i;
                    for (i = 0; i < 4; i++) {
                        menuImageState[i + 122] = false;
                    }
                    for (i = 0; i < 5; i++) {
                        menuString[i + 68].disable();
                    }
                    break;
                }
            case 13:
                {
                    // blinking arrow animation
                    menuAnimetionCount++;
                    // The cycle lasts 30 frames. Image 149 turns on at 5 and off at 20, and 150 on
                    // at 10 and off at 25. Image 148 turns off at 15 and back on at 30, when the
                    // counter restarts, so each image is lit for 15 frames, offset by 5.
                    switch (menuAnimetionCount) {
                        case 5:
                            menuImageState[149] = true;
                            break;
                        case 10:
                            menuImageState[150] = true;
                            break;
                        case 15:
                            menuImageState[148] = false;
                            break;
                        case 20:
                            menuImageState[149] = false;
                            break;
                        case 25:
                            menuImageState[150] = false;
                            break;
                        case 30:
                            menuImageState[148] = true;
                            menuAnimetionCount = 0;
                            break;
                        default:
                            break;
                    }
                    if (menuButton[20].run(this, true)) {
                        menuRunSceneKind = 8;
                        // The level rises by one with no cap check here. This relies on scene 13
                        // being reachable only from scene 11, which is never entered for a level-5
                        // weapon.
                        saveDataWeapon[menuWeaponIndex][1]++;
                        int i;
                        for (i = 0; i < 4; i++) {
                            if (gWeaponList.materialId[menuWeaponIndex][i] != -1) {
                                // This deducts the same halved amounts that scene 11 displayed and
                                // checked.
                                int m_length = gWeaponList.materialLength[menuWeaponIndex][i] >> 1;
                                int m_materialIndex = gMaterialList.getIndex(gWeaponList.materialId[menuWeaponIndex][i]);
                                saveDataMaterial[m_materialIndex][1] -= m_length;
                            }
                        }
                        setAutoSaveFlag(1);
                        setAutoSaveFlag(4);
                        menuRunSceneKind = 8;
                        menuRunTouchFlag = false;
                        menuList[3].enable();
                        menuRectFlag[0] = false;
                        menuVariableImage[18].disable();
                        menuButton[19].disable();
                        menuButtonRect[0].disable();
                        for (i = 0; i < 20; i++) {
                            menuImageState[i + 126] = false;
                        }
                        for (i = 0; i < 4; i++) {
                            menuButtonRect[i + 3].disable();
                        }
                        for (i = 0; i < 13; i++) {
                            menuString[i + 74].disable();
                        }
                        for (i = 0; i < 4; i++) {
                            menuVariableImage[i + 19].disable();
                        }
                        menuButton[20].disable();
                        menuButtonRect[1].disable();
                        menuButtonRect[2].disable();
                        for (i = 0; i < 5; i++) {
                            menuImageState[i + 146] = false;
                        }
                        for (i = 0; i < 11; i++) {
                            menuString[i + 87].disable();
                        }
                        // This refreshes the level suffix and attack column of each upgrade-list
                        // row. It walks owned weapons of types 0 to 3 in table order (0 to 48) and
                        // assumes the rows were built in that same order. Rows beyond the owned
                        // weapons keep their text.
                        int m_listLength = menuList[3].getListLength();
                        int m_searchStart = 0;
                        for (int j = 0; j < m_listLength; j++) {
                            gWeaponList.getIndex(saveDataHajun[i + 6]);
                            int k = m_searchStart;
                            while (k < 49) {
                                if (saveDataWeapon[k][0] == 0 || gWeaponList.type[k] >= 4) {
                                    k++;
                                    continue;
                                }
                                int m_weaponLevel = saveDataWeapon[k][1];
                                if (m_weaponLevel > 0) {
                                    menuList[3].changeListStr(j, 3, this, "+" + m_weaponLevel);
                                } else {
                                    menuList[3].changeListStr(j, 3, this, "");
                                }
                                menuList[3].changeListStr(j, 1, this, String.valueOf(gWeaponList.getWeaponAttackLevelUp(gWeaponList.id[k], m_weaponLevel)));
                                m_searchStart = k + 1;
                                break;
                            }
                        }
                        playSE(9);
                        // Returning here skips the tab-button layout at the end of the method for
                        // this frame.
                        return;
                    }
                    boolean m_checkFlag = false;
                    if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                        menuRunTouchFlag = true;
                    } else if (menuRunTouchFlag) {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }
                    if (m_checkFlag) {
                        menuRunTouchVector.sub(LEFT_X, TOP_Y);
                        // Windows 19 and 21 together form the confirm dialog. A release inside
                        // either one keeps it open.
                        if (menuRunTouchVector.x <= menuVariableImage[19].drawX + menuVariableImage[19].imageWidthSize
                                && menuRunTouchVector.x >= menuVariableImage[19].drawX && menuRunTouchVector.y
                                <= menuVariableImage[19].drawY + menuVariableImage[19].imageHeightSize
                                && menuRunTouchVector.y >= menuVariableImage[19].drawY) {
                            m_checkFlag = false;
                        }
                        if (menuRunTouchVector.x <= menuVariableImage[21].drawX + menuVariableImage[21].imageWidthSize
                                && menuRunTouchVector.x >= menuVariableImage[21].drawX && menuRunTouchVector.y
                                <= menuVariableImage[21].drawY + menuVariableImage[21].imageHeightSize
                                && menuRunTouchVector.y >= menuVariableImage[21].drawY) {
                            m_checkFlag = false;
                        }
                    }
                    if (PUSH_BACK()) {
                        m_checkFlag = true;
                    }
                    if (!menuButton[0].run(this, true) && !m_checkFlag) {
                        // Tapping either weapon panel opens its detail window on the second layer.
                        // holdTouchCancelFlag is set so this tap's release does not close it
                        // straight away.
                        if (!menuButtonRect[1].run(this, true) && !menuButtonRect[2].run(this, true)) {
                            break;
                        }
                        menuRunSceneKind = 14;
                        holdTouchCancelFlag = true;
                        menuRectFlag[1] = true;
                        menuVariableImage[23].enable();
                        int i;
                        for (i = 0; i < 4; i++) {
                            menuImageState[i + 151] = true;
                        }
                        for (i = 0; i < 5; i++) {
                            menuString[i + 98].enable();
                        }
                        setWeaponDetailWindow(menuWeaponIndex, 151, 98);
                        menuRectFlag[0] = false;
                        break;
                    }
                    menuRunSceneKind = 11;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = false;
                    int i;
                    for (i = 0; i < 4; i++) {
                        menuVariableImage[i + 19].disable();
                    }
                    menuButton[20].disable();
                    menuButtonRect[1].disable();
                    menuButtonRect[2].disable();
                    for (i = 0; i < 5; i++) {
                        menuImageState[i + 146] = false;
                    }
                    for (i = 0; i < 11; i++) {
                        menuString[i + 87].disable();
                    }
                    break;
                }
            case 14:
                {
                    boolean m_checkFlag = false;
                    if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                        menuRunTouchFlag = true;
                    } else {
                        if (holdTouchCancelFlag) {
                            holdTouchCancelFlag = false;
                            menuRunTouchFlag = false;
                            break;
                        }
                        if (menuRunTouchFlag) {
                            m_checkFlag = true;
                            menuRunTouchFlag = false;
                        }
                    }
                    if (m_checkFlag) {
                        menuRunTouchVector.sub(LEFT_X, TOP_Y);
                        int m_windowNumber = 23;
                        if (menuRunTouchVector.x <= menuVariableImage[m_windowNumber].drawX
                                + menuVariableImage[m_windowNumber].imageWidthSize
                                && menuRunTouchVector.x >= menuVariableImage[m_windowNumber].drawX
                                && menuRunTouchVector.y <= menuVariableImage[m_windowNumber].drawY
                                + menuVariableImage[m_windowNumber].imageHeightSize
                                && menuRunTouchVector.y >= menuVariableImage[m_windowNumber].drawY) {
                            m_checkFlag = false;
                        }
                    }
                    if (PUSH_BACK()) {
                        m_checkFlag = true;
                    }
                    if (!menuButton[0].run(this, true) && !m_checkFlag) {
                        break;
                    }
                    menuRunSceneKind = 13;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = true;
                    menuRectFlag[1] = false;
                    menuVariableImage[23].disable();
                    int i;
                    for (i = 0; i < 4; i++) {
                        menuImageState[i + 151] = false;
                    }
                    for (i = 0; i < 5; i++) {
                        menuString[i + 98].disable();
                    }
                    break;
                }
            case 15:
                {
                    boolean m_checkFlag = false;
                    if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                        menuRunTouchFlag = true;
                    } else {
                        if (holdTouchCancelFlag) {
                            holdTouchCancelFlag = false;
                            menuRunTouchFlag = false;
                            break;
                        }
                        if (menuRunTouchFlag) {
                            m_checkFlag = true;
                            menuRunTouchFlag = false;
                        }
                    }
                    if (m_checkFlag) {
                        menuRunTouchVector.sub(LEFT_X, TOP_Y);
                        int m_windowNumber = 25;
                        if (menuRunTouchVector.x <= menuVariableImage[m_windowNumber].drawX
                                + menuVariableImage[m_windowNumber].imageWidthSize
                                && menuRunTouchVector.x >= menuVariableImage[m_windowNumber].drawX
                                && menuRunTouchVector.y <= menuVariableImage[m_windowNumber].drawY
                                + menuVariableImage[m_windowNumber].imageHeightSize
                                && menuRunTouchVector.y >= menuVariableImage[m_windowNumber].drawY) {
                            m_checkFlag = false;
                        }
                    }
                    if (PUSH_BACK()) {
                        m_checkFlag = true;
                    }
                    if (!menuButton[0].run(this, true) && !m_checkFlag) {
                        break;
                    }
                    menuRunSceneKind = 0;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = false;
                    menuVariableImage[25].disable();
                    int i;
                    for (i = 0; i < 4; i++) {
                        menuImageState[i + 164] = false;
                    }
                    for (i = 0; i < 5; i++) {
                        menuString[i + 112].disable();
                    }
                    break;
                }
            case 16:
                {
                    boolean m_checkFlag = false;
                    if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
                        menuRunTouchFlag = true;
                    } else {
                        if (holdTouchCancelFlag) {
                            holdTouchCancelFlag = false;
                            menuRunTouchFlag = false;
                            break;
                        }
                        if (menuRunTouchFlag) {
                            m_checkFlag = true;
                            menuRunTouchFlag = false;
                        }
                    }
                    if (m_checkFlag) {
                        menuRunTouchVector.sub(LEFT_X, TOP_Y);
                        int m_windowNumber = 26;
                        if (menuRunTouchVector.x <= menuVariableImage[m_windowNumber].drawX
                                + menuVariableImage[m_windowNumber].imageWidthSize
                                && menuRunTouchVector.x >= menuVariableImage[m_windowNumber].drawX
                                && menuRunTouchVector.y <= menuVariableImage[m_windowNumber].drawY
                                + menuVariableImage[m_windowNumber].imageHeightSize
                                && menuRunTouchVector.y >= menuVariableImage[m_windowNumber].drawY) {
                            m_checkFlag = false;
                        }
                    }
                    if (PUSH_BACK()) {
                        m_checkFlag = true;
                    }
                    if (!menuButton[0].run(this, true) && !m_checkFlag) {
                        break;
                    }
                    menuRunSceneKind = 0;
                    if (!gSys.isEnableTouch) {
                        m_checkFlag = false;
                    }
                    if (m_checkFlag) {
                        playSE(1);
                    }
                    menuRectFlag[0] = false;
                    menuVariableImage[26].disable();
                    int i;
                    for (i = 0; i < 4; i++) {
                        menuImageState[i + 160] = false;
                    }
                    for (i = 0; i < 7; i++) {
                        menuString[i + 105].disable();
                    }
                    break;
                }
            default:
                break;
        }
        // These run on every frame that does not return early and keep the three tab buttons laid
        // out in each scene.
        setListTabButtonX(1, 8, 1);
        setListTabButtonX(2, 9, 1);
        setListTabButtonX(17, 107, 1);
    }
}
