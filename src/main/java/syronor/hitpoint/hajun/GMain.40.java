package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader
{
	// 大枠
	public HpLib_GSystem gSys;
	public HpLib_Graphics	g;
	public		int[]				sysSaveData;		// セーブデータ ([4] 言語)
	
	
	// グラフィック用
	public HpLib_Image[]			sysImage;					// システムイメージ
	private HpLib_Image[]			menuCommonImage;			// メニューイメージ共通
	private HpLib_Image[]			menuImage;					// メニューイメージ
	private GVariableImage[]		menuVariableImage;
	private byte					useMenuVariableImage;
	private GButton[]				menuButton;
	private byte					useMenuButton;
	private GString[]				menuString;
	private short					useMenuString;
	private GList[]					menuList;
	private byte					useMenuList;
	private byte[]					menuListImageKind;
	private boolean[]				menuImageState;
	private short[]					menuImageX;
	private short[]					menuImageY;
	private short[]					menuImageSrcX;
	private short[]					menuImageScaleH;
	private boolean[]				menuRectFlag;
	private short[]					saveDataHajun;
	private byte[][]				saveDataWeapon;
	private int[]					saveDataKarma;
	
	// クラスインスタンス用
	private GGrowList		gGrowList;			// 成長データ
	public GWeaponList		gWeaponList;		// 武器性能
	public GSkillList		gSkillList;			// 技
	public GHajun			gHajun;
		
	private void gameMenuStatusRunInit()
	{
		initMenuArrayCount();

		// グラフィックデータ初期化
		menuVariableImage[useMenuVariableImage].setImage(this, sysImage[45], 301, 160, 0, 3, (byte)3, (byte)3, (short)492, (short)429, (byte)0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038, 0, 0, 3, (byte)3, (byte)3, (short)560, (short)300, (byte)0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038, 0, 0, 3, (byte)3, (byte)3, (short)560, (short)506, (byte)0);
		useMenuVariableImage++;
		// Image IDs pair a number with an array: plain n goes with menuImage[n], 0x100|n with
		// sysImage[n], 0x400|n with menuCommonImage[n]. For example, 1036 is 0x400|12 and is sized
		// from menuCommonImage[12].
		setMenuImageData(31, 10, 0, 0, 0, menuImage[31].width, menuImage[31].height, menuImage[31].width, menuImage[31].height, 8);
		for (int i = 0; i < 4; i++) 
		{
			// Four frames are laid out from right to left, each one image width plus 15 apart.
			// With a width of 100, i = 2 gives x = -10 - 2 * 115 = -240.
			setMenuImageData(1036, 
							-10 - i * (menuCommonImage[12].width + 15)
							, 10
							, 0, 0, menuCommonImage[12].width, menuCommonImage[12].height, menuCommonImage[12].width, menuCommonImage[12].height, 4);
		}
		for (int i = 0; i < 4; i++) 
		{
			// Icons 11 down to 8 all take menuCommonImage[11]'s size and frame spacing, so they
			// must be the same size. Each one sits 110 left of its frame.
			setMenuImageData((11 - i) | 0x400,
							-10 - i * (menuCommonImage[12].width + 15) - 110
							, 9
							, 0, 0, menuCommonImage[11].width, menuCommonImage[11].height, menuCommonImage[11].width, menuCommonImage[11].height, 4);
		}
		
		for (int i = 0; i < 4; i ++) 
		{
			for (int j = 0; j < 8; j++) 
			{
				// menuImageX[i + 1] and menuImageY[i + 1] read the frames added by the first loop,
				// so that loop must run first. Each frame gets eight 12-px digit slots that step
				// left per digit and are centred vertically on it. The source x of 108 is
				// overwritten per digit further down.
				setMenuImageData(267, 
								menuImageX[i + 1] - 13 - j * 12 - g.screenWidth
								, menuImageY[i + 1] + (menuImageScaleH[i + 1] >> 1) - (g.screenHeight >> 1)
								, 108, 0, 12, sysImage[11].height, 12, sysImage[11].height, 6);
			}
		}
		setMenuImageData(127
						, 25
						, 15
						, 0, 0, menuImage[127].width, menuImage[127].height, menuImage[127].width, menuImage[127].height, 0);
		setMenuImageData(30
						, 10
						, 0 - menuImage[31].height
						, 0, 0, menuImage[30].width, menuImage[30].height, menuImage[30].width, menuImage[30].height, 8);
		
		initMagicDetailWindowImage(2);
		initWeaponDetailWindowImage(1);
		
		int fontSizeChange = 0;
		String text = "";
		
		// グラフィックボタン初期化
		menuButton[useMenuButton].setButton(this, sysImage[16], 272, 5, -5, 8, (byte)2, 0, 0, 0, 0, true);
		menuButton[useMenuButton].setSE(1);
		useMenuButton++;
		// The width and height passed for menuVariableImage[0] are 492 and 429. These two buttons
		// sit 120 px either side of its centre and 30 px below its bottom edge.
		menuButton[useMenuButton].setButton(this, sysImage[12], 268, (menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) + 120 - (g.screenWidth >> 1)), (menuVariableImage[0].drawY + 429 + 30), 1, (byte)2, 0, 0, 0, 0, true);
		// sysSaveData[4] selects the language. Any value other than 0 or 1 leaves the text empty
		// and the font size 0.
		switch(sysSaveData[4])
		{
			case 0:
				text = "\u88c5\u5907\u53d8\u66f4";
				fontSizeChange = 24;
				break;
			case 1:
				text = "Change equipment";
				fontSizeChange = 18;
				break;
			default:
				break;
		}
		menuButton[useMenuButton].setLinkString(0, this, text, fontSizeChange, 0xffffff, 0 - (g.screenWidth >> 1), (sysImage[12].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		menuButton[useMenuButton].setButton(this, sysImage[12], 268, (menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) - 120 - (g.screenWidth >> 1)), (menuVariableImage[0].drawY + 429 + 30), 1, (byte)2, 0, 0, 0, 0, true);
		// An unknown language falls through to default and keeps the previous button's text and
		// font size.
		switch(sysSaveData[4])
		{
			case 0:
				text = "\u5347\u7ea7";
				fontSizeChange = 24;
				break;
			case 1:
				text = "Level Up";
				fontSizeChange = 18;
				break;
			default:
				break;
		}
		menuButton[useMenuButton].setLinkString(0, this, text, fontSizeChange, 0xffffff, 0 - (g.screenWidth >> 1), (sysImage[12].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		
		// グラフィック文字列初期化
		text = "";
		switch(sysSaveData[4])
		{
			case 0:
				text = "\u89d2\u8272\u80fd\u529b\u503c";
				break;
			case 1:
				text = "Statuses";
				break;
			default:
				break;
		}
		menuString[useMenuString].setString(this, text, 28, 0xffffff, menuImageX[41] + 120 - (g.screenWidth >> 1), menuImageY[41] + 24, 1, true, 0xc33eab, 2);
		useMenuString++;
		// ウィンドウ内文字列
		initMagicDetailWindowString(2);
		initWeaponDetailWindowString(1);
		
		// グラフィックリスト初期化
		text = "";
		menuList[useMenuList].setList(this, gSys, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, g.screenWidth, (menuVariableImage[0].drawY + menuVariableImage[0].imageHeightSize), menuVariableImage[0].drawX + 10, menuVariableImage[0].drawY, menuVariableImage[0].imageWidthSize - 20, menuVariableImage[0].imageHeightSize, (byte)0, 0, (byte)1, true, 480, 2);
		// グラフィックリストイメージ初期化
		menuList[useMenuList].setOtherDrawDataArray(24, 27, 0, 0, 5, 0);
		menuListImageKind[useMenuList] = 0;
		
		// The layer is set per kind: 0 for images, 2 for strings, 5 for button rects.
		for (int i = 0; i < 24; i++) 
		{
			menuList[useMenuList].setOtherDrawDataLayer((byte)0, i);
		}
		for (int i = 0; i < 27; i++) 
		{
			menuList[useMenuList].setOtherDrawDataLayer((byte)2, i);
		}
		for (int i = 0; i < 5; i++) 
		{
			menuList[useMenuList].setOtherDrawDataLayer((byte)5, i);
		}
		
		final int	MENU_LIST_DRAW_X0			= menuVariableImage[0].drawX + 125;
		final int	MENU_LIST_DRAW_X1			= menuVariableImage[0].drawX + 250;
		final int	MENU_LIST_DRAW_X2			= menuVariableImage[0].drawX + 365;
		final int	MENU_LIST_DRAW_X3			= menuVariableImage[0].drawX + 25;
		final int	MENU_LIST_DRAW_X4			= menuVariableImage[0].drawX + 150;
		final int	MENU_LIST_DRAW_X5			= menuVariableImage[0].drawX + 275;
		final int	MENU_LIST_DRAW_X6			= menuVariableImage[0].drawX + 375;
		int			MENU_LIST_DRAW_Y0			= menuVariableImage[0].drawY + 60;
		final int	MENU_LIST_DRAW_Y1			= MENU_LIST_DRAW_Y0 + 45;
		final int	MENU_LIST_STRING_DRAW_X0	= menuVariableImage[0].drawX + 20;
		final int	MENU_LIST_STRING_DRAW_X1	= MENU_LIST_DRAW_X0 + 110 - g.screenWidth;
		final int	MENU_LIST_STRING_DRAW_X2	= MENU_LIST_DRAW_X1 + 98 - g.screenWidth;
		final int	MENU_LIST_STRING_DRAW_X3	= MENU_LIST_DRAW_X2 + 98 - g.screenWidth;
		final int	MENU_LIST_STRING_DRAW_X4	= MENU_LIST_DRAW_X3 + 98 - g.screenWidth;
		final int	MENU_LIST_STRING_DRAW_X5	= MENU_LIST_DRAW_X4 + 98 - g.screenWidth;
		final int	MENU_LIST_STRING_DRAW_X6	= MENU_LIST_DRAW_X5 + 71 - g.screenWidth;
		final int	MENU_LIST_STRING_DRAW_X7	= MENU_LIST_DRAW_X6 + 84 - g.screenWidth;
		final int	MENU_LIST_STRING_DRAW_TITLE_Y0 = menuVariableImage[0].drawY + 15;
		final int	MENU_LIST_STRING_DRAW_Y0		= MENU_LIST_DRAW_Y0 + 0;
		final int	MENU_LIST_STRING_DRAW_Y1		= MENU_LIST_DRAW_Y1 + 0;
		final int	MENU_LIST_STRING_DRAW_Y2		= menuVariableImage[0].drawY + 155;
		
		// 装備
		for (int i = 0; i < 4; i++) 
		{
			// saveDataHajun[6..9] hold the four equipped weapon IDs. getIndex converts each ID to
			// the row used by iconID and saveDataWeapon.
			int doushuNum	= gWeaponList.getIndex(saveDataHajun[i + 6]);
			// ボタン
			menuList[useMenuList].setOtherDrawDataButtonRect(0, this, (menuVariableImage[0].drawX + 20 + i * 118), (menuVariableImage[0].drawY + 200), 100, 100, 0, 0, 0, (byte)1, 0, 0, 0, 0, false, true);
			// Rects 0 to 3 are the four weapons and rect 4 is the skill, because otherButtonRect
			// is indexed in the order added.
			menuList[useMenuList].otherButtonRect[i].setHoldButton(30, 0);
			// フレーム
			menuList[useMenuList].otherButtonRect[i].setLinkImage(0, sysImage[7], 263, 0, 0, sysImage[7].width, sysImage[7].height, 19, 14, sysImage[7].width, sysImage[7].height, 0);
			// アイコン
			int	id	= gWeaponList.iconID[doushuNum];
			// Each icon sheet holds 16 icons in a 4x4 grid of 64 px. For id 21, that is sheet 44 +
			// 1 = 45, source x (21 % 4) * 64 = 64, and source y (5 / 4) * 64 = 64.
			menuList[useMenuList].otherButtonRect[i].setLinkImage(1, menuImage[id / 16 + 44], (id / 16 + 44), (id % 4) * 64, ((id % 16) / 4) * 64, sysImage[8].width, sysImage[8].height, 19, 14, sysImage[8].width, sysImage[8].height, 0);
			menuList[useMenuList].otherButtonRect[i].setLinkImage(2, sysImage[8], 264, 0, 0, sysImage[8].width, sysImage[8].height, 19, 14, sysImage[8].width, sysImage[8].height, 0);
			menuList[useMenuList].otherButtonRect[i].setLinkImage(3, menuImage[i + 25], (i + 25), 0, 0, menuImage[i + 25].width, menuImage[i + 25].height, 2, 1, menuImage[i + 25].width, menuImage[i + 25].height, 0);
			menuList[useMenuList].otherButtonRect[i].setLinkImage(4, menuImage[149], 149, 0, 0, menuImage[149].width, menuImage[149].height, 4, 71, menuImage[149].width, menuImage[149].height, 0);

			// 文字列
			menuList[useMenuList].otherButtonRect[i].setLinkString(0, this, String.valueOf(gWeaponList.getWeaponAttackLevelUp(saveDataHajun[i + 6], saveDataWeapon[doushuNum][1])), 24, 0x00ffffff, (100 - g.screenWidth), (71), 4, true, 0, 2);
			// The "+n" suffix is shown only for a positive value in column 1. Zero or below shows
			// nothing.
			if(saveDataWeapon[doushuNum][1] > 0)
			{
				text = "+" + saveDataWeapon[doushuNum][1];
			}
			else
			{
				text = "";
			}
			menuList[useMenuList].otherButtonRect[i].setLinkString(1,this, text, 24, 0x00ffffff, (65), (4), 0, true, 0, 2);
			
		}
		// 技アイコン
		int col		= gWeaponList.getIndex(saveDataHajun[10]);
		// The weapon in saveDataHajun[10] supplies the skill name from its first skill ID,
		// skillId[col][0].
		int	id	= gWeaponList.iconID[col];
		// ボタン
		menuList[useMenuList].setOtherDrawDataButtonRect(0, this, (menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1)) - (g.screenWidth >> 1) , (menuVariableImage[0].drawY + 320), 400, 90, 1, 0, 0, (byte)1, 0, 0, 0, 0, false, true);
		menuList[useMenuList].otherButtonRect[4].setHoldButton(30, 0);
		// フレーム
		menuList[useMenuList].otherButtonRect[4].setLinkImage(0, sysImage[7], 263, 0, 0, sysImage[7].width, sysImage[7].height, 16, 13, sysImage[7].width, sysImage[7].height, 0);
		// アイコン
		menuList[useMenuList].otherButtonRect[4].setLinkImage(1, menuImage[id / 16 + 44], (id / 16 + 44), (id % 4) * 64, ((id % 16) / 4) * 64, sysImage[8].width, sysImage[8].height, 16, 13, sysImage[8].width, sysImage[8].height, 0);
		// アイコンのフレーム
		menuList[useMenuList].otherButtonRect[4].setLinkImage(2, sysImage[8], 264, 0, 0, sysImage[8].width, sysImage[8].height, 16, 13, sysImage[8].width, sysImage[8].height, 0);
		
		
		// 文字列
		text = "";
		switch(sysSaveData[4])
		{
			case 0:
				text = "\u6280\u80fd\u540d";
				break;
			case 1:
				text = "Skill name";
				break;
			default:
				break;
		}
		menuList[useMenuList].otherButtonRect[4].setLinkString(0, this, text, 24, 0xffffff, (97), (14), 0, true, 0, 2);
		menuList[useMenuList].otherButtonRect[4].setLinkString(1, this, gSkillList.name[gSkillList.getIndex(gWeaponList.skillId[col][0])], 24, 0xffffff, 97, 50, 0, true, 0, 2);
		
		
		// ステータス
		// イメージ
		menuList[useMenuList].setOtherDrawDataImage(0, this, 86, MENU_LIST_DRAW_X0, MENU_LIST_DRAW_Y0, 0, 0, menuImage[85].width, menuImage[85].height, 0);
		menuList[useMenuList].setOtherDrawDataImage(0, this, 87, MENU_LIST_DRAW_X1, MENU_LIST_DRAW_Y0, 0, 0, menuImage[86].width, menuImage[86].height, 0);
		menuList[useMenuList].setOtherDrawDataImage(0, this, 88, MENU_LIST_DRAW_X2, MENU_LIST_DRAW_Y0, 0, 0, menuImage[87].width, menuImage[87].height, 0);
		menuList[useMenuList].setOtherDrawDataImage(0, this, 89, MENU_LIST_DRAW_X3, MENU_LIST_DRAW_Y1, 0, 0, menuImage[88].width, menuImage[88].height, 0);
		menuList[useMenuList].setOtherDrawDataImage(0, this, 90, MENU_LIST_DRAW_X4, MENU_LIST_DRAW_Y1, 0, 0, menuImage[89].width, menuImage[89].height, 0);
		menuList[useMenuList].setOtherDrawDataImage(0, this, 91, MENU_LIST_DRAW_X5, MENU_LIST_DRAW_Y1, 0, 0, menuImage[90].width, menuImage[90].height, 0);
		menuList[useMenuList].setOtherDrawDataImage(0, this, 92, MENU_LIST_DRAW_X6, MENU_LIST_DRAW_Y1, 0, 0, menuImage[91].width, menuImage[91].height, 0);
		// 耐性アイコン
		for (int i = 0; i < 5; i++)
		{
			menuList[useMenuList].setOtherDrawDataImage(1, this, (i + 1) | 0x200, menuVariableImage[0].drawX + 50 + i % 3 * 145 + 2, menuVariableImage[0].drawY + 68 + i / 3 * 56 + 2, 0, 0, menuCommonImage[i + 1].width, menuCommonImage[i + 1].height, 0);
		}
		for (int i = 0; i < 11; i++)
		{
			menuList[useMenuList].setOtherDrawDataImage(1, this, i + 99, menuVariableImage[0].drawX + 50 + i % 3 * 145 + 3, menuVariableImage[0].drawY + 68 + i / 3 * 56 + 112 + 3 + 15, 0, 0, menuImage[i + 99].width, menuImage[i + 99].height, 0);
		}
		menuList[useMenuList].setOtherDrawDataImage(0, this, 85, MENU_LIST_DRAW_X3, MENU_LIST_DRAW_Y0, 0, 0, menuImage[85].width, menuImage[85].height, 0);

		// An unknown language keeps "Skill name" or the equivalent text from the previous switch.
		switch(sysSaveData[4])
		{
			case 0:
				text = "\u89d2\u8272\u80fd\u529b\u503c";
				break;
			case 1:
				text = "Statuses";
				break;
			default:
				break;
		}
		// 文字列
		menuList[useMenuList].setOtherDrawDataString(0, this, text, 24, 0xffffff, MENU_LIST_STRING_DRAW_X0, MENU_LIST_STRING_DRAW_TITLE_Y0, 0, true, 0xc33eab, 2);
		// Each value is right-aligned from the label column before it, less screenWidth. For
		// example, X1 = DRAW_X0 + 110 - screenWidth, so HP sits beside label image 86 at DRAW_X0.
		menuList[useMenuList].setOtherDrawDataString(0, this, String.valueOf(gHajun.getHajunHitPoint(saveDataHajun, gGrowList))	, 24, 0xffffff, MENU_LIST_STRING_DRAW_X1, MENU_LIST_STRING_DRAW_Y0, 4, false, 0, 0);
		menuList[useMenuList].setOtherDrawDataString(0, this, String.valueOf(gHajun.getHajunPhyisical(saveDataHajun, gGrowList)), 24, 0xffffff, MENU_LIST_STRING_DRAW_X2, MENU_LIST_STRING_DRAW_Y0, 4, false, 0, 0);
		menuList[useMenuList].setOtherDrawDataString(0, this, String.valueOf(gHajun.getHajunMagicPoint(saveDataHajun, gGrowList)), 24, 0xffffff, MENU_LIST_STRING_DRAW_X3, MENU_LIST_STRING_DRAW_Y0, 4, false, 0, 0);
		menuList[useMenuList].setOtherDrawDataString(0, this, String.valueOf(gHajun.getHajunAttack(saveDataHajun, gGrowList))		, 24, 0xffffff, MENU_LIST_STRING_DRAW_X4, MENU_LIST_STRING_DRAW_Y1, 4, false, 0, 0);
		menuList[useMenuList].setOtherDrawDataString(0, this, String.valueOf(gHajun.getHajunGuard(saveDataHajun, gGrowList))		, 24, 0xffffff, MENU_LIST_STRING_DRAW_X5, MENU_LIST_STRING_DRAW_Y1, 4, false, 0, 0);
		menuList[useMenuList].setOtherDrawDataString(0, this, String.valueOf(gHajun.getHajunSpeed())						, 24, 0xffffff, MENU_LIST_STRING_DRAW_X6, MENU_LIST_STRING_DRAW_Y1, 4, false, 0, 0);
		menuList[useMenuList].setOtherDrawDataString(0, this, String.valueOf(gHajun.getHajunCritical())						, 24, 0xffffff, MENU_LIST_STRING_DRAW_X7, MENU_LIST_STRING_DRAW_Y1, 4, false, 0, 0);
		switch(sysSaveData[4])
		{
			case 0:
				text = "\u88c5\u5907";
				break;
			case 1:
				text = "Equipment";
				break;
			default:
				break;
		}
		menuList[useMenuList].setOtherDrawDataString(0,this, text, 24, 0xffffff, MENU_LIST_STRING_DRAW_X0, MENU_LIST_STRING_DRAW_Y2, 0, true, 0xc33eab, 2);
		switch(sysSaveData[4])
		{
			case 0:
				text = "\u8010\u6027";
				break;
			case 1:
				text = "Resistance";
				break;
			default:
				break;
		}
		menuList[useMenuList].setOtherDrawDataString(1, this, text, 24, 0xffffff, MENU_LIST_STRING_DRAW_X0, MENU_LIST_STRING_DRAW_TITLE_Y0, 0, true, 0xc33eab, 2);
		
		// 0〜4 は属性耐性、6 以降は状態耐性 (5 は使わない)
		for (int i = 0; i < 17; i++)
		{
			if (i != 5)
			{
				if (i < 5)
				{
					text = String.valueOf(gHajun.getHajunElementResist(i));
				}
				else
				{
					text = String.valueOf(gHajun.getHajunStateResist(i - 6));
				}
				menuList[useMenuList].setOtherDrawDataString(1, this, text, 24, 0xffffff, (menuVariableImage[0].drawX + 50 + i % 3 * 145 + 100  - g.screenWidth), (menuVariableImage[0].drawY + 68 + i / 3 * 56 + 3 + ((i >= 6) ? 1 : 0) * 15), 4, false, 0, 0);
			}
		}
		// 数字
		menuList[useMenuList].setOtherDrawDataString(0, this, String.valueOf(saveDataHajun[0]), 24, 0xffffff, MENU_LIST_DRAW_X3 + 84 - g.screenWidth, MENU_LIST_STRING_DRAW_Y0, 4, false, 0, 0);
		// スワイプボタン
		menuList[useMenuList].setScrollButtonPrev(this, menuImage[13], 13, menuVariableImage[0].drawX - g.screenWidth, menuVariableImage[0].drawY + (menuVariableImage[0].imageHeightSize >> 1) - (g.screenHeight >> 1), 6, (byte)2, 0, 0, 0, 0, true, gSys);
		menuList[useMenuList].setScrollButtonNext(this, menuImage[13], 13, menuVariableImage[0].drawX + menuVariableImage[0].imageWidthSize, menuVariableImage[0].drawY + (menuVariableImage[0].imageHeightSize >> 1) - (g.screenHeight >> 1), 66, (byte)2, 0, 0, 0, 0, true, gSys);
		menuList[useMenuList].scrollButtonPrev.setSE(0);
		menuList[useMenuList].scrollButtonNext.setSE(0);
		useMenuList++;
		
		// 画像初期化
		// 背景
		setMenuRectData(0, 0, g.screenWidth, g.screenHeight, 0, 180);
				
		setMenuLayer(0, 0);
		setMenuLayer(0, 42);
		setMenuLayer(2, 0);
		setMenuLayer(5, 0);
		for (int i = 0; i < 4; i++)
		{
			setMenuLayer(0, i + 1);
			setMenuLayer(0, i + 5);
			for (int j = 0; j < 8; j++) 
			{
				// Digit images use slots 9 to 40, eight per frame.
				setMenuLayer(0, j + 9 + i * 8);
			}
		}
		setMenuLayer(0, 41);
		setMenuLayer(4, 0);
		// ボタン共通
		setMenuLayer(1, 1);
		setMenuLayer(1, 2);
		// リスト
		setMenuLayer(6, 0);
		setMenuLayer(2, 1);
		
		for (int i = 0; i < 4; i++)
		{
			setMenuLayer(0, i + 47);
		}
		for (int i = 0; i < 5; i++) 
		{
			setMenuLayer(4, i + 8);
		}
		setMenuLayer(2, 2);
		for (int i = 0; i < 4; i++) 
		{
			setMenuLayer(0, i + 43);
		}
		for (int i = 0; i < 7; i++) 
		{
			setMenuLayer(4, i + 1);
		}
		setMenuLayer(1, 0);
				
		// Slot 9 is the first digit image.
		int count = 9;
		
		// カルマ値を 1 桁ずつ数字画像に割り当てる
		for (int i = 0; i < 4; i++)
		{
			int num = saveDataKarma[i];
			for (int j = 0; j < 8; j++)
			{
				// Karma entries map to frames in reverse order. i = 0 writes slots 33 to 40, which
				// are the digits of frame 3, and i = 3 writes slots 9 to 16.
				int num2 = 24 - (i << 3) + count + j;
				// j = 0 is the ones digit and is always shown, so zero appears as "0". Higher
				// digits are hidden once the remaining value reaches zero. For 305, slot widths
				// read 5, 0 and 3, and the rest are hidden. Only 8 digits fit, so higher digits
				// are lost.
				if (j != 0 && num == 0)
				{
					menuImageState[num2] = false;
				}
				// Each digit is 12 px wide in the source strip, so the source x for digit d is d *
				// 12.
				menuImageSrcX[num2] = (short)((num % 10) * 12);
				num /= 10;
			}
			
		}
		
		// ボタン初期状態
		menuRectFlag[0] = false;
		// Detail windows 1 and 2, together with their images and strings, start hidden.
		menuVariableImage[1].disable();
		for (int i = 0; i < 4; i++)
		{
			menuImageState[i + 47] = false;
		}
		for (int i = 0; i < 5; i++)
		{
			menuString[i + 8].disable();
		}
		menuVariableImage[2].disable();
		for (int i = 0; i < 4; i++)
		{
			menuImageState[i + 43] = false;
		}
		for (int i = 0; i < 7; i++)
		{
			menuString[i + 1].disable();
		}

	}

}
