package syronor.hitpoint.hajun;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import jp.co.cymevan.library.HpLib_Animation;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header,GPremiumAppHeader
{
	private int CopymenuListNum;
	private BroadcastReceiver mReceiver;
	
	private int[] batteryInt;

	public boolean kakinProcNewProc;
	
	GProductShop 	gPShop;

	public HpLib_Graphics 	g;

	public GActivity 		act;
	public HpLib_GSystem	gSys;

	public HpLib_Image[]	sysImage;
	public int[] 			sysSaveData;
	public boolean[]		f;
	public byte[]			saveDataSystem;
	private byte[]			saveDataRoomItem;
	private byte[]			saveDataPresentKind;
	private int[]			saveDataPresentLength;
	private int			systemMessageRow;

	public boolean 			add_isSystemMessageNow;
	private int				add_systemMessageDispTimer;
	private int				add_systemMessageY;
	private int				add_systemMessageRow;
	private int				add_systemMessageWidth;
	private boolean			add_systemMessageLefty;
	private String[]		add_systemMessageMoji;

	public boolean			NDS_isSystemMessageNow;

	private int				saveDataBillingPoint;

	public void getMemoryData()
	{
	}
	
	public boolean getSkillDebugFlag()
	{
		return false;
	}

	private boolean kakinEndFlag;
	private GList[] configList;
	public void setKakinEndFlag(boolean _kakinEndFlag)
	{
		kakinEndFlag = _kakinEndFlag;
	}

	//ツリーレベル毎のログインボーナスのダイスチケット枚数
	private static final int[] LOGION_SUGOROKU_TIKE = {3,3,5,7};
	//ツリーレベル毎のログインボーナスのバトルチケット枚数
	private static final int[] LOGION_BATTLE_TIKE = {3,3,5,7};


	/********************************************
	//定期パック関係
	********************************************/
	//プレミアムパックを購入した：
	public void setPremiumPack(){		
		//サイコロチケット
		setDiceTicketFlag();
		//バトルチケット
		setBattleTicketFlag();
		// The ticket flags above act only at level 0, but these three slots gain items on every
		// call.
		this.saveDataPresentKind[6] = 6;   //ID
		this.saveDataPresentLength[6]++;
		this.saveDataPresentKind[9] = 9;   //ID
		this.saveDataPresentLength[9]+=3;
		this.saveDataPresentKind[10] = 10;   //ID
		this.saveDataPresentLength[10]+=3;
		saveGameData(4,6);
		
		act.sendTracker("nightmare_kakin", "buy", "ticket_board_Sugoroku", 1L);
		act.sendTracker("nightmare_kakin", "buy", "ticket_board_Battle", 1L);
	}
	
	public boolean getGenteiPackFlag(){
		return saveDataSystem[15]!=0;
	}
	
	//定期パックを購入した：
	public void setGenteiPackFlag(){
		// saveDataSystem[15] makes this a one-time grant; both the system data and the present
		// data are saved.
		if(saveDataSystem[15]==0) {
			saveDataSystem[15] = 1;

			saveDataPresentKind[8] = 8;   //ID
			saveDataPresentLength[8]+=2;
			saveDataPresentKind[9] = 9;   //ID
			saveDataPresentLength[9]+=1;
			saveDataPresentKind[12] = 12;   //ID
			saveDataPresentLength[12]+=2;
			saveDataPresentKind[13] = 13;   //ID
			saveDataPresentLength[13]+=1;
			saveDataPresentKind[16] = 16;   //ID
			saveDataPresentLength[16]+=2;
			saveDataPresentKind[17] = 17;   //ID
			saveDataPresentLength[17]+=1;

			saveGameData(4, 0);
			saveGameData(4, 6);
		}
	}
	/********************************************/
	
	/********************************************
	課金によるルームのチケットレベルの変化用
	********************************************/
		
	
	public int getDiceTicketFlag(){
		return saveDataRoomItem[99];
	}
	public int getBattleTicketFlag(){
		return saveDataRoomItem[100];
	}
	public int getMaterialTicketFlag(){
		return saveDataRoomItem[101];
	}
	public int getKarmaTicketFlag(){
		return saveDataRoomItem[102];
	}
	public int getRareTicketFlag(){
		return saveDataRoomItem[103];
	}
	
	public void setDiceTicketFlag(){
		// Only the first purchase sets level 1 and fills the present slot; later calls do nothing,
		// including the login day update.
		if(saveDataRoomItem[99]==0){
			saveDataRoomItem[99] = 1;
			this.saveGameData(4,1);
			setTreeBuyAfterDialogFlag();
			
			saveDataPresentKind[2] = 2;   //ID
			// Assigned rather than added, so any count left in slot 2 is replaced.
			saveDataPresentLength[2] = LOGION_SUGOROKU_TIKE[0];

			if(getLoginData()) upDataLoginDay(0);
		}
	}
	
	public void setBattleTicketFlag(){
		if(saveDataRoomItem[100]==0){
			saveDataRoomItem[100] = 1;
			this.saveGameData(4,1);
			setTreeBuyAfterDialogFlag();

			saveDataPresentKind[4] = 4;   //ID
			saveDataPresentLength[4] = LOGION_BATTLE_TIKE[0];

			if(getLoginData()) upDataLoginDay(0);
		}
	}
	public void setMaterialTicketFlag(){
		if(saveDataRoomItem[101]==0){
			saveDataRoomItem[101] = 1;
			this.saveGameData(4,1);
			setTreeBuyAfterDialogFlag();
			
			saveDataPresentKind[7] = 7;   //ID
			saveDataPresentLength[7] = 1;

			if(getLoginData()) upDataLoginDay(0);
		}
	}
	public void setKarmaTicketFlag(){
		if(saveDataRoomItem[102]==0){
			saveDataRoomItem[102] = 1;
			this.saveGameData(4,1);
			setTreeBuyAfterDialogFlag();

			saveDataPresentKind[11] = 11;   //ID
			saveDataPresentLength[11] = 1;

			if(getLoginData()) upDataLoginDay(0);
		}
	}
	public void setRareTicketFlag(){
		if(saveDataRoomItem[103]==0){
			saveDataRoomItem[103] = 1;
			this.saveGameData(4,1);
			setTreeBuyAfterDialogFlag();

			saveDataPresentKind[15] = 15;   //ID
			saveDataPresentLength[15] = 1;

			if(getLoginData()) upDataLoginDay(0);
		}
	}
	

	/********************************************
	課金でツリー成長
	********************************************/
	//成長させる
	private void levelupTree(int _kind){
		// An unlisted _kind keeps index 0.
		int index = 0;
		switch(_kind){
			case 0: index = 99; break;
			case 1: index = 100; break;
			case 2: index = 101; break;
			case 3: index = 102; break;
			case 4: index = 103; break;
		}
		
		//レベル3が上限です
		if(saveDataRoomItem[index]<3){
			//レベルアップ
			saveDataRoomItem[index]++;
			this.saveGameData(4,1);
			
			//プレゼントのインデックスを取得
			int level = saveDataRoomItem[index];
			int present0 = 0;
			int present1 = 0;
			switch(_kind){
				case 0:
					present0 = 2;
					present1 = 3;
					break;
				case 1:
					present0 = 4;
					present1 = 5;
					break;
				case 2:
					present0 = 7;
					// level-1 is the level before this call, so old level 2 moves leftovers to the
					// next slot and lower levels to the first.
					switch(level-1){
						case 2: present1 = 9; break;
						case 3: present1 = 10; break;
						default: present1 = 8; break;
					}
					break;
				case 3:
					present0 = 11;
					switch(level-1){
						case 2: present1 = 13; break;
						case 3: present1 = 14; break;
						default: present1 = 12; break;
					}
					break;
				case 4:
					present0 = 15;
					switch(level-1){
						case 2: present1 = 17; break;
						case 3: present1 = 18; break;
						default: present1 = 16; break;
					}
					break;
			}
			// Unclaimed login presents of the old level are carried into the normal slot present1
			// and added to what is already there, capped at 999. For example, 3 left in slot 2
			// plus 4 in slot 3 gives 7 in slot 3, before slot 2 is refilled below.
			if(saveDataPresentKind[present0]==present0){
				//回数
				int nokori = saveDataPresentLength[present0];
				 if(nokori>0){
					//通常プレゼントが残っていれば合算
					if(saveDataPresentKind[present1]==present1 && saveDataPresentLength[present1]>0){
						
						//上限は999個
						nokori +=saveDataPresentLength[present1];
						if(nokori>999) nokori = 999;
					}
					
					saveDataPresentKind[present1] = (byte)present1;   //ID
					saveDataPresentLength[present1] = nokori;
				}
			}
			saveDataPresentKind[present0] = (byte)present0;   //ID
			
			//新しいレベルの回数
			switch(_kind){
				case 0:
					saveDataPresentLength[present0] = LOGION_SUGOROKU_TIKE[level];
					break;
				case 1:
					saveDataPresentLength[present0] = LOGION_BATTLE_TIKE[level];
					break;
				case 2:
					saveDataPresentLength[present0] = 1;
					break;
				case 3:
					saveDataPresentLength[present0] = 1;
					break;
				case 4:
					saveDataPresentLength[present0] = 1;
					break;
			}
			// Presents are saved after the level itself, so the level is already on file before
			// the present arrays are written.
			this.saveGameData(4,6);
			
			//リストを更新
			PrezentListUpData(CopymenuListNum);
			
			if(getLoginData()) upDataLoginDay(0);
		}
	}

	/********************************************
	木が成長してから最初の通常アナウンス
	********************************************/

	private void setTreeBuyAfterDialogFlag(){
		if(saveDataSystem[21]==0){
			//成長してから最初の通常アナウンス
			saveDataSystem[21] = 1;
			this.saveGameData(4,0);
		}
	}
	
	public static void Iprint(String moji)
	{
	}
	
	public static void ImgPrint(String moji)
	{
	}
	
	public static void AchievePrint(String moji)
	{
	}
	
	public static void Anprint(String moji){
	}
	
	public static void Dprint(String moji)
	{
	}


	public static void Eprint(String moji)
	{
	}

	//"%r"で区切られた文字列を行に分ける
	public int setRMessage( String moji , String[] dMoji , int _length ){

		//文字列と、格納場所を用意
		int cnt = dMoji.length;
		int i = 0;
		for( i = 0 ; i < cnt ; i++ ){
			// Each "%r" ends a row. For example, "A%rB" with 5 slots gives A, B, and three empty
			// strings, and returns 2. Text past the last slot is dropped.
			int pos = moji.indexOf("%r");
			if( pos < 0 ){
				dMoji[i] = moji;
				// Counts the final piece that had no separator after it.
				i++;
				break;
			} 
			dMoji[i] = moji.substring( 0 , pos );
			moji = moji.substring(pos+2);
		}
		int row = i;
		for( ; i < cnt ; i++){
			dMoji[i] = "";
		}
		return row;
	}

	public void SetSystemMessage(String moji) {
		//まず,Yは固定
		add_systemMessageY = 320;
		add_systemMessageDispTimer = 0;
		
		add_systemMessageRow = setRMessage(moji,add_systemMessageMoji,5);

		add_systemMessageWidth = 0;
		for(int i = 0; i < add_systemMessageRow; i++){
			if(add_systemMessageWidth < g.stringWidth(add_systemMessageMoji[i],32))
				add_systemMessageWidth = g.stringWidth(add_systemMessageMoji[i],32);
		}

		add_isSystemMessageNow = true;
		add_systemMessageLefty = false;

		NDS_isSystemMessageNow = true;
	}

	
	public void ProcSystemMessage(){

		boolean oldnowflag = add_isSystemMessageNow;
		// The add_ flag follows NDS_isSystemMessageNow. Input is read only when the message was
		// already showing last frame, so the frame that opens it never closes it.
		add_isSystemMessageNow = NDS_isSystemMessageNow;

		if(add_isSystemMessageNow && oldnowflag){
			// About six frames must pass before a click is accepted. Touch is enabled only around
			// the click check.
			if(add_systemMessageDispTimer>5){
				gSys.enableTouch();
				if(gSys.checkClick()){
					NDS_isSystemMessageNow = false;
				}
				
				gSys.disableTouch();
			}else{
				add_systemMessageDispTimer++;
			}
		}
	}
	
	public void DrawSystemMessage()
	{
		if(add_isSystemMessageNow){

			// The window is 74 px plus 36 per row, and 110 px wider than the widest row, capped at
			// 940. For example, 2 rows with a widest row of 300 give 410 by 146.
			int Draw_WINDOW_H = 74 + add_systemMessageRow * 36; 
			int Draw_TEXT_W = 110 + add_systemMessageWidth;
			int Draw_WINDOW_W = Draw_TEXT_W;

			if(Draw_WINDOW_W > 940){
				Draw_WINDOW_W = 940;
			}

			g.setColor(0,0,0,122);

			int Draw_HceX = g.screenWidth>>1;
			// The centre sits 20 px right of the screen centre.
			Draw_HceX += 20;

			//背景フェード
			g.fillRect( -512, -512, 2014, 2014);
	
			g.setAlpha(255);

			//背景
			drawImageVariable( sysImage[45] , Draw_HceX-(Draw_WINDOW_W>>1), add_systemMessageY-(Draw_WINDOW_H>>1) , Draw_WINDOW_W , Draw_WINDOW_H , 0 , 3 , 3 );


			//メッセージ
			setNew_NormalFont();
			g.setColor(255,255,255);
			for(int i=0;i<add_systemMessageRow;i++){
				String strtemp = add_systemMessageMoji[i];
				if(add_systemMessageLefty){
					// The first row is centred on add_systemMessageY: y = Y + 18 - rows*18 + i*36.
					g.drawString(strtemp, Draw_HceX-Draw_TEXT_W/2+55, add_systemMessageY + 18-((add_systemMessageRow)*36/2) + i*36,2);
				}else{
					g.drawString(strtemp, Draw_HceX, add_systemMessageY + 18-((add_systemMessageRow)*36/2) + i*36,3);
				}
			}

			//ボタンの表示位置
			if(add_systemMessageDispTimer>5){

 				int Draw_BUTTON_Y = add_systemMessageY+(Draw_WINDOW_H>>1)-22;

				if(systemMessageRow==1) Draw_BUTTON_Y = add_systemMessageY+(Draw_WINDOW_H>>1)-60;
			}
			
			setNormalFont();
		}
	}

	public void createBroadcastReceiver()
	{
		mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
	
				if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)){
					batteryInt[0] = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
					batteryInt[1] = intent.getIntExtra(BatteryManager.EXTRA_ICON_SMALL, 0);
					batteryInt[2] = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
					batteryInt[3] = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
					batteryInt[5] = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
					batteryInt[6] = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
					// Android reports temperature in tenths of a degree Celsius, so this stores
					// whole degrees. Slots 4 and 7 are never written here.
					batteryInt[8] = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0)/10;
					batteryInt[9] = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
				}
			}
		};
		
		setRegisterReceiver();
	}
	
	public void setRegisterReceiver()
	{
		if(mReceiver != null){
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_BATTERY_CHANGED);
			act.registerReceiver(mReceiver,filter);
		}
	}
	
	/**
	 * mReceiver stays set, so a second call without registering again makes Android throw
	 * IllegalArgumentException.
	 */
	public void unRegisterReceiver()
	{
		if(mReceiver != null){
			act.unregisterReceiver(mReceiver);
		}
	}
	
	//読み込み済み画像のメモリ使用量を描画
	public int drawReadImage(String _str, HpLib_Image[] _image,int _line)
	{
		int count = 0;
		int memcount = 0;
		
		if(_image!=null){
			for(int i=0;i<_image.length;i++){
				if(_image[i]==null) continue;
				count++;
				// Counts pixels, turned into bytes below at 4 per pixel from API 14 and 2 before.
				memcount += _image[i].width*_image[i].height;
			}
		}else{
			// -1 marks a missing array, and it is drawn white like an empty one.
			count = -1;
		}

		if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
		    // Android 4.0 Ice Cream Sandwich [API Level 14] -- Build.VERSION_CODES.ICE_CREAM_SANDWICH
			memcount*=4;
		}else{
			memcount*=2;
		}
		
		g.setColor(0,0,0);
		// Drawn once 1 px lower in black and again on top in colour as a shadow.
		g.drawString(_str+":"+count+"["+memcount/1000+"KB]",11,_line*28+30+1,0);
		
		if(count<=0){
			g.setColor(255,255,255);
		}else{
			// Red from 1,000,000 bytes. For example, one 512x512 image gives 1,048,576 bytes and
			// reads 1048KB.
			if(memcount/1000/1000>=1){
				g.setColor(255,0,0);
			}else{
				g.setColor(255,255,0);
			}
		}
		g.drawString(_str+":"+count+"["+memcount/1000+"KB]",10,_line*28+30,0);
		
		return memcount;
	}
	
	//読み込み済みアニメーション画像のメモリ使用量を描画
	public int drawReadAnimationImage(String _str, HpLib_Animation[] _image,int _line)
	{
		int count = 0;
		int memcount = 0;
		
		if(_image!=null){
			for(int i=0;i<_image.length;i++){
				// Only the first frame of each animation is counted.
				if(_image[i]==null || _image[i].image==null || _image[i].image[0]==null) continue;
				count++;
				memcount += _image[i].image[0].width*_image[i].image[0].height;
			}
		}else{
			count = -1;
		}

		if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH){
		    // Android 4.0 Ice Cream Sandwich [API Level 14] -- Build.VERSION_CODES.ICE_CREAM_SANDWICH
			memcount*=4;
		}else{
			memcount*=2;
		}
		
		g.setColor(0,0,0);
		g.drawString(_str+":"+count+"["+memcount/1000+"KB]",11,_line*28+30+1,0);
		
		if(count<=0){
			g.setColor(255,255,255);
		}else{
			if(memcount/1000/1000>=1){
				g.setColor(255,0,0);
			}else{
				g.setColor(255,255,0);
			}
		}
		g.drawString(_str+":"+count+"["+memcount/1000+"KB]",10,_line*28+30,0);
		
		return memcount;
	}
	
	public void drawReadImageTotal(String _str, int memcount,int _line)
	{
		g.setColor(0,0,0);
		g.drawString(_str+":["+memcount/1000/1000+"MB]",11,_line*28+30+1,0);
		
		g.setColor(255,255,255);
		// Red from 100 MB, yellow from 10 MB, white below.
		if(memcount/1000/1000/100>=1){
			g.setColor(255,0,0);
		}else if(memcount/1000/1000/10>=1){
			g.setColor(255,255,0);
		}
		g.drawString(_str+":["+memcount/1000/1000+"MB]",10,_line*28+30,0);
	}
	
	public String getVersionName(){
		String verName = "";
    	try {
    		PackageInfo packageInfo = act.getPackageManager().getPackageInfo(act.getPackageName(), PackageManager.GET_META_DATA);
    		verName = packageInfo.versionName;
			if(checkCrack()==2) verName += "D";
			else if(checkCrack()==1) verName += "a";
    	} catch (Exception e) {
    	}
    	return verName;
	}

	private void AddOptionBackBG(int _index,int _x,int _y,int _w,int _h){

		configList[_index].setOtherDrawDataVariableImage( 0, sysImage[29],285, this, _x,_y,0, 3, 3 , _w , _h, (byte)0);
	}

	private void AddOptionLabel(int _index,int _x,int _y,String _str){
		configList[_index].setOtherDrawDataImage( 0 , this, 48 , _x-20,_y-13, 0 , 0 , sysImage[48].width , sysImage[48].height , 0);
 		configList[_index].setOtherDrawDataString(0 , this , _str , 24 , 16777215 , _x-10, _y-40 , 0 , true , 9090813 , 1 );
	}
	
	private void AddOptionButtonString(int _index,int _x,int _y,String _str){
		AddOptionButtonString( _index , _x , _y , _str , 16777215);
	}
	
	private void AddOptionButtonString(int _index,int _x,int _y,String _str,int _color){
 		configList[_index].setOtherDrawDataString(0 , this , _str , 24 , _color , _x+34 , _y+17 , 0 , true , 0 , 2 );
	}
	
	private void AddOptionButtonOnOff(int _index,int _x,int _y,String _str , int _button1 , int _button2,String _bstr1,String _bstr2){
 		configList[_index].setOtherDrawDataString(0 , this , _str , 24 , 16777215 , _x+34 , _y+17 , 0 , true , 0 , 2 );
			
		// A negative button index leaves that button out; the second button sits 95 px right of
		// the first.
		if( _button1 >= 0 ){
			configList[_index].setOtherDrawDataButton( 0 , this , sysImage[51] , 307 , _x+370, _y+11,  0 , (byte)2 , 0 ,0 , 0 ,  0 , false );
			configList[_index].otherButton[_button1].setLinkString(0, this, _bstr1 , 24 , 16777215 , (sysImage[51].width>>1)-(g.screenWidth>>1) , (sysImage[51].height>>1)-(g.screenHeight>>1) , 3 , true , 16751965 , 1 );
			configList[_index].otherButton[_button1].setSE(0);
		}
		if( _button2 >= 0 ){
			configList[_index].setOtherDrawDataButton( 0 , this , sysImage[51] , 307 , _x+370+95, _y+11,  0 , (byte)2 , 0 ,0 , 0 ,  0 , false );
			configList[_index].otherButton[_button2].setLinkString(0, this, _bstr2 , 24 , 16777215 , (sysImage[51].width>>1)-(g.screenWidth>>1)  , (sysImage[51].height>>1)-(g.screenHeight>>1) , 3 , true , 16751965 , 1 );
			configList[_index].otherButton[_button2].setSE(1);
		}
	}
	
	private void creategPshopinit(){
		if(gPShop==null) gPShop = new GProductShop(this);
	}
	
	private void releasegPshop(){
		if(gPShop!=null){
			// Finalize runs before the reference is dropped, so a new shop is built next time.
			gPShop.Finalize();
			gPShop = null;
		}
	}
	
	/**
	 * Returns true when the open shop used this frame.
	 */
	private boolean procgShop(){
		if(gPShop!=null && gPShop.active){
			gPShop.proc();
			return true;
		}
		return false;
	}
	
	private void drawgShop(){
		if(gPShop!=null && gPShop.active){
			gPShop.draw();
		}
	}
	
	public boolean kakinProcGoSet;
	public void KakinProcSet(int _num){		
		// Acts only once kakinProcGoSet is set and the shop exists.
		if(kakinProcGoSet && gPShop!=null){
			gPShop.set(_num,0);
			gPShop.setLangnum(sysSaveData[4]);
		}
	}
	
	public void setChargesPoint(int _num){
		// kakinProcNewProc chooses the billing object over the field saved by this class.
		if(kakinProcNewProc){
			act.mBilling.setPoint(_num);
		}else{
			saveDataBillingPoint = _num;
		}
	}
	
	public void addChargesPoint(int _num){
		if(kakinProcNewProc){
			act.mBilling.appendPoint(_num);
		}else{
			saveDataBillingPoint += _num;
			// The local total stops at 999999 and is saved on every add.
			if(saveDataBillingPoint>999999) saveDataBillingPoint=999999;
			this.saveGameData(4,2);
		}
	}
	
	public int getChargesPoint(){
		return (kakinProcNewProc) ? act.mBilling.getPoint() : saveDataBillingPoint;
	}
}
