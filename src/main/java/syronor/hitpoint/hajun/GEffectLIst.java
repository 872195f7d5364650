/*
 * Runs timed, pooled visual effects: effect definitions are read from the event stream into tables
 * keyed by effect kind, the image and animation resources those kinds need are flagged and loaded,
 * and live effects and their sprite chips are stepped and drawn each frame. Loading goes
 * loadAnimetionPrev, then loadBattleEffectData and/or loadOtherEffectData to flag kinds, then
 * checkLoadAnimetion to turn kinds into animation numbers, then loadAnimetion. At run time
 * runCreate claims one of 100 effect slots, and run advances that slot's frame counter, spawning
 * chips from a shared pool of 200 through runChipCreate, playing sounds, handling loop codes and
 * freeing finished slots. Slots reach their chips only through chipIndex, where -1 marks an empty
 * link. getDrawData, draw and drawFullDraw split drawing between camera-relative sorted chips and
 * overlay chips.
 */
package syronor.hitpoint.hajun;

import android.graphics.Rect;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;

/**
 * All state is held in parallel arrays sharing one index: 170 entries per animation number, 201
 * per effect kind (each with up to 100 timed entries), 100 per live effect slot and 200 per chip;
 * EFFECT_CONT_DATA comes from the implemented header interface.
 */
public class GEffectLIst implements GEffectListHeader {
	/** リソースデータを読み込んだかフラグ **/
	private boolean[] loadEffectKind = new boolean[201];

	/** EXCEL：アニメションデータ **/
	public HpLib_Image[] image;
	/** EXCEL：アニメションデータ **/
	public HpLib_AnimeData[] anime;
	/** EXCEL：アニメションデータ **/
	public short[] imageNo;
	/** EXCEL：アニメションデータ **/
	public short[] xmlNo;
	/** EXCEL：アニメションデータ **/
	public byte[] blendType;
	/** EXCEL：アニメションデータ **/
	public byte[] layerType;
	/** EXCEL：アニメションデータ **/
	public Rect[] drawRect;

	/** EXCEL：アニメション初期設定 **/
	public float[] moveXInit;
	/** EXCEL：アニメション初期設定 **/
	public float[] moveYInit;

	/** EXCEL：アニメション追加分 **/
	public float[] moveXAdd;
	/** EXCEL：アニメション追加分 **/
	public float[] moveYAdd;

	/** EXCEL：エフェクトデーター **/
	public byte[] createLength;
	/** EXCEL：エフェクトデーター **/
	public short[][] createFrame;
	/** EXCEL：エフェクトデーター **/
	public short[][] animeNo;
	/** EXCEL：エフェクトデーター **/
	public byte[][] actionNo;
	/** EXCEL：エフェクトデーター **/
	public short[][] moveX;
	/** EXCEL：エフェクトデーター **/
	public short[][] moveY;

	/** 使用済みフラグ **/
	public boolean[] state;
	/** エフェクト：生成ID **/
	public short[] kind;
	/** エフェクト：生成カウント **/
	public short[] count;
	/** エフェクト：生成点X **/
	public short[] mainX;
	/** エフェクト：生成点Y **/
	public short[] mainY;
	/** エフェクト：表示モード切替（カメラ座標考慮しない） **/
	public boolean[] fullDrawFlag;
	/** 使用済みChipIndexリスト **/
	public short[][] chipIndex;
	/** エフェクト：回転角度 **/
	public float[] rotate;
	/** エフェクト：回転フラグ **/
	public boolean[] rotateFlag;
	/** エフェクト：削除カウント **/
	public byte[] deleteCount;
	/** エフェクト：EffectData[] **/
	public byte[] effectType;
	/** エフェクト：TAG番号 **/
	public short[] skillIndex;
	/** エフェクト：位置移動X **/
	public short[] skillMoveX;
	/** エフェクト：位置移動Y **/
	public short[] skillMoveY;
	/** エフェクト：ループカウント **/
	public short[] skillLoopCount;

	/** 使用済み　チップフラグ **/
	public boolean[] chipState;
	/** エフェクト：画像NO **/
	public short[] chipImage;
	/** エフェクト：XMLNO **/
	public short[] chipXml;
	/** エフェクト：動作NO **/
	public byte[] chipActionNo;
	/** エフェクト：ブレンドタイプ **/
	public byte[] chipBlendType;
	/** エフェクト：HPLIB描画X **/
	public float[] chipX;
	/** エフェクト：HPLIB描画Y **/
	public float[] chipY;
	/** エフェクト：HPLIB描画X初期値 **/
	public float[] chipXInit;
	/** エフェクト：HPLIB描画Y初期値 **/
	public float[] chipYInit;
	/** エフェクト：HPLIB描画X増加 **/
	public float[] chipXAdd;
	/** エフェクト：HPLIB描画Y増加 **/
	public float[] chipYAdd;
	/** エフェクト：HPLIB描画Alpha **/
	public float[] chipAlpha;
	/** エフェクト：HPLIB描画Alpha初期値 **/
	public float[] chipAlphaInit;
	/** エフェクト：HPLIB描画Alpha増加 **/
	public float[] chipAlphaAdd;
	/** エフェクト：HPLIB描画スケール **/
	public float[] chipScale;
	/** エフェクト：HPLIB描画スケーリング初期値 **/
	public float[] chipScaleInit;
	/** エフェクト：HPLIB描画スケーリング増加 **/
	public float[] chipScaleAdd;
	/** エフェクト：動作カウント **/
	public short[] chipTimer;
	/** エフェクト：表示レイヤー **/
	public byte[] chipLayer;
	/** エフェクト：HPLIB描画回転 **/
	public float[] chipRotate;
	/** エフェクト：HPLIB描画回転フラグ **/
	public boolean[] chipRotateFlag;
	/** エフェクト：位置情報保存X **/
	public float[] runX;
	/** エフェクト：位置情報保存Y **/
	public float[] runY;
	/** エフェクト：描画位置保存Rect **/
	private Rect runDrawRect;
	/** エフェクト：ループ判定 **/
	private boolean[] runLoopFlag;

	/** ロード情報：テンポラリの番号 **/
	private byte loadTempKind;
	/** ロード情報：画像名称 **/
	private String loadImgKind;
	/** ロード情報：アニメ名称 **/
	private String loadAnmKind;
	/** 使用済み アニメーション　フラグ **/
	private boolean[] loadAnimeKind = new boolean[170];

	/**
	 * Its startX/startY are subtracted to turn world positions into screen positions, and
	 * startX+centerX / startY+centerY bound the visible window in getDrawData.
	 */
	public GCamera gCam;
	/**
	 * Used for all drawing, and its selectLanguage decides whether kind 8 is swapped for kind 200
	 * in runCreate.
	 */
	public HpLib_Graphics g;
	/**
	 * Loads and frees resource buffers and images; its makeImage flags are changed around image
	 * creation and reset to 0 afterwards.
	 */
	private HpLib_GSystem gSys;

	/**
	 * Stores the collaborators before init, since init itself does not use them.
	 */
	public GEffectLIst(HpLib_GSystem _gSys, HpLib_Graphics _g, GCamera _gCam) {
		gSys = _gSys;
		g = _g;
		gCam = _gCam;
		init();
	}

	/**
	 * Allocates every table at its fixed size and then resets the live pools through
	 * initEffectData; image and anime are allocated empty and filled only by the load methods.
	 */
	public void init() {
		int m_setCount = 0;

		image = new HpLib_Image[170];
		anime = new HpLib_AnimeData[170];

		imageNo = new short[170];
		xmlNo = new short[170];
		blendType = new byte[170];
		layerType = new byte[170];
		drawRect = new Rect[170];

		moveXInit = new float[170];
		moveYInit = new float[170];

		moveXAdd = new float[170];
		moveYAdd = new float[170];

		createLength = new byte[201];
		createFrame = new short[201][100];
		animeNo = new short[201][100];
		actionNo = new byte[201][100];
		moveX = new short[201][100];
		moveY = new short[201][100];

		state = new boolean[100];
		kind = new short[100];
		count = new short[100];
		mainX = new short[100];
		mainY = new short[100];
		fullDrawFlag = new boolean[100];
		chipIndex = new short[100][200];
		rotate = new float[100];
		rotateFlag = new boolean[100];

		deleteCount = new byte[100];
		effectType = new byte[100];

		skillIndex = new short[100];
		skillMoveX = new short[100];
		skillMoveY = new short[100];
		skillLoopCount = new short[100];

		// Chip pool size; the loops in initEffectData, runVoid and runChipCreate are written
		// against the same 200.
		m_setCount = 200;
		chipState = new boolean[m_setCount];
		chipImage = new short[m_setCount];
		chipXml = new short[m_setCount];
		chipActionNo = new byte[m_setCount];
		chipBlendType = new byte[m_setCount];
		chipX = new float[m_setCount];
		chipY = new float[m_setCount];
		chipXInit = new float[m_setCount];
		chipYInit = new float[m_setCount];
		chipXAdd = new float[m_setCount];
		chipYAdd = new float[m_setCount];
		chipAlpha = new float[m_setCount];
		chipAlphaInit = new float[m_setCount];
		chipAlphaAdd = new float[m_setCount];
		chipScale = new float[m_setCount];
		chipScaleInit = new float[m_setCount];
		chipScaleAdd = new float[m_setCount];
		chipTimer = new short[m_setCount];
		chipLayer = new byte[m_setCount];
		chipRotate = new float[m_setCount];
		chipRotateFlag = new boolean[m_setCount];

		runX = new float[m_setCount];
		runY = new float[m_setCount];

		runDrawRect = new Rect();
		runLoopFlag = new boolean[100];

		// Gives every animation number a non-null rect, so getDrawData can copy it even before a
		// load replaces it with the real frame bounds.
		for (int i = 0; i < 170; i++) {
			imageNo[i] = 0;
			xmlNo[i] = 0;
			blendType[i] = 0;
			layerType[i] = 0;
			drawRect[i] = new Rect();
		}

		for (int i = 0; i < 201; i++) {
			createLength[i] = 0;
			for (int j = 0; j < 100; j++) {
				createFrame[i][j] = 0;
				actionNo[i][j] = 0;
				actionNo[i][j] = 0;
				moveX[i][j] = 0;
				moveY[i][j] = 0;
			}
		}

		initEffectData();
	}

	/**
	 * Puts every slot and chip into its free state. count starts at -1 so the first run step makes
	 * it frame 0, skillIndex -1 means no owning skill to notify, and chip scale 2 is the value
	 * getDrawData treats as base size.
	 */
	public void initEffectData() {
		for (int i = 0; i < 100; i++) {
			state[i] = false;
			kind[i] = 0;
			count[i] = -1;
			mainX[i] = 0;
			mainY[i] = 0;
			fullDrawFlag[i] = false;
			rotate[i] = 0;
			rotateFlag[i] = false;
			deleteCount[i] = 0;
			effectType[i] = -1;
			skillIndex[i] = -1;
			skillMoveX[i] = 0;
			skillMoveY[i] = 0;
			skillLoopCount[i] = 0;
			for (int j = 0; j < 200; j++) {
				chipIndex[i][j] = -1;
			}
		}

		for (int i = 0; i < 200; i++) {
			chipState[i] = false;
			chipImage[i] = 0;
			chipXml[i] = 0;
			chipActionNo[i] = 0;
			chipBlendType[i] = 0;
			chipX[i] = 0;
			chipY[i] = 0;
			chipXInit[i] = 0;
			chipYInit[i] = 0;
			chipXAdd[i] = 0;
			chipYAdd[i] = 0;
			chipAlpha[i] = 1;
			chipAlphaInit[i] = 0;
			chipAlphaAdd[i] = 0;
			chipScale[i] = 2;
			chipScaleInit[i] = 0;
			chipScaleAdd[i] = 2;
			chipTimer[i] = 0;
			chipLayer[i] = 0;
			chipRotate[i] = 0;
			chipRotateFlag[i] = false;
		}
	}

	/**
	 * A plain method, not Object.finalize, so it runs only when called; it clears the tables but
	 * leaves images and animations to releaseAnime.
	 */
	public void Finalize() {
		this.release();
	}

	/**
	 * Frees each loaded image through gSys and each animation, then drops both arrays;
	 * loadAnimetion reallocates them when they are null, so this can be called between loads.
	 */
	public void releaseAnime() {
		if (image != null) {
			for (int i = 0; i < 170; i++) {
				if (image[i] != null) {
					gSys.freeImage(image[i]);
					image[i] = null;
				}
			}
			image = null;
		}

		if (anime != null) {
			for (int i = 0; i < 170; i++) {
				if (anime[i] != null) {
					anime[i].release();
					anime[i] = null;
				}
			}
			anime = null;
		}
	}

	/**
	 * Drops all tables except image, anime and the load flags; after this nearly every method
	 * dereferences a null array, so init must run before the object is used again.
	 */
	public void release() {
		imageNo = null;
		xmlNo = null;
		blendType = null;
		layerType = null;
		drawRect = null;

		moveXInit = null;
		moveYInit = null;

		moveXAdd = null;
		moveYAdd = null;

		createLength = null;
		createFrame = null;
		animeNo = null;
		actionNo = null;
		moveX = null;
		moveY = null;

		state = null;
		kind = null;
		count = null;
		mainX = null;
		mainY = null;
		fullDrawFlag = null;
		chipIndex = null;
		rotate = null;
		rotateFlag = null;

		deleteCount = null;
		effectType = null;

		skillIndex = null;
		skillMoveX = null;
		skillMoveY = null;
		skillLoopCount = null;

		chipState = null;
		chipImage = null;
		chipXml = null;
		chipActionNo = null;
		chipBlendType = null;
		chipX = null;
		chipY = null;
		chipXInit = null;
		chipYInit = null;
		chipXAdd = null;
		chipYAdd = null;
		chipAlpha = null;
		chipAlphaInit = null;
		chipAlphaAdd = null;
		chipScale = null;
		chipScaleInit = null;
		chipScaleAdd = null;
		chipTimer = null;
		chipLayer = null;
		chipRotate = null;
		chipRotateFlag = null;

		runX = null;
		runY = null;
		runDrawRect = null;
		runLoopFlag = null;
	}

	/**
	 * Frees one effect slot: the owning skill is told first, then every linked chip is returned to
	 * the pool, and only then is the slot reset.
	 */
	public void deleteEffectData(int _index, GSkill _gSkill) {
		int m_index = 0;
		if (skillIndex[_index] != -1) {
			_gSkill.runDelete(skillIndex[_index], effectType[_index]);
		}
		// The loop bound depends on kind[_index], so chips must be released before kind is zeroed
		// below.
		for (int i = 0; i < createLength[kind[_index]]; i++) {
			if (chipIndex[_index][i] != -1) {
				m_index = chipIndex[_index][i];
				// Only a chip still marked in use is reset; the link is cleared either way.
				if (chipState[m_index]) {
					deleteEffectChipData(m_index);
				}
				chipIndex[_index][i] = -1;
			}
		}
		state[_index] = false;
		kind[_index] = 0;
		count[_index] = -1;
		mainX[_index] = 0;
		mainY[_index] = 0;
		fullDrawFlag[_index] = false;
		deleteCount[_index] = 0;
		effectType[_index] = -1;
		skillIndex[_index] = -1;
		skillMoveX[_index] = 0;
		skillMoveY[_index] = 0;
		skillLoopCount[_index] = 0;
	}

	/**
	 * Returns one chip to the pool with the same rest values as initEffectData; it does not touch
	 * runX/runY or any slot's chipIndex, so the caller must clear the link.
	 */
	public void deleteEffectChipData(int _index) {
		chipState[_index] = false;
		chipImage[_index] = 0;
		chipXml[_index] = 0;
		chipActionNo[_index] = 0;
		chipBlendType[_index] = 0;
		chipX[_index] = 0;
		chipY[_index] = 0;
		chipXInit[_index] = 0;
		chipYInit[_index] = 0;
		chipXAdd[_index] = 0;
		chipYAdd[_index] = 0;
		chipAlpha[_index] = 1;
		chipAlphaInit[_index] = 0;
		chipAlphaAdd[_index] = 0;
		chipScale[_index] = 2;
		chipScaleInit[_index] = 0;
		chipScaleAdd[_index] = 2;
		chipTimer[_index] = 0;
		chipLayer[_index] = 0;
		chipRotate[_index] = 0;
		chipRotateFlag[_index] = false;
	}

	/**
	 * エフェクト 操作
	 * 
	 * @param _kind
	 * @param _gSkill
	 */
	public void deleteEffectDataSetKind(int _kind, GSkill _gSkill) {
		// Removes every live effect of the given kind, each through deleteEffectData so its owning
		// skill is notified.
		for (int i = 0; i < 100; i++) {
			if (state[i]) {
				if (kind[i] == _kind) {
					deleteEffectData(i, _gSkill);
				}
			}
		}
	}

	/**
	 * エフェクト 動作 なし
	 */
	public void runVoid() {
		// Marks all slots and chips free and clears all links without per-field reset or skill
		// notification; stale fields are ignored because every loop checks state or chipState, and
		// runCreate/runChipCreate overwrite them on reuse.
		for (int i = 0; i < 100; i++) {
			state[i] = false;
			for (int j = 0; j < 200; j++) {
				chipIndex[i][j] = -1;
			}
		}
		for (int i = 0; i < 200; i++) {
			chipState[i] = false;
		}
	}

	/**
	 * エフェクト 描画
	 * 
	 * @param _index
	 */
	public void draw(int _index) {
		// _index is a chip index. Alpha 0..1 maps to 0..255, e.g. chipAlpha 0.5 gives (int)127.5 =
		// 127; position is always camera-relative here, unlike drawFullDraw.
		g.setAlpha((int) (255 * chipAlpha[_index]));
		g.setBlendMode(chipBlendType[_index]);
		if (!chipRotateFlag[_index]) {
			HpLib_AnimeData.DrawAnimeImage(g, image[chipImage[_index]], (runX[_index] - gCam.startX),
					(runY[_index] - gCam.startY), 0, 0, null, anime[chipXml[_index]], chipScale[_index],
					chipActionNo[_index], chipTimer[_index]);
		} else {
			HpLib_AnimeData.drawAnimeRotateImage(g, image[chipImage[_index]], (runX[_index] - gCam.startX),
					(runY[_index] - gCam.startY), 0, 0, chipRotate[_index], anime[chipXml[_index]], chipScale[_index],
					chipActionNo[_index], chipTimer[_index]);
		}
		// Restores blend and alpha so later drawing through the shared graphics object is
		// unaffected.
		g.setBlendMode(0);
		g.setAlpha(255);
	}

	/**
	 * エフェクト 描画 後に表示するもの
	 */
	public void drawFullDraw() {
		// Draws the chips getDrawData leaves out: layer-1 chips of any live effect, and all chips
		// of full-draw effects. Full-draw effects use runX/runY directly as screen coordinates;
		// others subtract the camera start.
		for (int i = 0; i < 100; i++) {
			if (state[i]) {
				for (int j = 0; j < createLength[kind[i]]; j++) {
					if (chipIndex[i][j] != -1) {
						int m_index = chipIndex[i][j];
						if (chipState[m_index]) {
							if (chipLayer[m_index] == 1 || fullDrawFlag[i]) {
								g.setAlpha((int) (255 * chipAlpha[m_index]));
								g.setBlendMode(chipBlendType[m_index]);
								float m_x = 0;
								float m_y = 0;
								if (fullDrawFlag[i]) {
									m_x = (runX[m_index]);
								} else {
									m_x = (runX[m_index] - gCam.startX);
								}
								if (fullDrawFlag[i]) {
									m_y = (runY[m_index]);
								} else {
									m_y = (runY[m_index] - gCam.startY);
								}
								if (!chipRotateFlag[m_index]) {
									HpLib_AnimeData.DrawAnimeImage(g, image[chipImage[m_index]], m_x, m_y, 0, 0,
											null, anime[chipXml[m_index]], chipScale[m_index], chipActionNo[m_index],
											chipTimer[m_index]);
								} else {
									HpLib_AnimeData.drawAnimeRotateImage(g, image[chipImage[m_index]], m_x, m_y, 0, 0,
											chipRotate[m_index], anime[chipXml[m_index]], chipScale[m_index],
											chipActionNo[m_index], chipTimer[m_index]);
								}
								g.setBlendMode(0);
								g.setAlpha(255);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * エフェクト 描画（攻撃範囲確認用）
	 * 
	 * @param _index
	 */
	public void drawDebugRect(int _index) {
		// Fills the hit rectangle of each live chip of slot _index in the current colour.
		// Positions and rect sizes are doubled (rect x/y offsets are not), a flip flag of 1, 2 or
		// 3 shifts the rect left, up or both by its width/height, and the result is scaled by
		// chipScale around the doubled chip position.
		if (state[_index]) {

			GRect m_rect = new GRect();
			int m_frameID = 0;
			int m_spriteNumber = 0;
			int m_flag = 0;
			float m_bx = 0;
			float m_by = 0;
			int m_axisX = 0;
			int m_axisY = 0;
			float m_dx = 0;
			float m_dy = 0;
			for (int i = 0; i < createLength[kind[_index]]; i++) {
				if (chipIndex[_index][i] != -1) {
					int m_index = chipIndex[_index][i];
					if (chipState[m_index]) {
						m_rect.set(getRectBody(m_index));
						// An all-zero rect means the current frame has no hit area, so nothing is
						// drawn.
						if (m_rect.x != 0 || m_rect.y != 0 || m_rect.w != 0 || m_rect.h != 0) {
							// スプライトの反転フラグに応じて矩形位置を調整
							m_frameID = anime[chipXml[m_index]].sequenceData[anime[chipXml[m_index]].actionData[(chipActionNo[m_index]
									* 6)] + chipTimer[m_index]];
							m_spriteNumber = (anime[chipXml[m_index]].frameData[m_frameID * 10]);
							m_spriteNumber = m_spriteNumber * 4;
							m_flag = anime[chipXml[m_index]].spriteData[m_spriteNumber + 3];

							// Example: rect x=5, w=10, chip at screen x 100, flag 1: w becomes 20,
							// dx = 200+5 = 205, the flip gives 185; with scale 2 that becomes 200
							// + (185-200)*2 = 170 and w 40.
							m_rect.w = m_rect.w << 1;
							m_rect.h = m_rect.h << 1;
							m_dx = (runX[m_index] - gCam.startX);
							m_dy = (runY[m_index] - gCam.startY);
							m_dx = m_dx * 2;
							m_dy = m_dy * 2;
							m_bx = m_dx;
							m_by = m_dy;
							m_dx = (m_dx + m_rect.x);
							m_dy = (m_dy + m_rect.y);
							if (!chipRotateFlag[m_index]) {
								switch (m_flag) {
								case 1:
									m_dx = (m_dx - m_rect.w);
									break;
								case 2:
									m_dy = (m_dy - m_rect.h);
									break;
								case 3:
									m_dx = (m_dx - m_rect.w);
									m_dy = (m_dy - m_rect.h);
									break;
								}
								m_dx = m_bx + (m_dx - m_bx) * chipScale[m_index];
								m_dy = m_by + (m_dy - m_by) * chipScale[m_index];
								m_rect.w = (int) (m_rect.w * chipScale[m_index]);
								m_rect.h = (int) (m_rect.h * chipScale[m_index]);
								g.fillRect(m_dx, m_dy, m_rect.w, m_rect.h);
							} else {
								// For the rotated path the pivot starts at -rect.x/-rect.y, i.e.
								// back at the chip position relative to the rect corner, is moved
								// by the width/height when flipped, and is scaled with the rect.
								m_axisX = (-m_rect.x);
								m_axisY = (-m_rect.y);
								switch (m_flag) {
								case 1:
									m_dx = (m_dx - m_rect.w);
									m_axisX = (m_axisX + m_rect.w);
									break;
								case 2:
									m_dy = (m_dy - m_rect.h);
									m_axisY = (m_axisY + m_rect.h);
									break;
								case 3:
									m_dx = (m_dx - m_rect.w);
									m_dy = (m_dy - m_rect.h);
									m_axisX = (m_axisX + m_rect.w);
									m_axisY = (m_axisY + m_rect.h);
									break;
								}
								m_axisX = (int) (m_axisX * chipScale[m_index]);
								m_axisY = (int) (m_axisY * chipScale[m_index]);
								m_dx = (m_bx + (m_dx - m_bx) * chipScale[m_index]);
								m_dy = (m_by + (m_dy - m_by) * chipScale[m_index]);
								m_rect.w = (int) (m_rect.w * chipScale[m_index]);
								m_rect.h = (int) (m_rect.h * chipScale[m_index]);

								g.fillRectRotate(m_dx, m_dy, m_rect.w, m_rect.h, chipRotate[m_index], m_axisX, m_axisY);
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 他の描画開始のタイミングにあわせる
	 * 
	 * @param _count
	 * @param _x
	 * @param _y
	 * @param _type
	 * @param _setType
	 * @param _index
	 * @return
	 */
	public int getDrawData(int _count, short _x[], short _y[], byte _type[], byte _setType, short _index[]) {
		// Appends the chips to be depth-sorted with other drawables into the caller's arrays
		// starting at _count and returns the new count; a chip qualifies if its slot is live and
		// not full-draw, it is in use, its layer is not 1, and its scaled bounds overlap the
		// camera window. There is no check here against the arrays' length.
		for (int i = 0; i < 100; i++) {
			if (state[i]) {
				if (!fullDrawFlag[i]) {
					for (int j = 0; j < createLength[kind[i]]; j++) {
						if (chipIndex[i][j] != -1) {
							int m_index = chipIndex[i][j];
							if (chipState[m_index]) {
								if (chipLayer[m_index] != 1) {
									// drawRect uses scale 2 as base; for other scales right/bottom
									// grow by right*(scale-2) and left/top move back by half that.
									// Example: right 40, bottom 30, left/top 0, scale 2.5: right
									// 60, bottom 45, left (int)-10 = -10, top (int)-7.5 = -7.
									runDrawRect.set(drawRect[chipXml[m_index]]);
									if (chipScale[m_index] != 2) {
										float m_scale = chipScale[m_index] - 2;
										float m_sw = runDrawRect.right * m_scale;
										float m_sh = runDrawRect.bottom * m_scale;
										runDrawRect.right = (int) (runDrawRect.right + m_sw);
										runDrawRect.bottom = (int) (runDrawRect.bottom + m_sh);
										runDrawRect.left = (int) (runDrawRect.left - m_sw * 0.5f);
										runDrawRect.top = (int) (runDrawRect.top - m_sh * 0.5f);
									}

									// Rejects the chip if it lies wholly left, right, above or
									// below the window spanning startX..startX+centerX and
									// startY..startY+centerY.
									if (!(runX[m_index] + runDrawRect.right < gCam.startX) && //
											!(runX[m_index] + runDrawRect.left > (gCam.startX + gCam.centerX)) && //
											!(runY[m_index] + runDrawRect.bottom < gCam.startY) && //
											!(runY[m_index] + runDrawRect.top > (gCam.startY + gCam.centerY))) {
										// Layer 0 records the world position truncated to short;
										// layer 2 records m_index-2000 in both, e.g. chip 5 gives
										// -1995. Other layer values leave _x/_y at this position
										// unwritten.
										switch (chipLayer[m_index]) {
										case 0:
											_x[_count] = (short) runX[m_index];
											_y[_count] = (short) runY[m_index];
											break;
										case 2:
											_x[_count] = (short) (m_index - 2000);
											_y[_count] = (short) (m_index - 2000);
											break;
										}
										_type[_count] = _setType;
										_index[_count] = (short) m_index;
										_count = _count + 1;
									}
								}
							}
						}
					}
				}
			}
		}
		return _count;
	}

	/**
	 * ロードアニメーション開始処理
	 */
	public void loadAnimetionPrev() {
		// Clears both load flag sets; it must run before the marking methods, which only ever set
		// flags to true.
		for (int i = 0; i < 201; i++) {
			loadEffectKind[i] = false;
		}
		for (int i = 0; i < 170; i++) {
			loadAnimeKind[i] = false;
		}
	}

	/**
	 * ロードアニメーション設定処理
	 * 
	 * @param _gMain
	 * @param _saveHajun
	 */
	public void loadBattleEffectData(GMain _gMain, short[] _saveHajun) {
		// Flags the effect kinds used in a battle: four weapons from _saveHajun[6..9] with four
		// skills each, the weapon at _saveHajun[10] with its first skill, five entries at
		// _saveHajun[12..16] with their normal and first special skill, and every enemy with a
		// summon area. Only positive hit, shot, main and screen numbers are flagged, and each must
		// be below 201.
		int m_index = 0;
		int m_skillIndex = 0;
		int m_type = 0;
		for (int i = 0; i < 4; i++) {
			m_index = _gMain.gWeaponList.getIndex(_saveHajun[i + 6]);
			for (int j = 0; j < 4; j++) {
				m_skillIndex = _gMain.gSkillList.getIndex(_gMain.gWeaponList.skillId[m_index][j]);
				if (_gMain.gSkillList.hitNumber[m_skillIndex] > 0) {
					loadEffectKind[_gMain.gSkillList.hitNumber[m_skillIndex]] = true;
				}
				if (_gMain.gSkillList.shotNumber[m_skillIndex] > 0) {
					loadEffectKind[_gMain.gSkillList.shotNumber[m_skillIndex]] = true;
				}
				if (_gMain.gSkillList.mainNumber[m_skillIndex] > 0) {
					loadEffectKind[_gMain.gSkillList.mainNumber[m_skillIndex]] = true;
				}
				if (_gMain.gSkillList.screenNumber[m_skillIndex] > 0) {
					loadEffectKind[_gMain.gSkillList.screenNumber[m_skillIndex]] = true;
				}
			}
		}
		{
			m_index = _gMain.gWeaponList.getIndex(_saveHajun[10]);
			m_skillIndex = _gMain.gSkillList.getIndex(_gMain.gWeaponList.skillId[m_index][0]);
			if (_gMain.gSkillList.hitNumber[m_skillIndex] > 0) {
				loadEffectKind[_gMain.gSkillList.hitNumber[m_skillIndex]] = true;
			}
			if (_gMain.gSkillList.shotNumber[m_skillIndex] > 0) {
				loadEffectKind[_gMain.gSkillList.shotNumber[m_skillIndex]] = true;
			}
			if (_gMain.gSkillList.mainNumber[m_skillIndex] > 0) {
				loadEffectKind[_gMain.gSkillList.mainNumber[m_skillIndex]] = true;
			}
			if (_gMain.gSkillList.screenNumber[m_skillIndex] > 0) {
				loadEffectKind[_gMain.gSkillList.screenNumber[m_skillIndex]] = true;
			}
		}
		for (int i = 0; i < 5; i++) {
			m_index = _gMain.gMosList.getIndex(_saveHajun[i + 12]);
			// 通常スキル使用
			m_skillIndex = _gMain.gSkillList.getIndex(_gMain.gMosList.skillIdNormal[m_index]);
			if (_gMain.gSkillList.hitNumber[m_skillIndex] > 0) {
				loadEffectKind[_gMain.gSkillList.hitNumber[m_skillIndex]] = true;
			}
			if (_gMain.gSkillList.shotNumber[m_skillIndex] > 0) {
				loadEffectKind[_gMain.gSkillList.shotNumber[m_skillIndex]] = true;
			}
			if (_gMain.gSkillList.mainNumber[m_skillIndex] > 0) {
				loadEffectKind[_gMain.gSkillList.mainNumber[m_skillIndex]] = true;
			}
			if (_gMain.gSkillList.screenNumber[m_skillIndex] > 0) {
				loadEffectKind[_gMain.gSkillList.screenNumber[m_skillIndex]] = true;
			}
			// 特殊スキル使用
			m_skillIndex = _gMain.gSkillList.getIndex(_gMain.gMosList.skillIdSpecial[m_index][0]);
			if (_gMain.gSkillList.hitNumber[m_skillIndex] > 0) {
				loadEffectKind[_gMain.gSkillList.hitNumber[m_skillIndex]] = true;
			}
			if (_gMain.gSkillList.shotNumber[m_skillIndex] > 0) {
				loadEffectKind[_gMain.gSkillList.shotNumber[m_skillIndex]] = true;
			}
			if (_gMain.gSkillList.mainNumber[m_skillIndex] > 0) {
				loadEffectKind[_gMain.gSkillList.mainNumber[m_skillIndex]] = true;
			}
			if (_gMain.gSkillList.screenNumber[m_skillIndex] > 0) {
				loadEffectKind[_gMain.gSkillList.screenNumber[m_skillIndex]] = true;
			}
		}

		// エネミー使用データの設定
		for (int i = 0; i < _gMain.gEnemy.maxLength; i++) {
			// An enemy with summon area -1 contributes nothing, and type 2 skips both normal and
			// special skills.
			if (_gMain.gEnemy.getSummonAreaNumber(i) != -1) {
				m_type = _gMain.gEnemy.getEnemyType(i);
				if (m_type != 2) {
					// 通常攻撃設定
					m_skillIndex = _gMain.gSkillList.getIndex(_gMain.gEnemy.getSkillNormalIndex(i));
					if (_gMain.gSkillList.hitNumber[m_skillIndex] > 0) {
						loadEffectKind[_gMain.gSkillList.hitNumber[m_skillIndex]] = true;
					}
					if (_gMain.gSkillList.shotNumber[m_skillIndex] > 0) {
						loadEffectKind[_gMain.gSkillList.shotNumber[m_skillIndex]] = true;
					}
					if (_gMain.gSkillList.mainNumber[m_skillIndex] > 0) {
						loadEffectKind[_gMain.gSkillList.mainNumber[m_skillIndex]] = true;
					}
					if (_gMain.gSkillList.screenNumber[m_skillIndex] > 0) {
						loadEffectKind[_gMain.gSkillList.screenNumber[m_skillIndex]] = true;
					}

					// 種別3・6は特殊スキルを読み込まない
					if (m_type != 3 && m_type != 6) {
						// Types other than 0, 3, 4, 5 and 6 read all three special skills; only
						// this path checks the looked-up skill index for -1.
						for (int j = 0; j < 3; j++) {
							// 種別0・4・5は先頭の特殊スキルのみ
							if (j > 0 && (m_type == 0 || m_type == 4 || m_type == 5)) {
								break;
							}
							m_skillIndex = _gMain.gSkillList.getIndex(_gMain.gEnemy.getSkillSpecialIndex(i, j));
							if (m_skillIndex != -1) {
								// スキル設定
								if (_gMain.gSkillList.hitNumber[m_skillIndex] > 0) {
									loadEffectKind[_gMain.gSkillList.hitNumber[m_skillIndex]] = true;
								}
								if (_gMain.gSkillList.shotNumber[m_skillIndex] > 0) {
									loadEffectKind[_gMain.gSkillList.shotNumber[m_skillIndex]] = true;
								}
								if (_gMain.gSkillList.mainNumber[m_skillIndex] > 0) {
									loadEffectKind[_gMain.gSkillList.mainNumber[m_skillIndex]] = true;
								}
								if (_gMain.gSkillList.screenNumber[m_skillIndex] > 0) {
									loadEffectKind[_gMain.gSkillList.screenNumber[m_skillIndex]] = true;
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * ロードアニメーション設定処理 その他個別
	 * 
	 * @param _data
	 * @param _length
	 */
	public void loadOtherEffectData(short[] _data, int _length) {
		// Flags up to _length kinds and stops at the first -1, e.g. {5, 12, -1, 7} with length 4
		// flags only 5 and 12.
		for (int i = 0; i < _length; i++) {
			if (_data[i] == -1) {
				break;
			}
			loadEffectKind[_data[i]] = true;
		}
	}

	/**
	 * ロードアニメーション判定処理
	 */
	public void checkLoadAnimetion() {
		// Turns each flagged kind into the animation numbers its entries use; values of 1000 and
		// above are control codes handled in run (sounds, counters, loops), not animations. It
		// needs the tables from runEntryData and must run before loadAnimetion.
		for (int i = 0; i < 201; i++) {
			if (loadEffectKind[i]) {
				for (int j = 0; j < createLength[i]; j++) {
					if (animeNo[i][j] < 1000) {
						loadAnimeKind[animeNo[i][j]] = true;
					}
				}
			}
		}
	}

	/**
	 * ロードアニメーション設定処理（１個のみ）
	 * 
	 * @param _xml
	 */
	private void loadAnimetionOne(int _xml) {
		// Lazily loads one image and animation at index _xml, reusing the resource slot and file
		// names stored by the last loadAnimetion, so that method must have been called first.
		gSys.loadResourceData(loadTempKind, loadImgKind);
		gSys.makeImageAntiFlag = 0;
		gSys.makeImageFullColorFlag = 1;

		image[_xml] = gSys.createResImage(loadTempKind, _xml);
		gSys.makeImageAntiFlag = 0;
		gSys.makeImageFullColorFlag = 0;
		gSys.resFree(loadTempKind);

		gSys.loadResourceData(loadTempKind, loadAnmKind);
		anime[_xml] = new HpLib_AnimeData();
		HpLib_AnimeData.setAnimeDataFromBuffer(anime[_xml], gSys.resourceData[loadTempKind],
				gSys.resourcePos[loadTempKind][_xml][0]);
		// Trims the frame-0 bounds: right -= |left| and bottom -= |top|, e.g. left -10, right 30
		// gives right 20; getDrawData adds these to the chip position.
		drawRect[_xml] = anime[_xml].getFrameIDRect(0);
		drawRect[_xml].right -= Math.abs(drawRect[_xml].left);
		drawRect[_xml].bottom -= Math.abs(drawRect[_xml].top);

		gSys.resFree(loadTempKind);
	}

	/**
	 * ロードアニメーション設定処理(使用するリソースのみ)
	 * 
	 * @param _resNo
	 * @param _imageFileName
	 * @param _animeFileName
	 */
	public void loadAnimetion(int _resNo, String _imageFileName, String _animeFileName) {
		// Records the resource slot and names for loadAnimetionOne, recreates arrays dropped by
		// releaseAnime, then does an image pass and an animation pass over the flagged numbers,
		// each between loadResourceData and resFree on the same slot.
		loadTempKind = (byte) _resNo;
		loadImgKind = _imageFileName;
		loadAnmKind = _animeFileName;

		if (image == null) {
			image = new HpLib_Image[170];
		}
		if (anime == null) {
			anime = new HpLib_AnimeData[170];
		}

		gSys.loadResourceData(loadTempKind, loadImgKind);
		
		// Full-colour creation is switched on only for these images and back to 0 afterwards, so
		// later image creation through gSys starts from 0 again.
		gSys.makeImageAntiFlag = 0;
		gSys.makeImageFullColorFlag = 1;
		for (int i = 0; i < 170; i++) {
			if (loadAnimeKind[i]) {
				// Any image already known under the name plus index is passed for release before
				// its entry is replaced.
				gSys.checkImageRelease(_imageFileName + i, image[i]);
				image[i] = gSys.createResImage(loadTempKind, i);
			}
		}
		gSys.makeImageAntiFlag = 0;
		gSys.makeImageFullColorFlag = 0;
		gSys.resFree(loadTempKind);

		gSys.loadResourceData(loadTempKind, loadAnmKind);
		for (int i = 0; i < 170; i++) {
			if (loadAnimeKind[i]) {
				anime[i] = new HpLib_AnimeData();
				HpLib_AnimeData.setAnimeDataFromBuffer(anime[i], gSys.resourceData[loadTempKind],
						gSys.resourcePos[loadTempKind][i][0]);
				drawRect[i] = anime[i].getFrameIDRect(0);
				drawRect[i].right -= Math.abs(drawRect[i].left);
				drawRect[i].bottom -= Math.abs(drawRect[i].top);
			}
		}

		gSys.resFree(loadTempKind);
	}

	/**
	 * CSVデータ適用 アニメーション
	 * 
	 * @param _gEvt
	 */
	public void runEntryAnimetionData(GEvent _gEvt) {
		// Reads records of index, image number, XML number, blend and layer until an index of -1;
		// the index is used unchecked against the 170-entry tables.
		short m_index = 0;
		while (true) {
			m_index = (short) _gEvt.readEvent(2);
			if (m_index == -1) {
				break;
			}

			imageNo[m_index] = (short) _gEvt.readEvent(2);
			xmlNo[m_index] = (short) _gEvt.readEvent(2);
			blendType[m_index] = (byte) _gEvt.readEvent(1);
			layerType[m_index] = (byte) _gEvt.readEvent(1);
		}
	}

	/**
	 * CSVデータ適用 エフェクト
	 * 
	 * @param _gEvt
	 */
	public void runEntryData(GEvent _gEvt) {
		// For each kind index, reads values up to the terminator 30000 and groups them in fives as
		// frame, animation number, action, x offset and y offset.
		short m_index = 0;
		short m_temp[] = new short[1024];

		while (true) {
			m_index = (short) _gEvt.readEvent(2);
			if (m_index == -1) {
				break;
			}
			// 終端値 30000 まで 5 個ずつ読み込む
			for (int i = 0;; i++) {
				m_temp[i] = (short) _gEvt.readEvent(2);
				if (m_temp[i] == 30000) {
					// i is the terminator's position, so 10 values then 30000 gives 10/5 = 2
					// entries; an incomplete trailing group is dropped by the integer division.
					createLength[m_index] = (byte) (i / 5);
					for (int j = 0; j < createLength[m_index]; j++) {
						createFrame[m_index][j] = m_temp[(j * 5) + 0];
						animeNo[m_index][j] = m_temp[(j * 5) + 1];
						actionNo[m_index][j] = (byte) m_temp[(j * 5) + 2];
						moveX[m_index][j] = m_temp[(j * 5) + 3];
						moveY[m_index][j] = m_temp[(j * 5) + 4];
					}
					break;
				}
			}
		}
	}

	/**
	 * エフェクト追加問合
	 * 
	 * @return
	 */
	public short runCreate(short _index, short _kind, short _x, short _y, boolean _fullDraw, float _rotate,
			boolean _rotateFlag, byte _effectType) {
		// Claims the first free slot and returns its index, or -1 when _kind is not positive or
		// all 100 slots are busy; _index is stored as the owning skill to notify when the slot is
		// deleted.
		short m_setIndex = -1;

		if (_kind > 0) {
			// 言語設定
			if (_kind == 8) {
				// Any non-zero language selection swaps kind 8 for kind 200 before the slot is set
				// up.
				if (g.selectLanguage != 0) {
					_kind = 200;
				}
			}
			for (int i = 0; i < 100; i++) {
				if (state[i]) {
					continue;
				}

				state[i] = true;
				m_setIndex = (short) i;
				kind[i] = _kind;
				count[i] = -1;
				mainX[i] = _x;
				mainY[i] = _y;
				fullDrawFlag[i] = _fullDraw;
				rotate[i] = _rotate;
				rotateFlag[i] = _rotateFlag;
				deleteCount[i] = 0;
				effectType[i] = _effectType;
				skillIndex[i] = _index;
				skillMoveX[i] = 0;
				skillMoveY[i] = 0;
				skillLoopCount[i] = 0;
				// Links are cleared only up to createLength of the kind, the same range every
				// other loop uses for this slot.
				for (int j = 0; j < createLength[_kind]; j++) {
					chipIndex[i][j] = -1;
				}
				break;
			}
		}
		return m_setIndex;
	}

	/**
	 * エフェクトチップ追加問合
	 * 
	 * @return
	 */
	public short runChipCreate(short _image, short _xml, byte _action, byte _blend, short _x, short _y, float _moveX,
			float _moveY, byte _layer, float _rotate, boolean _rotateFlag) {
		// Claims the first free chip and returns its index, or -1 when all 200 are busy; run
		// stores that -1 back into the link, leaving it empty.
		float m_x = 0;
		float m_y = 0;
		short m_setIndex = -1;
		for (int i = 0; i < 200; i++) {
			if (chipState[i]) {
				continue;
			}
			// Scale is set first because the velocity factor below is derived from it.
			chipScale[i] = EFFECT_CONT_DATA[_action][6];
			chipState[i] = true;
			m_setIndex = (short) i;

			chipImage[i] = _image;
			chipXml[i] = _xml;
			chipActionNo[i] = _action;
			chipBlendType[i] = _blend;
			chipX[i] = _x + _moveX;
			chipY[i] = _y + _moveY;

			// Loads the animation on demand if it was not preloaded.
			if (anime[_xml] == null) {
				loadAnimetionOne(_xml);
			}
			// getActionSpeed writes the action's speeds into the shared arrays at entry _xml,
			// which are read straight away.
			anime[_xml].getActionSpeed(_xml, _action, moveXInit, moveYInit, moveXAdd, moveYAdd);
			// Speeds are scaled by half the chip scale, so scale 2 keeps them unchanged and scale
			// 3 turns a moveXInit of 4 into 6.
			m_x = (chipScale[i] * 0.5f);
			chipXInit[i] = (moveXInit[_xml] * m_x);
			chipYInit[i] = (moveYInit[_xml] * m_x);
			chipXAdd[i] = (moveXAdd[_xml] * m_x);
			chipYAdd[i] = (moveYAdd[_xml] * m_x);

			// The angle becomes 180 - (_rotate ± 180) degrees in radians, and the offset, velocity
			// and acceleration are rotated by it. _rotate 0 gives 0 (no change); _rotate 90 gives
			// -90°, turning offset (1, 0) into (0, -1).
			if (_rotateFlag) {
				float m_rotate;
				if (_rotate >= 180) {
					m_rotate = _rotate - 180f;
				} else {
					m_rotate = _rotate + 180f;
				}
				m_rotate = (float) ((360f - m_rotate - 180f) * Math.PI / 180);
				m_x = _moveX;
				m_y = _moveY;
				_moveX = (float) ((m_x) * Math.cos(m_rotate) - (m_y) * Math.sin(m_rotate));
				_moveY = (float) ((m_x) * Math.sin(m_rotate) + (m_y) * Math.cos(m_rotate));

				chipX[i] = _x + _moveX;
				chipY[i] = _y + _moveY;

				m_x = (chipXInit[i]);
				m_y = (chipYInit[i]);
				chipXInit[i] = (float) ((m_x) * Math.cos(m_rotate) - (m_y) * Math.sin(m_rotate));
				chipYInit[i] = (float) ((m_x) * Math.sin(m_rotate) + (m_y) * Math.cos(m_rotate));

				m_x = (chipXAdd[i]);
				m_y = (chipYAdd[i]);
				chipXAdd[i] = (float) ((m_x) * Math.cos(m_rotate) - (m_y) * Math.sin(m_rotate));
				chipYAdd[i] = (float) ((m_x) * Math.sin(m_rotate) + (m_y) * Math.cos(m_rotate));
			}

			// Columns 3-5 give starting alpha, alpha velocity and alpha acceleration; 7-8 give
			// scale velocity and acceleration.
			chipAlpha[i] = EFFECT_CONT_DATA[_action][3];
			chipAlphaInit[i] = EFFECT_CONT_DATA[_action][4];
			chipAlphaAdd[i] = EFFECT_CONT_DATA[_action][5];
			chipScaleInit[i] = EFFECT_CONT_DATA[_action][7];
			chipScaleAdd[i] = EFFECT_CONT_DATA[_action][8];
			// -1 so run's first increment shows frame 0.
			chipTimer[i] = -1;
			chipLayer[i] = _layer;
			chipRotate[i] = _rotate;
			chipRotateFlag[i] = _rotateFlag;
			break;
		}
		return m_setIndex;
	}

	/** エフェクト 動作 */
	public void run(GMain _gMain, boolean _bossFlag) {
		// Advances every live slot by one frame. Entries whose createFrame equals the counter
		// fire: 4000-4999 control loops, 3000-3999 only count as finished, 1000-1999 play sound
		// (value-1000) and count as finished, and anything else spawns a chip. Then each linked
		// chip is stepped.
		int m_no = 0;
		int m_soundNo = 0;

		for (int i = 0; i < 100; i++) {
			if (state[i]) {

				// With the boss flag set, slots of kinds not listed are neither advanced nor
				// deleted this frame.
				if (_bossFlag) {
					switch (kind[i]) {
					case 3:
					case 8:
					case 9:
					case 10:
					case 11:
					case 17:
					case 56:
					case 172:
					case 173:
					case 200:
						break;
					default:
						continue;
					}
				}

				// A slot ends once its counter passes 300 or deleteCount reaches the entry count.
				// Because the check precedes this frame's increments, deletion happens on the next
				// call; e.g. a kind with a sound and one chip is removed on the call after the
				// chip ends.
				if ((count[i] < 300) && deleteCount[i] < createLength[kind[i]]) {
					count[i] = (short) (count[i] + 1);
					runLoopFlag[i] = false;
					{
						for (int j = 0; j < createLength[kind[i]]; j++) {
							if (count[i] == createFrame[kind[i]][j]) {
								if (4000 <= animeNo[kind[i]][j] && animeNo[kind[i]][j] < 5000) {
									// メモ ループコントロール
									// 4000はループ開始、4999はループ再生終了
									// 4xxxは、コントロールエリア専用
									m_no = animeNo[kind[i]][j];
									// 4000 arms the loop by setting skillLoopCount to 4000 if a
									// 4001-4998 entry exists. 4999 always jumps back to the 4000
									// entry's frame. A 4xxx target jumps back and increments
									// skillLoopCount until it equals the target: from 4000, target
									// 4003 jumps back three times.
									switch (m_no) {
									case 4000:
										if (skillLoopCount[i] <= 0) {
											// ループの終端を探す
											for (int k = 0; k < createLength[kind[i]]; k++) {
												if (animeNo[kind[i]][k] > 4000 && animeNo[kind[i]][k] < 4999) {
													// ループ開始処理
													skillLoopCount[i] = 4000;
													break;
												}
											}
										}
										break;
									case 4999:
										for (int k = 0; k < createLength[kind[i]]; k++) {
											if (animeNo[kind[i]][k] == 4000) {
												// ループ処理
												runLoopFlag[i] = true;
												// The counter is rewritten mid-scan, so later
												// entries in this pass are compared against the
												// loop-start frame; deleteCount restarts for the
												// repeated run.
												count[i] = createFrame[kind[i]][k];
												deleteCount[i] = 0;
												break;
											}
										}
										break;
									default:
										if (skillLoopCount[i] != m_no) {
											for (int k = 0; k < createLength[kind[i]]; k++) {
												if (animeNo[kind[i]][k] == 4000) {
													// ループ処理
													runLoopFlag[i] = true;
													count[i] = createFrame[kind[i]][k];
													deleteCount[i] = 0;
													skillLoopCount[i]++;
													break;
												}
											}
										}
										break;
									}
								} else {
									if (3000 <= animeNo[kind[i]][j] && animeNo[kind[i]][j] < 4000) {
										deleteCount[i]++;
									} else {
										if (1000 <= animeNo[kind[i]][j] && animeNo[kind[i]][j] < 2000) {
											m_soundNo = (animeNo[kind[i]][j] - 1000);
											_gMain.playSE(m_soundNo);
											deleteCount[i]++;
										} else {
											short m_image = imageNo[animeNo[kind[i]][j]];
											short m_xml = xmlNo[animeNo[kind[i]][j]];
											byte m_blend = blendType[animeNo[kind[i]][j]];
											byte m_action = actionNo[kind[i]][j];
											short m_x = mainX[i];
											short m_y = mainY[i];
											byte m_layer = layerType[animeNo[kind[i]][j]];

											// The chip goes into the first empty link; if none is
											// free within the entry count, nothing is spawned.
											for (int k = 0; k < createLength[kind[i]]; k++) {
												if (chipIndex[i][k] == -1) {
													chipIndex[i][k] = runChipCreate(m_image, m_xml, m_action, m_blend,
															m_x, m_y, moveX[kind[i]][j], moveY[kind[i]][j], m_layer,
															rotate[i], rotateFlag[i]);
													break;
												}
											}
										}
									}
								}
							}
						}
						for (int j = 0; j < createLength[kind[i]]; j++) {
							if (chipIndex[i][j] != -1) {
								int m_index = chipIndex[i][j];
								if (chipState[m_index]) {
									// A chip whose animation is not loaded is left unchanged for
									// this frame.
									if (anime[chipXml[m_index]] == null) {
										continue;
									}
									// On a loop jump every chip's timer is resynced to the slot
									// counter before the usual increment.
									if (runLoopFlag[i]) {
										chipTimer[m_index] = (short) (count[i] + 0);
									}
									chipTimer[m_index]++;
									// A false return from animeMath ends the chip, frees its link
									// and counts one finished entry toward deleting the slot.
									if (!anime[chipXml[m_index]].animeMath(chipActionNo[m_index], chipTimer[m_index])) {
										deleteEffectChipData(m_index);
										chipIndex[i][j] = -1;
										deleteCount[i]++;
									} else {
										// Position adds velocity, then velocity adds acceleration;
										// alpha and scale follow the same pattern.
										chipX[m_index] += chipXInit[m_index];
										chipY[m_index] += chipYInit[m_index];
										chipXInit[m_index] += chipXAdd[m_index];
										chipYInit[m_index] += chipYAdd[m_index];
										// The movePosition offset is added only at output, so it
										// never feeds back into the integrated chip position.
										runX[m_index] = chipX[m_index] + skillMoveX[i];
										runY[m_index] = chipY[m_index] + skillMoveY[i];
										chipAlpha[m_index] += chipAlphaInit[m_index];
										chipAlphaInit[m_index] += chipAlphaAdd[m_index];
										chipScale[m_index] += chipScaleInit[m_index];
										chipScaleInit[m_index] += chipScaleAdd[m_index];
									}
								}
							}
						}
					}
				} else {
					deleteEffectData(i, _gMain.gSkill);
				}
			}
		}
	}

	/**
	 * エフェクト 位置移動
	 * 
	 * @param _index
	 * @param _moveVector
	 */
	public void movePosition(short _index, Vector2 _moveVector) {
		// Accumulates an offset applied by run on the next frame; compound assignment truncates to
		// short, so adding 1.7 to 0 stores 1 and fractions are lost each call.
		if (state[_index]) {
			skillMoveX[_index] += _moveVector.x;
			skillMoveY[_index] += _moveVector.y;
		}
	}

	/** エフェクト 矩形情報取得 */
	public GRect getRectBody(int _index) {
		// _index is a chip index; the rect is the one for its current action and timer.
		return anime[chipXml[_index]].getFlameGRect(chipActionNo[_index], chipTimer[_index]);
	}

	/**
	 * エフェクト 位置情報取得
	 * 
	 * @param _index
	 * @param _vec
	 */
	public void getCenterPosition(int _index, Vector2 _vec) {
		// Averages runX/runY over the slot's live chips, e.g. (10,20) and (30,40) give (20,30);
		// with no live chips the vector stays zero, and for a free slot it is left untouched.
		if (state[_index]) {
			_vec.initZero();
			int m_index = 0;
			int m_count = 0;
			for (int i = 0; i < createLength[kind[_index]]; i++) {
				if (chipIndex[_index][i] != -1) {
					m_index = chipIndex[_index][i];
					if (chipState[m_index]) {
						_vec.add(runX[m_index], runY[m_index]);
						m_count++;
					}
				}
			}
			if (m_count > 0) {
				_vec.div(m_count);
			}
		}
	}

	/**
	 * エフェクト フレームIDの取得
	 * 
	 * @param _index
	 * @return
	 */
	public int getEffectFrameID(int _index) {
		// The action's sequence start sits at actionData[action*6] and the timer is added to it,
		// e.g. action 2 reads actionData[12].
		return (anime[chipXml[_index]].sequenceData[anime[chipXml[_index]].actionData[(chipActionNo[_index] * 6)]
				+ chipTimer[_index]]);
	}

	/**
	 * エフェクト スプライト番号の取得
	 * 
	 * @param _frameID
	 * @param _index
	 * @return
	 */
	public int getEffectSpriteNumber(int _frameID, int _index) {
		// Returns the offset into spriteData (first sprite number times its stride of 4), not the
		// sprite number itself.
		int m_spriteNumber = (anime[chipXml[_index]].frameData[_frameID * 10]);
		m_spriteNumber = m_spriteNumber * 4;
		return m_spriteNumber;
	}

	/**
	 * エフェクト 反転情報の取得
	 * 
	 * @param _index
	 * @return
	 */
	public int getEffectDrawFlag(int _index) {
		// Chains the two lookups above and reads element 3 of the sprite entry, the same flag
		// drawDebugRect uses to shift the rect.
		int m_frameID = anime[chipXml[_index]].sequenceData[anime[chipXml[_index]].actionData[(chipActionNo[_index] * 6)]
				+ chipTimer[_index]];
		int m_spriteNumber = (anime[chipXml[_index]].frameData[m_frameID * 10]);
		m_spriteNumber = m_spriteNumber * 4;
		m_spriteNumber = anime[chipXml[_index]].spriteData[m_spriteNumber + 3];
		return m_spriteNumber;
	}
}
