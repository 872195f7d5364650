package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

// This file is an excerpt of the GMain class. It holds the shop and billing menu logic:
// the per-scene run handling, the purchase flow, and the shop item setup. The members
// listed below are declared elsewhere in the class and are used by this code.
//   public boolean playSE(int _number)
//   private boolean saveGameData(int _saveFileName, int _saveKind)
//   public boolean getGenteiPackFlag()
//   public void setGenteiPackFlag()
//   public int getMaterialTicketFlag()
//   public int getKarmaTicketFlag()
//   public int getRareTicketFlag()
//   public void setMaterialTicketFlag()
//   public void setKarmaTicketFlag()
//   public void setRareTicketFlag()
//   public void KakinProcSet(int _num)
//   public int getChargesPoint()
//   public void UseChargesPoint(int _use)
//   private void getKeyReleaseArea(int _index)
//   private void updateBillingItemList(int _index)
//   public boolean PUSH_BACK()
public class GMain extends HpLib_OpenGLView
							implements 	HpLib_Header,GPremiumAppHeader{
	
	
	/**
	 * Screen offsets subtracted from a raw touch position before it is compared with dialog
	 * rectangles.
	 */
	public static short LEFT_X;	/**横軸の左上にあたる座標を入れる。*/		
	public static short TOP_Y;	/**縦軸の左上にあたる座標を入れる。*/
	
	
	private boolean kakinEndFlag=false;/**決済終了フラグ*/
	
	/**
	 * List index of the entry being viewed or bought, set when an entry is picked.
	 */
	private byte billingItemKind_0;/**ショップのアイテム1*/
	/**
	 * Entry index within that list.
	 */
	private byte billingItemKind_1;/**ショップのアイテム2*/		
	private byte useMenuButton;/**使用メニューボタン数を入れる*/
	private boolean menuRunTouchFlag;/**メニュー動作時のタッチフラグ*/	
	private byte menuRunSceneKind;/**メニュー動作時のシーンを決める*/
	private boolean menuInitFlag;/**メニュー初期化フラグ*/
	private byte menuSceneKind;/**メニュー動作のシーンを決める*/		
	private byte useMenuList;/**使用メニューのリスト数を入れる*/
	private Vector2 menuRunTouchVector;/**メニュー動作時のタッチの座標*/
	public int sysSaveData[];/**ゲーム進行情報*/
	public byte saveDataSystem[];/**システムの設定関係を入れる*/
	private short saveDataBillingItem[];/**決済系アイテムを格納する*/
	private byte[] saveDataPresentKind;/**プレゼントの種類を入れる*/
	private int[] saveDataPresentLength;/**プレゼントの残り時間を入れる*/	
	private byte[][] saveDataMaterial;/**メインシーン終了時に使う*/	
	private GMaterialList gMaterialList;/**素材リスト派生クラス*/
	
	
	private HpLib_Image[] menuShopImage;/**VROMのショップ関係のイメージデータ*/
	
	private short[] menuImageSrcW;/**画像のデータから、幅サイズを入れる。*/
	private short[] menuImageSrcH;/**画像のデータから、高さサイズを入れる。*/
	private short[] menuImageSrcX;/**画像のデータから、画像の排出左上X座標を入れる。*/
	private short[] menuImageSrcY;/**画像のデータから、画像の排出左上Y座標を入れる。*/
	private short[] menuImageScaleW;/**画像から取得する幅サイズを入れる。拡縮描画専用*/
	private short[] menuImageScaleH;/**画像から取得する高さサイズを入れる。拡縮描画専用*/
	private short[] menuImageX;/**イメージの座標を入れる配列。*/
	private short[] menuImageKind;/**イメージの種類を入れる。*/	
	private boolean[] menuImageState;/**<イメージの動作状態フラグ>*/
	
	private GString[] menuString;/**固定メニュー用の文字リスト*/
	private GButton[] menuButton;/**固定メニュー用のボタンリスト*/
	private GList[] menuList;/**メニュー動作の種類指定*/	
	private boolean[] menuRectFlag;/**矩形表示フラグ*/
	private GVariableImage[] menuVariableImage;/**メニュー内のゲーム進行で変化する文字画像*/
	public GActivity act;/**アクティビティーを入れる*/	
	public HpLib_GSystem gSys;
	
	
	
	//－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－－
	
	
	
	
	/*****************************************************************
	 * ゲームショップ/マネー課金のメイン用関数。
	 *
	 *****************************************************************/
	private void gameMenuShopRunMain(){
		//カルマゲージの再描画
		if(kakinEndFlag==true){kakinEndFlag=false;
			// kakinEndFlag is cleared before redrawing, so the gauge digits are rebuilt once per
			// completed charge and not every frame.
			int kankakuX,nowNum;
			//イメージ番号の排出先行位置を決める。
			kankakuX=41;
			nowNum=getChargesPoint();
			//イメージを設定する。
			for(int i=0;i<6;i++){
				//イメージのチャージポイントが0の場合はイメージを排出しない。
				if(i!=0 && nowNum==0){menuImageState[kankakuX]=false;kankakuX++;continue;}
				//イメージのチャージポイントが０出ない。
				menuImageState[kankakuX]=true;
				// Each pass writes one decimal digit of the charge points, starting with the ones
				// digit at image 41, as a 12px-wide frame offset in the digit strip. For example,
				// 305 gives image 41 offset 60, image 42 offset 0 and image 43 offset 36. Images
				// 44 to 46 are hidden because nowNum has reached 0. Only six digits exist, so any
				// higher digits are dropped.
				menuImageSrcX[kankakuX]=(short)((nowNum%10)*12);
				nowNum/=10;kankakuX++;
			}
		}
		//メニュー別に動作分岐させる
		switch(menuRunSceneKind){
			case 0:{//メニューのデフォルト時
				//ゲーム系ボタン処理
				int saveFil;
				for(saveFil=0;saveFil<useMenuButton;saveFil++){
					boolean decideFlag=menuButton[saveFil].run(this,true);
					// Only the first button also listens for the back key, so back acts exactly
					// like the close button and plays the cancel sound.
					if(saveFil==0 && decideFlag==false && PUSH_BACK()){decideFlag=true;playSE(1);}
					if(decideFlag==true){
						switch(saveFil){
							case 0:{//メニュー画面終了
								menuInitFlag=true;
								menuSceneKind=0;
								return;
							}case 1:case 2:{//チャージ
								menuRunSceneKind=5;
								menuRectFlag[0]=true;
								menuVariableImage[4].enable();
								menuButton[12].enable();menuButton[13].enable();
								menuString[7].enable();menuString[8].enable();
							}break;case 3:{//ショップ項目1
								//各項目の色リセット。色の反映
								int keyWard;
								for(keyWard=0;keyWard<5;keyWard++){
									// Buttons 2 to 6 are the tab buttons and lists 0 to 4 their
									// contents, so button saveFil selects list saveFil-2. The
									// selected tab gets colour 0 and an enabled list. Every other
									// tab gets colour 1 and a disabled list.
									if(keyWard+2==saveFil){
										menuButton[keyWard+2].setLigtType((byte)0);//color0
										menuList[keyWard].enable();
									}else{
										menuButton[keyWard+2].setLigtType((byte)1);//color1
										menuList[keyWard].disable();
									}
								}
							}break;case 4:{//ショップ項目2
								//各項目の色リセット。色の反映
								int keyWard;
								for(keyWard=0;keyWard<5;keyWard++){
									if(keyWard+2==saveFil){
										menuButton[keyWard+2].setLigtType((byte)0);//color0
										menuList[keyWard].enable();
									}else{
										menuButton[keyWard+2].setLigtType((byte)1);//color1
										menuList[keyWard].disable();
									}
								}
							}break;case 5:{//ショップ項目3
								//各項目の色リセット。色の反映
								int keyWard;
								for(keyWard=0;keyWard<5;keyWard++){
									if(keyWard+2==saveFil){
										menuButton[keyWard+2].setLigtType((byte)0);//color0
										menuList[keyWard].enable();
									}else{
										menuButton[keyWard+2].setLigtType((byte)1);//color1
										menuList[keyWard].disable();
									}
								}								
							}break;case 6:{//ショップ項目4
								//各項目の色リセット。色の反映
								int keyWard;
								for(keyWard=0;keyWard<5;keyWard++){
									if(keyWard+2==saveFil){
										menuButton[keyWard+2].setLigtType((byte)0);//color0
										menuList[keyWard].enable();
									}else{
										menuButton[keyWard+2].setLigtType((byte)1);//color1
										menuList[keyWard].disable();
									}
								}								
							}break;case 11:{//サブカルマゲージの決済画面を開く
								menuRunSceneKind=7;
								menuRectFlag[0]=true;
								menuVariableImage[5].enable();
								menuButton[14].enable();menuButton[15].enable();
								menuString[10].enable();menuString[11].enable();
							}break;
						}
					}
				}
				//ショップ項目の各オブジェクト
				for(saveFil=0;saveFil<useMenuList;saveFil++){
					int menuDecideNum=menuList[saveFil].run(this,true);
					if(menuDecideNum==-1 || menuDecideNum==-2){continue;}
					else{
						// -1 and -2 mean no entry was chosen this frame. Any other value carries
						// the entry index in its low 12 bits, and the upper bits are dropped.
						menuDecideNum&=0xfff;
						//アイテムの番号を取得
						billingItemKind_0=(byte)saveFil;
						billingItemKind_1=(byte)menuDecideNum;
						//画面変化
						menuRunSceneKind=8;
						menuRectFlag[0]=true;
						menuVariableImage[6].enable();
						menuImageState[61]=true;
						menuImageState[62]=true;
						for(int a=0;a<6;a++){
							menuString[a+12].enable();
							menuString[a+12].changeString(this,"");
						}
						menuString[31].enable();menuString[32].enable();menuString[32].changeString(this,"");
						menuButton[16].enable();menuButton[17].enable();
						//表示イメージを設定する
						//素材の時以外はこの処理を使う。
						if(!(billingItemKind_0==1 && (billingItemKind_0!=1 || billingItemKind_1>=5))){
							int nowIcon=BILLING_SHOP_ITEM_IMAGE_KIND_0[billingItemKind_0][billingItemKind_1];
							menuImageKind[61]=(short)(nowIcon|0x900);
							menuImageSrcW[61]=(short)menuShopImage[nowIcon].width;
							menuImageSrcH[61]=(short)menuShopImage[nowIcon].height;
							menuImageScaleW[61]=menuImageSrcW[61];
							menuImageScaleH[61]=menuImageSrcH[61];
							// sysSaveData[4] selects the text language. Case 0 holds the Chinese
							// strings and case 1 the English ones. Any other value leaves the
							// notices unchanged.
							menuString[12].changeString(this,BILLING_SHOP_ITEM_NAME_MAIN[sysSaveData[4]][billingItemKind_0][billingItemKind_1]);
							menuString[13].changeString(this,String.valueOf(BILLING_SHOP_ITEM_GOLD[billingItemKind_0][billingItemKind_1]));
							for(int a=0;a<BILLING_SHOP_ITEM_TEXT[sysSaveData[4]][billingItemKind_0][billingItemKind_1].length;a++){
								menuString[a+14].changeString(this,BILLING_SHOP_ITEM_TEXT[sysSaveData[4]][billingItemKind_0][billingItemKind_1][a]);
							}//for(a)
						}else{//if不要素材以外	
							int posNum;
							//素材の場合は実際に配列に登録されているIDを求めて、そのIDを元に処理を組む
							if(billingItemKind_1<8){
								//直接ＩＤを求める。
								posNum=billingItemKind_1-5+37;
							}else{
								//リストに登録されているＩＤを取得する。
								posNum=menuList[billingItemKind_0].getListItemID(billingItemKind_1);
							}
							// Each material sheet holds 32 icons of 64px in 8 columns and 4 rows,
							// and sheets start at image kind 9. For example, iconID 45 gives sheet
							// 10, x = 5*64 = 320 and y = 1*64 = 64. The icon is drawn at double
							// size, 128px. 0x100 marks a material sheet and 0x900 a shop image.
							int iconID=gMaterialList.iconId[posNum];
							int nowIcon=(short)(iconID/32+9);
							menuImageKind[61]=(short)(nowIcon|0x100);
							menuImageSrcX[61]=(short)(iconID%8*64);
							menuImageSrcY[61]=(short)((iconID%32)/8*64);
							menuImageSrcW[61]=64;
							menuImageSrcH[61]=64;
							menuImageScaleW[61]=(short)(menuImageSrcW[61]<<1);
							menuImageScaleH[61]=(short)(menuImageSrcH[61]<<1);
							if(billingItemKind_1<8){
								menuString[12].changeString(this,gMaterialList.name[posNum]+"×5");
							}else{
								menuString[12].changeString(this,gMaterialList.name[posNum]);
							}
							menuString[13].changeString(this,String.valueOf(BILLING_SHOP_ITEM_GOLD[billingItemKind_0][billingItemKind_1]));
							menuString[14].changeString(this,gMaterialList.text[posNum]);
						}//if不要素材
						// Entries 1 to 4 of list 1 and material unlocks (index 8 and up) can be
						// bought only once. They show a notice instead of an owned count.
						if(billingItemKind_0==1 && ((billingItemKind_1>0 && billingItemKind_1<5) || billingItemKind_1>7)){//一度しか買えないアイテムは所持数を表記しない。
							if(billingItemKind_1>7){//素材開放券
								switch(sysSaveData[4]){case 0:{
									menuString[31].changeString(this,"可在特定地图的被通缉的小恶魔那里入手");
									menuString[32].changeString(this,"※该商品只能购入１次");
								}break;case 1:{
									menuString[31].changeString(this,"On certain maps, this can also be obtained from the Fugitive Imp.");
									menuString[32].changeString(this,"※ This item can only be purchased once.");
								}break;
								}
							}else{
								switch(sysSaveData[4]){case 0:{
									menuString[31].changeString(this,"※该商品只能购入１次");
								}break;case 1:{
									menuString[31].changeString(this,"※ This item can only be purchased once.");
								}break;
								}
							}			
						}else{
							String displayString="";
							switch(sysSaveData[4]){case 0:{displayString="持有数　";}break;case 1:{displayString="Owned:　";}break;
							}
							switch(billingItemKind_0){
								case 1:{
									switch(billingItemKind_1){case 0:{
										menuString[31].changeString(this,displayString+saveDataBillingItem[3]);
									}break;case 5:case 6:case 7:{//素材×5
										switch(sysSaveData[4]){case 0:{
											menuString[31].changeString(this,"※该商品可在特定的地图、作为稀有素材入手");
										}break;case 1:{
											menuString[31].changeString(this,"※ On certain maps, this can also be obtained as rare material.");
										}break;
										}
										// This shows the current stock of the same material (37 to
										// 39) that the grant code adds to.
										menuString[32].changeString(this,displayString+saveDataMaterial[billingItemKind_1-5+37][1]);
									}break;	
									}
								}break;case 2:{
									switch(billingItemKind_1){case 0:{
										menuString[31].changeString(this,displayString+saveDataPresentLength[9]);
									}break;case 1:{
										menuString[31].changeString(this,displayString+saveDataPresentLength[9]);
									}break;case 2:{
										menuString[31].changeString(this,displayString+saveDataPresentLength[13]);
									}break;case 3:{
										menuString[31].changeString(this,displayString+saveDataPresentLength[13]);
									}break;case 4:{
										menuString[31].changeString(this,displayString+saveDataPresentLength[17]);
									}break;case 5:{
										menuString[31].changeString(this,displayString+saveDataPresentLength[17]);
									}break;
									}
								}break;case 3:{
									switch(billingItemKind_1){case 0:case 1:{//スゴロクチケット
										menuString[31].changeString(this,displayString+saveDataBillingItem[1]);
									}break;case 2:case 3:{//バトルチケット
										menuString[31].changeString(this,displayString+saveDataBillingItem[2]);
									}break;
									}
								}break;default:{
									menuString[31].changeString(this,"");
								}break;	
							}
						}
						// The price icon (image 62) is placed 30px right of the centre of the item
						// name. The price text starts 45px further right, 40px for the icon plus a
						// 5px gap.
						int centerX=menuString[12].drawX+(menuString[12].strWidth>>1);
						menuImageX[62]=(short)(centerX+30);
						menuString[13].drawX=(short)(menuImageX[62]+40+5);
					}
				}
			}break;case 1:{//アイテムの購入フラグ
				//アイテムの再確認をしてもらう。
					boolean usePorting=false;
					//ウィンドウ外をタッチして離した場合はキャンセル扱いにする。
					if(gSys.checkTouchRectPosition(-256*2,-256*2,2014,2014,menuRunTouchVector)==true){
						menuRunTouchFlag=true;
					}else{
						if(menuRunTouchFlag==true){
							usePorting=true;
							menuRunTouchFlag=false;
						}						
					}
					if(usePorting==true){
						// The release point is shifted by the screen offsets so it can be compared
						// with the dialog rectangle. A release inside dialog 0 is ignored, and
						// only a release outside it counts as cancel.
						menuRunTouchVector.sub(LEFT_X,TOP_Y);
						//ウィンドウ内のタッチは無視する
						if(menuRunTouchVector.x<=menuVariableImage[0].drawX+menuVariableImage[0].imageWidthSize && 
								menuRunTouchVector.x>=menuVariableImage[0].drawX && 
								menuRunTouchVector.y<=menuVariableImage[0].drawY+menuVariableImage[0].imageHeightSize && 
								menuRunTouchVector.y>=menuVariableImage[0].drawY){
							usePorting=false;
						}
					}
					//購入を確定する。
					if(menuButton[7].run(this,true)){
						menuRunSceneKind=3;
						menuRectFlag[0]=false;
						menuRectFlag[1]=true;
						menuVariableImage[2].enable();
						menuRectFlag[1]=true;
						menuImageState[55]=true;
						menuImageState[56]=true;
						menuString[4].enable();menuString[5].enable();
						menuButton[9].enable();
						// Points are taken before the item is granted and before the digit images
						// are rebuilt. The gauge therefore shows the new balance on the completion
						// screen. This scene is only reached after scene 8 found enough points, so
						// the balance is not checked again here.
						UseChargesPoint(BILLING_SHOP_ITEM_GOLD[billingItemKind_0][billingItemKind_1]);
						int kankakuX,nowNum;
						//イメージ番号の排出先行位置を決める。
						kankakuX=41;
						nowNum=getChargesPoint();
						//イメージを設定する。
						for(int i=0;i<6;i++){
							//イメージのチャージポイントが0の場合はイメージを排出しない。
							if(i!=0 && nowNum==0){menuImageState[kankakuX]=false;kankakuX++;continue;}
							//イメージのチャージポイントが０出ない。
							menuImageState[kankakuX]=true;
							menuImageSrcX[kankakuX]=(short)((nowNum%10)*12);
							nowNum/=10;kankakuX++;
						}
						//購買したアイテムに応じて、処理分岐させる	
						switch(billingItemKind_0){case 1:{//ショップアイテム
							switch(billingItemKind_1){case 0:{
								saveDataBillingItem[3]++;
								saveGameData(4,3);
							}break;case 1:{//限定パック 
								setGenteiPackFlag();
							}break;case 2:{//素材開放券
								setMaterialTicketFlag();
							}break;case 3:{//カルマチケット
								setKarmaTicketFlag();
							}break;case 4:{//レアマテリアルチケット
								setRareTicketFlag();
							}break;case 5:case 6:case 7:{//素材×5
								int posNum=billingItemKind_1-5+37;
								saveDataMaterial[posNum][1]+=5;
								// Material counts are capped at 99, and buying marks the material
								// as owned (index 0 = 1).
								if(saveDataMaterial[posNum][1]>99){saveDataMaterial[posNum][1]=99;}
								saveDataMaterial[posNum][0]=1;
								saveGameData(0,4);
							}break;default:{//素材開放券
								int posNum=menuList[billingItemKind_0].getListItemID(billingItemKind_1);
								saveDataMaterial[posNum][1]=1;
								saveDataMaterial[posNum][0]=1;
								saveGameData(0,4);
								// Unlocking a material can open an area, which is saved separately
								// (kind 5) after the material itself (kind 4).
								getKeyReleaseArea(posNum);
								saveGameData(0,5);
								// updateBillingItemList appears to build the list chosen by
								// useMenuList. That field is switched to the bought item's list
								// for the rebuild and then restored. The scroll position is saved
								// first and put back afterwards, so the list does not jump after
								// an entry is removed.
								int nowKind=useMenuList;
								int listX;
								listX=menuList[billingItemKind_0].getScrollX();
								useMenuList=billingItemKind_0;
								updateBillingItemList(billingItemKind_0);
								useMenuList=(byte)nowKind;
								menuList[billingItemKind_0].setScrollX(listX);
							}break;
							}
							// Only list 1 entries 0 to 4 are reported to the tracker. Material
							// packs and unlocks send nothing.
							switch(billingItemKind_1){case 0:{
								act.sendTracker("nightmare_kakin","buy","item_11_Saisei_no_karma",1L);
							}break;case 1:{
								act.sendTracker("nightmare_kakin","buy","special_pack",1L);
							}break;case 2:{
								act.sendTracker("nightmare_kakin","buy","ticket_board_Sozai",1L);
							}break;case 3:{
								act.sendTracker("nightmare_kakin","buy","ticket_board_Karma",1L);
							}break;case 4:{
								act.sendTracker("nightmare_kakin","buy","ticket_board_Rare",1L);
							}break;}
						}break;case 2:{//ブースト系アイテム
							// Each boost pair shares one slot (9, 13 or 17). The even entry adds 1
							// to its time and the odd entry adds 3. The slot number is also stored
							// as its own present kind.
							int itemNum=0,timeNum=0;
							switch(billingItemKind_1){case 0:{
								itemNum=9;timeNum=1;
							}break;case 1:{
								itemNum=9;timeNum=3;
							}break;case 2:{
								itemNum=13;timeNum=1;
							}break;case 3:{
								itemNum=13;timeNum=3;
							}break;case 4:{
								itemNum=17;timeNum=1;
							}break;case 5:{
								itemNum=17;timeNum=3;
							}break;
							}
							//エフェクトの番号をセーブデータに入れる。
							saveDataPresentKind[itemNum]=(byte)itemNum;
							//プレゼント時間を指定
							saveDataPresentLength[itemNum]+=timeNum;
							//セーブを組む
							saveGameData(4,6);
							switch(billingItemKind_1){case 0:{
								act.sendTracker("nightmare_kakin","buy","item_05_Sozai_30min",1L);
							}break;case 1:{
								act.sendTracker("nightmare_kakin","buy","item_06_Sozai_70min",1L);
							}break;case 2:{
								act.sendTracker("nightmare_kakin","buy","item_07_Karma_30min",1L);
							}break;case 3:{
								act.sendTracker("nightmare_kakin","buy","item_08_Karma_70min",1L);
							}break;case 4:{
								act.sendTracker("nightmare_kakin","buy","item_09_Rare_30min",1L);
							}break;case 5:{
								act.sendTracker("nightmare_kakin","buy","item_10_Rare_70min",1L);
							}break;
							}
						}break;case 3:{//スゴロク・バトルチケット
							switch(billingItemKind_1){case 0:{
								saveDataBillingItem[1]++;
							}break;case 1:{
								saveDataBillingItem[1]+=5;
							}break;case 2:{
								saveDataBillingItem[2]+=10;
							}break;case 3:{
								saveDataBillingItem[2]+=30;
							}break;
							}
							saveGameData(4,3);
							switch(billingItemKind_1){case 0:{
								act.sendTracker("nightmare_kakin","buy","item_01_Sugoroku_1",1L);
							}break;case 1:{
								act.sendTracker("nightmare_kakin","buy","item_02_Sugoroku_10",1L);
							}break;case 2:{
								act.sendTracker("nightmare_kakin","buy","item_03_Battle_ticket_10",1L);
							}break;case 3:{
								act.sendTracker("nightmare_kakin","buy","item_04_Battle_ticket_30",1L);
							}break;
							}
						}break;
						}
						//共通の処理
						playSE(11);
						//購入済みアイテムの表示を更新する。
						for(int i=0;i<5;i++){
							setCanShopSell(i);			
						}
					}else{
						if(PUSH_BACK()==true){usePorting=true;}
						if(menuButton[0].run(this,true)==true || menuButton[8].run(this,true)==true || usePorting==true){
							//決済画面をキャンセルしてショップに戻る
							menuRunSceneKind=0;
							// When touch is disabled, the cancel sound is skipped even for a
							// back-key or outside-tap cancel.
							if(gSys.isEnableTouch==false){usePorting=false;}//消失した際にすぐに
							if(usePorting==true){playSE(1);}
							menuRectFlag[0]=false;
							menuVariableImage[0].disable();
							menuImageState[49]=false;menuImageState[50]=false;menuImageState[51]=false;
							menuImageState[53]=false;menuImageState[54]=false;menuImageState[58]=false;
							menuButton[7].disable();menuButton[8].disable();
							menuString[1].disable();menuString[2].disable();menuString[3].disable();
						}
					}
			}break;case 2:{//GP判定[GPが足りない]
				boolean usePorting=false;
				//ウィンドウ外をタッチして離した場合はキャンセル扱いにする。
				if(gSys.checkTouchRectPosition(-256*2,-256*2,2014,2014,menuRunTouchVector)==true){
					menuRunTouchFlag=true;
				}else{
					if(menuRunTouchFlag==true){
						usePorting=true;
						menuRunTouchFlag=false;
					}
				}
				if(usePorting==true){
					menuRunTouchVector.sub(LEFT_X,TOP_Y);
					//ウィンドウ内のタッチは無視する
					if(menuRunTouchVector.x<=menuVariableImage[1].drawX+menuVariableImage[1].imageWidthSize && 
							menuRunTouchVector.x>=menuVariableImage[1].drawX && 
							menuRunTouchVector.y<=menuVariableImage[1].drawY+menuVariableImage[1].imageHeightSize && 
							menuRunTouchVector.y>=menuVariableImage[1].drawY){
						usePorting=false;
					}
				}
				// The charge screen opens on the second layer (menuRectFlag[1]) on top of the
				// not-enough dialog. Scene 6 returns here and restores layer 0.
				if(menuButton[7].run(this,true)==true){
					//チャージ確認画面へ
					menuRunSceneKind=6;
					menuRectFlag[1]=true;
					menuVariableImage[4].enable();
					menuButton[12].enable();menuButton[13].enable();
					menuString[7].enable();menuString[8].enable();
					menuRectFlag[0]=false;
				}else{
					if(PUSH_BACK()==true){usePorting=true;}
					if(menuButton[0].run(this,true)==true || menuButton[8].run(this,true)==true || usePorting==true){
						//決済画面をキャンセルしてショップに戻る
						menuRunSceneKind=0;
						if(gSys.isEnableTouch==false){usePorting=false;}//消失した際にすぐに
						if(usePorting==true){playSE(1);}
						menuRectFlag[0]=false;
						menuVariableImage[1].disable();
						menuImageState[49]=false;menuImageState[50]=false;menuImageState[51]=false;
						menuImageState[53]=false;menuImageState[54]=false;menuImageState[58]=false;
						menuButton[7].disable();menuButton[8].disable();
						menuString[1].disable();menuString[2].disable();menuString[3].disable();
					}
				}
			}break;case 3:{//購入完了
				boolean usePorting=false;
				if(gSys.checkTouchRectPosition(-256*2,-256*2,2014,2014,menuRunTouchVector)==true){
					menuRunTouchFlag=true;
				}else{
					if(menuRunTouchFlag==true){
						usePorting=true;
						menuRunTouchFlag=false;
					}
				}
				if(usePorting==true){
					menuRunTouchVector.sub(LEFT_X,TOP_Y);
					//ウィンドウ内のタッチは無視する
					if(menuRunTouchVector.x<=menuVariableImage[2].drawX+menuVariableImage[2].imageWidthSize && 
							menuRunTouchVector.x>=menuVariableImage[2].drawX && 
							menuRunTouchVector.y<=menuVariableImage[2].drawY+menuVariableImage[2].imageHeightSize && 
							menuRunTouchVector.y>=menuVariableImage[2].drawY){
						usePorting=false;
					}
				}
				if(PUSH_BACK()==true){usePorting=true;}
				// Closing the completion dialog also removes the confirmation dialog parts (image
				// 0, images 49 to 58, buttons 7 and 8, strings 1 to 3). Scene 1 switched to this
				// scene without hiding them.
				if(menuButton[0].run(this,true)==true || menuButton[9].run(this,true)==true || usePorting==true){
					//ショップ選択シーンに戻す
					menuRunSceneKind=0;
					if(gSys.isEnableTouch==false){usePorting=false;}//消失した際にすぐに
					// This scene closes with sound 0, unlike the cancel paths, which use sound 1.
					if(usePorting==true){playSE(0);}
					//開放メニューの終了
					menuRectFlag[1]=false;
					menuVariableImage[2].disable();
					menuRectFlag[1]=false;
					menuImageState[55]=false;
					menuImageState[56]=false;
					menuString[4].disable();menuString[5].disable();
					menuButton[9].disable();
					//ショップ選択ボタンを削除
					menuVariableImage[0].disable();
					menuImageState[49]=false;menuImageState[50]=false;menuImageState[51]=false;
					menuImageState[53]=false;menuImageState[54]=false;menuImageState[58]=false;
					menuButton[7].disable();menuButton[8].disable();
					menuString[1].disable();menuString[2].disable();menuString[3].disable();
				}
			}break;case 4:{//所持数上限の警告
				boolean usePorting=false;
				//ウィンドウ外をタッチして離した場合はキャンセル扱いにする。
				if(gSys.checkTouchRectPosition(-256*2,-256*2,2014,2014,menuRunTouchVector)==true){
					menuRunTouchFlag=true;
				}else{
					if(menuRunTouchFlag==true){
						usePorting=true;
						menuRunTouchFlag=false;
					}
				}
				if(usePorting==true){
					menuRunTouchVector.sub(LEFT_X,TOP_Y);
					//ウィンドウ内のタッチは無視する
					if(menuRunTouchVector.x<=menuVariableImage[3].drawX+menuVariableImage[3].imageWidthSize && 
							menuRunTouchVector.x>=menuVariableImage[3].drawX && 
							menuRunTouchVector.y<=menuVariableImage[3].drawY+menuVariableImage[3].imageHeightSize && 
							menuRunTouchVector.y>=menuVariableImage[3].drawY){
						usePorting=false;
					}
				}
				//警告画面をキャンセル、もしくは戻るボタンを押してもらう
				if(PUSH_BACK()==true){usePorting=true;}
				if(menuButton[0].run(this,true)==true || menuButton[10].run(this,true)==true || usePorting==true){
					//ショップ選択シーンの再開
					menuRunSceneKind=0;
					if(gSys.isEnableTouch==false){usePorting=false;}//消失した際にすぐに
					if(usePorting==true){playSE(1);}
					//開放メニューの終了
					menuRectFlag[0]=false;
					menuVariableImage[3].disable();
					menuString[6].disable();
					menuButton[10].disable();
				}
			}break;case 5:{//メインカルマゲージの決済時にしか呼ばないシーン
				boolean usePorting=false;
				//ウィンドウ外をタッチして離した場合はキャンセル扱いにする。
				if(gSys.checkTouchRectPosition(-256*2,-256*2,2014,2014,menuRunTouchVector)==true){
					menuRunTouchFlag=true;
				}else{
					if(menuRunTouchFlag==true){
						usePorting=true;
						menuRunTouchFlag=false;
					}
				}
				if(usePorting==true){
					menuRunTouchVector.sub(LEFT_X,TOP_Y);
					int centerNo;
					centerNo=4;
					//ウィンドウ内のタッチは無視する
					if(menuRunTouchVector.x<=menuVariableImage[centerNo].drawX+menuVariableImage[centerNo].imageWidthSize && 
							menuRunTouchVector.x>=menuVariableImage[centerNo].drawX && 
							menuRunTouchVector.y<=menuVariableImage[centerNo].drawY+menuVariableImage[centerNo].imageHeightSize && 
							menuRunTouchVector.y>=menuVariableImage[centerNo].drawY){
						usePorting=false;
					}
				}
				if(PUSH_BACK()==true){usePorting=true;}
				boolean usePorting_0=false;
				if(menuButton[12].run(this,true)==true){usePorting_0=true;}
				if(menuButton[13].run(this,true)==true || usePorting==true || usePorting_0==true){
					//ショップ選択シーンの再開
					menuRunSceneKind=0;
					// When the charge button was pressed, the cancel sound is suppressed even if
					// back or an outside tap fired in the same frame.
					if(usePorting==true && usePorting_0==true){usePorting=false;}//タッチフラグは無効にする
					if(gSys.isEnableTouch==false){usePorting=false;}//消失した際にすぐに
					if(usePorting==true){playSE(1);}
					// Scene 5 always charges the main gauge (0) and scene 7 the sub gauge (1).
					if(usePorting_0==true){KakinProcSet(0);}
					//開放メニューの終了
					menuRectFlag[0]=false;
					menuVariableImage[4].disable();
					menuButton[12].disable();menuButton[13].disable();
					menuString[7].disable();menuString[8].disable();
				}
			}break;case 6:{//カルマ不足からのチャージ確認
				boolean usePorting=false;
				//ウィンドウ外をタッチして離した場合はキャンセル扱いにする。
				if(gSys.checkTouchRectPosition(-256*2,-256*2,2014,2014,menuRunTouchVector)==true){
					menuRunTouchFlag=true;
				}else{
					if(menuRunTouchFlag==true){
						usePorting=true;
						menuRunTouchFlag=false;
					}
				}
				if(usePorting==true){
					menuRunTouchVector.sub(LEFT_X,TOP_Y);
					int centerNo;
					centerNo=4;
					//ウィンドウ内のタッチは無視する
					if(menuRunTouchVector.x<=menuVariableImage[centerNo].drawX+menuVariableImage[centerNo].imageWidthSize && 
							menuRunTouchVector.x>=menuVariableImage[centerNo].drawX && 
							menuRunTouchVector.y<=menuVariableImage[centerNo].drawY+menuVariableImage[centerNo].imageHeightSize && 
							menuRunTouchVector.y>=menuVariableImage[centerNo].drawY){
						usePorting=false;
					}
				}
				if(PUSH_BACK()==true){usePorting=true;}
				boolean usePorting_0=false;
				if(menuButton[12].run(this,true)==true){usePorting_0=true;}
				if(menuButton[13].run(this,true)==true || usePorting==true || usePorting_0==true){
					//カルマ不足画面に戻す
					menuRunSceneKind=2;
					if(usePorting==true && usePorting_0==true){usePorting=false;}//タッチフラグは無効にする
					if(gSys.isEnableTouch==false){usePorting=false;}//消失した際にすぐに
					if(usePorting==true){playSE(1);}
					if(usePorting_0==true){KakinProcSet(0);}
					//開放メニューの終了
					menuRectFlag[1]=false;
					menuVariableImage[4].disable();
					menuButton[12].disable();menuButton[13].disable();
					menuString[7].disable();menuString[8].disable();
					menuRectFlag[0]=true;
				}
			}break;case 7:{//サブカルマゲージの決済時にしか呼ばないシーン
				boolean usePorting=false;
				//ウィンドウ外をタッチして離した場合はキャンセル扱いにする。
				if(gSys.checkTouchRectPosition(-256*2,-256*2,2014,2014,menuRunTouchVector)==true){
					menuRunTouchFlag=true;
				}else{
					if(menuRunTouchFlag==true){
						usePorting=true;
						menuRunTouchFlag=false;
					}
				}
				if(usePorting==true){
					menuRunTouchVector.sub(LEFT_X,TOP_Y);
					int centerNo;
					centerNo=5;
					//ウィンドウ内のタッチは無視する
					if(menuRunTouchVector.x<=menuVariableImage[centerNo].drawX+menuVariableImage[centerNo].imageWidthSize && 
							menuRunTouchVector.x>=menuVariableImage[centerNo].drawX && 
							menuRunTouchVector.y<=menuVariableImage[centerNo].drawY+menuVariableImage[centerNo].imageHeightSize && 
							menuRunTouchVector.y>=menuVariableImage[centerNo].drawY){
						usePorting=false;
					}
				}
				if(PUSH_BACK()==true){usePorting=true;}
				boolean usePorting_0=false;
				if(menuButton[14].run(this,true)==true){usePorting_0=true;}
				if(menuButton[15].run(this,true)==true || usePorting==true || usePorting_0==true){
					//ショップ選択シーンの再開
					menuRunSceneKind=0;
					if(usePorting==true && usePorting_0==true){usePorting=false;}//タッチフラグは無効にする
					if(gSys.isEnableTouch==false){usePorting=false;}//消失した際にすぐに
					if(usePorting==true){playSE(1);}
					if(usePorting_0==true){KakinProcSet(1);}
					//開放メニューの終了
					menuRectFlag[0]=false;
					menuVariableImage[5].disable();
					menuButton[14].disable();menuButton[15].disable();
					menuString[10].disable();menuString[11].disable();
				}
			}break;case 8:{//アイテム詳細
				boolean usePorting=false;
				//ウィンドウ外をタッチして離した場合はキャンセル扱いにする。
				if(gSys.checkTouchRectPosition(-256*2,-256*2,2014,2014,menuRunTouchVector)==true){
					menuRunTouchFlag=true;
				}else{
					if(menuRunTouchFlag==true){
						usePorting=true;
						menuRunTouchFlag=false;
					}
				}
				if(usePorting==true){
					menuRunTouchVector.sub(LEFT_X,TOP_Y);
					int centerNo;
					centerNo=6;
					//ウィンドウ内のタッチは無視する
					if(menuRunTouchVector.x<=menuVariableImage[centerNo].drawX+menuVariableImage[centerNo].imageWidthSize && 
							menuRunTouchVector.x>=menuVariableImage[centerNo].drawX && 
							menuRunTouchVector.y<=menuVariableImage[centerNo].drawY+menuVariableImage[centerNo].imageHeightSize && 
							menuRunTouchVector.y>=menuVariableImage[centerNo].drawY){
						usePorting=false;
					}
				}
				if(PUSH_BACK()==true){usePorting=true;}
				if(menuButton[16].run(this, true)==true){
					boolean busiFlag=false;
					int demandNum=0;
					//商品ラベルごとに処理を分ける
					switch(billingItemKind_0){case 1:{
						switch(billingItemKind_1){case 0:{
							// demandNum is the count after the purchase. Counts and boost times
							// are limited to 999.
							demandNum=saveDataBillingItem[3]+1;
							if(demandNum>999){busiFlag=true;}
						}break;case 5:case 6:case 7:{
							demandNum=saveDataMaterial[billingItemKind_1-5+37][1];
							// The cap is 94 rather than 99 because a pack adds 5. At 94 the result
							// is exactly 99, and at 95 the purchase is blocked. The grant code
							// also clamps to 99 as a second bound.
							if(demandNum>94){busiFlag=true;}
						}break;}
					}break;case 2:{
						switch(billingItemKind_1){case 0:{
							demandNum=saveDataPresentLength[9]+1;
						}break;case 1:{
							demandNum=saveDataPresentLength[9]+3;
						}break;case 2:{
							demandNum=saveDataPresentLength[13]+1;
						}break;case 3:{
							demandNum=saveDataPresentLength[13]+3;
						}break;case 4:{
							demandNum=saveDataPresentLength[17]+1;
						}break;case 5:{
							demandNum=saveDataPresentLength[17]+3;
						}break;
						}
						if(demandNum>999){busiFlag=true;}
					}break;case 3:{
						switch(billingItemKind_1){case 0:{
							demandNum=saveDataBillingItem[1]+1;
						}break;case 1:{
							demandNum=saveDataBillingItem[1]+5;
						}break;case 2:{
							demandNum=saveDataBillingItem[2]+10;
						}break;case 3:{
							demandNum=saveDataBillingItem[2]+30;
						}break;
						}
						if(demandNum>999){busiFlag=true;}
					}break;
					}
					// The holding limit is checked before the points, so a player at the cap sees
					// the limit warning even if they are also short of points. Items with no check
					// here, the one-time items, never raise busiFlag.
					if(busiFlag==true){//所持数上限
						menuRunSceneKind=4;
						menuRectFlag[0]=true;
						menuVariableImage[3].enable();
						menuString[6].enable();
						menuButton[10].enable();
					}else if(getChargesPoint()>=BILLING_SHOP_ITEM_GOLD[billingItemKind_0][billingItemKind_1]){//GP充分
						//範囲指定
						menuRunSceneKind=1;
						menuRectFlag[0]=true;
						menuVariableImage[0].enable();
						menuImageState[49]=true;menuImageState[50]=true;menuImageState[51]=true;
						menuImageState[53]=true;menuImageState[54]=true;menuImageState[58]=true;
						menuButton[7].enable();menuButton[8].enable();
						menuString[1].enable();menuString[2].enable();menuString[3].enable();
						//表示文字を設定する
						switch(sysSaveData[4]){case 0:{
							menuButton[7].linkString[0].changeString(this,"购买");
							menuString[1].changeString(this,"要购买吗？");
						}break;case 1:{
							// The English labels use a smaller font, 24 on the confirm dialog and
							// 20 on the not-enough dialog.
							menuButton[7].linkString[0].changeFontSize(this, 24);
							menuButton[8].linkString[0].changeFontSize(this, 24);
							menuButton[7].linkString[0].changeString(this,"Purchase");
							menuString[1].changeString(this,"Make this purchase?");
						}break;
						}					
						menuString[3].changeString(this,String.valueOf(BILLING_SHOP_ITEM_GOLD[billingItemKind_0][billingItemKind_1]));
						//素材の時以外はこのらべる
						if(!(billingItemKind_0==1 && (billingItemKind_0!=1 || billingItemKind_1>=5))){
							menuString[2].changeString(this,BILLING_SHOP_ITEM_NAME_MAIN[sysSaveData[4]][billingItemKind_0][billingItemKind_1]);
							menuString[4].changeString(this,BILLING_SHOP_ITEM_NAME_MAIN[sysSaveData[4]][billingItemKind_0][billingItemKind_1]);
							int nowIcon=BILLING_SHOP_ITEM_IMAGE_KIND_0[billingItemKind_0][billingItemKind_1];
							menuImageKind[53]=(short)(nowIcon|0x900);
							menuImageSrcW[53]=(short)menuShopImage[nowIcon].width;
							menuImageSrcH[53]=(short)menuShopImage[nowIcon].height;
							menuImageScaleW[53]=menuImageSrcW[53];
							menuImageScaleH[53]=menuImageSrcH[53];
							menuImageKind[55]=(short)(nowIcon|0x900);
							menuImageSrcW[55]=(short)menuShopImage[nowIcon].width;
							menuImageSrcH[55]=(short)menuShopImage[nowIcon].height;
							menuImageScaleW[55]=menuImageSrcW[55];
							menuImageScaleH[55]=menuImageSrcH[55];
						}else{//素材の時はこのイメージを使う
							int posNum;
							//直接ＩＤを求める。
							if(billingItemKind_1<8){posNum=billingItemKind_1-5+37;}
							//リストに登録されているＩＤを取得する。
							else{posNum=menuList[billingItemKind_0].getListItemID(billingItemKind_1);}
							//素材の場合は実際に配列に登録されているIDを求めて、そのIDを元に処理を組む
							if(billingItemKind_1<8){
								menuString[2].changeString(this,gMaterialList.name[posNum]+"×5");
								menuString[4].changeString(this,gMaterialList.name[posNum]+"×5");
							}else{
								menuString[2].changeString(this,gMaterialList.name[posNum]);
								menuString[4].changeString(this,gMaterialList.name[posNum]);								
							}
							//1枚の画像に8*4=32個のアイコン
							int iconID=gMaterialList.iconId[posNum];
							int nowIcon=(short)(iconID/32+9);
							//素材アイコン
							menuImageKind[53]=(short)(nowIcon|0x100);
							menuImageSrcX[53]=(short)(iconID%8*64);
							menuImageSrcY[53]=(short)((iconID%32)/8*64);
							menuImageSrcW[53]=64;
							menuImageSrcH[53]=64;
							menuImageScaleW[53]=(short)(menuImageSrcW[53]<<1);
							menuImageScaleH[53]=(short)(menuImageSrcH[53]<<1);
							//窓用
							menuImageKind[55]=(short)(nowIcon|0x100);
							menuImageSrcX[55]=(short)(iconID%8*64);
							menuImageSrcY[55]=(short)((iconID%32)/8*64);
							menuImageSrcW[55]=64;
							menuImageSrcH[55]=64;
							menuImageScaleW[55]=(short)(menuImageSrcW[55]<<1);
							menuImageScaleH[55]=(short)(menuImageSrcH[55]<<1);
						}
						// The second label image is chosen per language as well as per item.
						int nowIcon=BILLING_SHOP_ITEM_IMAGE_KIND_1[sysSaveData[4]][billingItemKind_0][billingItemKind_1];
						menuImageKind[54]=(short)(nowIcon|0x900);
						menuImageSrcW[54]=(short)menuShopImage[nowIcon].width;
						menuImageSrcH[54]=(short)menuShopImage[nowIcon].height;
						menuImageScaleW[54]=menuImageSrcW[54];
						menuImageScaleH[54]=menuImageSrcH[54];
						//窓用
						menuImageKind[56]=(short)(nowIcon|0x900);
						menuImageSrcW[56]=(short)menuShopImage[nowIcon].width;
						menuImageSrcH[56]=(short)menuShopImage[nowIcon].height;
						menuImageScaleW[56]=menuImageSrcW[56];
						menuImageScaleH[56]=menuImageSrcH[56];
					}else{//GP足りない
						//範囲指定
						menuRunSceneKind=2;
						menuRectFlag[0]=true;
						menuVariableImage[1].enable();
						menuImageState[49]=true;menuImageState[50]=true;menuImageState[51]=true;
						menuImageState[53]=true;menuImageState[54]=true;menuImageState[58]=true;
						menuButton[7].enable();menuButton[8].enable();
						menuString[1].enable();menuString[2].enable();menuString[3].enable();						
						switch(sysSaveData[4]){case 0:{
							menuButton[7].linkString[0].changeString(this,"前往购买界面");
							menuString[1].changeString(this,"虹色卡尔玛不足");
						}break;case 1:{
							menuButton[7].linkString[0].changeFontSize(this, 20);
							menuButton[8].linkString[0].changeFontSize(this, 20);
							menuButton[7].linkString[0].changeString(this,"Purchase");
							menuString[1].changeString(this,"You don't have enough Rainbow Karma.");
						}break;
						}
						menuString[3].changeString(this,String.valueOf(BILLING_SHOP_ITEM_GOLD[billingItemKind_0][billingItemKind_1]));
						//素材の時以外はこのらべる
						if(!(billingItemKind_0==1 && (billingItemKind_0!=1 || billingItemKind_1>=5))){
							menuString[2].changeString(this,BILLING_SHOP_ITEM_NAME_MAIN[sysSaveData[4]][billingItemKind_0][billingItemKind_1]);
							menuString[4].changeString(this,BILLING_SHOP_ITEM_NAME_MAIN[sysSaveData[4]][billingItemKind_0][billingItemKind_1]);
							int nowIcon=BILLING_SHOP_ITEM_IMAGE_KIND_0[billingItemKind_0][billingItemKind_1];
							menuImageKind[53]=(short)(nowIcon|0x900);
							menuImageSrcW[53]=(short)menuShopImage[nowIcon].width;
							menuImageSrcH[53]=(short)menuShopImage[nowIcon].height;
							menuImageScaleW[53]=menuImageSrcW[53];
							menuImageScaleH[53]=menuImageSrcH[53];
						}else{
							int posNum;
							//直接ＩＤを求める。
							if(billingItemKind_1<8){posNum=billingItemKind_1-5+37;}
							//リストに登録されているＩＤを取得する。
							else{posNum=menuList[billingItemKind_0].getListItemID(billingItemKind_1);}							
							//素材の場合は実際に配列に登録されているIDを求めて、そのIDを元に処理を組む
							if(billingItemKind_1<8){
								menuString[2].changeString(this,gMaterialList.name[posNum]+"×5");
								menuString[4].changeString(this,gMaterialList.name[posNum]+"×5");
							}else{
								menuString[2].changeString(this,gMaterialList.name[posNum]);
								menuString[4].changeString(this,gMaterialList.name[posNum]);								
							}
							//1枚の画像に8*4=32個のアイコン
							int iconID=gMaterialList.iconId[posNum];
							int nowIcon=(short)(iconID/32+9);
							menuImageKind[53]=(short)(nowIcon|0x100);
							menuImageSrcX[53]=(short)(iconID%8*64);
							menuImageSrcY[53]=(short)((iconID%32)/8*64);
							menuImageSrcW[53]=64;
							menuImageSrcH[53]=64;
							menuImageScaleW[53]=(short)(menuImageSrcW[53]<<1);
							menuImageScaleH[53]=(short)(menuImageSrcH[53]<<1);
						}
						int nowIcon=BILLING_SHOP_ITEM_IMAGE_KIND_1[sysSaveData[4]][billingItemKind_0][billingItemKind_1];
						menuImageKind[54]=(short)(nowIcon|0x900);
						menuImageSrcW[54]=(short)menuShopImage[nowIcon].width;
						menuImageSrcH[54]=(short)menuShopImage[nowIcon].height;
						menuImageScaleW[54]=menuImageSrcW[54];
						menuImageScaleH[54]=menuImageSrcH[54];
					}//if GP足りる足りない
					//共通の処理
					//範囲指定
					menuVariableImage[6].disable();
					menuImageState[61]=false;
					menuImageState[62]=false;
					for(int a=0;a<6;a++){
						menuString[a+12].disable();
					}
					menuString[31].disable();menuString[32].disable();
					menuButton[16].disable();menuButton[17].disable();
				}else if(menuButton[0].run(this,true)==true || menuButton[17].run(this, true)==true || usePorting==true){
					menuRunSceneKind=0;
					if(gSys.isEnableTouch==false){usePorting=false;}//消失した際にすぐに
					if(usePorting==true){playSE(1);}
					menuRectFlag[0]=false;
					menuVariableImage[6].disable();
					menuImageState[61]=false;
					menuImageState[62]=false;
					for(int a=0;a<6;a++){
						menuString[a+12].disable();
					}
					menuString[31].disable();menuString[32].disable();
					menuButton[16].disable();menuButton[17].disable();
				}
			}break;case 9:{//案内画面1
				boolean exitFlag=false;
				//戻るボタンが押された場合
				if(PUSH_BACK()==true){exitFlag=true;}
				//戻るボタンの処理
				if(menuButton[0].run(this, true)==true || exitFlag==true){
					if(gSys.isEnableTouch==false){exitFlag=false;}//消失した際にすぐに
					if(exitFlag==true){playSE(1);}//キャンセル音
					//メニュー画面終了
					menuInitFlag=true;
					menuSceneKind=0;
				}else if(menuButton[18].run(this, true)==true){
					//次の案内画面へ
					menuRunSceneKind=10;
					menuVariableImage[8].enable();
					menuButton[19].enable();
					// Guide page 2 uses strings 23 to 30 and page 1 uses strings 18 to 22.
					for(int i=0;i<8;i++){menuString[i+22+1].enable();}
					//OKボタンを消去
					menuVariableImage[7].disable();
					menuButton[18].disable();
					for(int i=0;i<5;i++){menuString[i+18].disable();}
				}
			}break;case 10:{//案内画面2
				boolean exitFlag=false;
				//戻るボタンが押された場合
				if(PUSH_BACK()==true){exitFlag=true;}
				//戻るボタンの処理
				if(menuButton[0].run(this, true)==true || exitFlag==true){
					if(gSys.isEnableTouch==false){exitFlag=false;}//消失した際にすぐに
					if(exitFlag==true){playSE(1);}//キャンセル音
					//メニュー画面終了
					menuInitFlag=true;
					menuSceneKind=0;
				}else if(menuButton[19].run(this, true)==true){
					//案内を閉じてショップに戻る
					menuRunSceneKind=0;
					menuRectFlag[0]=false;
					menuVariableImage[8].disable();
					menuButton[19].disable();
					for(int i=0;i<8;i++){menuString[i+22+1].disable();}
					//案内を表示済みにする
					saveDataSystem[17]=1;
					saveGameData(4,0);
				}
			}break;
		}
	}
	
	
	/**
	 * Only list 1 is handled. Any other index does nothing. Each one-time entry (1 to 4) that is
	 * already owned gets the language-dependent image menuShopImage[sysSaveData[4]+13], and its
	 * touch is disabled so it cannot be bought again.
	 */
	private void setCanShopSell(int _listIndex){
		switch(_listIndex){case 1:{
			if(getGenteiPackFlag()==true){
				menuList[_listIndex].changeListImage(1, 0,
						(sysSaveData[4]+13)|0x200,
						0, 0, menuShopImage[sysSaveData[4]+13].width, menuShopImage[sysSaveData[4]+13].height,
						menuShopImage[sysSaveData[4]+13].width, menuShopImage[sysSaveData[4]+13].height);
				menuList[_listIndex].setButtonTouchIsEnable((byte)5, 1, 0, false);
			}
			// The ticket getters return counts, so any value above 0 counts as owned.
			if(getMaterialTicketFlag()>0){
				menuList[_listIndex].changeListImage(2, 0,
						(sysSaveData[4]+13)|0x200,
						0, 0, menuShopImage[sysSaveData[4]+13].width, menuShopImage[sysSaveData[4]+13].height,
						menuShopImage[sysSaveData[4]+13].width, menuShopImage[sysSaveData[4]+13].height);
				menuList[_listIndex].setButtonTouchIsEnable((byte)5, 2, 0, false);
			}
			if(getKarmaTicketFlag()>0){
				menuList[_listIndex].changeListImage(3, 0,
						(sysSaveData[4]+13)|0x200,
						0, 0, menuShopImage[sysSaveData[4]+13].width, menuShopImage[sysSaveData[4]+13].height,
						menuShopImage[sysSaveData[4]+13].width, menuShopImage[sysSaveData[4]+13].height);
				menuList[_listIndex].setButtonTouchIsEnable((byte)5, 3, 0, false);
			}
			if(getRareTicketFlag()>0){
				menuList[_listIndex].changeListImage(4, 0,
						(sysSaveData[4]+13)|0x200,
						0, 0, menuShopImage[sysSaveData[4]+13].width, menuShopImage[sysSaveData[4]+13].height,
						menuShopImage[sysSaveData[4]+13].width, menuShopImage[sysSaveData[4]+13].height);
				menuList[_listIndex].setButtonTouchIsEnable((byte)5, 4, 0, false);
			}
		
		}break;}
	}
}
