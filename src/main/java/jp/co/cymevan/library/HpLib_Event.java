/*
 * Runs byte-coded event scripts in up to eventMaxNumber concurrent slots. Source files come from
 * gSys and are cached in a table of open files whose use mask records which slots read each one.
 * setEventer parses one named script out of a file into a slot's block table and code bytes, then
 * loads that slot's strings from a matching "ev_str_" file. play decodes 2-byte opcodes for the
 * slot held in playingNumber, and every operand is read through readEvent or readEventString,
 * which advance that slot's readPosition. A handler that returns true ends the call so the script
 * resumes there next time; a handler that returns false moves straight on to the next opcode.
 */
package jp.co.cymevan.library;

import java.io.UnsupportedEncodingException;

//EVENT_EVENTER
public abstract class HpLib_Event implements HpLib_EventHeader{
	protected HpLib_GSystem gSys;

	public int jumpNumber;

	public int lastListNumber;
	//select部分
	public int selected;

	public int playingNumber;


	/**
	 * These are the caller's integer registers, player registers and event flag bits; scripts
	 * index them directly with operand values.
	 */
	public int[] t;
	public int[] p;
	public int[] ef;
	public HpLib_SelectList[] sList;

	public int eventMaxNumber;
	/**
	 * Holds the number of active slots found by the last getPlayingCount call.
	 */
	private int nowActivereadPosition;
    /**
     * Sub event state shared by all slots: -2 when none is pending, a slot number while the sub
     * eventer runs, and -1 after it has finished until the waiting START_SUB_EVENT opcode sees it.
     */
    public int nowSubEvent;

	protected String[] eventerFileName;
	protected String[] eventerEventerName;
	public boolean[] isEventActive;
	protected int[] blockNumber;
	/**
	 * Per slot, the block start offsets into eventerData that jump, call and check opcodes use as
	 * targets.
	 */
	protected int[][] blockAdress;
	protected byte[][] eventerData;
	/**
	 * Per slot, the offset in eventerData of the next byte to read; it starts at 0 and is moved by
	 * readEvent and by every jump.
	 */
	public int[] readPosition;
	/**
	 * Per slot return stack of 16 read positions for CALL_BLOCK, with subBlockDeep as the stack
	 * height.
	 */
	private int[][] backupAddressFromSubEvent;
	protected int[] subBlockDeep;

	/**
	 * Calls left for a running WAIT opcode, per slot; 0 means no wait is in progress.
	 */
	protected int[] waitTimer;

	/**
	 * Scratch space for decoded operands, overwritten by each handler.
	 */
	protected int[] exdata = new int[20];
	protected String[] exmoji = new String[10];

	public int selectLanguage = 0;



	private static final int evnterMaxNumberMax = 30;
	/**
	 * Open file table with openEventMax (30+1+1+30 = 62) entries; a null or empty name marks a
	 * free entry, and openFileUse holds one bit for each slot that reads the file.
	 */
	private String[] openFileName = new String[openEventMax];
	protected byte[][] openFileData = new byte[openEventMax][];
	private int[] openFileUse = new int[openEventMax];
	private static final int openEventMax = evnterMaxNumberMax+1+1+30;

	//読み込みテンパ
	protected String checkEventerName = "";

	private int[] tempValues = new int[10];


	public boolean isExSelect = false;

	/**
	 * Style tables indexed by style number, which createSelectList reads through listStyle.
	 */
	public int[] listWSpace = new int[257];
	public int[] listHSpace = new int[257];
	public int[] listHeight = new int[257];
	public int activeList = -1;
	public int[] listKind = new int[257];

	//tempvalue
	public int listNum;
	public byte[] jumpAdress;
	/**
	 * List parameters decoded by ms_EV_SELECT or set by createCustomList and then consumed by
	 * createSelectList, so they must be filled before it runs.
	 */
	public int listStyle;
	public int listX;
	public int listY;
	public int listWidth;
	public int listRow;
	public int listColumn;
	public int listItemNumber;
	public boolean listCancelPermit;

	//設定
	public HpLib_Event(HpLib_GSystem _gSys,
			int _eventMaxNumber,
			int[] _intRegisters,
			int[] _playerRegisters,
			int[] _eventFlags,
			HpLib_SelectList[] _sList			) {
		// Keeps the caller's register, flag and list arrays by reference, so the caller sees
		// script writes at once.
		gSys = _gSys;

		t = _intRegisters;
		p = _playerRegisters;
		ef = _eventFlags;
		sList = _sList;


		t[3] = 22;

 		eventMaxNumber = _eventMaxNumber;
 		nowActivereadPosition = 0;
 		nowSubEvent = -2;
 		eventerFileName = new String[_eventMaxNumber];
 		eventerEventerName = new String[_eventMaxNumber];
		isEventActive = new boolean[_eventMaxNumber];
		blockNumber = new int[_eventMaxNumber];
		blockAdress = new int[_eventMaxNumber][];
		eventerData = new byte[_eventMaxNumber][];

		readPosition = new int[_eventMaxNumber];
		// Each slot can nest CALL_BLOCK 16 deep.
		backupAddressFromSubEvent = new int[_eventMaxNumber][16];

		subBlockDeep = new int[_eventMaxNumber];
		waitTimer = new int[_eventMaxNumber];
		eventStringData = new String[_eventMaxNumber][][];

		// Fills style defaults for indices 0 to 255; entry 256 keeps its zeros.
		for ( int i = 0; i < 256 ; i++ ){
			this.listKind[i] = 0;
			this.listHeight[i] = 80;
			this.listWSpace[i] = 10;
			this.listHSpace[i] = 15;
		}

		this.selectLanguage = 0;
	}



	public int openEventFile( String fileName ){
		byte[] readBuffer = null;
		readBuffer = gSys.getLoadResourceBuffer( fileName );
		return openEventFile( fileName , readBuffer );
	}

	public int openEventFile( String fileName , byte[] fileData ){
		// Registers the file under bit 31 of the use mask rather than under a slot bit.
		return openEventFile( fileName , fileData , 31);
	}

	/**
	 * Takes the first free entry without looking for an entry that already holds the same name, so
	 * opening a name twice fills two entries. Returns the entry index, or -1 for a null or empty
	 * name or a full table.
	 */
	private int openEventFile( String fileName , byte[] fileData , int useEventerNumber ){
		if ( fileName == null || fileName.equals("") ){
			return -1;
		}
		for ( int i = 0 ; i < openEventMax ; i++ ){
			if ( openFileName[i] == null || openFileName[i].equals("") ) {
				openFileName[i] = fileName;
				openFileData[i] = fileData;
				openFileUse[i] |= (1 << useEventerNumber);
				return i;
			}
		}
		return -1;
	}

	/**
	 * Frees only the first entry with that name, whatever its use mask holds.
	 */
	public void releaseEventFile( String fileName ){
		for ( int i = 0 ; i < openEventMax ; i++ ){
			if ( openFileName[i] != null && openFileName[i].equals( fileName ) ) {
				releaseEventFile(i);
				break;
			}
		}
	}

	public void releaseEventFile( int key){
		openFileName[key] = null;
		openFileData[key] = null;
		openFileUse[key] = 0;
	}


	/**
	 * Returns the entry that already holds fileName without changing its use mask. Otherwise, when
	 * isNull is true, it loads the file and opens it with this slot's bit, and when false it
	 * returns -1.
	 */
	protected int getEventFileData( String fileName , int eventerNumber , boolean isNull ){
		for ( int i = 0 ; i < openEventMax ; i++ ){
			if ( openFileName[i] != null && openFileName[i].equals( fileName ) ) {
				return i;
			}
		}
		if ( !isNull ){
			return -1;
		}
		int returnVal = -1;


		byte[] readBuffer = gSys.getLoadResourceBuffer( fileName );
		returnVal = openEventFile( fileName , readBuffer , eventerNumber);
		return returnVal;
	}












	//設定
	public int setEventer( String fileName , String eventerName){
		//0要素数
		//1fileSize
		//2eventSize
		int[] eventerInfo = new int[] {0 , 0 , 0 , 0 , 0};

		int returnVal = -1;
		int eventerInNum ;
		try{
			// Uses the first inactive slot. Returns -1 when all slots are active or when any step
			// throws, including a -1 key from getEventFileData that makes the openFileData access
			// fail.
			for ( int i = 0 ; i < eventMaxNumber ; i++ ){
				if ( isEventActive[i] ){
					continue;
				}
				//エリア読み込み
				int readKey = getEventFileData( fileName , i , true);
				byte[] fileData = openFileData[readKey];

				//処理
				eventerFileName[i] = fileName;
				eventerEventerName[i] = eventerName;
				int fileReadPoint = 0;

				//イベントのサイズ取得
					eventerInNum = (byte) HpLib_GSystem.ConnectRead(fileData, fileReadPoint, 1) ;
					fileReadPoint++;
					int isTrue = -1;
					for ( int j = 0 ; j < eventerInNum ; j++){
						fileReadPoint = getEventerName( fileData , fileReadPoint );
						if (eventerName.equals(checkEventerName)){
							isTrue = j;
						}
					}
					// A table of 6-byte entries follows the names; this skips to the matching
					// entry and reads its 4-byte offset and unsigned 2-byte section size.
					fileReadPoint += isTrue * 6;
					eventerInfo[1] = HpLib_GSystem.ConnectRead( fileData, fileReadPoint, 4);
					fileReadPoint+=4;
					eventerInfo[2] = HpLib_GSystem.ConnectRead( fileData, fileReadPoint, 2);
					eventerInfo[2] &= 0xFFFF;
					fileReadPoint+=2;

				//イベントデータへ
					//現在地から、テーブルまでのoffset計算
					//eventerInNum
						fileReadPoint += eventerInfo[0]*6;
						fileReadPoint -= isTrue*6;
						fileReadPoint -= 6;
					//全体sizeとオフセット
						fileReadPoint += eventerInfo[1];
						fileReadPoint -= ( eventerInfo[0]*6 + 1 );

				// The section holds a 2-byte block count, then one signed 2-byte address per
				// block, then the code bytes.
				blockNumber[i] = HpLib_GSystem.ConnectRead( fileData, fileReadPoint, 2);
				fileReadPoint+=2;

				blockAdress[i] = null;
				blockAdress[i] = new int[ blockNumber[i] ];
				for ( int j = 0 ; j < blockNumber[i] ; j++){
					blockAdress[i][j] = (short) HpLib_GSystem.ConnectRead( fileData, fileReadPoint, 2) ;
					fileReadPoint+=2;
				}

				eventerData[i] = null;
				// The code length is the section size minus the block table: a size of 50 with 3
				// blocks leaves 50 - (3*2+2) = 42 bytes, and the block addresses are offsets into
				// this copy.
				eventerData[i] = new byte[eventerInfo[2] - ( blockNumber[i]*2 + 2) ];
				System.arraycopy( fileData, fileReadPoint , eventerData[i], 0, eventerInfo[2] - ( blockNumber[i]*2 + 2)  );

				//イベント開始
				readPosition[i] = 0;
				isEventActive[i] = true;
				subBlockDeep[i] = 0;
				fileData = null;


				// Loads the string table that readEventString indexes for this slot.
				setEventStringData( i , fileName );

				return i;
			}
		} catch (Exception e) {
			return -1;
		}

		return returnVal;
	}


//eventString関連
	private String[][][] eventStringData;
	private void setEventStringData( int eventerNumber , String fileName ){
		// The string file has an 11-byte header, then a 4-byte string count, then
		// newline-terminated UTF-8 lines.
		int fileReadPoint = 11;

		int setEventString = 0;

		//読み込み
		byte[] stringFile = gSys.getLoadResourceBuffer( "ev_str_"+fileName );

		//何個読み込むか
		int eventStringNumber = HpLib_GSystem.ConnectRead( stringFile, fileReadPoint, 4 );
		System.out.println("string count:"+eventStringNumber);
		fileReadPoint += 4;
		eventStringData[eventerNumber] = new String[eventStringNumber][2];

		try{
			int count = 0;
			int littleCount = 0;
			// Lines fill the table two at a time: line k goes to string k/2, column k%2. Lines A,
			// B, C give [0][0]=A, [0][1]=B and [1][0]=C, so each pair is one string ID in both
			// language columns.
			for ( int i = fileReadPoint , maxi = stringFile.length ; i < maxi ; i++){
				try{
					littleCount++;
					if (stringFile[i] == '\n' ) {
						// littleCount is 1 when a newline directly follows the previous one, which
						// gives an empty string.
						if ( littleCount <= 1 ) {
							eventStringData[eventerNumber][count/2][ count%2 ] = "";
						}else{
							try {
								eventStringData[eventerNumber][count/2][ count%2 ] = new String(stringFile, fileReadPoint, littleCount-1 , "UTF-8" );
							} catch (UnsupportedEncodingException e) {
								eventStringData[eventerNumber][count/2][ count%2 ] = "-";
							}
						}
						count++;
						fileReadPoint = i+1;
						littleCount = 0;
					}
				}catch( Exception e){
					break;
				}
			}

		}catch( Exception e){
			System.out.println("■Error　setEventString["+setEventString+"]:"+e);
		}
	}





	/**
	 * Decodes the bytes up to the next 0x0A as Shift_JIS into checkEventerName and returns the
	 * index after it. When it runs past the end of the array, it returns without updating
	 * checkEventerName.
	 */
	protected int getEventerName( byte[] fileData , int fileReadPoint ){
		for ( int i = fileReadPoint ; ; i++ ){
			try{
				if ( Math.abs(fileData[i]&0xFF) == 0x0A ){
					checkEventerName =  new String( fileData , fileReadPoint , i - fileReadPoint , "SJIS");
					return i+1;
				}
			}catch( Exception e){
				return i+1;
			}
		}
	}

	//削除
	public void deleteAllEventer(){
		// Resets the sub event state to none before clearing every slot.
		nowSubEvent = -2;
		for ( int i = 0 ; i < eventMaxNumber ; i++){
			deleteEventer(i);
		}
	}

	public void deleteEventer( int i ){
		blockNumber[i] = 0;
		blockAdress[i] = null;
		eventerData[i] = null;
		isEventActive[i] = false;
		eventStringData[i] = null;

		// Drops this slot's bit from the file's use mask and frees the file entry once no bit is
		// left; passing false stops the lookup from loading the file again.
		int readKey = getEventFileData( eventerFileName[i] , i , false);
		if ( readKey >= 0 ){
			openFileUse[readKey] &= ~(1 << i);
			if ( openFileUse[readKey] == 0 ){
				releaseEventFile(readKey);
			}
		}
	}

	public String getFileName(int i){
		return eventerFileName[i];
	}

	public String getEventerName(int i){
		return eventerEventerName[i];
	}



	/**
	 * Despite the name, bit is a count of bytes, read most significant first: bytes 0x01 0x02 give
	 * 258 for readEvent(2). Callers cast to short or byte where an operand is signed.
	 */
	public int readEvent(int bit){
		int data = 0;

		for ( int i = 0 ; i < bit ; i++){
			data <<= 8;
			data |= eventerData[playingNumber][readPosition[playingNumber]+i] & 0xFF;
		}
		readPosition[playingNumber] += bit;

		return data;
	}

	/**
	 * Copies readSize code bytes into buffer starting at index size and advances past them.
	 */
	public void readBuffer(byte[] buffer,int size , int readSize) {
		System.arraycopy( eventerData[playingNumber] ,  readPosition[playingNumber] , buffer , size , readSize);
		readPosition[playingNumber] += readSize;
	}

	//再生
    public int playAll(){ return playAll(0);
    }
    /**
     * fixEvent is a mask of slots to skip, so 0b101 skips slots 0 and 2. Returns how many slots
     * were played.
     */
    public int playAll(int fixEvent){
    	int doCount = 0;
		for ( int i = 0 ; i < eventMaxNumber ; i++){
			if ( isEventActive[i] ) {
				if (  (1 << i & fixEvent ) == 0 ){
					play(i); //プレイ
					doCount++;
                }
			}
		}
		return doCount;
	}

	public int getPlayingCount() {
		nowActivereadPosition = 0;
		for ( int i = 0 ; i < eventMaxNumber ; i++){
			if ( isEventActive[i] ){
				nowActivereadPosition++;
			}
		}
		return nowActivereadPosition;
	}

	//デバッグ用感情出し
    public void printDebug(String str){
    }

    public abstract void entryMessage(String title , String mes);

    public abstract boolean gameEvent(int eventID);

	/**
	 * Returns false only for an inactive slot. Otherwise it loops until a handler returns true or
	 * opcode 0 is read, so each call runs the script up to its next yield point. playingNumber is
	 * set here, and every handler relies on it.
	 */
	public boolean play(int number){
		if ( isEventActive[number] ){} else{ return false;}

		//実行開始
		playingNumber = number;
		while(true){
			// Opcodes are signed 2-byte values, and any opcode without a case goes to the
			// subclass's gameEvent.
			int gameEvent = (short) readEvent(2);
			printDebug("■gameEvent:"+gameEvent);
			switch( gameEvent ){
				case 2:
					if ( ms_EV_JUMP() ){
						return true;
					}
					break;
				case 22:
					if ( ms_EV_TALK() ){
						return true;
					}
					break;
				case 1:
					if ( ms_EV_FINISH() ){
						return true;
					}
					break;

				case 10:
					exdata[0] = (short) readEvent(2);
					if ( ms_EV_EF_ON( exdata[0] ) ){
						return true;
					}
					break;
				case 11:
					exdata[0] = (short) readEvent(2);
					if ( ms_EV_EF_OFF( exdata[0] ) ){
						return true;
					}
					break;
				case 9:
					if ( ms_EV_WAIT() ){
						return true;
					}
					break;

				//システム用イベント
				case 7:
					if ( ms_EV_CHANGE_EVENT() ){
						return true;
					}
					break;
				case 6:
					if ( ms_EV_START_EVENT() ){
						return true;
					}
					break;
				case 5:
					if ( ms_EV_CHECK_NUMBER() ){
						return true;
					}
					break;

				case 3:
					if ( ms_EV_CALL_BLOCK() ){
						return true;
					}
					break;
				case 4:
					if ( ms_EV_BACK_BLOCK() ){
						return true;
					}
					break;

				case 12:
					if ( ms_EV_SET_INT() ){
						return true;
					}
					break;
				case 13:
					if ( ms_EV_SET_PLAYER() ){
						return true;
					}
					break;

				case 14:
					if ( ms_EV_CHECK_INT() ){
						return true;
					}
					break;
				case 15:
					if ( ms_EV_CHECK_PLAYER() ){
						return true;
					}
					break;
				case 16:
					if ( ms_EV_SET_PTOI() ){
						return true;
					}
					break;
				case 17:
					if ( ms_EV_SET_ITOP() ){
						return true;
					}
					break;


				case 18:
					if ( ms_EV_SET_ITOI() ){
						return true;
					}
					break;
				case 19:
					if ( ms_EV_SET_PTOP() ){
						return true;
					}
					break;


				case 20:
					if ( ms_EV_ADD_INT() ){
						return true;
					}
					break;
				case 21:
					if ( ms_EV_ADD_PLAYER() ){
						return true;
					}
					break;

			//others
				case 23:
					if ( ms_EV_SELECT() ){
						return true;
					}
					break;

				case 8:
					if ( ms_EV_START_SUB_EVENT() ){
						return true;
					}
					break;

				case 24:
					if ( ms_EV_ACTIVE_LIST() ){
						return true;
					}
					break;

				case 25:
					if ( ms_EV_DELETE_LIST() ){
						return true;
					}
					break;
				case 26:
					if ( ms_EV_ON_LIST() ){
						return true;
					}
					break;
				case 27:
					if ( ms_EV_OFF_LIST() ){
						return true;
					}
					break;





				//over riding
				default:
					if ( gameEvent( gameEvent ) ){
						return true;
					}
					break;

				//区切り: このフレームの処理を終える
				case 0:
					return true;
				}
			}
	}



//イベント

	public boolean ms_EV_TALK(){
		// The operands are two string IDs, the title and then the text.
		exmoji[0] = readEventString();
		exmoji[1] = readEventString();
		return ms_EV_TALK( exmoji[0] , exmoji[1] );
	}

	public boolean ms_EV_TALK( String title , String text ){
		entryMessage( title , text );
		// Always yields, so each call shows one message.
		return true;
	}




	public boolean ms_EV_FINISH(){
		// Signals -1 to a parent waiting in START_SUB_EVENT; the slot is then freed, so play has
		// to stop.
		if( playingNumber == nowSubEvent ){
			nowSubEvent = -1;
		}
		deleteEventer( playingNumber );
		return true;
	}


	/**
	 * A flag of 0 jumps unconditionally; address is a block index, not a byte offset.
	 */
	public boolean ms_EV_JUMP( int address , int flag ){
		if ( checkFlag(flag) ){
			readPosition[playingNumber] = blockAdress[playingNumber][address];
		}
		return false;
	}

	public boolean ms_EV_CALL_BLOCK(){
		// Operands are a signed 1-byte block index and a 2-byte flag. When the flag check fails,
		// the call is skipped, but the operands have already been consumed.
		exdata[0] = (byte) readEvent(1);
		exdata[1] = (short) readEvent(2);

		if ( exdata[1] != 0 ){
			if ( !checkFlag(exdata[1]) ){
				return false;
			}
		}

		// Pushes the position after the operands, so BACK_BLOCK resumes there.
		backupAddressFromSubEvent[playingNumber][subBlockDeep[playingNumber]] = readPosition[playingNumber];
		subBlockDeep[playingNumber]++;

		readPosition[playingNumber] = blockAdress[playingNumber][exdata[0]];


		return false;
	}

	//subevent脱出
	public boolean ms_EV_BACK_BLOCK(){
		// With an empty stack, the script restarts from offset 0.
		if ( subBlockDeep[playingNumber] <= 0 ){
			readPosition[playingNumber] = 0;
		} else{
			subBlockDeep[playingNumber]--;
			readPosition[playingNumber] = backupAddressFromSubEvent[playingNumber][subBlockDeep[playingNumber]];
		}

		return false;
	}





    public int getDeep( int eventerNumber ){
		// Returns the depth of the slot held in playingNumber.
		return subBlockDeep[playingNumber];
	}





	//-1 false
	public int startSetEventer(String setFileName, String setEventerName, int flag) {
		//fileNameが設定されていない場合は、必ず呼び出し元のファイルを抽出
		if ( flag != 0 && !checkFlag(flag) ){
			// Returns -1 when a nonzero flag fails; otherwise it returns the new slot number or
			// setEventer's -1.
			return -1;
		}
		return setEventer( setFileName.equals("") ? eventerFileName[playingNumber] : setFileName , setEventerName );
	}

    public boolean ms_EV_START_EVENT(){
		// Operands are the file name ID, the eventer name ID and a 2-byte flag. The started slot
		// is run by playAll's loop while the current script carries on.
		exmoji[0] = readEventString();
		exmoji[1] = readEventString();
		exdata[0] = (short) readEvent(2);
		startSetEventer( exmoji[0], exmoji[1], exdata[0] );
		return false;
	}

	public boolean ms_EV_CHANGE_EVENT(){
		exmoji[0] = readEventString();
		exmoji[1] = readEventString();
		exdata[0] = (short) readEvent(2);

		int num = startSetEventer( exmoji[0], exmoji[1], exdata[0] );
		// On success, the current slot passes its sub event role to the new slot and is freed, so
		// play must stop; on failure, the script continues.
		if ( num >= 0 ){
			if ( nowSubEvent == playingNumber ){
				nowSubEvent = num;
			}
			deleteEventer( playingNumber );
		}else{
			return false;
		}
		return true;
	}




	public boolean ms_EV_START_SUB_EVENT(){
		// With nowSubEvent at 0 or above, the sub event is still running, so this rewinds to the
		// opcode and yields; it is checked again on the next call.
		if ( nowSubEvent >= 0 ){
			readPosition[playingNumber] -= 2;
			return true;
		} else{
			// A value of -1 means the sub event has finished, so this skips the operands and
			// clears the state to -2.
			if ( nowSubEvent == -1 ){
				readEventString();//ファイル名
				readEventString();//イベント名
				readEvent(2);//フラグ

				nowSubEvent = -2;
				return false;
			} else{
				//セットから
				int backUpReadPosition = readPosition[playingNumber];
				exmoji[0] = readEventString();
				exmoji[1] = readEventString();
				exdata[0] = (short) readEvent(2);

				nowSubEvent = startSetEventer( exmoji[0], exmoji[1], exdata[0] );
				readPosition[playingNumber] = backUpReadPosition;
				readPosition[playingNumber] -=2;
				return false;
			}
		}
	}




	public boolean ms_EV_WAIT(){
		// A wait is in progress and the opcode was just reread. For a count of 3: the first call
		// reads 3 and rewinds 4 bytes, and later calls go 3→2 and 2→1, rewinding 2 bytes each
		// time. The call that reaches 0 skips the 2-byte operand, so the script yields on four
		// calls and continues on the fifth.
		if ( waitTimer[ playingNumber ] > 0 ){
			waitTimer[ playingNumber ]--;
			if ( waitTimer[ playingNumber ] <= 0 ){
				readPosition[playingNumber] += 2;
			} else{
				readPosition[playingNumber] -= 2;
			}
			return true;
		} else{
			waitTimer[ playingNumber ] = (short) readEvent(2);
			// A count of 0 or less does not wait.
			if ( waitTimer[ playingNumber ] <= 0 ){
				waitTimer[ playingNumber ] = 0;
				return false;
			}
			readPosition[playingNumber] -= 2;
			readPosition[playingNumber] -= 2;
			return true;
		}
	}

	public boolean ms_EV_EF_ON( int flag ){
		// Flag n is bit n&31 of ef[n/32], so flag 37 is bit 5 of ef[1].
		ef[flag/32] |=  ( 1 << ( flag & 31 ) );
		return false;
	}

	public boolean ms_EV_EF_OFF( int flag){
		ef[flag/32] &= ~( 1 << ( flag & 31 ) );
		return false;
	}

	public boolean ms_EV_CHECK_NUMBER(){
		// Operands are a 2-byte count and that many 1-byte block indices. The index at position
		// jumpNumber, set from outside through setJumpNumber, picks the block: with the table 4,
		// 7, 2 and jumpNumber 1, it jumps to block 7.
		int bunki = (short) readEvent(2);
		jumpAdress = new byte[bunki];
		for ( int i = 0 ; i < bunki ; i++){
			jumpAdress[i] = (byte) readEvent(1);
		}

		readPosition[playingNumber] = blockAdress[playingNumber][jumpAdress[jumpNumber]&0xFF];
		jumpAdress = null;
		return false;
	}






	public void setJumpNumber(int number){
		jumpNumber = number;
	}
	/**
	 * Stores a selection result reported from outside the script.
	 */
	public void setSelected(int actNum,boolean isExTrue , int actSelected){
		selected = actSelected;
		lastListNumber = actNum;
		isExSelect = isExTrue;
	}




	public boolean ms_EV_SET_INT(){
		// Operands are a 2-byte register index and then a 4-byte value.
		exdata[0] = (short) readEvent(2);
		t[exdata[0]] = readEvent(4);
		return false;
	}

	public boolean ms_EV_SET_PLAYER(){
		exdata[0] = (short) readEvent(2);
		p[exdata[0]] = readEvent(4);
		return false;
	}


	public boolean ms_EV_CHECK_INT(){
		exdata[0] = (short) readEvent(2);
		exdata[1] = readEvent(4);
		exdata[2] = readEvent(4);
		// Both bounds are inclusive. The trailing 1-byte block index is read in both branches, so
		// the position ends after the operands when there is no jump.
		if ( t[exdata[0]]  >= exdata[1] && t[exdata[0]] <= exdata[2] ) {
			readPosition[playingNumber] = blockAdress[playingNumber][(byte) readEvent(1)];
		}else{
			readEvent(1); //読み捨て
		}
		return false;
	}
	public boolean ms_EV_CHECK_PLAYER(){
		exdata[0] = (short) readEvent(2);
		exdata[1] = readEvent(4);
		exdata[2] = readEvent(4);
		printDebug(p[exdata[0]] + ":p["+exdata[0]+"]  "+ p[exdata[0]]+">="+exdata[1]+" && " + p[exdata[0]]+"<="+exdata[2]);
		if ( p[exdata[0]]  >= exdata[1] && p[exdata[0]] <= exdata[2] ){
			readPosition[playingNumber] = blockAdress[playingNumber][(byte) readEvent(1)];
		}else{
			readEvent(1); //読み捨て
		}
		return false;
	}


	public boolean ms_EV_SET_PTOI(){
		exdata[0] = (short) readEvent(2);
		// Copies p at the second operand index into t at the first operand index.
		t[exdata[0]] = p[(short) readEvent(2)];
		return false;
	}

	public boolean ms_EV_SET_ITOP(){
		exdata[0] = (short) readEvent(2);
		p[exdata[0]] = t[(short) readEvent(2)];
		return false;
	}

	//else
	public boolean ms_EV_SET_ITOI(){
		exdata[0] = (short) readEvent(2);
		t[exdata[0]] = t[(short) readEvent(2)];
		return false;
	}


	public boolean ms_EV_SET_PTOP(){
		exdata[0] = (short) readEvent(2);
		p[exdata[0]] = p[(short) readEvent(2)];
		return false;
	}



	public boolean ms_EV_ADD_INT(){
		exdata[0] = (short) readEvent(2);
		// Adds the value, then clamps the result to the next two operands: 8 plus 5 with bounds 0
		// and 10 gives 10. The lower bound is applied first, so when min is above max the result
		// is max.
		t[exdata[0]] += readEvent(4) ;
		exdata[1] = readEvent(4);
		exdata[2] = readEvent(4);
		if ( t[exdata[0]] < exdata[1] ){
			t[exdata[0]] = exdata[1];
		}
		if ( t[exdata[0]] > exdata[2] ){
			t[exdata[0]] = exdata[2];
		}
		return false;
	}

	public boolean ms_EV_ADD_PLAYER(){
		exdata[0] = (short) readEvent(2);
		p[exdata[0]] += readEvent(4) ;
		exdata[1] = readEvent(4);
		exdata[2] = readEvent(4);
		if ( p[exdata[0]] < exdata[1] ){
			p[exdata[0]] = exdata[1];
		}
		if ( p[exdata[0]] > exdata[2] ){
			p[exdata[0]] = exdata[2];
		}
		return false;
	}








	//others
	public void setSelectListStyle(int styleID , int kind , int height , int xSpace , int ySpace){
		// Changes a style used by later SELECT opcodes and createSelectList calls that name
		// styleID.
		listKind[styleID] = kind;
		listHeight[styleID] = height;
		listWSpace[styleID] = xSpace;
		listHSpace[styleID] = ySpace;
	}





	/**
	 * Operand layout: list number, style and cancel flag at 1 byte each (1 allows cancel); X, Y
	 * and width at 2 bytes each; row and column counts at 1 byte each; a signed 1-byte item count
	 * and that many string IDs; then a 1-byte extra item count and that many string IDs. Returns
	 * false because the list is only built here and is shown through later list opcodes.
	 */
	public boolean ms_EV_SELECT(){
		//リストの番号
		listNum = readEvent(1);

		//リストの種類
		listStyle = readEvent(1);

		//選択ボックスの始点XY座標
		listCancelPermit = (readEvent(1) == 1); //キャンセルするのか
		listX = readEvent(2);
		listY = readEvent(2);

		//選択ボックスの幅
		listWidth = readEvent(2);


		//選択ボックスの中の事持ってるだよー　横いくつ×縦いくつ
		listRow = readEvent(1);
		listColumn = readEvent(1);

		//選択ボックスの数
		listItemNumber = (byte) readEvent(1);

		//選択リストの作成
		createSelectList( 1 , 1);

		//選択リストの要素
		for ( int i = 0 ; i < listItemNumber ; i++){
			sList[listNum].entryItem( -1 , readEventString() );
		}


		//選択リストのコマンド
		exdata[0] = (byte) readEvent(1);
		sList[listNum].setExItemNumber( exdata[0] );
		for ( int i = 0 ; i < exdata[0]; i++){
			sList[listNum].entryExItem( i , readEventString() , i );
		}



		return false;
	}
	public void createSelectList(int nameNumber , int imageNumber ){
		// Builds list listNum from the list fields, taking height, spacing and draw style from the
		// style tables at listStyle.
		sList[listNum].setInit( listItemNumber , nameNumber , imageNumber );
		sList[listNum].setStyle( listStyle );

		sList[listNum].setPosition( listX , listY);
		sList[listNum].setSize( listWidth , listHeight[listStyle] );
		sList[listNum].setRowColumn( listRow , listColumn );

		sList[listNum].setSpace( listWSpace[listStyle] , listHSpace[listStyle] );

		sList[listNum].setDrawStyle( listKind[listStyle] );

		sList[listNum].cancelPermit = listCancelPermit;
	}

	public void createCustomList(
			int listNumber ,
			int selectItemNumber ,
			int selectNameNumber ,
			int selectImageNumber ,
			int xPoint ,
			int yPoint ,
			int width ,
			int height ,
			int row ,
			int column ,
			int xSpace ,
			int ySpace ,
			int listKind ,
			boolean cancelPermit ,
			int selectedStyle
	){

		// Writes the given height, spacing and kind into style table selectedStyle, so later lists
		// with that style use them too.
		listNum = listNumber;

		this.listKind[selectedStyle] = listKind;
		this.listHeight[selectedStyle] = height;

		this.listWSpace[selectedStyle] = xSpace;
		this.listHSpace[selectedStyle] = ySpace;

		this.listStyle = selectedStyle;

		//選択ボックスの数
		this.listItemNumber = selectItemNumber;

		//選択ボックスの始点XY座標
		this.listX = xPoint;
		this.listY = yPoint;

		//選択ボックスの幅
		this.listWidth = width;


		//選択ボックスの中の事持ってるだよー　横いくつ×縦いくつ
		listRow = row;
		listColumn = column;


		//選択ボックスの数
		listItemNumber = selectItemNumber;

		//キャンセル許可
		listCancelPermit = cancelPermit;

		createSelectList( selectNameNumber , selectImageNumber );
	}



	//SlistSystem処理

	public boolean ms_EV_ACTIVE_LIST(){
		// The 1-byte list number is signed; each of these list opcodes yields after it acts.
		tempValues[0] = (byte) readEvent(1);
		return ms_EV_ACTIVE_LIST( tempValues[0] );
	}

	public boolean ms_EV_ACTIVE_LIST( int keyNumber ){
		activeList = keyNumber;
		sList[activeList].startProc();
		return true;
	}


	public boolean ms_EV_DELETE_LIST(){
		tempValues[0] = (byte) readEvent(1);
		return ms_EV_DELETE_LIST( tempValues[0] );
	}

	public boolean ms_EV_DELETE_LIST( int keyNumber ){
		int endNumber = keyNumber;
		sList[endNumber].endProc();
		sList[endNumber].isDisp = false;

		// Clears activeList only if it names the removed list.
		if ( activeList == endNumber ){
			activeList = -1;
		}

		return true;
	}

	//特殊フラッグの判定
	public boolean checkFlag( int flag ) {
		//0の場合は、条件無し
		if ( flag == 0 ){
			return true;
		}
		// A negative flag tests that the flag is clear: -37 is true when bit 5 of ef[1] is 0.
		if ( flag > 0 ){
			return ( ( ef[flag/32] & ( 1 << ( flag & 31 ) ) ) != 0 );
		} else{
			return ( ( ef[(-flag)/32] & ( 1 << ( (-flag) & 31 ) ) ) == 0 );
		}
	}

	public boolean ms_EV_WAIT_SUB_EVENT(){
		// No case in play calls this. The 2-byte rewind assumes its opcode was just read, so it
		// keeps waiting until nowSubEvent drops below 0.
		if ( nowSubEvent >=0 ) {
			readPosition[playingNumber] -= 2;
			return true;
		}else{
			return false;
		}
	}
	public boolean ms_EV_JUMP(){
		exdata[0] = (byte) readEvent(1);
		exdata[1] = (short) readEvent(2);
		return ms_EV_JUMP( exdata[0] , exdata[1] );
	}



	public boolean ms_EV_ON_LIST(){
		tempValues[0] = (byte) readEvent(1);
		return ms_EV_ON_LIST( tempValues[0] );
	}

	public boolean ms_EV_ON_LIST( int keyNumber ){
		sList[keyNumber].isDisp = true;
		return true;
	}


	public boolean ms_EV_OFF_LIST(){
		tempValues[0] = (byte) readEvent(1);
		return ms_EV_OFF_LIST( tempValues[0] );
	}

	public boolean ms_EV_OFF_LIST( int keyNumber ){
		sList[keyNumber].isDisp = false;
		return true;
	}

	public String readEventStringBuf;
	public String readEventString(){
		readEventStringBuf = null;
		int ID = readEvent(2);
		// IDs are 1-based, and selectLanguage picks column 0 or 1 as filled by setEventStringData.
		// For a nonzero language, the ideographic comma is replaced with an ASCII comma.
		readEventStringBuf = eventStringData[playingNumber][ID-1][ selectLanguage ];

		if ( selectLanguage != 0){
			readEventStringBuf = readEventStringBuf.replace( "、" ,",");
		}
		return readEventStringBuf;
	}
}
