/*
 * Holds a fixed-size table of id, name and xml entries, where runBaseEntry stores each entry at
 * the slot equal to its id. getIndex finds the slot by a linear scan and returns -1 when no slot
 * holds the id.
 */
package syronor.hitpoint.hajun;

public class GBaseList implements
							HpLib_Header
{
	public short maxLength;
	public short []id		// content ID
				 , xml;		// XML
	public String []name;

	public GBaseList(short _maxLength)
	{
		baseInit(_maxLength);
	}

	public void baseInit(short _maxLength)
	{
		maxLength = _maxLength;
		id = new short [maxLength];
		name = new String [maxLength];
		xml = new short [maxLength];
		for (int m_a = 0; m_a < maxLength; m_a ++)
		{
			id[m_a] = 0;
			name[m_a] = new String();
			xml[m_a] = 0;
		}
	}

	public void baseFinalize()
	{
		baseRelease();
	}

	public void baseRelease()
	{
		id = null;
		name = null;
		xml = null;
	}

	protected void runBaseEntry(short _id, String _name, short _xml)
	{
		// _id must be between 0 and maxLength-1, because it is used directly as the array
		// position.
		id[_id] = _id;
		name[_id] = _name;
		xml[_id] = _xml;
	}

	public short getIndex(short _id)
	{
		for (int m_a = 0; m_a < maxLength; m_a ++)
			if (_id == id[m_a])
				return (short)m_a;
		return -1;
	}
}
