package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header,GPremiumAppHeader{
	public HpLib_Graphics g;
	private GCamera gCam;
	public GHajun gHajun;
	public GServant gServa;
	public HpLib_Image[] sysBattleImage;
	public HpLib_Image[] sysImage;
	public boolean[] f;
	public int[] sysSaveData;

	//デバッグ用変数（イベント可視化用）
	private short[][] eventerRect;//フィールドの判定矩形
	private byte eventerRectCount;//フィールドの判定矩形総数

	private boolean pauseEscapeFlag;//ポーズ入れ
	private byte pauseEscapeCount;//ポーズ入れカウント
	private boolean gameEscapeDialogFlag;//ゲーム強制終了ダイアログ
	private GVariableImage gameOverWindow;//ゲームオーバーウィンドウ
	private GButton gameOverButton2,gameOverButton3;//ゲームオーバーボタン２，３

	// ペットアイコンイメージ
	private HpLib_Image[] monsIconImage;
	// ブースター残り時間（ミリ秒）
	private int[] saveDataBooster;

	/**
	 * 描画：メニュー
	 */
	private void drawPause() {
		//--------------------------------------------------------------------------------------------------------------------------------------------------
		//ポーズ描画
		//--------------------------------------------------------------------------------------------------------------------------------------------------
		if (gHajun.getPauseFlag() == true) {

			//ウィンドウ描画
			drawWindowAll(180);

			//召喚解除窓
			if (gHajun.isPauseSummonDeleteFlag() == true) {

				//何の魔道書があるか検索
				int m_grimoire = 0;

				// Sets bit n when any live servant uses grimoire type n; several servants sharing
				// a type leave the same single bit set. Only bits 0 to 4 are read below.
				for (int i = 0; i < gServa.maxLength; i++) {
					//召喚されてたら反応
					if (gServa.getServaStateLive(i) == true) {
						//同じ魔術書があったら反応しない（もう一回流れる為）
						m_grimoire |= (1 << gServa.grimoireType[i]);
					}
				}

				//召喚窓
				drawImageVariable(sysBattleImage[106], g.screenWidth >> 1, g.screenHeight >> 1, 760, 500, 3, 3, 3);
				// The title image index follows the language value, so each language needs its own
				// image at 110 plus that value.
				g.drawImage(sysBattleImage[110 + sysSaveData[4]], g.screenWidth >> 1, (g.screenHeight >> 1) - 250, 3);

				//消去ボタン
				gHajun.summonWindowDeleteButton.draw(this);

				g.setColor(255,255,255);//選択文字の色

				//タイトル
				int m_fontPrev = g.fontSize;
				g.setFont(24);
				// Value 0 draws Chinese text and 1 English; any other value draws no title.
				switch (sysSaveData[4]){
				case 0:
					g.drawString("解除召唤中的仆从", g.screenWidth >> 1, (g.screenHeight >> 1) - 167, 3);
					break;
				case 1:
					g.drawString("Cancel the summoning of minion(s).", g.screenWidth >> 1, (g.screenHeight >> 1) - 167, 3);
					break;
				}


				//魔術書名
				String m_str = "";
				g.setFont(32);

				//魔術書ごとの描画
				for (int i = 0; i < 5; i++) {
					// Two columns 353 apart and rows 128 apart; index 4 gets +144 so it sits
					// alone, centred, in the third row. Example with a 1280-wide screen: i=0 gives
					// x=496, i=1 gives 849, i=4 gives 640.
					int m_drawX = ((g.screenWidth >> 1) - 144) + ((i % 2) * 353) + ( i == 4 ? 144 : 0);

					int m_drawY = (g.screenHeight >> 1) - (sysBattleImage[108].height >> 1) - 74 + (i / 2) * 128;

					switch(sysSaveData[4]){
					case 0:
						//魔術書名
						switch (i) {
						case 0:
							m_str = "肉之章";
							break;
						case 1:
							m_str = "尸之章";
							break;
						case 2:
							m_str = "灰之章";
							break;
						case 3:
							m_str = "魂之章";
							break;
						case 4:
							m_str = "墓之章";
							break;

						}
						break;
					case 1:
						//魔術書名
						switch (i) {
						case 0:
							m_str = "Flesh";
							break;
						case 1:
							m_str = "Corpse";
							break;
						case 2:
							m_str = "Ash";
							break;
						case 3:
							m_str = "Spirit";
							break;
						case 4:
							m_str = "Tomb";
							break;

						}
						break;

					}


					//マスク部分はグレーアウトさせる
					if ((m_grimoire & (1 << i)) == 0) {
						// Greys out grimoires with no live summon. The filter must be reset before
						// the buttons and the next iteration, or later drawing stays grey.
						g.colorFilter(0.5f, 0.5f, 0.5f);
					}

					//アイコンベース
					g.drawImage(sysBattleImage[108], m_drawX, m_drawY, 1);

					//アイコン
					g.drawImage(sysImage[7], m_drawX - 100, m_drawY + 7, 4);//アイコンの背景
					g.drawImage(monsIconImage[i], m_drawX - 100, m_drawY + 7, 4);//アイコンのキャラ
					g.drawImage(sysImage[8], m_drawX - 100, m_drawY + 7, 4);//アイコンの枠

					//魔道書の名前
					drawStringEdge(m_str, m_drawX, m_drawY + 22, 1,   0xFFFFFF,  0x8419A7,  1);

					// Reset here so the delete buttons always draw in full colour, whatever the
					// grimoire state.
					g.colorFilter(1.0f, 1.0f, 1.0f);
					//ボタンの描画
					
					switch(gHajun.summonDeleteButtonState[i]){
					case 0://消せないので非アクティブ状態
						gHajun.summonDeleteButton[i].drawRotate(g, sysBattleImage[109], 0f);
						break;
						
					case 1://注目状態
						gHajun.summonDeleteButton[i].drawRotate(g, sysBattleImage[109], gHajun.summonDeleteButtonRotate[i]);
						break;
					case 2://消せるのでアクティブ状態
						gHajun.summonDeleteButton[i].drawRotate(g, sysBattleImage[107], 0f);
						break;
					}
					
				}//for()

				// Restores the caller's font so the drawing that follows is not left at size 32.
				g.setFont(m_fontPrev);

			}
			//通常メニュー
			else {

				//メニュータイトル
				g.drawImage(sysBattleImage[101], g.screenWidth >> 1, (g.screenHeight >> 1) - 110, 9);
				g.drawImage(sysBattleImage[100], g.screenWidth >> 1, (g.screenHeight >> 1) - 110 - 10, 1);

				//ボタン
				for (int i = 0; i < 4; i++) {
					gHajun.pauseMenuButton[i].drawLink(this);
				}
				//グライモアブースター

				int m_fontPrev = g.fontSize;
				g.setFont(24);
				//右下時刻描画
				int m_y = g.screenHeight - 15;
				if (saveDataBooster[2] > 0) {
					// 現在のブースターカウントから時間を逆算
					// 時計合わせ
					int m_hP = (int) (saveDataBooster[2] / 1000);
					int m_sec = (int) (m_hP % 60);
					int m_min = (int) (m_hP / 60 % 60);
					int m_hor = (int) (m_hP / 60 / 60);

					// 例：１４ー５８
					int m_min1 = (int) (m_min % 10);
					int m_min2 = (int) (m_min / 10);

					// 例：２９
					int m_sec1 = (int) (m_sec % 10);
					int m_sec2 = (int) (m_sec / 10);
					String m_stringText = m_hor + ":" + m_min2 + m_min1 + ":" + m_sec2 + m_sec1;

					g.drawString(m_stringText, g.screenWidth - 15, m_y, 12);

					//ブースター名称描画
					switch (sysSaveData[4]){
					case 0:
						//描画処理へ
						g.drawString( "素材掉落率２倍", (g.screenWidth - 15) - 380, m_y, 8);
						break;
					case 1:
						// The English label sits a further 100 left to make room for the longer
						// text.
						g.drawString( "Material drop rate doubled.", (g.screenWidth - 15) - 380 - 100, m_y, 8);
						break;

					}

					m_y -= 35;
				}

				//カルマブースター
				if (saveDataBooster[1] > 0) {
					// 現在のブースターカウントから時間を逆算
					// 時計合わせ
					int m_hP = (int) (saveDataBooster[1] / 1000);
					int m_sec = (int) (m_hP % 60);
					int m_min = (int) (m_hP / 60 % 60);
					int m_hor = (int) (m_hP / 60 / 60);

					// 例：１４ー５８
					int m_min1 = (int) (m_min % 10);
					int m_min2 = (int) (m_min / 10);

					// 例：２９
					int m_sec1 = (int) (m_sec % 10);
					int m_sec2 = (int) (m_sec / 10);
					String m_stringText = m_hor + ":" + m_min2 + m_min1 + ":" + m_sec2 + m_sec1;

					g.drawString(m_stringText, g.screenWidth - 15, m_y, 12);

					//ブースター名称描画
					switch (sysSaveData[4]){
					case 0:
						//描画処理へ
						g.drawString( "卡尔玛掉落量２倍", (g.screenWidth - 15) - 380, m_y, 8);
						break;
					case 1:
						g.drawString( "Karma drop rate doubled.", (g.screenWidth - 15) - 380 - 100, m_y, 8);
						break;

					}

					m_y -= 35;

				}

				//土地掘りブースター
				if (saveDataBooster[0] > 0) {
					// 現在のブースターカウントから時間を逆算
					// 時計合わせ
					int m_hP = (int) (saveDataBooster[0] / 1000);
					int m_sec = (int) (m_hP % 60);
					int m_min = (int) (m_hP / 60 % 60);
					int m_hor = (int) (m_hP / 60 / 60);

					// 例：１４ー５８
					int m_min1 = (int) (m_min % 10);
					int m_min2 = (int) (m_min / 10);

					// 例：２９
					int m_sec1 = (int) (m_sec % 10);
					int m_sec2 = (int) (m_sec / 10);
					String m_stringText = m_hor + ":" + m_min2 + m_min1 + ":" + m_sec2 + m_sec1;

					g.drawString(m_stringText, g.screenWidth - 15, m_y, 12);

					//ブースター名称描画
					switch (sysSaveData[4]){
					case 0:
						g.drawString( "素材掉落数２倍", (g.screenWidth - 15) - 380, m_y, 8);
						break;
					case 1:
						g.drawString( "Material drop amount doubled.", (g.screenWidth - 15) - 380 - 100, m_y, 8);
						break;

					}

					m_y -= 35;
				}

				g.setFont(m_fontPrev);

				//ゲーム強制終了ダイアログ
				if (gameEscapeDialogFlag == true) {
					// A second dimming layer goes over the pause menu so the dialog stands out
					// above it.
					drawWindowAll(180);
					gameOverWindow.draw(this, sysImage[45]);
					gameOverButton2.drawLink(this);
					gameOverButton3.drawLink(this);

					//テロップ
					g.setColor(255, 255, 255);
					g.setFont(28);
					switch(sysSaveData[4]){
					case 0:
						g.drawString("本次战斗获得的卡尔玛・素材将会失去", g.screenWidth >> 1, (float) gameOverWindow.drawY + 50, 1);
						g.drawString("可以吗？", g.screenWidth >> 1, (float)gameOverWindow.drawY + 50 + 50, 1);
						break;
					case 1:
						g.drawString("The Karma and material you gained", g.screenWidth >> 1, (float) gameOverWindow.drawY + 50 - 10, 1);
						g.drawString("in this battle will be lost.", g.screenWidth >> 1, (float)gameOverWindow.drawY + 50 + 50 - 10, 1);
						g.drawString("Okay?", g.screenWidth >> 1, (float)gameOverWindow.drawY + 50 + 100 - 10, 1);
						break;

					}


				}


				//フォント戻す
				g.setFont(m_fontPrev);

				//ポーズ抜けのフェード
				if (pauseEscapeFlag == true) {
					// The fade grows with the count. Example: a count of 6 gives alpha 252 on the
					// 0 to 255 scale.
					drawWindowAll(pauseEscapeCount * 42);
				}

			}

		}//if()ポーズ処理

	}

	//--------------------------------------------------------------------------------------------------------------------------------------------------
	//ウィンドウ描画系
	//--------------------------------------------------------------------------------------------------------------------------------------------------
	
	/**
	 * 画面全体に黒で塗りつぶす
	 */
	public void drawWindowAll(int _alpha) {
		g.setAlpha(_alpha);
		g.setColor(0, 0, 0);
		// The rectangle runs from -512 to 1502 on both axes, so it covers the screen beyond its
		// edges.
		g.fillRect(-512.0f, -512.0f, 2014.0f, 2014.0f);
		// Restores white and full opacity, which the drawing after this call relies on.
		g.setColor(255, 255, 255);
		g.setAlpha(255);
	}

	private void debugDrawEventerRect() {
		//会話可能矩形表示
		if (eventerRectCount != 0) {
			g.setColor(124, 231, 168);
			g.setAlpha(120);
			for (int i = 0; i < eventerRectCount; i++) {
				// Field rectangles are made relative to the camera origin, then doubled to screen
				// scale, both position and size.
				g.fillRect((eventerRect[i][0] - gCam.startX) << 1, (eventerRect[i][1] - gCam.startY) << 1, eventerRect[i][2] << 1, eventerRect[i][3] << 1);
			}
			g.setAlpha(255);
			g.setColor(255, 255, 255);

		}

	}

}
