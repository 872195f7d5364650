package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_AnimeData;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

///////////////////////////////////////////////////////////////////////
/**
 *
 * ゲームメイン
 * 
 */
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader{
////////////////////////////////////////////////////////////////////////////////////////
// 変数 //
////////////////////////////////////////////////////////////////////////////////////////	
	/** 
	 * グラフィック 
	 */
	public HpLib_Graphics g;
	public GHajun gHajun;
	
//////////////////////////////////////
// レベルアップメニュー用
//////////////////////////////////////
	// 初期化フラグ
	private boolean menuInitFlag;
	// シーン
	private byte menuSceneKind;
	// 表示アニメーション
	private short menuAnimetionCount;
	private GGrowList gGrowList;
	// レベル上昇数
	private short levelGaugeLength;
	// カルマ上昇割り振り
	private short[] karmaGaugeLength;
	// レベルアップ時のカルマ値
	private int[] levelUpKarma;
	// 汎用ボタンの個数
	private byte useMenuButton;
	private short[] menuImageX;
	private short[] menuImageY;
	private short[] menuImageSrcX;
	private boolean[] menuImageState;
	private byte menuRunSceneKind;
	private byte[] menuAnimeTimer;
	private byte useMenuVariableImage;
	private boolean menuLevelRedoFlag;
	private short[] menuRectAlpha;
	// ハジュン
	private short[] saveDataHajun;
	// カルマ
	private int[] saveDataKarma;
	// ゲーム内状態
	public int[] sysSaveData;
	// 実績データ
	private int[] saveDataAchievementData;
	// 課金データ
	private short[] saveDataBillingItem;
	
	/** 汎用画像 */
	public HpLib_Image[] sysImage;
	private HpLib_Image[] menuImage;
	private HpLib_AnimeData[] menuAnime;
	private byte[] menuAnimeXmlKind;
	private byte[] menuAnimeActionKind;
	private short useMenuString;
	private GString[] menuString;
	private GVariableImage[] menuVariableImage;
	private GButton[] menuButton;
	
	private void setLevelRunStatus(int _startIndex){
		int m_index;	// ステータスのindex
		int m_len;		// ステータス長さ
		int m_value;
		int m_j;
		int m_codeW = 14;
		int m_codeW2 = 12;
		// The level shown is the saved level plus the pending gain. All stats below are computed
		// for that level and compared with the stats at the saved level, so this must run before
		// saveDataHajun[0] is increased.
		int m_level = saveDataHajun[0] + levelGaugeLength;
		int m_strNumber = m_level;
		int m_strLen = String.valueOf(m_strNumber).length();
		// レベル
		m_index = 178;
		m_len = 3;
		// Hide every digit slot first so a shorter number leaves no stale digits from a previous
		// call.
		for (m_j = 0; m_j < m_len; m_j++) {
			menuImageState[m_index + m_j] = false;
		}
		// Digits are written least significant first into increasing slots, so slot 178 holds the
		// ones digit. Level 12 puts srcX 2*14=28 in 178 and 14 in 179, and 180 stays hidden. Three
		// slots limit the level to 999; a fourth digit would land on the HP slots starting at 181.
		// Expects a non-negative value, since String.valueOf counts a minus sign as a digit.
		for (m_j = 0; m_j < m_strLen; m_j++) {
			menuImageState[m_index + m_j] = true;
			menuImageSrcX[m_index + m_j] = (short) ((m_strNumber%10)*m_codeW);
			m_strNumber = m_strNumber/10;
		}
		// レベルゲージ
		m_index = 202;
		m_strNumber = levelGaugeLength;
		m_strLen = String.valueOf(m_strNumber).length();
		menuImageSrcX[m_index] = 0;
		menuImageSrcX[m_index+1] = 24;	// +
		// The trailing glyph follows the last digit. For a gain of 12 it sits at x(204) + 12*2 =
		// x(204) + 24. It always lives at m_index+2+m_len: 207 here, 215 for HP, and 222, 229, 236
		// and 243 for the others.
		menuImageSrcX[m_index+5] = (short) m_codeW2;
		menuImageX[m_index+5] = (short) (menuImageX[m_index+2]+((m_codeW2)*m_strLen));
		for (m_j = 0; m_j < m_len; m_j++) {
			menuImageState[m_index + 2 + m_j] = false;
		}
		// Unlike the totals, gain digits run most significant first. The loop counts down while
		// taking the lowest digit, so a gain of 12 puts 12*2=24 in slot 205 and 12 in 204.
		for (m_j = m_strLen-1; m_j >= 0; m_j--) {
			menuImageState[m_index + 2 + m_j] = true;
			menuImageSrcX[m_index + 2 + m_j] = (short) ((m_strNumber%10)*m_codeW2);
			m_strNumber = m_strNumber/10;
		}
		// HP
		m_value = gHajun.getHajunLevelUpHitPoint(m_level, karmaGaugeLength[0], gGrowList);
		m_index = 181;
		m_len = 5;
		m_strNumber = m_value;
		m_strLen = String.valueOf(m_strNumber).length();
		for (m_j = 0; m_j < m_len; m_j++) {
			menuImageState[m_index + m_j] = false;
		}
		for (m_j = 0; m_j < m_strLen; m_j++) {
			menuImageState[m_index + m_j] = true;
			menuImageSrcX[m_index + m_j] = (short) ((m_strNumber%10)*m_codeW);
			m_strNumber = m_strNumber/10;
		}
		// HPゲージ
		m_index = 208;
		// The gain is the difference from the stat at the current saved level. It is meaningful
		// only while saveDataHajun still holds the pre-level-up values.
		m_strNumber = m_value-gHajun.getHajunHitPoint(saveDataHajun, gGrowList);
		m_strLen = String.valueOf(m_strNumber).length();
		menuImageSrcX[m_index] = 0;
		menuImageSrcX[m_index+1] = 24;	// +
		menuImageSrcX[m_index+7] = (short) m_codeW2;
		menuImageX[m_index+7] = (short) (menuImageX[m_index+2]+((m_codeW2)*m_strLen));
		for (m_j = 0; m_j < m_len; m_j++) {
			menuImageState[m_index + 2 + m_j] = false;
		}
		for (m_j = m_strLen-1; m_j >= 0; m_j--) {
			menuImageState[m_index + 2 + m_j] = true;
			menuImageSrcX[m_index + 2 + m_j] = (short) ((m_strNumber%10)*m_codeW2);
			m_strNumber = m_strNumber/10;
		}
		// PHY
		m_value = gHajun.getHajunLevelUpPhysical(m_level, karmaGaugeLength[0], gGrowList);
		m_index = 186;
		m_len = 4;
		m_strNumber = m_value;
		m_strLen = String.valueOf(m_strNumber).length();
		for (m_j = 0; m_j < m_len; m_j++) {
			menuImageState[m_index + m_j] = false;
		}
		for (m_j = 0; m_j < m_strLen; m_j++) {
			menuImageState[m_index + m_j] = true;
			menuImageSrcX[m_index + m_j] = (short) ((m_strNumber%10)*m_codeW);
			m_strNumber = m_strNumber/10;
		}
		// PHYゲージ
		m_index = 216;
		m_strNumber = m_value-gHajun.getHajunPhyisical(saveDataHajun, gGrowList);
		m_strLen = String.valueOf(m_strNumber).length();
		menuImageSrcX[m_index] = 0;
		menuImageSrcX[m_index+1] = 24;	// +
		menuImageSrcX[m_index+6] = (short) m_codeW2;
		menuImageX[m_index+6] = (short) (menuImageX[m_index+2]+((m_codeW2)*m_strLen));
		for (m_j = 0; m_j < m_len; m_j++) {
			menuImageState[m_index + 2 + m_j] = false;
		}
		for (m_j = m_strLen-1; m_j >= 0; m_j--) {
			menuImageState[m_index + 2 + m_j] = true;
			menuImageSrcX[m_index + 2 + m_j] = (short) ((m_strNumber%10)*m_codeW2);
			m_strNumber = m_strNumber/10;
		}
		// MP
		m_value = gHajun.getHajunLevelUpMagicPoint(m_level, karmaGaugeLength[1], gGrowList);
		m_index = 190;
		m_len = 4;
		m_strNumber = m_value;
		m_strLen = String.valueOf(m_strNumber).length();
		for (m_j = 0; m_j < m_len; m_j++) {
			menuImageState[m_index + m_j] = false;
		}
		for (m_j = 0; m_j < m_strLen; m_j++) {
			menuImageState[m_index + m_j] = true;
			menuImageSrcX[m_index + m_j] = (short) ((m_strNumber%10)*m_codeW);
			m_strNumber = m_strNumber/10;
		}
		// MPゲージ
		m_index = 223;
		m_strNumber = m_value-gHajun.getHajunMagicPoint(saveDataHajun, gGrowList);
		m_strLen = String.valueOf(m_strNumber).length();
		menuImageSrcX[m_index] = 0;
		menuImageSrcX[m_index+1] = 24;	// +
		menuImageSrcX[m_index+6] = (short) m_codeW2;
		menuImageX[m_index+6] = (short) (menuImageX[m_index+2]+((m_codeW2)*m_strLen));
		for (m_j = 0; m_j < m_len; m_j++) {
			menuImageState[m_index + 2 + m_j] = false;
		}
		for (m_j = m_strLen-1; m_j >= 0; m_j--) {
			menuImageState[m_index + 2 + m_j] = true;
			menuImageSrcX[m_index + 2 + m_j] = (short) ((m_strNumber%10)*m_codeW2);
			m_strNumber = m_strNumber/10;
		}
		// ATK
		m_value = gHajun.getHajunLevelUpAttack(m_level, karmaGaugeLength[2], gGrowList);
		m_index = 194;
		m_len = 4;
		m_strNumber = m_value;
		m_strLen = String.valueOf(m_strNumber).length();
		for (m_j = 0; m_j < m_len; m_j++) {
			menuImageState[m_index + m_j] = false;
		}
		for (m_j = 0; m_j < m_strLen; m_j++) {
			menuImageState[m_index + m_j] = true;
			menuImageSrcX[m_index + m_j] = (short) ((m_strNumber%10)*m_codeW);
			m_strNumber = m_strNumber/10;
		}
		// ATKゲージ
		m_index = 230;
		m_strNumber = m_value-gHajun.getHajunAttack(saveDataHajun, gGrowList);
		m_strLen = String.valueOf(m_strNumber).length();
		menuImageSrcX[m_index] = 0;
		menuImageSrcX[m_index+1] = 24;	// +
		menuImageSrcX[m_index+6] = (short) m_codeW2;
		menuImageX[m_index+6] = (short) (menuImageX[m_index+2]+((m_codeW2)*m_strLen));
		for (m_j = 0; m_j < m_len; m_j++) {
			menuImageState[m_index + 2 + m_j] = false;
		}
		for (m_j = m_strLen-1; m_j >= 0; m_j--) {
			menuImageState[m_index + 2 + m_j] = true;
			menuImageSrcX[m_index + 2 + m_j] = (short) ((m_strNumber%10)*m_codeW2);
			m_strNumber = m_strNumber/10;
		}
		// DEF
		m_value = gHajun.getHajunLevelUpGuard(m_level, karmaGaugeLength[3], gGrowList);
		m_index = 198;
		m_len = 4;
		m_strNumber = m_value;
		m_strLen = String.valueOf(m_strNumber).length();
		for (m_j = 0; m_j < m_len; m_j++) {
			menuImageState[m_index + m_j] = false;
		}
		for (m_j = 0; m_j < m_strLen; m_j++) {
			menuImageState[m_index + m_j] = true;
			menuImageSrcX[m_index + m_j] = (short) ((m_strNumber%10)*m_codeW);
			m_strNumber = m_strNumber/10;
		}
		// DEFゲージ
		m_index = 237;
		m_strNumber = m_value-gHajun.getHajunGuard(saveDataHajun, gGrowList);
		m_strLen = String.valueOf(m_strNumber).length();
		menuImageSrcX[m_index] = 0;
		menuImageSrcX[m_index+1] = 24;	// +
		menuImageSrcX[m_index+6] = (short) m_codeW2;
		menuImageX[m_index+6] = (short) (menuImageX[m_index+2]+((m_codeW2)*m_strLen));
		for (m_j = 0; m_j < m_len; m_j++) {
			menuImageState[m_index + 2 + m_j] = false;
		}
		for (m_j = m_strLen-1; m_j >= 0; m_j--) {
			menuImageState[m_index + 2 + m_j] = true;
			menuImageSrcX[m_index + 2 + m_j] = (short) ((m_strNumber%10)*m_codeW2);
			m_strNumber = m_strNumber/10;
		}
	}

	/**
	 * Text version of the status panel. Slots _startIndex+0..5 take the new level and stats, and
	 * slots +6..11 take the gains as "(+n)". Init calls it with 6, so it fills the new-value
	 * column (6..11) and the green gain column (12..17).
	 */
	private void setLevelRunStatus2(int _startIndex){
		int m_level = saveDataHajun[0] + levelGaugeLength;
		menuString[_startIndex].changeString(this, String.valueOf(m_level));
		menuString[_startIndex+6].changeString(this, "(+" + levelGaugeLength + ")");
		// HP
		int m_value = gHajun.getHajunLevelUpHitPoint(m_level, karmaGaugeLength[0], gGrowList);
		menuString[_startIndex+1].changeString(this, String.valueOf(m_value));
		menuString[_startIndex+7].changeString(this, "(+" + String.valueOf(m_value-gHajun.getHajunHitPoint(saveDataHajun, gGrowList)) + ")");
		// PHY
		m_value = gHajun.getHajunLevelUpPhysical(m_level, karmaGaugeLength[0], gGrowList);
		menuString[_startIndex+2].changeString(this, String.valueOf(m_value));
		menuString[_startIndex+8].changeString(this, "(+" + String.valueOf(m_value-gHajun.getHajunPhyisical(saveDataHajun, gGrowList)) + ")");
		// MP
		m_value = gHajun.getHajunLevelUpMagicPoint(m_level, karmaGaugeLength[1], gGrowList);
		menuString[_startIndex+3].changeString(this, String.valueOf(m_value));
		menuString[_startIndex+9].changeString(this, "(+" + String.valueOf(m_value-gHajun.getHajunMagicPoint(saveDataHajun, gGrowList)) + ")");
		// ATK
		m_value = gHajun.getHajunLevelUpAttack(m_level, karmaGaugeLength[2], gGrowList);
		menuString[_startIndex+4].changeString(this, String.valueOf(m_value));
		menuString[_startIndex+10].changeString(this, "(+" + String.valueOf(m_value-gHajun.getHajunAttack(saveDataHajun, gGrowList)) + ")");
		// DEF
		m_value = gHajun.getHajunLevelUpGuard(m_level, karmaGaugeLength[3], gGrowList);
		menuString[_startIndex+5].changeString(this, String.valueOf(m_value));
		menuString[_startIndex+11].changeString(this, "(+" + String.valueOf(m_value-gHajun.getHajunGuard(saveDataHajun, gGrowList)) + ")");
	}
	
	/**
	 * Gain digits for row _index use five slots starting at 245+_index*5. Up to four digits are
	 * written, most significant first, in 12-pixel steps.
	 */
	private void setLevelPlusNumber(int _index,int _number){
		int m_plus = _number;
		int m_value = m_plus;
		int m_strNumber = m_value;
		int m_strLen = String.valueOf(m_strNumber).length();
		for(int m_j = 0; m_j < 4; m_j++){
			menuImageState[m_j+245+_index*5] = false;
		}
		for (int j = m_strLen-1; j >= 0; j--) {
			menuImageState[j+245+_index*5] = true;
			menuImageSrcX[j+245+_index*5] = (short) ((m_strNumber%10)*12);
			m_strNumber = m_strNumber/10;
		}
	}
////////////////////////////////////////////////////////////////////////////////////////
// メニューランメイン処理関連 //
////////////////////////////////////////////////////////////////////////////////////////
  /**
	   *
	   * レベルアップ画面の初期化処理
	   * 
	   */
	private void gameMenuLevelUpRunInit(){
		// Resets the use* counters, so every index below counts from zero. Button 0 is the OK
		// button that the main loop checks.
		initMenuArrayCount();
		String m_str = "";
		int m_index;
		int m_j;
		// 背景イメージ
		menuVariableImage[useMenuVariableImage].setImage(this, menuImage[156], 156, 0, -85, 3, (byte)3, (byte)3, (short)245, (short)225, (byte)0);
			useMenuVariableImage++;
		menuVariableImage[useMenuVariableImage].setImage(this, sysImage[45], 301, 0, 180, 3, (byte)3, (byte)3, (short)540, (short)250, (byte)0);
			useMenuVariableImage++;
		// ステータス--------------------------------------------------------------------------------------------------
		int m_x;
		int m_y;
		int m_scaleX = menuImage[153].width;
		int m_scaleY = menuImage[153].height;
			// Position relative to the screen centre, taken from the centre of the first
			// background image.
			m_x = menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize>>1)-(g.screenWidth>>1);
			m_y = menuVariableImage[0].drawY + (menuVariableImage[0].imageHeightSize>>1)-(g.screenHeight>>1);
			setMenuImageData(153, m_x, m_y, 0, 0, m_scaleX, m_scaleY, m_scaleX, m_scaleY, 3);
		for (m_index = 0; m_index < 6; m_index++) {
			m_x = menuVariableImage[1].drawX + 30;
			m_y = menuVariableImage[1].drawY+15 + (38*m_index);
			setMenuImageData(85+m_index, m_x, m_y, 0, 0, menuImage[85+m_index].width, menuImage[85+m_index].height, menuImage[85+m_index].width, menuImage[85+m_index].height, 0);
		}
		for (m_index = 0; m_index < 6; m_index++) {
			m_x = menuImageX[1+m_index]+190;
			m_y = menuImageY[1+m_index]+1+2;
			setMenuImageData(14, m_x, m_y, 0, 0, menuImage[14].width, menuImage[14].height, menuImage[14].width, menuImage[14].height, 0);
		}
		m_x = 72+sysSaveData[4];
		// Image 72+sysSaveData[4] is drawn at twice its native size.
		setMenuImageData(72+sysSaveData[4], 0, 0, 0, 0, menuImage[m_x].width, menuImage[m_x].height, menuImage[m_x].width<<1, menuImage[m_x].height<<1, 1);
		menuButton[useMenuButton].setButton(this, sysImage[12], 268, -30, -10, 12, (byte)2, 0, 0, 0, 0, true);

			m_x = 0-(sysImage[12].width>>1)-(g.screenWidth>>1);
			m_y = 0-(sysImage[12].height>>1)-(g.screenHeight>>1);
			menuButton[useMenuButton].setLinkString(0, this, "OK", 24, 0xFFFFFF, m_x, m_y, 3, true, 0, 2);
		menuButton[useMenuButton].setSE(0);
		useMenuButton++;
		// The first string column shows the stats before the level-up. It must be built before
		// saveDataHajun is overwritten further down.
		for (m_j = 0; m_j < 6; m_j++) {
			switch (m_j) {
			case 0: m_str = String.valueOf(saveDataHajun[0]); break;
			case 1: m_str = String.valueOf(gHajun.getHajunHitPoint(saveDataHajun, gGrowList)); break;
			case 2: m_str = String.valueOf(gHajun.getHajunPhyisical(saveDataHajun, gGrowList)); break;
			case 3: m_str = String.valueOf(gHajun.getHajunMagicPoint(saveDataHajun, gGrowList)); break;
			case 4: m_str = String.valueOf(gHajun.getHajunAttack(saveDataHajun, gGrowList)); break;
			case 5: m_str = String.valueOf(gHajun.getHajunGuard(saveDataHajun, gGrowList)); break;
			}
			m_x = menuImageX[1+m_j]+115 - g.screenWidth;
			m_y = menuImageY[1+m_j]-1;
			menuString[useMenuString].setString(this, m_str, 24, 0xFFFFFF, m_x, m_y, 4, false, 0, 0);
			useMenuString++;
		}
		for (m_j = 0; m_j < 6; m_j++) {
			m_x = menuImageX[1+m_j]+330 - g.screenWidth;
			m_y = menuImageY[1+m_j]-1;
			menuString[useMenuString].setString(this, "", 24, 0xFFFFFF, m_x, m_y, 4, true, 0xFF9D5D, 2);
			useMenuString++;
		}
		for (m_j = 0; m_j < 6; m_j++) {
			m_x = menuImageX[1+m_j]+370;
			m_y = menuImageY[1+m_j]-1;
			menuString[useMenuString].setString(this, "", 24, 0x4ED24E, m_x, m_y, 0, false, 0, 0);
			useMenuString++;
		}
		// The redo flag is read here before the redo branch below clears it.
		if(!menuLevelRedoFlag){
			setLevelRunStatus2(6);
		}else{
			setLevelRunStatusRedo2(0);
		}
		// アニメーション
		m_x = (menuVariableImage[0].drawX + (menuVariableImage[0].imageWidthSize>>1))>>1;
		setMenuAnimetionData(1041, m_x, (menuVariableImage[0].drawY+menuVariableImage[0].imageHeightSize*0.7f)*0.5f, 5, 0, 0, 2.0f);
		// 画面遷移設定
		setMenuRectData(0, 0, g.screenWidth, g.screenHeight, 0xFFFFFF, 0);
		setMenuLayer(2, 0);
		setMenuLayer(0, 0);
		setMenuLayer(8, 0);
		setMenuLayer(2, 1);
		for (m_j = 0; m_j < 6; m_j++) {
			setMenuLayer(0, 1+m_j);
			setMenuLayer(0, 7+m_j);
		}
		setMenuLayer(0, 13);
		for (m_j = 0; m_j < 6; m_j++) {
			setMenuLayer(4, m_j);
			setMenuLayer(4, 6+m_j);
			setMenuLayer(4, 12+m_j);
		}
		setMenuLayer(1, 0);
		// Commit step. From here on, saveDataHajun holds the new level and the karma allocation.
		// Any recomputation of gains after this point would show zero.
		setMenuLayer(6, 0);
		// レベル上昇処理
		saveDataHajun[0] = (short) (saveDataHajun[0]+levelGaugeLength);
		saveDataHajun[1] = karmaGaugeLength[0];
		saveDataHajun[2] = karmaGaugeLength[1];
		saveDataHajun[3] = karmaGaugeLength[2];
		saveDataHajun[4] = karmaGaugeLength[3];
		// セーブ
		setAutoSaveFlag(0);
		// A normal level-up stores the karma values taken at level-up time. A redo instead spends
		// one saveDataBillingItem[3], saves it, and refreshes the count shown on button 13.
		if(!menuLevelRedoFlag){
		saveDataKarma[0] = levelUpKarma[0];
		saveDataKarma[1] = levelUpKarma[1];
		saveDataKarma[2] = levelUpKarma[2];
		saveDataKarma[3] = levelUpKarma[3];
		setAutoSaveFlag(3);
		}else{
		menuLevelRedoFlag = false;
		saveDataBillingItem[3]--;
		// セーブ
		saveGameData(4, 3);
		menuButton[13].linkString[1].changeString(this, "× " + saveDataBillingItem[3]);
		}
		
		// 実績
		if(saveDataAchievementData[3] < saveDataHajun[0]){
			saveDataAchievementData[3] = saveDataHajun[0];
			// セーブ
			saveGameData(4, 5);
		}
	}
  
  /**
   *
   * メイン処理
   * 
   */
	private void gameMenuLevelUpRunMain(){
		int m_index;
		boolean m_touchFlag;
		menuAnimeTimer[0]++;
		// Loops the animation by restarting its timer whenever animeMath reports the action has
		// ended.
		if(menuAnime[menuAnimeXmlKind[0]].animeMath(menuAnimeActionKind[0], menuAnimeTimer[0]) == false){
			menuAnimeTimer[0] = 0;
		}
		// menuAnimetionCount drives the intro and stops at 100. Afterwards, only touch handling
		// runs.
		if(menuAnimetionCount < 100){
			menuAnimetionCount++;
			// 画面効果
			if(menuAnimetionCount == 1){
				playSE(11);
			}
			// 上昇スピード
			if(menuAnimetionCount < 16){
				menuRectAlpha[0] += 17;
			}else{
				if(menuAnimetionCount < 33){
					menuRectAlpha[0] -= 17;
				}
			}
			// Touches are accepted from count 28, before the flash has fully faded, so the player
			// can leave early.
			if(28 <= menuAnimetionCount){
				// 処理:タッチ判定
				switch (menuRunSceneKind) {
				case 0: // タッチ判定
					for (m_index = 0; m_index < useMenuButton; m_index++) {
						m_touchFlag = menuButton[m_index].run(this, true);
						if (m_touchFlag == true) {
							switch (m_index) {
							case 0: // 戻る
								// Pressing OK sets the init flag so scene 2 runs its setup on the
								// next frame. The return skips checking the remaining buttons this
								// frame.
								menuInitFlag = true;
								menuSceneKind = 2;
								return;
							}
						}
					}
					break;
				}
			}
		}else{// 処理:タッチ判定
			switch (menuRunSceneKind) {
			case 0: // タッチ判定
				for (m_index = 0; m_index < useMenuButton; m_index++) {
					m_touchFlag = menuButton[m_index].run(this, true);
					if (m_touchFlag == true) {
						switch (m_index) {
						case 0: // 戻る
							menuInitFlag = true;
							menuSceneKind = 2;
							return;
						}
					}
				}
				break;
			}
		}
	}

}
