package syronor.hitpoint.hajun;
import android.graphics.Rect;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

/**
 * Game view that holds the graphics context, the image resources and the menu object pools
 * (images, variable images, buttons, strings), together with the per-screen state the menus read
 * and write.
 */
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
	
	/*===========================================================================================
		グラッフィックライブラリ
	===========================================================================================*/
	
	public HpLib_Graphics g;

	public GMonsterList gMosList;	
	

	/*===========================================================================================
		リソース
	===========================================================================================*/
	
	public HpLib_Image[] sysImage;
	
	/*===========================================================================================
		ゲームメニュー用
	===========================================================================================*/

	// 文字列オブジェクト
	private GString[] menuString;

	// アニメーションオブジェクト
	private Rect[] menuAnimeRect;

	// 画像オブジェクト
	private HpLib_Image[] menuImage;
	
	//魔道書画像
	private HpLib_Image[] menuGrimoireImage;
	
	//共通画像
	private HpLib_Image[] menuCommonImage;

	// 動的イメージオブジェクト
	private GVariableImage[] menuVariableImage;

	// イベントオブジェクト用
	private GButton[] menuButton;
	
	
	// 可変イメージ使用情報
	private byte useMenuVariableImage;

	// 文字列使用情報
	private short useMenuString;

	// イベントオブジェクト使用情報
	private byte useMenuButton;

	// 画像の位置
	private short menuImageX[];
	private short menuImageY[];
	private short menuImageSrcX[];
	private short menuImageScaleW[];
	private short menuImageScaleH[];
	
	// 画像の表示状態
	private boolean[] menuImageState;

	// 画面分割エリアの表示状態
	private boolean[] menuRectFlag;
	
	//セーブデータ所持魔道書情報
	private short saveDataGrimoire[][];
	
	//セーブデータ本数データ
	private int[] saveDataKarma;
		
	//セーブデータ課金アイテム（3再生カルマ）
	private short[] saveDataBillingItem;
	
	//カルマ画像表示長さ
	private short[] karmaGaugeLength;
	
	//カルマ数値表示
	private byte[] karmaGaugePoint;
	
	//カルマレベルアップ保留保管
	private int[] levelUpKarma;
	
	//レベルアップ　ゲージ長さ
	private short levelGaugeLength;
	
	//レベルアップ　補填数値
	private byte levelGaugePoint;

	private boolean menuLevelRedoFlag;
	
	//どのモンスター
	private short monsterIndex;
	

	
	
	/***************************************************************************
	*＜＜　レベルアップ
	***************************************************************************/
	
	// レベルアップ　背景ウィンドウサイズ
	private short LEVEL_UP_BACK_DIALOG_WINDOW_W;
	private short LEVEL_UP_BACK_DIALOG_WINDOW_H;
	
	// レベルアップ　背景解除　文字列Y軸
	private byte LEVEL_UP_BACK_DIALOG_STRING_Y_1;
	private byte LEVEL_UP_BACK_DIALOG_STRING_Y_2;
	
	
	// セーブデータ
	public int[] sysSaveData;
	
	/*******************************************************************************************
		レベルアップメニュー
	*******************************************************************************************/	

	private void gameMenuMonsterLevelRunInit(){
		// メニュー用
		initMenuArrayCount();									// ゲームメニューの配列カウント用の数値初期化
		
		// Builds every object of the monster level-up and karma allocation menu into the shared
		// pools in a fixed order, then hides the dialog windows. monsterIndex, sysSaveData,
		// saveDataGrimoire, saveDataKarma, saveDataBillingItem and gMosList are read directly, so
		// they must be set before this call.
		String valueStr = "";
		
		// 背景
		menuVariableImage[useMenuVariableImage].setImage(this, menuImage[156], 156, 
										-500 / 2, -320 / 2, 
										3, 
										(byte)3, (byte)3,
										(short)245, (short)225, (byte)0);		
		useMenuVariableImage++;
		
		// The casts give 375 x 250 here. 1460 / 2 and 800 / 2 further down give 730 x 400.
		menuVariableImage[useMenuVariableImage].setImage(this, sysImage[45], 301, 
										-500 / 2, 210 / 2, 
										3, 
										(byte)3, (byte)3,
										(short)(500 * 0.75f), (short)(500 * 0.5f), (byte)0);		
		useMenuVariableImage++;
		
		menuVariableImage[useMenuVariableImage].setImage(this, menuImage[154], 154, 
									210, 180, 
									3, 
									(byte)3, (byte)3,
									(short)500, (short)75, (byte)0);		
		useMenuVariableImage++;
		
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038, 
				210, -100 / 2, 
				3, 
				(byte)3, (byte)3,
				(short)500, (short)(730 * 0.5f), (byte)0);	
		useMenuVariableImage++;
		
		// カルマを設定する画像枠
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038, 
										0, 0, 
										3, 
										(byte)3, (byte)3,
										(short)700, (short)300, (byte)0);		
		useMenuVariableImage++;
		
		menuVariableImage[useMenuVariableImage].setImage(this, sysImage[45], 301, 
										0, 0, 
										3, 
										(byte)3, (byte)3,
										(short)(1460 / 2), (short)(800 / 2), (byte)0);		
		useMenuVariableImage++;
		
		//能力値フレームワーク
		menuVariableImage[useMenuVariableImage].setImage(this, sysImage[45], 301, 
										0, 0, 
										3, 
										(byte)3, (byte)3,
										(short)(1460 / 2), (short)(1200 / 2), (byte)0);		
		useMenuVariableImage++;
		
		menuVariableImage[useMenuVariableImage].setImage(this, sysImage[45], 301, 
										0, 0, 
										3, 
										(byte)3, (byte)3,
										LEVEL_UP_BACK_DIALOG_WINDOW_W, LEVEL_UP_BACK_DIALOG_WINDOW_H, (byte)0);		
		useMenuVariableImage++;
		
		
		// Slot 0 is placed at the centre of variable image 0, expressed relative to the screen
		// centre.
		setMenuImageData(	153,
								(menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1)) - (g.screenWidth >> 1),  (menuVariableImage[0].drawY + (menuVariableImage[0].imageHeightSize >> 1)) - (g.screenHeight >> 1), 
								0, 0, menuImage[153].width,  menuImage[153].height, menuImage[153].width,  menuImage[153].height, 3);
		
		// 背面
		for(int i = 0; i < 4; i++){
			setMenuImageData(	1036,
									-10 - (i * (menuCommonImage[12].width+15)),  10, 
									0, 0, menuCommonImage[12].width,  menuCommonImage[12].height, menuCommonImage[12].width,  menuCommonImage[12].height, 4);	
		}
		
		for(int i = 0; i < 4; i++){
			// This yields ids for menuCommonImage[11] down to [8], while width and height are
			// always read from menuCommonImage[11].
			setMenuImageData(	(11 - i) | 0x400,
									-10 - (i * (menuCommonImage[12].width+15)) - 110,  9, 
									0, 0, menuCommonImage[11].width,  menuCommonImage[11].height, menuCommonImage[11].width,  menuCommonImage[11].height, 4);	
		}
		
		//카르마 적는 발판
		for(int i = 0; i < 4; i++){
			for(int j = 0; j < 8; j++){
				// Slots 9-40 are four groups of eight digit cells. Each group runs right to left,
				// 12 pixels apart, from its matching slot 1-4. Source x 108 is the cell for digit
				// 9 until the karma loop below overwrites it.
				setMenuImageData(	267,
					(menuImageX[1 + i] - 13 + j * 12 * -1 - g.screenWidth),  menuImageY[1 + i] + ((menuImageScaleH[1 + i] >> 1) - (g.screenHeight >> 1)), 
					108, 0, 12,  sysImage[11].height, 12,  sysImage[11].height, 6);
			}
		}
		
		for(int i = 0; i < 6; i++){
			setMenuImageData(	85 + i,
									menuVariableImage[1].drawX + 20,  (menuVariableImage[1].drawY + 15) + (i * 37), 
									0, 0, menuImage[85+i].width,  menuImage[85+i].height, menuImage[85+i].width,  menuImage[85+i].height, 0);	
		}
		
		for(int i = 0; i < 6; i++){
			setMenuImageData(	14,
									120 + menuImageX[41+i],  3 + menuImageY[41+i], 
									0, 0, menuImage[14].width,  menuImage[14].height, menuImage[14].width,  menuImage[14].height, 0);	
		}
		
		setMenuImageData(	60,
								menuVariableImage[2].drawX + 16, menuVariableImage[2].drawY + 18, 
								0, 0, menuImage[60].width,  menuImage[60].height, menuImage[60].width,  menuImage[60].height, 0);	
		// ＋マーク
		for(int i = 0; i < 5; i++){
			setMenuImageData(	57,
									90 + menuImageX[53] + (menuImage[57].width * i), 5 + menuImageY[53], 
									0, 0, menuImage[57].width,  menuImage[57].height, menuImage[57].width,  menuImage[57].height, 0);	
		}

		setMenuImageData(	59,
								menuVariableImage[2].drawX + 16, menuVariableImage[2].drawY + 18, 
								0, 0, menuImage[59].width,  menuImage[59].height, menuImage[59].width,  menuImage[59].height, 0);	
		// ーマーク
		setMenuImageData(	63,
								menuImageX[53] - 2, 11 + menuImageY[53], 
								0, 0, menuImage[63].width,  menuImage[63].height, menuImage[63].width,  menuImage[63].height, 0);	
		
		//カルマ数値フレーム
		setMenuImageData(	58,
								menuVariableImage[2].drawX + menuVariableImage[2].imageWidthSize - 21 - g.screenWidth, 14 + menuVariableImage[2].drawY, 
								0, 0, menuImage[58].width,  menuImage[58].height, menuImage[58].width,  menuImage[58].height, 4);	
		
		//カルマ数値
		for(int i = 0; i < 2; i++){
			setMenuImageData(	62,
									31 + menuImageX[53] + (20 * i), 5 + menuImageY[53], 
									0, 0, 20,  menuImage[62].height, 20,  menuImage[62].height, 0);	
		}
		setMenuImageData(	61,
				-30 + menuImageX[61], 3 + menuImageY[61], 
				0, 0, 16,  menuImage[61].height, 16,  menuImage[61].height, 0);	
		setMenuImageData(	61,
				-2 + menuImageX[61], 3 + menuImageY[61], 
				80, 0, 16,  menuImage[61].height, 16,  menuImage[61].height, 0);	
		
		
		for(int i = 0; i < 4; i++){
			setMenuImageData(	47,
									menuVariableImage[3].drawX + 62,  menuVariableImage[3].drawY + 90 + (i * 71), 
									0, 0, menuImage[47].width,  menuImage[47].height,  menuImage[47].width,  menuImage[47].height, 0);	
		}
		
		for(int i = 0; i < 4; i++){
			for(int j = 0; j < 5; j++){
				setMenuImageData(	48 + i,
										25 + menuImageX[66 + i] + (menuImage[48].width * j),  5 + menuImageY[66 + i], 
										0, 0, menuImage[48 + i].width,  menuImage[48 + i].height,  menuImage[48 + i].width,  menuImage[48 + i].height, 0);	
			}
		}
		
		for(int i = 0; i < 4; i++){
			setMenuImageData(	52,
									menuVariableImage[3].drawX + 62,  menuVariableImage[3].drawY + 90 + (i * 71), 
									0, 0, menuImage[52].width,  menuImage[52].height,  menuImage[52].width,  menuImage[52].height, 0);	
		}
		
		for(int i = 0; i < 4; i++){
			setMenuImageData(	87 + i,
									20 + menuImageX[66 + i],  -27 + menuImageY[66 + i], 
									0, 0, menuImage[87 + i].width,  menuImage[87 + i].height,  (int)(menuImage[87 + i].width * 0.8f),  (int)(menuImage[87 + i].height * 0.8f), 0);	
		}

		
		for(int i = 0; i < 4; i++){
			setMenuImageData(	4,
									255 + menuImageX[66 + i],  -22 + menuImageY[66 + i], 
									24 * i, 0, 24,  24, 24,  24, 0);	
		}
		
		for(int i = 0; i < 4; i++){
			// The same language value picks menuImage[54] or [55], with a 22-pixel left shift for
			// English. Any other value indexes menuImage[54 + value].
			setMenuImageData(	54 + sysSaveData[4],
									215 + menuImageX[66 + i] - (sysSaveData[4] == 1 ? 22 : 0), -18 + menuImageY[66 + i], 
									0, 0, menuImage[54 + sysSaveData[4]].width,  menuImage[54 + sysSaveData[4]].height, menuImage[54 + sysSaveData[4]].width,  menuImage[54 + sysSaveData[4]].height,  0);	
		}
		
		for(int i = 0; i < 4; i++){
			for(int j = 0; j < 8; j++){
				setMenuImageData(	53,
										260 + menuImageX[66 + i] + (12 * j),  -19 + menuImageY[66 + i], 
										108, 0, 12,  menuImage[53].height, 12,  menuImage[53].height, 0);		
			}
		}
		
		for(int i = 0; i < 2; i++){
			setMenuImageData(	62,
				31 + menuImageX[53] + (17 * i), 5 + menuImageY[53], 
				0, 0, 16,  menuImage[62].height, 16,  menuImage[62].height, 0);	
		}
		
		setMenuImageData(	62,
				31 + menuImageX[53] + (17 * 2), 5 + menuImageY[53], 
				0, 0, 16,  menuImage[62].height, 16,  menuImage[62].height, 0);	
		
		for(int i = 0; i < 6; i++){
			setMenuImageData(	85 + i,
									menuVariableImage[6].drawX + 20,  (menuVariableImage[6].drawY + 180) + (i * 50), 
									0, 0, menuImage[85+i].width,  menuImage[85+i].height, menuImage[85+i].width,  menuImage[85+i].height, 0);	
		}
		
		for(int i = 0; i < 6; i++){
			setMenuImageData(	14,
									337 + menuImageX[141+i],  3 + menuImageY[141+i], 
									0, 0, menuImage[14].width,  menuImage[14].height, menuImage[14].width,  menuImage[14].height,  0);	
		}
		
		
		
		setMenuImageData(	71,
				37 + menuImageX[53] + (menuImageScaleW[53] >> 1) - (g.screenWidth >> 1), 30 + menuImageY[53] - g.screenHeight, 
				0, 0, menuImage[71].width,  menuImage[71].height, menuImage[71].width,  menuImage[71].height, 9);
		
		// 成長度のランク（0～3）
		int phyGrowRank = 0;
		// Growth maps to a rank: below 3 gives 0, 3 up to 5 gives 1, 5 up to 7 gives 2, and 7 or
		// more gives 3. For example, growPhysical 4 gives rank 1 and grimoire image 12. The same
		// thresholds are repeated for magic, attack and guard.
		if(gMosList.growPhysical[monsterIndex] < 3){
			phyGrowRank = 0;
		}
		else if(gMosList.growPhysical[monsterIndex] < 5){
			phyGrowRank = 1;
		}
		else if(gMosList.growPhysical[monsterIndex] < 7){
			phyGrowRank = 2;
		}
		else{
			phyGrowRank = 3;
		}
		
		int MagGrowRank = 0;
		if(gMosList.growMagic[monsterIndex] < 3){
			MagGrowRank = 0;
		}
		else if(gMosList.growMagic[monsterIndex] < 5){
			MagGrowRank = 1;
		}
		else if(gMosList.growMagic[monsterIndex] < 7){
			MagGrowRank = 2;
		}
		else{
			MagGrowRank = 3;
		}
		
		int AttGrowRank = 0;
		if(gMosList.growAttack[monsterIndex] < 3){
			AttGrowRank = 0;
		}
		else if(gMosList.growAttack[monsterIndex] < 5){
			AttGrowRank = 1;
		}
		else if(gMosList.growAttack[monsterIndex] < 7){
			AttGrowRank = 2;
		}
		else{
			AttGrowRank = 3;
		}
		
		int DefGrowRank = 0;
		if(gMosList.growGuard[monsterIndex] < 3){
			DefGrowRank = 0;
		}
		else if(gMosList.growGuard[monsterIndex] < 5){
			DefGrowRank = 1;
		}
		else if(gMosList.growGuard[monsterIndex] < 7){
			DefGrowRank = 2;
		}
		else{
			DefGrowRank = 3;
		}
			
		// This parses as 0x800 | (11 + rank), because + binds tighter than |. The id forms pair
		// with their source arrays here: 0x800 | n with menuGrimoireImage[n], 0x400 | n with
		// menuCommonImage[n] (1038 for [14]), 256 + n with sysImage[n] (301 for [45]), and plain n
		// with menuImage[n].
		setMenuImageData(	0x800 | 11 + phyGrowRank,
				14 + menuImageX[43], -8 + menuImageY[43], 
				0, 0, menuGrimoireImage[11 + phyGrowRank].width,  menuGrimoireImage[11 + phyGrowRank].height, menuGrimoireImage[11 + phyGrowRank].width,  menuGrimoireImage[11 + phyGrowRank].height, 0);	
		
		setMenuImageData(	0x800 | 11 + MagGrowRank,
				14 + menuImageX[44], -8 + menuImageY[44], 
				0, 0, 0,  0, 0,  0, 0);	
		
		setMenuImageData(	0x800 | 11 + AttGrowRank,
				14 + menuImageX[45], -8 + menuImageY[45], 
				0, 0, menuGrimoireImage[11 + AttGrowRank].width,  menuGrimoireImage[11 + AttGrowRank].height, menuGrimoireImage[11 + AttGrowRank].width,  menuGrimoireImage[11 + AttGrowRank].height, 0);	

		setMenuImageData(	0x800 | 11 + DefGrowRank,
				14 + menuImageX[46], -8 + menuImageY[46], 
				0, 0, menuGrimoireImage[11 + DefGrowRank].width,  menuGrimoireImage[11 + DefGrowRank].height, menuGrimoireImage[11 + DefGrowRank].width,  menuGrimoireImage[11 + DefGrowRank].height, 0);	

		
		
		setMenuImageData(	0x800 | 11 + phyGrowRank,
				14 + menuImageX[143], -8 + menuImageY[143], 
				0, 0, menuGrimoireImage[11 + phyGrowRank].width,  menuGrimoireImage[11 + phyGrowRank].height, menuGrimoireImage[11 + phyGrowRank].width,  menuGrimoireImage[11 + phyGrowRank].height, 0);	
				
		
		setMenuImageData(	0x800 | 11 + MagGrowRank,
				14 + menuImageX[144], -8 + menuImageY[144], 
				0, 0, 0,  0, 0,  0, 0);	
		
		setMenuImageData(	0x800 | 11 + AttGrowRank,
				14 + menuImageX[145], -8 + menuImageY[145], 
				0, 0, menuGrimoireImage[11 + AttGrowRank].width,  menuGrimoireImage[11 + AttGrowRank].height, menuGrimoireImage[11 + AttGrowRank].width,  menuGrimoireImage[11 + AttGrowRank].height, 0);	

		setMenuImageData(	0x800 | 11 + DefGrowRank,
				14 + menuImageX[146], -8 + menuImageY[146], 
				0, 0, menuGrimoireImage[11 + DefGrowRank].width,  menuGrimoireImage[11 + DefGrowRank].height, menuGrimoireImage[11 + DefGrowRank].width,  menuGrimoireImage[11 + DefGrowRank].height, 0);	

		
		int spaceY = 2;

		// Digit cells per row are 3 for level, 5 for HP and 4 for each other stat. This gives 24
		// cells, matching slots 162-185 filled at the end.
		for(int j = 0; j < 6; j++){
			int x = 0;
			switch(j)
			{
			case 0: x = 3; break;	
			case 1: x = 5; break;	
			default: x = 4; break;	
			}
			
			for(int i = 0; i < x; i++){
				setMenuImageData(	53,
									108 + menuImageX[41 + j] + (-1 * (12*i)) - (g.screenWidth),  -1 + menuImageY[41 + j] + spaceY, 
									0, 0, 12,  menuImage[53].height, 12,  menuImage[53].height, 4);	
			}
		}
		
		for(int j = 0; j < 6; j++){
			int x = 0;
			switch(j)
			{
			case 0: x = 3; break;	
			case 1: x = 5; break;	
			default: x = 4; break;	
			}
			
			for(int i = 0; i < x; i++){
				setMenuImageData(	69,
					225 + menuImageX[41 + j] + (-1 * (12*i)) - (g.screenWidth),  -1 + menuImageY[41 + j] + spaceY - 1, 
									0, 0, 14,  menuImage[69].height, 14,  menuImage[69].height,  4);	
			}
		}
		
		
		// Rows are 6, 8 or 7 cells wide. The first two cells and the last use image 68, and the
		// rest use image 67. The total is 42 cells, slots 210-251.
		for(int j = 0; j < 6; j++){
			int x = 0;
			switch(j)
			{
			case 0: x = 6; break;	
			case 1: x = 8; break;	
			default: x = 7; break;	
			}
			
			for(int i = 0; i < x; i++){
				int drawImg = 67;
				
				if(i == 0 || i == 1 || i == x - 1) drawImg = 68;
				
				setMenuImageData(	drawImg,
										12 * i + (240 + menuImageX[41 + j]),  -1 + menuImageY[41 + j] + spaceY, 
										0, 0, 12,  menuImage[drawImg].height, 12,  menuImage[drawImg].height, 0);	
			}
		}
		
		// Slots 252-271 are built here. The first cell is image 68 at source x 24. The four
		// image-67 cells after it are shifted 10 to the right. English moves the whole row 20 to
		// the left.
		for(int i = 0; i < 4; i++){
			for(int j = 0; j < 5; j++){
				int drawImg = 0;
				if(j == 0) drawImg = 68;
				else drawImg = 67;
				
				setMenuImageData(	drawImg, 
									(12 * j + (127 + menuImageX[66 + i]))+(j > 0 ? 10 : 0) - (sysSaveData[4] == 1 ? 20 : 0),  -30 + menuImageY[66 + i] + spaceY + 2, 
									(j == 0 ? 24 : 0), 0, 12,  menuImage[drawImg].height, 12,  menuImage[drawImg].height, 0);	
			}
		}
		
		//――――――――――――――――――――――――――――――――――――――――――――――――
		//카르마　ステータス・イベントボタン
		//――――――――――――――――――――――――――――――――――――――――――――――――	
		//バックのキャンセルボタン
		menuButton[useMenuButton].setButton(	this,
													sysImage[16], 272,
													5, -5, // 座標X,Y
													8, (byte)2,
													0, 0, 0, 0, true);
		menuButton[useMenuButton].setSE(1);
		useMenuButton++;
		
		menuButton[useMenuButton].setButton(	this,
													sysImage[12], 268,
													-30, -10, // 座標X,Y
													12, (byte)2,
													0, 0, 0, 0, true);
		// md is reused for every label. Later switches overwrite it only for language 0 or 1.
		String md = "";
		// sysSaveData[4] selects the text language in every switch: 0 gives the Chinese strings
		// and 1 the English ones. No switch has a default, so any other value leaves md as it was
		// (empty at this first switch).
		switch(sysSaveData[4]){
		case 0:
			md = "决定";
			break;
		case 1:
			md = "Confirm";
			break;		
		}
		
		menuButton[useMenuButton].setLinkString(0, this,  md, 24, 0xffffff, 0 - (sysImage[12].width >> 1) - (g.screenWidth >> 1),  0 - (sysImage[12].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
		menuButton[useMenuButton].touchDisable();
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		
		for(int i = 0; i < 4; i++){
			menuButton[useMenuButton].setButton(	this,
														menuImage[64],  64,
														menuVariableImage[3].drawX + 28, menuVariableImage[3].drawY + 76 + (i * 73), // 座標X,Y
														0, (byte)4,
									0, 0, 0, 0, true);
			menuButton[useMenuButton].setHoldAxelButton(5, -2, 1);
			menuButton[useMenuButton].touchDisable();
			menuButton[useMenuButton].setSE(0);
			useMenuButton++;
		}
		
		for(int i = 0; i < 4; i++){
			menuButton[useMenuButton].setButton(	this,
														menuImage[70],  70,
														menuVariableImage[3].drawX + 420, menuVariableImage[3].drawY + 76 + (i * 73), // 座標X,Y
														0, (byte)4,
									0, 0, 0, 0, true);
			menuButton[useMenuButton].setHoldAxelButton(5, -2, 1);
			menuButton[useMenuButton].setSE(0);
			useMenuButton++;
		}
		
		
		menuButton[useMenuButton].setButton(	this,
													menuImage[98],  98,
													menuVariableImage[3].drawX, -10, // 座標X,Y
													8, (byte)2,
									0, 0, 0, 0, true);
		
		switch(sysSaveData[4]){
			case 0:
				md = "等级降低１级";
				break;
			case 1:
				md = "Go back one level";
				break;
		}
		menuButton[useMenuButton].setLinkString(0, this, md, 24,  0xffffff, (menuImage[98].width >> 1) - (g.screenWidth >> 1),  0 - (menuImage[98].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
		menuButton[useMenuButton].touchDisable();
		menuButton[useMenuButton].setSE(0);

		useMenuButton++;
		
		menuButton[useMenuButton].setButton(	this,
													sysImage[22], 278,
													150, 75, // 座標X,Y
													3, (byte)2,
									0, 0, 0, 0, true);
		
		switch(sysSaveData[4]){
			case 0:
				md = "决定";
				break;
			case 1:
				md = "Confirm";
				break;
		}
		menuButton[useMenuButton].setLinkString(0, this, md, 24,  0xffffff, 0 - (g.screenWidth >> 1),  0 - (g.screenHeight >> 1), 3, true, 0, 2);
		menuButton[useMenuButton].setSE(0);

		useMenuButton++;
		menuButton[useMenuButton].setButton(	this,
													sysImage[17],  273,
													-150, 75, // 座標X,Y
													3, (byte)2,
									0, 0, 0, 0, true);
		switch(sysSaveData[4]){
			case 0:
				md = "取消";
				break;
			case 1:
				md = "Cancel";
				break;
		}
		menuButton[useMenuButton].setLinkString(0, this, md, 24,  0xffffff, 0 - (g.screenWidth >> 1),  0 - (g.screenHeight >> 1), 3, true, 0, 2);
		menuButton[useMenuButton].setSE(1);
		useMenuButton++;
		
		
		//――――――――――――――――――――――――――――――――――――――――――――――――
		//カルマのボタン
		//――――――――――――――――――――――――――――――――――――――――――――――――
		menuButton[useMenuButton].setButton(	this,
													menuImage[98],  98,
													menuVariableImage[0].drawX + menuVariableImage[0].imageWidthSize - (g.screenWidth ), -10, // 座標X,Y
													12, (byte)2,
									0, 0, 0, 0, true);
		
		switch(sysSaveData[4]){
			case 0:
				md = "等级重置";
				break;
			case 1:
				md = "Reallocate levels";
				break;
		}
		menuButton[useMenuButton].setLinkString(0, this, md, 18,  0xffffff, 0 - (menuImage[98].width >> 1) - (g.screenWidth >> 1),  0 - (menuImage[98].height) + 11, 1, true, 0, 2);
			
		menuButton[useMenuButton].setLinkString(1, this, "× " + saveDataBillingItem[3], 18,  0xffffff, 0 - (menuImage[98].width >> 1) + 5,  -7 - (g.screenHeight), 8, true, 0, 2);
		
		menuButton[useMenuButton].setLinkImage(0, menuImage[56], 56, 0, 0, menuImage[56].width,  menuImage[56].height, 0 - (menuImage[98].width >> 1), -6,  menuImage[56].width,  menuImage[56].height, 12);
		menuButton[useMenuButton].setSE(0);

		
		useMenuButton++;
		
		
		
		
		menuButton[useMenuButton].setButton(	this,
													sysImage[22], 278,
													150, menuVariableImage[5].drawY + menuVariableImage[5].imageHeightSize - 30 - (g.screenHeight), // 座標X,Y
													9, (byte)2,
									0, 0, 0, 0, true);
		switch(sysSaveData[4]){
			case 0:
				md = "移动";
				break;
			case 1:
				md = "Move";
				break;
		}
		menuButton[useMenuButton].setLinkString(0, this, md, 24,  0xffffff, 0 - (g.screenWidth >> 1),  0 - (sysImage[22].height >> 1)- (g.screenHeight >> 1), 3, true, 0, 2);
		menuButton[useMenuButton].setSE(0);

		useMenuButton++;
		menuButton[useMenuButton].setButton(	this,
													sysImage[17],  273,
													-150, menuVariableImage[5].drawY + menuVariableImage[5].imageHeightSize - 30 - (g.screenHeight), // 座標X,Y
													9, (byte)2,
									0, 0, 0, 0, true);
		switch(sysSaveData[4]){
			case 0:
				md = "取消";
				break;
			case 1:
				md = "Cancel";
				break;
		}
		menuButton[useMenuButton].setLinkString(0, this, md, 24,  0xffffff, 0 - (g.screenWidth >> 1),  0 - (sysImage[17].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
		menuButton[useMenuButton].setSE(1);
		useMenuButton++;
		
		menuButton[useMenuButton].setButton(	this,
													sysImage[22], 278,
													150, menuVariableImage[6].drawY + menuVariableImage[6].imageHeightSize - 30 - (g.screenHeight), // 座標X,Y
													9, (byte)2,
									0, 0, 0, 0, true);
		switch(sysSaveData[4]){
			case 0:
				md = "决定";
				break;
			case 1:
				md = "Confirm";
				break;
		}
		menuButton[useMenuButton].setLinkString(0, this, md, 24,  0xffffff, 0 - (g.screenWidth >> 1),  0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
		menuButton[useMenuButton].setSE(0);

		useMenuButton++;
		menuButton[useMenuButton].setButton(	this,
													sysImage[17],  273,
													-150, menuVariableImage[6].drawY + menuVariableImage[6].imageHeightSize - 30 - (g.screenHeight), // 座標X,Y
													9, (byte)2,
									0, 0, 0, 0, true);
		switch(sysSaveData[4]){
			case 0:
				md = "取消";
				break;
			case 1:
				md = "Cancel";
				break;
		}
		menuButton[useMenuButton].setLinkString(0, this, md, 24,  0xffffff, 0 - (g.screenWidth >> 1),  0 - (sysImage[17].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
		menuButton[useMenuButton].setSE(1);
		useMenuButton++;	
		
		
		menuButton[useMenuButton].setButton(	this,
													sysImage[22], 278,
													150, menuVariableImage[7].drawY + menuVariableImage[7].imageHeightSize - 30 - (g.screenHeight), // 座標X,Y
													9, (byte)2,
									0, 0, 0, 0, true);
		switch(sysSaveData[4]){
			case 0:
				md = "结束";
				break;
			case 1:
				md = "Quit";
				break;
		}
		menuButton[useMenuButton].setLinkString(0, this, md, 24,  0xffffff, 0 - (g.screenWidth >> 1),  0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
		menuButton[useMenuButton].setSE(0);

		useMenuButton++;
		menuButton[useMenuButton].setButton(	this,
													sysImage[17],  273,
													-150, menuVariableImage[7].drawY + menuVariableImage[7].imageHeightSize - 30 - (g.screenHeight), // 座標X,Y
													9, (byte)2,
									0, 0, 0, 0, true);
		switch(sysSaveData[4]){
			case 0:
				md = "取消";
				break;
			case 1:
				md = "Cancel";
				break;
		}
		menuButton[useMenuButton].setLinkString(0, this, md, 24,  0xffffff, 0 - (g.screenWidth >> 1),  0 - (sysImage[17].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
		menuButton[useMenuButton].setSE(1);
		useMenuButton++;	
		
		
		
		
		// 文字列登録
		//――――――――――――――――――――――――――――――――――――――――――――――――
		//カルマのステータスの数字上昇
		//――――――――――――――――――――――――――――――――――――――――――――――――		
		md = "";
		for(int j = 0; j < 6; j++){
			switch(j){
			
			case 0:		
				valueStr = String.valueOf(saveDataGrimoire[monsterIndex][1]);
			break;
			
			case 1:
				valueStr = String.valueOf(this.getGrimoireHitPoint(monsterIndex));
			break;
			
			case 2:
				valueStr = String.valueOf(this.getGrimoirePhysical(monsterIndex));
			break;
			
			case 3:
				valueStr = String.valueOf(this.getGrimoireStamina(monsterIndex));
			break;
			
			case 4:
				valueStr = String.valueOf(this.getGrimoireAttack(monsterIndex));
			break;
			
			case 5:
				valueStr = String.valueOf(this.getGrimoireGuard(monsterIndex));
			break;
			}
			menuString[useMenuString].setString(
					this, 
					valueStr, 
					24,  // サイズ 
					0xffffff,  // 色 
					(108 + menuImageX[41 + j] - (g.screenWidth)), menuImageY[41 + j] - 1, 
					4,  //　アンカー 
					false,  //　アウトライン有無 
					0,  // アウトラインカラー 
					0);  // アウトライン幅 
			useMenuString++;
		}
		
		for(int j = 0; j < 6; j++){
			switch(j){
			
			case 0:		
				valueStr = String.valueOf(saveDataGrimoire[monsterIndex][1]);
			break;
			
			case 1:
				valueStr = String.valueOf(this.getGrimoireHitPoint(monsterIndex));
			break;
			
			case 2:
				valueStr = String.valueOf(this.getGrimoirePhysical(monsterIndex));
			break;
			
			case 3:
				valueStr = String.valueOf(this.getGrimoireStamina(monsterIndex));
			break;
			
			case 4:
				valueStr = String.valueOf(this.getGrimoireAttack(monsterIndex));
			break;
			
			case 5:
				valueStr = String.valueOf(this.getGrimoireGuard(monsterIndex));
			break;
			}
			menuString[useMenuString].setString(
					this, 
					valueStr, 
					24,  // サイズ 
					0xffffff,  // 色 
					(225 + menuImageX[41 + j] - (g.screenWidth)),  menuImageY[41 + j] - 1, 
					4,  //　アンカー 
					true,  //　アウトライン有無 
					16751965,  // アウトラインカラー 
					2);  // アウトライン幅 
			useMenuString++;
		}
	
		for(int j = 0; j < 6; j++){
			menuString[useMenuString].setString(
					this, 
					"(+0)",
					24,  // サイズ 
					5165646,  // 色 
					240 + menuImageX[41 + j] , menuImageY[41 + j] - 1, 
					0,  //　アンカー 
					false,  //　アウトライン有無 
					0,  // アウトラインカラー 
					0);  // アウトライン幅 
			useMenuString++;
		}
		
		switch(sysSaveData[4]){
		case 0:
			md = "卡尔玛分配";
			break;
		case 1:
			md = "Karma Allocation";
			break;
		}
		menuString[useMenuString].setString(
				this, 
				md,
				24,  // サイズ 
				0xffffff,  // 色 
				menuVariableImage[3].drawX + (menuVariableImage[3].imageWidthSize >> 1) - (g.screenWidth >> 1), menuVariableImage[3].drawY + 10, 
				1,  //　アンカー 
				false,  //　アウトライン有無 
				0,  // アウトラインカラー 
				0);  // アウトライン幅 
		useMenuString++;
		
		//ーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーー		
		//能力ステータス
		//ーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーー		
		for(int j = 0; j < 4; j++){
			switch(sysSaveData[4]){
				case 0:
					switch(j){
					case 0: valueStr = "体力"; break;
					case 1: valueStr = "持久力"; break;
					case 2: valueStr = "攻击力"; break;
					case 3: valueStr = "防御力"; break;
					}
					break;
				case 1:
					switch(j){
					case 0: valueStr = "PHY"; break;
					case 1: valueStr = "STM"; break;
					case 2: valueStr = "ATK"; break;
					case 3: valueStr = "DEF"; break;
					}
					break;
			}
			menuString[useMenuString].setString(
										this, 
										valueStr, 
										24,  // サイズ 
										0xffffff,  // 色 
										50 + menuImageX[66 + j], menuImageY[66 + j] - 30, 
										0,  //　アンカー 
										false,  //　アウトライン有無 
										0,  // アウトラインカラー 
										0);  // アウトライン幅 
			useMenuString++;
		}
		
		
		
		//ＬＶアップ
		for(int j = 0; j < 4; j++){
			menuString[useMenuString].setString(
										this, 
										"+ " + 0, 
										24,  // サイズ 
										5165646,  // 色 
										127 + menuImageX[66 + j], menuImageY[66 + j] - 30, 
										0,  //　アンカー 
										false,  //　アウトライン有無 
										0,  // アウトラインカラー 
										0);  // アウトライン幅 
			useMenuString++;
		}
		
		switch(sysSaveData[4]){
		case 0:
			md = "降低等级、回到１级之前的状态、可以吗？";
			break;
		case 1:
			md = "Is it okay to lower the level, and return to the state of one level before?";
			break;
		}
		menuString[useMenuString].setString(
				this, 
				md,
				24,  // サイズ 
				0xffffff,  // 色 
				0,-30 - (sysSaveData[4] == 1 ? 40 : 0), 
				3,  //　アンカー 
				false,  //　アウトライン有無 
				0,  // アウトラインカラー 
				0);  // アウトライン幅 
		
		// Only the English text is raised by 40 and gets setDownDraw.
		if(sysSaveData[4] == 1)
		menuString[useMenuString].setDownDraw(25, 45);
		useMenuString++;

		switch(sysSaveData[4]){
		case 0:
			md = "要使用等级重置、需要消费再生卡尔玛 ";
			break;
		case 1:
			md = "Revival Karma is needed to reallocate levels.";
			break;
		}

		menuString[useMenuString].setString(
				this, 
				md,
				24,  // サイズ 
				0xffffff,  // 色 
				0, menuVariableImage[5].drawY + 70, 
				1,  //　アンカー 
				false,  //　アウトライン有無 
				0,  // アウトラインカラー 
				0);  // アウトライン幅 
		useMenuString++;
		
		
		switch(sysSaveData[4]){
		case 0:
			md = "要前往商店去购入吗？";
			break;
		case 1:
			md = "Do you want to move to the shop to purchase some?";
			break;
		}

		menuString[useMenuString].setString(
				this, 
				md,
				24,  // サイズ 
				0xffffff,  // 色 
				0, menuVariableImage[5].drawY + 130, 
				1,  //　アンカー 
				false,  //　アウトライン有無 
				0,  // アウトラインカラー 
				0);  // アウトライン幅 
		useMenuString++;

		switch(sysSaveData[4]){
		case 0:
			md = "消费１个再生卡尔玛 、重置等级、可以吗？";
			break;
		case 1:
			md = "Do you want to reallocate levels, using one Revival Karma?";
			break;
		}
		menuString[useMenuString].setString(
				this, 
				md,
				24,  // サイズ 
				0xffffff,  // 色 
				0, menuVariableImage[5].drawY + 60, 
				1,  //　アンカー 
				false,  //　アウトライン有無 
				0,  // アウトラインカラー 
				0);  // アウトライン幅 
		useMenuString++;
		
		switch(sysSaveData[4]){
		case 0:
			md = "可以从等级１开始重新分配点数";
			break;
		case 1:
			md = "You can reallocate points from level 1.";
			break;
		}
		menuString[useMenuString].setString(
				this, 
				md,
				24,  // サイズ 
				0xffffff,  // 色 
				0, menuVariableImage[5].drawY + 135, 
				1,  //　アンカー 
				false,  //　アウトライン有無 
				0,  // アウトラインカラー 
				0);  // アウトライン幅 
		useMenuString++;
		
		switch(sysSaveData[4]){
		case 0:
			md = "正在重置时不消耗卡尔玛";
			break;
		case 1:
			md = "Karma will not be used while reallocating.";
			break;
		}
		menuString[useMenuString].setString(
				this, 
				md,
				24,  // サイズ 
				0xffffff,  // 色 
				0, menuVariableImage[5].drawY + 175, 
				1,  //　アンカー 
				false,  //　アウトライン有無 
				0,  // アウトラインカラー 
				0);  // アウトライン幅 
		useMenuString++;
		
		//再生のカルマの所持数
		switch(sysSaveData[4]){
		case 0:
			md = "再生卡尔玛 ×";
			break;
		case 1:
			md = "Revival Karma ×";
			break;
		}
		
		menuString[useMenuString].setString(
				this, 
				md + (int)saveDataBillingItem[3],
				24,  // サイズ 
				0xffffff,  // 色 
				0, menuVariableImage[5].drawY + 245, 
				1,  //　アンカー 
				false,  //　アウトライン有無 
				0,  // アウトラインカラー 
				0);  // アウトライン幅 
		useMenuString++;
		
		//ーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーー		
		//限界レベル解除の文字列
		//ーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーー		
	
		switch(sysSaveData[4]){
		case 0:
			md = "结束等级重置、回到原来的状态、可以吗？";
			break;
		case 1:
			md = "Do you want to cancel the reallocation of levels, and return to the previous state?";
			break;
		}
		menuString[useMenuString].setString(
				this, 
				md,
				24,  // サイズ 
				0xffffff,  // 色 
				0, menuVariableImage[5].drawY + 70, 
				1,  //　アンカー 
				false,  //　アウトライン有無 
				0,  // アウトラインカラー 
				0);  // アウトライン幅 
		
		if(sysSaveData[4] == 1)
		menuString[useMenuString].setDownDraw(26, 50);
		useMenuString++;	
		
		switch(sysSaveData[4]){
		case 0:
			md = "此时结束不消费再生卡尔玛";
			break;
		case 1:
			md = "If you quit, Revival Karma will not be used.";
			break;
		}
		menuString[useMenuString].setString(
				this, 
				md,
				24,  // サイズ 
				0xffffff,  // 色 
				0, menuVariableImage[5].drawY + 130 + (sysSaveData[4] == 1 ? 50 : 0), 
				1,  //　アンカー 
				false,  //　アウトライン有無 
				0,  // アウトラインカラー 
				0);  // アウトライン幅 
		useMenuString++;
		

		//ーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーー		
		//限界レベルアップ
		//ーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーー		
		switch(sysSaveData[4]){
		case 0:
			md = "确定为以下的角色能力值、可以吗？";
			break;
		case 1:
			md = "Are the following statuses okay?";
			break;
		}
		menuString[useMenuString].setString(
				this, 
				md,
				28,  // サイズ 
				0xffffff,  // 色 
				0, menuVariableImage[6].drawY + 35, 
				1,  //　アンカー 
				false,  //　アウトライン有無 
				0,  // アウトラインカラー 
				0);  // アウトライン幅 
		useMenuString++;	
		
		switch(sysSaveData[4]){
		case 0:
			md = "重置前的角色能力值";
			break;
		case 1:
			md = "Status before reallocation";
			break;
		}
		menuString[useMenuString].setString(
				this, 
				md,
				24,  // サイズ 
				0xffffff,  // 色 
				0 - (menuVariableImage[6].imageWidthSize >> 2), menuVariableImage[6].drawY + 115, 
				1,  //　アンカー 
				false,  //　アウトライン有無 
				0,  // アウトラインカラー 
				0);  // アウトライン幅 
		useMenuString++;	
		
		switch(sysSaveData[4]){
		case 0:
			md = "重置后的角色能力值";
			break;
		case 1:
			md = "Status after reallocation";
			break;
		}
		menuString[useMenuString].setString(
				this, 
				md,
				24,  // サイズ 
				0xffffff,  // 色 
				0 + (menuVariableImage[6].imageWidthSize >> 2), menuVariableImage[6].drawY + 115, 
				1,  //　アンカー 
				false,  //　アウトライン有無 
				0,  // アウトラインカラー 
				0);  // アウトライン幅 
		useMenuString++;
		
		//右寄せの数値の表示
		for(int j = 0; j < 6; j++){
			switch(j){
			
			case 0:		
				valueStr = String.valueOf(saveDataGrimoire[monsterIndex][1]);
			break;
			
			case 1:
				valueStr = String.valueOf(this.getGrimoireHitPoint(monsterIndex));
			break;
			
			case 2:
				valueStr = String.valueOf(this.getGrimoirePhysical(monsterIndex));
			break;
			
			case 3:
				valueStr = String.valueOf(this.getGrimoireStamina(monsterIndex));
			break;
			
			case 4:
				valueStr = String.valueOf(this.getGrimoireAttack(monsterIndex));
			break;
			
			case 5:
				valueStr = String.valueOf(this.getGrimoireGuard(monsterIndex));
			break;
			}
			menuString[useMenuString].setString(
					this, 
					valueStr, 
					24,  // サイズ 
					0xffffff,  // 色 
					(180 + menuImageX[141 + j] - (g.screenWidth)), menuImageY[141 + j] - 1, 
					4,  //　アンカー 
					false,  //　アウトライン有無 
					0,  // アウトラインカラー 
					0);  // アウトライン幅 
			useMenuString++;
		}
		
		for(int j = 0; j < 6; j++){
			switch(j){
			
			case 0:		
				valueStr = String.valueOf(saveDataGrimoire[monsterIndex][1]);
			break;
			
			case 1:
				valueStr = String.valueOf(this.getGrimoireHitPoint(monsterIndex));
			break;
			
			case 2:
				valueStr = String.valueOf(this.getGrimoirePhysical(monsterIndex));
			break;
			
			case 3:
				valueStr = String.valueOf(this.getGrimoireStamina(monsterIndex));
			break;
			
			case 4:
				valueStr = String.valueOf(this.getGrimoireAttack(monsterIndex));
			break;
			
			case 5:
				valueStr = String.valueOf(this.getGrimoireGuard(monsterIndex));
			break;
			}
			menuString[useMenuString].setString(
					this, 
					valueStr, 
					24,  // サイズ 
					0xffffff,  // 色 
					(540 + menuImageX[141 + j] - (g.screenWidth)), menuImageY[141 + j] - 1, 
					4,  //　アンカー 
					true,  //　アウトライン有無 
					16751965,  // アウトラインカラー 
					2);  // アウトライン幅 
			useMenuString++;
		}
		
		for(int j = 0; j < 6; j++){
			menuString[useMenuString].setString(
					this, 
					"(+0)",
					24,  // サイズ 
					5165646,  // 色 
					570 + menuImageX[141 + j] , menuImageY[141 + j] - 1, 
					0,  //　アンカー 
					false,  //　アウトライン有無 
					0,  // アウトラインカラー 
					0);  // アウトライン幅 
			useMenuString++;
		}	
	
		
		//ーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーー		
		//前のシーンに戻る
		//ーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーーー		
		switch(sysSaveData[4]){
		case 0:
			md = "放弃点数的分配、返回之前的界面";
			break;
		case 1:
			md = "Scrap the allocated points and return to the previous screen.";
			break;
		}
		menuString[useMenuString].setString(
				this, 
				md,
				28,  // サイズ 
				0xffffff,  // 色 
				0, LEVEL_UP_BACK_DIALOG_STRING_Y_1 + menuVariableImage[7].drawY - (sysSaveData[4] == 1 ? 25 : 0), 
				1,  //　アンカー 
				false,  //　アウトライン有無 
				0,  // アウトラインカラー 
				0);  // アウトライン幅 
		
		if(sysSaveData[4] == 1)
		menuString[useMenuString].setDownDraw(19, 50);
		useMenuString++;	
		
		switch(sysSaveData[4]){
		case 0:
			md = "可以吗？";
			break;
		case 1:
			md = "Okay?";
			break;
		}
		menuString[useMenuString].setString(
				this, 
				md,
				28,  // サイズ 
				0xffffff,  // 色 
				0, LEVEL_UP_BACK_DIALOG_STRING_Y_2 + menuVariableImage[7].drawY + (sysSaveData[4] == 1 ? 25 : 0), 
				1,  //　アンカー 
				false,  //　アウトライン有無 
				0,  // アウトラインカラー 
				0);  // アウトライン幅 
		useMenuString++;	
		
		// This registers a full-screen area. Its control is switched off again further down
		// through menuRectFlag[0].
		setMenuRectData(	0, 		0,
							g.screenWidth, 	g.screenHeight, 
							0, 180);

		// X is the midpoint between the frame's centre and gMosList.menuX. Y averages
		// gMosList.menuY with the point 70% down the frame. topScale is read as a percentage, so
		// 100 gives a scale of 1.0.
		setMenuAnimetionData(171,
				((menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1)) + gMosList.menuX[monsterIndex] ) >> 1, ((menuVariableImage[0].drawY + menuVariableImage[0].imageHeightSize * 0.7f) + gMosList.menuY[monsterIndex]) * 0.5f,
				11, 0, 0, 0.01f * gMosList.topScale[monsterIndex]);

		

		int hSize = 10;
		
		// アニメーション座標を設定
		menuAnimeRect[0] = new Rect();
		// This insets by hSize = 10. Left and top move in by 10, and the last two values are the
		// frame's width and height minus 20.
		menuAnimeRect[0].set(	menuVariableImage[0].drawX + hSize, 
								menuVariableImage[0].drawY + hSize, 
								menuVariableImage[0].imageWidthSize - (hSize << 1), 
								menuVariableImage[0].imageHeightSize - (hSize << 1));

		// 画像の配置を決める
		for(int i = 0; i < 4; i++){
			setMenuLayer(0, i + 1);
			setMenuLayer(0, i + 5);
			for(int j = 0; j < 8; j++){
				setMenuLayer(0, j + 9 + (i * 8));
			}
		}

		// As used here, setMenuLayer's first argument follows the pools: 0 for image slots, 1 for
		// button slots, 2 for variable-image windows, 4 for string slots. Each window call is
		// followed by the objects placed on it, for example window 7 followed by buttons 18-19 and
		// strings 57-58.
		setMenuLayer(2, 0);
		setMenuLayer(0, 0);
		setMenuLayer(8, 0);
	
		setMenuLayer(2, 1);
		for(int i = 0; i < 6; i++){
			setMenuLayer(0, i + 41);
			setMenuLayer(0, i + 47);
		}

		for(int i = 0; i < 4; i++){
			setMenuLayer(0, i + 154);
		}

		// These are strings 0-17: three columns of six stat rows each.
		for(int i = 0; i < 6; i++){
			setMenuLayer(4, i);
			setMenuLayer(4, i + 6);
			setMenuLayer(4, i + 12);
		}
		
		// 現在のレベルとこれからのレベル
		for(int i = 0; i < 24; i++){
			setMenuLayer(0, i + 162);
			setMenuLayer(0, i + 186);
		}
		
		for(int i = 0; i < 42; i++){
			setMenuLayer(0, i + 210);
		}
	
		setMenuLayer(2, 2);
		for(int i = 0; i < 13; i++){
			setMenuLayer(0, i + 53);
		}
		
		setMenuLayer(0, 138);
		setMenuLayer(0, 139);
		setMenuLayer(0, 140);
		
		setMenuLayer(2, 3);
		
		// These are slots 66-137: stat icons, gauges, markers and the required-karma digits.
		for(int i = 0; i < 72; i++){
			 setMenuLayer(0, i + 66);
		 }

		for(int i = 0; i < 8; i++){
			 setMenuLayer(1, i + 2);
		 }

		for(int i = 0; i < 9; i++){
			setMenuLayer(4, i + 18);
		}
		
		for(int i = 0; i < 20; i++){
			setMenuLayer(0, i + 252);
		}
		
		// 背面
		setMenuLayer(0, 153);

		setMenuLayer(1, 1);

		setMenuLayer(1, 10);

		setMenuLayer(1, 13);

		setMenuLayer(6, 0);
		
		setMenuLayer(2, 7);
		
		setMenuLayer(1, 18);
		setMenuLayer(1, 19);
		setMenuLayer(4, 57);
		setMenuLayer(4, 58);
		
		setMenuLayer(2, 5);
		
		setMenuLayer(1, 14);
		setMenuLayer(1, 15);
				
		for(int i = 0; i < 6; i++){
			setMenuLayer(4, i + 28);
		}
		
		setMenuLayer(4, 34);
		
		setMenuLayer(4, 35);
		
		setMenuLayer(2, 4);
		
		setMenuLayer(1, 11);
		setMenuLayer(1, 12);
		
		setMenuLayer(4, 27);
		
		setMenuLayer(2, 6);
		
		setMenuLayer(1, 16);
		setMenuLayer(1, 17);
		
		
		for(int i = 0; i < 6; i++){
			setMenuLayer(0, i + 141);
			setMenuLayer(0, i + 147);
			
			setMenuLayer(4, i + 39);
			setMenuLayer(4, i + 45);
			setMenuLayer(4, i + 51);
		}
		
		for(int i = 0; i < 4; i++){
			setMenuLayer(0, i + 158);
		}
		
		setMenuLayer(4, 36);
		
		
		setMenuLayer(4, 37);
		
		setMenuLayer(4, 38);
		
		setMenuLayer(1, 0);
		
		// オブジェクトの画像部分の画像設定座標を決める
		// カルマの設定
		int numberX = 9;
		int mNo = 0;
		for(int i = 0; i < 4; i++){
			mNo = saveDataKarma[i];
			for(int j = 0; j < 8; j++){
				// Karma i fills digit group 3 - i of slots 9-40, so karma 0 lands in 33-40 and
				// karma 3 in 9-16. j = 0 is the ones digit. Each cell's source x is digit * 12 in
				// a 12-pixel digit strip, so 305 gives source x 60, 0 and 36.
				int dNo = 24 - (i << 3) + numberX + j;
				//判定
				if(j != 0 && mNo == 0){
					menuImageState[dNo] = false;
				}

				menuImageSrcX[dNo] = (short)((mNo % 10)*12);
				mNo = mNo/10;
			}
		}
		
		// レベルアップに必要なカルマ
		mNo = this.getLevelUpNeedKarma(saveDataGrimoire[monsterIndex][1], monsterIndex);
		for(int j = 0; j < 8; j++){
			// Slot 113 is the ones digit of the first row of slots 106-137. The +8, +16 and +24
			// copies write the same required karma into all four stat rows.
			int dNo = 113 - j;
			//判定
			if(j != 0 && mNo == 0){
				menuImageState[dNo] = false;
				menuImageState[dNo + 8] = false;
				menuImageState[dNo + 16] = false;
				menuImageState[dNo + 24] = false;
			}
			else{
				menuImageState[dNo] = true;
				menuImageState[dNo + 8] = true;
				menuImageState[dNo + 16] = true;
				menuImageState[dNo + 24] = true;
				menuImageSrcX[dNo] = (short)((mNo % 10)*12);
				menuImageSrcX[dNo + 8] = (short)((mNo % 10)*12);
				menuImageSrcX[dNo + 16] = (short)((mNo % 10)*12);
				menuImageSrcX[dNo + 24] = (short)((mNo % 10)*12);
				mNo = mNo/10;
			}
		}
		
		// 描画をキャンセル
		menuImageState[62] = false;
		menuImageState[63] = false;
		menuImageState[153] = false;
		
		// 画面分割エリアの制御をキャンセル
		menuRectFlag[0] = false;
		
		// Every fixed index disabled below relies on the pool counters starting at 0 and on the
		// exact registration order above. Buttons run 0-1 for the top bar, 2-9 for the per-stat
		// pairs, 10 for one level back, 11-12 for window 4, 13 for reallocation, 14-15 for window
		// 5, 16-17 for window 6 and 18-19 for window 7. Adding, removing or moving any setImage,
		// setButton or setString call shifts these numbers.
		menuVariableImage[7].disable();
		menuButton[18].disable();
		menuButton[19].disable();
		menuString[57].disable();
		menuString[58].disable();

		// The "+" mark slots 54-58 start hidden.
		for(int j = 0; j < 5; j++){
			menuImageState[54 + j] = false;
		}

		// Gauge cells 70-89 (images 48-51, five per stat) start hidden.
		for(int j = 0; j < 20; j++){
			menuImageState[70 + j] = false;
		}
		
		menuVariableImage[5].disable();
		menuButton[14].disable();
		menuButton[15].disable();
		
		// Strings 28-35 are all positioned from window 5's Y, so they are hidden together with it.
		for(int j = 0; j < 6; j++){
			menuString[28 + j].disable();
		}
		
		menuString[34].disable();
		menuString[35].disable();
		
		menuVariableImage[6].disable();
		menuButton[16].disable();
		menuButton[17].disable();
		
		// Window 6 owns image slots 141-152 and 158-161. It also owns strings 36-56: 39-44 are the
		// values before, 45-50 the outlined values after, and 51-56 the "(+0)" labels.
		for(int j = 0; j < 6; j++){
			menuImageState[141 + j] = false;
			menuImageState[147 + j] = false;
			menuString[39 + j].disable();
			menuString[45 + j].disable();
			menuString[51 + j].disable();
		}
		
		for(int j = 0; j < 4; j++){
			menuImageState[158 + j] = false;
		}
	
		menuString[36].disable();
		menuString[37].disable();
		menuString[38].disable();
		
		// Window 4 carries buttons 11-12 and string 27, the one-level-back question. All dialog
		// windows (4-7) start hidden.
		menuVariableImage[4].disable();
		menuButton[11].disable();
		menuButton[12].disable();
		
		menuString[27].disable();
		
		// The level gauge starts empty and carries no pending points.
		levelGaugeLength = 0;
		levelGaugePoint = 0;
		
		
		// mNo is reused as the stat index 0-3. Gauge lengths come from columns 3-6 of
		// saveDataGrimoire[monsterIndex]. levelUpKarma starts as a copy of the saved karma counts.
		for(mNo = 0; mNo < 4; mNo++){
			karmaGaugeLength[mNo] = saveDataGrimoire[monsterIndex][mNo + 3];
			karmaGaugePoint[mNo] = 0;
			levelUpKarma[mNo] = saveDataKarma[mNo];
			setLevelGrimoirePlusNumber(mNo, karmaGaugeLength[mNo]);
		}
		
		menuLevelRedoFlag = false;
		
		// レベル1ならボタンを押せなくしておく
		if(saveDataGrimoire[monsterIndex][1] == 1){
			menuButton[13].touchDisable();

		}
		
		setLevelRunGrimoireStatus(6);
		
		// Strings 0-17 and 23-26 sit at the same offsets (108, 225, 240 and 127) as the digit and
		// cell images in slots 162-271. They are disabled here, after
		// setLevelRunGrimoireStatus(6).
		for(int i = 0; i < 6; i++){
			menuString[i].disable();
			menuString[i + 6].disable();
			menuString[i + 12].disable();
		}

		for(int i = 0; i < 4; i++){
			menuString[i + 23].disable();
		}
		
		// This is the digit cell width in the 12-pixel strip, the same 12 used for the digit cells
		// registered above.
		int fontSize = 12;
		// レベル
		mNo = saveDataGrimoire[monsterIndex][1];
		// numberCount must not exceed the cells cleared for that stat: 3 for level, 5 for HP and 4
		// for the others. A four-digit level would write into slot 165, the first HP cell.
		int numberCount = String.valueOf(mNo).length();
		// All cells for the stat are hidden first, so a number shorter than the cell count leaves
		// no stale digits.
		for(int j = 0; j < 3; j++){
			menuImageState[162 + j] = false;
		}

		// Slot 162 is the ones digit. Level 27 sets slot 162 to source x 84 and slot 163 to source
		// x 24, with fontSize 12 per digit.
		for(int j = 0; j < numberCount; j++){
			menuImageState[162 + j] = true;
			menuImageSrcX[162 + j] = (short)((mNo % 10)*fontSize);
			mNo = mNo/10;
		}
		
		// 体力
		mNo = this.getGrimoireHitPoint(monsterIndex);
		numberCount = String.valueOf(mNo).length();
		for(int j = 0; j < 5; j++){
			menuImageState[165 + j] = false;
		}

		for(int j = 0; j < numberCount; j++){
			menuImageState[165 + j] = true;
			menuImageSrcX[165 + j] = (short)((mNo % 10)*fontSize);
			mNo = mNo/10;
		}
				
		// 物理
		mNo = this.getGrimoirePhysical(monsterIndex);
		numberCount = String.valueOf(mNo).length();
		for(int j = 0; j < 4; j++){
			menuImageState[170 + j] = false;
		}

		for(int j = 0; j < numberCount; j++){
			menuImageState[170 + j] = true;
			menuImageSrcX[170 + j] = (short)((mNo % 10)*fontSize);
			mNo = mNo/10;
		}
		
		// 持久力
		mNo = this.getGrimoireStamina(monsterIndex);
		numberCount = String.valueOf(mNo).length();
		for(int j = 0; j < 4; j++){
			menuImageState[174 + j] = false;
		}

		for(int j = 0; j < numberCount; j++){
			menuImageState[174 + j] = true;
			menuImageSrcX[174 + j] = (short)((mNo % 10)*fontSize);
			mNo = mNo/10;
		}
		
		// 攻撃力
		mNo = this.getGrimoireAttack(monsterIndex);
		numberCount = String.valueOf(mNo).length();
		for(int j = 0; j < 4; j++){
			menuImageState[178 + j] = false;
		}

		for(int j = 0; j < numberCount; j++){
			menuImageState[178 + j] = true;
			menuImageSrcX[178 + j] = (short)((mNo % 10)*fontSize);
			mNo = mNo/10;
		}
		
		// 防御力
		mNo = this.getGrimoireGuard(monsterIndex);
		numberCount = String.valueOf(mNo).length();
		for(int j = 0; j < 4; j++){
			menuImageState[182 + j] = false;
		}

		for(int j = 0; j < numberCount; j++){
			menuImageState[182 + j] = true;
			menuImageSrcX[182 + j] = (short)((mNo % 10)*fontSize);
			mNo = mNo/10;
		}
	}
	
}
