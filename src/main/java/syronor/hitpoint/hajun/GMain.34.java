package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

/**
 * Main view. This part builds the menu top screen: background windows, dialogs, buttons, lists,
 * and the 7x7 room with its furniture and up to three walking characters.
 */
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader{
	private int CopymenuListNum;
	public HpLib_Graphics g;
	public GEvent gEvt;
	public HpLib_GSystem gSys;

	//---------------------------------------------------------------------------
	//	リソース用
	//---------------------------------------------------------------------------
		//リソース(アニメーション関係)
		private boolean[] menuAnimeState;				// メニュー汎用アニメーションフラグ

		//	リソース(ボタン関係)
		private GButton[] menuButton;					// メニューボタン
		private GButtonRect[] menuButtonRect;

		//リソース(共通)
		private HpLib_Image[] menuCommonImage;

		//リソース(イメージ関係)
		private HpLib_Image[] menuImage;				// メニューイメージ
		private int[] menuImageDrawFlag;
		private short[] menuImageKind;
		private short[] menuImageScaleH;
		private short[] menuImageScaleW;
		private short[] menuImageSrcH;
		private short[] menuImageSrcW;
		private short[] menuImageSrcX;
		private boolean[] menuImageState;
		private short[] menuImageX;
		private short[] menuImageY;

		//リソース(リスト関係)
		private GList[] menuList;						// メニューリスト
		private byte[] menuListImageKind;				// メニューリスト画像種類

		//	リソース(汎用矩形関係)
		private boolean[] menuRectFlag;
		/**
		 * First menuImage index of the 49 furniture entries. The menu init sets it to 50, which
		 * matches the order those entries are created.
		 */
		private byte menuRoomStartIndex;

		//	リソース(文字関係)
		private GString[] menuString;					// メニュー文字
		private GVariableImage[] menuVariableImage;		// メニュー可変Rect
		private HpLib_Image[] roomImage;
		public HpLib_Image[] sysImage;
		private byte useMenuButton;
		private byte useMenuButtonRect;
		private byte useMenuList;
		private short useMenuString;
		private byte useMenuVariableImage;

		/**
		 * The menu init never clears this once it is true, so the bonus check at the end runs only
		 * until it first succeeds.
		 */
		private boolean premiumRewardGetFlag = false;
		private boolean BuyCheckSystemFlag = true;

		//----------------------------------------------------------------------
		// セーブデータ
		//----------------------------------------------------------------------
		private short[][] saveDataGrimoire;					// 魔導書

		private int[] saveDataKarma;						// カルマ

		private short[][] saveDataDecorate;

		private byte[] saveDataClearRank;						// クリアランク

		public byte[] saveDataSystem;

		private byte[] saveDataRoomItem;						// 部屋の家具カウント

		private byte[] saveDataAchievement;					// 実績セーブ

		//	テーブル群
		private short[][] setAreaData;
		private short[][] setStageData;
		private short[][] setRoomItemData;
		private int[][] setAchievementDataLength;
		private short[][] setAchievementData;
		private String[][] setAchievementString;

		// 部屋画面
		private short[][] menuRoomLayOutData;					// 部屋配置データ
		/**
		 * One cell per square of the 7x7 room, with index = row * 7 + column. A cell holds 1 when
		 * furniture covers it and 0 when it is free.
		 */
		private byte[] roomDecoratePosition;					// 飾りの配置
		/**
		 * Holds a cell index 0..48, or -1 when the room had no free cell left for this character.
		 */
		private byte[] roomCharaPosition;						// キャラ現在地
		private byte[] roomCharaNextPosition;					// キャラ移動先
		private short[] roomCharaMoveCount;					// キャラの動くカウント
		private short[] roomCharaMoveMaxCount;				// キャラ移動カウント最大値
		private byte[] roomCharaMoveDir;
		private byte[] roomCharaMoveLength;
		private byte[] roomCharaState;
		private byte[] roomCharaMoveX;
		private byte[] roomCharaMoveY;

		private short BILLING_DIALOG_WINDOW_W;
		private short BILLING_DIALOG_WINDOW_H;
		private byte BILLING_DIALOG_STRING_Y_1;
		private byte BILLING_DIALOG_STRING_Y_2;

		/**
		 * Index 4 selects the text language across the menu. 0 gives the Chinese strings; 1 gives
		 * the English ones, often with wider windows or smaller fonts. For any other value, most
		 * switches leave the previous text in place.
		 */
		public int[] sysSaveData;						// セーブデータ

		// ****************************************************************
		// メニュー初期化
		// ****************************************************************
		private void gameMenuTopRunInit()
		{
			// Every widget is appended at the current use* counter, and all later code addresses
			// it by absolute index (for example menuVariableImage[4], menuButton[25],
			// menuString[20]). Adding, removing or reordering any creation call shifts every later
			// index. That breaks those references, the layer list and the hide list near the end.
			int i, j, k;
			initMenuArrayCount();

			int layCount;
			int cnt;

			String imgStrMsg = "";
			String str = "";

			short imgNo = 0;
			short chooseNo = 0;

			// 背景用変数イメージ
			menuVariableImage[useMenuVariableImage].setImage( this ,menuImage[ 158 ] ,158 ,0 ,0 ,3 ,(byte)3 ,(byte)3 ,(short) 750, (short) 630 ,(byte) 0 );
			useMenuVariableImage++;

			// Positioned relative to variable image 0, so image 0 must be set up first.
			menuVariableImage[useMenuVariableImage].setImage( this ,menuImage[ 125 ] ,125 ,0 , menuVariableImage[ 0 ].drawY + 35 ,1 ,(byte)3 ,(byte)1 ,(short) 680, (short) menuImage[ 125 ].height ,(byte) 0 );
			useMenuVariableImage++;

			menuVariableImage[useMenuVariableImage].setImage( this ,menuImage[ 159 ] ,159 ,0 ,-5 ,3 ,(byte)3 ,(byte)3 ,(short) 650, (short) 440 ,(byte) 0 );
			useMenuVariableImage++;

			menuVariableImage[useMenuVariableImage].setImage( this ,sysImage[ 45 ] ,301 ,0 ,0 ,3 ,(byte)3 ,(byte)3 ,(short) 500, (short) 300 ,(byte) 0 );
			useMenuVariableImage++;

			menuVariableImage[useMenuVariableImage].setImage( this ,menuImage[ 156 ] ,156 ,30 ,0 ,3 ,(byte)3 ,(byte)3 ,(short) 700, (short) 580 ,(byte) 0 );
			useMenuVariableImage++;

			menuVariableImage[useMenuVariableImage].setImage( this ,menuImage[ 159 ] ,159 ,30 ,-10 ,3 ,(byte)3 ,(byte)3 ,(short) 640, (short) 380 ,(byte) 0 );
			useMenuVariableImage++;

			menuVariableImage[useMenuVariableImage].setImage( this ,sysImage[ 45 ] ,301 ,0 ,0  ,3 ,(byte)3 ,(byte)3 ,(short) 500, (short) 300 ,(byte) 0 );
			useMenuVariableImage++;

			// ダイアログ関係
			menuVariableImage[useMenuVariableImage].setImage( this ,sysImage[ 45 ] ,301 ,0 ,0  ,3 ,(byte)3 ,(byte)3,
																( sysSaveData[ 4 ] == 1 )? (short)( 620 + 80 ): (short)( 620 ) ,
																( sysSaveData[ 4 ] == 1 )? (short)( 200 + 50 ): (short)( 200 ) ,
																(byte) 0 );
			// In English the window set up just above grows by 80 x 50, for example 700 x 250
			// instead of 620 x 200.
			useMenuVariableImage++;

			// ダイアログ関係
			menuVariableImage[useMenuVariableImage].setImage( this ,sysImage[ 45 ] ,301 ,0 ,0  ,3 ,(byte)3 ,(byte)3,
																( sysSaveData[ 4 ] == 1 )? (short)( 550 + 120 ): (short)( 550 ) ,
																(short)( 400 ) ,
																(byte) 0 );
			useMenuVariableImage++;

			// ダイアログ関係
			menuVariableImage[useMenuVariableImage].setImage( this ,sysImage[ 45 ] ,301 ,0 ,0  ,3 ,(byte)3 ,(byte)3,
																( sysSaveData[ 4 ] == 1 )? (short)( 500 + 100 ): (short)( 500 ) ,
																(short)( 300 ) ,
																(byte) 0 );
			useMenuVariableImage++;

			// ダイアログ関係
			menuVariableImage[useMenuVariableImage].setImage( this ,sysImage[ 45 ] ,301 ,0 ,0  ,3 ,(byte)3 ,(byte)3, (short) 900 ,(short) 450 ,(byte) 0 );
			useMenuVariableImage++;

			// ダイアログ関係
			menuVariableImage[useMenuVariableImage].setImage( this ,sysImage[ 45 ] ,301 ,0 ,0  ,3 ,(byte)3 ,(byte)3, BILLING_DIALOG_WINDOW_W ,BILLING_DIALOG_WINDOW_H ,(byte) 0 );
			useMenuVariableImage++;

			// ダイアログ関係
			menuVariableImage[useMenuVariableImage].setImage( this ,sysImage[ 45 ] ,301 ,0 ,0  ,3 ,(byte)3 ,(byte)3, (short) 800 ,(short) 450 ,(byte) 0 );
			useMenuVariableImage++;

			// ダイアログ関係
			menuVariableImage[useMenuVariableImage].setImage( this ,sysImage[ 45 ] ,301 ,0 ,0  ,3 ,(byte)3 ,(byte)3, (short) 550 ,(short) 200 ,(byte) 0 );
			useMenuVariableImage++;

			// ダイアログ関係
			menuVariableImage[useMenuVariableImage].setImage( this ,sysImage[ 45 ] ,301 ,0 ,0  ,3 ,(byte)3 ,(byte)3, (short) 800 ,(short) 550 ,(byte) 0 );
			useMenuVariableImage++;

			// ダイアログ関係
			menuVariableImage[useMenuVariableImage].setImage( this ,sysImage[ 45 ] ,301 ,0 ,0  ,3 ,(byte)3 ,(byte)3, (short) 700 ,(short) 200 ,(byte) 0 );
			useMenuVariableImage++;

			// ダイアログ関係
			menuVariableImage[useMenuVariableImage].setImage( this ,sysImage[ 45 ] ,301 ,0 ,0  ,3 ,(byte)3 ,(byte)3, (short) 700 ,(short) 340 ,(byte) 0 );
			useMenuVariableImage++;

			// ダイアログ関係
			menuVariableImage[useMenuVariableImage].setImage( this ,sysImage[ 45 ] ,301 ,0 ,0  ,3 ,(byte)3 ,(byte)3, (short) 850 ,(short) 270 ,(byte) 0 );
			useMenuVariableImage++;

			// ダイアログ関係
			menuVariableImage[useMenuVariableImage].setImage( this ,sysImage[ 45 ] ,301 ,0 ,0  ,3 ,(byte)3 ,(byte)3, (short) 800 ,(short) 200 ,(byte) 0 );
			useMenuVariableImage++;

			// ダイアログ関係
			menuVariableImage[useMenuVariableImage].setImage( this ,sysImage[ 45 ] ,301 ,0 ,0  ,3 ,(byte)3 ,(byte)3, (short) 700 ,(short) 400 ,(byte) 0 );
			useMenuVariableImage++;

			// 背景用変数イメージ
			menuVariableImage[useMenuVariableImage].setImage( this ,menuImage[ 156 ] ,156 ,menuVariableImage[4].drawX - 110 - 5 ,0 ,2 ,(byte)3 ,(byte)3 ,(short)110, (short) 580 ,(byte) 0 );
			// The image set up just above sits 115 px left of variable image 4 (its own 110 px
			// width plus a 5 px gap), so index 4 must already exist.
			useMenuVariableImage++;


			//画像共通データ
			setMenuImageData( 124, 15, 30, 0, 0, menuImage[ 124 ].width ,menuImage[ 124 ].height, menuImage[ 124 ].width ,menuImage[ 124 ].height ,0);

			for( j = 0; j < 4; j++ ){
				// Four entries in one row, 15 px apart, at x = -10 - j * (width + 15). With a 100
				// px wide image the x values are -10, -125, -240 and -355.
				layCount = j * ( menuCommonImage[ 12 ].width + 15 );
				// Ids encode the source array. A plain number is menuImage; 0x100 + n is
				// sysImage[n] (301 = 0x100 + 45); 0x200 marks roomImage; 0x400 + n is
				// menuCommonImage[n] (1036 = 0x400 + 12). Buttons and lists below use the same
				// scheme.
				setMenuImageData( 1036, -10 - layCount, 10, 0, 0, menuCommonImage[ 12 ].width ,menuCommonImage[ 12 ].height, menuCommonImage[ 12 ].width ,menuCommonImage[ 12 ].height ,4);
			}

			for( j = 0; j < 4; j++ ){
				layCount = j * ( menuCommonImage[ 12 ].width + 15 );
				setMenuImageData( ( 11 - j ) | 0x400, -10 - layCount - 110 ,9, 0, 0, menuCommonImage[ 11 ].width ,menuCommonImage[ 11 ].height, menuCommonImage[ 11 ].width ,menuCommonImage[ 11 ].height ,4);
			}

			// j is 4 after the loop, so this entry takes the fifth slot of the same row.
			layCount = j * ( menuCommonImage[ 12 ].width + 15 );
			setMenuImageData( 260, -10 - layCount, 10, 0, 0, sysImage[ 4 ].width ,sysImage[ 4 ].height, sysImage[ 4 ].width ,sysImage[ 4 ].height ,4);

			for( j = 0; j < 4; j++ ){
				for( i = 0; i < 8; i++ ){
					// 32 digit cells. Row j is aligned on entry j + 1, and digit i sits 12 px
					// further left, so i = 0 is the ones digit. menuImageSrcX is rewritten per
					// digit later; 108 is only the starting value.
					setMenuImageData( 267, menuImageX[ j + 1 ] - 13 + i * 12 * -1 - g.screenWidth ,menuImageY[ j+1 ] + (menuImageScaleH[ j + 1 ] >> 1) - (g.screenHeight>>1) ,108,0,12,sysImage[ 11 ].height ,12,sysImage[ 11 ].height ,6);
				}
			}

			for( i = 0; i < 6; i++ ){
				// Six more digit cells (indices 42-47), aligned on entry 9 and used for the
				// getChargesPoint() value.
				setMenuImageData( 267, menuImageX[ 9 ] - 12 + i * 12 * -1 - sysImage[ 6 ].width - g.screenWidth ,menuImageY[ 9 ] + (menuImageScaleH[ 9 ] >> 1) - (g.screenHeight>>1 ),108,0,12,sysImage[ 11 ].height ,12,sysImage[ 11 ].height ,6);
			}


			setMenuImageData( 95 , (-50), -80, 0, 0, menuImage[ 95 ].width, menuImage[ 95 ].height, menuImage[ 95 ].width << 1 , menuImage[ 95 ].height << 1 , 12 );
			setMenuImageData( 96 , (-50), -240, 0, 0, menuImage[ 96 ].width, menuImage[ 96 ].height, menuImage[ 96 ].width << 1 , menuImage[ 96 ].height << 1 , 12 );

			// 家具
			for( i = 0; i < 49; i++ ){
				// 49 empty entries (indices 50-98), one per furniture slot. Kind and size are
				// filled in when decorations are placed near the end.
				setMenuImageData( 58 , 0 ,0, 0, 0, 0, 0, 0, 0 ,8);
			}

			setMenuImageData( 263, (0), (0), 0, 0, sysImage[ 8 ].width, sysImage[ 8 ].height, 128 , 128 ,3);
			setMenuImageData( 264, (0), (0), 0, 0, sysImage[ 7 ].width, sysImage[ 7 ].height, 128 , 128 ,3);
			setMenuImageData( 264, (0), (0), 0, 0, sysImage[ 8 ].width, sysImage[ 8 ].height, 128 , 128 ,3);

			setMenuImageData( 261 , menuImageX[ 9 ] - sysImage[ 4 ].width -(sysImage[ 5 ].width >> 2) , 9,0, 0, sysImage[ 5 ].width ,sysImage[ 5 ].height, sysImage[ 5 ].width, sysImage[ 5 ].height ,0);
			setMenuImageData( 263, (0), (0), 0, 0, sysImage[ 8 ].width, sysImage[ 8 ].height, 128 , 128 ,3);
			setMenuImageData( 33 , (0), (0), 0, 0, sysImage[ 7 ].width, sysImage[ 7 ].height, 128 , 128 ,3);
			setMenuImageData( 264, (0), (0), 0, 0, sysImage[ 8 ].width, sysImage[ 8 ].height, 128 , 128 ,3);

			setMenuImageData( 261 , -35 , menuVariableImage[14].drawY + 369,0, 0, sysImage[ 5 ].width ,sysImage[ 5 ].height, sysImage[ 5 ].width, sysImage[ 5 ].height ,1);
			setMenuImageData( 261 , -35 ,menuVariableImage[16].drawY + 159 ,0, 0, sysImage[ 5 ].width ,sysImage[ 5 ].height, sysImage[ 5 ].width, sysImage[ 5 ].height ,1);


			// メニュー用ボタンの設置
			for( i = 0; i < 2; i++ ){

				// The two top buttons start 15 px in and are spaced by the button width plus 45
				// px.
				layCount = ( i * ( menuImage[ 97 ].width + 45));

				menuButton[ useMenuButton ].setButton( this, menuImage[ 97 ], 97, -15 - layCount ,-15 , 12, (byte)2 ,0,0,0,0,true );

				switch (i) {

					case 0:
						imgNo = 75;

						// For a language value other than 0 or 1, str keeps whatever text it held
						// before.
						switch( (int)sysSaveData[ 4 ] ){
							case(0):
								str = "地图";
								break;

							case( 1 ):
								str = "Map　";
								break;

								default:
									break;
						}

						menuButton[ useMenuButton ].setLinkImage( 0, menuImage[ imgNo ], 75,0 ,0, menuImage[ imgNo ].width ,menuImage[ imgNo ].height ,7,8,menuImage[ imgNo ].width ,menuImage[ imgNo ].height ,12);

						break;

					case 1:
						imgNo = 110;

						switch( (int)sysSaveData[ 4 ] ){
							case(0):
								// Flag 297 switches the second top button's label. The same flag
								// is checked again near the end to decide whether that button
								// stays touchable.
								if( gEvt.checkFlag( 297 ) == false ){

									str = "故事";
								}else{

									str = "继承";
								}

								break;

							case( 1 ):
								if( gEvt.checkFlag( 297 ) == false ){

									str = "Story";
								}else{

									str = "Move";
								}

								break;

								default:
									break;
						}

						menuButton[ useMenuButton ].setLinkImage( 0, menuImage[ imgNo ], 110, 0, 0, menuImage[ imgNo ].width ,menuImage[ imgNo ].height ,7,8,menuImage[ imgNo ].width ,menuImage[ imgNo ].height  ,12);


						break;

					default:
						break;
				}

				menuButton[ useMenuButton ].setLinkImage( 1, menuCommonImage[ 13 ], 1037, 0,0, menuCommonImage[ 13 ].width ,menuCommonImage[ 13 ].height, -60, 0 - menuImage[ 97 ].height - 20 ,menuCommonImage[ 13 ].width + (menuCommonImage[ 13 ].width >> 1) ,menuCommonImage[ 13 ].height + (menuCommonImage[ 13 ].height >> 1) ,0 );
				menuButton[ useMenuButton ].setLinkString(0,this, str, 32, 0xffffff, 0 - (menuImage[ 97 ].width >> 1) - 17 - (g.screenWidth>>1) , 0 - (menuImage[ 97 ].height >> 1) - (g.screenHeight>>1) ,3 ,true ,0 ,1);
				menuButton[ useMenuButton ].setSE(0);
				useMenuButton++;
			}

			int space = menuCommonImage[ 12 ].height + 10 + 15;

			// メニューボタンの設置
			for( i = 0; i < 6; i++ ){

				cnt = i;

				// Slots are width + 30 apart, but from cnt 3 on everything moves back one slot. So
				// cnt 2 and cnt 3 (buttons 4 and 5) share the same position; button 4 is disabled
				// right after the loop.
				layCount = ( cnt * ( menuImage[ 17 ].width + 30));

				if( cnt > 2 ){

					layCount -= (menuImage[ 17 ].width + 30);
				}

				if( cnt < 5 ){

					switch( cnt ){

						case 0:
							imgNo = 17;
							break;

						case 1:
							imgNo = 94;
							break;

						case 2:
							imgNo = 93;
							break;

						case 3:
							imgNo = 0;
							break;

						case 4:
							imgNo = 21;
							break;

						case 5:
							imgNo = 0;
							break;

						default:

							break;
					}

					menuButton[ useMenuButton ].setButton( this, menuImage[ imgNo ], imgNo, -10 - layCount ,space ,4, (byte)2, 0,0,0,0,true );

					switch (cnt) {

						case 1:
						case 3:
							menuButton[ useMenuButton ].setButton( this, menuImage[ imgNo ], imgNo, -10 - layCount ,space ,4, (byte)2, 0,0,0,0,true );

							// Link image 0 here is menuCommonImage[13] (id 1037). Its visibility
							// on buttons 3 and 5 is set near the end.
							menuButton[ useMenuButton ].setLinkImage( 0, menuCommonImage[ 13 ], 1037, 0, 0, menuCommonImage[ 13 ].width ,menuCommonImage[ 13 ].height, 0 - menuImage[ imgNo ].width + menuImage[ imgNo ].width - (menuCommonImage[ 13 ].width >> 2), menuCommonImage[ 13 ].height >> 2,menuCommonImage[ 13 ].width ,menuCommonImage[ 13 ].height ,3);

							break;

						default:
							break;
					}

					menuButton[ useMenuButton ].setSE(0);
					useMenuButton++;

					continue;
				}

				if( cnt == 5 ){

					switch( cnt ){

						case 0:
							imgNo = 17;
							break;

						case 1:
							imgNo = 94;
							break;

						case 2:
							imgNo = 93;
							break;

						case 3:
							imgNo = 0;
							break;

						case 4:
							imgNo = 21;
							break;

						case 5:
							imgNo = 0;
							break;

						default:
							break;
					}

					// The last of the six uses menuCommonImage[0] rather than menuImage, hence the
					// 0x400 bit on the id.
					menuButton[ useMenuButton ].setButton( this, menuCommonImage[ imgNo ], imgNo | 0x400, -10 - layCount ,space ,4, (byte)2, 0,0,0,0,true );

					menuButton[ useMenuButton ].setSE(0);
					useMenuButton++;
				}
			}

			// Button 4 overlaps button 5 (see the slot arithmetic above), so it starts disabled.
			menuButton[ 4 ].disable();

			// 選択ボタン
			for( i = 0; i < 5; i++ ){
				// Five choice buttons, stacked height + 25 apart from y 125. They become buttons
				// 8-12 and take menuImage[129..133] as icons.
				layCount = i * ( menuImage[ 128 ].height + 25);

				switch( (int)sysSaveData[ 4 ] ){
					case 0:

						switch( i ){
							case 0:
								str = "角色能力值";
								break;

							case 1:
								str = "魔法书";
								break;

							case 2:
								str = "炼成／强化";
								break;

							case 3:
								str = "商店";
								break;

							case 4:
								str = "双六";
								break;

								default:
									break;
						}

						// chooseNo fills the same argument slot as the 24 and 32 font sizes
						// elsewhere: 24 for language 0, 22 for language 1.
						chooseNo = 24;
						break;

					case 1:

						switch( i ){
							case 0:
								str = "Statuses";
								break;

							case 1:
								str = "Grimoire";
								break;

							case 2:
								str = "Craft/Strengthen";
								break;

							case 3:
								str = "Shop";
								break;

							case 4:
								str = "Board Game";
								break;

								default:
									break;
						}

						chooseNo = 22;
						break;

					default:
						break;
				}

				menuButton[ useMenuButton ].setButton( this, menuImage[ 128 ], 128, 50, layCount + 125,0, (byte)2, 0,0,0,0,true );
				menuButton[ useMenuButton ].setLinkString( 0, this, str, chooseNo, 0xffffff, 110 -(g.screenWidth>>1), 20, 1 ,true ,0xc33eab ,2);
				menuButton[ useMenuButton ].setLinkImage( 0, menuImage[ i + 129 ],i + 129, 0, 0, menuImage[ i + 129 ].width ,menuImage[ i + 129 ].height, -60, -30 ,menuImage[ i + 129 ].width ,menuImage[ i + 129 ].height ,0 );
				menuButton[ useMenuButton ].setSE(0);
				useMenuButton++;
			}

			menuButton[ useMenuButton ].setButton( this, sysImage[ 6 ], 262, menuImageX[ 9 ] - sysImage[ 6 ].width - 4 ,menuImageY[ 9 ] + 4 ,0, (byte)2, 0,0,0,0,true );
			menuButton[ useMenuButton ].setSE(0);
			useMenuButton++;


			menuButton[ useMenuButton ].setButton( this, sysImage[ 22 ], 278, 0 ,(menuVariableImage[ 0 ].drawY + menuVariableImage[ 0 ].imageHeightSize - 20 - g.screenHeight) ,9, (byte)2 ,0,0,0,0,true );
			switch( (int)sysSaveData[ 4 ] ){
				case( 0 ):
					str = "关闭";
					break;

				case( 1 ):
					str = "Close";
					break;

					default:
						// Only this switch clears str for an unknown language value; the other
						// switches keep the previous text.
						str = "";
						break;
			}
			menuButton[ useMenuButton ].setLinkString( 0, this, str, 24, 0xffffff, 0 - (g.screenWidth>>1), 0 - (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true ,0 ,2);
			menuButton[ useMenuButton ].setSE(1);
			useMenuButton++;

			menuButton[ useMenuButton ].setButton( this, sysImage[ 22 ], 278, 0 ,menuVariableImage[ 3 ].drawY + menuVariableImage[ 3 ].imageHeightSize + 40 ,1 ,(byte)2 ,0,0,0,0,true );
			menuButton[ useMenuButton ].setLinkString( 0, this, "OK", 24, 0xffffff, 0 - (g.screenWidth>>1), (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true ,0 ,2);
			menuButton[ useMenuButton ].setSE(0);
			useMenuButton++;

			menuButton[ useMenuButton ].setButton( this, sysImage[ 22 ], 278, 30 ,(menuVariableImage[ 4 ].drawY + menuVariableImage[ 4 ].imageHeightSize - 20 - g.screenHeight) ,9, (byte)2 ,0,0,0,0,true );

			switch( (int)sysSaveData[ 4 ] ){
				case( 0 ):
					str = "关闭";
					break;

				case( 1 ):
					str = "Close";
					break;

					default:
						break;
			}

			menuButton[ useMenuButton ].setLinkString( 0, this, str, 24, 0xffffff, 0 - (g.screenWidth>>1), 0 - (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true ,0 ,2);
			menuButton[ useMenuButton ].setSE(1);
			useMenuButton++;

			// Uses image 134 for language 0 and image 135 for language 1.
			menuButton[ useMenuButton ].setButton(  this, menuImage[ 134 + sysSaveData[ 4 ] ], 134 + sysSaveData[ 4 ], menuVariableImage[ 4 ].drawX + 30 ,menuVariableImage[ 4 ].drawY + 34 ,0, (byte)2 ,0,0,0,0,true );
			menuButton[ useMenuButton ].setSE(0);
			useMenuButton++;

			menuButton[ useMenuButton ].setButton( this, sysImage[ 22 ], 278, 0 ,(menuVariableImage[ 6 ].drawY + menuVariableImage[ 6 ].imageHeightSize + 40) ,1, (byte)2 ,0,0,0,0,true );
			menuButton[ useMenuButton ].setLinkString( 0, this, "OK", 24, 0xffffff, 0 - (g.screenWidth>>1), (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true ,0 ,2);
			menuButton[ useMenuButton ].setSE(0);
			useMenuButton++;

			menuButton[ useMenuButton ].setButton( this, sysImage[ 22 ], 278, 0 ,(menuVariableImage[ 7 ].drawY + menuVariableImage[ 7 ].imageHeightSize - 30 - g.screenHeight) ,9, (byte)2 ,0,0,0,0,true );
			menuButton[ useMenuButton ].setLinkString( 0, this, "OK", 24, 0xffffff, 0 - (g.screenWidth>>1), 0 - (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true ,0 ,2);
			menuButton[ useMenuButton ].setSE(0);
			useMenuButton++;

			menuButton[ useMenuButton ].setButton(  this, sysImage[ 22 ], 278, 125 ,(menuVariableImage[ 8 ].drawY + menuVariableImage[ 8 ].imageHeightSize - 25 - g.screenHeight) ,9, (byte)2 ,0,0,0,0,true );

			switch( (int)sysSaveData[ 4 ] ){
				case 0:
					str = "使用";
					break;

				case( 1 ):
					str = "Use";
					break;

					default:
						break;
			}

			menuButton[ useMenuButton ].setLinkString(0,this, str, 24, 0xffffff, 0 - (g.screenWidth>>1), 0 - (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true ,0 ,2);
			menuButton[ useMenuButton ].setSE(11);
			useMenuButton++;

			menuButton[ useMenuButton ].setButton(   this, sysImage[ 17 ], 273, -125 ,(menuVariableImage[ 8 ].drawY + menuVariableImage[ 8 ].imageHeightSize - 25 - g.screenHeight) ,9, (byte)2 ,0,0,0,0,true );

			switch( (int)sysSaveData[ 4 ] ){
				case( 0 ):
					str = "取消";
					break;

				case( 1 ):
					str = "Cancel";
					break;

					default:
						break;
			}

			menuButton[ useMenuButton ].setLinkString(0, this, str, 24, 0xffffff, 0 - (g.screenWidth>>1), 0 - (sysImage[ 17 ].height>>1) - (g.screenHeight>>1), 3 ,true ,0 ,2);
			menuButton[ useMenuButton ].setSE(1);
			useMenuButton++;

			menuButton[ useMenuButton ].setButton( this, sysImage[ 22 ], 278, 0 ,menuVariableImage[ 9 ].drawY + menuVariableImage[ 9 ].imageHeightSize - 25 - g.screenHeight ,9, (byte)2 ,0,0,0,0,true );

			menuButton[ useMenuButton ].setLinkString( 0, this, "OK", 24, 0xffffff, 0 - (g.screenWidth>>1), 0 - (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true ,0 ,2);
			menuButton[ useMenuButton ].setSE(0);
			useMenuButton++;


			menuButton[ useMenuButton ].setButton( this, sysImage[ 22 ], 278, 150 ,menuVariableImage[ 10 ].drawY + menuVariableImage[ 10 ].imageHeightSize - 30 - g.screenHeight ,9, (byte)2 ,0,0,0,0,true );

			switch( (int)sysSaveData[ 4 ] ){
				case( 0 ):
					str = "继承";
					break;

				case( 1 ):
					str = "Use data";
					break;

					default:
						break;
			}

			menuButton[ useMenuButton ].setLinkString(0, this, str, 24, 0xffffff, 0 - (g.screenWidth>>1), 0 - (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true ,0 ,2);
			menuButton[ useMenuButton ].setSE(0);
			useMenuButton++;

			menuButton[ useMenuButton ].setButton( this, sysImage[ 17 ], 273, -150 ,menuVariableImage[ 10 ].drawY + menuVariableImage[ 10 ].imageHeightSize - 30 - g.screenHeight ,9, (byte)2 ,0,0,0,0,true );

			switch( (int)sysSaveData[ 4 ] ){
				case( 0 ):
					str = "取消";
					break;

				case( 1 ):
					str = "Cancel";
					break;

					default:
						break;
			}

			menuButton[ useMenuButton ].setLinkString(0,this, str, 24, 0xffffff, 0 - (g.screenWidth>>1), 0 - (sysImage[ 17 ].height>>1) - (g.screenHeight>>1), 3 ,true ,0 ,2);
			menuButton[ useMenuButton ].setSE(1);
			useMenuButton++;


			menuButton[ useMenuButton ].setButton(  this, sysImage[ 22 ], 278, 150 ,menuVariableImage[ 11 ].drawY + menuVariableImage[ 11 ].imageHeightSize - 30 - g.screenHeight ,9, (byte)2 ,0,0,0,0,true );

			switch( (int)sysSaveData[ 4 ] ){
				case( 0 ):
					str = "移动";
					break;

				case( 1 ):
					str = "Move";
					break;

					default:
						break;
			}

			menuButton[ useMenuButton ].setLinkString( 0, this, str, 24, 0xffffff, 0 - (g.screenWidth>>1), 0 - (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true ,0 ,2);
			menuButton[ useMenuButton ].setSE(0);
			useMenuButton++;

			menuButton[ useMenuButton ].setButton( this,  sysImage[ 17 ], 273, -150 ,menuVariableImage[ 11 ].drawY + menuVariableImage[ 11 ].imageHeightSize - 30 - g.screenHeight ,9, (byte)2 ,0,0,0,0,true );

			switch( (int)sysSaveData[ 4 ] ){
				case( 0 ):
					str = "取消";
					break;

				case( 1 ):
					str = "Cancel";
					break;

					default:
						break;
			}

			menuButton[ useMenuButton ].setLinkString( 0, this, str, 24, 0xffffff, 0 - (g.screenWidth>>1), 0 - (sysImage[ 17 ].height>>1) - (g.screenHeight>>1), 3 ,true ,0 ,2);
			menuButton[ useMenuButton ].setSE(1);
			useMenuButton++;


			menuButton[ useMenuButton ].setButton( this,  sysImage[ 22 ], 278, -170 ,menuVariableImage[ 12 ].drawY + menuVariableImage[ 12 ].imageHeightSize - 30 - g.screenHeight ,9, (byte)2 ,0,0,0,0,true );

			menuButton[ useMenuButton ].setLinkString( 0, this, "OK", 24, 0xffffff, 0 - (g.screenWidth>>1), 0 - (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true ,0 ,2);
			menuButton[ useMenuButton ].setSE(0);
			useMenuButton++;

			menuButton[ useMenuButton ].setButton( this,  sysImage[ 22 ], 278, 150 ,menuVariableImage[ 12 ].drawY + menuVariableImage[ 12 ].imageHeightSize - 30 - g.screenHeight ,9, (byte)2 ,0,0,0,0,true );

			switch( (int)sysSaveData[ 4 ] ){
				case( 0 ):
					str = "移动";
					break;

				case( 1 ):
					str = "Move";
					break;

					default:
						break;
			}

			menuButton[ useMenuButton ].setLinkString( 0, this, str, 24, 0xffffff, 0 - (g.screenWidth>>1), 0 - (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true ,0 ,2);
			menuButton[ useMenuButton ].setSE(0);
			useMenuButton++;


			menuButton[ useMenuButton ].setButton( this,  sysImage[ 17 ], 273, -150 ,menuVariableImage[ 12 ].drawY + menuVariableImage[ 12 ].imageHeightSize - 30 - g.screenHeight ,9, (byte)2 ,0,0,0,0,true );

			switch( (int)sysSaveData[ 4 ] ){
				case( 0 ):
					str = "取消";
					break;

				case( 1 ):
					str = "Cancel";
					break;

					default:
						break;
			}

			menuButton[ useMenuButton ].setLinkString( 0, this, str, 24, 0xffffff, 0 - (g.screenWidth>>1), 0 - (sysImage[ 17 ].height>>1) - (g.screenHeight>>1), 3 ,true ,0 ,2);
			menuButton[ useMenuButton ].setSE(1);
			useMenuButton++;

			menuButton[ useMenuButton ].setButton( this, sysImage[ 22 ], 278, 0 ,(menuVariableImage[ 13 ].drawY + menuVariableImage[ 13 ].imageHeightSize - 30 - g.screenHeight) ,9, (byte)2 ,0,0,0,0,true );
			menuButton[ useMenuButton ].setLinkString(0, this, "OK", 24, 0xffffff, 0 - (g.screenWidth>>1), 0 - (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true ,0 ,2);
			menuButton[ useMenuButton ].setSE(0);
			useMenuButton++;


			int boxWidth = 84;
			int boxHeight = 85;
			str = "";

			for(i=0; i<5; i++){
				// Rows are 85 * 1.3 = 110.5 px apart, and the sum is truncated to int. For a
				// non-negative drawY the offsets are 20, 130, 241, 351 and 462.
				menuButtonRect[ useMenuButtonRect ].setButton( this, (menuVariableImage[ 4 ].drawX - 25 - g.screenWidth), (int)(menuVariableImage[ 4 ].drawY + i * ( boxHeight * 1.3f)) + 20, boxWidth, boxHeight, 4, 0, 0, (byte)2 ,0 ,0 ,0 ,0 ,true, true );
				// Source cells come from a 3-column sheet of 84 x 85 tiles; i = 4 reads the tile
				// at (84, 85).
				menuButtonRect[ useMenuButtonRect ].setLinkImage( 0, menuImage[ 16 ] ,16
																, (i%3)*(boxWidth) ,(i/3)*(boxHeight),boxWidth ,boxHeight
																,42 ,42 ,boxWidth ,boxHeight
																,0x03);

				menuButtonRect[ useMenuButtonRect ].setLinkString( 0, this, "Lv1", 20, 0xffffff, 56,65, 0 ,true ,0, 1 );
				menuButtonRect[ useMenuButtonRect ].setSE(0);
				useMenuButtonRect++;

			}

			// 進化ボタン
			menuButtonRect[ useMenuButtonRect ].setButton( this, 200, (menuVariableImage[ 12 ].drawY + menuVariableImage[ 12 ].imageHeightSize - 30 - g.screenHeight), menuImage[ 98 ].width, menuImage[ 98 ].height, 9 ,0 ,0 , (byte)2 ,0 ,0 ,0 ,0 ,true, true );
			menuButtonRect[ useMenuButtonRect ].setLinkImage(0, menuImage[ 98 ], 98, 0, 0, menuImage[ 98 ].width, menuImage[ 98 ].height, menuImage[ 98 ].width >> 1, menuImage[ 98 ].height >> 1, menuImage[ 98 ].width ,menuImage[ 98 ].height ,3);

			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					str = "升级";
					break;

				case( 1 ):
					str = "Upgrade";
					break;

					default:
						break;
			}

			menuButtonRect[ useMenuButtonRect ].setLinkString(0, this, str, 24, 0xffffff, ((menuImage[ 98 ].width >> 1) - (g.screenWidth>>1)), ( (menuImage[ 98 ].height >> 1) - (g.screenHeight>>1) ), 3 ,true ,0,2 );
			menuButtonRect[ useMenuButtonRect ].setSE(0);
			useMenuButtonRect++;



			// 実行ボタン
			menuButtonRect[ useMenuButtonRect ].setButton( this, 150, (menuVariableImage[ 14 ].drawY + menuVariableImage[ 14 ].imageHeightSize - 30 - g.screenHeight), sysImage[ 22 ].width, sysImage[ 22 ].height, 9 ,0,0,(byte)2,0,0,0,0,true ,true );
			menuButtonRect[ useMenuButtonRect ].setLinkImage(0, sysImage[ 22 ], 278, 0, 0, sysImage[ 22 ].width, sysImage[ 22 ].height, sysImage[ 22 ].width>>1, sysImage[ 22 ].height >> 1,sysImage[ 22 ].width ,sysImage[ 22 ].height ,3);

			switch( (int)sysSaveData[ 4 ] ){
				case( 0 ):
					str = "实行";
					break;

				case( 1 ):
					str = "Confirm";
					break;

					default:
						break;
			}

			menuButtonRect[ useMenuButtonRect ].setLinkString( 0, this, str, 24, 0xffffff ,(sysImage[ 22 ].width >> 1) - (g.screenWidth>>1), (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true,0,2 );
			menuButtonRect[ useMenuButtonRect ].setSE(0);
			useMenuButtonRect++;


			menuButtonRect[ useMenuButtonRect ].setButton( this, -150, (menuVariableImage[ 14 ].drawY + menuVariableImage[ 14 ].imageHeightSize - 30 - g.screenHeight), sysImage[ 17 ].width, sysImage[ 17 ].height, 9 ,0,0,(byte)2,0,0,0,0,true , true );
			menuButtonRect[ useMenuButtonRect ].setLinkImage(0, sysImage[ 17 ], 273, 0, 0, sysImage[ 17 ].width, sysImage[ 17 ].height, sysImage[ 17 ].width>>1, sysImage[ 17 ].height >> 1,sysImage[ 17 ].width ,sysImage[ 17 ].height ,3);

			switch( (int)sysSaveData[ 4 ] ){
				case( 0 ):
					str = "取消";
					break;

				case( 1 ):
					str = "Cancel";
					break;

					default:
						break;
			}

			menuButtonRect[ useMenuButtonRect ].setLinkString( 0, this, str, 24, 0xffffff ,(sysImage[ 17 ].width >> 1) - (g.screenWidth>>1), (sysImage[ 17 ].height>>1) - (g.screenHeight>>1), 3 ,true,0,2 );
			menuButtonRect[ useMenuButtonRect ].setSE(1);
			useMenuButtonRect++;



			menuButtonRect[ useMenuButtonRect ].setButton( this, 0, (menuVariableImage[ 15 ].drawY + menuVariableImage[ 15 ].imageHeightSize - 30 - g.screenHeight), sysImage[ 22 ].width, sysImage[ 22 ].height, 9 ,0,0,(byte)2,0,0,0,0,true , true );
			menuButtonRect[ useMenuButtonRect ].setLinkImage(0, sysImage[ 22 ] ,278, 0, 0, sysImage[ 22 ].width, sysImage[ 22 ].height ,sysImage[ 22 ].width>>1 ,sysImage[ 22 ].height>>1 ,sysImage[ 22 ].width ,sysImage[ 22 ].height ,3);

			menuButtonRect[ useMenuButtonRect ].setLinkString( 0, this, "OK", 24, 0xffffff ,( sysImage[ 22 ].width >> 1) - (g.screenWidth>>1), (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true,0,2 );
			menuButtonRect[ useMenuButtonRect ].setSE(0);
			useMenuButtonRect++;


			menuButtonRect[ useMenuButtonRect ].setButton( this, 150, (menuVariableImage[ 16 ].drawY + menuVariableImage[ 16 ].imageHeightSize - 30 - g.screenHeight), sysImage[ 22 ].width, sysImage[ 22 ].height, 9 ,0,0,(byte)2,0,0,0,0,true ,true );
			menuButtonRect[ useMenuButtonRect ].setLinkImage(0, sysImage[ 22 ], 278, 0, 0, sysImage[ 22 ].width, sysImage[ 22 ].height, sysImage[ 22 ].width>>1, sysImage[ 22 ].height >> 1,sysImage[ 22 ].width ,sysImage[ 22 ].height ,3);

			switch( (int)sysSaveData[ 4 ] ){
				case( 0 ):
					str = "实行";
					break;

				case( 1 ):
					str = "Confirm";
					break;

					default:
						break;
			}

			menuButtonRect[ useMenuButtonRect ].setLinkString( 0, this, str, 24, 0xffffff ,(sysImage[ 22 ].width >> 1) - (g.screenWidth>>1), (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true,0,2 );
			menuButtonRect[ useMenuButtonRect ].setSE(0);
			useMenuButtonRect++;


			menuButtonRect[ useMenuButtonRect ].setButton( this, -150, (menuVariableImage[ 16 ].drawY + menuVariableImage[ 16 ].imageHeightSize - 30 - g.screenHeight), sysImage[ 17 ].width, sysImage[ 17 ].height, 9 ,0,0,(byte)2,0,0,0,0,true , true );
			menuButtonRect[ useMenuButtonRect ].setLinkImage(0, sysImage[ 17 ],273, 0, 0, sysImage[ 17 ].width, sysImage[ 17 ].height, sysImage[ 17 ].width>>1, sysImage[ 17 ].height >> 1,sysImage[ 17 ].width ,sysImage[ 17 ].height ,3);

			switch( (int)sysSaveData[ 4 ] ){
				case( 0 ):
					str = "取消";
					break;

				case( 1 ):
					str = "Cancel";
					break;

					default:
						break;
			}

			menuButtonRect[ useMenuButtonRect ].setLinkString( 0, this,str, 24, 0xffffff ,(sysImage[ 17 ].width >> 1) - (g.screenWidth>>1), (sysImage[ 17 ].height>>1) - (g.screenHeight>>1), 3 ,true,0,2 );
			menuButtonRect[ useMenuButtonRect ].setSE(1);
			useMenuButtonRect++;


			menuButtonRect[ useMenuButtonRect ].setButton( this, 150, (menuVariableImage[ 17 ].drawY + menuVariableImage[ 17 ].imageHeightSize - 30 - g.screenHeight), sysImage[ 22 ].width, sysImage[ 22 ].height, 9 ,0,0,(byte)2,0,0,0,0,true , true );
			menuButtonRect[ useMenuButtonRect ].setLinkImage(0, sysImage[ 22 ], 278, 0, 0, sysImage[ 22 ].width, sysImage[ 22 ].height, sysImage[ 22 ].width>>1, sysImage[ 22 ].height >> 1,sysImage[ 22 ].width ,sysImage[ 22 ].height ,3);

			switch( (int)sysSaveData[ 4 ] ){
				case( 0 ):
					str = "移动";
					break;

				case( 1 ):
					str = "Move";
					break;

					default:
						break;
			}

			menuButtonRect[ useMenuButtonRect ].setLinkString( 0, this, str, 24, 0xffffff ,(sysImage[ 22 ].width >> 1) - (g.screenWidth>>1), (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true,0,2 );
			menuButtonRect[ useMenuButtonRect ].setSE(0);
			useMenuButtonRect++;

			menuButtonRect[ useMenuButtonRect ].setButton( this, -150, (menuVariableImage[ 17 ].drawY + menuVariableImage[ 17 ].imageHeightSize - 30 - g.screenHeight), sysImage[ 17 ].width, sysImage[ 17 ].height, 9 ,0,0,(byte)2,0,0,0,0,true , true );
			menuButtonRect[ useMenuButtonRect ].setLinkImage(0, sysImage[ 17 ], 273, 0, 0, sysImage[ 17 ].width, sysImage[ 17 ].height, sysImage[ 17 ].width>>1, sysImage[ 17 ].height >> 1,sysImage[ 17 ].width ,sysImage[ 17 ].height ,3);

			switch( (int)sysSaveData[ 4 ] ){
				case( 0 ):
					str = "取消";
					break;

				case( 1 ):
					str = "Cancel";
					break;

					default:
						break;
			}

			menuButtonRect[ useMenuButtonRect ].setLinkString( 0, this, str, 24, 0xffffff ,(sysImage[ 17 ].width >> 1) - (g.screenWidth>>1), (sysImage[ 17 ].height>>1) - (g.screenHeight>>1), 3 ,true,0,2 );
			menuButtonRect[ useMenuButtonRect ].setSE(1);
			useMenuButtonRect++;

			menuButtonRect[ useMenuButtonRect ].setButton( this, 0, (menuVariableImage[ 18 ].drawY + menuVariableImage[ 18 ].imageHeightSize - 30 - g.screenHeight), sysImage[ 22 ].width, sysImage[ 22 ].height, 9 ,0,0,(byte)2,0,0,0,0,true , true );
			menuButtonRect[ useMenuButtonRect ].setLinkImage(0, sysImage[ 22 ], 278, 0, 0, sysImage[ 22 ].width, sysImage[ 22 ].height ,sysImage[ 22 ].width>>1 ,sysImage[ 22 ].height>>1 ,sysImage[ 22 ].width ,sysImage[ 22 ].height ,3);

			menuButtonRect[ useMenuButtonRect ].setLinkString( 0, this, "OK", 24, 0xffffff ,( sysImage[ 22 ].width >> 1) - (g.screenWidth>>1), (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true,0,2 );
			menuButtonRect[ useMenuButtonRect ].setSE(0);
			useMenuButtonRect++;

			menuButtonRect[ useMenuButtonRect ].setButton( this, 0, (menuVariableImage[ 19 ].drawY + menuVariableImage[ 19 ].imageHeightSize - 30 - g.screenHeight), sysImage[ 22 ].width, sysImage[ 22 ].height, 9 ,0,0,(byte)2,0,0,0,0,true , true );
			menuButtonRect[ useMenuButtonRect ].setLinkImage(0, sysImage[ 22 ], 278, 0, 0, sysImage[ 22 ].width, sysImage[ 22 ].height, sysImage[ 22 ].width>>1, sysImage[ 22 ].height >> 1,sysImage[ 22 ].width ,sysImage[ 22 ].height ,3);

			menuButtonRect[ useMenuButtonRect ].setLinkString( 0, this, "OK", 24, 0xffffff ,( sysImage[ 22 ].width >> 1) - (g.screenWidth>>1), (sysImage[ 22 ].height>>1) - (g.screenHeight>>1), 3 ,true,0,2 );
			menuButtonRect[ useMenuButtonRect ].setSE(0);
			useMenuButtonRect++;


			str = "";

			switch( (int)sysSaveData[ 4 ] ){
				case( 0 ):
					str = "实绩";

					break;

				case( 1 ):
					str = "Achievements";

					break;

					default:
						break;
			}

			// This title string also seeds imgStrMsg below, which keeps it for language values
			// other than 0 and 1.
			menuString[ useMenuString ].setString(this, str, 24, 0, 0, menuVariableImage[ 1 ].drawY + (menuVariableImage[ 1 ].imageHeightSize >> 1) - (g.screenHeight>>1), 3 ,false,0,0);
			useMenuString++;

			//----------------------------------------------------------------------------------
			// 汎用ダイアログ
			imgStrMsg = str;
			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "ああああああああ 入手了！";
					break;

				case( 1 ):
					imgStrMsg = "ああああああああ acquired!";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 28, 0xffffff, 0, menuVariableImage[ 3 ].drawY + 30 ,1 ,false,0,0);
			useMenuString++;

			menuString[ useMenuString ].setString(this, "× 999" ,28, 0xffffff, 0, menuVariableImage[ 3 ].drawY + (menuVariableImage[ 3 ].imageHeightSize) - 25 - g.screenHeight  ,9 ,false,0,0);
			useMenuString++;

			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "礼物箱";
					break;

				case( 1 ):
					imgStrMsg = "Present Box";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 28, 0xffffff, 30, menuVariableImage[ 4 ].drawY + 37, 1 ,false,0,0);
			useMenuString++;

			menuString[ useMenuString ].setString(this, "ああああああああ", 28, 0xffffff, 0,menuVariableImage[ 6 ].drawY + 30 ,1 ,false,0,0);
			useMenuString++;

			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "入手了！";
					break;

				case( 1 ):
					imgStrMsg = "acquired!";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 28, 0xffffff, 0, menuVariableImage[ 6 ].drawY + 60 ,1 ,false,0,0);
			useMenuString++;


			menuString[ useMenuString ].setString(this, "× 999" ,28, 0xffffff, 0, menuVariableImage[ 6 ].drawY + (menuVariableImage[ 6 ].imageHeightSize) - 25 - g.screenHeight  ,9 ,false,0,0);
			useMenuString++;


			// アイテム所持ダイアログ
			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "已达到持有上限、因此无法获得";
					break;

				case( 1 ):
					imgStrMsg = "This cannot be acquired: you have already reached the limit for owned items.";
					break;

				default:
					break;
			}
			// In English the text is raised 15 px and setDownDraw(23, 50) is applied. Chinese
			// keeps the plain placement.
			menuString[ useMenuString ].setString(this, imgStrMsg, 28, 0xffffff, 0, menuVariableImage[ 7 ].drawY + 40 - ((sysSaveData[ 4 ] == 1 )? 15 : 0), 1 ,false,0,0);
			if( sysSaveData[ 4 ] == 1){
				menuString[ useMenuString ].setDownDraw(23,50);
			}

			useMenuString++;

			menuString[ useMenuString ].setString(this, "あああああああああああ" ,28, 0xffffff, 0, menuVariableImage[ 8 ].drawY + 60 ,1 ,false,0,0);
			useMenuString++;

			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "要使用吗？";
					break;

				case( 1 ):
					imgStrMsg = "";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 28, 0xffffff, 0, menuVariableImage[ 8 ].drawY + 95 ,1 ,false,0,0);
			useMenuString++;

			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "※只在游戏启动期间有效";
					break;

				case( 1 ):
					imgStrMsg = "※ Effect times only apply to when the game is";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 28, 0xf37d26, 0, menuVariableImage[ 8 ].drawY + 160 ,1 ,false,0,0);
			useMenuString++;

			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "已计数";
					break;

				case( 1 ):
					imgStrMsg = "being played.";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 28, 0xf37d26, 0, menuVariableImage[ 8 ].drawY + (195) ,1 ,false,0,0);
			useMenuString++;



			// ブースタ詳細
			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "素材掉落率２倍";
					break;

				case( 1 ):

					imgStrMsg = "Material drop rate doubled.";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 28, 0xffffff, menuVariableImage[ 9 ].drawX + 30, menuVariableImage[ 9 ].drawY + 30 ,0 ,false,0,0);
			useMenuString++;
			// In English the timer strings sit 100 px further right, next to the longer English
			// labels.
			menuString[ useMenuString ].setString(this, "00:00:00" ,28, 0xffffff, menuVariableImage[ 9 ].drawX + 470 + ( (sysSaveData[ 4 ] == 1)? 100 : 0) - g.screenWidth, menuVariableImage[ 9 ].drawY + 30 ,4 ,false,0,0);
			useMenuString++;
			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "卡尔玛掉落量２倍";
					break;

				case( 1 ):

					imgStrMsg = "Karma drop rate doubled.";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 28, 0xffffff, menuVariableImage[ 9 ].drawX + 30, menuVariableImage[ 9 ].drawY + 80 ,0 ,false,0,0);
			useMenuString++;
			menuString[ useMenuString ].setString(this, "00:00:00" ,28, 0xffffff, menuVariableImage[ 9 ].drawX + 470 + ( (sysSaveData[ 4 ] == 1)? 100 : 0) - g.screenWidth, menuVariableImage[ 9 ].drawY + 80 ,4 ,false,0,0);
			useMenuString++;
			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "素材掉落数２倍";
					break;

				case( 1 ):

					imgStrMsg = "Material drop amount doubled.";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 28, 0xffffff, menuVariableImage[ 9 ].drawX + 30, menuVariableImage[ 9 ].drawY + 130 ,0 ,false,0,0);
			useMenuString++;
			menuString[ useMenuString ].setString(this, "00:00:00" ,28, 0xffffff, menuVariableImage[ 9 ].drawX + 470 + ( (sysSaveData[ 4 ] == 1)? 100 : 0) - g.screenWidth, menuVariableImage[ 9 ].drawY + 130 ,4 ,false,0,0);

			useMenuString++;

			menuString[ useMenuString ].setString(this, "", 24 - ((sysSaveData[ 4 ] == 1)? 2 : 0), 0xffffff, 0, menuVariableImage[ 10 ].drawY + 40 - ((sysSaveData[ 4 ] == 1)? 5 : 0), 1 ,false,0,0);
			useMenuString++;
			menuString[ useMenuString ].setString(this, "", 24 - ((sysSaveData[ 4 ] == 1)? 2 : 0), 0xffffff, 0, menuVariableImage[ 10 ].drawY + 90 - ((sysSaveData[ 4 ] == 1)? 10 : 0), 1 ,false,0,0);
			useMenuString++;

			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "跳转至虹色卡尔玛的购入界面";
					break;

				case( 1 ):

					imgStrMsg = "Move to the Rainbow Karma purchase screen.";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this,  imgStrMsg, 28, 0xffffff, 0 ,menuVariableImage[ 11 ].drawY + BILLING_DIALOG_STRING_Y_1, 1 ,false,0,0);
			useMenuString++;

			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "可以吗？";

				break;

				case( 1 ):
					imgStrMsg = "Okay?";

					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 28, 0xffffff, 0, menuVariableImage[ 11 ].drawY + BILLING_DIALOG_STRING_Y_2,1 ,false,0,0);
			useMenuString++;

			menuString[ useMenuString ].setString(this, "", 24 - ((sysSaveData[ 4 ] == 1)? 2 : 0), 0xffffff, 0, menuVariableImage[ 10 ].drawY + 140 - ((sysSaveData[ 4 ] == 1)? 15 : 0), 1 ,false,0,0);
			useMenuString++;


			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "双六树　已获得";
					break;

				case( 1 ):

					imgStrMsg = "Board Game Tree gained.";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 24, 0xffffff, 0, menuVariableImage[ 12 ].drawY + 50 ,1 ,false,0,0);
			useMenuString++;
			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "每天赠送一次「双六券」";
					break;

				case( 1 ):
					imgStrMsg = "Once each day, Board Game Ticket will be";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 24, 0xffffff, 0, menuVariableImage[ 12 ].drawY + 120,1 ,false,0,0);
			useMenuString++;
			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "请在礼物箱中领取";
					break;

				case( 1 ):
					imgStrMsg = "sent to the Present Box.";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 24, 0xffffff, 0, menuVariableImage[ 12 ].drawY + 165,1 ,false,0,0);
			useMenuString++;

			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "道具不会累积、所以每天都别忘了领取哦";
					break;

				case( 1 ):
					imgStrMsg = "Items will not be kept, so please collect the item every day.";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 24, 0xffffff, 0, menuVariableImage[ 12 ].drawY + 210,1 ,false,0,0);
			useMenuString++;
			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "※不配置到房间中也会产生效果";
					break;

				case( 1 ):
					imgStrMsg = "※ This has an effect even if not put out in a room.";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 24, 0xffffff, 0, menuVariableImage[ 12 ].drawY + 255,1 ,false,0,0);
			useMenuString++;

			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "礼物箱更新了";
					break;

				case( 1 ):
					imgStrMsg = "Present Box refreshed.";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 28, 0xffffff, 0, menuVariableImage[ 13 ].drawY + 50 ,1 ,false,0,0);
			useMenuString++;

			// 双六昇華
			menuString[ useMenuString ].setString(this, "双六树  Lv1　→　双六树  Lv2" ,24, 0xffffff, 0, menuVariableImage[ 14 ].drawY + 50 ,1 ,false,0,0);
			useMenuString++;
			menuString[ useMenuString ].setString(this, "送到礼物箱中的券" ,24, 0xffffff, 0, menuVariableImage[ 14 ].drawY + 120 ,1 ,false,0,0);
			useMenuString++;
			menuString[ useMenuString ].setString(this, "will be upgraded from" ,24, 0xffffff, 0, menuVariableImage[ 14 ].drawY + 165 ,1 ,false,0,0);
			useMenuString++;
			menuString[ useMenuString ].setString(this, "已升级" ,24, 0xffffff, 0,menuVariableImage[ 14 ].drawY + 210,1 ,false,0,0);
			useMenuString++;
			menuString[ useMenuString ].setString(this, "※升级前送出但尚未领取的卷" ,24, 0xffffff, 0,menuVariableImage[ 14 ].drawY + 255,1 ,false,0,0);
			useMenuString++;
			menuString[ useMenuString ].setString(this, "将会变换为通常卷" ,24, 0xffffff, 0, menuVariableImage[ 14 ].drawY + 300,1 ,false,0,0);
			useMenuString++;

			menuString[ useMenuString ].setString(this, "200" ,28, 0xffffff, 20 ,menuVariableImage[ 14 ].drawY + 380,1 ,false,0,0);
			useMenuString++;

			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "已经无法再升级了";
					break;

				case( 1 ):
					imgStrMsg = "This cannot be upgraded any further.";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 28, 0xffffff, 0,menuVariableImage[ 15 ].drawY + 50,1 ,false,0,0);
			useMenuString++;


			// 双六昇華
			menuString[ useMenuString ].setString(this, "双六树  Lv1　→　双六树  Lv2" , 28, 0xffffff, 0, menuVariableImage[ 16 ].drawY + 50 ,1 ,false,0,0);
			useMenuString++;

			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "要进行升级吗？";

				break;

				case( 1 ):
					imgStrMsg = "Do you want to upgrade this?";

					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 28, 0xffffff, 0, menuVariableImage[ 16 ].drawY + 95,1 ,false,0,0);
			useMenuString++;

			menuString[ useMenuString ].setString(this, "200", 28, 0xffffff, 20 ,menuVariableImage[ 16 ].drawY + 170,1 ,false,0,0);
			useMenuString++;

			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "虹色卡尔玛不足、无法进行升级";
					break;

				case( 1 ):
					imgStrMsg = "This cannot be upgraded. You do not have enough Rainbow Karma.";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this,  imgStrMsg, 28 - ((sysSaveData[ 4 ] == 1)? 2 : 0) , 0xffffff, 0, menuVariableImage[ 17 ].drawY + 45 ,1 ,false,0,0);
			useMenuString++;
			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "要前往商店购入虹色卡尔玛吗？";
					break;

				case( 1 ):
					imgStrMsg = "Do you want to move to the shop to buy Rainbow Karma?";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 28 - ((sysSaveData[ 4 ] == 1)? 2 : 0), 0xffffff, 0, menuVariableImage[ 17 ].drawY + 95 ,1 ,false,0,0);
			useMenuString++;

			// 双六昇華
			menuString[ useMenuString ].setString(this, "升级为双六树  Lv1 了！" , 28, 0xffffff, 0, menuVariableImage[ 18 ].drawY + 50,1 ,false,0,0);
			useMenuString++;
			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "取得树了";
					break;

				case( 1 ):
					imgStrMsg = "Tree gained.";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 24, 0xffffff, 0, menuVariableImage[ 19 ].drawY + 45 ,1 ,false,0,0);
			useMenuString++;

			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "树可以通过礼物箱左边的图标、";
					break;

				case( 1 ):
					imgStrMsg = "The tree can be upgraded from the icons";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 24, 0xffffff, 0, menuVariableImage[ 19 ].drawY + 90 ,1 ,false,0,0);

			useMenuString++;
			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "进行升级";
					break;

				case( 1 ):
					imgStrMsg = "on the left of the Present Box.";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 24, 0xffffff, 0, menuVariableImage[ 19 ].drawY + 135 ,1 ,false,0,0);
			useMenuString++;
			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "升级会消费「虹色卡尔玛」、";
					break;

				case( 1 ):
					imgStrMsg = "By using Rainbow Karma to upgrade the tree,";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 24, 0xffffff, 0, menuVariableImage[ 19 ].drawY + 180 ,1 ,false,0,0);
			useMenuString++;
			switch( sysSaveData[ 4 ] ){
				case( 0 ):
					imgStrMsg = "使树得到成长";
					break;

				case( 1 ):
					imgStrMsg = "you can develop it more and more.";
					break;

				default:
					break;
			}
			menuString[ useMenuString ].setString(this, imgStrMsg, 24, 0xffffff, 0, menuVariableImage[ 19 ].drawY + 225 ,1 ,false,0,0);
			useMenuString++;

			menuString[ useMenuString ].setString(this, "", 24 - ((sysSaveData[ 4 ] == 1)? 2 : 0), 0xffffff, 0, menuVariableImage[ 10 ].drawY + 190 - ((sysSaveData[ 4 ] == 1)? 20 : 0), 1 ,false,0,0);
			useMenuString++;
			menuString[ useMenuString ].setString(this, "", 24 - ((sysSaveData[ 4 ] == 1)? 2 : 0), 0xffffff, 0, menuVariableImage[ 10 ].drawY + 240 - ((sysSaveData[ 4 ] == 1)? 25 : 0), 1 ,false,0,0);
			useMenuString++;
			menuString[ useMenuString ].setString(this, "", 24 - ((sysSaveData[ 4 ] == 1)? 2 : 0), 0xffffff, 0, menuVariableImage[ 10 ].drawY + 290 - ((sysSaveData[ 4 ] == 1)? 30 : 0), 1 ,false,0,0);
			useMenuString++;


			// 64 achievements. The list, reward icon and state loops below all read rows 0..63 of
			// setAchievementData, setAchievementDataLength, setAchievementString and
			// saveDataAchievement.
			int listMax = 64;

			// 実績リスト
			menuList[ useMenuList ].setList( this, gSys, (menuVariableImage[ 2 ].drawX + 20), (menuVariableImage[ 2 ].drawY + 30), listMax, 1, 0, 100, 26, 0, 2, 1, 0, 0, menuVariableImage[ 2 ].drawX, menuVariableImage[ 2 ].drawY, menuVariableImage[ 2 ].imageWidthSize, menuVariableImage[ 2 ].imageHeightSize, menuVariableImage[ 2 ].drawX,menuVariableImage[ 2 ].drawY + 20, menuVariableImage[ 2 ].imageWidthSize, menuVariableImage[ 2 ].imageHeightSize - 40, (byte)1,0, (byte)0 ,false,0,0);
			menuListImageKind[ useMenuList ] = 0;

			// 背景枠設定
			menuList[ useMenuList ].setListSetUpLayer( 0, (byte)0, 0, 0, 0);
			menuList[ useMenuList ].setListSetUpLayer( 1, (byte)0, 1, menuImage[ 82 ].width - 1, 0);
			menuList[ useMenuList ].setListSetUpLayer( 2, (byte)0, 2, 0, 0);
			menuList[ useMenuList ].setListSetUpLayer( 3, (byte)0, 3, menuImage[ 83 ].width - 1, 0);
			menuList[ useMenuList ].setListSetUpLayer( 4, (byte)0, 6, 432, 30);
			menuList[ useMenuList ].setListSetUpLayer( 5, (byte)3, 0, 432, 30);
			menuList[ useMenuList ].setListSetUpLayer( 6, (byte)0, 7, 438, 56);
			menuList[ useMenuList ].setListSetUpLayer( 7, (byte)0, 8, 492, 57);
			menuList[ useMenuList ].setListSetUpLayer( 8, (byte)0, 9, 518, 57);
			menuList[ useMenuList ].setListSetUpLayer( 9, (byte)0, 10, 542, 57);
			menuList[ useMenuList ].setListSetUpLayer( 10, (byte)0, 11, 529, 57);
			menuList[ useMenuList ].setListSetUpLayer( 11, (byte)0, 12, 513, 57);
			menuList[ useMenuList ].setListSetUpLayer( 12, (byte)0, 13, 497, 57);
			menuList[ useMenuList ].setListSetUpLayer( 13, (byte)0, 14, 495, 57);
			menuList[ useMenuList ].setListSetUpLayer( 14, (byte)0, 15, 479, 57);
			menuList[ useMenuList ].setListSetUpLayer( 15, (byte)0, 16, 463, 57);
			menuList[ useMenuList ].setListSetUpLayer( 16, (byte)0, 17, 432, 30);

			if( sysSaveData[ 4 ] == 0 ){
				// In English the two text layers start 5 px further left.
				menuList[ useMenuList ].setListSetUpLayer( 17, (byte)2, 0, 15, 13);
				menuList[ useMenuList ].setListSetUpLayer( 18, (byte)2, 1, 15, 48);
			}else{
				menuList[ useMenuList ].setListSetUpLayer( 17, (byte)2, 0, 10, 13);
				menuList[ useMenuList ].setListSetUpLayer( 18, (byte)2, 1, 10, 48);
			}

			menuList[ useMenuList ].setListSetUpLayer( 19, (byte)0, 18, 433, 5);
			menuList[ useMenuList ].setListSetUpLayer( 20, (byte)0, 19, 460, 10);

			for( i = 0; i < 6; i++ ){
				// Layers 21-26 use image layers 20-25 at x 475, 487, ..., 535, so image layer 20
				// is the leftmost digit.
				menuList[ useMenuList ].setListSetUpLayer( i + 21, (byte)0, i + 20, i * 12 + 475, 10);
			}

			menuList[ useMenuList ].setListSetUpLayer( 27, (byte)0, 4, 0, 0);
			menuList[ useMenuList ].setListSetUpLayer( 28, (byte)0, 5, menuImage[ 84 ].width - 1, 0);

			menuList[ useMenuList ].setListSetUpImageLayer( 0, 0, 0, 0, menuImage[ 82 ].width, menuImage[ 82 ].height ,menuImage[ 82 ].width, menuImage[ 82 ].height );
			menuList[ useMenuList ].setListSetUpImageLayer( 1, listMax, 0, 0, menuImage[ 82 ].width, menuImage[ 82 ].height ,menuImage[ 82 ].width, menuImage[ 82 ].height );
			menuList[ useMenuList ].setListSetUpImageLayer( 2, 0, 0, 0, menuImage[ 83 ].width, menuImage[ 83 ].height ,menuImage[ 83 ].width, menuImage[ 83 ].height );
			menuList[ useMenuList ].setListSetUpImageLayer( 3, listMax, 0, 0, menuImage[ 83 ].width, menuImage[ 83 ].height ,menuImage[ 83 ].width, menuImage[ 83 ].height );

			menuList[ useMenuList ].setListSetUpImageLayer( 4, 0, 0, 0, menuImage[ 84 ].width, menuImage[ 84 ].height ,(menuImage[ 84 ].width << 1) ,(menuImage[ 84 ].height << 1)  );
			menuList[ useMenuList ].setListSetUpImageLayer( 5, listMax, 0, 0, menuImage[ 84 ].width, menuImage[ 84 ].height ,menuImage[ 84 ].width, menuImage[ 84 ].height  );


			menuList[ useMenuList ].setListSetUpImageNumber( 0, 82 );
			menuList[ useMenuList ].setListSetUpImageNumber( 1, 82 );
			menuList[ useMenuList ].setListSetUpImageNumber( 2, 83 );
			menuList[ useMenuList ].setListSetUpImageNumber( 3, 83 );

			menuList[ useMenuList ].setListSetUpImageNumber( 4, 84 );
			menuList[ useMenuList ].setListSetUpImageNumber( 5, 84 );

			menuList[ useMenuList ].setListSetUpStringLayer( 0, 26, 0, 0, false,0,0 );
			menuList[ useMenuList ].setListSetUpStringLayer( 1, 20 - ( (sysSaveData[ 4 ] == 1 )? 2 : 0), 0, 0, false,0,0 );

			menuList[ useMenuList ].setListSetUpStringText( 0, "ああああああああ" );
			menuList[ useMenuList ].setListSetUpStringText( 1, "ああああああああああああああああああああ" );

			// ボタン
			menuList[ useMenuList ].setListSetUpImageLayer( 6, 0, 0, 0, menuImage[ 5 + sysSaveData[ 4 ]].width, menuImage[ 5 + sysSaveData[ 4 ]].height ,menuImage[ 5 + sysSaveData[ 4 ]].width, menuImage[ 5 + sysSaveData[ 4 ]].height  );
			menuList[ useMenuList ].setListSetUpButtonLayer( 0, 0, (byte)2, 0, 0, 0, 0, false );
			menuList[ useMenuList ].setListSetUpImageLayer( 17, 0, 0, 0, menuImage[ 9 + sysSaveData[ 4 ]].width, menuImage[ 9 + sysSaveData[ 4 ]].height ,menuImage[ 9 + sysSaveData[ 4 ]].width, menuImage[ 9 + sysSaveData[ 4 ]].height  );
			menuList[ useMenuList ].setListSetUpImageNumber( 6, 5 + sysSaveData[ 4 ] );
			menuList[ useMenuList ].setListSetUpButtonImageNumber( 0, 7 + sysSaveData[ 4 ] );

			menuList[ useMenuList ].setListSetUpImageNumber( 17, 9 + sysSaveData[ 4 ] );

			menuList[ useMenuList ].setListSetUpImageLayer( 7, 0, 0, 0, menuImage[ 1 ].width, menuImage[ 1 ].height ,menuImage[ 1 ].width, menuImage[ 1 ].height  );

			menuList[ useMenuList ].setListSetUpImageLayer( 8, 0, 160, 0, 16, menuImage[ 2 ].height ,16 ,menuImage[ 2 ].height  );
			menuList[ useMenuList ].setListSetUpImageLayer( 9, 0, 160, 0, 32, menuImage[ 2 ].height ,32 ,menuImage[ 2 ].height  );
			menuList[ useMenuList ].setListSetUpImageLayer( 10, 0, 160, 0, 32, menuImage[ 2 ].height ,32 ,menuImage[ 2 ].height  );
			menuList[ useMenuList ].setListSetUpImageLayer( 11, 0, 0, 0, 16, menuImage[ 2 ].height ,16 ,menuImage[ 2 ].height  );
			menuList[ useMenuList ].setListSetUpImageLayer( 12, 0, 0, 0, 16, menuImage[ 2 ].height ,16 ,menuImage[ 2 ].height  );
			menuList[ useMenuList ].setListSetUpImageLayer( 13, 0, 16, 0, 16, menuImage[ 2 ].height ,16 ,menuImage[ 2 ].height  );
			menuList[ useMenuList ].setListSetUpImageLayer( 14, 0, 0, 0, 16, menuImage[ 2 ].height ,16 ,menuImage[ 2 ].height  );
			menuList[ useMenuList ].setListSetUpImageLayer( 15, 0, 0, 0, 16, menuImage[ 2 ].height ,16 ,menuImage[ 2 ].height  );
			menuList[ useMenuList ].setListSetUpImageLayer( 16, 0, 16, 0, 16, menuImage[ 2 ].height ,16 ,menuImage[ 2 ].height  );

			menuList[ useMenuList ].setListSetUpImageNumber( 7, 1 );
			for( i = 0; i < 9; i++ ){
				menuList[ useMenuList ].setListSetUpImageNumber( i + 8, 2 );
			}

			// 報酬アイコン
			for( j = 0; j < listMax; j++  ){

				// Column 2 is the reward kind. Column 3 is an icon index, read only for kind 0.
				int rewardKind = setAchievementData[ j ][ 2 ];

				switch( rewardKind ){
					case( 0 ):
						menuList[ useMenuList ].setListSetUpImageLayer( 18, j, 0, setAchievementData[ j ][ 3 ] * 24,0, 24, 24, 24, 24 );
						break;

					default:
						// Other kinds are shifted by 3 into a 5-column grid of 24 px cells. For
						// example, kind 4 becomes 7 and is read at (48, 24).
						rewardKind += 3;
						menuList[ useMenuList ].setListSetUpImageLayer( 18, j, 0, rewardKind % 5 * 24, rewardKind / 5 * 24, 24, 24, 24, 24 );
						break;
				}
			}

			menuList[ useMenuList ].setListSetUpImageLayer( 19, 0, 120, 0, 12, menuImage[ 3 ].height  ,12 ,menuImage[ 3 ].height  );

			for( i = 0; i < 6; i++ ){
				menuList[ useMenuList ].setListSetUpImageLayer( i + 20, 0, 108, 0, 12, menuImage[ 3 ].height , 12 ,menuImage[ 3 ].height );
			}

			menuList[ useMenuList ].setListSetUpImageNumber( 18, 4 );
			for( i = 0; i < 7; i++ ){
				menuList[ useMenuList ].setListSetUpImageNumber( i + 19, 3 );
			}

			menuList[ useMenuList ].setListSetUp( this );

			// 実績セット
			for( j = 0; j < listMax; j++ ){
				menuList[ useMenuList ].entryListData( j, j,false );
			}
			menuList[ useMenuList ].setSE( (byte) 3, 0, 0);

			menuList[ useMenuList ].setScrollBarImage(this, sysImage[ 41 ] ,297,sysImage[ 42 ],298, menuVariableImage[ 2 ].drawX + menuVariableImage[ 2 ].imageWidthSize - 20, menuVariableImage[ 2 ].drawY + (menuVariableImage[ 2 ].imageHeightSize >> 1) - (g.screenHeight>>1), 2, sysImage[ 42 ].width, 300, 60 );

			// 達成率
			float rate = 0.0f;
			int servantLength = 0;
			int roomLength = 0;

			// Counts grimoire entries whose first column is non-zero (out of 129) and room items
			// with a non-zero count (out of 104). Both counts feed the progress rate.
			for( i = 0; i < 129; i++ ){
				if( saveDataGrimoire[ i ][ 0 ] != 0 ){
					servantLength++;
				}
			}

			for( i = 0; i < 104; i++ ){
				if( saveDataRoomItem[ i ] != 0 ){
					roomLength++;
				}
			}

			// 表示方法
			for( i = 0; i < listMax; i++ ){

				for( j = 0; j < 6; j++ ){
					// All six digit layers are blanked (zero size) first, so a shorter number
					// leaves no old digits behind.
					menuList[ useMenuList ].changeListImage(i ,j + 20, 3, 0, 0, 0, 0, 0, 0 );
				}

				int getLength = setAchievementDataLength[ i ][ 1 ];
				int digitTop = String.valueOf( getLength ).length() - 1;
				// The ones digit goes into the highest used layer, then the loop moves left. For
				// 123, layers 20, 21 and 22 get 1, 2 and 3. Up to six digits fit, in layers 20-25.
				for( j = digitTop; j >= 0; j-- ){
					menuList[ useMenuList ].changeListImage(i, j + 20, 3, getLength % 10 * 12, 0, 12, menuImage[ 3 ].height , 12 ,menuImage[ 3 ].height );
					getLength /= 10;
				}

				if( saveDataAchievement[ i ] == 0 ){

					// Column 1 is the index of a prerequisite achievement, or -1 for none. The
					// real text is shown when the achievement is done, when it has no
					// prerequisite, or when its prerequisite is done. Otherwise placeholders
					// replace it.
					if( setAchievementData[ i ][ 1 ] == -1 ){

						menuList[ useMenuList ].changeListStr(i, 0, this, setAchievementString[i][0] );
						menuList[ useMenuList ].changeListStr(i, 1, this, setAchievementString[i][1] );

					}else{

						if( saveDataAchievement[ setAchievementData[ i ][ 1 ] ] != 0 ){

							menuList[ useMenuList ].changeListStr(i, 0, this, setAchievementString[i][0] );
							menuList[ useMenuList ].changeListStr(i, 1, this, setAchievementString[i][1] );

						}else{

							menuList[ useMenuList ].changeListStr(i, 0, this,"？？？？？？？？" );
							menuList[ useMenuList ].changeListStr(i, 1, this,"？？？？？？？？？？？？？？？？" );
						}
					}
				}else{

					menuList[ useMenuList ].changeListStr(i, 0, this, setAchievementString[i][0] );
					menuList[ useMenuList ].changeListStr(i, 1, this, setAchievementString[i][1] );
				}

				rate = checkAchievementProgress( useMenuList, i, servantLength, roomLength );
				setAchievementListState( useMenuList, i, rate );
			}

			sortAchievementList( useMenuList );

			saveGameData( 4, 4 );

			useMenuList++;

			// プレゼントボックスデータ
			if( getLoginData() == true ){
				PrezentDataUpdata();
			}
			PrezentListUpData( useMenuList );
			// Keeps the present list's index (1).
			CopymenuListNum = useMenuList;
			useMenuList++;

			// ---------- 家具配置関係
			setMenuRectData( 0, 0 , g.screenWidth,g.screenHeight , 0x0 ,180);
			setMenuRectData( 0, 0 , g.screenWidth,g.screenHeight , 0x0 ,180);

			for( i = 0; i < 49; i++ ){
				roomDecoratePosition[ i ] = 0;
			}

			for( i = 0; i < 3; i++ ){

				roomCharaPosition[ i ] = -1;
				roomCharaNextPosition[ i ] = -1;
				roomCharaMoveCount[ i ] = 0;
				// Each character gets a wait count of 30-179, a direction of 0-3 and a step length
				// of 1-6.
				roomCharaMoveMaxCount[ i ] = (short) ( gSys.rnd.nextInt( 150 ) + 30 );
				roomCharaMoveDir[ i ] = (byte) gSys.rnd.nextInt(4);
				roomCharaMoveLength[ i ] = (byte) (gSys.rnd.nextInt(6) + 1);
				roomCharaState[ i ] = 0;
				roomCharaMoveX[ i ] = 0;
				roomCharaMoveY[ i ] = 0;
			}

			// 設置されている家具の占有マス
			for( i = 0; i < 49; i++ ){

				// A decoration anchored at cell i covers cells i - j * 7 - k, extending up and
				// left. A 2-wide, 3-high item at cell 24 marks 24, 23, 17, 16, 10 and 9. Rotation
				// (column 1 > 0) swaps width and height.
				if( saveDataDecorate[ i ][ 0 ] != 0 ){

					cnt = saveDataDecorate[ i ][ 0 ];
					int itemWidth = setRoomItemData[ cnt ][ 2 ];
					int itemHeight = setRoomItemData[ cnt ][ 3 ];

					// 回転してる場合
					if(saveDataDecorate[ i ][ 1 ] > 0){

						itemWidth = setRoomItemData[ cnt ][ 3 ];
						itemHeight = setRoomItemData[ cnt ][ 2 ];
					}

					for( j = 0; j < itemHeight; j++ ){

						for( k = 0; k < itemWidth; k++ ){
							roomDecoratePosition[ i - j * 7 - k ] = 1;
						}
					}
				}
			}

			// キャラ配置
			cnt = 0;

			for( i = 0; i < 49; i++ ){

				if(  roomDecoratePosition[ i ] == 0 ){

					cnt++;
				}
			}

			i = 0;
			// Draws distinct free-cell ordinals for at most min(3, cnt) characters. The i < cnt
			// guard keeps nextInt(cnt) from ever seeing 0. The duplicate test also compares
			// against unassigned slots, which still hold -1 and so never match a drawn ordinal.
			while( i < 3 && i < cnt ){

				while( true ){
					roomCharaPosition[ i ] = (byte) gSys.rnd.nextInt(cnt);
					boolean loopFlag = false;

					for( j = 0; j < 3; j++ ){

						if( i != j && roomCharaPosition[ i ] == roomCharaPosition[ j ] ){

							loopFlag = true;
							break;
						}
					}

					if( !loopFlag ){
						i++;
						break;
					}
				}
			}

			// 空きマス番号を実際の位置に変換
			for( i = 0; i < 3; i++ ){

				// Turns each ordinal n into the cell index of the n-th free cell. An ordinal of -1
				// matches nothing and stays -1. The next position starts out equal to the current
				// one.
				cnt = 0;

				for( j = 0; j < 49; j++ ){

					if( roomDecoratePosition[ j ] != 1 ){

						if( roomCharaPosition[ i ] == cnt ){

							roomCharaPosition[ i ] = (byte) j;
							roomCharaNextPosition[ i ] = roomCharaPosition[ i ];
							break;
						}

						cnt++;
					}
				}

			}

			// キャラセット
			int charaBaseX = menuImageX[ 48 ] - menuImage[ 95 ].width;
			int charaBaseY = menuImageY[ 48 ] - (menuImage[ 95 ].height <<1)  + 10;
			float animScale = 1.8f;

			// Isometric placement, halved: x = ((column - row) * 40 + baseX) >> 1 and y = ((row +
			// column) * 20 + baseY) >> 1. Cell 10 (row 1, column 3) gives x = (80 + baseX) >> 1
			// and y = (80 + baseY) >> 1. A -1 cell still gets coordinates, but that character's
			// animation is hidden near the end.
			setMenuAnimetionData( 164, ( (roomCharaPosition[ 0 ] % 7  - roomCharaPosition[ 0 ] / 7) * 40 + charaBaseX ) >> 1 , ( ( roomCharaPosition[ 0 ] / 7 + roomCharaPosition[ 0 ] % 7  ) * 20 + charaBaseY ) >> 1 , 3,roomCharaMoveDir[0] ,0,animScale);
			setMenuAnimetionData( 165, ( (roomCharaPosition[ 1 ] % 7  - roomCharaPosition[ 1 ] / 7) * 40 + charaBaseX ) >> 1 , ( ( roomCharaPosition[ 1 ] / 7 + roomCharaPosition[ 1 ] % 7  ) * 20 + charaBaseY ) >> 1 , 4,roomCharaMoveDir[1] ,0,animScale);
			setMenuAnimetionData( 163, ( (roomCharaPosition[ 2 ] % 7  - roomCharaPosition[ 2 ] / 7) * 40 + charaBaseX ) >> 1 , ( ( roomCharaPosition[ 2 ] / 7 + roomCharaPosition[ 2 ] % 7  ) * 20 + charaBaseY ) >> 1 , 2,roomCharaMoveDir[2] ,0,animScale);

			//---------------------------------------------------------------------------------------------
			//	レイヤー設定
			//---------------------------------------------------------------------------------------------
			setMenuLayer(0, 0);
			// The first argument picks the widget array, matching the index ranges created above.
			// 0 is menuImage, 1 menuButton, 2 menuVariableImage, 4 menuString, 5 menuList, 6 the
			// menu rects, 7 menuButtonRect and 8 the animations. The second argument is the index
			// within that array.
			setMenuLayer(0, 49);
			setMenuLayer(0, 48);

			for( i = 0; i < 49; i++ ){

				setMenuLayer(0, i + 50);
			}

			setMenuLayer(8, 0);
			setMenuLayer(8, 1);
			setMenuLayer(8, 2);

			setMenuLayer(1, 0);
			setMenuLayer(1, 1);

			for( i = 0; i < 4; i++ ){

				setMenuLayer(0, i + 1);
				setMenuLayer(0, i + 5);

				for( j = 0; j < 8; j++ ){

					setMenuLayer(0, j + 10 + i * 8);
				}
			}

			setMenuLayer(0, 9);
			setMenuLayer(1, 13);

			for( i = 0; i < 6; i++ ){
				setMenuLayer(0, i + 42);
			}
			setMenuLayer(0, 102);

			for( i = 0; i < 6; i++ ){
				setMenuLayer(1, i + 2);
			}
			for( i = 0; i < 5; i++ ){
				setMenuLayer(1, i + 8);
			}

			setMenuLayer(6, 0 );
			setMenuLayer(2, 11 );
			setMenuLayer(1, 25 );
			setMenuLayer(1, 26 );
			setMenuLayer(4, 20 );
			setMenuLayer(4, 21 );
			setMenuLayer(2, 0 );
			setMenuLayer(2, 1 );
			setMenuLayer(2, 2 );
			setMenuLayer(4, 0 );
			setMenuLayer(5, 0 );
			setMenuLayer(1, 14 );
			setMenuLayer(2, 4 );
			setMenuLayer(2, 5 );
			setMenuLayer(1, 16 );
			setMenuLayer(1, 17 );
			setMenuLayer(4, 3 );
			setMenuLayer(5, 1 );
			setMenuLayer(2, 20 );

			for( i = 0; i < 5; i++ ){
				setMenuLayer(7, i );
			}

			setMenuLayer(2, 9 );

			for( i = 0; i < 6; i++ ){
				setMenuLayer(4, i + 12 );
			}

			setMenuLayer(1, 22 );
			setMenuLayer(2, 10 );
			setMenuLayer(4, 18 );
			setMenuLayer(4, 19 );
			setMenuLayer(4, 22 );
			setMenuLayer(4, 48 );
			setMenuLayer(4, 49 );
			setMenuLayer(4, 50 );
			setMenuLayer(1, 23 );
			setMenuLayer(1, 24 );
			setMenuLayer(6, 1 );
			setMenuLayer(2, 3 );
			setMenuLayer(1, 15 );
			setMenuLayer(4, 1 );
			setMenuLayer(4, 2 );
			setMenuLayer(0, 99 );
			setMenuLayer(0, 100 );
			setMenuLayer(0, 101 );
			setMenuLayer(2, 6 );
			setMenuLayer(4, 4 );
			setMenuLayer(4, 5 );
			setMenuLayer(4, 6 );
			setMenuLayer(1, 18 );
			setMenuLayer(0, 103 );
			setMenuLayer(0, 104 );
			setMenuLayer(0, 105 );
			setMenuLayer(2, 7 );
			setMenuLayer(4, 7 );
			setMenuLayer(1, 19 );
			setMenuLayer(2, 8 );
			setMenuLayer(4, 8 );
			setMenuLayer(4, 9 );
			setMenuLayer(4, 10 );
			setMenuLayer(4, 11 );
			setMenuLayer(1, 20 );
			setMenuLayer(1, 21 );
			setMenuLayer(2, 12 );
			setMenuLayer(1, 27 );
			setMenuLayer(1, 28 );
			setMenuLayer(1, 29 );

			for( i = 0; i < 5; i++ ){

				setMenuLayer(4, i + 23 );
			}

			setMenuLayer(7, 5 );
			setMenuLayer(2, 14 );
			setMenuLayer(7, 6 );
			setMenuLayer(7, 7 );

			for( i = 0; i < 7; i++ ){

				setMenuLayer(4, i + 29 );
			}

			setMenuLayer(0, 106 );
			setMenuLayer(2, 15 );
			setMenuLayer(7, 8 );
			setMenuLayer(4, 36 );
			setMenuLayer(2, 16 );
			setMenuLayer(7, 9 );
			setMenuLayer(7, 10 );
			setMenuLayer(4, 37 );
			setMenuLayer(4, 38 );
			setMenuLayer(4, 39 );

			setMenuLayer(0, 107 );
			setMenuLayer(2, 17 );
			setMenuLayer(7, 11 );
			setMenuLayer(7, 12 );
			setMenuLayer(4, 40 );
			setMenuLayer(4, 41 );

			setMenuLayer(2, 18 );
			setMenuLayer(7, 13 );
			setMenuLayer(4, 42 );

			setMenuLayer(2, 19 );
			setMenuLayer(7, 14 );

			for( i = 0; i < 5; i++ ){

				setMenuLayer(4, i + 43 );
			}

			setMenuLayer(2, 13 );
			setMenuLayer(1, 30 );
			setMenuLayer(4, 28 );

			// カルマ数表示
			int karmaStartNo = 10;
			for( i = 0; i < 4; i++ ){

				int karmaLength = saveDataKarma[ i ];

				for( j = 0; j < 8; j++ ){

					// saveDataKarma[i] goes to digit row 3 - i (indices 34 - 8i to 41 - 8i), ones
					// digit first. Leading zeros are hidden, but the ones digit always shows, so 0
					// appears as "0". For 305 the source x values are 60, 0 and 36, and the other
					// five cells are hidden. Only the lowest 8 digits are shown.
					int karmaIndex = 24 - (i << 3) + karmaStartNo + j;

					if( j != 0 && karmaLength == 0 ){
						menuImageState[ karmaIndex ] = false;
					}else{
						menuImageState[ karmaIndex ] = true;
						menuImageSrcX[ karmaIndex ] = (short) (karmaLength % 10 * 12);
						karmaLength /= 10;
					}
				}
			}

			int chargesIndex = 42;
			int chargesLength = getChargesPoint();
			// The six charge digits at 42-47 follow the same scheme.
			for( i = 0; i < 6; i++ ){

				if( i != 0 && chargesLength == 0 ){
					menuImageState[ chargesIndex ] = false;
					chargesIndex++;
				}else{
					menuImageState[ chargesIndex ] = true;
					menuImageSrcX[ chargesIndex ] = (short) (chargesLength % 10 * 12);
					chargesLength /= 10;
					chargesIndex++;
				}
			}

			// Button 1 stays usable when flag 297 is set or checkEventButton() is true. Otherwise
			// it ignores touches and its link image 1 is hidden.
			if( !gEvt.checkFlag( 297 ) && !checkEventButton() ){
				menuButton[ 1 ].touchDisable();
				menuButton[ 1 ].linkDrawState[ 1 ] = false;
			}

			// Link image 0 (menuCommonImage[13]) is shown on button 5 when
			// checkAchievementGetItem() is true, and on button 3 when the present list has
			// entries.
			if( checkAchievementGetItem() ){
				menuButton[ 5 ].linkDrawState[ 0 ] = true;
			}else{
				menuButton[ 5 ].linkDrawState[ 0 ] = false;
			}

			if( menuList[ 1 ].getListLength() > 0 ){
				menuButton[ 3 ].linkDrawState[ 0 ] = true;
			}else{
				menuButton[ 3 ].linkDrawState[ 0 ] = false;
			}

			// 未クリアのステージがあるか
			boolean breakFlag = false;
			// Link image 1 of button 0 is shown when some reachable stage has a clear rank of 0 or
			// less. Failing that, it is shown when flag 105 is set.
			menuButton[ 0 ].linkDrawState[ 1 ] = false;
			for( i = 0; i < 17; i++ ){

				// Area id 9 is gated by flag 111 alone; every other area needs both flags in
				// columns 3 and 4. A stage counts when it belongs to the area, both flags in its
				// columns 4 and 5 are set, and its rank is still 0 or less.
				if( setAreaData[ i ][ 0 ] != 9 ){

					if( !gEvt.checkFlag( setAreaData[ i ][ 3 ] ) || !gEvt.checkFlag( setAreaData[ i ][ 4 ] ) ){
						continue;
					}

					for( j = 0; j < 64; j++ ){

						if( setStageData[ j ][ 0 ] == setAreaData[ i ][ 0 ] && gEvt.checkFlag( setStageData[ j ][ 4 ] )
								&& gEvt.checkFlag( setStageData[ j ][ 5 ] )
								&& saveDataClearRank[ getAreaIndex( setStageData[ j ][ 1 ] ) ] <= 0 ){
							menuButton[ 0 ].linkDrawState[ 1 ] = true;
							breakFlag = true;
							break;
						}
					}
				}else{

					if( !gEvt.checkFlag( 111 ) ){
						continue;
					}

					for( j = 0; j < 64; j++ ){

						if( setStageData[ j ][ 0 ] == 9 && gEvt.checkFlag( setStageData[ j ][ 4 ] )
								&& gEvt.checkFlag( setStageData[ j ][ 5 ] )
								&& saveDataClearRank[ getAreaIndex( setStageData[ j ][ 1 ] ) ] <= 0 ){
							menuButton[ 0 ].linkDrawState[ 1 ] = true;
							breakFlag = true;
							break;
						}
					}
				}

				if( breakFlag ){
					break;
				}
			}

			if( !breakFlag && gEvt.checkFlag( 105 ) ){
				menuButton[ 0 ].linkDrawState[ 1 ] = true;
			}

			// 初期非表示
			menuRectFlag[ 0 ] = false;
			// Every dialog starts hidden together with its buttons and strings. For example,
			// variable image 11 goes with buttons 25-26 and strings 20-21.
			menuVariableImage[ 11 ].disable();
			menuButton[ 25 ].disable();
			menuButton[ 26 ].disable();
			menuString[ 20 ].disable();
			menuString[ 21 ].disable();
			menuVariableImage[ 0 ].disable();
			menuVariableImage[ 1 ].disable();
			menuVariableImage[ 2 ].disable();
			menuString[ 0 ].disable();
			menuList[ 0 ].disable();
			menuButton[ 14 ].disable();
			menuVariableImage[ 4 ].disable();
			menuVariableImage[ 5 ].disable();
			menuButton[ 16 ].disable();
			menuButton[ 17 ].disable();
			menuString[ 3 ].disable();
			menuList[ 1 ].disable();
			menuVariableImage[ 20 ].disable();
			for( i = 0; i < 5; i++ ){
				menuButtonRect[ i ].disable();
			}
			menuVariableImage[ 9 ].disable();
			for( i = 0; i < 6; i++ ){
				menuString[ i + 12 ].disable();
			}
			menuButton[ 22 ].disable();
			menuVariableImage[ 10 ].disable();
			menuString[ 18 ].disable();
			menuString[ 19 ].disable();
			menuString[ 22 ].disable();
			menuString[ 48 ].disable();
			menuString[ 49 ].disable();
			menuString[ 50 ].disable();
			menuButton[ 23 ].disable();
			menuButton[ 24 ].disable();
			menuRectFlag[ 1 ] = false;
			menuVariableImage[ 3 ].disable();
			menuButton[ 15 ].disable();
			menuString[ 1 ].disable();
			menuString[ 2 ].disable();
			menuImageState[ 99 ] = false;
			menuImageState[ 100 ] = false;
			menuImageState[ 101 ] = false;
			menuVariableImage[ 6 ].disable();
			menuString[ 4 ].disable();
			menuString[ 5 ].disable();
			menuString[ 6 ].disable();
			menuButton[ 18 ].disable();
			menuImageState[ 103 ] = false;
			menuImageState[ 104 ] = false;
			menuImageState[ 105 ] = false;
			menuVariableImage[ 7 ].disable();
			menuString[ 7 ].disable();
			menuButton[ 19 ].disable();
			menuVariableImage[ 8 ].disable();
			menuString[ 8 ].disable();
			menuString[ 9 ].disable();
			menuString[ 10 ].disable();
			menuString[ 11 ].disable();
			menuButton[ 20 ].disable();
			menuButton[ 21 ].disable();
			menuVariableImage[ 12 ].disable();
			menuButton[ 27 ].disable();
			menuButton[ 28 ].disable();
			menuButton[ 29 ].disable();
			for( i = 0; i < 5; i++ ){
				menuString[ i + 23 ].disable();
			}
			menuButtonRect[ 5 ].disable();
			menuVariableImage[ 14 ].disable();
			menuButtonRect[ 6 ].disable();
			menuButtonRect[ 7 ].disable();
			for( i = 0; i < 7; i++ ){
				menuString[ i + 29 ].disable();
			}
			menuImageState[ 106 ] = false;
			menuVariableImage[ 15 ].disable();
			menuButtonRect[ 8 ].disable();
			menuString[ 36 ].disable();
			menuVariableImage[ 16 ].disable();
			menuButtonRect[ 9 ].disable();
			menuButtonRect[ 10 ].disable();
			menuString[ 37 ].disable();
			menuString[ 38 ].disable();
			menuString[ 39 ].disable();
			menuImageState[ 107 ] = false;
			menuVariableImage[ 17 ].disable();
			menuButtonRect[ 11 ].disable();
			menuButtonRect[ 12 ].disable();
			menuString[ 40 ].disable();
			menuString[ 41 ].disable();
			menuVariableImage[ 18 ].disable();
			menuButtonRect[ 13 ].disable();
			menuString[ 42 ].disable();
			menuVariableImage[ 19 ].disable();
			menuButtonRect[ 14 ].disable();
			for( i = 0; i < 5; i++ ){
				menuString[ i + 43 ].disable();
			}
			menuVariableImage[ 13 ].disable();
			menuButton[ 30 ].disable();
			menuString[ 28 ].disable();

			// Button 7 is the last of the six-button row, the menuCommonImage[0] one.
			if( getBoolsterFlag() == true ){

				menuButton[ 7 ].enable();
			}else{

				menuButton[ 7 ].disable();
			}

			// 家具
			for( i = 0; i < 49; i++ ){

				menuImageState[ i + 50 ] = false;
			}

			menuRoomStartIndex = 50;

			for( i = 0; i < 49; i++ ){
				// Each row i becomes [furniture slot index, item kind] once decoration i is
				// placed. It stays -1, -1 when decoration i is empty.
				menuRoomLayOutData[ i ][ 0 ] = -1;
				menuRoomLayOutData[ i ][ 1 ] = -1;
			}

			for( i = 0; i < 49; i++ ){

				if( saveDataDecorate[ i ][ 0 ] != 0 ){

					for( j = 0; j < 49; j++ ){

						// Each placed decoration claims the first free furniture slot in 50-98, so
						// the slots fill in decoration order.
						if( menuImageState[ j + menuRoomStartIndex ] == false ){

							int itemKind = saveDataDecorate[ i ][ 0 ];

							menuImageState[ j + menuRoomStartIndex ] = true;
							menuImageKind[ j + menuRoomStartIndex ] = setRoomItemData[ itemKind ][ 1 ];
							// Sizes are read from roomImage before the 0x200 bit is added, because
							// the kind with that bit set is no longer a plain roomImage index.
							menuImageSrcW[ j + menuRoomStartIndex ] = (short) roomImage[ menuImageKind[ j + menuRoomStartIndex ] ].width;
							menuImageSrcH[ j + menuRoomStartIndex ] = (short) roomImage[ menuImageKind[ j + menuRoomStartIndex ] ].height;
							// Furniture is drawn at twice its source size.
							menuImageScaleW[ j + menuRoomStartIndex ] = (short) (menuImageSrcW[ j + menuRoomStartIndex ] * 2);
							menuImageScaleH[ j + menuRoomStartIndex ] = (short) (menuImageSrcH[ j + menuRoomStartIndex ] * 2);
							menuImageKind[ j + menuRoomStartIndex ] |= 0x200;

							// 回転してる場合
							if(saveDataDecorate[ i ][ 1 ] > 0){
								// 0x40 is the draw flag set for rotated decorations.
								menuImageDrawFlag[ j + menuRoomStartIndex ] |= 0x40;
							}

							menuRoomLayOutData[ i ][ 0 ] = (short) (j + menuRoomStartIndex);
							menuRoomLayOutData[ i ][ 1 ] = (short) itemKind;

							setRoomItem2( j + menuRoomStartIndex, i, itemKind );

							break;
						}
					}
				}
			}


			if(checkCrack() == 1){
				// Button 11 is the fourth choice button, the one labelled 商店 / Shop.
				menuButton[ 11 ].disable();
			}

			// システムメッセージ
			setSystemMessage(false);

			menuImageState[ 0 ] = false;
			// Flags 117 and 118 hide animations 1 and 2. Any character left without a cell (-1)
			// also has its animation hidden.
			if( gEvt.checkFlag( 117 ) ){
				menuAnimeState[ 1 ] = false;
			}
			if( gEvt.checkFlag( 118 ) ){
				menuAnimeState[ 2 ] = false;
			}

			for( i = 0; i < 3; i++ ){
				if(roomCharaPosition[ i ] == -1){
					menuAnimeState[ i ] = false;
				}
			}


			// Reset to true on every menu init.
			BuyCheckSystemFlag = true;


			// ボーナス処理用フラグ
			if( premiumRewardGetFlag == false){

				// The switch subject is a fixed literal that matches neither case. So the default
				// branch always runs and sets the flag without reading saveDataSystem[19].
				switch("googleFree"){
					case("googlePremium"):
					case("teikoku"):
						if( saveDataSystem[ 19 ] != 0 ){

							premiumRewardGetFlag = true;
						}
						break;

					default:
						premiumRewardGetFlag = true;
						break;
				}
			}

		}
}
