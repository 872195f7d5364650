/*
 * Holds one parsed animation and draws it. setAnimeDataFromBuffer reads, in order, image names,
 * per-image modules, frames, sprites, actions and a run-length sequence. Frames point to runs of
 * sprites, each sprite places one module of one image, and actions point into the sequence, which
 * gives one frame per tick. DrawAnimeImage follows that chain from an action number and timer down
 * to draw calls; animeScale must be set before parsing.
 */
package jp.co.cymevan.adventure;

import android.graphics.Rect;

import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;

public class HpExLib_AnimeData2 {

	//画像情報関係 /////////////////////////////////////////////////////////////////
	public int				imageNameCounter;
	public String[]			imageName;
	
	//モジュールデータ /////////////////////////////////////////////////////////////
	public short[]			moduleCounter;
	public short[][]		moduleData;

	//アニメーションデータ /////////////////////////////////////////////////////////
	public short			frameCounter;
	public short[]			frameData;
	
	public short			spriteCounter;
	public short[]			spriteData;

	public short			actionCounter;
	public short[]			actionData;
	
	public short			sequenceCounter;
	public short[]			sequenceData;
	
	public short[]			animeLoop;

	//アニメーションの縮尺
	public float			animeScale = 1.0f;
	
	/**
	 * Drops the parsed arrays and zeroes the counts. imageName, imageNameCounter and moduleCounter
	 * stay until the next parse replaces them.
	 */
	public void release() {
		moduleData = null;
		frameData = null;
		spriteData = null;
		actionData = null;
		sequenceData = null;

		spriteCounter = 0;
		frameCounter = 0;
		actionCounter = 0;
		sequenceCounter = 0;
		
		animeLoop = null;
	}

	/**
	 * Multi-byte fields are big-endian. The method only ever returns true, so malformed data
	 * surfaces as an exception such as ArrayIndexOutOfBoundsException.
	 */
	public static boolean setAnimeDataFromBuffer( HpExLib_AnimeData2 aData,
												byte[] databuff, int dpos){
		int addpos = dpos;

		//イメージ名を読み込む
		aData.imageNameCounter = connectRead( databuff, addpos, 1 ) & 0xff;
		aData.imageName = new String[ aData.imageNameCounter ];
		// addpos trails one byte behind each record. For a single name ab at dpos 0, the length
		// sits at 1 and the characters at 2 and 3, which leaves addpos at 3. The step after the
		// loop then lands it on the module count at 4. Names decode with the platform default
		// charset.
		for(int j=0; j<aData.imageNameCounter; ++j){
			int mLength = connectRead( databuff, addpos + 1, 1 ) & 0xff;
			byte[] mojiData = new byte[ mLength ];
			for (int i=0; i<mojiData.length; ++i){
				mojiData[i] = (byte)connectRead( databuff, addpos + 2 + i, 1 );
			}
			aData.imageName[j] = new String( mojiData );
			addpos += mLength + 1;
		}
		addpos += 1;
		
		//モジュールデータを読み込む
		int mImageNumber = connectRead( databuff, addpos, 1 ) & 0xff;
		aData.moduleCounter = new short[mImageNumber];
		aData.moduleData = new short[mImageNumber][];
		// Each image uses the same trailing pattern: a one-byte module count, then four signed
		// two-byte values per module, for 1 + count × 8 bytes.
		for(int j=0; j<mImageNumber; ++j){
			aData.moduleCounter[j] = (short)(connectRead( databuff, addpos + 1, 1 ) & 0xff);
			aData.moduleData[j] = new short[(aData.moduleCounter[j] & 0xff) * 4];
			for(int i=0; i<(aData.moduleCounter[j] & 0xff) * 4; ++i){
				aData.moduleData[j][i] = (short)connectRead(
											databuff, addpos + 2 + i * 2, 2 );
			}
			addpos+=(1 + (aData.moduleCounter[j] & 0xff) * 2 * 4);
		}
		addpos+=1;

		//フレームデータを読み込む
		aData.frameCounter = (short)(connectRead( databuff, addpos, 1 ) & 0xff);
		aData.frameData = new short[ aData.frameCounter * 10 ];
		// Each frame takes 11 bytes and fills 10 slots. Slot 0 is a two-byte first sprite index,
		// slot 1 a signed-byte sprite count, and slots 2 to 9 unsigned bytes.
		for(int i=0; i<aData.frameCounter; ++i){
			aData.frameData[ i * 10 + 0 ] =
										(short)connectRead( databuff, addpos+1, 2);
			addpos+=2;
			aData.frameData[ i * 10 + 1 ] = (short)(byte)connectRead( databuff, addpos+1, 1);
			aData.frameData[ i * 10 + 2 ] = (short)connectRead( databuff, addpos+2, 1);
			aData.frameData[ i * 10 + 3 ] = (short)connectRead( databuff, addpos+3, 1);
			aData.frameData[ i * 10 + 4 ] = (short)connectRead( databuff, addpos+4, 1);
			aData.frameData[ i * 10 + 5 ] = (short)connectRead( databuff, addpos+5, 1);
			aData.frameData[ i * 10 + 6 ] = (short)connectRead( databuff, addpos+6, 1);
			aData.frameData[ i * 10 + 7 ] = (short)connectRead( databuff, addpos+7, 1);
			aData.frameData[ i * 10 + 8 ] = (short)connectRead( databuff, addpos+8, 1);
			aData.frameData[ i * 10 + 9 ] = (short)connectRead( databuff, addpos+9, 1);
			addpos += 9;
		}
		addpos += 1;

		//スプライトデータを読み込む
		aData.spriteCounter = (short)connectRead( databuff, addpos, 2 );
		addpos += 2;
		aData.spriteData = new short[ aData.spriteCounter * 5 ];
		for(int i=0; i<aData.spriteCounter; ++i){
			// Each sprite is 7 bytes: a signed module index, then x and y as signed two-byte
			// values scaled by animeScale and truncated toward zero (-10 at scale 1.5 gives -15),
			// then a signed flag and a signed image index.
			aData.spriteData[ i * 5 + 0 ] = (short)(byte)connectRead( databuff, addpos, 1);

			aData.spriteData[ i * 5 + 1 ] =
						(short)(((short)connectRead( databuff, addpos + 1, 2)) * aData.animeScale);

			aData.spriteData[ i * 5 + 2 ] =
						(short)(((short)connectRead( databuff, addpos + 3, 2)) * aData.animeScale);

			aData.spriteData[ i * 5 + 3 ] = (short)(byte)connectRead( databuff, addpos+5, 1);
			aData.spriteData[ i * 5 + 4 ] = (short)(byte)connectRead( databuff, addpos+6, 1);

			addpos += 7;
		}
	
		//アクションデータを読み込む
		aData.actionCounter = (short)(connectRead( databuff, addpos, 1 ) & 0xff);
		aData.actionData = new short[ aData.actionCounter * 6 ];
		// Each action reads 5 bytes into 6 slots: a two-byte start index into sequenceData, then
		// three signed bytes, the first of which becomes its length in ticks. Slots 4 and 5 stay
		// 0.
		for(int i=0; i<aData.actionCounter; ++i){
			aData.actionData[ i * 6 + 0 ] =
										(short)connectRead( databuff, addpos+1, 2);
			addpos+=2;
			aData.actionData[ i * 6 + 1 ] = (short)(byte)connectRead( databuff, addpos+1, 1);
			aData.actionData[ i * 6 + 2 ] = (short)(byte)connectRead( databuff, addpos+2, 1);
			aData.actionData[ i * 6 + 3 ] = (short)(byte)connectRead( databuff, addpos+3, 1);
			addpos += 3;
		}
		addpos += 1;
		
		//シーケンスデータを読み込む（フレーム番号と繰り返し数の組で展開）
		aData.sequenceCounter = (short)connectRead( databuff, addpos, 2 );
		addpos += 2;
		aData.sequenceData = new short[ aData.sequenceCounter ];
		int c = 0;
		// Frame and repeat pairs expand in place, so (3, 2) then (5, 1) gives 3, 3, 5. Repeats
		// must add up to exactly sequenceCounter, since a run past the end throws. A repeat of 0
		// consumes two bytes and writes nothing.
		while (c < aData.sequenceCounter){
			int n = connectRead( databuff, addpos + 0, 1 );
			int r = connectRead( databuff, addpos + 1, 1 );
			addpos += 2;
			for (int j = 0; j < r; ++j, ++c){
				aData.sequenceData[c] = (short)n;
			}
		}
		
		//アニメーション時間設定
		aData.animeLoop = new short[ aData.actionCounter ];
		for (int i=0; i<aData.actionCounter; ++i){
			aData.animeLoop[ i ] = aData.actionData[ i * 6 + 1];
		}
		
		return true;
	}

	public static void DrawAnimeImage( HpLib_Graphics g, HpLib_Image[] img,
										float spX, float spY, int offsetX, int offsetY,
										Rect clip, HpExLib_AnimeData2 aData, float scale,
										int animeNumber, int animeTimer){
		// If action 2 starts at 10 and the timer is 3, the frame is sequenceData[13]. Its sprites
		// start at the frame's slot 0 and number slot 1, so a count of 0 or less draws nothing.
		int frameID = aData.sequenceData[ aData.actionData[ animeNumber * 6 ]
														+ animeTimer ];
		for ( int i = aData.frameData[ frameID * 10 ]; i<aData.frameData[ frameID * 10 ] + aData.frameData[ frameID * 10 + 1]; ++i){
			// The module index times four finds that module's four values in the row of the
			// sprite's own image.
			int moduleID = aData.spriteData[i*5+0] * 4;
			int flag = aData.spriteData[i*5+3];
			int imageID = aData.spriteData[i*5+4];
			// Flag 0 draws at the offset position. Flag 1 moves x back by the module's third value
			// and passes 64, while flag 2 moves y back by its fourth value and passes 128. Any
			// other flag draws nothing, and the scaled calls also pass spX - offsetX and spY -
			// offsetY.
			if ( scale != 1.0f ){
				int attr;
				if ( flag == 0 ){
					g.drawRelativeScaleRegion( img[imageID],
						aData.moduleData[imageID][moduleID],
						aData.moduleData[imageID][moduleID + 1],
						aData.moduleData[imageID][moduleID + 2],
						aData.moduleData[imageID][moduleID + 3],
						spX + aData.spriteData[i*5+1] - offsetX,
						spY + aData.spriteData[i*5+2] - offsetY,
						0,
						spX - offsetX,
						spY - offsetY,
						scale);
				}else if ( flag == 1 ){
					attr = 64;
					g.drawRelativeScaleRegion( img[imageID],
						aData.moduleData[imageID][moduleID],
						aData.moduleData[imageID][moduleID + 1],
						aData.moduleData[imageID][moduleID + 2],
						aData.moduleData[imageID][moduleID + 3],
						spX + aData.spriteData[i*5+1]
								- aData.moduleData[imageID][moduleID + 2] - offsetX,
						spY + aData.spriteData[i*5+2] - offsetY,
						attr,
						spX - offsetX,
						spY - offsetY,
						scale);
				}else if ( flag == 2 ){
					attr = 128;
					g.drawRelativeScaleRegion( img[imageID],
						aData.moduleData[imageID][moduleID],
						aData.moduleData[imageID][moduleID + 1],
						aData.moduleData[imageID][moduleID + 2],
						aData.moduleData[imageID][moduleID + 3],
						spX + aData.spriteData[i*5+1] - offsetX,
						spY + aData.spriteData[i*5+2]
								- aData.moduleData[imageID][moduleID + 3] - offsetY,
						attr,
						spX - offsetX,
						spY - offsetY,
						scale);
				}
			}else{
				if (flag == 0){
					g.drawRegion( img[imageID],
						aData.moduleData[imageID][moduleID],
						aData.moduleData[imageID][moduleID + 1],
						aData.moduleData[imageID][moduleID + 2],
						aData.moduleData[imageID][moduleID + 3],
						spX + aData.spriteData[i*5+1] - offsetX,
						spY + aData.spriteData[i*5+2] - offsetY,
						0 );
				}else if ( flag == 1 ){
					g.drawRegion( img[imageID],
						aData.moduleData[imageID][moduleID],
						aData.moduleData[imageID][moduleID + 1],
						aData.moduleData[imageID][moduleID + 2],
						aData.moduleData[imageID][moduleID + 3],
						spX + aData.spriteData[i*5+1]
									- aData.moduleData[imageID][moduleID + 2] - offsetX,
						spY + aData.spriteData[i*5+2] - offsetY,
						64 );
				}else if (flag == 2){
					g.drawRegion( img[imageID],
						aData.moduleData[imageID][moduleID],
						aData.moduleData[imageID][moduleID + 1],
						aData.moduleData[imageID][moduleID + 2],
						aData.moduleData[imageID][moduleID + 3],
						spX + aData.spriteData[i*5+1] - offsetX,
						spY + aData.spriteData[i*5+2]
									- aData.moduleData[imageID][moduleID + 3] - offsetY,
						128 );
				}
			}
		}
	}

	/**
	 * Joins byteSize bytes big-endian as unsigned values, so 0x01 0x2C gives 300. Callers cast to
	 * short or byte to get signed values, so 0xFF 0xF6 cast to short is -10.
	 */
	protected static int connectRead( byte[] array, int startPos, int byteSize ){
		int rData = 0;
		for ( int i=0; i<byteSize; ++i ){
			rData <<= 8;
			rData += ( Math.abs(array[startPos + i] & 0xff ) );
		}
		return rData;
	}

	
}
