package syronor.hitpoint.hajun;

import android.util.Log;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;
import jp.syronor.billing.SyronorBilling;

//******************************************************************************
//
// メイン GView 系
//
//******************************************************************************
public class GMain extends HpLib_OpenGLView implements
HpLib_Header,
GPremiumAppHeader
{
	public int[] sysSaveData;
	public GActivity act;

	private int SELECT_ID_REVIEW_OK;
	private int  SELECT_ID_REVIEW_NO;

	private GButton selectButton[];

	public static short LEFT_X;
	public static short TOP_Y;

	public boolean[] f;

	//描画 レビュー選択
	public void DrawreviewSel()
	{
		int m_count;
		int m_count2 = 0;
		int m_count1 = 0;

		int base_w = 500;
		int base_h = 240;
		int msg_w = 460;
		int msg_h = 400;

		int center_w = msg_w/2;
		int center_h = msg_h/2;

		int m_x = 230 - LEFT_X;
		int m_y = 200 - TOP_Y;

		drawImageVariable(sysImage[45], g.screenWidth>>1, g.screenHeight>>1, base_w, base_h, 3,3,3);

		setNew_NormalFont();

		g.setColor(255, 255, 255);

		// Every entry of the row must be non-null, because equals() is called on it. m_count1 ends
		// as the count of non-empty lines minus one.
		for ( m_count=0; m_count<6;m_count++)
		{
			if( !reviewmes[sysSaveData[4]][m_count].equals("") )
			{
				m_count1++;
			}
		}
		m_count1--;
				
		 String strtemp;	
		 
		for ( m_count=0; m_count<6;m_count++)
		{
			
			  strtemp = reviewmes[sysSaveData[4]][m_count];
			
			if( !strtemp.equals("") )
			{
				// Centres the non-empty lines vertically 36 px apart. Example: three lines are
				// drawn at -36, 0 and +36 from the screen centre.
				g.drawString(strtemp, g.screenWidth>>1, (g.screenHeight>>1)+(m_count2*36)-(((float)m_count1/2) *36), 3);
				m_count2++;
			}
		}	
		setNormalFont();
		
	   //OKボタン
	   selectButton[SELECT_ID_REVIEW_OK].drawLink(this);
	   //NOボタン
	   selectButton[SELECT_ID_REVIEW_NO].drawLink(this);

	}

//英文 改行.
	public String EnglishLineFeedConverter(int type, String _ens_msg)
    {
		int _all_size = 0;
		int _tango_size = 0;
		int _mozi_size;
		String _checker,_checker_per;
		String tango_msg = "";
		StringBuilder result = new StringBuilder();
		int _cnt;
		String _add_end_code = "%C";
		boolean noaddparf = false;
		boolean addparw = false;
		int _line_feed_width = 876;
		int _oldFont = g.fontSize;
		g.setFont(gMes.fontSize);
		//type ごとに 1行あたりの文字幅を変える.
		if(type==1)_line_feed_width = 600;
		if(type==3)_line_feed_width = 440;
		if(type==2)_line_feed_width = 640;
		if(type==0)
        {
			// A message ending in %F but not %w%F gets no closing %C appended below.
			if (_ens_msg.endsWith("%F") && !_ens_msg.endsWith("%w%F"))
            {
				noaddparf = true;
            }
			if (_ens_msg.endsWith("%w"))
            {
				addparw = true;
            }
			// Strips every %w and puts back a single one at the end only if the message ended with
			// one.
			_ens_msg = _ens_msg.replace("%w", "");
			if(addparw)
            {
				_ens_msg = _ens_msg + "%w";
            }
        }
		//連続する空白スペース 2個 以上の場合,1個にまとめる.
		_ens_msg = _ens_msg.replaceAll("\\s\\s+", " ");
		// Net effect: ".. " is unchanged, and any literal "%s" becomes a space, so it counts as a
		// word break.
		_ens_msg = _ens_msg.replace(".. ", "..%s"); 
		_ens_msg = _ens_msg.replace("%s", " ");
		// An exception here, such as a '%' or space as the last character or a %is code without a
		// second ':', abandons the wrapped result, and the message keeps only the clean-up applied
		// above.
		try
		{
			for (_cnt=0;_cnt<_ens_msg.length();_cnt++)
			{
				_checker = _ens_msg.substring(_cnt, _cnt + 1);
				if (!(_checker.equals("%")) && !(_checker.equals(" ")))
				{
					_mozi_size = g.stringWidth(_checker , gMes.fontSize);
					tango_msg = tango_msg + _checker;
					_tango_size = _tango_size + _mozi_size;
				}
				else
				{
					_checker_per = _ens_msg.substring(_cnt + 1, _cnt + 2);
					if (_checker.equals(" "))
					{
						_mozi_size = g.stringWidth(" " , gMes.fontSize);
						_all_size = _all_size + _mozi_size;
					}
					_all_size = _all_size + _tango_size;
					if(_all_size >= _line_feed_width)
					{
						result.append("%R");
						_all_size = _tango_size;
					}
					if(_checker.equals("%"))
					{
						// A %R in the source becomes a %C here. Only breaks inserted by the wrap
						// check stay %R and are turned into %r below.
						if (_checker_per.equals("R"))
						{
							_checker = _checker + "C";
							_cnt++;
							_all_size = 0;
						}
						else if (_checker_per.equals("i"))
						{
							Log.e("COLOR", _checker_per);
							_checker = _checker + _checker_per;
							_cnt++;
							_checker_per = _ens_msg.substring(_cnt + 1, _cnt + 2);
							Log.e("COLOR", _checker_per);
							if (_checker_per.equals("e"))
							{
								_checker = _checker + _checker_per;
								_cnt++;
								_all_size = 0;
							}
							else if (_checker_per.equals("s"))
							{
								_checker = _checker + _checker_per;
								_all_size = 0;
								boolean m_colorCheckFlag = false;
								//2つ目の ':' まで読み進める
								while(true)
								{
									_cnt++;
									_checker_per = _ens_msg.substring(_cnt + 1, _cnt + 2);
									_checker = _checker + _checker_per;
									Log.e("COLOR", _checker_per);
									if(_checker_per.equals(":"))
									{
										if(m_colorCheckFlag)
										{
											_cnt++;
											break;
										}
										m_colorCheckFlag = true;
									}
								}
							}
						}
						else
						{
							// Any other code is two characters. Only %r and %c start a new line
							// for the width count.
							_checker = _checker + _checker_per;
							_cnt++;
							if (_checker_per.equals("r") || _checker_per.equals("c"))
							{
								_all_size = 0;
							}
						}
					}
					result.append(tango_msg);
					result.append(_checker);
					tango_msg = "";
					_tango_size = 0;
				}
			}

			// Only these types append a last word with no space or % code after it.
			if ((type == 1) || (type == 2) || (type == 3))
			{
				if (!(tango_msg.equals("")))
				{
					result.append(tango_msg);
				}
			}
			_ens_msg = result.toString(); //结果文字列.
		}
		catch (Exception e)
		{
		}
		// Runs after the loop, so source %R codes, already turned into %C, are not confused with
		// automatic breaks.
		_ens_msg = _ens_msg.replace("%R", "%r");

		if ((type != 1) &&	(type != 2) && (type != 3))
		{
			int _st = 0;
			//最後に %C 挿入.
			if (!((type == 0) && (noaddparf == true)))
			{
				_ens_msg = _ens_msg + _add_end_code;
			}

			int _check_line = 0;
			int _now_r;
			int _now_c;
			int _now = 0;
			int _r_count = 0;
			try 
			{
				// Groups lines in threes: every third %r or %C break counted from _st becomes %C
				// unless a %C or %c already falls before it. Example: "a%rb%rc%rd%C" becomes
				// "a%rb%rc%Cd%C".
				for (_cnt=0;_cnt<_ens_msg.length();_cnt++)
				{
					_now_r =_ens_msg.indexOf("%r",  _check_line);
					_now_c = _ens_msg.indexOf("%C",  _check_line);
					if((_now_r >= 0) || (_now_c >= 0))
					{
						if (_now_r < 0)
						{
							_now = _now_c;
						}
						else if (_now_c < 0)
						{
							_now = _now_r;
						}
						else
						{
							if (_now_r < _now_c)
							{
								_now = _now_r;
							}
							else
							{
								_now = _now_c;
							}
						}
					}
					_r_count++;
					if (_r_count >= 3)
					{
						_r_count = 0;
						int _kouho = _ens_msg.indexOf("%C", _st);
						int _kouho_kotei_c = _ens_msg.indexOf("%c", _st);
						if ((_kouho >= 0) && (_kouho < _now) && (_now == _now_r))
						{
							String _buf_s0 = _ens_msg.substring(0, _st);
							String _buf_s1 = _ens_msg.substring(_st , _kouho);
							String _buf_s2 = _ens_msg.substring(_kouho ,_ens_msg.length());

							_buf_s1 = _buf_s1.replace("%C", "%r");
							
							_ens_msg = _buf_s0 + _buf_s1 + _buf_s2;
							_st = _kouho + 2;
							_check_line = _st;
						}
						else if ((_kouho_kotei_c >= 0) && (_kouho_kotei_c < _now) && (_now == _now_r))
						{
							String _buf_s0 = _ens_msg.substring(0, _st);
							String _buf_s1 = _ens_msg.substring(_st, _kouho_kotei_c);
							String _buf_s2 = _ens_msg.substring(_kouho_kotei_c, _ens_msg.length());

							_buf_s1 = _buf_s1.replace("%C", "%r");

							_ens_msg = _buf_s0 + _buf_s1 + _buf_s2;
							_st = _kouho_kotei_c + 2;
							_check_line = _st;
						}
						
						else
						{
							String _buf_s0 = _ens_msg.substring(0, _st);
							String _buf_s1 = _ens_msg.substring(_st, _now);
							String _buf_s2 = _ens_msg.substring(_now, _ens_msg.length());
							
							_buf_s1 = _buf_s1.replace("%C", "%r");

							_ens_msg = _buf_s0 + _buf_s1 + _buf_s2;
							_buf_s1 = _ens_msg.substring(0, _now + 1);
							_buf_s2 = _ens_msg.substring(_now + 2, _ens_msg.length());

							// Overwrites the character after '%' at _now, so a %r there becomes %C
							// and the count restarts after it.
							_ens_msg = _buf_s1 + "C" + _buf_s2;
							_st = _now + 2;
							_check_line = _st;
							if ((_now_r < 0) && (_now_c < 0))
							{
								break;
							}
						}
						
					}
					else
					{
						_check_line = _now + 2;
					}	
				}	
			}				
			catch (Exception er)
			{ 

			}
			// Moves %C in front of %F, then turns every %c and %C into %w%c and merges doubles.
			_ens_msg = _ens_msg.replace("%F%C", "%C%F");
			_ens_msg = _ens_msg.replace("%c", "%w%c");
			_ens_msg = _ens_msg.replace("%C", "%w%c");
			_ens_msg = _ens_msg.replace("%w%c%w%c", "%w%c");

			if ((type == 0) && (addparw == true))
			{
				// Drops the trailing "%c" and keeps the %w the message originally ended with.
				if (_ens_msg.endsWith("%w%c"))
				{
					_ens_msg = _ens_msg.substring(0,_ens_msg.length() - 2);
				}
			}
			_ens_msg = _ens_msg.replace("%w%K%w", "%K%w");
			_ens_msg = _ens_msg.replace("%w%F%w", "%w%F");
			_ens_msg = _ens_msg.replace("%w%w%w", "%w");
			_ens_msg = _ens_msg.replace("%w%w", "%w");
			// Merges consecutive %r breaks, including ones separated only by whitespace, into one.
			_ens_msg = _ens_msg.replaceAll("%r\\s*%r", "%r");
			g.setFont(_oldFont);
		}
		else
		{
			// Types 1 to 3 have no grouping, so all break codes become plain %r.
			_ens_msg = _ens_msg.replace("%s", "%r");
			_ens_msg = _ens_msg.replace("%c", "%r");
			_ens_msg = _ens_msg.replace("%C", "%r");
		}
		return _ens_msg;
	}

	 public boolean GetisTeikoku()
	 {
	 	boolean ret = false;
		
		return ret;
	 }

	//広告解禁チェック.
	 public boolean GetKoukokuSave()
	 {
		 boolean ret = false;
		 // A premium flag skips the billing query entirely.
		 if (Get_isPremiumFlag())
		 {
			 Log.e("GET_KOUKOKU_FLAG", "00");
			 ret = true;
		 }
		 else
		 {
			 Log.e("GET_KOUKOKU_FLAG", "02");
			 // Otherwise true only when the entitled items include base_ItemProduct[0].
			 ret = SyronorBilling.getEntitledItem(act).contains(base_ItemProduct[0]);
		 }
		 return ret;
	 }

	//旧課金者チェック
	 public boolean GetOldBuyKoukoku()
	 {
	 	// Any non-zero value in slot 10 counts as an old purchase.
	 	return (sysSaveData[10] !=0); //Old Buy User Check.
	 }	  
	
	//プレミアム会員かどうかのチェック.
	private boolean isPremiumChangeFlag = false;
	private byte[][] saveDataMaterial;
	public boolean Get_isPremiumFlag()
	{
		return isPremiumChangeFlag;
	}	
		
	public HpLib_GSystem gSys;
	
	//メインのビットマップ画像.
    public HpLib_Image sysImage[];
	
    //メインのグラフィッククラス.
	public HpLib_Graphics g;

	private GList					menuList[];
	private byte					useMenuList;
	private short					menuImageScaleW[], menuImageScaleH[];
	private short					menuImageX[], menuImageY[];
	private byte					menuListImageKind[];

	private GMaterialList gMaterialList;

	public GMessage gMes;

	//課金リスト処理
	private void updateBillingItemList(int _index)
	{
		int cnt;
		int m_listLength = BILLING_SHOP_LENGTH[_index];
		int cnt2 = 0;
		// For shop 1, each of the 18 material keys already owned removes one entry from the list.
		if (_index == 1)
		{
			for (cnt=0;cnt<18;cnt++)
			{
				if (saveDataMaterial[getBillingItemMaterialKey(cnt)][0] != 0)
				{
					m_listLength--;
				}
			}
		}

		//左上の座標
		int m_x = menuImageX[48]-menuImageScaleW[48];
		int m_y = menuImageY[48]-menuImageScaleH[48];

		//リストの配置
		menuList[useMenuList].setList(this, gSys, m_x+35, m_y+30, m_listLength, 1, 207, 0, 1, 0, 0, 0, 0, 1, m_x, m_y, menuImageScaleW[48], menuImageScaleH[48]*2, m_x+25, m_y, menuImageScaleW[48]-50+12, menuImageScaleH[48]*2, (byte)0, 0, (byte)0, false, 0, 0);
		menuListImageKind[useMenuList] = 2;

		//リスト移動時のSE設定
		menuList[useMenuList].setListSetUpLayer( 0, (byte)5, 0, 0, 0);
		menuList[useMenuList].setListSetUpLayer( 1, (byte)0, 0, 0, 0);
		menuList[useMenuList].setListSetUpButtonRectLayer( 0, menuShopImage[4].width<<1, menuShopImage[4].height, 0, 0, 0, 0, (byte)2, 0, 0, 0, 0, false, true);

		menuList[useMenuList].setListSetUpImageLayer( 0, 0, 0, 0, 0, 0, 0, 0);

		// '+' binds tighter than '|', so this is (sysSaveData[4]+13)|0x200.
		menuList[useMenuList].setListSetUpImageNumber( 0, sysSaveData[4]+13|0x200);


		menuList[useMenuList].setListSetUp(this);
		cnt2 = 0;
		for ( cnt=0;cnt<m_listLength;cnt++)
		{
			menuList[useMenuList].entryListData(cnt, cnt, false);	// 表示する項目の ID と プラス情報を設定
			if (!(_index == 1) || ((_index == 1) && (cnt<8)))
			{
				menuList[useMenuList].entryListData(cnt, cnt, false);	// 表示する項目の ID と プラス情報を設定
			}
			else
			{
				// Skips owned materials in key order. cnt2 only grows, so each unowned key is used
				// once, and the count reduction above keeps the index in range.
				while (saveDataMaterial[getBillingItemMaterialKey(cnt-8+cnt2)][0] != 0)
				{
					cnt2++;
				}
				menuList[useMenuList].entryListData(cnt, getBillingItemMaterialKey(cnt-8+cnt2),false);	// 表示する項目の ID と プラス情報を設定
			}
		}

		// Reset so that the second pass walks the same skipped keys as the first.
		cnt2 = 0;
		int m_materialIndex;	    //購入アイテムで取得する素材のID
		int m_materialImageKind;    //購入アイテムで取得する素材の画像種類
		int m_materialIconID;	    //購入アイテムで取得する素材のアイコンのID
		for ( cnt=0;cnt<m_listLength;cnt++)
		{
			//枠画像の配置
			menuList[useMenuList].setListLinkImage((byte)5, cnt, 0, 0, menuShopImage[4], 0x900|4, 0, 0, menuShopImage[4].width, menuShopImage[4].height, 0, 0, menuShopImage[4].width, menuShopImage[4].height, 0);

			//枠画像 2枚目の配置
			menuList[useMenuList].setListLinkImage((byte)5, cnt, 0, 1, menuShopImage[4], 0x900|4, 0, 0, menuShopImage[4].width, menuShopImage[4].height, menuShopImage[4].width-1, 0, menuShopImage[4].width, menuShopImage[4].height, 64);

			//素材やアイテムの画像の配置
			if ((_index == 1) && ((_index == 1) && (cnt>4)))
			{
				if (cnt>=8)
				{
					while (saveDataMaterial[getBillingItemMaterialKey(cnt-8+cnt2)][0] != 0)
					{
						cnt2++;
					}
					m_materialIndex = getBillingItemMaterialKey(cnt-8+cnt2);
				}
				else
				{
					// Entries 5 to 7 show materials 37 to 39, labelled "×5" below.
					m_materialIndex = cnt-5+37;
				}
				m_materialIconID = gMaterialList.iconId[m_materialIndex];
				// Each sheet holds 32 icons of 64 px in 8 columns and 4 rows, starting at
				// sysImage[9]. Example: icon 45 uses sheet 10 at x 320, y 64.
				m_materialImageKind = (short)((m_materialIconID/32)+9);
				menuList[useMenuList].setListLinkImage((byte)5, cnt, 0, 2, sysImage[m_materialImageKind], m_materialImageKind|0x100, (m_materialIconID%8)*64, (m_materialIconID%32/8)*64, 64, 64, menuShopImage[4].width, menuShopImage[4].height>>1, 128, 128, 3);
			}
			else
			{
				menuList[useMenuList].setListLinkImage((byte)5, cnt, 0, 2, menuShopImage[BILLING_SHOP_ITEM_IMAGE_KIND_0[_index][cnt]], BILLING_SHOP_ITEM_IMAGE_KIND_0[_index][cnt]|0x900, 0, 0, menuShopImage[BILLING_SHOP_ITEM_IMAGE_KIND_0[_index][cnt]].width, menuShopImage[BILLING_SHOP_ITEM_IMAGE_KIND_0[_index][cnt]].height, menuShopImage[4].width, menuShopImage[4].height>>1, menuShopImage[BILLING_SHOP_ITEM_IMAGE_KIND_0[_index][cnt]].width, menuShopImage[BILLING_SHOP_ITEM_IMAGE_KIND_0[_index][cnt]].height, 3);
			}

			menuList[useMenuList].setListLinkImage((byte)5, cnt, 0, 3, menuShopImage[BILLING_SHOP_ITEM_IMAGE_KIND_1[sysSaveData[4]][_index][cnt]], BILLING_SHOP_ITEM_IMAGE_KIND_1[sysSaveData[4]][_index][cnt]|0x900, 0, 0, menuShopImage[BILLING_SHOP_ITEM_IMAGE_KIND_1[sysSaveData[4]][_index][cnt]].width, menuShopImage[BILLING_SHOP_ITEM_IMAGE_KIND_1[sysSaveData[4]][_index][cnt]].height, 18, 40, menuShopImage[BILLING_SHOP_ITEM_IMAGE_KIND_1[sysSaveData[4]][_index][cnt]].width, menuShopImage[BILLING_SHOP_ITEM_IMAGE_KIND_1[sysSaveData[4]][_index][cnt]].height, 0);

			//購入金額下の背景画像の配置
			menuList[useMenuList].setListLinkImage((byte)5, cnt, 0, 4, menuShopImage[1], 0x900|1, 0, 0, menuShopImage[1].width, menuShopImage[1].height, 52, 153, menuShopImage[1].width, menuShopImage[1].height, 0);


			if ((_index == 1) && ((_index == 1) && (cnt>4)))
			{
				if (cnt>=8)
				{
					while (saveDataMaterial[getBillingItemMaterialKey(cnt-8+cnt2)][0] != 0)
					{
						cnt2++;
					}
					menuList[useMenuList].setListLinkString((byte)5, cnt, 0, 0, this, gMaterialList.name[getBillingItemMaterialKey(cnt-8+cnt2)], 20, 0x00ffffff, menuShopImage[4].width-(g.screenWidth>>1), 21-(g.screenHeight>>1), 3, false, 0, 0);
				}
				else
				{
					menuList[useMenuList].setListLinkString((byte)5, cnt, 0, 0, this, gMaterialList.name[cnt-5+37] + "×5", 20, 0x00ffffff, menuShopImage[4].width-(g.screenWidth>>1), 21-(g.screenHeight>>1), 3, false, 0, 0);
				}
			}
			else
			{
				menuList[useMenuList].setListLinkString((byte)5, cnt, 0, 0, this, BILLING_SHOP_ITEM_NAME[sysSaveData[4]][_index][cnt], 20, 0x00ffffff, menuShopImage[4].width-(g.screenWidth>>1), 21-(g.screenHeight>>1), 3, false, 0, 0);
			}


			//金額表示
			menuList[useMenuList].setListLinkString((byte)5, cnt, 0, 1, this, String.valueOf(BILLING_SHOP_ITEM_GOLD[_index][cnt]), 20, 0x00ffffff, 92, 153+(menuShopImage[1].height>>1)-(g.screenHeight>>1), 2, false, 0, 0);
		}
		//スクロールバーの表示
		menuList[useMenuList].setScrollBarImage( this, menuShopImage[26], 0x900|26, menuShopImage[27], 0x900|27, ((menuImageScaleW[48]>>1)+m_x)-(g.screenWidth>>1), (menuImageScaleH[48]*2)+m_y-22,1, 504, menuShopImage[27].height, 126);

		menuList[useMenuList].setSE((byte)5, 0, 0);

        //ボタンがアクティブなら設定する
        setCanShopSell(useMenuList);
	}
	private HpLib_Image menuShopImage[];

    private String			login_MainDay_data, login_Save_MainDay_data, login_NewDay_data;

	private void upDataLoginString()
    {
		// The stored day changes only when getLoginData() reports success.
		if(getLoginData())
        {
			login_MainDay_data = login_NewDay_data;
        }
    }

	private void upDataLoginSave_String()
	{
		boolean cData;
		cData = getLoginData();
		if(cData)
        {
			// Needs at least 10 characters in "YYYY-MM-DD" layout, or parsing throws. The saved
			// value keeps only the day, with the time forced to 00:00:00.
			int now_YY = Integer.parseInt(login_NewDay_data.substring(0,4), 10);
			int now_MM = Integer.parseInt(login_NewDay_data.substring(5,7), 10);
			int now_DD = Integer.parseInt(login_NewDay_data.substring(8,10), 10);

			int now_hh = 0;
			int now_mm = 0;
			int now_ss = 0;

			login_Save_MainDay_data = (now_YY + "-");
			login_Save_MainDay_data += (HpLib_GSystem.addZero(now_MM ,2) + "-");
			login_Save_MainDay_data += (HpLib_GSystem.addZero(now_DD ,2) + " ");
			login_Save_MainDay_data += (HpLib_GSystem.addZero(now_hh ,2) + ":");
			login_Save_MainDay_data += (HpLib_GSystem.addZero(now_mm ,2) + ":");
			login_Save_MainDay_data += HpLib_GSystem.addZero(now_ss ,2);
        }
    }	
}
