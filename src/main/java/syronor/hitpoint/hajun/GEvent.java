/*
 * Interprets the game-specific commands of an event script on top of HpExLib_Adventure:
 * gameOriEvent dispatches on each command number, reads its operands with readEvent or
 * readEventString, and forwards them to gMain's face, message, effect, selection and loading
 * routines. Per-slot state (read positions, wait timers, block addresses) lives in arrays indexed
 * by playingNumber, so every handler acts on the eventer currently being played. PlayAllEvent
 * drives a frame: it counts active eventers into gMain.t[12] and calls play on each. Waiting
 * commands step the read position back so the same command repeats on later frames. The flag,
 * wait, talk, finish and quake commands are overridden to add auto-save, tracking, skipping and
 * vibration.
 */
package syronor.hitpoint.hajun;

import android.os.Vibrator;

import jp.co.cymevan.adventure.HpExLib_Adventure;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_SelectList;

public class GEvent extends HpExLib_Adventure implements HpLib_Header{
	/**
	 * Number of concurrent event slots; passed to the base constructor and used to size the
	 * per-slot arrays below, which are created once, so changing it later does not resize them.
	 */
	public static int EVENT_JIKOU_MAX=5;		//イベント時同時起動数
	//イベント系汎用性変数
	private int[] exData= new int[20];					//汎用パラメータ
	/**
	 * Per-slot countdown for command 90, indexed by playingNumber; zero means no wait is in
	 * progress.
	 */
	private short[] waitTrapTime = new short[EVENT_JIKOU_MAX];
	public int []playing_Eventer= new int[EVENT_JIKOU_MAX];
	public int []last_EntryNpc= new int[EVENT_JIKOU_MAX];
	/**
	 * Set from two operands of command 106, which also restarts both Tekyu timers at zero.
	 */
	public int TekyuX=0;
	public int TekyuY=0;
	public int TekyuTimerX=0;
	public int TekyuTimerY=0;
	GMain gMain;					//親クラス保存用
	HpLib_Graphics g;				//グラフィックスアドレス保存用
	
	/**
	 * Hands the base interpreter gMain's shared system, message, flag and list objects, then keeps
	 * gMain and its graphics object and zeroes the local state.
	 */
	GEvent(GMain main){
		super(main.gSys,0,main.gMes,EVENT_JIKOU_MAX,main.t,main.p,main.ef,(HpLib_SelectList[])main.sList,main.exObject,main.exFace);
		gMain=main;
		g=gMain.g;
		
		initCheck();
	}
	
	/**
	 * Zeroes every per-slot entry and the four Tekyu values; called from the constructor.
	 */
	private void initCheck(){
		int i;
		
		for(i=0;i<EVENT_JIKOU_MAX;i++){
			waitTrapTime[i]=0;
			playing_Eventer[i]=0;
			last_EntryNpc[i]=0;
		}
		TekyuX=0;
		TekyuY=0;
		TekyuTimerX=0;
		TekyuTimerY=0;
	}

	/**
	 * Passes the message to gMes; when selectLanguage is not 0 the jpn text is first run through
	 * gMain.EnglishLineFeedConverter with mode 0, while english is passed unchanged.
	 */
	@Override
	public void entryMessage(String english,String jpn){
		//海外バージョンの場合には、今読んでいるテキストを改行コード変換
		if(selectLanguage != 0){
			jpn=gMain.EnglishLineFeedConverter(0,jpn);
		}
		
		gMain.gMes.setMessage(english,jpn);
	}
	
	// ゲーム独自のイベント処理
	@Override
	public boolean gameOriEvent(int nowEvent) {
		
		// Each case consumes its operands from the script so the read position ends on the next
		// command; cases that break, and numbers with no case, reach the final return true, while
		// the others return false or true directly.
		switch(nowEvent)
		{
			case 50:
				// Reads a 2-byte operand, truncated to short, and passes it to
				// gMain.Welcome_Hajun.
				exData[0]=(short)readEvent(2);
				gMain.Welcome_Hajun(exData[0]);
			break;
			case 51:
				// Chooses the script to start under SET_DANGEON: exmoji[0] as read, or exmoji[1]
				// (left by command 85 or 108) when the read name is empty; equal names take the
				// same path as any other non-empty name.
				exmoji[0]=readEventString();
				if(exmoji[0].equals(exmoji[1])){
					// A negative result from setEventer returns false and keeps the current
					// eventer; otherwise the current slot is deleted so the new one takes over.
					if(setEventer(exmoji[0],"SET_DANGEON") < 0){
						return false;
					}
					deleteEventer(playingNumber);
				}else if(exmoji[0].equals("")){
					if(setEventer(exmoji[1],"SET_DANGEON") < 0){
						return false;
					}
					deleteEventer(playingNumber);
				}else{
					if(setEventer(exmoji[0],"SET_DANGEON") < 0){
						return false;
					}
					deleteEventer(playingNumber);
				}
				
			return true;
			case 53:
				// Deletes every slot except the one running this command, then falls through into
				// the return false shared with 52 and 56.
				for(int i=0;i<eventMaxNumber;i++){
					if(playingNumber!=i){
						deleteEventer(i);
					}
				}
			case 52:
			case 56:
				return false;
			case 54:
				return false;
			case 55:
				// Reads the 2-byte operand into exData[0] so the position moves past it before
				// returning false; 61, 57, 58, 101, 102, 105, 86, 93 and 94 do the same.
				exData[0]=(short)readEvent(2);
			return false;
			case 61:
				exData[0]=(short)readEvent(2);
			return false;
			case 57:
				exData[0]=(short)readEvent(2);
			return false;
			case 58:
				exData[0]=(short)readEvent(2);
			return false;
			case 59:
				// Sets one bit of gMain.t[15] chosen by the operand, e.g. operand 3 sets 0x08;
				// command 60 clears the same bit.
				gMain.t[15]|=0x01<<(short)readEvent(2);
			return false;
			case 60:
				exData[0]=(short)readEvent(2);
				// Clears only that bit; e.g. exData[0]=3 leaves every bit but 0x08 as it was.
				gMain.t[15]&=~(0x01<<exData[0]);
			return false;
			case 62:
				// Ends the current message and finishes the message sequence without touching the
				// window; 553 does the same and also hides the window.
				gMain.gMes.killMessage();
				gMain.gMes.MessageFinish();
			break;
			case 67:
				// Reads three 2-byte operands into the base class's exdata array; 112, 116 and 117
				// store their operands there too.
				exdata[0]=(short)readEvent(2);
				exdata[1]=(short)readEvent(2);
				exdata[2]=(short)readEvent(2);
			return false;
			case 82:
				// gMain.t[12] is the active-eventer count PlayAllEvent builds while it calls play,
				// so zeroing it here discards the slots counted earlier in that pass; several
				// commands below do the same.
				gMain.t[12]=0;
			return false;
			case 83:
				gMain.t[12]=0;
			break;
			case 84:
				// When both gMain checks hold the script moves on; otherwise the position steps
				// back two bytes so this same command runs again on the next play.
				if(gMain.PUSH_GET_FLAG() && gMain.PUSH_NOT_AND()){
					break;
				}
				readPosition[playingNumber]-=2;
			break;
			case 85:
				// Keeps the script name in exmoji[1], where command 51 can later use it, and
				// starts it with an empty first name and 0.
				exmoji[1]=readEventString();
				startSetEventer("",exmoji[1],0);
			return false;
			case 86:
				gMain.t[12]=0;
				exData[0]=(short)readEvent(2);
			return false;
			case 87:
				gMain.t[12]=0;
			return false;
			case 88:
				gMain.t[12]=0;
			return false;
			case 89:
				gMain.t[12]=0;
			return false;
			case 90:
				gMain.t[12]=0;
				// Multi-frame wait on waitTrapTime: the first pass reads the count and steps back
				// four bytes in total (operand plus command), later passes step back two since the
				// operand is not reread. Example: count 3 runs the command on four plays, and on
				// the last one the position skips +2 past the operand.
				if(waitTrapTime[playingNumber]>0)
				{
					waitTrapTime[playingNumber]--;
					if(waitTrapTime[playingNumber]<=0)
					{
						readPosition[playingNumber]+=2;
						return true;
					}
					
				}
				else
				{
					waitTrapTime[playingNumber]=(short)readEvent(2);
					// A count of 0 or less means no wait: the slot stays at 0 and the script
					// continues after the operand.
					if(waitTrapTime[playingNumber]<=0){
						waitTrapTime[playingNumber]=0;
						return false;
					}
					readPosition[playingNumber]-=2;
				}
				readPosition[playingNumber]-=2;
			return true;
			case 91:
				gMain.t[12]=0;
			return false;
			case 92:
				gMain.t[12]=0;
			return false;
			case 93:
				gMain.t[12]=0;
				exData[0]=(short)readEvent(2);
			return false;
			case 94:
				gMain.t[12]=0;
				exData[0]=(short)readEvent(2);
			return false;
			case 96:
				return false;
			case 98:
			return false;
			case 99:
			return false;
			case 100:
			return false;
			case 101:
				exData[0]=(short)readEvent(2);
			return false;
			case 102:
				exData[0]=(short)readEvent(2);
			return false;
			case 104:
				readEventString();
			break;
			case 105:
				exData[0]=(short)readEvent(2);
			return false;
			case 106:
				TekyuX=(short)readEvent(2);
				TekyuY=(short)readEvent(2);
				TekyuTimerX=0;
				TekyuTimerY=0;
			return false;
			case 107:
				exData[0]=(short)readEvent(2);
				exData[1]=(short)readEvent(2);
			return false;
			case 108:
				// Starts a new eventer from two names and a numeric operand; on success the
				// current slot is deleted, and a negative result returns false with nothing
				// deleted.
				exmoji[0]=readEventString();
				exmoji[1]=readEventString();
				exdata[0]=(short)readEvent(2);
				int num=startSetEventer(exmoji[0], exmoji[1],exdata[0]);
				if(num < 0){
					return false;
				}
				
				// Moves nowSubEvent to the new slot so that ms_EV_FINISH on the new eventer still
				// clears it.
				if(nowSubEvent == playingNumber)nowSubEvent=num;
				deleteEventer(playingNumber);
			
			return true;
			case 109:
				// Deletes every other slot like 53 but breaks to return true instead of returning
				// false.
				for(int i=0;i<eventMaxNumber;i++){
					if(playingNumber!=i){
						deleteEventer(i);
					}
				}
			break;
			case 112:
				exdata[0]=(short)readEvent(2);
				exdata[1]=(short)readEvent(2);
			break;
			case 114:
			return false;
			case 115:
			return false;
			case 116:
				exdata[0]=(short)readEvent(2);
			return true;
			case 117:
				exdata[0]=(short)readEvent(2);
			return true;
			case 528:
				// Reads eleven operands, one or two bytes each, in the order gFace.load takes
				// them; the byte and short casts give each field its signed width.
				exData[0]=(byte)readEvent(1);
				exData[1]=(byte)readEvent(1);
				exData[2]=(short)readEvent(2);
				exData[3]=(short)readEvent(2);
				exData[4]=(short)readEvent(2);
				exData[5]=(short)readEvent(2);
				exData[6]=(short)readEvent(2);
				exData[7]=(short)readEvent(2);
				exData[8]=(byte)readEvent(1);
				exData[9]=(byte)readEvent(1);
				exData[10]=(short)readEvent(2);
				gMain.gFace.load((byte)exData[0], (byte)exData[1],(short)exData[2],(short)exData[3],(short)exData[4],(short)exData[5],(short)exData[6],(short)exData[7],(byte)exData[8],(byte)exData[9],(short)exData[10]);
			break;
			case 530:
				exData[0]=(byte)readEvent(1);
				gMain.gFace.deleteFace((byte)exData[0]);
			break;
			case 531:
				exData[0]=(byte)readEvent(1);
				exData[1]=(short)readEvent(2);
				exData[2]=(short)readEvent(2);
				exData[3]=(short)readEvent(2);
				gMain.gFace.setMove((byte)exData[0], (short)exData[1], (short)exData[2], (short)exData[3]);
			break;
			case 542:
				gMain.gFace.deleteFaceAll();
			break;
			case 543:
				exData[0]=(byte)readEvent(1);
				exData[1]=(short)readEvent(2);
				exData[2]=(short)readEvent(2);
				exData[3]=(short)readEvent(2);
				gMain.gFace.setScale((byte)exData[0], (short)exData[1], (short)exData[2],(short)exData[3]);
			break;
			case 544://軸の設定
				exData[0]=(byte)readEvent(1);
				exData[1]=(short)readEvent(2);
				exData[2]=(short)readEvent(2);
				exData[3]=(short)readEvent(2);
				gMain.gFace.setAxis((byte)exData[0], (short)exData[1], (short)exData[2],(short)exData[3]);
			break;
			case 545:
				exData[0]=(byte)readEvent(1);
				exData[1]=(byte)readEvent(1);
				gMain.gFace.setFace((byte)exData[0],(byte)exData[1]);
			break;
			case 546:
				exData[0]=(byte)readEvent(1);
				exData[1]=(byte)readEvent(1);
				gMain.gFace.setLayer((byte)exData[0],(byte)exData[1]);
			break;
			case 547:
				exData[0]=(byte)readEvent(1);
				exData[1]=(byte)readEvent(1);
				gMain.gFace.setColorFilter((byte)exData[0],(byte)exData[1]);
			break;			
			case 548:
				exData[0]=(byte)readEvent(1);
				gMain.gFace.deleteColorFilter((byte)exData[0]);
			break;	
			case 549:
				exData[0]=(byte)readEvent(1);
				exData[1]=(byte)readEvent(1);
				gMain.gFace.setAnimetion((byte)exData[0],(byte)exData[1]);
			break;	
			case 550:
				gMain.onMessageWindow();
			break;
			case 551:
				gMain.offMessageWindow();
			break;
			case 552:
				exData[0]=(short)readEvent(2);
				exData[1]=(short)readEvent(2);
				exData[2]=(short)readEvent(2);
				// This operand is 4 bytes and is scaled by 0.01f below, so 150 becomes 1.5f; a
				// nonzero last operand sets isRound.
				exData[3]=(readEvent(4));
				exData[4]=(short)readEvent(2);
				boolean isRound;
				if(exData[4]!=0)isRound=true;
				else 			isRound=false;
				// Creates the effect with -1 as the first argument, the first three operands, and
				// the fixed values true and (byte)1.
				gMain.gEffList.runCreate((short)-1,(short)exData[0],(short)exData[1],(short)exData[2],true,exData[3]*0.01f,isRound,(byte)1);
			break;
			case 553:
				gMain.gMes.killMessage();
				gMain.gMes.MessageFinish();
				gMain.offMessageWindow();
			break;
			case 554:
				// Both hand this interpreter to gSel; 555 also passes gMain.autoBattleFlag.
				gMain.gSel.setSelect(this);
			break;
			case 555:
				gMain.gSel.run(this,gMain.autoBattleFlag);
			break;
			case 556:
				gMain.setSystemMessage(true);
			break;
			case 557:
				gMain.systemMessageProc(true);
			break;
			case 559:
				// From here on each command calls one gMain or gFace routine, reads no operands in
				// this class, and breaks to return true.
				gMain.eventLoadObjectList();
			break;
			case 560:
				gMain.eventLoadSetObject();
			break;
			case 561:
				gMain.eventLoadEffectAnimetionData();
			break;
			case 562:
				gMain.eventLoadEffectData();
			break;
			case 563:
				gMain.eventLoadGrowListDataHajun();
			break;
			case 564:
				gMain.eventLoadGrowListDataMonster();
			break;
			case 565:
				gMain.eventLoadHajunData();
			break;
			case 566:
				gMain.eventLoadMonsterData();
			break;
			case 567:
				gMain.eventLoadSkillData();
			break;
			case 568:
				gMain.eventLoadReaderSkillData();
			break;
			case 569:
				gMain.eventLoadSetMonster();
			break;
			case 570:
				gMain.eventLoadFaceData();
			break;
			case 571:
				exData[0]=(byte)readEvent(1);
				exData[1]=(short)readEvent(2);
				exData[2]=(short)readEvent(2);
				gMain.gFace.setAlpha((byte)exData[0],(short)exData[1],(short)exData[2]);
			break;
			case 572:
				exData[0]=(byte)readEvent(1);
				// 572 and 573 set alpha to 0 and 255 respectively with the fixed third argument 4,
				// where 571 reads both values from the script.
				gMain.gFace.setAlpha((byte)exData[0],(short)0,(short)4);
			break;
			case 573:
				exData[0]=(byte)readEvent(1);
				gMain.gFace.setAlpha((byte)exData[0],(short)255,(short)4);
			break;
			case 575:
				gMain.eventLoadUseAreaData();
				break;
			case 576:
				gMain.eventLoadSetHajunPos();
				break;
			case 577:
				gMain.eventSetEventerRect();
				break;
			case 578:
				gMain.eventSetInitBGM();
				break;
			case 579:
				gMain.eventSetStageBGM();
				break;
			case 580:
				gMain.eventSetIDBGM();
				break;
			case 581:
				gMain.t[1]=29;
				break;
			case 582:
				gMain.eventHajunRecovery();
				break;
			case 583:
				// These commands pass this interpreter to gFace for the background settings.
				gMain.gFace.setBack(this);
				break;
			case 584:
				gMain.gFace.backEnable();
				break;
			case 585:
				gMain.gFace.backDisable();
				break;
			case 586:
				gMain.gFace.setBackColor(this);
				break;
			case 587:
				gMain.gFace.setBackAlpha(this);
				break;
			case 588:
				gMain.eventLoadWeapnListData();
				break;
			case 589:
				gMain.eventLoadMaterialListData();
				break;
			case 590:
				gMain.eventGetWeapon();
				break;
			case 591:
				gMain.eventEquipWeapon();
				break;
			case 592:
				gMain.eventDeleteWeapon();
				break;
			case 593:
				gMain.eventSetHajunLevel();
				break;
			case 594:
				gMain.eventBattleStartInit();
				break;
			case 595:
				gMain.eventGetServant();
				break;
			case 596:
				gMain.eventEntryServant();
				break;
			case 597:
				gMain.eventDeleteServant();
				break;
			case 598:
				gMain.eventFlag=true;
				break;
			case 599:
				gMain.eventFlag=false;
				break;
			case 600:
				gMain.eventSetObjectWarp();
				break;
			case 601:
				gMain.eventBattleEndResult();
				break;
			case 602:
				gMain.eventLoadBGMData();
				break;
			case 603:
				gMain.eventGetServantFlag();
				break;
			case 604:
				gMain.eventLoadEventButtonData();
				break;
			case 605:
				gMain.eventEventButtonBackLoad();
				break;
			case 606:
				gMain.eventLoadSetAreaData();
				break;
			case 607:
				gMain.eventLoadSetStageData();
				break;
			case 608:
				gMain.eventNone();
				break;
			case 609:
				gMain.eventSetMenuEventDisableTarget();
				break;
			case 610:
				gMain.eventLoadEXPData();
				break;
			case 611:
				gMain.eventLoadRoomItem();
				break;
			case 612:
				gMain.eventLoadDiceData();
				break;
			case 613:
				gMain.eventLoadMapLinkData();
				break;
			case 614:
				gMain.eventGoToNextArea();
				break;
			case 615:
				gMain.eventLoadGraveData();
				break;
			case 616:
				gMain.eventLoadAchievementData();
				break;
			case 617:
				gMain.eventCheckMaterialFlag();
				break;
			case 618:
				gMain.eventLoadEffEvData();
				break;
			case 619:
				gMain.eventLoadKarmaCorrect();
				break;
			case 620:
				gMain.eventGameClearEventFlag();
				break;
			case 621:
				gMain.eventNextButtonOn();
				break;
			case 622:
				gMain.eventCheckEnemyAllDelete();
				break;
			case 623:
				gMain.eventEnemySummonArea();
				break;
			case 624:
				gMain.eventLoadStaffRollData();
				break;
			case 625:
				gMain.eventStaffRollStart();
				break;
			case 626:
				gMain.eventUIOnOff();
				break;
			case 627:
				gMain.eventLoadTipsData();
				break;
			case 628:
				gMain.eventStartFadOut();
				break;
			case 629:
				gMain.eventMenuEventEndTop();
				break;
			case 630:
				gMain.eventLoadMenuSystemMessageData();
				break;
			case 631:
				gMain.eventResultSkip();
				break;
			case 632:
				gMain.eventGotoReview();
				break;
			case 633:
				gMain.eventCharacterNotAction();
				break;
			case 634:
				gMain.eventCharacterIdle();
				break;
			case 635:
				gMain.eventEnemyMoveHajunAround();
				break;
			case 636:
				gMain.setActionAfterEventer();
				break;
			case 637:
				gMain.eventSetOfferState();
				break;
			case 638:
				gMain.eventCreateOffer();
			break;
			case 639:
				gMain.eventPointAtImageOn();
			break;
			case 640:
				gMain.eventPointAtImageOff();
			break;
			case 641:
				gMain.eventCheckReviewFlag();
			break;
			case 642:
				gMain.eventAreaStageDrawOff();
			break;
		}
		return true;
	}

	/**
	 * 再生中イベントの読み込み位置を加算する
	 *
	 * @param atai 加算値
	 */
	public void AddreadPos(int atai){
		// Shifts only the slot being played; a negative value steps back through the script.
		readPosition[playingNumber] += atai;
	}

	/**
	 * 再生中イベントの読み込み位置をブロックアドレスに設定する
	 *
	 * @param atai ブロック番号
	 */
	public void SetreadPos(int atai){
		// atai indexes the current slot's row of blockAdress, so it must be within that row.
		readPosition[playingNumber] = blockAdress[playingNumber][atai];
	}
	
	/**
	 * 再生中イベントの読み込み位置をブロックアドレスに設定する
	 *
	 * @param atai ブロック番号
	 */
	public void SetCount(int atai){
		// Performs the same assignment as SetreadPos.
		readPosition[playingNumber] = blockAdress[playingNumber][atai];
	}
	
	public boolean getisBlackOut(){
		// Exposes the base class's isBlackOut flag to callers outside the hierarchy.
		return isBlackOut;
	}
	
	public void setisBlackOut(boolean black){
		isBlackOut=black;
	}

	@Override
	protected 	void checkCustomFad(){
	}
	
	// 全表情設定画像の強制削除 //
	public void AllDEL_FACE()
	{
		// The loop bound of 1 means only exFace[0] is deactivated and released.
		int i;
		
		for(i=0;i<1;i++)
		{
			exFace[i].active=false;
			exFace[i].release(gSys);
		}
	}	
	
	//起動中のイベントを全て再生する。
	//返し値==起動中のイベントの総数

	public int PlayAllEvent(){
		// gMain.t[12] serves as both the running count and the return value, so it is reset before
		// counting.
		int i;
		int NO_PLAY;
		
		gMain.t[12] =0;
		// Eventers are played only when activeList is negative; otherwise the count comes from
		// getPlayingCount and nothing is played.
		if(activeList <0){
			NO_PLAY=0;
			
			//メッセージ表示中のイベントは再生しない
			if(adMes.isActive == true){
				// The slot that owns the displayed message is masked by its bit, e.g.
				// messagePlayEventer 2 gives 0b100.
				NO_PLAY|=(0x01<<messagePlayEventer);
			}
			for(i=0;i<eventMaxNumber;i++){
				if(isEventActive[i] == true){
					// Every active slot is counted, including a masked one that is not played this
					// frame.
					gMain.t[12]++;
					if((0x01<<i & NO_PLAY) ==0){
						play(i);
					}
				}
			}
		}
		else{
			gMain.t[12]=getPlayingCount();
		}
		
		return gMain.t[12];
	}
	
	@Override
	public boolean ms_EV_WAIT() {
		// Same countdown scheme as command 90 but on waitTimer: the first pass reads the count and
		// steps back four bytes, each later pass steps back two, and reaching zero skips the
		// two-byte operand.
		if(gMain.eventSkipRunFlag == false && gMain.eventExitRunFlag == false){
			if(waitTimer[playingNumber]>0){
				waitTimer[playingNumber]--;
				if(waitTimer[playingNumber]<=0){
					readPosition[playingNumber] += 2;
					return true;
				}
			}
			else
			{
				waitTimer[playingNumber]=(short)readEvent(2);
				if(waitTimer[playingNumber]<=0){
					waitTimer[playingNumber]=0;
					return false;
				}
				readPosition[playingNumber]-=2;
			}
			readPosition[playingNumber]-=2;
		}else{
			//スキップ中は待ち時間を読み飛ばす
			readPosition[playingNumber] += 2;
		}
		return true;
	}
	
	@Override
	public boolean ms_EV_EF_ON(int num) {
		// Flags are packed 32 per int: num 45 sets bit 13 of ef[1].
		ef[num/32]|=(0x01<<((num)&0x1f));
		// Setting and clearing a flag both call setAutoSaveFlag(5).
		gMain.setAutoSaveFlag(5);
		
		//トラッキング送信
		switch(num){
			
		// Flags 112, 113 and 124 to 144 also send a tracking event; for chapters the label is num
		// minus 124 in three digits, e.g. 130 gives chapter006.
		case 112:
			gMain.act.sendTracker("nightmare_playthrough", "second_playthrough", "playing", 1L);
			break;
		case 113:
			gMain.act.sendTracker("nightmare_playthrough", "more_playthrough", "playing", 1L);
			break;
		
		case 124:
			gMain.act.sendTracker("nightmare_story", "chapter000", "clear", 1L);
			break;
		case 125:
			gMain.act.sendTracker("nightmare_story", "chapter001", "clear", 1L);
			break;
		case 126:
			gMain.act.sendTracker("nightmare_story", "chapter002", "clear", 1L);
			break;
		case 127:
			gMain.act.sendTracker("nightmare_story", "chapter003", "clear", 1L);
			break;
		case 128:
			gMain.act.sendTracker("nightmare_story", "chapter004", "clear", 1L);
			break;
		case 129:
			gMain.act.sendTracker("nightmare_story", "chapter005", "clear", 1L);
			break;
		case 130:
			gMain.act.sendTracker("nightmare_story", "chapter006", "clear", 1L);
			break;
		case 131:
			gMain.act.sendTracker("nightmare_story", "chapter007", "clear", 1L);
			break;
		case 132:
			gMain.act.sendTracker("nightmare_story", "chapter008", "clear", 1L);
			break;
		case 133:
			gMain.act.sendTracker("nightmare_story", "chapter009", "clear", 1L);
			break;
		case 134:
			gMain.act.sendTracker("nightmare_story", "chapter010", "clear", 1L);
			break;
		case 135:
			gMain.act.sendTracker("nightmare_story", "chapter011", "clear", 1L);
			break;
		case 136:
			gMain.act.sendTracker("nightmare_story", "chapter012", "clear", 1L);
			break;
		case 137:
			gMain.act.sendTracker("nightmare_story", "chapter013", "clear", 1L);
			break;
		case 138:
			gMain.act.sendTracker("nightmare_story", "chapter014", "clear", 1L);
			break;
		case 139:
			gMain.act.sendTracker("nightmare_story", "chapter015", "clear", 1L);
			break;
		case 140:
			gMain.act.sendTracker("nightmare_story", "chapter016", "clear", 1L);
			break;
		case 141:
			gMain.act.sendTracker("nightmare_story", "chapter017", "clear", 1L);
			break;
		case 142:
			gMain.act.sendTracker("nightmare_story", "chapter018", "clear", 1L);
			break;
		case 143:
			gMain.act.sendTracker("nightmare_story", "chapter019", "clear", 1L);
			break;
		case 144:
			gMain.act.sendTracker("nightmare_story", "chapter020", "clear", 1L);
			break;
		}
		
		return false;
	}	
	
	@Override
	public boolean ms_EV_EF_OFF(int num) {
		// Clears the same bit ms_EV_EF_ON sets, with no tracking.
		ef[num/32]&=~(0x01<<((num)&0x1f));
		gMain.setAutoSaveFlag(5);
		return false;
	}
	
	
	@Override
	public boolean ms_EV_TALK() {
		// Talk_flagEvent is set before the base talk handling only when the premium flag is off
		// and gMain.t[0] is not 25.
		if(gMain.Get_isPremiumFlag() == false){
			if(gMain.t[0] != 25){
				gMain.Talk_flagEvent=true;
			}
		}
		return super.ms_EV_TALK();
	}

	@Override
	public boolean ms_EV_FINISH(){
		//終了するイベントがサブイベントなら解除する
		if(playingNumber == nowSubEvent){
			nowSubEvent=-1;
		}
		// The backlog is cleared each time an eventer finishes, after its slot is deleted.
		deleteEventer(playingNumber);
		gMain.gMes.clearBackLog(true);
		return true;
	}

	@Override
	public boolean ms_EV_QUAKE(){
		quakeLevel=(short)readEvent(2);//揺れのレベル
		quakeTimer=0;//揺れ始め
		// The shake is set up in every case, but vibration happens only when saveDataSystem[5] is
		// 1; the duration is level times 100 ms, so level 3 vibrates for 300 ms.
		if(gMain.saveDataSystem[5]==1){
			Vibrator m_vibrator = (Vibrator)gMain.act.getSystemService(gMain.act.VIBRATOR_SERVICE);
			m_vibrator.vibrate(quakeLevel * 100);
		}
		return false;
	}

}
