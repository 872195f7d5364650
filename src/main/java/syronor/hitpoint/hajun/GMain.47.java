package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
	public HpLib_Graphics	g;

	public int[]			sysSaveData;
	public GHajun			gHajun;
	private GGrowList 		gGrowList;
	public GWeaponList 		gWeaponList;



// メニューデータ================================================================================================

	// スクリーンデータ
	private byte				menuSceneKind;
	private byte				menuRunSceneKind;
	private byte                menuListTypeKind;
	private boolean				menuInitFlag;
	
	public HpLib_Image[]		sysImage;			// 共通画像
	private HpLib_Image[]		menuImage;			// メニュー画像
	private short[]				menuImageX;			// メニュー画像用　最初の座標
	private short[]				menuImageY;			// メニュー画像用　最初の座標	
	private HpLib_Image[]		menuCommonImage;

	private byte	      		useMenuButton;
	private GButton[]			menuButton;
	
	private byte				useMenuVariableImage;
	private GVariableImage[]	menuVariableImage;

	private byte				useMenuButtonVariable;
	private GButtonVariable[]	menuButtonVariable;	
	
	private short				useMenuString;
	private GString[]			menuString;


	// セーブデータ
	private short[]				saveDataHajun;
	private byte[][]			saveDataWeapon;

	
	//-------------------------------------------------------------------------------------------------------------
	// 武器変更画面初期化
	private void gameMenuWeaponChangeRunInit() {
		// カウントリセット
		initMenuArrayCount();
		
		
		// ラインイメージ初期
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14],
									  1038, -20,
									  5, 4, (byte) 3, (byte) 3,
									  (short) 600, (short) 415,
									  (byte) 0);
		// Later frames and strings are placed relative to menuVariableImage[0], so this must stay
		// the first variable image set after the count reset.
		useMenuVariableImage++;

		
		// Each button sits 150 px below the previous one, and every button after the first is
		// raised a further 18 px. For example, i = 1 gives y = -188 and i = 2 gives y = -338.
		for (int i = 0; i < 5; i ++) {
			// 武器ボタン
			menuButtonVariable[useMenuButtonVariable].setButton(this, sysImage[45],
														301, -20 - i * 150 + (i != 0 ? -18 : 0), -5, 12,
														(byte) 2, 0, 0, 0, 0,
														false, (byte) 3, (byte) 3,
														(short) 150, (short) 175,
														(byte) 0);
			// 武器
			int weaponID = gWeaponList.getIndex(saveDataHajun[10 - i]);
			// Weapon slots are read from saveDataHajun[10 - i], so button 0 shows slot 10 and
			// button 4 shows slot 6. The icon sheet is menuImage[44 + iconID / 16], a 4x4 grid of
			// 64 px cells. For example, iconID 21 uses image 45 with its cell at x 64, y 64.
			int iconID = gWeaponList.iconID[weaponID];

			// 武器ウィンドウ
			menuButtonVariable[useMenuButtonVariable].setLinkImage(0, sysImage[7],
																   263, 0, 0, sysImage[7].width, sysImage[7].height,
																   -75, -40,
																   128, 128,
																   9);
			// アイコン
			menuButtonVariable[useMenuButtonVariable].setLinkImage(1, menuImage[44 + iconID / 16],
																   44 + iconID / 16, iconID % 4 * 64, iconID % 16 / 4 * 64, sysImage[8].width, sysImage[8].height,
																   -75, -40,
																   128, 128,
																   9);

			// 武器ウィンドウ
			menuButtonVariable[useMenuButtonVariable].setLinkImage(2, sysImage[8],
																   264, 0, 0, sysImage[8].width, sysImage[8].height,
																   -75, -40,
																   128, 128,
																   9);
			
			// Only buttons 1 to 4 get the effect, the level icon (menuImage[28] down to [25]), the
			// level and the attack. Button 0 shows only the window, icon and name.
			if (i != 0) {
				// エフェクト
				menuButtonVariable[useMenuButtonVariable].setLinkImage(3, menuImage[149],
																	   149, 0, 0, menuImage[149].width, menuImage[149].height,
																	   -125, -8,
																	   menuImage[149].width, menuImage[149].height,
																	   8);
				// レベルアイコン
				menuButtonVariable[useMenuButtonVariable].setLinkImage(4, menuImage[29 - i],
																	   29 - i, 0, 0, menuImage[29 - i].width, menuImage[29 - i].height,
																	   -139, -168,
																	   menuImage[29 - i].width, menuImage[29 - i].height,
																	   0);
			}

			
			// 武器名
			menuButtonVariable[useMenuButtonVariable].setLinkString(0, this,
																	gWeaponList.name[weaponID], 16,
																	0xFFFFFF,
																	-75 - (g.screenWidth >> 1), -55,
																	1, true,
																	0x000000, 2);
			// レベル
			String levelString;
			int level = saveDataWeapon[weaponID][1];
			levelString = "+";
			// A level of 3 shows "+3". A level of 0 or less shows nothing.
			if (level > 0) {
				levelString += level;
			}
			else {
				levelString = "";
			}
			// レベル文字
			if (i != 0) {
				menuButtonVariable[useMenuButtonVariable].setLinkString(1, this,
																		levelString, 24,
																		0xFFFFFF,
																		-43, -165,
																		0, true,
																		0x000000, 2);
			}

			// 攻撃力
			if (i != 0) {
				// Attack is derived from the slot's saveDataHajun value and the weapon's stored
				// level.
				menuButtonVariable[useMenuButtonVariable].setLinkString(2, this,
																		String.valueOf(gWeaponList.getWeaponAttackLevelUp(saveDataHajun[10 - i], saveDataWeapon[weaponID][1])), 24,
																		0xFFFFFF,
																		-25 - g.screenWidth, -35,
																		4, true,
																		0x000000, 2);
			}

			// The weapon buttons use sound 0, while the back button uses sound 1.
			menuButtonVariable[useMenuButtonVariable].setSE(0);
			useMenuButtonVariable++;
		}

		// フレーム
		setMenuImageData(31,
						 10, 0,
						 0, 0,
						 menuImage[31].width, menuImage[31].height,
						 menuImage[31].width, menuImage[31].height,
						 8);
		// フレーム
		setMenuImageData(155,
						 menuVariableImage[0].drawX + menuVariableImage[0].imageWidthSize - menuImage[155].width, menuVariableImage[0].drawY + menuVariableImage[0].imageHeightSize - menuImage[155].height,
						 0, 0,
						 menuImage[155].width, menuImage[155].height,
						 menuImage[155].width, menuImage[155].height,
						 0);
		// フレーム
		setMenuImageData(155,
						 menuVariableImage[0].drawX, menuVariableImage[0].drawY + menuVariableImage[0].imageHeightSize - menuImage[155].height,
						 0, 0,
						 menuImage[155].width, menuImage[155].height,
						 menuImage[155].width, menuImage[155].height,
						 64);

		// Two rows of labels, 40 px apart.
		int y1 = menuVariableImage[0].drawY + 50;
		int y2 = menuVariableImage[0].drawY + 90;
		// フレーム
		setMenuImageData(86,
						 menuVariableImage[0].drawX + 175, y1,
						 0, 0,
						 menuImage[86].width, menuImage[85].height,
						 menuImage[86].width, menuImage[86].height,
						 0);
		// フレーム
		setMenuImageData(87,
						 menuVariableImage[0].drawX + 315, y1,
						 0, 0,
						 menuImage[87].width, menuImage[87].height,
						 menuImage[87].width, menuImage[87].height,
						 0);
		// フレーム
		setMenuImageData(88,
						 menuVariableImage[0].drawX + 435, y1,
						 0, 0,
						 menuImage[88].width, menuImage[88].height,
						 menuImage[88].width, menuImage[88].height,
						 0);

		// フレーム
		setMenuImageData(89,
						 menuVariableImage[0].drawX + 60, y2,
						 0, 0,
						 menuImage[89].width, menuImage[89].height,
						 menuImage[89].width, menuImage[89].height,
						 0);
		// フレーム
		setMenuImageData(90,
						 menuVariableImage[0].drawX + 200, y2,
						 0, 0,
						 menuImage[90].width, menuImage[90].height,
						 menuImage[90].width, menuImage[90].height,
						 0);
		// フレーム
		setMenuImageData(91,
						 menuVariableImage[0].drawX + 330, y2,
						 0, 0,
						 menuImage[91].width, menuImage[91].height,
						 menuImage[91].width, menuImage[91].height,
						 0);
		// フレーム
		setMenuImageData(92,
						 menuVariableImage[0].drawX + 450, y2,
						 0, 0,
						 menuImage[92].width, menuImage[92].height,
						 menuImage[92].width, menuImage[92].height,
						 0);

		
		// 0x400: 共通画像を使う
		for (int i = 0; i < 5; i ++) {
			// There are three per row, 135 apart, and the second row is shifted 67 right and 45
			// down. For example, i = 4 gives drawX + 314, drawY + 212.
			setMenuImageData((i + 1) | 0x400,
							 menuVariableImage[0].drawX + 110 + i % 3 * 135 + i / 3 * 67 + 2,
							 menuVariableImage[0].drawY + 165 + i / 3 * 45 + 2,
							 0, 0,
							 menuCommonImage[i + 1 ].width, menuCommonImage[i + 1].height,
							 menuCommonImage[i + 1].width, menuCommonImage[i + 1].height,
							 0);
		}

		
		for (int i = 0; i < 11; i ++) {
			// Four per row, 45 apart vertically, and only the third row (i >= 8) shifts 67 right.
			// For example, i = 9 gives drawX + 248, drawY + 348.
			setMenuImageData(i + 99,
							 menuVariableImage[0].drawX + 110 - 67 + i % 4 * 135 + i / 8 * 67 + 3,
							 menuVariableImage[0].drawY + 165 + 90 + i / 4 * 45 + 3,
							 0, 0,
							 menuImage[i + 99].width, menuImage[i + 99].height,
							 menuImage[i + 99].width, menuImage[i + 99].height,
							 0);
		}
		
		
		// 装備左のライン
		setMenuImageData(148,
						 menuButtonVariable[0].image.drawX + 2, menuButtonVariable[0].image.drawY + 2 - g.screenHeight,
						 0, 0,
						 menuImage[148].width, menuImage[148].height,
						 menuImage[148].width, menuImage[148].height,
						 8);

		// 装備左のライン
		setMenuImageData(148,
						 menuButtonVariable[4].image.drawX + 2, menuButtonVariable[4].image.drawY + 2 - g.screenHeight,
						 0, 0,
						 menuImage[148].width, menuImage[148].height,
						 menuImage[148].width, menuImage[148].height,
						 8);
		

		// フレーム
		setMenuImageData(30,
						 10, 0 - menuImage[31].height,
						 0, 0,
						 menuImage[30].width, menuImage[30].height,
						 menuImage[30].width, menuImage[30].height,
						 8);
		 
		// レベル
		setMenuImageData(85,
						 menuVariableImage[0].drawX + 60, y1,
						 0, 0,
						 menuImage[85].width, menuImage[85].height,
						 menuImage[85].width, menuImage[85].height,
						 0);
		

		// 能力値/ステータス文字
		String string = "";
		// 0 and 1 pick the label language. Any other value keeps the current string, which is
		// empty for this first switch and the previous label for the later ones.
		switch(sysSaveData[4]) {										
			case 0:
				string = "\u89d2\u8272\u80fd\u529b\u503c";
				break;
				
			case 1:
				string = "Statuses";
				break;
		}
		menuString[useMenuString].setString(this,
											string, 24,
											0xFFFFFF,
											menuVariableImage[0].drawX + 20, menuVariableImage[0].drawY + 15,
											0, true,
											0xC33EAB, 2);
		// From here on, positions come from menuImageX/Y, indexed by the order of the
		// setMenuImageData calls after the count reset. Index 3 to 9 are images 86 to 92, 10 to 25
		// are the resistance icons, 26 and 27 are the two 148 lines, and 29 is image 85.
		// Reordering those calls moves every string below.
		useMenuString++;
		
		// パラメータ
		menuString[useMenuString].setString(this,
											String.valueOf(gHajun.getHajunHitPoint(saveDataHajun, gGrowList)), 24,
											0xFFFFFF,
											menuImageX[3] + 110 - g.screenWidth, menuImageY[3],
											4, false,
											0x000000, 0);
		useMenuString++;
		// パラメータ
		menuString[useMenuString].setString(this,
											String.valueOf(gHajun.getHajunPhyisical(saveDataHajun, gGrowList)), 24,
											0xFFFFFF,
											menuImageX[4] + 95 - g.screenWidth, menuImageY[4],
											4, false,
											0x000000, 0);
		useMenuString++;
		// パラメータ
		menuString[useMenuString].setString(this,
											String.valueOf(gHajun.getHajunMagicPoint(saveDataHajun, gGrowList)), 24,
											0xFFFFFF,
											menuImageX[5] + 95 - g.screenWidth, menuImageY[5],
											4, false,
											0x000000, 0);
		useMenuString++;
		// パラメータ
		menuString[useMenuString].setString(this,
											String.valueOf(gHajun.getHajunAttack(saveDataHajun, gGrowList)), 24,
											0xFFFFFF,
											menuImageX[6] + 95 - g.screenWidth, menuImageY[6],
											4, false,
											0x000000, 0);
		useMenuString++;
		// パラメータ
		menuString[useMenuString].setString(this,
											String.valueOf(gHajun.getHajunGuard(saveDataHajun, gGrowList)), 24,
											0xFFFFFF,
											menuImageX[7] + 95 - g.screenWidth, menuImageY[7],
											4, false,
											0x000000, 0);
		useMenuString++;
		// パラメータ
		menuString[useMenuString].setString(this,
											String.valueOf(gHajun.getHajunSpeed()), 24,
											0xFFFFFF,
											menuImageX[8] + 70 - g.screenWidth, menuImageY[8],
											4, false,
											0x000000, 0);
		useMenuString++;
		// パラメータ
		menuString[useMenuString].setString(this,
											String.valueOf(gHajun.getHajunCritical()), 24,
											0xFFFFFF,
											menuImageX[9] + 80 - g.screenWidth, menuImageY[9],
											4, false,
											0x000000, 0);
		useMenuString++;


		// 属性耐性文字
		switch(sysSaveData[4]) {										
		case 0:
			string = "\u8010\u6027";
			break;
			
		case 1:
			string = "Resistance";
			break;
		}

		menuString[useMenuString].setString(this,
											string, 24,
											0xFFFFFF,
											menuVariableImage[0].drawX + 20, menuVariableImage[0].drawY + 135,
											0, true,
											0xC33EAB, 2);
		useMenuString++;

		// キャラクター属性表示
		for (int i = 0; i < 5; i ++) {
			menuString[useMenuString].setString(this,
												String.valueOf(gHajun.getHajunElementResist(i)), 24,
												0xFFFFFF,
												menuImageX[10 + i] + 95 - g.screenWidth, menuImageY[10 + i] + 5,
												4, false,
												0x000000, 0);
			useMenuString++;

		}
		
		// キャラクター状態異常表示
		for (int i = 0; i < 11; i ++) {
			menuString[useMenuString].setString(this,
												String.valueOf(gHajun.getHajunStateResist(i)), 24,
												0xFFFFFF,
												menuImageX[15 + i] + 95 - 3 - g.screenWidth, menuImageY[15 + i] + 5 - 3,
												4, false,
												0x000000, 0);
			useMenuString++;
		}

		
		// 魔石文字
		switch(sysSaveData[4]) {										
		case 0:
			string = "\u9b54\u77f3";
			break;
			
		case 1:
			string = "Gems";
			break;
		}
		// The English label is moved 5 px left.
		menuString[useMenuString].setString(this,
											string, 24,
											0xFFFFFF,
											menuImageX[26] + 13 - (sysSaveData[4] == 1 ? 5 : 0), menuImageY[26] - 3 - g.screenHeight,
											8, false,
											0x000000, 0);
		useMenuString++;
		
		// 武器文字
		switch(sysSaveData[4]) {										
		case 0:
			string = "\u6b66\u5668";
			break;
			
		case 1:
			string = "Weap";
			break;
		}
		menuString[useMenuString].setString(this,
											string, 24,
											0xFFFFFF,
											menuImageX[27] + 13 - (sysSaveData[4] == 1 ? 5 : 0), menuImageY[27] - 3 - g.screenHeight,
											8, false,
											0x000000, 0);
		useMenuString++;
		
		// レベル
		menuString[useMenuString].setString(this,
											String.valueOf(saveDataHajun[0]), 24,
											0xFFFFFF,
											menuImageX[29] + 95 - g.screenWidth, menuImageY[29],
											4, false,
											0x000000, 0);
		useMenuString++;
		// ボタン
		menuButton[useMenuButton].setButton(this, sysImage[16],
											272, 5,
											-5, 8, (byte) 2, 0, 0, 0, 0,
											true);
		menuButton[useMenuButton].setSE(1);
		useMenuButton++;

		// 画面を描画する順番の設定---------------------------------
		setMenuLayer(0, 0);
		setMenuLayer(0, 28);
		setMenuLayer(2, 0);

		// The kind 4 indices follow string order. Strings 0 to 24 are the headers, parameters and
		// resistances, 25 and 26 are the gem and weapon labels, and 27 is the level. The kind 0
		// indices follow the image call order above.
		for (int i = 0; i < 25; i ++) {
			setMenuLayer(0, i + 1);
		}
		setMenuLayer(0, 29);

		for (int i = 0; i < 25; i ++) {
			setMenuLayer(4, i);
		}
		setMenuLayer(4, 27);

		// The two 148 lines and their labels, strings 25 and 26, are set after the rest, so they
		// come later in the drawing order.
		setMenuLayer(0, 26);
		setMenuLayer(0, 27);
		setMenuLayer(4, 25);
		setMenuLayer(4, 26);

		// 武器ボタン
		for (int i = 0; i < 5; i ++) {
			setMenuLayer(3, i);
		}

		// 戻るボタン
		setMenuLayer(1, 0);
	}

	
	// 武器変更画面メイン
	private void gameMenuWeaponChangeRunMain() {
		int i;

		switch(menuRunSceneKind) {
		
		// ---------------------------------------------------------------武器変更------------------------------------------------------------------------------------------------------
		case 0:

			// ボタン表示
			for (i = 0; i < useMenuButton; i ++) {
				boolean touchFlag = menuButton[i].run(this, true);
				
				// Only the back button (index 0) also answers the device back key. Its sound is
				// played here because the button's own sound does not fire for a key press.
				if (i == 0) {
					if (touchFlag == false &&
						PUSH_BACK()) {
						touchFlag = true;
						playSE(1);
					}
				}

				if (touchFlag) {
					
					switch(i) {
					case 0:
						menuInitFlag = true;
						menuSceneKind = 1;
						// Returning skips the weapon buttons for this frame once the back action
						// is taken.
						return;
					}
				}
			}				

			// 可変長ボタン表示
			for (i = 0; i < useMenuButtonVariable; i ++) {
				boolean touchFlag = menuButtonVariable[i].run(this, true);
				
				
				if (touchFlag) {
					// The tapped button's index is kept for scene 5, so index 0 means slot 10 and
					// 4 means slot 6. The break makes only the first touched button count in a
					// frame.
					menuListTypeKind = (byte)i;
					menuInitFlag = true;
					menuSceneKind = 5;
					break;
				}
			}
			
			break;
		}			
	}
	
}
