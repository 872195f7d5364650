package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
	/**
	 * Screen origin, subtracted from touch positions before hit tests against menu images.
	 */
	public static short TOP_Y = 0;//左上端点
	public static short LEFT_X = 0;//左上端点
	
	private byte useMenuButton;//メニューボタン有効数
	private HpLib_AnimeData[] menuAnime;//ミニメニューアニメクラス
	private byte[] menuAnimeXmlKind;//ミニメニューアニメ種別
	private byte[] menuAnimeActionKind;//ミニメニューアニメアクション種別
	private byte menuSceneKind;//メニューのシーン
	private byte[] menuAnimeTimer;//ミニメニューアニメ実行時間
	private byte menuRunSceneKind;//メニューのシーン（メイン）
	private boolean menuInitFlag;//メニュー初期化
	private boolean menuInitDrawBreakFlag;//メニュー描画中断（主に他のメニューに映るとき）
	private boolean[] menuImageState;//メニュー画像状態
	private boolean[] menuImageColorFilterFLag;//メニュー画像色変フラグ
	private float[] menuImageColorFilter;//メニュー画像色変
	private short[] menuImageSrcX;//メニュー画像X原点
	private short[] menuImageAlpha;//メニュー画像α
	private boolean[] menuRectFlag;//矩形の有効・無効
	private GButton[] menuButton;//ボタンたち
	private short[] menuImageY;//メニュー画像Y原点
	private GVariableImage[] menuVariableImage;//変動画像たち
	private GString[] menuString;//文字列
	private int[] levelUpKarma;//メニュー能力後必要カルマ
	private int[] saveDataKarma;//メニュー能力後必要カルマ（セーブデータ用）
	private short[] saveDataHajun;//レベル・ステータス
	private byte[] menuAddBlendFlag;//メニュー画像加算合成フラグ
	private boolean menuLevelRedoFlag;//レベルやり直し可能
	
	//---------------------
	//  レベル上げ用
	//---------------------
	private short levelGaugeLength;//レベル上昇用ゲージ長さ
	/**
	 * Ranges 0-5; reaching 5 starts the level-up animation.
	 */
	private byte levelGaugePoint;//レベル上昇用ゲージ現在位置（伸び）
	private boolean menuRunTouchFlag;
	private Vector2 menuRunTouchVector;//タッチ位置
	private byte[] karmaGaugePoint;//カルマ分類用ゲージ位置
	private short[] karmaGaugeLength;//カルマ分類用ゲージ長さ
	
	
	//レベルアップアニメーション用
	private short menuAnimetionCount;//アニメーションカウント
	private short menuLevelRedoPrevLevel;//やり直し前のレベル（途中変動するため）
	/**
	 * Indexed by regained level, then by karma gauge; holds the points each level put into each
	 * gauge.
	 */
	private byte[][] karmaGaugePrev;//経験値をステータスに変換した結果の記憶用
	
	private short[] menuLevelRedoPrevLength;//やり直し前の能力値データ
	private int[] setEXPData;//レベルごとの経験値データ
	public int[] sysSaveData;//システムセーブデータ
	public GHajun gHajun;//ステータスクラス
	public GMonsterList gMosList;//モンスターDB
	private GGrowList gGrowList;//成長DB
	public HpLib_GSystem gSys;

	/**
	 * Runs one frame of the level redo menu. menuRunSceneKind selects the step: 0 is main input, 1
	 * is the level-up animation, 2 confirms cancelling one level, 3 confirms quitting and 4
	 * confirms the decision.
	 */
	private void gameMenuLevelRunMainRedo()
    {
        boolean m_falseFlag = false;
        // アニメーションカウント
        menuAnimeTimer[0]++; 
        // When animeMath reports the action finished, the timer restarts so the animation loops.
        if (menuAnime[menuAnimeXmlKind[0]].animeMath(menuAnimeActionKind[0], menuAnimeTimer[0]) == false) {
            menuAnimeTimer[0] = 0;
        }

        switch(menuRunSceneKind)
        {
            case 0:

                // ボタン有効無効処理
                if(saveDataHajun[0] + levelGaugeLength == menuLevelRedoPrevLevel)
                {
                    menuButton[1].touchEnable();
                }
                else
                {
                    menuButton[1].touchDisable();
                }

                for(int i = 0; i < 4; i++)
                {
                    if(karmaGaugePoint[i] > 0)
                    {
                        menuButton[2 + i].touchEnable();
                    }
                    else
                    {
                        menuButton[2 + i].touchDisable();
                    }
                }

                for(int i = 0; i < 4; i++)
                {
                    // The test does not depend on i, so all four plus buttons switch together.
                    // They stay usable only while the redone level is below the level held before
                    // the redo, so stats cannot be raised past it.
                    if(levelGaugeLength < menuLevelRedoPrevLevel && saveDataHajun[0] + levelGaugeLength < menuLevelRedoPrevLevel)
                    {
                        menuButton[6 + i].touchEnable();
                    }
                    else
                    {
                        menuButton[6 + i].touchDisable();
                    }
                }
                // キャンセルボタン
                if(levelGaugeLength > 0)
                {
                    menuButton[10].touchEnable();
                }
                else
                {
                    menuButton[10].touchDisable();
                }

                for(int i = 0; i < useMenuButton; i++)
                {
                    // Every button is run each frame, even after an earlier one reports a touch.
                    boolean m_touchFlag = menuButton[i].run(this, true);
                    // バックキーでキャンセル
                    if ((i == 0) && (m_touchFlag == false))
                    {
                        if (PUSH_BACK())
                        {
                            m_touchFlag = true;
							//SE再生
							playSE(1);
                        }
                    }

                    if(m_touchFlag)
                    {
                        switch(i)
                        {
                            case 0:
                                // 戻る
                                menuRunSceneKind = 3;
                                menuRectFlag[0] = true;
                                menuVariableImage[5].enable();              
                                menuButton[14].enable();
                                menuButton[15].enable();
                                menuString[34].enable();
                                menuString[35].enable();
		                        // 終了ボタンの文字をセット
		                        switch(sysSaveData[4]){
		                            case 0:
		            					menuButton[14].linkString[0].changeString(this, "\u7ed3\u675f");
		                                break;
		                            case 1://英語
		            					menuButton[14].linkString[0].changeString(this, "Quit");
		                                break;
		                        }
                                break;

                            case 1:
                                // 能力値を変える
                                menuRunSceneKind = 4;
                                menuRectFlag[0] = true;
                                menuVariableImage[6].enable();
                                menuButton[16].enable();
                                menuButton[17].enable();
                                for(int j = 0; j < 6; j++)
                                {
                                    menuImageState[141 + j] = true;
                                    menuImageState[147 + j] = true;
                                    menuString[39 + j].enable();
                                    menuString[45 + j].enable();
                                    menuString[51 + j].enable();
                                }
                                menuString[36].enable();
                                menuString[37].enable();
                                menuString[38].enable();
                                setLevelRunStatusRedo2(39);
                                // Returning skips the remaining buttons and the cursor frame
                                // update for this frame.
                                return;
                                
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            {
                                // 該当カルマ減だけ選択する
                                int m_index = i - 2;
                                if(karmaGaugePoint[m_index] > 0)
                                {
                                    karmaGaugePoint[m_index]--;
                                    // After the decrement, the count indexes the slot just
                                    // emptied. Each of the four karma gauges owns five slot images
                                    // starting at 70, so gauge 1 going from 3 to 2 hides image 77.
                                    menuImageState[70 + m_index * 5 + karmaGaugePoint[m_index]] = false;
                                    karmaGaugeLength[m_index]--;
                                    setLevelPlusNumber(m_index, karmaGaugeLength[m_index]);
                                    setLevelRunStatusRedo(0);
                                } else {
									m_falseFlag = true;
                                }

                                // 上位ゲージ減少
                                if(levelGaugePoint > 0 && m_falseFlag == false)
                                {
                                    levelGaugePoint--;
                                    menuImageState[54 + levelGaugePoint] = false;
                                }
                                break;
                            }

                            case 6:
                            case 7:
                            case 8:
                            case 9:
                                // ポイントを足す
                                if(levelGaugeLength < 999)
                                {
                                    int m_index = i - 6;
                                    if(karmaGaugeLength[m_index] < 9999)
                                    {
                                        // The slot is lit at the count before the increment, so
                                        // gauge 2 with 0 points lights image 80.
                                        menuImageState[70 + m_index * 5 + karmaGaugePoint[m_index]] = true;
                                        karmaGaugePoint[m_index]++;
                                        karmaGaugeLength[m_index]++;
                                        //能力値表示
                                        setLevelPlusNumber(m_index, karmaGaugeLength[m_index]);
                                        setLevelRunStatusRedo(0);
                                    } else {
										m_falseFlag = true;
                                    }
                                    
                                    
                                    if(m_falseFlag == false){
                                        //カーソル増加
                                        menuImageState[54 + levelGaugePoint] = true;
                                        levelGaugePoint++;

                                        // 5個たまったらアニメーション開始
                                        if(levelGaugePoint >= 5)
                                        {
                                            menuRunSceneKind = 1;
                                            menuAnimetionCount = 0;
                                            for(int j = 0; j < 5; j++)
                                            {
                                                menuAddBlendFlag[54 + j] = 2;
                                            }
                                            
                                            //レベルアップ前ステータスセット
                                            for(int j = 0; j < 4; j++)
                                            {
                                                // The row index is levelGaugeLength before scene 1
                                                // increments it, so the Nth regained level is stored
                                                // at row N-1. Cancelling in scene 2 depends on this.
                                                // With the 999 cap, rows up to 998 can be written.
                                                karmaGaugePrev[levelGaugeLength][j] = karmaGaugePoint[j];
                                                for(int k = 0; k < 5; k++)
                                                {
                                                    menuAddBlendFlag[70 + j * 5 + k] = 2;
                                                }
                                            }
                                            menuImageState[153] = true;
                                            menuImageAlpha[153] = 255;
                                            menuImageY[153] = (short)(menuImageY[53] + 30);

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
                                // 1レベル分の取り消し確認
                                menuRunSceneKind = 2;
                                menuRectFlag[0] = true;
                                menuVariableImage[4].enable();
                                menuButton[11].enable();
                                menuButton[12].enable();
                                menuString[27].enable();
                                break;
                        }
                    }
                }

                // The cursor image is a strip of 16-px frames chosen by the point count, so 3
                // points gives x 48.
                menuImageSrcX[64] = (short)((levelGaugePoint % 6) * 16);
                break;

            case 1:
                // レベル上げアニメーション
                if(menuAnimetionCount < 10) {
                    // 輪っかでＺが出る
                    menuImageY[153]--;
                    menuImageAlpha[153] -= 12;
                } else if(menuAnimetionCount < 20) {
                    // 得点吸い
                    for(int i = 0; i < 5; i++) {
                        menuImageAlpha[54 + i] += (-1) * 20;
                    }

                    // レベルアップポイント付与
                    for(int i = 0; i < 4; i++)
                    {
                        for(int j = 0; j < 5; j++)
                        {
                            menuImageAlpha[70 + i * 5 + j] += (-1) * 20;
                        }
                    }
                    
                    // 輪っかでＺが出る
                    menuImageY[153]--;
                    menuImageAlpha[153] -= 12;
                } else {
                    // ゲージ初期化
                    menuRunSceneKind = 0;
                    levelGaugePoint = 0;
                    for(int i = 0; i < 5; i++)
                    {
                        menuImageState[54 + i] = false;
                        menuAddBlendFlag[54 + i] = 0;
                        menuImageAlpha[54 + i] = 255;
                    }

                    // レベルアップポイント付与
                    for(int i = 0; i < 4; i++)
                    {
                        karmaGaugePoint[i] = 0;
                        for(int j = 0; j < 5; j++)
                        {
                            menuImageState[70 + i * 5 + j] = false;
                            menuAddBlendFlag[70 + i * 5 + j] = 0;
                            menuImageAlpha[70 + i * 5 + j] = 255;
                        }
                    }

                    // レベルアップ
                    levelGaugeLength++;

                    // 数字レベル切り替え
                    if(levelGaugeLength < 10)
                    {
                        menuImageSrcX[138] = 0;
                        menuImageSrcX[139] = 0;
                        menuImageSrcX[140] = (short)((levelGaugeLength % 10) * 16);
                    } else if(levelGaugeLength < 100) {
                        menuImageSrcX[138] = 0;
                        menuImageSrcX[139] = (short)((levelGaugeLength / 10) * 16);
                        menuImageSrcX[140] = (short)((levelGaugeLength % 10) * 16);
                    } else {
                        menuImageSrcX[138] = (short)((levelGaugeLength / 100) * 16);
                        menuImageSrcX[139] = (short)(((levelGaugeLength % 100) / 10) * 16);
                        menuImageSrcX[140] = (short)((levelGaugeLength % 10) * 16);
                    }

                    menuAddBlendFlag[60] = 0;
                    menuAddBlendFlag[138] = 0;
                    menuAddBlendFlag[139] = 0;
                    menuAddBlendFlag[140] = 0;
                    menuImageSrcX[64] = (short)((levelGaugePoint % 6) * 16);
                    setLevelRunStatusRedo(0);
                    menuImageState[153] = false;
                }
                // On the commit frame this runs again after the scene is already back to 0. It is
                // reset to 0 when the next level starts.
                menuAnimetionCount++;
                break;

            case 2:
                // 1レベル分取り消す
                if(menuButton[11].run(this, true))
                {
                    // レベル関連
                    menuRunSceneKind = 0;
                    menuRectFlag[0] = false;
                    menuVariableImage[4].disable();
                    menuButton[11].disable();
                    menuButton[12].disable();
                    menuString[27].disable();
                    levelGaugeLength--;
                    levelGaugePoint = 0;

                    // 数字レベル切り替え
                    if(levelGaugeLength < 10)
                    {
                        menuImageSrcX[138] = 0;
                        menuImageSrcX[139] = 0;
                        menuImageSrcX[140] = (short)((levelGaugeLength % 10) * 16);
                    } else if(levelGaugeLength < 100) {
                        menuImageSrcX[138] = 0;
                        menuImageSrcX[139] = (short)((levelGaugeLength / 10) * 16);
                        menuImageSrcX[140] = (short)((levelGaugeLength % 10) * 16);
                    } else {
                        menuImageSrcX[138] = (short)((levelGaugeLength / 100) * 16);
                        menuImageSrcX[139] = (short)(((levelGaugeLength % 100) / 10) * 16);
                        menuImageSrcX[140] = (short)((levelGaugeLength % 10) * 16);
                    }

                    menuImageSrcX[64] = (short)(((levelGaugePoint % 6)) * 16);

                    for(int i = 0; i < 4; i++)
                    {
                        // 取り消したレベル分の能力値を戻す
                        karmaGaugeLength[i] -= karmaGaugePrev[levelGaugeLength][i] + karmaGaugePoint[i];
                        setLevelPlusNumber(i, karmaGaugeLength[i]);
                        karmaGaugePoint[i] = 0;
                    }

                    for(int i = 0; i < 5; i++)
                    {
                        menuImageState[54 + i] = false;
                    }

                    for(int i = 0; i < 4; i++)
                    {
                        for(int j = 0; j < 5; j++)
                        {
                            menuImageState[70 + i * 5 + j] = false;
                        }
                    }
                    setLevelRunStatusRedo(0);
                }

                boolean m_checkFlag = false;
                // The rectangle is far larger than the screen, so it catches any touch. The check
                // fires only on the frame a touch is released after being held.
                if(gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector))
                {
                    menuRunTouchFlag = true;
                }else if(menuRunTouchFlag){
                    m_checkFlag = true;
                    menuRunTouchFlag = false;
                }

                if(m_checkFlag)
                {
                    // 画像の中だったらキャンセルしない
                    menuRunTouchVector.sub(LEFT_X, TOP_Y);
                    // The position is shifted by the screen origin first. A release inside the
                    // dialog image does not dismiss the dialog.
                    if(menuRunTouchVector.x <= (menuVariableImage[4].drawX + menuVariableImage[4].imageWidthSize) && menuRunTouchVector.x >= menuVariableImage[4].drawX && menuRunTouchVector.y <= (menuVariableImage[4].drawY + menuVariableImage[4].imageHeightSize) && menuRunTouchVector.y >= menuVariableImage[4].drawY)
                    {
                        m_checkFlag = false;
                    }
                }

                //バックキーを押されたらm_checkFlagをtrue
                if (PUSH_BACK()) {
                	m_checkFlag = true;
                }
                // やり直し中止
                if(menuButton[0].run(this, true) == false && menuButton[12].run(this, true) == false && m_checkFlag == false)
                {
                    break;
                }

                menuRunSceneKind = 0;
                // Without touch, the flag is cleared so no sound plays, but the dialog still
                // closes.
                if (gSys.isEnableTouch == false) {
                    m_checkFlag = false;
                }
                if(m_checkFlag){
                    //SE再生
                    playSE(1);
                }
                menuRectFlag[0] = false;
                menuVariableImage[4].disable();
                menuButton[11].disable();
                menuButton[12].disable();
                menuString[27].disable();
                break;

            case 3:
                // 終了処理
                if(menuButton[14].run(this, true))
                {
                    menuRunSceneKind = 0;
                    menuRectFlag[0] = false;
                    menuVariableImage[5].disable();
                    menuButton[14].disable();
                    menuButton[15].disable();
                    menuString[34].disable();
                    menuString[35].disable();
                    // 能力値リセット
                    levelGaugeLength = 0;
                    levelGaugePoint = 0;
                    for(int i = 0; i < 4; i++)
                    {
                        // 能力値＆必要経験値をもとに戻す
                        saveDataHajun[i + 1] = menuLevelRedoPrevLength[i];
                        karmaGaugeLength[i] = saveDataHajun[i + 1];
                        karmaGaugePoint[i] = 0;
                        levelUpKarma[i] = saveDataKarma[i];
                        setLevelPlusNumber(i, karmaGaugeLength[i]);
                    }
                    saveDataHajun[0] = menuLevelRedoPrevLevel;
                    menuLevelRedoFlag = false;
                    menuButton[13].enable();
                    // At level 1 there is no level to redo, so the redo button is shown but cannot
                    // be touched.
                    if(saveDataHajun[0] == 1)
                    {
                        menuButton[13].touchDisable();
                    }
                    // levelGaugeLength was just set to 0, so this always disables button 1.
                    if(levelGaugeLength > 0)
                    {
                        menuButton[1].touchEnable();
                    }
                    else
                    {
                        menuButton[1].touchDisable();
                    }
                    //------------------------
                    // レベル表示するものをセット
                    //------------------------
                    int m_karmaLength = getLevelUpNeedKarma(saveDataHajun[0] + levelGaugeLength, -1);
                    // Eight 12-px digits are written right to left from image 113 down to 106 and
                    // mirrored at +8, +16 and +24. Leading zeros are hidden, but the ones digit is
                    // always shown. 4520 shows 0, 2, 5, 4 at 113-110 and hides 109-106. Values
                    // from 100000000 up lose their top digits.
                    for(int i = 0; i < 8; i++)
                    {
                        int m_karmaIndex = 113 - i;
                        if(i == 0 || m_karmaLength != 0)
                        {
                            menuImageState[m_karmaIndex] = true;
                            menuImageState[m_karmaIndex + 8] = true;
                            menuImageState[m_karmaIndex + 16] = true;
                            menuImageState[m_karmaIndex + 24] = true;
                            menuImageSrcX[m_karmaIndex] = (short)((m_karmaLength % 10) * 12);
                            menuImageSrcX[m_karmaIndex + 8] = (short)((m_karmaLength % 10) * 12);
                            menuImageSrcX[m_karmaIndex + 16] = (short)((m_karmaLength % 10) * 12);
                            menuImageSrcX[m_karmaIndex + 24] = (short)((m_karmaLength % 10) * 12);
                            m_karmaLength = m_karmaLength / 10;
                        }
                        else
                        {
                            menuImageState[m_karmaIndex] = false;
                            menuImageState[m_karmaIndex + 8] = false;
                            menuImageState[m_karmaIndex + 16] = false;
                            menuImageState[m_karmaIndex + 24] = false;
                        }
                    }

                    for(int i = 0; i < 6; i++)
                    {
                        switch(i)
                        {
                            case 0:
                                menuString[i].changeString(this, String.valueOf(saveDataHajun[0]));
                                break;
                                
                            case 1:
                                menuString[i].changeString(this, String.valueOf(gHajun.getHajunHitPoint(saveDataHajun, gGrowList)));
                                break;
                                
                            case 2:
                                menuString[i].changeString(this, String.valueOf(gHajun.getHajunPhyisical(saveDataHajun, gGrowList)));
                                break;
                                
                            case 3:
                                menuString[i].changeString(this, String.valueOf(gHajun.getHajunMagicPoint(saveDataHajun, gGrowList)));
                                break;
                                
                            case 4:
                                menuString[i].changeString(this, String.valueOf(gHajun.getHajunAttack(saveDataHajun, gGrowList)));
                                break;
                                
                            case 5:
                                menuString[i].changeString(this, String.valueOf(gHajun.getHajunGuard(saveDataHajun, gGrowList)));
                                break;
                        }
                        //能力値表示
                        setLevelRunStatusRedo(0);
                    }

                    for(int i = 0; i < 6; i++)
                    {
                        menuString[12 + i].changeStringColor(0x4ED24E);
                    }

                    //ステータス用ゲージ
                    for(int i = 0; i < 5; i++)
                    {
                        menuImageState[54 + i] = false;
                        menuImageColorFilterFLag[54 + i] = false;
                        menuImageColorFilter[54 + i] = 1.0f;
                        menuImageAlpha[54 + i] = 255;
                    }

                    for(int i = 0; i < 4; i++)
                    {
                        karmaGaugePoint[i] = 0;
                        for(int j = 0; j < 5; j++)
                        {
                            menuImageState[70 + i * 5 + j] = false;
                            menuImageColorFilterFLag[70 + i * 5 + j] = false;
                            menuImageColorFilter[70 + i * 5 + j] = 1.0f;
                            menuImageAlpha[70 + i * 5 + j] = 255;
                        }
                    }

                    //ステータス用ゲージ数字
                    menuImageSrcX[138] = 0;
                    menuImageSrcX[139] = 0;
                    menuImageSrcX[140] = 0;
                    // The break skips the dismiss handling below once quitting is confirmed.
                    break;
                }
                boolean m_checkFlag3 = false;
                if(gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector))
                {
                    menuRunTouchFlag = true;
                } else if(menuRunTouchFlag){
                    m_checkFlag3 = true;
                    menuRunTouchFlag = false;
                }

                if(m_checkFlag3)
                {
                    // 画像の中だったらキャンセルしない
                    menuRunTouchVector.sub(LEFT_X, TOP_Y);
                    if(menuRunTouchVector.x <= (menuVariableImage[5].drawX + menuVariableImage[5].imageWidthSize) && menuRunTouchVector.x >= menuVariableImage[5].drawX && menuRunTouchVector.y <= (menuVariableImage[5].drawY + menuVariableImage[5].imageHeightSize) && menuRunTouchVector.y >= menuVariableImage[5].drawY)
                    {
                        m_checkFlag3 = false;
                    }
                }
                //バックキーを押されたらm_checkFlag3をtrue
                if (PUSH_BACK()) {
                	m_checkFlag3 = true;
                }
                // 終了中止
                if(menuButton[0].run(this, true) == false && menuButton[15].run(this, true) == false && m_checkFlag3 == false)
                {
                    break;
                }
                if (gSys.isEnableTouch == false) {
                    m_checkFlag3 = false;
                }
                if(m_checkFlag3){
                    //SE再生
                    playSE(1);
                }
                menuRunSceneKind = 0;
                menuRectFlag[0] = false;
                menuVariableImage[5].disable();
                menuButton[14].disable();
                menuButton[15].disable();
                menuString[34].disable();
                menuString[35].disable();
                break;
            case 4:
                // 決定処理
                if(menuButton[16].run(this, true))
                {
                    menuInitFlag = true;
                    menuInitDrawBreakFlag = true;
                    // The init flags plus scene 3 hand control to another menu scene, which is
                    // initialised on its next pass.
                    menuSceneKind = 3;
                    for(int i = 0; i < 4; i++)
                    {
                        levelUpKarma[i] = 0;
                        // Points pending on the unfinished level are dropped: a stat at 120 with 2
                        // pending becomes 118.
                        karmaGaugeLength[i] -= karmaGaugePoint[i];
                        karmaGaugePoint[i] = 0;
                    }
                    break;
                }
                boolean m_checkFlag4 = false;
                if(gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector))
                {
                    menuRunTouchFlag = true;
                } else if(menuRunTouchFlag){
                    m_checkFlag4 = true;
                    menuRunTouchFlag = false;
                }

                if(m_checkFlag4)
                {
                    // 画像の中だったらキャンセルしない
                    menuRunTouchVector.sub(LEFT_X, TOP_Y);
                    if(menuRunTouchVector.x <= (menuVariableImage[6].drawX + menuVariableImage[6].imageWidthSize) && menuRunTouchVector.x >= menuVariableImage[6].drawX && menuRunTouchVector.y <= (menuVariableImage[6].drawY + menuVariableImage[6].imageHeightSize) && menuRunTouchVector.y >= menuVariableImage[6].drawY)
                    {
                        m_checkFlag4 = false;
                    }
                }
                //バックキーを押されたらm_checkFlag4をtrue
                if (PUSH_BACK()) {
                	m_checkFlag4 = true;
                }

                // 変更中止
                if(menuButton[0].run(this, true) == false && menuButton[17].run(this, true) == false && m_checkFlag4 == false)
                {
                    break;
                }
                if (gSys.isEnableTouch == false) {
                	m_checkFlag4 = false;
                }
                if(m_checkFlag4){
                    //SE再生
                    playSE(1);
                }
                menuRunSceneKind = 0;
                menuRectFlag[0] = false;
                menuVariableImage[6].disable();
                menuButton[16].disable();
                menuButton[17].disable();
                for(int i = 0; i < 6; i++)
                {
                    menuImageState[141 + i] = false;
                    menuImageState[147 + i] = false;
                    menuString[39 + i].disable();
                    menuString[45 + i].disable();
                    menuString[51 + i].disable();
                }
                menuString[36].disable();
                menuString[37].disable();
                menuString[38].disable();
                break;
        }
    }

	/**
	 * Returns the karma needed at the given level, optionally scaled by a monster's revision
	 * percentage.
	 */
	private int getLevelUpNeedKarma(int _level, int _type)
    {
        //必要カルマ数取得
        if(_level >= 251)
        {
            _level = 251;
        }
        // Type -1 returns the raw table value. Otherwise the value is scaled by a whole percentage
        // that truncates, e.g. 1000 * 85 / 100 = 850.
        return _type == -1 ? setEXPData[_level - 1] : setEXPData[_level - 1] * gMosList.karmaRevision[_type] / 100;
    }
}
