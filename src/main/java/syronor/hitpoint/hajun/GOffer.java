/*
 * Runs a fixed pool of offering objects on the map, using the per-slot arrays inherited from
 * GBaseObject. runCreate, runSpecialCreate and runCreateGrave each take the first free slot. Slots
 * are freed by timeout, runSummon or runVoid. run ages the offerings, steps their animation and
 * sets body rectangles. getDrawData and getCollisionDataMove then copy the active slots into
 * caller arrays, and draw renders one slot by index. Graves (grimoireType 4) never time out; they
 * go dark while a grave-type servant is alive.
 */
package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;

public class GOffer extends GBaseObject {
	private byte[] offerState; // 供え物の状態(0:不使用　1:使用中　2:暗く表示)
	private short[] count;          // 供え物を出しっぱなしにすると消えるカウンタ
	private boolean offerCreateFlag;                // 供え物を生成するかフラグ
	private boolean[] offerNotLostFlag; // 供え物を消さないかフラグ
	public byte[] grimoireType; // 供え物ごとの魔道書保持用等(※墓石は4)
	
	
	public GOffer(HpLib_GSystem _gSys, HpLib_Graphics _g, GMap _gMap, GCamera _gCam) {
		super(_gSys, _g, _gMap, _gCam, (short)5, (short)5, (short)30, (short)30);
		init();
	}
	
	/**
	 * Allocates every per-slot array at maxLength, so the other methods depend on it having run;
	 * each slot starts free, with weight 0 and a map rectangle of (-10,-10,10,10).
	 */
	public void init() {
		grimoireType = new byte[maxLength];
		count = new short[maxLength];
		offerState = new byte[maxLength];
		offerCreateFlag = true;
		offerNotLostFlag = new boolean[maxLength];
		
		for (int i = 0; i < maxLength; ++i) {
			grimoireType[i] = 0;
			count[i] = 0;
			offerState[i] = 0;
			offerNotLostFlag[i] = false;
			rectMap[i].set(-10, -10, 10, 10);
			weight[i] = 0;
		}
	}
	
	/**
	 * Drops this class's arrays before the base teardown, so the object cannot be used for drawing
	 * or updates afterwards.
	 */
	public void Finalize(){
		release();
		baseFinalize();
	}
	
	public void release() {
		grimoireType = null;
		count = null;
		offerState = null;
	}
	
	/**
	 * The dark filter set for state 2 is put back to full brightness after drawing, so a dimmed
	 * slot does not tint whatever is drawn next.
	 */
	@Override
	public void draw(int _index) {
		if(offerState[_index] == 2) {
			g.colorFilter(0.3f, 0.3f, 0.3f);
		}
		HpLib_AnimeData.DrawAnimeImage(g, image[animePlayData[_index][0]], pos[_index].x - gCam.startX, pos[_index].y - gCam.startY,
				0, 0, null, anime[animePlayData[_index][0]],
				2.0f, animePlayData[_index][1], animePlayData[_index][2]);
		if(offerState[_index] == 2) {
			g.colorFilter(1.0f, 1.0f, 1.0f);
		}
	}
	
	/**
	 * Appends each active slot whose draw rectangle overlaps the camera window (startX/startY
	 * extended by centerX/centerY) to the caller's arrays from _count and returns the new count;
	 * the arrays need room for every active slot.
	 */
	@Override
	public int getDrawData(int _count, short[] _x, short[] _y, byte[] _type, byte _setType, short[] _index) {
		for (int i = 0; i < maxLength; ++i) {
			if (offerState[i] != 0 &&	// 使用しているか
					!(pos[i].x + rectDraw[animePlayData[i][0]].right < gCam.startX) &&		// カメラ外:左
					!(pos[i].x + rectDraw[animePlayData[i][0]].left > gCam.startX + gCam.centerX) &&	// カメラ外:右
					!(pos[i].y + rectDraw[animePlayData[i][0]].bottom < gCam.startY) &&	// カメラ外:上
					!(pos[i].y + rectDraw[animePlayData[i][0]].top > gCam.startY + gCam.centerY)) {	// カメラ外:下
				_x[_count] = (short) pos[i].x;
				_y[_count] = (short) pos[i].y;
				_type[_count] = _setType;
				_index[_count] = (short) i;
				++_count;
			}
		}
		
		return _count;
	}
	
	/**
	 * _x and _y are tile coordinates turned into the pixel centre of a 20-pixel tile, e.g. tile
	 * (3, 2) gives (70, 50); if no slot is free nothing is placed.
	 */
	public void runCreateGrave(short _x, short _y) {	// 墓石配置
		for (int i = 0; i < maxLength; ++i) {
			if (offerState[i] != 0) { continue; }
			offerState[i] = 1;
			animePlayData[i][0] = 4;	// アニメーション番号
			animePlayData[i][1] = 0;
			animePlayData[i][2] = 0;
			pos[i].setValue(_x * 20 + 10, _y * 20 + 10);
			dir[i].initZero();
			moveFootVector[i].initZero();
			grimoireType[i] = 4;
			count[i] = 0;
			weight[i] = 10;
			moveFlag[i] = false;
			moveStopFlag[i] = false;
			moveVector[i].initZero();
			moveSpeed[i] = 0.0f;
			break;
		}
	}
	
	/**
	 * Like runCreate but ignores offerCreateFlag and marks the offering as never expiring; when
	 * the pool is full it does nothing and reports nothing.
	 */
	public void runSpecialCreate(Vector2 _pos, byte _type) {
		for (int i = 0; i < maxLength; ++i) {
			if (offerState[i] != 0) { continue; }
			offerState[i] = 1;
			animePlayData[i][0] = _type;	// アニメーション番号
			animePlayData[i][1] = 0;
			animePlayData[i][2] = 0;
			pos[i].setValue(_pos);
			dir[i].initZero();
			moveFootVector[i].initZero();
			grimoireType[i] = _type;
			offerNotLostFlag[i] = true;
			count[i] = 0;
			weight[i] = 0;
			moveFlag[i] = false;
			moveStopFlag[i] = false;
			moveVector[i].initZero();
			moveSpeed[i] = 0.0f;
			break;
		}
	}
	
	/**
	 * Returns false when creation is switched off by setOfferCreateFlag or every slot is in use;
	 * the new offering is freed after 300 run calls.
	 */
	public boolean runCreate(Vector2 _pos, byte _type) {	// 供え物出現
		if (offerCreateFlag) {	// 供え物を生成する
			for (int i = 0; i < maxLength; ++i) {
				if (offerState[i] != 0) { continue; }
				offerState[i] = 1;
				animePlayData[i][0] = _type;	// アニメーション番号
				animePlayData[i][1] = 0;
				animePlayData[i][2] = 0;
				pos[i].setValue(_pos);
				dir[i].initZero();
				moveFootVector[i].initZero();
				grimoireType[i] = _type;
				offerNotLostFlag[i] = false;
				count[i] = 0;
				weight[i] = 0;
				moveFlag[i] = false;
				moveStopFlag[i] = false;
				moveVector[i].initZero();
				moveSpeed[i] = 0.0f;
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Acts on the slot held in the inherited index field. An ordinary offering frees its slot and
	 * asks gServa for a servant of its grimoireType at the same spot. A grave stays but turns dark
	 * with its counter reset, and the servant appears 20 pixels below. A failed spawn shows effect
	 * 199 there instead of playing sound 13. Returns true in every case.
	 */
	public boolean runSummon(GMain _gMain) {
		if(grimoireType[index] != 4) {
			offerState[index] = 0;
			if (!_gMain.gServa.runCreate(pos[index], grimoireType[index], _gMain)) {
				_gMain.gEffList.runCreate((short)-1, (short)199, (short)pos[index].x, (short)pos[index].y, false, 0.0f, false, (byte)1);
			} else {				
				_gMain.playSE(13);
			}
		}else {
			offerState[index] = 2;
			count[index] = 0;
			if(!_gMain.gServa.runCreate(new Vector2(pos[index].x, pos[index].y + 20), grimoireType[index], _gMain)) {
				_gMain.gEffList.runCreate((short)-1, (short)199, (short)pos[index].x, (short)(pos[index].y + 20), false, 0.0f, false, (byte)1);
			}else {
				_gMain.playSE(13);
			}	
		}
		return true;
	}
	
	/**
	 * Frees every slot without clearing its data; the create methods reset each field when a slot
	 * is reused.
	 */
	@Override
	public void runVoid() {
		for (int i = 0; i < maxLength; ++i) {
			offerState[i] = 0;
		}
	}
	
	public void run(GMain _gMain) {
		updateCount(_gMain);
		playAnimetion();
		// Every active slot gets the same fixed body rectangle here rather than one taken from its
		// animation frame.
		getRectBody(-12, -16, 12, 10);
	}
	
	@Override
	public void getRectBody() {
		for (int i = 0; i < maxLength; ++i) {
			if (offerState[i] != 0) {
				rectBody[i].set(anime[animePlayData[i][0]].getFlameGRect(animePlayData[i][1], animePlayData[i][2]));
			}
		}
	}
	
	@Override
	public void getRectBody(int _x, int _y, int _w, int _h) {
		for (int i = 0; i < maxLength; ++i) {
			if (offerState[i] != 0) {
				rectBody[i].set(_x, _y, _w, _h);
			}
		}
	}
	
	/**
	 * First checks whether any live servant has grave type 4; graves then show dark (2) while one
	 * exists and normal (1) otherwise.
	 */
	private void updateCount(GMain _gMain) {	// 供え物カウンタ更新
		boolean m_summonGraveFlag = false;
		for (int i = 0; i < _gMain.gServa.maxLength; ++i) {
			if (_gMain.gServa.getServaStateLive(i) && _gMain.gServa.grimoireType[i] == 4) {
				m_summonGraveFlag = true;
				break;
			}
		}
		for (int i = 0; i < maxLength; ++i) {
			if (offerState[i] == 0) { continue; }
			if (grimoireType[i] != 4) {	// 墓石では無ければ
				if (!offerNotLostFlag[i]) {	// 消える供え物であれば
					// Ordinary offerings age by one per run call, so one left alone is freed on
					// its 300th call.
					++count[i];
					if (count[i] >= 300) {
						offerState[i] = 0;
					}
				}
			} else {
				if (!m_summonGraveFlag) {
					offerState[i] = 1;
				} else {
					offerState[i] = 2;
				}
			}
		} // for(i構文終わり)
	} // メソッド終わり
	
	/**
	 * When animeMath returns false the frame timer goes back to 0, so the animation loops; slots
	 * without loaded animation data are skipped.
	 */
	@Override
	protected void playAnimetion() {
		for (int i = 0; i < animePlayDataLength; ++i) {
			if (offerState[i] == 0) { continue; }
			if (anime[animePlayData[i][0]] == null) { continue; }
			++animePlayData[i][2];
			if (!anime[animePlayData[i][0]].animeMath(animePlayData[i][1], animePlayData[i][2])) {
				animePlayData[i][2] = 0;
			}
		}
	}
	
	/**
	 * True only for state 1, so a dark grave and a free slot both report false.
	 */
	public boolean getOfferState(int _index) {
		return offerState[_index] == 1;
	}

	/**
	 * Exports each active slot for collision, appending from _count and returning the new count.
	 * The output direction is a unit vector and the speed is the length after adding the foot
	 * vector. For example, direction (1,0) at speed 2 plus foot (0,1) gives (2,1), which yields
	 * speed √5 ≈ 2.24 and direction (0.89, 0.45).
	 */
	@Override
	public int getCollisionDataMove(int _count, Vector2[] _pos, Vector2[] _moveVector, GRect[] _rectBody,
			GRect[] _rectMap, byte[] _weight, byte[] _type, byte _setType, short[] _index, boolean[] _moveFlag, boolean[] _moveStopFlag, float[] _moveSpeed) {
		for (int i = 0; i < maxLength; ++i) {
			if (offerState[i] != 0) {
				_pos[_count].setValue(pos[i]);
				_rectBody[_count].set(rectBody[i]);
				_rectMap[_count].set(rectMap[i]);
				_weight[_count] = weight[i];
				_type[_count] = _setType;
				_index[_count] = (short) i;
				// While frame flag bit 0x2 is set, the attack move offset is rotated by the signed
				// angle from straight down (0,1) to the facing. The slot is then forced to move,
				// using the offset's length as speed; dir is normalized in place along the way.
				if ((frameType[i] & 0x00000002) > 0) {
					Vector2 m_under = new Vector2(0.0f, 1.0f);
					float m_rad;
					dir[i].normalized();
					m_rad = Vector2.angleRadian(m_under, dir[i]);
					if (Vector2.cross(m_under, dir[i]) < 0) {
						m_rad = -m_rad;
					}
					_moveVector[_count].setValue(framePointMoveAttack[i].rotRadian(m_rad).normalizedResult());
					_moveFlag[_count] = true;
					_moveStopFlag[_count] = true;
					_moveSpeed[_count] = framePointMoveAttack[i].len();
				} else {
					_moveVector[_count].setValue(moveVector[i].normalizedResult());
					_moveFlag[_count] = moveFlag[i];
					_moveStopFlag[_count] = moveStopFlag[i];
					_moveSpeed[_count] = moveSpeed[i];
				}
				_moveVector[_count].mul(_moveSpeed[_count]);
				_moveVector[_count].add(moveFootVector[i]);
				_moveSpeed[_count] = _moveVector[_count].len();
				_moveVector[_count].normalized();
				++_count;
			}
		}

		return _count;
	}

	/**
	 * Only runCreate reads this flag; special offerings and graves are placed regardless.
	 */
	public void setOfferCreateFlag(boolean _offerCreateFlag) {
		this.offerCreateFlag = _offerCreateFlag;
	}
}
