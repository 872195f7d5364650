package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;
import jp.syronor.backup.CloudBackup;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
	private GButton[] configButton;
	private boolean configFlag;
	private byte configKind;
	private GList[] configList;
	private byte configMusicTouchKind;
	private Vector2 configMusicTouchVector;
	private byte configPrevMode;
	public byte configSaveLoadKind;
	private GVariableImage[] configVariableImage;
	public HpLib_Graphics g;
	public HpLib_GSystem gSys;
	public HpLib_Image[] sysImage;
	private boolean systemSaveFlag;
	private boolean cloudBackupDisableFlag = false;
	private boolean reviewDisableFlag = false;
	/**
	 * Indexed by sysSaveData[4], the language index used throughout: 0 selects the Chinese strings
	 * and 1 the English ones.
	 */
	private String[] ansin_string = {"安心存档", "Safe save"};
	/**
	 * Indexed as [language][0] for the ON label and [language][1] for the OFF label.
	 */
	private String[][] option_on_off = {{"ON", "OFF"}, {"On", "Off"}};
	private int[][] saveDataSlot;
	public byte[] saveDataSystem;
	private boolean configReviewFlag;
	private boolean helpDialogFlag;
	private boolean titleBackDialogFlag;
	private boolean tutkeBackRunFlag;
	private byte titleBackRunCount;
	private boolean newGameClearFlag;
	public int[] sysSaveData;
	public GActivity act;

	/**
	 * Builds every widget of the config screen: the tab row, the
	 * sound/effect/vibration/UI/mini-map page in configList[0], the other-settings page in
	 * configList[1], the two slot lists in configList[2] and configList[3], and three dialogs. It
	 * reads sysImage, g, sysSaveData, saveDataSystem and saveDataSlot, so these must be loaded
	 * before it is called. Each call rebuilds all contents, so it can be called again after
	 * settings change.
	 */
	public void setConfig(byte _prevMode) {
		int i, j;
		int m_listLength;
		int _Dark = 1;
		int _Normal = 0;
		int chekcsystem = 0;
		String m_str = "";
		String m_exStr = "";

		// All dialog and sub-mode state is reset here, so opening the screen always starts on tab
		// 0 with no dialog showing.
		configFlag = true;
		configPrevMode = _prevMode;
		configKind = 0;
		configSaveLoadKind = 0;
		configMusicTouchKind = 0;

		systemSaveFlag = false;

		helpDialogFlag = false;

		configReviewFlag = false;

		titleBackDialogFlag = false;
		tutkeBackRunFlag = false;
		titleBackRunCount = 0;
		newGameClearFlag = false;

		// Widgets are allocated only on the first call and reused later. The sizes must cover the
		// highest index used below: configVariableImage[6], configButton[12] and configList[3].
		if (configVariableImage == null) {
			configVariableImage = new GVariableImage[7];
			for (i = 0; i < configVariableImage.length; i++) {
				configVariableImage[i] = new GVariableImage();
			}
		}
		if (configButton == null) {
			configButton = new GButton[13];
			for (i = 0; i < configButton.length; i++) {
				configButton[i] = new GButton();
			}
		}
		if (configList == null) {
			configList = new GList[4];
			for (i = 0; i < configList.length; i++) {
				configList[i] = new GList();
			}
		}
		if (configMusicTouchVector == null) {
			configMusicTouchVector = new Vector2();
		}

		configVariableImage[0].setImage(this, sysImage[45], 301, 40, 20, 3, (byte) 3, (byte) 3, (short) (838), (short) (567), (byte) 0);
		configButton[0].setButton(this, sysImage[16], 272, 5, -5, 8, (byte) 2, 0, 0, 0, 0, true);
		configButton[0].setSE(1);
		// sysSaveData[4] must be 0 or 1. Other values leave m_str unchanged from the previous
		// pass, which is "" at the start. The arrays indexed by language then throw
		// ArrayIndexOutOfBoundsException.
		for (i = 0; i < 5; i++) {
			switch (sysSaveData[4]) {
				case 0:
					switch (i) {
						case 0:
							m_str = new String("游戏");
							break;
						case 1:
							m_str = new String("记录");
							break;
						case 2:
							m_str = new String("读取");
							break;
						case 3:
							m_str = new String("其他");
							break;
						case 4:
							m_str = new String("帮助");
							break;
					}
					break;

				case 1:
					switch (i) {
						case 0:
							m_str = new String("Game");
							break;
						case 1:
							m_str = new String("Save");
							break;
						case 2:
							m_str = new String("Load");
							break;
						case 3:
							m_str = new String("Other");
							break;
						case 4:
							m_str = new String("Help");
							break;
					}
					break;
			}
			// Tabs are spaced one image width apart, starting 94 px right of the panel. When
			// configPrevMode is 0, tabs 1 to 4 move left by one width, so tab 1 sits on top of tab
			// 0. Tab 1 (configButton[2]) is then disabled further down, so this shift and that
			// disable must change together.
			configButton[i + 1].setButton(this, sysImage[46], 302, configVariableImage[0].drawX + 94 + sysImage[46].width * i - ((configPrevMode == 0 && i > 0) ? sysImage[46].width : 0), configVariableImage[0].drawY - sysImage[46].height, 0, (byte) 2, 0, 0, 0, 0, false);
			configButton[i + 1].setLinkString(0, this, m_str, 24, 0, (sysImage[46].width >> 1) - (g.screenWidth >> 1), (sysImage[46].height >> 1) - (g.screenHeight >> 1), 3, false, 0, 0);
			configButton[i + 1].setSE(0);
		}
		// configButton[2] to configButton[5] start with light type 1, which this method calls
		// _Dark. Only the tab for configKind 0 starts in the normal state.
		configButton[2].setLigtType((byte) 1);
		configButton[3].setLigtType((byte) 1);
		configButton[4].setLigtType((byte) 1);
		configButton[5].setLigtType((byte) 1);
		if (configPrevMode == 0) {
			configButton[2].touchDisable();
			configButton[2].disable();
		} else if (configPrevMode == 1) {
			configButton[2].touchEnable();
		}

		configList[0].setList(this, this.gSys, 0, 0, 1, 1, 0, 1107, 0, 0, 0, 0, 0, 0, 0, 0, g.screenWidth, g.screenHeight, configVariableImage[0].drawX, configVariableImage[0].drawY + 20, configVariableImage[0].imageWidthSize, configVariableImage[0].imageHeightSize - 40, (byte) 1, 0, (byte) 0, false, 0, 0);
		// The capacity registration that follows must match what this page adds: 5 section panels,
		// 5 header icons, 19 strings (7+2+4+4+2) and 21 buttons (otherButton[0] to
		// otherButton[20]). The otherStr and otherButton indices below count up in registration
		// order.
		configList[0].setScrollBarImage(this, sysImage[41], 297, sysImage[42], 298, configVariableImage[0].drawX + configVariableImage[0].imageWidthSize - 20, configVariableImage[0].drawY + (configVariableImage[0].imageHeightSize >> 1) - 200, 0, sysImage[42].width, 400, 80);
		// 配列を登録
		configList[0].setOtherDrawDataArray(5, 19, 5, 21, 0, 0);
		// バーを登録
		configList[0].setOtherDrawDataVariableImage(0, sysImage[29], 285, this, configVariableImage[0].drawX + 47, configVariableImage[0].drawY + 63, 0, 3, 3, 742, 203, (byte) 0);
		// 音量設定を登録
		configList[0].setOtherDrawDataImage(0, this, 48, configVariableImage[0].drawX + 47 - 20, configVariableImage[0].drawY + 63 - 13, 0, 0, sysImage[48].width, sysImage[48].height, 0);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("音量设定");
				break;
			case 1:
				m_exStr = new String("Sound settings");
				break;
		}
		configList[0].setOtherDrawDataString(0, this, m_exStr, 24, 16777215, configVariableImage[0].drawX + 47 - 10, configVariableImage[0].drawY + 63 - 40, 0, true, 9090813, 1);
		configList[0].setOtherDrawDataString(0, this, "BGM", 24, 16777215, configVariableImage[0].drawX + 47 + 34, configVariableImage[0].drawY + 63 + 14, 0, true, 0, 2);
		configList[0].setOtherDrawDataString(0, this, "SE", 24, 16777215, configVariableImage[0].drawX + 47 + 34, configVariableImage[0].drawY + 63 + 113, 0, true, 0, 2);
		// These two "0％" strings are placeholders. They become otherStr[3] and otherStr[4], after
		// the label, "BGM" and "SE", and are replaced with the real volumes further down.
		configList[0].setOtherDrawDataString(0, this, "0％", 24, 16777215, configVariableImage[0].drawX + 47 + 460 - g.screenWidth, configVariableImage[0].drawY + 63 + 14, 4, true, 9090813, 1);
		configList[0].setOtherDrawDataString(0, this, "0％", 24, 16777215, configVariableImage[0].drawX + 47 + 460 - g.screenWidth, configVariableImage[0].drawY + 63 + 113, 4, true, 9090813, 1);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("弱音效果");
				break;
			case 1:
				m_exStr = new String("Mute");
				break;
		}
		configList[0].setOtherDrawDataString(0, this, m_exStr, 20, 16777215, configVariableImage[0].drawX + 47 + 514, configVariableImage[0].drawY + 63 + 14, 0, true, 0, 2);
		configList[0].setOtherDrawDataString(0, this, m_exStr, 20, 16777215, configVariableImage[0].drawX + 47 + 514, configVariableImage[0].drawY + 63 + 113, 0, true, 0, 2);
		// ＯＮ／ＯＦＦボタンを設置
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configVariableImage[0].drawX + 47 + 536, configVariableImage[0].drawY + 63 + 40, 0, (byte) 2, 0, 0, 0, 0, false);
		// Each section's ON/OFF pair uses two consecutive otherButton indices. The left button of
		// a pair is ON and uses SE 0; the right button is OFF and uses SE 1.
		configList[0].otherButton[0].setLinkString(0, this, option_on_off[sysSaveData[4]][0], 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[0].setSE(0);
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configVariableImage[0].drawX + 47 + 536 + 95, configVariableImage[0].drawY + 63 + 40, 0, (byte) 2, 0, 0, 0, 0, false);
		configList[0].otherButton[1].setLinkString(0, this, option_on_off[sysSaveData[4]][1], 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[1].setSE(1);
		// ＯＮ／ＯＦＦボタンを設置
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configVariableImage[0].drawX + 47 + 536, configVariableImage[0].drawY + 63 + 139, 0, (byte) 2, 0, 0, 0, 0, false);
		configList[0].otherButton[2].setLinkString(0, this, option_on_off[sysSaveData[4]][0], 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[2].setSE(0);
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configVariableImage[0].drawX + 47 + 536 + 95, configVariableImage[0].drawY + 63 + 139, 0, (byte) 2, 0, 0, 0, 0, false);
		configList[0].otherButton[3].setLinkString(0, this, option_on_off[sysSaveData[4]][1], 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[3].setSE(1);
		configList[0].setOtherDrawDataLayer((byte) 1, 0);
		configList[0].setOtherDrawDataLayer((byte) 0, 0);
		for (i = 0; i < 7; i++) {
			configList[0].setOtherDrawDataLayer((byte) 2, i);
		}
		for (i = 0; i < 4; i++) {
			configList[0].setOtherDrawDataLayer((byte) 3, i);
		}
		configVariableImage[1].setImage(this, sysImage[20], 276, configVariableImage[0].drawX + 47 + 18, configVariableImage[0].drawY + 63 + 44, 0, (byte) 3, (byte) 1, (short) (471), (short) (sysImage[20].height), (byte) 0);
		configVariableImage[2].setImage(this, sysImage[19], 275, configVariableImage[0].drawX + 47 + 18, configVariableImage[0].drawY + 63 + 44, 0, (byte) 3, (byte) 1, (short) (471), (short) (sysImage[19].height), (byte) 0);
		configVariableImage[3].setImage(this, sysImage[20], 276, configVariableImage[0].drawX + 47 + 18, configVariableImage[0].drawY + 63 + 143, 0, (byte) 3, (byte) 1, (short) (471), (short) (sysImage[20].height), (byte) 0);
		configVariableImage[4].setImage(this, sysImage[19], 275, configVariableImage[0].drawX + 47 + 18, configVariableImage[0].drawY + 63 + 143, 0, (byte) 3, (byte) 1, (short) (471), (short) (sysImage[19].height), (byte) 0);
		configButton[6].setButton(this, sysImage[21], 277, configVariableImage[0].drawX + 47 + 18, configVariableImage[0].drawY + 63 + 44, 0, (byte) 1, -20, -15, 450, 30, true);
		configButton[6].setHoldButton(0, 0);
		configButton[7].setButton(this, sysImage[21], 277, configVariableImage[0].drawX + 47 + 18, configVariableImage[0].drawY + 63 + 143, 0, (byte) 1, -20, -15, 450, 30, true);
		configButton[7].setHoldButton(0, 0);
		// The slider knob is shifted along a 471 px track in proportion to the stored percentage.
		// For example, a 21 px knob and a volume of 50 give (471-21)*0.5 = +225. A value above 100
		// would place the knob past the end of the track.
		configButton[6].drawX += (short) ((471 - sysImage[21].width) * (saveDataSystem[0] * 0.01f));
		configButton[7].drawX += (short) ((471 - sysImage[21].width) * (saveDataSystem[2] * 0.01f));
		// The fill bar ends at the knob's right edge. At volume 0 its width equals the knob width.
		configVariableImage[2].changeData(this, configVariableImage[0].drawX + 47 + 18, configVariableImage[0].drawY + 63 + 44, 0, (short) (configButton[6].drawX + sysImage[21].width - (configVariableImage[0].drawX + 47 + 18)), (short) (sysImage[19].height));
		configVariableImage[4].changeData(this, configVariableImage[0].drawX + 47 + 18, configVariableImage[0].drawY + 63 + 143, 0, (short) (configButton[7].drawX + sysImage[21].width - (configVariableImage[0].drawX + 47 + 18)), (short) (sysImage[19].height));
		// These indices rely on the string order given above the "0％" lines. Adding a string
		// earlier in section one moves them.
		configList[0].otherStr[3].changeString(this, saveDataSystem[0] + "％");
		configList[0].otherStr[4].changeString(this, saveDataSystem[2] + "％");
		// Stored value 0 puts the ON button in light type 1 and the OFF button in light type 0; 1
		// does the reverse. Any other value leaves both buttons as setButton left them. The same
		// rule applies to every pair below.
		if (saveDataSystem[1] == 0) {
			configList[0].otherButton[0].setLigtType((byte) 1);
			configList[0].otherButton[1].setLigtType((byte) 0);
		} else if (saveDataSystem[1] == 1) {
			configList[0].otherButton[0].setLigtType((byte) 0);
			configList[0].otherButton[1].setLigtType((byte) 1);
		}
		if (saveDataSystem[3] == 0) {
			configList[0].otherButton[2].setLigtType((byte) 1);
			configList[0].otherButton[3].setLigtType((byte) 0);
		} else if (saveDataSystem[3] == 1) {
			configList[0].otherButton[2].setLigtType((byte) 0);
			configList[0].otherButton[3].setLigtType((byte) 1);
		}

		// Each section panel is placed 65 px below the bottom of the previous panel. This reads
		// otherVariableImage[n-1], so the sections must be registered in this order.
		configList[0].setOtherDrawDataVariableImage(0, sysImage[29], 285, this, configList[0].otherVariableImage[0].drawX, configList[0].otherVariableImage[0].drawY + configList[0].otherVariableImage[0].imageHeightSize + 65, 0, 3, 3, 481, 61, (byte) 0);
		configList[0].setOtherDrawDataImage(0, this, 48, configList[0].otherVariableImage[1].drawX - 20, configList[0].otherVariableImage[1].drawY - 13, 0, 0, sysImage[48].width, sysImage[48].height, 0);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("特效设定");
				break;
			case 1:
				m_exStr = new String("Effect settings");
				break;
		}
		configList[0].setOtherDrawDataString(0, this, m_exStr, 24, 16777215, configList[0].otherVariableImage[1].drawX - 10, configList[0].otherVariableImage[1].drawY - 40, 0, true, 9090813, 1);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("点击特效");
				break;
			case 1:
				m_exStr = new String("Tap effects");
				break;
		}
		configList[0].setOtherDrawDataString(0, this, m_exStr, 24, 16777215, configList[0].otherVariableImage[1].drawX + 34, configList[0].otherVariableImage[1].drawY + 17, 0, true, 0, 2);
		// ＯＮ／ＯＦＦボタンを設置
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configList[0].otherVariableImage[1].drawX + 370, configList[0].otherVariableImage[1].drawY + 10, 0, (byte) 2, 0, 0, 0, 0, false);
		configList[0].otherButton[4].setLinkString(0, this, option_on_off[sysSaveData[4]][0], 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[4].setSE(0);
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configList[0].otherVariableImage[1].drawX + 370 + 95, configList[0].otherVariableImage[1].drawY + 10, 0, (byte) 2, 0, 0, 0, 0, false);
		configList[0].otherButton[5].setLinkString(0, this, option_on_off[sysSaveData[4]][1], 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[5].setSE(1);
		configList[0].setOtherDrawDataLayer((byte) 1, 1);
		configList[0].setOtherDrawDataLayer((byte) 0, 1);
		configList[0].setOtherDrawDataLayer((byte) 2, 7);
		configList[0].setOtherDrawDataLayer((byte) 2, 8);
		configList[0].setOtherDrawDataLayer((byte) 3, 4);
		configList[0].setOtherDrawDataLayer((byte) 3, 5);
		// The tap effect pair is driven by saveDataSystem[4], which is a stored setting. It is not
		// the language index sysSaveData[4].
		if (saveDataSystem[4] == 0) {
			configList[0].otherButton[4].setLigtType((byte) 1);
			configList[0].otherButton[5].setLigtType((byte) 0);
		} else if (saveDataSystem[4] == 1) {
			configList[0].otherButton[4].setLigtType((byte) 0);
			configList[0].otherButton[5].setLigtType((byte) 1);
		}

		configList[0].setOtherDrawDataVariableImage(0, sysImage[29], 285, this, configList[0].otherVariableImage[1].drawX, configList[0].otherVariableImage[1].drawY + configList[0].otherVariableImage[1].imageHeightSize + 65, 0, 3, 3, 481, 186, (byte) 0);
		configList[0].setOtherDrawDataImage(0, this, 48, configList[0].otherVariableImage[2].drawX - 20, configList[0].otherVariableImage[2].drawY - 13, 0, 0, sysImage[48].width, sysImage[48].height, 0);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("振动设定");
				break;
			case 1:
				m_exStr = new String("Vibration settings");
				break;
		}
		configList[0].setOtherDrawDataString(0, this, m_exStr, 24, 16777215, configList[0].otherVariableImage[2].drawX - 10, configList[0].otherVariableImage[2].drawY - 40, 0, true, 9090813, 1);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("事件发送时振动");
				break;
			case 1:
				m_exStr = new String("Event vibration");
				break;
		}
		configList[0].setOtherDrawDataString(0, this, m_exStr, 24, 16777215, configList[0].otherVariableImage[2].drawX + 34, configList[0].otherVariableImage[2].drawY + 17, 0, true, 0, 2);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("战斗结束时振动");
				break;
			case 1:
				m_exStr = new String("Vibration at the end of battles");
				break;
		}
		configList[0].setOtherDrawDataString(0, this, m_exStr, 24, 16777215, configList[0].otherVariableImage[2].drawX + 34, configList[0].otherVariableImage[2].drawY + 77, 0, true, 0, 2);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("画面晃动效果");
				break;
			case 1:
				m_exStr = new String("Screen shake effects");
				break;
		}
		configList[0].setOtherDrawDataString(0, this, m_exStr, 24, 16777215, configList[0].otherVariableImage[2].drawX + 34, configList[0].otherVariableImage[2].drawY + 140, 0, true, 0, 2);
		// ＯＮ／ＯＦＦボタンを設置
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configList[0].otherVariableImage[2].drawX + 370, configList[0].otherVariableImage[2].drawY + 11, 0, (byte) 2, 0, 0, 0, 0, false);
		configList[0].otherButton[6].setLinkString(0, this, option_on_off[sysSaveData[4]][0], 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[6].setSE(0);
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configList[0].otherVariableImage[2].drawX + 370 + 95, configList[0].otherVariableImage[2].drawY + 11, 0, (byte) 2, 0, 0, 0, 0, false);
		configList[0].otherButton[7].setLinkString(0, this, option_on_off[sysSaveData[4]][1], 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[7].setSE(1);
		// ＯＮ／ＯＦＦボタンを設置
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configList[0].otherVariableImage[2].drawX + 370, configList[0].otherVariableImage[2].drawY + 71, 0, (byte) 2, 0, 0, 0, 0, false);
		configList[0].otherButton[8].setLinkString(0, this, option_on_off[sysSaveData[4]][0], 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[8].setSE(0);
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configList[0].otherVariableImage[2].drawX + 370 + 95, configList[0].otherVariableImage[2].drawY + 71, 0, (byte) 2, 0, 0, 0, 0, false);
		configList[0].otherButton[9].setLinkString(0, this, option_on_off[sysSaveData[4]][1], 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[9].setSE(1);
		// ＯＮ／ＯＦＦボタンを設置
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configList[0].otherVariableImage[2].drawX + 370, configList[0].otherVariableImage[2].drawY + 131, 0, (byte) 2, 0, 0, 0, 0, false);
		configList[0].otherButton[10].setLinkString(0, this, option_on_off[sysSaveData[4]][0], 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[10].setSE(0);
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configList[0].otherVariableImage[2].drawX + 370 + 95, configList[0].otherVariableImage[2].drawY + 131, 0, (byte) 2, 0, 0, 0, 0, false);
		configList[0].otherButton[11].setLinkString(0, this, option_on_off[sysSaveData[4]][1], 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[11].setSE(1);
		configList[0].setOtherDrawDataLayer((byte) 1, 2);
		configList[0].setOtherDrawDataLayer((byte) 0, 2);
		for (i = 0; i < 4; i++) {
			configList[0].setOtherDrawDataLayer((byte) 2, 9 + i);
		}
		for (i = 0; i < 6; i++) {
			configList[0].setOtherDrawDataLayer((byte) 3, 6 + i);
		}
		// saveDataSystem[5] to saveDataSystem[7] drive the three vibration and shake pairs,
		// otherButton[6] to otherButton[11], in order.
		if (saveDataSystem[5] == 0) {
			configList[0].otherButton[6].setLigtType((byte) 1);
			configList[0].otherButton[7].setLigtType((byte) 0);
		} else if (saveDataSystem[5] == 1) {
			configList[0].otherButton[6].setLigtType((byte) 0);
			configList[0].otherButton[7].setLigtType((byte) 1);
		}
		if (saveDataSystem[6] == 0) {
			configList[0].otherButton[8].setLigtType((byte) 1);
			configList[0].otherButton[9].setLigtType((byte) 0);
		} else if (saveDataSystem[6] == 1) {
			configList[0].otherButton[8].setLigtType((byte) 0);
			configList[0].otherButton[9].setLigtType((byte) 1);
		}
		if (saveDataSystem[7] == 0) {
			configList[0].otherButton[10].setLigtType((byte) 1);
			configList[0].otherButton[11].setLigtType((byte) 0);
		} else if (saveDataSystem[7] == 1) {
			configList[0].otherButton[10].setLigtType((byte) 0);
			configList[0].otherButton[11].setLigtType((byte) 1);
		}

		configList[0].setOtherDrawDataVariableImage(0, sysImage[29], 285, this, configList[0].otherVariableImage[2].drawX, configList[0].otherVariableImage[2].drawY + configList[0].otherVariableImage[2].imageHeightSize + 65, 0, 3, 3, 481, 186, (byte) 0);
		configList[0].setOtherDrawDataImage(0, this, 48, configList[0].otherVariableImage[3].drawX - 20, configList[0].otherVariableImage[3].drawY - 13, 0, 0, sysImage[48].width, sysImage[48].height, 0);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("UI设定");
				break;
			case 1:
				m_exStr = new String("UI settings");
				break;
		}
		configList[0].setOtherDrawDataString(0, this, m_exStr, 24, 16777215, configList[0].otherVariableImage[3].drawX - 10, configList[0].otherVariableImage[3].drawY - 40, 0, true, 9090813, 1);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("冲刺键");
				break;
			case 1:
				m_exStr = new String("Dash button");
				break;
		}
		configList[0].setOtherDrawDataString(0, this, m_exStr, 24, 16777215, configList[0].otherVariableImage[3].drawX + 34, configList[0].otherVariableImage[3].drawY + 17, 0, true, 0, 2);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("Pad固定");
				break;
			case 1:
				m_exStr = new String("Fixed pad");
				break;
		}
		configList[0].setOtherDrawDataString(0, this, m_exStr, 24, 16777215, configList[0].otherVariableImage[3].drawX + 34, configList[0].otherVariableImage[3].drawY + 77, 0, true, 0, 2);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("Pad位置设定");
				break;
			case 1:
				m_exStr = new String("Pad position");
				break;
		}
		configList[0].setOtherDrawDataString(0, this, m_exStr, 24, 16777215, configList[0].otherVariableImage[3].drawX + 34, configList[0].otherVariableImage[3].drawY + 140, 0, true, 0, 2);
		// ＯＮ／ＯＦＦボタンを設置
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configList[0].otherVariableImage[3].drawX + 370, configList[0].otherVariableImage[3].drawY + 11, 0, (byte) 2, 0, 0, 0, 0, false);
		configList[0].otherButton[12].setLinkString(0, this, option_on_off[sysSaveData[4]][0], 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[12].setSE(0);
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configList[0].otherVariableImage[3].drawX + 370 + 95, configList[0].otherVariableImage[3].drawY + 11, 0, (byte) 2, 0, 0, 0, 0, false);
		configList[0].otherButton[13].setLinkString(0, this, option_on_off[sysSaveData[4]][1], 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[13].setSE(1);
		// ＯＮ／ＯＦＦボタンを設置
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configList[0].otherVariableImage[3].drawX + 370, configList[0].otherVariableImage[3].drawY + 71, 0, (byte) 2, 0, 0, 0, 0, false);
		configList[0].otherButton[14].setLinkString(0, this, option_on_off[sysSaveData[4]][0], 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[14].setSE(0);
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configList[0].otherVariableImage[3].drawX + 370 + 95, configList[0].otherVariableImage[3].drawY + 71, 0, (byte) 2, 0, 0, 0, 0, false);
		configList[0].otherButton[15].setLinkString(0, this, option_on_off[sysSaveData[4]][1], 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[15].setSE(1);
		// otherButton[16] is a single "Set" button with no partner. It is the only button in the
		// UI section without a stored light state.
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configList[0].otherVariableImage[3].drawX + 370, configList[0].otherVariableImage[3].drawY + 131, 0, (byte) 2, 0, 0, 0, 0, false);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("设定");
				break;
			case 1:
				m_exStr = new String("Set");
				break;
		}
		configList[0].otherButton[16].setLinkString(0, this, m_exStr, 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[16].setSE(0);
		configList[0].setOtherDrawDataLayer((byte) 1, 3);
		configList[0].setOtherDrawDataLayer((byte) 0, 3);
		for (i = 0; i < 4; i++) {
			configList[0].setOtherDrawDataLayer((byte) 2, 13 + i);
		}
		for (i = 0; i < 5; i++) {
			configList[0].setOtherDrawDataLayer((byte) 3, 12 + i);
		}
		if (saveDataSystem[8] == 0) {
			configList[0].otherButton[12].setLigtType((byte) 1);
			configList[0].otherButton[13].setLigtType((byte) 0);
		} else if (saveDataSystem[8] == 1) {
			configList[0].otherButton[12].setLigtType((byte) 0);
			configList[0].otherButton[13].setLigtType((byte) 1);
		}
		if (saveDataSystem[9] == 0) {
			configList[0].otherButton[14].setLigtType((byte) 1);
			configList[0].otherButton[15].setLigtType((byte) 0);
		} else if (saveDataSystem[9] == 1) {
			configList[0].otherButton[14].setLigtType((byte) 0);
			configList[0].otherButton[15].setLigtType((byte) 1);
		}

		configList[0].setOtherDrawDataVariableImage(0, sysImage[29], 285, this, configList[0].otherVariableImage[3].drawX, configList[0].otherVariableImage[3].drawY + configList[0].otherVariableImage[3].imageHeightSize + 65, 0, 3, 3, 670, 61, (byte) 0);
		configList[0].setOtherDrawDataImage(0, this, 48, configList[0].otherVariableImage[4].drawX - 20, configList[0].otherVariableImage[4].drawY - 13, 0, 0, sysImage[48].width, sysImage[48].height, 0);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("迷你地图设定");
				break;
			case 1:
				m_exStr = new String("Mini map settings");
				break;
		}
		configList[0].setOtherDrawDataString(0, this, m_exStr, 24, 16777215, configList[0].otherVariableImage[4].drawX - 10, configList[0].otherVariableImage[4].drawY - 40, 0, true, 9090813, 1);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("迷你地图放大倍数");
				break;
			case 1:
				m_exStr = new String("Mini map zoom");
				break;
		}
		configList[0].setOtherDrawDataString(0, this, m_exStr, 24, 16777215, configList[0].otherVariableImage[4].drawX + 34, configList[0].otherVariableImage[4].drawY + 17, 0, true, 0, 2);
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configList[0].otherVariableImage[4].drawX + 270, configList[0].otherVariableImage[4].drawY + 11, 0, (byte) 2, 0, 0, 0, 0, false);
		// The first mini-map button carries the OFF label. Zoom values therefore map 0 to off, 1
		// to 1x, 2 to 2x and 3 to 3x.
		configList[0].otherButton[17].setLinkString(0, this, option_on_off[sysSaveData[4]][1], 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[17].setSE(1);
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configList[0].otherVariableImage[4].drawX + 270 + 95, configList[0].otherVariableImage[4].drawY + 11, 0, (byte) 2, 0, 0, 0, 0, false);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("1倍");
				break;
			case 1:
				m_exStr = new String("1x");
				break;
		}
		configList[0].otherButton[18].setLinkString(0, this, m_exStr, 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[18].setSE(0);
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configList[0].otherVariableImage[4].drawX + 270 + 190, configList[0].otherVariableImage[4].drawY + 11, 0, (byte) 2, 0, 0, 0, 0, false);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("2倍");
				break;
			case 1:
				m_exStr = new String("2x");
				break;
		}
		configList[0].otherButton[19].setLinkString(0, this, m_exStr, 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[19].setSE(0);
		configList[0].setOtherDrawDataButton(0, this, sysImage[51], 307, configList[0].otherVariableImage[4].drawX + 270 + 285, configList[0].otherVariableImage[4].drawY + 11, 0, (byte) 2, 0, 0, 0, 0, false);
		switch (sysSaveData[4]) {
			case 0:
				m_exStr = new String("3倍");
				break;
			case 1:
				m_exStr = new String("3x");
				break;
		}
		configList[0].otherButton[20].setLinkString(0, this, m_exStr, 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
		configList[0].otherButton[20].setSE(0);
		configList[0].setOtherDrawDataLayer((byte) 1, 4);
		configList[0].setOtherDrawDataLayer((byte) 0, 4);
		configList[0].setOtherDrawDataLayer((byte) 2, 17);
		configList[0].setOtherDrawDataLayer((byte) 2, 18);
		for (i = 0; i < 4; i++) {
			configList[0].setOtherDrawDataLayer((byte) 3, 17 + i);
		}
		// All four zoom buttons are dimmed first, and then only the one matching
		// saveDataSystem[14] is set to normal. A value outside 0 to 3 leaves all four dimmed.
		for (i = 0; i < 4; i++) {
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
		// configList[2] gets 4 rows and configList[3] gets 5. The two lists share the same
		// geometry.
		for (i = 0; i < 2; i++) {
			switch (i) {
				case 0:
					m_listLength = 4;
					break;

				case 1:
					m_listLength = 5;
					break;
				default:
					m_listLength = 0;
					break;
			}
			configList[i + 2].setList(this, this.gSys, configVariableImage[0].drawX + 42, configVariableImage[0].drawY + 24, m_listLength, 1, 0, 123, 10, 1, 0, 0, 0, 1, 0, 0, g.screenWidth, g.screenHeight, configVariableImage[0].drawX, configVariableImage[0].drawY + 20, configVariableImage[0].imageWidthSize, configVariableImage[0].imageHeightSize - 40, (byte) 1, 0, (byte) 0, false, 0, 0);
			configList[i + 2].setScrollBarImage(this, sysImage[41], 297, sysImage[42], 298, configVariableImage[0].drawX + configVariableImage[0].imageWidthSize - 20, configVariableImage[0].drawY + (configVariableImage[0].imageHeightSize >> 1) - 200, 0, sysImage[42].width, 400, 80);
			configList[i + 2].setListSetUpLayer(0, (byte) 1, 0, 0, 0);
			configList[i + 2].setListSetUpLayer(1, (byte) 5, 0, 0, 0);
			for (j = 0; j < 10; j++) {
				// Ten icon cells per row are placed one icon width apart, starting at x = 168.
				configList[i + 2].setListSetUpLayer(j + 2, (byte) 0, j, sysImage[18].width * j + 168, 14);
			}
			configList[i + 2].setListSetUpButtonRectLayer(0, 732, sysImage[15].height, 0, 0, 0, 0, (byte) 2, 0, 0, 0, 0, false, false);
			configList[i + 2].setListSetUpVariableImageLayer(0, 0, 732, sysImage[15].height, 3, 1, (byte) 0);
			for (j = 0; j < m_listLength; j++) {
				switch (j) {
					case 0:
						// The first row of each list uses a different frame image from the other
						// rows.
						configList[i + 2].setListSetUpVariableImageNumber(0, j, 271);
						break;
					default:
						configList[i + 2].setListSetUpVariableImageNumber(0, j, 294);
						break;
				}
			}
			for (j = 0; j < 10; j++) {
				configList[i + 2].setListSetUpImageLayer(j, 0, 0, 0, sysImage[18].width, sysImage[18].height, sysImage[18].width, sysImage[18].height);
				configList[i + 2].setListSetUpImageNumber(j, 18);
			}
			configList[i + 2].setListSetUp(this);
			for (j = 0; j < m_listLength; j++) {
				for (int k = 0; k < 10; k++) {
					// saveDataSlot[j][10] holds the number of icons to show for row j. Cells below
					// that count get the full icon, and the rest get a zero-size rectangle. Row 4
					// never reads saveDataSlot and is always blank, so saveDataSlot needs only
					// rows 0 to 3, each with at least 11 entries.
					if (j != 4 && k < saveDataSlot[j][10]) {
						configList[i + 2].changeListImage(j, k, 18, 0, 0, sysImage[18].width, sysImage[18].height, sysImage[18].width, sysImage[18].height);
					} else {
						configList[i + 2].changeListImage(j, k, 18, 0, 0, 0, 0, 0, 0);
					}
				}
			}
			String[] m_saveStr = new String[10];
			configList[i + 2].setListLinkImage((byte) 5, 0, 0, sysImage[39], 295, 0, 0, sysImage[39].width, sysImage[39].height, 51, 0, sysImage[39].width, sysImage[39].height, 0);
			configList[i + 2].setListLinkImage((byte) 5, 0, 1, sysImage[40], 296, 0, 0, sysImage[40].width, sysImage[40].height, 400, 1, sysImage[40].width, sysImage[40].height, 0);

			for (j = 0; j < m_listLength; j++) {
				// m_saveStr is reused for every row of both lists. Entries 6 to 9 are therefore
				// set explicitly for each row after setSaveDataString fills it.
				setSaveDataString(j, m_saveStr);
				switch (j) {
					case 0:
						switch (sysSaveData[4]) {
							case 0:
								// Row 0 shows a label written vertically, one character per
								// string. The Chinese label uses three visible strings and an
								// empty fourth.
								m_saveStr[6] = new String("自");
								m_saveStr[7] = new String("｜");
								m_saveStr[8] = new String("动");
								m_saveStr[9] = new String("");
								break;
							case 1:
								m_saveStr[6] = new String("A");
								m_saveStr[7] = new String("u");
								m_saveStr[8] = new String("t");
								m_saveStr[9] = new String("o");
								break;
						}
						break;
					default:
						m_saveStr[7] = new String("");
						m_saveStr[8] = new String("");
						m_saveStr[9] = new String("");
						switch (j) {
							case 1:
								m_saveStr[6] = new String("１");
								break;
							case 2:
								m_saveStr[6] = new String("２");
								break;
							case 3:
								m_saveStr[6] = new String("３");
								break;
							case 4:
								m_saveStr[6] = new String("");
								break;
						}
						break;
				}

				configList[i + 2].setListLinkString((byte) 5, j, 0, 0, this, m_saveStr[0], 28, 16777215, 75, 13, 0, false, 0, 0);
				// The English text is 6 points smaller on the second line, giving a size of 28-6 =
				// 22.
				configList[i + 2].setListLinkString((byte) 5, j, 0, 1, this, m_saveStr[1], 28 - (sysSaveData[4] == 1 ? 6 : 0), 16777215, 75, 46, 0, false, 0, 0);
				configList[i + 2].setListLinkString((byte) 5, j, 0, 2, this, m_saveStr[2], 24, 16777215, 450, 12, 0, false, 0, 0);
				configList[i + 2].setListLinkString((byte) 5, j, 0, 3, this, m_saveStr[3], 24, 16777215, 710 - g.screenWidth, 12, 4, false, 0, 0);
				configList[i + 2].setListLinkString((byte) 5, j, 0, 4, this, m_saveStr[4], 24, 16777215, 600 - g.screenWidth, 77, 4, false, 0, 0);
				configList[i + 2].setListLinkString((byte) 5, j, 0, 5, this, m_saveStr[5], 24, 16777215, 710 - g.screenWidth, 77, 4, false, 0, 0);
				switch (j) {
					case 0:
						// The vertical label is stacked at y = 9, 40, 71 and 102. For English the
						// step is tightened with a smaller font: y = 9, 28, 51 and 72 at size 22.
						configList[i + 2].setListLinkString((byte) 5, j, 0, 6, this, m_saveStr[6], 28 - ((sysSaveData[4] == 1) ? 6 : 0), 16777215, 36 - (g.screenWidth >> 1), 9, 1, true, 9090813, 2);
						configList[i + 2].setListLinkString((byte) 5, j, 0, 7, this, m_saveStr[7], 28 - ((sysSaveData[4] == 1) ? 6 : 0), 16777215, 36 - (g.screenWidth >> 1), 40 - ((sysSaveData[4] == 1) ? 12 : 0), 1, true, 9090813, 2);
						configList[i + 2].setListLinkString((byte) 5, j, 0, 8, this, m_saveStr[8], 28 - ((sysSaveData[4] == 1) ? 6 : 0), 16777215, 36 - (g.screenWidth >> 1), 71 - ((sysSaveData[4] == 1) ? 20 : 0), 1, true, 9090813, 2);
						configList[i + 2].setListLinkString((byte) 5, j, 0, 9, this, m_saveStr[9], 28 - ((sysSaveData[4] == 1) ? 6 : 0), 16777215, 36 - (g.screenWidth >> 1), 102 - ((sysSaveData[4] == 1) ? 30 : 0), 1, true, 9090813, 2);
						break;
					default:
						// The numbered rows draw all four strings at the same spot. Only entry 6
						// is non-empty, so a single centred digit is shown.
						configList[i + 2].setListLinkString((byte) 5, j, 0, 6, this, m_saveStr[6], 28, 16777215, 36 - (g.screenWidth >> 1), 42, 1, true, 9090813, 2);
						configList[i + 2].setListLinkString((byte) 5, j, 0, 7, this, m_saveStr[7], 28, 16777215, 36 - (g.screenWidth >> 1), 42, 1, true, 9090813, 2);
						configList[i + 2].setListLinkString((byte) 5, j, 0, 8, this, m_saveStr[8], 28, 16777215, 36 - (g.screenWidth >> 1), 42, 1, true, 9090813, 2);
						configList[i + 2].setListLinkString((byte) 5, j, 0, 9, this, m_saveStr[9], 28, 16777215, 36 - (g.screenWidth >> 1), 42, 1, true, 9090813, 2);
						break;
				}
			}
			configList[i + 2].setSE((byte) 5, 0, 0);
		}
		switch (sysSaveData[4]) {
		default:
			for (i = 0; i < 4; i++) {
			}
			configVariableImage[5].setImage(this, sysImage[45], 301, 0, 0, 3, (byte) 3, (byte) 3, (short) (750), (short) (354), (byte) 0);
			configButton[8].setButton(this, sysImage[22], 278, 125, 90, 3, (byte) 2, 0, 0, 0, 0, true);
			switch (sysSaveData[4]) {
				case 0:
					m_exStr = new String("记录");
					break;
				case 1:
					m_exStr = new String("Save");
					break;
			}
			configButton[8].setLinkString(0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), 0 - (g.screenHeight >> 1), 3, true, 0, 2);
			configButton[8].setSE(0);
			configButton[9].setButton(this, sysImage[17], 273, -125, 90, 3, (byte) 2, 0, 0, 0, 0, true);
			switch (sysSaveData[4]) {
				case 0:
					m_exStr = new String("取消");
					break;
				case 1:
					m_exStr = new String("Cancel");
					break;
			}
			configButton[9].setLinkString(0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), 0 - (g.screenHeight >> 1), 3, true, 0, 2);
			configButton[9].setSE(1);
			configButton[10].setButton(this, sysImage[22], 278, -30, -20, 12, (byte) 2, 0, 0, 0, 0, true);
			switch (sysSaveData[4]) {
				case 0:
					m_exStr = new String("决定");
					break;
				case 1:
					m_exStr = new String("Confirm");
					break;
			}
			configButton[10].setLinkString(0, this, m_exStr, 24, 16777215, 0 - (sysImage[22].width >> 1) - (g.screenWidth >> 1), 0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 1);
			configButton[10].setSE(0);
			// The scroll height is 70 plus 60 per visible row. For example, a non-premium build
			// with both flags false gives 70+60*12 = 790. A premium build with cloud backup
			// disabled gives 70+60*9 = 610. Disabling cloud backup removes two rows: the safe-save
			// row and the first ON/OFF row.
			configList[1].setList(this, this.gSys, 0, 0, 1, 1, 0, 70 + (60 * (11 + (Get_isPremiumFlag() ? 0 : 1) + (cloudBackupDisableFlag ? -2 : 0) + (reviewDisableFlag ? -1 : 0))), 0, 0, 0, 0, 0, 0, 0, 0, g.screenWidth, g.screenHeight, configVariableImage[0].drawX, configVariableImage[0].drawY + 20, configVariableImage[0].imageWidthSize, configVariableImage[0].imageHeightSize - 40, (byte) 1, 0, (byte) 0, false, 0, 0);
			// The capacity registration that follows must match the calls below. There are 7
			// buttons: the safe-save button plus three ON/OFF pairs. There are 5 button rects, or
			// 6 when not premium because of the extra first row. The 2 extra strings when not
			// premium belong to that same row.
			configList[1].setScrollBarImage(this, sysImage[41], 297, sysImage[42], 298, configVariableImage[0].drawX + configVariableImage[0].imageWidthSize - 20, configVariableImage[0].drawY + (configVariableImage[0].imageHeightSize >> 1) - 200, 0, sysImage[42].width, 400, 80);
			// 配列を登録
			configList[1].setOtherDrawDataArray(1, 13 + ((Get_isPremiumFlag()) ? 0 : 2), 1, 7, 5 + ((Get_isPremiumFlag()) ? 0 : 1), 0);
			int _tateCount = 0;
			int _rectButtonCount = 0;
			int _soejiCount = 0;
			final int _drawX = configVariableImage[0].drawX + 47;
			final int _drawY = configVariableImage[0].drawY + 63;
			final int _imageWidth = configList[0].otherVariableImage[4].imageWidthSize;
			final int _imageHeight = configList[0].otherVariableImage[4].imageHeightSize;
			// The background height counts 9 rows, or 10 when not premium. For example,
			// (9+1)*60+10 = 610. The hidden rows do not reduce it.
			AddOptionBackBG(1, _drawX, _drawY, 481, (9 + ((Get_isPremiumFlag()) ? 0 : 1)) * 60 + 10);
			switch (sysSaveData[4]) {
				case 0:
					AddOptionLabel(1, _drawX, _drawY, "其他设定");
					break;
				case 1:
					AddOptionLabel(1, _drawX, _drawY, "Other settings");
					break;
			}

			// The safe-save row is always registered, even when hidden. This keeps the otherStr
			// and otherButton indices below fixed.
			configList[1].setOtherDrawDataString(0, this, ansin_string[sysSaveData[4]], 24, 16777215, _drawX + 34, _drawY + _tateCount * 60 + 17, 0, true, 0, 2);
			if (!cloudBackupDisableFlag) {
				// sysImage[0] and sysImage[1] are the logged-out button images, and sysImage[2]
				// and sysImage[3] the logged-in ones, one per language. The image id is the same
				// index with 0x100 set and must stay in step with the image chosen.
				configList[1].setOtherDrawDataButton(0, this, sysImage[(CloudBackup.isLogin(act))?sysSaveData[4] + 2:sysSaveData[4] + 0],
                    0x100 | ((CloudBackup.isLogin(act))?sysSaveData[4] + 2:sysSaveData[4] + 0), _drawX + 370, _drawY + _tateCount * 60 + 11, 0, (byte) 2, 0, 0, 0, 0, false);
			} else {
				configList[1].setOtherDrawDataButton(0, this, sysImage[sysSaveData[4] + 0],
                    0x100 | (sysSaveData[4] + 0), _drawX + 370, _drawY + _tateCount * 60 + 11, 0, (byte) 2, 0, 0, 0, 0, false);
			}
			// A hidden row gives its 60 px slot back by undoing the increment, so the next row
			// moves up into its place.
			_tateCount++;
			if (cloudBackupDisableFlag) {
				_tateCount--;
				// otherStr[1] is the safe-save label. The index assumes exactly one string is
				// registered before it.
				configList[1].otherStr[1].disable();
				configList[1].otherButton[0].disable();
			}
			for (i = 0; i < 3; i++) {
				String soeMoji_1 = _Option_sonotaString[sysSaveData[4]][i][0];
				String soeMoji_2 = _Option_sonotaString[sysSaveData[4]][i][1];
				String soeMoji_3 = _Option_sonotaString[sysSaveData[4]][i][2];
				// Each pass adds one labelled ON/OFF pair, using button indices i*2+1 and i*2+2,
				// which gives 1-2, 3-4 and 5-6.
				AddOptionButtonOnOff(1, _drawX, _drawY + _tateCount * 60, soeMoji_1, i * 2 + 1, i * 2 + 2, soeMoji_2, soeMoji_3);
				_tateCount++;
				if (cloudBackupDisableFlag && i == 0) {
					_tateCount--;
					configList[1].otherStr[3].disable();
					configList[1].otherButton[3].disable();
					configList[1].otherButton[4].disable();
				}
			}

			if (!Get_isPremiumFlag()) {
				String soeMoji_1 = _Option_rectString[sysSaveData[4]][_soejiCount + (0)][0];
				// sysSaveData[7]+1 selects the value column of the row. sysSaveData[7] must stay
				// within that row's columns.
				String soeMoji_2 = _Option_rectString[sysSaveData[4]][_soejiCount + (0)][sysSaveData[7] + 1];

				// When GetKoukokuSave() is false, this row is drawn in the grey colour and its
				// rect cannot be touched. It still takes otherButtonRect index 0.
				if (GetKoukokuSave() == false) {
					AddOptionButtonString(1, _drawX, _drawY + _tateCount * 60, soeMoji_1, 10658212);
					AddOptionButtonString(1, _drawX + 370 -30 , _drawY + _tateCount * 60, soeMoji_2, 10658212);

				} else {
					AddOptionButtonString(1, _drawX, _drawY + _tateCount * 60, soeMoji_1, 16777215);
					AddOptionButtonString(1, _drawX + 370 -30 , _drawY + _tateCount * 60, soeMoji_2, 16777215);
				}
				configList[1].setOtherDrawDataButtonRect(0, this, _drawX, _drawY + _tateCount * 60, 481, 62, 0, 0, 0, (byte) 2, 0, 0, 0, 0, false, true);
				if (GetKoukokuSave() == false) {
					configList[1].otherButtonRect[_rectButtonCount].touchDisable();
				} else {
					configList[1].otherButtonRect[_rectButtonCount].touchEnable();
				}
				_tateCount++;
				_rectButtonCount++;
			}
			// This counter advances even in premium builds, so each _Option_rectString row keeps a
			// fixed meaning. _rectButtonCount does not advance there, so every rect index below is
			// one lower when premium.
			_soejiCount++;

			String soeMoji_1 = _Option_rectString[sysSaveData[4]][_soejiCount + (0)][0];
			AddOptionButtonString(1, _drawX, _drawY + _tateCount * 60, soeMoji_1);
			configList[1].setOtherDrawDataButtonRect(0, this, _drawX + 366, _drawY + _tateCount * 60 + (sysImage[51].height >> 1) - (g.screenHeight >> 1) + 12, sysImage[51].width, sysImage[51].height, 2, 0, 0, (byte) 2, 0, 0, 0, 0, false, true);
			configList[1].otherButtonRect[_rectButtonCount].setLinkImage(0, sysImage[51], 307, 0, 0, sysImage[51].width, sysImage[51].height, 0, 0, sysImage[51].width, sysImage[51].height, 0);
			switch (sysSaveData[4]) {
				case 0:
					m_exStr = new String("显示");
					break;
				case 1:
					m_exStr = new String("Display");
					break;
			}
			configList[1].otherButtonRect[_rectButtonCount].setLinkString(0, this, m_exStr, 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
			configList[1].otherButtonRect[_rectButtonCount].setSE(0);
			_soejiCount++;
			_tateCount++;
			_rectButtonCount++;

			chekcsystem = sysSaveData[5];
			String tempsMoji = null;
			// Only sysSaveData[5] == 0 shows getVersionName(). Any other value shows a fixed
			// string literal instead.
			if (chekcsystem == 0) {
				tempsMoji = getVersionName();
			} else {
				tempsMoji = new String("2017/08/21 8:27");
			}
			soeMoji_1 = _Option_rectString[sysSaveData[4]][_soejiCount + (0)][0];
			AddOptionButtonString(1, _drawX, _drawY + _tateCount * 60, soeMoji_1);
			AddOptionButtonString(1, _drawX + 370 -30, _drawY + _tateCount * 60, tempsMoji);
			configList[1].setOtherDrawDataButtonRect(0, this, _drawX, _drawY + _tateCount * 60, 481, 62, 0, 0, 0, (byte) 2, 0, 0, 0, 0, false, true);
			_soejiCount++;
			_tateCount++;
			_rectButtonCount++;

			soeMoji_1 = _Option_rectString[sysSaveData[4]][_soejiCount + (0)][0];
			AddOptionButtonString(1, _drawX, _drawY + _tateCount * 60, soeMoji_1);
			configList[1].setOtherDrawDataButtonRect(0, this, _drawX + 250 + 100, _drawY + _tateCount * 60 + (sysImage[35].height >> 1) - (g.screenHeight >> 1), sysImage[35].width, sysImage[35].height, 2, 0, 0, (byte) 2, 0, 0, 0, 0, false, true);
			configList[1].otherButtonRect[_rectButtonCount].setLinkImage(0, sysImage[35], 291, 0, 0, sysImage[35].width, sysImage[35].height, 0, 0, sysImage[35].width, sysImage[35].height, 0);
			configList[1].otherButtonRect[_rectButtonCount].setSE(0);
			_soejiCount++;
			_tateCount++;
			_rectButtonCount++;

			soeMoji_1 = _Option_rectString[sysSaveData[4]][_soejiCount + (0)][0];
			AddOptionButtonString(1, _drawX, _drawY + _tateCount * 60, soeMoji_1);
			configList[1].setOtherDrawDataButtonRect(0, this, _drawX + 250 + 100, _drawY + _tateCount * 60 + (sysImage[37].height >> 1) - (g.screenHeight >> 1), sysImage[37].width, sysImage[37].height, 2, 0, 0, (byte) 2, 0, 0, 0, 0, false, true);
			configList[1].otherButtonRect[_rectButtonCount].setLinkImage(0, sysImage[37], 293, 0, 0, sysImage[37].width, sysImage[37].height, 0, 0, sysImage[37].width, sysImage[37].height, 0);
			configList[1].otherButtonRect[_rectButtonCount].setSE(0);
			if (reviewDisableFlag) {
				_tateCount--;
				// The label index is 10 when premium and 12 otherwise, because the non-premium row
				// adds two strings. The rect stays registered so the return button keeps its
				// index, and it moves up into the freed slot.
				configList[1].otherStr[(Get_isPremiumFlag()) ? 10 : 12].disable();
				configList[1].otherButtonRect[_rectButtonCount].disable();
			}
			_soejiCount++;
			_tateCount++;
			_rectButtonCount++;

			soeMoji_1 = _Option_rectString[sysSaveData[4]][_soejiCount + (0)][0];
			AddOptionButtonString(1, _drawX, _drawY + _tateCount * 60, soeMoji_1);
			configList[1].setOtherDrawDataButtonRect(0, this, _drawX + 250 + 100, _drawY + _tateCount * 60 + (sysImage[51].height >> 1) - (g.screenHeight >> 1) + 12, sysImage[51].width, sysImage[51].height, 2, 0, 0, (byte) 2, 0, 0, 0, 0, false, true);
			configList[1].otherButtonRect[_rectButtonCount].setLinkImage(0, sysImage[51], 307, 0, 0, sysImage[51].width, sysImage[51].height, 0, 0, sysImage[51].width, sysImage[51].height, 0);
			switch (sysSaveData[4]) {
				case 0:
					m_exStr = new String("返回");
					break;
				case 1:
					m_exStr = new String("Return");
					break;
			}
			configList[1].otherButtonRect[_rectButtonCount].setLinkString(0, this, m_exStr, 24, 16777215, (sysImage[51].width >> 1) - (g.screenWidth >> 1), (sysImage[51].height >> 1) - (g.screenHeight >> 1), 3, true, 16751965, 1);
			configList[1].otherButtonRect[_rectButtonCount].setSE(0);
			_soejiCount += 1;
			_tateCount += 1;
			_rectButtonCount += 1;

			// The layer lists must name every registered string, button and rect. The extra string
			// and rect entries follow Get_isPremiumFlag() exactly as the registrations above do.
			configList[1].setOtherDrawDataLayer((byte) 1, 0);
			configList[1].setOtherDrawDataLayer((byte) 0, 0);
			configList[1].setOtherDrawDataLayer((byte) 2, 0);
			configList[1].setOtherDrawDataLayer((byte) 2, 1);
			configList[1].setOtherDrawDataLayer((byte) 2, 2);
			configList[1].setOtherDrawDataLayer((byte) 2, 3);
			configList[1].setOtherDrawDataLayer((byte) 2, 4);
			configList[1].setOtherDrawDataLayer((byte) 2, 5);
			configList[1].setOtherDrawDataLayer((byte) 2, 6);
			configList[1].setOtherDrawDataLayer((byte) 2, 7);
			configList[1].setOtherDrawDataLayer((byte) 2, 8);
			configList[1].setOtherDrawDataLayer((byte) 2, 9);
			configList[1].setOtherDrawDataLayer((byte) 2, 10);
			if (!Get_isPremiumFlag()) {
				configList[1].setOtherDrawDataLayer((byte) 2, 11);
				configList[1].setOtherDrawDataLayer((byte) 2, 12);
			}
			configList[1].setOtherDrawDataLayer((byte) 3, 0);
			configList[1].setOtherDrawDataLayer((byte) 3, 1);
			configList[1].setOtherDrawDataLayer((byte) 3, 2);
			configList[1].setOtherDrawDataLayer((byte) 3, 3);
			configList[1].setOtherDrawDataLayer((byte) 3, 4);
			configList[1].setOtherDrawDataLayer((byte) 3, 5);
			configList[1].setOtherDrawDataLayer((byte) 3, 6);
			configList[1].setOtherDrawDataLayer((byte) 5, 0);
			configList[1].setOtherDrawDataLayer((byte) 5, 1);
			configList[1].setOtherDrawDataLayer((byte) 5, 2);
			configList[1].setOtherDrawDataLayer((byte) 5, 3);
			configList[1].setOtherDrawDataLayer((byte) 5, 4);
			if (!Get_isPremiumFlag()) {
				configList[1].setOtherDrawDataLayer((byte) 5, 5);
			}

			chekcsystem = saveDataSystem[18];
			// A stored value of 0 makes the left button of the pair _Dark. Any non-zero value is
			// treated like 1.
			configList[1].otherButton[1].setLigtType((byte) ((chekcsystem == 0) ? _Dark : _Normal));
			configList[1].otherButton[2].setLigtType((byte) ((chekcsystem == 0) ? _Normal : _Dark));

			chekcsystem = sysSaveData[3];
			configList[1].otherButton[3].setLigtType((byte) ((chekcsystem== 0) ? _Dark : _Normal));
			configList[1].otherButton[4].setLigtType((byte) ((chekcsystem== 0) ? _Normal : _Dark));

			chekcsystem = sysSaveData[8];
			// This pair uses the opposite sense: only a value of 1 makes button 5 _Normal, and any
			// other value is treated like 0.
			configList[1].otherButton[5].setLigtType((byte) ((chekcsystem == 1) ? _Normal : _Dark));
			configList[1].otherButton[6].setLigtType((byte) ((chekcsystem == 1) ? _Dark : _Normal));

			// The section panels of both pages are disabled only after their positions have been
			// read for layout above. Moving this earlier would break that chain.
			for (i = 0; i < configList[0].otherVariableImage.length; i++) {
				configList[0].otherVariableImage[i].disable();
			}
			for (i = 0; i < configList[1].otherVariableImage.length; i++) {
				configList[1].otherVariableImage[i].disable();
			}

			configVariableImage[6].setImage(this, sysImage[45], 301, 0, 0, 3, (byte) 3, (byte) 3, (short) (600), (short) (250), (byte) 0);
			// The dialog buttons sit 30 px above the bottom of the 250 px panel. Subtracting
			// screenHeight matches the screen-relative offsets used by the other button placements
			// here.
			configButton[11].setButton(this, sysImage[22], 278, 150, configVariableImage[6].drawY + configVariableImage[6].imageHeightSize - 30 - g.screenHeight, 9, (byte) 2, 0, 0, 0, 0, true);
			switch (sysSaveData[4]) {
				case 0:
					m_exStr = new String("移动");
					break;
				case 1:
					m_exStr = new String("Move");
					break;
			}
			configButton[11].setLinkString(0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), 0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
			configButton[11].setSE(0);
			configButton[12].setButton(this, sysImage[17], 273, -150, configVariableImage[6].drawY + configVariableImage[6].imageHeightSize - 30 - g.screenHeight, 9, (byte) 2, 0, 0, 0, 0, true);
			switch (sysSaveData[4]) {
				case 0:
					m_exStr = new String("取消");
					break;
				case 1:
					m_exStr = new String("Cancel");
					break;
			}
			configButton[12].setLinkString(0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), 0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
			configButton[12].setSE(1);
			break;

		}
	}

}
