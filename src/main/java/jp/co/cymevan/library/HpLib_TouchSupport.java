/*
 * Turns one- and two-finger touch input into the translation and scale of an
 * android.graphics.Matrix, with inertia and clamped scroll bounds. While active, onTouch writes
 * each move's delta into a 50-slot ring buffer at bufSet, builds up a speed, and for two pointers
 * scales the matrix around their midpoint. proc takes the current screen size and drains the
 * buffer from bufNow up to bufSet into the matrix; once no finger is down it also applies and
 * decays the speed, then calls limit. limit clamps the translation into bounds chosen by
 * limit_type, zeroes speed on any clamped axis, sets the four scrollFlg fields and copies the
 * matrix into ret_v, which getData and getMatrixValues read.
 */
package jp.co.cymevan.library;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

public class HpLib_TouchSupport {
	/**
	 * The transform that every touch, zoom and limit step edits; outside code sees it only through
	 * ret_v, after limit, zoomReset or setMatrixValues copies it there.
	 */
	private Matrix matrix = new Matrix();

	/**
	 * Pointer spacing from the last pinch step; each scale step is newDist divided by this, and
	 * then it is replaced by newDist.
	 */
	private float oldDist = 0f;
	private PointF mid = new PointF(); 
	/**
	 * Pinch zoom ratio; pinch steps keep it inside (0.58, 2) for limit_type 0 or 1 and inside
	 * (1.2, 2) otherwise, and zoomReset sets it to 1.0 or 1.2.
	 */
	public float curRatio = 1.0f;
	private float speedDecRatio = 0.9f;			//惰性減衰率

	/**
	 * Last pointer position, or pinch midpoint, in graphic coordinates; each move's delta is
	 * measured from it.
	 */
	private PointF previous = new PointF();
	/**
	 * Inertia velocity in graphic units per proc call; onTouch builds it during moves, and proc
	 * applies and decays it after release.
	 */
	private PointF speed = new PointF();
	/**
	 * Ring of pending move deltas: onTouch adds at bufSet and advances it, and proc consumes from
	 * bufNow up to bufSet, so equal indices mean nothing is pending.
	 */
	private PointF[] distanceBuf = new PointF[50];
	private int bufNow = 0;
	private int bufSet = 0;
	private int bufMax = 50;

	/**
	 * 0 or 1 selects the larger scroll bounds and the 0.58 pinch floor; any other value selects
	 * the smaller bounds and the 1.2 floor.
	 */
	public int limit_type = 0;
	/**
	 * proc and onTouch do nothing while this is false, and init sets it false.
	 */
	public boolean active = false;
	/**
	 * limit sets each of these four true only when the translation lies strictly inside that
	 * edge's bound instead of being clamped to it.
	 */
	public boolean	scrollFlgBottom = false;		//スクロールしているかのフラグ
	public boolean	scrollFlgTop = false;			//スクロールしているかのフラグ
	public boolean	scrollFlgLeft = false;			//スクロールしているかのフラグ
	public boolean	scrollFlgRight = false;		//スクロールしているかのフラグ

    /**
     * Overwritten by every proc call before limit reads it.
     */
    public int screen_w = 1138;
    public int screen_h = 640;
	/**
	 * マトリックスの各要素を取り出す為の定数(getData)
	 */
    public int TRANS_X = Matrix.MTRANS_X;
    public int TRANS_Y = Matrix.MTRANS_Y;
    public int SCALE_X = Matrix.MSCALE_X;
    public int SCALE_Y = Matrix.MSCALE_Y;

	/**
	 * Clears the delta slots and resets the scale, but leaves bufNow, bufSet, speed and the
	 * translation as they are.
	 */
	public void init(){
		active = false;
		for (int _count = 0; _count < bufMax; _count++) {
			if (distanceBuf[_count] == null){
				distanceBuf[_count] = new PointF();
			}
			distanceBuf[_count].set(0, 0);
		}
		zoomReset();	//マトリックスの倍率を初期化する
	}
	
	/**
	 * 距離バッファをクリアする
	 */
	public void speedInit(){
		// Zeroes every slot, creating any that are missing, without moving bufNow or bufSet or
		// touching speed.
		for (int _count = 0; _count < bufMax; _count++) {
			if (distanceBuf[_count] == null){
				distanceBuf[_count] = new PointF();
			}
			distanceBuf[_count].set(0, 0);
		}
	}
	
	public void proc (int _w,int _h){
        screen_w = _w;
        screen_h = _h;

		if(active == true){
            float distanceX = 0;
            float distanceY = 0;
            // Counts pending slots by walking from bufNow until it meets bufSet; the count is
            // capped at bufMax.
            int _l_bufNow = bufNow;
            int _count = 0;
            for (_count = 0; _count < bufMax; _count++){
                if(bufSet == _l_bufNow){ break; }
                _l_bufNow++;
                if (_l_bufNow >= bufMax){ _l_bufNow = 0; }
            }
            /******************************************************************
             * 内容:距離バッファを平均化する
             * 抜き出し件数が2件以上の時
             *****************************************************************/
            if(_count >= 2){
                // The oldest pending delta is removed and spread evenly over the next _count+1
                // slots, which reach past bufSet: with three pending and an oldest x of 8, bunkatu
                // is 4 and 2 goes into four slots, two applied below and two left at and after
                // bufSet for later moves to add onto.
                int bunkatu = _count+1;
                distanceX += distanceBuf[bufNow].x / bunkatu;
                distanceY += distanceBuf[bufNow].y / bunkatu;
                distanceBuf[bufNow].set(0,0);
                bufNow++;
                if(bufNow >= bufMax){ bufNow = 0; }

                _l_bufNow = bufNow;
                for (int _set_i = 0; _set_i < bunkatu; _set_i++) {
                    distanceBuf[_l_bufNow].set(distanceBuf[_l_bufNow].x+distanceX,distanceBuf[_l_bufNow].y+distanceY);
                    _l_bufNow++;
                    if(_l_bufNow >= bufMax){ _l_bufNow = 0; }
                }
            }

            /******************************************************************
             * 内容：バッファのデータを抜き出し、マトリックスへ反映する
             *****************************************************************/
            _l_bufNow = bufNow;
            // Recounts, because the averaging step has moved bufNow.
            for (_count = 0; _count < bufMax; _count++){
                if(bufSet == _l_bufNow){ break; }
                _l_bufNow++;
                if (_l_bufNow >= bufMax){ _l_bufNow = 0; }
            }
            // Applies the pending deltas in order and zeroes each slot, so onTouch can add onto it
            // again after wrapping.
            for (int _run = 0; _run < _count; _run++){
                if(bufSet == bufNow){ break; }
                if (distanceBuf[bufNow] == null){
                    distanceBuf[bufNow] = new PointF();
                }
                matrix.postTranslate(distanceBuf[bufNow].x, distanceBuf[bufNow].y);
                distanceBuf[bufNow].set(0,0);
                bufNow++;
                if (bufNow >= bufMax){ bufNow = 0; }
            }

            /******************************************************************
             * 内容：画面をタッチしていなかったら移動スピードを反映
             *****************************************************************/
            if(mode == Mode.NONE){
				// With no finger down, applies one step of inertia, then empties the buffer and
				// resets both indices, dropping any spill left beyond bufSet.
				matrix.postTranslate(speed.x,speed.y);
                for (_count = 0; _count < bufMax; _count++){
                    distanceBuf[_count].set(0,0);
                }
                bufNow = 0;
                bufSet = 0;
            }
            /******************************************************************
             * 内容：スピードを減少させる
             *****************************************************************/
            speed.set((speed.x * speedDecRatio),(speed.y * speedDecRatio));
            // Speed shrinks by 0.9 per call and is zeroed below 1 on each axis; for example 10
            // falls to 0.98 after 22 calls and is then cleared.
            if(-1 < speed.x && speed.x < 1){speed.x = 0;}
            if(-1 < speed.y && speed.y < 1){speed.y = 0;}

            // Clamps the result, zeroing speed on any axis that hits a bound, and refreshes ret_v.
            limit();

        }
    }

    /**
     * タッチ処理のモード
     */
    enum Mode{
		/**
		 * NONE means no finger is tracked, so moves are ignored and proc applies inertia;
		 * ONE_POINT drags by the first pointer; TWO_POINT drags by the pointer midpoint and
		 * pinch-scales.
		 */
		NONE,
		ONE_POINT,
		TWO_POINT
	}
	private Mode mode = Mode.NONE;

	/**
	 * Signed sum of the two speed components, not a magnitude.
	 */
	public float getSpeed(){
		return speed.x+speed.y;
	}
	/**
	 * Reads ret_v at an index such as TRANS_X or SCALE_X, as of the last limit, zoomReset or
	 * setMatrixValues call.
	 */
	public float getData(int _type){;
		return ret_v[_type];
	}
	/**
	 * The matrix's nine values in the order Matrix.getValues writes them.
	 */
	float[] ret_v = new float[9];
	/**
	 * Reused on each move for the new pointer position.
	 */
	PointF current = new PointF();
	
	/************************************************************************
	 * 内容: マトリックスの値を取得します
	 ***********************************************************************/
	public float[] getMatrixValues(){
		// Returns the internal array itself, so a caller's writes change ret_v directly.
		return ret_v;
	}

	/******************************************************************
	 * 内容：マトリックスをセットする
	 *****************************************************************/
	public void setMatrixValues(float[] _ret_v){
		// Copies only the translation (2, 5) and scale (0, 4) entries; the other five keep the
		// values last synced into ret_v.
		ret_v[2] = _ret_v[2];
		ret_v[5] = _ret_v[5];
		ret_v[0] = _ret_v[0];
		ret_v[4] = _ret_v[4];
		// curRatio follows the x scale, and limit then clamps the new translation.
		curRatio = _ret_v[0];
        matrix.setValues(ret_v);
        limit();
	}

	/**
	 * 外部からの拡大縮小
	 * @param _x グラフィック座標
	 * @param _y グラフィック座標
	 * @param _scale 拡大率
	 */
	public void zoom(float _x,float _y,float _scale){
		// The pivot maps the graphic point to screen space with the last synced scale and
		// translation, e.g. scale 2 and translation 100 put x = 50 at 200; curRatio is left
		// unchanged.
		matrix.postScale(_scale,_scale,ret_v[0]*_x+ret_v[2],ret_v[4]*_y+ret_v[5]);
		limit();
	}
	
    /******************************************************************
     * 内容：拡大倍率を初期値に戻す
     *****************************************************************/
    public void zoomReset(){
        // Keeps the current translation and other entries, replacing only the two scale entries,
        // and does not call limit.
        matrix.getValues(ret_v);
        if(limit_type == 0 || limit_type == 1){
            curRatio = 1.0f;
        }else{
		    curRatio = 1.2f;
        }
        ret_v[0] = curRatio;
        ret_v[4] = curRatio;
        matrix.setValues(ret_v);
    }

    /******************************************************************
     * 内容：スクロール範囲を制限する
     *****************************************************************/
    private void limit(){
        // Uses ret_v as scratch and writes it back to the matrix at the end.
        matrix.getValues(ret_v);
        float scr_hoseiX = 0;
        float scr_hoseiY = 0;
        float sabunX,sabunY,scr_maxX,scr_maxY;

        if(limit_type == 0 || limit_type == 1){
            // screen_w - 960 and the halving are int arithmetic, so an odd difference loses its
            // half before scaling; with a 1138x640 screen at scale 1, sabunX is 89 and sabunY is
            // 0, which takes the else branches.
            sabunX = (float)((screen_w - 960) / 2 * ret_v[Matrix.MSCALE_X]);
            sabunY = (float)((screen_h - 640) / 2 * ret_v[Matrix.MSCALE_Y]);
            scr_maxX = (float)(2048f * ret_v[Matrix.MSCALE_X] - 1024f);
            // For limit_type 0 or 1 at scale 1 these give 1024 and 768.
            scr_maxY = 1536f * ret_v[Matrix.MSCALE_Y] - 768f;

            if (sabunY >= 1) {
                scr_hoseiX = 0;
                scr_hoseiX += 50 * ret_v[Matrix.MSCALE_X] * ret_v[Matrix.MSCALE_X];
                scr_hoseiY += 128 * ret_v[Matrix.MSCALE_Y] * ret_v[Matrix.MSCALE_Y];
            } else {
                // In the 1138x640, scale 1 example, scr_hoseiX becomes 20 and scr_hoseiY 0.
                scr_hoseiX = 64*(1- ret_v[Matrix.MSCALE_X]);
                scr_hoseiX += 20 * ret_v[Matrix.MSCALE_X] * ret_v[Matrix.MSCALE_X];
                scr_hoseiY = 128*(1- ret_v[Matrix.MSCALE_Y]);
            }
        }else {
            sabunX = (float)((screen_w - 960) / 2 * ret_v[Matrix.MSCALE_X]);
            sabunY = (float)((screen_h - 640) / 2 * ret_v[Matrix.MSCALE_Y]);
            scr_maxX = (float)(1024f * ret_v[Matrix.MSCALE_X] - 1024f);
            scr_maxY = 768f * ret_v[Matrix.MSCALE_Y] - 768f;
            if (sabunY >= 1) {
                // For other limit_type values on a tall screen both offsets are cleared, so the
                // left and top bounds rest on the corrections alone.
                sabunX = 0;
                sabunY = 0;
                scr_hoseiX = 0;
                scr_hoseiY -= 20 * ret_v[Matrix.MSCALE_Y] * ret_v[Matrix.MSCALE_Y];
            } else {
                scr_maxX -= 20 * ret_v[Matrix.MSCALE_X] * ret_v[Matrix.MSCALE_X];
            }
        }

        /******************************************************************
         * 内容：スクロール範囲判定
         *****************************************************************/
        scrollFlgBottom = false;
        scrollFlgTop = false;
        scrollFlgLeft = false;
        scrollFlgRight = false;

        // Left edge: translation X may not exceed its bound, which in the example is -(89+20) =
        // -109.
        if(limit_type == 0 || limit_type == 1){
            if(sabunY >= 1){
    			if(ret_v[Matrix.MTRANS_X] >= -sabunX){
    				ret_v[Matrix.MTRANS_X] = -sabunX;
                    speed.x = 0;
                }else{
                    scrollFlgLeft = true;
                }
    		}else {
                if(ret_v[Matrix.MTRANS_X] >= -(sabunX+scr_hoseiX)){
                    ret_v[Matrix.MTRANS_X] = -(sabunX+scr_hoseiX);
                    speed.x = 0;
                }else{
                    scrollFlgLeft = true;
                }
            }
        }else {
            if(ret_v[Matrix.MTRANS_X] >= -(sabunX+scr_hoseiX)){
                ret_v[Matrix.MTRANS_X] = -(sabunX+scr_hoseiX);
                speed.x = 0;
            }else{
                scrollFlgLeft = true;
            }
        }

		// Bottom edge: translation Y may not go below its bound, which in the example is
		// -(768+0+0) = -768.
		if(sabunY >= 1){
			if(ret_v[Matrix.MTRANS_Y] <= -(scr_maxY-scr_hoseiY+sabunY)){
				ret_v[Matrix.MTRANS_Y] = -(scr_maxY-scr_hoseiY+sabunY);
                speed.y = 0;
            }else{
                scrollFlgBottom = true;
            }
		} else {
			if(ret_v[Matrix.MTRANS_Y] <= -(scr_maxY + scr_hoseiY+sabunY)){
                ret_v[Matrix.MTRANS_Y] = -(scr_maxY + scr_hoseiY + sabunY);
                speed.y = 0;
            }else{
                scrollFlgBottom = true;
            }
		}

        // Right edge, applied after the left one, so it wins if the two bounds cross; in the
        // example it is -(1024-20-89) = -915, leaving X in [-915, -109].
        if(sabunY >= 1){
            if(ret_v[Matrix.MTRANS_X] <= -(scr_maxX-scr_hoseiX - sabunX)){
                ret_v[Matrix.MTRANS_X] = -(scr_maxX-scr_hoseiX - sabunX);
                speed.x = 0;
            }else{
                scrollFlgRight = true;
            }
		} else {
            if(ret_v[Matrix.MTRANS_X] <= -(scr_maxX-scr_hoseiX - sabunX)){
				ret_v[Matrix.MTRANS_X] = -(scr_maxX-scr_hoseiX - sabunX);
                speed.x = 0;
            }else{
                scrollFlgRight = true;
            }
		}

        // The top bound is shifted by the scale; in the example sabunY becomes -128, so Y stays in
        // [-768, 128].
        if(limit_type == 0 || limit_type == 1){
            if(sabunY >= 1) {
                sabunY = sabunY - 128 * ret_v[Matrix.MSCALE_Y] + 20;
            }else{
                sabunY = sabunY - 128 * ret_v[Matrix.MSCALE_Y];
            }
        }
		// Top is clamped after bottom, so it wins if they cross.
		if(ret_v[Matrix.MTRANS_Y] >= -sabunY){
			ret_v[Matrix.MTRANS_Y] = -sabunY;
            speed.y = 0;
        }else{
            scrollFlgTop = true;
        }

        matrix.setValues(ret_v);
    }
    
	/******************************************************************
	 * 内容：タッチイベントの処理を行う
	 *****************************************************************/
	public boolean onTouch(MotionEvent event,HpLib_Graphics g ) {
		// False only for a move while no finger is tracked; every other event, and any event while
		// inactive, returns true.
		boolean ret_flg = true;
		if(active == true){
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			/******************************************************************
			 * 内容：1本目の指が触れた時
			 *****************************************************************/
			case MotionEvent.ACTION_DOWN:
				speed.set(0,0);
				// Coordinates are divided by g.screenScale and offset by g.orgY on both axes, the
				// same way as in spacing and midPoint; clearing speed stops inertia.
				previous.set((event.getX()/g.screenScale)-g.orgY, (event.getY()/g.screenScale)-g.orgY);
				mode = Mode.ONE_POINT;
				break;
			/******************************************************************
			 * 内容：複数の指を触れた直後
			 *****************************************************************/
			case MotionEvent.ACTION_POINTER_DOWN:
				// previous first takes the primary pointer; if the fingers are more than 10 units
				// apart it becomes their midpoint and pinch mode starts, otherwise the mode stays
				// as it was.
				previous.set((event.getX()/g.screenScale)-g.orgY, (event.getY()/g.screenScale)-g.orgY);
				oldDist = spacing(event,g);
				if (oldDist > 10f) {
					midPoint(previous,event,g);
					mode = Mode.TWO_POINT;
				}
				break;
			/******************************************************************
			 * 内容：画面から指を離した時
			 *****************************************************************/
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				// Lifting any finger ends tracking, so a remaining finger does not drag until a
				// new first touch.
				mode = Mode.NONE;
				break;
			/******************************************************************
			 * 内容：指を動かした時
			 *****************************************************************/
			case MotionEvent.ACTION_MOVE:
				current.set(0, 0);
				if (mode == Mode.ONE_POINT) {
					current.set(event.getX()/g.screenScale-g.orgY, event.getY()/g.screenScale-g.orgY);
				}else if (mode == Mode.TWO_POINT) {
					current.set(0,0);
					midPoint(current,event,g);
				}else{
					ret_flg = false;
					break;
				}
				float distanceX = current.x - previous.x;
				float distanceY = current.y - previous.y;
				// Adds instead of storing, because the slot may still hold spill from proc's
				// averaging.
				distanceBuf[bufSet].set(distanceBuf[bufSet].x + distanceX,distanceBuf[bufSet].y + distanceY);
				bufSet++;
				if (bufSet >= bufMax){ bufSet = 0; }
				
				if (mode == Mode.TWO_POINT) {
					float newDist = spacing(event,g);
					midPoint(mid,event,g);
					// tempRatio uses curRatio from before the clamp below; a step applies only if
					// the result stays strictly inside the range, otherwise it is dropped whole,
					// e.g. 1.9 times 1.1 gives 2.09 and no scaling happens.
					float scale = newDist / oldDist;
					float tempRatio = curRatio * scale;
					oldDist = newDist;

					if(limit_type == 0 || limit_type == 1){
						curRatio = Math.min(Math.max(0.56f, curRatio), 2f);
						if(0.58f < tempRatio && tempRatio < 2f){
							curRatio = tempRatio;
							matrix.postScale(scale,scale,mid.x,mid.y);
						}
					}else{
						curRatio = Math.min(Math.max(1.2f, curRatio), 2f);
						if(1.2f < tempRatio && tempRatio < 2f){
							curRatio = tempRatio;
							matrix.postScale(scale,scale,mid.x,mid.y);
						}
					}
				}
				// Speed becomes 0.8 of its old value plus half the delta, e.g. two moves of 10
				// give 5 and then 9.
				speed.set((speed.x * 0.8f) + (current.x - previous.x)/2 ,(speed.y * 0.8f) + (current.y - previous.y)/2);
				previous.set(current.x, current.y);
				break;
			}
		}
		return ret_flg;
	}

	/******************************************************************
	 * 内容：二点間の距離を求める
	 *****************************************************************/
	private float spacing(MotionEvent event,HpLib_Graphics g) {
		// The orgY offsets cancel in each difference; the squared length is truncated to int, so
		// the result is whole, e.g. a 3.5 gap gives 12 and a spacing of 3.
		float x = ((event.getX(0)/g.screenScale)-g.orgY) - ((event.getX(1) / g.screenScale)-g.orgY);
		float y = ((event.getY(0)/g.screenScale)-g.orgY) - ((event.getY(1) / g.screenScale)-g.orgY);
		int x_y = (int) (x*x + y*y);
		return Sqrt(x_y);
	}

	/******************************************************************
	 * 内容：二点間の中点を求める
	 *****************************************************************/
	private void midPoint(PointF point, MotionEvent event,HpLib_Graphics g) {
		float x = (event.getX(0)/g.screenScale-g.orgY) + (event.getX(1)/g.screenScale-g.orgY);
		float y = (event.getY(0)/g.screenScale-g.orgY) + (event.getY(1)/g.screenScale-g.orgY);
		point.set(x / 2, y / 2);
	}

	/******************************************************************
	 * 内容：平方根を求める
	 *****************************************************************/
	private float Sqrt(int num){
		// Integer square root rounded down: doubling s while halving t gives a start at or above
		// the root, then Newton steps run until the value stops falling; for 12 the start is 4,
		// then 3, which is returned.
		if(num == 0){
			return 0;
		}
		int t = num;
		int s = 1;
		while(s < t){
			s <<= 1;
			t >>= 1;
		}
		do{
			t = s;
			s = (num / s + s) >> 1;
		}while(s < t);
		return (float)t;
	}

}
