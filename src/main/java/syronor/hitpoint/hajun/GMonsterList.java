/*
 * Holds monster master data as parallel arrays, where one index (the monster id) reads the same
 * record across every array. The constructor allocates and fills defaults through init. loadData
 * then fills records from a GEvent stream until it reads an id of -1. Finalize drops the arrays
 * through release and then calls baseFinalize. The id, name, xml arrays and maxLength are
 * inherited from GBaseList and used here alongside this class's own arrays.
 */
package syronor.hitpoint.hajun;

public class GMonsterList extends GBaseList {

	// ★データ定義一覧
	public short[] png;					// スプライト画像番号
	public byte[] grimoireType;			// グリモワールの種類
	public byte[] elementType;			// 属性の種類
	public short[] initLevel;			// 初期レベル
	public byte[] speed;				// 素早さ
	public byte[] weight;				// 重さ
	public short[] armorPoint;			// 鎧ポイント
	public byte[] staminaLost;			// 体力消費
	public byte[] staminaRecovery;		// 体力回復
	public byte[] criticalRate;			// クリティカル率
	public short[] summonCost;			// 召喚コスト
	public short[] skillCoolTime;		// 技クールタイム（[ターン]）
	public byte[] growPhysical;			// 成長補正（体力補正）
	public byte[] growAttack;			// 成長補正（攻撃補正）
	public byte[] growGuard;			// 成長補正（守備補正）
	/**
	 * Growth correction for magic; in the data stream it sits between growPhysical and growAttack,
	 * not after growGuard as the declarations are ordered.
	 */
	public byte[] growMagic;
	public short[] searchRange;			// 索敵範囲
	public short[] searchRangeX;		// 索敵範囲、X座標
	public short[] searchRangeY;		// 索敵範囲、Y座標
	public short[] guideRange;			// 誘導範囲
	public short[] guideRangeX;		// 誘導範囲、X座標
	public short[] guideRangeY;		// 誘導範囲、Y座標
	public byte[] AIType;				// AI動作タイプ
	public byte[] AITargetLostType;		// AIターゲット見失い時のタイプ
	public byte[][] elementResist;		// 属性耐性（５）
	public byte[][] stateResist;		// 状態耐性（１１）
	public short[] skillIdNormal;		// 通常攻撃の技ＩＤ
	public short[][] skillIdSpecial;	// 特殊技の技ＩＤ（３）
	public short[] skillIdLeader;		// 指示技の技ＩＤ
	public short[] skillLeaderPoint;	// 指示に必要なポイント
	public short[] mapX;				// Map表示左右位置
	public short[] mapY;				// Map表示上下位置
	public short[] mapW;				// Map表示幅
	public short[] mapH;				// Map表示高さ
	public short[] attackRange;			// 攻撃可能範囲
	public short[] skillRange;			// 技可能範囲
	public boolean[] flightFlag;		// 空を飛ぶ
	public short[] topScale;			// Top画像拡大
	public short[] StatusScale;			// Status画像拡大
	public short[] levelScale;			// LevelUp画像拡大
	public short[] menuX;				// Menu表示位置X
	public short[] menuY;				// Menu表示位置Y
	public short[] karmaRevision;		// karma表示微修正
	
	
	public GMonsterList() {
		// Passes 167 to the base constructor; init then sizes every array by the inherited
		// maxLength, so each id later read by loadData must be below that length or the store
		// throws ArrayIndexOutOfBoundsException.
		super( (short)167 );

		// Arrays stay null until init runs, so loadData would throw a NullPointerException without
		// this call.
		init();
	}
	
	/**
	 * Allocates fresh arrays, so calling it again discards any loaded records; the inner sizes 5,
	 * 11 and 3 must match the loop bounds used in loadData.
	 */
	public void init() {
		png = new short[ maxLength ];
		grimoireType = new byte[ maxLength ];
		elementType = new byte[ maxLength ];
		initLevel = new short[ maxLength ];
		speed = new byte[ maxLength ];
		weight = new byte[ maxLength ];
		armorPoint = new short[ maxLength ];
		staminaLost = new byte[ maxLength ];
		staminaRecovery = new byte[ maxLength ];
		criticalRate = new byte[ maxLength ];
		summonCost = new short[ maxLength ];
		skillCoolTime = new short[maxLength];
		growPhysical = new byte[maxLength];
		growMagic = new byte[maxLength];
		growAttack = new byte[maxLength];
		growGuard =new byte[ maxLength ];
		searchRange =new short[ maxLength ];
		searchRangeX =new short[ maxLength ];
		searchRangeY =new short[ maxLength ];
		guideRange =new short[ maxLength ];
		guideRangeX =new short[ maxLength ];
		guideRangeY =new short[ maxLength ];
		AIType = new byte[ maxLength ];
		AITargetLostType = new byte[ maxLength ];
		elementResist =new byte[maxLength][ 5 ];
		stateResist =new byte[ maxLength ][ 11 ];
		skillIdNormal = new short[ maxLength ];
		skillIdSpecial =new short[ maxLength ][ 3 ];
		skillIdLeader =new short[ maxLength ];
		skillLeaderPoint =new short[ maxLength ];
		mapX =new short[ maxLength ];
		mapY =new short[ maxLength ];
		mapW =new short[ maxLength ];
		mapH =new short[ maxLength ];
		attackRange =new short[ maxLength ];
		skillRange =new short[ maxLength ];
		flightFlag =new boolean[ maxLength ];
		topScale =new short[ maxLength ];
		StatusScale =new short[ maxLength ];
		levelScale =new short[ maxLength ];
		menuX =new short[ maxLength ];
		menuY =new short[ maxLength ];
		karmaRevision = new short[maxLength];
	
		// New Java arrays are already zero or false, so only the non-zero defaults here change
		// anything: any id that loadData never fills keeps scales of 200 and a karmaRevision of
		// 100.
		for( int i = 0; i < maxLength; i++ ){
			png[ i ] = 0;
			grimoireType[ i ] = 0;
			elementType[ i ] = 0;
			initLevel[ i ] = 0;
			speed[ i ] = 0;
			weight[ i ] = 0;
			armorPoint[ i ] = 0;
			staminaLost[ i ] = 0;
			staminaRecovery[ i ] = 0;
			criticalRate[ i ] = 0;
			summonCost[ i ] = 0;
			skillCoolTime[ i ] = 0;
			growPhysical[ i ] = 0;
			growMagic[ i ] = 0;
			growAttack[ i ] = 0;
			growGuard[ i ] = 0;
			searchRange[ i ] = 0;
			searchRangeX[ i ] = 0;
			searchRangeY[ i ] = 0;
			guideRange[ i ] = 0;
			guideRangeX[ i ] = 0;
			guideRangeY[ i ] = 0;
			AIType[ i ] = 0;
			AITargetLostType[ i ] = 0;
			for( int j = 0; j < 5; j++ ){
				elementResist[ i ][ j ] = 0;
			}
			for( int j = 0; j < 11; j++ ){
				stateResist[ i ][ j ] = 0;
			}
			skillIdNormal[ i ] = 0;
			for( int j = 0; j < 3; j++ ){
				skillIdSpecial[ i ][ j ] = 0;
			}
			skillIdLeader[ i ] = 0;
			skillLeaderPoint[ i ] = 0;
			mapX[ i ] = 0;
			mapY[ i ] = 0;
			mapW[ i ] = 0;
			mapH[ i ] = 0;
			attackRange[ i ] = 0;
			skillRange[ i ] = 0;
			flightFlag[ i ] = false;
			topScale[ i ] = 200;
			StatusScale[ i ] = 200;
			levelScale[ i ] = 200;
			menuX[ i ] = 0;
			menuY[ i ] = 0;
			karmaRevision[i] = 100;
		}
		
	}
	
	/**
	 * release runs first and baseFinalize second; after this any read of the arrays throws
	 * NullPointerException until init is called again.
	 */
	public void Finalize() {
		
		release();
	
		baseFinalize();
		
	}

	/**
	 * Nulls only the arrays declared in this class; the inherited id, name and xml arrays are not
	 * touched here.
	 */
	public void release() {
		
		png = null;
		grimoireType = null;
		elementType = null;
		initLevel = null;
		speed = null;
		weight = null;
		armorPoint = null;
		staminaLost = null;
		staminaRecovery = null;
		criticalRate = null;
		summonCost = null;
		skillCoolTime = null;
		growPhysical = null;
		growMagic = null;
		growAttack = null;
		growGuard = null;
		searchRange = null;
		searchRangeX = null;
		searchRangeY = null;
		guideRange = null;
		guideRangeX = null;
		guideRangeY = null;
		AIType = null;
		AITargetLostType = null;
		elementResist = null;
		stateResist = null;
		skillIdNormal = null;
		skillIdSpecial = null;
		skillIdLeader = null;
		skillLeaderPoint = null;
		mapX = null;
		mapY = null;
		mapW = null;
		mapH = null;
		attackRange = null;
		skillRange = null;
		flightFlag = null;
		topScale = null;
		StatusScale = null;
		levelScale = null;
		menuX = null;
		menuY = null;
		karmaRevision = null;
	}
	
	
	/**
	 * Reads records one after another. The order of reads and the width passed to readEvent (1 or
	 * 2) must match the data layout exactly, since one wrong width shifts every later field of
	 * every later record.
	 */
	public void loadData( GEvent _gEvt ){
		
		int m_id;
		while( true ){
			
			// Because of the short cast, a raw value of 65535 also compares equal to -1 and ends
			// the loop.
			m_id = (short)_gEvt.readEvent( 2 );
			
			// -1で終端
			if( m_id == -1 ){
				break;
			}
			
			// Records may arrive in any id order; a repeated id overwrites the earlier record in
			// every array.
			id[ m_id ] = (short)m_id;
			
			// キャラ名
			name[ m_id ] = _gEvt.readEventString();
			
			// グリモワールの種類
			grimoireType[ m_id ] = (byte)_gEvt.readEvent( 2 );
			// 属性
			elementType[ m_id ] = (byte)_gEvt.readEvent( 2 );
			// 初期レベル
			initLevel[ m_id ] = (short)_gEvt.readEvent( 2 );
			// 素早さ
			speed[ m_id ] = (byte)_gEvt.readEvent( 1 );
			// 重さ
			weight[ m_id ] = (byte)_gEvt.readEvent( 1 );
			// 鎧
			armorPoint[ m_id ] = (short)_gEvt.readEvent( 2 );
			// 体力消費率
			staminaLost[ m_id ] = (byte)_gEvt.readEvent( 1 );
			// 体力回復率
			staminaRecovery[ m_id ] = (byte)_gEvt.readEvent( 1 );
			// クリティカル率
			criticalRate[ m_id ] = (byte)_gEvt.readEvent( 1 );
			// 召喚コスト
			summonCost[ m_id ] = (short)_gEvt.readEvent( 2 );
			
			// 技クールタイム（[ターン]）
			skillCoolTime[ m_id ] = (short)_gEvt.readEvent( 2 );
			// 成長補正（体力補正）
			growPhysical[ m_id ] = (byte)_gEvt.readEvent( 1 );
			// 成長補正（魔力補正）
			growMagic[ m_id ] = (byte)_gEvt.readEvent( 1 );
			// 成長補正（攻撃補正）
			growAttack[ m_id ] = (byte)_gEvt.readEvent( 1 );
			// 成長補正（守備補正）
			growGuard[ m_id ] = (byte)_gEvt.readEvent( 1 );
			// 索敵範囲
			searchRange[ m_id ] = (short)_gEvt.readEvent( 2 );
			// 索敵範囲、X座標
			searchRangeX[ m_id ] = (short)_gEvt.readEvent( 2 );
			// 索敵範囲、Y座標
			searchRangeY[ m_id ] = (short)_gEvt.readEvent( 2 );
			// 誘導範囲
			guideRange[ m_id ] = (short)_gEvt.readEvent( 2 );
			// 誘導範囲、X座標
			guideRangeX[ m_id ] = (short)_gEvt.readEvent( 2 );
			// 誘導範囲、Y座標
			guideRangeY[ m_id ] = (short)_gEvt.readEvent( 2 );
			// AI動作タイプ
			AIType[ m_id ] = (byte)_gEvt.readEvent( 1 );
			// AIターゲット見失い時のタイプ
			AITargetLostType[ m_id ] = (byte)_gEvt.readEvent( 1 );
			
			// 属性耐性（５）
			int i;
			// Five element resistances, one unit each, followed by eleven state resistances, also
			// one unit each; each 2-unit skill id comes after them.
			for( i = 0; i < 5; i++ ){
				elementResist[ m_id ][ i ] = (byte)_gEvt.readEvent( 1 );
			}
			// 状態耐性（１１）
			for( i = 0; i < 11; i++ ){
				stateResist[ m_id ][ i ] = (byte)_gEvt.readEvent( 1 );
			}
			
			// 通常攻撃の技ＩＤ
			skillIdNormal[ m_id ] = (short)_gEvt.readEvent( 2 );
			// 特殊技の技ＩＤ
			// ☆ここから3つ
			for( i = 0; i < 3; i++ ){
				// Exactly three special skill ids of two units each, matching the inner size of 3
				// set in init.
				skillIdSpecial[ m_id ][ i ] = (short)_gEvt.readEvent( 2 );
			}
			// 指示技の技ＩＤ
			skillIdLeader[ m_id ] = (short)_gEvt.readEvent( 2 );
			// 指示に必要なポイント
			skillLeaderPoint[ m_id ] = (short)_gEvt.readEvent( 2 );
			// スプライト画像
			png[ m_id ] = (short)_gEvt.readEvent( 2 );
			// XMLファイル番号
			xml[ m_id ] = (short)_gEvt.readEvent( 2 );
			
			// Map表示左右位置、上下位置
			mapX[ m_id ] = (short)_gEvt.readEvent( 2 );
			mapY[ m_id ] = (short)_gEvt.readEvent( 2 );
			// Map表示幅、高さ
			mapW[ m_id ] = (short)_gEvt.readEvent( 2 );
			// After the map size come attackRange, skillRange and a 2-unit flight value, where
			// only 1 sets flightFlag; any other value, including 2, leaves it false.
			mapH[ m_id ] = (short)_gEvt.readEvent( 2 );
			
			
			// 攻撃可能範囲
			attackRange[ m_id ] = (short)_gEvt.readEvent( 2 );
			// 技可能範囲
			skillRange[ m_id ] = (short)_gEvt.readEvent( 2 );
			// 空を飛ぶ
			flightFlag[ m_id ] = ( (short)_gEvt.readEvent( 2 ) == 1 );
			// Top画像拡大
			topScale[ m_id ] = (short)_gEvt.readEvent( 2 );
			// Status画像拡大
			StatusScale[ m_id ] = (short)_gEvt.readEvent( 2 );
			// LevelUp画像拡大
			levelScale[ m_id ] = (short)_gEvt.readEvent( 2 );
			// Menu表示位置
			menuX[ m_id ] = (short)_gEvt.readEvent( 2 );
			// karmaRevision after this is the last field of a record, and the loop then reads the
			// next id; a stream that lacks the -1 terminator keeps reading past the last record.
			menuY[ m_id ] = (short)_gEvt.readEvent( 2 );
			// karma表示微修正
			karmaRevision[ m_id ] = (short)_gEvt.readEvent( 2 );
	 
		}

	}



}
