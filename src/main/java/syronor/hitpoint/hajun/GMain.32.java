package syronor.hitpoint.hajun;
import android.graphics.Rect;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader
{
	
	public static String mcFileAnmList[] = {
						"anm_hajun"			,
						"anm_enemy"			,
						"anm_offer"			,
						"anm_summon"		,
						"anm_karma"			,
						"anm_effect"		,
						"anm_obj"			,
						"anm_menu"			,
						"anm_system_battle"	,
						"anm_warp"			};
	
	private boolean					menuInitFlag;
	private boolean					menuInitDrawBreakFlag;
	private byte					menuRunSceneKind;
	private byte					menuSceneKind;
	private HpLib_Image[]			menuImage;
	private HpLib_AnimeData[]		menuAnime;
	private HpLib_Image[]			roomImage;
	private short[]					menuImageX;
	private short[]					menuImageY;
	private short[]					menuImageSrcX;
	private short[]					menuImageSrcY;
	private short[]					menuImageSrcW;
	private short[]					menuImageSrcH;
	private short[]					menuImageScaleW;
	private short[]					menuImageScaleH;
	private short[]					menuImageKind;
	private int[]					menuImageDrawFlag;
	private short[][]				menuImageDrawLayer;					//draw order: {kind, index} per entry
	private short					menuImageDrawLength;
	private boolean[]				menuImageState;
	private float[]					menuImageColorFilter;
	private boolean[]				menuImageColorFilterFLag;
	private short[]					menuImageAlpha;
	private byte[]					menuAddBlendFlag;
	public 	    HpLib_GSystem	    gSys;
	public		HpLib_Graphics		g;
	public		int[]				t;
	private		int					autoSaveFlag;
	private		int					autoSaveNext;
	private short[]					menuAnimeImageKind;
	private short[] 				menuGrimoireImageKind;
	private short[] 				menuGrimoireImageKindPrev;
	private short 					menuServantImageKind;
	private short 					menuServantImageKindPrev;
	public GMonsterList 			gMosList;
	public GEffectLIst				gEffList;
	private HpLib_Image[]			monsIconImage;
	private HpLib_Image[]			menuCommonImage;
	private short[] 				saveDataHajun;
	private short[] 				setEffectEventData;
	private byte[] 					saveDataRoomItem;
	private short[][]				setRoomItemData;
	private boolean					menuRunTouchFlag;
	private Vector2					menuRunTouchVector;
	private short useMenuImage;
	private GString[]				menuString;
	private byte useMenuRect;
	private GButton[]				menuButton;
	private GList[]					menuList;
	private byte[]					menuListImageKind;
	private GVariableImage[]		menuVariableImage;
	private GButtonVariable[] 		menuButtonVariable;
	private byte					menuListTypeKind;
	private short[] 				menuRectDrawX; 
	private short[] 				menuRectDrawY; 
	private short[] 				menuRectWidth; 
	private short[] 				menuRectHeight; 
	private int[] 					menuRectColor; 
	private short[] 				menuRectAlpha; 
	private byte useMenuAnime;
	private short					menuAnimetionCount;
	private float[]					menuAnimeDrawX;
	private float[]					menuAnimeDrawY;
	private byte[]					menuAnimeXmlKind;
	private byte[]					menuAnimeActionKind;
	private byte[]					menuAnimeTimer;
	private boolean[]				menuAnimeState;
	private float[]					menuAnimeScale;
	private Rect[]					menuAnimeRect;
	private boolean[]				menuRectFlag;
	private GButtonRect[]			menuButtonRect;
	private boolean configFlag;
	private byte					bgChangeKind;
	private byte					bgKind;
	
	/**
	 * Reloads the menu and room image sets and refreshes the grimoire and servant kinds from the
	 * save data. The gSys anti-alias and full-color flags are shared state, so they are reset
	 * after each batch to keep them from carrying into later loads.
	 */
	private void menuOtherLoad(){
		int i;
		gSys.checkImageRelease("menu", menuImage);
		// The loop fills only slots 0 to 165. The first image that throws stops the loop, and
		// every slot after it stays null.
		menuImage = new HpLib_Image[172];
		gSys.loadResourceData(0, mcFileImgList[8]);
		gSys.makeImageFullColorFlag = 1;
		
		for (i = 0 ; i < 166 ; i++) {
			try {
				switch (i) {
				case 95:
				case 96:
				case 163:
				case 164:
				case 165:
					//these images are loaded without anti-aliasing
					gSys.makeImageAntiFlag = 0;
					break;
				default :
					gSys.makeImageAntiFlag = 1;
					break;
				}
				menuImage[i] = null;
				menuImage[i] = gSys.createResImage(0, i);
			} catch (Exception e) {
				break;
			}
		}
		
		gSys.makeImageAntiFlag = 0;
		gSys.makeImageFullColorFlag = 0;
		gSys.resFree(0);
		
		gSys.checkImageRelease("room", roomImage);
		roomImage = new HpLib_Image[103];

		// Clearing every slot first matters because the loop below treats null as not loaded yet.
		for(i=0;i<103;i++){
			roomImage[i] = null;
		}
		gSys.loadResourceData(0, mcFileImgList[10]);
		
		gSys.makeImageAntiFlag = 0;
		gSys.makeImageFullColorFlag = 1;
		
		//only load the room item images that are owned and not yet loaded
		for (i = 1 ; i < 104 ; i++) {
			try {
				int m_imageNo = setRoomItemData[i][1];
				if(roomImage[m_imageNo] == null){
					if(saveDataRoomItem[i] != 0 ){
						roomImage[m_imageNo] = gSys.createResImage(0, m_imageNo);
					}
				}
			} catch (Exception e) {
				break;
			}
		}
		
		gSys.makeImageAntiFlag = 0;
		gSys.makeImageFullColorFlag = 0;	
		gSys.resFree(0);	
		
		// Grimoire kinds come from saveDataHajun[12] to [16]. Each Prev is set to -1 before the
		// current kind is read.
		for(i = 0 ; i < 5 ; i++){
			menuGrimoireImageKindPrev[i] = -1;
			menuGrimoireImageKind[i] = gMosList.getIndex(saveDataHajun[i+12]);
		}
		menuServantImageKindPrev = -1;
		// The servant uses saveDataHajun[12], which is the same save slot as the first grimoire
		// entry.
		menuServantImageKind = gMosList.getIndex(saveDataHajun[12]);
		loadMenuServant();
	}
	/**
	 * Loads all menu resources and sizes the per-frame tables, then resets the menu scene state.
	 * This always returns true.
	 */
	private boolean gameMenuRunInit(){
		int i;
		
        gSys.checkImageRelease("menuCommon", menuCommonImage);
        // There are 18 slots: 17 come from one file and slot 17 comes from a second file. If slot
        // 17 fails, it stays null without any notice.
        menuCommonImage = new HpLib_Image[18];
        gSys.loadResourceData(0, mcFileImgList[42]);
        gSys.makeImageAntiFlag = 1;
        gSys.makeImageFullColorFlag = 1;
        for (i = 0 ; i < 17 ; i++) {
            try {
            	menuCommonImage[i] = null;
            	menuCommonImage[i] = gSys.createResImage(0, i);
        	} catch (Exception e) {
        		break;
        	}
        }
   
        gSys.makeImageAntiFlag = 0;
        gSys.makeImageFullColorFlag = 0;
        gSys.resFree(0);
        
        //the last common image comes from a separate resource file
        gSys.loadResourceData(0, mcFileImgList[0]);
        gSys.makeImageAntiFlag = 1;
        gSys.makeImageFullColorFlag = 1;
          
            try {
            	menuCommonImage[17] = null;
            	menuCommonImage[17] = gSys.createResImage(0, 0);
        	} catch (Exception e) {
        	}
        gSys.makeImageAntiFlag = 0;
        gSys.makeImageFullColorFlag = 0;
        gSys.resFree(0);
        
		gSys.checkImageRelease("monsIcon", monsIconImage);
		monsIconImage = new HpLib_Image[135];
		gSys.loadResourceData(0, mcFileImgList[14]);
		gSys.makeImageAntiFlag = 0;
		gSys.makeImageFullColorFlag = 1;
		
		for (i = 0 ; i < 135 ; i++) {
			try {
				monsIconImage[i] = null;
				monsIconImage[i] = gSys.createResImage(0, i);
			} catch (Exception e) {
				break;
			}
		}
        
		gSys.makeImageAntiFlag = 0;
		gSys.makeImageFullColorFlag = 0;
		gSys.resFree(0);
        
        // These parallel arrays hold at most 275 entries added through setMenuImageData.
        // useMenuImage is not bounds-checked, so a 276th entry throws.
        menuImageX             = new short[275];
        menuImageY             = new short[275];
        menuImageSrcX          = new short[275];
        menuImageSrcY          = new short[275];
        menuImageSrcW          = new short[275];
        menuImageSrcH          = new short[275];
        menuImageScaleW        = new short[275];
        menuImageScaleH        = new short[275];
        menuImageKind          = new short[275];
        menuImageDrawFlag      = new int[275];
        menuImageState         = new boolean[275];
        menuImageColorFilter   = new float[275];
        menuImageColorFilterFLag   = new boolean[275];
        menuImageAlpha         = new short[275];
        menuAddBlendFlag         = new byte[275];
        
        menuString = new GString[120];
		for(i = 0; i < 120 ; i++) {
			menuString[i] = new GString();
		}
        
        menuButton = new GButton[31];
		for(i = 0; i < 31 ; i++) {
			menuButton[i] = new GButton();
		}
		
        menuVariableImage = new GVariableImage[27];
		for(i = 0; i < 27 ; i++) {
			menuVariableImage[i] = new GVariableImage();
		}
		menuButtonVariable = new GButtonVariable[5];
		for(i = 0; i < 5 ; i++) {
			menuButtonVariable[i] = new GButtonVariable();
		}
		menuList = new GList[5];
		menuListImageKind = new byte[5];
		for(i = 0; i < 5 ; i++) {
			menuList[i] = new GList();
			menuListImageKind[i] = 0;
		}
		menuRectDrawX          = new short[2];
		menuRectDrawY          = new short[2];
		menuRectWidth          = new short[2];
		menuRectHeight         = new short[2];
		menuRectColor         = new int[2];
		menuRectAlpha         = new short[2];
		menuRectFlag          = new boolean[2];
		menuButtonRect = new GButtonRect[30];
		for(i = 0; i < 30 ; i++) {
			menuButtonRect[i] = new GButtonRect();
		}
		// There are 12 slots, but only 0 to 5 are filled here. Slots 0 to 4 come from anm_menu and
		// slot 5 is entry 0 of anm_hajun.
		menuAnime = new HpLib_AnimeData[12];
		gSys.loadResourceData(0, mcFileAnmList[7]);
		for(i = 0; i < 5 ; i++) {
			try {
				// The object is created before it is filled. If filling throws, the slot keeps an
				// unfilled object instead of null.
				menuAnime[i] = new HpLib_AnimeData();
				HpLib_AnimeData.setAnimeDataFromBuffer(menuAnime[i], gSys.resourceData[0], gSys.resourcePos[0][i][0]);
			} catch (Exception e) {
				break;
			}
		}
		
		gSys.resFree(0);
		
        gSys.loadResourceData(0, mcFileAnmList[0]);
		try {
			menuAnime[5] = new HpLib_AnimeData();
			HpLib_AnimeData.setAnimeDataFromBuffer(menuAnime[5], gSys.resourceData[0], gSys.resourcePos[0][0][0]);
		} catch (Exception e) {
		}
		
		gSys.resFree(0);
		
		menuAnimeImageKind					= new short[5];
		menuAnimeDrawX = new float[5];
		menuAnimeDrawY = new float[5];
		menuAnimeXmlKind = new byte[5];
		menuAnimeActionKind = new byte[5];
		menuAnimeTimer = new byte[5];
		menuAnimeState = new boolean[5];
		menuAnimeScale = new float[5];
		menuAnimeRect = new Rect[5];
		// Up to 500 draw-order entries fit here. setMenuLayer does not check this limit.
		menuImageDrawLayer = new short[500][2];
		
		menuRunSceneKind = 0;
		menuRunTouchVector = new Vector2();
		menuRunTouchFlag = false;
		menuAnimetionCount = 0;
		// Setting -1 before loadBGImage keeps bgKind from equaling any valid background kind.
		bgKind = -1;
		bgChangeKind = 0;
		loadBGImage();
		
        menuInitFlag = true;
        menuInitDrawBreakFlag = false;
        
        menuListTypeKind = 0;
        
        initConfig();
        
        playBGM(2, 0);
        
        saveDataHajun[17] = -1;
        
        setAutoSaveFlag(0);
        
        gEffList.loadAnimetionPrev();
        gEffList.loadOtherEffectData(setEffectEventData,50);
        
        gEffList.checkLoadAnimetion();
		gEffList.loadAnimetion(0,mcFileImgList[5],mcFileAnmList[5]);
		return true;
	}
	
	/**
	 * Appends one image entry at index useMenuImage and resets its color filter, alpha and blend
	 * to their defaults. The caller must reset useMenuImage when rebuilding. Values are cast to
	 * short, so anything beyond 32767 wraps.
	 */
	private void setMenuImageData(int _imageKind ,int _drawX,int _drawY,int _srcX,int _srcY,int _srcW,int _srcH,int _scaleW,int _scaleH,int _drawFlag){
		
		menuImageKind[useMenuImage] = (short) _imageKind;
		menuImageX[useMenuImage] = (short) _drawX;
		menuImageY[useMenuImage] = (short) _drawY;
		menuImageSrcX[useMenuImage] = (short) _srcX;
		menuImageSrcY[useMenuImage] = (short) _srcY;
		menuImageSrcW[useMenuImage] = (short) _srcW;
		menuImageSrcH[useMenuImage] = (short) _srcH;
		menuImageScaleW[useMenuImage] = (short) _scaleW;
		menuImageScaleH[useMenuImage] = (short) _scaleH;
		//draw flags move the position relative to the screen edge or center
		if((_drawFlag & 4) > 0) menuImageX[useMenuImage] = (short) (g.screenWidth + _drawX);
		if((_drawFlag & 8) > 0) menuImageY[useMenuImage] = (short) (g.screenHeight + _drawY);
		// The center flags are checked after the edge flags, so they win when both are set. For
		// example, with screenWidth 800, flag 1 and drawX -50, x becomes 350. With flag 4 and
		// drawX -100, x becomes 700.
		if((_drawFlag & 1) > 0) menuImageX[useMenuImage] = (short) ((g.screenWidth >> 1) + _drawX);
		if((_drawFlag & 2) > 0) menuImageY[useMenuImage] = (short) ((g.screenHeight >> 1) + _drawY);
		menuImageDrawFlag[useMenuImage] = _drawFlag;
		menuImageState[useMenuImage] = true;
		menuImageColorFilter[useMenuImage] = 1.0f;
		menuImageColorFilterFLag[useMenuImage] = false;
		menuImageAlpha[useMenuImage] = 255;
		menuAddBlendFlag[useMenuImage] = 0;
		useMenuImage++;
	}
	
	
	/**
	 * There are only 2 rectangle slots, so a third call without resetting useMenuRect throws.
	 */
	private void setMenuRectData(int _drawX,int _drawY,int _width,int _height, int _color, int _alpha){
		menuRectDrawX[useMenuRect] = (short)_drawX;
		menuRectDrawY[useMenuRect] = (short)_drawY;
		menuRectWidth[useMenuRect] = (short)_width;
		menuRectHeight[useMenuRect] = (short)_height;
		menuRectColor[useMenuRect] = (int)_color;
		menuRectAlpha[useMenuRect] = (short)_alpha;
		menuRectFlag[useMenuRect] = true;
		useMenuRect++;
	}
	
	/**
	 * There are 5 animation slots. The timer is cast to byte, so values above 127 wrap to
	 * negative.
	 */
	private void setMenuAnimetionData(int _imageKind ,float _drawX,float _drawY,int _xmlKind,int _acitonKind,int _animeTimer, float _scale){
		menuAnimeImageKind[useMenuAnime] = (short) _imageKind;
		menuAnimeDrawX[useMenuAnime] = _drawX;
		menuAnimeDrawY[useMenuAnime] = _drawY;
		menuAnimeXmlKind[useMenuAnime] = (byte) _xmlKind;
		menuAnimeActionKind[useMenuAnime] = (byte) _acitonKind;
		menuAnimeTimer[useMenuAnime] = (byte) _animeTimer;
		menuAnimeState[useMenuAnime] = true;
		menuAnimeScale[useMenuAnime] = _scale;
		menuAnimeRect[useMenuAnime] = null;
		useMenuAnime++;
	}
	
	/**
	 * Appends to the draw order. Entries are drawn in list order, so later entries appear above
	 * earlier ones.
	 */
	private void setMenuLayer(int _kind,int _index){
		menuImageDrawLayer[menuImageDrawLength][0] = (short)_kind;
		menuImageDrawLayer[menuImageDrawLength][1] = (short)_index;
		menuImageDrawLength++;
	}
	
	/**
	 * Swaps the draw positions of two entries. Both must be present within the first
	 * menuImageDrawLength entries. If one is missing, its index stays -1 and the array access
	 * throws.
	 */
	private void changeMenuLayer(int _kind1,int _index1,int _kind2,int _index2){
		int _no1 = -1;
		int _no2 = -1;
		short m_prevKind;
		short m_prevIndex;
		
		for(int i = 0; i < menuImageDrawLength;i++){
			if(menuImageDrawLayer[i][0] == _kind1 && menuImageDrawLayer[i][1] == _index1) _no1 = i;
			if(menuImageDrawLayer[i][0] == _kind2 && menuImageDrawLayer[i][1] == _index2) _no2 = i;
			if(_no1 != -1 && _no2 != -1) break;
		}
		m_prevKind = menuImageDrawLayer[_no1][0];
		m_prevIndex = menuImageDrawLayer[_no1][1];
		menuImageDrawLayer[_no1][0] = menuImageDrawLayer[_no2][0];
		menuImageDrawLayer[_no1][1] = menuImageDrawLayer[_no2][1];
		menuImageDrawLayer[_no2][0] = m_prevKind;
		menuImageDrawLayer[_no2][1] = m_prevIndex;
	}
	
	/**
	 * Moves one entry to the end of the draw order so it draws last. For example, [A,B,C] with A
	 * moved becomes [B,C,A]. If the entry is not found, j stays 0 and entry 0 is moved. If the
	 * list is empty, the access at length - 1 throws.
	 */
	private void moveMenuLayerTop(int _kind,int _index){
		int i,j = 0;
		short m_kind,m_index;
		for(i = 0; i < menuImageDrawLength;i++){
			if(menuImageDrawLayer[i][0] == _kind && menuImageDrawLayer[i][1] == _index){
				j = i;
				break;
			}
		}
		m_kind = menuImageDrawLayer[j][0];
		m_index = menuImageDrawLayer[j][1];
		
		for(i = j; i < menuImageDrawLength - 1;i++){
			menuImageDrawLayer[i][0] = menuImageDrawLayer[i + 1][0];
			menuImageDrawLayer[i][1] = menuImageDrawLayer[i + 1][1];
		}
		menuImageDrawLayer[menuImageDrawLength - 1][0] = m_kind;
		menuImageDrawLayer[menuImageDrawLength - 1][1] = m_index;
	}
	
	
	/**
	 * Runs one frame of the menu. Config takes over completely while configFlag is set. Otherwise
	 * the current scene runs its init once and then its main on later frames. This always returns
	 * true.
	 */
	private boolean gameMenuRunMain(byte _disableType){
        
       if(configFlag){
        	
        	runConfig();
        	
        }
        else if (menuInitFlag) {
        	if(autoSaveFlag != 0){
        		//an auto save is pending: switch to it and remember the current scene
        		t[1] = 49;
        		// menuInitFlag stays true here, so the scene init still runs once the auto save
        		// has finished.
        		autoSaveNext = t[0];
        	}else{
        		// A scene kind with no case skips init but still clears menuInitFlag.
        		switch(menuSceneKind) {
        		case 0:
        			gameMenuTopRunInit();
        			break;
        		case 21:
        			gameMenuRoomRunInit();
        			break;
        		case 1:
        			gameMenuStatusRunInit();
        			break;
        		case 2:
        			gameMenuLevelRunInit();
        			break;
        		case 3:
        			gameMenuLevelUpRunInit();
        			break;
        		case 4:
        			gameMenuWeaponChangeRunInit();
        			break;
        		case 5:
        			gameMenuWeaponListRunInit(menuListTypeKind);
        			break;
        		case 6:
        			gameMenuGrimoireRunInit();
        			break;
        		case 7:
        			gameMenuMonsterLevelRunInit();
        			break;
        		case 8:
        			gameMenuMonsterLevelUpRunInit();
        			break;
        		case 9:
        			gameMenuMonsterEntryRunInit();
        			break;
        		case 10:
        			gameMenuMonsterListRunInit();
        			break;
        		case 11:
        			gameMenuMonsterStatusRunInit();
        			break;
        		case 12:
        			gameMenuEquipRunInit();
        			break;
        		case 13:
        			gameMenuCreateRunInit();
        			break;
        		case 14:
        			gameMenuBuildRunInit();
        			break;
        		case 15:
        			gameMenuShopRunInit();
        			break;
        		case 16:
        			gameMenuDiceRunInit();
        			break;
        		case 17	:
        			gameMenuWeaponBuildListRunInit(menuListTypeKind);
        			break;
        		case 18:
        			gameMenuMonsterLevelListRunInit();
        			break;
        		case 19:
        			gameMenuStageSelectRunInit();
        			break;
        		case 20:
        			gameMenuAllMapRunInit();
        			break;
        		}
        		menuInitFlag = false;
        	}
            
        } else {
        	switch(menuSceneKind) {
            case 0:
                gameMenuTopRunMain();
                break;
            case 21:
                gameMenuRoomRunMain();
                break;
            case 1:
                gameMenuStatusRunMain();
                break;
            case 2:
                gameMenuLevelRunMain();
            	break;
            case 3:
                gameMenuLevelUpRunMain();
                break;
            case 4:
                gameMenuWeaponChangeRunMain();
                break;
            case 5:
                gameMenuWeaponListRunMain();
                break;
            case 6:
                gameMenuGrimoireRunMain();
                break;
            case 7:
                gameMenuMonsterLevelRunMain();
            	break;
            case 8:
                gameMenuMonsterLevelUpRunMain();
                break;
            case 9:
                gameMenuMonsterEntryRunMain();
                break;
            case 10:
                gameMenuMonsterListRunMain();
                break;
            case 11:
                gameMenuMonsterStatusRunMain();
                break;
            case 12:
                gameMenuEquipRunMain();
                break;
            case 13:
            	gameMenuCreateRunMain();
        		break;
            case 14:
            	gameMenuBuildRunMain();
        		break;
            case 15:
                gameMenuShopRunMain();
            	break;
            case 16:
                gameMenuDiceRunMain();
            	break;
            case 17:
                gameMenuWeaponBuildListRunMain();
            	break;
            case 18:
            	gameMenuMonsterLevelListRunMain();
        		break;
            case 19:
            	// Only the stage select and map scenes receive _disableType.
            	gameMenuStageSelectRunMain(_disableType);
        		break;
            case 20:
            	gameMenuAllMapRunMain(_disableType);
        		break;
            }	
        }
        
        return true;
    }
	
}
