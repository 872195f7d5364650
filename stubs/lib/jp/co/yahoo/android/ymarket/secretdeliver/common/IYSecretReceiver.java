// Stand-in for the Yahoo store's secret-delivery SDK (not served): receives the secret or an error code.
package jp.co.yahoo.android.ymarket.secretdeliver.common;

public interface IYSecretReceiver {
	void getSecret(byte[] fileSecret, int errorCode);
}
