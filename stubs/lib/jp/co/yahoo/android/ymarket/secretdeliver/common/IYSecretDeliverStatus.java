// Stand-in for the Yahoo store's secret-delivery SDK (not served): the status values YActivation switches on.
package jp.co.yahoo.android.ymarket.secretdeliver.common;

public interface IYSecretDeliverStatus {
	enum SecretDeliverStatus {
		NOT_ACTIVATED, ACTIVATED, SECRET_GETTED, SECRET_CANNOT_GETTED, ACTIVATE_CANCELLED, ACTIVATE_FAILED, CHECK_VERSION_UP
	}
}
