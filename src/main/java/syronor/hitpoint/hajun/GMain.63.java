package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {

	private int[] saveDataKarma;
	private short[] saveDataHajun;
	private byte[][] saveDataMaterial;

	public GHajun gHajun;
	public GWeaponList gWeaponList;
	public int[] sysSaveData;

	// グラフィック
	public HpLib_Graphics g;
	// システム
	public HpLib_GSystem gSys;
	/**
	 * Throughout this method an image ID of 256 + n is passed together with sysImage[n] (263 with
	 * sysImage[7], 264 with sysImage[8], 278 with sysImage[22]). An ID of 0x400 | n (1036, 1038,
	 * 1040) goes with menuCommonImage[n], and a plain n goes with menuImage[n]. Keep each ID in
	 * step with the image object passed next to it.
	 */
	public HpLib_Image[] sysImage;

	private GMaterialList gMaterialList;
	private GGrowList gGrowList;

	// - Menu
	private short[] menuImageX;
	private short[] menuImageY;
	private short[] menuImageSrcX;
	private short[] menuImageScaleW;
	private short[] menuImageScaleH;
	private GVariableImage[] menuVariableImage;
	// ----- ボタン
	private GButton[] menuButton;
	/**
	 * This is a byte, so it wraps past 127. The menu uses 21 buttons.
	 */
	private byte useMenuButton;
	// ----- ボタンレクト
	private GButtonRect[] menuButtonRect;
	private byte useMenuButtonRect;
	// ----- リスト
	private GList[] menuList;
	private byte useMenuList;
	// ----- 文字列
	private GString[] menuString;
	/**
	 * This is a short; the menu sets 117 strings.
	 */
	private short useMenuString;
	// ----- 画像
	private HpLib_Image[] menuImage;
	private HpLib_Image[] menuCommonImage;
	/**
	 * This must be a short: the menu places 168 images, more than a byte can count.
	 */
	private short useMenuImage;
	private boolean[] menuImageState;
	private boolean[] menuRectFlag;
	// ----- リスト画像タイプ
	private byte[] menuListImageKind;
	/**
	 * This is a byte; the menu uses 27 variable panels.
	 */
	private byte useMenuVariableImage;

	/**
	 * Builds every element of the craft/strengthen menu: panels, images, buttons, touch rects,
	 * strings and lists, then the drawing layers and the initial visibility. Each element goes
	 * into the next free slot of its array, and later code reaches it by fixed index
	 * (menuVariableImage[15], menuImageX[130], menuString[i + 54], menuButton[12] and many more).
	 * Adding, removing or reordering any set call shifts every later index in that array, so each
	 * hard-coded index below, and every caller that uses one, must be renumbered with it.
	 */
	private void gameMenuCreateRunInit() {
		// 配列の使用量を初期化する
		initMenuArrayCount();

		// ----- 可変イメージ
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038, 260, 20, 3, (byte) 3, (byte) 3, (short) 412, (short) 520, (byte) 0);
		// Each set call writes into slot useMenuVariableImage and then bumps it. The slot number
		// is the index that later code uses for this panel.
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, sysImage[45], 301, -175, 31, 3, (byte) 3, (byte) 3, (short) 425, (short) 500, (byte) 0);
		useMenuVariableImage++;
		// This centre point is computed from panel 0, so panel 0 must already be set. Panels 2 and
		// 9 share this position and differ only in height.
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[16], 1040,
				menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) - (g.screenWidth >> 1), menuVariableImage[0].drawY + 113, 1, (byte) 3, (byte) 3,
				(short) 370, (short) 110, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuImage[158], 158, 0, -50, 3, (byte) 3, (byte) 3, (short) 700, (short) 514, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuImage[125], 125, 0, menuVariableImage[3].drawY + 35, 1, (byte) 3, (byte) 1, (short) 458,
				(short) menuImage[125].height, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuImage[159], 159, 0, menuVariableImage[3].drawY + 95, 1, (byte) 3, (byte) 3, (short) 600, (short) 370,
				(byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038, 0, 0, 3, (byte) 3, (byte) 3, (short) 700, (short) 400, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038, 0, -60, 3, (byte) 3, (byte) 3, (short) 505, (short) 462, (byte) 0);
		useMenuVariableImage++;
		// This panel is positioned from the bottom of panel 7: 27 pixels above panel 7's lower
		// edge.
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[16], 1040, 0,
				menuVariableImage[7].drawY + menuVariableImage[7].imageHeightSize - 27 - g.screenHeight, 9, (byte) 3, (byte) 3, (short) 394, (short) 153, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[16], 1040,
				menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) - (g.screenWidth >> 1), menuVariableImage[0].drawY + 113, 1, (byte) 3, (byte) 3,
				(short) 370, (short) 50, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038, 0, -60, 3, (byte) 3, (byte) 3, (short) 584, (short) 452, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[16], 1040, 0,
				menuVariableImage[10].drawY + menuVariableImage[10].imageHeightSize - 25 - g.screenHeight, 9, (byte) 3, (byte) 3, (short) 514, (short) 170, (byte) 0);
		useMenuVariableImage++;
		// 英語表示では幅を広げる
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038, 0, 0, 3, (byte) 3, (byte) 3,
				(short) ((sysSaveData[4] == 1 ? 80 : 0) + 700), (short) 200, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038, 0, 0, 3, (byte) 3, (byte) 3, (short) 450, (short) 350, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, sysImage[45], 301, menuVariableImage[1].drawX, 31, 2, (byte) 3, (byte) 3, (short) 267, (short) 500,
				(byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038,
				menuVariableImage[0].drawX + menuVariableImage[0].imageWidthSize - g.screenWidth, 20, 6, (byte) 3, (byte) 3, (short) 570, (short) 520, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038, 0, 0, 3, (byte) 3, (byte) 3, (short) 560, (short) 300, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038, 0, 0, 3, (byte) 3, (byte) 3, (short) 700, (short) 200, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[16], 1040,
				menuVariableImage[15].drawX + (menuVariableImage[15].imageWidthSize >> 1) - (g.screenWidth >> 1), menuVariableImage[15].drawY + 115, 1, (byte) 3,
				(byte) 3, (short) 476, (short) 50, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038, 0, -160, 3, (byte) 3, (byte) 3, (short) 675, (short) 185, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[16], 1040,
				menuVariableImage[19].drawX + menuVariableImage[19].imageWidthSize - 20 - g.screenWidth,
				menuVariableImage[19].drawY + menuVariableImage[19].imageHeightSize - 25 - g.screenHeight, 12, (byte) 3, (byte) 3, (short) 480, (short) 50, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038, 0, 70, 3, (byte) 3, (byte) 3, (short) 675, (short) 185, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[16], 1040,
				menuVariableImage[21].drawX + menuVariableImage[21].imageWidthSize - 20 - g.screenWidth,
				menuVariableImage[21].drawY + menuVariableImage[21].imageHeightSize - 25 - g.screenHeight, 12, (byte) 3, (byte) 3, (short) 480, (short) 50, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038, 0, 0, 3, (byte) 3, (byte) 3, (short) 560, (short) 300, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, sysImage[34], 290, 0, 0, 0, (byte) 3, (byte) 1, (short) 0, (short) sysImage[34].height, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038, 0, 0, 3, (byte) 3, (byte) 3, (short) 560, (short) 300, (byte) 0);
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, menuCommonImage[14], 1038, 0, 0, 3, (byte) 3, (byte) 3, (short) 560, (short) 506, (byte) 0);
		useMenuVariableImage++;

		// ----- 画像
		int i;
		for (i = 0; i < 4; i++) {
			// Four frames run leftward from the right edge: x = -10 - i * (width + 15). With a
			// 100-pixel frame that gives -10, -125, -240 and -355. The karma digits are positioned
			// from these frames, menuImageX[0..3].
			setMenuImageData(1036, -10 - i * (menuCommonImage[12].width + 15), 10, 0, 0, menuCommonImage[12].width, menuCommonImage[12].height,
					menuCommonImage[12].width, menuCommonImage[12].height, 4);
		}
		for (i = 0; i < 4; i++) {
			// Labels go 110 pixels left of each frame. Their IDs count down from common image 11
			// to 8, so frame 0 gets common image 11.
			setMenuImageData((11 - i) | 0x400, -10 - i * (menuCommonImage[12].width + 15) - 110, 9, 0, 0, menuCommonImage[11].width, menuCommonImage[11].height,
					menuCommonImage[11].width, menuCommonImage[11].height, 4);
		}
		for (i = 0; i < 2; i++) {
			setMenuImageData(123, menuVariableImage[1].drawX - 85, menuVariableImage[1].drawY + i * 140, 0, 0, menuImage[123].width, menuImage[123].height,
					menuImage[123].width, menuImage[123].height, 0);
		}
		setMenuImageData(79, menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) - (g.screenWidth >> 1),
				menuVariableImage[0].drawY + menuVariableImage[0].imageHeightSize - 113 - g.screenHeight, 0, 0, menuImage[79].width, menuImage[79].height,
				menuImage[79].width, menuImage[79].height, 9);
		setMenuImageData(76, menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) - (g.screenWidth >> 1),
				menuImageY[useMenuImage - 1] + 13 - g.screenHeight, 0, 0, menuImage[76].width, menuImage[76].height, menuImage[76].width, menuImage[76].height, 9);
		setMenuImageData(264, menuVariableImage[0].drawX + 37, menuVariableImage[0].drawY + 25, 0, 0, sysImage[8].width, sysImage[8].height, sysImage[8].width,
				sysImage[8].height, 0);
		setMenuImageData(146, 0, menuVariableImage[6].drawY + 30, 0, 0, menuImage[146].width, menuImage[146].height, menuImage[146].width, menuImage[146].height, 1);
		setMenuImageData(264, menuImageX[13] - (menuImageScaleW[13] >> 1) + 20, menuImageY[13] + (menuImageScaleH[13] >> 1) - (g.screenHeight >> 1), 0, 0,
				sysImage[8].width, sysImage[8].height, sysImage[8].width, sysImage[8].height, 2);
		setMenuImageData(264, 0, menuVariableImage[7].drawY + 65, 0, 0, sysImage[8].width, sysImage[8].height, 128, 128, 1);
		for (i = 0; i < 4; i++) {
			// Four entries form a 2x2 grid inside panel 8. The column offset is half the panel
			// width, and the row step is the height of common image 8.
			setMenuImageData((i + 8) | 0x400, menuVariableImage[8].drawX + 15 + i % 2 * (menuVariableImage[8].imageWidthSize >> 1),
					menuVariableImage[8].drawY + 47 + i / 2 * menuCommonImage[8].height, 0, 0, menuCommonImage[i + 8].width, menuCommonImage[i + 8].height,
					menuCommonImage[i + 8].width, menuCommonImage[i + 8].height, 0);
		}
		setMenuImageData(264, menuVariableImage[0].drawX + 37, menuVariableImage[0].drawY + 25, 0, 0, sysImage[8].width, sysImage[8].height, sysImage[8].width,
				sysImage[8].height, 0);
		setMenuImageData(149, menuImageX[useMenuImage - 1] + 74, menuImageY[useMenuImage - 1] + 36, 0, 0, menuImage[149].width, menuImage[149].height,
				menuImage[149].width, menuImage[149].height, 0);
		for (i = 0; i < 5; i++) {
			// Five slots sit in two rows around panel 0's centre: the first three at x -112, 0 and
			// +112, and the last two shifted by 56 to -56 and +56, 118 pixels lower. The same
			// formula is repeated for the slot frames, overlays and touch rects, and all copies
			// must stay identical for them to line up.
			setMenuImageData(264,
					menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) - 112 + i % 3 * 112 + i / 3 * 56 - (g.screenWidth >> 1),
					menuVariableImage[9].drawY + menuVariableImage[9].imageHeightSize + 27 + i / 3 * 118, 0, 0, sysImage[8].width, sysImage[8].height,
					sysImage[8].width, sysImage[8].height, 1);
			// Each slot's "/" backing is placed from the image just added (useMenuImage - 1), so
			// the pair must stay in this order. These backings become images 23, 25, ..., 31, the
			// odd indices that the "/" strings read later.
			setMenuImageData(157, menuImageX[useMenuImage - 1] - (g.screenWidth >> 1), menuImageY[useMenuImage - 1] + 67, 0, 0, menuImage[157].width,
					menuImage[157].height, menuImage[157].width, menuImage[157].height, 1);
		}
		setMenuImageData(264, menuVariableImage[10].drawX + 90, menuVariableImage[10].drawY + 88, 0, 0, sysImage[8].width, sysImage[8].height, 128, 128, 0);
		setMenuImageData(149, menuImageX[useMenuImage - 1] + menuImageScaleW[useMenuImage - 1] + 28, menuImageY[useMenuImage - 1] + 52, 0, 0,
				menuImage[149].width, menuImage[149].height, menuImage[149].width, menuImage[149].height, 0);
		for (i = 0; i < 5; i++) {
			// Five slots in one row at x = i * 95 - 190, which gives -190, -95, 0, 95 and 190.
			// This formula is repeated for the frames, overlays and touch rects and must match in
			// every copy.
			setMenuImageData(264, i * 95 - 190, menuVariableImage[11].drawY + 80, 0, 0, sysImage[8].width, sysImage[8].height, sysImage[8].width,
					sysImage[8].height, 1);
		}
		// カルマの数字 (4行 x 8桁)
		for (i = 0; i < 4; i++) {
			for (int j = 0; j < 8; j++) {
				// Digit j sits 13 + j * 12 pixels left of the frame position, which puts the ones
				// digit furthest right. It is centred vertically on the frame.
				setMenuImageData(267, menuImageX[i] - 13 - j * 12 - g.screenWidth, menuImageY[i] + (menuImageScaleH[i] >> 1) - (g.screenHeight >> 1), 108, 0, 12,
						sysImage[11].height, 12, sysImage[11].height, 6);
			}
		}
		setMenuImageData(264, 0, 0, 0, 0, sysImage[8].width, sysImage[8].height, 128, 128, 3);
		setMenuImageData(24, 0, 0, 0, 0, menuImage[24].width, menuImage[24].height, menuImage[24].width, menuImage[24].height, 3);
		setMenuImageData(152, menuVariableImage[13].drawX + (menuVariableImage[13].imageWidthSize >> 1),
				menuVariableImage[13].drawY + menuVariableImage[13].imageHeightSize - g.screenHeight, 0, 0, menuImage[152].width, menuImage[152].height,
				menuImage[152].width, menuImage[152].height, 8);
		setMenuImageData(152, menuVariableImage[13].drawX + (menuVariableImage[13].imageWidthSize >> 1) - g.screenWidth,
				menuVariableImage[13].drawY + menuVariableImage[13].imageHeightSize - g.screenHeight, 0, 0, menuImage[152].width, menuImage[152].height,
				menuImage[152].width, menuImage[152].height, 76);
		setMenuImageData(155, menuVariableImage[13].drawX + menuVariableImage[13].imageWidthSize - g.screenWidth,
				menuVariableImage[13].drawY + menuVariableImage[13].imageHeightSize - g.screenHeight, 0, 0, menuImage[155].width, menuImage[155].height,
				menuImage[155].width, menuImage[155].height, 12);
		setMenuImageData(155, menuVariableImage[13].drawX, menuVariableImage[13].drawY + menuVariableImage[13].imageHeightSize - g.screenHeight, 0, 0,
				menuImage[155].width, menuImage[155].height, menuImage[155].width, menuImage[155].height, 72);
		setMenuImageData(263, menuVariableImage[0].drawX + 37, menuVariableImage[0].drawY + 25, 0, 0, sysImage[7].width, sysImage[7].height, sysImage[7].width,
				sysImage[7].height, 0);
		setMenuImageData(265, menuVariableImage[0].drawX + 37, menuVariableImage[0].drawY + 25, 0, 0, sysImage[8].width, sysImage[8].height, sysImage[8].width,
				sysImage[8].height, 0);
		setMenuImageData(263, 0, menuVariableImage[7].drawY + 65, 0, 0, sysImage[7].width, sysImage[7].height, 128, 128, 1);
		setMenuImageData(265, 0, menuVariableImage[7].drawY + 65, 0, 0, 64, 64, 128, 128, 1);
		setMenuImageData(263, menuVariableImage[0].drawX + 37, menuVariableImage[0].drawY + 25, 0, 0, sysImage[7].width, sysImage[7].height, sysImage[7].width,
				sysImage[7].height, 0);
		setMenuImageData(44, menuVariableImage[0].drawX + 37, menuVariableImage[0].drawY + 25, 0, 0, sysImage[8].width, sysImage[8].height, 0, 0, 0);
		for (i = 0; i < 5; i++) {
			setMenuImageData(263,
					menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) - 112 + i % 3 * 112 + i / 3 * 56 - (g.screenWidth >> 1),
					menuVariableImage[9].drawY + menuVariableImage[9].imageHeightSize + 27 + i / 3 * 118, 0, 0, sysImage[7].width, sysImage[7].height,
					sysImage[7].width, sysImage[7].height, 1);
		}
		for (i = 0; i < 5; i++) {
			setMenuImageData(44,
					menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) - 112 + i % 3 * 112 + i / 3 * 56 - (g.screenWidth >> 1),
					menuVariableImage[9].drawY + menuVariableImage[9].imageHeightSize + 27 + i / 3 * 118, 0, 0, sysImage[8].width, sysImage[8].height, 0, 0, 1);
		}
		setMenuImageData(263, menuVariableImage[10].drawX + 90, menuVariableImage[10].drawY + 88, 0, 0, sysImage[7].width, sysImage[7].height, 128, 128, 0);
		setMenuImageData(44, menuVariableImage[10].drawX + 90, menuVariableImage[10].drawY + 88, 0, 0, sysImage[8].width, sysImage[8].height, 128, 128, 0);
		for (i = 0; i < 5; i++) {
			setMenuImageData(263, i * 95 - 190, menuVariableImage[11].drawY + 80, 0, 0, sysImage[7].width, sysImage[7].height, sysImage[7].width,
					sysImage[7].height, 1);
		}
		for (i = 0; i < 5; i++) {
			setMenuImageData(44, i * 95 - 190, menuVariableImage[11].drawY + 80, 0, 0, sysImage[8].width, sysImage[8].height, sysImage[8].width,
					sysImage[8].height, 1);
		}
		setMenuImageData(263, 0, 0, 0, 0, sysImage[7].width, sysImage[7].height, 128, 128, 3);
		setMenuImageData(44, 0, 0, 0, 0, sysImage[8].width, sysImage[8].height, 128, 128, 3);
		setMenuImageData(123, menuVariableImage[1].drawX - 85, menuVariableImage[1].drawY + 70, 0, 0, menuImage[123].width, menuImage[123].height,
				menuImage[123].width, menuImage[123].height, 0);
		for (i = 0; i < 7; i++) {
			setMenuImageData(i + 86, menuVariableImage[14].drawX + 10, menuVariableImage[14].drawY + 50 + 25 + i * 52, 0, 0, menuImage[i + 86].width,
					menuImage[i + 86].height, menuImage[i + 86].width, menuImage[i + 86].height, 0);
		}
		for (i = 0; i < 7; i++) {
			// The value icon is drawn at 90% of its size. Scaled sizes are truncated to int.
			setMenuImageData(14, menuImageX[i + 108] + 113 + 15, menuImageY[i + 108] + 5, 0, 0, menuImage[14].width, menuImage[14].height,
					(int) (menuImage[14].width * 0.9F), (int) (menuImage[14].height * 0.9F), 0);
		}
		// The image indices used later assume this call adds exactly four image entries
		// (122..125). The next entries must start at 126, so menuImageX[i + 130] and menuImageX[i
		// + 142] land on the slot frames and the "/" backings below.
		initWeaponDetailWindowImage(16);
		setMenuImageData(152, menuVariableImage[15].drawX + (menuVariableImage[15].imageWidthSize >> 1),
				menuVariableImage[15].drawY + menuVariableImage[15].imageHeightSize - g.screenHeight, 0, 0, menuImage[152].width, menuImage[152].height,
				menuImage[152].width, menuImage[152].height, 8);
		setMenuImageData(152, menuVariableImage[15].drawX + (menuVariableImage[15].imageWidthSize >> 1) - g.screenWidth,
				menuVariableImage[15].drawY + menuVariableImage[15].imageHeightSize - g.screenHeight, 0, 0, menuImage[152].width, menuImage[152].height,
				menuImage[152].width, menuImage[152].height, 76);
		setMenuImageData(155, menuVariableImage[15].drawX + menuVariableImage[15].imageWidthSize - g.screenWidth,
				menuVariableImage[15].drawY + menuVariableImage[15].imageHeightSize - g.screenHeight, 0, 0, menuImage[155].width, menuImage[155].height,
				menuImage[155].width, menuImage[155].height, 12);
		setMenuImageData(155, menuVariableImage[15].drawX, menuVariableImage[15].drawY + menuVariableImage[15].imageHeightSize - g.screenHeight, 0, 0,
				menuImage[155].width, menuImage[155].height, menuImage[155].width, menuImage[155].height, 72);
		for (i = 0; i < 4; i++) {
			// A 2x2 grid on panel 15: x is its centre ±120, and rows sit at panel top + 180 and +
			// 305. The same grid is repeated for the other image layers and the four touch rects.
			setMenuImageData(263,
					menuVariableImage[15].drawX + (menuVariableImage[15].imageWidthSize >> 1) - 120 + i % 2 * 240 - (g.screenWidth >> 1),
					menuVariableImage[15].drawY + 180 + i / 2 * 125, 0, 0, sysImage[7].width, sysImage[7].height, sysImage[7].width, sysImage[7].height, 1);
		}
		for (i = 0; i < 4; i++) {
			setMenuImageData(265,
					menuVariableImage[15].drawX + (menuVariableImage[15].imageWidthSize >> 1) - 120 + i % 2 * 240 - (g.screenWidth >> 1),
					menuVariableImage[15].drawY + 180 + i / 2 * 125, 0, 0, sysImage[8].width, sysImage[8].height, sysImage[8].width, sysImage[8].height, 1);
		}
		for (i = 0; i < 4; i++) {
			setMenuImageData(264,
					menuVariableImage[15].drawX + (menuVariableImage[15].imageWidthSize >> 1) - 120 + i % 2 * 240 - (g.screenWidth >> 1),
					menuVariableImage[15].drawY + 180 + i / 2 * 125, 0, 0, sysImage[8].width, sysImage[8].height, sysImage[8].width, sysImage[8].height, 1);
		}
		for (i = 0; i < 4; i++) {
			setMenuImageData(157, menuImageX[i + 130] - (g.screenWidth >> 1), menuImageY[i + 130] + 70, 0, 0, menuImage[157].width, menuImage[157].height,
					menuImage[157].width, menuImage[157].height, 1);
		}
		setMenuImageData(149, menuVariableImage[19].drawX + 175, menuVariableImage[19].drawY + 67, 0, 0, menuImage[149].width, menuImage[149].height,
				menuImage[149].width, menuImage[149].height, 0);
		setMenuImageData(149, menuVariableImage[21].drawX + 175, menuVariableImage[21].drawY + 67, 0, 0, menuImage[149].width, menuImage[149].height,
				menuImage[149].width, menuImage[149].height, 0);
		// Three copies of the same image, at 80%, 90% and 100% scale, stacked 20 pixels apart.
		setMenuImageData(12, 0, -72, 0, 0, menuImage[12].width, menuImage[12].height, (int) (menuImage[12].width * 0.8F), (int) (menuImage[12].height * 0.8F), 3);
		setMenuImageData(12, 0, -52, 0, 0, menuImage[12].width, menuImage[12].height, (int) (menuImage[12].width * 0.9F), (int) (menuImage[12].height * 0.9F), 3);
		setMenuImageData(12, 0, -32, 0, 0, menuImage[12].width, menuImage[12].height, menuImage[12].width, menuImage[12].height, 3);
		initWeaponDetailWindowImage(23);
		setMenuImageData(34, menuVariableImage[9].drawX + 14, menuVariableImage[9].drawY + (menuVariableImage[4].imageHeightSize >> 1) - (g.screenHeight >> 1), 0, 0,
				64, 64, 38, 38, 2);
		setMenuImageData(34, menuImageX[32] + menuImageScaleW[32] + 28 - 4, menuImageY[32] + 52 - 5, 0, 0, 64, 64, 32, 32, 0);
		setMenuImageData(127, 25, 15, 0, 0, menuImage[127].width, menuImage[127].height, menuImage[127].width, menuImage[127].height, 0);
		setMenuImageData(263, menuImageX[14], menuImageY[14] - (g.screenHeight >> 1), 0, 0, sysImage[7].width, sysImage[7].height, sysImage[7].width,
				sysImage[7].height, 2);
		setMenuImageData(11, menuImageX[14], menuImageY[14] - (g.screenHeight >> 1), 0, 0, sysImage[7].width, sysImage[7].height, sysImage[7].width,
				sysImage[7].height, 2);
		initMagicDetailWindowImage(26);
		initWeaponDetailWindowImage(25);

		// ----- ボタン
		String m_exStr = "";
		menuButton[useMenuButton].setButton(this, sysImage[16], 272, 5, -5, 8, (byte) 2, 0, 0, 0, 0, true);
		menuButton[useMenuButton].setSE(1);
		useMenuButton++;
		// タブボタン
		for (i = 0; i < 2; i++) {
			menuButton[useMenuButton].setButton(this, menuImage[120], 120, menuVariableImage[1].drawX - 85, i * 140 + menuVariableImage[1].drawY, 0, (byte) 2, 0,
					0, 0, 0, false);
			switch (i) {
			case 0:
				// sysSaveData[4] selects the text language, and the English strings go with 1. A
				// language outside 0 and 1 falls into the default branch, which leaves m_exStr
				// unchanged, so that label repeats the previous string. That previous string is
				// the empty one it starts with, or the one set just before.
				switch (sysSaveData[4]) {
				case 0:
					m_exStr = "\u70bc\u6210";
					break;
				case 1:
					m_exStr = "CR";
					break;
				default:
					break;
				}
				menuButton[useMenuButton].setLinkString(0, this, m_exStr, 24, 16777215, 20, (menuImage[120].height >> 1) - (g.screenHeight >> 1), 2, false, 0,
						0);
				break;
			case 1:
				switch (sysSaveData[4]) {
				case 0:
					m_exStr = "\u7d20\u6750";
					break;
				case 1:
					m_exStr = "MT";
					break;
				default:
					break;
				}
				menuButton[useMenuButton].setLinkString(0, this, m_exStr, 24, 16777215, 20, (menuImage[120].height >> 1) - (g.screenHeight >> 1), 2, false, 0,
						0);
				break;
			default:
				break;
			}
			if (i != 0) {
				menuButton[useMenuButton].setLigtType((byte) 1);
			}
			menuButton[useMenuButton].setSE(0);
			useMenuButton++;
		}
		menuButton[useMenuButton].setButton(this, menuImage[20], 20, menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) - (g.screenWidth >> 1),
				menuVariableImage[0].drawY + menuVariableImage[0].imageHeightSize - 22 - g.screenHeight, 9, (byte) 2, 0, 0, 0, 0, true);
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u8fd4\u8fd8\u4e3a\u5361\u5c14\u739b";
			break;
		case 1:
			m_exStr = "Return to Karma";
			break;
		default:
			break;
		}
		menuButton[useMenuButton].setLinkString(0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), 0 - (menuImage[20].height >> 1) - (g.screenHeight >> 1), 3,
				true, 0, 2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		menuButton[useMenuButton].setButton(this, menuImage[81], 81,
				menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) + 145 - (g.screenWidth >> 1), menuImageY[11] - 6 - g.screenHeight, 9,
				(byte) 4, 0, 0, 0, 0, true);
		// Both hold-repeat buttons sit 6 pixels above the row of image 11, 145 pixels to either
		// side of panel 0's centre.
		menuButton[useMenuButton].setHoldAxelButton(5, -2, 1);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		menuButton[useMenuButton].setButton(this, menuImage[80], 80,
				menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) - 145 - (g.screenWidth >> 1), menuImageY[11] - 6 - g.screenHeight, 9,
				(byte) 4, 0, 0, 0, 0, true);
		menuButton[useMenuButton].setHoldAxelButton(5, -2, 1);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		// The image index is 77 + sysSaveData[4], so language 0 uses menuImage[77] and language 1
		// uses menuImage[78]. Any other language value picks an unrelated image. The "| 0" does
		// not change the ID.
		menuButton[useMenuButton].setButton(this, menuImage[sysSaveData[4] + 77], sysSaveData[4] + 77 | 0,
				menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) - (g.screenWidth >> 1),
				menuVariableImage[2].drawY + menuVariableImage[2].imageHeightSize + 15, 1, (byte) 2, 0, 0, 0, 0, true);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		menuButton[useMenuButton].setButton(this, sysImage[22], 278, 0, menuVariableImage[3].drawY + menuVariableImage[3].imageHeightSize + 20, 1, (byte) 2, 0, 0,
				0, 0, true);
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u79fb\u52a8";
			break;
		case 1:
			m_exStr = "Move";
			break;
		default:
			break;
		}
		menuButton[useMenuButton].setLinkString(0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3,
				true, 0, 2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		menuButton[useMenuButton].setButton(this, sysImage[22], 278, 170, menuVariableImage[6].drawY + menuVariableImage[6].imageHeightSize - 40 - g.screenHeight,
				9, (byte) 2, 0, 0, 0, 0, true);
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u79fb\u52a8";
			break;
		case 1:
			m_exStr = "Move";
			break;
		default:
			break;
		}
		menuButton[useMenuButton].setLinkString(0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), 0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1),
				3, true, 0, 2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		menuButton[useMenuButton].setButton(this, sysImage[17], 273, -170, menuVariableImage[6].drawY + menuVariableImage[6].imageHeightSize - 40 - g.screenHeight,
				9, (byte) 2, 0, 0, 0, 0, true);
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u53d6\u6d88";
			break;
		case 1:
			m_exStr = "Cancel";
			break;
		default:
			break;
		}
		menuButton[useMenuButton].setLinkString(0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), 0 - (sysImage[17].height >> 1) - (g.screenHeight >> 1),
				3, true, 0, 2);
		menuButton[useMenuButton].setSE(1);
		useMenuButton++;
		menuButton[useMenuButton].setButton(this, sysImage[22], 278, 227, menuVariableImage[7].drawY + menuVariableImage[7].imageHeightSize + 40, 1, (byte) 2, 0, 0,
				0, 0, true);
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u8fd4\u8fd8";
			break;
		case 1:
			m_exStr = "Return";
			break;
		default:
			break;
		}
		menuButton[useMenuButton].setLinkString(0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3,
				true, 0, 2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		menuButton[useMenuButton].setButton(this, sysImage[17], 273, -227, menuVariableImage[7].drawY + menuVariableImage[7].imageHeightSize + 40, 1, (byte) 2, 0,
				0, 0, 0, true);
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u53d6\u6d88";
			break;
		case 1:
			m_exStr = "Cancel";
			break;
		default:
			break;
		}
		menuButton[useMenuButton].setLinkString(0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), (sysImage[17].height >> 1) - (g.screenHeight >> 1), 3,
				true, 0, 2);
		menuButton[useMenuButton].setSE(1);
		useMenuButton++;
		menuButton[useMenuButton].setButton(this, menuImage[sysSaveData[4] + 18], sysSaveData[4] + 18 | 0,
				menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) - (g.screenWidth >> 1),
				menuVariableImage[0].drawY + menuVariableImage[0].imageHeightSize - 25 - g.screenHeight, 9, (byte) 2, 0, 0, 0, 0, true);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		menuButton[useMenuButton].setButton(this, sysImage[22], 278, 227, menuVariableImage[10].drawY + menuVariableImage[10].imageHeightSize + 40, 1, (byte) 2, 0,
				0, 0, 0, true);
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u8fdb\u884c\u70bc\u6210";
			break;
		case 1:
			m_exStr = "Craft";
			break;
		default:
			break;
		}
		menuButton[useMenuButton].setLinkString(0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3,
				true, 0, 2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		menuButton[useMenuButton].setButton(this, sysImage[17], 273, -227, menuVariableImage[10].drawY + menuVariableImage[10].imageHeightSize + 40, 1, (byte) 2, 0,
				0, 0, 0, true);
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u53d6\u6d88";
			break;
		case 1:
			m_exStr = "Cancel";
			break;
		default:
			break;
		}
		menuButton[useMenuButton].setLinkString(0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), (sysImage[17].height >> 1) - (g.screenHeight >> 1), 3,
				true, 0, 2);
		menuButton[useMenuButton].setSE(1);
		useMenuButton++;
		menuButton[useMenuButton].setButton(this, sysImage[22], 278, 0, menuVariableImage[12].drawY + menuVariableImage[12].imageHeightSize - 20 - g.screenHeight,
				9, (byte) 2, 0, 0, 0, 0, true);
		menuButton[useMenuButton].setLinkString(0, this, "OK", 24, 16777215, 0 - (g.screenWidth >> 1), 0 - (sysImage[17].height >> 1) - (g.screenHeight >> 1), 3,
				true, 0, 2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		menuButton[useMenuButton].setButton(this, sysImage[22], 278, 0, menuVariableImage[13].drawY + menuVariableImage[13].imageHeightSize + 20, 1, (byte) 2, 0, 0,
				0, 0, true);
		menuButton[useMenuButton].setLinkString(0, this, "OK", 24, 16777215, 0 - (g.screenWidth >> 1), (sysImage[17].height >> 1) - (g.screenHeight >> 1), 3, true,
				0, 2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		menuButton[useMenuButton].setButton(this, menuImage[120], 120, menuVariableImage[1].drawX - 85, menuVariableImage[1].drawY + 70, 0, (byte) 2, 0, 0, 0, 0,
				false);
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u5f3a\u5316";
			break;
		case 1:
			m_exStr = "ST";
			break;
		default:
			break;
		}
		menuButton[useMenuButton].setLinkString(0, this, m_exStr, 24, 16777215, 20, (menuImage[120].height >> 1) - (g.screenHeight >> 1), 2, false, 0, 0);
		// i still holds 2 from the tab loop above, so this branch always runs and button 17 gets
		// light type 1, the same as tab button 2.
		if (i != 0) {
			menuButton[useMenuButton].setLigtType((byte) 1);
		}
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		menuButton[useMenuButton].setButton(this, sysImage[22], 278, 0, menuVariableImage[17].drawY + menuVariableImage[17].imageHeightSize - 20 - g.screenHeight,
				9, (byte) 2, 0, 0, 0, 0, true);
		menuButton[useMenuButton].setLinkString(0, this, "OK", 24, 16777215, 0 - (g.screenWidth >> 1), 0 - (sysImage[17].height >> 1) - (g.screenHeight >> 1), 3,
				true, 0, 2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		menuButton[useMenuButton].setButton(this, menuImage[sysSaveData[4] + 111], sysSaveData[4] + 111 | 0,
				menuVariableImage[15].drawX + (menuVariableImage[15].imageWidthSize >> 1) - (g.screenWidth >> 1),
				menuVariableImage[15].drawY + menuVariableImage[15].imageHeightSize - 40 - g.screenHeight, 9, (byte) 2, 0, 0, 0, 0, true);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		menuButton[useMenuButton].setButton(this, sysImage[22], 278, 0, menuVariableImage[21].drawY + menuVariableImage[21].imageHeightSize + 30, 1, (byte) 2, 0, 0,
				0, 0, true);
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u8fdb\u884c\u5f3a\u5316";
			break;
		case 1:
			m_exStr = "Strengthen";
			break;
		default:
			break;
		}
		menuButton[useMenuButton].setLinkString(0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3,
				true, 0, 2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		m_exStr = "";

		// ----- ボタンレクト
		menuButtonRect[useMenuButtonRect].setButton(this, menuVariableImage[15].drawX + (menuVariableImage[15].imageWidthSize >> 1) - (g.screenWidth >> 1),
				menuVariableImage[15].drawY + 15, 500, 90, 1, 0, 0, (byte) 1, 0, 0, 0, 0, false, true);
		menuButtonRect[useMenuButtonRect].setHoldButton(30, 0);
		menuButtonRect[useMenuButtonRect].setLinkImage(0, sysImage[7], 263, 0, 0, sysImage[7].width, sysImage[7].height, 30, 15, sysImage[7].width,
				sysImage[7].height, 0);
		menuButtonRect[useMenuButtonRect].setLinkImage(1, menuImage[44], 44, 0, 0, sysImage[8].width, sysImage[8].height, 30, 15, sysImage[8].width,
				sysImage[8].height, 0);
		menuButtonRect[useMenuButtonRect].setLinkImage(2, sysImage[8], 264, 0, 0, sysImage[8].width, sysImage[8].height, 30, 15, sysImage[8].width,
				sysImage[8].height, 0);
		menuButtonRect[useMenuButtonRect].setLinkImage(3, menuImage[149], 149, 0, 0, menuImage[149].width, menuImage[149].height, 110, 52, menuImage[149].width,
				menuImage[149].height, 0);
		menuButtonRect[useMenuButtonRect].setLinkString(0, this, "\u53d8\u66f4\u540e\u7684\u6b66\u5668", 24, 16777215, 110, 13, 0, false, 0, 0);
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u653b\u51fb\u529b";
			break;
		case 1:
			m_exStr = "Attack Strength";
			break;
		default:
			break;
		}
		menuButtonRect[useMenuButtonRect].setLinkString(1, this, m_exStr, 24, 16777215, 149, 51, 0, false, 0, 0);
		// In English the value column moves 80 pixels right, because the English label is longer.
		menuButtonRect[useMenuButtonRect].setLinkString(2, this, "9999", 24, 16777215, (sysSaveData[4] == 1 ? 80 : 0) + 290 - g.screenWidth, 51, 4, false, 0, 0);
		menuButtonRect[useMenuButtonRect].setSE(0);
		useMenuButtonRect++;
		menuButtonRect[useMenuButtonRect].setButton(this, menuVariableImage[19].drawX + 35, menuVariableImage[19].drawY + 30, 128, 128, 0, 0, 0, (byte) 1, 0, 0,
				0, 0, false, true);
		menuButtonRect[useMenuButtonRect].setLinkImage(0, sysImage[7], 263, 0, 0, sysImage[7].width, sysImage[7].height, 0, 0, 128, 128, 0);
		menuButtonRect[useMenuButtonRect].setLinkImage(1, menuImage[44], 44, 0, 0, sysImage[8].width, sysImage[8].height, 0, 0, 128, 128, 0);
		menuButtonRect[useMenuButtonRect].setLinkImage(2, sysImage[8], 264, 0, 0, sysImage[8].width, sysImage[8].height, 0, 0, 128, 128, 0);
		menuButtonRect[useMenuButtonRect].setHoldButton(30, 0);
		menuButtonRect[useMenuButtonRect].setSE(0);
		useMenuButtonRect++;
		menuButtonRect[useMenuButtonRect].setButton(this, menuVariableImage[21].drawX + 35, menuVariableImage[21].drawY + 30, 128, 128, 0, 0, 0, (byte) 1, 0, 0,
				0, 0, false, true);
		menuButtonRect[useMenuButtonRect].setLinkImage(0, sysImage[7], 263, 0, 0, sysImage[7].width, sysImage[7].height, 0, 0, 128, 128, 0);
		menuButtonRect[useMenuButtonRect].setLinkImage(1, menuImage[44], 44, 0, 0, sysImage[8].width, sysImage[8].height, 0, 0, 128, 128, 0);
		menuButtonRect[useMenuButtonRect].setLinkImage(2, sysImage[8], 264, 0, 0, sysImage[8].width, sysImage[8].height, 0, 0, 128, 128, 0);
		menuButtonRect[useMenuButtonRect].setHoldButton(30, 0);
		menuButtonRect[useMenuButtonRect].setSE(0);
		useMenuButtonRect++;
		for (i = 0; i < 4; i++) {
			menuButtonRect[useMenuButtonRect].setButton(this,
					menuVariableImage[15].drawX + (menuVariableImage[15].imageWidthSize >> 1) - 120 + i % 2 * 240 - (g.screenWidth >> 1),
					menuVariableImage[15].drawY + 180 + i / 2 * 125, sysImage[7].width, sysImage[7].height, 1, 0, 0, (byte) 1, 0, 0, 0, 0, false, true);
			menuButtonRect[useMenuButtonRect].setHoldButton(0, 0);
			menuButtonRect[useMenuButtonRect].setLinkImage(0, sysImage[7], 263, 0, 0, sysImage[7].width, sysImage[7].height, 0, 0, sysImage[7].width,
					sysImage[7].height, 0);
			menuButtonRect[useMenuButtonRect].setLinkImage(1, sysImage[9], 265, 0, 0, sysImage[7].width, sysImage[7].height, 0, 0, sysImage[7].width,
					sysImage[7].height, 0);
			menuButtonRect[useMenuButtonRect].setLinkImage(2, sysImage[8], 264, 0, 0, sysImage[8].width, sysImage[8].height, 0, 0, sysImage[8].width,
					sysImage[8].height, 0);
			useMenuButtonRect++;
		}
		for (i = 0; i < 5; i++) {
			menuButtonRect[useMenuButtonRect].setButton(this,
					menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) - 112 + i % 3 * 112 + i / 3 * 56 - (g.screenWidth >> 1),
					menuVariableImage[9].drawY + menuVariableImage[9].imageHeightSize + 27 + i / 3 * 118, sysImage[7].width, sysImage[7].height, 1, 0, 0, (byte) 1,
					0, 0, 0, 0, false, true);
			menuButtonRect[useMenuButtonRect].setHoldButton(0, 0);
			menuButtonRect[useMenuButtonRect].setLinkImage(0, sysImage[7], 263, 0, 0, sysImage[7].width, sysImage[7].height, 0, 0, sysImage[7].width,
					sysImage[7].height, 0);
			menuButtonRect[useMenuButtonRect].setLinkImage(1, sysImage[9], 265, 0, 0, sysImage[7].width, sysImage[7].height, 0, 0, sysImage[7].width,
					sysImage[7].height, 0);
			menuButtonRect[useMenuButtonRect].setLinkImage(2, sysImage[8], 264, 0, 0, sysImage[8].width, sysImage[8].height, 0, 0, sysImage[8].width,
					sysImage[8].height, 0);
			menuButtonRect[useMenuButtonRect].setLinkImageDrawState(1, false);
			// The five slot rects start with item ID -999 and with link image 1 hidden.
			menuButtonRect[useMenuButtonRect].setItemID(-999);
			useMenuButtonRect++;
		}
		for (i = 0; i < 5; i++) {
			menuButtonRect[useMenuButtonRect].setButton(this, i * 95 - 190, menuVariableImage[11].drawY + 80, sysImage[7].width, sysImage[7].height, 1, 0, 0,
					(byte) 1, 0, 0, 0, 0, false, true);
			menuButtonRect[useMenuButtonRect].setHoldButton(0, 0);
			menuButtonRect[useMenuButtonRect].setLinkImage(0, sysImage[7], 263, 0, 0, sysImage[7].width, sysImage[7].height, 0, 0, sysImage[7].width,
					sysImage[7].height, 0);
			menuButtonRect[useMenuButtonRect].setLinkImage(1, sysImage[9], 265, 0, 0, sysImage[7].width, sysImage[7].height, 0, 0, sysImage[7].width,
					sysImage[7].height, 0);
			menuButtonRect[useMenuButtonRect].setLinkImage(2, sysImage[8], 264, 0, 0, sysImage[8].width, sysImage[8].height, 0, 0, sysImage[8].width,
					sysImage[8].height, 0);
			useMenuButtonRect++;
		}
		menuButtonRect[useMenuButtonRect].setButton(this, menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) - (g.screenWidth >> 1),
				menuVariableImage[0].drawY + 15, 370, 90, 1, 0, 0, (byte) 1, 0, 0, 0, 0, false, true);
		// This is the offset from the left edge of the 370-wide touch rect to panel 0's left edge,
		// so the link images line up with the images placed at panel 0's x + 37. If imageWidthSize
		// is 412, the width passed when panel 0 was set, then m_startX = 185 - 206 = -21 and the
		// icon lands 16 pixels into the rect.
		int m_startX = 185 - (menuVariableImage[0].imageWidthSize >> 1);
		menuButtonRect[useMenuButtonRect].setLinkImage(0, sysImage[7], 263, 0, 0, sysImage[7].width, sysImage[7].height, m_startX + 37, 10, sysImage[7].width,
				sysImage[7].height, 0);
		menuButtonRect[useMenuButtonRect].setLinkImage(1, sysImage[7], 263, 0, 0, sysImage[7].width, sysImage[7].height, m_startX + 37, 10, sysImage[7].width,
				sysImage[7].height, 0);
		menuButtonRect[useMenuButtonRect].setLinkImage(2, sysImage[8], 264, 0, 0, sysImage[7].width, sysImage[7].height, m_startX + 37, 10, sysImage[7].width,
				sysImage[7].height, 0);
		menuButtonRect[useMenuButtonRect].setLinkImage(3, menuImage[149], 149, 0, 0, menuImage[149].width, menuImage[149].height, m_startX + 37 + 74, 46,
				menuImage[149].width, menuImage[149].height, 0);
		menuButtonRect[useMenuButtonRect].setLinkString(0, this, "\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d", 24, 10658212,
				m_startX + 37 + sysImage[7].width + 10, 12, 0, false, 0, 0);
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u653b\u51fb\u529b";
			break;
		case 1:
			m_exStr = "Attack Strength";
			break;
		default:
			break;
		}
		menuButtonRect[useMenuButtonRect].setLinkString(1, this, m_exStr, 24, 16777215, m_startX + 37 + sysImage[7].width + 45, 45, 0, false, 0, 0);
		// The value is right-aligned 75 pixels past the end of the label in link string 1, so it
		// moves with the label's measured width, which differs by language.
		menuButtonRect[useMenuButtonRect].setLinkString(2, this, "----", 24, 10658212,
				m_startX + 37 + sysImage[7].width + 45 + menuButtonRect[useMenuButtonRect].linkString[1].strWidth + 75 - g.screenWidth, 45, 4, false, 0, 0);
		menuButtonRect[useMenuButtonRect].linkDrawState[1] = false;
		menuButtonRect[useMenuButtonRect].setHoldButton(30, 0);
		// This rect starts with item ID -1 and with link string 1 hidden.
		menuButtonRect[useMenuButtonRect].setItemID(-1);
		useMenuButtonRect++;
		m_exStr = "";
		int m_fontSize = 0;

		// ----- 文字列
		menuString[useMenuString].setString(this, "\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042", 24, 16777215, menuImageX[12] + menuImageScaleW[12] + 10,
				menuImageY[12] + 2, 0, false, 0, 0);
		useMenuString++;
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u6301\u6709\u6570";
			break;
		case 1:
			m_exStr = "Owned";
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, 24, 16777215, menuImageX[12] + menuImageScaleW[12] + 10, menuImageY[12] + 35, 0, false, 0, 0);
		useMenuString++;
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "99\u4e2a";
			break;
		case 1:
			m_exStr = "99";
			break;
		default:
			break;
		}
		// The count is right-aligned 70 pixels past the end of the label just set, so it follows
		// that label's measured width in each language.
		menuString[useMenuString].setString(this, m_exStr, 24, 16777215,
				menuString[useMenuString - 1].drawX + menuString[useMenuString - 1].strWidth + 70 - g.screenWidth, menuImageY[12] + 35, 4, false, 0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this,
				"\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042",
				24, 16777215, menuVariableImage[2].drawX + 18, menuVariableImage[2].drawY + 12, 0, false, 0, 0);
		menuString[useMenuString].setDownDraw(14, 30);
		useMenuString++;
		for (i = 0; i < 2; i++) {
			menuString[useMenuString].setString(this, "", 0, 0, 0, 0, 0, false, 0, 0);
			useMenuString++;
		}
		menuString[useMenuString].setString(this, "99", 28, 16777215,
				menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) - (g.screenWidth >> 1),
				menuImageY[10] - (menuImageScaleH[10] >> 1) - (g.screenHeight >> 1), 3, false, 0, 0);
		useMenuString++;
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u83b7\u5f97\u573a\u6240";
			break;
		case 1:
			m_exStr = "Acquired";
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, 24, 0, 0,
				menuVariableImage[4].drawY + (menuVariableImage[4].imageHeightSize >> 1) - (g.screenHeight >> 1) + 1, 3, false, 0, 0);
		useMenuString++;
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u8981\u79fb\u52a8\u5417\uff1f";
			break;
		case 1:
			m_exStr = "Okay to move this?";
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, 28, 16777215, 0, 0, 3, false, 0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this, "\u901d\u53bb\u4e4b\u9b42\u7684\u5f52\u5bbf\u4e4b\u5730\u74e6\u5c14\u54c8\u62c9", 24, 16580453,
				menuImageX[13] - (menuImageScaleW[13] >> 1) + 100, menuImageY[13] + 30, 0, false, 0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this, "", 24, 16777215, menuImageX[13] - (menuImageScaleW[13] >> 1) + 100, menuImageY[13] + 45, 0, false, 0, 0);
		useMenuString++;
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u8981\u8fd4\u8fd8\u5417\uff1f";
			break;
		case 1:
			m_exStr = "Okay to return this?";
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, 24, 15957286, 0, menuVariableImage[7].drawY + 25, 1, false, 0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this, "\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042", 24, 16777215, 0,
				menuImageY[15] + menuImageScaleH[15] + 10, 1, false, 0, 0);
		useMenuString++;
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u8fd4\u8fd8\u4e2a\u6570";
			break;
		case 1:
			m_exStr = "Returned";
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, 24, 16777215, -50,
				menuString[useMenuString - 1].drawY + menuString[useMenuString - 1].strHeight + 10, 1, false, 0, 0);
		useMenuString++;
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "99\u4e2a";
			break;
		case 1:
			m_exStr = "99";
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, 24, 16777215, (g.screenWidth >> 1) + 90 - g.screenWidth, menuString[useMenuString - 1].drawY, 4,
				false, 0, 0);
		useMenuString++;
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u8fd4\u8fd8\u5361\u5c14\u739b";
			break;
		case 1:
			m_exStr = "Returned Karma";
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, 24, 16777215, 0, menuVariableImage[8].drawY + 10, 1, false, 0, 0);
		useMenuString++;
		for (i = 0; i < 4; i++) {
			menuString[useMenuString].setString(this, "99999", 24, 10615943, menuImageX[i + 16] + menuImageScaleW[i + 16] + 100 - g.screenWidth,
					menuImageY[i + 16] + (menuImageScaleH[i + 16] >> 1) - (g.screenHeight >> 1), 6, false, 0, 0);
			useMenuString++;
		}
		menuString[useMenuString].setString(this, "\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d", 24, 10658212, menuImageX[20] + menuImageScaleW[20] + 10,
				menuImageY[20] + 2, 0, false, 0, 0);
		useMenuString++;
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u653b\u51fb\u529b";
			break;
		case 1:
			m_exStr = "Attack Strength";
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, 24, 16777215, menuImageX[20] + menuImageScaleW[20] + 45, menuImageY[20] + 35, 0, false, 0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this, "----", 24, 10658212,
				menuString[useMenuString - 1].drawX + menuString[useMenuString - 1].strWidth + 75 - g.screenWidth, menuImageY[20] + 35, 4, false, 0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this, "\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d\uff0d", 24, 10658212,
				menuVariableImage[9].drawX + 20, menuVariableImage[9].drawY + (menuVariableImage[9].imageHeightSize >> 1) - (g.screenHeight >> 1), 2, false, 0, 0);
		useMenuString++;
		// 素材の必要数 (「/」の左右に数値)
		int m_imageNo;
		for (i = 0; i < 5; i++) {
			m_imageNo = (i << 1) + 23;
			// (i << 1) + 23 walks images 23, 25, ..., 31, the odd-numbered "/" backings placed
			// between the slot frames.
			menuString[useMenuString].setString(this, "/", 24, 16777215, menuImageX[m_imageNo] - (g.screenWidth >> 1),
					menuImageY[m_imageNo] + (menuImageScaleH[m_imageNo] >> 1) - (g.screenHeight >> 1), 3, false, 0, 0);
			// m_imageNo is reused here to hold the index of the "/" string just set. The two
			// counts are then right-aligned at 8 pixels left and 38 pixels right of it.
			m_imageNo = useMenuString;
			useMenuString++;
			menuString[useMenuString].setString(this, "--", 24, 10658212, menuString[m_imageNo].drawX - 8 - g.screenWidth,
					menuString[m_imageNo].drawY - (g.screenHeight >> 1), 6, false, 0, 0);
			useMenuString++;
			menuString[useMenuString].setString(this, "--", 24, 10658212, menuString[m_imageNo].drawX + 38 - g.screenWidth,
					menuString[m_imageNo].drawY - (g.screenHeight >> 1), 6, false, 0, 0);
			useMenuString++;
		}
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u8981\u70bc\u6210\u5417\uff1f";
			break;
		case 1:
			m_exStr = "Okay to craft this?";
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, 24, 15957286, 0, menuVariableImage[10].drawY + 30, 1, false, 0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this, "\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042", 24, 16777215, menuImageX[32] + menuImageScaleW[32] + 25,
				menuImageY[32] + 10, 0, false, 0, 0);
		useMenuString++;
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u653b\u51fb\u529b";
			break;
		case 1:
			m_exStr = "Attack Strength";
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, 24, 16777215, menuImageX[32] + menuImageScaleW[32] + 65, menuImageY[32] + 50, 0, false, 0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this, "9999", 24, 16777215, menuImageX[32] + menuImageScaleW[32] + 210 - g.screenWidth, menuImageY[32] + 50, 4,
				false, 0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this, "\u66b4\u51fb\u7387\uff12\uff15\uff05", 24, 16777215, menuImageX[32] + menuImageScaleW[32] + 25,
				menuImageY[32] + 90, 0, false, 0, 0);
		useMenuString++;
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u7d20\u6750";
			break;
		case 1:
			m_exStr = "Materials";
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, 24, 16777215, 0, menuVariableImage[11].drawY + 15, 1, false, 0, 0);
		useMenuString++;
		for (i = 0; i < 5; i++) {
			menuString[useMenuString].setString(this, "99", 24, 16777215, menuImageX[i + 34] + 29 - g.screenWidth, menuImageY[i + 34] + 64 - g.screenHeight, 12,
					true, 0, 1);
			useMenuString++;
		}
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u5df2\u7ecf\u6301\u6709\u76f8\u540c\u7684\u88c5\u5907\u3001\u56e0\u6b64\u65e0\u6cd5\u70bc\u6210";
			break;
		case 1:
			m_exStr = "You cannot craft this: you already own the same equipment.";
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, 28, 16777215, 0, menuVariableImage[12].drawY + 50, 1, false, 0, 0);
		useMenuString++;
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u88c5\u5907\u70bc\u6210\u4e86\uff01";
			break;
		case 1:
			m_exStr = "Equipment crafted!";
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, 28, 15957286, 0, menuVariableImage[13].drawY + 40, 1, false, 0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this, "\u3042\u3042\u3042\u3042\u3042\u3042\u3042\u3042", 24, 16777215, 0, 100, 3, false, 0, 0);
		useMenuString++;
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u89d2\u8272\u80fd\u529b\u503c";
			break;
		case 1:
			m_exStr = "Statuses";
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, 24, 16777215, menuVariableImage[14].drawX + 20, menuVariableImage[14].drawY + 15 + 10, 0, true,
				12795563, 2);
		useMenuString++;
		// 能力値
		for (i = 0; i < 7; i++) {
			String m_str = "";
			switch (i) {
			case 0:
				m_str = String.valueOf(gHajun.getHajunHitPoint(saveDataHajun, gGrowList));
				break;
			case 1:
				m_str = String.valueOf(gHajun.getHajunPhyisical(saveDataHajun, gGrowList));
				break;
			case 2:
				m_str = String.valueOf(gHajun.getHajunMagicPoint(saveDataHajun, gGrowList));
				break;
			case 3:
				m_str = String.valueOf(gHajun.getHajunAttack(saveDataHajun, gGrowList));
				break;
			case 4:
				m_str = String.valueOf(gHajun.getHajunGuard(saveDataHajun, gGrowList));
				break;
			case 5:
				m_str = String.valueOf(gHajun.getHajunSpeed());
				break;
			case 6:
				m_str = String.valueOf(gHajun.getHajunCritical());
				break;
			default:
				break;
			}
			menuString[useMenuString].setString(this, m_str, 24, 16777215, menuImageX[i + 108] + 110 - g.screenWidth, menuImageY[i + 108] + 0, 4, false, 0, 0);
			useMenuString++;
		}
		for (i = 0; i < 7; i++) {
			String m_str = "";
			switch (i) {
			case 0:
				m_str = String.valueOf(gHajun.getHajunHitPoint(saveDataHajun, gGrowList));
				break;
			case 1:
				m_str = String.valueOf(gHajun.getHajunPhyisical(saveDataHajun, gGrowList));
				break;
			case 2:
				m_str = String.valueOf(gHajun.getHajunMagicPoint(saveDataHajun, gGrowList));
				break;
			case 3:
				m_str = String.valueOf(gHajun.getHajunAttack(saveDataHajun, gGrowList));
				break;
			case 4:
				m_str = String.valueOf(gHajun.getHajunGuard(saveDataHajun, gGrowList));
				break;
			case 5:
				m_str = String.valueOf(gHajun.getHajunSpeed());
				break;
			case 6:
				m_str = String.valueOf(gHajun.getHajunCritical());
				break;
			default:
				break;
			}
			// The second column of stats takes its y from the first column's strings 54..60, so it
			// must be built after them. Both loops compute the same seven values.
			menuString[useMenuString].setString(this, m_str, 24, 16777215,
					menuVariableImage[14].drawX + menuVariableImage[14].imageWidthSize - 20 - g.screenWidth, menuString[i + 54].drawY, 4, true, 16751965, 2);
			useMenuString++;
		}
		initWeaponDetailWindowString(16);
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u65e0\u6cd5\u518d\u8fdb\u884c\u5f3a\u5316\u4e86";
			break;
		case 1:
			m_exStr = "You can't strengthen this any further.";
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, 28, 16777215, 0, menuVariableImage[17].drawY + 50, 1, false, 0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this, "\u66b4\u51fb\u738760%", 24, 16777215, menuVariableImage[18].drawX + 20,
				menuVariableImage[18].drawY + (menuVariableImage[18].imageHeightSize >> 1) - (g.screenHeight >> 1), 2, false, 0, 0);
		useMenuString++;
		for (i = 0; i < 4; i++) {
			menuString[useMenuString].setString(this, "/", 24, 16777215, menuImageX[i + 142] - (g.screenWidth >> 1),
					menuImageY[i + 142] + (menuImageScaleH[i + 142] >> 1) - (g.screenHeight >> 1), 3, false, 0, 0);
			m_imageNo = useMenuString;
			useMenuString++;
			menuString[useMenuString].setString(this, "99", 24, 16777215, menuString[m_imageNo].drawX - 8 - g.screenWidth,
					menuString[m_imageNo].drawY - (g.screenHeight >> 1), 6, false, 0, 0);
			useMenuString++;
			menuString[useMenuString].setString(this, "99", 24, 16777215, menuString[m_imageNo].drawX + 38 - g.screenWidth,
					menuString[m_imageNo].drawY - (g.screenHeight >> 1), 6, false, 0, 0);
			useMenuString++;
		}
		menuString[useMenuString].setString(this, "\u88c5\u5907\u4e2d\u7684\u6b66\u5668\u3042\u3042", 24, 15957286, 0, menuVariableImage[19].drawY + 15, 1, false,
				0, 0);
		useMenuString++;
		// drawX plus half the width is the right end of the centred name above, so the level tag
		// starts 15 pixels after it.
		menuString[useMenuString].setString(this, "+4", 24, 16777215,
				menuString[useMenuString - 1].drawX + (menuString[useMenuString - 1].strWidth >> 1) + 15, menuVariableImage[19].drawY + 15, 0, false, 0, 0);
		useMenuString++;
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u653b\u51fb\u529b";
			break;
		case 1:
			m_exStr = "Attack Strength";
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, 24, 16777215, menuVariableImage[19].drawX + 205, menuVariableImage[19].drawY + 65, 0, false, 0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this, "9999", 24, 16777215,
				menuString[useMenuString - 1].drawX + menuString[useMenuString - 1].strWidth + 75 - g.screenWidth, menuVariableImage[19].drawY + 65, 4, false, 0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this, "\u66b4\u51fb\u738720%", 24, 16777215, menuVariableImage[19].drawX + 205, menuVariableImage[20].drawY + 11, 0,
				false, 0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this, "\u53d8\u66f4\u540e\u7684\u6b66\u5668\u3042\u3042", 24, 15957286, 0, menuVariableImage[21].drawY + 15, 1, false,
				0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this, "+5", 24, 9090813,
				menuString[useMenuString - 1].drawX + (menuString[useMenuString - 1].strWidth >> 1) + 15, menuVariableImage[21].drawY + 15, 0, false, 0, 0);
		useMenuString++;
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u653b\u51fb\u529b";
			break;
		case 1:
			m_exStr = "Attack Strength";
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, 24, 9090813, menuVariableImage[21].drawX + 205, menuVariableImage[21].drawY + 65, 0, false, 0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this, "9999", 24, 9090813,
				menuString[useMenuString - 1].drawX + menuString[useMenuString - 1].strWidth + 75 - g.screenWidth, menuVariableImage[21].drawY + 65, 4, false, 0, 0);
		useMenuString++;
		// This string is anchored to the drawX of the right-aligned value just set, plus 10.
		menuString[useMenuString].setString(this, "(+9999)", 24, 10615943, menuString[useMenuString - 1].drawX + 10, menuVariableImage[21].drawY + 65, 0, false,
				0, 0);
		useMenuString++;
		menuString[useMenuString].setString(this, "\u66b4\u51fb\u738760%", 24, 9090813, menuVariableImage[21].drawX + 205, menuVariableImage[22].drawY + 11, 0,
				false, 0, 0);
		useMenuString++;
		initWeaponDetailWindowString(23);
		menuString[useMenuString].setString(this, "", 24, 0, 0, 0, 3, false, 0, 0);
		useMenuString++;
		// タイトル
		switch (sysSaveData[4]) {
		case 0:
			m_exStr = "\u70bc\u6210\uff0f\u5f3a\u5316";
			m_fontSize = 28;
			break;
		case 1:
			m_exStr = "Craft/Strengthen";
			m_fontSize = 26;
			break;
		default:
			break;
		}
		menuString[useMenuString].setString(this, m_exStr, m_fontSize, 16777215, menuImageX[157] + 120 - (g.screenWidth >> 1), menuImageY[157] + 24, 1, true,
				12795563, 2);
		useMenuString++;
		initMagicDetailWindowString(26);
		initWeaponDetailWindowString(25);

		// ----- [0]素材リスト
		// 所持していて名前が「-1」でない素材だけを数える
		int m_listLength = 0;
		for (i = 0; i < 121; i++) {
			// A material is listed only when its slot is owned (column 0 is non-zero) and its name
			// is not the text "-1". The same test appears in the three loops below. All four
			// places must stay identical, or list row i will point to a different material in each
			// pass.
			if (saveDataMaterial[i][0] != 0 && !gMaterialList.name[i].equals("-1")) {
				m_listLength++;
			}
		}
		// m_listLength can be 0 when nothing passes the filter. The empty case is handled at the
		// end of this method, where the material tab is hidden.
		menuList[useMenuList].setList(this, gSys, menuVariableImage[1].drawX + 14, menuVariableImage[1].drawY + 22, m_listLength, 4, 98, 98, 0, 0, 0, 0, 0, 1,
				menuVariableImage[1].drawX, menuVariableImage[1].drawY, menuVariableImage[1].imageWidthSize, menuVariableImage[1].imageHeightSize,
				menuVariableImage[1].drawX, menuVariableImage[1].drawY + 15, menuVariableImage[1].imageWidthSize, menuVariableImage[1].imageHeightSize - 30,
				(byte) 1, 0, (byte) 0, false, 0, 0);
		menuListImageKind[useMenuList] = 0;
		menuList[useMenuList].setListSetUpLayer(0, (byte) 5, 0, 0, 0);
		menuList[useMenuList].setListSetUpButtonRectLayer(0, 89, 89, 0, 0, 0, 0, (byte) 2, 0, 0, 0, 0, false, true);
		menuList[useMenuList].setListSetUp(this);

		// リストを登録する処理
		int k = 0;
		// Each pass walks the 121 slots again. k resumes one past the last match, so row i always
		// gets the i-th material that passes the filter, and the slot number j becomes the row's
		// item ID.
		for (i = 0; i < m_listLength; i++) {
			for (int j = k; j < 121; j++) {
				if (saveDataMaterial[j][0] != 0 && !gMaterialList.name[j].equals("-1")) {
					menuList[useMenuList].entryListData(i, j, false);
					k = j + 1;
					break;
				}
			}
		}

		// リストの画像
		menuList[useMenuList].setListLinkImage((byte) 5, 0, 0, sysImage[7], 263, 0, 0, sysImage[7].width, sysImage[7].height, 0, 0, 89, 89, 0);
		k = 0;
		for (i = 0; i < m_listLength; i++) {
			for (int j = k; j < 121; j++) {
				if (saveDataMaterial[j][0] != 0 && !gMaterialList.name[j].equals("-1")) {
					int m_iconId = gMaterialList.iconId[j];
					// Icons come in sheets of 32 held in sysImage[9] onward, each laid out as 4
					// rows of 8 cells of 64x64. Example: icon 45 is in sysImage[10], column 45 % 8
					// = 5 (x 320), row 45 % 32 / 8 = 1 (y 64). The ID passed alongside is the
					// sheet index with 0x100 set, following the same ID scheme as the other
					// sysImage calls.
					menuList[useMenuList].setListLinkImage((byte) 5, i, 0, 1, sysImage[m_iconId / 32 + 9], (m_iconId / 32 + 9) | 0x100, m_iconId % 8 * 64,
							m_iconId % 32 / 8 * 64, 64, 64, 0, 0, 89, 89, 0);
					k = j + 1;
					break;
				}
			}
		}
		menuList[useMenuList].setListLinkImage((byte) 5, 0, 2, sysImage[8], 264, 0, 0, sysImage[8].width, sysImage[8].height, 0, 0, 89, 89, 0);

		// 所持数を表示する
		k = 0;
		// The font is switched to 24 only so that g.stringHeight() measures the size the counts
		// are drawn at. The previous font is put back afterwards, so code that runs later is
		// unaffected.
		int m_fontPrev = g.fontSize;
		g.setFont(24);
		for (i = 0; i < m_listLength; i++) {
			for (int j = k; j < 121; j++) {
				if (saveDataMaterial[j][0] != 0 && !gMaterialList.name[j].equals("-1")) {
					// The count uses column 1 of the material slot. It is right-aligned at x 83
					// and set one text height above 89, so it sits in the bottom-right corner of
					// the 89x89 cell.
					menuList[useMenuList].setListLinkString((byte) 5, i, 0, 0, this, String.valueOf(saveDataMaterial[j][1]), 24, 16777215, 83 - g.screenWidth,
							89 - g.stringHeight(), 4, true, 0, 2);
					k = j + 1;
					break;
				}
			}
		}
		g.setFont(m_fontPrev);

		menuList[useMenuList].setSE((byte) 5, 0, 0);

		menuList[useMenuList].setScrollButtonPrev(this, menuImage[15], 15,
				menuVariableImage[1].drawX + (menuVariableImage[1].imageWidthSize >> 1) - (g.screenWidth >> 1), menuVariableImage[1].drawY - 30, 129, (byte) 1, 0,
				0, 0, 0, true, gSys);
		menuList[useMenuList].scrollButtonPrev.setHoldButton(0, 0);
		menuList[useMenuList].setScrollButtonNext(this, menuImage[15], 15,
				menuVariableImage[1].drawX + (menuVariableImage[1].imageWidthSize >> 1) - (g.screenWidth >> 1),
				menuVariableImage[1].drawY + menuVariableImage[1].imageHeightSize - 30, 1, (byte) 1, 0, 0, 0, 0, true, gSys);
		menuList[useMenuList].scrollButtonNext.setHoldButton(0, 0);
		// The scroll bar is 350 tall, so starting it 175 above panel 1's centre centres it
		// vertically.
		menuList[useMenuList].setScrollBarImage(this, sysImage[41], 297, sysImage[42], 298, menuVariableImage[1].drawX + menuVariableImage[1].imageWidthSize - 20,
				menuVariableImage[1].drawY + (menuVariableImage[1].imageHeightSize >> 1) - 175, 0, sysImage[42].width, 350, 60);
		menuList[useMenuList].setListScrollImage((byte) 1, 1);
		menuList[useMenuList].setListScrollVariableImageData(0, this, menuImage[160], 160, 0, 0, 0, 3, 3, 113, 108, -12, -12, (byte) 0);
		menuList[useMenuList].moveListScrollImage((byte) 1, 0, 0);
		useMenuList++;

		// ----- [1]移動先リスト
		menuList[useMenuList].setList(this, gSys,
				menuVariableImage[5].drawX + (menuVariableImage[5].imageWidthSize >> 1) - (menuImage[146].width >> 1), menuVariableImage[5].drawY + 20, 20, 1, 0,
				100, 3, 0, 1, 1, 0, 0, menuVariableImage[3].drawX, menuVariableImage[3].drawY, menuVariableImage[3].imageWidthSize,
				menuVariableImage[3].imageHeightSize, menuVariableImage[5].drawX, menuVariableImage[5].drawY + 5, menuVariableImage[5].imageWidthSize,
				menuVariableImage[5].imageHeightSize - 10, (byte) 1, 0, (byte) 0, false, 0, 0);
		menuListImageKind[useMenuList] = 0;
		menuList[useMenuList].setListSetUpLayer(0, (byte) 3, 0, 0, 0);
		// These three image layers are centred vertically on the button image: (button height -
		// icon height) / 2.
		menuList[useMenuList].setListSetUpLayer(1, (byte) 0, 0, 20, (menuImage[146].height >> 1) - (sysImage[8].height >> 1));
		menuList[useMenuList].setListSetUpLayer(2, (byte) 0, 1, 20, (menuImage[146].height >> 1) - (sysImage[8].height >> 1));
		menuList[useMenuList].setListSetUpLayer(3, (byte) 0, 2, 20, (menuImage[146].height >> 1) - (sysImage[8].height >> 1));
		menuList[useMenuList].setListSetUpLayer(4, (byte) 2, 0, 100, 30);
		menuList[useMenuList].setListSetUpButtonLayer(0, 0, (byte) 2, 0, 0, 0, 0, false);
		menuList[useMenuList].setListSetUpButtonImageNumber(0, 146);
		menuList[useMenuList].setListSetUpImageLayer(0, 0, 0, 0, sysImage[8].width, sysImage[8].height, sysImage[8].width, sysImage[8].height);
		menuList[useMenuList].setListSetUpImageLayer(1, 0, 0, 0, sysImage[8].width, sysImage[8].height, sysImage[8].width, sysImage[8].height);
		menuList[useMenuList].setListSetUpImageLayer(2, 0, 0, 0, sysImage[8].width, sysImage[8].height, sysImage[8].width, sysImage[8].height);
		menuList[useMenuList].setListSetUpImageNumber(0, 263);
		menuList[useMenuList].setListSetUpImageNumber(1, 11);
		menuList[useMenuList].setListSetUpImageNumber(2, 264);
		menuList[useMenuList].setListSetUpStringLayer(0, 24, 16580453, 0, false, 0, 0);
		menuList[useMenuList].setListSetUpStringText(0, "\u901d\u53bb\u4e4b\u9b42\u7684\u5f52\u5bbf\u4e4b\u5730\u74e6\u5c14\u54c8\u62c9");
		menuList[useMenuList].setListSetUp(this);
		// The destination list always has 20 rows, and row i carries item ID i.
		for (i = 0; i < 20; i++) {
			menuList[useMenuList].entryListData(i, i, false);
		}
		menuList[useMenuList].setSE((byte) 3, 0, 0);
		// The bar is 200 tall, so 100 above panel 5's centre centres it vertically.
		menuList[useMenuList].setScrollBarImage(this, sysImage[41], 297, sysImage[42], 298, menuVariableImage[5].drawX + menuVariableImage[5].imageWidthSize - 20,
				menuVariableImage[5].drawY + (menuVariableImage[5].imageHeightSize >> 1) - 100, 0, sysImage[42].width, 200, 60);
		menuList[useMenuList].setListScrollImage((byte) 1, 1);
		menuList[useMenuList].setListScrollVariableImageData(0, this, menuImage[160], 160, 0, 0, 0, 3, 3, 550, 103, -11, -11, (byte) 0);
		menuList[useMenuList].moveListScrollImage((byte) 1, 0, 0);
		useMenuList++;

		// ----- [2]武器リスト (種類ごとの折り畳みリスト)
		menuList[useMenuList].setList(this, gSys, menuVariableImage[1].drawX + 32, menuVariableImage[1].drawY + 32, 5, 1, 0, 95, 0, 0, 0, 0, 0, 0,
				menuVariableImage[1].drawX, menuVariableImage[1].drawY, menuVariableImage[1].imageWidthSize, menuVariableImage[1].imageHeightSize,
				menuVariableImage[1].drawX, menuVariableImage[1].drawY + 15, menuVariableImage[1].imageWidthSize, menuVariableImage[1].imageHeightSize - 30,
				(byte) 1, 0, (byte) 0, false, 0, 0);
		menuListImageKind[useMenuList] = 0;
		// The loops below fill 5 sub-lists, 10 buttons (closed headers 0..4, open headers 5..9),
		// 10 images (header backings 0..4, type icons 5..9) and 5 strings. These sizes must match
		// those loops.
		menuList[useMenuList].setOtherDrawDataArray(10, 5, 0, 10, 0, 5);
		for (i = 0; i < 5; i++) {
			menuList[useMenuList].setOtherDrawDataLayer((byte) 8, i);
			m_listLength = 0;
			for (int j = 0; j < 49; j++) {
				switch (j) {
				case 4:
				case 5:
				case 10:
				case 11:
				case 16:
				case 17:
				case 22:
				case 23:
				case 49:
					break;
				default:
					// Tabs 0..3 count weapons whose type equals the tab number. Tab 4 collects
					// every type from 4 upward. The listed indices are skipped only in this count.
					if (i < 4) {
						// 同じ種類の武器を数える
						if (i == gWeaponList.type[j]) {
							m_listLength++;
						}
					} else if (i <= gWeaponList.type[j]) {
						m_listLength++;
					}
					break;
				}
			}
			// Each sub-list starts 41 pixels below its header button. Headers sit 95 pixels apart
			// from panel 1's top + 32, matching the button loops below.
			menuList[useMenuList].setOtherDrawDataList(this, gSys, menuVariableImage[1].drawX + 32 + 22, menuVariableImage[1].drawY + 32 + i * 95 + 41,
					m_listLength, 1, 0, 86, 4, 0, 0, 1, 0, 0, menuVariableImage[1].drawX, menuVariableImage[1].drawY + 15, menuVariableImage[1].imageWidthSize,
					menuVariableImage[1].imageHeightSize - 30, 0);
			menuList[useMenuList].otherList[i].setListSetUpLayer(0, (byte) 0, 0, 0, 0);
			menuList[useMenuList].otherList[i].setListSetUpLayer(1, (byte) 0, 1, 0, menuImage[140].height);
			menuList[useMenuList].otherList[i].setListSetUpLayer(2, (byte) 0, 2, 0, menuImage[140].height << 1);
			menuList[useMenuList].otherList[i].setListSetUpLayer(3, (byte) 0, 3, menuImage[139].width, menuImage[140].height << 1);
			menuList[useMenuList].otherList[i].setListSetUpLayer(4, (byte) 3, 0, menuImage[139].width + menuImage[141].width, (menuImage[140].height << 1) - 25);
			menuList[useMenuList].otherList[i].setListSetUpImageLayer(0, 0, 0, 0, menuImage[140].width, menuImage[140].height, menuImage[140].width,
					menuImage[140].height);
			menuList[useMenuList].otherList[i].setListSetUpImageLayer(1, 0, 0, 0, menuImage[140].width, menuImage[140].height, menuImage[140].width,
					menuImage[140].height);
			menuList[useMenuList].otherList[i].setListSetUpImageLayer(2, 0, 0, 0, menuImage[139].width, menuImage[139].height, menuImage[139].width,
					menuImage[139].height);
			menuList[useMenuList].otherList[i].setListSetUpImageLayer(3, 0, 0, 0, menuImage[141].width, menuImage[141].height, menuImage[141].width,
					menuImage[141].height);
			menuList[useMenuList].otherList[i].setListSetUpImageNumber(0, 140);
			menuList[useMenuList].otherList[i].setListSetUpImageNumber(1, 140);
			menuList[useMenuList].otherList[i].setListSetUpImageNumber(2, 139);
			menuList[useMenuList].otherList[i].setListSetUpImageNumber(3, 141);
			menuList[useMenuList].otherList[i].setListSetUpButtonLayer(0, 0, (byte) 2, 0, 0, 0, 0, false);
			menuList[useMenuList].otherList[i].setListSetUpButtonImageNumber(0, 142);
			menuList[useMenuList].otherList[i].setListSetUp(this);

			// リストに登録する
			int m = 0;
			for (int j = 0; j < m_listLength; j++) {
				for (k = m; k < 49; k++) {
					// This applies the same type test as the count above (an exact match for tabs
					// 0..3, type >= 4 for tab 4), so j runs over the weapons in index order. m
					// resumes one past the last match.
					if (i < 4 ? i != gWeaponList.type[k] : i > gWeaponList.type[k]) {
						continue;
					}
					menuList[useMenuList].otherList[i].entryListData(j, k, false);
					m = k + 1;
					break;
				}
			}

			// 武器名をリストに表示する
			m = 0;
			for (int j = 0; j < m_listLength; j++) {
				for (k = m; k < 49; k++) {
					if (i < 4 ? i != gWeaponList.type[k] : i > gWeaponList.type[k]) {
						continue;
					}
					menuList[useMenuList].otherList[i].setListLinkString((byte) 3, j, 0, 0, this, gWeaponList.name[k], 24, 16777215,
							(menuImage[142].width >> 1) - (g.screenWidth >> 1), (menuImage[142].height >> 1) - (g.screenHeight >> 1), 3, false, 0, 0);
					m = k + 1;
					break;
				}
			}
			menuList[useMenuList].otherList[i].setSE((byte) 3, 0, 0);
			menuList[useMenuList].otherList[i].setListScrollImage((byte) 1, 1);
			menuList[useMenuList].otherList[i].setListScrollVariableImageData(0, this, menuImage[160], 160, 0, 0, 0, 3, 3, 277, 76, 48, 38, (byte) 0);
			menuList[useMenuList].otherList[i].moveListScrollImage((byte) 1, 0, 0);
			menuList[useMenuList].otherList[i].scrollVariableImage[0].disable();
			// The sub-lists and their scroll cursors start hidden. Only the closed header buttons
			// 0..4 are enabled at first; the open headers 5..9 are disabled below.
			menuList[useMenuList].otherList[i].disable();
		}
		// リストのボタン
		for (i = 0; i < 5; i++) {
			menuList[useMenuList].setOtherDrawDataLayer((byte) 3, i);
			menuList[useMenuList].setOtherDrawDataButton(0, this, menuImage[144], 144, menuVariableImage[1].drawX + 32, menuVariableImage[1].drawY + 32 + i * 95,
					0, (byte) 2, 0, 0, 0, 0, false);
			menuList[useMenuList].otherButton[i].setSE(0);
		}
		// 開いた状態のボタン
		for (i = 0; i < 5; i++) {
			// The open-state header is placed at exactly the same spot as the closed one, so
			// enabling one and disabling the other swaps them in place.
			menuList[useMenuList].setOtherDrawDataLayer((byte) 3, i + 5);
			menuList[useMenuList].setOtherDrawDataButton(0, this, menuImage[143], 143, menuVariableImage[1].drawX + 32, menuVariableImage[1].drawY + 32 + i * 95,
					0, (byte) 2, 0, 0, 0, 0, false);
			menuList[useMenuList].otherButton[i + 5].disable();
			menuList[useMenuList].otherButton[i + 5].setSE(0);
		}
		// 種類名の下地
		for (i = 0; i < 5; i++) {
			menuList[useMenuList].setOtherDrawDataLayer((byte) 0, i);
			// Each header backing starts 71 pixels right of its header button, the same x used for
			// the type icon and the name.
			menuList[useMenuList].setOtherDrawDataImage(0, this, 138, menuList[useMenuList].otherButton[i].drawX + 71, menuList[useMenuList].otherButton[i].drawY,
					0, 0, menuImage[138].width, menuImage[138].height, 0);
		}
		// 種類のアイコン
		for (i = 0; i < 5; i++) {
			menuList[useMenuList].setOtherDrawDataLayer((byte) 0, i + 5);
			menuList[useMenuList].setOtherDrawDataImage(0, this, i + 115,
					menuList[useMenuList].otherButton[i].drawX + 71 - (sysSaveData[4] == 1 ? 10 : 0),
					menuList[useMenuList].otherButton[i].drawY + (menuImage[138].height >> 1) - (menuImage[i + 115].height >> 1), 0, 0, menuImage[i + 115].width,
					menuImage[i + 115].height, 0);
		}

		// 種類名の文字列
		String m_str = "";
		m_fontSize = 0;
		for (i = 0; i < 5; i++) {
			switch (sysSaveData[4]) {
			case 0:
				switch (i) {
				case 0:
					m_str = "\u8089\u4e4b\u9570";
					break;
				case 1:
					m_str = "\u5c38\u4e4b\u9570";
					break;
				case 2:
					m_str = "\u7070\u4e4b\u9570";
					break;
				case 3:
					m_str = "\u9b42\u4e4b\u9570";
					break;
				case 4:
					m_str = "\u9b54\u77f3";
					break;
				default:
					break;
				}
				m_fontSize = 28;
				break;
			case 1:
				switch (i) {
				case 0:
					m_str = "Flesh Scythe";
					break;
				case 1:
					m_str = "Corpse Scythe";
					break;
				case 2:
					m_str = "Ash Scythe";
					break;
				case 3:
					m_str = "Spirit Scythe";
					break;
				case 4:
					m_str = "Gems";
					break;
				default:
					break;
				}
				m_fontSize = 26;
				break;
			default:
				break;
			}
			menuList[useMenuList].setOtherDrawDataLayer((byte) 2, i);
			if (sysSaveData[4] == 0) {
				// Language 0 centres the name on the backing image, measuring it at size 28, which
				// is the font size set for language 0. If that size changes, change the
				// measurement too. English instead uses a fixed offset of 65 past the header, and
				// its icon is moved 10 pixels left to make room.
				menuList[useMenuList].setOtherDrawDataString(0, this, m_str, m_fontSize, 16777215,
						menuList[useMenuList].otherButton[i].drawX + 71 + (menuImage[138].width >> 1) - (g.stringWidth(m_str, 28) >> 1),
						menuList[useMenuList].otherButton[i].drawY + (menuImage[138].height >> 1) - (g.stringHeight() >> 1) + 1, 0, true, 0, 1);
			} else {
				menuList[useMenuList].setOtherDrawDataString(0, this, m_str, m_fontSize, 16777215, menuList[useMenuList].otherButton[i].drawX + 71 + 65,
						menuList[useMenuList].otherButton[i].drawY + (menuImage[138].height >> 1) - (g.stringHeight() >> 1) + 1, 0, true, 0, 1);
			}
		}

		// 矢印上
		menuList[useMenuList].setScrollButtonPrev(this, menuImage[15], 15,
				menuVariableImage[1].drawX + (menuVariableImage[1].imageWidthSize >> 1) - (g.screenWidth >> 1), menuVariableImage[1].drawY - 30, 129, (byte) 1, 0,
				0, 0, 0, true, gSys);
		menuList[useMenuList].scrollButtonPrev.setHoldButton(0, 0);
		// 矢印下
		menuList[useMenuList].setScrollButtonNext(this, menuImage[15], 15,
				menuVariableImage[1].drawX + (menuVariableImage[1].imageWidthSize >> 1) - (g.screenWidth >> 1),
				menuVariableImage[1].drawY + menuVariableImage[1].imageHeightSize - 30, 1, (byte) 1, 0, 0, 0, 0, true, gSys);
		menuList[useMenuList].scrollButtonNext.setHoldButton(0, 0);
		menuList[useMenuList].setScrollBarImage(this, sysImage[41], 297, sysImage[42], 298, menuVariableImage[1].drawX + menuVariableImage[1].imageWidthSize - 20,
				menuVariableImage[1].drawY + (menuVariableImage[1].imageHeightSize >> 1) - 175, 0, sysImage[42].width, 350, 60);
		useMenuList++;

		changeCreateListStringColor();
		gameMenuSetBulidList(useMenuList);
		useMenuList++;

		// Two identical full-screen rects, 0 and 1, are set up so each can be switched on by
		// itself. Both start hidden below.
		setMenuRectData(0, 0, g.screenWidth, g.screenHeight, 0, 180);
		setMenuRectData(0, 0, g.screenWidth, g.screenHeight, 0, 180);

		// ----- 描画レイヤー
		for (i = 0; i < 4; i++) {
			// Each karma row is registered as its frame, its label, and then its eight digit
			// images 39 + i * 8 .. 46 + i * 8, so the digits draw above their own frame.
			setMenuLayer(0, i);
			setMenuLayer(0, i + 4);
			for (int j = 0; j < 8; j++) {
				setMenuLayer(0, j + 39 + i * 8);
			}
		}
		setMenuLayer(0, 157);
		setMenuLayer(4, 104);
		setMenuLayer(2, 0);
		setMenuLayer(1, 12);
		setMenuLayer(2, 9);
		for (i = 0; i < 12; i++) {
			setMenuLayer(0, i + 81);
		}
		for (i = 0; i < 12; i++) {
			setMenuLayer(0, i + 20);
		}
		setMenuLayer(0, 155);
		for (i = 0; i < 19; i++) {
			setMenuLayer(4, i + 20);
		}
		for (i = 0; i < 5; i++) {
			setMenuLayer(7, i + 7);
		}
		setMenuLayer(7, 17);
		setMenuLayer(2, 2);
		setMenuLayer(0, 11);
		setMenuLayer(0, 10);
		for (i = 0; i < 4; i++) {
			setMenuLayer(1, i + 3);
		}
		setMenuLayer(0, 77);
		setMenuLayer(0, 78);
		setMenuLayer(0, 12);
		for (i = 0; i < 7; i++) {
			setMenuLayer(4, i);
		}
		setMenuLayer(1, 1);
		setMenuLayer(1, 2);
		setMenuLayer(1, 17);
		setMenuLayer(0, 8);
		setMenuLayer(0, 9);
		setMenuLayer(0, 107);
		setMenuLayer(2, 1);
		setMenuLayer(5, 0);
		setMenuLayer(5, 2);
		setMenuLayer(2, 14);
		setMenuLayer(2, 15);
		setMenuLayer(4, 53);
		for (i = 0; i < 7; i++) {
			setMenuLayer(0, i + 108);
			setMenuLayer(0, i + 115);
			setMenuLayer(4, i + 54);
			setMenuLayer(4, i + 61);
		}
		setMenuLayer(5, 3);
		setMenuLayer(2, 18);
		setMenuLayer(1, 19);
		setMenuLayer(7, 0);
		for (i = 0; i < 20; i++) {
			setMenuLayer(0, i + 126);
		}
		for (i = 0; i < 4; i++) {
			setMenuLayer(7, i + 3);
		}
		for (i = 0; i < 13; i++) {
			setMenuLayer(4, i + 74);
		}
		setMenuLayer(6, 0);
		setMenuLayer(2, 16);
		for (i = 0; i < 4; i++) {
			setMenuLayer(0, i + 122);
		}
		for (i = 0; i < 5; i++) {
			setMenuLayer(4, i + 68);
		}
		setMenuLayer(2, 25);
		for (i = 0; i < 4; i++) {
			setMenuLayer(0, i + 164);
		}
		for (i = 0; i < 5; i++) {
			setMenuLayer(4, i + 112);
		}
		setMenuLayer(2, 26);
		for (i = 0; i < 4; i++) {
			setMenuLayer(0, i + 160);
		}
		for (i = 0; i < 7; i++) {
			setMenuLayer(4, i + 105);
		}
		setMenuLayer(2, 17);
		setMenuLayer(4, 73);
		setMenuLayer(1, 18);
		for (i = 0; i < 4; i++) {
			setMenuLayer(2, i + 19);
		}
		setMenuLayer(1, 20);
		setMenuLayer(7, 1);
		setMenuLayer(7, 2);
		for (i = 0; i < 5; i++) {
			setMenuLayer(0, i + 146);
		}
		for (i = 0; i < 11; i++) {
			setMenuLayer(4, i + 87);
		}
		for (i = 0; i < 3; i++) {
			setMenuLayer(2, i + 3);
		}
		setMenuLayer(1, 7);
		setMenuLayer(5, 1);
		setMenuLayer(4, 7);
		setMenuLayer(2, 7);
		setMenuLayer(2, 8);
		setMenuLayer(1, 10);
		setMenuLayer(1, 11);
		setMenuLayer(0, 79);
		setMenuLayer(0, 80);
		for (i = 0; i < 5; i++) {
			setMenuLayer(0, i + 15);
		}
		for (i = 0; i < 9; i++) {
			setMenuLayer(4, i + 11);
		}
		setMenuLayer(2, 10);
		setMenuLayer(2, 11);
		setMenuLayer(1, 13);
		setMenuLayer(1, 14);
		for (i = 0; i < 12; i++) {
			setMenuLayer(0, i + 93);
		}
		setMenuLayer(0, 156);
		for (i = 0; i < 7; i++) {
			setMenuLayer(0, i + 32);
		}
		for (i = 0; i < 5; i++) {
			setMenuLayer(7, i + 12);
		}
		for (i = 0; i < 11; i++) {
			setMenuLayer(4, i + 39);
		}
		setMenuLayer(2, 12);
		setMenuLayer(4, 50);
		setMenuLayer(1, 15);
		setMenuLayer(6, 1);
		setMenuLayer(2, 6);
		setMenuLayer(1, 8);
		setMenuLayer(1, 9);
		setMenuLayer(0, 13);
		setMenuLayer(0, 158);
		setMenuLayer(0, 159);
		setMenuLayer(0, 14);
		for (i = 0; i < 3; i++) {
			setMenuLayer(4, i + 8);
		}
		setMenuLayer(0, 72);
		setMenuLayer(2, 13);
		setMenuLayer(4, 51);
		setMenuLayer(4, 52);
		setMenuLayer(1, 16);
		setMenuLayer(0, 105);
		setMenuLayer(0, 106);
		setMenuLayer(0, 71);
		setMenuLayer(0, 73);
		setMenuLayer(0, 74);
		setMenuLayer(0, 75);
		setMenuLayer(0, 76);
		setMenuLayer(2, 23);
		for (i = 0; i < 4; i++) {
			setMenuLayer(0, i + 151);
		}
		for (i = 0; i < 5; i++) {
			setMenuLayer(4, i + 98);
		}
		setMenuLayer(2, 24);
		setMenuLayer(4, 103);
		setMenuLayer(1, 0);

		// カルマの数字を1桁ずつ設定する (上位の0は非表示)
		int m_karmaStartNo = 39;
		for (i = 0; i < 4; i++) {
			int m_karmaLength = saveDataKarma[i];
			for (int j = 0; j < 8; j++) {
				// saveDataKarma[i] is drawn in image row 3 - i, which holds digit images 39 + (3 -
				// i) * 8 onward. For i = 0 this is 24 + 39 = 63, so row 0 uses images 63..70, the
				// row placed next to frame 3; row 3 uses images 39..46, next to frame 0. j = 0 is
				// the ones digit and sits furthest right, because the images were placed at x - j
				// * 12.
				int m_karmaIndex = 24 - (i << 3) + m_karmaStartNo + j;
				// A digit is hidden only when the value still left is zero and it is not the ones
				// digit, so leading zeros vanish while a value of 0 still shows one "0". Example
				// 305: the ones digit shows 5, the tens digit shows 0 because 30 is still left,
				// the hundreds digit shows 3, and digits 3..7 are hidden. This branch only hides
				// digits; it never turns one back on.
				if (j != 0 && m_karmaLength == 0) {
					menuImageState[m_karmaIndex] = false;
				}
				// Glyphs are 12 pixels wide in one strip, so digit d is read from srcX = d * 12.
				// The 108 used when the images were placed selects the glyph for 9. Only eight
				// digits exist per row, so values above 99,999,999 lose their high digits.
				menuImageSrcX[m_karmaIndex] = (short) (m_karmaLength % 10 * 12);
				m_karmaLength /= 10;
			}
		}

		// 選択中の素材の情報を表示する
		if (menuList[0].getListLength() != 0) {
			int m_listIndex = menuList[0].getMoveListScrollImage((byte) 1, 0);
			int m_materialIndex = menuList[0].getListItemID(m_listIndex);
			menuString[0].changeString(this, gMaterialList.name[m_materialIndex]);
			switch (sysSaveData[4]) {
			case 0:
				// Language 0 appends the same suffix used in the "99" placeholder, while English
				// shows the bare number. Both read the count from column 1.
				menuString[2].changeString(this, String.valueOf(saveDataMaterial[m_materialIndex][1]) + "\u4e2a");
				break;
			case 1:
				menuString[2].changeString(this, String.valueOf(saveDataMaterial[m_materialIndex][1]));
				break;
			default:
				break;
			}
			menuString[3].changeString(this, gMaterialList.text[m_materialIndex]);
			menuString[6].changeString(this, String.valueOf(saveDataMaterial[m_materialIndex][1]));
		}

		// ----- 初期表示状態
		menuButton[12].touchDisable();
		menuRectFlag[0] = false;
		menuImageState[155] = false;
		menuList[0].disable();
		menuVariableImage[2].disable();
		menuImageState[11] = false;
		menuImageState[10] = false;
		for (i = 0; i < 4; i++) {
			menuButton[i + 3].disable();
		}
		menuImageState[12] = false;
		menuImageState[77] = false;
		menuImageState[78] = false;
		for (i = 0; i < 7; i++) {
			menuString[i].disable();
		}
		menuVariableImage[25].disable();
		for (i = 0; i < 4; i++) {
			menuImageState[i + 164] = false;
		}
		for (i = 0; i < 5; i++) {
			menuString[i + 112].disable();
		}
		menuVariableImage[26].disable();
		for (i = 0; i < 4; i++) {
			menuImageState[i + 160] = false;
		}
		for (i = 0; i < 7; i++) {
			menuString[i + 105].disable();
		}
		for (i = 0; i < 3; i++) {
			menuVariableImage[i + 3].disable();
		}
		menuButton[7].disable();
		menuList[1].disable();
		menuString[7].disable();
		menuVariableImage[7].disable();
		menuVariableImage[8].disable();
		menuButton[10].disable();
		menuButton[11].disable();
		for (i = 0; i < 5; i++) {
			menuImageState[i + 15] = false;
		}
		menuImageState[79] = false;
		menuImageState[80] = false;
		for (i = 0; i < 9; i++) {
			menuString[i + 11].disable();
		}
		menuVariableImage[10].disable();
		menuVariableImage[11].disable();
		menuButton[13].disable();
		menuButton[14].disable();
		for (i = 0; i < 12; i++) {
			menuImageState[i + 93] = false;
		}
		menuImageState[156] = false;
		for (i = 0; i < 7; i++) {
			menuImageState[i + 32] = false;
		}
		for (i = 0; i < 5; i++) {
			menuButtonRect[i + 12].disable();
		}
		for (i = 0; i < 11; i++) {
			menuString[i + 39].disable();
		}
		menuVariableImage[12].disable();
		menuString[50].disable();
		menuButton[15].disable();
		menuRectFlag[1] = false;
		menuVariableImage[6].disable();
		menuButton[8].disable();
		menuButton[9].disable();
		menuImageState[13] = false;
		menuImageState[14] = false;
		menuImageState[158] = false;
		menuImageState[159] = false;
		for (i = 0; i < 3; i++) {
			menuString[i + 8].disable();
		}
		menuVariableImage[13].disable();
		menuString[51].disable();
		menuString[52].disable();
		menuButton[16].disable();
		for (i = 0; i < 6; i++) {
			menuImageState[i + 71] = false;
		}
		menuImageState[105] = false;
		menuImageState[106] = false;
		menuVariableImage[14].disable();
		menuVariableImage[15].disable();
		menuString[53].disable();
		for (i = 0; i < 7; i++) {
			menuImageState[i + 108] = false;
			menuImageState[i + 115] = false;
			menuString[i + 54].disable();
			menuString[i + 61].disable();
		}
		menuList[3].disable();
		menuVariableImage[16].disable();
		for (i = 0; i < 4; i++) {
			menuImageState[i + 122] = false;
		}
		for (i = 0; i < 5; i++) {
			menuString[i + 68].disable();
		}
		menuVariableImage[17].disable();
		menuString[73].disable();
		menuButton[18].disable();
		menuVariableImage[18].disable();
		menuButton[19].disable();
		menuButtonRect[0].disable();
		for (i = 0; i < 20; i++) {
			menuImageState[i + 126] = false;
		}
		for (i = 0; i < 4; i++) {
			menuButtonRect[i + 3].disable();
		}
		for (i = 0; i < 13; i++) {
			menuString[i + 74].disable();
		}
		for (i = 0; i < 4; i++) {
			menuVariableImage[i + 19].disable();
		}
		menuButton[20].disable();
		menuButtonRect[1].disable();
		menuButtonRect[2].disable();
		for (i = 0; i < 5; i++) {
			menuImageState[i + 146] = false;
		}
		for (i = 0; i < 11; i++) {
			menuString[i + 87].disable();
		}
		menuVariableImage[23].disable();
		for (i = 0; i < 4; i++) {
			menuImageState[i + 151] = false;
		}
		for (i = 0; i < 5; i++) {
			menuString[i + 98].disable();
		}
		menuVariableImage[24].disable();
		menuString[103].disable();
		for (i = 0; i < 10; i++) {
			menuImageState[i + 83] = false;
		}
		// This hides images 22, 24, ..., 30, the slot frames placed in the five-slot loop.
		for (i = 0; i < 5; i++) {
			menuImageState[(i << 1) + 22] = false;
		}
		// The tab buttons 1, 2 and 17 are paired with their backing images 8, 9 and 107, which
		// were placed at the same positions.
		setListTabButtonX(1, 8, 1);
		setListTabButtonX(2, 9, 1);
		setListTabButtonX(17, 107, 1);
		// With no owned materials, the material tab button and its backing image are hidden, so
		// the empty list cannot be opened.
		if (menuList[0].getListLength() == 0) {
			menuButton[2].disable();
			menuImageState[9] = false;
		}
		menuString[20].disable();
		menuString[21].disable();
		menuString[22].disable();
		menuImageState[81] = false;
		menuImageState[82] = false;
		menuImageState[20] = false;
		menuImageState[21] = false;
	}
}
