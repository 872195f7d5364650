/*
 * Compile-time build settings: edition flags, an app identifier, the store review address, and the
 * list of billing product IDs.
 */
package syronor.hitpoint.hajun;

interface GPremiumAppHeader {
	public final static boolean isPremiumFlag = false;		// プレミアム版ならtrue
	public final static boolean isTeikoku = false;			// 帝国版ならtrue
	public final static int koukoku_ItemNo = 0;

	public final static String APP_ID = "AD01100000"; 				// アプリパス
	public final static String REVIEW_URL = "market://details?id=syronor.hitpoint.hajun";	// 評価URL
	
	// 課金商品ID一覧
	public final static String[] base_ItemProduct = new String[]{
		"kemcoit01100000",
		"kemcoit01100001",
		"kemcoit01100002",
		"kemcoit01100003",
		"kemcoit01100004",
		"kemcoit01100005",
	};
}
