package syronor.hitpoint.hajun;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;
import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Locale;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;
import jp.syronor.backup.CloudBackup;
import jp.syronor.backup.CloudBackupInterface;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
	public HpLib_GSystem gSys;


	public HpLib_Graphics g;


	public HpLib_Image[] sysImage;	// システムイメージ
	public GActivity act;

	public boolean waitAsyncProc;	// 非同期処理の待ち状態扱いフラグ
	public boolean koukokuDialogFlag;	// 広告ダイアログ
	private short koukokuDialogProc;	// 広告ダイアログの処理段階
	public boolean revirewEvFlag = false;

	private short[] saveDataHajun;

	private String serverTimeUrl = "http://server.example/link/get_date.php?code=AD01100000";

	private int koukokuTypenum;
	private int koukokuCorsol;
	private int koukokuActNum;
	private int koukokuActType;
	private boolean adOfflineDispFlag;

	private int AccessNumBangou;
	private GButton[] selectButton;

	private int SELECT_ID_REVIEW_OK;
	private int SELECT_ID_REVIEW_NO;
	private int SELECT_ID_KOUKOKU_OK;

	private boolean BuyCheckSystemFlag = true;

	private boolean isPremiumChangeFlag = false;
	private boolean cloudBackupDisableFlag = false;

	private boolean saveDataSlotOldDataFlag;

	private int[] koukoku_numflag;
	private int[] koukoku_Viewdougaflag;

	private String login_NewDay_data;

	private String login_MainDay_data;
	private int[] login_Day_Boost;

	private int chargesPoint;

	private long Kazan_playTime;

	private byte menuSceneKind;
	private boolean[] menuImageState;
	private short[] menuImageSrcX;

	public CloudBackupInterface cbInterface;

	public int[] sysSaveData;
	public byte[][] cloudSaveExBuffer;
	public int[] cloudSaveExBufferSize;
	public boolean cloudSaveNowMakeFlag;
	public boolean cloudSaveGetSaveDataFlag;

	public AsyncHttpRequest asyncReq;	// 非同期処理インスタンス

	public int shutDownState;
	public int[] t;
	public int quitApp;
	public boolean[] f;



	@Override
	public boolean PUSH_BACK() {
		// True only on the frame the back bit goes from up to down, so holding the key does not
		// repeat.
		if ((keyState & 0x1000000) != 0 && (keyOldState & 0x1000000) == 0) {
			return true;
		}
		return false;
	}


//-------------------------------------------------------------------------------------
//アプリ評価
//-------------------------------------------------------------------------------------
public void startReview() {

	// レビューページへ飛ばす
	Uri uri = Uri.parse("market://details?id=syronor.hitpoint.hajun");
	Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	act.startActivity(intent);

	// レビューをすませた情報を記録
	sysSaveData[9] = 1;
	saveSystemData();

	// 計測
	if (revirewEvFlag == true) {
		act.sendTracker("nightmare_review", "tap_reviewButton", "InGame_review_button", 1L);
	} else {
		act.sendTracker("nightmare_review", "tap_reviewButton", "title_review_button", 1L);
	}

	// タッチ無効
	gSys.flushKeyState();
}

	/**
	 * Returns 1 for OK, 0 for No and -1 when neither was pressed, with OK checked first.
	 */
	public int ProcreviewSel() {
		if (selectButton[SELECT_ID_REVIEW_OK].run(this, true)) {
			return 1;

		} else if (selectButton[SELECT_ID_REVIEW_NO].run(this, true)) {
			return 0;
		}

		return -1;
	}

	public void SaveKoukokuBuyKakin() {

		// Stored through byte casts, which hold 1 and 2 unchanged.
		sysSaveData[10] = (byte) 1;
		sysSaveData[7] = (byte) 2;

		// セーブだけ行う
		saveSystemData();

		boolean NowBuyKoukokuFlag = GetKoukokuSave();

		if (isPremiumChangeFlag != NowBuyKoukokuFlag) {
			isPremiumChangeFlag = NowBuyKoukokuFlag;
		}

	}

	/**
 	* 広告ダイアログ表示設定
 	*
 	*/
	public void SetDialogKoukoku(int _type) {

		int lang = sysSaveData[4];

		// ダイアログ表示
		if ((koukoku_Viewdougaflag[_type] != 0 || clearKoukokuInta()) && !GetKoukokuSave()) {

			koukokuTypenum = _type;
			// Starts at -1, while SetDialogPremium starts its dialog at stage 0.
			koukokuDialogProc = -1;
			koukokuDialogFlag = true;
			adOfflineDispFlag = false;
			koukokuCorsol = 0;
			koukokuActNum = koukoku_numflag[koukokuTypenum];
			koukokuActType = 0;
			// Types 1 and 2 map to act type 0, and type 4 maps to 1. Every other type maps to 3 on
			// a Japanese device and 2 otherwise.
			switch(koukokuTypenum){
			case 1:
			case 2:
				koukokuActType = 0;
				break;
			case 4:
				koukokuActType = 1;
				break;
			default:
				if (Locale.getDefault().getLanguage().equals("ja")) {
					koukokuActType = 3;
				} else {
					koukokuActType = 2;
				}
				break;
			}

			Log.e("LOCALE",Locale.getDefault().getLanguage() + " " + koukokuActType);
			act.setmIsbujiEndVideo(koukokuActNum, false, koukokuActType);

		}

	}

	/**
 	* 広告ダイアログ表示設定
 	*
 	*/
	public void SetDialogPremium(int _type) {
		koukokuDialogFlag = true;
		koukokuTypenum = _type;
		koukokuDialogProc = 0;
		// The OK button accepts touches only when login_Day_Boost[3] is nonzero.
		if(login_Day_Boost[3] == 0){
			selectButton[SELECT_ID_KOUKOKU_OK].touchDisable();
		}else{
			selectButton[SELECT_ID_KOUKOKU_OK].touchEnable();
		}

	}

	public boolean clearAllSaveData() {
		// Keeps deleting after a failure and reports false if any file failed, then rebuilds
		// default data in memory.
		boolean result = true;
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 9; j++) {
				if (!gSys.deleteDataFile(SAVE_FILE_NAME[i] + SAVE_FILE_KIND[j])) {
					result = false;
				}
			}
		}
		for (int i = 0; i < 8; i++) {
			if (!gSys.deleteDataFile(SAVE_FILE_NAME[4] + SAVE_FILE_COMMON_KIND[i])) {
				result = false;
			}
		}
		setChargesPoint(0);
		MakeSystemSaveData(false);
		loadGameData(4,8);
		loadGameData(0, 9);
		loadGameData(1, 9);
		loadGameData(2, 9);
		loadGameData(3, 9);

		return result;
	}

	// returns true when the given data was stored into the cloud save buffer
	public boolean cloudExBufferProc(int id, int size, byte[] inExBuf) {
		boolean b = false;

		if (id == -1) {
			id = 0;
		}else {
			int type = (id >> 16);
			if (type == 4) {
				// System Data
				if ((id & 0x00ffff) <=7) {
					switch ((id & 0x00ffff)) {
					case 0:id = 1; break;
					case 1:id = 2; break;
					case 2:id = 3; break;
					case 3:id = 4; break;
					case 4:id = 5; break;
					case 5:id = 6; break;
					case 6:id = 7; break;
					case 7:id = 8; break;
					}
				}

			}else {
				// game Data
				if ((id & 0x00ffff) <=8) {
					switch ((id & 0x00ffff)) {
					case 0:id = type * 9 + 9; break;
					case 1:id = type * 9 + 10; break;
					case 2:id = type * 9 + 11; break;
					case 3:id = type * 9 + 12; break;
					case 4:id = type * 9 + 13; break;
					case 5:id = type * 9 + 14; break;
					case 6:id = type * 9 + 15; break;
					case 7:id = type * 9 + 16; break;
					case 8:id = type * 9 + 17; break;
					}
				}
			}
		}

		// Does nothing outside makeCloudSaveData. When saving, it copies size bytes into a fresh
		// slot buffer. When loading, it copies the stored bytes back, so inExBuf must hold at
		// least cloudSaveExBufferSize[id] bytes.
		if (cloudSaveNowMakeFlag) {
			if (cloudSaveGetSaveDataFlag) {
				// セッター
				cloudSaveExBufferSize[id] = size;
				cloudSaveExBuffer[id] = new byte[size];
				System.arraycopy(inExBuf, 0, cloudSaveExBuffer[id], 0, size);

				b = true;
			}else {
				// ゲッター
				System.arraycopy(cloudSaveExBuffer[id], 0, inExBuf, 0, cloudSaveExBufferSize[id]);
				b = false;
			}
		}

		return b;
	}



	public void drawShutDown() {
		setNormalFont();
		g.setColor(255, 255, 255);
		switch (shutDownState) {
			case 1 :

				// A nonzero language shows English text in a 500-wide box, and 0 shows Chinese
				// text in a 650-wide box. Lines sit 80, 30 and -20 pixels above screen centre.
				if (sysSaveData[4] != 0) {
					drawImageVariable(
						sysImage[45],
						g.screenWidth>>1,g.screenHeight>>1,
						500,300,3,3,3
					);

					g.drawString("This appears to be an old version of this application.", g.screenWidth>>1, (g.screenHeight>>1)-(300/2) + 20 + 50 * 1, 1);
					g.drawString("In order to transfer data to a new device,            ", g.screenWidth>>1, (g.screenHeight>>1)-(300/2) + 20 + 50 * 2, 1);
					g.drawString("please download an updated version.                   ", g.screenWidth>>1, (g.screenHeight>>1)-(300/2) + 20 + 50 * 3, 1);

				}else {

					drawImageVariable(
						sysImage[45],
						g.screenWidth>>1,g.screenHeight>>1,
						650,300,3,3,3
					);


					g.drawString("当前应用不是最新版本。　　　　", g.screenWidth>>1, (g.screenHeight>>1)-(300/2) + 20 + 50 * 1, 1);
					g.drawString("如果不更新至最新版本", g.screenWidth>>1, (g.screenHeight>>1)-(300/2) + 20 + 50 * 2, 1);
					g.drawString("变更机种时将无法继承存档。", g.screenWidth>>1, (g.screenHeight>>1)-(300/2) + 20 + 50 * 3, 1);

				}
				break;
		}
	}

	public void endPShopBuyCheck() {

		// Grants nothing unless the premium purchase is saved and is not an old purchase.
		if (!GetKoukokuSave() || GetOldBuyKoukoku()) {
			return;
		}

		switch(t[0]) {
			case 25:
					break;

			case 27:
				switch(menuSceneKind){
				case 0:
					// From scene 0 this only sets the flag and returns, so no points are added.
					BuyCheckSystemFlag = true;
					return;
				case 15:

					// 所持ポイントを1桁ずつ表示用に設定
					int temp;
					int index;

					// Shows the total after the 800 points added below. For example, 1234 becomes
					// 2034, giving digits 4,3,0,2 at indices 41..44 with srcX 48,36,0,24. Indices
					// 45 and 46 are hidden because only the first digit may show a zero.
					temp = getChargesPoint() + 800;
					index = 41;


					for (int i = 0; i < 6; i++) {
						// 1桁目以外で0になったら表示しない
						if (i != 0 && temp == 0) {
							menuImageState[index] = false;
						} else {
							menuImageState[index] = true;
							menuImageSrcX[index] = (short)((temp%10) * 12);
							temp /= 10;
						}
						index++;
					}
					break;
				default:
					return;
				}
				break;

			default :
				return;
		}

		addChargesPoint(800);
		SaveKoukokuBuyKakin();
		setPremiumPack();
	}


	public byte[] getCloudSaveData() {
		byte[] _exBuffer = null;
		return makeCloudSaveData(true, _exBuffer);
	}

	// ■ サーバから時刻データ受信
	public boolean getServerTime(int _num) {

		int lang = sysSaveData[4];
		// Returns false and ends the time access at once when offline. Otherwise it returns true
		// even if posting the request threw.
		AccessNumBangou = _num;

		if (!act.isConnected()) {
			// タイムアクセス終了
			getTimeAccessEnd();
		} else {

			// 非同期処理中
			waitAsyncProc = true;

			try {
				// 非同期でサーバ時刻を取得
				act.duelHandler.post(
					act.duelRunnable = new Runnable() {
						@Override
						public void run() {
							asyncReq = new AsyncHttpRequest(act.gMain);
							asyncReq.isActive = true;
							asyncReq.execute(serverTimeUrl, "duel_connect");
						}
					}
				);
			} catch(Exception e) {
				// 非同期処理失敗時
				login_MainDay_data = "";
				waitAsyncProc = false;
				asyncReq = null;
			}

			return true;
		}

		return false;
	}

	// サーバーデータの解析
	public boolean postProcAsync() {

		int lang = sysSaveData[4];

		// Returns false only while an active request is still pending. The results "-2", "-1",
		// "0", empty or null show a message and clear both dates.
		if (waitAsyncProc) {
			if (asyncReq != null && !asyncReq.isActive) {
				String resultStr = asyncReq.result;

				if(asyncReq.result != null && asyncReq.result.equals("-2")){
					SetSystemMessage(InputMessage[lang][0]);
					login_MainDay_data = "";
					login_NewDay_data = "";
					return true;
				}else if (asyncReq.result == null || asyncReq.result.equals("") || asyncReq.result.equals("-1") || asyncReq.result.equals("0")) {
					SetSystemMessage(InputMessage[lang][0]);
					login_MainDay_data = "";
					login_NewDay_data = "";
					return true;
				}

				// デコード
				try{resultStr = URLDecoder.decode(resultStr,"UTF-8");}catch(Exception e){}
				// ハンドラと非同期処理インスタンスを解放
				removeSaverHanderRunnable();
				asyncReq = null;
				waitAsyncProc = false;

				// 入力されたストリングから取得する
				int getpos = 1;
				// Both dates are taken from field 1 of the decoded response.
				String trempStr = getStrStr(resultStr, getpos);
				login_MainDay_data = trempStr;
				login_NewDay_data = trempStr;
				Kazan_playTime = 0;

				if (!getLoginData()) {
					return true;
				}

				// タイムアクセス終了
				getTimeAccessEnd();

				return true;
			}
		} else {
			return true;
		}

		// 受信待ち
		return false;
	}


	public void ppTouchReset() {
		keyState = 0;
		keyOldState = 0;
		gSys.ppClr();
		// Clears all five touch timers along with the key states.
		for (int i = 0; i < 5; i++) {
			gSys.ppTimer[i] = 0;
		}
	}


	public void procShutDown() {
		// Set every frame while the shutdown screen runs. A tap or back press requests quitting.
		t[0] = -1;

		switch (shutDownState) {
		case 1:
			if (gSys.checkClick() || PUSH_BACK()) {
				// 処理終了
				quitApp = 1;
			}
			break;
		}

	}

	public void removeSaverHanderRunnable() {
		if (act.duelRunnable != null) {
			act.duelHandler.removeCallbacks(act.duelRunnable);
			act.duelRunnable = null;
		}
	}

	public boolean reviewCheckFlag(boolean _eventflag) {
		revirewEvFlag = _eventflag;

		if (checkCrack() == 1 ||
			GetisTeikoku() ||
			(_eventflag && sysSaveData[9] == 1)) {
			// 表示しない
			return false;
		}

		// 表示する
		return true;
	}


/*****************************************************************************
 * セーブ＆ロード処理
 *****************************************************************************/



	public void saveLoginData() {
		MakeLoginSaveData(true);
	}

	public void setCloudSaveData(byte[] _setbytedata) {
		makeCloudSaveData(false, _setbytedata);
	}


	public void initCloudBackup() {

		cbInterface = new CloudBackupInterface() {
			@Override
			public void onFinish() {
			}

			/**
			 * ローカルセーブデータをクリアする
			 */
			@Override
			public void requestClearAllData() {

				// Language is kept across the clear by restoring it after the defaults are
				// rebuilt.
				int oldSelectLanguage = sysSaveData[4];

				// セーブデータクリア
				clearAllSaveData();

				// 完了を通知
				CloudBackup.commitUploadCompletion(act);

				initSystemSaveData();

				if (saveDataHajun[57] == 0) {
					initGameSystemSaveData();
				}

				sysSaveData[5] = 0;

				// 言語をリセットしたくないため
				if (oldSelectLanguage != sysSaveData[4]) {
					sysSaveData[4] = (byte)oldSelectLanguage;
					updateLocale();
				}

				// セーブ処理
				saveSystemData();
			}

			/**
			 * ローカルセーブデータをクラウドにuploadする
			 */
			 @Override
			 public void requestDeviceChangeUpload() {

				 saveGameData(4, 2);

				 // クラウドセーブデータへ変換
				 byte[] saveData = getCloudSaveData();

				 // クラウドコントローラへ引き渡す
				 CloudBackup.startUploadDeviceChangeSave(saveData, act, cbInterface);
			 }


			/**
			 * クラウドデータをローカルセーブデータデータにdownloadする
			 */
			@Override
			public void requestDownload(byte[] download, String saveVer) {

				// A save newer than this app imports nothing and switches to the shutdown screen.
				if (Integer.parseInt(saveVer) > Integer.parseInt(CloudBackup.getSaveDataVersion(act))) {
					// アプリより新しいバージョンのセーブデータなら終了画面へ
					shutDownState = 1;
					return;
				}

				try{

					setCloudSaveData(download);

					// ダウンロード完了を通知
					CloudBackup.commitDownloadCompletion(act);

					// Locale.JAPAN also requires country JP, so a device set to "ja" with another
					// country gets language 1.
					if (Locale.JAPAN.equals(Locale.getDefault())) {
						sysSaveData[4] = (byte)0;
					}else{
						sysSaveData[4] = (byte)1;
					}

					// セーブ処理
					saveSystemData();
				}catch(Exception e){
					Log.e("セーブデータのインポートに失敗しました",e + "");
				}
			}
		};
		CloudBackup.init(act, cbInterface, Integer.toString(1));
	}

	public void startLoginClougBackup() {
		CloudBackup.startLogin(act, cbInterface);
	}


	/*
	 * 通常動作時のクラウドへの通信
	 */
	public void startNormalCloudBackupCommunication(boolean alwaysInvoke){
		if(cloudBackupDisableFlag){
			return;
		}

		// セーブデータを数値配列にする
		byte[] saveData = getCloudSaveData();

		// ログイン中または強制時にアップロード
		if( CloudBackup.isLogin(act) || alwaysInvoke){
			CloudBackup.startUploadNormalSave(saveData, act, cbInterface);
		}
	}

	public byte[] makeCloudSaveData(boolean get_save_data_fl, byte[] _exBuffer) {

		// get_save_data_fl:
		// true: makeCloudSave
		// false: makeCloudLoad
		if (get_save_data_fl) {
			// Zero every slot size so slots not filled on this pass add nothing to the total
			// below.
			for (int i = 0; i < 66; i++) {
				cloudSaveExBufferSize[i] = 0;
			}
		} else {
			loadCloudSaveHeader(_exBuffer, 0);
		}

		// cloudExBufferProc only stores or restores while this flag is set, so it must be raised
		// before the load calls and cleared after them.
		cloudSaveNowMakeFlag = true;
		cloudSaveGetSaveDataFlag = get_save_data_fl;

		MakeSystemSaveData(false);
		loadGameData(4, 8);

		if (get_save_data_fl) {
			loadGameData(0, 9);
			loadGameData(1, 9);
			loadGameData(2, 9);
			loadGameData(3, 9);
		} else {
			loadGameData(0, 9);
			// A restored slot with saveDataHajun[0] > 0 is marked as old data and written back to
			// local storage.
			if (saveDataHajun[0] > 0) {
				saveDataSlotOldDataFlag = true;
				saveGameData(0, 9);
			}
			loadGameData(1, 9);
			if (saveDataHajun[0] > 0) {
				saveDataSlotOldDataFlag = true;
				saveGameData(1, 9);
			}
			loadGameData(2, 9);
			if (saveDataHajun[0] > 0) {
				saveDataSlotOldDataFlag = true;
				saveGameData(2, 9);
			}
			loadGameData(3, 9);
			if (saveDataHajun[0] > 0) {
				saveDataSlotOldDataFlag = true;
				saveGameData(3, 9);
			}
		}

		cloudSaveNowMakeFlag = false;

		if (get_save_data_fl) {
			int saveSize = 0;
			for (int i = 0; i < 66; i++) {
				saveSize += cloudSaveExBufferSize[i];
			}
			// Header is 4 bytes plus one 4-byte size per slot. If the slots hold 1000 bytes in
			// total, the buffer is 1000 + 268 = 1268 bytes.
			saveSize += (4+66*4);
			_exBuffer = new byte[saveSize];
			Arrays.fill(_exBuffer, (byte)0);
			saveCloudSaveHeader(_exBuffer, 0);
		} else {
			setChargesPoint(chargesPoint);
			MakeSystemSaveData(true);
			saveGameData(4, 8);
		}

		return _exBuffer;
	}

	public void updateLocale() {
		String m_lan;
		// 0 selects Japanese resources and any other value selects English.
		if (sysSaveData[4] == 0) {
			m_lan = "ja";
		} else {
			m_lan = "en";
		}
		String m_default = Locale.getDefault().getLanguage();

		// 選択言語でリソースを更新し、デフォルトロケールは元に戻す
		Locale m_locale = new Locale(m_lan);
		Locale.setDefault(m_locale);
		Configuration m_config = new Configuration();
		m_config.locale = m_locale;
		getResources().updateConfiguration(m_config, getResources().getDisplayMetrics());
		Locale m_defaultLocale = new Locale(m_default);
		Locale.setDefault(m_defaultLocale);
		Log.e("CHANGE_LOCALE", m_lan);
		Log.e("DEFAULT_LOCALE", Locale.getDefault().getLanguage());
	}

}
