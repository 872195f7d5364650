package syronor.hitpoint.hajun;
import android.graphics.Rect;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header,
		GPremiumAppHeader {
	public HpLib_Graphics g;
	public HpLib_GSystem gSys;

	/* リソースデータ保存用 */
	public HpLib_Image[] sysImage;
	private boolean[] menuImageState;
	private short[] menuImageX;
	private short[] menuImageY;

	private Rect[] menuAnimeRect;
	private boolean[] menuRectFlag;

	// メニューのボタンクラス
	private GButton[] menuButton;
	private byte useMenuButton;
	// メニューの文字列
	private GString[] menuString;
	private short useMenuString;
	// メニューのボタンのリスト
	private GList[] menuList;
	private byte useMenuList;
	// リストのデータ（画像のKIND）
	private byte[] menuListImageKind;

	private GVariableImage[] menuVariableImage;
	private byte useMenuVariableImage;
	private HpLib_Image[] menuImage;
	private HpLib_Image[] menuCommonImage;
	private HpLib_Image[] menuGrimoireImage;

	// セーブデータ物
	public int[] sysSaveData;

	private short[][] saveDataGrimoire;
	
	// 現在選択中の魔物
	private short monsterIndex;
	
	// 各プランのList物
	private final String[][] PLAN_NAME;
	private final String[][] PLAN_TEXT;
	
	// 各種データクラス
	public GMonsterList gMosList;
	public GSkillList gSkillList;
	private GSkillReaderList gSkillReaderList;


	private void gameMenuMonsterStatusRunInit() {
		int m_skillNormalIndex =0;
		int m_skillSpecialIndex =0;
		int m_skillNormalIconKind =0;
		int m_skillSpecialIconKind =0;
		int m_iconImage =0;
		String m_exStr = "";
		int _sizeX = 0;
		
		// Everything below fills the menu slots in order, and later code refers to them by fixed
		// index. These indices hold only if the counters start from zero here. Buttons run 0 to 9:
		// back, plan, register, level up, yes, cancel, change, next, previous, close. Strings run
		// 0 to 13, and variable images 0 to 7.
		initMenuArrayCount();

		// 背景
		menuVariableImage[useMenuVariableImage].setImage(this, menuImage[156], 156, -280, -40, 3, (byte) 3, (byte) 3, (short) 365, (short) 425, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, sysImage[45], 301, 180, -80, 3, (byte) 3, (byte) 3, (short) 490,(short) 420, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this,menuCommonImage[14], 1038, 0, 0, 3, (byte) 3, (byte) 3, (short) 700,(short) 300, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuImage[159], 159, 0, -15, 3, (byte) 3, (byte) 3, (short) 630,	(short) 420, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuImage[158], 158, 0, 0, 3, (byte) 3, (byte) 3, (short) 720,(short) 630, (byte) 0);
		useMenuVariableImage++;
		// Depends on menuVariableImage[3], set just above, so these two steps keep this order.
		menuVariableImage[useMenuVariableImage].setImage(this, menuImage[125],	125, 0, menuVariableImage[3].drawY -2 - g.screenHeight,	9, (byte) 3, (byte) 1, (short) 630, (short) menuImage[125].height,	(byte) 0);
		useMenuVariableImage++;
		// 説明の背景
		menuVariableImage[useMenuVariableImage].setImage(this,	menuCommonImage[14], 1038, 0, 0, 3, (byte) 3, (byte) 3, (short) 560, (short)(506+ (sysSaveData[4] == 1 ? 64:0)), (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this,sysImage[45], 301, 0, 0, 3, (byte) 3, (byte) 3, (short) 630, (short) 200, (byte) 0);
		useMenuVariableImage++;

		// The same image is drawn at the left and, in the second call, at the right of centre,
		// scaled by 1.25. A width of 400 becomes 500, and the cast to short truncates.
		setMenuImageData(
				2049,
				0 -(g.screenWidth >>1),
				0,
				0, 0,
				menuGrimoireImage[1].width,
				menuGrimoireImage[1].height, 
				(short)(menuGrimoireImage[1].width*1.25f),
				(short)(menuGrimoireImage[1].height*1.25f),
				6);
		
		// スキルアイコン画像
		m_skillNormalIndex = gSkillList.getIndex(gMosList.skillIdNormal[monsterIndex]);
		m_skillSpecialIndex = gSkillList.getIndex(gMosList.skillIdSpecial[monsterIndex][0]);
		m_skillNormalIconKind=gSkillList.iconID[m_skillNormalIndex];
		m_skillSpecialIconKind=gSkillList.iconID[m_skillSpecialIndex];
		// Keeps only the last two digits, so 1234 becomes 34. The kind is then 0 to 99, which
		// means kind/64 is 0 or 1 and each element uses two icon sheets.
		m_skillNormalIconKind-=(m_skillNormalIconKind/100)*100;
		m_skillSpecialIconKind-=(m_skillSpecialIconKind/100)*100;
		m_iconImage=gMosList.elementType[monsterIndex];
		// Sheet 34 + element*2 + kind/64 holds an 8x8 grid of 64 px cells. Kind 19 gives column 3
		// and row 2, so the source is (192,128), drawn at 32x32.
		setMenuImageData(34+(m_iconImage<<1)+(m_skillNormalIconKind/64),
				menuVariableImage[6].drawX+ 24+12,
				menuVariableImage[6].drawY+ 40+26,
				(m_skillNormalIconKind%8)*64, (m_skillNormalIconKind%64/8)*64, 64,64, 32, 32, 0);
		setMenuImageData(34+(m_iconImage<<1)+(m_skillSpecialIconKind/64),
				menuVariableImage[6].drawX+ 24+12,
				menuVariableImage[6].drawY+ 268 + (sysSaveData[4] == 1 ? 32:0),
				(m_skillSpecialIconKind%8)*64, (m_skillSpecialIconKind%64/8)*64, 64,64, 32, 32, 0);
		// 属性アイコン
		setMenuImageData((gMosList.elementType[monsterIndex]+1) | 0x400,
				0, 0, 0, 0, 
				menuCommonImage[gMosList.elementType[monsterIndex]+1].width, 
				menuCommonImage[gMosList.elementType[monsterIndex]+1].height,
				menuCommonImage[gMosList.elementType[monsterIndex]+1].width,
				menuCommonImage[gMosList.elementType[monsterIndex]+1].height,
				6);
		
		setMenuImageData(
				2049,
				(g.screenWidth>>1)-1,
				0,
				0, 0,
				menuGrimoireImage[1].width,
				menuGrimoireImage[1].height, 
				(short)(menuGrimoireImage[1].width*1.25f),
				(short)(menuGrimoireImage[1].height*1.25f),
				66);

		// ボタン
		menuButton[useMenuButton].setButton(this, sysImage[16], 272, 5, -5, 8,
				(byte) 2, 0, 0, 0, 0, true);
		menuButton[useMenuButton].setSE(1);
		useMenuButton++;
		// Centres the plan button under panel 1. drawX 100 with width 440 on a 720 px screen gives
		// 100+220-360 = -40.
		menuButton[useMenuButton].setButton(this, menuGrimoireImage[9], 2057,
				menuVariableImage[1].drawX + (menuVariableImage[1].imageWidthSize >>1) -(g.screenWidth >>1),
				menuVariableImage[1].drawY + menuVariableImage[1].imageHeightSize+15, 
				1, (byte) 2, 0, 0, 0, 0, true);
		// プランボタン
		menuButton[useMenuButton].setLinkString(0, this,
				PLAN_NAME[sysSaveData[4]][saveDataGrimoire[monsterIndex][2]],
				28, 0xffffff,
				-(g.screenWidth>>1),
				(menuGrimoireImage[9].height>>1)-(g.screenHeight>>1),
				3, false, 0, 0);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		
		// ボタン（登録）
		menuButton[useMenuButton].setButton(this, sysImage[12], 268,
				menuButton[1].drawX+100 -(g.screenWidth >>1),
				menuButton[1].drawY+menuGrimoireImage[9].height+15, 
				1, (byte) 2, 0, 0, 0, 0, true);
		// Only 0 and 1 are handled. Any other value leaves m_exStr and _sizeX as they were.
		// English uses 18 px for the longer labels.
		switch (sysSaveData[4]) {
			case 0:
				m_exStr="召唤登录";_sizeX=24;
				break;
			case 1:
				m_exStr="Summon Register";_sizeX=18;
				break;
		}

		menuButton[useMenuButton].setLinkString(0, this,
				m_exStr, _sizeX, 0xffffff,
				-(g.screenWidth>>1),
				(menuGrimoireImage[9].height>>1)-(g.screenHeight>>1),
				3, true, 0, 2);
		menuButton[useMenuButton].setSE(0);
		
		useMenuButton++;
		// ボタン（強化）
		menuButton[useMenuButton].setButton(this, sysImage[12], 268,
				menuButton[1].drawX-100 -(g.screenWidth >>1),
				menuButton[1].drawY+menuGrimoireImage[9].height+15, 
				1, (byte) 2, 0, 0, 0, 0, true);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr="升级";_sizeX=24;
				break;
			case 1:
				m_exStr="Level Up";_sizeX=18;
				break;
		}

		menuButton[useMenuButton].setLinkString(0, this,
				m_exStr, _sizeX, 0xffffff,
				-(g.screenWidth>>1),
				(menuGrimoireImage[9].height>>1)-(g.screenHeight>>1),
				3, true, 0, 2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;

		// ボタン（はい・いいえ）
		menuButton[useMenuButton].setButton(this, sysImage[22], 278,
				150,
				menuVariableImage[2].drawY+ menuVariableImage[2].imageHeightSize-40-g.screenHeight, 9,
				(byte) 2, 0, 0, 0, 0, true);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr="登录";
				break;
			case 1:
				m_exStr="Register";
				break;
		}
		menuButton[useMenuButton].setLinkString(0, this,
				m_exStr, 24, 0xffffff,
				-(g.screenWidth>>1),
				-(sysImage[22].height>>1)-(g.screenHeight>>1),
				3, true, 0, 2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;

		menuButton[useMenuButton].setButton(this, sysImage[17], 273, -150,
				menuVariableImage[2].drawY+menuVariableImage[2].imageHeightSize-40 -g.screenHeight, 9,
				(byte) 2, 0, 0, 0, 0, true);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr="取消";
				break;
			case 1:
				m_exStr="Cancel";
				break;
		}
		menuButton[useMenuButton].setLinkString(0, this,
				m_exStr, 24, 0xffffff,
				-(g.screenWidth>>1),
				-(sysImage[17].height>>1)-(g.screenHeight>>1) ,
				3, true, 0, 2);
		menuButton[useMenuButton].setSE(1);
		useMenuButton++;


		// ボタン（変更）
		menuButton[useMenuButton].setButton(this, sysImage[22], 278,
				0,
				menuVariableImage[3].drawY+ menuVariableImage[3].imageHeightSize+10, 
				1, (byte) 2, 0, 0, 0, 0, true);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr="变更";
				break;
			case 1:
				m_exStr="Change";
				break;
		}

		menuButton[useMenuButton].setLinkString(
				0, 
				this,
				m_exStr,
				24,
				0xffffff,
				-(g.screenWidth>>1),
				(menuGrimoireImage[9].height>>1)-(g.screenHeight>>1),
				3, 
				true, 
				0,
				2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		
		// ボタン（次の魔物）
		menuButton[useMenuButton].setButton(this, sysImage[12], 268,
				menuButton[3].drawX -210 -(g.screenWidth >>1),
				menuButton[3].drawY, 
				1, (byte) 2, 0, 0, 0, 0, true);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr="下一个魔物";_sizeX=24;
				break;
			case 1:
				m_exStr="Next Demon";_sizeX=18;
				break;
		}

		menuButton[useMenuButton].setLinkString(0, this,
				m_exStr, _sizeX, 0xffffff,
				-(g.screenWidth>>1),
				(menuGrimoireImage[9].height>>1)-(g.screenHeight>>1),
				3, true, 0, 2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		
		// ボタン（前の魔物）
		menuButton[useMenuButton].setButton(this, sysImage[12], 268,
				menuButton[7].drawX-185 -(g.screenWidth >>1),
				menuButton[3].drawY, 
				1, (byte) 2, 0, 0, 0, 0, true);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr="上一个魔物";_sizeX=24;
				break;
			case 1:
				m_exStr="Previous Demon";_sizeX=18;
				break;
		}

		menuButton[useMenuButton].setLinkString(0, this,
				m_exStr, _sizeX, 0xffffff,
				-(g.screenWidth>>1),
				(menuGrimoireImage[9].height>>1)-(g.screenHeight>>1),
				3, true, 0, 2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		
		// ボタン（閉じる）
		menuButton[useMenuButton].setButton(this, sysImage[22], 278,
				0,
				menuVariableImage[7].drawY+ menuVariableImage[7].imageHeightSize-30-g.screenHeight, 9,
				(byte) 2, 0, 0, 0, 0, true);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr="关闭";
				break;
			case 1:
				m_exStr="Close";
				break;
		}
		menuButton[useMenuButton].setLinkString(0, this,
				m_exStr, 24, 0xffffff,
				-(g.screenWidth>>1),
				-(sysImage[22].height>>1)-(g.screenHeight>>1),
				3, true, 0, 2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;

		// 表示する文字列（確認用）
		m_exStr="";
		switch (sysSaveData[4]) {
			case 0:
				switch(gMosList.grimoireType[monsterIndex]) {
					case 0:m_exStr="要登录到肉之章吗？";break;
					case 1:m_exStr="要登录到尸之章吗？";break;
					case 2:m_exStr="要登录到灰之章吗？";break;
					case 3:m_exStr="要登录到魂之章吗？";break;
					case 4:m_exStr="要登录到墓之章吗？";break;
				}
				break;
			case 1:
				switch(gMosList.grimoireType[monsterIndex]) {
					case 0:m_exStr="Register this summoning to The Flesh Chapter?";break;
					case 1:m_exStr="Register this summoning to The Corpse Chapter?";break;
					case 2:m_exStr="Register this summoning to The Ash Chapter?";break;
					case 3:m_exStr="Register this summoning to The Spirit Chapter?";break;
					case 4:m_exStr="Register this summoning to The Tomb Chapter?";break;
				}
				break;
		}
		menuString[useMenuString].
		setString(this, m_exStr,28, 0xffffff, 0, 
				menuVariableImage[2].drawY+50,
				1, false, 0, 0);
		useMenuString++;

		switch (sysSaveData[4]) {
		case 0:
		m_exStr="※已登录的仆从将会被解除";	
		break;
		case 1:
			m_exStr="※ Any minion already registered will be canceled.";
			break;
	}
		menuString[useMenuString].
		setString(this, m_exStr,28, 0xffffff, 0, 
				menuVariableImage[2].drawY+100,
				1, false, 0, 0);
		useMenuString++;

		switch (sysSaveData[4]) {
			case 0:
			m_exStr="作战变更";
			break;
			case 1:
				m_exStr="Change Strategy";
				break;
		}
		menuString[useMenuString].
		setString(this, m_exStr,24, 0, 0,
				menuVariableImage[5].drawY + (menuVariableImage[5].imageHeightSize>>1)
						   - (g.screenHeight>>1),
				3, false, 0, 0);
		useMenuString++;

		switch (sysSaveData[4]) {
			case 0:
				m_exStr="技能";
				break;
			case 1:
				m_exStr="Skills";
				break;
		}
		menuString[useMenuString].
		setString(this, m_exStr,24, 0xffffff, 
				menuVariableImage[6].drawX + 26, 
				menuVariableImage[6].drawY + 20,
				0, true, 0xc33eab, 2);
		useMenuString++;
		
		// スキル説明文
		menuString[useMenuString].setString(this, 
				gSkillList.name[m_skillNormalIndex],
				28, 0xffffff,
				menuVariableImage[6].drawX+82,
				menuVariableImage[6].drawY+ 24+40+2,
				0, false,0, 0);
		useMenuString++;
		
		menuString[useMenuString].setString(this, 
				gSkillList.name[m_skillSpecialIndex],
				28, 0xffffff,
				menuVariableImage[6].drawX+82,
				menuVariableImage[6].drawY+269+((sysSaveData[4]==1)?32:0),
				0, false,0, 0);
		useMenuString++;

		menuString[useMenuString].setString(this, 
				gSkillList.flavorText[m_skillNormalIndex],
				20, 0xffffff,
				menuVariableImage[6].drawX+45,
				menuVariableImage[6].drawY+115,
				0, false, 0, 0);
		// Only English flavor text gets setDownDraw. Each +32 used below in English leaves room
		// for it.
		if(sysSaveData[4]==1) {
			menuString[useMenuString].setDownDraw(24, 32);
		}
		useMenuString++;
		
		menuString[useMenuString].setString(this, 
				gSkillList.effectText[m_skillNormalIndex],
				20, 0xffffff,
				menuVariableImage[6].drawX+45,
				menuVariableImage[6].drawY+115+32+((sysSaveData[4]==1)?32:0),
				0, false, 0, 0);
		menuString[useMenuString].setDownDraw(24, 32);
		useMenuString++;
		
		// 冷却时间
		switch(sysSaveData[4]){
			case 0:
				// Integer division by 30 drops the fraction, so 95 shows as 3.
				m_exStr="再次使用的冷却时间"+gMosList.skillCoolTime[monsterIndex]/30+"秒";
				break;
			case 1:
				m_exStr="Wait time before reuse: "+gMosList.skillCoolTime[monsterIndex]/30+" secs";
				break;
		}
		menuString[useMenuString].setString(this, 
				m_exStr,
				20, 0xffc104,
				menuVariableImage[6].drawX+45,
				menuVariableImage[6].drawY+318+((sysSaveData[4]==1)?32:0),
				0, false, 0, 0);
		useMenuString++;
		
		
		menuString[useMenuString].setString(this, 
				gSkillList.flavorText[m_skillSpecialIndex],
				20, 0xffffff,
				menuVariableImage[6].drawX+45,
				menuVariableImage[6].drawY+318+32+((sysSaveData[4]==1)?32:0),
				0, false, 0, 0);
		if(sysSaveData[4]==1) {
			menuString[useMenuString].setDownDraw(24, 32);
		}
		useMenuString++;
		
		menuString[useMenuString].setString(this, 
				gSkillList.effectText[m_skillSpecialIndex],
				20, 0xffffff,
				menuVariableImage[6].drawX+45,
				menuVariableImage[6].drawY+318+64+((sysSaveData[4]==1)?64:0),
				0, false, 0, 0);
		menuString[useMenuString].setDownDraw(24, 32);
		useMenuString++;
		
		menuString[useMenuString].setString(this, 
				gMosList.name[monsterIndex],28, 0xffffff, 
				menuVariableImage[0].drawX +(menuVariableImage[0].imageWidthSize>>1) -(g.screenWidth >>1),
				menuVariableImage[0].drawY + menuVariableImage[0].imageHeightSize - 35 - g.screenHeight,
				9, 
				false, 0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this, 
				"Lv "+saveDataGrimoire[monsterIndex][1],28, 0xffffff, 
				menuVariableImage[0].drawX +(menuVariableImage[0].imageWidthSize>>1) -(g.screenWidth >>1),
				menuVariableImage[0].drawY + 35, 
				1, 
				false, 0, 0);
		useMenuString++;

		switch (sysSaveData[4]) {
			case 0:
				m_exStr="已登录的魔物";
				break;
			case 1:
				m_exStr="This demon is already summoned. ";
				break;
		}
		menuString[useMenuString].
		setString(this, m_exStr,28, 0xffffff, 
				0, 
				  menuVariableImage[7].drawY + 40,
				1, false, 0, 0);
		useMenuString++;

		// リスト
		menuList[useMenuList].setList(
				this, 
				gSys,
				menuVariableImage[3].drawX + 15,
				menuVariableImage[3].drawY + 30,
				3,
				1,
				0,
				100,
				0,
				0,
				0,
				0,
				0,
				1,
				0,
				0, 
				g.screenWidth,
				menuVariableImage[3].drawY +menuVariableImage[3].imageHeightSize,
				0,menuVariableImage[3].drawY + 10,
				g.screenWidth, menuVariableImage[3].imageHeightSize-20,
				(byte) 1, 
				0, 
				(byte) 0, 
				false, 0, 0);
		menuListImageKind[useMenuList] = 0;
		menuList[useMenuList].setListSetUpLayer( 0, (byte) 5, 0, 0, 0);
		// The hit rect is twice the width of image 82 because each row draws that image twice. The
		// second copy starts at width-1.
		menuList[useMenuList].setListSetUpButtonRectLayer(
				0,
				menuImage[82].width<<1,menuImage[82].height,
				0, 0, 0, 0, (byte) 2, 0, 0, 0, 0, false, false
				);
		menuList[useMenuList].setListSetUp(this);
		// Three entries, matching the three PLAN_NAME and PLAN_TEXT rows used below. The saved
		// plan in saveDataGrimoire[monsterIndex][2] must therefore be 0 to 2.
		for (int i = 0; i < 3; i++) {
			menuList[useMenuList].entryListData(i, i, false);
		}
		// スクロールバー
		menuList[useMenuList].setScrollBarImage(
				this, 
				sysImage[41],297,
				sysImage[42],298,
				menuVariableImage[3].drawX + menuVariableImage[3].imageWidthSize-20, menuVariableImage[3].drawY + 60,
				0, sysImage[42].width, 300, 60);

		// リストごとの項目ごとの背景
		menuList[useMenuList].setListLinkImage(
				(byte) 5,
				0,
				0, 
				menuImage[82], 
				82, 
				0, 0, menuImage[82].width, menuImage[82].height,
				0, 0, menuImage[82].width, menuImage[82].height,0);
		menuList[useMenuList].setListLinkImage(
				(byte) 5,
				0,
				1, 
				menuImage[82], 
				82,
				0, 0, menuImage[82].width, menuImage[82].height,
				menuImage[82].width-1, 0, menuImage[82].width, menuImage[82].height,64);

		// リストごとの項目ごとの名前
		for (int i = 0; i < 3; i++) {
			menuList[useMenuList].setListLinkString(
					(byte) 5,
					i, 
					0, 
					0, 
					this,
					PLAN_NAME[sysSaveData[4]][i], 
					24, 0,
					menuImage[82].width -(g.screenWidth>>1),
					88 - 78 ,
					1, false, 0, 0);
			menuList[useMenuList].setListLinkString(
					(byte) 5,
					i, 
					0, 
					1, 
					this,
					PLAN_TEXT[sysSaveData[4]][i], 
					24, 0, 
					menuImage[82].width -(g.screenWidth>>1),
					48,
					1, false, 0, 0);
		}

		// スクロール位置移動
		menuList[useMenuList].setListScrollImage((byte) 1,	1);
		menuList[useMenuList].setListScrollVariableImageData(
				0,
				this,
				menuImage[160],
				160,
				0, 0, 0, 3, 3, 
				605,
				107,
				-13, -14, (byte) 0);
		//プランの位置にあわせる
		menuList[useMenuList].moveListScrollImage((byte) 1, 0, saveDataGrimoire[monsterIndex][2]);
		menuList[useMenuList].setSE((byte) 5, 0, 0);
		useMenuList++;

		// Cleared again before the second list is built.
		m_exStr="";
		menuList[useMenuList].setList(
				this, 
				gSys, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, g.screenWidth,
				menuVariableImage[1].drawY+menuVariableImage[1].imageHeightSize,
				menuVariableImage[1].drawX +10, menuVariableImage[1].drawY,
				menuVariableImage[1].imageWidthSize-20, menuVariableImage[1].imageHeightSize,
				(byte) 0, 
				0, 
				(byte) 1, true, 
				menuVariableImage[1].imageWidthSize + 20, 2);
		// The 28 images and 27 strings passed here match what is added below. Images: 7 stat
		// labels, 4 rank marks, 5 element icons, 11 state icons and image 522. Strings: 2
		// headings, 7 stats, 1 resistance heading, 5 element values, 11 state values and the
		// summon cost. The loops that follow register the same counts, so all of them change
		// together.
		menuList[useMenuList].setOtherDrawDataArray(28, 27, 0, 0,1, 0);
		menuListImageKind[useMenuList] = 3;

		menuList[useMenuList].setScrollButtonPrev(
				this,
				menuImage[13],
				13,
				menuVariableImage[1].drawX -g.screenWidth,
				menuVariableImage[1].drawY  +(menuVariableImage[1].imageHeightSize>>1) -(g.screenHeight>>1 ),
				6,
				(byte) 2,
				0, 0, 0, 0, true, gSys);
		menuList[useMenuList].setScrollButtonNext(
				this,
				menuImage[13],
				13,
				menuVariableImage[1].drawX +menuVariableImage[1].imageWidthSize,
				menuVariableImage[1].drawY +(menuVariableImage[1].imageHeightSize>>1) -(g.screenHeight>>1 ),
				66,
				(byte) 2, 
				0, 0, 0, 0, true, gSys);
		menuList[useMenuList].scrollButtonPrev.setSE(0);
		menuList[useMenuList].scrollButtonNext.setSE(0);
		for(int i=0; i<28; i++) {
			menuList[useMenuList].setOtherDrawDataLayer((byte) 0, i);
		}
		for(int i=0; i<27; i++) {
			menuList[useMenuList].setOtherDrawDataLayer((byte) 2, i);
		}
		for(int i=0; i<1; i++) {
			menuList[useMenuList].setOtherDrawDataLayer((byte) 5, i);
		}

		int m_startY = menuVariableImage[1].drawY+192;
		int m_startX = menuVariableImage[1].drawX+33;
		int m_startX2 = menuVariableImage[1].drawX+239;
		int m_startX3 = menuVariableImage[1].drawX+352;
		int m_startX4 = menuVariableImage[1].drawX+33;
		int m_startX5 = menuVariableImage[1].drawX+158;
		int m_startX6 = menuVariableImage[1].drawX+281;
		int m_startX7 = menuVariableImage[1].drawX+371;
		int m_startX8 = menuVariableImage[1].drawX+39;
		int m_startX9 = menuVariableImage[1].drawX+158;
		int m_startY2 = menuVariableImage[1].drawY+58;
		int m_startY3 = menuVariableImage[1].drawY+107;
		int m_startY4 = menuVariableImage[1].drawY+70;
		int m_startY5 = menuVariableImage[1].drawY+200;
		int m_startY6 = m_startY2+0;
		int m_startY7 = m_startY3+0;
		menuList[useMenuList].setOtherDrawDataButtonRect(
				0, 
				this,
				menuVariableImage[1].drawX+30,
				menuVariableImage[1].drawY+190,
				430, 210, 0, 0, 0, (byte)1, 0, 0, 0, 0, false, true);
		menuList[useMenuList].otherButtonRect[ 0 ].setHoldButton(30, 0 );
		
		
		// スキル画像
		m_skillNormalIndex = gSkillList.getIndex(gMosList.skillIdNormal[monsterIndex]);
		m_skillSpecialIndex = gSkillList.getIndex(gMosList.skillIdSpecial[monsterIndex][0]);
		int m_skillLeaderIndex = gSkillReaderList.getIndex(gMosList.skillIdLeader[monsterIndex]);
		int m_skillLeaderIconKind = gSkillReaderList.iconID[m_skillLeaderIndex];
		m_skillNormalIconKind=gSkillList.iconID[m_skillNormalIndex];
		m_skillSpecialIconKind=gSkillList.iconID[m_skillSpecialIndex];
		m_skillNormalIconKind-=(m_skillNormalIconKind/100)*100;
		m_skillSpecialIconKind-=(m_skillSpecialIconKind/100)*100;
		m_skillLeaderIconKind-=(m_skillLeaderIconKind/100)*100;
		m_iconImage=gMosList.elementType[monsterIndex];
		// The three icons stack at y 0, 76 and 152, a 76 px step for 64 px icons at full size.
		menuList[useMenuList].otherButtonRect[0].setLinkImage(0,
				menuImage[34+(m_iconImage<<1)+(m_skillNormalIconKind/64)], 
				34+(m_iconImage<<1)+(m_skillNormalIconKind/64),
				(m_skillNormalIconKind%8)*64, (m_skillNormalIconKind%64/8)*64, 64,64, 0, 0, 64, 64, 0);
		menuList[useMenuList].otherButtonRect[0].setLinkImage(1,
				menuImage[34+(m_iconImage<<1)+(m_skillSpecialIconKind/64)], 
				34+(m_iconImage<<1)+(m_skillSpecialIconKind/64),
				(m_skillSpecialIconKind%8)*64, (m_skillSpecialIconKind%64/8)*64, 64,64, 0, 76, 64, 64, 0);
		menuList[useMenuList].otherButtonRect[0].setLinkImage(2,
				menuImage[34+(m_iconImage<<1)+(m_skillLeaderIconKind/64)], 
				34+(m_iconImage<<1)+(m_skillLeaderIconKind/64),
				(m_skillLeaderIconKind%8)*64, (m_skillLeaderIconKind%64/8)*64, 64,64, 0, 152, 64, 64, 0);
		menuList[useMenuList].otherButtonRect[ 0 ].setLinkString(
				0, this,
				gSkillList.name[m_skillNormalIndex], 
				24, 0xffffff, 40+45,20,
				0, false, 0, 0 );
		menuList[useMenuList].otherButtonRect[ 0 ].setLinkString(
				1, this,
				gSkillList.name[m_skillSpecialIndex], 
				24, 0xffffff, 40+45,78,
				0, false, 0, 0 );
		// 冷却时间
		switch(sysSaveData[4]){
			case 0:
				m_exStr="再次使用的冷却时间"+gMosList.skillCoolTime[monsterIndex]/30+"秒";
				break;
			case 1:
				m_exStr="Wait time before reuse: "+gMosList.skillCoolTime[monsterIndex]/30+" secs";
				break;
		}
		menuList[useMenuList].otherButtonRect[0].setLinkString(
				2,
				this,
				m_exStr,
				24,
				0xffc104,
				40+45,
				113,
				0, false, 0, 0);
		// リーダースキル
		m_exStr=gSkillReaderList.name[m_skillLeaderIndex] +" "
				+gMosList.skillLeaderPoint[monsterIndex]
				+gSkillReaderList.text[m_skillLeaderIndex];
		// Chinese text always stays on one line.
		if(sysSaveData[4] == 0) {
			menuList[useMenuList].otherButtonRect[ 0 ].setLinkString(
					3, this,
					m_exStr,
					24, 0xffffff,
					40+45,170,
					0, false, 0, 0 );
		} else {
			int m_strLen = m_exStr.length();
			// English leader text of 30 or more characters is split at the last space at or before
			// index 29. A space at index 24 gives line one as chars 0 to 24, including the space,
			// and line two from 25 on. With no space the cut falls at exactly 30. Two lines at 20
			// px replace the single 24 px line.
			if(m_strLen>=30) {
				// 30文字以内の最後の空白で2行に分ける
				int m_start = 0;
				int m_end = 30;
				int m_subCount = 0;
				for(int j=0; j<30-m_start; j++) {
					if(m_exStr.substring(29-j,29-j+1).equals(" ")) {
						m_end-=j; m_subCount+=j;
						break;
					}else if(29-j<=m_start) {
						break;
					}
				}
				String m_exStr3 = m_exStr.substring(m_start,m_end);
				menuList[useMenuList].otherButtonRect[ 0 ].setLinkString(
						3, this,
						m_exStr3,
						20, 0xffffff,
						40+45,155,
						0, false, 0, 0 );
				m_start = 30-m_subCount;
				m_exStr3 = m_exStr.substring(m_start);
				menuList[useMenuList].otherButtonRect[ 0 ].setLinkString(
						4, this,
						m_exStr3,
						20, 0xffffff,
						40+45,185,
						0, false, 0, 0 );
			}else {
				menuList[useMenuList].otherButtonRect[ 0 ].setLinkString(
						3, this,
						m_exStr,
						24, 0xffffff,
						40+45,170,
						0, false, 0, 0 );
			}
		}
		menuList[useMenuList].setOtherDrawDataImage(
				0, this, 86,
				m_startX, m_startY2,
				0, 0,
				menuImage[86].width,
				menuImage[86].height, 0);
		menuList[useMenuList].setOtherDrawDataImage(
				0, this, 87,
				m_startX2, m_startY2,
				0, 0,
				menuImage[87].width,
				menuImage[87].height, 0);
		menuList[useMenuList].setOtherDrawDataImage(
				0, this, 88,
				m_startX3, m_startY2,
				0, 0,
				menuImage[88].width,
				menuImage[88].height, 0);
		menuList[useMenuList].setOtherDrawDataImage(
				0, this, 89,
				m_startX4, m_startY3,
				0, 0,
				menuImage[89].width,
				menuImage[89].height, 0);
		menuList[useMenuList].setOtherDrawDataImage(
				0, this, 90,
				m_startX5, m_startY3,
				0, 0,
				menuImage[90].width,
				menuImage[90].height, 0);
		menuList[useMenuList].setOtherDrawDataImage(
				0, this, 91,
				m_startX6, m_startY3,
				0, 0,
				menuImage[91].width,
				menuImage[91].height, 0);
		menuList[useMenuList].setOtherDrawDataImage(
				0, this, 92,
				m_startX7, m_startY3,
				0, 0,
				menuImage[92].width,
				menuImage[92].height, 0);
		// 成長ランク
		int m_rankKind;
		// Rank marks: below 3 gives 0, 3 to 4 gives 1, 5 to 6 gives 2, and 7 or more gives 3. The
		// same scale is used for magic, attack and guard.
		if(gMosList.growPhysical[monsterIndex]<3) {
			m_rankKind = 0;
		}else if(gMosList.growPhysical[monsterIndex]<5) {
			m_rankKind = 1;
		}else if(gMosList.growPhysical[monsterIndex]<7) {
			m_rankKind = 2;
		}else{
			m_rankKind = 3;
		}
		menuList[useMenuList].setOtherDrawDataImage(
				0, this, (m_rankKind + 11) | 0x200,
				m_startX2+14, m_startY2-8,
				0, 0,
				menuGrimoireImage[11].width,
				menuGrimoireImage[11].height, 0);
		
		if(gMosList.growMagic[monsterIndex]<3) {
			m_rankKind = 0;
		}else if(gMosList.growMagic[monsterIndex]<5) {
			m_rankKind = 1;
		}else if(gMosList.growMagic[monsterIndex]<7) {
			m_rankKind = 2;
		}else{
			m_rankKind = 3;
		}
		menuList[useMenuList].setOtherDrawDataImage(
				0, this, (m_rankKind + 11) | 0x200,
				m_startX3+14, m_startY2-8,
				0, 0,
				0,0, 0);
		
		if(gMosList.growAttack[monsterIndex]<3) {
			m_rankKind = 0;
		}else if(gMosList.growAttack[monsterIndex]<5) {
			m_rankKind = 1;
		}else if(gMosList.growAttack[monsterIndex]<7) {
			m_rankKind = 2;
		}else{
			m_rankKind = 3;
		}
		menuList[useMenuList].setOtherDrawDataImage(
				0, this, (m_rankKind + 11) | 0x200,
				m_startX4+14, m_startY3-8,
				0, 0,
				menuGrimoireImage[13].width,
				menuGrimoireImage[13].height, 0);
		
		if(gMosList.growGuard[monsterIndex]<3) {
			m_rankKind = 0;
		}else if(gMosList.growGuard[monsterIndex]<5) {
			m_rankKind = 1;
		}else if(gMosList.growGuard[monsterIndex]<7) {
			m_rankKind = 2;
		}else{
			m_rankKind = 3;
		}
		menuList[useMenuList].setOtherDrawDataImage(
				0, this, (m_rankKind + 11) | 0x200,
				m_startX5+14, m_startY3-8,
				0, 0,
				menuGrimoireImage[14].width,
				menuGrimoireImage[14].height, 0);
		// アイコン種類
		for(int i=0; i<5; i++) {
			// Three columns 165 px apart and rows 53 px apart. i = 4 lands in column 1, row 1.
			menuList[useMenuList].setOtherDrawDataImage(
					1,
					this,
					(1+i) | 0x300,
					m_startX8+(i%3)*165+2,
					m_startY4+(i/3)*53+2,
					0,
					0,
					menuCommonImage[1+i].width,
					menuCommonImage[1+i].height, 0);
		}
		for(int i=0; i<11; i++) {
			menuList[useMenuList].setOtherDrawDataImage(
					1,
					this,
					99+i,
					m_startX8+(i%3)*165+3,
					m_startY5+(i/3)*53+3,
					0,
					0,
					menuImage[ 99+i].width,
					menuImage[ 99+i].height, 0);
		}
		menuList[useMenuList].setOtherDrawDataImage(
				0, this, 522, m_startX9, m_startY2, 0, 0, menuGrimoireImage[10].width, menuGrimoireImage[10].height, 0);

		// 項目
		switch(sysSaveData[4]){
			case 0:
				m_exStr="角色能力值";
				break;
			case 1:
				m_exStr="Statuses";
				break;
		}
		menuList[useMenuList].setOtherDrawDataString(
				0, this, m_exStr, 24, 0xffffff,
				menuVariableImage[1].drawX + 29,
				menuVariableImage[1].drawY + 16,
				0, true, 0xcb38af, 2);
		switch(sysSaveData[4]){
			case 0:
				m_exStr="技能";
				break;
			case 1:
				m_exStr="Skills";
				break;
		}
		menuList[useMenuList].setOtherDrawDataString(
				0, this, m_exStr, 24, 0xffffff,
				menuVariableImage[1].drawX + 29,
				menuVariableImage[1].drawY + 152, 
				0, true, 0xcb38af, 2);

		// 値
		menuList[useMenuList].setOtherDrawDataString(
				0, this, String.valueOf(getGrimoireHitPoint(monsterIndex)), 24,
				0xffffff, m_startX+112-g.screenWidth, m_startY6, 
				4, false, 0, 0);
		menuList[useMenuList].setOtherDrawDataString(
				0, this, String.valueOf(getGrimoirePhysical(monsterIndex)), 24,
				0xffffff, m_startX2+100-g.screenWidth, m_startY6, 
				4, false, 0, 0);
		menuList[useMenuList].setOtherDrawDataString(
				0, this, String.valueOf(getGrimoireStamina(monsterIndex)), 24,
				0xffffff, m_startX3+100-g.screenWidth, m_startY6, 
				4, false, 0, 0);
		menuList[useMenuList].setOtherDrawDataString(
				0, this, String.valueOf(getGrimoireAttack(monsterIndex)), 24,
				0xffffff, m_startX4+100-g.screenWidth, m_startY7, 
				4, false, 0, 0);
		menuList[useMenuList].setOtherDrawDataString(
				0, this, String.valueOf(getGrimoireGuard(monsterIndex)), 24,
				0xffffff, m_startX5+100-g.screenWidth, m_startY7, 
				4, false, 0, 0);
		menuList[useMenuList].setOtherDrawDataString(
				0, this, String.valueOf(gMosList.speed[monsterIndex]), 24,
				0xffffff, m_startX6+68-g.screenWidth, m_startY7, 
				4, false, 0, 0);
		menuList[useMenuList].setOtherDrawDataString(
				0, this, String.valueOf(gMosList.criticalRate[monsterIndex]), 24,
				0xffffff, m_startX7+80-g.screenWidth, m_startY7, 
				4, false, 0, 0);
		
		
		switch(sysSaveData[4]){
			case 0:
				m_exStr="耐性";
				break;
			case 1:
				m_exStr="Resistance";
				break;
		}
		
		
		menuList[useMenuList].setOtherDrawDataString(
				1, this, m_exStr, 24, 0xffffff,
				menuVariableImage[1].drawX + 29,
				menuVariableImage[1].drawY + 16,
				0, true, 0xcb38af, 2);
		for(int i=0; i<5; i++) {
			menuList[useMenuList].setOtherDrawDataString(
					0,
					this,
					String.valueOf(gMosList.elementResist[monsterIndex][i]),
					24, 0xffffff,
					menuList[useMenuList].otherImageDrawX[11+i]+90-g.screenWidth,
					menuList[useMenuList].otherImageDrawY[11+i]+6,
					4, false, 0, 0);
		}
		for(int i=0; i<11; i++) {
			menuList[useMenuList].setOtherDrawDataString(
					0,
					this,
					String.valueOf(gMosList.stateResist[monsterIndex][i]),
					24, 0xffffff,
					menuList[useMenuList].otherImageDrawX[16+i]+87-g.screenWidth,
					menuList[useMenuList].otherImageDrawY[16+i]+3, 
					4, false, 0, 0);
		}
		menuList[useMenuList].setOtherDrawDataString(
				0, this, String.valueOf(gMosList.summonCost[monsterIndex]), 24,
				0xffffff, m_startX9+68-g.screenWidth, m_startY6, 
				4, false, 0, 0);
		
		useMenuList++;
		
		setMenuRectData(
				0, 0, g.screenWidth, g.screenHeight,
				0, 180);
		// The shift has lower precedence than +, so the whole sum is halved. With drawX 100, width
		// 300 and menuX 20, (100+150+20)>>1 gives 135. The y value is halved the same way in
		// float.
		setMenuAnimetionData(171,
				menuVariableImage[0].drawX+(menuVariableImage[0].imageWidthSize>>1)+gMosList.menuX[monsterIndex]>>1, 
				(menuVariableImage[0].drawY+menuVariableImage[0].imageHeightSize*0.7f+gMosList.menuY[monsterIndex])*0.5f, 
				11,0,
					0,gMosList.topScale[monsterIndex]*0.01f);
		menuAnimeRect[0] = new Rect();
		menuAnimeRect[0].set(
				menuVariableImage[0].drawX, 
				menuVariableImage[0].drawY, 
				menuVariableImage[0].imageWidthSize,
				menuVariableImage[0].imageHeightSize);
		// Every slot created above is listed once. Grouped by first argument: 0 covers 5 image
		// entries, 1 covers 10 buttons, 2 covers 8 variable images, 4 covers 14 strings, and 5
		// covers 2 lists. An element added above gets no entry unless a call is added here.
		setMenuLayer(0, 0);
		setMenuLayer(0, 4);
		setMenuLayer(2, 0);
		setMenuLayer(8, 0);
		setMenuLayer(4, 11);
		setMenuLayer(4, 12);
		setMenuLayer(0, 3);
		setMenuLayer(2, 1);
		setMenuLayer(5, 1);
		setMenuLayer(1, 1);
		setMenuLayer(1, 2);
		setMenuLayer(1, 3);
		setMenuLayer(1, 7);
		setMenuLayer(1, 8);
		setMenuLayer(6, 0);
		
		setMenuLayer(2, 7);
		setMenuLayer(4, 13);
		setMenuLayer(1, 9);
		setMenuLayer(2, 2);
		setMenuLayer(4, 0);
		setMenuLayer(4, 1);
		setMenuLayer(1, 4);
		setMenuLayer(1, 5);
		setMenuLayer(2, 4);
		setMenuLayer(2, 3);
		setMenuLayer(1, 6);
		setMenuLayer(2, 5);
		setMenuLayer(4, 2);
		setMenuLayer(5, 0);
		setMenuLayer(2, 6);
		
		setMenuLayer(0, 1);
		setMenuLayer(0, 2);
		
		for(int i=0; i<8; i++) {
			setMenuLayer(4, 3+i);
		}
		setMenuLayer(1, 0);
		
		menuRectFlag[0] = false;
		// それぞれの状態を無効にしておく
		menuVariableImage[ 7 ].disable();
		menuString[ 13 ].disable();
		menuButton[ 9 ].disable();
		menuVariableImage[ 2 ].disable();
		menuString[ 0 ].disable();
		menuString[ 1 ].disable();
		menuButton[ 4 ].disable();
		menuButton[ 5 ].disable();
		menuVariableImage[ 4 ].disable();
		menuVariableImage[ 3 ].disable();
		menuButton[ 6 ].disable();
		// 作戦変更スタッフ
		menuVariableImage[ 5 ].disable();
		menuString[ 2 ].disable();
		menuList[ 0 ].disable();
		// スキルの背景
		menuVariableImage[ 6 ].disable();
		menuImageState[1] = false;
		menuImageState[2] = false;
		for(int i=0; i<8; i++) {
			menuString[ 3 + i ].disable();
		}
		// 属性アイコンを名前の左に配置
		menuImageX[3] = (short)(menuString[ 11 ].drawX-(menuString[ 11 ].strWidth>>1) - 10);
		menuImageY[3] = (short)(menuString[ 11 ].drawY-(menuString[ 11 ].strHeight>>1) - 1);
	}
}
