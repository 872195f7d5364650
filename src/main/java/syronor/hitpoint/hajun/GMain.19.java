package syronor.hitpoint.hajun;

import android.graphics.Rect;
import java.util.TimeZone;
import jp.co.cymevan.library.HpLib_Audio;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

import syronor.hitpoint.hajun.kemcosupportlibraly.syronorGCM;
import syronor.hitpoint.hajun.set.syronorAdvPop;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
    public static short LEFT_X;
    public static short TOP_Y;
    public syronorAdvPop advView;
    private GList[] configList;
    public byte configSaveLoadKind;
    private GVariableImage[] configVariableImage;
    public HpLib_Graphics g;
    public HpLib_Audio gAp;
    public GHajun gHajun;
    public HpLib_GSystem gSys;
    public HpLib_Image[] sysImage;
    private HpLib_Image[] titleImage;
    public int[] sysSaveData;
    public boolean GCMActiveFlag;
    private GButton[] titleButton;
    private short titleMoveX_0;
    private short titleMoveX_1;
    private short titleAlpha;
    private byte titleAlphaAdd;
    private byte titleBackFlag;
    private boolean newsWindowHideFlag = false;
    private boolean cloudBackupDisableFlag = false;
    private boolean cloudBackupDialogFlag;
    private int[][] saveDataSlot;
    public byte[] saveDataSystem;
    private int prevSelectLanguage;
    private boolean cloudInitWaitFlag;
    private int cloudInitWaitCount;
    private syronorGCM main_gcm;
    private GButton[] configButton;
    private byte configKind;
    public int[] t;
    public boolean[] f;
    private boolean titleBackLoadSkipFlag;
    private boolean configReviewFlag;
    private int[] batteryInt;
    private boolean helpDialogFlag;
    private boolean titleBackDialogFlag;
    private boolean tutkeBackRunFlag;
    private byte titleBackRunCount;
    private boolean newGameClearFlag;
    private boolean openingMoveInitFlag;
    public boolean isAdvView;
    public boolean nowAdvCreateRunnable;
    public boolean advOn;
    public boolean advOff;
    public boolean isAdvOn;
    public boolean AdvOnNow;
    public int PrivateProc;
    public int privacyState;
    public int privacyTimer;
    public GActivity act;

    private void DrawPict() {
        // The battery bar and clock are drawn only while sysSaveData[3] is non-zero.
        if (this.sysSaveData[3] != 0) {
            int m_alpha = 0;
            int m_bar = 13;
            setNormalFont();
            this.g.setFont(20);
            this.g.getClass();
            int m_y2 = getScrPosY(0) + 2;
            this.g.getClass();
            int m_x = getScrPosX(0) + 5;
            HpLib_Graphics g = this.g;
            HpLib_Image image = this.sysImage[52];
            this.g.getClass();
            this.g.getClass();
            g.drawImage(image, m_x, m_y2 + 2, 0);
            if (this.batteryInt[2] > 0) {
                // The bar is at most 25 px wide. For example, 50% gives 50*25/100 = 12 px. Any
                // level above 1 gets at least 1 px, so a nearly empty battery still shows a
                // sliver.
                m_alpha = (this.batteryInt[2] * 25) / 100;
            }
            if (this.batteryInt[2] > 1 && m_alpha <= 0) {
                m_alpha = 1;
            }
            if (this.batteryInt[2] < 100 && m_alpha >= 25) {
                m_alpha = 24;
            }
            this.g.setColor(0, 214, 10);
            // The bar turns red at 20% or less.
            if (this.batteryInt[2] <= 20) {
                this.g.setColor(255, 10, 0);
            }
            this.g.fillRect(m_x + 2, m_y2 + 2 + 2, m_alpha, m_bar);
            String m_str = this.batteryInt[2] + "%";
            int m_x2 = m_x + this.sysImage[52].width + 2;
            this.g.getClass();
            this.g.getClass();
            drawStringShadow(m_str, m_x2, m_y2, 0);
            int m_x3 = m_x + 130;
            TimeZone m_timeZone = TimeZone.getDefault();
            // This is local time in whole seconds. Minutes are split into tens and ones so they
            // always show two digits, while the hour is not padded. At 13:05, m_i4 = 13, m_i3 = 0
            // and m_i2 = 5, giving "13" left of the colon and "05" right of it.
            long m_l = (System.currentTimeMillis() + m_timeZone.getRawOffset()) / 1000;
            int m_i2 = (int) ((m_l / 60) % 60 % 10);
            int m_i3 = (int) ((m_l / 60) % 60 / 10);
            int m_i4 = (int) ((m_l / 60 / 60) % 24);
            this.g.getClass();
            this.g.getClass();
            drawStringShadow(":", m_x3, m_y2, 1);
            String m_str2 = m_i4 + "";
            int m_x4 = m_x3 - 5;
            this.g.getClass();
            this.g.getClass();
            drawStringShadow(m_str2, m_x4, m_y2, 4);
            String m_str3 = m_i3 + "" + m_i2;
            int m_x5 = m_x3 + 5;
            this.g.getClass();
            this.g.getClass();
            drawStringShadow(m_str3, m_x5, m_y2, 0);
            setNormalFont();
        }
    }

    /**
     * The dark copy is drawn at +1 and +2 offsets first, and the light text last so it sits on
     * top. This leaves the light colour set on g.
     */
    public void drawStringShadow(String _str, int _x, int _y, int _flag) {
        this.g.setColor(18, 11, 2);
        this.g.drawString(_str, _x + 1, _y + 1, _flag);
        this.g.drawString(_str, _x + 2, _y + 2, _flag);
        this.g.setColor(255, 251, 233);
        this.g.drawString(_str, _x, _y, _flag);
    }

    private void mainTitle() {
        // t[0] is the current title step (81 setup, 82 running, 83 teardown). Writing t[1] selects
        // the next step.
        switch (this.t[0]) {
            case 81:
                if (this.privacyState < 1) {
                    if (!isEulaDisp()) {
                        this.privacyState = 0;
                        if (!this.cloudInitWaitFlag) {
                            this.cloudInitWaitFlag = true;
                            if (this.isAdvView && this.openingMoveInitFlag && this.advView == null && !this.nowAdvCreateRunnable) {
                                CreateAdvPop();
                                this.advOn = false;
                                this.advOff = false;
                                this.isAdvOn = false;
                                this.AdvOnNow = false;
                            }
                            // Ad creation and cloud backup start only once, on the first pass
                            // after the privacy check. cloudInitWaitFlag stays set afterwards.
                            if (!this.cloudBackupDisableFlag && this.openingMoveInitFlag && !this.cloudBackupDisableFlag) {
                                initCloudBackup();
                            }
                        }
                        // Setup runs only after cloudInitWaitCount reaches 3. Until then each call
                        // only increments the count, which gives the ad and cloud setup started
                        // above three calls before the title assets load.
                        if (!this.cloudInitWaitFlag || this.cloudInitWaitCount >= 3) {
                            if (this.sysSaveData[8] != 1) {
                                this.openingMoveInitFlag = false;
                            }
                            // With sysSaveData[8] == 1, the first pass only requests the video and
                            // returns. The title assets are loaded on a later call, once all three
                            // video flags are false.
                            if (this.openingMoveInitFlag) {
                                if (this.sysSaveData[8] == 1) {
                                    this.act.isVideoView = true;
                                }
                                this.openingMoveInitFlag = false;
                                break;
                            } else if (!this.act.videoViewOn && !this.act.isVideoView && !this.act.videoViewOnTitle) {
                                this.gSys.checkImageRelease("title", this.titleImage);
                                this.titleImage = new HpLib_Image[13];
                                this.gSys.loadResourceData(0, mcFileImgList[12]);
                                this.gSys.makeImageAntiFlag = 1;
                                this.gSys.makeImageFullColorFlag = 1;
                                // If createResImage throws, loading stops there and the later
                                // slots stay null. The anti-alias and full-colour flags are turned
                                // on only for these images and cleared afterwards, so later image
                                // creation is not affected.
                                for (int i = 0; i < 13; i++) {
                                    try {
                                        this.titleImage[i] = null;
                                        this.titleImage[i] = this.gSys.createResImage(0, i);
                                    } catch (Exception e) {
                                        break;
                                    }
                                }
                                this.gSys.makeImageAntiFlag = 0;
                                this.gSys.makeImageFullColorFlag = 0;
                                this.gSys.resFree(0);
                                playBGM("title", 0);
                                this.titleMoveX_0 = (short) 0;
                                this.titleMoveX_1 = (short) 0;
                                this.titleAlpha = (short) 255;
                                this.titleAlphaAdd = (byte) -12;
                                this.titleBackFlag = (byte) 0;
                                this.cloudBackupDialogFlag = false;
                                if (this.titleBackLoadSkipFlag) {
                                    // When coming back with titleBackLoadSkipFlag set, the current
                                    // language is recorded so a later change can be detected
                                    // against it.
                                    this.prevSelectLanguage = this.sysSaveData[4];
                                }
                                this.titleButton = new GButton[8];
                                for (int i2 = 0; i2 < 8; i2++) {
                                    this.titleButton[i2] = new GButton();
                                }
                                GButton gButton = this.titleButton[2];
                                HpLib_Image hpLib_Image = this.sysImage[22];
                                int m_height = this.g.screenHeight >> 1;
                                this.g.getClass();
                                this.g.getClass();
                                // The y offset works out to 120 - screenHeight/2. With a 720 px
                                // high screen, that is -240. Buttons 2 to 5 are created disabled
                                // and need an enable call elsewhere to respond.
                                gButton.setButton(this, hpLib_Image, 278, 150, ((m_height + 150) - 30) - this.g.screenHeight, 9, (byte) 2, 0, 0, 0, 0, true);
                                this.titleButton[2].setSE(0);
                                this.titleButton[3].setButton(this, this.sysImage[17], 273, -150, (((this.g.screenHeight >> 1) + 150) - 30) - this.g.screenHeight, 9, (byte) 2, 0, 0, 0, 0, true);
                                this.titleButton[3].setSE(0);
                                this.titleButton[2].disable();
                                this.titleButton[3].disable();
                                this.titleButton[4].setButton(this, this.sysImage[22], 278, 150, (((this.g.screenHeight >> 1) + 150) - 30) - this.g.screenHeight, 9, (byte) 2, 0, 0, 0, 0, true);
                                this.titleButton[5].setButton(this, this.sysImage[17], 273, -150, (((this.g.screenHeight >> 1) + 150) - 30) - this.g.screenHeight, 9, (byte) 2, 0, 0, 0, 0, true);
                                this.titleButton[4].setSE(0);
                                this.titleButton[5].setSE(0);
                                this.titleButton[4].disable();
                                this.titleButton[5].disable();
                                changeLanguageTitle();
                                this.t[1] = 82;
                                if (this.cloudBackupDisableFlag) {
                                    this.titleButton[0].disable();
                                    this.titleButton[1].disable();
                                }
                                GButton gButton2 = this.titleButton[6];
                                HpLib_Image hpLib_Image2 = this.titleImage[5];
                                this.g.getClass();
                                this.g.getClass();
                                gButton2.setButton(this, hpLib_Image2, 3077, 30, 30, 0, (byte) 2, 0, 0, 0, 0, true);
                                this.titleButton[6].setSE(0);
                                GButton gButton3 = this.titleButton[7];
                                HpLib_Image hpLib_Image3 = this.titleImage[4];
                                this.g.getClass();
                                this.g.getClass();
                                gButton3.setButton(this, hpLib_Image3, 3076, 30, 30, 0, (byte) 2, 0, 0, 0, 0, true);
                                this.titleButton[7].setSE(0);
                                // The button for the language already in use (sysSaveData[4]: 0 or
                                // 1) is disabled, so only the other language can be picked.
                                // Buttons 6 and 7 use titleImage[5] and [4], so they depend on the
                                // image loop above getting that far.
                                switch (this.sysSaveData[4]) {
                                    case 0:
                                        this.titleButton[7].disable();
                                        break;
                                    case 1:
                                        this.titleButton[6].disable();
                                        break;
                                }
                                this.advOn = true;
                                // The ad is switched on first and then turned off right away if
                                // the news window is hidden.
                                if (this.newsWindowHideFlag) {
                                    globalProc_SyronorAdvOff();
                                }
                                if (this.GCMActiveFlag) {
                                    this.main_gcm.startGCMcheck();
                                }
                            }
                        } else {
                            this.cloudInitWaitCount++;
                            break;
                        }
                    } else if (this.PrivateProc == 0) {
                        this.privacyState = 1;
                        this.PrivateProc = 100;
                        this.privacyTimer = 60;
                        break;
                    } else {
                        this.privacyState = 1;
                        this.privacyTimer = 60;
                        break;
                    }
                } else {
                    // Once privacyState is 1 or more, case 81 only dispatches the pending privacy
                    // step. PrivateProc values other than 0, 1 and 100 do nothing, so title setup
                    // waits until privacyState drops below 1 again.
                    switch (this.PrivateProc) {
                        case 0:
                            ProcPrivaceDou();
                            return;
                        case 1:
                            TitleGameEndProc_1();
                            return;
                        case 100:
                            InitSelectLanguage();
                            return;
                        default:
                            return;
                    }
                }
                break;
            case 82:
                runTitle();
                break;
            case 83:
                releaseTitle();
                globalProc_SyronorAdvOff();
                this.gAp.stopBGM();
                // With titleBackLoadSkipFlag set, leaving the title goes to step 46 instead of
                // step 4.
                if (!this.titleBackLoadSkipFlag) {
                    this.t[1] = 4;
                    break;
                } else {
                    this.t[1] = 46;
                    break;
                }
        }
    }

    private void drawConfig() {
        String m_str = "";
        this.g.setColor(0, 0, 0);
        drawWindowAll(180);
        this.g.setColor(255, 255, 255);
        // Kind 4 is the pad-position screen. It hides the tab buttons and, further down, the close
        // button 0.
        if (this.configKind != 4) {
            for (int i = 0; i < 5; i++) {
                this.configButton[i + 1].drawLink(this);
            }
            this.configVariableImage[0].draw(this, null);
        }
        switch (this.configKind) {
            case 0:
                int m_y = this.configList[0].getScrollY();
                Rect m_camera = this.configList[0].getCameraRect();
                this.configList[0].draw(this, this.g, this.sysImage, null, null, null);
                this.configVariableImage[1].drawScroll(this, null, 0, m_y, m_camera);
                this.configVariableImage[3].drawScroll(this, null, 0, m_y, m_camera);
                if (this.saveDataSystem[1] == 1) {
                    // Images 2 and 4 are dimmed to 30% when their saveDataSystem setting is 1. The
                    // filter is reset to full right away, or every later draw this frame would
                    // stay dark.
                    this.g.colorFilter(0.3f, 0.3f, 0.3f);
                    this.configVariableImage[2].drawScroll(this, null, 0, m_y, m_camera);
                    this.g.colorFilter(1.0f, 1.0f, 1.0f);
                } else {
                    this.configVariableImage[2].drawScroll(this, null, 0, m_y, m_camera);
                }
                if (this.saveDataSystem[3] == 1) {
                    this.g.colorFilter(0.3f, 0.3f, 0.3f);
                    this.configVariableImage[4].drawScroll(this, null, 0, m_y, m_camera);
                    this.g.colorFilter(1.0f, 1.0f, 1.0f);
                } else {
                    this.configVariableImage[4].drawScroll(this, null, 0, m_y, m_camera);
                }
                this.configButton[6].drawScroll(this, m_camera, 0, m_y);
                this.configButton[7].drawScroll(this, m_camera, 0, m_y);
                break;
            case 1:
            case 2:
                // Kinds 1 and 2 use configList[2] and configList[3]. Entries that are pressed or
                // not touchable are drawn dark.
                for (int i2 = 0; i2 < this.configList[this.configKind + 1].getListLength(); i2++) {
                    if (this.configList[this.configKind + 1].listButtonRect[i2].pushFlag || !this.configList[this.configKind + 1].listButtonRect[i2].isTouchEnable()) {
                        this.configList[this.configKind + 1].listVariableImage[i2].setColorFilterDarkFlag(true);
                    } else {
                        this.configList[this.configKind + 1].listVariableImage[i2].setColorFilterDarkFlag(false);
                    }
                }
                this.configList[this.configKind + 1].draw(this, this.g, this.sysImage, null, null, null);
                if (this.configSaveLoadKind != 0) {
                    drawWindowAll(180);
                    this.g.setColor(255, 255, 255);
                    this.configVariableImage[5].draw(this, null);
                    // The font size is saved and restored so the dialog's size-28 text does not
                    // carry over to later drawing.
                    int m_prevFont = this.g.fontSize;
                    this.g.setFont(28);
                    switch (this.sysSaveData[4]) {
                        case 0:
                            switch (this.configKind) {
                                case 1:
                                    // A first value of 0 in saveDataSlot marks an empty slot. Only
                                    // an occupied slot gets the overwrite wording and the "old
                                    // data will be lost" line below.
                                    if (this.saveDataSlot[this.configSaveLoadKind][0] == 0) {
                                        m_str = "存档文件" + ((int) this.configSaveLoadKind) + "要记录到这里吗？";
                                        break;
                                    } else {
                                        m_str = "存档文件" + ((int) this.configSaveLoadKind) + "要覆盖该记录吗？";
                                        break;
                                    }
                                case 2:
                                    switch (this.configSaveLoadKind) {
                                        case 1:
                                            m_str = "要读取自动存档吗？";
                                            break;
                                        case 5:
                                            m_str = "要开始NEW GAME吗？";
                                            break;
                                        case 99:
                                            m_str = "确定要开始NEW GAME吗？";
                                            break;
                                        default:
                                            // In load mode, 1 is the auto-save, 5 asks about a new
                                            // game and 99 is the second new-game confirmation.
                                            // Other values show file configSaveLoadKind - 1, so
                                            // kind 2 reads as "file 1".
                                            m_str = "存档文件" + (this.configSaveLoadKind - 1) + "要读取该记录吗？";
                                            break;
                                    }
                            }
                            break;
                        case 1:
                            switch (this.configKind) {
                                case 1:
                                    if (this.saveDataSlot[this.configSaveLoadKind][0] == 0) {
                                        m_str = "Save to file " + ((int) this.configSaveLoadKind) + "?";
                                        break;
                                    } else {
                                        m_str = "Overwrite save file " + ((int) this.configSaveLoadKind) + "?";
                                        break;
                                    }
                                case 2:
                                    switch (this.configSaveLoadKind) {
                                        case 1:
                                            m_str = "Do you want to load the auto-saved file?";
                                            break;
                                        case 5:
                                            m_str = "Do you want to start a new game?";
                                            break;
                                        case 99:
                                            m_str = "Do you really want to start a new game?";
                                            break;
                                        default:
                                            m_str = "Load file " + (this.configSaveLoadKind - 1) + "?";
                                            break;
                                    }
                            }
                            break;
                    }
                    HpLib_Graphics g = this.g;
                    float m_x = this.g.screenWidth >> 1;
                    float m_y2 = (this.g.screenHeight >> 1) - 75;
                    this.g.getClass();
                    this.g.getClass();
                    g.drawString(m_str, m_x, m_y2, 3);
                    // The second line is always the auto-save loss warning in load mode, even for
                    // new game.
                    switch (this.sysSaveData[4]) {
                        case 0:
                            switch (this.configKind) {
                                case 1:
                                    if (this.saveDataSlot[this.configSaveLoadKind][0] == 0) {
                                        m_str = "";
                                        break;
                                    } else {
                                        m_str = "旧存档将会失去";
                                        break;
                                    }
                                case 2:
                                    m_str = "现在的自动记录空位将会失去";
                                    break;
                            }
                            break;
                        case 1:
                            switch (this.configKind) {
                                case 1:
                                    if (this.saveDataSlot[this.configSaveLoadKind][0] == 0) {
                                        m_str = "";
                                        break;
                                    } else {
                                        m_str = "Old data will be lost!";
                                        break;
                                    }
                                case 2:
                                    m_str = "The current auto-save data will be lost.";
                                    break;
                            }
                            break;
                    }
                    HpLib_Graphics g2 = this.g;
                    float m_x2 = this.g.screenWidth >> 1;
                    float m_y3 = (this.g.screenHeight >> 1) - 15;
                    this.g.getClass();
                    this.g.getClass();
                    g2.drawString(m_str, m_x2, m_y3, 3);
                    this.g.setFont(m_prevFont);
                    this.configButton[8].drawLink(this);
                    this.configButton[9].drawLink(this);
                    break;
                }
                break;
            case 3:
                this.configList[1].draw(this, this.g, this.sysImage, null, null, null);
                break;
            case 4:
                this.g.setColor(255, 0, 0);
                this.g.setAlpha(80);
                this.g.fillRect(this.gHajun.rangeLever.left - LEFT_X, this.gHajun.rangeLever.top - TOP_Y, this.gHajun.rangeLever.right, this.gHajun.rangeLever.bottom);
                this.g.setAlpha(255);
                this.g.setColor(255, 255, 255);
                this.configButton[10].drawLink(this);
                int m_prevFont2 = this.g.fontSize;
                this.g.setFont(32);
                switch (this.sysSaveData[4]) {
                    case 0:
                        int m_x3 = this.g.screenWidth >> 1;
                        int m_y4 = 30;
                        this.g.getClass();
                        drawStringEdge("请点击画面以设定PAD的位置", m_x3, m_y4, 1, 16777215, 0, 1);
                        break;
                    case 1:
                        int m_x4 = this.g.screenWidth >> 1;
                        int m_y5 = 30;
                        this.g.getClass();
                        drawStringEdge("Please touch the screen to set the position of the pad.", m_x4, m_y5, 1, 16777215, 0, 1);
                        break;
                }
                // The pad position is stored in bytes as hundreds and remainder, since a signed
                // byte only holds -128..127. For example, [10]=2 and [11]=50 give x = 250, and
                // [12]=1 and [13]=20 give y = 120.
                int m_x5 = this.saveDataSystem[10];
                int m_y6 = this.saveDataSystem[12];
                int m_x6 = m_x5 * 100;
                int m_y7 = m_y6 * 100;
                int m_x7 = m_x6 + this.saveDataSystem[11];
                int m_y8 = m_y7 + this.saveDataSystem[13];
                // The pad is placed relative to the lower-left corner: x 180 in from the left, y
                // 180 up from the bottom, plus the saved offset. LEFT_X and TOP_Y are added here
                // and subtracted again when drawing, so they cancel out. A saved (0,0) puts the
                // pad centre at (180, screenHeight - 180).
                int m_x8 = m_x7 + LEFT_X + 180;
                int m_y9 = m_y8 + (this.g.screenHeight - 180) + TOP_Y;
                HpLib_Graphics g3 = this.g;
                HpLib_Image hpLib_Image4 = this.sysImage[36];
                float m_x9 = (m_x8 - (this.sysImage[36].width >> 1)) - LEFT_X;
                float m_y10 = ((this.sysImage[36].height >> 1) + m_y9) - TOP_Y;
                this.g.getClass();
                this.g.getClass();
                g3.drawImage(hpLib_Image4, m_x9, m_y10, 8);
                HpLib_Graphics g4 = this.g;
                HpLib_Image hpLib_Image5 = this.sysImage[30];
                float m_x10 = (m_x8 - (this.sysImage[30].width >> 1)) - LEFT_X;
                float m_y11 = ((this.sysImage[30].height >> 1) + m_y9) - TOP_Y;
                this.g.getClass();
                this.g.getClass();
                g4.drawImage(hpLib_Image5, m_x10, m_y11, 8);
                this.g.setFont(m_prevFont2);
                break;
        }
        if (this.helpDialogFlag) {
            drawWindowAll(180);
            this.configVariableImage[6].draw(this, null);
            this.configButton[11].drawLink(this);
            this.configButton[12].drawLink(this);
            int m_prevFont3 = this.g.fontSize;
            this.g.setFont(28);
            this.g.setColor(255, 255, 255);
            switch (this.sysSaveData[4]) {
                case 0:
                    HpLib_Graphics g5 = this.g;
                    float m_x11 = this.g.screenWidth >> 1;
                    float m_y12 = (this.g.screenHeight >> 1) - 30;
                    this.g.getClass();
                    this.g.getClass();
                    g5.drawString("要跳转到帮助界面吗？", m_x11, m_y12, 3);
                    break;
                case 1:
                    HpLib_Graphics g6 = this.g;
                    float m_x12 = this.g.screenWidth >> 1;
                    float m_y13 = (this.g.screenHeight >> 1) - 30;
                    this.g.getClass();
                    this.g.getClass();
                    g6.drawString("Do you want to move to the Help screen?", m_x12, m_y13, 3);
                    break;
            }
            this.g.setFont(m_prevFont3);
        }
        // The return-to-title prompt shares window image 6 and buttons 11 and 12 with the help
        // prompt. It is suppressed while newGameClearFlag is set.
        if (this.titleBackDialogFlag && !this.newGameClearFlag) {
            drawWindowAll(180);
            this.configVariableImage[6].draw(this, null);
            this.configButton[11].drawLink(this);
            this.configButton[12].drawLink(this);
            int m_prevFont4 = this.g.fontSize;
            this.g.setFont(28);
            this.g.setColor(255, 255, 255);
            switch (this.sysSaveData[4]) {
                case 0:
                    HpLib_Graphics g7 = this.g;
                    float m_x13 = this.g.screenWidth >> 1;
                    float m_y14 = (this.g.screenHeight >> 1) - 30;
                    this.g.getClass();
                    this.g.getClass();
                    g7.drawString("要返回标题画面吗？", m_x13, m_y14, 3);
                    break;
                case 1:
                    HpLib_Graphics g8 = this.g;
                    float m_x14 = this.g.screenWidth >> 1;
                    float m_y15 = (this.g.screenHeight >> 1) - 30;
                    this.g.getClass();
                    this.g.getClass();
                    g8.drawString("Do you want to return to the Title screen?", m_x14, m_y15, 3);
                    break;
            }
            this.g.setFont(m_prevFont4);
        }
        if (this.configReviewFlag) {
            drawWindowAll(180);
            DrawreviewSel();
        }
        // The close button is drawn after every overlay except the fade, so it stays above the
        // dimmed dialogs.
        if (this.configKind != 4) {
            this.configButton[0].draw(this);
        }
        if (this.tutkeBackRunFlag) {
            // The fade darkens in steps of 43 alpha per count. For example, a count of 3 gives
            // 129.
            drawWindowAll(this.titleBackRunCount * 43);
        }
    }
}
