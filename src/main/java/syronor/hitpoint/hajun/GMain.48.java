package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header,GPremiumAppHeader {

//Library-------------------------------------------------------------------------------
	public HpLib_Graphics	g;
	public HpLib_GSystem	gSys;
	
//Common--------------------------------------------------------------------------------
	public int[]			sysSaveData;
	public HpLib_Image[]	sysImage;
	
	public GHajun			gHajun;
	private GGrowList		gGrowList;
	public GWeaponList		gWeaponList;
	public GSkillList		gSkillList;
	
	private short[]				saveDataHajun;
	private byte[][]			saveDataWeapon;
	
	private HpLib_Image[]	menuCommonImage;
	private HpLib_Image[]	menuImage;
	private boolean[]		menuImageState;
	private short[]			menuImageKind;
	private short[]			menuImageSrcX;
	private short[]			menuImageSrcY;
	private short[]			menuImageX;
	private short[]			menuImageY;
	private GButton[]		menuButton;
	private GButtonRect[]	menuButtonRect;
	private GList[]			menuList;
	private byte[]			menuListImageKind;
	private GString[]		menuString;
	private GVariableImage[]menuVariableImage;
	private boolean[]		menuRectFlag;
	private byte			useMenuButton;
	private byte			useMenuButtonRect;
	private byte			useMenuList;
	private short			useMenuString;
	private byte			useMenuVariableImage;
	private short[]			drawX;
	private short[]			drawY;
	
	//武器一覧表示--------------------------------------------------------------------------------------
	private void gameMenuWeaponListRunInit(int _kind){
		// Later code addresses entries by creation index, so creation order here matters. Panels
		// are 0 status, 1 weapon list, 2 tab strip, 3/4 equipped window and bar, 5/6 after-change
		// window and bar, and 7/8 detail windows. Menu images, strings, buttons and button rects
		// are likewise read back by fixed index. Add new entries after existing ones, or update
		// every index that follows.
		initMenuArrayCount();
		String m_str = "", m_exStr = "";
		int m_value;
		
		//表示順を反転
		switch(_kind){
			case 0:
				_kind = 4;
				break;
			case 1:
				_kind = 3;
				break;
			case 2:
				_kind = 2;
				break;
			case 3:
				_kind = 1;
				break;
			case 4:
				_kind = 0;
				break;
		}
		
		//ウィンドウ(パネル)
		menuVariableImage[useMenuVariableImage].setImage(
			this,
			sysImage[45],
			301,
			-290,
			-20,
			3,
			(byte)3,
			(byte)3,
			(short)375,
			(short)520,
			(byte)0);useMenuVariableImage++;
		
		//ウィンドウ(パネル)
		menuVariableImage[useMenuVariableImage].setImage(
			this,
			sysImage[45],
			301,
			190,
			10,
			3,
			(byte)3,
			(byte)3,
			(short)570,
			(short)540,
			(byte)0);useMenuVariableImage++;
		
		//ウィンドウ(パネル)
		menuVariableImage[useMenuVariableImage].setImage(
			this,
			menuImage[124],
			124,
			menuVariableImage[1].drawX + (menuVariableImage[1].imageWidthSize >> 1) - (g.screenWidth >> 1),
			menuVariableImage[1].drawY - 10,
			1,
			(byte)3,
			(byte)1,
			(short)460,
			(short)menuImage[124].height,
			(byte)0);useMenuVariableImage++;
		
		//ウィンドウ(パネル)
		menuVariableImage[useMenuVariableImage].setImage(
			this,
			menuCommonImage[14],
			1038,
			0,
			-160,
			3,
			(byte)3,
			(byte)3,
			(short)675,
			(short)185,
			(byte)0);useMenuVariableImage++;
		
		//ウィンドウ(パネル)
		menuVariableImage[useMenuVariableImage].setImage(
			this,
			menuCommonImage[16],
			1040,
			menuVariableImage[3].drawX
				+ menuVariableImage[3].imageWidthSize - 20 - g.screenWidth,
			menuVariableImage[3].drawY + menuVariableImage[3].imageHeightSize - 25 - g.screenHeight,
			12,
			(byte)3,
			(byte)3,
			(short)480,
			(short)50,
			(byte)0);useMenuVariableImage++;
		
		//ウィンドウ(パネル)
		menuVariableImage[useMenuVariableImage].setImage(
			this,
			menuCommonImage[14],
			1038,
			0,
			70,
			3,
			(byte)3,
			(byte)3,
			(short)675,
			(short)185,
			(byte)0);useMenuVariableImage++;
		
		//ウィンドウ(パネル)
		menuVariableImage[useMenuVariableImage].setImage(
			this,
			menuCommonImage[16],
			1040,
			menuVariableImage[5].drawX
				+ menuVariableImage[5].imageWidthSize - 20 - g.screenWidth,
			menuVariableImage[5].drawY + menuVariableImage[5].imageHeightSize - 25 - g.screenHeight,
			12,
			(byte)3,
			(byte)3,
			(short)480,
			(short)50,
			(byte)0);useMenuVariableImage++;
		
		//ウィンドウ(パネル)
		menuVariableImage[useMenuVariableImage].setImage(
			this,
			menuCommonImage[14],
			1038,
			0,
			0,
			3,
			(byte)3,
			(byte)3,
			(short)560,
			(short)300,
			(byte)0);useMenuVariableImage++;
		
		//ウィンドウ(パネル)
		menuVariableImage[useMenuVariableImage].setImage(
			this,
			menuCommonImage[14],
			1038,
			0,
			0,
			3,
			(byte)3,
			(byte)3,
			(short)560,
			(short)506,
			(byte)0);useMenuVariableImage++;
		
		//ボタン
		menuButton[useMenuButton].setButton(
			this,
			sysImage[16],
			272,
			5,
			-5,
			8,
			(byte)2,
			0, 0, 0, 0,
			true);
		menuButton[useMenuButton].setSE(1);
		useMenuButton++;

		//ボタン(タブ)
		for(int i = 0; 5 > i; ++i){
			// Tabs 0-3 take their size from image 121 and the last tab from image 122. The row's
			// bottom edge overlaps the top of panel 2 by one pixel.
			int imageNumber = 121;
			if(4 == i){
				imageNumber++;
			}
			// The number passed after each image matches its source array. It is n for
			// menuImage[n], 256 + n for sysImage[n] (263 with sysImage[7]), and 0x400 | n for
			// menuCommonImage[n] (1038 with menuCommonImage[14]).
			menuButton[useMenuButton].setButton(
				this,
				menuImage[114],
				114,
				menuVariableImage[2].drawX + menuImage[imageNumber].width * i,
				menuVariableImage[2].drawY - menuImage[imageNumber].height + 1,
				0,
				(byte)2,
				0, 0, 0, 0,
				false);
			menuButton[useMenuButton].setLinkImage(
				0,
				menuImage[i + 115], i + 115,
				0,
				0,
				menuImage[i + 115].width, menuImage[i + 115].height,
				0,
				0,
				menuImage[i + 115].width, menuImage[i + 115].height,
				0);
			// Light type 1 dims every tab except the one matching _kind.
			if(_kind != i){
				menuButton[useMenuButton].setLigtType((byte)1);
			}
			menuButton[useMenuButton].setSE(0);
			useMenuButton++;
		}
		
		//ボタン(変更)
		menuButton[useMenuButton].setButton(
			this,
			sysImage[22],
			278,
			0,
			menuVariableImage[5].drawY + menuVariableImage[5].imageHeightSize + 30,
			1,
			(byte)2,
			0, 0, 0, 0,
			true);
		// sysSaveData[4] selects the language: 0 gives the escaped text and 1 gives English. Any
		// other value leaves m_exStr as it was, here the empty string.
		switch(sysSaveData[4]){
			case 0:
				m_exStr = "\u53d8\u66f4";
				break;
			case 1:
				m_exStr = "Change";
				break;
		}
		menuButton[useMenuButton].setLinkString(
			0,
			this,
			m_exStr,
			24,
			0xffffff,
			- (g.screenWidth >> 1),
			(sysImage[22].height >> 1) - (g.screenHeight >> 1),
			3,
			true,
			0,
			2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		
		//ボタン矩形1
		menuButtonRect[useMenuButtonRect].setButton(
			this,
			menuVariableImage[3].drawX + 35,
			menuVariableImage[3].drawY + 30,
			128, 128,
			0, 0, 0,
			(byte)1,
			0, 0, 0, 0,
			false, true);
		menuButtonRect[useMenuButtonRect].setLinkImage(
			0,
			sysImage[7], 263,
			0,
			0,
			sysImage[7].width, sysImage[7].height,
			0,
			0,
			128, 128,
			0
			);
		menuButtonRect[useMenuButtonRect].setLinkImage(
			1,
			menuImage[44], 44,
			0,
			0,
			sysImage[8].width, sysImage[8].height,
			0,
			0,
			128, 128,
			0
			);
		menuButtonRect[useMenuButtonRect].setLinkImage(
			2,
			sysImage[8], 264,
			0,
			0,
			sysImage[8].width, sysImage[8].height,
			0,
			0,
			128, 128,
			0
			);
		menuButtonRect[useMenuButtonRect].setHoldButton(30, 0);
		menuButtonRect[useMenuButtonRect].setSE(0);
		useMenuButtonRect++;
		
		//ボタン矩形2
		menuButtonRect[useMenuButtonRect].setButton(
			this,
			menuVariableImage[5].drawX + 35,
			menuVariableImage[5].drawY + 30,
			128, 128,
			0, 0, 0,
			(byte)1,
			0, 0, 0, 0,
			false, true);
		menuButtonRect[useMenuButtonRect].setLinkImage(
			0,
			sysImage[7], 263,
			0,
			0,
			sysImage[7].width, sysImage[7].height,
			0,
			0,
			128, 128,
			0
			);
		menuButtonRect[useMenuButtonRect].setLinkImage(
			1,
			menuImage[44], 44,
			0,
			0,
			sysImage[8].width, sysImage[8].height,
			0,
			0,
			128, 128,
			0
			);
		menuButtonRect[useMenuButtonRect].setLinkImage(
			2,
			sysImage[8], 264,
			0,
			0,
			sysImage[8].width, sysImage[8].height,
			0,
			0,
			128, 128,
			0
			);
		menuButtonRect[useMenuButtonRect].setHoldButton(30, 0);
		menuButtonRect[useMenuButtonRect].setSE(0);
		useMenuButtonRect++;
	
		//ボタン矩形3
		menuButtonRect[useMenuButtonRect].setButton(
			this,
			menuVariableImage[1].drawX + 15,
			menuVariableImage[1].drawY + 10,
			menuImage[147].width, menuImage[147].height,
			0, 0, 0,
			(byte)1,
			0, 0, 0, 0,
			false, true);
		menuButtonRect[useMenuButtonRect].setLinkImage(
			0,
			menuImage[147], 147,
			0,
			0,
			menuImage[147].width, menuImage[147].height,
			0,
			0,
			menuImage[147].width, menuImage[147].height,
			0
			);
		menuButtonRect[useMenuButtonRect].setHoldButton(30, 0);
		menuButtonRect[useMenuButtonRect].setSE(0);
		useMenuButtonRect++;

		//タブ表示
		for(int i = 0; 5 > i; ++i){
			int imageNumber = 121;
			if(4 == i){
				imageNumber++;
			}
			setMenuImageData(
				imageNumber,
				menuVariableImage[2].drawX + menuImage[imageNumber].width * i,
				menuVariableImage[2].drawY - menuImage[imageNumber].height + 1,
				0, 0,
				menuImage[imageNumber].width, menuImage[imageNumber].height,
				menuImage[imageNumber].width, menuImage[imageNumber].height,
				0);
		}
		
		setMenuImageData(
			147,
			menuVariableImage[1].drawX + 15,
			menuVariableImage[1].drawY + 10,
			0, 0,
			menuImage[147].width, menuImage[147].height,
			menuImage[147].width, menuImage[147].height,
			0);
		// Images 6-8 are placed relative to image 5 (image 147 at the list header), so they must
		// be added after it.
		setMenuImageData(
			264,
			menuImageX[5] + 20,
			menuImageY[5] + 10,
			0, 0,
			sysImage[8].width, sysImage[8].height,
			sysImage[8].width, sysImage[8].height,
			0);
		setMenuImageData(
			145,
			menuImageX[5] + 11,
			menuImageY[5] + 8,
			0, 0,
			menuImage[145].width, menuImage[145].height,
			menuImage[145].width, menuImage[145].height,
			0);
		setMenuImageData(
			149,
			menuImageX[5] + 100,
			menuImageY[5] + 46,
			0, 0,
			menuImage[149].width, menuImage[149].height,
			menuImage[149].width, menuImage[149].height,
			0);
		setMenuImageData(
			74,
			menuVariableImage[1].drawX
				+ (menuVariableImage[1].imageWidthSize >> 1) - (g.screenWidth >> 1),
			menuVariableImage[1].drawY + 105,
			0, 0,
			menuImage[74].width, menuImage[74].height,
			menuImage[74].width, menuImage[74].height,
			1);
		setMenuImageData(
			149,
			menuVariableImage[3].drawX + 175,
			menuVariableImage[3].drawY + 67,
			0, 0,
			menuImage[149].width, menuImage[149].height,
			menuImage[149].width, menuImage[149].height,
			0);
		setMenuImageData(
			149,
			menuVariableImage[5].drawX + 175,
			menuVariableImage[5].drawY + 67,
			0, 0,
			menuImage[149].width, menuImage[149].height,
			menuImage[149].width, menuImage[149].height,
			0);
		
		//縮小率を変えて3段表示
		setMenuImageData(
			12,
			0,
			-72,
			0, 0,
			menuImage[12].width, menuImage[12].height,
			(int)(menuImage[12].width * 0.8f), (int)(menuImage[12].height * 0.8f),
			3);
		// Image 12 is drawn three times at 0.8, 0.9 and full size, 20 px apart. The (int) cast
		// truncates: a 101-wide image gives 80 and 90.
		setMenuImageData(
			12,
			0,
			-52,
			0, 0,
			menuImage[12].width, menuImage[12].height,
			(int)(menuImage[12].width * 0.9f), (int)(menuImage[12].height * 0.9f),
			3);
		setMenuImageData(
			12,
			0,
			-32,
			0, 0,
			menuImage[12].width, menuImage[12].height,
			menuImage[12].width, menuImage[12].height,
			3);
		
		//能力値項目(2列、2番目の枠は空ける)
		for(int i = 0, num = 0; 8 > i; ++i){
			// Cell 1 (right side of the first row) is skipped without advancing num, so images
			// 86-92 fill cells 0 and 2-7. Cell i goes to column i % 2, half the panel width apart,
			// and row i / 2, 42 px apart. For example, i = 3 gives the right column, second row,
			// at panel top + 92. These become images 15-21, which the arrow and value loops read
			// back as i + 15.
			if(1 == i){
				continue;
			}
			setMenuImageData(
				num + 86,
				menuVariableImage[0].drawX
					+ 10
					+ ((menuVariableImage[0].imageWidthSize >> 1) * (i % 2)),
				menuVariableImage[0].drawY
					+ 50
					+ (42 * (i / 2)),
				0, 0,
				menuImage[num + 86].width, menuImage[num + 86].height,
				menuImage[num + 86].width, menuImage[num + 86].height,
				0);
			num++;
		}
		
		//属性耐性項目
		for(int i = 0; 5 > i; ++i){
			// Three columns 120 px apart, with rows 45 px apart from panel top + 250. i = 4 lands
			// in column 1, row 1. These become images 22-26.
			setMenuImageData(
				(i + 1) | 0x400,
				menuVariableImage[0].drawX
					+ 20
					+ (120 * (i % 3))
					+ 2,
				menuVariableImage[0].drawY
					+ 250
					+ (45 * (i / 3))
					+ 2,
				0, 0,
				menuCommonImage[i + 1].width, menuCommonImage[i + 1].height,
				menuCommonImage[i + 1].width, menuCommonImage[i + 1].height,
				0);
		}
		
		//状態異常耐性項目
		for(int i = 0; 11 > i; ++i){
			// Same three-column grid from panel top + 350 with 42 px rows. Eleven entries fill
			// four rows, the last holding two. These become images 27-37.
			setMenuImageData(
				i + 99,
				menuVariableImage[0].drawX
					+ 20
					+ (120 * (i % 3))
					+ 3,
				menuVariableImage[0].drawY
					+ 350
					+ (42 * (i / 3))
					+ 3,
				0, 0,
				menuImage[i + 99].width, menuImage[i + 99].height,
				menuImage[i + 99].width, menuImage[i + 99].height,
				0);
		}
		
		//能力値の矢印
		for(int i = 0; 7 > i; ++i){
			// The first arrow sits 22 px further right than the others, matching the value offsets
			// of 110 and 90 used for the stat strings below.
			if(0 == i){
				setMenuImageData(
					14,
					menuImageX[i + 15] + 113,
					menuImageY[i + 15] + 5,
					0, 0,
					menuImage[14].width, menuImage[14].height,
					(int)(menuImage[14].width * 0.9f), (int)(menuImage[14].height * 0.9f),
					0);
			}
			else{
				setMenuImageData(
					14,
					menuImageX[i + 15] + 91,
					menuImageY[i + 15] + 5,
					0, 0,
					menuImage[14].width, menuImage[14].height,
					(int)(menuImage[14].width * 0.9f), (int)(menuImage[14].height * 0.9f),
					0);
			}
		}
		
		//アイコン背景
		setMenuImageData(
			263,
			menuImageX[5] + 20,
			menuImageY[5] + 10,
			0, 0,
			sysImage[7].width, sysImage[7].height,
			sysImage[7].width, sysImage[7].height,
			0);
		
		//アイコン
		setMenuImageData(
			44,
			menuImageX[5] + 20,
			menuImageY[5] + 10,
			0, 0,
			sysImage[8].width, sysImage[8].height,
			sysImage[8].width, sysImage[8].height,
			0);
		
		//詳細表示
		initWeaponDetailWindowImage(7);
		initMagicDetailWindowImage(8);
		
		// Both icons use a 64×64 source cell drawn at 38×38, placed near the left edge of the bar
		// under each window.
		setMenuImageData(
			34,
			menuVariableImage[4].drawX + 14,
			menuVariableImage[4].drawY + (menuVariableImage[4].imageHeightSize >> 1) - (g.screenHeight >> 1),
			0, 0,
			64, 64,
			38, 38,
			2);
		setMenuImageData(
			34,
			menuVariableImage[6].drawX + 14,
			menuVariableImage[6].drawY + (menuVariableImage[4].imageHeightSize >> 1) - (g.screenHeight >> 1),
			0, 0,
			64, 64,
			38, 38,
			2);
		
		//見出し
		m_exStr = "";
		switch(sysSaveData[4]){
			case 0:
				m_exStr = "\u89d2\u8272\u80fd\u529b\u503c";
				break;
			case 1:
				m_exStr = "Statuses";
				break;
		}
		menuString[useMenuString].setString(
			this,
			m_exStr,
			24,
			0xffffff,
			menuVariableImage[0].drawX + 20,
			menuVariableImage[0].drawY + 15,
			0,
			true,
			0xc33eab, 2
			);
		useMenuString++;
		// m_exStr is not reset before this switch, so an unknown language value repeats the
		// previous heading.
		switch(sysSaveData[4]){
			case 0:
				m_exStr = "\u8010\u6027";
				break;
			case 1:
				m_exStr = "Resistance";
				break;
		}
		menuString[useMenuString].setString(
			this,
			m_exStr,
			24,
			0xffffff,
			menuVariableImage[0].drawX + 20,
			menuVariableImage[0].drawY + 213,
			0,
			true,
			0xc33eab, 2
			);
		useMenuString++;
		
		//能力値
		for(int i = 0; 7 > i; ++i){
			switch(i){
				case 0:
					m_str = String.valueOf(gHajun.getHajunHitPoint(saveDataHajun, gGrowList));
					break;
				case 1:
					m_str = String.valueOf(gHajun.getHajunPhyisical(saveDataHajun, gGrowList));
					break;
				case 2:
					m_str = String.valueOf(gHajun.getHajunMagicPoint(saveDataHajun, gGrowList));
					break;
				case 3:
					m_str = String.valueOf(gHajun.getHajunAttack(saveDataHajun, gGrowList));
					break;
				case 4:
					m_str = String.valueOf(gHajun.getHajunGuard(saveDataHajun, gGrowList));
					break;
				case 5:
					m_str = String.valueOf(gHajun.getHajunSpeed());
					break;
				case 6:
					m_str = String.valueOf(gHajun.getHajunCritical());
					break;
			}
			if(0 == i){
				menuString[useMenuString].setString(
					this,
					m_str,
					24,
					0xffffff,
					menuImageX[i + 15] + 110 - g.screenWidth,
					menuImageY[i + 15] + 0,
					4,
					false,
					0, 0
					);
			}
			else{
				menuString[useMenuString].setString(
					this,
					m_str,
					24,
					0xffffff,
					menuImageX[i + 15] + 90 - g.screenWidth,
					menuImageY[i + 15] + 0,
					4,
					false,
					0, 0
					);
			}
			useMenuString++;
		}
		
		//変更後の能力値
		for(int i = 0; 7 > i; ++i){
			switch(i){
				case 0:
					m_str = String.valueOf(gHajun.getHajunHitPoint(saveDataHajun, gGrowList));
					break;
				case 1:
					m_str = String.valueOf(gHajun.getHajunPhyisical(saveDataHajun, gGrowList));
					break;
				case 2:
					m_str = String.valueOf(gHajun.getHajunMagicPoint(saveDataHajun, gGrowList));
					break;
				case 3:
					// Entries 3 and 6 (strings 12 and 15) are replaced at the end of this method
					// with values for the selected list row.
					m_str = "9999";
					break;
				case 4:
					m_str = String.valueOf(gHajun.getHajunGuard(saveDataHajun, gGrowList));
					break;
				case 5:
					m_str = String.valueOf(gHajun.getHajunSpeed());
					break;
				case 6:
					m_str = "100";
					break;
			}
			if(0 == i){
				menuString[useMenuString].setString(
					this,
					m_str,
					24,
					0xffffff,
					menuString[i + 2].drawX + 95 - g.screenWidth,
					menuString[i + 2].drawY,
					4,
					true,
					0xff9d5d, 2
					);
				useMenuString++;
			}
			else{
				menuString[useMenuString].setString(
					this,
					m_str,
					24,
					0xffffff,
					menuString[i + 2].drawX + 78 - g.screenWidth,
					menuString[i + 2].drawY,
					4,
					true,
					0xff9d5d, 2
					);
				useMenuString++;
			}
		}
		
		//属性耐性
		for(int i = 0; 5 > i; ++i){
			menuString[useMenuString].setString(
				this,
				String.valueOf(gHajun.getHajunElementResist(i)),
				24,
				0xffffff,
				menuImageX[i + 22] + 90 - g.screenWidth,
				menuImageY[i + 22] + 4,
				4,
				false,
				0, 0
				);
			useMenuString++;
		}
		
		//状態異常耐性
		for(int i = 0; 11 > i; ++i){
			menuString[useMenuString].setString(
				this,
				String.valueOf(gHajun.getHajunStateResist(i)),
				24,
				0xffffff,
				menuImageX[i + 27] + 90 - 3 - g.screenWidth,
				menuImageY[i + 27] + 4 - 3,
				4,
				false,
				0, 0
				);
			useMenuString++;
		}
		//装備武器情報
		for(int i = 0; 5 > i; ++i){
			// Each slot always adds exactly four strings (name, attack or skill, effect, level).
			// Empty strings fill the unused places, so slot i owns menuString 32 + 4i to 35 + 4i.
			// The selected-tab loop at the end relies on this stride.
			final int weaponIndex = gWeaponList.getIndex(saveDataHajun[i + 6]);
			final int weaponLevel = saveDataWeapon[weaponIndex][1];
			//武器名
			menuString[useMenuString].setString(
				this,
				gWeaponList.name[weaponIndex],
				24,
				0xffffff,
				menuImageX[5] + 100,
				menuImageY[5] + 13,
				0,
				false,
				0,
				0
				);
			useMenuString++;
			if(4 != i){
				//攻撃力
				menuString[useMenuString].setString(
					this,
					String.valueOf(gWeaponList.getWeaponAttackLevelUp(saveDataHajun[i + 6], weaponLevel)),
					24,
					0xffffff,
					menuImageX[5] + 187 - g.screenWidth,
					menuImageY[5] + 45,
					4,
					false,
					0,
					0
					);
				useMenuString++;
				//武器効果名
				menuString[useMenuString].setString(
					this,
					gWeaponList.effectText[weaponIndex],
					24,
					0xffffff,
					menuImageX[5] + 200,
					menuImageY[5] + 45,
					0,
					false,
					0,
					0
					);
				useMenuString++;
				
				//強化レベル
				if(0 < weaponLevel){
					menuString[useMenuString].setString(
						this,
						"+" + weaponLevel,
						24,
						0xffffff,
						menuImageX[5] + 65,
						menuImageY[5] + 2,
						0,
						true,
						0,
						1
						);
					useMenuString++;
				}
				else{
					menuString[useMenuString].setString(
						this,
						"",
						24,
						0xffffff,
						menuImageX[5] + 65,
						menuImageY[5] + 2,
						0,
						true,
						0,
						1
						);
					useMenuString++;
				}
			}
			else{
				//技名
				menuString[useMenuString].setString(
					this,
					gSkillList.name[gSkillList.getIndex(gWeaponList.skillId[weaponIndex][0])],
					24,
					0xffffff,
					menuImageX[5] + 100,
					menuImageY[5] + 45,
					0,
					false,
					0,
					0
					);
				useMenuString++;
				menuString[useMenuString].setString(
					this,
					"",
					24,
					0xffffff,
					menuImageX[5] + 200,
					menuImageY[5] + 45,
					0,
					false,
					0,
					0
					);
				useMenuString++;
				
				menuString[useMenuString].setString(
					this,
					"",
					24,
					0xffffff,
					menuImageX[5] + 65,
					menuImageY[5] + 2,
					0,
					true,
					0,
					1
					);
				useMenuString++;
			}
		}
		//装備中の武器
		{
			menuString[useMenuString].setString(
				this,
				"\u88c5\u5907\u4e2d\u7684\u6b66\u5668\u3042\u3042",
				24,
				0xf37d26,
				0,
				menuVariableImage[3].drawY + 15,
				1,
				false,
				0,
				0
				);
			useMenuString++;
			// Placed after the centred title: its x plus half its width plus 15.
			menuString[useMenuString].setString(
				this,
				"+4",
				24,
				0xffffff,
				menuString[useMenuString - 1].drawX + (menuString[useMenuString - 1].strWidth >> 1) + 15,
				menuVariableImage[3].drawY + 15,
				0,
				false,
				0,
				0
				);
			useMenuString++;
			switch(sysSaveData[4]){
				case 0:
					m_exStr = "\u653b\u51fb\u529b";
					break;
				case 1:
					m_exStr = "Attack Strength";
					break;
			}
			menuString[useMenuString].setString(
				this,
				m_exStr,
				24,
				0xffffff,
				menuVariableImage[3].drawX + 205,
				menuVariableImage[3].drawY + 65,
				0,
				false,
				0,
				0
				);
			useMenuString++;
			// Right-anchored 75 px past the end of the label, so its x depends on the label width
			// in the current language.
			menuString[useMenuString].setString(
				this,
				"9999",
				24,
				0xffffff,
				menuString[useMenuString - 1].drawX
					+ menuString[useMenuString - 1].strWidth + 75 - g.screenWidth,
				menuVariableImage[3].drawY + 65,
				4,
				false,
				0,
				0
				);
			useMenuString++;
			menuString[useMenuString].setString(
				this,
				"\u66b4\u51fb\u738720%",
				24,
				0xffffff,
				menuVariableImage[3].drawX + 205,
				menuVariableImage[4].drawY + 11,
				0,
				false,
				0,
				0
				);
			useMenuString++;
		}
		//変更後の武器
		{
			menuString[useMenuString].setString(
				this,
				"\u53d8\u66f4\u540e\u7684\u6b66\u5668\u3042\u3042",
				24,
				0xf37d26,
				0,
				menuVariableImage[5].drawY + 15,
				1,
				false,
				0,
				0
				);
			useMenuString++;
			menuString[useMenuString].setString(
				this,
				"+5",
				24,
				0x8ab6fd,
				menuString[useMenuString - 1].drawX + (menuString[useMenuString - 1].strWidth >> 1) + 15,
				menuVariableImage[5].drawY + 15,
				0,
				false,
				0,
				0
				);
			useMenuString++;
			switch(sysSaveData[4]){
				case 0:
					m_exStr = "\u653b\u51fb\u529b";
					break;
				case 1:
					m_exStr = "Attack Strength";
					break;
			}
			menuString[useMenuString].setString(
				this,
				m_exStr,
				24,
				0x8ab6fd,
				menuVariableImage[5].drawX + 205,
				menuVariableImage[5].drawY + 65,
				0,
				false,
				0,
				0
				);
			useMenuString++;
			menuString[useMenuString].setString(
				this,
				"9999",
				24,
				0x8ab6fd,
				menuString[useMenuString - 1].drawX
					+ menuString[useMenuString - 1].strWidth + 75 - g.screenWidth,
				menuVariableImage[5].drawY + 65,
				4,
				false,
				0,
				0
				);
			useMenuString++;
			//増減値
			menuString[useMenuString].setString(
				this,
				"(+9999)",
				24,
				0xa1fc87,
				menuString[useMenuString - 1].drawX + 10,
				menuVariableImage[5].drawY + 65,
				0,
				false,
				0,
				0
				);
			useMenuString++;
			menuString[useMenuString].setString(
				this,
				"\u66b4\u51fb\u738760%",
				24,
				0x8ab6fd,
				menuVariableImage[5].drawX + 205,
				menuVariableImage[6].drawY + 11,
				0,
				false,
				0,
				0
				);
			useMenuString++;
		}
			
		//詳細表示
		{
			initWeaponDetailWindowString(7);
			initMagicDetailWindowString(8);
		}//詳細表示
		
		//リスト表示(所持していて装備していない武器)
		for(int c = 0; 5 > c; ++c){
			
			int layerCount = 0;
			int baseIndex = gWeaponList.getIndex(saveDataHajun[c + 6]);
			for(int j = 0; 49 > j; ++j){
				if(0 != saveDataWeapon[j][0]){
					if(baseIndex != j){
						if(4 > c){
							if(gWeaponList.type[j] == c){
								++layerCount;
							}
						}
						else{
							if(gWeaponList.type[j] > c){
								++layerCount;
							}
						}
					}
				}
			}
			// Rows start 150 px below the panel top. The clip area starts at 135 and is the panel
			// height minus 170 (135 at the top, 20 and 15 at the bottom), e.g. 370 px for a 540 px
			// panel.
			menuList[useMenuList].setList(
				this,
				gSys,
				menuVariableImage[1].drawX + 15,
				menuVariableImage[1].drawY + 150,
				layerCount,
				1,
				0,
				95,
				4,
				0,
				4,
				2,
				0,
				1,
				menuVariableImage[1].drawX,
				0,
				g.screenWidth,
				g.screenHeight,
				menuVariableImage[1].drawX,
				menuVariableImage[1].drawY + 135,
				menuVariableImage[1].imageWidthSize,
				menuVariableImage[1].imageHeightSize - 135 - 20 - 15,
				(byte)1,
				0,
				(byte)0,
				false,
				0,
				0);
			menuListImageKind[useMenuList] = 0;
			
			
			// The skill tab assigns the same entries to different layer slots: type 3 goes on slot
			// 1 and image 3 on slot 0.
			if(4 != c){
				menuList[useMenuList].setListSetUpLayer(
					0,
					(byte)3,
					0, 0, 0);
				menuList[useMenuList].setListSetUpLayer(
					1,
					(byte)0,
					0,
					20,
					10);
				menuList[useMenuList].setListSetUpLayer(
					2,
					(byte)0,
					1,
					20,
					10);
				menuList[useMenuList].setListSetUpLayer(
					3,
					(byte)0,
					2,
					20,
					10);
				menuList[useMenuList].setListSetUpLayer(
					4,
					(byte)0,
					3,
					100,
					46);
			}
			else{
				menuList[useMenuList].setListSetUpLayer(
					1,
					(byte)3,
					0, 0, 0);
				menuList[useMenuList].setListSetUpLayer(
					2,
					(byte)0,
					0,
					20,
					10);
				menuList[useMenuList].setListSetUpLayer(
					3,
					(byte)0,
					1,
					20,
					10);
				menuList[useMenuList].setListSetUpLayer(
					4,
					(byte)0,
					2,
					20,
					10);
				menuList[useMenuList].setListSetUpLayer(
					0,
					(byte)0,
					3,
					100,
					46);
			}
			menuList[useMenuList].setListSetUpLayer(
				5,
				(byte)2,
				0,
				100,
				13
				);
			// Weapon tabs right-anchor attack at 187, as in the slot rows above. The skill name on
			// tab 4 starts at x 100.
			menuList[useMenuList].setListSetUpLayer(
				6,
				(byte)2,
				1,
				(4 != c) ? 187 - g.screenWidth : 100,
				45
				);
			menuList[useMenuList].setListSetUpLayer(
				7,
				(byte)2,
				2,
				200, 45);
			menuList[useMenuList].setListSetUpLayer(
				8,
				(byte)2,
				3,
				65, 2);
			menuList[useMenuList].setListSetUpLayer(
				9,
				(byte)3,
				1,
				432, 5);
			menuList[useMenuList].setListSetUpLayer(
				10,
				(byte)5,
				0,
				0,
				0);
	////////////////////////////////////////////////
	////////////////////////////////////////////////イメージ/////////////////////////////////////////////////////
	////////////////////////////////////////////////
			menuList[useMenuList].setListSetUpImageLayer(
				0,
				0,
				0, 0,
				sysImage[7].width, sysImage[7].height,
				sysImage[7].width, sysImage[7].height);
			menuList[useMenuList].setListSetUpImageLayer(
				2,
				0,
				0, 0,
				sysImage[8].width, sysImage[8].height,
				sysImage[8].width, sysImage[8].height);
			menuList[useMenuList].setListSetUpImageLayer(
				3,
				0,
				0, 0,
				menuImage[149].width, menuImage[149].height,
				menuImage[149].width, menuImage[149].height);
			
			menuList[useMenuList].setListSetUpImageNumber(
				0,
				263);
			// This fill loop and the two below must use exactly the same filter as the counting
			// loop. j resumes after the last match, so row i always gets the i-th match in table
			// order. Example: owned matches at rows 3, 10 and 17 give layerCount 3, and list rows
			// 0, 1 and 2 map to weapon rows 3, 10 and 17. If one filter differed, rows would shift
			// or be left unfilled.
			for(int i = 0, j = 0; layerCount > i; ++i){
				for(int m = j; 49 > m; ++m){
					if(0 != saveDataWeapon[m][0]){
						if(baseIndex != m){
							if(4 > c){
								if(gWeaponList.type[m] == c){
									//武器アイコン
									final int imageIndex = gWeaponList.iconID[m];
									menuList[useMenuList].setListSetUpImageLayer(
										1, i, 0,
										(imageIndex % 4) * 64,
										(imageIndex % 16 / 4) * 64,
										sysImage[7].width, sysImage[7].height,
										sysImage[7].width, sysImage[7].height);
										menuList[useMenuList].setListSetUpImageNumber(1, i, 44 + imageIndex / 16);
								}
								else{
									continue;
								}
							}
							else{
								if(gWeaponList.type[m] > c){
									//武器アイコン
									final int imageIndex = gWeaponList.iconID[m];
									menuList[useMenuList].setListSetUpImageLayer(
										1, i, 0,
										(imageIndex % 4) * 64,
										(imageIndex % 16 / 4) * 64,
										sysImage[7].width, sysImage[7].height,
										sysImage[7].width, sysImage[7].height);
										menuList[useMenuList].setListSetUpImageNumber(1, i, 44 + imageIndex / 16);
								}
								else{
									continue;
								}
							}
							j = m + 1;
							break;
						}
					}
				}
			}
				menuList[useMenuList].setListSetUpImageNumber(
					2,
					264);
				menuList[useMenuList].setListSetUpImageNumber(
					3,
					149);
	////////////////////////////////////////////////
	////////////////////////////////////////////////文字/////////////////////////////////////////////////////
	////////////////////////////////////////////////
				//武器名
				menuList[useMenuList].setListSetUpStringLayer(
					0,
					24,
					0xffffff,
					0,
					false,
					0,
					0);
				if(4 != c){
					//攻撃力
					menuList[useMenuList].setListSetUpStringLayer(
						1,
						24,
						0xffffff,
						4,
						false,
						0,
						0);
				}
				else{
					//技名
					menuList[useMenuList].setListSetUpStringLayer(
						1,
						24,
						0xffffff,
						0,
						false,
						0,
						0);
				}
				//効果
				menuList[useMenuList].setListSetUpStringLayer(
					2,
					24,
					0xffffff,
					0,
					false,
					0,
					0);
				//強化レベル
				menuList[useMenuList].setListSetUpStringLayer(
					3,
					24,
					0xffffff,
					0,
					true,
					0,
					1);
			
				for(int i = 0, j = 0; layerCount > i; ++i){
					for(int m = j; 49 > m; ++m){
						if(0 != saveDataWeapon[m][0]){
							if(baseIndex != m){
								if(4 > c){
									if(gWeaponList.type[m] == c){
										menuList[useMenuList].setListSetUpStringText(
											0,
											i, gWeaponList.name[m]);
										final int level = saveDataWeapon[m][1];
										if(0 < level){
											menuList[useMenuList].setListSetUpStringText(
												3,
												i, "+" + level);
										}
										else{
											menuList[useMenuList].setListSetUpStringText(
												3,
												i, "");
										}
										menuList[useMenuList].setListSetUpStringText(
											1,
											i, String.valueOf(gWeaponList.getWeaponAttackLevelUp(gWeaponList.id[m], level)));
										menuList[useMenuList].setListSetUpStringText(
											2,
											i, gWeaponList.effectText[m]);
									}
									else{
										continue;
									}
								}
								else{
									if(gWeaponList.type[m] > c){
										menuList[useMenuList].setListSetUpStringText(
											0,
											i, gWeaponList.name[m]);
										menuList[useMenuList].setListSetUpStringText(
											3,
											i, "");
										menuList[useMenuList].setListSetUpStringText(
											1,
											i,
											gSkillList.name[gSkillList.getIndex(gWeaponList.skillId[m][0])]);
										menuList[useMenuList].setListSetUpStringText(
											2,
											i, "");
									}
									else{
										continue;
									}
								}
								j = m + 1;
								break;
							}
						}
					}
				}
	////////////////////////////////////////////////
	////////////////////////////////////////////////ボタン/////////////////////////////////////////////////////
	////////////////////////////////////////////////
				menuList[useMenuList].setListSetUpButtonLayer(
					0,
					0,
					(byte)2,
					0, 0,
					0, 0,
					false);
				menuList[useMenuList].setListSetUpButtonLayer(
					1,
					0,
					(byte)2,
					0, 0,
					0, 0,
					false);
				menuList[useMenuList].setListSetUpButtonImageNumber(
					0,
					146);
				//言語別の画像
				menuList[useMenuList].setListSetUpButtonImageNumber(
					1,
					136 + sysSaveData[4]);
				// The tap area's width is image 146's width minus the language label image, so it
				// covers only the part of the row button the label does not.
				menuList[useMenuList].setListSetUpButtonRectLayer(
					0,
					menuImage[146].width - menuImage[136 + sysSaveData[4]].width,
					menuImage[146].height,
					0, 0,
					0, 0,
					(byte)1,
					0, 0,
					0, 0,
					false, true);
				menuList[useMenuList].setListSetUp(this);
				
				// entryListData stores m, the weapon table row, for list row i. getListItemID
				// gives that row back when the selection is read at the end.
				for(int i = 0, j = 0; layerCount > i; ++i){
					for(int m = j; 49 > m; ++m){
						if(0 != saveDataWeapon[m][0]){
							if(baseIndex != m){
								if(4 > c){
									if(gWeaponList.type[m] == c){
										//データを設定
										menuList[useMenuList].entryListData(i, m, false);
									}
									else{
										continue;
									}
								}
								else{
									if(gWeaponList.type[m] > c){
										//データを設定
										menuList[useMenuList].entryListData(i, m, false);
									}
									else{
										continue;
									}
								}
								j = m + 1;
								break;
							}
						}
					}
				}
				menuList[useMenuList].setListHoldButton((byte)5, 0, 30, 0);
				menuList[useMenuList].setSE((byte)3, 0, 0);
				menuList[useMenuList].setSE((byte)5, 0, 0);
				//スクロールボタン設置
				menuList[useMenuList].setScrollButtonPrev(
					this,
					menuImage[15],
					15,
					menuVariableImage[1].drawX + (menuVariableImage[1].imageWidthSize >> 1) - (g.screenWidth >> 1),
					menuVariableImage[1].drawY + 135 - 40,
					129,
					(byte)1,
					0, 0,
					0, 0,
					true,
					gSys
					);
				menuList[useMenuList].scrollButtonPrev.setHoldButton(0, 0);
				//スクロールボタン設置
				menuList[useMenuList].setScrollButtonNext(
					this,
					menuImage[15],
					15,
					menuVariableImage[1].drawX + (menuVariableImage[1].imageWidthSize >> 1) - (g.screenWidth >> 1),
					menuVariableImage[1].drawY + menuVariableImage[1].imageHeightSize - 30,
					1,
					(byte)1,
					0, 0,
					0, 0,
					true,
					gSys
					);
				// The scroll bar below is centred in the same clip area: top + 135 plus half the
				// visible height, less half the screen height.
				menuList[useMenuList].scrollButtonNext.setHoldButton(0, 0);
				
				//スクロールバー設定
				menuList[useMenuList].setScrollBarImage(
					this,
					sysImage[41], 297,
					sysImage[42], 298,
					menuVariableImage[1].drawX + menuVariableImage[1].imageWidthSize - 20,
					menuVariableImage[1].drawY + 135
						+ ((menuVariableImage[1].imageHeightSize - 135 - 20 - 15) >> 1)
						- (g.screenHeight >> 1),
					2,
					sysImage[42].width,
					350, 60
					);
				
			menuList[useMenuList].setListScrollImage((byte)1, 1);
			menuList[useMenuList].setListScrollVariableImageData(
				0,
				this,
				menuImage[160],
				160,
				0,
				0,
				0,
				3, 3,
				547,
				104,
				-12, -12,
				(byte)0
				);
			// Starts the highlight on row 0. The selected row is later read back from this
			// position.
			menuList[useMenuList].moveListScrollImage((byte)1, 0, 0);
			++useMenuList;
		}//メニューリスト

		// Two full-screen black overlays at alpha 180. Rect 0 sits under the compare windows and
		// rect 1 under the detail windows.
		setMenuRectData(0, 0, g.screenWidth, g.screenHeight, 0x000000, 180);
		setMenuRectData(0, 0, g.screenWidth, g.screenHeight, 0x000000, 180);
		
		//描画順
		{
			// Layer type codes used here are 0 image, 1 button, 2 panel, 4 string, 5 list, 6 dim
			// rect and 7 button rect. The sequence goes from the main screen, through dim rect 0
			// and panels 3-6 with their contents, to dim rect 1 and detail panels 7 and 8. The
			// back button (1, 0) is queued last.
			setMenuLayer(2, 0);
			for(int i = 0; 30 > i; ++i){
				setMenuLayer(0, i + 15);
			}
			for(int i = 0; 32 > i; ++i){
				setMenuLayer(4, i);
			}
			setMenuLayer(2, 1);
			setMenuLayer(7, 2);
			setMenuLayer(0, 5);
			setMenuLayer(0, 45);
			setMenuLayer(0, 46);
			for(int i = 0; 4 > i; ++i){
				setMenuLayer(0, i + 6);
			}
			for(int i = 0; 20 > i; ++i){
				setMenuLayer(4, i + 32);
			}
			for(int i = 0; 5 > i; ++i){
				setMenuLayer(5, i);
			}
			for(int i = 0; 5 > i; ++i){
				setMenuLayer(1, i + 1);
				setMenuLayer(0, i);
			}
			setMenuLayer(2, 2);
			setMenuLayer(6, 0);
			for(int i = 0; 4 > i; ++i){
				setMenuLayer(2, i + 3);
			}
			setMenuLayer(7, 0);
			setMenuLayer(7, 1);
			for(int i = 0; 5 > i; ++i){
				setMenuLayer(0, i + 10);
			}
			setMenuLayer(0, 55);
			setMenuLayer(0, 56);
			for(int i = 0; 11 > i; ++i){
				setMenuLayer(4, i + 52);
			}
			setMenuLayer(1, 6);
			setMenuLayer(6, 1);
			setMenuLayer(2, 7);
			for(int i = 0; 4 > i; ++i){
				setMenuLayer(0, i + 47);
			}
			for(int i = 0; 5 > i; ++i){
				setMenuLayer(4, i + 63);
			}
			setMenuLayer(2, 8);
			for(int i = 0; 4 > i; ++i){
				setMenuLayer(0, i + 51);
			}
			for(int i = 0; 7 > i; ++i){
				setMenuLayer(4, i + 68);
			}
			setMenuLayer(1, 0);
		}
		//初期状態では非表示
		{
			// Hidden at start are the compare popup and both detail windows. The popup is panels
			// 3-6, icon rects 0 and 1, images 10-14 and 55-56, strings 52-62 and change button 6.
			// The detail windows are panel 7 with images 47-50 and strings 63-67, and panel 8 with
			// images 51-54 and strings 68-74. These ranges assume the detail-window init calls
			// added exactly those entries.
			menuImageState[5]	= false;
			menuRectFlag[0] = false;
			for(int i = 0; 4 > i; ++i){
				menuVariableImage[i + 3].disable();
			}
			menuButtonRect[0].disable();
			menuButtonRect[1].disable();
			for(int i = 0; 5 > i; ++i){
				menuImageState[i + 10]	= false;
			}
			menuImageState[55]	= false;
			menuImageState[56]	= false;
			for(int i = 0; 11 > i; ++i){
				menuString[i + 52].disable();
			}
			menuButton[6].disable();
			menuRectFlag[1] = false;
			menuVariableImage[7].disable();
			for(int i = 0; 4 > i; ++i){
				menuImageState[i + 47] = false;
			}
			for(int i = 0; 5 > i; ++i){
				menuString[i + 63].disable();
			}
			menuVariableImage[8].disable();
			for(int i = 0; 4 > i; ++i){
				menuImageState[i + 51] = false;
			}
			for(int i = 0; 7 > i; ++i){
				menuString[i + 68].disable();
			}
		}
		// Image 8, the bar placed beside image 5, is hidden only on the skill-weapon tab.
		if(4 == _kind){
			menuImageState[8] = false;
		}
		else{
			menuImageState[8] = true;
		}
		//選択中のタブのみ有効
		for(int i = 0; 5 > i; ++i){
			// Only the selected tab's list, its lit tab button and its four slot strings (32 + 4i
			// onward) are enabled.
			if(_kind == i){
				menuList[i].enable();
				menuButton[i + 1].setLigtType((byte)0);
				for(int j = 0; 4 > j; ++j){
					menuString[32 + j + (i * 4)].enable();
				}
			}
			else{
				menuList[i].disable();
				menuButton[i + 1].setLigtType((byte)1);
				for(int j = 0; 4 > j; ++j){
					menuString[32 + j + (i * 4)].disable();
				}
			}
		}
		
		{
			int index = gWeaponList.getIndex(saveDataHajun[_kind + 6]);
			// Icon atlas: the sheet is 44 + id / 16, and each sheet is a 4×4 grid of 64 px cells.
			// Example: id 21 gives sheet 45 with the cell at x 64, y 64. Image 46 is the icon of
			// the weapon in the selected slot.
			menuImageKind[46]	= (short)(44 + (gWeaponList.iconID[index] / 16));
			menuImageSrcX[46]	= (short)((gWeaponList.iconID[index] % 4) * 64);
			menuImageSrcY[46]	= (short)((gWeaponList.iconID[index] % 16 / 4) * 64);
		}
		
		if(4 > _kind){
			int index = gWeaponList.getIndex(saveDataHajun[_kind + 6]);
			// Attack is the base value plus the equipped weapon's attack at its enhancement level,
			// capped at 9999. Critical is the base value plus the weapon's critical rate, capped
			// at 100. Strings 5 and 8 are the current attack and critical rows, since value
			// strings start at 2 in stat order. Strings 12 and 15 are their after-change
			// counterparts, which start at 9.
			m_value	 = gHajun.getHajunAttack(saveDataHajun, gGrowList);
			m_value	+= gWeaponList.getWeaponAttackLevelUp(index, saveDataWeapon[index][1]);
			if(9999 < m_value){
				m_value = 9999;
			}
			menuString[5].changeString(this, String.valueOf(m_value));
			m_value	 = gHajun.getHajunCritical();
			m_value	+= gWeaponList.criticalRate[index];
			if(100 < m_value){
				m_value = 100;
			}
			menuString[8].changeString(this, String.valueOf(m_value));
			
			// With no candidate weapon in this tab, the after-change column falls back to base
			// attack and critical with no weapon bonus.
			if(0 == menuList[_kind].getListLength()){
				menuString[12].changeString(this, String.valueOf(gHajun.getHajunAttack(saveDataHajun, gGrowList)));
				menuString[15].changeString(this, String.valueOf(gHajun.getHajunCritical()));
			}
			else{
				int listIndex = menuList[_kind].getMoveListScrollImage((byte)1, 0);
				// listIndex is the row under the scroll highlight. getListItemID returns the table
				// row stored above, so index addresses saveDataWeapon and gWeaponList rows
				// directly.
				index = menuList[_kind].getListItemID(listIndex);
				m_value	 = gHajun.getHajunAttack(saveDataHajun, gGrowList);
				m_value	+= gWeaponList.getWeaponAttackLevelUp(index, saveDataWeapon[index][1]);
				if(9999 < m_value){
					m_value = 9999;
				}
				menuString[12].changeString(this, String.valueOf(m_value));
				m_value	 = gHajun.getHajunCritical();
				m_value	+= gWeaponList.criticalRate[index];
				if(100 < m_value){
					m_value = 100;
				}
				menuString[15].changeString(this, String.valueOf(m_value));
			}
		}
		else{
			// On the skill-weapon tab no weapon bonus is added, so both columns show base values.
			menuString[5].changeString(this, String.valueOf(gHajun.getHajunAttack(saveDataHajun, gGrowList)));
			menuString[8].changeString(this, String.valueOf(gHajun.getHajunCritical()));
			menuString[12].changeString(this, String.valueOf(gHajun.getHajunAttack(saveDataHajun, gGrowList)));
			menuString[15].changeString(this, String.valueOf(gHajun.getHajunCritical()));
		}
	}
}
