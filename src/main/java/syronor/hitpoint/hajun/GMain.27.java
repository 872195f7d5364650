package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header , GPremiumAppHeader{
    /**
     * LEFT_X and TOP_Y are subtracted from the background tile positions on the result screen.
     */
    public static short LEFT_X;
    public static short TOP_Y;
    private GButton autoBattleCancelButton;
    private short autoBattleCount;
    private short[] battleNumberAlpha;
    private byte[] battleNumberCount;
    private byte[] battleNumberKind;
    private int[] battleNumberValue;
    private byte[] battleNumberValueSize;
    private short[] battleNumberX;
    private short[] battleNumberY;
    private HpLib_Image[] bgImage;
    private GVariableImage dropBackImage;
    public HpLib_Graphics g;
    public GEffectLIst gEffList;
    public GEnemy gEnemy;
    public GHajun gHajun;
    private GKarma gKarma;
    public GMap gMap;
    public GMonsterList gMosList;
    private GObject gObj;
    public GOffer gOffer;
    public GServant gServa;
    public GSkill gSkill;
    public GSummon gSummon;
    public HpLib_GSystem gSys;
    private GButton gameOverButton0;
    private GButton gameOverButton1;
    private GButton gameOverButton2;
    private GButton gameOverButton3;
    private GButton gameOverButton4;
    private Vector2 gameOverTouchVector;
    private GVariableImage gameOverWindow;
    private HpLib_Image[] menuImage;
    private byte resultAreaIndex;
    private GButton[] resultButton;
    private byte resultButtonAlpha;
    private byte resultButtonAlphaCount;
    private byte resultButtonScaleCount;
    private byte resultDialogType;
    private short resultEnemyAnimeTimer;
    private HpLib_Image[] resultImage;
    private GList[] resultList;
    private boolean resultMaterialFlag;
    private String resultMaterialName;
    private short resultMaterialX;
    private short resultMaterialY;
    private byte resultRank;
    private boolean resultRankFlag;
    private byte resultServantCount;
    private boolean resultServantFlag;
    private short resultServantIndex;
    private boolean resultServantWaitFlag;
    private boolean resultServantWaitFlag2;
    /**
     * The star alpha, rotation and scale fields feed the result star draws. Scale is in percent.
     */
    private short resultStarAlpha_0;
    private short resultStarAlpha_1;
    private short resultStarAlpha_2;
    private boolean resultStarFlag_0;
    private boolean resultStarFlag_1;
    private boolean resultStarFlag_2;
    private short resultStarRotate_0;
    private short resultStarRotate_1;
    private short resultStarRotate_2;
    private short resultStarScale_0;
    private short resultStarScale_1;
    private short resultStarScale_2;
    private GVariableImage[] resultWindow;
    /**
     * These hold the button pulse state. The scale is in percent (100 to 105) and so is the alpha
     * (75 to 100), and the *Add fields hold the current step and its sign.
     */
    private byte retulsButtonAlphaAdd;
    private byte retulsButtonScaleAdd;
    private byte retuslButtonScale;
    public HpLib_AnimeData[] sysBattleAnime;
    public HpLib_Image[] sysBattleImage;
    public HpLib_Image[] sysImage;
    private int[] saveDataKarma;
    private short[] saveDataBillingItem;
    public boolean[] f;
    private String[][] setStageDataString;
    private boolean gameOverFlag;
    private boolean gameOverHajunDeleteFlag;
    public boolean autoBattleFlag;
    public int[] sysSaveData;

    private void resultPaint() {
        int i;
        // The caller's font size is saved here and restored on every branch at the end, because
        // the overlays switch to sizes 24 and 28.
        int m_prevFont = this.g.fontSize;
        HpLib_Graphics hpLib_Graphics;
        HpLib_Image hpLib_Image;
        float f;
        float f2;
        float f3;
        float f4;
        float f5;
        float f6;
        // Six 512-pixel background tiles are laid out in 3 columns by 2 rows, shifted by
        // LEFT_X/TOP_Y. Tile 4 is column 1, row 1: x = 424 - LEFT_X, y = 448 - TOP_Y.
        for (i = 0; i < 6; i++) {
            hpLib_Graphics = this.g;
            hpLib_Image = bgImage[i];
            f = (float) ((-88 - LEFT_X) + ((i % 3) << 9));
            float bgY = (float) ((-64 - TOP_Y) + ((i / 3) << 9));
            this.g.getClass();
            this.g.getClass();
            hpLib_Graphics.drawImage(hpLib_Image, f, bgY, 0);
        }
        hpLib_Graphics = this.g;
        hpLib_Image = resultImage[5];
        f = (float) (this.g.screenWidth >> 1);
        this.g.getClass();
        this.g.getClass();
        hpLib_Graphics.drawImage(hpLib_Image, f, (float) 0, 1);
        int m_left = (this.g.screenWidth >> 1) - (resultImage[5].width >> 1);
        int m_top = 0;
        int m_starX = 0;
        int m_starY = 0;
        boolean m_starFlag = true;
        short m_starAlpha = (short) 255;
        float m_starScale = 1.0f;
        float m_starRotate = 0.0f;
        // One star is drawn per rank point, using the fixed slots for ranks 0 to 2. Star scale is
        // stored in percent, so 100 draws at 1.0.
        for (i = 0; i < resultRank; i++) {
            switch (i) {
                case 0:
                    m_starX = 52;
                    m_starY = 90;
                    m_starFlag = resultStarFlag_0;
                    m_starAlpha = resultStarAlpha_0;
                    m_starScale = ((float) resultStarScale_0) * 0.01f;
                    m_starRotate = (float) resultStarRotate_0;
                    break;
                case 1:
                    m_starX = 140;
                    m_starY = 74;
                    m_starFlag = resultStarFlag_1;
                    m_starAlpha = resultStarAlpha_1;
                    m_starScale = ((float) resultStarScale_1) * 0.01f;
                    m_starRotate = (float) resultStarRotate_1;
                    break;
                case 2:
                    m_starX = 234;
                    m_starY = 90;
                    m_starFlag = resultStarFlag_2;
                    m_starAlpha = resultStarAlpha_2;
                    m_starScale = ((float) resultStarScale_2) * 0.01f;
                    m_starRotate = (float) resultStarRotate_2;
                    break;
                default:
                    break;
            }
            if (m_starFlag) {
                this.g.setAlpha(m_starAlpha);
                hpLib_Graphics = this.g;
                hpLib_Image = resultImage[11];
                f = (float) resultImage[11].width;
                float imageH = (float) resultImage[11].height;
                // The star is positioned by its centre, so half the image size is added to the
                // slot's top-left offset.
                float drawX = (float) ((m_left + m_starX) + (resultImage[11].width >> 1));
                float drawY = (float) ((m_top + m_starY) + (resultImage[11].height >> 1));
                this.g.getClass();
                this.g.getClass();
                this.g.getClass();
                this.g.getClass();
                hpLib_Graphics.draw3DImage(hpLib_Image, (float) 0, (float) 0, f, imageH, drawX, drawY, 3, (float) 0, (float) 0, m_starRotate, 3, m_starScale);
            }
        }
        // Alpha is reset here because the star loop leaves it at the last drawn star's value.
        this.g.setAlpha((short) 255);
        // A zero sysSaveData[4] draws the title image at its own size. Any other value stretches
        // it to 1.5 times its width, so width 200 becomes 300.
        if (sysSaveData[4] == 0) {
            hpLib_Graphics = this.g;
            hpLib_Image = resultImage[8];
            f = (float) (this.g.screenWidth >> 1);
            this.g.getClass();
            this.g.getClass();
            hpLib_Graphics.drawImage(hpLib_Image, f, 2.0f, 1);
        } else {
            hpLib_Image = resultImage[8];
            int imageX = this.g.screenWidth >> 1;
            int imageW = resultImage[8].width;
            this.g.getClass();
            this.g.getClass();
            drawImageVariable(hpLib_Image, imageX, 2, (imageW >> 1) + imageW, resultImage[8].height, 1, 3, 1);
        }
        this.g.setFont(24);
        this.g.setColor(255, 255, 255);
        hpLib_Graphics = this.g;
        String str = setStageDataString[resultAreaIndex][0];
        f = (float) (this.g.screenWidth >> 1);
        this.g.getClass();
        this.g.getClass();
        hpLib_Graphics.drawString(str, f, 7.0f, 1);
        resultWindow[0].draw(this, null);
        resultList[0].draw(this, this.g, menuImage, sysImage, null, null);
        resultWindow[1].draw(this, null);
        this.g.setFont(24);
        for (i = 0; i < 4; i++) {
            // Four karma columns are spaced 127 px apart. The first sits 190 px left of centre, so
            // on a 960-wide screen the columns are at 290, 417, 544 and 671.
            int karmaTextX = (this.g.screenWidth >> 1) - 63 - 127 + i * 127;
            hpLib_Graphics = this.g;
            hpLib_Image = gKarma.image[i + 1];
            f = (float) karmaTextX;
            f2 = (float) (resultWindow[1].drawY + 24);
            this.g.getClass();
            this.g.getClass();
            hpLib_Graphics.drawImage(hpLib_Image, f, f2, 1);
            // The columns show karma entries 4 to 7, paired with karma images 1 to 4.
            String drawText = String.valueOf(saveDataKarma[i + 4]);
            int drawTextY = resultWindow[1].drawY + 70;
            this.g.getClass();
            this.g.getClass();
            drawStringEdge(drawText, karmaTextX, drawTextY, 1, 16777215, 0, 1);
        }
        hpLib_Graphics = this.g;
        hpLib_Image = resultImage[sysSaveData[4] + 1];
        f = (float) (this.g.screenWidth >> 1);
        f3 = (float) resultWindow[1].drawY;
        this.g.getClass();
        this.g.getClass();
        hpLib_Graphics.drawImage(hpLib_Image, f, f3, 3);
        if (resultMaterialFlag) {
            resultWindow[5].draw(this, null);
            this.g.setFont(24);
            this.g.setColor(0, 0, 0);
            hpLib_Graphics = this.g;
            String str2 = this.resultMaterialName;
            f = (float) this.resultMaterialX;
            f4 = (float) this.resultMaterialY;
            this.g.getClass();
            this.g.getClass();
            hpLib_Graphics.drawString(str2, f, f4, 3);
        }
        int m_imageKind = -1;
        // Button pulse. The scale steps by 1 every third frame between 100 and 105 percent. Each
        // bound is clamped and reverses the step, so the value never leaves that range.
        this.resultButtonScaleCount = (byte) (this.resultButtonScaleCount + 1);
        if (this.resultButtonScaleCount > (byte) 2) {
            this.resultButtonScaleCount = (byte) 0;
            this.retuslButtonScale = (byte) (this.retuslButtonScale + this.retulsButtonScaleAdd);
            if (this.retuslButtonScale >= (byte) 105) {
                this.retuslButtonScale = (byte) 105;
                this.retulsButtonScaleAdd = (byte) -1;
            }
            if (this.retuslButtonScale <= (byte) 100) {
                this.retuslButtonScale = (byte) 100;
                this.retulsButtonScaleAdd = (byte) 1;
            }
        }
        // The alpha steps by 3 every second frame between 75 and 100 percent. From 75 it climbs
        // 78, 81 ... 99, 102, and 102 is clamped to 100. All values stay within the signed byte
        // range.
        this.resultButtonAlphaCount = (byte) (this.resultButtonAlphaCount + 1);
        if (this.resultButtonAlphaCount > (byte) 1) {
            this.resultButtonAlphaCount = (byte) 0;
            this.resultButtonAlpha = (byte) (this.resultButtonAlpha + this.retulsButtonAlphaAdd);
            if (this.resultButtonAlpha >= (byte) 100) {
                this.resultButtonAlpha = (byte) 100;
                this.retulsButtonAlphaAdd = (byte) -3;
            }
            if (this.resultButtonAlpha <= (byte) 75) {
                this.resultButtonAlpha = (byte) 75;
                this.retulsButtonAlphaAdd = (byte) 3;
            }
        }
        float m_scale = ((float) this.retuslButtonScale) * 0.01f;
        float m_alpha = ((float) this.resultButtonAlpha) * 0.01f;
        for (i = 0; i < 3; i++) {
            // A pushed button is drawn by the button itself with no pulse. Only unpushed buttons
            // get the pulsing image.
            if (this.resultButton[i].pushFlag) {
                this.resultButton[i].draw(this);
            } else {
                switch (i) {
                    case 0:
                        // Button images are grouped by sysSaveData[4]. With 0, buttons 0, 1 and 2
                        // use images 3, 9 and 6. With 1, they use 4, 10 and 7.
                        m_imageKind = sysSaveData[4] + 3;
                        break;
                    case 1:
                        m_imageKind = sysSaveData[4] + 9;
                        break;
                    case 2:
                        m_imageKind = sysSaveData[4] + 6;
                        break;
                    default:
                        break;
                }
                // The pulse alpha is applied as an RGB filter and reset to 1.0 right after the
                // draw, so later draws are not tinted.
                this.g.colorFilter(m_alpha, m_alpha, m_alpha);
                hpLib_Graphics = this.g;
                hpLib_Image = this.resultImage[m_imageKind];
                // The image is grown about the button's drawX by half the extra width. At width
                // 200 and scale 1.05 it is drawn 210 wide and shifted 5 px left. Y is shifted by
                // half the extra height in the other direction.
                f3 = this.resultButton[i].drawX - (((float) this.resultImage[m_imageKind].width) * ((m_scale - 1.0f) * 0.5f));
                f4 = ((float) this.resultButton[i].drawY) + (((float) this.resultImage[m_imageKind].height) * ((m_scale - 1.0f) * 0.5f));
                f5 = ((float) this.resultImage[m_imageKind].width) * m_scale;
                f6 = ((float) this.resultImage[m_imageKind].height) * m_scale;
                this.g.getClass();
                this.g.getClass();
                hpLib_Graphics.drawScaleImage(hpLib_Image, f3, f4, f5, f6, 8);
                this.g.colorFilter(1.0f, 1.0f, 1.0f);
            }
        }
        this.resultButton[3].draw(this);
        // Only one overlay is drawn per frame, in this priority: the servant-acquired window
        // (unless the rank flag is still set), then the auto-battle cancel dialog, then the
        // confirm dialog.
        if (this.resultServantFlag && !this.resultRankFlag) {
            drawWindowAll(180);
            this.g.setAlpha((short) 255);
            if (this.resultServantWaitFlag) {
                this.g.setColor(255, 255, 255);
                this.g.setFont(28);
                // The tap prompt is drawn only while resultServantCount is 30 or less.
                if (this.resultServantCount <= (byte) 30) {
                    // Text language follows sysSaveData[4]: 0 draws the Chinese string and 1 the
                    // English one. Any other value draws no text.
                    switch (sysSaveData[4]) {
                        case 0:
                            hpLib_Graphics = this.g;
                            String str3 = "请点击画面";
                            float f7 = (float) (this.g.screenWidth >> 1);
                            float f8 = (float) ((this.g.screenHeight >> 1) + (this.g.screenHeight >> 2));
                            this.g.getClass();
                            this.g.getClass();
                            hpLib_Graphics.drawString(str3, f7, f8, 3);
                            break;
                        case 1:
                            hpLib_Graphics = this.g;
                            String str4 = "Please tap the screen.";
                            float f9 = (float) (this.g.screenWidth >> 1);
                            float f10 = (float) ((this.g.screenHeight >> 1) + (this.g.screenHeight >> 2));
                            this.g.getClass();
                            this.g.getClass();
                            hpLib_Graphics.drawString(str4, f9, f10, 3);
                            break;
                        default:
                            break;
                    }
                }
                this.g.setFont(m_prevFont);
            } else if (this.resultServantWaitFlag2) {
                this.g.setFont(m_prevFont);
            } else {
                this.resultWindow[3].draw(this, null);
                this.resultButton[7].drawLink(this);
                this.g.setColor(255, 255, 255);
                this.g.setFont(28);
                switch (sysSaveData[4]) {
                    case 0:
                        hpLib_Graphics = this.g;
                        str = this.gMosList.name[this.resultServantIndex] + "入手了！";
                        f = (float) (this.g.screenWidth >> 1);
                        f4 = (float) ((this.resultWindow[3].drawY + this.resultWindow[3].imageHeightSize) - 40);
                        this.g.getClass();
                        this.g.getClass();
                        hpLib_Graphics.drawString(str, f, f4, 3);
                        break;
                    case 1:
                        hpLib_Graphics = this.g;
                        str = this.gMosList.name[this.resultServantIndex] + " acquired!";
                        f = (float) (this.g.screenWidth >> 1);
                        f4 = (float) ((this.resultWindow[3].drawY + this.resultWindow[3].imageHeightSize) - 40);
                        this.g.getClass();
                        this.g.getClass();
                        hpLib_Graphics.drawString(str, f, f4, 3);
                        break;
                }
                // the anime is drawn at scale 2, so the position is halved
                HpLib_AnimeData.DrawAnimeImage(this.g, this.gEnemy.getImage(this.gMosList.png[this.resultServantIndex]), ((this.resultWindow[3].drawX + (this.resultWindow[3].imageWidthSize >> 1)) + this.gMosList.menuX[this.resultServantIndex]) >> 1, (((this.resultWindow[3].drawY + (this.resultWindow[3].imageHeightSize >> 1)) + this.gMosList.menuY[this.resultServantIndex]) + 50) >> 1, 0, 0, null, this.gEnemy.getAnime(this.gMosList.xml[this.resultServantIndex]), 2.0f, 0, this.resultEnemyAnimeTimer);
                this.g.setFont(m_prevFont);
            }
        } else if (this.autoBattleFlag) {
            // The cancel dialog stays hidden for the first 15 counts of autoBattleCount, and only
            // the font is restored.
            if (this.autoBattleCount <= (short) 15) {
                this.g.setFont(m_prevFont);
            } else {
                drawWindowAll(180);
                this.g.setAlpha((short) 255);
                this.resultWindow[4].draw(this, null);
                this.resultButton[8].drawLink(this);
                this.g.setColor(255, 255, 255);
                this.g.setFont(28);
                switch (sysSaveData[4]) {
                    case 0:
                        hpLib_Graphics = this.g;
                        str = "要解除连续自动战斗吗？";
                        f = (float) (this.g.screenWidth >> 1);
                        f2 = (float) (this.resultWindow[4].drawY + 40);
                        this.g.getClass();
                        this.g.getClass();
                        hpLib_Graphics.drawString(str, f, f2, 1);
                        break;
                    case 1:
                        hpLib_Graphics = this.g;
                        str = "Cancel Continuous Auto-Battle?";
                        f = (float) (this.g.screenWidth >> 1);
                        f2 = (float) (this.resultWindow[4].drawY + 40);
                        this.g.getClass();
                        this.g.getClass();
                        hpLib_Graphics.drawString(str, f, f2, 1);
                        break;
                }
                // The countdown cell starts at the sixth 70-pixel cell of sysImage[13] and moves
                // one cell left every 30 frames. Counts 16 to 45 give m_div 0 and source x 350;
                // counts 46 to 75 give m_div 1 and source x 280.
                int m_count = (this.autoBattleCount - 15) - 1;
                int m_div = m_count / 30;
                hpLib_Graphics = this.g;
                hpLib_Image = this.sysImage[14];
                f4 = (float) (this.g.screenWidth >> 1);
                f5 = (float) ((this.g.screenHeight >> 1) + 10);
                f6 = (float) this.sysImage[14].width;
                float f11 = (float) this.sysImage[14].height;
                this.g.getClass();
                this.g.getClass();
                hpLib_Graphics.drawScaleImage(hpLib_Image, f4, f5, f6, f11, 3);
                hpLib_Graphics = this.g;
                hpLib_Image = this.sysImage[13];
                int regionH = this.sysImage[13].height;
                f4 = (float) (this.g.screenWidth >> 1);
                f5 = (float) ((this.g.screenHeight >> 1) + 10);
                f6 = (float) this.sysImage[13].height;
                this.g.getClass();
                this.g.getClass();
                hpLib_Graphics.drawScaleRegion(hpLib_Image, (5 - m_div) * 70, 0, 70, regionH, f4, f5, 70.0f, f6, 3);
                hpLib_Graphics = this.g;
                hpLib_Image = this.resultImage[12];
                f4 = (float) ((this.g.screenWidth >> 1) - 45);
                f5 = (float) ((this.resultWindow[4].drawY + 90) + 3);
                this.g.getClass();
                this.g.getClass();
                hpLib_Graphics.drawImage(hpLib_Image, f4, f5, 0);
                hpLib_Graphics = this.g;
                str = "× " + this.saveDataBillingItem[2];
                f = (float) ((this.g.screenWidth >> 1) + 0);
                f2 = (float) (this.resultWindow[4].drawY + 90);
                this.g.getClass();
                this.g.getClass();
                hpLib_Graphics.drawString(str, f, f2, 0);
                this.g.setFont(m_prevFont);
            }
        } else {
            // resultDialogType 0 means no confirm dialog. Types 1, 2 and 3 pick the message pair,
            // and any other positive value shows the window with empty strings.
            if (this.resultDialogType > (byte) 0) {
                drawWindowAll(180);
                // Alpha is forced to 255 after the dim layer so the dialog is drawn opaque.
                this.g.setAlpha((short) 255);
                this.resultWindow[2].draw(this, null);
                this.resultButton[5].drawLink(this);
                this.resultButton[6].drawLink(this);
                String m_str0 = "";
                String m_str1 = "";
                switch (sysSaveData[4]) {
                    case 0:
                        switch (this.resultDialogType) {
                            case (byte) 1:
                                m_str0 = "跳转至哈金城";
                                m_str1 = "可以吗？";
                                break;
                            case (byte) 2:
                                m_str0 = "跳转至关卡选择界面";
                                m_str1 = "可以吗？";
                                break;
                            case (byte) 3:
                                m_str0 = "跳转至同一个关卡";
                                m_str1 = "可以吗？";
                                break;
                        }
                        break;
                    case 1:
                        switch (this.resultDialogType) {
                            case (byte) 1:
                                m_str0 = "Move to Hadjane's Castle.";
                                m_str1 = "Okay?";
                                break;
                            case (byte) 2:
                                m_str0 = "Move to the stage selection screen.";
                                m_str1 = "Okay?";
                                break;
                            case (byte) 3:
                                m_str0 = "Move to the same stage again.";
                                m_str1 = "Okay?";
                                break;
                        }
                        break;
                }
                this.g.setColor(255, 255, 255);
                this.g.setFont(28);
                hpLib_Graphics = this.g;
                f = (float) (this.g.screenWidth >> 1);
                f2 = (float) (this.resultWindow[2].drawY + 40);
                this.g.getClass();
                this.g.getClass();
                hpLib_Graphics.drawString(m_str0, f, f2, 1);
                hpLib_Graphics = this.g;
                f = (float) (this.g.screenWidth >> 1);
                f2 = (float) (this.resultWindow[2].drawY + 80);
                this.g.getClass();
                this.g.getClass();
                hpLib_Graphics.drawString(m_str1, f, f2, 1);
            }
            this.g.setFont(m_prevFont);
        }
    }

    /**
     * Frees battle resources and clears the game-over state. Each button, window and image is
     * finalized and then nulled, so a second call skips everything behind a null check.
     */
    private void releaseDangeon() {
        int i;
        if (this.sysBattleImage != null) {
            // Each of the 57 battle image slots is freed and nulled before the array itself is
            // dropped. Empty slots are skipped.
            for (i = 0; i < 57; i++) {
                if (this.sysBattleImage[i] != null) {
                    this.gSys.freeImage(this.sysBattleImage[i]);
                    this.sysBattleImage[i] = null;
                }
            }
            this.sysBattleImage = null;
        }
        if (this.sysBattleAnime != null) {
            // The four anime entries are released without a null check, so whenever the array
            // exists all four must be set.
            for (i = 0; i < 4; i++) {
                this.sysBattleAnime[i].release();
                this.sysBattleAnime[i] = null;
            }
            this.sysBattleAnime = null;
        }
        if (this.gameOverButton0 != null) {
            this.gameOverButton0.Finalize(this.gSys);
            this.gameOverButton0 = null;
        }
        if (this.gameOverButton1 != null) {
            this.gameOverButton1.Finalize(this.gSys);
            this.gameOverButton1 = null;
        }
        if (this.gameOverButton2 != null) {
            this.gameOverButton2.Finalize(this.gSys);
            this.gameOverButton2 = null;
        }
        if (this.gameOverButton3 != null) {
            this.gameOverButton3.Finalize(this.gSys);
            this.gameOverButton3 = null;
        }
        if (this.gameOverButton4 != null) {
            this.gameOverButton4.Finalize(this.gSys);
            this.gameOverButton4 = null;
        }
        if (this.autoBattleCancelButton != null) {
            this.autoBattleCancelButton.Finalize(this.gSys);
            this.autoBattleCancelButton = null;
        }
        if (this.gameOverWindow != null) {
            this.gameOverWindow.Finalize(this.gSys);
            this.gameOverWindow = null;
        }
        if (this.dropBackImage != null) {
            this.dropBackImage.Finalize(this.gSys);
            this.dropBackImage = null;
        }
        // The touch vector is only dropped here, not finalized.
        this.gameOverTouchVector = null;
        // Each sub-system releases its own anime data. Those with runVoid also have it called
        // after the release.
        this.gHajun.releaseButton();
        this.gHajun.releaseAnime();
        this.gOffer.releaseAnime();
        this.gOffer.runVoid();
        this.gSummon.releaseAnime();
        this.gSummon.runVoid();
        this.gKarma.releaseAnime();
        this.gKarma.runVoid();
        this.gServa.releaseAnime();
        this.gServa.runVoid();
        this.gEnemy.releaseAnime();
        this.gEnemy.runVoid();
        this.gEffList.releaseAnime();
        this.gEffList.runVoid();
        this.gSkill.runVoid();
        this.gObj.releaseAnime();
        this.gMap.release(this.gSys);
        // The battle number arrays are dropped together, so they are either all present or all
        // null.
        this.battleNumberX = null;
        this.battleNumberY = null;
        this.battleNumberAlpha = null;
        this.battleNumberCount = null;
        this.battleNumberValue = null;
        this.battleNumberKind = null;
        this.battleNumberValueSize = null;
        releaseMonsIconImage();
        // The game-over flags are cleared last so the next dungeon starts without game-over state.
        this.gameOverFlag = false;
        this.gameOverHajunDeleteFlag = false;
    }
}
