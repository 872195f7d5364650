/*
 * Holds a Bitmap padded to power-of-two texture sizes, plus integer ids and flags that other code
 * attaches to it. An image is built either by drawing a text string with a Paint or by copying an
 * existing Bitmap into the top-left corner of a larger one. width and height keep the content
 * size, while texWidth and texHeight keep the padded size.
 */
package jp.co.cymevan.library;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;

public class HpLib_Image implements Cloneable{
	
	public int width;
	public int height;
	public int texWidth;
	public int texHeight;
	public int texID;
	public int bmpID;
	public int listNumber;
	public byte[] bmpBuffer;
	public Bitmap bmp;
	public int antiFlag = 0;

	public int fullColorFlg = 0;

	public int ScaleMiniFlg = 0;

	

	public HpLib_Image(){
	}
	
	public HpLib_Image(String str, Paint paint ){
		
		// Content size is the text's advance width and the Paint's height from ascent to descent.
		width = (int)paint.measureText(str);
		height = (int)(paint.descent() - paint.ascent());
		
		texWidth = getTexSize(width);
		texHeight = getTexSize(height);
		
		if( bmp != null ){
			bmp.recycle();
			bmp = null;
		}
		
		bmp = Bitmap.createBitmap(texWidth
				, texHeight
				,  Bitmap.Config.ARGB_8888);
		
		
		Canvas canvas = new Canvas(bmp);
		
		
		// Placing the baseline at -ascent puts the top of the tallest glyphs at row 0.
		canvas.drawText(str,0,(int)(-paint.ascent()), paint );
		
	}
	
	public void createFromBmp( Bitmap defBitmap ){
		width = defBitmap.getWidth();
		height = defBitmap.getHeight();
		texWidth = getTexSize(width);
		texHeight = getTexSize(height);
		
		if( bmp != null ){
			bmp.recycle();
			bmp = null;
		}

		// With fullColorFlg 1, API level 14 and later get ARGB_8888. Otherwise all three size
		// branches reduce to one rule: 512 or more on both sides gives ARGB_4444 and anything
		// smaller gives ARGB_8888. For example, 600x300 pads to 1024x512 and gets ARGB_4444.
		if (fullColorFlg == 1){
				if (Build.VERSION.SDK_INT >= 14) {
					bmp = Bitmap.createBitmap(texWidth, texHeight,
											  Bitmap.Config.ARGB_8888);
				} else {
					bmp = Bitmap.createBitmap(texWidth, texHeight,
											  Bitmap.Config.ARGB_4444);
				}
		} else {
			if (texWidth >= 2048 && texHeight >= 1024) {
				bmp = Bitmap.createBitmap(texWidth, texHeight,
										  Bitmap.Config.ARGB_4444);
			} else if (texWidth >= 1024 && texHeight >= 512 || texWidth >= 512 && texHeight >= 1024) {
				bmp = Bitmap.createBitmap(texWidth, texHeight,
										  Bitmap.Config.ARGB_4444);
			} else if (texWidth >= 512 && texHeight >= 512) {
				bmp = Bitmap.createBitmap(texWidth, texHeight,
										  Bitmap.Config.ARGB_4444);
			} else {
				bmp = Bitmap.createBitmap(texWidth, texHeight,
										  Bitmap.Config.ARGB_8888);
			}
		}

		Canvas canvas = new Canvas(bmp);
		// Drawn at the origin, so the padding to the right and below stays transparent.
		canvas.drawBitmap( defBitmap, 0, 0,  null );
		
	}

	public void release( ){

		if( bmp != null ){
			bmp.recycle();
			bmp = null;
		}
		// Only the bitmap is recycled; texID and bmpID are just zeroed.
		texID = 0;
		bmpID = 0;
		bmpBuffer = null;

	}

	// Smallest power of two from 16 up to 2048 that fits baseSize
	public int getTexSize( int baseSize ){
		// Examples: 100 gives 128, 16 or less gives 16, and anything over 2048 is capped at 2048.
		int checkSize = 1 << 4;
		while( checkSize < baseSize && checkSize < 2048 ) checkSize  = checkSize << 1;
		
		return checkSize;
	}


	/**
	 * The bitmap is copied with the same config rule as createFromBmp, so the clone owns its own
	 * pixels; other fields come from Object.clone. Exceptions are printed and not rethrown.
	 */
	public HpLib_Image clone(){

		HpLib_Image data = null;

		try {
			data = (HpLib_Image) super.clone();

			if (fullColorFlg == 1){
					if (Build.VERSION.SDK_INT >= 14) {
						data.bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
					} else {
						data.bmp = bmp.copy(Bitmap.Config.ARGB_4444, true);
					}

			}else {
				if (texWidth >= 2048 && texHeight >= 1024) {
					data.bmp = bmp.copy(Bitmap.Config.ARGB_4444, true);
				} else if (texWidth >= 1024 && texHeight >= 512 || texWidth >= 512 && texHeight >= 1024) {
					data.bmp = bmp.copy(Bitmap.Config.ARGB_4444, true);
				} else if (texWidth >= 512 && texHeight >= 512) {
					data.bmp = bmp.copy(Bitmap.Config.ARGB_4444, true);
				} else {
					data.bmp = bmp.copy(Bitmap.Config.ARGB_8888, true);
				}
			}


			if( bmpBuffer != null){
				for (int i = 0; i < bmpBuffer.length; i++) {
					data.bmpBuffer[i] = bmpBuffer[i];
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return data;
	}
	
}
