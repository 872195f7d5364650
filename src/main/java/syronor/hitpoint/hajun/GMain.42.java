package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

// Builds the level-run menu. It places the images, buttons and strings of the level allocation,
// level down and level reset screens, then sets up the layers, the karma digits and the gauges.
// The setMenu* helpers, initMenuArrayCount, getLevelUpNeedKarma, setLevelRunStatus and
// setLevelPlusNumber are declared with the rest of the class.
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader
{
	public HpLib_Graphics g;
	private GGrowList gGrowList;
	public GHajun gHajun;
	private short levelGaugeLength;
	private byte levelGaugePoint;
	private GButton[] menuButton;
	private HpLib_Image[] menuCommonImage;
	private HpLib_Image[] menuImage;
	private short[] menuImageScaleH;
	private short[] menuImageScaleW;
	private short[] menuImageSrcX;
	private boolean[] menuImageState;
	private short[] menuImageX;
	private short[] menuImageY;
	private boolean menuLevelRedoFlag;
	private boolean[] menuRectFlag;
	private GString[] menuString;
	private GVariableImage[] menuVariableImage;
	public HpLib_Image[] sysImage;
	private byte useMenuButton;
	private short useMenuString;
	private byte useMenuVariableImage;
	private short[] saveDataHajun;
	private int[] saveDataKarma;
	private short[] saveDataBillingItem;
	private short[] karmaGaugeLength;
	private byte[] karmaGaugePoint;
	private int[] levelUpKarma;
	private short LEVEL_UP_BACK_DIALOG_WINDOW_W;
	private short LEVEL_UP_BACK_DIALOG_WINDOW_H;
	private byte LEVEL_UP_BACK_DIALOG_STRING_Y_1;
	private byte LEVEL_UP_BACK_DIALOG_STRING_Y_2;
	public int[] sysSaveData;

	private void gameMenuLevelRunInit()
	{
		// Every fixed index used later assumes each add counter starts at zero after this call and
		// that entries are added in exactly the order below. That covers windows 0-7, buttons
		// 0-20, strings 0-58 and image slots 0-263. Adding or removing one entry shifts every
		// later index and breaks the hiding, layer and digit code at the end.
		initMenuArrayCount();
		String m_str = "";
		int i;

		// Windows
		menuVariableImage[useMenuVariableImage].setImage( this, menuImage[156], 156, -250, -160, 3, (byte) 3, (byte) 3, (short) 245, (short) 225, (byte) 0 );
		// Window slots in call order: 0 (image 156), 1 status, 2 level gauge, 3 karma allocation,
		// 4 level down dialog, 5 shop and reallocation dialogs, 6 status comparison, 7 quit
		// dialog.
		useMenuVariableImage++;
		// Ids from 256 up name sysImage entries: 301 is sysImage[45] (256 + 45). Likewise 272,
		// 268, 278 and 273 below are sysImage[16], [12], [22] and [17].
		menuVariableImage[useMenuVariableImage].setImage( this, sysImage[45], 301, -250, 105, 3, (byte) 3, (byte) 3, (short) 375, (short) 250, (byte) 0 );
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage( this, menuImage[154], 154, 210, 180, 3, (byte) 3, (byte) 3, (short) 500, (short) 75, (byte) 0 );
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage( this, menuCommonImage[14], 1038, 210, -50, 3, (byte) 3, (byte) 3, (short) 500, (short) 365, (byte) 0 );
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage( this, menuCommonImage[14], 1038, 0, 0, 3, (byte) 3, (byte) 3, (short) 700, (short) 300, (byte) 0 );
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage( this, sysImage[45], 301, 0, 0, 3, (byte) 3, (byte) 3, (short) 730, (short) 400, (byte) 0 );
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage( this, sysImage[45], 301, 0, 0, 3, (byte) 3, (byte) 3, (short) 730, (short) 600, (byte) 0 );
		useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage( this, sysImage[45], 301, 0, 0, 3, (byte) 3, (byte) 3, LEVEL_UP_BACK_DIALOG_WINDOW_W, LEVEL_UP_BACK_DIALOG_WINDOW_H, (byte) 0 );
		useMenuVariableImage++;

		// Slot 0 centres image 153 on window 0. drawX + width / 2 is the window's centre, and half
		// the screen size is taken off because anchor 3 positions are offsets from the screen
		// centre.
		setMenuImageData( 153, menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) - (g.screenWidth >> 1),
				menuVariableImage[0].drawY + (menuVariableImage[0].imageHeightSize >> 1) - (g.screenHeight >> 1),
				0, 0, menuImage[153].width, menuImage[153].height, menuImage[153].width, menuImage[153].height, 3 );

		// Level up signs
		for( i = 0; i < 4; i++ )
		{
			int m_drawX = i * (menuCommonImage[12].width + 15);
			// Signs run leftward from the right edge (anchor 4), one sign width plus 15 px apart;
			// they fill slots 1-4. Example: a 60-px sign gives x values -10, -85, -160 and -235.
			setMenuImageData( 1036, -10 - m_drawX, 10, 0, 0, menuCommonImage[12].width, menuCommonImage[12].height, menuCommonImage[12].width, menuCommonImage[12].height, 4 );
		}
		for( i = 0; i < 4; i++ )
		{
			int m_drawX = i * (menuCommonImage[12].width + 15);
			// The 0x400 bit (1024) in an image id selects menuCommonImage, just as 1036 and 1038
			// name entries 12 and 14. So (11 - i) | 0x400 gives ids 1035 down to 1032, which are
			// menuCommonImage[11] down to [8]. All four are sized from menuCommonImage[11], so
			// they must share its size.
			setMenuImageData( (11 - i) | 0x400, -10 - m_drawX - 110, 9, 0, 0, menuCommonImage[11].width, menuCommonImage[11].height, menuCommonImage[11].width, menuCommonImage[11].height, 4 );
		}

		// Karma digits beside the signs
		for( i = 0; i < 4; i++ )
		{
			for( int j = 0; j < 8; j++ )
			{
				// Each sign gets eight 12-px digit cells, stepping left from 13 px inside it, in
				// slots 9-40, eight per sign row. srcX 108 is the digit 9 cell (9 × 12) until the
				// karma values are written below.
				setMenuImageData( 267, menuImageX[i + 1] - 13 + j * 12 * -1 - g.screenWidth,
						menuImageY[i + 1] + (menuImageScaleH[i + 1] >> 1) - (g.screenHeight >> 1),
						108, 0, 12, sysImage[11].height, 12, sysImage[11].height, 6 );
			}
		}

		// Status labels and lines
		for( i = 0; i < 6; i++ )
		{
			setMenuImageData( i + 85, menuVariableImage[1].drawX + 20, i * 37 + (menuVariableImage[1].drawY + 15), 0, 0, menuImage[i + 85].width, menuImage[i + 85].height, menuImage[i + 85].width, menuImage[i + 85].height, 0 );
		}
		for( i = 0; i < 6; i++ )
		{
			setMenuImageData( 14, menuImageX[i + 41] + 120, menuImageY[i + 41] + 3, 0, 0, menuImage[14].width, menuImage[14].height, menuImage[14].width, menuImage[14].height, 0 );
		}

		// Level gauge
		setMenuImageData( 60, menuVariableImage[2].drawX + 16, menuVariableImage[2].drawY + 18, 0, 0, menuImage[60].width, menuImage[60].height, menuImage[60].width, menuImage[60].height, 0 );
		for( i = 0; i < 5; i++ )
		{
			setMenuImageData( 57, menuImageX[53] + 90 + menuImage[57].width * i, menuImageY[53] + 5, 0, 0, menuImage[57].width, menuImage[57].height, menuImage[57].width, menuImage[57].height, 0 );
		}
		setMenuImageData( 59, menuVariableImage[2].drawX + 16, menuVariableImage[2].drawY + 18, 0, 0, menuImage[59].width, menuImage[59].height, menuImage[59].width, menuImage[59].height, 0 );
		setMenuImageData( 63, menuImageX[53] - 2, menuImageY[53] + 11, 0, 0, menuImage[63].width, menuImage[63].height, menuImage[63].width, menuImage[63].height, 0 );
		// Anchor 4 x values have screenWidth taken off; this image sits 21 px inside window 2's
		// right edge.
		setMenuImageData( 58, menuVariableImage[2].drawX + menuVariableImage[2].imageWidthSize - 21 - g.screenWidth, menuVariableImage[2].drawY + 14, 0, 0, menuImage[58].width, menuImage[58].height, menuImage[58].width, menuImage[58].height, 4 );
		// Slots 62-63 are two 20-px cells of image 62 at +31 and +51. They start hidden.
		setMenuImageData( 62, menuImageX[53] + 31, menuImageY[53] + 5, 0, 0, 20, menuImage[62].height, 20, menuImage[62].height, 0 );
		setMenuImageData( 62, menuImageX[53] + 31 + 20, menuImageY[53] + 5, 0, 0, 20, menuImage[62].height, 20, menuImage[62].height, 0 );
		setMenuImageData( 61, menuImageX[61] - 30, menuImageY[61] + 3, 0, 0, 16, menuImage[61].height, 16, menuImage[61].height, 0 );
		setMenuImageData( 61, menuImageX[61] - 2, menuImageY[61] + 3, 80, 0, 16, menuImage[61].height, 16, menuImage[61].height, 0 );

		// Karma allocation window
		for( i = 0; i < 4; i++ )
		{
			setMenuImageData( 47, menuVariableImage[3].drawX + 62, i * 71 + (menuVariableImage[3].drawY + 90), 0, 0, menuImage[47].width, menuImage[47].height, menuImage[47].width, menuImage[47].height, 0 );
		}
		for( i = 0; i < 4; i++ )
		{
			for( int j = 0; j < 5; j++ )
			{
				setMenuImageData( i + 48, menuImage[48].width * j + (menuImageX[i + 66] + 25), menuImageY[i + 66] + 5, 0, 0, menuImage[i + 48].width, menuImage[i + 48].height, menuImage[i + 48].width, menuImage[i + 48].height, 0 );
			}
		}
		for( i = 0; i < 4; i++ )
		{
			setMenuImageData( 52, menuVariableImage[3].drawX + 62, i * 71 + (menuVariableImage[3].drawY + 90), 0, 0, menuImage[52].width, menuImage[52].height, menuImage[52].width, menuImage[52].height, 0 );
		}
		for( i = 0; i < 4; i++ )
		{
			// Labels are drawn at 80% size and the int cast truncates. Example: 101 × 0.8 = 80.8
			// becomes 80.
			setMenuImageData( i + 87, menuImageX[i + 66] + 20, menuImageY[i + 66] - 27, 0, 0, menuImage[i + 87].width, menuImage[i + 87].height, (int) (menuImage[i + 87].width * 0.8F), (int) (menuImage[i + 87].height * 0.8F), 0 );
		}
		for( i = 0; i < 4; i++ )
		{
			// srcX i * 24 takes the i-th 24-px cell of image 4: 0, 24, 48 and 72.
			setMenuImageData( 4, menuImageX[i + 66] + 255, menuImageY[i + 66] - 22, i * 24, 0, 24, 24, 24, 24, 0 );
		}
		for( i = 0; i < 4; i++ )
		{
			// sysSaveData[4] must be 0 or 1 here. It picks image 54 or 55, and 1 also moves the
			// image 22 px left; any other value would pick image 56 or later.
			setMenuImageData( sysSaveData[4] + 54, menuImageX[i + 66] + 215 - (sysSaveData[4] == 1 ? 22 : 0), menuImageY[i + 66] - 18, 0, 0,
					menuImage[sysSaveData[4] + 54].width, menuImage[sysSaveData[4] + 54].height, menuImage[sysSaveData[4] + 54].width, menuImage[sysSaveData[4] + 54].height, 0 );
		}
		for( i = 0; i < 4; i++ )
		{
			for( int j = 0; j < 8; j++ )
			{
				// Slots 106-137 hold eight cells per row, running left to right from +260. The
				// needed karma fills them from the right.
				setMenuImageData( 53, j * 12 + (menuImageX[i + 66] + 260), menuImageY[i + 66] - 19, 108, 0, 12, menuImage[53].height, 12, menuImage[53].height, 0 );
			}
		}
		// Slots 138-140 are three 16-px cells of image 62 at +31, +48 and +65.
		setMenuImageData( 62, menuImageX[53] + 31, menuImageY[53] + 5, 0, 0, 16, menuImage[62].height, 16, menuImage[62].height, 0 );
		setMenuImageData( 62, menuImageX[53] + 31 + 17, menuImageY[53] + 5, 0, 0, 16, menuImage[62].height, 16, menuImage[62].height, 0 );
		setMenuImageData( 62, menuImageX[53] + 31 + 34, menuImageY[53] + 5, 0, 0, 16, menuImage[62].height, 16, menuImage[62].height, 0 );

		// Status comparison window
		for( i = 0; i < 6; i++ )
		{
			setMenuImageData( i + 85, menuVariableImage[6].drawX + 20, i * 50 + (menuVariableImage[6].drawY + 180), 0, 0, menuImage[i + 85].width, menuImage[i + 85].height, menuImage[i + 85].width, menuImage[i + 85].height, 0 );
		}
		for( i = 0; i < 6; i++ )
		{
			setMenuImageData( 14, menuImageX[i + 141] + 337, menuImageY[i + 141] + 3, 0, 0, menuImage[14].width, menuImage[14].height, menuImage[14].width, menuImage[14].height, 0 );
		}
		setMenuImageData( 71, menuImageX[53] + (menuImageScaleW[53] >> 1) + 37 - (g.screenWidth >> 1), menuImageY[53] + 30 - g.screenHeight, 0, 0, menuImage[71].width, menuImage[71].height, menuImage[71].width, menuImage[71].height, 9 );

		// Number backgrounds
		int m_strAddY = 2;
		// Digit counts per status row are 3 for level, 5 for HP and 4 for the other four, 24 cells
		// in all (slots 154-177). The next loop repeats these counts (slots 178-201). Both must
		// match the digit writing at the end.
		for( i = 0; i < 6; i++ )
		{
			int m_numCount;
			switch( i )
			{
				case 0:
					m_numCount = 3;
					break;
				case 1:
					m_numCount = 5;
					break;
				default:
					m_numCount = 4;
					break;
			}
			for( int j = 0; j < m_numCount; j++ )
			{
				setMenuImageData( 53, menuImageX[i + 41] + 108 - j * 12 - g.screenWidth, menuImageY[i + 41] - 1 + m_strAddY, 0, 0, 12, menuImage[53].height, 12, menuImage[53].height, 4 );
			}
		}
		for( i = 0; i < 6; i++ )
		{
			int m_numCount;
			switch( i )
			{
				case 0:
					m_numCount = 3;
					break;
				case 1:
					m_numCount = 5;
					break;
				default:
					m_numCount = 4;
					break;
			}
			for( int j = 0; j < m_numCount; j++ )
			{
				// These cells are 14 px wide but spaced 12 apart, so neighbours overlap by 2 px.
				// They sit one pixel higher than the first set.
				setMenuImageData( 69, menuImageX[i + 41] + 225 - j * 12 - g.screenWidth, menuImageY[i + 41] - 1 - 1 + m_strAddY, 0, 0, 14, menuImage[69].height, 14, menuImage[69].height, 4 );
			}
		}
		// Each row gets three more cells than its digit count (3→6, 5→8, 4→7), 42 in all (slots
		// 202-243). The first two cells and the last use image 68 and the rest use 67. Example:
		// with 7 cells, cells 0, 1 and 6 use image 68.
		for( i = 0; i < 6; i++ )
		{
			int m_numCount;
			switch( i )
			{
				case 0:
					m_numCount = 6;
					break;
				case 1:
					m_numCount = 8;
					break;
				default:
					m_numCount = 7;
					break;
			}
			for( int j = 0; j < m_numCount; j++ )
			{
				int m_strImageKind;
				if( j != 0 && j != 1 && j != m_numCount - 1 )
				{
					m_strImageKind = 67;
				}
				else
				{
					m_strImageKind = 68;
				}
				setMenuImageData( m_strImageKind, j * 12 + (menuImageX[i + 41] + 240), menuImageY[i + 41] - 1 + m_strAddY, 0, 0, 12, menuImage[m_strImageKind].height, 12, menuImage[m_strImageKind].height, 0 );
			}
		}
		// Slots 244-263 hold five cells per allocation row. The first comes from image 68 at srcX
		// 24 and the rest from image 67, shifted 10 px right after the first. English text moves
		// the whole row 20 px left.
		for( i = 0; i < 4; i++ )
		{
			for( int j = 0; j < 5; j++ )
			{
				int m_strImageKind;
				if( j == 0 )
				{
					m_strImageKind = 68;
				}
				else
				{
					m_strImageKind = 67;
				}
				setMenuImageData( m_strImageKind, j * 12 + (menuImageX[i + 66] + 127) + (j > 0 ? 10 : 0) - (sysSaveData[4] == 1 ? 20 : 0),
						menuImageY[i + 66] - 30 + m_strAddY + 2, (j == 0 ? 24 : 0) + 0, 0, 12, menuImage[m_strImageKind].height, 12, menuImage[m_strImageKind].height, 0 );
			}
		}

		// Buttons
		String m_exStr = "";
		// Buttons 0, 12, 15, 17, 18 and 20 use SE 1; all the others use SE 0.
		menuButton[useMenuButton].setButton( this, sysImage[16], 272, 5, -5, 8, (byte) 2, 0, 0, 0, 0, true );
		menuButton[useMenuButton].setSE( 1 );
		useMenuButton++;

		menuButton[useMenuButton].setButton( this, sysImage[12], 268, -30, -10, 12, (byte) 2, 0, 0, 0, 0, true );
		// Only 0 and 1 of sysSaveData[4] have text. For any other value m_exStr keeps what it
		// held: "" here, and the previous label in the later switches.
		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u51b3\u5b9a";
				break;
			case 1:
				m_exStr = "Confirm";
				break;
			default:
				break;
		}
		// This centres the text on the button by taking off half the button image size and half
		// the screen size.
		menuButton[useMenuButton].setLinkString( 0, this, m_exStr, 24, 16777215, 0 - (sysImage[12].width >> 1) - (g.screenWidth >> 1), 0 - (sysImage[12].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2 );
		menuButton[useMenuButton].touchDisable();
		menuButton[useMenuButton].setSE( 0 );
		useMenuButton++;

		for( i = 0; i < 4; i++ )
		{
			menuButton[useMenuButton].setButton( this, menuImage[64], 64, menuVariableImage[3].drawX + 28, menuVariableImage[3].drawY + 76 + i * 73, 0, (byte) 4, 0, 0, 0, 0, true );
			menuButton[useMenuButton].setHoldAxelButton( 5, -2, 1 );
			// The four minus buttons start untouchable, while the plus buttons below stay
			// touchable.
			menuButton[useMenuButton].touchDisable();
			menuButton[useMenuButton].setSE( 0 );
			useMenuButton++;
		}
		for( i = 0; i < 4; i++ )
		{
			menuButton[useMenuButton].setButton( this, menuImage[70], 70, menuVariableImage[3].drawX + 420, menuVariableImage[3].drawY + 76 + i * 73, 0, (byte) 4, 0, 0, 0, 0, true );
			menuButton[useMenuButton].setHoldAxelButton( 5, -2, 1 );
			menuButton[useMenuButton].setSE( 0 );
			useMenuButton++;
		}

		// Level down
		menuButton[useMenuButton].setButton( this, menuImage[98], 98, menuVariableImage[3].drawX, -10, 8, (byte) 2, 0, 0, 0, 0, true );
		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u7b49\u7ea7\u964d\u4f4e\uff11\u7ea7";
				break;
			case 1:
				m_exStr = "Go back one level";
				break;
			default:
				break;
		}
		menuButton[useMenuButton].setLinkString( 0, this, m_exStr, 24, 16777215, (menuImage[98].width >> 1) - (g.screenWidth >> 1), 0 - (menuImage[98].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2 );
		menuButton[useMenuButton].touchDisable();
		menuButton[useMenuButton].setSE( 0 );
		useMenuButton++;

		menuButton[useMenuButton].setButton( this, sysImage[22], 278, 150, 75, 3, (byte) 2, 0, 0, 0, 0, true );
		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u51b3\u5b9a";
				break;
			case 1:
				m_exStr = "Confirm";
				break;
			default:
				break;
		}
		menuButton[useMenuButton].setLinkString( 0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), 0 - (g.screenHeight >> 1), 3, true, 0, 2 );
		menuButton[useMenuButton].setSE( 0 );
		useMenuButton++;

		menuButton[useMenuButton].setButton( this, sysImage[17], 273, -150, 75, 3, (byte) 2, 0, 0, 0, 0, true );
		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u53d6\u6d88";
				break;
			case 1:
				m_exStr = "Cancel";
				break;
			default:
				break;
		}
		menuButton[useMenuButton].setLinkString( 0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), 0 - (g.screenHeight >> 1), 3, true, 0, 2 );
		menuButton[useMenuButton].setSE( 1 );
		useMenuButton++;

		// Level reset
		menuButton[useMenuButton].setButton( this, menuImage[98], 98, menuVariableImage[0].drawX + menuVariableImage[0].imageWidthSize - g.screenWidth, -10, 12, (byte) 2, 0, 0, 0, 0, true );
		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u7b49\u7ea7\u91cd\u7f6e";
				break;
			case 1:
				m_exStr = "Reallocate levels";
				break;
			default:
				break;
		}
		menuButton[useMenuButton].setLinkString( 0, this, m_exStr, 18, 16777215, 0 - (menuImage[98].width >> 1) - (g.screenWidth >> 1), 0 - menuImage[98].height + 11, 1, true, 0, 2 );
		// The count is concatenated into a new String now, so a later change to
		// saveDataBillingItem[3] does not show until this text is set again.
		menuButton[useMenuButton].setLinkString( 1, this, "\u00d7 " + saveDataBillingItem[3], 18, 16777215, 0 - (menuImage[98].width >> 1) + 5, -7 - g.screenHeight, 8, true, 0, 2 );
		menuButton[useMenuButton].setLinkImage( 0, menuImage[56], 56, 0, 0, menuImage[56].width, menuImage[56].height, 0 - (menuImage[98].width >> 1), -6, menuImage[56].width, menuImage[56].height, 12 );
		menuButton[useMenuButton].setSE( 0 );
		useMenuButton++;

		// Shop dialog
		menuButton[useMenuButton].setButton( this, sysImage[22], 278, 150, menuVariableImage[5].drawY + menuVariableImage[5].imageHeightSize - 30 - g.screenHeight, 9, (byte) 2, 0, 0, 0, 0, true );
		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u79fb\u52a8";
				break;
			case 1:
				m_exStr = "Move";
				break;
			default:
				break;
		}
		menuButton[useMenuButton].setLinkString( 0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), 0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2 );
		menuButton[useMenuButton].setSE( 0 );
		useMenuButton++;

		menuButton[useMenuButton].setButton( this, sysImage[17], 273, -150, menuVariableImage[5].drawY + menuVariableImage[5].imageHeightSize - 30 - g.screenHeight, 9, (byte) 2, 0, 0, 0, 0, true );
		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u53d6\u6d88";
				break;
			case 1:
				m_exStr = "Cancel";
				break;
			default:
				break;
		}
		menuButton[useMenuButton].setLinkString( 0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), 0 - (sysImage[17].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2 );
		menuButton[useMenuButton].setSE( 1 );
		useMenuButton++;

		// Status comparison dialog
		menuButton[useMenuButton].setButton( this, sysImage[22], 278, 150, menuVariableImage[6].drawY + menuVariableImage[6].imageHeightSize - 30 - g.screenHeight, 9, (byte) 2, 0, 0, 0, 0, true );
		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u51b3\u5b9a";
				break;
			case 1:
				m_exStr = "Confirm";
				break;
			default:
				break;
		}
		menuButton[useMenuButton].setLinkString( 0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), 0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2 );
		menuButton[useMenuButton].setSE( 0 );
		useMenuButton++;

		menuButton[useMenuButton].setButton( this, sysImage[17], 273, -150, menuVariableImage[6].drawY + menuVariableImage[6].imageHeightSize - 30 - g.screenHeight, 9, (byte) 2, 0, 0, 0, 0, true );
		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u53d6\u6d88";
				break;
			case 1:
				m_exStr = "Cancel";
				break;
			default:
				break;
		}
		menuButton[useMenuButton].setLinkString( 0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), 0 - (sysImage[17].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2 );
		menuButton[useMenuButton].setSE( 1 );
		useMenuButton++;

		menuButton[useMenuButton].setButton( this, menuImage[32], 32, 15, 15, 0, (byte) 2, 0, 0, 0, 0, true );
		menuButton[useMenuButton].setSE( 1 );
		useMenuButton++;

		// Quit dialog
		menuButton[useMenuButton].setButton( this, sysImage[22], 278, 150, menuVariableImage[7].drawY + menuVariableImage[7].imageHeightSize - 30 - g.screenHeight, 9, (byte) 2, 0, 0, 0, 0, true );
		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u7ed3\u675f";
				break;
			case 1:
				m_exStr = "Quit";
				break;
			default:
				break;
		}
		menuButton[useMenuButton].setLinkString( 0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), 0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2 );
		menuButton[useMenuButton].setSE( 0 );
		useMenuButton++;

		menuButton[useMenuButton].setButton( this, sysImage[17], 273, -150, menuVariableImage[7].drawY + menuVariableImage[7].imageHeightSize - 30 - g.screenHeight, 9, (byte) 2, 0, 0, 0, 0, true );
		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u53d6\u6d88";
				break;
			case 1:
				m_exStr = "Cancel";
				break;
			default:
				break;
		}
		menuButton[useMenuButton].setLinkString( 0, this, m_exStr, 24, 16777215, 0 - (g.screenWidth >> 1), 0 - (sysImage[17].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2 );
		menuButton[useMenuButton].setSE( 1 );
		useMenuButton++;

		// Strings
		m_exStr = "";
		for( i = 0; i < 6; i++ )
		{
			switch( i )
			{
				case 0:
					m_str = String.valueOf( saveDataHajun[0] );
					break;
				case 1:
					m_str = String.valueOf( gHajun.getHajunHitPoint( saveDataHajun, gGrowList ) );
					break;
				case 2:
					m_str = String.valueOf( gHajun.getHajunPhyisical( saveDataHajun, gGrowList ) );
					break;
				case 3:
					m_str = String.valueOf( gHajun.getHajunMagicPoint( saveDataHajun, gGrowList ) );
					break;
				case 4:
					m_str = String.valueOf( gHajun.getHajunAttack( saveDataHajun, gGrowList ) );
					break;
				case 5:
					m_str = String.valueOf( gHajun.getHajunGuard( saveDataHajun, gGrowList ) );
					break;
				default:
					break;
			}
			menuString[useMenuString].setString( this, m_str, 24, 16777215, menuImageX[i + 41] + 108 - g.screenWidth, menuImageY[i + 41] - 1, 4, false, 0, 0 );
			useMenuString++;
		}
		for( i = 0; i < 6; i++ )
		{
			switch( i )
			{
				case 0:
					m_str = String.valueOf( saveDataHajun[0] );
					break;
				case 1:
					m_str = String.valueOf( gHajun.getHajunHitPoint( saveDataHajun, gGrowList ) );
					break;
				case 2:
					m_str = String.valueOf( gHajun.getHajunPhyisical( saveDataHajun, gGrowList ) );
					break;
				case 3:
					m_str = String.valueOf( gHajun.getHajunMagicPoint( saveDataHajun, gGrowList ) );
					break;
				case 4:
					m_str = String.valueOf( gHajun.getHajunAttack( saveDataHajun, gGrowList ) );
					break;
				case 5:
					m_str = String.valueOf( gHajun.getHajunGuard( saveDataHajun, gGrowList ) );
					break;
				default:
					break;
			}
			menuString[useMenuString].setString( this, m_str, 24, 16777215, menuImageX[i + 41] + 225 - g.screenWidth, menuImageY[i + 41] - 1, 4, true, 16751965, 2 );
			useMenuString++;
		}
		for( i = 0; i < 6; i++ )
		{
			menuString[useMenuString].setString( this, "(+0)", 24, 5165646, menuImageX[i + 41] + 240, menuImageY[i + 41] - 1, 0, false, 0, 0 );
			useMenuString++;
		}

		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u5361\u5c14\u739b\u5206\u914d";
				break;
			case 1:
				m_exStr = "Karma Allocation";
				break;
			default:
				break;
		}
		menuString[useMenuString].setString( this, m_exStr, 24, 16777215, menuVariableImage[3].drawX + (menuVariableImage[3].imageWidthSize >> 1) - (g.screenWidth >> 1), menuVariableImage[3].drawY + 10, 1, false, 0, 0 );
		useMenuString++;

		for( i = 0; i < 4; i++ )
		{
			switch( sysSaveData[4] )
			{
				case 0:
					switch( i )
					{
						case 0:
							m_str = "\u4f53\u529b";
							break;
						case 1:
							m_str = "\u9b54\u529b";
							break;
						case 2:
							m_str = "\u653b\u51fb\u529b";
							break;
						case 3:
							m_str = "\u9632\u5fa1\u529b";
							break;
						default:
							break;
					}
					break;
				case 1:
					switch( i )
					{
						case 0:
							m_str = "PHY";
							break;
						case 1:
							m_str = "MAG";
							break;
						case 2:
							m_str = "ATK";
							break;
						case 3:
							m_str = "DEF";
							break;
						default:
							break;
					}
					break;
				default:
					break;
			}
			menuString[useMenuString].setString( this, m_str, 24, 16777215, menuImageX[i + 66] + 50, menuImageY[i + 66] - 30, 0, false, 0, 0 );
			useMenuString++;
		}
		for( i = 0; i < 4; i++ )
		{
			menuString[useMenuString].setString( this, "+ 0", 24, 5165646, menuImageX[i + 66] + 127, menuImageY[i + 66] - 30, 0, false, 0, 0 );
			useMenuString++;
		}

		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u964d\u4f4e\u7b49\u7ea7\u3001\u56de\u5230\uff11\u7ea7\u4e4b\u524d\u7684\u72b6\u6001\u3001\u53ef\u4ee5\u5417\uff1f";
				break;
			case 1:
				m_exStr = "Is it okay to lower the level, and return to the state of one level before?";
				break;
			default:
				break;
		}
		// The English line moves up 40 px and is the only one given setDownDraw.
		menuString[useMenuString].setString( this, m_exStr, 24, 16777215, 0, -30 - (sysSaveData[4] == 1 ? 40 : 0), 3, false, 0, 0 );
		if( sysSaveData[4] == 1 )
		{
			menuString[useMenuString].setDownDraw( 25, 45 );
		}
		useMenuString++;

		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u8981\u4f7f\u7528\u7b49\u7ea7\u91cd\u7f6e\u3001\u9700\u8981\u6d88\u8d39\u518d\u751f\u5361\u5c14\u739b ";
				break;
			case 1:
				m_exStr = "Revival Karma is needed to reallocate levels.";
				break;
			default:
				break;
		}
		menuString[useMenuString].setString( this, m_exStr, 24, 16777215, 0, menuVariableImage[5].drawY + 70, 1, false, 0, 0 );
		useMenuString++;

		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u8981\u524d\u5f80\u5546\u5e97\u53bb\u8d2d\u5165\u5417\uff1f";
				break;
			case 1:
				m_exStr = "Do you want to move to the shop to purchase some?";
				break;
			default:
				break;
		}
		menuString[useMenuString].setString( this, m_exStr, 24, 16777215, 0, menuVariableImage[5].drawY + 130, 1, false, 0, 0 );
		useMenuString++;

		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u6d88\u8d39\uff11\u4e2a\u518d\u751f\u5361\u5c14\u739b \u3001\u91cd\u7f6e\u7b49\u7ea7\u3001\u53ef\u4ee5\u5417\uff1f";
				break;
			case 1:
				m_exStr = "Do you want to reallocate levels, using one Revival Karma?";
				break;
			default:
				break;
		}
		menuString[useMenuString].setString( this, m_exStr, 24, 16777215, 0, menuVariableImage[5].drawY + 60, 1, false, 0, 0 );
		useMenuString++;

		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u53ef\u4ee5\u4ece\u7b49\u7ea7\uff11\u5f00\u59cb\u91cd\u65b0\u5206\u914d\u70b9\u6570";
				break;
			case 1:
				m_exStr = "You can reallocate points from level 1.";
				break;
			default:
				break;
		}
		menuString[useMenuString].setString( this, m_exStr, 24, 16777215, 0, menuVariableImage[5].drawY + 135, 1, false, 0, 0 );
		useMenuString++;

		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u6b63\u5728\u91cd\u7f6e\u65f6\u4e0d\u6d88\u8017\u5361\u5c14\u739b";
				break;
			case 1:
				m_exStr = "Karma will not be used while reallocating.";
				break;
			default:
				break;
		}
		menuString[useMenuString].setString( this, m_exStr, 24, 16777215, 0, menuVariableImage[5].drawY + 175, 1, false, 0, 0 );
		useMenuString++;

		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u518d\u751f\u5361\u5c14\u739b \u00d7";
				break;
			case 1:
				m_exStr = "Revival Karma \u00d7";
				break;
			default:
				break;
		}
		// The revival karma count is fixed into this text when it is built.
		menuString[useMenuString].setString( this, m_exStr + saveDataBillingItem[3], 24, 16777215, 0, menuVariableImage[5].drawY + 245, 1, false, 0, 0 );
		useMenuString++;

		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u7ed3\u675f\u7b49\u7ea7\u91cd\u7f6e\u3001\u56de\u5230\u539f\u6765\u7684\u72b6\u6001\u3001\u53ef\u4ee5\u5417\uff1f";
				break;
			case 1:
				m_exStr = "Do you want to cancel the reallocation of levels, and return to the previous state?";
				break;
			default:
				break;
		}
		menuString[useMenuString].setString( this, m_exStr, 24, 16777215, 0, menuVariableImage[5].drawY + 70, 1, false, 0, 0 );
		if( sysSaveData[4] == 1 )
		{
			menuString[useMenuString].setDownDraw( 26, 50 );
		}
		useMenuString++;

		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u6b64\u65f6\u7ed3\u675f\u4e0d\u6d88\u8d39\u518d\u751f\u5361\u5c14\u739b";
				break;
			case 1:
				m_exStr = "If you quit, Revival Karma will not be used.";
				break;
			default:
				break;
		}
		// The English line moves 50 px further down.
		menuString[useMenuString].setString( this, m_exStr, 24, 16777215, 0, menuVariableImage[5].drawY + 130 + (sysSaveData[4] == 1 ? 50 : 0), 1, false, 0, 0 );
		useMenuString++;

		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u786e\u5b9a\u4e3a\u4ee5\u4e0b\u7684\u89d2\u8272\u80fd\u529b\u503c\u3001\u53ef\u4ee5\u5417\uff1f";
				break;
			case 1:
				m_exStr = "Are the following statuses okay?";
				break;
			default:
				break;
		}
		menuString[useMenuString].setString( this, m_exStr, 28, 16777215, 0, menuVariableImage[6].drawY + 35, 1, false, 0, 0 );
		useMenuString++;

		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u91cd\u7f6e\u524d\u7684\u89d2\u8272\u80fd\u529b\u503c";
				break;
			case 1:
				m_exStr = "Status before reallocation";
				break;
			default:
				break;
		}
		// The before and after headings sit a quarter of window 6's width either side of the
		// centre. Example: a width of 730 gives -182 and +182 (730 >> 2 = 182).
		menuString[useMenuString].setString( this, m_exStr, 24, 16777215, 0 - (menuVariableImage[6].imageWidthSize >> 2), menuVariableImage[6].drawY + 115, 1, false, 0, 0 );
		useMenuString++;

		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u91cd\u7f6e\u540e\u7684\u89d2\u8272\u80fd\u529b\u503c";
				break;
			case 1:
				m_exStr = "Status after reallocation";
				break;
			default:
				break;
		}
		menuString[useMenuString].setString( this, m_exStr, 24, 16777215, (menuVariableImage[6].imageWidthSize >> 2) + 0, menuVariableImage[6].drawY + 115, 1, false, 0, 0 );
		useMenuString++;

		for( i = 0; i < 6; i++ )
		{
			switch( i )
			{
				case 0:
					m_str = String.valueOf( saveDataHajun[0] );
					break;
				case 1:
					m_str = String.valueOf( gHajun.getHajunHitPoint( saveDataHajun, gGrowList ) );
					break;
				case 2:
					m_str = String.valueOf( gHajun.getHajunPhyisical( saveDataHajun, gGrowList ) );
					break;
				case 3:
					m_str = String.valueOf( gHajun.getHajunMagicPoint( saveDataHajun, gGrowList ) );
					break;
				case 4:
					m_str = String.valueOf( gHajun.getHajunAttack( saveDataHajun, gGrowList ) );
					break;
				case 5:
					m_str = String.valueOf( gHajun.getHajunGuard( saveDataHajun, gGrowList ) );
					break;
				default:
					break;
			}
			menuString[useMenuString].setString( this, m_str, 24, 16777215, menuImageX[i + 141] + 180 - g.screenWidth, menuImageY[i + 141] - 1, 4, false, 0, 0 );
			useMenuString++;
		}
		for( i = 0; i < 6; i++ )
		{
			switch( i )
			{
				case 0:
					m_str = String.valueOf( saveDataHajun[0] );
					break;
				case 1:
					m_str = String.valueOf( gHajun.getHajunHitPoint( saveDataHajun, gGrowList ) );
					break;
				case 2:
					m_str = String.valueOf( gHajun.getHajunPhyisical( saveDataHajun, gGrowList ) );
					break;
				case 3:
					m_str = String.valueOf( gHajun.getHajunMagicPoint( saveDataHajun, gGrowList ) );
					break;
				case 4:
					m_str = String.valueOf( gHajun.getHajunAttack( saveDataHajun, gGrowList ) );
					break;
				case 5:
					m_str = String.valueOf( gHajun.getHajunGuard( saveDataHajun, gGrowList ) );
					break;
				default:
					break;
			}
			menuString[useMenuString].setString( this, m_str, 24, 16777215, menuImageX[i + 141] + 540 - g.screenWidth, menuImageY[i + 141] - 1, 4, true, 16751965, 2 );
			useMenuString++;
		}
		for( i = 0; i < 6; i++ )
		{
			menuString[useMenuString].setString( this, "(+0)", 24, 5165646, menuImageX[i + 141] + 570, menuImageY[i + 141] - 1, 0, false, 0, 0 );
			useMenuString++;
		}

		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u653e\u5f03\u70b9\u6570\u7684\u5206\u914d\u3001\u8fd4\u56de\u4e4b\u524d\u7684\u754c\u9762";
				break;
			case 1:
				m_exStr = "Scrap the allocated points and return to the previous screen.";
				break;
			default:
				break;
		}
		// In English this first line moves 25 px up and the second line below moves 25 px down.
		menuString[useMenuString].setString( this, m_exStr, 28, 16777215, 0, LEVEL_UP_BACK_DIALOG_STRING_Y_1 + menuVariableImage[7].drawY - (sysSaveData[4] == 1 ? 25 : 0), 1, false, 0, 0 );
		if( sysSaveData[4] == 1 )
		{
			menuString[useMenuString].setDownDraw( 19, 50 );
		}
		useMenuString++;

		switch( sysSaveData[4] )
		{
			case 0:
				m_exStr = "\u53ef\u4ee5\u5417\uff1f";
				break;
			case 1:
				m_exStr = "Okay?";
				break;
			default:
				break;
		}
		menuString[useMenuString].setString( this, m_exStr, 28, 16777215, 0, LEVEL_UP_BACK_DIALOG_STRING_Y_2 + menuVariableImage[7].drawY + (sysSaveData[4] == 1 ? 25 : 0), 1, false, 0, 0 );
		useMenuString++;

		// + binds tighter than >>, so the x is (drawX + width / 2) >> 1, half the window's centre
		// x. For example, drawX 100 and width 400 give 150. The y is halved as well: (drawY + 0.7
		// of the height) times 0.5.
		setMenuAnimetionData( 1041, menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize >> 1) >> 1,
				(menuVariableImage[0].drawY + menuVariableImage[0].imageHeightSize * 0.7F) * 0.5F, 5, 0, 0, 2.0F );
		setMenuRectData( 0, 0, g.screenWidth, g.screenHeight, 0, 180 );

		// Layers
		for( i = 0; i < 4; i++ )
		{
			// setMenuLayer's first argument picks the table, as the indexes show: 0 image slots, 1
			// buttons, 2 windows, 4 strings. Entries are registered in call order, and each
			// dialog's window is registered just before its buttons and strings.
			setMenuLayer( 0, i + 1 );
			setMenuLayer( 0, i + 5 );
			for( int j = 0; j < 8; j++ )
			{
				setMenuLayer( 0, j + 9 + i * 8 );
			}
		}
		setMenuLayer( 2, 0 );
		setMenuLayer( 0, 0 );
		setMenuLayer( 8, 0 );
		setMenuLayer( 2, 1 );
		for( i = 0; i < 6; i++ )
		{
			setMenuLayer( 0, i + 41 );
			setMenuLayer( 0, i + 47 );
		}
		for( i = 0; i < 6; i++ )
		{
			setMenuLayer( 4, i );
			setMenuLayer( 4, i + 6 );
			setMenuLayer( 4, i + 12 );
		}
		for( i = 0; i < 24; i++ )
		{
			setMenuLayer( 0, i + 154 );
			setMenuLayer( 0, i + 178 );
		}
		for( i = 0; i < 42; i++ )
		{
			setMenuLayer( 0, i + 202 );
		}
		setMenuLayer( 2, 2 );
		for( i = 0; i < 13; i++ )
		{
			setMenuLayer( 0, i + 53 );
		}
		setMenuLayer( 0, 138 );
		setMenuLayer( 0, 139 );
		setMenuLayer( 0, 140 );
		setMenuLayer( 2, 3 );
		for( i = 0; i < 72; i++ )
		{
			setMenuLayer( 0, i + 66 );
		}
		for( i = 0; i < 8; i++ )
		{
			setMenuLayer( 1, i + 2 );
		}
		for( i = 0; i < 9; i++ )
		{
			setMenuLayer( 4, i + 18 );
		}
		for( i = 0; i < 20; i++ )
		{
			setMenuLayer( 0, i + 244 );
		}
		setMenuLayer( 0, 153 );
		setMenuLayer( 1, 1 );
		setMenuLayer( 1, 10 );
		setMenuLayer( 1, 13 );
		setMenuLayer( 1, 18 );
		setMenuLayer( 6, 0 );
		setMenuLayer( 2, 7 );
		setMenuLayer( 1, 19 );
		setMenuLayer( 1, 20 );
		setMenuLayer( 4, 57 );
		setMenuLayer( 4, 58 );
		setMenuLayer( 2, 5 );
		setMenuLayer( 1, 14 );
		setMenuLayer( 1, 15 );
		for( i = 0; i < 6; i++ )
		{
			setMenuLayer( 4, i + 28 );
		}
		setMenuLayer( 4, 34 );
		setMenuLayer( 4, 35 );
		setMenuLayer( 2, 4 );
		setMenuLayer( 1, 11 );
		setMenuLayer( 1, 12 );
		setMenuLayer( 4, 27 );
		setMenuLayer( 2, 6 );
		setMenuLayer( 1, 16 );
		setMenuLayer( 1, 17 );
		for( i = 0; i < 6; i++ )
		{
			setMenuLayer( 0, i + 141 );
			setMenuLayer( 0, i + 147 );
			setMenuLayer( 4, i + 39 );
			setMenuLayer( 4, i + 45 );
			setMenuLayer( 4, i + 51 );
		}
		setMenuLayer( 4, 36 );
		setMenuLayer( 4, 37 );
		setMenuLayer( 4, 38 );
		setMenuLayer( 1, 0 );

		// Current karma digits
		int m_karmaStartNo = 9;
		for( i = 0; i < 4; i++ )
		{
			int m_karmaLength = saveDataKarma[i];
			for( int j = 0; j < 8; j++ )
			{
				// Karma i is written to the digit block of sign row 3 - i. For example, i = 0
				// fills slots 33-40 and i = 3 fills slots 9-16. j = 0 is the lowest digit, and it
				// sits in the rightmost cell because each row steps 12 px left per cell.
				int m_karmaIndex = 24 - (i << 3) + m_karmaStartNo + j;
				// Cells past the highest non-zero digit are hidden, but the ones cell always
				// stays, so 0 shows as a single "0". Example: 305 writes 5, 0 and 3 (srcX 60, 0
				// and 36) and hides the other five cells. Only the lowest eight digits fit.
				if( j != 0 && m_karmaLength == 0 )
				{
					menuImageState[m_karmaIndex] = false;
				}
				menuImageSrcX[m_karmaIndex] = (short) (m_karmaLength % 10 * 12);
				m_karmaLength /= 10;
			}
		}

		// Karma needed for the next level
		int m_karmaLength = getLevelUpNeedKarma( saveDataHajun[0], -1 );
		// The needed karma goes into all four allocation rows at once. Row r uses slots 106 + 8r
		// to 113 + 8r, and 113 - i walks each row from its rightmost cell leftward, lowest digit
		// first.
		for( i = 0; i < 8; i++ )
		{
			int m_karmaIndex = 113 - i;
			// Once the remaining value reaches 0 it stays 0, so every cell left of the highest
			// digit is hidden; the ones cell is always shown. Example: 1250 shows 1, 2, 5 and 0 in
			// the four rightmost cells and hides the other four.
			if( i != 0 && m_karmaLength == 0 )
			{
				menuImageState[m_karmaIndex] = false;
				menuImageState[m_karmaIndex + 8] = false;
				menuImageState[m_karmaIndex + 16] = false;
				menuImageState[m_karmaIndex + 24] = false;
			}
			else
			{
				menuImageState[m_karmaIndex] = true;
				menuImageState[m_karmaIndex + 8] = true;
				menuImageState[m_karmaIndex + 16] = true;
				menuImageState[m_karmaIndex + 24] = true;
				menuImageSrcX[m_karmaIndex] = (short) (m_karmaLength % 10 * 12);
				menuImageSrcX[m_karmaIndex + 8] = (short) (m_karmaLength % 10 * 12);
				menuImageSrcX[m_karmaIndex + 16] = (short) (m_karmaLength % 10 * 12);
				menuImageSrcX[m_karmaIndex + 24] = (short) (m_karmaLength % 10 * 12);
				m_karmaLength /= 10;
			}
		}

		// Hide the dialogs until they are opened
		menuImageState[62] = false;
		// Slots 62-63 are the two 20-px image-62 cells, and slot 153 is image 71.
		menuImageState[63] = false;
		menuImageState[153] = false;
		// The full-screen rect set up before the layers starts off.
		menuRectFlag[0] = false;
		menuVariableImage[7].disable();
		// Buttons 19-20 and strings 57-58 belong to the quit dialog on window 7.
		menuButton[19].disable();
		menuButton[20].disable();
		menuString[57].disable();
		menuString[58].disable();
		for( i = 0; i < 5; i++ )
		{
			// Slots 54-58 are the five image-57 gauge cells, and slots 70-89 are the allocation
			// gauge cells.
			menuImageState[i + 54] = false;
		}
		for( i = 0; i < 20; i++ )
		{
			menuImageState[i + 70] = false;
		}
		menuVariableImage[5].disable();
		// Window 5 is shown together with buttons 14-15 and strings 28-35.
		menuButton[14].disable();
		menuButton[15].disable();
		for( i = 0; i < 6; i++ )
		{
			menuString[i + 28].disable();
		}
		menuString[34].disable();
		menuString[35].disable();
		menuVariableImage[6].disable();
		// Window 6 is shown together with buttons 16-17, image slots 141-152 and strings 36-56.
		menuButton[16].disable();
		menuButton[17].disable();
		for( i = 0; i < 6; i++ )
		{
			menuImageState[i + 141] = false;
			menuImageState[i + 147] = false;
			menuString[i + 39].disable();
			menuString[i + 45].disable();
			menuString[i + 51].disable();
		}
		menuString[36].disable();
		menuString[37].disable();
		menuString[38].disable();
		menuVariableImage[4].disable();
		// Window 4 is shown together with buttons 11-12 and string 27.
		menuButton[11].disable();
		menuButton[12].disable();
		menuString[27].disable();

		// Gauges
		levelGaugeLength = 0;
		levelGaugePoint = 0;
		for( i = 0; i < 4; i++ )
		{
			// saveDataHajun[0] is the level; entries 1-4 become the four allocation rows' gauge
			// lengths. levelUpKarma starts as an element-by-element copy of the saved karma.
			karmaGaugeLength[i] = saveDataHajun[i + 1];
			karmaGaugePoint[i] = 0;
			levelUpKarma[i] = saveDataKarma[i];
			setLevelPlusNumber( i, karmaGaugeLength[i] );
		}
		menuLevelRedoFlag = false;

		// At level 1 the level down button cannot be pressed
		if( saveDataHajun[0] == 1 )
		{
			menuButton[13].touchDisable();
		}
		// Button 18 (image 32) starts disabled.
		menuButton[18].disable();
		setLevelRunStatus( 6 );
		for( i = 0; i < 6; i++ )
		{
			// These come after setLevelRunStatus(6), so strings 0-17 and 23-26 end up disabled
			// whatever that call did to them.
			menuString[i].disable();
			menuString[i + 6].disable();
			menuString[i + 12].disable();
		}
		for( i = 0; i < 4; i++ )
		{
			menuString[i + 23].disable();
		}

		// Level and status digits, lowest digit first
		int m_level = saveDataHajun[0];
		int m_sw = 12;
		// The level owns three cells (slots 154-156), HP owns five (157-161) and the other four
		// values own four each (162-177), matching the background counts. A longer number writes
		// into the next value's cells. So the level must stay within 999, HP within 99999 and the
		// rest within 9999.
		int m_strLen = String.valueOf( m_level ).length();
		int m_strNumber = m_level;
		// All of a value's cells are hidden first, then only as many as it has digits are shown
		// again. This way no digit from an earlier, longer value stays visible.
		for( i = 0; i < 3; i++ )
		{
			menuImageState[i + 154] = false;
		}
		for( i = 0; i < m_strLen; i++ )
		{
			menuImageState[i + 154] = true;
			menuImageSrcX[i + 154] = (short) (m_strNumber % 10 * m_sw);
			m_strNumber /= 10;
		}

		// Example: HP 1234 sets slots 157-160 to srcX 48, 36, 24 and 12 (digits 4, 3, 2 and 1) and
		// leaves slot 161 hidden.
		int m_value = gHajun.getHajunHitPoint( saveDataHajun, gGrowList );
		m_strLen = String.valueOf( m_value ).length();
		m_strNumber = m_value;
		for( i = 0; i < 5; i++ )
		{
			menuImageState[i + 157] = false;
		}
		for( i = 0; i < m_strLen; i++ )
		{
			menuImageState[i + 157] = true;
			menuImageSrcX[i + 157] = (short) (m_strNumber % 10 * m_sw);
			m_strNumber /= 10;
		}

		m_value = gHajun.getHajunPhyisical( saveDataHajun, gGrowList );
		m_strLen = String.valueOf( m_value ).length();
		m_strNumber = m_value;
		for( i = 0; i < 4; i++ )
		{
			menuImageState[i + 162] = false;
		}
		for( i = 0; i < m_strLen; i++ )
		{
			menuImageState[i + 162] = true;
			menuImageSrcX[i + 162] = (short) (m_strNumber % 10 * m_sw);
			m_strNumber /= 10;
		}

		m_value = gHajun.getHajunMagicPoint( saveDataHajun, gGrowList );
		m_strLen = String.valueOf( m_value ).length();
		m_strNumber = m_value;
		for( i = 0; i < 4; i++ )
		{
			menuImageState[i + 166] = false;
		}
		for( i = 0; i < m_strLen; i++ )
		{
			menuImageState[i + 166] = true;
			menuImageSrcX[i + 166] = (short) (m_strNumber % 10 * m_sw);
			m_strNumber /= 10;
		}

		m_value = gHajun.getHajunAttack( saveDataHajun, gGrowList );
		m_strLen = String.valueOf( m_value ).length();
		m_strNumber = m_value;
		for( i = 0; i < 4; i++ )
		{
			menuImageState[i + 170] = false;
		}
		for( i = 0; i < m_strLen; i++ )
		{
			menuImageState[i + 170] = true;
			menuImageSrcX[i + 170] = (short) (m_strNumber % 10 * m_sw);
			m_strNumber /= 10;
		}

		m_value = gHajun.getHajunGuard( saveDataHajun, gGrowList );
		m_strLen = String.valueOf( m_value ).length();
		m_strNumber = m_value;
		for( i = 0; i < 4; i++ )
		{
			menuImageState[i + 174] = false;
		}
		for( i = 0; i < m_strLen; i++ )
		{
			menuImageState[i + 174] = true;
			menuImageSrcX[i + 174] = (short) (m_strNumber % 10 * m_sw);
			m_strNumber /= 10;
		}
	}
}
