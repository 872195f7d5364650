package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain
        extends HpLib_OpenGLView
        implements HpLib_Header, GPremiumAppHeader
{
	/* アプリ固有の共通宣言 */
	public static short LEFT_X;
	public static short TOP_Y;

        private GList menuList[];
	private byte menuListImageKind[];
	private HpLib_Image menuImage[];
	private GVariableImage menuVariableImage[];
	public HpLib_Image sysImage[];
	private int AccessNumBangou;
        public AsyncHttpRequest asyncReq; 		
        public boolean waitAsyncProc;
	public HpLib_Graphics g;
	
        private boolean KoukokuDrawViewFlag;

        public HpLib_GSystem gSys;

	private int CopymenuListNum;
	
	public boolean[] f;
	
        public boolean koukokuDialogFlag;

        private short koukokuDialogProc;
	
	private boolean adOfflineDispFlag;
	private int adMenuStateTimer;
	private HpLib_Image adOfflineImage;
	private int koukokuActType;
	private int koukokuActNum;
	private boolean koukokuProcFlag;
	private int koukokuTypenum;
	
	private int SELECT_ID_KOUKOKU_NG;
	private int SELECT_ID_KOUKOKU_OK;
	private GButton selectButton[];
	private GButton resultButton[];
	private int SELECT_ID_APP_NG;
	
	/**
	 * Index 4 holds the language, which selects message rows, images and text variants throughout
	 * this class.
	 */
	public int sysSaveData[];
	/* ログインボーナス関係変数 */
        private byte saveDataPresentKind[];
	private int saveDataPresentLength[];
        public int gameTimer;
// プレゼント個数
private static final int LOGION_BATTLE_TIKE[] = { 3, 3, 5, 7 ,};
// サイコロ券配布個数
private static final int LOGION_SUGOROKU_TIKE[] = { 3, 3, 5, 7 ,};
	public int privacy_gamecursol;
	
        private String login_Day_Data[];
	private int login_Day_Boost[];
	private String login_MainDay_data;
	private String login_Save_MainDay_data;
	private String login_NewDay_data;
	private SaveriaruTime loginTimecheck[];
	private long Kazan_playTime;

        public GActivity act;

private void DrawDialogKoukoku()
{
        if ((koukokuDialogFlag)&&(KoukokuDrawViewFlag)){
	String lengMessageMoji[] = new String[16];
        
		switch(koukokuDialogProc){
			case 0:
				{
				/* 背景・枠 */
                                this.g.setColor(0, 0, 0, 128);
                                // The fill starts at -512 and is 2014 wide, so it covers the
                                // screen whatever the LEFT_X and TOP_Y offsets are.
                                this.g.fillRect(-512.0F, -512.0F, 2014.0F, 2014.0F);
				this.g.setAlpha(255);
				
				final int base_w	= 800;
				final int base_h	= 240;
                                final int base_x	= (this.g.screenWidth - base_w) / 2 + LEFT_X;
                                final int base_y	= this.g.screenHeight / 2 + TOP_Y;
                                drawImageVariable(sysImage[45], base_x, base_y - 120, base_w, base_h, 0, 3, 3);
				
				/* 文字 */
                                this.g.setColor(255, 255, 255);
				{
				String tempSSSS	= "";			
				// Type 0 shows message 19 with boost counter 4. Type 3 shows message 21 with
				// counter 3 while it is above zero, and message 25 otherwise. Any other type shows
				// an empty text.
				if(koukokuTypenum == 0){
					tempSSSS	= InputMessage[sysSaveData[4]][19];
					tempSSSS	= HpLib_GSystem.strSwap(tempSSSS, "<数字>", "1");
					tempSSSS	= HpLib_GSystem.strSwap(tempSSSS,"<回数>" , "" + login_Day_Boost[4]);
				} else if(koukokuTypenum == 3){
					if(login_Day_Boost[3] > 0){
						tempSSSS	= InputMessage[sysSaveData[4]][21];
						tempSSSS	= HpLib_GSystem.strSwap(tempSSSS, "<回数>", "" + login_Day_Boost[3]);
					} else {
						tempSSSS	= InputMessage[sysSaveData[4]][25];
					}
				}
				final int leng	= setRMessage(tempSSSS, lengMessageMoji, 5);
				
                                for(int i=0; i <leng; i++){
                                    // The lines are 36 pixels apart and centred on the frame. For
                                    // example, with two lines they sit at base_y - 38 and base_y -
                                    // 2.
                                    this.g.drawString(lengMessageMoji[i], base_x + base_w / 2, base_y + 18 - (leng * 36)/2 + i * 36 - 20, 1);
                                }
				}
				
				/* ボタン */
				selectButton[SELECT_ID_KOUKOKU_OK].drawLink(this);
				selectButton[SELECT_ID_KOUKOKU_NG].drawLink(this);
				}
				break;
                case 2:
                case 3:
				{
				if((koukokuActType == 2)|| (koukokuActType == 3)){
					/* 背景・枠 */
                                        this.g.setColor(0, 0, 0, 128);
                                        this.g.fillRect(-512.0F, -512.0F, 2014.0F, 2014.0F);
					this.g.setAlpha(255);

					final int base_w	= 300;
					final int base_h	= 100;
                                        final int base_x	= (this.g.screenWidth - base_w) / 2 + LEFT_X;
                                        final int base_y	= this.g.screenHeight / 2 + TOP_Y;
                                        drawImageVariable(sysImage[45], base_x, base_y - 50, base_w, base_h, 0, 3, 3);

                                        this.g.setColor(255, 255, 255);
					{
					String tempSSSS	= "";			
					tempSSSS	= InputMessage[sysSaveData[4]][22];
					// This cycles through 0 to 3, advancing every two frames, and picks how many
					// dots follow the waiting text.
					final int sss	= (gameTimer / 2) & 3;
					if(sss >= 0){
						// Only languages 0 and 1 draw the waiting text. Language 0 pads with
						// full-width spaces and language 1 with ASCII spaces, so the string width
						// stays the same as the dots grow.
						switch(sysSaveData[4]){
							case 0:
								switch(sss){
									case 0:
                                                                            this.g.drawString(tempSSSS + "　　　", base_x + 150, base_y, 3);
										break;
									case 1:
                                                                            this.g.drawString(tempSSSS + "・　　", base_x + 150, base_y, 3);
										break;
									case 2:
                                                                            this.g.drawString(tempSSSS + "・・　", base_x + 150, base_y, 3);
										break;
									case 3:
                                                                            this.g.drawString(tempSSSS + "・・・", base_x + 150, base_y, 3);
										break;
									
                                                                }
								break;
							case 1:
								switch(sss){
									case 0:
                                                                            this.g.drawString(tempSSSS + "   ", base_x + 150, base_y, 3);
										break;
									case 1:
                                                                            this.g.drawString(tempSSSS + ".  ", base_x + 150, base_y, 3);
										break;
									case 2:
                                                                            this.g.drawString(tempSSSS + ".. ", base_x + 150, base_y, 3);
										break;
									case 3:
                                                                            this.g.drawString(tempSSSS + "...", base_x + 150, base_y, 3);
										break;
									
                                                                }
								break;
							
                                                }
                                        }
					}
                                }
				}
				break;
			case 4:
			case 10:
			case 11:
				{
				if (adOfflineDispFlag){
					/* 背景・枠 */
                                        this.g.setColor(0, 0, 0, 128);
                                        this.g.fillRect(-512.0F, -512.0F, 2014.0F, 2014.0F);
					this.g.setAlpha(255);
					
					// The offline image is loaded once and kept. The anti-aliasing and full-colour
					// flags are switched on only for this load and reset afterwards.
					if(adOfflineImage == null)
			                {
			                    gSys.makeImageAntiFlag = 1;
			                    gSys.makeImageFullColorFlag = 1;
			                    gSys.makeImageScaleMiniFlag = 0;
			                    if(sysSaveData[4] == 0)
			                    {
			                    	adOfflineImage = gSys.createResIDImage_Android(R.drawable.offline_ad_bg);
			                    } else
			                    {
			                    	adOfflineImage = gSys.createResIDImage_Android(R.drawable.offline_ad_bg_en);
			                    }
			                    gSys.makeImageAntiFlag = 0;
			                    gSys.makeImageFullColorFlag = 0;
			                }

					final int w		= adOfflineImage.width;
					final int h		= adOfflineImage.height;
					// The image is centred on a fixed 960 x 640 area. For example, a width of 600
					// gives x = 180.
					final int x		= (960 - w) / 2;
					final int y		= (640 - h) / 2;

                                        this.g.drawImage(adOfflineImage, x, y, 0);
				}else if((koukokuActType == 2)|| (koukokuActType == 3)){
					/* 背景・枠 */
                                        this.g.setColor(0, 0, 0);
                                        this.g.fillRect(-512.0F, -512.0F, 2014.0F, 2014.0F);
                                    }
				}
				break;
                

                }
		
		// This black cover is drawn after the dialog whatever the dialog state, so it hides
		// anything drawn above.
		if((koukokuActType == 0))
		{
			if(act.CloseIntaCheck(koukokuActNum))
                        {
                            this.g.setColor(0, 0, 0);
                            this.g.fillRect(-512.0F, -512.0F, 2014.0F, 2014.0F);
                        }			
		}
	}
}

private void DrawDialogPremium()
{
        if (koukokuDialogFlag){
	String lengMessageMoji[] = new String[16];
                {
			{
				final int base_w	= 700;
				final int base_h	= 240;
                                final int base_x	= (this.g.screenWidth - base_w) / 2 + LEFT_X;
                                final int base_y	= this.g.screenHeight / 2 + TOP_Y;
				
				/* 背景・枠 */
                                this.g.setColor(0, 0, 0, 128);
                                this.g.fillRect(-512.0F, -512.0F, 2014.0F, 2014.0F);
				this.g.setAlpha(255);

                                drawImageVariable(sysImage[45], base_x, base_y - 120, base_w, base_h, 0, 3, 3);
				
				/* 文字 */
                                this.g.setColor(255, 255, 255);
				{
				String tempSSSS	= "";			
                                tempSSSS	= InputMessage[sysSaveData[4]][20];
                                        tempSSSS	= HpLib_GSystem.strSwap(tempSSSS, "<回数>","" + login_Day_Boost[3]);
				final int leng	= setRMessage(tempSSSS, lengMessageMoji, 5);
				
                                        for(int i=0; i <leng; i++){
                                            // This uses the same 36-pixel line layout as the ad
                                            // dialog, but without its 20-pixel upward shift.
                                            this.g.drawString(lengMessageMoji[i], base_x + base_w / 2, base_y + 18 - (leng * 36)/2 + i * 36, 1);
				}
                                        }
				
				/* ボタン */
                                        selectButton[SELECT_ID_KOUKOKU_OK].drawLink(this);
                                        selectButton[SELECT_ID_KOUKOKU_NG].drawLink(this);
                        }
                }
        } 
}

private void Getkaruma_sozai_2_bai() {
   // The count is clamped at zero, but the grant and save below still run when it was already
   // zero.
   login_Day_Boost[3] -= 1;
        if(login_Day_Boost[3] < 0){
            login_Day_Boost[3] = 0;
   }
   AddGerKarumaSozai();
        AddGerKarumaSozai_login2();
   saveLoginData();
        saveGameData(0, 3);
        saveGameData(0, 4);
        SetSystemMessage(InputMessage[sysSaveData[4]][13]);
   // The button is disabled after the save so the grant cannot be requested again from this result
   // screen.
   resultButton[3].disable();
}

private void InitLoginData()
{
CopymenuListNum	= 0;
AccessNumBangou	= 0;
		
	asyncReq = null;
waitAsyncProc				= false;

login_MainDay_data			= "";
login_Save_MainDay_data		= "";
login_NewDay_data			= "";
int i;
// The date strings are cleared before the timers read them, so every timer starts from an empty
// date.
for(i = 0;i < 4;i++){
	login_Day_Data[i] = "";
}

for(i = 0;i < 4;i++){
		loginTimecheck[i]	= new SaveriaruTime();
		loginTimecheck[i].fastInit();
		loginTimecheck[i].SetType(2);
		loginTimecheck[i].fastTimeSet(login_Day_Data[i]);
	}

// There are five counters, matching the five 4-byte slots in the login save layout.
for(i = 0; i < 5; i++){
	login_Day_Boost[i] = 0;
}

Kazan_playTime		= 0;
}

/**
 * The login file is a fixed layout in a 1000-byte buffer: four date strings in 50-byte slots
 * (bytes 0 to 199), then five 4-byte boost counters (200 to 219). The rest stays zero. Loading and
 * saving must walk the same order and offsets.
 */
private void MakeLoginSaveData(boolean save_fl)
{
byte[] _exBuffer = new byte[1000];
for(int i=0; i<1000; i++) _exBuffer[i]=0;
int index = 0;
if(!save_fl){
    // On load, the file is read into the buffer before any field is decoded.
    gSys.LoadDataFile("save_file_login_nw", _exBuffer, true);
    }
    int add_byte=50;
    for(int i = 0; i < 4; i++){
	if(save_fl){
            HpLib_GSystem.ConnectWriteString(login_Day_Data[i], _exBuffer, index);
	}else{
            login_Day_Data[i] = HpLib_GSystem.ConnectReadString(_exBuffer, index);
        }
	index+=add_byte;
	// A missing string is stored as "" so the time check below never sees null.
	if(login_Day_Data[i] == null){
		login_Day_Data[i] = "";
	}
	if(!save_fl){
		loginTimecheck[i].fastTimeSet(login_Day_Data[i]);
	}
    }
    
    // The counter loop starts at offset 200, after the four 50-byte string slots.
    int add_byte1=4;	
	for(int i = 0; i < 5; i++){
            if (save_fl) {
                HpLib_GSystem.ConnectWrite(login_Day_Boost[i], _exBuffer, index, add_byte1);
            } else {
                login_Day_Boost[i] = HpLib_GSystem.ConnectRead(_exBuffer, index, add_byte1);
            }
            index+=add_byte1;
        }
	if(save_fl){
            gSys.SaveDataFile("save_file_login_nw", _exBuffer);
        }		
}

private void NotAccessKoukoku(int _dougaflag)
{
	int language	= sysSaveData[4];
	// Values other than 0 to 3 leave the dialog state unchanged.
	switch(_dougaflag)
	{
		case 0:
			OffLineKoukoku();
			koukokuDialogProc	= 4;
			break;

		case 1:
			OffLineKoukoku();
			koukokuDialogProc	= 4;
			break;
		
		case 2:
		case 3:
			{
				koukokuProcFlag = false;
				// Ad types 2 and 3 skip the offline image and go to state 12 with a system message
				// instead.
				koukokuDialogProc	= 12;
				SetSystemMessage(InputMessage[language][3]);
			}
			break;
		
	}
}

private void OffLineKoukoku()
{
	// This turns on the offline image drawn by state 4, 10 or 11 of the ad dialog.
	adMenuStateTimer 	= 70;
	adOfflineDispFlag	= true;
}

private boolean PrezentDataUpdata()
{
        boolean result = true;
	boolean m_getFlag = false;
	
		// Presents are only granted when the login check for timer 0 reports at least one elapsed
		// step.
		if(getCheckLoginTime(0) >= 1){
			upDataLoginDay(0);
                        if (getDiceTicketFlag() > 0) {
                            // Each present kind equals its slot index, so a slot is non-zero
                            // exactly when a present is waiting there.
                            saveDataPresentKind[2] = 2;
                            // The flag indexes a four-entry table, so it must stay within 0 to 3.
                            // It is read twice, so it must return the same value both times.
                            saveDataPresentLength[2] = LOGION_SUGOROKU_TIKE[getDiceTicketFlag()];
				m_getFlag = true;
			}
                        if (getBattleTicketFlag() > 0) {
                            saveDataPresentKind[4] = 4;
                            saveDataPresentLength[4] = LOGION_BATTLE_TIKE[getBattleTicketFlag()];
				m_getFlag = true;
                            }
                        if (getMaterialTicketFlag() > 0) {
                            saveDataPresentKind[7] = 7;
                            saveDataPresentLength[7] = 1;
				m_getFlag = true;
			}
                        if (getKarmaTicketFlag() > 0) {
                            saveDataPresentKind[11] = 11;
                            saveDataPresentLength[11] = 1;
				m_getFlag = true;
			}
                        if (getRareTicketFlag() > 0) {
                            saveDataPresentKind[15] = 15;
                            saveDataPresentLength[15] = 1;
				m_getFlag = true;
			}
		}
                // Data is saved only when something was granted. Otherwise the method returns
                // false and nothing is written.
                if (m_getFlag) {
                    saveLoginData();
                    saveGameData(4, 6);
                } else {
            result = false;
		}
        return result;
            }

private void PrezentListUpData(int _num)
{
	int m_listLength = 0;
	
	/* 受け取りフラグが立っているプレゼントの数の確認 */
	for(int i = 0; i < 19; i++){
		if(saveDataPresentKind[i] != 0){
			m_listLength++;
		}
	}
	
	/* リスト設定 */
menuList[_num].setList(this, 
		gSys, 
                menuVariableImage[5].drawX + 20, menuVariableImage[5].drawY + 25, 
		m_listLength, 
		1, 
		0, 
		94,
		3, 
		0, 
		2, 
		1, 
		0, 
		0, 
                menuVariableImage[5].drawX, menuVariableImage[5].drawY, 
                menuVariableImage[5].imageWidthSize, menuVariableImage[5].imageHeightSize, 
                menuVariableImage[5].drawX, menuVariableImage[5].drawY + 15, 
                menuVariableImage[5].imageWidthSize, menuVariableImage[5].imageHeightSize - 30, 
		(byte) 1, 
		0, 
		(byte) 0, 
		false, 
		0, 
		0);
	menuListImageKind[_num] = 0;

/* レイヤー設定 */
menuList[_num].setListSetUpLayer(0, (byte) 0, 0, 0, 0);
menuList[_num].setListSetUpLayer(1, (byte) 0, 1, menuImage[82].width - 1, 0);
menuList[_num].setListSetUpLayer(2, (byte) 3, 0, 462, 24);
menuList[_num].setListSetUpLayer(3, (byte) 2, 0, 70, 28);
menuList[_num].setListSetUpLayer(4, (byte) 2, 1, 380, 32);
menuList[_num].setListSetUpLayer(5, (byte) 0, 2, 9, 13);

menuList[_num].setListSetUpImageLayer(0, 
		0, 
		0, 
		0, 
		menuImage[82].width, 
		menuImage[82].height, 
		menuImage[82].width, 
                menuImage[82].height);
menuList[_num].setListSetUpImageLayer(1, 
		64,
		0, 
		0, 
		menuImage[82].width, 
		menuImage[82].height, 
		menuImage[82].width, 
		menuImage[82].height);
menuList[_num].setListSetUpImageNumber(0, 82);
menuList[_num].setListSetUpImageNumber(1, 82);
menuList[_num].setListSetUpImageNumber(2, 33);

menuList[_num].setListSetUpButtonLayer(0, 
		0,
		(byte) 2, 
		0, 
		0, 
		0, 
		0, 
		false);

// Because + binds before |, this is sysSaveData[4] + 22. For example, language 1 uses image 23.
menuList[_num].setListSetUpButtonImageNumber(0, 0 | sysSaveData[4] + 22);

/* 文字 */
menuList[_num].setListSetUpStringLayer(0, 
		26, 
		0, 
		0, 
		false, 
		0, 
		0);
menuList[_num].setListSetUpStringLayer(1, 
		20, 
		0, 
		0, 
		false, 
		0, 
		0);

/* 受け取り可能なプレゼントを順にリストへ登録 */
	int m_iconKind = 0;
	// Each row takes the next non-empty slot after the one used by the previous row, so rows keep
	// slot order. m_po is moved past the chosen slot before the break, so no slot is listed twice.
	for(int i = 0, m_po = 0; i < m_listLength; i++){
		for(; m_po < 19; m_po++){
                    if(saveDataPresentKind[m_po] != 0){
			
                        // A kind outside 1 to 18 keeps the icon of the previous row.
                        switch(saveDataPresentKind[m_po]){
				case 1:
                                    m_iconKind	= 0;
                                    break;
				case 2:				// サイコロ券
					m_iconKind	= 1;
                                        break;
				case 3:
					m_iconKind	= 2;
                                        break;
                                case 4:
					m_iconKind	= 3;
                                        break;
				case 5:
					m_iconKind	= 4;
                                        break;
				case 6:
					m_iconKind	= 5;
                                        break;
                                case 7:
                                    m_iconKind	= 6;
                                    break;
                                case 8:
                                case 9:
                                case 10:
                                    m_iconKind	= 7;
                                    break;
                                case 11:
                                    m_iconKind	= 8;
                                    break;
                                case 12:
                                case 13:
                                case 14:
                                    m_iconKind	= 9;
                                    break;
                                case 15:
                                    m_iconKind	= 10;
                                    break;
                                case 16:
                                case 17:
                                case 18:
                                    m_iconKind	= 11;
                                    break;
                                    
			}
			// Icons are 64-pixel cells, four per row of the sheet, drawn at 57 pixels. For
			// example, kind 9 is cut from x = 64, y = 128.
			menuList[_num].setListSetUpImageLayer(2, 
					i,
					0,
					(m_iconKind%4) * 64,
					(m_iconKind/4) * 64,
					64,
                                        64,
                                        57,
                                        57);

			/* 文字列設定 */
		menuList[_num].setListSetUpStringText(0, i, PRESENT_KIND_NAME[sysSaveData[4]][getPresentNameIndex(saveDataPresentKind[m_po])]);
		menuList[_num].setListSetUpStringText(1, i, ("×" + saveDataPresentLength[m_po]));
			
			/* プレゼントエントリー */
			menuList[_num].entryListData(i, m_po, false);
			m_po++;
			break;
		    }
		}
	}
	menuList[_num].setListSetUp(this);
	menuList[_num].setSE((byte)3, 0, 0);
menuList[_num].setScrollBarImage(this, 
	sysImage[41], 297,
	sysImage[42], 298,
        menuVariableImage[5].drawX + menuVariableImage[5].imageWidthSize - 20, menuVariableImage[5].drawY + (menuVariableImage[5].imageHeightSize>>1) - (g.screenHeight>>1),
        2, sysImage[42].width, 300, 60
);
}

private void TitleGameEndDraw()
{
    final int base_w	= 900;
    final int base_h	= 240;
    final int base_kx	= 20;
    final int base_ky	= 60 / 2;
    final int base_kw	= (400 ) / 2;
    // For example, the 900-wide frame starts 30 pixels in from the 960-wide layout, moved left by
    // LEFT_X.
    final int base_x	= -LEFT_X + (960 - base_w) / 2;
    final int base_y	= -TOP_Y + 200;
    final int base_kxx	= base_x + base_kx;
    final int base_kyy	= base_y + 10*9 + 60 * (privacy_gamecursol);
	
    /* 背景・枠 */
    this.g.setColor(222, 202, 165);
    drawImageVariable(sysImage[45], base_x, base_y, base_w, base_h, 0, 3, 3);
		
    /* ボタン */
    selectButton[SELECT_ID_APP_NG].drawLink(this);
		
    this.g.setColor(255, 255, 255);
    // Language 0 gets one EULA text and every other language gets the English one.
    if(sysSaveData[4] == 0){
        this.g.drawString("\u8981\u6e38\u73a9\u672c\u6e38\u620f\u3001\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000\u3000", base_x + base_w / 2, base_y + 35, 1);
        this.g.drawString("需同意终端用户许可证书（ＥＵＬＡ）。", base_x + base_w / 2, base_y + 75, 1);
    }else{
        this.g.drawString("Your use of this application constitutes your", base_x + base_w / 2, base_y + 35, 1);
        this.g.drawString("acceptance of the End User License Agreement (EULA).", base_x + base_w / 2, base_y + 75, 1);
    }			
}
}
