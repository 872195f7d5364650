/*
 * Runs one purchase, restore or review request as a state machine in menuSubProc, advanced by proc
 * and drawn by draw. set picks the request and starts it. proc checks the network, records the
 * premium state, sends the billing request, then waits on act.retCoin and grants points on
 * success. It ends by waiting for any system message to close, flagging the end to GMain, and
 * either fading out over 10 proc calls (setType 0) or closing at once.
 */
package syronor.hitpoint.hajun;

import android.util.Log;

import jp.co.cymevan.library.HpLib_Graphics;

public class GProductShop {
	public boolean active;
	public boolean disp;
	private int langnum = 0;
	private String[] dStrings = new String[5]; //文字列
	private int dStringLen = 0; //文字列数
	private GMain gMain;//本体
	private HpLib_Graphics g;
	private int setType;
	private int connectType; // 0=購入 1=リストア 2=レビュー
	/**
	 * Points granted per item on the older billing path, indexed by selectnum.
	 */
	private int[] payItemGPoint ={25,60,100,150,0};
	private String[] testPayen ={"･･120","･･240","･･360","･･480","･･500"};
	private int menuSubProc;
	private boolean updataactFlag;
	private int selectnum;
	private int endtimer;
	private static final int STATE_MATOME_MAXX = 12;
	private static final int STATE_MATOME_MAXY = 190;
	private static final int STATE_MATOME_MAXW = 616;
	
	boolean CopySystemBuyFlag;
	boolean CopyChckNowKakinFlag;
	boolean nowFlagKakin;
	
	public GProductShop(GMain m){
		gMain = m;
		g = m.g;
		fast_Init();
	}
	
	public void fast_Init(){
		active=false;
		disp=false;
		menuSubProc=0;
		updataactFlag=false;
		selectnum=0;
	 }
	
	public void start(){
		active=true;
		disp=true;
		endtimer=0;
	 }
	
	public void end(){
		active=false;
		disp=false;
		freeData();
		gMain.endPShopBuyCheck();
	 }
	public void endStart(){
		if(setType==0){
			endtimer=10;
		}else end();
	}
	
	/**
	 * Resets the state machine to step 0 before starting, so calling it mid-request drops the
	 * earlier one.
	 */
	public void  set(int connectType,int _type){
		fast_Init();
		freeData();
		this.connectType = connectType;
		setType=_type;
		start();
	}
	
	public void setLangnum(int _langnum){
		langnum=_langnum;
	}
	
	public void Finalize(){
		freeData();
	}
	
	public void freeData(){
	}
	

	public void proc(){
		// During the fade-out only the timer runs, and end is called when it reaches 0.
		if(endtimer>0){
			endtimer--;
			if(endtimer<=0)end();
			return;
		}
		if(active==false){return;}
		switch(menuSubProc){
		case 0:
			menuSubProc=1;
			break;
		case 1:
			updataactFlag=false;
			
			switch(connectType) {
			case 0:
				if(AccessCheckWi()) {
					gMain.act.retCoin = 0;
					menuSubProc = 41;
					// Both request paths snapshot the premium save flag first, so the result step
					// can tell whether this request newly set it.
					CopySystemBuyFlag=false;
					if(!gMain.Get_isPremiumFlag() && gMain.kakinProcNewProc) {
						// 購入情報をコピー
						CopySystemBuyFlag = gMain.GetOldBuyKoukoku();	
					}
					CopyChckNowKakinFlag=false;
					nowFlagKakin=false;
					if(!gMain.Get_isPremiumFlag() && gMain.kakinProcNewProc) {
						// 購入情報をコピー
						CopyChckNowKakinFlag = gMain.GetKoukokuSave();	
					}
					gMain.act.mBilling.requestBilling(GMain.base_ItemProduct);
				}
				break;
			case 1:
				if(AccessCheckWi()) {
					CopySystemBuyFlag=false;
					if(!gMain.Get_isPremiumFlag() && gMain.kakinProcNewProc) {
						// 購入情報をコピー
						CopySystemBuyFlag = gMain.GetOldBuyKoukoku();	
					}
					CopyChckNowKakinFlag=false;
					nowFlagKakin=false;
					if(!gMain.Get_isPremiumFlag() && gMain.kakinProcNewProc) {
						// 購入情報をコピー
						CopyChckNowKakinFlag = gMain.GetKoukokuSave();	
					}
					updataactFlag = true;
					gMain.act.mBilling.requestRestore();
					menuSubProc = 61;
				}
				break;
			case 2:
				menuSubProc=100;
				break;
			}
			break;
		case 41://通信まち
		case 61://　通信まち
			// retCoin values 1, 2 and 0 all lead to step 59; any other value keeps waiting.
			if(gMain.act.retCoin==1){
				if(gMain.kakinProcNewProc) {
					if(!gMain.Get_isPremiumFlag()) {	// 現在のpremium状態
						nowFlagKakin = gMain.GetKoukokuSave();	// 購入後の premium 状態
						Log.e("PREMIUM_BUY_CHECK", nowFlagKakin+" : "+CopyChckNowKakinFlag);
						// The bonus of 800 points, the save and the premium setting apply only
						// when the flag turned true during this request, so a flag already set
						// beforehand adds nothing.
						if(nowFlagKakin && !CopyChckNowKakinFlag) {
							gMain.addChargesPoint(800);	// ポイント加算
							gMain.SaveKoukokuBuyKakin();	// 保存
							gMain.setPremiumPack();	// プレミアムフラグを設定
						}
					}
				}else{
					// Older path: adds the points for selectnum, e.g. 25 for index 0.
					gMain.addChargesPoint(payItemGPoint[selectnum]);
				}
				menuSubProc=59;
				if(updataactFlag){
				}
			}
			if(gMain.act.retCoin==2){
				menuSubProc=59;
			}
			if(gMain.act.retCoin==0){
				menuSubProc=59;
			}
			break;
		case 59://com待ち
			// Waits until no system message is showing, such as the notice from AccessCheckWi;
			// step 60 has no case, so proc then does nothing further.
			if(gMain.add_isSystemMessageNow==false){
				Log.e("KAKIN", "END");
				gMain.setKakinEndFlag(true);
				endStart();
				menuSubProc=60;
			}
			break;
		case 100:
			// A negative result means no choice yet; 1 opens the review when online, and any other
			// choice ends the flow.
			int  checkretuNum = gMain.ProcreviewSel();
    		if(checkretuNum>=0){
    			if(checkretuNum==1){
    				if(AccessCheckWi()) {
    					gMain.startReview();
    				}
    			}else{
    				menuSubProc=59;
    			}
    		}
    		
			break;
		}
	}
	
	public void draw(){
		if(disp==false){return;}

		if(gMain.add_isSystemMessageNow == false){
			// The dark-blue overlay fades with the end timer, from alpha 120 at 10 down to 12 at
			// 1, and nothing else is drawn while it fades.
			if(setType==0){
				if(endtimer>0){
					g.setColor(0, 0, 10,endtimer*12);	// 濃い青
				}else{
					g.setColor(0, 0, 10,122);	// 濃い青
				}
				g.fillRect(-512.0f, -512.0f, 2014.0f, 2014.0f);//画面制圧
				g.setColor(0, 0, 0, 255);
				if(endtimer>0)return;
			}else{
  				g.setColor(0, 0, 0,122);
  				g.fillRect(-512.0f, -512.0f, 2014.0f, 2014.0f);//画面制圧 /// 全画面黒いの
  				g.setAlpha(255);
			}
		}
		
		switch(menuSubProc){
		case 100:
			gMain.DrawreviewSel();
			break;
		}
	}
	
	
	/**
	 * Returns true when the strings differ.
	 */
	private boolean STRCMP(String a,String b){
		if(!a.equals(b)){
			return true;
		}else return false;
	}

	/**
	 * With no connection, shows the first input message for the current language and jumps to step
	 * 59, so the flow ends once the message is dismissed.
	 */
	private boolean AccessCheckWi(){
		if(gMain.act.isConnected()==false){
			gMain.SetSystemMessage(GMain.InputMessage[langnum][0]);
			menuSubProc=59;
		}else return true;
		return false;
	}
}
