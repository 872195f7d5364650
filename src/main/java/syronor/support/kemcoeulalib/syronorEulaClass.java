/*
 * Keeps the cached EULA text and its version current in SharedPreferences and flags when a newer
 * EULA has been stored. The constructor first compares the stored version with the bundled asset's
 * "eulaver=" header and stores the asset when it is newer. It then starts a background HTTP
 * request carrying the stored version, and caches the reply when it begins with "eulaver=". Both
 * writes set EULA_VERUP_FLAG, which EulaUpCheck reads and EulaUpCheckOK clears. EulaActivity reads
 * the same preference keys.
 */
package syronor.support.kemcoeulalib;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

public class syronorEulaClass {

	private static final String EULA_CHACK  = "http://www.publisher.example/eula/get_eula.php?";
	private static final String KEY = "SYRONOR_EULA";
	private static final String VER = "EULA_VER";
	private static final String EULA = "EULA_STRING";
	/**
	 * Set whenever a new EULA is stored, and stays set until EulaUpCheckOK clears it.
	 */
	private static final String CHECK = "EULA_VERUP_FLAG";

	private Activity _this;
	
	public syronorEulaClass( Activity me ) {
		
		_this = me;
		
        save = _this.getSharedPreferences( KEY , _this.MODE_PRIVATE );
        // "0" means no version has been stored yet.
        ver = save.getString( VER , "0");
		
		String res_str_ver = "0";
		String res_str = "";
		
		try{
			InputStream is = _this.getAssets().open( "syronor_eula.htm" );
			BufferedReader br = new BufferedReader( new InputStreamReader( is , "UTF-8" ) );
			String str = "";
			// The first line carries the version as "eulaver=<n>", the rest is the EULA text
			while((str = br.readLine()) != null) {
				// The first line is the header; the 8-character "eulaver=" is cut off, so
				// "eulaver=3" gives "3".
				if( res_str_ver.equals("0") ) {
					String index = "eulaver=";
					res_str_ver = str.substring( index.length() );
				}else{
					res_str = res_str + str + "\n";
				}
			}
			if( is != null ) is.close();
			if( br != null ) br.close();
		}catch(Exception e){}
		
		// Stored "2" with asset "3" replaces the cache; stored "3" with asset "3" keeps it.
		if(
			ver.equals("0") ||
			Integer.parseInt(ver) < Integer.parseInt( res_str_ver )
		) {
			ver = res_str_ver;
			SharedPreferences.Editor editor = save.edit();
			editor.putString( VER , ver );
			editor.putString( EULA , res_str );
			editor.putBoolean( CHECK, true );
			editor.commit();
		}
        
        pacname = me.getPackageName();
		try {
			// The manifest's meta-data eulaURL, when given, replaces the server address.
			String url = me.getPackageManager().getApplicationInfo(pacname, PackageManager.GET_META_DATA).metaData.getString("eulaURL");
			if (url != null && !url.equals("")) eulaUrl = url;
		} catch (Exception e) {}
		
		// The AsyncTask is started from the UI thread, and the network call runs in
		// doInBackground.
		final Runnable r = new Runnable() {
			@Override
			public void run() {
				new AsyncTask<Void, Void, String>() {
					@Override
					protected String doInBackground(Void... arg0) {
						/* パラメーター */
							String url = eulaUrl + "eula_ver=" + ver + "&lang=all&pname=" + pacname;
						/* 接続 */
						HttpURLConnection connection = null;
							try {
								// With ver "3" and package "a.b" the request is eulaUrl +
								// "eula_ver=3&lang=all&pname=a.b".
								URL _url = new URL(url);
								connection = (HttpURLConnection) _url.openConnection();
								connection.setUseCaches(false);
								// Connect timeout is 5 s and read timeout 10 s; any failure is
								// swallowed and leaves the cache unchanged.
								connection.setConnectTimeout(5 * 1000);
								connection.setReadTimeout(10 * 1000);
								int status = connection.getResponseCode();
							
								if(status == HttpURLConnection.HTTP_OK) {
									BufferedReader bufferReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
									String postResponseStr_ver = new String("");
									String postResponseStr = new String();
									String line;
									while ((line = bufferReader.readLine()) != null) {
										// The first response line is the version header, and every
										// later line is EULA text.
										if(postResponseStr_ver.equals("")) {
											postResponseStr_ver = line;
										}else{
											postResponseStr += line + "\n";
										}
									}
									bufferReader.close();
									if( postResponseStr_ver.startsWith("eulaver=") && ( save != null ) ){
										String index = "eulaver=";
										String v = postResponseStr_ver.substring( index.length() );
										// The result is discarded; a non-numeric version throws
										// here, the exception is caught, and nothing is stored.
										// The server version is never compared with the local one,
										// so any valid reply overwrites the cache.
										Integer.parseInt( v );
										SharedPreferences.Editor editor = save.edit();
										editor.putString( VER , v );
										editor.putString( EULA , postResponseStr);
										editor.putBoolean( CHECK, true );
										editor.commit();
									}
								}
							} catch(ProtocolException e) {
							} catch(Exception e) {
							} finally {
								if (connection != null) {
									connection.disconnect();
								}
							}
						// onPostExecute does nothing, so the returned value is unused.
						return null;
					}
	
					protected void onPostExecute(String msg) {
					}
				}.execute(null,null,null);
			}
		};

		_this.runOnUiThread(r);
		
    }
	
	/**
	 * True while a newly stored EULA has not been acknowledged; false when there is no activity.
	 */
	public boolean EulaUpCheck() {
		boolean rebool = false;
		if( _this != null ) {
			SharedPreferences save = _this.getSharedPreferences( KEY , _this.MODE_PRIVATE );
			rebool = save.getBoolean( CHECK, false );
		}
		return rebool;
	}
	
	public void EulaUpCheckOK() {
		if( _this != null ) {
			SharedPreferences save = _this.getSharedPreferences( KEY , _this.MODE_PRIVATE );
			SharedPreferences.Editor editor = save.edit();
			editor.putBoolean( CHECK, false);
			editor.commit();
		}
	}
	
	/**
	 * Returns the stored version, or "" when none is stored ("0").
	 */
	public String EulaVerCheck() {
		String reVer = "";
		if( _this != null ) {
			SharedPreferences save = _this.getSharedPreferences( KEY , _this.MODE_PRIVATE );
			reVer = save.getString( VER , "0");
			if( reVer.equals("0") )reVer = "";
		}
		return reVer;
	}
	
	/**
	 * Field initializers run before the constructor body even though they are declared here. The
	 * background task reads ver, pacname and eulaUrl after the constructor has set them.
	 */
	private String ver = "";
	private String pacname = "";
	private String eulaUrl = EULA_CHACK;
	private SharedPreferences save = null;
}
