package syronor.hitpoint.hajun;
import android.graphics.Rect;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;
import jp.syronor.backup.CloudBackup;
import jp.syronor.backup.CloudBackupInterface;
import syronor.support.kemcoeulalib.EulaActivity;

/**
 * Game view. Its part here runs the config screen, which is called repeatedly and handles one step
 * per call.
 */
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader
{
	public HpLib_Graphics g;
	public int[] t;

	public HpLib_GSystem gSys;
	public GEvent gEvt;

	public GHajun gHajun;

	public CloudBackupInterface cbInterface;

	public GActivity act;

	public byte[] saveDataSystem;

	public int[] sysSaveData;
	private int[][] saveDataSlot;


	public byte configSaveLoadKind;
	private byte configKind;
	private byte configMusicTouchKind;
	private Vector2 configMusicTouchVector;
	private GButton[] configButton;
	private GList[] configList;

	private GVariableImage[] configVariableImage;
	private boolean configReviewFlag;
	private boolean titleBackDialogFlag;
	private boolean helpDialogFlag;
	private boolean menuRunTouchFlag;

	private boolean tutkeBackRunFlag;
	private byte titleBackRunCount;

	private boolean newGameClearFlag;

	public HpLib_Image[] sysImage;
	private boolean systemSaveFlag;

	public static short LEFT_X;
	public static short TOP_Y;


	/**
	 * The branches are checked in a fixed order: title-back countdown, then help dialog, then
	 * title-back dialog, then the tabs. Only one of them runs per call.
	 */
	private void runConfig(){
		// Counts calls after the title-back confirm. On the seventh call (count 7) it sets t[1] to
		// 100. While this runs, no other part of the screen takes input.
		if (tutkeBackRunFlag) {
			titleBackRunCount++;
			if (titleBackRunCount>6) {
				t[1] = 100;
			}
		}else if (helpDialogFlag) {
			boolean m_backFlag = false;

			// The rectangle covers the whole screen, so this only tracks press and release. A
			// release sets m_backFlag on the first call without a touch.
			if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, configMusicTouchVector)) {
				menuRunTouchFlag = true;
			}else if (menuRunTouchFlag) {
					m_backFlag = true;
					menuRunTouchFlag = false;
			}
			if (m_backFlag) {
				// The touch point is moved into layout coordinates. A release inside image 6 is a
				// tap on the dialog itself, so only taps outside it close the dialog.
				configMusicTouchVector.sub(LEFT_X, TOP_Y);
				if (configMusicTouchVector.x <= configVariableImage[6].drawX + configVariableImage[6].imageWidthSize
						&& configMusicTouchVector.x >= configVariableImage[6].drawX
						&& configMusicTouchVector.y <= configVariableImage[6].drawY + configVariableImage[6].imageHeightSize
						&& configMusicTouchVector.y >= configVariableImage[6].drawY) {
					m_backFlag = false;
				}
			}
			boolean m_decideFlag = false;
			if(configButton[11].run(this, true)){
				m_decideFlag = true;
			}
			if (PUSH_BACK()) {
				m_backFlag = true;
			}
			if (configButton[0].run(this, true) || configButton[12].run(this, true) || m_backFlag || m_decideFlag) {
				if(m_decideFlag){
					act.showHelpview(sysSaveData[4]);
				}
				// Clearing the flag here only mutes the cancel sound. The dialog still closes.
				if (!gSys.isEnableTouch) {
					m_backFlag = false;
				}
				if (m_backFlag) {
					playSE(1);
				}
				helpDialogFlag = false;
			}
		}else if (titleBackDialogFlag) {
			boolean m_backFlag = false;

			if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, configMusicTouchVector)) {
				menuRunTouchFlag = true;
			}else if (menuRunTouchFlag) {
					m_backFlag = true;
					menuRunTouchFlag = false;
			}

			if (m_backFlag) {
				configMusicTouchVector.sub(LEFT_X, TOP_Y);
				if (configMusicTouchVector.x <= configVariableImage[6].drawX + configVariableImage[6].imageWidthSize
						&& configMusicTouchVector.x >= configVariableImage[6].drawX
						&& configMusicTouchVector.y <= configVariableImage[6].drawY + configVariableImage[6].imageHeightSize
						&& configMusicTouchVector.y >= configVariableImage[6].drawY) {
					m_backFlag = false;
				}
			}

			if (configButton[11].run(this, true)) {
				tutkeBackRunFlag = true;
				titleBackRunCount = 0;
			} else {
				if (PUSH_BACK()) {
					m_backFlag = true;
				}
				if (configButton[0].run(this, true) || configButton[12].run(this, true) || m_backFlag) {
					if (!gSys.isEnableTouch) {
						m_backFlag = false;
					}
					if (m_backFlag) {
						playSE(1);
					}
					titleBackDialogFlag = false;
				}
			}
		}else {
			if (configReviewFlag) {
				// 0 declines and 1 opens the review. Any other result means no choice yet, so the
				// flag stays set and the tabs are skipped. After a choice this call also ends.
				switch (ProcreviewSel()) {
					case 0:
						break;
					case 1:
						startReview();
						break;
					default:
						return;
				}
				configReviewFlag = false;
				return;
			}
			switch (configKind) {
    			case 0://home
				{
					boolean m_backButtonFlag = false;
					if (PUSH_BACK()) {
						m_backButtonFlag = true;
						playSE(1);
					}
					if (configButton[0].run(this, true) || m_backButtonFlag) {
						backConfig();
						runConfigSave();
						return;
					}
					// The result packs a group in the upper 16 bits (6 is the config group) and
					// the item in the lower 16 bits. Negative results are ignored.
					int m_index = configList[0].run(this, true);
					if (m_index >= 0) {
						systemSaveFlag = true;
						switch (m_index >> 16){
							case 6://config
								switch (m_index & 0xFFFF){
									// Items come in pairs, each mapped to the otherButton of the
									// same index. The pressed button gets light type 0 and its
									// partner gets 1. saveDataSystem[1] = 1 mutes BGM, and 0
									// restores the volume in saveDataSystem[0].
									case 0:
										configList[0].otherButton[0].setLigtType((byte) 0);
										configList[0].otherButton[1].setLigtType((byte) 1);
										saveDataSystem[1] = 1;
										setBGMVolume(0);
										break;
									case 1:
										configList[0].otherButton[0].setLigtType((byte) 1);
										configList[0].otherButton[1].setLigtType((byte) 0);
										saveDataSystem[1] = 0;
										setBGMVolume(saveDataSystem[0]);
										break;
									case 2:
										configList[0].otherButton[2].setLigtType((byte) 0);
										configList[0].otherButton[3].setLigtType((byte) 1);
										saveDataSystem[3] = 1;
										setSEVolume(0);
										break;
									// saveDataSystem[3] mutes SE the same way, and 0 restores the
									// volume in saveDataSystem[2].
									case 3:
										configList[0].otherButton[2].setLigtType((byte) 1);
										configList[0].otherButton[3].setLigtType((byte) 0);
										saveDataSystem[3] = 0;
										setSEVolume(saveDataSystem[2]);
										break;
									case 4:
										configList[0].otherButton[4].setLigtType((byte) 0);
										configList[0].otherButton[5].setLigtType((byte) 1);
										saveDataSystem[4] = 1;
										break;
									case 5:
										configList[0].otherButton[4].setLigtType((byte) 1);
										configList[0].otherButton[5].setLigtType((byte) 0);
										saveDataSystem[4] = 0;
										break;
									case 6:
										configList[0].otherButton[6].setLigtType((byte) 0);
										configList[0].otherButton[7].setLigtType((byte) 1);
										saveDataSystem[5] = 1;
										break;
									case 7:
										configList[0].otherButton[6].setLigtType((byte) 1);
										configList[0].otherButton[7].setLigtType((byte) 0);
										saveDataSystem[5] = 0;
										break;
									case 8:
										configList[0].otherButton[8].setLigtType((byte) 0);
										configList[0].otherButton[9].setLigtType((byte) 1);
										saveDataSystem[6] = 1;
										break;
									case 9:
										configList[0].otherButton[8].setLigtType((byte) 1);
										configList[0].otherButton[9].setLigtType((byte) 0);
										saveDataSystem[6] = 0;
										break;
									case 10:
										configList[0].otherButton[10].setLigtType((byte) 0);
										configList[0].otherButton[11].setLigtType((byte) 1);
										saveDataSystem[7] = 1;
										gEvt.initQuakeData();
										break;
									case 11:
										configList[0].otherButton[10].setLigtType((byte) 1);
										configList[0].otherButton[11].setLigtType((byte) 0);
										saveDataSystem[7] = 0;
										break;
									case 12:
										configList[0].otherButton[12].setLigtType((byte) 0);
										configList[0].otherButton[13].setLigtType((byte) 1);
										saveDataSystem[8] = 1;
										break;
									case 13:
										configList[0].otherButton[12].setLigtType((byte) 1);
										configList[0].otherButton[13].setLigtType((byte) 0);
										saveDataSystem[8] = 0;
										break;
									case 14:
										configList[0].otherButton[14].setLigtType((byte) 0);
										configList[0].otherButton[15].setLigtType((byte) 1);
										saveDataSystem[9] = 1;
										break;
									case 15:
										configList[0].otherButton[14].setLigtType((byte) 1);
										configList[0].otherButton[15].setLigtType((byte) 0);
										saveDataSystem[9] = 0;
										break;
									case 16:
										configKind = 4;
										// An all-zero rangeLever counts as not yet set.
										if (gHajun.rangeLever.left == 0
												&& gHajun.rangeLever.top == 0
												&& gHajun.rangeLever.right == 0
												&& gHajun.rangeLever.bottom == 0) {
											gHajun.setRangeLever(this);
										}
										break;
									// Items 17..20 store 0..3 in saveDataSystem[14]. For example,
									// item 19 stores 2 and leaves only otherButton[19] at light
									// type 0.
									case 17:
									case 18:
									case 19:
									case 20:
										saveDataSystem[14] = (byte) ((m_index & 0xFFFF) - 17);
										for (int i=0;i<4;i++){
											configList[0].otherButton[17 + i].setLigtType((byte) 1);
										}
										switch (saveDataSystem[14]) {
											case 0:
												configList[0].otherButton[17].setLigtType((byte) 0);
												break;
											case 1:
												configList[0].otherButton[18].setLigtType((byte) 0);
												break;
											case 2:
												configList[0].otherButton[19].setLigtType((byte) 0);
												break;
											case 3:
												configList[0].otherButton[20].setLigtType((byte) 0);
												break;
										}
										break;
									case 21:
										configList[0].otherButton[21].setLigtType((byte) 0);
										configList[0].otherButton[22].setLigtType((byte) 1);
										saveDataSystem[16] = 1;
										break;
									case 22:
										configList[0].otherButton[21].setLigtType((byte) 1);
										configList[0].otherButton[22].setLigtType((byte) 0);
										saveDataSystem[16] = 0;
										break;
								}
								break;
						}
					}
					int m_scrollY = configList[0].getScrollY();
					Rect m_cameraRect = configList[0].getCameraRect();
					// This copy is taken before the touch check below overwrites
					// configMusicTouchVector, so the two give this frame's drag distance.
					Vector2 m_prevVector = new Vector2(configMusicTouchVector);
					// With no touch, neither slider owns the drag any more.
					if (!gSys.checkTouchRectPosition(-512, -512, 2048, 2048, configMusicTouchVector)) {
						configMusicTouchKind = 0;
					}
					// A slider only responds while its sound is not muted.
					if (saveDataSystem[1] == 0){
						if (configButton[6].runScroll(this, true, 0, m_scrollY, m_cameraRect)){
							//drag the BGM volume slider
							switch (configMusicTouchKind) {
								// The first frame of a grab only claims the slider. Moving the
								// knob then would apply a distance measured from wherever the last
								// touch ended. Coming from the SE slider (2) also counts as a new
								// grab.
								case 0:
								case 2:
									configMusicTouchKind = 1;
									break;
								case 1:
									Vector2 m_moveVec = new Vector2(configMusicTouchVector);
									m_moveVec.sub(m_prevVector);
									configButton[6].drawX += m_moveVec.x;
									// The track starts 47 + 18 px right of image 0 and is 471 px
									// long. The knob is kept wholly inside it.
									if (configButton[6].drawX < configVariableImage[0].drawX + 47 + 18) {
										configButton[6].drawX = (short) (configVariableImage[0].drawX + 47 + 18);
									} else if (configButton[6].drawX + sysImage[21].width > configVariableImage[0].drawX + 47 + 18 + 471) {
										configButton[6].drawX = (short) (configVariableImage[0].drawX + 47 + 18 + 471 - sysImage[21].width);
									}
									// The fill bar runs from the track start to the knob's right
									// edge.
									configVariableImage[2].changeData(this,
											configVariableImage[0].drawX + 47+18, configVariableImage[0].drawY + 63+44,
											0,
											(short) (configButton[6].drawX + sysImage[21].width - (configVariableImage[0].drawX + 47+18)),
											(short) sysImage[19].height);
									// The rate is knob travel divided by usable track length,
									// truncated. With a 51 px knob the range is 420 px, and a knob
									// 210 px from the track start gives 50. After clamping it
									// stays within 0..100, so it fits a byte.
									float m_maxLen = 471 - sysImage[21].width;
									float m_len = (configButton[6].drawX - (configVariableImage[0].drawX + 47+18));
									int m_rate = (int)((m_len / m_maxLen) * 100f);
									configList[0].otherStr[3].changeString(this, m_rate + "％");
									saveDataSystem[0] = (byte) m_rate;
									setBGMVolume(saveDataSystem[0]);
									systemSaveFlag = true;
									break;
							}
						}
					}
					if (saveDataSystem[3] == 0) {
						if (configButton[7].runScroll(this, true, 0, m_scrollY, m_cameraRect)) {
							//drag the SE volume slider
							switch (configMusicTouchKind) {
								case 0:
								case 1:
									configMusicTouchKind = 2;
									break;
								case 2:
									Vector2 m_moveVec = new Vector2(configMusicTouchVector);
									m_moveVec.sub(m_prevVector);
									configButton[7].drawX += m_moveVec.x;
									if (configButton[7].drawX < configVariableImage[0].drawX + 47 + 18) {
										configButton[7].drawX = (short) (configVariableImage[0].drawX + 47 + 18);
									} else if (configButton[7].drawX + sysImage[21].width > configVariableImage[0].drawX + 47 + 18 + 471) {
										configButton[7].drawX = (short) (configVariableImage[0].drawX + 47 + 18 + 471 - sysImage[21].width);
									}
									configVariableImage[4].changeData(this,
											configVariableImage[0].drawX + 47 + 18, configVariableImage[0].drawY + 63 + 143,
											0,
											(short) (configButton[7].drawX + sysImage[21].width - (configVariableImage[0].drawX + 47 + 18)),
											(short) sysImage[19].height);
									float m_maxLen = 471 - sysImage[21].width;
									float m_len = (configButton[7].drawX - (configVariableImage[0].drawX + 47 + 18));
									int m_rate = (int) ((m_len / m_maxLen) * 100f);
									configList[0].otherStr[4].changeString(this, m_rate + "％");
									saveDataSystem[2] = (byte) m_rate;
									setSEVolume(saveDataSystem[2]);
									systemSaveFlag = true;
									break;
							}
						}
					}
					break;
				}
				case 1://data save load
				{
					int m_index;
					switch(configSaveLoadKind){
						case 0:
							boolean m_backButtonFlag = false;
							if (PUSH_BACK()) {
								m_backButtonFlag = true;
								playSE(1);
							}
							if (configButton[0].run(this, true) || m_backButtonFlag) {
								backConfig();
								return;
							}
							// Entry 0 is excluded here, and its touch is also disabled when the
							// tab opens, so saves go to entries 1 and up. The low byte is the
							// entry.
							if ((m_index = configList[2].run(this, true)) >= 1) {
								m_index &= 255;
								configSaveLoadKind = (byte) m_index;
								// A slot whose element 0 is 0 is empty, which picks "Save" over
								// "Overwrite". sysSaveData[4] picks the language: 0 gives the
								// Chinese labels and 1 the English ones.
								if (saveDataSlot[configSaveLoadKind][0] == 0) {
									switch (sysSaveData[4]) {
										case 0:
											configButton[8].linkString[0].changeString(this, "记录");
											break;
										case 1:
											configButton[8].linkString[0].changeString(this, "Save");
											break;
									}
								}else {
									switch (sysSaveData[4]) {
										case 0:
											configButton[8].linkString[0].changeString(this, "覆盖");
											break;
										case 1:
											configButton[8].linkString[0].changeString(this, "Overwrite");
											break;
									}
								}
							}
							break;
						default:
							boolean m_backFlag = false;
							if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, configMusicTouchVector)) {
								configMusicTouchKind = 1;
							}else {
								if (configMusicTouchKind == 1) {
									m_backFlag = true;
								}
								configMusicTouchKind = 0;
							}
							if (m_backFlag) {
								configMusicTouchVector.sub(LEFT_X, TOP_Y);
								// Same cancel rule as the dialogs: a release outside image 5
								// cancels.
								if (configMusicTouchVector.x <= configVariableImage[5].drawX + configVariableImage[5].imageWidthSize
										&& configMusicTouchVector.x >= configVariableImage[5].drawX
										&& configMusicTouchVector.y <= configVariableImage[5].drawY + configVariableImage[5].imageHeightSize
										&& configMusicTouchVector.y >= configVariableImage[5].drawY) {
									m_backFlag = false;
								}
							}

							if (PUSH_BACK()) {
								m_backFlag = true;
							}
							if (configButton[0].run(this, true) || configButton[9].run(this, true) || m_backFlag) {
								configSaveLoadKind = 0;
								if (!gSys.isEnableTouch) {
									m_backFlag = false;
								}
								if (m_backFlag) {
									playSE(1);
								}
								break;
							}
							if (configButton[8].run(this, true)) {
								saveGameData(configSaveLoadKind, 9);
								saveGameData(4, 8);
								startNormalCloudBackupCommunication(false);
								String[] m_saveStr = new String[10];
								setSaveDataString(configSaveLoadKind, m_saveStr);
								switch (configSaveLoadKind) {
									case 0:
										switch (sysSaveData[4]) {
											case 0:
												m_saveStr[6] = "自";
												m_saveStr[7] = "｜";
												m_saveStr[8] = "动";
												m_saveStr[9] = "";
												break;
											case 1:
												m_saveStr[6] = "A";
												m_saveStr[7] = "u";
												m_saveStr[8] = "t";
												m_saveStr[9] = "o";
												break;
										}
										break;
									default:
										m_saveStr[7] = "";
										m_saveStr[8] = "";
										m_saveStr[9] = "";
										switch (configSaveLoadKind) {
											case 1:
												m_saveStr[6] = "１";
												break;
											case 2:
												m_saveStr[6] = "２";
												break;
											case 3:
												m_saveStr[6] = "３";
												break;
											case 4:
												m_saveStr[6] = "";
												break;
										}
										break;
								}
								// The save list (2) and load list (3) show the same slot rows, so
								// both are rewritten after a save.
								for (int i=0;i<10;i++){
									configList[2].changeListLinkString((byte) 5, configSaveLoadKind, 0, i, this, m_saveStr[i]);
									configList[3].changeListLinkString((byte) 5, configSaveLoadKind, 0, i, this, m_saveStr[i]);
								}
								// Icons below saveDataSlot[slot][10] are drawn at full size. The
								// rest, and every icon of entry 4, are drawn with zero size.
								for (int i = 0; i < 10; i++) {
									if (configSaveLoadKind != 4
											&& i < saveDataSlot[configSaveLoadKind][10]) {
										configList[2].changeListImage(configSaveLoadKind, i, 18, 0, 0,
												sysImage[18].width, sysImage[18].height, sysImage[18].width, sysImage[18].height);
										configList[3].changeListImage(configSaveLoadKind, i, 18, 0, 0,
												sysImage[18].width, sysImage[18].height, sysImage[18].width, sysImage[18].height);
									}else{
										configList[2].changeListImage(configSaveLoadKind, i, 18, 0, 0,
												0, 0, 0, 0);
										configList[3].changeListImage(configSaveLoadKind, i, 18, 0, 0,
												0, 0, 0, 0);
									}
								}
								// Saving returns to the slot list.
								configSaveLoadKind = 0;
							}
							break;
					}
					break;
				}
    			case 2://load
				{
					int m_index;
					switch(configSaveLoadKind) {
						case 0:
							boolean m_backButtonFlag = false;
							if (PUSH_BACK()) {
								m_backButtonFlag = true;
								playSE(1);
							}
							if (configButton[0].run(this, true) || m_backButtonFlag) {
								backConfig();
								return;
							}
							if ((m_index = configList[3].run(this, true)) >= 0) {
								m_index &= 255;
								// Stored as index + 1 so that 0 keeps meaning "list showing".
								// Entry 4 becomes 5, which the confirm step sends on to step 99.
								configSaveLoadKind = (byte) (m_index + 1);
								switch (sysSaveData[4]) {
									case 0:
										switch (m_index){
											case 4:
												configButton[8].linkString[0].changeString(this, "开始");
												break;
											default:
												configButton[8].linkString[0].changeString(this, "读取");
												break;
										}
										break;
									case 1:
										switch (m_index){
											case 4:
												configButton[8].linkString[0].changeString(this, "Start");
												break;
											default:
												configButton[8].linkString[0].changeString(this, "Load");
												break;
										}
										break;
								}
							}
							break;
						case 99:
							boolean m_backFlag = false;
							if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, configMusicTouchVector)) {
								configMusicTouchKind = 1;
							}else {
								if (configMusicTouchKind == 1) {
									m_backFlag = true;
								}
								configMusicTouchKind = 0;
							}
							if (m_backFlag) {
								configMusicTouchVector.sub(LEFT_X, TOP_Y);
								if (configMusicTouchVector.x <= configVariableImage[5].drawX + configVariableImage[5].imageWidthSize
										&& configMusicTouchVector.x >= configVariableImage[5].drawX
										&& configMusicTouchVector.y <= configVariableImage[5].drawY + configVariableImage[5].imageHeightSize
										&& configMusicTouchVector.y >= configVariableImage[5].drawY) {
									m_backFlag = false;
								}
							}

							if (PUSH_BACK()) {
								m_backFlag = true;
							}
							if (configButton[0].run(this, true) || configButton[9].run(this, true) || m_backFlag) {
								configSaveLoadKind = 0;
								if (!gSys.isEnableTouch) {
									m_backFlag = false;
								}
								if (m_backFlag) {
									playSE(1);
								}
								break;
							}
							if (configButton[8].run(this, true)) {

								// tutkeBackRunFlag is checked before titleBackDialogFlag, so this
								// dialog never takes input. The frame countdown starts at once.
								titleBackDialogFlag = true;

									tutkeBackRunFlag = true;
									titleBackRunCount = 0;


								newGameClearFlag = true;
								return;
							}
							break;
						default:
							// This m_backFlag is the one declared under case 99. All switch cases
							// share one scope, so declaring it again would not compile.
							m_backFlag = false;
							if (gSys.checkTouchRectPosition(-512, -512, 2014, 2014, configMusicTouchVector)) {
								configMusicTouchKind = 1;
							}else {
								if (configMusicTouchKind == 1) {
									m_backFlag = true;
								}
								configMusicTouchKind = 0;
							}
							if (m_backFlag) {
								configMusicTouchVector.sub(LEFT_X, TOP_Y);
								if (configMusicTouchVector.x <= configVariableImage[5].drawX + configVariableImage[5].imageWidthSize
										&& configMusicTouchVector.x >= configVariableImage[5].drawX
										&& configMusicTouchVector.y <= configVariableImage[5].drawY + configVariableImage[5].imageHeightSize
										&& configMusicTouchVector.y >= configVariableImage[5].drawY) {
									m_backFlag = false;
								}
							}

							if (PUSH_BACK()) {
								m_backFlag = true;
							}
							if (configButton[0].run(this, true) || configButton[9].run(this, true) || m_backFlag) {
								configSaveLoadKind = 0;
								if (!gSys.isEnableTouch) {
									m_backFlag = false;
								}
								if (m_backFlag) {
									playSE(1);
								}
								break;
							}
							if (configButton[8].run(this, true)) {

								// Entry 4 ("Start") needs a second confirmation in step 99. The
								// other entries change t[1] to 51 while configSaveLoadKind still
								// holds the chosen entry.
								if (configSaveLoadKind == 5){
									configSaveLoadKind = 99;
								}else {
									t[1] = 51;
								}
							}
							break;
					}
					break;
				}
				case 3://share and info
				{
					boolean m_backButtonFlag = false;
					if (PUSH_BACK()) {
						m_backButtonFlag = true;
						playSE(1);
					}
					if (configButton[0].run(this, true) || m_backButtonFlag) {
						backConfig();
						runConfigSave();
						return;
					}
					int m_index = configList[1].run(this, true);
					if (m_index >= 0) {
						systemSaveFlag = true;
						switch (m_index >> 16){
							case 6://config
								switch (m_index & 0xFFFF){
									case 0:
										CloudBackup.startShowLoginStatus(act, cbInterface);

										break;
									case 1:
										saveDataSystem[18] = 1;
										configList[1].otherButton[1].setLigtType((byte) 0);
										configList[1].otherButton[2].setLigtType((byte) 1);
										break;
									case 2:
										saveDataSystem[18] = 0;
										configList[1].otherButton[1].setLigtType((byte) 1);
										configList[1].otherButton[2].setLigtType((byte) 0);
										break;
									case 3:
										sysSaveData[3] = 1;
										configList[1].otherButton[3].setLigtType((byte) 0);
										configList[1].otherButton[4].setLigtType((byte) 1);
										break;
									case 4:
										sysSaveData[3] = 0;
										configList[1].otherButton[3].setLigtType((byte) 1);
										configList[1].otherButton[4].setLigtType((byte) 0);
										break;
									case 5:
										sysSaveData[8] = 1;
										configList[1].otherButton[5].setLigtType((byte) 0);
										configList[1].otherButton[6].setLigtType((byte) 1);
										break;
									case 6:
										sysSaveData[8] = 0;
										configList[1].otherButton[5].setLigtType((byte) 1);
										configList[1].otherButton[6].setLigtType((byte) 0);
										break;
								}
								break;
							case 7://info
								int getm_index = m_index & 0xFFFF;
								// With premium the first info item is absent, so the index is
								// shifted by one to keep the same case numbers.
								if (Get_isPremiumFlag()) {
									getm_index++;
								}
								String ctempsMoji;
								switch (getm_index){
									case 0:
										if (!Get_isPremiumFlag()) {
											playSE(0);
											// Cycles 0, 1, 2, 0. The label column used is the
											// value + 1.
											sysSaveData[7]++;
											if (sysSaveData[7] > 2){
												sysSaveData[7] = 0;
											}
											ctempsMoji = _Option_rectString[sysSaveData[4]][0][sysSaveData[7] + 1];
											configList[1].otherStr[5].changeString(this, ctempsMoji);
										}
										break;
									case 1:									//利用規約！
										playSE(0);
										EulaActivity.showEula(act);
										break;
									case 2:									//debug確認
										playSE(0);
										if (sysSaveData[5] == 0){
											sysSaveData[5] = 1;
										}else{
											sysSaveData[5] = 0;
										}
										if (sysSaveData[5] == 0){
											ctempsMoji = getVersionName();
										}else{
											ctempsMoji = "2017/08/21 8:27";
										}
										// The text slot is 7 with premium and 9 without.
										configList[1].otherStr[(Get_isPremiumFlag() ? 0 : 2) + 7].changeString(this, ctempsMoji);
										break;
									case 3:									//問い合わせ
										SetOtoiawase();
										break;
									case 4:									//レビュー
										if (!reviewCheckFlag(false)) {
											configReviewFlag = false;
										}else {
											configReviewFlag = true;
										}
										break;
									case 5:
										titleBackDialogFlag = true;
										break;
								}
								break;
						}
					}
					break;
				}
				case 4://pad position
				{
					Vector2 m_vec = new Vector2();
					if (gSys.checkTouchRectPosition(gHajun.rangeLever.left, gHajun.rangeLever.top, gHajun.rangeLever.right, gHajun.rangeLever.bottom, m_vec)) {
						// Offsets are measured from a point 180 px right of LEFT_X and 180 px
						// above the screen bottom, shifted by TOP_Y.
						m_vec.x -= LEFT_X + 180;
						m_vec.y -= g.screenHeight - 180 + TOP_Y;
						// Each axis is stored as hundreds plus remainder in two bytes, so offsets
						// wider than a byte still fit. x = 234 gives 2 and 34. x = -57 gives 0 and
						// -57, because the cast truncates toward zero and % keeps the sign.
						saveDataSystem[10] = (byte)(m_vec.x * 0.01f);
						saveDataSystem[11] = (byte)(m_vec.x % 100f);
						saveDataSystem[12] = (byte)(m_vec.y * 0.01f);
						saveDataSystem[13] = (byte)(m_vec.y % 100f);
						systemSaveFlag = true;
					}
					if (configButton[10].run(this, true)){
						runConfigSave();
						setPadPosition();
						configKind = 0;
					}
					// Returning here skips the tab and help buttons while the pad is being placed.
					return;
				}
			}
			// Tab buttons 1..4 select tabs 0..3. Only the first pressed button is handled per
			// call. Switching resets the drag and slot state and saves the settings.
			for (int i=0;i<4;i++){
				if(configButton[i+1].run(this, true)){
					configKind = (byte) i;
					for (int j=0;j<4;j++){
						configButton[j+1].setLigtType((byte) 1);
					}
					configButton[i+1].setLigtType((byte) 0);
					configMusicTouchKind =0;
					configSaveLoadKind=0;
					runConfigSave();
					switch(configKind) {
						case 1:
							// Entry 0 of the save list cannot be chosen.
							configList[2].setButtonTouchIsEnable((byte) 5, 0, 0, false);
							break;
						case 2:
							// Load entries 0..3 are enabled only for slots that are not empty.
							for (int j=0;j<4;j++){
								if (saveDataSlot[j][0] == 0) {
									configList[3].setButtonTouchIsEnable((byte) 5, j, 0, false);
								}else {
									configList[3].setButtonTouchIsEnable((byte) 5, j, 0, true);
								}
							}
							break;
					}
					break;
				}
			}

			// The help button does nothing on the pad tab and while a save or load confirmation is
			// open.
			if (configKind != 4 && ((configKind != 1 && configKind != 2) || configSaveLoadKind == 0) && !helpDialogFlag) {
				if (configButton[5].run(this, true)) {
					helpDialogFlag = true;
				}
			}
		}
	}







}
