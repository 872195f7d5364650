package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

/**
 * Menu elements live in parallel arrays indexed by slot. Each use* counter is the next free slot
 * of its kind and is advanced after every set call.
 */
public class GMain extends HpLib_OpenGLView
implements HpLib_Header, GPremiumAppHeader {
    public HpLib_Graphics g;
    public HpLib_GSystem gSys;
    private GButton[] menuButton;
    private HpLib_Image[] menuCommonImage;
    private HpLib_Image[] menuImage;
    private boolean[] menuImageColorFilterFLag;
    private int[] menuImageDrawFlag;
    private short[] menuImageKind;
    private short[] menuImageScaleH;
    private short[] menuImageScaleW;
    private short[] menuImageSrcH;
    private short[] menuImageSrcW;
    private boolean[] menuImageState;
    private GList[] menuList;
    private byte[] menuListImageKind;
    private boolean[] menuRectFlag;
    private boolean menuRoomFrontDrawFlag;
    private byte menuRoomFrontDrawIndex;
    private HpLib_Image[] menuRoomImage;
    private boolean menuRoomPreviewFlag;
    private byte menuRoomStartIndex;
    private GString[] menuString;
    private GVariableImage[] menuVariableImage;
    private HpLib_Image[] roomImage;
    private byte useMenuButton;
    private byte useMenuList;
    private short useMenuString;
    private byte useMenuVariableImage;
    private short[][] saveDataDecorate;
    private byte[] saveDataRoomItem;
    private short[][] setRoomItemData;
    private String[] setRoomItemDataString;
    private short[][] menuRoomLayOutData;
    private float roomGridAddColor;
    public int[] sysSaveData;
    public HpLib_Image[] sysImage;
    
    // Sets up the room decoration menu: buttons, strings, item list, grid images and layers.
    private void gameMenuRoomRunInit()
    {
        initMenuArrayCount();

        String m_str = "";
        String m_exStr = "";
        int m_miniID = 99999;
        int m_miniIndex = 0;
        int m_overNumber = -1;
        int m_addx = 0;
        int m_addy = 0;
        int m_listLength = 0;
        int m_w = 0;
        int m_h = 0;

        this.roomGridAddColor = -0.0167F;

        // Panel slots: 0 hosts the item list, 1 the prompt, 2 the confirm lines with Close and
        // Cancel, 3 the limit text with OK. Buttons and strings below are positioned from these,
        // so the panels must be created first.
        this.menuVariableImage[this.useMenuVariableImage].setImage(this, this.sysImage[45], 301, 0, 0, 3, (byte)3, (byte)3, (short)700, (short)546, (byte)0);
        this.useMenuVariableImage++;

        this.menuVariableImage[this.useMenuVariableImage].setImage(this, this.menuImage[154], 154, 0, 40, 1, (byte)3, (byte)3, (short)450, (short)60, (byte)0);
        this.useMenuVariableImage++;

        this.menuVariableImage[this.useMenuVariableImage].setImage(this, this.sysImage[45], 301, 0, 0, 3, (byte)3, (byte)3, (short)506, (short)358, (byte)0);
        this.useMenuVariableImage++;

        this.menuVariableImage[this.useMenuVariableImage].setImage(this, this.sysImage[45], 301, 0, 0, 3, (byte)3, (byte)3, (short)750, (short)300, (byte)0);
        this.useMenuVariableImage++;

        m_exStr = "";

        // Button slots are taken in call order and later addressed by number. 0 is this one, 1-2
        // the tabs, 3 the close on panel 0, 4 Select, 5 Put out, 6 Turn around, 7-8 the
        // menuRoomImage buttons, 9 Close, 10 Cancel, 11 OK. Reordering these calls breaks the
        // disable block at the end.
        this.menuButton[this.useMenuButton].setButton(this, this.sysImage[16], 272, 5, -5, 8, (byte)2, 0, 0, 0, 0, true);

        this.menuButton[this.useMenuButton].setSE(1);
        this.useMenuButton++;

        for (int j = 0; j < 2; j++)
        {
            // sysSaveData[4] selects the language: 0 Chinese, 1 English. None of these switches
            // has a default, so any other value keeps whatever m_str held before.
            switch (this.sysSaveData[4])
            {
                case 0:
                    switch (j)
                    {
                        case 0:
                            m_str = "房间道具";
                            break;
                        case 1:
                            m_str = "移动";
                            break;
                    }

                    break;
                case 1:
                    switch (j)
                    {
                        case 0:
                            m_str = "Room Items";
                            break;
                        case 1:
                            m_str = "Move";
                            break;
                    }

                    break;
            }

            // Tabs stack 100 px apart from y = 120, so they sit at 120 and 220.
            this.menuButton[this.useMenuButton].setButton(this, this.menuImage[98], 98, 40, j * 100 + 120, 0, (byte)2, 0, 0, 0, 0, true);

            this.menuButton[this.useMenuButton].setLinkString(0, this, m_str, 24, 16777215, (this.menuImage[98].width >> 1) - (this.g.screenWidth >> 1), (this.menuImage[98].height >> 1) - (this.g.screenHeight >> 1), 3, true, 0, 2);

            this.menuButton[this.useMenuButton].setSE(0);
            this.useMenuButton++;
        }

        // Pinned to panel 0's right edge and top.
        this.menuButton[this.useMenuButton].setButton(this, this.menuCommonImage[15], 1039, this.menuVariableImage[0].drawX + this.menuVariableImage[0].imageWidthSize - (this.g.screenWidth >> 1), this.menuVariableImage[0].drawY - (this.g.screenHeight >> 1), 3, (byte)2, 0, 0, 0, 0, true);

        this.menuButton[this.useMenuButton].setSE(1);
        this.useMenuButton++;

        this.menuButton[this.useMenuButton].setButton(this, this.sysImage[12], 268, -20, -20, 12, (byte)2, 0, 0, 0, 0, true);

        switch (this.sysSaveData[4])
        {
            case 0:
                m_str = "选择";
                break;
            case 1:
                m_str = "Select";
        }

        this.menuButton[this.useMenuButton].setLinkString(0, this, m_str, 24, 16777215, 0 - (this.sysImage[12].width >> 1) - (this.g.screenWidth >> 1), 0 - (this.sysImage[12].height >> 1) - (this.g.screenHeight >> 1), 3, true, 0, 2);

        this.menuButton[this.useMenuButton].setSE(0);
        this.useMenuButton++;

        this.menuButton[this.useMenuButton].setButton(this, this.sysImage[12], 268, -20, -20, 12, (byte)2, 0, 0, 0, 0, true);

        switch (this.sysSaveData[4])
        {
            case 0:
                m_str = "设置";
                break;
            case 1:
                m_str = "Put out";
        }

        this.menuButton[this.useMenuButton].setLinkString(0, this, m_str, 24, 16777215, 0 - (this.sysImage[12].width >> 1) - (this.g.screenWidth >> 1), 0 - (this.sysImage[12].height >> 1) - (this.g.screenHeight >> 1), 3, true, 0, 2);

        this.menuButton[this.useMenuButton].setSE(0);
        this.useMenuButton++;

        // Placed one button width plus 40 px left of x = -20, where Select and Put out both sit.
        this.menuButton[this.useMenuButton].setButton(this, this.sysImage[12], 268, -20 - this.sysImage[12].width - 40, -20, 12, (byte)2, 0, 0, 0, 0, true);

        switch (this.sysSaveData[4])
        {
            case 0:
                m_str = "翻转";
                break;
            case 1:
                m_str = "Turn around";
        }

        this.menuButton[this.useMenuButton].setLinkString(0, this, m_str, 24, 16777215, 0 - (this.sysImage[12].width >> 1) - (this.g.screenWidth >> 1), 0 - (this.sysImage[12].height >> 1) - (this.g.screenHeight >> 1), 3, true, 0, 2);

        this.menuButton[this.useMenuButton].setSE(0);
        this.useMenuButton++;

        // + binds tighter than |, so this is 0x700 | lang, paired with menuRoomImage[lang].
        // Language 0 gives 0x700 and language 1 gives 0x701.
        this.menuButton[this.useMenuButton].setButton(this, this.menuRoomImage[(0 + this.sysSaveData[4])], (0x700 | 0 + this.sysSaveData[4]), -20, -100, 12, (byte)2, 0, 0, 0, 0, true);

        this.menuButton[this.useMenuButton].setSE(0);
        this.useMenuButton++;

        this.menuButton[this.useMenuButton].setButton(this, this.menuRoomImage[5], 1797, -15, 15, 4, (byte)2, 0, 0, 0, 0, true);

        this.menuButton[this.useMenuButton].setSE(0);
        this.useMenuButton++;

        // y is taken from panel 2's bottom edge less 40 px.
        this.menuButton[this.useMenuButton].setButton(this, this.sysImage[22], 278, 120, this.menuVariableImage[2].drawY + this.menuVariableImage[2].imageHeightSize - 40 - this.g.screenHeight, 9, (byte)2, 0, 0, 0, 0, true);

        switch (this.sysSaveData[4])
        {
            case 0:
                m_exStr = "关闭";
                break;
            case 1:
                m_exStr = "Close";
        }

        this.menuButton[this.useMenuButton].setLinkString(0, this, m_exStr, 24, 16777215, 0 - (this.g.screenWidth >> 1), 0 - (this.sysImage[12].height >> 1) - (this.g.screenHeight >> 1), 3, true, 0, 2);

        this.menuButton[this.useMenuButton].setSE(0);
        this.useMenuButton++;

        this.menuButton[this.useMenuButton].setButton(this, this.sysImage[17], 273, -120, this.menuVariableImage[2].drawY + this.menuVariableImage[2].imageHeightSize - 40 - this.g.screenHeight, 9, (byte)2, 0, 0, 0, 0, true);

        switch (this.sysSaveData[4])
        {
            case 0:
                m_exStr = "取消";
                break;
            case 1:
                m_exStr = "Cancel";
        }

        this.menuButton[this.useMenuButton].setLinkString(0, this, m_exStr, 24, 16777215, 0 - (this.g.screenWidth >> 1), 0 - (this.sysImage[12].height >> 1) - (this.g.screenHeight >> 1), 3, true, 0, 2);

        this.menuButton[this.useMenuButton].setSE(1);
        this.useMenuButton++;

        this.menuButton[this.useMenuButton].setButton(this, this.sysImage[22], 278, 0, this.menuVariableImage[3].drawY + this.menuVariableImage[3].imageHeightSize - 30 - this.g.screenHeight, 9, (byte)2, 0, 0, 0, 0, true);

        this.menuButton[this.useMenuButton].setLinkString(0, this, "OK", 24, 16777215, 0 - (this.g.screenWidth >> 1), 0 - (this.sysImage[12].height >> 1) - (this.g.screenHeight >> 1), 3, true, 0, 2);

        this.menuButton[this.useMenuButton].setSE(0);
        this.useMenuButton++;

        // Image slots are taken in call order: 0 = image 95, 1 = image 96, 2..50 the grid, 51..59
        // the second tile set, 60..108 placed items, 109 = image 1794. Every index range used
        // further down depends on this order.
        setMenuImageData(95, 0, 0, 0, 0, this.menuImage[95].width, this.menuImage[95].height, this.menuImage[95].width * 3, this.menuImage[95].height * 3, 9);

        setMenuImageData(96, 0, -240, 0, 0, this.menuImage[96].width, this.menuImage[96].height, this.menuImage[96].width * 3, this.menuImage[96].height * 3, 9);
        m_w = this.menuRoomImage[6].width;
        m_h = this.menuRoomImage[6].height;
        int j;

        // Lays 49 tiles as a 7x7 diamond with row = j / 7 and col = j % 7. x moves half a tile
        // width (at 3x) right per column and left per row, and y moves down half of (height + 1)
        // per step of either. The base y is the top of the 3x background. With m_w = 32 and m_h =
        // 16, j = 8 (row 1, col 1) sits at x = 0 and 51 px below j = 0.
        for (j = 0; j < 49; j++)
        {
            m_addx = (int)(0.0F - j / 7 * (m_w * 0.5F * 3.0F) + j % 7 * (m_w * 0.5F * 3.0F));

            m_addy = (int)(this.g.screenHeight + 0 - this.menuImage[95].height * 3 + j / 7 * ((m_h + 1) * 0.5F * 3.0F) + j % 7 * ((m_h + 1) * 0.5F * 3.0F));

            setMenuImageData(1798, m_addx, m_addy, 0, 0, m_w, m_h, m_w * 3, m_h * 3, 1);
        }

        // Same formula, but only 9 tiles: all of row 0 and the first two cells of row 1.
        for (j = 0; j < 9; j++)
        {
            m_addx = (int)(0.0F - j / 7 * (m_w * 0.5F * 3.0F) + j % 7 * (m_w * 0.5F * 3.0F));

            m_addy = (int)(this.g.screenHeight + 0 - this.menuImage[95].height * 3 + j / 7 * ((m_h + 1) * 0.5F * 3.0F) + j % 7 * ((m_h + 1) * 0.5F * 3.0F));

            setMenuImageData(1799, m_addx, m_addy, 0, 0, m_w, m_h, m_w * 3, m_h * 3, 1);
        }

        // Zero-size placeholders for slots 60..108. The restore loop below fills in kind, size and
        // flags for the saved items.
        for (j = 0; j < 49; j++)
        {
            setMenuImageData(1799, 0, 0, 0, 0, 0, 0, 0, 0, 8);
        }

        setMenuImageData(1794, 0, 0, 0, 0, this.menuImage[95].width, this.menuImage[95].height, this.menuImage[95].width * 3, this.menuImage[95].height * 3, 9);

        m_str = "";

        switch (this.sysSaveData[4])
        {
            case 0:
                m_str = "房间道具";
                break;
            case 1:
                m_str = "\u3000\u3000Room Items";
        }

        // String slots: 0 title, 1 prompt, 2-3 confirm lines, 4 item limit, 5-7 help text. The
        // disable block below uses these numbers.
        this.menuString[this.useMenuString].setString(this, m_str, 28, 16777215, 0, this.menuVariableImage[0].drawY + 15, 1, false, 0, 0);
        this.useMenuString = ((short)(this.useMenuString + 1));

        switch (this.sysSaveData[4])
        {
            case 0:
                m_str = "请选择道具";
                break;
            case 1:
                m_str = "Please select an item.";
        }

        this.menuString[this.useMenuString].setString(this, m_str, 28, 16777215, 0, this.menuVariableImage[1].drawY + (this.menuVariableImage[1].imageHeightSize >> 1) - (this.g.screenHeight >> 1), 3, false, 0, 0);

        this.useMenuString = ((short)(this.useMenuString + 1));

        this.menuString[this.useMenuString].setString(this, "可以吗？", 28, 16777215, 0, this.menuVariableImage[2].drawY + 80, 1, false, 0, 0);
        this.useMenuString = ((short)(this.useMenuString + 1));

        this.menuString[this.useMenuString].setString(this, "可以吗？", 28, 16777215, 0, this.menuVariableImage[2].drawY + 130, 1, false, 0, 0);
        this.useMenuString = ((short)(this.useMenuString + 1));

        switch (this.sysSaveData[4])
        {
            case 0:
                m_str = "可设置数量\u3000３０个";
                break;
            case 1:
                m_str = "Items able to be put out: 30";
        }

        this.menuString[this.useMenuString].setString(this, m_str, 20, 16777215, this.menuVariableImage[0].drawX + 25, this.menuVariableImage[0].drawY + 15 + 4, 0, false, 0, 0);
        this.useMenuString = ((short)(this.useMenuString + 1));

        switch (this.sysSaveData[4])
        {
            case 0:
                m_str = "房间道具最多只能使用３０个";
                break;
            case 1:
                m_str = "Up to 30 Room Items can be put out.";
        }

        this.menuString[this.useMenuString].setString(this, m_str, 24, 16777215, 0, this.menuVariableImage[3].drawY + 50, 1, false, 0, 0);
        this.useMenuString = ((short)(this.useMenuString + 1));

        switch (this.sysSaveData[4])
        {
            case 0:
                m_str = "点击「移动」键、选择已设置的房间道具、";
                break;
            case 1:
                m_str = "Use the Move button to select Room Items that have been put out.";
        }

        this.menuString[this.useMenuString].setString(this, m_str, 24, 16777215, 0, this.menuVariableImage[3].drawY + 95, 1, false, 0, 0);
        this.useMenuString = ((short)(this.useMenuString + 1));

        switch (this.sysSaveData[4])
        {
            case 0:
                m_str = "点击「收纳」键可将道具收起来";
                break;
            case 1:
                m_str = "You can clear away items from the Store button.";
        }

        this.menuString[this.useMenuString].setString(this, m_str, 24, 16777215, 0, this.menuVariableImage[3].drawY + 140, 1, false, 0, 0);
        this.useMenuString = ((short)(this.useMenuString + 1));

        // Counts owned entries among the 104. Only nonzero entries get a row.
        for (j = 0; j < 104; j++)
        {
            if (this.saveDataRoomItem[j] != 0)
            {
                m_listLength++;
            }
        }

        // Rows start 20 px in and 70 px down inside panel 0. The visible band runs from 50 px
        // below the top to 20 px above the bottom. Length is the owned-item count, and the rows
        // are filled in sorted order below.
        this.menuList[this.useMenuList].setList(this, this.gSys, this.menuVariableImage[0].drawX + 20, this.menuVariableImage[0].drawY + 70, m_listLength, 4, 162, 215, 6, 0, 1, 1, 0, 0, this.menuVariableImage[0].drawX, this.menuVariableImage[0].drawY, this.menuVariableImage[0].imageWidthSize, this.menuVariableImage[0].imageHeightSize, this.menuVariableImage[0].drawX, this.menuVariableImage[0].drawY + 50, this.menuVariableImage[0].imageWidthSize, this.menuVariableImage[0].imageHeightSize - 50 - 20, (byte)1, 0, (byte)0, false, 0, 0);

        this.menuListImageKind[this.useMenuList] = 1;

        this.menuList[this.useMenuList].setListSetUpLayer(0, (byte)0, 0, 0, 0);
        this.menuList[this.useMenuList].setListSetUpLayer(1, (byte)0, 1, this.menuRoomImage[4].width - 1, 0);
        this.menuList[this.useMenuList].setListSetUpLayer(2, (byte)0, 2, this.menuRoomImage[4].width, this.menuRoomImage[4].height >> 1);

        this.menuList[this.useMenuList].setListSetUpLayer(3, (byte)0, 3, this.menuRoomImage[4].width, this.menuRoomImage[3].height >> 1);

        this.menuList[this.useMenuList].setListSetUpLayer(4, (byte)0, 4, 0, 0);
        this.menuList[this.useMenuList].setListSetUpLayer(5, (byte)0, 5, this.menuRoomImage[3].width - 1, 0);
        this.menuList[this.useMenuList].setListSetUpLayer(6, (byte)3, 0, this.menuRoomImage[3].width >> 2, 160);

        this.menuList[this.useMenuList].setListSetUpLayer(7, (byte)2, 0, 6, 125);

        this.menuList[this.useMenuList].setListSetUpImageLayer(0, 0, 0, 0, this.menuRoomImage[4].width, this.menuRoomImage[4].height, this.menuRoomImage[4].width, this.menuRoomImage[4].height);

        this.menuList[this.useMenuList].setListSetUpImageLayer(1, 64, 0, 0, this.menuRoomImage[4].width, this.menuRoomImage[4].height, this.menuRoomImage[4].width, this.menuRoomImage[4].height);

        this.menuList[this.useMenuList].setListSetUpImageLayer(4, 0, 0, 0, this.menuRoomImage[3].width, this.menuRoomImage[3].height, this.menuRoomImage[3].width, this.menuRoomImage[3].height);

        this.menuList[this.useMenuList].setListSetUpImageLayer(5, 64, 0, 0, this.menuRoomImage[3].width, this.menuRoomImage[3].height, this.menuRoomImage[3].width, this.menuRoomImage[3].height);

        this.menuList[this.useMenuList].setListSetUpImageNumber(0, 772);
        this.menuList[this.useMenuList].setListSetUpImageNumber(1, 772);
        this.menuList[this.useMenuList].setListSetUpImageNumber(4, 771);
        this.menuList[this.useMenuList].setListSetUpImageNumber(5, 771);

        this.menuList[this.useMenuList].setListSetUpButtonLayer(0, 0, (byte)2, 0, 0, 0, 0, false);

        // Same precedence: 0x700 | (8 + lang), which gives 0x708 or 0x709.
        this.menuList[this.useMenuList].setListSetUpButtonImageNumber(0, 0x700 | 0x8 + this.sysSaveData[4]);

        this.menuList[this.useMenuList].setListSetUpStringLayer(0, 18, 16777215, 0, false, 0, 0);

        m_miniIndex = 0;
        m_miniID = 99999;
        m_overNumber = -1;

        // Selection sort on setRoomItemData[k][6]. Each pass picks the owned item with the
        // smallest value above the one taken last, so the list comes out in ascending order
        // without reordering saveDataRoomItem. Values of 1000 or more are never picked. With
        // values 5, 2 and 9 the passes yield 2, then 5, then 9.
        for (j = 0; j < m_listLength; j++)
        {
            m_miniID = 99999;

            for (int k = 0; k < 104; k++)
            {
                if (this.saveDataRoomItem[k] == 0)
                {
                    continue;
                }
                int m_miniID2 = this.setRoomItemData[k][6];
                // The comparisons are strict, so two owned items with the same [6] value are never
                // both chosen. A pass that finds no candidate leaves m_miniIndex at the previous
                // pass's item and m_miniID at 99999.
                if ((m_miniID2 < 1000) && (m_overNumber < m_miniID2) &&
                        (m_miniID > m_miniID2))
                {
                    m_miniIndex = k;
                    m_miniID = m_miniID2;
                }
            }

            m_overNumber = m_miniID;
            int m_imageKind = this.setRoomItemData[m_miniIndex][1];
            if (this.roomImage[m_imageKind] == null)
            {
                loadRoomImage(m_imageKind);
            }
            // Icons up to 70 px tall go to layer 3 at double size. Taller ones go to layer 2 at
            // their own size. The other layer gets zero sizes, so only one of the two draws. A
            // 40x60 icon shows as 80x120.
            if (this.roomImage[m_imageKind].height <= 70)
            {
                this.menuList[this.useMenuList].setListSetUpImageLayer(2, j, 3, 0, 0, 0, 0, 0, 0);

                this.menuList[this.useMenuList].setListSetUpImageLayer(3, j, 3, 0, 0, this.roomImage[m_imageKind].width, this.roomImage[m_imageKind].height, this.roomImage[m_imageKind].width * 2, this.roomImage[m_imageKind].height * 2);
            }
            else
            {
                this.menuList[this.useMenuList].setListSetUpImageLayer(2, j, 3, 0, 0, this.roomImage[m_imageKind].width, this.roomImage[m_imageKind].height, this.roomImage[m_imageKind].width, this.roomImage[m_imageKind].height);

                this.menuList[this.useMenuList].setListSetUpImageLayer(3, j, 3, 0, 0, 0, 0, 0, 0);
            }
            this.menuList[this.useMenuList].setListSetUpImageNumber(2, j, 0x200 | m_imageKind);

            this.menuList[this.useMenuList].setListSetUpImageNumber(3, j, 0x200 | m_imageKind);

            this.menuList[this.useMenuList].setListSetUpStringText(0, j, this.setRoomItemDataString[m_miniIndex]);

            this.menuList[this.useMenuList].entryListData(j, m_miniIndex, false);
        }

        this.menuList[this.useMenuList].setListSetUp(this);

        this.menuList[this.useMenuList].setSE((byte)3, 0, 0);

        // >> binds looser than -, so this halves (height - 70). The bar is centred in the band the
        // list clips to, which runs from 50 px below panel 0's top to 20 px above its bottom.
        this.menuList[this.useMenuList].setScrollBarImage(this, this.sysImage[41], 297, this.sysImage[42], 298, this.menuVariableImage[0].drawX + this.menuVariableImage[0].imageWidthSize - 20, this.menuVariableImage[0].drawY + 50 + (this.menuVariableImage[0].imageHeightSize - 50 - 20 >> 1) - (this.g.screenHeight >> 1), 2, this.sysImage[42].width, 300, 60);

        this.useMenuList = ((byte)(this.useMenuList + 1));
        // Two identical full-screen rects, so 0 and 1 can be switched on separately through
        // menuRectFlag.
        setMenuRectData(0, 0, this.g.screenWidth, this.g.screenHeight, 0, 180);

        setMenuRectData(0, 0, this.g.screenWidth, this.g.screenHeight, 0, 180);

        // The index ranges here mirror the image slots made above: 2..50 grid, 51..59 second tile
        // set, 60..108 placed items, 109 image 1794.
        setMenuLayer(0, 0);
        setMenuLayer(0, 1);

        for (j = 0; j < 49; j++)
        {
            setMenuLayer(0, j + 60);
        }
        for (j = 0; j < 49; j++)
        {
            setMenuLayer(0, j + 2);
        }
        for (j = 0; j < 9; j++)
        {
            setMenuLayer(0, j + 51);
        }
        setMenuLayer(0, 109);

        setMenuLayer(1, 1);
        setMenuLayer(1, 2);
        setMenuLayer(2, 1);

        setMenuLayer(4, 1);
        setMenuLayer(1, 4);
        for (j = 0; j < 4; j++)
        {
            setMenuLayer(1, j + 5);
        }
        setMenuLayer(6, 0);
        setMenuLayer(2, 2);
        setMenuLayer(1, 9);
        setMenuLayer(1, 10);

        setMenuLayer(4, 2);
        setMenuLayer(4, 3);
        setMenuLayer(2, 0);
        setMenuLayer(5, 0);
        setMenuLayer(1, 3);
        setMenuLayer(4, 0);
        setMenuLayer(4, 4);
        setMenuLayer(6, 1);
        setMenuLayer(2, 3);
        setMenuLayer(4, 5);
        setMenuLayer(4, 6);
        setMenuLayer(4, 7);
        setMenuLayer(1, 11);
        setMenuLayer(1, 0);

        // 60 is the first placed-item slot.
        this.menuRoomStartIndex = 60;
        this.menuRoomFrontDrawFlag = false;
        this.menuRoomFrontDrawIndex = -1;

        this.menuRoomPreviewFlag = false;
        // Grid, tile and placed-item slots all start hidden. The restore loop sets only the slots
        // it fills.
        for (j = 0; j < 49; j++)
        {
            this.menuImageState[(j + 2)] = false;
        }
        for (j = 0; j < 49; j++)
        {
            this.menuImageState[(j + 60)] = false;
        }
        for (j = 0; j < 9; j++)
        {
            this.menuImageState[(j + 51)] = false;
        }

        // After this block only buttons 0-2 and 7 remain untouched.
        this.menuVariableImage[1].disable();
        this.menuString[1].disable();
        this.menuButton[4].disable();
        for (j = 0; j < 4; j++)
        {
            this.menuButton[(j + 5)].disable();
        }
        this.menuRectFlag[0] = false;

        this.menuVariableImage[2].disable();
        this.menuButton[9].disable();
        this.menuButton[10].disable();
        this.menuString[2].disable();
        this.menuString[3].disable();
        this.menuVariableImage[0].disable();
        this.menuList[0].disable();
        this.menuButton[3].disable();
        this.menuString[0].disable();
        this.menuString[4].disable();
        this.menuRectFlag[1] = false;

        this.menuVariableImage[3].disable();
        this.menuString[5].disable();
        this.menuString[6].disable();
        this.menuString[7].disable();
        this.menuButton[11].disable();

        this.menuImageState[109] = false;

        for (j = 0; j < 49; j++)
        {
            // -1 in both columns marks an empty cell. This reset must run before the restore loop,
            // which writes only the occupied cells.
            this.menuRoomLayOutData[j][0] = -1;
            this.menuRoomLayOutData[j][1] = -1;
        }

        // Rebuilds placed items from the save. Each occupied cell j takes the first free slot from
        // 60..108, and all of those were cleared above. There are 49 cells and 49 slots, so a free
        // slot is always found, and slots fill in cell order.
        for (j = 0; j < 49; j++)
        {
            if (this.saveDataDecorate[j][0] != 0)
            {
                for (int k = 0; k < 49; k++)
                {
                    if (!this.menuImageState[(k + 60)])
                    {
                        int m_kind = this.saveDataDecorate[j][0];
                        this.menuImageState[(k + 60)] = true;

                        this.menuImageKind[(k + 60)] = this.setRoomItemData[m_kind][1];

                        // roomImage is read here without loadRoomImage, so the image for every
                        // saved kind must already be loaded. The list loop above loads images only
                        // for owned items whose [6] value was picked.
                        this.menuImageSrcW[(k + 60)] = (short)this.roomImage[this.menuImageKind[(k + 60)]].width;

                        this.menuImageSrcH[(k + 60)] = (short)this.roomImage[this.menuImageKind[(k + 60)]].height;

                        // Drawn at 3x like the grid. The short cast needs a source width and
                        // height of at most 10922.
                        this.menuImageScaleW[(k + 60)] = (short)(this.menuImageSrcW[(k + 60)] * 3);

                        this.menuImageScaleH[(k + 60)] = (short)(this.menuImageSrcH[(k + 60)] * 3);

                        // The same 0x200 tag the list uses for roomImage icons.
                        this.menuImageKind[(k + 60)] |= 512;

                        // A positive second value adds draw flag 64. Zero or a negative value
                        // leaves the flags unchanged.
                        if (this.saveDataDecorate[j][1] > 0)
                        {
                            this.menuImageDrawFlag[(k + 60)] |= 64;
                        }
                        // menuRoomLayOutData[j] maps cell j to its image slot and item kind.
                        this.menuRoomLayOutData[j][0] = ((short)(k + 60));
                        this.menuRoomLayOutData[j][1] = ((short)m_kind);

                        setRoomItem(k + 60, j, m_kind);

                        break;
                    }
                }
            }
        }
        this.menuImageColorFilterFLag[109] = true;
    }
    
}
