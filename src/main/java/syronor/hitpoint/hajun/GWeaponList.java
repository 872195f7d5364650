/*
 * Holds weapon records in parallel arrays indexed by weapon id, filled from a GEvent stream and
 * queried through getIndex. loadData must run after the constructor's init allocates the arrays;
 * it reads records in a fixed field order until an id of -1. Lookups map a weapon's stored type to
 * a category and scale its attack by upgrade level.
 */
package syronor.hitpoint.hajun;

public class GWeaponList extends GBaseList {
	
	public short[]    attack;
	public byte[]     criticalRate;
	public byte[]     type;
	/**
	 * Four skill slots per weapon; -1 marks an empty slot after init.
	 */
	public short[][]  skillId;
	public short[]    prevId;
	public short[][]  materialId;
	/**
	 * Amount paired by position with materialId; -1 with -1 marks an unused material slot.
	 */
	public byte[][]   materialLength;
	public String[]   flavorText;
	public String[]   effectText;
	public short[]    iconID;
	
	public GWeaponList() {
		super((short)49);
		this.init();
	}
	
	public void init() {
		//変数確保&初期化
		this.attack    = new short[this.maxLength];
		this.criticalRate = new byte[this.maxLength];
		this.type = new byte[this.maxLength];
		this.skillId = new short[this.maxLength][4];
		this.prevId  = new short[this.maxLength];
		this.materialId = new short[this.maxLength][4];
		this.materialLength = new byte[this.maxLength][4];
		this.flavorText = new String[this.maxLength];
		this.effectText = new String[this.maxLength];
		this.iconID     = new short[this.maxLength];
		for (int i = 0; i < this.maxLength; i++) {
			this.attack[i]    = 0;
			this.criticalRate[i] = 0;
			this.type[i] = 0;
			for (int j = 0; j < 4; j++) this.skillId[i][j] = -1;
			this.prevId[i] = 0;
			for (int j = 0; j < 4; j++) {
				this.materialId[i][j]     = -1;
				this.materialLength[i][j] = -1;
			}
			this.flavorText[i]  = "";
			this.effectText[i]  = "";
			this.iconID[i]      = 0;
		}
	}
	
	public void Finalize() {
		this.release();
		super.baseFinalize();
	}
	
	public void release() {
		this.attack    = null;
		this.criticalRate = null;
		this.type = null;
		this.skillId = null;
		this.prevId  = null;
		this.materialId = null;
		this.materialLength = null;
		this.flavorText = null;
		this.effectText = null;
		this.iconID     = null;
	}
	
	public void loadData(GEvent _gEvt) {
		while (true) {
			//idを取得
			int m_id = (short) _gEvt.readEvent(2);
			if (m_id == -1) break;
			// The id is used directly as the array index, so every id must be non-negative and
			// below maxLength.
			this.id[m_id] = (short) m_id;
			//名前を取得
			this.name[m_id] = _gEvt.readEventString();
			//攻撃力を取得
			this.attack[m_id] = (short) _gEvt.readEvent(2);
			//会心率を取得
			this.criticalRate[m_id] = (byte) _gEvt.readEvent(1);
			//武器種を取得
			this.type[m_id] = (byte) _gEvt.readEvent(2);
			//スキルを取得
			for (int i = 0; i < 4; i++) this.skillId[m_id][i] = (short) _gEvt.readEvent(2);
			//前の武器データの取得
			this.prevId[m_id] = (short) _gEvt.readEvent(2);
			//素材を取得
			for (int i = 0; i < 4; i++) {
				this.materialId[m_id][i]     = (short) _gEvt.readEvent(2);
				this.materialLength[m_id][i] = (byte) _gEvt.readEvent(1);
			}
			//フレーバーテキストを取得
			this.flavorText[m_id] = _gEvt.readEventString();
			//効果テキストを取得
			this.effectText[m_id] = _gEvt.readEventString();
			//アイコン獲得
			this.iconID[m_id] = (short) _gEvt.readEvent(2);
		}
	}
	
	//武器タイプ取得
	public byte getWeaponType(int _id) {
		// Types 0 to 3 are returned unchanged; every other stored value, negative ones included,
		// becomes 4.
		int m_index = getIndex((short) _id);
		int m_type;
		switch (this.type[m_index]) {
		case 0:
			m_type = 0;
			break;
		case 1:
			m_type = 1;
			break;
		case 2:
			m_type = 2;
			break;
		case 3:
			m_type = 3;
			break;
		default:
			m_type = 4;
			break;
		}
		return (byte)m_type;
	}
	
	/**
	 * Levels 1 to 5 multiply attack by 1.2 to 2.0 in 0.2 steps and truncate, so 33 at level 1
	 * gives 39; any other level returns the base attack.
	 */
	public int getWeaponAttackLevelUp(int _id, int _level) {
		int m_index = getIndex((short) _id);
		int m_attack = this.attack[m_index];
		//レベルアップに応じて攻撃力を上昇させる
		switch (_level) {
		case 1: m_attack = (int)((float)m_attack * 1.2f); break;
		case 2: m_attack = (int)((float)m_attack * 1.4f); break;
		case 3: m_attack = (int)((float)m_attack * 1.6f); break;
		case 4: m_attack = (int)((float)m_attack * 1.8f); break;
		case 5: m_attack = (int)((float)m_attack * 2.0f); break;
		default: break;
		}
		return m_attack;
	}
	
}
