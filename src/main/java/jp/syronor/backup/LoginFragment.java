/*
 * Shows a login dialog built from the cb_login layout, whose browser and register buttons both
 * open a web login page and whose skip button closes it. The dialog() factory has to be used,
 * because onCreateDialog reads CAN_SKIP from the arguments bundle it creates. launchBrowser
 * records the BROWSER state through CloudBackup before opening the page, then finishes the host
 * when it is a CloudBackupActivity. Skipping and cancelling both end by closing the host.
 */
package jp.syronor.backup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import java.util.Locale;

public class LoginFragment extends DialogFragment {
	/**
	 * Base address of the login page; launchBrowser appends the p_name and lang query parameters
	 * to it.
	 */
	public static final String LOGIN_URL = "https://www.publisher.example/account/jump.php";

	public LoginFragment() {

	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(getActivity());

		LayoutInflater inflater = LayoutInflater.from(getActivity());

		View v = inflater.inflate(R.layout.cb_login, null);
		b.setView(v);

		Button browser = (Button) v.findViewById(R.id.cb_login_browser);
		if (browser != null) {
			browser.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					launchBrowser();
				}
			});
		}

		Button register = (Button) v.findViewById(R.id.cb_login_register);
		if (register != null) {
			register.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					launchBrowser();
				}
			});
		}

		final CheckBox box = (CheckBox) v.findViewById(R.id.cb_never_checkbox);
		// When skipping is not allowed, the "never" checkbox is hidden so the user cannot tick it.
		boolean canSkip = getArguments().getBoolean("CAN_SKIP");
		if (!canSkip) {
			box.setVisibility(View.GONE);
		}

		Button skip = (Button) v.findViewById(R.id.cb_login_skip);
		if (skip != null) {
			skip.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The skip-login preference is written only when the box is ticked; a plain
					// skip just closes.
					if (box.isChecked()) {
						CloudBackup.setSkipLogin(LoginFragment.this.getActivity(), true);
					}

					LoginFragment.this.dismiss();

					// Closing the host is limited to CloudBackupActivity hosts; other hosts are
					// left open.
					if (getActivity() instanceof CloudBackupActivity) {
						((CloudBackupActivity) getActivity()).close();
					}
				}
			});
		}

		return b.create();
	}

	private void launchBrowser() {
		try {
			String url;
			url = LOGIN_URL;
			Locale l = Locale.getDefault();
			url += "?p_name=" + getActivity().getPackageName();
			// A Japanese locale gives "?p_name=<package>&lang=ja", and any other language gives
			// "&lang=en".
			if (l.getLanguage().equals("ja")) {
				// 日本語
				url += "&lang=" + l.getLanguage();
			} else {
				// 日本以外
				url += "&lang=en";
			}

			// The state is recorded before the intent starts, while the activity is still in
			// front.
			CloudBackup.setState(getActivity(), "BROWSER");

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);

			if (getActivity() instanceof CloudBackupActivity) {
				getActivity().finish();
			}
		} catch (Exception e) {
			SyronorDialogFragment.showDialog(CloudBackupActivity.DIALOG_ERROR, getString(R.string.cb_offline), getActivity());
		}
	}

	/**
	 * Stores canSkip in the arguments so onCreateDialog can read it after the fragment is
	 * recreated.
	 */
	public static LoginFragment dialog(boolean canSkip) {
		LoginFragment f = new LoginFragment();
		Bundle b = new Bundle();
		b.putBoolean("CAN_SKIP", canSkip);
		f.setArguments(b);

		f.setCancelable(true);

		return f;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Requires a CloudBackupActivity host, which is closed before the framework's own cancel
		// handling runs.
		CloudBackupActivity parent = (CloudBackupActivity) getActivity();
		parent.close();

		super.onCancel(dialog);
	}

}
