/*
 * Shows the stored EULA as HTML in a WebView, in the device language, and then returns to the
 * activity that asked for it. showEula records the caller's class. It starts this screen only when
 * EULA text exists, either cached in SharedPreferences or read from the bundled asset. onCreate
 * takes the part of that text that follows the "eulalang=" marker for ja or en and loads it.
 * close() then restarts the recorded activity, so showEula must have set bootActClass first.
 */
package syronor.support.kemcoeulalib;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

public class EulaActivity extends Activity {
	
	private static final String KEY = "SYRONOR_EULA";
	private static final String VER = "EULA_VER";
	private static final String EULA = "EULA_STRING";
	/**
	 * Set by showEula and used by close() as the activity to return to, so it stays null if this
	 * screen is opened another way.
	 */
	public static Class<? extends Activity> bootActClass;
	
	public static final void showEula( Activity act ) {
		String dat = getEulaString(act);
		bootActClass = act.getClass();
		// An empty string means neither the preferences nor the asset gave any text, so no screen
		// is shown.
		if ( !dat.equals("") ) {
			Intent it = new Intent(act, EulaActivity.class);
			it.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			act.startActivity(it);
		}
	}
	
	protected static final String getEulaVer( Activity act ) {
		SharedPreferences save = act.getSharedPreferences( KEY , MODE_PRIVATE );
		return save.getString( VER , "");
	}
	
	protected static final String getEulaString( Activity act ) {
		SharedPreferences save = act.getSharedPreferences( KEY , MODE_PRIVATE );
		// Prefers the text cached under EULA_STRING, which syronorEulaClass writes. The asset is
		// read only when that is empty, and any read error leaves the result as "".
		String restr = save.getString( EULA , "");
		if( restr.equals("") ) {
			try{
				InputStream is = act.getAssets().open("syronor_eula.htm");
				BufferedReader br = new BufferedReader(new InputStreamReader(is));
				String str = "";
				while((str = br.readLine()) != null) {
					// readLine strips line ends, so each one is added back; onCreate splits the
					// text into lines again.
					restr = restr + str + "\n";
				}
				if(is != null) is.close();
				if(br != null) br.close();
			}catch(Exception e){}
		}
		return restr;
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		String locale = Locale.getDefault().toString();
		String localeCode = "en";
		// Any default locale containing "ja", for example "ja_JP", selects the Japanese section;
		// every other locale uses "en".
		if ( locale.indexOf("ja") != -1 ) {
			localeCode = "ja";
		}
		
		// Layout and view ids are looked up by name at run time, so they resolve against the host
		// package's resources.
		int layoutId = getResources().getIdentifier( "eula_activity", "layout", getPackageName() );
		setContentView(layoutId);
		
		int b_resId = getResources().getIdentifier( "eula_bt_close", "id", getPackageName() );
		Button b =(Button)findViewById(b_resId);
		
		if( localeCode.indexOf("ja") != -1 ) {
			b.setText("\u5173\u95ed");
		}
		b.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				close();
			}
		});
		
		int wv_resId = getResources().getIdentifier( "eula_webview", "id", getPackageName() );
		WebView wv = (WebView)findViewById( wv_resId );
		
		String eula_str = getEulaString(this);
		
		try {
			if(eula_str != null && eula_str != "") {
		
				InputStream is = new ByteArrayInputStream(eula_str.getBytes("utf-8"));
		
				BufferedReader br = new BufferedReader(new InputStreamReader(is, "utf-8"));
				String str = "";
				StringBuffer sb = new StringBuffer();
				// For "en" the marker is "eulalang=en". Copying starts on the line after the
				// marker and ends with the first line containing "</HTML>", which is kept. Without
				// the marker the html stays empty.
				String indexword = "eulalang=" + localeCode;
				boolean loop = false;
			
				// Collect the lines following the marker for the current language, up to the end of its HTML
				while((str = br.readLine()) != null) {
					if( loop ) {
						sb.append(str + "\n");
						if( str.indexOf("</HTML>") != -1) {
							break;
						}
					}
					if(str.indexOf( indexword ) != -1) {
						loop = true;
					}
				}
		
				final String html = sb.toString();
				// Above API 10 the charset goes in the MIME type. Older versions get URL-encoded
				// data with the plus signs turned back into spaces.
				if( Build.VERSION.SDK_INT > 10  ){
					wv.loadData( html , "text/html; charset=utf-8" , "utf-8" );
				}else{
					try {
						wv.loadData( URLEncoder.encode( html , "utf-8" ).replaceAll("\\+" , " " ) , "text/html" , "utf-8" );
					} catch (UnsupportedEncodingException e) {}
				}
		
				if(is != null) is.close();
				if(br != null) br.close();
			}
		}catch(Exception e){
			// Any failure while reading or loading skips the EULA and goes straight back to the
			// boot activity.
			close();
		}
	}
	
	/**
	 * Starts bootActClass with NEW_TASK and CLEAR_TOP, then finishes this activity so it does not
	 * stay behind.
	 */
	void close() {
		Intent it = new Intent( this, bootActClass );
		it.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		it.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
		it.addFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
		startActivity(it);
		finish();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean res;
		// Back leaves the same way as the close button; other keys keep their default handling.
		if( keyCode == KeyEvent.KEYCODE_BACK ) {
			close();
			res = true;
		}else{
			res = super.onKeyDown(keyCode, event);
		}
		return res;
	}
}
