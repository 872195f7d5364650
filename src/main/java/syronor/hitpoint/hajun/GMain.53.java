package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header,GPremiumAppHeader
{
	public static short LEFT_X;
	public static short TOP_Y;
	
	/************魔導書・レベル上げ************/
	private short levelGaugeLength; //レベルゲージの長さ
	/**
	 * Points placed on the current level, 0..5. Reaching 5 adds a level.
	 */
	private byte levelGaugePoint; //レベルゲージへの投入数
	private short[] karmaGaugeLength; //カルマゲージの長さ
	private byte[] karmaGaugePoint; //カルマゲージへの投入数
	/**
	 * One row per gained level, four slot counts each.
	 */
	private byte[][] karmaGaugePrev; //レベルごとのカルマ投入数
	public byte d_monsterLevelPrev; //レベル上げ・前ページ取得
	private short monsterIndex;
	
	/************魔導書・レベル上げ・リトライ時の状態保存************/
	private boolean menuLevelRedoFlag; //再振り分け状態
	/**
	 * Level and slot allocation saved when a redo starts.
	 */
	private short menuLevelRedoPrevLevel; //レベルの記録
	private short[] menuLevelRedoPrevLength; //カルマの記録
	
	/************魔導書************/
	private short[][] saveDataGrimoire;//保存データ
	private int[] saveDataKarma;
	private short[] saveDataBillingItem; //課金アイテム
	
	private int[] levelUpKarma; //所持カルマ
	
	/************共通************/
	public int[] sysSaveData; //設定データ
	private short menuAnimetionCount;//メニューアニメの時間
	private Vector2 menuRunTouchVector;
	private short menuImageSrcX[]; //GUIスクロール座標
	private short menuImageY[]; //GUI座標
	private float menuImageColorFilter[]; //カラーフィルタ
	private short menuImageAlpha[]; //アルファカラー
	private byte menuAddBlendFlag[]; //加算合成フラグ 0:とくになし 1:アルファカラー 2:カラーフィルタ
	private boolean menuImageColorFilterFLag[]; //カラーフィルタ有効化タイミング
	private boolean menuInitDrawBreakFlag; //メニュー全体描画ブレイク化
	private boolean[] menuImageState; //GUIの状態
	private boolean menuInitFlag; //シーン読み込み初回フラグ
	public HpLib_GSystem gSys;
	private byte menuSceneKind;
	private byte menuRunSceneKind;
	private boolean[] menuRectFlag;
	private boolean menuRunTouchFlag;
	
	/************画像などのリソース************/
	private GVariableImage[] menuVariableImage; //1つしかインスタンスを使用しないオブジェクト群
	private GButton[] menuButton; //ボタン
	
	private GString[] menuString; //文字
	private HpLib_AnimeData[] menuAnime;
	
	//アニメーション関連
	private byte menuAnimeXmlKind[];
	private byte menuAnimeActionKind[];
	private byte menuAnimeTimer[];
	
	private byte useMenuButton; //ボタン総数
	
	private void gameMenuMonsterLevelRunMain()
	{
		//再振リトライ中の場合のみ別処理
		if(menuLevelRedoFlag)
		{
			// Redo mode has its own frame logic, and the return skips the normal one.
			gameMenuMonsterLevelRunMainRedo();
			
			return;
		}
		
		boolean m_falseFlag = false;
		
		//ライト
		menuAnimeTimer[0]++;
		// The light animation loops: when animeMath reports its end, the timer restarts at 0.
		if(!menuAnime[menuAnimeXmlKind[0]].animeMath(menuAnimeActionKind[0],menuAnimeTimer[0]))
		{
			menuAnimeTimer[0] = 0x0;
		}
		
		switch(menuRunSceneKind)
		{
		case 0:
			//レベルアップが可能か符号あり
			if(levelGaugeLength > 0) menuButton[1].touchEnable();
			else menuButton[1].touchDisable();
			
			//ここから左へのカルマ操作ボタン
			int i;
			for(i = 0x0; i < 0x4; i++)
			{
				if(karmaGaugePoint[i] > 0x0)
				{
					menuButton[2+i].touchEnable();
				}
				else
				{
					menuButton[2+i].touchDisable();
				}
			}
			
			//ここから右へのカルマ操作ボタン
			for(i = 0x0; i < 0x4; i++)
			{
				// The condition does not depend on i, so all four right buttons are enabled or
				// disabled together. Stored level plus pending levels must stay below 999.
				if(levelGaugeLength < 999 && saveDataGrimoire[monsterIndex][1]+levelGaugeLength < 999)
				{
					menuButton[6+i].touchEnable();
				}
				else
				{
					menuButton[6+i].touchDisable();
				}
			}
			
			//リトライボタンの設定
			if(levelGaugeLength > 0x0)
			{
				menuButton[10].touchEnable();
			}
			else
			{
				menuButton[10].touchDisable();
			}
			
			//ボタンの動作処理
			for(i = 0x0; i < useMenuButton; i++)
			{
				boolean m_touchFlag = menuButton[i].run(this, true);
				
				// The BACK key counts as button 0 only when button 0 was not touched this frame.
				if(i == 0x0 && !m_touchFlag)
				{
					//BACKボタンが押された場合
					if(PUSH_BACK())
					{
						m_touchFlag = true;
						playSE(1);
					}
				}
				
				//ボタンが押された場合
				if(m_touchFlag)
				{
					switch(i)
					{
					case 0:
						//決定せずに戻る
						if(levelGaugeLength > 0)
						{
							menuRunSceneKind = 4;
							menuRectFlag[0] = true;
							menuVariableImage[7].enable();
							menuButton[18].enable();
							menuButton[19].enable();
							menuString[57].enable();
							menuString[58].enable();
						}
						else
						{
							switch(d_monsterLevelPrev)
							{
							case 11:
								menuInitFlag = true;
								menuSceneKind = 11;
								break;
							case 18:
								menuInitFlag = true;
								menuSceneKind = 18;
								break;
							}
							
							return;
						}
						
						break;
					case 1:
						//決定
						menuInitFlag = true;
						menuInitDrawBreakFlag = true;
						menuSceneKind = 8;
						
						// This reuses the outer loop counter i, but the return right after keeps
						// that from affecting the button loop.
						for(i = 0x0; i < 0x4; i++)
						{
							// Only points on the unfinished level go back into levelUpKarma, at
							// that level's cost. Completed levels stay spent.
							levelUpKarma[i] += karmaGaugePoint[i] * getLevelUpNeedKarma(saveDataGrimoire[monsterIndex][1] + levelGaugeLength,monsterIndex);
							
							karmaGaugeLength[i] -= karmaGaugePoint[i];
							karmaGaugePoint[i] = 0x0;
						}
						
						return;
					case 2:
					case 3:
					case 4:
					case 5:
						//カルマ左移動
						int m_index = i-2;
						
						if(karmaGaugePoint[m_index] <= 0x0)
						{
							m_falseFlag = true;
						}
						else
						{
							levelUpKarma[m_index] += getLevelUpNeedKarma(saveDataGrimoire[monsterIndex][1]+levelGaugeLength,monsterIndex);
							
							int m_karmaStartNo = 9;
							for(int j = 0x0; j < 0x4; j++)
							{
								int m_karmaLength = levelUpKarma[j];
								for(int k = 0; k < 8; k++)
								{
									// Slot j's eight digit images sit in a block of its own, with
									// k = 0 as the ones digit. Slot 0 uses 33..40, slot 1 uses
									// 25..32, slot 2 uses 17..24 and slot 3 uses 9..16. Each digit
									// is 12 px wide in the sprite, so 305 gives srcX 60, 0 and 36
									// in its first three images.
									int m_karmaIndex = 24-(j << 3)+m_karmaStartNo+k;
									
									// Zeros above the highest digit are hidden, but k = 0 is
									// always drawn, so a value of 0 still shows a single "0".
									if(k != 0 && m_karmaLength == 0)
									{
										menuImageState[m_karmaIndex] = false;
									}
									else
									{
										menuImageState[m_karmaIndex] = true;
										menuImageSrcX[m_karmaIndex] = (short)((m_karmaLength%10)*12);
										m_karmaLength /= 10;
									}
								}
							}
							
							karmaGaugePoint[m_index]--;
							// Point n is drawn by image 70 + slot*5 + (n-1). Decrementing first
							// hides the last point placed.
							menuImageState[70+m_index*5+karmaGaugePoint[m_index]] = false;
							
							karmaGaugeLength[m_index]--;
							setLevelGrimoirePlusNumber(m_index,karmaGaugeLength[m_index]);
							
							setLevelRunGrimoireStatus(6);
						}
						
						// The level cursor only moves back when a point was actually removed.
						if(levelGaugePoint > 0 && !m_falseFlag)
						{
							levelGaugePoint--;
							menuImageState[54+levelGaugePoint] = false;
						}
						
						break;
					case 6:
					case 7:
					case 8:
					case 9:
						//カルマ右移動
						if(levelGaugeLength < 999)
						{
							//判定
							m_index = i-6;
							// Each slot's allocation is capped at 9999.
							if(karmaGaugeLength[m_index] < 9999)
							{
								// If the cost of the next level is more than this slot holds,
								// break leaves the switch without moving anything. The remaining
								// buttons are still run this frame.
								if(levelUpKarma[m_index]-getLevelUpNeedKarma(saveDataGrimoire[monsterIndex][1]+levelGaugeLength,monsterIndex) < 0)
								{
									break;
								}
								
								levelUpKarma[m_index] -= getLevelUpNeedKarma(saveDataGrimoire[monsterIndex][1]+levelGaugeLength,monsterIndex);
								
								int m_karmaStartNo = 9;
								for(int j = 0x0; j < 0x4; j++)
								{
									int m_karmaLength = levelUpKarma[j];
									for(int k = 0; k < 8; k++)
									{
										int m_karmaIndex = 24-(j << 3)+m_karmaStartNo+k;
										
										if(k != 0 && m_karmaLength == 0)
										{
											menuImageState[m_karmaIndex] = false;
										}
										else
										{
											menuImageState[m_karmaIndex] = true;
											menuImageSrcX[m_karmaIndex] = (short)((m_karmaLength%10)*12);
											m_karmaLength /= 10;
										}
									}
								}
								
								// Shows the image for the point about to be added, before the
								// count goes up. Each slot owns five images starting at 70 +
								// slot*5.
								menuImageState[70+m_index*5+karmaGaugePoint[m_index]] = true;
								karmaGaugePoint[m_index]++;
								
								karmaGaugeLength[m_index]++;
								setLevelGrimoirePlusNumber(m_index,karmaGaugeLength[m_index]);
								
								setLevelRunGrimoireStatus(6);
							}
							else
							{
								m_falseFlag = true;
							}
							
							if(!m_falseFlag)
							{
								menuImageState[54+levelGaugePoint] = true;
								levelGaugePoint++;
								
								// Five points complete one level. The gauge freezes while scene 1
								// plays the level-up effect.
								if(levelGaugePoint >= 5)
								{
									//振り分けが終わった際にレベル上限まで
									//操作していたら一気にレベルが上がる
									//演出に移る
									menuRunSceneKind = 1;
									menuAnimetionCount = 0x0;
									
									for(int j = 0; j < 5; j++)
									{
										menuAddBlendFlag[54+j] = 2;
									}
									
									for(int j = 0; j < 0x4; j++)
									{
										// Records how many points each slot put into this level,
										// indexed by levelGaugeLength before its increment in
										// scene 1. Scene 2 reads the same row after decrementing,
										// so it refunds that level at the cost it was bought for.
										karmaGaugePrev[levelGaugeLength][j] = karmaGaugePoint[j];
										for(int k = 0x0; k < 0x5; k++)
										{
											menuAddBlendFlag[70+j*5+k] = 2;
										}
									}
									
									menuImageState[153] = true;
									menuImageAlpha[153] = 255;
									menuImageY[153] = (short)(menuImageY[53]+30);
									
									menuAddBlendFlag[60] = 1;
									menuAddBlendFlag[138] = 1;
									menuAddBlendFlag[139] = 1;
									menuAddBlendFlag[140] = 1;
									
									playSE(11);
								}
							}
						}
						
						break;
					case 10:
						//リトライモード
						menuRunSceneKind = 2;
						menuRectFlag[0] = true;
						menuVariableImage[4].enable();
						menuButton[11].enable();
						menuButton[12].enable();
						menuString[27].enable();
						break;
					case 13:
						//再生カルマを使うボタン
						menuRunSceneKind = 3;
						menuRectFlag[0] = true;
						menuVariableImage[5].enable();
						menuButton[14].enable();
						menuButton[15].enable();
						
						for(int j = 0x0; j < 0x6; j++)
						{
							menuString[j+28].enable();
						}
						
						//再生カルマを所持しているかチェック
						if(saveDataBillingItem[3] == 0x0)
						{
							// sysSaveData[4] selects the language: 0 uses Chinese text and 1 uses
							// English. Other values leave the labels as they are.
							switch(sysSaveData[4])
							{
							case 0:
								menuButton[14].linkString[0].changeString(this,"移动");
								break;
							case 1:
								menuButton[14].linkString[0].changeString(this,"Move");
								break;
							}
							
							for(int j = 0x0; j < 0x4; j++)
							{
								menuString[j+30].disable();
							}
						}
						else
						{
							switch(sysSaveData[4])
							{
							case 0:
								menuButton[14].linkString[0].changeString(this,"决定");
								menuString[33].changeString(this,"再生卡尔玛 × "+saveDataBillingItem[3]);
								break;
							case 1:
								menuButton[14].linkString[0].changeString(this,"Confirm");
								menuString[33].changeString(this,"Revival Karma × "+saveDataBillingItem[3]);
								break;
							}
						
							for(int j = 0x0; j < 0x2; j++)
							{
								menuString[j+28].disable();
							}
						}
						
						break;
					}
				}
			}
			
			//ゲージ位置を決定する
			menuImageSrcX[64] = (short)((levelGaugePoint%6)*16);
			
			break;
		case 1:
			//レベルアップ演出
			if(menuAnimetionCount < 10)
			{
				menuImageY[153]--;
				menuImageAlpha[153] += -12;
			}
			else if(menuAnimetionCount < 20)
			{
				for(i = 0x0; i < 0x5; i++)
				{
					menuImageAlpha[54+i] += -20;
				}
				
				for(i = 0x0; i < 0x4; i++)
				{
					for(int j = 0x0; j < 0x5; j++)
					{
						menuImageAlpha[70+i*5+j] += -20;
					}
				}
				
				menuImageY[153]--;
				menuImageAlpha[153] += -12;
			}
			else
			{
				//レベル上昇の終了
				menuRunSceneKind = 0;
				levelGaugePoint = 0;
				
				/************GUI変数の操作************/
				//選択カーソルの終了
				for(i = 0x0; i < 0x5; i++)
				{
					menuImageState[54+i] = false;
					menuAddBlendFlag[54+i] = 0x0;
					menuImageAlpha[54+i] = 255;
				}
				
				//カルマ所持のアルファ値
				for(i = 0x0; i < 0x4; i++)
				{
					karmaGaugePoint[i] = 0;
					
					for(int j = 0x0; j < 0x5; j++)
					{
						menuImageState[70+i*5+j] = false;
						menuAddBlendFlag[70+i*5+j] = 0x0;
						menuImageAlpha[70+i*5+j] = 255;
					}
				}
				
				//レベルの描画
				levelGaugeLength++;
				
				//レベル数字の描画
				if(levelGaugeLength < 10)
				{
					menuImageSrcX[138] = 0;
					menuImageSrcX[139] = 0;
					menuImageSrcX[140] = (short)((levelGaugeLength%10)*16);
				}
				else if(levelGaugeLength < 100)
				{
					menuImageSrcX[138] = 0;
					menuImageSrcX[139] = (short)((levelGaugeLength/10)*16);
					menuImageSrcX[140] = (short)((levelGaugeLength%10)*16);
				}
				else
				{
					menuImageSrcX[138] = (short)((levelGaugeLength/100)*16);
					menuImageSrcX[139] = (short)(((levelGaugeLength%100)/10)*16);
					menuImageSrcX[140] = (short)((levelGaugeLength%10)*16);
				}
				
				menuAddBlendFlag[60] = 0;
				
				menuAddBlendFlag[138] = 0;
				menuAddBlendFlag[139] = 0;
				menuAddBlendFlag[140] = 0;
				
				//数字リセット
				menuImageSrcX[64] = (short)((levelGaugePoint%6)*16);
				
				//数値の変動
				int m_karmaLength = getLevelUpNeedKarma(saveDataGrimoire[monsterIndex][1] + levelGaugeLength,monsterIndex);
				
				for(i = 0x0; i < 8; i++)
				{
					// Digits run from 113 downward, ones digit first, and the +8, +16 and +24
					// copies show the same required karma in four rows covering 106..137.
					int m_karmaIndex = 113-i;
					if(i != 0 && m_karmaLength == 0)
					{
						menuImageState[m_karmaIndex] = false;
						menuImageState[m_karmaIndex+8] = false;
						menuImageState[m_karmaIndex+16] = false;
						menuImageState[m_karmaIndex+24] = false;
					}
					else
					{
						menuImageState[m_karmaIndex] = true;
						menuImageState[m_karmaIndex+8] = true;
						menuImageState[m_karmaIndex+16] = true;
						menuImageState[m_karmaIndex+24] = true;
						
						menuImageSrcX[m_karmaIndex] = (short)((m_karmaLength%10)*12);
						menuImageSrcX[m_karmaIndex+8] = (short)((m_karmaLength%10)*12);
						menuImageSrcX[m_karmaIndex+16] = (short)((m_karmaLength%10)*12);
						menuImageSrcX[m_karmaIndex+24] = (short)((m_karmaLength%10)*12);
						
						m_karmaLength /= 10;
					}
				}
				
				//バーのセット
				setLevelRunGrimoireStatus(6);
				
				//オブジェクトを隠す
				menuImageState[153] = false;
			}
			
			menuAnimetionCount++;
			
			break;
		// Reached only from button 10, which scene 0 enables only when levelGaugeLength > 0, so
		// the decrement below never goes under 0.
		case 2:
			if(menuButton[11].run(this, true))
			{
				//戻る
				/************基本処理************/
				menuRunSceneKind = 0;
				menuRectFlag[0] = false;
				menuVariableImage[4].disable();
				menuButton[11].disable();
				menuButton[12].disable();
				menuString[27].disable();
				
				/************GUI変数の操作************/
				//今のレベルで持っているカルマを戻す
				for(i = 0x0; i < 0x4; i++)
				{
					levelUpKarma[i] += (karmaGaugePoint[i] * getLevelUpNeedKarma(saveDataGrimoire[monsterIndex][1] + levelGaugeLength,monsterIndex));
				}
				
				//レベルバーの値をリセット
				levelGaugeLength--;
				levelGaugePoint = 0x0;
				
				//レベル数字の描画
				if(levelGaugeLength < 10)
				{
					menuImageSrcX[138] = 0;
					menuImageSrcX[139] = 0;
					menuImageSrcX[140] = (short)((levelGaugeLength%10)*16);
				}
				else if(levelGaugeLength < 100)
				{
					menuImageSrcX[138] = 0;
					menuImageSrcX[139] = (short)((levelGaugeLength/10)*16);
					menuImageSrcX[140] = (short)((levelGaugeLength%10)*16);
				}
				else
				{
					menuImageSrcX[138] = (short)((levelGaugeLength/100)*16);
					menuImageSrcX[139] = (short)(((levelGaugeLength%100)/10)*16);
					menuImageSrcX[140] = (short)((levelGaugeLength%10)*16);
				}
				
				//振り直した時の前のカルマを持たせる
				for(i = 0x0; i < 0x4; i++)
				{
					levelUpKarma[i] += (karmaGaugePrev[levelGaugeLength][i] * getLevelUpNeedKarma(saveDataGrimoire[monsterIndex][1] + levelGaugeLength,monsterIndex));
				}
				
				//カルマの表示を更新する
				int m_karmaStartNo = 9;
				int j;
				
				for(j = 0x0; j < 0x4; j++)
				{
					int m_karmaLength = levelUpKarma[j];
					for(int k = 0; k < 8; k++)
					{
						int m_karmaIndex = 24-(j << 3)+m_karmaStartNo+k;
						
						if(k != 0 && m_karmaLength == 0)
						{
							menuImageState[m_karmaIndex] = false;
						}
						else
						{
							menuImageState[m_karmaIndex] = true;
							menuImageSrcX[m_karmaIndex] = (short)((m_karmaLength%10)*12);
							m_karmaLength /= 10;
						}
					}
				}
				
				//数字リセット
				menuImageSrcX[64] = (short)((levelGaugePoint%6)*16);
				
				//カルマの減算
				for(i = 0x0; i < 0x4; i++)
				{
					// Removes both the undone level's points and the unfinished level's points
					// from each slot, since both were just refunded.
					karmaGaugeLength[i] -= (karmaGaugePrev[levelGaugeLength][i] + karmaGaugePoint[i]);
					setLevelGrimoirePlusNumber(i,karmaGaugeLength[i]);
					karmaGaugePoint[i] = 0x0;
				}
				
				//上昇確認のマスクを非表示にする
				for(i = 0x0; i < 0x5; i++)
				{
					menuImageState[54+i] = false;
				}
				//カルマゲージの投入表示を非表示にする
				for(i = 0x0; i < 0x4; i++)
				{
					for(j = 0x0; j < 0x5; j++)
					{
						menuImageState[70+i*5+j] = false;
					}
				}
				
				//数値の変動
				int m_karmaLength = getLevelUpNeedKarma(saveDataGrimoire[monsterIndex][1] + levelGaugeLength,monsterIndex);
				for(i = 0x0; i < 8; i++)
				{
					int m_karmaIndex = 113-i;
					if(i != 0 && m_karmaLength == 0)
					{
						menuImageState[m_karmaIndex] = false;
						menuImageState[m_karmaIndex+8] = false;
						menuImageState[m_karmaIndex+16] = false;
						menuImageState[m_karmaIndex+24] = false;
					}
					else
					{
						menuImageState[m_karmaIndex] = true;
						menuImageState[m_karmaIndex+8] = true;
						menuImageState[m_karmaIndex+16] = true;
						menuImageState[m_karmaIndex+24] = true;
						
						menuImageSrcX[m_karmaIndex] = (short)((m_karmaLength%10)*12);
						menuImageSrcX[m_karmaIndex+8] = (short)((m_karmaLength%10)*12);
						menuImageSrcX[m_karmaIndex+16] = (short)((m_karmaLength%10)*12);
						menuImageSrcX[m_karmaIndex+24] = (short)((m_karmaLength%10)*12);
						
						m_karmaLength /= 10;
					}
				}
				
				//バーのセット
				setLevelRunGrimoireStatus(6);
			}
			
			//全てのボタンをタッチした時などに戻る処理
			boolean m_checkFlag = false;
			
			// The rectangle covers any touch point. A release after a held touch counts as a tap,
			// and it closes the dialog only if it lands outside the dialog image.
			if(gSys.checkTouchRectPosition(-512,-512,2014,2014,menuRunTouchVector))
			{
				menuRunTouchFlag = true;
			}
			else if(menuRunTouchFlag)
			{
				m_checkFlag = true;
				menuRunTouchFlag = false;
			}
			
			if(m_checkFlag)
			{
				// Touch coordinates are shifted by LEFT_X and TOP_Y into the space of the dialog's
				// drawX and drawY.
				menuRunTouchVector.sub(LEFT_X,TOP_Y);
				if(menuRunTouchVector.x <= menuVariableImage[4].drawX+menuVariableImage[4].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[4].drawX)
				{
					if(menuRunTouchVector.y <=menuVariableImage[4].drawY+menuVariableImage[4].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[4].drawY)
					{
						m_checkFlag = false;
					}
				}
			}
			if(PUSH_BACK())
			{
				m_checkFlag = true;
			}
			
			if(menuButton[0].run(this, true) || menuButton[12].run(this, true) || m_checkFlag)
			{
				//戻る
				/************基本処理************/
				menuRunSceneKind = 0;
				
				// The dialog still closes. Only the close sound is skipped when touch input is
				// disabled.
				if(!gSys.isEnableTouch) m_checkFlag = false;
				if(m_checkFlag)
				{
					playSE(1);
				}
				
				menuRectFlag[0] = false;
				menuVariableImage[4].disable();
				menuButton[11].disable();
				menuButton[12].disable();
				
				menuString[27].disable();
			}
			
			break;
		case 3:
			if(menuButton[14].run(this, true))
			{
				//決定
				if(saveDataBillingItem[3] == 0x0)
				{
					//契約を行う
					menuInitFlag = true;
					menuSceneKind = 15;
					
					break;
				}
				
				//振り分けの初期化を行う
				/************基本処理************/
				menuRunSceneKind = 0;
				menuRectFlag[0] = false;
				menuVariableImage[5].disable();
				menuButton[14].disable();
				menuButton[15].disable();
				
				for(i = 0x0; i < 0x6; i++)
				{
					menuString[i+28].disable();
				}
				
				/************GUI変数の操作************/
				levelGaugeLength = 0x0;
				levelGaugePoint = 0x0;
				
				//各種変数の設定
				for(i = 0x0; i < 0x4; i++)
				{
					//最大レベルアップに必要な数値は振り分けを戻す事で計算可能
					menuLevelRedoPrevLength[i] = saveDataGrimoire[monsterIndex][3+i];
					saveDataGrimoire[monsterIndex][3+i] = 0x0;
					
					karmaGaugeLength[i] = saveDataGrimoire[monsterIndex][3+i];
					karmaGaugePoint[i] = 0x0;
					
					levelUpKarma[i] = saveDataKarma[i];
					
					setLevelGrimoirePlusNumber(i,karmaGaugeLength[i]);
				}
				
				menuLevelRedoPrevLevel = saveDataGrimoire[monsterIndex][1];
				// Redo starts from level 1 with no allocation.
				saveDataGrimoire[monsterIndex][1] = 0x1;
				
				menuLevelRedoFlag = true;
				
				//ここでレベル上げ仕切りなおしボタンの残りを無効化する
				menuButton[13].disable();
				
				// With levelGaugeLength at 0 this is true only when the old level was 1.
				if(saveDataGrimoire[monsterIndex][1]+levelGaugeLength == menuLevelRedoPrevLevel)
				{
					//レベルが変わっていなければ決定に移る事が可能
					menuButton[1].touchEnable();
				}
				else
				{
					menuButton[1].touchDisable();
				}
				
				//カルマの表示を更新する
				int m_karmaStartNo = 9;
				for(i = 0x0; i < 0x4; i++)
				{
					int m_karmaLength = saveDataKarma[i];
					for(int j = 0; j < 8; j++)
					{
						int m_karmaIndex = 24-(i << 3)+m_karmaStartNo+j;
						
						if(j != 0 && m_karmaLength == 0)
						{
							menuImageState[m_karmaIndex] = false;
						}
						else
						{
							menuImageState[m_karmaIndex] = true;
							menuImageSrcX[m_karmaIndex] = (short)((m_karmaLength%10)*12);
							m_karmaLength /= 10;
						}
					}
				}
				
				//数値の変動
				int m_karmaLength = 0x0;
				
				for(i = 0x0; i < 8; i++)
				{
					int m_karmaIndex = 113-i;
					if(i != 0 && m_karmaLength == 0)
					{
						menuImageState[m_karmaIndex] = false;
						menuImageState[m_karmaIndex+8] = false;
						menuImageState[m_karmaIndex+16] = false;
						menuImageState[m_karmaIndex+24] = false;
					}
					else
					{
						menuImageState[m_karmaIndex] = true;
						menuImageState[m_karmaIndex+8] = true;
						menuImageState[m_karmaIndex+16] = true;
						menuImageState[m_karmaIndex+24] = true;
						
						menuImageSrcX[m_karmaIndex] = (short)((m_karmaLength%10)*12);
						menuImageSrcX[m_karmaIndex+8] = (short)((m_karmaLength%10)*12);
						menuImageSrcX[m_karmaIndex+16] = (short)((m_karmaLength%10)*12);
						menuImageSrcX[m_karmaIndex+24] = (short)((m_karmaLength%10)*12);
						
						m_karmaLength /= 10;
					}
				}
				
				//バーのセット
				setLevelRunGrimoireStatusRedo(0);
				
				/************GUI変数の操作************/
				//選択カーソルの終了
				for(i = 0x0; i < 0x5; i++)
				{
					menuImageState[54+i] = false;
					menuImageColorFilterFLag[54+i] = false;
					menuImageColorFilter[54+i] = 1f;
					menuImageAlpha[54+i] = 255;
				}
				
				//カルマ所持のアルファ値
				for(i = 0x0; i < 0x4; i++)
				{
					karmaGaugePoint[i] = 0;
					
					for(int j = 0x0; j < 0x5; j++)
					{
						menuImageState[70+i*5+j] = false;
						menuImageColorFilterFLag[70+i*5+j] = false;
						menuImageColorFilter[70+i*5+j] = 1f;
						menuImageAlpha[70+i*5+j] = 255;
					}
				}
				
				//レベル数字の描画
				menuImageSrcX[138] = 0;
				menuImageSrcX[139] = 0;
				menuImageSrcX[140] = 0;
				
				break;
			}
			
			//全てのボタンをタッチした時などに戻る処理
			m_checkFlag = false;
			
			if(gSys.checkTouchRectPosition(-512,-512,2014,2014,menuRunTouchVector))
			{
				menuRunTouchFlag = true;
			}
			else if(menuRunTouchFlag)
			{
				m_checkFlag = true;
				menuRunTouchFlag = false;
			}
			
			if(m_checkFlag)
			{
				menuRunTouchVector.sub(LEFT_X,TOP_Y);
				if(menuRunTouchVector.x <= menuVariableImage[5].drawX+menuVariableImage[5].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[5].drawX)
				{
					if(menuRunTouchVector.y <=menuVariableImage[5].drawY+menuVariableImage[5].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[5].drawY)
					{
						m_checkFlag = false;
					}
				}
			}
			if(PUSH_BACK())
			{
				m_checkFlag = true;
			}
			
			if(menuButton[0].run(this, true) || menuButton[15].run(this, true) || m_checkFlag)
			{
				if(!gSys.isEnableTouch) m_checkFlag = false;
				if(m_checkFlag)
				{
					playSE(1);
				}
				
				//戻る
				menuRunSceneKind = 0;
				menuRectFlag[0] = false;
				
				menuVariableImage[5].disable();
				
				menuButton[14].disable();
				menuButton[15].disable();
				
				for(i = 0x0; i < 0x6; i++)
				{
					menuString[i+28].disable();
				}
			}
			
			break;
		case 4:
			//全てのボタンをタッチした時などに戻る処理
			m_checkFlag = false;
			if(gSys.checkTouchRectPosition(-512,-512,2014,2014,menuRunTouchVector))
			{
				menuRunTouchFlag = true;
			}
			else if(menuRunTouchFlag)
			{
				m_checkFlag = true;
				menuRunTouchFlag = false;
			}
			
			if(m_checkFlag)
			{
				menuRunTouchVector.sub(LEFT_X,TOP_Y);
				if(menuRunTouchVector.x <= menuVariableImage[7].drawX+menuVariableImage[7].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[7].drawX)
				{
					if(menuRunTouchVector.y <=menuVariableImage[7].drawY+menuVariableImage[7].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[7].drawY)
					{
						m_checkFlag = false;
					}
				}
			}
			if(PUSH_BACK())
			{
				m_checkFlag = true;
			}
			
			//決定せずに前の画面へ戻る
			if(menuButton[18].run(this, true))
			{

				// The break leaves scene 4 without running the close check below.
				switch(d_monsterLevelPrev)
				{
				case 11:
					menuInitFlag = true;
					menuSceneKind = 11;
					break;
				case 18:
					menuInitFlag = true;
					menuSceneKind = 18;
					break;
				}
				
				break;
			}
			
			if(menuButton[0].run(this, true) || menuButton[19].run(this, true) || m_checkFlag)
			{
				if(!gSys.isEnableTouch) m_checkFlag = false;
				if(m_checkFlag)
				{
					playSE(1);
				}
				
				menuRunSceneKind = 0;
				menuRectFlag[0] = false;
				menuVariableImage[7].disable();
				menuButton[18].disable();
				menuButton[19].disable();
				
				menuString[57].disable();
				menuString[58].disable();
			}
			
			break;
		}
	}
}
