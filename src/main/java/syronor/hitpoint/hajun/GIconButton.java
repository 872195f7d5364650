/*
 * An on-screen image button that eases its position, scale and alpha toward targets, hit-tests
 * touches and draws itself with a colour filter chosen by its state. A caller configures it with
 * set(), then each frame runs proc() to move the values, check() to read touches through
 * HpLib_GSystem, and drawButton() to render it. Each animated value has current, target and
 * default copies. After del(), proc() moves the values back to their defaults and clears active
 * once all four arrive, and from then on check() returns false.
 */
package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;

public class GIconButton {
	private int w;
	private int h;
	private int pos_x;
	/**
	 * proc() moves each value toward its tar_* copy during normal display. The def_* copy is the
	 * start value from set() or setPosAll(), and proc() restores it after del().
	 */
	private int tar_pos_x;
	private int def_pos_x;
	private int pos_y;
	private int tar_pos_y;
	private int def_pos_y;
	private float scale;
	private float tar_scale;
	private float def_scale;
	private float alpha;
	private float tar_alpha;
	private float def_alpha;
	public boolean active;
	public boolean push;
	public boolean tap;
	public boolean del;
	/**
	 * proc() sets this true at its start, and moveI or moveF clear it whenever a value has not yet
	 * reached its target. It therefore stays true only when every value arrived that frame.
	 */
	public boolean delCheck;
	public boolean noCheck;
	public boolean noSel;
	public boolean warnFlg;
	public boolean blackFlg;
	public boolean noCStart;
	public boolean nowSel;
	public boolean nowSel2;
	public int id;
	public boolean pushRelease;
	public int timer;
	public int type;	// 0 = halve the distance each step, otherwise fixed 0.03 steps
	public int scale_pos_x, scale_pos_y;
	public int scale_w;
	public int scale_h;
	public int scale_all_map_h;

	/**
	 * Only this constructor clears flashFlg, because init_set() leaves it alone. init_set() puts
	 * button_scale at 1.0, while set() puts it at 1.05.
	 */
	GIconButton() {
		active = false;
		push = false;
		tap = false;
		del = false;
		delCheck = false;
		noCheck = false;
		noSel = false;
		warnFlg = false;
		blackFlg = false;
		noCStart = false;
		nowSel = false;
		nowSel2 = false;
		pushRelease = false;
		flashFlg = false;
		init_set();
	}

	public void init_set() {
		w = 0;
		h = 0;
		pos_x = 0;
		tar_pos_x = 0;
		def_pos_x = 0;
		pos_y = 0;
		tar_pos_y = 0;
		def_pos_y = 0;
		scale = 0;
		tar_scale = 0;
		def_scale = 0;
		alpha = 0;
		tar_alpha = 0;
		def_alpha = 0;
		active = false;
		push = false;
		tap = false;
		del = false;
		noCheck = false;
		button_scale = 1.0f;
		noSel = false;
		warnFlg = false;
		blackFlg = false;
		noCStart = false;
		nowSel = false;
		nowSel2 = false;
		id = -1;
		pushRelease = false;
		timer = 0;
		type = 0;
	}

	/**
	 * This only sets the flag; proc() does the return to defaults and the deactivation.
	 */
	public void del() {
		del = true;
	}

	public void reActive() {
		active = true;
		del = false;
	}

	public void checkAct() {
		if (active) {
			noCheck = false;
		}
	}

	public void checkStop() {
		noCheck = true;
	}

	/**
	 * The float sizes are truncated to int, and scale, alpha and their targets all become 1.
	 */
	public void set(boolean act, float _w, float _h, int _pos_x, int _pos_y) {
		set(act, (int) _w, (int) _h, _pos_x, _pos_y, 1, 1, _pos_x, _pos_y, 1, 1);
	}

	public void set(boolean act, int _w, int _h, int _pos_x, int _pos_y) {
		set(act, _w, _h, _pos_x, _pos_y, 1, 1, _pos_x, _pos_y, 1, 1);
	}

	public void set(boolean act, int _w, int _h, int _pos_x, int _pos_y, float _scale, float _alpha) {
		set(act, _w, _h, _pos_x, _pos_y, _scale, _alpha, _pos_x, _pos_y, _scale, _alpha);
	}

	/**
	 * init_set() runs first, so noSel, warnFlg, nowSel and the other flags reset on every set().
	 * The given start values also become the defaults, which del() later returns to.
	 */
	public void set(boolean act, int _w, int _h, int _pos_x, int _pos_y, float _scale, float _alpha, int _tar_pos_x, int _tar_pos_y, float _tar_scale, float _tar_alpha) {
		init_set();
		w = _w;
		h = _h;
		pos_x = _pos_x;
		tar_pos_x = _tar_pos_x;
		def_pos_x = _pos_x;
		pos_y = _pos_y;
		tar_pos_y = _tar_pos_y;
		def_pos_y = _pos_y;
		scale = _scale;
		tar_scale = _tar_scale;
		def_scale = _scale;
		alpha = _alpha;
		tar_alpha = _tar_alpha;
		def_alpha = _alpha;
		active = act;
		push = false;
		tap = false;
		del = false;
		noCheck = false;
		button_scale = 1.05f;
		pushRelease = false;
	}

	public void setNowPos(int _pos_x, int _pos_y) {
		pos_x = _pos_x;
		pos_y = _pos_y;
	}

	public void setAddPos_X(int _Addpos_x) {
		pos_x += _Addpos_x;
	}

	public void setPosAll(int _pos_x, int _pos_y) {
		pos_x = _pos_x;
		tar_pos_x = (int) _pos_x;
		def_pos_x = (int) _pos_x;
		pos_y = _pos_y;
		tar_pos_y = (int) _pos_y;
		def_pos_y = (int) _pos_y;
	}

	public void setTarget(int _tar_pos_x, int _tar_pos_y) {
		tar_pos_x = (int) _tar_pos_x;
		tar_pos_y = (int) _tar_pos_y;
	}

	public void setTarget(int _tar_pos_x, int _tar_pos_y, float _tar_scale, float _tar_alpha) {
		tar_pos_x = (int) _tar_pos_x;
		tar_pos_y = (int) _tar_pos_y;
		tar_scale = _tar_scale;
		tar_alpha = _tar_alpha;
	}

	public float getTarget(int _type) {
		float ret = 0.0f;
		switch (_type) {
			case 0:
				ret = tar_pos_x;
				break;
			case 1:
				ret = tar_pos_y;
				break;
			case 2:
				ret = tar_scale;
				break;
			case 3:
				ret = tar_alpha;
				break;
		}
		return ret;
	}

	public float getDefault(int _type) {
		float ret = 0.0f;
		switch (_type) {
			case 0:
				ret = def_pos_x;
				break;
			case 1:
				ret = def_pos_y;
				break;
			case 2:
				ret = def_scale;
				break;
			case 3:
				ret = def_alpha;
				break;
		}
		return ret;
	}

	/**
	 * Takes the other button's position, targets and default scale, but forces alpha to 0.25. This
	 * button's defaults, target scale and target alpha are left unchanged.
	 */
	public void copyData(GIconButton ibtn) {
		w = ibtn.getW();
		h = ibtn.getH();
		pos_x = ibtn.getX();
		pos_y = ibtn.getY();
		tar_pos_x = (int) ibtn.getTarget(0);
		tar_pos_y = (int) ibtn.getTarget(1);
		scale = ibtn.getDefault(2);
		alpha = 0.25f;
	}

	public void setTargetScale(float _tar_scale) {
		tar_scale = _tar_scale;
	}

	public void setWH(int _w, int _h) {
		w = _w;
		h = _h;
	}

	public void setW(int _w) {
		w = _w;
	}

	public void setH(int _h) {
		h = _h;
	}

	public void setScale(float _scale) {
		scale = _scale;
	}

	public void setTargetAlpha(float _tar_alpha) {
		tar_alpha = _tar_alpha;
	}

	public float getAlpha() {
		return alpha;
	}

	public void setAlpha(float _alpha) {
		alpha = _alpha;
	}

	public int getCenterX() {
		return pos_x + w / 2;
	}

	public int getCenterY() {
		return pos_y + h / 2;
	}

	public int getW() {
		return w;
	}

	public int getH() {
		return h;
	}

	public int getX() {
		return pos_x;
	}

	public int getY() {
		return pos_y;
	}

	public void proc() {
		if (active) {
			delCheck = true;
			pos_x = moveI(pos_x, del ? def_pos_x : tar_pos_x);
			pos_y = moveI(pos_y, del ? def_pos_y : tar_pos_y);
			scale = moveF(scale, del ? def_scale : tar_scale);
			alpha = moveF(alpha, del ? def_alpha : tar_alpha);
			if (del && delCheck) {
				active = false;
			}
		}
	}

	/**
	 * Moves halfway each call and snaps once within 1. From 0 toward 10 it goes 5, 7, 8, then 10,
	 * because the computed 9 is within 1. Each step that does not snap clears delCheck.
	 */
	private int moveI(int now, int tar) {
		int i = (now + tar) / 2;
		if (-1 <= i - tar && i - tar <= 1) {
			i = tar;
		} else {
			delCheck = false;
		}
		return i;
	}

	private float moveF(float now, float tar) {
		float f;
		// With type 0, a gap of 0.1 or less closes in one call: 1.05 toward 1.0 snaps straight to
		// 1.0. The fixed step needs two calls for the same gap, 1.02 and then 1.0.
		if (type == 0) {
			f = (now + tar) / 2;
			if (-0.1f <= f - tar && f - tar <= 0.1f) {
				f = tar;
			} else {
				delCheck = false;
			}
		} else {
			if (now <= tar) {
				f = now + 0.03f;
				if (f >= tar) {
					f = tar;
				} else {
					delCheck = false;
				}
			} else {
				f = now - 0.03f;
				if (f <= tar) {
					f = tar;
				} else {
					delCheck = false;
				}
			}
		}
		return f;
	}

	public boolean check(HpLib_GSystem gSys) {
		return check(gSys, 0.0f, 0.0f, 1.0f);
	}

	/**
	 * Only checkPushRect decides the return value; push, pushRelease and tap are side flags
	 * refreshed on each active call. The hit box is scaled by t_scale, shifted by tX and tY, then
	 * grown 5 pixels on every side. So a 100-wide button at x 40 with scale 1 tests from x 35 with
	 * width 110.
	 */
	public boolean check(HpLib_GSystem gSys, float tX, float tY, float t_scale) {
		if (!active) {
			return false;
		}
		// Clearing the press flags here stops a stopped or deleting button from staying pressed.
		if (noCheck || del) {
			push = false;
			pushRelease = false;
			return false;
		}
		boolean ret = false;
		int _x = (int) (pos_x * t_scale) + (int) tX;
		int _y = (int) (pos_y * t_scale) + (int) tY;
		int _w = (int) (w * t_scale);
		int _h = (int) (h * t_scale);
		_x -= 5;
		_y -= 5;
		_w += 10;
		_h += 10;
		push = false;
		pushRelease = false;
		if (noCStart) {
			if (gSys.checkTouchRect(_x, _y, _w, _h)) {
				push = true;
			}
			if (gSys.checkEnded(_x, _y, _w, _h)) {
				pushRelease = true;
			}
		} else {
			// Without noCStart, the touch must begin inside the box. push and pushRelease then
			// test a 20 by 20 square around gSys.ppSx and gSys.ppSy at index gSys.ctPP.
			if (gSys.checkStartRect(_x, _y, _w, _h)) {
				if (gSys.checkTouchRect(gSys.ppSx[gSys.ctPP] - 10, gSys.ppSy[gSys.ctPP] - 10, 20, 20)) {
					push = true;
				}
				if (gSys.checkEnded(gSys.ppSx[gSys.ctPP] - 10, gSys.ppSy[gSys.ctPP] - 10, 20, 20)) {
					pushRelease = true;
				}
			}
		}
		tap = false;
		if (gSys.checkTouchTapRect(_x, _y, _w, _h) > 0) {
			tap = true;
		}
		if (gSys.checkPushRect(_x, _y, _w, _h)) {
			ret = true;
		}
		// button_scale eases once per check() call, so the press animation advances only while
		// check() keeps being called.
		nowPush();
		return ret;
	}

	public void nowPush() {
		button_scale = moveF(button_scale, push ? 1.0f : 1.05f);
	}

	public void drawButton(HpLib_Graphics g, HpLib_Image _image) {
		drawButton(g, _image, 0, 0, 1, 1);
	}

	public void drawButton(HpLib_Graphics g, HpLib_Image _image, float tX, float tY, float p_scale, float t_scale) {
		// posを中心へ
		int _x = pos_x + w / 2;
		int _y = pos_y + h / 2;
		// スクロール・ズーム
		float camTX = tX;
		float camTY = tY;
		_x = (int) (_x * p_scale) + (int) camTX;
		_y = (int) (_y * p_scale) + (int) camTY;

		scale_pos_x = _x;
		scale_pos_y = _y;

		setFilter(g);

		scale_w = (int) (_image.width * p_scale * t_scale * button_scale * this.scale);
		scale_h = (int) (_image.height * p_scale * t_scale * button_scale * this.scale);
		scale_all_map_h = (int) (190 * p_scale * t_scale * button_scale * this.scale);

		g.setColor(0, 0, 0, (int) (alpha * 255));
		g.drawScaleRegion(_image, 0, 0, _image.width, _image.height, _x, _y, _image.width * p_scale * t_scale * button_scale * this.scale, _image.height * p_scale * t_scale * button_scale * this.scale, 3);

		// Restoring the filter and colour keeps later drawing on g from being tinted.
		resetFilter(g);

		g.setColor(0, 0, 0, 255);

	}

	/**
	 * Only the first matching state applies, in this order: warnFlg, noSel, push, flashFlg, then
	 * nowSel or nowSel2. warnFlg lasts one call and clears itself. While pushed, a button_scale of
	 * 1.0 gives brightness 2.0, or 0.75 with blackFlg.
	 */
	public void setFilter(HpLib_Graphics g) {
		if (warnFlg) {
			g.colorFilter(1.2f, 1.0f, 1.0f);
			warnFlg = false;
		} else {
			if (noSel) {
				g.colorFilter(0.315f, 0.315f, 0.315f);
			} else {
				if (push) {
					float _color;
					if (blackFlg) {
						_color = 1.0f - ((1.05f - button_scale) * 5);
					} else {
						_color = 1.0f + ((1.05f - button_scale) * 20);
					}
					g.colorFilter(_color, _color, _color);
				} else if (flashFlg) {
					g.colorFilter(1.5f, 1.5f, 1.5f);	
				} else {
					// loopNum(25, timer) rises from 0 to 24 and back over 48 calls. That makes
					// nowSel2 pulse from 1.0 to 1.32 and nowSel from 1.3 to 1.78.
					if (nowSel || nowSel2) {
						float _color;
						if (nowSel2) {
							_color = 1.0f + (float) ((loopNum(25, timer)) / 75.0f);
						} else {
							_color = 1.3f + (float) ((loopNum(25, timer)) / 50.0f);
						}
						g.colorFilter(_color, _color, _color);
						timer += 1;
						// timer advances only in this branch and wraps to 0 well before int
						// overflow.
						if (timer >= 0x7FFFFF5) {
							timer = 0;
						}
					}
				}
			}
		}
		
	}
	
	public void resetFilter(HpLib_Graphics g) {
		g.colorFilter(1.0f, 1.0f, 1.0f);
	}

	/**
	 * Returns a triangle wave of bbb with period 2(aaa-1) and peak aaa-1. For aaa 25, bbb 0..24
	 * gives 0..24 and bbb 25..47 gives 23..1. aaa must be at least 2, since an aaa of 1 divides by
	 * zero.
	 */
	public int loopNum(int aaa, int bbb) {
		return Math.abs(((bbb % ((aaa - 1) * 2) / (aaa - 1)) * (aaa - 1)) - (bbb % ((aaa - 1) * 2) % (aaa - 1)));
	}

	public float button_scale;

	public boolean flashFlg;
}
