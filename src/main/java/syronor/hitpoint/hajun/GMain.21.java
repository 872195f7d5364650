package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

// Event message window handling for GMain: touch-driven log scrolling, the sliding
// event menu, and skip and exit handling.
// Members used here but declared elsewhere in the class:
//   public void initEventMessage()
//   public boolean playSE(int _number)
//   public boolean PUSH_BACK()
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader
{
	public static short		LEFT_X;
	public static short		TOP_Y;

	public GEvent 			gEvt;
	public GMessage 		gMes;
	public GSelect 			gSel;
	
	public HpLib_GSystem 	gSys;
	public HpLib_Graphics	g;

	public HpLib_Image 		sysImage[];
	
	public int 				sysSaveData[];
	
	
	private boolean			systemMessageState;
	
	public boolean 			autoBattleFlag;
	private short 			autoBattleTextNextCount;
	private boolean			eventRunInit;
	
	private boolean			eventMenuFlag,eventMenuTouchFlag;
	private short			eventSkipY;
	private boolean			eventSkipFlag;
	private short			eventLogY;
	private boolean			eventLogFlag,eventLogRunFlag;
	private short			eventExitY;
	public boolean			eventExitRunFlag;
	private boolean			eventExitFlag;
	public boolean 			eventSkipRunFlag;
	private Vector2			eventLogScrollVec;
	private Vector2			eventLogScrollVecPrev;
	private Vector2[]		eventLogScrollVecHold;
	private byte			eventLogScrollHoldCount;
	private short			eventLogScrollY;
	private short			eventLogScrollMaxY;
	private float			eventLogScrollAddY;
	private float			eventLogScrollBarH;
	private byte			eventMenuMoveType;
	private GButton			logBackButton;
	
	/**
	 * Runs once per frame. Reinitialises once after the message window hides, scrolls the back log
	 * while it is open, runs the exit sequence, or advances the message and drives the slide-out
	 * menu.
	 */
	private void messageProc()
	{	
		if(!gMes.isDraw)
		{
			if(eventRunInit)
			{
				eventRunInit = false;
				initEventMessage();
			}
		}
		else if(eventLogRunFlag)
		{
			eventSkipFlag 		= eventExitFlag = eventLogFlag = false;
			eventMenuTouchFlag 	= true;
			// The rectangle reaches well past the screen on every side, so a touch anywhere drags
			// the log; the touch position is written into eventLogScrollVec.
			if(gSys.checkTouchRectPosition(-512,-512,2014,2014,eventLogScrollVec))
			{
				eventLogScrollAddY = 0.0f;
				if(eventLogScrollVecPrev==null){eventLogScrollVecPrev=new Vector2();}
				else
				{
					// The short += float truncates the fraction. The result is clamped to
					// 0..eventLogScrollMaxY below.
					eventLogScrollY += (eventLogScrollVec.y - eventLogScrollVecPrev.y);
					// Two-slot ring buffer of the latest per-frame drag deltas, used for the
					// fling.
					if(eventLogScrollVecHold[eventLogScrollHoldCount]==null){eventLogScrollVecHold[eventLogScrollHoldCount]=new Vector2();}
					
					eventLogScrollVecHold[eventLogScrollHoldCount].setValue(0.0f,eventLogScrollVec.y - eventLogScrollVecPrev.y);
					if(++eventLogScrollHoldCount >= 2){eventLogScrollHoldCount = 0;}
					
					if(eventLogScrollY < 0){eventLogScrollY = 0;}
					else if(eventLogScrollY > eventLogScrollMaxY){eventLogScrollY = eventLogScrollMaxY;}
				}
				
				eventLogScrollVecPrev.setValue(eventLogScrollVec);
			}
			else
			{
				eventLogScrollVecPrev = null;
				if(eventLogScrollAddY!=0.0f)
				{
					eventLogScrollY += eventLogScrollAddY;
					
					if(eventLogScrollY < 0){eventLogScrollY = 0;}
					else if(eventLogScrollY > eventLogScrollMaxY){eventLogScrollY = eventLogScrollMaxY;}
					
					// The fling decays each frame, for example 10 → 8.8 → 7.74. It stops once it
					// falls to 0.001 or less.
					eventLogScrollAddY *= 0.88f;
					if(Math.abs(eventLogScrollAddY) <=0.001f){eventLogScrollAddY = 0.0f;}
				}
				
				int i,j;
				// On the first frame after release, the fling speed becomes the average of the
				// last two drag deltas. This happens only if both slots were filled; a
				// single-frame drag leaves the speed at zero.
				for(i = 0;i < 2;i ++)
				{
					if(eventLogScrollVecHold[i] == null){break;}
					else
					{									
						if(i == 1)
						{
							eventLogScrollAddY = 0.0f;
							for(j = 0;j < 2;j ++)
							{
								eventLogScrollAddY += eventLogScrollVecHold[j].y;
							}
							
							eventLogScrollAddY *= 0.5f;
						}
					}
				}
				
				for(i = 0;i < 2;i ++)
				{
					eventLogScrollVecHold[i] = null;
				}
			}
			
			if(logBackButton!=null)
			{
				boolean m_backButtonFlag = false;
				if(PUSH_BACK())
				{
					m_backButtonFlag = true;
					playSE(1);
				}
				
				if(logBackButton.run(this,true)||m_backButtonFlag)
				{
					eventSkipFlag 		= true;
					eventExitFlag 		= true;
					eventLogFlag 		= true;
					eventMenuTouchFlag 	= false;
					eventLogRunFlag 	= false;
					if(logBackButton!=null)
					{
						logBackButton.Finalize(gSys);
						logBackButton = null;
					}
				}
			}
		}
		else if(eventExitRunFlag)
		{
			gEvt.MessageProc(true,true);
		}
		else
		{
			eventRunInit = true;
			
			boolean m_mssageNextflag = false;
			if(gSys.checkTouch() && !eventMenuFlag){m_mssageNextflag=true;}
			if(autoBattleFlag && !eventMenuFlag && !eventLogRunFlag && !eventSkipRunFlag)
			{
				autoBattleTextNextCount++;
				if(autoBattleTextNextCount > 90)
				{
					autoBattleTextNextCount = 0;
					m_mssageNextflag = true;
				}
			}
			
			// Menu actions fire on release. While the button is held, the message does not
			// advance.
			if(gSys.checkTouchRect(LEFT_X+35,TOP_Y+40,sysImage[sysSaveData[4]+25].width,sysImage[sysSaveData[4]+25].height))
			{
				eventMenuTouchFlag 	= true;
				m_mssageNextflag 	= false;
			}
			else
			{
				if(eventMenuTouchFlag)
				{
					// メニュー
					eventMenuFlag 	= !eventMenuFlag;
					eventMenuMoveType 	= (byte)(eventMenuFlag?1:2);
					eventMenuFlag 	= true;
					eventSkipFlag 	= false;
					eventLogFlag 	= false;
					eventExitFlag 	= false;
					playSE(0);
				}
				
				eventMenuTouchFlag = false;
			}
			
			if(eventMenuFlag)
			{
				switch(eventMenuMoveType)
				{
					case 1:
						// Each slide takes ten frames. From 40, skip reaches 140, log 240 and exit
						// 340. The == checks need positions that started at 40.
						eventSkipY+=10;eventLogY+=20;eventExitY+=30;
						if(eventSkipY == 140 || eventLogY ==240 || eventExitY == 340){eventMenuMoveType = 0;eventSkipFlag = eventLogFlag = eventExitFlag = true;}
						break;
					case 2:
						eventSkipY-=10;eventLogY-=20;eventExitY-=30;
						if(eventSkipY == 40 || eventLogY ==40 || eventExitY == 40){eventMenuMoveType = 0;eventMenuFlag = false;}
						break;
				}
			}
			
			if(eventMenuFlag)
			{
				// Buttons respond only once the menu has stopped moving.
				if(eventMenuMoveType==0)
				{							
					// ｽｷｯﾌﾟ
					if(gSys.checkTouchRect(LEFT_X+35,eventSkipY+TOP_Y,
							sysImage[sysSaveData[4]+25].width,sysImage[sysSaveData[4]+25].height))
					{
						eventSkipFlag = false;
					}
					else
					{
						if(!eventSkipFlag)
						{
							initEventMessage();
							eventLogFlag 	= true;
							eventExitFlag 	= true;
							eventSkipRunFlag= true;
							playSE(0);
						}
						
						eventSkipFlag = true;
					}
					
					// ﾛｸﾞ
					if(gSys.checkTouchRect(LEFT_X+35,eventLogY+TOP_Y,
							sysImage[sysSaveData[4]+25].width,sysImage[sysSaveData[4]+25].height))
					{
						eventLogFlag = false;
					}
					else
					{
						if(!eventLogFlag)
						{
							eventLogRunFlag		= true;
							eventLogScrollY 	= 0;
							eventLogScrollVecPrev = null;
							eventLogScrollHoldCount = 0;
							eventLogScrollAddY 	= 0.0f;
							eventLogScrollBarH  = 1.0f;
							
							for(int i =0 ;i < 2;i ++){eventLogScrollVecHold[i] = null;}
							
							// The back-log value is non-positive and is negated into the maximum.
							// The bar height is about 1 − max/1400, so a maximum of 700 gives 0.5.
							eventLogScrollMaxY = gMes.getBackLogScroll();
							if(eventLogScrollMaxY>0)
							{
								eventLogScrollMaxY = 0;
							}
							else
							{
								eventLogScrollMaxY *= -1;
								eventLogScrollBarH = eventLogScrollMaxY*0.071428f;
								eventLogScrollBarH *= 0.01f;
								eventLogScrollBarH = 1.0f - eventLogScrollBarH;
								
							}
							
							playSE(0);
							
							if(logBackButton==null)
							{
								logBackButton = new GButton();
								logBackButton.setButton(this,sysImage[16],272,5,-5,8,(byte)2,0,0,0,0,true);
								logBackButton.setSE(1);
							}
						} 
						
						eventLogFlag = true;
					}
				}
			}
			
			// ｽｷｯﾌﾟ
			if(eventSkipRunFlag)
			{
				m_mssageNextflag = true;
				// Skip forces the message to advance, except during a system message or a
				// selection. A touch ends skipping.
				if(systemMessageState || gSel.runCount!=0){m_mssageNextflag=false;}
				if(gSys.checkTouch() && !systemMessageState && gSel.runCount==0){eventSkipRunFlag=false;}
			}
			
			// The message does not advance while the menu is open or sliding.
			if(!eventMenuFlag)
			{
				gEvt.MessageProc(m_mssageNextflag,eventSkipRunFlag);
			}
		}
	}

}
