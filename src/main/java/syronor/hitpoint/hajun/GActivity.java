/*
 * The game's activity. It stacks the GMain view, two hidden rectangle-ad layouts and at most one
 * help or movie overlay in a single FrameLayout. Methods GMain may call from off the UI thread
 * post their view work through runOnUiThread; GMain then polls the flag getters. Ads are addressed
 * by type (0 interstitial, 1 rectangle, 2 rewarded, 3 maio) and num (0 or 1, the array index).
 * Billing sets retCoin to -1 as the store screen opens, and onActivityResult turns it into 1 or 2.
 */
package syronor.hitpoint.hajun;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import java.util.UUID;

import jp.co.cymevan.library.HpLib_Activity;
import jp.syronor.billing.SyronorBilling;

/**
 * The game's activity: shows the one GMain view and owns what GMain reaches through act
 * (ads, billing, the server-time handler, help and movie views, tracker).
 */
public class GActivity extends HpLib_Activity
{
	/** GAdInterstitial.debug_LoadInterAd adds these six devices. */
	public static String[] admobTestDeviceIDs = { "TEST_DEVICE_0", "TEST_DEVICE_1", "TEST_DEVICE_2",
		"TEST_DEVICE_3", "TEST_DEVICE_4", "TEST_DEVICE_5" };

	/**
	 * Unit IDs that onCreate gives to the interstitial and rectangle wrappers; the rewarded ID is
	 * passed on each load.
	 */
	private static final String AD_UNIT_INTERSTITIAL = "YOUR_INTERSTITIAL_UNIT_ID";
	private static final String AD_UNIT_RECTANGLE = "YOUR_RECTANGLE_UNIT_ID";
	private static final String AD_UNIT_REWARDED = "YOUR_REWARDED_UNIT_ID";

	/**
	 * Added first to rootView, so the ad layouts and overlays added later draw above it.
	 */
	public GMain gMain;
	public SyronorBilling mBilling;
	/** Purchase result for GProductShop: -1 while the store screen is open, 1 paid, 2 failed. */
	public int retCoin;
	public Handler duelHandler;
	public Runnable duelRunnable;
	/**
	 * Filled in by IDUpdate; empty until then.
	 */
	public String syronorUID = "";
	public boolean isVideoView;
	public boolean videoViewOn;
	public boolean videoViewOnTitle;

	// 広告 (numbers 0 and 1 of koukoku_numflag)
	private final GAdInterstitial[] interstitial = { new GAdInterstitial(), new GAdInterstitial() };
	private final GAdRectangle[] rectangle = { new GAdRectangle(), new GAdRectangle() };
	private final GAdRewardedVideo rewardedVideo = new GAdRewardedVideo();
	private final GMaio maio = new GMaio();

	private FrameLayout rootView;
	private View overlayView;
	/**
	 * On by default, so leaving the activity stops the game until suspendDisable is called.
	 */
	private boolean suspendOn = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created on the UI thread, so anything posted to duelHandler runs there.
		duelHandler = new Handler();
		rootView = new FrameLayout(this);
		gMain = new GMain(this);
		rootView.addView(gMain);
		// Uses interstitial.length for both arrays, which relies on rectangle having the same
		// length (both hold two).
		for (int i = 0; i < interstitial.length; i++) {
			interstitial[i].setAdInit(this, AD_UNIT_INTERSTITIAL);
			rectangle[i].setRekutanAds(this, AD_UNIT_RECTANGLE);
			rectangle[i].rootLayout = new LinearLayout(this);
			rectangle[i].rootLayout.setGravity(Gravity.CENTER);
			rectangle[i].rootLayout.addView(rectangle[i].adView);
			// Rectangles start hidden and are shown only through showViewKoukoku type 1.
			rectangle[i].rootLayout.setVisibility(View.GONE);
			rootView.addView(rectangle[i].rootLayout);
		}
		rewardedVideo.setAdInit(this);
		maio.setAdInit(this);
		// Overriding start sets retCoin to -1 for both requestBilling and requestRestore before
		// the screen opens. The game can then wait until onActivityResult writes 1 or 2.
		mBilling = new SyronorBilling(this) {
			@Override
			protected void start(String[] itemCodes, boolean restore) {
				retCoin = -1;
				super.start(itemCodes, restore);
			}
		};
		setContentView(rootView);
	}

	@Override
	public void onPause() {
		super.onPause();
		// With suspend turned off, GMain keeps running while the activity is in the background.
		if (suspendOn) gMain.isSuspend = true;
		rewardedVideo.now_pause();
		for (GAdRectangle r : rectangle) r.now_pause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Cleared on every resume, whatever suspendOn is.
		gMain.isSuspend = false;
		rewardedVideo.now_resume();
		for (GAdRectangle r : rectangle) r.now_resume();
	}

	@Override
	public void onDestroy() {
		// The render thread ends with the surface once appDestroy is set.
		gMain.appDestroy = true;
		// appDestroy is set before exit is called, so GMain sees the flag while it shuts down.
		gMain.exit();
		for (int i = 0; i < interstitial.length; i++) {
			interstitial[i].freeData();
			rectangle[i].freeData();
		}
		rewardedVideo.freeData();
		maio.freeData();
		super.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Anything but RESULT_OK, including a back press on the store screen, reads as failed (2).
		if (requestCode == SyronorBilling.REQUEST_BILLING) retCoin = (resultCode == RESULT_OK) ? 1 : 2;
	}

	/** Analytics has no service here: the events are logged. */
	public void sendTracker(String category, String action, String label, long value) {
		Log.i("GActivity", "track " + category + "/" + action + "/" + label + "=" + value);
	}

	public void releaseEasyTracker() {
		Log.i("GActivity", "tracker released");
	}

	/** Lets the game stop while the activity is in the background (off during auto battle). */
	public void suspendEnable() { suspendOn = true; }

	public void suspendDisable() { suspendOn = false; }

	public boolean isConnected() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as not connected.
		return info != null && info.isConnected();
	}

	/** The ID that the contact mail carries, kept in the package's preferences. */
	public void IDUpdate() {
		// Uses preferences named after the package; apply writes in the background, unlike the
		// commits in the billing code.
		SharedPreferences pref = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		syronorUID = pref.getString("SYRONOR_UUID", "");
		if (syronorUID.isEmpty()) {
			syronorUID = UUID.randomUUID().toString();
			pref.edit().putString("SYRONOR_UUID", syronorUID).apply();
		}
	}

	/** Help pages from the assets, over the game; the game does not draw while they show. */
	public void showHelpview(final int lang) {
		runOnUiThread(new Runnable() {
			public void run() {
				WebView web = new WebView(GActivity.this);
				// lang 0 loads help_ja.htm; any other value loads help_en.htm.
				web.loadUrl("file:///android_asset/help_" + (lang == 0 ? "ja" : "en") + ".htm");
				showOverlay(web, false);
			}
		});
	}

	/** The opening movie (raw "opening"); a tap or its end closes it. */
	public void showVideoview(int lang) {
		runOnUiThread(new Runnable() {
			public void run() {
				final VideoView video = new VideoView(GActivity.this);
				// The android.resource URI resolves the raw resource named "opening" in this
				// package.
				video.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/raw/opening"));
				video.setOnCompletionListener(mp -> closeOverlay());
				showOverlay(video, true);
				video.start();
			}
		});
	}

	private void showOverlay(View view, boolean movie) {
		// Any earlier overlay is removed first, so at most one overlay shows and its flags start
		// clear.
		closeOverlay();
		overlayView = view;
		// A tap anywhere on the overlay closes it.
		view.setOnClickListener(v -> closeOverlay());
		if (movie) {
			videoViewOn = true;
			gMain.nowVideoViewOn = true;
		} else {
			gMain.nowWebViewOn = true;
		}
		// Added last, so it covers the game and the ad layouts.
		rootView.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
	}

	public void closeOverlay() {
		if (overlayView != null) {
			rootView.removeView(overlayView);
			overlayView = null;
		}
		// Both GMain flags are cleared whichever overlay was showing, and also when none was.
		videoViewOn = false;
		gMain.nowVideoViewOn = false;
		gMain.nowWebViewOn = false;
	}

	@Override
	public void onBackPressed() {
		// Back closes an overlay first; only without one does it leave the activity.
		if (overlayView != null) closeOverlay();
		else super.onBackPressed();
	}

	// 広告: type 0 interstitial, 1 rectangle, 2 rewarded video, 3 maio (SetDialogKoukoku)

	public void LoadInterStitialAd(final int num) {
		// num must be 0 or 1; other values throw ArrayIndexOutOfBoundsException on the UI thread.
		runOnUiThread(() -> interstitial[num].LoadInterAd());
	}

	public boolean CloseIntaCheck(int num) {
		return interstitial[num].returnCloseView();
	}

	public void NewloadShowAdView(final int num) {
		runOnUiThread(() -> rectangle[num].LoadInterAd());
	}

	/** True once the rectangle's load has ended, loaded or failed. */
	public boolean re_isAdviewLoad(int num) {
		return rectangle[num].getLoadFlag() || rectangle[num].getFailedFlag();
	}

	public boolean re_isAdviewNow(int num) {
		return rectangle[num].getNowFlag();
	}

	/**
	 * Hides both rectangles whatever their state.
	 */
	public void OffLoadShowAdView() {
		runOnUiThread(() -> {
			for (GAdRectangle r : rectangle) r.off_setVisibility();
		});
	}

	/**
	 * Types 2 and 3 ignore num; any type other than 0, 1 or 2 is read as maio.
	 */
	public boolean getData_on(int type, int num) {
		switch (type) {
		case 0: return interstitial[num].getLoadOk();
		case 1: return rectangle[num].getLoadFlag();
		case 2: return rewardedVideo.LoadCheckVideo();
		default: return maio.LoadCheckVideo();
		}
	}

	public boolean getNowLoding(int type, int num) {
		switch (type) {
		case 0: return interstitial[num].returnLoadCheck();
		case 1: return rectangle[num].getLoadCheckFlag();
		case 2: return rewardedVideo.VideoLoading();
		default: return maio.VideoLoading();
		}
	}

	/**
	 * Only type 3 loads through maio; every other type loads the rewarded video with
	 * AD_UNIT_REWARDED.
	 */
	public void loadRewardedVideoAd_run(final int num, final int type) {
		runOnUiThread(() -> {
			if (type == 3) maio.loadRewarded(num);
			else rewardedVideo.loadRewarded(AD_UNIT_REWARDED);
		});
	}

	/** Starts showing the loaded ad; the view-proc flag stays up until the UI thread has run it. */
	public void showViewKoukoku(final int type, final int num) {
		// The flag is raised before posting, so a showViewKoukoku_setting poll made straight after
		// this call returns true until the UI thread has run the show. Type 1 has no flag.
		setViewProc(type, num, true);
		runOnUiThread(() -> {
			switch (type) {
			case 0:
				interstitial[num].NewshowAd();
				break;
			case 1:
				rectangle[num].on_setVisibility();
				break;
			case 2:
				rewardedVideo.showRewardedVideo();
				break;
			default:
				maio.showRewardedVideo(num);
				break;
			}
			// Cleared on the UI thread once the show call has returned.
			setViewProc(type, num, false);
		});
	}

	private void setViewProc(int type, int num, boolean on) {
		switch (type) {
		case 0: interstitial[num].setViewProcFlag(on); break;
		case 2: rewardedVideo.setViewProcFlag(on); break;
		case 3: maio.setViewProcFlag(on); break;
		default: break;
		}
	}

	/** True while the ad is still being put on screen. */
	public boolean showViewKoukoku_setting(int type, int num) {
		switch (type) {
		// Type 1 and unknown types have no view-proc flag, so they always read false.
		case 0: return interstitial[num].getViewProcFlag();
		case 2: return rewardedVideo.getViewProcFlag();
		case 3: return maio.getViewProcFlag();
		default: return false;
		}
	}

	/** True when the ad went on screen without an error. */
	public boolean errorViewKouku_check(int type, int num) {
		switch (type) {
		case 0: return !interstitial[num].returnErrorView();
		case 1: return !rectangle[num].getFailedFlag();
		case 2: return !rewardedVideo.getErrorFlag();
		default: return !maio.getErrorFlag();
		}
	}

	/**
	 * num is not used; type 3 reads maio and every other type reads the rewarded video.
	 */
	public boolean getmIsViewVideo(int num, int type) {
		return type == 3 ? maio.getmIsViewVideo() : rewardedVideo.getmIsViewVideo();
	}

	public boolean getmIsbujiEndVideo(int num, int type) {
		return type == 3 ? maio.mIsbujiEndVideoFlag : rewardedVideo.mIsbujiEndVideoFlag;
	}

	public void setmIsbujiEndVideo(int num, boolean flag, int type) {
		if (type == 3) maio.mIsbujiEndVideoFlag = flag;
		else rewardedVideo.mIsbujiEndVideoFlag = flag;
	}

	public void setmmIsEndVideo(int num, boolean flag, int type) {
		if (type == 3) maio.mIsEndVideoFlag = flag;
		else rewardedVideo.mIsEndVideoFlag = flag;
	}
}
