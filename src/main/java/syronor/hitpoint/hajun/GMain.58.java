package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

//*******************************************************************************
//		ゲームメイン
//*******************************************************************************
public class GMain extends HpLib_OpenGLView implements HpLib_Header,GPremiumAppHeader{

	//***************************************************************
	//		メンバ
	//***************************************************************
	//======================================
	//		汎用
	//======================================
	public HpLib_Graphics				g;									//graphicsクラス
	public HpLib_GSystem				gSys;								//Systemクラス
	public GMonsterList					gMosList;

	//======================================
	//		リストイメージ
	//======================================
	private HpLib_Image[]				menuImage;							//メニュー画像
	private HpLib_Image[]				menuCommonImage;					//共通画像
	private boolean[]					menuImageState;						//メニュー画像の状態
	public  HpLib_Image[]				sysImage;							//システム画像
	private HpLib_Image[]				menuGrimoireImage;					//グリモア画像
	private HpLib_Image[]				monsIconImage;						//モンスターアイコン画像
	
	//======================================
	//		グリモアイメージ
	//======================================
	private short[][]			saveDataGrimoire;				//グリモアデータ
	
	//======================================
	//		舞塵のPNO保存処理	
	//======================================
	private short[]				saveDataHajun;					//舞塵のPNOセーブデータ
	
	//======================================
	//		x座標
	//======================================
	private short[]				menuImageX;						//画像X座標保存
	
	//======================================
	//		バリアブルイメージ
	//======================================
	private GVariableImage[]			menuVariableImage;					//バリアブルイメージクラス
	/**
	 * Each use counter holds the next free slot and is bumped right after that slot is filled. As
	 * a byte, it caps each array at 127 entries per screen.
	 */
	private byte						useMenuVariableImage;				//バリアブルイメージ使用カウンタ
	
	//======================================
	//		ボタンクラス
	//======================================
	private GButton[]					menuButton;							//ボタンクラス
	private byte						useMenuButton;						//ボタンクラス使用カウンタ
	
	//======================================
	//		ボタンRectクラス
	//======================================
	private GButtonRect[]				menuButtonRect;						//ボタンRectクラス
	private byte						useMenuButtonRect;					//ボタンRectクラス使用カウンタ
	
	//======================================
	//		リストクラス
	//======================================
	private GList[]						menuList;							//リストクラス
	private byte						useMenuList;						//リストクラス使用カウンタ
	private byte[]						menuListImageKind;					//リストで使用している画像の種類
	
	//======================================
	//		文字列クラス
	//======================================
	private GString[]					menuString;							//文字列クラス
	private short						useMenuString;						//文字列クラス使用カウンタ
	
	//======================================
	//		セーブデータ
	//======================================
	public int[]					sysSaveData;						//セーブデータ
	
	//======================================
	//		必要属性
	//======================================
	private byte						d_monsterStatusPrevElement;			//必要属性

	//***************************************************************
	//		メソッド
	//***************************************************************
	//============================================
	//		ゲームメニューモンスター入れ替え初期化
	//============================================
	private void gameMenuMonsterEntryRunInit(){
		
		//初期化処理
		initMenuArrayCount();								//menu配列全初期化
		
		//========== 背景 ==========
		menuVariableImage[useMenuVariableImage].setImage(
				this
				,sysImage[45]
				,301
				,40
				,-40
				,3
				,(byte)3
				,(byte)3
				,(short)850
				,(short)340
				,(byte)0
			);	
		// The slot order matters: later code reads menuVariableImage[0], [1] and [2] for
		// positions, so these three images must stay the background, the slot pane and the
		// description box, in that order.
		useMenuVariableImage++;
		
		menuVariableImage[useMenuVariableImage].setImage(
				this
				,menuImage[156]
				,156
				,0
				,235
				,3
				,(byte)3
				,(byte)3
				,(short)715
				,(short)160
				,(byte)0
			);	
		useMenuVariableImage++;
		
		//説明文背景
		menuVariableImage[useMenuVariableImage].setImage(
				this
				,sysImage[45]
				,301
				,0
				,menuVariableImage[0].drawY - 15 - g.screenHeight
				,9
				,(byte)3
				,(byte)3
				,(short)900
				,(short)65
				,(byte)0
			);	
		// This Y is derived from menuVariableImage[0].drawY, so it must be set after the first
		// image.
		useMenuVariableImage++;
		
		//========== 左枠 ==========
		setMenuImageData(
				2049
				,0-(g.screenWidth>>1)
				,0
				,0
				,0
				,menuGrimoireImage[1].width
				,menuGrimoireImage[1].height
				,(short)(menuGrimoireImage[1].width*1.25f)
				,(short)(menuGrimoireImage[1].height*1.25f)
				,6
			);

		//========== モンスター選定枠 ==========
		for(int o = 0;o < 5;o++){
			// The five selection frames are stacked 65 px apart, so the fifth one (o = 4) sits at
			// drawY + 260.
			setMenuImageData(
					123
					,menuVariableImage[0].drawX-85
					,menuVariableImage[0].drawY+(65*o)
					,0
					,0
					,menuImage[123].width
					,menuImage[123].height
					,menuImage[123].width
					,menuImage[123].height
					,0
				);	
		}
		
		//========== 属性 ==========
		setMenuImageData(
				(7+sysSaveData[4])|0x800
				,0
				,0
				,0
				,0
				,menuGrimoireImage[7+sysSaveData[4]].width
				,menuGrimoireImage[7+sysSaveData[4]].height
				,menuGrimoireImage[7+sysSaveData[4]].width
				,menuGrimoireImage[7+sysSaveData[4]].height
				,0
			);	
		
		//========== 属性 ==========
		setMenuImageData(
				(5+sysSaveData[4])|0x800
				,0
				,0
				,0
				,0
				,menuGrimoireImage[5+sysSaveData[4]].width
				,menuGrimoireImage[5+sysSaveData[4]].height
				,menuGrimoireImage[5+sysSaveData[4]].width
				,menuGrimoireImage[5+sysSaveData[4]].height
				,0
			);	
		
		//========== 右枠 ==========
		setMenuImageData(
				2049
				,(g.screenWidth>>1)-1
				,0
				,0
				,0
				,menuGrimoireImage[1].width
				,menuGrimoireImage[1].height
				,(short)(menuGrimoireImage[1].width*1.25f)
				,(short)(menuGrimoireImage[1].height*1.25f)
				,66
			);	
		
		//========== 戻るボタン ==========
		menuButton[useMenuButton].setButton(
				this
				,sysImage[16]
				,272
				,5
				,-5
				,8
				,(byte)2
				,0
				,0
				,0
				,0
				,true
			);
		menuButton[useMenuButton].setSE(1);
		// The back button takes menuButton[0], so the five selection buttons become indices 1 to
		// 5, which the lighting loop at the end relies on (imageNo = n + 1).
		useMenuButton++;
		
		//========== モンスター選定ボタン枠 ==========
		for(int o = 0;o < 5;o++){
			menuButton[useMenuButton].setButton( //モンスター選定ボタン枠
					this
					,menuImage[120]
					,120
					,menuVariableImage[0].drawX-85
					,menuVariableImage[0].drawY+(65*o)
					,0
					,(byte)2
					,0
					,0
					,0
					,0
					,false
				);
			if(o<4){
				menuButton[useMenuButton].setLinkImage( //モンスター選定ボタン枠
						0
						,menuImage[115+o]
						,115+o
						,0
						,0
						,menuImage[115+o].width
						,menuImage[115+o].height
						,0
						,0
						,menuImage[115+o].width
						,menuImage[115+o].height
						,0
					);
			}else{
				// The fifth tab takes its image from the grimoire table. Its ID 2063 is 15 |
				// 0x800, following the same pattern as 2049 = 1 | 0x800. In this method the high
				// bits of an ID match the source table: 0x100 for sysImage (263 = 7 | 0x100),
				// 0x300 for monster icons, 0x400 for common images, 0x800 for grimoire images, and
				// no bits for menuImage.
				menuButton[useMenuButton].setLinkImage(
						0
						,menuGrimoireImage[15]
						,2063
						,0
						,0
						,menuGrimoireImage[15].width
						,menuGrimoireImage[15].height
						,0
						,0
						,menuGrimoireImage[15].width
						,menuGrimoireImage[15].height
						,0
					);
			}
			// Every tab except the previously selected element gets light type 1. The loop at the
			// end then moves exactly those tabs 15 px to the right.
			if(o!=d_monsterStatusPrevElement){
			menuButton[useMenuButton].setLigtType((byte)1);
			}
			menuButton[useMenuButton].setSE(0);
			useMenuButton++;
		}
		
		//========== モンスター枠 ==========
		for(int m = 0;m < 5;m++){
			// saveDataHajun[12..16] hold the five slot entries. getIndex turns each into the index
			// shared by monsIconImage, saveDataGrimoire and elementType.
			int monsIdx = gMosList.getIndex(saveDataHajun[12+m]);
			// The slots are 117 px wide on a 139 px pitch, leaving a 22 px gap. The fifth slot (m
			// = 4) starts at drawX + 577.
			menuButtonRect[useMenuButtonRect].setButton(
					this
					,menuVariableImage[1].drawX+21+(139*m)
					,menuVariableImage[1].drawY+25
					,117
					,117
					,0
					,0
					,0
					,(byte)2
					,0
					,0
					,0
					,0
					,false
					,true
				);	
			//枠
			menuButtonRect[useMenuButtonRect].setLinkImage(
					0
					,sysImage[7]
					,263
					,0
					,0
					,sysImage[7].width
					,sysImage[7].height
					,0
					,0
					,117
					,117
					,0
				);
			//アイコン
			menuButtonRect[useMenuButtonRect].setLinkImage(
					1
					,monsIconImage[monsIdx]
					,monsIdx|0x300
					,0
					,0
					,monsIconImage[monsIdx].width
					,monsIconImage[monsIdx].height
					,0
					,0
					,117
					,117
					,0
				);	
			//影
			menuButtonRect[useMenuButtonRect].setLinkImage(
					2
					,sysImage[8]
					,264
					,0
					,0
					,sysImage[8].width
					,sysImage[8].height
					,0
					,0
					,117
					,117
					,0
				);	
			//名前
			menuButtonRect[useMenuButtonRect].setLinkImage(
					3
					,menuImage[25+m]
					,25+m
					,0
					,0
					,menuImage[25+m].width
					,menuImage[25+m].height
				,58
				,-17
					,menuImage[25+m].width
					,menuImage[25+m].height
					,1
				);					
			//属性
			menuButtonRect[useMenuButtonRect].setLinkImage(
				4
				,menuCommonImage[gMosList.elementType[monsIdx]+1]
				,(gMosList.elementType[monsIdx]+1)|0x400
				,0
				,0
				,menuCommonImage[gMosList.elementType[monsIdx]+1].width
				,menuCommonImage[gMosList.elementType[monsIdx]+1].height
				,6
				,5
				,24
				,24
				,0
			);
			//レベル
			menuButtonRect[useMenuButtonRect].setLinkString(
					0
					,this
					,"Lv "+(int)saveDataGrimoire[monsIdx][1]
					,20
					,0xFFFFFF
					,58-(g.screenWidth>>1)
					,114-g.screenHeight
					,9
					,true
					,0
					,1
				);	
			menuButtonRect[useMenuButtonRect].setSE(0);
			// Rects 0 to 4 are the drawn slots. The touch-only rects added next become 5 to 9 at
			// the same positions.
			useMenuButtonRect++;
		}
		
		//========== モンスター枠タッチ ==========
		for(int m = 0;m < 5;m++){
			menuButtonRect[useMenuButtonRect].setButton(
					this
					,menuVariableImage[1].drawX+21+(139*m)
					,menuVariableImage[1].drawY+25
					,117
					,117
					,0
					,0
					,0
					,(byte)1
					,0
					,0
					,0
					,0
					,false
					,true
				);				
			// A hold is accepted only after 30 frames. A limit of 0 is passed as the repeat limit.
			menuButtonRect[useMenuButtonRect].setHoldButton(
					30			//ボタン操作受付開始フレーム
					,0			//ボタン長押し操作回数制限
				);	
			menuButtonRect[useMenuButtonRect].setSE(0);
			useMenuButtonRect++;
		}
	
		//========== 説明文字 ==========
		String exStr = "";
		// The same sysSaveData[4] value picks the text language (0 Chinese, 1 English) and the
		// grimoire images 7+ and 5+ above.
		switch(sysSaveData[4]){
			case 0:
				exStr = "请选择想要变更的仆从";
				break;
			case 1:
				exStr = "Please select the minion you want to change.";
				break;
			default:
				break;
		}
		// All three description strings are centred on the description box: drawX + width/2 -
		// screenWidth/2. They overlap, and only string 0 stays enabled.
		menuString[useMenuString].setString(
				this
		, exStr
		, 28
		, 0xFFFFFF
		, menuVariableImage[2].drawX+(menuVariableImage[2].imageWidthSize>>1)-(g.screenWidth>>1)
		, menuVariableImage[2].drawY+(menuVariableImage[2].imageHeightSize>>1)-(g.screenHeight>>1)
		, 3
		, false
		, 0
		, 0
	);	
		useMenuString++;
		
		//========== 説明文字 ==========
		switch(sysSaveData[4]){
			case 0:
				exStr = "请选择选定的仆从及要变更的仆从";
				break;
			case 1:
				exStr = "Please select the minion you want to change with the selected minion.";
				break;
			default:
				break;
		}
		menuString[useMenuString].setString(
				this
		, exStr
		, 28
		, 0xFFFFFF
		, menuVariableImage[2].drawX+(menuVariableImage[2].imageWidthSize>>1)-(g.screenWidth>>1)
		, menuVariableImage[2].drawY+(menuVariableImage[2].imageHeightSize>>1)-(g.screenHeight>>1)
		, 3
		, false
		, 0
		, 0
	);	
		useMenuString++;
		
		//========== 説明文字 ==========
		switch(sysSaveData[4]){
			case 0:
				exStr = "要变更为选定的仆从、请点击「替换」";
				break;
			case 1:
				exStr = "To change the selected minions, push the Change button.";
				break;
			default:
				break;
		}
		menuString[useMenuString].setString(
				this
		, exStr
		, 28
		, 0xFFFFFF
		, menuVariableImage[2].drawX+(menuVariableImage[2].imageWidthSize>>1)-(g.screenWidth>>1)
		, menuVariableImage[2].drawY+(menuVariableImage[2].imageHeightSize>>1)-(g.screenHeight>>1)
		, 3
		, false
		, 0
		, 0
	);	
		useMenuString++;
		
		//========== リスト枠 ==========
		for(int n = 0;n < 5;n++){
			// This counts owned monsters (column 0 non-zero) of grimoire type n, leaving out the
			// one already in slot n. The result is the list's row count.
			int listNo = 0;
			int monsIdx = gMosList.getIndex(saveDataHajun[12+n]);
			//同じ種別の所持モンスター数を数える
			for(int i = 0;i < 129;i++){
				if(saveDataGrimoire[i][0] != 0 && i!=monsIdx){
					if(n==gMosList.grimoireType[i]){
						listNo++;
					}
				}
			}
			menuList[useMenuList].setList(
					this
					,gSys
					,menuVariableImage[0].drawX+30
					,menuVariableImage[0].drawY+30
					,listNo
					,5
					,160
					,175
					,0
					,0
					,0
					,0
					,0
					,2
					,menuVariableImage[0].drawX
					,0
					,g.screenWidth
					,menuVariableImage[0].drawY+menuVariableImage[0].imageHeightSize
					,0
					,menuVariableImage[0].drawY+20
					,g.screenWidth
					,menuVariableImage[0].imageHeightSize-40
					,(byte)1
					,-20
					,(byte)0
					,false
					,0
					,0
				);	
		menuListImageKind[useMenuList] = 0;	
		menuList[useMenuList].setListSetUpLayer(0,(byte)5,0,0,0);
		menuList[useMenuList].setListSetUpLayer(1,(byte)5,1,0,0);
		menuList[useMenuList].setListSetUpButtonRectLayer(
					0,
					130,
					130,
					0,
					0,
					0,
					0,
					(byte)2,
					0,
					0,
					0,
					0,
					false,
					false); 
		menuList[useMenuList].setListSetUpButtonRectLayer(
					1,
					130,
					130,
					0,
					0,
					0,
					0,
					(byte)1,
					0,
					0,
					0,
					0,
					false,
					false); 
		menuList[useMenuList].setListSetUp(this);
		
		//リスト内要素登録
		for(int q = 0,p = 0;q < listNo;q++){
			for(int i =  p;i < 129;i++){
				if(saveDataGrimoire[i][0] != 0 && i!=monsIdx){
					if(n==gMosList.grimoireType[i]){
						menuList[useMenuList].entryListData(q,i,false);

						p = i+1;
						break;
					}
				}
			}
		}
		//スクロールバー
		menuList[useMenuList].setScrollBarImage(
	this
,sysImage[41]
,297
,sysImage[42]
,298
,menuVariableImage[0].drawX+menuVariableImage[0].imageWidthSize-20
,menuVariableImage[0].drawY+(menuVariableImage[0].imageHeightSize>>1)-(g.screenHeight>>1)
,2
,sysImage[42].width
,280
,60
);
		//背景
		menuList[useMenuList].setListLinkImage(
					(byte)5 //setUpNo
					,0      //RectNo
					,0 //生成物のセットアップ番号
					,sysImage[7] //画像
					,263 //RID
					,0 //インプットX座標
					,0 //インプットY座標
					,sysImage[7].width //インプットW座標
					,sysImage[7].height //インプットH座標
					,0  //文字差し込みx座標
					,0  //文字差し込みy座標
					,130  //表示W
					,130  //表示H
				,0);
		
		//セットアップ指定
		for(int q = 0,p = 0;q < listNo;q++){
			int i =  p;
			while(i < 129){
				if(saveDataGrimoire[i][0] != 0 && i!=monsIdx){
					if(n==gMosList.grimoireType[i]){
					//キャラクタ
					menuList[useMenuList].setListLinkImage(
								(byte)5 //setUpNo
								,q //RectNo
								,0 //生成物のセットアップ番号
								,1 //リンク番号
								,monsIconImage[i] //画像
								,i|0x300 //RID
								,0 //インプットX座標
								,0 //インプットY座標
								,monsIconImage[i].width //インプットW座標
								,monsIconImage[i].height //インプットH座標
								,0  //文字差し込みx座標
								,0  //文字差し込みy座標
								,130  //表示W
								,130  //表示H
							,0);	
					//属性
					menuList[useMenuList].setListLinkImage(
							(byte)5 //setUpNo
							,q //RectNo
							,0 //生成物のセットアップ番号
							,3 //リンク番号
							,menuCommonImage[gMosList.elementType[i]+1] //画像
							,(gMosList.elementType[i]+1)|0x400 //RID
							,0 //インプットX座標
							,0 //インプットY座標
							,menuCommonImage[gMosList.elementType[i]+1].width //インプットW座標
							,menuCommonImage[gMosList.elementType[i]+1].height//インプットH座標
							,6//文字差し込みx座標
							,5 //文字差し込みy座標
							,menuCommonImage[gMosList.elementType[i]+1].width //表示W
							,menuCommonImage[gMosList.elementType[i]+1].height //表示H
						,0);
					//レベル
					menuList[useMenuList].setListLinkString(
								(byte)5 //setUpNo
								,q //RectNo
								,0  //文字種類
								,0  //生成物のセットアップ番号
								,this  //グラフィックス
								,"Lv "+(int)saveDataGrimoire[i][1]   //表示文字列
								,20      //サイズ
								,0xFFFFFF   //色
								,65-(g.screenWidth>>1)  //表示位置
								,127-g.screenHeight
								,9   //表示パラメータ
								,true      //背景カットの有無
								,0        //文字タイプ
								,1        //テクスチャ指定
							);
					
					// This advances past the matched monster so the next row picks up the next
					// one.
					p = i+1;
					break;
					}
				}
				i++;
			}
		}
		
		//影
		menuList[useMenuList].setListLinkImage(
				(byte)5 //setUpNo
				,0     //RectNo
				,2 //生成物のセットアップ番号
				,sysImage[8] //画像
				,264 //RID
				,0 //インプットX座標
				,0 //インプットY座標
				,sysImage[8].width //インプットW座標
				,sysImage[8].height //インプットH座標
				,0  //文字差し込みx座標
				,0  //文字差し込みy座標
				,130  //表示W
				,130  //表示H
			,0);
		
		// Hold input applies to layer 1 of set-up 5, the touch layer, and uses the same 30 frame
		// delay as the slot rects.
		menuList[useMenuList].setListHoldButton(
					(byte)5
					,1
					,30			//ボタン操作受付開始フレーム
					,0			//ボタン長押し操作回数制限
				);	
		
		//リストのサウンドセット
		menuList[useMenuList].setSE((byte)5,0,0); //ボタンサウンド
		// The list is bumped inside the n loop, so list n serves grimoire type n. Disabling by
		// d_monsterStatusPrevElement below depends on this.
		useMenuList++;
		}
		
		//レイヤ指定
		setMenuLayer(0,0);
		// The first argument picks the element array and the second its index, matching the set-up
		// counts above. Kind 0 covers the 9 image entries (0 to 8), 1 the 6 buttons, 2 the 3
		// variable images, 4 the 3 strings, 5 the 5 lists and 7 the 10 rects.
		setMenuLayer(0,8);
		
		setMenuLayer(2,2);
		
		setMenuLayer(4,0);
		setMenuLayer(4,1);
		setMenuLayer(4,2);
		for(int n = 0;n < 5;n++){
			setMenuLayer(1,1+n);
			setMenuLayer(0,1+n);
		}
		
		setMenuLayer(2,0);
		for(int n = 0;n < 5;n++){
			setMenuLayer(5,n);
		}
		
		setMenuLayer(2,1);
		for(int n = 0;n < 5;n++){
			setMenuLayer(7,5+n);
			setMenuLayer(7,0+n);
		}
		
		setMenuLayer(0,6);
		setMenuLayer(0,7);
		
		setMenuLayer(1,0);

		//選択中以外のリストは無効
	for(int n = 0;n < 5;n++){
			if(n!=d_monsterStatusPrevElement){
		menuList[n].disable();
			}
	}
		// The two attribute images, registered 7th and 8th, start hidden.
		menuImageState[6] = false;
		menuImageState[7] = false;
		
		menuString[1].disable();
		menuString[2].disable();
		
		//ボタンライティング
		for(int n = 0;n < 5;n++){
			int imageNo = n+1;
			// Only the tabs marked unselected move 15 px right (-70 instead of -85). menuImageX is
			// kept in step with drawX.
			if(menuButton[imageNo].getLightType()==1){
				menuButton[imageNo].drawX = (short)(menuVariableImage[0].drawX-70);
				menuImageX[imageNo] = (short) (menuVariableImage[0].drawX-70);
			}
		}
		
	}

}
