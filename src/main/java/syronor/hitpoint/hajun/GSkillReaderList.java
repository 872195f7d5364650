/*
 * Stores up to 24 entries of name, text and icon id in arrays indexed by id. loadData reads each
 * record as a 2-byte id, two strings and a 2-byte icon id, and stops at id -1.
 */
package syronor.hitpoint.hajun;

public class GSkillReaderList extends GBaseList
{
	public String[] text;
	
	public short[] iconID;
	
	public GSkillReaderList()
	{
		super((short)24);
		
		init();
	}	
	
	public void init()
	{
		text = new String[maxLength];
		
		iconID = new short[maxLength];
		for(int i=0;i<maxLength;i++)
		{
			text[i] = new String();
		}
		
		return;
	}
	
	public void Finalize()
	{
		release();
		baseFinalize();	
	}
	
	public void release()
	{
		text = null;
		
		iconID = null;
		
		return;
	}
	
	public void loadData(GEvent _gEvt)
	{
		while(true)
		{
			int m_id = (short)_gEvt.readEvent(2);
			if( m_id == -1 ) break;
			
			id[m_id] = (short)m_id;
			
			name[m_id] = _gEvt.readEventString();
			text[m_id] = _gEvt.readEventString();	
			iconID[m_id] = (short)_gEvt.readEvent(2);
		}
		
		return;
	}
}
