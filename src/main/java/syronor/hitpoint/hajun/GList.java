/*
 * A scrollable grid list. Each of its rows is built from the same stack of layers (plain images,
 * variable images, strings, image buttons, variable buttons and rectangle buttons), plus free
 * "other" parts and nested child GLists placed by page. Setup runs in order: setList allocates the
 * arrays and derives the scroll limits. setListSetUpLayer and the per-kind setters fill layout,
 * style and content, and setListSetUp turns that into positioned components.
 * setOtherDrawDataArray, the setOtherDrawData* calls and setOtherDrawDataLayer then add the extra
 * parts. Each frame, run moves the scroll offset by drag, fling or page snap, updates the scroll
 * buttons and bar, and returns a code for the touched button. draw renders everything shifted by
 * scrollX/scrollY and clipped to rangeCamera.
 */
package syronor.hitpoint.hajun;

import android.graphics.Rect;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;

public class GList
  implements GListHeader
{
  /**
   * Grid origin of row 0; each layer's x/y offset from layerData is added on top of the cell
   * position computed from it.
   */
  private short baseX;
  private short baseY;
  /**
   * Row count; every per-row array is sized from it in setList, and every row loop in this class
   * runs to it.
   */
  private short length;
  /**
   * Items per grid line across the scroll axis; it is used as a divisor in the layout and limit
   * formulas, so a zero value throws ArithmeticException.
   */
  private byte lineLength;
  private short marginX;
  private short marginY;
  private short indexCount;
  /**
   * Total layer count, the sum of the six per-kind counts; it is the number of rows in layerData
   * and the inner loop bound of every row walk.
   */
  private byte partsLength;
  private byte imageLength;
  private byte strLength;
  private byte buttonLength;
  private byte buttonRectLength;
  private byte variableImageLength;
  private byte buttonVariableLength;
  /**
   * One row per layer: {kind, index within that kind, x offset, y offset}. Kinds are 0 image, 1
   * variable image, 2 string, 3 button, 4 variable button, 5 rectangle button. Layer order is both
   * the draw order (later layers paint over earlier ones) and the order in which run tests
   * buttons.
   */
  private short[][] layerData;
  /**
   * Caller-defined identifier per row; it is swapped by changeListData and not read by drawing or
   * touch code.
   */
  private short[] itemID;
  /**
   * Per-row flag; draw uses it to pick the enable or disable colour of every rectangle-button
   * layer in that row.
   */
  private boolean[] selectFlag;
  /**
   * Touch area for drags. The Rect holds left and top in its left/top fields but width and height
   * in right/bottom, and left/top are shifted by GMain.LEFT_X/TOP_Y in setList.
   */
  private Rect rangeScroll;
  /**
   * Visible window that content is clipped to, with the same convention: right holds the width and
   * bottom the height, so left + right is the right edge and top + bottom the bottom edge.
   */
  private Rect rangeCamera;
  /**
   * 0 selects free scrolling with fling (runTypeScroll), 1 selects paging (runTypePage); it also
   * selects the matching scroll-button handler.
   */
  private byte scrollType;
  /**
   * When false, draw, run and otherDrawScroll return immediately, so a disabled list neither
   * renders nor consumes touches.
   */
  private boolean state;
  /**
   * Paging wraps past the first and last page, and draw and run also process the other parts at
   * one full cycle before and after the current offset.
   */
  private boolean pageLoopFlag;
  private boolean movePageFlag;
  /**
   * Pixels per page along the scroll axis. A page's target offset is -pageNumber * pageSize, and
   * other parts on page n are shifted by n * pageSize.
   */
  private short pageSize;
  /**
   * Page chosen by the last flick, snap or page button; it may briefly go negative or reach the
   * page count while a wrap is being set up.
   */
  private byte pageNumber;
  private byte pageNumberLength;
  /**
   * Scroll offset recorded when the current drag began, or the target of the last page-button
   * press; the current page is derived from it.
   */
  private short initTouchPos;
  /**
   * Direction of the page animation: -1 moves toward more negative offsets (next page), 1 toward
   * less negative ones (previous page).
   */
  private byte pageMoveSign;
  /**
   * Offset at which the page animation stops and snaps.
   */
  private short moveTargetPos;
  private float movePageSpeed;
  /**
   * Per-item image data is flat, indexed imageLength * row + layer; for example, with 3 image
   * layers, row 2 layer 1 is slot 7. Image numbers carry the bank in the upper byte and the index
   * in the lower byte.
   */
  private short[] listImageNumber;
  private short[] listImageDrawX;
  private short[] listImageDrawY;
  /**
   * Draw flags are per image layer, shared by every row; bits 0x1/0x2 centre, 0x4/0x8 anchor
   * right/bottom, 0x40/0x80 flip.
   */
  private int[] listImageDrawFlag;
  private short[] listImageSrcX;
  private short[] listImageSrcY;
  private short[] listImageSrcW;
  private short[] listImageSrcH;
  private short[] listImageScaleW;
  private short[] listImageScaleH;
  /**
   * One component per row and layer, indexed variableImageLength * row + layer; the size, division
   * and draw-type arrays below are per layer only.
   */
  GVariableImage[] listVariableImage;
  private int[] listVariableImageDrawFlag;
  private short[] listVariableImageNumber;
  private short[] listVariableImageWidth;
  private short[] listVariableImageHeight;
  private byte[] listVariableImageDivW;
  private byte[] listVariableImageDivH;
  private byte[] listVariableImageDrawType;
  /**
   * One GString per row and layer; listStrText holds the text each was built from, and the font
   * and colour arrays are per layer.
   */
  private GString[] listStr;
  private String[] listStrText;
  private byte[] listStrFontSize;
  private int[] listStrColor;
  private int[] listStrDrawFlag;
  private boolean[] listStrEdgeFlag;
  private int[] listStrEdgeColor;
  private byte[] listStrEdgeSize;
  /**
   * One GButton per row and layer; image numbers are per item, while mode, touch shifts and extend
   * flag are per layer.
   */
  private GButton[] listButton;
  private short[] listButtonImageNumber;
  private int[] listButtonDrawFlag;
  private byte[] listButtonButtonMode;
  private short[] listButtonShiftX;
  private short[] listButtonShiftY;
  private short[] listButtonShiftW;
  private short[] listButtonShiftH;
  private boolean[] listButtonExtendFlag;
  private GButtonVariable[] listButtonVariable;
  /**
   * One rectangle button per row and layer; size, colours, alpha, mode and shifts are per layer.
   */
  public GButtonRect[] listButtonRect;
  private short[] listButtonRectWidth;
  private short[] listButtonRectHeight;
  private int[] listButtonRectDrawFlag;
  private int[] listButtonRectColorDisable;
  /**
   * Fill colour used by draw for a row whose selectFlag is true; listButtonRectColorDisable is
   * used otherwise.
   */
  private int[] listButtonRectColorEnable;
  private short[] listButtonRectAlpha;
  private byte[] listButtonRectButtonMode;
  private short[] listButtonRectShiftX;
  private short[] listButtonRectShiftY;
  private short[] listButtonRectShiftW;
  private short[] listButtonRectShiftH;
  private boolean[] listButtonRectExtendFlag;
  private boolean[] listButtonRectFlaseFlag;
  /**
   * Whether drag or page input runs at all; it is also used to hide the scroll buttons and bar
   * when the content fits.
   */
  private boolean scrollFlag;
  /**
   * Content offsets; only the one on the scrollSign axis moves. They normally stay within
   * [scrollLimitMini, scrollLimitMax], overshooting only during rubber-band drags in scroll mode
   * or wrapped paging.
   */
  private short scrollX;
  private short scrollY;
  /**
   * Most negative allowed offset: the camera's far edge minus the content's end. It is negative
   * only when the content overflows the camera.
   */
  private short scrollLimitMini;
  private short scrollLimitMax;
  /**
   * Scroll axis: 0 horizontal (the grid fills columns top to bottom), 1 vertical (rows left to
   * right).
   */
  private byte scrollSign;
  private Vector2 touchVector;
  private Vector2 touchVectorPrev;
  /**
   * Ring of the last two per-frame drag deltas, indexed by touchVectorHoldIndex and counted by
   * touchVectorHoldCount (capped at 2); release uses them for fling or flick.
   */
  private Vector2[] touchVectorHold;
  private boolean scrollMoveFlag;
  /**
   * Fling velocity in pixels per frame; it decays by 0.8 each frame in runTypeScroll.
   */
  private float scrollMoveSpeed;
  /**
   * True until the first frame of a new touch has been seen; that frame only records the start
   * point.
   */
  private boolean scrollInitTouchFlag;
  private byte touchVectorHoldCount;
  private byte touchVectorHoldIndex;
  /**
   * Half the camera width (or height, in the next field): how far a drag can pull past a limit,
   * and the divisor for damping and spring-back.
   */
  private float scrollLimitOverWidth;
  private float scrollLimitOverHeight;
  /**
   * Extra content length given to setList and added after the last grid line when limits and bar
   * size are computed.
   */
  private short scrollLImitAdd;
  /**
   * Running sum of len2() of the drag deltas in the current touch, kept to 24 bits. run ignores
   * button presses once it reaches 100, so a drag does not also count as a tap.
   */
  private int scrollTotalLength;
  /**
   * Extra content length accumulated by upDateScrollFlag.
   */
  private short scrollLengthAdd;
  public GButton scrollButtonPrev;
  public GButton scrollButtonNext;
  /**
   * Frames the Prev/Next scroll button has been held, capped at 50; it drives the speed ramp.
   */
  private short scrollButtonPrevHoldCount;
  private short scrollButtonNextHoldCount;
  private float scrollButtonPrevSpeed;
  private float scrollButtonNextSpeed;
  private GVariableImage scrollBarImage;
  private GVariableImage scrollFrameImage;
  /**
   * Minimum bar length along the scroll axis; runScrollBar enlarges a shorter bar to it.
   */
  private short scrollBarLimitSize;
  private byte scrollVariableImageLength;
  public GVariableImage[] scrollVariableImage;
  private short[] scrollVariableImageAddX;
  private short[] scrollVariableImageAddY;
  /**
   * Count of other images. setOtherDrawDataArray uses it briefly as capacity, then resets it so
   * each setOtherDrawDataImage call fills the next slot; the other otherUse* counters work the
   * same way.
   */
  private short otherUseImage;
  private boolean[] otherImageState;
  private short[] otherImageNumber;
  public short[] otherImageDrawX;
  public short[] otherImageDrawY;
  private int[] otherImageDrawFlag;
  private short[] otherImageSrcX;
  private short[] otherImageSrcY;
  private short[] otherImageSrcW;
  private short[] otherImageSrcH;
  private short otherUseStr;
  public GString[] otherStr;
  private short otherUseVariableImage;
  public GVariableImage[] otherVariableImage;
  private short otherUseButton;
  public GButton[] otherButton;
  private short otherUseButtonRect;
  public GButtonRect[] otherButtonRect;
  private short otherUseList;
  public GList[] otherList;
  /**
   * Per child list, an extra offset along the scroll axis applied when that child is drawn or
   * touched.
   */
  public short[] otherListScrollAdd;
  /**
   * Number of filled entries in otherLayerData.
   */
  private short ohterDrawLength;
  /**
   * Draw and touch order of the other parts: each entry is {kind, index within that kind}, and
   * kind 8 means a child list.
   */
  private short[][] otherLayerData;
  /**
   * Scratch output of runDrawCheck: [0..1] destination x,y; [2..5] source x,y,w,h; [6..7]
   * destination w,h. It is overwritten by every call, so callers read it before the next check.
   */
  private int[] drawRect = new int[8];
  /**
   * Set when run reports a touch; the next run resets all buttons, returns -1 and clears it, so
   * one press is reported once.
   */
  private boolean runAfterInitFlag;
  
  /**
   * The list starts empty and disabled; nothing can be drawn or touched until setList has run.
   */
  public GList()
  {
    init();
  }
  
  /**
   * Returns every field to the empty state, with state false and scrollInitTouchFlag true. It only
   * drops references and never finalizes the components, so a populated list needs release first.
   */
  public void init()
  {
    this.state = false;
    
    this.baseX = 0;
    this.baseY = 0;
    this.length = 0;
    this.lineLength = 0;
    this.marginX = 0;
    this.marginY = 0;
    this.indexCount = 0;
    this.partsLength = 0;
    this.imageLength = 0;
    this.strLength = 0;
    this.buttonLength = 0;
    this.buttonRectLength = 0;
    this.variableImageLength = 0;
    this.buttonVariableLength = 0;
    this.layerData = ((short[][])null);
    this.itemID = null;
    this.selectFlag = null;
    this.rangeScroll = null;
    this.rangeCamera = null;
    this.scrollType = 0;
    this.pageLoopFlag = false;
    this.movePageFlag = false;
    this.pageSize = 0;
    this.pageNumber = 0;
    this.pageNumberLength = 0;
    this.initTouchPos = 0;
    this.pageMoveSign = 0;
    this.moveTargetPos = 0;
    this.movePageSpeed = 0.0F;
    this.listImageNumber = null;
    this.listImageDrawX = null;
    this.listImageDrawY = null;
    this.listImageDrawFlag = null;
    this.listImageSrcX = null;
    this.listImageSrcY = null;
    this.listImageSrcW = null;
    this.listImageSrcH = null;
    this.listImageScaleW = null;
    this.listImageScaleH = null;
    this.listVariableImage = null;
    this.listVariableImageDrawFlag = null;
    this.listVariableImageNumber = null;
    this.listVariableImageWidth = null;
    this.listVariableImageHeight = null;
    this.listVariableImageDivW = null;
    this.listVariableImageDivH = null;
    this.listVariableImageDrawType = null;
    this.listStr = null;
    this.listStrText = null;
    this.listStrFontSize = null;
    this.listStrColor = null;
    this.listStrDrawFlag = null;
    this.listStrEdgeFlag = null;
    this.listStrEdgeColor = null;
    this.listStrEdgeSize = null;
    this.listButton = null;
    this.listButtonImageNumber = null;
    this.listButtonDrawFlag = null;
    this.listButtonButtonMode = null;
    this.listButtonShiftX = null;
    this.listButtonShiftY = null;
    this.listButtonShiftW = null;
    this.listButtonShiftH = null;
    this.listButtonExtendFlag = null;
    this.listButtonVariable = null;
    this.listButtonRect = null;
    this.listButtonRectWidth = null;
    this.listButtonRectHeight = null;
    this.listButtonRectDrawFlag = null;
    this.listButtonRectColorDisable = null;
    this.listButtonRectColorEnable = null;
    this.listButtonRectAlpha = null;
    this.listButtonRectButtonMode = null;
    this.listButtonRectShiftX = null;
    this.listButtonRectShiftY = null;
    this.listButtonRectShiftW = null;
    this.listButtonRectShiftH = null;
    this.listButtonRectExtendFlag = null;
    this.listButtonRectFlaseFlag = null;
    this.scrollFlag = false;
    this.scrollX = 0;
    this.scrollY = 0;
    this.scrollLimitMini = 0;
    this.scrollLimitMax = 0;
    this.scrollSign = 0;
    this.touchVector = null;
    this.touchVectorPrev = null;
    this.touchVectorHold = null;
    this.scrollMoveFlag = false;
    this.scrollMoveSpeed = 0.0F;
    this.scrollInitTouchFlag = true;
    this.touchVectorHoldCount = 0;
    this.touchVectorHoldIndex = 0;
    this.scrollLimitOverWidth = 0.0F;
    this.scrollLimitOverHeight = 0.0F;
    this.scrollLImitAdd = 0;
    this.scrollTotalLength = 0;
    this.scrollLengthAdd = 0;
    this.scrollButtonPrev = null;
    this.scrollButtonNext = null;
    this.scrollButtonPrevHoldCount = 0;
    this.scrollButtonNextHoldCount = 0;
    this.scrollButtonPrevSpeed = 0.0F;
    this.scrollButtonNextSpeed = 0.0F;
    this.scrollBarImage = null;
    this.scrollFrameImage = null;
    this.scrollBarLimitSize = 0;
    this.scrollVariableImageLength = 0;
    this.scrollVariableImage = null;
    this.scrollVariableImageAddX = null;
    this.scrollVariableImageAddY = null;
    this.otherUseImage = 0;
    this.otherImageState = null;
    this.otherImageNumber = null;
    this.otherImageDrawX = null;
    this.otherImageDrawY = null;
    this.otherImageDrawFlag = null;
    this.otherImageSrcX = null;
    this.otherImageSrcY = null;
    this.otherImageSrcW = null;
    this.otherImageSrcH = null;
    this.otherUseStr = 0;
    this.otherStr = null;
    this.otherUseVariableImage = 0;
    this.otherVariableImage = null;
    this.otherUseButton = 0;
    this.otherButton = null;
    this.otherUseButtonRect = 0;
    this.otherButtonRect = null;
    this.otherUseList = 0;
    this.otherList = null;
    this.otherListScrollAdd = null;
    this.ohterDrawLength = 0;
    this.otherLayerData = ((short[][])null);
  }
  
  /**
   * Same as release; it finalizes every owned component.
   */
  public void Finalize(HpLib_GSystem _gSys)
  {
    release(_gSys);
  }
  
  /**
   * Finalizes every owned component (list parts, scroll buttons, scroll bar and frame, scroll
   * images, other parts, child lists) and drops the arrays. Layout scalars, counters and state are
   * left as they were, which is why setList clears the other-part counters right after calling it.
   */
  public void release(HpLib_GSystem _gSys)
  {
    this.layerData = ((short[][])null);
    this.itemID = null;
    this.selectFlag = null;
    this.rangeScroll = null;
    this.rangeCamera = null;
    
    this.listImageNumber = null;
    this.listImageDrawX = null;
    this.listImageDrawY = null;
    this.listImageDrawFlag = null;
    this.listImageSrcX = null;
    this.listImageSrcY = null;
    this.listImageSrcW = null;
    this.listImageSrcH = null;
    this.listImageScaleW = null;
    this.listImageScaleH = null;
    // Slots are null-checked one by one; each object is finalized before its slot is cleared, and
    // then the array itself is dropped.
    if (this.listVariableImage != null)
    {
      for (int i = 0; i < this.listVariableImage.length; i++) {
        if (this.listVariableImage[i] != null)
        {
          this.listVariableImage[i].Finalize(_gSys);
          this.listVariableImage[i] = null;
        }
      }
      this.listVariableImage = null;
    }
    this.listVariableImageDrawFlag = null;
    this.listVariableImageNumber = null;
    this.listVariableImageWidth = null;
    this.listVariableImageHeight = null;
    this.listVariableImageDivW = null;
    this.listVariableImageDivH = null;
    this.listVariableImageDrawType = null;
    if (this.listStr != null)
    {
      for (int i = 0; i < this.listStr.length; i++) {
        if (this.listStr[i] != null)
        {
          this.listStr[i].Finalize();
          this.listStr[i] = null;
        }
      }
      this.listStr = null;
    }
    this.listStrText = null;
    this.listStrFontSize = null;
    this.listStrColor = null;
    this.listStrDrawFlag = null;
    this.listStrEdgeFlag = null;
    this.listStrEdgeColor = null;
    this.listStrEdgeSize = null;
    if (this.listButton != null)
    {
      for (int i = 0; i < this.listButton.length; i++) {
        if (this.listButton[i] != null)
        {
          this.listButton[i].Finalize(_gSys);
          this.listButton[i] = null;
        }
      }
      this.listButton = null;
    }
    this.listButtonImageNumber = null;
    this.listButtonDrawFlag = null;
    this.listButtonButtonMode = null;
    this.listButtonShiftX = null;
    this.listButtonShiftY = null;
    this.listButtonShiftW = null;
    this.listButtonShiftH = null;
    this.listButtonExtendFlag = null;
    if (this.listButtonVariable != null)
    {
      for (int i = 0; i < this.listButtonVariable.length; i++) {
        if (this.listButtonVariable[i] != null)
        {
          this.listButtonVariable[i].Finalize(_gSys);
          this.listButtonVariable[i] = null;
        }
      }
      this.listButtonVariable = null;
    }
    if (this.listButtonRect != null)
    {
      for (int i = 0; i < this.listButtonRect.length; i++) {
        if (this.listButtonRect[i] != null)
        {
          this.listButtonRect[i].Finalize(_gSys);
          this.listButtonRect[i] = null;
        }
      }
      this.listButtonRect = null;
    }
    this.listButtonRect = null;
    this.listButtonRectWidth = null;
    this.listButtonRectHeight = null;
    this.listButtonRectDrawFlag = null;
    this.listButtonRectColorDisable = null;
    this.listButtonRectColorEnable = null;
    this.listButtonRectAlpha = null;
    this.listButtonRectButtonMode = null;
    this.listButtonRectShiftX = null;
    this.listButtonRectShiftY = null;
    this.listButtonRectShiftW = null;
    this.listButtonRectShiftH = null;
    this.listButtonRectExtendFlag = null;
    this.listButtonRectFlaseFlag = null;
    
    this.touchVector = null;
    this.touchVectorPrev = null;
    this.touchVectorHold = null;
    // The scroll buttons and bar are owned here too, so a list rebuilt with setList loses them and
    // they must be set again.
    if (this.scrollButtonPrev != null)
    {
      this.scrollButtonPrev.Finalize(_gSys);
      this.scrollButtonPrev = null;
    }
    if (this.scrollButtonNext != null)
    {
      this.scrollButtonNext.Finalize(_gSys);
      this.scrollButtonNext = null;
    }
    if (this.scrollBarImage != null)
    {
      this.scrollBarImage.Finalize(_gSys);
      this.scrollBarImage = null;
    }
    if (this.scrollFrameImage != null)
    {
      this.scrollFrameImage.Finalize(_gSys);
      this.scrollFrameImage = null;
    }
    if (this.scrollVariableImage != null)
    {
      for (int i = 0; i < this.scrollVariableImage.length; i++) {
        if (this.scrollVariableImage[i] != null)
        {
          this.scrollVariableImage[i].Finalize(_gSys);
          this.scrollVariableImage[i] = null;
        }
      }
      this.scrollVariableImage = null;
    }
    this.scrollVariableImageAddX = null;
    this.scrollVariableImageAddY = null;
    
    this.otherImageState = null;
    this.otherImageNumber = null;
    this.otherImageDrawX = null;
    this.otherImageDrawY = null;
    this.otherImageDrawFlag = null;
    this.otherImageSrcX = null;
    this.otherImageSrcY = null;
    this.otherImageSrcW = null;
    this.otherImageSrcH = null;
    if (this.otherStr != null)
    {
      for (int i = 0; i < this.otherStr.length; i++) {
        if (this.otherStr[i] != null)
        {
          this.otherStr[i].Finalize();
          this.otherStr[i] = null;
        }
      }
      this.otherStr = null;
    }
    if (this.otherVariableImage != null)
    {
      for (int i = 0; i < this.otherVariableImage.length; i++) {
        if (this.otherVariableImage[i] != null)
        {
          this.otherVariableImage[i].Finalize(_gSys);
          this.otherVariableImage[i] = null;
        }
      }
      this.otherVariableImage = null;
    }
    if (this.otherButton != null)
    {
      for (int i = 0; i < this.otherButton.length; i++) {
        if (this.otherButton[i] != null)
        {
          this.otherButton[i].Finalize(_gSys);
          this.otherButton[i] = null;
        }
      }
      this.otherButton = null;
    }
    if (this.otherButtonRect != null)
    {
      for (int i = 0; i < this.otherButtonRect.length; i++) {
        if (this.otherButtonRect[i] != null)
        {
          this.otherButtonRect[i].Finalize(_gSys);
          this.otherButtonRect[i] = null;
        }
      }
      this.otherButtonRect = null;
    }
    // Child lists are finalized recursively through their own release.
    if (this.otherList != null)
    {
      for (int i = 0; i < this.otherList.length; i++) {
        if (this.otherList[i] != null)
        {
          this.otherList[i].Finalize(_gSys);
          this.otherList[i] = null;
        }
      }
      this.otherList = null;
    }
    this.otherListScrollAdd = null;
    this.otherLayerData = ((short[][])null);
  }
  
  /**
   * Only turns processing back on; layout and scroll position are kept.
   */
  public void enable()
  {
    this.state = true;
  }
  
  /**
   * Stops drawing and touch handling, and clears fling, touch tracking and scroll-button ramps, so
   * re-enabling does not resume motion from before.
   */
  public void disable()
  {
    this.state = false;
    this.scrollMoveSpeed = 0.0F;
    this.scrollMoveFlag = false;
    this.scrollInitTouchFlag = true;
    this.touchVectorHoldCount = 0;
    this.touchVectorHoldIndex = 0;
    this.scrollButtonPrevHoldCount = 0;
    this.scrollButtonNextHoldCount = 0;
    this.scrollButtonPrevSpeed = 0.0F;
    this.scrollButtonNextSpeed = 0.0F;
  }
  
  /**
   * Rebuilds the list from scratch: layout, per-kind storage and scroll limits. The byte-typed
   * counts are truncated by the casts, so part counts above 127 wrap negative and the array
   * allocation throws. Scroll offsets restart at 0, which is the start of the content.
   */
  public void setList(GMain _gMain, HpLib_GSystem _gSys, int _baseX, int _baseY, int _length, int _lineLenght, int _marginX, int _marginY, int _imageLength, int _variableImageLength, int _strLength, int _buttonLength, int _buttonVariableLength, int _buttonRectLength, int _scrollX, int _scrollY, int _scrollW, int _scrollH, int _cameraX, int _cameraY, int _cameraW, int _cameraH, byte _scrollSign, int _scrollLimit, byte _scrollType, boolean _loopFlag, int _pageSize, int _pageLength)
  {
    // Releasing first lets setList be called again on a used list without leaking components.
    release(_gSys);
    // release drops the other-part arrays but not their counters, so the counters are cleared
    // here; setOtherDrawDataArray must follow setList if other parts are wanted.
    this.scrollVariableImageLength = 0;
    this.otherUseImage = 0;
    this.otherUseStr = 0;
    this.otherUseButton = 0;
    this.otherUseButtonRect = 0;
    this.otherUseList = 0;
    this.ohterDrawLength = 0;
    
    // The list is active as soon as it is built.
    this.state = true;
    
    this.baseX = ((short)_baseX);
    this.baseY = ((short)_baseY);
    this.length = ((short)_length);
    this.lineLength = ((byte)_lineLenght);
    this.marginX = ((short)_marginX);
    this.marginY = ((short)_marginY);
    this.indexCount = 0;
    
    this.imageLength = ((byte)_imageLength);
    this.strLength = ((byte)_strLength);
    this.buttonLength = ((byte)_buttonLength);
    this.buttonRectLength = ((byte)_buttonRectLength);
    this.variableImageLength = ((byte)_variableImageLength);
    this.buttonVariableLength = ((byte)_buttonVariableLength);
    // Layer total; setListSetUpLayer must then fill exactly this many layerData rows, indexed 0 to
    // partsLength - 1.
    this.partsLength = ((byte)(this.imageLength + this.strLength + this.buttonLength + this.buttonRectLength + this.variableImageLength + this.buttonVariableLength));
    this.layerData = new short[this.partsLength][4];
    this.itemID = new short[this.length];
    this.selectFlag = new boolean[this.length];
    
    // The scroll rect is shifted by GMain.LEFT_X/TOP_Y while the camera rect is not; the debug
    // overlay in draw subtracts the same shift back.
    this.rangeScroll = new Rect(GMain.LEFT_X + _scrollX, GMain.TOP_Y + _scrollY, _scrollW, _scrollH);
    this.rangeCamera = new Rect(_cameraX, _cameraY, _cameraW, _cameraH);
    this.scrollType = _scrollType;
    
    // Cleared so the first run after a rebuild is not swallowed by a press reported before it.
    this.runAfterInitFlag = false;
    int m_len;
    if (this.imageLength > 0)
    {
      // Per-item arrays get length * layers slots; for example, 20 rows with 2 image layers give
      // 40. listImageDrawFlag gets one slot per layer.
      m_len = this.length * this.imageLength;
      this.listImageNumber = new short[m_len];
      this.listImageDrawX = new short[m_len];
      this.listImageDrawY = new short[m_len];
      this.listImageDrawFlag = new int[this.imageLength];
      this.listImageSrcX = new short[m_len];
      this.listImageSrcY = new short[m_len];
      this.listImageSrcW = new short[m_len];
      this.listImageSrcH = new short[m_len];
      this.listImageScaleW = new short[m_len];
      this.listImageScaleH = new short[m_len];
    }
    if (this.variableImageLength > 0)
    {
      m_len = this.length * this.variableImageLength;
      this.listVariableImage = new GVariableImage[m_len];
      this.listVariableImageDrawFlag = new int[this.variableImageLength];
      this.listVariableImageNumber = new short[m_len];
      this.listVariableImageWidth = new short[this.variableImageLength];
      this.listVariableImageHeight = new short[this.variableImageLength];
      this.listVariableImageDivW = new byte[this.variableImageLength];
      this.listVariableImageDivH = new byte[this.variableImageLength];
      
      this.listVariableImageDrawType = new byte[this.variableImageLength];
      // Components are created empty here and configured later by setListSetUp.
      for (int i = 0; i < m_len; i++) {
        this.listVariableImage[i] = new GVariableImage();
      }
    }
    if (this.strLength > 0)
    {
      m_len = this.length * this.strLength;
      this.listStr = new GString[m_len];
      this.listStrText = new String[m_len];
      this.listStrFontSize = new byte[this.strLength];
      this.listStrColor = new int[this.strLength];
      this.listStrDrawFlag = new int[this.strLength];
      this.listStrEdgeFlag = new boolean[this.strLength];
      this.listStrEdgeColor = new int[this.strLength];
      this.listStrEdgeSize = new byte[this.strLength];
      for (int i = 0; i < m_len; i++) {
        this.listStr[i] = new GString();
      }
    }
    if (this.buttonLength > 0)
    {
      m_len = this.length * this.buttonLength;
      this.listButton = new GButton[m_len];
      this.listButtonImageNumber = new short[m_len];
      this.listButtonDrawFlag = new int[this.buttonLength];
      this.listButtonButtonMode = new byte[this.buttonLength];
      this.listButtonShiftX = new short[this.buttonLength];
      this.listButtonShiftY = new short[this.buttonLength];
      this.listButtonShiftW = new short[this.buttonLength];
      this.listButtonShiftH = new short[this.buttonLength];
      this.listButtonExtendFlag = new boolean[this.buttonLength];
      for (int i = 0; i < m_len; i++) {
        this.listButton[i] = new GButton();
      }
    }
    if (this.buttonVariableLength > 0)
    {
      m_len = this.length * this.buttonVariableLength;
      this.listButtonVariable = new GButtonVariable[m_len];
      for (int i = 0; i < m_len; i++) {
        this.listButtonVariable[i] = new GButtonVariable();
      }
    }
    if (this.buttonRectLength > 0)
    {
      m_len = this.length * this.buttonRectLength;
      this.listButtonRect = new GButtonRect[m_len];
      this.listButtonRectWidth = new short[this.buttonRectLength];
      this.listButtonRectHeight = new short[this.buttonRectLength];
      this.listButtonRectDrawFlag = new int[this.buttonRectLength];
      this.listButtonRectColorDisable = new int[this.buttonRectLength];
      this.listButtonRectColorEnable = new int[this.buttonRectLength];
      this.listButtonRectAlpha = new short[this.buttonRectLength];
      this.listButtonRectButtonMode = new byte[this.buttonRectLength];
      this.listButtonRectShiftX = new short[this.buttonRectLength];
      this.listButtonRectShiftY = new short[this.buttonRectLength];
      this.listButtonRectShiftW = new short[this.buttonRectLength];
      this.listButtonRectShiftH = new short[this.buttonRectLength];
      this.listButtonRectExtendFlag = new boolean[this.buttonRectLength];
      this.listButtonRectFlaseFlag = new boolean[this.buttonRectLength];
      for (int i = 0; i < m_len; i++) {
        this.listButtonRect[i] = new GButtonRect();
      }
    }
    // Scroll offsets start at 0, the limit max, so the list opens at its first row or page.
    this.scrollX = 0;
    this.scrollY = 0;
    this.scrollSign = _scrollSign;
    this.scrollLImitAdd = ((short)_scrollLimit);
    // Content end is baseX/baseY plus margin * number of lines (ceiling division) plus the extra
    // length. Example, vertical: camera top 100, height 600, baseY 110, marginY 120, 10 rows at 2
    // per line: 5 lines, content end 110 + 600 = 710, limit = 700 - 710 = -10.
    switch (this.scrollSign)
    {
    case 0: 
      this.scrollLimitMini = ((short)(this.rangeCamera.left + this.rangeCamera.right - (this.baseX + this.marginX * (this.length / this.lineLength + (this.length % this.lineLength > 0 ? 1 : 0)) + this.scrollLImitAdd)));
      break;
    case 1: 
      this.scrollLimitMini = ((short)(this.rangeCamera.top + this.rangeCamera.bottom - (this.baseY + this.marginY * (this.length / this.lineLength + (this.length % this.lineLength > 0 ? 1 : 0)) + this.scrollLImitAdd)));
    }
    this.scrollLimitMax = 0;
    // Scrolling is enabled only when the content overflows; in the example above the limit of -10
    // turns it on.
    this.scrollFlag = (this.scrollLimitMini < 0);
    
    this.touchVector = new Vector2();
    this.touchVectorPrev = new Vector2();
    
    // Two held deltas are all that fling and flick use.
    this.touchVectorHold = new Vector2[2];
    for (int i = 0; i < 2; i++) {
      this.touchVectorHold[i] = new Vector2();
    }
    this.scrollMoveFlag = false;
    this.scrollMoveSpeed = 0.0F;
    this.scrollInitTouchFlag = true;
    this.touchVectorHoldCount = 0;
    this.touchVectorHoldIndex = 0;
    
    // The overscroll reach is half the camera size along each axis; right/bottom hold the width
    // and height here.
    this.scrollLimitOverWidth = (this.rangeCamera.right >> 1);
    this.scrollLimitOverHeight = (this.rangeCamera.bottom >> 1);
    
    this.scrollTotalLength = 0;
    this.scrollLengthAdd = 0;
    
    this.pageLoopFlag = _loopFlag;
    // Paging overrides the overflow test: it scrolls whenever there is more than one page,
    // whatever the content length.
    if (this.scrollType == 1)
    {
      this.movePageFlag = false;
      this.pageSize = ((short)_pageSize);
      this.pageNumber = 0;
      this.pageNumberLength = ((byte)_pageLength);
      this.initTouchPos = 0;
      this.pageMoveSign = 0;
      this.moveTargetPos = 0;
      this.movePageSpeed = 0.0F;
      this.scrollFlag = (this.pageNumberLength > 1);
    }
    this.scrollButtonPrevHoldCount = 0;
    this.scrollButtonNextHoldCount = 0;
    this.scrollButtonPrevSpeed = 0.0F;
    this.scrollButtonNextSpeed = 0.0F;
    
    this.scrollBarLimitSize = 0;
  }
  
  /**
   * Changes the row count used by layout, drawing and limits without reallocating arrays, so
   * _length must not exceed the length given to setList. Limits and scrollFlag are recomputed with
   * the setList formula.
   */
  public void changeListLength(int _length)
  {
    this.length = ((short)_length);
    
    switch (this.scrollSign)
    {
    case 0: 
      this.scrollLimitMini = ((short)(this.rangeCamera.left + this.rangeCamera.right - (this.baseX + this.marginX * (this.length / this.lineLength + (this.length % this.lineLength > 0 ? 1 : 0)) + this.scrollLImitAdd)));
      break;
    case 1: 
      this.scrollLimitMini = ((short)(this.rangeCamera.top + this.rangeCamera.bottom - (this.baseY + this.marginY * (this.length / this.lineLength + (this.length % this.lineLength > 0 ? 1 : 0)) + this.scrollLImitAdd)));
    }
    this.scrollLimitMax = 0;
    this.scrollFlag = (this.scrollLimitMini < 0);
  }
  
  /**
   * Jumps back to the start and forces the next touch to be treated as new; fling and page
   * animation flags are left untouched.
   */
  public void initScroll()
  {
    this.scrollX = 0;
    this.scrollY = 0;
    this.scrollInitTouchFlag = true;
    this.scrollTotalLength = 0;
  }
  
  /**
   * Defines layer _index: its kind (0 to 5), its index within that kind, and its offset from the
   * row's cell; call it for every layer before setListSetUp.
   */
  public void setListSetUpLayer(int _index, byte _kind, int _kindIndex, int _x, int _y)
  {
    this.layerData[_index][0] = ((short)_kind);
    this.layerData[_index][1] = ((short)_kindIndex);
    this.layerData[_index][2] = ((short)_x);
    this.layerData[_index][3] = ((short)_y);
  }
  
  /**
   * Sets one image layer's draw flag and source and scale rectangle for every row; the scale size
   * becomes the destination size in draw.
   */
  public void setListSetUpImageLayer(int _index, int _drawFlag, int _srcX, int _srcY, int _srcW, int _srcH, int _scaleW, int _scaleH)
  {
    this.listImageDrawFlag[_index] = _drawFlag;
    for (int i = 0; i < this.length; i++)
    {
      this.listImageSrcX[(this.imageLength * i + _index)] = ((short)_srcX);
      this.listImageSrcY[(this.imageLength * i + _index)] = ((short)_srcY);
      this.listImageSrcW[(this.imageLength * i + _index)] = ((short)_srcW);
      this.listImageSrcH[(this.imageLength * i + _index)] = ((short)_srcH);
      this.listImageScaleW[(this.imageLength * i + _index)] = ((short)_scaleW);
      this.listImageScaleH[(this.imageLength * i + _index)] = ((short)_scaleH);
    }
  }
  
  /**
   * Per-row version; the draw flag is still per layer, so it changes the flag for all rows of that
   * layer.
   */
  public void setListSetUpImageLayer(int _index, int _listIndex, int _drawFlag, int _srcX, int _srcY, int _srcW, int _srcH, int _scaleW, int _scaleH)
  {
    this.listImageDrawFlag[_index] = _drawFlag;
    this.listImageSrcX[(this.imageLength * _listIndex + _index)] = ((short)_srcX);
    this.listImageSrcY[(this.imageLength * _listIndex + _index)] = ((short)_srcY);
    this.listImageSrcW[(this.imageLength * _listIndex + _index)] = ((short)_srcW);
    this.listImageSrcH[(this.imageLength * _listIndex + _index)] = ((short)_srcH);
    this.listImageScaleW[(this.imageLength * _listIndex + _index)] = ((short)_scaleW);
    this.listImageScaleH[(this.imageLength * _listIndex + _index)] = ((short)_scaleH);
  }
  
  /**
   * Gives every row of image layer _index the same image number, encoded as bank << 8 | index; for
   * example, 0x0203 selects bank 2, image 3.
   */
  public void setListSetUpImageNumber(int _index, int _imageNumber)
  {
    for (int i = 0; i < this.length; i++) {
      this.listImageNumber[(this.imageLength * i + _index)] = ((short)_imageNumber);
    }
  }
  
  public void setListSetUpImageNumber(int _index, int _listIndex, int _imageNumber)
  {
    this.listImageNumber[(this.imageLength * _listIndex + _index)] = ((short)_imageNumber);
  }
  
  /**
   * _imageNumber supplies one number per row and needs at least length entries.
   */
  public void setListSetUpImageNumber(int _index, int[] _imageNumber)
  {
    for (int i = 0; i < this.length; i++) {
      this.listImageNumber[(this.imageLength * i + _index)] = ((short)_imageNumber[i]);
    }
  }
  
  /**
   * Per-layer shape of a variable image: draw flag, size, division counts and draw type;
   * setListSetUp passes them to every row's component.
   */
  public void setListSetUpVariableImageLayer(int _index, int _drawFlag, int _width, int _height, int _divW, int _divH, byte _drawType)
  {
    this.listVariableImageDrawFlag[_index] = _drawFlag;
    this.listVariableImageWidth[_index] = ((short)_width);
    this.listVariableImageHeight[_index] = ((short)_height);
    this.listVariableImageDivW[_index] = ((byte)_divW);
    this.listVariableImageDivH[_index] = ((byte)_divH);
    this.listVariableImageDrawType[_index] = _drawType;
  }
  
  /**
   * Sets the same image number for every row; setListSetUp looks it up through _gMain.getDrawImage
   * and passes the number along.
   */
  public void setListSetUpVariableImageNumber(int _index, int _imageNumber)
  {
    for (int i = 0; i < this.length; i++) {
      this.listVariableImageNumber[(this.variableImageLength * i + _index)] = ((short)_imageNumber);
    }
  }
  
  /**
   * _arrayIndex is the row.
   */
  public void setListSetUpVariableImageNumber(int _index, int _arrayIndex, int _imageNumber)
  {
    this.listVariableImageNumber[(this.variableImageLength * _arrayIndex + _index)] = ((short)_imageNumber);
  }
  
  /**
   * Per-layer text style: font size, colour, draw flag and edge settings.
   */
  public void setListSetUpStringLayer(int _index, int _fontSize, int _color, int _drawFlag, boolean _edgeFlag, int _edgeColor, int _edgeSize)
  {
    this.listStrFontSize[_index] = ((byte)_fontSize);
    this.listStrColor[_index] = _color;
    this.listStrDrawFlag[_index] = _drawFlag;
    this.listStrEdgeFlag[_index] = _edgeFlag;
    this.listStrEdgeColor[_index] = _edgeColor;
    this.listStrEdgeSize[_index] = ((byte)_edgeSize);
  }
  
  /**
   * The text is only stored here; setListSetUp builds the GStrings from it, so later changes go
   * through changeListStr.
   */
  public void setListSetUpStringText(int _index, String _text)
  {
    for (int i = 0; i < this.length; i++) {
      this.listStrText[(this.strLength * i + _index)] = _text;
    }
  }
  
  public void setListSetUpStringText(int _index, int _listIndex, String _text)
  {
    this.listStrText[(this.strLength * _listIndex + _index)] = _text;
  }
  
  /**
   * _text supplies one string per row and needs at least length entries.
   */
  public void setListSetUpStringText(int _index, String[] _text)
  {
    for (int i = 0; i < this.length; i++) {
      this.listStrText[(this.strLength * i + _index)] = _text[i];
    }
  }
  
  /**
   * Per-layer button settings: draw flag, mode, touch-rect shifts and extend flag, applied to
   * every row in setListSetUp.
   */
  public void setListSetUpButtonLayer(int _index, int _drawFlag, byte _buttonMode, int _shiftX, int _shiftY, int _shiftW, int _shiftH, boolean _extendFlag)
  {
    this.listButtonDrawFlag[_index] = _drawFlag;
    this.listButtonButtonMode[_index] = _buttonMode;
    this.listButtonShiftX[_index] = ((short)_shiftX);
    this.listButtonShiftY[_index] = ((short)_shiftY);
    this.listButtonShiftW[_index] = ((short)_shiftW);
    this.listButtonShiftH[_index] = ((short)_shiftH);
    this.listButtonExtendFlag[_index] = _extendFlag;
  }
  
  /**
   * Image numbers are per item and are looked up through _gMain.getDrawImage in setListSetUp.
   */
  public void setListSetUpButtonImageNumber(int _index, int _imageNumber)
  {
    for (int i = 0; i < this.length; i++) {
      this.listButtonImageNumber[(this.buttonLength * i + _index)] = ((short)_imageNumber);
    }
  }
  
  public void setListSetUpButtonImageNumber(int _index, int[] _imageNumber)
  {
    for (int i = 0; i < this.length; i++) {
      this.listButtonImageNumber[(this.buttonLength * i + _index)] = ((short)_imageNumber[i]);
    }
  }
  
  /**
   * Per-layer rectangle-button settings. Both colours are kept because draw picks enable or
   * disable per row from selectFlag; setListSetUp builds the buttons with the disable colour.
   */
  public void setListSetUpButtonRectLayer(int _index, int _rectWidth, int _rectHeight, int _drawFlag, int _colorDisble, int _colorEnable, int _alpha, byte _buttonMode, int _shiftX, int _shiftY, int _shiftW, int _shiftH, boolean _extendFlag, boolean _falseFlag)
  {
    this.listButtonRectWidth[_index] = ((short)_rectWidth);
    this.listButtonRectHeight[_index] = ((short)_rectHeight);
    this.listButtonRectDrawFlag[_index] = _drawFlag;
    this.listButtonRectColorDisable[_index] = _colorDisble;
    this.listButtonRectColorEnable[_index] = _colorEnable;
    this.listButtonRectAlpha[_index] = ((short)_alpha);
    this.listButtonRectButtonMode[_index] = _buttonMode;
    this.listButtonRectShiftX[_index] = ((short)_shiftX);
    this.listButtonRectShiftY[_index] = ((short)_shiftY);
    this.listButtonRectShiftW[_index] = ((short)_shiftW);
    this.listButtonRectShiftH[_index] = ((short)_shiftH);
    this.listButtonRectExtendFlag[_index] = _extendFlag;
    this.listButtonRectFlaseFlag[_index] = _falseFlag;
  }
  
  /**
   * Computes each row's cell, adds each layer's offset, and stores or builds that part at the
   * result. It reads the content set by the earlier setters, so it must run after them and again
   * after any layout change.
   */
  public void setListSetUp(GMain _gMain)
  {
    int m_listX = 0;
    int m_listY = 0;
    int m_drawX = 0;
    int m_drawY = 0;
    
    int m_listIndex = 0;int m_index = 0;
    for (int i = 0; i < this.length; i++)
    {
      // Horizontal lists fill columns: i / lineLength picks the column, i % lineLength the slot in
      // it. Example: lineLength 3, i = 7 gives column 2, slot 1, at x = baseX + 2 * marginX, y =
      // baseY + marginY. Vertical lists swap the roles.
      switch (this.scrollSign)
      {
      case 0: 
        m_listX = i / this.lineLength * this.marginX + this.baseX;
        m_listY = i % this.lineLength * this.marginY + this.baseY;
        break;
      case 1: 
        m_listX = i % this.lineLength * this.marginX + this.baseX;
        m_listY = i / this.lineLength * this.marginY + this.baseY;
      }
      for (int j = 0; j < this.partsLength; j++)
      {
        // Layer offsets are relative to the row's cell.
        m_drawX = m_listX + this.layerData[j][2];
        m_drawY = m_listY + this.layerData[j][3];
        // Only kinds 0, 1, 2, 3 and 5 are placed here; any other kind in layerData is skipped.
        switch (this.layerData[j][0])
        {
        // Plain images just record their position; draw reads these arrays directly.
        case 0: 
          m_index = this.layerData[j][1];
          m_listIndex = this.imageLength * i + m_index;
          this.listImageDrawX[m_listIndex] = ((short)m_drawX);
          this.listImageDrawY[m_listIndex] = ((short)m_drawY);
          break;
        case 1: 
          m_index = this.layerData[j][1];
          m_listIndex = this.variableImageLength * i + m_index;
          // Per-item image number plus per-layer shape build the variable image at the computed
          // position.
          this.listVariableImage[m_listIndex].setImage(_gMain, _gMain.getDrawImage(this.listVariableImageNumber[m_listIndex]), this.listVariableImageNumber[m_listIndex], m_drawX, m_drawY, this.listVariableImageDrawFlag[m_index], this.listVariableImageDivW[m_index], this.listVariableImageDivH[m_index], this.listVariableImageWidth[m_index], this.listVariableImageHeight[m_index], this.listVariableImageDrawType[m_index]);
          break;
        case 2: 
          m_index = this.layerData[j][1];
          m_listIndex = this.strLength * i + m_index;
          // Builds the string from the text stored for this row and layer and the layer's style.
          this.listStr[m_listIndex].setString(_gMain, this.listStrText[m_listIndex], this.listStrFontSize[m_index], this.listStrColor[m_index], m_drawX, m_drawY, this.listStrDrawFlag[m_index], this.listStrEdgeFlag[m_index], this.listStrEdgeColor[m_index], this.listStrEdgeSize[m_index]);
          break;
        case 3: 
          m_index = this.layerData[j][1];
          m_listIndex = this.buttonLength * i + m_index;
          this.listButton[m_listIndex].setButton(_gMain, _gMain.getDrawImage(this.listButtonImageNumber[m_listIndex]), this.listButtonImageNumber[m_listIndex], m_drawX, m_drawY, this.listButtonDrawFlag[m_index], this.listButtonButtonMode[m_index], this.listButtonShiftX[m_index], this.listButtonShiftY[m_index], this.listButtonShiftW[m_index], this.listButtonShiftH[m_index], this.listButtonExtendFlag[m_index]);
          break;
        case 5: 
          m_index = this.layerData[j][1];
          // Built with the disable colour; draw replaces rectColor every frame from selectFlag.
          this.listButtonRect[(this.buttonRectLength * i + m_index)].setButton(_gMain, m_drawX, m_drawY, this.listButtonRectWidth[m_index], this.listButtonRectHeight[m_index], this.listButtonRectDrawFlag[m_index], this.listButtonRectAlpha[m_index], this.listButtonRectColorDisable[m_index], this.listButtonRectButtonMode[m_index], this.listButtonRectShiftX[m_index], this.listButtonRectShiftY[m_index], this.listButtonRectShiftW[m_index], this.listButtonRectShiftH[m_index], this.listButtonRectExtendFlag[m_index], this.listButtonRectFlaseFlag[m_index]);
        }
      }
    }
  }
  
  /**
   * Replaces one row's image and its source and scale rectangle in place. draw reads these arrays
   * directly, so no new setListSetUp is needed; position and the per-layer draw flag are
   * unchanged.
   */
  public void changeListImage(int _arrayIndex, int _index, int _imageNumber, int _srcX, int _srcY, int _srcW, int _srcH, int _scaleW, int _scaleH)
  {
    int m_index = this.imageLength * _arrayIndex + _index;
    this.listImageNumber[m_index] = ((short)_imageNumber);
    this.listImageSrcX[m_index] = ((short)_srcX);
    this.listImageSrcY[m_index] = ((short)_srcY);
    this.listImageSrcW[m_index] = ((short)_srcW);
    this.listImageSrcH[m_index] = ((short)_srcH);
    this.listImageScaleW[m_index] = ((short)_scaleW);
    this.listImageScaleH[m_index] = ((short)_scaleH);
  }
  
  /**
   * Changes the text of an already built string; listStrText keeps the old text.
   */
  public void changeListStr(int _arrayIndex, int _index, GMain _gMain, String _str)
  {
    this.listStr[(this.strLength * _arrayIndex + _index)].changeString(_gMain, _str);
  }
  
  /**
   * _touch true turns touch on for that button, false turns it off; _arrayIndex is the row, _index
   * the button layer.
   */
  public void setButtonTouchDisable(int _arrayIndex, int _index, boolean _touch)
  {
    if (_touch) {
      this.listButton[(this.buttonLength * _arrayIndex + _index)].touchEnable();
    } else {
      this.listButton[(this.buttonLength * _arrayIndex + _index)].touchDisable();
    }
  }
  
  /**
   * Like setButtonTouchDisable but also covers rectangle buttons (kind 5); other kinds are
   * ignored.
   */
  public void setButtonTouchIsEnable(byte _listType, int _arrayIndex, int _index, boolean _touch)
  {
    switch (_listType)
    {
    case 3: 
      if (_touch) {
        this.listButton[(this.buttonLength * _arrayIndex + _index)].touchEnable();
      } else {
        this.listButton[(this.buttonLength * _arrayIndex + _index)].touchDisable();
      }
      break;
    case 5: 
      if (_touch) {
        this.listButtonRect[(this.buttonRectLength * _arrayIndex + _index)].touchEnable();
      } else {
        this.listButtonRect[(this.buttonRectLength * _arrayIndex + _index)].touchDisable();
      }
      break;
    }
  }
  
  /**
   * Toggles the button's enabled state, not its touch state.
   */
  public void setButtonEnable(int _arrayIndex, int _index, boolean _flag)
  {
    if (_flag) {
      this.listButton[(this.buttonLength * _arrayIndex + _index)].enable();
    } else {
      this.listButton[(this.buttonLength * _arrayIndex + _index)].disable();
    }
  }
  
  /**
   * Gives every row's button in layer _index the sound _se; kinds 3, 4 and 5 are handled and
   * others are ignored.
   */
  public void setSE(byte _kind, int _index, int _se)
  {
    switch (_kind)
    {
    case 3: 
      for (int i = 0; i < this.length; i++) {
        this.listButton[(this.buttonLength * i + _index)].setSE(_se);
      }
      break;
    case 4: 
      for (int i = 0; i < this.length; i++) {
        this.listButtonVariable[(this.buttonVariableLength * i + _index)].setSE(_se);
      }
      break;
    case 5: 
      for (int i = 0; i < this.length; i++) {
        this.listButtonRect[(this.buttonRectLength * i + _index)].setSE(_se);
      }
      break;
    }
  }
  
  /**
   * Stores the row's caller ID and selection; the selection sets the rectangle-button colour from
   * the next draw on.
   */
  public void entryListData(int _index, int _itemID, boolean _selectFlag)
  {
    this.itemID[_index] = ((short)_itemID);
    this.selectFlag[_index] = _selectFlag;
  }
  
  /**
   * Swaps the content of rows _index1 and _index2 while each row slot keeps its screen position,
   * so the two items trade places on screen. Components are exchanged as clones, and then their
   * positions are exchanged back.
   */
  public void changeListData(HpLib_GSystem _gSys, int _index1, int _index2)
  {
    int m_data = this.itemID[_index1];
    this.itemID[_index1] = this.itemID[_index2];
    this.itemID[_index2] = ((short)m_data);
    boolean m_flag = this.selectFlag[_index1];
    this.selectFlag[_index1] = this.selectFlag[_index2];
    this.selectFlag[_index2] = m_flag;
    // Plain-image positions stay in their slots because only number, source and scale are swapped.
    if (this.imageLength > 0)
    {
      for (int i = 0; i < this.imageLength; i++)
      {
        m_data = this.listImageNumber[(this.imageLength * _index1 + i)];
        this.listImageNumber[(this.imageLength * _index1 + i)] = this.listImageNumber[(this.imageLength * _index2 + i)];
        this.listImageNumber[(this.imageLength * _index2 + i)] = ((short)m_data);
        m_data = this.listImageSrcX[(this.imageLength * _index1 + i)];
        this.listImageSrcX[(this.imageLength * _index1 + i)] = this.listImageSrcX[(this.imageLength * _index2 + i)];
        this.listImageSrcX[(this.imageLength * _index2 + i)] = ((short)m_data);
        m_data = this.listImageSrcY[(this.imageLength * _index1 + i)];
        this.listImageSrcY[(this.imageLength * _index1 + i)] = this.listImageSrcY[(this.imageLength * _index2 + i)];
        this.listImageSrcY[(this.imageLength * _index2 + i)] = ((short)m_data);
        m_data = this.listImageSrcW[(this.imageLength * _index1 + i)];
        this.listImageSrcW[(this.imageLength * _index1 + i)] = this.listImageSrcW[(this.imageLength * _index2 + i)];
        this.listImageSrcW[(this.imageLength * _index2 + i)] = ((short)m_data);
        m_data = this.listImageSrcH[(this.imageLength * _index1 + i)];
        this.listImageSrcH[(this.imageLength * _index1 + i)] = this.listImageSrcH[(this.imageLength * _index2 + i)];
        this.listImageSrcH[(this.imageLength * _index2 + i)] = ((short)m_data);
        m_data = this.listImageScaleW[(this.imageLength * _index1 + i)];
        this.listImageScaleW[(this.imageLength * _index1 + i)] = this.listImageScaleW[(this.imageLength * _index2 + i)];
        this.listImageScaleW[(this.imageLength * _index2 + i)] = ((short)m_data);
        m_data = this.listImageScaleH[(this.imageLength * _index1 + i)];
        this.listImageScaleH[(this.imageLength * _index1 + i)] = this.listImageScaleH[(this.imageLength * _index2 + i)];
        this.listImageScaleH[(this.imageLength * _index2 + i)] = ((short)m_data);
      }
    }
    if (this.variableImageLength > 0)
    {
      GVariableImage m_image = new GVariableImage();
      for (int i = 0; i < this.variableImageLength; i++)
      {
        // Swap the objects through clones; each slot now holds the other row's image with that
        // row's old position.
        m_image = this.listVariableImage[(this.variableImageLength * _index1 + i)].clone();
        this.listVariableImage[(this.variableImageLength * _index1 + i)] = this.listVariableImage[(this.variableImageLength * _index2 + i)].clone();
        this.listVariableImage[(this.variableImageLength * _index2 + i)] = m_image.clone();
        // Swapping drawX/drawY back restores each slot's original position; for example, after
        // swapping rows 0 and 3, row 0's image appears where row 3's was.
        m_data = this.listVariableImage[(this.variableImageLength * _index1 + i)].drawX;
        this.listVariableImage[(this.variableImageLength * _index1 + i)].drawX = this.listVariableImage[(this.variableImageLength * _index2 + i)].drawX;
        this.listVariableImage[(this.variableImageLength * _index2 + i)].drawX = ((short)m_data);
        m_data = this.listVariableImage[(this.variableImageLength * _index1 + i)].drawY;
        this.listVariableImage[(this.variableImageLength * _index1 + i)].drawY = this.listVariableImage[(this.variableImageLength * _index2 + i)].drawY;
        this.listVariableImage[(this.variableImageLength * _index2 + i)].drawY = ((short)m_data);
        m_data = this.listVariableImageNumber[(this.variableImageLength * _index1 + i)];
        this.listVariableImageNumber[(this.variableImageLength * _index1 + i)] = this.listVariableImageNumber[(this.variableImageLength * _index2 + i)];
        this.listVariableImageNumber[(this.variableImageLength * _index2 + i)] = ((short)m_data);
      }
      m_image.Finalize(_gSys);
    }
    if (this.strLength > 0)
    {
      GString m_str = new GString();
      for (int i = 0; i < this.strLength; i++)
      {
        m_str = this.listStr[(this.strLength * _index1 + i)].clone();
        this.listStr[(this.strLength * _index1 + i)] = this.listStr[(this.strLength * _index2 + i)].clone();
        this.listStr[(this.strLength * _index2 + i)] = m_str.clone();
        // Same clone-then-swap-positions pattern for strings; listStrText is swapped too, so the
        // stored text follows the visible text.
        m_data = this.listStr[(this.strLength * _index1 + i)].drawX;
        this.listStr[(this.strLength * _index1 + i)].drawX = this.listStr[(this.strLength * _index2 + i)].drawX;
        this.listStr[(this.strLength * _index2 + i)].drawX = ((short)m_data);
        m_data = this.listStr[(this.strLength * _index1 + i)].drawY;
        this.listStr[(this.strLength * _index1 + i)].drawY = this.listStr[(this.strLength * _index2 + i)].drawY;
        this.listStr[(this.strLength * _index2 + i)].drawY = ((short)m_data);
        String m_text = this.listStrText[(this.strLength * _index1 + i)];
        this.listStrText[(this.strLength * _index1 + i)] = this.listStrText[(this.strLength * _index2 + i)];
        this.listStrText[(this.strLength * _index2 + i)] = m_text;
      }
      m_str.Finalize();
    }
    if (this.buttonLength > 0)
    {
      GButton m_button = new GButton();
      Rect m_rect = new Rect();
      for (int i = 0; i < this.buttonLength; i++)
      {
        m_button = this.listButton[(this.buttonLength * _index1 + i)].clone();
        this.listButton[(this.buttonLength * _index1 + i)] = this.listButton[(this.buttonLength * _index2 + i)].clone();
        this.listButton[(this.buttonLength * _index2 + i)] = m_button.clone();
        m_data = this.listButton[(this.buttonLength * _index1 + i)].drawX;
        this.listButton[(this.buttonLength * _index1 + i)].drawX = this.listButton[(this.buttonLength * _index2 + i)].drawX;
        this.listButton[(this.buttonLength * _index2 + i)].drawX = ((short)m_data);
        m_data = this.listButton[(this.buttonLength * _index1 + i)].drawY;
        this.listButton[(this.buttonLength * _index1 + i)].drawY = this.listButton[(this.buttonLength * _index2 + i)].drawY;
        this.listButton[(this.buttonLength * _index2 + i)].drawY = ((short)m_data);
        // Buttons also get their touch rectangles swapped back, so each slot is still hit-tested
        // at its own position.
        m_rect.set(this.listButton[(this.buttonLength * _index1 + i)].touchRect);
        this.listButton[(this.buttonLength * _index1 + i)].touchRect.set(this.listButton[(this.buttonLength * _index2 + i)].touchRect);
        this.listButton[(this.buttonLength * _index2 + i)].touchRect.set(m_rect);
        
        // Image numbers follow the buttons so a later setListSetUp rebuilds the same contents.
        m_data = this.listButtonImageNumber[(this.buttonLength * _index1 + i)];
        this.listButtonImageNumber[(this.buttonLength * _index1 + i)] = this.listButtonImageNumber[(this.buttonLength * _index2 + i)];
        this.listButtonImageNumber[(this.buttonLength * _index2 + i)] = ((short)m_data);
      }
      m_button.Finalize(_gSys);
    }
    if (this.buttonVariableLength > 0)
    {
      GButtonVariable m_button = new GButtonVariable();
      for (int i = 0; i < this.buttonVariableLength; i++)
      {
        m_button = this.listButtonVariable[(this.buttonVariableLength * _index1 + i)].clone();
        this.listButtonVariable[(this.buttonVariableLength * _index1 + i)] = this.listButtonVariable[(this.buttonVariableLength * _index2 + i)].clone();
        this.listButtonVariable[(this.buttonVariableLength * _index2 + i)] = m_button.clone();
        m_data = this.listButtonVariable[(this.buttonVariableLength * _index1 + i)].drawX;
        this.listButtonVariable[(this.buttonVariableLength * _index1 + i)].drawX = this.listButtonVariable[(this.buttonVariableLength * _index2 + i)].drawX;
        this.listButtonVariable[(this.buttonVariableLength * _index2 + i)].drawX = ((short)m_data);
        m_data = this.listButtonVariable[(this.buttonVariableLength * _index1 + i)].drawY;
        this.listButtonVariable[(this.buttonVariableLength * _index1 + i)].drawY = this.listButtonVariable[(this.buttonVariableLength * _index2 + i)].drawY;
        this.listButtonVariable[(this.buttonVariableLength * _index2 + i)].drawY = ((short)m_data);
      }
      m_button.Finalize(_gSys);
    }
    if (this.buttonRectLength > 0)
    {
      GButtonRect m_button = new GButtonRect();
      for (int i = 0; i < this.buttonRectLength; i++)
      {
        m_button = this.listButtonRect[(this.buttonRectLength * _index1 + i)].clone();
        this.listButtonRect[(this.buttonRectLength * _index1 + i)] = this.listButtonRect[(this.buttonRectLength * _index2 + i)].clone();
        this.listButtonRect[(this.buttonRectLength * _index2 + i)] = m_button.clone();
        // Rectangle buttons get only drawX/drawY swapped back.
        m_data = this.listButtonRect[(this.buttonRectLength * _index1 + i)].drawX;
        this.listButtonRect[(this.buttonRectLength * _index1 + i)].drawX = this.listButtonRect[(this.buttonRectLength * _index2 + i)].drawX;
        this.listButtonRect[(this.buttonRectLength * _index2 + i)].drawX = ((short)m_data);
        m_data = this.listButtonRect[(this.buttonRectLength * _index1 + i)].drawY;
        this.listButtonRect[(this.buttonRectLength * _index1 + i)].drawY = this.listButtonRect[(this.buttonRectLength * _index2 + i)].drawY;
        this.listButtonRect[(this.buttonRectLength * _index2 + i)].drawY = ((short)m_data);
      }
      m_button.Finalize(_gSys);
    }
  }
  
  /**
   * Changes only the flag; the colour change shows on the next draw.
   */
  public void setListSelectFlag(int _index, boolean _selectFlag)
  {
    this.selectFlag[_index] = _selectFlag;
  }
  
  /**
   * Only _listType 5 (rectangle buttons) is handled; _index is the row and _kindIndex the layer.
   */
  public void setListLinkString(int _listType, int _index, int _kindIndex, int _strIndex, GMain _gMain, String _str, int _fontSize, int _fontColor, int _drawX, int _drawY, int _drawFlag, boolean _edgeFlag, int _edgeColor, int _edgeSize)
  {
    switch (_listType)
    {
    case 5: 
      this.listButtonRect[(this.buttonRectLength * _index + _kindIndex)].setLinkString(_strIndex, _gMain, _str, _fontSize, _fontColor, _drawX, _drawY, _drawFlag, _edgeFlag, _edgeColor, _edgeSize);
      break;
    }
  }
  
  /**
   * Replaces the Prev button without finalizing any previous one. The immediate runScrollButton
   * call, with touch blocked, sets its enabled state for the current position before the first
   * frame.
   */
  public void setScrollButtonPrev(GMain _gMain, HpLib_Image _image, int _imageKind, int _drawX, int _drawY, int _drawFlag, byte _buttonMode, int _shiftX, int _shiftY, int _shiftW, int _shiftH, boolean _extendFlag, HpLib_GSystem _gSys)
  {
    this.scrollButtonPrev = new GButton();
    this.scrollButtonPrev.setButton(_gMain, _image, _imageKind, _drawX, _drawY, _drawFlag, _buttonMode, _shiftX, _shiftY, _shiftW, _shiftH, _extendFlag);
    
    runScrollButton(_gMain, true);
  }
  
  /**
   * Replaces the Next button; the immediate runScrollButton call, with touch blocked, sets its
   * enabled state right away.
   */
  public void setScrollButtonNext(GMain _gMain, HpLib_Image _image, int _imageKind, int _drawX, int _drawY, int _drawFlag, byte _buttonMode, int _shiftX, int _shiftY, int _shiftW, int _shiftH, boolean _extendFlag, HpLib_GSystem _gSys)
  {
    this.scrollButtonNext = new GButton();
    this.scrollButtonNext.setButton(_gMain, _image, _imageKind, _drawX, _drawY, _drawFlag, _buttonMode, _shiftX, _shiftY, _shiftW, _shiftH, _extendFlag);
    
    runScrollButton(_gMain, true);
  }
  
  /**
   * Creates the bar and its frame at the same position with the given size, then sizes and places
   * the bar at once through runScrollBar.
   */
  public void setScrollBarImage(GMain _gMain, HpLib_Image _barImage, int _barImageKind, HpLib_Image _frameImage, int _frameImageKind, int _drawX, int _drawY, int _drawFlag, int _width, int _height, int _limitSize)
  {
    this.scrollBarImage = new GVariableImage();
    this.scrollFrameImage = new GVariableImage();
    // The images are divided 3 by 1 for horizontal scrolling and 1 by 3 for vertical, so the
    // division runs along the axis the bar is stretched on.
    switch (this.scrollSign)
    {
    case 0: 
      this.scrollBarImage.setImage(_gMain, _barImage, _barImageKind, _drawX, _drawY, _drawFlag, (byte)3, (byte)1, (short)_width, (short)_height, (byte)0);
      
      this.scrollFrameImage.setImage(_gMain, _frameImage, _frameImageKind, _drawX, _drawY, _drawFlag, (byte)3, (byte)1, (short)_width, (short)_height, (byte)0);
      
      break;
    case 1: 
      this.scrollBarImage.setImage(_gMain, _barImage, _barImageKind, _drawX, _drawY, _drawFlag, (byte)1, (byte)3, (short)_width, (short)_height, (byte)0);
      this.scrollFrameImage.setImage(_gMain, _frameImage, _frameImageKind, _drawX, _drawY, _drawFlag, (byte)1, (byte)3, (short)_width, (short)_height, (byte)0);
      
      break;
    }
    this.scrollBarLimitSize = ((short)_limitSize);
    
    runScrollBar();
  }
  
  /**
   * Adds link image _index to layer _kindIndex of the given kind in every row; kinds 3, 4 and 5
   * are handled and others are ignored.
   */
  public void setListLinkImage(byte _kind, int _kindIndex, int _index, HpLib_Image _image, int _imageKind, int _srcX, int _srcY, int _srcW, int _srcH, int _drawX, int _drawY, int _drawW, int _drawH, int _drawFlag)
  {
    switch (_kind)
    {
    case 3: 
      for (int i = 0; i < this.length; i++) {
        this.listButton[(this.buttonLength * i + _kindIndex)].setLinkImage(_index, _image, _imageKind, _srcX, _srcY, _srcW, _srcH, _drawX, _drawY, _drawW, _drawH, _drawFlag);
      }
      break;
    case 4: 
      for (int i = 0; i < this.length; i++) {
        this.listButtonVariable[(this.buttonVariableLength * i + _kindIndex)].setLinkImage(_index, _image, _imageKind, _srcX, _srcY, _srcW, _srcH, _drawX, _drawY, _drawW, _drawH, _drawFlag);
      }
      break;
    case 5: 
      for (int i = 0; i < this.length; i++) {
        this.listButtonRect[(this.buttonRectLength * i + _kindIndex)].setLinkImage(_index, _image, _imageKind, _srcX, _srcY, _srcW, _srcH, _drawX, _drawY, _drawW, _drawH, _drawFlag);
      }
      break;
    }
  }
  
  /**
   * Single-row version; _arrayIndex selects the row.
   */
  public void setListLinkImage(byte _kind, int _arrayIndex, int _kindIndex, int _index, HpLib_Image _image, int _imageKind, int _srcX, int _srcY, int _srcW, int _srcH, int _drawX, int _drawY, int _drawW, int _drawH, int _drawFlag)
  {
    switch (_kind)
    {
    case 3: 
      this.listButton[(this.buttonLength * _arrayIndex + _kindIndex)].setLinkImage(_index, _image, _imageKind, _srcX, _srcY, _srcW, _srcH, _drawX, _drawY, _drawW, _drawH, _drawFlag);
      
      break;
    case 4: 
      this.listButtonVariable[(this.buttonVariableLength * _arrayIndex + _kindIndex)].setLinkImage(_index, _image, _imageKind, _srcX, _srcY, _srcW, _srcH, _drawX, _drawY, _drawW, _drawH, _drawFlag);
      
      break;
    case 5: 
      this.listButtonRect[(this.buttonRectLength * _arrayIndex + _kindIndex)].setLinkImage(_index, _image, _imageKind, _srcX, _srcY, _srcW, _srcH, _drawX, _drawY, _drawW, _drawH, _drawFlag);
    }
  }
  
  /**
   * Adds link string _index to the layer in every row; kinds 3, 4 and 5 are handled and others are
   * ignored.
   */
  public void setListLinkString(byte _kind, int _kindIndex, int _index, GMain _gMain, String _str, int _fontSize, int _fontColor, int _drawX, int _drawY, int _drawFlag, boolean _edgeFlag, int _edgeColor, int _edgeSize)
  {
    switch (_kind)
    {
    case 3: 
      for (int i = 0; i < this.length; i++) {
        this.listButton[(this.buttonLength * i + _kindIndex)].setLinkString(_index, _gMain, _str, _fontSize, _fontColor, _drawX, _drawY, _drawFlag, _edgeFlag, _edgeColor, _edgeSize);
      }
      break;
    case 4: 
      for (int i = 0; i < this.length; i++) {
        this.listButtonVariable[(this.buttonVariableLength * i + _kindIndex)].setLinkString(_index, _gMain, _str, _fontSize, _fontColor, _drawX, _drawY, _drawFlag, _edgeFlag, _edgeColor, _edgeSize);
      }
      break;
    case 5: 
      for (int i = 0; i < this.length; i++) {
        this.listButtonRect[(this.buttonRectLength * i + _kindIndex)].setLinkString(_index, _gMain, _str, _fontSize, _fontColor, _drawX, _drawY, _drawFlag, _edgeFlag, _edgeColor, _edgeSize);
      }
      break;
    }
  }
  
  /**
   * Single-row version; _arrayIndex selects the row.
   */
  public void setListLinkString(byte _kind, int _arrayIndex, int _kindIndex, int _index, GMain _gMain, String _str, int _fontSize, int _fontColor, int _drawX, int _drawY, int _drawFlag, boolean _edgeFlag, int _edgeColor, int _edgeSize)
  {
    switch (_kind)
    {
    case 3: 
      this.listButton[(this.buttonLength * _arrayIndex + _kindIndex)].setLinkString(_index, _gMain, _str, _fontSize, _fontColor, _drawX, _drawY, _drawFlag, _edgeFlag, _edgeColor, _edgeSize);
      
      break;
    case 4: 
      this.listButtonVariable[(this.buttonVariableLength * _arrayIndex + _kindIndex)].setLinkString(_index, _gMain, _str, _fontSize, _fontColor, _drawX, _drawY, _drawFlag, _edgeFlag, _edgeColor, _edgeSize);
      
      break;
    case 5: 
      this.listButtonRect[(this.buttonRectLength * _arrayIndex + _kindIndex)].setLinkString(_index, _gMain, _str, _fontSize, _fontColor, _drawX, _drawY, _drawFlag, _edgeFlag, _edgeColor, _edgeSize);
    }
  }
  
  /**
   * Reads linkString[_index] directly, so that link string must already exist through
   * setListLinkString.
   */
  public void changeListLinkStringColor(byte _kind, int _arrayIndex, int _kindIndex, int _index, int _color)
  {
    switch (_kind)
    {
    case 3: 
      this.listButton[(this.buttonLength * _arrayIndex + _kindIndex)].linkString[_index].changeStringColor(_color);
      
      break;
    case 4: 
      this.listButtonVariable[(this.buttonVariableLength * _arrayIndex + _kindIndex)].linkString[_index].changeStringColor(_color);
      
      break;
    case 5: 
      this.listButtonRect[(this.buttonRectLength * _arrayIndex + _kindIndex)].linkString[_index].changeStringColor(_color);
    }
  }
  
  /**
   * Replaces the text of an existing link string; the same precondition as
   * changeListLinkStringColor applies.
   */
  public void changeListLinkString(byte _kind, int _arrayIndex, int _kindIndex, int _index, GMain _gMain, String _str)
  {
    switch (_kind)
    {
    case 3: 
      this.listButton[(this.buttonLength * _arrayIndex + _kindIndex)].linkString[_index].changeString(_gMain, _str);
      
      break;
    case 4: 
      this.listButtonVariable[(this.buttonVariableLength * _arrayIndex + _kindIndex)].linkString[_index].changeString(_gMain, _str);
      
      break;
    case 5: 
      this.listButtonRect[(this.buttonRectLength * _arrayIndex + _kindIndex)].linkString[_index].changeString(_gMain, _str);
    }
  }
  
  /**
   * Sets the hold timing (_firstCount, _sinceCount) on one layer across all rows; kinds 3 and 5
   * are handled.
   */
  public void setListHoldButton(byte _kind, int _kindIndex, int _firstCount, int _sinceCount)
  {
    switch (_kind)
    {
    case 3: 
      for (int i = 0; i < this.length; i++) {
        this.listButton[(this.buttonLength * i + _kindIndex)].setHoldButton(_firstCount, _sinceCount);
      }
      break;
    case 5: 
      for (int i = 0; i < this.length; i++) {
        this.listButtonRect[(this.buttonRectLength * i + _kindIndex)].setHoldButton(_firstCount, _sinceCount);
      }
      break;
    }
  }
  
  /**
   * Kind 1 allocates _length empty scroll-image slots and their offsets; other kinds do nothing.
   * setListScrollVariableImageData fills the slots.
   */
  public void setListScrollImage(byte _kind, int _length)
  {
    switch (_kind)
    {
    case 1: 
      this.scrollVariableImageLength = ((byte)_length);
      this.scrollVariableImage = new GVariableImage[this.scrollVariableImageLength];
      
      this.scrollVariableImageAddX = new short[this.scrollVariableImageLength];
      this.scrollVariableImageAddY = new short[this.scrollVariableImageLength];
      
      break;
    }
  }
  
  /**
   * Creates the slot's image on first use and configures it. _addX/_addY are the offsets that
   * moveListScrollImage adds to a cell position.
   */
  public void setListScrollVariableImageData(int _index, GMain _gMain, HpLib_Image _image, int _imageKind, int _drawX, int _drawY, int _drawFlag, int _divWidthLength, int _divHeightLength, int _imageWidthSize, int _imageHeightSize, int _addX, int _addY, byte _drawType)
  {
    if (this.scrollVariableImage[_index] == null) {
      this.scrollVariableImage[_index] = new GVariableImage();
    }
    this.scrollVariableImage[_index].setImage(_gMain, _image, _imageKind, _drawX, _drawY, _drawFlag, (byte)_divWidthLength, (byte)_divHeightLength, (short)_imageWidthSize, (short)_imageHeightSize, _drawType);
    
    this.scrollVariableImageAddX[_index] = ((short)_addX);
    this.scrollVariableImageAddY[_index] = ((short)_addY);
  }
  
  /**
   * Places scroll image _index on the cell of list item _listIndex, using the same cell formula as
   * setListSetUp; these images are drawn with the list's scroll offset.
   */
  public void moveListScrollImage(byte _kind, int _index, int _listIndex)
  {
    int m_listX = 0;
    int m_listY = 0;
    switch (this.scrollSign)
    {
    case 0: 
      m_listX = _listIndex / this.lineLength * this.marginX + this.baseX;
      m_listY = _listIndex % this.lineLength * this.marginY + this.baseY;
      break;
    case 1: 
      m_listX = _listIndex % this.lineLength * this.marginX + this.baseX;
      m_listY = _listIndex / this.lineLength * this.marginY + this.baseY;
    }
    switch (_kind)
    {
    case 1: 
      this.scrollVariableImage[_index].drawX = ((short)(this.scrollVariableImageAddX[_index] + m_listX));
      this.scrollVariableImage[_index].drawY = ((short)(this.scrollVariableImageAddY[_index] + m_listY));
      break;
    }
  }
  
  /**
   * Inverse of moveListScrollImage: recovers the list index from the image's position, exact when
   * the position was set by that method. It returns -1 for any kind other than 1 or an unknown
   * scrollSign.
   */
  public int getMoveListScrollImage(byte _kind, int _index)
  {
    int m_x = 0;
    int m_y = 0;
    switch (_kind)
    {
    case 1: 
      switch (this.scrollSign)
      {
      // Horizontal: the y offset gives the slot in the column and the x offset gives column *
      // lineLength. Example: lineLength 3, marginX 100, dx 200 gives 6; add slot 1 for index 7.
      case 0: 
        m_y = 0;
        if (this.marginY != 0) {
          m_y = (this.scrollVariableImage[_index].drawY - this.scrollVariableImageAddY[_index] - this.baseY) / this.marginY;
        }
        m_x = 0;
        if (this.marginX != 0) {
          m_x = (this.scrollVariableImage[_index].drawX - this.scrollVariableImageAddX[_index] - this.baseX) * this.lineLength / this.marginX;
        }
        return m_x + m_y;
      // Vertical: the x offset gives the column and the y offset gives row * lineLength. Example:
      // lineLength 3, marginY 120, dy 480 gives 12; add column 2 for index 14.
      case 1: 
        m_x = 0;
        if (this.marginX != 0) {
          m_x = (this.scrollVariableImage[_index].drawX - this.scrollVariableImageAddX[_index] - this.baseX) / this.marginX;
        }
        m_y = 0;
        if (this.marginY != 0) {
          m_y = (this.scrollVariableImage[_index].drawY - this.scrollVariableImageAddY[_index] - this.baseY) * this.lineLength / this.marginY;
        }
        return m_x + m_y;
      }
      break;
    }
    return -1;
  }
  
  /**
   * Allocates capacity for each kind of other part (a kind with count 0 gets no array) and then
   * zeroes the counters. The setOtherDrawData* calls fill slots in call order and
   * setOtherDrawDataLayer records the draw order.
   */
  public void setOtherDrawDataArray(int _image, int _str, int _variableImage, int _button, int _buttonRect, int _list)
  {
    this.otherUseImage = ((short)_image);
    if (this.otherUseImage > 0)
    {
      this.otherImageState = new boolean[this.otherUseImage];
      this.otherImageNumber = new short[this.otherUseImage];
      this.otherImageDrawX = new short[this.otherUseImage];
      this.otherImageDrawY = new short[this.otherUseImage];
      this.otherImageDrawFlag = new int[this.otherUseImage];
      this.otherImageSrcX = new short[this.otherUseImage];
      this.otherImageSrcY = new short[this.otherUseImage];
      this.otherImageSrcW = new short[this.otherUseImage];
      this.otherImageSrcH = new short[this.otherUseImage];
    }
    this.otherUseStr = ((short)_str);
    if (this.otherUseStr > 0)
    {
      this.otherStr = new GString[this.otherUseStr];
      for (int i = 0; i < this.otherUseStr; i++) {
        this.otherStr[i] = new GString();
      }
    }
    this.otherUseVariableImage = ((short)_variableImage);
    if (this.otherUseVariableImage > 0)
    {
      this.otherVariableImage = new GVariableImage[this.otherUseVariableImage];
      for (int i = 0; i < this.otherUseVariableImage; i++) {
        this.otherVariableImage[i] = new GVariableImage();
      }
    }
    this.otherUseButton = ((short)_button);
    if (this.otherUseButton > 0)
    {
      this.otherButton = new GButton[this.otherUseButton];
      for (int i = 0; i < this.otherUseButton; i++) {
        this.otherButton[i] = new GButton();
      }
    }
    this.otherUseButtonRect = ((short)_buttonRect);
    if (this.otherUseButtonRect > 0)
    {
      this.otherButtonRect = new GButtonRect[this.otherUseButtonRect];
      for (int i = 0; i < this.otherUseButtonRect; i++) {
        this.otherButtonRect[i] = new GButtonRect();
      }
    }
    this.otherUseList = ((short)_list);
    if (this.otherUseList > 0)
    {
      this.otherList = new GList[this.otherUseList];
      this.otherListScrollAdd = new short[this.otherUseList];
      for (int i = 0; i < this.otherUseList; i++) {
        this.otherList[i] = new GList();
      }
    }
    // The layer table can hold every part allocated above.
    this.ohterDrawLength = ((short)(this.otherUseImage + this.otherUseStr + this.otherUseVariableImage + this.otherUseButton + this.otherUseList + this.otherUseButtonRect));
    if (this.ohterDrawLength > 0) {
      this.otherLayerData = new short[this.ohterDrawLength][2];
    }
    // From here the counters act as fill cursors; more setOtherDrawData* calls for a kind than its
    // capacity run past the array.
    this.otherUseImage = 0;
    this.otherUseStr = 0;
    this.otherUseVariableImage = 0;
    this.otherUseButton = 0;
    this.otherUseButtonRect = 0;
    this.otherUseList = 0;
    this.ohterDrawLength = 0;
  }
  
  /**
   * Fills the next other-image slot. Draw-flag bits place the point relative to the screen (0x4
   * right edge, 0x8 bottom, 0x1/0x2 centre), and then the point is moved onto page _pageNumber.
   */
  public void setOtherDrawDataImage(int _pageNumber, GMain _gMain, int _number, int _drawX, int _drawY, int _srcX, int _srcY, int _srcW, int _srcH, int _drawFlag)
  {
    this.otherImageState[this.otherUseImage] = true;
    
    this.otherImageNumber[this.otherUseImage] = ((short)_number);
    
    this.otherImageDrawFlag[this.otherUseImage] = _drawFlag;
    this.otherImageSrcX[this.otherUseImage] = ((short)_srcX);
    this.otherImageSrcY[this.otherUseImage] = ((short)_srcY);
    this.otherImageSrcW[this.otherUseImage] = ((short)_srcW);
    this.otherImageSrcH[this.otherUseImage] = ((short)_srcH);
    
    this.otherImageDrawX[this.otherUseImage] = ((short)_drawX);
    this.otherImageDrawY[this.otherUseImage] = ((short)_drawY);
    // The centre checks come last, so 0x1 overrides 0x4 and 0x2 overrides 0x8.
    if ((this.otherImageDrawFlag[this.otherUseImage] & 0x4) > 0) {
      this.otherImageDrawX[this.otherUseImage] = ((short)(_gMain.g.screenWidth + _drawX));
    }
    if ((this.otherImageDrawFlag[this.otherUseImage] & 0x8) > 0) {
      this.otherImageDrawY[this.otherUseImage] = ((short)(_gMain.g.screenHeight + _drawY));
    }
    if ((this.otherImageDrawFlag[this.otherUseImage] & 0x1) > 0) {
      this.otherImageDrawX[this.otherUseImage] = ((short)((_gMain.g.screenWidth >> 1) + _drawX));
    }
    if ((this.otherImageDrawFlag[this.otherUseImage] & 0x2) > 0) {
      this.otherImageDrawY[this.otherUseImage] = ((short)((_gMain.g.screenHeight >> 1) + _drawY));
    }
    // Page offset example: pageSize 480, page 2 adds 960, so the part lines up with the screen
    // when the scroll reaches -960.
    switch (this.scrollSign)
    {
    case 0: 
      this.otherImageDrawX[this.otherUseImage] = ((short)(this.otherImageDrawX[this.otherUseImage] + this.pageSize * _pageNumber));
      break;
    case 1: 
      this.otherImageDrawY[this.otherUseImage] = ((short)(this.otherImageDrawY[this.otherUseImage] + this.pageSize * _pageNumber));
    }
    this.otherUseImage = ((short)(this.otherUseImage + 1));
  }
  
  /**
   * Builds the next other string, then shifts it onto page _pageNumber along the scroll axis.
   */
  public void setOtherDrawDataString(int _pageNumber, GMain _gMain, String _str, int _fontSize, int _strColor, int _drawX, int _drawY, int _drawFlag, boolean _edgeFlag, int _edgeColor, int _edgeSiz)
  {
    this.otherStr[this.otherUseStr].setString(_gMain, _str, _fontSize, _strColor, _drawX, _drawY, _drawFlag, _edgeFlag, _edgeColor, _edgeSiz);
    
    switch (this.scrollSign)
    {
    case 0: 
      this.otherStr[this.otherUseStr].drawX = ((short)(this.otherStr[this.otherUseStr].drawX + this.pageSize * _pageNumber));
      break;
    case 1: 
      this.otherStr[this.otherUseStr].drawY = ((short)(this.otherStr[this.otherUseStr].drawY + this.pageSize * _pageNumber));
    }
    this.otherUseStr = ((short)(this.otherUseStr + 1));
  }
  
  /**
   * The page offset is applied before building here, so the image is created at its final
   * position.
   */
  public void setOtherDrawDataVariableImage(int _pageNumber, HpLib_Image _image, int _imageKind, GMain _gMain, int _drawX, int _drawY, int _drawFlag, int _divW, int _divH, int _width, int _height, byte _drawType)
  {
    switch (this.scrollSign)
    {
    case 0: 
      _drawX += this.pageSize * _pageNumber;
      break;
    case 1: 
      _drawY += this.pageSize * _pageNumber;
    }
    this.otherVariableImage[this.otherUseVariableImage].setImage(_gMain, _image, _imageKind, _drawX, _drawY, _drawFlag, (byte)_divW, (byte)_divH, (short)_width, (short)_height, _drawType);
    
    this.otherUseVariableImage = ((short)(this.otherUseVariableImage + 1));
  }
  
  /**
   * Builds the next other button, then shifts its drawn position onto page _pageNumber.
   */
  public void setOtherDrawDataButton(int _pageNumber, GMain _gMain, HpLib_Image _image, int _imageKind, int _drawX, int _drawY, int _drawFlag, byte _buttonMode, int _shiftX, int _shiftY, int _shiftW, int _shiftH, boolean _extendFlag)
  {
    this.otherButton[this.otherUseButton].setButton(_gMain, _image, _imageKind, _drawX, _drawY, _drawFlag, _buttonMode, _shiftX, _shiftY, _shiftW, _shiftH, _extendFlag);
    
    switch (this.scrollSign)
    {
    case 0: 
      this.otherButton[this.otherUseButton].drawX = ((short)(this.otherButton[this.otherUseButton].drawX + this.pageSize * _pageNumber));
      break;
    case 1: 
      this.otherButton[this.otherUseButton].drawY = ((short)(this.otherButton[this.otherUseButton].drawY + this.pageSize * _pageNumber));
    }
    this.otherUseButton = ((short)(this.otherUseButton + 1));
  }
  
  /**
   * Builds the next other rectangle button, then shifts its drawn position onto page _pageNumber.
   */
  public void setOtherDrawDataButtonRect(int _pageNumber, GMain _gMain, int _drawX, int _drawY, int _rectWidth, int _rectHeight, int _drawFlag, int _rectAlpha, int _rectColor, byte _buttonMode, int _shiftX, int _shiftY, int _shiftW, int _shiftH, boolean _extendFlag, boolean _falseFlag)
  {
    this.otherButtonRect[this.otherUseButtonRect].setButton(_gMain, _drawX, _drawY, _rectWidth, _rectHeight, _drawFlag, _rectAlpha, _rectColor, _buttonMode, _shiftX, _shiftY, _shiftW, _shiftH, _extendFlag, _falseFlag);
    
    switch (this.scrollSign)
    {
    case 0: 
      this.otherButtonRect[this.otherUseButtonRect].drawX = ((short)(this.otherButtonRect[this.otherUseButtonRect].drawX + this.pageSize * _pageNumber));
      break;
    case 1: 
      this.otherButtonRect[this.otherUseButtonRect].drawY = ((short)(this.otherButtonRect[this.otherUseButtonRect].drawY + this.pageSize * _pageNumber));
    }
    this.otherUseButtonRect = ((short)(this.otherUseButtonRect + 1));
  }
  
  /**
   * Builds the next child list with an empty scroll rect, this list's axis and type, and no
   * looping. The child never scrolls on its own; it is drawn and touched at this list's offset
   * plus otherListScrollAdd.
   */
  public void setOtherDrawDataList(GMain _gMain, HpLib_GSystem _gSys, int _baseX, int _baseY, int _length, int _lineLength, int _marginX, int _marginY, int _imageLength, int _variableImageLength, int _strLength, int _buttonLength, int _buttonVariableLength, int _buttonRectLength, int _cameraX, int _cameraY, int _cameraW, int _cameraH, int _scrollLimit)
  {
    this.otherList[this.otherUseList].setList(_gMain, _gSys, _baseX, _baseY, _length, _lineLength, _marginX, _marginY, _imageLength, _variableImageLength, _strLength, _buttonLength, _buttonVariableLength, _buttonRectLength, 0, 0, 0, 0, _cameraX, _cameraY, _cameraW, _cameraH, this.scrollSign, _scrollLimit, this.scrollType, false, 0, 0);
    
    this.otherUseList = ((short)(this.otherUseList + 1));
  }
  
  /**
   * Accumulates, not sets: repeated calls add up.
   */
  public void addOtherListScrollData(int _index, int _add)
  {
    this.otherListScrollAdd[_index] = ((short)(this.otherListScrollAdd[_index] + _add));
  }
  
  /**
   * Appends a {kind, index} draw entry; draw handles kinds 0, 1, 2, 3, 5 and 8 (child list) and
   * run tests kinds 3, 5 and 8.
   */
  public void setOtherDrawDataLayer(byte _kind, int _index)
  {
    this.otherLayerData[this.ohterDrawLength][0] = ((short)_kind);
    this.otherLayerData[this.ohterDrawLength][1] = ((short)_index);
    this.ohterDrawLength = ((short)(this.ohterDrawLength + 1));
  }
  
  /**
   * Adds _add to the extra content length and recomputes the limit and scrollFlag. For example,
   * adding 200 lowers scrollLimitMini by 200; the bar size in runScrollBar also includes it.
   */
  public void upDateScrollFlag(int _add)
  {
    this.scrollLengthAdd = ((short)(this.scrollLengthAdd + _add));
    switch (this.scrollSign)
    {
    case 0: 
      this.scrollLimitMini = ((short)(this.rangeCamera.left + this.rangeCamera.right - (this.baseX + this.marginX * (this.length / this.lineLength + (this.length % this.lineLength > 0 ? 1 : 0)) + this.scrollLImitAdd + this.scrollLengthAdd)));
      break;
    case 1: 
      this.scrollLimitMini = ((short)(this.rangeCamera.top + this.rangeCamera.bottom - (this.baseY + this.marginY * (this.length / this.lineLength + (this.length % this.lineLength > 0 ? 1 : 0)) + this.scrollLImitAdd + this.scrollLengthAdd)));
    }
    this.scrollFlag = (this.scrollLimitMini < 0);
  }
  
  /**
   * Content length along the scroll axis: margin * lines (ceiling division) + the extra length
   * from setList. It excludes baseX/baseY and the length added by upDateScrollFlag.
   */
  public int getScrollLength()
  {
    int m_limit = 0;
    switch (this.scrollSign)
    {
    case 0: 
      m_limit = this.marginX * (this.length / this.lineLength + (this.length % this.lineLength > 0 ? 1 : 0)) + this.scrollLImitAdd;
      
      break;
    case 1: 
      m_limit = this.marginY * (this.length / this.lineLength + (this.length % this.lineLength > 0 ? 1 : 0)) + this.scrollLImitAdd;
    }
    return m_limit;
  }
  
  /**
   * Converts an anchored, scrolled rectangle into its on-screen top-left, rejects it when it lies
   * fully outside rangeCamera, and otherwise trims source and destination together at each camera
   * edge. The result goes to drawRect. The graphics argument is not used.
   */
  private boolean runDrawCheck(HpLib_Graphics _g, int _dx, int _dy, int _sx, int _sy, int _sw, int _sh, int _dw, int _dh, int _drawFlag, int _scrollX, int _scrollY)
  {
    boolean m_hFlipFlag = false;
    boolean m_vFlipFlag = false;
    
    int m_dx = _dx + _scrollX;
    int m_dy = _dy + _scrollY;
    // Anchor bits turn the given point into a top-left corner: 0x4 means the point is the right
    // edge, 0x8 the bottom, 0x1/0x2 the centre.
    if ((_drawFlag & 0x4) > 0) {
      m_dx -= _dw;
    }
    if ((_drawFlag & 0x8) > 0) {
      m_dy -= _dh;
    }
    if ((_drawFlag & 0x1) > 0) {
      m_dx -= (_dw >> 1);
    }
    if ((_drawFlag & 0x2) > 0) {
      m_dy -= (_dh >> 1);
    }
    // Cull against the camera rect; left + right and top + bottom are its far edges because
    // right/bottom hold its size.
    if (this.rangeCamera.left + this.rangeCamera.right <= m_dx) {
      return false;
    }
    if (this.rangeCamera.top + this.rangeCamera.bottom <= m_dy) {
      return false;
    }
    if (this.rangeCamera.left > m_dx + _dw) {
      return false;
    }
    if (this.rangeCamera.top > m_dy + _dh) {
      return false;
    }
    if ((_drawFlag & 0x40) > 0) {
      m_hFlipFlag = true;
    }
    if ((_drawFlag & 0x80) > 0) {
      m_vFlipFlag = true;
    }
    // Source pixels per destination pixel, so trimming the destination by d pixels trims the
    // source by d * rate.
    float m_rateW = (float)_sw / _dw;
    float m_rateH = (float)_sh / _dh;
    // Right overflow example: camera 0..480, dx 450, dw 60, sw 30: rate 0.5 and overflow 30, so sw
    // becomes 15 and dw 30.
    if (this.rangeCamera.left + this.rangeCamera.right < m_dx + _dw) {
      if (!m_hFlipFlag)
      {
        _sw -= (int)((m_dx + _dw - (this.rangeCamera.left + this.rangeCamera.right)) * m_rateW);
        _dw -= m_dx + _dw - (this.rangeCamera.left + this.rangeCamera.right);
      }
      else
      {
        // When flipped, the destination's right side shows the source's left side, so the trim
        // moves sx instead of shortening the source from the right.
        _sx += (int)((m_dx + _dw - (this.rangeCamera.left + this.rangeCamera.right)) * m_rateW);
        _sw -= (int)((m_dx + _dw - (this.rangeCamera.left + this.rangeCamera.right)) * m_rateW);
        _dw -= m_dx + _dw - (this.rangeCamera.left + this.rangeCamera.right);
      }
    }
    if (this.rangeCamera.top + this.rangeCamera.bottom < m_dy + _dh) {
      if (!m_vFlipFlag)
      {
        _sh -= (int)((m_dy + _dh - (this.rangeCamera.top + this.rangeCamera.bottom)) * m_rateH);
        _dh -= m_dy + _dh - (this.rangeCamera.top + this.rangeCamera.bottom);
      }
      else
      {
        _sy += (int)((m_dy + _dh - (this.rangeCamera.top + this.rangeCamera.bottom)) * m_rateH);
        _sh -= (int)((m_dy + _dh - (this.rangeCamera.top + this.rangeCamera.bottom)) * m_rateH);
        _dh -= m_dy + _dh - (this.rangeCamera.top + this.rangeCamera.bottom);
      }
    }
    // Left overflow: the destination start moves to the camera edge. Unflipped, the source start
    // advances; flipped, the source is cut from its end.
    if (this.rangeCamera.left > m_dx) {
      if (!m_hFlipFlag)
      {
        _sx = (int)(_sx + (this.rangeCamera.left - m_dx) * m_rateW);
        _sw = (int)(_sw - (this.rangeCamera.left - m_dx) * m_rateW);
        _dw -= this.rangeCamera.left - m_dx;
        m_dx = this.rangeCamera.left;
      }
      else
      {
        _sw = (int)(_sw - (this.rangeCamera.left - m_dx) * m_rateW);
        _dw -= this.rangeCamera.left - m_dx;
        m_dx = this.rangeCamera.left;
      }
    }
    if (this.rangeCamera.top > m_dy) {
      if (!m_vFlipFlag)
      {
        _sy = (int)(_sy + (this.rangeCamera.top - m_dy) * m_rateH);
        _sh = (int)(_sh - (this.rangeCamera.top - m_dy) * m_rateH);
        _dh -= this.rangeCamera.top - m_dy;
        m_dy = this.rangeCamera.top;
      }
      else
      {
        _sh = (int)(_sh - (this.rangeCamera.top - m_dy) * m_rateH);
        _dh -= this.rangeCamera.top - m_dy;
        m_dy = this.rangeCamera.top;
      }
    }
    // Results stay in the shared scratch array until the next call.
    this.drawRect[0] = m_dx;
    this.drawRect[1] = m_dy;
    
    this.drawRect[2] = _sx;
    this.drawRect[3] = _sy;
    this.drawRect[4] = _sw;
    this.drawRect[5] = _sh;
    
    this.drawRect[6] = _dw;
    this.drawRect[7] = _dh;
    
    return true;
  }
  
  /**
   * Renders, in order: every row's layers, the other parts (three page passes when looping), the
   * scroll images, the scroll buttons, the frame, then the bar over it, and finally the optional
   * debug overlays. Each image array is a bank selected by the upper byte of an image number.
   */
  public void draw(GMain _gMain, HpLib_Graphics _g, HpLib_Image[] _image0, HpLib_Image[] _image1, HpLib_Image[] _image2, HpLib_Image[] _image3)
  {
    if (!this.state) {
      return;
    }
    int m_listIndex = 0;
    int m_index = 0;
    // Rows outer, layers inner, so all layers of row 0 paint before row 1.
    for (int i = 0; i < this.length; i++) {
      for (int j = 0; j < this.partsLength; j++)
      {
        int m_drawFlag;
        switch (this.layerData[j][0])
        {
        case 0: 
          m_index = this.layerData[j][1];
          m_listIndex = this.imageLength * i + m_index;
          // Plain images are clipped through runDrawCheck with the scale size as destination size
          // and then drawn from drawRect.
          if (runDrawCheck(_g, this.listImageDrawX[m_listIndex], this.listImageDrawY[m_listIndex], this.listImageSrcX[m_listIndex], this.listImageSrcY[m_listIndex], this.listImageSrcW[m_listIndex], this.listImageSrcH[m_listIndex], this.listImageScaleW[m_listIndex], this.listImageScaleH[m_listIndex], this.listImageDrawFlag[m_index], this.scrollX, this.scrollY))
          {
            // Only the flip bits are passed on; the anchor bits are already applied by
            // runDrawCheck.
            m_drawFlag = 0;
            m_drawFlag |= this.listImageDrawFlag[m_index] & 0x40;
            m_drawFlag |= this.listImageDrawFlag[m_index] & 0x80;
            // upper byte selects the image bank, lower byte the image in it
            switch ((0xFFFFFF00 & this.listImageNumber[m_listIndex]) >> 8)
            {
            case 0: 
              _g.drawScaleRegion(_image0[(this.listImageNumber[m_listIndex] & 0xFF)], this.drawRect[2], this.drawRect[3], this.drawRect[4], this.drawRect[5], this.drawRect[0], this.drawRect[1], this.drawRect[6], this.drawRect[7], m_drawFlag);
              
              break;
            case 1: 
              _g.drawScaleRegion(_image1[(this.listImageNumber[m_listIndex] & 0xFF)], this.drawRect[2], this.drawRect[3], this.drawRect[4], this.drawRect[5], this.drawRect[0], this.drawRect[1], this.drawRect[6], this.drawRect[7], m_drawFlag);
              
              break;
            case 2: 
              _g.drawScaleRegion(_image2[(this.listImageNumber[m_listIndex] & 0xFF)], this.drawRect[2], this.drawRect[3], this.drawRect[4], this.drawRect[5], this.drawRect[0], this.drawRect[1], this.drawRect[6], this.drawRect[7], m_drawFlag);
              
              break;
            case 3: 
              _g.drawScaleRegion(_image3[(this.listImageNumber[m_listIndex] & 0xFF)], this.drawRect[2], this.drawRect[3], this.drawRect[4], this.drawRect[5], this.drawRect[0], this.drawRect[1], this.drawRect[6], this.drawRect[7], m_drawFlag);
            }
          }
          break;
        case 1: 
          m_index = this.layerData[j][1];
          m_listIndex = this.variableImageLength * i + m_index;
          // Variable images and buttons clip themselves against rangeCamera inside drawScroll.
          this.listVariableImage[m_listIndex].drawScroll(_gMain, null, this.scrollX, this.scrollY, this.rangeCamera);
          
          break;
        case 2: 
          m_index = this.layerData[j][1];
          m_listIndex = this.strLength * i + m_index;
          // Strings are clipped at their full measured size and drawn with the trimmed source and
          // destination rectangles.
          if (runDrawCheck(_g, this.listStr[m_listIndex].drawX, this.listStr[m_listIndex].drawY, 0, 0, this.listStr[m_listIndex].strWidth, this.listStr[m_listIndex].strHeight, this.listStr[m_listIndex].strWidth, this.listStr[m_listIndex].strHeight, this.listStr[m_listIndex].drawFlag, this.scrollX, this.scrollY)) {
            this.listStr[m_listIndex].draw(_g, this.drawRect[0], this.drawRect[1], this.drawRect[6], this.drawRect[7], this.drawRect[2], this.drawRect[3], this.drawRect[4], this.drawRect[5]);
          }
          break;
        case 3: 
          m_index = this.layerData[j][1];
          m_listIndex = this.buttonLength * i + m_index;
          this.listButton[m_listIndex].drawScroll(_gMain, this.rangeCamera, this.scrollX, this.scrollY);
          
          break;
        case 5: 
          m_index = this.layerData[j][1];
          m_listIndex = this.buttonRectLength * i + m_index;
          // The fill colour is reapplied every frame, so changing selectFlag takes effect on the
          // next draw.
          if (this.selectFlag[i] == true) {
            this.listButtonRect[m_listIndex].rectColor = this.listButtonRectColorEnable[m_index];
          } else {
            this.listButtonRect[m_listIndex].rectColor = this.listButtonRectColorDisable[m_index];
          }
          this.listButtonRect[m_listIndex].drawScroll(_gMain, this.rangeCamera, this.scrollX, this.scrollY);
        }
      }
    }
    int m_scrollX;
    int m_scrollY;
    // pass 0 draws the current page; passes 1 and 2 draw the wrapped copies when paging loops
    for (int k = 0; k < 3; k++)
    {
      m_scrollX = this.scrollX;
      m_scrollY = this.scrollY;
      if ((!this.pageLoopFlag) && (k != 0)) {
        break;
      }
      switch (k)
      {
      case 1: 
        switch (this.scrollSign)
        {
        case 0: 
          // Wrap offset example: 3 pages of 480 give -1440 here and +1440 in pass 2, which draws
          // the first page after the last and the last before the first.
          m_scrollX += this.pageSize * this.pageNumberLength * -1;
          
          break;
        case 1: 
          m_scrollY += this.pageSize * this.pageNumberLength * -1;
        }
        break;
      case 2: 
        switch (this.scrollSign)
        {
        case 0: 
          m_scrollX += this.pageSize * this.pageNumberLength * 1;
          
          break;
        case 1: 
          m_scrollY += this.pageSize * this.pageNumberLength * 1;
        }
        break;
      default: 
        m_scrollX = this.scrollX;m_scrollY = this.scrollY;
      }
      for (int j = 0; j < this.ohterDrawLength; j++)
      {
        m_index = this.otherLayerData[j][1];
        switch (this.otherLayerData[j][0])
        {
        case 0: 
          if (this.otherImageState[m_index] == true) {
            if (runDrawCheck(_g, this.otherImageDrawX[m_index], this.otherImageDrawY[m_index], this.otherImageSrcX[m_index], this.otherImageSrcY[m_index], this.otherImageSrcW[m_index], this.otherImageSrcH[m_index], this.otherImageSrcW[m_index], this.otherImageSrcH[m_index], this.otherImageDrawFlag[m_index], m_scrollX, m_scrollY)) {
              switch ((0xFFFFFF00 & this.otherImageNumber[m_index]) >> 8)
              {
              case 0: 
                _g.drawScaleRegion(_image0[(this.otherImageNumber[m_index] & 0xFF)], this.drawRect[2], this.drawRect[3], this.drawRect[4], this.drawRect[5], this.drawRect[0], this.drawRect[1], this.drawRect[6], this.drawRect[7], 0);
                
                break;
              case 1: 
                _g.drawScaleRegion(_image1[(this.otherImageNumber[m_index] & 0xFF)], this.drawRect[2], this.drawRect[3], this.drawRect[4], this.drawRect[5], this.drawRect[0], this.drawRect[1], this.drawRect[6], this.drawRect[7], 0);
                break;
              case 2:
                _g.drawScaleRegion(_image2[(this.otherImageNumber[m_index] & 0xFF)], this.drawRect[2], this.drawRect[3], this.drawRect[4], this.drawRect[5], this.drawRect[0], this.drawRect[1], this.drawRect[6], this.drawRect[7], 0);
                break;
              case 3:
                _g.drawScaleRegion(_image3[(this.otherImageNumber[m_index] & 0xFF)], this.drawRect[2], this.drawRect[3], this.drawRect[4], this.drawRect[5], this.drawRect[0], this.drawRect[1], this.drawRect[6], this.drawRect[7], 0);
                break;
              }
            }
          }
          break;
        case 1: 
          this.otherVariableImage[m_index].drawScroll(_gMain, null, m_scrollX, m_scrollY, this.rangeCamera);
          
          break;
        case 2: 
          if (runDrawCheck(_g, this.otherStr[m_index].drawX, this.otherStr[m_index].drawY, 0, 0, this.otherStr[m_index].strWidth, this.otherStr[m_index].strHeight, this.otherStr[m_index].strWidth, this.otherStr[m_index].strHeight, this.otherStr[m_index].drawFlag, m_scrollX, m_scrollY)) {
            this.otherStr[m_index].draw(_g, this.drawRect[0], this.drawRect[1], this.drawRect[6], this.drawRect[7], this.drawRect[2], this.drawRect[3], this.drawRect[4], this.drawRect[5]);
          }
          break;
        case 3: 
          this.otherButton[m_index].drawScroll(_gMain, this.rangeCamera, m_scrollX, m_scrollY);
          
          break;
        case 5: 
          this.otherButtonRect[m_index].drawScroll(_gMain, this.rangeCamera, m_scrollX, m_scrollY);
          
          break;
        // Child list: its own rows are drawn at this pass's offset plus its accumulated offset
        // along the scroll axis.
        case 8: 
          int m_listScrollX = 0;
          int m_listScrollY = 0;
          if (this.scrollSign == 0) {
            m_listScrollX = this.otherListScrollAdd[m_index];
          }
          if (this.scrollSign == 1) {
            m_listScrollY = this.otherListScrollAdd[m_index];
          }
          this.otherList[m_index].otherDrawScroll(_gMain, _g, _image0, _image1, _image2, _image3, m_scrollX + m_listScrollX, m_scrollY + m_listScrollY);
        }
      }
    }
    // Scroll images are skipped for an empty list.
    if ((this.scrollVariableImage != null) && (this.length > 0)) {
      for (int i1 = 0; i1 < this.scrollVariableImageLength; i1++) {
        if (this.scrollVariableImage[i1] != null) {
          this.scrollVariableImage[i1].drawScroll(_gMain, null, this.scrollX, this.scrollY, this.rangeCamera);
        }
      }
    }
    // Scroll buttons are drawn without the scroll offset, so they stay fixed on screen.
    if (this.scrollButtonPrev != null) {
      this.scrollButtonPrev.drawLink(_gMain);
    }
    if (this.scrollButtonNext != null) {
      this.scrollButtonNext.drawLink(_gMain);
    }
    if (this.scrollFrameImage != null) {
      this.scrollFrameImage.draw(_gMain, null);
    }
    // The bar is drawn after the frame so it appears on top.
    if (this.scrollBarImage != null) {
      this.scrollBarImage.draw(_gMain, null);
    }
    // Debug overlays, drawn when GMain's flags are set: translucent magenta for the touch area
    // (shifted back by LEFT_X/TOP_Y) and cyan for the camera; colour and alpha are restored
    // afterwards.
    if (GMain.d_rectDrawFlag[8] == true)
    {
      _g.setColor(255, 0, 255);
      _g.setAlpha(120);
      _g.fillRect(this.rangeScroll.left - GMain.LEFT_X, this.rangeScroll.top - GMain.TOP_Y, this.rangeScroll.right, this.rangeScroll.bottom);
      
      _g.setAlpha(255);
      _g.setColor(255, 255, 255);
    }
    if (GMain.d_rectDrawFlag[9] == true)
    {
      _g.setColor(0, 255, 255);
      _g.setAlpha(120);
      _g.fillRect(this.rangeCamera.left, this.rangeCamera.top, this.rangeCamera.right, this.rangeCamera.bottom);
      
      _g.setAlpha(255);
      _g.setColor(255, 255, 255);
    }
  }
  
  /**
   * Draw path for a child list: the same row and layer rendering as draw, but at the offset passed
   * in by the parent and without paging, scroll controls or overlays. Plain images are drawn
   * without flip bits.
   */
  public void otherDrawScroll(GMain _gMain, HpLib_Graphics _g, HpLib_Image[] _image0, HpLib_Image[] _image1, HpLib_Image[] _image2, HpLib_Image[] _image3, int _scrollX, int _scrollY)
  {
    if (!this.state) {
      return;
    }
    int m_listIndex = 0;
    int m_index = 0;
    for (int i = 0; i < this.length; i++) {
      for (int j = 0; j < this.partsLength; j++)
      {
        switch (this.layerData[j][0])
        {
        case 0: 
          m_index = this.layerData[j][1];
          m_listIndex = this.imageLength * i + m_index;
          if (runDrawCheck(_g, this.listImageDrawX[m_listIndex], this.listImageDrawY[m_listIndex], this.listImageSrcX[m_listIndex], this.listImageSrcY[m_listIndex], this.listImageSrcW[m_listIndex], this.listImageSrcH[m_listIndex], this.listImageScaleW[m_listIndex], this.listImageScaleH[m_listIndex], this.listImageDrawFlag[m_index], _scrollX, _scrollY)) {
            switch ((0xFFFFFF00 & this.listImageNumber[m_listIndex]) >> 8)
            {
            case 0: 
              _g.drawScaleRegion(_image0[(this.listImageNumber[m_listIndex] & 0xFF)], this.drawRect[2], this.drawRect[3], this.drawRect[4], this.drawRect[5], this.drawRect[0], this.drawRect[1], this.drawRect[6], this.drawRect[7], 0);
              
              break;
            case 1: 
              _g.drawScaleRegion(_image1[(this.listImageNumber[m_listIndex] & 0xFF)], this.drawRect[2], this.drawRect[3], this.drawRect[4], this.drawRect[5], this.drawRect[0], this.drawRect[1], this.drawRect[6], this.drawRect[7], 0);
              break;
            case 2:
              _g.drawScaleRegion(_image2[(this.listImageNumber[m_listIndex] & 0xFF)], this.drawRect[2], this.drawRect[3], this.drawRect[4], this.drawRect[5], this.drawRect[0], this.drawRect[1], this.drawRect[6], this.drawRect[7], 0);
              break;
            case 3:
              _g.drawScaleRegion(_image3[(this.listImageNumber[m_listIndex] & 0xFF)], this.drawRect[2], this.drawRect[3], this.drawRect[4], this.drawRect[5], this.drawRect[0], this.drawRect[1], this.drawRect[6], this.drawRect[7], 0);
              break;
              
            }
          }
          break;
        case 1: 
          m_index = this.layerData[j][1];
          m_listIndex = this.variableImageLength * i + m_index;
          this.listVariableImage[m_listIndex].drawScroll(_gMain, null, _scrollX, _scrollY, this.rangeCamera);
          break;
        case 2: 
          m_index = this.layerData[j][1];
          m_listIndex = this.strLength * i + m_index;
          if (runDrawCheck(_g, this.listStr[m_listIndex].drawX, this.listStr[m_listIndex].drawY, 0, 0, this.listStr[m_listIndex].strWidth, this.listStr[m_listIndex].strHeight, this.listStr[m_listIndex].strWidth, this.listStr[m_listIndex].strHeight, this.listStr[m_listIndex].drawFlag, _scrollX, _scrollY)) {
            this.listStr[m_listIndex].draw(_g, this.drawRect[0], this.drawRect[1], this.drawRect[6], this.drawRect[7], this.drawRect[2], this.drawRect[3], this.drawRect[4], this.drawRect[5]);
          }
          break;
        case 3: 
          m_index = this.layerData[j][1];
          m_listIndex = this.buttonLength * i + m_index;
          this.listButton[m_listIndex].drawScroll(_gMain, this.rangeCamera, _scrollX, _scrollY);
          
          break;
        case 5: 
          m_index = this.layerData[j][1];
          m_listIndex = this.buttonRectLength * i + m_index;
          if (this.selectFlag[i] == true) {
            this.listButtonRect[m_listIndex].rectColor = this.listButtonRectColorEnable[m_index];
          } else {
            this.listButtonRect[m_listIndex].rectColor = this.listButtonRectColorDisable[m_index];
          }
          this.listButtonRect[m_listIndex].drawScroll(_gMain, this.rangeCamera, _scrollX, _scrollY);
        }
      }
    }
    if (this.scrollVariableImage != null) {
      for (int i1 = 0; i1 < this.scrollVariableImageLength; i1++) {
        if (this.scrollVariableImage[i1] != null) {
          this.scrollVariableImage[i1].drawScroll(_gMain, null, _scrollX, _scrollY, this.rangeCamera);
        }
      }
    }
  }
  
  // Returns -2 when inactive, -1 when nothing was touched, otherwise the touched
  // part encoded as kind << 16 | layer index << 12 | list index (other lists add their index << 20).
  public int run(GMain _gMain, boolean _touchDisbleFlag)
  {
    if (!this.state) {
      return -2;
    }
    int m_touchIndex = -1;
    int m_listIndex = 0;
    int m_index = 0;
    // The frame after a reported press: every button is reset and nothing is reported, so one
    // press cannot fire on two frames. Kind -1 matches no button, so none is exempt.
    if (this.runAfterInitFlag)
    {
      this.runAfterInitFlag = false;
      touchOtherButtonAllDisable((byte)-1, -1);
      return -1;
    }
    // Scroll buttons, then drag or page motion, then the bar, so the bar always reflects this
    // frame's offset.
    runScrollButton(_gMain, _touchDisbleFlag);
    if (this.scrollFlag) {
      switch (this.scrollType)
      {
      case 0: 
        runTypeScroll(_gMain.gSys);
        
        break;
      case 1: 
        runTypePage(_gMain.gSys);
      }
    }
    // The bar is updated even when scrolling is off; runScrollBar then hides it.
    runScrollBar();
    for (int i = 0; i < this.length; i++) {
      for (int j = 0; j < this.partsLength; j++) {
        switch (this.layerData[j][0])
        {
        case 3: 
          m_index = this.layerData[j][1];
          m_listIndex = this.buttonLength * i + m_index;
          // A press counts only while the accumulated drag stays under 100, so releasing after a
          // drag over a button does not select it.
          if ((this.listButton[m_listIndex].runScroll(_gMain, _touchDisbleFlag, this.scrollX, this.scrollY, this.rangeCamera)) && (this.scrollTotalLength < 100))
          {
            this.runAfterInitFlag = true;
            // Example: layer 1, row 5 gives 0x31005. Decoding needs row < 4096 and layer < 16 to
            // keep the fields apart.
            m_touchIndex = 0x30000 | m_index << 12 | i;
            return m_touchIndex;
          }
          break;
        case 5: 
          m_index = this.layerData[j][1];
          m_listIndex = this.buttonRectLength * i + m_index;
          if ((this.listButtonRect[m_listIndex].runScroll(_gMain, _touchDisbleFlag, this.scrollX, this.scrollY, this.rangeCamera)) && (this.scrollTotalLength < 100))
          {
            this.runAfterInitFlag = true;
            m_touchIndex = 0x50000 | m_index << 12 | i;
            return m_touchIndex;
          }
          break;
        }
      }
    }
    int k;
    int m_scrollX;
    int m_scrollY;
    for (k = 0; k < 3; k++)
    {
      m_scrollX = this.scrollX;
      m_scrollY = this.scrollY;
      // Same three offsets as draw, so buttons on the wrapped copies respond where they are drawn.
      if ((this.pageLoopFlag) || (k == 0))
      {
        switch (k)
        {
        case 1: 
          switch (this.scrollSign)
          {
          case 0: 
            m_scrollX += this.pageSize * this.pageNumberLength * -1;
            
            break;
          case 1: 
            m_scrollY += this.pageSize * this.pageNumberLength * -1;
          }
          break;
        case 2: 
          switch (this.scrollSign)
          {
          case 0: 
            m_scrollX += this.pageSize * this.pageNumberLength * 1;
            
            break;
          case 1: 
            m_scrollY += this.pageSize * this.pageNumberLength * 1;
          }
          break;
        default: 
          m_scrollX = this.scrollX;m_scrollY = this.scrollY;
        }
        for (int j = 0; j < this.ohterDrawLength; j++)
        {
          m_index = this.otherLayerData[j][1];
          switch (this.otherLayerData[j][0])
          {
          case 3: 
            if (this.otherButton[m_index].runScroll(_gMain, _touchDisbleFlag, m_scrollX, m_scrollY, this.rangeCamera))
            {
              if (this.scrollTotalLength < 100)
              {
                this.runAfterInitFlag = true;
                
                // Other buttons report 0x60000 | slot and other rectangle buttons 0x70000 | slot;
                // these codes carry no row or layer.
                m_touchIndex = 0x60000 | m_index;
                return m_touchIndex;
              }
            }
            break;
          case 5: 
            if (this.otherButtonRect[m_index].runScroll(_gMain, _touchDisbleFlag, m_scrollX, m_scrollY, this.rangeCamera))
            {
              if (this.scrollTotalLength < 100)
              {
                this.runAfterInitFlag = true;
                
                m_touchIndex = 0x70000 | m_index;
                return m_touchIndex;
              }
            }
            break;
          case 8: 
            int m_listScrollX = 0;
            int m_listScrollY = 0;
            if (this.scrollSign == 0) {
              m_listScrollX = this.otherListScrollAdd[m_index];
            }
            if (this.scrollSign == 1) {
              m_listScrollY = this.otherListScrollAdd[m_index];
            }
            // The child gets this frame's drag total so it applies the same tap threshold.
            this.otherList[m_index].scrollTotalLength = this.scrollTotalLength;
            m_touchIndex = this.otherList[m_index].otherRunScroll(_gMain, _touchDisbleFlag, this.scrollX + m_listScrollX, this.scrollY + m_listScrollY);
            if (m_touchIndex >= 0)
            {
              // The child's code is tagged with its slot in bits 20 and up. Example: child 2
              // reporting 0xA0003 gives 0x2A0003.
              m_touchIndex |= m_index << 20;
              return m_touchIndex;
            }
            break;
          }
        }
      }
    }
    return m_touchIndex;
  }
  
  /**
   * Touch test for a child list at the parent's offset: the first button or rectangle button
   * pressed under the drag threshold returns 0x90000 or 0xA0000 | layer << 12 | row. Inactive
   * lists return -2 and no hit returns -1.
   */
  private int otherRunScroll(GMain _gMain, boolean _touchDisbleFlag, int _scrollX, int _scrollY)
  {
    if (!this.state) {
      return -2;
    }
    int m_touchIndex = -1;
    int m_listIndex = 0;int m_index = 0;
    for (int i = 0; i < this.length; i++) {
      for (int j = 0; j < this.partsLength; j++) {
        switch (this.layerData[j][0])
        {
        case 3: 
          m_index = this.layerData[j][1];
          m_listIndex = this.buttonLength * i + m_index;
          if ((this.listButton[m_listIndex].runScroll(_gMain, _touchDisbleFlag, _scrollX, _scrollY, this.rangeCamera)) && (this.scrollTotalLength < 100))
          {
            m_touchIndex = 0x90000 | m_index << 12 | i;
            return m_touchIndex;
          }
          break;
        case 5: 
          m_index = this.layerData[j][1];
          m_listIndex = this.buttonRectLength * i + m_index;
          if ((this.listButtonRect[m_listIndex].runScroll(_gMain, _touchDisbleFlag, _scrollX, _scrollY, this.rangeCamera)) && (this.scrollTotalLength < 100))
          {
            m_touchIndex = 0xA0000 | m_index << 12 | i;
            return m_touchIndex;
          }
          break;
        }
      }
    }
    return -1;
  }
  
  /**
   * Resets every list button and rectangle button and every other button and rectangle button
   * except the one matching _kind and _index. List parts compare their flat item index; other
   * parts compare their slot.
   */
  private void touchOtherButtonAllDisable(byte _kind, int _index)
  {
    int m_listIndex = 0;int m_index = 0;
    for (int i = 0; i < this.length; i++) {
      for (int j = 0; j < this.partsLength; j++)
      {
        int m_kind = this.layerData[j][0];
        switch (m_kind)
        {
        case 3: 
          m_index = this.layerData[j][1];
          m_listIndex = this.buttonLength * i + m_index;
          if ((m_kind != _kind) || (m_listIndex != _index)) {
            this.listButton[m_listIndex].initButton();
          }
          break;
        case 5: 
          m_index = this.layerData[j][1];
          m_listIndex = this.buttonRectLength * i + m_index;
          if ((m_kind != _kind) || (m_listIndex != _index)) {
            this.listButtonRect[m_listIndex].initButton();
          }
          break;
        }
      }
    }
    for (int i = 0; i < this.ohterDrawLength; i++)
    {
      m_listIndex = this.otherLayerData[i][1];
      int m_kind = this.otherLayerData[i][0];
      switch (m_kind)
      {
      case 3: 
        if ((m_kind != _kind) || (m_listIndex != _index)) {
          this.otherButton[m_listIndex].initButton();
        }
        break;
      case 5: 
        if ((m_kind != _kind) || (m_listIndex != _index)) {
          this.otherButtonRect[m_listIndex].initButton();
        }
        break;
      }
    }
  }
  
  /**
   * Free scrolling. While a touch that started in rangeScroll continues, the offset follows the
   * finger, damped past the limits. On release an overshoot springs back, or else the last two
   * deltas start a fling that decays each frame.
   */
  public void runTypeScroll(HpLib_GSystem _gSys)
  {
    float m_touchPos = 0.0F;float m_touchPosPrev = 0.0F;float m_scrollSpeed = 0.0F;
    if (_gSys.checkStartRectPosition(this.rangeScroll.left, this.rangeScroll.top, this.rangeScroll.right, this.rangeScroll.bottom, this.touchVector))
    {
      this.scrollMoveSpeed = 0.0F;
      this.scrollMoveFlag = false;
      // The first frame of a touch only records the start point, so a stale previous point never
      // becomes a jump.
      if (this.scrollInitTouchFlag)
      {
        this.scrollInitTouchFlag = false;
        this.scrollTotalLength = 0;
      }
      else
      {
        switch (this.scrollSign)
        {
        case 0: 
          m_touchPos = this.touchVector.x;m_touchPosPrev = this.touchVectorPrev.x;
          
          break;
        case 1: 
          m_touchPos = this.touchVector.y;m_touchPosPrev = this.touchVectorPrev.y;
        }
        // Movement along the scroll axis since last frame; the full 2D delta goes into the hold
        // ring and the drag total.
        m_scrollSpeed = m_touchPos - m_touchPosPrev;
        
        this.touchVectorHold[this.touchVectorHoldIndex].setValue(this.touchVector.subResult(this.touchVectorPrev));
        
        this.scrollTotalLength = ((int)(this.scrollTotalLength + this.touchVectorHold[this.touchVectorHoldIndex].len2()));
        // Keeps the drag total in 24 bits.
        this.scrollTotalLength &= 0xFFFFFF;
        if (this.touchVectorHoldCount < 2) {
          this.touchVectorHoldCount = ((byte)(this.touchVectorHoldCount + 1));
        }
        this.touchVectorHoldIndex = ((byte)(this.touchVectorHoldIndex + 1));
        if (this.touchVectorHoldIndex >= 2) {
          this.touchVectorHoldIndex = 0;
        }
      }
      // The current point becomes the reference for the next frame's delta.
      this.touchVectorPrev.setValue(this.touchVector);
      switch (this.scrollSign)
      {
      case 0: 
        // Past the max, outward drags are damped by how far the result would be beyond the limit.
        // Example: reach 240, scrollX 0, speed 20 gives rate 220/240, so it moves 18; at scrollX
        // 120 it moves 8. Inward drags move 1:1.
        if (this.scrollX >= this.scrollLimitMax)
        {
          if (m_scrollSpeed > 0.0F)
          {
            float m_rate = (this.scrollLimitOverWidth - (this.scrollX + m_scrollSpeed)) / this.scrollLimitOverWidth;
            this.scrollX = ((short)(this.scrollX + m_scrollSpeed * m_rate));
          }
          else if (m_scrollSpeed < 0.0F)
          {
            this.scrollX = ((short)(this.scrollX + m_scrollSpeed));
          }
        }
        else if (this.scrollX <= this.scrollLimitMini)
        {
          // Mirror case at the minimum, with the overshoot measured from scrollLimitMini.
          if (m_scrollSpeed < 0.0F)
          {
            float m_rate = (this.scrollLimitOverWidth - (this.scrollLimitMini - this.scrollX + (-m_scrollSpeed))) / this.scrollLimitOverWidth;
            this.scrollX = ((short)(this.scrollX + m_scrollSpeed * m_rate));
          }
          else if (m_scrollSpeed > 0.0F)
          {
            this.scrollX = ((short)(this.scrollX + m_scrollSpeed));
          }
        }
        else
        {
          // Inside the range, movement is clamped, so crossing a limit stops exactly on it this
          // frame and later frames enter the damped branches.
          this.scrollX = ((short)(this.scrollX + m_scrollSpeed));
          if (this.scrollX > this.scrollLimitMax)
          {
            this.scrollX = this.scrollLimitMax;
          }
          else if (this.scrollX < this.scrollLimitMini)
          {
            this.scrollX = this.scrollLimitMini;
            
            break;
          }
        }
        break;
      case 1: 
        if (this.scrollY >= this.scrollLimitMax)
        {
          if (m_scrollSpeed > 0.0F)
          {
            float m_rate = (this.scrollLimitOverHeight - (this.scrollY + m_scrollSpeed)) / this.scrollLimitOverHeight;
            this.scrollY = ((short)(this.scrollY + m_scrollSpeed * m_rate));
          }
          else if (m_scrollSpeed < 0.0F)
          {
            this.scrollY = ((short)(this.scrollY + m_scrollSpeed));
          }
        }
        else if (this.scrollY <= this.scrollLimitMini)
        {
          if (m_scrollSpeed < 0.0F)
          {
            float m_rate = (this.scrollLimitOverHeight - (this.scrollLimitMini - this.scrollY + (-m_scrollSpeed))) / this.scrollLimitOverHeight;
            this.scrollY = ((short)(this.scrollY + m_scrollSpeed * m_rate));
          }
          else if (m_scrollSpeed > 0.0F)
          {
            this.scrollY = ((short)(this.scrollY + m_scrollSpeed));
          }
        }
        else
        {
          this.scrollY = ((short)(this.scrollY + m_scrollSpeed));
          if (this.scrollY > this.scrollLimitMax)
          {
            this.scrollY = this.scrollLimitMax;
          }
          else if (this.scrollY < this.scrollLimitMini)
          {
            this.scrollY = this.scrollLimitMini;
            
            break;
          }
        }
        break;
      }
    }
    else
    {
      // Release: a position beyond a limit is pulled back by 40 * overshoot / reach per frame.
      // Example: reach 240, scrollX 60 goes to 50, then 41. The cast and the final clamp land it
      // exactly on the limit.
      boolean m_backFlag = false;
      switch (this.scrollSign)
      {
      case 0: 
        if (this.scrollX > this.scrollLimitMax)
        {
          m_backFlag = true;
          float m_rate = (this.scrollX - this.scrollLimitMax) / this.scrollLimitOverWidth;
          this.scrollX = ((short)(this.scrollX + -40.0F * m_rate));
          if (this.scrollX <= this.scrollLimitMax) {
            this.scrollX = this.scrollLimitMax;
          }
        }
        else if (this.scrollX < this.scrollLimitMini)
        {
          m_backFlag = true;
          float m_rate = (this.scrollLimitMini - this.scrollX) / this.scrollLimitOverWidth;
          this.scrollX = ((short)(this.scrollX + 40.0F * m_rate));
          if (this.scrollX >= this.scrollLimitMini) {
            this.scrollX = this.scrollLimitMini;
          }
        }
        break;
      case 1: 
        if (this.scrollY > this.scrollLimitMax)
        {
          m_backFlag = true;
          float m_rate = (this.scrollY - this.scrollLimitMax) / this.scrollLimitOverHeight;
          this.scrollY = ((short)(this.scrollY + -40.0F * m_rate));
          if (this.scrollY <= this.scrollLimitMax) {
            this.scrollY = this.scrollLimitMax;
          }
        }
        else if (this.scrollY < this.scrollLimitMini)
        {
          m_backFlag = true;
          float m_rate = (this.scrollLimitMini - this.scrollY) / this.scrollLimitOverHeight;
          this.scrollY = ((short)(this.scrollY + 40.0F * m_rate));
          if (this.scrollY >= this.scrollLimitMini) {
            this.scrollY = this.scrollLimitMini;
          }
        }
        break;
      }
      // Fling only with two held deltas and no spring-back. The speed is zeroed while touching, so
      // this is 0.35 * the sum of the two axis deltas; for example, -30 and -40 give -24.5.
      if ((this.touchVectorHoldCount >= 2) && (!m_backFlag))
      {
        this.scrollMoveFlag = true;
        for (int i = 0; i < 2; i++) {
          switch (this.scrollSign)
          {
          case 0: 
            this.scrollMoveSpeed += this.touchVectorHold[i].x;
            
            break;
          case 1: 
            this.scrollMoveSpeed += this.touchVectorHold[i].y;
          }
        }
        this.scrollMoveSpeed *= 0.35F;
      }
      // Clears touch tracking so the next touch starts fresh.
      this.scrollInitTouchFlag = true;
      this.touchVectorHoldCount = 0;
      this.touchVectorHoldIndex = 0;
    }
    // Fling: move, clamp hard at the limits, decay by 0.8. From -24.5 the speed falls under 1
    // after 15 frames, and the fling stops.
    if (this.scrollMoveFlag)
    {
      switch (this.scrollSign)
      {
      case 0: 
        this.scrollX = ((short)(this.scrollX + this.scrollMoveSpeed));
        if (this.scrollX > this.scrollLimitMax)
        {
          this.scrollX = this.scrollLimitMax;
        }
        else if (this.scrollX < this.scrollLimitMini)
        {
          this.scrollX = this.scrollLimitMini;
          
          break;
        }
        break;
      case 1: 
        this.scrollY = ((short)(this.scrollY + this.scrollMoveSpeed));
        if (this.scrollY > this.scrollLimitMax)
        {
          this.scrollY = this.scrollLimitMax;
        }
        else if (this.scrollY < this.scrollLimitMini)
        {
          this.scrollY = this.scrollLimitMini;
          
          break;
        }
        break;
      }
      this.scrollMoveSpeed *= 0.8F;
      if (this.scrollMoveSpeed < 1.0F) {
        if (this.scrollMoveSpeed > -1.0F)
        {
          this.scrollMoveSpeed = 0.0F;
          this.scrollMoveFlag = false;
        }
      }
    }
  }
  
  /**
   * Paging. Touch start records initTouchPos and cancels any animation; while dragging, the offset
   * follows the finger and wraps by whole cycles. On release, a fast flick moves one page in the
   * drag direction, a slow drag snaps to the nearer page, and an animation then carries the offset
   * to -pageNumber * pageSize.
   */
  public void runTypePage(HpLib_GSystem _gSys)
  {
    float m_touchPos = 0.0F;float m_touchPosPrev = 0.0F;float m_scrollSpeed = 0.0F;
    if (_gSys.checkStartRectPosition(this.rangeScroll.left, this.rangeScroll.top, this.rangeScroll.right, this.rangeScroll.bottom, this.touchVector))
    {
      this.scrollMoveSpeed = 0.0F;
      this.scrollMoveFlag = false;
      this.movePageFlag = false;
      this.movePageSpeed = 0.0F;
      if (this.scrollInitTouchFlag)
      {
        this.scrollInitTouchFlag = false;
        this.scrollTotalLength = 0;
        // The position at touch start decides the page and the drag direction on release.
        switch (this.scrollSign)
        {
        case 0: 
          this.initTouchPos = this.scrollX;
          
          break;
        case 1: 
          this.initTouchPos = this.scrollY;
        }
      }
      else
      {
        switch (this.scrollSign)
        {
        case 0: 
          m_touchPos = this.touchVector.x;m_touchPosPrev = this.touchVectorPrev.x;
          
          break;
        case 1: 
          m_touchPos = this.touchVector.y;m_touchPosPrev = this.touchVectorPrev.y;
        }
        m_scrollSpeed = m_touchPos - m_touchPosPrev;
        
        this.touchVectorHold[this.touchVectorHoldIndex].setValue(this.touchVector.subResult(this.touchVectorPrev));
        
        this.scrollTotalLength = ((int)(this.scrollTotalLength + this.touchVectorHold[this.touchVectorHoldIndex].len2()));
        this.scrollTotalLength &= 0xFFFFFF;
        if (this.touchVectorHoldCount < 2) {
          this.touchVectorHoldCount = ((byte)(this.touchVectorHoldCount + 1));
        }
        this.touchVectorHoldIndex = ((byte)(this.touchVectorHoldIndex + 1));
        if (this.touchVectorHoldIndex >= 2) {
          this.touchVectorHoldIndex = 0;
        }
      }
      this.touchVectorPrev.setValue(this.touchVector);
      switch (this.scrollSign)
      {
      case 0: 
        // With scrollType 0 this repeats the free-scroll rubber band; paging lists take the else
        // branch.
        if (this.scrollType == 0) {
          if (this.scrollX >= this.scrollLimitMax)
          {
            if (m_scrollSpeed > 0.0F)
            {
              float m_rate = (this.scrollLimitOverWidth - (this.scrollX + m_scrollSpeed)) / this.scrollLimitOverWidth;
              this.scrollX = ((short)(this.scrollX + m_scrollSpeed * m_rate));
            }
            else if (m_scrollSpeed < 0.0F)
            {
              this.scrollX = ((short)(this.scrollX + m_scrollSpeed));
            }
          }
          else if (this.scrollX <= this.scrollLimitMini)
          {
            if (m_scrollSpeed < 0.0F)
            {
              float m_rate = (this.scrollLimitOverWidth - (this.scrollLimitMini - this.scrollX + (-m_scrollSpeed))) / this.scrollLimitOverWidth;
              this.scrollX = ((short)(this.scrollX + m_scrollSpeed * m_rate));
            }
            else if (m_scrollSpeed > 0.0F)
            {
              this.scrollX = ((short)(this.scrollX + m_scrollSpeed));
            }
          }
          else
          {
            this.scrollX = ((short)(this.scrollX + m_scrollSpeed));
            if (this.scrollX > this.scrollLimitMax)
            {
              this.scrollX = this.scrollLimitMax;
            }
            else if (this.scrollX < this.scrollLimitMini)
            {
              this.scrollX = this.scrollLimitMini;
            }
          }
        }
        else
        {
          // Wrapping keeps the offset in (-pageSize * (pages + 1), pageSize]. Example: 3 pages of
          // 480: at -1920 or below it gains 1440, and above 480 it loses 1440.
          this.scrollX = ((short)(this.scrollX + m_scrollSpeed));
          if (this.scrollX <= this.pageSize * (this.pageNumberLength + 1) * -1) {
            this.scrollX = ((short)(this.scrollX + this.pageSize * this.pageNumberLength));
          } else if (this.scrollX > this.pageSize) {
            this.scrollX = ((short)(this.scrollX - this.pageSize * this.pageNumberLength));
          }
        }
        break;
      case 1: 
        if (this.scrollType == 0) {
          if (this.scrollY >= this.scrollLimitMax)
          {
            if (m_scrollSpeed > 0.0F)
            {
              float m_rate = (this.scrollLimitOverHeight - (this.scrollY + m_scrollSpeed)) / this.scrollLimitOverHeight;
              this.scrollY = ((short)(this.scrollY + m_scrollSpeed * m_rate));
            }
            else if (m_scrollSpeed < 0.0F)
            {
              this.scrollY = ((short)(this.scrollY + m_scrollSpeed));
            }
          }
          else if (this.scrollY <= this.scrollLimitMini)
          {
            if (m_scrollSpeed < 0.0F)
            {
              float m_rate = (this.scrollLimitOverHeight - (this.scrollLimitMini - this.scrollY + (-m_scrollSpeed))) / this.scrollLimitOverHeight;
              this.scrollY = ((short)(this.scrollY + m_scrollSpeed * m_rate));
            }
            else if (m_scrollSpeed > 0.0F)
            {
              this.scrollY = ((short)(this.scrollY + m_scrollSpeed));
            }
          }
          else
          {
            this.scrollY = ((short)(this.scrollY + m_scrollSpeed));
            if (this.scrollY > this.scrollLimitMax)
            {
              this.scrollY = this.scrollLimitMax;
            }
            else if (this.scrollY < this.scrollLimitMini)
            {
              this.scrollY = this.scrollLimitMini;
            }
          }
        }
        else
        {
          this.scrollY = ((short)(this.scrollY + m_scrollSpeed));
          if (this.scrollY <= this.pageSize * (this.pageNumberLength + 1) * -1) {
            this.scrollY = ((short)(this.scrollY + this.pageSize * this.pageNumberLength));
          } else if (this.scrollY > this.pageSize) {
            this.scrollY = ((short)(this.scrollY - this.pageSize * this.pageNumberLength));
          }
        }
        break;
      }
    }
    else
    {
      boolean m_backFlag = false;
      // Only non-looping pages spring back from beyond the limits.
      if (!this.pageLoopFlag) {
        switch (this.scrollSign)
        {
        case 0: 
          if (this.scrollX > this.scrollLimitMax)
          {
            m_backFlag = true;
            float m_rate = (this.scrollX - this.scrollLimitMax) / this.scrollLimitOverWidth;
            this.scrollX = ((short)(this.scrollX + -40.0F * m_rate));
            if (this.scrollX <= this.scrollLimitMax) {
              this.scrollX = this.scrollLimitMax;
            }
          }
          else if (this.scrollX < this.scrollLimitMini)
          {
            m_backFlag = true;
            float m_rate = (this.scrollLimitMini - this.scrollX) / this.scrollLimitOverWidth;
            this.scrollX = ((short)(this.scrollX + 40.0F * m_rate));
            if (this.scrollX >= this.scrollLimitMini) {
              this.scrollX = this.scrollLimitMini;
            }
          }
          break;
        case 1: 
          if (this.scrollY > this.scrollLimitMax)
          {
            m_backFlag = true;
            float m_rate = (this.scrollY - this.scrollLimitMax) / this.scrollLimitOverHeight;
            this.scrollY = ((short)(this.scrollY + -40.0F * m_rate));
            if (this.scrollY <= this.scrollLimitMax) {
              this.scrollY = this.scrollLimitMax;
            }
          }
          else if (this.scrollY < this.scrollLimitMini)
          {
            m_backFlag = true;
            float m_rate = (this.scrollLimitMini - this.scrollY) / this.scrollLimitOverHeight;
            this.scrollY = ((short)(this.scrollY + 40.0F * m_rate));
            if (this.scrollY >= this.scrollLimitMini) {
              this.scrollY = this.scrollLimitMini;
            }
          }
          break;
        }
      }
      if ((this.touchVectorHoldCount >= 2) && (!m_backFlag))
      {
        int m_len = 0;
        for (int i = 0; i < 2; i++) {
          switch (this.scrollSign)
          {
          case 0: 
            // The cross-axis component is zeroed so only motion along the scroll axis counts
            // toward a flick.
            this.touchVectorHold[i].y = 0.0F;
            m_len = (int)(m_len + this.touchVectorHold[i].len2());
            
            break;
          case 1: 
            this.touchVectorHold[i].x = 0.0F;
            m_len = (int)(m_len + this.touchVectorHold[i].len2());
          }
        }
        // A len2 sum above 30 is a flick: move one page in the drag direction, whatever the
        // distance dragged.
        if (m_len > 30)
        {
          int m_pos;
          if (this.scrollSign == 0) {
            m_pos = this.scrollX;
          } else {
            m_pos = this.scrollY;
          }
          // Current page from the drag start; integer division truncates toward zero, so -700 /
          // 480 counts as page 1.
          this.pageNumber = ((byte)Math.abs(this.initTouchPos / this.pageSize));
          if (this.initTouchPos >= m_pos)
          {
            // Forward past the last page: the page number is pulled below zero and the offset
            // moved one cycle forward. Example: 3 pages of 480 on page 2: page -1 + 1 = 0 and pos
            // -1000 becomes 440, then it animates down to 0.
            if (this.pageNumber >= this.pageNumberLength - 1)
            {
              this.pageNumber = ((byte)(this.pageNumber - this.pageNumberLength));
              m_pos += this.pageSize * this.pageNumberLength;
            }
            this.pageNumber = ((byte)(this.pageNumber + 1));
            this.pageMoveSign = -1;
          }
          else if (this.initTouchPos < m_pos)
          {
            // Backward past the first page: page 0 + 3 - 1 = 2, and the offset moves one cycle
            // back so the animation runs toward -960 from the correct side.
            if (this.pageNumber <= 0)
            {
              this.pageNumber = ((byte)(this.pageNumber + this.pageNumberLength));
              m_pos -= this.pageSize * this.pageNumberLength;
            }
            this.pageNumber = ((byte)(this.pageNumber - 1));
            this.pageMoveSign = 1;
          }
          if (this.scrollSign == 0) {
            this.scrollX = ((short)m_pos);
          } else if (this.scrollSign == 1) {
            this.scrollY = ((short)m_pos);
          }
          this.moveTargetPos = ((short)(this.pageNumber * this.pageSize * -1));
          this.movePageFlag = true;
          
          // Flick animations start at 20% of a page per frame; for example, 480 gives -96 forward.
          this.movePageSpeed = (this.pageSize * 0.2F * this.pageMoveSign);
        }
      }
      // No flick: snap unless the offset already sits on a page boundary.
      if (!this.movePageFlag)
      {
        int m_pos;
        if (this.scrollSign == 0) {
          m_pos = this.scrollX;
        } else {
          m_pos = this.scrollY;
        }
        this.pageNumber = ((byte)Math.abs(this.initTouchPos / this.pageSize));
        int m_div = m_pos % this.pageSize;
        if (m_div != 0)
        {
          int m_movePos = m_pos - this.initTouchPos;
          int m_unsignPos = Math.abs(m_movePos);
          if (m_movePos < 0)
          {
            // More than half a page (pageSize >> 1) moves to the next page. Example: start -480
            // (page 1), now -800: moved 320 > 240, so the target is page 2 at -960. Otherwise the
            // target stays at the start page.
            if (m_unsignPos > this.pageSize >> 1)
            {
              if (this.pageNumber >= this.pageNumberLength - 1)
              {
                this.pageNumber = ((byte)(this.pageNumber - this.pageNumberLength));
                m_pos += this.pageSize * this.pageNumberLength;
              }
              this.pageNumber = ((byte)(this.pageNumber + 1));
              this.pageMoveSign = ((byte)-1);
            }
            else
            {
              this.pageMoveSign = ((byte)1);
            }
          }
          else if (m_movePos > 0)
          {
            if (m_unsignPos > this.pageSize >> 1)
            {
              if (this.pageNumber <= 0)
              {
                this.pageNumber = ((byte)(this.pageNumber + this.pageNumberLength));
                m_pos -= this.pageSize * this.pageNumberLength;
              }
              this.pageNumber = ((byte)(this.pageNumber - 1));
              this.pageMoveSign = ((byte)1);
            }
            else
            {
              this.pageMoveSign = ((byte)-1);
            }
          }
          if (this.scrollSign == 0) {
            this.scrollX = ((short)m_pos);
          } else if (this.scrollSign == 1) {
            this.scrollY = ((short)m_pos);
          }
          this.moveTargetPos = ((short)(this.pageNumber * this.pageSize * -1));
          this.movePageFlag = true;
          
          // Snaps start slower, at 10% of a page per frame.
          this.movePageSpeed = (this.pageSize * 0.1F * this.pageMoveSign);
        }
      }
      this.scrollInitTouchFlag = true;
      this.touchVectorHoldCount = 0;
      this.touchVectorHoldIndex = 0;
    }
    if (this.movePageFlag)
    {
      // Speed decays by 0.9 per frame but its magnitude never drops under 15. Example: -96 becomes
      // -86.4, and so on, until it holds at -15.
      this.movePageSpeed *= 0.9F;
      if (this.movePageSpeed < 15.0F) {
        if (this.movePageSpeed > -15.0F) {
          if (this.movePageSpeed > 0.0F) {
            this.movePageSpeed = 15.0F;
          } else if (this.movePageSpeed < 0.0F) {
            this.movePageSpeed = -15.0F;
          }
        }
      }
      switch (this.scrollSign)
      {
      case 0: 
        this.scrollX = ((short)(this.scrollX + this.movePageSpeed));
        // The animation ends when the offset reaches or passes the target in its direction, then
        // lands exactly on it.
        switch (this.pageMoveSign)
        {
        case -1: 
          if (this.scrollX <= this.moveTargetPos)
          {
            this.scrollX = this.moveTargetPos;
            this.movePageFlag = false;
            
            break;
          }
          break;
        case 1: 
          if (this.scrollX >= this.moveTargetPos)
          {
            this.scrollX = this.moveTargetPos;
            this.movePageFlag = false;
          }
          break;
        }
        break;
      case 1: 
        this.scrollY = ((short)(this.scrollY + this.movePageSpeed));
        switch (this.pageMoveSign)
        {
        case -1: 
          if (this.scrollY <= this.moveTargetPos)
          {
            this.scrollY = this.moveTargetPos;
            this.movePageFlag = false;
            
            break;
          }
          break;
        case 1: 
          if (this.scrollY >= this.moveTargetPos)
          {
            this.scrollY = this.moveTargetPos;
            this.movePageFlag = false;
            
            break;
          }
        }
        break;
      }
    }
  }
  
  /**
   * When scrolling is off both scroll buttons are disabled; otherwise the handler for the scroll
   * type runs them.
   */
  private void runScrollButton(GMain _gMain, boolean _touchDisbleFlag)
  {
    if (!this.scrollFlag)
    {
      if (this.scrollButtonPrev != null) {
        this.scrollButtonPrev.disable();
      }
      if (this.scrollButtonNext != null) {
        this.scrollButtonNext.disable();
      }
    }
    else
    {
      switch (this.scrollType)
      {
      case 0: 
        runScrollButtonTypeScroll(_gMain, _touchDisbleFlag);
        
        break;
      case 1: 
        runScrollButtonTypePage(_gMain, _touchDisbleFlag);
      }
    }
  }
  
  /**
   * While Prev is held the offset moves toward scrollLimitMax and while Next is held toward
   * scrollLimitMini, speeding up the longer it is held. Each button is then enabled unless the
   * offset is at its limit.
   */
  private void runScrollButtonTypeScroll(GMain _gMain, boolean _touchDisbleFlag)
  {
    if (this.scrollButtonPrev != null) {
      if (this.scrollButtonPrev.run(_gMain, _touchDisbleFlag))
      {
        // A button press cancels any fling and restarts touch tracking, so a drag in progress does
        // not continue from a stale point.
        this.scrollMoveSpeed = 0.0F;
        this.scrollMoveFlag = false;
        
        this.scrollInitTouchFlag = true;
        this.touchVectorHoldCount = 0;
        this.touchVectorHoldIndex = 0;
        // The speed starts at 7 and grows by 1.1 per frame for 50 frames (7.7, 8.47, ... about
        // 822), then stays constant.
        if (this.scrollButtonPrevHoldCount == 0) {
          this.scrollButtonPrevSpeed = 7.0F;
        }
        if (this.scrollButtonPrevHoldCount < 50)
        {
          this.scrollButtonPrevSpeed *= 1.1F;
          
          this.scrollButtonPrevHoldCount = ((short)(this.scrollButtonPrevHoldCount + 1));
        }
        switch (this.scrollSign)
        {
        case 0: 
          this.scrollX = ((short)(this.scrollX + this.scrollButtonPrevSpeed));
          if (this.scrollX >= this.scrollLimitMax) {
            this.scrollX = this.scrollLimitMax;
          }
          break;
        case 1: 
          this.scrollY = ((short)(this.scrollY + this.scrollButtonPrevSpeed));
          if (this.scrollY >= this.scrollLimitMax) {
            this.scrollY = this.scrollLimitMax;
          }
          break;
        }
      }
      else
      {
        // Letting go resets the ramp.
        this.scrollButtonPrevHoldCount = 0;
        this.scrollButtonPrevSpeed = 0.0F;
      }
    }
    if (this.scrollButtonNext != null) {
      if (this.scrollButtonNext.run(_gMain, _touchDisbleFlag))
      {
        this.scrollMoveSpeed = 0.0F;
        this.scrollMoveFlag = false;
        
        this.scrollInitTouchFlag = true;
        this.touchVectorHoldCount = 0;
        this.touchVectorHoldIndex = 0;
        if (this.scrollButtonNextHoldCount == 0) {
          this.scrollButtonNextSpeed = 7.0F;
        }
        if (this.scrollButtonNextHoldCount < 50)
        {
          this.scrollButtonNextSpeed *= 1.1F;
          
          this.scrollButtonNextHoldCount = ((short)(this.scrollButtonNextHoldCount + 1));
        }
        switch (this.scrollSign)
        {
        case 0: 
          this.scrollX = ((short)(this.scrollX - this.scrollButtonNextSpeed));
          if (this.scrollX <= this.scrollLimitMini) {
            this.scrollX = this.scrollLimitMini;
          }
          break;
        case 1: 
          this.scrollY = ((short)(this.scrollY - this.scrollButtonNextSpeed));
          if (this.scrollY <= this.scrollLimitMini) {
            this.scrollY = this.scrollLimitMini;
          }
          break;
        }
      }
      else
      {
        this.scrollButtonNextHoldCount = 0;
        this.scrollButtonNextSpeed = 0.0F;
      }
    }
    // Both buttons are enabled first, then the one whose limit is reached is disabled again.
    if (this.scrollButtonPrev != null) {
      this.scrollButtonPrev.enable();
    }
    if (this.scrollButtonNext != null) {
      this.scrollButtonNext.enable();
    }
    switch (this.scrollSign)
    {
    case 0: 
      if (this.scrollX >= this.scrollLimitMax)
      {
        if (this.scrollButtonPrev == null) {
          break;
        }
        this.scrollButtonPrev.disable();
      }
      if ((this.scrollX <= this.scrollLimitMini) && 
        (this.scrollButtonNext != null)) {
        this.scrollButtonNext.disable();
      }
      break;
    case 1: 
      if (this.scrollY >= this.scrollLimitMax)
      {
        if (this.scrollButtonPrev == null) {
          break;
        }
        this.scrollButtonPrev.disable();
      }
      if ((this.scrollY <= this.scrollLimitMini) && 
        (this.scrollButtonNext != null)) {
        this.scrollButtonNext.disable();
      }
      break;
    }
  }
  
  /**
   * Page buttons: Prev goes to the previous page and Next to the next, wrapping past the ends the
   * same way a flick does. The current page is taken from initTouchPos, the position recorded when
   * the last drag began or the target of the last page button press.
   */
  private void runScrollButtonTypePage(GMain _gMain, boolean _touchDisbleFlag)
  {
    // The offset on the scroll axis; it is moved by a whole cycle when a press wraps.
    int m_pos = 0;
    if (this.scrollSign == 0) {
      m_pos = this.scrollX;
    } else {
      m_pos = this.scrollY;
    }
    // The page is taken from initTouchPos, so repeated presses during an animation step from its
    // target, not from the moving offset.
    this.pageNumber = ((byte)Math.abs(this.initTouchPos / this.pageSize));
    
    boolean m_scrollFlag = false;
    // Prev on page 0 wraps: page becomes count - 1 and the offset moves one cycle back. Example: 3
    // pages of 480 give target -960.
    if ((this.scrollButtonPrev != null) && 
      (this.scrollButtonPrev.run(_gMain, _touchDisbleFlag)))
    {
      m_scrollFlag = true;
      if (this.pageNumber <= 0)
      {
        this.pageNumber = ((byte)(this.pageNumber + this.pageNumberLength));
        m_pos -= this.pageSize * this.pageNumberLength;
      }
      this.pageNumber = ((byte)(this.pageNumber - 1));
      this.pageMoveSign = ((byte)1);
    }
    // Next on the last page wraps to page 0, with the offset moved one cycle forward.
    if ((this.scrollButtonNext != null) && 
      (this.scrollButtonNext.run(_gMain, _touchDisbleFlag)))
    {
      m_scrollFlag = true;
      if (this.pageNumber >= this.pageNumberLength - 1)
      {
        this.pageNumber = ((byte)(this.pageNumber - this.pageNumberLength));
        m_pos += this.pageSize * this.pageNumberLength;
      }
      this.pageNumber = ((byte)(this.pageNumber + 1));
      this.pageMoveSign = ((byte)-1);
    }
    // Starts a 20%-per-page animation and records the target as the new reference page.
    if (m_scrollFlag)
    {
      if (this.scrollSign == 0) {
        this.scrollX = ((short)m_pos);
      } else if (this.scrollSign == 1) {
        this.scrollY = ((short)m_pos);
      }
      this.moveTargetPos = ((short)(this.pageNumber * this.pageSize * -1));
      this.movePageFlag = true;
      
      this.movePageSpeed = (this.pageSize * 0.2F * this.pageMoveSign);
      this.initTouchPos = this.moveTargetPos;
    }
  }
  
  /**
   * Hides the bar and frame when scrolling is off. Otherwise it sizes the bar in proportion to
   * camera size over content length, never below scrollBarLimitSize. It then places the bar inside
   * the frame by how far the offset has gone toward scrollLimitMini.
   */
  private void runScrollBar()
  {
    if (!this.scrollFlag)
    {
      if (this.scrollBarImage != null) {
        this.scrollBarImage.disable();
      }
      if (this.scrollFrameImage != null) {
        this.scrollFrameImage.disable();
      }
    }
    else if ((this.scrollBarImage != null) && (this.scrollFrameImage != null))
    {
      this.scrollBarImage.enable();
      this.scrollFrameImage.enable();
      float m_limit = 0.0F;float m_sizeRate = 1.0F;
      // Bar size = frame size * camera / content. Example: camera height 600, content 1200, frame
      // 400: rate 0.5, bar 200.
      switch (this.scrollSign)
      {
      case 0: 
        m_limit = this.marginX * (this.length / this.lineLength + (this.length % this.lineLength > 0 ? 1 : 0));
        
        m_limit += this.scrollLImitAdd;
        m_limit += this.scrollLengthAdd;
        m_sizeRate = this.rangeCamera.right / m_limit;
        this.scrollBarImage.imageWidthSize = ((short)(this.scrollFrameImage.imageWidthSize * m_sizeRate));
        
        break;
      case 1: 
        m_limit = this.marginY * (this.length / this.lineLength + (this.length % this.lineLength > 0 ? 1 : 0));
        
        m_limit += this.scrollLImitAdd;
        m_limit += this.scrollLengthAdd;
        m_sizeRate = this.rangeCamera.bottom / m_limit;
        this.scrollBarImage.imageHeightSize = ((short)(this.scrollFrameImage.imageHeightSize * m_sizeRate));
      }
      // A bar shorter than the minimum is enlarged, and the extra length is kept so the bar can be
      // moved back by it near the end.
      int m_posCor = 0;
      switch (this.scrollSign)
      {
      case 0: 
        if (this.scrollBarImage.imageWidthSize < this.scrollBarLimitSize)
        {
          m_posCor = this.scrollBarLimitSize - this.scrollBarImage.imageWidthSize;
          this.scrollBarImage.imageWidthSize = this.scrollBarLimitSize;
        }
        break;
      case 1: 
        if (this.scrollBarImage.imageHeightSize < this.scrollBarLimitSize)
        {
          m_posCor = this.scrollBarLimitSize - this.scrollBarImage.imageHeightSize;
          this.scrollBarImage.imageHeightSize = this.scrollBarLimitSize;
        }
        break;
      }
      int m_pos = 0;
      switch (this.scrollSign)
      {
      case 0: 
        m_pos = this.scrollX;
        
        break;
      case 1: 
        m_pos = this.scrollY;
      }
      // Overscroll is ignored: the bar stays at the ends of its travel.
      if (m_pos > this.scrollLimitMax) {
        m_pos = this.scrollLimitMax;
      }
      if (m_pos < this.scrollLimitMini) {
        m_pos = this.scrollLimitMini;
      }
      // 0 at the start and 1 at scrollLimitMini; the correction grows with it.
      float m_posRate = (float)m_pos / this.scrollLimitMini;
      m_posCor = (int)(m_posCor * m_posRate);
      switch (this.scrollSign)
      {
      case 0: 
        m_posRate *= this.scrollFrameImage.imageWidthSize;
        
        break;
      case 1: 
        m_posRate *= this.scrollFrameImage.imageHeightSize;
      }
      // Travel = fraction * frame * (1 - size rate). Example: halfway gives 100 in the 400/200
      // case. With a 250 minimum (correction 50), the end gives 200 - 50 = 150, so the bar ends at
      // the frame's end.
      m_posRate *= (1.0F - m_sizeRate);
      switch (this.scrollSign)
      {
      case 0: 
        this.scrollBarImage.drawX = ((short)(this.scrollFrameImage.drawX + m_posRate - m_posCor));
        
        break;
      case 1: 
        this.scrollBarImage.drawY = ((short)(this.scrollFrameImage.drawY + m_posRate - m_posCor));
      }
    }
  }
  
  /**
   * Sets the light type on the layer _kindIndex of kind _kindType in row _selectIndex only; kinds
   * 3 and 5 are handled.
   */
  public void setSelectListLightType(int _selectIndex, byte _kindType, int _kindIndex, byte _selectLightType)
  {
    int m_listIndex = 0;int m_index = 0;
    for (int i = 0; i < this.length; i++) {
      if (i == _selectIndex) {
        for (int j = 0; j < this.partsLength; j++) {
          if (this.layerData[j][0] == _kindType)
          {
            m_index = this.layerData[j][1];
            if (m_index == _kindIndex) {
              switch (this.layerData[j][0])
              {
              case 3: 
                m_listIndex = this.buttonLength * i + m_index;
                this.listButton[m_listIndex].setLigtType(_selectLightType);
                
                break;
              case 5: 
                m_listIndex = this.buttonRectLength * i + m_index;
                this.listButtonRect[m_listIndex].setLigtType(_selectLightType);
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * Sets the light type on every button and rectangle-button layer of row _selectIndex.
   */
  public void setSelectListLightType(int _selectIndex, byte _selectLightType)
  {
    int m_listIndex = 0;int m_index = 0;
    for (int i = 0; i < this.length; i++) {
      if (i == _selectIndex) {
        for (int j = 0; j < this.partsLength; j++) {
          switch (this.layerData[j][0])
          {
          case 3: 
            m_index = this.layerData[j][1];
            m_listIndex = this.buttonLength * i + m_index;
            this.listButton[m_listIndex].setLigtType(_selectLightType);
            
            break;
          case 5: 
            m_index = this.layerData[j][1];
            m_listIndex = this.buttonRectLength * i + m_index;
            this.listButtonRect[m_listIndex].setLigtType(_selectLightType);
          }
        }
      }
    }
  }
  
  /**
   * Gives row _selectIndex the selected light type and every other row the other type, across all
   * button and rectangle-button layers.
   */
  public void setSelectListLightType(int _selectIndex, byte _selectLightType, byte _otherLightType)
  {
    byte m_lightType = 0;
    int m_listIndex = 0;int m_index = 0;
    for (int i = 0; i < this.length; i++)
    {
      if (i == _selectIndex) {
        m_lightType = _selectLightType;
      } else {
        m_lightType = _otherLightType;
      }
      for (int j = 0; j < this.partsLength; j++) {
        switch (this.layerData[j][0])
        {
        case 3: 
          m_index = this.layerData[j][1];
          m_listIndex = this.buttonLength * i + m_index;
          this.listButton[m_listIndex].setLigtType(m_lightType);
          
          break;
        case 5: 
          m_index = this.layerData[j][1];
          m_listIndex = this.buttonRectLength * i + m_index;
          this.listButtonRect[m_listIndex].setLigtType(m_lightType);
        }
      }
    }
  }
  
  /**
   * Applies one light type to every button and rectangle button in every row.
   */
  public void setAllListLightType(byte _lightType)
  {
    int m_listIndex = 0;int m_index = 0;
    for (int i = 0; i < this.length; i++) {
      for (int j = 0; j < this.partsLength; j++) {
        switch (this.layerData[j][0])
        {
        case 3: 
          m_index = this.layerData[j][1];
          m_listIndex = this.buttonLength * i + m_index;
          this.listButton[m_listIndex].setLigtType(_lightType);
          
          break;
        case 5: 
          m_index = this.layerData[j][1];
          m_listIndex = this.buttonRectLength * i + m_index;
          this.listButtonRect[m_listIndex].setLigtType(_lightType);
        }
      }
    }
  }
  
  public int getScrollX()
  {
    return this.scrollX;
  }
  
  /**
   * Sets the offset with no clamping and no update to the bar or scroll buttons until the next
   * run.
   */
  public void setScrollX(int _scrollX)
  {
    this.scrollX = ((short)_scrollX);
  }
  
  public int getScrollY()
  {
    return this.scrollY;
  }
  
  public void setScrollY(int _scrollY)
  {
    this.scrollY = ((short)_scrollY);
  }
  
  /**
   * Returns the live Rect, not a copy; its right/bottom hold width and height.
   */
  public Rect getCameraRect()
  {
    return this.rangeCamera;
  }
  
  /**
   * Current row count, including any change made by changeListLength.
   */
  public int getListLength()
  {
    return this.length;
  }
  
  public void setListItemID(int _index, int _itemID)
  {
    this.itemID[_index] = ((short)_itemID);
  }
  
  public int getListItemID(int _index)
  {
    return this.itemID[_index];
  }
  
  /**
   * Clears the pushed flag of one image button; _listIndex is the row and _index the layer.
   */
  public void setListButtonTouchInit(int _listIndex, int _index)
  {
    this.listButton[(this.buttonLength * _listIndex + _index)].pushFlag = false;
  }
  
  /**
   * Clears the pushed flag for kinds 3, 4 and 5.
   */
  public void setListButtonTouchInit(byte _kind, int _listIndex, int _index)
  {
    switch (_kind)
    {
    case 3: 
      this.listButton[(this.buttonLength * _listIndex + _index)].pushFlag = false;
      
      break;
    case 4: 
      this.listButtonVariable[(this.buttonVariableLength * _listIndex + _index)].pushFlag = false;
      
      break;
    case 5: 
      this.listButtonRect[(this.buttonRectLength * _listIndex + _index)].pushFlag = false;
    }
  }
  
  /**
   * True on the frame after run reported a press, until the next run consumes it.
   */
  public boolean isRunAfterInitFlag()
  {
    return this.runAfterInitFlag;
  }
  
  /**
   * Setting it true makes the next run reset every button and report nothing.
   */
  public void setRunAfterInitFlag(boolean runAfterInitFlag)
  {
    this.runAfterInitFlag = runAfterInitFlag;
  }
}
