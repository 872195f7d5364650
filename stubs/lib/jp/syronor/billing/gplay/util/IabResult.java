// Stand-in for the Google Play billing helper's result (not served): a response code and message.
package jp.syronor.billing.gplay.util;

public class IabResult {
	private final int response;
	private final String message;

	public IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public boolean isFailure() {
		return response != 0;
	}

	public String getAPI2ErrorMessage() {
		return message + " (" + response + ")";
	}
}
