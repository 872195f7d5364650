package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {

	public HpLib_Graphics g;
	public HpLib_GSystem gSys;
	public static short LEFT_X, TOP_Y;

	public GWeaponList gWeaponList;

	// セーブ用
	private short[] saveDataHajun;

	private byte statusPrev;
	// ゲームメニュー
	private byte menuSceneKind;
	private byte menuRunSceneKind;
	private boolean menuInitFlag;
	private boolean menuRunTouchFlag;
	private boolean holdTouchCancelFlag;
	private Vector2 menuRunTouchVector;
	private byte useMenuButton;
	private byte useMenuList;
	private GButton[] menuButton;
	private GList[] menuList;
	private GString[] menuString;
	private GVariableImage[] menuVariableImage;
	private boolean[] menuRectFlag;
	private boolean[] menuImageState;

	// ステージセレクト
	private byte stageSelectBackImageKind;			// 背景イメージ
	private boolean stageSelectBackFlag;			// ステージセレクトから遷移したら

	// 背景イメージ
	private byte bgChangeKind;
	////////////////////////////////////////////////////////////////

	// ゲームメニュー
	private void gameMenuStatusRunMain() {
		int i, j, k;
		boolean checkFlag;

		switch(this.menuRunSceneKind) {
		case 0:
			for (i = 0; i < useMenuButton; ++i) {
				boolean touch = menuButton[i].run(this, true);
				if (i == 0) {
					if (touch == false) {
						// The back key counts as pressing button 0.
						if (PUSH_BACK()) {
							touch = true;
							playSE(1);
						}
					}
				}
				if (touch) {
					switch(i) {
					case 0:
						// 戻るボタン
						switch(this.statusPrev) {
						case 0:
							this.menuInitFlag = true;
							this.menuSceneKind = 0;
							break;
						case 19:
							this.menuInitFlag = true;
							this.menuSceneKind = 19;
							bgChangeKind = this.stageSelectBackImageKind;
							stageSelectBackFlag = true;
							break;
						}
						return;
					case 1:
						this.menuInitFlag = true;
						this.menuSceneKind = 4;
						return;
					case 2:
						this.menuInitFlag = true;
						this.menuSceneKind = 2;
						return;
					}
				}
			}
			// リストを回す
			for (i = 0; i < useMenuList; ++i) {
				int touch = menuList[i].run(this, true);
				if (touch == -1 || touch == -2) {
					continue;
				}
				// このリストをタッチ
				j = (touch >> 16) & 0x0f;
				switch(j) {
				case 7:
					j = touch & 0xfff;
					switch(j) {
					case 4:
						// 魔法の詳細
						this.menuRunSceneKind = 2;
						this.holdTouchCancelFlag = true;
						menuRectFlag[0] = true;
						menuVariableImage[2].enable();
						for (k = 0; k < 4; ++k) {
							menuImageState[k + 43] = true;	// イメージON
						}
						for (k = 0; k < 7; ++k) {
							menuString[k + 1].enable();
						}
						k = gWeaponList.getIndex(saveDataHajun[10]);
						setMagicDetailWindow(k, 43, 1);
						playSE(0);
						break;
					case 0:
					case 1:
					case 2:
					case 3:
						// 装備の詳細
						this.menuRunSceneKind = 1;
						this.holdTouchCancelFlag = true;
						menuRectFlag[0] = true;
						menuVariableImage[1].enable();
						for (k = 0; k < 4; ++k) {
							menuImageState[k + 47] = true;	// イメージON
						}
						for (k = 0; k < 5; ++k) {
							menuString[k + 8].enable();
						}
						j &= 0xfff;
						// Equipment slots 0-3 read saveDataHajun[6..9], while the magic detail
						// reads saveDataHajun[10].
						k = gWeaponList.getIndex(saveDataHajun[j + 6]);
						setWeaponDetailWindow(k, 47, 8);
						playSE(0);
						break;
					}
					break;
				}
			}
			break;
		case 1:
			// 装備の詳細
			checkFlag = false;
			if (gSys.checkTouchRectPosition(0, 0, g.screenWidth, g.screenHeight, menuRunTouchVector)) {
				menuRunTouchFlag = true;
			} else {
				// The touch that opened the detail may still be held, so its first release is
				// swallowed here; otherwise the window would close at once.
				if (holdTouchCancelFlag) {
					holdTouchCancelFlag = false;
					menuRunTouchFlag = false;
					break;
				}
				// The window closes on release, not on press, so a touch seen on the previous
				// frame is needed to count as a tap.
				if (menuRunTouchFlag) {
					checkFlag = true;
					menuRunTouchFlag = false;
				}
			}
			if (checkFlag) {
				// The touch point is shifted by LEFT_X/TOP_Y so it can be compared with the
				// window's drawX/drawY.
				menuRunTouchVector.sub(LEFT_X, TOP_Y);
				// 詳細ウィンドウ内のタッチでは閉じない
				if (menuRunTouchVector.x <= menuVariableImage[1].drawX + menuVariableImage[1].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[1].drawX && menuRunTouchVector.y <= menuVariableImage[1].drawY + menuVariableImage[1].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[1].drawY) {
					checkFlag = false;
				}
			}
			if (PUSH_BACK()) {
				checkFlag = true;
			}
			if (menuButton[0].run(this, true) || checkFlag) {
				menuRunSceneKind = 0;
				// The close sound plays only for an outside tap or the back key, and only while
				// touch input is enabled.
				if (gSys.isEnableTouch == false) {
					checkFlag = false;
				}
				if (checkFlag) {
					playSE(1);
				}
				menuRectFlag[0] = false;
				menuVariableImage[1].disable();
				for (k = 0; k < 4; ++k) {
					// These ranges must match what case 0 enabled: images 47-50 and strings 8-12
					// here, and images 43-46 and strings 1-7 for magic.
					menuImageState[k + 47] = false;	// イメージOFF
				}
				for (k = 0; k < 5; ++k) {
					menuString[k + 8].disable();
				}
			}
			break;
		case 2:
			// 魔法の詳細
			checkFlag = false;
			if (gSys.checkTouchRectPosition(0, 0, g.screenWidth, g.screenHeight, menuRunTouchVector)) {
				menuRunTouchFlag = true;
			} else {
				if (holdTouchCancelFlag) {
					holdTouchCancelFlag = false;
					menuRunTouchFlag = false;
					break;
				}
				if (menuRunTouchFlag) {
					checkFlag = true;
					menuRunTouchFlag = false;
				}
			}
			if (checkFlag) {
				menuRunTouchVector.sub(LEFT_X, TOP_Y);
				// 詳細ウィンドウ内のタッチでは閉じない
				if (menuRunTouchVector.x <= menuVariableImage[2].drawX + menuVariableImage[2].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[2].drawX && menuRunTouchVector.y <= menuVariableImage[2].drawY + menuVariableImage[2].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[2].drawY) {
					checkFlag = false;
				}
			}
			if (PUSH_BACK()) {
				checkFlag = true;
			}
			if (menuButton[0].run(this, true) || checkFlag) {
				menuRunSceneKind = 0;
				if (gSys.isEnableTouch == false) {
					checkFlag = false;
				}
				if (checkFlag) {
					playSE(1);
				}
				menuRectFlag[0] = false;
				menuVariableImage[2].disable();
				for (k = 0; k < 4; ++k) {
					menuImageState[k + 43] = false;	// イメージOFF
				}
				for (k = 0; k < 7; ++k) {
					menuString[k + 1].disable();
				}
			}
			break;
		}
	}
}
