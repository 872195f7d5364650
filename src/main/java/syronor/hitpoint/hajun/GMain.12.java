package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {

	public static short LEFT_X, TOP_Y;

	public HpLib_Graphics g;
	public HpLib_Image[] sysImage;
	public HpLib_Image[] sysBattleImage;
	public byte[] saveDataSystem;
	public GHajun gHajun;
	public GEnemy gEnemy;
	private byte pointAtDrawKind;
	private byte pointAtDrawAddY;
	private byte pointAtMoveSign;
	public int[] d_bossIndex;
	private boolean bossEffectStopFlag;
	public int d_padAlpha;
	private boolean pointAtDrawFlag;
	public int d_awakeLightCount;

	/**
	 * 戦闘画面ＵＩ右下を表示します。
	 */
	private void drawUIRightBottom() {
		// ＵＩボタン
		g.drawImage(sysBattleImage[76],
				(float) (g.screenWidth - 78),
				(float) (g.screenHeight - 130), 12);
		// 攻撃ボタン
		gHajun.attackButton.draw(this);
		// 武器変更ボタン
		gHajun.weaponChangeButton.drawLink(this);
		// 目覚め関係
		if (gHajun.awakeUseFlag == false) {
			gHajun.awakeButton.draw(this);
			// 光関係クリア
			d_awakeLightCount = 0;
		} else if (gHajun.awakeHoldFlag == true) {
			// ある程度押し続けている時の描画です。
			g.colorFilter(0.5F, 0.5F, 0.5F);
			gHajun.awakeButton.draw(this);
			g.colorFilter(1.0F, 1.0F, 1.0F);

			// Bit 1 of the counter makes the light show for two frames and hide for two. The
			// counter is reset to 0 while the awake button is unused.
			if ((d_awakeLightCount & 2) == 0) {
				g.setBlendMode(1);
				// The crop grows with the hold progress, so the light shrinks from the top. For
				// example, height 100, count 30 and hold 60 give m_sub 50, and only the lower 50
				// rows are drawn.
				int m_sub = (int) (sysBattleImage[73].height * ((float) gHajun.awakeCount / gHajun.awakeHoldCount));
				g.drawRegion(sysBattleImage[73], 0, m_sub,
						sysBattleImage[73].width, sysBattleImage[73].height
								- m_sub,
						(float) (g.screenWidth - 245),
						(float) (g.screenHeight - 185), 12);
				g.setBlendMode(0);
			}
			d_awakeLightCount++;
		} else {
			// グレー表示＋クールダウンカウント表示
			g.colorFilter(0.3F, 0.3F, 0.3F);
			gHajun.awakeButton.draw(this);
			g.colorFilter(1.0F, 1.0F, 1.0F);
			g.setAlpha(255);
			g.setColor(255, 255, 255);
			// Shows the remaining cooldown in whole units of 30 counts, rounded up. For example,
			// with awakeCoolCount 300, count 0 gives 299/30+1 = 10, and count 271 gives 28/30+1 =
			// 1.
			g.drawString(
					String.valueOf(((gHajun.awakeCoolCount - 1) - gHajun.awakeCount)
							/ 30 + 1), gHajun.awakeButton.drawX
							- (sysBattleImage[73].width >> 1),
					gHajun.awakeButton.drawY - (sysBattleImage[73].height >> 1),
					3);
		}
		// 封印＋カース関係
		if(gHajun.getSilence() == true){
			g.drawScaleImage(sysBattleImage[105],
					(float) (g.screenWidth - 245 - sysBattleImage[73].width),
					(float) (g.screenHeight - 185 - sysBattleImage[73].height),
					sysBattleImage[73].width, sysBattleImage[73].height, 0);
		}
			
		// カム・ランボタン
		gHajun.summonButton.draw(this);
		// 適正時のみ描画
		if (saveDataSystem[8] == 1) {
			// 逃げボタン
			if (gHajun.getEscapeReuseFlag() == true) {
				// フラグがたっている時だけ
				// フラッシュしている時もある。
				if (gHajun.getEscapeReuseFlashFlag() == false) {
					gHajun.escapeButton.draw(this);
				} else {
					g.drawImage(sysBattleImage[81],
							gHajun.escapeButton.drawX,
							gHajun.escapeButton.drawY, 12);
					// The flash is an additive copy over the plain button. Blend and alpha are
					// restored afterwards.
					g.setBlendMode(1);
					g.setAlpha(gHajun.getEscapeReuseFlashAlpha());
					g.drawImage(sysBattleImage[81],
							gHajun.escapeButton.drawX,
							gHajun.escapeButton.drawY, 12);
					g.setAlpha(255);
					g.setBlendMode(0);
				}
			} else {
				// クールダウンを描画
				int m_sub = (int) (sysBattleImage[81].height * ((float) gHajun
						.getEscapeReuseCount() / gHajun.getEscapeReuseMaxCount()));
				g.drawRegion(sysBattleImage[81], 0, 0,
						sysBattleImage[81].width, m_sub,
						gHajun.escapeButton.drawX, gHajun.escapeButton.drawY
								- sysBattleImage[81].height, 4);
				g.colorFilter(0.3F, 0.3F, 0.3F);
				g.drawRegion(sysBattleImage[81], 0, m_sub,
						sysBattleImage[81].width, sysBattleImage[81].height
								- m_sub, gHajun.escapeButton.drawX,
						gHajun.escapeButton.drawY, 12);
				g.colorFilter(1.0F, 1.0F, 1.0F);
			}
			//カースの場合、逃げるボタンの上に表示するのみ
			if(gHajun.getCurse() == true){
				g.drawScaleImage(sysBattleImage[105],
						(float) (g.screenWidth - 18 - sysBattleImage[81].width),
						(float) (g.screenHeight - 22 - sysBattleImage[81].height),
						sysBattleImage[81].width, sysBattleImage[81].height, 0);

			}
		}

		if (pointAtDrawFlag == true) {
			int m_x = 0;
			int m_y = 0;
			switch (pointAtDrawKind) {
			case 0:
				// 攻撃ボタン
				m_x = gHajun.attackButton.drawX
						- (sysBattleImage[74].width >> 1);
				m_y = gHajun.attackButton.drawY
						- (sysBattleImage[74].height)
						+ 50;
				break;
			case 1:
				// 逃げるボタン、非表示の場合もある。
				if (saveDataSystem[8] == 1) {
					m_x = gHajun.escapeButton.drawX
							- (sysBattleImage[81].width >> 1);
					m_y = gHajun.escapeButton.drawY
							- (sysBattleImage[81].height)
							+ 30;
					break;
				} else {
					// Returning here skips the pointer and freezes its bounce while the escape
					// button is hidden.
					return;
				}
			case 2:
				// 目覚めボタン
				m_x = gHajun.awakeButton.drawX - (sysBattleImage[73].width >> 1);
				m_y = gHajun.awakeButton.drawY
						- (sysBattleImage[73].height)
						+ 30;
				break;
			case 3:
				// カム・ランボタン
				m_x = gHajun.summonButton.drawX
						- (sysBattleImage[87].width >> 1);
				m_y = gHajun.summonButton.drawY
						- (sysBattleImage[87].height)
						+ 60;
				break;
			// An unknown kind leaves m_x and m_y at 0, so the pointer is drawn near the origin.
			default:
				// なにもしない
				break;
			}

			// 符号で処理を分ける
			pointAtDrawAddY += pointAtMoveSign * 2;

			if (pointAtMoveSign < 0) {
				// マイナス方向で -20 に達したら反転
				if (pointAtDrawAddY <= -20) {
					pointAtDrawAddY = -20;
					pointAtMoveSign = 1;
				}
			} else if (pointAtMoveSign > 0) {
				// プラス方向で 0 に達したら反転
				if (pointAtDrawAddY >= 0) {
					pointAtDrawAddY = 0;
					pointAtMoveSign = -1;
				}
			}
			g.drawImage(sysBattleImage[68], m_x, (float) (m_y
					+ pointAtDrawAddY), 9);
		}
	}




	
	/**
	 * パッドを描画します。
	 */
	private void drawPad() {
		// 移動していない時はアルファ値を徐々に下げます。
		if (gHajun.moveRunFlag == false) {
			// From 255, the alpha falls by 8 per frame and stops at 127. It jumps back to 255 as
			// soon as movement starts.
			if (128 < d_padAlpha) {
				d_padAlpha -= 8;
			}
			g.setAlpha(d_padAlpha);
		} else {
			d_padAlpha = 255;
		}
		// パッドＢＧ
		g.drawImage(sysImage[36], (float) (gHajun.padVector.x
				- (sysImage[36].width >> 1) - LEFT_X), gHajun.padVector.y
				+ (sysImage[36].height >> 1) - TOP_Y, 8);
		// パッドレバー
		g.drawImage(sysImage[30], (float) (gHajun.leverMoveVector.x
				- (sysImage[30].width >> 1) - LEFT_X), gHajun.leverMoveVector.y
				+ (sysImage[30].height >> 1) - TOP_Y, 8);
		// Alpha was only changed on the idle path, so it is only restored there.
		if (gHajun.moveRunFlag == false) {
			g.setAlpha(255);
		}
	}

	/**
	 * ボスゲージを描画します。
	 */
	private void drawBossGauge() {
		if (gEnemy.bossRoomFlag == true) {

			if (bossEffectStopFlag == false) {
				int m_drawX = (g.screenWidth >> 1)
						- (sysBattleImage[8].width >> 1) + 10;
				for (int i = 0; i < 3; i++) {
					if (d_bossIndex[i] != -1) {
						// Up to three boss rows, 35 pixels apart from y 40. An index of -1 marks
						// an empty slot.
						int m_drawY = 40 + i * 35;
						g.drawImage(sysBattleImage[8], m_drawX, m_drawY,
								0);
						int m_gaugeW = sysBattleImage[7].width;
						int m_gaugeH = sysBattleImage[7].height;
						m_gaugeW = (int) (m_gaugeW * ((float) gEnemy.hitPoint[d_bossIndex[i]] / gEnemy.hitPointMax[d_bossIndex[i]]));
						// A dead boss shows an empty gauge, and a live one at least 1 pixel. For
						// example, width 200, hp 1 and max 1000 would round to 0.
						if (gEnemy.hitPoint[d_bossIndex[i]] <= 0) {
							m_gaugeW = 0;
						} else if (m_gaugeW == 0) {
							m_gaugeW = 1;
						}
						g.drawRegion(sysBattleImage[7], 0, 0, m_gaugeW,
								m_gaugeH, (float) (m_drawX + 3),
								(float) (m_drawY + 2), 0);

						// ＨＰ被ダメゲージを表示
						if (gEnemy.hitPointDamage[d_bossIndex[i]] != 0
								&& gEnemy.state[d_bossIndex[i]] == true) {
							g.colorFilter(0.5F, 0.5F, 0.5F);
							// The darker damage bar starts where the remaining HP bar ends.
							g.drawRegion(
									sysBattleImage[7],
									0,
									0,
									(int) (sysBattleImage[7].width * ((float) gEnemy.hitPointDamage[d_bossIndex[i]] / gEnemy.hitPointMax[d_bossIndex[i]])),
									m_gaugeH, (float) (m_drawX + 3 + m_gaugeW),
									(float) (m_drawY + 2), 0);
							g.colorFilter(1.0F, 1.0F, 1.0F);
						}

						g.drawImage(sysImage[50], m_drawX - 31,
								m_drawY - 11, 0);
					}
				}
			}
		}
	}

}
