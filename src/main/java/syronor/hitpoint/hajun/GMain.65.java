package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {

	public HpLib_GSystem gSys;
	public HpLib_Graphics g;

	//graphic
	public HpLib_Image[] sysImage;

	//system
	public int[] sysSaveData;

	//menu
	private HpLib_Image[] menuImage;

	private GVariableImage[] menuVariableImage;
	private short[] menuImageX;
	private GButton[] menuButton;

	//list
	private GList[] menuList;
	private byte[] menuListImageKind;

	//other class
	private GMaterialList gMaterialList;
	public GWeaponList gWeaponList;


	private void gameMenuBuildRunInit() {}


	private void gameMenuBuildRunMain() {}


	private void gameMenuWeaponBuildListRunInit(int _kind) {}


	private void gameMenuWeaponBuildListRunMain() {}


	/**
	 * Colors each weapon row in the five sublists of menuList[2]: white when it can be made, grey
	 * otherwise.
	 */
	private void changeCreateListStringColor() {
		for (int i = 0; i < 5; i++) {
			int m_listLength = menuList[2].otherList[i].getListLength();
			for (int j = 0; j < m_listLength; j++) {
				int m_weaponIndex = menuList[2].otherList[i].getListItemID(j);

				boolean m_createFlag = true;

				// A prevId of -1 means the weapon has no prerequisite. Otherwise the prerequisite
				// weapon's saveDataWeapon[..][0] must be exactly 1.
				if (gWeaponList.prevId[m_weaponIndex] != -1) {
					int m_weaponPrevIndex = gWeaponList.getIndex(gWeaponList.prevId[m_weaponIndex]);

					if (saveDataWeapon[m_weaponPrevIndex][0] != 1) {
						m_createFlag = false;
					}
				}

				if (m_createFlag == true) {
					for (int k = 0; k < 4; k++) {
						// Up to four material slots, where -1 marks an unused slot. One material
						// in short supply is enough to grey the row, so the loop stops there.
						if (gWeaponList.materialId[m_weaponIndex][k] != -1) {
							int m_materialIndex = gMaterialList.getIndex(gWeaponList.materialId[m_weaponIndex][k]);

							if (gWeaponList.materialLength[m_weaponIndex][k] > saveDataMaterial[m_materialIndex][1]) {
								m_createFlag = false;
								break;
							}
						}
					}
				}

				if (m_createFlag == true) {
					menuList[2].otherList[i].changeListLinkStringColor((byte) 3, j, 0, 0, 0x00FFFFFF);
				} else {
					menuList[2].otherList[i].changeListLinkStringColor((byte) 3, j, 0, 0, 0x00A2A1A4);
				}
			}
		}
	}


	private short[] saveDataHajun;
	private byte[][] saveDataWeapon;
	private byte[][] saveDataMaterial;


	private void gameMenuSetBulidList(int _index) {
		int m_listLength = 0;

		// Only owned weapons (nonzero flag) with type below 4 are listed. The three row loops
		// below repeat this filter, so row i names the same weapon k each time.
		for (int i = 0; i < 49; i++) {
			if (saveDataWeapon[i][0] != 0) {
				if (gWeaponList.type[i] < 4)
					m_listLength++;
			}
		}

		menuList[_index].setList(this, gSys, menuVariableImage[15].drawX + 15, menuVariableImage[15].drawY + 45, m_listLength, 1, 0, 95, 6, 0, 4, 1, 0, 2, menuVariableImage[15].drawX, 0, g.screenWidth, g.screenHeight, menuVariableImage[15].drawX, menuVariableImage[15].drawY + 30, menuVariableImage[15].imageWidthSize, menuVariableImage[15].imageHeightSize - 60, (byte) 1, 0, (byte) 0, false, 0, 0);

		menuListImageKind[_index] = 0;

		menuList[_index].setListSetUpLayer(0, (byte) 5, 0, 0, 0);
		menuList[_index].setListSetUpLayer(1, (byte) 0, 0, 20, 10);
		menuList[_index].setListSetUpLayer(2, (byte) 0, 1, 20, 10);
		menuList[_index].setListSetUpLayer(3, (byte) 0, 2, 20, 10);
		menuList[_index].setListSetUpLayer(4, (byte) 0, 3, 100, 46);
		menuList[_index].setListSetUpLayer(5, (byte) 2, 0, 135, 13);
		menuList[_index].setListSetUpLayer(6, (byte) 2, 1, 187 - g.screenWidth, 45);
		menuList[_index].setListSetUpLayer(7, (byte) 2, 2, 200, 45);
		menuList[_index].setListSetUpLayer(8, (byte) 2, 3, 65, 2);
		menuList[_index].setListSetUpLayer(9, (byte) 3, 0, 432, 5);
		menuList[_index].setListSetUpLayer(10, (byte) 0, 4, 14, 7);
		menuList[_index].setListSetUpLayer(11, (byte) 0, 5, 97, 9);

		menuList[_index].setListSetUpLayer(12, (byte) 5, 1, 0, 0);

		menuList[_index].setListSetUpImageLayer(0, 0, 0, 0, sysImage[7].width, sysImage[7].height, sysImage[7].width, sysImage[7].height);
		menuList[_index].setListSetUpImageLayer(2, 0, 0, 0, sysImage[8].width, sysImage[8].height, sysImage[8].width, sysImage[8].height);
		menuList[_index].setListSetUpImageLayer(3, 0, 0, 0, menuImage[149].width, menuImage[149].height, menuImage[149].width, menuImage[149].height);
		menuList[_index].setListSetUpImageLayer(5, 0, 0, 0, menuImage[25].width, menuImage[25].height, menuImage[25].width, menuImage[25].height);

		menuList[_index].setListSetUpImageNumber(0, 263);
		menuList[_index].setListSetUpImageNumber(2, 264);
		menuList[_index].setListSetUpImageNumber(3, 149);

		menuList[_index].setListSetUpStringLayer(0, 24, 0x00FFFFFF, 0, false, 0, 0);
		menuList[_index].setListSetUpStringLayer(1, 24, 0x00FFFFFF, 4, false, 0, 0);
		menuList[_index].setListSetUpStringLayer(2, 24, 0x00FFFFFF, 0, false, 0, 0);
		menuList[_index].setListSetUpStringLayer(3, 24, 0x00FFFFFF, 0, true, 0, 1);

		menuList[_index].setListSetUpButtonLayer(0, 0, (byte) 2, 0, 0, 0, 0, false);
		menuList[_index].setListSetUpButtonImageNumber(0, 150 + sysSaveData[4]);
		// sysSaveData[4] offsets both the button image and the width subtracted here, which keeps
		// the two variants paired.
		menuList[_index].setListSetUpButtonRectLayer(0, menuImage[146].width - menuImage[136 + sysSaveData[4]].width, menuImage[146].height, 0, 0, 0, 0, (byte) 1, 0, 0, 0, 0, false, true);
		menuList[_index].setListSetUpButtonRectLayer(1, menuImage[146].width, menuImage[146].height, 0, 0, 0, 0, (byte) 2, 0, 0, 0, 0, false, true);

		// counts the equipped weapons found so far; selects the next equip slot from saveDataHajun[6]
		int m_equipCount = 0;
		for (int i = 0, j = 0; i < m_listLength; i++) {
			// The counter advances only on a match. saveDataHajun from index 6 must therefore hold
			// the equipped ids in ascending weapon index order, or later equipped weapons go
			// unmarked.
			int m_equipIndex = gWeaponList.getIndex(saveDataHajun[6 + m_equipCount]);

			// j resumes just past the last matched weapon, so each row takes the next listed one.
			for (int k = j; k < 49; k++) {
				if (saveDataWeapon[k][0] != 0 && gWeaponList.type[k] < 4) {
					j = k + 1;

					int m_iconID = gWeaponList.iconID[k] - 0;
					// Icons sit in 64-pixel cells, four per row and sixteen per sheet. For
					// example, iconID 21 gives x 64, y 64 on sheet 44 + 1 = 45.
					menuList[_index].setListSetUpImageLayer(1, i, 0, (m_iconID % 4) * 64, ((m_iconID % 16) / 4) * 64, sysImage[7].width, sysImage[7].height, sysImage[7].width, sysImage[7].height);
					menuList[_index].setListSetUpImageNumber(1, i, 44 + (m_iconID / 16));

					if (k == m_equipIndex) {
						// Equipped rows show menuImage[145]. Other rows get a zero-size rectangle,
						// so the image number set below draws nothing for them.
						menuList[_index].setListSetUpImageLayer(4, i, 0, 0, 0, menuImage[145].width, menuImage[145].height, menuImage[145].width, menuImage[145].height);

						m_equipCount++;
					} else {
						menuList[_index].setListSetUpImageLayer(4, i, 0, 0, 0, 0, 0, 0, 0);
					}


					menuList[_index].setListSetUpImageNumber(4, i, 145);
					menuList[_index].setListSetUpImageNumber(5, i, 25 + gWeaponList.type[k]);

					menuList[_index].setListSetUpStringText(0, i, gWeaponList.name[k]);

					int m_weaponLevel = saveDataWeapon[k][1];
					if (m_weaponLevel > 0) {
						menuList[_index].setListSetUpStringText(3, i, "+" + m_weaponLevel);
					} else {
						// Empty text keeps a level 0 row from showing a "+".
						menuList[_index].setListSetUpStringText(3, i, "");
					}

					int m_weaponAttackLevelUp = gWeaponList.getWeaponAttackLevelUp(gWeaponList.id[k], m_weaponLevel);
					menuList[_index].setListSetUpStringText(1, i, String.valueOf(m_weaponAttackLevelUp));

					menuList[_index].setListSetUpStringText(2, i, gWeaponList.effectText[k]);

					break;
				}
			}
		}

		// Row layers are all configured above this call; data entries and link images are attached
		// after it.
		menuList[_index].setListSetUp(this);

		for (int i = 0, j = 0; i < m_listLength; i++) {
			for (int k = j; k < 49; k++) {
				if (saveDataWeapon[k][0] != 0 && gWeaponList.type[k] < 4) {
					j = k + 1;

					menuList[_index].entryListData(i, k, false);
					break;
				}
			}
		}

		menuList[_index].setListHoldButton((byte) 5, 0, 30, 0);

		// This repeats the equip walk above: link image 147 marks equipped rows and 146 the rest,
		// so it needs the same ordering of saveDataHajun.
		m_equipCount = 0;
		for (int i = 0, j = 0; i < m_listLength; i++) {
			int m_equipIndex = gWeaponList.getIndex(saveDataHajun[6 + m_equipCount]);

			for (int k = j; k < 49; k++) {
				if (saveDataWeapon[k][0] != 0 && gWeaponList.type[k] < 4) {
					j = k + 1;

					if (k == m_equipIndex) {
						menuList[_index].setListLinkImage((byte) 5, i, 0, 0, menuImage[147], 147, 0, 0, menuImage[147].width, menuImage[147].height, 0, 0, menuImage[147].width, menuImage[147].height, 0);

						m_equipCount++;
					} else {
						menuList[_index].setListLinkImage((byte) 5, i, 0, 0, menuImage[146], 146, 0, 0, menuImage[146].width, menuImage[146].height, 0, 0, menuImage[146].width, menuImage[146].height, 0);
					}

					break;
				}
			}
		}


		// The x term centres the button on the panel, measured from screen centre: drawX plus half
		// the panel width minus half the screen width.
		menuList[_index].setScrollButtonPrev(this, menuImage[15], 15, menuVariableImage[15].drawX + (menuVariableImage[15].imageWidthSize >> 1) - (g.screenWidth >> 1), menuVariableImage[15].drawY + 30 - 40, 0x00000080 | 0x00000001, (byte) 1, 0, 0, 0, 0, true, gSys);
		menuList[_index].scrollButtonPrev.setHoldButton(0, 0);

		menuList[_index].setScrollButtonNext(this, menuImage[15], 15, menuVariableImage[15].drawX + (menuVariableImage[15].imageWidthSize >> 1) - (g.screenWidth >> 1), menuVariableImage[15].drawY + menuVariableImage[15].imageHeightSize - 30 - 30, 0x00000000 | 0x00000001, (byte) 1, 0, 0, 0, 0, true, gSys);
		menuList[_index].scrollButtonNext.setHoldButton(0, 0);

		menuList[_index].setScrollBarImage(this, sysImage[41], 297, sysImage[42], 298, menuVariableImage[15].drawX + menuVariableImage[15].imageWidthSize - 20, menuVariableImage[15].drawY + (menuVariableImage[15].imageHeightSize >> 1) - (g.screenHeight >> 1), 0x00000002, sysImage[42].width, 350, 60);
		menuList[_index].setListScrollImage((byte) 1, 1);
		menuList[_index].setListScrollVariableImageData(0, this, menuImage[160], 160, 0, 0, 0, 3, 3, 547, 104, -12, -12, (byte) 0);
		menuList[_index].moveListScrollImage((byte) 1, 0, 0);
	}


	/**
	 * Aligns a tab button and its image to a panel's left edge: 85 pixels left for light type 0,
	 * 70 for type 1. Any other type keeps the old drawX, but the label is still placed 20 pixels
	 * right of it.
	 */
	private void setListTabButtonX(int _buttonIndex, int _imageIndex, int _baseIndex) {
		if (menuButton[_buttonIndex].getLightType() == 0) {
			menuButton[_buttonIndex].drawX = (short) (menuVariableImage[_baseIndex].drawX - 85);
			menuImageX[_imageIndex] = (short) (menuVariableImage[_baseIndex].drawX - 85);
		} else if (menuButton[_buttonIndex].getLightType() == 1) {
			menuButton[_buttonIndex].drawX = (short) (menuVariableImage[_baseIndex].drawX - 70);
			menuImageX[_imageIndex] = (short) (menuVariableImage[_baseIndex].drawX - 70);
		}

		menuButton[_buttonIndex].linkString[0].drawX = (short) (menuButton[_buttonIndex].drawX + 20);
	}

}
