package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header,GPremiumAppHeader
{
	public GEffectLIst gEffList;
	public GEnemy gEnemy;
	public GHajun gHajun;
	public GMonsterList gMosList;
	public HpLib_GSystem gSys;


	/*-----------------------------------------------------------------------
	 *
	 *
	 *
	 * メニュー
	 *
	 *
	 *
	-----------------------------------------------------------------------*/
	private byte[] menuAddBlendFlag;
	private HpLib_AnimeData[] menuAnime;
	private byte[] menuAnimeActionKind;
	private float[] menuAnimeDrawX;
	private float[] menuAnimeDrawY;
	private short[] menuAnimeImageKind;
	private float[] menuAnimeScale;
	private boolean[] menuAnimeState;
	private byte[] menuAnimeTimer;
	private byte[] menuAnimeXmlKind;
	private HpLib_Image[] menuAreaImage;
	private GButton[] menuButton;
	private GButtonRect[] menuButtonRect;
	private GButtonVariable[] menuButtonVariable;
	private HpLib_Image[] menuCommonImage;
	private HpLib_Image[] menuGrimoireImage;
	private HpLib_Image[] menuImage;
	private short[] menuImageAlpha;
	private float[] menuImageColorFilter;
	private boolean[] menuImageColorFilterFLag;
	private int[] menuImageDrawFlag;
	private short[][] menuImageDrawLayer;
	private short[] menuImageKind;
	private short[] menuImageScaleH;
	private short[] menuImageScaleW;
	private short[] menuImageSrcH;
	private short[] menuImageSrcW;
	private short[] menuImageSrcX;
	private short[] menuImageSrcY;
	private boolean[] menuImageState;
	private short[] menuImageX;
	private short[] menuImageY;
	private GList[] menuList;
	private byte[] menuListImageKind;
	private short[] menuRectAlpha;
	private int[] menuRectColor;
	private short[] menuRectDrawX;
	private short[] menuRectDrawY;
	private boolean[] menuRectFlag;
	private short[] menuRectHeight;
	private short[] menuRectWidth;
	private HpLib_Image[] menuRoomImage;
	private Vector2 menuRunTouchVector;
	private HpLib_Image[] menuShopImage;
	private HpLib_Image[] menuStageImage;
	private GString[] menuString;
	private HpLib_Image[] menuSugorokuImage;
	private GVariableImage[] menuVariableImage;
	private HpLib_Image[] roomImage;


	/*-----------------------------------------------------------------------
	 *
	 *
	 *
	 * セーブデータ
	 *
	 *
	 *
	-----------------------------------------------------------------------*/
	private int[] copy_saveDataKarma= new int[8];
	private byte[] copy_saveDataMaterial=new byte[121];
	private short[] saveDataHajun;
	private short[][] saveDataGrimoire;
	private int[] saveDataKarma;
	private byte[][] saveDataMaterial;
	private int[] saveDataAchievementData;
	private int[] saveDataBooster;	//「0」素材 「1」カルマ 「2」レア

	private boolean boosterUpdataFlag;

	private boolean gameEscapeDialogFlag;

	public int[] sysSaveData;

	/**
	 * @獲得アイテムの初期化
	 */
	private void getItemInit()
	{
		int i;

		for(i=0;i<8;i++)
			copy_saveDataKarma[i]=0;

		for(i=0;i<121;i++)
			copy_saveDataMaterial[i]=0;

		for(i=0;i<4;i++)
			saveDataKarma[i+4]=0;

		for(i=0;i<121;i++)
			saveDataMaterial[i][2]=0;

		for(i=0;i<129;i++)
		{
			saveDataGrimoire[i][7]=0;
			saveDataGrimoire[i][8]=0;
		}

		saveDataHajun[58]=0;		//カマ鯖
		saveDataHajun[59]=0;		//プリ鯖


		setAutoSaveFlag(0);		//セーブデータ
		setAutoSaveFlag(3);		//カルマ
		setAutoSaveFlag(4);			//素材
		setAutoSaveFlag(2);		//グリモワール

		gEnemy.setEnemyDeleteCount(0);


		saveDataAchievementData[2]=0;
		saveGameData(4,5);	//システムデータをセーブ
	}








	/**
	 * @獲得アイテム追加処理
	 */
	public void getItemSave()
	{
		AddGerKarumaSozai();		//カルマ追加
		getServantFlag();			//グリモワール追加
	}



	/**
	 * @カルマ・素材の加算
	 */
	private void AddGerKarumaSozai()
	{
		int i;
		int m_len;


		for(i=0;i<4;i++)
		{
			copy_saveDataKarma[i]+=saveDataKarma[i+4];
			if(copy_saveDataKarma[i]>99999999)	copy_saveDataKarma[i]=99999999;

			// Slot i holds the stored total and slot i+4 the amount gained this run. Both the
			// total and the per-run copy are capped at 99999999.
			saveDataKarma[i]+=saveDataKarma[i+4];
			if(saveDataKarma[i]>99999999)	saveDataKarma[i]=99999999;

			setAutoSaveFlag(3);		//カルマセーブ

			// The lifetime tally adds the raw gain, not the capped difference, so it can grow even
			// when the total is already at the cap.
			saveDataAchievementData[0]+=saveDataKarma[i+4];	//総獲得カルマ量
			if(saveDataAchievementData[0]>99999999)	saveDataAchievementData[0]=99999999;
		}


		for(i=0;i<121;i++)
		{
			if(saveDataMaterial[i][2]!=0)
			{
				copy_saveDataMaterial[i]+=saveDataMaterial[i][2];
				if(copy_saveDataMaterial[i]>99)	copy_saveDataMaterial[i]=99;

				// Column 1 is the owned count, capped at 99. Entries from index 74 on are capped
				// at 1 instead. For example, owned 98 plus gain 5 gives 99, while an entry at
				// index 74 or above with owned 0 plus gain 3 gives 1.
				m_len=saveDataMaterial[i][1]+saveDataMaterial[i][2];
				if(m_len>99)	m_len=99;

				if(i>=74)		//結晶素材
				{
					if(m_len>1)
					{
						m_len=1;
					}
				}
				saveDataMaterial[i][1]=(byte)m_len;
				// Column 0 is set to 1 for every material gained, even when the count was already
				// capped.
				saveDataMaterial[i][0]=1;
				getKeyReleaseArea(i);
				setAutoSaveFlag(4);		//素材セーブ
			}
		}

	}

	/*=========================================================================

	@@グリモアフラグをギフトで処理

	=========================================================================*/
	private void getServantFlag()
	{
		int i;
		int m_len;

		for(i=0;i<129;i++)
		{
			// Column 7 marks a grimoire received as a gift. An unowned one is created at its
			// initial level, with experience values derived from that level.
			if(saveDataGrimoire[i][7]!=0)
			{
				if(saveDataGrimoire[i][0]==0)
				{
					saveDataGrimoire[i][0]=1;
					saveDataGrimoire[i][1]=gMosList.initLevel[i];

					// Experience is level-1, and skill experience is twice that. For example,
					// initLevel 5 gives skill 8 and 4 for each training stat.
					m_len=saveDataGrimoire[i][1]-1;
					saveDataGrimoire[i][3]=(short)(m_len<<1);	//スキル経験値
					saveDataGrimoire[i][4]=(short)m_len;		//鍛錬体力経験値
					saveDataGrimoire[i][5]=(short)m_len;		//鍛錬筋力経験値
					saveDataGrimoire[i][6]=(short)m_len;		//鍛錬魔力経験値
					setAutoSaveFlag(2);	//グリモワールセーブ
				}
				else
				{
					// An already-owned gift only has its flags cleared. A newly created one keeps
					// columns 7 and 8 until getItemInit clears them.
					saveDataGrimoire[i][7]=0;
					saveDataGrimoire[i][8]=0;
				}
			}
		}

	}


	/**
	 * @覚醒処理
	 */
	private byte awakeStopCount;
	private boolean awakeStopFlag;
	public void setAwakeStop()
	{
		awakeStopCount=0;
		awakeStopFlag=true;

		// The effect is placed at the first position of gHajun, with coordinates truncated to
		// short.
		gEffList.runCreate((short)-1, (short)173, (short)(int)gHajun.pos[0].x, (short)(int)gHajun.pos[0].y, false, 0.0F, false, (byte)1);
	}






	/**
	 * @ブースター処理
	 */

	private void setBooster(int _kind)
	{
		//残り時間が負なら0に戻す
		if(saveDataBooster[0]<0) saveDataBooster[0]=0;
		if(saveDataBooster[1]<0) saveDataBooster[1]=0;
		if(saveDataBooster[2]<0) saveDataBooster[2]=0;

		int m_ticketFlag=0;
		switch(_kind)
		{
		case 7:
			m_ticketFlag=this.getMaterialTicketFlag();
			switch(m_ticketFlag)
			{
			case 2:
				_kind=9;
				break;
			case 3:
				_kind=10;
				break;
			default:
				_kind=8;
				break;
			}
			break;
		case 11:
			m_ticketFlag=this.getKarmaTicketFlag();
			switch(m_ticketFlag)
			{
			case 2:
				_kind=13;
				break;
			case 3:
				_kind=14;
				break;
			default:
				_kind=12;
				break;
			}
			break;
		case 15:
			m_ticketFlag=this.getRareTicketFlag();
			switch(m_ticketFlag)
			{
			case 2:
				_kind=17;
				break;
			case 3:
				_kind=18;
				break;
			default:
				_kind=16;
				break;
			}
			break;
		default:
			break;
		}

		switch(_kind)
		{

		// Timer values are milliseconds: 300000 is 5 min, 1800000 is 30 min, and 4200000 is 70
		// min. Index 0 is material, 1 is karma and 2 is rare.
		case 7:
			//5min
			saveDataBooster[0]+=300000;
			break;
		case 8:
			//5min
			saveDataBooster[0]+=300000;
			break;
		case 9:
			//30min
			saveDataBooster[0]+=1800000;
			break;
		case 10:
			//70min
			saveDataBooster[0]+=4200000;
			break;


		case 11:
			//5min
			saveDataBooster[1]+=300000;
			break;
		case 12:
			//5min
			saveDataBooster[1]+=300000;
			break;
		case 13:
			//30min
			saveDataBooster[1]+=1800000;
			break;
		case 14:
			//70min
			saveDataBooster[1]+=4200000;
			break;

		case 15:
			//5min
			saveDataBooster[2]+=300000;
			break;
		case 16:
			//5min
			saveDataBooster[2]+=300000;
			break;
		case 17:
			//30min
			saveDataBooster[2]+=1800000;
			break;
		case 18:
			//70min
			saveDataBooster[2]+=4200000;
			break;

		default:
			break;

		}
	}

	/**
	 * @ブースターのゲームループ
	 */
	private void runBooster(long _time)
	{
		// Time is subtracted only while a timer is positive, so it can end slightly negative. The
		// long elapsed value is narrowed to int by the compound assignment.
		if(saveDataBooster[0]>0)
		{
			saveDataBooster[0]-=_time;
			boosterUpdataFlag=true;
		}
		if(saveDataBooster[1]>0)
		{
			saveDataBooster[1]-=_time;
			boosterUpdataFlag=true;
		}
		if(saveDataBooster[2]>0)
		{
			saveDataBooster[2]-=_time;
			boosterUpdataFlag=true;
		}
	}

	/**
	 * @ブースターの寿命チェック
	 */
	private boolean getBoolsterFlag()
	{
		if(saveDataBooster[0]>0)	return true;
		if(saveDataBooster[1]>0)	return true;
		if(saveDataBooster[2]>0)	return true;

		return false;
	}

	/**
	 * @ブースターのメニュー設定
	 */
	private void setBoosterStringMenu(int _no_0,int _no_1,int _no_2)
	{
		menuString[_no_0].disable();			//素材ブースター
		menuString[_no_0+1].disable();
		menuString[_no_1].disable();			//カルマブースター
		menuString[_no_1+1].disable();
		menuString[_no_2].disable();			//レアブースター
		menuString[_no_2+1].disable();

		// Each booster uses two string slots, a label at n and a time at n+1. Active boosters fill
		// the groups _no_0, _no_1 and _no_2 in that order, so no gap is left when one has expired.
		int m_no=_no_0;
		int m0,m1,m2,m3;
		if(saveDataBooster[0]>0)
		{
			menuString[m_no].enable();
			menuString[m_no+1].enable();

			// The milliseconds are shown as H:MM:SS with unpadded hours. For example, 4200000
			// gives m0=4200, m1=0, m2=70 and m3=10, which displays as "1:10:00".
			m0=saveDataBooster[0]/1000;
			m1=m0%60;
			m2=m0/60;
			m3=m2%60;


			// sysSaveData[4] selects the language, 0 or 1. Any other value leaves the previous
			// label text in place.
			switch(sysSaveData[4])
			{
			case 0:
				menuString[m_no].changeString(this,"素材掉落数２倍");
				break;
			case 1:
				menuString[m_no].changeString(this,"Material drop amount doubled.");
				break;
			}

			menuString[m_no+1].changeString(this,""+(m2/60)+":"+(m3/10)+(m3%10)+":"+(m1/10)+(m1%10));

			if(m_no==_no_0)	m_no=_no_1;
			else if(m_no==_no_1)	m_no=_no_2;
		}


		if(saveDataBooster[1]>0)
		{
			menuString[m_no].enable();
			menuString[m_no+1].enable();

			m0=saveDataBooster[1]/1000;
			m1=m0%60;
			m2=m0/60;
			m3=m2%60;

			switch(sysSaveData[4])
			{
			case 0:
				menuString[m_no].changeString(this,"卡尔玛掉落量２倍");
				break;
			case 1:
				menuString[m_no].changeString(this,"Karma drop rate doubled.");
				break;
			}
			menuString[m_no+1].changeString(this,""+(m2/60)+":"+(m3/10)+(m3%10)+":"+(m1/10)+(m1%10));

			if(m_no==_no_0)			m_no=_no_1;
			else if(m_no==_no_1)	m_no=_no_2;
		}


		if(saveDataBooster[2]>0)
		{
			menuString[m_no].enable();
			menuString[m_no+1].enable();

			m0=saveDataBooster[2]/1000;
			m1=m0%60;
			m2=m0/60;
			m3=m2%60;

			switch(sysSaveData[4])
			{
			case 0:
				menuString[m_no].changeString(this,"素材掉落率２倍");
				break;
			case 1:
				menuString[m_no].changeString(this,"Material drop rate doubled.");
				break;
			}
			menuString[m_no+1].changeString(this,""+(m2/60)+":"+(m3/10)+(m3%10)+":"+(m1/10)+(m1%10));
		}
	}


	/**
	 * @レバガチャ
	 */
	private byte rebagachaCount;
	private byte rebagachaAnime;
	private boolean rebagachaFlag;
	private boolean rebagachaFlag_2;
	public void runRebagacha(int _type)
	{
		rebagachaFlag=true;

		switch(_type)
		{
		case 1:
			// Type 1 adds one step, so the frame flips after six calls. Type 2 adds six, so it
			// flips at once. rebagachaAnime alternates between 0 and 1.
			rebagachaCount++;
			rebagachaFlag_2=false;
			break;
		case 2:
			rebagachaCount+=6;
			rebagachaFlag_2=true;
			break;
		default:
			break;
		}

		if(rebagachaCount>5)
		{
			rebagachaCount=0;

			rebagachaAnime++;
			if(rebagachaAnime>1)
				rebagachaAnime=0;
		}
	}

	/**
	 * @敵一掃の状態チェック
	 */
	public boolean getEnemyAllDeleteFlag()
	{

		return false;
	}


	/**
	 * 戦闘一時停止
	 */

	private byte pauseEscapeCount;			//一時停止からの逃走時
	private boolean pauseEscapeFlag;		//一時停止画面の終了フラグ

	public void setPauseEscape()
	{
		gameEscapeDialogFlag=true;			//一時停止画面・逃走確認画面
		pauseEscapeFlag=false;
		pauseEscapeCount=0;

		// The dialog buttons are relabeled for the current language each time the pause dialog
		// opens.
		switch(sysSaveData[4])
		{
		case 0:
			gameOverButton2.linkString[0].changeString(this, "脱出");
			gameOverButton3.linkString[0].changeString(this, "取消");
			break;
		case 1:
			gameOverButton2.linkString[0].changeString(this, "Retreat");
			gameOverButton3.linkString[0].changeString(this, "Cancel");
			break;
		}
	}


	private boolean fullAutoEnable;
	public boolean isFullAutoEnable()
	{
		return fullAutoEnable;
	}

	//フルオート必須
	private byte fullAutoNotCount;
	private boolean fullAutoNotFlag;
	public void setFullAutoNotFlag(boolean _fullAutoNotFlag)
	{
		fullAutoNotFlag=_fullAutoNotFlag;
		fullAutoNotCount=0;
	}
	private void runFullAutoNot()
	{
		// The flag clears on the 61st call after setFullAutoNotFlag resets the count.
		fullAutoNotCount++;
		if(fullAutoNotCount>60)
		{
			fullAutoNotCount=0;
			fullAutoNotFlag=false;
		}

	}


	/*
	 * @メニューデータの開放
	 */


	private void releaseMenu()
	{
		int i;

		if(menuImage!=null)
		{
			// The loop bounds must match the sizes the arrays were allocated with. Each entry is
			// freed, then nulled, so a second call does nothing.
			for(i=0;i<172;i++)
			{
				if(menuImage[i]!=null)
				{
					gSys.freeImage(menuImage[i]);
					menuImage[i]=null;
				}
			}

			menuImage=null;
		}

		if(menuCommonImage!=null)
		{
			for(i=0;i<17;i++)
			{
				if(menuCommonImage[i]!=null)
				{
					gSys.freeImage(menuCommonImage[i]);
					menuCommonImage[i]=null;
				}
			}

			menuCommonImage=null;
		}

		if(menuAreaImage!=null)
		{
			for(i=0;i<20;i++)
			{
				if(menuAreaImage[i]!=null)
				{
					gSys.freeImage(menuAreaImage[i]);
					menuAreaImage[i]=null;
				}
			}

			menuAreaImage=null;
		}

		if(menuStageImage!=null)
		{
			for(i=0;i<17;i++)
			{
				if(menuStageImage[i]!=null)
				{
					gSys.freeImage(menuStageImage[i]);
					menuStageImage[i]=null;
				}
			}
			menuStageImage=null;
		}

		if(menuRoomImage!=null)
		{
			for(i=0;i<10;i++)
			{
				if(menuRoomImage[i]!=null)
				{
					gSys.freeImage(menuRoomImage[i]);
					menuRoomImage[i]=null;
				}
			}
			menuRoomImage=null;
		}

		if(menuGrimoireImage!=null)
		{
			for(i=0;i<17;i++)
			{
				if(menuGrimoireImage[i]!=null)
				{
					gSys.freeImage(menuGrimoireImage[i]);
					menuGrimoireImage[i]=null;
				}
			}
			menuGrimoireImage=null;
		}



		if(menuShopImage!=null)
		{
			for(i=0;i<30;i++)
			{
				if(menuShopImage[i]!=null)
				{
					gSys.freeImage(menuShopImage[i]);
					menuShopImage[i]=null;
				}
			}
			menuShopImage=null;
		}


		if(menuSugorokuImage!=null)
		{
			for(i=0;i<6;i++)
			{
				if(menuSugorokuImage[i]!=null)
				{
					gSys.freeImage(menuSugorokuImage[i]);
					menuSugorokuImage[i]=null;
				}
			}
			menuSugorokuImage=null;
		}



		menuImageX=null;
		menuImageY=null;
		menuImageSrcX=null;
		menuImageSrcY=null;
		menuImageSrcW=null;
		menuImageSrcH=null;
		menuImageScaleW=null;
		menuImageScaleH=null;
		menuImageKind=null;
		menuImageDrawFlag=null;
		menuImageState=null;

		menuImageColorFilter=null;
		menuImageColorFilterFLag=null;
		menuImageAlpha=null;
		menuAddBlendFlag=null;

		if(menuAnime!=null)
		{
			for(i=0;i<12;i++)
			{
				if(menuAnime[i]!=null)
				{
					menuAnime[i].release();
					menuAnime[i]=null;
				}
			}
			menuAnime=null;
		}

		menuAnimeImageKind=null;
		menuAnimeDrawX=null;
		menuAnimeDrawY=null;
		menuAnimeXmlKind=null;
		menuAnimeActionKind=null;
		menuAnimeTimer=null;
		menuAnimeState=null;
		menuAnimeScale=null;





		if(menuList!=null)
		{
			for(i=0;i<5;i++)
			{
				if(menuList[i]!=null)
				{
					menuList[i].Finalize(gSys);
					menuList[i]=null;
				}
			}
			menuList=null;
		}
		menuListImageKind=null;



		if(menuString!=null)
		{
			for(i=0;i<120;i++)
			{
				if(menuString[i]!=null)
				{
					menuString[i].Finalize();
					menuString[i]=null;
				}
			}
			menuString=null;
		}


		if(menuButton!=null)
		{
			for(i=0;i<31;i++)
			{
				if(menuButton[i]!=null)
				{
					menuButton[i].Finalize(gSys);
					menuButton[i]=null;
				}
			}
			menuButton=null;
		}

		if(menuVariableImage!=null)
		{
			for(i=0;i<27;i++)
			{
				if(menuVariableImage[i]!=null)
				{
					menuVariableImage[i].Finalize(gSys);
					menuVariableImage[i]=null;
				}
			}
			menuVariableImage=null;
		}


		if(menuButtonVariable!=null)
		{
			for(i=0;i<5;i++)
			{
				if(menuButtonVariable[i]!=null)
				{
					menuButtonVariable[i].Finalize(gSys);
					menuButtonVariable[i]=null;
				}
			}
			menuButtonVariable=null;
		}



		menuRectDrawX=null;
		menuRectDrawY=null;
		menuRectWidth=null;
		menuRectHeight=null;
		menuRectColor=null;
		menuRectAlpha=null;
		menuRectFlag=null;

		if(menuButtonRect!=null)
		{
			for(i=0;i<30;i++)
			{
				if(menuButtonRect[i]!=null)
				{
					menuButtonRect[i].Finalize(gSys);
					menuButtonRect[i]=null;
				}
			}

			menuButtonRect=null;
		}

		menuImageDrawLayer=null;

		menuRunTouchVector=null;

		if(roomImage!=null)
		{
			for(i=0;i<103;i++)
			{
				if(roomImage[i]!=null)
				{
					gSys.freeImage(roomImage[i]);
					roomImage[i]=null;
				}
			}
			roomImage=null;
		}

		// Background, icon and effect resources are released last, after the menu arrays.
		releaseBGImage();							//背景画像の削除
		releaseMonsIconImage();						//モンスターアイコン画像の削除


		gEffList.releaseAnime();		//エフェクトのフィールド描画アニメの開放
		gEffList.runVoid();				//エフェクトの初期化
	}



	private GButton gameOverButton2;
	private GButton gameOverButton3;











	//background
	private HpLib_Image[] bgImage;

	private byte bgKind;
	private byte bgChangeKind;
	private void releaseBGImage()
	{
		if(bgImage!=null)
		{
			for(int i=0;i<6;i++)
			{
				if(bgImage[i]!=null)
				{
					gSys.freeImage(bgImage[i]);
					bgImage[i]=null;
				}
			}
			bgImage=null;
		}
	}
	private void loadBGImage()
	{
		// Reloading happens only when the requested kind differs from the loaded one. bgKind is
		// updated before loading, so a failed load is not retried for the same kind.
		if(bgKind==bgChangeKind)		return;
		bgKind=bgChangeKind;

		releaseBGImage();

		//画像の破棄チェック
		gSys.checkImageRelease("bg",bgImage);
		bgImage=new HpLib_Image[6];

		gSys.loadResourceData(0,mcFileImgList[32+bgKind]);
		// These flags affect only the images created below and are reset to 0 afterwards, so later
		// loads use the defaults.
		gSys.makeImageAntiFlag=1;
		gSys.makeImageFullColorFlag=1;
		{
			for(int i=0;i<6;i++)
			{
				bgImage[i]=null;
				try
				{
					bgImage[i]=gSys.createResImage(0,i);
				}
				catch(Exception e)
				{
					// The first missing image stops the loop. The remaining entries stay null, and
					// releaseBGImage skips them.
					break;
				}
			}
		}
		gSys.makeImageAntiFlag=0;
		gSys.makeImageFullColorFlag=0;
		gSys.resFree(0);
	}








}
