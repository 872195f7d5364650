/*
 * Stores per-level stat increments by type, grow type, level band and status, and loads one type's
 * slice from an event stream. It returns either a running total up to a level or the increment for
 * a single level. Both getters read zeros until that type has been loaded.
 */
package syronor.hitpoint.hajun;

public class GGrowList implements GGrowListHeader {

	// data
	public byte[/* _type */][/* _growType */][/* level band */][/* _statusType */] growList;

	// class

	public GGrowList() {
		// The table holds 2 × 9 × 6 × 4 = 432 bytes, all zero until loaded.
		growList = new byte[GROW_LIST_TYPE_LENGTH][GROW_LIST_GROW_LENGTH][GROW_LIST_LEVEL_LENGTH][GROW_LIST_PARAMETER_LENGTH];
		init();
	}

	public void init() {
	}

	public void Finalize() {
		release();
	}

	public void release() {
	}

	// loading
	public void loadGrowListData(GEvent _gEvt, int _type) {
		// Each pass reads 216 values (9 × 6 × 4) into growList[_type], keeping only the low 8 bits
		// of each, then reads one check value. Any check other than -1 starts another pass, which
		// overwrites the same slice.
		short m_data, m_dataCheck;

		do {
			for (int i = 0; i < GROW_LIST_GROW_LENGTH; i++) {
				for (int j = 0; j < GROW_LIST_LEVEL_LENGTH; j++) {
					for (int k = 0; k < GROW_LIST_PARAMETER_LENGTH; k++) {
						m_data = (short) _gEvt.readEvent(2);
						growList[_type][i][j][k] = (byte) m_data;
					}
				}
			}
			m_dataCheck = (short) _gEvt.readEvent(2);
		} while (m_dataCheck != (-1));
	}

	// process / get
	public int getGrowStatus(byte _type, byte _growType, short _level, byte _statusType) {
		// Adds one band increment per level below _level, ten levels to a band. For _level 25 that
		// is band 0 ten times, band 1 ten times and band 2 five times. A _level of 0 or less gives
		// 0, and every level past 50 uses band 5.
		int m_value = 0;
		for (int i = 0; i < _level; i++) {
			if (i < 10) {
				m_value += growList[_type][_growType][0][_statusType];
			} else if (i < 20) {
				m_value += growList[_type][_growType][1][_statusType];
			} else if (i < 30) {
				m_value += growList[_type][_growType][2][_statusType];
			} else if (i < 40) {
				m_value += growList[_type][_growType][3][_statusType];
			} else if (i < 50) {
				m_value += growList[_type][_growType][4][_statusType];
			} else {
				m_value += growList[_type][_growType][5][_statusType];
			}
		}
		return m_value;
	}

	public byte getGrowStatusLevelUp(byte _type, byte _growType, byte _level, byte _statusType) {
		int m_level;
		// The bands use <=, so level 10 is band 0 and level 11 is band 1. This returns exactly
		// what getGrowStatus adds going from _level - 1 to _level.
		if (_level <= 10) {
			m_level = 0;
		} else if (_level <= 20) {
			m_level = 1;
		} else if (_level <= 30) {
			m_level = 2;
		} else if (_level <= 40) {
			m_level = 3;
		} else if (_level <= 50) {
			m_level = 4;
		} else {
			m_level = 5;
		}
		return growList[_type][_growType][m_level][_statusType];
	}
}
