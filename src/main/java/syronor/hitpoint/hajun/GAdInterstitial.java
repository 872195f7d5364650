/*
 * Wraps one Mobile Ads interstitial and exposes its lifecycle as a state code and flags that a
 * polling loop reads. setAdInit must run first to create the ad and its listener; LoadInterAd or
 * debug_LoadInterAd then sets STATE_WAIT and starts a load, and the listener moves the state to
 * STATE_OK or STATE_ERR. NewshowAd shows a loaded ad, and closing it returns the state to
 * STATE_WAIT so a new load can start. fast_init and freeData drop the ad, after which setAdInit is
 * needed again.
 */
package syronor.hitpoint.hajun;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/* ------------------------------------ */
/*  GActivity用クラス                   */
/*  インタースティシャル広告クラス       */
/*                                      */
/* ------------------------------------ */
public class GAdInterstitial{
  static final int STATE_WAIT = 0;				// 広告取得クリア待ち
  static final int STATE_OK = 1;					// 広告取得済み
  static final int STATE_ERR = 2;				// 広告取得エラー
  static final int STATE_END = 3;				// 広告表示終了

  /**
   * Moves from STATE_WAIT to STATE_OK or STATE_ERR through the listener and back to STATE_WAIT on
   * a new load or a close.
   */
  private int stateCode;				// メッセージコード

  private boolean LoadCheckStiFlag;			// ロードチェック中?
  private boolean InstViewFlag;				// 広告表示フラグ
  private boolean ErrorViewFlag;				// 広告エラーフラグ
  private boolean CloseViewFlag;				// 広告表示終了フラグ

  /**
   * Only stored and returned by this class; the caller's loop sets and reads it.
   */
  public boolean mIsViewProcFlag;				// ループ処理の安定化のため追加

  //! AdListenerのサブクラス。広告の読み込みの状態によって呼び出されるメソッドが変わる
  private com.google.android.gms.ads.AdListener interstitialListener = null;

  private InterstitialAd interstitial = null;

  // コンストラクタ
  public GAdInterstitial(){
    fast_init();
  }
  /**
   * Clears every flag and drops the ad and listener references; loading does nothing until
   * setAdInit runs again.
   */
  public void fast_init(){
    stateCode = STATE_WAIT;
    LoadCheckStiFlag = false;
    InstViewFlag = false;
    ErrorViewFlag = false;
    CloseViewFlag = false;

    interstitial = null;
    interstitialListener = null;
    mIsViewProcFlag = false;					// ループ処理の安定化のため追加
  }

  public int returnstateCode(){
    return stateCode;
  }
  public boolean returnLoadCheck(){
    return LoadCheckStiFlag;
  }
  public boolean returnInstView(){
    return InstViewFlag;
  }
  public boolean returnErrorView(){
    return ErrorViewFlag;
  }
  public boolean returnCloseView(){
    return CloseViewFlag;
  }
  public boolean getLoadOk(){
    return (stateCode == STATE_OK );
  }

  public void setstateCode(int _atai){
    stateCode = _atai;
  }
  public void setLoadCheck(boolean _flag){
    LoadCheckStiFlag = _flag;
  }
  public void setInstView(boolean _flag){
    InstViewFlag = _flag;
  }
  public void setErrorView(boolean _flag){
    ErrorViewFlag = _flag;
  }
  public void setCloseView(boolean _flag){
    CloseViewFlag = _flag;
  }

  public void setViewProcFlag(boolean _flag){
    mIsViewProcFlag = _flag;
  }
  public boolean getViewProcFlag(){
    return mIsViewProcFlag;
  }

  /**
   * Same test as getLoadOk.
   */
  public boolean Now_LoadFlag(){
    return(returnstateCode()==STATE_OK);
  }

  public void setAdInit(final GActivity _act,String _ID){
    // リスナーをインスタンス化
    interstitialListener = new AdListener() {

      // 広告をロード出来たときに呼び出される
      @Override
      public void onAdLoaded() {
        // A successful load clears the error flag and the loading-check flag and marks the ad
        // ready to show.
        setErrorView(false);
        setstateCode(STATE_OK);
        setLoadCheck(false);
      }

      // 広告を閉じたときに呼び出される
      @Override
      public void onAdClosed() {
        // Clears the flag NewshowAd set after show(); if the ad reference was dropped while it was
        // on screen, the close is reported as an error.
        setCloseView(false);
        if (interstitial != null) {
          setstateCode(STATE_WAIT);
          setErrorView(false);
        }else{
          setstateCode(STATE_ERR);
          setErrorView(true);
        }
      }

      // 広告の取得を失敗したときに呼び出される
      @Override
      public void onAdFailedToLoad(int errorCode) {
        // LoadCheckStiFlag is set true only through setLoadCheck by the caller; failure clears it
        // and records the error.
        setLoadCheck(false);
        setErrorView(true);
        setstateCode(STATE_ERR);
      }
    };
    // インスタンス化
    interstitial = new InterstitialAd(_act);
    interstitial.setAdUnitId(_ID);
    interstitial.setAdListener(interstitialListener);
  }

  public void freeData() {
    if(interstitial!=null){
      interstitial = null;
    }
    if(interstitialListener!=null){
      interstitialListener = null;
    }
  }

  public void LoadInterAd(){
    if (interstitial != null) {
      // The state goes back to STATE_WAIT before each request so a previous OK or ERR is not read;
      // with no ad created the call does nothing.
      setstateCode(STATE_WAIT);
      final AdRequest adRequest = new AdRequest.Builder().build();
      interstitial.loadAd(adRequest);
    }
  }
  public void debug_LoadInterAd(){
    if (interstitial != null) {
      setstateCode(STATE_WAIT);
      // Needs GActivity.admobTestDeviceIDs to hold at least six entries.
      final AdRequest adRequest = new AdRequest.Builder()
        .addTestDevice(GActivity.admobTestDeviceIDs[0])
        .addTestDevice(GActivity.admobTestDeviceIDs[1])
        .addTestDevice(GActivity.admobTestDeviceIDs[2])
        .addTestDevice(GActivity.admobTestDeviceIDs[3])
        .addTestDevice(GActivity.admobTestDeviceIDs[4])
        .addTestDevice(GActivity.admobTestDeviceIDs[5])
        .build();
      interstitial.loadAd(adRequest);
    }
  }

  //! 読み込み済みなら広告を表示する
  public void NewshowAd(){
    // Needs setAdInit to have run; if the ad is not loaded only InstViewFlag is cleared and no
    // load is started.
    if(interstitial.isLoaded()) {
      setInstView(true);
      interstitial.show();
      // Set right after show() returns and cleared again in onAdClosed.
      setCloseView(true);
    }else{
      setInstView(false);
    }
  }
}
