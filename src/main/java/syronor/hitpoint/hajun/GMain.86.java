package syronor.hitpoint.hajun;

import android.util.Log;
import java.util.Locale;
import java.util.Random;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;


public class GMain extends HpLib_OpenGLView implements HpLib_Header,GPremiumAppHeader
{
	/** Activity */
	public GActivity act;
	
	/** System */
	public HpLib_GSystem gSys;
	
	/** Event */
	public GEvent gEvt;
	
	/** GMaterial */
	private GMaterialList gMaterialList;
	
	private short[][] setAreaData;
	
	private int AccessNumBangou;
	private int CopymenuListNum;
	
	/* ********************************
	 *           
	 *          Cloud関係
	 *           
     * ******************************** */
	
	/** 通信 */
	public AsyncHttpRequest asyncReq;

	public int cloudSaveDataVersion;
	
	public int[] cloudSaveExBufferSize;
	
	public byte[][] cloudSaveExBuffer;
	
	
	/* ********************************
	 *           
	 *         広告関係
	 *           
     * ******************************** */
	
	private GButton[] menuButton;
	private GString[] menuString;
	
	private boolean KouokkuDialogCheck;
	public boolean koukokuDialogFlag;
	private boolean koukokuProcFlag;
	
	private boolean ResultKoukokuFlag;
	
	private short koukokuDialogProc;
	private int koukokuTypenum;
	private int koukokuActType;
	private int koukokuActNum;
	
	private boolean adOfflineDispFlag;
	private int adMenuStateTimer;
	private HpLib_Image adOfflineImage;
	
	private GButton selectButton[];
	
	private byte rectWaitCount;
	
	//すごろく
	private int SELECT_ID_KOUKOKU_OK;
	private int SELECT_ID_KOUKOKU_NG;
		
	private static int KOUKOKU_SUGOROKU_VIEWKAKURITU = 100;
	private static int KOUKOKU_SUGOROKU_VIEW = 1;
	
	private static int KOUKOKU_STORY_VIEWKAKURITU = 100;
	private static int KOUKOKU_STORY_VIEW = 1;
	
	private static int KOUKOKU_RESULT_VIEWKAKURITU = 100;
	private static int KOUKOKU_RESULT_VIEW = 2;
	
	private static int KOUKOKU_KARUMA_VIEWKAKURITU = 100;
	private static int KOUKOKU_KARUMA_VIEW = 1;
	
	private GAdControl[] koukoku_view;	
	
	private int[] koukoku_Viewdougaflag;
	
	/*************************
	 * 矩形広告表示
	 */
	private boolean KoukokuDrawViewFlag;
	
	
	
	
	/* ********************************
	 *           
	 *     セーブ関係
	 *           
     * ******************************** */
	
	private byte[][] saveDataMaterial;
	
	private short[] saveDataBillingItem;							//課金アイテムの所持数
	
	/*****
	 * システムデータ
	 */
	public int sysSaveData[];
	
	
	
	/**
	 * セーブ時
	 */
	private void saveCloudSaveHeader(byte header[], int set)
	{
		makeCloudSaveHeader(true, header, set, false);
	}
	
	/**
	 * ロード時
	 */
	private void loadCloudSaveHeader(byte header[], int set)
	{
		makeCloudSaveHeader(false, header, set, false);
	}
	
	/**
	 * 必要なサイズ確認
	 */
	private int getCloudSaveHeaderSize(byte header[], int set)
	{
		return makeCloudSaveHeader(false, header, set, true);
	}
	
	/**
	 * クラウドセーブのヘッダ読み書き
	 */
	private int makeCloudSaveHeader(boolean save_fl, byte header[], int set, boolean size_check)
	{
		int point = 0;
		int len = 4;
		
		if(!size_check)
		{
			if(save_fl)
			{
				HpLib_GSystem.ConnectWrite(cloudSaveDataVersion, header, set+point, len);
			}
			else
			{
				cloudSaveDataVersion = HpLib_GSystem.ConnectRead(header, set+point, len);
			}
		}
		
		point += len;
		len = 4;
		
		int s = 0;
		
		//追加セーブデータ数は66
		for(s=0; s<66; s++)
		{
			if(!size_check)
			{
				if(save_fl)
				{
					HpLib_GSystem.ConnectWrite(cloudSaveExBufferSize[s], header, set+point, len);
				}else{
					
					cloudSaveExBufferSize[s] = HpLib_GSystem.ConnectRead(header, set+point, len);
					
				}
			}
			point += len;
		}
		
		// Payloads are handled only after all 66 sizes, because on load the sizes decide how many
		// bytes each payload takes. Entries of size 0 or less take no bytes and keep their old
		// buffer on load.
		if(!size_check)
		{
			for(s=0; s<66; s++)
			{
				if(cloudSaveExBufferSize[s] > 0)
				{
					if(save_fl)
					{
						System.arraycopy(cloudSaveExBuffer[s], 0, header, set+point, cloudSaveExBufferSize[s]);
					}else{
						// On load each payload gets a new array of exactly the read size, so the
						// stored size and the buffer length always match afterwards.
						cloudSaveExBuffer[s] = new byte[cloudSaveExBufferSize[s]];
						System.arraycopy(header, set+point, cloudSaveExBuffer[s], 0, cloudSaveExBufferSize[s]);
					}
					
					point += cloudSaveExBufferSize[s];
				}
			}
		}
		return point;
	}
	
	
	/**
	 * セーブデータ初期化
	 */
	private void initSystemSaveData()
	{
		// Slot 5 is reset on every call. A value of 0 in slot 0 marks data that was never set up.
		sysSaveData[5] = 0;
		if(sysSaveData[0] == 0)
		{
			sysSaveData[0]	= 1;
			sysSaveData[1]	= 1;
			sysSaveData[2]	= 1;
			sysSaveData[6]	= 0;
			sysSaveData[3]	= 0;
			sysSaveData[7]	= 0;
			sysSaveData[8]	= 1;
			sysSaveData[9]	= 0;
			sysSaveData[10]	= 0;
			
			//言語 0:日本語 1:英語
			if(Locale.JAPAN.equals(Locale.getDefault()))
			{
				sysSaveData[4]	= 0;
			}else{
				sysSaveData[4]	= 1;
			}
			// The locale is applied before saving, so the stored language and the one in use
			// agree.
			updateLocale();
			
			saveSystemData();	//数値書き込み
		}
	}
	
	/**
	 * Maps item 0..17 to a material index. Indices 78, 82, 86 and 90 are skipped, and any other
	 * input gives -1.
	 */
	private int getBillingItemMaterialKey(int set)
	{
		int key = -1;
		switch(set)
		{
			case 0:
				key = 75;
				break;
			case 1:
				key = 76;
				break;
			case 2:
				key = 77;
				break;
			case 3:
				key = 79;
				break;
			case 4:
				key = 80;
				break;
			case 5:
				key = 81;
				break;
			case 6:
				key = 83;
				break;
			case 7:
				key = 84;
				break;
			case 8:
				key = 85;
				break;
			case 9:
				key = 87;
				break;
			case 10:
				key = 88;
				break;
			case 11:
				key = 89;
				break;
			case 12:
				key = 91;
				break;
			case 13:
				key = 92;
				break;
			case 14:
				key = 93;
				break;
			case 15:
				key = 94;
				break;
			case 16:
				key = 95;
				break;
			case 17:
				key = 96;
				break;
		}
		return key;
	}
	
	/**
	 * 素材の所持状況に応じてイベントフラグを立てる
	 */
	private void getKeyReleaseArea(int _index)
	{
		// Indices below 74 or above 96 set no flag. Each group of three sets its flag only when
		// all three have element [0] equal to 1. The single indices 74, 78, 82, 86 and 90 set
		// theirs at once.
		if(_index < 74)
			return;
		
		switch(_index)
		{
			case 74:
				gEvt.ms_EV_EF_ON(304);
				break;
			case 75:
			case 76:
			case 77:
				if(saveDataMaterial[75][0] == 1 && saveDataMaterial[76][0] == 1 && saveDataMaterial[77][0] == 1)
				{
					gEvt.ms_EV_EF_ON(303);
				}
				break;
			case 78:
				gEvt.ms_EV_EF_ON(307);
				break;
			case 79:
			case 80:
			case 81:
				if(saveDataMaterial[79][0] == 1 && saveDataMaterial[80][0] == 1 && saveDataMaterial[81][0] == 1)
				{
					gEvt.ms_EV_EF_ON(309);
				}
				break;
			case 82:
				gEvt.ms_EV_EF_ON(313);
				break;
			case 83:
			case 84:
			case 85:
				if(saveDataMaterial[83][0] == 1 && saveDataMaterial[84][0] == 1 && saveDataMaterial[85][0] == 1)
				{
					gEvt.ms_EV_EF_ON(312);
				}
				break;
			case 86:
				gEvt.ms_EV_EF_ON(319);
				break;
			case 87:
			case 88:
			case 89:
				if(saveDataMaterial[87][0] == 1 && saveDataMaterial[88][0] == 1 && saveDataMaterial[89][0] == 1)
				{
					gEvt.ms_EV_EF_ON(318);
				}
				break;
			case 90:
				gEvt.ms_EV_EF_ON(321);
				break;
			case 91:
			case 92:
			case 93:
				if(saveDataMaterial[91][0] == 1 && saveDataMaterial[92][0] == 1 && saveDataMaterial[93][0] == 1)
				{
					gEvt.ms_EV_EF_ON(324);
				}
				break;
			case 94:
			case 95:
			case 96:
				if(saveDataMaterial[94][0] == 1 && saveDataMaterial[95][0] == 1 && saveDataMaterial[96][0] == 1)
				{
					gEvt.ms_EV_EF_ON(328);
				}
				break;
		}
	}
	
	/*********************************************
	 * ログイン日データ関係
	 */
	private int[] login_Day_Boost;
	
	private String login_Save_MainDay_data;
	private String login_MainDay_data;
	private String login_NewDay_data;
	
	private long Kazan_playTime;
	
	private String[] login_Day_Data;
	
	private SaveriaruTime[] loginTimecheck;
	private SaveriaruTime DataCheckProc;
	
	private void releaseLoginData()
	{
		// The runnable is removed before the request and checkers are dropped.
		removeSaverHanderRunnable();
		asyncReq = null;
		
		for (int i = 0; i < 4; i++) {
			loginTimecheck[i] = null;
		}
		DataCheckProc = null;
	}
	
	/**
	 * ログイン関連のデータ呼び出し
	 */
	private void loadLoginData()
	{
		MakeLoginSaveData(false);
	}
	
	private boolean getLoginData()
	{
		return (!(login_MainDay_data == "" || login_MainDay_data == null));
	}
	
	private int getCheckLoginTime(int set)
	{
		int time = 0;
		// Returns 0 when no login date is held.
		if(getLoginData() )
		{
			time = loginTimecheck[set].ticketCheck_Android(login_MainDay_data);
			Log.e("LOGIN_DATA","TIME : "+time+" TYPE : "+set+" DAY : "+login_MainDay_data);
		}
		return time;
	}
	
	private void upDataLoginDay(int set)
	{
		// The save string is refreshed before it is copied into the slot.
		upDataLoginSave_String();
		login_Day_Data[set] = login_Save_MainDay_data;
		loginTimecheck[set].fastTimeSet(login_Day_Data[set]);
	}
	
	private void upDataLoginData(final long addtime)
	{
		if(getLoginData())
		{
			if(login_NewDay_data != "" && login_NewDay_data != null)
			{
				Kazan_playTime += addtime;
				// Takes the last digit of the seconds part of the accumulated time and consumes
				// that many whole seconds. Example: 73500 ms gives 73 s, 73 % 60 = 13, 13 % 10 =
				// 3, so 3 s pass and 70500 ms remain. When the digit is 0 nothing is consumed and
				// the time keeps adding up.
				int new_time = (int)((Kazan_playTime/1000) % 60 % 10);
				if(new_time > 0)
				{
					Kazan_playTime -= (new_time * 1000);
					if(Kazan_playTime < 0)
					{
						Kazan_playTime = 0;
					}
					DataCheckProc.ticketCheck_mili(login_NewDay_data, new_time);
					
					final int now_YY = DataCheckProc.kuji[0];	//年
					final int now_MM = DataCheckProc.kuji[1];		//月
					final int now_DD = DataCheckProc.kuji[2];		//日
					
					final int now_hh = DataCheckProc.kuji[3];		//時間

					final int now_mm = DataCheckProc.kuji[4];			//分

					final int now_ss = DataCheckProc.kuji[5];				//秒
					
					// An all-zero result clears both date strings, so getLoginData returns false
					// from then on.
					if( now_YY == 0 && 
					    now_MM == 0 && 
					    now_DD == 0 && 
	    				now_hh == 0 && 
	    				now_hh == 0 &&
	    				now_mm == 0 &&
	    				now_ss == 0)
					{
						login_NewDay_data = ""; 
						login_MainDay_data = "";
					}else{
						// Rebuilds the date as year-MM-DD hh:mm:ss, with every field but the year
						// padded to two digits.
						login_NewDay_data = DataCheckProc.kuji[0] + "-";
						login_NewDay_data += HpLib_GSystem.addZero(DataCheckProc.kuji[1],2) + "-";
						login_NewDay_data += HpLib_GSystem.addZero(DataCheckProc.kuji[2],2) + " ";
						login_NewDay_data += HpLib_GSystem.addZero(DataCheckProc.kuji[3],2) + ":";
						login_NewDay_data += HpLib_GSystem.addZero(DataCheckProc.kuji[4],2) + ":";
						login_NewDay_data += HpLib_GSystem.addZero(DataCheckProc.kuji[5],2);	
					}
				}
			}
		}
	}
	
	
	/**********************************************************
	 * 広告関係
	 * 
	 */

	/**
	 * ダイアログ選択の表示
	 */
	private void procDialogKoukoku()
	{
		int language = sysSaveData[4];
		
		// For type 0 nothing runs while CloseIntaCheck holds, so the state does not advance.
		if(koukokuActType == 0 && act.CloseIntaCheck(koukokuActNum))
		{
			return;
		}

		// Dialog states: -1 init, 0 wait for a choice, 2 wait for loading, 3 wait for display, 4
		// showing, 11 result, 12 close.
		switch (koukokuDialogProc)
		{
			/*
			 *	初期化
			 */
			case -1:
				
				switch (koukokuTypenum)
				{
					case 1:
					case 2:
						
						if(!act.isConnected())
						{
							NotAccessKoukoku(0);
							break;
						}
						if(!(act.getData_on(koukokuActType, koukokuActNum)) )
						{
							act.LoadInterStitialAd(koukokuActNum);//データロード
						}
						koukokuDialogProc = 2;
						break;
					case 4:
						
						if(!act.isConnected())
						{
							NotAccessKoukoku(1);
							break;
						}
						if(!(act.re_isAdviewLoad(koukokuActNum)) )
						{
							act.NewloadShowAdView(koukokuActNum);//データロード
						}
						koukokuDialogProc = 2;
						rectWaitCount = 0;
						break;
					default:
						selectButton[SELECT_ID_KOUKOKU_OK].touchEnable();
						
						// The OK button is enabled first and then disabled for type 3 when
						// login_Day_Boost[3] is 0, and for type 0 when login_Day_Boost[4] is 0.
						if(koukokuTypenum == 3 && login_Day_Boost[3] == 0)
						{
							selectButton[SELECT_ID_KOUKOKU_OK].touchDisable();
						}
						
						if(koukokuTypenum == 0 && login_Day_Boost[4] == 0)
						{
							selectButton[SELECT_ID_KOUKOKU_OK].touchDisable();
						}
						
						
						koukokuDialogProc = 0;
						break;
				}
				break;
			
			/*
			 *	選択待ち
			 */
			case 0:
				if (selectButton[SELECT_ID_KOUKOKU_OK].run(this, true))
				{
					if (act.isConnected())
					{
						koukokuDialogProc = 2;
						act.loadRewardedVideoAd_run(koukokuActNum,koukokuActType);
					}else{
						// The error kind is picked from the device language, not from the saved
						// language in sysSaveData[4].
						if(Locale.getDefault().getLanguage().equals("ja"))
						{
							NotAccessKoukoku(3);
						}else
						{
							NotAccessKoukoku(2);
						}
						Log.e("MOVE_LOAD_FALSE","00");
					}
				}else if (selectButton[SELECT_ID_KOUKOKU_NG].run(this, true))
				{
					koukokuDialogProc = 12;
				}
				break;
			
			
			/*
			 *	ロード待ち
			 */
			case 2:
			
				// Type 1 waits until its ad view is loaded. Other types wait while loading only
				// for types 2 and 3; any other type in a loading state reports an error.
				if (koukokuActType != 1)
				{
					// ロード中: 種別2,3は待ち、それ以外はエラー
					if (act.getNowLoding(koukokuActType, koukokuActNum))
					{
						if(koukokuActType != 2 && koukokuActType != 3)
						{
							NotAccessKoukoku(koukokuActType);
							//ここでエラーを出す。
						}
						break;
					}
					
					if(!(act.getData_on(koukokuActType, koukokuActNum)))
					{
						NotAccessKoukoku(koukokuActType);
						//ここでエラーを出す。
						
						Log.e("MOVE_LOAD_FALSE","01");
						break;
					}
					
				}else{
					// アドビューがまだ終わってない
					if(act.getNowLoding(koukokuActType, koukokuActNum) || !(act.re_isAdviewLoad(koukokuActNum)) )
					{
						break;
					}
				}
				koukokuDialogProc = 3;
				// 広告表示を試み、成功したらそのまま次へ
				act.showViewKoukoku(koukokuActType, koukokuActNum);
				break;
			
			/*
			 *	広告表示待ち
			 */
			case 3:
				
				if( !(act.showViewKoukoku_setting(koukokuActType, koukokuActNum)) )
				{
					boolean check = act.errorViewKouku_check(koukokuActType, koukokuActNum);
					
					if(!(check) )
					{
						NotAccessKoukoku(koukokuActType);
						
						Log.e("MOVE_LOAD_FALSE","02");
						break;
					}
					koukokuDialogProc = 4;
				}
				break;
			case 4:
				   
				if(koukokuActType != 2 && koukokuActType != 3)
				{
					// While the offline image is shown, a click is accepted only after
					// adMenuStateTimer has counted down to 0.
					if(adOfflineDispFlag)
					{
						adMenuStateTimer--;
						if(adMenuStateTimer <= 0)
						{
							adMenuStateTimer = 0;
							
							if(gSys.checkClick() )
							{
								adOfflineDispFlag = false;
								
								/*******************
								 * 広告表示終了
								 */
								koukokuDialogProc = 12;
								
								if(koukokuActType == 0 && !(act.getData_on(koukokuActType, koukokuActNum)) )
								{
									act.LoadInterStitialAd(koukokuActNum);//データロード
								}
							}
						}
						break;
					}
					
					if(koukokuActType == 0 )
					{
						koukokuDialogProc = 12;
						if(!(act.getData_on(koukokuActType, koukokuActNum)) )
						{
							act.LoadInterStitialAd(koukokuActNum);//データロード	
						}
						break;
					}
					
					// Non-interstitial views close only after 20 frames, on a click or when the ad
					// view reports it is showing.
					rectWaitCount++;
					if(rectWaitCount >= 20)
					{
						if(gSys.checkClick() || act.re_isAdviewNow(koukokuActNum))
						{
							koukokuDialogProc = 12;
							act.OffLoadShowAdView();
						}
					}
					break;
				}
				
				// 動画広告の視聴終了待ち
				if(!(act.getmIsViewVideo(koukokuActNum, koukokuActType)) )
				{
					act.setmmIsEndVideo(koukokuActNum,false,koukokuActType);
					koukokuDialogProc = 11;
					
					switch(koukokuTypenum)
					{
					case 0:
						act.sendTracker("nightmare_act","play","count_advertisement_Sugoroku",1L);
						break;
					case 3:
						act.sendTracker("nightmare_act","play","count_advertisement_Result",1L);
						break;
					}
				}
				break;
			case 11:
				if(act.getmIsbujiEndVideo(koukokuActNum, koukokuActType))
				{
					switch(koukokuTypenum)
					{
						case 0:
							/*******************
							 * 広告プレゼント
							 */		
							playSE(0);
							AddKoukokuSugoroku(1);
							
							menuString[2].changeString(this, String.valueOf( saveDataBillingItem[1] ));
							if((saveDataBillingItem[1] == 0))
							{
								menuButton[2].touchDisable();
							}
							else
							{
								menuButton[2].touchEnable();
							}
							// Without premium, button 2 is enabled even when the item count is 0.
							if(!Get_isPremiumFlag() )
								menuButton[2].touchEnable();
							break;
						case 3:
							playSE(0);
							Getkaruma_sozai_2_bai();
							break;
					}
					
				}else{
					switch(koukokuTypenum)
					{
					case 0:
						SetSystemMessage(InputMessage[language][8] );
						break;
					case 3:
						SetSystemMessage(InputMessage[language][9] );
						break;
					}
				}
				
				// Every result path ends in state 12, which closes the dialog.
				koukokuDialogProc = 12;
				break;

			case 12:
				/*******************
				 * 広告表示終了
				 */
				if (adOfflineImage != null)
				{
					gSys.freeImage(adOfflineImage);
					adOfflineImage = null;
				}
					
				koukokuDialogFlag = false;
				koukokuProcFlag = false;
				break;
		}
	}


	/**
	 * プレミアム時のダイアログ処理
	 */
	private void procDialogPremium()
	{
		// With premium the OK choice grants the doubled reward without showing an ad.
		if (selectButton[SELECT_ID_KOUKOKU_OK].run(this, true))
		{
			playSE(0);
			Getkaruma_sozai_2_bai();
			koukokuDialogFlag = false;
			koukokuProcFlag = false;
		}
		if (selectButton[SELECT_ID_KOUKOKU_NG].run(this, true))
		{
			koukokuDialogFlag = false;
			koukokuProcFlag = false;
		}
	}

	/**
	 * 広告クリエイト
	 */
	private void createKoukoku()
	{
		ResultKoukokuFlag = false;
		KoukokuDrawViewFlag = false;

		// Views are cleared before the premium check, so with premium all stay null and
		// checkKoukokuDisp returns false.
		for (int i = 0; i < 5; i++)
		{
			koukoku_view[i] = null;
		}
		
		if (Get_isPremiumFlag())
			return;
		KoukokuDrawViewFlag = true;
		KouokkuDialogCheck = false;

		for (int i = 0; i < 5; i++)
		{
			koukoku_view[i] = new GAdControl();
			koukoku_view[i].init_set();
		}

		koukoku_view[0].setNumber(KOUKOKU_SUGOROKU_VIEW,KOUKOKU_SUGOROKU_VIEWKAKURITU);
		koukoku_view[1].setNumber(KOUKOKU_STORY_VIEW,KOUKOKU_STORY_VIEWKAKURITU);
		koukoku_view[2].setNumber(KOUKOKU_RESULT_VIEW,KOUKOKU_RESULT_VIEWKAKURITU);
		koukoku_view[3].setNumber(KOUKOKU_KARUMA_VIEW,KOUKOKU_KARUMA_VIEWKAKURITU);
		// Slot 4 reuses the result settings.
		koukoku_view[4].setNumber(KOUKOKU_RESULT_VIEW,KOUKOKU_RESULT_VIEWKAKURITU);
	}

	/**
	 * 広告リリース
	 */
	private void releaseKoukoku()
	{
		for (int i = 0; i < 5; i++)
		{
			koukoku_view[i] = null;
		}
	}

	/**
	 * 広告表示
	 */
	private void addKoukokuDisp(int index, Random _rand)
	{
		if (Get_isPremiumFlag())
			return;

		// Ads whose flag is 0 are shown only when clearKoukokuInta holds.
		if (koukoku_Viewdougaflag[index] == 0)
		{
			// フラグが0の広告はclearKoukokuInta()が成立した時のみ表示
			if (clearKoukokuInta() == false)
			{
				return;
			}
		}

		if (GetKoukokuSave())
		{
			return;
		}

		if (koukoku_view[index] == null)
			return;

		koukoku_view[index].ViewCount(_rand);
	}

	/**
	 * 広告チェック
	 */
	private boolean checkKoukokuDisp(int index)
	{
		if (Get_isPremiumFlag())
			return false;

		if (koukoku_view[index] == null)
			return false;

		return koukoku_view[index].checkDisp();
	}

	/**
	 * 広告挿入フラグクリア
	 */
	private boolean clearKoukokuInta()
	{
		if (Get_isPremiumFlag())
			return false;

		// True only without premium and with event flag 254 or 259 set.
		if (gEvt.checkFlag(254) || gEvt.checkFlag(259))
		{
			return true;
		}
		return false;
	}
	
	
	/*
	 * チケット種別に応じたプレゼント名のインデックスを取得
	 */
	private int getPresentNameIndex(int _num)
	{
		// Ticket kinds 7, 11 and 15 map to base+2 for flag 2, base+3 for flag 3, otherwise base+1.
		// Example: kind 7 with flag 3 gives 10. Other kinds are returned unchanged.
		switch (_num){
		case 7:		//素材ボックス
			switch (getMaterialTicketFlag())
			{
				case 2:
					_num = 9;
					break;
				case 3:
					_num = 10;
					break;
				case 0:
				case 1:
				case 4:
				default:
					_num = 8;
					break;
			}
			break;
			
		case 11:	//業ボックス
			switch (getKarmaTicketFlag())
			{
				case 2:
					_num = 13;
					break;
				case 3:
					_num = 14;
					break;
				case 0:
				case 1:
				case 4:
				default:
					_num = 12;
					break;
			}
			break;
			
		case 15:	//レアチケット
			switch (getRareTicketFlag())
			{
				case 2:
					_num = 17;
					break;
				case 3:
					_num = 18;
					break;
				case 0:
				case 1:
				case 4:
				default:
					_num = 16;
					break;
			}
			break;
		default:
			break;
		}
		return _num;
	}
	/**広告関係end*/
	
	/*
	 * 素材データのアクセス時間をチェックした後の処理
	 */
	private void getTimeAccessEnd()
	{
		// Values of AccessNumBangou other than 0..3 do nothing.
		switch(AccessNumBangou)
		{
		case 0:
			// The present list is updated only when PrezentDataUpdata returns true.
			if(PrezentDataUpdata() )
				PrezentListUpData(CopymenuListNum);
			break;
		case 1:
			AccessSugoroku();
			break;
		case 2:
			AccessKarumaSozai();
			break;
		case 3:
			AccessShopNum();
			break;
		}
		
		return;
	}

	/**
	 * カンマ区切りの文字列からset番目の要素を取得
	 * @param msg
	 * @param set
	 * @return
	 */
	private String getStrStr(String msg,final int set)
	{
		int i = 0;
		for (;;)
		{
			// Example: "a,b,c" with set 1 gives "b". With set 2, or any index past the end, the
			// text after the last comma, "c", is returned. Text without a comma is returned whole.
			int str = msg.indexOf(",");
			if (str < 0)
				break;
			String strr = msg.substring(0, str);

			if (i == set)
				return strr;

			msg = msg.substring(str+1);
			i++;
		}
		return msg;
	}
	
	/**
	 * 素材ゲットボタンを有効にする
	 * @param _buttonIndex
	 * @param materialIndex
	 */
	private void setMaterialGetButton(int _buttonIndex, int materialIndex)
	{
		int m_areaKind;
		boolean m_breakFlag = false;

		// A first area kind of -1, or an unset event flag for the material, disables the button.
		if ((gMaterialList.getAreaKind[materialIndex][0] == -1) || (gEvt.checkFlag(gMaterialList.getEventFlagNumber(materialIndex)) == false))
		{
			menuButton[_buttonIndex].touchDisable();
		}
		else
		{
			

				// Event flag 12 disables the button whatever the areas say.
				if(gEvt.checkFlag(12))
				{
					menuButton[_buttonIndex].touchDisable();
				}
				else
				{
					// This loop has no bound other than the value 99, so every area row that does
					// not start with -1 must hold 99 or an area that matches with both flags set.
					for (int m_count = 0;; m_count++)
					{
						m_areaKind = gMaterialList.getAreaKind[materialIndex][m_count];
						if(m_areaKind == 99)
						{
							menuButton[_buttonIndex].touchDisable();
							break;
						}
						else
						{
							// Scans the 17 rows of setAreaData. Column 0 is the area kind, and the
							// event flags in columns 3 and 4 must both be set.
							for(int i=0; i<17; i++)
							{
								if(setAreaData[i][0] == m_areaKind)
								{
									if((gEvt.checkFlag(setAreaData[i][3])) && (gEvt.checkFlag(setAreaData[i][4])))
									{
										menuButton[_buttonIndex].touchEnable();
										m_breakFlag = true;
										break;
									}
								}
							}
							if(m_breakFlag)
								break;
						}
					}
				}
		}
	}
}
