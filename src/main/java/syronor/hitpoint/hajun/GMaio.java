/*
 * Wraps the maio SDK for rewarded video: setAdInit registers a listener whose callbacks update
 * public flags, and the game polls those flags through the getters. loadRewarded only asks the SDK
 * whether a zone can show and records the answer; showRewardedVideo plays the ad or raises the
 * error flag. SDK callbacks and game calls write the same fields with no locking. fast_init clears
 * every flag.
 */
package syronor.hitpoint.hajun;

import android.util.Log;

import jp.maio.sdk.android.FailNotificationReason;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsListener;

public class GMaio {
	public static final boolean MAIO_SHOW_DEBUG_FLAG = false;
	
	public static final String MAIO_MEDIA_ID = "YOUR_MAIO_MEDIA_ID";
	
	/**
	 * Indexed by the _index argument of loadRewarded and showRewardedVideo, so that argument must
	 * be 0 or 1.
	 */
	public static final String MAIO_ZONE_ID[] = {
		"YOUR_MAIO_ZONE_ID_0",
		"YOUR_MAIO_ZONE_ID_1",
	};
	
	
	public boolean mIsRewardedVideoLoading = false;
	public boolean mIsLoadVideoFlag = false;
	public boolean mIsViewVideoFlag = false;
	public boolean mIsErrorVideoFlag = false;
	
	
	public boolean mIsEndVideoFlag = false;		// 表示を開始した広告
	/**
	 * Set only by onFinishedAd for an unskipped play and cleared only by fast_init.
	 */
	public boolean mIsbujiEndVideoFlag = false;	// 無事に終わった広告
	
	
	public boolean mIsViewProcFlag = false;	// 広告フラグを行っている途中か判断する
	
	public void setViewProcFlag(boolean _flag) {
		mIsViewProcFlag = _flag;
	}
	// 広告フラグを行っている途中か判断する
	public boolean getViewProcFlag() {	return mIsViewProcFlag;	}
	
	
	
	
	public boolean LoadCheckVideo() {
		return mIsLoadVideoFlag;
	}


	public boolean VideoLoading() {
		return mIsRewardedVideoLoading;
	}
	
	
	public boolean getErrorFlag() {
		return mIsErrorVideoFlag;
	}
	
	
	public boolean getmIsViewVideo() {
		return mIsViewVideoFlag;
	}
	
	
	public GMaio() {
		fast_init();
	}
	
	
	public void fast_init() {
		mIsRewardedVideoLoading = false;
		mIsLoadVideoFlag = false;
		mIsViewVideoFlag = false;
		mIsErrorVideoFlag = false;


		mIsEndVideoFlag = false;
		mIsbujiEndVideoFlag = false;

		mIsViewProcFlag = false;
	}
	
	
	public void setAdInit(GActivity _act) {
		MaioAdsListener listener = new MaioAdsListener() {
			@Override
			public void onInitialized() {
				Log.e("Maio 正常 回馈", "SDK准备完毕");
			}
			
			@Override
			public void onChangedCanShow(String zoneId, boolean newValue) {//当前广告是否可加载通知
				Log.e("Maio 正常 回馈", "ZONE_ID是否可显示的通知 : "+newValue);
				// Only a true notification sets the ready flag; a false one changes nothing.
				if (newValue) {
					// 表示する準備完了
					mIsLoadVideoFlag = true;
					// 読み込み中でない
					mIsRewardedVideoLoading = false;
				}
			}
			
			@Override
			public void onOpenAd(String zoneId) {// 广告已显示
				Log.e("Maio 正常 回馈", "广告已显示");
			}
			
			@Override
			public void onStartedAd(String zoneId) {// 广告开始播放
				Log.e("Maio 正常 回馈", "广告开始播放");
			}
			
			@Override
			public void onFinishedAd(int playtime, boolean skipped, int duration, String zoneId) {
				// 正常に終わった
				Log.e("Maio 正常 回馈", "广告播放结束");
				
				// A skipped ad closes normally but does not set the completion flag.
				if (skipped == false) {
					mIsbujiEndVideoFlag = true;
				}
			}
			
			@Override
			public void onClosedAd(String zoneId) {// 广告已关闭
				Log.e("Maio 正常 回馈", "广告已关闭");
				// 表示する準備未完了
				mIsLoadVideoFlag = false;
				// 動画をもう見てない
				mIsViewVideoFlag = false;

				// After a close LoadCheckVideo reports false until loadRewarded finds the zone
				// ready or onChangedCanShow fires again.
				mIsEndVideoFlag = false;
			}
			
			@Override
			public void onClickedAd(String zoneId) {// 广告已点击
				Log.e("Maio 正常 回馈", "广告已点击");
			}
			
			@Override
			public void onFailed(FailNotificationReason reason, String zoneId) {// 广告报错通知
				// Failure clears readiness and loading but leaves mIsErrorVideoFlag, which only
				// showRewardedVideo sets.
				Log.e("Maio 报错 回馈", reason.toString());
				// 表示する準備未完了
				mIsLoadVideoFlag = false;
				// 読み込み中ではない
				mIsRewardedVideoLoading = false;
			}
		};
		
		MaioAds.init(_act, MAIO_MEDIA_ID, listener);
	}
	
	public void now_pause() {
	}
	
	public void now_resume() {
	}
	
	public void freeData() {
	}
	
	
	
	
	public void loadRewarded(int _index) {
		// 広告を読み込むだけ
		// 取得できたことを報告する
		if (MaioAds.canShow(MAIO_ZONE_ID[_index]) == false) {
			// An unready zone is marked as loading; onChangedCanShow later flips it to ready.
			Log.e("Maio 报错 回馈", "未读取 : "+_index);
			
			// 読み込み中
			mIsRewardedVideoLoading = true;
			// 表示する準備未完了
			mIsLoadVideoFlag = false;
		}else {
			
			// 読み込み中ではない
			mIsRewardedVideoLoading = false;
			// 表示する準備完了
			mIsLoadVideoFlag = true;
			
		}
	}
	
	
	public void showRewardedVideo(int _index) {
		// canShow is checked again here, so a show can fail after a successful load;
		// mIsEndVideoFlag marks an ad whose display has started.
		if (MaioAds.canShow(MAIO_ZONE_ID[_index])) {
			mIsErrorVideoFlag = false;
			mIsEndVideoFlag = true;
			MaioAds.show(MAIO_ZONE_ID[_index]);
			Log.e("Maio 正常 回馈", "视频播放 : "+_index);
		}else{
			mIsErrorVideoFlag = true;
			// 動画をもう見てない
			mIsViewVideoFlag = false;
			Log.e("Maio 报错 回馈", "视频播放失败 : "+_index);
		}
	}
}
