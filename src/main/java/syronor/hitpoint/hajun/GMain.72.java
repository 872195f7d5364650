package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader{
    private byte allMapPosKind;
    private byte allMapPosIndex;
    private byte bgKind,bgPrevKind;
    private short[] drawX;

    /** グラフィックインスタンス*/
    public HpLib_Graphics g;
    public HpLib_GSystem gSys;
    /** 敵データ*/
    public GEnemy gEnemy;
    /** イベントインスタンス*/
    public GEvent gEvt;
    /** モンスターリスト*/
    public GMonsterList gMosList;
    /** 素材リスト*/
    private GMaterialList gMaterialList;
    /** システム画像*/
    public HpLib_Image[] sysImage;
    private HpLib_Image[] menuCommonImage;

    private GButton[] menuButton;
    private short[] menuImageX,menuImageY,menuImageScaleH;
    private short[] menuImageSrcX;
    private boolean[] menuImageState;
    private boolean[] menuRectFlag;
    private float[] menuAnimeDrawX,menuAnimeDrawY;
    private GVariableImage[] menuVariableImage;
    private GList[] menuList;
    private byte[] menuListImageKind;
    private GString[] menuString;
    private GButtonRect[] menuButtonRect;
    private byte useMenuButton;
    private byte useMenuVariableImage;
    private byte useMenuList;
    private short useMenuString;
    private byte useMenuButtonRect;
    private byte menuEventKind;
    private byte menuRunSceneKind;

    private short[] saveDataHajun;
    private int[] saveDataKarma;
    /** 素材*/
    private byte[][] saveDataMaterial;
    /** 各エリアクリア評価ランク*/
    private byte[] saveDataClearRank;
    /** 課金アイテム所有数*/
    private short[] saveDataBillingItem;
    public int[] t;
    private short[][][] setMonsterData;
    private short[][] setAreaData;
    private String[][]  setAreaDataString;
    private HpLib_Image[] menuStageImage;
    private short[][] setStageData;
    private String[][] setStageDataString;
    private short[][] setMapLinkData;
    private HpLib_Image[] monsIconImage;
    public byte stageSelectLength;
    private short[] stageSelectEnemyIndex;
    private boolean stageSelectBackFlag;
    private byte stageSelectBackPos;
    private short STAGE_SELECT_GO_DIALOG_WINDOW_W;
    private short STAGE_SELECT_GO_DIALOG_WINDOW_H;
    private byte STAGE_SELECT_GO_DIALOG_STRING_Y_1;
    private byte STAGE_SELECT_GO_DIALOG_STRING_Y_2;
    public int[] sysSaveData;

    /**
     * Builds the stage-select screen for the area in allMapPosKind: frames, icons, buttons, hit
     * rects, strings, the material list and the draw layers. It then hides everything that belongs
     * to the stage detail panel and the dialogs. When stageSelectBackFlag is set, the detail panel
     * for the remembered stage is reopened and filled before returning. Later blocks address
     * elements by fixed index, so the creation order must not change.
     */
    private void gameMenuStageSelectRunInit(){
        initMenuArrayCount();
        int i,j,k;
        String m_str = "";
        String m_exStr = "";
        int m_imageNo = 0;
        int m_index;
        int m_listLength;
        int m_drawX;
        int m_starX = 0,
            m_starY = 0;

        // エリアインデックス取得
        int m_areaIndex = -1;
        // Only the first 17 rows of setAreaData are searched. If none matches allMapPosKind,
        // m_areaIndex stays -1 and the setAreaDataString lookup for the area name throws
        // ArrayIndexOutOfBoundsException.
        for(i=0;i<17;i++){
            if(allMapPosKind == setAreaData[i][0]){
                m_areaIndex = i;
                break;
            }
        }

        // Variable images get indices 0 to 11 in call order, which relies on the counters starting
        // at zero here. Index 0 is the base window and must be set first, because images 1 to 3
        // and many buttons are placed from its drawX, drawY and size. The int passed after each
        // image is its group bits OR its array index: 0x100 for sysImage, 0x300 for monsIconImage,
        // 0x400 for menuCommonImage and 0x600 for menuStageImage. For example, 1038 is 0x400|14
        // for menuCommonImage[14].
        menuVariableImage[useMenuVariableImage].setImage(this,menuCommonImage[14],1038,0,0,3,(byte)3,(byte)3,(short)638,(short)593,(byte)0);
        useMenuVariableImage++;

        menuVariableImage[useMenuVariableImage].setImage(this,menuCommonImage[16],1040,menuVariableImage[0].drawX+17,menuVariableImage[0].drawY+95,0,(byte)3,(byte)3,(short)595,(short)110,(byte)0);
        useMenuVariableImage++;

        menuVariableImage[useMenuVariableImage].setImage(this,menuCommonImage[16],1040,menuVariableImage[0].drawX+17,menuVariableImage[0].drawY+246,0,(byte)3,(byte)3,(short)595,(short)232,(byte)0);
        useMenuVariableImage++;

        // Index 3 is anchored to the bottom of the base window, 81 px above it, written with
        // g.screenHeight subtracted like the other bottom-anchored items.
        menuVariableImage[useMenuVariableImage].setImage(this,menuStageImage[16],1552,menuVariableImage[0].drawX+39,menuVariableImage[0].drawY+menuVariableImage[0].imageHeightSize-81-g.screenHeight,8,(byte)3,(byte)1,(short)208,(short)menuStageImage[16].height,(byte)0);
        useMenuVariableImage++;

        // エリア名
        menuVariableImage[useMenuVariableImage].setImage(this,menuStageImage[8],1544,0,30,0,(byte)3,(byte)1,(short)(g.stringWidth(setAreaDataString[m_areaIndex][0],28)+20+70),(short)menuStageImage[8].height,(byte)0);
        useMenuVariableImage++;

        // Index 5 is moved and resized later to frame the selected stage name.
        menuVariableImage[useMenuVariableImage].setImage(this,sysImage[34],290,0,0,0,(byte)3,(byte)1,(short)0,(short)sysImage[34].height,(byte)0);
        useMenuVariableImage++;

        // Index 6, 650 by 400, backs strings 6 to 8 and 17 and rects 0 and 1.
        menuVariableImage[useMenuVariableImage].setImage(this,sysImage[45],301,0,0,3,(byte)3,(byte)3,(short)650,(short)400,(byte)0);
        useMenuVariableImage++;

        // Index 7 backs strings 9 to 14. It is 100 wider (600 instead of 500) when sysSaveData[4]
        // is 1, matching the 100 added to the x of the time strings.
        menuVariableImage[useMenuVariableImage].setImage(this,sysImage[45],301,0,0,3,(byte)3,(byte)3,(short)(500+(sysSaveData[4]==1 ? 100 : 0)),(short)300,(byte)0);
        useMenuVariableImage++;

        menuVariableImage[useMenuVariableImage].setImage(this,sysImage[34],290,0,0,0,(byte)3,(byte)1,(short)0,(short)sysImage[34].height,(byte)0);
        useMenuVariableImage++;

        menuVariableImage[useMenuVariableImage].setImage(this,sysImage[34],290,0,0,0,(byte)3,(byte)1,(short)0,(short)sysImage[34].height,(byte)0);
        useMenuVariableImage++;

        // Index 10 backs strings 18 and 19, which sit at its drawY plus
        // STAGE_SELECT_GO_DIALOG_STRING_Y_1 and _Y_2, and rects 14 and 15 at its bottom edge.
        menuVariableImage[useMenuVariableImage].setImage(this,sysImage[45],301,0,0,3,(byte)3,(byte)3,STAGE_SELECT_GO_DIALOG_WINDOW_W,STAGE_SELECT_GO_DIALOG_WINDOW_H,(byte)0);
        useMenuVariableImage++;

        menuVariableImage[useMenuVariableImage].setImage(this,sysImage[34],290,0,0,0,(byte)3,(byte)1,(short)0,(short)sysImage[34].height,(byte)0);
        useMenuVariableImage++;

        // Menu images are numbered in call order too: 0 to 3 here, 4 to 7 next, then 8, karma
        // digits 9 to 40, billing digits 41 to 46, 47, 48 to 49, 50 to 57, 58 to 65, 66, 67 to 74,
        // 75 to 82, 83, 84, and markers 85 to 104. The state and position code at the end
        // addresses them by these numbers.
        for(i=0;i<4;i++){
            m_drawX = i*(menuCommonImage[12].width+15);
            // Icon i sits at x = -10 - i*(w+15). With a 60-wide image, the four land at -10, -85,
            // -160 and -235.
            setMenuImageData(1036,-10-m_drawX,10,0,0,menuCommonImage[12].width,menuCommonImage[12].height,menuCommonImage[12].width,menuCommonImage[12].height,4);
        }
        for(i=0;i<4;i++){
            m_drawX = i*(menuCommonImage[12].width+15);
            // These use ids 11 down to 8 but take their size from menuCommonImage[11], so those
            // four images are expected to share one size. Each sits 110 further left than its
            // partner from the loop above.
            setMenuImageData((11-i)|0x400,-10-m_drawX-110,9,0,0,menuCommonImage[11].width,menuCommonImage[11].height,menuCommonImage[11].width,menuCommonImage[11].height,4);
        }

        // i is 4 here after the loop above
        m_drawX = i*(menuCommonImage[12].width+15);
        setMenuImageData(260,-10-m_drawX,10,0,0,sysImage[4].width,sysImage[4].height,sysImage[4].width,sysImage[4].height,4);

        // カーマ数字
        for(i=0;i<4;i++){
            for(j=0;j<8;j++){
                // Digits are placed from menuImageX/Y/ScaleH of images 0 to 3, so this loop must
                // follow those calls. Digit j moves 12 px left per step, so j = 0 is the ones
                // digit at the right end.
                setMenuImageData(
                        267,
                        menuImageX[i]-13+j*12*(-1)-g.screenWidth,
                        menuImageY[i]+(menuImageScaleH[i]>>1)-(g.screenHeight>>1),
                        108,
                        0,
                        12,
                        sysImage[11].height,
                        12,
                        sysImage[11].height,
                        6);
            }
        }

        // 課金ポイント数字
        for(i=0;i<6;i++){
            // Uses the same digit strip with six places, anchored left of image 8 and of
            // sysImage[6], which button 1 also uses.
            setMenuImageData(
                        267,
                        menuImageX[8]-12+i*12*(-1)-sysImage[6].width-g.screenWidth,
                        menuImageY[8]+(menuImageScaleH[8]>>1)-(g.screenHeight>>1),
                        108,
                        0,
                        12,
                        sysImage[11].height,
                        12,
                        sysImage[11].height,
                        6);
        }

        setMenuImageData(1551,
                                     menuVariableImage[3].drawX+16,
                                     menuVariableImage[3].drawY+3,
                                     0,
                                     0,
                                     menuStageImage[15].width,
                                     menuStageImage[15].height,
                                     menuStageImage[15].width,
                                     menuStageImage[15].height,
                                     0);

        for(i=0;i<2;i++){
            setMenuImageData(
                    304,
                    menuVariableImage[1+i].drawX+13,
                    menuVariableImage[1+i].drawY-10,
                    0,
                    0,
                    sysImage[48].width,
                    sysImage[48].height,
                    sysImage[48].width,
                    sysImage[48].height,
                    0);
        }

        // These rows share the 72 px pitch and x of the icon rects 4 to 11 and of the list cells,
        // so one spacing cannot change alone.
        for(i=0;i<8;i++){
            setMenuImageData(264,
                                         i*72+(menuVariableImage[1].drawX+13),
                                         menuVariableImage[1].drawY+33,
                                         0,
                                         0,
                                         sysImage[8].width,
                                         sysImage[8].height,
                                         sysImage[8].width,
                                         sysImage[8].height,
                                         0);
        }

        for(i=0;i<8;i++){
            setMenuImageData(306,
                                         menuVariableImage[1].drawX+13+i*72+(sysImage[8].width>>1)-(g.screenWidth>>1),
                                         menuVariableImage[1].drawY+33-25,
                                         0,
                                         0,
                                         sysImage[50].width,
                                         sysImage[50].height,
                                         40,
                                         40,
                                         1);
        }

        setMenuImageData(1551,
                                     menuVariableImage[6].drawX+(menuVariableImage[6].imageWidthSize>>1)-45,
                                     menuVariableImage[6].drawY+223,
                                     0,
                                     0,
                                     menuStageImage[15].width,
                                     menuStageImage[15].height,
                                     menuStageImage[15].width,
                                     menuStageImage[15].height,
                                     0);

        for(i=0;i<8;i++){
            setMenuImageData(
                    263,
                    i*72+(menuVariableImage[1].drawX+13),
                    menuVariableImage[1].drawY+33,
                    0,
                    0,
                    sysImage[7].width,
                    sysImage[7].height,
                    sysImage[7].width,
                    sysImage[7].height,
                    0);
        }

        for(i=0;i<8;i++){
            setMenuImageData(768,
                                         i*72+(menuVariableImage[1].drawX+13),
                                         menuVariableImage[1].drawY+33,
                                         0,
                                         0,
                                         sysImage[8].width,
                                         sysImage[8].height,
                                         sysImage[8].width,
                                         sysImage[8].height,
                                         0);
        }

        setMenuImageData(1025,
                                     0,
                                     0,
                                     0,0,
                                     menuCommonImage[1].width,
                                     menuCommonImage[1].height,
                                     menuCommonImage[1].width,
                                     menuCommonImage[1].height,
                                     2);

        setMenuImageData(261,
                                     menuImageX[8]-sysImage[4].width-(sysImage[5].width>>2),
                                     9,0,0,sysImage[5].width,
                                     sysImage[5].height,
                                     sysImage[5].width,
                                     sysImage[5].height,
                                     0);

        // Twenty marker images; their positions are set in the marking pass at the end.
        for(i=0;i<20;i++){
            setMenuImageData(
                    1549,
                    0,
                    0,0,0,
                    menuStageImage[13].width,
                    menuStageImage[13].height,
                    menuStageImage[13].width,
                    menuStageImage[13].height,
                    1);
        }

        // Button indices: 0 here, 1 next to image 8, 2 the language-indexed button, 3 and 4 on the
        // base window, 5 and 6 from the loop, and stage buttons from 7.
        menuButton[useMenuButton].setButton(this,
                                                sysImage[16],
                                                272,
                                                5,
                                                -5,
                                                8,
                                                (byte)2,
                                                0,
                                                0,
                                                0,0,
                                                true);
        menuButton[useMenuButton].setSE(1);
        useMenuButton++;

        menuButton[useMenuButton].setButton(this,
                                                sysImage[6],
                                                262,
                                                menuImageX[8]-sysImage[6].width-4,
                                                menuImageY[8]+4,
                                                0,
                                                (byte)2,
                                                0,
                                                0,
                                                0,0,
                                                true);
        menuButton[useMenuButton].setSE(0);
        useMenuButton++;

        menuButton[useMenuButton].setButton(this,
                                                menuCommonImage[sysSaveData[4]+6],
                                                (sysSaveData[4]+6)|0x400,
                                                g.screenWidth-50-(g.screenWidth>>1),
                                                85,
                                                1,
                                                (byte)2,
                                                0,
                                                0,
                                                0,0,
                                                true);
        // The link image is centred on the button image's right edge: with a button 100 wide and a
        // link image 20 wide, the offset is -50+100-10 = 40.
        menuButton[useMenuButton].setLinkImage(0,
                menuCommonImage[13],
                1037,
                0,0,
                menuCommonImage[13].width,
                menuCommonImage[13].height,
                0-(menuCommonImage[sysSaveData[4]+6].width>>1)+menuCommonImage[sysSaveData[4]+6].width-(menuCommonImage[13].width>>1),
                menuCommonImage[13].height>>1,
                menuCommonImage[13].width,
                menuCommonImage[13].height,
                3);
        menuButton[useMenuButton].setSE(0);
        useMenuButton++;

        menuButton[useMenuButton].setButton(this,
                                                menuCommonImage[15],
                                                1039,
                                                menuVariableImage[0].drawX+menuVariableImage[0].imageWidthSize+31-g.screenWidth,
                                                menuVariableImage[0].drawY-19,
                                                4,
                                                (byte)2,
                                                0,
                                                0,
                                                0,0,
                                                true);
        menuButton[useMenuButton].setSE(1);
        useMenuButton++;

        menuButton[useMenuButton].setButton(this,
                                                menuStageImage[sysSaveData[4]+0],
                                                (sysSaveData[4]+0)|0x600,
                                                menuVariableImage[0].drawX+menuVariableImage[0].imageWidthSize-30-g.screenWidth,
                                                menuVariableImage[0].drawY+menuVariableImage[0].imageHeightSize-12-g.screenHeight,
                                                12,
                                                (byte)2,
                                                0,
                                                0,
                                                0,0,
                                                false);
        menuButton[useMenuButton].setSE(0);
        useMenuButton++;

        // The two buttons share an image and a y position; the second sits one image width plus 15
        // to the right.
        for(i=0;i<2;i++){
            menuButton[useMenuButton].setButton(this,
                                                menuStageImage[sysSaveData[4]+2],
                                                (sysSaveData[4]+2)|0x600,
                                                menuVariableImage[0].drawX+38+(i%2)*(menuStageImage[sysSaveData[4]+2].width+15),
                                                menuVariableImage[0].drawY+menuVariableImage[0].imageHeightSize-18-g.screenHeight,
                                                8,
                                                (byte)2,
                                                0,
                                                0,
                                                0,0,
                                                false);
            menuButton[useMenuButton].setSE(0);
            useMenuButton++;
        }

        // ステージボタン
        stageSelectLength = 0;
        // Rows whose column 0 equals allMapPosKind are this area's stages, in row order, and stage
        // n gets button 7+n. The hit rects, the state pass and the marker pass repeat this same
        // filter and order and depend on it.
        for(i=0;i<64;i++){
            if(allMapPosKind != setStageData[i][0])continue;
            stageSelectLength++;

            // Column 6 chooses the base image: kinds 0 and 1 are fixed, and kind 2 depends on the
            // column 5 flag. Any other value keeps m_imageNo from the previous stage, or 0 for the
            // first stage.
            switch(setStageData[i][6]){
            case 0:
                m_imageNo = 9;
                break;
            case 1:
                m_imageNo = 10;
                break;
            case 2:
                if(gEvt.checkFlag(setStageData[i][5])){
                    m_imageNo = 9;
                }else{
                    m_imageNo = 12;
                }
                break;
            default:
                break;
            }

            menuButton[useMenuButton].setButton(this,
                                                menuStageImage[m_imageNo],
                                                m_imageNo|0x600,
                                                setStageData[i][2],
                                                setStageData[i][3],
                                                0,
                                                (byte)2,
                                                0,
                                                0,
                                                0,0,
                                                false);

            // クリアランクの星
            int m_clearRank = saveDataClearRank[getAreaIndex(setStageData[i][1])];
            // One star is added per clear rank, into link slots 0 to rank-1. Only three positions
            // exist, so a rank above 3 would draw its extra stars at the third position.
            for(j=0;j<m_clearRank;j++){
                switch(j){
                case 0:
                    m_starX = 4;
                    m_starY = 45;
                    break;
                case 1:
                    m_starX = 35;
                    m_starY = 53;
                    break;
                case 2:
                    m_starX = 65;
                    m_starY = 45;
                    break;
                default:
                    break;
                }
                menuButton[useMenuButton].setLinkImage(j,
                                                    menuStageImage[14],
                                                    1550,
                                                    0,0,
                                                    menuStageImage[14].width,
                                                    menuStageImage[14].height,
                                                    m_starX,
                                                    m_starY,
                                                    menuStageImage[14].width,
                                                    menuStageImage[14].height,
                                                    0);
            }

            // After the star loop j equals the clear rank, so this extra image takes the next free
            // link slot. Only stage 1544 with flag 105 set gets it.
            if(setStageData[i][1] == 1544 && gEvt.checkFlag(105)){
                menuButton[useMenuButton].setLinkImage(j,
                                            menuCommonImage[13],
                                            1037,
                                            0,0,
                                            menuCommonImage[13].width,
                                            menuCommonImage[13].height,
                                            83,
                                            -9,
                                            menuCommonImage[13].width,
                                            menuCommonImage[13].height,
                                            0);
            }
            menuButton[useMenuButton].setSE(0);
            useMenuButton++;
        }

        // Button rect indices: 0 and 1 for the dialog on image 6, then 2, 3 OK, 4 to 11 monster
        // icons, 12 and 13 left of the base window, 14 and 15 for the dialog on image 10, and
        // stage hit rects from 16.
        menuButtonRect[useMenuButtonRect].setButton(this,150,menuVariableImage[6].drawY+menuVariableImage[6].imageHeightSize-30-g.screenHeight,sysImage[22].width,sysImage[22].height,9,0,0,(byte)2,0,0,0,0,true,true);
        menuButtonRect[useMenuButtonRect].setLinkImage(0,sysImage[22],278,0,0,sysImage[22].width,sysImage[22].height,sysImage[22].width>>1,sysImage[22].height>>1,sysImage[22].width,sysImage[22].height,3);
        // sysSaveData[4] picks the text set, with 1 giving the English strings; any other value
        // leaves m_exStr as it was. It is also added to image indices (+0, +2, +4, +6) to pick
        // paired images, so it must be 0 or 1.
        switch(sysSaveData[4]){
        case 0:
            m_exStr = "\u5f00\u59cb";
            break;
        case 1:
            m_exStr = "Start";
            break;
        default:
            break;
        }
        menuButtonRect[useMenuButtonRect].setLinkString(0,this,m_exStr,24,16777215,(sysImage[22].width>>1)-(g.screenWidth>>1),(sysImage[22].height>>1)-(g.screenHeight>>1),3,true,0,2);
        menuButtonRect[useMenuButtonRect].setSE(0);
        useMenuButtonRect++;

        menuButtonRect[useMenuButtonRect].setButton(this,-150,menuVariableImage[6].drawY+menuVariableImage[6].imageHeightSize-30-g.screenHeight,sysImage[17].width,sysImage[17].height,9,0,0,(byte)2,0,0,0,0,true,true);
        menuButtonRect[useMenuButtonRect].setLinkImage(0,sysImage[17],273,0,0,sysImage[17].width,sysImage[17].height,sysImage[17].width>>1,sysImage[17].height>>1,sysImage[17].width,sysImage[17].height,3);
        switch(sysSaveData[4]){
        case 0:
            m_exStr = "\u53d6\u6d88";
            break;
        case 1:
            m_exStr = "Cancel";
            break;
        default:
            break;
        }
        menuButtonRect[useMenuButtonRect].setLinkString(0,this,m_exStr,24,16777215,(sysImage[17].width>>1)-(g.screenWidth>>1),(sysImage[17].height>>1)-(g.screenHeight>>1),3,true,0,2);
        menuButtonRect[useMenuButtonRect].setSE(1);
        useMenuButtonRect++;

        // Shares the x of button 2, screenWidth-50-screenWidth/2 (430 on a 960-wide screen), and
        // sits twice that button image's width below y 85.
        menuButtonRect[useMenuButtonRect].setButton(this,g.screenWidth-50-(g.screenWidth>>1),(menuCommonImage[sysSaveData[4]+6].width<<1)+85,menuCommonImage[0].width,menuCommonImage[0].height,1,0,0,(byte)2,0,0,0,0,true,true);
        menuButtonRect[useMenuButtonRect].setLinkImage(0,menuCommonImage[0],1024,0,0,menuCommonImage[0].width,menuCommonImage[0].height,menuCommonImage[0].width>>1,menuCommonImage[0].height>>1,menuCommonImage[0].width,menuCommonImage[0].height,3);
        menuButtonRect[useMenuButtonRect].setSE(0);
        useMenuButtonRect++;

        menuButtonRect[useMenuButtonRect].setButton(this,0,menuVariableImage[7].drawY+menuVariableImage[7].imageHeightSize-25-g.screenHeight,sysImage[22].width,sysImage[22].height,9,0,0,(byte)2,0,0,0,0,true,true);
        menuButtonRect[useMenuButtonRect].setLinkImage(0,sysImage[22],278,0,0,sysImage[22].width,sysImage[22].height,sysImage[22].width>>1,sysImage[22].height>>1,sysImage[22].width,sysImage[22].height,3);
        menuButtonRect[useMenuButtonRect].setLinkString(0,this,"OK",24,16777215,(sysImage[22].width>>1)-(g.screenWidth>>1),(sysImage[22].height>>1)-(g.screenHeight>>1),3,true,0,2);
        menuButtonRect[useMenuButtonRect].setSE(0);
        useMenuButtonRect++;

        // モンスターアイコン枠
        for(i=0;i<8;i++){
            // Link slot 1 holds the monster icon swapped in by changeLinkImage, and slot 3 is the
            // badge switched by linkDrawState[3].
            menuButtonRect[useMenuButtonRect].setButton(this,menuVariableImage[1].drawX+13+i*72,menuVariableImage[1].drawY+33,sysImage[8].width,sysImage[8].height,0,0,0,(byte)1,0,0,0,0,false,true);
            menuButtonRect[useMenuButtonRect].setLinkImage(0,sysImage[7],263,0,0,sysImage[7].width,sysImage[7].height,0,0,sysImage[7].width,sysImage[7].height,0);
            menuButtonRect[useMenuButtonRect].setLinkImage(1,monsIconImage[0],768,0,0,monsIconImage[0].width,monsIconImage[0].height,0,0,monsIconImage[0].width,monsIconImage[0].height,0);
            menuButtonRect[useMenuButtonRect].setLinkImage(2,sysImage[8],264,0,0,sysImage[8].width,sysImage[8].height,0,0,sysImage[8].width,sysImage[8].height,0);
            menuButtonRect[useMenuButtonRect].setLinkImage(3,sysImage[50],306,0,0,sysImage[50].width,sysImage[50].height,sysImage[8].width>>1,-25,sysImage[50].width,sysImage[50].height,1);
            menuButtonRect[useMenuButtonRect].setHoldButton(0,0);
            useMenuButtonRect++;
        }

        menuButtonRect[useMenuButtonRect].setButton(this,menuVariableImage[0].drawX-10-g.screenWidth,menuVariableImage[0].drawY,menuStageImage[sysSaveData[4]+6].width,menuStageImage[sysSaveData[4]+6].height,4,0,0,(byte)2,0,0,0,0,true,true);
        menuButtonRect[useMenuButtonRect].setLinkImage(0,menuStageImage[sysSaveData[4]+6],(sysSaveData[4]+6)|0x600,0,0,menuStageImage[sysSaveData[4]+6].width,menuStageImage[sysSaveData[4]+6].height,menuStageImage[sysSaveData[4]+6].width>>1,menuStageImage[sysSaveData[4]+6].height>>1,menuStageImage[sysSaveData[4]+6].width,menuStageImage[sysSaveData[4]+6].height,3);
        menuButtonRect[useMenuButtonRect].setSE(0);
        useMenuButtonRect++;

        // Sits 1.5 image heights below rect 12, truncated to int.
        menuButtonRect[useMenuButtonRect].setButton(this,menuVariableImage[0].drawX-10-g.screenWidth,menuVariableImage[0].drawY+(int)(menuStageImage[sysSaveData[4]+4].height*1.5f),menuStageImage[sysSaveData[4]+4].width,menuStageImage[sysSaveData[4]+4].height,4,0,0,(byte)2,0,0,0,0,true,true);
        menuButtonRect[useMenuButtonRect].setLinkImage(0,menuStageImage[sysSaveData[4]+4],(sysSaveData[4]+4)|0x600,0,0,menuStageImage[sysSaveData[4]+4].width,menuStageImage[sysSaveData[4]+4].height,menuStageImage[sysSaveData[4]+4].width>>1,menuStageImage[sysSaveData[4]+4].height>>1,menuStageImage[sysSaveData[4]+4].width,menuStageImage[sysSaveData[4]+4].height,3);
        menuButtonRect[useMenuButtonRect].setSE(0);
        useMenuButtonRect++;

        menuButtonRect[useMenuButtonRect].setButton(this,150,menuVariableImage[10].drawY+menuVariableImage[10].imageHeightSize-30-g.screenHeight,sysImage[22].width,sysImage[22].height,9,0,0,(byte)2,0,0,0,0,true,true);
        menuButtonRect[useMenuButtonRect].setLinkImage(0,sysImage[22],278,0,0,sysImage[22].width,sysImage[22].height,sysImage[22].width>>1,sysImage[22].height>>1,sysImage[22].width,sysImage[22].height,3);
        switch(sysSaveData[4]){
        case 0:
            m_exStr = "\u5f00\u59cb";
            break;
        case 1:
            m_exStr = "Start";
            break;
        default:
            break;
        }
        menuButtonRect[useMenuButtonRect].setLinkString(0,this,m_exStr,24,16777215,(sysImage[22].width>>1)-(g.screenWidth>>1),(sysImage[22].height>>1)-(g.screenHeight>>1),3,true,0,2);
        menuButtonRect[useMenuButtonRect].setSE(0);
        useMenuButtonRect++;

        menuButtonRect[useMenuButtonRect].setButton(this,-150,menuVariableImage[10].drawY+menuVariableImage[10].imageHeightSize-30-g.screenHeight,sysImage[17].width,sysImage[17].height,9,0,0,(byte)2,0,0,0,0,true,true);
        menuButtonRect[useMenuButtonRect].setLinkImage(0,sysImage[17],273,0,0,sysImage[17].width,sysImage[17].height,sysImage[17].width>>1,sysImage[17].height>>1,sysImage[17].width,sysImage[17].height,3);
        switch(sysSaveData[4]){
        case 0:
            m_exStr = "\u53d6\u6d88";
            break;
        case 1:
            m_exStr = "Cancel";
            break;
        default:
            break;
        }
        menuButtonRect[useMenuButtonRect].setLinkString(0,this,m_exStr,24,16777215,(sysImage[17].width>>1)-(g.screenWidth>>1),(sysImage[17].height>>1)-(g.screenHeight>>1),3,true,0,2);
        menuButtonRect[useMenuButtonRect].setSE(1);
        useMenuButtonRect++;

        // ステージボタンの当たり判定
        int m_stageLength = 0;
        // This walks the stages with the same filter as the button loop, so rect 16+n copies the
        // position and touch size of button 7+n. It must run after the stage buttons exist. The
        // item ID keeps the setStageData row number.
        for(i=0;i<64;i++){
            if(allMapPosKind != setStageData[i][0])continue;
            menuButtonRect[useMenuButtonRect].setButton(this,
                    menuButton[m_stageLength+7].drawX,
                    menuButton[m_stageLength+7].drawY,
                    menuButton[m_stageLength+7].touchRect.right,
                    menuButton[m_stageLength+7].touchRect.bottom,
                    0,0,0,(byte)1,0,0,0,0,false,false);
            menuButtonRect[useMenuButtonRect].setHoldButton(0,0);
            menuButtonRect[useMenuButtonRect].setItemID(i);
            useMenuButtonRect++;
            m_stageLength++;
        }

        // 文字列
        m_exStr = "";
        // String indices: 0 title, 1 and 2 panel headings, 3 area name, 4 stage name, 5 item
        // count, 6 to 8 and 17 on image 6, 9 to 14 on image 7, 15 and 16 empty, 18 to 20 on image
        // 10.
        menuString[useMenuString].setString(this,"\u5173\u5361\u540d\u79f0",28,16777215,0,menuVariableImage[0].drawY+20,1,false,0,0);
        useMenuString++;

        for(i=0;i<2;i++){
            switch(sysSaveData[4]){
            case 0:
                if(i == 0){
                    m_str = "\u602a\u7269\u60c5\u62a5";
                }else if(i == 1){
                    m_str = "\u62a5\u916c\u60c5\u62a5";
                }
                break;
            case 1:
                if(i == 0){
                    m_str = "Monster info";
                }else if(i == 1){
                    m_str = "Reward info";
                }
                break;
            default:
                break;
            }
            menuString[useMenuString].setString(this,m_str,20,16777215,menuVariableImage[i+1].drawX+20,menuVariableImage[i+1].drawY-30,0,true,9090813,1);
            useMenuString++;
        }

        menuString[useMenuString].setString(this,setAreaDataString[m_areaIndex][0],28,0,20,menuVariableImage[4].drawY+8,0,false,0,0);
        useMenuString++;

        menuString[useMenuString].setString(this,"",24,0,0,0,3,false,0,0);
        useMenuString++;

        menuString[useMenuString].setString(this,"\u00d7 ",20,16777215,
                menuVariableImage[3].drawX+menuVariableImage[3].imageWidthSize-20-g.screenWidth,
                menuVariableImage[3].drawY+(menuVariableImage[3].imageHeightSize>>1)+2-(g.screenHeight>>1),
                6,true,0,1);
        useMenuString++;

        switch(sysSaveData[4]){
        case 0:
            m_exStr = "\u8981\u5f00\u59cb\u8fde\u7eed\u81ea\u52a8\u6218\u6597\u5417\uff1f";
            break;
        case 1:
            m_exStr = "Start Continuous Auto-Battle?";
            break;
        default:
            break;
        }
        menuString[useMenuString].setString(this,m_exStr,28,16777215,0,menuVariableImage[6].drawY+50,1,false,0,0);
        useMenuString++;

        switch(sysSaveData[4]){
        case 0:
            m_exStr = "\u8fc7\u5173\u540e\u6d88\u8d39\uff11\u679a\u5238\u3001";
            break;
        case 1:
            m_exStr = "When a battle is cleared, one ticket will be used,";
            break;
        default:
            break;
        }
        menuString[useMenuString].setString(this,m_exStr,28,16777215,0,menuVariableImage[6].drawY+100,1,false,0,0);
        useMenuString++;

        menuString[useMenuString].setString(this,"\u00d7 ",28,16777215,menuVariableImage[6].drawX+(menuVariableImage[6].imageWidthSize>>1)+0,menuVariableImage[6].drawY+220,0,false,0,0);
        useMenuString++;

        switch(sysSaveData[4]){
        case 0:
            m_exStr = "\u7d20\u6750\u6389\u843d\u7387\uff12\u500d";
            break;
        case 1:
            m_exStr = "Material drop rate doubled.";
            break;
        default:
            break;
        }
        menuString[useMenuString].setString(this,m_exStr,28,16777215,menuVariableImage[7].drawX+30,menuVariableImage[7].drawY+30,0,false,0,0);
        useMenuString++;

        // The 100 added when sysSaveData[4] is 1 keeps these strings inside the wider image 7.
        menuString[useMenuString].setString(this,"00:00:00",28,16777215,(sysSaveData[4]==1 ? 100 : 0)+menuVariableImage[7].drawX+470-g.screenWidth,menuVariableImage[7].drawY+30,4,false,0,0);
        useMenuString++;

        switch(sysSaveData[4]){
        case 0:
            m_exStr = "\u5361\u5c14\u739b\u6389\u843d\u91cf\uff12\u500d";
            break;
        case 1:
            m_exStr = "Karma drop rate doubled.";
            break;
        default:
            break;
        }
        menuString[useMenuString].setString(this,m_exStr,28,16777215,menuVariableImage[7].drawX+30,menuVariableImage[7].drawY+80,0,false,0,0);
        useMenuString++;

        menuString[useMenuString].setString(this,"00:00:00",28,16777215,(sysSaveData[4]==1 ? 100 : 0)+menuVariableImage[7].drawX+470-g.screenWidth,menuVariableImage[7].drawY+80,4,false,0,0);
        useMenuString++;

        switch(sysSaveData[4]){
        case 0:
            m_exStr = "\u7d20\u6750\u6389\u843d\u6570\uff12\u500d";
            break;
        case 1:
            m_exStr = "Material drop amount doubled.";
            break;
        default:
            break;
        }
        menuString[useMenuString].setString(this,m_exStr,28,16777215,menuVariableImage[7].drawX+30,menuVariableImage[7].drawY+130,0,false,0,0);
        useMenuString++;

        menuString[useMenuString].setString(this,"00:00:00",28,16777215,(sysSaveData[4]==1 ? 100 : 0)+menuVariableImage[7].drawX+470-g.screenWidth,menuVariableImage[7].drawY+130,4,false,0,0);
        useMenuString++;

        menuString[useMenuString].setString(this,"",24,0,0,0,2,false,0,0);
        useMenuString++;

        menuString[useMenuString].setString(this,"",24,0,0,0,3,false,0,0);
        useMenuString++;

        switch(sysSaveData[4]){
        case 0:
            m_exStr = "\u91cd\u590d\u8fdb\u884c\u81ea\u52a8\u6218\u6597";
            break;
        case 1:
            m_exStr = "and battle will be repeated automatically.";
            break;
        default:
            break;
        }
        menuString[useMenuString].setString(this,m_exStr,28,16777215,0,menuVariableImage[6].drawY+150,1,false,0,0);
        useMenuString++;

        menuString[useMenuString].setString(this,"",28,16777215,0,menuVariableImage[10].drawY+STAGE_SELECT_GO_DIALOG_STRING_Y_1,1,false,0,0);
        useMenuString++;

        switch(sysSaveData[4]){
        case 0:
            m_exStr = "\u53ef\u4ee5\u5417\uff1f";
            break;
        case 1:
            m_exStr = "Okay?";
            break;
        default:
            break;
        }
        menuString[useMenuString].setString(this,m_exStr,28,16777215,0,menuVariableImage[10].drawY+STAGE_SELECT_GO_DIALOG_STRING_Y_2,1,false,0,0);
        useMenuString++;

        menuString[useMenuString].setString(this,"",24,0,0,0,3,false,0,0);
        useMenuString++;

        // リスト
        menuList[useMenuList].setList(this,
                                        gSys,
                                        menuVariableImage[2].drawX+13,
                                        menuVariableImage[2].drawY+13,
                                        45,
                                        8,
                                        72,
                                        72,
                                        0,
                                        0,
                                        0,
                                        0,
                                        0,
                                        1,
                                        menuVariableImage[2].drawX,
                                        menuVariableImage[2].drawY,
                                        menuVariableImage[2].imageWidthSize,
                                        menuVariableImage[2].imageHeightSize,
                                        menuVariableImage[2].drawX,
                                        menuVariableImage[2].drawY+7,
                                        menuVariableImage[2].imageWidthSize,
                                        menuVariableImage[2].imageHeightSize-14,
                                        (byte)1,
                                        0,
                                        (byte)0,
                                        false,
                                        0,
                                        0);
        menuListImageKind[useMenuList] = 0;
        menuList[useMenuList].setListSetUpLayer(0,(byte)5,0,0,0);
        menuList[useMenuList].setListSetUpButtonRectLayer(0,sysImage[8].width,sysImage[8].height,0,0,0,0,(byte)1,0,0,0,0,false,true);
        menuList[useMenuList].setListSetUp(this);

        // All 45 entries are registered with their own index; the back path shortens the list to
        // the material count.
        for(i=0;i<45;i++){
             menuList[useMenuList].entryListData(i,i,false);
        }
        menuList[useMenuList].setListHoldButton((byte)5,0,0,0);
        menuList[useMenuList].setListLinkImage((byte)5,0,0,
                                                sysImage[7],
                                                263,
                                                0,0,
                                                sysImage[7].width,
                                                sysImage[7].height,
                                                0,0,
                                                sysImage[7].width,
                                                sysImage[7].height,
                                                0);

        menuList[useMenuList].setListLinkImage((byte)5,0,1,
                                                sysImage[7],
                                                263,
                                                0,0,
                                                sysImage[7].width,
                                                sysImage[7].height,
                                                0,0,
                                                sysImage[7].width,
                                                sysImage[7].height,
                                                0);

        menuList[useMenuList].setListLinkImage((byte)5,0,2,
                sysImage[8],
                264,
                0,0,
                sysImage[8].width,
                sysImage[8].height,
                0,0,
                sysImage[8].width,
                sysImage[8].height,
                0);

        menuList[useMenuList].setListLinkImage((byte)5,0,3,
                menuStageImage[11],
                1547,
                0,0,
                menuStageImage[11].width,
                menuStageImage[11].height,
                0,0,
                menuStageImage[11].width,
                menuStageImage[11].height,
                0);

        // The scroll bar is 200 high and centred on image 2, so its top sits 100 above that
        // image's centre.
        menuList[useMenuList].setScrollBarImage(this,
                                  sysImage[41],
                                  297,
                                  sysImage[42],
                                  298,
                                  menuVariableImage[0].drawX+menuVariableImage[0].imageWidthSize-20,
                                  menuVariableImage[2].drawY+(menuVariableImage[2].imageHeightSize>>1)-100,
                                  0,
                                  sysImage[42].width,
                                  200,
                                  60);
        useMenuList++;

        // saveDataHajun[55] holds the current stage as a column 1 id. If that stage is 3328 and
        // its column 4 flag is not set, the current stage moves to 3330. If no row holds 3328, the
        // flag of row 0 is checked instead.
        if(saveDataHajun[55] == 3328){
            int m_d13aIndex = 0;
            for(i=0;i<64;i++){
                if(setStageData[i][1] == 3328){
                    m_d13aIndex = i;
                    break;
                }
            }
            if(!gEvt.checkFlag(setStageData[m_d13aIndex][4]) ||
               !gEvt.checkFlag(setStageData[m_d13aIndex][4])){
                saveDataHajun[55] = 3330;
            }
        }

        // 現在のステージが見つからなければ一つ前のステージで探し直す
        for(i=0;i<64;i++){
            if(allMapPosKind != setStageData[i][0])continue;
            if(saveDataHajun[55] == setStageData[i][1]){
                allMapPosIndex = (byte)i;
                break;
            }else if(i == 63){
                // Setting i to -1 restarts the scan at row 0 with the lowered stage id, because
                // the loop's i++ runs next. This is reached only at row 63 when no match was
                // found.
                i = -1;
                saveDataHajun[55]--;
                setAutoSaveFlag(0);
            }
        }
        // Returning from stage detail restores the saved position over the one just found.
        if(stageSelectBackFlag){
            allMapPosIndex = stageSelectBackPos;
        }

        // The animation point is the stage button position offset by (50, 15) and halved; the name
        // placement below doubles menuAnimeDrawX/Y[0]. A stage at (300, 200) gives (175, 107), so
        // odd sums lose one pixel when doubled back.
        setMenuAnimetionData(1041,((setStageData[allMapPosIndex][2]+50)>>1),((setStageData[allMapPosIndex][3]+15)>>1),5,0,0,2.0f);

        // Two full-screen rects are created: flag 0 goes with the detail panel, and flag 1 is
        // switched off below.
        setMenuRectData(0,0,g.screenWidth,g.screenHeight,0,180);
        setMenuRectData(0,0,g.screenWidth,g.screenHeight,0,180);

        // 画像レイヤー設定
        for(i=0;i<4;i++){
            setMenuLayer(0,i);
            setMenuLayer(0,i+4);
            for(j=0;j<8;j++){
                setMenuLayer(0,j+9+i*8);
            }
        }
        setMenuLayer(0,8);
        setMenuLayer(1,1);
        for(i=0;i<6;i++){
            setMenuLayer(0,i+41);
        }
        setMenuLayer(0,84);
        for(i=0;i<stageSelectLength;i++){
            setMenuLayer(1,i+7);
            setMenuLayer(7,i+16);
        }
        setMenuLayer(1,2);
        setMenuLayer(8,0);
        for(i=0;i<20;i++){
            setMenuLayer(0,i+85);
        }
        setMenuLayer(7,2);
        setMenuLayer(2,5);
        setMenuLayer(4,4);
        setMenuLayer(2,11);
        setMenuLayer(4,20);
        setMenuLayer(2,4);
        setMenuLayer(4,3);
        setMenuLayer(6,0);
        for(i=0;i<4;i++){
            setMenuLayer(2,i);
        }
        for(i=0;i<4;i++){
            setMenuLayer(1,i+3);
        }
        for(i=0;i<8;i++){
            setMenuLayer(7,i+4);
        }
        for(i=0;i<16;i++){
            setMenuLayer(0,i+67);
        }
        for(i=0;i<19;i++){
            setMenuLayer(0,i+47);
        }
        for(i=0;i<3;i++){
            setMenuLayer(4,i);
        }
        setMenuLayer(4,5);
        setMenuLayer(5,0);
        setMenuLayer(7,12);
        setMenuLayer(7,13);
        setMenuLayer(2,8);
        setMenuLayer(0,83);
        setMenuLayer(4,15);
        setMenuLayer(2,9);
        setMenuLayer(4,16);
        setMenuLayer(2,7);
        for(i=0;i<6;i++){
            setMenuLayer(4,i+9);
        }
        setMenuLayer(7,3);
        setMenuLayer(6,1);
        setMenuLayer(2,6);
        setMenuLayer(7,0);
        setMenuLayer(7,1);
        setMenuLayer(4,6);
        setMenuLayer(4,7);
        setMenuLayer(4,8);
        setMenuLayer(4,17);
        setMenuLayer(0,66);
        setMenuLayer(2,10);
        setMenuLayer(7,14);
        setMenuLayer(7,15);
        setMenuLayer(4,18);
        setMenuLayer(4,19);
        setMenuLayer(1,0);

        // カーマ
        int m_karmaStartNo = 9;
        for(i=0;i<4;i++){
            int m_karmaLength = saveDataKarma[i];
            for(j=0;j<8;j++){
                int m_karmaIndex = (24-(i<<3))+m_karmaStartNo+j;
                if(j != 0 && m_karmaLength == 0){
                    menuImageState[m_karmaIndex] = false;
                }
                menuImageSrcX[m_karmaIndex] = (short)((m_karmaLength%10)*12);
                m_karmaLength /= 10;
            }
        }
        // 課金ポイント
        int m_karmaIndex = 41;
        int m_karmaLength = getChargesPoint();
        for(i=0;i<6;i++){
            if(i != 0 && m_karmaLength == 0){
                menuImageState[m_karmaIndex] = false;
                m_karmaIndex++;
            }else{
                menuImageSrcX[m_karmaIndex] = (short)((m_karmaLength%10)*12);
                m_karmaLength /= 10;
                m_karmaIndex++;
            }
        }

        // Button 2's touch and its link image are switched off when checkEventButton() is false.
        if(!checkEventButton()){
            menuButton[2].touchDisable();
            menuButton[2].linkDrawState[0] = false;
        }

        // ステージボタンの状態
        j = 0;
        for(i=0;i<64;i++){
            if(allMapPosKind != setStageData[i][0])continue;
            if(gEvt.checkFlag(setStageData[i][5])){
                menuButton[j+7].touchEnable();
                menuButton[j+7].setItemID(0);
            }else{
                if(setStageData[i][6] == 2){
                    menuButton[j+7].touchEnable();
                    menuButton[j+7].setItemID(1);
                }else{
                    menuButton[j+7].touchDisable();
                    menuButton[j+7].setItemID(0);
                }
            }
            if(gEvt.checkFlag(setStageData[i][4])){
                menuButton[j+7].enable();
            }else{
                menuButton[j+7].disable();
                menuButtonRect[j+16].disable();
            }
            j++;
        }

        // Rect 2 is shown only while getBoolsterFlag() is true.
        if(getBoolsterFlag()){
            menuButtonRect[2].enable();
        }else{
            menuButtonRect[2].disable();
        }

        // エリア名位置決め
        int m_strWidth = g.stringWidth(setStageDataString[allMapPosIndex][0],24);
        int m_areaNameX = (int)(menuAnimeDrawX[0]*2.0f+0f);
        int m_areaNameY = (int)(menuAnimeDrawY[0]*2.0f)-150;
        int m_areaNameW = m_strWidth+40;
        int m_areaNameH = sysImage[34].height;
        // This keeps the name frame 15 px from both screen edges. A 200-wide frame at x 50 would
        // start at -50, so x becomes 115.
        if((m_areaNameX-(m_areaNameW>>1))<15)m_areaNameX=(m_areaNameW>>1)+15;
        if(((m_areaNameW>>1)+m_areaNameX)>g.screenWidth-15){
            m_areaNameX=g.screenWidth-15-(m_areaNameW>>1);
        }
        // The frame sits 150 above the stage point unless that would overlap area-name image 4
        // plus 15 px; in that case it sits on the point itself.
        if(m_areaNameY < menuVariableImage[4].drawY+menuVariableImage[4].imageHeightSize+15){
            m_areaNameY = (int)(menuAnimeDrawY[0]*2.0f);
        }
        // Only x is made relative to the screen centre here; y stays absolute.
        menuVariableImage[5].changeData(this,m_areaNameX-(g.screenWidth>>1),m_areaNameY,1,(short)m_areaNameW,(short)m_areaNameH);
        menuString[4].changeString(this,setStageDataString[allMapPosIndex][0]);
        menuString[4].drawX = (short)(menuVariableImage[5].drawX+(menuVariableImage[5].imageWidthSize>>1));
        menuString[4].drawY = (short)(menuVariableImage[5].drawY+(menuVariableImage[5].imageHeightSize>>1));

        // Start with the detail panel, both dialogs, the rows on image 7 and rect 0 switched off;
        // only the back path below turns the detail panel on again.
        menuVariableImage[11].disable();
        menuString[20].disable();
        menuRectFlag[0] = false;
        for(i=0;i<4;i++)menuVariableImage[i].disable();
        for(i=0;i<4;i++)menuButton[i+3].disable();
        for(i=0;i<8;i++)menuButtonRect[i+4].disable();
        for(i=0;i<19;i++)menuImageState[i+47] = false;
        for(i=0;i<16;i++)menuImageState[i+67] = false;
        for(i=0;i<3;i++)menuString[i].disable();
        menuString[5].disable();
        menuList[0].disable();
        menuButtonRect[12].disable();
        menuButtonRect[13].disable();
        menuVariableImage[7].disable();
        for(i=0;i<6;i++)menuString[i+9].disable();
        menuButtonRect[3].disable();
        menuVariableImage[8].disable();
        menuImageState[83] = false;
        menuString[15].disable();
        menuVariableImage[9].disable();
        menuString[16].disable();
        menuRectFlag[1] = false;
        menuVariableImage[6].disable();
        menuButtonRect[0].disable();
        menuButtonRect[1].disable();
        menuString[6].disable();
        menuString[7].disable();
        menuString[8].disable();

        menuString[17].disable();
        menuImageState[66] = false;

        menuVariableImage[10].disable();
        menuButtonRect[14].disable();
        menuButtonRect[15].disable();
        menuString[18].disable();
        menuString[19].disable();

        // 未クリアのステージに印を付ける
        j = m_index = 0;
        for(i=0;i<20;i++){
            menuImageState[i+85] = false;
            for(;j<64;j++){
                if(allMapPosKind != setStageData[j][0])continue;
                if(!menuButton[m_index+7].state){ m_index++;continue; }
                if(!menuButton[m_index+7].touchEnable){ m_index++;continue; }
                if(menuButton[m_index+7].getItemID() == 1){ m_index++;continue; }
                if(saveDataClearRank[getAreaIndex(setStageData[j][1])] != 0){ m_index++; continue; }
                menuImageState[i+85] = true;
                // The marker is centred on the button's width, 16 px below its top.
                menuImageX[i+85] = (short)(menuButton[m_index+7].drawX + (menuButton[m_index+7].touchRect.right>>1));
                menuImageY[i+85] = (short)(menuButton[m_index+7].drawY + 16);
                j++;
                m_index++;
                break;
            }
        }

        // Image 8, button 1, digits 41 to 46 and image 84 are all placed from image 8, and they
        // are hidden together.
        menuImageState[8] = false;
        menuButton[1].disable();

        for(i=0;i<6;i++){
            menuImageState[i+41] = false;
        }
        menuImageState[84] = false;

        // ステージ詳細から戻ってきた場合
        if(stageSelectBackFlag){
            stageSelectBackFlag = false;
            menuRunSceneKind = 1;
            menuRectFlag[0] = true;
            for(j=0;j<4;j++)menuVariableImage[j].enable();
            for(j=0;j<4;j++)menuButton[j+3].enable();
            menuButton[6].disable();
            for(j=0;j<19;j++)menuImageState[j+47] = true;
            for(j=0;j<16;j++)menuImageState[j+67] = true;
            for(j=0;j<3;j++)menuString[j].enable();
            menuString[5].enable();
            menuList[0].enable();
            menuButtonRect[12].enable();
            menuButtonRect[13].enable();
            for(j=0;j<7;j++)menuImageState[j+58] = false;
            menuString[0].changeString(this,setStageDataString[allMapPosIndex][0]);

            // 取得できる素材のリスト
            m_index = getAreaIndex(setStageData[allMapPosIndex][1]);
            m_listLength = 0;
            // The array is sized by gEnemy.maxLength and is reused below for monster ids.
            short[] m_materialID = new short[gEnemy.maxLength];
            for(j=0;j<gEnemy.maxLength;j++)m_materialID[j] = -1;
            for(j=0;j<gEnemy.maxLength;j++){
                boolean m_backFlag = false;
                if(setMonsterData[m_index][j][3] == -1)continue;
                if(!gEvt.checkFlag(setMonsterData[m_index][j][5]))continue;
                if(setMonsterData[m_index][j][6] == 0)continue;
                if(setMonsterData[m_index][j][16] == -1)continue;
                if(setMonsterData[m_index][j][17] == 0)continue;
                if(setMonsterData[m_index][j][18] == 0)continue;
                short m_id = setMonsterData[m_index][j][16];
                for(k=0;k<m_listLength;k++){ if(m_materialID[k] == m_id){ m_backFlag = true;break; } }
                if(!m_backFlag){ m_materialID[m_listLength] = m_id; m_listLength++;}
            }

            // 連結エリア
            int m_linkIndex = -1;
            // setMapLinkData rows are matched by stage id in column 0, and only the first 32 rows
            // are searched. Columns 1 to 5 list linked stage ids, with -1 for none. Materials of
            // linked areas are appended after the stage's own, using the same filters and
            // duplicate check.
            for(j=0;j<32;j++){
                if(setMapLinkData[j][0] == setStageData[allMapPosIndex][1]){
                    m_linkIndex = j;
                    break;
                }
            }

            if(m_linkIndex != -1){
                for(j=1;j<6;j++){
                    if(setMapLinkData[m_linkIndex][j] == -1)continue;
                    m_index = getAreaIndex(setMapLinkData[m_linkIndex][j]);
                    for(k=0;k<gEnemy.maxLength;k++){
                        boolean m_backFlag = false;
                        if(setMonsterData[m_index][k][3] == -1)continue;
                        if(!gEvt.checkFlag(setMonsterData[m_index][k][5]))continue;
                        if(setMonsterData[m_index][k][6] == 0)continue;
                        if(setMonsterData[m_index][k][16] == -1)continue;
                        if(setMonsterData[m_index][k][17] == 0)continue;
                        if(setMonsterData[m_index][k][18] == 0)continue;
                        short m_id = setMonsterData[m_index][k][16];
                        for(int l=0;l<m_listLength;l++){ if(m_materialID[l] == m_id){ m_backFlag = true;break; } }
                        if(!m_backFlag){ m_materialID[m_listLength] = m_id; m_listLength++;}
                    }
                }
            }
            // The list is resized to the material count and its scroll reset before the entries
            // are filled.
            menuList[0].changeListLength(m_listLength);
            menuList[0].initScroll();
            for(j=0;j<m_listLength;j++){
                int m_materialIndex = gMaterialList.getIndex(m_materialID[j]);
                int m_iconID = gMaterialList.iconId[m_materialIndex];
                // Icons come 32 to a sheet starting at sysImage[9], laid out as 8 columns by 4
                // rows of 64 px. For example, icon 45 is on sysImage[10] at (320, 64).
                menuList[0].setListLinkImage((byte)5,j,0,1,
                                                        sysImage[(m_iconID/32)+9],
                                                        ((m_iconID/32)+9)|0x0100,
                                                        ((m_iconID%8)*64),
                                                        ((m_iconID%32)/8)*64,
                                                        sysImage[7].width,
                                                        sysImage[7].height,
                                                        0,0,
                                                        sysImage[7].width,
                                                        sysImage[7].height,
                                                        0);
                // The overlay in slot 3 is shown only for material index 74 and above whose
                // saveDataMaterial count is above 0. Otherwise it is set with zero size.
                if(m_materialIndex >= 74 && saveDataMaterial[m_materialIndex][0] > 0){
                    menuList[0].setListLinkImage((byte)5,j,0,3,
                        menuStageImage[11],
                        1547,
                        0,0,
                        menuStageImage[11].width,
                        menuStageImage[11].height,
                        0,0,
                        menuStageImage[11].width,
                        menuStageImage[11].height,
                        0);
                }else{
                    menuList[0].setListLinkImage((byte)5,j,0,3,
                            menuStageImage[11],
                            1547,
                            0,0,
                            0,
                            0,
                            0,0,
                            0,
                            0,
                            0);
                }

                // The list entry carries the material index, not the material id.
                menuList[0].entryListData(j,m_materialIndex,false);
            }

            menuList[0].run(this,true);

            // モンスターアイコン
            m_index = getAreaIndex(setStageData[allMapPosIndex][1]);
            // Icons fill rects 4 onward in four passes. First come entries with column 4 equal to
            // 1, from the own area and then the linked areas, with badge slot 3 shown. Then come
            // entries with column 4 equal to 0, in the same order, without the badge. m_materialID
            // now holds monster ids from column 3. It is not cleared between passes, so each
            // monster appears once. stageSelectEnemyIndex[n] keeps the monster-list index for rect
            // 4+n.
            m_listLength = 0;

            // Images 50 to 65 and 67 to 82 are switched off again on this path; the rects 4+n
            // enabled below carry the slot images.
            for(j=0;j<16;j++)menuImageState[j+50] = false;

            for(j=0;j<16;j++)menuImageState[j+67] = false;

            for(j=0;j<gEnemy.maxLength;j++)m_materialID[j] = -1;
            for(j=0;j<gEnemy.maxLength;j++){
                boolean m_backFlag = false;
                if(setMonsterData[m_index][j][3] == -1)continue;
                if(!gEvt.checkFlag(setMonsterData[m_index][j][5]))continue;
                if(setMonsterData[m_index][j][6] == 0)continue;
                if(setMonsterData[m_index][j][4] != 1)continue;
                short m_id = setMonsterData[m_index][j][3];
                for(k=0;k<m_listLength;k++){ if(m_materialID[k] == m_id){ m_backFlag = true;break; } }
                if(!m_backFlag){
                    m_materialID[m_listLength] = m_id;
                    stageSelectEnemyIndex[m_listLength] = gMosList.getIndex(setMonsterData[m_index][j][3]);
                    menuButtonRect[m_listLength+4].enable();
                    menuButtonRect[m_listLength+4].changeLinkImage(gSys,1,monsIconImage[stageSelectEnemyIndex[m_listLength]],stageSelectEnemyIndex[m_listLength] | 0x0300,0,0);
                    menuButtonRect[m_listLength+4].linkDrawState[3] = true;
                    m_listLength++;
                }
            }

            if(m_linkIndex != -1){
                for(j=1;j<6;j++){
                    if(setMapLinkData[m_linkIndex][j] == -1)continue;
                    m_index = getAreaIndex(setMapLinkData[m_linkIndex][j]);
                    for(k=0;k<gEnemy.maxLength;k++){
                        boolean m_backFlag = false;
                        if(setMonsterData[m_index][k][3] == -1)continue;
                        if(!gEvt.checkFlag(setMonsterData[m_index][k][5]))continue;
                        if(setMonsterData[m_index][k][6] == 0)continue;
                        if(setMonsterData[m_index][k][4] != 1)continue;
                        short m_id = setMonsterData[m_index][k][3];
                        for(int l=0;l<m_listLength;l++){ if(m_materialID[l] == m_id){ m_backFlag = true;break; } }
                        if(!m_backFlag){
                            m_materialID[m_listLength] = m_id;
                            stageSelectEnemyIndex[m_listLength] = gMosList.getIndex(setMonsterData[m_index][k][3]);
                            menuButtonRect[m_listLength+4].enable();
                            menuButtonRect[m_listLength+4].changeLinkImage(gSys,1,monsIconImage[stageSelectEnemyIndex[m_listLength]],stageSelectEnemyIndex[m_listLength] | 0x0300,0,0);
                            menuButtonRect[m_listLength+4].linkDrawState[3] = true;
                            m_listLength++;
                        }
                    }
                }
            }

            m_index = getAreaIndex(setStageData[allMapPosIndex][1]);
            for(j=0;j<gEnemy.maxLength;j++){
                boolean m_backFlag = false;
                if(setMonsterData[m_index][j][3] == -1)continue;
                if(!gEvt.checkFlag(setMonsterData[m_index][j][5]))continue;
                if(setMonsterData[m_index][j][6] == 0)continue;
                if(setMonsterData[m_index][j][4] != 0)continue;
                short m_id = setMonsterData[m_index][j][3];
                for(k=0;k<m_listLength;k++){ if(m_materialID[k] == m_id){ m_backFlag = true;break; } }
                if(!m_backFlag){
                    m_materialID[m_listLength] = m_id;
                    stageSelectEnemyIndex[m_listLength] = gMosList.getIndex(setMonsterData[m_index][j][3]);
                    menuButtonRect[m_listLength+4].enable();
                    menuButtonRect[m_listLength+4].changeLinkImage(gSys,1,monsIconImage[stageSelectEnemyIndex[m_listLength]],stageSelectEnemyIndex[m_listLength] | 0x0300,0,0);
                    menuButtonRect[m_listLength+4].linkDrawState[3] = false;
                    m_listLength++;
                }
            }
            if(m_linkIndex != -1){
                for(j=1;j<6;j++){
                    if(setMapLinkData[m_linkIndex][j] == -1)continue;
                    m_index = getAreaIndex(setMapLinkData[m_linkIndex][j]);
                    for(k=0;k<gEnemy.maxLength;k++){
                        boolean m_backFlag = false;
                        if(setMonsterData[m_index][k][3] == -1)continue;
                        if(!gEvt.checkFlag(setMonsterData[m_index][k][5]))continue;
                        if(setMonsterData[m_index][k][6] == 0)continue;
                        if(setMonsterData[m_index][k][4] != 0)continue;
                        short m_id = setMonsterData[m_index][k][3];
                        for(int l=0;l<m_listLength;l++){ if(m_materialID[l] == m_id){ m_backFlag = true;break; } }
                        if(!m_backFlag){
                            m_materialID[m_listLength] = m_id;
                            stageSelectEnemyIndex[m_listLength] = gMosList.getIndex(setMonsterData[m_index][k][3]);
                            menuButtonRect[m_listLength+4].enable();
                            menuButtonRect[m_listLength+4].changeLinkImage(gSys,1,monsIconImage[stageSelectEnemyIndex[m_listLength]],stageSelectEnemyIndex[m_listLength] | 0x0300,0,0);
                            menuButtonRect[m_listLength+4].linkDrawState[3] = false;
                            m_listLength++;
                        }
                    }
                }
            }

            // Button 4 is untouchable only for a kind 2 stage whose column 5 flag is not set.
            if(gEvt.checkFlag(setStageData[allMapPosIndex][5])){
                menuButton[4].touchEnable();
            }else{
                if(setStageData[allMapPosIndex][6] == 2){
                    menuButton[4].touchDisable();
                }else{
                    menuButton[4].touchEnable();
                }
            }
            m_index = getAreaIndex(setStageData[allMapPosIndex][1]);
            // Button 5 becomes touchable only at clear rank 3.
            if(saveDataClearRank[m_index] == 3){
                menuButton[5].touchEnable();
            }else{
                menuButton[5].touchDisable();
            }
            // String 5 shows the count in saveDataBillingItem[2] as "× n".
            menuString[5].changeString(this,"\u00d7 "+(int)saveDataBillingItem[2]);
        }

        menuEventKind = 2;
        bgPrevKind = bgKind;
        t[0] = 55;
        t[1] = 55;
    }
}
