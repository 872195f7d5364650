package syronor.hitpoint.hajun;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;
import jp.syronor.sendmail.SendMail;

import syronor.hitpoint.hajun.kemcosupportlibraly.syronorGCM;
import syronor.hitpoint.hajun.set.syronorAdvPop;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {

	public GActivity act;
	public HpLib_Graphics g;
	public HpLib_GSystem gSys;
	public HpLib_Image[] sysImage;

	public int gameTimer;

	private int saveDataBillingPoint;
	
	public static short LEFT_X;
	public static short TOP_Y;

	/**
	 * The older path clamps the balance at 0 and saves at once, so a spend is never lost to a
	 * later crash.
	 */
	public void UseChargesPoint(int _use) {
		if( kakinProcNewProc ) {
			act.mBilling.usePoint(_use);
		} else {
			saveDataBillingPoint -= _use;
			if( saveDataBillingPoint < 0 ) {
				saveDataBillingPoint = 0;
			}
			saveGameData( 4, 2 );
		}
	}

	private GButton[] selectButton;
	private String[][] Select_str_array;

	public boolean kakinProcNewProc;

	public boolean GCMActiveFlag;
	private String GCM_PROJECT_NO;

	private syronorGCM main_gcm;

	private void CreateGCM(){

		if( GCMActiveFlag == false ){
			return;
		}

		main_gcm = new syronorGCM( act, GCM_PROJECT_NO, false );
	}

	private void ReleaseGCM(){

		if( GCMActiveFlag == false ){
			return;
		}

		if( main_gcm != null ){
			main_gcm = null;
		}
	}

	private void ChangeGCM( boolean _onflga ){
		if( GCMActiveFlag == false ){
			return;
		}
		// Any exception is ignored, including one raised while main_gcm has not been created, so
		// the call then does nothing.
		try{
			if( _onflga == true ){
				if( main_gcm.bGCM_OK == false ){
					main_gcm.gcm_add();
				}
			}
			else{
				if( main_gcm.bGCM_OK == true ){
					main_gcm.gcm_delete();
				}
			}
		}
		catch( Exception e ){
		}
	}

	public boolean appCrack = false;; //正規抜け有無(これをtrueにすると抜け扱い)
	private void checkLicense(){

		//初期化
		kmLib_CheckLicense cLicense = new kmLib_CheckLicense();

		//ライセンスチェック
		appCrack = !cLicense.checkSign( act.getApplicationContext() );

	}

	//抜けチェック(抜かれていたら1)
	public int checkCrack(){
		// Returns 1 only when the signature check failed.
		return (appCrack == true)? 1 : 0;
	}
	public int[] sysSaveData;
	private void InitSystemSaveData(){
		int i;

		for( i = 0; i < 100; i ++ ){
			sysSaveData[i] = 0;
		}
	}

	public void saveSystemData(){
		MakeSystemSaveData( true );
	}

	private void loadSystemData(){
		MakeSystemSaveData( false );
	}

	/**
	 * Slots are stored one byte each (100 slots, 100 bytes). Loading casts each value to byte, so
	 * only -128..127 survive a save and load.
	 */
	private void MakeSystemSaveData( boolean save_fl ) {

		int add_byte = 1;
		int save_add = 0;
		int m_dataSize = 0;

		m_dataSize += (100) * add_byte;

		// The buffer starts zeroed, so any byte the load does not fill reads back as 0.
		byte[] _exBuffer = new byte[m_dataSize];
		int i;
		for (i = 0; i < m_dataSize; i++) {
			_exBuffer[i] = 0;
		}

		save_add = 0;
		if (save_fl == false) {
			gSys.LoadDataFile("save_file_system_nw", _exBuffer, true);
			// When the cloud handler takes the buffer, sysSaveData is left untouched and none of
			// the 100 bytes are parsed here.
			if (save_fl == false && cloudExBufferProc(-1, m_dataSize, _exBuffer) == true) {
				return;
			}
		}

		for ( i = 0; i < 100; i++) {
			if( save_fl == true ){
				HpLib_GSystem.ConnectWrite((int)sysSaveData[i], _exBuffer, save_add, add_byte);
			} else {
				sysSaveData[i] = (byte)HpLib_GSystem.ConnectRead(_exBuffer, save_add, add_byte);
			}
			save_add += add_byte;
		}
		if( save_fl == true ){
			gSys.SaveDataFile("save_file_system_nw", _exBuffer);
		}
	}
	private boolean OtoiAcessFlag = false;
	public void SetOtoiawase(){
		if( OtoiAcessFlag == true ){
			try {
			act.IDUpdate();
			SendMail.otoiawase( act, "YOUR_APP_ID", act.syronorUID );
			} catch (Exception e) {
			}
			try {
				// Short pause after opening the mail screen; interruption is ignored.
				Thread.sleep(50L);
			} catch (InterruptedException e) {
			}
		}
	}
	public syronorAdvPop advView;
	public boolean isAdvView=false; //アドバーを使用するか

	public boolean nowAdvCreateRunnable = false;

	/**
	 * nowAdvCreateRunnable stays true until the UI thread has built advView. Language slot 0
	 * selects "ja", any other value selects "en".
	 */
	public void CreateAdvPop(){
		nowAdvCreateRunnable = false;
		if( isAdvView == true ){
			nowAdvCreateRunnable = true;
			act.runOnUiThread( new Runnable() {
				public void run() {

					Log.e("AdvPop_la", "" + sysSaveData[4]);

					if( sysSaveData[4] == 0 ) {	//日本語
						advView = new syronorAdvPop(act, "ja");
					} else {							//英語
						advView = new syronorAdvPop(act, "en");
					}
					nowAdvCreateRunnable = false;

				}
			});
		}

		removeHanderRunnable();
	}

	private void removeHanderRunnable() {

	}


	public boolean advOn = false;
	public boolean advOff = false;
	public boolean isAdvOn = false;
	public boolean AdvOnNow = false;
	public boolean nowAdvMainRunnable = false;
	public boolean nowAdvMainRunnableCheck = false;

	public void globalProc_SyronorAdv(){

		// Only one ad task may be queued on the UI thread at a time. Requests wait in advOn and
		// advOff until that task clears the flag.
		if( nowAdvMainRunnable == true ){
			return;
		}

		//--- アドバー部分 ----
		removeHanderRunnable();

		if( (isAdvView == true) && (advView != null) ){

			if( advOn == true ){
				if( nowAdvMainRunnable == false ){
					advOn = false;
					if( AdvOnNow == false ){
						nowAdvMainRunnable = true;
						act.runOnUiThread( new Runnable() {
							public void run() {
								// For example, scale 1 and orgY 0 put the ad at (20, 580), 60
								// above the bottom of a 640 high layout.
								advView.adv_view( (int)(20*g.screenScale), (int)((g.orgY*2+640-60)*g.screenScale) );
								AdvOnNow = true;
								nowAdvMainRunnable = false;
							}
						});
					}
					// isAdvOn records the requested state even when the ad is already shown.
					isAdvOn = true;
				}
			}

			// An off request is handled only once no on request is pending.
			if( advOff == true && advOn == false
					&& nowAdvMainRunnable == false ){
				advOff = false;
				if( AdvOnNow == true  ){
					nowAdvMainRunnable = true;
					act.runOnUiThread( new Runnable() {
						public void run() {
							advView.adv_view_off();
							AdvOnNow = false;
							nowAdvMainRunnable = false;
						}
					});
				}
				isAdvOn = false;
			}

		}

		nowAdvMainRunnableCheck = nowAdvMainRunnable;

	}
	public void globalProc_SyronorAdvOff(){
		// Clearing advOn makes this off request win over an on request not yet handled.
		advOff = true;
		advOn = false;
	}
	public void globalProc_SyronorAdv_Free(){

		removeHanderRunnable();
		try{
			if( advView != null ){
				advView.freeAdvView();
				advView = null;
			}
		}
		catch( Exception e ){
		}

	}

	private int SELECT_ID_ANA_OK;
	private int SELECT_ID_ANA_NG;
	private int SELECT_ID_EULA_OK;
	private int SELECT_ID_EULA_NG;
	private int SELECT_ID_APP_OK;
	private int SELECT_ID_APP_NG;
	private int SELECT_ID_KOUKOKU_OK;
	private int SELECT_ID_KOUKOKU_NG;
	private int SELECT_ID_LANGUAGE_JA;
	private int SELECT_ID_LANGUAGE_EN;
	private int SELECT_ID_MAX;

	private void InitProc_select(){
		int i;
		for( i = 0; i < SELECT_ID_MAX; i ++ ){
			selectButton[i] = null;
		}
	}

	private void CreateProc_select(){

		int i;
		int imgno;
		int setX;
		int setY;
		int m_addX;
		int m_addY;

		// sysSaveData[4] is used as a row index into Select_str_array, so it must stay within that
		// array's rows.
		int lang = sysSaveData[4];

		for( i = 0; i < SELECT_ID_MAX; i ++ ){

			//位置設定
			setX = 150;
			setY = -100;
			if( i == SELECT_ID_ANA_OK || i == SELECT_ID_ANA_NG ){
				setX = 150;
				setY = -100;
			}
			else if( i == SELECT_ID_EULA_OK || i == SELECT_ID_EULA_NG ){
				setX = 150;
				// With screenHeight 640: 320+300-30-640 = -50.
				setY = (g.screenHeight>>1)+300-30-g.screenHeight;
			}
			else if( i == SELECT_ID_APP_OK || i == SELECT_ID_APP_NG ){

				setX = 0;
				// With screenHeight 640: 320+120-30-640 = -230.
				setY = (g.screenHeight>>1)+120-30-g.screenHeight;
			}
			else if( i == SELECT_ID_KOUKOKU_OK || i == SELECT_ID_KOUKOKU_NG ){

				setX = 150;
				setY = -100;
			}

			// Even ids are the OK side: x stays positive, image 22 and sound 0. Odd ids are
			// mirrored, with image 17 and sound 1.
			if( (i % 2) == 0 ){
				setX *= 1;
				imgno = 22;
			}
			else{
				setX *= -1;
				imgno = 17;
			}

			// Language buttons override the pair layout and sit at the bottom edge.
			if( i == SELECT_ID_LANGUAGE_JA ) {
				imgno = 12;
				setX = -150;
				setY = -(g.screenHeight>>1) + (sysImage[imgno].height>>1);

			} else if( i == SELECT_ID_LANGUAGE_EN ) {
				imgno = 12;
				setX = 150;
				setY = -(g.screenHeight>>1) + (sysImage[imgno].height>>1);

			}

			//----------

			if( selectButton[i] == null ){
				selectButton[i] = new GButton();
				selectButton[i].setButton(this, sysImage[imgno], 0x100|imgno, setX, setY, 9, (byte)2, 0, 0, 0, 0, true );

				m_addX = 0;
				m_addY = 0;
				if( i == SELECT_ID_KOUKOKU_OK || i == SELECT_ID_KOUKOKU_NG ){
					m_addX = LEFT_X;
					m_addY = TOP_Y;
				}

				selectButton[i].setLinkString(0, this, Select_str_array[lang][i], 24, 0xFFFFFF,
						0-(g.screenWidth>>1)+m_addX, 0-(sysImage[imgno].height>>1)-(g.screenHeight>>1)+m_addY,
						3, true, 0, 2 );

				if( i == SELECT_ID_KOUKOKU_OK || i == SELECT_ID_KOUKOKU_NG ){
					selectButton[i].drawX += LEFT_X;
					selectButton[i].drawY += TOP_Y;
				}

				if( (i % 2) == 0 ){
					selectButton[i].setSE( 0 );
				}
				else{
					selectButton[i].setSE( 1 );
				}

				if( i == SELECT_ID_LANGUAGE_JA || i == SELECT_ID_LANGUAGE_EN ){
					selectButton[i].setSE( 0 );
				}

			}
		}
	}

	private void setSelectButtonLanguage(boolean _isInit) {

		// Every button must already exist, so CreateProc_select has to run first.
		for( int i=0; i < SELECT_ID_MAX; i++ ) {
			selectButton[i].linkString[0].changeString(this, Select_str_array[sysSaveData[4]][i]);
		}

	}

	private void ReleaseProc_select(){

		int i;
		for( i = 0; i < SELECT_ID_MAX; i ++ ){
			if( selectButton[i] != null ){
				selectButton[i].Finalize( gSys );
				selectButton[i] = null;
			}
		}
	}

	public int SYSBTN_ID_PRIVACY_OK;
	public int SYSBTN_ID_PRIVACY_NG;
	public int SYSBTN_ID_PRIVACY_URL;
	public int SYSBTN_ID_MAX;
	public GIconButton[] sysBtn;

	private void CreateProc_sys(){
		int i;
		for( i = 0; i < SYSBTN_ID_MAX; i ++ ){
			if( sysBtn[i] == null ){
				sysBtn[i] = new GIconButton();
			}
		}
		int _x = 591;
		int _y = 460;
		sysBtn[SYSBTN_ID_PRIVACY_OK].set( true, 174, 64, _x, _y );
		_x = 206;
		_y = 460;
		sysBtn[SYSBTN_ID_PRIVACY_NG].set( true, 174, 64, _x, _y );

		_x = 132;
		_y = 65+197;
		sysBtn[SYSBTN_ID_PRIVACY_URL].set( true, 520, 47, _x, _y );
	}

	private void LoopProc_sys(){
		int i;
		for( i = 0; i < SYSBTN_ID_MAX; i ++ ){
			if( sysBtn[i] != null ){
				sysBtn[i].proc();
			}
		}
	}
	private void ReleaseProc_sys(){
		int i;
		for( i = 0; i < SYSBTN_ID_MAX; i ++ ){
			if( sysBtn[i] != null ){
				sysBtn[i] = null;
			}
		}
	}

	private void CheckSavePrivary(){
		// Slot 0 holds the startup stage: 1 is first launch, 2 is the privacy prompt, 3 is done.
		// The plain if below lets first launch reach the logo in the same call.
		if( sysSaveData[0] == 1 ){
			mainProc_FirstApp();
		}
		else if( sysSaveData[0] == 2 ){
			mainProc_Privacy_Proc();
		}

		if( sysSaveData[0] == 3 ){

			setlogoLoad();
		}
	}
	public void setDefaultFontColor( int _type ) {
		if( _type == 0 ) g.setColor(255, 255, 255 );
		else if( _type == 1 ) g.setColor(0, 0, 0 );
		else g.setColor(40, 20, 5 );
	}
	public void setNew_NormalFont() {
		// Font size is 24 for slot value 0 and 20 otherwise.
		g.setFont( 24-(sysSaveData[4] == 0? 0 : 4) );
	}

	public int logo_init_cur;
	public int ppSubProc = 0;
	private boolean mainProc_Privacy_Proc(){

		switch( ppSubProc ){
			case 0:
				logo_init_cur = 3;
				ppSubProc ++;
				break;
			case 1:

				// The rect covers the whole 1138x768 logical screen. The first touch or key only
				// enables the buttons (cursor 3 to 2), and the break skips the button checks for
				// that frame.
				if( gSys.checkTouchRect( -g.orgX, -g.orgY, 1138, 768 ) == true && (logo_init_cur >= 3 || logo_init_cur < 0)){
					logo_init_cur = 2;
				}
				if( (PUSH_ANY() == true) && (logo_init_cur >= 3 || logo_init_cur < 0) ){
					logo_init_cur = 2;
					playSE( 0 );
					break;
				}

				if( (logo_init_cur >= 0) && (logo_init_cur <= 2) ){

					if( sysBtn[SYSBTN_ID_PRIVACY_URL].check( gSys )){
						Uri uri = Uri.parse( "http://www.publisher.example/app_pp/privacy.html" );
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						act.startActivity(intent);
					}

					// Slot 1 stores consent (1 allowed, 0 declined). Returning false tells the
					// caller that the prompt is finished.
					if( selectButton[SELECT_ID_ANA_OK].run( this, true ) ){
						sysSaveData[1] = 1;
						sysSaveData[0] = 3;
						saveSystemData();
						return false;
					}
					if( selectButton[SELECT_ID_ANA_NG].run( this, true ) ){
						sysSaveData[1] = 0;
						sysSaveData[0] = 3;
						saveSystemData();
						act.releaseEasyTracker();
						return false;
					}
				}

				break;
			default:
				break;
		}

		return true;
	}

	private void mainProc_Privacy_Draw() {

		int mx = 115-LEFT_X;
		int my = 80-TOP_Y;
		int mw = 790;
		// The panel is symmetric vertically. With TOP_Y 0, my is 80 and mh is 640-160 = 480.
		int mh = 640-my*2;

		int mz = 30;

		drawImageVariable( sysImage[45],
				85-LEFT_X, my, mw, mh,
				0, 3, 3 );

		g.setColor(255, 255, 255 );
		setNew_NormalFont();
		setDefaultFontColor(0);

		my += 40;
		if( sysSaveData[4] == 0 ) {
			g.drawString("本应用中、因为要调查应用的使用状况、因此会利用Google Analytics", mx, my, 0);
			my += mz;
			g.drawString("收集并解析用户游戏时的相关信息。", mx, my, 0);
			my += mz;
			g.drawString("这些信息当中不会包含涉及到个人隐私的内容。", mx, my, 0);

			my += mz + 20;
			g.drawString("■个人隐私策略", mx, my, 0);
			my += mz + 10;

		} else {
			g.drawString("This app makes use of Google Analytics to investigate how the app is", mx, my, 0);
			my += mz;
			g.drawString("used. Play data may be collected and analysed. This play data contains", mx, my, 0);
			my += mz;
			g.drawString("no information from which a particular individual can be identified.", mx, my, 0);
			my += mz + 20;
			g.drawString("■ Privacy Policy ", mx, my, 0);
			my += mz + 10;
		}

		String str;
		g.setColor(255, 255, 50 );
		if( sysBtn[SYSBTN_ID_PRIVACY_URL].nowSel == true ){
			float _color = 1.3f+(float)loopNum( 25, gameTimer )/(float)25;
			g.colorFilter( _color, _color, _color );
			g.setColor(255, 50, 50 );
		}
		str = "http://www.publisher.example/app_pp/privacy.html";
		g.drawString( str, mx+50, my, 0 );
		my += mz;
		g.fillRect( mx+50, my-4, g.stringWidth(str), 2.0f );

		g.colorFilter( 1.0f, 1.0f, 1.0f );
		setDefaultFontColor(0);
		my += 20;
		if( sysSaveData[4] == 0 ) {
			g.drawString("如果同意发送游戏信息、请按下", mx, my, 0);
			my += mz;
			g.drawString("「许可」键。 ", mx, my, 0);
			my += mz;
			g.drawString("另外、是否允许发送游戏信息可在选项界面中", mx, my, 0);
			my += mz;
			g.drawString("进行变更。", mx, my, 0);
			my += mz;
		} else {
			g.drawString("If you wish to allow play information to be sent, please tap the 'Allow' button. ", mx, my, 0);
			my += mz;
			g.drawString("You can change the permission regarding the sending of play data", mx, my, 0);
			my += mz;
			g.drawString("from the Options screen in the game.", mx, my, 0);
			my += mz;
			g.drawString("", mx, my, 0);
			my += mz;
		}

		selectButton[SELECT_ID_ANA_OK].drawLink( this );

		selectButton[SELECT_ID_ANA_NG].drawLink( this );

	}

	private void mainProc_FirstApp(){
		sysSaveData[0] = 3;

		saveSystemData();

	}
}
