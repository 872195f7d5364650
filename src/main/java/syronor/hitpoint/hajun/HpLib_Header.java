/*
 * Gathers the game's numbers, strings and lookup tables in one interface extending HpLib_Header_2,
 * so implementing classes can use every name unqualified. The families are resource slot numbers,
 * event command ids, process ids, save-record field indices and file names, layout and timing
 * numbers, and tables for room geometry, speeds, colour filters and shop text. Many families list
 * field indices 0 to n−1 and then a LENGTH or MAX constant equal to n. Primitive and String
 * constants are compile-time constants that Java copies into each class using them, so changing a
 * value means recompiling those classes. The arrays and the GRect are built once, when the
 * interface is initialized.
 */
package syronor.hitpoint.hajun;

/**
 * ゲーム内の定数などのヘッダ
 */
interface HpLib_Header extends HpLib_Header_2 {

    //イベント呼び出し順番
    public static final int EV_WELCOME_HAJUN = 50;//ハジュン起動

    //画像NO
    public static final byte OUT_NAME_IMG_ENEMY = 1;
    /**
     * The image slot numbers in this group cover 0 through 49 with no gap and no repeat, although
     * ENEMY (1), OFFER (2) and SUMMON (3) are declared out of numeric order and HAJUN (0) comes
     * after them. A new image slot therefore takes 50. Reusing a number would make two names
     * select the same slot.
     */
    public static final byte OUT_NAME_IMG_SUMMON = 3;
    public static final byte OUT_NAME_IMG_OFFER = 2;
    public static final byte OUT_NAME_IMG_HAJUN = 0;
    public static final byte OUT_NAME_IMG_KARMA = 4;
    public static final byte OUT_NAME_IMG_EFFECT = 5;
    public static final byte OUT_NAME_IMG_OBJ = 6;
    public static final byte OUT_NAME_IMG_SYSTEM_BATTLE = 7;
    public static final byte OUT_NAME_IMG_MENU = 8;
    public static final byte OUT_NAME_IMG_SYSTEM = 9;
    public static final byte OUT_NAME_IMG_ROOM_ITEM = 10;
    public static final byte OUT_NAME_IMG_RESULT = 11;
    public static final byte OUT_NAME_IMG_TITLE = 12;
    public static final byte OUT_NAME_IMG_LOGO = 13;
    public static final byte OUT_NAME_IMG_CHARA = 14;
    /**
     * The seventeen face slots FACE_00 to FACE_16 take the consecutive values 15 to 31, so face n
     * sits at 15 + n. For example, FACE_10 is 15 + 10 = 25. Adding FACE_17 would collide with BG_0
     * at 32.
     */
    public static final byte OUT_NAME_IMG_FACE_00 = 15;
    public static final byte OUT_NAME_IMG_FACE_01 = 16;
    public static final byte OUT_NAME_IMG_FACE_02 = 17;
    public static final byte OUT_NAME_IMG_FACE_03 = 18;
    public static final byte OUT_NAME_IMG_FACE_04 = 19;
    public static final byte OUT_NAME_IMG_FACE_05 = 20;
    public static final byte OUT_NAME_IMG_FACE_06 = 21;
    public static final byte OUT_NAME_IMG_FACE_07 = 22;
    public static final byte OUT_NAME_IMG_FACE_08 = 23;
    public static final byte OUT_NAME_IMG_FACE_09 = 24;
    public static final byte OUT_NAME_IMG_FACE_10 = 25;
    public static final byte OUT_NAME_IMG_FACE_11 = 26;
    public static final byte OUT_NAME_IMG_FACE_12 = 27;
    public static final byte OUT_NAME_IMG_FACE_13 = 28;
    public static final byte OUT_NAME_IMG_FACE_14 = 29;
    public static final byte OUT_NAME_IMG_FACE_15 = 30;
    public static final byte OUT_NAME_IMG_FACE_16 = 31;
    /**
     * The ten background slots BG_0 to BG_9 follow straight after the faces at 32 + n. For
     * example, BG_7 is 39. The menu slots then resume at 42.
     */
    public static final byte OUT_NAME_IMG_BG_0 = 32;
    public static final byte OUT_NAME_IMG_BG_1 = 33;
    public static final byte OUT_NAME_IMG_BG_2 = 34;
    public static final byte OUT_NAME_IMG_BG_3 = 35;
    public static final byte OUT_NAME_IMG_BG_4 = 36;
    public static final byte OUT_NAME_IMG_BG_5 = 37;
    public static final byte OUT_NAME_IMG_BG_6 = 38;
    public static final byte OUT_NAME_IMG_BG_7 = 39;
    public static final byte OUT_NAME_IMG_BG_8 = 40;
    public static final byte OUT_NAME_IMG_BG_9 = 41;
    /**
     * The seven menu sub-slots run 42 to 48, and WARP takes 49 as the highest image slot in the
     * group.
     */
    public static final byte OUT_NAME_IMG_MENU_COMMON = 42;
    public static final byte OUT_NAME_IMG_MENU_AREA = 43;
    public static final byte OUT_NAME_IMG_MENU_STAGE = 44;
    public static final byte OUT_NAME_IMG_MENU_ROOM = 45;
    public static final byte OUT_NAME_IMG_MENU_GRIMOIRE = 46;
    public static final byte OUT_NAME_IMG_MENU_SHOP = 47;
    public static final byte OUT_NAME_IMG_MENU_SUGOROKU = 48;
    public static final byte OUT_NAME_IMG_WARP = 49;

    //XML NO
    public static final byte XML_NO = 0;

    //アニメNO
    public static final byte OUT_NAME_ANIME_HAJUN = 0;
    /**
     * Animation numbers 0 to 6 for HAJUN, ENEMY, OFFER, SUMMON, KARMA, EFFECT and OBJ equal their
     * OUT_NAME_IMG_ counterparts. After that the two sets part: MENU is 7 here but 8 as an image,
     * SYS_BATTLE is 8 here but 7 as an image, and WARP is 9 here but 49 as an image. Only those
     * first seven values carry over from one set to the other.
     */
    public static final byte OUT_NAME_ANIME_ENEMY = 1;
    public static final byte OUT_NAME_ANIME_OFFER = 2;
    public static final byte OUT_NAME_ANIME_SUMMON = 3;
    public static final byte OUT_NAME_ANIME_KARMA = 4;
    public static final byte OUT_NAME_ANIME_EFFECT = 5;
    public static final byte OUT_NAME_ANIME_OBJ = 6;
    public static final byte OUT_NAME_ANIME_MENU = 7;
    public static final byte OUT_NAME_ANIME_SYS_BATTLE = 8;
    public static final byte OUT_NAME_ANIME_WARP = 9;

    //アニメ内容
    public static final byte ANIME_NO = 1;
    /**
     * These three field codes start at 1, so 0 is not one of them.
     */
    public static final byte ANIME_TIMER = 2;
    public static final byte ANIME_PLAY_LENGTH = 3;

    //パターン
    public static final int PLAYER_ANGLE = 0;
    public static final int PLAYER_AREA = 1;
    public static final int PLAYER_POS_X = 2;
    public static final int PLAYER_POS_Y = 3;
    public static final int PLAYER_LV = 4;
    public static final int PLAYER_DAYS = 5;
    public static final int PLAYER_ALTI = 6;
    public static final int PLAYER_HIDE = 7;
    public static final int PLAYER_OLD_AREA = 8;
    public static final int PLAYER_CLEAR_CNT = 9;
    public static final int PLAYER_HIKITUGI = 10;
    public static final int PLAYER_DUMMY_0 = 11;
    public static final int PLAYER_DUMMY_1 = 12;
    public static final int PLAYER_DUMMY_2 = 13;
    /**
     * Counts the fourteen player fields 0 through 13, including the three DUMMY slots, so it fits
     * as the length of a table indexed by the PLAYER_ constants. Adding a field means giving it
     * index 14 and raising this value to 15.
     */
    public static final int PLAYER_DATA_MAX = 14;

    /**
     * The two facings are 0 and 1, and P_ANGLE_END (2) is one past them. That makes it usable as a
     * loop bound or as a length for per-facing arrays.
     */
    public static final int P_ANGLE_RIGHT = 0;
    public static final int P_ANGLE_LEFT = 1;
    public static final int P_ANGLE_END = 2;

    /**
     * Enemy facings are encoded the opposite way to the player's: left is 0 here but P_ANGLE_LEFT
     * is 1. A stored facing has to be read with the same constant set it was written with.
     */
    public static final int P_ENEMY_ANGLE_LEFT = 0;
    public static final int P_ENEMY_ANGLE_RIGHT = 1;

    //レイヤーパーセント
    public static final byte ROOM_LAYER_POSITION_RATE[][] = {
        //0 X、1 Y
        {0, 0},
        {1, 1},
        {2, 2},
        {3, 3},
        {4, 4},
        {5, 5},
        {6, 6},
        {-1, 1},
        {0, 2},
        {1, 3},
        {2, 4},
        {3, 5},
        {4, 6},
        {5, 7}
    };

    /**
     * Holds 27 entries. For k from 0 to 5, value k first appears at index k(k+1)/2 and repeats k+1
     * times, which gives triangular bands: index 0 gives 0, indices 10 to 14 give 4, and indices
     * 15 to 20 give 5. The final value 6 repeats six times, at 21 to 26, so any index of 27 or
     * above falls outside the array.
     */
    public static final byte ROOM_LAYOUT_Y[] = {
        0,
        1,
        1,
        2,
        2,
        2,
        3,
        3,
        3,
        3,
        4,
        4,
        4,
        4,
        4,
        5,
        5,
        5,
        5,
        5,
        5,
        6,
        6,
        6,
        6,
        6,
        6,
    };

    /**
     * Each row pairs with the ROOM_CHECK_VEC_END row of the same index as {x, y} points. The start
     * points walk along y = 8 from x = 2 to x = 8, then down x = 8 from y = 7 to y = 2. In every
     * pair both coordinates change by the same amount, so each segment is a diagonal. Row 0 runs
     * (2,8) to (−1,5), a step of −3 on each axis, and row 6 runs (8,8) to (−1,−1), a step of −9.
     */
    public static final byte ROOM_CHECK_VEC_START[][] = {
        {2, 8},
        {3, 8},
        {4, 8},
        {5, 8},
        {6, 8},
        {7, 8},
        {8, 8},
        {8, 7},
        {8, 6},
        {8, 5},
        {8, 4},
        {8, 3},
        {8, 2},
    };

    /**
     * Every end point lies on the x = −1 column or the y = −1 row, just outside the zero edge.
     * Measured against the matching start row, the diagonal lengths rise from 3 at row 0 to 9 at
     * row 6 and fall back to 3 at row 12.
     */
    public static final byte ROOM_CHECK_VEC_END[][] = {
        {-1, 5},
        {-1, 4},
        {-1, 3},
        {-1, 2},
        {-1, 1},
        {-1, 0},
        {-1, -1},
        {0, -1},
        {1, -1},
        {2, -1},
        {3, -1},
        {4, -1},
        {5, -1},
    };

    /**
     * Equals the 13 rows of both ROOM_CHECK_VEC_START and ROOM_CHECK_VEC_END. The two tables and
     * this count have to change together, or an index loop bounded by it would leave rows unread
     * or run past the end.
     */
    public static final byte ROOM_CHECK_LENGTH = 13;

    /**
     * The five board indices are consecutive, 99 to 103. SAVE_ROOM_ITEM_MAX_LENGTH is 104, one
     * past the last of them, so they occupy the top five positions of that range.
     */
    public static final byte ROOM_ITEM_DICE_BOARD_INDEX = 99;
    public static final byte ROOM_ITEM_BATTLE_BOARD_INDEX = 100;
    public static final byte ROOM_ITEM_MATERIAL_BOARD_INDEX = 101;
    public static final byte ROOM_ITEM_KARMA_BOARD_INDEX = 102;
    public static final byte ROOM_ITEM_RARE_BOARD_INDEX = 103;

    //イベント内変数
    public static final int EV_WELCOME_GROW_LIST_MONSTER = 564;
    /**
     * These event variable numbers share the 500s range with the EV_ command ids further down.
     * 559, 563 and 564 sit beside EV_WELCOME_SET_OBJECT (560) through EV_WELCOME_EFFECT_LIST
     * (562), and 618 sits between 617 and 619. A new number in this range has to be checked
     * against both groups.
     */
    public static final int EV_WELCOME_GROW_LIST_HAJUN = 563;
    public static final int EV_WELCOME_OBJECT_LIST = 559;
    public static final int EV_WELCOME_EFF_EV_NUMBER_DATA = 618;

    // 役割
    // 開始
    public static final byte SPEED_INIT = 0;
    /**
     * SPEED_INIT, SPEED_ADD and SPEED_FINAL are 0, 1 and 2, the same as the column positions in
     * each three-value SPEED_LIST row.
     */
    public static final byte SPEED_ADD = 1;

    // 最終
    public static final byte SPEED_FINAL = 2;
    /**
     * Equals the ten rows of SPEED_LIST, indices 0 to 9. A speed level of 10 or more is outside
     * that table.
     */
    public static final byte SPEED_MAX = 10;

    //方向ベクトル（正規化済み）
    public static final float DIR_NORMALIZED_VECTOR[][] = {
        {0.0f, -1.0f},//上
        {0.0f, 1.0f},	//下
        {-1.0f, 0.0f},//左
        {1.0f, 0.0f},	//右
        {0.70710677f, -0.70710677f},	//斜め方向
        {-0.70710677f, 0.70710677f},	//斜め方向
        {-0.70710677f, -0.70710677f},	//斜め方向
        {0.70710677f, 0.70710677f},	//斜め方向

        {0.5547002f, -0.8320503f},	//斜め方向(平面用)
        {-0.5547002f, 0.8320503f},	//斜め方向(平面用)
        {-0.8320503f, -0.5547002f},	//斜め方向(平面用)
        {0.8320503f, 0.5547002f},	//斜め方向(平面用)

        {-0.5547002f, -0.8320503f},	//斜め方向(平面用)
        {0.5547002f, 0.8320503f},	//斜め方向(平面用)
        {-0.8320503f, 0.5547002f},	//斜め方向(平面用)
        {0.8320503f, -0.5547002f},	//斜め方向(平面用)
    };

    //状態異常用
    public static final byte STATE_TYPE_POISON = 0;
    /**
     * The status codes 0 to 21 are consecutive and unique. The two-digit prefixes of the
     * systemimg_battle_battle_status_ image names follow the same numbering, with the icon for
     * code c at 13 + 2c and its _e variant at 14 + 2c. For example, STATE_TYPE_CURSE (6) lines up
     * with image 25 and its _e image 26.
     */
    public static final byte STATE_TYPE_BURN = 1;
    public static final byte STATE_TYPE_FREEZE = 2;
    public static final byte STATE_TYPE_ELECTRIC = 3;
    public static final byte STATE_TYPE_SLEEP = 4;
    public static final byte STATE_TYPE_FAINT = 5;
    public static final byte STATE_TYPE_CURSE = 6;
    public static final byte STATE_TYPE_SILENCE = 7;
    public static final byte STATE_TYPE_PHANTOM = 8;
    public static final byte STATE_TYPE_WEAKNESS = 9;
    public static final byte STATE_TYPE_REFLECT = 10;
    public static final byte STATE_TYPE_IMMUNITY = 11;

    /**
     * The four UP codes 12 to 15 and the four DOWN codes 16 to 19 list attack, guard, speed and
     * armor in the same order. Each DOWN code is therefore its UP code plus 4; for example,
     * GUARD_UP 13 pairs with GUARD_DOWN 17.
     */
    public static final byte STATE_TYPE_ATTACK_UP = 12;
    public static final byte STATE_TYPE_GUARD_UP = 13;
    public static final byte STATE_TYPE_SPEED_UP = 14;
    public static final byte STATE_TYPE_ARMOR_UP = 15;

    public static final byte STATE_TYPE_ATTACK_DOWN = 16;
    public static final byte STATE_TYPE_GUARD_DOWN = 17;
    public static final byte STATE_TYPE_SPEED_DOWN = 18;
    public static final byte STATE_TYPE_ARMOR_DOWN = 19;
    public static final byte STATE_TYPE_DRAIN = 20;
    public static final byte STATE_TYPE_REFRESH = 21;
    /**
     * Covers the codes 0 to 10, POISON through REFLECT, and equals the number of those eleven
     * entries. The codes from 11 upward lie beyond this count.
     */
    public static final byte STATE_TYPE_MAX_LENGTH = 11;

    /**
     * Has the same value, 10, as STATE_TYPE_REFLECT, so a comparison against either constant
     * accepts the same number.
     */
    public static final byte STATE_TYPE_DOWN = 10;
    /**
     * The value −1 lies below every real status code, so it cannot be mistaken for POISON at 0. It
     * cannot be used directly as an array index.
     */
    public static final byte STATE_TYPE_NONE = -1;		//設定無し

    /**
     * The run types 0 to 7 are consecutive, and STATE_RUN_MAX_LENGTH (8) counts them. Types 4 to 7
     * list attack, guard, speed and armor in the same order as the UP status codes 12 to 15, so
     * for those four the run type is the status code minus 8. For example, SPEED_UP 14 lines up
     * with STATE_RUN_TYPE_SPEED 6.
     */
    public static final byte STATE_RUN_TYPE_STATE = 0;
    public static final byte STATE_RUN_TYPE_MOVE = 1;
    public static final byte STATE_RUN_TYPE_REFLECT = 2;
    public static final byte STATE_RUN_TYPE_IMMUNITY = 3;

    public static final byte STATE_RUN_TYPE_ATTACK = 4;
    public static final byte STATE_RUN_TYPE_GUARD = 5;
    public static final byte STATE_RUN_TYPE_SPEED = 6;
    public static final byte STATE_RUN_TYPE_ARMOR = 7;
    public static final byte STATE_RUN_MAX_LENGTH = 8;

    //武器用
    public static final byte WEAPON_LIST_MATERIAL_MAX_LENGTH = 4;
    /**
     * Both weapon lists allow four entries, the same count as KARMA_TYPE_MAX_LENGTH, though the
     * values do not depend on each other.
     */
    public static final byte WEAPON_LIST_SKILL_MAX_LENGTH = 4;
    //magic
    public static final short SKILL_KIND_MAX_LENGTH = 221;
    /**
     * SKILL_KIND_MAX_LENGTH is declared short because 221 exceeds the byte maximum of 127, while
     * this 3 fits in a byte.
     */
    public static final byte SKILL_ID_SPECIAL_MAX_LENGTH = 3;

    /**
     * 167 is above the byte range, hence short; the same reason explains charaimg_max_length 135
     * and karma_max_length 1000 below.
     */
    public static final short MONSTER_MAX_LENGTH = 167;

    //敵用
    public static final byte  ENEMY_TYPE_ENEMY = 0;
    /**
     * Enemy kinds 0 to 6 are consecutive, with boss at 1. No length constant follows them, so code
     * that sizes a table by kind has to use 7.
     */
    public static final byte  ENEMY_TYPE_BOSS = 1;
    public static final byte  ENEMY_TYPE_TREASURE = 2;		//宝箱
    public static final byte  ENEMY_TYPE_OBSTACLE = 3;		//障害物
    public static final byte  ENEMY_TYPE_RARE = 4;			//レア
    public static final byte  ENEMY_TYPE_BIT = 5;
    public static final byte  ENEMY_TYPE_RECOVERY = 6;		//回復用
    //オファー用NO
    public static final byte OFFER_STATE_DISABLE = 0;
    /**
     * The offer states are 0 for disabled, 1 for enabled and 2 for standby. A boolean-style test
     * of the value against zero would treat standby the same as enabled.
     */
    public static final byte OFFER_STATE_ENABLE = 1;
    public static final byte OFFER_STATE_STAND_BY = 2;

    //アニメーション秒数
    public static final byte ENEMY_ANIME_RUN = 4;
    /**
     * The run, attack and skill timings are 4, 16 and 32, each a power of two. The servant
     * constants below repeat the same three values under separate names, so either set can change
     * without affecting the other.
     */
    public static final byte ENEMY_ANIME_ATTACK = 16;
    public static final byte ENEMY_ANIME_SKILL = 32;

    public static final byte servant_anime_run = 4;
    public static final byte servant_anime_attack = 16;
    public static final byte servant_anime_skill = 32;

    /**
     * Seven summons can be out at the same time, the count the existing note gives.
     */
    public static final short SUMMON_MAX_LENGTH = 7;//いくつ出せるか

    /**
     * RUN and AWAKE share the value 8, while SUMMON is 16. If a value is compared against these,
     * RUN and AWAKE cannot be told apart by value alone.
     */
    public static final byte HAJUN_ANIME_NO_RUN = 8;
    public static final byte HAJUN_ANIME_NO_SUMMON = 16;
    public static final byte HAJUN_ANIME_NO_AWAKE = 8;

    /**
     * Limit on flick inputs counted for the hero.
     */
    public static final byte HAJUN_FLICK_MAX_COUNT = 3;

    /**
     * 200 is above the byte range, hence short.
     */
    public static final short HAJUN_REVIVAL_INVINCIBLE_COUNT = 200;// ハジュン復活無敵
    /**
     * With a maximum of 20 and a step of 1, stepping down from full takes 20 steps. The add
     * constant is 16 per step, and the colour value is held as a float fraction.
     */
    public static final byte HAJUN_AWAKE_STOP_MAX_COUNT = 20;
    public static final byte HAJUN_AWAKE_STOP_SUB_COUNT = 1;
    public static final float HAJUN_AWAKE_STOP_COLOR = 0.2f;
    public static final byte HAJUN_AWAKE_STOP_ADD_COUNT = 16;

    /**
     * Moving 20 units per step covers HAJUN_ESCAPE_LENGTH (100) in exactly 5 steps, and that is
     * the value of HAJUN_ESCAPE_COUNT_MOVE. Changing either distance number breaks that equality
     * unless the count is changed with it.
     */
    public static final float HAJUN_ESCAPE_SPEED = 20f;
    public static final float HAJUN_ESCAPE_LENGTH = 100.0f;
    public static final int HAJUN_ESCAPE_COUNT_MOVE = 5;
    public static final float HAJUN_ESCAPE_INERITA_SPEED = 17.0f;
    public static final int HAJUN_ESCAPE_HOLD_COUNT_MAX = 3;
    // ===============================================================================
    public static final byte TYPE_HAJUN_NO = 0;
    public static final byte TYPE_ENEMY_NO = 1;
    public static final byte TYPE_SUMMON_NO = 2;
    public static final byte TYPE_OFFER_NO = 3;
    public static final byte TYPE_SERVANT_NO = 4;
    public static final byte TYPE_EFFECT_NO = 6;
    public static final byte TYPE_FRIEND_NO = 7;
    public static final byte TYPE_OBJ_NO = 8;
    // ===============================================================================
    //タイトル用画像

    public static final byte titleimg_title_bg = 6;
    /**
     * The four anshinsave values below, 0 to 3, equal systemimg_anshinsave_false through
     * systemimg_anshinsave_true_e further down, in the same order.
     */
    public static final byte titleimg_title_cloud = 7;
    public static final byte titleimg_title_credit = 8;
    public static final byte titleimg_title_logo = 9;
    public static final byte titleimg_title_logo_e = 19;
    public static final byte titleimg_title_planets = 11;
    public static final byte titleimg_title_touch = 12;
    public static final byte titleimg_anshinsave_false = 0;
    public static final byte titleimg_anshinsave_false_e = 1;
    public static final byte titleimg_anshinsave_true = 2;
    public static final byte titleimg_anshinsave_true_e = 3;
    public static final byte titleimg_change_language_en = 4;
    public static final byte titleimg_change_language_ja = 5;
    public static final byte titleimg_max_length = 13;
    //	char_png用
    public static final int obxml_main = 0;
    public static final int obxml_main1 = 1;
    public static final int obxml_main2 = 2;
    public static final byte obxml_karma_effect = 0;
    public static final byte obxml_chara_hajun0 = 0;
    public static final byte obxml_chara_hajun1 = 1;
    public static final byte obxml_chara_hajun2 = 2;
    public static final byte obxml_karma_length = 1;
    public static final int obxml_max_length = 67;
    //obj用
    public static final byte obxml_offer_00 = 0;
    /**
     * The five offer entries 0 to 4 match offerimg_offer_00 to offerimg_offer_04, value for value,
     * and offerimg_max_length (5) counts them.
     */
    public static final byte obxml_offer_01 = 1;
    public static final byte obxml_offer_02 = 2;
    public static final byte obxml_offer_03 = 3;
    public static final byte obxml_offer_04 = 4;
    public static final byte obxml_summon 	= 0;
    //png用
    public static final byte offerimg_offer_00 = 0;
    public static final byte offerimg_offer_01 = 1;
    public static final byte offerimg_offer_02 = 2;
    public static final byte offerimg_offer_03 = 3;
    public static final byte offerimg_offer_04 = 4;
    public static final byte offerimg_max_length = 5;
    //summon png
    public static final byte summonimg_summon = 0;
    public static final byte summonimg_max_length = 1;
    //karma
    public static final byte karmaimg_karma_effect = 0;
    /**
     * Index 0 is the karma effect, and the four karma images follow at 1 to 4, so karma image n
     * sits at n + 1. karmaimg_max_length (5) counts all five entries.
     */
    public static final byte karmaimg_karuma_00 = 1;
    public static final byte karmaimg_karuma_01 = 2;
    public static final byte karmaimg_karuma_02 = 3;
    public static final byte karmaimg_karuma_03 = 4;
    public static final byte karmaimg_max_length = 5;
    //======================================
    public static final byte chara_hajunimg_chara_hajun0 = 0;
    public static final byte chara_hajunimg_chara_hajun1 = 1;
    public static final byte chara_hajunimg_chara_hajun2 = 2;
    public static final short chara_hajunimg_max_length = 3;

    //obj
    public static final byte objimg_max_length = 50;

    // ===============================================================================
    // キャラクター画像
    public static final short charaimg_max_length = 135;
    //	enemy_png用
    public static final byte enemyimg_max_length = 122;
    public static final byte enemyxml_max_length = 122;
    //	karma_png用
    public static final short karma_max_length = 1000;
    //	区分け定義そのまま
    public static final short servant_max_length = 10;
    public static final short enemy_max_length = 55;
    public static final short skill_max_length = 100;
    public static final byte mappngimg_max_length = 45;
    public static final byte roomimg_max_length = 103;
    // ===============================================================================
    //背景区分け
    public static final int gameProcID = 2;		// 現在ゲームプロセスID
    public static final int backGproc = 5;

    public static final int playerNumber = 14; //プレイヤーナンバー
    public static final int heroNumber = 17;
    public static final int nextID = 1;
    public static final int lastEntryNpc = 6;//最後に侵入するNPC
    public static final int prevEventNumber = 13;
    public static final int dispBattlerNumber = 8;
    public static final int objCount = 3;
// ===============================================================================
    public static final int KeyJackEvent = 11;
    public static final int eventID = 0;
    public static final int setListEvt = 4;
    public static final int evtTemp 	= 9;	//イベント一時保存用
    public static final int keyJackCount 	= 10;
    public static final int playingEvtCount = 12;
    public static final int ppKakunin = 7;//安心保証確認
    public static final int oldAlti = 16;
    public static final int exProcFlag = 15;
// ===============================================================================
//SE記述定義
    public static final byte SE_DECIDE = 0;
    public static final byte SE_CANCEL = 1;
    public static final byte SE_NONE_0 = 2;
    public static final byte SE_SOUND_0 = 3;
    public static final byte SE_SOUND_1 = 4;
    public static final byte SE_RESULT = 5;
    public static final byte SE_ATTACK_0 = 6;
    public static final byte SE_SHOT_0 = 7;
    public static final byte SE_ATTACK_1 = 8;
    public static final byte SE_CREATE = 9;
    public static final byte SE_SOUND_2 = 10;
    public static final byte SE_BILUD = 11;
    public static final byte SE_SUMMON_0 = 12;
    public static final byte SE_SUMMON_1 = 13;
    public static final byte SE_ATTACK_2 = 14;
    public static final byte SE_ATTACK_3 = 15;
    public static final byte SE_DASH = 16;
    public static final byte SE_SHOT_1 = 17;
    public static final byte SE_ATTACK_4 = 18;
    public static final byte SE_ATTACK_5 = 19;
    public static final byte SE_DUST = 20;
    public static final byte SE_CRUSH = 21;
    public static final byte SE_FREEZE = 22;
    public static final byte SE_HIGH_WIND = 23;
    public static final byte SE_TORNADO = 24;
    public static final byte SE_SPECIAL = 25;
    public static final byte SE_THUNDER = 26;
    public static final byte SE_LIGHTNING = 27;
    public static final byte SE_AURA_0 = 28;
    public static final byte SE_AURA_1 = 29;
    public static final byte SE_AURA_2 = 30;
    public static final byte SE_RECOVARY = 31;
    public static final byte SE_HOLY = 32;
    public static final byte SE_PLUS = 33;
    public static final byte SE_MINUS = 34;
    public static final byte SE_SLEEP = 35;
    public static final byte SE_ELECTRIC = 36;
    public static final byte SE_SOUND_3 = 37;
    public static final byte SE_NONE_2 = 38;
    public static final byte SE_ATTACK_6 = 39;
    public static final byte SE_NONE_3 = 40;
    public static final byte SE_NONE_4 = 41;
    public static final byte SE_NONE_5 = 42;
    public static final byte SE_BLAST = 43;
    public static final byte SE_BIG_BLAST = 44;
    public static final byte SE_HAJUN_ATTACK_0 = 45;
    public static final byte SE_HAJUN_ATTACK_1 = 46;
    public static final byte SE_HAJUN_ATTACK_2 = 47;
    public static final byte SE_ATTACK_7 = 48;
    public static final byte SE_BLOCK = 49;
    public static final byte SE_GROAN = 50;
    public static final byte SE_PLASMA = 51;
    public static final byte SE_SCATTER = 52;
    public static final byte SE_CURSE = 53;
    public static final byte SE_DICE = 54;
    public static final byte SE_WINNING = 55;
    public static final byte SE_BLANK = 56;
    public static final byte SE_ENERGY_SHOT = 57;
    public static final byte SE_ENERGY_CHARGE = 58;

    /**
     * 72 leaves room above the highest named id, 58, so ids 59 to 71 have no name here.
     */
    public static final byte SE_MAX_LENGHT = 72;

// ===============================================================================
//定数
    public static final byte DROP_ITEM_MAX_LENGTH = 20;
    public static final byte DROP_ITEM_POINT_DRAW_DRAW_LENGTH = 4;
    public static final byte DROP_ITEM_MOVE_DRAW_ICON_SIZE = 64;
    public static final byte DROP_ITEM_DRAW_DELETE_COUNT = 90;
    public static final byte DROP_ITEM_DRAW_ICON_SIZE = 42;
    public static final byte DROP_ITEM_DRAW_ICON_X = 60;
    public static final byte DROP_ITEM_DRAW_ICON_Y = 35;
    public static final byte DROP_ITEM_DRAW_STRING_X = 90;
    /**
     * The alpha step is negative, so each application lowers opacity by 8.
     * POINT_DRAW_ADD_START_COUNT (30) is the count at which that step begins.
     */
    public static final byte DROP_ITEM_POINT_DRAW_ADD_ALPHA = -8;
    public static final byte DROP_ITEM_POINT_DRAW_ADD_START_COUNT = 30;
    public static final byte DROP_ITEM_POINT_DRAW_EDGE_SIZE = 2;
    public static final byte DROP_ITEM_POINT_DRAW_FONT_SIZE = 22;
    public static final byte DROP_ITEM_POINT_DRAW_ICON_SIZE = 48;
// ===============================================================================
    //ジャンル
    public static final int GPROC_NULL = 0;
    /**
     * The game process kinds 0 to 5 are consecutive, and GPROC_LENGTH (6) counts them.
     */
    public static final int GPROC_DANGEON = 1;
    public static final int GPROC_BATTLE = 2;
    public static final int GPROC_CONTINUE = 3;
    public static final int GPROC_GAMEOVER = 4;
    public static final int GPROC_BEAD_STOP = 5;
    public static final int GPROC_LENGTH = 6;

    //戦闘定数-------------------------------------------
    public static final byte KARMA_DRAW_MAX_LENGTH = 16;
// ===============================================================================
    public static final byte KARMA_DRAW_RECT_X = 15;
    public static final byte KARMA_DRAW_X = 35;
    public static final byte KARMA_DRAW_WIDTH = 33;
    public static final byte KARMA_DRAW_HEIGHT = 38;
    /**
     * Movement starts at 3.0, grows by a factor or step of 1.1, and is capped at 20.0.
     * KARMA_MOVE_CHANGE_COUNT (10) is the count paired with that change.
     */
    public static final float KARMA_MOVE_SPEED_INIT = 3.0f;
    public static final float KARMA_MOVE_SPEED_ADD = 1.1f;
    public static final float KARMA_MOVE_SPEED_FINAL = 20.0f;
    public static final byte KARMA_MOVE_CHANGE_COUNT = 10;
    public static final byte KARMA_STRING_DRAW_X = 55;
    public static final byte KARMA_DRAW_LENGTH = 5;//1回で描画できる数

    public static final byte KARMA_DRAW_ADD_SPEED = 45;
    /**
     * 215, 190, 150 and 160 exceed the byte maximum of 127, so these four are short. KARMA_DRAW_Y
     * is 25 below KARMA_DRAW_RECT_Y.
     */
    public static final short KARMA_DRAW_Y = 215;
    public static final short KARMA_DRAW_RECT_Y = 190;
    public static final short KARMA_DRAW_RECT_W = 150;
    public static final short KARMA_DRAW_RECT_ALPHA = 160;
    public static final byte KARMA_DRAW_MAX_COUNT = 90;
    public static final byte KARMA_DRAW_RECT_H = 10;
    public static final byte KARMA_TYPE_MAX_LENGTH = 4;

    /**
     * The delete button kinds are none (0), rotate (1) and delete (2), consecutive from zero.
     */
    public static final byte HAJUN_SUMMON_DELETE_BUTTON_TYPE_NONE = 0;
    public static final byte HAJUN_SUMMON_DELETE_BUTTON_TYPE_ROTATE = 1;
    public static final byte HAJUN_SUMMON_DELETE_BUTTON_TYPE_DELETE = 2;
    /**
     * The after-image starts at scale 2.0 with alpha 200. HAJUN_AFTER_DRAW_ADD_SCALE (0.025) and
     * HAJUN_AFTER_DRAW_ADD_ALPHA (−20, further down) are the per-step changes.
     */
    public static final float HAJUN_AFTER_DRAW_INIT_SCALE = 2.0f;
    /**
     * 36 degrees per frame over HAJUN_SUMMON_DELETE_BUTTON_ROTATE_FRAME (10) frames totals 36 × 10
     * = 360, one full turn.
     */
    public static final float HAJUN_SUMMON_DELETE_BUTTON_RATATE = 36.0f;
    public static final short HAJUN_AFTER_DRAW_INIT_ALPHA = 200;
    public static final float HAJUN_AFTER_DRAW_ADD_SCALE = 0.025f;
    public static final byte HAJUN_SUMMON_DELETE_BUTTON_ROTATE_FRAME = 10;
    public static final byte HAJUN_SUMMON_DELETE_WINDOW_COUNT = 30;
// ===============================================================================
//召喚定数
    public static final float SUMMON_SPEED_INIT = 10.0f;
    public static final float SUMMON_SPEED_ADD = 1.02f;
    public static final float SUMMON_SPEED_FINAL = 17f;
    public static final float SUMMON_ROT_RATE_ADD = 1.1f;
    public static final float SUMMON_ROT_RATE_FINAL = 0.7f;

    /**
     * The six rotation rates fall from 0.1 to 0.035 as the suffix rises, so a higher suffix gives
     * a slower turn.
     */
    public static final float SUMMON_ROT_RATE_0 = .1f;
    public static final float SUMMON_ROT_RATE_1 = .09f;
    public static final float SUMMON_ROT_RATE_2 = .08f;
    public static final float SUMMON_ROT_RATE_3 = .06f;
    public static final float SUMMON_ROT_RATE_4 = .045f;
    public static final float SUMMON_ROT_RATE_5 = .035f;

    /**
     * At 300 this equals OFFER_DELETE_COUNT, though the two are declared separately and can
     * diverge.
     */
    public static final short SUMMON_COUNT_DELETE = 300;
    public static final float FOOT_EVENT_MOVE_SPEED = 5.0f;
    /**
     * The foot event ids 24 to 28 are consecutive: four block directions in the order left, right,
     * top, bottom, then slip.
     */
    public static final byte FOOT_EVENT_NO_MOVE_LEFT = 24;
    public static final byte FOOT_EVENT_NO_MOVE_RIGHT = 25;
    public static final byte FOOT_EVENT_NO_MOVE_TOP = 26;
    public static final byte FOOT_EVENT_NO_MOVE_BOTTOM = 27;
    public static final byte FOOT_EVENT_NO_SLIP = 28;

    public static final float FOOT_EVENT_SLIP_INERTIA = 0.25f;// 滑る量
    /**
     * A factor just below 1, so repeatedly multiplying a speed by it shrinks the speed by 3% per
     * step without reaching zero in a finite number of steps.
     */
    public static final float FOOT_EVENT_SLIP_SPEED = 0.97f;
// ===============================================================================
// 処理分け
    public static final int DRAW_LAYER_TYPE_NORMAL = 0;
    public static final int DRAW_LAYER_TYPE_FRONT = 1;
// オブジェクト探知
    public static final byte OBJECT_TYPE_NONE = 0;
    public static final byte OBJECT_TYPE_ROTATE = 1;
    public static final byte OBJECT_TYPE_WARP = 2;
    public static final byte OBJECT_TYPE_BUTTON = 3;
    public static final byte OBJECT_TYPE_JAMMER = 4;

    /**
     * The lever radius is 65 and the walk speed is 5. A damping factor of 0.89 shrinks the speed,
     * and walk length 35 is the distance value used for walking.
     */
    public static final float HAJUN_LEVER_LENGTH = 65f;
    public static final float HAJUN_MOVE_SPEED_WALK = 5f;
    public static final float HAJUN_MOVE_SPEED_SUB = 0.89f;
    public static final float HAJUN_MOVE_WALK_LENGTH = 35.0f;
    /**
     * 200 is above the byte range, hence short.
     */
    public static final short HAJUN_SUMMON_SEARCH_LENGTH = 200;//呼び出しポイントサーチ
    /**
     * The existing note calls this the target refresh interval, counted as 45 frames.
     */
    public static final byte TARGET_CHANGE_MAX_COUNT = 45;//ターゲット更新フレーム
// ===============================================================================
    public static final short HAJUN_AFTER_DRAW_ADD_ALPHA = -20;
    public static final byte MOVE_ESCAPE_COLLISION_COUNT = 5;
    public static final byte HAJUN_AFTER_DRAW_COUNT = 15;
    public static final byte HAJUN_AFTER_DRAW_LENGTH = 10;
    public static final byte HAJUN_ATTACK_FRAME_HOLD_COUNT = 5;
// ===============================================================================
    public static final byte SERVANT_SYMBOL_Y = -60;
    public static final byte HAJUN_AUTO_NEXT_POS_COUNT = 20;
    public static final byte HAJUN_AUTO_SUMMON_MAX_LENGTH = 5;
    /**
     * Cancel types are single bits (1, 2, 4, 8), so several can be combined with bitwise OR into
     * one mask. For example, ESCAPE | SUMMON is 5, and a mask contains ATTACK when (mask & 2) !=
     * 0.
     */
    public static final byte HAJUN_ACTION_CANCEL_TYPE_ESCAPE = 1;
    public static final byte HAJUN_ACTION_CANCEL_TYPE_ATTACK = 2;
    public static final byte HAJUN_ACTION_CANCEL_TYPE_SUMMON = 4;
    public static final byte HAJUN_ACTION_CANCEL_TYPE_AWAKE = 8;
    public static final byte HAJUN_AUTO_SUMMON_RUN_LENGTH = 3;
// ===============================================================================
    //イベント
    public static final int TELOP_MAX = 100;
    public static final int EVENT_MAX = 20;
    //イベント共通
    public static final int EV_NULL = 0;
    public static final int EV_FINISH = 1;
    public static final int EV_JUMP = 2;
    public static final int EV_CALL_BLOCK = 3;
    public static final int EV_BACK_BLOCK = 4;
    public static final int EV_CHECK_NUMBER = 5;
    public static final int EV_CHANGE_EVENT = 7;
    public static final int EV_START_EVENT = 6;
    public static final int EV_START_SUB_EVENT = 8;
    public static final int EV_WAIT = 9;
    public static final int EV_EF_ON = 10;	// エフェクト再生
    public static final int EV_EF_OFF = 11;	// エフェクト終了
    public static final int EV_SET_INT = 12;	// int設定
    public static final int EV_SET_PLAYER = 13;	// P設定
    public static final int EV_CHECK_INT = 14;	// int値チェック
    public static final int EV_CHECK_PLAYER = 15;	// Pチェック
    public static final int EV_SET_PTOI = 16;	// PのデータをINTに渡す
    public static final int EV_SET_ITOP = 17;	// INTのデータをPに渡す
    public static final int EV_SET_ITOI = 18;	// INTのデータをINTに渡す
    public static final int EV_ADD_INT = 20;	// int値加算
    public static final int EV_ADD_PLAYER = 21;	// player値加算
    public static final int EV_SET_PTOP = 19;	// PのデータをPに渡す
    //会話・メニュー
    public static final int EV_TALK = 22;
    public static final int EV_SELECT = 23;
    public static final int EV_ACTIVE_LIST = 24;
    public static final int EV_DELETE_LIST = 25;
    public static final int EV_ON_LIST = 26;
    public static final int EV_OFF_LIST = 27;
    /**
     * One past the highest base command, EV_OFF_LIST (27). The commands numbered 50 and up lie
     * outside the range this counts.
     */
    public static final int EV_BASE_EVENT_LENGTH = 28;
    // イベント独自関数
    public static final int EV_WARP_AREA 	= 56;	//エリア転送
    public static final int EV_FREE_AREA 	= 53;	//エリア強制開放
    public static final int EV_CHECK_TRIAL 	= 63;	//お試しでないかチェック
    /**
     * Shares 63 with EV_CHECK_TRIAL, so the two names are interchangeable wherever they are
     * compared.
     */
    public static final int EV_TRIAL_CHECK 	= 63;
    //クリア系処理
    public static final int EV_ENDING_SAVE 	= 65;	//エンディング時の仮セーブ処理
    public static final int EV_ENTRY_SET_OBJECT = 64;
    public static final int EV_ENTRY_EFFECT 	= 66;	//マップエフェクト設定
    public static final int EV_ENTRY_EFFECT_XY 	= 67;	//マップエフェクト設定(XY指定)
    public static final int EV_IYAGARASE 		= 68;
    public static final int EV_BUY_COIN_START 	= 69;
    public static final int EV_BUY_COIN_WAIT 	= 70;
    public static final int EV_CHECK_APP_BUY 	= 74;
    public static final int EV_GET_GCOIN 		= 73;
    public static final int EV_WAIT_APP_CHECK 	= 76;
    public static final int EV_OLDPLAY_BGM 		= 77;
    public static final int EV_TITLE_LIST_SET 	= 78;
    public static final int EV_TITLE_RELEASE 	= 79;
    public static final int EV_SELECT_BUY_COIN 	= 75;
    // ===============================================================================
//	イベント用枝移動区分け
    public static final int EV_CHECK_REVIEW 	= 72;
    public static final int EV_LIMIT_CHECK		= 71;
    public static final int EV_CHANGE_EVT 		= 51;
    public static final int EV_CHANGE_AREA 		= 52;
    public static final int EV_LOAD_MAP 		= 54;
    public static final int EV_GOTO_TITLE 		= 55;
    //battle処理
    public static final int EV_EXDRAW_ON		= 57;//EX描画強制ON
    public static final int EV_EXDRAW_OFF		= 58;//EX描画強制OFF
    public static final int EV_EXPROC_ON		= 59;//EX処理強制ON
    public static final int EV_EXPROC_OFF		= 60;//EX処理強制OFF
    public static final int EV_BATTLE			= 61;//戦闘処理

    public static final int EV_DEL_MES_WINDOW 	= 62;
    public static final int EV_ENTRY_NOW_EFFECT = 113;//保存時のエントリエフェクトを開始
    public static final int EV_SET_MESSAGE 		= 104;

    //トラップ関係
    public static final int EV_DEAD_WAIT 		= 83;
    public static final int EV_GAME_RELEASE 	= 80;
    public static final int EV_BATTLE_RELEASE 	= 81;
    public static final int EV_PLAYER_DEAD 		= 82;
    public static final int EV_DEAD_SEISAN 		= 103;
    public static final int EV_ENEMY_DEAD 		= 87;
    public static final int EV_KEY_WAIT 		= 84;
    public static final int EV_CALL_EVENT 		= 85;
    public static final int EV_MOVE_TRAP 		= 86;
    public static final int EV_ON_TRAP 			= 88;
    public static final int EV_OFF_TRAP 		= 89;
    public static final int EV_WAIT_TRAP 		= 90;
    public static final int EV_OFF_NOW_TRAP 	= 92;
    public static final int EV_ON_NOW_TRAP 		= 91;
    public static final int EV_MOVE_RAKA_TRAP 	= 94;
    public static final int EV_RAKA_TRAP 		= 95;
    public static final int EV_TRAP_JUMP 		= 97;//ジャンプ
    public static final int EV_ENEMY_MOVESEL 	= 98;//選択
    public static final int EV_HAGURUMA_MIGI 	= 99;
    public static final int EV_FREE_CHANGE_AREA	= 100;
    public static final int EV_HAGURUMA_HANTEN 	= 102;
    public static final int EV_DEBUG_PROC_AREA 	= 105;
    public static final int EV_OODAMA_QUEAK		= 106;
    public static final int EV_EVT_CHECK_AREA_EF= 108;

    public static final int EV_ANIME_ANIMENUM_TRAP	= 107;
    public static final int EV_ANIME_TRAP			= 101;
    public static final int EV_ANIME_NOW_TRAP 		= 93;
    // ===============================================================================
    public static final int EV_OBJ_EVENT_OFF = 109;
    public static final int EV_OBJ_EVENT_ITIJI_OFF = 110;
    public static final int EV_OBJ_EVENT_ITIJI_ON = 111;

    public static final int EV_HUKIDASI_LOAD		= 114;
    public static final int EV_HUKIDASI_RELEASE 	= 115;

    public static final int EV_SCORE_TENSOU 		= 116;//スコア転送
    public static final int EV_GET_ACHIEVE 			= 117;
    /**
     * One past 117 (EV_GET_ACHIEVE), the highest id in the 50–117 block. The ids from 500 upward
     * lie beyond it, so a table sized by EV_LENGTH has no slot for them.
     */
    public static final int EV_LENGTH 				= 118;

    /**
     * The ids from here on sit in the 500 to 642 range, declared in no numeric order. A new id has
     * to be checked against every value in this region and against the EV_WELCOME event variable
     * numbers at the top of the interface.
     */
    public static final int EV_AREA_STAGE_DRAW_OFF 	= 642;//描画OFF

    public static final int EV_EVENT_CHARACTER_NOT_ACTION = 633;//アクションさせない
    public static final int EV_EVENT_CHARACTER_IDLE = 634;//アイドル
    public static final int EV_GOTO_REVIEW 		= 632;//レビュー誘導

    public static final int EV_CHECK_REVIEW_FLAG 	= 641;
    public static final int EV_POINT_AT_IMAGE_ON 	= 639;
    public static final int EV_POINT_AT_IMAGE_OFF 	= 640;
    public static final int EV_CREATE_OFFER 		= 638;
    public static final int EV_SET_OFFER_STATE 		= 637;

    public static final int EV_SET_ACTION_AFTER_EVENT = 636;

    public static final int EV_CHANGE_IMGXML 		= 112;
    public static final int EV_DEBUG_AREA_WARP 		= 96;

    public static final int EV_CHECK_MATERIAL_FLAG 	= 617;

    /**
     * The EV_WELCOME ids in this region spread across 559 to 630. They sit next to ids of other
     * kinds, for example 575 EV_WELCOME_USE_AREA beside 574 and 576.
     */
    public static final int EV_MOVE_MENU 			= 581;
    public static final int EV_WELCOME_READER_SKILL_DATA = 568;
    public static final int EV_SET_ID_BGM 			= 580;
    public static final int EV_SET_INIT_BGM 		= 578;
    public static final int EV_SET_HAJUN_LEVEL 		= 593;
    public static final int EV_ENTRY_SERVANT 		= 596;
    public static final int EV_DELETE_SERVANT 		= 597;
    public static final int EV_EVENT_START 			= 598;
    public static final int EV_EVENT_END 			= 599;
    public static final int EV_SET_OBJECT_WARP 		= 600;
    public static final int EV_DISPAREA_BG 			= 526;
    public static final int EV_SCALE_BG 			= 525;
    public static final int EV_SET_BG 				= 523;
    public static final int EV_MOVE_BG 				= 524;
    public static final int EV_SET_MALTI_TALK 		= 522;
    public static final int EV_DEL_ANIME 			= 521;
    public static final int EV_OFF_ANIME 			= 520;
    public static final int EV_ON_ANIME 			= 519;
    public static final int EV_LOAD_ANIME 			= 518;
    public static final int EV_TEXT_SHADOW 			= 517;
    public static final int EV_TALK_ROW 			= 512;
    public static final int EV_TALK_POS				= 513;
    public static final int EV_TALK_SOUND			= 509;
    public static final int EV_TALK_MODE			= 510;
    public static final int EV_TALK_SPEED 			= 511;
    public static final int EV_TALK_AUTO			= 516;
    public static final int EV_TALK_LINE_SPACE 		= 514;
    public static final int EV_TALK_LINE_WIDTH 		= 515;
    public static final int EV_CHANGE_VOLUME		= 507;
    public static final int EV_DISP_MODE 			= 508;
    public static final int EV_PLAY_SE 				= 504;
    public static final int EV_PLAY_BGM 			= 505;
    public static final int EV_STOP_BGM 			= 506;
    public static final int EV_VIBRATION			= 503;

    /**
     * Display effect commands start at the bottom of the 500 range: QUAKE 500, FAD 501, FLASH 502,
     * then VIBRATION 503 above them.
     */
    public static final int EV_FLASH 				= 502;
    public static final int EV_FAD 					= 501;
    public static final int EV_QUAKE 				= 500;
    public static final int EV_WELCOME_SET_MONSTER 	= 569;
    public static final int EV_WELCOME_USE_AREA 	= 575;
    public static final int EV_WELCOME_SET_AREA_DATA 	= 606;
    public static final int EV_WELCOME_SET_STAGE_DATA 	= 607;
    public static final int EV_WELCOME_EXP_DATA		= 610;
    public static final int EV_WELCOME_SET_ROOM_ITEM	= 611;
    public static final int EV_WELCOME_SET_DICE		= 612;
    public static final int EV_GO_TO_NEXT_AREA		= 614;

    public static final int EV_WELCOME_SET_GRAVE	= 615;
    /**
     * The face commands take 527 to 536 and 542 to 548. EV_DLE_ALL_FACE (542) is the all-faces
     * variant of EV_DEL_FACE (530).
     */
    public static final int EV_SET_TELOP			= 540;
    public static final int EV_CHANGE_FACE			= 532;
    public static final int EV_SCALE_FACE			= 533;
    public static final int EV_MOVE_FACE			= 531;
    public static final int EV_OFF_FACE				= 529;
    public static final int EV_LOAD_FACE			= 527;
    public static final int EV_ON_FACE				= 528;
    public static final int EV_DEL_FACE				= 530;
    public static final int EV_DLE_ALL_FACE			= 542;
    public static final int EV_FLIP_FACE			= 536;
    public static final int EV_RENAME_FACE			= 535;
    public static final int EV_ALPHA_FACE			= 534;
    public static final int EV_ACTION_ANIME			= 538;
    public static final int EV_MOVE_ANIME			= 537;
    public static final int EV_CHANGE_ACTION_ANIME	= 539;
    public static final int EV_CHANGE_AXIS_FACE		= 544;
    public static final int EV_CHANGE_SCALE_FACE			= 543;
    public static final int EV_CHANGE_FACE_KIND		= 545;
    public static final int EV_CHANGE_LAYER_NO		= 546;
    public static final int EV_SET_COLOR_FILTER_FACE	= 547;
    public static final int EV_DELETE_COLOR_FILTER_FACE	= 548;
    public static final int EV_ON_MESSAGE_WINDOW	= 550;
    public static final int EV_OFF_MESSAGE_WINDOW	= 551;
    public static final int EV_ROLL_TELOP			= 541;
    public static final int EV_BATTLE_EFFECT_DISP	= 552;
    public static final int EV_KILL_MESSAGE			= 553;
    public static final int EV_SET_SELECT			= 554;
    public static final int EV_SELECT_WAIT			= 555;
    public static final int EV_SET_SYSYTEM_MESSAGE	= 556;
    public static final int EV_WAIT_SYSTEM_MESSAGE	= 557;
    public static final int EV_FLASH_EX				= 558;
    public static final int EV_WELCOME_SET_OBJECT	= 560;
    public static final int EV_WELCOME_EFFECT_ANIME_LIST	= 561;
    public static final int EV_WELCOME_EFFECT_LIST	= 562;
// ===============================================================================
    public static final int EV_BATTLE_START_INIT	= 594;
    public static final int EV_GET_WEAPON			= 590;
    public static final int EV_EQUIP_WEAPON			= 591;
    public static final int EV_DELETE_WEAPON		= 592;
    public static final int EV_WELCOME_MATERIAL_DATA	= 589;
    public static final int EV_WELCOME_WEAPON_DATA	= 588;
    public static final int EV_WELCOME_KARMA_CORRECT = 619;
    public static final int EV_WELCOME_EVENT_BUTTON_DATA	= 604;
    public static final int EV_GET_SERVANT_FLAG		= 603;
    public static final int EV_GET_SERVANT	 		= 595;
    public static final int EV_EVENT_BUTTON_BACK_LOAD= 605;
    public static final int EV_EVENT_NONE			= 608;

    public static final int EV_SET_GAME_CLEAR_FLAG	= 620;
    public static final int EV_CHECK_ENEMY_ALL_DELETE	= 622;
    public static final int EV_NEXT_EVENT_BUTTON_ON	= 621;
    public static final int EV_BATTLE_END_RESULT	= 601;
    public static final int EV_ENEMY_SUMMON_AREA 	= 623;
    public static final int EV_HAJUN_RECOVERY			= 582;

    public static final int EV_WELCOME_SET_HAJUN_POS	= 576;
    public static final int EV_SET_STAGE_BGM			= 579;

    public static final int EV_SET_FACE_BACK			= 583;
    public static final int EV_ON_FACE_BACK				= 584;
    public static final int EV_OFF_FACE_BACK			= 585;
    public static final int EV_CHANGE_FACE_BACK_COLOR	= 586;
    public static final int EV_CHANGE_FACE_BACK_ALPHA	= 587;
    public static final int EV_SET_EVENTER_RECT			= 577;
    public static final int EV_CHANGE_ALPHA_FACE		= 571;
    public static final int EV_FAD_OUT_FACE				= 572;
    public static final int EV_FAD_IN_FACE				= 573;

    public static final int EV_CHANGE_ANIME_FACE		= 549;

    public static final int EV_WELCOME_SET_POSITION_DATA= 574;
    public static final int EV_WELCOME_HAJUN_DATA		= 565;
    public static final int EV_WELCOME_MONSTER_DATA		= 566;
    public static final int EV_WELCOME_SKILL_DATA		= 567;

    public static final int EV_WELCOME_SET_FACE			= 570;
    public static final int EV_WELCOME_BGM_DATA			= 602;
    public static final int EV_MAP_EVENT_DISABLE_OBJECT	= 609;
    public static final int EV_WELCOME_MAP_LINK_DATA	= 613;
    public static final int EV_WELCOME_SET_ACHIEVEMENT	= 616;
    public static final int EV_WELCOME_SET_STAFF_ROLL	= 624;
    public static final int EV_STAFF_ROLL_START			= 625;
    public static final int EV_UI_ON_OFF				= 626;
    public static final int EV_WELCOME_SET_TIPS			= 627;
    public static final int EV_START_FAD_OUT			= 628;
    public static final int EV_MENU_EVENT_END_TOP		= 629;
    public static final int EV_WELCOME_SET_MENU_SYSTEM_MESSAGE	= 630;
    public static final int EV_RESULT_SKIP				= 631;
    public static final int EV_ENEMY_MOVE_HAJUN_AROUND	= 635;
// ===============================================================================
    //色
    public static final int COLOR_MOJI = 0;
    public static final int COLOR_WHITE = 1;//文字白
    public static final int COLOR_RED = 2;
    public static final int COLOR_BLUE = 3;
    public static final int COLOR_GREEN = 4;
    public static final int COLOR_YELLOW = 5;
    public static final int COLOR_SKY = 6;
    public static final int COLOR_PINK = 7;
    public static final int COLOR_BROWN = 8;
    public static final int COLOR_PURPLE = 9;
    public static final int COLOR_GRAY = 10;
    public static final int COLOR_DARKRED = 11;
    public static final int COLOR_ORANGE = 12;
    public static final int COLOR_LIST_BLUE = 13;
    public static final int COLOR_LIST_GREEN = 14;
    public static final int COLOR_LIST_AMPA = 15;
    public static final int COLOR_MESMOZI = 16;
    public static final int COLOR_BLACK = 0;
    public static final int COLOR_MAX = 17;
    // ===============================================================================
    // 課金ショップ
    public static final byte BILLING_SHOP_WINDOW_Y = -50;
    public static final short BILLING_SHOP_WINDOW_H = 424;
    public static final short BILLING_SHOP_WINDOW_W = 514;

    public static final byte BILLING_SHOP_STRING_Y_1 = -90;
    public static final byte BILLING_SHOP_STRING_Y_2 = 21;

    public static final byte BILLING_SHOP_LIST_CAMERA_X = 25 ;
    /**
     * The initializers are integer divisions done at compile time: 105 / 3 is 35 and 90 / 3 is 30,
     * with nothing to truncate in either case.
     */
    public static final byte BILLING_SHOP_LIST_BASE_X = 105/3;
    public static final byte BILLING_SHOP_LIST_BASE_Y = 90/3;
    public static final short BILLING_SHOP_LIST_MARGIN_X = 207;
    /**
     * 126 is just under the byte maximum of 127, so raising it by two or more would require
     * changing the type to short.
     */
    public static final byte BILLING_SHOP_LIST_SCROLL_L = 126;

    public static final short BILLING_SHOP_BUTTON_X = 175;
    public static final byte BILLING_SHOP_BUTTON_Y = 46;
    public static final byte BILLING_SHOP_DIALOG_ICON_X_1 = -78;
    public static final byte BILLING_SHOP_DIALOG_ICON_Y_1 = -55;
    public static final byte BILLING_SHOP_DIALOG_ICON_Y_2 = 50;
    public static final byte BILLING_SHOP_DIALOG_STRING_Y_1 = 30;
    public static final byte BILLING_SHOP_DIALOG_STRING_Y_2 = 70;
    public static final short BILLING_SHOP_DIALOG_WINDOW_H = 300;
    public static final short BILLING_SHOP_DIALOG_WINDOW_W = 450;
    public static final byte BILLING_SHOP_GOLD_FRAME_Y = -25;
    public static final byte BILLING_SHOP_LIST_BUTTON_X = 52;
    public static final short BILLING_SHOP_LIST_BUTTON_Y = 153;
    public static final byte BILLING_SHOP_LIST_ICON_X = 18;
    public static final byte BILLING_SHOP_LIST_ICON_Y = 40;
    public static final short BILLING_SHOP_LIST_SCROLL_W = 504;
    public static final byte BILLING_SHOP_LIST_SCROLL_Y = -22;
    public static final byte BILLING_SHOP_MAX_BUTTON_Y_1 = -30;
    public static final short BILLING_SHOP_MAX_DIALOG_H = 200;
    public static final short BILLING_SHOP_MAX_DIALOG_W = 620;
    public static final byte BILLING_SHOP_MAX_STRING_Y_1 = 40;
    /**
     * A standalone point value of 50 for the billing section.
     */
    public static final byte INSTEAD_BILLING_POINT = 50;

// 文字列
    public static final byte SELECT_FONT_SIZE = 36;
    public static final short SELECT_QUESTION_Y = -260;
    public static final short SELECT_BUTTON_Y_2 = 145;

    public static final byte SELECT_BUTTON_Y_1 = -60;
    public static final byte SELECT_BUTTON_Y_3 = -110;
    public static final byte SELECT_BUTTON_Y_4 = 60;
    public static final short SELECT_BUTTON_Y_5 = 230;
    public static final byte SELECT_MAX_LENGTH = 3;

    /**
     * 0xffffff is 16777215, all three 8-bit RGB channels at full value, which is white as the
     * existing note says; no alpha byte is included.
     */
    public static final int SELECT_FONT_COLOR = 0xffffff;//白
    public static final short SELECT_IMAGE_LIMIT_W = 230;
    public static final byte SELECT_IMAGE_ADD_W =  50;

    //イベントボタン汎用定数設定
    public static final short MOVE_START_COUNT 			= 7;
// ===============================================================================
// セーブ項目
    public static final byte SAVE_DATA_KIND_SYSTEM = 0; // 設定
    public static final byte SAVE_DATA_KIND_ROOM_ITEM = 1; // ハジュン部屋
    /**
     * Per-slot kinds 0 to 8 line up with the nine SAVE_FILE_KIND suffixes. HAJUN 0 gives
     * "_KIND_HAJUN", DECORATE 6 gives "_KIND_DECOLAYOUT" and SLOT 8 gives "_KIND_SLOT_DATA".
     * DECORATE, CLEAR_RANK and SLOT are declared after the common kinds but still belong to this
     * space.
     */
    public static final byte SAVE_DATA_KIND_HAJUN = 0;//ハジュンステータス
    public static final byte SAVE_DATA_KIND_WEAPON = 1;//武器一覧
    public static final byte SAVE_DATA_KIND_GRIMOIRE = 2;//グリモワール
    public static final byte SAVE_DATA_KIND_KARMA = 3;//カルマ
    public static final byte SAVE_DATA_KIND_MATERIAL = 4;//素材
    public static final byte SAVE_DATA_KIND_FLAG = 5;//フラグ
// 共通セーブ項目
    public static final byte SAVE_DATA_KIND_BILLING_POINT = 2;		// 課金ポイント
    public static final byte SAVE_DATA_KIND_BILLING_ITEM = 3;		// 課金アイテム
    public static final byte SAVE_DATA_KIND_ACHIEVEMENT = 4;		// 達成条件
    public static final byte SAVE_DATA_KIND_ACHIEVEMENT_DATA = 5;	// 達成データ
    public static final byte SAVE_DATA_KIND_PRESENT = 6;			// プレゼント
    public static final byte SAVE_DATA_KIND_BOOSTER = 7;			// ブースタ
    /**
     * COMMON_ALL (8) equals the length of SAVE_FILE_COMMON_KIND and ALL (9) equals the length of
     * SAVE_FILE_KIND, so each is one past the last kind of its space. Neither can be used to index
     * a suffix.
     */
    public static final byte SAVE_DATA_KIND_COMMON_ALL = 8;
    public static final byte SAVE_DATA_KIND_ALL = 9;
    public static final byte SAVE_DATA_KIND_CLEAR_RANK = 7; //クリアランク
    public static final byte SAVE_DATA_KIND_DECORATE = 6;//空間配置データ
    public static final byte SAVE_DATA_KIND_SLOT = 8;		//セーブ日付などのデータセーブ

    // セーブファイル
    public static final byte SAVE_DATA_AUTO = 0;
    public static final byte SAVE_DATA_FILE_00 = 1;
    public static final byte SAVE_DATA_FILE_01 = 2;
    public static final byte SAVE_DATA_FILE_02 = 3;
    public static final byte SAVE_DATA_COMMON = 4;

    //共通セーブ項目
    public static final byte SAVE_SYSTEM_BGM_VOLUME = 0; // bgm音量
    public static final byte SAVE_SYSTEM_BGM_MUTE = 1; // bgmオンオフ
    public static final byte SAVE_SYSTEM_SE_VOLUME = 2; // se音量
    public static final byte SAVE_SYSTEM_SE_MUTE = 3; // seオンオフ
    public static final byte SAVE_SYSTEM_TOUCH_EFFECT = 4; // タッチ効果
    public static final byte SAVE_SYSTEM_SHAKE = 5; // 振動
    public static final byte SAVE_SYSTEM_END_SHAKE = 6;
    public static final byte SAVE_SYSTEM_BATTLE_SHAKE = 7;
    public static final byte SAVE_SYSTEM_ESCAPE_BUTTON = 8; // エスケープボタン

    /**
     * The pad keeps two x and two y values, at 10/11 and 12/13, with the fix flag at 9 just before
     * them.
     */
    public static final byte SAVE_SYSTEM_PAD_FIX = 9; // パッド位置判定
    public static final byte SAVE_SYSTEM_PAD_X_1 = 10; // パッドXの位置1
    public static final byte SAVE_SYSTEM_PAD_X_2 = 11; // パッドXの位置2
    public static final byte SAVE_SYSTEM_PAD_Y_1 = 12; // パッドyの位置1
    public static final byte SAVE_SYSTEM_PAD_Y_2 = 13; // パッドyの位置2
    public static final byte SAVE_SYSTEM_MINI_MAP_SCALE = 14; // ミニマップ拡大率
    public static final byte SAVE_SYSTEM_GENTEI_PACK_FLAG = 15;
    public static final byte SAVE_SYSTEM_RARE_MONSTER_FLAG = 16;
    public static final byte SAVE_SYSTEM_SHOP_INIT_FLAG = 17;
    public static final byte SAVE_SYSTEM_AUTO_SAVE_UPLOAD = 18;
    public static final byte SAVE_SYSTEM_PREMIUM_GET_FLAG = 19;
    public static final byte SAVE_SYSTEM_GNTEI_PACK_INIT_FLAG = 20;
    public static final byte SAVE_SYSTEM_TREE_BUY_AFTER_INIT_FLAG = 21;
// ===============================================================================
    public static final byte SAVE_SYSTEM_MAX_LENGTH = 22; // システムセーブデータの最大数
// ===============================================================================
    //	ハジュンセーブ項目
    public static final byte SAVE_HAJUN_LEVEL = 0;
    public static final byte SAVE_HAJUN_STATUS_LENGTH_0 = 1;
    public static final byte SAVE_HAJUN_STATUS_LENGTH_1 = 2;
    public static final byte SAVE_HAJUN_STATUS_LENGTH_2 = 3;
    public static final byte SAVE_HAJUN_STATUS_LENGTH_3 = 4;

    public static final byte SAVE_HAJUN_USE_WEAPON = 5;

    /**
     * The five equipped weapon slots are at 6 + n for n from 0 to 4, right after the weapon in use
     * at 5.
     */
    public static final byte SAVE_HAJUN_EQUIP_WEAPON_0 = 6;
    public static final byte SAVE_HAJUN_EQUIP_WEAPON_1 = 7;
    public static final byte SAVE_HAJUN_EQUIP_WEAPON_2 = 8;
    public static final byte SAVE_HAJUN_EQUIP_WEAPON_3 = 9;
    public static final byte SAVE_HAJUN_EQUIP_WEAPON_4 = 10;

    public static final byte SAVE_HAJUN_GRIMOIRE_LEADER = 11;

    /**
     * The five grimoire slots are at 12 + n, with the leader stored just before them at 11.
     */
    public static final byte SAVE_HAJUN_GRIMOIRE_KIND_0 = 12;
    public static final byte SAVE_HAJUN_GRIMOIRE_KIND_1 = 13;
    public static final byte SAVE_HAJUN_GRIMOIRE_KIND_2 = 14;
    public static final byte SAVE_HAJUN_GRIMOIRE_KIND_3 = 15;
    public static final byte SAVE_HAJUN_GRIMOIRE_KIND_4 = 16;

    public static final byte SAVE_HAJUN_SCENE_KIND = 17;
    /**
     * These are values stored at index SAVE_HAJUN_SCENE_KIND (17), not indices. −1 stands for the
     * menu, and 0 to 5 are battle scenes. Because the menu value is negative, it cannot collide
     * with any battle scene number.
     */
    public static final byte SAVE_HAJUN_SCENE_KIND_BATTLE = 0;		//戦闘中
    public static final byte SAVE_HAJUN_SCENE_KIND_MENU = -1;			//メニュー
    public static final byte SAVE_HAJUN_SCENE_KIND_BATTLE_1 = 1;
    public static final byte SAVE_HAJUN_SCENE_KIND_BATTLE_2 = 2;
    public static final byte SAVE_HAJUN_SCENE_KIND_BATTLE_3 = 3;
    public static final byte SAVE_HAJUN_SCENE_KIND_BATTLE_4 = 4;
    public static final byte SAVE_HAJUN_SCENE_KIND_BATTLE_5 = 5;

    /**
     * Status records are four parallel groups of eight. Type n is at 19 + n, timer n at 27 + n,
     * max timer n at 35 + n and value n at 43 + n, so matching fields of one status are always 8
     * apart. For example, slot 3 uses 22, 30, 38 and 46.
     */
    public static final byte SAVE_HAJUN_STATE_TYPE_0 = 19;
    public static final byte SAVE_HAJUN_STATE_TYPE_1 = 20;
    public static final byte SAVE_HAJUN_STATE_TYPE_2 = 21;
    public static final byte SAVE_HAJUN_STATE_TYPE_3 = 22;
    public static final byte SAVE_HAJUN_STATE_TYPE_4 = 23;
    public static final byte SAVE_HAJUN_STATE_TYPE_5 = 24;
    public static final byte SAVE_HAJUN_STATE_TYPE_6 = 25;
    public static final byte SAVE_HAJUN_STATE_TYPE_7 = 26;

    /**
     * Timer n sits exactly 8 after type n (19 + n).
     */
    public static final byte SAVE_HAJUN_STATE_TIMER_0 = 27;
    public static final byte SAVE_HAJUN_STATE_TIMER_1 = 28;
    public static final byte SAVE_HAJUN_STATE_TIMER_2 = 29;
    public static final byte SAVE_HAJUN_STATE_TIMER_3 = 30;
    public static final byte SAVE_HAJUN_STATE_TIMER_4 = 31;
    public static final byte SAVE_HAJUN_STATE_TIMER_5 = 32;
    public static final byte SAVE_HAJUN_STATE_TIMER_6 = 33;
    public static final byte SAVE_HAJUN_STATE_TIMER_7 = 34;

    /**
     * Max timer n sits 8 after timer n.
     */
    public static final byte SAVE_HAJUN_STATE_MAX_TIMER_0 = 35;
    public static final byte SAVE_HAJUN_STATE_MAX_TIMER_1 = 36;
    public static final byte SAVE_HAJUN_STATE_MAX_TIMER_2 = 37;
    public static final byte SAVE_HAJUN_STATE_MAX_TIMER_3 = 38;
    public static final byte SAVE_HAJUN_STATE_MAX_TIMER_4 = 39;
    public static final byte SAVE_HAJUN_STATE_MAX_TIMER_5 = 40;
    public static final byte SAVE_HAJUN_STATE_MAX_TIMER_6 = 41;
    public static final byte SAVE_HAJUN_STATE_MAX_TIMER_7 = 42;

    /**
     * Value n sits 8 after max timer n. The four groups end at 50, so the next field starts at 51.
     */
    public static final byte SAVE_HAJUN_STATE_VALUE_0 = 43;
    public static final byte SAVE_HAJUN_STATE_VALUE_1 = 44;
    public static final byte SAVE_HAJUN_STATE_VALUE_2 = 45;
    public static final byte SAVE_HAJUN_STATE_VALUE_3 = 46;
    public static final byte SAVE_HAJUN_STATE_VALUE_4 = 47;
    public static final byte SAVE_HAJUN_STATE_VALUE_5 = 48;
    public static final byte SAVE_HAJUN_STATE_VALUE_6 = 49;
    public static final byte SAVE_HAJUN_STATE_VALUE_7 = 50;

    /**
     * The awake type at index 51 stores one of USE (0), HOLD (1) or COOL (2). The timer is at 52.
     */
    public static final byte 	SAVE_HAJUN_AWAKE_TYPE = 51;
    public static final byte 	SAVE_HAJUN_AWAKE_TYPE_USE = 0;
    public static final byte 	SAVE_HAJUN_AWAKE_TYPE_HOLD = 1;
    public static final byte 	SAVE_HAJUN_AWAKE_TYPE_COOL = 2;
    public static final byte 	SAVE_HAJUN_AWAKE_TIMER = 52;//覚醒タイマー

    /**
     * The position is kept as separate x (53) and y (54) slots, followed by the area kind at 55.
     */
    public static final byte SAVE_HAJUN_POS_X = 53;
    public static final byte SAVE_HAJUN_POS_Y = 54;
    public static final byte SAVE_HAJUN_AREA_KIND = 55;

    public static final byte 	SAVE_HAJUN_BATTLE_HALF_WAY = 56;

    public static final byte 	SAVE_HAJUN_INIT_FLAG = 57;
    /**
     * The two damage slots at 58 and 59 are the highest hero indices, so SAVE_HAJUN_MAX_LENGTH is
     * 60.
     */
    public static final byte 	SAVE_HAJUN_BATTLE_DAMAGE_1 = 58;
    public static final byte 	SAVE_HAJUN_BATTLE_DAMAGE_2 = 59;

    /**
     * Index 18 fills the single gap between the scene kind at 17 and the status types starting at
     * 19, which keeps 0 to 59 contiguous.
     */
    public static final byte  SAVE_HAJUN_HIT_POINT_RATE = 18;//ハジュンのHPバーパーセント

    /**
     * One past the highest hero index, 59. A new hero field takes 60 and this count must rise to
     * match.
     */
    public static final byte SAVE_HAJUN_MAX_LENGTH = 60;
// ===============================================================================
// 武器共通セーブ項目
    public static final byte SAVE_WEAPON_FLAG = 0;
    public static final byte SAVE_WEAPON_LEVEL = 1;
    public static final byte SAVE_WEAPON_ARRAY_LENGTH = 2;
    public static final byte SAVE_WEAPON_MAX_LENGTH = 49;
// ===============================================================================
//グリモワール
    public static final byte SAVE_GRIMOIRE_FLAG = 0;
    public static final byte SAVE_GRIMOIRE_LEVEL = 1;
    public static final byte SAVE_GRIMOIRE_PLAN = 2;
    public static final byte SAVE_GRIMOIRE_STATUS_LENGTH_0 = 3;
    public static final byte SAVE_GRIMOIRE_STATUS_LENGTH_1 = 4;
    public static final byte SAVE_GRIMOIRE_STATUS_LENGTH_2 = 5;
    public static final byte SAVE_GRIMOIRE_STATUS_LENGTH_3 = 6;
    public static final byte SAVE_GRIMOIRE_GET_FLAG = 7;
    public static final byte SAVE_GRIMOIRE_GET_LEVEL = 8;
    public static final byte SAVE_GRIMOIRE_PREV_LEVEL = 9;
    public static final byte SAVE_GRIMOIRE_ARRAY_LENGTH = 10;
    public static final short SAVE_GRIMOIRE_MAX_LENGTH = 129;
// ===============================================================================
// カルマ
    public static final byte SAVE_KARMA_00 = 0;
    public static final byte SAVE_KARMA_01 = 1;
    public static final byte SAVE_KARMA_02 = 2;
    public static final byte SAVE_KARMA_03 = 3;

    public static final byte SAVE_KARMA_GET_00 = 4;
    public static final byte SAVE_KARMA_GET_01 = 5;
    public static final byte SAVE_KARMA_GET_02 = 6;
    public static final byte SAVE_KARMA_GET_03 = 7;

    public static final byte SAVE_KARMA_MAX_LENGTH = 8;
// ===============================================================================
// 素材
    public static final byte SAVE_MATERIAL_FLAG = 0;
    public static final byte SAVE_MATERIAL_LENGTH = 1;
    public static final byte SAVE_MATERIAL_GET_LENGTH = 2;
    public static final byte SAVE_MATERIAL_ARRAY_LENGTH = 3;
    public static final byte SAVE_MATERIAL_MAX_LENGTH = 121;
// ===============================================================================
    //スロット
    public static final byte SAVE_SLOT_STATE = 0;	//状態
    public static final byte SAVE_SLOT_STORY_ID = 1;//ストーリーNO
    public static final byte SAVE_SLOT_PLAY_TIME = 2;//プレイ時間
    public static final byte SAVE_SLOT_YEAR = 3;
    public static final byte SAVE_SLOT_MONTH = 4;
    public static final byte SAVE_SLOT_DATE = 5;
    public static final byte SAVE_SLOT_HOUR_DAY = 6;
    public static final byte SAVE_SLOT_MINUTE = 7;
    public static final byte SAVE_SLOT_SECOND = 8;
    public static final byte SAVE_SLOT_HAJUN_LV = 9;
    public static final byte SAVE_SLOT_CLEAR_COUNT = 10;	//クリア回数
    public static final byte SAVE_SLOT_MAX_LENGTH = 11;
// ===============================================================================
//空間配置保存
    public static final short SAVE_ROOM_ITEM_MAX_LENGTH = 104;
    public static final byte SAVE_DECORATE_KIND_LENGTH = 0;
    public static final byte SAVE_DECORATE_KIND_FLIP = 1;
    public static final byte SAVE_DECORATE_ARRAY_LENGTH = 2;
    public static final byte SAVE_DECORATE_MAX_LENGTH = 49;
// ===============================================================================
// 課金アイテム
    public static final byte SAVE_BILLING_ITEM_DICE_POS = 0;
    public static final byte SAVE_BILLING_ITEM_DICE_TICKET = 1;
    public static final byte SAVE_BILLING_ITEM_BATTLE_TICKET = 2;
    public static final byte SAVE_BILLING_ITEM_KARMA_TICKET = 3;
    public static final byte SAVE_BILLING_ITEM_DICE_PREV_NUMBER = 4;
    public static final byte SAVE_BILLING_ITEM_MAX_LENGTH = 5;
// ブースタ
    public static final byte SAVE_BOOSTER_KIND_MATERIAL = 0;
    public static final byte SAVE_BOOSTER_KIND_KARMA = 1;
    public static final byte SAVE_BOOSTER_KIND_RATE = 2;
    public static final byte SAVE_BOOSTER_MAX_LENGTH = 3;
// プレゼント
    public static final byte SAVE_PRESENT_KIND_BILLING_POINT = 1;
    public static final byte SAVE_PRESENT_KIND_LOGIN_DICE = 2;
    public static final byte SAVE_PRESENT_KIND_DICE_TICKET = 3;
    public static final byte SAVE_PRESENT_KIND_LOGIN_BATTLE = 4;
    public static final byte SAVE_PRESENT_KIND_BATTLE_TICKET = 5;
    public static final byte SAVE_PRESENT_KIND_KARMA_TICKET = 6;
    public static final byte SAVE_PRESENT_KIND_LOGIN_MATERIAL = 7;
    /**
     * Each booster family takes four consecutive kinds: a login kind, then 5, 30 and 70. Material
     * uses 7 to 10, karma 11 to 14 and rare (RATE) 15 to 18.
     */
    public static final byte SAVE_PRESENT_KIND_BOOSTER_MATERIAL_5 = 8;
    public static final byte SAVE_PRESENT_KIND_BOOSTER_MATERIAL_30 = 9;
    public static final byte SAVE_PRESENT_KIND_BOOSTER_MATERIAL_70 = 10;
    public static final byte SAVE_PRESENT_KIND_LOGIN_KARMA = 11;
    public static final byte SAVE_PRESENT_KIND_BOOSTER_KARMA_5 = 12;
    public static final byte SAVE_PRESENT_KIND_BOOSTER_KARMA_30 = 13;
    public static final byte SAVE_PRESENT_KIND_BOOSTER_KARMA_70 = 14;
    public static final byte SAVE_PRESENT_KIND_LOGIN_RARE = 15;
    public static final byte SAVE_PRESENT_KIND_RATE_5 = 16;
    public static final byte SAVE_PRESENT_KIND_RATE_30 = 17;
    public static final byte SAVE_PRESENT_KIND_RATE_70 = 18;
    public static final byte SAVE_PRESENT_MAX_LENGTH = 19;
// ===============================================================================
// グリモワール
    public static final byte GRIMOIRE_TYPE_MEAT = 0;		// 肉
    public static final byte GRIMOIRE_TYPE_CORPSE = 1;//死体
    public static final byte GRIMOIRE_TYPE_ASH = 2;	// 灰
    public static final byte GRIMOIRE_TYPE_SOUL = 3;	// 魂
    public static final byte GRIMOIRE_TYPE_GRAVE = 4;	// 墓
    public static final byte GRIMOIRE_TYPE_MAX_LENGTH = 5;
// ===============================================================================
// 達成項目
    public static final byte SAVE_ACHIEVEMENT_DATA_KARMA = 0;			// カルマ総数
    public static final byte SAVE_ACHIEVEMENT_DATA_ENEMY_COUNT = 1;			// 撃破数
    public static final byte SAVE_ACHIEVEMENT_DATA_ENEMY_ADD = 2;
    public static final byte SAVE_ACHIEVEMENT_DATA_HAJUN_LEVEL = 3;			// レベル
    public static final byte SAVE_ACHIEVEMENT_DATA_SERVANT_LEVEL = 4;
    public static final byte SAVE_ACHIEVEMENT_DATA_DICE_TICKET = 5;
    public static final byte SAVE_ACHIEVEMENT_DATA_TOTAL_DAMAGE = 6;			// 総ダメージ
    public static final byte SAVE_ACHIEVEMENT_DATA_MAX_LENGTH = 7;

    public static final byte SAVE_ACHIEVEMENT_MAX_LENGTH = 64;
// ===============================================================================

    public static final byte HIT_POINT_IMAGE_Y = -30; // HP画像Y

    /**
     * 99999 is above the short maximum of 32767, so the HP and damage limits are int. The attack
     * and point limits further down, at 9999, fit in short.
     */
    public static final int HIT_POINT_MAX = 99999;
    /**
     * The hex literal 0x000f is 15, the same number as HIT_POINT_DAMAGE_RATE_COUNT, though they
     * are declared independently.
     */
    public static final short ATTACK_HIT_FLAG_RECOBERY_COUNT = 0x000f;
    public static final byte HIT_POINT_DAMAGE_RATE_COUNT 	= 15;
    public static final int DAMAGE_MAX = 99999;

    public static final byte IMAGE_HIT_POINT_MAX_LENGTH = 2;	// HP画像

// ===============================================================================
    public static final short DICE_DATA_MAX_LENGTH = 100;
    public static final byte DICE_DATA_KIND_POS = 1;
    public static final byte DICE_DATA_KIND_ID = 5;
    public static final byte DICE_DATA_KIND_LEVEL = 0;
    public static final byte DICE_DATA_KIND_TYPE = 2;
    public static final byte DICE_DATA_KIND_LENGTH_1 = 3;
    public static final byte DICE_DATA_KIND_LENGTH_2 = 4;
    public static final byte DICE_DATA_ARRAY_LENGTH = 6;
// ===============================================================================
    public static final short OFFER_MAX_LENGTH 	= 30;

    public static final byte CREATE_STIFFEN_MAX_LENGTH 	= 30;
// ===============================================================================
//  おばけ復活
    public static final short OFFER_DELETE_COUNT 	= 300;
    public static final short OFFER_RETURN_COUNT 	= 1800;
// ===============================================================================
    public static final float HAJUN_DAMAGE_INTERBAL_BORDER_RATE = 0.2f;
    public static final short HAJUN_DAMAGE_INTERVAL_MAX_LENGTH = 150;
// ===============================================================================
    public static final short ATTACK_POINT_MAX = 9999;

    public static final short MAGIC_POINT_MAX = 9999;
    public static final short GUARD_POINT_MAX = 9999;
    public static final short PHYSICAL_POINT_MAX = 9999;
    public static final short LEVEL_MAX_LENGTH = 999;

    /**
     * Six background images and six result images.
     */
    public static final byte BG_IMG_MAX_LENGTH = 6;

    public static final byte RESULT_IMAGE_MAX_LENGTH = 6;
// buffer
    public static final byte exBuffer_length = 2;

    /**
     * Ten rows, matching SPEED_MAX, with three columns at the SPEED_INIT, SPEED_ADD and
     * SPEED_FINAL positions. Row 0 is all zero. In rows 1 to 9 the first and third values are
     * equal and the middle value is 1.0; for example, row 6 is {12, 1, 12}. The array reference is
     * final but its elements can still be written.
     */
    public static final  float[][] SPEED_LIST  = new float[][] {
        {0.0f, 0.0f, 0.0f},
        {2.0f, 1.0f, 2.0f},
        {3.0f, 1.0f, 3.0f},
        {5.0f, 1.0f, 5.0f},
        {7.0f, 1.0f, 7.0f},
        {9.0f, 1.0f, 9.0f},
        {12.0f, 1.0f, 12.0f},
        {15.0f, 1.0f, 15.0f},
        {20.0f, 1.0f, 20.0f},
        {30.0f, 1.0f, 30.0f},
    };

    /**
     * Six triples of channel fractions from 0.0 to 1.0, each labelled by the existing notes with
     * the colour it gives.
     */
    public static final float[][] STATE_COLOR_FILTER = new float[][] {
        {0.2f, 1.0f, 0.1f},//緑
        {0.9f, 0.5f, 0.0f},//オレンジ・オドロドロ
        {0.8f, 0.0f, 1.0f},//紫
        {0.7f, 0.9f, 0.0f},//レモンイエロー
        {0.1f, 1.0f, 0.7f},//早緑
        {0.0f, 0.5f, 0.9f},//水色
    };

    /**
     * The twelve shake offsets alternate between ±2 and 0 and sum to 0, so adding all of them in
     * sequence returns to the starting point. That holds only while the twelve stay paired this
     * way.
     */
    public static final byte MONSTER_ATTACK_CHARGE_COUNT = 10;
    public static final byte[] MONSTER_ATTACK_CHARGE_SHAKE = new byte[] {2, 0, -2, 0, 2, 0, -2, 0, -2, 0, 2, 0};
    /**
     * MONSTER_SKILL_CHARGE_COLOR has eight entries, the same as this count. The entries fall from
     * 1.0 to 0.6 and climb back to 0.9, so running through them in order and wrapping gives a
     * smooth dim-and-brighten cycle.
     */
    public static final byte MONSTER_SKILL_CHAEGE_COUNT = 8;
    public static final float[] MONSTER_SKILL_CHARGE_COLOR = new float[] {1.0f, 0.9f, 0.8f, 0.7f, 0.6f, 0.7f, 0.8f, 0.9f};

    /**
     * A single GRect is created when the interface initializes, and every reference to this name
     * reaches that same object.
     */
    public static final GRect MOVE_BACK_INIT_POS = new GRect(-20, -20, 20, 20);
// ===============================================================================

    public static final int EXDISP_NOW_LOADING = 0;
    public static final int EXDISP_LOGO = 1;//ロゴ表示
    public static final int EXDISP_LOGO_2 = 2;//ロゴ表示2
    public static final int EXDISP_FAD_DRAW = 3;
    public static final int EXDISP_BUY_PRACTICE = 4;
    public static final int EXDISP_BUY_CRAZY = 5;
    public static final int EXDISP_BUY_ZANKI = 6;

    public static final int EXDRAW_LENGTH = 7;

    /**
     * INT_LENGTH is 14. INT_GT_LENGTH (18) is one past the highest of the eighteen distinct int
     * indices declared near gameProcID and KeyJackEvent.
     */
    public static final int INT_LENGTH = 14;
    public static final int INT_GT_LENGTH = 18;

    /**
     * Two extra process flags, 0 and 1, with the length 2 following them.
     */
    public static final int EXPROC_FLAG_DEBUG = 0;		// デバッグ
    public static final int EXPROC_FLAG_DEBUG_LIST = 1;	// デバッグリスト
    public static final int EXPRCO_LENGTH = 2;
// ===============================================================================
// 背景画像
    public static final byte bgimg_0_bg_0_hajun_0000 = 0;
    public static final byte bgimg_0_bg_0_hajun_0001 = 1;
    public static final byte bgimg_0_bg_0_hajun_0002 = 2;
    public static final byte bgimg_0_bg_0_hajun_0100 = 3;
    public static final byte bgimg_0_bg_0_hajun_0101 = 4;
    public static final byte bgimg_0_bg_0_hajun_0102 = 5;

    public static final byte bgimg_0_bg_1_makai_0000 = 6;
    public static final byte bgimg_0_bg_1_makai_0001 = 7;
    public static final byte bgimg_0_bg_1_makai_0002 = 8;
    public static final byte bgimg_0_bg_1_makai_0100 = 9;
    public static final byte bgimg_0_bg_1_makai_0101 = 10;
    public static final byte bgimg_0_bg_1_makai_0102 = 11;

    public static final byte bgimg_0_bg_2_tenkai_0000 = 12;
    public static final byte bgimg_0_bg_2_tenkai_0001 = 13;
    public static final byte bgimg_0_bg_2_tenkai_0002 = 14;
    public static final byte bgimg_0_bg_2_tenkai_0100 = 15;
    public static final byte bgimg_0_bg_2_tenkai_0101 = 16;
    public static final byte bgimg_0_bg_2_tenkai_0102 = 17;

    public static final byte bgimg_0_bg_3_boingura_0000 = 18;
    public static final byte bgimg_0_bg_3_boingura_0001 = 19;
    public static final byte bgimg_0_bg_3_boingura_0002 = 20;
    public static final byte bgimg_0_bg_3_boingura_0100 = 21;
    public static final byte bgimg_0_bg_3_boingura_0101 = 22;
    public static final byte bgimg_0_bg_3_boingura_0102 = 23;
    public static final byte bgimg_0_max_length = 24;

    /**
     * This second set restarts at 0, so background b (4 to 7) takes 6 × (b − 4) + 3 × row +
     * column. For example, sodomugora (background 7) 0102 is 18 + 3 + 2 = 23, and the length is
     * again 24.
     */
    public static final byte bgimg_1_bg_4_rukusurian_0000 = 0;
    public static final byte bgimg_1_bg_4_rukusurian_0001 = 1;
    public static final byte bgimg_1_bg_4_rukusurian_0002 = 2;
    public static final byte bgimg_1_bg_4_rukusurian_0100 = 3;
    public static final byte bgimg_1_bg_4_rukusurian_0101 = 4;
    public static final byte bgimg_1_bg_4_rukusurian_0102 = 5;

    public static final byte bgimg_1_bg_5_heruheimu_0000 = 6;
    public static final byte bgimg_1_bg_5_heruheimu_0001 = 7;
    public static final byte bgimg_1_bg_5_heruheimu_0002 = 8;
    public static final byte bgimg_1_bg_5_heruheimu_0100 = 9;
    public static final byte bgimg_1_bg_5_heruheimu_0101 = 10;
    public static final byte bgimg_1_bg_5_heruheimu_0102 = 11;

    public static final byte bgimg_1_bg_6_namakedhia_0000 = 12;
    public static final byte bgimg_1_bg_6_namakedhia_0001 = 13;
    public static final byte bgimg_1_bg_6_namakedhia_0002 = 14;
    public static final byte bgimg_1_bg_6_namakedhia_0100 = 15;
    public static final byte bgimg_1_bg_6_namakedhia_0101 = 16;
    public static final byte bgimg_1_bg_6_namakedhia_0102 = 17;

    public static final byte bgimg_1_bg_7_sodomugora_0000 = 18;
    public static final byte bgimg_1_bg_7_sodomugora_0001 = 19;
    public static final byte bgimg_1_bg_7_sodomugora_0002 = 20;
    public static final byte bgimg_1_bg_7_sodomugora_0100 = 21;
    public static final byte bgimg_1_bg_7_sodomugora_0101 = 22;
    public static final byte bgimg_1_bg_7_sodomugora_0102 = 23;
    public static final byte bgimg_1_max_length = 24;

    /**
     * The third set holds one background, 8, at 0 to 5, with length 6.
     */
    public static final byte bgimg_2_bg_8_enmajigoku_0000 = 0;
    public static final byte bgimg_2_bg_8_enmajigoku_0001 = 1;
    public static final byte bgimg_2_bg_8_enmajigoku_0002 = 2;
    public static final byte bgimg_2_bg_8_enmajigoku_0100 = 3;
    public static final byte bgimg_2_bg_8_enmajigoku_0101 = 4;
    public static final byte bgimg_2_bg_8_enmajigoku_0102 = 5;
    public static final byte bgimg_2_max_length = 6;

    /**
     * Display modes 0 to 2 and talk sound modes 0 to 1. The talk modes 0 to 2 below are a separate
     * set.
     */
    public static final int DISP_MODE_NORMAL = 0;
    public static final int DISP_MODE_SEPIA = 1;//セピア
    public static final int DISP_MODE_GRAY = 2;//モノクロ

    public static final int TALK_SOUND_FIRST = 0;//初回のみ音あり
    public static final int TALK_SOUND_EVERY = 1;//毎回音アリ

    public static final int TALK_MODE_WINDOW 	= 0;//窓作成
    public static final int TALK_MODE_BALLOON 	= 1;//ふきだし
    public static final int TALK_MODE_SUBTITLE = 2;//文字表示だけ(字幕)
    // ===============================================================================
    public static final byte STOP_MOVE_GAUGE_BACK_W = 60;
    public static final byte STOP_MOVE_GAUGE_W = 54;
    public static final byte STOP_MOVE_GAUGE_BACK_H = 20;
    public static final byte STOP_MOVE_GAUGE_H = 14;
    // ===============================================================================
    // AI
    public static final byte AI_TARGET_LOST_TYPE_BACK = 0;
    public static final byte AI_TARGET_LOST_TYPE_STOP = 1;
    /**
     * A packed AI pattern holds the action in bits 16 and up, the attack in bits 8 to 15, and the
     * plan in bits 0 to 7. PLAN and SKILL both shift by 0, so they read the same low byte. The
     * pattern fields do not overlap as long as each part stays below 256.
     */
    public static final int AI_TYPE_BIT_SHIFT_ACTION = 16;
    public static final int AI_TYPE_BIT_SHIFT_ATTACK = 8;
    public static final int AI_TYPE_BIT_SHIFT_PLAN = 0;
    public static final int AI_TYPE_BIT_SHIFT_SKILL = 0;
    public static final byte AI_TYPE_BOLD = 0;
    /**
     * 65793 is 0x010101: action 1, attack 1, plan 1. The low byte 1 equals
     * AI_TYPE_PLAN_ATTACK_PATTERN.
     */
    public static final int AI_TYPE_BOLD_PATTERN = 65793;
    public static final byte AI_TYPE_CHANGE = 2;
    /**
     * 66306 is 0x010302: action 1, attack 3, plan 2, the same as AI_TYPE_PLAN_GUARD_PATTERN.
     */
    public static final int AI_TYPE_CHANGE_PATTERN = 66306;
    public static final byte AI_TYPE_CHIKEN = 4;
    /**
     * 196865 is 0x030101: action 3, attack 1, plan 1.
     */
    public static final int AI_TYPE_CHIKEN_PATTERN = 196865;
    public static final byte AI_TYPE_COUNTER = 3;
    /**
     * 131585 is 0x020201: action 2, attack 2, plan 1.
     */
    public static final int AI_TYPE_COUNTER_PATTERN = 131585;
    public static final byte AI_TYPE_LOST = 7;
    /**
     * 328964 is 0x050504: action 5, attack 5, plan 4. That plan byte is above
     * AI_TYPE_PLAN_DECOY_PATTERN (3).
     */
    public static final int AI_TYPE_LOST_PARTTERN = 328964;
    public static final byte AI_TYPE_MAX_LENGTH = 8;
    /**
     * The plan numbers 0 to 2 map to pattern values one higher. Attack 0 gives 1, guard 1 gives 2
     * and decoy 2 gives 3, and AI_TYPE_PLAN_MAX_LENGHT is 3.
     */
    public static final int AI_TYPE_PLAN_ATTACK = 0;
    public static final int AI_TYPE_PLAN_ATTACK_PATTERN = 1;
    public static final int AI_TYPE_PLAN_DECOY = 2;
    public static final int AI_TYPE_PLAN_DECOY_PATTERN = 3;
    public static final int AI_TYPE_PLAN_GUARD = 1;
    public static final int AI_TYPE_PLAN_GUARD_PATTERN = 2;
    public static final int AI_TYPE_PLAN_MAX_LENGHT = 3;
    public static final byte AI_TYPE_RECOVERY = 5;
    /**
     * 263171 is 0x040403: action 4, attack 4, plan 3.
     */
    public static final int AI_TYPE_RECOVERY_PATTERN = 263171;
    public static final byte AI_TYPE_SUPPORT = 6;
    /**
     * 132097 is 0x020401: action 2, attack 4, plan 1.
     */
    public static final int AI_TYPE_SUPPORT_PATTERN = 132097;
    public static final byte AI_TYPE_TECHNICAL = 1;
    /**
     * 66049 is 0x010201: action 1, attack 2, plan 1.
     */
    public static final int AI_TYPE_TECHNICAL_PATTERN = 66049;
    // ===============================================================================
    // エリア
    public static final short AREA_D00A = 0;
    public static final short AREA_D01A = 256;
    public static final short AREA_D01B = 257;
    public static final short AREA_D01C = 258;
    public static final short AREA_D01D = 259;
    public static final short AREA_D01E = 260;
    public static final short AREA_D01F = 261;
    public static final short AREA_D01G = 262;
    public static final short AREA_D02A = 512;
    public static final short AREA_D02B = 513;
    public static final short AREA_D02C = 514;
    public static final short AREA_D02D = 515;
    public static final short AREA_D02E = 516;
    public static final short AREA_D02F = 517;
    public static final short AREA_D02G = 518;
    public static final short AREA_D03A = 768;
    public static final short AREA_D03B = 769;
    public static final short AREA_D03C = 770;
    public static final short AREA_D03D = 771;
    public static final short AREA_D03E = 772;
    public static final short AREA_D03F = 773;
    public static final short AREA_D03G = 774;
    public static final short AREA_D04A = 1024;
    public static final short AREA_D04B = 1025;
    public static final short AREA_D04C = 1026;
    public static final short AREA_D04D = 1027;
    public static final short AREA_D04E = 1028;
    public static final short AREA_D04F = 1029;
    public static final short AREA_D04G = 1030;
    public static final short AREA_D04H = 1031;
    public static final short AREA_D04I = 1032;
    public static final short AREA_D05A = 1280;
    public static final short AREA_D05B = 1281;
    public static final short AREA_D05C = 1282;
    public static final short AREA_D05D = 1283;
    public static final short AREA_D05E = 1284;
    public static final short AREA_D05F = 1285;
    public static final short AREA_D05G = 1286;
    public static final short AREA_D05H = 1287;
    public static final short AREA_D05I = 1288;
    public static final short AREA_D05J = 1289;
    public static final short AREA_D06A = 1536;
    public static final short AREA_D06B = 1537;
    public static final short AREA_D06C = 1538;
    public static final short AREA_D06D = 1539;
    public static final short AREA_D06E = 1540;
    public static final short AREA_D06F = 1541;
    public static final short AREA_D06G = 1542;
    public static final short AREA_D06H = 1543;
    public static final short AREA_D06I = 1544;
    public static final short AREA_D06J = 1545;
    public static final short AREA_D07A = 1792;
    public static final short AREA_D07B = 1793;
    public static final short AREA_D07C = 1794;
    public static final short AREA_D07D = 1795;
    public static final short AREA_D07E = 1796;
    public static final short AREA_D07F = 1797;
    public static final short AREA_D07G = 1798;
    public static final short AREA_D08A = 2048;
    public static final short AREA_D08B = 2049;
    public static final short AREA_D08C = 2050;
    public static final short AREA_D08D = 2051;
    public static final short AREA_D08E = 2052;
    public static final short AREA_D08F = 2053;
    public static final short AREA_D08G = 2054;
    public static final short AREA_D09A = 2304;
    public static final short AREA_D09B = 2305;
    public static final short AREA_D09C = 2306;
    public static final short AREA_D09D = 2307;
    public static final short AREA_D09E = 2308;
    public static final short AREA_D09F = 2309;
    public static final short AREA_D09G = 2310;
    public static final short AREA_D09H = 2311;
    public static final short AREA_D10A = 2560;
    public static final short AREA_D10B = 2561;
    public static final short AREA_D10C = 2562;
    public static final short AREA_D10D = 2563;
    public static final short AREA_D10E = 2564;
    public static final short AREA_D10F = 2565;
    public static final short AREA_D10G = 2566;
    public static final short AREA_D10H = 2567;
    public static final short AREA_D11A = 2816;
    public static final short AREA_D11B = 2817;
    public static final short AREA_D11C = 2818;
    public static final short AREA_D11D = 2819;
    public static final short AREA_D11E = 2820;
    public static final short AREA_D11F = 2821;
    public static final short AREA_D11G = 2822;
    public static final short AREA_D11H = 2823;
    public static final short AREA_D11I = 2824;
    /**
     * Dungeon 12 has fifteen areas, A to O, at 3072 to 3086, the most of any dungeon here.
     */
    public static final short AREA_D12A = 3072;
    public static final short AREA_D12B = 3073;
    public static final short AREA_D12C = 3074;
    public static final short AREA_D12D = 3075;
    public static final short AREA_D12E = 3076;
    public static final short AREA_D12F = 3077;
    public static final short AREA_D12G = 3078;
    public static final short AREA_D12H = 3079;
    public static final short AREA_D12I = 3080;
    public static final short AREA_D12J = 3081;
    public static final short AREA_D12K = 3082;
    public static final short AREA_D12L = 3083;
    public static final short AREA_D12M = 3084;
    public static final short AREA_D12N = 3085;
    public static final short AREA_D12O = 3086;
    public static final short AREA_D13A = 3328;
    public static final short AREA_D13B = 3329;
    public static final short AREA_D13C = 3330;
    public static final short AREA_D13D = 3331;
    public static final short AREA_D13E = 3332;
    public static final short AREA_D13F = 3333;
    /**
     * 3840 is 15 × 256, so this area's high byte is 15.
     */
    public static final short AREA_D99A = 3840;
    // ===============================================================================
    // 属性
    public static final byte ELEMENT_TYPE_NORMAL = 0;
    public static final byte ELEMENT_TYPE_FRAME = 1;
    public static final byte ELEMENT_TYPE_WATER = 2;
    public static final byte ELEMENT_TYPE_LIGHT = 3;
    public static final byte ELEMENT_TYPE_DARK = 4;
    public static final byte ELEMENT_TYPE_ALL = 5;
    public static final byte ELEMENT_TYPE_MAX_LENGTH = 5;
    // ===============================================================================
    // フェード
    public static final int FAD_NULL = 0;
    public static final int FADOUT_FAST = 1;
    public static final int FADIN_FAST = 2;
    public static final int FADOUT_NORMAL = 3;
    public static final int FADIN_NORMAL = 4;
    public static final int FADOUT_SLOW = 5;
    public static final int FADIN_SLOW = 6;
    public static final int FADOUT_FAD = 7;
    public static final int FADIN_FAD = 8;
    public static final int FADOUT_LINE = 7;
    public static final int FADIN_LINE = 8;
    public static final int FADOUT_V_LINE = 7;
    public static final int FADIN_V_LINE = 8;
    public static final int FADOUT_H_LINE = 9;
    public static final int FADIN_H_LINE = 10;
    public static final int FADOUT_RECT = 11;
    public static final int FADIN_RECT = 12;
    public static final int FADOUT_RIGHT = 15;
    public static final int FADIN_RIGHT = 16;
    public static final int FADOUT_LEFT = 17;
    public static final int FADIN_LEFT = 18;
    public static final int FADOUT_DOWN = 19;
    public static final int FADIN_DOWN = 20;
    public static final int FADOUT_UP = 21;
    public static final int FADIN_UP = 22;
    public static final int FADIN_LINE_W = 25;
    public static final int FADOUT_LINE_W = 26;
    public static final int FAD_BLACK_RECT = 27;
    public static final int FAD_WHITE_RECT = 28;
    public static final int FADOUT_ALPHA_127 = 29;
    public static final int FADIN_ALPHA_127 = 30;
    public static final int FADOUT_BATTLE = 31;
    public static final int FAD_NUM_MAX = 32;
    // ===============================================================================
    // フレーム種別
    public static final int FRAME_TYPE_CANCEL = 1;
    public static final int FRAME_TYPE_MOVE_ATTACK = 2;
    public static final int FRAME_TYPE_INVINCIBLI_START = 4;
    public static final int FRAME_TYPE_INVINCIBLI_END = 8;
    public static final int FRAME_TYPE_SHADE_START = 16;
    public static final int FRAME_TYPE_SHADE_END = 32;
    // ===============================================================================
    // 処理ID
    public static final byte GID_PROGRAM_NULL = 0;
    public static final byte GID_SET_ALL_INIT = 1;
    public static final byte GID_SET_ALL_INIT2 = 2;
    public static final byte GID_SET_ALL_INIT3 = 3;
    public static final byte GID_SET_ALL_MAIN = 4;
    public static final byte GID_SET_ALL_MAIN_2 = 5;
    public static final byte GID_SET_ALL_MAIN_3 = 6;
    public static final byte GID_SET_ALL_LOADING = 7;
    public static final byte GID_SET_ALL_LOADING_MENU = 8;
    public static final byte GID_SET_ALL_LOADING_MENU2 = 9;
    public static final byte GID_SET_ALL_LOADING_DANGEON = 10;
    public static final byte GID_SET_ALL_LOADING_DANGEON2 = 11;
    public static final byte GID_SET_ALL_LOADING_DANGEON3 = 12;
    public static final byte GID_SET_ALL_LOADING_DANGEON4 = 13;
    public static final byte GID_SET_ALL_LOADING_DANGEON5 = 14;
    public static final byte GID_SET_ALL_LOADING_DANGEON6 = 15;
    public static final byte GID_SET_ALL_LOADING_DANGEON7 = 16;
    public static final byte GID_SET_ALL_LOADING_DANGEON8 = 17;
    public static final byte GID_SET_ALL_LOADING_DANGEON9 = 18;
    public static final byte GID_SET_ALL_LOADING_DANGEON10 = 19;
    public static final byte GID_SET_ALL_LOADING_DANGEON11 = 20;
    public static final byte GID_SET_ALL_LOADING_DANGEON12 = 21;
    public static final byte GID_SET_ALL_LOADING_DANGEON13 = 22;
    public static final byte GID_SET_ALL_LOADING_DANGEON14 = 23;
    public static final byte GID_GAME_RUN_INIT = 24;
    public static final byte GID_GAME_RUN_MAIN = 25;
    public static final byte GID_GAME_MENU_RUN_INIT = 26;
    public static final byte GID_GAME_MENU_RUN_MAIN = 27;
    public static final byte GID_CHANGE_SCENE_GAME = 28;
    public static final byte GID_CHANGE_SCENE_MENU = 29;
    public static final byte GID_CHANGE_AREA = 30;
    public static final byte GID_SET_ALL_MAIN_4 = 31;
    public static final byte GID_SET_ALL_MAIN_5 = 32;
    public static final byte GID_SET_ALL_MAIN_6 = 33;
    public static final byte GID_SET_ALL_MAIN_7 = 34;
    public static final byte GID_SET_ALL_LOADING_DANGEON15 = 35;
    public static final byte GID_SET_ALL_MAIN_8 = 36;
    public static final byte GID_SET_ALL_MAIN_9 = 37;
    public static final byte GID_SET_ALL_MAIN_10_0 = 38;
    public static final byte GID_SET_ALL_MAIN_11 = 39;
    public static final byte GID_SET_ALL_MAIN_12 = 40;
    public static final byte GID_SET_ALL_MAIN_13 = 41;
    public static final byte GID_SET_ALL_MAIN_14 = 42;
    public static final byte GID_SET_ALL_MAIN_15 = 43;
    public static final byte GID_SET_ALL_MAIN_16 = 44;
    public static final byte GID_SET_ALL_LOADING_DANGEON16 = 45;
    public static final byte GID_SAVE_DATA_LOAD = 46;
    public static final byte GID_BATTLE_RESULT = 47;
    public static final byte GID_AUTO_SAVE_LOADING = 48;
    public static final byte GID_AUTO_SAVE_FREEZE = 49;
    public static final byte GID_SET_ALL_LOADING_DANGEON17 = 50;
    public static final byte GID_LOAD = 51;
    public static final byte GID_LOAD1 = 52;
    public static final byte GID_SET_ALL_MAIN_18 = 53;
    public static final byte GID_SET_ALL_MAIN_17 = 54;
    public static final byte GID_EVENT_BUTTON_LOAD = 55;
    public static final byte GID_EVENT_BUTTON_LOAD2 = 56;
    public static final byte GID_EVENT_BUTTON_BACK_LOAD = 57;
    public static final byte GID_EVENT_BUTTON_BACK_LOAD2 = 58;
    public static final byte GID_EVENT_BUTTON_MAIN = 59;
    public static final byte GID_EVENT_BUTTON_AFTER = 60;
    public static final byte GID_SET_ALL_MAIN_19 = 61;
    public static final byte GID_SET_ALL_MAIN_20 = 62;
    public static final byte GID_EVENT_BUTTON_MAIN2 = 63;
    public static final byte GID_SET_ALL_MAIN_21 = 64;
    public static final byte GID_SET_ALL_MAIN_10_1 = 65;
    public static final byte GID_SET_ALL_MAIN_10_2 = 66;
    public static final byte GID_SET_ALL_MAIN_10_3 = 67;
    public static final byte GID_SET_ALL_MAIN_10_4 = 68;
    public static final byte GID_SET_ALL_MAIN_10_5 = 69;
    public static final byte GID_SET_ALL_MAIN_22 = 70;
    public static final byte GID_SET_ALL_MAIN_23 = 71;
    public static final byte GID_BATTLE_RESULT_INIT = 72;
    public static final byte GID_BATTLE_RESULT_MAIN = 73;
    public static final byte GID_BATTLE_RESULT_LOAD = 74;
    public static final byte GID_SET_ALL_MAIN_24 = 75;
    public static final byte GID_BATTLE_RESULT_CHANGE = 76;
    public static final byte GID_SET_ALL_MAIN_25 = 77;
    public static final byte GID_SET_ALL_LOADING_DANGEON18 = 78;
    public static final byte GID_SET_ALL_MAIN_26 = 79;
    public static final byte GID_GAME_OVER_LOAD = 80;
    public static final byte GID_TITLE_LOAD = 81;
    public static final byte GID_TITLE_MAIN = 82;
    public static final byte GID_TITLE_RELEASE = 83;
    public static final byte GID_SET_LOGO_LOAD = 84;
    public static final byte GID_SET_LOGO_DRAW = 85;
    public static final byte GID_SET_SYSTEM_LOAD = 86;
    public static final byte GID_SET_LOGO_RELEASE = 87;
    public static final byte GID_SET_ALL_MAIN_27 = 88;
    public static final byte GID_SET_ALL_MAIN_28 = 89;
    public static final byte GID_SET_ALL_MAIN_29_0 = 90;
    public static final byte GID_SET_ALL_MAIN_29_1 = 91;
    public static final byte GID_SET_ALL_MAIN_29_2 = 92;
    public static final byte GID_SET_ALL_MAIN_29_3 = 93;
    public static final byte GID_SET_ALL_MAIN_29_4 = 94;
    public static final byte GID_SET_ALL_MAIN_30 = 95;
    public static final byte GID_STAFF_ROLL = 96;
    public static final byte GID_SET_ALL_MAIN_31 = 97;
    public static final byte GID_SET_ALL_MAIN_32 = 98;
    public static final byte GID_BATTLE_RESULT_SKIP = 99;
    public static final byte GID_TITLE_BACK = 100;
    public static final byte GID_EVENT_RUN_ONLY = 101;
    // ===============================================================================
    // 墓
    public static final byte GRAVE_KIND_AREA_KIND = 0;
    public static final byte GRAVE_KIND_X = 1;
    public static final byte GRAVE_KIND_Y = 2;
    public static final byte GRAVE_ARRAY_LENFTH = 3;
    public static final short GRAVE_MAX_LENGTH = 150;
    // ===============================================================================
    public static final int HAJU_COLOR = 0;
    public static final int HAJU_PC_DATA = 1;
    public static final int HAJU_OBJANIME = 2;
    public static final int HAJU_AREADATA = 3;
    public static final int HAJU_AREAPNG = 4;
    public static final int HAJU_AREA_FILE = 5;
    public static final int HAJU_WARP_SET = 6;
    public static final int HAJU_SOKUSI_SET = 7;
    public static final int HAJU_TRAP_SET = 8;
    public static final int HAJU_EXP = 9;
    public static final int HAJU_DEBUGAREA = 10;
    public static final int HAJU_KAKIN_MESS = 11;
    public static final int HAJU_LENGTH = 12;
    // ===============================================================================
    // マップリンク
    public static final byte MAP_LINK_DATA_ARRAY_LENGTH = 6;
    public static final byte MAP_LINK_DATA_MAX_LENGTH = 32;
    // ===============================================================================
    // メニュー
    public static final byte MENU_SYSTEM_MESSAGE_FLAG_RUN = 0;
    public static final byte MENU_SYSTEM_MESSAGE_FLAG_END = 1;
    public static final byte MENU_SYSTEM_MESSAGE_FLAG_MAX_LENGTH = 2;
    public static final byte MENU_SYSTEM_MESSAGE_MAX_LENGTH = 4;
    public static final byte MENU_WEAPON_STRENGTH_LIST_BASE_Y = 45;
    public static final byte MENU_WEAPON_STRENGTH_LIST_CAMERA_Y = 30;

    /**
     * MN_000 and MN_PLAYER are both 1, so they name the same menu. MN_LENGHT (3) is one past 2, a
     * value none of these names uses.
     */
    public static final int MN_HAJUN = 0;
    public static final int MN_000 = 1;
    public static final int MN_PLAYER = 1;
    public static final int MN_LENGHT = 3;
    // ===============================================================================
    // モンスター配置データ
    public static final byte MONSTER_SET_DATA_X = 0;
    public static final byte MONSTER_SET_DATA_Y = 1;
    public static final byte MONSTER_SET_DATA_BLOCK = 2;
    public static final byte MONSTER_SET_DATA_KIND = 3;
    public static final byte MONSTER_SET_DATA_TYPE = 4;
    public static final byte MONSTER_SET_DATA_FLAG = 5;
    public static final byte MONSTER_SET_DATA_RATE = 6;
    public static final byte MONSTER_SET_DATA_LEVEL = 7;
    public static final byte MONSTER_SET_DATA_PHYSICAL = 8;
    public static final byte MONSTER_SET_DATA_ATTACK = 9;
    public static final byte MONSTER_SET_DATA_GUARD = 10;
    public static final byte MONSTER_SET_DATA_ARMOR = 11;
    public static final byte MONSTER_SET_DATA_KARMA_RED = 12;
    public static final byte MONSTER_SET_DATA_KARMA_BLUE = 13;
    public static final byte MONSTER_SET_DATA_KARMA_GREEN = 14;
    public static final byte MONSTER_SET_DATA_KARMA_YELLOW = 15;
    public static final byte MONSTER_SET_DATA_DROP_KIND = 16;
    public static final byte MONSTER_SET_DATA_DROP_RATE = 17;
    public static final byte MONSTER_SET_DATA_DROP_LENGTH = 18;
    public static final byte MONSTER_SET_DATA_SCALE = 19;
    public static final byte MONSTER_SET_DATA_SKILL_FLAG = 20;
    public static final byte MONSTER_SET_DATA_POP_FLAG = 21;
    public static final byte MONSTER_SET_DATA_HAJUN_TARGET = 22;
    public static final byte MONSTER_SET_DATA_ARRAY_LENGTH = 23;
    // ===============================================================================
    // オブジェクト配置データ
    public static final byte OBJECT_SET_DATA_X = 0;
    public static final byte OBJECT_SET_DATA_Y = 1;
    public static final byte OBJECT_SET_DATA_KIND = 2;
    public static final byte OBJECT_SET_DATA_ID = 3;
    public static final byte OBJECT_SET_DATA_SCALE = 4;
    public static final byte OBJECT_SET_DATA_ALPHA = 5;
    public static final byte OBJECT_SET_DATA_BLEND = 6;
    public static final byte OBJECT_SET_DATA_TOP = 7;
    public static final byte OBJECT_SET_DATA_RECT_X = 8;
    public static final byte OBJECT_SET_DATA_RECT_Y = 9;
    public static final byte OBJECT_SET_DATA_RECT_W = 10;
    public static final byte OBJECT_SET_DATA_RECT_H = 11;
    public static final byte OBJECT_SET_DATA_ROT_DIR = 12;
    // ===============================================================================
    // ポーズメニュー
    public static final byte PAUSE_MENU_BACK = 0;
    public static final byte PAUSE_MENU_SUMMON = 1;
    public static final byte PAUSE_MENU_CONFIG = 2;
    public static final byte PAUSE_MENU_EXIT = 3;
    public static final byte PAUSE_MENU_LENGTH = 4;
    // ===============================================================================
    // リザルト
    public static final byte RESULT_AUTO_BATTLE_DIALOG_BUTTON_Y = -30;
    public static final byte RESULT_AUTO_BATTLE_DIALOG_COUNT_Y = 10;
    public static final byte RESULT_AUTO_BATTLE_DIALOG_STRING_Y = 40;
    public static final byte RESULT_AUTO_BATTLE_DIALOG_STRING_Y_2 = 90;
    public static final short RESULT_AUTO_BATTLE_DIALOG_WINDOW_H = 500;
    public static final short RESULT_AUTO_BATTLE_DIALOG_WINDOW_W = 650;
    public static final byte RESULT_BUTTON_MARGIN_Y = 20;
    public static final byte RESULT_BUTTON_MAX_LENGTH = 9;
    public static final byte RESULT_BUTTON_Y = 15;
    public static final short RESULT_DIALOG_BUTTON_X = 150;
    public static final byte RESULT_DIALOG_BUTTON_Y = -40;
    public static final byte RESULT_DIALOG_SERVANT_STRING_Y = -40;
    public static final short RESULT_DIALOG_SERVANT_WINDOW_H = 400;
    public static final short RESULT_DIALOG_SERVANT_WINDOW_W = 550;
    public static final byte RESULT_DIALOG_STRING_Y_1 = 40;
    public static final byte RESULT_DIALOG_STRING_Y_2 = 80;
    public static final short RESULT_DIALOG_WINDOW_H = 300;
    public static final short RESULT_DIALOG_WINDOW_W = 700;
    public static final byte RESULT_KARMA_ICON_X = 127;
    public static final byte RESULT_KARMA_ICON_Y = 24;
    public static final byte RESULT_KARMA_NUMBER_Y = 70;
    public static final short RESULT_KARMA_WINDOW_H = 110;
    public static final short RESULT_KARMA_WINDOW_W = 567;
    public static final byte RESULT_KARMA_WINDOW_Y = -5;
    public static final byte RESULT_LIST_MAX_LENGTH = 1;
    public static final byte RESULT_MATERIAL_LIST_BASE_X = 37;
    public static final byte RESULT_MATERIAL_LIST_BASE_Y = 16;
    public static final byte RESULT_MATERIAL_LIST_CAMERA_Y = 7;
    public static final byte RESULT_MATERIAL_LIST_MARGIN_X = 99;
    public static final byte RESULT_MATERIAL_LIST_MARGIN_Y = 100;
    public static final short RESULT_MATERIAL_LIST_SCROLL_H = 260;
    public static final byte RESULT_MATERIAL_LIST_SCROLL_L = 60;
    public static final byte RESULT_MATERIAL_LIST_SCROLL_X = -20;
    public static final byte RESULT_MATERIAL_LIST_STRING_X = 61;
    public static final byte RESULT_MATERIAL_LIST_STRING_Y = 38;
    public static final short RESULT_MATERIAL_WINDOW_H = 305;
    public static final short RESULT_MATERIAL_WINDOW_W = 567;
    public static final byte RESULT_MATERIAL_WINDOW_Y = -10;
    public static final byte RESULT_NAME_FRAME_Y = 2;
    public static final byte RESULT_NAME_STRING_Y = 7;
    // ===============================================================================
    // 達成設定
    public static final byte SET_ACHIEVEMENT_KIND_TYPE = 0;
    public static final byte SET_ACHIEVEMENT_KIND_PREMISE_ID = 1;
    public static final byte SET_ACHIEVEMENT_KIND_GET_TYPE = 2;
    public static final byte SET_ACHIEVEMENT_KIND_GET_ID = 3;
    public static final byte SET_ACHIEVEMENT_ARRAY_LENGTH = 4;
    public static final byte SET_ACHIEVEMENT_DAMAGE_LINE_MAX_LENGTH = 10;
    public static final byte SET_ACHIEVEMENT_LENGTH_KIND_LINE = 0;
    public static final byte SET_ACHIEVEMENT_LENGTH_KIND_GET = 1;
    public static final byte SET_ACHIEVEMENT_LENGTH_ARRAY_LENGTH = 2;
    // エリア設定
    public static final byte SET_AREA_DATA_KIND_GOTO_ID = 0;
    public static final byte SET_AREA_DATA_KIND_X = 1;
    public static final byte SET_AREA_DATA_KIND_Y = 2;
    public static final byte SET_AREA_DATA_KIND_DRAW_FLAG = 3;
    public static final byte SET_AREA_DATA_KIND_TOUCH_FLAG = 4;
    public static final byte SET_AREA_DATA_KIND_IMAGE_KIND = 5;
    public static final byte SET_AREA_DATA_KIND_BACK_KIND = 6;
    public static final byte SET_AREA_DATA_KIND_HAJUN_X = 7;
    public static final byte SET_AREA_DATA_KIND_HAJUN_Y = 8;
    public static final byte SET_AREA_DATA_KIND_NOTICE_X = 9;
    public static final byte SET_AREA_DATA_KIND_NOTICE_Y = 10;
    public static final byte SET_AREA_DATA_ARRAY_MAX_LENGTH = 11;
    public static final byte SET_AREA_DATA_MAX_LENGTH = 17;
    public static final byte SET_AREA_DATA_STRING_KIND_NAME = 0;
    public static final byte SET_AREA_DATA_STRING_KIND_OUT_FILE = 1;
    public static final byte SET_AREA_DATA_STRING_ARRAY_MAX_LENGTH = 2;
    // 経験値設定
    public static final short SET_EXP_MAX_LENGTH = 251;
    // 部屋アイテム設定
    public static final byte SET_ROOM_ITEM_KIND_ID = 0;
    public static final byte SET_ROOM_ITEM_KIND_IMAGE = 1;
    public static final byte SET_ROOM_ITEM_KIND_GRID_X = 2;
    public static final byte SET_ROOM_ITEM_KIND_GRID_Y = 3;
    public static final byte SET_ROOM_ITEM_KIND_X = 4;
    public static final byte SET_ROOM_ITEM_KIND_Y = 5;
    public static final byte SET_ROOM_ITEM_SORT_ID = 6;
    public static final byte SET_ROOM_ITEM_ARRAY_LENGTH = 7;
    // スタッフロール設定
    public static final byte SET_STAFF_ROLL_DATA_KIND_TOTAL_SECOND = 0;
    public static final byte SET_STAFF_ROLL_DATA_KIND_FAD_IN_FRAME = 1;
    public static final byte SET_STAFF_ROLL_DATA_KIND_FAD_OUT_FRAME = 2;
    public static final byte SET_STAFF_ROLL_DATA_KIND_MAX_DRAW_LINE = 3;
    public static final byte SET_STAFF_ROLL_DATA_KIND_TOTAL_DRAW_LINE = 4;
    public static final byte SET_STAFF_ROLL_DATA_KIND_NEXT_RUN_FRAME = 5;
    public static final byte SET_STAFF_ROLL_DATA_KIND_MAX_LENGTH = 6;
    public static final byte SET_STAFF_ROLL_NAME_MAX_LENGTH = 20;
    public static final byte SET_STAFF_ROLL_TITLE_MAX_LENGTH = 14;
    // ステージ設定
    public static final byte SET_STAGE_DATA_KIND_SELF_ID = 0;
    public static final byte SET_STAGE_DATA_KIND_AREA_KIND = 1;
    public static final byte SET_STAGE_DATA_KIND_X = 2;
    public static final byte SET_STAGE_DATA_KIND_Y = 3;
    public static final byte SET_STAGE_DATA_KIND_DRAW_FLAG = 4;
    public static final byte SET_STAGE_DATA_KIND_TOUCH_FLAG = 5;
    public static final byte SET_STAGE_DATA_KIND_IMAGE_KIND = 6;
    public static final byte SET_STAGE_DATA_ARRAY_MAX_LENGTH = 7;
    public static final short SET_STAGE_DATA_MAX_LENGTH = 64;
    public static final byte SET_STAGE_DATA_STRING_KIND_NAME = 0;
    public static final byte SET_STAGE_DATA_STRING_ARRAY_MAX_LENGTH = 1;
    // TIPS設定
    public static final byte SET_TIPS_MAX_LENGTH = 23;
    public static final byte SET_TIPS_STRING_MAX_LENGTH = 3;
    public static final short SET_TIPS_WINDOW_H = 200;
    public static final short SET_TIPS_WINDOW_W = 900;
    // ===============================================================================
    // メニューエリア画像
    public static final byte menuareaimg_max_length = 20;
    public static final byte menuareaimg_menu_area_icon_00 = 0;
    public static final byte menuareaimg_menu_area_icon_01 = 1;
    public static final byte menuareaimg_menu_area_icon_01_sihai = 2;
    public static final byte menuareaimg_menu_area_icon_02 = 3;
    public static final byte menuareaimg_menu_area_icon_02_sihai = 4;
    public static final byte menuareaimg_menu_area_icon_03 = 5;
    public static final byte menuareaimg_menu_area_icon_03_sihai = 6;
    public static final byte menuareaimg_menu_area_icon_04 = 7;
    public static final byte menuareaimg_menu_area_icon_04_sihai = 8;
    public static final byte menuareaimg_menu_area_icon_05 = 9;
    public static final byte menuareaimg_menu_area_icon_05_sihai = 10;
    public static final byte menuareaimg_menu_area_icon_06 = 11;
    public static final byte menuareaimg_menu_area_icon_07 = 12;
    public static final byte menuareaimg_menu_area_icon_08 = 13;
    public static final byte menuareaimg_menu_area_icon_09 = 14;
    public static final byte menuareaimg_menu_area_icon_10 = 15;
    public static final byte menuareaimg_menu_area_icon_99 = 16;
    public static final byte menuareaimg_menu_area_move_effect = 17;
    public static final byte menuareaimg_menu_icon_dangeon = 18;
    public static final byte menuareaimg_menu_icon_dangeon_e = 19;
    // メニュー共通画像
    public static final byte menucommonimg_max_length = 17;
    public static final byte menucommonimg_menu_booster = 0;
    public static final byte menucommonimg_menu_element_00 = 1;
    public static final byte menucommonimg_menu_element_01 = 2;
    public static final byte menucommonimg_menu_element_02 = 3;
    public static final byte menucommonimg_menu_element_03 = 4;
    public static final byte menucommonimg_menu_element_04 = 5;
    public static final byte menucommonimg_menu_icon_stroy = 6;
    public static final byte menucommonimg_menu_icon_stroy_e = 7;
    public static final byte menucommonimg_menu_karma_00 = 8;
    public static final byte menucommonimg_menu_karma_01 = 9;
    public static final byte menucommonimg_menu_karma_02 = 10;
    public static final byte menucommonimg_menu_karma_03 = 11;
    public static final byte menucommonimg_menu_karma_frame = 12;
    public static final byte menucommonimg_menu_notice = 13;
    public static final byte menucommonimg_menu_window_decorate = 14;
    public static final byte menucommonimg_menu_window_exit = 15;
    public static final byte menucommonimg_menu_window_inside_red = 16;
    // メニューグリモワール画像
    public static final byte menugrimoireimg_max_length = 17;
    public static final byte menugrimoireimg_menu_frame_reader = 0;
    public static final byte menugrimoireimg_menu_grimoire_back = 1;
    public static final byte menugrimoireimg_menu_grimoire_band = 2;
    public static final byte menugrimoireimg_menu_grimoire_frame = 3;
    public static final byte menugrimoireimg_menu_hajun_magic_frame = 4;
    public static final byte menugrimoireimg_menu_monster_change = 5;
    public static final byte menugrimoireimg_menu_monster_change_e = 6;
    public static final byte menugrimoireimg_menu_monster_out = 7;
    public static final byte menugrimoireimg_menu_monster_out_e = 8;
    public static final byte menugrimoireimg_menu_order_frame_1 = 9;
    public static final byte menugrimoireimg_menu_parameter_08 = 10;
    public static final byte menugrimoireimg_menu_parameter_rank_00 = 11;
    public static final byte menugrimoireimg_menu_parameter_rank_01 = 12;
    public static final byte menugrimoireimg_menu_parameter_rank_02 = 13;
    public static final byte menugrimoireimg_menu_parameter_rank_03 = 14;
    public static final byte menugrimoireimg_menu_tab_grave = 15;
    public static final byte menugrimoireimg_menu_window_inside_white = 16;
    // メニュー画像
    public static final short menuimg_max_length = 166;
    public static final byte menuimg_menu_achievement = 0;
    public static final byte menuimg_menu_achievement__frame_00 = 5;
    public static final byte menuimg_menu_achievement__frame_00_e = 6;
    public static final byte menuimg_menu_achievement__frame_01 = 7;
    public static final byte menuimg_menu_achievement__frame_01_e = 8;
    public static final byte menuimg_menu_achievement__frame_02 = 9;
    public static final byte menuimg_menu_achievement__frame_02_e = 10;
    public static final byte menuimg_menu_achievement_bar = 1;
    public static final byte menuimg_menu_achievement_bar_number = 2;
    public static final byte menuimg_menu_achievement_number = 3;
    public static final byte menuimg_menu_achievement_reward = 4;
    public static final byte menuimg_menu_area_icon = 11;
    public static final byte menuimg_menu_arrow_animetion = 12;
    public static final byte menuimg_menu_arrow_left_right = 13;
    public static final byte menuimg_menu_arrow_status = 14;
    public static final byte menuimg_menu_arrow_top_bottom = 15;
    public static final byte menuimg_menu_board_icon_button = 16;
    public static final byte menuimg_menu_config = 17;
    public static final byte menuimg_menu_create_button = 18;
    public static final byte menuimg_menu_create_button_e = 19;
    public static final byte menuimg_menu_decide_button_middle = 20;
    public static final byte menuimg_menu_decorate = 21;
    public static final byte menuimg_menu_get_button = 22;
    public static final byte menuimg_menu_get_button_e = 23;
    public static final byte menuimg_menu_get_effect = 24;
    public static final byte menuimg_menu_grimoire_00 = 25;
    public static final byte menuimg_menu_grimoire_01 = 26;
    public static final byte menuimg_menu_grimoire_02 = 27;
    public static final byte menuimg_menu_grimoire_03 = 28;
    public static final byte menuimg_menu_grimoire_04 = 29;
    public static final byte menuimg_menu_hajun_00 = 30;
    public static final byte menuimg_menu_hajun_01 = 31;
    public static final byte menuimg_menu_help_button = 32;
    public static final byte menuimg_menu_icon_present = 33;
    public static final byte menuimg_menu_icon_skill_L_0a = 34;
    public static final byte menuimg_menu_icon_skill_L_0b = 35;
    public static final byte menuimg_menu_icon_skill_L_1a = 36;
    public static final byte menuimg_menu_icon_skill_L_1b = 37;
    public static final byte menuimg_menu_icon_skill_L_2a = 38;
    public static final byte menuimg_menu_icon_skill_L_2b = 39;
    public static final byte menuimg_menu_icon_skill_L_3a = 40;
    public static final byte menuimg_menu_icon_skill_L_3b = 41;
    public static final byte menuimg_menu_icon_skill_L_4a = 42;
    public static final byte menuimg_menu_icon_skill_L_4b = 43;
    public static final byte menuimg_menu_icon_weapon_0 = 44;
    public static final byte menuimg_menu_icon_weapon_1 = 45;
    public static final byte menuimg_menu_icon_weapon_2 = 46;
    public static final byte menuimg_menu_karma_gauge_back = 47;
    public static final byte menuimg_menu_karma_gauge_bar_00 = 48;
    public static final byte menuimg_menu_karma_gauge_bar_01 = 49;
    public static final byte menuimg_menu_karma_gauge_bar_02 = 50;
    public static final byte menuimg_menu_karma_gauge_bar_03 = 51;
    public static final byte menuimg_menu_karma_gauge_frame = 52;
    public static final byte menuimg_menu_karma_need_number = 53;
    public static final byte menuimg_menu_karma_need_string = 54;
    public static final byte menuimg_menu_karma_need_string_e = 55;
    public static final byte menuimg_menu_karma_redo_icon_mini = 56;
    public static final byte menuimg_menu_level_gauge_bar = 57;
    public static final byte menuimg_menu_level_gauge_div = 58;
    public static final byte menuimg_menu_level_gauge_frame = 59;
    public static final byte menuimg_menu_level_gauge_frame_back = 60;
    public static final byte menuimg_menu_level_gauge_level = 61;
    public static final byte menuimg_menu_level_gauge_number = 62;
    public static final byte menuimg_menu_level_gauge_string = 63;
    public static final byte menuimg_menu_level_minus = 64;
    public static final byte menuimg_menu_level_number_gray_00 = 65;
    public static final byte menuimg_menu_level_number_gray_01 = 66;
    public static final byte menuimg_menu_level_number_green_00 = 67;
    public static final byte menuimg_menu_level_number_green_01 = 68;
    public static final byte menuimg_menu_level_number_orange = 69;
    public static final byte menuimg_menu_level_plus = 70;
    public static final byte menuimg_menu_level_up_effect_up = 71;
    public static final byte menuimg_menu_level_up_string = 72;
    public static final byte menuimg_menu_level_up_string_e = 73;
    public static final byte menuimg_menu_line_div_window = 74;
    public static final byte menuimg_menu_map = 75;
    public static final byte menuimg_menu_material_decorate = 76;
    public static final byte menuimg_menu_material_get_frame = 77;
    public static final byte menuimg_menu_material_get_frame_e = 78;
    public static final byte menuimg_menu_material_length_frame = 79;
    public static final byte menuimg_menu_material_minus = 80;
    public static final byte menuimg_menu_material_plus = 81;
    public static final byte menuimg_menu_order_frame_2 = 82;
    public static final byte menuimg_menu_order_frame_3 = 83;
    public static final byte menuimg_menu_order_frame_4 = 84;
    public static final byte menuimg_menu_parameter_00 = 85;
    public static final byte menuimg_menu_parameter_01 = 86;
    public static final byte menuimg_menu_parameter_02 = 87;
    public static final byte menuimg_menu_parameter_03 = 88;
    public static final byte menuimg_menu_parameter_04 = 89;
    public static final byte menuimg_menu_parameter_05 = 90;
    public static final byte menuimg_menu_parameter_06 = 91;
    public static final byte menuimg_menu_parameter_07 = 92;
    public static final byte menuimg_menu_post = 93;
    public static final byte menuimg_menu_present = 94;
    public static final byte menuimg_menu_room_floor = 95;
    public static final byte menuimg_menu_room_wall = 96;
    public static final byte menuimg_menu_scene_button = 97;
    public static final byte menuimg_menu_select_button_middle = 98;
    public static final byte menuimg_menu_state_00 = 99;
    public static final byte menuimg_menu_state_01 = 100;
    public static final byte menuimg_menu_state_02 = 101;
    public static final byte menuimg_menu_state_03 = 102;
    public static final byte menuimg_menu_state_04 = 103;
    public static final byte menuimg_menu_state_05 = 104;
    public static final byte menuimg_menu_state_06 = 105;
    public static final byte menuimg_menu_state_07 = 106;
    public static final byte menuimg_menu_state_08 = 107;
    public static final byte menuimg_menu_state_09 = 108;
    public static final byte menuimg_menu_state_10 = 109;
    public static final byte menuimg_menu_story = 110;
    public static final byte menuimg_menu_strength_button = 111;
    public static final byte menuimg_menu_strength_button_e = 112;
    public static final byte menuimg_menu_sugoroku_band = 113;
    public static final byte menuimg_menu_tab = 114;
    public static final byte menuimg_menu_tab_0 = 115;
    public static final byte menuimg_menu_tab_1 = 116;
    public static final byte menuimg_menu_tab_2 = 117;
    public static final byte menuimg_menu_tab_3 = 118;
    public static final byte menuimg_menu_tab_4 = 119;
    public static final byte menuimg_menu_tab_5 = 120;
    public static final byte menuimg_menu_tab_frame_0 = 121;
    public static final byte menuimg_menu_tab_frame_1 = 122;
    public static final byte menuimg_menu_tab_frame_2 = 123;
    public static final byte menuimg_menu_tab_frame_line = 124;
    public static final byte menuimg_menu_text_frame = 125;
    public static final byte menuimg_menu_text_frame_big = 126;
    public static final byte menuimg_menu_title_band = 127;
    public static final short menuimg_menu_top_button = 128;
    public static final short menuimg_menu_top_icon_00 = 129;
    public static final short menuimg_menu_top_icon_01 = 130;
    public static final short menuimg_menu_top_icon_02 = 131;
    public static final short menuimg_menu_top_icon_03 = 132;
    public static final short menuimg_menu_top_icon_04 = 133;
    public static final short menuimg_menu_updata_button = 134;
    public static final short menuimg_menu_updata_button_e = 135;
    public static final short menuimg_menu_weapon_change = 136;
    public static final short menuimg_menu_weapon_change_e = 137;
    public static final short menuimg_menu_weapon_create_frame = 138;
    public static final short menuimg_menu_weapon_create_line_0 = 139;
    public static final short menuimg_menu_weapon_create_line_1 = 140;
    public static final short menuimg_menu_weapon_create_line_2 = 141;
    public static final short menuimg_menu_weapon_create_list = 142;
    public static final short menuimg_menu_weapon_create_minus = 143;
    public static final short menuimg_menu_weapon_create_plus = 144;
    public static final short menuimg_menu_weapon_equip = 145;
    public static final short menuimg_menu_weapon_list = 146;
    public static final short menuimg_menu_weapon_list_equip = 147;
    public static final short menuimg_menu_weapon_name = 148;
    public static final short menuimg_menu_weapon_power = 149;
    public static final short menuimg_menu_weapon_strength = 150;
    public static final short menuimg_menu_weapon_strength_e = 151;
    public static final short menuimg_menu_window_decorate_bottom = 152;
    public static final short menuimg_menu_window_decorate_center = 153;
    public static final short menuimg_menu_window_decorate_mini = 154;
    public static final short menuimg_menu_window_decorate_out = 155;
    public static final short menuimg_menu_window_dot = 156;
    public static final short menuimg_menu_window_material = 157;
    public static final short menuimg_menu_window_order = 158;
    public static final short menuimg_menu_window_order_black = 159;
    public static final short menuimg_menu_window_select = 160;
    public static final short menuimg_menu_window_sugoroku_orange = 161;
    public static final short menuimg_menu_window_sugoroku_red = 162;
    public static final short menuimg_room_goton = 163;
    public static final short menuimg_room_hajun = 164;
    public static final short menuimg_room_meini = 165;
    // メニュー部屋画像
    public static final byte menuroom_img_max_length = 10;
    public static final byte menuroom_img_menu_decorate_delete = 0;
    public static final byte menuroom_img_menu_decorate_delete_e = 1;
    public static final byte menuroom_img_menu_decorate_floor_grid = 2;
    public static final byte menuroom_img_menu_decorate_frame = 3;
    public static final byte menuroom_img_menu_decorate_frame_bg = 4;
    public static final byte menuroom_img_menu_decorate_preview = 5;
    public static final byte menuroom_img_menu_decorate_range_0 = 6;
    public static final byte menuroom_img_menu_decorate_range_1 = 7;
    public static final byte menuroom_img_menu_decorate_set_button = 8;
    public static final byte menuroom_img_menu_decorate_set_button_e = 9;
    // メニューショップ画像
    public static final byte menushop_img_max_length = 30;
    public static final byte menushop_img_menu_bill_category = 25;
    public static final byte menushop_img_menu_bill_window = 24;
    public static final byte menushop_img_menu_billing_battle_ticket = 0;
    public static final byte menushop_img_menu_billing_button = 1;
    public static final byte menushop_img_menu_billing_dice_ticket = 2;
    public static final byte menushop_img_menu_billing_dummy = 3;
    public static final byte menushop_img_menu_billing_frame = 4;
    public static final byte menushop_img_menu_billing_gold_frame = 5;
    public static final byte menushop_img_menu_billing_item_board = 6;
    public static final byte menushop_img_menu_billing_item_booster = 7;
    public static final byte menushop_img_menu_billing_karma_board = 8;
    public static final byte menushop_img_menu_billing_karma_booster = 9;
    public static final byte menushop_img_menu_billing_karma_redo = 10;
    public static final byte menushop_img_menu_billing_material_board = 11;
    public static final byte menushop_img_menu_billing_material_booster = 12;
    public static final byte menushop_img_menu_billing_not_sell = 13;
    public static final byte menushop_img_menu_billing_not_sell_e = 14;
    public static final byte menushop_img_menu_billing_number_0 = 15;
    public static final byte menushop_img_menu_billing_number_1 = 16;
    public static final byte menushop_img_menu_billing_number_2 = 17;
    public static final byte menushop_img_menu_billing_number_3 = 18;
    public static final byte menushop_img_menu_billing_number_4 = 19;
    public static final byte menushop_img_menu_billing_number_4_e = 20;
    public static final byte menushop_img_menu_billing_number_5 = 21;
    public static final byte menushop_img_menu_billing_number_5_e = 22;
    public static final byte menushop_img_menu_billing_package = 23;
    public static final byte menushop_img_menu_scroll_bar_x = 26;
    public static final byte menushop_img_menu_scroll_frame_x = 27;
    public static final byte menushop_img_menu_shop_owner = 28;
    public static final byte menushop_img_menu_shop_owner_window = 29;
    // メニューステージ画像
    public static final byte menustage_img_max_length = 17;
    public static final byte menustage_img_menu_battle_button = 0;
    public static final byte menustage_img_menu_battle_button_e = 1;
    public static final byte menustage_img_menu_battle_option_button = 2;
    public static final byte menustage_img_menu_battle_option_button_e = 3;
    public static final byte menustage_img_menu_grimoire_button = 4;
    public static final byte menustage_img_menu_grimoire_button_e = 5;
    public static final byte menustage_img_menu_hajun_status_button = 6;
    public static final byte menustage_img_menu_hajun_status_button_e = 7;
    public static final byte menustage_img_menu_map_name_band = 8;
    public static final byte menustage_img_menu_stage = 9;
    public static final byte menustage_img_menu_stage_boss = 10;
    public static final byte menustage_img_menu_stage_key_icon = 11;
    public static final byte menustage_img_menu_stage_lock = 12;
    public static final byte menustage_img_menu_stage_new = 13;
    public static final byte menustage_img_menu_stage_star = 14;
    public static final byte menustage_img_menu_ticket = 15;
    public static final byte menustage_img_menu_ticket_frame = 16;
    // メニュー双六画像
    public static final byte menusugoroku_img_max_length = 6;
    public static final byte menusugoroku_img_menu_sugoroku_back = 0;
    public static final byte menusugoroku_img_menu_sugoroku_button = 1;
    public static final byte menusugoroku_img_menu_sugoroku_button_e = 2;
    public static final byte menusugoroku_img_menu_sugoroku_dice = 3;
    public static final byte menusugoroku_img_menu_sugoroku_frame = 4;
    public static final byte menusugoroku_img_menu_sugoroku_ribon = 5;
    // メニューXML
    public static final byte menuxml_max_length = 5;
    public static final byte menuxml_menu_sugoroku_back = 0;
    public static final byte menuxml_menu_sugoroku_dice = 1;
    public static final byte menuxml_room_goton = 2;
    public static final byte menuxml_room_hajun = 3;
    public static final byte menuxml_room_meini = 4;
    // リザルト画像
    public static final byte resultimg_max_length = 13;
    public static final byte resultimg_result_boost_karma = 0;
    public static final byte resultimg_result_get_frame = 1;
    public static final byte resultimg_result_get_frame_e = 2;
    public static final byte resultimg_result_menu_back = 3;
    public static final byte resultimg_result_menu_back_e = 4;
    public static final byte resultimg_result_rank = 5;
    public static final byte resultimg_result_retry = 6;
    public static final byte resultimg_result_retry_e = 7;
    public static final byte resultimg_result_stage_name_frame = 8;
    public static final byte resultimg_result_stage_select = 9;
    public static final byte resultimg_result_stage_select_e = 10;
    public static final byte resultimg_result_star = 11;
    public static final byte resultimg_result_ticket = 12;
    // 戦闘システムXML
    public static final byte system_battlexml_battle_ijou_kanden = 0;
    public static final byte system_battlexml_battle_ijou_kizetu = 1;
    public static final byte system_battlexml_battle_ijou_nemuri = 2;
    public static final byte system_battlexml_battle_ijou_touketu = 3;
    public static final byte system_battlexml_max_length = 4;
    // システム画像
    public static final byte systemimg_anshinsave_false = 0;
    public static final byte systemimg_anshinsave_false_e = 1;
    public static final byte systemimg_anshinsave_true = 2;
    public static final byte systemimg_anshinsave_true_e = 3;
    /**
     * The battle status icons follow the STATE_TYPE codes: the name prefix 00 to 21 is the code,
     * the icon is at 13 + 2 × code and its _e variant follows. For example, code 21 gives 55 and
     * 56.
     */
    public static final byte systemimg_battle_battle_buff_debuff = 0;
    public static final byte systemimg_battle_battle_buff_debuff_hansya = 1;
    public static final byte systemimg_battle_battle_buff_debuff_meneki = 2;
    public static final byte systemimg_battle_battle_chara_shadow = 3;
    public static final byte systemimg_battle_battle_effect_finish = 4;
    public static final byte systemimg_battle_battle_effect_light = 5;
    public static final byte systemimg_battle_battle_effect_start = 6;
    public static final byte systemimg_battle_battle_gauge_boss = 7;
    public static final byte systemimg_battle_battle_gauge_boss_frame = 8;
    public static final byte systemimg_battle_battle_ijou_kanden = 9;
    public static final byte systemimg_battle_battle_ijou_kizetu = 10;
    public static final byte systemimg_battle_battle_ijou_nemuri = 11;
    public static final byte systemimg_battle_battle_ijou_touketu = 12;
    public static final byte systemimg_battle_battle_status_00doku = 13;
    public static final byte systemimg_battle_battle_status_00doku_e = 14;
    public static final byte systemimg_battle_battle_status_01yakedo = 15;
    public static final byte systemimg_battle_battle_status_01yakedo_e = 16;
    public static final byte systemimg_battle_battle_status_02touketu = 17;
    public static final byte systemimg_battle_battle_status_02touketu_e = 18;
    public static final byte systemimg_battle_battle_status_03kanden = 19;
    public static final byte systemimg_battle_battle_status_03kanden_e = 20;
    public static final byte systemimg_battle_battle_status_04suimin = 21;
    public static final byte systemimg_battle_battle_status_04suimin_e = 22;
    public static final byte systemimg_battle_battle_status_05kizetu = 23;
    public static final byte systemimg_battle_battle_status_05kizetu_e = 24;
    public static final byte systemimg_battle_battle_status_06noroi = 25;
    public static final byte systemimg_battle_battle_status_06noroi_e = 26;
    public static final byte systemimg_battle_battle_status_07tinmoku = 27;
    public static final byte systemimg_battle_battle_status_07tinmoku_e = 28;
    public static final byte systemimg_battle_battle_status_08genkaku = 29;
    public static final byte systemimg_battle_battle_status_08genkaku_e = 30;
    public static final byte systemimg_battle_battle_status_09suijaku = 31;
    public static final byte systemimg_battle_battle_status_09suijaku_e = 32;
    public static final byte systemimg_battle_battle_status_10hansya = 33;
    public static final byte systemimg_battle_battle_status_10hansya_e = 34;
    public static final byte systemimg_battle_battle_status_11meneki = 35;
    public static final byte systemimg_battle_battle_status_11meneki_e = 36;
    public static final byte systemimg_battle_battle_status_12ATKup = 37;
    public static final byte systemimg_battle_battle_status_12ATKup_e = 38;
    public static final byte systemimg_battle_battle_status_13DEFup = 39;
    public static final byte systemimg_battle_battle_status_13DEFup_e = 40;
    public static final byte systemimg_battle_battle_status_14SPDup = 41;
    public static final byte systemimg_battle_battle_status_14SPDup_e = 42;
    public static final byte systemimg_battle_battle_status_15TGHup = 43;
    public static final byte systemimg_battle_battle_status_15TGHup_e = 44;
    public static final byte systemimg_battle_battle_status_16ATKdown = 45;
    public static final byte systemimg_battle_battle_status_16ATKdown_e = 46;
    public static final byte systemimg_battle_battle_status_17DEFdown = 47;
    public static final byte systemimg_battle_battle_status_17DEFdown_e = 48;
    public static final byte systemimg_battle_battle_status_18DEFdown = 49;
    public static final byte systemimg_battle_battle_status_18DEFdown_e = 50;
    public static final byte systemimg_battle_battle_status_19TGHdown = 51;
    public static final byte systemimg_battle_battle_status_19TGHdown_e = 52;
    public static final byte systemimg_battle_battle_status_20kyuuketu = 53;
    public static final byte systemimg_battle_battle_status_20kyuuketu_e = 54;
    public static final byte systemimg_battle_battle_status_21kaijo = 55;
    public static final byte systemimg_battle_battle_status_21kaijo_e = 56;
    public static final byte systemimg_battle_battle_weapon_icon = 57;
    public static final byte systemimg_battle_max_length = 112;
    public static final byte systemimg_battle_system_auto_battle_cancel = 58;
    public static final byte systemimg_battle_system_auto_battle_cancel_e = 59;
    public static final byte systemimg_battle_system_battle_get_number = 60;
    public static final byte systemimg_battle_system_battle_number = 61;
    public static final byte systemimg_battle_system_battle_number_2 = 62;
    public static final byte systemimg_battle_system_bill_icon_revival = 63;
    public static final byte systemimg_battle_system_boss_mark = 64;
    public static final byte systemimg_battle_system_game_over_hajun = 65;
    public static final byte systemimg_battle_system_game_over_text = 66;
    public static final byte systemimg_battle_system_map_icon = 67;
    public static final byte systemimg_battle_system_point_at = 68;
    public static final byte systemimg_battle_system_rebagacha = 69;
    public static final byte systemimg_battle_system_servant_mark = 70;
    public static final byte systemimg_battle_system_spot = 71;
    public static final byte systemimg_battle_system_total_damage_frame = 72;
    public static final byte systemimg_battle_system_ui_battke_awake = 73;
    public static final byte systemimg_battle_system_ui_battle_attack = 74;
    public static final byte systemimg_battle_system_ui_battle_auto = 75;
    public static final byte systemimg_battle_system_ui_battle_battleFrame = 76;
    public static final byte systemimg_battle_system_ui_battle_change_00 = 77;
    public static final byte systemimg_battle_system_ui_battle_change_01 = 78;
    public static final byte systemimg_battle_system_ui_battle_change_02 = 79;
    public static final byte systemimg_battle_system_ui_battle_change_03 = 80;
    public static final byte systemimg_battle_system_ui_battle_escape = 81;
    public static final byte systemimg_battle_system_ui_battle_fullAuto = 82;
    public static final byte systemimg_battle_system_ui_battle_hajunFrame = 83;
    public static final byte systemimg_battle_system_ui_battle_hitPoint = 84;
    public static final byte systemimg_battle_system_ui_battle_magicPoint = 85;
    public static final byte systemimg_battle_system_ui_battle_pause = 86;
    public static final byte systemimg_battle_system_ui_battle_summon = 87;
    public static final byte systemimg_battle_system_ui_hitpoint_00 = 88;
    public static final byte systemimg_battle_system_ui_hitpoint_01 = 89;
    public static final byte systemimg_battle_system_ui_hitpoint_02 = 90;
    public static final byte systemimg_battle_system_ui_pause_back = 91;
    public static final byte systemimg_battle_system_ui_pause_back_string = 92;
    public static final byte systemimg_battle_system_ui_pause_back_string_e = 93;
    public static final byte systemimg_battle_system_ui_pause_config = 94;
    public static final byte systemimg_battle_system_ui_pause_config_string = 95;
    public static final byte systemimg_battle_system_ui_pause_config_string_e = 96;
    public static final byte systemimg_battle_system_ui_pause_exit = 97;
    public static final byte systemimg_battle_system_ui_pause_exit_string = 98;
    public static final byte systemimg_battle_system_ui_pause_exit_string_e = 99;
    public static final byte systemimg_battle_system_ui_pause_line = 100;
    public static final byte systemimg_battle_system_ui_pause_string = 101;
    public static final byte systemimg_battle_system_ui_pause_summon = 102;
    public static final byte systemimg_battle_system_ui_pause_summon_string = 103;
    public static final byte systemimg_battle_system_ui_pause_summon_string_e = 104;
    public static final byte systemimg_battle_system_ui_seal = 105;
    public static final byte systemimg_battle_system_ui_summon_back = 106;
    public static final byte systemimg_battle_system_ui_summon_delete = 107;
    public static final byte systemimg_battle_system_ui_summon_menu = 108;
    public static final byte systemimg_battle_system_ui_summon_none = 109;
    public static final byte systemimg_battle_system_ui_summon_title = 110;
    public static final byte systemimg_battle_system_ui_summon_title_e = 111;
    public static final byte systemimg_max_length = 57;
    public static final byte systemimg_menu_bill_frame = 4;
    public static final byte systemimg_menu_bill_icon = 5;
    public static final byte systemimg_menu_bill_plus = 6;
    public static final byte systemimg_menu_icon_bg = 7;
    public static final byte systemimg_menu_icon_frame = 8;
    public static final byte systemimg_menu_icon_material_0 = 9;
    public static final byte systemimg_menu_icon_material_1 = 10;
    public static final byte systemimg_menu_number_karma = 11;
    public static final byte systemimg_menu_select_button = 12;
    public static final byte systemimg_menu_sugoroku_number = 13;
    public static final byte systemimg_menu_sugoroku_number_frame = 14;
    /**
     * 52 sits among the 15–51 system images and the touch effects 53 to 56, so values are not in
     * declaration order here.
     */
    public static final byte systemimg_sys_pict_battery_max = 52;
    public static final byte systemimg_system_auto_save_frame = 15;
    public static final byte systemimg_system_back_button = 16;
    public static final byte systemimg_system_cancel_button = 17;
    public static final byte systemimg_system_clear_count = 18;
    public static final byte systemimg_system_config_bar = 19;
    public static final byte systemimg_system_config_frame = 20;
    public static final byte systemimg_system_config_konb = 21;
    public static final byte systemimg_system_decide_button = 22;
    public static final byte systemimg_system_event_log = 23;
    public static final byte systemimg_system_event_log_e = 24;
    public static final byte systemimg_system_event_menu = 25;
    public static final byte systemimg_system_event_menu_e = 26;
    public static final byte systemimg_system_event_skip = 27;
    public static final byte systemimg_system_event_skip_e = 28;
    public static final byte systemimg_system_inside_window = 29;
    public static final byte systemimg_system_lever = 30;
    /**
     * The message window is 33, while the name and touch entries declared after it are 31 and 32.
     */
    public static final byte systemimg_system_messag_window = 33;
    public static final byte systemimg_system_message_name = 31;
    public static final byte systemimg_system_message_touch = 32;
    public static final byte systemimg_system_name_frame = 34;
    public static final byte systemimg_system_otoiawase_icon = 35;
    public static final byte systemimg_system_pad = 36;
    public static final byte systemimg_system_review_icon = 37;
    public static final byte systemimg_system_save_frame = 38;
    public static final byte systemimg_system_save_frame_decorate_0 = 39;
    public static final byte systemimg_system_save_frame_decorate_1 = 40;
    public static final byte systemimg_system_scroll_bar = 41;
    public static final byte systemimg_system_scroll_frame = 42;
    public static final byte systemimg_system_select_window_0 = 43;
    public static final byte systemimg_system_select_window_1 = 44;
    public static final byte systemimg_system_status_window = 45;
    public static final byte systemimg_system_switch_button = 46;
    public static final byte systemimg_system_system_message_window = 47;
    public static final byte systemimg_system_text_line = 48;
    public static final byte systemimg_system_tips_back = 49;
    public static final byte systemimg_systen_boss_icon = 50;
    public static final byte systemimg_sysytem_on_off_button = 51;
    public static final byte systemimg_touch_effect_0 = 53;
    public static final byte systemimg_touch_effect_1 = 54;
    public static final byte systemimg_touch_effect_2 = 55;
    public static final byte systemimg_touch_effect_3 = 56;
    // ===============================================================================
    // セーブファイル名
    public static final String[] SAVE_FILE_NAME = {"AUTO_SAVE_DATA", "SAVE_DATA_00", "SAVE_DATA_01", "SAVE_DATA_02", "COMMON_SAVE_DATA"};
    /**
     * Nine suffixes indexed by the per-slot SAVE_DATA_KIND values 0 to 8, and SAVE_DATA_KIND_ALL
     * (9) equals the length.
     */
    public static final String[] SAVE_FILE_KIND = {"_KIND_HAJUN", "_KIND_WEAPON", "_KIND_GRIMOIRE", "_KIND_KARMA", "_KIND_MATERIAL",
            "_KIND_FLAG", "_KIND_DECOLAYOUT", "_KIND_CLEAR_RANK", "_KIND_SLOT_DATA"};
    /**
     * Eight suffixes indexed by the common SAVE_DATA_KIND values 0 to 7, and
     * SAVE_DATA_KIND_COMMON_ALL (8) equals the length.
     */
    public static final String[] SAVE_FILE_COMMON_KIND = {"_KIND_SYSTEM", "_KIND_ROOM_ITEM", "_KIND_BILLING_POINT", "_KIND_BILLING_ITEM",
            "_KIND_ACHIEVEMENT", "_KIND_ACHIEVEMENT_DATA", "_KIND_PRESENT", "_KIND_BOOSTER"};
    // プレゼント名
    public static final String[][] PRESENT_KIND_NAME = {{"", "\u8679\u8272\u5361\u5c14\u739b", "\u53cc\u516d\u5238", "\u53cc\u516d\u5238",
            "\u6218\u6597\u5238", "\u6218\u6597\u5238", "\u518d\u751f\u5361\u5c14\u739b",
            "\u7d20\u6750\u63d2\u4ef6\uff085\u5206\uff09", "\u7d20\u6750\u63d2\u4ef6\uff085\u5206\uff09",
            "\u7d20\u6750\u63d2\u4ef6\uff0830\u5206\uff09", "\u7d20\u6750\u63d2\u4ef6\uff0870\u5206\uff09",
            "\u5361\u5c14\u739b\u63d2\u4ef6\uff085\u5206\uff09", "\u5361\u5c14\u739b\u63d2\u4ef6\uff085\u5206\uff09",
            "\u5361\u5c14\u739b\u63d2\u4ef6\uff0830\u5206\uff09", "\u5361\u5c14\u739b\u63d2\u4ef6\uff0870\u5206\uff09",
            "\u7a00\u6709\u63d2\u4ef6\uff085\u5206\uff09", "\u7a00\u6709\u63d2\u4ef6\uff085\u5206\uff09",
            "\u7a00\u6709\u63d2\u4ef6\uff0830\u5206\uff09", "\u7a00\u6709\u63d2\u4ef6\uff0870\u5206\uff09"},
            {"", "Rainbow Karma", "Board Game Ticket", "Board Game Ticket", "Battle Ticket", "Battle Ticket",
            "Revival Karma", "Material Booster (5mins)", "Material Booster (5mins)", "Material Booster (30mins)",
            "Material Booster (70mins)", "Karma Booster (5mins)", "Karma Booster (5mins)", "Karma Booster (30mins)",
            "Karma Booster (70mins)", "Rare Booster (5mins)", "Rare Booster (5mins)", "Rare Booster (30mins)",
            "Rare Booster (70mins)"}};
    // ===============================================================================
    // 課金ショップ表示データ
    public static final byte[] BILLING_SHOP_LENGTH = {0, 26, 6, 4, 0};
    /**
     * The first index picks the language row, 0 or 1, and the second picks one of five categories.
     * The English row is row 1.
     */
    public static final String[][] BILLING_SHOP_CATEGORY_STRING = {{"\u8679\u5361\u5c14\u739b\u8d2d\u4e70", "\u5176\u4ed6", "\u63d2\u4ef6",
            "\u5238", "\u63a8\u8350"}, {"Purchase Rainbow Karma", "Other", "Boosters", "Tickets", "\u63a8\u8350"}};
    /**
     * Indexed [language][category][item]. Categories 0 and 4 hold one empty-string placeholder
     * each, category 1 five names, category 2 six and category 3 four.
     */
    public static final String[][][] BILLING_SHOP_ITEM_NAME = {{{""},
            {"\u518d\u751f\u5361\u5c14\u739b", "\u63d2\u4ef6\u5305", "\u7d20\u6750\u6811", "\u5361\u5c14\u739b\u6811",
            "\u7a00\u6709\u6811"},
            {"\u7d20\u6750\u63d2\u4ef6", "\u7d20\u6750\u63d2\u4ef6", "\u5361\u5c14\u739b\u63d2\u4ef6",
            "\u5361\u5c14\u739b\u63d2\u4ef6", "\u7a00\u6709\u63d2\u4ef6", "\u7a00\u6709\u63d2\u4ef6"},
            {"\u53cc\u516d\u5238", "\u53cc\u516d\u5238", "\u6218\u6597\u5238", "\u6218\u6597\u5238"}, {""}},
            {{""}, {"Revival Karma", "Booster Pack", "Material Tree", "Karma Tree", "Rare Tree"},
            {"Material Booster", "Material Booster", "Karma Booster", "Karma Booster", "Rare Booster", "Rare Booster"},
            {"Board Game Ticket", "Board Game Ticket", "Battle Ticket", "Battle Ticket"}, {""}}};
    /**
     * Same shape as BILLING_SHOP_ITEM_NAME. It holds the longer names with duration and quantity,
     * such as "Battle Ticket ×10" for category 3 item 2.
     */
    public static final String[][][] BILLING_SHOP_ITEM_NAME_MAIN = {{{""},
            {"\u518d\u751f\u5361\u5c14\u739b", "\u63d2\u4ef6\u5305", "\u7d20\u6750\u6811", "\u5361\u5c14\u739b\u6811",
            "\u7a00\u6709\u6811"},
            {"\u7d20\u6750\u63d2\u4ef6\uff0830\u5206\uff09", "\u7d20\u6750\u63d2\u4ef6\uff0830\u5206\uff09\u00d73",
            "\u5361\u5c14\u739b\u63d2\u4ef6\uff0830\u5206\uff09",
            "\u5361\u5c14\u739b\u63d2\u4ef6\uff0830\u5206\uff09\u00d73", "\u7a00\u6709\u63d2\u4ef6\uff0830\u5206\uff09",
            "\u7a00\u6709\u63d2\u4ef6\uff0830\u5206\uff09\u00d73"},
            {"\u53cc\u516d\u5238\u00d71", "\u53cc\u516d\u5238\u00d75", "\u6218\u6597\u5238\u00d710",
            "\u6218\u6597\u5238\u00d730"}, {""}},
            {{""}, {"Revival Karma", "Booster Pack", "Material Tree", "Karma Tree", "Rare Tree"},
            {"Material Booster (30mins)", "Material Booster (30mins) \u00d73", "Karma Booster (30mins)",
            "Karma Booster (30mins) \u00d73", "Rare Booster (30mins)", "Rare Booster (30mins) \u00d73"},
            {"Board Game Ticket \u00d71", "Board Game Ticket \u00d75", "Battle Ticket \u00d710",
            "Battle Ticket \u00d730"}, {""}}};
    /**
     * Indexed [language][category][item][line], with two to four lines per item. Category 1 item
     * 1, for example, has four English lines: a heading followed by three contents lines.
     */
    public static final String[][][][] BILLING_SHOP_ITEM_TEXT = {{{{""}},
            {{"\u7528\u4e8e\u7b49\u7ea7\u91cd\u7f6e\u3002",
            "\u91cd\u7f6e\u4e00\u6b21\u9700\u8981\u4f7f\u7528\u4e00\u4e2a\u3002"},
            {"\u53ef\u5bf9\u4ee5\u4e0b\u9053\u5177\u8fdb\u884c\u6253\u5305\u8d2d\u4e70\u7684\u4f18\u60e0\u793c\u5305\u3002",
            "\u7d20\u6750\u63d2\u4ef6(5\u5206)x2\u3000\u7d20\u6750\u63d2\u4ef6(30\u5206)x1",
            "\u5361\u5c14\u739b\u63d2\u4ef6(5\u5206)x2\u3000\u5361\u5c14\u739b\u63d2\u4ef6(30\u5206)x1",
            "\u7a00\u6709\u63d2\u4ef6(5\u5206)x2\u3000\u7a00\u6709\u63d2\u4ef6(30\u5206)x1"},
            {"\u53ef\u4ee5\u8ba9\u793c\u54c1\u7bb1\u6bcf\u5929\u90fd\u6536\u5230\u7d20\u6750\u63d2\u4ef6(5\u5206)\u7684",
            "\u80fd\u591f\u4f20\u8fbe\u5230\u4e00\u679a\u7684\u623f\u95f4\u9053\u5177\u3002",
            "\uff08\u4e0d\u7528\u8bbe\u7f6e\u4e5f\u53ef\u53d1\u52a8\u6548\u679c\uff09"},
            {"\u6bcf\u5929\u5361\u5c14\u739b\u63d2\u4ef6\uff085\u5206\u949f\uff09\u9001\u5165\u793c\u7269\u7bb1",
            "\u80fd\u591f\u4f20\u8fbe\u5230\u4e00\u679a\u7684\u623f\u95f4\u9053\u5177\u3002",
            "\uff08\u4e0d\u7528\u8bbe\u7f6e\u4e5f\u53ef\u53d1\u52a8\u6548\u679c\uff09"},
            {"\u6bcf\u5929\u7a00\u6709\u63d2\u4ef6\uff085\u5206\u949f\uff09\u9001\u5165\u793c\u7269\u7bb1",
            "\u80fd\u591f\u4f20\u8fbe\u5230\u4e00\u679a\u7684\u623f\u95f4\u9053\u5177\u3002",
            "\uff08\u4e0d\u7528\u8bbe\u7f6e\u4e5f\u53ef\u53d1\u52a8\u6548\u679c\uff09"}},
            {{"30\u5206\u949f\u5185\uff0c\u7d20\u6750\u6389\u843d\u7387x2",
            "\uff08\u6548\u679c\u53d1\u52a8\u65f6\u95f4\u4ec5\u7b97\u6e38\u620f\u5185\u7684\u7ecf\u8fc7\u7684\u65f6\u95f4\uff09"},
            {"30\u5206\u949f\u5185\uff0c\u7d20\u6750\u6389\u843d\u7387x2",
            "\uff08\u6548\u679c\u53d1\u52a8\u65f6\u95f4\u4ec5\u7b97\u6e38\u620f\u5185\u7684\u7ecf\u8fc7\u7684\u65f6\u95f4\uff09"},
            {"30\u5206\u949f\u5185\uff0c\u5361\u5c14\u739b\u6389\u843dx2",
            "\uff08\u6548\u679c\u53d1\u52a8\u65f6\u95f4\u4ec5\u7b97\u6e38\u620f\u5185\u7684\u7ecf\u8fc7\u7684\u65f6\u95f4\uff09"},
            {"30\u5206\u949f\u5185\uff0c\u5361\u5c14\u739b\u6389\u843dx2",
            "\uff08\u6548\u679c\u53d1\u52a8\u65f6\u95f4\u4ec5\u7b97\u6e38\u620f\u5185\u7684\u7ecf\u8fc7\u7684\u65f6\u95f4\uff09"},
            {"30\u5206\u949f\u5185\uff0c\u7d20\u6750\u6389\u843d\u7387x2",
            "\uff08\u6548\u679c\u53d1\u52a8\u65f6\u95f4\u4ec5\u7b97\u6e38\u620f\u5185\u7684\u7ecf\u8fc7\u7684\u65f6\u95f4\uff09"},
            {"30\u5206\u949f\u5185\uff0c\u7d20\u6750\u6389\u843d\u7387x2",
            "\uff08\u6548\u679c\u53d1\u52a8\u65f6\u95f4\u4ec5\u7b97\u6e38\u620f\u5185\u7684\u7ecf\u8fc7\u7684\u65f6\u95f4\uff09"}},
            {{"\u6311\u6218\u53cc\u516d\u65f6\u4f7f\u7528\u3002",
            "\u6311\u6218\u4e00\u6b21\u9700\u8981\u6d88\u80171\u5f20\u3002"},
            {"\u6311\u6218\u53cc\u516d\u65f6\u4f7f\u7528\u3002",
            "\u6311\u6218\u4e00\u6b21\u9700\u8981\u6d88\u80171\u5f20\u3002"},
            {"\u4e00\u5f20\u7968\u53ef\u8fdb\u884c\u4e00\u6b21\uff0c\u81ea\u52a8\u6218\u6597\u3002",
            "\uff08\u2606\u2606\u2606\u901a\u5173\u7684\u5173\u5361\u624d\u53ef\u4f7f\u7528\uff09"},
            {"\u4e00\u5f20\u7968\u53ef\u8fdb\u884c\u4e00\u6b21\uff0c\u81ea\u52a8\u6218\u6597\u3002",
            "\uff08\u2606\u2606\u2606\u901a\u5173\u7684\u5173\u5361\u624d\u53ef\u4f7f\u7528\uff09"}}, {{""}}},
            {{{""}},
            {{"Used for reallocating levels.", "One is needed for each reallocation."},
            {"This is a bargain pack, containing the following items:",
            "Material Booster (5mins) \u00d72\u3000Material Booster (30mins) \u00d71",
            "Karma Booster (5mins) \u00d72\u3000Karma Booster (30mins) \u00d71",
            "Rare Booster (5mins) \u00d72\u3000Rare Booster (30mins) \u00d71"},
            {"A Room Item that delivers one Material Booster (5mins)", "to the Present Box every day.",
            "(The item is effective even if not put out.)"},
            {"A Room Item that delivers one Karma Booster (5mins)", "to the Present Box every day.",
            "(The item is effective even if not put out.)"},
            {"A Room Item that delivers one Rare Booster (5mins)", "to the Present Box every day.",
            "(The item is effective even if not put out.)"}},
            {{"For 30 minutes, material drop count is doubled.",
            "(Effect times are only counted when the game is being played)"},
            {"For 30 minutes, material drop count is doubled.",
            "(Effect times are only counted when the game is being played)"},
            {"For 30 minutes, Karma drop amount is doubled.",
            "(Effect times are only counted when the game is being played)"},
            {"For 30 minutes, Karma drop amount is doubled.",
            "(Effect times are only counted when the game is being played)"},
            {"For 30 minutes, material drop rate is doubled.",
            "(Effect times are only counted when the game is being played)"},
            {"For 30 minutes, material drop rate is doubled.",
            "(Effect times are only counted when the game is being played)"}},
            {{"Used to try the Board Game.", "One is needed for each try."},
            {"Used to try the Board Game.", "One is needed for each try."},
            {"With one ticket, you can use Continuous Auto-Battle one time.",
            "(Can only be used for stages where a clear", "rating of \u2606\u2606\u2606 has been gained.)"},
            {"With one ticket, you can use Continuous Auto-Battle one time.",
            "(Can only be used for stages where a clear", "rating of \u2606\u2606\u2606 has been gained.)"}}, {{""}}}};
    /**
     * Indexed [language][line], with five lines in each language.
     */
    public static final String[][] BILLING_SHOP_INIT_TEXT_0 = {{"\u4e3a\u4e86\u80fd\u66f4\u52a0\u4eab\u53d7\u6e38\u620f\u4e50\u8da3",
            "\u7684\u9053\u5177\u5df2\u5165\u624b",
            "\u83b7\u5f97\u9053\u5177\u5c06\u6d88\u8017\u300c\u5f69\u8272\u5361\u5c14\u739b\u300d",
            "\u300c\u5f69\u8272\u5361\u5c14\u739b\u300d\u53ef\u5728\u6e38\u620f\u4e2d\u83b7\u5f97",
            "\u6216\u8005\u6c2a\u91d1\u8d2d\u4e70\u83b7\u5f97"},
            {"Here you can obtain items to make", "the game even more enjoyable.",
            "Obtaining items uses Rainbow Karma.", "Rainbow Karma can be obtained in the game,",
            "or by an in-app purchase."}};
    /**
     * Indexed [language][line], with eight lines in each language.
     */
    public static final String[][] BILLING_SHOP_INIT_TEXT_1 = {{"\u3010\u6ce8\u610f\u3011",
            "\u8d2d\u4e70\u300c\u5f69\u8272\u5361\u5c14\u739b\u300d\u65f6\u53d1\u751f\u7f51\u7edc\u9519\u8bef",
            "\u5076\u5c14\u4f1a\u51fa\u73b0\u56e0\u4e3a\u7f51\u7edc\u72b6\u51b5\u5f02\u5e38\u800c\u5bfc\u81f4",
            "\u300c\u5f69\u8272\u5361\u5c14\u739b\u300d\u8d2d\u4e70\u5931\u8d25\u7684\u60c5\u51b5",
            "\u5982\u679c\u4e0d\u5e78\u78b0\u5230\uff0c\u8fd8\u8bf7\u4e0d\u8981\u5acc\u9ebb\u70e6",
            "\u8fdb\u5165\u8bbe\u7f6e\u4e2d\u7684\u201c\u95ee\u7b54\u201d\u9875\u9762",
            "\u8054\u7cfb\u5ba2\u670d\u6c9f\u901a\u89e3\u51b3\u3002",
            "\u5373\u5c06\u5f15\u5bfc\u5e2e\u52a9\u95ee\u9898\u89e3\u51b3"},
            {"Caution:", "To purchase Rainbow Karma, you need a network connection.",
            "Very occasionally, the purchase of Rainbow Karma may fail",
            "because of a problem with the connection, etc.",
            "In this case, please use the Contact button on the Settings", "screen to contact Example Games user support.",
            "We will be able to assist you with solving the problem.", "We apologize for any inconvenience."}};
    /**
     * Row c gives prices for category c, and the row lengths 1, 26, 6, 4 and 1 follow
     * BILLING_SHOP_LENGTH for categories 1 to 3. For example, category 3 item 1 costs 200 in this
     * table.
     */
    public static final short[][] BILLING_SHOP_ITEM_GOLD = {{0},
            {200, 200, 100, 100, 150, 250, 250, 250, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100, 100,
            100, 100, 100, 100, 100}, {100, 200, 100, 200, 150, 250}, {50, 200, 100, 250}, {0}};
    /**
     * The values are shop image numbers: 10 is menushop_img_menu_billing_karma_redo, 23 is
     * package, 12 is material_booster, 2 is dice_ticket, 0 is battle_ticket and 3 is dummy.
     * Category 1 lists five images here while its price row holds 26.
     */
    public static final byte[][] BILLING_SHOP_ITEM_IMAGE_KIND_0 = {{3}, {10, 23, 11, 8, 6}, {12, 12, 9, 9, 7, 7}, {2, 2, 0, 0}, {3}};
    /**
     * Indexed [language][category][item]. Category 2 uses 19 and 21 (billing_number_4 and
     * billing_number_5) in language 0 and 20 and 22 (their _e variants) in language 1. Category 3
     * uses 15 to 18 in both, and 3 (dummy) fills the rest.
     */
    public static final byte[][][] BILLING_SHOP_ITEM_IMAGE_KIND_1 = {{{3},
            {3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3}, {19, 21, 19, 21, 19, 21},
            {15, 16, 17, 18}, {3}},
            {{3}, {3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3, 3},
            {20, 22, 20, 22, 20, 22}, {15, 16, 17, 18}, {3}}};
    /**
     * Five pairs of upgrade prices. The first two pairs are 300/200 and the last three 500/300.
     */
    public static final int[][] BILLING_UPGRADE_GOLD = {{300, 200}, {300, 200}, {500, 300}, {500, 300}, {500, 300}};
};
