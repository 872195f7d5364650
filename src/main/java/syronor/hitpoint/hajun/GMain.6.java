package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_OpenGLView;

/**
 * Layout values are blank final instance fields. Java requires each to be assigned exactly once on
 * every constructor path, and a constructor that delegates with this(...) must leave that
 * assignment to the constructor it calls. None of them is a compile-time constant, so none can be
 * used as a switch case label. Byte fields hold -128..127 and short fields -32768..32767.
 * Arithmetic on either is done in int, so storing a result back in a byte needs a cast that wraps:
 * (byte)(100 + 40) is -116.
 */
public class GMain extends HpLib_OpenGLView
		implements HpLib_Header, GPremiumAppHeader {

	// メニュー武器リスト関係
	// 決定ボタンY位置
	public final byte MENU_WEAPON_LIST_STRENGTH_DECIDE_BUTTON_Y;

	// リスト鍛冶選択時の表示座標
	public final byte MENU_WEAPON_LIST_BASE_X;
	/**
	 * This is short while BASE_X is byte. If either type changes, every value assigned to it must
	 * fit the new range, or a constant outside it stops compiling.
	 */
	public final short MENU_WEAPON_LIST_BASE_Y;
	// リストの項目間隔Y
	public final byte MENU_WEAPON_LIST_MARGIN_Y;
	// カメラY位置
	public final short MENU_WEAPON_LIST_CAMERA_Y;

	// スクロールボタンY位置
	public final byte MENU_WEAPON_LIST_SCROLL_PREV_Y;
	/**
	 * This shares the scroll-button comment above with PREV_Y. Both are byte, so either Y must
	 * stay within -128..127.
	 */
	public final byte MENU_WEAPON_LIST_SCROLL_NEXT_Y;
	//スクロールバーと矢印
	public final byte MENU_WEAPON_LIST_SCROLL_BAR_X;
	/**
	 * The bar height is short but SCROLL_BAR_L_H below is byte, so the two do not share a range. A
	 * value valid for one may not compile for the other.
	 */
	public final short MENU_WEAPON_LIST_SCROLL_BAR_H;
	public final byte MENU_WEAPON_LIST_SCROLL_BAR_L_H;
	// 選択用X位置
	public final byte MENU_WEAPON_LIST_SELECT_X;

public final byte MENU_WEAPON_LIST_SELECT_Y;
	// 横幅
	public final short MENU_WEAPON_LIST_SELECT_W;
	// 高さ
	public final byte MENU_WEAPON_LIST_SELECT_H;

	// 鍛冶Yサイズ
	public final short MENU_STATUS_STATUS_WINDOW_HEIGHT_SIZE;

	// 文字エッジ色
	public final int MENU_STATUS_STRING_HEADER_EDGE_FONT_COLOR;

	// 決定ボタン位置
	public final byte MENU_BUTTON_DECIDE_X;
	public final byte MENU_BUTTON_DECIDE_Y;

	// 武器リストカメラ高さ
	public final byte MENU_WEAPON_LIST_CAMERA_H;


	// グリモワ画面ボタン横幅
	public final short MENU_GRIMOIRE_BUTTON_X;
	// グリモワ画面ボタン位置
	public final short MENU_GRIMOIRE_BUTTON_Y;
	// グリモワ画面ボタン間隔
	public final short MENU_GRIMOIRE_BUTTON_X_MARGIN;
	// グリモワ画面タイプ帯横幅
	public final short MENU_GRIMOIRE_TYPE_BAND_X;
	// グリモワ画面タイプ帯Y位置
	public final short MENU_GRIMOIRE_TYPE_BAND_Y;
	// グリモワ画面タイプ帯間隔
	public final short MENU_GRIMOIRE_TYPE_BAND_X_MARGIN;
	// 各ツリータイプアイコンX位置
	public final byte MENU_GRIMOIRE_TYPE_ICON_X;
	// 各ツリータイプアイコンY位置
	public final byte MENU_GRIMOIRE_TYPE_ICON_Y;
	// タイプ帯文字X位置
	public final byte MENU_GRIMOIRE_TYPE_BAND_STRING_X;
	// タイプ帯文字Y位置
	public final byte MENU_GRIMOIRE_TYPE_BAND_STRING_Y;

	// 属性スロット画像X位置1
	public final short MENU_ELEMENT_TYPE_ICON_X_1;
	// 属性スロット画像X位置2
	public final short MENU_ELEMENT_TYPE_ICON_X_2;
	// 属性スロット画像Y位置
	public final byte MENU_ELEMENT_TYPE_ICON_Y_1;

	// グリモワ画面従者フレームX位置
	public final byte MENU_GRIMOIRE_SERVANT_FRAME_X;
	// グリモワ画面従者フレームY位置
	public final byte MENU_GRIMOIRE_SERVANT_FRAME_Y;

	// グリモワ使用時モンスターフレームX位置
	public final byte MENU_GRIMOIRE_SERVANT_READER_FRAME_X;
	// グリモワ使用時モンスターフレームY位置
	public final byte MENU_GRIMOIRE_SERVANT_READER_FRAME_Y;

	// グリモワ画面従者アイコンX位置1
	public final byte MENU_GRIMOIRE_SERVANT_ICON_X_1;
	// グリモワ画面従者アイコンX位置2
	public final short MENU_GRIMOIRE_SERVANT_ICON_X_2;
	// グリモワ画面従者アイコンY位置
	public final short MENU_GRIMOIRE_SERVANT_ICON_Y_1;
	/**
	 * This shares the icon Y comment above. Both Y fields are short, while the X pair mixes byte
	 * (_1) and short (_2).
	 */
	public final short MENU_GRIMOIRE_SERVANT_ICON_Y_2;

	// グリモワ画面アイテム文字X位置1
	public final byte MENU_GRIMOIRE_SERVANT_STRING_X_1;
	// グリモワ画面アイテム文字X位置2
	public final byte MENU_GRIMOIRE_SERVANT_STRING_X_2;
	// グリモワ画面アイテム文字X位置3
	public final byte MENU_GRIMOIRE_SERVANT_STRING_X_3;
	// グリモワ画面アイテム文字Y位置
	public final short MENU_GRIMOIRE_SERVANT_STRING_Y_1;
	/**
	 * The _1.._3 string Y values are separate fields, not an array, so a loop cannot index them.
	 * Adding a fourth takes a new field plus an assignment in every constructor.
	 */
	public final short MENU_GRIMOIRE_SERVANT_STRING_Y_2;
	public final short MENU_GRIMOIRE_SERVANT_STRING_Y_3;

	// グリモワ従者画面文字色
	public final int MENU_GRIMOIRE_SERVANT_FONT_COLOR;

	// ビュワースキルのウインドウY位置
	public final short MENU_READER_SKILL_WINDOW_Y;
	// ビュワースキルの横幅
	public final short MENU_READER_SKILL_WINDOW_WIDTH;
	// ビュワースキルの縦幅
	public final byte MENU_READER_SKILL_WINDOW_HEIGHT;
	// ビュワースキルの文字色
	public final int MENU_READER_SKILL_FONT_COLOR;
	// ビュワースキルのX位置
	public final byte MENU_READER_SKILL_STRING_X;
	// ビュワースキルのY位置
	public final byte MENU_READER_SKILL_STRING_Y_1;
	/**
	 * Both skill string Y fields are byte, unlike the short window Y, so string offsets are
	 * limited to -128..127.
	 */
	public final byte MENU_READER_SKILL_STRING_Y_2;

	// グリモワ構成要素帯横幅
	public final short MENU_GRIMOIRE_TEXT_FRAME_W;
	// グリモワ構成要素帯Y位置
	public final short MENU_GRIMOIRE_TEXT_FRAME_Y;


	// グリモワ従者選択のボタン位置
	public final short MENU_GRIMOIRE_SELECT_BUTTON_X;


	// 追加狩人リストの外枠のX座標
	public final byte MENU_MONSTER_ENTRY_LIST_WINDOW_X;
	// 追加狩人リストの外枠のY座標
	public final byte MENU_MONSTER_ENTRY_LIST_WINDOW_Y;
	// 追加狩人リストの外枠の横幅
	public final short MENU_MONSTER_ENTRY_LIST_WINDOW_WIDTH;
	// 追加狩人リストの外枠の縦幅
	public final short MENU_MONSTER_ENTRY_LIST_WINDOW_HEIGHT;

	// 保有モンスター画面のヘッダーテキスト、黒帯のY座標
	public final byte MENU_MONSTER_TEXT_WINDOW_Y;
	// 保有モンスター画面のヘッダーテキスト、黒帯の横幅
	public final short MENU_MONSTER_TEXT_WINDOW_W;
	// 保有モンスター画面のヘッダーテキスト、黒帯の縦幅
	public final byte MENU_MONSTER_TEXT_WINDOW_H;


	// 保有守護者リストの表示座標
	public final byte MENU_MONSTER_LIST_BASE_X;
	/**
	 * BASE_Y shares the list position comment with BASE_X. Both are byte, while the margins below
	 * are short.
	 */
	public final byte MENU_MONSTER_LIST_BASE_Y;
	// リストの項目間隔XY
	public final short MENU_MONSTER_LIST_MARGIN_X;
	public final short MENU_MONSTER_LIST_MARGIN_Y;
	// カメラY位置
	public final byte MENU_MONSTER_LIST_CAMERA_Y;
	// スクロールバーと矢印
	public final byte MENU_MONSTER_LIST_SCROLL_BAR_X;
	public final short MENU_MONSTER_LIST_SCROLL_BAR_H;
	/**
	 * The limit height is byte although the bar height above is short. A limit over 127 would need
	 * the type widened first.
	 */
	public final byte MENU_MONSTER_LIST_SCROLL_BAR_LIMIT_H;
	// スクロールリミットY位置
	public final byte MENU_MONSTER_LIST_SCROLL_CORRECT_LIMIT_Y;
	// フレーム横幅
	public final short MENU_MONSTER_LIST_FRAME_WIDTH;
	public final short MENU_MONSTER_LIST_FRAME_HEIGHT;


	//↑の手下リストスクロールバー位置設定
	public final byte MENU_MONSTER_LIST_SCROLL_BAR_Y_2;
	/**
	 * Y_2 is byte and H_2 is short, the same split as the scroll-bar X and height fields above.
	 */
	public final short MENU_MONSTER_LIST_SCROLL_BAR_H_2;


	// 守護者画面属性画像X位置2
	public final byte MENU_MONSTER_LIST_ELEMENT_X;
	// 守護者画面属性画像Y位置
	public final byte MENU_MONSTER_LIST_ELEMENT_Y;
	// モンスターレベル位置
	public final byte MENU_MONSTER_LIST_LEVEL_Y;
	// タブの位置
	public final byte MENU_MONSTER_LIST_TAB_X;
	/**
	 * TAB_X_2 and STRING_TAB_X share the tab comment above and are byte like TAB_X, so all three
	 * tab X values are limited to -128..127.
	 */
	public final byte MENU_MONSTER_LIST_TAB_X_2;
	public final byte MENU_MONSTER_LIST_STRING_TAB_X;
	// タブの間隔
	public final byte MENU_MONSTER_LIST_TAB_MARGIN_Y;


	// モンスターリスト中央、被守護者中央ウィンドウのY位置
	public final short MENU_MONSTER_ENTRY_NOW_WINDOW_Y;
	// モンスターリスト中央、被守護者中央ウィンドウの位置の横幅
	public final short MENU_MONSTER_ENTRY_NOW_WINDOW_WIDTH;
	// モンスターリスト中央、被守護者中央ウィンドウの位置の縦幅
	public final short MENU_MONSTER_ENTRY_NOW_WINDOW_HEIGHT;
	// モンスター詳細ウィンドウフレーム座標
	public final byte MENU_MONSTER_NOW_WINDOW_FRAME_X;
	/**
	 * The frame Y and icon Y share the frame comment above. Both are byte, like the frame width
	 * and height below it.
	 */
	public final byte MENU_MONSTER_NOW_WINDOW_FRAME_Y;
	public final byte MENU_MONSTER_NOW_WINDOW_FRAME_ICON_Y;
	// モンスター詳細ウィンドウフレーム横幅
	public final byte MENU_MONSTER_NOW_WINDOW_FRAME_WIDTH;
	// モンスター詳細ウィンドウフレーム縦幅
	public final byte MENU_MONSTER_NOW_WINDOW_FRAME_HEIGHT;
	// モンスター詳細ウィンドウフレーム間隔
	public final short MENU_MONSTER_NOW_WINDOW_FRAME_X_MARGIN;
	// モンスター詳細ウィンドウ属性画像横幅
	public final byte MENU_MONSTER_NOW_WINDOW_ELEMENT_ICON_W;
	// モンスター詳細ウィンドウ属性画像縦幅
	public final byte MENU_MONSTER_NOW_WINDOW_ELEMENT_ICON_H;

	// 守護者リスト外座標X位置
	public final byte MENU_MONSTER_LIST_OUT_X;
	// 守護者リスト外座標Y位置
	public final byte MENU_MONSTER_LIST_OUT_Y;

	// モンスターリストの黒いウィンドウの縦幅
	public final short MENU_MONSTER_LIST_WINDOW_HEIGHT;

	// モンスターステータス画面のDOTウィンドウX位置
	public final short MENU_MOSTER_STATUS_DOT_WINDOW_X;
	// モンスターステータス画面のDOTウィンドウY位置
	public final byte MENU_MOSTER_STATUS_DOT_WINDOW_Y;
	// モンスターステータス画面のDOTウィンドウ横幅
	public final short MENU_MOSTER_STATUS_DOT_WINDOW_W;
	// モンスターステータス画面のDOTウィンドウ縦幅
	public final short MENU_MOSTER_STATUS_DOT_WINDOW_H;
	// モンスターステータス画面のDOTウィンドウ文字位置
	public final byte MENU_MOSTER_STATUS_DOT_STRING_Y;

	// モンスターステータス画面の黒ウィンドウX位置
	public final short MENU_MOSTER_STATUS_WINDOW_X;
	// モンスターステータス画面の黒ウィンドウY位置
	public final byte MENU_MOSTER_STATUS_WINDOW_Y;
	// モンスターステータス画面の黒ウィンドウ横幅
	public final short MENU_MOSTER_STATUS_WINDOW_W;
	// モンスターステータス画面の黒ウィンドウ縦幅
	public final short MENU_MOSTER_STATUS_WINDOW_H;

	// モンスターステータス画面の順序入れ替えボタン位置
	public final byte MENU_MOSTER_STATUS_ORDER_BUTTON_Y;

	// モンスターステータス画面の行動指定ボタンX位置
	public final byte MENU_MOSTER_STATUS_BUTTON_X;
	// モンスターステータス画面の進化ボタンY位置
	public final byte MENU_MOSTER_STATUS_BUTTON_Y;

	// モンスターステータス画面の上下ウィンドウの横幅
	public final short MENU_MONSTER_STATUS_ENTRY_WINDOW_W;
	// モンスターステータス画面の上下ウィンドウの縦幅
	public final short MENU_MONSTER_STATUS_ENTRY_WINDOW_H;
	// モンスターステータス画面の上下ウィンドウの文字Y位置
	public final byte MENU_MONSTER_STATUS_ENTRY_STRING_Y_1;
	/**
	 * The second string Y shares the comment above. Both are byte while the window width and
	 * height are short.
	 */
	public final byte MENU_MONSTER_STATUS_ENTRY_STRING_Y_2;
	// モンスターステータス画面の上下ウィンドウのボタンX位置
	public final short MENU_MONSTER_STATUS_ENTRY_BUTTON_X;
	// モンスターステータス画面の上下ウィンドウのボタンY位置
	public final byte MENU_MONSTER_STATUS_ENTRY_BUTTON_Y;


	// モンスター選択のY位置
	public final byte MENU_ORDER_BLACK_WINDOW_Y;
	// モンスター選択のウィンドウの横幅
	public final short MENU_ORDER_BLACK_WINDOW_W;
	// モンスター選択のウィンドウの縦幅
	public final short MENU_ORDER_BLACK_WINDOW_H;
	// 決定した時の白ウィンドウの横幅
	public final short MENU_ORDER_WHITE_WINDOW_W;
	// 決定した時の白ウィンドウの縦幅
	public final short MENU_ORDER_WHITE_WINDOW_H;

	// 順序入れ替え時の決定ボタンY位置
	public final byte MENU_ORDER_DECIDE_BUTTON_Y;

	// 順序入れ替え時の文字ウィンドウY位置
	public final byte MENU_ORDER_TEXT_FRAME_Y;


	// 保有モンスターリスト下のリストの表示座標
	public final byte MENU_ORDER_LIST_BASE_X;
	/**
	 * BASE_Y shares the list position comment with BASE_X. Both are byte, so the whole list origin
	 * must lie within -128..127.
	 */
	public final byte MENU_ORDER_LIST_BASE_Y;
	// リストの項目間隔Y
	public final byte MENU_ORDER_LIST_BASE_MARGIN_Y;
	// カメラY位置
	public final byte MENU_ORDER_LIST_BASE_CAMERA_Y;

	public final byte MENU_ORDER_LIST_SCROLL_BAR_X;
	public final byte MENU_ORDER_LIST_SCROLL_BAR_Y;
	/**
	 * This scroll bar set keeps the split used by the other lists: the height is short and the
	 * limit height below is byte.
	 */
	public final short MENU_ORDER_LIST_SCROLL_BAR_HEIGHT;
	public final byte MENU_ORDER_LIST_SCROLL_BAR_LIMIT_HEIGHT;

	// 順序入れ替え時のリストの文字X位置
	public final byte MENU_ORDER_LIST_STRING_X;
	// 順序入れ替え時のリストの文字Y位置
	public final byte MENU_ORDER_LIST_STRING_Y_1;
	/**
	 * The second string Y shares the comment above and is byte like _1 and STRING_X.
	 */
	public final byte MENU_ORDER_LIST_STRING_Y_2;

	// 順序入れ替え時選択枠X位置
	public final byte MENU_ORDER_LIST_SELECT_FRAME_X;
	// 順序入れ替え時選択枠Y位置
	public final byte MENU_ORDER_LIST_SELECT_FRAME_Y;
	// 順序入れ替え時選択枠横幅
	public final short MENU_ORDER_LIST_SELECT_FRAME_WIDTH;
	// 順序入れ替え時選択枠縦幅
	public final byte MENU_ORDER_LIST_SELECT_FRAME_HEIGHT;


	//	保有モンスターステータス画面リストのカメラX位置
	public final byte MENU_MONSTER_STATUS_LIST_CAMERA_X;

	// 画像送りの位置横幅
	public final byte MENU_MONSTER_STATUS_LIST_PAGE_WIDTH;
	// 文字サイズ
	public final byte MENU_MONSTER_STATUS_LIST_FONT_SIZE;
	// 代替ウィンドウの縦幅
	public final byte MENU_MONSTER_STATUS_LIST_EDGE_SIZE;

	// 下段属性アイコンX位置
	public final byte MENU_MONSTER_STATUS_LIST_ICON_X_1;
	/**
	 * This series mixes types. _1 and _4 are byte, while _2, _3, _5 and _6 are short. A value
	 * moved from a short member into a byte one only fits if it lies in -128..127.
	 */
	public final short MENU_MONSTER_STATUS_LIST_ICON_X_2;
	public final short MENU_MONSTER_STATUS_LIST_ICON_X_3;
	public final byte MENU_MONSTER_STATUS_LIST_ICON_X_4;
	public final short MENU_MONSTER_STATUS_LIST_ICON_X_5;
	public final short MENU_MONSTER_STATUS_LIST_ICON_X_6;
	//ボタン位置用
	public final short MENU_MONSTER_STATUS_LIST_ICON_X_7;
	/**
	 * _8 is byte while _7, _9 and _10 are short, so the same range limit applies when values move
	 * between them.
	 */
	public final byte MENU_MONSTER_STATUS_LIST_ICON_X_8;
	public final short MENU_MONSTER_STATUS_LIST_ICON_X_9;
	public final short MENU_MONSTER_STATUS_LIST_ICON_X_10;

	// 上段属性アイコンY位置
	public final byte MENU_MONSTER_STATUS_LIST_ICON_Y_1;
	/**
	 * _2 and _3 share the upper-row comment above _1. All three are byte, unlike the short _5 used
	 * for buttons.
	 */
	public final byte MENU_MONSTER_STATUS_LIST_ICON_Y_2;
	public final byte MENU_MONSTER_STATUS_LIST_ICON_Y_3;
	// 下段属性アイコンY位置
	public final byte MENU_MONSTER_STATUS_LIST_ICON_Y_4;
	//ボタン位置用
	public final short MENU_MONSTER_STATUS_LIST_ICON_Y_5;

	// 星位置
	public final byte MENU_MONSTER_STATUS_LIST_RANK_X;
	// 星位置
	public final byte MENU_MONSTER_STATUS_LIST_RANK_Y;

	// レベル位置
	public final byte MENU_MONSTER_STATUS_LIST_STRING_X_1;
	// 種族位置
	public final byte MENU_MONSTER_STATUS_LIST_STRING_X_2;
	// 名前位置
	public final byte MENU_MONSTER_STATUS_LIST_STRING_X_3;
	// 攻撃力位置
	public final byte MENU_MONSTER_STATUS_LIST_STRING_X_4;
	// 魔力位置
	public final byte MENU_MONSTER_STATUS_LIST_STRING_X_5;
	//新規ボタン配置X位置
	public final byte MENU_MONSTER_STATUS_LIST_STRING_X_6;
	//新規ボタン配置X位置
	public final byte MENU_MONSTER_STATUS_LIST_STRING_X_7;
	// グリモワ入れ替え時の感情文字Y位置
	public final byte MENU_MONSTER_STATUS_LIST_STRING_Y_1;
	// 種族位置
	public final short MENU_MONSTER_STATUS_LIST_STRING_Y_2;
	// 攻撃力位置
	public final byte MENU_MONSTER_STATUS_LIST_STRING_Y_4;
	// 魔力位置
	public final byte MENU_MONSTER_STATUS_LIST_STRING_Y_5;


	// グリモワ入れ替え時のスクロールボタンY位置
	public final byte MENU_MONSTER_STATUS_LIST_STRING_Y_6;

	// グリモワ入れ替え時のスクロールボタンY位置
	public final short MENU_MONSTER_STATUS_LIST_BUTTON_Y;

	// グリモワ入れ替え時の技（本）画像X位置
	public final byte MENU_MONSTER_STATUS_LIST_SKILL_X_1;
	/**
	 * _2 and _3 share the skill image X comment above and are byte like _1.
	 */
	public final byte MENU_MONSTER_STATUS_LIST_SKILL_X_2;
	public final byte MENU_MONSTER_STATUS_LIST_SKILL_X_3;


	// グリモワ入れ替え時の技（本）画像Y位置
	public final short MENU_MONSTER_STATUS_LIST_SKILL_Y_1;
	/**
	 * _1 and _7 are short, and _2 through _6 are byte. Offsets added to any of them are computed
	 * in int, so a result over 127 only survives if it is kept in an int or short.
	 */
	public final byte MENU_MONSTER_STATUS_LIST_SKILL_Y_2;
	public final byte MENU_MONSTER_STATUS_LIST_SKILL_Y_3;
	public final byte MENU_MONSTER_STATUS_LIST_SKILL_Y_4;
	public final byte MENU_MONSTER_STATUS_LIST_SKILL_Y_5;
	public final byte MENU_MONSTER_STATUS_LIST_SKILL_Y_6;
	public final short MENU_MONSTER_STATUS_LIST_SKILL_Y_7;

	/**
	 * Width and height are short while most skill Y fields are byte, so sizes above 127 fit here
	 * but not in those neighbours.
	 */
	public final short MENU_MONSTER_STATUS_LIST_SKILL_W;
	public final short MENU_MONSTER_STATUS_LIST_SKILL_H;


	public final byte MENU_WEAPON_STATUS_WINDOW_ICON_Y_6;


	// 装備ボタンX位置
	public final byte MENU_EQUIP_BUTTON_X;
	// 装備ボタンY位置1
	public final short MENU_EQUIP_BUTTON_Y_1;
	// 装備ボタンY位置2
	public final byte MENU_EQUIP_BUTTON_Y_2;

	// 製造ウインドウX位置
	public final short MENU_CREATE_WINDOW_X;
	// 製造ウインドウY位置
	public final byte MENU_CREATE_WINDOW_Y;
	// 製造ウインドウ横幅
	public final short MENU_CREATE_WINDOW_WIDTH;
	// 製造ウインドウ縦幅
	public final short MENU_CREATE_WINDOW_HEIGHT;

	// 製造使用ボタンY位置
	public final byte MENU_CREATE_WINDOW_BUTTON_Y;
	// 製造説明ウィンドウ縦幅
	public final byte MENU_CREATE_TEXT_WINDOW_HEIGHT;


	// 素材窓X位置
	public final byte MENU_CREATE_MATERIAL_FRAME_X;
	// 素材窓Y位置1
	public final byte MENU_CREATE_MATERIAL_FRAME_Y_1;
	// 素材窓Y位置2
	public final byte MENU_CREATE_MATERIAL_FRAME_Y_2;
	// 素材窓Y位置3
	public final byte MENU_CREATE_MATERIAL_FRAME_Y_3;

	// ウエポンパワー画像X位置
	public final byte MENU_CREATE_WEAPON_POWER_ICON_X;
	// ウエポンパワー画像Y位置
	public final byte MENU_CREATE_WEAPON_POWER_ICON_Y;


	// 素材名文字X位置
	public final byte MENU_CREATE_WINDOW_STRING_X_1;
	// 素材数量文字X位置
	public final byte MENU_CREATE_WINDOW_STRING_X_2;
	// 所持数文字X位置
	public final byte MENU_CREATE_WINDOW_STRING_X_3;
	// 素材名文字X位置
	public final byte MENU_CREATE_WINDOW_STRING_X_4;
	// 素材数量文字X位置
	public final byte MENU_CREATE_WINDOW_STRING_X_5;


	// 素材追加確認ウインドウY位置
	public final byte MENU_CREATE_CHECK_WINDOW_Y;
	// 素材追加確認ウインドウ横幅
	public final short MENU_CREATE_CHECK_WINDOW_WIDTH;
	// 素材追加確認ウインドウ縦幅
	public final short MENU_CREATE_CHECK_WINDOW_HEIGHT;

	// 素材追加確認内部ウインドウY位置
	public final byte MENU_CREATE_CHECK_INSIDE_Y;
	// 素材追加確認内部ウインドウ横幅
	public final short MENU_CREATE_CHECK_INSIDE_WIDTH;
	// 素材追加確認内部ウインドウ縦幅
	public final short MENU_CREATE_CHECK_INSIDE_HEIGHT;


	// 素材追加確認窓X位置1
	public final byte MENU_CREATE_CHECK_FRAME_X_1;
	// 素材追加確認窓X位置2
	public final byte MENU_CREATE_CHECK_FRAME_X_2;
	// 素材追加確認窓Y位置1
	public final byte MENU_CREATE_CHECK_FRAME_Y_1;
	// 素材追加確認窓Y位置2
	public final byte MENU_CREATE_CHECK_FRAME_Y_2;

	// 素材追加確認マテリアルアイコンX位置
	public final byte MENU_CREATE_CHECK_MATERIAL_X;
	// 素材追加確認マテリアルアイコンY位置
	public final byte MENU_CREATE_CHECK_MATERIAL_Y;


	// 素材追加確認名前X位置1
	public final byte MENU_CREATE_CHECK_STRING_X_1;
	// 素材追加確認名前X位置2
	public final byte MENU_CREATE_CHECK_STRING_X_2;
	// 素材追加確認アイコンX位置3
	public final short MENU_CREATE_CHECK_STRING_X_3;
	// 素材追加確認名前X位置4
	public final byte MENU_CREATE_CHECK_STRING_X_4;

	// 素材追加確認名前Y位置1
	public final byte MENU_CREATE_CHECK_STRING_Y_1;
	// 素材追加確認名前Y位置2
	public final byte MENU_CREATE_CHECK_STRING_Y_2;
	// 素材追加確認説明Y位置1
	public final byte MENU_CREATE_CHECK_STRING_Y_3;
	// 素材追加確認説明Y位置2
	public final byte MENU_CREATE_CHECK_STRING_Y_4;
	// 素材追加所持数1Y位置
	public final byte MENU_CREATE_CHECK_STRING_Y_5;
	// 素材追加所持数2Y位置
	public final byte MENU_CREATE_CHECK_STRING_Y_6;


	// 工程追加なしの横幅
	public final short MENU_CREATE_NONE_WINDOW_W;
	// 工程追加なしの縦幅
	public final short MENU_CREATE_NONE_WINDOW_H;

	// 工程追加なしのボタンY位置
	public final byte MENU_CREATE_NONE_BUTTON_Y;
	// 工程追加なしの文字Y位置
	public final byte MENU_CREATE_NONE_STRING_Y_1;

	// 工程追加ありの横幅
	public final short MENU_CREATE_DECIDE_WINDOW_W;
	// 工程追加ありの縦幅
	public final short MENU_CREATE_DECIDE_WINDOW_H;

	// 工程追加ありのボタンY位置
	public final byte MENU_CREATE_DECIDE_BUTTON_Y;
	// 工程追加ありの文字Y位置1
	public final byte MENU_CREATE_DECIDE_STRING_Y_1;
	// 工程追加ありの文字Y位置2
	public final byte MENU_CREATE_DECIDE_STRING_Y_2;


	// マテリアル合成時の加護のY位置
	public final byte MENU_MATERIAL_KARMA_BUTTON_Y;
	// マテリアル合成時の加護のY位置
	public final byte MENU_MATERIAL_LENGTH_FRAME_Y;

	// マテリアル装飾のY位置
	public final byte MENU_MATERIAL_DECORATE_Y;

	// マテリアル合成時の＋記号X位置
	public final short MENU_MATERIAL_PLUS_BUTTON_X;
	// マテリアル合成時の＋記号Y位置
	public final byte MENU_MATERIAL_PLUS_BUTTON_Y;

	// マテリアル素材名枠X位置
	public final byte MENU_MATERIAL_FRAME_X;
	// マテリアル素材名枠Y位置1
	public final byte MENU_MATERIAL_FRAME_Y;


	// マテリアル確認画面文字表示Y位置
	public final byte MENU_MATERIAL_TEXT_FRAME_Y;
	// マテリアル確認画面文字表示横幅
	public final short MENU_MATERIAL_TEXT_FRAME_WIDTH;
	// マテリアル確認画面文字表示縦幅
	public final byte MENU_MATERIAL_TEXT_FRAME_HEIGHT;


	// マテリアル装飾画面文字表示Y位置
	public final byte MENU_MATERIAL_GET_FRAME_Y;

	// 製造結果ウインドウY位置
	public final byte MENU_MATERIAL_GET_WINDOW_Y;
	// 製造結果ウインドウ横幅
	public final short MENU_MATERIAL_GET_WINDOW_WIDTH;
	// 製造結果ウインドウ縦幅
	public final short MENU_MATERIAL_GET_WINDOW_HEIGHT;

	// マテリアル装飾画面文字進化帯Y位置
	public final byte MENU_MATERIAL_GET_TEXT_FRAME_Y;
	// マテリアル装飾画面文字進化帯横幅
	public final short MENU_MATERIAL_GET_TEXT_FRAME_W;


	// マテリアル装飾画面文字戻りボタンY位置
	public final byte MENU_MATERIAL_GET_BUTTON_Y;

	// マテリアル装飾画面文字表背景Y位置
	public final byte MENU_MATERIAL_GET_WINDOW_BACK_Y;
	// マテリアル装飾画面文字表背景横幅
	public final short MENU_MATERIAL_GET_WINDOW_BACK_W;
	// マテリアル装飾画面文字表背景縦幅
	public final short MENU_MATERIAL_GET_WINDOW_BACK_H;

	// マテリアル装飾画面文字力文字X位置
	public final byte MENU_MATERIAL_STRING_X_1;
	// マテリアル装飾画面文字力倍X位置
	public final byte MENU_MATERIAL_STRING_X_2;
	// マテリアル装飾画面文字力下向き文字X位置
	public final byte MENU_MATERIAL_STRING_X_3;
	// マテリアル装飾画面文字力下向き文字Y位置
	public final byte MENU_MATERIAL_STRING_Y_1;
	// マテリアル装飾画面文字力値Y位置
	public final byte MENU_MATERIAL_STRING_Y_2;
	// マテリアル装飾画面文字力下向き文字Y位置
	public final byte MENU_MATERIAL_STRING_Y_3;

	/**
	 * Both are byte. A product such as DOWN_LENGTH * DOWN_MARGIN is an int: 20 * 10 is 200, which
	 * becomes -56 if cast back to byte.
	 */
	public final byte MENU_MATERIAL_STRING_DOWN_LENGTH;
	public final byte MENU_MATERIAL_STRING_DOWN_MARGIN;


	/** 製造リストウインドウX位置. <br> */
	public final short MENU_CREATE_LIST_WINDOW_X;
	/** 製造リストウインドウY位置. <br> */
	public final byte MENU_CREATE_LIST_WINDOW_Y;
	/** 製造リストウインドウ横幅. <br> */
	public final short MENU_CREATE_LIST_WINDOW_WIDTH;
	/** 製造リストウインドウ縦幅. <br> */
	public final short MENU_CREATE_LIST_WINDOW_HEIGHT;
	/** 製造リストタブX位置. <br> */
	public final byte MENU_CREATE_LIST_WINDOW_TAB_X;
	/** 製造リストタブY位置. <br> */
	public final byte MENU_CREATE_LIST_WINDOW_TAB_Y;

	/** 素材リストX位置. <br> */
	public final byte MENU_MATERIAL_LIST_BASE_X;
	/** 素材リストY位置. <br> */
	public final byte MENU_MATERIAL_LIST_BASE_Y;
	/** 素材リスト間隔. <br> */
	public final byte MENU_MATERIAL_LIST_MARGIN;
	/** 素材リストカメラY位置. <br> */
	public final byte MENU_MATERIAL_LIST_CAMERA_Y;
	/** 素材リスト選択枠サイズ. <br> */
	public final byte MENU_MATERIAL_LIST_RECT_SIZE;
	/** 素材リストスクロールボタンY位置. <br> */
	public final byte MENU_MATERIAL_LIST_SCROLL_BUTTON_PREV_Y;
	/**
	 * The javadoc above attaches only to PREV_Y, so NEXT_Y has no text of its own in generated
	 * docs. It needs its own doc comment to get one.
	 */
	public final byte MENU_MATERIAL_LIST_SCROLL_BUTTON_NEXT_Y;
	/** 素材リストスクロールバーX位置. <br> */
	public final byte MENU_MATERIAL_LIST_SCROLL_BAR_X;
	/** 素材リストスクロールバー縦幅. <br> */
	public final short MENU_MATERIAL_LIST_SCROLL_BAR_HEIGHT;
	/** 素材リストスクロールバー縦幅制限. <br> */
	public final byte MENU_MATERIAL_LIST_SCROLL_BAR_LIMIT_HEIGHT;

	/** 素材リスト選択位置X. <br> */
	public final byte MENU_MATERIAL_LIST_SELECT_X;
	/** 素材リスト選択位置Y. <br> */
	public final byte MENU_MATERIAL_LIST_SELECT_Y;
	/** 素材リスト選択幅. <br> */
	public final byte MENU_MATERIAL_LIST_SELECT_WIDTH;
	/** 素材リスト選択高さ. <br> */
	public final byte MENU_MATERIAL_LIST_SELECT_HEIGHT;

	/** 素材リスト数文字X位置. <br> */
	public final byte MENU_MATERIAL_LIST_STRING_X_1;

	/** 製造リストX位置. <br> */
	public final byte MENU_CREATE_LIST_BASE_X;
	/** 製造リストY位置. <br> */
	public final byte MENU_CREATE_LIST_BASE_Y;
	/** 製造リスト間隔. <br> */
	public final byte MENU_CREATE_LIST_MARGIN_Y;
	/** 製造リストカメラY位置. <br> */
	public final byte MENU_CREATE_LIST_CAMERA_Y;

	/** 製造リスト枠X位置. <br> */
	public final byte MENU_CREATE_LIST_FRAME_X;

	/** 製造リスト選択位置X. <br> */
	public final byte MENU_CREATE_LIST_SELECT_X;
	/** 製造リスト選択位置Y. <br> */
	public final byte MENU_CREATE_LIST_SELECT_Y;
	/** 製造リスト選択幅. <br> */
	public final short MENU_CREATE_LIST_SELECT_W;
	/** 製造リスト選択高さ. <br> */
	public final byte MENU_CREATE_LIST_SELECT_H;

	/** 製造内リストX位置. <br> */
	public final byte MENU_CREATE_INSIDE_LIST_BASE_X;
	/** 製造内リストY位置. <br> */
	public final byte MENU_CREATE_INSIDE_LIST_BASE_Y;
	/** 製造内リスト間隔. <br> */
	public final byte MENU_CREATE_INSIDE_LIST_MARGIN_Y;
	/** 製造内リストボタンY位置. <br> */
	public final byte MENU_CREATE_INSIDE_LIST_BUTTON_Y;

	/** マテリアル装飾リストY位置. <br> */
	public final byte MENU_MATERIAL_GET_LIST_BASE_Y;
	/** マテリアル装飾リスト間隔. <br> */
	public final byte MENU_MATERIAL_GET_LIST_MARGIN_Y;
	/** マテリアル装飾リストカメラY位置. <br> */
	public final byte MENU_MATERIAL_GET_LIST_CAMERA_Y;

}
