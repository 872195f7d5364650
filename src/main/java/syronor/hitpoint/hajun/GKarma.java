/*
 * Spawns, moves and draws pooled karma particles that burst out from a point and then home in on
 * the GHajun player, while keeping per-colour pickup totals and a short on-screen tally. runCreate
 * adds to totalKarmaLength, fills free pool slots and starts the tally for that colour through
 * updataGetKarma. Each frame, run advances animation, refreshes collision rectangles, moves
 * particles, then counts tallies down in runGetKarma, which rebuilds the row list that
 * drawGetKarma paints. Colours are indices 0–3 into the four-entry arrays. karmaClearn moves the
 * totals into a caller array.
 */
package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;

public class GKarma extends GBaseObject {
	
	/**
	 * One entry per pool slot; the draw arrays with four entries below are per colour instead.
	 */
	private byte[] drawColor;						//表示するカルマの色
	private short[] drawCount;						//表示カウンター
	private int[] drawNumber;						//表示する総数
	private int[] drawAddNumber;					//1回の追加量
	private int[] drawTotalNumber;					//現在表示している数
	/**
	 * Rebuilt from zero on every runGetKarma call, so it counts only colours whose tally is still
	 * visible this frame.
	 */
	private byte drawLength;						//表示する色数
	private boolean[] drawFlag;						//表示する色フラグ
	/**
	 * Holds colour plus one, filled in colour order by runGetKarma; drawGetKarma uses it directly
	 * as an image index and subtracts one to reach drawTotalNumber.
	 */
	private byte[] drawColorType;					//表示する色番号
	
	private short[] moveCount;						//移動カウンター
	private float[] moveSpeed;						//移動速度
	private boolean[] moveChangeFlag;				//移動切替フラグ
	/**
	 * Sixteen unit vectors copied from DIR_NORMALIZED_VECTOR; runCreate gives the n-th spawned
	 * particle direction n, so a burst fans out.
	 */
	private Vector2[] moveDir;						//移動方向テーブル
	
	/** カルマ総取得量 */
	public int[] totalKarmaLength = new int[4];
	
	
	protected GKarma(HpLib_GSystem _gSys, HpLib_Graphics _g, GMap _gMap, GCamera _gCam) {
		// ベース起動
		super(_gSys, _g, _gMap, _gCam,
				(short)5,
				(short)1,
				(short)1000,
				(short)1000);
		
		// 初期化処理
		init();
	}
	
	public void init() {
		// 初期化
		drawColor = new byte[maxLength];
		drawCount = new short[4];
		drawNumber = new int[4];
		drawAddNumber = new int[4];
		drawTotalNumber = new int[4];
		drawFlag = new boolean[4];
		drawLength = 0;
		drawColorType = new byte[4];
		
		moveCount = new short[maxLength];
		moveChangeFlag = new boolean[maxLength];
		moveDir = new Vector2[16];
		moveSpeed = new float[maxLength];
		
		
		for (int i =0;i<maxLength;i++) {
			drawColor[i] = 0;
			moveCount[i] = 0;
			moveChangeFlag[i] = false;
			moveSpeed[i] = 0.0f;
		}
		for (int i = 0;i<4;i++) {
			drawCount[i] = 0;
			drawAddNumber[i] = 0;
			drawTotalNumber[i] = 0;
			drawNumber[i] = 0;
			drawFlag[i] = false;
			drawColorType[i] = 0;
		}
		
		for (int i = 0;i<16;i++) {
			moveDir[i] = new Vector2(DIR_NORMALIZED_VECTOR[i][0], DIR_NORMALIZED_VECTOR[i][1]);
		}
	}

	// 解放処理
	public void Finalize() {
		// 解放処理
		release();
		// ベース開放
		baseFinalize();
	}
	
	public void release() {
		// After this every array is null, so init must run again before run, draw or runCreate.
		drawColor = null;
		drawCount = null;
		drawNumber = null;
		drawAddNumber = null;
		drawTotalNumber = null;
		drawFlag = null;
		drawColorType = null;
		
		moveCount = null;
		moveChangeFlag = null;
		moveDir = null;
		moveSpeed = null;
	}
	
	/****************************************/
	/**									*/
	/***		単独処理					*/
	/**									*/
	/****************************************/
	public void runVoid() {
		// 未使用に変更
		for (int i = 0; i < maxLength; i++) {
			// Frees every particle slot and hides every tally, but leaves drawCount,
			// drawTotalNumber and totalKarmaLength as they are.
			state[i] = false;
		}
		// 通知初期化
		for (int i = 0; i < 4; i++) {
			drawFlag[i] = false;
			drawNumber[i] = 0;
		}
		drawLength = 0;
	}
	
	/****************************************/
	/**									*/
	/***		描画処理					*/
	/**									*/
	/****************************************/
	
	public void draw() {
		// 加算処理開始
		g.setBlendMode(1);
		// 表示データ分ループ
		for ( int i = 0; i<maxLength; i++) {
			// The test below draws a particle only if its draw rectangle overlaps the span from
			// the camera start to gCam.centerX and gCam.centerY.
			if (state[i] == false) continue;
			// 画面上にいれば表示
			if ( !(pos[i].x+rectDraw[animePlayData[i][0]].right -gCam.startX < 0) && !(pos[i].x+rectDraw[animePlayData[i][0]].left -gCam.startX > gCam.centerX)
			  && !(pos[i].y+rectDraw[animePlayData[i][0]].bottom-gCam.startY < 0) && !(pos[i].y+rectDraw[animePlayData[i][0]].top-gCam.startY > gCam.centerY) ) {
				// Each particle uses image[0] and anime[0] at scale 2.0, with its colour as the
				// animation number.
				HpLib_AnimeData.DrawAnimeImage(
						g, image[0], pos[i].x-gCam.startX, pos[i].y-gCam.startY, 0, 0, null,
						anime[0], 2.0f, animePlayData[i][1], animePlayData[i][2]);
			}
		}
		// 加算処理終了
		g.setBlendMode(0);
	}
	
	// カルマ表を表示する関数
	public int drawGetKarma() {
		int m_h = 0;
		if (drawLength != 0) {
			// 背景を表示
			g.setAlpha(160);
			g.setColor(0, 0, 0);
			
			// Panel height is 38 per row plus 10: two visible colours give 2*38+10 = 86, drawn
			// from y 190; the height is returned, or 0 when nothing is shown.
			m_h = (drawLength * 38) + 10;
			g.fillRect(
				15,
				200 - 10,
				150,
				m_h
			);
			
			// テキスト表示
			g.setAlpha(255);
			g.setColor(255, 255, 255);
			
			// フォントサイズ
			int m_fontPrev = g.fontSize;
			g.setFont(22);
			for (int i = 0; i < drawLength; i++) {
				// Rows start at y 215 and step 38; the image index is colour plus one, leaving
				// image[0] to the particles.
				int m_drawY = i*38 + 200 + 15;
				HpLib_Image m_image = image[drawColorType[i]];
				g.drawScaleImage(
					m_image,
					35, m_drawY, 33, 38,
					3
				);
				
				// drawColorType holds colour plus one, so subtracting one reads that colour's
				// counting-up total.
				g.drawString("＋ "+drawTotalNumber[drawColorType[i]-1],	// 表示数
						55, m_drawY,				// 表示座標
						2		// 左右*上下の組み合わせ
						);
			}
			
			// フォントを元に戻す
			g.setFont(m_fontPrev);
		}
		return m_h;
	}
	
	/****************************************/
	/**									*/
	/***		情報取得					*/
	/**									*/
	/****************************************/
	public void runInit() {
		for (int i = 0; i < 4; i++) {
			totalKarmaLength[i] = 0;
		}
	}
	
	
	public void runCreate(byte _color, int _length, Vector2 _pos) {
		// _color must be 0–3; the total grows even when the pool has no free slot.
		totalKarmaLength[_color] += _length;
		
		// 数にそって生成
		int m_drawLength = _length / 5;
		// One particle per 5 karma plus one, capped at 15: _length 12 gives 12/5+1 = 3, and
		// _length 100 gives 21, cut to 15.
		++m_drawLength;
		if (m_drawLength >= 16) {
			m_drawLength = 16-1;
		}
		int m_count = 0;
		for (int i = 0; i < maxLength; i++) {
			if (state[i]) continue;
			++m_count;
			// m_count counts only free slots, so the loop stops after m_drawLength spawns or when
			// the pool runs out; moveDir[0] is not used because m_count starts at 1.
			if (m_count > m_drawLength) break;
			
			animePlayData[i][1] = _color;
			animePlayData[i][2] = 0;
			// データ設定
			pos[i].setValue(_pos);
			dir[i].setValue(moveDir[m_count]);
			// 生成
			state[i] = true;
			drawColor[i] = _color;
			moveCount[i] = 0;
			moveChangeFlag[i] = false;
			moveSpeed[i] = 3.0f;
		}
		updataGetKarma(_color, _length);
	}
	
	
	private void updataGetKarma(byte _color, int _length) {
		// フラグ成立させる
		if (drawFlag[_color] == false) {
			// A new tally restarts from zero, while one still on screen keeps adding; resetting
			// drawCount restarts its 90-frame life.
			drawNumber[_color] = 0;
		}
		drawCount[_color] = 0;
		
		drawFlag[_color] = true;
		drawNumber[_color] += _length;
		// 表示数計算
		drawAddNumber[_color] = (drawNumber[_color]-drawTotalNumber[_color]) / (90 / 2);
		if (drawAddNumber[_color] <= 0) {
			drawAddNumber[_color] = 1;
		}
	}
	
	
	public void karmaClearn(int[] _karma) {
		for (int i = 0; i < 4; i++) {
			// _karma needs at least eight entries; colours 0–3 add into indices 4–7, and zeroing
			// means a second call adds nothing.
			_karma[i+4] += totalKarmaLength[i];
			totalKarmaLength[i] = 0;
		}
	}
	
	
	/****************************************/
	/**									*/
	/***		複合処理					*/
	/**									*/
	/****************************************/
	
	public void run(GHajun _gHajun) {
		
		// アニメーション再生
		playAnimetion();
		
		// 当たり判定
		getRectBody(-3, -3, 6, 6);
		
		// 移動
		runMove(_gHajun);
		
		// カルマの表示処理
		runGetKarma();
		
	}
	
	protected void playAnimetion() {
		// データ参照
		for (int i = 0;i<maxLength;i++) {
			if ( state[i] && anime[0] != null) {
				++animePlayData[i][2];		// アニメーションカウンター
				// When animeMath returns false the counter wraps to 0, looping the animation.
				if (anime[0].animeMath(animePlayData[i][1], animePlayData[i][2]) == false) {
					animePlayData[i][2] = 0;
				}
			}
		}
	}
	
	private void runMove(GHajun _gHajun) {
		for (int i = 0;i<maxLength;i++) {
			if (state[i] == false)	continue;
			// 一定時間ばらけさせ、以降はハジュンに向かわせる
			if (moveChangeFlag[i] == false) {
				++moveCount[i];
				// A particle keeps its spawn direction until moveCount passes 10 on the eleventh
				// call, then homes and stops counting.
				if (moveCount[i] > 10) {
					moveChangeFlag[i] = true;
				}
			}
			if (moveChangeFlag[i]) {
				// While homing, direction is recomputed each frame toward the first GHajun
				// position.
				dir[i].setValue(_gHajun.pos[0].subResult(pos[i]));
				dir[i].normalized();
			}
			// 移動
			moveSpeed[i] *= 1.1f;
			if (moveSpeed[i] >= 20.0f)	moveSpeed[i] = 20.0f;
			
			pos[i].add(dir[i].mulResult(moveSpeed[i]));
			// あたり判定
			if (moveChangeFlag[i]) {
				// Only homing particles are collected; overlap with the first GHajun body
				// rectangle frees the slot.
				if (GCollisionControl.collisionGRectGRect(pos[i], _gHajun.pos[0], rectBody[i], _gHajun.rectBody[0])) {
					// 当たっているので自分を消す
					state[i] = false;
				}
			}
		}
	}
	
	private void runGetKarma() {
		drawLength = 0;
		for (int i = 0; i < 4; i++) {
			if (drawFlag[i] == false)	continue;
			++drawCount[i];
			// A tally lasts 90 frames after its last updataGetKarma, then all of that colour's
			// counters reset.
			if (drawCount[i] > 90) {
				drawCount[i] = 0;
				drawFlag[i] = false;
				drawNumber[i] = 0;
				drawTotalNumber[i] = 0;
				drawAddNumber[i] = 0;
			}
			else {
				drawColorType[drawLength] = (byte)(i+1);
				++drawLength;
				// The shown total climbs by drawAddNumber each frame and is clamped to drawNumber.
				drawTotalNumber[i] += drawAddNumber[i];
				if (drawTotalNumber[i] > drawNumber[i]) {
					drawTotalNumber[i] = drawNumber[i];
				}
			}
		}
	}
	
	/****************************************/
	/**									*/
	/***		外部参照					*/
	/**									*/
	/****************************************/
	
	public int getDrawLength() {	return drawLength;	}
	public int getDrawColorType(int _index) {
		// An index below getDrawLength reads a row built this frame.
		return drawColorType[_index];
	}
	public int getTotalNumber(int _index) {
		return drawTotalNumber[_index];
	}
}
