/*
 * Shared constants: four colour filter codes, three face size limits, a consecutive index for face
 * images, and position and animation tuning values. The interface has no methods. Each field is a
 * compile-time constant, so code that reads one has the value inlined when it is compiled, and a
 * changed value reaches that code only after it is recompiled.
 */
package syronor.hitpoint.hajun;

public interface GFaceHeader {

	// data
	// data / filter code
	public static final byte COLOR_FILTER_TYPE_RED			= 0x00;
	public static final byte COLOR_FILTER_TYPE_BLACK		= 0x01;
	public static final byte COLOR_FILTER_TYPE_WHITE_YELLOW	= 0x02;
	public static final byte COLOR_FILTER_TYPE_BLUE			= 0x03;

	// data / character
	public static final byte FACE_MAX_LENGTH			= 0x03;
	public static final byte FACE_CHARACTER_MAX_LENGTH	= 0x11;
	public static final byte FACE_KIND_MAX_LENGTH		= 0x06;

	/**
	 * Each face index is the previous one plus 1, so the list is dense from 0 (none) through 55
	 * (faceimg_face_16_pancho). Inserting an entry shifts every later value up by one, which
	 * matters wherever these numbers are stored or used as indices. The sums are int constant
	 * expressions narrowed to byte, which Java allows only while the result fits in -128..127, so
	 * the chain can take at most 71 more entries before it stops compiling.
	 */
	public static final byte faceimg_face_00_none			= 0;
	public static final byte faceimg_face_01_hajun0			= faceimg_face_00_none + 1;
	public static final byte faceimg_face_01_hajun1			= faceimg_face_01_hajun0 + 1;
	public static final byte faceimg_face_01_hajun2			= faceimg_face_01_hajun1 + 1;
	public static final byte faceimg_face_01_hajun3			= faceimg_face_01_hajun2 + 1;
	public static final byte faceimg_face_02_meini0			= faceimg_face_01_hajun3 + 1;
	public static final byte faceimg_face_02_meini1			= faceimg_face_02_meini0 + 1;
	public static final byte faceimg_face_02_meini2			= faceimg_face_02_meini1 + 1;
	public static final byte faceimg_face_02_meini3			= faceimg_face_02_meini2 + 1;
	public static final byte faceimg_face_02_meini4			= faceimg_face_02_meini3 + 1;
	public static final byte faceimg_face_02_meini5			= faceimg_face_02_meini4 + 1;
	public static final byte faceimg_face_03_doton0			= faceimg_face_02_meini5 + 1;
	public static final byte faceimg_face_03_doton1			= faceimg_face_03_doton0 + 1;
	public static final byte faceimg_face_03_doton2			= faceimg_face_03_doton1 + 1;
	public static final byte faceimg_face_03_doton3			= faceimg_face_03_doton2 + 1;
	public static final byte faceimg_face_03_doton4			= faceimg_face_03_doton3 + 1;
	public static final byte faceimg_face_04_beruze0		= faceimg_face_03_doton4 + 1;
	public static final byte faceimg_face_04_beruze1		= faceimg_face_04_beruze0 + 1;
	public static final byte faceimg_face_04_beruze2		= faceimg_face_04_beruze1 + 1;
	public static final byte faceimg_face_04_beruze3		= faceimg_face_04_beruze2 + 1;
	public static final byte faceimg_face_04_beruze4		= faceimg_face_04_beruze3 + 1;
	public static final byte faceimg_face_05_ririsu0		= faceimg_face_04_beruze4 + 1;
	public static final byte faceimg_face_05_ririsu1		= faceimg_face_05_ririsu0 + 1;
	public static final byte faceimg_face_05_ririsu2		= faceimg_face_05_ririsu1 + 1;
	public static final byte faceimg_face_05_ririsu3		= faceimg_face_05_ririsu2 + 1;
	public static final byte faceimg_face_06_mefisuto0		= faceimg_face_05_ririsu3 + 1;
	public static final byte faceimg_face_06_mefisuto1		= faceimg_face_06_mefisuto0 + 1;
	public static final byte faceimg_face_07_berufe0		= faceimg_face_06_mefisuto1 + 1;
	public static final byte faceimg_face_07_berufe1		= faceimg_face_07_berufe0 + 1;
	public static final byte faceimg_face_07_berufe2		= faceimg_face_07_berufe1 + 1;
	public static final byte faceimg_face_07_berufe3		= faceimg_face_07_berufe2 + 1;
	public static final byte faceimg_face_08_beriaru0		= faceimg_face_07_berufe3 + 1;
	public static final byte faceimg_face_08_beriaru1		= faceimg_face_08_beriaru0 + 1;
	public static final byte faceimg_face_08_beriaru2		= faceimg_face_08_beriaru1 + 1;
	public static final byte faceimg_face_09_ema0			= faceimg_face_08_beriaru2 + 1;
	public static final byte faceimg_face_09_ema1			= faceimg_face_09_ema0 + 1;
	public static final byte faceimg_face_09_ema2			= faceimg_face_09_ema1 + 1;
	public static final byte faceimg_face_09_ema3			= faceimg_face_09_ema2 + 1;
	public static final byte faceimg_face_09_ema4			= faceimg_face_09_ema3 + 1;
	public static final byte faceimg_face_10_baru0			= faceimg_face_09_ema4 + 1;
	public static final byte faceimg_face_10_baru1			= faceimg_face_10_baru0 + 1;
	public static final byte faceimg_face_10_baru2			= faceimg_face_10_baru1 + 1;
	public static final byte faceimg_face_10_baru3			= faceimg_face_10_baru2 + 1;
	public static final byte faceimg_face_11_anato0			= faceimg_face_10_baru3 + 1;
	public static final byte faceimg_face_11_anato1			= faceimg_face_11_anato0 + 1;
	public static final byte faceimg_face_11_anato2			= faceimg_face_11_anato1 + 1;
	public static final byte faceimg_face_11_anato3			= faceimg_face_11_anato2 + 1;
	public static final byte faceimg_face_12_varukira0		= faceimg_face_11_anato3 + 1;
	public static final byte faceimg_face_12_varukira1		= faceimg_face_12_varukira0 + 1;
	public static final byte faceimg_face_13_visyura0		= faceimg_face_12_varukira1 + 1;
	public static final byte faceimg_face_13_visyura1		= faceimg_face_13_visyura0 + 1;
	public static final byte faceimg_face_14_eru0			= faceimg_face_13_visyura1 + 1;
	public static final byte faceimg_face_14_eru1			= faceimg_face_14_eru0 + 1;
	public static final byte faceimg_face_15_boss0			= faceimg_face_14_eru1 + 1;
	public static final byte faceimg_face_15_boss1			= faceimg_face_15_boss0 + 1;
	public static final byte faceimg_face_16_pancho			= faceimg_face_15_boss1 + 1;
	/**
	 * Equals 56, one past the last real index, so it works as an array length or an exclusive loop
	 * bound and must stay the last link in the chain.
	 */
	public static final byte faceimg_max_length				= faceimg_face_16_pancho + 1;

	// process
	public static final short FACE_POS_ADD_Y	= (short) 668;
	/**
	 * The three rates are ordered INIT < MINI < MAX, and the gap from MINI to MAX is only 0.03.
	 */
	public static final float ANIME_RATE_INIT	= 0.0005f;
	public static final float ANIME_RATE_MINI	= 0.97f;
	public static final float ANIME_RATE_MAX	= 1.0f;
}
