package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain
	extends HpLib_OpenGLView
	implements HpLib_Header, GPremiumAppHeader
{


	private final static int	MENU_SCENE_MAIN						= 0;
	private final static int	MENU_SCENE_SUGOROKU					= 1;
	private final static int	MENU_SCENE_SUGOROKU_START			= 2;
	private final static int	MENU_SCENE_SUGOROKU_TOBASHI			= 3;
	private final static int	MENU_SCENE_SUGOROKU_ROOT_MOVE		= 4;
	private final static int	MENU_SCENE_SUGOROKU_ROOT_MOVE_END	= 6;
	private final static int	MENU_SCENE_SUGOROKU_PRESENT			= 5;

	private final static int	MENU_IMAGE_HAJUNGAME_MAN				= 51;
	private final static int	MENU_IMAGE_HAJUNGAME_COW				= 52;
	private final static int	MENU_IMAGE_DICE_IMAGE_TOBASHI			= 49;
	private final static int	MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU		= 50;
	private final static int	MENU_IMAGE_DESCRIPTION_WINDOW			= 55;
	private final static int	MENU_IMAGE_DESCRIPTION_ICON_WINDOW		= 54;
	private final static int	MENU_IMAGE_DESCRIPTION_ICON_IMAGE		= 57;
	private final static int	MENU_IMAGE_DESCRIPTION_ICON_EFFECT_IN	= 56;
	private final static int	MENU_IMAGE_DESCRIPTION_ICON_EFFECT_OUT	= 53;
	private final static int	MENU_IMAGE_HAJUNGAME_KARMA_ICON			= 5;

	private final static int	ITEM_KIND							= 2;
	private final static int	MATERIAL_KIND						= 3;
	private final static int	BOOSTER_KIND						= 4;

	public static short			LEFT_X;
	public static short			TOP_Y;

	public HpLib_Graphics		g;
	private GMaterialList		gMaterialList;
	public HpLib_GSystem		gSys;
	public boolean				koukokuDialogFlag			= false;
	private HpLib_AnimeData[]	menuAnime;
	private byte[]				menuAnimeActionKind;
	private float[]				menuAnimeDrawX;
	private float[]				menuAnimeDrawY;
	private boolean[]			menuAnimeState;
	private byte[]				menuAnimeTimer;
	private byte[]				menuAnimeXmlKind;
	private short				menuAnimetionCount;
	private GButton[]			menuButton;
	private GButtonRect[]		menuButtonRect;
	private HpLib_Image[]		menuCommonImage;
	private int[]				menuImageDrawFlag;
	private short[]				menuImageKind;
	private short[]				menuImageScaleH;
	private short[]				menuImageScaleW;
	private short[]				menuImageSrcH;
	private short[]				menuImageSrcW;
	private short[]				menuImageSrcX;
	private short[]				menuImageSrcY;
	private boolean[]			menuImageState;
	private short[]				menuImageX;
	private short[]				menuImageY;
	private boolean				menuInitFlag;
	private boolean[]			menuRectFlag;
	private byte				menuRunSceneKind;
	private boolean				menuRunTouchFlag;
	private Vector2				menuRunTouchVector;
	private byte				menuSceneKind;
	private GString[]			menuString;
	private GVariableImage[]	menuVariableImage;
	private HpLib_Image[]		roomImage;
	public HpLib_Image[]		sysImage;
	private byte				useMenuButton;
	private short[]				saveDataHajun;
	private int[]				saveDataKarma;
	private byte[][]			saveDataMaterial;
	private byte[]				saveDataRoomItem;
	private short[]				saveDataBillingItem;
	private int[]				saveDataAchievementData;
	private byte[]				saveDataPresentKind;
	private int[]				saveDataPresentLength;
	private short[][]			setRoomItemData;
	private String[]			setRoomItemDataString;
	private short[][]			setDiceData;
	private boolean				kakinEndFlag;
	private final static int	MENU_STRING_DIALOG1		= 3;
	private final static int	MENU_STRING_DIALOG2		= 4;
	private final static int	MENU_STRING_DIALOG3		= 5;
	private final static int	MENU_STRING_TICKET		= 2;
	private final static int	MENU_BUTTON_ENTER		= 0;
	private final static int	MENU_BUTTON_DONE		= 2;
	private final static int	MENU_BUTTON_OPEN		= 3;
	private final static int	MENU_BUTTON_KAKIN_DECIDE	= 4;
	private final static int	MENU_BUTTON_KAKIN_CANCEL	= 5;

	private final static int	MENU_STRING_DICE_1				= 6;
	private final static int	MENU_STRING_DICE_2				= 7;

	public final short[][]		MENU_DICE_POS;

	public int[]				sysSaveData;

	public GActivity			act;

	private void gameMenuDiceRunMain()
	{
		// The walker's idle animation loops by restarting its timer whenever animeMath reports the
		// end.
		menuAnimeTimer[2]++;
		if( !menuAnime[menuAnimeXmlKind[2]].animeMath(menuAnimeActionKind[2],menuAnimeTimer[2]) )
		{
			menuAnimeTimer[2] = 0;
		}
		// The flag is consumed once, refreshing the rainbow karma digits after a charge ends.
		if( kakinEndFlag )
		{
			kakinEndFlag = false;
			// refresh the rainbow karma digits
			int index = 41;
			int karmaLength = getChargesPoint();
			// Six rainbow karma digits fill slots 41..46, least significant first, 12 px per
			// glyph. A zero value still shows one 0. For example, 305 shows 5, 0, 3 and hides
			// slots 44..46.
			for(int i=0;i<6;i++)
			{
				if( i != 0 && karmaLength == 0 )
				{
					menuImageState[index] = false;
					index++;
				}
				else
				{
					menuImageState[index] = true;
					menuImageSrcX[index] = (short)((karmaLength % 10) * 12);
					karmaLength /= 10;
					index++;
				}
			}
		}
		if( !koukokuDialogFlag )
		{
			boolean backButtonFlag;
			switch( menuRunSceneKind )
			{
			case MENU_SCENE_MAIN:
				for(int i=0;i<useMenuButton;i++)
				{
					boolean touchFlag = menuButton[i].run(this,true);

					// The back key only stands in for button 0, the return button.
					if( i == 0 && !touchFlag && PUSH_BACK() )
					{
						touchFlag = true;
						playSE(1);
					}
					if( touchFlag )
					{
						switch( i )
						{
						case 0:
							//戻る
							menuInitFlag = true;
							menuSceneKind = 0;
							// Returns at once because the menu is being rebuilt. The other buttons
							// must not run this frame.
							return;
						case 1:
							//課金
							menuRunSceneKind = MENU_SCENE_SUGOROKU_ROOT_MOVE_END;
							menuRectFlag[0] = true;
							menuVariableImage[2].enable();
							menuButton[4].enable();
							menuButton[5].enable();
							menuString[8].enable();
							menuString[9].enable();
							break;
						case 2:
						{
							//サイコロをまわす
							if( !Get_isPremiumFlag() && saveDataBillingItem[1] == 0 )
							{
								//無償のログイン状態
								if( getLoginData() )
								{
									upDataLoginString();
									AccessSugoroku();
								}
								else
								{
									getServerTime(1);
								}
								break;
							}
							menuRunSceneKind = MENU_SCENE_SUGOROKU;
							menuRectFlag[0] = true;
							menuImageState[MENU_IMAGE_HAJUNGAME_MAN] = true;
							menuImageState[MENU_IMAGE_HAJUNGAME_COW] = true;
							menuVariableImage[0].enable();
							menuButtonRect[0].enable();
							menuString[MENU_STRING_DIALOG1].enable();
							menuString[MENU_STRING_DIALOG2].enable();
							menuButton[MENU_BUTTON_ENTER].disable();
						}
							break;
						default:
							break;
						}
					}
				}
				break;
			case MENU_SCENE_SUGOROKU:
				if( menuButton[MENU_BUTTON_DONE].run(this,true) )
				{
					//サイコロをまわす
					menuRunSceneKind = MENU_SCENE_SUGOROKU_START;
					menuRectFlag[0] = false;
					menuImageState[MENU_IMAGE_HAJUNGAME_MAN] = false;
					menuImageState[MENU_IMAGE_HAJUNGAME_COW] = false;
					menuVariableImage[0].disable();
					menuButtonRect[0].disable();
					menuString[MENU_STRING_DIALOG1].disable();
					menuString[MENU_STRING_DIALOG2].disable();
					menuButton[MENU_BUTTON_ENTER].enable();
					menuAnimeState[1] = true;
					menuAnimeActionKind[1] = (byte)gSys.rnd.nextInt(6);
					menuAnimeTimer[1] = 0;
					// A pending roll of 1..6 in slot 4 is reused instead of the fresh random
					// value. It is saved before the animation and cleared only after landing, so
					// an interrupted roll replays the same result.
					if( saveDataBillingItem[4] > 0 && saveDataBillingItem[4] <= 6 )
					{
						menuAnimeActionKind[1] = (byte)(saveDataBillingItem[4] - 1);
					}
					else
					{
						// The roll is stored as 1..6 so that 0 can mean no pending roll.
						saveDataBillingItem[4] = (short)(menuAnimeActionKind[1] + 1);
					}
					// On squares 10..14 a second dice animation plays in step with the main one,
					// using the same face.
					if( saveDataBillingItem[0] >= 10 && saveDataBillingItem[0] <= 14 )
					{
						menuAnimeState[3] = true;
						menuAnimeActionKind[3] = menuAnimeActionKind[1];
						menuAnimeTimer[3] = 0;
					}
					// Shows the ticket count after this roll. The stored count drops only on
					// landing.
					menuString[MENU_STRING_TICKET].changeString(this, String.valueOf(saveDataBillingItem[1]-1));
					// The pending roll is saved before the animation starts, which lets a resumed
					// roll reuse it.
					saveGameData(4, 3);
					// The use is counted when the dice is thrown, not when it lands.
					saveDataAchievementData[5]++;
					saveGameData(4, 5);
					playSE(54);
					
					act.sendTracker("nightmare_act", "use", "count_ticket_Sugoroku", 1L);
					
				}
				else
				{
					backButtonFlag = false;
					if( PUSH_BACK() )
					{
						backButtonFlag = true;
						playSE(1);
					}
					if( menuButtonRect[0].run(this, true) || backButtonFlag )
					{
						menuRunSceneKind = MENU_SCENE_MAIN;
						menuRectFlag[0] = false;
						menuImageState[MENU_IMAGE_HAJUNGAME_MAN] = false;
						menuImageState[MENU_IMAGE_HAJUNGAME_COW] = false;
						menuVariableImage[0].disable();
						menuButtonRect[0].disable();
						menuString[MENU_STRING_DIALOG1].disable();
						menuString[MENU_STRING_DIALOG2].disable();
						menuButton[MENU_BUTTON_ENTER].enable();
					}
				}
				break;
			case MENU_SCENE_SUGOROKU_START:
				if( menuAnimeState[1] )
				{
					menuAnimeTimer[1]++;
					if( menuAnimeState[3] )
					{
						menuAnimeTimer[3]++;
					}
					if( !menuAnime[menuAnimeXmlKind[1]].animeMath(menuAnimeActionKind[1], menuAnimeTimer[1]) )
					{
						if( menuAnimeState[3] )
						{
							menuAnimeState[3] = false;
							menuAnimeTimer[3] = 0;
						}
						// Steps the timer back one so the dice stays on its last valid frame while
						// the next scene shows the result.
						menuAnimeTimer[1]--;
						menuRunSceneKind = MENU_SCENE_SUGOROKU_TOBASHI;
						menuImageState[MENU_IMAGE_DICE_IMAGE_TOBASHI] = true;
						menuImageState[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] = true;
						menuImageSrcX[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] = (short)((70 * menuAnimeActionKind[1]) + 70);
						menuImageY[MENU_IMAGE_DICE_IMAGE_TOBASHI] = (short)((g.screenHeight >> 1) + 0);
						menuImageY[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] = (short)((g.screenHeight >> 1) + 0);
						// The jumping dice starts at 5% of its source size. The next scene grows
						// it by 10% per frame up to 60% and lifts it 15 px per frame.
						menuImageScaleW[MENU_IMAGE_DICE_IMAGE_TOBASHI] = (short)(menuImageSrcW[MENU_IMAGE_DICE_IMAGE_TOBASHI] * 0.05f);
						menuImageScaleH[MENU_IMAGE_DICE_IMAGE_TOBASHI] = (short)(menuImageSrcH[MENU_IMAGE_DICE_IMAGE_TOBASHI] * 0.05f);
						menuImageScaleW[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] = (short)(menuImageSrcW[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] * 0.05f);
						menuImageScaleH[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] = (short)(menuImageSrcH[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] * 0.05f);
						playSE(55);
					}
				}
				break;
			case MENU_SCENE_SUGOROKU_TOBASHI:
				if( menuImageScaleW[MENU_IMAGE_DICE_IMAGE_TOBASHI] < (menuImageSrcW[MENU_IMAGE_DICE_IMAGE_TOBASHI] * 0.6f) )
				{
					// The compound += narrows the float sum back to short. For example, source
					// width 100 starts at 5, grows 15, 25 … 55, then 65 is clamped to 60.
					menuImageScaleW[MENU_IMAGE_DICE_IMAGE_TOBASHI] += menuImageSrcW[MENU_IMAGE_DICE_IMAGE_TOBASHI] * 0.1f;
					if( menuImageScaleW[MENU_IMAGE_DICE_IMAGE_TOBASHI] > (menuImageSrcW[MENU_IMAGE_DICE_IMAGE_TOBASHI] * 0.6f) )
					{
						menuImageScaleW[MENU_IMAGE_DICE_IMAGE_TOBASHI] = (short)(menuImageSrcW[MENU_IMAGE_DICE_IMAGE_TOBASHI] * 0.6f);
					}
				}
				if( menuImageScaleH[MENU_IMAGE_DICE_IMAGE_TOBASHI] < (menuImageSrcH[MENU_IMAGE_DICE_IMAGE_TOBASHI] * 0.6f) )
				{
					menuImageScaleH[MENU_IMAGE_DICE_IMAGE_TOBASHI] += menuImageSrcH[MENU_IMAGE_DICE_IMAGE_TOBASHI] * 0.1f;
					if( menuImageScaleH[MENU_IMAGE_DICE_IMAGE_TOBASHI] > (menuImageSrcH[MENU_IMAGE_DICE_IMAGE_TOBASHI] * 0.6f) )
					{
						menuImageScaleH[MENU_IMAGE_DICE_IMAGE_TOBASHI] = (short)(menuImageSrcH[MENU_IMAGE_DICE_IMAGE_TOBASHI] * 0.6f);
					}
				}
				if( menuImageScaleW[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] < (menuImageSrcW[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] * 0.6f) )
				{
					menuImageScaleW[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] += menuImageSrcW[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] * 0.1f;
					if( menuImageScaleW[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] > (menuImageSrcW[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] * 0.6f) )
					{
						menuImageScaleW[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] = (short)(menuImageSrcW[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] * 0.6f);
					}
				}
				if( menuImageScaleH[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] < (menuImageSrcH[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] * 0.6f) )
				{
					menuImageScaleH[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] += menuImageSrcH[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] * 0.1f;
					if( menuImageScaleH[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] > (menuImageSrcH[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] * 0.6f) )
					{
						menuImageScaleH[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] = (short)(menuImageSrcH[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] * 0.6f);
					}
				}
				menuImageY[MENU_IMAGE_DICE_IMAGE_TOBASHI] -= 15;
				menuImageY[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] -= 15;
				if( menuImageY[MENU_IMAGE_DICE_IMAGE_TOBASHI] < (g.screenHeight >> 1) - 70 )
				{
					menuImageY[MENU_IMAGE_DICE_IMAGE_TOBASHI] = (short)((g.screenHeight >> 1) - 70);
				}
				if( menuImageY[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] < (g.screenHeight >> 1) - 70 )
				{
					menuImageY[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] = (short)((g.screenHeight >> 1) - 70);
				}
				// Exact equality works only because every overshoot is clamped to the same (short)
				// cast used here. Without the clamps the sizes could pass the cap and never match.
				if( menuImageScaleW[MENU_IMAGE_DICE_IMAGE_TOBASHI] == (short)(menuImageSrcW[MENU_IMAGE_DICE_IMAGE_TOBASHI] * 0.6f) && menuImageScaleH[MENU_IMAGE_DICE_IMAGE_TOBASHI] == (short)(menuImageSrcH[MENU_IMAGE_DICE_IMAGE_TOBASHI] * 0.6f) && menuImageScaleW[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] == (short)(menuImageSrcW[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] * 0.6f) && menuImageScaleH[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] == (short)(menuImageSrcH[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] * 0.6f) && menuImageY[MENU_IMAGE_DICE_IMAGE_TOBASHI] == (g.screenHeight >> 1) - 70 && menuImageY[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] == (g.screenHeight >> 1) - 70 )
				{
					menuAnimetionCount++;
					// Once size and height are final, holds for 16 frames before the walker starts
					// moving.
					if( menuAnimetionCount > 15 )
					{
						menuRunSceneKind = MENU_SCENE_SUGOROKU_ROOT_MOVE;
						menuAnimetionCount = 0;
						menuAnimeActionKind[2] += 8;
					}
				}
				break;
			case MENU_SCENE_SUGOROKU_ROOT_MOVE:
				if( menuAnimetionCount == 0 )
				{
					int nextPos;
					// Square 15 wraps to 0, making the board a loop of 16.
					if( saveDataBillingItem[0] >= 15 )
					{
						nextPos = 0;
					}
					else
					{
						nextPos = saveDataBillingItem[0] + 1;
					}
					// Each frame moves one twentieth of the distance between the current square
					// and the next.
					float setX = (MENU_DICE_POS[nextPos][0] - MENU_DICE_POS[saveDataBillingItem[0]][0]) * 0.05f;
					float setY = (MENU_DICE_POS[nextPos][1] - MENU_DICE_POS[saveDataBillingItem[0]][1]) * 0.05f;
					menuAnimeDrawX[2] += setX;
					menuAnimeDrawY[2] += setY;
					boolean overFlagX = false;
					boolean overFlagY = false;
					if( setX >= 0 )
					{
						// Since + binds tighter than >>, the target is ((screenWidth >> 1) +
						// square X) >> 1. For example, width 720 and square X 100 give (360 + 100)
						// >> 1 = 230. The same form is used for every X and Y target below and
						// must stay identical to the snap values.
						if( menuAnimeDrawX[2] >= (g.screenWidth >> 1) + MENU_DICE_POS[nextPos][0]>> 1 )
						{
							overFlagX = true;
							// Only squares 3, 7, 11 and 15 snap the walker onto the target. On
							// other squares the overshoot is kept and carries into the next leg.
							switch( saveDataBillingItem[0] )
							{
							case 3:
							case 7:
							case 11:
							case 15:
								menuAnimeDrawX[2] = (short)((g.screenWidth >> 1) + MENU_DICE_POS[nextPos][0]>> 1);
								break;
							}
						}
					}
					else
					{
						if( menuAnimeDrawX[2] < (g.screenWidth >> 1) + MENU_DICE_POS[nextPos][0] >> 1 )
						{
							overFlagX = true;
							switch( saveDataBillingItem[0] )
							{
							case 3:
							case 7:
							case 11:
							case 15:
								menuAnimeDrawX[2] = (short)((g.screenWidth >> 1) + MENU_DICE_POS[nextPos][0] >> 1);
								break;
							}
						}
					}
					if( setY >= 0 )
					{
						if( menuAnimeDrawY[2] >= (g.screenHeight >> 1) + MENU_DICE_POS[nextPos][1] >> 1 )
						{
							overFlagY = true;
							switch( saveDataBillingItem[0] )
							{
							case 3:
							case 7:
							case 11:
							case 15:
								menuAnimeDrawY[2] = (short)((g.screenHeight >> 1) + MENU_DICE_POS[nextPos][1] >> 1);
								break;
							}
						}
					}
					else
					{
						if( menuAnimeDrawY[2] < (g.screenHeight >> 1) + MENU_DICE_POS[nextPos][1] >> 1 )
						{
							overFlagY = true;
							switch( saveDataBillingItem[0] )
							{
							case 3:
							case 7:
							case 11:
							case 15:
								menuAnimeDrawY[2] = (short)((g.screenHeight >> 1) + MENU_DICE_POS[nextPos][1] >> 1);
								break;
							}
						}
					}
					// The square only advances once both axes have reached or passed the target.
					// An axis with no movement has a step of 0, so it counts as reached at once.
					if( overFlagX && overFlagY )
					{
						// The cast to byte is harmless here because the square number is 0..15.
						saveDataBillingItem[0] = (byte)(saveDataBillingItem[0] >= 15 ? 0 : (saveDataBillingItem[0]) + 1);
						// Sixteen squares form four sides of four. Squares 0..3, 4..7, 8..11 and
						// 12..15 use actions 7, 5, 3 and 1.
						if( saveDataBillingItem[0] < 4 )
						{
							menuAnimeActionKind[2] = 7;
						}
						else if( saveDataBillingItem[0] < 8 )
						{
							menuAnimeActionKind[2] = 5;
						}
						else if( saveDataBillingItem[0] < 12 )
						{
							menuAnimeActionKind[2] = 3;
						}
						else if( saveDataBillingItem[0] < 16 )
						{
							menuAnimeActionKind[2] = 1;
						}
						// The water image's source X doubles as the count of squares still to
						// walk: it starts at 70 * (roll index + 1) and drops by 70 per square, so
						// a quotient of 1 means this was the last square. For example, roll index
						// 2 gives 210, which walks three squares.
						if( (int)menuImageSrcX[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] / 70 == 1 )
						{
							// A nonzero count marks arrival. The walker is pinned to the final
							// square and held 20 frames before the reward is shown.
							menuAnimetionCount = 1;
							menuAnimeDrawX[2] = (short)((g.screenWidth >> 1) + MENU_DICE_POS[nextPos][0] >> 1);
							menuAnimeDrawY[2] = (short)((g.screenHeight >> 1) + MENU_DICE_POS[nextPos][1] >> 1);
						}
						else
						{
							// Squares remain, so the walking offset is added back on top of the
							// new base action.
							menuAnimeActionKind[2] += 8;
						}
						menuImageSrcX[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] -= 70;
					}
				}
				else
				{
					menuAnimetionCount++;
					if( menuAnimetionCount > 20 )
					{
						menuRunSceneKind = MENU_SCENE_SUGOROKU_PRESENT;
						menuAnimetionCount = 0;
						menuRectFlag[1] = true;
						menuImageState[MENU_IMAGE_DESCRIPTION_WINDOW] = true;
						menuVariableImage[1].enable();
						menuImageState[MENU_IMAGE_DESCRIPTION_ICON_EFFECT_OUT] = true;
						menuImageState[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = true;
						menuImageState[MENU_IMAGE_DESCRIPTION_ICON_EFFECT_IN] = true;
						menuImageState[MENU_IMAGE_DESCRIPTION_ICON_WINDOW] = true;
						menuString[MENU_STRING_DIALOG3].enable();
						menuString[MENU_STRING_DICE_1].enable();
						menuString[MENU_STRING_DICE_2].enable();
						menuButton[MENU_BUTTON_OPEN].enable();
						menuAnimeState[1] = false;
						menuImageState[MENU_IMAGE_DICE_IMAGE_TOBASHI] = false;
						menuImageState[MENU_IMAGE_DICE_IMAGE_TOBASHI_MIZU] = false;
						// The ticket is consumed only after landing. The label set at roll time
						// already showed the count minus one.
						saveDataBillingItem[1]--;
						// With no tickets left the Done button stops taking touches. Non-premium
						// users get it back below so they can reach the login path.
						if( saveDataBillingItem[1] == 0 )
						{
							menuButton[MENU_BUTTON_DONE].touchDisable();
						}
						else
						{
							menuButton[MENU_BUTTON_DONE].touchEnable();
						}
						if( !Get_isPremiumFlag() )
						{
							menuButton[MENU_BUTTON_DONE].touchEnable();
						}
						// Clears the pending roll before the reward is saved, so a restart after
						// this point rolls anew.
						saveDataBillingItem[4] = 0;
						saveGameData(4,3);
						// The row of setDiceData comes from the current hajun value and the landed
						// square. Field 2 is the reward kind, 3 and 4 the amount, and 5 the id.
						int index = getDiceData( saveDataHajun[0], saveDataBillingItem[0]);
						int getLength = setDiceData[index][3];
						// The amount is field 3 with field 4 shifted above bit 12. For example,
						// 500 and 1 give 500 + 4096 = 4596. Field 3 must stay below 4096 or it
						// overlaps field 4.
						getLength |= setDiceData[index][4] << 12;
						switch( setDiceData[index][2] )
						{
						case 0:
						{
							int getID = setDiceData[index][5];
							saveDataKarma[getID] += getLength;
							// Both counters are capped at 99999999, the most the eight digit slots
							// can show.
							if( saveDataKarma[getID] > 99999999 )
							{
								saveDataKarma[getID] = 99999999;
							}
							saveGameData(0,3);
							saveDataAchievementData[0]  += getLength;
							if( saveDataAchievementData[0] > 99999999 )
							{
								saveDataAchievementData[0] = 99999999;
							}
							saveGameData(4,5);
							setAutoSaveFlag(3);
							// refresh the digits of the four karma counters
							int startID = 8;
							int karmaLength;
							for(int i=0;i<4;i++)
							{
								karmaLength = saveDataKarma[i];
								for(int j=0;j<8;j++)
								{
									// Counter i uses digit slots 32 - 8i through 39 - 8i. Counter
									// 0 fills 32..39, counter 3 fills 8..15, and digits go least
									// significant first.
									index = 24 - (i << 3) + startID + j;
									if( j != 0 && karmaLength == 0 )
									{
										menuImageState[index] = false;
									}
									else
									{
										menuImageState[index] = true;
										menuImageSrcX[index] = (short)((karmaLength % 10) * 12);
										karmaLength /= 10;
									}
								}
							}
							switch( sysSaveData[4] )
							{
							case 0:
								menuString[MENU_STRING_DICE_1].changeString(this, "\u5361\u5c14\u739b");
								break;
							case 1:
								menuString[MENU_STRING_DICE_1].changeString(this, "Karma");
								break;
							}
							menuString[MENU_STRING_DICE_2].changeString(this, "× " + getLength);
							int imageKind;
							// Karma icons are common images starting at 8 and indexed by the karma
							// id.
							imageKind = getID + 8;
							menuImageKind[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(imageKind | 0x400);
							menuImageX[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = menuImageX[MENU_IMAGE_DESCRIPTION_ICON_WINDOW];
							menuImageY[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(menuImageY[MENU_IMAGE_DESCRIPTION_ICON_WINDOW] + (menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_WINDOW] >> 1));
							menuImageSrcX[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 0;
							menuImageSrcY[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 0;
							menuImageSrcW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)menuCommonImage[imageKind].width;
							menuImageSrcH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)menuCommonImage[imageKind].height;
							menuImageScaleW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(menuImageSrcW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] << 1);
							menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(menuImageSrcH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] << 1);
							menuImageDrawFlag[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 3;
						}
						break;
						case 1:
						{
							addChargesPoint(getLength);
							int karmaLength;
							index = 41;
							karmaLength = getChargesPoint();
							for(int i=0;i<6;i++)
							{
								if( i != 0 && karmaLength == 0 )
								{
									menuImageState[index] = false;
									index++;
								}
								else
								{
									menuImageState[index] = true;
									menuImageSrcX[index] = (short)((karmaLength % 10) * 12);
									karmaLength /= 10;
									index++;
								}
							}
							switch( sysSaveData[4] )
							{
							case 0:
								menuString[MENU_STRING_DICE_1].changeString(this, "\u8679\u8272\u5361\u5c14\u739b");
								break;
							case 1:
								menuString[MENU_STRING_DICE_1].changeString(this, "Rainbow Karma");
								break;
							}
							menuString[MENU_STRING_DICE_2].changeString(this, "× " + getLength);
							int imageKind;
							imageKind = MENU_IMAGE_HAJUNGAME_KARMA_ICON;
							menuImageKind[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)261;
							menuImageX[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = menuImageX[MENU_IMAGE_DESCRIPTION_ICON_WINDOW];
							menuImageY[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(menuImageY[MENU_IMAGE_DESCRIPTION_ICON_WINDOW] + (menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_WINDOW] >> 1));
							menuImageSrcX[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 0;
							menuImageSrcY[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 0;
							menuImageSrcW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)sysImage[imageKind].width;
							menuImageSrcH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)sysImage[imageKind].height;
							menuImageScaleW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(menuImageSrcW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] << 1);
							menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(menuImageSrcH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] << 1);
							menuImageDrawFlag[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 3;
						}
							break;
						case ITEM_KIND:
						{
							int kind = 0;
							int noOverArrayCount = 0;
							// Candidates are unowned items 1..103, skipping 99..103 and items
							// whose field 6 is 1000 or more. The second pass must use exactly the
							// same filter, or the random pick lands on the wrong item.
							for(int i=1;i<104;i++)
							{
								if( saveDataRoomItem[i] == 0 )
								{
									switch(i)
									{
									case 99:
									case 100:
									case 101:
									case 102:
									case 103:
										break;
									default:
										if( setRoomItemData[i][6] < 1000 )
										{
											noOverArrayCount++;
										}
										break;
									}
								}
							}
							boolean setItemFlag = false;
							if( noOverArrayCount > 0 )
							{
								// Picks the kind-th candidate in index order. If there are no
								// candidates, setItemFlag stays false and rainbow karma is given
								// instead.
								kind = gSys.rnd.nextInt(noOverArrayCount);
								noOverArrayCount = 0;
								itemSearch:
								for(int i=1;i<104;i++)
								{
									if( saveDataRoomItem[i] == 0 )
									{
										switch(i)
										{
										case 99:
										case 100:
										case 101:
										case 102:
										case 103:
											break;
										default:
											if( setRoomItemData[i][6] < 1000 )
											{
												if( noOverArrayCount == kind )
												{
													kind = i;
													setItemFlag = true;
													break itemSearch;
												}
												noOverArrayCount++;
											}
											break;
										}
									}
								}
							}
							if( setItemFlag )
							{
								// Marks the item owned and saves at once, so the same item cannot
								// be drawn again.
								saveDataRoomItem[kind] = 1;
								saveGameData(4,1);
								menuString[MENU_STRING_DICE_1].changeString(this, setRoomItemDataString[kind]);
								menuString[MENU_STRING_DICE_2].changeString(this, "× " + getLength);
								int imageKind;
								imageKind = setRoomItemData[kind][1];
								// The room image is loaded on demand before its width and height
								// are read.
								if( roomImage[imageKind] == null )
								{
									loadRoomImage(imageKind);
								}
								menuImageKind[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(imageKind | 0x200);
								menuImageX[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = menuImageX[MENU_IMAGE_DESCRIPTION_ICON_WINDOW];
								menuImageY[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(menuImageY[MENU_IMAGE_DESCRIPTION_ICON_WINDOW] + (menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_WINDOW] >> 1));
								menuImageSrcX[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 0;
								menuImageSrcY[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 0;
								menuImageSrcW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)roomImage[imageKind].width;
								menuImageSrcH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)roomImage[imageKind].height;
								// Images up to 70 px high are drawn at double size. Taller ones
								// are drawn at their own size.
								if( roomImage[imageKind].height <= 70 )
								{
									menuImageScaleW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(roomImage[imageKind].width << 1);
									menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(roomImage[imageKind].height << 1);
								}
								else
								{
									menuImageScaleW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)roomImage[imageKind].width;
									menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)roomImage[imageKind].height;
								}
								// A size overshooting the window is cut back to the window size. A
								// quarter of the cut is trimmed from the source and shifted into
								// the origin. For example, 300 against 260 cuts 40, so the source
								// loses 10 and its origin moves by 10.
								if( menuImageScaleW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] > menuImageScaleW[MENU_IMAGE_DESCRIPTION_ICON_WINDOW] )
								{
									int cutValue = menuImageScaleW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] - menuImageScaleW[MENU_IMAGE_DESCRIPTION_ICON_WINDOW];
									menuImageScaleW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] -= cutValue;
									menuImageSrcW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] -= cutValue >> 2;
									menuImageSrcX[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] += cutValue >> 2;
								}
								if( menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] > menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_WINDOW] )
								{
									int cutValue = menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] - menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_WINDOW];
									menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] -= cutValue;
									menuImageSrcH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] -= cutValue >> 2;
									menuImageSrcY[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] += cutValue >> 2;
								}
								menuImageDrawFlag[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 3;
							}
							else
							{
								// no room item left: give rainbow karma instead
								getLength = 50;
								addChargesPoint(getLength);
								int karmaLength;
								index = 41;
								karmaLength = getChargesPoint();
								for(int i=0;i<6;i++)
								{
									if( i != 0 && karmaLength == 0 )
									{
										menuImageState[index] = false;
										index++;
									}
									else
									{
										menuImageState[index] = true;
										menuImageSrcX[index] = (short)((karmaLength % 10) * 12);
										karmaLength /= 10;
										index++;
									}
								}
								switch( sysSaveData[4] )
								{
								case 0:
									menuString[MENU_STRING_DICE_1].changeString(this, "\u8679\u8272\u5361\u5c14\u739b");
									break;
								case 1:
									menuString[MENU_STRING_DICE_1].changeString(this, "Rainbow Karma");
									break;
								}
								menuString[MENU_STRING_DICE_2].changeString(this, "× " + getLength);
								int imageKind;
								imageKind = MENU_IMAGE_HAJUNGAME_KARMA_ICON;
								menuImageKind[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)261;
								menuImageX[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = menuImageX[MENU_IMAGE_DESCRIPTION_ICON_WINDOW];
								menuImageY[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(menuImageY[MENU_IMAGE_DESCRIPTION_ICON_WINDOW] + (menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_WINDOW] >> 1));
								menuImageSrcX[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 0;
								menuImageSrcY[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 0;
								menuImageSrcW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)sysImage[imageKind].width;
								menuImageSrcH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)sysImage[imageKind].height;
								menuImageScaleW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(menuImageSrcW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] << 1);
								menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(menuImageSrcH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] << 1);
								menuImageDrawFlag[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 3;
							}
						}
							break;
						case MATERIAL_KIND:
						{
							index = gMaterialList.getIndex(setDiceData[index][5]);
							int getLengthTmp = saveDataMaterial[index][1];
							getLengthTmp += getLength;
							// The material count is capped at 99 so it fits the byte it is stored
							// in.
							if( getLengthTmp > 99 )
							{
								getLengthTmp = 99;
							}
							saveDataMaterial[index][1] = (byte)getLengthTmp;
							saveDataMaterial[index][0] = 1;
							saveGameData(0,4);
							int imageKind;
							imageKind = gMaterialList.iconId[index];
							// Material icons are 64 px cells, 8 per row and 32 per sheet. The
							// sheet starts at 9. For example, icon 45 is sheet 10, column 5, row
							// 1, giving source 320, 64.
							menuImageKind[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(((imageKind / 32) + 9) | 0x100);
							menuImageX[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = menuImageX[MENU_IMAGE_DESCRIPTION_ICON_WINDOW];
							menuImageY[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = menuImageY[MENU_IMAGE_DESCRIPTION_ICON_WINDOW];
							menuImageSrcX[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)((imageKind % 8) * 64);
							menuImageSrcY[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(((imageKind % 32) / 8) * 64);
							menuImageSrcW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 64;
							menuImageSrcH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 64;
							menuImageScaleW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 128;
							menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 128;
							menuImageDrawFlag[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 1;
							menuString[MENU_STRING_DICE_1].changeString(this, gMaterialList.name[index]);
							menuString[MENU_STRING_DICE_2].changeString(this, "× " + getLength);
						}
							break;
						case BOOSTER_KIND:
						{
							boolean maxFlag = false;
							int kind = 0;
							// Ids 0..8 map to present slots skipping 11 and 15. Any other id
							// leaves kind at 0.
							switch(setDiceData[index][5])
							{
							case 0:
								kind = 8;
								break;
							case 1:
								kind = 9;
								break;
							case 2:
								kind = 10;
								break;
							case 3:
								kind = 12;
								break;
							case 4:
								kind = 13;
								break;
							case 5:
								kind = 14;
								break;
							case 6:
								kind = 16;
								break;
							case 7:
								kind = 17;
								break;
							case 8:
								kind = 18;
								break;
							}
							// Any grant that would push the stock past 999 is refused whole, not
							// clipped, and 50 rainbow karma is given instead.
							int totalLength = saveDataPresentLength[kind] + getLength;
							if( totalLength > 999 )
							{
								maxFlag = true;
							}
							if( maxFlag == false )
							{
								saveDataPresentKind[kind] = (byte)kind;
								saveDataPresentLength[kind] += getLength;
								menuString[MENU_STRING_DICE_1].changeString(this, PRESENT_KIND_NAME[sysSaveData[4]][getPresentNameIndex(kind)]);
								menuString[MENU_STRING_DICE_2].changeString(this, "× " + getLength);
								int iconKind = 0;
								switch(kind)
								{
								case 8:
								case 9:
								case 10:
									iconKind = 7;
									break;
								case 12:
								case 13:
								case 14:
									iconKind = 9;
									break;
								case 16:
								case 17:
								case 18:
									iconKind = 11;
									break;
								}
								menuImageKind[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 33;
								menuImageX[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = menuImageX[MENU_IMAGE_DESCRIPTION_ICON_WINDOW];
								menuImageY[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(menuImageY[MENU_IMAGE_DESCRIPTION_ICON_WINDOW] + (menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_WINDOW] >> 1));
								// Booster icons sit 4 per row in 64 px cells. For example, icon 9
								// is at source 64, 128.
								menuImageSrcX[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)((iconKind % 4) * 64);
								menuImageSrcY[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)((iconKind / 4) * 64);
								menuImageSrcW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 64;
								menuImageSrcH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 64;
								menuImageScaleW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(menuImageSrcW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] << 1);
								menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(menuImageSrcH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] << 1);
								menuImageDrawFlag[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 3;
								saveGameData(4,6);
							}
							else
							{	
								// booster stock is full: give rainbow karma instead
								getLength = 50;
								addChargesPoint(getLength);
								int karmaLength;
								index = 41;
								karmaLength = getChargesPoint();
								for(int i=0;i<6;i++)
								{
									if( i != 0 && karmaLength == 0 )
									{
										menuImageState[index] = false;
										index++;
									}
									else
									{
										menuImageState[index] = true;
										menuImageSrcX[index] = (short)((karmaLength % 10) * 12);
										karmaLength /= 10;
										index++;
									}
								}
								switch( sysSaveData[4] )
								{
								case 0:
									menuString[MENU_STRING_DICE_1].changeString(this, "\u8679\u8272\u5361\u5c14\u739b");
									break;
								case 1:
									menuString[MENU_STRING_DICE_1].changeString(this, "Rainbow Karma");
									break;
								}
								menuString[MENU_STRING_DICE_2].changeString(this, "× " + getLength);
								int imageKind;
								imageKind = MENU_IMAGE_HAJUNGAME_KARMA_ICON;
								menuImageKind[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)261;
								menuImageX[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = menuImageX[MENU_IMAGE_DESCRIPTION_ICON_WINDOW];
								menuImageY[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(menuImageY[MENU_IMAGE_DESCRIPTION_ICON_WINDOW] + (menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_WINDOW] >> 1));
								menuImageSrcX[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 0;
								menuImageSrcY[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 0;
								menuImageSrcW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)sysImage[imageKind].width;
								menuImageSrcH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)sysImage[imageKind].height;
								menuImageScaleW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(menuImageSrcW[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] << 1);
								menuImageScaleH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = (short)(menuImageSrcH[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] << 1);
								menuImageDrawFlag[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = 3;
							}
						}
							break;
						}
						playSE(11);
					}
				}
				break;
			case MENU_SCENE_SUGOROKU_PRESENT:
			{
				boolean backFlag = false;
				// The rectangle covers the whole screen, so any touch is caught. A release after a
				// touch counts as one tap.
				if( gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector) )
				{
					menuRunTouchFlag = true;
				}
				else if( menuRunTouchFlag )
				{
					backFlag = true;
					menuRunTouchFlag = false;
				}
				if( backFlag )
				{
					// Moves the tap into layout coordinates before testing it against the window.
					menuRunTouchVector.sub(LEFT_X,TOP_Y);
					// A tap inside the description window does not close it. Only taps outside it,
					// the buttons or the back key do.
					if( menuRunTouchVector.x <= menuVariableImage[1].drawX + menuVariableImage[1].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[1].drawX && menuRunTouchVector.y <= menuVariableImage[1].drawY + menuVariableImage[1].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[1].drawY )
					{
						backFlag = false;
					}
				}
				if( PUSH_BACK() )
				{
					backFlag = true;
				}
				if( menuButton[MENU_BUTTON_ENTER].run(this,true) || menuButton[MENU_BUTTON_OPEN].run(this,true) || backFlag )
				{
					menuRunSceneKind = MENU_SCENE_MAIN;
					// Without touch input only the sound is skipped. The dialog still closes.
					if( !gSys.isEnableTouch )
					{
						backFlag = false;
					}
					if( backFlag )
					{
						playSE(0);
					}
					menuRectFlag[1] = false;
					menuImageState[MENU_IMAGE_DESCRIPTION_WINDOW] = false;
					menuVariableImage[1].disable();
					menuImageState[MENU_IMAGE_DESCRIPTION_ICON_EFFECT_OUT] = false;
					menuImageState[MENU_IMAGE_DESCRIPTION_ICON_IMAGE] = false;
					menuImageState[MENU_IMAGE_DESCRIPTION_ICON_EFFECT_IN] = false;
					menuImageState[MENU_IMAGE_DESCRIPTION_ICON_WINDOW] = false;
					menuString[MENU_STRING_DIALOG3].disable();
					menuString[MENU_STRING_DICE_1].disable();
					menuString[MENU_STRING_DICE_2].disable();
					menuButton[MENU_BUTTON_OPEN].disable();
				}
			}
				break;
			case MENU_SCENE_SUGOROKU_ROOT_MOVE_END:
			{
				boolean backFlag = false;
				if( gSys.checkTouchRectPosition(-512, -512, 2014, 2014, menuRunTouchVector) )
				{
					menuRunTouchFlag = true;
				}
				else if( menuRunTouchFlag )
				{
					backFlag = true;
					menuRunTouchFlag = false;
				}
				if( backFlag )
				{
					// a touch inside the dialog window does not close it
					menuRunTouchVector.sub(LEFT_X,TOP_Y);
					{
						int backID = 2;
						if( menuRunTouchVector.x <= menuVariableImage[backID].drawX + menuVariableImage[backID].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[backID].drawX && menuRunTouchVector.y <= menuVariableImage[backID].drawY + menuVariableImage[backID].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[backID].drawY )
						{
							backFlag = false;
						}
					}
				}
				if( PUSH_BACK() )
				{
					backFlag = true;
				}
				boolean decideFlag = false;
				{
					if( menuButton[MENU_BUTTON_KAKIN_DECIDE].run(this,true) )
					{
						decideFlag = true;
					}
				}
				// Cancel, back and decide all close the dialog in the same way.
				if( menuButton[MENU_BUTTON_KAKIN_CANCEL].run(this,true) || backFlag || decideFlag )
				{
					menuRunSceneKind = MENU_SCENE_MAIN;
					if( !gSys.isEnableTouch )
					{
						backFlag = false;
					}
					// The back sound plays only for a cancel by tap or back key, never when a
					// purchase is decided.
					if( backFlag && !decideFlag )
					{
						playSE(1);
					}
					// Starts the purchase before the dialog is hidden. The scene has already gone
					// back to the main menu.
					if( decideFlag )
					{
						// 課金
						KakinProcSet(0);
					}
					menuRectFlag[0] = false;
					menuVariableImage[2].disable();
					menuButton[MENU_BUTTON_KAKIN_DECIDE].disable();
					menuButton[MENU_BUTTON_KAKIN_CANCEL].disable();
					menuString[8].disable();
					menuString[9].disable();
				}
			}
				break;
			}
		}
    }

}
