package syronor.hitpoint.hajun;

import android.content.Intent;
import android.os.Handler;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;
import syronor.support.kemcoeulalib.EulaActivity;
import syronor.support.kemcoeulalib.syronorEulaClass;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {

    public static short LEFT_X;
    public static short TOP_Y;

    public boolean Talk_flagEvent;

    public HpLib_Graphics    g;                                // 描画クラス
	public HpLib_GSystem     gSys;                             // システムクラス
    public HpLib_Image[]    sysImage;                              // システムイメージ

    public int[] sysSaveData;   // 一般的な

	public GActivity act;

	private GList[] resultList;
	private int[] saveDataKarma;
	private byte[][] saveDataMaterial;
	private short[] saveDataBillingItem;
	private int[] login_Day_Boost;

	private GAdControl[] koukoku_view;


	// 初回起動時の課金についての案内
	private void mainProc_FirstApp_Draw(){
		int mx = 260;
		int my = 160;
		int mz = 30;
		int lang = sysSaveData[4];

		g.setColor( 255, 255, 255 );
		g.fillRect( 210.0F, my, 540.0F, 320 );
		my += 40;

		setNew_NormalFont();
		setDefaultFontColor(2);

		if( lang == 0 ){
			g.drawString("\u203b\u3000\u7bc7\u9996\u8bed\u3000\u203b", 480.0F, my, 1);
		}else{
			g.drawString("\u203b\u3000Please read this to begin with\u3000\u203b", 480.0F, my, 1);
		}
		my += 40;

		if( lang == 0 ){
			g.drawString("\u672c\u5e94\u7528\u5305\u542b\u8ffd\u52a0\u8bfe\u91d1\u8981\u7d20\u3001", mx, my, 0);my += mz;
			g.drawString("\u4f46\u5373\u4f7f\u4e0d\u8fdb\u884c\u8ffd\u52a0\u8bfe\u91d1\u3001", mx, my, 0);my += mz;
			g.drawString("\u4e5f\u80fd\u591f\u901a\u5173\u4e3b\u7ebf\u6545\u4e8b\u3002", mx, my, 0);my += mz;
		}else{
			g.drawString("This app contains elements accessible through", mx, my, 0);my += mz;
			g.drawString("in-app purchases, but even without making", mx, my, 0);my += mz;
			g.drawString("any in-app purchases, you can play the main", mx, my, 0);my += mz;
			g.drawString("story right through to the end.", mx, my, 0);my += mz;
		}
		my += 20;

		if( lang == 0 ){
			g.drawString("\u8ffd\u52a0\u8bfe\u91d1\u662f\u7528\u4e8e\u8d2d\u4e70\u4e00\u4e9b", mx, my, 0);my += mz;
			g.drawString("\u4fbf\u5229\u7684\u9053\u5177\u3002", mx, my, 0);my += mz;
		}else{
			g.drawString("You can gain useful and convenient items by", mx, my, 0);my += mz;
			g.drawString("making in-app purchases.", mx, my, 0);my += mz;
		}

		// This restores the normal font after the notice text.
		setNormalFont();
	}


	private boolean CheckIntaStory(){

		// プレミアムアプリか？ : プレミアムアプリなら広告を出さない
		if( Get_isPremiumFlag() ){


			return false;
		}

		if( Talk_flagEvent == false ){
			return false;
		}
		// The flag is cleared before the ad check, so each talk event gives at most one chance at
		// an ad even when none is shown. The premium return above leaves the flag set.
		Talk_flagEvent = false;

		addKoukokuDisp(1,gSys.rnd);

		if( checkKoukokuDisp(1) ){
			// 広告管理のタイマーを初期化する
			koukoku_view[1].ResetCount();
			SetDialogKoukoku(1);
			return true;
		}

		return false;
	}


	@Override
	public boolean PUSH_START_ONE(){
		// Edge trigger: this is true only on the frame the bit goes from released to pressed, so
		// holding the key fires once.
		if( (keyState & 0x100000) != 0 ){
			if( (keyOldState & 0x100000) == 0 ){
				return true;
			}
		}
		return false;
	}

	/**
	  * ループする画像等に使う
	  * @param aaa              大きい数
	  * @param bbb              小さい数
	  */
	public static int loopNum( int aaa, int bbb ){
		// Bounces between 0 and aaa-1 as bbb counts up, with a period of (aaa-1)*2. For example,
		// with aaa=4 the period is 6 and bbb=0..6 gives 0,1,2,3,2,1,0. aaa must be at least 2,
		// because aaa=1 makes the modulo divide by zero.
		return (Math.abs(bbb % ((aaa - 1) * 2) / (aaa - 1) * (aaa - 1) - bbb % ((aaa - 1) * 2) % (aaa - 1)));
	}
//============================================================

	private syronorEulaClass kec;
    public Handler pri_handler;
    public Runnable pri_runnable;
    public int privacyState;
    public int PrivateProc;
    public int privacyTimer;


	public int privacy_gamecursol;

	public void init_isEula(){
        kec = null;

        privacyState = 0;
        PrivateProc = 0;

		if( kec == null ){
			// A failed construction is swallowed and leaves kec null, so isEulaDisp then returns
			// false.
			try{
				kec = new syronorEulaClass( act );
			}catch( Exception e ){
			}
		}
	}

	public void freeData_isEula(){
        if( pri_handler != null ){
            // This removes a pending EulaUpCheckOK before the handler is dropped.
            pri_handler.removeCallbacks(pri_runnable);
            pri_handler = null;
        }
        kec = null;
	}


	public boolean isEulaDisp(){
		boolean ret = false;
		if( kec != null ){
			ret = kec.EulaUpCheck();
		}
		return ret;
	}


    private int SELECT_ID_EULA_OK;
    private int SELECT_ID_EULA_NG;
    private int SELECT_ID_APP_NG;
    private GButton[] selectButton;
    private int SELECT_ID_LANGUAGE_JA;
    private int SELECT_ID_LANGUAGE_EN;

    private void InitSelectLanguage(){



        if( privacyTimer < 255 ){
            privacyTimer += 10;
        }

        boolean m_confirmFlag = false;

        // Both buttons are polled every frame. If both report a tap, EN wins because it is checked
        // second.
        if( selectButton[SELECT_ID_LANGUAGE_JA].run(this,true) ){
            m_confirmFlag = true;
            sysSaveData[4] = 0;
        }
        if( selectButton[SELECT_ID_LANGUAGE_EN].run(this,true) ){
            m_confirmFlag = true;
            sysSaveData[4] = 1;
        }

        if( m_confirmFlag ){
            // 言語を選択した
            updateLocale();

            saveSystemData();

            PrivateProc = 0;
            // This starts the 60-frame wait before ProcPrivaceDou accepts the EULA buttons.
            privacyTimer = 60;
            setSelectButtonLanguage(true);
        }
    }
	private void InitSelectLanguageDraw(){
		g.setAlpha( privacyTimer );
        selectButton[SELECT_ID_LANGUAGE_JA].drawLink(this);
        selectButton[SELECT_ID_LANGUAGE_EN].drawLink(this);
    }


	private void ProcPrivaceDou(){

        int _line = 5;

        int x = 40/2+180-4;
        int y = 50+250+2;
        int w = 560+8;
        int h = 90;

		if(  gSys.checkClickRect(x,y,w,h) ){
			actPrivacy(0);
			ppTouchReset();
		}

		// The OK and NG buttons accept input only after the countdown reaches 0, so taps during
		// the fade are ignored. The EULA area above stays clickable throughout.
		if( privacyTimer>0 ){
			privacyTimer--;
		} else {
            if( selectButton[SELECT_ID_EULA_NG].run(this,true) ){
                actPrivacy(4);
                ppTouchReset();
            }
            if( selectButton[SELECT_ID_EULA_OK].run(this,true) ){
                actPrivacy(3);
                ppTouchReset();
            }
		}
    }


	private void DrawPrivacy( int type ){

        int _line = 0;


        int w = 1840/2;
        int h = 1200/2;
        int x = 20-LEFT_X;
        int y = 20-TOP_Y;
        drawImageVariable( sysImage[45], x, y, w, h, 0, 3, 3);


		g.setColor( 255, 255, 255 );

        if( sysSaveData[4] == 0 ){

            g.setColor( 255, 255, 255 );
            // Rows are spaced 28 px apart by _line.
            g.drawString("\u30fb\u672c\u5e94\u7528\u542b\u6709\u8ffd\u52a0\u8bfe\u91d1\u8981\u7d20\u3001",x+76,y+30+0+(28*_line),0);_line++;
            g.drawString("\u3000\u4f46\u5373\u4f7f\u4e0d\u8bfe\u91d1\u3001\u4e5f\u53ef\u4ee5\u901a\u5173\u6e38\u620f\u3002",x+76,y+30+0+(28*_line),0);_line++;

            g.drawString("",x+76,y+30+0+(28*_line),0);_line++;

            g.drawString("\u30fb\u8ffd\u52a0\u8bfe\u91d1\u53ef\u4ee5\u83b7\u5f97\u4fbf\u5229\u7684\u9053\u5177\u3001",x+76,y+30+0+(28*_line),0);_line++;
            g.drawString("\u3000\u63d0\u5347\u6e38\u620f\u4f53\u9a8c\u3002",x+76,y+30+0+(28*_line),0);_line++;
            g.drawString("",x+76,y+30+0+(28*_line),0);_line++;
            g.drawString("\u30fb\u8981\u6e38\u73a9\u672c\u6e38\u620f\u3001\u9700\u540c\u610f\u7ec8\u7aef\u7528\u6237\u8bb8\u53ef\u8bc1\u4e66",x+76,y+30+0+(28*_line),0);_line++;
            g.drawString("\u3000\uff08\uff25\uff35\uff2c\uff21\uff09\u3002",x+76,y+30+0+(28*_line),0);_line++;
        }else{
            g.setColor( 255, 255, 255 );
            g.drawString("- This application implements a system for in-game transactions.",x+76,y+30+0+(28*_line),0);_line++;
            g.drawString("  However, using it is not required to finish the game. ",x+76,y+30+0+(28*_line),0);_line++;

            g.drawString("",x+76,y+30+0+(28*_line),0);_line++;

            g.drawString("- In-app purchases allow you to obtain useful items, ",x+76,y+30+0+(28*_line),0);_line++;
            g.drawString("  and to enjoy the game even more. ",x+76,y+30+0+(28*_line),0);_line++;
            g.drawString("",x+76,y+30+0+(28*_line),0);_line++;
            g.drawString("- Your use of the application constitutes your acceptance of the ",x+76,y+30+0+(28*_line),0);_line++;
            g.drawString("  following End User License Agreement (EULA):",x+76,y+30+0+(28*_line),0);_line++;

        }


		_line++;
		_line++;


		g.setColor(255,255,255);
		g.setColor(255,255,255);
		if( sysSaveData[4] == 0 ){
            g.fillRect(x+460-258, y+30+280+10-15+32, 516.0F, 3.0F);
            g.drawString("\u25a0\uff25\uff35\uff2c\uff21\u53ca\u4e2a\u4eba\u9690\u79c1\u7b56\u7565",x+460,y+30+280+10-15,1);_line++;
        }else{
            g.drawString("\u25a0EULA & Privacy Policy",x+460,y+30+280+10-15,1);_line++;
        }

		g.setColor(255,255,50 );

		String _ver = kec.EulaVerCheck();
		// An empty version skips the version line but still advances the line counter.
		if( _ver.equals("") ){
			_line++;
		}else{
			_ver = "Ver."+ _ver;
			g.drawString( _ver, x+460, y+30+308+10, 1);_line++;
		}

		_line++;
		g.setColor(255,255,255);
        g.setFont(26);

		if( sysSaveData[4] == 0 ){
            g.drawString("\u203b\uff25\uff35\uff2c\uff21\u53ca\u4e2a\u4eba\u9690\u79c1\u7b56\u7565",x+460, y+30+364+30-5,1);_line++;
            g.drawString("\u3000\u53ef\u968f\u65f6\u5728\u9009\u9879\u754c\u9762\u4e2d\u786e\u8ba4\u3002",x+460, y+30+392+30-5,1);_line++;
        }else{
            g.setFont(27);
            g.drawString("* The EULA and Privacy Policy                 ", x+460, y+30+364+30-5,1);_line++;
            g.drawString("  can be consulted in the options at any time.",x+460, y+30+392+30-5,1);_line++;
        }

		setNormalFont();


        g.setColor(53,4,0);
		_line++;

		// Buttons appear only in the last frames of the countdown, fading in over them: 2 gives
		// alpha 128, 1 gives 200 and 0 gives 255.
		if( privacyTimer <= 2 ){
			g.setColor(53,4,0,255 );
			if( privacyTimer==2 ) g.setColor(53,4,0,128 );
			if( privacyTimer==1 ) g.setColor(53,4,0,200 );


            selectButton[SELECT_ID_EULA_OK].drawLink(this);
            selectButton[SELECT_ID_EULA_NG].drawLink(this);

			g.setColor(53,4,0,255 );
		}

	}

	private void actPrivacy( int type ){

		// Any action restarts the countdown, which hides the buttons again for 10 frames and
		// blocks repeated taps.
		privacyTimer = 10;
		ppTouchReset();

		new Intent();


				if( type == 0 || type == 1 ){
					EulaActivity.showEula(act);
				}




		if( type == 3 ){
			privacyState = 0;
			if( kec != null ){

				// Keeping the runnable lets freeData_isEula remove it if it has not run yet.
				pri_handler.post(
					pri_runnable = new Runnable()
					{
						@Override
						public void run()
						{
				            kec.EulaUpCheckOK();
						}
					}
				);
			}
		}

		if( type == 4 ){
			// Declining moves to the game-end step handled by TitleGameEndProc_1.
			PrivateProc = 1;
			privacy_gamecursol = 1;
		}


	}




//============================================================
	private void TitleGameEndProc_1(){

        if( selectButton[SELECT_ID_APP_NG].run(this,true) ){
            PrivateProc = 0;

            ppTouchReset();
        }

	}

//============================================================

	// スゴロクボーナス : ログインしていれば回数を3にする
	private void AccessSugoroku(){
		int getLogin = getCheckLoginTime(1);
		if( getLogin >= 1 ){
			login_Day_Boost[4] = 3;
			upDataLoginDay(1);
			saveLoginData();
		}



		// The ad dialog is shown whether or not the login bonus was granted.
		SetDialogKoukoku( 0 );
	}

	// カルマ素材ボーナス : 所持数を2倍にする
	private void AddGerKarumaSozai_login2(){
		for( int i=0; i<4; i++ ){
			// Karma values are capped at 99999999 below, so doubling a capped value stays well
			// under the int limit.
			saveDataKarma[4+i] *= 2;
			if( saveDataKarma[4+i] > 99999999 ) saveDataKarma[4+i] = 99999999;
		}
		for( int j=0; j<121; j++ ){
			if( saveDataMaterial[j][2] != 0 ){
				// Material counts are capped at 99 so they fit the byte store, and entries from
				// index 74 up are held to at most 1. For example, 60 doubles to 120 and is stored
				// as 99.
				int m_len = saveDataMaterial[j][2] << 1;
				if( m_len > 99 ) m_len = 99;
				if( j>=74 && m_len > 1 ) m_len = 1;
				saveDataMaterial[j][2] = (byte)m_len;
			}
		}

		// Row i of the list gets the count of the i-th material whose count is non-zero, walking k
		// forward so no material is used twice. If there are fewer such materials than rows, the
		// remaining rows keep their old text.
		for( int i=0, k=0; i<resultList[0].getListLength(); i++ ){
			for( int j=k; j<121; j++ ){
				if( saveDataMaterial[j][2] != 0 ){
					resultList[0].changeListLinkString((byte)5,i,0,0,this,  String.valueOf(saveDataMaterial[j][2]) );
					k = j+1;
					break;
				}

			}
		}
	}

	// カルマ素材ボーナス : ログインしていれば回数を10にして、ダイアログを表示する
	private void AccessKarumaSozai(){
		if( getCheckLoginTime(2) >= 1 ){
			login_Day_Boost[3] = 10;
			upDataLoginDay(2);
			saveLoginData();
		}

		// プレミアムアプリか？ : プレミアムアプリなら広告の代わりのダイアログ
		if( Get_isPremiumFlag() ){
			SetDialogPremium( 3 );
		}else{
			SetDialogKoukoku( 3 );
		}
	}

	// 商店の個数アップ
	private void AddShopData_login(){
		login_Day_Boost[0] = 1;
		login_Day_Boost[1] = 1;
		login_Day_Boost[2] = 1;
		upDataLoginDay(3);
		saveLoginData();
	}

	// ログインしていれば商店の個数アップ
	private void AccessShopNum(){
		if( getCheckLoginTime(3) >= 1 ){
			AddShopData_login();
		}

	}



//======================//
//		広告表示		//
//======================//
	// 広告を見た謝礼
	private void AddKoukokuSugoroku( int _num ){
		login_Day_Boost[4]--;
		// The count is clamped so repeated rewards never leave it negative.
		if( login_Day_Boost[4] < 0 ) login_Day_Boost[4] = 0;
		saveLoginData();

		// The login count is saved before the item grant. The message template at index 11 has its
		// "<数字>" placeholder replaced by the amount.
		saveDataBillingItem[1] += _num;

		saveGameData( 4, 3 );

		String tempSSSS = ""+_num;
		String tempSSSS_2 = HpLib_GSystem.strSwap(InputMessage[ sysSaveData[4] ][ 11 ], "<数字>", tempSSSS );
		SetSystemMessage( tempSSSS_2 );
	}

}
