/*
 * Loads a compact binary animation description into parallel short arrays, then uses those arrays
 * to draw frames and to answer collision, point and speed queries. setAnimeDataFromBuffer first
 * clears the object, then reads the sections in a fixed order: modules (image regions), frames (a
 * sprite range, rectangles and extra values), sprites (a module reference, an offset and a flag),
 * actions, and a run-length sequence table. Most draws and queries turn an action number and an
 * elapsed timer into a frame ID by indexing sequenceData at actionData[action*6] + timer, then
 * read that frame's 10-short record. Set animeScale before loading, because module sizes are
 * scaled once at load time, while rectangle and point getters scale on every call.
 */
package jp.co.cymevan.library;

import android.graphics.Rect;

import syronor.hitpoint.hajun.GRect;
import syronor.hitpoint.hajun.Vector2;

/**
 * アニメーション情報クラス
 */
public class HpLib_AnimeData {
	/**
	 * Read as one unsigned byte, so it holds 0..255; each module takes four entries in moduleData.
	 */
	public short		moduleCounter;				/*!< モジュール数 */
	/**
	 * Number of three-byte high-byte patches the loader applies to moduleData after the plain
	 * module bytes.
	 */
	public short		moduleExceptionCounter;		/*!< 例外モジュール数 */
	public short		frameCounter;				/*!< フレーム数 */
	public short		spriteCounter;				/*!< スプライト数 */
	public short		actionCounter;				/*!< アクション（動作の種類数）数 */
	public short		sequenceCounter;			/*!< シーケンス（フレームとフレームの間の繋がり）数 */
	public byte[]		moduleException;			/*!< 例外モジュールID */
	/**
	 * Four shorts per module; the draw methods pass them as the source x, y, width and height of
	 * the region cut from the image, and for flags 1..3 the width and height also shift the sprite
	 * position.
	 */
	public short[]		moduleData;					/*!< モジュール情報 */
	/**
	 * Ten shorts per frame: [0] is the first sprite index, [1] the sprite count, [2..5] the
	 * collision rectangle, and [8] is subtracted from alpha when drawing; getFrameIDPoint reads
	 * [8] and [9] as a point.
	 */
	public short[]		frameData;					/*!< フレーム情報 */
	/**
	 * Four shorts per sprite, laid out as in the loader's comment; frames refer to runs of these
	 * by start index and count.
	 */
	public short[]		spriteData;					/*!< スプライト情報 */
	/**
	 * Six shorts per action: [0] is the start index into sequenceData, [1] the length copied into
	 * animeLoop, and [2..5] the speed and acceleration in 1/256 units.
	 */
	public short[]		actionData;					/*!< アクション情報 */
	/**
	 * Expanded list of frame IDs; each action's frames sit contiguously from its start index, and
	 * the timer selects the entry within that run.
	 */
	public short[]		sequenceData;				/*!< シーケンス情報 */
	/**
	 * Per-action length that animeMath compares against the timer.
	 */
	public short[]		animeLoop;					/*!< アニメループ情報 */
	/**
	 * The draw methods take their image as a parameter and do not read this field; release leaves
	 * it set.
	 */
	public HpLib_Image	animeImage;					/*!< アニメ画像 */
	/**
	 * Multiplies module geometry once at load time, and rectangles and points on each getter call;
	 * release does not reset it.
	 */
	public float		animeScale = 1.0f;			/*!< アニメ描画スケール */
	/**
	 * When true, adds 32 to the flag of every draw call.
	 */
	public boolean      isTile     = false;			/*!< タイル使用フラッグ */
	
	/**
	 * アニメーション情報クラスを解放する。
	 */
	public void release() {
		moduleData = null;
		moduleException = null;
		frameData = null;
		spriteData = null;
		actionData = null;
		sequenceData = null;
		// Counts go back to zero so a later load starts from an empty state; animeScale and
		// animeImage keep their values.
		moduleCounter = moduleExceptionCounter = frameCounter = spriteCounter =
		actionCounter = sequenceCounter = 0;
		animeLoop = null;
		isTile = false;
	}

	/**
	 * エンディアンを整列させて連続的にデータを読み出す
	 * @param buffer	データを読みだすバイト配列
	 * @param pos		読みだすデータのオフセット
	 * @param readByte	読みだすデータのバイト数
	 * @return バイト数に比例した整数値
	 */
	protected static int connectRead(byte[] buffer,int pos,int readByte) {
		// Big-endian read: each step shifts the running value left 8 bits and adds the next byte.
		// For example, bytes 0x01 0x2C with readByte 2 give 256 + 44 = 300.
		int data = 0;
		for (int i=0;i<readByte;i++) {
			data <<= 8;
			// Masking with 0xff turns a negative Java byte such as -1 into 255 before it is added.
			data += Math.abs(buffer[pos+i]&0xff);
		}
		
		// For readByte 2 the result is 0..65535; callers cast it to short, so values above 32767
		// wrap to negative (0xFFFF becomes -1).
		return data;
	}

	/**
	 *	アニメーションデータの設定
	 * @param aData		データを設定するHpLib_AnimeDataオブジェクト
	 * @param data		読み取るデータ
	 * @param pos		読みだすデータのオフセット
	 * @return 常にtrue
	 */
	public static boolean setAnimeDataFromBuffer(HpLib_AnimeData aData, byte[] data, int pos) {
		
		// Clearing first drops the arrays from any earlier load. pos is a local copy, so the
		// caller's offset is unchanged, and reading past the end of data throws
		// ArrayIndexOutOfBoundsException.
		aData.release();

		aData.moduleCounter = (short) (connectRead(data,pos,1)&0xff);
		pos++;

		// モジュール1つにつき4要素（X, Y, 幅, 高さ）
		aData.moduleData = new short [(aData.moduleCounter&0xff)*4];
		// Each module value is a single byte here, so it stays within 0..255 until an exception
		// entry adds a high byte.
		for (int i=0;i<(aData.moduleCounter&0xff)*4;i++,pos++)
			aData.moduleData[i] = (short)connectRead(data,pos,1);

		aData.moduleExceptionCounter = (short) (connectRead(data,pos,1)&0xff);
		pos++;

		// 例外モジュールは上位バイトを追加する
		for (int c=0;c<aData.moduleExceptionCounter;c++) {

			// Each exception entry is three bytes: module index, element 0..3 within that module,
			// and a high byte ORed in above bits 0..7. For example, (3, 2, 1) turns moduleData[14]
			// = 44 into 300.
			int num = connectRead(data,pos,1);
			pos++;
			int ctrlNum = connectRead(data,pos,1);
			pos++;
			aData.moduleData[num*4+ctrlNum] |= connectRead(data,pos,1)<<8;
			pos++;
		}

		// Scaling runs after the high bytes are merged, so the full value is scaled. The compound
		// *= casts back to short and truncates, so 45 * 1.5 = 67.5 is stored as 67.
		for (int i=0;i<(aData.moduleCounter&0xff)*4;i++)
			aData.moduleData[i] *= aData.animeScale;

		// フレーム1つにつき10要素
		aData.frameCounter = (short) (connectRead(data, pos, 1) & 0xff); pos++;
		// The frame count is one byte, but each of a frame's 10 fields is a two-byte value.
		aData.frameData = new short [aData.frameCounter*10];
		for(int i = 0; i < aData.frameCounter;i++) {
			for(int j=0;j < 10;j++) {
				aData.frameData[i*10+j] = (short)connectRead(data,pos,2);
				pos+=2;
			}
		}

		// スプライト1つにつき4要素（モジュールID, X, Y, フラグ）
		aData.spriteCounter = (short) connectRead(data, pos, 2);pos += 2;
		// Unlike modules and frames, the sprite count is read from two bytes.
		aData.spriteData = new short [aData.spriteCounter * 4];
		for(int i = 0; i < aData.spriteCounter * 4;i++) {
			aData.spriteData[i] = (short) connectRead(data,pos,2);
			pos += 2;
		}

		// アクション1つにつき6要素
		aData.actionCounter = (short) (connectRead(data,pos,1)&0xff); pos++;
		// The action count is one byte, and each of an action's six fields is two bytes.
		aData.actionData = new short [aData.actionCounter * 6];
		for(int i = 0; i < aData.actionCounter;i++) {
			for(int j=0;j < 6;j++) {
				aData.actionData[i*6+j] = (short)connectRead(data,pos,2);
				pos += 2;
			}
		}
		
		// This is the expanded length; the buffer stores the table run-length encoded.
		aData.sequenceCounter = (short)connectRead(data,pos,2);
		pos += 2;
		aData.sequenceData = new short [aData.sequenceCounter];

		// フレームIDと繰り返し回数の組で展開する
		for (int i=0;i<aData.sequenceCounter;) {
			// Each run is two bytes, a frame ID and a repeat count; for example, (5, 3) appends 5,
			// 5, 5, and a repeat count of 0 appends nothing. Runs are read until sequenceData
			// holds sequenceCounter entries.
			int baseData = connectRead(data,pos,1);
			pos++;
			int loopData = connectRead(data,pos,1);
			pos++;

			for (int c=0;c<loopData;c++) aData.sequenceData[i++] = (short)baseData;
		}

		// Copies field [1] of each action so that animeMath can compare the timer without
		// computing an offset into actionData.
		aData.animeLoop = new short [aData.actionCounter];
		for (int i = 0; i < aData.actionCounter; i++)
			aData.animeLoop[i] = aData.actionData[(i*6)+1];
		
		// No path returns false; malformed data surfaces as a runtime exception instead.
		return true;
	}

	/**
	 * アニメーションイメージ描画（ノーマル）
	 * @param _g		HpLib_Graphicsオブジェクト(描画先)
	 * @param _img		描画する画像
	 * @param _dx		転送先座標X
	 * @param _dy		転送先座標Y
	 * @param _offX		スクロールのオフセット
	 * @param _offY		スクロールのオフセット
	 * @param _rect		転送先の描画クリップ矩形
	 * @param _aData	描画するアニメーション情報
	 * @param _scale	描画スケール
	 * @param _animeNumber	アニメーション再生する動作種類   
	 * @param _animeTimer	再生中の経過フレーム
	 */
	public static void DrawAnimeImage(final HpLib_Graphics _g, final HpLib_Image _img, final float _dx, final float _dy,
								final int _offX, final int _offY, Rect _rect, final HpLib_AnimeData _aData, final float _scale,
								final int _animeNumber, final int _animeTimer) {

		// The destination coordinates are doubled before the scroll offsets are subtracted; _offX
		// and _offY themselves are not doubled.
		float dx = _dx*2f, dy = _dy*2f;
		int alpha;

		// For example, action 2 with actionData[12] = 40 and timer 3 reads sequenceData[43]. The
		// timer is not checked against animeLoop here.
		int frameID = _aData.sequenceData[_aData.actionData[(_animeNumber*6)+0] + _animeTimer];
		// Takes the current graphics alpha minus frame field 8, then clamps it to 0..255; for
		// example, 255 - 100 = 155, and 255 - (-20) = 275 clamps to 255.
		alpha = (int) (_g.getAlpha() - _aData.frameData[(frameID*10) + 8]);

		if(alpha >= 255) alpha = 0xff;
		if(alpha <= 0) alpha = 0;

		// The value setAlpha returns is kept and passed to setAlpha again once every sprite is
		// drawn.
		alpha = _g.setAlpha(alpha);

		// 描画フラグ: 32 はタイル描画
		for(int i = _aData.frameData[(frameID*10) + 0]; i < _aData.frameData[(frameID*10) +
			0] + _aData.frameData[(frameID*10) + 1]; i++) {

			// Sprite field 0 is a module index; multiplying it by 4 gives the offset of that
			// module's four entries in moduleData.
			int _moduleID = _aData.spriteData[(i*4) + 0]*4;
			// Flags 0..3 map to 0, 0x40, 0x80 and 0xc0, which is the flag shifted into bits 6-7;
			// any other value draws nothing for that sprite.
			int _flag = _aData.spriteData[(i*4) + 3];

		// A null clip uses the drawRelativeScaleRegion overload without a Rect; otherwise both
		// branches pass the same arguments.
		if(_rect == null) {

			if(_flag==0) {
				_g.drawRelativeScaleRegion(_img,
						_aData.moduleData[_moduleID+0],							_aData.moduleData[_moduleID+1],
						_aData.moduleData[_moduleID+2],							_aData.moduleData[_moduleID+3],
						_aData.spriteData[(i*4)+1] + dx - _offX, _aData.spriteData[(i*4)+2] + dy - _offY,
						0 | (_aData.isTile ? 32 : 0), dx - _offX, dy - _offY, _scale);
			}
			else if(_flag==1) {
				// Flag 1 moves x left by the module width; for example, sprite x 10, width 32 and
				// dx 100 give 78 before _offX is subtracted. The unshifted dx - _offX is still
				// passed as a separate argument.
				_g.drawRelativeScaleRegion(_img,
						_aData.moduleData[_moduleID+0],							_aData.moduleData[_moduleID+1],
						_aData.moduleData[_moduleID+2],							_aData.moduleData[_moduleID+3],
						_aData.spriteData[(i*4) + 1] + dx - _aData.moduleData[_moduleID + 2] - _offX, _aData.spriteData[(i*4)+2] + dy - _offY,
						0x40 | (_aData.isTile ? 32 : 0), dx - _offX, dy - _offY, _scale);
			}
			else if(_flag==2) {
				// Flag 2 moves y up by the module height, leaving x unshifted.
				_g.drawRelativeScaleRegion(_img,
						_aData.moduleData[_moduleID+0],							_aData.moduleData[_moduleID+1],
						_aData.moduleData[_moduleID+2],							_aData.moduleData[_moduleID+3],
						_aData.spriteData[(i*4)+1] + dx - _offX, _aData.spriteData[(i*4)+2] + dy - _aData.moduleData[_moduleID + 3] - _offY,
						0x80 | (_aData.isTile ? 32 : 0), dx - _offX, dy - _offY, _scale);
			}
			else if(_flag==3) {
				// Flag 3 applies both shifts: x by the module width and y by the module height.
				_g.drawRelativeScaleRegion(_img,
						_aData.moduleData[_moduleID+0],							_aData.moduleData[_moduleID+1],
						_aData.moduleData[_moduleID+2],							_aData.moduleData[_moduleID+3],
						_aData.spriteData[(i*4)+1] + dx  - _aData.moduleData[_moduleID + 2] - _offX, _aData.spriteData[(i*4)+2] + dy - _aData.moduleData[_moduleID + 3] - _offY,
						0xc0 | (_aData.isTile ? 32 : 0), dx - _offX, dy - _offY, _scale);
			}
		}
		else {

			if(_flag==0) {
				_g.drawRelativeScaleRegion(_img,
						_aData.moduleData[_moduleID + 0],_aData.moduleData[_moduleID + 1],
						_aData.moduleData[_moduleID + 2], _aData.moduleData[_moduleID + 3],
						_aData.spriteData[(i*4) + 1] + dx - _offX, _aData.spriteData[(i*4) + 2] + dy - _offY,
						0  | (_aData.isTile ? 32 : 0), dx  - _offX, dy  - _offY,
						_scale, _rect);
			}
			else if(_flag==1) {
				_g.drawRelativeScaleRegion(_img,
						_aData.moduleData[_moduleID + 0], _aData.moduleData[_moduleID + 1],
						_aData.moduleData[_moduleID + 2], _aData.moduleData[_moduleID + 3],
						_aData.spriteData[(i*4) + 1] + dx - _aData.moduleData[_moduleID + 2] - _offX, _aData.spriteData[(i*4) + 2]  + dy - _offY,
						0x40 | (_aData.isTile ? 32 : 0), dx - _offX, dy - _offY,
						_scale, _rect);
			}
			else if(_flag == 2) {
				_g.drawRelativeScaleRegion(_img,
						_aData.moduleData[_moduleID + 0], _aData.moduleData[_moduleID + 1],
						_aData.moduleData[_moduleID + 2], _aData.moduleData[_moduleID + 3],
						_aData.spriteData[(i*4) + 1] + dx - _offX, _aData.spriteData[(i*4) + 2]  + dy  - _aData.moduleData[_moduleID + 3] - _offY,
						0x80 | (_aData.isTile ? 32 : 0), dx - _offX, dy - _offY,
						_scale, _rect);
			}
			else if(_flag==3) {
				_g.drawRelativeScaleRegion(_img,
						_aData.moduleData[_moduleID + 0], _aData.moduleData[_moduleID + 1],
						_aData.moduleData[_moduleID + 2], _aData.moduleData[_moduleID + 3],
						_aData.spriteData[(i*4) + 1] + dx  - _aData.moduleData[_moduleID + 2] - _offX, _aData.spriteData[(i*4) + 2] + dy - _aData.moduleData[_moduleID + 3] - _offY,
						0xc0 | (_aData.isTile ? 32 : 0), dx  - _offX, dy - _offY,
						_scale, _rect);
			}
		}
		}

		_g.setAlpha(alpha);
	}

	/**
	 * アニメーションイメージ描画（回転）
	 * @param _g		HpLib_Graphicsオブジェクト(描画先)
	 * @param _img		描画する画像
	 * @param _dx		転送先座標X
	 * @param _dy		転送先座標Y
	 * @param _offX		スクロールのオフセット
	 * @param _offY		スクロールのオフセット
	 * @param _zRotate	回転角度
	 * @param _aData	描画するアニメーション情報
	 * @param _scale	スケール
	 * @param _animeNumber	アニメーション再生する動作種類
	 * @param _animeTimer	再生中の経過フレーム
	 */
	public static void drawAnimeRotateImage(final HpLib_Graphics _g, final HpLib_Image _img, final float _dx, final float _dy,
			final int _offX, final int _offY, final float _zRotate, final HpLib_AnimeData _aData, final float _scale,
			final int _animeNumber, final int _animeTimer) {

			// Uses the same doubling, frame lookup and alpha clamping as DrawAnimeImage, but has
			// no clip-rectangle variant.
			float dx = _dx*2f, dy = _dy*2f;
			int alpha;

			int frameID = _aData.sequenceData[_aData.actionData[(_animeNumber*6)+0] + _animeTimer];
			alpha = (int) (_g.getAlpha() - _aData.frameData[(frameID*10) + 8]);

			if(alpha >= 255) alpha = 0xff;
			if(alpha <= 0) alpha = 0;

			alpha = _g.setAlpha(alpha);

			// 描画フラグ: 32 はタイル描画
			for(int i = _aData.frameData[(frameID*10) + 0]; i <
				_aData.frameData[(frameID*10) + 0] + _aData.frameData[(frameID*10) + 1];
				i++) {

				int _moduleID = _aData.spriteData[(i*4) + 0]*4;
				int _flag = _aData.spriteData[(i*4) + 3];
				int _spritex = _aData.spriteData[(i*4) + 1];
				int _spritey = _aData.spriteData[(i*4) + 2];


				if(_flag == 0) {
					// The pair after _scale is the negated sprite offset; for example, a sprite at
					// (10, -5) passes (-10, 5).
					_g.drawRelativeScaleRotateRegion(_img,
							_aData.moduleData[_moduleID + 0],
							_aData.moduleData[_moduleID + 1],
							_aData.moduleData[_moduleID + 2],
							_aData.moduleData[_moduleID + 3],
							_aData.spriteData[(i*4) + 1] + dx - _offX
							,_aData.spriteData[(i*4) + 2] + dy - _offY
							,0 | (_aData.isTile ? 32 : 0),
							dx - _offX,
							dy - _offY,
							_scale, -_spritex,
							-_spritey,
							_zRotate);
				}

				else if(_flag == 1) {
					// The x pivot gains the module width to match the position shifted left by
					// that width; for example, -10 + 32 = 22.
					_g.drawRelativeScaleRotateRegion(_img,
							_aData.moduleData[_moduleID + 0],
							_aData.moduleData[_moduleID + 1],
							_aData.moduleData[_moduleID + 2],
							_aData.moduleData[_moduleID + 3],
							_aData.spriteData[(i*4) + 1] + dx - _aData.moduleData[_moduleID + 2] - _offX
							,_aData.spriteData[(i*4) + 2] + dy - _offY,
							0x40 | (_aData.isTile ? 32 : 0),
							dx - _offX,
							dy - _offY,
							_scale,
							-_spritex + _aData.moduleData[_moduleID + 2],
							-_spritey,
							_zRotate);
				}

				else if(_flag == 2) {
					// The y pivot gains the module height, matching the upward shift of the y
					// position.
					_g.drawRelativeScaleRotateRegion(_img,
							_aData.moduleData[_moduleID + 0],
							_aData.moduleData[_moduleID + 1],
							_aData.moduleData[_moduleID + 2],
							_aData.moduleData[_moduleID + 3],
							_aData.spriteData[(i*4) + 1] + dx - _offX
							,_aData.spriteData[(i*4) + 2] + dy - _aData.moduleData[_moduleID + 3] - _offY,
							0x80 | (_aData.isTile ? 32 : 0),
							dx - _offX,
							dy - _offY,
							_scale,
							-_spritex,
							-_spritey + _aData.moduleData[_moduleID + 3],
							_zRotate);
				}

				else if(_flag == 3) {

					// Both pivot components are adjusted, matching the shifts in both axes.
					_g.drawRelativeScaleRotateRegion(_img,
							_aData.moduleData[_moduleID + 0],
							_aData.moduleData[_moduleID + 1],
							_aData.moduleData[_moduleID + 2],
							_aData.moduleData[_moduleID + 3],
							_aData.spriteData[(i*4) + 1] + dx  - _aData.moduleData[_moduleID + 2] - _offX
							,_aData.spriteData[(i*4) + 2] + dy - _aData.moduleData[_moduleID + 3] - _offY,
							0xc0 | (_aData.isTile ? 32 : 0),
							dx - _offX,
							dy - _offY,
							_scale,
							-_spritex + _aData.moduleData[_moduleID + 2],
							-_spritey + _aData.moduleData[_moduleID + 3],
							_zRotate);
				}
			}

			// Hands the value kept from the earlier setAlpha call back to setAlpha.
			_g.setAlpha(alpha);
	}

	/**
	 * コリジョン矩形を取得（アニメーションの種類を指定）
	 * @param col			当たり判定のID（１つのフレームで複数の当たり判定が設定されているので、当たり判定のIDを指定する必要がある）
	 * @param animeNumber	アニメーション再生する動作種類
	 * @param animeTimer	再生中の経過フレーム
	 * @return 指定した種類のアニメーションにおける当たり判定の矩形
	 */
	public Rect GetFlameRect(int col, final int animeNumber, final int animeTimer) {

		// Negative inputs return null before any array is touched.
		if(animeNumber < 0 || animeTimer < 0) return null;

		int frameID = sequenceData[actionData[(animeNumber * 6) + 0] + animeTimer];

		// col selects four fields starting at 2 + col*4: col 0 reads fields 2..5 and col 1 reads
		// fields 6..9 of the same frame record. If all four are zero there is no hitbox, and the
		// method returns null.
		if(frameData[(frameID * 10 + 2) + col * 4] ==0 && frameData[(frameID * 10 + 3) + col * 4] ==0 &&
			frameData[(frameID * 10 + 4) + col * 4] ==0 && frameData[(frameID * 10 + 5) + col * 4] ==0) return null;

		Rect rc = new Rect();
		// Fields 4 and 5 go straight into right and bottom. Each value is multiplied by animeScale
		// and truncated toward zero, so -7 * 1.5 = -10.5 becomes -10.
		rc.left = (int) (frameData[(frameID * 10 + 2) + col * 4]*animeScale);
		rc.top = (int) (frameData[(frameID * 10 + 3) + col * 4]*animeScale);
		rc.right = (int) (frameData[(frameID * 10 + 4) + col * 4]*animeScale);
		rc.bottom = (int) (frameData[(frameID * 10 + 5) + col * 4]*animeScale);

		return rc;
	}

	/**
	 * コリジョン矩形を取得（アニメーションの種類を指定・当たり判定の最初のIDを指定）
	 * @param animeNumber	アニメーション再生する動作種類
	 * @param animeTimer	再生中の経過フレーム
	 * @return 指定した種類のアニメーションにおける当たり判定の矩形
	 */
	public Rect GetFlameRect(final int animeNumber, final int animeTimer) {

		// Equivalent to the col 0 case of the overload above.
		if(animeNumber < 0 || animeTimer < 0) return null;

		int frameID = sequenceData[actionData[(animeNumber * 6) + 0] + animeTimer];

		if(frameData[(frameID * 10 + 2)]==0 && frameData[(frameID * 10 + 3)]==0 &&
			frameData[(frameID * 10 + 4)]==0 && frameData[(frameID * 10 + 5)]==0) return null;
			
		Rect rc = new Rect();
		rc.left = (int) (frameData[(frameID * 10) + 2]*animeScale);
		rc.top = (int) (frameData[(frameID * 10) + 3]*animeScale);
		rc.right = (int) (frameData[(frameID * 10) + 4]*animeScale);
		rc.bottom = (int) (frameData[(frameID * 10) + 5]*animeScale);

		return rc;
	}

	/**
	 * Same lookup and null rules as GetFlameRect(int, int), but fills a GRect's x, y, w and h
	 * without halving.
	 */
	public GRect GetFlameGRectsasadasd(final int animeNumber, final int animeTimer) {

		if(animeNumber < 0 || animeTimer < 0) return null;

		int frameID = sequenceData[actionData[animeNumber * 6] + animeTimer];
		
		if(frameData[(frameID * 10 + 2)]==0 && frameData[frameID * 10 + 3]==0 &&
			frameData[frameID * 10 + 4]==0 && frameData[frameID * 10 + 5]==0) return null;
			
		GRect rc = new GRect();
		rc.x = (int) (frameData[(frameID * 10) + 2]*animeScale);
		rc.y = (int) (frameData[(frameID * 10) + 3]*animeScale);
		rc.w = (int) (frameData[(frameID * 10) + 4]*animeScale);
		rc.h = (int) (frameData[(frameID * 10) + 5]*animeScale);

		return rc;
	}

	/**
	 * コリジョン矩形を取得（アニメーションの種類を指定・当たり判定の最初のIDを指定）
	 * 幅と高さは半分にして返す
	 * @param _animeNumber	アニメーション再生する動作種類
	 * @param _animeTimer	再生中の経過フレーム
	 * @return 指定した種類のアニメーションにおける当たり判定の矩形
	 */
	public GRect getFlameGRect(final int _animeNumber, final int _animeTimer) {

		GRect rc = null;

		if(_animeNumber < 0 || _animeTimer < 0) {
			return null;
		}
		else {
			// Unlike GetFlameRect, there is no all-zero check, so a frame without a hitbox yields
			// a zero GRect rather than null.
			int frameID = sequenceData[actionData[_animeNumber * 6] + _animeTimer];

			rc = new GRect();
			rc.x = (int) (frameData[(frameID * 10) + 2]*animeScale);
			rc.y = (int) (frameData[(frameID * 10) + 3]*animeScale);
			rc.w = (int) (frameData[(frameID * 10) + 4]*animeScale);
			rc.h = (int) (frameData[(frameID * 10) + 5]*animeScale);

			// The arithmetic shift halves and rounds downward, so 41 becomes 20 and -41 becomes
			// -21.
			rc.w >>= 1;
			rc.h >>= 1;
			
		}

		return rc;
	}
	
	/**
	 * コリジョン矩形を取得（アニメーションの種類を指定・当たり判定の最初のIDを指定） スケールを指定できるようにしたもの
	 * @param _animeNumber	アニメーション再生する動作種類
	 * @param _animeTimer	再生中の経過フレーム
	 * @param _scale		スケール
	 * @return 指定した種類のアニメーションにおける当たり判定の矩形
	 */
	public GRect getFlameGRect(final int _animeNumber, final int _animeTimer, float _scale) {

		GRect rc = null;

		if(_animeNumber < 0 || _animeTimer < 0) {
			return null;
		}
		else {
			// Scales by _scale instead of animeScale; for example, field 40 at scale 0.5 gives 20,
			// which is then halved to 10.
			int frameID = sequenceData[actionData[_animeNumber * 6] + _animeTimer];

			rc = new GRect();
			rc.x = (int) (frameData[(frameID * 10) + 2]*_scale);
			rc.y = (int) (frameData[(frameID * 10) + 3]*_scale);
			rc.w = (int) (frameData[(frameID * 10) + 4]*_scale);
			rc.h = (int) (frameData[(frameID * 10) + 5]*_scale);
			
			rc.w >>= 1;
			rc.h >>= 1;
		}

		return rc;
	}
	
	
	/**
	 * コリジョン矩形を取得（フレームIDを指定）
	 * @param _frameID フレームID
	 * @param _animeNumber	アニメーション再生する動作種類
	 * @param _animeTimer	再生中の経過フレーム
	 * @return 指定したフレームにおける当たり判定の矩形
	 */
	public GRect getFlameGRect(int _frameID, int _animeNumber, int _animeTimer) {
		
		GRect rc = null;
		
		// The action number and timer only decide whether null is returned; the frame comes
		// straight from _frameID.
		if(_animeNumber < 0 || _animeTimer < 0) {
			return null;
		}
		else {

			rc = new GRect();
			rc.x = (int) (frameData[(_frameID * 10) + 2]*animeScale);
			rc.y = (int) (frameData[(_frameID * 10) + 3]*animeScale);
			rc.w = (int) (frameData[(_frameID * 10) + 4]*animeScale);
			rc.h = (int) (frameData[(_frameID * 10) + 5]*animeScale);
			
			rc.w >>= 1;
			rc.h >>= 1;
		}
		
		return rc;
	}
	
	/**
	 * コリジョン矩形を取得（フレームIDを指定）
	 * 幅と高さは半分にして返す
	 * @param _frameID	フレームID
	 * @param _scale スケール
	 * @return 指定したフレームにおける当たり判定の矩形
	 */
	public GRect getFrameIDGRect(int _frameID, float _scale) {

		GRect rc = null;

		// Returns null for an all-zero rectangle; otherwise the rectangle is scaled by _scale and
		// its w and h are halved.
		if(frameData[(_frameID * 10 + 2)]==0 && frameData[(_frameID * 10 + 3)]==0 &&
			frameData[(_frameID * 10 + 4)]==0 && frameData[(_frameID * 10 + 5)]==0) {
			//当たり判定なしの場合
		}
		else {

			rc = new GRect();
			rc.x = (int) (frameData[(_frameID * 10) + 2]*_scale);
			rc.y = (int) (frameData[(_frameID * 10) + 3]*_scale);
			rc.w = (int) (frameData[(_frameID * 10) + 4]*_scale);
			rc.h = (int) (frameData[(_frameID * 10) + 5]*_scale);

			rc.w >>= 1;
			rc.h >>= 1;
			
		}

		return rc;
	}
	
	
	/**
	 * コリジョン矩形を取得（フレームIDと当たり判定のIDを指定）
	 * @param frameID		フレームID
	 * @param col			当たり判定のID（１つのフレームで複数の当たり判定が設定されているので、当たり判定のIDを指定する必要がある）
	 * @return 指定したフレームにおける当たり判定の矩形
	 */
	public Rect GetFlameIDRect(int frameID, int col) {

		//共通
		Rect rc = null;

		// Same field selection as GetFlameRect with col, but the frame is given directly and there
		// is no negative-input check.
		if(frameData[(frameID * 10 + 2) + col * 4] ==0 && frameData[(frameID * 10 + 3) + col * 4] ==0 &&
			frameData[(frameID * 10 + 4) + col * 4] ==0 && frameData[(frameID * 10 + 5) + col * 4] ==0)
		{
			//当たり判定なしの場合
		}
		else {
			//当たり判定ある場合
			rc = new Rect();
			rc.left = (int) (frameData [(frameID * 10 + 2) + col * 4]*animeScale);
			rc.top = (int) (frameData [(frameID * 10 + 3) + col * 4]*animeScale);
			rc.right = (int) (frameData [(frameID * 10 + 4) + col * 4]*animeScale);
			rc.bottom = (int) (frameData [(frameID * 10 + 5) + col * 4]*animeScale);
		}

		//矩形を返す
		return rc;
	}

	/**
	 * コリジョン矩形を取得（フレームIDを指定）
	 * @param _frameID	 フレームID
	 * @return 指定したフレームにおける当たり判定の矩形
	 */
	public Rect getFrameIDRect(int _frameID) {

		//共通
		Rect rc = null;

		// Equivalent to GetFlameIDRect with col 0.
		if(frameData[(_frameID * 10 + 2)]==0 && frameData[(_frameID * 10 + 3)]==0 &&
				frameData[(_frameID * 10 + 4)]==0 && frameData[(_frameID * 10 + 5)]==0)
		{
			//当たり判定なしの場合
		}
		else {
			//当たり判定ある場合
			rc = new Rect();
			rc.left = (int) (frameData [(_frameID * 10 + 2)]*animeScale);
			rc.top = (int) (frameData [(_frameID * 10 + 3)]*animeScale);
			rc.right = (int) (frameData [(_frameID * 10 + 4)]*animeScale);
			rc.bottom = (int) (frameData [(_frameID * 10 + 5)]*animeScale);
		}

		//矩形を返す
		return rc;
	}

	/**
	 * 指定したフレームからの座標を取得
	 * @param _frameID	フレームID
	 * @param _vec		結果が格納されるVector2
	 */
	public void getFrameIDPoint(int _frameID, Vector2 _vec) {
		// Overwrites both components of _vec with frame fields 8 and 9, scaled by animeScale.
		_vec.x = frameData[(_frameID * 10 + 8)] * animeScale;
		_vec.y = frameData[(_frameID * 10 + 9)] * animeScale;
	}
	
	/**
	 * 指定したフレームからの座標を足す
	 * @param _frameID	フレームID
	 * @param _vec	足し込むベクター
	 */
	public void getFrameAddIDPoint(int _frameID, Vector2 _vec) {
		// Adds to _vec rather than replacing it, so repeated calls accumulate.
		_vec.x += frameData[(_frameID * 10 + 8)] * animeScale;
		_vec.y += frameData[(_frameID * 10 + 9)] * animeScale;
	}

	/**
	 * アニメーション再生終了フラッグ取得
	 * @param animeNumber	アニメーション再生する動作種類
	 * @param animeTimer	再生中の経過フレーム
	 * @return 1つのアニメーションが完了している場合はfalseが返る
	 */
	public boolean animeMath(int animeNumber, int animeTimer) {
		// Returns true while the timer is below the action's length; with a length of 8, timer 7
		// gives true and timer 8 gives false.
		return (animeLoop[animeNumber] > animeTimer);
	}

	/**
	 * 指定したフレームIDを取得
	 * @param animeNumber	アニメーション再生する動作種類
	 * @param animeTimer	再生中の経過フレーム
	 * @return フレームID
	 */
	public int GetFlameID(int animeNumber, int animeTimer) {
		// Returns -1 for negative inputs; otherwise it uses the same lookup as the draw methods.
		return (animeNumber >= 0 && animeTimer >= 0 ?
				sequenceData[actionData[(animeNumber * 6) + 0] + animeTimer] : -1);
	}
	
	/**
	 * 移動速度・加速度取得
	 * @param _speed	(目的)速度を返す変数
	 * @param _speedAdd	(目的)加速度を返す変数
	 */
	public void getActionSpeed(Vector2 _speed, Vector2 _speedAdd) {
		// This overload and the next one read action 0 only.
		_speed.x = actionData[2] / 256f;
		// Values are fixed-point with 8 fractional bits, so 384 gives 1.5 and -128 gives -0.5.
		_speed.y = actionData[3] / 256f;
		_speedAdd.x = actionData[4] / 256f;
		_speedAdd.y = actionData[5] / 256f;
	}
	
	/**
	 * 移動速度・加速度取得
	 * @param _index	配列の中でのインデックス
	 * @param _initX,_initY これは初速を返す変数
	 * @param _addX,_addY	加速を返す変数
	 */
	public void getActionSpeed(int _index, float[] _initX,
			float[] _initY, float[] _addX, float[] _addY) {
			// Writes into slot _index of each of the four arrays, so each array needs at least
			// _index + 1 elements.
			_initX[_index] = actionData[2] / 256f;
			_initY[_index] = actionData[3] / 256f;
			_addX[_index] = actionData[4] / 256f;
			_addY[_index] = actionData[5] / 256f;
		
	}

	/**
	 * 移動速度・加速度取得
	 * @param _index	配列の中でのインデックス
	 * @param _actionNo	アニメーション再生する動作種類
	 * @param _initX,_initY これは初速を返す変数
	 * @param _addX,_addY	加速を返す変数
	 */
	public void getActionSpeed(int _index, int _actionNo, float[] _initX,
			float[] _initY, float[] _addX, float[] _addY) {
			// Offset of the action's record; for example, action 3 gives 18, so fields 20..23 are
			// read.
			int m_add = _actionNo * 6;
			_initX[_index] = actionData[m_add + 2] / 256f;
			_initY[_index] = actionData[m_add + 3] / 256f;
			_addX[_index] = actionData[m_add + 4] / 256f;
			_addY[_index] = actionData[m_add + 5] / 256f;
	}

}
