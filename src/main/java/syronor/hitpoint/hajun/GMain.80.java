package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header,GPremiumAppHeader
{
	
	private GButtonRect d_debugButton;
	private GButtonRect d_debugReturnButton;
	private GButtonRect d_debugOtherButton;
	private GList		d_debugMenuList;
	private GList		d_debugChangeFpsList;
	private GList		d_debugRectDrawList;
	private GList		d_debugMapLayerList;
	private GList		d_debugChangeAreaList;
	private GList		d_debugSetSkillList;
	private GList		d_debugWeaponEquipList;
	private GList		d_debugWeaponListList;
	private GList		d_debugEventFlagList;
	private GList		d_debugGetKarmaList;
	private GList		d_debugGrimoireList;
	private GList		d_debugMaterialList;
	private GList		d_debugRoomItemList;
	private GList		d_debugLevelUpList;
	private GList		d_debugBgmList;
	private GList		d_debugSeList;
	private GList		d_debugReleaseAreaList;
	private GList		d_debugStatusDrawList;
	private GList		d_debugStateList;
	private GList		d_debugPresentList;
	private GList		d_debugServantGetList;
	private byte		d_debugScene;				// デバッグのシーン
	private boolean		d_debugButtonFLag;			// デバッグボタンのフラグ
	private byte		d_pageNumber;				// ページのナンバー
	private byte		d_stateRate;
	private byte		d_stateTime;
	private short		d_stateDamage;
	/**
	 * Finalizes every debug button and list with gSys and drops the reference. All of them must be
	 * non-null, so call this at most once after they exist; a second call throws
	 * NullPointerException on the nulled fields.
	 */
	private void releaseDebug()
	{
		// Each widget is finalized before its field is cleared, because the field is the only
		// handle to it here.
		d_debugButton.Finalize(gSys); d_debugButton = null;
		d_debugReturnButton.Finalize(gSys); d_debugReturnButton = null;
		d_debugOtherButton.Finalize(gSys); d_debugOtherButton = null;
		d_debugMenuList.Finalize(gSys); d_debugMenuList = null;
		d_debugChangeFpsList.Finalize(gSys); d_debugChangeFpsList = null;
		d_debugRectDrawList.Finalize(gSys); d_debugRectDrawList = null;
		d_debugMapLayerList.Finalize(gSys); d_debugMapLayerList = null;
		d_debugChangeAreaList.Finalize(gSys); d_debugChangeAreaList = null;
		d_debugSetSkillList.Finalize(gSys); d_debugSetSkillList = null;
		d_debugWeaponEquipList.Finalize(gSys); d_debugWeaponEquipList = null;
		d_debugWeaponListList.Finalize(gSys); d_debugWeaponListList = null;
		d_debugEventFlagList.Finalize(gSys); d_debugEventFlagList = null;
		d_debugGetKarmaList.Finalize(gSys); d_debugGetKarmaList = null;
		d_debugGrimoireList.Finalize(gSys); d_debugGrimoireList = null;
		d_debugMaterialList.Finalize(gSys); d_debugMaterialList = null;
		d_debugRoomItemList.Finalize(gSys); d_debugRoomItemList = null;
		d_debugLevelUpList.Finalize(gSys); d_debugLevelUpList = null;
		d_debugBgmList.Finalize(gSys); d_debugBgmList = null;
		d_debugSeList.Finalize(gSys); d_debugSeList = null;
		d_debugReleaseAreaList.Finalize(gSys); d_debugReleaseAreaList = null;
		d_debugStatusDrawList.Finalize(gSys); d_debugStatusDrawList = null;
		d_debugStateList.Finalize(gSys); d_debugStateList = null;
		d_debugPresentList.Finalize(gSys); d_debugPresentList = null;
		d_debugServantGetList.Finalize(gSys); d_debugServantGetList = null;
	}
	/**
	 * Draws the debug overlay for the current d_debugScene. Scene 0 is the idle state, 1 is the
	 * menu, and most higher scenes each show one list. Any value without a case draws nothing.
	 */
	private void drawDebug()
	{
		// Scenes 15 and 16 draw d_debugGrimoireList, and scenes 17 and 21 draw d_debugLevelUpList.
		// Changing either shared list changes every scene that uses it.
		switch(d_debugScene)
		{
			// In the idle scene only the entry button is drawn, and only while d_debugButtonFLag
			// is set.
			case 0:
				if(d_debugButtonFLag)d_debugButton.drawLink(this);
				break;
			case 1:
				// The window is drawn first so that the return button and the list drawn after it
				// appear on top.
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugMenuList.draw(this,g,null,null,null,null);
				break;
			case 2:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugChangeFpsList.draw(this,g,null,null,null,null);
				break;
			case 3:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugRectDrawList.draw(this,g,null,null,null,null);
				break;
			case 4:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugMapLayerList.draw(this,g,null,null,null,null);
				break;
			case 5:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugChangeAreaList.draw(this,g,null,null,null,null);
				break;
			case 6:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugSetSkillList.draw(this,g,null,null,null,null);
				break;
			case 7:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugWeaponEquipList.draw(this,g,null,null,null,null);
				break;
			case 8:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugWeaponListList.draw(this,g,null,null,null,null);
				break;
			case 9:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugEventFlagList.draw(this,g,null,null,null,null);
				break;
			case 10:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugGetKarmaList.draw(this,g,null,null,null,null);
				break;
			case 11:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugGrimoireList.draw(this,g,null,null,null,null);
				break;
			case 12:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugMaterialList.draw(this,g,null,null,null,null);
				break;
			case 13:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugRoomItemList.draw(this,g,null,null,null,null);
				break;
			case 14:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugLevelUpList.draw(this,g,null,null,null,null);
				break;
			case 15:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugGrimoireList.draw(this,g,null,null,null,null);
				break;
			case 16:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugGrimoireList.draw(this,g,null,null,null,null);
				break;
			case 17:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugLevelUpList.draw(this,g,null,null,null,null);
				break;
			case 18:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugBgmList.draw(this,g,null,null,null,null);
				break;
			case 19:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugSeList.draw(this,g,null,null,null,null);
				break;
			case 20:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugReleaseAreaList.draw(this,g,null,null,null,null);
				break;
			case 21:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugLevelUpList.draw(this,g,null,null,null,null);
				break;
			case 22:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugStatusDrawList.draw(this,g,null,null,null,null);
				break;
			case 23:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugStateList.draw(this,g,null,null,null,null);
				// The current font size is saved here and restored at the end of this case, so the
				// larger text stays local to this screen.
				int m_fontPrev = g.fontSize;
				g.setFont(20);
				g.setColor(255,255,255);
				// d_stateRate is a byte, so the percentage shown lies between -128 and 127.
				g.drawString("付与概率 : "+d_stateRate+" %"  ,600.0f,60.0f ,0);
				// The stored duration is in units of six seconds, e.g. d_stateTime 5 shows "30 秒".
				// The byte is widened to int before multiplying, so the product cannot overflow.
				g.drawString("持续时间 : "+(d_stateTime * 6)+" 秒"  ,600.0f,90.0f ,0);
				g.drawString("威力 : "+d_stateDamage  ,600.0f,120.0f ,0);
				g.drawString("※ 诅咒状态下、威力值/10、在0~10的范围中使用" ,600.0f,150.0f ,0);
				g.drawString("※ 烧伤・触电的持续伤害值由自身的攻击力而定" ,600.0f,180.0f ,0);
				g.setFont(m_fontPrev);
				break;
			case 24:
				// 読み込み済み画像のメモリ使用量を表示
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugOtherButton.drawLink(this);
				// Row 0 holds the page header, so the image rows start at 1.
				int _line = 1;
				// Running sum of the values returned by drawReadImage for every image listed on
				// this page.
				int _totalmem = 0;
				// Only pages 0 and 1 list images. Any other d_pageNumber draws no rows and a total
				// of 0.
				switch(d_pageNumber)
				{
					case 0:
						g.drawString("IMAGE : 0", 0.0f,0.0f,0);
						// Each call draws one row at _line and returns a number that is added to
						// the total; _line then moves down one row.
						_totalmem = _totalmem + drawReadImage("sysImage          ", sysImage, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("sysBattleImage    ", sysBattleImage, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("bgImage           ", bgImage, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("resultImage       ", resultImage, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("titleImage        ", titleImage, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("monsIconImage     ", monsIconImage, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("menuImage         ", menuImage, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("menuCommonImage   ", menuCommonImage, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("menuAreaImage     ", menuAreaImage, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("menuStageImage    ", menuStageImage, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("menuRoomImage     ", menuRoomImage, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("menuGrimoireImage ", menuGrimoireImage, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("menuShopImage     ", menuShopImage, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("menuSugorokuImage ", menuSugorokuImage, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("roomImage         ", roomImage, _line);
						_line++;
						break;
					case 1:
						g.drawString("IMAGE : 1", 0.0f,0.0f,0);
						// This page lists images owned by the game objects, so those objects must
						// already be created before this screen is shown.
						_totalmem = _totalmem + drawReadImage("hajunImage        ", gHajun.image, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("servaImage        ", gServa.image, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("enemyImage        ", gEnemy.image, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("warpImage         ", gServa.getWarpImage(), _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("summonImage       ", gSummon.image, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("offerImage        ", gOffer.image, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("karmaImage        ", gKarma.image, _line);
						_line++;
						_totalmem = _totalmem + drawReadImage("objctImage        ", gObj.image, _line);
						_line++;
						// One row per face image is drawn, so the page grows with the length of
						// the array that gFace.getImage() returns.
						for(int i = 0;i < gFace.getImage().length;i++)
						{
							_totalmem = _totalmem + drawReadImage("faceImage         ", gFace.getImage()[i], _line);
							_line++;
						}
						_totalmem = _totalmem + drawReadImage("effectImage       ", gEffList.image, _line);
						_line++;
						break;
				}
				// The total is drawn for whichever page is showing, and it covers only the images
				// listed on that page.
				drawReadImageTotal("total", _totalmem, 0);
				break;
			case 25:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugPresentList.draw(this,g,null,null,null,null);
				break;
			case 26:
				drawWindowAll(180);
				d_debugReturnButton.drawLink(this);
				d_debugServantGetList.draw(this,g,null,null,null,null);
				break;

				
		}
	}
	/**
	 * Graphics context used by every draw call in drawDebug.
	 */
	public HpLib_Graphics g;
	/**
	 * System object passed to Finalize when the debug widgets are released.
	 */
	public HpLib_GSystem gSys;
	// 画像
	private HpLib_Image[] bgImage;
	public HpLib_Image[] sysImage;
	public HpLib_Image[] sysBattleImage;
	private HpLib_Image[] titleImage;
	private HpLib_Image[] resultImage;
	private HpLib_Image[] roomImage;
	private HpLib_Image[] monsIconImage;
	private HpLib_Image[] menuImage;
	private HpLib_Image[] menuCommonImage;							// 汎用メニューの画像
	private HpLib_Image[] menuAreaImage;							// エリアメニューの画像
	private HpLib_Image[] menuStageImage;							// ステージメニューの画像
	private HpLib_Image[] menuRoomImage;							// 部屋メニュー画像
	private HpLib_Image[] menuGrimoireImage;						// メニューグリモア画像
	private HpLib_Image[] menuShopImage;							// ショップ画像
	private HpLib_Image[] menuSugorokuImage;						// すごろく画像
	// オブジェクト
	public GHajun gHajun;
	public GServant gServa;
	public GEnemy gEnemy;
	public GSummon gSummon;
	private GKarma gKarma;
	private GObject gObj;
	public GFace gFace;
	public GOffer gOffer;
	public GEffectLIst gEffList;

}
