package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain  extends HpLib_OpenGLView implements HpLib_Header,GPremiumAppHeader {

	public static short LEFT_X = 0;
	public static short TOP_Y = 0;

	private byte			allMapPosKind;					// マップ位置種類
	private GButton			autoBattleCancelButton;			// オート・バトル解除ボタン
	private byte			awakeStopCount;					// ボス覚醒停止カウント
	private boolean			awakeStopFlag;					// ボス覚醒停止フラグ

	private short			battleEffectCount;				// バトル（ボス）エフェクトカウント
	private byte			battleEffectKind;				// バトル（ボス）エフェクト種類
	private boolean			configFlag;						// コンフィグフラグ
	public boolean			eventFlag;						// イベントフラグ
	private boolean			fullAutoNotFlag;				// フルオート不可
	public  HpLib_Graphics g;								//		：グラフィック描画に使う
	private GCollisionControl gCol;
	private GDropItem		gDrop;							// ： アイテムドロップクラス
	public  GEffectLIst		gEffList;						// ： エフェクト
	public  GEnemy			gEnemy;							// ： 敵
	public  GEvent			gEvt;							// ： イベント
	public  GHajun			gHajun;							// ： プレイヤーキャラ
	private GKarma			gKarma;							// ： カルマ
	private GMaterialList	gMaterialList;					// ： 素材データ
	private GObject			gObj;							// ： オブジェクト
	public  GOffer			gOffer;
	public  GServant		gServa;							// ： 従者
	public  GSkill			gSkill;							// ： スキル
	public  GSummon			gSummon;						// ： 召喚
	public  HpLib_GSystem	gSys;							//		：システム

	public  GWeaponList		gWeaponList;					// ： wepon data

	private short			gameOverAlpha;					// ゲームオーバーα値（ウィンドウ）
	private short			gameOverAlpha2;					// ゲームオーバーα値2（ウィンドウ）
	private short			gameOverAlpha3;					// ゲームオーバーα値3（フェード）
	private GButton			gameOverButton0;				// ゲームオーバーボタン0（コンティニュー）
	private GButton			gameOverButton1;				// ゲームオーバーボタン1（移動）
	private GButton			gameOverButton2;				// ゲームオーバーボタン2（はい）
	private GButton			gameOverButton3;				// ゲームオーバーボタン3（いいえ）
	private GButton			gameOverButton4;				// ゲームオーバーボタン4
	private short			gameOverCount;					// ゲームオーバーカウント
	private short			gameOverCount2;					// ゲームオーバーカウント2
	private byte			gameOverKind;					// ゲームオーバー種類
	private Vector2			gameOverTouchVector;			// ゲームオーバータッチベクター
	private GVariableImage	gameOverWindow;					// ゲームオーバーウィンドウ
	private short			gotoAreaAlpha;					// エリア移動α値
	private boolean			gotoAreaFlag;					// エリア移動フラグ
	private short			gotoAreaKind;					// 移動先エリア
	private boolean			menuRunTouchFlag;				// タッチ中フラグ
	private byte			pauseEscapeCount;				// ポーズ脱出カウント
	private boolean			pauseEscapeFlag;				// ポーズ脱出フラグ
	private short			resultAlpha;					// リザルトα値
	private short			resultCount;					// リザルトカウント
	private short			stopFrame;						// 停止フレーム数
	private short			stopFrameCount;					// 停止フレームカウント
	public  HpLib_Image[]	sysImage;						// システム画像
	private short			warpAlpha;						// ワープα値
	private byte			warpAlphaAdd;					// ワープα加算値
	private boolean			warpFlag;						// ワープフラグ
	private byte			weaponChangeDrawCount;			// 武器変更表示カウント
	private boolean			weaponChangeDrawFlag;			// 武器変更表示フラグ
	public  boolean			weaponChangeFlag;				// 武器変更フラグ
	private int				flameFps;						// 通常FPS
	private short[]			saveDataHajun;
	private byte[][]		saveDataWeapon;
	private int[]			saveDataKarma;
	private byte[][]		saveDataMaterial;
	public  int[]			t;
	private short[][]		setStageData;
	private short[][]		setMapLinkData;

	private boolean			staffRollFlag;					// スタッフロールフラグ
	private boolean			resultFlag;						// リザルトフラグ
	private boolean			gameOverFlag;					// ゲームオーバーフラグ
	private boolean			gameOverHajunDeleteFlag;		// ハジュンフラグ
	private boolean			gameOverHajunONFlag;			// ハジュンフラグ
	private boolean			gameOverRevivalFlag;			// ゲームオーバーリバイバルフラグ
	public boolean			autoBattleFlag;					// オート・バトルモード
	public boolean			autoBattleDialogFlag;			// オート・バトルダイアログモード
	private boolean			bossEffectStopFlag;				// ボスエフェクト停止フラグ
	private byte			bossEffectStopCount;			// ボスエフェクト停止カウント
	private boolean			startFadFlag;
	private boolean			startFadCountFlag;
	private byte			startFadCount;
	private boolean			newGameFlag;
	private byte			newGameCount;
	private byte			newGameState;
	private boolean			hajunNotActionFlag;
	private boolean			servantNotActionFlag;
	private boolean			enemyNotActionFlag;
	private boolean			gameEscapeDialogFlag;
	public  int[]			 sysSaveData;					// セーブデータ

	public  GActivity		 act;							// : アクティビティ

	/**
	 * Runs one frame of the game: the new-game countdown, then, outside the staff roll, events,
	 * pause, game over, result and all actor updates. It always returns true, including on every
	 * early return.
	 */
	private boolean gameRunMain() {

		if( newGameFlag == true )
		{
			/** ニューゲーム **/

			newGameCount --;

			// The new-game wait ends when the counter reaches zero, and all three new-game fields
			// are cleared together.
			if( newGameCount <= 0 )
			{
				newGameFlag = false;
				newGameCount = 0;
				newGameState = 0;
			}
		}
		else if( staffRollFlag == false )
		{
			/** ゲームメイン・通常 **/

			PlayAllEvent( true );	// : イベント実行

			if( startFadFlag == true )
			{
				if( startFadCountFlag == true )
				{
					startFadCount ++;

					// The start fade lasts seven counted frames and then clears both of its flags.
					if( startFadCount > 6 )
					{
						startFadCount = 0;
						startFadCountFlag = false;
						startFadFlag = false;
					}
				}
			}

			if( awakeStopFlag )
			{
				/** ボスの覚醒時 **/

				awakeStopCount ++;

				// While the boss is awakening, only effects run, for 20 frames. The early return
				// skips the event, input, actor and camera steps for those frames.
				if( awakeStopCount <= 20 )
				{
					gEffList.run( this, true );

					return true;
				}
				else
				{
					awakeStopCount = 0;
					awakeStopFlag = false;
				}
			}

			if( warpFlag )
			{
				/** ワープ **/

				warpAlpha += warpAlphaAdd;

				// The warp fades in by warpAlphaAdd per frame. At 255 the camera jumps and the
				// step flips sign, so the same field fades back out, and the warp ends at 0 or
				// below. This only works if warpAlphaAdd starts positive.
				if( warpAlpha >= 255 )
				{
					gHajun.runCamera();
					warpAlphaAdd *= -1;
				}

				if( warpAlpha <= 0 )
				{
					warpFlag = false;
				}
			}

			if( eventFlag )
			{
				// : イベントアクション
				if( saveDataHajun[ 55 ] != 0 )
				{
					gEnemy.run( this, true, enemyNotActionFlag );
				}

				gEffList.run( this, true );
			}
			else
			{
				/** 通常前処理 **/

				if( battleEffectKind != 0 )
				{
					battleEffectCount ++;

					// A battle effect lasts 45 frames. The counter is only advanced outside
					// events.
					if( battleEffectCount == 45 )
					{
						battleEffectKind = 0;
						battleEffectCount = 0;
					}
				}

				if( gotoAreaFlag )
				{
					// The area fade takes 32 frames (32 × 8 = 256) to reach 255. Only then is the
					// new area number written, auto-saved, and karma and item drops cleared.
					gotoAreaAlpha += 8;

					if( gotoAreaAlpha >= 255 )
					{
						gotoAreaAlpha = 255;

						saveDataHajun[ 55 ] = gotoAreaKind;

						setAutoSaveFlag( 0 );		// エリア番号
						gKarma.karmaClearn( saveDataKarma );
						gEnemy.itemDropClearn( gMaterialList, saveDataMaterial );

						t[1] = 30;
					}
				}
				else if( warpFlag == false )
				{
					if( configFlag == true )
					{
						runConfig();
					}
					else if( gHajun.getPauseFlag() == true )
					{
						if( gHajun.isPauseSummonDeleteFlag() )
						{
							gHajun.runTouchSummonDelete( this );
						}
						else
						{
							if( gameEscapeDialogFlag && pauseEscapeFlag == false )
							{
								if( gameOverButton2.run( this, true ) == true )
								{
									pauseEscapeFlag = true;
								}

								if( gameOverButton3.run( this, true ) == true )
								{
									gameEscapeDialogFlag = false;
								}
							}
							else if( gameEscapeDialogFlag && pauseEscapeFlag == true )
							{
								pauseEscapeCount ++;

								// Leaving the game from pause waits 7 frames. It then sets t[0]
								// and t[1], removes all eventers, unpauses, and turns off auto
								// battle together with calling suspendEnable.
								if( pauseEscapeCount > 6 )
								{
									t[0] = 29;
									t[1] = 29;
									gEvt.deleteAllEventer();
									gHajun.setPauseFlag( false );

									pauseEscapeFlag = false;
									pauseEscapeCount = 0;

									if( autoBattleFlag )
									{
										autoBattleFlag = false;
										act.suspendEnable( );
									}
								}
							}
							else
							{
								if( gHajun.runPause( this ) )
								{
									if( saveDataHajun[ 55 ] != 0 )
									{

										/** エリア移動 **/

										boolean m_breakFlag = false;

										// Finds the first row whose columns 1 to 5 contain the
										// current area, and moves to that row's column 0. If no
										// row matches, the area is left as it is.
										for( int i=0; i<32; i++ )
										{
											for( int j=1; j<6; j++ )
											{
												if( saveDataHajun[ 55 ] == setMapLinkData[ i ][ j ] )
												{
													saveDataHajun[ 55 ] = setMapLinkData[ i ][ 0 ];

													setAutoSaveFlag( 0 );		// エリア番号

													m_breakFlag = true;

													break;
												}
											}

											if( m_breakFlag )
											{
												break;
											}
										}

										// Looks up the map position for the area. If none of the
										// 64 rows match, allMapPosKind keeps its old value.
										for( int i=0; i<64; i++ )
										{
											if( setStageData[ i ][ 1 ] == saveDataHajun[ 55 ] )
											{
												allMapPosKind = ( byte )setStageData[ i ][ 0 ];

												break;
											}
										}

										// Returns early, so nothing else runs on the frame the
										// area changes.
										return true;
									}
									else
									{
										allMapPosKind = 0;
									}
								}
							}
						}
					}
					else
					{
						if( autoBattleFlag )
						{
							if( autoBattleDialogFlag )
							{
								boolean m_checkFlag = false;

								// The rectangle from -512 is large enough to count any touch. The
								// flag stays set while the finger is down, and m_checkFlag fires
								// on the first frame after release.
								if( gSys.checkTouchRectPosition( -1 << 9, -1 << 9, 2014, 2014, gameOverTouchVector ) == true )
								{
									menuRunTouchFlag = true;
								}
								else if( menuRunTouchFlag == true )
								{
									m_checkFlag = true;

									menuRunTouchFlag = false;
								}

								if( m_checkFlag )
								{
									gameOverTouchVector.sub( GMain.LEFT_X, GMain.TOP_Y );

									// A release inside the dialog window does not count as a tap
									// outside it.
									if( gameOverTouchVector.x <= ( gameOverWindow.drawX + gameOverWindow.imageWidthSize )	&&
										gameOverTouchVector.x >= gameOverWindow.drawX										&&
										gameOverTouchVector.y <= ( gameOverWindow.drawY + gameOverWindow.imageHeightSize )	&&
										gameOverTouchVector.y >= gameOverWindow.drawY )
									{
										m_checkFlag = false;
									}
								}

								if( gameOverButton2.run( this, true) == true )
								{
									autoBattleDialogFlag = false;
									autoBattleFlag = false;
									act.suspendEnable( );
								}

								if( gameOverButton3.run( this, true) == true || m_checkFlag )
								{
									 autoBattleDialogFlag = false;

									 // With touch disabled, the dialog still closes but no sound
									 // is played.
									 if( gSys.isEnableTouch == false )
									 {
										m_checkFlag = false;
									 }

									 if( m_checkFlag )
									 {
										playSE( 1 );
									 }
								}
								return true;

							}
							else if( autoBattleCancelButton.run( this, true) == true )
							{
								autoBattleDialogFlag = true;

								// Value 1 selects the English label and 0 the other one. Any other
								// value leaves the label unchanged.
								switch( sysSaveData[ 4 ] )
								{
									case 1:

										gameOverButton2.linkString[ 0 ].changeString( this, "Clear" );
										break;

									case 0:

										gameOverButton2.linkString[ 0 ].changeString( this, "解除" );
										break;
								}
							}
						}

						boolean m_stopFlag = false;

						if( stopFrame > 0 )
						{
							stopFrameCount ++;

							// Frames are frozen while stopFrameCount has not passed stopFrame.
							// This code only increments the counter and never clears it.
							if( stopFrame < stopFrameCount )
							{
								stopFrame = 0;
							}
							else
							{
								m_stopFlag = true;
							}
						}

						if( bossEffectStopFlag )
						{
							bossEffectStopCount ++;

							// A boss effect stop lasts 61 frames. Actors, collisions and damage
							// are skipped, while effects still run with the stop flag.
							if( bossEffectStopCount > 60 )
							{
								bossEffectStopFlag = false;
								bossEffectStopCount = 0;
							}
						}

						if( gameOverFlag == true && gameOverRevivalFlag == true )
						{
							gameOverCount ++;

							// During revival both game-over windows fade out, each clamped at 0.
							gameOverAlpha -= 12;
							gameOverAlpha2 -= 25;

							if( gameOverAlpha < 0 )
							{
								gameOverAlpha = 0;
							}

							if( gameOverAlpha2 < 0 )
							{
								gameOverAlpha2 = 0;
							}

							// Frame 15 revives the player and spawns effect 85 at the player's
							// position. Frame 50 grants invincibility, and frame 140 ends the
							// game-over state.
							if( gameOverCount == 15 )
							{
								gameOverHajunONFlag = false;
								gameOverHajunDeleteFlag = false;

								gHajun.setRevaivl();

								gEffList.runCreate( ( short )-1, ( short )85, ( short )gHajun.pos[ 0 ].x, ( short )gHajun.pos[ 0 ].y, false, 0, false, ( byte )1 );
							}

							if( gameOverCount == 50 )
							{
								gHajun.setHajunInvincibleFlag();
							}

							if( gameOverCount == 140 )
							{
								gameOverFlag = false;
								gameOverRevivalFlag = false;
							}
						}

						if( gameOverFlag == true && gameOverRevivalFlag == false && resultFlag == false )
						{
							final short GAMEOVER_END			= 0;
							final short GAMEOVER_CONTINUE		= 1;
							final short GAMEOVER_CHECKPOINT		= 2;
							final short GAMEOVER_CONNECTION		= 3;
							final short GAMEOVER_CONNECTION_END	= 4;
							final short GAMEOVER_RETRY			= 5;

							gameOverCount ++;

							// Capped so the short counter cannot overflow while the menu waits for
							// input.
							if( gameOverCount > 30000 )
							{
								gameOverCount = 30000;
							}

							gHajun.stopMoveFoot();
							gServa.stopMoveFoot();
							gEnemy.stopMoveFoot();

							if( gameOverCount == 1 )
							{
								gHajun.setGameOver();
								gServa.stopMove();
								gEnemy.stopMove();

								// The first game-over frame drops to 15 fps for slow motion, and
								// frame 30 restores flameFps.
								setFps( 15 );
							}

							gameOverAlpha += 12;

							// The dim overlay stops at 127, about half opacity.
							if( gameOverAlpha > 127 )
							{
								gameOverAlpha = 127;
							}

							if( gameOverCount == 30 )
							{
								setFps( flameFps );
							}

							// For frames 35 to 67 the player sprite blinks, toggling every 3
							// frames. From frame 68 it stays hidden, because the last branch
							// leaves the flag true.
							if( gameOverCount >= 35 && gameOverCount < 70 )
							{
								int m_count = gameOverCount - 35;

								if( m_count < 3 )
								{
									gameOverHajunDeleteFlag = true;
								}
								else if( m_count < 6 )
								{
									gameOverHajunDeleteFlag = false;
								}
								else if( m_count < 9 )
								{
									gameOverHajunDeleteFlag = true;
								}
								else if( m_count < 12 )
								{
									gameOverHajunDeleteFlag = false;
								}
								else if( m_count < 15 )
								{
									gameOverHajunDeleteFlag = true;
								}
								else if( m_count < 18 )
								{
									gameOverHajunDeleteFlag = false;
								}
								else if( m_count < 21 )
								{
									gameOverHajunDeleteFlag = true;
								}
								else if( m_count < 24 )
								{
									gameOverHajunDeleteFlag = false;
								}
								else if( m_count < 27 )
								{
									gameOverHajunDeleteFlag = true;
								}
								else if( m_count < 30 )
								{
									gameOverHajunDeleteFlag = false;
								}
								else if( m_count < 33 )
								{
									gameOverHajunDeleteFlag = true;
								}
							}

							if( gameOverCount == 95 )
							{
								gameOverHajunONFlag = true;
							}

							// The menu window fades in from frame 86 by 25 per frame. It passes
							// 255 on its 11th step (11 × 25 = 275), and only then do the buttons
							// take input.
							if( gameOverCount > 85 )
							{
								gameOverAlpha2 += 25;

								if( gameOverAlpha2 > 255 )
								{
									gameOverAlpha2 = 255;

									switch( gameOverKind )
									{
									case GAMEOVER_END:

										if( gameOverButton0.run( this, true)  == true )
										{
											/** コンティニュー **/

											if( getChargesPoint() >= 50 )
											{
												gameOverKind = GAMEOVER_CONTINUE;

												switch( sysSaveData[ 4 ] )
												{
													case 1:

														gameOverButton2.linkString[ 0 ].changeString( this, "Recover" );
														break;

													case 0:

														gameOverButton2.linkString[ 0 ].changeString( this, "复活" );
														break;
												}
											}else
											{
												gameOverKind = GAMEOVER_CONNECTION;

												switch( sysSaveData[ 4 ] )
												{
													case 1:

														gameOverButton2.linkString[ 0 ].changeString( this, "Move" );
														break;

													case 0:

														gameOverButton2.linkString[ 0 ].changeString( this, "移动" );
														break;
												}
											}
										}
										else if( gameOverButton1.run( this, true)  == true )
										{
											/** 移動 **/

											gameOverKind = GAMEOVER_CHECKPOINT;

											switch( sysSaveData[ 4 ] )
											{
												case 1:

													gameOverButton2.linkString[ 0 ].changeString( this, "Move" );
													break;

												case 0:

													gameOverButton2.linkString[ 0 ].changeString( this, "移动" );
													break;
											}
										}
										else if( gameOverButton4.run( this, true)  == true )
										{
											/** リトライ **/

											gameOverKind = GAMEOVER_RETRY;

											switch( sysSaveData[ 4 ] )
											{
												case 1:

													gameOverButton2.linkString[ 0 ].changeString( this, "Move" );
													break;

												case 0:

													gameOverButton2.linkString[ 0 ].changeString( this, "移动" );
													break;
											}
										}
										break;

									case GAMEOVER_CONTINUE:

										{
											boolean m_checkFlag = false;

											if( gSys.checkTouchRectPosition( -1 << 9, -1 << 9, 2014, 2014, gameOverTouchVector ) == true )
											{
												menuRunTouchFlag = true;
											}
											else if( menuRunTouchFlag == true )
											{
												m_checkFlag = true;

												menuRunTouchFlag = false;
											}

											if( m_checkFlag )
											{
												gameOverTouchVector.sub( GMain.LEFT_X, GMain.TOP_Y );

												if( gameOverTouchVector.x <= ( gameOverWindow.drawX + gameOverWindow.imageWidthSize )	&&
													gameOverTouchVector.x >= gameOverWindow.drawX										&&
													gameOverTouchVector.y <= ( gameOverWindow.drawY + gameOverWindow.imageHeightSize )	&&
													gameOverTouchVector.y >= gameOverWindow.drawY )
												{
													m_checkFlag = false;
												}
											}

											// A release near button 4 is ignored, within a
											// 25-pixel margin out to the right screen edge and the
											// top. This stops the retry button's own tap from also
											// closing the dialog.
											if( m_checkFlag								&&
												gameOverTouchVector.x <= g.screenWidth					&&
												gameOverTouchVector.x >= gameOverButton4.drawX - 25				&&
												gameOverTouchVector.y <= gameOverButton4.drawY + sysImage[ 6 ].height + 25 &&
												gameOverTouchVector.y >= 0 )
							 				{
												m_checkFlag = false;
							 				}

											if( gameOverButton2.run( this, true) == true )
											{
												gameOverRevivalFlag = true;
												gameOverCount = 0;
												gameOverKind = GAMEOVER_END;

												// Revival restarts gameOverCount from 0. The revival
												// branch above then counts it to 140.
												UseChargesPoint( 50 );

												act.sendTracker("nightmare_act", "respawn", "count_respawn", 1);
											}
											else if( gameOverButton3.run( this, true) == true || m_checkFlag )
											{
												gameOverKind = GAMEOVER_END;

												 if( gSys.isEnableTouch == false )
												 {
													m_checkFlag = false;
												 }

												 if( m_checkFlag )
												 {
													playSE( 1 );
												 }
											}
											else if( gameOverButton4.run( this, true) == true )
											{
												gameOverKind = GAMEOVER_RETRY;
											}
										}
										break;

									case GAMEOVER_CHECKPOINT:

										{
											boolean m_checkFlag = false;

											if( gSys.checkTouchRectPosition( -1 << 9, -1 << 9, 2014, 2014, gameOverTouchVector ) == true )
											{
												menuRunTouchFlag = true;
											}
											else if( menuRunTouchFlag == true )
											{
												m_checkFlag = true;

												menuRunTouchFlag = false;
											}

											if( m_checkFlag )
											{
												gameOverTouchVector.sub( GMain.LEFT_X, GMain.TOP_Y );

												if( gameOverTouchVector.x <= ( gameOverWindow.drawX + gameOverWindow.imageWidthSize )	&&
													gameOverTouchVector.x >= gameOverWindow.drawX										&&
													gameOverTouchVector.y <= ( gameOverWindow.drawY + gameOverWindow.imageHeightSize )	&&
													gameOverTouchVector.y >= gameOverWindow.drawY )
												{
													m_checkFlag = false;
												}
											}

											if( gameOverButton2.run( this, true) == true )
											{
												gameOverKind = GAMEOVER_CONNECTION_END;
											}
											else if( gameOverButton3.run( this, true) == true || m_checkFlag )
											{
												gameOverKind = GAMEOVER_END;

												 if( gSys.isEnableTouch == false )
												 {
													m_checkFlag = false;
												 }

												 if( m_checkFlag )
												 {
													playSE( 1 );
												 }
											}
										}
										break;

									case GAMEOVER_CONNECTION:

										{
											boolean m_checkFlag = false;

											if( gSys.checkTouchRectPosition( -1 << 9, -1 << 9, 2014, 2014, gameOverTouchVector ) == true )
											{
												menuRunTouchFlag = true;
											}
											else if( menuRunTouchFlag == true )
											{
												m_checkFlag = true;

												menuRunTouchFlag = false;
											}

											if( m_checkFlag )
											{
												gameOverTouchVector.sub( GMain.LEFT_X, GMain.TOP_Y );

												if( gameOverTouchVector.x <= ( gameOverWindow.drawX + gameOverWindow.imageWidthSize )	&&
													gameOverTouchVector.x >= gameOverWindow.drawX										&&
													gameOverTouchVector.y <= ( gameOverWindow.drawY + gameOverWindow.imageHeightSize )	&&
													gameOverTouchVector.y >= gameOverWindow.drawY )
												{
													m_checkFlag = false;
												}
											}

											if( m_checkFlag								&&
												gameOverTouchVector.x <= g.screenWidth					&&
												gameOverTouchVector.x >= gameOverButton4.drawX - 25				&&
												gameOverTouchVector.y <= gameOverButton4.drawY + sysImage[ 6 ].height + 25 &&
												gameOverTouchVector.y >= 0 )
							 				{
												m_checkFlag = false;
							 				}

											if( gameOverButton2.run( this, true) == true )
											{
												KakinProcSet( 0 );

												gameOverKind = GAMEOVER_END;
											}
											else if( gameOverButton3.run( this, true) == true || m_checkFlag )
											{
												gameOverKind = GAMEOVER_END;

												 if( gSys.isEnableTouch == false )
												 {
													m_checkFlag = false;
												 }

												 if( m_checkFlag )
												 {
													playSE( 1 );
												 }
											}
											else if( gameOverButton4.run( this, true) == true )
											{
												gameOverKind = GAMEOVER_RETRY;
											}
										}
										break;

									case GAMEOVER_RETRY:

										{
											boolean m_checkFlag = false;

											if( gSys.checkTouchRectPosition( -1 << 9, -1 << 9, 2014, 2014, gameOverTouchVector ) == true )
											{
												menuRunTouchFlag = true;
											}
											else if( menuRunTouchFlag == true )
											{
												m_checkFlag = true;

												menuRunTouchFlag = false;
											}

											if( m_checkFlag )
											{
												gameOverTouchVector.sub( GMain.LEFT_X, GMain.TOP_Y );

												if( gameOverTouchVector.x <= ( gameOverWindow.drawX + gameOverWindow.imageWidthSize )	&&
													gameOverTouchVector.x >= gameOverWindow.drawX										&&
													gameOverTouchVector.y <= ( gameOverWindow.drawY + gameOverWindow.imageHeightSize )	&&
													gameOverTouchVector.y >= gameOverWindow.drawY )
												{
													m_checkFlag = false;
												}
											}

											if( m_checkFlag								&&
												gameOverTouchVector.x <= g.screenWidth					&&
												gameOverTouchVector.x >= gameOverButton4.drawX - 25				&&
												gameOverTouchVector.y <= gameOverButton4.drawY + sysImage[ 6 ].height + 25 &&
												gameOverTouchVector.y >= 0 )
							 				{
												m_checkFlag = false;
							 				}

											if( gameOverButton2.run( this, true) == true )
											{
												KakinProcSet( 0 );

												gameOverKind = GAMEOVER_END;
											}
											else if( gameOverButton3.run( this, true) == true || m_checkFlag )
											{
												gameOverKind = GAMEOVER_END;

												 if( gSys.isEnableTouch == false )
												 {
													m_checkFlag = false;
												 }

												 if( m_checkFlag )
												 {
													playSE( 1 );
												 }
											}
											else if( gameOverButton4.run( this, true) == true )
											{
											}
										}
										break;
									}
								}
							}

							// After confirming the checkpoint move, the screen fades out by 25 per
							// frame. The area moves once alpha passes 255, which takes 11 frames.
							if( gameOverKind == GAMEOVER_CONNECTION_END )
							{
								gameOverCount2 ++;

								gameOverAlpha3 += 25;

								if( gameOverAlpha3 > 255 )
								{
									/** エリア移動 **/

									boolean m_breakFlag = false;

									for( int i=0; i<32; i++ )
									{
										for( int j=1; j<6; j++ )
										{
											if( saveDataHajun[ 55 ] == setMapLinkData[ i ][ j ] )
											{
												saveDataHajun[ 55 ] = setMapLinkData[ i ][ 0 ];

												setAutoSaveFlag( 0 );		// エリア番号

												m_breakFlag = true;

												break;
											}
										}

										if( m_breakFlag )
										{
											break;
										}
									}

									for( int i=0; i<64; i++ )
									{
										if( setStageData[ i ][ 1 ] == saveDataHajun[ 55 ] )
										{
											allMapPosKind = ( byte )setStageData[ i ][ 0 ];

											break;
										}
									}

									// Every eventer is removed after the area number and map
									// position have been updated.
									t[1] = 29;
									gEvt.deleteAllEventer();
								}
							}

						}

						if( resultFlag )
						{
							resultCount ++;

							gameOverFlag = false;

							gHajun.stopMoveFoot();
							gServa.stopMoveFoot();
							gEnemy.stopMoveFoot();

							// On the first result frame all actors stop. If the player's first
							// image number is 1, the player is put into its attack action.
							if( resultCount == 1 )
							{
								gHajun.stopMove();
								gServa.stopMove();
								gEnemy.stopMove();

								if( gHajun.imageNo[ 0 ] == 1 )
								{
									gHajun.actionFlag = true;
									gHajun.attackFlag = true;
								}
							}

							if( resultCount == 60 )
							{
								setFps( flameFps );
							}

							// The battle effect starts at frame 80 and clears itself after 45
							// frames. Only after that does the result overlay rise by 12 per
							// frame, reaching 255 in 22 frames (22 × 12 = 264).
							if( resultCount == 80 )
							{
								battleEffectKind = 2;
							}

							if( resultCount > 80 && battleEffectKind == 0 )
							{
								resultAlpha += 12;

								if( resultAlpha >= 255 )
								{
									t[1] = 47;

								}
							}

						}

						if( bossEffectStopFlag == false && m_stopFlag == false )
						{
							eventerFoot();

							boolean m_cancelFlag = false;

							// During a result, a game over or a battle effect, the player,
							// servants and enemies are told to cancel their input-driven actions.
							if( resultFlag || gameOverFlag || battleEffectKind != 0 )
							{
								m_cancelFlag = true;
							}

							gHajun.run( this, saveDataHajun, m_cancelFlag, hajunNotActionFlag );

							if( weaponChangeFlag )
							{
								final int m_readerSkill = getReaderSkill();

								// getReaderSkill packs two values: the high 16 bits go in the
								// first argument and the low 16 bits in the second.
								gHajun.changeWeaponStatus( gWeaponList, ( short )( m_readerSkill >> 16 ), ( short )( m_readerSkill & 0xffff ), saveDataHajun, saveDataWeapon );
								gHajun.setSkillID( gWeaponList, saveDataHajun );

								weaponChangeDrawFlag = true;
								weaponChangeDrawCount = 0;

								weaponChangeFlag = false;
							}

							if( fullAutoNotFlag )
							{
								runFullAutoNot();
							}

							gSummon.run( this );
							gOffer.run( this );
							gServa.run( this, m_cancelFlag, servantNotActionFlag );
							gEnemy.run( this, m_cancelFlag, enemyNotActionFlag );
							gKarma.run( gHajun );
							gDrop.run( gMaterialList, g, gHajun, sysSaveData[ 4 ] );

							gSkill.run();
							gObj.run();
						}

						if( m_stopFlag == false )
						{
							gEffList.run( this, bossEffectStopFlag );
						}

						if( bossEffectStopFlag == false && m_stopFlag == false )
						{
							runRectObject();

							gCol.run( this );

							runEventRect();

							gServa.deleteMagicCostRecovery( gHajun );

							int m_damage = gHajun.getTotalDamage();

							if( m_damage > 0 )
							{
								// Total damage is stored as a 24-bit count split across two 12-bit
								// slots and wraps past 0xffffff. Example: slot 58 = 4000, slot 59
								// = 1, damage 200. That gives 200 + 4000 + 4096 = 8296, stored as
								// slot 58 = 104 and slot 59 = 2.
								m_damage += saveDataHajun[ 58 ];

								m_damage = ( m_damage + ( saveDataHajun[ 59 ] << 12 ) ) & 0xffffff;

								saveDataHajun[ 58 ] = ( short )( m_damage & 0xfff );
								saveDataHajun[ 59 ] = ( short )( ( m_damage >> 12 ) & 0xfff );

								setAutoSaveFlag( 0 );
							}

							if( gameOverFlag == false )
							{
								/** ゲームオーバー **/

								if( gHajun.hitPoint[ 0 ] <= 0 )
								{
									gameOverFlag = true;
									gameOverHajunDeleteFlag = false;
									gameOverRevivalFlag = false;
									gameOverHajunONFlag = false;
									gameOverCount = gameOverCount2 = 0;
									gameOverAlpha = gameOverAlpha2 = gameOverAlpha3 = 0;
									gameOverKind = 0;
								}
							}
						}

						runBattleNumber();
						// The non-short-circuit OR passes true if either kind of stop is active.
						runTotalDamageCount( bossEffectStopFlag | m_stopFlag );

						gEnemy.setEnemyDeleteEventer( gEvt );

						gHajun.runCamera();
					}
				}
			}
		}

		return true;
	}

}
