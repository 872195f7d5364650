package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {

// =================================================================================
// [const]定数
// =================================================================================

// リソースファイル：アニメデータファイル名一覧
public static String[] mcFileAnmList = {
	"anm_hajun",			// 00:キャラ・マップオブジェ
	"anm_enemy",			// 01:エネミー
	"anm_offer",			// 02:召喚祭壇アニメ
	"anm_summon",			// 03:召喚演出アニメ
	"anm_karma",			// 04:因果律アニメ
	"anm_effect",			// 05:エフェクト
	"anm_obj",				// 06:オブジェクト・トリガー
	"anm_menu",				// 07:メニュー画面UI
	"anm_system_battle",	// 08:システム画面（バトル）アニメ
	"anm_warp",				// 09:ワープ結界
};

// =================================================================================
// [member]メンバ変数
// =================================================================================

// システム変数
public int[] sysSaveData;		// セーブファイル用システムデータ
public GActivity act;			// メインアクテビティ
public HpLib_Graphics g;		// グラフィックス
public HpLib_GSystem gSys;		// システム
public HpLib_Image[] sysImage;	// システム画像

// ゲームオブジェクト
public GEnemy gEnemy;
public GHajun gHajun;
private GMaterialList gMaterialList;
public GMonsterList gMosList;

// ファイルIO用変数
private short[] saveDataHajun;				// セーブデータ
private short[][] saveDataGrimoire;			// セーブデータ：グリモア
private byte[][] saveDataMaterial;			// セーブデータ：マテリア
private byte[] saveDataClearRank;			// セーブデータ：クリアランク
private short[] saveDataBillingItem;		// セーブデータ：課金支援ツール

// ステージ・マップリンクデータ
private short[][] setStageData;
private short[][] setMapLinkData;

// 汎用変数
public boolean autoBattleFlag;		// 自動戦闘実行フラグ
private short autoBattleCount;		// 自動戦闘カウンタ

// リザルト関連変数
private boolean KouokkuDialogCheck;	// ダイアログ表示判定フラグ
private byte resultAreaIndex;		// 現在のエリア番号
private byte resultMenuType;		// メニュー種類

private GVariableImage[] resultWindow;	// ウィンドウオブジェクト
private GButton[] resultButton;			// ボタンオブジェクト
private GList[] resultList;				// リザルトリスト
private HpLib_Image[] resultImage;		// パーツ画像

private short resultStarCount;		// 評価画像表示用カウント
private short resultStarAlpha_0;	// 評価画像の透過度
private short resultStarAlpha_1;
private short resultStarAlpha_2;
private short resultStarScale_0;	// 評価画像の拡大率（％）
private short resultStarScale_1;
private short resultStarScale_2;
private short resultStarRotate_0;	// 評価画像の回転
private short resultStarRotate_1;
private short resultStarRotate_2;
private byte resultStarKind;		// 評価画像の種類
private boolean resultStarFlag_0;	// 評価画像を表示フラグ（リザルト時のみ）
private boolean resultStarFlag_1;
private boolean resultStarFlag_2;

private short resultEnemyAnimeTimer;	// リザルト時のエネミーアニメ用タイマー
private boolean resultServantFlag;		// リザルト時のお供出来る状態になればTrue
private short resultServantIndex;		// モンスター番号
private byte resultServantCount;		// 召喚時のカウンタ
private boolean resultServantWaitFlag;	// 待機フラグ
private boolean resultServantWaitFlag2;	// ボタンエフェクト用
private byte resultDialogType;			// ダイアログの表示

private byte resultRank;		// 戦闘評価
private boolean resultRankFlag;	// ランク更新フラグ

private byte retulsButtonScaleAdd;			// ボタン演出用
private byte retuslButtonScale;
private byte resultButtonScaleCount;
private byte retulsButtonAlphaAdd;
private byte resultButtonAlpha;
private byte resultButtonAlphaCount;

private String resultMaterialName;
private short resultMaterialX;
private short resultMaterialY;
private boolean resultMaterialFlag;

// =================================================================================
// [method]リザルト「初期化」
// =================================================================================
// 引数   : なし
// 返り値 : なし
// 解説   : リザルト画面の初期化処理
//          リザルト時のウィンドウを生成、ボタンの設置など細かい処理はこちら
// =================================================================================
private void resultInit()
{
	// 初期化処理
	int m_add = 0;
	int m_imageKind = 0;
	String m_exStr = "";
	
	// ダイアログを表示するか否かの判定
	KouokkuDialogCheck = false;
	
	// プレミアム状態ではない場合は有効
	if(!Get_isPremiumFlag()){
		// The dialog is only considered for non-premium play.
		KouokkuDialogCheck = true;
	}
	
	// 各種フラグやカウンタを初期化
	resultMenuType = 0;
	resultDialogType = 0;
	resultServantFlag = false;
	resultRank = 0;
	resultRankFlag = true;
	resultStarFlag_0 = false;
	resultStarFlag_1 = false;
	resultStarFlag_2 = false;
	resultStarAlpha_0 = 0;
	resultStarAlpha_1 = 0;
	resultStarAlpha_2 = 0;
	resultStarScale_0 = 100;
	resultStarScale_1 = 100;
	resultStarScale_2 = 100;
	resultStarRotate_0 = 0;
	resultStarRotate_1 = 0;
	resultStarRotate_2 = 0;
	resultStarCount = 0;
	resultStarKind = 0;
	resultServantWaitFlag = true;
	resultServantWaitFlag2 = false;
	resultServantCount = 0;
	autoBattleCount = 0;
	retuslButtonScale = 100;
	resultButtonScaleCount = 0;
	retulsButtonScaleAdd = 1;
	resultButtonAlpha = 100;
	resultButtonAlphaCount = 0;
	retulsButtonAlphaAdd =-3;
	resultMaterialName = "";
	resultMaterialX = 0;
	resultMaterialY = 0;
	resultMaterialFlag = false;
	
	// リザルトウィンドウの設定
	resultWindow[0].setImage(this, sysImage[45],
							 301,
							 0,
							 -10,
							 9,
							 (byte)3,
							 (byte)3,
							 (short)567, (short)305, (byte)0);

	// Window 1's position is derived from window 0's drawY, so window 0 must be set up first.
	// Buttons 5 to 8 likewise read windows 2 to 4.
	resultWindow[1].setImage(this, sysImage[45],
							 301,
							 0,
							 resultWindow[0].drawY - 5 - g.screenHeight,
							 9,
							 (byte)3,
							 (byte)3,
							 (short)567, (short)110, (byte)0);
	
	resultWindow[2].setImage(this, sysImage[45],
							 301,
							 0,
							 0,
							 3,
							 (byte)3,
							 (byte)3,
							 (short)700, (short)300, (byte)0);
	
	resultWindow[3].setImage(this, sysImage[45],
							 301,
							 0,
							 0,
							 3,
							 (byte)3,
							 (byte)3,
							 (short)550, (short)400, (byte)0);
	
	resultWindow[4].setImage(this, sysImage[45],
							 301,
							 0,
							 0,
							 3,
							 (byte)3,
							 (byte)3,
							 (short)650, (short)500, (byte)0);
	
	resultWindow[5].setImage(this, sysImage[34],
									290,
									0, 0,
									0,
									(byte)3,
									(byte)1,
									(short)0,
									(short)sysImage[34].height,
									(byte)0);
	
	for(int i=0;i<3;i++){
		switch(i){
			case 0:
				// sysSaveData[4] picks the language variant of each button image by offsetting
				// within resultImage, and it also picks the label strings below.
				m_imageKind = sysSaveData[4] + 3;
				break;
			case 1:
				m_imageKind = sysSaveData[4] + 9;
				break;
			case 2:
				m_imageKind = sysSaveData[4] + 6;
				break;
		}
		
		// ボタンの設定を行う
		resultButton[i].setButton(this, resultImage[m_imageKind], m_imageKind | 0xd00,
								  0,
								  0 - (resultImage[m_imageKind].height + 20) * i - ((sysSaveData[4] == 1) ? 15 : 0),
								  8,
								  (byte)2,
								  0, 0, 0, 0, true);
		resultButton[i].setSE(0);
	}
	
	for(int i=0;i<2;i++){
		switch(i){
			case 0:
				m_imageKind = 0;
				break;
			case 1:
				m_imageKind = 0;
				break;
		}
		
		// ボタンの設定を行う
		resultButton[i+3].setButton(this, resultImage[m_imageKind], m_imageKind | 0xd00,
								  0, (resultImage[m_imageKind].height + 20) * i + 15 ,
								  0,
								  (byte)2,
								  0, 0, 0, 0, true);
		resultButton[i+3].setSE(0);
	}
	
	// 移動のボタン
	resultButton[5].setButton(this, sysImage[22],
							  278,
							  150,
							  resultWindow[2].drawY + resultWindow[2].imageHeightSize - 40 - g.screenHeight,
							  9,
							  (byte)2,
							  0, 0, 0, 0, true);
	switch(sysSaveData[4])
	{
	case 0:
		// For any language value other than 0 or 1, the label keeps whatever m_exStr last held.
		m_exStr = "移动";
		break;
	case 1:
		m_exStr = "Move";
		break;
	}
	resultButton[5].setLinkString(0, this, m_exStr, 24,
									16777215, 
									0 - (g.screenWidth >> 1),
									0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1),
									3, true, 0, 2);
	resultButton[5].setSE(0);
	
	// キャンセルのボタン
	resultButton[6].setButton(this, sysImage[17],
							  273,
							  -150,
							  resultWindow[2].drawY + resultWindow[2].imageHeightSize - 40 - g.screenHeight,
							  9,
							  (byte)2,
							  0, 0, 0, 0, true);
	switch(sysSaveData[4])
	{
	case 0:
		m_exStr = "取消";
		break;
	case 1:
		m_exStr = "Cancel";
		break;
	}
	resultButton[6].setLinkString(0, this, m_exStr, 24,
									16777215, 
									0 - (g.screenWidth >> 1),
									0 - (sysImage[17].height >> 1) - (g.screenHeight >> 1),
									3, true, 0, 2);
	resultButton[6].setSE(1);
	
	// OKのボタン
	resultButton[7].setButton(this, sysImage[22],
							  278,
							  0,
							  resultWindow[3].drawY + resultWindow[3].imageHeightSize + 40,
							  1,
							  (byte)2,
							  0, 0, 0, 0, true);
	resultButton[7].setLinkString(0, this, "OK", 24,
			16777215, 
			0 - (g.screenWidth >> 1),
			(sysImage[22].height >> 1) - (g.screenHeight >> 1),
			3, true, 0, 2);
	resultButton[7].setSE(0);
	
	// クリアボタン
	resultButton[8].setButton(this, sysImage[22],
							  278,
							  0,
							  resultWindow[4].drawY + resultWindow[4].imageHeightSize - 30 - g.screenHeight,
							  9,
							  (byte)2,
							  0, 0, 0, 0, true);
	switch(sysSaveData[4])
	{
	case 0:
		m_exStr = "解除";
		break;
	case 1:
		m_exStr = "Clear";
		break;
	}
	resultButton[8].setLinkString(0, this, m_exStr, 24,
									16777215, 
									0 - (g.screenWidth >> 1),
									0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1),
									3, true, 0, 2);
	resultButton[8].setSE(0);
	
	// 所持しているマテリアの数を数える
	int m_listLength = 0;
	for(int i=0;i<121;i++){
		if(saveDataMaterial[i][2] == 0){
			continue;
		}else{
			m_listLength++;
		}
	}
	
	// リザルトクリスタルリストを生成
	resultList[0].setList(this, 
							gSys,
							resultWindow[0].drawX + 37,
							resultWindow[0].drawY + 16,
							m_listLength,
							5,
							99,
							100,
							0, 0, 0,
							0, 0, 1,
							resultWindow[0].drawX,
							resultWindow[0].drawY,
							resultWindow[0].imageWidthSize,
							resultWindow[0].imageHeightSize,
							resultWindow[0].drawX,
							resultWindow[0].drawY + 7,
							resultWindow[0].imageWidthSize,
							resultWindow[0].imageHeightSize - 14,
							(byte)1,
							0,
							(byte)0x00,
							false,
							0,
							0);
	resultList[0].setListSetUpLayer(0, (byte)5, 0, 0, 0);
	
	// リストのボタンを設定
	resultList[0].setListSetUpButtonRectLayer(0, sysImage[8].width,
										sysImage[8].height,
										0,
										0,
										0, 0,
										(byte)1, 0, 0,
										0, 0, false, true);
	
	// リスト設定を終了
	resultList[0].setListSetUp(this);
	
	// リストに項目追加
	for(int i=0,j=0;i<m_listLength;i++){
		// j resumes the scan just past the last owned material, so list row i maps to the i-th
		// owned material k. The test must match the counting loop above, or rows and the list
		// length will disagree.
		for(int k=j;k<121;k++){
			if(saveDataMaterial[k][2] == 0){
				continue;
			}else{
				int m_iconID = gMaterialList.iconId[k];
				resultList[0].entryListData(i, k, false);
				// Each icon sheet holds 32 icons as 8 per row in 64px cells. For example, icon 45
				// uses sheet sysImage[10], x = 5*64 = 320 and y = 1*64 = 64.
				resultList[0].setListLinkImage((byte)5, i, 0, 1, 
									sysImage[m_iconID / 32 + 9],
									(m_iconID / 32 + 9) | 0x100,
									(m_iconID % 8) * 64,
									(m_iconID % 32 / 8) * 64,
									sysImage[7].width,
									sysImage[7].height,
									0, 0, 
									sysImage[7].width,
									sysImage[7].height,
									0);
				resultList[0].setListLinkString((byte)5,
												i,
												0,
												0,
												this,
												String.valueOf(saveDataMaterial[k][2]),
												24,
												16777215, 
												61 - g.screenWidth,
												38,
												4,
												true,
												0, 1);
				j = k + 1;
				break;
			}
		}
	}
	
	// リスト共通の画像を設定
	resultList[0].setListLinkImage((byte)5, 0, 0,
									sysImage[7],
									263,
									0, 0,
									sysImage[7].width,
									sysImage[7].height,
									0, 0,
									sysImage[7].width,
									sysImage[7].height,
									0);
	resultList[0].setListLinkImage((byte)5, 0, 2,
									sysImage[8],
									264,
									0, 0,
									sysImage[8].width,
									sysImage[8].height,
									0, 0,
									sysImage[8].width,
									sysImage[8].height,
									0);
	
	// スクロールバー生成
	resultList[0].setScrollBarImage(this, 
									sysImage[41],
									297,
									sysImage[42],
									298,
									resultWindow[0].drawX + resultWindow[0].imageWidthSize - 20,
									resultWindow[0].drawY + (resultWindow[0].imageHeightSize >> 1),
									2,
									sysImage[42].width,
									260,
									60);
	
	// 現在のエリア設定
	resultAreaIndex = -1;
	// The area index stays -1 when none of the first 64 stage rows matches the current map.
	for(int i=0;i<64;i++){
		if(saveDataHajun[55] == setStageData[i][1]){
			resultAreaIndex = (byte)i;
			break;
		}
	}
	
	// 供物追加
	resultServantIndex = -1;
	resultEnemyAnimeTimer = 0;
	
	// 召喚エネミーを選定
	for(int i=0;i<129;i++){
		if(saveDataGrimoire[i][7] != 0){
			resultServantIndex = (short)i;
			break;
		}
	}
	
	// 供物表示チェック
	if(resultServantIndex != -1){
		resultServantFlag = true;
		
		// 供物画像読み込み
		m_add = 0;
		// Each missing image and each missing animation takes its own enemy slot from 0 up, and
		// the shared loader runs only when at least one slot was claimed.
		for(int i=0;i<129;i++){
			if(saveDataGrimoire[i][7] != 0){
				// 画像設定
				if(gEnemy.getImage(gMosList.png[i]) == null){
					gEnemy.state[m_add] = true;
					gEnemy.setPngKind(m_add, gMosList.png[i]);
					
					m_add++;
				}
				
				// アニメーションデータ設定
				if(gEnemy.getAnime(gMosList.xml[i]) == null){
					gEnemy.state[m_add] = true;
					gEnemy.setXmlKind(m_add, gMosList.xml[i]);
					m_add++;
				}
			}
		}
		
		// アニメデータの読み込み
		if(m_add > 0){
			gEnemy.LoadAnimetion(0, mcFileImgList[1], mcFileAnmList[1]);
		}
	}
	
	// クリアランク設定
	m_add = saveDataHajun[58];
	// The damage total is split across two save slots: slot 58 is added as is and slot 59 is
	// shifted up 12 bits, e.g. 100 and 2 give 100 + 8192 = 8292.
	m_add += saveDataHajun[59] << 12;
	
	// クリアランクを算出する（最大HPに対する被ダメージ率）
	m_add = (int)(((float)m_add / gHajun.hitPointMax[0]) * 100.0f);
	if(m_add < 50){
		resultRank = 3;
	}else if(m_add < 150){
		resultRank = 2;
	}else{
		resultRank = 1;
	}
	
	boolean breakFlag = false;
	int areaID = saveDataHajun[55];
	// If the current map appears in columns 1 to 5 of a link row, the area id becomes that row's
	// column 0. With no match it stays the current map id. The flag stops the outer loop at the
	// first match.
	for(int i=0;i<32;i++){
		for(int j=1;j<6;j++){
			if(saveDataHajun[55] == setMapLinkData[i][j]){
				areaID = setMapLinkData[i][0];
				breakFlag = true;
				break;
			}
		}
		
		if(breakFlag){
			break;
		}
	}
	
	m_add = getAreaIndex(areaID);
	// The stored rank is only ever raised, never lowered, and the game is saved only when it
	// actually improves.
	if(saveDataClearRank[m_add] < resultRank){
		saveDataClearRank[m_add] = resultRank;
		
		// 更新フラグが立った場合は、即セーブ
		saveGameData(0, 7);
	}
	
	// 支援ツールの購入状態を反映させる
	if(saveDataBillingItem[2] == 0){
		autoBattleFlag = false;
		
		// オートオプション課金がOFFの場合はレジュームを許可する
		act.suspendEnable();
	}
	
	// リザルトBGMを再生
	playBGM("result", 1);
}
}
