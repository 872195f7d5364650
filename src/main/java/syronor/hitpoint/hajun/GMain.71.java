package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

/**
 * Menu screen view; this part runs the all-map area selection each frame.
 */
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
    public HpLib_Graphics g;
    public GEvent gEvt;
    
    private short[] saveDataHajun;
    
    public int[] t;
    
    private byte bgKind;
    private byte bgPrevKind;
    private byte bgChangeKind;

    private short  menuAnimetionCount;
    private byte   menuEventKind;
    public  byte   menuStageMoveType;
  
    private boolean menuInitFlag;
    private byte menuSceneKind;
    private byte menuRunSceneKind;
    /**
     * Per-area rows: [0] area kind, [1]/[7] and [2]/[8] are the x and y edges, [3] the visible
     * flag, [4] the touch flag, [6] the background kind to switch to.
     */
    private short[][] setAreaData;
    private String[][] setAreaDataString;
    private byte allMapPosIndex;
    private byte allMapPosPrevIndex;
    private byte allMapPosKind;
    private byte useMenuButton;
  
    public HpLib_Image[] sysImage;
  
    //ButtonClass
    private GButton[] menuButton;
    /**
     * [0] leaves the map like button 0; [1] is only enabled while flag 111 is set and jumps to the
     * first area of kind 9.
     */
    private GButtonRect[] menuButtonRect;
    
    //----visible
    private GVariableImage[] menuVariableImage;
    private GString[] menuString;
    
    //----Animation
    private HpLib_AnimeData[] menuAnime;
    private byte[] menuAnimeXmlKind;
    private float[] menuAnimeDrawX;
    private float[] menuAnimeDrawY;
  
    //--flag
    private boolean[] menuAnimeState;
    
    //--animecount
    private byte[] menuAnimeTimer;
    private byte[] menuAnimeActionKind;
    
    /**
     * _disableType -1 runs CheckIntaStory first, then normal handling; 0 and 1 disable buttons
     * instead of running them; 2 only refreshes the buttons and the marker animation.
     */
    private void gameMenuAllMapRunMain(byte _disableType) {
        if(menuRunSceneKind == 0) {
            // Area i is shown by button 1+i, because button 0 is the exit.
            for(int i = 0; i < 17; i++) {
                    if(gEvt.checkFlag(setAreaData[i][4])) {
                        menuButton[1+i].touchEnable();
                    } else {
                        menuButton[1+i].touchDisable();
                    }
                    if(gEvt.checkFlag(setAreaData[i][3])) {
                        menuButton[1+i].enable();
                    } else {
                        menuButton[1+i].disable();
                    }
            }
        }
        
        if(gEvt.checkFlag(111)) {  
            menuButtonRect[1].enable();
        } else {
            menuButtonRect[1].disable();
        }
        
        {
        // The timer goes back to 0 whenever animeMath returns false, so the marker animation
        // loops.
        menuAnimeTimer[0]++;
        if(menuAnime[menuAnimeXmlKind[0]].animeMath(menuAnimeActionKind[0],
                                                   menuAnimeTimer[0])) {
        } else {
            menuAnimeTimer[0] = 0;
        }
       }
    
        switch(_disableType) {
        case -1:
             CheckIntaStory();
             // falls through to the normal handling
            default:  
                        
                switch (menuRunSceneKind) {
                  
                case 0:
                    if (menuButtonRect[0].run(this, true)) {
                        bgPrevKind = bgKind;
                        menuEventKind = 0;
                        t[1] = 55;
                    } else if (menuButtonRect[1].run(this, true)) {
                        // If no row has kind 9, allMapPosIndex keeps its current value.
                        for (int i = 0; i < 17; i++) {
                            if (setAreaData[i][0] == 9) {
                                allMapPosIndex = (byte)i;
                                break;
                            }
                        }
                        bgChangeKind = (byte)setAreaData[allMapPosIndex][6];
                        allMapPosKind = (byte)setAreaData[allMapPosIndex][0];
                        
                        // Fixed value 3328 (13*256); the area-entry path below writes kind*256 for
                        // kinds 1 to 7.
                        saveDataHajun[55] = 3328;
                        
                        setAutoSaveFlag(0);
                        menuInitFlag = true;
                        
                        // Kind -1 sends the menu back to scene 0; any other kind goes to scene 19.
                        if (allMapPosKind == -1) {
                            menuSceneKind = 0;
                        } else {
                            menuSceneKind = 19;
                        }
                        

                    } else {
                        for (int i = 0; i < useMenuButton; i++) {
                            
                            if (menuButton[i].run(this, true)) {
                             
                                switch(i) {
                                    
                                case 0:
                                    bgPrevKind = bgKind;
                                    menuEventKind = 0;
                                    t[1] = 55;
                                    break;
                                    
                                default:
                                    if (i -1 == allMapPosIndex) {
                                        // A tap on the marker's own area starts entry only if its
                                        // kind is nonzero; on kind 0 it does nothing.
                                        if (setAreaData[allMapPosIndex][0] != 0) {
                                            menuRunSceneKind = 1;
                                            menuAnimeActionKind[0] = 12;
                                            for (int j = 0; j < useMenuButton; j++) {
                                                menuButton[j].disable();
                                            }
                                            menuVariableImage[0].disable();
                                            menuString[0].disable();
                                            // Returning here skips the marker movement step for
                                            // this frame.
                                            return;
                                        }
                                    } else {
                                        menuStageMoveType = 1;
                                        allMapPosPrevIndex = allMapPosIndex;
                                        allMapPosIndex = (byte) (i -1);
                                        // The new area is lit before the old one is cleared; this
                                        // branch only runs when they differ.
                                        menuButton[allMapPosIndex+1].setLigtType((byte) 3);
                                        menuButton[allMapPosPrevIndex+1].setLigtType((byte) 0);
                                        menuVariableImage[0].disable();
                                        menuString[0].disable();
                                    }
                            }
                        }
                    } 
                }
                    break;
            
                case 1:
                    menuAnimetionCount++;
                    // Entry is committed on the 21st frame of scene 1, leaving time for action 12
                    // to play.
                    if(menuAnimetionCount > 20) {
                            
                        bgChangeKind = (byte)setAreaData[allMapPosIndex][6];
                        allMapPosKind = (byte)setAreaData[allMapPosIndex][0];
                        
                        // Kinds 1 to 7 store kind*256, kind 8 stores 3072 (12*256), anything else
                        // stores 0.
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
                        
                        setAutoSaveFlag(0);
                        menuInitFlag = true;
                        if (allMapPosKind == -1) {
                            menuSceneKind = 0;
                        } else {
                            menuSceneKind = 19;
                        }
                        // Returning skips the movement step once the scene has changed.
                        return;
                    }
                break;
            } //switch (menuRunSceneKind)
                
            switch (menuStageMoveType) {
                case 1:
            {
                // Goal is the centre of the area rectangle, e.g. x edges 100 and 140 give 120.
                int m_goalX = ((setAreaData[(int)allMapPosIndex][1] + 
                        setAreaData[allMapPosIndex][7]) >> 1);
                int m_goalY = ((setAreaData[(int)allMapPosIndex][2] + 
                        setAreaData[allMapPosIndex][8]) >> 1);
                int m_x = m_goalX;
                int m_y = m_goalY;
                    Vector2 m_vec = new Vector2(m_x, m_y);
                    m_vec.sub( ((setAreaData[(int)allMapPosPrevIndex][1] + 
                            setAreaData[allMapPosPrevIndex][7]) >> 1),
                            ((setAreaData[(int)allMapPosPrevIndex][2] + 
                            setAreaData[allMapPosPrevIndex][8]) >> 1));
                    // One fifth of the distance between the two centres per frame, so the trip
                    // takes about five frames.
                    m_vec.div(5.0f);
                    menuAnimeDrawX[0] += m_vec.x;
                    menuAnimeDrawY[0] += m_vec.y;
                    
                    // Clamp each axis to the goal so the float position never overshoots it.
                    if (m_vec.x > 0) {
                        if (menuAnimeDrawX[0] > m_goalX) {
                            menuAnimeDrawX[0] = m_goalX;
                        }
                    } else if(m_vec.x < 0) {
                        if (menuAnimeDrawX[0] < m_goalX) {
                            menuAnimeDrawX[0] = m_goalX;
                        }
                    }
                    if (m_vec.y > 0) {
                        if (menuAnimeDrawY[0] > m_goalY) {
                            menuAnimeDrawY[0] = m_goalY;
                        }
                    } else if(m_vec.y < 0) {
                        if (menuAnimeDrawY[0] < m_goalY) {
                            menuAnimeDrawY[0] = m_goalY;
                        }
                    }
                    
                    m_x = (int) (menuAnimeDrawX[0]);
                    m_y = (int) (menuAnimeDrawY[0]);
                    // The comparison truncates to int; a position short of the goal by a fraction
                    // gets one more frame and is then clamped.
                    if(m_x == m_goalX && m_y == m_goalY) {
                        menuStageMoveType = 0;
                        menuVariableImage[0].enable();
                        menuString[0].enable();
                        int m_strWidth = g.stringWidth(setAreaDataString[allMapPosIndex][0], 24);
                        // The label is placed at twice the marker position and 150 above it.
                        int m_areaNameX = (int) (menuAnimeDrawX[0] * 2 + 0);
                        int m_areaNameY = (int) (menuAnimeDrawY[0] * 2) - 150;
                        int m_areaNameW = m_strWidth+40;
                        int m_areaNameH = sysImage[34].height;
                        // Keep the label box 15 inside both screen edges, e.g. width 200 on a 960
                        // screen keeps its centre in 115..845; the right-edge check runs last and
                        // wins if the box is too wide.
                        if (m_areaNameX - (m_areaNameW>>1) < 15) {
                            m_areaNameX = 15 + (m_areaNameW>>1);
                        }
                        if (m_areaNameX + (m_areaNameW >> 1) > g.screenWidth - 15) {
                            m_areaNameX = g.screenWidth - 15 - (m_areaNameW >> 1);
                        }
                        // If the label would sit above the top margin, it goes at the marker's own
                        // height instead.
                        if (m_areaNameY < 15) {
                            m_areaNameY = (int)(menuAnimeDrawY[0] * 2);
                        }
                        {
                            (menuVariableImage[0]).changeData(this, 
                                m_areaNameX-0-(g.screenWidth>>1),
                                m_areaNameY,
                                1,
                                (short)m_areaNameW,
                                (short)m_areaNameH);
                            }
                            
                            menuString[0].changeString(this,
                                setAreaDataString[allMapPosIndex][0]);
                            // Read only after changeData, so the text is centred on the updated
                            // box.
                            menuString[0].drawX = (short)(menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1));
                            menuString[0].drawY = (short)(menuVariableImage[0].drawY + (menuVariableImage[0].imageHeightSize >> 1));
                        }
                        break;
                    }
                }
            // Ends the default case; cases 0 to 2 below skip all scene handling.
            break; //default:
            // Undoes the enabling done at the top for every button and hides the marker.
            case 0:
                for(int i = 0; i < 17; i++) {
                    menuButton[1+i].disable();
                }
                menuAnimeState[0] = false;

                menuButton[0].disable();

                menuVariableImage[0].disable();
                menuString[0].disable();     
                menuButtonRect[0].disable();
                   menuButtonRect[1].disable();
                break;
            // Leaves the area buttons as set at the top and disables only the exit controls and
            // label.
            case 1:
                menuButton[0].disable();

                menuVariableImage[0].disable();
                menuString[0].disable();
                menuButtonRect[0].disable();
                   menuButtonRect[1].disable();
                break;
            case 2:
                break;
        }
    }
}
