/*
 * Draws a resizable frame from one source image cut into a grid of equal cells: corner cells keep
 * their pixel size, while edge and centre cells are stretched or repeated to fill a target width
 * and height. setImage, or later changeData, stores the target size and turns an anchored offset
 * into an absolute drawX/drawY, keeping only bits 0xc0 of the flags for drawing. The two draw
 * overloads and drawScroll then read that shared state each time they are called. A non-null image
 * passed to a draw call is drawn from directly; otherwise the image is fetched with
 * getDrawImage(imageKind). The state flag gates all three draw methods, and the dark flag wraps
 * their drawing in a half-brightness colour filter that is set back to full afterwards.
 */
package syronor.hitpoint.hajun;

import android.graphics.Rect;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Image;

/**
 * All fields are primitives, so the Object.clone copy in clone() shares no state with the
 * original.
 */
public class GVariableImage
    implements Cloneable
{
//可変サイズ画像制御クラス
//--------------------------------------------------------//
//宣言
//--------------------------------------------------------//
    public static final byte    DRAW_TYPE_EXTEND        = 0;
    /**
     * drawType selects how edge and centre cells fill the gap between corners: EXTEND stretches
     * one cell across the gap, PAST repeats the cell at its own size and adds a cut-off piece for
     * any remainder. Only the unscaled draw reads drawType; the scaled draw and drawScroll always
     * stretch. Any value other than these two draws the corners only.
     */
    public static final byte    DRAW_TYPE_PAST          = 1;

    /**
     * Every draw method returns at once while this is false; setImage and enable set it, init and
     * disable clear it.
     */
    private boolean             state = false;                       // 状態
    /**
     * Stays -1 until setImage. Used only when a draw call receives a null image, as the key passed
     * to getDrawImage.
     */
    private short               imageKind = -1;                             // 画像の種類
    /**
     * Source pixel size copied from the image in setImage. Divided by the division counts to give
     * the size of one cell, m_sw by m_sh.
     */
    private short               imageWidth = 0;                         // 画像の大きさｘ
    private short               imageHeight = 0;                          // 画像の大きさｙ
    /**
     * Holds the final top-left screen position after anchoring, so writing it directly moves the
     * frame without any anchor logic.
     */
    public short                drawX = 0;                          // 表示位置x
    public short                drawY = 0;                          // 表示位置y
    /**
     * Holds the anchor bits only inside setImage and changeData; once they return it keeps bits
     * 0x40 and 0x80 alone, which go unchanged to each drawScaleRegion call.
     */
    private int                 drawFlag = 0;                             // 表示位置の設定フラグ
    /**
     * The code checks only for the value 3: with 3 a right column is drawn, with any other value
     * only the left column and the middle span are placed. Must be nonzero whenever drawing,
     * because it is an integer divisor.
     */
    private byte                divWidthLength = 0;                       // 画像の分割数Ｘ
    private byte                divHeightLength = 0;                      // 画像の分割数Ｙ
    /**
     * Destination size of the whole frame in screen pixels, corners included. Edge spans get this
     * size minus two corner cells.
     */
    public short                imageWidthSize = 0;                     // 描画サイズ
    public short                imageHeightSize = 0;                    // 描画サイズ
    /**
     * Public, so it can be switched after setImage; the unscaled draw reads it on each call.
     */
    public byte					drawType = 0;								// 描画方法（引き伸ばし／敷き詰め）

    /**
     * Not touched by init; setImage sets it false and setColorFilterDarkFlag sets it.
     */
    private boolean             colorFilterDarkFlag;  // 画像を暗くするフラグ
//--------------------------------------------------------//
//メソッド
//--------------------------------------------------------//
//--------------------------------------------------------//
//コンストラクタ
//--------------------------------------------------------//
    public GVariableImage()
    {
        // An object is inactive until setImage has been called, because init leaves state false
        // and imageKind -1.
        init();
    }
//--------------------------------------------------------//
//初期化
//--------------------------------------------------------//
    public void init()
    {
        // Resets geometry and activity for reuse. colorFilterDarkFlag is not reset here.
        state           = false;
        imageKind       = -1;
        imageWidth      = 0;
        imageHeight     = 0;
        drawX           = 0;
        drawY           = 0;
        drawFlag        = 0;
        divWidthLength  = 0;
        divHeightLength = 0;
        imageWidthSize  = 0;
        imageHeightSize = 0;
        // Extending is the default mode whenever setImage has not been called.
        drawType        = DRAW_TYPE_EXTEND;
    }
//--------------------------------------------------------//
//解放
//--------------------------------------------------------//
    public void Finalize( HpLib_GSystem _gSys ){ release( _gSys ); }
    /**
     * The body is empty, so both release and Finalize have no effect. The graphics system argument
     * is not used.
     */
    public void release( HpLib_GSystem _gSys ){}
//--------------------------------------------------------//
//画像セット
//--------------------------------------------------------//
    public void setImage(
    	GMain gMain,HpLib_Image _image
        ,int _imageKind
        ,int _drawX
        ,int _drawY
        ,int _drawFlag
        ,byte _divWidthLength
        ,byte _divHeightLength
        ,short _imageWidthSize
        ,short _imageHeightSize
        ,byte _drawType )
    {
        // Marks the frame active at once, so the next draw call shows it.
        state               = true;
        imageKind           = (short)_imageKind;
        // The passed image is read only for its size here. Drawing later uses either the image
        // given to draw or getDrawImage(imageKind), so the two should have the same pixel size and
        // layout.
        imageWidth          = (short)_image.width;
        imageHeight         = (short)_image.height;
        drawFlag            = _drawFlag;
        divWidthLength      = _divWidthLength;
        divHeightLength     = _divHeightLength;
        imageWidthSize      = _imageWidthSize;
        imageHeightSize     = _imageHeightSize;
        // Any dark setting from an earlier use is dropped each time a new image is set.
        colorFilterDarkFlag = false;

        // Start from the raw offsets; the anchor bits below replace these with screen-relative
        // values.
        drawX               = (short)_drawX;
        drawY               = (short)_drawY;

        // 4:右寄せ 8:下寄せ 1:左右中央 2:上下中央
        if( ( drawFlag & 4 ) > 0 ){ drawX  = (short)(gMain.g.screenWidth + _drawX); }
        if( ( drawFlag & 8 ) > 0 ){ drawY  = (short)(gMain.g.screenHeight + _drawY); }
        // Bit 1 measures x from the horizontal screen centre and bit 2 measures y from the
        // vertical centre. These tests come after bits 4 and 8, so when both are set the centre
        // base wins, yet both subtractions below still apply.
        if( ( drawFlag & 1 ) > 0 ){ drawX = (short)( ( gMain.g.screenWidth >> 1 ) + _drawX ); }
        if( ( drawFlag & 2 ) > 0 ){ drawY = (short)( ( gMain.g.screenHeight >> 1 ) + _drawY ); }
        // Subtracting the frame size makes the offset refer to the frame's right or bottom edge.
        // For centring, half the size is subtracted: screenWidth 640, _drawX 10 and width 200 give
        // 320 + 10 - 100 = 230. Results are cast to short and wrap outside the short range.
        if( ( drawFlag & 4 ) > 0 ) { drawX -= _imageWidthSize; }
        if( ( drawFlag & 8 ) > 0 ) { drawY -= _imageHeightSize; }
        if( ( drawFlag & 1 ) > 0 ) { drawX -= ( _imageWidthSize >> 1 ); }
        if( ( drawFlag & 2 ) > 0 ) { drawY -= ( _imageHeightSize >> 1 ); }

        // The anchor bits have been used up by this point; the drawFlag line below drops them so
        // they never reach the drawing calls.
        drawType			= _drawType;

        // 描画時に使うフラグ(0xc0)だけを残す
        drawFlag = drawFlag & 0xc0;
    }
    /**
     * Moves or resizes an already set frame. The anchor logic is the same as in setImage, but the
     * source image, imageKind, division counts, drawType, state and dark flag are left as they
     * are.
     */
    public void changeData(
    	GMain gMain
        ,int _drawX
        ,int _drawY
        ,int _drawFlag
        ,short _imageWidthSize
        ,short _imageHeightSize )
    {
        // The anchor bits are read from this parameter before being masked off below; the previous
        // drawFlag value has no influence.
        drawFlag            = _drawFlag;
        imageWidthSize      = _imageWidthSize;
        imageHeightSize     = _imageHeightSize;
        drawX               = (short)_drawX;
        drawY               = (short)_drawY;

        // Same anchoring rules and order as setImage: right or bottom base first, centre base
        // overriding it, then the size subtractions.
        if( ( drawFlag & 4 ) > 0 ){ drawX  = (short)(gMain.g.screenWidth + _drawX); }
        if( ( drawFlag & 8 ) > 0 ){ drawY  = (short)(gMain.g.screenHeight + _drawY); }
        if( ( drawFlag & 1 ) > 0 ){ drawX = (short)( ( gMain.g.screenWidth >> 1 ) + _drawX ); }
        if( ( drawFlag & 2 ) > 0 ){ drawY = (short)( ( gMain.g.screenHeight >> 1 ) + _drawY ); }
        if( ( drawFlag & 4 ) > 0 ) { drawX -= _imageWidthSize; }
        if( ( drawFlag & 8 ) > 0 ) { drawY -= _imageHeightSize; }
        if( ( drawFlag & 1 ) > 0 ) { drawX -= ( _imageWidthSize >> 1 ); }
        if( ( drawFlag & 2 ) > 0 ) { drawY -= ( _imageHeightSize >> 1 ); }

        // Keep only bits 0x40 and 0x80, so the position bits just applied are not passed on to
        // drawScaleRegion.
        drawFlag = drawFlag & 0xc0;
    }
//--------------------------------------------------------//
//有効化
//--------------------------------------------------------//
    public void enable()
    {
        // Re-shows the frame with the geometry it already has. Calling it before setImage leaves
        // the division counts at 0, which makes draw divide by zero.
        state = true;
    }
//--------------------------------------------------------//
//無効化
//--------------------------------------------------------//
    public void disable()
    {
        // Hides the frame without clearing geometry, so enable brings it back unchanged.
        state = false;
    }
//--------------------------------------------------------//
//取得 有効
//--------------------------------------------------------//
    public boolean getEnable()
    {
        // Reports only the flag, not whether an image has been set.
        return state;
    }
//--------------------------------------------------------//
//描画
//--------------------------------------------------------//
    public void draw( GMain _gMain, HpLib_Image _image )
    {
        // Nothing, not even the colour filter, is touched while the frame is inactive.
        if( state )
        {
            // Darkening is applied as a global filter before drawing and set back to 1.0 at the
            // end, so the order matters: skipping the reset would darken everything drawn
            // afterwards.
            if(colorFilterDarkFlag)
            {
                _gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
            }

            // Cell size in source pixels; integer division drops any remainder. Example: a 96×96
            // image with 3×3 divisions gives 32×32 cells, located at x 0, 32 and 64 and y 0, 32
            // and 64.
            int m_sw = imageWidth/ divWidthLength;
            int m_sh = imageHeight / divHeightLength;
            // A non-null image is drawn from directly; the else branch repeats the same geometry
            // with the image fetched from imageKind. The top-left corner is drawn first, unscaled,
            // at (drawX, drawY).
            if( _image != null )
            {
            	
                //左上
                _gMain.g.drawScaleRegion( _image
                    , 0
                    , 0
                    , m_sw
                    , m_sh
                    , drawX
                    , drawY
                	, m_sw
                	, m_sh
                	, drawFlag );

                // The right column comes from source x 2·m_sw and is placed so that its right edge
                // meets drawX + imageWidthSize. Example: width 200 and 32-pixel cells put it at
                // drawX + 168.
                if( divWidthLength == 3 )
                {
                    //右上
                    _gMain.g.drawScaleRegion( _image
                        , m_sw << 1
                        , 0
                        , m_sw
                        , m_sh
                        , ( drawX + imageWidthSize ) - m_sw
                        , drawY
                    	, m_sw
                    	, m_sh
                    	, drawFlag );
                }

                // The bottom row comes from source y 2·m_sh and is placed so that its bottom edge
                // meets drawY + imageHeightSize.
                if( divHeightLength == 3 )
                {
                    //左下
                    _gMain.g.drawScaleRegion( _image
                        , 0
                        , m_sh << 1
                        , m_sw
                        , m_sh
                        , drawX
                        , ( drawY + imageHeightSize ) - m_sh
                    	, m_sw
                    	, m_sh
                    	, drawFlag );
                }

                // The bottom-right corner needs both a third column and a third row.
                if( ( divWidthLength == 3 ) &&
                    ( divHeightLength == 3 ) )
                {
                    //右下
                    _gMain.g.drawScaleRegion( _image
                        , m_sw << 1
                        , m_sh << 1
                        , m_sw
                        , m_sh
                        , ( drawX + imageWidthSize ) - m_sw
                        , ( drawY + imageHeightSize ) - m_sh
                    	, m_sw
                    	, m_sh
                    	, drawFlag );
                }
                // Corners are drawn the same way in every mode. This switch only decides how the
                // spans between them are filled; a drawType other than the two constants leaves
                // those spans empty.
                switch( drawType )
                {
                case(DRAW_TYPE_EXTEND):
                //上
                {
                    // The top edge cell is stretched over the whole gap between the corners.
                    // Example: width 200 with 32-pixel cells draws it at drawX + 32 with width 200
                    // - 64 = 136.
                    _gMain.g.drawScaleRegion( _image
                        , m_sw
                        , 0
                        , m_sw
                        , m_sh
                        , drawX + m_sw
                        , drawY
                        , imageWidthSize - ( m_sw << 1 )
                    	, m_sh
                    	, drawFlag );
                    // The bottom edge uses the same horizontal stretch as the top, taken from the
                    // third source row.
                    if( divHeightLength == 3 )
                    {
                        //下
                        _gMain.g.drawScaleRegion( _image
                            , m_sw
                            , m_sh << 1
                            , m_sw
                            , m_sh
                            , drawX + m_sw
                            , ( drawY + imageHeightSize ) - m_sh
                        	, imageWidthSize - ( m_sw << 1 )
                        	, m_sh
                        	, drawFlag );
                    }

                    //左
                    _gMain.g.drawScaleRegion( _image
                        , 0
                        , m_sh
                        , m_sw
                        , m_sh
                        , drawX
                        , drawY + m_sh
                    	, m_sw
                    	, imageHeightSize - ( m_sh << 1 )
                    	, drawFlag );

                    // The right edge is stretched vertically over imageHeightSize - 2·m_sh, placed
                    // in line with the right corners.
                    if( divWidthLength == 3 )
                    {
                        //右
                        _gMain.g.drawScaleRegion( _image
                            , m_sw << 1
                            , m_sh
                            , m_sw
                            , m_sh
                            , ( drawX + imageWidthSize ) - m_sw
                            , drawY + m_sh
                        	, m_sw
                        	, imageHeightSize - ( m_sh << 1 )
                        	, drawFlag );
                    }

                    // The centre cell is stretched in both directions over the inner rectangle
                    // whenever a third column or a third row exists.
                    if( ( divWidthLength == 3 ) || ( divHeightLength == 3 ) )
                    {
                        //中央
                        _gMain.g.drawScaleRegion( _image
                            , m_sw
                            , m_sh
                            , m_sw
                            , m_sh
                            , drawX + m_sw
                            , drawY + m_sh
                        	, imageWidthSize - ( m_sw << 1 )
                        	, imageHeightSize - ( m_sh << 1 )
                        	, drawFlag );
                    }
                }
                // Without this break the PAST block would also run and draw tiles over the
                // stretched result.
                break;
                // Tiling mode repeats each cell at its native size, then fills any leftover width
                // or height with a partial copy of the same cell.
                case(DRAW_TYPE_PAST):
                {
                    // Whole cells that fit into the target size, plus the leftover pixels.
                    // Example: width 200 with 32-pixel cells gives 6 whole cells and a remainder
                    // of 8.
                    int     m_lenW      = imageWidthSize / m_sw;
                    int     m_lenH      = imageHeightSize / m_sh;
                    int     m_lenDivW   = imageWidthSize % m_sw;
                    int     m_lenDivH   = imageHeightSize % m_sh;

                    // Two of the whole-cell slots belong to the corners, so 6 becomes 4 edge
                    // tiles. With the remainder the row is 32 + 4·32 + 8 + 32 = 200 pixels.
                    m_lenW  -= 2;
                    m_lenH  -= 2;

                    //上
                    for( int i = 0; i < m_lenW; ++i )
                    {
                        // Tile i of the top edge starts one cell in from the left corner. With
                        // 32-pixel cells the four tiles land at drawX + 32, 64, 96 and 128.
                        _gMain.g.drawScaleRegion( _image
                            , m_sw
                            , 0
                            , m_sw
                            , m_sh
                            , drawX + m_sw + ( i * m_sw )
                            , drawY
                    		, m_sw
                    		, m_sh
                    		, drawFlag );
                        // Each bottom-edge tile is drawn in the same pass as the top tile in its
                        // column.
                        if( divHeightLength == 3 )
                        {
                            _gMain.g.drawScaleRegion( _image
                                , m_sw
                                , m_sh << 1
                                , m_sw
                                , m_sh
                                , drawX + m_sw + ( i * m_sw )
                                , ( drawY + imageHeightSize ) - m_sh
                    			, m_sw
                    			, m_sh
                    			, drawFlag );
                        }
                    }
                    // The leftover width gets the leftmost m_lenDivW pixels of the edge cell,
                    // copied without scaling right after the last whole tile. Example: at drawX +
                    // 160 with width 8, which ends where the right corner starts at 168.
                    if( m_lenDivW != 0 )
                    {
                        _gMain.g.drawScaleRegion( _image
                            , m_sw
                            , 0
                            , m_lenDivW
                            , m_sh
                            , drawX + m_sw + ( m_lenW * m_sw )
                            , drawY
                        	, m_lenDivW
                        	, m_sh
                        	, drawFlag );
                        if( divHeightLength == 3 )
                        {
                            _gMain.g.drawScaleRegion( _image
                                , m_sw
                                , m_sh << 1
                                , m_lenDivW
                                , m_sh
                                , drawX + m_sw + ( m_lenW * m_sw )
                                , ( drawY + imageHeightSize ) - m_sh
                            	, m_lenDivW
                            	, m_sh
                            	, drawFlag );
                        }
                    }

                    //左
                    for( int i = 0; i < m_lenH; ++i )
                    {
                        // The left edge is tiled down the gap between the corners; when a third
                        // column exists, the right-edge tile for the same row is drawn in the same
                        // pass.
                        _gMain.g.drawScaleRegion( _image
                            , 0
                            , m_sh
                            , m_sw
                            , m_sh
                            , drawX
                            , drawY + m_sh + ( i * m_sh )
                    		, m_sw
                    		, m_sh
                    		, drawFlag );
                        if( divWidthLength == 3 )
                        {
                            _gMain.g.drawScaleRegion( _image
                                , m_sw << 1
                                , m_sh
                                , m_sw
                                , m_sh
                                , drawX + imageWidthSize - m_sw
                                , drawY + m_sh + ( i * m_sh )
                    			, m_sw
                    			, m_sh
                    			, drawFlag );
                        }
                    }
                    // The leftover height gets the top m_lenDivH rows of the edge cell, placed
                    // below the last whole tile, on the left and, when present, on the right.
                    if( m_lenDivH != 0 )
                    {
                        _gMain.g.drawScaleRegion( _image
                            , 0
                            , m_sh
                            , m_sw
                            , m_lenDivH
                            , drawX
                            , drawY + m_sh + ( m_lenH * m_sh )
                        	, m_sw
                        	, m_lenDivH
                        	, drawFlag );
                        if( divWidthLength == 3 )
                        {
                            _gMain.g.drawScaleRegion( _image
                                , m_sw << 1
                                , m_sh
                                , m_sw
                                , m_lenDivH
                                , drawX + imageWidthSize - m_sw
                                , drawY + m_sh + ( m_lenH * m_sh )
                            	, m_sw
                            	, m_lenDivH
                            	, drawFlag );
                        }
                    }

                    //中
                    for( int i = 0; i < m_lenH; ++i )
                    {
                        // The centre is filled with an m_lenH × m_lenW grid of whole centre cells.
                        // Unlike the extend branch, this is not conditioned on a third column or
                        // row.
                        for( int j = 0; j < m_lenW; ++j )
                        {
                            _gMain.g.drawScaleRegion( _image
                                , m_sw
                                , m_sh
                                , m_sw
                                , m_sh
                                , drawX + m_sw + ( j * m_sw )
                                , drawY + m_sh + ( i * m_sh )
                            	, m_sw
                            	, m_sh
                            	, drawFlag );
                        }
                    }
                    // Closes the right side of the centre grid with cells cut to the leftover
                    // width, one per whole row.
                    if( m_lenDivW != 0 )
                    {
                        for( int i = 0; i < m_lenH; ++i )
                        {
                            _gMain.g.drawScaleRegion( _image
                                , m_sw
                                , m_sh
                                , m_lenDivW
                                , m_sh
                                , drawX + m_sw + ( m_lenW * m_sw )
                                , drawY + m_sh + ( i * m_sh )
                            	, m_lenDivW
                            	, m_sh
                            	, drawFlag );
                        }
                    }
                    // Closes the bottom of the centre grid with cells cut to the leftover height,
                    // one per whole column.
                    if( m_lenDivH != 0 )
                    {
                        for( int i = 0; i < m_lenW; ++i )
                        {
                            _gMain.g.drawScaleRegion( _image
                                , m_sw
                                , m_sh
                                , m_sw
                                , m_lenDivH
                                , drawX + m_sw + ( i * m_sw )
                                , drawY + m_sh + ( m_lenH * m_sh )
                            	, m_sw
                            	, m_lenDivH
                            	, drawFlag );
                        }
                    }
                    // The single corner piece where the leftover column and the leftover row meet
                    // is drawn only when both remainders are nonzero.
                    if( ( m_lenDivW != 0 ) && ( m_lenDivH != 0 ) )
                    {
                        _gMain.g.drawScaleRegion( _image
                            , m_sw
                            , m_sh
                            , m_lenDivW
                            , m_lenDivH
                            , drawX + m_sw + ( m_lenW * m_sw )
                            , drawY + m_sh + ( m_lenH * m_sh )
                        	, m_lenDivW
                        	, m_lenDivH
                        	, drawFlag );
                    }
                }
                // The tiling block has no break of its own and falls into default, which only
                // breaks.
                default:
                break;
                }
            }
            else
            {
                //左上
                _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                    , 0
                    , 0
                    , m_sw
                    , m_sh
                    , drawX
                    , drawY
                	, m_sw
                	, m_sh
                	, drawFlag );

                // From here on, this branch mirrors the non-null branch with the image fetched by
                // getDrawImage(imageKind); the lookup is repeated for each cell drawn. Any change
                // to the geometry has to be made in both branches.
                if( divWidthLength == 3 )
                {
                    //右上
                    _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                        , m_sw << 1
                        , 0
                        , m_sw
                        , m_sh
                        , drawX + imageWidthSize - m_sw
                        , drawY
                    	, m_sw
                    	, m_sh
                    	, drawFlag );
                }

                if( divHeightLength == 3 )
                {
                    //左下
                    _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                        , 0
                        , m_sh << 1
                        , m_sw
                        , m_sh
                        , drawX
                        , drawY + imageHeightSize - m_sh
                    	, m_sw
                    	, m_sh
                    	, drawFlag );
                }

                if( ( divWidthLength == 3 ) &&
                    ( divHeightLength == 3 ) )
                {
                    //右下
                    _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                        , m_sw << 1
                        , m_sh << 1
                        , m_sw
                        , m_sh
                        , drawX + imageWidthSize - m_sw
                        , drawY + imageHeightSize - m_sh
                    	, m_sw
                    	, m_sh
                    	, drawFlag );
                }
                // Same mode choice as above: corners are already drawn, and an unknown drawType
                // leaves the spans empty.
                switch( drawType )
                {
                case(DRAW_TYPE_EXTEND):
                //上
                {
                    _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                        , m_sw
                        , 0
                        , m_sw
                        , m_sh
                        , drawX + m_sw
                        , drawY
                    	, imageWidthSize - ( m_sw << 1 )
                    	, m_sh
                    	, drawFlag );
                    // The bottom edge is stretched with the same width as the top edge.
                    if( divHeightLength == 3 )
                    {
                        //下
                        _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                            , m_sw
                            , m_sh << 1
                            , m_sw
                            , m_sh
                            , drawX + m_sw
                            , drawY + imageHeightSize - m_sh
                    		, imageWidthSize - ( m_sw << 1 )
                    		, m_sh
                    		, drawFlag );
                    }

                    //左
                    _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                        , 0
                        , m_sh
                        , m_sw
                        , m_sh
                        , drawX
                        , drawY + m_sh
                    	, m_sw
                    	, imageHeightSize - ( m_sh << 1 )
                    	, drawFlag );

                    // The right edge is stretched vertically in line with the right corners.
                    if( divWidthLength == 3 )
                    {
                        //右
                        _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                            , m_sw << 1
                            , m_sh
                            , m_sw
                            , m_sh
                            , drawX + imageWidthSize - m_sw
                            , drawY + m_sh
                    		, m_sw
                    		, imageHeightSize - ( m_sh << 1 )
                    		, drawFlag );
                    }

                    // The centre is stretched when either axis has three divisions, as in the
                    // other branch.
                    if( ( divWidthLength == 3 ) || ( divHeightLength == 3 ) )
                    {
                        //中央
                        _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                            , m_sw
                            , m_sh
                            , m_sw
                            , m_sh
                            , drawX + m_sw
                            , drawY + m_sh
                        	, imageWidthSize - ( m_sw << 1 )
                        	, imageHeightSize - ( m_sh << 1 )
                        	, drawFlag );
                    }
                }
                // Stops the extend case from running into the tiling case.
                break;
                // Tiling with the looked-up image; the counts, the remainders and the minus-two
                // for the corners are identical to the non-null branch.
                case(DRAW_TYPE_PAST):
                {
                    int     m_lenW      = imageWidthSize / m_sw;
                    int     m_lenH      = imageHeightSize / m_sh;
                    int     m_lenDivW   = imageWidthSize % m_sw;
                    int     m_lenDivH   = imageHeightSize % m_sh;

                    // Removes the two corner slots from the whole-cell counts, as above.
                    m_lenW  -= 2;
                    m_lenH  -= 2;

                    //上
                    for( int i = 0; i < m_lenW; ++i )
                    {
                        _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                            , m_sw
                            , 0
                            , m_sw
                            , m_sh
                            , drawX + m_sw + i * m_sw
                            , drawY
                        	, m_sw
                        	, m_sh
                        	, drawFlag );
                        if( divHeightLength == 3 )
                        {
                            _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                                , m_sw
                                , m_sh << 1
                                , m_sw
                                , m_sh
                                , drawX + m_sw + i * m_sw
                                , drawY + imageHeightSize - m_sh
                            	, m_sw
                            	, m_sh
                            	, drawFlag );
                        }
                    }
                    // Partial top and bottom tiles cover the leftover width.
                    if( m_lenDivW != 0 )
                    {
                        _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                            , m_sw
                            , 0
                            , m_lenDivW
                            , m_sh
                            , drawX + m_sw + ( m_lenW * m_sw )
                            , drawY
                        	, m_lenDivW
                        	, m_sh
                        	, drawFlag );
                        if( divHeightLength == 3 )
                        {
                            _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                                , m_sw
                                , m_sh << 1
                                , m_lenDivW
                                , m_sh
                                , drawX + m_sw + ( m_lenW * m_sw )
                                , drawY + imageHeightSize - m_sh
                            	, m_lenDivW
                            	, m_sh
                            	, drawFlag );
                        }
                    }

                    //左
                    for( int i = 0; i < m_lenH; ++i )
                    {
                        _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                            , 0
                            , m_sh
                            , m_sw
                            , m_sh
                            , drawX
                            , drawY + m_sh + i * m_sh
                        	, m_sw
                        	, m_sh
                        	, drawFlag );
                        if( divWidthLength == 3 )
                        {
                            _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                                , m_sw << 1
                                , m_sh
                                , m_sw
                                , m_sh
                                , drawX + imageWidthSize - m_sw
                                , drawY + m_sh + i * m_sh
                            	, m_sw
                            	, m_sh
                            	, drawFlag );
                        }
                    }
                    // Partial left and right tiles cover the leftover height.
                    if( m_lenDivH != 0 )
                    {
                        _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                            , 0
                            , m_sh
                            , m_sw
                            , m_lenDivH
                            , drawX
                            , drawY + m_sh + ( m_lenH * m_sh )
                        	, m_sw
                        	, m_lenDivH
                        	, drawFlag );
                        if( divWidthLength == 3 )
                        {
                            _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                                , m_sw << 1
                                , m_sh
                                , m_sw
                                , m_lenDivH
                                , drawX + imageWidthSize - m_sw
                                , drawY + m_sh + ( m_lenH * m_sh )
                            	, m_sw
                            	, m_lenDivH
                            	, drawFlag );
                        }
                    }

                    //中
                    for( int i = 0; i < m_lenH; ++i )
                    {
                        // Centre grid of whole cells, drawn row by row.
                        for( int j = 0; j < m_lenW; ++j )
                        {
                            _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                                , m_sw
                                , m_sh
                                , m_sw
                                , m_sh
                                , drawX + m_sw + j * m_sw
                                , drawY + m_sh + i * m_sh
                            	, m_sw
                            	, m_sh
                            	, drawFlag );
                        }
                    }
                    if( m_lenDivW != 0 )
                    {
                        for( int i = 0; i < m_lenH; ++i )
                        {
                            _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                                , m_sw
                                , m_sh
                                , m_lenDivW
                                , m_sh
                                , drawX + m_sw + ( m_lenW * m_sw )
                                , drawY + m_sh + i * m_sh
                            	, m_lenDivW
                            	, m_sh
                            	, drawFlag );
                        }
                    }
                    if( m_lenDivH != 0 )
                    {
                        for( int i = 0; i < m_lenW; ++i )
                        {
                            _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                                , m_sw
                                , m_sh
                                , m_sw
                                , m_lenDivH
                                , drawX + m_sw + i * m_sw
                                , drawY + m_sh + ( m_lenH * m_sh )
                            	, m_sw
                            	, m_lenDivH
                            	, drawFlag );
                        }
                    }
                    // The last piece, where both remainders meet.
                    if( ( m_lenDivW != 0 ) && ( m_lenDivH != 0 ) )
                    {
                        _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind)
                            , m_sw
                            , m_sh
                            , m_lenDivW
                            , m_lenDivH
                            , drawX + m_sw + ( m_lenW * m_sw )
                            , drawY + m_sh + ( m_lenH * m_sh )
                        	, m_lenDivW
                        	, m_lenDivH
                        	, drawFlag );
                    }
                }
                // Reached only through the tiling case falling through, or an unknown drawType.
                default:
                break;
                }
            }
            // Sets the filter back to full brightness, because it was only dimmed for this
            // object's cells.
            if(colorFilterDarkFlag)
            {
                _gMain.g.colorFilter(1.0f, 1.0f, 1.0f);
            }
        }
    }
    /**
     * Draws the frame resized by _scaleSize about a point chosen by _scalePos. Edges and centre
     * are always stretched here, whatever drawType is.
     */
    public void draw( GMain _gMain, HpLib_Image _image,float _scaleSize, float _scalePos )
    {
        if( state )
        {
            // Same dark filter set and reset pattern as the unscaled draw.
            if(colorFilterDarkFlag)
            {
                _gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
            }

            // The cell size still comes from the source pixel size fields; this.imageWidth reads
            // the field, not the float local of the same name declared below.
            int m_sw = this.imageWidth / divWidthLength;
            int m_sh = this.imageHeight / divHeightLength;

            // The origin moves left and up by _scalePos times the unscaled size. Example: drawX
            // 100, width 200, _scaleSize 1.5, _scalePos 0.25 gives 100 - 50 = 50 and a scaled
            // width of 300, so the frame spans 50 to 350 and keeps its centre at 200. With scale 1
            // and _scalePos 0 it matches the unscaled placement.
            float m_dx = (float)drawX - ((float)imageWidthSize*_scalePos);
            float m_dy = (float)drawY - ((float)imageHeightSize*_scalePos);
            // Corners are scaled too, unlike the unscaled draw, where corners keep their pixel
            // size.
            float m_dw = (float)m_sw*_scaleSize;
            float m_dh = (float)m_sh*_scaleSize;
            // From here on, imageWidth and imageHeight are the scaled destination size, shadowing
            // the source size fields for the rest of this method.
            float imageWidth = (float)imageWidthSize*_scaleSize;
            float imageHeight = (float)imageHeightSize*_scaleSize;
            // Positions are floats and go to drawScaleRegion unrounded; the null case falls back
            // to getDrawImage(imageKind) in the else branch.
            if( _image != null )
            {
                //左上
                _gMain.g.drawScaleRegion( _image
                    , 0
                    , 0
                    , m_sw
                    , m_sh
                    , m_dx
                    , m_dy
                	, m_dw
                	, m_dh
                	, drawFlag );

                // The scaled right column is placed so that its right edge meets m_dx plus the
                // scaled width.
                if( divWidthLength == 3 )
                {
                    //右上
                    _gMain.g.drawScaleRegion( _image
                        , m_sw << 1
                        , 0
                        , m_sw
                        , m_sh
                        , (m_dx + imageWidth) - m_dw
                        , m_dy
                    	, m_dw
                    	, m_dh
                    	, drawFlag );
                }

                // The scaled bottom row meets m_dy plus the scaled height.
                if( divHeightLength == 3 )
                {
                    //左下
                    _gMain.g.drawScaleRegion( _image
                        , 0
                        , m_sh << 1
                        , m_sw
                        , m_sh
                        , m_dx
                        , (m_dy + imageHeight) - m_dh
                    	, m_dw
                    	, m_dh
                    	, drawFlag );
                }

                if( ( divWidthLength == 3 ) &&
                    ( divHeightLength == 3 ) )
                {
                    //右下
                    _gMain.g.drawScaleRegion( _image
                        , m_sw << 1
                        , m_sh << 1
                        , m_sw
                        , m_sh
                        , (m_dx + imageWidth) - m_dw
                        , (m_dy + imageHeight) - m_dh
                    	, m_dw
                    	, m_dh
                    	, drawFlag );
                }

                //上
                _gMain.g.drawScaleRegion( _image
                    , m_sw
                    , 0
                    , m_sw
                    , m_sh
                    , m_dx + m_dw
                    , m_dy
                    , imageWidth - (2.0f*m_dw)
                	, m_dh
                	, drawFlag );
                // The top and bottom edges are each stretched across the scaled width minus two
                // scaled corner widths.
                if( divHeightLength == 3 )
                {
                    //下
                    _gMain.g.drawScaleRegion( _image
                        , m_sw
                        , m_sh << 1
                        , m_sw
                        , m_sh
                        , m_dx + m_dw
                        , (m_dy + imageHeight) - m_dh
                    	, imageWidth - (2.0f*m_dw)
                    	, m_dh
                    	, drawFlag );
                }

                //左
                _gMain.g.drawScaleRegion( _image
                    , 0
                    , m_sh
                    , m_sw
                    , m_sh
                    , m_dx
                    , m_dy + m_dh
                	, m_dw
                	, imageHeight - (2.0f*m_dh)
                	, drawFlag );

                // The right edge is stretched over the scaled height minus two scaled corners.
                if( divWidthLength == 3 )
                {
                    //右
                    _gMain.g.drawScaleRegion( _image
                        , m_sw << 1
                        , m_sh
                        , m_sw
                        , m_sh
                        , (m_dx + imageWidth) - m_dw
                        , m_dy + m_dh
                    	, m_dw
                    	, imageHeight - (2.0f*m_dh)
                    	, drawFlag );
                }

                // The centre is stretched over the inner rectangle of the scaled frame.
                if( ( divWidthLength == 3 ) || ( divHeightLength == 3 ) )
                {
                    //中央
                    _gMain.g.drawScaleRegion( _image
                        , m_sw
                        , m_sh
                        , m_sw
                        , m_sh
                        , m_dx + m_dw
                        , m_dy + m_dh
                    	, imageWidth - (2.0f*m_dw)
                    	, imageHeight - (2.0f*m_dh)
                    	, drawFlag );
                }
            }
            else
            {
                //左上
                _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                    , 0
                    , 0
                    , m_sw
                    , m_sh
                    , m_dx
                    , m_dy
                	, m_dw
                	, m_dh
                	, drawFlag );

                // The else branch repeats the scaled layout with the image from
                // getDrawImage(imageKind).
                if( divWidthLength == 3 )
                {
                    //右上
                    _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                        , m_sw << 1
                        , 0
                        , m_sw
                        , m_sh
                        , (m_dx + imageWidth) - m_dw
                        , m_dy
                    	, m_dw
                    	, m_dh
                    	, drawFlag );
                }

                if( divHeightLength == 3 )
                {
                    //左下
                    _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                        , 0
                        , m_sh << 1
                        , m_sw
                        , m_sh
                        , m_dx
                        , (m_dy + imageHeight) - m_dh
                        , m_dw
                    	, m_dh
                    	, drawFlag );
                }

                if( ( divWidthLength == 3 ) &&
                    ( divHeightLength == 3 ) )
                {
                    //右下
                    _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                        , m_sw << 1
                        , m_sh << 1
                        , m_sw
                        , m_sh
                        , (m_dx + imageWidth) - m_dw
                        , (m_dy + imageHeight) - m_dh
                    	, m_dw
                    	, m_dh
                    	, drawFlag );
                }

                //上
                _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                    , m_sw
                    , 0
                    , m_sw
                    , m_sh
                    , m_dx + m_dw
                    , m_dy
                    , imageWidth - (2.0f*m_dw)
                	, m_dh
                	, drawFlag );
                // The bottom edge is stretched like the top, in the same scaled span.
                if( divHeightLength == 3 )
                {
                    //下
                    _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                        , m_sw
                        , m_sh << 1
                        , m_sw
                        , m_sh
                        , m_dx + m_dw
                        , (m_dy + imageHeight) - m_dh
                    	, imageWidth - (2.0f*m_dw)
                    	, m_dh
                    	, drawFlag );
                }

                //左
                _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                    , 0
                    , m_sh
                    , m_sw
                    , m_sh
                    , m_dx
                    , m_dy + m_dh
                	, m_dw
                	, imageHeight - (2.0f*m_dh)
                	, drawFlag );

                // The right edge is placed from the scaled right side.
                if( divWidthLength == 3 )
                {
                    //右
                    _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                        , m_sw << 1
                        , m_sh
                        , m_sw
                        , m_sh
                        , (m_dx + imageWidth) - m_dw
                        , m_dy + m_dh
                    	, m_dw
                    	, imageHeight - (2.0f*m_dh)
                    	, drawFlag );
                }

                // The scaled centre fill, under the same three-division condition as above.
                if( ( divWidthLength == 3 ) || ( divHeightLength == 3 ) )
                {
                    //中央
                    _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                        , m_sw
                        , m_sh
                        , m_sw
                        , m_sh
                        , m_dx + m_dw
                        , m_dy + m_dh
                    	, imageWidth - (2.0f*m_dw)
                    	, imageHeight - (2.0f*m_dh)
                    	, drawFlag );
                }
            }
            // Sets the filter back to full brightness after the scaled frame.
            if(colorFilterDarkFlag)
            {
                _gMain.g.colorFilter(1.0f, 1.0f, 1.0f);
            }
        }
    }
//--------------------------------------------------------//
//スクロール描画
//--------------------------------------------------------//
    public void drawScroll( GMain _gMain
            , HpLib_Image _image
            , int _scrollX
            , int _scrollY
            , Rect _camera)
    {
        // Draws the frame moved by a scroll offset, cut to a camera rectangle, so that only the
        // visible parts of each cell are copied. Edges are always stretched, and drawType is
        // ignored.
        if( state )
        {
        	// The scroll offset is added to the stored position. The camera's right and bottom
        	// fields are used as width and height: the visible limit on x is left + right. The
        	// test below returns when the frame lies wholly beyond that limit or wholly before
        	// camera.left.
        	int 		m_drawX	= drawX + _scrollX;
        	int 		m_drawY	= drawY + _scrollY;
        	//画面外は描画しない
            if( ((m_drawX > (_camera.left+_camera.right)) ||
            	 ((imageWidthSize + m_drawX) < _camera.left))){return;}
            // Vertical counterpart of the test above, with top + bottom as the lower limit. Both
            // tests run before the filter is set, so an early return leaves no filter to reset.
            if( ((m_drawY > (_camera.top+_camera.bottom)) ||
            	 ((imageHeightSize + m_drawY) < _camera.top))){return;}
            
            // The culling above may return early; past it, all the arithmetic below assumes some
            // overlap with the camera on both axes.
            if( state )
            {
                // Dimmed only once the frame is known to be at least partly visible.
                if(colorFilterDarkFlag)
                {
                    _gMain.g.colorFilter(0.5f, 0.5f, 0.5f);
                }
                
            	//画像がカメラからはみ出た描写量を求める
            	int				m_overLeftIn		= (imageWidthSize + m_drawX) - _camera.left;
            	// Pixels of the frame hidden left of the camera, zero when the frame starts inside
            	// it. m_overLeftIn above is the visible length measured from the camera's left
            	// edge to the frame's right end.
            	int				m_overLeftOut		= 0;
            	if(m_drawX < _camera.left){m_overLeftOut = _camera.left - m_drawX;}
            	// m_overRightIn is the length from the frame's left end to the camera's right
            	// limit; m_overRightOut is how far the frame sticks out past that limit.
            	int				m_overRightIn		= (_camera.left+_camera.right) - m_drawX;
            	int				m_overRightOut		= 0;
            	if((imageWidthSize + m_drawX) >
            		(_camera.left+_camera.right)){
            		m_overRightOut = (imageWidthSize + m_drawX) -
            						((_camera.left+_camera.right));
            	}
            	// The same four measures vertically, against camera.top and the limit top +
            	// bottom.
            	int				m_overTopIn			= (imageHeightSize + m_drawY) - _camera.top;
            	int				m_overTopOut		= 0;
            	if(m_drawY < _camera.top){m_overTopOut = _camera.top - m_drawY;}
            	int				m_overBottomIn		= ((_camera.top+_camera.bottom)) - m_drawY;
            	int				m_overBottomOut		= 0;
            	if( (imageHeightSize + m_drawY) >
            		(_camera.top+_camera.bottom)){
            		m_overBottomOut = (imageHeightSize + m_drawY) -
            								 ((_camera.top+_camera.bottom));
                }

                // Source cell size, as in draw.
                int 		m_sw = imageWidth  / divWidthLength;
                int			m_sh = imageHeight / divHeightLength;


                //コピー調整
                int					m_data_0;
                // Part of the left column lying beyond the camera's right limit: (m_drawX + m_sw)
                // - limit, or zero. It is cut from the right side of the left column and of the
                // top-left and bottom-left corners.
                if(m_sw < m_overRightIn){m_data_0 = 0;}
                else{m_data_0 = m_sw - m_overRightIn;}

                int					m_data_1;
                // Part of the top row lying below the camera's lower limit, or zero; it trims the
                // height of the top corners and of the top edge.
                if(m_sh < m_overBottomIn){m_data_1 = 0;}
                else{m_data_1 = m_sh - m_overBottomIn;}

                int					m_data_2;
                // Part of the right column lying left of camera.left, or zero; it is added to both
                // the source x and the destination x of the right-hand pieces, so only the visible
                // slice is copied.
                if(m_sw < m_overLeftIn){m_data_2 = 0;}
                else{m_data_2 = m_sw - m_overLeftIn;}

                int					m_data_3;
                // Part of the bottom row lying above camera.top, or zero; it shifts the bottom
                // pieces down in the source and on screen alike.
                if(m_sh < m_overTopIn){m_data_3 = 0;}
                else{m_data_3 = m_sh - m_overTopIn;}

                int					m_data_4;
                // Part of the middle span, which ends at m_drawX + imageWidthSize - m_sw, that
                // lies beyond the camera's right limit; it is cut from the width of the top,
                // bottom and centre spans.
                if((imageWidthSize - m_sw) < m_overRightIn){m_data_4 = 0;}
                else{m_data_4 = (imageWidthSize - m_sw) - m_overRightIn;}

                int					m_data_5;
                // Vertical counterpart: part of the middle rows lying below the camera's lower
                // limit, cut from the left, right and centre heights.
                if((imageHeightSize - m_sh) < m_overBottomIn){m_data_5 = 0;}
                else{m_data_5 = (imageHeightSize - m_sh) - m_overBottomIn;}

                int					m_data_6;
                // Part of the middle span, which starts at m_drawX + m_sw, lying left of
                // camera.left. Example: camera left 0 and width 320, m_drawX -50, width 200,
                // 32-pixel cells: 168 - 150 = 18, so the top span starts on screen at -50 + 32 +
                // 18 = 0 with width 200 - 64 - 18 = 118, ending at 118, where the right column
                // begins.
                if((imageWidthSize - m_sw) < m_overLeftIn){m_data_6 = 0;}
                else{m_data_6 = (imageWidthSize - m_sw) - m_overLeftIn;}

                int					m_data_7;
                // Part of the middle rows lying above camera.top, added to the start of the left,
                // right and centre spans.
                if((imageHeightSize - m_sh) < m_overTopIn){m_data_7 = 0;}
                else{m_data_7 = (imageHeightSize - m_sh) - m_overTopIn;}

                // Each call below passes a trimmed source rectangle followed by the matching
                // trimmed destination rectangle. The two are the same size for corners and differ
                // only for the stretched spans.
                if( _image != null )
                {
                    //左上
                   	_gMain.g.drawScaleRegion( _image
                   								, m_overLeftOut
                   								, m_overTopOut
                   								, m_sw - m_overLeftOut - m_data_0
                   								, m_sh - m_overTopOut - m_data_1
                                                , m_drawX+m_overLeftOut
                                                , m_drawY+m_overTopOut
                                                , m_sw - m_overLeftOut - m_data_0
                                                , m_sh - m_overTopOut - m_data_1
                                                , drawFlag );


                   	// The top-right corner starts m_data_2 pixels into the third column and loses
                   	// m_overRightOut pixels on the right.
                   	if( divWidthLength == 3 )
                   	{
                   		//右上
                   		_gMain.g.drawScaleRegion( _image
                   									, (m_sw << 1) + m_data_2
                   									, m_overTopOut
                   									, m_sw - m_overRightOut - m_data_2
                   									, m_sh - m_overTopOut - m_data_1
                                                    , imageWidthSize + m_drawX - m_sw + m_data_2
                                                    , m_drawY+m_overTopOut
                                                    , m_sw - m_overRightOut - m_data_2
                                                    , m_sh - m_overTopOut - m_data_1
                                                    , drawFlag );

                   	}
                   	// The bottom-left corner starts m_data_3 rows into the third row and loses
                   	// m_overBottomOut rows at the bottom.
                   	if( divHeightLength == 3 )
                   	{
                   		//左下
                   		_gMain.g.drawScaleRegion( _image
                   									, m_overLeftOut
                   									, (m_sh << 1) + m_data_3
                   									, m_sw - m_overLeftOut - m_data_0
                   									, m_sh - m_overBottomOut - m_data_3
                                                    , m_drawX+m_overLeftOut
                                                    , imageHeightSize + m_drawY - m_sh + m_data_3
                                                    , m_sw - m_overLeftOut - m_data_0
                                                    , m_sh - m_overBottomOut - m_data_3
                   									, drawFlag );

                   	}
                   	// The bottom-right corner combines the right and bottom trims.
                   	if( ( divWidthLength == 3 ) &&
                   		( divHeightLength == 3 ) )
                   	{
                   		//右下
                   		_gMain.g.drawScaleRegion( _image
                   									, (m_sw << 1) + m_data_2
                   									, (m_sh << 1) + m_data_3
                   									, m_sw - m_overRightOut - m_data_2
                   									, m_sh - m_overBottomOut - m_data_3
                                                    , imageWidthSize + m_drawX - m_sw + m_data_2
                                                    , imageHeightSize + m_drawY - m_sh + m_data_3
                                                    , m_sw - m_overRightOut - m_data_2
                                                    , m_sh - m_overBottomOut - m_data_3
                   									, drawFlag );

                   	}

                   	//上
                   	_gMain.g.drawScaleRegion( _image
                   								, m_sw + m_data_6
                   								, m_overTopOut
                   								, m_sw - m_data_4 - m_data_6
                   								, m_sh - m_overTopOut - m_data_1
                                                , m_drawX+m_sw+m_data_6
                                                , m_drawY+m_overTopOut
                                                , imageWidthSize - (m_sw<<1) - m_data_4 - m_data_6
                                                , m_sh - m_overTopOut - m_data_1
                   								, drawFlag );

                   	// The bottom span uses the horizontal trims of the top span and the vertical
                   	// trims of the bottom row.
                   	if( divHeightLength == 3 )
                   	{
                   		//下
                   		_gMain.g.drawScaleRegion( _image
                   									, m_sw+m_data_6
                   									, ((m_sh << 1) + m_data_3)
                   									, m_sw - m_data_4 - m_data_6
                   									, m_sh - m_overBottomOut - m_data_3
                                                    , m_drawX+m_sw+m_data_6
                                                    , imageHeightSize + m_drawY - m_sh + m_data_3
                                                    , imageWidthSize - (m_sw<<1) - m_data_4 - m_data_6
                                                    , m_sh - m_overBottomOut - m_data_3
                   									, drawFlag );

                   	}

                   	//左
                   	_gMain.g.drawScaleRegion( _image
                   								, m_overLeftOut
                   								, m_sh + m_data_7
                   								, m_sw - m_overLeftOut - m_data_0
                   								, m_sh - m_data_5 - m_data_7
                                                , m_drawX + m_overLeftOut
                                                , m_drawY+m_sh+m_data_7
                                                , m_sw - m_overLeftOut - m_data_0
                                                , imageHeightSize - (m_sh<<1) - m_data_5 - m_data_7
                   								, drawFlag );

                   	// The right span uses the right column's horizontal trims and the middle rows'
                   	// vertical trims.
                   	if( divWidthLength == 3 )
                   	{
                   		//右
                   		_gMain.g.drawScaleRegion( _image
                   									, (m_sw << 1) + m_data_2
                   									, m_sh + m_data_7
                   									, m_sw - m_overRightOut - m_data_2
                   									, m_sh - m_data_5 - m_data_7
                                                    , imageWidthSize + m_drawX - m_sw + m_data_2
                                                    , m_drawY+m_sh+m_data_7
                                                    , m_sw - m_overRightOut - m_data_2
                                                    , imageHeightSize - (m_sh<<1) - m_data_5 - m_data_7
                   									, drawFlag );

                   	}

                   	// The centre is trimmed by all four middle-span amounts and drawn when either
                   	// axis has three divisions.
                   	if( ( divWidthLength == 3 ) || ( divHeightLength == 3 ) )
                   	{
                   		//中央
                   		_gMain.g.drawScaleRegion( _image
                   									, m_sw + m_data_6
                   									, m_sh + m_data_7
                   									, m_sw - m_data_4 - m_data_6
                   									, m_sh - m_data_5 - m_data_7
                                                    , m_drawX+m_sw+m_data_6
                                                    , m_drawY+m_sh+m_data_7
                                                    , imageWidthSize - (m_sw<<1) - m_data_4 - m_data_6
                                                    , imageHeightSize - (m_sh<<1) - m_data_5 - m_data_7
                   									, drawFlag );

                   	}
                }
                else
                {
                    //左上
                    _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                        , m_overLeftOut
                        , m_overTopOut
                        , m_sw - m_overLeftOut - m_data_0
                        , m_sh - m_overTopOut - m_data_1
                        , m_drawX+m_overLeftOut
                        , m_drawY+m_overTopOut
                        , m_sw - m_overLeftOut - m_data_0
                        , m_sh - m_overTopOut - m_data_1
                        , drawFlag );

                    // The else branch applies the same clipping with the image looked up by
                    // imageKind; both branches must stay in step.
                    if( divWidthLength == 3 )
                    {
                        //右上
                        _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                            , (m_sw << 1) + m_data_2
                            , m_overTopOut
                            , m_sw - m_overRightOut - m_data_2
                            , m_sh - m_overTopOut - m_data_1
                            , imageWidthSize + m_drawX - m_sw + m_data_2
                            , m_drawY+m_overTopOut
                            , m_sw - m_overRightOut - m_data_2
                            , m_sh - m_overTopOut - m_data_1
                            , drawFlag );

                    }

                    // Bottom-left corner, clipped as in the non-null branch.
                    if( divHeightLength == 3 )
                    {
                        //左下
                        _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                            , m_overLeftOut
                            , (m_sh << 1) + m_data_3
                            , m_sw - m_overLeftOut - m_data_0
                            , m_sh - m_overBottomOut - m_data_3
                            , m_drawX+m_overLeftOut
                            , imageHeightSize + m_drawY - m_sh + m_data_3
                            , m_sw - m_overLeftOut - m_data_0
                            , m_sh - m_overBottomOut - m_data_3
                            , drawFlag );

                    }

                    if( ( divWidthLength == 3 ) &&
                        ( divHeightLength == 3 ) )
                    {
                        //右下
                        _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                            , (m_sw << 1) + m_data_2
                            , (m_sh << 1) + m_data_3
                            , m_sw - m_overRightOut - m_data_2
                            , m_sh - m_overBottomOut - m_data_3
                            , imageWidthSize + m_drawX - m_sw + m_data_2
                            , imageHeightSize + m_drawY - m_sh + m_data_3
                            , m_sw - m_overRightOut - m_data_2
                            , m_sh - m_overBottomOut - m_data_3
                            , drawFlag );

                    }

                    //上
                    _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                        , m_sw + m_data_6
                        , m_overTopOut
                        , m_sw - m_data_4 - m_data_6
                        , m_sh - m_overTopOut - m_data_1
                        , m_drawX+m_sw+m_data_6
                        , m_drawY+m_overTopOut
                        , imageWidthSize - (m_sw<<1) - m_data_4 - m_data_6
                        , m_sh - m_overTopOut - m_data_1
                        , drawFlag );

                    // Bottom span, clipped as in the non-null branch.
                    if( divHeightLength == 3 )
                    {
                        //下
                        _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                            , m_sw+m_data_6
                            , ((m_sh << 1) + m_data_3)
                            , m_sw - m_data_4 - m_data_6
                            , m_sh - m_overBottomOut - m_data_3
                            , m_drawX+m_sw+m_data_6
                            , imageHeightSize + m_drawY - m_sh + m_data_3
                            , imageWidthSize - (m_sw<<1) - m_data_4 - m_data_6
                            , m_sh - m_overBottomOut - m_data_3
                            , drawFlag );

                    }

                    //左
                    _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                        , m_overLeftOut
                        , m_sh + m_data_7
                        , m_sw - m_overLeftOut - m_data_0
                        , m_sh - m_data_5 - m_data_7
                        , m_drawX + m_overLeftOut
                        , m_drawY+m_sh+m_data_7
                        , m_sw - m_overLeftOut - m_data_0
                        , imageHeightSize - (m_sh<<1) - m_data_5 - m_data_7
                        , drawFlag );

                    // Right span, clipped as in the non-null branch.
                    if( divWidthLength == 3 )
                    {
                        //右
                        _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                            , (m_sw << 1) + m_data_2
                            , m_sh + m_data_7
                            , m_sw - m_overRightOut - m_data_2
                            , m_sh - m_data_5 - m_data_7
                            , imageWidthSize + m_drawX - m_sw + m_data_2
                            , m_drawY+m_sh+m_data_7
                            , m_sw - m_overRightOut - m_data_2
                            , imageHeightSize - (m_sh<<1) - m_data_5 - m_data_7
                            , drawFlag );

                    }

                    // Clipped centre fill for the looked-up image.
                    if( ( divWidthLength == 3 ) || ( divHeightLength == 3 ) )
                    {
                        //中央
                        _gMain.g.drawScaleRegion( _gMain.getDrawImage( imageKind )
                            , m_sw + m_data_6
                            , m_sh + m_data_7
                            , m_sw - m_data_4 - m_data_6
                            , m_sh - m_data_5 - m_data_7
                            , m_drawX+m_sw+m_data_6
                            , m_drawY+m_sh+m_data_7
                            , imageWidthSize - (m_sw<<1) - m_data_4 - m_data_6
                            , imageHeightSize - (m_sh<<1) - m_data_5 - m_data_7
                            , drawFlag );

                    }
                }
                // Sets the filter back to full brightness after a visible scrolled draw.
                if(colorFilterDarkFlag)
                {
                    _gMain.g.colorFilter(1.0f, 1.0f, 1.0f);
                }
            }
        }
    }
//--------------------------------------------------------//
//コピー
//--------------------------------------------------------//
	@Override
	public GVariableImage clone()
	{
		// Stays null if super.clone throws, so callers would receive null in that case.
		GVariableImage m_data = null;
		try {
			// Object.clone copies every field bit for bit; there are no references to share.
			m_data = (GVariableImage)super.clone();
		}
		catch( Exception e )
		{
			// The failure is only printed, and the method returns null instead of rethrowing.
			e.printStackTrace();
		}
		return m_data;
    }

    /**
     * Takes effect on the next draw call, without needing setImage again; a later setImage clears
     * it.
     */
    public void setColorFilterDarkFlag(boolean flag)
    {
        colorFilterDarkFlag = flag;
    }
//--------------------------------------------------------//
}
