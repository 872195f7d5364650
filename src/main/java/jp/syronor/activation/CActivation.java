/*
 * Runs a license activation flow inside one Activity. A normal launch shows a purchase
 * confirmation, and confirming it calls licensing, which either opens the browser page or, when
 * the activity comes back through a VIEW intent, sends the browser's parameters to the server.
 * getData does the network call on an AsyncTask, and serverResponce then either stores the
 * activation in the "syronorPref" shared preferences or records errors in SyronorContainer. Every
 * failure goes through returnFalse, which notifies the callback and shows the failure dialog built
 * from those errors. serverCRC is static state written by licensing, serverResponce,
 * savePreferences and checkPreference, and read through getServerCRC.
 */
package jp.syronor.activation;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.SSLException;

/**
 * 認証用Activity
 */
public final class CActivation extends Activity {
	private static final String TAG = "Vendor Activation Container";
	/** dialog番号　失敗時 */
	private static final int DIALOG_FAILURE = 0;
	/** dialog番号　購入確認時 */
	private static final int DIALOG_THANKS = 1;
	/** dialog番号　登録完了時 */
	private static final int DIALOG_SUCCESS = 2;
	/** dialog番号　3Gアクセスの確認時 */
	private static final int DIALOG_3G = 3;
	/** 認証失敗の問い合わせメールの送信の確認 */
	private static final int DIALOG_MAIL = 4;
	
	/** 認証URL */
	private final static String defaultAccessURL = "http://android.vendor.example/link/certify.php?app_code=";
	/**
	 * Set from the accessURL metadata in licensing, and replaced by defaultAccessURL in the
	 * finally block when that value is null or empty; the app key and query parameters are
	 * appended to it.
	 */
	private String accessURL = "";
	/** ブラウザ側URL */
	private final static String defaultBrowserURL = "http://android.vendor.example/link/cookieget.php?app_code=";
	/** 問い合わせWEBへのリンクURL */
	private final static String defalutContactURL = "http://android.vendor.example/link/site.php?toi=1&app=";
	
	/** サーバーからもらってきたチェックサム */
	private static long serverCRC = 0L;
	/** debugモード */
	private String debug;
	/** debug値との比較用の既定値 */
	private final int debugErrorNumber = -1320923751;
	/** ブラウザから受け取ったクッキーID */
	private String cookieID;
	/** 自分自身のインスタンス */
	private CActivation myInstance;
	/** デベロッパーコード（APPID） */
	private String appKey;
	/** ブラウザのURL */
	static String browserURL = "";
	
	
	/**
	 * Starting cookieID as "" means that, if parsing the returned URI fails early, the request URL
	 * and savePreferences get an empty ID rather than null.
	 */
	public CActivation() {
		this.cookieID = "";
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Kept so the anonymous dialog listeners can pass this activity to the callback; it is
		// reassigned on every resume.
		myInstance = this;
		//VIEW以外で起動された場合は購入確認のDialogを表示する
		if(!Intent.ACTION_VIEW.equals(getIntent().getAction()))
		{
			// The positive button of this dialog calls licensing, so a non-VIEW launch only
			// reaches the server or browser after the user confirms.
			showDialog(DIALOG_THANKS);
			SyronorContainer.opened = true;
		}else
		{
			//ブラウザから戻ってきた場合は認証処理を行う
			SyronorContainer.opened = false;
			// A VIEW intent means the browser handed control back, so licensing goes straight to
			// the server branch.
			licensing();
		}
		if(SyronorContainer.getMarketType() != SyronorContainer.Market.Both) {
			Toast.makeText(this, "起動しています・・・", Toast.LENGTH_SHORT).show();
		}
		// 署名が間違っていたら終了させる
		if(!Utility.checkSignature(this)&&!Utility.isDebug(this.getApplicationContext())) {
			Log.w(TAG, "署名が間違っています！！！！");
			// A bad signature outside debug mode records error 111 and ends the flow through
			// returnFalse, which also shows the failure dialog.
			SyronorContainer.addError(new ActivationError().Builder()
					.setCode(111)
					.setInfo("署名エラー"));
			returnFalse();
		}else {
			// This local shadows the debug field and only supplies the suffix for the log line
			// below.
			String debug = "";
			if(Utility.isDebug(getApplicationContext())) {
				debug = "デバッグモードで起動中。";
			}
			Log.v(TAG, "署名は問題ないです。"+debug);
		}
	}
	
	/**
	 * 認証処理
	 * ブラウザから戻ってきた場合はサーバーに問い合わせ、それ以外は認証ページのブラウザを起動する
	 */
	private final void licensing() {
		//マニフェストのメタデータからアプリコードを拾ってくる。
		try {
			// When Utility.check3G returns false, visible error 305 is recorded and DIALOG_3G is
			// shown (its OK button calls returnFalse), and metadata is never read.
			if(!Utility.check3G(this.getApplicationContext())) {
				SyronorContainer.addError(new ActivationError().setCode(305).setName("3Gアクセス").setInfo(getString(R.string.ka_access_3g)).setVisible(true));
				showDialog(DIALOG_3G);
				return;
			}
			// Reads the appID, accessURL, browserURL, debug and debugCRC metadata. debugCRC goes
			// through Long.decode, so "0x1F" and "31" both give 31, and a non-numeric value is
			// swallowed, leaving serverCRC unchanged.
			final ApplicationInfo ai =  getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
			appKey = ai.metaData.getString("appID");
			accessURL = ai.metaData.getString("accessURL");
			browserURL = ai.metaData.getString("browserURL");
			debug =  ai.metaData.getString("debug");
			if(ai.metaData.getString("debugCRC")!=null) {
				serverCRC= Long.decode(ai.metaData.getString("debugCRC")).longValue();
			}
		} catch(NumberFormatException  e) {
		} catch (Exception e) {
			e.printStackTrace();
		} finally
		{
			// The finally block runs even after an exception, so both URLs always end up non-null
			// and non-empty; null and "" both fall back to the defaults.
			if(browserURL == null) {
				browserURL = defaultBrowserURL;
			} else if(browserURL.equals("")) {
				browserURL = defaultBrowserURL;
			}
			if(accessURL == null) {
				accessURL = defaultAccessURL;
				}else if(accessURL.equals("")) {
					accessURL = defaultAccessURL;
				}
		}
		//インテント起動された場合は以下のように飛んでくるから、intentを監視する。
		Intent intent = getIntent();
		//action,extraを取得
		String action = intent.getAction();
		// A non-null ACTIVATION extra selects the branch that checks stored activation and may
		// open the browser.
		String activation = intent.getStringExtra("ACTIVATION");
		//文字を数値に変換
		int activationDebug = debugErrorNumber;
		// activationDebug starts at the sentinel; a debug metadata value that parses to any other
		// int forces the server branch even without a VIEW intent, while an unparseable value
		// keeps the sentinel.
		try {
			if(debug != null) activationDebug = Integer.parseInt(debug);
		} catch (NumberFormatException e) {}
		if("android.intent.action.VIEW".equals(action)  || activationDebug != debugErrorNumber) {
			//遷移し、データを戻ってきた場合の処理。=通信の必要あり。
			try{
				Uri uri = intent.getData();
				String deviceName= "";
				String osVer= "";
				String carrier= "";
				String[] spl = uri.toString().split("&");
				try{
					cookieID = spl[0].split("=")[1];
					deviceName = spl[1].split("=")[1];
					osVer = spl[2].split("=")[1];
					carrier =  spl[3].split("=")[1];
					// The "NO DATA" marker is rewritten to "NODATA" and raises visible error 301,
					// but the request is still sent.
					if(cookieID.equals("NO DATA")) {
						cookieID ="NODATA";
						if(SyronorContainer.isInitialized()) SyronorContainer.addError(new ActivationError().setCode(301).setName("クッキーがありません").setInfo(getString(R.string.ka_invalid_cookie)).setVisible(true));
					}
				} catch(Exception e2) {
					if(SyronorContainer.isInitialized()) SyronorContainer.addError(new ActivationError().setCode(302).setName("フォーマットエラー").setVisible(false));
				}
				// The values are concatenated as received, with no URL encoding.
				final String send = accessURL + appKey + "&u_id=" + cookieID+"&si="+Utility.getIMSI(this) +"&ei="+Utility.getIMEI(this)+"&device_name="+deviceName+"&os_version="+osVer+"&carrier="+carrier;				
				//認証施行
				AsyncTask<Integer, Integer, String>task = new AsyncTask<Integer, Integer, String>(){
					@Override
					protected String doInBackground(Integer... params) {
						return getData(send);
					}
					@Override
					protected void onPostExecute(String ht) {
						serverResponce(ht);
					}
				};
				task.execute();
			}catch(Exception e){Log.e("デバッグ実行、もしくは致命的なエラー",e.toString());}
		} else if ("android.intent.action.MAIN".equals(action))
		{
			// A MAIN launch is rejected; returnFalse then shows the failure dialog as well as this
			// one.
			new AlertDialog.Builder(this).setTitle("起動方法が正しくありません").setMessage("エラーコード：なし").show();
			returnFalse();
		} else if (activation != null) {
			// When either device ID is null, no branch acts, so the activity stays open without
			// any dialog.
			if(Utility.getIMSI(this) == null || Utility.getIMEI(this) == null){
				//端末情報が得られなければ何もしない。
			} else if(!checkPreference(this))
			{
				// 未アクティベーションならブラウザを起動
				launchBrowser();
			} else
			{
				// アクティベーションしているのでブラウザを起動せずにコールバック
				new AlertDialog.Builder(this).setTitle("認証済みです").setPositiveButton("OK", new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) { returnTo(); }
				}).setMessage("認証の必要はありません").show();
			}
		} else {
			// Reached when there is no VIEW, MAIN or ACTIVATION and no debug override.
			Log.e(TAG,"認証で不明なエラーで落ちました。");
			returnFalse();
		}
	}
	
	/**
	 * サーバーからの返り値を処理する
	 * @param ht サーバーの返り値
	 */
	void serverResponce(String ht) {
		// Only the success case sets this to true, so every other path ends in returnFalse.
		boolean isDialogShown = false;
		// Left at 0 for a null response, so a null response records 304 and then also the case 0
		// error.
		int htInt = 0;
			//返り値処理
			if(ht == null) {
				if(SyronorContainer.isInitialized()) SyronorContainer.addError(new ActivationError().setCode(304).setName("サーバー応答しない").setInfo(getString(R.string.ka_server_failure)).setVisible(true));
			}
			else{
				// The response is "status:crc", with crc in hex and no prefix. "1:ff" gives status
				// 1 and serverCRC 255, and "1" gives CRC 0. If either part fails to parse, for
				// example "1:zz", htInt becomes -1.
				String[] htc = ht.split(":");
				String s = htc[0];
				String htCRC = "0";
				if(htc.length > 1) htCRC=htc[1];
				
				try {
					htInt = Integer.parseInt(s);
					serverCRC = Long.decode("0x"+htCRC).longValue();
				}catch(NumberFormatException e) {
					htInt = -1;
					if(SyronorContainer.isInitialized()) SyronorContainer.addError(new ActivationError().setCode(303).setName("不正な返り値").setVisible(false));
				}
				
			}
			switch (htInt) {
			case 1:
				//登録完了
				if(SyronorContainer.isInitialized()) {
					// Preferences are saved before the success dialog, so activation is stored
					// even if the user never taps OK.
					savePreferences(this);
					showDialog(DIALOG_SUCCESS);
					isDialogShown = true;
					// When SyronorContainer is not initialized, the return skips returnFalse, so
					// no callback or dialog follows.
					SyronorContainer.opened = false;
				} else return;
				
				break;
			case 2:
				//違う端末
				if(SyronorContainer.isInitialized()) SyronorContainer.addError(new ActivationError().setCode(2).setName("違う端末").setInfo(getString(R.string.ka_different_device)).setVisible(false));
				break;
			case 3:
				//非対応端末
				if(SyronorContainer.isInitialized()) SyronorContainer.addError(new ActivationError().setCode(3).setName("非対応").setInfo(getString(R.string.ka_invalid_device)).setVisible(false));
				
				break;
			case 500:
				//DEBUGコード：プリファレンス消去用
				removePreference(this);
				new AlertDialog.Builder(this).setTitle("消去").setMessage("認証情報を端末から消去(デバッグ用)").show();
				break;
			case 999:
					if(SyronorContainer.isInitialized()) SyronorContainer.addError(new ActivationError().setCode(999).setName("不明なエラー").setInfo("サーバーが不明なエラーと返してきました").setVisible(false));
					break ;
			case 0:
				if(SyronorContainer.isInitialized()) SyronorContainer.addError(new ActivationError().setCode(0).setName("未購入").setInfo(getString(R.string.ka_not_purchased)).setVisible(true));
				break;
			// Any other status records two errors, the raw code and 303. For example, -1 yields
			// codes -1 and 303.
			default:
				// ここにきたら不明なエラー
				if(SyronorContainer.isInitialized()) SyronorContainer.addError(new ActivationError().setCode(htInt).setName("不明なエラー").setInfo("不正な入力").setVisible(false));
				if(SyronorContainer.isInitialized()) SyronorContainer.addError(new ActivationError().setCode(303).setName("不明なエラー").setInfo("不正な入力").setVisible(false));
				break;
			}
			//失敗時はコールバックと失敗ダイアログを出す。
			if(!isDialogShown)returnFalse();
			
	}
	
	/**
	 * 登録完了後のイベント処理
	 */
	private void returnTo() {
		// Clears the in-progress flag before handing success to the callback.
		SyronorContainer.opened = false;
		SyronorContainer.syronorCallback.onSuccessDialog(CActivation.this);
	}
	
	/**
	 * ダイアログの表示・制御
	 * ５つ用意しています
	 * 
	 */
	@Override
	protected Dialog onCreateDialog(int id) {
		try {
			// Visible errors add their info lines, followed by ka_failed_message2 and every code.
			// With no visible errors, ka_failed_message3 is followed by every code, and an empty
			// list uses ka_empty_error. showDialog creates a dialog id once and then reuses it, so
			// this text reflects the errors present at first display.
			if (id == DIALOG_FAILURE) {
				boolean isVisible=false;
				String errorMessage = getString(R.string.ka_failed_message);
				for(ActivationError e: SyronorContainer.getError())
				{
					if(e.visible) { 
						errorMessage += "\n" + getString(R.string.ka_bracket_d) + e.info + getString(R.string.ka_bracket_c); 
						isVisible = true;
					}
				}
				if(!isVisible) {
					errorMessage = getString(R.string.ka_failed_message3);
					for(ActivationError e: SyronorContainer.getError()) {
						errorMessage += getString(R.string.ka_bracket_o) + e.code + getString(R.string.ka_bracket_c);
					}
				}
				if(isVisible) {
					errorMessage += getString(R.string.ka_failed_message2);
					for(ActivationError e: SyronorContainer.getError()) {
						errorMessage += getString(R.string.ka_bracket_o) + e.code + getString(R.string.ka_bracket_c);
					}
				}
				if(SyronorContainer.getError().isEmpty()) 
					errorMessage = getString(R.string.ka_empty_error);
				
				AlertDialog ad = new AlertDialog.Builder(this)
						.setTitle(getString(R.string.ka_failed)).setCancelable(false).setMessage(errorMessage)
						.setPositiveButton(getString(R.string.ka_quit_button), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Errors are cleared before the callback or finish, so a later
								// attempt starts from an empty list.
								SyronorContainer.clearError();
								if (SyronorContainer.isInitialized()) {
									SyronorContainer.syronorCallback
											.onFailedDialog(myInstance);
								} else
								{
									finish();
								}
							}
						})
					.setNegativeButton(getString(R.string.ka_syronor_web), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// The contact button re-reads appID and contactURL from metadata
								// and falls back to defalutContactURL when contactURL is absent.
								ApplicationInfo ai = null;
								try {
									ai = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
								} catch (PackageManager.NameNotFoundException e) {
									e.printStackTrace();
								}
								String appKeyLocal = ai.metaData.getString("appID");
								String defaultContactURL = null;
								try {
									defaultContactURL = ai.metaData.getString("contactURL");
								} catch(Exception e2) {}
								
								if(defaultContactURL == null)  defaultContactURL = defalutContactURL;
									Intent bi = new Intent(Intent.ACTION_VIEW,	Uri.parse(defaultContactURL + appKeyLocal));
									// NO_HISTORY keeps the contact page off the back stack once
									// the user leaves it.
									bi.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY); 
									startActivity(bi);
								SyronorContainer.clearError();
							}
						}).create();
				return ad;
			}else if (id == DIALOG_THANKS) {
				//購入確認のダイアログ
				AlertDialog ad = new AlertDialog.Builder(this).setTitle(getString(R.string.ka_thanks_title)).setCancelable(false).setMessage(getString(R.string.ka_thanks_purchase))
						.setPositiveButton(getString(R.string.ka_proceed), new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// 認証処理へ進む
								licensing();
							}
						}).setNegativeButton(R.string.ka_cancel, new  DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int arg1) {
								// Cancelling notifies the callback only when one is registered,
								// and it also clears the in-progress flag.
								if(SyronorContainer.syronorCallback != null)
									SyronorContainer.syronorCallback.onFailedDialog(myInstance);
								SyronorContainer.opened = false;
							}
						}).create();
				return ad;
			}else if (id == DIALOG_SUCCESS) {
				AlertDialog ad = new AlertDialog.Builder(this)
						.setTitle(getString(R.string.ka_success)).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,	int which) {	returnTo();}
						}).setMessage(getString(R.string.ka_success_dialog)).create();
				return ad;
			}else if(id == DIALOG_3G) {
				AlertDialog ad =  new AlertDialog.Builder(this).setMessage(R.string.ka_access_3g).setCancelable(false).setPositiveButton("OK", 	new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						// Leaving the 3G prompt counts as a failure.
						returnFalse();
					}
				}).create();
				return ad;
			} else if(id == DIALOG_MAIL) {
				AlertDialog ad = new AlertDialog.Builder(this).setMessage(R.string.ka_mailconfirm).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						SyronorContainer.sendMail();
					}
				}).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface arg0, int arg1) {
						SyronorContainer.syronorCallback.onFailedDialog(myInstance);
					}
				}).create();
				return ad;
			} else
			{
				return super.onCreateDialog(id);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return new AlertDialog.Builder(myInstance).create();
		}
	}
	
	/**
	 * 登録失敗後の終了メソッド
	 */
	private void returnFalse() {
		// The callback's onFailed runs before the failure dialog is shown.
		if (SyronorContainer.syronorCallback != null)
			SyronorContainer.syronorCallback.onFailed(myInstance);
		SyronorContainer.opened = false;
		showDialog(DIALOG_FAILURE);
	}
	
	
	/**
	 * プリファレンスを消す処理
	 */
	public synchronized static void removePreference(Context savedata) {
		// Removes every key in "syronorPref", and commits only when at least one key existed.
		SharedPreferences pref = savedata.getSharedPreferences("syronorPref", MODE_PRIVATE);
		SharedPreferences.Editor e =pref.edit();
		Map<String, ?> map = pref.getAll();
		if(map.size()>0)
		{
			for(String s : map.keySet()){
				e.remove(s);
			}e.commit();
		}
	}
	
	/**
	 * データを保存
	 * @param savedata
	 */
	private void savePreferences(Context savedata) {
		SharedPreferences pref = savedata.getSharedPreferences("syronorPref", MODE_PRIVATE);
		// A server that sent no CRC leaves serverCRC at 0. Storing Long.MAX_VALUE instead lets
		// checkPreference's greater-than-zero test pass; for example, the response "1" stores
		// Long.MAX_VALUE.
		if(serverCRC == 0) serverCRC = Long.MAX_VALUE;
		SharedPreferences.Editor e = pref.edit();
		String imei = Utility.getIMEI(savedata);
		String imsi = Utility.getIMSI(savedata);
		final String encImei = Utility.encode(imei);
		final String encImsi = Utility.encode(imsi);
		// The activation flag, encoded IDs and CRC are written only when an IMEI is available,
		// while the cookie ID is always written.
		if(imei!=null) {
			e.putBoolean("SYRONOR_ACTIVATION_IS_OK", true);
			e.putString("SYRONOR_IMEI", encImei);
			e.putString("SYRONOR_IMSI", encImsi);
			e.putLong("SYRONOR_CRC", serverCRC);
		}
		e.putString("SYRONOR_ID", cookieID);
		e.commit();
	}
	
	/**
	 * 保存されているIDを返す
	 * @return
	 */
	public static String getSyronorID(Context savedata) {
		// Returns "" when no ID has been saved.
		return savedata.getSharedPreferences("syronorPref",
				MODE_PRIVATE).getString("SYRONOR_ID", "");
	}
	
	/**
	 * データをチェック
	 * @param savedata
	 * @return
	 */
	public static boolean checkPreference(Context savedata) {
		// Activation counts only when the encoded IMEI matches the stored value (and the IMSI too
		// when Utility.check3G returns true), the stored CRC is positive and the flag is set. A
		// successful ID match overwrites the static serverCRC even when the result is false, and
		// exceptions are logged and give false.
		boolean temp = false;
		try {
			SharedPreferences pref = savedata.getSharedPreferences("syronorPref", MODE_PRIVATE);
			if(Utility.check3G(savedata)) {
				if (Utility.encode(Utility.getIMEI(savedata)).equals(pref.getString("SYRONOR_IMEI", ""))
						&& Utility.encode(Utility.getIMSI(savedata)).equals(pref.getString("SYRONOR_IMSI", ""))){
					serverCRC = pref.getLong("SYRONOR_CRC", 0);
					if(serverCRC>0) {
						temp = pref.getBoolean("SYRONOR_ACTIVATION_IS_OK", false);
					}
				}
			} else {
				if (Utility.encode(Utility.getIMEI(savedata)).equals(pref.getString("SYRONOR_IMEI", ""))){
					serverCRC = pref.getLong("SYRONOR_CRC", 0);
					if(serverCRC>0) {
						temp = pref.getBoolean("SYRONOR_ACTIVATION_IS_OK", false);
						}
				}
			}
		} catch (Exception ex) {
			Log.e(TAG, "check preference"+ex.toString());
		}
		return temp;
	}
	
	/**
	 * インターネットブラウザを開く
	 */
	private final void launchBrowser() {
		// The stime value is the current time in milliseconds, so each launch opens a different
		// URL.
		Intent bi = new Intent(Intent.ACTION_VIEW,
				Uri.parse(CActivation.browserURL + appKey + "&stime="
						+ System.currentTimeMillis()));
		bi.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY); 
		startActivity(bi);
	}
	
	/**
	 * バックボタンの処理を含む
	 * @param event
	 * @return
	 */
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = true;
		// Back key down moves the task to the background instead of finishing. A back key up keeps
		// ret true, and other keys use the default handling.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if(event.getAction() == KeyEvent.ACTION_DOWN) {
				moveTaskToBack(true);
				ret = false;
			}
		}
		else ret = super.dispatchKeyEvent(event);
		
		return ret;
	}
	
	/**
	 * Returns whichever value licensing, serverResponce, savePreferences or checkPreference set
	 * last.
	 */
	public static long getServerCRC() {
		return serverCRC;
	}
	
	/**
	 * サーバーからデータを取得し、文字列型で返す。
	 * @param sUrl
	 * @return
	 */
	private static final String getData(final String sUrl) {
		BufferedReader brInput;
		String sReturn="";
		Proxy proxy = null;
		// The proxy is used only when both system properties are set.
		if (System.getProperty("http.proxyHost") != null && System.getProperty("http.proxyPort") != null) {
			// プロキシサーバ設定がある場合
			int port = Integer.parseInt(System.getProperty("http.proxyPort"));
			proxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(
								System.getProperty("http.proxyHost"), port));
		}
		try {
			final URL url = new URL(sUrl);
			HttpURLConnection httpClient;
			if (proxy != null) httpClient = (HttpURLConnection) url.openConnection(proxy);
			else httpClient = (HttpURLConnection) url.openConnection();
			httpClient.setRequestMethod("GET");
			// Redirects are not followed, so a redirect response is not code 200 and yields "".
			httpClient.setInstanceFollowRedirects(false);
			httpClient.setUseCaches(false);
			httpClient.setDoInput(true);
			httpClient.setConnectTimeout(5000);
			httpClient.setReadTimeout(10000);
			httpClient.connect();
			// Any status other than 200 returns "", which serverResponce fails to parse, giving -1
			// and the default-case errors.
			if(httpClient.getResponseCode()==200)
			{
				brInput = new BufferedReader(new InputStreamReader(httpClient.getInputStream(),"UTF8"));
				StringBuffer postResponseStr = new StringBuffer();
				String str;
				// Lines are joined without separators, so a multi-line body becomes a single
				// string.
				while((str= brInput.readLine()) != null) {
					postResponseStr.append(str);
				}
				brInput.close();
				sReturn = postResponseStr.toString();
			}
		} catch (SSLException e) {
			return null;
		} catch (IOException e) {
			return null;
		} catch (Exception e) {
			return null;
		}
		return sReturn;
	}

	@Override
	protected void onDestroy() {
		finish();
		super.onDestroy();
	}
}
