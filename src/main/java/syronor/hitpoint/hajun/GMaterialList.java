/*
 * Holds a fixed table of 121 material entries read from the event stream by loadData, each with an
 * icon, four karma values, a list of area kinds, a text and an event flag number. Arrays are
 * indexed by material ID, allocated by init and nulled by release.
 */
package syronor.hitpoint.hajun;

public class GMaterialList extends GBaseList {
	
	/** 入手場所の種類 */
	public byte[][] getAreaKind;
	/** 入手場所の数 */
	public byte[] getAreaLength;
	
	/** アイコン番号 */
	public short[] iconId;
	/** カルマ値0 */
	public int[] karma0;
	/** カルマ値1 */
	public int[] karma1;
	/** カルマ値2 */
	public int[] karma2;
	/** カルマ値3 */
	public int[] karma3;
	/** カルマ獲得フラグ */
	public boolean[] getKarmaFlag;
	/** テキスト */
	public String[] text;
	/** イベントフラグ */
	private short[] eventFlagNumber;
	
	
	public GMaterialList() {
		super((short)121);
		
		// 初期化処理
		init();
	}
	
	
	
	public void init() {
		// 初期化
		iconId = new short[maxLength];
		karma0 = new int[maxLength];
		karma1 = new int[maxLength];
		karma2 = new int[maxLength];
		karma3 = new int[maxLength];
		getKarmaFlag = new boolean[maxLength];
		// Ten slots per entry, including the 99 terminator.
		getAreaKind = new byte[maxLength][10];
		getAreaLength = new byte[maxLength];
		text = new String[maxLength];
		eventFlagNumber = new short[maxLength];
		
		
		
		for (int i = 0;i<maxLength;i++) {
			iconId[i] = 0;
			karma0[i] = 0;
			karma1[i] = 0;
			karma2[i] = 0;
			karma3[i] = 0;
			getKarmaFlag[i] = false;
			getAreaLength[i] = 0;
			text[i] = "";
			eventFlagNumber[i] = 0;
		}
	}
	
	// 解放処理
	public void Finalize() {
		// 解放処理
		release();
		// ベース開放
		baseFinalize();
	}
	
	public void release() {
		iconId = null;
		karma0 = null;
		karma1 = null;
		karma2 = null;
		karma3 = null;
		getKarmaFlag = null;
		getAreaKind = null;
		getAreaLength = null;
		text = null;
		eventFlagNumber = null;
	}
	
	
	
	public void loadData(GEvent _gEvt) {
		
		int m_id;
		
		while (true) {
			// IDs index the arrays directly, so they must lie in 0–120; -1 ends the stream.
			m_id = (short)_gEvt.readEvent(2);
			
			// -1 はデータ終端
			if (m_id == -1)	break;
			
			// IDは飛び数無しの形で行う
			id[m_id] = (short)m_id;
			
			// 名前
			name[m_id] = _gEvt.readEventString();
			
			// アイコン番号
			iconId[m_id] = (short)_gEvt.readEvent(2);
			
			// カルマ情報
			karma0[m_id] = _gEvt.readEvent(4);
			karma1[m_id] = _gEvt.readEvent(4);
			karma2[m_id] = _gEvt.readEvent(4);
			karma3[m_id] = _gEvt.readEvent(4);
			// True only when none of the four karma values is -1; for example 5, 0, 2, 0 sets it.
			if (karma0[m_id] != -1 && karma1[m_id] != -1 &&
				karma2[m_id] != -1 && karma3[m_id] != -1) {
				// マイナス要素が無いのでカルマ獲得
				getKarmaFlag[m_id] = true;
			}else{
				getKarmaFlag[m_id] = false;
			}
			
			// 条件場所
			getAreaLength[m_id] = 0;
			// Reads area kinds until 99, which is stored but not counted: kinds 3, 7, 99 give
			// getAreaLength 2, and at most nine kinds may precede 99.
			for (int i = 0;;i++) {
				getAreaKind[m_id][i] = (byte)_gEvt.readEvent(2);

				if (getAreaKind[m_id][i] == 99) {
					// 文字列条件なのでここでループ終わり
					text[m_id]  = _gEvt.readEventString();
					
					
					// イベントフラグ
					eventFlagNumber[m_id] = (short)_gEvt.readEvent(2);
					
					
					break;
				}
				++getAreaLength[m_id];
			}
			
		}
	}
	
	
	public int getEventFlagNumber(int _index) {
		return eventFlagNumber[_index];
	}
}
