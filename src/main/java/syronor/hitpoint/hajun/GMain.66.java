package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

/**
 * Game view that builds its menus from shared slot arrays. The shop setup below fills those slots
 * in a fixed order and then refers to them by number.
 */
public class GMain extends HpLib_OpenGLView
    implements HpLib_Header, GPremiumAppHeader
{

    public HpLib_Graphics g;
    private GButton[] menuButton;
    private HpLib_Image[] menuCommonImage;
    private HpLib_Image[] menuImage;
    /**
     * These are parallel per-slot image arrays (scale, source x, visibility, position). One index
     * is one image added by setMenuImageData.
     */
    private short[] menuImageScaleH;
    private short[] menuImageScaleW;
    private short[] menuImageSrcX;
    private boolean[] menuImageState;
    private short[] menuImageX;
    private short[] menuImageY;
    private GList[] menuList;
    private boolean[] menuRectFlag;
    private byte menuRunSceneKind;
    private HpLib_Image[] menuShopImage;
    private GString[] menuString;
    private GVariableImage[] menuVariableImage;
    public HpLib_Image[] sysImage;
    private byte useMenuButton;
    private byte useMenuList;
    private short useMenuString;
    private byte useMenuVariableImage;
    private int[] saveDataKarma;
    public byte[] saveDataSystem;
    private short BILLING_DIALOG_WINDOW_W;
    private short BILLING_DIALOG_WINDOW_H;
    private byte BILLING_DIALOG_STRING_Y_1;
    private byte BILLING_DIALOG_STRING_Y_2;
    /**
     * Index 4 picks the text set used throughout the shop: 1 gives English, 0 the other language.
     */
    public int[] sysSaveData;

    // Builds the shop menu: dialog windows, images, buttons, strings and draw layers.
    private void gameMenuShopRunInit()
    {
        // The hard-coded indices below (images 0–62, buttons 0–19, strings 0–32, windows 0–8,
        // lists 0–4) assume the counters start at 0 after this call. They also depend on the exact
        // order of the calls that follow.
        initMenuArrayCount();
        // This runs on first entry only. The flag is set, index 15 is cleared and the save is
        // written once, so later entries do no save here.
        if(saveDataSystem[20] == 0)
        {
            saveDataSystem[20] = 1;
            if(saveDataSystem[15] != 0)
                saveDataSystem[15] = 0;
            saveGameData(4, 0);
        }
        // Windows 0 and 1 (purchase confirm) are the only ones with last argument 1 and a -50
        // offset.
        menuVariableImage[useMenuVariableImage].setImage(this, menuImage[161], 161, 0, -50, 3, (byte)3, (byte)3, (short)509, (short)424, (byte)1);
        useMenuVariableImage++;
        menuVariableImage[useMenuVariableImage].setImage(this, menuImage[162], 162, 0, -50, 3, (byte)3, (byte)3, (short)509, (short)424, (byte)1);
        useMenuVariableImage++;
        menuVariableImage[useMenuVariableImage].setImage(this, sysImage[45], 301, 0, 0, 3, (byte)3, (byte)3, (short)450, (short)300, (byte)0);
        useMenuVariableImage++;
        // Window 3 grows for English, from 620×200 to 700×250, to fit the longer limit message.
        menuVariableImage[useMenuVariableImage].setImage(this, sysImage[45], 301, 0, 0, 3, (byte)3, (byte)3, (short)(620 + (sysSaveData[4] != 1 ? 0 : 80)), (short)(200 + (sysSaveData[4] != 1 ? 0 : 50)), (byte)0);
        useMenuVariableImage++;
        menuVariableImage[useMenuVariableImage].setImage(this, sysImage[45], 301, 0, 0, 3, (byte)3, (byte)3, BILLING_DIALOG_WINDOW_W, BILLING_DIALOG_WINDOW_H, (byte)0);
        useMenuVariableImage++;
        // Window 5 uses the billing dialog size, 40 px wider in English for the longer restore
        // text.
        menuVariableImage[useMenuVariableImage].setImage(this, sysImage[45], 301, 0, 0, 3, (byte)3, (byte)3, (short)(BILLING_DIALOG_WINDOW_W + (sysSaveData[4] != 1 ? 0 : 40)), BILLING_DIALOG_WINDOW_H, (byte)0);
        useMenuVariableImage++;
        menuVariableImage[useMenuVariableImage].setImage(this, sysImage[45], 301, 0, -25, 3, (byte)3, (byte)3, (short)820, (short)450, (byte)0);
        useMenuVariableImage++;
        menuVariableImage[useMenuVariableImage].setImage(this, sysImage[47], 303, 0, 0, 3, (byte)3, (byte)3, (short)(700 + (sysSaveData[4] != 1 ? 0 : 80)), (short)250, (byte)0);
        useMenuVariableImage++;
        menuVariableImage[useMenuVariableImage].setImage(this, sysImage[47], 303, 0, 0, 3, (byte)3, (byte)3, (short)(700 + (sysSaveData[4] != 1 ? 0 : 80)), (short)350, (byte)0);
        useMenuVariableImage++;
        // Slots 0–3 hold one image per karma row, each stepped by the image width plus 15.
        for(int i = 0; i < 4; i++)
            setMenuImageData(1036, -10 - i * (menuCommonImage[12].width + 15), 10, 0, 0, menuCommonImage[12].width, menuCommonImage[12].height, menuCommonImage[12].width, menuCommonImage[12].height, 4);

        // Slots 4–7 sit a further -110 from slots 0–3 and are added in reverse id order, 1035 down
        // to 1032.
        for(int i = 0; i < 4; i++)
            setMenuImageData(1035 - i, -10 - i * (menuCommonImage[12].width + 15) - 110, 9, 0, 0, menuCommonImage[11].width, menuCommonImage[11].height, menuCommonImage[11].width, menuCommonImage[11].height, 4);

        // This is the height of one digit glyph. The digit strip is 12 px per digit.
        final int BILLING_ITEM_TIME_HEIGHT = sysImage[11].height;
        // Slots 8–39 are eight digit images per karma row, stepped -12 px per digit from that
        // row's slot (0–3), so slots 0–3 must exist first. Source x 108 is 9 × 12; the digit loop
        // at the end overwrites it.
        for(int i = 0; i < 4; i++)
        {
            for(int j = 0; j < 8; j++)
                setMenuImageData(267, (menuImageX[i] - 13 + j * 12 * -1) - g.screenWidth, menuImageY[i] + (menuImageScaleH[i] >> 1) - (g.screenHeight >> 1), 108, 0, 12, BILLING_ITEM_TIME_HEIGHT, 12, BILLING_ITEM_TIME_HEIGHT, 6);

        }

        // Slot 40 is a fifth position with the same spacing and anchors the charge-point digits.
        setMenuImageData(260, -10 - 4 * (menuCommonImage[12].width + 15), 10, 0, 0, sysImage[4].width, sysImage[4].height, sysImage[4].width, sysImage[4].height, 4);
        // Slots 41–46 are six charge-point digits stepped -12 px from slot 40.
        for(int i = 0; i < 6; i++)
            setMenuImageData(267, (menuImageX[40] - 12 + i * 12 * -1 - sysImage[6].width) - g.screenWidth, (menuImageY[40] + (menuImageScaleH[40] >> 1)) - (g.screenHeight >> 1), 108, 0, 12, BILLING_ITEM_TIME_HEIGHT, 12, BILLING_ITEM_TIME_HEIGHT, 6);

        // Slots 47 to 62 follow, one per call. Later positions read earlier slots (40, 50, 58,
        // 59), so these lines cannot be reordered.
        setMenuImageData(127, 25, 15, 0, 0, menuImage[127].width, menuImage[127].height, menuImage[127].width, menuImage[127].height, 0);
        // This is drawn at 1.25 scale, and the y offset uses the scaled height. For example, a 40
        // px image sits at -10 - 50 = -60.
        setMenuImageData(2328, 0, (short)(-10F - (float)menuShopImage[24].height * 1.25F), 0, 0, menuShopImage[24].width, menuShopImage[24].height, (short)((float)menuShopImage[24].width * 1.25F), (short)((float)menuShopImage[24].height * 1.25F), 12);
        // The image is stretched to the window width minus 14, leaving 7 px on each side.
        setMenuImageData(113, menuVariableImage[0].drawX + 7, menuVariableImage[0].drawY + 60, 0, 0, menuImage[113].width, menuImage[113].height, menuVariableImage[0].imageWidthSize - 14, menuImage[113].height, 0);
        setMenuImageData(2309, (g.screenWidth >> 1) - g.screenWidth, (menuVariableImage[0].drawY + menuVariableImage[0].imageHeightSize - 25) - g.screenHeight, 0, 0, menuShopImage[5].width, menuShopImage[5].height, menuShopImage[5].width, menuShopImage[5].height, 12);
        setMenuImageData(2309, (g.screenWidth >> 1) - 1, (menuVariableImage[0].drawY + menuVariableImage[0].imageHeightSize - 25) - g.screenHeight, 0, 0, menuShopImage[5].width, menuShopImage[5].height, menuShopImage[5].width, menuShopImage[5].height, 72);
        setMenuImageData(2328, 0, -11, 0, 0, menuShopImage[24].width, menuShopImage[24].height, (short)((float)menuShopImage[24].width * 1.25F), (short)((float)menuShopImage[24].height * 1.25F), 140);
        setMenuImageData(2307, 0, (menuVariableImage[0].drawY + (menuVariableImage[0].imageHeightSize >> 1)) - (g.screenHeight >> 1), 0, 0, menuShopImage[3].width, menuShopImage[3].height, menuShopImage[3].width, menuShopImage[3].height, 3);
        setMenuImageData(2307, (g.screenWidth >> 1) - 78, ((menuVariableImage[0].drawY + (menuVariableImage[0].imageHeightSize >> 1)) - 50) - 5, 0, 0, menuShopImage[3].width, menuShopImage[3].height, menuShopImage[3].width, menuShopImage[3].height, 0);
        setMenuImageData(2307, 0, ((menuVariableImage[2].drawY + (menuVariableImage[2].imageHeightSize >> 1)) + 50) - (g.screenHeight >> 1), 0, 0, menuShopImage[3].width, menuShopImage[3].height, menuShopImage[3].width, menuShopImage[3].height, 3);
        // The -50 + 50 cancels, so this sits 5 px above the middle of window 2.
        setMenuImageData(2307, (g.screenWidth >> 1) - 78, (((menuVariableImage[2].drawY + (menuVariableImage[2].imageHeightSize >> 1)) - 50) + 50) - 5, 0, 0, menuShopImage[3].width, menuShopImage[3].height, menuShopImage[3].width, menuShopImage[3].height, 0);
        setMenuImageData(261, (menuImageX[40] - sysImage[4].width) - (sysImage[5].width >> 2), 9, 0, 0, sysImage[5].width, sysImage[5].height, sysImage[5].width, sysImage[5].height, 0);
        setMenuImageData(261, ((g.screenWidth >> 1) - menuShopImage[5].width) + 25, menuImageY[50] - 8 - g.screenHeight, 0, 0, menuShopImage[5].width, menuShopImage[5].height, (short)((float)menuShopImage[5].width * 0.7F), (short)((float)menuShopImage[5].height * 0.7F), 8);
        setMenuImageData(2332, 0, 0, 0, 0, menuShopImage[28].width, menuShopImage[28].height, (short)((float)menuShopImage[28].width * 1.2F), (short)((float)menuShopImage[28].height * 1.2F), 2);
        setMenuImageData(2333, menuImageX[59] + menuImageScaleW[59], -135, 0, 0, menuShopImage[29].width, menuShopImage[29].height, menuShopImage[29].width, menuShopImage[29].height, 2);
        setMenuImageData(2314, 0, ((menuVariableImage[6].drawY + (menuVariableImage[6].imageHeightSize >> 1)) - (g.screenHeight >> 1)) - 80, 0, 0, menuShopImage[10].width, menuShopImage[10].height, menuShopImage[10].width, menuShopImage[10].height, 3);
        setMenuImageData(261, -15, 24 + menuVariableImage[6].drawY, 0, 0, menuShopImage[5].width, menuShopImage[5].height, (short)((float)menuShopImage[5].width * 0.7F), (short)((float)menuShopImage[5].height * 0.7F), 0);
        // Only text sets 0 and 1 are handled. Any other value leaves buttonName as it was (empty
        // at first) and temp1 at 0.
        String buttonName = "";
        int temp1 = 0;
        // These are buttons 0 and 1. Button 1 is placed from slot 40, which must already exist.
        menuButton[useMenuButton].setButton(this, sysImage[16], 272, 5, -5, 8, (byte)2, 0, 0, 0, 0, true);
        menuButton[useMenuButton].setSE(1);
        useMenuButton++;
        menuButton[useMenuButton].setButton(this, sysImage[6], 262, (menuImageX[40] - sysImage[6].width) - 4, menuImageY[40] + 4, 0, (byte)2, 0, 0, 0, 0, true);
        menuButton[useMenuButton].setSE(0);
        useMenuButton++;
        // Buttons 2–6 are the five category tabs, spaced by tab width plus 5. Their y is -20 - 2.5
        // × header height, e.g. -120 for a 40 px header.
        for(int i = 0; i < 5; i++)
        {
            int j = i * (menuShopImage[25].width + 5);
            menuButton[useMenuButton].setButton(this, menuShopImage[25], 2329, 0 - j, (short)(-10F + (-10F - (float)(menuShopImage[24].height << 1) * 1.25F)), 12, (byte)2, 0, 0, 0, 0, false);
            // The English first tab gets two 18 pt lines, 12 px either side of centre, instead of
            // one table entry.
            if(sysSaveData[4] == 1 && i == 0)
            {
                menuButton[useMenuButton].setLinkString(0, this, "Purchase", 18, 0xffffff, 0 - (menuShopImage[25].width >> 1) - (g.screenWidth >> 1), (0 - (menuShopImage[25].height >> 1) - (g.screenHeight >> 1)) - 12, 3, true, 0, 2);
                menuButton[useMenuButton].setLinkString(1, this, "Rainbow Karma", 18, 0xffffff, 0 - (menuShopImage[25].width >> 1) - (g.screenWidth >> 1), (0 - (menuShopImage[25].height >> 1) - (g.screenHeight >> 1)) + 12, 3, true, 0, 2);
            } else
            {
                // The category table needs five entries per text set.
                menuButton[useMenuButton].setLinkString(0, this, BILLING_SHOP_CATEGORY_STRING[sysSaveData[4]][i], 24, 0xffffff, 0 - (menuShopImage[25].width >> 1) - (g.screenWidth >> 1), 0 - (menuShopImage[25].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
            }
            menuButton[useMenuButton].setSE(0);
            useMenuButton++;
        }

        // Buttons 7 and 8 sit 46 px under window 0, at x 175 and -175.
        menuButton[useMenuButton].setButton(this, sysImage[22], 278, 175, menuVariableImage[0].drawY + menuVariableImage[0].imageHeightSize + 46, 1, (byte)2, 0, 0, 0, 0, true);
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u8D2D\u4E70";
            break;

        case 1: // '\001'
            buttonName = "Purchase";
            break;
        }
        menuButton[useMenuButton].setLinkString(0, this, buttonName, 24, 0xffffff, 0 - (g.screenWidth >> 1), (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
        menuButton[useMenuButton].setSE(0);
        useMenuButton++;
        menuButton[useMenuButton].setButton(this, sysImage[17], 273, -175, menuVariableImage[0].drawY + menuVariableImage[0].imageHeightSize + 46, 1, (byte)2, 0, 0, 0, 0, true);
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u53D6\u6D88";
            break;

        case 1: // '\001'
            buttonName = "Cancel";
            break;
        }
        menuButton[useMenuButton].setLinkString(0, this, buttonName, 24, 0xffffff, 0 - (g.screenWidth >> 1), (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
        menuButton[useMenuButton].setSE(1);
        useMenuButton++;
        // Buttons 9 and 10 are the OK buttons of windows 2 and 3.
        menuButton[useMenuButton].setButton(this, sysImage[22], 278, 0, menuVariableImage[2].drawY + menuVariableImage[2].imageHeightSize + 40, 1, (byte)2, 0, 0, 0, 0, true);
        menuButton[useMenuButton].setLinkString(0, this, "OK", 24, 0xffffff, 0 - (g.screenWidth >> 1), (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
        menuButton[useMenuButton].setSE(0);
        useMenuButton++;
        menuButton[useMenuButton].setButton(this, sysImage[22], 278, 0, (menuVariableImage[3].drawY + menuVariableImage[3].imageHeightSize - 30) - g.screenHeight, 9, (byte)2, 0, 0, 0, 0, true);
        menuButton[useMenuButton].setLinkString(0, this, "OK", 24, 0xffffff, 0 - (g.screenWidth >> 1), 0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
        menuButton[useMenuButton].setSE(0);
        useMenuButton++;
        // Button 11 is placed 30 px above tab button 2's top, so it must stay after the tab loop.
        menuButton[useMenuButton].setButton(this, sysImage[12], 268, -15, ((menuButton[2].drawY - menuShopImage[25].height) - 30) - g.screenHeight, 12, (byte)2, 0, 0, 0, 0, true);
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u64A4\u9500\u8D2D\u4E70";
            // The English label is longer, so it uses 18 pt instead of 24.
            temp1 = 24;
            break;

        case 1: // '\001'
            buttonName = "Restore Purchases";
            temp1 = 18;
            break;
        }
        menuButton[useMenuButton].setLinkString(0, this, buttonName, temp1, 0xffffff, 0 - (sysImage[12].width >> 1) - (g.screenWidth >> 1), 0 - (sysImage[12].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
        menuButton[useMenuButton].setSE(0);
        useMenuButton++;
        // Buttons 12–15 are two button pairs on windows 4 and 5, at x 150 and -150.
        menuButton[useMenuButton].setButton(this, sysImage[22], 278, 150, (menuVariableImage[4].drawY + menuVariableImage[4].imageHeightSize - 30) - g.screenHeight, 9, (byte)2, 0, 0, 0, 0, true);
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u79FB\u52A8";
            break;

        case 1: // '\001'
            buttonName = "Move";
            break;
        }
        menuButton[useMenuButton].setLinkString(0, this, buttonName, 24, 0xffffff, 0 - (g.screenWidth >> 1), 0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
        menuButton[useMenuButton].setSE(0);
        useMenuButton++;
        menuButton[useMenuButton].setButton(this, sysImage[17], 273, -150, (menuVariableImage[4].drawY + menuVariableImage[4].imageHeightSize - 30) - g.screenHeight, 9, (byte)2, 0, 0, 0, 0, true);
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u53D6\u6D88";
            break;

        case 1: // '\001'
            buttonName = "Cancel";
            break;
        }
        menuButton[useMenuButton].setLinkString(0, this, buttonName, 24, 0xffffff, 0 - (g.screenWidth >> 1), 0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
        menuButton[useMenuButton].setSE(1);
        useMenuButton++;
        menuButton[useMenuButton].setButton(this, sysImage[22], 278, 150, (menuVariableImage[5].drawY + menuVariableImage[5].imageHeightSize - 30) - g.screenHeight, 9, (byte)2, 0, 0, 0, 0, true);
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u66F4\u65B0";
            break;

        case 1: // '\001'
            buttonName = "Refresh";
            break;
        }
        menuButton[useMenuButton].setLinkString(0, this, buttonName, 24, 0xffffff, 0 - (g.screenWidth >> 1), 0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
        menuButton[useMenuButton].setSE(0);
        useMenuButton++;
        menuButton[useMenuButton].setButton(this, sysImage[17], 273, -150, (menuVariableImage[5].drawY + menuVariableImage[5].imageHeightSize - 30) - g.screenHeight, 9, (byte)2, 0, 0, 0, 0, true);
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u53D6\u6D88";
            break;

        case 1: // '\001'
            buttonName = "Cancel";
            break;
        }
        menuButton[useMenuButton].setLinkString(0, this, buttonName, 24, 0xffffff, 0 - (g.screenWidth >> 1), 0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
        menuButton[useMenuButton].setSE(1);
        useMenuButton++;
        // Buttons 16 and 17 sit on window 6. Their English labels drop to 20 pt.
        menuButton[useMenuButton].setButton(this, sysImage[22], 278, 175, menuVariableImage[6].drawY + menuVariableImage[6].imageHeightSize + 30, 1, (byte)2, 0, 0, 0, 0, true);
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u524D\u5F80\u8D2D\u4E70\u754C\u9762";
            break;

        case 1: // '\001'
            buttonName = "Purchase";
            break;
        }
        menuButton[useMenuButton].setLinkString(0, this, buttonName, 24 - (sysSaveData[4] != 1 ? 0 : 4), 0xffffff, 0 - (g.screenWidth >> 1), (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
        menuButton[useMenuButton].setSE(0);
        useMenuButton++;
        menuButton[useMenuButton].setButton(this, sysImage[17], 273, -175, menuVariableImage[6].drawY + menuVariableImage[6].imageHeightSize + 30, 1, (byte)2, 0, 0, 0, 0, true);
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u53D6\u6D88";
            break;

        case 1: // '\001'
            buttonName = "Cancel";
            break;
        }
        menuButton[useMenuButton].setLinkString(0, this, buttonName, 24 - (sysSaveData[4] != 1 ? 0 : 4), 0xffffff, 0 - (g.screenWidth >> 1), (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
        menuButton[useMenuButton].setSE(1);
        useMenuButton++;
        // Buttons 18 and 19 are the single OK buttons of windows 7 and 8.
        menuButton[useMenuButton].setButton(this, sysImage[22], 278, 0, menuVariableImage[7].drawY + menuVariableImage[7].imageHeightSize + 30, 1, (byte)2, 0, 0, 0, 0, true);
        menuButton[useMenuButton].setLinkString(0, this, "OK", 24, 0xffffff, 0 - (g.screenWidth >> 1), (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
        menuButton[useMenuButton].setSE(0);
        useMenuButton++;
        menuButton[useMenuButton].setButton(this, sysImage[22], 278, 0, menuVariableImage[8].drawY + menuVariableImage[8].imageHeightSize + 30, 1, (byte)2, 0, 0, 0, 0, true);
        menuButton[useMenuButton].setLinkString(0, this, "OK", 24, 0xffffff, 0 - (g.screenWidth >> 1), (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
        menuButton[useMenuButton].setSE(0);
        useMenuButton++;
        // Strings start here. Index 0 is the shop title, placed from slot 47.
        buttonName = "";
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u5546\u5E97";
            break;

        case 1: // '\001'
            buttonName = "Shop";
            break;
        }
        menuString[useMenuString].setString(this, buttonName, 28, 0xffffff, 120 + menuImageX[47] - (g.screenWidth >> 1), 24 + menuImageY[47], 1, true, 0xc33eab, 2);
        useMenuString++;
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u8981\u8D2D\u4E70\u5417\uFF1F";
            break;

        case 1: // '\001'
            buttonName = "Make this purchase?";
            break;
        }
        menuString[useMenuString].setString(this, buttonName, 28, 0xffffff, 0, menuImageY[49] + (menuImageScaleH[49] >> 1) - (g.screenHeight >> 1), 3, false, 0, 0);
        useMenuString++;
        menuString[useMenuString].setString(this, "\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042", 28, 0xffffff, 0, (menuVariableImage[0].drawY + menuVariableImage[0].imageHeightSize - 90) - g.screenHeight, 9, true, 0, 2);
        useMenuString++;
        menuString[useMenuString].setString(this, "9999", 28, 0xffffff, 35 + menuImageX[58], menuImageY[50] - (menuImageScaleH[50] >> 1) - (g.screenHeight >> 1), 2, true, 0, 1);
        useMenuString++;
        menuString[useMenuString].setString(this, "\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042", 28, 0xffffff, 0, 30 + menuVariableImage[2].drawY, 1, false, 0, 0);
        useMenuString++;
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u5DF2\u8D2D\u4E70\uFF01";
            break;

        case 1: // '\001'
            buttonName = " purchased!";
            break;
        }
        menuString[useMenuString].setString(this, buttonName, 28, 0xffffff, 0, 70 + menuVariableImage[2].drawY, 1, false, 0, 0);
        useMenuString++;
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u5DF2\u8FBE\u5230\u6301\u6709\u6570\u4E0A\u9650\u3001\u56E0\u6B64\u65E0\u6CD5\u8D2D\u4E70";
            break;

        case 1: // '\001'
            buttonName = "You cannot make this purchase: you have already reached the limit for owned items.";
            break;
        }
        // This is string 6. In English the longer message is raised 15 px and given
        // setDownDraw(23, 50).
        menuString[useMenuString].setString(this, buttonName, 28, 0xffffff, 0, (40 + menuVariableImage[3].drawY) - (sysSaveData[4] != 1 ? 0 : 15), 1, false, 0, 0);
        if(sysSaveData[4] == 1)
            menuString[useMenuString].setDownDraw(23, 50);
        useMenuString++;
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u8DF3\u8F6C\u81F3\u8679\u8272\u5361\u5C14\u739B\u7684\u8D2D\u5165\u754C\u9762";
            break;

        case 1: // '\001'
            buttonName = "Move to the Rainbow Karma purchase screen.";
            break;
        }
        menuString[useMenuString].setString(this, buttonName, 28, 0xffffff, 0, BILLING_DIALOG_STRING_Y_1 + menuVariableImage[4].drawY, 1, false, 0, 0);
        useMenuString++;
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u53EF\u4EE5\u5417\uFF1F";
            break;

        case 1: // '\001'
            buttonName = "Okay?";
            break;
        }
        menuString[useMenuString].setString(this, buttonName, 28, 0xffffff, 0, BILLING_DIALOG_STRING_Y_2 + menuVariableImage[4].drawY, 1, false, 0, 0);
        useMenuString++;
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u6B22\u8FCE\u5149\u4E34\uFF5E";
            break;

        case 1: // '\001'
            buttonName = "Welcome!";
            break;
        }
        // String 9 is drawn at 42 pt in colour 0, centred over slot 60.
        menuString[useMenuString].setString(this, buttonName, 42, 0, (menuImageX[60] + (menuImageScaleW[60] >> 1)) - (g.screenWidth >> 1), menuImageY[60] - (g.screenHeight >> 1), 3, false, 0, 0);
        useMenuString++;
        buttonName = "";
        // The restore text depends on the app type string.
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            {
                // appType is fixed to "googleFree", so appTypeIndex is always 0 here and the first
                // text is used. equals() guards against another string sharing the hash. The
                // default gives the same text as index 0.
                String appType = "googleFree";
                byte appTypeIndex = -1;
                switch(appType.hashCode())
                {
                case -1535564731:
                    if(appType.equals("googleFree"))
                        appTypeIndex = 0;
                    break;

                case -1431943706:
                    if(appType.equals("teikoku"))
                        appTypeIndex = 2;
                    break;

                case -26786338:
                    if(appType.equals("googlePremium"))
                        appTypeIndex = 1;
                    break;
                }
                switch(appTypeIndex)
                {
                case 0:
                    buttonName = "\u64a4\u9500\u5e7f\u544a\u5c4f\u853d\u3001\u66f4\u65b0\u8679\u8272\u5361\u5c14\u739b\u7684\u4fe1\u606f";
                    break;

                case 1:
                case 2:
                    buttonName = "\u66f4\u65b0\u8679\u8272\u5361\u5c14\u739b\u7684\u4fe1\u606f";
                    break;

                default:
                    buttonName = "\u64a4\u9500\u5e7f\u544a\u5c4f\u853d\u3001\u66f4\u65b0\u8679\u8272\u5361\u5c14\u739b\u7684\u4fe1\u606f";
                    break;
                }
                break;
            }

        case 1: // '\001'
            {
                String appType = "googleFree";
                byte appTypeIndex = -1;
                switch(appType.hashCode())
                {
                case -1535564731:
                    if(appType.equals("googleFree"))
                        appTypeIndex = 0;
                    break;

                case -1431943706:
                    if(appType.equals("teikoku"))
                        appTypeIndex = 2;
                    break;

                case -26786338:
                    if(appType.equals("googlePremium"))
                        appTypeIndex = 1;
                    break;
                }
                switch(appTypeIndex)
                {
                case 0:
                    buttonName = "Restore 'Remove Ads', and refresh Rainbow Karma data.";
                    break;

                case 1:
                case 2:
                    buttonName = "Rainbow Karma data will be refreshed. ";
                    break;

                default:
                    buttonName = "Restore 'Remove Ads', and refresh Rainbow Karma data.";
                    break;
                }
                break;
            }
        }
        menuString[useMenuString].setString(this, buttonName, 28, 0xffffff, 0, BILLING_DIALOG_STRING_Y_1 + menuVariableImage[5].drawY, 1, false, 0, 0);
        useMenuString++;
        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u53EF\u4EE5\u5417\uFF1F";
            break;

        case 1: // '\001'
            buttonName = "Okay?";
            break;
        }
        menuString[useMenuString].setString(this, buttonName, 28, 0xffffff, 0, BILLING_DIALOG_STRING_Y_2 + menuVariableImage[5].drawY, 1, false, 0, 0);
        useMenuString++;
        menuString[useMenuString].setString(this, "\u540D\u5B57", 24, 0xffffff, -30, menuVariableImage[6].drawY + 30, 1, false, 0, 0);
        useMenuString++;
        menuString[useMenuString].setString(this, "999", 24, 0xffffff, 15 + menuImageX[62], menuVariableImage[6].drawY + 30, 0, false, 0, 0);
        useMenuString++;
        for(int i = 0; i < 4; i++)
        {
            menuString[useMenuString].setString(this, "\u6587\u7AE0", 24, 0xffffff, 0, ((menuVariableImage[6].drawY + 20) + i * 40 + (menuVariableImage[6].imageHeightSize >> 1)) - (g.screenHeight >> 1), 3, false, 0, 0);
            useMenuString++;
        }

        // This sets the line spacing for the two text blocks below.
        int j = 35;
        for(int i = 0; i < 5; i++)
        {
            // Strings 18–22 sit at y = -2j + i·j with j = 35, giving -70, -35, 0, 35, 70, centred
            // on 0.
            menuString[useMenuString].setString(this, BILLING_SHOP_INIT_TEXT_0[sysSaveData[4]][i], 24, 0xffffff, 0, 0 - (int)(2.0F * (float)j) + i * j, 3, false, 0, 0);
            useMenuString++;
        }

        for(int i = 0; i < 8; i++)
        {
            // Strings 23–30 sit at y = -3.5j + i·j, giving -122 (122.5 truncated), -87 … 123.
            menuString[useMenuString].setString(this, BILLING_SHOP_INIT_TEXT_1[sysSaveData[4]][i], 24, 0xffffff, 0, 0 - (int)(3.5F * (float)j) + i * j, 3, false, 0, 0);
            useMenuString++;
        }

        switch(sysSaveData[4])
        {
        case 0: // '\0'
            buttonName = "\u6301\u6709\u6570";
            break;

        case 1: // '\001'
            buttonName = "Owned:";
            break;
        }
        // Strings 31 and 32 share the same label, placed 40 px apart.
        menuString[useMenuString].setString(this, buttonName, 24, 0xffffff, 0, (menuVariableImage[6].drawY + menuVariableImage[6].imageHeightSize - 25) - g.screenHeight, 9, false, 0, 0);
        useMenuString++;
        menuString[useMenuString].setString(this, buttonName, 24, 0xffffff, 0, ((menuVariableImage[6].drawY + menuVariableImage[6].imageHeightSize - 25) - g.screenHeight) - 40, 9, false, 0, 0);
        useMenuString++;
        for(int i = 0; i < 5; i++)
        {
            updateBillingItemList(useMenuList);
            useMenuList++;
        }

        // Rects 0 and 1 both cover the whole screen.
        setMenuRectData(0, 0, g.screenWidth, g.screenHeight, 0, 180);
        setMenuRectData(0, 0, g.screenWidth, g.screenHeight, 0, 180);
        // This registers layers. Going by the indices each kind is used with, kind 0 is an image
        // slot, 1 a button, 2 a window, 4 a string and 6 a rect. Each group that follows is one
        // dialog's parts kept together. For example, rect 0, windows 7–8, buttons 18–19 and
        // strings 18–30 form the intro.
        setMenuLayer(0, 59);
        setMenuLayer(0, 60);
        setMenuLayer(4, 9);
        setMenuLayer(0, 47);
        setMenuLayer(4, 0);
        for(int i = 0; i < 4; i++)
        {
            setMenuLayer(0, i);
            setMenuLayer(0, i + 4);
            for(int k = 0; k < 8; k++)
                setMenuLayer(0, 8 + k + i * 8);

        }

        setMenuLayer(0, 40);
        for(int i = 0; i < 6; i++)
            setMenuLayer(0, 41 + i);

        setMenuLayer(1, 1);
        setMenuLayer(0, 57);
        setMenuLayer(0, 48);
        setMenuLayer(0, 52);
        for(int i = 0; i < 4; i++)
            setMenuLayer(5, i);

        for(int i = 0; i < 5; i++)
            setMenuLayer(1, 2 + i);

        setMenuLayer(1, 11);
        setMenuLayer(6, 0);
        setMenuLayer(2, 7);
        setMenuLayer(2, 8);
        setMenuLayer(1, 18);
        setMenuLayer(1, 19);
        for(int i = 0; i < 5; i++)
            setMenuLayer(4, 18 + i);

        for(int i = 0; i < 8; i++)
            setMenuLayer(4, 23 + i);

        setMenuLayer(2, 5);
        setMenuLayer(1, 14);
        setMenuLayer(1, 15);
        setMenuLayer(4, 10);
        setMenuLayer(4, 11);
        setMenuLayer(2, 3);
        setMenuLayer(4, 6);
        setMenuLayer(1, 10);
        setMenuLayer(2, 6);
        setMenuLayer(0, 61);
        setMenuLayer(0, 62);
        for(int i = 0; i < 6; i++)
            setMenuLayer(4, 12 + i);

        setMenuLayer(4, 31);
        setMenuLayer(4, 32);
        setMenuLayer(1, 16);
        setMenuLayer(1, 17);
        setMenuLayer(2, 0);
        setMenuLayer(2, 1);
        setMenuLayer(0, 49);
        setMenuLayer(0, 50);
        setMenuLayer(0, 51);
        setMenuLayer(0, 53);
        setMenuLayer(0, 54);
        setMenuLayer(0, 58);
        setMenuLayer(1, 7);
        setMenuLayer(1, 8);
        setMenuLayer(4, 1);
        setMenuLayer(4, 2);
        setMenuLayer(4, 3);
        setMenuLayer(6, 1);
        setMenuLayer(2, 2);
        setMenuLayer(0, 55);
        setMenuLayer(0, 56);
        setMenuLayer(4, 4);
        setMenuLayer(4, 5);
        setMenuLayer(1, 9);
        setMenuLayer(2, 4);
        setMenuLayer(1, 12);
        setMenuLayer(1, 13);
        setMenuLayer(4, 7);
        setMenuLayer(4, 8);
        setMenuLayer(1, 0);
        // Karma digits: leading zeros after the first digit are hidden.
        int temp2 = 8;
        for(int i = 0; i < 4; i++)
        {
            int temp3 = saveDataKarma[i];
            // saveDataKarma[i] writes slots 32 - 8i to 39 - 8i. So entry 0 fills the row built
            // from slot 3, and entry 3 the row from slot 0.
            int temp4 = 24 - (i << 3) + temp2;
            for(int l = 0; l < 8; l++)
            {
                // The ones digit is always shown, so zero shows "0". Values over 8 digits show
                // only the low 8.
                if(l != 0 && temp3 == 0)
                    menuImageState[temp4 + l] = false;
                // Example for 305: offset +0 gets 5 (x 60), +1 gets 0, +2 gets 3 (x 36), and +3 to
                // +7 are hidden.
                menuImageSrcX[temp4 + l] = (short)((temp3 % 10) * 12);
                temp3 /= 10;
            }

        }

        int temp5 = 41;
        int temp6 = getChargesPoint();
        // The same rule applies to the six charge digits in slots 41–46. For 1200, slots 41–44
        // show 0, 0, 2, 1 and slots 45 and 46 are hidden.
        for(int i = 0; i < 6; i++)
            if(i == 0 || temp6 != 0)
            {
                menuImageSrcX[temp5] = (short)((temp6 % 10) * 12);
                temp6 /= 10;
                temp5++;
            } else
            {
                menuImageState[temp5] = false;
                temp5++;
            }

        // Tabs 2–4 get light type 1 and lists 0–2 are hidden. With list 4 disabled below, list 3
        // is the only list shown at start.
        for(int i = 0; i < 3; i++)
        {
            menuButton[2 + i].setLigtType((byte)1);
            menuList[i].disable();
        }

        menuButton[6].disable();
        menuList[4].disable();
        // Every dialog starts hidden. Each block below turns off one dialog's rect, window,
        // buttons, strings and images.
        menuRectFlag[0] = false;
        menuVariableImage[7].disable();
        menuVariableImage[8].disable();
        menuButton[18].disable();
        menuButton[19].disable();
        for(int i = 0; i < 5; i++)
            menuString[18 + i].disable();

        for(int i = 0; i < 8; i++)
            menuString[23 + i].disable();

        menuVariableImage[5].disable();
        menuButton[14].disable();
        menuButton[15].disable();
        menuString[10].disable();
        menuString[11].disable();
        menuVariableImage[4].disable();
        menuButton[12].disable();
        menuButton[13].disable();
        menuString[7].disable();
        menuString[8].disable();
        menuVariableImage[3].disable();
        menuString[6].disable();
        menuButton[10].disable();
        menuVariableImage[6].disable();
        menuImageState[61] = false;
        menuImageState[62] = false;
        for(int i = 0; i < 6; i++)
            menuString[12 + i].disable();

        menuString[31].disable();
        menuString[32].disable();
        menuButton[16].disable();
        menuButton[17].disable();
        menuVariableImage[0].disable();
        menuVariableImage[1].disable();
        menuImageState[49] = false;
        menuImageState[50] = false;
        menuImageState[51] = false;
        menuImageState[53] = false;
        menuImageState[54] = false;
        menuImageState[58] = false;
        menuButton[7].disable();
        menuButton[8].disable();
        menuString[1].disable();
        menuString[2].disable();
        menuString[3].disable();
        menuVariableImage[2].disable();
        menuImageState[55] = false;
        menuImageState[56] = false;
        menuRectFlag[1] = false;
        menuString[4].disable();
        menuString[5].disable();
        menuButton[9].disable();
        // When index 17 is 0, scene 9 opens with rect 0, window 7, button 18 and strings 18–22
        // shown. Window 8, button 19 and strings 23–30 stay hidden. This method never sets index
        // 17.
        if(saveDataSystem[17] == 0)
        {
            menuRunSceneKind = 9;
            menuRectFlag[0] = true;
            menuVariableImage[7].enable();
            menuButton[18].enable();
            for(int i = 0; i < 5; i++)
                menuString[18 + i].enable();

        }
    }
}
