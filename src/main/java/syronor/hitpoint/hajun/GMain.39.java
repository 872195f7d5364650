package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader{

	public static short LEFT_X;
	public static short TOP_Y;
	public HpLib_Graphics g;
	public HpLib_GSystem gSys;

	/** [メンバ変数] メニュー */
	private short menuAnimetionCount;
	private GButton[] menuButton;
	private HpLib_Image[] menuImage;
	private float[] menuImageColorFilter;
	private boolean[] menuImageColorFilterFLag;
	/**
	 * The base value is 8, and bit 0x40 marks a flipped item.
	 */
	private int[] menuImageDrawFlag;
	private short[] menuImageKind;
	private short[] menuImageScaleH;
	private short[] menuImageScaleW;
	private short[] menuImageSrcH;
	private short[] menuImageSrcW;
	/**
	 * Image slots are 2..50 for grid cells, 51..59 for footprint markers, 60..108 for item
	 * sprites, and 109 for the grid overlay.
	 */
	private boolean[] menuImageState;
	private short[] menuImageX;
	private short[] menuImageY;
	private boolean menuInitFlag;
	private GList[] menuList;
	private boolean[] menuRectFlag;
	private byte menuRoomEditPrev;
	private byte menuRoomEditPrevFlip;
	private short menuRoomEditPrevKind;
	private byte menuRoomEditPrevPos;
	private boolean menuRoomFrontDrawFlag;
	private byte menuRoomFrontDrawIndex;
	private short menuRoomFrontDrawKind;
	private byte menuRoomItemPos;
	private boolean menuRoomPreviewFlag;
	private boolean menuRoomTouchFlag;
	private byte menuRunSceneKind;
	private boolean menuRunTouchFlag;
	private Vector2 menuRunTouchVector;
	private byte menuSceneKind;
	private GString[] menuString;
	private GVariableImage[] menuVariableImage;

	/** [メンバ変数] 部屋 */
	private HpLib_Image[] roomImage;
	/**
	 * There is one row per grid slot: [0] is the item kind, 0 when empty, and [1] is the flip, 0
	 * or 1.
	 */
	private short[][] saveDataDecorate;
	/**
	 * There is one row per item kind: [1] is the image index into roomImage, [2] the width and [3]
	 * the height in cells.
	 */
	private short[][] setRoomItemData;
	/**
	 * There is one row per grid slot: [0] is the sprite index and [1] the kind of the item
	 * anchored there, both -1 when empty.
	 */
	private short[][] menuRoomLayOutData;
	private float roomGridAddColor;
	public int[] sysSaveData;

	/** [メイン処理] 部屋メニュー */
	private void gameMenuRoomRunMain() {

		// グリッドの点滅
		menuImageColorFilter[109] += roomGridAddColor;
		// The grid overlay's colour value bounces between 0 and 1, and the step changes sign at
		// each end.
		if (menuImageColorFilter[109] < 0.0f) {
			menuImageColorFilter[109] = 0.0f;
			roomGridAddColor *= -1.0f;
		} else if (menuImageColorFilter[109] > 1.0f) {
			menuImageColorFilter[109] = 1.0f;
			roomGridAddColor *= -1.0f;
		}

		// Scenes are 0 top, 1 item list, 2 choose a placed item, 3 move the held item, 4 preview,
		// 5 store confirm, 6 place confirm, and 7 placement limit message.
		switch (menuRunSceneKind) {
		case 0: {
			boolean m_backButtonFlag = false;
			if (PUSH_BACK()) {
				m_backButtonFlag = true;
				playSE(1);
			}
			if (!menuButton[0].run(this, true) && !m_backButtonFlag) {
				if (menuButton[1].run(this, true)) {
					menuRunSceneKind = 1;
					menuRectFlag[0] = true;
					menuVariableImage[0].enable();
					menuList[0].enable();
					menuButton[3].enable();
					menuString[0].enable();
					menuString[4].enable();
					// 残り設置可能数
					int m_count = 30;
					// The count drops only on occupied slots and the loop stops once it reaches 0,
					// so m_count is 30 minus the number of placed items and never goes below 0.
					// With 5 items placed it is 25.
					for (int i = 0; i < 49 && (saveDataDecorate[i][0] == 0 || --m_count > 0); i++) {
					}
					// sysSaveData[4] selects the text set, and other values leave the string
					// unchanged.
					switch (sysSaveData[4]) {
					case 0:
						menuString[4].changeString(this, "\u53ef\u8bbe\u7f6e\u6570\u91cf" + m_count + "\u4e2a");
						return;
					case 1:
						menuString[4].changeString(this, "Items able to be put out: " + m_count);
						return;
					default:
						return;
					}
				}
				if (menuButton[2].run(this, true)) {
					menuRunSceneKind = 2;
					menuRoomFrontDrawFlag = false;
					menuRoomFrontDrawIndex = -1;
					menuVariableImage[1].enable();
					menuString[1].enable();
					menuButton[4].touchDisable();
					menuImageState[109] = true;
					menuButton[1].disable();
					menuButton[2].disable();
				}
				break;
			}
			menuInitFlag = true;
			menuSceneKind = 0;
			break;
		}
		case 1: {
			boolean m_backButtonFlag = false;
			if (PUSH_BACK()) {
				m_backButtonFlag = true;
				playSE(1);
			}
			if (!menuButton[0].run(this, true) && !menuButton[3].run(this, true) && !m_backButtonFlag) {
				int m_touchKind = menuList[0].run(this, true);
				if (m_touchKind != -1 && m_touchKind != -2) {
					int m_count = 30;
					int i;
					// This is the same count as in scene 0. A result of 0 means the limit of 30 is
					// reached, so the list choice is refused and the message of scene 7 is shown.
					for (i = 0; i < 49 && (saveDataDecorate[i][0] == 0 || --m_count > 0); i++) {
					}
					// 設置上限
					if (m_count <= 0) {
						menuRunSceneKind = 7;
						menuRectFlag[0] = false;
						menuRectFlag[1] = true;
						menuVariableImage[3].enable();
						menuString[5].enable();
						menuString[6].enable();
						menuString[7].enable();
						menuButton[11].enable();
						break;
					}
					// Only the low 12 bits are the list row passed to getListItemID; -1 and -2
					// were excluded above.
					m_touchKind &= 0xfff;
					int m_itemKind = menuList[0].getListItemID(m_touchKind);
					// Sprites 60..108 hold items, and the first one not in use becomes the held
					// item.
					for (i = 0; i < 49; i++) {
						if (!menuImageState[i + 60]) {
							menuRoomFrontDrawFlag = true;
							menuRoomFrontDrawIndex = (byte) (i + 60);
							break;
						}
					}
					menuRoomFrontDrawKind = (short) m_itemKind;
					menuImageState[menuRoomFrontDrawIndex] = true;
					menuImageKind[menuRoomFrontDrawIndex] = setRoomItemData[menuRoomFrontDrawKind][1];
					menuImageSrcW[menuRoomFrontDrawIndex] = (short) roomImage[menuImageKind[menuRoomFrontDrawIndex]].width;
					menuImageSrcH[menuRoomFrontDrawIndex] = (short) roomImage[menuImageKind[menuRoomFrontDrawIndex]].height;
					menuImageScaleW[menuRoomFrontDrawIndex] = (short) (menuImageSrcW[menuRoomFrontDrawIndex] * 3);
					menuImageScaleH[menuRoomFrontDrawIndex] = (short) (menuImageSrcH[menuRoomFrontDrawIndex] * 3);
					// The 0x200 bit is added only after width and height are read, because
					// roomImage is indexed by the plain kind.
					menuImageKind[menuRoomFrontDrawIndex] |= 0x200;
					menuImageDrawFlag[menuRoomFrontDrawIndex] = 8;
					// The footprint is width times height cells. Its markers start at image 51 and
					// the clearing code resets 51..59, so an item may cover at most 9 cells.
					int m_len = setRoomItemData[menuRoomFrontDrawKind][2] * setRoomItemData[menuRoomFrontDrawKind][3];
					for (i = 0; i < m_len; i++) {
						menuImageState[i + 51] = true;
					}
					for (i = 0; i < 49; i++) {
						menuImageState[i + 2] = true;
					}
					// Slot 24 is the grid centre, column 3, row 3 (3 + 3 * 7).
					moveRoomItem(menuRoomFrontDrawIndex, 24, menuRoomFrontDrawKind);
					menuRoomTouchFlag = false;
					// 設置済みアイテムのグリッドを非表示
					int m_lenW = 0;
					int m_lenH = 0;
					for (i = 0; i < 49; i++) {
						if (saveDataDecorate[i][0] != 0) {
							int m_kind = saveDataDecorate[i][0];
							switch (saveDataDecorate[i][1]) {
							case 0:
								m_lenW = setRoomItemData[m_kind][2];
								m_lenH = setRoomItemData[m_kind][3];
								break;
							case 1:
								m_lenH = setRoomItemData[m_kind][2];
								m_lenW = setRoomItemData[m_kind][3];
								break;
							default:
								break;
							}
							for (int j = 0; j < m_lenH; j++) {
								for (int k = 0; k < m_lenW; k++) {
									// Slot i is an item's anchor, and its footprint runs back from
									// it k columns left and j rows up. So a 2-wide, 3-high item
									// anchored at 24 covers 24, 23, 17, 16, 10 and 9. Flip value 1
									// swaps width and height.
									menuImageState[i + 2 - j * 7 - k] = false;
								}
							}
						}
					}
					// A value of 0 marks a new item from the list and 1 a picked-up placed item;
					// it decides what cancel and place do.
					menuRunSceneKind = 3;
					menuRoomEditPrev = 0;
					for (i = 0; i < 4; i++) {
						menuButton[i + 5].enable();
					}
					menuRectFlag[0] = false;
					menuVariableImage[0].disable();
					menuList[0].disable();
					menuButton[3].disable();
					menuString[0].disable();
					menuString[4].disable();
					menuButton[1].disable();
					menuButton[2].disable();
				}
				break;
			}
			menuRunSceneKind = 0;
			menuRectFlag[0] = false;
			menuVariableImage[0].disable();
			menuList[0].disable();
			menuButton[3].disable();
			menuString[0].disable();
			menuString[4].disable();
			menuRoomFrontDrawFlag = false;
			menuRoomFrontDrawIndex = -1;
			break;
		}
		case 2: {
			boolean m_backButtonFlag = false;
			if (PUSH_BACK()) {
				m_backButtonFlag = true;
				playSE(1);
			}
			if (!menuButton[0].run(this, true) && !m_backButtonFlag) {
				// Button 4 can be touched only while a placed item is highlighted.
				if (menuRoomFrontDrawIndex == -1) {
					menuButton[4].touchDisable();
				} else {
					menuButton[4].touchEnable();
					menuAnimetionCount++;
					// BUTTON_FLASH is read at indices 0..19.
					if (menuAnimetionCount >= 20) {
						menuAnimetionCount = 0;
					}
					menuImageColorFilter[menuRoomFrontDrawIndex] = GButton.BUTTON_FLASH[menuAnimetionCount];
				}
				// This picks up the highlighted item. Its slot is cleared from saveDataDecorate
				// and menuRoomLayOutData before the occupancy pass below, so its own cells show as
				// free while it moves. Position, flip and kind are kept in the menuRoomEditPrev
				// fields so that cancelling in scene 3 can put it back.
				if (menuButton[4].run(this, true)) {
					menuRoomFrontDrawKind = -1;
					int m_pos = 0;
					int i;
					for (i = 0; i < 49; i++) {
						if (menuRoomLayOutData[i][0] == menuRoomFrontDrawIndex) {
							m_pos = i;
							menuRoomFrontDrawKind = menuRoomLayOutData[i][1];
							break;
						}
					}
					int m_len = setRoomItemData[menuRoomFrontDrawKind][2] * setRoomItemData[menuRoomFrontDrawKind][3];
					for (i = 0; i < m_len; i++) {
						menuImageState[i + 51] = true;
					}
					for (i = 0; i < 49; i++) {
						menuImageState[i + 2] = true;
					}
					menuRoomTouchFlag = false;
					// 元の配置を退避して外す
					for (i = 0; i < 49; i++) {
						if (menuRoomLayOutData[i][0] == menuRoomFrontDrawIndex) {
							menuRoomEditPrevPos = (byte) i;
							menuRoomEditPrevFlip = (byte) saveDataDecorate[i][1];
							menuRoomEditPrevKind = menuRoomLayOutData[i][1];
							saveDataDecorate[i][0] = 0;
							menuRoomLayOutData[i][0] = -1;
							menuRoomLayOutData[i][1] = -1;
							break;
						}
					}
					moveRoomItem(menuRoomFrontDrawIndex, m_pos, menuRoomFrontDrawKind);
					setAutoSaveFlag(6);
					int m_lenW = 0;
					int m_lenH = 0;
					for (i = 0; i < 49; i++) {
						if (saveDataDecorate[i][0] != 0) {
							int m_kind = saveDataDecorate[i][0];
							switch (saveDataDecorate[i][1]) {
							case 0:
								m_lenW = setRoomItemData[m_kind][2];
								m_lenH = setRoomItemData[m_kind][3];
								break;
							case 1:
								m_lenH = setRoomItemData[m_kind][2];
								m_lenW = setRoomItemData[m_kind][3];
								break;
							default:
								break;
							}
							for (int j = 0; j < m_lenH; j++) {
								for (int k = 0; k < m_lenW; k++) {
									menuImageState[i + 2 - j * 7 - k] = false;
								}
							}
						}
					}
					menuRunSceneKind = 3;
					menuRoomEditPrev = 1;
					for (i = 0; i < 4; i++) {
						menuButton[i + 5].enable();
					}
					menuRectFlag[0] = false;
					menuVariableImage[0].disable();
					menuList[0].disable();
					menuButton[3].disable();
					menuString[0].disable();
					menuString[4].disable();
					menuButton[1].disable();
					menuButton[2].disable();
					menuVariableImage[1].disable();
					menuString[1].disable();
					menuButton[4].disable();
					menuImageState[109] = false;
					for (int k = 0; k < 49; k++) {
						menuImageColorFilterFLag[k + 60] = false;
						menuImageColorFilter[k + 60] = 1.0f;
					}
					break;
				}
				Vector2 m_touchVec = new Vector2();
				// The rectangle is far larger than the screen, so this only reports whether a
				// touch is down and where it is.
				if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, m_touchVec)) {
					// This stays latched until the touch is released, so a held touch is handled
					// only once.
					if (!menuRoomTouchFlag) {
						menuRoomTouchFlag = true;
						// 床の菱形の頂点
						int m_x1 = g.screenWidth >> 1;
						int m_x2 = m_x1 + (menuImage[95].width >> 1) * 3;
						int m_x3 = m_x1 - (menuImage[95].width >> 1) * 3;
						int m_y1 = g.screenHeight + 0 - menuImage[95].height * 3;
						int m_y2 = m_y1 + 210;
						int m_y3 = g.screenHeight + 0 - 33;
						Vector2 m_vec1 = new Vector2(m_x2 - m_x1, m_y2 - m_y1);
						Vector2 m_vec2 = new Vector2(m_x1 - m_x2, m_y3 - m_y2);
						Vector2 m_vec3 = new Vector2(m_x3 - m_x1, m_y2 - m_y3);
						Vector2 m_vec4 = new Vector2(m_x1 - m_x3, m_y1 - m_y2);
						// Touch positions are moved into the view's coordinates before they are
						// compared with the screen-based vertices.
						m_touchVec.sub(LEFT_X, TOP_Y);
						// Each cross product tells which side of one edge the touch lies on. When
						// all four are non-negative the touch is on the floor, edges included.
						float m_cross1 = Vector2.cross(m_vec1, m_touchVec.subResult(m_x1, m_y1));
						float m_cross2 = Vector2.cross(m_vec2, m_touchVec.subResult(m_x2, m_y2));
						float m_cross3 = Vector2.cross(m_vec3, m_touchVec.subResult(m_x1, m_y3));
						float m_cross4 = Vector2.cross(m_vec4, m_touchVec.subResult(m_x3, m_y2));
						// 床の範囲内
						if (m_cross1 >= 0.0f && m_cross2 >= 0.0f && m_cross3 >= 0.0f && m_cross4 >= 0.0f) {
							// This is the pixel length of one cell along each edge, since each
							// edge is 7 cells long.
							int m_lenW = (int) (m_vec1.len() / 7.0f);
							int m_lenH = (int) (m_vec4.len() / 7.0f);
							m_vec1.setValue(m_touchVec.subResult(m_x1, m_y1));
							m_vec2.setValue(m_x3 - m_x1, m_y2 - m_y1);
							m_vec2.normalized();
							float m_w = Vector2.cross(m_vec1, m_vec2);
							m_vec2.setValue(m_x2 - m_x1, m_y2 - m_y1);
							m_vec2.normalized();
							float m_h = Vector2.cross(m_vec1, m_vec2);
							m_w *= 1.2573f;
							m_h *= 1.2573f;
							m_w /= (float) m_lenW;
							m_h = m_h / m_lenH * -1.0f;
							// Clamping makes a touch near the rim still map to a column and row in
							// 0..6.
							if (m_w < 0.0f) {
								m_w = 0.0f;
							}
							if (m_h < 0.0f) {
								m_h = 0.0f;
							}
							if (m_w > 6.0f) {
								m_w = 6.0f;
							}
							if (m_h > 6.0f) {
								m_h = 6.0f;
							}
							// The cell index runs 0..48 as column + row * 7, so column 2, row 4
							// gives 30.
							int m_no = (int) m_w + (int) m_h * 7;
							int m_divW = m_no % 7;
							int m_divH = m_no / 7;
							int m_lenW2 = 0;
							int m_lenH2 = 0;
							for (int i = 0; i < 49; i++) {
								if (saveDataDecorate[i][0] != 0) {
									int m_kind2 = saveDataDecorate[i][0];
									switch (saveDataDecorate[i][1]) {
									case 0:
										m_lenW2 = setRoomItemData[m_kind2][2] - 1;
										m_lenH2 = setRoomItemData[m_kind2][3] - 1;
										break;
									case 1:
										m_lenH2 = setRoomItemData[m_kind2][2] - 1;
										m_lenW2 = setRoomItemData[m_kind2][3] - 1;
										break;
									default:
										break;
									}
									int m_divW2 = i % 7;
									int m_divH2 = i / 7;
									// タッチしたグリッドにアイテムがある
									if (m_divW >= m_divW2 - m_lenW2 && m_divW <= m_divW2
											&& m_divH >= m_divH2 - m_lenH2 && m_divH <= m_divH2) {
										// Sprite 108 serves as a probe. It is placed like the hit
										// item, and its screen position is matched against sprites
										// 60..107 to find the sprite drawn for that item. The loop
										// stops at 107, so the probe never matches itself.
										if (saveDataDecorate[i][1] == 1) {
											menuImageDrawFlag[108] = 72;
										} else {
											menuImageDrawFlag[108] = 8;
										}
										setRoomItem(108, i, m_kind2);
										for (int j = 0; j < 48; j++) {
											if (menuImageState[j + 60] && menuImageX[j + 60] == menuImageX[108]
													&& menuImageY[j + 60] == menuImageY[108]) {
												for (int k = 0; k < 49; k++) {
													menuImageColorFilterFLag[k + 60] = false;
													menuImageColorFilter[k + 60] = 1.0f;
												}
												// A touched item is picked up at once by repeating
												// the button 4 pick-up, and the menu moves on to
												// scene 3.
												menuRoomFrontDrawFlag = true;
												menuRoomFrontDrawIndex = (byte) (j + 60);
												menuImageColorFilterFLag[menuRoomFrontDrawIndex] = true;
												menuAnimetionCount = 0;
												menuImageColorFilter[menuRoomFrontDrawIndex] = GButton.BUTTON_FLASH[menuAnimetionCount];
												menuRoomFrontDrawKind = -1;
												int m_pos = 0;
												int m;
												for (m = 0; m < 49; m++) {
													if (menuRoomLayOutData[m][0] == menuRoomFrontDrawIndex) {
														m_pos = m;
														menuRoomFrontDrawKind = menuRoomLayOutData[m][1];
														break;
													}
												}
												int m_len = setRoomItemData[menuRoomFrontDrawKind][2]
														* setRoomItemData[menuRoomFrontDrawKind][3];
												for (m = 0; m < m_len; m++) {
													menuImageState[m + 51] = true;
												}
												for (m = 0; m < 49; m++) {
													menuImageState[m + 2] = true;
												}
												menuRoomTouchFlag = false;
												for (m = 0; m < 49; m++) {
													if (menuRoomLayOutData[m][0] == menuRoomFrontDrawIndex) {
														menuRoomEditPrevPos = (byte) m;
														menuRoomEditPrevFlip = (byte) saveDataDecorate[m][1];
														menuRoomEditPrevKind = menuRoomLayOutData[m][1];
														saveDataDecorate[m][0] = 0;
														menuRoomLayOutData[m][0] = -1;
														menuRoomLayOutData[m][1] = -1;
														break;
													}
												}
												moveRoomItem(menuRoomFrontDrawIndex, m_pos, menuRoomFrontDrawKind);
												setAutoSaveFlag(6);
												int m_lenW3 = 0;
												int m_lenH3 = 0;
												for (m = 0; m < 49; m++) {
													if (saveDataDecorate[m][0] != 0) {
														int m_kind = saveDataDecorate[m][0];
														switch (saveDataDecorate[m][1]) {
														case 0:
															m_lenW3 = setRoomItemData[m_kind][2];
															m_lenH3 = setRoomItemData[m_kind][3];
															break;
														case 1:
															m_lenH3 = setRoomItemData[m_kind][2];
															m_lenW3 = setRoomItemData[m_kind][3];
															break;
														default:
															break;
														}
														for (int n = 0; n < m_lenH3; n++) {
															for (int o = 0; o < m_lenW3; o++) {
																menuImageState[m + 2 - n * 7 - o] = false;
															}
														}
													}
												}
												menuRunSceneKind = 3;
												menuRoomEditPrev = 1;
												for (m = 0; m < 4; m++) {
													menuButton[m + 5].enable();
												}
												menuRectFlag[0] = false;
												menuVariableImage[0].disable();
												menuList[0].disable();
												menuButton[3].disable();
												menuString[0].disable();
												menuString[4].disable();
												menuButton[1].disable();
												menuButton[2].disable();
												menuVariableImage[1].disable();
												menuString[1].disable();
												menuButton[4].disable();
												menuImageState[109] = false;
												for (m = 0; m < 49; m++) {
													menuImageColorFilterFLag[m + 60] = false;
													menuImageColorFilter[m + 60] = 1.0f;
												}
												playSE(0);
												break;
											}
										}
										break;
									}
									// This is reached for every occupied slot the touch missed, so
									// a touch on empty floor leaves nothing selected.
									menuRoomFrontDrawIndex = -1;
									menuRoomFrontDrawFlag = false;
									for (int k = 0; k < 49; k++) {
										menuImageColorFilterFLag[k + 60] = false;
										menuImageColorFilter[k + 60] = 1.0f;
									}
								}
							}
						}
					}
					break;
				}
				menuRoomTouchFlag = false;
				break;
			}
			// The flash is reset before the index is cleared, because the index says which sprite
			// to reset.
			menuRunSceneKind = 0;
			menuVariableImage[1].disable();
			menuString[1].disable();
			menuButton[4].disable();
			if (menuRoomFrontDrawIndex != -1) {
				menuImageColorFilterFLag[menuRoomFrontDrawIndex] = false;
				menuImageColorFilter[menuRoomFrontDrawIndex] = 1.0f;
			}
			menuRoomFrontDrawIndex = -1;
			menuRoomFrontDrawFlag = false;
			menuImageState[109] = false;
			menuButton[1].enable();
			menuButton[2].enable();
			break;
		}
		case 3: {
			boolean m_backButtonFlag = false;
			if (PUSH_BACK()) {
				m_backButtonFlag = true;
				playSE(1);
			}
			if (!menuButton[0].run(this, true) && !m_backButtonFlag) {
				// 反転
				if (menuButton[6].run(this, true)) {
					// Flipping back sets the plain value 8, which drops any other bits. Moving
					// again re-fits the swapped footprint.
					if ((menuImageDrawFlag[menuRoomFrontDrawIndex] & 0x40) > 0) {
						menuImageDrawFlag[menuRoomFrontDrawIndex] = 8;
					} else {
						menuImageDrawFlag[menuRoomFrontDrawIndex] |= 0x40;
					}
					moveRoomItem(menuRoomFrontDrawIndex, menuRoomItemPos, menuRoomFrontDrawKind);
					break;
				}
				// プレビュー
				if (menuButton[8].run(this, true)) {
					menuRunSceneKind = 4;
					menuRoomPreviewFlag = true;
					int i;
					for (i = 0; i < 49; i++) {
						menuImageState[i + 2] = false;
					}
					for (i = 0; i < 9; i++) {
						menuImageState[i + 51] = false;
					}
					for (i = 0; i < 4; i++) {
						menuButton[i + 5].disable();
					}
					menuButton[0].disable();
				}
				// 収納
				if (menuButton[7].run(this, true)) {
					menuRunSceneKind = 5;
					menuRectFlag[0] = true;
					menuVariableImage[2].enable();
					menuButton[9].enable();
					menuButton[10].enable();
					menuString[2].enable();
					menuString[3].enable();
					switch (sysSaveData[4]) {
					case 0:
						menuButton[9].linkString[0].changeString(this, "\u6536\u7eb3");
						menuString[3].changeString(this, "\u786e\u5b9a\u8981\u6536\u7eb3\u5417\uff1f");
						break;
					case 1:
						menuButton[9].linkString[0].changeString(this, "Store");
						menuString[3].changeString(this, "Okay to store this?");
						break;
					default:
						break;
					}
					menuString[2].changeString(this, "");
					break;
				}
				// 設置
				if (menuButton[5].run(this, true)) {
					menuRunSceneKind = 6;
					menuRectFlag[0] = true;
					menuVariableImage[2].enable();
					menuButton[9].enable();
					menuButton[10].enable();
					menuString[2].enable();
					menuString[3].enable();
					switch (sysSaveData[4]) {
					case 0:
						menuButton[9].linkString[0].changeString(this, "\u8bbe\u7f6e");
						menuString[3].changeString(this, "\u786e\u5b9a\u8981\u8bbe\u7f6e\u5417\uff1f");
						break;
					case 1:
						menuButton[9].linkString[0].changeString(this, "Put out");
						menuString[3].changeString(this, "Okay to put this out?");
						break;
					default:
						break;
					}
					menuString[2].changeString(this, "");
					// The confirmation set up above is closed in this same frame and the item is
					// committed directly, so this path never waits in scene 6.
					menuRunSceneKind = 0;
					menuButton[1].enable();
					menuButton[2].enable();
					int i;
					for (i = 0; i < 4; i++) {
						menuButton[i + 5].disable();
					}
					for (i = 0; i < 49; i++) {
						menuImageState[i + 2] = false;
					}
					for (i = 0; i < 9; i++) {
						menuImageState[i + 51] = false;
					}
					menuRectFlag[0] = false;
					menuVariableImage[2].disable();
					menuButton[9].disable();
					menuButton[10].disable();
					menuString[2].disable();
					menuString[3].disable();
					// Save data and layout are both keyed by the anchor slot menuRoomItemPos. The
					// save data holds kind and flip bit; the layout holds sprite index and kind.
					saveDataDecorate[menuRoomItemPos][0] = menuRoomFrontDrawKind;
					saveDataDecorate[menuRoomItemPos][1] = (short) ((menuImageDrawFlag[menuRoomFrontDrawIndex] & 0x40) > 0 ? 1 : 0);
					setAutoSaveFlag(6);
					menuRoomLayOutData[menuRoomItemPos][0] = (short) menuRoomFrontDrawIndex;
					menuRoomLayOutData[menuRoomItemPos][1] = menuRoomFrontDrawKind;
					menuRoomFrontDrawFlag = false;
					menuRoomFrontDrawIndex = -1;
					// A moved item goes back to the selection scene so another item can be picked.
					if (menuRoomEditPrev == 1) {
						menuRunSceneKind = 2;
						menuRoomFrontDrawFlag = false;
						menuRoomFrontDrawIndex = -1;
						menuVariableImage[1].enable();
						menuString[1].enable();
						menuButton[4].touchDisable();
						menuImageState[109] = true;
						menuButton[1].disable();
						menuButton[2].disable();
					}
					break;
				}
				Vector2 m_touchVec = new Vector2();
				if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, m_touchVec)) {
					if (!menuRoomTouchFlag) {
						menuRoomTouchFlag = true;
						// 床の菱形の頂点
						int m_x1 = g.screenWidth >> 1;
						int m_x2 = m_x1 + (menuImage[95].width >> 1) * 3;
						int m_x3 = m_x1 - (menuImage[95].width >> 1) * 3;
						int m_y1 = g.screenHeight + 0 - menuImage[95].height * 3;
						int m_y2 = m_y1 + 210;
						int m_y3 = g.screenHeight + 0 - 33;
						Vector2 m_vec1 = new Vector2(m_x2 - m_x1, m_y2 - m_y1);
						Vector2 m_vec2 = new Vector2(m_x1 - m_x2, m_y3 - m_y2);
						Vector2 m_vec3 = new Vector2(m_x3 - m_x1, m_y2 - m_y3);
						Vector2 m_vec4 = new Vector2(m_x1 - m_x3, m_y1 - m_y2);
						m_touchVec.sub(LEFT_X, TOP_Y);
						float m_cross1 = Vector2.cross(m_vec1, m_touchVec.subResult(m_x1, m_y1));
						float m_cross2 = Vector2.cross(m_vec2, m_touchVec.subResult(m_x2, m_y2));
						float m_cross3 = Vector2.cross(m_vec3, m_touchVec.subResult(m_x1, m_y3));
						float m_cross4 = Vector2.cross(m_vec4, m_touchVec.subResult(m_x3, m_y2));
						// 床の範囲内
						if (m_cross1 >= 0.0f && m_cross2 >= 0.0f && m_cross3 >= 0.0f && m_cross4 >= 0.0f) {
							int m_lenW = (int) (m_vec1.len() / 7.0f);
							int m_lenH = (int) (m_vec4.len() / 7.0f);
							m_vec1.setValue(m_touchVec.subResult(m_x1, m_y1));
							m_vec2.setValue(m_x3 - m_x1, m_y2 - m_y1);
							m_vec2.normalized();
							float m_w = Vector2.cross(m_vec1, m_vec2);
							m_vec2.setValue(m_x2 - m_x1, m_y2 - m_y1);
							m_vec2.normalized();
							float m_h = Vector2.cross(m_vec1, m_vec2);
							m_w *= 1.2573f;
							m_h *= 1.2573f;
							m_w /= (float) m_lenW;
							m_h = m_h / m_lenH * -1.0f;
							if (m_w < 0.0f) {
								m_w = 0.0f;
							}
							if (m_h < 0.0f) {
								m_h = 0.0f;
							}
							if (m_w > 6.0f) {
								m_w = 6.0f;
							}
							if (m_h > 6.0f) {
								m_h = 6.0f;
							}
							int m_no = (int) m_w + (int) m_h * 7;
							moveRoomItem(menuRoomFrontDrawIndex, m_no, menuRoomFrontDrawKind);
						}
					}
					break;
				}
				menuRoomTouchFlag = false;
				break;
			}
			menuRunSceneKind = 0;
			menuButton[1].enable();
			menuButton[2].enable();
			int i;
			for (i = 0; i < 4; i++) {
				menuButton[i + 5].disable();
			}
			// This hides the held sprite. For a new item that is all that happens, since nothing
			// was written to the save data.
			menuImageState[menuRoomFrontDrawIndex] = false;
			for (i = 0; i < 49; i++) {
				menuImageState[i + 2] = false;
			}
			for (i = 0; i < 9; i++) {
				menuImageState[i + 51] = false;
			}
			// 移動中だったアイテムを元の位置に戻す
			if (menuRoomEditPrev == 1) {
				menuImageState[menuRoomFrontDrawIndex] = true;
				if (menuRoomEditPrevFlip == 1) {
					// The value 72 is 8 with the flip bit 0x40.
					menuImageDrawFlag[menuRoomFrontDrawIndex] = 72;
				} else {
					menuImageDrawFlag[menuRoomFrontDrawIndex] = 8;
				}
				saveDataDecorate[menuRoomEditPrevPos][0] = menuRoomEditPrevKind;
				saveDataDecorate[menuRoomEditPrevPos][1] = (short) menuRoomEditPrevFlip;
				setRoomItem(menuRoomFrontDrawIndex, menuRoomEditPrevPos, menuRoomEditPrevKind);
				setAutoSaveFlag(6);
				menuRoomLayOutData[menuRoomEditPrevPos][0] = (short) menuRoomFrontDrawIndex;
				menuRoomLayOutData[menuRoomEditPrevPos][1] = menuRoomEditPrevKind;
				menuRunSceneKind = 2;
				menuRoomFrontDrawFlag = false;
				menuRoomFrontDrawIndex = -1;
				menuVariableImage[1].enable();
				menuString[1].enable();
				menuButton[4].touchDisable();
				menuImageState[109] = true;
				menuButton[1].disable();
				menuButton[2].disable();
			}
			menuRoomFrontDrawFlag = false;
			menuRoomFrontDrawIndex = -1;
			break;
		}
		case 4:
			// プレビュー終了
			if (gSys.checkTouch()) {
				menuRunSceneKind = 3;
				menuRoomPreviewFlag = false;
				int i;
				for (i = 0; i < 49; i++) {
					menuImageState[i + 2] = true;
				}
				// Footprint markers return with the held item's size. Occupied cells are hidden
				// again, since all grid cells were just shown.
				int m_len = setRoomItemData[menuRoomFrontDrawKind][2] * setRoomItemData[menuRoomFrontDrawKind][3];
				for (i = 0; i < m_len; i++) {
					menuImageState[i + 51] = true;
				}
				for (i = 0; i < 4; i++) {
					menuButton[i + 5].enable();
				}
				menuButton[0].enable();
				int m_lenW = 0;
				int m_lenH = 0;
				for (i = 0; i < 49; i++) {
					if (saveDataDecorate[i][0] != 0) {
						int m_kind = saveDataDecorate[i][0];
						switch (saveDataDecorate[i][1]) {
						case 0:
							m_lenW = setRoomItemData[m_kind][2];
							m_lenH = setRoomItemData[m_kind][3];
							break;
						case 1:
							m_lenH = setRoomItemData[m_kind][2];
							m_lenW = setRoomItemData[m_kind][3];
							break;
						default:
							break;
						}
						for (int j = 0; j < m_lenH; j++) {
							for (int k = 0; k < m_lenW; k++) {
								menuImageState[i + 2 - j * 7 - k] = false;
							}
						}
					}
				}
			}
			break;
		case 5: {
			// 収納確認
			boolean m_checkFlag = false;
			// menuRunTouchVector keeps the last position where the touch was down, and m_checkFlag
			// turns true only on the frame of release.
			if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
				menuRunTouchFlag = true;
			} else if (menuRunTouchFlag) {
				m_checkFlag = true;
				menuRunTouchFlag = false;
			}
			if (m_checkFlag) {
				menuRunTouchVector.sub(LEFT_X, TOP_Y);
				// A release inside the dialog panel does not count; a release outside it, or the
				// back key, closes the dialog.
				if (menuRunTouchVector.x <= menuVariableImage[2].drawX + menuVariableImage[2].imageWidthSize
						&& menuRunTouchVector.x >= menuVariableImage[2].drawX
						&& menuRunTouchVector.y <= menuVariableImage[2].drawY + menuVariableImage[2].imageHeightSize
						&& menuRunTouchVector.y >= menuVariableImage[2].drawY) {
					m_checkFlag = false;
				}
			}
			if (PUSH_BACK()) {
				m_checkFlag = true;
			}
			// Buttons 0 and 10 fall through to the close code below as cancel.
			if (!menuButton[0].run(this, true) && !menuButton[10].run(this, true) && !m_checkFlag) {
				if (menuButton[9].run(this, true)) {
					menuRunSceneKind = 0;
					menuButton[1].enable();
					menuButton[2].enable();
					int i;
					for (i = 0; i < 4; i++) {
						menuButton[i + 5].disable();
					}
					// Storing writes nothing to the save data. A moved item's slot was already
					// cleared and autosaved when it was picked up, so the item is removed for
					// good.
					menuImageState[menuRoomFrontDrawIndex] = false;
					for (i = 0; i < 49; i++) {
						menuImageState[i + 2] = false;
					}
					for (i = 0; i < 9; i++) {
						menuImageState[i + 51] = false;
					}
					menuRectFlag[0] = false;
					menuVariableImage[2].disable();
					menuButton[9].disable();
					menuButton[10].disable();
					menuString[2].disable();
					menuString[3].disable();
					menuRoomFrontDrawFlag = false;
					menuRoomFrontDrawIndex = -1;
					if (menuRoomEditPrev == 1) {
						menuRunSceneKind = 2;
						menuRoomFrontDrawFlag = false;
						menuRoomFrontDrawIndex = -1;
						menuVariableImage[1].enable();
						menuString[1].enable();
						menuButton[4].touchDisable();
						menuImageState[109] = true;
						menuButton[1].disable();
						menuButton[2].disable();
					}
				}
				break;
			}
			menuRunSceneKind = 3;
			// Closing makes no sound when touch input is disabled.
			if (!gSys.isEnableTouch) {
				m_checkFlag = false;
			}
			if (m_checkFlag) {
				playSE(1);
			}
			menuRectFlag[0] = false;
			menuVariableImage[2].disable();
			menuButton[9].disable();
			menuButton[10].disable();
			menuString[2].disable();
			menuString[3].disable();
			break;
		}
		case 6: {
			// 設置確認
			boolean m_checkFlag = false;
			if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
				menuRunTouchFlag = true;
			} else if (menuRunTouchFlag) {
				m_checkFlag = true;
				menuRunTouchFlag = false;
			}
			if (m_checkFlag) {
				menuRunTouchVector.sub(LEFT_X, TOP_Y);
				if (menuRunTouchVector.x <= menuVariableImage[2].drawX + menuVariableImage[2].imageWidthSize
						&& menuRunTouchVector.x >= menuVariableImage[2].drawX
						&& menuRunTouchVector.y <= menuVariableImage[2].drawY + menuVariableImage[2].imageHeightSize
						&& menuRunTouchVector.y >= menuVariableImage[2].drawY) {
					m_checkFlag = false;
				}
			}
			if (PUSH_BACK()) {
				m_checkFlag = true;
			}
			if (!menuButton[0].run(this, true) && !menuButton[10].run(this, true) && !m_checkFlag) {
				if (menuButton[9].run(this, true)) {
					menuRunSceneKind = 0;
					menuButton[1].enable();
					menuButton[2].enable();
					int i;
					for (i = 0; i < 4; i++) {
						menuButton[i + 5].disable();
					}
					for (i = 0; i < 49; i++) {
						menuImageState[i + 2] = false;
					}
					for (i = 0; i < 9; i++) {
						menuImageState[i + 51] = false;
					}
					menuRectFlag[0] = false;
					menuVariableImage[2].disable();
					menuButton[9].disable();
					menuButton[10].disable();
					menuString[2].disable();
					menuString[3].disable();
					saveDataDecorate[menuRoomItemPos][0] = menuRoomFrontDrawKind;
					saveDataDecorate[menuRoomItemPos][1] = (short) ((menuImageDrawFlag[menuRoomFrontDrawIndex] & 0x40) > 0 ? 1 : 0);
					setAutoSaveFlag(6);
					menuRoomLayOutData[menuRoomItemPos][0] = (short) menuRoomFrontDrawIndex;
					menuRoomLayOutData[menuRoomItemPos][1] = menuRoomFrontDrawKind;
					menuRoomFrontDrawFlag = false;
					menuRoomFrontDrawIndex = -1;
				}
				break;
			}
			menuRunSceneKind = 3;
			if (!gSys.isEnableTouch) {
				m_checkFlag = false;
			}
			if (m_checkFlag) {
				playSE(1);
			}
			menuRectFlag[0] = false;
			menuVariableImage[2].disable();
			menuButton[9].disable();
			menuButton[10].disable();
			menuString[2].disable();
			menuString[3].disable();
			break;
		}
		case 7: {
			// 設置上限メッセージ
			boolean m_checkFlag = false;
			if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector)) {
				menuRunTouchFlag = true;
			} else if (menuRunTouchFlag) {
				m_checkFlag = true;
				menuRunTouchFlag = false;
			}
			if (m_checkFlag) {
				menuRunTouchVector.sub(LEFT_X, TOP_Y);
				if (menuRunTouchVector.x <= menuVariableImage[3].drawX + menuVariableImage[3].imageWidthSize
						&& menuRunTouchVector.x >= menuVariableImage[3].drawX
						&& menuRunTouchVector.y <= menuVariableImage[3].drawY + menuVariableImage[3].imageHeightSize
						&& menuRunTouchVector.y >= menuVariableImage[3].drawY) {
					m_checkFlag = false;
				}
			}
			if (PUSH_BACK()) {
				m_checkFlag = true;
			}
			// The message closes on a release outside it, the back key, or buttons 0 or 11, and
			// then returns to the list.
			if (!menuButton[0].run(this, true) && !menuButton[11].run(this, true) && !m_checkFlag) {
				break;
			}
			menuRunSceneKind = 1;
			if (!gSys.isEnableTouch) {
				m_checkFlag = false;
			}
			if (m_checkFlag) {
				playSE(1);
			}
			menuRectFlag[0] = true;
			menuRectFlag[1] = false;
			menuVariableImage[3].disable();
			menuString[5].disable();
			menuString[6].disable();
			menuString[7].disable();
			menuButton[11].disable();
			break;
		}
		default:
			break;
		}
	}

}
