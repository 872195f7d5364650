package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_OpenGLView;

/**
 * Layout constants for the menu screens: booster, status, level, level-up,
 * weapon and strength windows.
 */
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
	// ブースターパネル
	public final byte MENU_BOOSTER_STRING_Y_1, MENU_BOOSTER_STRING_Y_2;
	/**
	 * Every public final field in this class has no initializer, so each constructor must assign
	 * each one exactly once. A new field added here without that assignment will not compile.
	 */
	public final short MENU_BOOSTER_STRING_Y_3;
	public final byte MENU_BOOSTER_BUTTON_Y;
	/**
	 * The byte or short type of each constant sets its range. A byte holds -128 to 127 and a short
	 * holds -32768 to 32767. To store a value past 127, change the field to short. A cast would
	 * wrap it: (byte)200 gives -56.
	 */
	public final byte MENU_BOOSTER_ICON_X_1, MENU_BOOSTER_ICON_Y_1;
	// ステータスパネル
	public final short MENU_STATUS_WINDOW_X, MENU_STATUS_WINDOW_W, MENU_STATUS_WINDOW_H;
	/**
	 * Java promotes byte and short operands to int, so adding two of these offsets does not wrap.
	 * For example, 100 + 100 gives 200. Wrapping happens only when the result is cast back to byte
	 * or short.
	 */
	public final byte MENU_STATUS_BUTTON_X, MENU_STATUS_BUTTON_Y, MENU_STATUS_LIST_CAMERA_X;
	public final short MENU_STATUS_LIST_PAGE_SIZE;
	/**
	 * MENU_STATUS_LIST_PAGE_LENGTH is a byte, but MENU_STATUS_LIST_PAGE_SIZE above is a short.
	 * Only the size may exceed 127.
	 */
	public final byte MENU_STATUS_LIST_PAGE_LENGTH;
	public final byte MENU_STATUS_LIST_BUTTON_X_1, MENU_STATUS_LIST_BUTTON_X_2, MENU_STATUS_LIST_BUTTON_X_3, MENU_STATUS_LIST_BUTTON_X_4,
			MENU_STATUS_LIST_BUTTON_X_5, MENU_STATUS_LIST_BUTTON_X_6, MENU_STATUS_LIST_BUTTON_X_7, MENU_STATUS_LIST_BUTTON_X_8;
	public final byte MENU_STATUS_LIST_BUTTON_X_9;
	/**
	 * The first two list button Y offsets are shorts and the rest are bytes. Only Y_1 and Y_2 may
	 * hold values outside -128 to 127.
	 */
	public final short MENU_STATUS_LIST_BUTTON_Y_1, MENU_STATUS_LIST_BUTTON_Y_2;
	public final byte MENU_STATUS_LIST_BUTTON_Y_3, MENU_STATUS_LIST_BUTTON_Y_4,
			MENU_STATUS_LIST_BUTTON_Y_5, MENU_STATUS_LIST_BUTTON_Y_6;
	public final byte MENU_STATUS_LIST_BUTTON_Y_7, MENU_STATUS_LIST_BUTTON_Y_8, MENU_STATUS_LIST_BUTTON_Y_9, MENU_STATUS_LIST_BUTTON_Y_10;
	public final byte MENU_STATUS_LIST_BUTTON_W_1;
	public final short MENU_STATUS_LIST_BUTTON_W_2;
	public final byte MENU_STATUS_LIST_BUTTON_H_1, MENU_STATUS_LIST_BUTTON_H_2;
	public final byte MENU_STATUS_LIST_ICON_X_1;
	public final short MENU_STATUS_LIST_ICON_X_2;
	public final short MENU_STATUS_LIST_ICON_X_3;
	public final byte MENU_STATUS_LIST_ICON_X_4;
	public final short MENU_STATUS_LIST_ICON_X_5, MENU_STATUS_LIST_ICON_X_6, MENU_STATUS_LIST_ICON_X_7;
	public final byte MENU_STATUS_LIST_ICON_X_8;
	public final short MENU_STATUS_LIST_ICON_X_9;
	public final byte MENU_STATUS_LIST_ICON_Y_1, MENU_STATUS_LIST_ICON_Y_2, MENU_STATUS_LIST_ICON_Y_3, MENU_STATUS_LIST_ICON_Y_4, MENU_STATUS_LIST_ICON_Y_5;
	public final byte MENU_STATUS_LIST_STRING_X_1, MENU_STATUS_LIST_STRING_X_2, MENU_STATUS_LIST_STRING_X_3, MENU_STATUS_LIST_STRING_X_4, MENU_STATUS_LIST_STRING_X_5, MENU_STATUS_LIST_STRING_X_6;
	public final byte MENU_STATUS_LIST_STRING_Y_1, MENU_STATUS_LIST_STRING_Y_2;
	public final short MENU_STATUS_LIST_STRING_Y_3;
	public final byte MENU_STATUS_LIST_STRING_Y_4;
	public final short MENU_LEVEL_DOT_WINDOW_X, MENU_LEVEL_DOT_WINDOW_Y, MENU_LEVEL_DOT_WINDOW_W, MENU_LEVEL_DOT_WINDOW_H;
	// ｽﾃｰﾀｽﾊﾟﾈﾙ
	public final short MENU_LEVEL_STATUS_WINDOW_X;
	/**
	 * The window X is a short but the Y is a byte, so only X may go beyond 127. The karma, weapon
	 * list and strength windows below follow the same pattern.
	 */
	public final byte MENU_LEVEL_STATUS_WINDOW_Y;
	public final short MENU_LEVEL_STATUS_WINDOW_W, MENU_LEVEL_STATUS_WINDOW_H;
	public final byte MENU_LEVEL_STATUS_ICON_X, MENU_LEVEL_STATUS_ICON_Y_1, MENU_LEVEL_STATUS_ICON_Y_2, MENU_LEVEL_STATUS_ARROW_X;
	public final short MENU_LEVEL_STATUS_ARROW_X_2;
	public final byte MENU_LEVEL_STATUS_ARROW_Y, MENU_LEVEL_STATUS_STRING_X_1;
	public final short MENU_LEVEL_STATUS_STRING_X_2, MENU_LEVEL_STATUS_STRING_X_3;
	public final byte MENU_LEVEL_STATUS_STRING_Y_1;
	// ﾚﾍﾞﾙﾊﾟﾈﾙ
	// ｹﾞｰｼﾞ周り
	public final short MENU_LEVEL_WINDOW_X, MENU_LEVEL_WINDOW_Y, MENU_LEVEL_WINDOW_W;
	public final byte MENU_LEVEL_WINDOW_H, MENU_LEVEL_GAUGE_FRAME_X;
	public final byte MENU_LEVEL_GAUGE_FRAME_Y, MENU_LEVEL_GAUGE_BAR_X, MENU_LEVEL_GAUGE_BAR_Y;
	public final byte MENU_LEVEL_GAUGE_STRING_X, MENU_LEVEL_GAUGE_STRING_Y;
	public final byte MENU_LEVEL_GAUGE_DIV_X, MENU_LEVEL_GAUGE_DIV_Y, MENU_LEVEL_GAUGE_NUMBER_X, MENU_LEVEL_GAUGE_NUMBER_Y,
			MENU_LEVEL_GAUGE_DIV_NUMBER_X_1, MENU_LEVEL_GAUGE_DIV_NUMBER_X_2, MENU_LEVEL_GAUGE_DIV_NUMBER_Y;
	// ｶﾙﾏﾊﾟﾈﾙ周り
	public final short MENU_LEVEL_KARMA_WINDOW_X;
	public final byte MENU_LEVEL_KARMA_WINDOW_Y;
	public final short MENU_LEVEL_KARMA_WINDOW_W, MENU_LEVEL_KARMA_WINDOW_H;
	public final byte MENU_LEVEL_KARMA_GAUGE_FRAME_X,
			MENU_LEVEL_KARMA_GAUGE_FRAME_Y_1, MENU_LEVEL_KARMA_GAUGE_FRAME_Y_2;
	public final byte MENU_LEVEL_KARMA_GAUGE_BAR_X,
			MENU_LEVEL_KARMA_GAUGE_BAR_Y,
			MENU_LEVEL_KARMA_STATUS_ICON_X, MENU_LEVEL_KARMA_STATUS_ICON_Y;
	public final short MENU_LEVEL_KARMA_ICON_X;
	public final byte MENU_LEVEL_KARMA_ICON_Y;
	public final short MENU_LEVEL_KARMA_NEED_TEXT_X;
	public final byte MENU_LEVEL_KARMA_NEED_TEXT_Y;
	public final short MENU_LEVEL_KARMA_NEED_NUMBER_X;
	public final byte MENU_LEVEL_KARMA_NEED_NUMBER_Y;
	public final byte MENU_LEVEL_KARMA_BUTTON_X_1;
	public final short MENU_LEVEL_KARMA_BUTTON_X_2;
	public final byte MENU_LEVEL_KARMA_BUTTON_Y_1, MENU_LEVEL_KARMA_BUTTON_Y_2;
	public final byte MENU_LEVEL_KARMNA_STRING_X_1, MENU_LEVEL_KARMNA_STRING_X_2,
			MENU_LEVEL_KARMNA_STRING_Y_1, MENU_LEVEL_KARMNA_STRING_Y_2;
	/**
	 * The back window width and height are shorts, while the back button Y and string Y next to
	 * them are bytes.
	 */
	public final short MENU_LEVEL_BACK_WINDOW_W, MENU_LEVEL_BACK_WINDOW_H;
	public final short MENU_LEVEL_BACK_BUTTON_X;
	public final byte MENU_LEVEL_BACK_BUTTON_Y, MENU_LEVEL_BACK_STRING_Y_1, MENU_LEVEL_DECIDE_BUTTON_X, MENU_LEVEL_DECIDE_BUTTON_Y;
	// 　再割振りダイアログ
	public final short MENU_LEVEL_REDO_WINDOW_W, MENU_LEVEL_REDO_WINDOW_H, MENU_LEVEL_REDO_WINDOW_H_2;
	public final byte MENU_LEVEL_REDO_BUTTON_Y;
	public final short MENU_LEVEL_REDO_STRING_X_1, MENU_LEVEL_REDO_STRING_X_2, MENU_LEVEL_REDO_STRING_X_3;
	public final byte MENU_LEVEL_REDO_STRING_Y_1;
	public final short MENU_LEVEL_REDO_STRING_Y_2;
	public final byte MENU_LEVEL_REDO_STRING_Y_3;
	public final short MENU_LEVEL_REDO_STRING_Y_4, MENU_LEVEL_REDO_STRING_Y_5, MENU_LEVEL_REDO_STRING_Y_6;
	public final byte MENU_LEVEL_REDO_STRING_Y_7, MENU_LEVEL_REDO_STRING_Y_8;
	public final short MENU_LEVEL_REDO_ICON_X_1, MENU_LEVEL_REDO_ICON_Y_1;
	public final byte MENU_LEVEL_REDO_ICON_Y_2;
	/**
	 * This is the only private, non-final field in the class. Its array can be replaced after
	 * construction, and neither its length nor its contents are fixed here.
	 */
	private short menuLevelRedoPrevLength[];
	// ﾚﾍﾞﾙｱｯﾌﾟﾊﾟﾈﾙ
	public final byte MENU_LEVEL_UP_DOT_WINDOW_Y;
	public final short MENU_LEVEL_UP_DOT_WINDOW_W, MENU_LEVEL_UP_DOT_WINDOW_H, MENU_LEVEL_UP_STATUS_WINDOW_Y, MENU_LEVEL_UP_STATUS_WINDOW_W, MENU_LEVEL_UP_STATUS_WINDOW_H;
	public final byte MENU_LEVEL_UP_STATUS_ICON_X, MENU_LEVEL_UP_STATUS_ICON_Y_1, MENU_LEVEL_UP_STATUS_ICON_Y_2,
			MENU_LEVEL_UP_STATUS_STRING_X_1;
	public final short MENU_LEVEL_UP_STATUS_STRING_X_2, MENU_LEVEL_UP_STATUS_STRING_X_3;
	public final byte MENU_LEVEL_UP_STATUS_STRING_Y_1;
	// 武器ウィンドウ
	public final byte MENU_WEAPON_STATUS_WINDOW_X, MENU_WEAPON_STATUS_WINDOW_Y;
	public final short MENU_WEAPON_STATUS_WINDOW_W, MENU_WEAPON_STATUS_WINDOW_H;
	public final short MENU_WEAPON_STATUS_ICON_X_1, MENU_WEAPON_STATUS_ICON_X_2, MENU_WEAPON_STATUS_ICON_X_3;
	public final byte MENU_WEAPON_STATUS_ICON_X_4;
	public final short MENU_WEAPON_STATUS_ICON_X_5, MENU_WEAPON_STATUS_ICON_X_6, MENU_WEAPON_STATUS_ICON_X_7;
	public final byte MENU_WEAPON_STATUS_ICON_X_8;
	public final short MENU_WEAPON_STATUS_ICON_X_9;
	public final byte MENU_WEAPON_STATUS_ICON_Y_1, MENU_WEAPON_STATUS_ICON_Y_2;
	public final short MENU_WEAPON_STATUS_ICON_Y_3;
	public final byte MENU_WEAPON_STATUS_ICON_Y_4;
	public final byte MENU_WEAPON_STATUS_STRING_X_1, MENU_WEAPON_STATUS_STRING_X_2,
			MENU_WEAPON_STATUS_STRING_X_3, MENU_WEAPON_STATUS_STRING_X_4, MENU_WEAPON_STATUS_STRING_X_5, MENU_WEAPON_STATUS_STRING_X_6;
	public final byte MENU_WEAPON_STATUS_STRING_Y_1, MENU_WEAPON_STATUS_STRING_Y_2;
	public final short MENU_WEAPON_STATUS_STRING_Y_3;
	public final byte MENU_WEAPON_STATUS_STRING_Y_4;
	// 武器ウィンドウ(リスト時)のボタン
	public final byte MENU_WEAPON_BUTTON_X_1, MENU_WEAPON_BUTTON_X_2, MENU_WEAPON_BUTTON_X_3,
			MENU_WEAPON_BUTTON_X_4, MENU_WEAPON_BUTTON_X_5;
	public final byte MENU_WEAPON_BUTTON_Y_1, MENU_WEAPON_BUTTON_Y_2, MENU_WEAPON_BUTTON_Y_3,
			MENU_WEAPON_BUTTON_Y_4;
	public final short MENU_WEAPON_BUTTON_Y_5;
	public final byte MENU_WEAPON_BUTTON_Y_6;
	/**
	 * The weapon button width and height are shorts, while the name and string offsets around them
	 * are bytes. The size may exceed 127, but those offsets may not.
	 */
	public final short MENU_WEAPON_BUTTON_W, MENU_WEAPON_BUTTON_H;
	public final byte MENU_WEAPON_BUTTON_NAME_X, MENU_WEAPON_BUTTON_NAME_Y,
			MENU_WEAPON_BUTTON_STRING_X_1, MENU_WEAPON_BUTTON_STRING_Y_2;
	// 武器ステータスウィンドウ(リスト時)
	public final short MENU_WEAPON_LIST_STATUS_WINDOW_X;
	public final byte MENU_WEAPON_LIST_STATUS_WINDOW_Y;
	public final short MENU_WEAPON_LIST_STATUS_WINDOW_W;
	public final short MENU_WEAPON_LIST_STATUS_WINDOW_H;
	public final byte MENU_WEAPON_LIST_STATUS_ICON_X_1, MENU_WEAPON_LIST_STATUS_ICON_X_2,
			MENU_WEAPON_LIST_STATUS_ICON_X_3, MENU_WEAPON_LIST_STATUS_ICON_Y_1, MENU_WEAPON_LIST_STATUS_ICON_Y_2;
	public final short MENU_WEAPON_LIST_STATUS_ICON_Y_3;
	public final byte MENU_WEAPON_LIST_STATUS_ICON_Y_4;
	public final short MENU_WEAPON_LIST_STATUS_ICON_Y_5;
	public final byte MENU_WEAPON_LIST_STATUS_ARROW_X_1,
			MENU_WEAPON_LIST_STATUS_ARROW_X_2, MENU_WEAPON_LIST_STATUS_ARROW_Y,
			MENU_WEAPON_LIST_STATUS_STRING_X_1, MENU_WEAPON_LIST_STATUS_STRING_X_2, MENU_WEAPON_LIST_STATUS_STRING_X_3,
			MENU_WEAPON_LIST_STATUS_STRING_X_4, MENU_WEAPON_LIST_STATUS_STRING_X_5, MENU_WEAPON_LIST_STATUS_STRING_X_6;
	public final byte MENU_WEAPON_LIST_STATUS_STRING_Y_1;
	public final short MENU_WEAPON_LIST_STATUS_STRING_Y_2;
	public final byte MENU_WEAPON_LIST_STATUS_STRING_Y_3, MENU_WEAPON_LIST_STATUS_STRING_Y_4;
	// 武器リスト
	public final short MENU_WEAPON_LIST_WINDOW_X;
	public final byte MENU_WEAPON_LIST_WINDOW_Y;
	public final short MENU_WEAPON_LIST_WINDOW_W;
	public final short MENU_WEAPON_LIST_WINDOW_H;
	public final byte MENU_WEAPON_LIST_FRAME_X_1,
			MENU_WEAPON_LIST_FRAME_X_2, MENU_WEAPON_LIST_FRAME_X_3, MENU_WEAPON_LIST_FRAME_X_4;
	public final short MENU_WEAPON_LIST_FRAME_X_5;
	public final byte MENU_WEAPON_LIST_FRAME_Y_1, MENU_WEAPON_LIST_FRAME_Y_2,
			MENU_WEAPON_LIST_FRAME_Y_3, MENU_WEAPON_LIST_FRAME_Y_4, MENU_WEAPON_LIST_FRAME_Y_5;
	public final byte MENU_WEAPON_LIST_STRING_X_1;
	public final short MENU_WEAPON_LIST_STRING_X_2, MENU_WEAPON_LIST_STRING_X_3;
	public final byte MENU_WEAPON_LIST_STRING_X_4, MENU_WEAPON_LIST_STRING_Y_1, MENU_WEAPON_LIST_STRING_Y_2,
			MENU_WEAPON_LIST_STRING_Y_3;
	public final byte MENU_WEAPON_LIST_DIV_LINE_Y,
			MENU_WEAPON_LIST_TAB_LINE_Y;
	/**
	 * MENU_WEAPON_LIST_TAB_LINE_W is a short, but the tab line and tab frame Y values are bytes.
	 */
	public final short MENU_WEAPON_LIST_TAB_LINE_W;
	public final byte MENU_WEAPON_LIST_TAB_FRAME_Y;
	// 選択中の武器の情報ウィンドウ(下の方)
	public final short MENU_WEAPON_LIST_DIALOG_WINDOW_Y_1;
	public final byte MENU_WEAPON_LIST_DIALOG_WINDOW_Y_2;
	public final short MENU_WEAPON_LIST_DIALOG_WINDOW_W;
	public final short MENU_WEAPON_LIST_DIALOG_WINDOW_H;
	public final byte MENU_WEAPON_LIST_DIALOG_INSIDE_X, MENU_WEAPON_LIST_DIALOG_INSIDE_Y;
	public final short MENU_WEAPON_LIST_DIALOG_INSIDE_W;
	public final byte MENU_WEAPON_LIST_DIALOG_INSIDE_H;
	public final byte MENU_WEAPON_LIST_DIAROG_ICON_X_1;
	public final short MENU_WEAPON_LIST_DIAROG_ICON_X_2;
	public final byte MENU_WEAPON_LIST_DIAROG_ICON_Y_1, MENU_WEAPON_LIST_DIAROG_ICON_Y_2;
	public final byte MENU_WEAPON_LIST_DIALOG_STRING_X_1;
	public final short MENU_WEAPON_LIST_DIALOG_STRING_X_2;
	public final byte MENU_WEAPON_LIST_DIALOG_STRING_X_3,
			MENU_WEAPON_LIST_DIALOG_STRING_X_4, MENU_WEAPON_LIST_DIALOG_STRING_Y_1;
	public final byte MENU_WEAPON_LIST_DIALOG_STRING_Y_2,
			MENU_WEAPON_LIST_DIALOG_STRING_Y_3;
	public final byte MENU_WEAPON_LIST_DIAROG_ARROW_Y_1,
			MENU_WEAPON_LIST_DIAROG_ARROW_Y_2, MENU_WEAPON_LIST_DIAROG_ARROW_Y_3;
	/**
	 * The arrow counts are bytes, so each count must stay between -128 and 127.
	 */
	public final byte MENU_WEAPON_LIST_DIALOG_ARROW_COUNT_1,
			MENU_WEAPON_LIST_DIALOG_ARROW_COUNT_2, MENU_WEAPON_LIST_DIALOG_ARROW_COUNT_3,
			MENU_WEAPON_LIST_DIALOG_ARROW_COUNT_4, MENU_WEAPON_LIST_DIALOG_ARROW_COUNT_5,
			MENU_WEAPON_LIST_DIALOG_ARROW_COUNT_6;
	public final byte MENU_WEAPON_LIST_DIAROG_DECIDE_Y;
	/**
	 * MENU_MS_SKILL_ICON_SIZE is a byte, so the size cannot go above 127 unless the field becomes
	 * a short.
	 */
	public final byte MENU_MS_SKILL_ICON_X, MENU_MS_SKILL_ICON_SIZE;
	// 強化素材選択窓
	public final short MENU_WEAPON_LIST_STRENGTH_WINDOW_X;
	public final byte MENU_WEAPON_LIST_STRENGTH_WINDOW_Y;
	public final short MENU_WEAPON_LIST_STRENGTH_WINDOW_W, MENU_WEAPON_LIST_STRENGTH_WINDOW_H;
	/**
	 * The INSDIDE width is a short while its Y and H are bytes, so only the width may exceed 127.
	 */
	public final byte MENU_WEAPON_LIST_STRENGTH_INSDIDE_Y;
	public final short MENU_WEAPON_LIST_STRENGTH_INSDIDE_W;
	public final byte MENU_WEAPON_LIST_STRENGTH_INSDIDE_H;
	public final byte MENU_WEAPON_LIST_STRENGTH_FRAME_X_1, MENU_WEAPON_LIST_STRENGTH_FRAME_X_2;
	public final short MENU_WEAPON_LIST_STRENGTH_FRAME_X_3, MENU_WEAPON_LIST_STRENGTH_FRAME_X_4;
	/**
	 * The strength frame X values skip _6, so the X constants here end at _7. Frame X_3 and X_4
	 * above are shorts and the rest are bytes.
	 */
	public final byte MENU_WEAPON_LIST_STRENGTH_FRAME_X_5, MENU_WEAPON_LIST_STRENGTH_FRAME_X_7,
			MENU_WEAPON_LIST_STRENGTH_FRAME_Y_1, MENU_WEAPON_LIST_STRENGTH_FRAME_Y_2, MENU_WEAPON_LIST_STRENGTH_FRAME_Y_3,
			MENU_WEAPON_LIST_STRENGTH_FRAME_Y_4, MENU_WEAPON_LIST_STRENGTH_FRAME_Y_5;
	public final short MENU_WEAPON_LIST_STRENGTH_FRAME_W;
	public final byte MENU_WEAPON_LIST_STRENGTH_FRAME_H, MENU_WEAPON_LIST_STRENGTH_MATERIAL_X_1;
	/**
	 * Material Y_1 and Y_2 are shorts, but Y_3 below is a byte.
	 */
	public final short MENU_WEAPON_LIST_STRENGTH_MATERIAL_Y_1, MENU_WEAPON_LIST_STRENGTH_MATERIAL_Y_2;
	public final byte MENU_WEAPON_LIST_STRENGTH_MATERIAL_Y_3;
}
