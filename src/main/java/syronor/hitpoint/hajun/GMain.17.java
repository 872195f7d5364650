package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {

	
	private boolean systemSaveFlag = false;
	
	private int[][]saveDataSlot;
	
	public int[] sysSaveData;		//システムセーブデータ
	
	
	
	
	//各セーブスロットの文字列を作成（結果は保持しない）
	private void setSaveDataString(int _saveFileKind){
		int wk0,wk1;
		int wk2,wk3,wk4,wk5;
		
		if( sysSaveData[4] == 0 ){
			if( saveDataSlot[_saveFileKind][0] !=0  ){
				String level = "Lv " + saveDataSlot[_saveFileKind][9];
				String zoneName = SAVE_SLOT_STRING[sysSaveData[4]][saveDataSlot[_saveFileKind][1]];
				//経過時間読み出しここから
				wk0 = saveDataSlot[_saveFileKind][2]/1000;
				wk1 = wk0/60;
				wk2 = wk1/60;
				
				wk0 = wk0%60;		//秒に変換
				wk1 = wk1%60;		//分に変換
				wk3 = wk0%10;
				wk4 = wk0/10;
				wk5 = wk1%10;
				wk0 = wk1/10;
				String playTime = ""+wk2+":"+wk0+""+wk5+":"+wk4+""+wk3 ;
				
				//読み出しここまで
				wk0 = saveDataSlot[_saveFileKind][4]/10;
				wk1 = saveDataSlot[_saveFileKind][4]%10;
				wk2 = saveDataSlot[_saveFileKind][5]/10;
				wk3 = saveDataSlot[_saveFileKind][5]%10;
				String date = "" +saveDataSlot[_saveFileKind][3]+"/"+ wk0 +""+ wk1 +"/" +wk2+""+ wk3;
				
				wk0 = saveDataSlot[_saveFileKind][7]/10;
				wk1 = saveDataSlot[_saveFileKind][7]%10;
				wk2 = saveDataSlot[_saveFileKind][8]/10;
				wk3 = saveDataSlot[_saveFileKind][8]%10;
				String time = "" +saveDataSlot[_saveFileKind][6]+":"+ wk0 +""+ wk1 +":" +wk2+""+ wk3;
			}
		}else{
			if( saveDataSlot[_saveFileKind][0] !=0  ){
				String level = "Lv " + saveDataSlot[_saveFileKind][9];
				String zoneName = SAVE_SLOT_STRING[sysSaveData[4]][saveDataSlot[_saveFileKind][1]];
				//経過時間読み出しここから
				wk0 = saveDataSlot[_saveFileKind][2]/1000;
				wk1 = wk0/60;
				wk2 = wk1/60;
				
				wk0 = wk0%60;		//秒に変換
				wk1 = wk1%60;		//分に変換
				wk3 = wk0%10;
				wk4 = wk0/10;
				wk5 = wk1%10;
				wk0 = wk1/10;
				String playTime = ""+wk2+":"+wk0+""+wk5+":"+wk4+""+wk3 ;
				
				//読み出しここまで
				wk0 = saveDataSlot[_saveFileKind][4]/10;
				wk1 = saveDataSlot[_saveFileKind][4]%10;
				wk2 = saveDataSlot[_saveFileKind][5]/10;
				wk3 = saveDataSlot[_saveFileKind][5]%10;
				String date = "" +saveDataSlot[_saveFileKind][3]+"/"+ wk0 +""+ wk1 +"/" +wk2+""+ wk3;
	
				wk0 = saveDataSlot[_saveFileKind][7]/10;
				wk1 = saveDataSlot[_saveFileKind][7]%10;
				wk2 = saveDataSlot[_saveFileKind][8]/10;
				wk3 = saveDataSlot[_saveFileKind][8]%10;
				String time = "" +saveDataSlot[_saveFileKind][6]+":"+ wk0 +""+ wk1 +":" +wk2+""+ wk3;
			}
		}
	}
	
	private void setSaveDataString(int _saveFileKind, String[] _str){
		int wk0,wk1;
		int wk2,wk3,wk4,wk5;
		
		// Slot 4 is shown as the new-game entry. Its date, time and level fields are blanked.
		if( _saveFileKind == 4 ){
			_str[0] = "";
			
			// sysSaveData[4] picks the text set: 0 gives "NEW GAME" and the Chinese play-time
			// label, 1 the English ones. Any other value leaves _str[1] and _str[2] as passed in.
			switch( sysSaveData[4] ){
			case 0:
				_str[1] = "NEW GAME"; 	//はじめから
				break;
			case 1:
				_str[1] = "New game"; 	//はじめから
				break;
			default:
				break;
			}
			_str[2] = "";
			_str[3] = "";
			_str[4] 		= "";
			_str[5] 		= "";
			
		}else{
			switch( sysSaveData[4] ){
			case 0:
				_str[2] = "游戏时间"; //プレイ時間
				break;
			case 1:
				_str[2] = "Play time"; //プレイ時間
				break;
			default:
				break;
			}
			// A zero in element 0 marks an empty slot, which gets dash placeholders. _str must
			// hold at least six entries.
			if( saveDataSlot[_saveFileKind][0] ==0  ){
				_str[0] = "Lv --";
				_str[1] = "";
				_str[3] = "--:--:--";
				_str[4] = "----/--/--";
				_str[5] = "--:--:--";
			}else{
				_str[0] = "Lv " + saveDataSlot[_saveFileKind][9];
				_str[1] = SAVE_SLOT_STRING[sysSaveData[4]][saveDataSlot[_saveFileKind][1]];
				//経過時間読み出しここから
				wk0 = saveDataSlot[_saveFileKind][2]/1000;
				wk1 = wk0/60;
				wk2 = wk1/60;
				
				wk0 = wk0%60;		//秒に変換
				wk1 = wk1%60;		//分に変換
				wk3 = wk0%10;
				wk4 = wk0/10;
				wk5 = wk1%10;
				wk0 = wk1/10;
				_str[3] = ""+wk2+":"+wk0+""+wk5+":"+wk4+""+wk3 ;
				
				//読み出しここまで
				wk0 = saveDataSlot[_saveFileKind][4]/10;
				wk1 = saveDataSlot[_saveFileKind][4]%10;
				wk2 = saveDataSlot[_saveFileKind][5]/10;
				wk3 = saveDataSlot[_saveFileKind][5]%10;
				_str[4] = "" +saveDataSlot[_saveFileKind][3]+"/"+ wk0 +""+ wk1 +"/" +wk2+""+ wk3;
	
				wk0 = saveDataSlot[_saveFileKind][7]/10;
				wk1 = saveDataSlot[_saveFileKind][7]%10;
				wk2 = saveDataSlot[_saveFileKind][8]/10;
				wk3 = saveDataSlot[_saveFileKind][8]%10;
				_str[5] = "" +saveDataSlot[_saveFileKind][6]+":"+ wk0 +""+ wk1 +":" +wk2+""+ wk3;
			}
		}
	}
	

	
	private void runConfigSave(){
		if( systemSaveFlag ){
			// The flag is cleared before saving, so one request leads to at most one save, even if
			// a save call throws.
			systemSaveFlag = false;

			// Slot 4 is written before the system data.
			saveGameData(4, 0);	//スロット4に保存

			saveSystemData();
		}
	}
	

	

}
