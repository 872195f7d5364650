/*
 * Manages the rewarded video ad instance and mirrors its events into public flags that a game loop
 * polls. setAdInit obtains the instance and attaches the listener; loadRewarded requests a video
 * unless one is loading or already loaded, and the listener marks it loaded or clears the loading
 * flag on failure. showRewardedVideo plays a loaded video or raises the error flag. onRewarded
 * sets mIsbujiEndVideoFlag, which only fast_init clears here, so the caller must reset it after
 * granting the reward.
 */
package syronor.hitpoint.hajun;

import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/* ------------------------------------ */
/*  hajun用クラス                        */
/*  リワードビデオ表示クラス            */
/*                                      */
/* ------------------------------------ */
public class GAdRewardedVideo{
  //リワード関係フラグ //

  public boolean mIsViewProcFlag;				// ループ処理の安定化のため追加

  public boolean getViewProcFlag(){
    return mIsViewProcFlag;
  }

  public void setViewProcFlag(boolean _flag){
    mIsViewProcFlag = _flag;
  }
  public boolean getmIsViewVideo(){
    return mIsViewVideoFlag;
  }
  public boolean getErrorFlag(){
    return mIsErrorVideoFlag;
  }
  public boolean LoadCheckVideo(){
    return mIsLoadVideoFlag;
  }
  public boolean VideoLoading(){
    return mIsRewardedVideoLoading;
  }

  /** ロード、表示のフラグ
   * @see mIsRewardedVideoLoading : ビデオロード中フラグ
   * @see mIsLoadVideoFlag        : ロードチェックフラグ
   * @see mIsViewVideoFlag        : ビデオ表示フラグ
   * @see mIsErrorVideoFlag       : ビデオエラーフラグ
   * @see mIsEndVideoFlag       : ビデオ表示終了を記録するフラグ
   */
  public  boolean mIsRewardedVideoLoading;
  /**
   * mIsViewVideoFlag is never set true in this class; it is cleared on close and when a show finds
   * nothing loaded.
   */
  public boolean mIsLoadVideoFlag;
  public boolean mIsViewVideoFlag;
  public boolean mIsErrorVideoFlag;
  public boolean mIsEndVideoFlag;

  // 最後までリワードを見ているか？
  public boolean mIsbujiEndVideoFlag;

  private RewardedVideoAd mRewardedVideoAd=null;
  //! リワードアドのコントロールを行うリスナ
  private RewardedVideoAdListener mRewardedListener=null;

  public GAdRewardedVideo(){
    fast_init();
  }
  /**
   * Drops the ad and listener without destroying them; setAdInit must run again before loading or
   * showing.
   */
  public void fast_init(){
    mRewardedVideoAd = null;
    mRewardedListener = null;
    mIsRewardedVideoLoading = false;
    mIsLoadVideoFlag = false;
    mIsViewVideoFlag = false;
    mIsErrorVideoFlag = false;
    mIsEndVideoFlag = false;
    mIsbujiEndVideoFlag = false;

    mIsViewProcFlag = false;				// ループ処理の安定化のため追加
  }

  //****** リワード関数 **********************************************************************************
  public void setAdInit(GActivity _act){
    mRewardedListener = new RewardedVideoAdListener(){
      @Override
      public void onRewarded(RewardItem reward) {
        // リワードがあれば付与
        mIsbujiEndVideoFlag = true;
        Log.e("REWARD_VIDEO",  "REWARD_GET");
      }

      @Override
      public void onRewardedVideoAdLeftApplication() {
        Log.e("REWARD_VIDEO",  "01");
      }

      @Override
      public void onRewardedVideoAdClosed() {
        // Closing clears the loaded, shown and ended flags, while mIsErrorVideoFlag keeps its
        // value.
        mIsLoadVideoFlag = false;
        mIsViewVideoFlag = false;
        mIsEndVideoFlag = false;
        Log.e("REWARD_VIDEO",  "CLOSE");
      }

      @Override
      public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // Clearing the loading flag lets the next loadRewarded call retry; the error code is only
        // logged.
        mIsLoadVideoFlag = false;
        mIsRewardedVideoLoading = false;

        Log.e("ERROR", "" + errorCode);
        Log.e("REWARD_VIDEO",  "LOAD_ERROR");
      }

      @Override
      public void onRewardedVideoAdLoaded() {
        // Loaded and loading are set together so polling code never sees both true.
        mIsLoadVideoFlag = true;
        mIsRewardedVideoLoading = false;

        Log.e("REWARD_VIDEO",  "LOAD_SUCCESS");
      }

      @Override
      public void onRewardedVideoAdOpened() {
        Log.e("REWARD_VIDEO",  "VIDEO_OPEN");
      }

      @Override
      public void onRewardedVideoStarted() {
        Log.e("REWARD_VIDEO",  "VIDEO_START");
      }
    };

    mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(_act);
    mRewardedVideoAd.setRewardedVideoAdListener(mRewardedListener);
  }

  /**
   * Destroys the instance before dropping it; load and show need setAdInit again afterwards.
   */
  public void freeData(){
    if(mRewardedVideoAd!=null){
      mRewardedVideoAd.destroy();
      mRewardedVideoAd = null;
    }
    if(mRewardedListener!=null){
      mRewardedListener = null;
    }
  }

  public void loadRewarded(String _ID) {
    //リワードの読み込み
    if (!mIsRewardedVideoLoading && !mRewardedVideoAd.isLoaded()) {
      mIsRewardedVideoLoading = true;
      mIsLoadVideoFlag = false;
      Bundle extras = new Bundle();
      extras.putBoolean("_noRefresh", true);
      // The extras bundle is attached for the AdMob adapter only.
      AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
      mRewardedVideoAd.loadAd(_ID
        , adRequest);

      Log.e("REWARD_VIDEO",  "07");
    }

    Log.e("REWARD_VIDEO",  "08");
  }

  public void showRewardedVideo() {
    // リワードの表示
    if(mRewardedVideoAd.isLoaded()){
      // 表示
      mIsErrorVideoFlag = false;
      // Stays true while the video is on screen and is cleared by onRewardedVideoAdClosed.
      mIsEndVideoFlag = true;

      mRewardedVideoAd.show();
      Log.e("REWARD_VIDEO",  "LOAD_TRUE");
    }else{
      // エラーが発生した
      mIsErrorVideoFlag =true;
      mIsViewVideoFlag = false;
      Log.e("REWARD_VIDEO",  "LOAD_FALSE");
    }
  }

  //------ リワードAPI END ------------------------------------------------------------------------

  // 停止メソッド
  public void now_pause(){
    // Forwards the host's pause and resume to the ad; both are skipped after freeData.
    if(mRewardedVideoAd != null){
      mRewardedVideoAd.pause();
    }
  }
  // 再開メソッド
  public void now_resume(){
    if(mRewardedVideoAd != null){
      mRewardedVideoAd.resume();
    }
  }
}
