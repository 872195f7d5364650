/*
 * Wraps an HpLib_Object around one parsed HpExLib_AnimeData2 so it can be loaded, ticked and
 * drawn. setLoadData names the data and image resources, and load then parses the data and creates
 * one image per name. proc advances the timer through animeMath while the object is active. The
 * DrawAnimetion overloads hand the current action number and timer to the static drawer and record
 * where it drew.
 */
package jp.co.cymevan.adventure;

import android.graphics.Rect;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_Object;

public class HpExLib_Animation2 extends HpLib_Object{
	
	private String			dataName;

	private int				dataNumber;
	
	private String			imageFileName;

	public HpExLib_AnimeData2		aData;	//アニメデータ
	
	/**
	 * Starts with one image slot; SetAnimeData later sets the slot count to the number of image
	 * names in the parsed data.
	 */
	public HpExLib_Animation2(HpLib_GSystem gSys) {
		super( gSys );
		aData = new HpExLib_AnimeData2();
		dataName = "";
		dataNumber = 0;
		imageFileName = "";
		//画像登録枚数設定
		setImageNumber( 1 );
	}
	
	public void release(){
		super.release();
		freeAnime();
	}

	public void SetImage( HpLib_Image img ){
		super.SetImage( img, 0 );
	}

	/**
	 * Rejects action numbers outside 0 to actionCounter - 1 before the base class sees them. After
	 * freeAnime zeroes actionCounter, every number is refused.
	 */
	protected boolean setAnime( int num, boolean rep, int pri ){
		//アニメ有効値判定
		if (num < aData.actionCounter  && num >= 0){
			return super.setAnime( num, rep, pri );
		}
		//無効だったらfalseを返す
		return false;
	}

	public void proc(){
		if (super.active){
			animeMath( this );
		}
	}

	/**
	 * Advances the timer one tick and compares it with the action's length in animeLoop. With a
	 * length of 8, the timer reaches 8 on the eighth call, so drawing only ever reads timers 0 to
	 * 7. At that point the object stops and hides if deadEnd is set, restarts at 0 for action 0 or
	 * autoLoop, and otherwise falls back to defaultAnime.
	 */
	public static void animeMath( HpExLib_Animation2 anm ){
		anm.animeTimer++;
		//タイマーがアニメ規定値を超えているか判定
		if (anm.aData.animeLoop[ anm.animeNumber ] <= anm.animeTimer){
			if (anm.deadEnd){
				//超えていれば終了
				anm.active = anm.disp = false;
			}
			else{
				if ((anm.animeNumber == 0) || anm.autoLoop ){
					//超えていればリセット
					anm.animeTimer = 0;
				}
				else{
					anm.nowPri = -1;
					anm.setAnimeLoop( anm.defaultAnime );
				}
			}
		}
	}

	public void setLoadData( String dataName, int dataNumber, String imageFileName){
		this.dataName = dataName;
		this.dataNumber = dataNumber;
		this.imageFileName = imageFileName;
	}

	public void load( HpLib_GSystem gSys, int resDevNumber ){
		this.load( gSys, resDevNumber, false );
	}

	/**
	 * Requires setLoadData first. The data is parsed before any image is made because SetAnimeData
	 * sets the slot count this loop fills. Each image is looked up by its lower-cased name, and
	 * each resource buffer is freed once it has been used.
	 */
	public void load( HpLib_GSystem gSys, int resDevNumber, boolean loadSjis ){
		//アニメーションデータをロード
		gSys.loadResourceData( resDevNumber, dataName );
		this.SetAnimeData( gSys.resourceData[ resDevNumber ], gSys.resourcePos[ resDevNumber ][ dataNumber ][0] );
		gSys.resFree( resDevNumber );
		//画像データをロード
		gSys.loadResourceData2( resDevNumber, imageFileName, loadSjis );
		for(int i=0;i<aData.imageNameCounter;i++){
			this.SetImage( gSys.createResIDImage( aData.imageName[i].toLowerCase() ), i );
		}
		gSys.resFree( resDevNumber );
	}

	public HpLib_Image getImage(){
		return super.getImage( 0 );
	}

	public boolean SetAnimeData( byte[] databuff, int dpos ){
		return SetAnimeData( databuff, dpos, this );
	}

	private static boolean SetAnimeData( byte[] databuff, int dpos, HpExLib_Animation2 ani ){
		freeAnime( ani );
		//アニメーションデータをセットする
		boolean fpreturn = HpExLib_AnimeData2.setAnimeDataFromBuffer(
														ani.aData, databuff, dpos );
		ani.setImageNumber( ani.aData.imageNameCounter );
		//成否を返す
		return fpreturn;
	}

	public void freeAnime(){
		freeAnime( this );
	}

	protected static void freeAnime( HpExLib_Animation2 ani ){
		ani.aData.release();
	}

	public void DrawAnimetion( HpLib_Graphics g, int offsetX, int offsetY ){
		//表示フラグ判定
		if(disp && !hide){
			//タイマー補正
			if (animeTimer < 0){
				animeTimer=0;
			}
			DrawAnimetion( g, offsetX, offsetY, 1.0f );
		}
	}

	public void DrawAnimetion( HpLib_Graphics g, int offsetX, int offsetY, float scale){
		DrawAnimeImage( g, image, x, y, offsetX, offsetY, null, scale );
	}

	public void DrawAnimetion( HpLib_Graphics g, HpLib_Image[] img,
														int offsetX, int offsetY ){
		//表示フラグ判定
		if(disp && !hide){
			//タイマー補正
			if (animeTimer < 0){
				animeTimer=0;
			}
			DrawAnimetion( g, img, offsetX, offsetY, 1.0f );
		}
	}

	public void DrawAnimetion( HpLib_Graphics g, HpLib_Image[] img,
									int offsetX, int offsetY, float scale ){
		DrawAnimeImage( g, img, x, y, offsetX, offsetY, null, scale );
	}

	public void DrawAnimetion( HpLib_Graphics g, int spX, int spY,
												int offsetX, int offsetY ){
		//表示フラグ判定
		if(disp && !hide){
			//タイマー補正
			if (animeTimer < 0){
				animeTimer=0;
			}
			DrawAnimetion( g, spX, spY, offsetX, offsetY, 1.0f );
		}
	}

	public void DrawAnimetion( HpLib_Graphics g, int spX, int spY,
										int offsetX, int offsetY, float scale){
		DrawAnimeImage( g, image, spX, spY, offsetX, offsetY, null, scale );
	}

	private void DrawAnimeImage( HpLib_Graphics g, HpLib_Image[] img, float spX,
							float spY, int offsetX, int offsetY, Rect clip, float scale ){
		HpExLib_AnimeData2.DrawAnimeImage( g, img, spX, spY, offsetX, offsetY, clip,
												aData, scale, animeNumber, animeTimer);
		// Stores the anchor minus the offset, truncated to int.
		lastDrawX = (int)(spX - offsetX);	//最後に描画したX座標
		lastDrawY = (int)(spY - offsetY);	//最後に描画したY座標
	}

}
