package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

// This file is an excerpt: one part of the larger GMain class. It holds the
// field declarations and the stage-select menu update logic, which handles
// the map and stage buttons, the material and monster lists, and the
// scene transitions between the menu states.
// Members used here but declared elsewhere in the class:
//   private void getItemInit()
//   private void setBoosterStringMenu(int _no_0, int _no_1, int _no_2)
//   public int getAreaIndex(int _areaKind)
//   public boolean playSE(int _number)
//   public void setAutoSaveFlag(int _saveKind)
//   private boolean saveGameData(int _saveFileName, int _saveKind)
//   private boolean CheckIntaStory()
//   public boolean PUSH_BACK()
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader
{
    /** 基本構造系 **/
    public GActivity act;                 // GActivity
    public HpLib_GSystem gSys;            // システムクラス
    public HpLib_Graphics g;              // 描画クラス
    public GServant gServa;               // 召使クラス
    public GMonsterList gMosList;         // 敵リストクラス
    public GEvent gEvt;                   // イベントクラス
    public GEnemy gEnemy;                 // 敵クラス

    /** 描画系 **/
    public HpLib_Image[] sysImage;          // システムイメージ
    private HpLib_Image[] menuStageImage;	//マップ関連の画像
    private HpLib_Image[] monsIconImage;	//モンスターアイコン
    
    private byte useMenuButton;				//使うボタンの個数
    private GVariableImage[] menuVariableImage;		//可変バル画像データ
    private GButton[] menuButton;					// ボタンクラス
    private GButtonRect[] menuButtonRect;			// 矩形ボタンクラス
    private boolean menuRectFlag[];					// どのメニューが発動されているか
    private GString[] menuString;					//文字列データ
    private GList[] menuList;						//リストデータ
    private short[] menuImageKind;					//画像開始番号
    private short[] menuImageX,menuImageY;			//画像表示位置
    private short[] menuImageScaleW;				//画像拡大コード
    private boolean[] menuImageState;				//画像の表示状態

	private GMaterialList gMaterialList;			//アイテムデータ
	        
    /** パラメータ系 **/
    public static short LEFT_X		= 0;					// 左上のX座標
    public static short TOP_Y		= 0;					// 左上のY座標

    private byte bgKind;                           // 現在のメイン画面背景種類
    private byte bgPrevKind;                       // 移動前のイベントで
    private byte bgChangeKind;                     // 変更する背景の種類
    private byte menuSceneKind;                    // 現在のシーンの種類
    
    private byte menuEventKind;						// マップの上でボタンを押したときの動作を決める。
    private boolean menuInitFlag;					//メニューの初期化フラグ

    private short[] saveDataHajun;					// セーブデータ
    
    private byte[][] saveDataMaterial;				//セーブデータ（素材）
    private byte[] saveDataClearRank;						//クリアランク

    private short[] saveDataBillingItem;				//課金アイテムの所持数
    public int[] sysSaveData;						//システムが使用するセーブデータ
    public int[] t;									// タイマー値

    /*データ用Short型配列*/
    private short[][][] setMonsterData;					//敵の位置や登場条件を入れる型
    private short[][] setStageData;						//エリアのデータ
    private String[][] setStageDataString;				//エリアの名称と内容
    private short[][] setMapLinkData;						//マップのリンクデータ
    
    public boolean autoBattleFlag;
    private short autoBattleTextNextCount;
    private short autoBattleSysTextCount;
    private short[] stageSelectEnemyIndex;			//ステージ選択画面に表示する敵のインデックス
    
    private short[] menuGrimoireImageKind;
    
    private byte statusPrev;
    private byte grimoirePrev;
    
    private byte stageSelectBackImageKind;
    private byte stageSelectBackPos;
    private byte[] menuAnimeXmlKind;
    private byte[] menuAnimeActionKind;
    private byte[] menuAnimeTimer;
    private boolean menuAnimeState[];
    private HpLib_AnimeData menuAnime[];
    /** マップ **/
    private byte allMapPosKind;						// 表示されるフィールドアイコンの種類
    private byte allMapPosIndex;					// 現在いる場所のもともとのインデックス
    private byte allMapPosPrevIndex;				// １つ前にいた場所のもともとのインデックス
    public byte menuStageMoveType;					// ステージ間移動の種類
    public byte stageSelectLength;					//選択可能マップの数
    
    /**
     * Set while a touch is held in the dialog scenes; a tap is recognised on the frame it clears.
     */
    private boolean menuRunTouchFlag;
    private Vector2 menuRunTouchVector;
    private byte menuRunSceneKind;
    /**
     * Marker position at half screen scale. The move code doubles it for the name label.
     */
    private float menuAnimeDrawX[];
    private float menuAnimeDrawY[];
    /****************************************/
    /*																				*/
    /*	ステージセレクト　メイン												*/
    /*																				*/
    /****************************************/
    private void gameMenuStageSelectRunMain(byte _disableType){
    	int i, j, k;
    	int cnt = 0;

    	// Stage buttons 7 onward map one-to-one to the rows of the 64-row stage table whose column
    	// 0 equals allMapPosKind. A button takes touches when the column 5 event flag is set or
    	// column 6 is 2. It is shown only when the column 4 flag is set.
    	for(i=0;i<64;i++) if(allMapPosKind == setStageData[i][0]){
    		if(gEvt.checkFlag(setStageData[i][5])){
    			menuButton[7+cnt].touchEnable();
    		}else if(setStageData[i][6] == 2){
    			menuButton[7+cnt].touchEnable();
    		}else{
    			menuButton[7+cnt].touchDisable();
    		}
    		if(gEvt.checkFlag(setStageData[i][4])){
    			menuButton[7+cnt].enable();
    		}else{
    			menuButton[7+cnt].disable();
    		}
        	cnt++;
    	}
    	// The name label and bubble are hidden every frame. They are shown again only on frames
    	// where a stage rect reports a touch.
    	menuVariableImage[11].disable();
    	menuString[20].disable();

        // Advanced before the _disableType switch, so the marker animation runs even while the
        // menu is disabled. The timer restarts at 0 when animeMath reports the end.
        menuAnimeTimer[0]++;
        if(!menuAnime[menuAnimeXmlKind[0]].animeMath(menuAnimeActionKind[0],menuAnimeTimer[0])) menuAnimeTimer[0] = 0;

    	// Case -1 has no break. It runs CheckIntaStory and then the same frame logic as every
    	// other value not listed, so keep those two cases adjacent.
    	switch(_disableType){
    	case -1:
    		CheckIntaStory();
    	default:
    		boolean m_stageButtonTouchFlag = false;
    		switch(menuRunSceneKind){
       		case 0://通常
       			for(i=0;i<useMenuButton;i++){
       	    		// Stays false only when there are no stage buttons (useMenuButton <= 7). The
       	    		// early return and the break at the player panel both skip the enableTouch
       	    		// call that depends on it.
       	    		if(i >= 7) m_stageButtonTouchFlag = true;
       				boolean m_touchFlag = menuButton[i].run(this,true);
       				// The back key counts as a press of button 0 (town), but only when button 0
       				// was not touched itself. Then the sound plays once.
       				if(i == 0 && !m_touchFlag && PUSH_BACK()){
       					m_touchFlag = true;
       					playSE(1);
       				}
       				if(m_touchFlag){
       					switch(i){
       					case 0://街
       						bgChangeKind = 1;
       						menuInitFlag = true;
       						menuSceneKind = 20;
       						// Kind 9 is not kept when leaving for town; it is reset to -1.
       						if(allMapPosKind == 9) allMapPosKind = -1;
       						return;
       					case 1:
       						break;
       					case 2://イベント
           					//イベントへ行く
           					bgPrevKind = bgKind;
           					menuEventKind = 0;
           					t[1] = 55;
       						break;
       					default:

       						// Find the table row of the tapped stage button. Button 7+n is the
       						// n-th row, in table order, whose column 0 equals allMapPosKind. This
       						// matches the numbering used by the loop at the top of the method.
       						cnt = 0;
       						for(j=0;j<64;j++) if(allMapPosKind == setStageData[j][0]){
       							if(cnt == i-7) break;
       							cnt++;
       						}
       						// Tapping the stage the marker already stands on opens the detail
       						// panel. Tapping any other stage starts the move animation toward it
       						// instead.
       						if(j == allMapPosIndex){
       							menuRunSceneKind = 1;
       							menuRectFlag[0] = true;
       							for(j=0;j<4;j++) menuVariableImage[j].enable();
       							for(j=0;j<4;j++) menuButton[j+3].enable();
       							menuButton[6].disable();
       							for(j=0;j<19;j++) menuImageState[j+47] = true;
       							for(j=0;j<16;j++) menuImageState[j+67] = true;
       							for(j=0;j<3;j++) menuString[j].enable();
       							menuString[5].enable();
       							menuList[0].enable();
       							menuButtonRect[12].enable();
       							menuButtonRect[13].enable();

       							for(j=0;j<7;j++) menuImageState[j+58] = false;
       							menuString[0].changeString(this, setStageDataString[allMapPosIndex][0]);
       			            	
       			            	// Material list: distinct material IDs (column 16) dropped by
       			            	// monsters of this area. A row counts when its column 3 is not -1,
       			            	// its column 5 flag is set, and columns 6, 17 and 18 are nonzero.
       			            	// Duplicates are dropped by a linear search over what has been
       			            	// collected so far.
       			            	int m_index = getAreaIndex(setStageData[allMapPosIndex][1]);
       			            	int m_listLength = 0;
       			            	short[] m_materialID = new short[gEnemy.maxLength];
       			            	for(j=0;j<gEnemy.maxLength;j++){
       			            		m_materialID[j] = -1;
       			           		}
       			            	for(j=0;j<gEnemy.maxLength;j++){
       			            		boolean m_backFlag = false;
       			            		if(setMonsterData[m_index][j][3] != -1 && gEvt.checkFlag(setMonsterData[m_index][j][5]) && setMonsterData[m_index][j][6] != 0 && setMonsterData[m_index][j][16] != -1 && setMonsterData[m_index][j][17] != 0 && setMonsterData[m_index][j][18] != 0){
       			            			short m_id = setMonsterData[m_index][j][16];
       			            			for(k=0;k<m_listLength;k++){
       			            				if(m_materialID[k] == m_id){
       			            					m_backFlag = true;
       			            					break;
       			            				}
       			            			}
       			            			if(!m_backFlag){
       			            				m_materialID[m_listLength] = m_id;
       			            				m_listLength++;
       			            			}
       			            		}
       			            	}

       							// Link table: up to 32 rows. Column 0 is an area ID and columns 1
       							// to 5 are linked area IDs, with -1 for an empty slot. Materials
       							// of linked areas are added to the same list, with the same filter
       							// and deduplication.
       							int m_linkIndex = -1;
       							for(j=0;j<32;j++){
       								if(setMapLinkData[j][0] == setStageData[allMapPosIndex][1]){
       									m_linkIndex = j;
       									break;
       								}
       							}
       							if(m_linkIndex != -1){
       								for(j=1;j<6;j++){
       									if(setMapLinkData[m_linkIndex][j] != -1){
       					       				m_index = getAreaIndex(setMapLinkData[m_linkIndex][j]);
       					       				for(k=0;k<gEnemy.maxLength;k++){
       					       					boolean m_backFlag = false;
       					       					if(setMonsterData[m_index][k][3] != -1 && gEvt.checkFlag(setMonsterData[m_index][k][5]) && setMonsterData[m_index][k][6] != 0 && setMonsterData[m_index][k][16] != -1 && setMonsterData[m_index][k][17] != 0 && setMonsterData[m_index][k][18] != 0){
       					       						short m_id = setMonsterData[m_index][k][16];
       					       						for(int l=0;l<m_listLength;l++){
       					       							if(m_materialID[l] == m_id){
       					       								m_backFlag = true;
       					       								break;
       					       							}
       					       						}
       					       						if(!m_backFlag){
       					       							m_materialID[m_listLength] = m_id;
       					       							m_listLength++;
       					       						}
       					       					}
       					       				}
       					       			}

       								}
       							}
       							menuList[0].changeListLength(m_listLength);
            			    	menuList[0].initScroll();
       							for(j=0;j<m_listLength;j++){
       								int m_materialIndex = gMaterialList.getIndex(m_materialID[j]);
   			        				int m_iconID = gMaterialList.iconId[m_materialIndex];
   			        				// Icons sit on sheets of 32 cells, 8 per row, each cell 64 px,
   			        				// starting at sysImage[9]. Example: icon 45 uses sysImage[10],
   			        				// with x = 5*64 = 320 and y = (13/8)*64 = 64. The ID argument
   			        				// is (45/32+9)|0x100, because | binds loosest.
   			        				menuList[0].setListLinkImage((byte) 5,j,0,1,sysImage[m_iconID/32+9],m_iconID/32+9|0x100,(m_iconID%8)*64,(m_iconID%32/8)*64,sysImage[7].width,sysImage[7].height,0,0,sysImage[7].width,sysImage[7].height,0);
   			        				// The overlay image 11 gets a full-size source only for
   			        				// material index 74 or higher that is owned (count above 0).
   			        				// Otherwise it is given a zero-size rectangle.
   			        				if(m_materialIndex >= 74 && saveDataMaterial[m_materialIndex][0] > 0){
   			            				menuList[0].setListLinkImage((byte) 5,j,0,3,menuStageImage[11],1547,0,0,menuStageImage[11].width,menuStageImage[11].height,0,0,menuStageImage[11].width,menuStageImage[11].height,0);
           					}else{
           						menuList[0].setListLinkImage((byte) 5,j,0,3,menuStageImage[11],1547,0,0,0,0,0,0,0,0,0);
           					}
           					menuList[0].entryListData(j, m_materialIndex, false);
       							}
       							menuList[0].run(this, true);

       			            	// Monster icons go to menuButtonRect[4+n]. Monsters with column 4
       			            	// equal to 1 come first and get link state 3 on. Column 4 equal to
       			            	// 0 follows with it off. The ID array and m_listLength are reused
       			            	// without a reset, so a monster listed in the first pass is not
       			            	// repeated in the second. Case 1 reads and clears only the first
       			            	// eight of these buttons.
       			            	m_index = getAreaIndex(setStageData[allMapPosIndex][1]);
        						m_listLength = 0;
        						// Combined with the loops above, only menuImageState 47 to 49 are
        						// left on among 47..65 and 67..82.
        						for(j=0;j<16;j++) menuImageState[j+50] = false;
        						for(j=0;j<16;j++) menuImageState[j+67] = false;
        						for(j=0;j<gEnemy.maxLength;j++){
        							m_materialID[j] = -1;
        						}
        						for(j=0;j<gEnemy.maxLength;j++){
        							boolean m_backFlag = false;
        							if(setMonsterData[m_index][j][3] != -1 && gEvt.checkFlag(setMonsterData[m_index][j][5]) && setMonsterData[m_index][j][6] != 0 && setMonsterData[m_index][j][4] == 1){
        								short m_id = setMonsterData[m_index][j][3];
        								for(k=0;k<m_listLength;k++){
        									if(m_materialID[k] == m_id){
        										m_backFlag = true;
        										break;
        									}
        								}
        								if(!m_backFlag){
        									m_materialID[m_listLength] = m_id;
        									// stageSelectEnemyIndex holds gMosList indices in the
        									// same order as the icon buttons. Case 1 reads it by
        									// button offset to name the tapped monster.
        									stageSelectEnemyIndex[m_listLength] = gMosList.getIndex(setMonsterData[m_index][j][3]);
        									menuButtonRect[m_listLength+4].enable();
        				    				menuButtonRect[m_listLength+4].changeLinkImage(gSys,1,monsIconImage[stageSelectEnemyIndex[m_listLength]],stageSelectEnemyIndex[m_listLength] | 0x300, 0, 0);
        				    				menuButtonRect[m_listLength+4].linkDrawState[3] = true;
        									m_listLength++;
        								}
        							}
        						}
        						if(m_linkIndex != -1){
   									for(j=1;j<6;j++){
   										if(setMapLinkData[m_linkIndex][j] != -1){
   						       				m_index = getAreaIndex(setMapLinkData[m_linkIndex][j]);
    		       			            		for(k=0;k<gEnemy.maxLength;k++){
    		       			            			boolean m_backFlag = false;
    		       			            			if(setMonsterData[m_index][k][3] != -1 && gEvt.checkFlag(setMonsterData[m_index][k][5]) && setMonsterData[m_index][k][6] != 0 && setMonsterData[m_index][k][4] == 1){
    		       			            				short m_id = setMonsterData[m_index][k][3];
    		       			            				for(int l=0;l<m_listLength;l++){
    		       			            					if(m_materialID[l] == m_id){
    		       			            						m_backFlag = true;
    		       			            						break;
    		       			            					}
    		       			            				}
    		       			            				if(!m_backFlag){
    		       			            					m_materialID[m_listLength] = m_id;
    		       			            					stageSelectEnemyIndex[m_listLength] = gMosList.getIndex(setMonsterData[m_index][k][3]);
    		       			            					menuButtonRect[m_listLength+4].enable();
    		       			    	    				menuButtonRect[m_listLength+4].changeLinkImage(gSys,1,monsIconImage[stageSelectEnemyIndex[m_listLength]],stageSelectEnemyIndex[m_listLength] | 0x300, 0, 0);
    		       			    	    				menuButtonRect[m_listLength+4].linkDrawState[3] = true;
    		       			            					m_listLength++;
    		       			            				}
    		       			            			}
    		       			            		}
   								       		}
         								}
       			            	}
       							m_index = getAreaIndex(setStageData[allMapPosIndex][1]);
        						for(j=0;j<gEnemy.maxLength;j++){
        							boolean m_backFlag = false;
        							if(setMonsterData[m_index][j][3] != -1 && gEvt.checkFlag(setMonsterData[m_index][j][5]) && setMonsterData[m_index][j][6] != 0 && setMonsterData[m_index][j][4] == 0){
        								short m_id = setMonsterData[m_index][j][3];
        								for(k=0;k<m_listLength;k++){
        									if(m_materialID[k] == m_id){
        										m_backFlag = true;
        										break;
        									}
        								}
        								if(!m_backFlag){
        									m_materialID[m_listLength] = m_id;
        									stageSelectEnemyIndex[m_listLength] = gMosList.getIndex(setMonsterData[m_index][j][3]);
        									menuButtonRect[m_listLength+4].enable();
        				    				menuButtonRect[m_listLength+4].changeLinkImage(gSys,1,monsIconImage[stageSelectEnemyIndex[m_listLength]],stageSelectEnemyIndex[m_listLength] | 0x300, 0, 0);
        				    				menuButtonRect[m_listLength+4].linkDrawState[3] = false;
        									m_listLength++;
                						}
        							}
        						}
        						if(m_linkIndex != -1){
   									for(j=1;j<6;j++){
   										if(setMapLinkData[m_linkIndex][j] != -1){
   						       				m_index = getAreaIndex(setMapLinkData[m_linkIndex][j]);
    		       			            		for(k=0;k<gEnemy.maxLength;k++){
    		       			            			boolean m_backFlag = false;
    		       			            			if(setMonsterData[m_index][k][3] != -1 && gEvt.checkFlag(setMonsterData[m_index][k][5]) && setMonsterData[m_index][k][6] != 0 && setMonsterData[m_index][k][4] == 0){
    		       			            				short m_id = setMonsterData[m_index][k][3];
    		       			            				for(int l=0;l<m_listLength;l++){
    		       			            					if(m_materialID[l] == m_id){
    		       			            						m_backFlag = true;
    		       			            						break;
    		       			            					}
    		       			            				}
    		       			            				if(!m_backFlag){
    		       			            					m_materialID[m_listLength] = m_id;
    		       			            					stageSelectEnemyIndex[m_listLength] = gMosList.getIndex(setMonsterData[m_index][k][3]);
    		       			            					menuButtonRect[m_listLength+4].enable();
    		       			    	    				menuButtonRect[m_listLength+4].changeLinkImage(gSys,1,monsIconImage[stageSelectEnemyIndex[m_listLength]],stageSelectEnemyIndex[m_listLength] | 0x300, 0, 0);
    		       			    	    				menuButtonRect[m_listLength+4].linkDrawState[3] = false;
    		       			            					m_listLength++;
    		       			            				}
    		       			            			}
    		       			            		}
   								       		}
         								}
       			            	}
     							// Sortie touch rule for the current stage: the flag in column 5
     							// enables it. Otherwise column 6 equal to 2 disables it, and any
     							// other value enables it.
     							if(gEvt.checkFlag(setStageData[allMapPosIndex][5])){
     			    				menuButton[4].touchEnable();
         						}else if(setStageData[allMapPosIndex][6] == 2){
         							menuButton[4].touchDisable();
         						}else{
 			    					menuButton[4].touchEnable();
     			    			}
     							m_index = getAreaIndex(setStageData[allMapPosIndex][1]);
     							// Continuous auto-battle needs clear rank 3 on this area, indexed
     							// by area index rather than stage row.
     							if(saveDataClearRank[m_index] == 3){
     								menuButton[5].touchEnable();
     							}else{
     								menuButton[5].touchDisable();
     							}
   								menuString[5].changeString(this, "× " + saveDataBillingItem[2]);
       						}else{
       							
       							// The move is carried out by the menuStageMoveType switch below.
       							// The name label stays hidden until the marker arrives.
       							menuStageMoveType = 1;
       							allMapPosPrevIndex = allMapPosIndex;
       							allMapPosIndex = (byte) j;
       							menuVariableImage[5].disable();
       							menuString[4].disable();
       						}
       						break;
       					}
       				}
       	    	}
       			// This break leaves the scene switch, so touch is not re-enabled and the stage
       			// name rects are not run on this frame. The move animation below still runs.
       			if(menuButtonRect[2].run(this, true)){//プレイヤーキャラ
       				menuRunSceneKind = 4;
					menuRectFlag[0] = true;
					menuVariableImage[7].enable();
     				menuButtonRect[3].enable();
         			setBoosterStringMenu(9,11,13);
					break;
       			}
       			if(m_stageButtonTouchFlag){
       				gSys.enableTouch();
       			}
       			// Stage name rects are 16 to 16+stageSelectLength-1, and their item ID is the
       			// stage table row. Only the first one that reports a touch is handled. No label is
       			// shown for the current stage.
       			for(i=16;i<stageSelectLength+16;i++){
           			if(menuButtonRect[i].run(this, true)){
           				int m_stageSelectIndex = menuButtonRect[i].getItemID();
           				if(allMapPosIndex != m_stageSelectIndex){
           	    			menuVariableImage[11].enable();
                   			menuString[20].enable();

               				int m_strWidth = g.stringWidth(setStageDataString[m_stageSelectIndex][0], 24);
               		    	
               				// The label is centred over the rect, 40 px wider than the text, and
               				// kept 15 px inside both screen edges. It moves down to 55 above the
               				// rect if it would overlap the header. Example: centre 100 and width
               				// 240 give 100-120 < 15, so x becomes 135.
               				int m_areaNameX = menuButtonRect[i].drawX + (menuButtonRect[i].rectWidth >> 1) + 0;
               				int m_areaNameY = menuButtonRect[i].drawY - 150 + 65;
               				int m_areaNameW = m_strWidth + 40;
               				int m_areaNameH = sysImage[34].height;
               				if(m_areaNameX - (m_areaNameW >> 1) < 15){
               					m_areaNameX = (m_areaNameW >> 1) + 15;
               				}
               				if(m_areaNameX + (m_areaNameW >> 1) > g.screenWidth - 15){
               					m_areaNameX = g.screenWidth - 15 - (m_areaNameW >> 1);
               				}
               				if(m_areaNameY < menuVariableImage[4].drawY + menuVariableImage[4].imageHeightSize + 15){
               					m_areaNameY = menuButtonRect[i].drawY - 55;
               				}
               				// changeData takes x relative to the screen centre, hence the half
               				// screen width subtracted.
               				menuVariableImage[11].changeData(this, m_areaNameX - (g.screenWidth >> 1), m_areaNameY, 1, (short) m_areaNameW, (short) m_areaNameH);
               			
               				menuString[20].changeString(this, setStageDataString[m_stageSelectIndex][0]);
               				menuString[20].drawX = (short) (menuVariableImage[11].drawX + (menuVariableImage[11].imageWidthSize >> 1));
               				menuString[20].drawY = (short) (menuVariableImage[11].drawY + (menuVariableImage[11].imageHeightSize >> 1));
           				}
           				break;
           			}
           		}
       			break;
       		case 1:		// ステージ詳細
       				menuVariableImage[8].disable();
       				menuImageState[83] = false;
       				menuString[15].disable();
					menuVariableImage[9].disable();
					menuString[16].disable();
       				// The monster and material bubbles are hidden each frame and shown only while
       				// their source reports a touch. The first monster icon hit wins.
       				for(i=0;i<8;i++){
               			if(menuButtonRect[i+4].run(this, true)){
               				menuVariableImage[8].enable();
               				menuImageState[83] = true;
               				menuString[15].enable();
               				int m_x = menuButtonRect[i+4].drawX + (menuButtonRect[i+4].rectWidth >> 1) - (g.screenWidth >> 1);
               				int m_y = menuButtonRect[i+4].drawY;
               				
               				menuString[15].changeString(this, gMosList.name[stageSelectEnemyIndex[i]]);
               				// The element icon kind is elementType + 1, tagged with 0x400. The
               				// bubble width is the icon width plus the name width plus 30.
               				menuImageKind[83] = (short) (gMosList.elementType[stageSelectEnemyIndex[i]] + 1 | 0x400);
               				menuVariableImage[8].changeData(this, m_x, m_y - 80, 1, (short) (menuImageScaleW[83] + menuString[15].strWidth + 30), (short) sysImage[34].height);
               				menuImageX[83] = (short) (menuVariableImage[8].drawX + 5);
               				menuImageY[83] = (short) (menuVariableImage[8].drawY + (menuVariableImage[8].imageHeightSize >> 1));
               				menuString[15].drawX = (short) (menuImageX[83] + menuImageScaleW[83] + 10);
               				menuString[15].drawY = (short) (menuVariableImage[8].drawY + (menuVariableImage[8].imageHeightSize >> 1));
               				break;
               			}
           			}
       				// -1 and -2 mean no cell was picked. Otherwise the low 12 bits give the cell,
       				// laid out 8 per row in 72 px steps from a 13 px inset, plus the scroll
       				// offset. Example: cell 10 is column 2, row 1.
       				int m_touchKind = menuList[0].run(this, true);
       				if(m_touchKind != -1 && m_touchKind != -2){
       					menuVariableImage[9].enable();
       					menuString[16].enable();
       					m_touchKind &= 0xfff;
       					int m_materialIndex = menuList[0].getListItemID(m_touchKind);
       					int m_divW = m_touchKind % 8;
       					int m_divH = m_touchKind / 8;
       					
       					int m_x = menuVariableImage[2].drawX + 13 + m_divW * 72 + (sysImage[8].width >> 1);
       					int m_y = menuVariableImage[2].drawY + 13 + m_divH * 72 + menuList[0].getScrollY();

       					menuString[16].changeString(this, gMaterialList.name[m_materialIndex]);
               				menuVariableImage[9].changeData(this, m_x - (g.screenWidth >> 1), m_y - 80, 1, (short) (menuString[16].strWidth + 30), (short) sysImage[34].height);
		       			menuString[16].drawX = (short) (m_x);
		           		menuString[16].drawY = (short) (menuVariableImage[9].drawY + (menuVariableImage[9].imageHeightSize >> 1));
       					menuList[0].setRunAfterInitFlag(false);
       					// Leaves the scene switch, so a material tap skips the back, sortie and
       					// other button checks on this frame.
       					break;
       				}
       				boolean m_backButtonFlag = false;
       				if(PUSH_BACK()){
       					m_backButtonFlag = true;
       					playSE(1);
       				}
       				// With || and the else-if chain, each later button's run is called only when
       				// every earlier test came back false on this frame.
       				if(menuButton[0].run(this,true) || menuButton[3].run(this,true) || m_backButtonFlag){
       					menuRunSceneKind = 0;
       					menuRectFlag[0] = false;
       					for(i=0;i<4;i++) menuVariableImage[i].disable();
       					for(i=0;i<4;i++) menuButton[i+3].disable();
       					for(i=0;i<8;i++) menuButtonRect[i+4].disable();
           				for(i=0;i<19;i++) menuImageState[i+47] = false;
           				for(i=0;i<16;i++) menuImageState[i+67] = false;
           				for(i=0;i<3;i++) menuString[i].disable();
           				menuString[5].disable();
           				menuList[0].disable();
           		        menuVariableImage[8].disable();
           		        menuImageState[83] = false;
           		        menuString[15].disable();
           				menuVariableImage[9].disable();
           				menuString[16].disable();
           		       	menuButtonRect[12].disable();
           		       	menuButtonRect[13].disable();
           				break;
       				}else if(menuButton[4].run(this,true)){//出撃
       					menuRunSceneKind = 5;
       					menuRectFlag[1] = true;
       					menuVariableImage[10].enable();
       		       		menuButtonRect[14].enable();
       		       		menuButtonRect[15].enable();
       		       		menuString[18].enable();
       		       		menuString[19].enable();
       		       		
       		       		// sysSaveData[4] picks the text: 0 gives Chinese and 1 English. Any other
       		       		// value leaves the previous strings in place.
       		       		switch(sysSaveData[4]){
       	    			case 0:
       	    				menuButtonRect[14].linkString[0].changeString(this, "开始");
       	    				menuString[18].changeString(this, "战斗开始");
       	    				break;
       	    			case 1:
       	    				menuButtonRect[14].linkString[0].changeString(this, "Start");
       	    				menuString[18].changeString(this, "You are about to start a battle.");
       	    				break;
       	    			}
       					menuRectFlag[0] = false;
       					break;
       				}else if(menuButton[5].run(this,true)){
       					// Continuous auto-battle takes tickets from saveDataBillingItem[2]. With
       					// none left, scene 3 offers the shop instead.
       					if(saveDataBillingItem[2] > 0){
       						menuRunSceneKind = 2;
       						menuRectFlag[0] = false;
       						menuRectFlag[1] = true;
       						menuVariableImage[6].enable();
       						menuButtonRect[0].enable();
       						menuButtonRect[1].enable();
       						menuString[6].enable();
       						menuString[7].enable();
       						menuString[8].enable();
       						menuString[17].enable();
       						menuImageState[66] = true;
       						switch(sysSaveData[4]){
       	    				case 0:
       	    					menuButtonRect[0].linkString[0].changeString(this, "开始");
       	    					menuString[6].changeString(this, "要开始连续自动战斗吗？");
       	    					menuString[7].changeString(this, "过关后消费１枚券、");
       	   					menuString[17].changeString(this, "重复进行自动战斗");
       	   					menuString[8].changeString(this, "× " + saveDataBillingItem[2]);
       	    					break;
       	    				case 1:
       	    					menuButtonRect[0].linkString[0].changeString(this, "Start");
       	    					menuString[6].changeString(this, "Start Continuous Auto-Battle?");
       	    					menuString[7].changeString(this, "When a battle is cleared, one ticket will be used,");
       	    					menuString[17].changeString(this, "and battle will be repeated automatically.");
       	    					menuString[8].changeString(this, "× " + saveDataBillingItem[2]);
       	    					break;
       	    				}
       						break;
       					}
						menuRunSceneKind = 3;
						menuRectFlag[0] = false;
						menuRectFlag[1] = true;
						menuVariableImage[6].enable();
						menuButtonRect[0].enable();
						menuButtonRect[1].enable();
						menuString[6].enable();
						menuString[7].enable();
       		       		switch(sysSaveData[4]){
       	    			case 0:
       	    				menuButtonRect[0].linkString[0].changeString(this, "移动");
       	    				menuString[6].changeString(this, "卷不够");
       	    				menuString[7].changeString(this, "要前往商店吗？");
       	    				break;
       	    			case 1:
       	    				menuButtonRect[0].linkString[0].changeString(this, "Move");
       	    				menuString[6].changeString(this, "You don't have enough tickets.");
       	    				menuString[7].changeString(this, "Do you want to go to the shop?");
       	    				break;
       	    			}
       					// Scene 3 shares the dialog with scene 2, so the extra line used there is
       					// cleared. The ticket count string 8 is not enabled here.
       					menuString[17].changeString(this, "");
       					break;
       				}else if(menuButton[6].run(this,true)){
       					// ボタン6が押されたときは何もしない
       				}else if(menuButtonRect[12].run(this,true)){
       					menuRunSceneKind = 6;
       					menuRectFlag[1] = true;
       					menuVariableImage[10].enable();
       		       		menuButtonRect[14].enable();
       		       		menuButtonRect[15].enable();
       		       		menuString[18].enable();
       		       		menuString[19].enable();
       		       		switch(sysSaveData[4]){
       	    			case 0:
       	    				menuButtonRect[14].linkString[0].changeString(this, "移动");
       	    				menuString[18].changeString(this, "跳转至角色能力值界面");
       	    				break;
       	    			case 1:
       	    				menuButtonRect[14].linkString[0].changeString(this, "Move");
       	    				menuString[18].changeString(this, "Move to the status screen.");
       	    				break;
       	    			}
       					menuRectFlag[0] = false;
       					break;
       				}else if(menuButtonRect[13].run(this,true)){
       					menuRunSceneKind = 7;
       					menuRectFlag[1] = true;
       					menuVariableImage[10].enable();
       		       		menuButtonRect[14].enable();
       		       		menuButtonRect[15].enable();
       		       		menuString[18].enable();
       		       		menuString[19].enable();
       		       		switch(sysSaveData[4]){
       	    			case 0:
       	    				menuButtonRect[14].linkString[0].changeString(this, "移动");
       	    				menuString[18].changeString(this, "跳转至魔法书界面");
       	    				break;
       	    			case 1:
       	    				menuButtonRect[14].linkString[0].changeString(this, "Move");
       	    				menuString[18].changeString(this, "Move to the Grimoire screen.");
       	    				break;
       	    			}
       					menuRectFlag[0] = false;
       					break;
       				}
       			break;
       		case 2:
       			boolean m_checkFlag = false;
       		    // A touch anywhere keeps menuRunTouchFlag set. On the first frame it stops,
       		    // m_checkFlag marks a tap. A tap that ends inside the dialog frame is dropped, so
       		    // only taps outside it, or the back key, dismiss.
       		    if(gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
       		    	menuRunTouchFlag = true;
       		    }else if(menuRunTouchFlag){
       		    	m_checkFlag = true;
       		    	menuRunTouchFlag = false;
       		    }
       		    if(m_checkFlag){
       		    	menuRunTouchVector.sub(LEFT_X, TOP_Y);
       		    	if(menuRunTouchVector.x <= menuVariableImage[6].drawX + menuVariableImage[6].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[6].drawX && menuRunTouchVector.y <= menuVariableImage[6].drawY + menuVariableImage[6].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[6].drawY){
       		    		m_checkFlag = false;
       		    	}
       		    }
       			if(PUSH_BACK()) m_checkFlag = true;
       			if(menuButton[0].run(this,true) || menuButtonRect[1].run(this,true) || m_checkFlag){
           			menuRunSceneKind = 1;
           			// The sound is skipped while touch input is disabled, but the dialog still
           			// closes.
           			if(!gSys.isEnableTouch) m_checkFlag = false;
        			if(m_checkFlag) playSE(1);
       				menuRectFlag[0] = true;
       				menuRectFlag[1] = false;
       				menuVariableImage[6].disable();
       				menuButtonRect[0].disable();
       				menuButtonRect[1].disable();
       				menuString[6].disable();
       				menuString[7].disable();
       				menuString[8].disable();
       				menuString[17].disable();
       				menuImageState[66] = false;
       				break;
       			}else if(menuButtonRect[0].run(this,true)){
       				t[1] = 28;
           			// セーブ
        			saveDataHajun[55] = setStageData[allMapPosIndex][1];
        			saveDataHajun[17] = 0;
        			saveDataHajun[18] = 100;
        			saveDataHajun[19] = -1;
        			saveDataHajun[20] = -1;
        			saveDataHajun[21] = -1;
        			saveDataHajun[22] = -1;
        			saveDataHajun[23] = -1;
        			saveDataHajun[24] = -1;
        			saveDataHajun[25] = -1;
        			saveDataHajun[26] = -1;
        			saveDataHajun[27] = 0;
        			saveDataHajun[28] = 0;
        			saveDataHajun[29] = 0;
        			saveDataHajun[30] = 0;
        			saveDataHajun[31] = 0;
        			saveDataHajun[32] = 0;
        			saveDataHajun[33] = 0;
        			saveDataHajun[34] = 0;
           			saveDataHajun[51] = 0;
           			saveDataHajun[52] = 0;
           			saveDataHajun[56] = 0;
           			
           			autoBattleFlag = true;
            		autoBattleTextNextCount = 0;
            		autoBattleSysTextCount = 0;
           			gServa.runVoid();
        			getItemInit();
           			setAutoSaveFlag(0);
           			// Unlike the single sortie in case 5, this path also saves at once (file 4,
           			// kind 3) and turns suspend off.
           			saveGameData(4, 3);
           			act.suspendDisable();
       			}
       			break;
       		case 3:
       			m_checkFlag = false;
       		    if(gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
       		    	menuRunTouchFlag = true;
       		    }else if(menuRunTouchFlag){
       		    	m_checkFlag = true;
       		    	menuRunTouchFlag = false;
       		    }
       		    if(m_checkFlag){
       		    	menuRunTouchVector.sub(LEFT_X, TOP_Y);
       		    	if(menuRunTouchVector.x <= menuVariableImage[6].drawX + menuVariableImage[6].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[6].drawX && menuRunTouchVector.y <= menuVariableImage[6].drawY + menuVariableImage[6].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[6].drawY){
       		    		m_checkFlag = false;
       		    	}
       		    }
       			if(PUSH_BACK()) m_checkFlag = true;
       			
       			// Confirm is tested before dismissal and returns immediately, handing over to
       			// scene 15 with a fresh menu init.
       			if(menuButtonRect[0].run(this,true)){
       				menuInitFlag = true;
               		menuSceneKind = 15;
               		bgChangeKind = 0;
                    return;
        		}else if(menuButton[0].run(this,true) || menuButtonRect[1].run(this,true) || m_checkFlag){
        			menuRunSceneKind = 1;
           			if(!gSys.isEnableTouch) m_checkFlag = false;
        			if(m_checkFlag) playSE(1);
       				menuRectFlag[0] = true;
       				menuRectFlag[1] = false;
       				menuVariableImage[6].disable();
       				menuButtonRect[0].disable();
       				menuButtonRect[1].disable();
       				menuString[6].disable();
       				menuString[7].disable();
       				break;
       			}
       			break;
       		case 4:
       			// The booster strings are refreshed every frame while the panel is open. Only rect
       			// 3 or a tap outside the panel closes it, and it returns to the map (scene 0), not
       			// the detail view.
       			setBoosterStringMenu(9,11,13);
           		m_checkFlag = false;
           	    if(gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
           	    	menuRunTouchFlag = true;
           	    }else if(menuRunTouchFlag){
           	    	m_checkFlag = true;
           	    	menuRunTouchFlag = false;
           	    }
           	    if(m_checkFlag){
           	    	menuRunTouchVector.sub(LEFT_X, TOP_Y);
           	    	if(menuRunTouchVector.x <= menuVariableImage[7].drawX + menuVariableImage[7].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[7].drawX && menuRunTouchVector.y <= menuVariableImage[7].drawY + menuVariableImage[7].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[7].drawY){
           	    		m_checkFlag = false;
           	    	}
           	    }
       			if(menuButtonRect[3].run(this,true) || m_checkFlag){
       				menuRunSceneKind = 0;
           			if(!gSys.isEnableTouch) m_checkFlag = false;
        			if(m_checkFlag) playSE(1);
       				menuRectFlag[0] = false;
       		        menuVariableImage[7].disable();
       				for(i=0;i<6;i++) menuString[i+9].disable();
       	           	menuButtonRect[3].disable();
       			}
       			break;
       		case 5:
           		m_checkFlag = false;
           	    if(gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
           	    	menuRunTouchFlag = true;
           	    }else if(menuRunTouchFlag){
           	    	m_checkFlag = true;
           	    	menuRunTouchFlag = false;
           	    }
           	    if(m_checkFlag){
           	    	menuRunTouchVector.sub(LEFT_X, TOP_Y);
           	    	if(menuRunTouchVector.x <= menuVariableImage[10].drawX + menuVariableImage[10].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[10].drawX && menuRunTouchVector.y <= menuVariableImage[10].drawY + menuVariableImage[10].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[10].drawY){
           	    		m_checkFlag = false;
           	    	}
           	    }
           		if(PUSH_BACK()) m_checkFlag = true;
           		if(menuButtonRect[14].run(this,true)){
           			t[1] = 28;
       				// セーブ
           			saveDataHajun[55] = setStageData[allMapPosIndex][1];
           			saveDataHajun[17] = 0;
           			saveDataHajun[18] = 100;
           			saveDataHajun[19] = -1;
           			saveDataHajun[20] = -1;
           			saveDataHajun[21] = -1;
           			saveDataHajun[22] = -1;
           			saveDataHajun[23] = -1;
           			saveDataHajun[24] = -1;
           			saveDataHajun[25] = -1;
           			saveDataHajun[26] = -1;
           			saveDataHajun[27] = 0;
           			saveDataHajun[28] = 0;
           			saveDataHajun[29] = 0;
           			saveDataHajun[30] = 0;
           			saveDataHajun[31] = 0;
           			saveDataHajun[32] = 0;
           			saveDataHajun[33] = 0;
           			saveDataHajun[34] = 0;
           			saveDataHajun[51] = 0;
           			saveDataHajun[52] = 0;
           			saveDataHajun[56] = 0;
           			// A single sortie: the same slot reset as auto-battle but with autoBattleFlag
           			// off, and no immediate save.
           			autoBattleFlag = false;
               		gServa.runVoid();
            		getItemInit();
           			setAutoSaveFlag(0);
           			break;
           		}else if(menuButton[0].run(this,true) || menuButtonRect[15].run(this,true) || m_checkFlag){
           			menuRunSceneKind = 1;
           			if(!gSys.isEnableTouch) m_checkFlag = false;
           			if(m_checkFlag) playSE(1);
        			menuRectFlag[0] = true;
        			menuRectFlag[1] = false;
           			menuVariableImage[10].disable();
           			menuButtonRect[14].disable();
           			menuButtonRect[15].disable();
           			menuString[18].disable();
           			menuString[19].disable();
           			break;
           		}
       			break;
       		case 6:
           		m_checkFlag = false;
           	    if(gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
           	    	menuRunTouchFlag = true;
           	    }else if(menuRunTouchFlag){
           	    	m_checkFlag = true;
           	    	menuRunTouchFlag = false;
           	    }
           	    if(m_checkFlag){
           	    	menuRunTouchVector.sub(LEFT_X, TOP_Y);
           	    	if(menuRunTouchVector.x <= menuVariableImage[10].drawX + menuVariableImage[10].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[10].drawX && menuRunTouchVector.y <= menuVariableImage[10].drawY + menuVariableImage[10].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[10].drawY){
           	    		m_checkFlag = false;
           	    	}
           	    }
           		if(PUSH_BACK()) m_checkFlag = true;
           		// Opens the status screen (menu scene 1). The current background and stage are
           		// stored in the stageSelectBack fields and statusPrev is set to 19.
           		if(menuButtonRect[14].run(this,true)){
           			menuInitFlag = true;
               		menuSceneKind = 1;

               		statusPrev = 19;
               		stageSelectBackImageKind = bgKind;
               		bgChangeKind = 0;
           			stageSelectBackPos = allMapPosIndex;
           			break;
           		}else if(menuButton[0].run(this,true) || menuButtonRect[15].run(this,true) || m_checkFlag){
           			menuRunSceneKind = 1;
           			if(!gSys.isEnableTouch) m_checkFlag = false;
           			if(m_checkFlag) playSE(1);
        			menuRectFlag[0] = true;
        			menuRectFlag[1] = false;
           			menuVariableImage[10].disable();
           			menuButtonRect[14].disable();
           			menuButtonRect[15].disable();
           			menuString[18].disable();
           			menuString[19].disable();
           			break;
           		}
       			break;
       		case 7:
           		m_checkFlag = false;
           	    if(gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
           	    	menuRunTouchFlag = true;
           	    }else if(menuRunTouchFlag){
           	    	m_checkFlag = true;
           	    	menuRunTouchFlag = false;
           	    }
           	    if(m_checkFlag){
           	    	menuRunTouchVector.sub(LEFT_X, TOP_Y);
           	    	if(menuRunTouchVector.x <= menuVariableImage[10].drawX + menuVariableImage[10].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[10].drawX && menuRunTouchVector.y <= menuVariableImage[10].drawY + menuVariableImage[10].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[10].drawY){
           	    		m_checkFlag = false;
           	    	}
           	    }
           		if(PUSH_BACK()) m_checkFlag = true;
           		if(menuButtonRect[14].run(this,true)){
           			menuInitFlag = true;
               		menuSceneKind = 6;
               		// The grimoire images come from the five monster IDs in saveDataHajun[12..16],
               		// converted to gMosList indices.
               		for(j=0;j<5;j++){
               			menuGrimoireImageKind[j] = gMosList.getIndex(saveDataHajun[j+12]);
               		}
               		grimoirePrev = 19;
               		stageSelectBackImageKind = bgKind;
               		bgChangeKind = 0;
           			stageSelectBackPos = allMapPosIndex;
           			break;
           		}else if(menuButton[0].run(this,true) || menuButtonRect[15].run(this,true) || m_checkFlag){
           			menuRunSceneKind = 1;
           			if(!gSys.isEnableTouch) m_checkFlag = false;
           			if(m_checkFlag) playSE(1);
        			menuRectFlag[0] = true;
        			menuRectFlag[1] = false;
           			menuVariableImage[10].disable();
           			menuButtonRect[14].disable();
           			menuButtonRect[15].disable();
           			menuString[18].disable();
           			menuString[19].disable();
           			break;
           		}
       			break;
       		}
    		// Map positions are kept at half scale: (x + 50) >> 1, since + binds tighter than >>.
    		// The step is a fifth of the whole trip, so the marker arrives in about five frames.
    		// Example: previous column 2 = 100 and new = 300 give a start of 75, a goal of 175 and
    		// a step of 20 per frame.
    		switch(menuStageMoveType){
    		case 1:
				int m_goalX = setStageData[allMapPosIndex][2] + 50 >> 1;
				int m_goalY = setStageData[allMapPosIndex][3] + 15 >> 1;
				int m_x = m_goalX;
				int m_y = m_goalY;
				Vector2 m_vec = new Vector2(m_x, m_y);
				m_vec.sub(setStageData[allMapPosPrevIndex][2] + 50 >> 1, setStageData[allMapPosPrevIndex][3] + 15 >> 1);
				m_vec.div(5.0f);
				menuAnimeDrawX[0] += m_vec.x;
				menuAnimeDrawY[0] += m_vec.y;
				
				// Clamp only on the axis that is moving, so an overshoot on the last step lands
				// exactly on the goal. Arrival is tested on the int-truncated values.
				if(m_vec.x > 0){
					if(menuAnimeDrawX[0] > m_goalX) menuAnimeDrawX[0] = m_goalX;
				}else if(m_vec.x < 0){
					if(menuAnimeDrawX[0] < m_goalX) menuAnimeDrawX[0] = m_goalX;
				}
				if(m_vec.y > 0){
					if(menuAnimeDrawY[0] > m_goalY) menuAnimeDrawY[0] = m_goalY;
				}else if(m_vec.y < 0){
					if(menuAnimeDrawY[0] < m_goalY) menuAnimeDrawY[0] = m_goalY;
				}

				m_x = (int) menuAnimeDrawX[0];
				m_y = (int) menuAnimeDrawY[0];
				if(m_x == m_goalX && m_y == m_goalY){
					menuStageMoveType = 0;
	       			menuVariableImage[5].enable();
	       			menuString[4].enable();

	       			int m_strWidth = g.stringWidth(setStageDataString[allMapPosIndex][0], 24);
	       	    	
	       			// The label uses full-scale coordinates again (half value * 2). It sits 150
	       			// above the marker, or at the marker's own height if that would overlap the
	       			// header frame menuVariableImage[4].
	       			int m_areaNameX = (int) (menuAnimeDrawX[0] * 2 + 0);
	       			int m_areaNameY = (int) (menuAnimeDrawY[0] * 2) - 150;
	       			int m_areaNameW = m_strWidth + 40;
	       			int m_areaNameH = sysImage[34].height;
	       			if(m_areaNameX - (m_areaNameW >> 1) < 15){
	       				m_areaNameX = (m_areaNameW >> 1) + 15;
	       			}
	       			if(m_areaNameX + (m_areaNameW >> 1) > g.screenWidth - 15){
	       				m_areaNameX = g.screenWidth - 15 - (m_areaNameW >> 1);
	       			}
	       			if(m_areaNameY < menuVariableImage[4].drawY + menuVariableImage[4].imageHeightSize + 15){
	       				m_areaNameY = (int) (menuAnimeDrawY[0] * 2);
	       			}
	       			menuVariableImage[5].changeData(this, m_areaNameX - (g.screenWidth >> 1), m_areaNameY, 1, (short) m_areaNameW, (short) m_areaNameH);
	       		
	       			menuString[4].changeString(this, setStageDataString[allMapPosIndex][0]);
	       			menuString[4].drawX = (short) (menuVariableImage[5].drawX + (menuVariableImage[5].imageWidthSize >> 1));
	       			menuString[4].drawY = (short) (menuVariableImage[5].drawY + (menuVariableImage[5].imageHeightSize >> 1));
       			}
    			break;
    		}
    		break;
    	// Hides every stage-select element, including the stage buttons and rects, the marker
    	// animation and menuImageState 85 to 104.
    	case 0:
			menuVariableImage[11].disable();
			menuString[20].disable();
			for(i=0;i<4;i++){
				menuImageState[i] = false;
				menuImageState[i+4] = false;
				for(j=0;j<8;j++) menuImageState[j+9+i*8] = false;
			}

			menuImageState[8] = false;
			menuButton[1].disable();
			for(i=0;i<6;i++) menuImageState[i+41] = false;
			menuImageState[84] = false;

			for(i=0;i<stageSelectLength;i++) {
				menuButton[7+i].disable();
				menuButtonRect[16+i].disable();
			}
       		menuButton[2].disable();

       		menuAnimeState[0] = false;
       		menuRectFlag[0] = false;
       		for(i=0;i<4;i++) menuVariableImage[i].disable();
       		for(i=0;i<4;i++) menuButton[i+3].disable();
       		for(i=0;i<8;i++) menuButtonRect[i+4].disable();
			for(i=0;i<19;i++) menuImageState[i+47] = false;
			for(i=0;i<16;i++) menuImageState[i+67] = false;
			for(i=0;i<3;i++) menuString[i].disable();
			menuString[5].disable();
			menuList[0].disable();
            menuButton[0].disable();
           	menuButtonRect[12].disable();
           	menuButtonRect[13].disable();

			menuVariableImage[5].disable();
			menuString[4].disable();
			menuVariableImage[4].disable();
			menuString[3].disable();

			menuRectFlag[1] = false;
			menuVariableImage[6].disable();
			menuButtonRect[0].disable();
			menuButtonRect[1].disable();
			menuString[6].disable();
			menuString[7].disable();
			menuString[8].disable();
			menuString[17].disable();
			menuImageState[66] = false;

           	menuButtonRect[2].disable();

			menuVariableImage[8].disable();
			menuImageState[83] = false;
			menuString[15].disable();
			menuVariableImage[9].disable();
			menuString[16].disable();
			
			for(i=0;i<20;i++) menuImageState[i+85] = false;
			menuVariableImage[10].disable();
          	menuButtonRect[14].disable();
          	menuButtonRect[15].disable();
          	menuString[18].disable();
          	menuString[19].disable();

    		break;
    	// Same as case 0 but leaves the stage buttons and rects, the marker animation and
    	// menuImageState 85 to 104 untouched.
    	case 1:
			menuVariableImage[11].disable();
			menuString[20].disable();
			for(i=0;i<4;i++){
				menuImageState[i] = false;
				menuImageState[i+4] = false;
				for(j=0;j<8;j++) menuImageState[j+9+i*8] = false;
			}

			menuImageState[8] = false;
			menuButton[1].disable();
			for(i=0;i<6;i++) menuImageState[i+41] = false;
			menuImageState[84] = false;
       		menuButton[2].disable();

       		menuRectFlag[0] = false;
       		for(i=0;i<4;i++) menuVariableImage[i].disable();
       		for(i=0;i<4;i++) menuButton[i+3].disable();
       		for(i=0;i<8;i++) menuButtonRect[i+4].disable();
			for(i=0;i<19;i++) menuImageState[i+47] = false;
			for(i=0;i<16;i++) menuImageState[i+67] = false;
			for(i=0;i<3;i++) menuString[i].disable();
			menuString[5].disable();
			menuList[0].disable();
            menuButton[0].disable();
           	menuButtonRect[12].disable();
           	menuButtonRect[13].disable();

			menuVariableImage[5].disable();
			menuString[4].disable();
			menuVariableImage[4].disable();
			menuString[3].disable();

			menuRectFlag[1] = false;
			menuVariableImage[6].disable();
			menuButtonRect[0].disable();
			menuButtonRect[1].disable();
			menuString[6].disable();
			menuString[7].disable();
			menuString[8].disable();
			menuString[17].disable();
			menuImageState[66] = false;

           	menuButtonRect[2].disable();

			menuVariableImage[8].disable();
			menuImageState[83] = false;
			menuString[15].disable();
			menuVariableImage[9].disable();
			menuString[16].disable();

			menuVariableImage[10].disable();
          	menuButtonRect[14].disable();
          	menuButtonRect[15].disable();
          	menuString[18].disable();
          	menuString[19].disable();

    		break;
    	// Leaves the menu exactly as it is and processes no input.
    	case 2:
    		break;
    	}
    }
}
