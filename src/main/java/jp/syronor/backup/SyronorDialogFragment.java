/*
 * Shows a titled alert with either yes/no buttons or a single button, and reports presses and
 * cancels to a listener along with the dialog id. The factories pack every option into the
 * arguments bundle. The listener is resolved after creation: onAttach resolves activity targets,
 * and onCreateDialog resolves fragment targets from the target fragment. Before building,
 * onCreateDialog dismisses any other showing dialog with the same id, so at most one dialog per id
 * stays visible. The showDialog helpers commit while allowing state loss, so they can run after
 * the host has saved its state.
 */
package jp.syronor.backup;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Dialog whose buttons, back press and outside taps are reported by id to a SyronorDialogListener.
 * Arguments decide where the listener comes from: TARGET_IS_FRAGMENT 1 means the target fragment,
 * 2 the host activity, and absent (0) means no listener.
 */
public class SyronorDialogFragment extends DialogFragment {
	public static final String TITLE = "TITLE";
	public static final String MESSAGE = "MESSAGE";
	public static final String DIALOG_ID = "DIALOG_ID";
	public static final String HAS_YES_NO = "HAS_YES_NO";
	public static final String NEGATIVE_TEXT = "NEGATIVE_TEXT";
	public static final String POSITIVE_TEXT = "POSITIVE_TEXT";
	public static final String HTML_MESSAGE = "HTML_MESSAGE";

	public static final String TARGET_IS_FRAGMENT = "TARGET_IS_FRAGMENT";
	/**
	 * Held weakly, so the dialog does not keep its listener alive; every callback checks both the
	 * reference and its referent for null.
	 */
	private WeakReference<SyronorDialogListener> listener;

	/**
	 * Set directly by the factory so showDialog can build its tag before creation, and read again
	 * from the arguments in onCreateDialog.
	 */
	private int dialogId = 0;

	public interface SyronorDialogListener {
		public void onPositiveButton(int dialogId);

		public void onNegativeButton(int dialogId);
	}

	@Override
	public void onAttach(Activity activity) {
		if (activity instanceof SyronorDialogListener) {
			// Only activity targets (value 2) are taken here; fragment targets are resolved in
			// onCreateDialog.
			if (getArguments().getInt(TARGET_IS_FRAGMENT) == 2) {
				listener = new WeakReference<SyronorDialogListener>((SyronorDialogListener) activity);
			}
		}

		super.onAttach(activity);
	}

	@Override
	public Dialog onCreateDialog(final Bundle savedInstanceState) {
		// A recreated fragment starts with 0 here, so the id is restored from the arguments.
		dialogId = getArguments().getInt(DIALOG_ID);

		// This fragment has no dialog yet at this point, so only other instances with the same id
		// are dismissed.
		deleteDialog(getFragmentManager(), dialogId);

		String title = getArguments().getString(TITLE);
		if (title == null) {
			title = "";
		}

		String message = getArguments().getString(MESSAGE);
		if (message == null) {
			message = "";
		}

		// Missing button texts fall back to the cb_yes and cb_no string resources.
		String positiveText = getArguments().getString(POSITIVE_TEXT);
		if (positiveText == null) {
			positiveText = getString(R.string.cb_yes);
		}

		String negativeText = getArguments().getString(NEGATIVE_TEXT);
		if (negativeText == null) {
			negativeText = getString(R.string.cb_no);
		}

		String okText = getArguments().getString(POSITIVE_TEXT);
		if (okText == null) {
			okText = "OK";
		}

		boolean hasPositive = getArguments().getBoolean(HAS_YES_NO);

		// Fragment targets (value 1) take the target fragment that the factory set, when it
		// implements the listener.
		if (!(this.listener instanceof SyronorDialogListener) && getArguments().getInt(TARGET_IS_FRAGMENT) == 1) {
			if (this.getTargetFragment() instanceof SyronorDialogListener) {
				this.listener = new WeakReference<SyronorDialogListener>((SyronorDialogListener) this.getTargetFragment());
			}
		}

		boolean htmlMessage = getArguments().getBoolean(HTML_MESSAGE);

		android.app.AlertDialog.Builder b = new android.app.AlertDialog.Builder(getActivity());
		LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		View titleLayout = inflater.inflate(R.layout.cb_dialog_title, (ViewGroup) (getActivity()).findViewById(R.id.layout_root));
		((TextView) titleLayout.findViewById(R.id.cb_dialog_title_text)).setText(title);
		b.setCustomTitle(titleLayout);
		b.setCancelable(false);
		if (htmlMessage) {
			b.setMessage(Html.fromHtml(message));
		} else {
			b.setMessage(message);
		}
		// With yes/no both buttons report their own callback; otherwise the single button is
		// reported as negative.
		if (hasPositive) {
			b.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (listener != null && listener.get() != null) {
						listener.get().onNegativeButton(dialogId);
					}
				}
			});
			b.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (listener != null && listener.get() != null) {
						listener.get().onPositiveButton(dialogId);
					}
				}
			});
		} else {
			b.setNegativeButton(okText, new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (listener != null && listener.get() != null) {
						listener.get().onNegativeButton(dialogId);
					}
				}
			});
		}

		// The fragment stays cancelable, so a back press or an outside touch reaches onCancel.
		setCancelable(true);

		AlertDialog d = b.create();
		d.setCanceledOnTouchOutside(true);
		return d;
	}

	public static SyronorDialogFragment dialog(int dialogId, String title, String message, boolean hasYesNo,
			SyronorDialogListener listener, String positiveText, String negativeText, boolean htmlMessage) {
		SyronorDialogFragment f = new SyronorDialogFragment();
		Bundle b = new Bundle();
		b.putString(TITLE, title);
		b.putString(MESSAGE, message);
		b.putInt(DIALOG_ID, dialogId);
		b.putBoolean(HAS_YES_NO, hasYesNo);
		b.putString(POSITIVE_TEXT, positiveText);
		b.putString(NEGATIVE_TEXT, negativeText);
		b.putBoolean(HTML_MESSAGE, htmlMessage);
		// A Fragment listener becomes the target fragment, with the dialog id as its request code.
		// A FragmentActivity is stored as 2. Any other listener, or null, leaves the key absent,
		// so it reads as 0 and no listener is resolved.
		if (listener instanceof Fragment) {
			b.putInt(TARGET_IS_FRAGMENT, 1);
			f.setTargetFragment((Fragment) listener, dialogId);
		} else if (listener instanceof FragmentActivity) {
			b.putInt(TARGET_IS_FRAGMENT, 2);
		}
		f.dialogId = dialogId;
		f.setArguments(b);

		return f;
	}

	public static SyronorDialogFragment dialog(int dialogId, String title, String message, boolean hasYesNo,
			SyronorDialogListener listener) {
		// Uses the default Yes/No texts and plain-text messages.
		return dialog(dialogId, title, message, hasYesNo, listener, null, null, false);
	}

	/**
	 * Shows an untitled single-button message, using the activity as listener when it implements
	 * the interface; it is added without a tag.
	 */
	public static void showDialog(int dialogId, String message, FragmentActivity act) {
		SyronorDialogFragment f;
		if (act instanceof SyronorDialogListener) {
			f = SyronorDialogFragment.dialog(dialogId, "", message, false, (SyronorDialogListener) act);
		} else {
			f = SyronorDialogFragment.dialog(dialogId, "", message, false, null);
		}
		FragmentTransaction ft = act.getSupportFragmentManager().beginTransaction();
		ft.add(f, null);
		ft.commitAllowingStateLoss();
	}

	public static void showDialog(SyronorDialogFragment f, FragmentActivity act) {
		FragmentTransaction ft = act.getSupportFragmentManager().beginTransaction();
		// Tagged by id; for example, id 3 gives "DIALOG3".
		ft.add(f, "DIALOG" + f.dialogId);
		ft.commitAllowingStateLoss();
	}

	/**
	 * Scans every fragment of the manager; a null list is skipped, and null entries fail the
	 * instanceof test.
	 */
	private static void deleteDialog(FragmentManager manager, int dialogID) {
		List<Fragment> list = manager.getFragments();
		if (list != null) {
			for (Fragment f : list) {
				if (f instanceof SyronorDialogFragment) {
					SyronorDialogFragment d = (SyronorDialogFragment) f;
					Dialog dia = d.getDialog();
					if (dia != null && dia.isShowing() && dialogID == d.dialogId) {
						// Subclasses get this hook before the older dialog is dismissed.
						d.onDismissExclusiveDialog();
						d.dismissAllowingStateLoss();
					}
				}
			}
		}
	}

	/**
	 * Empty by default; subclasses override it to react when a newer dialog with the same id
	 * replaces this one.
	 */
	protected void onDismissExclusiveDialog() {

	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// A cancel is reported to the listener as a negative press.
		if (listener != null && listener.get() != null) {
			((SyronorDialogListener) listener.get()).onNegativeButton(dialogId);
		}

		super.onCancel(dialog);
	}
}
