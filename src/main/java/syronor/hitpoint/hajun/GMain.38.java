package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
    public HpLib_Graphics g;
    public HpLib_GSystem gSys;

    private short[][] setRoomItemData;
    private HpLib_Image[] roomImage;
    private HpLib_Image[] menuImage;
    private HpLib_Image[] menuRoomImage;
    private int[] menuImageDrawFlag;
    private short[] menuImageX;
    private short[] menuImageY;

    private byte menuRoomItemPos;
    private short[][] saveDataDecorate;

    private GButton[] menuButton;

    /**
     * Places item _index on the 7x7 room grid in isometric view at scale 3. Cell _no is column _no
     * % 7 and row _no / 7. Each column step moves right and down, each row step left and down.
     */
    private void setRoomItem(int _index, int _no, int _kind) {
        int m_divW = _no % 7;
        int m_divH = _no / 7;
        float m_w = (menuRoomImage[6].width * 0.5f);
        float m_h = ((menuRoomImage[6].height + 1) * 0.5f);

        // bit 0x40 of the draw flag marks an item placed flipped
        boolean m_flipFlag = (menuImageDrawFlag[_index] & 0x40) > 0;

        int m_cx = (int)((g.screenWidth >> 1) - (3 * m_w));
        int m_cy = ((g.screenHeight + 0) - (menuImage[95].height * 3)) + ((menuRoomImage[6].height + 1) * 3);

        int m_x;
        int m_y;

        if(!m_flipFlag) {
            // The anchor cell holds the item's largest column and row, and the footprint reaches
            // back toward lower ones. The anchor is raised to at least size minus one so the item
            // stays on the grid; a 3-wide item at column 0 moves to column 2.
            if(setRoomItemData[_kind][2] > 1) {
                if(m_divW - (setRoomItemData[_kind][2] - 1) < 0) {
                    m_divW = (setRoomItemData[_kind][2] - 1);
                }
            }
            if(setRoomItemData[_kind][3] > 1) {
                if(m_divH - (setRoomItemData[_kind][3] - 1) < 0) {
                    m_divH = (setRoomItemData[_kind][3] - 1);
                }
            }

            m_x = (int)((m_divW * (3 * m_w)) - (m_divH * (3 * m_w)));
            m_y = (int)((m_divW * (3 * m_h)) + (m_divH * (3 * m_h)));

            m_x = (int)(m_x - ((setRoomItemData[_kind][2] - 1) * (3 * m_w)));
        }
        else {
            if(setRoomItemData[_kind][2] > 1) {
                if(m_divH - (setRoomItemData[_kind][2] - 1) < 0) {
                    m_divH = (setRoomItemData[_kind][2] - 1);
                }
            }
            if(setRoomItemData[_kind][3] > 1) {
                if(m_divW - (setRoomItemData[_kind][3] - 1) < 0) {
                    m_divW = (setRoomItemData[_kind][3] - 1);
                }
            }

            m_x = (int)((m_divW * (3 * m_w)) - (m_divH * (3 * m_w)));
            m_y = (int)((m_divW * (3 * m_h)) + (m_divH * (3 * m_h)));

            m_x = (int)(m_x - ((setRoomItemData[_kind][3] - 1) * (3 * m_w)));
        }
        // [4] and [5] are per-kind pixel offsets, scaled the same as the grid.
        m_x += (setRoomItemData[_kind][4] * 3);
        m_y += (setRoomItemData[_kind][5] * 3);

        menuImageX[_index] = (short)(m_cx + m_x);
        menuImageY[_index] = (short)(m_cy + m_y);
    }
    /**
     * Same layout as setRoomItem, but at scale 2 with a fixed 20x10 half cell. Cell 9 of an
     * unflipped 3x1 item is column 2, row 1, so x = (2-1)*40 - 2*40 = -40 and y = (2+1)*20 = 60.
     */
    private void setRoomItem2(int _index, int _no, int _kind) {
        int m_divW = _no % 7;
        int m_divH = _no / 7;
        float m_w = 20.0f;
        float m_h = 10.0f;

        boolean m_flipFlag = (menuImageDrawFlag[_index] & 0x40) > 0;

        int m_cx = (int)((g.screenWidth - (1024 - 974)) - (menuImage[95].width) - (2 * m_w));
        int m_cy = (g.screenHeight - (1024 - 944)) - (menuImage[95].height << 1) + (1024 - 984);

        int m_x;
        int m_y;

        if(!m_flipFlag) {
            if(setRoomItemData[_kind][2] > 1) {
                if(m_divW - (setRoomItemData[_kind][2] - 1) < 0) {
                    m_divW = (setRoomItemData[_kind][2] - 1);
                }
            }
            if(setRoomItemData[_kind][3] > 1) {
                if(m_divH - (setRoomItemData[_kind][3] - 1) < 0) {
                    m_divH = (setRoomItemData[_kind][3] - 1);
                }
            }

            m_x = (int)((m_divW * (2 * m_w)) - (m_divH * (2 * m_w)));
            m_y = (int)((m_divW * (2 * m_h)) + (m_divH * (2 * m_h)));

            m_x = (int)(m_x - ((setRoomItemData[_kind][2] - 1) * (2 * m_w)));
        }
        else {
            if(setRoomItemData[_kind][2] > 1) {
                if(m_divH - (setRoomItemData[_kind][2] - 1) < 0) {
                    m_divH = (setRoomItemData[_kind][2] - 1);
                }
            }
            if(setRoomItemData[_kind][3] > 1) {
                if(m_divW - (setRoomItemData[_kind][3] - 1) < 0) {
                    m_divW = (setRoomItemData[_kind][3] - 1);
                }
            }

            m_x = (int)((m_divW * (2 * m_w)) - (m_divH * (2 * m_w)));
            m_y = (int)((m_divW * (2 * m_h)) + (m_divH * (2 * m_h)));

            m_x = (int)(m_x - ((setRoomItemData[_kind][3] - 1) * (2 * m_w)));
        }
        m_x += (setRoomItemData[_kind][4] * 2);
        m_y += (setRoomItemData[_kind][5] * 2);

        menuImageX[_index] = (short)(m_cx + m_x);
        menuImageY[_index] = (short)(m_cy + m_y);
    }
    /**
     * Like setRoomItem with a fixed 20x10 half cell. It then records the clamped cell, places one
     * marker per covered cell, and disables buttons 5 and 8 when the footprint overlaps a placed
     * item.
     */
    private void moveRoomItem(int _index, int _no, int _kind) {
        int m_divW = _no % 7;
        int m_divH = _no / 7;
        float m_w = 20.0f;
        float m_h = 10.0f;

        boolean m_flipFlag = (menuImageDrawFlag[_index] & 0x40) > 0;

        int m_cx = (int)((g.screenWidth >> 1) - (3 * m_w));
        int m_cy = (g.screenHeight + 0) - (menuImage[95].height * 3) + 60;

        int m_x;
        int m_y;

        if(!m_flipFlag) {
            if(setRoomItemData[_kind][2] > 1) {
                if(m_divW - (setRoomItemData[_kind][2] - 1) < 0) {
                    m_divW = (setRoomItemData[_kind][2] - 1);
                }
            }
            if(setRoomItemData[_kind][3] > 1) {
                if(m_divH - (setRoomItemData[_kind][3] - 1) < 0) {
                    m_divH = (setRoomItemData[_kind][3] - 1);
                }
            }

            m_x = (int)((m_divW * (3 * m_w)) - (m_divH * (3 * m_w)));
            m_y = (int)((m_divW * (3 * m_h)) + (m_divH * (3 * m_h)));

            m_x = (int)(m_x - ((setRoomItemData[_kind][2] - 1) * (3 * m_w)));
        }
        else {
            if(setRoomItemData[_kind][2] > 1) {
                if(m_divH - (setRoomItemData[_kind][2] - 1) < 0) {
                    m_divH = (setRoomItemData[_kind][2] - 1);
                }
            }
            if(setRoomItemData[_kind][3] > 1) {
                if(m_divW - (setRoomItemData[_kind][3] - 1) < 0) {
                    m_divW = (setRoomItemData[_kind][3] - 1);
                }
            }

            m_x = (int)((m_divW * (3 * m_w)) - (m_divH * (3 * m_w)));
            m_y = (int)((m_divW * (3 * m_h)) + (m_divH * (3 * m_h)));

            m_x = (int)(m_x - ((setRoomItemData[_kind][3] - 1) * (3 * m_w)));
        }
        m_x += (setRoomItemData[_kind][4] * 3);
        m_y += (setRoomItemData[_kind][5] * 3);

        menuImageX[_index] = (short)(m_cx + m_x);
        menuImageY[_index] = (short)(m_cy + m_y);

        // Stored after clamping, so it can differ from _no.
        menuRoomItemPos = (byte)((m_divH * 7) + m_divW);

        int m_len = setRoomItemData[_kind][2] * setRoomItemData[_kind][3];

        int m_lenW;
        if(!m_flipFlag) {
            m_lenW = setRoomItemData[_kind][2];
        }
        else {
            m_lenW = setRoomItemData[_kind][3];
        }
        int m_lenH;
        if(!m_flipFlag) {
            m_lenH = setRoomItemData[_kind][3];
        }
        else {
            m_lenH = setRoomItemData[_kind][2];
        }

        // Markers use entries 51 onward, one per covered cell. The walk moves left along a row,
        // then returns to the anchor column one row up. Anchor 16 with a 2x2 footprint gives cells
        // 16, 15, 9, 8.
        int m_no = menuRoomItemPos;
        int col = 0;
        for(int slot = 0; slot < m_len; slot++) {
            menuImageX[51 + slot] = (short)(int)((g.screenWidth >> 1) - ((m_no / 7) * (3 * m_w)) + ((m_no % 7) * (3 * m_w)));
            menuImageY[51 + slot] = (short)(int)((g.screenHeight + 0) - (menuImage[95].height * 3) + ((m_no / 7) * (3 * m_h)) + ((m_no % 7) * (3 * m_h)));

            if(col < (m_lenW - 1)) {
                m_no--;
                col++;
            }
            else {
                col = 0;
                m_no = m_no + (m_lenW - 1) - 7;
            }
        }

        int[] m_wh = { 0, 0 };
        // From here on these hold the extent beyond the anchor, matching m_wh.
        m_lenW--;
        m_lenH--;
        for(int slot = 0; slot < (7 * 7); slot++) {
            // Kind 0 marks an empty slot.
            if(saveDataDecorate[slot][0] != 0) {
                int m_kind = saveDataDecorate[slot][0];
                switch(saveDataDecorate[slot][1]) {
                    case 0:
                        m_wh[0] = (setRoomItemData[m_kind][2] - 1);
                        m_wh[1] = (setRoomItemData[m_kind][3] - 1);
                        break;
                    case 1:
                        m_wh[1] = (setRoomItemData[m_kind][2] - 1);
                        m_wh[0] = (setRoomItemData[m_kind][3] - 1);
                        break;
                }
                int m_divW2 = slot % 7;
                int m_divH2 = slot / 7;
                // Overlap holds when column ranges [m_divW - m_lenW, m_divW] and [m_divW2 -
                // m_wh[0], m_divW2] intersect and the row ranges do too.
                if(((m_divW - m_lenW <= m_divW2) && (m_divW >= (m_divW2 - m_wh[0]))) && ((m_divH - m_lenH <= m_divH2) && (m_divH >= (m_divH2 - m_wh[1])))) {
                    menuButton[5].touchDisable();
                    menuButton[8].touchDisable();
                    // Stops at the first overlap so a later slot cannot re-enable the buttons.
                    return;
                }
                menuButton[5].touchEnable();
                menuButton[8].touchEnable();
            }
        }
    }

    private void loadRoomImage(int _index) {
        gSys.loadResourceData(0, mcFileImgList[10]);
        // These image flags apply only to this creation and are cleared afterwards.
        gSys.makeImageAntiFlag = 0;
        gSys.makeImageFullColorFlag = 1;
        try {
            // An entry that is already loaded is kept as it is.
            if(roomImage[_index] != null) { return; }
            gSys.checkImageRelease("roomOther", roomImage[_index]);
            roomImage[_index] = gSys.createResImage(0, _index);
        }
        catch(Exception e) { }
        gSys.makeImageAntiFlag = 0;
        gSys.makeImageFullColorFlag = 0;
        gSys.resFree(0);
    }
}
