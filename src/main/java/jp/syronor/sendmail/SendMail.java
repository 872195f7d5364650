/*
 * Shows a three-button support dialog and, depending on the choice, opens a mail composer
 * prefilled with device and app diagnostics or opens the FAQ page in a browser. otoiawase fills in
 * a purchase ID when the caller has none, then dialog builds the buttons: the inquiry button calls
 * send and the FAQ button calls launchBrowser. All user-visible text is looked up by resource name
 * at runtime through getString, so the host app must define each of those string names.
 */
package jp.syronor.sendmail;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.net.Uri;
import android.os.Build;

public class SendMail  {
	public static void otoiawase(Context context, String appId, String purchaseId){
		// A null or empty purchase ID is replaced by values read from shared preferences, and that
		// result may itself be empty.
		if(purchaseId == null || purchaseId.isEmpty()) purchaseId = getPurchaseID(context);
		dialog(context,appId,purchaseId);
	}
	
	/**
	 * The body is the resource text followed by Package, AppID, Version, Device, OS and PurchaseID
	 * lines, each ending in a newline, then a blank line.
	 */
	private static final void send(Context context, String appID, String purchaseID) {
		StringBuffer sb = new StringBuffer();
		// Any exception while building the body, such as a missing string resource, is appended as
		// text, so the mail still opens with whatever was built up to that point.
		try {
			sb.append(getString(context, "sm_mail_body"));
			sb.append("Package:" + context.getPackageName() + "\n");
			sb.append("AppID:" + appID + "\n");
			// v stays empty if the package lookup fails, so the Version line is still written with
			// no value.
			String v = "";
			PackageManager packageManager = context.getPackageManager();
			try {
				PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
				v = packageInfo.versionName;
			} catch (NameNotFoundException e) {
				e.printStackTrace();
			}
			sb.append("Version:" + v + "\n");
			sb.append("Device:" + Build.MODEL + "\n");
			sb.append("OS:" + Build.VERSION.RELEASE + "\n");
			sb.append("PurchaseID:" + purchaseID + "\n");
			sb.append("\n");
		} catch (Exception e) {
			sb.append(e.toString());
		}
		Intent it = new Intent();
		// メーラー起動、受信者指定
		it.setAction(Intent.ACTION_SENDTO);
		it.setData(Uri.parse("mailto:support@mail.example"));
		// 件名・本文
		it.putExtra(Intent.EXTRA_SUBJECT, "(" + Build.MODEL + ")" + getApplicationName(context));
		it.putExtra(Intent.EXTRA_TEXT, sb.toString());
		// アプリ起動
		it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// NEW_TASK above lets this start from a non-Activity context. If no app handles mailto,
		// the exception is caught here and nothing opens.
		try {
			context.startActivity(it);
		} catch (ActivityNotFoundException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * May be called off the UI thread: with an Activity context the dialog is shown through
	 * runOnUiThread; any other context shows it on the caller's thread.
	 */
	public static void dialog(final Context context, final String appId, final String purchaseId) {
		AlertDialog.Builder builder;
		
		// The two-argument constructor with a theme exists only from Honeycomb on, so older
		// releases use the default constructor.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			builder = new AlertDialog.Builder(context, AlertDialog.THEME_TRADITIONAL);
		} else {
			builder = new AlertDialog.Builder(context);
		}
		
		builder.setMessage(getString(context, "sm_dialog_body"));
		//問い合わせ
		builder.setPositiveButton(
			getString(context, "sm_button_inquiry"),
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					send(context, appId, purchaseId);
				}
			}
		);
		//FAQへ
		builder.setNeutralButton(
			getString(context, "sm_button_faq"),
			new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					launchBrowser(context);
				}
			}
		);
		//キャンセル
		builder.setNegativeButton(
			getString(context, "sm_button_cancel"),
			new DialogInterface.OnClickListener() {
				// Empty handler: the button only dismisses the dialog.
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			}
		);
		
		// A final copy is needed so the anonymous Runnable below can use the builder.
		final AlertDialog.Builder b = builder;
		
		if(context instanceof Activity){
			((Activity)context).runOnUiThread(new Runnable() {
				@Override
				public void run() {
					b.create().show();
				}
			});
		} else {
			builder.create().show();
		}
	}
	private static final void launchBrowser(Context context)
	{
		Intent bi = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(context, "sm_faq_url")));
		// NO_HISTORY keeps the browser activity out of the back stack once the user leaves it.
		bi.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		context.startActivity(bi);
	}
	
	/**
	 * Returns the manifest label of the calling app, or an empty string if its own package cannot
	 * be found.
	 */
	public static final String getApplicationName(Context ct) {
		PackageManager pm = ct.getPackageManager();
		String ret = "";
		try {
			ApplicationInfo ai = pm.getApplicationInfo(ct.getPackageName(),0);
			ret = pm.getApplicationLabel(ai).toString();
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	private static String getPurchaseID(Context context) {
        SharedPreferences pref1 = context.getSharedPreferences("syronorPref", Context.MODE_PRIVATE);
        SharedPreferences pref2 = context.getSharedPreferences("PAYLIB_KEY", Context.MODE_PRIVATE);
        SharedPreferences pref3 = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        
		// Three keys from three preference files are concatenated, each defaulting to an empty
		// string, so an ID stored in any one of them comes through unchanged.
		return pref1.getString("SYRONOR_ID", "") + pref2.getString("UUID_KEY", "") + pref3.getString("SYRONOR_UUID", "");
	}
	
	private static String getString(Context context, String id)
	{
		// getIdentifier resolves the name in the context's package, so the text comes from the
		// host app's resources rather than the constants in R.
		return context.getString(context.getResources().getIdentifier(id, "string", context.getPackageName()));
	}
}
