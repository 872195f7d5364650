package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements
	HpLib_Header,
	GPremiumAppHeader
{
	/**
	 * 描画システム.
	 */
	public HpLib_Graphics g;

	/**
	 * ゲームシステム.
	 */
	public HpLib_GSystem gSys;

	/**
	 * システムで標準で使用する画像.
	 */
	public HpLib_Image[] sysImage;

	public GMonsterList gMosList;

	/**
	 * メニュー共有画像.
	 */
	private HpLib_Image[] menuImage;
	private HpLib_Image[] monsIconImage;

	private byte useMenuVariableImage;
	private GVariableImage[] menuVariableImage;
	private byte useMenuList;
	private GList[] menuList;
	private byte useMenuButton;
	private GButton[] menuButton;

	private byte menuSceneKind;
	private boolean menuInitFlag;

	private short menuServantImageKind;
	private short[] saveDataHajun;
	private short[][] saveDataGrimoire;
	public byte d_monsterStatusPrev;
	private byte d_monsterStatusPrevElement;
	private short monsterIndex;
	private short[] menuImageX;

	private byte[] menuListImageKind;
	private short[] menuGrimoireImageKind;
	private HpLib_Image[] menuCommonImage;
	private HpLib_Image[] menuGrimoireImage;

	/**
	 * モンスター一覧画面の初期化.
	 */
	private void gameMenuMonsterListRunInit()
	{
		int i, j;

		initMenuArrayCount();

		// 背景の作成.
		menuVariableImage[useMenuVariableImage].setImage(
			this,
			sysImage[45],
			301, 40,
			0,
			3,
			(byte)3,
			(byte)3,
			(short)850,
			(short)560,
			(byte)0
		);
		useMenuVariableImage++;

		// 左右の画像を配置.
		setMenuImageData(
			0x801 + 0,
			0 - (g.screenWidth >> 1), 0,
			0, 0,
			menuGrimoireImage[1].width, menuGrimoireImage[1].height,
			(short)(menuGrimoireImage[1].width * 1.25f), (short)(menuGrimoireImage[1].height * 1.25f),
			6
		);

		// Five tab frames, 65 px apart, at the same positions as the type buttons below.
		for (i = 0; i < 5; i++)
		{
			setMenuImageData(
				0 + 123,
				menuVariableImage[0].drawX - 85,
				menuVariableImage[0].drawY + 65 * i,
				0, 0,
				menuImage[123].width, menuImage[123].height,
				menuImage[123].width, menuImage[123].height,
				0
			);
		}
		setMenuImageData(
			0x801 + 0,
			(g.screenWidth >> 1) - 1, 0,
			0, 0,
			menuGrimoireImage[1].width, menuGrimoireImage[1].height,
			(short)(menuGrimoireImage[1].width * 1.25f), (short)(menuGrimoireImage[1].height * 1.25f),
			66
		);

		// 戻るボタンを配置.
		menuButton[useMenuButton].setButton(
			this,
			sysImage[16],
			272,
			5, -5,
			8,
			(byte)2,
			0, 0, 0, 0, true
		);
		menuButton[useMenuButton].setSE(1);
		useMenuButton++;

		// 種類ボタンを作成.
		for (i = 0; i < 5; i++)
		{
			menuButton[useMenuButton].setButton(
				this,
				menuImage[120],
				120,
				menuVariableImage[0].drawX - 85, menuVariableImage[0].drawY + 65 * i,
				0,
				(byte)2,
				0, 0, 0, 0, false
			);
			// The fifth type takes its label from the grimoire images instead of menuImage.
			if (i < 4)
			{
				menuButton[useMenuButton].setLinkImage(
					0,
					menuImage[115 + i], 115 + i, 0, 0,
					menuImage[115 + i].width, menuImage[115 + i].height,
					0, 0,
					menuImage[115 + i].width, menuImage[115 + i].height,
					0
				);
			}
			else
			{
				menuButton[useMenuButton].setLinkImage(
					0,
					menuGrimoireImage[15], 0x800 | 15, 0, 0,
					menuGrimoireImage[15].width, menuGrimoireImage[15].height,
					0, 0,
					menuGrimoireImage[15].width, menuGrimoireImage[15].height,
					0
				);
			}
			// Light type 1 marks an unselected tab; the type remembered in
			// d_monsterStatusPrevElement stays lit.
			if (i != d_monsterStatusPrevElement)
			{
				menuButton[useMenuButton].setLigtType((byte)1);
			}
			menuButton[useMenuButton].setSE(0);
			useMenuButton++;
		}

		for (i = 0; i < 5; i++)
		{
			// モンスターの数を数える.
			int monsMax = 0;
			// Only occupied slots (first value not zero) are counted, so monsMax is the number of
			// owned monsters of type i among the 129 slots.
			for (j = 0; j < 129; j++)
			{
				if (saveDataGrimoire[j][0] == 0)
				{
					continue;
				}
				if (i == gMosList.grimoireType[j])
				{
					monsMax++;
				}
			}

			// リストを作成.
			menuList[useMenuList].setList(
				this,
				gSys,
				menuVariableImage[0].drawX + 30, menuVariableImage[0].drawY + 30,
				monsMax,
				5,
				160, 175,
				0, 0,
				0, 0, 0,
				1,
				menuVariableImage[0].drawX, 0, g.screenWidth, g.screenHeight, 0,
				menuVariableImage[0].drawY + 20, g.screenWidth, menuVariableImage[0].imageHeightSize - 40,
				(byte)1,
				-20,
				(byte)0,
				false,
				0, 0
			);
			menuListImageKind[useMenuList] = 0;

			menuList[useMenuList].setListSetUpLayer(0, (byte)5, 0, 0, 0);
			menuList[useMenuList].setListSetUpButtonRectLayer(0, 130, 130, 0, 0, 0, 0, (byte)2, 0, 0, 0, 0, false, false);
			menuList[useMenuList].setListSetUp(this);

			int listIndex = 0;
			for (j = 0; j < monsMax; j++)
			{
				// listIndex resumes after the last match, so each owned slot of type i goes into
				// exactly one entry, in slot order.
				for (int k = listIndex; k < 129; k++)
				{
					if (saveDataGrimoire[k][0] == 0)
					{
						continue;
					}
					if (i == gMosList.grimoireType[k])
					{
						// The entry's item ID is the slot k; the main loop reads it back as
						// monsterIndex.
						menuList[useMenuList].entryListData(j, k, false);
						listIndex = k + 1;
						break;
					}
				}
			}

			menuList[useMenuList].setScrollBarImage(
				this,
				sysImage[41],
				297,
				sysImage[42],
				298,
				menuVariableImage[0].drawX + menuVariableImage[0].imageWidthSize - 20,
				menuVariableImage[0].drawY + 80,
				0,
				sysImage[42].width,
				400,
				60
			);

			// リスト共通の画像を設定.
			menuList[useMenuList].setListLinkImage(
				(byte)5,
				0, 0,
				sysImage[7], 263, 0, 0,
				sysImage[7].width, sysImage[7].height,
				0, 0,
				130, 130,
				0
			);

			// リストのアイテムを決定.
			listIndex = 0;
			// This pass must walk the slots in the same order as the entry pass above, so the
			// images and level of entry j belong to the same slot.
			for (j = 0; j < monsMax; j++)
			{
				for (int k = listIndex; k < 129; k++)
				{
					if (saveDataGrimoire[k][0] == 0)
					{
						continue;
					}
					if (i != gMosList.grimoireType[k])
					{
						continue;
					}

					// 画像.
					menuList[useMenuList].setListLinkImage(
						(byte)5,
						j, 0,
						1, monsIconImage[k], 0x300 | k, 0, 0,
						monsIconImage[k].width, monsIconImage[k].height,
						0, 0,
						130, 130,
						0
					);

					// 属性.
					menuList[useMenuList].setListLinkImage(
						(byte)5,
						j, 0,
						3, menuCommonImage[gMosList.elementType[k] + 1], 0x400 | (gMosList.elementType[k] + 1), 0, 0,
						menuCommonImage[gMosList.elementType[k] + 1].width, menuCommonImage[gMosList.elementType[k] + 1].height,
						6, 5,
						menuCommonImage[gMosList.elementType[k] + 1].width, menuCommonImage[gMosList.elementType[k] + 1].height,
						0
					);

					// Level.
					menuList[useMenuList].setListLinkString(
						(byte)5,
						j, 0,
						0, this, "Lv " + (int)saveDataGrimoire[k][1],
						20, 0xffffff,
						65 - (g.screenWidth >> 1), 127 - g.screenHeight,
						9, true, 0, 1
					);
					listIndex = k + 1;
					break;
				}
			}

			// リスト共通の画像を設定.
			menuList[useMenuList].setListLinkImage(
				(byte)5,
				0, 2,
				sysImage[8], 264, 0, 0,
				sysImage[8].width, sysImage[8].height,
				0, 0,
				130, 130,
				0
			);

			menuList[useMenuList].setSE((byte)5, 0, 0);
			useMenuList++;
		}

		setMenuLayer(0, 0);
		setMenuLayer(0, 6);
		for (i = 0; i < 5; i++)
		{
			setMenuLayer(1, i + 1);
			setMenuLayer(0, i + 1);
		}
		setMenuLayer(2, 0);
		for (i = 0; i < 5; i++)
		{
			setMenuLayer(5, i);
		}
		setMenuLayer(1, 0);
		// menuList[i] and menuButton[i + 1] must be the five lists and type buttons created above,
		// in order, with the back button at index 0.
		for (i = 0; i < 5; i++)
		{
			if (i == d_monsterStatusPrevElement)
			{
				continue;
			}
			// Only the list of the remembered type stays active; the other four are disabled.
			menuList[i].disable();
		}

		// Unselected tabs sit 15 px further right (drawX - 70 against - 85), and their frame
		// images move with them.
		for (i = 0; i < 5; i++)
		{
			// 選択されていないボタンは右にずらす.
			if (menuButton[i + 1].getLightType() == 1)
			{
				menuButton[i + 1].drawX = (short)(menuVariableImage[0].drawX - 70);
				menuImageX[i + 1] = (short)(menuVariableImage[0].drawX - 70);
			}
		}
	}

	/**
	 * モンスター一覧画面の更新.
	 */
	private void gameMenuMonsterListRunMain()
	{
		int i;
		boolean bTouchFlag;

		/*******************************************************************************
		 * リスト処理.
		 *******************************************************************************/
		for (i = 0; i < useMenuList; i++)
		{
			int key = menuList[i].run(this, true);
			// Any negative key means nothing was chosen this frame.
			if (key == -1 || key == -2 || key < 0)
			{
				continue;
			}

			// Only the low 12 bits hold the row, e.g. 0x1003 gives row 3.
			key &= 0xfff;
			monsterIndex = (short)menuList[i].getListItemID(key);

			menuInitFlag = true;
			menuSceneKind = 11;
			d_monsterStatusPrev = 10;
			// Remembering the tab lets a later init reopen this list with the same type selected.
			d_monsterStatusPrevElement = (byte)i;
			menuServantImageKind = monsterIndex;
			// Returning here skips the button pass for this frame once a monster is chosen.
			return;
		}

		/*******************************************************************************
		 * ボタン処理.
		 *******************************************************************************/
		for (i = 0; i < useMenuButton; i++)
		{
			bTouchFlag = menuButton[i].run(this, true);
			// The back key counts as a press of button 0 only when it was not touched, and plays
			// the same sound as the button.
			if (i == 0 && bTouchFlag == false && PUSH_BACK())
			{
				bTouchFlag = true;
				playSE(1);
			}
			if (bTouchFlag)
			{
				switch (i)
				{
					// 戻る.
				case 0:
					menuInitFlag = true;
					menuSceneKind = 6;
					for (int j = 0; j < 5; j++)
					{
						// Slots 12 to 16 of saveDataHajun are converted into image kinds for the
						// screen being returned to.
						menuGrimoireImageKind[j] = gMosList.getIndex(saveDataHajun[12 + j]);
					}
					return;

					// 種類切り替え.
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					// Button i selects list i - 1; every other tab is dimmed and its list
					// disabled.
					for (int j = 0; j < 5; j++)
					{
						// ボタンとリストの状態を変更.
						if (i == j + 1)
						{
							menuButton[j + 1].setLigtType((byte)0);
							menuList[j].enable();
						}
						else
						{
							menuButton[j + 1].setLigtType((byte)1);
							menuList[j].disable();
						}
					}
					for (int j = 0; j < 5; j++)
					{
						int no = j + 1;
						if (menuButton[no].getLightType() == 0)
						{
							menuButton[no].drawX = (short)(menuVariableImage[0].drawX - 85);
							menuImageX[no] = (short)(menuVariableImage[0].drawX - 85);
						}
						else if (menuButton[no].getLightType() == 1)
						{
							menuButton[no].drawX = (short)(menuVariableImage[0].drawX - 70);
							menuImageX[no] = (short)(menuVariableImage[0].drawX - 70);
						}
					}
					// This leaves only the switch, so the remaining buttons still run this frame.
					break;
				}
			}
		}
	}

}
