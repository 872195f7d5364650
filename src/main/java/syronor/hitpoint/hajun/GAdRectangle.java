/*
 * Wraps a medium-rectangle AdView and mirrors its events into public flags that the game polls:
 * loading, loaded, failed and closed. setRekutanAds must run first to create the view; each load
 * resets all flags and marks loading, and the listener then sets loaded or failed and clears
 * loading. rootLayout is assigned by the caller, and the visibility methods act only once it is
 * set; pause, resume and freeData forward to the AdView lifecycle.
 */
package syronor.hitpoint.hajun;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class GAdRectangle {
  /**
   * Device IDs added to debug_LoadInterAd requests.
   */
  private static final String[] admobTestDevice={
    "E4F99EF9E856B2343759A041FEE0E0B0",			// AdmobSDK動作確認用
  };

  public LinearLayout rootLayout;

  public boolean isAdviewFailed=false;

  public boolean isAdviewLoad=false;
  public boolean isAdviewNow=false;

  public boolean isAdviewLoadCheck=false;	// ロード中か？

  // レクタングル広告のビュー
  public AdView adView;

  public void setRekutanAds(GActivity _act, String _ID){

    // インスタンス化
    adView = new AdView(_act);
    adView.setAdUnitId(_ID);
    adView.setAdSize(AdSize.MEDIUM_RECTANGLE);

    // AdListenerを設定
    adView.setAdListener(new AdListener() {

      // 広告をロード出来たときに呼び出される
      @Override
      public void onAdLoaded() {
        // Each outcome clears the loading flag, so isAdviewLoadCheck is true only between a load
        // call and its result.
        isAdviewLoad=true;
        isAdviewLoadCheck=false;
      }

      // 広告の取得を失敗したときに呼び出される
      @Override
      public void onAdFailedToLoad(int errorCode) {
        isAdviewFailed=true;
        isAdviewLoadCheck=false;
      }
      // 広告を閉じたときに呼び出される
      @Override
      public void onAdClosed() {
        // isAdviewNow is set only here and reset at the start of each load.
        isAdviewNow=true;
      }
    });
  }

  public void setFailedFlag(boolean _flag){
    isAdviewFailed = _flag;
  }
  public void setLoadFlag(boolean _flag){
    isAdviewLoad = _flag;
  }
  public void setNowFlag(boolean _flag){
    isAdviewNow = _flag;
  }
  public void setLoadCheckFlag(boolean _flag){
    isAdviewLoadCheck = _flag;
  }

  public boolean getFailedFlag(){
    return isAdviewFailed;
  }
  public boolean getLoadFlag(){
    return isAdviewLoad;
  }
  public boolean getNowFlag(){
    return isAdviewNow;
  }
  public boolean getLoadCheckFlag(){
    return isAdviewLoadCheck;
  }

  /**
   * Destroys the view before dropping it; later loads need setRekutanAds again.
   */
  public void freeData() {
    if(adView!=null){
      adView.destroy();
      adView = null;
    }
  }

  public void LoadInterAd(){
    // All four flags are reset before each request so results of an earlier load are not read as
    // the new one.
    isAdviewLoadCheck=true;
    isAdviewFailed=false;
    isAdviewLoad=false;
    isAdviewNow=false;
    final AdRequest adRequest = new AdRequest.Builder().build();
    // adView must already exist from setRekutanAds.
    adView.loadAd(adRequest);

  }
  public void debug_LoadInterAd(){
    isAdviewLoadCheck=true;
    isAdviewFailed=false;
    isAdviewLoad=false;
    isAdviewNow=false;
    final AdRequest adRequest = new AdRequest.Builder()
      .addTestDevice(admobTestDevice[0])
      .build();
    adView.loadAd(adRequest);
  }
  /**
   * Does nothing until rootLayout is assigned.
   */
  public void on_setVisibility(){
    if (rootLayout != null) {
      rootLayout.setVisibility(View.VISIBLE);
    }
  }
  public void off_setVisibility(){
    if (rootLayout != null) {
      rootLayout.setVisibility(View.GONE);
    }
  }
  /**
   * Forwards the host's lifecycle to the view; both calls are skipped after freeData.
   */
  public void now_pause(){
    if(adView != null){
      adView.pause();
    }
  }
  public void now_resume(){
    if(adView != null){
      adView.resume();
    }
  }
}
