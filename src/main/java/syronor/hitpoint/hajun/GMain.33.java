package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader
{
	public static String[] mcFileAnmList = 
	{
		"anm_hajun", "anm_enemy", "anm_offer", "anm_summon", "anm_karma", "anm_effect", "anm_obj", "anm_menu", "anm_system_battle", "anm_warp",
	};

	public HpLib_GSystem gSys;

	public GEvent gEvt;
	
	public GMonsterList gMosList;	//モンスターリスト

	private byte menuSceneKind;		// メニューのシーン数
	private short[] eventButtonFlag;
	private String[] eventButtonString;
	private short[] menuGrimoireImageKind;			//休憩パネルのサーヴァント種類
	private short[] menuGrimoireImageKindPrev;		//休憩パネルのサーヴァント種類
	private short menuServantImageKind;				//戦闘パネルのサーヴァント種類
	private short menuServantImageKindPrev;			//戦闘パネルのサーヴァント種類
	private HpLib_Image[] menuImage;
	private short useMenuImage;
	private short useMenuString;
	private byte useMenuButton;
	private byte useMenuVariableImage;
	private byte useMenuButtonVariable;
	private byte useMenuList;
	private byte useMenuRect;
	private byte useMenuButtonRect;
	private byte useMenuAnime;
	private short menuImageDrawLength;
	private byte menuRunSceneKind;		// メニューのシーン数
	private short menuAnimetionCount;
	private boolean menuRunTouchFlag;
	private boolean holdTouchCancelFlag;//タップ後スライド時の決定キャンセルに使用
	public byte menuSelectStagePrevKind;
	public byte menuSelectStageKind;
	private HpLib_Image[] menuStageImage;
	public byte menuStageMoveType;
	public byte menuStageStartNumber;	//移動終了のステージにあたる場所
	private boolean menuInitDrawBreakFlag;
	private HpLib_Image[] menuAreaImage;
	private HpLib_Image[] menuRoomImage;
	private HpLib_Image[] menuShopImage;
	private HpLib_Image[] menuGrimoireImage;
	private HpLib_Image[] menuSugorokuImage;
	private HpLib_AnimeData[] menuAnime;

	private void initMenuArrayCount()
	{
		// Scenes 16 and 21 play BGM 3, and every other menu scene plays BGM 2.
		switch( menuSceneKind )
		{
			case 16:
			case 21:
				playBGM( 3, 0 );
				break;
			default:
				playBGM( 2, 0 );
				break;
		}

		// All per-scene counters and flags start from zero before the images for the new scene are
		// loaded.
		useMenuImage = 0;
		useMenuString = 0;
		useMenuButton = 0;
		useMenuVariableImage = 0;
		useMenuButtonVariable = 0;
		useMenuList = 0;
		useMenuRect = 0;
		useMenuButtonRect = 0;
		useMenuAnime = 0;
		menuImageDrawLength = 0;
		menuRunSceneKind = 0;
		menuAnimetionCount = 0;
		menuRunTouchFlag = false;
		holdTouchCancelFlag = false;
		menuSelectStagePrevKind = 0;
		menuSelectStageKind = 0;
		menuStageMoveType = 0;
		menuStageStartNumber = 0;
		menuInitDrawBreakFlag = false;

		loadBGImage();

		switch( menuSceneKind )
		{
			// Each image set is loaded only while its array is null and is then kept across menu
			// entries. All scenes share resource slot 0, which is freed after each load.
			case 19:
				if( menuStageImage == null )
				{
					gSys.checkImageRelease( "menuStage", menuStageImage );
					menuStageImage = new HpLib_Image[17];
					gSys.loadResourceData( 0, mcFileImgList[44] );
					gSys.makeImageAntiFlag = 1;
					gSys.makeImageFullColorFlag = 1;
					// If createResImage throws, loading stops and the rest of the fixed-size array
					// stays null.
					for( int i = 0; i < 17; i++ )
					{
						try
						{
							menuStageImage[i] = null;
							menuStageImage[i] = gSys.createResImage( 0, i );
						}
						catch( Exception e )
						{
							break;
						}
					}
					// These flags are reset so that images created later by other code are not
					// made with anti-aliasing or full color.
					gSys.makeImageAntiFlag = 0;
					gSys.makeImageFullColorFlag = 0;
					gSys.resFree( 0 );
				}
				break;
			case 20:
				if( menuAreaImage == null )
				{
					gSys.checkImageRelease( "menuArea", menuAreaImage );
					menuAreaImage = new HpLib_Image[20];
					gSys.loadResourceData( 0, mcFileImgList[43] );
					gSys.makeImageAntiFlag = 1;
					gSys.makeImageFullColorFlag = 1;
					for( int i = 0; i < 20; i++ )
					{
						try
						{
							menuAreaImage[i] = null;
							menuAreaImage[i] = gSys.createResImage( 0, i );
						}
						catch( Exception e )
						{
							break;
						}
					}
					gSys.makeImageAntiFlag = 0;
					gSys.makeImageFullColorFlag = 0;
					gSys.resFree( 0 );
				}
				break;
			case 21:
				if( menuRoomImage == null )
				{
					gSys.checkImageRelease( "menuRoom", menuRoomImage );
					menuRoomImage = new HpLib_Image[10];
					gSys.loadResourceData( 0, mcFileImgList[45] );
					gSys.makeImageAntiFlag = 1;
					gSys.makeImageFullColorFlag = 1;
					for( int i = 0; i < 10; i++ )
					{
						try
						{
							menuRoomImage[i] = null;
							menuRoomImage[i] = gSys.createResImage( 0, i );
						}
						catch( Exception e )
						{
							break;
						}
					}
					gSys.makeImageAntiFlag = 0;
					gSys.makeImageFullColorFlag = 0;
					gSys.resFree( 0 );
				}
				break;
			case 15:
				if( menuShopImage == null )
				{
					gSys.checkImageRelease( "menuShop", menuShopImage );
					menuShopImage = new HpLib_Image[30];
					gSys.loadResourceData( 0, mcFileImgList[47] );
					gSys.makeImageAntiFlag = 1;
					gSys.makeImageFullColorFlag = 1;
					for( int i = 0; i < 30; i++ )
					{
						try
						{
							menuShopImage[i] = null;
							menuShopImage[i] = gSys.createResImage( 0, i );
						}
						catch( Exception e )
						{
							break;
						}
					}
					gSys.makeImageAntiFlag = 0;
					gSys.makeImageFullColorFlag = 0;
					gSys.resFree( 0 );
				}
				// Scenes 15 and 6 need the general menu images as well as their own set.
				if( menuImage == null )
				{
					menuOtherLoad();
				}
				break;
			case 6:
				if( menuGrimoireImage == null )
				{
					gSys.checkImageRelease( "menuGrimoire", menuGrimoireImage );
					menuGrimoireImage = new HpLib_Image[17];
					gSys.loadResourceData( 0, mcFileImgList[46] );
					gSys.makeImageAntiFlag = 1;
					gSys.makeImageFullColorFlag = 1;
					for( int i = 0; i < 17; i++ )
					{
						try
						{
							menuGrimoireImage[i] = null;
							menuGrimoireImage[i] = gSys.createResImage( 0, i );
						}
						catch( Exception e )
						{
							break;
						}
					}
					gSys.makeImageAntiFlag = 0;
					gSys.makeImageFullColorFlag = 0;
					gSys.resFree( 0 );
				}
				if( menuImage == null )
				{
					menuOtherLoad();
				}
				break;
			case 16:
				if( menuSugorokuImage == null )
				{
					gSys.checkImageRelease( "menuSugoroku", menuSugorokuImage );
					menuSugorokuImage = new HpLib_Image[6];
					gSys.loadResourceData( 0, mcFileImgList[48] );
					gSys.makeImageAntiFlag = 1;
					gSys.makeImageFullColorFlag = 1;
					for( int i = 0; i < 6; i++ )
					{
						try
						{
							menuSugorokuImage[i] = null;
							menuSugorokuImage[i] = gSys.createResImage( 0, i );
						}
						catch( Exception e )
						{
							break;
						}
					}
					gSys.makeImageAntiFlag = 0;
					gSys.makeImageFullColorFlag = 0;
					gSys.resFree( 0 );
				}
				break;
			default:
				if( menuImage == null )
				{
					menuOtherLoad();
				}
				break;
		}
		loadMenuServant();
		return;
	}

	private void loadMenuServant()
	{
		boolean m_loadFlag = false;

		// Images are rebuilt only when some kind differs from its Prev value, so re-entering a
		// menu with the same servants loads nothing.
		for( int i = 0; i < 5; i++ )
		{
			if( menuGrimoireImageKindPrev[i] != menuGrimoireImageKind[i] )
			{
				m_loadFlag = true;
				break;
			}
		}
		if( menuServantImageKindPrev != menuServantImageKind )
		{
			m_loadFlag = true;
		}
		
		// Grimoire kind i uses menuImage[166 + i] and menuAnime[6 + i], so i from 0 to 4 gives 166
		// to 170 and 6 to 10. The servant uses menuImage[171] and menuAnime[11]. When any kind
		// differs, menuImage and menuAnime must already be allocated.
		if( m_loadFlag )
		{
			gSys.loadResourceData( 0, mcFileImgList[1] );
			gSys.makeImageAntiFlag = 0;
			gSys.makeImageFullColorFlag = 1;
			// An exception leaves the remaining slots of this pass unloaded. Resource slot 0 and
			// the image flags are still reset below.
			try
			{
				for( int i = 0; i < 5; i++ )
				{
					if( menuGrimoireImageKindPrev[i] != menuGrimoireImageKind[i] )
					{
						if( menuImage[166 + i] != null )
						{
							gSys.freeImage( menuImage[166 + i] );
							menuImage[166 + i] = null;
						}
						gSys.checkImageRelease( "menMonster" + i, menuImage[166 + i] );
						menuImage[166 + i] = gSys.createResImage( 0, gMosList.png[menuGrimoireImageKind[i]] );
					}
				}
				if( menuServantImageKindPrev != menuServantImageKind )
				{
					if( menuImage[171] != null )
					{
						gSys.freeImage( menuImage[171] );
						menuImage[171] = null;
					}
					gSys.checkImageRelease( "menuOther1", menuImage[171] );
					menuImage[171] = gSys.createResImage( 0, gMosList.png[menuServantImageKind] );
				}
			}
			catch(Exception e)
			{
				
			}
			
			gSys.makeImageAntiFlag = 0;
			gSys.makeImageFullColorFlag = 0;
			gSys.resFree( 0 );

			// Both anime lookups read offsets from this buffer through gMosList.xml, so the buffer
			// must stay loaded until resFree below.
			gSys.loadResourceData( 0, mcFileAnmList[1] );
			try
			{
				for( int i = 0; i < 5; i++ )
				{
					if( menuGrimoireImageKindPrev[i] != menuGrimoireImageKind[i] )
					{
						if( menuAnime[6 + i] != null )
						{
							menuAnime[6 + i].release();
							menuAnime[6 + i] = null;
						}
						menuAnime[6 + i] = new HpLib_AnimeData();
						HpLib_AnimeData.setAnimeDataFromBuffer( menuAnime[6 + i], gSys.resourceData[0], gSys.resourcePos[0][gMosList.xml[menuGrimoireImageKind[i]]][0] );
						// Prev is updated only here, after the anime pass, so the image pass above
						// still sees every changed slot. Moving this update into the image pass
						// would make this loop skip those slots. A slot whose anime load throws
						// keeps its old Prev value and is reloaded on a later call.
						menuGrimoireImageKindPrev[i] = menuGrimoireImageKind[i];
					}
				}
				if( menuServantImageKindPrev != menuServantImageKind )
				{
					if( menuAnime[11] != null )
					{
						menuAnime[11].release();
						menuAnime[11] = null;
					}
					menuAnime[11] = new HpLib_AnimeData();
					HpLib_AnimeData.setAnimeDataFromBuffer( menuAnime[11], gSys.resourceData[0], gSys.resourcePos[0][gMosList.xml[menuServantImageKind]][0] );
					menuServantImageKindPrev = menuServantImageKind;
				}
			}
			catch(Exception e)
			{
				
			}
			
			gSys.resFree( 0 );
		}
	}

	/**
	 * This reports whether any of the 18 event flags is set.
	 */
	private boolean checkEventButton()
	{
		for( int i = 0; i < 18; i++ )
		{
			if( gEvt.checkFlag( eventButtonFlag[i] ) )
			{
				return true;
			}
		}
		return false;
	}

	/**
	 * This scans in the same order as checkEventButton, so the string comes from the first set
	 * flag. It returns "" when no flag is set.
	 */
	private String getEventButtonString()
	{
		for( int i = 0; i < 18; i++ )
		{
			if( gEvt.checkFlag( eventButtonFlag[i] ) )
			{
				return eventButtonString[i];
			}
		}
		return "";
	}

}
