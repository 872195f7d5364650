/*
 * Measures how much time has passed between a saved timestamp and a time string in the shared
 * NOW_TIME, then turns that gap into a count of days, hours, minutes or seconds chosen by gettype.
 * The saved timestamp is kept in kuji[0] to kuji[5] as year, month, day, hour, minute and second.
 * checkTime clears the display flags and passes NOW_TIME to ticketCheck, which stores a timestamp
 * only on first use, so callers advance the saved time themselves through fastTimeSet or
 * ticketCheck_mili. In minute mode the count also gains hosei and itemTIme. Every time string is
 * read at fixed offsets as YYYY-MM-DD hh:mm:ss, and httpGetData separately fetches a URL body as
 * one string.
 */
package syronor.hitpoint.hajun;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import jp.co.cymevan.library.HpLib_GSystem;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class SaveriaruTime{

	// 現在のサーバーの日付
	static public String 					NOW_TIME = "";  // 現在の時間を保持する
	static public String					OLD_TIME = "";  // 一つ前の時間を保持する

	// kuji配列の添字
	public static final 	int kuji_YY			=	0;
	public static final 	int kuji_MM			=	1;
	public static final 	int kuji_DD			=	2;
	public static final 	int kuji_hh			=	3;
	public static final 	int kuji_mm			=	4;
	public static final 	int kuji_ss			=	5;

	public static final 	int kuji_now_num		=	6;

	public static final 	int kuji_kakuho1		=	7;
	public static final 	int kuji_kakuho2		=	8;
	public static final 	int kuji_kakuho3		=	9;
	public static final 	int kuji_kakuho4		=	10;
	public static final 	int kuji_kakuho5		=	11;

	// セーブLV取得＆セーブ
	// セーブデータクラス(int * 配列)
	public 	static final 	int KUJI_SAVEDATA	=	12;

	// ガチャの回数があるか？
	public static final 	int kuji_get_flg		=	13;
	// 取得アニメーションのタイマー
	public static final 	int kuji_get_timer	=	14;

	// 回数が消化されているかのフラグ
	public static final 	int kuji_draw_flg	=	15;
	// ガチャの場所の状態をどんな感じにするか
	public static final 	int kuji_state			=	16;

	public static final 	int kuji_sel_cur		=	17;

	public static final 	int kuji_sel_cur_old	=	18;
		
	public static final 	int kuji_ani_timer	=	19;
	
	public static final 	int kuji_ans_kuji		=	20;

	// データ総数
	public static final 	int KUJI_ALL_DATA		=	21;		

	// コンストラクタで初期化
	public	int 				[] kuji = new int[KUJI_ALL_DATA];
	/**
	 * Debug text slots; only indexes 7, 8 and 9 are written, holding the conversion error marker,
	 * the parsed fields, and the day totals with the result.
	 */
	private	String 			[] exMozi = new String[20];
	/**
	 * Starts at 0, which equals GET_YEAR; the elapsed-time switch has no year or month case, so
	 * the count stays 0 until SetType or checkTime(int) picks a unit.
	 */
	private	int gettype = 0;

	private int init_YY = -1;
	private int os_init_time = 0; // 元ネタ
	private	int os_time_get = 0; // 更新後

	/**
	 * Unit codes for gettype and field codes for the _type of ticketCheckAddDebug; only DAY,
	 * HOURS, MINS and SORU have cases in the elapsed-time switch.
	 */
	public static final int GET_YEAR			= 0;
	public static final int GET_MONTH			= 1;
	public static final int GET_DAY				= 2;
	public static final int GET_HOURS		= 3;
	public static final int GET_MINS				= 4;
	public static final int GET_SORU			= 5;
	
	// 補正を楽にするため
	public int hosei = 0;
	public int itemTIme = 0;	// アイテムで増える時間を加算する

	/**
	 * Zeroes kuji so the saved timestamp reads as never set, and clears the static NOW_TIME for
	 * all instances.
	 */
	public	SaveriaruTime(){
		this.fastInit();
		NOW_TIME ="";
	}
	
	/**
	 * All-zero fields 0 to 5 are what ticketCheck treats as a first run.
	 */
	public	void fastInit(){
		for(int i =0;i< KUJI_ALL_DATA ;i++){
			kuji[i] = 0;
		}
	}
	
	// 現在のサーバーの時間とセーブデータからガチャの回数を返す
	public int checkTime(){

		// Flags are cleared before the check so a failed or zero result leaves no animation
		// pending; ticketCheck sets the flag and timer again only for a positive count.
		kuji[kuji_get_flg] 	= 0;
		kuji[kuji_get_timer] = 0;
		kuji[kuji_draw_flg]     = 0;
		kuji[kuji_state]        = 0;


		// Cleared on each call so the error marker reflects only this check.
		exMozi[7] = "";

		int addTicket = 0;
		try
		{
			// 正常にサーバーから日付を取得できた場合
			if(NOW_TIME != null &&  !NOW_TIME.equals("")){
				addTicket = this.ticketCheck(NOW_TIME);
			}
		}
		catch(Exception e){
			exMozi[7] =  "ヘンカンエラー";
		}
		return addTicket;
	}
	
	// 現在のサーバーの時間とセーブデータからガチャの回数を返す
	public int checkTime(int _type){

		// 取るtype設定
		this.gettype = _type;

		kuji[kuji_get_flg] 	= 0;
		kuji[kuji_get_timer] = 0;
		kuji[kuji_draw_flg] 		= 0;
		kuji[kuji_state] 			= 0;


		exMozi[7] = "";

		int addTicket = 0;
		try
		{
			// 正常にサーバーから日付を取得できた場合
			if(NOW_TIME != null &&  !NOW_TIME.equals("")){
				// Same as checkTime() except that gettype is replaced first, so this unit stays in
				// effect for later calls.
				addTicket = this.ticketCheck(NOW_TIME);
			}
		}
		catch(Exception e){
			exMozi[7] =  "ヘンカンエラー";
		}
		return addTicket;
	}	
	// チケットを何枚貰えるか計算する
	public	int ticketCheck(String getTimeString){
		
		
		// A parse failure is remembered rather than returned at once, so the debug text is still
		// built; the count is forced to 0 further down.
		boolean now_day_error = false;
		int now_YY = 0;
		int now_MM = 0;
		int now_DD = 0;
		int now_hh = 0;
		int now_mm = 0;
		int now_ss = 0;
		
		try
		{
			 // Fixed offsets assume YYYY-MM-DD hh:mm:ss; the separator characters are skipped, not
			 // checked, and a short string throws, which is caught below.
			 now_YY = Integer.parseInt(getTimeString.substring(0,4),10);
			 now_MM = Integer.parseInt(getTimeString.substring(5,7),10);
			 now_DD = Integer.parseInt(getTimeString.substring(8,10),10);
			 now_hh = Integer.parseInt(getTimeString.substring(11,13),10);
			 now_mm = Integer.parseInt(getTimeString.substring(14,16),10);
			 now_ss = Integer.parseInt(getTimeString.substring(17,19),10);

		}
		catch(Exception e)
		{
			now_day_error = true;
		}
		exMozi[8] = "YY:" + now_YY + " MM:" + now_MM + " DD:" + now_DD +
		" hh:" +  now_hh + " mm:" + now_mm + " ss:" + now_ss;


		int add_ticket = 0;


		// Row 1 is for leap years; index 0 is padding so months index directly from 1.
		int [][] monthday = {
				{0,31,28,31,30,31,30,31,31,30,31,30,31},
				{0,31,29,31,30,31,30,31,31,30,31,30,31}};

		// うるう年判定
		int ururz = 0;
		// && binds tighter than ||, so this is the Gregorian rule: divisible by 4 but not by 100,
		// or divisible by 400.
		if(( 0 == now_YY % 4 ) && 0 != now_YY % 100 || 0 == now_YY % 400 ) ururz =1;

		// Days in the current year before the current month; for month 3 in a common year this is
		// 31 + 28 = 59.
		int buf_now_day = 0;
		for(int i =1;i<now_MM;i++){
			buf_now_day += monthday[ururz][i];
		}

		// The flag is recomputed for the saved year, because the saved month's offset must use
		// that year's February.
		if(( 0 == kuji[0] % 4 ) && 0 != kuji[0] % 100 || 0 == kuji[0] % 400 ) ururz =1;
		else ururz =0;

		int buf_old_day = 0;
		for(int i =1;i<kuji[1];i++){
			buf_old_day += monthday[ururz][i];
		}
		exMozi[9] = "nowday:" + buf_now_day + " oldday:" + buf_old_day;

		// 現在の年が前回の年と違う場合 間の年の日数を足す
		if(now_YY - kuji[0]  >= 1){
			// Both day counts start at their own year's beginning, so the whole years between are
			// added to the current side; if the current year is earlier, nothing is added and the
			// negative gap is clamped to 0 below.
			buf_now_day += daysOfYears(kuji[0], now_YY);
		}

		// new date
		int nowtime = buf_now_day * 60*60*24;
			// The day of the month is added without subtracting one, on both sides, so the offset
			// cancels in the difference.
			nowtime += now_DD * 60*60*24;
			nowtime += now_hh *60*60;
			nowtime += now_mm * 60;
			nowtime += now_ss;

		// old date
		int oldtime = buf_old_day * 60*60*24;
			oldtime += kuji[2] * 60*60*24;
			oldtime += kuji[3] * 60*60;
			oldtime += kuji[4] * 60;
			oldtime += kuji[5];

			switch(gettype){
			case GET_DAY:
				// Integer division truncates: a gap from 10:00:00 to 12:30:00 on one day is 9000
				// seconds, giving 0 days, 2 hours, 150 minutes or 9000 seconds.
				add_ticket = (nowtime - oldtime) / (60*60*24) ;
				break;
			case GET_HOURS:
				add_ticket =  (nowtime - oldtime) / (60*60) ;
				break;
			case GET_MINS:
				add_ticket =  (nowtime - oldtime) / 60;// 変化させている場所
                // Only minute mode adds the correction and item minutes, so SetHosei and
                // SetItemHosei have no effect in other units.
                add_ticket += hosei + itemTIme;
				break;
			case GET_SORU:
				add_ticket =  (nowtime - oldtime) ;
				break;
			}

			// デバッグ
			exMozi[9] = exMozi[9] + "addTicket:" + add_ticket + " er:" + now_day_error;


			// Applied after the switch so that a partial parse cannot produce a count.
			if(now_day_error == true)	add_ticket = 0;

			// 初めて起動した場合
			if(  add_ticket != 0 ){

				// All six saved fields at zero mean no timestamp was ever stored; the count is
				// capped at 1 and the current time is saved. Year 0 makes daysOfYears add 365
				// days, so the gap is normally nonzero and this branch is reached.
				if(kuji[0] == 0 &&  kuji[1] == 0  &&
					kuji[2] == 0 &&  kuji[3] == 0  &&
					kuji[4] == 0 &&  kuji[5] == 0 )
					{
						add_ticket = 1;
					
						kuji[0] = now_YY;
						kuji[1] = now_MM;
						kuji[2] = now_DD;
						kuji[3] = now_hh;
						kuji[4] = now_mm;
						kuji[5] = now_ss;
					}
			}

			// A current time earlier than the saved time gives a negative gap, which yields no
			// tickets.
			if( add_ticket < 0 ) add_ticket = 0;

			// Only a positive count starts the get animation, with 50 as the starting timer value.
			if(add_ticket > 0 ){
				// アニメーションを走らせる
				kuji[kuji_get_flg]		= 1;
				kuji[kuji_get_timer]		= 50;
			}

		// Apart from the first run, the saved timestamp is left as it was.
		return add_ticket;
	}
	
	// 時間を現在の時間に修正する
	public	void fastTimeSet(){
		// Moves the saved timestamp to the server time so the next ticketCheck counts from now.
		if(  NOW_TIME != null &&  !NOW_TIME.equals("")){
			String getTimeString = NOW_TIME;
			// All six fields are parsed into locals before any is stored, so a bad string leaves
			// kuji untouched; the item minutes are still cleared.
			try{
				// int型に変換して格納
				int now_YY = Integer.parseInt(getTimeString.substring(0,4),10);
				int now_MM = Integer.parseInt(getTimeString.substring(5,7),10);
				int now_DD = Integer.parseInt(getTimeString.substring(8,10),10);
				int now_hh = Integer.parseInt(getTimeString.substring(11,13),10);
				int now_mm = Integer.parseInt(getTimeString.substring(14,16),10);
				int now_ss = Integer.parseInt(getTimeString.substring(17,19),10);

				kuji[0] = now_YY;
				kuji[1] = now_MM;
				kuji[2] = now_DD;
				kuji[3] = now_hh;
				kuji[4] = now_mm;
				kuji[5] = now_ss;
			}catch(Exception e){
				//  未定
			}
			// アイテム補正を0にする
			this.ResetItem();
		}
	}

	// URLからHTMLをStringで返す関数
	public static String httpGetData(String sUrl)
	{
		//DefaultHttpClientオブジェクトの生成
		HttpClient objHttp = new DefaultHttpClient();
		// The connect timeout and the read timeout are both 1000 ms.
		HttpParams objParam = objHttp.getParams();
		HttpConnectionParams.setConnectionTimeout(objParam, 1000);
		HttpConnectionParams.setSoTimeout(objParam, 1000);

		String sReturn;

		try
		{
			// Stays empty when the status is 400 or above, so callers get an empty string for an
			// error status and null for an I/O failure.
			sReturn = "";

			//GET用のアクセス準備
			HttpGet objGet = new HttpGet(sUrl);

			//GETでアクセス＆結果返却
			HttpResponse objResponse = objHttp.execute(objGet);

			//アクセス成功チェック
			if(objResponse.getStatusLine().getStatusCode() < 400)
			{
				//返却文字列の取得準備
				InputStream objStream = objResponse.getEntity().getContent();
				InputStreamReader objReader = new InputStreamReader(objStream);
				BufferedReader objBuf = new BufferedReader(objReader);

				StringBuilder objJson = new StringBuilder();
				String sLine;

				//データの取得
				while((sLine = objBuf.readLine()) != null)
				{
					// readLine drops line breaks, so a multi-line body comes back joined into one
					// line.
					objJson.append(sLine);
				}

				//データの取り出し
				sReturn = objJson.toString();

				//切断
				objStream.close();
			}
		}
		catch(IOException e)
		{
			// Only IOException is caught; other exceptions from the client reach the caller.
			sReturn = null;
		}

		return sReturn;
	}

	//getすることを決める
	public void SetType(int _type) {
		// Takes effect on the next ticketCheck or ticketCheck_Android; checkTime(int) sets the
		// same field.
		gettype = _type;
	}

	// 時間補正
	public void SetHosei(int _hun) {
		// Replaces the correction, unlike SetItemHosei, which accumulates.
		hosei = _hun;
	}

	//  アイテムでガチャを増やす
	public void SetItemHosei(int _hun) {
		// Repeated calls add up until ResetItem, AllReset or a fastTimeSet with a non-empty time
		// clears them.
		itemTIme += _hun;
	}

	// アイテム補正を0にする
	public void ResetItem() {
		itemTIme	= 0;
	}

	// リセット
	public void AllReset() {
		// Unlike ResetItem, this also clears the fixed correction.
		hosei 	= 0;
		itemTIme	= 0;
	}

	// 時間修正
	public void fastTimeSet(String _strtime){
		// Same parsing and storing as the no-argument form, but from the given string instead of
		// NOW_TIME.
		if(  _strtime != null &&  !_strtime.equals("")){
			String getTimeString = _strtime;

			try{
			// int型に変換して格納
			int now_YY = Integer.parseInt(getTimeString.substring(0,4),10);
			int now_MM = Integer.parseInt(getTimeString.substring(5,7),10);
			int now_DD = Integer.parseInt(getTimeString.substring(8,10),10);
			int now_hh = Integer.parseInt(getTimeString.substring(11,13),10);
			int now_mm = Integer.parseInt(getTimeString.substring(14,16),10);
			int now_ss = Integer.parseInt(getTimeString.substring(17,19),10);

			kuji[0] = now_YY;
			kuji[1] = now_MM;
			kuji[2] = now_DD;
			kuji[3] = now_hh;
			kuji[4] = now_mm;
			kuji[5] = now_ss;
			}catch(Exception e){
				//  未定
			}

			// アイテム補正を0にする
			ResetItem();
		}

	}

	// Android関係
	// チケットもらい受け処理
	public	int ticketCheck_Android(String getTimeString){
		
	// Same elapsed-time calculation as ticketCheck, but without first-run seeding or animation
	// flags, so it only computes and returns the count.
	boolean now_day_error = false;
	int now_YY = 0;
	int now_MM = 0;
	int now_DD = 0;
	int now_hh = 0;
	int now_mm = 0;
	int now_ss = 0;
	
	try
	{
		 now_YY = Integer.parseInt(getTimeString.substring(0,4),10);
		 now_MM = Integer.parseInt(getTimeString.substring(5,7),10);
		 now_DD = Integer.parseInt(getTimeString.substring(8,10),10);
		 now_hh = Integer.parseInt(getTimeString.substring(11,13),10);
		 now_mm = Integer.parseInt(getTimeString.substring(14,16),10);
		 now_ss = Integer.parseInt(getTimeString.substring(17,19),10);

	}
	catch(Exception e)
	{
		now_day_error = true;
	}
	exMozi[8] = "YY:" + now_YY + " MM:" + now_MM + " DD:" + now_DD +
	" hh:" +  now_hh + " mm:" + now_mm + " ss:" + now_ss;


	int add_ticket = 0;


	int [][] monthday = {
			{0,31,28,31,30,31,30,31,31,30,31,30,31},
			{0,31,29,31,30,31,30,31,31,30,31,30,31}};

	// うるう年判定
	int ururz = 0;
	if(( 0 == now_YY % 4 ) && 0 != now_YY % 100 || 0 == now_YY % 400 ) ururz =1;

	int buf_now_day = 0;
	for(int i =1;i<now_MM;i++){
		buf_now_day += monthday[ururz][i];
	}

	if(( 0 == kuji[0] % 4 ) && 0 != kuji[0] % 100 || 0 == kuji[0] % 400 ) ururz =1;
	else ururz =0;

	int buf_old_day = 0;
	for(int i =1;i<kuji[1];i++){
		buf_old_day += monthday[ururz][i];
	}
	exMozi[9] = "nowday:" + buf_now_day + " oldday:" + buf_old_day;

	// 現在の年が前回の年と違う場合 間の年の日数を足す
	if(now_YY - kuji[0]  >= 1){
		buf_now_day += daysOfYears(kuji[0], now_YY);
	}

	// new date
	int nowtime = buf_now_day * 60*60*24;
		nowtime += now_DD * 60*60*24;
		nowtime += now_hh *60*60;
		nowtime += now_mm * 60;
		nowtime += now_ss;

	// old date
	int oldtime = buf_old_day * 60*60*24;
		oldtime += kuji[2] * 60*60*24;
		oldtime += kuji[3] * 60*60;
		oldtime += kuji[4] * 60;
		oldtime += kuji[5];

		// Uses gettype and, in minute mode, hosei and itemTIme exactly as ticketCheck does.
		switch(gettype){
		case GET_DAY:
			add_ticket = (nowtime - oldtime) / (60*60*24) ;
			break;
		case GET_HOURS:
			add_ticket =  (nowtime - oldtime) / (60*60) ;
			break;
		case GET_MINS:
			add_ticket =  (nowtime - oldtime) / 60;// 変化させている場所
            add_ticket += hosei + itemTIme;
			break;
		case GET_SORU:
			add_ticket =  (nowtime - oldtime) ;
			break;
		}

		// デバッグ
		exMozi[9] = exMozi[9] + "addTicket:" + add_ticket + " er:" + now_day_error;


		if(now_day_error == true)	add_ticket = 0;


		// Without the first-run branch, a never-set timestamp still gives a large count from the
		// 365-day fallback rather than 1.
		if( add_ticket < 0 ) add_ticket = 0;


	return add_ticket;
	}

	/**
	 * Stores _now shifted forward by ret seconds as the saved timestamp; if parsing fails, the
	 * fields parsed before the failure are stored and the rest are 0.
	 */
	public void ticketCheck_mili(String _now,int  ret){

		int now_YY = 0;
		int now_MM = 0;
		int now_DD = 0;
		int now_hh = 0;
		int now_mm = 0;
		int now_ss = 0;
		
		try
		{
			 now_YY = Integer.parseInt(_now.substring(0,4),10);
			 now_MM = Integer.parseInt(_now.substring(5,7),10);
			 now_DD = Integer.parseInt(_now.substring(8,10),10);
			 now_hh = Integer.parseInt(_now.substring(11,13),10);
			 now_mm = Integer.parseInt(_now.substring(14,16),10);
			 now_ss = Integer.parseInt(_now.substring(17,19),10);

		}
		catch(Exception e)
		{

			kuji[0] = now_YY;
			kuji[1] = now_MM;
			kuji[2] = now_DD;
			kuji[3] = now_hh;
			kuji[4] = now_mm;
			kuji[5] = now_ss;

			
			return;
		}
		kuji[0] = now_YY;
		kuji[1] = now_MM;
		kuji[2] = now_DD;
		kuji[3] = now_hh;
		kuji[4] = now_mm;
		kuji[5] = now_ss;
		
		// Each carry below runs at most once; for 12:59:50 with ret 15, the seconds become 65 and
		// then 5, the minutes 60 and then 0, and the hour 13.
		kuji[5] += ret;
		
		if(kuji[5] >= 60){
			kuji[5] -= 60;
			kuji[4]++;
		}
		if(kuji[4] >=60 ){
			kuji[4] -= 60;
			kuji[3]++;
		}
		if(kuji[3] >=24 ){
			kuji[3] -= 24;
			kuji[2]++;
		}

		int [][] monthday = {
				{0,31,28,31,30,31,30,31,31,30,31,30,31},
				{0,31,29,31,30,31,30,31,31,30,31,30,31}};

		// うるう年判定
		int ururz = 0;
		// The leap flag comes from the parsed year, before any year carry.
		if(( 0 == now_YY % 4 ) && 0 != now_YY % 100 || 0 == now_YY % 400 ) ururz =1;

		// The day is checked against the length of the month before it is incremented, and a
		// resulting month 13 rolls into the next year below.
		if( kuji[2] > monthday[ururz][kuji[1]]){
			kuji[2] -= monthday[ururz][kuji[1]];
			kuji[1]++;
		}
		if(kuji[1] > 12){
			kuji[1] -= 12;
			kuji[0]++;
		}
		
	}


	
	// fromYY年からtoYY年の前年までの日数
	private static int daysOfYears(int fromYY, int toYY){
		// 前回の日時が無い(年0)場合は従来通り365日
		if(fromYY == 0) return 365;
		// Sums 365 or 366 for each year from fromYY up to toYY - 1; from a leap year y to y + 2
		// this gives 366 + 365 = 731.
		int days = 0;
		for(int y = fromYY; y < toYY; y++){
			days += (( 0 == y % 4 ) && 0 != y % 100 || 0 == y % 400 ) ? 366 : 365;
		}
		return days;
	}

	// 指定した単位を1つ進めた日時文字列を返す
	public String ticketCheckAddDebug(String _now,int ret,int _type){

		// Returns _now advanced by one unit of _type, using the codes 0 for year through 5 for
		// second.
		int now_YY;
		int now_MM;
		int now_DD;
		int now_hh;
		int now_mm;
		int now_ss;

		try
		{
			 now_YY = Integer.parseInt(_now.substring(0,4),10);
			 now_MM = Integer.parseInt(_now.substring(5,7),10);
			 now_DD = Integer.parseInt(_now.substring(8,10),10);
			 now_hh = Integer.parseInt(_now.substring(11,13),10);
			 now_mm = Integer.parseInt(_now.substring(14,16),10);
			 now_ss = Integer.parseInt(_now.substring(17,19),10);
		
			 // Codes outside 0 to 5 change nothing, and the string is rebuilt from the parsed
			 // fields.
			 switch(_type){
			 case 0:
				 now_YY ++;
				 break;
			 case 1:
				 now_MM ++;
				 break;
			 case 2:
				 now_DD ++;
				 break;
			 case 3:
				 now_hh ++;
				 break;
			 case 4:
				 now_mm ++;
				 break;
			 case 5:
				 now_ss ++;
				 break;
			 }
		
			 // One step of carry per field is enough here because at most one field rose by one.
			 if(now_ss>=60){
				 now_ss -= 60;
				 now_mm++;
			 }
			 if(now_mm>=60){
				 now_mm -= 60;
				 now_hh++;
			 }
			 if(now_hh>=24){
				 now_hh -= 24;
				 now_DD++;
			 }

		}
		catch(Exception e)
		{
				// Any parse failure returns the input unchanged.
				return _now;
		}

		int [][] monthday = {
				{0,31,28,31,30,31,30,31,31,30,31,30,31},
				{0,31,29,31,30,31,30,31,31,30,31,30,31}};

		int ururz;

		// Checked before the day lookup, because month 13 from a month increment would index past
		// the end of the monthday row.
		if( now_MM > 12 ){
			now_MM -= 12;
			now_YY++;
		}
				
		// うるう年判定
		if(( 0 == now_YY % 4 ) && 0 != now_YY % 100 || 0 == now_YY % 400 ) ururz =1;
		else ururz = 0;
		
		// For day 29 of month 2 in a common year, 29 > 28, so the day becomes 1 and the month 3.
		if( now_DD > monthday[ururz][now_MM] ){
			now_DD -= monthday[ururz][now_MM];
			now_MM ++;		
		}
		
		// A day carry out of month 12 can push the month to 13 again, so the year carry is
		// repeated.
		if( now_MM > 12 ){
			now_MM -= 12;
			now_YY++;
		}

		// Builds YYYY-MM-DD hh:mm:ss, passing each field after the year through
		// HpLib_GSystem.addZero with width 2; the year is written as a plain integer.
		String retVaue="";
		retVaue = now_YY + "-";
		retVaue = retVaue + HpLib_GSystem.addZero(now_MM, 2) +"-";
		retVaue = retVaue + HpLib_GSystem.addZero(now_DD, 2) + " ";
		retVaue = retVaue + HpLib_GSystem.addZero(now_hh, 2) + ":";
		retVaue = retVaue + HpLib_GSystem.addZero(now_mm, 2) + ":";
		retVaue = retVaue + HpLib_GSystem.addZero(now_ss, 2);

		return retVaue;
	
	}

}
