package syronor.hitpoint.hajun;
import android.graphics.Rect;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

/**
 * Game view that draws the menu scenes: a tiled background, a layered list of images, buttons,
 * strings, lists, rectangles and animations, and the room layout depth-sorted on a 7x7 grid.
 */
public class GMain extends HpLib_OpenGLView implements HpLib_Header,
		GPremiumAppHeader {
	/**
	 * Angle in degrees for the spinning effect image. It drops 1.5 per frame and wraps to stay
	 * above 0.
	 */
	private float d_getEffectRotate;

	public boolean[] f;

	public HpLib_Graphics g;

	public GEvent gEvt;

	// -------------------------------------------------------------------------------------------
	public static short LEFT_X, TOP_Y;
	
	public HpLib_Image[] sysImage;

	// -------------------------------------------------------------------------------------------
	// image
	private HpLib_Image[] bgImage;

	private HpLib_Image[] menuAreaImage;

	private HpLib_Image[] menuStageImage;

	private HpLib_Image[] menuRoomImage;

	private HpLib_Image[] menuCommonImage;

	private HpLib_Image[] roomImage;

	private HpLib_Image[] menuGrimoireImage;
	// ショップ
	private HpLib_Image[] menuShopImage;

	private HpLib_Image[] menuSugorokuImage;
	// モンスターアイコン
	private HpLib_Image[] monsIconImage;
	// アニメーション
	private HpLib_AnimeData[] menuAnime;
	private boolean configFlag;

	// ゲームメイン側の値
	private byte menuSceneKind;// 現在のシーン
	private byte menuRunSceneKind;// 現在のシーンの状態
	private short menuAnimetionCount;
	/**
	 * Draw order of the menu elements. [i][0] selects the element type (0 image, 1 button, 2
	 * variable image, 3 variable button, 4 string, 5 list, 6 rectangle, 7 rect button, 8
	 * animation), and [i][1] is the index into that type's arrays.
	 */
	private short[] menuImageDrawLayer[];
	private int[] menuImageDrawFlag;
	private short menuImageDrawLength;

	private boolean menuSystemMessageRunFlag;

	// メニューイメージ関連
	private HpLib_Image[] menuImage;

	/**
	 * The high byte picks the image array and the low byte picks the image within it. For example
	 * 0x0203 draws roomImage[3].
	 */
	private short[] menuImageKind;
	private short[] menuImageAlpha;
	private short[] menuImageScaleW;
	private short[] menuImageScaleH;
	private short[] menuImageSrcX;
	private short[] menuImageSrcY;
	private short[] menuImageSrcW;
	private short[] menuImageSrcH;
	private short[] menuImageX;
	private short[] menuImageY;
	private byte[] menuAddBlendFlag;

	// メニューリンクボタン変数
	private GButton[] menuButton;

	private GButtonRect[] menuButtonRect;

	// メニューリスト関連
	private GList[] menuList;

	private byte[] menuListImageKind;

	// メニュー変数画像関連
	private GVariableImage[] menuVariableImage;

	// 各種リンクボタン変数
	private GButtonVariable[] menuButtonVariable;

	// 文字列変数関連
	private GString[] menuString;

	// 矩形
	private int[] menuRectColor;

	private boolean[] menuRectFlag;

	private short[] menuRectDrawX;

	private short[] menuRectDrawY;

	private short[] menuRectAlpha;

	private short[] menuRectWidth;

	private short[] menuRectHeight;

	// メニューアニメーション描画用
	private short[] menuAnimeImageKind;

	private Rect[] menuAnimeRect;

	private float[] menuAnimeScale;

	private boolean[] menuAnimeState;
	private byte[] menuAnimeXmlKind;

	private byte[] menuAnimeActionKind;
	private float[] menuAnimeDrawX;
	private float[] menuAnimeDrawY;
	private byte[] menuAnimeTimer;

	private byte menuRoomItemPos;
	private boolean menuRoomPreviewFlag;
	private boolean menuRoomFrontDrawFlag;
	private byte menuRoomFrontDrawIndex;
	private short menuRoomFrontDrawKind;

	// メニューエリア画像描画用
	private short[][] setAreaData;
	// 部屋の配置アイテムの大きさテーブル
	private short[][] setRoomItemData;

	/**
	 * 49 room cells on a 7x7 grid. [u][0] is the image index of the item in that cell, or -1 when
	 * the cell is empty. [u][1] is the item kind, used as the row of setRoomItemData.
	 */
	private short[][] menuRoomLayOutData;
	private float[] menuImageColorFilter;
	private boolean[] menuImageColorFilterFLag;
	private boolean[] menuImageState;
	/**
	 * Room cell of each of the three scene-0 characters. These cells are written into
	 * menuRoomLayOutData only while the room is being sorted.
	 */
	private byte[] roomCharaPosition;
	private byte menuRoomStartIndex;

	private byte allMapPosIndex;

	/**
	 * Draws one menu frame. When _eventPaintEndScene is true the background is skipped. When
	 * configFlag is set, the config screen replaces every menu element.
	 */
	private void drawGamePaintMenu(boolean _eventPaintEndScene) {
		{
			d_getEffectRotate -= 1.5f;
			// Wraps into (0, 360]. For example 0.5 - 1.5 = -1.0, which becomes 359.
			if (d_getEffectRotate <= 0) {
				d_getEffectRotate = 360 + d_getEffectRotate;
			}
			
			// 背景の描画
			if (!_eventPaintEndScene) {
				// Background is a 3x2 grid of tiles spaced 512 px apart (x << 9). The third column
				// starts at 1024 - 88 - LEFT_X.
				for (int y = 0; y < 2; y++) {
					for (int x = 0; x < 3; x++) {
						g.drawImage(
								bgImage[y * 3 + x],
								-88 - LEFT_X + (x << 9),
								-64 - TOP_Y + (y << 9),
								0);
					}
				}
			}
		}

		{
			// ------------------------------------------

			if (configFlag) {
				drawConfig();
			} else {
				switch (menuSceneKind) {
				case 20:
					// Warp zoom. rate grows 0.2 per frame, so frame 5 gives rate 2.0.
					if (menuRunSceneKind == 1) { // ワープ用拡大
						float rate = 1.0f;
						rate += menuAnimetionCount * 0.2f;

						// ジャンプしてきた地点
						final int sx = setAreaData[allMapPosIndex][1]
								+ setAreaData[allMapPosIndex][7];
						final int sy = setAreaData[allMapPosIndex][2]
								+ setAreaData[allMapPosIndex][8];
						// 画面の中心
						final int ex = g.screenWidth >> 1;
						final int ey = g.screenHeight >> 1;
						final Vector2 vec = new Vector2(ex, ey);
						vec.sub(sx, sy);
						vec.normalized();
						final Vector2 vecAdd = new Vector2();

						// ---------------------------------------------------------
						short I = 0;
						for (int r = 0; r < 17; r++) {
							// 17 areas. Column 3 is the event flag that makes an area visible.
							if (gEvt.checkFlag(setAreaData[r][3]) == true) {

								switch (setAreaData[r][5]) {
								case 0: {
									I = 0;
								}
									break;
								case 1: {
									I = 1;
								}
									break;
								case 2: {
									I = 3;
								}
									break;
								case 3: {
									I = 5;
								}
									break;
								case 4: {
									I = 7;
								}
									break;
								case 5: {
									I = 9;
								}
									break;
								case 6: {
									I = 11;
								}
									break;
								case 7: {
									I = 12;
								}
									break;
								case 8: {
									I = 13;
								}
									break;
								case 9: {
									I = 14;
								}
									break;
								case 10: {
									I = 15;
								}
									break;
								case 11: {
									I = 2;
								}
									break;
								case 12: {
									I = 4;
								}
									break;
								case 13: {
									I = 6;
								}
									break;
								case 14: {
									I = 8;
								}
									break;
								case 15: {
									I = 10;
								}
									break;
								// --------------------------------
								case 99: {
									I = 16;
								}
									break;
								}

								// 絵の大きさ
								final int width = menuAreaImage[(int) I].width;// 絵の今のサイズ(全体)
								final int height = menuAreaImage[(int) I].height;// 絵の今のサイズ(全体)

								// The area being warped from grows in place. With width 100 and
								// rate 2.0 it is drawn 220 wide and shifted left by 55.
								if (r == allMapPosIndex) {
									g.drawScaleImage(
													menuAreaImage[(int) I],
													setAreaData[r][1]
															- (width * (((rate - 1.0f) + 0.1f) * 0.5f)),
													setAreaData[r][2]
															- (height * (((rate - 1.0f) + 0.1f) * 0.5f)),
													width * (0.2f + rate),
													height * (0.2f + rate),
													0);
								} else {
									// 通常のエリアの計算
									vecAdd.setValue(setAreaData[r][1]
											+ setAreaData[r][7],
											setAreaData[r][2]
													+ setAreaData[r][8]);
									vecAdd.sub(sx, sy);
									final float len = vecAdd.len();
									vecAdd.normalized();
									vecAdd.mul(rate - 1.0f);
									vecAdd.mul(len);

									g.drawScaleImage(
													menuAreaImage[(int) I],
													setAreaData[r][1]
															- (width * ((rate - 1.0f) * 0.5f)) + vecAdd.x,
													setAreaData[r][2]
															- (height * ((rate - 1.0f) * 0.5f)) + vecAdd.y,
													width * (rate),
													height * (rate),
													0);
								}
							}
						}
					}
					break;
				}

				// ---------------------------------------------------------------------

				// 拠点シーンで先頭の部屋アイテムが非表示でも部屋の描画を行う
				boolean pass = false;
				if (menuSceneKind == 0) {
					if (menuImageState[menuRoomStartIndex] == false) {
						pass = true;
					}
				}
				boolean firstItem = false;
				int firstItemPaintNum = menuRoomStartIndex;
				if (menuSceneKind == 21) {
					if (menuImageState[menuRoomStartIndex] == false) {
						// In the room-edit scene, the sort starts at the first visible slot among
						// the 49 from menuRoomStartIndex. If none is visible it stays on the start
						// slot.
						for (int i = 1; i < 49; i++) {
							if (menuImageState[menuRoomStartIndex + i] == true) {
								firstItemPaintNum = menuRoomStartIndex + i;
								break;
							}
						}
					}
				}

				for (int i = 0; i < menuImageDrawLength; i++) {
					final int index = menuImageDrawLayer[i][1];

					// --------------------------------------------------------------------
					switch (menuImageDrawLayer[i][0]) {

					case 0: {// 画像
						// A hidden image is skipped. The one exception is the start slot in the
						// base scene, and only once, because pass is cleared here.
						if (menuImageState[index] == false) {
							if (pass == false || menuRoomStartIndex != index) {
								break;
							}
							pass = false;
						}

						g.setAlpha(menuImageAlpha[index]);
						// カラーフィルタ
						if (menuImageColorFilterFLag[index] == true) {
							float filter = menuImageColorFilter[index];
							// The base draw clamps the filter to 1.0. The part above 1.0 is added
							// later as an additive pass.
							if (filter > 1.0f) {
								filter = 1.0f;
							}

							g.colorFilter(filter, filter, filter);
						}
						if (firstItem == false) {
							// 部屋のアイテムを重なり順に描画
							if ((menuSceneKind == 21 && firstItemPaintNum == index) == true) {
								g.setAlpha(0xFF);
								g.colorFilter(1.0f, 1.0f, 1.0f);
								final Vector2 checkVec2 = new Vector2();
								final Vector2 checkVec3 = new Vector2();
								final Vector2 roomVec = new Vector2();
								final Vector2 checkVec4 = new Vector2();
								final Vector2 corVec = new Vector2();
								// 所属しているレイヤーの要素数を調べる
								int plusLayerCount = 0;
								byte[] layerData;
								short[] hitNumberData;
								float[][] hitLengthData;
								// 要素数を調べる
								for (int u = 0; u < 49; u++) {
									if (menuRoomLayOutData[u][0] != -1) {
										plusLayerCount++;
									}
								}
								// The previewed item is put into its cell only while sorting. It
								// is cleared back to -1 after drawing.
								if (menuRoomPreviewFlag == true) {
									menuRoomLayOutData[menuRoomItemPos][0] = menuRoomFrontDrawIndex;
									menuRoomLayOutData[menuRoomItemPos][1] = menuRoomFrontDrawKind;
									plusLayerCount++;
								}
								// 要素数が判明しただけ
								hitNumberData = new short[plusLayerCount];
								// One distance per check line (13) per placed item. 10000 marks
								// "no hit", and tests use the 9900 threshold so float values near
								// it cannot mix the two up.
								hitLengthData = new float[13][plusLayerCount];
								// 長さが判明したのでデータをクリアにする
								for (int j = 0; j < 13; j++) {
									for (int k = 0; k < plusLayerCount; k++) {
										hitLengthData[j][k] = 10000;
									}
								}

								// 調べたい最初のラインの長さを計算する
								int plusStackNumber = 0;
								for (int u = 0; u < 49; u++) {
									if (menuRoomLayOutData[u][0] != -1) {

										int unitLength1, unitLength2;
										// Cell u maps to grid coordinates 1-7. For example u = 10
										// gives (4, 2).
										final int x1 = u % 7 + 1;
										final int y1 = u / 7 + 1;

										final int drawFlag = menuImageDrawFlag[menuRoomLayOutData[u][0]];

										final int w;
										final int h;

										// 反転しているなら幅と高さを入れ替える
										if ((drawFlag & 0x40) > 0) {
											h = setRoomItemData[(int) menuRoomLayOutData[u][1]][2];
											w = setRoomItemData[(int) menuRoomLayOutData[u][1]][3];
										} else {
											w = setRoomItemData[(int) menuRoomLayOutData[u][1]][2];
											h = setRoomItemData[(int) menuRoomLayOutData[u][1]][3];
										}

										unitLength1 = w;
										unitLength2 = h;

										roomVec.setValue(x1, y1);

										// 当たり判定を取る
										for (int r = 0; r < 13; r++) {
											boolean hitFlag = false;

											// Each of the 13 lines is shifted 0.05 left in x.
											checkVec2.setValue(
													ROOM_CHECK_VEC_START[r][0]
															- 0.05f,
													ROOM_CHECK_VEC_START[r][1]);
											checkVec3.setValue(
													ROOM_CHECK_VEC_END[r][0]
															- 0.05f,
													ROOM_CHECK_VEC_END[r][1]);

											// The item's footprint is tested as two edges from its
											// cell corner: one w cells along x, then one h cells
											// along y. The first hit is used.
											checkVec4.setValue(
													x1 - unitLength1,
													y1);
											if (Vector2.collision(
													checkVec2, roomVec,
													checkVec3,
													checkVec4, corVec) == true) {
												hitFlag = true;
											} else {
												checkVec4.setValue(x1,
														y1
																- unitLength2);
												if (Vector2
														.collision(
																checkVec2,
																roomVec,
																checkVec3,
																checkVec4,
																corVec) == true) {
													hitFlag = true;
												}
											}
											if (hitFlag == true) {
												// Stores the squared length of the intersection
												// point left in corVec, which is used as the item's
												// depth along line r.
												hitLengthData[r][plusStackNumber] = corVec
														.len2();
											}

										}
										// 何番目のラインかを覚えておく
										hitNumberData[plusStackNumber] = (short) u;
										plusStackNumber++;
									}
								}
								// ---階層を所属しているテーブルを作る
								layerData = new byte[plusLayerCount];
								for (int u = 0; u < plusLayerCount; u++) {
									for (int k = 0; k < 13; k++) {
										if (hitLengthData[k][u] < 9900) {
											for (int i2 = 0; i2 < plusLayerCount; i2++) {
												if (i2 != u) {
													if (hitLengthData[k][i2] >= 9900) {

													} else {
														if (hitLengthData[k][i2] >= hitLengthData[k][u]) {

														} else {
															layerData[i2]++;
														}
													}
												}
											}
										}
									}
								}
								// Passes 2 and 3 walk backward and then forward. Each raises a
								// closer item to one above the farther item, so chains of overlaps
								// keep their order.
								for (int u = plusLayerCount - 1; u >= 0; u--) {
									for (int k = 0; k < 13; k++) {
										if (hitLengthData[k][u] < 9900) {
											for (int i2 = plusLayerCount - 1; i2 >= 0; i2--) {
												if (i2 != u) {
													if (hitLengthData[k][i2] >= 9900) {

													} else {
														if (hitLengthData[k][i2] >= hitLengthData[k][u]) {

														} else {
															if (layerData[i2] <= layerData[u]) {
																layerData[i2] = layerData[u];
																layerData[i2]++;
															}
														}
													}
												}
											}
										}
									}
								}

								for (int u = 0; u < plusLayerCount; u++) {
									for (int k = 0; k < 13; k++) {
										if (hitLengthData[k][u] < 9900) {
											for (int i2 = 0; i2 < plusLayerCount; i2++) {
												if (i2 != u) {
													if (hitLengthData[k][i2] >= 9900) {

													} else {
														if (hitLengthData[k][i2] >= hitLengthData[k][u]) {

														} else {
															if (layerData[i2] <= layerData[u]) {
																layerData[i2] = layerData[u];
																layerData[i2]++;
															}
														}
													}
												}
											}
										}
									}
								}
								// --階層を描画する
								int num11 = 0, num1 = 0;
								// Draws layer 0, then 1, and so on. It stops once every sorted
								// item has been drawn. With no items it stops after one pass.
								while (true) {
									for (int u = 0; u < plusLayerCount; u++) {
										if (num11 == layerData[u]) {
											final int plusKind = menuRoomLayOutData[hitNumberData[u]][0];
											// 配置している物だけ描く
											if (menuImageState[plusKind] == true) {

												g.setAlpha(menuImageAlpha[plusKind]);
												// カラーフィルタ
												if (menuImageColorFilterFLag[plusKind] == true) {
													g.colorFilter(
															menuImageColorFilter[plusKind],
															menuImageColorFilter[plusKind],
															menuImageColorFilter[plusKind]);
												}
												g.drawScaleRegion(
														roomImage[menuImageKind[plusKind] & 0xff],
														menuImageSrcX[plusKind],
														menuImageSrcY[plusKind],
														menuImageSrcW[plusKind],
														menuImageSrcH[plusKind],
														menuImageX[plusKind],
														menuImageY[plusKind],
														menuImageScaleW[plusKind],
														menuImageScaleH[plusKind],
														menuImageDrawFlag[plusKind]);
												if (menuImageColorFilterFLag[plusKind] == true) {
													g.colorFilter(
															1.0f,
															1.0f,
															1.0f);
												}
											}
											num1++;
										}
									}
									num11++;
									if (plusLayerCount == num1) {
										break;
									}
								}

								// 描画する前のデータを作るのに使った構造体は消す
								if (menuRoomPreviewFlag == true) {
									menuRoomLayOutData[menuRoomItemPos][0] = -1;
									menuRoomLayOutData[menuRoomItemPos][1] = -1;
								}

								// 手前に描くアイテム
								if (menuRoomFrontDrawFlag == true
										&& menuRoomPreviewFlag == false) {
									// A hidden front item leaves the whole image case here, before
									// the slot skip below runs.
									if (menuImageState[menuRoomFrontDrawIndex] == false) {
										break;
									}
									g.setAlpha(menuImageAlpha[menuRoomFrontDrawIndex]);
									// カラーフィルタ
									if (menuImageColorFilterFLag[menuRoomFrontDrawIndex] == true) {
										g.colorFilter(
												menuImageColorFilter[menuRoomFrontDrawIndex],
												menuImageColorFilter[menuRoomFrontDrawIndex],
												menuImageColorFilter[menuRoomFrontDrawIndex]);
									}
									g.drawScaleRegion(
													roomImage[menuImageKind[menuRoomFrontDrawIndex] & 0xff],
													menuImageSrcX[menuRoomFrontDrawIndex],
													menuImageSrcY[menuRoomFrontDrawIndex],
													menuImageSrcW[menuRoomFrontDrawIndex],
													menuImageSrcH[menuRoomFrontDrawIndex],
													menuImageX[menuRoomFrontDrawIndex],
													menuImageY[menuRoomFrontDrawIndex],
													menuImageScaleW[menuRoomFrontDrawIndex],
													menuImageScaleH[menuRoomFrontDrawIndex],
													menuImageDrawFlag[menuRoomFrontDrawIndex]);
									if (menuImageColorFilterFLag[menuRoomFrontDrawIndex] == true) {
										g.colorFilter(
												1.0f, 1.0f,
												1.0f);
									}
								}
								// Skips the rest of the 49 slot entries, which follow in the draw
								// list and were already drawn. For example, with the start at 10
								// and the first visible slot at 12, i gains 46 and the loop's i++
								// passes the 47 entries from slot 12 on.
								i += (48 - (firstItemPaintNum - menuRoomStartIndex));
								firstItem = true;
							}

							// 部屋のアイテムとキャラクターを重なり順に描画
							if (menuSceneKind == 0) {
								// The base scene sorts the characters together with the items.
								if (menuRoomStartIndex == index) {
									final Vector2 checkVec2 = new Vector2();
									final Vector2 checkVec3 = new Vector2();
									final Vector2 roomVec = new Vector2();
									final Vector2 checkVec4 = new Vector2();
									final Vector2 corVec = new Vector2();
									// キャラクターの位置を仮に配置データへ入れる(-10,-20,-30)
									for (int j = 0; j < 3; j++) {
										if (menuAnimeState[j] == true) {
											// Characters 0, 1 and 2 are tagged -10, -20 and -30.
											// These are below 0, so they cannot be taken for an
											// image index, and they differ from -1, which marks an
											// empty cell.
											menuRoomLayOutData[roomCharaPosition[j]][0] = (short) ((j + 1) * -10);
										}
									}
									// 所属しているレイヤーの要素数を調べる
									int plusLayerCount = 0;
									byte[] layerData;
									short[] hitNumberData;
									float[][] hitLengthData;
									for (int u = 0; u < 49; u++) {
										if (menuRoomLayOutData[u][0] != -1) {
											plusLayerCount++;
										}
									}
									// 要素数が判明しただけ
									hitNumberData = new short[plusLayerCount];
									hitLengthData = new float[13][plusLayerCount];
									// 長さが判明したのでデータをクリアにする
									for (int j = 0; j < 13; j++) {
										for (int k = 0; k < plusLayerCount; k++) {
											hitLengthData[j][k] = 10000;
										}
									}
									int plusStackNumber = 0;
									for (int u = 0; u < 49; u++) {
										if (menuRoomLayOutData[u][0] != -1) {
											int unitLength1, unitLength2;
											final int x1 = u % 7 + 1;
											final int y1 = u / 7 + 1;

											int w;
											int h;
											// Tags of 0 or below are characters and take one cell.
											if (menuRoomLayOutData[u][0] > 0) {
												final int drawFlag = menuImageDrawFlag[menuRoomLayOutData[u][0]];
												// 反転しているなら幅と高さを入れ替える
												if ((drawFlag & 0x40) > 0) {
													h = setRoomItemData[(int) menuRoomLayOutData[u][1]][2];
													w = setRoomItemData[(int) menuRoomLayOutData[u][1]][3];
												} else {
													w = setRoomItemData[(int) menuRoomLayOutData[u][1]][2];
													h = setRoomItemData[(int) menuRoomLayOutData[u][1]][3];
												}
											} else {
												// キャラクターは1マス
												w = 1;
												h = 1;
											}

											unitLength1 = w;
											unitLength2 = h;

											roomVec.setValue(x1, y1);

											// 当たり判定を取る
											for (int r = 0; r < 13; r++) {
												boolean hitFlag = false;

												checkVec2
														.setValue(
																ROOM_CHECK_VEC_START[r][0]
																		- 0.05f,
																ROOM_CHECK_VEC_START[r][1]);
												checkVec3
														.setValue(
																ROOM_CHECK_VEC_END[r][0]
																		- 0.05f,
																ROOM_CHECK_VEC_END[r][1]);

												checkVec4
														.setValue(
																x1
																		- unitLength1,
																y1);
												if (Vector2
														.collision(
																checkVec2,
																roomVec,
																checkVec3,
																checkVec4,
																corVec) == true) {
													hitFlag = true;
												} else {
													checkVec4
															.setValue(
																	x1,
																	y1
																			- unitLength2);
													if (Vector2
															.collision(
																	checkVec2,
																	roomVec,
																	checkVec3,
																	checkVec4,
																	corVec) == true) {
														hitFlag = true;
													}
												}
												if (hitFlag == true) {
													hitLengthData[r][plusStackNumber] = corVec
															.len2();
												}

											}
											// 何番目のラインかを覚えておく
											hitNumberData[plusStackNumber] = (short) u;
											plusStackNumber++;
										}
									}
									// ---階層を所属しているテーブルを作る
									layerData = new byte[plusLayerCount];
									for (int u = 0; u < plusLayerCount; u++) {
										for (int k = 0; k < 13; k++) {
											if (hitLengthData[k][u] < 9900) {
												for (int i2 = 0; i2 < plusLayerCount; i2++) {
													if (i2 != u) {
														if (hitLengthData[k][i2] >= 9900) {

														} else {
															if (hitLengthData[k][i2] >= hitLengthData[k][u]) {

															} else {
																layerData[i2]++;
															}
														}
													}
												}
											}
										}
									}
									for (int u = plusLayerCount - 1; u >= 0; u--) {
										for (int k = 0; k < 13; k++) {
											if (hitLengthData[k][u] < 9900) {
												for (int i2 = plusLayerCount - 1; i2 >= 0; i2--) {
													if (i2 != u) {
														if (hitLengthData[k][i2] >= 9900) {

														} else {
															if (hitLengthData[k][i2] >= hitLengthData[k][u]) {

															} else {
																if (layerData[i2] <= layerData[u]) {
																	layerData[i2] = layerData[u];
																	layerData[i2]++;
																}
															}
														}
													}
												}
											}
										}
									}
									for (int u = 0; u < plusLayerCount; u++) {
										for (int k = 0; k < 13; k++) {
											if (hitLengthData[k][u] < 9900) {
												for (int i2 = 0; i2 < plusLayerCount; i2++) {
													if (i2 != u) {
														if (hitLengthData[k][i2] >= 9900) {

														} else {
															if (hitLengthData[k][i2] >= hitLengthData[k][u]) {

															} else {
																if (layerData[i2] <= layerData[u]) {
																	layerData[i2] = layerData[u];
																	layerData[i2]++;
																}
															}
														}
													}
												}
											}
										}
									}
									
									// --描画する
									int num11 = 0, num1 = 0;
									while (true) {
										for (int u = 0; u < plusLayerCount; u++) {
											if (num11 == layerData[u]) {
												int plusKind = menuRoomLayOutData[hitNumberData[u]][0];
												if (plusKind > 0) {
													// 配置している物だけ描く
													if (menuImageState[plusKind] == true) {
														g.drawScaleRegion(
																roomImage[menuImageKind[plusKind] & 0xff],
																menuImageSrcX[plusKind],
																menuImageSrcY[plusKind],
																menuImageSrcW[plusKind],
																menuImageSrcH[plusKind],
																menuImageX[plusKind],
																menuImageY[plusKind],
																menuImageScaleW[plusKind],
																menuImageScaleH[plusKind],
																menuImageDrawFlag[plusKind]);
													}
												} else {
													// キャラクターのアニメーション番号に戻す
													switch (plusKind) {
													case -30:
														plusKind = 2;
														break;
													case -20:
														plusKind = 1;
														break;
													case -10:
														plusKind = 0;
														break;
													}
													if (menuAnimeState[plusKind] == true) {
														HpLib_AnimeData.DrawAnimeImage(g,
																menuImage[menuAnimeImageKind[plusKind]],
																menuAnimeDrawX[plusKind],
																menuAnimeDrawY[plusKind],
																0, 0,
																menuAnimeRect[plusKind],
																menuAnime[menuAnimeXmlKind[plusKind]],
																menuAnimeScale[plusKind],
																menuAnimeActionKind[plusKind],
																menuAnimeTimer[plusKind]);
													}
												}
												num1++;
											}
										}
										num11++;
										if (plusLayerCount == num1) {
											break;
										}
									}
									// Skips the other 48 room slot entries, which the sort has
									// drawn.
									i += 48;
									firstItem = true;
									// 仮に入れたキャラクターの位置を消す
									for (int j = 0; j < 3; j++) {
										if (menuAnimeState[j] == true) {
											menuRoomLayOutData[roomCharaPosition[j]][0] = -1;
										}
									}
								}
							}
							// The start item was drawn by the sort, so it is not drawn again
							// below.
							if (firstItem == true) {
								break;
							}
						}

						switch (menuImageKind[index] >> 8) {
						case 0: {
							// Image 24 of menuImage is drawn with draw3DImage, rotated by
							// d_getEffectRotate, instead of as a plain region.
							if ((menuImageKind[index] & 0xff) == 24) {
								g.draw3DImage(
												menuImage[24],
												0, 0,
												menuImage[24].width,
												menuImage[24].height,
												menuImageX[index],
												menuImageY[index],
												3,
												0.0f, 0.0f,
												d_getEffectRotate,
												3,
												2.0f);
							} else {
								g.drawScaleRegion(
										menuImage[menuImageKind[index] & 0xff],
										menuImageSrcX[index],
										menuImageSrcY[index],
										menuImageSrcW[index],
										menuImageSrcH[index],
										menuImageX[index], menuImageY[index],
										menuImageScaleW[index],
										menuImageScaleH[index],
										menuImageDrawFlag[index]);

								// カラーフィルタ
								if (menuImageColorFilterFLag[index] == true
										&& menuImageColorFilter[index] > 1.0f) {
									float filter = menuImageColorFilter[index] - 1.0f;
									if (filter > 1.0f) {
										filter = 1.0f;
									}

									g.colorFilter(filter, filter, filter);
									g.setBlendMode(1);
									g.drawScaleRegion(
											menuImage[menuImageKind[index] & 0xff],
											menuImageSrcX[index],
											menuImageSrcY[index],
											menuImageSrcW[index],
											menuImageSrcH[index],
											menuImageX[index],
											menuImageY[index],
											menuImageScaleW[index],
											menuImageScaleH[index],
											menuImageDrawFlag[index]);
									g.setBlendMode(0);
								}

								// The value is a repeat count: each extra additive draw brightens
								// the image once more.
								if (menuAddBlendFlag[index] > 0) {
									g.setBlendMode(1);
									for (int j = 0; j < menuAddBlendFlag[index]; j++) {
										g.drawScaleRegion(
												menuImage[menuImageKind[index] & 0xff],
												menuImageSrcX[index],
												menuImageSrcY[index],
												menuImageSrcW[index],
												menuImageSrcH[index],
												menuImageX[index],
												menuImageY[index],
												menuImageScaleW[index],
												menuImageScaleH[index],
												menuImageDrawFlag[index]);
									}
									g.setBlendMode(0);
								}
							}
						}
							break;
						case 1: {
							g.drawScaleRegion(
									sysImage[menuImageKind[index] & 0xff],
									menuImageSrcX[index],
									menuImageSrcY[index],
									menuImageSrcW[index],
									menuImageSrcH[index], menuImageX[index],
									menuImageY[index],
									menuImageScaleW[index],
									menuImageScaleH[index],
									menuImageDrawFlag[index]);

						}
							break;
						case 2: {
							g.drawScaleRegion(
									roomImage[menuImageKind[index] & 0xff],
									menuImageSrcX[index],
									menuImageSrcY[index],
									menuImageSrcW[index],
									menuImageSrcH[index], menuImageX[index],
									menuImageY[index],
									menuImageScaleW[index],
									menuImageScaleH[index],
									menuImageDrawFlag[index]);

						}
							break;
						case 3: {
							g.drawScaleRegion(
									monsIconImage[menuImageKind[index] & 0xff],
									menuImageSrcX[index],
									menuImageSrcY[index],
									menuImageSrcW[index],
									menuImageSrcH[index], menuImageX[index],
									menuImageY[index],
									menuImageScaleW[index],
									menuImageScaleH[index],
									menuImageDrawFlag[index]);

						}
							break;
						case 4: {
							g.drawScaleRegion(
									menuCommonImage[menuImageKind[index] & 0xff],
									menuImageSrcX[index],
									menuImageSrcY[index],
									menuImageSrcW[index],
									menuImageSrcH[index], menuImageX[index],
									menuImageY[index],
									menuImageScaleW[index],
									menuImageScaleH[index],
									menuImageDrawFlag[index]);

						}
							break;
						case 5: {
							g.drawScaleRegion(
									menuAreaImage[menuImageKind[index] & 0xff],
									menuImageSrcX[index],
									menuImageSrcY[index],
									menuImageSrcW[index],
									menuImageSrcH[index], menuImageX[index],
									menuImageY[index],
									menuImageScaleW[index],
									menuImageScaleH[index],
									menuImageDrawFlag[index]);

						}
							break;
						case 6: {
							g.drawScaleRegion(
									menuStageImage[menuImageKind[index] & 0xff],
									menuImageSrcX[index],
									menuImageSrcY[index],
									menuImageSrcW[index],
									menuImageSrcH[index], menuImageX[index],
									menuImageY[index],
									menuImageScaleW[index],
									menuImageScaleH[index],
									menuImageDrawFlag[index]);
						}
							break;
						case 7: {
							g.drawScaleRegion(
									menuRoomImage[menuImageKind[index] & 0xff],
									menuImageSrcX[index],
									menuImageSrcY[index],
									menuImageSrcW[index],
									menuImageSrcH[index], menuImageX[index],
									menuImageY[index],
									menuImageScaleW[index],
									menuImageScaleH[index],
									menuImageDrawFlag[index]);
						}
							break;
						case 8: {
							g.drawScaleRegion(menuGrimoireImage[(int) (menuImageKind[index] & 0xFF)], menuImageSrcX[index], menuImageSrcY[index], menuImageSrcW[index], menuImageSrcH[index], menuImageX[index], menuImageY[index], menuImageScaleW[index], menuImageScaleH[index], menuImageDrawFlag[index]);
						}
							break;
						case 9: {
							g.drawScaleRegion(
									menuShopImage[menuImageKind[index] & 0xff],
									menuImageSrcX[index],
									menuImageSrcY[index],
									menuImageSrcW[index],
									menuImageSrcH[index], menuImageX[index],
									menuImageY[index],
									menuImageScaleW[index],
									menuImageScaleH[index],
									menuImageDrawFlag[index]);
						}
							break;
						case 10: {
							g.drawScaleRegion(
									menuSugorokuImage[menuImageKind[index] & 0xff],
									menuImageSrcX[index],
									menuImageSrcY[index],
									menuImageSrcW[index],
									menuImageSrcH[index], menuImageX[index],
									menuImageY[index],
									menuImageScaleW[index],
									menuImageScaleH[index],
									menuImageDrawFlag[index]);
						}
							break;
						}
						
						// --------------------------------------------------------------------------------------
						// カラーフィルタ
						if (menuImageColorFilterFLag[index] == true) {
							g.colorFilter(1.0f, 1.0f, 1.0f);
						}

						// 透明度を初期化
						g.setAlpha(0xFF);
						break;
					}

					case 1: {// ボタン
						menuButton[index].drawLink(this);
					}
						break;
					
					case 2: {// 変数画像
						menuVariableImage[index].draw(this, null);
					}
						break;

					case 3: {// 変数ボタン
						menuButtonVariable[index].drawLink(this);
					}
						break;

					case 4: {// 文字列
						menuString[index].draw(g);
					}
						break;

					case 5: {// リスト
						switch (menuListImageKind[index]) {
						case 0: {
							menuList[index].draw(this, g, menuImage,
									sysImage, menuCommonImage, null);
						}
							break;
						case 1: {
							menuList[index].draw(this, g, menuImage,
									sysImage, roomImage, menuRoomImage);
						}
							break;
						case 2: {
							menuList[index].draw(this, g, menuImage,
									sysImage, menuShopImage, null);
						}
							break;
						case 3: {
							menuList[index].draw(this, g, menuImage,
									sysImage, menuGrimoireImage,
									menuCommonImage);
						}
							break;
						}
					}
						break;

					// 矩形
					case 6: {
						if (menuRectFlag[index] == true) {

							g.setAlpha(menuRectAlpha[index]);
							// The colour is packed as 0xRRGGBB.
							g.setColor((menuRectColor[index] >> 16) & 0xFF,
									(menuRectColor[index] >> 8) & 0xFF,
									menuRectColor[index] & 0xFF);
							g.fillRect(menuRectDrawX[index],
									menuRectDrawY[index],
									menuRectWidth[index],
									menuRectHeight[index]);
							// Restores alpha and white so later draws are not tinted.
							g.setAlpha(0xFF);
							g.setColor(0xff, 0xff, 0xff);

						}
					}
						break;

					case 7: {// 矩形ボタン
						menuButtonRect[index].drawLink(this);
					}
						break;

					// アニメーション
					case 8: {
						// 拠点シーンのキャラクター(0～2)は部屋の描画で描く
						if (menuAnimeState[index] == true) {
							// In the base scene, animations 0-2 are the characters and were
							// already drawn in depth order with the room.
							if (!(menuSceneKind == 0
									&& index < 3)) {
								switch (menuAnimeImageKind[index] >> 8) {
								case 0: {
									// The high byte is 0 in this case, so the whole kind is the
									// menuImage index.
									HpLib_AnimeData.DrawAnimeImage(g,
											menuImage[menuAnimeImageKind[index]],
											menuAnimeDrawX[index],
											menuAnimeDrawY[index],
											0,
											0,
											menuAnimeRect[index],
											menuAnime[menuAnimeXmlKind[index]],
											menuAnimeScale[index],
											menuAnimeActionKind[index],
											menuAnimeTimer[index]);
								}
									break;
								case 4: {
									HpLib_AnimeData.DrawAnimeImage(
											g,
											menuCommonImage[menuAnimeImageKind[index] & 0xff],
											menuAnimeDrawX[index],
											menuAnimeDrawY[index],
											0,
											0,
											menuAnimeRect[index],
											menuAnime[menuAnimeXmlKind[index]],
											menuAnimeScale[index],
											menuAnimeActionKind[index],
											menuAnimeTimer[index]);
								}
									break;
								case 10: {
									HpLib_AnimeData.DrawAnimeImage(g,
											menuSugorokuImage[menuAnimeImageKind[index] & 0xff],
											menuAnimeDrawX[index],
											menuAnimeDrawY[index],
											0,
											0,
											menuAnimeRect[index],
											menuAnime[menuAnimeXmlKind[index]],
											menuAnimeScale[index],
											menuAnimeActionKind[index],
											menuAnimeTimer[index]);
								}
									break;
								}
							}
						}
					}
						break;
					}
					// --------------------------------------------------------------------------------------

				}
				// --------------------------------------------------------------------------------------

				// ---------------------------------------------------------------------
				switch (menuSceneKind) {
				case 20:
					// Warp overlay drawn over everything. At frame 5: rate 2.25, the corner
					// pull-in screen is 50, the corner alpha is 255 - 75 = 180 and the flash alpha
					// is 90.
					if (menuRunSceneKind == 1) {
						float rate = 1.0f;
						int screen = 100;
						rate += menuAnimetionCount * 0.25f;
						screen -= menuAnimetionCount * 10;
						// The corner offset stops at 0 from frame 10 on.
						if (screen < 0) {
							screen = 0;
						}
						int alpha = 0xFF;
						alpha -= menuAnimetionCount * 15;
						g.setAlpha(alpha);
						// Four copies of the same image at the four corners, turned 0, -90, -180
						// and -270 degrees. They move in from 100 px outside as screen shrinks.
						g.draw3DImage(menuAreaImage[17], 0,
								0,
								menuAreaImage[17].width,
								menuAreaImage[17].height, -screen,
								0,
								0,
								0.0f, 0.0f, 0.0f,
								0,
								rate);
						g.draw3DImage(menuAreaImage[17],
								0, 0,
								menuAreaImage[17].width,
								menuAreaImage[17].height,
								g.screenWidth,
								-screen,
								0,
								0.0f, 0.0f,
								-90,
								0,
								rate);
						g.draw3DImage(menuAreaImage[17],
								0, 0,
								menuAreaImage[17].width,
								menuAreaImage[17].height,
								g.screenWidth + screen,
								g.screenHeight,
								0,
								0.0f, 0.0f,
								-180,
								0,
								rate);
						g.draw3DImage(menuAreaImage[17],
								0, 0,
								menuAreaImage[17].width,
								menuAreaImage[17].height,
								0,
								g.screenHeight + screen,
								0,
								0.0f, 0.0f,
								-270,
								0,
								rate);
						alpha = 0;
						// フラッシュ
						alpha += menuAnimetionCount * 18;
						g.setAlpha(alpha);
						g.fillRect(0, 0, g.screenWidth,
								g.screenHeight);
						g.setAlpha(0xFF);
					}
					break;
				}

				/** メニューのシステムメッセージ描画 */
				if (menuSystemMessageRunFlag == true) {
					drawWindowAll(180);

					drawSystemMessage();
				}
			}
		}
	}
}
