package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_Audio;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;
import syronor.hitpoint.hajun.set.syronorAdvPop;

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {

	public GMessage gMes;
	public GSelect gSel;
	public GHajun gHajun;
	public GEvent gEvt;

	public HpLib_Graphics g;
	public HpLib_Audio gAp;
	public HpLib_GSystem gSys;

	private boolean logoFlag_0, logoFlag_1;
	private HpLib_Image logoImage_0, logoImage_1;
	
	private long playTime;

	/////////////////////////////////////////////////////////////////////////
	private GVariableImage systemMessageWindowImage, textWindowImage;
	
	
	private boolean newsWindowHideFlag = false;

	/////////////////////////////////////////////////////////////////////////

	public HpLib_Image[] sysImage;

	/////////////////////////////////////////////////////////////////////////
	// Save data held while running
	private short[] saveDataHajun;
	private short[][] saveDataDecorate;
	private int[][] saveDataSlot;
	private byte[] saveDataRoomItem;

	/////////////////////////////////////////////////////////////////
	
	public syronorAdvPop advView;

	/////////////////////////////////////////////////////////////////


	private int[] exData;
	public int []t;
	public boolean []f;


	/////////////////////////////////////////////////////////////////////////
	// Method for init
	/////////////////////////////////////////////////////////////////////////
	private void releaseLogo() {
		// Fields are nulled after freeing so a second call frees nothing twice.
		if (logoImage_0 != null) {
			gSys.freeImage(logoImage_0);
			logoImage_0 = null;
		}
		if (logoImage_1 != null) {
			gSys.freeImage(logoImage_1);
			logoImage_1 = null;
		}
	}
	private void runLogo() {
		// exData[2] is the logo frame counter. The first logo shows up to frame 50, the second
		// takes over from frame 51, and past frame 100 the step switches to 87.
		if (exData[2] > 100) {
			t[1] = 87;
			logoFlag_1 = false;
		} else if (exData[2] > 50) {
			logoFlag_0 = false;
			logoFlag_1 = true;
		}

		// exData[0] climbs by 20 per frame to 100 during frames 0-4 and drops back by 20 from
		// frame 39. exData[1] does the same over frames 50-69 and from frame 89.
		if (exData[2] < 20 && exData[0] < 100) {
			exData[0] += 20;
		}
		if (exData[2] > 38 && exData[0] > 0) {
			exData[0] -= 20;
		}
		if (exData[2] >= 50 && exData[2] < 70 && exData[1] < 100) {
			exData[1] += 20;
		}
		if (exData[2] > 88 && exData[1] > 0) {
			exData[1] -= 20;
		}

		exData[2] ++;
	}
	private void drawLogo() {
		g.setColor(255, 255, 255);
		// Oversized white fill so the background is covered even when the drawing origin is offset
		// from the screen.
		g.fillRect(-512.0F, -512.0F, 2014.0F, 2014.0F);

		if (logoFlag_0) {
			g.drawImage(logoImage_0, g.screenWidth>>1, g.screenHeight>>1, 3);

			g.setColor(255, 255, 255);
			// fade in / fade out of the first logo
			if (exData[2] < 8) {
				g.setColor(255, 255, 255, 256 - (exData[2] << 5));
				g.fillAll();
			} else if (exData[2] > 42) {
				g.setColor(255, 255, 255, ((exData[2] - 42) << 5) - 1);
				g.fillAll();
			}
			g.setColor(255, 255, 255);
		}
		if (logoFlag_1) {
			g.drawImage(logoImage_1, g.screenWidth>>1, g.screenHeight>>1, 3);

			g.setColor(255, 255, 255);
			// fade in / fade out of the second logo
			if (exData[2] < 58) {
				g.setColor(255, 255, 255, 256 - ((exData[2] - 50) << 5));
				g.fillAll();
				g.setColor(255, 255, 255);
			} else if (exData[2] > 92) {
				g.setColor(255, 255, 255, ((exData[2] - 92) << 5) - 1);
				g.fillAll();
				g.setColor(255, 255, 255);
			}
		}

	}

	private void loadSystem() {
		//SE
		gAp.initSE(72);

		// seName must hold at least 72 entries, one per SE slot set up by initSE.
		for(int i = 0;i < 72;i++)gAp.loadSE(seName[i], i);

		loadGameData(0,0);
		loadGameData(4,0);
		// A zero in saveDataHajun[57] means no settings have been stored yet.
		if(saveDataHajun[57] == 0){
			//Main settings are not defined yet: give default values to settings
			initGameSystemSaveData();
		}

		updateVolume();

		t[1] = 81;
	}
	/**
	 * orgX is capped at 88 before use. Flag 4 wins over flag 1: with orgX 40, flag 4 gives 1002,
	 * flag 1 gives 480 and no flag gives -40.
	 */
	public int getScrPosX(int _flag) {
		int x;
		x = g.orgX;
		if(x >= 88)x = 88;
		if((_flag & 4) != 0)x = x + 960 + 2;
		else x = ((_flag & 1) != 0) ? 480 : ( -x);
			return x;
	}
	public int getScrPosY(int _flag) {
		// Flag 8 wins over flag 2: flag 8 gives orgY + 640, flag 2 gives 320 and no flag gives
		// -orgY. Unlike X, orgY is not capped.
		int y = ((_flag & 8) != 0) ? (g.orgY + 640) : (((_flag & 2) != 0) ? 320 : ( -g.orgY));
		return y;
	}

	/////////////////////////////////////////////////////////////////////////
	// Main Loop Method
	/////////////////////////////////////////////////////////////////////////
	// Each step waits for the running events to finish, then queues the next data load
	private boolean SetAllMain() {
		// Steps run in chain order, not case order: 6, 31-38, 65-69, 39-44, 54, 53, 61, 62, 64,
		// 70-98, then 46. A new case must be spliced in by changing the t[1] of the step before
		// it.
		switch (t[0]) {
			case 4:
				t[1] = 5;
				break;
				
			case 5:
				gEvt.setEventer("ev_data", "WELCOME_USE_AREA_DATA");
				t[1] = 6;
				break;
			case 6:

				
				// The next load is queued only after t[12] drops to zero or below, so one data set
				// never starts while the previous one is still running.
				PlayAllEvent();

				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_MAPAREA_DATA");
					
					gEvt.setEventer("ev_data", "WELCOME_MAPPNG_DATA");

					gMes.setPosition(35, g.screenHeight-113,g.screenWidth>>1);


					systemMessageWindowImage.setImage(
						this, 
						sysImage[47], 
						303, 
						0, 
						0, 
						3, 
						(byte)3, 
						(byte)3, 
						(short)256, 
						(short)256, 
						(byte)1);

					textWindowImage.setImage(
						this, 
						sysImage[33], 
						289, 
						0, 
						0, 
						8, 
						(byte)3, 
						(byte)1, 
						(short)g.screenWidth, 
						(short)(sysImage[33].height), 
						(byte)1);
					
					///////////////////////////////////////////////////////////////
					
					gSel.initSet(this);


					
					t[1] = 31;
				}

				break;

			case 31:
				PlayAllEvent();

				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_OBJECT_LIST");

					t[1] = 32;
				}

				break;

			case 32:
				PlayAllEvent();

				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_EFFECT_DATA");

					t[1] = 33;
				}

				break;

			case 33:
				PlayAllEvent();
				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_GROWLIST_DATA");

					t[1] = 34;
				}
				break;

			case 34:
				PlayAllEvent();
				if (t[12] <= 0) {

					gEvt.setEventer("ev_data", "WELCOME_HAJUN_DATA");
					t[1] = 36;
				}

				break;

			case 36:
				PlayAllEvent();
				if (t[12] <= 0) {

					gEvt.setEventer("ev_data", "WELCOME_MONSTER_DATA");
					t[1] = 37;
				}

				break;

			case 37:
				PlayAllEvent();


				if (t[12] <= 0) {

					gEvt.setEventer("ev_data", "WELCOME_SKILL_DATA");
					t[1] = 38;
				}
				break;

			case 38:

	
				PlayAllEvent();

				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_SET_MONSTER_DATA_0");
					t[1] = 65;
				}

				break;

			case 39:
				PlayAllEvent();

				if (t[12] <= 0) {

					gEvt.setEventer("ev_data", "WELCOME_FACE_DATA");
					t[1] = 40;
				}

				break;

			case 40:
				PlayAllEvent();
				// This step loads nothing and only waits for the face data to finish.
				if (t[12] <= 0) {
					t[1] = 41;
				}

				break;

			case 41:
				PlayAllEvent();


				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_HAJUN_POS_DATA");
					t[1] = 42;
				}
				break;

			case 42:
				PlayAllEvent();


				if (t[12] <= 0) {

					gEvt.setEventer("ev_data", "WELCOME_WEAPON_DATA");
					t[1] = 43;
				}

				break;

			case 43:
				PlayAllEvent();


				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_MATERIAL_DATA");
					t[1] = 44;
				}

				break;

			case 44:
				PlayAllEvent();


				 if (t[12] <= 0) {					
					gEvt.setEventer("ev_data", "WELCOME_READER_SKILL_DATA");

					t[1] = 54;
				}

				break;

			case 46:
				PlayAllEvent();

				if (t[12] <= 0) {

					loadGameData(0, 9);
					loadGameData(4, 8);

					// Save data is read only after every data set is loaded, because the first-run
					// defaults copy gHajun.level.
					if(saveDataHajun[57] == 0){
						//No save data has been written yet: write the initial save data

						saveDataHajun[57] = 1;

						saveDataHajun[0] = gHajun.level[0];

						
						saveDataHajun[6] = -1;
						saveDataHajun[7] = -1;
						saveDataHajun[8] = -1;
						saveDataHajun[9] = -1;
						saveDataHajun[10] = -1;
						saveDataHajun[12] = -1;
						saveDataHajun[13] = -1;
						saveDataHajun[14] = -1;
						saveDataHajun[15] = -1;
						saveDataHajun[16] = -1;

						saveDataHajun[17] = 0;
						saveDataHajun[18] = 100;

						
						saveDataHajun[19] = -1;
						saveDataHajun[20] = -1;
						saveDataHajun[21] = -1;
						saveDataHajun[22] = -1;
						saveDataHajun[23] = -1;
						saveDataHajun[24] = -1;
						saveDataHajun[25] = -1;
						saveDataHajun[26] = -1;
						saveDataHajun[51] = 0;
						saveDataHajun[55] = 0;
						
	
						initGameSystemSaveData();

						//Room setting
						saveDataRoomItem[1] = 1;
						saveDataRoomItem[3] = 1;
						saveDataRoomItem[4] = 1;
						saveDataRoomItem[23] = 1;
						saveDataRoomItem[33] = 1;
						saveDataRoomItem[39] = 1;
						
						//Decoration Layout ID
						saveDataDecorate[6][0] = 23;
						saveDataDecorate[6][1] = 0;
						
						saveDataDecorate[7][0] = 39;
						saveDataDecorate[7][1] = 0;
						
						saveDataDecorate[14][0] = 4;
						saveDataDecorate[14][1] = 1;
						
						saveDataDecorate[19][0] = 1;
						saveDataDecorate[19][1] = 0;
						
						saveDataDecorate[36][0] = 3;
						saveDataDecorate[36][1] = 0;
						
						saveDataDecorate[42][0] = 33;
						saveDataDecorate[42][1] = 0;

						//Total playing time
						playTime=0;
						
						// All first-run defaults must be set before these saves, or the stored
						// data would miss them.
						setChargesPoint(0);

						saveGameData(0, 0);
						
						saveGameData(4, 0);
						saveGameData(4, 1);
						saveGameData(0, 6);
					} else {
						// When save data exists, play time continues from the stored slot value
						// instead of restarting at zero.
						playTime = saveDataSlot[0][2];
					}
					

					updateVolume();
					
					// advView may be null, so it is turned off and freed only when one exists.
					if(advView != null){
						advView.adv_view_off();
						globalProc_SyronorAdv_Free();
					}
					

					newsWindowHideFlag = true;

					t[1] = 7;
				}

				break;

			case 53:
	

				PlayAllEvent();

				if (t[12] <= 0) {

					gEvt.setEventer("ev_data", "WELCOME_EVENT_BUTTON_DATA");

					t[1] = 61;
				}

				break;

			case 54:
	

				PlayAllEvent();

				if (t[12] <= 0) {

					gEvt.setEventer("ev_data", "WELCOME_BGM_DATA");

					t[1] = 53;
				}

				break;

			case 61:
				PlayAllEvent();

				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_SET_AREA_DATA");

					t[1] = 62;
				}
				break;

			case 62:
				PlayAllEvent();

				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_SET_STAGE_DATA");

					t[1] = 64;
				}

				break;

			case 64:

				PlayAllEvent();

				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_EXP_DATA");
					t[1] = 70;
				}

				break;

			case 65:
				PlayAllEvent();

				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_SET_MONSTER_DATA_1");
					t[1] = 66;
				}
				break;

			case 66:
				PlayAllEvent();

				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_SET_MONSTER_DATA_2");
					t[1] = 67;
				}
				break;

			case 67:
				PlayAllEvent();

				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_SET_MONSTER_DATA_3");
					t[1] = 68;
				}
				break;

			case 68:
				PlayAllEvent();

				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_SET_MONSTER_DATA_4");
					t[1] = 69;
				}
				break;

			case 69:
				PlayAllEvent();

				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_SET_MONSTER_DATA_5");
					t[1] = 39;
				}
				break;

			case 70:
				PlayAllEvent();


				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_ROOM_ITEM_DATA");
					t[1] = 71;
				}

				break;

			case 71:
				PlayAllEvent();


				if (t[12] <= 0) {

					gEvt.setEventer("ev_data", "WELCOME_DICE_DATA");
					t[1] = 75;
				}

				break;

			case 75:
				PlayAllEvent();


				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_MAPLINK_DATA");
					t[1] = 77;
				}

				break;

			case 77:
				PlayAllEvent();


				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_GRAVE_DATA");
					t[1] = 79;
				}

				break;

			case 79:
				PlayAllEvent();


				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_ACHIEVEMENT_DATA");
					t[1] = 88;
				}

				break;

			case 88:

				PlayAllEvent();

				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_EFF_EV_NUBER_DATA");
					t[1] = 89;
				}

				break;

			case 89:

				PlayAllEvent();

				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_KARMA_CORRECT_DATA");
					t[1] = 90;
				}

				break;

			case 90:

				PlayAllEvent();
			
				if (t[12] <= 0) {

					gEvt.setEventer("ev_data", "WELCOME_OBJECT_DATA_0");
					t[1] = 91;
				}

				break;

			case 91:

				PlayAllEvent();

				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_OBJECT_DATA_1");
					t[1] = 92;
				}

				break;

			case 92:

				PlayAllEvent();

				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_OBJECT_DATA_2");
					t[1] = 93;
				}

				break;

			case 93:

				PlayAllEvent();

				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_OBJECT_DATA_3");
					t[1] = 94;
				}

				break;

			case 94:

				PlayAllEvent();
				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_OBJECT_DATA_4");
					t[1] = 95;
				}

				break;

			case 95:

				PlayAllEvent();
				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_STAFF_ROLL_DATA");
					t[1] = 97;
				}

				break;

			case 97:

				PlayAllEvent();
				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_TIPS_DATA");
					t[1] = 98;
				}

				break;

			case 98:
				PlayAllEvent();
				if (t[12] <= 0) {
					gEvt.setEventer("ev_data", "WELCOME_MENU_SYSTEM_MESSAGE_DATA");
					t[1] = 46;
				}

				break;

			default:
				break;
		}
		return true;
	}
}
