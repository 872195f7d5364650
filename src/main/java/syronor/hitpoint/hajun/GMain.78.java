package syronor.hitpoint.hajun;

import android.util.Log;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header,GPremiumAppHeader{

	private byte[][] exBuffer;				// 拡張データ用バッファ
	
   //セーブデータ保持用
   private short[] saveDataHajun;
   private int chargesPoint;
   private byte[][] saveDataWeapon;	          						// 武器
   private short[][] saveDataGrimoire;          					// 魔導書データ
   private int[] saveDataKarma;                 					// カルマ
   private byte[][] saveDataMaterial;          						// 素材
   public int[] ef;               						// 効果値
   private short[][] saveDataDecorate;        						// 装飾品
   private byte[] saveDataClearRank;      						// クリアランク
   private int[][] saveDataSlot;        							// セーブファイルごとのスロット
   public byte[] saveDataSystem;          							// システム設定
   private byte[] saveDataRoomItem;      	 						// 部屋アイテム
   private short[] saveDataBillingItem;     							// 課金アイテム
   private byte[] saveDataAchievement;
   private int[] saveDataAchievementData;
   private byte[] saveDataPresentKind;

   private int[] saveDataPresentLength;
   private int[] saveDataBooster;                               //ブースター用   
   
    public HpLib_GSystem gSys;
	
	/**
	 * セーブデータロード
	 * @param _saveFileName		ファイル名番号
	 * @param _saveKind		セーブデータ種別
	 * @return		真偽値
	 */
	private boolean loadGameData(int _saveFileName, int _saveKind) {
		boolean result = false;
		// Kinds 8 and 9 are aggregate requests handled by recursion; any other kind falls through
		// to a single-block load below.
		switch(_saveFileName) {
		case 4:		// 共通データ: 全種別
			if(_saveKind != 8) break;
			// Loads common kinds 0 through 7 in order; && stops at the first failed block, so
			// later blocks stay unloaded and false is returned.
			result = ( loadGameData(_saveFileName, 0) &&
					   loadGameData(_saveFileName, 1) &&
					   loadGameData(_saveFileName, 2) &&
					   loadGameData(_saveFileName, 3) &&
					   loadGameData(_saveFileName, 4) &&
					   loadGameData(_saveFileName, 5) &&		
					   loadGameData(_saveFileName, 6) &&
					   loadGameData(_saveFileName, 7) );
			return result;
		default:	// セーブデータ: 全種別と全スロット
			if(_saveKind != 9) break;
			// Kind 9 loads kinds 0 through 7 of this file, then the slot block of all four save
			// files 0 to 3, not only this one.
			result = ( loadGameData(_saveFileName, 0) &&
					   loadGameData(_saveFileName, 1) &&
					   loadGameData(_saveFileName, 2) &&
					   loadGameData(_saveFileName, 3) &&
					   loadGameData(_saveFileName, 4) &&
					   loadGameData(_saveFileName, 5) &&
					   loadGameData(_saveFileName, 6) &&
					   loadGameData(_saveFileName, 7) &&
					   loadGameData(0, 8) &&
					   loadGameData(1, 8) &&
					   loadGameData(2, 8) &&
					   loadGameData(3, 8) );
			return result;
		}
		int offsetSize = 0;
		// バッファの初期化
		exBuffer[0] = null; System.gc();
		// バッファのサイズとファイル名を設定
		int dataSize = 0;
		String saveKindName = "";
		// Each size equals the bytes its parse case consumes, e.g. grimoire 129 × 10 entries × 2
		// bytes = 2580 = 0xA14, and presents 19 × 1 + 19 × 4 = 95 = 0x5F. Change a loop count and
		// its size together.
		switch(_saveFileName) {
		case 0:
		case 1:
		case 2:
		case 3:
			saveKindName = SAVE_FILE_KIND[_saveKind];
			switch(_saveKind) {
			case 0:				
				dataSize = 0x78;
				break;
			case 1:				
				dataSize = 0x62;
				break;
			case 2:				
				dataSize = 0xA14;
				break;
			case 3:				
				dataSize = 0x20;
				break;
			case 4:				
				dataSize = 0x16B;
				break;
			case 5:				
				dataSize = 0x50;
				break;
			case 6:				
				dataSize = 0xC4;
				break;
			case 7:				
				dataSize = 0x73;
				break;
			case 8:				
				dataSize = 0x2C;
				break;
			// An unknown kind leaves dataSize at 0, so a zero-length buffer is passed on and
			// nothing is parsed.
			default:
				break;
			} break;
		case 4:
			saveKindName = SAVE_FILE_COMMON_KIND[_saveKind];
			switch(_saveKind) {
			case 0:
				dataSize = 0x16;
				break;
			case 1:
				dataSize = 0x68;
				break;
			case 2:
				dataSize = 0x04;
				break;
			case 3:
				dataSize = 0x0A;
				break;
			case 4:
				dataSize = 0x40;
				break;
			case 5:
				dataSize = 0x1C;
				break;
			case 6:
				dataSize = 0x5F;
				break;
			case 7:
				dataSize = 0x0C;
				break;
			default:
				break;
			} break;
		default:
			break;
		} // バッファの確保
		exBuffer[0] = new byte[dataSize];
		// バッファにすべて読み込めたら設定値をセット
		if(exBuffer[0] != null && gSys.LoadDataFile(SAVE_FILE_NAME[_saveFileName] + saveKindName, exBuffer[0], true)) {
			
			// クラウド側で処理された場合はここで終了
			if(cloudExBufferProc((_saveFileName << 0x10) | _saveKind, dataSize, exBuffer[0])) {
				return true;
			}
			
			// データを保存変数にセットする
			try {
			switch(_saveFileName) {
			case 4:
				switch(_saveKind) {
				case 0:		// システム設定
					// Fields are read back to back from offset 0; offsetSize advances by each
					// read's width of 1, 2 or 4 bytes and ends exactly at dataSize.
					for(int idx = 0; idx < 22; idx++) {
						saveDataSystem[idx] = (byte)HpLib_GSystem.ConnectRead(exBuffer[0], offsetSize, 1);
						offsetSize++;
					}
					break;
				case 1:		// 部屋アイテム
					for(int idx = 0; idx < 104; idx++) {
						saveDataRoomItem[idx] = (byte)HpLib_GSystem.ConnectRead(exBuffer[0], offsetSize, 1);
						offsetSize++;
					}
					break;
				case 2:
					chargesPoint = HpLib_GSystem.ConnectRead(exBuffer[0], offsetSize, 4);
					offsetSize += 4;
					break;
				case 3:		// 課金アイテム
					for(int idx = 0; idx < 5; idx++) {
						saveDataBillingItem[idx] = (short)HpLib_GSystem.ConnectRead(exBuffer[0], offsetSize, 2);
						offsetSize += 2;
					}
					break;
				case 4:
					for(int idx = 0; idx < 64; idx++) {
						saveDataAchievement[idx] = (byte)HpLib_GSystem.ConnectRead(exBuffer[0], offsetSize, 1);
						offsetSize++;
					}
					break;
				case 5:
					for(int idx = 0; idx < 7; idx++) {
						saveDataAchievementData[idx] = HpLib_GSystem.ConnectRead(exBuffer[0], offsetSize, 4);
						offsetSize += 4;
					}
					break;
				case 6:
					for(int idx = 0; idx < 19; idx++) {
						saveDataPresentKind[idx] = (byte)HpLib_GSystem.ConnectRead(exBuffer[0], offsetSize, 1);
						offsetSize++;
					}
					for(int idx = 0; idx < 19; idx++) {
						saveDataPresentLength[idx] = HpLib_GSystem.ConnectRead(exBuffer[0], offsetSize, 4);
						offsetSize += 4;
					}
					break;
				case 7:		//ブースター
					for(int idx = 0; idx < 3; idx++) {
						saveDataBooster[idx] = (int)HpLib_GSystem.ConnectReadL(exBuffer[0], offsetSize, 4);
						offsetSize += 4;
					}
					break;
				default:
					break;
				}
				break;
			case 0:			// セーブ1
			case 1:			// セーブ2
			case 2:			// セーブ3
			case 3:			// セーブ4
				switch(_saveKind) {
				case 0:				// ハジュン
					for(int idx = 0; idx < 60; idx++) {
						saveDataHajun[idx] = (short)HpLib_GSystem.ConnectRead(exBuffer[0], offsetSize, 2);
						offsetSize += 2;
					} break;
				case 1:				// 武器
					for(int idx = 0; idx < 49; idx++) {
						for(int idx2 = 0; idx2 < 2; idx2++) {
							saveDataWeapon[idx][idx2] = (byte)HpLib_GSystem.ConnectRead(exBuffer[0], offsetSize, 1);
							offsetSize++;
						}
					} break;
				case 2:				// 魔導書
					for(int idx = 0; idx < 129; idx++) {
						for(int idx2 = 0; idx2 < 10; idx2++){
							saveDataGrimoire[idx][idx2] = (short)HpLib_GSystem.ConnectRead(exBuffer[0], offsetSize, 2);
							offsetSize += 2;
						}
					} break;
				case 3:				// カルマ
					for(int idx = 0; idx < 8; idx++) {
						saveDataKarma[idx] = HpLib_GSystem.ConnectRead(exBuffer[0], offsetSize, 4);
						offsetSize += 4;
					} break;
				case 4:				// 素材
					for(int idx = 0; idx < 121; idx++) {
						for(int idx2 = 0; idx2 < 3; idx2++) {
							saveDataMaterial[idx][idx2] = (byte)HpLib_GSystem.ConnectRead(exBuffer[0], offsetSize, 1);
							offsetSize++;
						}
					} break;
				case 5:				// 効果値
					for(int idx = 0; idx < 20; idx++) {
						ef[idx] = HpLib_GSystem.ConnectRead(exBuffer[0], offsetSize, 4);
						offsetSize += 4;
					} break;
				case 6:			// 装飾品
					for(int idx = 0; idx < 49; idx++) {
						for(int idx2 = 0; idx2 < 2; idx2++) {
							saveDataDecorate[idx][idx2] = (short)HpLib_GSystem.ConnectRead(exBuffer[0], offsetSize, 2);
							offsetSize += 2;
						}
					} break;
				case 7:			// クリアランク
					for(int idx = 0; idx < 115; idx++) {
						saveDataClearRank[idx] = (byte)HpLib_GSystem.ConnectRead(exBuffer[0], offsetSize, 1);
						offsetSize++;
					} break;
				case 8:			// スロット
					for(int idx = 0; idx < 11; idx++) {
						// The row is the file number, so each of the four save files keeps its own
						// 11 slot values.
						saveDataSlot[_saveFileName][idx] = HpLib_GSystem.ConnectRead(exBuffer[0], offsetSize, 4);
						offsetSize += 4;
					} break;
				default:
					break;
				} break;
			default:
				break;
			}
			} catch(Exception e) {
				// A parse exception is only logged; the method still returns true, so fields read
				// before it hold new values and the rest keep their old ones.
				Log.e("LOAD_ERROR", "" + e);
			} // バッファを初期化
			exBuffer[0] = null; System.gc();
			// Reached only when LoadDataFile returned true for this block.
			result = true;
		}
		
		return result;
	}

}
