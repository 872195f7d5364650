package syronor.hitpoint.hajun;
import android.graphics.Rect;
import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader	{

	public HpLib_Graphics g;

	private boolean menuInitFlag;
	private boolean menuLevelRedoFlag;
	private byte menuSceneKind;
	private byte menuRunSceneKind;
	private HpLib_AnimeData[] menuAnime;
	private byte[] menuAnimeXmlKind;
	private byte[] menuAnimeActionKind;
	private byte[] menuAnimeTimer;
	private short menuAnimetionCount;
	private Rect[] menuAnimeRect;
	private short[] menuRectAlpha;
	private HpLib_Image[] menuImage;
	private HpLib_Image[] menuGrimoireImage;
	private short[] menuImageX;
	private short[] menuImageY;
	private GVariableImage[] menuVariableImage;
	private byte useMenuVariableImage;
	private GString[] menuString;
	private short useMenuString;
	private GButton[] menuButton;
	private byte useMenuButton;

	private short monsterIndex;

	public HpLib_Image[] sysImage;
	public int[] sysSaveData;

	private short[] saveDataBillingItem;
	private int[] saveDataAchievementData;
	private short[][] saveDataGrimoire;

	private short levelGaugeLength;
	private short[] karmaGaugeLength;
	private int[] levelUpKarma;
	private int[] saveDataKarma;

	public GMonsterList gMosList;

	//----------------------------------------------------------
	// モンスターレベルアップ結果画面 初期化
	//----------------------------------------------------------
	private void gameMenuMonsterLevelUpRunInit(){
		initMenuArrayCount();
		String m_str = "";
		int i;

		// ウィンドウ
		menuVariableImage[ useMenuVariableImage ].setImage( this ,menuImage[ 156 ] ,156 ,0 ,-85 ,3 ,(byte)3 ,(byte)3 ,(short)245 ,(short)225 ,(byte)0 );
		useMenuVariableImage++;
		menuVariableImage[ useMenuVariableImage ].setImage( this ,sysImage[ 45 ] ,301 ,0 ,180 ,3 ,(byte)3 ,(byte)3 ,(short)540 ,(short)250 ,(byte)0 );
		useMenuVariableImage++;

		// This is the offset of window 0's centre from the screen centre, which puts image 153 at
		// the middle of the window.
		int m_centerX = menuVariableImage[ 0 ].drawX + ( menuVariableImage[ 0 ].imageWidthSize >> 1 ) - ( g.screenWidth >> 1 );
		int m_centerY = menuVariableImage[ 0 ].drawY + ( menuVariableImage[ 0 ].imageHeightSize >> 1 ) - ( g.screenHeight >> 1 );
		setMenuImageData( 153 ,m_centerX ,m_centerY ,0 ,0 ,menuImage[ 153 ].width ,menuImage[ 153 ].height ,menuImage[ 153 ].width ,menuImage[ 153 ].height ,3 );

		// ステータス項目名
		for( i = 0 ; i < 6 ; i++ ){
			int m_x = menuVariableImage[ 1 ].drawX + 30;
			int m_y = i * 38 + ( menuVariableImage[ 1 ].drawY + 15 );
			setMenuImageData( i + 85 ,m_x ,m_y ,0 ,0 ,menuImage[ i + 85 ].width ,menuImage[ i + 85 ].height ,menuImage[ i + 85 ].width ,menuImage[ i + 85 ].height ,0 );
		}
		for( i = 0 ; i < 6 ; i++ ){
			// Image slots 1 to 6 hold the six item names placed above, with slot 0 being image
			// 153, so each marker lines up with its row.
			int m_x = menuImageX[ i + 1 ] + 190;
			int m_y = menuImageY[ i + 1 ] + 3;
			setMenuImageData( 14 ,m_x ,m_y ,0 ,0 ,menuImage[ 14 ].width ,menuImage[ 14 ].height ,menuImage[ 14 ].width ,menuImage[ 14 ].height ,0 );
		}

		// The rank badge is chosen by sysSaveData[4] and drawn at twice its size.
		int m_rankImage = sysSaveData[ 4 ] + 72;
		setMenuImageData( m_rankImage ,0 ,0 ,0 ,0 ,menuImage[ m_rankImage ].width ,menuImage[ m_rankImage ].height ,menuImage[ m_rankImage ].width << 1 ,menuImage[ m_rankImage ].height << 1 ,1 );

		// 成長率からランクを求める
		int m_phyRank;
		if( gMosList.growPhysical[ monsterIndex ] < 3 ){
			m_phyRank = 0;
		}else if( gMosList.growPhysical[ monsterIndex ] < 5 ){
			m_phyRank = 1;
		}else if( gMosList.growPhysical[ monsterIndex ] < 7 ){
			m_phyRank = 2;
		}else{
			m_phyRank = 3;
		}
		int m_magRank;
		if( gMosList.growMagic[ monsterIndex ] < 3 ){
			m_magRank = 0;
		}else if( gMosList.growMagic[ monsterIndex ] < 5 ){
			m_magRank = 1;
		}else if( gMosList.growMagic[ monsterIndex ] < 7 ){
			m_magRank = 2;
		}else{
			m_magRank = 3;
		}
		int m_attRank;
		if( gMosList.growAttack[ monsterIndex ] < 3 ){
			m_attRank = 0;
		}else if( gMosList.growAttack[ monsterIndex ] < 5 ){
			m_attRank = 1;
		}else if( gMosList.growAttack[ monsterIndex ] < 7 ){
			m_attRank = 2;
		}else{
			m_attRank = 3;
		}
		int m_defRank;
		if( gMosList.growGuard[ monsterIndex ] < 3 ){
			m_defRank = 0;
		}else if( gMosList.growGuard[ monsterIndex ] < 5 ){
			m_defRank = 1;
		}else if( gMosList.growGuard[ monsterIndex ] < 7 ){
			m_defRank = 2;
		}else{
			m_defRank = 3;
		}

		// Addition binds tighter than |, so this is (rank + 11) | 0x800, and the sizes come from
		// menuGrimoireImage at rank + 11.
		setMenuImageData( m_phyRank + 11 | 0x800 ,menuImageX[ 3 ] + 14 ,menuImageY[ 3 ] - 8 ,0 ,0 ,menuGrimoireImage[ m_phyRank + 11 ].width ,menuGrimoireImage[ m_phyRank + 11 ].height ,menuGrimoireImage[ m_phyRank + 11 ].width ,menuGrimoireImage[ m_phyRank + 11 ].height ,0 );
		setMenuImageData( m_magRank + 11 | 0x800 ,menuImageX[ 4 ] + 14 ,menuImageY[ 4 ] - 8 ,0 ,0 ,0 ,0 ,0 ,0 ,0 );
		setMenuImageData( m_attRank + 11 | 0x800 ,menuImageX[ 5 ] + 14 ,menuImageY[ 5 ] - 8 ,0 ,0 ,menuGrimoireImage[ m_attRank + 11 ].width ,menuGrimoireImage[ m_attRank + 11 ].height ,menuGrimoireImage[ m_attRank + 11 ].width ,menuGrimoireImage[ m_attRank + 11 ].height ,0 );
		setMenuImageData( m_defRank + 11 | 0x800 ,menuImageX[ 6 ] + 14 ,menuImageY[ 6 ] - 8 ,0 ,0 ,menuGrimoireImage[ m_defRank + 11 ].width ,menuGrimoireImage[ m_defRank + 11 ].height ,menuGrimoireImage[ m_defRank + 11 ].width ,menuGrimoireImage[ m_defRank + 11 ].height ,0 );

		// OKボタン
		menuButton[ useMenuButton ].setButton( this ,sysImage[ 12 ] ,268 ,-30 ,-10 ,12 ,(byte)2 ,0 ,0 ,0 ,0 ,true );
		// 16777215 is 0xFFFFFF, so the label is drawn in white.
		menuButton[ useMenuButton ].setLinkString( 0 ,this ,"OK" ,24 ,16777215 ,0 - ( sysImage[ 12 ].width >> 1 ) - ( g.screenWidth >> 1 ) ,0 - ( sysImage[ 12 ].height >> 1 ) - ( g.screenHeight >> 1 ) ,3 ,true ,0 ,2 );
		menuButton[ useMenuButton ].setSE( 0 );
		useMenuButton++;

		// 現在のステータス
		for( i = 0 ; i < 6 ; i++ ){
			switch( i ){
				case 0:
					m_str = String.valueOf( saveDataGrimoire[ monsterIndex ][ 1 ] );
					break;
				case 1:
					m_str = String.valueOf( getGrimoireHitPoint( monsterIndex ) );
					break;
				case 2:
					m_str = String.valueOf( getGrimoirePhysical( monsterIndex ) );
					break;
				case 3:
					m_str = String.valueOf( getGrimoireStamina( monsterIndex ) );
					break;
				case 4:
					m_str = String.valueOf( getGrimoireAttack( monsterIndex ) );
					break;
				case 5:
					m_str = String.valueOf( getGrimoireGuard( monsterIndex ) );
					break;
				default:
					break;
			}
			menuString[ useMenuString ].setString( this ,m_str ,24 ,16777215 ,menuImageX[ i + 1 ] + 115 - g.screenWidth ,menuImageY[ i + 1 ] - 1 ,4 ,false ,0 ,0 );
			useMenuString++;
		}
		// The second and third columns start empty, and together with the first they make strings
		// 0 to 5, 6 to 11 and 12 to 17, which the layer loop below uses.
		for( i = 0 ; i < 6 ; i++ ){
			menuString[ useMenuString ].setString( this ,"" ,24 ,16777215 ,menuImageX[ i + 1 ] + 330 - g.screenWidth ,menuImageY[ i + 1 ] - 1 ,4 ,true ,16751965 ,2 );
			useMenuString++;
		}
		for( i = 0 ; i < 6 ; i++ ){
			menuString[ useMenuString ].setString( this ,"" ,24 ,5165646 ,menuImageX[ i + 1 ] + 370 ,menuImageY[ i + 1 ] - 1 ,0 ,false ,0 ,0 );
			useMenuString++;
		}
		// A redo fills the new-value columns from a different source than a first level-up.
		if( !menuLevelRedoFlag ){
			setLevelRunGrimoireStatus2( 6 );
		}else{
			setLevelRunGrimoireStatusRedo2( 0 );
		}

		// モンスターのアニメーション
		setMenuAnimetionData( 171 ,
				( menuVariableImage[ 0 ].drawX + ( menuVariableImage[ 0 ].imageWidthSize >> 1 ) + gMosList.menuX[ monsterIndex ] ) >> 1 ,
				( menuVariableImage[ 0 ].drawY + menuVariableImage[ 0 ].imageHeightSize * 0.7F + gMosList.menuY[ monsterIndex ] ) * 0.5F ,
				11 ,0 ,0 ,gMosList.topScale[ monsterIndex ] * 0.01F );
		menuAnimeRect[ 0 ] = new Rect();
		int m_size = 10;
		menuAnimeRect[ 0 ].set( menuVariableImage[ 0 ].drawX + m_size ,menuVariableImage[ 0 ].drawY + m_size ,
				menuVariableImage[ 0 ].imageWidthSize - 20 ,menuVariableImage[ 0 ].imageHeightSize - 20 );

		// 画面フラッシュ用
		setMenuRectData( 0 ,0 ,g.screenWidth ,g.screenHeight ,16777215 ,0 );

		// 描画順
		setMenuLayer( 2 ,0 );
		setMenuLayer( 0 ,0 );
		setMenuLayer( 8 ,0 );
		setMenuLayer( 2 ,1 );
		for( i = 0 ; i < 6 ; i++ ){
			setMenuLayer( 0 ,i + 1 );
			setMenuLayer( 0 ,i + 7 );
		}
		for( i = 0 ; i < 4 ; i++ ){
			setMenuLayer( 0 ,i + 14 );
		}
		setMenuLayer( 0 ,13 );
		for( i = 0 ; i < 6 ; i++ ){
			setMenuLayer( 4 ,i );
			setMenuLayer( 4 ,i + 6 );
			setMenuLayer( 4 ,i + 12 );
		}
		setMenuLayer( 1 ,0 );
		setMenuLayer( 6 ,0 );

		// レベルアップ結果を反映
		saveDataGrimoire[ monsterIndex ][ 1 ] += levelGaugeLength;
		saveDataGrimoire[ monsterIndex ][ 3 ] = karmaGaugeLength[ 0 ];
		saveDataGrimoire[ monsterIndex ][ 4 ] = karmaGaugeLength[ 1 ];
		saveDataGrimoire[ monsterIndex ][ 5 ] = karmaGaugeLength[ 2 ];
		saveDataGrimoire[ monsterIndex ][ 6 ] = karmaGaugeLength[ 3 ];
		setAutoSaveFlag( 2 );
		// A redo keeps the stored karma and uses up one billing item instead, so the count shown
		// on menuButton[13], the button's second linked string, has to be refreshed here.
		if( !menuLevelRedoFlag ){
			saveDataKarma[ 0 ] = levelUpKarma[ 0 ];
			saveDataKarma[ 1 ] = levelUpKarma[ 1 ];
			saveDataKarma[ 2 ] = levelUpKarma[ 2 ];
			saveDataKarma[ 3 ] = levelUpKarma[ 3 ];
			setAutoSaveFlag( 3 );
		}else{
			menuLevelRedoFlag = false;
			saveDataBillingItem[ 3 ]--;
			saveGameData( 4 ,3 );
			menuButton[ 13 ].linkString[ 1 ].changeString( this ,"\u00d7 " + (int)saveDataBillingItem[ 3 ] );
		}
		// The achievement entry only ever grows: it keeps the highest level any monster has
		// reached.
		if( saveDataAchievementData[ 4 ] < saveDataGrimoire[ monsterIndex ][ 1 ] ){
			saveDataAchievementData[ 4 ] = saveDataGrimoire[ monsterIndex ][ 1 ];
			saveGameData( 4 ,5 );
		}
	}

	//----------------------------------------------------------
	// モンスターレベルアップ結果画面 メイン
	//----------------------------------------------------------
	private void gameMenuMonsterLevelUpRunMain(){
		menuAnimeTimer[ 0 ]++;
		// The timer goes back to 0 whenever animeMath returns false, which loops the animation.
		if( !menuAnime[ menuAnimeXmlKind[ 0 ] ].animeMath( menuAnimeActionKind[ 0 ] ,menuAnimeTimer[ 0 ] ) ){
			menuAnimeTimer[ 0 ] = 0;
		}
		// 画面フラッシュの演出中は入力を受け付けない
		if( menuAnimetionCount < 100 ){
			menuAnimetionCount++;
			if( menuAnimetionCount == 1 ){
				playSE( 11 );
			}
			if( menuAnimetionCount < 16 ){
				// The flash alpha rises by 17 on each of frames 1 to 15, reaching 15 × 17 = 255
				// (0xFF), and then falls from frame 16.
				menuRectAlpha[ 0 ] += 17;
			}else if( menuAnimetionCount < 33 ){
				menuRectAlpha[ 0 ] -= 17;
			}
			if( menuAnimetionCount < 28 ){
				return;
			}
		}
		switch( menuRunSceneKind ){
			case 0:
				for( int i = 0 ; i < useMenuButton ; i++ ){
					boolean m_touchFlag = menuButton[ i ].run( this ,true );
					if( m_touchFlag ){
						switch( i ){
							// Button 0 is the OK button, and pressing it moves to menu scene 7.
							case 0:
								menuInitFlag = true;
								menuSceneKind = 7;
								return;
							default:
								break;
						}
					}
				}
				break;
			default:
				break;
		}
	}
}
