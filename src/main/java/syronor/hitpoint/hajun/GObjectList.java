/*
 * Reads the object definition table from a GEvent stream into per-ID arrays, which
 * GObject.runCreate then queries through getIndex, xml, action, type and getAreaReleaseImageID.
 */
package syronor.hitpoint.hajun;

public class GObjectList extends GBaseList
{
	public byte[]			action;
	public byte[]			type;
	/**
	 * Object number used in place of the object's image in area-release scenes.
	 */
	private short[]			areaReleseImageID;
	

	public GObjectList()
	{	
		super((short)87);
		
		init();
	}
	
	public void init()
	{
		action = new byte[maxLength];
		type = new byte[maxLength];
		areaReleseImageID = new short[maxLength];
		
		// 初期化
		for ( int i = 0 ; i < maxLength ; ++i )
		{
			action[i]	=	0;
			type[i]		=	0;
			areaReleseImageID[i] = 0;
		}
	}
	
	public void Finalize()
	{
		release();
		baseFinalize();
	}
	
	public void release()
	{
		action = null;
		type = null;
		areaReleseImageID = null;
	}
	
	//------------------------------------------------------------------------------------------------------
	//
	//　生成・処理・破棄
	//
	//------------------------------------------------------------------------------------------------------
	public void runCreate(GEvent _gEvt)
	{
		// Reads records until an ID of -1; each ID indexes the arrays directly, so every ID must
		// be below maxLength.
		while ( true )
		{
			// ＩＤ
			int m_id = (short)(_gEvt.readEvent(2));
			if ( m_id == -1 ) break;
			id[m_id] = (short)m_id;
			
			// 動作確認用名前
			name[m_id] = _gEvt.readEventString();
			
			// xml配列添え字
			xml[m_id] = (short)(_gEvt.readEvent(2));
		
			// アクション
			action[m_id] = (byte)(_gEvt.readEvent(1));
			
			// タイプ
			type[m_id] = (byte)(_gEvt.readEvent(2));
			
			// 暗転した際に使用するImageIDデータ
			areaReleseImageID[m_id] = (short)(_gEvt.readEvent(2));
		}
	}
	
	public int getAreaReleaseImageID(int _index)
	{
		return areaReleseImageID[_index];
	}
}
