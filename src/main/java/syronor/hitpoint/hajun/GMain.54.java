package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader{
	
	//------------------------------------------------------------------//
	// メンバ変数													//
	//------------------------------------------------------------------//
	// システムクラスについて
	public HpLib_GSystem gSys;
	
	// ゲーム画像
	private GVariableImage menuVariableImage[];
	private boolean menuRectFlag[];
	private short[] menuImageSrcX;
	private short[] menuImageY;
	private float menuImageColorFilter[];
	private boolean menuImageColorFilterFLag[];
	private short[] menuImageAlpha;
	private boolean menuImageState[];
	private byte[] menuAddBlendFlag;
	
	// メニュー関連
	private boolean menuInitFlag;
	private boolean menuInitDrawBreakFlag;
	private boolean menuLevelRedoFlag;
	private short menuLevelRedoPrevLevel;
	private short[] menuLevelRedoPrevLength;
	private GString[] menuString;
	private byte menuSceneKind;
	private byte menuRunSceneKind;
	private byte useMenuButton;
	private GButton[] menuButton;
	private HpLib_AnimeData menuAnime[];
	private short menuAnimetionCount;

	// その他	
	private short monsterIndex;//選択した仲魔のインデックス
	private int[] saveDataKarma;
	private byte[] karmaGaugePoint;
	private short[] karmaGaugeLength;
	private byte levelGaugePoint;
	private short levelGaugeLength;
	
	private byte[] menuAnimeTimer;
	private byte[] menuAnimeXmlKind;
	private byte[] menuAnimeActionKind;
	private boolean menuRunTouchFlag;
	private Vector2 menuRunTouchVector;
	
	public static short LEFT_X;
	public static short TOP_Y;
	
	// セーブ関連
	public int sysSaveData[];
	
	private int[] levelUpKarma;
	private byte[][] karmaGaugePrev;
	
	private short[][] saveDataGrimoire;
	
	// グリモワールレベル変更メニューの各シーン（レベル選択、カルマゲージ調整、確認、終了、適用）を処理する
	private void gameMenuMonsterLevelRunMainRedo() {
		boolean mUpFlag = false;
		
		// Loop the current animation: when animeMath reports the action has finished, the timer
		// restarts at 0.
		menuAnimeTimer[0]++;
		if (!menuAnime[menuAnimeXmlKind[0]].animeMath(menuAnimeActionKind[0], menuAnimeTimer[0])) {
			menuAnimeTimer[0] = 0;
		}
		
		switch (menuRunSceneKind) {
		//通常のグリモワールレベル変更
		case 0:
			// Apply is allowed only when the base level plus the levels filled so far equals
			// exactly the level held before the redo began.
			if (saveDataGrimoire[monsterIndex][1] + levelGaugeLength == menuLevelRedoPrevLevel) {
				menuButton[1].touchEnable();
			} else {
				menuButton[1].touchDisable();
			}
			// Minus buttons 2 to 5 map to karma gauges 0 to 3. Each is enabled only while its
			// gauge has points in the level being filled.
			for (int i=0; i<4; i++) {
				if (karmaGaugePoint[i] > 0) {
					menuButton[(2+i)].touchEnable();
				} else {
					menuButton[(2+i)].touchDisable();
				}
			}
			for (int i=0; i<4; i++) {
				if (levelGaugeLength >= menuLevelRedoPrevLevel) {
					menuButton[(6+i)].touchDisable();
				} else {
					// Plus buttons 6 to 9 stay enabled only while the base level plus the filled
					// levels is still below the previous level.
					if ((saveDataGrimoire[monsterIndex][1] + levelGaugeLength < menuLevelRedoPrevLevel)) {
						menuButton[(6+i)].touchEnable();
					} else {
						menuButton[(6+i)].touchDisable();
					}
				}
			}
			// The undo button needs at least one completed level to step back.
			if (levelGaugeLength > 0) {
				menuButton[10].touchEnable();
			} else {
				menuButton[10].touchDisable();
			}
			for (int i=0; i<useMenuButton; i++) {
				boolean mTouchFlag = menuButton[i].run(this, true);
				if (i == 0) {
					// The device back key acts as the quit button. Its sound plays here only, for
					// the key press.
					if (!mTouchFlag && PUSH_BACK()) {
						mTouchFlag = true;
						playSE(1);
					}
				}
				if (mTouchFlag) {
					switch (i) {
					//終了ボタン
					case 0:
						menuRunSceneKind = 3;
						menuRectFlag[0] = true;
						menuVariableImage[5].enable();
						menuButton[14].enable();
						menuButton[15].enable();
						menuString[(34)].enable();
						menuString[(35)].enable();
						// sysSaveData[4] selects the language, and 1 is English. Any other value
						// leaves the label as it was.
						switch (sysSaveData[4]) {
						case 0:
							menuButton[14].linkString[0].changeString(this, "\u7ed3\u675f");
							break;
						//英語
						case 1:
							menuButton[14].linkString[0].changeString(this, "Quit");
							break;
						}
						break;
					//レベル適用ボタン
					case 1:
						{
							menuRunSceneKind = 4;
							menuRectFlag[0] = true;
							menuVariableImage[6].enable();
							menuButton[16].enable();
							menuButton[17].enable();
							int j;
							for (j=0; j<6; j++) {
								menuImageState[j+141] = true;
								menuImageState[j+147] = true;
								menuString[j+39].enable();
								menuString[j+45].enable();
								menuString[j+51].enable();
							}
							for (j=0; j<4; j++) {
								menuImageState[j+158] = true;
							}
							menuString[(36)].enable();
							menuString[(37)].enable();
							menuString[(38)].enable();
							setLevelRunGrimoireStatusRedo2((39));
						}
						break;
					//マイナスボタン
					case 2:
					case 3:
					case 4:
					case 5:
						{
							int mIndex = i - 2;
							if (karmaGaugePoint[mIndex] > 0) {
								karmaGaugePoint[mIndex]--;
								// Gauge images run mIndex*5+70+point. For example, gauge 2
								// dropping to point 3 hides image 83. The point is decremented
								// first, so this is the slot being emptied.
								menuImageState[((mIndex)*5+70+karmaGaugePoint[mIndex])] = false;
								karmaGaugeLength[mIndex]--;
								setLevelGrimoirePlusNumber(mIndex, karmaGaugeLength[mIndex]);
								setLevelRunGrimoireStatusRedo((0));
							} else {
								mUpFlag = true;
							}
							// The level gauge loses a point only if the karma gauge actually gave
							// one back.
							if (levelGaugePoint > 0) {
								if (!mUpFlag) {
									levelGaugePoint--;
									menuImageState[(54+levelGaugePoint)] = false;
								}
							}
						}
						break;
					//プラスボタン
					case 6:
					case 7:
					case 8:
					case 9:
						{
							// 999 is the most the three level digits (images 138 to 140) can show.
							// 9999 caps each karma length.
							if (levelGaugeLength < 999) {
								int mIndex = i - 6;
								if (karmaGaugeLength[mIndex] < 9999) {
									// The image is set before the increment, so it is the slot
									// being filled.
									menuImageState[((mIndex)*5+70+karmaGaugePoint[mIndex])] = true;
									karmaGaugePoint[mIndex]++;
									karmaGaugeLength[mIndex]++;
									setLevelGrimoirePlusNumber(mIndex, karmaGaugeLength[mIndex]);
									setLevelRunGrimoireStatusRedo((0));
								} else {
									mUpFlag = true;
								}
								if (!mUpFlag) {
									menuImageState[(54+levelGaugePoint)] = true;
									levelGaugePoint++;
									// Five points complete a level. The points are recorded under
									// the current levelGaugeLength so that undo can subtract them
									// later. karmaGaugePrev needs a row for every reachable
									// levelGaugeLength.
									if (levelGaugePoint >= 5) {
										menuRunSceneKind = 1;
										menuAnimetionCount = 0;
										for (int j=0; j<5; j++) {
											menuAddBlendFlag[(j+54)] = 2;
										}
										for (int j=0; j<4; j++) {
											karmaGaugePrev[levelGaugeLength][j] = karmaGaugePoint[j];
											for (int k=0; k<5; k++) {
												menuAddBlendFlag[((j)*5+70+k)] = 2;
											}
										}
										menuImageState[153] = true;
										menuImageAlpha[153] = 255;
										// The level-up image starts 30 px below image 53 and
										// drifts up during scene 1.
										menuImageY[153] = (short)(menuImageY[(53)] + 30);
										menuAddBlendFlag[(60)] = 1;
										menuAddBlendFlag[(138)] = 1;
										menuAddBlendFlag[(139)] = 1;
										menuAddBlendFlag[(140)] = 1;
										playSE(11);
									}
								}
							}
						}
						break;
					//戻るボタン
					case 10:
						menuRunSceneKind = 2;
						menuRectFlag[0] = true;
						menuVariableImage[4].enable();
						menuButton[11].enable();
						menuButton[12].enable();
						menuString[(27)].enable();
						break;
					}
				}
			}
			// The source frame is 16 px wide per point. For example, 3 points gives x 48.
			menuImageSrcX[64] = (short)((levelGaugePoint%6) * 16);
			break;
		//グリモワールレベル適用時
		case 1:
			// On frames 0 to 9 image 153 rises 1 px and fades 12 per frame. On frames 10 to 19 the
			// gauge images also fade 20 per frame, reaching 55 from 255. At count 20 everything
			// resets and the level is committed.
			if (menuAnimetionCount < 10) {
				menuImageY[153]--;
				menuImageAlpha[153] -= 12;
			} else if (menuAnimetionCount < 20) {
				for (int i=0; i<5; i++) {
					menuImageAlpha[(i+54)] += -20;
				}
				for (int i=0; i<4; i++) {
					for (int j=0; j<5; j++) {
						menuImageAlpha[((i)*5+70+j)] += -20;
					}
				}
				menuImageY[153]--;
				menuImageAlpha[153] -= 12;
			} else {
				menuRunSceneKind = 0;
				levelGaugePoint = 0;
				for (int i=0; i<5; i++) {
					menuImageState[(54+i)] = false;
					menuAddBlendFlag[(i+54)] = 0;
					menuImageAlpha[(i+54)] = 255;
				}
				for (int i=0; i<4; i++) {
					karmaGaugePoint[i] = 0;
					for (int j=0; j<5; j++) {
						menuImageState[((i)*5+70+j)] = false;
						menuAddBlendFlag[((i)*5+70+j)] = 0;
						menuImageAlpha[((i)*5+70+j)] = 255;
					}
				}
				// This commits the level. The three digits are 16 px frames with the upper digits
				// zeroed, so 123 gives 16, 32, 48.
				levelGaugeLength++;
				if (levelGaugeLength < 10) {
					menuImageSrcX[138] = 0;
					menuImageSrcX[139] = 0;
					menuImageSrcX[140] = (short)((levelGaugeLength%10)*16);
				} else if (levelGaugeLength < 100) {
					menuImageSrcX[138] = 0;
					menuImageSrcX[139] = (short)((levelGaugeLength/10)*16);
					menuImageSrcX[140] = (short)((levelGaugeLength%10)*16);
				} else {
					menuImageSrcX[138] = (short)((levelGaugeLength/100)*16);
					menuImageSrcX[139] = (short)(((levelGaugeLength%100)/10)*16);
					menuImageSrcX[140] = (short)((levelGaugeLength%10)*16);
				}
				menuAddBlendFlag[(60)] = 0;
				menuAddBlendFlag[(138)] = 0;
				menuAddBlendFlag[(139)] = 0;
				menuAddBlendFlag[(140)] = 0;
				menuImageSrcX[64] = (short)((levelGaugePoint%6) * 16);
				setLevelRunGrimoireStatusRedo((0));
				menuImageState[153] = false;
			}
			menuAnimetionCount++;
			break;
		//確認シーン
		case 2:
			{
				if (menuButton[11].run(this, true)) {
					menuRunSceneKind = 0;
					menuRectFlag[0] = false;
					menuVariableImage[4].disable();
					menuButton[11].disable();
					menuButton[12].disable();
					menuString[(27)].disable();
					
					for (int i=0; i<4; i++) {
						// This runs before the decrement, so the refund uses the cost of the level
						// currently being filled.
						levelUpKarma[i] += karmaGaugePoint[i] * getLevelUpNeedKarma((saveDataGrimoire[monsterIndex][1]+levelGaugeLength), monsterIndex);
					}
					
					// The decrement must come before indexing karmaGaugePrev below. The snapshot
					// was stored at the value held before scene 1 incremented it.
					levelGaugeLength--;
					levelGaugePoint = 0;
					if (levelGaugeLength < 10) {
						menuImageSrcX[138] = 0;
						menuImageSrcX[139] = 0;
						menuImageSrcX[140] = (short)((levelGaugeLength%10)*16);
					} else if (levelGaugeLength < 100) {
						menuImageSrcX[138] = 0;
						menuImageSrcX[139] = (short)((levelGaugeLength/10)*16);
						menuImageSrcX[140] = (short)((levelGaugeLength%10)*16);
					} else {
						menuImageSrcX[138] = (short)((levelGaugeLength/100)*16);
						menuImageSrcX[139] = (short)(((levelGaugeLength%100)/10)*16);
						menuImageSrcX[140] = (short)((levelGaugeLength%10)*16);
					}
					menuImageSrcX[64] = (short)((levelGaugePoint%6) * 16);
					for (int i=0; i<4; i++) {
						karmaGaugeLength[i] -= karmaGaugePrev[levelGaugeLength][i];
						karmaGaugeLength[i] -= karmaGaugePoint[i];
						setLevelGrimoirePlusNumber(i, karmaGaugeLength[i]);
						karmaGaugePoint[i] = 0;
					}
					for (int i=0; i<5; i++) {
						menuImageState[(54+i)] = false;
					}
					for (int i=0; i<4; i++) {
						for (int j=0; j<5; j++) {
							menuImageState[((i)*5+70+j)] = false;
						}
					}
					
					setLevelRunGrimoireStatusRedo((0));
				}
				boolean touchDisFlag = false;
				// This rectangle covers the whole screen, so it tracks any press. touchDisFlag is
				// true only on the frame the touch is released.
				if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
					menuRunTouchFlag = true;
				} else if (menuRunTouchFlag) {
					touchDisFlag = true;
					menuRunTouchFlag = false;
				}
				if (touchDisFlag) {
					//タッチ位置
					menuRunTouchVector.sub(LEFT_X, TOP_Y);
					if (menuRunTouchVector.x <= menuVariableImage[4].drawX+menuVariableImage[4].imageWidthSize
							&& menuRunTouchVector.x >= menuVariableImage[4].drawX
							&& menuRunTouchVector.y <= menuVariableImage[4].drawY+menuVariableImage[4].imageHeightSize
							&& menuRunTouchVector.y >= menuVariableImage[4].drawY) {
						touchDisFlag = false;
					}
				}
				if (PUSH_BACK()) {
					touchDisFlag = true;
				}
				// || short-circuits, so on a frame where an earlier button reports a touch, the
				// later run calls are skipped.
				if (menuButton[0].run(this, true) || menuButton[12].run(this, true) || touchDisFlag) {
					menuRunSceneKind = 0;
					// The close sound plays only for a back key or outside release while touch is
					// enabled.
					if (!gSys.isEnableTouch) {
						touchDisFlag = false;
					}
					if (touchDisFlag) {
						playSE(1);
					}
					menuRectFlag[0] = false;
					menuVariableImage[4].disable();
					menuButton[11].disable();
					menuButton[12].disable();
					menuString[(27)].disable();
				}
			}
			break;
		//終了確認
		case 3:
			// Quit restores the level, the karma lengths and levelUpKarma from the values saved
			// when the redo began.
			if (menuButton[14].run(this, true)) {
				menuRunSceneKind = 0;
				menuRectFlag[0] = false;
				menuVariableImage[5].disable();
				menuButton[14].disable();
				menuButton[15].disable();
				menuString[(34)].disable();
				menuString[(35)].disable();
				levelGaugeLength = 0;
				levelGaugePoint = 0;
				for (int i=0; i<4; i++) {
					saveDataGrimoire[monsterIndex][i+3] = menuLevelRedoPrevLength[i];
					karmaGaugeLength[i] = saveDataGrimoire[monsterIndex][i+3];
					karmaGaugePoint[i] = 0;
					levelUpKarma[i] = saveDataKarma[i];
					setLevelGrimoirePlusNumber(i, karmaGaugeLength[i]);
				}
				saveDataGrimoire[monsterIndex][1] = menuLevelRedoPrevLevel;
				menuLevelRedoFlag = false;
				menuButton[13].enable();
				// Button 13 stays untouchable at level 1.
				if (saveDataGrimoire[monsterIndex][1] == 1) {
					menuButton[13].touchDisable();
				}
				// levelGaugeLength was zeroed above, so this always takes the disable branch.
				if (levelGaugeLength > 0) {
					menuButton[1].touchEnable();
				} else {
					menuButton[1].touchDisable();
				}
				int mLevel = saveDataGrimoire[monsterIndex][1]+levelGaugeLength;
				int mKarmaMax = getLevelUpNeedKarma(mLevel, monsterIndex);
				int mNum = mKarmaMax;
				// This draws the level-up cost right-aligned over 8 digits (images 113 down to
				// 106) in four rows 8 apart, each glyph 12 px wide. Leading zeros are hidden but
				// the units digit always shows. For example, 4052 shows at 113 to 110 and hides
				// 109 to 106.
				for (int i=0; i<8; i++) {
					int mImageIndex = 113 - i;
					if ((i != 0) && (mNum == 0)) {
						menuImageState[(mImageIndex)] = false;
						menuImageState[(mImageIndex+8)] = false;
						menuImageState[(mImageIndex+8*2)] = false;
						menuImageState[(mImageIndex+8*3)] = false;
					} else {
						menuImageState[(mImageIndex)] = true;
						menuImageState[(mImageIndex+8)] = true;
						menuImageState[(mImageIndex+8*2)] = true;
						menuImageState[(mImageIndex+8*3)] = true;
						menuImageSrcX[(mImageIndex)] = (short)((mNum%10)*12);
						menuImageSrcX[(mImageIndex+8)] = (short)((mNum%10)*12);
						menuImageSrcX[(mImageIndex+8*2)] = (short)((mNum%10)*12);
						menuImageSrcX[(mImageIndex+8*3)] = (short)((mNum%10)*12);
						mNum = mNum / 10;
					}
				}
				setLevelRunGrimoireStatusRedo((0));
				for (int i=0; i<6; i++) {
					menuString[(i+12)].changeStringColor(0x4ED24E);
				}
				for (int i=0; i<5; i++) {
					menuImageState[(54+i)] = false;
					menuImageColorFilterFLag[(54+i)] = false;
					menuImageColorFilter[(54+i)] = 1.0f;
					menuImageAlpha[(i+54)] = 255;
				}
				for (int i=0; i<4; i++) {
					karmaGaugePoint[i] = 0;
					for (int j=0; j<5; j++) {
						menuImageState[((i)*5+70+j)] = false;
						menuImageColorFilterFLag[((i)*5+70+j)] = false;
						menuImageColorFilter[((i)*5+70+j)] = 1.0f;
						menuImageAlpha[((i)*5+70+j)] = 255;
					}
				}
				menuImageSrcX[138] = 0;
				menuImageSrcX[139] = 0;
				menuImageSrcX[140] = 0;
			} else {
				boolean touchDisFlag = false;
				if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
					menuRunTouchFlag = true;
				} else if (menuRunTouchFlag) {
					touchDisFlag = true;
					menuRunTouchFlag = false;
				}
				if (touchDisFlag) {
					//タッチ位置
					menuRunTouchVector.sub(LEFT_X, TOP_Y);
					if (menuRunTouchVector.x <= menuVariableImage[5].drawX+menuVariableImage[5].imageWidthSize
							&& menuRunTouchVector.x >= menuVariableImage[5].drawX
							&& menuRunTouchVector.y <= menuVariableImage[5].drawY+menuVariableImage[5].imageHeightSize
							&& menuRunTouchVector.y >= menuVariableImage[5].drawY) {
						touchDisFlag = false;
					}
				}
				if (PUSH_BACK()) {
					touchDisFlag = true;
				}
				if (menuButton[0].run(this, true) || menuButton[15].run(this, true) || touchDisFlag) {
					if (!gSys.isEnableTouch) {
						touchDisFlag = false;
					}
					if (touchDisFlag) {
						playSE(1);
					}
					menuRunSceneKind = 0;
					menuRectFlag[0] = false;
					menuVariableImage[5].disable();
					menuButton[14].disable();
					menuButton[15].disable();
					menuString[(34)].disable();
					menuString[(35)].disable();
				}
			}
			break;
		//適用時
		case 4:
			// Confirming moves to scene 8 and forces a menu re-init. Pending karma and the points
			// of the unfinished level are dropped.
			if (menuButton[16].run(this, true)) {
				menuInitFlag = true;
				menuInitDrawBreakFlag = true;
				menuSceneKind = 8;
				for (int i=0; i<4; i++) {
					levelUpKarma[i] = 0;
					karmaGaugeLength[i] -= karmaGaugePoint[i];
					karmaGaugePoint[i] = 0;
				}
			} else {
				boolean touchDisFlag = false;
				if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
					menuRunTouchFlag = true;
				} else if (menuRunTouchFlag) {
					touchDisFlag = true;
					menuRunTouchFlag = false;
				}
				if (touchDisFlag) {
					//タッチ位置
					menuRunTouchVector.sub(LEFT_X, TOP_Y);
					if (menuRunTouchVector.x <= menuVariableImage[6].drawX+menuVariableImage[6].imageWidthSize
							&& menuRunTouchVector.x >= menuVariableImage[6].drawX
							&& menuRunTouchVector.y <= menuVariableImage[6].drawY+menuVariableImage[6].imageHeightSize
							&& menuRunTouchVector.y >= menuVariableImage[6].drawY) {
						touchDisFlag = false;
					}
				}
				if (PUSH_BACK()) {
					touchDisFlag = true;
				}
				if (menuButton[0].run(this, true) || menuButton[17].run(this, true) || touchDisFlag) {
					if (!gSys.isEnableTouch) {
						touchDisFlag = false;
					}
					if (touchDisFlag) {
						playSE(1);
					}
					menuRunSceneKind = 0;
					menuRectFlag[0] = false;
					menuVariableImage[6].disable();
					menuButton[16].disable();
					menuButton[17].disable();
					// This hides exactly what the apply button enabled when the confirm screen
					// opened.
					for (int i=0; i<6; i++) {
						menuImageState[i+141] = false;
						menuImageState[i+147] = false;
						menuString[i+39].disable();
						menuString[i+45].disable();
						menuString[i+51].disable();
					}
					for (int i=0; i<4; i++) {
						menuImageState[i+158] = false;
					}
					menuString[(36)].disable();
					menuString[(37)].disable();
					menuString[(38)].disable();
				}
			}
			break;
		default:
			break;
		}
	}
}
