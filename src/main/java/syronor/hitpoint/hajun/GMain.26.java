package syronor.hitpoint.hajun;
import android.content.Context;
import android.os.Vibrator;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

/**
 * ゲーム本体のMainクラス
 */
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader{
	public int t[];
	private boolean menuRunTouchFlag; 	//メニュー内用のタッチフラグ
	private GButton resultButton[];		//戦闘勝利リザルト画面用のボタン
	/**
	 * 戦闘勝利リザルト画面の共通動作
	 */
	private void resultMain(){
		// Only the first matching state runs each frame: star animation, then monster display,
		// then auto battle, then the ad check, then the result screen or the menu dialog.
		if(resultRankFlag){
			//星アニメーション中
			resultStarCount++;
			// Once every star before the rank is shown, 5 more frames pass, then the animation
			// ends and the phone vibrates for 500 ms if saveDataSystem[6] is 1.
			if(resultStarKind==resultRank){
				//ランク付アニメ
				if(resultStarCount==5){
					resultRankFlag = false;
					//振動
					if(saveDataSystem[6]==1){
						Vibrator m_vibrator = (Vibrator)act.getSystemService(Context.VIBRATOR_SERVICE);
						m_vibrator.vibrate(500);
					}
				}
			}else{
				boolean m_flag=false;
				short m_alpha = 0,m_scale = 100,m_rotate = 0;
				if(resultStarCount==5){
					//点灯
					m_flag = true;
					m_alpha = 0;
					m_scale = 500;
					m_rotate = 0;
				}else if(resultStarCount>5&&resultStarCount<16){
					//サイズ調整
					int m_count = resultStarCount-5;
					m_flag = true;
					// Over frames 6 to 15 the star fades in, shrinks and spins. At m_count 3,
					// alpha is 78, scale 380 and rotate 324. At m_count 4, rotate is 432, which
					// drops to 72.
					m_alpha = (short)(m_count*26);
					m_scale = (short)(500-m_count*40);
					m_rotate = (short)((m_count*36)*3);
					if(m_alpha>255){
						m_alpha=255;
					}
					if(m_scale<100){
						m_scale=100;
					}
					if(m_rotate>=360){
						m_rotate-=360;
					}
				}else if(resultStarCount==16){
					playSE(5);
					// The next star restarts at -10, so it lights 15 frames later. Until then the
					// switch below writes the default values with the flag off.
					resultStarCount=-10;
					resultStarKind++;
					if(resultStarKind==resultRank){
						return;
					}else{
						return;
					}
				}
				// Only star kinds 0 to 2 store values. Any other kind changes nothing.
				switch(resultStarKind){
				case 0:
					resultStarFlag_0 = m_flag;
					resultStarAlpha_0 = m_alpha;
					resultStarScale_0 = m_scale;
					resultStarRotate_0 = m_rotate;
					break;
				case 1:
					resultStarFlag_1 = m_flag;
					resultStarAlpha_1 = m_alpha;
					resultStarScale_1 = m_scale;
					resultStarRotate_1 = m_rotate;
					break;
				case 2:
					resultStarFlag_2 = m_flag;
					resultStarAlpha_2 = m_alpha;
					resultStarScale_2 = m_scale;
					resultStarRotate_2 = m_rotate;
					break;
				}
			}
		}else if(resultServantFlag){
			//使役モンスター表示中
			resultEnemyAnimeTimer++;
			// When animeMath returns false, the timer resets so the monster animation loops.
			if(!gEnemy.getAnime(gMosList.xml[resultServantIndex]).animeMath(0,(int)resultEnemyAnimeTimer)){
				resultEnemyAnimeTimer=0;
			}
			if(resultServantWaitFlag){
				//待機中
				resultServantCount++;
				// This counter repeats every 45 frames while waiting for a tap.
				if(resultServantCount==45){
					resultServantCount = 0;
				}
				// The action happens when the finger is lifted, not when it touches.
				// menuRunTouchFlag holds the touch from earlier frames.
				if(gSys.checkTouch()){
					menuRunTouchFlag = true;
				}else{
					if(menuRunTouchFlag){
						resultServantCount = 0;
						resultServantWaitFlag = false;
					}
					menuRunTouchFlag = false;
				}
			}else if(resultServantWaitFlag2){
				resultServantCount++;
				if(resultServantCount>=10){
					resultServantCount=0;
					resultServantWaitFlag2=false;
				}
			}else{
				boolean m_checkFlag = false;
				// Catches a touch anywhere in a large area and keeps its position for the window
				// test below.
				if(gSys.checkTouchRectPosition(-512, -512, 2014, 2014, resultTouchVector)){
					menuRunTouchFlag = true;
				}else{
					if(menuRunTouchFlag){
						m_checkFlag = true;
						menuRunTouchFlag = false;
					}
				}
				if(m_checkFlag){
					// The release point is shifted by LEFT_X and TOP_Y, then tested against window
					// 3. A release inside the window does not close it.
					resultTouchVector.sub(LEFT_X,TOP_Y);
					if(resultTouchVector.x<=resultWindow[3].drawX+resultWindow[3].imageWidthSize&&resultTouchVector.x>=resultWindow[3].drawX&&resultTouchVector.y<=resultWindow[3].drawY+resultWindow[3].imageHeightSize&&resultTouchVector.y>=resultWindow[3].drawY){
						m_checkFlag = false;
					}
				}
				if(resultButton[7].run(this, true)||m_checkFlag){
					//終了
					resultServantFlag = false;
					// Finds the next grimoire entry after this one whose slot 7 is not zero. If
					// there is none, the display ends.
					int m_count = resultServantIndex+1;
					resultServantIndex = -1;
					// No sound plays if touch is disabled.
					if(!gSys.isEnableTouch){
						m_checkFlag = false;
					}
					if(m_checkFlag){
						playSE(0);
					}
					for(int i=m_count;i<129;i++){
						if(saveDataGrimoire[i][7]!=0){
							//次へ
							resultServantIndex = (short)i;
							resultServantWaitFlag2 = true;
							resultServantCount = 0;
							break;
						}
					}
					if(resultServantIndex!=-1){
						resultServantFlag = true;
						return;
					}
				}
			}
		}else if(autoBattleFlag){
			autoBattleCount++;
			// The stop button is ignored for the first 15 frames. If nobody stops it, the next
			// auto battle starts at frame 164.
			if(autoBattleCount>15&&resultButton[8].run(this, true)){
				autoBattleFlag=false;
				act.suspendEnable();
			}else if(autoBattleCount==82*2){
				//自動戦闘続行
				resultMenuType = 5;
				boolean m_breakFlag = false;
				// Finds the first row whose entries 1 to 5 hold the current point, then moves back
				// to that row's entry 0. If no row matches, the value stays the same.
				for(int i=0;i<32;i++){
					for(int j=1;j<6;j++){
						if(saveDataHajun[55]==setMapLinkData[i][j]){
							//前の分岐点セット
							saveDataHajun[55] = setMapLinkData[i][0];
							m_breakFlag = true;
							setAutoSaveFlag(0);
							break;
						}
					}
					if(m_breakFlag){
						break;
					}
				}
				gServa.runVoid();
				getItemInit();
				// Each automatic repeat uses one ticket and saves the new count at once.
				saveDataBillingItem[2]--;
				saveGameData(4, 3);//チケットカウントのセーブ
				t[1] = 76;
				act.sendTracker("nightmare_act", "use", "count_ticket_Battle", 1);//アナリティクス
				return;
			}
		//広告表示セット
		}else if(!Get_isPremiumFlag()&&KouokkuDialogCheck){
			// Cleared so the ad check runs only once. ResultKoukokuFlag switches each time an ad
			// dialog is shown.
			KouokkuDialogCheck = false;
			if(!ResultKoukokuFlag){
				addKoukokuDisp(4, gSys.rnd);
				if(checkKoukokuDisp(4)){
					koukoku_view[4].ResetCount();
					SetDialogKoukoku(4);
					ResultKoukokuFlag = true;
				}
			}else{
				addKoukokuDisp(4, gSys.rnd);
				if(checkKoukokuDisp(4)){
					koukoku_view[4].ResetCount();
					SetDialogKoukoku(4);
					ResultKoukokuFlag = false;
				}
			}
		}else if(resultDialogType==0){
			resultMaterialFlag = false;
			int m_touchKind = resultList[0].run(this, true);
			if(m_touchKind!=-1&&m_touchKind!=-2){
				//アイテムID
				resultMaterialFlag = true;
				// The low 12 bits give the slot. The grid is 5 columns, 99 px apart, and rows are
				// 100 px apart. Slot 7 is column 2, row 1.
				m_touchKind = m_touchKind&0xfff;
				int m_materialIndex = resultList[0].getListItemID(m_touchKind);
				int m_divW = m_touchKind%5;
				int m_divH = m_touchKind/5;
				int m_x = resultWindow[0].drawX+37+m_divW*99+(sysImage[8].width>>1);
				int m_y = resultWindow[0].drawY+16+m_divH*100+resultList[0].getScrollY();
				//サイズ変更
				resultMaterialName = gMaterialList.name[m_materialIndex];
				// The name is measured in size 24, then the earlier font is set back. The label is
				// 30 px wider than the text.
				int m_fontPrev = g.fontSize;
				g.setFont(24);
				int m_strWidth = g.stringWidth(resultMaterialName);
				resultWindow[5].changeData(this, m_x-(g.screenWidth>>1), m_y-80, 1, (short)(m_strWidth+30), (short)sysImage[34].height);
				resultMaterialX = (short)m_x;
				resultMaterialY = (short)(resultWindow[5].drawY+(resultWindow[5].imageHeightSize>>1));
				resultList[0].setRunAfterInitFlag(false);
				g.setFont(m_fontPrev);
			}
			for(int i=0;i<4;i++){
				boolean m_touchFlag = resultButton[i].run(this, true);
				if(m_touchFlag){
					//ボタンタッチ処理
					resultButton[5].run(this, true);
					switch(i){
					case 0:
						resultDialogType = 1;
						break;
					case 1:
						resultDialogType = 2;
						break;
					case 2:
						resultDialogType = 3;
						break;
					case 3:
						// If not logged in, the server time is requested first.
						if(!getLoginData()){
							getServerTime(2);
						}else{
							upDataLoginString();
							AccessKarumaSozai();
						}
						break;
					}
				}
			}
		}else{
			//メニュー移動用ダイアログ
			boolean m_checkFlag = false;
			if(gSys.checkTouchRectPosition(-512, -512, 2014, 2014, resultTouchVector)){
				menuRunTouchFlag = true;
			}else{
				if(menuRunTouchFlag){
					m_checkFlag = true;
					menuRunTouchFlag = false;
				}
			}
			if(m_checkFlag){
				resultTouchVector.sub(LEFT_X,TOP_Y);
				if(resultTouchVector.x<=resultWindow[2].drawX+resultWindow[2].imageWidthSize&&resultTouchVector.x>=resultWindow[2].drawX&&resultTouchVector.y<=resultWindow[2].drawY+resultWindow[2].imageHeightSize&&resultTouchVector.y>=resultWindow[2].drawY){
					m_checkFlag = false;
				}
			}
			if(resultButton[6].run(this, true)||m_checkFlag){
				//終了
				resultDialogType = 0;
				if(!gSys.isEnableTouch){
					m_checkFlag = false;
				}
				if(m_checkFlag){
					playSE(1);
				}
			}else if(resultButton[5].run(this, true)){
				switch(resultDialogType){
				case 1:
					resultMenuType = 1;
					// Choice 1 sets the point to 0. Choices 2 and 3 step back one branch.
					saveDataHajun[55] = 0;
					setAutoSaveFlag(0);
					t[1] = 76;
					break;
				case 2:
					resultMenuType = 4;
					boolean m_breakFlag = false;
					for(int i=0;i<32;i++){
						for(int j=1;j<6;j++){
							if(saveDataHajun[55]==setMapLinkData[i][j]){
								//前の分岐点セット
								saveDataHajun[55] = setMapLinkData[i][0];
								m_breakFlag = true;
								setAutoSaveFlag(0);
								break;
							}
						}
						if(m_breakFlag){
							break;
						}
					}
					t[1] = 76;
					break;
				case 3:
					resultMenuType = 5;
					m_breakFlag = false;
					for(int i=0;i<32;i++){
						for(int j=1;j<6;j++){
							if(saveDataHajun[55]==setMapLinkData[i][j]){
								//前の分岐点セット
								saveDataHajun[55] = setMapLinkData[i][0];
								m_breakFlag = true;
								setAutoSaveFlag(0);
								break;
							}
						}
						if(m_breakFlag){
							break;
						}
					}
					gServa.runVoid();
					getItemInit();
					t[1] = 76;
					break;
				}
			}
		}
	}
	//ゲームに使うデータ
	public GMonsterList gMosList;
	public GEnemy gEnemy;
	public GServant gServa;
	public HpLib_Graphics g;//グラフィックスのクラス
	public HpLib_GSystem gSys;//システム用のクラス
	public GActivity act;
	public HpLib_Image sysImage[];
	public byte saveDataSystem[];
	private short saveDataHajun[];
	private short saveDataBillingItem[];
	private short saveDataGrimoire[][];
	private short setMapLinkData[][];
	public boolean autoBattleFlag;
	private short autoBattleCount;
	private byte resultMenuType;

	private GAdControl koukoku_view[];		//広告表示クラス配列
	private boolean KouokkuDialogCheck;		//広告表示の確認用フラグ(ダイアログ限定)
	private short resultStarCount;
	private boolean resultStarFlag_0;
	private boolean resultStarFlag_1;
	private boolean resultStarFlag_2;
	private byte resultStarKind;
	private short resultStarAlpha_0;
	private short resultStarAlpha_1;
	private short resultStarAlpha_2;
	private short resultStarRotate_0;
	private short resultStarRotate_1;
	private short resultStarRotate_2;
	private short resultStarScale_0;
	private short resultStarScale_1;
	private short resultStarScale_2;
	private byte resultRank;
	private boolean resultRankFlag;
	private short resultServantIndex;
	private boolean resultServantFlag;
	private byte resultServantCount;
	private short resultEnemyAnimeTimer;
	private boolean resultServantWaitFlag;
	private boolean resultServantWaitFlag2;
	public static short LEFT_X;
	public static short TOP_Y;
	private Vector2 resultTouchVector;
	private boolean resultMaterialFlag;
	private byte resultDialogType;
	private GList resultList[];
	private GVariableImage resultWindow[];
	private GMaterialList gMaterialList;
	private String resultMaterialName;
	private short resultMaterialX;
	private short resultMaterialY;
	private boolean ResultKoukokuFlag;
}
