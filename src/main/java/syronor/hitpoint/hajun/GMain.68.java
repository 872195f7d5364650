package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain
  extends HpLib_OpenGLView
  implements HpLib_Header, GPremiumAppHeader
{
  public HpLib_Graphics g;
  private HpLib_Image[] menuImage;
  private HpLib_Image[] menuCommonImage;
  public HpLib_Image[] sysImage;
  private short[] menuImageX;
  private short[] menuImageY;
  private short[] menuImageSrcX;
  private short[] menuImageScaleW;
  private short[] menuImageScaleH;
  private boolean[] menuImageState;
  private int[] saveDataKarma;
  private short[] saveDataBillingItem;
  public final short[][] MENU_DICE_POS;
  private short BILLING_DIALOG_WINDOW_W;
  private short BILLING_DIALOG_WINDOW_H;
  private byte BILLING_DIALOG_STRING_Y_1;
  private byte BILLING_DIALOG_STRING_Y_2;
  public int[] sysSaveData;
  private GButton[] menuButton;
  private GButtonRect[] menuButtonRect;
  private GString[] menuString;
  private GVariableImage[] menuVariableImage;
  private short useMenuString;
  private byte useMenuButton;
  private byte useMenuButtonRect;
  private byte useMenuVariableImage;
  private boolean[] menuAnimeState;
  private byte[] menuAnimeActionKind;
  private boolean[] menuRectFlag;
  private HpLib_Image[] menuSugorokuImage;
  
  /**
   * Registration order fixes each element's slot number. Images go in order 0–3, 4–7, digit cells
   * 8–39, 40, totals 41–46, then 47–58 in call order. Variable images are 0–2, buttons 0–5,
   * strings 0–9 and animations 0–3. Later code reads menuImageX[40], menuString[2] and so on by
   * these numbers, so inserting or reordering a call shifts them.
   */
  private void gameMenuDiceRunInit()
  {
    int i;
    int j;
    int x;
    int y;
    initMenuArrayCount();
    
    this.menuVariableImage[this.useMenuVariableImage].setImage(this, this.menuImage[161], 161, 0, 0, 3, (byte)3, (byte)3, (short)594, (short)258, (byte)1);
    // byte + int is an int in Java, so the sum is cast back to fit the counter.
    this.useMenuVariableImage = ((byte)(this.useMenuVariableImage + 1));
    this.menuVariableImage[this.useMenuVariableImage].setImage(this, this.menuImage[161], 161, 0, -30, 3, (byte)3, (byte)3, (short)456, (short)385, (byte)1);
    this.useMenuVariableImage = ((byte)(this.useMenuVariableImage + 1));
    
    // Strings 8 and 9 are placed at this image's drawY plus BILLING_DIALOG_STRING_Y_1 and
    // BILLING_DIALOG_STRING_Y_2. Buttons 4 and 5 are placed from its bottom edge.
    this.menuVariableImage[this.useMenuVariableImage].setImage(this, this.sysImage[45], 301, 0, 0, 3, (byte)3, (byte)3, this.BILLING_DIALOG_WINDOW_W, this.BILLING_DIALOG_WINDOW_H, (byte)0);
    this.useMenuVariableImage = ((byte)(this.useMenuVariableImage + 1));
    
    for (i = 0; i < 4; i += 1)
    {
      x = (i * (this.menuCommonImage[12].width + 15));
      setMenuImageData(1036, -10 - x, 10, 0, 0, this.menuCommonImage[12].width, this.menuCommonImage[12].height, this.menuCommonImage[12].width, this.menuCommonImage[12].height, 4);
    }
    for (i = 0; i < 4; i += 1)
    {
      x = (i * (this.menuCommonImage[12].width + 15));
      // − binds before |, so i = 0..3 gives 0x400 | 11 down to 0x400 | 8, that is 1035 to 1032.
      // The spacing uses menuCommonImage[12].width so this row lines up with the one above.
      setMenuImageData(0x400 | 11 - i, -10 - x - 110, 9, 0, 0, this.menuCommonImage[11].width, this.menuCommonImage[11].height, this.menuCommonImage[11].width, this.menuCommonImage[11].height, 4);
    }
    for (i = 0; i < 4; i += 1) {
      for (j = 0; j < 8; j += 1)
      {
        // Each step of j moves the cell 12 px further left, so j = 0 is the rightmost (ones) cell,
        // matching the digit split below. y centres the cell on image i.
        x = (this.menuImageX[i] - 13 + j * 12 * -1 - this.g.screenWidth);
        y = (this.menuImageY[i] + (this.menuImageScaleH[i] >> 1) - (this.g.screenHeight >> 1));
        // Source x 108 is 9 × 12, the cell the digit loop would pick for a 9. The loop at the end
        // overwrites it.
        setMenuImageData(267, x, y, 108, 0, 12, this.sysImage[11].height, 12, this.sysImage[11].height, 6);
      }
    }
    // i is 4 here, left over from the loop, so this image sits one step past the fourth entry of
    // the rows above.
    x = (i * (this.menuCommonImage[12].width + 15));
    setMenuImageData(260, -10 - x, 10, 0, 0, this.sysImage[4].width, this.sysImage[4].height, this.sysImage[4].width, this.sysImage[4].height, 4);
    for (i = 0; i < 6; i += 1)
    {
      x = (this.menuImageX[40] - 12 + i * 12 * -1 - this.sysImage[6].width - this.g.screenWidth);
      y = (this.menuImageY[40] + (this.menuImageScaleH[40] >> 1) - (this.g.screenHeight >> 1));
      setMenuImageData(267, x, y, 108, 0, 12, this.sysImage[11].height, 12, this.sysImage[11].height, 6);
    }
    setMenuImageData(127, 25, 15, 0, 0, this.menuImage[127].width, this.menuImage[127].height, this.menuImage[127].width, this.menuImage[127].height, 0);
    setMenuImageData(2564, -10, -235, 0, 0, this.menuSugorokuImage[4].width, this.menuSugorokuImage[4].height, this.menuSugorokuImage[4].width, this.menuSugorokuImage[4].height, 12);
    setMenuImageData(270, 0, 0, 0, 0, this.sysImage[14].width, this.sysImage[14].height, this.sysImage[14].width, this.sysImage[14].height, 3);
    setMenuImageData(269, 0, 0, 0, 0, 70, this.sysImage[13].height, 70, this.sysImage[13].height, 3);
    
    x = (this.menuVariableImage[0].drawX + this.menuVariableImage[0].imageWidthSize);
    y = (this.menuVariableImage[0].drawY + this.menuVariableImage[0].imageHeightSize - this.g.screenHeight);
    setMenuImageData(2565, x, y, 0, 0, this.menuSugorokuImage[5].width, this.menuSugorokuImage[5].height, this.menuSugorokuImage[5].width, this.menuSugorokuImage[5].height, 8);
    
    x = (this.menuVariableImage[0].drawX - this.g.screenWidth);
    y = (this.menuVariableImage[0].drawY + this.menuVariableImage[0].imageHeightSize - this.g.screenHeight);
    setMenuImageData(2565, x, y, 0, 0, this.menuSugorokuImage[5].width, this.menuSugorokuImage[5].height, this.menuSugorokuImage[5].width, this.menuSugorokuImage[5].height, 76);
    
    x = (this.menuVariableImage[1].drawX + 7);
    y = (this.menuVariableImage[1].drawY + 60);
    setMenuImageData(113, x, y, 0, 0, this.menuImage[113].width, this.menuImage[113].height, this.menuVariableImage[1].imageWidthSize - 14, this.menuImage[113].height, 0);
    
    y = (this.menuVariableImage[1].drawY + 135);
    setMenuImageData(264, 0, y, 0, 0, this.sysImage[8].width, this.sysImage[8].height, 128, 128, 1);
    
    x = (this.menuVariableImage[1].drawX + (this.menuVariableImage[1].imageWidthSize >> 1) - (this.g.screenWidth >> 1));
    y = (this.menuVariableImage[1].drawY + (this.menuVariableImage[1].imageHeightSize >> 1) - (this.g.screenHeight >> 1));
    setMenuImageData(24, x, y, 0, 0, this.menuImage[24].width, this.menuImage[24].height, this.menuImage[24].width, this.menuImage[24].height, 3);
    
    y = (this.menuVariableImage[1].drawY + 135);
    setMenuImageData(263, 0, y, 0, 0, this.sysImage[7].width, this.sysImage[7].height, 128, 128, 1);
    
    y = (this.menuVariableImage[1].drawY + 135);
    setMenuImageData(264, 0, y, 0, 0, this.sysImage[8].width, this.sysImage[8].height, 128, 128, 1);
    
    y = 9;
    x = (this.menuImageX[40] - this.sysImage[4].width - (this.sysImage[5].width >> 2));
    setMenuImageData(261, x, y, 0, 0, this.sysImage[5].width, this.sysImage[5].height, this.sysImage[5].width, this.sysImage[5].height, 0);
    
    // This is reused as scratch for every localized label below.
    String strMoveCount = "";
    
    this.menuButton[this.useMenuButton].setButton(this, this.sysImage[16], 272, 5, -5, 8, (byte)2, 0, 0, 0, 0, true);
    this.menuButton[this.useMenuButton].setSE(1);
    this.useMenuButton = ((byte)(this.useMenuButton + 1));
    
    this.menuButton[this.useMenuButton].setButton(this, this.sysImage[6], 262, this.menuImageX[40] - this.sysImage[6].width - 4, this.menuImageY[40] + 4, 0, (byte)2, 0, 0, 0, 0, true);
    this.menuButton[this.useMenuButton].setSE(0);
    this.useMenuButton = ((byte)(this.useMenuButton + 1));
    
    // + binds before |, so the id is 0xA00 | (sysSaveData[4] + 1). That gives 2561 for value 0 and
    // 2562 for value 1, each with the matching menuSugorokuImage entry.
    this.menuButton[this.useMenuButton].setButton(this, this.menuSugorokuImage[(this.sysSaveData[4] + 1)], 0xA00 | this.sysSaveData[4] + 1, -10, -10, 12, (byte)2, 0, 0, 0, 0, true);
    this.menuButton[this.useMenuButton].setSE(0);
    this.useMenuButton = ((byte)(this.useMenuButton + 1));
    
    this.menuButton[this.useMenuButton].setButton(this, this.sysImage[22], 278, 0, this.menuVariableImage[1].drawY + this.menuVariableImage[1].imageHeightSize + 40, 1, (byte)2, 0, 0, 0, 0, true);
    this.menuButton[this.useMenuButton].setLinkString(0, this, "OK", 24, 16777215, 0 - (this.g.screenWidth >> 1), (this.sysImage[22].height >> 1) - (this.g.screenHeight >> 1), 3, true, 0, 2);
    
    this.menuButton[this.useMenuButton].setSE(0);
    this.useMenuButton = ((byte)(this.useMenuButton + 1));
    
    this.menuButton[this.useMenuButton].setButton(this, this.sysImage[22], 278, 150, this.menuVariableImage[2].drawY + this.menuVariableImage[2].imageHeightSize - 30 - this.g.screenHeight, 9, (byte)2, 0, 0, 0, 0, true);
    // sysSaveData[4] selects the text: 0 gives Chinese and 1 gives English. Any other value leaves
    // strMoveCount as it was, which is "" here.
    switch (this.sysSaveData[4])
    {
    case 0: 
      strMoveCount = "移动";
      break;
    case 1: 
      strMoveCount = "Move";
      break;
    }
    this.menuButton[this.useMenuButton].setLinkString(0, this, strMoveCount, 24, 16777215, 0 - (this.g.screenWidth >> 1), 0 - (this.sysImage[22].height >> 1) - (this.g.screenHeight >> 1), 3, true, 0, 2);
    
    this.menuButton[this.useMenuButton].setSE(0);
    this.useMenuButton = ((byte)(this.useMenuButton + 1));
    this.menuButton[this.useMenuButton].setButton(this, this.sysImage[17], 273, -150, this.menuVariableImage[2].drawY + this.menuVariableImage[2].imageHeightSize - 30 - this.g.screenHeight, 9, (byte)2, 0, 0, 0, 0, true);
    switch (this.sysSaveData[4])
    {
    case 0: 
      strMoveCount = "取消";
      break;
    case 1: 
      strMoveCount = "Cancel";
      break;
    }
    this.menuButton[this.useMenuButton].setLinkString(0, this, strMoveCount, 24, 16777215, 0 - (this.g.screenWidth >> 1), 0 - (this.sysImage[22].height >> 1) - (this.g.screenHeight >> 1), 3, true, 0, 2);
    
    this.menuButton[this.useMenuButton].setSE(1);
    this.useMenuButton = ((byte)(this.useMenuButton + 1));
    
    this.menuButtonRect[this.useMenuButtonRect].setButton(this, 20, this.g.screenHeight - 135 - 20, 135, 135, 0, 0, 0, (byte)2, 0, 0, 0, 0, true, true);
    
    this.menuButtonRect[this.useMenuButtonRect].setLinkImage(0, this.sysImage[16], 272, 0, 0, this.sysImage[16].width, this.sysImage[16].height, 67, 67, 135, 135, 3);
    
    this.menuButtonRect[this.useMenuButtonRect].setSE(1);
    this.useMenuButtonRect = ((byte)(this.useMenuButtonRect + 1));
    
    strMoveCount = "";
    
    int fontsize = 0;
    
    switch (this.sysSaveData[4])
    {
    case 0: 
      strMoveCount = "双六";
      break;
    case 1: 
      strMoveCount = "Board Game";
    }
    this.menuString[this.useMenuString].setString(this, strMoveCount, 28, 16777215, this.menuImageX[47] + 120 - (this.g.screenWidth >> 1), this.menuImageY[47] + 24, 1, true, 12795563, 2);
    
    this.useMenuString = ((short)(this.useMenuString + 1));
    this.menuString[this.useMenuString].setString(this, "×", 28, 16777215, this.menuImageX[48] - this.menuImageScaleW[48] + 57, this.menuImageY[48] - (this.menuImageScaleH[48] >> 1) - (this.g.screenHeight >> 1), 2, true, 0, 1);
    
    this.useMenuString = ((short)(this.useMenuString + 1));
    this.menuString[this.useMenuString].setString(this, "99", 24, 16777215, this.menuImageX[48] - 10 - this.g.screenWidth, this.menuImageY[48] - (this.menuImageScaleH[48] >> 1) - (this.g.screenHeight >> 1), 6, true, 0, 1);
    
    this.useMenuString = ((short)(this.useMenuString + 1));
    switch (this.sysSaveData[4])
    {
    case 0: 
      strMoveCount = "点击骰子！";
      break;
    case 1: 
      strMoveCount = "Tap the dice!";
    }
    this.menuString[this.useMenuString].setString(this, strMoveCount, 42, 7471104, 0, -20, 3, true, 7471104, 1);
    
    this.useMenuString = ((short)(this.useMenuString + 1));
    switch (this.sysSaveData[4])
    {
    case 0: 
      strMoveCount = "※1次消费1枚双六券哦！";
      fontsize = 28;
      break;
    case 1: 
      strMoveCount = "※ 1 Board Game Ticket will be used each time!";
      fontsize = 24;
    }
    // fontsize stays 0 when sysSaveData[4] is neither 0 nor 1.
    this.menuString[this.useMenuString].setString(this, strMoveCount, fontsize, 16777215, 0, 40, 3, true, 6962960, 2);
    
    if (this.sysSaveData[4] == 1) {
      this.menuString[this.useMenuString].setDownDraw(18, 32);
    }
    this.useMenuString = ((short)(this.useMenuString + 1));
    
    switch (this.sysSaveData[4])
    {
    case 0: 
      strMoveCount = "获得奖品了！";
      break;
    case 1: 
      strMoveCount = "Prize obtained!";
    }
    this.menuString[this.useMenuString].setString(this, strMoveCount, 28, 16777215, 0, this.menuImageY[53] + (this.menuImageScaleH[53] >> 1) - (this.g.screenHeight >> 1), 3, true, 6962960, 2);
    
    this.useMenuString = ((short)(this.useMenuString + 1));
    this.menuString[this.useMenuString].setString(this, "ああああああああ", 28, 16777215, 0, this.menuVariableImage[1].drawY + this.menuVariableImage[1].imageHeightSize - 60 - this.g.screenHeight, 9, true, 0, 1);
    
    this.useMenuString = ((short)(this.useMenuString + 1));
    this.menuString[this.useMenuString].setString(this, "× 999999", 28, 16777215, 0, this.menuVariableImage[1].drawY + this.menuVariableImage[1].imageHeightSize - 20 - this.g.screenHeight, 9, true, 0, 1);
    
    this.useMenuString = ((short)(this.useMenuString + 1));
    switch (this.sysSaveData[4])
    {
    case 0: 
      strMoveCount = "跳转至虹色卡尔玛的购入界面";
      break;
    case 1: 
      strMoveCount = "Move to the Rainbow Karma purchase screen.";
    }
    this.menuString[this.useMenuString].setString(this, strMoveCount, 28, 16777215, 0, this.menuVariableImage[2].drawY + this.BILLING_DIALOG_STRING_Y_1, 1, false, 0, 0);
    
    this.useMenuString = ((short)(this.useMenuString + 1));
    switch (this.sysSaveData[4])
    {
    case 0: 
      strMoveCount = "可以吗？";
      break;
    case 1: 
      strMoveCount = "Okay?";
    }
    this.menuString[this.useMenuString].setString(this, strMoveCount, 28, 16777215, 0, this.menuVariableImage[2].drawY + this.BILLING_DIALOG_STRING_Y_2, 1, false, 0, 0);
    
    this.useMenuString = ((short)(this.useMenuString + 1));
    setMenuRectData(0, 0, this.g.screenWidth, this.g.screenHeight, 0, 180);
    setMenuRectData(0, 0, this.g.screenWidth, this.g.screenHeight, 0, 180);
    setMenuAnimetionData(2560, this.g.screenWidth >> 2, this.g.screenHeight >> 2, 0, 0, 0, 1.0F);
    setMenuAnimetionData(2563, this.g.screenWidth >> 2, (this.g.screenHeight >> 2) + 60, 1, 0, 0, 1.0F);
    // + binds before >>, so half the screen plus the table entry is halved as a whole. Width 720
    // and entry 100 give (360 + 100) >> 1 = 230. saveDataBillingItem[0] must be a valid index into
    // MENU_DICE_POS.
    setMenuAnimetionData(1041, (this.g.screenWidth >> 1) + this.MENU_DICE_POS[this.saveDataBillingItem[0]][0] >> 1, (this.g.screenHeight >> 1) + this.MENU_DICE_POS[this.saveDataBillingItem[0]][1] >> 1, 5, 0, 0, 2.0F);
    // Picks the action of animation 2 in groups of four: 0–3 gives 7, 4–7 gives 5, 8–11 gives 3,
    // and 12–15 gives 1. At 16 or above, the previous value stays.
    if (this.saveDataBillingItem[0] < 4) {
      this.menuAnimeActionKind[2] = 7;
    } else if (this.saveDataBillingItem[0] < 8) {
      this.menuAnimeActionKind[2] = 5;
    } else if (this.saveDataBillingItem[0] < 12) {
      this.menuAnimeActionKind[2] = 3;
    } else if (this.saveDataBillingItem[0] < 16) {
      this.menuAnimeActionKind[2] = 1;
    }
    setMenuAnimetionData(2563, this.g.screenWidth >> 2, (this.g.screenHeight >> 2) + 60, 1, 0, 0, 1.0F);
    
    // Every slot registered above appears here exactly once. The first argument matches the
    // element kind by index range: 0 for images 0–58, 1 for buttons 0–5, 4 for strings 0–9 and 8
    // for animations 0–3. A new element needs its own entry.
    setMenuLayer(8, 0);
    
    setMenuLayer(0, 47);
    
    setMenuLayer(4, 0);
    
    setMenuLayer(8, 1);
    
    setMenuLayer(0, 49);
    
    setMenuLayer(0, 50);
    
    setMenuLayer(8, 2);
    
    setMenuLayer(8, 3);
    for (i = 0; i < 4; i += 1)
    {
      setMenuLayer(0, i);
      setMenuLayer(0, i + 4);
      for (j = 0; j < 8; j += 1) {
        setMenuLayer(0, j + 8 + i * 8);
      }
    }
    setMenuLayer(0, 40);
    for (i = 0; i < 6; i += 1) {
      setMenuLayer(0, i + 41);
    }
    setMenuLayer(1, 1);
    
    setMenuLayer(0, 58);
    
    setMenuLayer(6, 0);
    
    setMenuLayer(2, 2);
    setMenuLayer(1, 4);
    setMenuLayer(1, 5);
    setMenuLayer(4, 8);
    setMenuLayer(4, 9);
    setMenuLayer(0, 51);
    setMenuLayer(0, 52);
    setMenuLayer(2, 0);
    setMenuLayer(7, 0);
    setMenuLayer(4, 3);
    setMenuLayer(4, 4);
    setMenuLayer(0, 48);
    setMenuLayer(4, 1);
    setMenuLayer(4, 2);
    setMenuLayer(1, 2);
    setMenuLayer(6, 1);
    setMenuLayer(1, 0);
    
    setMenuLayer(0, 55);
    
    setMenuLayer(2, 1);
    
    setMenuLayer(0, 53);
    setMenuLayer(0, 56);
    setMenuLayer(0, 57);
    setMenuLayer(0, 54);
    setMenuLayer(4, 5);
    setMenuLayer(4, 6);
    setMenuLayer(4, 7);
    setMenuLayer(1, 3);
    
    // Split each karma count into digit images, hiding the leading zeros
    int numCounter = 0;
    int startNumber = 8;
    for (i = 0; i < 4; i += 1)
    {
      int number = this.saveDataKarma[i];
      for (j = 0; j < 8; j += 1)
      {
        // Karma i fills digit slots 32 − 8i through 39 − 8i, so the rows run in reverse.
        // saveDataKarma[0] goes to slots 32–39, the row built beside image 3. saveDataKarma[3]
        // goes to slots 8–15, the row beside image 0.
        numCounter = 24 - (i << 3) + startNumber + j;
        // The ones digit (j = 0) is always shown, so a zero count still draws "0". Once the
        // remaining value reaches zero, every higher digit is hidden. Only the low 8 digits are
        // drawn. For example, 305 gives srcX 60, 0, 36 and hides j = 3 to 7.
        if ((j != 0) && (number == 0)) {
          this.menuImageState[numCounter] = false;
        }
        // Each cell in the digit strip is 12 px wide, so digit d starts at srcX d × 12.
        this.menuImageSrcX[numCounter] = ((short)(number % 10 * 12));
        number /= 10;
      }
    }
    numCounter = 41;
    int karmaSum = getChargesPoint();
    for (i = 0; i < 6; i += 1) {
      // This applies the same leading-zero rule to the six-digit total in slots 41–46. Values
      // above 999999 lose their high digits.
      if ((i != 0) && (karmaSum == 0))
      {
        this.menuImageState[numCounter] = false;
        numCounter++;
      }
      else
      {
        this.menuImageSrcX[numCounter] = ((short)(karmaSum % 10 * 12));
        karmaSum /= 10;
        numCounter++;
      }
    }
    // The "99" set above is replaced by the ticket count. With zero tickets the dice button is
    // disabled.
    this.menuString[2].changeString(this, String.valueOf(this.saveDataBillingItem[1]));
    if (this.saveDataBillingItem[1] == 0) {
      this.menuButton[2].touchDisable();
    } else {
      this.menuButton[2].touchEnable();
    }
    // This must follow the ticket check. Without the premium flag, the button is re-enabled even
    // at zero tickets.
    if (!Get_isPremiumFlag()) {
      this.menuButton[2].touchEnable();
    }
    // Animations 1 and 3 and images 49 and 50 start hidden.
    this.menuAnimeState[1] = false;
    this.menuAnimeState[3] = false;
    
    this.menuImageState[49] = false;
    this.menuImageState[50] = false;
    
    // These are hidden together: rect 0, variable image 2 with buttons 4 and 5 and strings 8 and 9
    // placed from it, variable image 0 with images 51 and 52 placed from its corners, rect button
    // 0, and strings 3 and 4.
    this.menuRectFlag[0] = false;
    this.menuVariableImage[2].disable();
    this.menuButton[4].disable();
    this.menuButton[5].disable();
    this.menuString[8].disable();
    this.menuString[9].disable();
    this.menuImageState[51] = false;
    this.menuImageState[52] = false;
    this.menuVariableImage[0].disable();
    this.menuButtonRect[0].disable();
    this.menuString[3].disable();
    this.menuString[4].disable();
    
    // These are hidden together: rect 1, variable image 1, and the elements positioned from it
    // (images 53–57, strings 5–7 and OK button 3).
    this.menuRectFlag[1] = false;
    this.menuImageState[55] = false;
    this.menuVariableImage[1].disable();
    this.menuImageState[53] = false;
    this.menuImageState[56] = false;
    this.menuImageState[57] = false;
    this.menuImageState[54] = false;
    this.menuString[5].disable();
    this.menuString[6].disable();
    this.menuString[7].disable();
    this.menuButton[3].disable();
  }
}
