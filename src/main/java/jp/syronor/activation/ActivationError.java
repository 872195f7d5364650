/*
 * A plain record with chaining setters, gathered in SyronorContainer's error list.
 */
package jp.syronor.activation;

/**
 * One failure of an activation check: a code, a short name for the log, the text shown to the
 * user and whether that text goes into the failure dialog.
 */
public class ActivationError {
	public int code;
	public String name = "";
	public String info = "";
	public boolean visible;

	/** Starts a new error; the setters below chain. */
	public ActivationError Builder() {
		// Leaves this object as it is and returns a fresh one holding the field defaults: code 0
		// and visible false.
		return new ActivationError();
	}

	public ActivationError setCode(int code) {
		this.code = code;
		return this;
	}

	public ActivationError setName(String name) {
		this.name = name;
		return this;
	}

	public ActivationError setInfo(String info) {
		this.info = info;
		return this;
	}

	public ActivationError setVisible(boolean visible) {
		this.visible = visible;
		return this;
	}
}
