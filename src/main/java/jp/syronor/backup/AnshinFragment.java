/*
 * Shows a dialog of cloud backup actions once CloudBackup.checkDeviceChangeSave reports whether
 * the server holds a device-change save. In its callback, showDialog creates a retained instance
 * carrying that flag and the server response. The download button appears only when such a save
 * exists, and in that case the upload button is labelled for overwriting. Upload and logout open
 * confirmation dialogs that use the host activity as their listener. Cancel closes the host
 * activity.
 */
package jp.syronor.backup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import java.util.Locale;

/**
 * 別端末に保存されているセーブデータを読み込むダイアログを表示する
 * 通常時・機種変更時を考慮
 * 通常時 : アップロード
 * 機種変更時 : 別データ読み込み、アップロード
 */
public class AnshinFragment extends DialogFragment{
	/**
	 * Base of the account-check page; the check button appends the package, language and ID query
	 * parameters.
	 */
	private static final String CHECK_URL = "https://www.publisher.example/account/account_check.php";
	
	/**
	 * No dialog appears until the check's callback fires. commitAllowingStateLoss lets the add go
	 * through even if the callback lands after the activity has saved its state.
	 */
	public static void showDialog(final CloudBackupActivity activity){
		CloudBackup.checkDeviceChangeSave(activity, new CloudBackup.CheckServerSaveCallback(){
			@Override
			void callback(boolean deviceChange, int normalSave, CloudBackup.ServerResponseDeviceChange response){
				AnshinFragment f = new AnshinFragment();
				Bundle bundle = new Bundle();
				bundle.putBoolean("HAS_DEVICE_CHANGE_SAVE", deviceChange);
				f.setArguments(bundle);
				f.setCancelable(true);
				f.serverResponse = response;
				// Keep this instance across configuration changes so the response stays available.
				f.setRetainInstance(true);
				FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
				ft.add(f, null);
				ft.commitAllowingStateLoss();
			}
		});
	}
	
	/**
	 * Set by showDialog and passed to startDownload.
	 */
	CloudBackup.ServerResponseDeviceChange serverResponse;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		final Bundle args = getArguments();
		// The key must match the one written in showDialog.
		final boolean change = args.getBoolean("HAS_DEVICE_CHANGE_SAVE");
		
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		
		View view = inflater.inflate(R.layout.cb_anshin, null);
		builder.setView(view);
		// Closes the host when it is a CloudBackupActivity; otherwise it only dismisses this
		// dialog.
		builder.setPositiveButton(R.string.cb_cancel, new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which){
				if(getActivity() instanceof CloudBackupActivity){
					((CloudBackupActivity)getActivity()).close();
				}else{
					dismiss();
				}
			}
		});
		
		String str = getString(R.string.cb_anshin_devicechange);
		Button b = (Button)view.findViewById(R.id.cb_anshin_download);
		b.setText(str);
		b.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// Dismisses first, then starts the download with the stored server response.
				dismiss();
				CloudBackup.startDownload(getActivity(), CloudBackup.cbInterface, serverResponse);
			}
		});
		
		// Hidden when there is no device-change save, though its listener is still set.
		if(!change){
			b.setVisibility(View.GONE);
		}
		b = (Button)view.findViewById(R.id.cb_anshin_check);
		// The layout may lack this button, hence the null check.
		if(b!=null)
		{
			b.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					
					boolean isActivity = getActivity() instanceof CloudBackupActivity;
					
					try{
						if(isActivity){
				    		// With the default language fr, the URL becomes the base plus
				    		// ?p_name=<package>&lang=en&kemcoid=<id>; only ja is passed through,
				    		// and every other language becomes en.
				    		String url = CHECK_URL;
				    		Locale locale = Locale.getDefault();
				    		url += "?p_name=" + getActivity().getPackageName();
				    		if(locale.getLanguage().equals("ja")){
				    			url += "&lang=" + locale.getLanguage();
				    		}else{
				    			url += "&lang=en";
				    		}
				    		url += "&kemcoid=" + CloudBackup.getSyronorID(getActivity());
					        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					        startActivity(intent);
						}
					}
					catch(Exception e){
						// Any exception, such as no app able to open the URL, is reported as the
						// offline error.
						SyronorDialogFragment.showDialog(CloudBackupActivity.DIALOG_ERROR, getString(R.string.cb_offline), getActivity());
					}
				}
			});
		}
		// The change flag selects both this label and the confirmation dialog's ID.
		str = change ? getString(R.string.cb_anshin_overwrite) : getString(R.string.cb_anshin_upload);
		b = (Button)view.findViewById(R.id.cb_anshin_upload);
		
		b.setText(str);
		b.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The host activity is cast to SyronorDialogListener, so a host not implementing
				// it throws ClassCastException.
				SyronorDialogFragment dialog = SyronorDialogFragment.dialog(
						change ? CloudBackupActivity.DIALOG_CONFIRM_UPLOAD_REWRITE : CloudBackupActivity.DIALOG_CONFIRM_UPLOAD,
						getString(R.string.cb_upload_confirm_title),
						getString(R.string.cb_upload_confirm_body),
						true,
						(SyronorDialogFragment.SyronorDialogListener)getActivity(),
						getString(R.string.cb_upload),
						getString(R.string.cb_cancel),
						true);
				SyronorDialogFragment.showDialog(dialog, getActivity());
			}
		});
		b = (Button)view.findViewById(R.id.cb_anshin_logout);
		if(b!=null)
		{
			b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					// Logout is offered only when hosted by CloudBackupActivity.
					if(getActivity() instanceof CloudBackupActivity)
					{
						SyronorDialogFragment dialog = SyronorDialogFragment.dialog(
								CloudBackupActivity.DIALOG_LOGOUT,
								getString(R.string.cb_anshin_logout),
								getString(R.string.cb_anshin_logout_confirm),
								true,
								(SyronorDialogFragment.SyronorDialogListener)getActivity());
						SyronorDialogFragment.showDialog(dialog, getActivity());					
					}
				}
			});
		}
		return builder.create();
	}
	
	@Override
	public void onDestroyView(){
		// A retained dialog would otherwise be dismissed when its view is destroyed on rotation.
		if(getDialog() != null && getRetainInstance()){
			getDialog().setDismissMessage(null);
		}
		super.onDestroyView();
	}
	
	/**
	 * Cancelling by back press or an outside touch closes the host just as the cancel button does,
	 * casting the host to CloudBackupActivity without a check.
	 */
	@Override
	public void onCancel(DialogInterface dialog){
		((CloudBackupActivity)getActivity()).close();
		super.onCancel(dialog);
	}

}
