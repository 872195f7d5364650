package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
	private void drawGamePaintDangeon() {
		gMap.DrawBefore(gCam);
		// The map texture stays bound only while the chip layers draw. Layer 2 is drawn before
		// layer 1, so layer 1 ends up on top.
		gMap.setMapTexture(g);
		DrawMapChip(2);
		DrawMapChip(1);
		gMap.releaseMapTexture(g);

		if (!awakeStopFlag) {
			gObj.drawDown();
		} else {
			gObj.drawDown(awakeStopCount);
		}

		drawObject();

		if (!awakeStopFlag) {
			gObj.drawTopLayer();
		} else {
			gObj.drawTopLayer(awakeStopCount);
		}


		if (eventFlag == false) {
			// カルマの描画
			gKarma.draw();


			gDrop.draw(g, gCam, sysImage);
			gDrop.drawGetItem(g, sysImage, gKarma, this, dropBackImage);

			drawBattleNumber();
		
			if (!gameOverHajunDeleteFlag)
				gHajun.drawStateMoveGauge(rebagachaFlag_2);
			
		
			if (weaponChangeDrawFlag) {
				int m_fontPrev = g.fontSize;
				g.setFont(22);
				g.setColor(255, 0, 0);
				// The label fades as the count climbs. At count 0 alpha is 255, and at count 50 it
				// is 55. After that frame the count passes 50 and the flag clears.
				g.setAlpha(255 - (weaponChangeDrawCount << 2));
	
				// saveDataHajun[5] is the selected slot, and the weapon id for that slot is stored
				// at index 6 + slot. The same slot value highlights one of the four icons below,
				// so it has to stay within 0 to 3.
				final String m_weaponStr = gWeaponList.name[gWeaponList.getIndex(saveDataHajun[saveDataHajun[5] + 6])];
				int m_weaponX = (int) (gHajun.pos[0].x - gCam.startX);
				int m_weaponY = (int) (gHajun.pos[0].y - 60 - gCam.startY);
				// Screen coordinates are twice the camera-relative offset. With the character at x
				// 300 and startX 100, the label is drawn at x 400.
				m_weaponX <<= 1;
				m_weaponY <<= 1;
				
				// Drawing the text in black at four 2px offsets, then in white on top, gives it an
				// outline.
				g.setColor(0x00, 0x00, 0x00);
				g.drawString(m_weaponStr, m_weaponX - 2, m_weaponY, 3);
				g.drawString(m_weaponStr, m_weaponX, m_weaponY + 2, 3);
				g.drawString(m_weaponStr, m_weaponX, m_weaponY - 2, 3);
				g.drawString(m_weaponStr, m_weaponX + 2, m_weaponY, 3);
	
				g.setColor(0xff, 0xff, 0xff);
				g.drawString(m_weaponStr, m_weaponX, m_weaponY, 3);
	
				for (int i = 0; i < 4; i++) {
					if (i == saveDataHajun[5])
						g.colorFilter(1.0f, 1.0f, 1.0f);
					else
						g.colorFilter(0.2f, 0.2f, 0.2f);
	
					// Icons are 32px cells taken from one strip and placed 36px apart. Starting at
					// x - 54 puts them at -54, -18, 18 and 54, which centers the row on the label.
					g.drawRegion(sysBattleImage[57], (i << 5), 0, 32, 32, m_weaponX - 54 + i * 36, m_weaponY - 40, 3);
				}
				// Color filter, alpha and font are shared state on g, so they are restored before
				// anything else draws.
				g.colorFilter(1.0f, 1.0f, 1.0f);
				g.setAlpha(255);
				g.setFont(m_fontPrev);
	
				weaponChangeDrawCount++;
				if (weaponChangeDrawCount > 50)
					weaponChangeDrawFlag = false;
			}
			
			// フルオート
			if (fullAutoNotFlag) {
				final int m_x = 194 + sysBattleImage[82].width + 15;
				final int m_y = 115 + sysBattleImage[82].height;
				final int m_winWidth = 400;
				final int m_winHeight = 100;
				
				drawImageVariable(sysImage[45], m_x, m_y, m_winWidth, m_winHeight, 8, 3, 3);

				// 文字
				g.setColor(0xff, 0xff, 0xff);
				g.setFont(22);

				// sysSaveData[4] picks the text language: 0 is Chinese and 1 is English. Any other
				// value draws no text.
				switch (sysSaveData[4]) {
				case 0:
					g.drawString("过关评价获得☆☆☆后", m_x + 200, m_y - 50 - 20, 3);
					g.drawString("可使用全自动模式", m_x + 200, m_y - 50 + 20, 3);
					break;
				case 1:
					g.drawString("You can use Full Auto when", m_x + 200, m_y - 50 - 20, 3);
					g.drawString("you gain a clear rating of ☆☆☆.", m_x + 200, m_y - 50 + 20, 3);
					break;
				}
				setNormalFont();
			}
		}

		// 顔グラの描画
		gFace.draw();

		// flashProc is called with 0 here, before the UI, and with 1 after messages and system
		// text. That keeps the two passes on opposite sides of the interface.
		gEvt.flashProc(0);
		gEffList.drawFullDraw();

		if (eventFlag) {

		} else {
			// 小地図の表示
			switch (saveDataSystem[14]) {
			case 1:
			case 2:
			case 3:
				gMap.DrawMiniMapDebug(g, saveDataSystem[14], gHajun.pos[0].x, gHajun.pos[0].y, sysBattleImage[67], gEnemy);
				break;
			}

			drawTotalDamage();
			drawUILeftTop();

			drawUIRightBottom();

			drawPad();

			// One-shot flags. Clearing them here means the icon shows only on the frame it was
			// requested. rebagachaFlag_2 was already read for the gauge earlier in this frame, so
			// the gauge sees it cleared only from the next frame on. The source frame starts at x
			// = rebagachaAnime * 128.
			if (rebagachaFlag) {
				rebagachaFlag = false;
				rebagachaFlag_2 = false;
				g.drawRegion(sysBattleImage[69], (rebagachaAnime << 7), 0, 128, 128, g.screenWidth - 95 - (sysBattleImage[74].width >> 1), g.screenHeight - 54 - (sysBattleImage[74].height >> 1) + 17, 9);
			}

			// ボスゲージの描画
			drawBossGauge();
		}

		drawPause();

		// Both draw calls run before the test below and their results are combined afterwards, so
		// each one always draws. Folding them into one "||" expression would skip gSel.draw
		// whenever drawMessage returns true.
		boolean m_autoRunDrawFlag_1 = drawMessage();
		boolean m_autoRunDrawFlag_2 = gSel.draw(this, g);

		drawSystemMessage();
		// The skip notice takes priority over the auto-progress notice, because both use the same
		// top-right spot.
		if (eventSkipRunFlag) {
			// スキップ中
			setNormalFont();
			switch (sysSaveData[4]) {
			case 0:
				drawStringEdge("正在跳过信息･･･", (g.screenWidth - 15), 15, 4, 0xffffff, 0, 2);
				break;
			case 1:
				drawStringEdge("Skipping messages...", (g.screenWidth - 15), 15, 4, 0xffffff, 0, 2);
				break;
			}
		}
		else if (autoBattleFlag && (m_autoRunDrawFlag_1 || m_autoRunDrawFlag_2)) {
			// 自動戦闘中
			setNormalFont();
			switch (sysSaveData[4]) {
			case 0:
				drawStringEdge("自动进行中･･･", (g.screenWidth - 15), 15, 4, 0xffffff, 0, 2);
				break;
			case 1:
				drawStringEdge("Progressing automatically...", (g.screenWidth - 15), 15, 4, 0xffffff, 0, 2);
				break;
			}
		}

		// イベント終了中か？
		if (eventExitRunFlag) {
			drawWindowAll(0xff);
			setNormalFont();
			switch (sysSaveData[4]) {
			case 0:
				drawStringEdge("正在结束事件･･･", (g.screenWidth - 15), 15, 4, 0xffffff, 0, 2);
				break;
			case 1:
				drawStringEdge("Finishing event...", (g.screenWidth - 15), 15, 4, 0xffffff, 0, 2);
				break;
			}
		}

		gEvt.flashProc(1);
		
		// コンフィグ
		if (configFlag) {
			drawConfig();
		}
		
		// 全自動戦闘の中断ダイアログ
		if (autoBattleDialogFlag) {
			
			drawWindowAll(180);
			gameOverWindow.draw(this, sysImage[45]);
			gameOverButton2.drawLink(this);
			gameOverButton3.drawLink(this);

			int m_fontPrev = g.fontSize;
			g.setColor(0xff, 0xff, 0xff);
			g.setFont(28);
			
			switch (sysSaveData[4]) {
			case 0:
				g.drawString("要解除连续自动战斗吗？", g.screenWidth >> 1, gameOverWindow.drawY + 50, 1);
				g.drawString("※解除后无法再回到连续自动战斗中", g.screenWidth >> 1, gameOverWindow.drawY + 50 + 45, 1);
				break;
				
			case 1:
				g.drawString("Cancel Continuous Auto-Battle?", g.screenWidth >> 1, gameOverWindow.drawY + 50 - 10, 1);
				g.drawString("※ If you clear Continuous Auto-Battle,", g.screenWidth >> 1, gameOverWindow.drawY + 50 + 45 - 10, 1);
				g.drawString("you cannot return to it.", g.screenWidth >> 1, gameOverWindow.drawY + 50 + 90 - 10, 1);
				break;
			}

			g.setFont(m_fontPrev);
		}

		if (warpFlag) {
			g.setColor(255, 255, 255);
			g.setAlpha(warpAlpha);
			g.fillRect(0, 0, g.screenWidth, g.screenHeight);

			g.setAlpha(255);
		}

		if (gotoAreaFlag)
			drawWindowAll(gotoAreaAlpha);

		// 全画面戦闘エフェクト
		if (battleEffectKind != 0 || battleEffectCount > 6) {

			int m_imageKind = 0;
			// Kind 1 uses image 6 and kind 2 uses image 4. Any other kind falls back to image 0.
			switch (battleEffectKind) {
			case 0x01:
				m_imageKind = 6;
				break;
			case 0x02:
				m_imageKind = 4;
				break;
			}
			int m_count = 0;
			if (battleEffectCount <= 9) {
				m_count = battleEffectCount - 6;
				g.setAlpha(m_count * 31);
				
				g.drawScaleImage(sysBattleImage[m_imageKind], g.screenWidth >> 1, g.screenHeight >> 1, (6 - m_count) * sysBattleImage[m_imageKind].width, m_count * sysBattleImage[m_imageKind].height, 3);
			}
			else if (battleEffectCount <= 40) {
				m_count = battleEffectCount - 10;
				g.setAlpha(m_count * 85);
				g.setBlendMode(1);
				g.drawImage(sysBattleImage[5], g.screenWidth >> 1, g.screenHeight >> 1, 3);
				g.setBlendMode(0);

				g.setAlpha(255);
				
				g.drawScaleImage(sysBattleImage[m_imageKind], g.screenWidth >> 1, g.screenHeight >> 1, 2.0f  * sysBattleImage[m_imageKind].width, 2.0f * sysBattleImage[m_imageKind].height, 3);
				
				// The second copy is drawn in blend mode 1 over the plain copy. Blend mode is
				// reset to 0 right after, so later draws are unaffected.
				g.setBlendMode(1);
				g.drawScaleImage(sysBattleImage[m_imageKind], g.screenWidth >> 1, g.screenHeight >> 1, 2.0f * sysBattleImage[m_imageKind].width, 2.0f * sysBattleImage[m_imageKind].height, 3);
				g.setBlendMode(0);
			}
			else if (battleEffectCount <= 44) {
				m_count = battleEffectCount - 41;
				g.setAlpha(255 - m_count * 85);
				g.setBlendMode(1);
				g.drawImage(sysBattleImage[5], g.screenWidth >> 1, g.screenHeight >> 1, 3);
				g.setBlendMode(0);
				
				g.drawScaleImage(sysBattleImage[m_imageKind], g.screenWidth >> 1, g.screenHeight >> 1, (2.0f - m_count) * sysBattleImage[m_imageKind].width, (2.0f + m_count) * sysBattleImage[m_imageKind].height, 3);
			}
			g.setAlpha(255);
		}

		if (resultFlag)
			drawWindowAll(resultAlpha);

		// In the revival branch the overlay art fades with gameOverAlpha2 and the character image
		// is drawn over it at full alpha. The non-revival branch below draws the character first.
		if (gameOverFlag && gameOverRevivalFlag == true) {
			drawWindowAll(gameOverAlpha);

			g.setAlpha(gameOverAlpha2);
			g.drawScaleImage(sysBattleImage[71], g.screenWidth >> 1, g.screenHeight >> 1, 1138, 764, 3);
			g.drawScaleImage(sysBattleImage[66], g.screenWidth >> 1, 30, sysBattleImage[66].width << 1, sysBattleImage[66].height << 1, 1);
			g.setAlpha(255);

			if (gameOverHajunONFlag)
				g.drawImage(sysBattleImage[65], g.screenWidth >> 1, g.screenHeight >> 1, 3);

			// 復帰カウントの表示
			if (gameOverCount >= 50) {
				int m_count = gameOverCount - 50;
				int m_div = m_count / 30;
				g.drawScaleImage(sysImage[14], g.screenWidth >> 1, 70, sysImage[14].width >> 1, sysImage[14].height >> 1, 1);
				g.drawScaleRegion(sysImage[13], (3 - m_div) * 70, 0, 70, sysImage[13].height, g.screenWidth >> 1, 70 + (sysImage[14].height >> 2), 35, sysImage[13].height >> 1, 3);
			}
		}

		if (gameOverFlag && gameOverRevivalFlag == false) {
			drawWindowAll(gameOverAlpha);

			if (gameOverHajunONFlag) {
				g.setAlpha(255);
				g.drawImage(sysBattleImage[65], g.screenWidth >> 1, g.screenHeight >> 1, 3);
			}
			g.setAlpha(gameOverAlpha2);
			g.drawScaleImage(sysBattleImage[71], g.screenWidth >> 1, g.screenHeight >> 1, 1138, 764, 3);
			g.drawScaleImage(sysBattleImage[66], g.screenWidth >> 1, 30, sysBattleImage[66].width << 1, sysBattleImage[66].height << 1, 1);

			if (gameOverKind == 0) {
				gameOverButton0.drawLink(this);
				gameOverButton1.drawLink(this);

				// 金額の表示
				g.drawImage(sysImage[4], (g.screenWidth - 10), 10, 4);
				// The charge value is drawn right to left, one 12px digit cell per decimal digit.
				// For 305, the width is 3, and the digits 5, 0 and 3 land at offsets 0, -12 and
				// -24. getChargesPoint must return the same value on both calls, or the digit
				// count and the digits will not match.
				int m_width = String.valueOf(getChargesPoint()).length();

				for (int i = 0, m_billPoint = getChargesPoint(); i < m_width; i++, m_billPoint /= 10) {
					g.drawScaleRegion(sysImage[11], (m_billPoint % 10) * 12, 0, 12, sysImage[11].height, (g.screenWidth - 10 - 12) + i * 12 * -1 - sysImage[6].width, 10 + (sysImage[4].height >> 1), 12, sysImage[11].height, 6);
				}
				g.drawImage(sysImage[5], (g.screenWidth - 10) - sysImage[4].width - (sysImage[5].width >> 2), 9, 0);
				
				gameOverButton4.draw(this);
			}

			// Kinds 1, 3 and 5 show the charge balance with a confirm prompt. Kinds 2 and 4 show
			// the return-to-stage-select prompt.
			if (gameOverKind != 0) {
				drawWindowAll(180);
				gameOverWindow.draw(this, sysImage[45]);

				gameOverButton2.drawLink(this);
				gameOverButton3.drawLink(this);

				int m_fontPrev = g.fontSize;
				g.setColor(0xff, 0xff, 0xff);
				g.setFont(28);
				switch (gameOverKind) {
				case 1:
				case 3:
				case 5:
					// 金額の表示
					g.drawImage(sysImage[4], (g.screenWidth - 10), 10, 4);
					
					int m_width = String.valueOf(getChargesPoint()).length();

					for (int i = 0, m_billPoint = getChargesPoint(); i < m_width; i++, m_billPoint /= 10) {
						g.drawScaleRegion(sysImage[11], (m_billPoint % 10) * 12, 0, 12, sysImage[11].height, (g.screenWidth - 10 - 12) + i * 12 * -1 - sysImage[6].width, 10 + (sysImage[4].height >> 1), 12, sysImage[11].height, 6);
					}

					gameOverButton4.draw(this);
					
					g.drawImage(sysImage[5], (g.screenWidth - 10) - sysImage[4].width - (sysImage[5].width >> 2), 9, 0);

					switch (sysSaveData[4]) {
					case 0:
						switch (gameOverKind) {
						case 1:
							g.drawString("消费虹色卡尔玛进行复活", g.screenWidth >> 1, gameOverWindow.drawY + 50, 1);
							g.drawString("可以吗？", g.screenWidth >> 1, gameOverWindow.drawY + 50 + 50, 1);
							break;
						case 3:
							g.drawString("虹色卡尔玛不足", g.screenWidth >> 1, gameOverWindow.drawY + 50 - 15, 1);
							g.drawString("跳转至虹色卡尔玛的购入界面", g.screenWidth >> 1, gameOverWindow.drawY + 50 + 50 - 15, 1);
							g.drawString("可以吗？", g.screenWidth >> 1, gameOverWindow.drawY + 50 + 100 - 15, 1);
							break;
						case 5:
							g.drawString("跳转至虹色卡尔玛的购入界面", g.screenWidth >> 1, gameOverWindow.drawY + 50 - 15, 1);
							g.drawString("可以吗？", g.screenWidth >> 1, gameOverWindow.drawY + 50 + 50 - 15, 1);
							break;
						}
						break;
						
					case 1:
						switch (gameOverKind) {
						case 1:
							g.drawString("Use Rainbow Karma to recover.", g.screenWidth >> 1, gameOverWindow.drawY + 50, 1);
							g.drawString("Okay?", g.screenWidth >> 1, gameOverWindow.drawY + 50 + 50, 1);
							break;
						case 3:
							g.drawString("You don't have enough Rainbow Karma.", g.screenWidth >> 1, gameOverWindow.drawY + 50 - 15, 1);
							g.drawString("Move to the Rainbow Karma purchase screen.", g.screenWidth >> 1, gameOverWindow.drawY + 50 + 50 - 15, 1);
							g.drawString("Okay?", g.screenWidth >> 1, gameOverWindow.drawY + 50 + 100 - 15, 1);
							break;
						case 5:
							g.drawString("Move to the Rainbow Karma purchase screen.", g.screenWidth >> 1, gameOverWindow.drawY + 50 - 15, 1);
							g.drawString("Okay?", g.screenWidth >> 1, gameOverWindow.drawY + 50 + 50 - 15, 1);
							break;
						}
						break;
					}
					break;

				case 2:
				case 4:
					switch (sysSaveData[4]) {
					case 0:
						g.drawString("结束战斗返回关卡选择界面", g.screenWidth >> 1, gameOverWindow.drawY + 50, 1);
						g.drawString("可以吗？", g.screenWidth >> 1, gameOverWindow.drawY + 50 + 50, 1);
						break;
					case 1:
						g.drawString("Quit the battle and", g.screenWidth >> 1, gameOverWindow.drawY + 50 - 10, 1);
						g.drawString("return to the stage selection screen.", g.screenWidth >> 1, gameOverWindow.drawY + 50 + 50 - 10, 1);
						g.drawString("Okay?", g.screenWidth >> 1, gameOverWindow.drawY + 50 + 100 - 10, 1);
						break;
					}
					break;
				}

				g.setFont(m_fontPrev);
			}

			// Kind 4 gets a further darkening layer whose strength comes from gameOverAlpha3.
			if (gameOverKind == 4) {
				drawWindowAll((int) gameOverAlpha3);
				g.setAlpha((int) 120);
			}
			g.setAlpha(255);
		}
		
		if (startFadFlag) {
			// The fade-in starts fully dark. At startFadCount 0 alpha is 255, and at 6 it is 3.
			drawWindowAll((int) (255 - (startFadCount * 42)));
		}
	}


	public HpLib_Graphics g;

	public GMap gMap;
	private GCamera gCam;
	public GHajun gHajun;
	public GEnemy gEnemy;
	private GObject gObj;

	public GSelect gSel;
	private GKarma gKarma;
	private GDropItem gDrop;
	public GEffectLIst gEffList;
	public GEvent gEvt;
	public GFace gFace;
	public GWeaponList gWeaponList;

	public HpLib_Image[] sysImage;
	public HpLib_Image[] sysBattleImage;
	private short[] saveDataHajun;
	public byte[] saveDataSystem;
	public boolean[] f;


	private byte awakeStopCount;
	private boolean awakeStopFlag;

	private boolean configFlag;

	private short warpAlpha;
	private boolean warpFlag;
	
	private short gotoAreaAlpha;
	private boolean gotoAreaFlag;

	private boolean rebagachaFlag;
	private boolean rebagachaFlag_2;
	private byte rebagachaAnime;

	private byte weaponChangeDrawCount;
	private boolean weaponChangeDrawFlag;

	// 全画面戦闘エフェクトの変数
	private short battleEffectCount;
	private byte battleEffectKind;
	
	private boolean fullAutoNotFlag;
	public boolean eventFlag;
	public boolean eventSkipRunFlag;
	public boolean eventExitRunFlag;

	// リザルト描画用フラグ
	private boolean resultFlag;
	private short resultAlpha;

	// ゲームオーバー
	private boolean gameOverFlag;
	public boolean autoBattleFlag;
	public boolean autoBattleDialogFlag;
	private boolean gameOverHajunDeleteFlag;
	private boolean gameOverRevivalFlag;
	private short gameOverCount;
	private short gameOverAlpha;
	private boolean gameOverHajunONFlag;
	private byte gameOverKind;
	private short gameOverAlpha2;
	private short gameOverAlpha3;
	private GVariableImage gameOverWindow;
	
	private GButton gameOverButton0;
	private GButton gameOverButton1;
	private GButton gameOverButton2;
	private GButton gameOverButton3;
	private GButton gameOverButton4;


	private GVariableImage dropBackImage;

	private boolean startFadFlag;
	private byte startFadCount;
	
	public int[] sysSaveData;

	
}
