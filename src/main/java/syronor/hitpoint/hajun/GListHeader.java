/*
 * Shared constants for scrolling list screens: the codes for the kinds of entry a list can hold,
 * the field indices of a list layer record, and tuning values for free scrolling, scroll buttons
 * and page flipping. Implementing classes read them as plain static finals.
 */
package syronor.hitpoint.hajun;

public interface GListHeader {
	/**********************************************************************************************/
	/**																							 */
	/*  リスト定数																				 */
	/**																							 */
	/**********************************************************************************************/
	
	// リスト種類
	static public final byte			LIST_TYPE_IMAGE										= 0;		// リスト種類画像
	/**
	 * Entry kind codes are distinct values from 0 to 10, each small enough for a byte.
	 */
	static public final byte			LIST_TYPE_VARIABLE_IMAGE							= 1;		// リスト種類可変画像
	static public final byte			LIST_TYPE_STRING									= 2;		// リスト種類文字列
	static public final byte			LIST_TYPE_BUTTON									= 3;		// リスト種類ボタン
	static public final byte			LIST_TYPE_BUTTON_VARIABLE							= 4;		// リスト種類ボタン可変
	static public final byte			LIST_TYPE_BUTTON_RECT								= 5;		// リスト種類ボタン領域
	static public final byte			LIST_TYPE_OTHER_BUTTON								= 6;		// リスト種類他ボタン
	static public final byte			LIST_TYPE_OTHER_BUTTON_RECT							= 7;		// リスト種類他ボタン領域
	static public final byte			LIST_TYPE_OTHER_LIST								= 8;		// リスト種類他リスト
	static public final byte			LIST_TYPE_OTHER_LIST_BUTTON							= 9;		// リスト種類他リストボタン
	static public final byte			LIST_TYPE_OTHER_LIST_BUTTON_RECT					= 10;		// リスト種類他リストボタン領域
	
	static public final byte			LIST_TYPE_MAX_LENGTH								= 6;		// リスト種類最大長さ
	/**
	 * Four fields, matching the layer indices 0 to 3 defined below.
	 */
	static public final byte			LIST_LAYER_TYPE_MAX_LENGTH							= 4;		// リストレイヤー種類最大長さ

	// リストレイヤー種類
	static public final byte			LIST_LAYER_TYPE_KIND								= 0;		// リストレイヤー種類種類
	/**
	 * In a layer record, index 0 holds the kind, 1 the list index, and 2 and 3 the display
	 * position.
	 */
	static public final byte			LIST_LAYER_TYPE_INDEX								= 1;		// リストレイヤー種類種類リストインデックス
	static public final byte			LIST_LAYER_TYPE_X									= 2;		// リストレイヤー種類種類リスト表示X
	static public final byte			LIST_LAYER_TYPE_Y									= 3;		// リストレイヤー種類種類リスト表示Y

	/**********************************************************************************************/
	/**																							 */
	/*  リスト スクロール定数																	 */
	/**																							 */
	/**********************************************************************************************/
	
	// スクロールタイプ
	static public final byte			SCROLL_TYPE_SCROLL									= 0;		// スクロールタイプスクロール式
	/**
	 * Paging is the alternative to free scrolling, type 0.
	 */
	static public final byte			SCROLL_TYPE_PAGE									= 1;		// スクロールタイプページング式
	
	// スクロールタッチベクタ長さ
	static public final byte			TOUCH_VECTOR_HOLD_LENGTH							= 2;		// スクロールタッチ式ベクタ長さ
																									    
	// スクロール移動係数																				    
	static public final float			SCROLL_MOVE_SPEED_CORRECT							= 0.35f;	// スクロール移動補正係数
																									    
	// スクロール制限戻り速度																			    
	static public final float			SCROLL_LIMIT_BACK_SPEED								= 40.0f;	// スクロール制限値戻り速度


	// スクロール速度制限																				    
	static public final float			SCROLL_SPEED_LIMIT									= 1.0f;		// スクロール速度制限値
																									    
	// スクロール速度式																				    
	static public final float			SCROLL_SPEED_SUB									= 0.8f;		// スクロール速度減衰係数


	// スクロールボタン
	static public final byte			SCROLL_TOTAL_LENGTH									= 100;		// スクロール全体の幅
	/**
	 * Indices 0 and 1 select the x and y halves of a scroll start pair.
	 */
	static public final byte			SCROLL_SIGN_X										= 0;		// スクロール開始X座標
	static public final byte			SCROLL_SIGN_Y										= 1;		// スクロール開始Y座標

	// スクロールボタン
	static public final short			SCROLL_BUTTON_HOLD_LENGTH							= 50;		// スクロールボタン保持サイズ
	/**
	 * These two are floats, unlike the short hold length above.
	 */
	static public final float			SCROLL_BUTTON_SPEED									= 7.0f;		// スクロールボタン初速度
	static public final float			SCROLL_BUTTON_SPEED_ADD								= 1.1f;		// スクロールボタン加算速度

	// スクロールページ
	static public final short			PAGE_SCROLL_LENGTH									= 30;		// ページスクロールの感知距離
	/**
	 * Both page thresholds are 30.
	 */
	static public final short			PAGE_NEXT_SCROLL_LENGTH								= 30;		// 次ページスクロールの感知距離
}
