package syronor.hitpoint.hajun;

import android.content.BroadcastReceiver;
import jp.co.cymevan.library.HpLib_OpenGLView;

/** アプリのメインクラス */
public class GMain extends HpLib_OpenGLView
    implements HpLib_Header,
               GPremiumAppHeader {

    /* -------- コンフィグ -------- */
    /** リストの項目の数の最大値 */
    public final byte CONFIG_LIST_MAX_LENGTH;
    /** ウィンドウ左上座標 */
    public final byte CONFIG_WINDOW_X,
                      CONFIG_WINDOW_Y;
    /** ウィンドウ幅高さ */
    public final short CONFIG_WINDOW_W,
                       CONFIG_WINDOW_H;
    /** タブ左上x座標 */
    public final byte CONFIG_TAB_X;
    /** コンフィグを見ているかのフラグ */
    private boolean configReviewFlag;
    /** コンフィグの言語を変更する途中かフラグ */
    private boolean configLanguageChangeFlag;
    /** 変更前の言語 */
    private byte configLanguagePrev;

    /** リスト座標間の幅(縦) */
    public final short CONFIG_LIST_MARGIN_Y;
    /** カメラの座標(Y軸方向) */
    public final byte CONFIG_LIST_CAMERA_Y;
    /** バーのx座標 */
    public final byte CONFIG_LIST_SCROLL_BAR_X;
    /** スクロールバーの高さ */
    public final short CONFIG_LIST_SCROLL_BAR_H;
    /** バーの高さ（スクロールバーのリストごとの差分）*/
    public final byte CONFIG_LIST_SCROLL_BAR_L;

    /** 項目の線の座標 */
    public final byte CONFIG_LIST_TEXT_LINE_X,
        CONFIG_LIST_TEXT_LINE_Y,
        /** 項目のテキストの座標 */
        CONFIG_LIST_TEXT_X,
        CONFIG_LIST_TEXT_Y;
    /**  リストのx座標（コンフィグ項目のon / offを入れる) */
    public final short CONFIG_LIST_ON_OFF_X_1,
                       CONFIG_LIST_ON_OFF_X_2;
    /** on / offの間の幅 */
    public final byte CONFIG_LIST_ON_OFF_MARGIN_X;

    /** 項目の文字列部分のx座標 */
    public final byte CONFIG_LIST_STRING_X;
    /** 項目のフレームの幅 */
    public final short CONFIG_LIST_FRAME_W_1;
    /** 項目のフレームの縦の余白 */
    public final byte CONFIG_LIST_FRAME_MARGIN_Y;

    /** 音楽 windowの座標 */
    public final byte CONFIG_MUSIC_FRAME_X,
        CONFIG_MUSIC_FRAME_Y;
    /** 音楽 windowのサイズ */
    public final short CONFIG_MUSIC_FRAME_W,
                       CONFIG_MUSIC_FRAME_H;
    /** on or offの座標*/
    public final short CONFIG_MUSIC_ON_OFF_X;
    /**
     * Y_1 is a byte and Y_2 a short. Every value declared byte in this class must lie in
     * -128..127, so a layout change that pushes one past that range means widening its type to
     * short, as was done for the second coordinate here.
     */
    public final byte CONFIG_MUSIC_ON_OFF_Y_1;
    public final short CONFIG_MUSIC_ON_OFF_Y_2;
    /** 音楽バーの座標、幅 */
    public final byte CONFIG_MUSIC_BAR_X;
    /**
     * Same split as the on/off pair: Y_1 must fit in a byte, while Y_2 and the bar width may go up
     * to 32767.
     */
    public final byte CONFIG_MUSIC_BAR_Y_1;
    public final short CONFIG_MUSIC_BAR_Y_2,
                       CONFIG_MUSIC_BAR_W;
    /** 音楽の取っ手の座標, サイズ */
    public final byte CONFIG_MUSIC_KNOB_X,
                      CONFIG_MUSIC_KNOB_Y;
    public final short CONFIG_MUSIC_KNOB_W;
    public final byte CONFIG_MUSIC_KNOB_H;
    /** 音楽の文字列の座標 */
    public final short CONFIG_MUSIC_STRING_X_1,
                       CONFIG_MUSIC_STRING_X_2;
    /**
     * The string Y pair is byte while the X pair above is short, so only the X values may exceed
     * 127.
     */
    public final byte CONFIG_MUSIC_STRING_Y_1,
                      CONFIG_MUSIC_STRING_Y_2;
    /** 効果音の座標 */
    public final byte CONFIG_EFFECT_FRAME_H,
                      CONFIG_EFFECT_STRING_Y,
                      CONFIG_EFFECT_ON_OFF_Y;
    /** 振動の座標 */
    public final short CONFIG_QUAKE_FRAME_H;
    public final byte CONFIG_QUAKE_STRING_Y_1,
                      CONFIG_QUAKE_STRING_Y_2;
    /**
     * Y_3 alone is short; Y_1 and Y_2 above must stay within byte range.
     */
    public final short CONFIG_QUAKE_STRING_Y_3;
    public final byte CONFIG_QUAKE_ON_OFF_Y_1,
                      CONFIG_QUAKE_ON_OFF_Y_2;
    public final short CONFIG_QUAKE_ON_OFF_Y_3;
    /**
     * Declared short, unlike the byte heights around it, so the width may exceed 127.
     */
    public final short CONFIG_MINI_MAP_FRAME_W;

    /** セーブロードのウィンドウの座標 */
    public final byte CONFIG_SAVE_LOAD_FRAME_X_1,
                      CONFIG_SAVE_LOAD_FRAME_Y_1;
    /**
     * The four frame Y values alternate byte, short, byte, short; check each one's type before
     * giving it a new value.
     */
    public final short CONFIG_SAVE_LOAD_FRAME_Y_2;
    public final byte CONFIG_SAVE_LOAD_FRAME_Y_3;
    public final short CONFIG_SAVE_LOAD_FRAME_Y_4;
    /** ウィンドウ横幅 */
    public final short CONFIG_SAVE_LOAD_FRAME_W;
    /** 文字座標 */
    public final byte   CONFIG_SAVE_LOAD_STRING_X_1,
                        CONFIG_SAVE_LOAD_STRING_X_2;
    /**
     * X_3 to X_5 are short, while X_1 and X_2 above are bytes capped at 127.
     */
    public final short  CONFIG_SAVE_LOAD_STRING_X_3,
                        CONFIG_SAVE_LOAD_STRING_X_4,
                        CONFIG_SAVE_LOAD_STRING_X_5;
    /**
     * All ten Y offsets are bytes, so each must lie in -128..127.
     */
    public final byte CONFIG_SAVE_LOAD_STRING_Y_1,
                      CONFIG_SAVE_LOAD_STRING_Y_2,
                      CONFIG_SAVE_LOAD_STRING_Y_3,
                      CONFIG_SAVE_LOAD_STRING_Y_4,
                      CONFIG_SAVE_LOAD_STRING_Y_5,
                      CONFIG_SAVE_LOAD_STRING_Y_6,
                      CONFIG_SAVE_LOAD_STRING_Y_7,
                      CONFIG_SAVE_LOAD_STRING_Y_8,
                      CONFIG_SAVE_LOAD_STRING_Y_9,
                      CONFIG_SAVE_LOAD_STRING_Y_10;
    /** 追加ウィンドウの横幅、縦幅 */
    public final short CONFIG_SAVE_LOAD_WINDOW_W,
                       CONFIG_SAVE_LOAD_WINDOW_H;
    /** 追加ウィンドウのボタンの座標 */
    public final byte CONFIG_SAVE_LOAD_BUTTON_X,
                      CONFIG_SAVE_LOAD_BUTTON_Y;

    /** バーチャルパッドの文字列の座標 */
    public final byte CONFIG_SET_PAD_STRING_Y_1;
    /** バーチャルパッドのボタン座標 */
    public final byte CONFIG_SET_PAD_BUTTON_X,
        CONFIG_SET_PAD_BUTTON_Y;
/*-------- コンフィグ --------*/


    /** リザルトメニュータイプ */
    private byte resultMenuType;

    /** リザルト星のカウント開始 */
    public final byte RESULT_STAR_COUNT_START;
    /** リザルト星のカウント終了 */
    public final byte RESULT_STAR_COUNT_END;
    /** 使役魔物のリザルトの待ちカウント */
    private final byte RESULT_SERVANT_WAIT_COUNT_1,
        RESULT_SERVANT_WAIT_COUNT_2,
        RESULT_SERVANT_WAIT_COUNT_3;


    /** ボスのエフェクトを停止させるかどうかのフラグ */
    private boolean bossEffectStopFlag;
    /** ボスのエフェクト停止のカウント */
    private byte bossEffectStopCount;

    /** 電池残量を取得するためのレシーバー */
    private BroadcastReceiver mReceiver;
    /** 電池残量 */
    private int[] batteryInt;

    /** 次の会話ボタンを押されたかどうかのフラグ */
    private boolean nextEventButtonFlag;

    /** ステージ選択での敵のインデックス */
    private short[] stageSelectEnemyIndex;

    /**
     * Like every non-final field below, this starts at its Java default (false, 0 or null) until
     * something assigns it.
     */
    private boolean eventAreaStageDrawEnable;

    private boolean startFadFlag;
    private boolean startFadCountFlag;
    /**
     * The ++ and += operators on a byte narrow silently: 127 + 1 becomes -128 with no error. Any
     * count tested against an upper limit must therefore stop below 128.
     */
    private byte startFadCount;

    private boolean menuEventEndTopFlag;


    // New Game用
    private boolean newGameFlag;
    /**
     * The same silent byte wrap applies to this count.
     */
    private byte newGameCount;

    private byte newGameState;


    //課金終了フラグ
    private boolean kakinEndFlag;

    //行動しないフラグ
    private boolean hajunNotActionFlag;
    private boolean servantNotActionFlag;
    private boolean enemyNotActionFlag;

    /**
     * These are public and not final, so code in any package can overwrite them. The string is
     * null until assigned.
     */
    public byte actionAfterEventKind;
    public String actionAfterEventString;

    private boolean pointAtDrawFlag;
    private byte pointAtDrawKind;
    /**
     * Adding this byte to an int coordinate widens it automatically. Storing a sum back into it
     * needs a cast that keeps only the low 8 bits, e.g. (byte) 130 == -126.
     */
    private byte pointAtDrawAddY;
    private byte pointAtMoveSign;


    ///------------メニューシーン------------///
    /** トップメニュー */
    public final byte MENU_SCENE_KIND_TOP;
    /** ステータス画面 */
    public final byte MENU_SCENE_KIND_STATUS;
    /** レベル画面 */
    public final byte MENU_SCENE_KIND_LEVEL;
    /** レベルアップ画面 */
    public final byte MENU_SCENE_KIND_LEVEL_UP;
    /** ウェポンチェンジ画面 */
    public final byte MENU_SCENE_KIND_WEAPON_CHANGE;
    /** ウェポンリスト画面 */
    public final byte MENU_SCENE_KIND_WEAPON_LIST;
    /** グリモワール一覧 */
    public final byte MENU_SCENE_KIND_GRIMOIRE;
    /** 魔物レベル画面 */
    public final byte MENU_SCENE_KIND_MONSTER_LEVEL;
    /** 魔物レベルアップ画面 */
    public final byte MENU_SCENE_KIND_MONSTER_LEVEL_UP;
    /** 魔物図鑑エントリー画面 */
    public final byte MENU_SCENE_KIND_MONSTER_ENTRY;
    /** 魔物図鑑リスト画面 */
    public final byte MENU_SCENE_KIND_MONSTER_LIST;
    /** 魔物図鑑ステータス画面 */
    public final byte MENU_SCENE_KIND_MONSTER_STATUS;
    /** 装備画面 */
    public final byte MENU_SCENE_KIND_EQUIP;
    /** 創る画面 */
    public final byte MENU_SCENE_KIND_CREATE;
    /** 建てる画面 */
    public final byte MENU_SCENE_KIND_BUILD;
    /** 行商画面 */
    public final byte MENU_SCENE_KIND_SHOP;
    /** ダイス画面 */
    public final byte MENU_SCENE_KIND_DICE;
    /** 建てるリスト */
    public final byte MENU_SCENE_KIND_BUILD_LIST;
    /** 魔物レベルリスト */
    public final byte MENU_SCENE_KIND_MONSTER_LEVEL_LIST;
    /** ステージセレクト */
    public final byte MENU_SCENE_KIND_STAGE_SELECT;
    /** 全体マップ */
    public final byte MENU_SCENE_KIND_ALL_MAP;
    /** マイルーム画面 */
    public final byte MENU_SCENE_KIND_ROOM;
    ///------------メニューシーン------------///


    ///-----------メニューイメージ関係------------///
    private final byte MENU_IMAGE_LENGTH_ADD,
                       MENU_ANIME_LENGTH_ADD;
    /**
     * These blank finals have no initializer here, so every constructor must assign each one
     * exactly once. They cannot change after construction.
     */
    public final short MENU_IMAGE_LENGTH;
    /**
     * Byte lengths cap each count at 127. A negative length used to create an array throws
     * NegativeArraySizeException.
     */
    public final byte MENU_STRING_LENGTH,
                      MENU_BUTTON_LENGTH,
                      MENU_VARIABLE_IMAGE_LENGTH,
                      MENU_BUTTON_VARIABLE_LENGTH,
                      MENU_LIST_LENGTH,
                      MENU_RECT_LENGTH,
                      MENU_BUTTON_RECT_LENGTH,
                      MENU_ANIME_LENGTH;
    /**
     * Declared short, so the draw length may exceed the 127 cap of the byte lengths above.
     */
    public final short MENU_IMAGE_DRAW_LENGTH;


    /**
     * These are instance finals set at run time, not compile-time constants, so they cannot be
     * used as case labels in a switch. Comparisons against them must use if/else.
     */
    public final byte MENU_IMAGE_LAYER_KIND_IMAGE,              //イメージ
                MENU_IMAGE_LAYER_KIND_BUTTON,               //ボタン
                MENU_IMAGE_LAYER_KIND_VARIABLE_IMAGE,        //動的イメージ
                MENU_IMAGE_LAYER_KIND_BUTTON_VARIABLE,     //動的ボタン
                MENU_IMAGE_LAYER_KIND_STRING,    //文字列
                MENU_IMAGE_LAYER_KIND_LIST,         //リスト
                MENU_IMAGE_LAYER_KIND_RECT,         //四角
                MENU_IMAGE_LAYER_KIND_BUTTON_RECT,     //四角ボタン
                MENU_IMAGE_LAYER_KIND_ANIME,
                MENU_IMAGE_LAYER_KIND,
                MENU_IMAGE_LAYER_INDEX;
    /**
     * Both arrays are null until assigned. Assigning one field to the other makes them share the
     * same array. They stay independent only if a new array is filled.
     */
    private short[]         menuGrimoireImageKind;
    private short[]         menuGrimoireImageKindPrev;

    /** マイルームの配置情報 */
    private short[][] menuRoomLayOutData;
    ///------------メニューイメージ関係------------///


    ///---カラー関係-------///
    public final int MENU_FONT_COLOR_ORANGE,
            MENU_FONT_COLOR_LIGHT_ORANGE,
            MENU_FONT_COLOR_WHITE,
            MENU_FONT_COLOR_BLACK,
            MENU_FONT_COLOR_YELLOW,
            MENU_FONT_COLOR_GREEN,
            MENU_FONT_COLOR_GRAY,
            MENU_FONT_COLOR_PINK,
            MENU_FONT_COLOR_RED,
            MENU_FONT_COLOR_BLACK_RED,
            MENU_FONT_COLOR_BROWN,
            MENU_FONT_COLOR_DARK_GREEN,
            MENU_FONT_COLOR_LIGHT_GREEN,
            MENU_FONT_COLOR_LIGHT_BLUE,
            MENU_FONT_COLOR_SUN_YELLOW,
            MENU_FONT_COLOR_PURPLE;

    /** フォントサイズ */
    public final byte MENU_FONT_SIZE_NORMAL,
            MENU_FONT_SIZE_NORMAL_PLUS,
            MENU_FONT_SIZE_MEDIUM,
            MENU_FONT_SIZE_LARGE,
            MENU_FONT_SIZE_BIG,
            MENU_FONT_SIZE_SMALL,
            MENU_FONT_SIZE_NORMAL_DOWN;
    public final byte MENU_FONT_ADD_Y_LARGE;
    /** フォントの縁のサイズ */
    public final byte MENU_FONT_EDGE_SIZE_NORMAL,
            MENU_FONT_EDGE_SIZE_MEDIUM;

    /** ハジュンの座標 */
    public final byte MENU_HAJUN_X,
            MENU_HAJUN_Y;
    /** カルマの座標 */
    public final byte MENU_KARMA_X,
            MENU_KARMA_Y,
            MENU_KARMA_MARGIN_X,
            MENU_KARMA_DECORATE_X,
            MENU_KARMA_DECORATE_Y;
    public final byte MENU_KARUMA_NUMBER_X,
            MENU_KARUMA_NUMBER_W;

    /** 所持金のエリア*/
    public final byte MENU_BILL_X, MENU_BILL_Y,
            MENU_BILL_NUMBER_X;

    /** タイトル帯の座標、文字 */
    public final byte MENU_TITLE_BAND_X,
            MENU_TITLE_BAND_Y,
            MENU_TITLE_STRING_X,
            MENU_TITLE_STRING_Y;
    /** 戻るボタンの座標 */
    public final byte MENU_BUTTON_BACK_X,
            MENU_BUTTON_BACK_Y;

    /** メニューでダイアログを開いたときの色 */
    public final int MENU_DIALOG_COLOR;
    ///---カラー関係-------///

    public final short MENU_DIALOG_ALPHA;
    /**
     * Held in a byte, this count can be at most 127.
     */
    public final byte MENU_DETAIL_BUTTON_HOLD_COUNT;

    /** 武器情報枠のwindow枠(詳細画面時の高さ) */
    public final short MENU_DETAIL_WEAPON_WINDOW_H;
    /** 武器情報枠のwindow枠のスキルエリア */
    public final short MENU_DETAIL_SKILL_WINDOW_W,
                        MENU_DETAIL_SKILL_WINDOW_H;
    /** スキルのアイコンの座標 */
    public final byte MENU_DETAIL_SKILL_ICON_X,
                       MENU_DETAIL_SKILL_ICON_X_2,
                       MENU_DETAIL_SKILL_ICON_Y_1;
    /**
     * Y_2 is short between byte neighbours Y_1 and Y_3.
     */
    public final short MENU_DETAIL_SKILL_ICON_Y_2;
    public final byte MENU_DETAIL_SKILL_ICON_Y_3;
    /** スキルの文字列の座標 */
    public final byte MENU_DETAIL_SKILL_STRING_X_1,
                       MENU_DETAIL_SKILL_STRING_X_2,
                       MENU_DETAIL_SKILL_STRING_X_3,
                    MENU_DETAIL_SKILL_STRING_X_4,
                       MENU_DETAIL_SKILL_STRING_Y_1,
                   MENU_DETAIL_SKILL_STRING_Y_2;
    /**
     * Y_3 and Y_5 are short while Y_4 between them is a byte.
     */
    public final short MENU_DETAIL_SKILL_STRING_Y_3;
    public final byte MENU_DETAIL_SKILL_STRING_Y_4;
    public final short MENU_DETAIL_SKILL_STRING_Y_5;
    /** スキルエリアの文字列のマージン */
    public final byte MENU_DETAIL_SKILL_STRING_MARGIN,
            MENU_DETAIL_SKILL_STRING_DOWN;
    /** ハジュン用のフレーム座標 */
    public final byte MENU_HAJUN_FRAME_X,
                MENU_HAJUN_FRAME_Y;

    /** 各ボタンの座標(マップエリア) */
    public final byte MENU_MAP_BUTTON_X_1,
                        MENU_MAP_BUTTON_X_2,
                        MENU_MAP_BUTTON_X_3,
                        MENU_MAP_BUTTON_X_4,
                        MENU_MAP_BUTTON_Y_1,
                            MENU_MAP_BUTTON_Y_2;

    /** 報告の座標 */
    public final byte MENU_REPORT_X,
                        MENU_REPORT_Y,
                        MENU_REPORT_MARGIN_X;

    /** 見出しの座標 */
    public final byte   MENU_HEADING_X_1,
                        MENU_HEADING_X_2,
                        MENU_HEADING_Y_1,
                        MENU_HEADING_Y_2,
                        MENU_HEADING_MARGIN_Y;
    /** マイルームの床の座標 */
    public final byte   MENU_ROOM_FLOOR_X,
                        MENU_ROOM_FLOOR_Y;
    /** マイルームの壁の座標 */
    public final byte   MENU_ROOM_WALL_X,
                        MENU_ROOM_WALL_Y;

    /** 実績のウィンドウ */
    public final short MENU_ACHIEVEMENT_WINDOW_W,
                        MENU_ACHIEVEMENT_WINDOW_H;
    public final byte MENU_ACHIEVEMENT_EXIT_BUTTON_Y,
                        MENU_ACHIEVEMENT_TEXT_FRAME_Y;
    /**
     * The text frame width is short, but the exit button and text frame Y values above are bytes.
     */
    public final short MENU_ACHIEVEMENT_TEXT_FRAME_W;
    public final byte MENU_ACHIEVEMENT_INSIDE_WINDOW_Y;
    public final short MENU_ACHIEVEMENT_INSIDE_WINDOW_W,
                        MENU_ACHIEVEMENT_INSIDE_WINDOW_H,
                        MENU_ACHIEVEMENT_DIALOG_WINDOW_W,
                        MENU_ACHIEVEMENT_DIALOG_WINDOW_H;
    /** 実績のリスト */
    public final byte MENU_ACHIEVEMENT_LIST_BASE_X,
                        MENU_ACHIEVEMENT_LIST_BASE_Y,
                        MENU_ACHIEVEMENT_LIST_MARGIN_Y,
                        MENU_ACHIEVEMENT_LIST_CAMERA_Y,
                        MENU_ACHIEVEMENT_LIST_SCROLL_BAR_X;
    public final short MENU_ACHIEVEMENT_LIST_SCROLL_BAR_H;
    public final byte MENU_ACHIEVEMENT_LIST_SCROLL_BAR_L_H,
                        MENU_ACHIEVEMENT_LIST_STRING_X_1,
                        MENU_ACHIEVEMENT_LIST_STRING_Y_1,
                        MENU_ACHIEVEMENT_LIST_STRING_Y_2;
    /**
     * FRAME_X_1 alone is short; X_2 to X_8 and the Y values below must stay within byte range.
     */
    public final short MENU_ACHIEVEMENT_LIST_FRAME_X_1;
    public final byte MENU_ACHIEVEMENT_LIST_FRAME_X_2,
                        MENU_ACHIEVEMENT_LIST_FRAME_X_3,
                        MENU_ACHIEVEMENT_LIST_FRAME_X_4,
                        MENU_ACHIEVEMENT_LIST_FRAME_X_5,
                        MENU_ACHIEVEMENT_LIST_FRAME_X_6,
                        MENU_ACHIEVEMENT_LIST_FRAME_X_7,
                        MENU_ACHIEVEMENT_LIST_FRAME_X_8,
                        MENU_ACHIEVEMENT_LIST_FRAME_Y_1,
                        MENU_ACHIEVEMENT_LIST_FRAME_Y_2,
                        MENU_ACHIEVEMENT_LIST_FRAME_Y_3;
    /**
     * GET_X_1 to X_3 are short, while X_4 and the Y values below are bytes.
     */
    public final short MENU_ACHIEVEMENT_LIST_GET_X_1,
                        MENU_ACHIEVEMENT_LIST_GET_X_2,
                        MENU_ACHIEVEMENT_LIST_GET_X_3;
    public final byte MENU_ACHIEVEMENT_LIST_GET_X_4,
                        MENU_ACHIEVEMENT_LIST_GET_Y_1,
                        MENU_ACHIEVEMENT_LIST_GET_Y_2,
                        MENU_ACHIEVEMENT_LIST_GET_Y_3;

    /** マイルーム編集の床 */
    public final byte MENU_ROOM_EDIT_FLOOR_Y,
                        MENU_ROOM_EDIT_FLOOR_H_1,
                        MENU_ROOM_EDIT_FLOOR_H_2;
    /** マイルームのメニューボタンの座標 */
    public final byte MENU_ROOM_MENU_BUTTON_X_1,
                        MENU_ROOM_MENU_BUTTON_X_2,
                        MENU_ROOM_MENU_BUTTON_X_3,
                        MENU_ROOM_MENU_BUTTON_Y_1,
                        MENU_ROOM_MENU_BUTTON_Y_2,
                        MENU_ROOM_MENU_BUTTON_Y_3,
                        MENU_ROOM_MENU_BUTTON_Y_4;
    /** マイルームのリスト */
    public final short MENU_ROOM_LIST_WINDOW_W,
                        MENU_ROOM_LIST_WINDOW_H;
    public final byte MENU_ROOM_LIST_WINDOW_STRING_Y_1,
                        MENU_ROOM_LIST_BASE_X,
                        MENU_ROOM_LIST_BASE_Y;
    /**
     * These list margins are short, so they may exceed 127.
     */
    public final short MENU_ROOM_LIST_MARGIN_X,
                        MENU_ROOM_LIST_MARGIN_Y;
    public final byte MENU_ROOM_LIST_CAMERA_Y,
                        MENU_ROOM_LIST_SCROLL_X;
    /**
     * Scroll height is short and scroll L is a byte, the same pairing as the config list scroll
     * bar.
     */
    public final short MENU_ROOM_LIST_SCROLL_H;
    public final byte MENU_ROOM_LIST_SCROLL_L,
                        MENU_ROOM_LIST_STRING_X_1,
                        MENU_ROOM_LIST_STRING_Y_1;
    public final short MENU_ROOM_LIST_SET_BUTTON_Y;
    /** マイルームのテキストウィンドウ */
    public final byte MENU_ROOM_TEXT_WINDOW_Y;
    public final short MENU_ROOM_TEXT_WINDOW_W;
    public final byte MENU_ROOM_TEXT_WINDOW_H;
    /** マイルームのダイアログ */
    public final short MENU_ROOM_DIALOG_WINDOW_W,
                        MENU_ROOM_DIALOG_WINDOW_H;
    public final byte MENU_ROOM_DIALOG_BUTTON_X,
                        MENU_ROOM_DIALOG_BUTTON_Y,
                        MENU_ROOM_DIALOG_BUTTON_Y_1;
    /**
     * Y_2 is short while the other dialog button values above are bytes.
     */
    public final short MENU_ROOM_DIALOG_BUTTON_Y_2;

    /** プレゼントのウィンドウ */
    public final short MENU_PRESENT_WINDOW_W,
                        MENU_PRESENT_WINDOW_H,
                        MENU_PRESENT_INSEIDE_WINDOW_W,
                        MENU_PRESENT_INSEIDE_WINDOW_H;
    public final byte MENU_PRESENT_INSEIDE_WINDOW_Y;
    public final short MENU_PRESENT_BOOSTER_WINDOW_W,
                        MENU_PRESENT_BOOSTER_WINDOW_H;
    public final byte MENU_PRESENT_BOOSTER_BUTTON_X,
                        MENU_PRESENT_BOOSTER_BUTTON_Y,
                        MENU_PRESENT_UPDATA_BUTTON_X,
                        MENU_PRESENT_UPDATA_BUTTON_Y,
                        MENU_PRESENT_STRING_Y_1,
                        MENU_PRESENT_STRING_Y_2,
                        MENU_PRESENT_STRING_Y_3,
                        MENU_PRESENT_STRING_Y_4;
    /** プレゼントのリスト */
    public final byte MENU_PRESENT_LIST_BASE_X,
                        MENU_PRESENT_LIST_BASE_Y,
                        MENU_PRESENT_LIST_MARGIN_Y,
                        MENU_PRESENT_LIST_CAMERA_Y,
                        MENU_PRESENT_LIST_BAR_X;
    /**
     * Bar height is short and bar L a byte, matching the scroll bar pairs of the other lists.
     */
    public final short MENU_PRESENT_LIST_BAR_H;
    public final byte MENU_PRESENT_LIST_BAR_L;
    public final short MENU_PRESENT_LIST_BUTTON_X;
    public final byte MENU_PRESENT_LIST_BUTTON_Y,
                        MENU_PRESENT_LIST_STRING_X_1;
    /**
     * X_2 is short and X_1 above is a byte.
     */
    public final short MENU_PRESENT_LIST_STRING_X_2;
    public final byte MENU_PRESENT_LIST_STRING_Y_1,
                        MENU_PRESENT_LIST_STRING_Y_2,
                        MENU_PRESENT_LIST_STRING_Y_3,
                        MENU_PRESENT_LIST_STRING_Y_4;
    /**
     * Y_5 and Y_6 are short, while Y_1 to Y_4 above are bytes.
     */
    public final short MENU_PRESENT_LIST_STRING_Y_5,
                        MENU_PRESENT_LIST_STRING_Y_6;

    /** ブースターのウィンドウ */
    public final short MENU_BOOSTER_WINDOW_W,
                        MENU_BOOSTER_WINDOW_H;
    public final byte MENU_BOOSTER_STRING_X_1;
    /**
     * X_2 is short and X_1 above is a byte.
     */
    public final short MENU_BOOSTER_STRING_X_2;
}
