package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header , GPremiumAppHeader {

	public GEvent gEvt;
	public HpLib_Graphics g;

	/******************************************************************************************************
	/** セーブデータ
	/*****************************************************************************************************/
	public int[] sysSaveData;										// システムセーブデータ
	private byte[] saveDataClearRank;								// クリアランク

	private short setAreaData [][];									// (エリア設定データ)
	private String setAreaDataString [][];							// (エリア設定データ文字列)
	private short setStageData [][];								// (ステージ設定データ)

	public int[] t;													// タイマー

	/******************************************************************************************************
	/** リソース
	/*****************************************************************************************************/
	public HpLib_Image[] sysImage;									// 画像ファイル

	/******************************************************************************************************
	/** (フィールドクラスデータ配列) マップメニュークラス
	 *****************************************************************************************************/
	private byte menuEventKind;										// イベントの種類
	private GButton menuButton[];						    		// ボタン
	private GButtonRect menuButtonRect[];					    	// 矩形ボタン
	private GString menuString[];						    		// 文字列
	private GVariableImage menuVariableImage[];			    		// 可変画像

	private HpLib_Image menuAreaImage[];							// (エリアごとの画像)
	private HpLib_Image menuCommonImage[];							// (共通画像)

	private float menuAnimeDrawX[];									// (描画x座標)
	private float menuAnimeDrawY[];									// (描画y座標)

	private byte useMenuButton;										// ボタン数
	private byte useMenuButtonRect;									// 矩形ボタン数
	private short useMenuString;									// 文字列の数
	private byte useMenuVariableImage;								// 可変画像数
	private byte allMapPosKind;										// エリア種類
	private byte allMapPosIndex;									// エリア数値
	private byte bgKind;											// 背景種類
	private byte bgPrevKind;										// 前回の背景種類

	/******************************************************************************************************
	/** マップメニュー：オールマップを初期化
	/*****************************************************************************************************/
	private void gameMenuAllMapRunInit () {

		int m_imageNo = 0;
		int m_sx = 0;
		int m_sy = 0;
		int m_sw = 0;
		int m_sh = 0;
		int index;

		// 配列のサイズを初期化
		initMenuArrayCount();

		// 取得エリア検索
		for(int n=0;n<17;n++) {
			// If no row matches allMapPosKind, allMapPosIndex keeps its previous value, and the
			// index is later used unchecked for the row lookup, name string and highlight.
			if(setAreaData[n][0]==allMapPosKind) {
				allMapPosIndex = (byte)n;
				break;
			}
		}

		// エリア名の背景
		menuVariableImage[useMenuVariableImage].setImage(this, sysImage[34], 290, 0, 0, 0, (byte)3, (byte)1, (short)0, (short)sysImage[34].height, (byte)0);
		useMenuVariableImage++;

		// ストーリーボタン
		String m_exStr="";
		menuButton[useMenuButton].setButton(this, sysImage[34], 290, -15, -15, 12, (byte)2, 0,0,0,0,true);
		menuButton[useMenuButton].setLinkImage(0, sysImage[34], 290, 0, 0, sysImage[34].width, sysImage[34].height, 7, 8, sysImage[34].width, sysImage[34].height, 12);
		// sysSaveData[4] selects the language as 0 or 1. Any other value leaves the label empty,
		// and the image lookups offset by it would then index past the pair.
		switch(sysSaveData[4]) {
		case 0: m_exStr="故事"; break;
		case 1: m_exStr="Story"; break;
		}
		menuButton[useMenuButton].setLinkString(0, this, m_exStr, 32, 0xffffff, 0-(graphics_half_width_placeholder())-17-(sysImage[34].width>>1), 0-(g.screenHeight>>1)-(sysImage[34].height>>1), 3, true,0,1);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;

		// エリアボタン
		m_imageNo = 0;
		m_sx = 0;
		m_sy = 0;
		m_sw = 0;
		m_sh = 0;
		for(int n=0;n<17;n++) {

			// The offsets are not reset per row, so an unlisted kind reuses the previous row's
			// image and offsets. Each sw/sh is written as an extra amount minus the offset; case 0
			// gives sw=-50 and sh=-57-39=-96.
			switch (setAreaData[n][5]) {
			case 0:
				m_imageNo = 0;
				m_sx = 0;
				m_sy = 39;
				m_sw = -50-m_sx;
				m_sh = -57-m_sy;
				break;

			case 1:
			case 11:
				switch (setAreaData[n][5]) {
				case  1: m_imageNo = 1; break;
				case 11: m_imageNo = 2; break;
				}
				m_sx = 0;
				m_sy = 60;
				m_sw = 0-m_sx;
				m_sh = 0-m_sy;
				break;

			case 2:
			case 12:
				switch (setAreaData[n][5]) {
				case  2: m_imageNo = 3; break;
				case 12: m_imageNo = 4; break;
				}
				m_sx = 0;
				m_sy = 52;
				m_sw = 0-m_sx;
				m_sh = 0-m_sy;
				break;

			case 3:
			case 13:
				switch (setAreaData[n][5]) {
				case  3: m_imageNo = 5; break;
				case 13: m_imageNo = 6; break;
				}
				m_sx = 27;
				m_sy = 45;
				m_sw = 0-m_sx;
				m_sh = 0-m_sy;
				break;

			case 4:
			case 14:
				switch (setAreaData[n][5]) {
				case  4: m_imageNo = 7; break;
				case 14: m_imageNo = 8; break;
				}
				m_sx = 0;
				m_sy = 77;
				m_sw = 0-m_sx;
				m_sh = 0-m_sy;
				break;

			case 5:
			case 15:
				switch (setAreaData[n][5]) {
				case  5: m_imageNo = 9; break;
				case 15: m_imageNo = 10; break;
				}
				m_sx = 0;
				m_sy = 54;
				m_sw = 0-m_sx;
				m_sh = -17-m_sy;
				break;

			case 6:
			case 7:
			case 8:
				switch (setAreaData[n][5]) {
				case 6: m_imageNo = 11; break;
				case 7: m_imageNo = 12; break;
				case 8: m_imageNo = 13; break;
				}
				m_sx = 69;
				m_sy = 0;
				m_sw = -10-m_sx;
				m_sh = -47-m_sy;
				break;

			case 9:
				m_imageNo = 14;
				m_sx = 0;
				m_sy = 0;
				m_sw = -15-m_sx;
				m_sh = -19-m_sy;
				break;

			case 10:
				m_imageNo = 15;
				m_sx = 26;
				m_sy = 0;
				m_sw = 0-m_sx;
				m_sh = -30-m_sy;
				break;

			case 99:
				m_imageNo = 16;
				m_sx = 0;
				m_sy = 0;
				m_sw = 0-m_sx;
				m_sh = 0-m_sy;
				break;
			}

			// Area row n always becomes menuButton[n+1], because the story button takes slot 0.
			// The loops below and the highlight rely on this, and on the counters being zero after
			// initMenuArrayCount.
			menuButton[useMenuButton].setButton(this, menuAreaImage[m_imageNo], 0x500|m_imageNo, setAreaData[n][1], setAreaData[n][2], 0, (byte)2, m_sx, m_sy, m_sw, m_sh, true);

			menuButton[useMenuButton].setSE(0);
			boolean m_breakFlag = false;
			if(gEvt.checkFlag(setAreaData[n][3])) {
				if(gEvt.checkFlag(setAreaData[n][4])) {
					// An area of kind 6 with flag 105 set is always marked, and m_breakFlag skips
					// the stage scan for it.
					if(setAreaData[n][0]==6 && gEvt.checkFlag(105)) {
						menuButton[useMenuButton].setLinkImage(0, menuCommonImage[13], 13|0x400, 0, 0, menuCommonImage[13].width, menuCommonImage[13].height, setAreaData[n][9], setAreaData[n][10], menuCommonImage[13].width, menuCommonImage[13].height, 3);
						m_breakFlag = true;
					}
					// 未クリアで行けるステージがあるエリアに印を付ける
					for(index=0;index<64 && !m_breakFlag;index++) {
						// Kind 9 areas are never marked here; their stages drive the marker on
						// menuButtonRect[1] below.
						if(setAreaData[n][0]!=9) {
							if(setAreaData[n][0]==setStageData[index][0] && saveDataClearRank[getAreaIndex(setStageData[index][1])]<=0) {
								if(gEvt.checkFlag(setStageData[index][4])) {
									if(gEvt.checkFlag(setStageData[index][5])) {
										menuButton[useMenuButton].setLinkImage(0, menuCommonImage[13], 13|0x400, 0, 0, menuCommonImage[13].width, menuCommonImage[13].height, setAreaData[n][9], setAreaData[n][10], menuCommonImage[13].width, menuCommonImage[13].height, 3);
										break;
									}
								}
							}
						}
					}
				}
			}
			useMenuButton++;
		}

		// 矩形ボタン1
		menuButtonRect[useMenuButtonRect].setButton(this, (g.screenWidth-50)-(g.screenWidth>>1), 30, menuCommonImage[6+sysSaveData[4]].width, menuCommonImage[6+sysSaveData[4]].height, 1, 0, 0, (byte)2,0,0,0,0,true,true);
		menuButtonRect[useMenuButtonRect].setLinkImage(0, menuCommonImage[6+sysSaveData[4]],
																	6+sysSaveData[4]|0x400,0,0,
																	menuCommonImage[6+sysSaveData[4]].width,
																	menuCommonImage[6+sysSaveData[4]].height,
																	menuCommonImage[6+sysSaveData[4]].width>>1,
																	menuCommonImage[6+sysSaveData[4]].height>>1,
																	menuCommonImage[6+sysSaveData[4]].width,
																	menuCommonImage[6+sysSaveData[4]].height,
																	3);
		menuButtonRect[useMenuButtonRect].setLinkImage(1, menuCommonImage[13], 13|0x400,0,0,
																menuCommonImage[13].width,
																menuCommonImage[13].height,
																menuCommonImage[6+sysSaveData[4]].width-(menuCommonImage[13].width>>1),
																menuCommonImage[13].height>>1,
																menuCommonImage[13].width,
																menuCommonImage[13].height,
																3);
		menuButtonRect[useMenuButtonRect].setSE(0);
		useMenuButtonRect++;

		// 矩形ボタン2
		menuButtonRect[useMenuButtonRect].setButton(this, (g.screenWidth-50)-(g.screenWidth>>1), 130, menuAreaImage[18+sysSaveData[4]].width, menuAreaImage[18+sysSaveData[4]].height, 1, 0, 0, (byte)2,0,0,0,0,true,true);
		menuButtonRect[useMenuButtonRect].setLinkImage(0, menuAreaImage[18+sysSaveData[4]],
																	18+sysSaveData[4]|0x500,0,0,
																	menuAreaImage[18+sysSaveData[4]].width,
																	menuAreaImage[18+sysSaveData[4]].height,
																	menuAreaImage[18+sysSaveData[4]].width>>1,
																	menuAreaImage[18+sysSaveData[4]].height>>1,
																	menuAreaImage[18+sysSaveData[4]].width,
																	menuAreaImage[18+sysSaveData[4]].height,
																	3);
		menuButtonRect[useMenuButtonRect].setLinkImage(1, menuCommonImage[13], 13|0x400,0,0,
																menuCommonImage[13].width,
																menuCommonImage[13].height,
																menuCommonImage[6+sysSaveData[4]].width-(menuCommonImage[13].width>>1),
																menuCommonImage[13].height>>1,
																menuCommonImage[13].width,
																menuCommonImage[13].height,
																3);
		menuButtonRect[useMenuButtonRect].setSE(0);
		useMenuButtonRect++;


		// 文字列
		menuString[useMenuString].setString(this, "", 24, 0, 0, 0, 3, false, 0, 0);
		useMenuString++;

		// 現在地のアニメーション
		setMenuAnimetionData(1041,    (setAreaData[allMapPosIndex][1]+setAreaData[allMapPosIndex][7])>>1, (setAreaData[allMapPosIndex][2]+setAreaData[allMapPosIndex][8])>>1, 0x05,  0x00,  0x00,  2.0f);
		for(int n=0;n<17;n++) {setMenuLayer(0x01, n+1);
		}
		setMenuLayer(0x08, 0x00);
		setMenuLayer(0x02, 0x00);
		setMenuLayer(0x04, 0x00);
		setMenuLayer(0x01, 0x00);
		setMenuLayer(0x07, 0x00);
		setMenuLayer(0x07, 0x01);

		menuButton[0].disable();

		if(gEvt.checkFlag(111)) {
			// The marker is shown only while some kind 9 stage is unlocked and uncleared.
			menuButtonRect[1].linkDrawState[1] = false;
			for(index=0;index<64;index++) {
				if(setStageData[index][0]==9) {
					if(gEvt.checkFlag(setStageData[index][4])) {
						if(gEvt.checkFlag(setStageData[index][5])) {
							if(saveDataClearRank[getAreaIndex(setStageData[index][1])]<=0) {
								menuButtonRect[1].linkDrawState[1] = true;
								break;
							}
						}
					}
				}
			}
		} else {
			menuButtonRect[1].disable();
		}

		// Column 4 controls touch and column 3 controls visibility, so an area can be shown but
		// not tappable.
		for(int n=0;n<17;n++) {
			// 行ける場所
			if(gEvt.checkFlag(setAreaData[n][4])) {						// フラグ
				menuButton[n+1].touchEnable();
			} else {
				menuButton[n+1].touchDisable();
			}
			// 見える場所
			if(gEvt.checkFlag(setAreaData[n][3])) {						// フラグ
				menuButton[n+1].enable();
			} else {
				menuButton[n+1].disable();
			}
		}

		// 文字列位置更新する
		int m_strWidth = g.stringWidth(setAreaDataString[allMapPosIndex][0], 24);
		// menuAnimeDrawX/Y[0] are filled by setMenuAnimetionData above, so this must run after it.
		int m_areaNameX = (int)(menuAnimeDrawX[0]*2.0f+0.0f);
		int m_areaNameY = (int)(menuAnimeDrawY[0]*2.0f)-150;
		int m_areaNameW = m_strWidth+40;
		int m_areaNameH = sysImage[34].height;

		// Keeps the name plate 15 px inside both edges. A 100 px name gives W=140, so a centre
		// below 85 moves to 85. The right clamp runs last and wins when the plate is wider than
		// the screen minus 30.
		if(m_areaNameX-(m_areaNameW>>1)<15)					{m_areaNameX = (m_areaNameW>>1)+15; }
		if(m_areaNameX+(m_areaNameW>>1)>g.screenWidth-15)	{m_areaNameX = g.screenWidth-15-(m_areaNameW>>1);}
		// If the 150 px lift would push the plate above 15, the lift is dropped.
		if(m_areaNameY<15)											{m_areaNameY = (int)(menuAnimeDrawY[0]*2.0f);}

		// 背景
		menuVariableImage[0].changeData(this, m_areaNameX-(g.screenWidth>>1), m_areaNameY, 1, (short) m_areaNameW, (short) m_areaNameH);
		// 文字列
		menuString[0].changeString(this, setAreaDataString[allMapPosIndex][0]);
		// The text is centred on the plate, so it must follow changeData, which sets the plate's
		// position and size.
		menuString[0].drawX = (short) (menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1));
		menuString[0].drawY = (short) (menuVariableImage[0].drawY + (menuVariableImage[0].imageHeightSize >> 1));

		// The +1 skips the story button in slot 0.
		menuButton[allMapPosIndex+1].setLigtType((byte) 3);

		// イベントボタンが無い場合はタッチ操作させない
		if(checkEventButton()==false) {
			menuButton[0].touchDisable();
			menuButtonRect[0].touchDisable();
			menuButtonRect[0].linkDrawState[1] = false;
		}

		// 背景保存
		menuEventKind		= 1;
		// Saves the current background so the previous one can be restored.
		bgPrevKind			= bgKind;

		t[0] = 55;
		t[1] = 55;
	}

}
