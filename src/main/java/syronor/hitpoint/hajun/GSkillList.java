/*
 * Holds a table of skill records in parallel arrays indexed by skill id, up to the 221 slots
 * requested from GBaseList. The constructor calls init to allocate every array at maxLength, and
 * loadData then fills slots from a GEvent stream, record by record, until it meets an id of -1.
 * release drops all arrays, so after it or Finalize, init must run again before loadData or any
 * array read.
 */
package syronor.hitpoint.hajun;

public class GSkillList extends GBaseList
{
	
	/**
	 * Every array is indexed by skill id. A slot keeps its init value (zero, false or an empty
	 * string) until loadData reads a record carrying that id.
	 */
	public short []iconID;
	
	public byte []type;
	
	public short []damage;
	
	public byte []hitMax;
	
	public short []hitInterval;
	
	public byte []targetType;
	
	public byte []targetHitMax;
	
	public byte []collisionType;
	
	public byte []damageAddType;
	
	public short []damageAddRate;
	
	public byte []criticalAdd;
	
	public byte []kickBackType;
	
	public byte []createLength;
	
	public short []createInterval;
	
	public short []armorBreak;
	
	public byte []stateType;
	
	public byte []stateRate;
	
	public short []stateHoldCount;
	
	public short []stateDamageRate;
	
	public short []shotNumber;
	
	public short []mainNumber;
	
	public byte []startType;
	
	public byte []endType;
	
	public boolean []rotateFlag;
	
	public byte []orbitalType;
	
	public byte []homingType;
	
	public short []speedInit;
	
	public short []speedAdd;
	
	public short []speedMax;
	
	public short []speedMini;
	
	public short []distanceMax;
	
	public boolean []transfixFlag;
	
	public short []hitNumber;
	
	public byte []shakeType;
	
	public short []stopFrame;
	
	public short []screenNumber;
	
	public boolean []fullDrawFlag;
	
	public String []flavorText;
	
	public String []effectText;
	
	
	public GSkillList()
	{
		// init reads maxLength, which is not declared in this class, so it is called only after
		// this super call.
		super((short)221);
		init();
	}
	
	public void init()
	{
		iconID = new short[maxLength];
		type = new byte[maxLength];
		damage = new short[maxLength];
		hitMax = new byte[maxLength];
		hitInterval = new short[maxLength];
		targetType = new byte[maxLength];
		targetHitMax = new byte[maxLength];
		collisionType = new byte[maxLength];
		damageAddType = new byte[maxLength];
		damageAddRate = new short[maxLength];
		criticalAdd = new byte[maxLength];
		kickBackType = new byte[maxLength];
		createLength = new byte[maxLength];
		createInterval = new short[maxLength];
		armorBreak = new short[maxLength];
		stateType = new byte[maxLength];
		stateRate = new byte[maxLength];
		stateHoldCount = new short[maxLength];
		stateDamageRate = new short[maxLength];
		shotNumber = new short[maxLength];
		mainNumber = new short[maxLength];
		startType = new byte[maxLength];
		endType = new byte[maxLength];
		rotateFlag = new boolean[maxLength];
		orbitalType = new byte[maxLength];
		homingType = new byte[maxLength];
		speedInit = new short[maxLength];
		speedAdd = new short[maxLength];
		speedMax = new short[maxLength];
		speedMini = new short[maxLength];
		distanceMax = new short[maxLength];
		transfixFlag = new boolean[maxLength];
		hitNumber = new short[maxLength];
		shakeType = new byte[maxLength];
		stopFrame = new short[maxLength];
		screenNumber = new short[maxLength];
		fullDrawFlag = new boolean[maxLength];
		flavorText = new String[maxLength];
		effectText = new String[maxLength];
		// New Java arrays already hold zero and false. What the loop adds is an empty string in
		// each text slot, so an id that was never loaded gives "" rather than null.
		for(int i=0;i<maxLength;i++)
		{
			iconID[i] = 0;
			type[i] = 0;
			damage[i] = 0;
			hitMax[i] = 0;
			hitInterval[i] = 0;
			targetType[i] = 0;
			targetHitMax[i] = 0;
			collisionType[i] = 0;
			damageAddType[i] = 0;
			damageAddRate[i] = 0;
			criticalAdd[i] = 0;
			kickBackType[i] = 0;
			createLength[i] = 0;
			createInterval[i] = 0;
			armorBreak[i] = 0;
			stateType[i] = 0;
			stateRate[i] = 0;
			stateHoldCount[i] = 0;
			stateDamageRate[i] = 0;
			shotNumber[i] = 0;
			mainNumber[i] = 0;
			startType[i] = 0;
			endType[i] = 0;
			rotateFlag[i] = false;
			orbitalType[i] = 0;
			homingType[i] = 0;
			speedInit[i] = 0;
			speedAdd[i] = 0;
			speedMax[i] = 0;
			speedMini[i] = 0;
			distanceMax[i] = 0;
			transfixFlag[i] = false;
			hitNumber[i] = 0;
			shakeType[i] = 0;
			stopFrame[i] = 0;
			screenNumber[i] = 0;
			fullDrawFlag[i] = false;
			flavorText[i] = new String();
			effectText[i] = new String();
		}
	}
	
	/**
	 * Releases this class's arrays first, then the base class state through baseFinalize.
	 */
	public void Finalize()
	{
		release();
		baseFinalize();
	}
	
	public void release()
	{
		// Every array is nulled, so any read or loadData before init runs again throws
		// NullPointerException.
		iconID = null;
		
		type = null;
		
		damage = null;
		
		hitMax = null;
		
		hitInterval = null;
		
		targetType = null;
		
		targetHitMax = null;
		
		collisionType = null;
		
		damageAddType = null;
		
		damageAddRate = null;
		
		criticalAdd = null;
		
		kickBackType = null;
		
		createLength = null;
		
		createInterval = null;
		
		armorBreak = null;
		
		stateType = null;
		
		stateRate = null;
		
		stateHoldCount = null;
		
		stateDamageRate = null;
		
		shotNumber = null;
		
		mainNumber = null;
		
		startType = null;
		
		endType = null;
		
		rotateFlag = null;
		
		orbitalType = null;
		
		homingType = null;
		
		speedInit = null;
		
		speedAdd = null;
		
		speedMax = null;
		
		speedMini = null;
		
		distanceMax = null;
		
		transfixFlag = null;
		
		hitNumber = null;
		
		shakeType = null;
		
		stopFrame = null;
		
		screenNumber = null;
		
		fullDrawFlag = null;
		
		flavorText = null;
		
		effectText = null;
	}
	
	public void loadData(GEvent _gEvt)
	{
		while(true)
		{
			// The short cast sign-extends, so any value whose low 16 bits are all ones, such as
			// 65535, becomes -1 and ends the loop. Any other id outside 0 to maxLength-1 (220
			// here) throws ArrayIndexOutOfBoundsException on the first store.
			int m_id = (short)_gEvt.readEvent(2);
			if( m_id == -1 )break;
			
			id[m_id] = (short)m_id;
			// Fields are read strictly in record order, each with its own width of 1 or 2 bytes.
			// Reordering or resizing one read shifts every later field of this record and of all
			// following records.
			name[m_id]= _gEvt.readEventString();
			iconID[m_id] = (short)_gEvt.readEvent(2);
			// Two bytes are read, but the byte cast keeps only the low 8 bits, so a stored 300
			// becomes 44 and 200 becomes -56.
			type[m_id] = (byte)(short)_gEvt.readEvent(2);
			damage[m_id] = (short)_gEvt.readEvent(2);
			hitMax[m_id] = (byte)_gEvt.readEvent(1);
			hitInterval[m_id] = (short)_gEvt.readEvent(2);
			targetType[m_id] = (byte)(short)_gEvt.readEvent(2);
			targetHitMax[m_id] = (byte)_gEvt.readEvent(1);
			collisionType[m_id] = (byte)(short)_gEvt.readEvent(2);
			damageAddType[m_id] = (byte)(short)_gEvt.readEvent(2);
			damageAddRate[m_id] = (short)_gEvt.readEvent(2);
			criticalAdd[m_id] = (byte)_gEvt.readEvent(1);
			kickBackType[m_id] = (byte)_gEvt.readEvent(1);
			createLength[m_id] = (byte)_gEvt.readEvent(1);
			createInterval[m_id] = (short)_gEvt.readEvent(2);
			armorBreak[m_id] = (short)_gEvt.readEvent(2);
			stateType[m_id] = (byte)(short)_gEvt.readEvent(2);
			stateRate[m_id] = (byte)_gEvt.readEvent(1);
			stateHoldCount[m_id] = (short)_gEvt.readEvent(2);
			stateDamageRate[m_id] = (short)_gEvt.readEvent(2);
			shotNumber[m_id] = (short)_gEvt.readEvent(2);
			mainNumber[m_id] = (short)_gEvt.readEvent(2);
			startType[m_id] = (byte)(short)_gEvt.readEvent(2);
			endType[m_id] = (byte)(short)_gEvt.readEvent(2);
			// A zero byte sets the flag true and any nonzero byte sets it false; transfixFlag and
			// fullDrawFlag below are decoded the same way.
			rotateFlag[m_id] = ((byte)_gEvt.readEvent(1) == 0)?(true):(false);
			orbitalType[m_id] = (byte)(short)_gEvt.readEvent(2);
			homingType[m_id] = (byte)_gEvt.readEvent(1);
			speedInit[m_id] = (short)_gEvt.readEvent(2);
			speedAdd[m_id] = (short)_gEvt.readEvent(2);
			speedMax[m_id] = (short)_gEvt.readEvent(2);
			speedMini[m_id] = (short)_gEvt.readEvent(2);
			distanceMax[m_id] = (short)_gEvt.readEvent(2);
			transfixFlag[m_id] = ((byte)_gEvt.readEvent(1) == 0)?(true):(false);
			hitNumber[m_id] = (short)_gEvt.readEvent(2);
			shakeType[m_id] = (byte)_gEvt.readEvent(1);
			stopFrame[m_id] = (short)_gEvt.readEvent(2);
			screenNumber[m_id] = (short)_gEvt.readEvent(2);
			fullDrawFlag[m_id] = ((byte)_gEvt.readEvent(1) == 0)?(true):(false);
			// Each record ends with two strings, after which the next read is the following
			// record's id.
			flavorText[m_id] = _gEvt.readEventString();
			effectText[m_id] = _gEvt.readEventString();
		}
		return;
	}
}
