package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader{
	
	public HpLib_Graphics g;
	public GHajun gHajun;
	public GEvent gEvt;
	
	public HpLib_Image[] sysImage;
	
	private GVariableImage systemMessageWindowImage;
	private boolean messageWindowFlag = false;
	private short systemMessageDrawY;
	private short systemMessageWidth;
	private int systemMessageRow;
	private boolean systemMessageState;
	private short systemMessageTimer;
	// sysSaveData[4] selects the text language (0 or 1 = English)
	public int[] sysSaveData;
	private GString[] menuString;
	private short useMenuString;
	/**
	 * Shows the weapon from saveDataHajun[6]. Layout offsets are halved with integer division, so
	 * 72 / 2 gives 36.
	 */
	private void initWeaponDetailWindowImage(int _windowNumber) {
		int weaponNumber = gWeaponList.getIndex(saveDataHajun[6]);
		int iconId = gWeaponList.iconID[weaponNumber];
		
		// Keep this as the first of the four entries. setWeaponDetailWindow rewrites the icon in
		// the entry right after it, and that icon sits between images 263 and 264 in this list.
		setMenuImageData(
				263,
				menuVariableImage[_windowNumber].drawX + (72 / 2),
				menuVariableImage[_windowNumber].drawY + (132 / 2),
				0,
				0,
				sysImage[7].width,
				sysImage[7].height,
				64 >> 1,
				64 >> 1,
				0
				);
		
		// Weapon icon sheets hold 4 x 4 cells of 64 px. For example, icon id 21 gives image 45
		// with source x 64 and y 64.
		setMenuImageData(
				44 + iconId / 16,
				menuVariableImage[_windowNumber].drawX + (72 / 2),
				menuVariableImage[_windowNumber].drawY + (132 / 2),
				(iconId % 4) * 64,
				(iconId % 16) / 4 * 64,
				64,
				64,
				64 >> 1,
				64 >> 1,
				0
				);
		
		setMenuImageData(
				264,
				menuVariableImage[_windowNumber].drawX + (72 / 2),
				menuVariableImage[_windowNumber].drawY + (132 / 2),
				0,
				0,
				sysImage[8].width,
				sysImage[8].height,
				64 >> 1,
				64 >> 1,
				0
				);

		setMenuImageData(
				149,
				menuVariableImage[_windowNumber].drawX + (94 / 2),
				menuVariableImage[_windowNumber].drawY + (226 / 2),
				0,
				0,
				menuImage[149].width,
				menuImage[149].height,
				menuImage[149].width,
				menuImage[149].height,
				0
				);
	}
	
	/**
	 * Adds five strings in a fixed order: header, name, attack, effect and flavor.
	 * setWeaponDetailWindow rewrites offsets 1 to 4 from the first of them, so both orders must
	 * match.
	 */
	private void initWeaponDetailWindowString(int _windowNumber) {
		int weaponNumber = gWeaponList.getIndex(saveDataHajun[6]);
		
		String detailName = "";
		String exStr = "";
		
		// Any language value other than 0 or 1 leaves the header empty.
		switch(sysSaveData[4]) {
		case 0:
			detailName = "\u6b66\u5668";
			break;
		
		case 1:
			detailName = "Weapons";
			break;
		}
		menuString[useMenuString].setString(
				this,
				detailName,
				24,
				16777215,
				menuVariableImage[_windowNumber].drawX + (53 / 2),
				menuVariableImage[_windowNumber].drawY + (41 / 2),
				0,
				true,
				12795563,
				2
				);
		useMenuString++;
		
		exStr = gWeaponList.name[weaponNumber] + " +" + saveDataWeapon[weaponNumber][1];
		
		menuString[useMenuString].setString(
				this,
				exStr,
				28,
				16777215,
				menuVariableImage[_windowNumber].drawX + (164 / 2),
				menuVariableImage[_windowNumber].drawY + (132 / 2),
				0,
				false,
				0,
				0
				);
		useMenuString++;
		
		exStr = "";
		switch(sysSaveData[4]) {
		case 0:
			exStr = "\u653b\u51fb\u529b ";
			break;
		
		case 1:
			exStr = "Attack Strength ";
			break;
		}
		menuString[useMenuString].setString(
				this,
				exStr + gWeaponList.getWeaponAttackLevelUp(saveDataHajun[6], saveDataWeapon[weaponNumber][1]),
				20,
				16777215,
				menuVariableImage[_windowNumber].drawX + (160 / 2),
				menuVariableImage[_windowNumber].drawY + (230 / 2),
				0,
				false,
				0,
				0
				);
		useMenuString++;
		
		menuString[useMenuString].setString(
				this,
				gWeaponList.effectText[weaponNumber],
				20,
				16777215,
				menuVariableImage[_windowNumber].drawX + (90 / 2),
				menuVariableImage[_windowNumber].drawY + (230 / 2) + 32,
				0,
				false,
				0,
				0
				);
		useMenuString++;
		
		menuString[useMenuString].setString(
				this,
				gWeaponList.flavorText[weaponNumber],
				20,
				16777215,
				menuVariableImage[_windowNumber].drawX + (90 / 2),
				menuVariableImage[_windowNumber].drawY + (230 / 2) + 64,
				0,
				false,
				0,
				0
				);
		menuString[useMenuString].setDownDraw(24, 32);
		useMenuString++;
	}
	
	/**
	 * Shows the gem from saveDataHajun[10]. setMagicDetailWindow rewrites the weapon icon at
	 * offset 1 and the skill icon at offset 3 from the first entry, so the entry order must stay
	 * as it is.
	 */
	private void initMagicDetailWindowImage(int _windowNumber) {
		int weaponNumber = gWeaponList.getIndex(saveDataHajun[10]);
		int iconId = gWeaponList.iconID[weaponNumber];
		int skillNumber;
		int iconImage;
		
		setMenuImageData(
				263,
				menuVariableImage[_windowNumber].drawX + (72 / 2),
				menuVariableImage[_windowNumber].drawY + (132 / 2),
				0,
				0,
				sysImage[7].width,
				sysImage[7].height,
				64 >> 1,
				64 >> 1,
				0
				);
		
		setMenuImageData(
				44 + iconId / 16,
				menuVariableImage[_windowNumber].drawX + (72 / 2),
				menuVariableImage[_windowNumber].drawY + (132 / 2),
				(iconId % 4) * 64,
				(iconId % 16) / 4 * 64,
				64,
				64,
				64 >> 1,
				64 >> 1,
				0
				);
		
		setMenuImageData(
				264,
				menuVariableImage[_windowNumber].drawX + (72 / 2),
				menuVariableImage[_windowNumber].drawY + (132 / 2),
				0,
				0,
				sysImage[8].width,
				sysImage[8].height,
				64 >> 1,
				64 >> 1,
				0
				);
		
		skillNumber = gSkillList.getIndex(gWeaponList.skillId[weaponNumber][0]);
		iconId = gSkillList.iconID[skillNumber];
		// the hundreds of a skill icon id pick the image sheet pair, the rest the cell on it
		iconImage = iconId / 100;
		iconId -= iconImage * 100;
		// For example, icon id 170 gives sheet pair 1 and cell 70. That makes image 34 + 2 + 1 =
		// 37, with source x (70 % 8) * 64 = 384 and y (70 % 64) / 8 * 64 = 0. Each sheet holds 8 x
		// 8 cells of 64 px.
		setMenuImageData(
				34 + (iconImage << 1) + iconId / 64,
				menuVariableImage[_windowNumber].drawX + (72 / 2),
				menuVariableImage[_windowNumber].drawY + 268 - ((sysSaveData[4] == 1) ? 32 : 0),
				(iconId % 8) * 64,
				((iconId % 64) / 8) * 64,
				64,
				64,
				64 >> 1,
				64 >> 1,
				0
				);
	}
	
	/**
	 * Adds seven strings: header, gem name, gem flavor, skill name, cooldown, skill flavor and
	 * skill effect. setMagicDetailWindow rewrites offsets 1 to 6 in this same order.
	 */
	private void initMagicDetailWindowString(int _windowNumber) {
		int weaponNumber = gWeaponList.getIndex(saveDataHajun[10]);
		int skillNumber = gSkillList.getIndex(gWeaponList.skillId[weaponNumber][0]);
		
		String detailName = "";
		String exStr = "";
		
		switch(sysSaveData[4]) {
		case 0:
			detailName = "\u9b54\u77f3";
			break;
		
		case 1:
			detailName = "Gems";
			break;
		}
		menuString[useMenuString].setString(
				this,
				detailName,
				24,
				16777215,
				menuVariableImage[_windowNumber].drawX + (53 / 2),
				menuVariableImage[_windowNumber].drawY + (41 / 2),
				0,
				true,
				12795563,
				2
				);
		useMenuString++;
		
		menuString[useMenuString].setString(
				this,
				gWeaponList.name[weaponNumber],
				28,
				16777215,
				menuVariableImage[_windowNumber].drawX + (164 / 2),
				menuVariableImage[_windowNumber].drawY + (132 / 2),
				0,
				false,
				0,
				0
				);
		useMenuString++;
		
		menuString[useMenuString].setString(
				this,
				gWeaponList.flavorText[weaponNumber],
				20,
				16777215,
				menuVariableImage[_windowNumber].drawX + (90 / 2),
				menuVariableImage[_windowNumber].drawY + (230 / 2),
				0,
				false,
				0,
				0
				);
		menuString[useMenuString].setDownDraw(24, 32);
		useMenuString++;
		
		menuString[useMenuString].setString(
				this,
				gSkillList.name[skillNumber],
				28,
				16777215,
				menuVariableImage[_windowNumber].drawX + (164 / 2),
				menuVariableImage[_windowNumber].drawY + 269 - ((sysSaveData[4] == 1) ? 32 : 0),
				0,
				false,
				0,
				0
				);
		useMenuString++;
		
		exStr = "";
		switch(sysSaveData[4]) {
		case 0:
			// The cooldown counts 30 per second and the division truncates, so 915 shows as 30.
			exStr = "\u518d\u6b21\u4f7f\u7528\u7684\u51b7\u5374\u65f6\u95f4" + (gHajun.awakeCoolCountDefault / 30) + "\u79d2";
			break;
		
		case 1:
			exStr = "Wait time before reuse: " + (gHajun.awakeCoolCountDefault / 30) + " secs";
			break;
		}
		menuString[useMenuString].setString(
				this,
				exStr,
				20,
				16761092,
				menuVariableImage[_windowNumber].drawX + (90 / 2),
				menuVariableImage[_windowNumber].drawY + (636 / 2) - ((sysSaveData[4] == 1) ? 32 : 0),
				0,
				false,
				0,
				0
				);
		useMenuString++;
		
		menuString[useMenuString].setString(
				this,
				gSkillList.flavorText[skillNumber],
				20,
				16777215,
				menuVariableImage[_windowNumber].drawX + (90 / 2),
				menuVariableImage[_windowNumber].drawY + (636 / 2) + 32 - ((sysSaveData[4] == 1) ? 32 : 0),
				0,
				false,
				0,
				0
				);
		// In English the skill flavor also gets setDownDraw, and the skill rows above it move up
		// 32 px.
		if(sysSaveData[4] == 1){
			menuString[useMenuString].setDownDraw(24, 32);
		}
		useMenuString++;
		
		menuString[useMenuString].setString(
				this,
				gSkillList.effectText[skillNumber],
				20,
				16777215,
				menuVariableImage[_windowNumber].drawX + (90 / 2),
				menuVariableImage[_windowNumber].drawY + (636 / 2) + 64,
				0,
				false,
				0,
				0
				);
		menuString[useMenuString].setDownDraw(24, 32);
		useMenuString++;
	}
	
	/**
	 * _weaponNumber is a list index, not an id, so the attack line maps it back through
	 * gWeaponList.id. _imageNumber and _stringNumber point at the first entry and string the init
	 * methods added.
	 */
	private void setWeaponDetailWindow(int _weaponNumber, int _imageNumber, int _stringNumber) {
		int weaponId = gWeaponList.iconID[_weaponNumber];
		int weaponLevel = saveDataWeapon[_weaponNumber][1];
		String exStr = "";
		
		menuImageKind[_imageNumber + 1] = (short) (44 + weaponId / 16);
		menuImageSrcX[_imageNumber + 1] = (short) ((weaponId % 4) * 64);
		menuImageSrcY[_imageNumber + 1] = (short) (((weaponId % 16) / 4) * 64);
		
		// At level 0 this shows the bare name, while initWeaponDetailWindowString always appends "
		// +" and the level.
		if(weaponLevel > 0) {
			menuString[_stringNumber + 1].changeString(this, gWeaponList.name[_weaponNumber] + " +" + weaponLevel);
		}else{
			menuString[_stringNumber + 1].changeString(this, gWeaponList.name[_weaponNumber]);
		}
		
		switch(sysSaveData[4]) {
		case 0:
			exStr = "\u653b\u51fb\u529b ";
			break;
		
		case 1:
			exStr = "Attack Strength ";
			break;
		}
		menuString[_stringNumber + 2].changeString(this, exStr + gWeaponList.getWeaponAttackLevelUp(gWeaponList.id[_weaponNumber], weaponLevel));
		
		menuString[_stringNumber + 3].changeString(this, gWeaponList.effectText[_weaponNumber]);
		menuString[_stringNumber + 4].changeString(this, gWeaponList.flavorText[_weaponNumber]);
	}
	
	private void setMagicDetailWindow(int _weaponNumber, int _imageNumber, int _stringNumber) {
		int weaponId = gWeaponList.iconID[_weaponNumber];
		int skillNumber;
		int iconImage;
		String exStr = "";
		
		menuImageKind[_imageNumber + 1] = (short) (44 + weaponId / 16);
		menuImageSrcX[_imageNumber + 1] = (short) ((weaponId % 4) * 64);
		menuImageSrcY[_imageNumber + 1] = (short) (((weaponId % 16) / 4) * 64);
		
		skillNumber = gSkillList.getIndex(gWeaponList.skillId[_weaponNumber][0]);
		weaponId = gSkillList.iconID[skillNumber];
		// the hundreds of a skill icon id pick the image sheet pair, the rest the cell on it
		iconImage = weaponId / 100;
		weaponId -= iconImage * 100;
		menuImageKind[_imageNumber + 3] = (short) (34 + (iconImage << 1) + weaponId / 64);
		menuImageSrcX[_imageNumber + 3] = (short) ((weaponId % 8) * 64);
		menuImageSrcY[_imageNumber + 3] = (short) (((weaponId % 64) / 8) * 64);
		
		menuString[_stringNumber + 1].changeString(this, gWeaponList.name[_weaponNumber]);
		
		menuString[_stringNumber + 2].changeString(this, gWeaponList.flavorText[_weaponNumber]);
		
		menuString[_stringNumber + 3].changeString(this, gSkillList.name[skillNumber]);
		
		switch(sysSaveData[4]) {
		case 0:
			exStr = "\u518d\u6b21\u4f7f\u7528\u7684\u51b7\u5374\u65f6\u95f4" + (gHajun.awakeCoolCountDefault / 30) + "\u79d2";
			break;
		
		case 1:
			exStr = "Wait time before reuse: " + (gHajun.awakeCoolCountDefault / 30) + " secs";
			break;
		}
		menuString[_stringNumber + 4].changeString(this, exStr);
		
		menuString[_stringNumber + 5].changeString(this, gSkillList.flavorText[skillNumber]);
		
		menuString[_stringNumber + 6].changeString(this, gSkillList.effectText[skillNumber]);
	}
	
	public void onMessageWindow() {
		messageWindowFlag = true;
	}
	
	public void offMessageWindow() {
		messageWindowFlag = false;
	}
	
	public void setSystemMessage(boolean _eventFlag) {
		String exStr = "";
		
		if(!_eventFlag) {
			menuSystemMessageRunFlag = false;
			menuSystemMessageRunIndex = -1;
			// show the first menu system message whose event flag is set, none set means nothing to show
			for(int i = 0;i < 4;i++) {
				if(gEvt.checkFlag(menuSystemMessageFlag[i][0])) {
					exStr = menuSystemMessageString[i];
					menuSystemMessageRunFlag = true;
					menuSystemMessageRunIndex = (short) i;
					break;
				}else if(i == 3) {
					return;
				}
			}
		}else{
			exStr = gEvt.readEventString();
		}
		
		systemMessageRow = setRMessage(exStr, systemMessageString);
		systemMessageWidth = 0;
		// The window width follows the widest row at text size 28.
		for(int i = 0 ; i < systemMessageRow ; i++){
			if(systemMessageWidth < g.stringWidth(systemMessageString[i], 28)){
				systemMessageWidth = (short) g.stringWidth(systemMessageString[i], 28);
			}
		}
		// Moves the text up to centre the block. For 1 to 5 rows the offsets are 0, -19, -33, -52
		// and -66.
		systemMessageDrawY = 0;
		systemMessageDrawY = (short) (systemMessageDrawY - (short)((systemMessageRow % 2 == 0) ? 19 : 0));
		if(systemMessageRow > 2){
			systemMessageDrawY = (short) (systemMessageDrawY - (((systemMessageRow - 1) / 2) * 33));
		}
		
		systemMessageTimer = 0;
		systemMessageState = true;
		// The window adds 40 px on each axis. For example, 3 rows of width 200 give 240 x 139.
		systemMessageWindowImage.changeData(this, 0, 0, 3, (short) (systemMessageWidth + 40 ), (short) (systemMessageRow * 33 + 40));
	}
	
	private HpLib_Image[] menuImage;
	private GVariableImage[] menuVariableImage;
	
	private short[] menuImageKind;
	private short[] menuImageSrcX;
	private short[] menuImageSrcY;
	
	private short[] saveDataHajun;
	private byte[][] saveDataWeapon;
	private short[][] saveDataGrimoire;
	
	private short[][] menuSystemMessageFlag;
	private String[] menuSystemMessageString;
	private boolean menuSystemMessageRunFlag;
	private short menuSystemMessageRunIndex;
	
	/**
	 * Hit points come from the capped physical value together with the stored level in column 1.
	 */
	private int getGrimoireHitPoint(int _count) {
		int calcValue = 0;
		calcValue = getGrimoirePhysical(_count);
		return gServa.getHitPoint(calcValue, saveDataGrimoire[_count][1]);
	}
	
	/**
	 * Works like the stored-level version, but uses the given level and bonus instead of the saved
	 * ones.
	 */
	private int getGrimoireLevelUpHitPoint(int _count, int _level, int _up) {
		int calcValue = 0;
		calcValue = getGrimoireLevelUpPhysical(_count, _level, _up);
		return gServa.getHitPoint(calcValue, _level);
	}
	
	/**
	 * Columns 3 to 6 of a grimoire row add bonuses to physical, stamina, attack and guard. Column
	 * 1 is the level passed to the growth table.
	 */
	private int getGrimoirePhysical(int _count) {
		int calcValue = 0;
		calcValue = gGrowList.getGrowStatus((byte) 1, gMosList.growPhysical[_count], saveDataGrimoire[_count][1], (byte) 0);
		calcValue += saveDataGrimoire[_count][3];
		// The bonus is added before the 9999 cap, so the cap also bounds boosted stats.
		return (calcValue > 9999) ? 9999 : calcValue;
	}
	
	private int getGrimoireLevelUpPhysical(int _count, int _level, int _up) {
		int calcValue = 0;
		calcValue = gGrowList.getGrowStatus((byte) 1, gMosList.growPhysical[_count], (short)_level, (byte) 0);
		calcValue += _up;
		return (calcValue > 9999) ? 9999 : calcValue;
	}
	
	private int getGrimoireStamina(int _count) {
		// Stamina starts from a base of 100 before growth and bonus. For example, growth 50 and
		// bonus 20 give 170.
		int calcValue = 100;
		calcValue += gGrowList.getGrowStatus((byte) 1, gMosList.growMagic[_count], saveDataGrimoire[_count][1], (byte) 1);
		calcValue += saveDataGrimoire[_count][4];
		return (calcValue > 9999) ? 9999 : calcValue;
	}
	
	private int getGrimoireLevelUpStamina(int _count, int _level, int _up) {
		int calcValue = 100;
		calcValue += gGrowList.getGrowStatus((byte) 1, gMosList.growMagic[_count], (short)_level, (byte) 1);
		calcValue += _up;
		return (calcValue > 9999) ? 9999 : calcValue;
	}
	
	private int getGrimoireAttack(int _count) {
		int calcValue = 0;
		calcValue = gGrowList.getGrowStatus((byte) 1, gMosList.growAttack[_count], saveDataGrimoire[_count][1], (byte) 2);
		calcValue += saveDataGrimoire[_count][5];
		return (calcValue > 9999) ? 9999 : calcValue;
	}
	
	private int getGrimoireLevelUpAttack(int _count, int _level, int _up) {
		int calcValue = 0;
		calcValue = gGrowList.getGrowStatus((byte) 1, gMosList.growAttack[_count], (short)_level, (byte) 2);
		calcValue += _up;
		return (calcValue > 9999) ? 9999 : calcValue;
	}
	
	private int getGrimoireGuard(int _count) {
		int calcValue = 0;
		calcValue = gGrowList.getGrowStatus((byte) 1, gMosList.growGuard[_count], saveDataGrimoire[_count][1], (byte) 3);
		calcValue += saveDataGrimoire[_count][6];
		return (calcValue > 9999) ? 9999 : calcValue;
	}
	
	private int getGrimoireLevelUpGuard(int _count, int _level, int _up) {
		int calcValue = 0;
		calcValue = gGrowList.getGrowStatus((byte) 1, gMosList.growGuard[_count], (short)_level, (byte) 3);
		calcValue += _up;
		return (calcValue > 9999) ? 9999 : calcValue;
	}
	
	public GWeaponList gWeaponList;
	public GSkillList gSkillList;
	public GServant gServa;
	private GGrowList gGrowList;
	public GMonsterList gMosList;
	
	private String[] systemMessageString;
}
