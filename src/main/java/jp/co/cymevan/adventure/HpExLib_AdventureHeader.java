/*
 * Defines shared integer constants for the adventure code: event codes in the 500s, display-mode,
 * talk-sound and talk-mode selectors, a telop limit and fade selectors. A class that implements
 * the interface, as the message class does, uses the names unqualified, and every field is
 * implicitly public, static and final.
 */
package jp.co.cymevan.adventure;

interface HpExLib_AdventureHeader{

	/**
	 * Event codes are not a contiguous run: the values skip 528, 530, 531 and 542 to 557, and 533
	 * is declared after 541. A new code must therefore be checked against every value here, not
	 * only the last one.
	 */
	static final int EV_QUAKE			= 500;
	static final int EV_FAD				= 501;
	static final int EV_FLASH			= 502;
	static final int EV_VIBRATION		= 503;
	static final int EV_PLAY_SE			= 504;
	static final int EV_PLAY_BGM		= 505;
	static final int EV_STOP_BGM		= 506;
	static final int EV_CHANGE_VOLUME	= 507;
	static final int EV_DISP_MODE		= 508;
	static final int EV_TALK_SOUND		= 509;
	static final int EV_TALK_MODE		= 510;
	static final int EV_TALK_SPEED		= 511;
	static final int EV_TALK_ROW		= 512;
	static final int EV_TALK_POS		= 513;
	static final int EV_TALK_LINE_SPACE	= 514;
	static final int EV_TALK_LINE_WIDTH	= 515;
	static final int EV_TALK_AUTO		= 516;
	static final int EV_TEXT_SHADOW		= 517;
	static final int EV_LOAD_ANIME		= 518;
	static final int EV_ON_ANIME		= 519;
	static final int EV_OFF_ANIME		= 520;
	static final int EV_DEL_ANIME		= 521;
	static final int EV_SET_MALTI_TALK	= 522;
	static final int EV_SET_BG			= 523;
	static final int EV_MOVE_BG			= 524;
	static final int EV_SCALE_BG		= 525;
	static final int EV_DISPAREA_BG		= 526;
	static final int EV_LOAD_FACE		= 527;
	static final int EV_OFF_FACE		= 529;
	static final int EV_CHANGE_FACE		= 532;
	static final int EV_ALPHA_FACE		= 534;
	static final int EV_RENAME_FACE		= 535;
	static final int EV_FLIP_FACE		= 536;
	static final int EV_MOVE_ANIME		= 537;
	static final int EV_ACTION_ANIME	= 538;
	static final int EV_CHANGE_ACTION_ANIME = 539;
	static final int EV_SET_TELOP		 = 540;
	static final int EV_ROLL_TELOP		 = 541;
	static final int EV_SCALE_FACE		 = 533;
	static final int EV_FLASH_EX		 = 558;
	
	/**
	 * Display modes run 0 to 2, talk-sound modes 0 to 1 and talk modes 0 to 2, each starting at
	 * zero; the message class starts talkMode at TALK_MODE_WINDOW.
	 */
	static final int DISP_MODE_NORMAL	= 0;
	static final int DISP_MODE_SEPIA	= 1;
	static final int DISP_MODE_GRAY		= 2;

	static final int TALK_SOUND_FIRST	= 0;
	static final int TALK_SOUND_EVERY	= 1;

	static final int TALK_MODE_WINDOW	= 0;
	static final int TALK_MODE_BALLOON	= 1;
	static final int TALK_MODE_SUBTITLE	= 2;

	static final int TELOP_MAX			= 100;

	/**
	 * Apart from FAD_NULL at 0, fade selectors come in pairs: each FADOUT_ name has an odd value
	 * and its FADIN_ partner the next even one, e.g. FADOUT_RECT 11 and FADIN_RECT 12.
	 */
	static final int FAD_NULL			= 0;
	static final int FADOUT_FAST		= 1;
	static final int FADIN_FAST			= 2;
	static final int FADOUT_NORMAL		= 3;
	static final int FADIN_NORMAL		= 4;
	static final int FADOUT_SLOW		= 5;
	static final int FADIN_SLOW			= 6;
	static final int FADOUT_V_LINE		= 7;
	static final int FADIN_V_LINE		= 8;
	static final int FADOUT_H_LINE		= 9;
	static final int FADIN_H_LINE		= 10;
	static final int FADOUT_RECT		= 11;
	static final int FADIN_RECT			= 12;
	static final int FADOUT_FILL		= 13;
	static final int FADIN_FILL			= 14;
	static final int FADOUT_RIGHT		= 15;
	static final int FADIN_RIGHT		= 16;
	static final int FADOUT_LEFT		= 17;
	static final int FADIN_LEFT			= 18;
	static final int FADOUT_DOWN		= 19;
	static final int FADIN_DOWN			= 20;
	static final int FADOUT_UP			= 21;
	static final int FADIN_UP			= 22;
}
