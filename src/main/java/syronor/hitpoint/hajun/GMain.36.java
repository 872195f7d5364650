package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader
{
	public HpLib_GSystem gSys;

	public GWeaponList gWeaponList;
	public GEvent gEvt;

	private HpLib_Image[] menuImage;

	private GList[] menuList;

	public int[] sysSaveData;
	private byte[][] saveDataWeapon;
	private byte[] saveDataAchievement;
	private int[] saveDataAchievementData;

	private short[][] setAchievementData;
	private String[][] setAchievementString;
	private int[][] setAchievementDataLength;

	//アクティビティ
	public GActivity act;

	/**
	 * Reorders the list in three passes. State-1 items go first. Next come state-0 items with no
	 * link, or whose linked item is no longer 0. Then come state-2 items. Each group keeps
	 * ascending item ID. Index 0 has nothing above it, so each pass starts at 1.
	 */
	private void sortAchievementList(final int _listIndex)
	{
		int m_listLength = this.menuList[_listIndex].getListLength();

		int m_index;
		int m_itemID1;
		int m_itemID2;

		int m_tempIndex;

		for (int i=1; i<m_listLength; i++)
		{
			m_itemID1 = this.menuList[_listIndex].getListItemID(i);

			if (this.saveDataAchievement[m_itemID1] == 1)
			{
				m_index = i;
				m_tempIndex = i;

				for (int j=i-1; j>=0; j--)
				{
					m_itemID2 = this.menuList[_listIndex].getListItemID(j);

					if (this.saveDataAchievement[m_itemID2] != 1 || m_itemID2 >= m_itemID1)
					{
						// m_index follows the moving item as changeListData exchanges it with slot
						// j, so the next exchange uses its new position.
						this.menuList[_listIndex].changeListData(this.gSys, m_index, j);
						m_index--;
						continue;
					}
					break;
				}

				i = m_tempIndex;
			}
		}
		
		for (int i=1; i<m_listLength; i++)
		{
			m_itemID1 = this.menuList[_listIndex].getListItemID(i);

			if (this.saveDataAchievement[m_itemID1] != 1)
			{
				if (this.saveDataAchievement[m_itemID1] != 0)
				{
					continue;
				}

				if (this.setAchievementData[m_itemID1][1] != -1 && this.saveDataAchievement[this.setAchievementData[m_itemID1][1]] == 0)
				{
					continue;
				}

				m_index = i;
				m_tempIndex = i;

				for (int j=i-1; j>=0; j--)
				{
					m_itemID2 = this.menuList[_listIndex].getListItemID(j);

					if (this.saveDataAchievement[m_itemID2] != 1)
					{
						if (this.saveDataAchievement[m_itemID2] != 0)
						{
							this.menuList[_listIndex].changeListData(this.gSys, m_index, j);
							m_index--;
							continue;
						}
						else if (this.setAchievementData[m_itemID2][1] == -1)
						{
							if (m_itemID2 >= m_itemID1)
							{
								this.menuList[_listIndex].changeListData(this.gSys, m_index, j);
								m_index--;
								continue;
							}
							break;
						}
						else if (this.saveDataAchievement[this.setAchievementData[m_itemID2][1]] == 0)
						{
							this.menuList[_listIndex].changeListData(this.gSys, m_index, j);
							m_index--;
							continue;
						}
						else if (m_itemID2 >= m_itemID1)
						{
							this.menuList[_listIndex].changeListData(this.gSys, m_index, j);
							m_index--;
							continue;
						}
						break;
					}
					break;
				}

				i = m_tempIndex;
			}
		}

		for (int i=1; i<m_listLength; i++)
		{
			m_itemID1 = this.menuList[_listIndex].getListItemID(i);

			if (this.saveDataAchievement[m_itemID1] != 1)
			{
				if (this.saveDataAchievement[m_itemID1] == 0)
				{

					continue;
				}

				if (this.saveDataAchievement[m_itemID1] != 2)
				{
					continue;
				}
				m_index = i;

				m_tempIndex = i;

				for (int j=i-1; j>=0; j--)
				{
					m_itemID2 = this.menuList[_listIndex].getListItemID(j);

					// State-2 items never rise above achieved items or above state-0 items with no
					// link or an unlocked link.
					if (this.saveDataAchievement[m_itemID2] == 1)
					{
						break;
					}

					if (this.saveDataAchievement[m_itemID2] == 0)
					{
						if (this.setAchievementData[m_itemID2][1] == -1)
						{
							break;
						}
						if (this.saveDataAchievement[this.setAchievementData[m_itemID2][1]] != 0)
						{
							break;
						}
					}

					if (this.saveDataAchievement[m_itemID2] != 2 || m_itemID2 >= m_itemID1)
					{
						this.menuList[_listIndex].changeListData(this.gSys, m_index, j);
						m_index--;
						continue;
					}
					break;
				}

				i = m_tempIndex;
			}
		}
	}

	/**
	 * Gives every listed item linked to _selfID its setAchievementString pair. Items with link -1
	 * are skipped.
	 */
	private void checkAchievementListPromiseID(final int _listIndex, final int _selfID)
	{
		int m_listLength = this.menuList[_listIndex].getListLength();
		int m_itemID;

		for (int i=0; i<m_listLength; i++)
		{
			m_itemID = this.menuList[_listIndex].getListItemID(i);					
			if (this.setAchievementData[m_itemID][1] == -1)
			{
				continue;
			}

			if (this.setAchievementData[m_itemID][1] == _selfID)
			{
				this.menuList[_listIndex].changeListStr(i, 0, this, this.setAchievementString[m_itemID][0]);
				this.menuList[_listIndex].changeListStr(i, 1, this, this.setAchievementString[m_itemID][1]);
			}
		}
	}

	private void setAchievementListState(final int _listIndex, final int _index, float _rate)
	{
		int m_itemID;
		int m_rate;

		m_itemID = this.menuList[_listIndex].getListItemID(_index);

		switch (this.saveDataAchievement[m_itemID])
		{
			default:
			break;

			//未達成
			case 0:
			
			this.menuList[_listIndex].changeListImage(_index, 2, 83, 0, 0, 0, 0, 0, 0);
			this.menuList[_listIndex].changeListImage(_index, 3, 83, 0, 0, 0, 0, 0, 0);
			this.menuList[_listIndex].changeListImage(_index, 4, 84, 0, 0, 0, 0, 0, 0);
			this.menuList[_listIndex].changeListImage(_index, 5, 84, 0, 0, 0, 0, 0, 0);
			
			this.menuList[_listIndex].setButtonEnable(_index, 0, false);

			this.menuList[_listIndex].changeListImage(_index, 17, 9 + this.sysSaveData[4], 0, 0, 0, 0, 0, 0);
			// Source and drawn width both scale with the rate, so a 200 px image 1 at 0.25 draws
			// 50 px.
			this.menuList[_listIndex].changeListImage(_index, 7, 1, 0, 0, (int)(menuImage[1].width * _rate), menuImage[1].height, (int)(menuImage[1].width * _rate), menuImage[1].height);

			// Truncating, then adding one when the remainder is above 0.99999, absorbs float
			// error: 28.999998 would otherwise show 28, not 29.
			m_rate = (int)(_rate * 100);

			if ((_rate * 100) - m_rate > 0.99999)
			{
				m_rate++;
			}

			// The cap keeps the number to three digits, matching slots 14-16.
			if (m_rate > 100)
			{
				m_rate = 100;
			}

			// Clear all three digit slots first so a shorter number leaves no old digit, e.g. 5
			// after 100.
			for (int i=0; i<3; i++)
			{
				this.menuList[_listIndex].changeListImage(_index, 14 + i, 2, 0, 0, 0, 0, 0, 0);
			}

			int m_getDivW = String.valueOf(m_rate).length();

			// Digits go in ones first: slot 14 takes ones, 15 tens, 16 hundreds. Each glyph is 16
			// px wide at x = digit*16 in image 2, so 57 puts x=112 in slot 14 and x=80 in slot 15.
			for (int i=0; i<m_getDivW; i++)
			{
				this.menuList[_listIndex].changeListImage(_index, 14 + i, 2, (m_rate % 10) * 16, 0, 16, this.menuImage[2].height, 16, this.menuImage[2].height);
				m_rate /= 10;
			}

			this.menuList[_listIndex].changeListImage(_index, 8, 2, 0, 0, 0, 0, 0, 0);

			this.menuList[_listIndex].changeListImage(_index, 10, 2, 0, 0, 0, 0, 0, 0);
			this.menuList[_listIndex].changeListImage(_index, 11, 2, 0, 0, 0, 0, 0, 0);
			this.menuList[_listIndex].changeListImage(_index, 12, 2, 0, 0, 0, 0, 0, 0);
			this.menuList[_listIndex].changeListImage(_index, 13, 2, 0, 0, 0, 0, 0, 0);
			
			break;

			//達成済み
			case 1:

			this.menuList[_listIndex].changeListImage(_index, 0, 82, 0, 0, 0, 0, 0, 0);
			this.menuList[_listIndex].changeListImage(_index, 1, 82, 0, 0, 0, 0, 0, 0);
			
			this.menuList[_listIndex].changeListImage(_index, 2, 83, 0, 0, this.menuImage[83].width, this.menuImage[83].height, this.menuImage[83].width, this.menuImage[83].height);
			this.menuList[_listIndex].changeListImage(_index, 3, 83, 0, 0, this.menuImage[83].width, this.menuImage[83].height, this.menuImage[83].width, this.menuImage[83].height);
			this.menuList[_listIndex].changeListImage(_index, 4, 84, 0, 0, 0, 0, 0, 0);
			this.menuList[_listIndex].changeListImage(_index, 5, 84, 0, 0, 0, 0, 0, 0);
			this.menuList[_listIndex].changeListImage(_index, 6, 5 + this.sysSaveData[4], 0, 0, 0, 0, 0, 0);
			this.menuList[_listIndex].changeListImage(_index, 17, 9 + this.sysSaveData[4], 0, 0, 0, 0, 0, 0);
			
			this.menuList[_listIndex].setButtonEnable(_index, 0, true);
			this.menuList[_listIndex].changeListImage(_index, 7, 1, 0, 0, this.menuImage[1].width, this.menuImage[1].height, this.menuImage[1].width, this.menuImage[1].height);

			// Digits 0, 0, 1 in slots 14-16 read as 100 under the ones-first layout.
			this.menuList[_listIndex].changeListImage(_index, 14, 2, 0, 0, 16, this.menuImage[2].height, 16, this.menuImage[2].height);
			this.menuList[_listIndex].changeListImage(_index, 15, 2, 0, 0, 16, this.menuImage[2].height, 16, this.menuImage[2].height);
			this.menuList[_listIndex].changeListImage(_index, 16, 2, 16, 0, 16, this.menuImage[2].height, 16, this.menuImage[2].height);

			this.menuList[_listIndex].changeListImage(_index, 8, 2, 0, 0, 0, 0, 0, 0);
			
			this.menuList[_listIndex].changeListImage(_index, 10, 2, 0, 0, 0, 0, 0, 0);
			this.menuList[_listIndex].changeListImage(_index, 11, 2, 0, 0, 0, 0, 0, 0);
			this.menuList[_listIndex].changeListImage(_index, 12, 2, 0, 0, 0, 0, 0, 0);
			this.menuList[_listIndex].changeListImage(_index, 13, 2, 0, 0, 0, 0, 0, 0);

			break;

			case 2:
			
			this.menuList[_listIndex].changeListImage(_index, 0, 82, 0, 0, this.menuImage[82].width, this.menuImage[82].height, this.menuImage[82].width, this.menuImage[82].height);
			this.menuList[_listIndex].changeListImage(_index, 1, 82, 0, 0, this.menuImage[82].width, this.menuImage[82].height, this.menuImage[82].width, this.menuImage[82].height);
			
			// Image 84 is drawn at twice its source size.
			this.menuList[_listIndex].changeListImage(_index, 4, 84, 0, 0, this.menuImage[84].width, this.menuImage[84].height, this.menuImage[84].width << 1, this.menuImage[84].height << 1);
			this.menuList[_listIndex].changeListImage(_index, 5, 84, 0, 0, 0, 0, 0, 0);
			this.menuList[_listIndex].changeListImage(_index, 2, 83, 0, 0, 0, 0, 0, 0);
			this.menuList[_listIndex].changeListImage(_index, 3, 83, 0, 0, 0, 0, 0, 0);
			this.menuList[_listIndex].changeListImage(_index, 6, 5 + this.sysSaveData[4], 0, 0, 0, 0, 0, 0);
			
			this.menuList[_listIndex].setButtonEnable(_index, 0, false);

			this.menuList[_listIndex].changeListImage(_index, 7, 1, 0, 0, 0, 0, 0, 0);

			// Zero slots 8 through 16, which includes the three digit slots.
			for (int i=0; i<9; i++)
			{
				this.menuList[_listIndex].changeListImage(_index, i + 8, 2, 0, 0, 0, 0, 0, 0);
			}

			this.menuList[_listIndex].changeListImage(_index, 17, 9 + this.sysSaveData[4], 0, 0, this.menuImage[9 + this.sysSaveData[4]].width, this.menuImage[9 + this.sysSaveData[4]].height, this.menuImage[9 + this.sysSaveData[4]].width, this.menuImage[9 + this.sysSaveData[4]].height);

			break;
		}
	}

	/**
	 * For a state-0 item, returns progress from 0 to 1. Any other state returns 0 unchecked. When
	 * the condition is met, the item is written as 1 into saveDataAchievement and 1.0 is returned,
	 * so this call changes save state.
	 */
	private float checkAchievementProgress(final int _listIndex, final int _index, final int _servaLength, final int _roomLength)
	{
		int m_itemID;

		m_itemID = this.menuList[_listIndex].getListItemID(_index);

		if (this.saveDataAchievement[m_itemID] != 0)
		{
			return 0.0f;
		}

		int m_line;

		m_line = this.setAchievementDataLength[m_itemID][0];

		switch (this.setAchievementData[m_itemID][0])
		{
			//各チェック
			case 0:

			if (!this.gEvt.checkFlag(m_line))
			{
				return 0.0f;
			}
			
			break;

			case 1:

			// Division only runs when the target exceeds the count, so with a non-negative count
			// the target is at least 1. A count of 3 against 10 gives 0.3.
			if (m_line > this.saveDataAchievementData[0])
			{
				return (float)(this.saveDataAchievementData[0]) / m_line;
			}

			break;

			case 2:

			if (m_line > this.saveDataAchievementData[1])
			{
				return (float)(this.saveDataAchievementData[1]) / m_line;
			}

			break;

			case 3:

			if (m_line > _servaLength)
			{
				return (float)(_servaLength) / m_line;
			}

			break;

			case 4:

			if (m_line > _roomLength)
			{
				return (float)(_roomLength) / m_line;
			}

			break;

			//武器
			case 5:

			int m_weaponKind;
			int m_weaponLevel;
			int m_weaponID;
			int m_weaponIndex;

			// The target packs kind*10 + level, so 52 splits into kind 5, level 2.
			m_weaponKind = (m_line / 10);
			m_weaponLevel = (m_line % 10);

			if (m_weaponKind > 3)
			{
				m_weaponKind -= 4;
				// Kinds 4 and up take 5 IDs each from 24: 52 gives 24 + 1*5 + 2 = 31. Only that
				// exact weapon counts.
				m_weaponID = 24 + m_weaponKind * 5 + m_weaponLevel;

				m_weaponIndex = this.gWeaponList.getIndex((short)m_weaponID);

				if (this.saveDataWeapon[m_weaponIndex][0] != 1)
				{
					return 0.0f;
				}
			}
			else
			{
				// Kinds 0-3 take 6 IDs each: 23 gives 2*6 + 3 = 15.
				m_weaponID = m_weaponKind * 6 + m_weaponLevel;

				m_weaponIndex = this.gWeaponList.getIndex((short)m_weaponID);

				if (this.saveDataWeapon[m_weaponIndex][0] != 1)
				{
					// Below level 3, owning any weapon of the same kind from this level through
					// level 3 also counts, so 11 accepts ID 7, 8 or 9. Reaching i == 3 unowned
					// means none matched.
					if (m_weaponLevel < 3)
					{
						for (int i=m_weaponLevel; i<4; i++)
						{
							m_weaponID = m_weaponKind * 6 + i;

							m_weaponIndex = this.gWeaponList.getIndex((short)m_weaponID);

							if (this.saveDataWeapon[m_weaponIndex][0] == 1)
							{
								break;
							}
							if (i == 3)
							{
								return 0.0f;
							}
						}
					}
					else
					{
						return 0.0f;
					}
				}
			}
			
			break;

			case 6:

			// Types 6, 7 and 9 report no partial progress, only 0 or done.
			if (m_line > this.saveDataAchievementData[3])
			{
				return 0.0f;
			}

			break;

			case 7:

			if (m_line > this.saveDataAchievementData[4])
			{
				return 0.0f;
			}

			break;

			case 8:

			if (m_line > this.saveDataAchievementData[5])
			{
				return (float)(this.saveDataAchievementData[5]) / m_line;
			}

			break;

			case 9:

			if (m_line > this.saveDataAchievementData[6])
			{
				return 0.0f;
			}

			break;
		}

		//ここにイっちゃってたらそれはチェックが合ってたっていう証拠

		int m_anaCount;

		// Every path that does not return above ends here, including a type the switch does not
		// list.
		this.saveDataAchievement[m_itemID] = 1;

		m_anaCount = 0;

		// Only the first 64 slots are counted, so saveDataAchievement needs at least 64 entries.
		for (int i=0; i<64; i++)
		{
			if (this.saveDataAchievement[i] == 1)
			{
				m_anaCount++;
			}
		}

		// Only a state-0 item gets here and it is now 1, so the count grows by one per call and
		// each milestone matches on the call that reaches it.
		switch (m_anaCount)
		{
			case 10:
			act.sendTracker("nightmare_progress", "achievement", "achievement_10", 1L);
			break;

			case 20:
			act.sendTracker("nightmare_progress", "achievement", "achievement_20", 1L);
			break;

			case 30:
			act.sendTracker("nightmare_progress", "achievement", "achievement_30", 1L);
			break;

			case 40:
			act.sendTracker("nightmare_progress", "achievement", "achievement_40", 1L);
			break;

			case 50:
			act.sendTracker("nightmare_progress", "achievement", "achievement_50", 1L);
			break;

			case 60:
			act.sendTracker("nightmare_progress", "achievement", "achievement_60", 1L);
			break;

			default:
			break;
		}

		// A linked item gets its setAchievementString pair shown once achieved.
		if (this.setAchievementData[m_itemID][1] != -1)
		{
			//解禁
			this.menuList[_listIndex].changeListStr(_index, 0, this, this.setAchievementString[m_itemID][0]);
			this.menuList[_listIndex].changeListStr(_index, 1, this, this.setAchievementString[m_itemID][1]);
		}
		
		//実績の予定を書き換え
		checkAchievementListPromiseID(_listIndex, m_itemID);		
		return 1.0f;
	}

	private boolean checkAchievementGetItem()
	{
		//何か実績を取得しているかどうかを判断

		for (int i=0; i<64; i++)
		{
			if (this.saveDataAchievement[i] == 1)
			{
				return true;
			}
		}
		return false;
	}

}
