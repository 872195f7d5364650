/*
 * Shared int constants for the game. Most are either slot offsets into flat int records (objects,
 * battlers, traps, dead and warp areas, save data) or enum-like codes for events, movement,
 * dialogs, images and title buttons. Every field of an interface is implicitly public static
 * final, so any class in this package that implements it can use the names unqualified. Record
 * offsets come in groups closed by a ..._MAX or ..._LENGHT length, and every offset in a group
 * must stay below that length.
 */
package syronor.hitpoint.hajun;

//*******************************************************************
//
//			@brief	ヘッダ２
//
//*******************************************************************

interface HpLib_Header_2{
	/*----------------------------------
					定数	
	----------------------------------*/
	int		TALK_MAX				= 3;			// 会話レコード数

	/*----------------------------------
					マップチップのサイズ
	----------------------------------*/

	int		CHIP_SIZE				= 20;		// マップチップのサイズ
	/**
	 * Width and height are kept apart even though both equal CHIP_SIZE; at 20 pixels the 480x320
	 * base screen declared below holds 24 by 16 chips.
	 */
	int		CHIP_SIZE_W				= 20;		// マップチップの横サイズ
	int		CHIP_SIZE_H				= 20;		// マップチップの縦サイズ

	/*----------------------------------
					汎用定義	
	----------------------------------*/
	int		ACTION_NONE				= 0;		// アクションなし

	/**
	 * Riding state codes run 0 to 3, and 0 stands both for not riding and for moving down or
	 * stepping off, so a zero value alone cannot tell those cases apart.
	 */
	int		T_NORU_SAGARU			= 0;		// 乗っていないとき、or,下がる、降りる時など
	int		T_NORU_AGE				= 1;		// 上がる時
	int		T_NORU_MIGI				= 2;		// 右に乗っている時
	int		T_NORU_HIDARI			= 3;		// 左に乗っている時

	/*	移動タイプ	*/
	int		T_MOVE_NINI				= 0;		// 荷物などの乗せて移動させるタイプ
	/**
	 * Movement type codes 1 to 6 come in pairs that share a direction. The _MOTOBASYO pair returns
	 * to the start and the _HANE pair bounces back, while 0 and 7 are the carrying types.
	 */
	int		T_MOVE_HIDARI			= 1;		// 左に移動
	int		T_MOVE_HIDARI_MOTOBASYO	= 2;		// 左に移動、元に移動
	int		T_MOVE_MIGI				= 3;		// 右に移動
	int		T_MOVE_MIGI_MOTOBASYO	= 4;		// 右に移動、元の場所へ
	int		T_MOVE_HIDARI_HANE		= 5;		// 左から。跳ね返って
	int		T_MOVE_MIGI_HANE		= 6;		// 右から。跳ね返って
	int		T_MOVE_YOKO_NINI		= 7;		// 横に移動する荷物。

	/*	汎用定義おわり	*/

	/*----------------------------------
					プレイヤーと敵の判定
	----------------------------------*/

	// 敵どうしが当たった場合
	int		T_EVENT_NONE					= -1;					// イベントの指定なし
	/**
	 * Contact event codes run without gaps from 0 to 12. The area codes 99 and 100 sit well apart
	 * from that run, and T_EVENT_NONE at -1 lies outside every valid code, so it can be tested
	 * without clashing with 0.
	 */
	int		T_EVENT_TUNENI					= 0;					// すれ違い effect_no
	int		T_EVENT_PLAYER					= 1;					// プレイヤーだけ effect_no
	int		T_EVENT_PLAYER_ENEMY_HURE		= 2;					// お互いに吹き飛ぶ
	int		T_EVENT_PLAYER_ENEMY_ON			= 3;					// 両方に効果を与える
	int		T_EVENT_SITANI					= 4;					// ひっくり返る 
	int		T_EVENT_OODAMA_ON				= 5;					// 大玉に効果
	int		T_EVENT_UENI					= 6;					// 上に乗る
	int		T_EVENT_PLAYER_ENEMY_UENI		= 7;					// お互いに乗り合う
	int		T_EVENT_PLAYER_UENI				= 8;					// プレイヤーだけ上に乗る
	int		T_EVENT_ENEMY_HURE				= 9;					// 敵が吹き飛ぶ
	int		T_EVENT_P_E_NOT					= 10;					// 馬乗り以外
	int		T_EVENT_E_NOT					= 11;					// プレイヤー○ >	敵✕①
	int		T_EVENT_NOT_UE_EVENT			= 12;					// 上に乗った以外
	int		T_EVENT_AREA_CHANGE				= 99;					// 通常のエリアチェンジ
	int		T_EVENT_AREA_SOKUSI				= 100;					// 即死

	/*----------------------------------
					敵弾の当たりチェックの計算
	----------------------------------*/

	// ①改変。敵の計算。

	/*	enemy_tiemr d数値形	*/
	int		T_HANMASU_YOKO				= 0;					// 横向きに壁判定 800size
	int		T_HANMASU_TATE				= 1;					// 縦向きの判定 480size

	/*	enemy_bullet_pattern 数値系	*/
	int		T_OBJ_STAGE					= 0 ;					// ステージを見るオブジェクト
	int		T_OBJ_OBJECT				= 1 ;					// オブジェクトを見るかのp

	/*----------------------------------
					プレイヤーの情報
	----------------------------------*/

	int PLAYER_DATA_OPTION		=			0;
	/**
	 * Player data category codes run 0 to 3 with PLAYER_DATA_SYSTEM set apart at 99, so a loop
	 * over 0..3 never reaches the system category.
	 */
	int PLAYER_DATA_PLAYER		=			1;
	int PLAYER_DATA_KAKIN		=			2;
	int PLAYER_DATA_ACHIEVEMENT =			3;
	int PLAYER_DATA_SYSTEM		= 		   99;

	/*----------------------------------
					システムデータ
	----------------------------------*/
	int	SYS_PLAYER_ZANKI				= 0		;			// 残機
	int	SYS_PLAYER_EXP					= 1		;			// 経験値
	int SYS_PLAYER_MAX_ZANKI			= 2		;			// 最大残機
	int SYS_PLAYER_UP_ZANKI_MES			= 3		;			// 残機アップ経験値
	int SYS_PLYER_PLAY_CHARANGE			= 4		;			// プレイバーキャラチェンジ用
	int SYS_PLYER_DEAD				     = 5	;			// プレイヤーの死亡レコード
	int SYS_PLYER_DUMMY_5				 = 6	;			// プレイヤーの予備
	/**
	 * SYS_PLAYER_MAX is the length of this group, so its only valid indices are the seven slots 0
	 * to 6 above it.
	 */
	int SYS_PLAYER_MAX					 = 7	;

	int SYS_SE_VOLUME					= 3		;			// SEボリューム
	int SYS_NO_TRIAL					= 10	;			// 体験版フラグ 0 体験版ではない 1 体験版

	/*	セーブデータ	*/

	int SAVE_DATA_LENGTH			= 600	;			// セーブデータの長さ
	int SAVE_SYSDATA_LENGHT			= 1000	;			// システムセーブデータの長さ

	int SYS_SAVE_USE_POINT			= 0		;			// 使用可能ポイント
	int SYS_SAVE_ICURRENT_POINT		= 1		;			// 現在のポイント
	int SYS_SAVE_GEKIHA_POINT		= 2		;			// 撃破数ポイント
	int SYS_SAVE_BUY_FLAG			= 3		;			// 購入フラグ
	int SYS_SAVE_EX_VALUE			= 5		;			// その他の設定値
	int SYS_SAVE_CRAZY				= 6		;			// クレイジーモードか
	int SYS_SAVE_LASTSAVE			= 7		;			// 最後に遊んだ時間
	int SYS_SAVE_MES_CRAZY			= 7		;			// Kemcoメッセージ回数
	int SYS_SAVE_VERSION_DISP		= 15	;			// バージョンを表示するか
	int SYS_SAVE_USE_BUYCOIN		= 4		;			// 使用可能コイン数
	int SYS_SAVE_LANGUAGE			= 6		;			// 言語
	int SYS_SAVE_BGM				= 12	;			// BGM設定
	int SYS_SAVE_TEMP				= 13	;			// TEMP
	int SYS_SAVE_AUTO_SIGNIN		= 14	;			// 自動サインイン

	int SYS_SAVE_CLEAR1				= 8		;			// クリアフラグ（ステージ1）
	int SYS_SAVE_CLEAR2				= 9		;			// クリアフラグ（ステージ2）

	int SYS_SAVE_LEADER_BORD		= 17	;			// リーダーボード

	int SYS_SAVE_VIBRATION			= 4		;			// 振動フラグ

	int SYS_APP_VERSION				= 1		;			// アプリのバージョン

	int SYS_SAVE_ONE_PRACTICE		= 16	;			// 遊んでない時にプラクティス

	// 音ボリューム

	int SYS_BGM_VOLUME				= 2		;			// BGM ボリューム

	// 広告

	int	SYS_SAVE_KOUKOKU			= 18	;			// 広告


	// フェイスブック

	int SYS_FACEBOOK_SAVE				= 11	;			// フェイスブックメッセージ （保存していい時）

	// ダミー重要食る

	int SYS_NEW_APPLE					= 0		;			// 新しく導入したなら

	// ダミーたち

	int SYS_SAVE_DUMMY_3				= 19	;
	int SYS_SAVE_DUMMY_4				= 20	;
	int SYS_SAVE_DUMMY_5				= 21	;
	int SYS_SAVE_DUMMY_6				= 22	;
	int SYS_SAVE_DUMMY_7				= 23	;
	int SYS_SAVE_DUMMY_8				= 24	;
	int SYS_SAVE_DUMMY_9				= 25	;
	int SYS_SAVE_DUMMY_10				= 26	;

	// わけわからん。外部保存数値

	int		SYS_SAVE_KAKIN_DUMMY_4			= 8		;
	int		SYS_SAVE_KAKIN_DUMMY_5			= 9		;
	/**
	 * SYS_SAVE_KAKIN_MAX is 10, one past its two named slots 8 and 9.
	 */
	int		SYS_SAVE_KAKIN_MAX				= 10	;


	/**
	 * Length of the SYS_SAVE_ slot group: the slots above are declared out of numeric order, but
	 * the highest, SYS_SAVE_DUMMY_10, is 26, so 27 covers 0 to 26. A new slot would take 27 and
	 * this would become 28.
	 */
	int	 SYS_SAVE_MAX						= 27	;

	/*	プレイヤーデータ終わり	*/

	/*---------------------BT------------------------------*/

	int BT_STATE				= 0		;		// 状態
	int BT_KIND					= 1		;		// ユニークID
	int BT_X					= 2		;		// クライアント		X
	int BT_Y					= 3		;		// クライアント		Y
	int BT_DEF_X				= 4		;		// 本来の位置				X
	int BT_DEF_Y				= 5		;		// 本来の位置				Y
	int BT_GO_X					= 6		;		// 向かっている位置			X
	int BT_GO_Y					= 7		;		// 向かっている位置			Y
	int BT_ANGLE				= 8		;		// 見ている方向
	int BT_MASTER				= 9		;		// クライアント時の　リスト
	int BT_ACTION				= 10	;		// アクション。待受常態とか

	int BT_ANIME_NO				= 11	;		// アニメーション番号
	int BT_ANIME_TIMER			= 12	;		// アニメーションタイマー
	int BT_HIGH					= 13	;		// 画像分割時の　どの場所を使うか否か

	// リアル処理では２はについては使わないのでダミー

	int BT_CP_ANGLE				= 14	;		// 見ている方向

	int BT_ACIVE				= 15	;		// 存在するか否か 0 存在しない。 1 存在する
	int BT_OBJNO				= 16	;		// オブジェクトが選択している番号

	int BT_ANIME_FALSE			= 17	;

	/**
	 * Length of one battler record: the BT_ offsets run 0 to 17 without gaps, so a new field takes
	 * 18 and this becomes 19.
	 */
	int	 BT_DATA_MAX			= 18	;

	/*--OBJ--*/
	int		OBJECT_MAX					= 200	;

	/**
	 * OBJ_ offsets index one object record of OBJECT_STATUS_MAX ints, numbered 0 to 44. OBJECT_MAX
	 * above is the count of such records, not a record length.
	 */
	int		OBJ_ACTIVE					= 0		;		// このリストは使っているか否か
	int		OBJ_IMG						= 1		;		// 表示アドレス		このアドレスを変更すると絵が変わる
	int		OBJ_X						= 2		;		// 位置				X
	int		OBJ_Y						= 3		;		// 位置				Y
	int		OBJ_EVENT					= 4		;		// イベントタイプ　基礎判定時の
	int		OBJ_SIZE					= 5;

	/**
	 * The sixteen general slots OBJ_EX_0 to OBJ_EX_15 occupy 6 to 21, so OBJ_EX_n sits at 6 + n;
	 * for example, OBJ_EX_10 is 16.
	 */
	int		OBJ_EX_0					= 6		;
	int		OBJ_EX_1					= 7		;

	int		OBJ_EX_2					= 8		;
	int		OBJ_EX_3					= 9		;

	int		OBJ_EX_4					= 10	;
	int		OBJ_EX_5					= 11	;

	int		OBJ_EX_6					= 12	;
	int		OBJ_EX_7					= 13	;

	int		OBJ_EX_8					= 14	;
	int		OBJ_EX_9					= 15	;

	int		OBJ_EX_10					= 16	;
	int		OBJ_EX_11					= 17	;

	int		OBJ_EX_12					= 18	;
	int		OBJ_EX_13					= 19	;

	int		OBJ_EX_14					= 20	;
	int		OBJ_EX_15					= 21	;

	int		OBJ_ACTION					= 22	;
	int		OBJ_TIMER					= 23	;
	int		OBJ_ONE						= 24	;		// １回限りの処理したならtrue
	int		OBJ_E_FLAG					= 25	;
	int		OBJ_CP_ACTIVE				= 26	;
	int		OBJ_TYPE					= 27	;		// 当たり判定などのタイプ
	int		OBJ_STATE					= 28	;		// 状態(特殊なケースなどに)


	int		OBJ_MOVE_NOW				= 29	;		//現在動作中の


	int		OBJ_DEF_X					= 30	;		// x 定位置がわからなくなるので
	int		OBJ_DEF_Y					= 31	;		// y 同上
	int		OBJ_ANGLE					= 32	;		// 向き
	int		OBJ_EVT_COUNT				= 33	;		// 数値系
	int		OBJ_GO_X					= 34	;		// 移動先X画像をはみ出てるか否か
	int		OBJ_GO_Y					= 35	;		// 移動先Y
	int		OBJ_GOMOVE_CHECK			= 36	;		// 移動処理をしたかのアレ
	int		OBJ_GOTIMER					= 37	;		// 移動タイマー
	int		OBJ_JYUURYOKU				= 38	;		// 重力値
	int		OBJ_OLD_ACTION				= 39	;		// ひとつ前の移動型

	/**
	 * Offsets after 39 are not declared in order. 40 and 41 are OBJ_FAST_X and OBJ_FAST_Y, 42 is
	 * OBJ_SPEED, 43 is this field and 44 is OBJ_BOUND_CNT, which together fill 40 to 44 without
	 * gaps.
	 */
	int		OBJ_JYUURYOKU_BOUND			= 43	;		// ジャンプ回数

	// 汎用処理
	int		OBJ_SPEED					= 42	;
	int		OBJ_FAST_X					= 40	;
	int		OBJ_FAST_Y					= 41	;


	int		OBJ_BOUND_CNT				= 44	;		// 当たった回数的な ジャンプ回数に変更して使う 


	/**
	 * Length of one object record: the highest offset in use is OBJ_BOUND_CNT at 44, so 45 ints
	 * cover 0 to 44. Adding an offset means raising this value.
	 */
	int		OBJECT_STATUS_MAX			= 45	;		// パラメーターの最大


	int		EX_DATA_LENGTH				= 50	;		// 拡張データの最大数

	int		OBJECT_ID_MAX				= 100	;


	/*----------------------------------

					画像リスト
	----------------------------------*/

	// タイトル画像

	int	titleimg_bg_loop_0				= 2			;	// 	タイトル画像・BGループ０
	/**
	 * Title image slot numbers are listed out of numeric order, but together they use each value
	 * from 0 to 18 exactly once, which is why titleimg_max_length is 19.
	 */
	int	titleimg_bg_loop_1				= 3			;	// 	タイトル画像・BGループ１
	int	titleimg_logo					= 14		;	// 	タイトル画像・ロゴ
	int	titleimg_menu_practice			= 17		;	// 	タイトル画像・プラクティスメニュー
	int	titleimg_menu_challange			= 15		;	// 	タイトル画像・チャレンジメニュー
	int	titleimg_menu_crazy				= 16		;	// 	タイトル画像・クレイジーメニュー
	int	titleimg_button					= 4			;	// 	タイトル画像・ボタン
	int	titleimg_henriblog				= 11		;	// 	タイトル画像・ヘンリーブログ
	int	titleimg_dialog					= 8			;	// 	タイトル画像・ダイアログ
	int	titleimg_cursol					= 7			;	// 	タイトル画像・カーソル
	int	titleimg_credit					= 6			;	// 	タイトル画像・クレジット
	int	titleimg_activement				= 0			;	// 	タイトル画像・アクティベント
	int	titleimg_gamefeet				= 9			;	// 	タイトル画像・ゲームフィート
	int	titleimg_kousin					= 12		;	// 	更新メニュー
	int	titleimg_google_plus			= 10		;	// 	グーグルプラス
	int	titleimg_appforest				= 1			;	// 	アプリフォレスト
	int	titleimg_leader					= 13		;	// 	リーダーボード
	int	titleimg_close					= 5			;	// 	クローズ
	int	titleimg_signout				= 18		;	// 	サインアウト

	int	titleimg_max_length				= 19		;

	/*----------------------------------
					ロゴ表示
	----------------------------------*/
	int HIT_LOGO_TIME							= 40	;		// ロゴの表示時間
	int HLOGP_ALPHA_COUNT						= 7		;		// ロゴのアルファ変化の段階数

	/*----------------------------------
					メッセージ表示位置
	----------------------------------*/
	int MESSAGE_DEF_X							= 10	;		// メッセージの標準X
	int MESSAGE_DEF_Y							= 253	;		// メッセージの標準Y

	/*----------------------------------
					フレームコントロール		（00000 00000 0000）
												 １段目　２段目　３段目
	----------------------------------*/
	int fAppBuy									= 1		;		// 0 未購入　　1　購入済み
	int fDispVirtualKey							= 2		;		// 0 バーチャルパッドを表示しない　1 表示
	int fFadDraw								= 3	;				// 0 フェードインする。 1 フェードアウトする。
	int fDrawNowLoading							= 0		;

	/*----------------------------------
					楽天リスト
	----------------------------------*/
	int sList_lenght							= 8;			// 楽天リストの数


	/*----------------------------------
					買い物
	----------------------------------*/
	int SELECT_BUY_PRACTICE						= 0		;		// 練習モードを購入
	int SELECT_BUY_ZANKI						= 1		;		// 残機を購入
	int SELECT_BUY_CRAZY						= 2		;		// クレイジーを購入
	int SELECT_BUY_UPDATA						= 3		;		// 更新内容を購入

	/*----------------------------------
					ダイアログ
	----------------------------------*/
	int DIALOG_MAX_LENGHT						= 15	;

	/**
	 * Dialog ids start at 1 and run to 14. With DIALOG_MAX_LENGHT at 15, an array indexed by id
	 * has one extra slot, 0, that no named dialog uses.
	 */
	int DIALOG_SYOKAI							= 1		;		// 初回起動
	int DIALOG_MPLAY_PRACTICE					= 2		;		// 無料プレイのプラクティス
	int DIALOG_HOSI_EXP							= 3		;		// 星を集めろよ
	int DIALOG_HEART_ZANKI						= 4		;

	int DIALOG_PRACTICE							= 5		;
	int DIALOG_CRAZY							= 6		;
	int DIALOG_BUY_MESSAGE						= 7		;		// 買わないか？ってメッセージ
	int DIALOG_NOT_CRAZY						= 8		;
	int DIALOG_UP_ZANKI							= 9		;		// 残機増やすか
	int DIALOG_HEART_MAX_TAP					= 10	;		// タップし過ぎたらごだす
	int DIALOG_KAKIN_KOUSIN						= 11	;		// 課金更新
	int DIALOG_BLOG_GO							= 12	;
	int DIALOG_LEADER_BORD						= 13	;
	int DIALOG_APP_END							= 14	;		// アプリ終了するよ

	/*----------------------------------
					オブジェクト移動方法
						0 なし
						1 動き
	----------------------------------*/

	int	MOVE_TYPE_NONE				= 0;						// 動きなし
	int	MOVE_TYPE_MOIVE				= 1;						// 動き
	int	MOVE_TYPE_WAITO				= 2;						// 待機
	int	MOVE_TYPE_OODAMA			= 3;						// オオダマ用
	int	MOVE_TYPE_MODORE_MODORE		= 4;						// 前進、後退、待機
	int	MOVE_TYPE_TOKUSYU			= 5;						// 特殊な動き（自動追跡的な）
	int	MOVE_TYPE_IGAKURI			= 6;						// 鳥の動き
	int	MOVE_TYPE_JYUURYOKU			= 7;						// 重力影響
	int	MOVE_TYPE_ENERUGI			= 8;						// ハートの移動Type
	int	MOVE_TYPE_BOSS4_SKILL		= 9;						// ボス４の移動型？


	/*----------------------------------
					バトラーのo
	----------------------------------*/
	int	BATTLER_MAX				= 50	;


	/*----------------------------------
					モンスターオブジェクト
	----------------------------------*/
	int	MONSTER_MAX				= 10	;


	/*----------------------------------
					システムフォントオブジェクト
	----------------------------------*/
	int		FLAG_LENGTH			= 4			;
	
	/*----------------------------------
					スクリーンデータ
	----------------------------------*/
	
	int  DEFINE_SCREEN_W		= 480		;
	/**
	 * The D sizes are exactly double the base ones, 480x320 to 960x640 and 569x384 to 1138x768.
	 * The full sizes exceed the base ones by 89 and 64 pixels.
	 */
	int	 DEFINE_SCREEN_H		= 320		;
	int  DEFINE_DSCREEN_W		= 960		;
	int	 DEFINE_DSCREEN_H		= 640		;
	int  DEFINE_FULL_SCREEN_W	= 569		;
	int	 DEFINE_FULL_SCREEN_H	= 384		;
	int  DEFINE_DFULL_SCREEN_W	= 1138		;
	int	 DEFINE_DFULL_SCREEN_H	= 768		;
	
	
	/*----------------------------------
					汎用リソースクラス
	----------------------------------*/
	
	int		RESDEV_TEMP				= 0		;			// テンプ用リソース
	/**
	 * Resource slot numbers are contiguous from 0 to 8, and RESDEV_MAX is one past the last; a new
	 * slot would take 9 and move RESDEV_MAX to 10.
	 */
	int		RESDEV_ANIME			= 1		;			// アニメーションデータ
	int		RESDEV_MAP_0			= 2		;			// マップ０
	int		RESDEV_MAP_1			= 3		;			// マップ１
	int		RESDEV_MAP_2			= 4		;			// マップ２
	int		RESDEV_OBJ_IMAGE		= 5		;			// オブジェクトイメージ
	int		RESDEV_OBJ_ANIME		= 6		;			// オブジェクトアニメーション
	int		RESDEV_TEMP2			= 7		;			// テンプ用リソース
	int		RESDEV_TEMP3			= 8		;			// テンプ用リソース


	
	int		RESDEV_MAX				= 9		;			// 最大 管理できるデータは９個	
	
	
	
	/*----------------------------------
					ローカルセーブデータ
	----------------------------------*/
	
	int		SSDATA_ACHIEVEMENT_1			= 0		;
	/**
	 * Achievement slots 0 to 6 are contiguous, so SSDATA_ACHIEVEMENT_MAX (7) sizes an array
	 * indexed by them.
	 */
	int		SSDATA_ACHIEVEMENT_2			= 1		;
	int		SSDATA_ACHIEVEMENT_3			= 2		;
	int		SSDATA_ACHIEVEMENT_4			= 3		;
	int		SSDATA_ACHIEVEMENT_D_1			= 4		;
	int		SSDATA_ACHIEVEMENT_D_2			= 5		;
	int		SSDATA_ACHIEVEMENT_D_3			= 6		;
	
	int		SSDATA_ACHIEVEMENT_MAX			= 7		;
		
	/*----------------------------------
		マップチップ	イベント種類
	----------------------------------*/

	int TYPE_ENEMY				= 0;
	/**
	 * TYPE_ codes 0 to 9 are contiguous, so TYPE_EVE_MAX (10) can size a table indexed by type.
	 * EVENTER_MAX is a separate count, not one of the type codes.
	 */
	int TYPE_EVENTER			= 1;
	int TYPE_OBJECT				= 2;
	int TYPE_OODAMA				= 3;
	int TYPE_JIDOUYUKA_MIGI		= 4;
	int TYPE_JIDOUYUKA_HIDARI	= 5;
	int TYPE_BOSS_1				= 6;
	int TYPE_BOSS_2				= 7;
	int TYPE_BOSS_3				= 8;
	int TYPE_BOSS_4				= 9;	
	
	int TYPE_EVE_MAX			= 10;					// イベントの最大数

	int EVENTER_MAX				= 6;					// イベンターの最大数

	/*----------------------------------
			当たり判定計　基準
	----------------------------------*/
	int    ATARI_MAPCHIP		= 0					;
	int    ATARI_OBJECT			 = 1				;
	int    ATARI_DEADEND		= 2					;
	int    ATARI_BOSS			= 3					;
	int    ATARI_HITOBJOSI		= 4					;
	
	
	/*----------------------------------
					デットエリアＸＹ
	----------------------------------*/	

	int		DEAD_AREA				= 0			;		// 0番目：リストの使っているか否か
	/**
	 * DEAD_ offsets 0 to 7 make up one dead-area record whose length, DEAD_MAX_LENGHT, is 8.
	 */
	int		DEAD_X					= 1			;
	int		DEAD_Y					= 2			;
	int		DEAD_SIZE_W				= 3			;
	int		DEAD_SIZE_H				= 4			;
	int		DEAD_EXP				= 5			;
	int		DEAD_YURE				= 6			;
	int		DEAD_SE					= 7			;		
	int		DEAD_MAX_LENGHT			= 8			;

	/*----------------------------------
					ワープリスト
	----------------------------------*/

	int		WARP_AREA				= 0			;		// 0番目：リストの使っているか否か
	/**
	 * WARP_ offsets likewise fill 0 to 7 of an 8-int record, so the two records have the same
	 * length but lay out their fields differently.
	 */
	int		WARP_SET_MODE			= 1			;
	int		WARP_X					= 2			;
	int		WARP_Y					= 3			;
	int		WARP_SIZE_W				= 4			;
	int		WARP_SIZE_H				= 5			;
	int		WARP_T_AREA				= 6			;
	int		WARP_HANMASU_ZURE_X		= 7			;
	int		WARP_MAX_LENGHT			= 8			;


	/*----------------------------------
					字幕処理リスト
	----------------------------------*/

	int		POPUP_SITA_BUTTON				= 0			;
	int		POPUP_BATU_BUTTON				= 1			;
	int		POPUP_TOKUSYOU_BUTTON			= 2			;
	int		POPUP_MAX_LENGHT				= 3			;


	/*----------------------------------
					当たり判定リスト
	----------------------------------*/
	
	int		CHECK_TRAP_STATE				= 0			;
	int		CHECK_TRAP_KADOU				= 1			;
	int		CHECK_TRAP_LOOP					= 2			;
	int		CHECK_TRAP_RAKA					= 3			;
	int		CHECK_TRAP_SI_SO				= 4			;
	int		CHECK_TRAP_NINI_ATARI			= 5			;
	int		CHECK_TRAP_UENORE				= 6			;
	int		CHECK_TRAP_YOKOHIT				= 7			;

	// 当たり判定のビットフラグ
	int		CONVERT_TRAP_STATE				= 1			;
	/**
	 * Each CONVERT_TRAP_ bit is 1 shifted left by the matching CHECK_TRAP_ index. STATE at 0 gives
	 * 1, RAKA at 3 gives 8 and NINI_ATARI at 5 gives 32, so several checks can be ORed into one
	 * int and tested with &.
	 */
	int		CONVERT_TRAP_KADOU				= 2			;
	int		CONVERT_TRAP_LOOP				= 4			;
	int		CONVERT_TRAP_RAKA				= 8			;
	int		CONVERT_TRAP_SI_SO				= 16		;
	int		CONVERT_TRAP_NINI_ATARI			= 32		;
	
	/*----------------------------------
					敵攻撃リスト
	----------------------------------*/

	int		TRAP_ID							= 0			;
	/**
	 * TRAP_ offsets index one trap record of TRAP_MAX_LENGHT ints, slots 0 to 64; the offsets are
	 * declared partly out of order.
	 */
	int		TRAP_AREA						= 1			;			// ひとつだけ
	int		TRAP_ACTIVE						= 2			;			// アクティブか否か
	int		TRAP_STATE						= 3			;			// 状態	
	int		TRAP_SELECT_ID_0				= 4			;
	int		TRAP_SELECT_ID_1				= 5			;
	int		TRAP_SELECT_ID_2				= 6			;
	int		TRAP_SELECT_ID_3				= 7			;
	int		TRAP_SELECT_ID_4				= 8			;
	int		TRAP_SELECT_ID_5				= 9			;
	int		TRAP_SELECT_ID_6				= 10		;
	int		TRAP_SELECT_ID_7				= 11		;
	int		TRAP_SELECT_ID_8				= 12		;
	int		TRAP_SELECT_ID_9				= 13		;
	int		TRAP_SELECT_ID_10				= 14		;
	/**
	 * TRAP_SELECT_ID_MAX equals the offset of TRAP_SELECT_ID_10 (14), not the count of the eleven
	 * ids at 4 to 14, so a loop must treat it as an inclusive bound to reach the last id.
	 */
	int		TRAP_SELECT_ID_MAX				= 14		;
	
	/**
	 * TRAP_IMAGE is 16 and TRAP_SET_TYPE is 17, declared here in reverse order.
	 */
	int		TRAP_SET_TYPE					= 17		;			// 種類
	int		TRAP_IMAGE						= 16		;			// 画像No

	int		TRAP_X							= 18		;			// X
	int		TRAP_Y							= 19		;			// Y
	int		TRAP_SIZE_W						= 20		;			// Xサイズ
	int		TRAP_SIZE_H						= 21		;			// Yサイズ
	int		TRAP_ATARI_1					= 22		;			// 種類　使っているか否か
	int		TRAP_ANIME_NUM					= 23		;			// アニメナンバー
	int		TRAP_EVENT_ON					= 24		;			// EVENT実行しているか否か
	int		TRAP_EVENT_NUMCOUNT				= 25		;			// 実行中のナカボ
	int		TRAP_GET_EXP					= 26		;
	int		TRAP_SYOKI_KADOU				= 27		;
	int		TRAP_RAKA_ARI					= 28		;
	
	// 新メガぷらす版ステータス
	
	int		TRAP_IDOU_1						= 29		;			// 移動目標1番目
	/**
	 * Each of the six movement targets takes three consecutive slots starting at 29 + 3*(n-1):
	 * target 1 uses 29 to 31 and target 6 uses 44 to 46.
	 */
	int		TRAP_IDOU_MOVE_WAIT_1			= 30		;			// 移動待機時間
	int		TRAP_IDOU_TUGI_WAIT_1			= 31		;			// 次まで待機の時間
	
	int		TRAP_IDOU_2						= 32		;			// 移動目標2番目
	int		TRAP_IDOU_MOVE_WAIT_2			= 33		;			// 移動待機時間
	int		TRAP_IDOU_TUGI_WAIT_2			= 34		;			// 次まで待機の時間
	
	int		TRAP_IDOU_3						= 35		;			// 移動目標3番目
	int		TRAP_IDOU_MOVE_WAIT_3			= 36		;			// 移動待機時間
	int		TRAP_IDOU_TUGI_WAIT_3			= 37		;			// 次まで待機の時間
	
	int		TRAP_IDOU_4						= 38		;			// 移動目標4番目
	int		TRAP_IDOU_MOVE_WAIT_4			= 39		;			// 移動待機時間
	int		TRAP_IDOU_TUGI_WAIT_4			= 40		;			// 次まで待機の時間
	
	int		TRAP_IDOU_5						= 41		;			// 移動目標5番目
	int		TRAP_IDOU_MOVE_WAIT_5			= 42		;			// 移動待機時間
	int		TRAP_IDOU_TUGI_WAIT_5			= 43		;			// 次まで待機の時間

	int		TRAP_IDOU_6						= 44		;			// 移動目標6番目
	int		TRAP_IDOU_MOVE_WAIT_6			= 45		;			// 移動待機時間
	int		TRAP_IDOU_TUGI_WAIT_6			= 46		;			// 次まで待機の時間
	
	int		TRAP_LOOP						= 47		;

	int		TRAP_OSIAGE						= 48		;
	int		TRAP_OODAMA_UGOKI				= 49		;

	int		TRAP_UGOKI_TYPE					= 50		;

	int		TRAP_SI_SO_NANOKA				= 51		;
	int		TRAP_HANMASU_ZURE_X				= 52		;

	/**
	 * The Y coordinates of the six targets sit apart from their X slots, at 53 to 58. 29+24 and
	 * 32+22 evaluate to 53 and 54, and 55 to 58 follow.
	 */
	int		TRAP_IDOU_1_Y					= 29+24		;			// 移動目標1番目のY
	int		TRAP_IDOU_2_Y					= 32+22		;			// 移動目標2番目のY
	int		TRAP_IDOU_3_Y					= 55		;			// 移動目標3番目のY
	int		TRAP_IDOU_4_Y					= 56		;			// 移動目標4番目のY
	int		TRAP_IDOU_5_Y					= 57		;			// 移動目標5番目のY
	int		TRAP_IDOU_6_Y					= 58		;			// 移動目標6番目のY

	int		TRAP_GAMEN_YURE					= 61		;			// 画面揺れでチェックアトラレス可能性がある

	int		TRAP_NINNI_ATARIHANTEI			= 60		;
	/**
	 * The tail of the record is declared out of order but fills 59 to 64: SPEED 59,
	 * NINNI_ATARIHANTEI 60, GAMEN_YURE 61, SE 62, UEHIT_CHECK 63 and YOKOHIT_CHECK 64.
	 * TRAP_MAX_LENGHT (65) is one past the last.
	 */
	int		TRAP_SPEED						= 59		;			// 速度

	int		TRAP_MAX_LENGHT					= 65		;

	int		TRAP_UEHIT_CHECK				= 63		;
	int		TRAP_YOKOHIT_CHECK				= 64		;
	int		TRAP_SE							= 62		;

	// 揺れの方向
	int		TRAP_YURE_MIGI					= 0			;
	/**
	 * Shake and shift directions use the same codes in the same order, 0 right, 1 left, 2 up and 3
	 * down, so one value can be read as either.
	 */
	int		TRAP_YURE_HIDARI				= 1			;
	int		TRAP_YURE_UE					= 2			;
	int		TRAP_YURE_SITA					= 3			;

	// ズレの方向
	int		TRAP_ZURE_MIGI					= 0			;
	int		TRAP_ZURE_HIDARI				= 1			;
	int		TRAP_ZURE_UE					= 2			;
	int		TRAP_ZURE_SITA					= 3			;




	// TRAP ME N 
	
	int		TRAP_OBJ_ID							= 6		;
	int		TRAP_OBJ_6_OSIAGE					= 12	;
	int		TRAP_OBJ_EXP						= 9		;
	int		TRAP_OBJ_JYUURYOKU					= 11	;
	int		TRAP_OBJ_ATARI						= 10	;
	int		TRAP_OBJ_MOVE						= 14	;
	int		TRAP_OBJ_TYPE						= 15	;
	int		TRAP_OBJ_9_TYPE						= TRAP_OBJ_TYPE					+0	;
	/**
	 * The numbered TRAP_OBJ_ names chain from TRAP_OBJ_TYPE, giving 15, 16, 17, 18, 19, 20 and 21,
	 * so changing TRAP_OBJ_TYPE moves all seven together. TRAP_OBJ_MOVE at 14 sits just before the
	 * chain.
	 */
	int		TRAP_OBJ_10_SI_SO					= TRAP_OBJ_9_TYPE				+1	;
	int		TRAP_OBJ_11_HAMASU					= TRAP_OBJ_10_SI_SO				+1	;
	int		TRAP_OBJ_12_NINI					= TRAP_OBJ_11_HAMASU			+1	;
	int		TRAP_OBJ_13_YURE					= TRAP_OBJ_12_NINI				+1	;
	int		TRAP_OBJ_13_SE						= TRAP_OBJ_13_YURE				+1	;
	int		TRAP_OBJ_15_OSIMOVE					= TRAP_OBJ_13_SE				+1	;
	
	

	/*----------------------------------
				プレイヤーパック
	----------------------------------*/
	int	CHARA_IMAGE										= 0					;			// 0	画像
	/**
	 * CHARA_ offsets 0 to 6 form one character record, and CHARA_STATUS_MAX (7) is its length.
	 */
	int	CHARA_X											= 1					;			// 1	Ｘ
	int	CHARA_Y											= 2					;			// 2	Ｙ
	int	CHARA_WEIGHT									= 3					;			// 3	重さ
	int	CHARA_HEIGHT									= 4					;			// 4	高さ
	int	CHARA_XML										= 5					;			// 5	XML
	int	CHARA_PAL										= 6					;			// 6  	パレット
	int	CHARA_STATUS_MAX								= 7					;
	
	/*----------------------------------
				選択肢のリスト
								
	----------------------------------*/
	int LIST_STYLE_DEBUG_WARP						= 0		;
	int LIST_STYLE_OPTION							= 1		;
	int LIST_STYLE_DEBUG_FLG						= 2		;
	int LIST_STYLE_STR_BTN							= 3		;
	
	/*----------------------------------
				ボス体力パック
								
	----------------------------------*/
	int BOSS_HP_1									= 0		;
	/**
	 * Boss HP slots 0 to 3 give a record of BOSS_HP_MAX_LENGHT (4) ints.
	 */
	int BOSS_HP_2									= 1		;
	int BOSS_HP_3									= 2		;
	int BOSS_HP_4									= 3		;
	int BOSS_HP_MAX_LENGHT							= 4		;
	

	// タイトルボタンリスト
	int TITLEBTN_CHALLANGE							= 0		;
	/**
	 * Title button ids run 0 to 13 without gaps, and TITLEBTN_MAX_LENGHT (14) is their count.
	 */
	int TITLEBTN_PRACTICE							= 1		;
	int TITLEBTN_CRAZY								= 2		;
	int TITLEBTN_BUY_ZANKI							= 3		;
	int TITLEBTN_OPTION								= 4		;
	int TITLEBTN_CHECK_EXP							= 5		;
	int TITLEBTN_KOUSIKI_BLOG						= 6		;
	int TITLEBTN_GAMEFEET							= 7		;
	int TITLEBTN_FACEBOOK							= 8		;
	int TITLEBTN_RANKING							= 9		;
	int TITLEBTN_LOGIN								= 10	;
	int TITLEBTN_KOUSIN								= 11	;
	int TITLEBTN_ACTIVEMENT							= 12	;
	int TITLEBTN_APPFORESTSDK						= 13	;
	int TITLEBTN_MAX_LENGHT							= 14	;
	
	
	/*--------------------------------------------------

		アチーブメントパック
	
		--------------------------------------------------*/

	int	exObject_lenght						= 1				;

	/*---------------------------------------
		最初に移動したエネミー
	---------------------------------------*/
	
	int exFace_lenght						= 1				;
	
	
	/*----------------------------------------------
		エミュレートモード、キーステート用ステート
	
			0		エミュレートモード
	
	----------------------------------------------*/
	int	TOUCH_CHECK_D_PAD					= 0;
	int	TOUCH_CHECK_KEY_SELECT				= 1;								// ボタンステート
	
	
	//-----------------------------
	//  敵の画像種類
	//-----------------------------
	
	int			IM_CHARA										= 0;			// 画像ステータスのX
	/**
	 * IM_MAX_END (2) is one past IM_OBJ, so it sizes a table holding one row per image kind.
	 */
	int			IM_OBJ											= 1;			// 画像ステータスのIDのY
	int			IM_MAX_END										= 2;			// 画像ステータスのID最大数

}
