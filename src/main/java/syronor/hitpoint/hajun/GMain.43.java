package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
	////////////////
	//class values

	//declare system values
	public HpLib_GSystem gSys;

	//declare original values
	public static short LEFT_X, TOP_Y;

	//variable
	public int[] sysSaveData;

	//Level
	private byte menuRunSceneKind;
	private byte menuSceneKind;
	private boolean menuRunTouchFlag;
	private Vector2 menuRunTouchVector;
	private byte useMenuButton;
	private short levelGaugeLength;
	private byte levelGaugePoint;
	private short karmaGaugeLength[];
	private short saveDataHajun[];
	private int saveDataKarma[];
	private short saveDataBillingItem[];
	private byte karmaGaugePoint[];
	private byte karmaGaugePrev[][];
	private short menuAnimetionCount;
	private int levelUpKarma[];
	private boolean menuLevelRedoFlag;
	private short menuLevelRedoPrevLength[];
	private short menuLevelRedoPrevLevel;

	//declare instance value
	private HpLib_AnimeData[] menuAnime;
	private byte[] menuAnimeXmlKind;
	private byte[] menuAnimeActionKind;
	private byte[] menuAnimeTimer;
	private GVariableImage[] menuVariableImage;
	private boolean[] menuRectFlag;
	private GButton[] menuButton;
	private GString[] menuString;
	private boolean[] menuImageState;
	private short[] menuImageSrcX;
	private short[] menuImageY;
	private short[] menuImageAlpha;
	private boolean[] menuImageColorFilterFLag;
	private float[] menuImageColorFilter;
	private byte[] menuAddBlendFlag;

	//declare instance flag
	private boolean menuInitFlag;
	private boolean menuInitDrawBreakFlag;

	//submethod
	private void gameMenuLevelRunMain() {
		// In redo mode, the whole frame is handled by gameMenuLevelRunMainRedo.
		if (menuLevelRedoFlag) {
			gameMenuLevelRunMainRedo();
			return;
		}

		boolean m_falseFlag = false;

		//animation
		menuAnimeTimer[0]++;
		// When the action ends, animeMath returns false and the timer restarts, so the animation
		// loops.
		if (!menuAnime[menuAnimeXmlKind[0]].animeMath(menuAnimeActionKind[0], menuAnimeTimer[0])) {
			menuAnimeTimer[0] = 0;
		}

		//scene
		m_sceneTag:
			switch (menuRunSceneKind) {
			case 0:
				//button target enable
				if (levelGaugeLength > 0) {
					menuButton[1].touchEnable();
				} else {
					menuButton[1].touchDisable();
				}
				for (int i = 0; i < 4; i++) {
					if (karmaGaugePoint[i] > 0) {
						menuButton[i + 2].touchEnable();
					} else {
						menuButton[i + 2].touchDisable();
					}
				}
				for (int i = 0; i < 4; i++) {
					// Adding is allowed only while the pending levels stay below 999, counted both
					// alone and on top of the saved level.
					if (levelGaugeLength < 999 && ((saveDataHajun[0] + levelGaugeLength) < 999)) {
						menuButton[i + 6].touchEnable();
					} else {
						menuButton[i + 6].touchDisable();
					}
				}
				if (levelGaugeLength > 0) {
					// Button 10 opens the level-down window, so it stays off at zero pending
					// levels. That keeps levelGaugeLength, and the karmaGaugePrev index, from
					// going below 0.
					menuButton[10].touchEnable();
				} else {
					menuButton[10].touchDisable();
				}
				//button target
				for (int i = 0; i < useMenuButton; i++) {
					boolean m_touchFlag = menuButton[i].run(this, true);
					if (i == 0) {
						// Button 0 also fires on the back key. The sound plays only in that case,
						// presumably because the button plays its own sound when touched.
						if (!m_touchFlag && PUSH_BACK()) {
							m_touchFlag = true;
							playSE(1);
						}
					}
					if (m_touchFlag) {
						switch (i) {
						case 0:
							// If levels are still pending, a confirm window (scene 4) opens first.
							// Otherwise the menu goes straight to scene 1.
							if (levelGaugeLength > 0) {
								menuRunSceneKind = 4;
								menuRectFlag[0] = true;
								menuVariableImage[7].enable();
								menuButton[19].enable();
								menuButton[20].enable();
								menuString[57].enable();
								menuString[58].enable();
							} else {
								menuInitFlag = true;
								menuSceneKind = 1;
								// This leaves the whole scene switch, so no later button is
								// handled in this frame.
								break m_sceneTag;
							}
							break;
						case 1:
							//レベルアップ
							menuInitFlag = true;
							menuInitDrawBreakFlag = true;
							menuSceneKind = 3;
							for (int j = 0; j < 4; j++) {
								//全てのカルマ回収
								levelUpKarma[j] += (karmaGaugePoint[j] * getLevelUpNeedKarma(( saveDataHajun[0] + levelGaugeLength), -1));
								karmaGaugeLength[j] -= karmaGaugePoint[j];
								karmaGaugePoint[j] = 0;
							}
							break m_sceneTag;
						case 2:
						case 3:
						case 4:
						case 5: {
							int m_index = i - 2;
							if (karmaGaugePoint[m_index] > 0) {
								levelUpKarma[m_index] += getLevelUpNeedKarma(( saveDataHajun[0] + levelGaugeLength), -1);

								///表示変更
								int m_karmaStartNo = 9;
								for (int j = 0; j < 4; j++) {
									//カルマ
									int m_karmaLength = levelUpKarma[j];
									for (int k = 0; k < 8; k++) {
										// Each karma type gets 8 digit slots, units first. Type 0
										// uses 33..40, type 1 uses 25..32, type 2 uses 17..24 and
										// type 3 uses 9..16. For 305, slots k=0..2 show 5,0,3 and
										// k=3..7 are hidden. The units digit always shows, so 0
										// appears as "0". Each glyph is 12 px wide in the source
										// image.
										int m_karmaIndex = 24 - (j << 3) + m_karmaStartNo + k;
										if (k != 0 && m_karmaLength == 0) {
											menuImageState[m_karmaIndex] = false;
										} else {
											menuImageState[m_karmaIndex] = true;
											menuImageSrcX[m_karmaIndex] = (short)((m_karmaLength % 10) * 12);
											m_karmaLength = m_karmaLength / 10;
										}
									}
								}
								karmaGaugePoint[m_index]--;
								// Point slots are 70 + type*5 + n, with n from 0 to 4. The count
								// is decremented first so that n names the slot being cleared.
								// Adding does the reverse: it shows the slot, then increments.
								menuImageState[54 + 16 + (m_index * 5) + karmaGaugePoint[m_index]           ] = false;
								karmaGaugeLength[m_index]--;
								setLevelPlusNumber(m_index, karmaGaugeLength[m_index]);

								setLevelRunStatus(6);
							} else {
								m_falseFlag = true;
							}
							// The level gauge only goes down when a karma point was actually
							// removed.
							if (levelGaugePoint > 0) {
								if (!m_falseFlag) {
									levelGaugePoint--;
									menuImageState[54 + levelGaugePoint            ] = false;
								}
							}
							break;
						}
						case 6:
						case 7:
						case 8:
						case 9:
							if (levelGaugeLength < 999) {
								int m_index = i - 6; //6->0 7->1 8->2 9->3
								// A skill count at 9999 takes no more points. The karma check is
								// skipped and the level gauge does not advance.
								if (karmaGaugeLength[m_index] < 9999) {
									if (levelUpKarma[m_index] - getLevelUpNeedKarma(( saveDataHajun[0] + levelGaugeLength), -1) >= 0) {
										levelUpKarma[m_index] -= getLevelUpNeedKarma(( saveDataHajun[0] + levelGaugeLength), -1);

										///表示変更
										int m_karmaStartNo = 9;
										for (int j = 0; j < 4; j++) {
											//カルマ
											int m_karmaLength = levelUpKarma[j];
											for (int k = 0; k < 8; k++) {
												int m_karmaIndex = 24 - (j << 3) + m_karmaStartNo + k;
												if (k != 0 && m_karmaLength == 0) {
													menuImageState[m_karmaIndex] = false;
												} else {
													menuImageState[m_karmaIndex] = true;
													menuImageSrcX[m_karmaIndex] = (short)((m_karmaLength % 10) * 12);
													m_karmaLength = m_karmaLength / 10;
												}
											}
										}
										//カルマ
										menuImageState[54 + 16 + (m_index * 5) + karmaGaugePoint[m_index]           ] = true;
										karmaGaugePoint[m_index]++;
										//経験
										karmaGaugeLength[m_index]++;
										setLevelPlusNumber(m_index, karmaGaugeLength[m_index]);
										setLevelRunStatus(6);
									} else {
										// There is not enough karma to pay for this level. This
										// leaves the inner switch before the gauge changes, so
										// nothing is added.
										break;
									}
								} else {
									m_falseFlag = true;
								}
								if (!m_falseFlag) {
									menuImageState[54 + levelGaugePoint            ] = true;
									levelGaugePoint++;

									// Five points fill one level. Scene 1 then plays the fill
									// animation and commits the level when it ends.
									if (levelGaugePoint >= 5) {
										//calcurate gauge max
										menuRunSceneKind = 1;
										menuAnimetionCount = 0;
										//gaugeMax set
										for (int j = 0; j < 5; j++) {
											menuAddBlendFlag[54 + j] = 2;
										}
										for (int j = 0; j < 4; j++) {
											// This records how many points each type got for this
											// level, so the level-down path can refund them later.
											karmaGaugePrev[levelGaugeLength][j] = karmaGaugePoint[j];
											for (int k = 0; k < 5; k++) {
												menuAddBlendFlag[54 + 16 + (j * 5) + k] = 2;
											}
										}
										menuImageState[153] = true;
										menuImageAlpha[153] = 0xff;
										// Image 153 starts 30 px below image 53. Scene 1 moves it
										// up and fades it.
										menuImageY[153] = (short)(menuImageY[53] + 30);
										//level up external
										menuAddBlendFlag[60] = 1;
										menuAddBlendFlag[138] = 1;
										menuAddBlendFlag[139] = 1;
										menuAddBlendFlag[140] = 1;

										playSE(11);
									}
								}
							}
							break;
						case 10:
							menuRunSceneKind = 2;
							menuRectFlag[0] = true;
							menuVariableImage[4].enable();
							menuButton[11].enable();
							menuButton[12].enable();
							menuString[27].enable();
							break;
						case 13:
							menuRunSceneKind = 3;
							menuRectFlag[0] = true;
							menuVariableImage[5].enable();
							menuButton[14].enable();
							menuButton[15].enable();
							for (int j = 0; j < 6; j++) {
								menuString[28 + j].enable();
							}
							// sysSaveData[4] picks the language: 0 for Chinese and 1 for English.
							// With an item, strings 28-29 are hidden. Without one, strings 30-33
							// are hidden.
							if (saveDataBillingItem[3] != 0) {
								//has item
								switch (sysSaveData[4]) {
								case 0:
									menuButton[14].linkString[0].changeString(this, "决定");
									menuString[33].changeString(this, "再生卡尔玛 × " + saveDataBillingItem[3]);
									break;
								case 1:
									menuButton[14].linkString[0].changeString(this, "Confirm");
									menuString[33].changeString(this, "Revival Karma × " + saveDataBillingItem[3]);
									break;
								}
								for (int j = 0; j < 2; j++) {
									menuString[28 + j].disable();
								}
							} else {
								//has no item
								switch (sysSaveData[4]) {
								case 0:
									menuButton[14].linkString[0].changeString(this, "移动");
									break;
								case 1:
									menuButton[14].linkString[0].changeString(this, "Move");
									break;
								}
								for (int j = 0; j < 4; j++) {
									menuString[30 + j].disable();
								}
							}
							break;
						}
					}
				}

				// The point count is shown as one 16 px glyph.
				menuImageSrcX[64] = (short)((levelGaugePoint % 6) * 16);


				break;
			case 1:
				// Frames 0-9: image 153 rises 1 px and loses 12 alpha per frame. Frames 10-19: the
				// gauge points also lose 20 alpha per frame, so they fall from 255 to 55. From
				// frame 20 on, the level is committed and every gauge image is reset to full
				// alpha.
				if (menuAnimetionCount < 10) {
					menuImageY[153]--;
					menuImageAlpha[153] -= 12;
				} else if (menuAnimetionCount < 20) {
					for (int i = 0; i < 5; i++) {
						menuImageAlpha[54 + i] += -20;
					}
					for (int i = 0; i < 4; i++) {
						for (int j = 0; j < 5; j++) {
							menuImageAlpha[54 + 16 + (i * 5) + j] += -20;
						}
					}
					menuImageY[153]--;
					menuImageAlpha[153] -= 12;
				} else {
					menuRunSceneKind = 0;
					levelGaugePoint = 0;
					for (int i = 0; i < 5; i++) {
						menuImageState[54 + i] = false;
						menuAddBlendFlag[54 + i] = 0;
						menuImageAlpha[54 + i] = 0xff;
					}
					for (int i = 0; i < 4; i++) {
						karmaGaugePoint[i] = 0;
						for (int j = 0; j < 5; j++) {
							menuImageState[54 + 16 + (i * 5) + j] = false;
							menuAddBlendFlag[54 + 16 + (i * 5) + j] = 0;
							menuImageAlpha[54 + 16 + (i * 5) + j] = 0xff;
						}
					}
					//levelgauge number
					levelGaugeLength++;
					// Three digit glyphs, 16 px wide, sit at 138 (hundreds), 139 (tens) and 140
					// (units). Unused leading places get srcX 0, the zero glyph. For example, 42
					// gives 0, 64 and 32.
					if (levelGaugeLength < 10) {
						menuImageSrcX[74 + 64] = 0;
						menuImageSrcX[75 + 64] = 0;
						menuImageSrcX[76 + 64] = (short) ((levelGaugeLength % 10) * 16);
					} else if (levelGaugeLength < 100) {
						menuImageSrcX[74 + 64] = 0;
						menuImageSrcX[75 + 64] = (short) ((levelGaugeLength / 10) * 16);
						menuImageSrcX[76 + 64] = (short) ((levelGaugeLength % 10) * 16);
					} else {
						menuImageSrcX[74 + 64] = (short) ((levelGaugeLength / 100) * 16);
						menuImageSrcX[75 + 64] = (short) (( (levelGaugeLength % 100) / 10) * 16);
						menuImageSrcX[76 + 64] = (short) ((levelGaugeLength % 10) * 16);
					}
					//external
					menuAddBlendFlag[60] = 0;
					menuAddBlendFlag[138] = 0;
					menuAddBlendFlag[139] = 0;
					menuAddBlendFlag[140] = 0;

					//skill number
					menuImageSrcX[64] = (short)((levelGaugePoint % 6) * 16);

					//necessary karma
					int m_karmaLength = getLevelUpNeedKarma(( saveDataHajun[0] + levelGaugeLength), -1);
					for (int i = 0; i < 8; i++) {
						// The cost of the next level is drawn in four rows of 8 slots: 106..113,
						// 114..121, 122..129 and 130..137. The units digit is at the highest index
						// of each row. All four rows show the same value.
						int m_karmaIndex = 113 - i;
						if (i != 0 && m_karmaLength == 0) {
							menuImageState[m_karmaIndex] = false;
							menuImageState[m_karmaIndex + 8] = false;
							menuImageState[m_karmaIndex + 16] = false;
							menuImageState[m_karmaIndex + 24] = false;
						} else {
							menuImageState[m_karmaIndex] = true;
							menuImageState[m_karmaIndex + 8] = true;
							menuImageState[m_karmaIndex + 16] = true;
							menuImageState[m_karmaIndex + 24] = true;
							menuImageSrcX[m_karmaIndex] = (short)((m_karmaLength % 10) * 12);
							menuImageSrcX[m_karmaIndex + 8] = (short)((m_karmaLength % 10) * 12);
							menuImageSrcX[m_karmaIndex + 16] = (short)((m_karmaLength % 10) * 12);
							menuImageSrcX[m_karmaIndex + 24] = (short)((m_karmaLength % 10) * 12);
							m_karmaLength = m_karmaLength / 10;
						}
					}
					setLevelRunStatus(6);
					menuImageState[153] = false;
				}
				menuAnimetionCount++;
				break;
			case 2: {
				if (menuButton[11].run(this, true)) {
					menuRunSceneKind = 0;
					menuRectFlag[0] = false;
					menuVariableImage[4].disable();
					menuButton[11].disable();
					menuButton[12].disable();
					menuString[27].disable();

					//レベルアップにかかったカルマを返却
					for (int i = 0; i < 4; i++) {
						levelUpKarma[i] += karmaGaugePoint[i] * getLevelUpNeedKarma(( saveDataHajun[0] + levelGaugeLength), -1);
					}

					//レベルダウン
					levelGaugeLength--;
					levelGaugePoint = 0;
					//levelgauge number
					if (levelGaugeLength < 10) {
						menuImageSrcX[74 + 64] = 0;
						menuImageSrcX[75 + 64] = 0;
						menuImageSrcX[76 + 64] = (short) ((levelGaugeLength % 10) * 16);
					} else if (levelGaugeLength < 100) {
						menuImageSrcX[74 + 64] = 0;
						menuImageSrcX[75 + 64] = (short) ((levelGaugeLength / 10) * 16);
						menuImageSrcX[76 + 64] = (short) ((levelGaugeLength % 10) * 16);
					} else {
						menuImageSrcX[74 + 64] = (short) ((levelGaugeLength / 100) * 16);
						menuImageSrcX[75 + 64] = (short) (( (levelGaugeLength % 100) / 10) * 16);
						menuImageSrcX[76 + 64] = (short) ((levelGaugeLength % 10) * 16);
					}
					//保留カルマを戻す
					for (int i = 0; i < 4; i++) {
						levelUpKarma[i] += karmaGaugePrev[levelGaugeLength][i] * getLevelUpNeedKarma(( saveDataHajun[0] + levelGaugeLength), -1);
					}
					//karma
					int m_karmaStartNo = 9;
					for (int i = 0; i < 4; i++) {
						int m_karmaLength = levelUpKarma[i];
						for (int j = 0; j < 8; j++) {
							//黒カルマ 黒　赤  青  白
							int m_karmaIndex = 24 - (i << 3) + m_karmaStartNo + j;
							if (j != 0 && m_karmaLength == 0) {
								menuImageState[m_karmaIndex ] = false;
							} else {
								menuImageState[m_karmaIndex  ] = true;
								menuImageSrcX[m_karmaIndex ] = (short)((m_karmaLength % 10) * 12);
								m_karmaLength = m_karmaLength / 10;
							}
						}
					}
					//skill number
					menuImageSrcX[64] = (short)((levelGaugePoint % 6) * 16);

					for (int i = 0; i < 4; i++) {
						//レベルアップで使ったカルマを引き去る
						karmaGaugeLength[i] -= (karmaGaugePrev[levelGaugeLength][i] + karmaGaugePoint[i]);
						setLevelPlusNumber(i, karmaGaugeLength[i]);
						karmaGaugePoint[i] = 0;
					}
					for (int i = 0; i < 5; i++) {
						menuImageState[54 + i] = false;
					}
					for (int i = 0; i < 4; i++) {
						for (int j = 0; j < 5; j++) {
							menuImageState[54 + 16 + (i * 5) + j] = false;
						}
					}

					//necessary levelup karma
					int m_karmaLength = getLevelUpNeedKarma(( saveDataHajun[0] + levelGaugeLength), -1);
					for (int i = 0; i < 8; i++) {
						int m_karmaIndex = 113 - i;
						if (i != 0 && m_karmaLength == 0) {
							menuImageState[m_karmaIndex] = false;
							menuImageState[m_karmaIndex + 8] = false;
							menuImageState[m_karmaIndex + 16] = false;
							menuImageState[m_karmaIndex + 24] = false;
						} else {
							menuImageState[m_karmaIndex] = true;
							menuImageState[m_karmaIndex + 8] = true;
							menuImageState[m_karmaIndex + 16] = true;
							menuImageState[m_karmaIndex + 24] = true;
							menuImageSrcX[m_karmaIndex] = (short)((m_karmaLength % 10) * 12);
							menuImageSrcX[m_karmaIndex + 8] = (short)((m_karmaLength % 10) * 12);
							menuImageSrcX[m_karmaIndex + 16] = (short)((m_karmaLength % 10) * 12);
							menuImageSrcX[m_karmaIndex + 24] = (short)((m_karmaLength % 10) * 12);
							m_karmaLength = m_karmaLength / 10;
						}
					}
					setLevelRunStatus(6);
				}
				//cancel
				m_falseFlag = false;
				// The rectangle covers well past the screen, so this only tracks whether a touch
				// is held. The frame in which it ends sets m_falseFlag. A release inside the
				// window does not count, so only a tap outside it cancels.
				if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
					menuRunTouchFlag = true;
				} else if (menuRunTouchFlag) {
					m_falseFlag = true;
					menuRunTouchFlag = false;
				}
				if (m_falseFlag) {
					// The touch position is moved into the same coordinates as drawX and drawY
					// before the hit test.
					menuRunTouchVector.sub(LEFT_X, TOP_Y);
					if (menuRunTouchVector.x <= (menuVariableImage[4].drawX + menuVariableImage[4].imageWidthSize)
							&& menuRunTouchVector.x >= menuVariableImage[4].drawX
							&& menuRunTouchVector.y <= (menuVariableImage[4].drawY + menuVariableImage[4].imageHeightSize)
							&& menuRunTouchVector.y >= menuVariableImage[4].drawY) {
						//ドキュメントウィンドウタッチ
						m_falseFlag = false;
					}
				}
				if (PUSH_BACK()) {
					m_falseFlag = true;
				}
				// With ||, the later buttons are not run in a frame where an earlier one returns
				// true.
				if (menuButton[0].run(this, true) || menuButton[12].run(this, true) || m_falseFlag) {
					//cancel
					menuRunSceneKind = 0;
					// The cancel sound plays only for an outside tap or the back key, and only
					// while touch input is enabled.
					if (!gSys.isEnableTouch) {
						m_falseFlag = false;
					}
					if (m_falseFlag) {
						playSE(1);
					}
					menuRectFlag[0] = false;
					menuVariableImage[4].disable();
					menuButton[11].disable();
					menuButton[12].disable();
					menuString[27].disable();
				}
				break;
			}
			case 3: {
				if (menuButton[14].run(this, true)) {
					// Without a revival item, the menu moves to scene 15 and nothing is reset.
					if (saveDataBillingItem[3] == 0) {
						//goto billing
						menuInitFlag = true;
						menuSceneKind = 15;
						break;
					}
					//再生カルマで復活
					menuRunSceneKind = 0;
					menuRectFlag[0] = false;
					menuVariableImage[5].disable();
					menuButton[14].disable();
					menuButton[15].disable();
					for (int j = 0; j < 6; j++) {
						menuString[28 + j].disable();
					}

					levelGaugeLength = 0;
					levelGaugePoint = 0;
					//apply karma skill reset
					for (int i = 0; i < 4; i++) {
						menuLevelRedoPrevLength[i] = saveDataHajun[1 + i];
						saveDataHajun[1 + i] = 0;
						karmaGaugeLength[i] = saveDataHajun[1 + i];
						karmaGaugePoint[i] = 0;
						levelUpKarma[i] = saveDataKarma[i];
						setLevelPlusNumber(i, karmaGaugeLength[i]);
					}
					menuLevelRedoPrevLevel = saveDataHajun[0];
					saveDataHajun[0] = 1;
					menuLevelRedoFlag = true;
					menuButton[13].disable();
					// Button 1 is enabled only when the level after the reset already equals the
					// level kept before it.
					if (saveDataHajun[0] + levelGaugeLength == menuLevelRedoPrevLevel) {
						menuButton[1].touchEnable();
					} else {
						menuButton[1].touchDisable();
					}

					//karma
					int m_karmaStartNo = 9;
					for (int i = 0; i < 4; i++) {
						int m_karmaLength = saveDataKarma[i];
						for (int j = 0; j < 8; j++) {
							//黒カルマ 黒　赤  青  白
							int m_karmaIndex = 24 - (i << 3) + m_karmaStartNo + j;
							if (j != 0 && m_karmaLength == 0) {
								menuImageState[m_karmaIndex ] = false;
							} else {
								menuImageState[m_karmaIndex  ] = true;
								menuImageSrcX[m_karmaIndex ] = (short)((m_karmaLength % 10) * 12);
								m_karmaLength = m_karmaLength / 10;
							}
						}
					}

					//necessary karma
					int m_karmaLength = 0;
					for (int i = 0; i < 8; i++) {
						int m_karmaIndex = 113 - i;
						if (i != 0 && m_karmaLength == 0) {
							menuImageState[m_karmaIndex] = false;
							menuImageState[m_karmaIndex + 8] = false;
							menuImageState[m_karmaIndex + 16] = false;
							menuImageState[m_karmaIndex + 24] = false;
						} else {
							menuImageState[m_karmaIndex] = true;
							menuImageState[m_karmaIndex + 8] = true;
							menuImageState[m_karmaIndex + 16] = true;
							menuImageState[m_karmaIndex + 24] = true;
							menuImageSrcX[m_karmaIndex] = (short)((0 % 10) * 12);
							menuImageSrcX[m_karmaIndex + 8] = (short)((0 % 10) * 12);
							menuImageSrcX[m_karmaIndex + 16] = (short)((0 % 10) * 12);
							menuImageSrcX[m_karmaIndex + 24] = (short)((0 % 10) * 12);
							m_karmaLength = m_karmaLength / 10;
						}
					}
					setLevelRunStatusRedo(0);

					//skill 0 number
					for (int i = 0; i < 5; i++) {
						menuImageState[54 + i] = false;
						menuImageColorFilterFLag[54 + i] = false;
						menuImageColorFilter[54 + i] = 1.0f;
						menuImageAlpha[54 + i] = 0xff;
					}
					for (int i = 0; i < 4; i++) {
						karmaGaugePoint[i] = 0;
						for (int j = 0; j < 5; j++) {
							menuImageState[54 + 16 + (i * 5) + j] = false;
							menuImageColorFilterFLag[54 + 16 + (i * 5) + j] = false;
							menuImageColorFilter[54 + 16 + (i * 5) + j] = 1.0f;
							menuImageAlpha[54 + 16 + (i * 5) + j] = 0xff;
						}
					}

					//levelgauge number
					menuImageSrcX[74 + 64] = 0;
					menuImageSrcX[75 + 64] = 0;
					menuImageSrcX[76 + 64] = 0;
					break;
				}
				m_falseFlag = false;
				if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
					menuRunTouchFlag = true;
				} else if (menuRunTouchFlag) {
					m_falseFlag = true;
					menuRunTouchFlag = false;
				}
				if (m_falseFlag) {
					menuRunTouchVector.sub(LEFT_X, TOP_Y);
					if (menuRunTouchVector.x <= (menuVariableImage[5].drawX + menuVariableImage[5].imageWidthSize)
							&& menuRunTouchVector.x >= menuVariableImage[5].drawX
							&& menuRunTouchVector.y <= (menuVariableImage[5].drawY + menuVariableImage[5].imageHeightSize)
							&& menuRunTouchVector.y >= menuVariableImage[5].drawY) {
						//ドキュメントウィンドウタッチ
						m_falseFlag = false;
					}
				}
				if (PUSH_BACK()) {
					m_falseFlag = true;
				}
				if (menuButton[0].run(this, true) || menuButton[15].run(this, true) || m_falseFlag) {
					//cancel
					if (!gSys.isEnableTouch) {
						m_falseFlag = false;
					}
					if (m_falseFlag) {
						playSE(1);
					}
					menuRunSceneKind = 0;
					menuRectFlag[0] = false;
					menuVariableImage[5].disable();
					menuButton[14].disable();
					menuButton[15].disable();
					for (int j = 0; j < 6; j++) {
						menuString[28 + j].disable();
					}
				}
				break;
			}
			case 4:
				m_falseFlag = false;
				if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
					menuRunTouchFlag = true;
				} else if (menuRunTouchFlag) {
					m_falseFlag = true;
					menuRunTouchFlag = false;
				}
				if (m_falseFlag) {
					menuRunTouchVector.sub(LEFT_X, TOP_Y);
					if (menuRunTouchVector.x <= (menuVariableImage[7].drawX + menuVariableImage[7].imageWidthSize)
							&& menuRunTouchVector.x >= menuVariableImage[7].drawX
							&& menuRunTouchVector.y <= (menuVariableImage[7].drawY + menuVariableImage[7].imageHeightSize)
							&& menuRunTouchVector.y >= menuVariableImage[7].drawY) {
						//ドキュメントウィンドウタッチ
						m_falseFlag = false;
					}
				}
				if (PUSH_BACK()) {
					m_falseFlag = true;
				}
				// Confirming leaves the menu for scene 1, and the cancel check below is skipped.
				if (menuButton[19].run(this, true)) {
					menuInitFlag = true;
					menuSceneKind = 1;
					break;
				}
				if (menuButton[0].run(this, true) || menuButton[20].run(this, true) || m_falseFlag) {
					//cancel
					menuRunSceneKind = 0;
					if (!gSys.isEnableTouch) {
						m_falseFlag = false;
					}
					if (m_falseFlag) {
						playSE(1);
					}
					menuRectFlag[0] = false;
					menuVariableImage[7].disable();
					menuButton[19].disable();
					menuButton[20].disable();
					menuString[57].disable();
					menuString[58].disable();
				}
				break;
			}
	}

}
