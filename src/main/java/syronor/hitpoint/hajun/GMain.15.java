package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader
{
	public HpLib_GSystem gSys;
	public HpLib_Graphics g;

	private HpLib_Image[] menuImage;
	private HpLib_Image[] resultImage;
	private HpLib_Image[] roomImage;
	public HpLib_Image[] sysImage;
	public HpLib_Image[] sysBattleImage;
	private HpLib_Image[] titleImage;
	private HpLib_Image[] menuCommonImage;
	private HpLib_Image[] menuAreaImage;
	private HpLib_Image[] menuStageImage;
	private HpLib_Image[] menuRoomImage;
	private HpLib_Image[] menuGrimoireImage;
	private HpLib_Image[] menuShopImage;
	private HpLib_Image[] menuSugorokuImage;
	private HpLib_Image[] monsIconImage;
	public int[] sysSaveData;

	//////////////////////////////
	// 設定
	//////////////////////////////
	// 変数
	private GVariableImage[] configVariableImage;
	private GButton[] configButton;
	private boolean configFlag;
	private byte configPrevMode;
	private byte configKind;
	private boolean configLanguageChangeFlag;			// false:言語変更なし、true:言語変更あり
	private byte configLanguagePrev;

	private Vector2 configMusicTouchVector;
	private GList[] configList;

	//------------------------------
	// 文字列描画
	//------------------------------
	// 縁取り
	private void drawStringEdge(String _str, int _x, int _y, int _flag, int _color1, int _color2, int _edgeSize)
	{
		// 縁取り
			g.setColor((_color2>>16)&0xff, (_color2>>8)&0xff, _color2&0xff);
			// The eight copies in _color2 are drawn first, and the text in _color1 goes on top
			// last; reversing the order would cover the text with its own outline.
			g.drawString(_str, _x, _y-_edgeSize, _flag);
			g.drawString(_str, _x-_edgeSize, _y, _flag);
			g.drawString(_str, _x+_edgeSize, _y, _flag);
			g.drawString(_str, _x, _y+_edgeSize, _flag);
			// 斜め
				float m_edgeSize = (float)_edgeSize*0.70710678118f;
				// The diagonal copies are offset by edgeSize/√2 on each axis, so they sit the same
				// distance from the text as the four straight copies. For example, an edge of 2
				// gives about 1.41.
				g.drawString(_str, _x-m_edgeSize, _y-m_edgeSize, _flag);
				g.drawString(_str, _x+m_edgeSize, _y-m_edgeSize, _flag);
				g.drawString(_str, _x-m_edgeSize, _y+m_edgeSize, _flag);
				g.drawString(_str, _x+m_edgeSize, _y+m_edgeSize, _flag);
		// 文字描画
		g.setColor((_color1>>16)&0xff, (_color1>>8)&0xff, _color1&0xff);
		g.drawString(_str, _x, _y, _flag);
	}

	//------------------------------
	// 可変する角丸画像描画
	//------------------------------
	public void drawImageVariable(HpLib_Image _image, int _x, int _y, int _w, int _h, int _flag, int _divW, int _divH)
	{
		// 事前処理
			// フラグでX,Y位置を変更
				if((_flag&1)>0){// 指定位置が水平中央
					// Flag bits are applied independently and add up; centring uses half the size
					// rounded down, so a _w of 101 shifts by 50.
					_x -= _w>>1;
				}
				if((_flag&2)>0){// 指定位置が垂直中央
					_y -= _h>>1;
				}
				if((_flag&4)>0){// 指定位置が右
					_x -= _w;
				}
				if((_flag&8)>0){// 指定位置が下
					_y -= _h;
				}
		// 四角部分と角丸部分を区別して描画
			int _sw = _image.width/_divW;
			// The source image is cut into a _divW×_divH grid, for example 48px wide with _divW 3
			// gives 16px cells. Corners keep their cell size, while edges and centre stretch to
			// fill _w-2*_sw and _h-2*_sh.
			int _sh = _image.height/_divH;
			// 四隅
				// 左上
					g.drawScaleRegion(_image, 0, 0, _sw, _sh, _x, _y, _sw, _sh, 0);
				// 右上
					g.drawScaleRegion(_image, _image.width-_sw, 0, _sw, _sh, _x+_w-_sw, _y, _sw, _sh, 0);
				// 左下
					g.drawScaleRegion(_image, 0, _image.height-_sh, _sw, _sh, _x, _y+_h-_sh, _sw, _sh, 0);
				// 右下
					g.drawScaleRegion(_image, _image.width-_sw, _image.height-_sh, _sw, _sh, _x+_w-_sw, _y+_h-_sh, _sw, _sh, 0);
			// 上下
				if(_divW>=3){
					// 上
						g.drawScaleRegion(_image, _sw, 0, _sw, _sh, _x+_sw, _y, _w-(_sw<<1), _sh, 0);
					// 下
						g.drawScaleRegion(_image, _sw, _image.height-_sh, _sw, _sh, _x+_sw, _y+_h-_sh, _w-(_sw<<1), _sh, 0);
				}
			// 左右
				if(_divH>=3){
					// 左
						g.drawScaleRegion(_image, 0, _sh, _sw, _sh, _x, _y+_sh, _sw, _h-(_sh<<1), 0);
					// 右
						g.drawScaleRegion(_image, _image.width-_sw, _sh, _sw, _sh, _x+_w-_sw, _y+_sh, _sw, _h-(_sh<<1), 0);
				}
			// 中央
				if(_divW>=3 && _divH>=3){
					g.drawScaleRegion(_image, _sw, _sh, _sw, _sh, _x+_sw, _y+_sh, _w-(_sw<<1), _h-(_sh<<1), 0);
				}
	}

	//------------------------------
	// 描画画像取得
	//------------------------------
	// 上位バイトで画像配列、下位バイトで添字を選ぶ
	public HpLib_Image getDrawImage(int _kind)
	{
		HpLib_Image _image;
		// The upper bits pick the array and the low byte the index, so 0x0305 gives
		// monsIconImage[5]. An unlisted upper value, including any negative kind, returns null.
		switch((_kind>>8)){
		case 0:
			_image = menuImage[_kind&0xff];
			break;
		case 1:
			_image = sysImage[_kind&0xff];
			break;
		case 2:
			_image = roomImage[_kind&0xff];
			break;
		case 3:
			_image = monsIconImage[_kind&0xff];
			break;
		case 4:
			_image = menuCommonImage[_kind&0xff];
			break;
		case 5:
			_image = menuAreaImage[_kind&0xff];
			break;
		case 6:
			_image = menuStageImage[_kind&0xff];
			break;
		case 7:
			_image = menuRoomImage[_kind&0xff];
			break;
		case 8:
			_image = menuGrimoireImage[_kind&0xff];
			break;
		case 9:
			_image = menuShopImage[_kind&0xff];
			break;
		case 10:
			_image = menuSugorokuImage[_kind&0xff];
			break;
		case 11:
			_image = sysBattleImage[_kind&0xff];
			break;
		case 12:
			_image = titleImage[_kind&0xff];
			break;
		case 13:
			_image = resultImage[_kind&0xff];
			break;
		default:
			_image = null;
			break;
		}
		return _image;
	}

	//////////////////////////////
	//////////////////////////////
	//////////////////////////////
	//////////////////////////////
	//////////////////////////////
	//////////////////////////////
	// 設定
	//////////////////////////////
	//////////////////////////////
	//////////////////////////////
	//////////////////////////////
	//////////////////////////////
	//////////////////////////////
	//------------------------------
	// 設定から戻るときの処理
	//------------------------------
	private void backConfig()
	{
		// 言語が変更された場合、前の画面を初期化し直す
			if(configLanguageChangeFlag && sysSaveData[4]!=configLanguagePrev){
				// Only mode 1 is rebuilt after a language change; other previous modes keep their
				// state.
				switch(configPrevMode){
				case 1:
					gameMenuTopRunInit();
					break;
				}
			}
		// Runs after the rebuild, so configLanguagePrev is re-read from the new language.
		initConfig();
	}

	private void initConfig()
	{
		configFlag = false;
		configPrevMode = 0;
		// 変数初期化
		configKind = 0;
		configLanguageChangeFlag = false;
		// Saved here so backConfig can tell whether the language actually changed.
		configLanguagePrev = (byte)sysSaveData[4];
		// Releasing here also frees anything left from an earlier config session.
		releaseConfig();
	}

	private void releaseConfig()
	{
		// 変数
			if(configVariableImage != null){
				// The fixed counts 7, 13 and 4 require each array to be at least that long; null
				// slots are skipped.
				for(int i=0; i<7; i++){
					if(configVariableImage[i] != null){
						configVariableImage[i].Finalize(gSys);
						configVariableImage[i] = null;
					}
				}
				configVariableImage = null;
			}
		// ボタン
			if(configButton != null){
				for(int i=0; i<13; i++){
					if(configButton[i] != null){
						configButton[i].Finalize(gSys);
						configButton[i] = null;
					}
				}
				configButton = null;
			}
		// リスト
			if(configList != null){
				for(int i=0; i<4; i++){
					if(configList[i] != null){
						configList[i].Finalize(gSys);
						configList[i] = null;
					}
				}
				configList = null;
			}
		// 変数
			configMusicTouchVector = null;
	}
}
