// Stand-in for the Yahoo store's secret-delivery SDK (not served). There is no Yahoo store app on
// this machine, so activation never succeeds: startActivate records the failure and returns to the
// calling activity, as the store app would; no secret is ever delivered.
package jp.co.yahoo.android.ymarket.secretdeliver;

import android.app.Activity;
import android.content.Intent;

import jp.co.yahoo.android.ymarket.secretdeliver.common.IYSecretDeliverStatus.SecretDeliverStatus;
import jp.co.yahoo.android.ymarket.secretdeliver.common.IYSecretReceiver;

public class YSecretDeliver {
	/** Error code: the store app that activates is not on this device. */
	public static final int ERROR_NO_STORE = 1;

	private final Activity activity;
	private SecretDeliverStatus status = SecretDeliverStatus.NOT_ACTIVATED;
	private int errorCode;

	public YSecretDeliver(Activity activity) {
		this.activity = activity;
	}

	public SecretDeliverStatus getStatus() {
		return status;
	}

	public int getErrorCode() {
		return errorCode;
	}

	/** Activation needs the store app; without it the attempt fails and control returns to className. */
	public void startActivate(String className) {
		status = SecretDeliverStatus.ACTIVATE_FAILED;
		errorCode = ERROR_NO_STORE;
		Intent back = new Intent().setClassName(activity, className);
		back.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		activity.startActivity(back);
	}

	/** Without activation there is no secret. */
	public void getSecret(IYSecretReceiver receiver) {
		status = SecretDeliverStatus.SECRET_CANNOT_GETTED;
		errorCode = ERROR_NO_STORE;
		receiver.getSecret(null, errorCode);
	}

	public String getErrorTitle(int code) {
		return "認証できませんでした";
	}

	public String getErrorMsg(int code) {
		return code == ERROR_NO_STORE ? "Yahoo!マーケットのアプリがこの端末にないため、認証できません。" : "認証に失敗しました。";
	}
}
