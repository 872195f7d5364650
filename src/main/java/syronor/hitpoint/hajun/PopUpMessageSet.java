/*
 * Holds the game's fixed on-screen text as public constants: pop-up dialog bodies, their button
 * labels and button counts, purchase result notices, pause-menu labels and end-of-run screens.
 * There are no methods or state; each array is read by index, and Mes, maxmesbutton and ButtonMes
 * each have fourteen rows aligned by position.
 */
package syronor.hitpoint.hajun;

public class PopUpMessageSet {
	public static final String EXPMaxMes = "【星】はすでにマックスです";

	/**
	 * Each row is one dialog, one string per line; row 6 is a single empty line that keeps later
	 * rows aligned with the two button tables. Tokens such as 【OKIKAE】 are stored as literal text.
	 */
	public static final String[][] Mes = {
		//ダウンロードのお礼
		{"Henri-ｱﾝﾘ-のダウンロードを","ありがとうございます！","お礼にプラクティスモードを","一度のみ無料で遊べるようにしております。","是非お楽しみください！！"},
		//プラクティスモード無料プレイ
		{"×99の状態でゲームを開始できるモードです。","一度のみ無料で遊べます。","","","","","※プラクティスモードに","　タイムの計測はありません。"},
		//星の説明
		{"【星】【経験値】です。","一定値貯めると【ハ】の最大数が増加します。","次の【ハ】の増加は【星】【OKIKAE】です。"},
		//ハート回復
		{"【ハ】は時間経過で回復します。","時間での回復を待たずに","現在の最大数【OKIKAE】コまで回復しますか？"},
		//プラクティスモード解放
		{"残機×99の状態でゲームを開始できる","『プラクティスモード』を解放できます。","※プラクティスモードに","　タイムの計測はありません。"},
		//クレイジーモード解放
		{"君はクリアできるかな？","難易度激ムズのモードを解放できます。","※『チャレンジモード』をクリアすることでも","　解放できます。",""},
		{""},
		//クレイジーモード開発中
		{"君はクリアできるかな？","激ムズステージが楽しめる","クレイジーモードを開発中！","アップデートをお楽しみに！！","※『クレイジーモード』は","　アップデート後にご購入いただくか、","　もしくは『チャレンジモード』を一度でも","　クリアしていると無料で解放されます。"},
		//ハート最大数増加
		{"","【ハ】の最大数が【OKIKAE】コになりました。",""},
		//ハートが満タンの時
		{"","【ハ】は時間経過で回復します。","","現在ハートは満タンです。"},
		//購入情報の更新
		{"購入情報の更新を行ないます","","よろしいでしょうか"},
		//公式サイトへ移動
		{"example studio公式サイトへ移動します。","ブラウザを起動します。","よろしいですか？"},
		//リーダーボードの案内
		{"ChallengeMode、CrazyModeは","GAME SERVICESのリーダーボードに","対応しています。","最速クリアタイムで","ランキング上位を目指しましょう！"},
		//終了確認【アプリを終了させる】
		{"アプリを終了させます","よろしいでしょうか？"}
	};
	/**
	 * Each value equals the count of non-empty labels in the matching ButtonMes row, e.g. row 10
	 * holds "はい" plus an empty label, so 1.
	 */
	public static final int[] maxmesbutton ={
		0,2,0,1,1,1,
		0,0,0,0,1,1,
		0,2
	};
	public static final String[][] ButtonMes =
	{
		{"",""},
		{"無料で","遊ぶ"},
		{"",""},	
		{"回復する"},	
		{"購入"},
		{"購入"},
		{"",""},	
		{"",""},	
		{"",""},
		{"",""},
		{"はい", ""},
		{"開く", ""},
		{"",""},
		{"アプリ","終了"}
	};
	public static final String[] chargesItemStringList = {
		"プラクティスモードが解禁されました",
		"残機がMAXまで回復しました",
		"クレイジーモードが解禁されました"
	};
	public static final String[] OptiBtnMes = {"タイトルに戻る","続ける","オプション"};
	/**
	 * Even rows are clear screens and odd rows game-over screens, for challenge, practice and
	 * crazy mode in turn; the practice clear row uses empty strings for the time lines, keeping
	 * the fourteen-line clear layout.
	 */
	public static final String[][] ClearMes = {
		{
			"","CHALLENGE MODE CLEAR!","","CLEAR TIME","【CLEARTIME】","",
			"(1st STAGE LAP 【1stCLEARTIME】)","(2nd STAGE LAP 【2ndCLEARTIME】)","(3rd STAGE LAP 【3rdCLEARTIME】)","(4th STAGE LAP 【4thCLEARTIME】)","",
			"THANK YOU FOR PLAYING!","","-example studio-"
		},
		{
			"【STAGENAME】","GAME OVER","","(1st STAGE LAP 【1stCLEARTIME】)","(2nd STAGE LAP 【2ndCLEARTIME】)","(3rd STAGE LAP 【3rdCLEARTIME】)","(4th STAGE LAP 【4thCLEARTIME】)",
		},
		{
			"","PRACTICE MODE CLEAR!","","","","","","","","","",
			"THANK YOU FOR PLAYING!","","-example studio-"
		},
		{
			"【STAGENAME】","GAME OVER"
		},
		{
			"","CRAZY MODE CLEAR!!","","CLEAR TIME","【CLEARTIME】","",
			"(1st STAGE LAP 【1stCLEARTIME】)","(2nd STAGE LAP 【2ndCLEARTIME】)","(3rd STAGE LAP 【3rdCLEARTIME】)","(4th STAGE LAP 【4thCLEARTIME】)","",
			"THANK YOU FOR PLAYING!","","-example studio-"
		},
		{
			"【STAGENAME】","GAME OVER","","(1st STAGE LAP 【1stCLEARTIME】)","(2nd STAGE LAP 【2ndCLEARTIME】)","(3rd STAGE LAP 【3rdCLEARTIME】)","(4th STAGE LAP 【4thCLEARTIME】)",
		}
	};
}
