package syronor.hitpoint.hajun;
import android.graphics.Rect;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

/**
 * Builds the grimoire (leader selection) screen. Each menu array is filled in order through its
 * counter, and later steps read entries by fixed index, so adding or moving an element shifts
 * every index used below.
 */
public class GMain
extends HpLib_OpenGLView
implements HpLib_Header, GPremiumAppHeader
{

	/*
	 * 画像のデータ
	 */
	public HpLib_Graphics g;												// 描画クラス
	public HpLib_Image[]	sysImage;										// システムイメージ
	private HpLib_Image[]	menuImage;										// メニューイメージ
	private HpLib_Image[]	menuCommonImage;								// メニュー共通画像
	private HpLib_Image[]	menuGrimoireImage;								// 魔法書イメージ
	private GButton[]		menuButton;										// メニューボタン
	private byte			useMenuButton;									// 利用メニューボタン
	private GButtonRect[]	menuButtonRect;									// メニュー四角ボタン
	private byte			useMenuButtonRect;								// 利用メニュー四角ボタン
	private GVariableImage[] menuVariableImage;								// メニュー可変画像
	private byte			useMenuVariableImage;							// 利用メニュー可変画像
	private GString[]		menuString;										// メニュー文字列
	private short			useMenuString;									// 利用メニュー文字列
	private Rect[]			menuAnimeRect;									// メニューアニメーション用の四角い切り取り
	private short[]			menuImageX;										// メニュー画像の判定左上X座標
	private short[] 		menuImageY;										// メニュー画像の判定左上Y座標
	private short[]			menuImageScaleW;								// テーブル画像のテーブルサイズ横幅
	private short[]			menuImageScaleH;								// テーブル画像のテーブルサイズ縦幅
	private boolean[]		menuImageState;									// イメージテーブルの状態
	private boolean[]		menuRectFlag;									// メニュー四角の表示フラグ
	public GHajun			gHajun;
	public GMonsterList		gMosList;										// モンスターデータ
	private GGrowList		gGrowList;										// 育成データ
	private GSkillReaderList gSkillReaderList;								// スキルリーダーリストデータ
	public int[]			sysSaveData;									// システムセーブデータ
	private short[]			saveDataHajun;
	private short[][]		saveDataGrimoire;								// 魔法書のデータ
	private short[]			drawX;
	private short[]			drawY;
	
	/**
	 * グライモワのゲーム画面実行　初期化処理
	 */	
	private void gameMenuGrimoireRunInit() {
		// メニュー配列番号初期化処理
		initMenuArrayCount();
	
		// Starts empty so that a language value other than 0 or 1 leaves an empty label rather
		// than an unassigned one.
		String str = "";
		// 上のバーを表示する
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[16], 0x400 | 16, 0, 195, 3,
				(byte)3, (byte)3, (short)680, (short)80, (byte)0);
		useMenuVariableImage++;
	
		// 一つ目のメッセージバーを表示する
		menuVariableImage[useMenuVariableImage].setImage(this, menuGrimoireImage[16], 0x800 | 16, 0, 195, 3,
				(byte)3, (byte)3, (short)680, (short)80, (byte)0);
		useMenuVariableImage++;

		// レベルアップボタンのバー
		menuVariableImage[useMenuVariableImage].setImage(this, menuImage[126], 126, 0, -250, 3, (byte)3, (byte)1, (short)400
				, (short)menuImage[126].height, (byte)0);
		useMenuVariableImage++;
		
		// Image entries registered below: 0-3 stop buttons, 4-7 play buttons, 8-39 line segments,
		// 40 title, 41 left background, 42-46 lines, 47-51 message bars, 52 overlay, 53-57
		// attributes, 58 right background, 59 leader mark.
		int i, j;
		// 上の停止ボタン(右から左)
		int menuTopButtonX = 0;
		for(i = 0; i < 4; i++){
			// Each button is spaced its width plus 15 px further left.
			menuTopButtonX = i * (menuCommonImage[12].width + 15);
			setMenuImageData(0x400 | 12, -10 - menuTopButtonX, 10, 0, 0, menuCommonImage[12].width, menuCommonImage[12].height,
					menuCommonImage[12].width, menuCommonImage[12].height, 4);
		}
		
		// 上の停止ボタン 再生ボタン(左から右)
		for(i = 0; i < 4; i++){
			menuTopButtonX = i * (menuCommonImage[12].width + 15);
			// Images 11, 10, 9 and 8 for i = 0 to 3, all laid out with the width of image 11.
			setMenuImageData(0x400 | (11 - i), -10 - menuTopButtonX - 110, 9, 0, 0, menuCommonImage[11].width, menuCommonImage[11].height,
					menuCommonImage[11].width, menuCommonImage[11].height, 4);
		}
		
		
		// 線を引く
		for(i = 0; i < 4; i++){
			for(j = 0; j < 8; j++){
				// Reads the positions of stop buttons 0-3 registered just above, so this loop must
				// follow them. It draws eight 12 px segments, each 12 px further left, 96 px in
				// all.
				setMenuImageData(0x010B, menuImageX[i] - 13 + j * 12 * -1 - g.screenWidth,
						menuImageY[i] + (menuImageScaleH[i] >> 1) - (g.screenHeight >> 1),
						108, 0, 12, sysImage[11].height,
						12, sysImage[11].height, 6);
			}
		}

		// メニューの名前を表示する
		setMenuImageData(127, 25, 15, 0, 0, menuImage[127].width, menuImage[127].height,
				menuImage[127].width, menuImage[127].height, 0);
		
		// 背景の画像を表示させる(左側)
		setMenuImageData(0x0801, 0 - (g.screenWidth>>1), 0, 0, 0, menuGrimoireImage[1].width, menuGrimoireImage[1].height,
				(short)(menuGrimoireImage[1].width * 1.25f), (short)(menuGrimoireImage[1].height * 1.25f), 6);
		
		// 線を並べる
		for(i = 0; i < 5; i++){
			setMenuImageData(0x0802, i * 150 - 300, -170, 0, 0, menuGrimoireImage[2].width, menuGrimoireImage[2].height,
					menuGrimoireImage[2].width, menuGrimoireImage[2].height,  3);
		}
		
		// メッセージバー 下部分
		for(i = 0; i < 5; i++){
			// Positioned from line entries 42-46, so those must be registered first.
			setMenuImageData(25 + i, menuImageX[42 + i] + 40 - (menuGrimoireImage[2].width >> 1), menuImageY[42 + i] - 14 - (menuGrimoireImage[2].height >> 1),
					0, 0, menuImage[25].width, menuImage[25].height,
					menuImage[25].width, menuImage[25].height, 0);
		}

		// 透過
		setMenuImageData(2048, 0, 0, 0, 0, menuGrimoireImage[0].width, menuGrimoireImage[0].height,
				menuGrimoireImage[0].width, menuGrimoireImage[0].height, 0);
		
		// 属性の画像を表示する
		for(i = 0; i < 5; i++){
			// The element type is offset by one, so type 0 uses menuCommonImage[1].
			int imageNo = gMosList.elementType[gMosList.getIndex(saveDataHajun[i + 12])];
			setMenuImageData(0x400 | (imageNo + 1), i * 150 - 328 - 7, -122, 0, 0, menuCommonImage[imageNo + 1].width, menuCommonImage[imageNo + 1].height,
					menuCommonImage[imageNo + 1].width, menuCommonImage[imageNo + 1].height, 3);
		}
		
		// 背景の画像を表示させる(右側、反転)
		setMenuImageData(2049,
				(g.screenWidth >> 1) - 1,
				 0, 0, 0, menuGrimoireImage[1].width, menuGrimoireImage[1].height,
				(short)(menuGrimoireImage[1].width * 1.25f), (short)(menuGrimoireImage[1].height * 1.25f),
				66);
	
		// リーダーマークの画像を残す
		setMenuImageData(2052, -15, 10, 0, 0, menuGrimoireImage[4].width, menuGrimoireImage[4].height,
				 menuGrimoireImage[4].width, menuGrimoireImage[4].height, 4);
	
		// メニューボタンを表示する
		{
			String exStr = "";
			int writingSize = 0;
			// Button entries: 0 top menu, 1-4 bottom menu, 5-9 grimoire slots, 10 confirm, 11
			// cancel.
			menuButton[useMenuButton].setButton(this, sysImage[16], 0x100 | 16, 5, -5, 8, (byte)2, 0, 0, 0, 0, true);
			menuButton[useMenuButton].setSE(1);
			useMenuButton++;
			
			// 下のメニューボタン 4つ
			for(i = 0; i < 4; i++) {	
				// 0 selects Chinese text and 1 English. Any other value keeps the previous string
				// and size.
				switch(sysSaveData[4]){
				case 0:
					switch(i){
					case 0: 
						str = "升级";  
						break;
					case 1: 
						str = "召唤登录"; 
						break;
					case 2: 
						str = "首领设定"; 
						break;
					case 3: 
						str = "一览"; 
						break;
					}
					writingSize = 24;
					break;
				
				case 1:	// 英語
					switch(i){
					case 0: 
						str = "Level Up";  
						break;
					case 1: 
						str = "Summon Register"; 
						break;
					case 2: 
						str = "Leader Setting"; 
						break;
					case 3: 
						str = "List"; 
						break;
					}
					writingSize = 18;
					break;
				}
				menuButton[useMenuButton].setButton(this, sysImage[12], 0x100 | 12, i * 202
						- 295 - 101, 280, 3, (byte)2, 0, 0, 0, 0, true);
				menuButton[useMenuButton].setLinkString(0, this, str, writingSize,
						0xffffff, 0 - (g.screenWidth>>1), 0 - (g.screenHeight>>1), 3, true, 0, 2);
				menuButton[useMenuButton].setSE(0);
				useMenuButton++;
			}
			
			// メッセージバー下のボタン 5つ
			for(i = 0; i < 5; i++){
				menuButton[useMenuButton].setButton(this, menuGrimoireImage[3], 0x800 | 3, menuImageX[42 + i] - 73, menuImageY[42 + i] + 30, 0, (byte)2, 0, 0, 0, 0, false);
				menuButton[useMenuButton].setLinkImage(0, menuImage[85], 85, 0, 0, menuImage[85].width, menuImage[85].height,
						9, 225, 25, 25, 0);
				menuButton[useMenuButton].setLinkImage(1, menuImage[86], 86, 0, 0, menuImage[86].width, menuImage[86].height,
						9, 250, 25, 25, 0);
				menuButton[useMenuButton].setLinkImage(2, menuGrimoireImage[10], 0x800 | 10, 0, 0, menuGrimoireImage[10].width, menuGrimoireImage[10].height,
						79, 225, 25, 25, 0);
				// saveDataHajun[12..16] hold the grimoire ids of the five slots.
				int userGrimoireNo = gMosList.getIndex(saveDataHajun[i + 12]);
				menuButton[useMenuButton].setLinkString(0, this, gMosList.name[userGrimoireNo], 16,
						0xffffff, 8, 200, 0, false, 0, 0);
				menuButton[useMenuButton].setLinkString(1, this, String.valueOf(saveDataGrimoire[userGrimoireNo][1]),
						24,
						0x5F1107, 35, 224, 0, false, 0, 0);
				menuButton[useMenuButton].setLinkString(2, this, String.valueOf(getGrimoireHitPoint(userGrimoireNo)),
						24,
						0x5F1107, 35, 248, 0, false, 0, 0);
				menuButton[useMenuButton].setLinkString(3, this, String.valueOf(gMosList.summonCost[userGrimoireNo]),
						24,
						0x5F1107, 105, 224, 0, false, 0, 0);
				menuButton[useMenuButton].setSE(0);
				useMenuButton++;
			}
			
			
			// 決定ボタン
			{
				menuButton[useMenuButton].setButton(this, sysImage[22], 0x100 | 22, 150, 280, 3, (byte)2, 0, 0, 0, 0, true);
				switch(sysSaveData[4]){
				case 0:
					exStr = "决定";  
					break;
				case 1:	// 英語
					exStr = "Confirm";  
					break;
				}
				menuButton[useMenuButton].setLinkString(0, this, exStr, 24,
						0xffffff, 0 - (g.screenWidth>>1), 0 - (g.screenHeight>>1), 3, true, 0, 2);
				menuButton[useMenuButton].setSE(0);
				useMenuButton++;
			}
			// キャンセルボタン
			{
				menuButton[useMenuButton].setButton(this, sysImage[17], 0x100 | 17, -150, 280, 3, (byte)2, 0, 0, 0, 0, true);
				switch(sysSaveData[4]){
				case 0:
					exStr = "取消";  
					break;
				case 1:	// 英語
					exStr = "Cancel";  
					break;
				}
				menuButton[useMenuButton].setLinkString(0, this, exStr, 24,
						0xffffff, 0 - (g.screenWidth>>1), 0 - (g.screenHeight>>1), 3, true, 0, 2);
				menuButton[useMenuButton].setSE(1);
				useMenuButton++;
			}
			
			// 左上の首領スキル説明
			{
				exStr = "";
				switch(sysSaveData[4]){
				case 0:
					exStr = "首领技能效果";  
					break;
					
				case 1:	// 英語
					exStr = "Leader skill effect";
					break;
				}
				// String entries: 0-1 leader skill heading and text, 2 prompt, 3 grimoire title,
				// 4-8 element names, 9-10 magic label and value.
				menuString[useMenuString].setString(this, exStr, 24, 0xFFCF58, menuVariableImage[0].drawX + 10, menuVariableImage[0].drawY + 9,
						0, true, 0, 2);
				useMenuString++;
			}
			
			// 左上のスキル説明
			{
				// saveDataHajun[11] is the leader's slot. With 2, this reads saveDataHajun[14],
				// the third slot's grimoire.
				int grimoireNo = gMosList.getIndex(saveDataHajun[11 + saveDataHajun[11] + 1]);
				int skillNo = gSkillReaderList.getIndex(gMosList.skillIdLeader[grimoireNo]);
				String skillStr = 	gSkillReaderList.name[skillNo] + " "
						+ (int) gMosList.skillLeaderPoint[grimoireNo]
						+ gSkillReaderList.text[skillNo];
				menuString[useMenuString].setString(this, skillStr, 24, 0xffffff, 0, menuVariableImage[0].drawY + 43,
						1, false, 0, 2);
				useMenuString++;
			}
			
			// 上記の区切り線の下のテキスト
			{
				switch(sysSaveData[4]){
				case 0:
					exStr = "请选择首领";  
					break;
				case 1:	// 英語
					exStr = "Please select the leader.";  
					break;
				}
				menuString[useMenuString].setString(this, exStr, 28, 0x720000, 0, menuVariableImage[2].drawY
						+(menuVariableImage[2].imageHeightSize>>1) - (g.screenHeight>>1),
						3, false, 0, 0);
				useMenuString++;
			}

			// 真ん中の魔法書の文字
			{
				switch(sysSaveData[4]){
				case 0:
					exStr = "魔法书";  
					break;
				case 1:	// 英語
					exStr = "Grimoire";  
					break;
				}
				menuString[useMenuString].setString(this, exStr, 28, 0xffffff, menuImageX[40] + 120
						- (g.screenWidth>>1), menuImageY[40] + 24,
						1, true, 0xC33EAB, 2);
				useMenuString++;
			}
			
			// 各要素の名前を表示する
			for(i = 0; i < 5; i++){
				switch(sysSaveData[4]){
				case 0:
					switch(i){
					case 0: str = "肉之章"; break;
					case 1: str = "尸之章"; break;
					case 2: str = "灰之章"; break;
					case 3: str = "魂之章"; break;
					case 4: str = "墓之章"; break;
					}
					break;
				case 1:	// 英語
					switch(i){
					case 0: str = "Flesh"; break;
					case 1: str = "Corpse"; break;
					case 2: str = "Ash"; break;
					case 3: str = "Spirit"; break;
					case 4: str = "Tomb"; break;
					}
					break;					
				}
				// English names use size 22 instead of 24 and a different anchor and offset.
				menuString[useMenuString].setString(this, str, 24 - ((sysSaveData[4] == 1) ? 2 : 0),
						0xffffff, menuImageX[42 + i] - 40
						+ ((sysSaveData[4] == 1) ? ((menuImageScaleW[42 + i]>>2) + 5
						- (g.screenWidth>>1)) : 0),
						menuImageY[42 + i] - 14 + ((sysSaveData[4] == 1) ? 1 : 0),
						((sysSaveData[4] == 1) ? 1 : 0),
						true, 0x720000, 1);
				useMenuString++;
			}

			// 左下の魔力の数値
			{
				switch(sysSaveData[4]){
				case 0:
					exStr = "魔力";  
					break;
				case 1:	// 英語
					exStr = "MAG";  
					break;
				}
				menuString[useMenuString].setString(this, exStr, 28, 0xffffff, menuImageX[59] - menuImageScaleW[59] + 97,
						menuImageY[59] + 22,
						0, false, 0, 0);
				useMenuString++;
				menuString[useMenuString].setString(this, String.valueOf(gHajun.getHajunMagicPoint(saveDataHajun, gGrowList)), 28, 0xffffff, menuImageX[59]
						- menuImageScaleW[59] + 230 - g.screenWidth,
						menuImageY[59] + 22,
						4, false, 0, 0);
				useMenuString++;
			}
		}
				
		// 四角表示
		setMenuRectData(0, 0, g.screenWidth, g.screenHeight, 0, 180);

		// 四角ボタン表示
		{
			for(i = 0; i < 5; i++){
				// Copies the positions of buttons 5-9, so it must run after the grimoire slot
				// buttons are set.
				menuButtonRect[useMenuButtonRect].setButton(this,
						menuButton[i + 5].drawX, menuButton[i + 5].drawY,
						menuGrimoireImage[3].width, menuGrimoireImage[3].height,
						0, 0, 0, (byte)2, 0, 0, 0, 0, false, true);
				menuButtonRect[useMenuButtonRect].setSE(0);
				useMenuButtonRect++;
			}
		}
		
		// 幅広のアニメーション表示
		{			
			for(i = 0; i < 5; i++){
				int num = gMosList.getIndex(saveDataHajun[i + 12]);
				// Both coordinates are halved after adding the monster's menu offset. topScale is
				// a percentage: 80 gives 0.8.
				setMenuAnimetionData(166 + i, 
						(menuButtonRect[i].drawX + (menuGrimoireImage[3].width>>1)
						+ gMosList.menuX[num])>>1,
						((menuButtonRect[i].drawY + (menuGrimoireImage[3].height * 0.55f)
						+ gMosList.menuY[num]))
						* 0.5f,
						6 + i, 0, 0, gMosList.topScale[num] * 0.01f);
				menuAnimeRect[i] = new Rect();
				menuAnimeRect[i].set(menuButtonRect[i].drawX, menuButtonRect[i].drawY, menuButtonRect[i].rectWidth, menuButtonRect[i].rectHeight);
			}
		}
		
		// レイヤー設定(種類, 番号)
		for(i = 0; i < 5; i++)	setMenuLayer(7, i);
		setMenuLayer(0, 41);
		setMenuLayer(0, 58);
		
		for(i = 0; i < 4; i++){
			setMenuLayer(0, i);
			setMenuLayer(0, i + 4);
			for(j = 0; j < 8; j++)
				setMenuLayer(0, j + 8 + i * 8);
		}
		
		setMenuLayer(0, 59);
		setMenuLayer(4, 9);
		setMenuLayer(4, 10);
		setMenuLayer(0, 40);
		setMenuLayer(4, 3);
		
		for(i = 0; i < 5; i++){
			setMenuLayer(0, i + 42);
			setMenuLayer(4, i + 4);
			setMenuLayer(0, i + 47);
			setMenuLayer(1, i + 5);
			setMenuLayer(8, i);
			setMenuLayer(0, i + 53);
		}
		setMenuLayer(2, 0);
		setMenuLayer(2, 1);
		setMenuLayer(4, 0);
		setMenuLayer(4, 1);
		setMenuLayer(0, 52);
		setMenuLayer(6, 0);
		setMenuLayer(2, 2);
		setMenuLayer(4, 2);
		setMenuLayer(1, 10);
		setMenuLayer(1, 11);
		
		for(i = 0; i < 4; i++) setMenuLayer(1, i + 1);

		// 一番下ここにする
		setMenuLayer(1, 0);
		
		///////////////////////////
		// 表示設定等
		// 画像関係
		for(i = 0; i < 4; i++){
			// Hides the stop and play buttons and all 32 line segments.
			menuImageState[i] = false;
			menuImageState[i + 4] = false;
			for(j = 0; j < 8; j++){
				menuImageState[j + 8 + i * 8] = false;
			}
		}
		
		// ボタン関係
		menuButton[1].disable();
		
		// 四角
		menuRectFlag[0] = false;
		
		// Hides the message bar, the level-up bar, the prompt text, and the confirm and cancel
		// buttons.
		menuVariableImage[1].disable();
		menuVariableImage[2].disable();
		menuString[2].disable();
		menuButton[10].disable();
		menuButton[11].disable();
		
		// Moves overlay image 52 onto the current leader's slot button. The net vertical shift is
		// -266 + 261 = -5 px.
		menuImageX[52] = (short)(menuButton[saveDataHajun[11] + 5].drawX + 2);
		menuImageY[52] = (short)(menuButton[saveDataHajun[11] + 5].drawY - 266 + 261);
	}
}
