/*
 * Manages a fixed pool of summoned projectiles that each fly from the hajun's position and home in
 * on an entry of gMain.gOffer. create fills one free slot aimed at the nearest in-range offer, and
 * createOld launches every slot at once, spreading targets over the nearest offers. run is called
 * each frame: it loops animations, refreshes collision rectangles, steers and accelerates each
 * active slot, then ends it when it leaves the map, hits an offer or outlives its timer. The
 * parallel per-slot arrays here and those inherited (pos, dir, state, rectBody, animePlayData) all
 * share one slot index.
 */
package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;

public class GSummon extends GBaseObject {
	
	/**
	 * Index into the gOffer arrays that this slot homes on, or -1 when it flies straight without
	 * steering.
	 */
	private short[] targetNo;
	/**
	 * Fraction of the remaining angle to the target that is turned each frame; picked from the
	 * angle when count is 0, then grown 10% per frame up to 0.7.
	 */
	private float[] rotRate;
	private float[] speed;
	/**
	 * Frames since spawn or last retarget; 0 makes run pick a new rotRate, and above 300 the slot
	 * is ended.
	 */
	private short[] count;
	
	public GSummon(HpLib_GSystem _gSys, HpLib_Graphics _g, GMap _gMap, GCamera _gCam) {
		super(_gSys, _g, _gMap, _gCam, (short)1, (short)1, (short)7, (short)7);
		this.init();
	}
	
	public void init() {
		this.targetNo = new short[this.maxLength];
		this.rotRate  = new float[this.maxLength];
		this.speed    = new float[this.maxLength];
		this.count    = new short[this.maxLength];
		for (int i = 0; i < this.maxLength; i++) {
			this.targetNo[i] = 0;
			this.rotRate[i]  = 0.0f;
			this.speed[i]    = 0.0f;
			this.count[i]    = 0;
		}
	}
	
	/**
	 * Resets every slot's motion data and gives speed 10 as the launch speed; state is left
	 * untouched here.
	 */
	private void initData() {
		//データ初期化
		for (int i = 0; i < this.maxLength; i++) {
			this.animePlayData[i][2] = 0;
			this.pos[i].initZero();
			this.dir[i].initZero();
			this.targetNo[i] = 0;
			this.rotRate[i]  = 0.0f;
			this.speed[i]    = 10.0f;
			this.count[i]    = 0;
		}
	}
	
	public void Finalize() {
		this.release();
		super.baseFinalize();
	}
	
	public void release() {
		this.targetNo = null;
		this.rotRate  = null;
		this.speed    = null;
		this.count    = null;
	}
	
	/**
	 * Collects live offers within range, keeping the nearest maxLength of them sorted by ascending
	 * squared distance, with each kept one assigned to one slot.
	 */
	public void createOld(GMain _gMain, Vector2 _hajunPos, Vector2 _hajunDir, float _range) {
		//データ初期化
		this.initData();
		
		//オファオー近くにいるモンスターを探す
		float m_len;
		int m_colCount = 0;
		float[] m_lenMiniHold = new float[this.maxLength];
		int i, j, k, m_index;
		float m_lenMini, m_lenFalse;
		float m_noTarget, m_noFalse;
		for (i = 0; i < _gMain.gOffer.maxLength; i++) {
			if (_gMain.gOffer.getOfferState(i)) {
				m_len = _hajunPos.subResult(_gMain.gOffer.pos[i]).len2();
				// Compares squared values, so no square root is needed; with w 16 and _range 100,
				// offers up to 116 units away (squared 13456) pass.
				if (!(((_gMain.gOffer.rectBody[i].w + _range) * (_gMain.gOffer.rectBody[i].w + _range)) < m_len)) {
					if (m_colCount < this.maxLength) {
						m_lenMiniHold[m_colCount] = m_len;
						this.targetNo[m_colCount] = (short) i;
						this.state[m_colCount] = true;
						m_colCount++;
						// When the buffer first fills, a selection sort orders it ascending so the
						// last entry is always the farthest kept.
						if (m_colCount >= this.maxLength) {
							for (j = 0; j < this.maxLength; j++) {
								m_lenMini = m_lenFalse = m_lenMiniHold[j];
								m_noTarget = m_noFalse = this.targetNo[j];
								m_index = j;
								for (k = j + 1; k < this.maxLength; k++) {
									if (!(m_lenMini <= m_lenMiniHold[k])) {
										m_lenMini = m_lenMiniHold[k];
										m_noTarget = this.targetNo[k];
										m_index = k;
									}
								}
								m_lenMiniHold[j] = m_lenMini;
								m_lenMiniHold[m_index] = m_lenFalse;
								this.targetNo[j] = (short) m_noTarget;
								this.targetNo[m_index] = (short) m_noFalse;
							}
						}
					} else {
						// Once full, only an offer nearer than the farthest kept one gets in: it
						// is inserted before the first farther entry and the rest shift down,
						// dropping the old farthest.
						if (!(m_lenMiniHold[this.maxLength - 1] <= m_len)) {
							for (j = 0; j < this.maxLength; j++) {
								if (m_lenMiniHold[j] <= m_len) continue;
								for (k = this.maxLength - 2; k >= j; k--) {
									m_lenMiniHold[k+1] = m_lenMiniHold[k];
									this.targetNo[k+1] = this.targetNo[k];
								}
								m_lenMiniHold[j] = m_len;
								this.targetNo[j] = (short) i;
								break;
							}
						}
					}
				}
			}
		}
		
		//召喚体を生成
		for (i = 0; i < this.maxLength; i++) {
			this.pos[i].setValue(_hajunPos);
			this.dir[i].setValue(_hajunDir);
			this.animePlayData[i][1] = 0;
			this.animePlayData[i][2] = 0;
			// Slots already holding a target were made active above; the remaining ones are
			// launched untargeted, so every slot is active after this call.
			if (i < m_colCount) continue;
			this.state[i] = true;
			this.targetNo[i] = -1;
			this.dir[i].normalized();
		}	
	}
	
	/**
	 * Fills only the first free slot; if all slots are active nothing is spawned, and if no offer
	 * is in range the slot flies straight with target -1.
	 */
	public void create(GMain _gMain, Vector2 _hajunPos, Vector2 _hajunDir, float _range) {
		//オファオー近くにいるモンスターを探す
		float m_len, m_lenMini = 1000000000.0f;
		int m_offerIndex = -1, m_offerCount = (int)_gMain.gOffer.maxLength;
		for (int i = 0; i < m_offerCount; i++) {
			if (_gMain.gOffer.getOfferState(i)) {
				m_len = _hajunPos.subResult(_gMain.gOffer.pos[i]).len2();
				if (((_gMain.gOffer.rectBody[i].w + _range) * (_gMain.gOffer.rectBody[i].w + _range)) < m_len) continue;
				// The strict comparison keeps the lowest index when two offers are equally near.
				if (m_lenMini <= m_len) continue;
				m_lenMini = m_len;
				m_offerIndex = i;
			}
		}
		//空いている場所を見つける
		for (int i = 0; i < this.maxLength; i++) {
			if (this.state[i]) continue;
			this.pos[i].setValue(_hajunPos);
			this.dir[i].setValue(_hajunDir);
			this.animePlayData[i][1] = 0;
			this.animePlayData[i][2] = 0;
			this.state[i] = true;
			this.targetNo[i] = (short) m_offerIndex;
			this.rotRate[i] = 0.0f;
			this.speed[i] = 10.0f;
			this.count[i] = 0;
			return;
		}
	}
	
	public void run(GMain _gMain) {
		//アニメーション
		this.playAnimetion();
		//光魔の衝突矩形を更新
		this.getRectBody();
		//光魔の移動
		float m_rad = 0.0f, m_cross;
		int m_sign = 1;
		Vector2 m_vec = new Vector2();
		for (int i = 0; i < this.maxLength; i++) {
			if (!this.state[i]) continue;
			//ターゲットが消えたら追尾をやめる
			if (this.targetNo[i] != -1) {
				// A target that is no longer live is dropped, so the slot keeps its current
				// heading from now on.
				if (!_gMain.gOffer.getOfferState(this.targetNo[i])) this.targetNo[i] = -1;
			}
			//ベクトルと角度を取得
			if (this.targetNo[i] != -1) {
				m_vec.setValue(_gMain.gOffer.pos[this.targetNo[i]].subResult(this.pos[i]));
				m_rad = Vector2.angleRadian(this.dir[i], m_vec);
				// rotRate is only chosen at count 0; for an angle of 1.2 rad it becomes 0.06,
				// which the 1.1 growth below raises to 0.066, turning about 0.079 rad this frame.
				if (this.count[i] == 0) {
					if (m_rad > 2.6f)      this.rotRate[i] = 0.1f;
					else if (m_rad > 2.0f) this.rotRate[i] = 0.09f;
					else if (m_rad > 1.5f) this.rotRate[i] = 0.08f;
					else if (m_rad > 1.0f) this.rotRate[i] = 0.06f;
					else if (m_rad > 0.5f) this.rotRate[i] = 0.045f;
					else                   this.rotRate[i] = 0.035f;
				}
				m_cross = Vector2.cross(this.dir[i], m_vec);
				m_sign = 1;
				// The angle gives only the size of the turn, so the cross product's sign picks the
				// turning direction.
				if (m_cross < 0.0f) m_sign = -1;
			}
			//速度変更
			this.speed[i] *= 1.02f;
			if (this.speed[i] > 17.0f) this.speed[i] = 17.0f;
			//ターゲットの補正
			if (this.targetNo[i] != -1) {
				//方向変更
				this.rotRate[i] *= 1.1f;
				if (this.rotRate[i] > 0.7f) this.rotRate[i] = 0.7f;
				m_rad *= this.rotRate[i];
				m_rad *= (float)m_sign;
				this.dir[i].setValue(this.dir[i].rotRadian(m_rad));
				this.dir[i].normalized();
			}
			//移動(仮)
			this.pos[i].add(this.dir[i].mulResult(this.speed[i]));
			//オファ衝突判定
			if      (this.pos[i].x + (this.rectBody[i].w << 1) < 0) this.state[i] = false;
			else if (this.pos[i].x + this.rectBody[i].x > (this.gMap.mapChipWidth * 20)) this.state[i] = false;
			else if (this.pos[i].y + (this.rectBody[i].h << 1) < 0) this.state[i] = false;
			else if (this.pos[i].y + this.rectBody[i].y > (this.gMap.mapChipHeight * 20)) this.state[i] = false;
			else {
				for (int j = 0; j < _gMain.gOffer.maxLength; j++) {
					if (!_gMain.gOffer.getOfferState(j)) continue;
					if (!GCollisionControl.collisionGRectGRect(this.pos[i], _gMain.gOffer.pos[j], this.rectBody[i], _gMain.gOffer.rectBody[j])) continue;
					this.state[i] = false;
					// setIndex must come first so runSummon acts on the offer that was hit.
					_gMain.gOffer.setIndex((short) j);
					_gMain.gOffer.runSummon(_gMain);
					// If a different offer was hit, the first other active slot aiming at it
					// inherits this slot's target, with count reset so its turn rate is picked
					// again.
					if (this.targetNo[i] != j) {
						for (int k = 0; k < this.maxLength; k++) {
							if (!this.state[k]) continue;
							if (k == i) continue;
							if (this.targetNo[k] == j) {
								this.targetNo[k] = this.targetNo[i];
								this.count[k] = 0;
								break;
							}
						}
					}
					break;
				}
				// Counted only on frames the slot stays inside the map, so a miss ends after 301
				// such frames.
				this.count[i]++;
				if (this.count[i] > 300) this.state[i] = false;
			}
		}
	}
	
	@Override
	protected void playAnimetion() {
		for (int i = 0; i < this.maxLength; i++) {
			if (!this.state[i]) continue;
			// Slots whose animation entry is null are skipped instead of dereferenced.
			if (this.anime[this.animePlayData[i][0]] == null) continue;
			this.animePlayData[i][2]++;
			// When animeMath returns false the frame counter returns to 0, so the animation loops.
			if (!this.anime[this.animePlayData[i][0]].animeMath(this.animePlayData[i][1], this.animePlayData[i][2])) {
				this.animePlayData[i][2] = 0;
			}
		}
	}
	
}
