/*
 * Holds one area's tile map and everything derived from it: four chip layers, a table of
 * attributes per chip type, a waypoint graph and a minimap image. LoadMapPngData and LoadAreaMap
 * first record, for each area, which chip-sheet images and which map resource to use. LoadMapData
 * then builds the chip sheet and parses the resource into fdmapData, fdmapInfo and the road
 * arrays. Each frame, DrawBefore turns the camera into a visible cell range that the Draw and
 * draw2 overloads render. Layer 3, together with the wall flag in fdmapInfo[id][2], drives
 * collision (checkHitMap, checkHitMapStop, cheakMapDent), route finding (getGotoPoint) and minimap
 * building. Pixel coordinates become cells by multiplying by 0.05, the inverse of the 20-pixel
 * chip size.
 */
package syronor.hitpoint.hajun;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;

public class GMap implements HpLib_Header {
    /**
     * Capacity of each per-layer animation counter array: 450 * 50 = 22500 cells. Draw indexes it
     * by cell number, so a map's width times height must stay at or below this.
     */
    private static int FMAP_MAX_LENGHT = 450 * 50;
    /**
     * Number of chip layers read from a map resource. Layer index 3 is the one that the collision,
     * routing, minimap and terrain-edit routines read.
     */
    private final int LAYER_COUNT = 4;

    /**
     * Chips per row in the chip sheet. Draw turns image number n into sheet position ((n % 12) *
     * 20, (n / 12) * 20), so n = 27 is read from (60, 40).
     */
    private final int CHIP_IMAGE_LENGTH = 12;
    /**
     * Map size in cells, read from the header of the first layer block in LoadMapData. A cell
     * index is column + mapChipWidth * row throughout.
     */
    public int mapChipWidth;
    public int mapChipHeight;
    /**
     * Count of chip-sheet images for the current area, taken from slot 0 of the area's image list
     * and passed to createResImage.
     */
    private int mapChipImageNumber;
    private HpLib_Image mapChipImage;
    /**
     * When true, Draw advances animated chips. init and LoadMapData set it to true and nothing in
     * this class clears it.
     */
    private boolean mapAnimeFlag;
    /**
     * Number of waypoints loaded into roadPoint and roadData. Zero makes checkNearPoint return -1.
     */
    private short pointCount;

    /**
     * Visible cell range set by DrawBefore: left and top are inclusive, right and bottom
     * exclusive, all clamped to the map.
     */
    private int cameraLeft;
    private int cameraRight;
    private int cameraTop;
    private int cameraBottom;
    /**
     * Pixel position of the first visible column and row (cameraLeft * 20, cameraTop * 20), where
     * Draw starts laying chips.
     */
    private int initWidth;
    private int initHeight;

    /**
     * Border width in minimap pixels (one pixel per cell) added on every side, leaving room for
     * the outline rings.
     */
    private int minimapBackSize;
    private int minimapLength;
    private short minimapWidth;
    private short minimapHeight;
    /**
     * Floor and outline colours. createMiniMap identifies pixels by comparing against these exact
     * values, so they should differ from each other.
     */
    private int minimapPixelColor;
    private int minimapPixelColorBack;
    /**
     * Floor and outline pixel buffers, each width * height of the minimap, filled by
     * createMiniMapLoadMapData and merged by createMiniMap.
     */
    private int[] minimapPixel;
    private int[] minimapPixelBack;
    /**
     * Allocated by createMiniMapLoadMapData and recycled and nulled by createMiniMap, so each
     * createMiniMap call needs a fresh createMiniMapLoadMapData before it.
     */
    private Bitmap minimapBitmap;
    private HpLib_Image minimapImage;

    /**
     * Per-chip-type attributes indexed by chip id (Draw masks ids to 0..511): [0] sheet image
     * number, [1] animation frame count, [2] wall flag where 1 blocks, [3] ticks per frame, [4]
     * blend mode.
     */
    private int[][] fdmapInfo;
    /**
     * Chip ids per layer, row-major, mapChipWidth * mapChipHeight entries each. They are null
     * until LoadMapData and again after Maprelease.
     */
    private short[][] fdmapData;
    /**
     * Current animation frame offset per layer and cell. Draw writes it and adds it to the cell's
     * chip id.
     */
    private byte[][] fdmapAnimecount;

    /**
     * Waypoint capacity. It is also the level limit of the breadth-first search in the route
     * finders.
     */
    private final int roadMax = 500;
    /**
     * Waypoint cell coordinates stored as pairs: x at [2i] and y at [2i + 1].
     */
    private short[] roadPoint;
    /**
     * Adjacency list per waypoint: [i][0] is the neighbour count and [i][1..] are the neighbour
     * waypoint indices, so at most 49 neighbours fit.
     */
    private short[][] roadData;
    /**
     * Search scratch. roadTemp holds each waypoint's breadth-first level (0 = not reached, start =
     * 1), and roadPrev holds the neighbour it was reached from, or -1 for none.
     */
    private short[] roadTemp;
    private short[] roadPrev;

    /**
     * Chip size in pixels. The 0.05F factors throughout are 1/20, which turns pixel positions into
     * cell positions.
     */
    public final int mapChipSizeWidth = 20;
    public final int mapChipSizeHeight = 20;
    public final byte AREA_MAX_LENGTH_MAP = 115;
    /**
     * Map resource name per area index, filled by LoadAreaMap and read by LoadMapData.
     */
    private String mapDataName[] = new String[AREA_MAX_LENGTH_MAP];
    private final int mapPngFileLength = 13;
    /**
     * Per-area chip-sheet image lists: [0] is the count and [1..12] are the image numbers. The
     * release variant is used when LoadMapData gets _areaReleaseFlag true.
     */
    private short[][] mapPngFile;
    private short[][] mapReleasePngFile;

    private final int exDataLength = 15;
    /**
     * Scratch ints used by LoadMapData: [2] layer count, [3] the running read offset into the
     * resource, [5] the block group index.
     */
    private int[] exData;

    public final byte MINIMAP_OBJECT_LIMIT_SIZE = 2;

    /**
     * Factor that damps one axis of a route step when the waypoint is not cleanly reachable by
     * starting on that axis.
     */
    private final float ROOT_MOVE_CORRECT = 0.1f;

    private final byte checkAroundAreaDis = 2;
    /**
     * Side on which the next checkCanMoveArea scan starts (0..3). It advances after each
     * successful call so that the results rotate.
     */
    private byte checkWarpAreaRnd = 0;

    /**
     * Allocates all fixed-size buffers. The layer arrays stay null until LoadMapData sizes them to
     * the map.
     */
    public GMap() {
        fdmapInfo = new int[512][5];
        fdmapData = new short[LAYER_COUNT][];
        fdmapAnimecount = new byte[LAYER_COUNT][FMAP_MAX_LENGHT];

        roadPoint = new short[roadMax * 2];
        roadData = new short[roadMax][50];
        roadTemp = new short[roadMax];
        roadPrev = new short[roadMax];

        mapPngFile = new short[AREA_MAX_LENGTH_MAP][];
        for (int i = 0; i < mapPngFile.length; i++) {
            mapPngFile[i] = new short[mapPngFileLength];
        }
        mapReleasePngFile = new short[AREA_MAX_LENGTH_MAP][];
        for (int i = 0; i < mapReleasePngFile.length; i++) {
            mapReleasePngFile[i] = new short[mapPngFileLength];
        }
        exData = new int[exDataLength];

        init();
    }

    /**
     * Allocates the same buffers as the default constructor. scale is assigned after init because
     * init resets it to 1.
     */
    public GMap(int _scale) {
        fdmapInfo = new int[512][5];
        fdmapData = new short[LAYER_COUNT][];
        fdmapAnimecount = new byte[LAYER_COUNT][FMAP_MAX_LENGHT];

        roadPoint = new short[roadMax * 2];
        roadData = new short[roadMax][50];
        roadTemp = new short[roadMax];
        roadPrev = new short[roadMax];

        mapPngFile = new short[AREA_MAX_LENGTH_MAP][];
        for (int i = 0; i < mapPngFile.length; i++) {
            mapPngFile[i] = new short[mapPngFileLength];
        }
        mapReleasePngFile = new short[AREA_MAX_LENGTH_MAP][];
        for (int i = 0; i < mapReleasePngFile.length; i++) {
            mapReleasePngFile[i] = new short[mapPngFileLength];
        }

        exData = new int[exDataLength];

        init();
        scale = _scale;
    }

    public int scale;

    /**
     * Resets counters, sizes and camera fields but keeps the allocated buffers, loaded layers and
     * images. Calling it later also drops scale back to 1.
     */
    public void init() {
        scale = 1;
        mapAnimeFlag = true;
        mapChipWidth = 0;
        mapChipHeight = 0;

        for (int i = 0; i < mapPngFileLength; i++) {

        }
        for (int i = 0; i < exDataLength; i++) {
            exData[i] = 0;
        }

        mapChipImageNumber = 0;
        pointCount = 0;

        cameraLeft = 0;
        cameraRight = 0;
        cameraTop = 0;
        cameraBottom = 0;
        initWidth = 0;
        initHeight = 0;

        minimapBackSize = 0;
        minimapLength = 0;
        minimapWidth = 0;
        minimapHeight = 0;
        minimapPixelColor = 0;
        minimapPixelColorBack = 0;
    }

    /**
     * Frees the chip sheet and minimap images and drops the layer and minimap pixel arrays.
     * Drawing or collision afterwards needs a new LoadMapData.
     */
    public void release(HpLib_GSystem _gSys) {
        Chiprelease(_gSys);
        Maprelease(_gSys);

        if (minimapImage != null) {
            _gSys.freeImage(minimapImage);
            minimapImage = null;
        }
        minimapPixel = null;
        minimapPixelBack = null;
    }

    public void Chiprelease(HpLib_GSystem _gSys) {

        if (mapChipImage != null) {
            _gSys.freeImage(mapChipImage);
            mapChipImage = null;
        }
    }

    /**
     * Only nulls the layer arrays. fdmapInfo and the road arrays keep their values until the next
     * LoadMapData overwrites them.
     */
    public void Maprelease(HpLib_GSystem _gSys) {

        // マップ開放
        for (int i = 0; i < fdmapData.length; i++) {
            if (fdmapData[i] != null) {
                fdmapData[i] = null;
            }
        }
    }

    /**
     * Reads the next string from the event stream as the map resource name for area _index.
     */
    public void LoadAreaMap(int _index, GEvent _gEvt) {
        mapDataName[_index] = _gEvt.readEventString();
    }

    // 先頭に枚数、以降に画像番号を格納
    public void LoadMapPngData(GMain _gMain, GEvent _gEvt) {
        int m_index;
        // Reads 2-byte records until an id of -99: area id, image count, then that many image
        // numbers. The cast to short lets a 16-bit value above 32767 come out negative, so the
        // terminators can match.
        while (true) {
            m_index = (short) _gEvt.readEvent(2);
            if (m_index == -99) {
                break;
            }
            // Area ids from the stream are mapped to array slots by GMain. The count must not
            // exceed 12, because each list holds 13 shorts including the count.
            m_index = _gMain.getAreaIndex(m_index);
            mapPngFile[m_index][0] = (short) _gEvt.readEvent(2);
            for (int i = 0; i < mapPngFile[m_index][0]; i++) {
                mapPngFile[m_index][i + 1] = (short) _gEvt.readEvent(2);
            }
        }
        // A second list in the same format, terminated by -1, fills the release variant of the
        // image lists.
        while (true) {
            m_index = (short) _gEvt.readEvent(2);
            if (m_index == -1) {
                break;
            }
            m_index = _gMain.getAreaIndex(m_index);
            mapReleasePngFile[m_index][0] = (short) _gEvt.readEvent(2);
            for (int i = 0; i < mapReleasePngFile[m_index][0]; i++) {
                mapReleasePngFile[m_index][i + 1] = (short) _gEvt.readEvent(2);
            }
        }
    }

    public void SetLoadMap(HpLib_GSystem _gSys) {
        _gSys.resFree(0 + 2);
    }

    public void LoadMapData(int _index, HpLib_Graphics _g, HpLib_GSystem _gSys, boolean _areaReleaseFlag) {
        // Six resource blocks make up one map: block 0 is the chip-type table, blocks 1 to 4 are
        // the layers, and block 5 is the waypoint graph.
        int m_dataCount = 6;
        _g.initMapBuffer();
        mapAnimeFlag = true;

        if (!_areaReleaseFlag) {
            mapChipImageNumber = mapPngFile[_index][0];
        } else {
            mapChipImageNumber = mapReleasePngFile[_index][0];
        }

        // The old chip sheet is freed and a collection is requested before the new sheet is
        // decoded, so the two images are not held together.
        Chiprelease(_gSys);
        System.gc();
        // The chip sheet is built from the listed image numbers inside the image resource loaded
        // into slot 0. That slot is then freed and reused for the map data itself.
        _gSys.loadResourceData(0, "img_mappng");
        _gSys.checkImageRelease("map", mapChipImage);
        if (!_areaReleaseFlag) {
            mapChipImage = _gSys.createResImage(0, mapPngFile[_index], 1, mapChipImageNumber);
        } else {
            mapChipImage = _gSys.createResImage(0, mapReleasePngFile[_index], 1, mapChipImageNumber);
        }
        _gSys.resFree(0);

        String m_mapFile = mapDataName[_index];
        _gSys.loadResourceData(0, m_mapFile);

        // Block group 0, so the block indices computed below run from 0 to 5.
        exData[5] = 0;

        exData[2] = LAYER_COUNT;
        // Width and height are the first two 2-byte values of block 1. Each layer block's first 4
        // bytes are skipped by the +4 below.
        exData[3] = _gSys.resourcePos[0][exData[5] * m_dataCount + 1][0];
        mapChipWidth = _gSys.ConnectRead(_gSys.resourceData[0], exData[3], 2);
        mapChipHeight = _gSys.ConnectRead(_gSys.resourceData[0], exData[3] + 2, 2);
        for (int i = 0; i < exData[2]; i++) {
            exData[3] = _gSys.resourcePos[0][exData[5] * m_dataCount + (i + 1)][0] + 4;

            // Each layer is read row-major. m_h is the start index of row j, so cell (k, j) lands
            // at k + j * mapChipWidth.
            fdmapData[i] = new short[mapChipWidth * mapChipHeight];

            int m_h = 0;
            for (int j = 0; j < mapChipHeight; j++) {
                for (int k = 0; k < mapChipWidth; k++) {
                    fdmapData[i][m_h + k] = (short) _gSys.ConnectRead(_gSys.resourceData[0], exData[3], 2);
                    exData[3] += 2;
                }
                m_h += mapChipWidth;
            }
        }

        // Block 0 holds a 2-byte count, then 4 bytes per chip type: a 2-byte image number, an
        // attribute byte (low 7 bits animation, top bit wall flag) and a blend byte.
        exData[3] = _gSys.resourcePos[0][exData[5] * m_dataCount][0];
        int m_chipSetNum = _gSys.ConnectRead(_gSys.resourceData[0], exData[3], 2);
        exData[3] += 2;
        for (int i = 0; i < m_chipSetNum; i++) {
            fdmapInfo[i][0] = _gSys.ConnectRead(_gSys.resourceData[0], exData[3], 2);
            exData[3] += 2;
            // アニメーション枚数
            fdmapInfo[i][1] = (_gSys).resourceData[0][exData[3]] & 0x7f;
            // 当たり判定
            fdmapInfo[i][2] = (((_gSys).resourceData[0][exData[3]] & 0x80) >> 7) & 0x01;
            exData[3]++;
            // The 7-bit animation field packs two digits: the tens digit is the frame count and
            // the ones digit the ticks per frame, so 43 gives 4 frames of 3 ticks. Values 0 to 9
            // mean a static chip. Draw divides by the ones digit, so an animated chip needs it
            // nonzero.
            if (fdmapInfo[i][1] > 9) {
                fdmapInfo[i][3] = fdmapInfo[i][1] % 10;
                fdmapInfo[i][1] = fdmapInfo[i][1] / 10;
            } else {
                fdmapInfo[i][3] = 0;
                fdmapInfo[i][1] = 0;
            }

            // The next byte is the blend mode that Draw passes to setBlendMode.
            fdmapInfo[i][4] = Math.abs(_gSys.resourceData[0][exData[3]] & 0x01ff);

            exData[3]++;
        }

        // 探索アルゴリズム

        exData[3] = _gSys.resourcePos[0][5][0];
        // Block 5 holds a count, then for each waypoint its x, y, neighbour count and neighbour
        // indices, all 2-byte values. The count must fit roadMax and each neighbour list must fit
        // 49 entries.
        pointCount = (short) _gSys.ConnectRead(_gSys.resourceData[0], exData[3], 2);
        exData[3] += 2;
        for (int i = 0; i < pointCount; i++) {
            roadPoint[i * 2 + 0] = (short) _gSys.ConnectRead(_gSys.resourceData[0], exData[3], 2);
            exData[3] += 2;
            roadPoint[i * 2 + 1] = (short) _gSys.ConnectRead(_gSys.resourceData[0], exData[3], 2);
            exData[3] += 2;
            roadData[i][0] = (short) _gSys.ConnectRead(_gSys.resourceData[0], exData[3], 2);
            exData[3] += 2;

            for (int k = 0; k < roadData[i][0]; k++) {
                roadData[i][k + 1] = (short) _gSys.ConnectRead(_gSys.resourceData[0], exData[3], 2);
                exData[3] += 2;
            }
        }

        // アニメーションカウントデータ初期化

        for (int i = 0; i < LAYER_COUNT; i++) {
            // Counters are cleared over the full capacity rather than the map size, so no frame
            // offset from the previous map survives.
            for (int j = 0; j < FMAP_MAX_LENGHT; j++) {
                fdmapAnimecount[i][j] = 0;
            }
        }

        _gSys.resFree(0);
    }

    /**
     * Uses the sizes and border set by createMiniMapLoadMapData, so that must run first. Passable
     * layer-3 chips (wall flag 0) get _col. k walks layer 3 in row-major order because the inner
     * rectangle is exactly mapChipWidth by mapChipHeight. The image replaces minimapImage, freeing
     * the previous one, so DrawMiniMap shows it.
     */
    public void createTreasureMiniMap(HpLib_GSystem _gSys, int _col) {
        Bitmap m_bmp = Bitmap.createBitmap(minimapWidth, minimapHeight, Bitmap.Config.ARGB_8888);
        int[] m_pixel = new int[minimapLength];

        for (int i = 0; i < minimapLength; i++) {
            m_pixel[i] = 0;
        }

        // k starts at -1 and is pre-incremented, so the first inner pixel reads layer-3 cell 0 and
        // the walk stays row-major.
        int k = -1;
        for (int i = minimapBackSize; i < minimapHeight - minimapBackSize; i++) {
            int m_iw = i * minimapWidth;
            for (int j = minimapBackSize; j < minimapWidth - minimapBackSize; j++) {
                k++;
                int m_pos = m_iw + j;

                if (fdmapInfo[fdmapData[3][k]][2] == 0) {
                    m_pixel[m_pos] = _col;
                }
            }
        }

        // Pixels left at 0 are fully transparent in ARGB_8888, so walls and the border do not
        // show.
        m_bmp.setPixels(m_pixel, 0, minimapWidth, 0, 0, minimapWidth, minimapHeight);

        // The bitmap is PNG-encoded and handed to createImage as bytes, and the temporary bitmap
        // is recycled straight after.
        ByteArrayOutputStream m_baos = new ByteArrayOutputStream();
        m_bmp.compress(Bitmap.CompressFormat.PNG, 100, m_baos);
        byte[] m_bytes = m_baos.toByteArray();
        m_bmp.recycle();

        if (minimapImage != null) {
            _gSys.freeImage(minimapImage);
            minimapImage = null;
        }

        _gSys.checkImageRelease("minimap", minimapImage);
        minimapImage = _gSys.createImage(m_bytes, 0, m_bytes.length);
    }

    /**
     * First half of the minimap build: it fills the floor layer and an outline layer from layer 3,
     * and createMiniMap then merges and encodes them. It needs LoadMapData first for the sizes and
     * the wall table.
     */
    public void createMiniMapLoadMapData(HpLib_GSystem _gSys, int _col, int _colBack, int _size) {
        minimapPixelColor = _col;
        minimapPixelColorBack = _colBack;

        // A negative border is clamped to 0, which yields no outline at all because the ring loop
        // below then runs zero times.
        if (_size < 0) {
            _size = 0;
        }
        minimapBackSize = _size;

        // One pixel per cell plus the border on every side: a 40x30 map with _size 2 gives 44x34,
        // which is 1496 pixels.
        minimapWidth = (short) (mapChipWidth + (_size << 1));
        minimapHeight = (short) (mapChipHeight + (_size << 1));
        minimapLength = minimapWidth * minimapHeight;

        if (minimapBitmap != null) {
            minimapBitmap.recycle();
            minimapBitmap = null;
        }
        minimapBitmap = Bitmap.createBitmap(minimapWidth, minimapHeight, Bitmap.Config.ARGB_8888);
        minimapPixel = null;
        minimapPixel = new int[minimapLength];
        minimapPixelBack = null;
        minimapPixelBack = new int[minimapLength];

        for (int i = 0; i < minimapLength; i++) {
            minimapPixel[i] = 0;
            minimapPixelBack[i] = 0;
        }

        // Cells sit inset by minimapBackSize, so a ring with a radius up to that size never leaves
        // the buffer.
        int k = -1;
        for (int i = minimapBackSize; i < minimapHeight - minimapBackSize; i++) {
            int m_iw = i * minimapWidth;
            for (int j = minimapBackSize; j < minimapWidth - minimapBackSize; j++) {
                k++;
                int m_pos = m_iw + j;

                if (fdmapInfo[fdmapData[3][k]][2] == 0) {
                    minimapPixel[m_pos] = minimapPixelColor;

                    // For each radius m, traces the square ring of side 2m+1 around the cell. It
                    // starts m pixels above, goes m right to the corner, 2m down, 2m left, 2m up,
                    // then m-1 right back beside the start: 8m pixels in all. With m = 1 those are
                    // the eight neighbours.
                    for (int m = 1; m < minimapBackSize + 1; m++) {
                        int m_z = minimapWidth * m;
                        minimapPixelBack[m_pos] = minimapPixelColorBack;

                        // 上ピクセル
                        int m_move_pos = m_pos - m_z;
                        minimapPixelBack[m_move_pos] = minimapPixelColorBack;

                        // 上右ピクセル
                        int n;
                        for (n = 0; n < m; n++) {
                            m_move_pos++;
                            minimapPixelBack[m_move_pos] = minimapPixelColorBack;
                        }

                        // 右下ピクセル
                        for (n = 0; n < m << 1; n++) {
                            m_move_pos += minimapWidth;
                            minimapPixelBack[m_move_pos] = minimapPixelColorBack;
                        }

                        // 下左ピクセル
                        for (n = 0; n < m << 1; n++) {
                            m_move_pos--;
                            minimapPixelBack[m_move_pos] = minimapPixelColorBack;
                        }

                        // 左上ピクセル
                        for (n = 0; n < m << 1; n++) {
                            m_move_pos -= minimapWidth;
                            minimapPixelBack[m_move_pos] = minimapPixelColorBack;
                        }

                        // 上右ピクセル
                        for (n = 0; n < m - 1; n++) {
                            m_move_pos++;
                            minimapPixelBack[m_move_pos] = minimapPixelColorBack;
                        }
                    }
                }
            }
        }

    }

    /**
     * Second half of the minimap build. It must follow createMiniMapLoadMapData every time,
     * because it recycles and nulls minimapBitmap.
     */
    public void createMiniMap(HpLib_GSystem _gSys) {

        for (int i = minimapBackSize; i < minimapHeight - minimapBackSize; i++) {
            int m_iw = i * minimapWidth;
            for (int j = minimapBackSize; j < minimapWidth - minimapBackSize; j++) {
                int m_pos = m_iw + j;
                // An outline pixel whose four neighbours are all floor becomes floor, so a single
                // wall cell inside open floor is not drawn as an outline dot.
                if (minimapPixelBack[m_pos] == minimapPixelColorBack) {
                    // 上下左右のピクセルの色を調べる
                    if ((minimapPixel[m_pos - 1] == minimapPixelColor) && (minimapPixel[m_pos + 1] == minimapPixelColor)
                            && (minimapPixel[m_pos - minimapWidth] == minimapPixelColor)
                            && (minimapPixel[m_pos + minimapWidth] == minimapPixelColor)) {
                        minimapPixelBack[m_pos] = minimapPixelColor;
                    }
                }
            }
        }

        // Floor pixels are laid over the outline, leaving outline only where it extends beyond the
        // floor.
        for (int i = 0; i < minimapLength; i++) {
            if (minimapPixel[i] == minimapPixelColor) {
                minimapPixelBack[i] = minimapPixel[i];
            }
        }

        minimapBitmap.setPixels(minimapPixelBack, 0, minimapWidth, 0, 0, minimapWidth, minimapHeight);

        ByteArrayOutputStream m_baos = new ByteArrayOutputStream();
        minimapBitmap.compress(Bitmap.CompressFormat.PNG, 100, m_baos);
        byte[] m_bytes = m_baos.toByteArray();
        minimapBitmap.recycle();
        minimapBitmap = null;

        // The previous minimap image is freed before it is replaced, and DrawMiniMap shows the new
        // one.
        if (minimapImage != null) {
            _gSys.freeImage(minimapImage);
            minimapImage = null;
        }

        _gSys.checkImageRelease("minimap", minimapImage);
        minimapImage = _gSys.createImage(m_bytes, 0, m_bytes.length);
    }

    /**
     * One-shot variant with local buffers. It does the same floor and ring tracing as
     * createMiniMapLoadMapData but has no hole-filling step. It returns the image instead of
     * storing it, or null if anything throws, and among the fields it changes only
     * minimapBackSize.
     */
    private HpLib_Image createMiniMap(HpLib_GSystem _gSys, int _col, int _back_col, int _size) {
        HpLib_Image image = null;

        if (_size < 0) {
            _size = 0;
        }
        minimapBackSize = _size;

        int m_w = mapChipWidth + (_size << 1);
        int m_h = mapChipHeight + (_size << 1);
        int m_len = m_w * m_h;

        int[] m_pix = new int[m_len];
        int[] m_back_pix = new int[m_len];

        try {
            Bitmap m_bmp = Bitmap.createBitmap(m_w, m_h, Bitmap.Config.ARGB_8888);

            for (int i = 0; i < m_len; i++) {
                m_pix[i] = 0;
                m_back_pix[i] = 0;
            }

            // Here k counts from 0 and is incremented after each inner pixel, which gives the same
            // row-major cell walk.
            int k = 0;
            for (int i = _size; i < m_h - _size; i++) {
                int m_i = i * m_w;
                for (int j = _size; j < m_w - _size; j++) {
                    int m_pos = m_i + j;

                    if (fdmapInfo[fdmapData[3][k]][2] == 0) {
                        m_pix[m_pos] = _col;

                        for (int m = 1; m < _size + 1; m++) {
                            int m_z = m_w * m;
                            m_back_pix[m_pos] = _back_col;// 補完

                            // 上ピクセル
                            int m_move_pos = m_pos - m_z;
                            m_back_pix[m_move_pos] = _back_col;

                            // 上右ピクセル
                            int n;
                            for (n = 0; n < m; n++) {
                                m_move_pos++;
                                m_back_pix[m_move_pos] = _back_col;
                            }

                            // 右下ピクセル
                            for (n = 0; n < m << 1; n++) {
                                m_move_pos += m_w;
                                m_back_pix[m_move_pos] = _back_col;
                            }

                            // 下左ピクセル
                            for (n = 0; n < m << 1; n++) {
                                m_move_pos--;
                                m_back_pix[m_move_pos] = _back_col;
                            }

                            // 左上ピクセル
                            for (n = 0; n < m << 1; n++) {
                                m_move_pos -= m_w;
                                m_back_pix[m_move_pos] = _back_col;
                            }

                            // 上右ピクセル
                            for (n = 0; n < m - 1; n++) {
                                m_move_pos++;
                                m_back_pix[m_move_pos] = _back_col;
                            }

                        }
                    }
                    k++;
                }
            }

            for (int i = 0; i < m_len; i++) {
                if (m_pix[i] == _col) {
                    m_back_pix[i] = m_pix[i];
                }
            }

            m_bmp.setPixels(m_back_pix, 0, m_w, 0, 0, m_w, m_h);
            ByteArrayOutputStream m_baos = new ByteArrayOutputStream();
            m_bmp.compress(Bitmap.CompressFormat.PNG, 100, m_baos);
            byte[] m_bytes = m_baos.toByteArray();
            m_bmp.recycle();

            image = _gSys.createImage(m_bytes, 0, m_bytes.length);
        } catch (Exception e) {
            image = null;
        }

        return image;
    }



    public void DrawBefore(GCamera _gCam) {
        // 描画開始座標
        cameraLeft = (int) (_gCam.startX * 0.05F);
        cameraTop = (int) (_gCam.startY * 0.05F);

        // Camera pixels become cells via * 0.05. With startX 130 and centerX 240, left is 6 and
        // right is (370 * 0.05 = 18) + 1 = 19, so columns 6 to 18 are drawn starting at pixel 120.
        cameraRight = (int) ((_gCam.startX + _gCam.centerX) * 0.05F);
        cameraBottom = (int) ((_gCam.startY + _gCam.centerY) * 0.05F);
        cameraRight++;
        cameraBottom++;

        // マップ範囲外回避
        if (cameraTop < 0) {
            cameraTop = 0;
        }
        if (cameraLeft < 0) {
            cameraLeft = 0;
        }

        // Right and bottom are exclusive bounds, so clamping them to the map size keeps the last
        // column and row in range.
        if (cameraRight > mapChipWidth) {
            cameraRight = mapChipWidth;
        }
        if (cameraBottom > mapChipHeight) {
            cameraBottom = mapChipHeight;
        }
        // 描画位置
        initWidth = cameraLeft * mapChipSizeWidth;
        initHeight = cameraTop * mapChipSizeHeight;

    }

    /**
     * Binds the chip sheet as the current texture for the Draw calls; releaseMapTexture undoes it.
     */
    public void setMapTexture(HpLib_Graphics _g) {
        _g.setImageTexture(mapChipImage);
    }

    public void releaseMapTexture(HpLib_Graphics _g) {
        _g.releaseImageTexture();
    }

    /**
     * Renders layer no over the range DrawBefore set, with columns outer and rows inner. Only
     * cells whose chip id and image number are both nonzero are drawn.
     */
    public void draw2(HpLib_Graphics _g, int no, GCamera _gCam, int _gameTimer) {
        int imgNobufBuf;
        int imgNobuf = -1;

        int blendbuf = -1;

        _g.drawMapChipImage4Set();

        float m_dx = initWidth;
        for (int i = cameraLeft; i < cameraRight; i++) {
            float m_dy = initHeight;
            for (int j = cameraTop; j < cameraBottom; j++) {
                int m_mz = i + mapChipWidth * j;
                // Chip ids are masked to 9 bits, matching the 512 entries of fdmapInfo.
                int k = fdmapData[no][m_mz] & 0x1ff;
                if ((k != 0) && ((fdmapInfo[k][0] & 0x1ff) != 0)) {
                    // アニメ
                    if (mapAnimeFlag) {
                        if ((fdmapInfo[k][1] & 0x1ff) != 0) {
                            // Frame = (timer / ticks per frame) % frames, and the frames of an
                            // animation are consecutive chip ids. Chip 40 with 4 frames of 3 ticks
                            // at timer 31 gives 10 % 4 = 2, so chip 42 is shown.
                            fdmapAnimecount[no][m_mz] = (byte) ((_gameTimer / fdmapInfo[k][3]) % fdmapInfo[k][1]);
                        }
                        k += fdmapAnimecount[no][m_mz];
                    }
                    m_mz = fdmapInfo[k][0] & 0x1ff;

                    // The blend mode changes only when it differs from the previous drawn cell's
                    // mode, and it is reset to 0 after the loop.
                    if (blendbuf != fdmapInfo[k][4]) {
                        blendbuf = fdmapInfo[k][4];
                        _g.setBlendMode(blendbuf);
                    }
                    imgNobufBuf = m_mz;

                    if (m_mz != 0) {
                        // The last argument is the difference between this cell's image number and
                        // the previous cell's, with -1 standing as the previous value before the
                        // first cell.
                        _g.drawMapChipImage4(mapChipImage, ((m_mz % CHIP_IMAGE_LENGTH) * mapChipSizeWidth),
                                ((m_mz / CHIP_IMAGE_LENGTH) * mapChipSizeHeight), m_dx - _gCam.startX, m_dy
                                        - _gCam.startY, imgNobufBuf, imgNobufBuf - imgNobuf);
                    }
                    imgNobuf = imgNobufBuf;
                }
                m_dy += mapChipSizeHeight;
            }
            m_dx += mapChipSizeWidth;
        }

        _g.setBlendMode(0);
        _g.drawMapChipImage4Reset();
    }

    // 攻撃時
    public void draw2(HpLib_Graphics _g, int no, GCamera _gCam, int _gameTimer, int _awakeStopCount) {
        int imgNobuf = -1;

        int blendbuf = -1;

        // 入ったとき暗く
        if (_awakeStopCount > 16) {
            float m_filter = (_awakeStopCount - 16) * 0.2F;
            if (m_filter > 1) {
                m_filter = 1;
            }
            _g.colorFilter(m_filter, m_filter, m_filter);
        }
        // 出るとき明るく
        else if (_awakeStopCount > 1) {
            float m_filter = 1 - (_awakeStopCount - 1) * 0.2F;
            if (m_filter < 0) {
                m_filter = 0;
            }
            _g.colorFilter(m_filter, m_filter, m_filter);
        }

        _g.drawMapChipImage4Set();

        float m_dx = initWidth;
        for (int i = cameraLeft; i < cameraRight; i++) {
            float m_dy = initHeight;
            for (int j = cameraTop; j < cameraBottom; j++) {
                int m_mz = i + mapChipWidth * j;
                int k = fdmapData[no][m_mz] & 0x1ff;
                if ((k != 0) && ((fdmapInfo[k][0] & 0x1ff) != 0)) {
                    // アニメ
                    if (mapAnimeFlag) {
                        if ((fdmapInfo[k][1] & 0x1ff) != 0) {
                            fdmapAnimecount[no][m_mz] = (byte) ((_gameTimer / fdmapInfo[k][3]) % fdmapInfo[k][1]);
                        }
                        k += fdmapAnimecount[no][m_mz];
                    }

                    m_mz = fdmapInfo[k][0] & 0x1ff;

                    if (blendbuf != fdmapInfo[k][4]) {
                        blendbuf = fdmapInfo[k][4];
                        _g.setBlendMode(blendbuf);
                    }

                    int imgNobufBuf = m_mz;

                    if (m_mz != 0) {
                        _g.drawMapChipImage4(mapChipImage, ((m_mz % CHIP_IMAGE_LENGTH) * mapChipSizeWidth),
                                ((m_mz / CHIP_IMAGE_LENGTH) * mapChipSizeHeight), m_dx - _gCam.startX, m_dy
                                        - _gCam.startY, imgNobufBuf, imgNobufBuf - imgNobuf);

                    }
                    imgNobuf = imgNobufBuf;
                }

                m_dy += mapChipSizeHeight;
            }
            m_dx += mapChipSizeWidth;
        }

        _g.setBlendMode(0);
        // The filter is reset to full brightness afterwards, whichever branch ran.
        _g.colorFilter(1, 1, 1);
        _g.drawMapChipImage4Reset();
    }

    /**
     * Uses the same traversal as draw2, but drawMapChipImage4 gets an extra leading argument,
     * imgbuf - imgbufBuf. It is -2 for the first cell that passes the chip checks and 0 after
     * that.
     */
    public void Draw(HpLib_Graphics _g, int no, GCamera _gCam, int _gameTimer) {
        int imgbufBuf = 1;
        int imgbuf = -1;

        int imgNobufBuf;
        int imgNobuf = -1;

        int blendbuf = -1;

        _g.drawMapChipImage4Set();

        float m_dx = initWidth;
        for (int i = cameraLeft; i < cameraRight; i++) {
            float m_dy = initHeight;
            for (int j = cameraTop; j < cameraBottom; j++) {
                int m_mz = i + mapChipWidth * j;
                int k = fdmapData[no][m_mz] & 0x1ff;
                if ((k != 0) && ((fdmapInfo[k][0] & 0x1ff) != 0)) {
                    // アニメ
                    if (mapAnimeFlag) {
                        if ((fdmapInfo[k][1] & 0x1ff) != 0) {
                            fdmapAnimecount[no][m_mz] = (byte) ((_gameTimer / fdmapInfo[k][3]) % fdmapInfo[k][1]);
                        }
                        k += fdmapAnimecount[no][m_mz];
                    }
                    m_mz = fdmapInfo[k][0] & 0x1ff;

                    if (blendbuf != fdmapInfo[k][4]) {
                        blendbuf = fdmapInfo[k][4];
                        _g.setBlendMode(blendbuf);
                    }

                    imgNobufBuf = m_mz;

                    if (m_mz != 0) {
                        _g.drawMapChipImage4(mapChipImage, ((m_mz % CHIP_IMAGE_LENGTH) * mapChipSizeWidth),
                                ((m_mz / CHIP_IMAGE_LENGTH) * mapChipSizeHeight), m_dx - _gCam.startX, m_dy
                                        - _gCam.startY, imgbuf - imgbufBuf, imgNobufBuf, imgNobufBuf - imgNobuf);
                    }
                    imgbuf = imgbufBuf;
                    imgNobuf = imgNobufBuf;
                }
                m_dy += mapChipSizeHeight;
            }
            m_dx += mapChipSizeWidth;
        }

        _g.setBlendMode(0);
        _g.drawMapChipImage4Reset();
    }

    // 攻撃時
    public void Draw(HpLib_Graphics _g, int no, GCamera _gCam, int _gameTimer, int _awakeStopCount) {
        int imgbuf = -1;

        int imgNobuf = -1;

        int imgbufBuf = 1;

        int blendbuf = -1;

        // 入ったとき暗く
        if (_awakeStopCount > 16) {
            float m_filter = (_awakeStopCount - 16) * 0.2F;
            if (m_filter > 1) {
                m_filter = 1;
            }
            _g.colorFilter(m_filter, m_filter, m_filter);
        }
        // 出るとき明るく
        else if (_awakeStopCount > 1) {
            float m_filter = 1 - (_awakeStopCount - 1) * 0.2F;
            if (m_filter < 0) {
                m_filter = 0;
            }
            _g.colorFilter(m_filter, m_filter, m_filter);
        }

        _g.drawMapChipImage4Set();

        float m_dx = initWidth;
        for (int i = cameraLeft; i < cameraRight; i++) {
            float m_dy = initHeight;
            for (int j = cameraTop; j < cameraBottom; j++) {
                int m_mz = i + mapChipWidth * j;
                int k = fdmapData[no][m_mz] & 0x1ff;
                if ((k != 0) && ((fdmapInfo[k][0] & 0x1ff) != 0)) {
                    // アニメ
                    if (mapAnimeFlag) {
                        if ((fdmapInfo[k][1] & 0x1ff) != 0) {
                            fdmapAnimecount[no][m_mz] = (byte) ((_gameTimer / fdmapInfo[k][3]) % fdmapInfo[k][1]);
                        }
                        k += fdmapAnimecount[no][m_mz];
                    }

                    m_mz = fdmapInfo[k][0] & 0x1ff;

                    if (blendbuf != fdmapInfo[k][4]) {
                        blendbuf = fdmapInfo[k][4];
                        _g.setBlendMode(blendbuf);
                    }

                    int imgNobufBuf = m_mz;

                    if (m_mz != 0) {
                        _g.drawMapChipImage4(mapChipImage, ((m_mz % CHIP_IMAGE_LENGTH) * mapChipSizeWidth),
                                ((m_mz / CHIP_IMAGE_LENGTH) * mapChipSizeHeight), m_dx - _gCam.startX, m_dy
                                        - _gCam.startY, imgbuf - imgbufBuf, imgNobufBuf, imgNobufBuf - imgNobuf);

                    }
                    imgbuf = imgbufBuf;
                    imgNobuf = imgNobufBuf;
                }

                m_dy += mapChipSizeHeight;
            }
            m_dx += mapChipSizeWidth;
        }

        _g.setBlendMode(0);
        _g.colorFilter(1, 1, 1);
        _g.drawMapChipImage4Reset();
    }

    /**
     * Needs minimapImage from createMiniMap or createTreasureMiniMap. The minimap is scaled by
     * _rate and placed at the right screen edge, and the icon position assumes its left edge sits
     * at screenWidth minus the scaled width.
     */
    public void DrawMiniMap(HpLib_Graphics _g, float _rate, float _x, float _y, HpLib_Image _iconImage) {
        float m_x;
        float m_y;

        m_x = minimapImage.width * _rate;
        m_y = minimapImage.height * _rate;

        _g.drawScaleImage(minimapImage, _g.screenWidth, 0, m_x, m_y, 4);

        // x * 0.05 is the player's cell and so its minimap pixel, which is then scaled and offset
        // by the border. With rate 2, a 44-pixel map, screen 800, border 2 and x 300: 800 - 88 +
        // 30 + 4 = 746.
        m_x = _g.screenWidth - m_x + ((_x * 0.05F) * _rate) + (minimapBackSize * _rate);
        m_y = ((_y * 0.05F) * _rate) + (minimapBackSize * _rate);
        _g.drawImage(_iconImage, m_x, m_y, 3);
    }

    /**
     * Works like DrawMiniMap, then marks each active enemy except types 3 and 6 with a 6x6 square
     * on an 8x8 dark frame, both centred on its scaled position.
     */
    public void DrawMiniMapDebug(HpLib_Graphics _g, float _rate, float _x, float _y, HpLib_Image _iconImage,
                                 GEnemy _gEnemy) {
        float m_x;
        float m_y;

        m_x = minimapImage.width * _rate;
        m_y = minimapImage.height * _rate;
        float m_dx = m_x;

        _g.drawScaleImage(minimapImage, _g.screenWidth, 0, m_x, m_y, 4);

        m_x = _g.screenWidth - m_x + ((_x * 0.05F) * _rate) + (minimapBackSize * _rate);
        m_y = ((_y * 0.05F) * _rate) + (minimapBackSize * _rate);
        _g.drawImage(_iconImage, m_x, m_y, 3);

        int m_enemyType;
        int m_drawSize;
        m_drawSize = 6;
        for (int i = 0; i < _gEnemy.maxLength; i++) {
            if (_gEnemy.state[i]) {
                // 敵タイプ
                m_enemyType = _gEnemy.getEnemyType(i);

                if ((m_enemyType == 3) || (m_enemyType == 6)) {
                    continue;
                }

                m_x = _g.screenWidth - m_dx + ((_gEnemy.pos[i].x * 0.05F) * _rate)
                        + (minimapBackSize * _rate);
                m_y = ((_gEnemy.pos[i].y * 0.05F) * _rate) + (minimapBackSize * _rate);

                _g.setColor(30, 30, 30);
                _g.fillRect(m_x - (3) - 1, m_y - (3) - 1, m_drawSize + 2, m_drawSize + 2);

                // Types 0, 1, 4 and 5 are red and type 2 is green. Other types keep the dark frame
                // colour, so they show as a plain 8x8 dark square.
                switch (m_enemyType) {
                    case 0:
                    case 1:
                    case 4:
                    case 5:
                        _g.setColor(255, 0, 0);
                        break;

                    case 2:
                        _g.setColor(0, 255, 0);
                        break;

                }
                _g.fillRect(m_x - (3), m_y - (3), m_drawSize, m_drawSize);
            }
        }
        // Restores white so that later drawing is not tinted.
        _g.setColor(255, 255, 255);
    }

    /**
     * Direction bits come from checkHitMap. Bits 1 and 4 move up, so a hit means the box top is
     * above the tile bottom; bits 2 and 8 move down, so a hit means the box bottom is below the
     * tile top. With no bit set it returns false.
     */
    private boolean cheackMapCollisionY(float _y, int _h, float _py, int _sign) {
        boolean result = false;

        if (((_sign & 1) > 0) || ((_sign & 4) > 0)) {
            if (_y < _py + mapChipSizeHeight) {
                result = true;
            }
        } else if (((_sign & 2) > 0) || ((_sign & 8) > 0)) {
            if (_h + _y > _py) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Bits 1 and 2 move right, so a hit means the box's right edge passes the tile's left edge.
     * Bits 4 and 8 move left, so a hit means the box's left edge is before the tile's right edge.
     */
    private boolean cheackMapCollisionX(float _x, int _w, float _px, int _sign) {
        boolean result = false;

        if (((_sign & 1) > 0) || ((_sign & 2) > 0)) {
            if (_w + _x > _px) {
                result = true;
            }
        } else if (((_sign & 4) > 0) || ((_sign & 8) > 0)) {
            if (_x < _px + mapChipSizeWidth) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Returns -1 unless the moved box at _pos overlaps the 20x20 tile at (_px, _py). Otherwise it
     * compares the box's leading corner before the move with the tile's nearest corner. It returns
     * 1 or 2 by which side the corner came from, 0 for an exact tie, or 4 when the corner was
     * outside on both axes.
     */
    private int cheackMapCollision(Vector2 _pos, float _x, float _y, int _w, int _h, float _px, float _py, int _sign) {
        int i = -1;

        if ((_pos.x < (_px + mapChipSizeWidth)) && ((_pos.x + _w) > _px) && (_pos.y < (_py + mapChipSizeHeight))
                && ((_pos.y + _h) > _py)) {
            if ((_sign & 1) > 0) {
                float m_x1;
                float m_y1;
                float m_x2;
                float m_y2;
                float m_x_len;
                float m_y_len;
                // Right-up case: the box's top-right is compared with the tile's bottom-left. A
                // right edge still left of the tile gives 2; a top still below the tile and a
                // right edge past it give 1. When both overlap, a larger X overlap gives 1 and a
                // larger Y overlap gives 2.
                m_x1 = _x + _w;
                m_y1 = _y;
                m_x2 = _px;
                m_y2 = _py + mapChipSizeHeight;

                if ((m_x1 < m_x2) && (m_y1 < m_y2)) {
                    i = 2;
                } else if ((m_x1 > m_x2) && (m_y1 > m_y2)) {
                    i = 1;
                } else if ((m_x1 > m_x2) && (m_y1 < m_y2)) {
                    m_x_len = Math.abs(m_x1 - m_x2);
                    m_y_len = Math.abs(m_y2 - m_y1);

                    if (m_x_len > m_y_len) {
                        i = 1;
                    } else if (m_x_len < m_y_len) {
                        i = 2;
                    } else {
                        i = 0;
                    }
                } else if ((m_x1 <= m_x2) && (m_y1 >= m_y2)) {
                    i = 4;
                } else {
                    i = 0;
                }
            } else if ((_sign & 2) > 0) {
                float m_x1;
                float m_y1;
                float m_x2;
                float m_y2;
                float m_x_len;
                float m_y_len;
                // Right-down mirrors this, using the box's bottom-right against the tile's
                // top-left.
                m_x1 = _x + _w;
                m_y1 = _y + _h;
                m_x2 = _px;
                m_y2 = _py;

                if ((m_x1 < m_x2) && (m_y1 > m_y2)) {
                    i = 2;
                } else if ((m_x1 > m_x2) && (m_y1 < m_y2)) {
                    i = 1;
                } else if ((m_x1 > m_x2) && (m_y1 > m_y2)) {
                    m_x_len = Math.abs(m_x1 - m_x2);
                    m_y_len = Math.abs(m_y2 - m_y1);

                    if (m_x_len > m_y_len) {
                        i = 1;
                    } else if (m_x_len < m_y_len) {
                        i = 2;
                    } else {
                        i = 0;
                    }
                } else if ((m_x1 <= m_x2) && (m_y1 <= m_y2)) {
                    i = 4;
                } else {
                    i = 0;
                }
            } else if ((_sign & 4) > 0) {
                float m_x1;
                float m_y1;
                float m_x2;
                float m_y2;
                float m_x_len;
                float m_y_len;
                // Left-up uses the box's top-left against the tile's bottom-right.
                m_x1 = _x;
                m_y1 = _y;
                m_x2 = _px + mapChipSizeWidth;
                m_y2 = _py + mapChipSizeHeight;

                if ((m_x1 > m_x2) && (m_y1 < m_y2)) {
                    i = 2;
                } else if ((m_x1 < m_x2) && (m_y1 > m_y2)) {
                    i = 1;
                } else if ((m_x1 < m_x2) && (m_y1 < m_y2)) {
                    m_x_len = Math.abs(m_x1 - m_x2);
                    m_y_len = Math.abs(m_y2 - m_y1);

                    if (m_x_len > m_y_len) {
                        i = 1;
                    } else if (m_x_len < m_y_len) {
                        i = 2;
                    } else {
                        i = 0;
                    }
                } else if ((m_x1 >= m_x2) && (m_y1 >= m_y2)) {
                    i = 4;
                } else {
                    i = 0;
                }
            } else if ((_sign & 8) > 0) {
                float m_x1;
                float m_y1;
                float m_x2;
                float m_y2;
                float m_x_len;
                float m_y_len;
                // Left-down uses the box's bottom-left against the tile's top-right.
                m_x1 = _x;
                m_y1 = _y + _h;
                m_x2 = _px + mapChipSizeWidth;
                m_y2 = _py;

                if ((m_x1 > m_x2) && (m_y1 > m_y2)) {
                    i = 2;
                } else if ((m_x1 < m_x2) && (m_y1 < m_y2)) {
                    i = 1;
                } else if ((m_x1 < m_x2) && (m_y1 > m_y2)) {
                    m_x_len = Math.abs(m_x1 - m_x2);
                    m_y_len = Math.abs(m_y2 - m_y1);

                    if (m_x_len > m_y_len) {
                        i = 1;
                    } else if (m_x_len < m_y_len) {
                        i = 2;
                    } else {
                        i = 0;
                    }
                } else if ((m_x1 >= m_x2) && (m_y1 <= m_y2)) {
                    i = 4;
                } else {
                    i = 0;
                }
            } else {
                i = 0;
            }
        }

        return i;
    }

    // 基本地形判定
    // 1=上 2=下 3=左 4=右
    public byte checkHitMap(Vector2 _pos, GRect _rect, Vector2 _moveVector, byte _bit) {
        // _bit carries blocked-axis flags between calls: 1 blocked up, 4 blocked down, 2 blocked
        // right, 8 blocked left. An axis already flagged is neither moved nor tested. The quadrant
        // picks direction 1 (right-up), 2 (right-down), 4 (left-up) or 8 (left-down); x = 0 counts
        // as left and y = 0 as down.
        byte m_bit = _bit;

        if (_moveVector.x > 0) {
            // 1,4
            if (_moveVector.y < 0) {
                // Passes the row step (±mapChipWidth) and column step (±1) toward the move, the
                // tile offsets and the snap offsets. Moving right snaps X to 20 minus the full
                // width, so the box's right edge lands on its cell's right edge; half width 8
                // gives 4. Moving left or up snaps to offset 0.
                m_bit = checkHitMapRun(_pos, _rect, _moveVector, 1, -mapChipWidth, 1, 1, -1,
                        mapChipSizeWidth - ((_rect.w << 1) + 0), 0, m_bit, 1, 2);
            }
            // 2,4
            else {
                m_bit = checkHitMapRun(_pos, _rect, _moveVector, 2, mapChipWidth, 1, 1, +1,
                        mapChipSizeWidth - ((_rect.w << 1) + 0), mapChipSizeHeight - ((_rect.h << 1) + 0), m_bit,
                        4, 2);
            }
        } else {
            // 1,3
            if (_moveVector.y < 0) {
                m_bit = checkHitMapRun(_pos, _rect, _moveVector, 4, -mapChipWidth, -1, -1, -1, 0, 0,
                        m_bit, 1, 8);
            }
            // 2,3
            else {
                m_bit = checkHitMapRun(_pos, _rect, _moveVector, 8, mapChipWidth, -1, -1, +1, 0,
                        mapChipSizeHeight - ((_rect.h << 1) + 0), m_bit, 4, 8);
            }
        }

        return m_bit;
    }

    /**
     * Moves _pos by _moveVector on unblocked axes, then tests the layer-3 cells ahead. On any axis
     * that meets a wall it snaps _pos back to an edge of its starting cell and adds that axis bit
     * to the returned flags. The collision box offset is added at entry and removed before each
     * return.
     */
    private byte checkHitMapRun(Vector2 _pos, GRect _rect, Vector2 _moveVector, int _moveSign, int _moveYLen,
                                int _moveXLen, int _ix, int _iy, int _iw, int _ih, byte _bit, int _hitY, int _hitX) {
        boolean m_move_y_flag;
        boolean m_move_x_flag;

        byte m_bit = _bit;

        _pos.add(_rect.x, _rect.y);

        // 保存
        float m_cx = _pos.x;
        float m_cy = _pos.y;

        int m_cw = (_rect.w<<1);
        int m_ch = (_rect.h<<1);
        // デフォルトを中心に
        int m_w = m_cw >> 1;
        int m_h = m_ch >> 1;

        // A box wider or taller than one chip uses a reference point 10 pixels in, pushed by the
        // excess toward the leading side, so the tested cell sits under the leading part of the
        // box. A box 30 wide moving right-down gets m_w = 10 + 10 = 20.
        int m_iw = 0;
        int m_ih = 0;
        // 画像移動補正
        if (m_cw > mapChipSizeWidth) {
            m_w = (mapChipSizeWidth >> 1);
            m_iw = m_cw - mapChipSizeWidth;
        }
        if (m_ch > mapChipSizeHeight) {
            m_h = (mapChipSizeHeight >> 1);
            m_ih = m_ch - mapChipSizeHeight;
        }

        // 予想される進むほう
        if ((_moveSign & 1) > 0) {
            m_w += m_iw;
        } else if ((_moveSign & 2) > 0) {
            m_w += m_iw;
            m_h += m_ih;
        } else if ((_moveSign & 4) <= 0 && (_moveSign & 8) > 0) {
            m_h += m_ih;
        }

        // 現在のキャラの足元中心座標
        int m_center_x = (int) ((_pos.x + m_w) * 0.05F);
        int m_center_y = (int) ((_pos.y + m_h) * 0.05F);
        // 現在のマップ中心位置
        int m_center_no = m_center_x + (mapChipWidth * m_center_y);
        m_center_x = (m_center_no % mapChipWidth) * mapChipSizeWidth;
        m_center_y = (m_center_no / mapChipWidth) * mapChipSizeHeight;

        // 仮ベクトルを適応
        if ((m_bit & _hitY) == 0) {
            _pos.y += _moveVector.y;
        }
        if ((m_bit & _hitX) == 0) {
            _pos.x += _moveVector.x;
        }

        // 四隅情報格納
        int m_hit = 0;

        // 判定後の相対的位置
        int m_x_col_sign = -1;
        int m_y_col_sign = -1;

        // 移動量
        float m_x_len = Math.abs(_moveVector.x);
        float m_y_len = Math.abs(_moveVector.y);

        // 黄色の四隅が両方とも当たる場合
        int m_map_s_no_0;
        int m_map_s_no_1;
        int m_map_s_no_2;
        // Corner test. Bit 0 is the diagonal cell ahead, bit 1 the cell ahead vertically and bit 2
        // the cell ahead horizontally. With bits 1 and 2 both set, each axis snaps if the box
        // reaches that tile. If both snap, the box is cornered and the method returns.
        if (((m_bit & (_hitY | _hitX)) == 0)) {
            m_map_s_no_0 = m_center_no + _moveYLen + _moveXLen;
            m_map_s_no_1 = m_map_s_no_0 - _moveXLen;
            m_map_s_no_2 = m_map_s_no_0 - _moveYLen;

            m_hit |= (fdmapInfo[fdmapData[3][m_map_s_no_0]][2]) << 0;
            m_hit |= (fdmapInfo[fdmapData[3][m_map_s_no_1]][2]) << 1;
            m_hit |= (fdmapInfo[fdmapData[3][m_map_s_no_2]][2]) << 2;

            // 四隅お同時補正
            if (((m_hit & 0x00000006) == 0x00000006) || ((m_hit & 0x00000007) == 0x00000007)) {

                if (cheackMapCollisionY(_pos.y, m_ch, ((_iy * mapChipSizeHeight) + m_center_y), _moveSign)) {
                    _pos.y = m_center_y + _ih;

                    m_bit |= _hitY;
                }

                if (cheackMapCollisionX(_pos.x, m_cw, ((_ix * mapChipSizeWidth) + m_center_x), _moveSign)) {
                    _pos.x = m_center_x + _iw;

                    m_bit |= _hitX;
                }
            }

            if ((m_bit & (_hitY | _hitX)) == (_hitY | _hitX)) {
                _pos.sub(_rect.x, _rect.y);
                return m_bit;
            }
        }

        int m_move_count;
        int m_move_len;
        int i;

        if ((m_bit & _hitY) == 0) {
            m_hit = 0;
            // Vertical scan of (width - 1) / 20 + 2 cells in the row ahead, starting at the
            // diagonal and stepping back against the X motion. A 16-pixel box scans 2 cells and a
            // 30-pixel box scans 3.
            int m_w_len = ((m_cw - 1) / mapChipSizeWidth);
            m_w_len += 2;
            int[] m_map_w_no = new int[m_w_len];
            m_map_w_no[0] = m_center_no + _moveYLen + _moveXLen;
            for (i = 0; i < m_w_len; i++) {
                if (i > 0) {
                    m_map_w_no[i] = m_map_w_no[i - 1] - _moveXLen;
                }
                m_hit |= (fdmapInfo[fdmapData[3][m_map_w_no[i]]][2]) << i;
            }
            // Measures the longest run of passable cells. If that gap in pixels is narrower than
            // the box, the box cannot pass and Y snaps on contact.
            if (m_hit > 0) {
                // 移動可無視
                m_move_y_flag = true;

                // 連続移動判定長さ
                m_move_count = 0;
                m_move_len = 0;
                for (i = 0; i < m_w_len; i++) {

                    if ((m_hit & (1 << i)) == 0) {
                        m_move_count++;
                        if (m_move_len < m_move_count) {
                            m_move_len = m_move_count;
                        }
                    } else {
                        m_move_count = 0;
                    }
                }

                // 移動距離判定
                if (((mapChipSizeWidth * m_move_len) < m_cw)) {

                    m_move_y_flag = false;

                    if (cheackMapCollisionY(_pos.y, m_ch, ((_iy * mapChipSizeHeight) + m_center_y), _moveSign)) {
                        _pos.y = m_center_y + _ih;

                        m_bit |= _hitY;
                    }
                }

                // 移動判定
                if (m_move_y_flag) {

                    // 強制位置修正
                    if ((m_hit & (1 << (m_w_len - 1))) > 0) {
                        // A wall in the last scanned cell, the one farthest back against the X
                        // motion, snaps Y on contact even when the gap is wide enough.
                        if ((m_bit & _hitY) == 0) {

                            if (cheackMapCollisionY(_pos.y, m_ch, ((_iy * mapChipSizeHeight) + m_center_y),
                                    _moveSign)) {
                                _pos.y = m_center_y + _ih;

                                m_bit |= _hitY;
                            }
                        }
                    }

                    // 判定
                    if ((m_hit & (1 << 0)) > 0) {
                        // Only a wall in the diagonal cell is left to settle. cheackMapCollision
                        // judges it against that tile, and the result is resolved after both
                        // scans.
                        if ((m_bit & _hitY) == 0) {
                            m_y_col_sign = cheackMapCollision(_pos, m_cx, m_cy, m_cw, m_ch,
                                    ((_ix * mapChipSizeWidth) + m_center_x), ((_iy * mapChipSizeHeight) + m_center_y),
                                    _moveSign);
                        }
                    }
                }
            }
        }

        if ((m_bit & _hitX) == 0) {
            m_hit = 0;
            // The horizontal scan mirrors the vertical one along the column ahead, stepping back
            // against the Y motion.
            int m_h_len = ((m_ch - 1) / mapChipSizeHeight);
            m_h_len += 2;
            int[] m_map_h_no = new int[m_h_len];
            m_map_h_no[0] = m_center_no + _moveYLen + _moveXLen;
            for (i = 0; i < m_h_len; i++) {
                if (i > 0) {
                    m_map_h_no[i] = m_map_h_no[i - 1] - _moveYLen;
                }
                m_hit |= (fdmapInfo[fdmapData[3][m_map_h_no[i]]][2]) << i;
            }
            if (m_hit > 0) {

                // 移動可無視
                m_move_x_flag = true;

                // 連続移動判定長さ
                m_move_count = 0;
                m_move_len = 0;
                for (i = 0; i < m_h_len; i++) {
                    if ((m_hit & (1 << i)) == 0) {
                        m_move_count++;
                        if (m_move_len < m_move_count) {
                            m_move_len = m_move_count;
                        }
                    } else {
                        m_move_count = 0;
                    }
                }

                // 移動距離判定
                if (((mapChipSizeHeight * m_move_len) < m_ch)) {

                    m_move_x_flag = false;

                    if (cheackMapCollisionX(_pos.x, m_cw, ((_ix * mapChipSizeWidth) + m_center_x), _moveSign)) {
                        _pos.x = m_center_x + _iw;

                        m_bit |= _hitX;
                    }
                }

                // 移動判定
                if (m_move_x_flag) {

                    // 強制位置修正
                    if ((m_hit & (1 << (m_h_len - 1))) > 0) {
                        if ((m_bit & _hitX) == 0) {
                            if (cheackMapCollisionX(_pos.x, m_cw, ((_ix * mapChipSizeWidth) + m_center_x), _moveSign)) {
                                _pos.x = m_center_x + _iw;

                                m_bit |= _hitX;
                            }
                        }
                    }

                    // 判定
                    if ((m_hit & (1 << 0)) > 0) {
                        if ((m_bit & _hitX) == 0) {
                            m_x_col_sign = cheackMapCollision(_pos, m_cx, m_cy, m_cw, m_ch,
                                    ((_ix * mapChipSizeWidth) + m_center_x), ((_iy * mapChipSizeHeight) + m_center_y),
                                    _moveSign);
                        }
                    }
                }
            }
        }

        // 相対的判定精査
        int m_col_sign = -1;
        // A horizontal-scan result overrides a vertical one. Each branch below ends in the same X
        // snap on a still-free X axis, so any result other than -1 stops horizontal motion.
        if (m_y_col_sign != -1) {
            m_col_sign = m_y_col_sign;
        }
        if (m_x_col_sign != -1) {
            m_col_sign = m_x_col_sign;
        }
        if (m_col_sign != -1) {
            if ((m_col_sign & 1) > 0) {
                // 補正
                if ((m_bit & _hitX) == 0) {
                    _pos.x = m_center_x + _iw;

                    m_bit |= _hitX;
                }
            }
            else if ((m_col_sign & 2) > 0) {
                // 補正
                if ((m_bit & _hitX) == 0) {
                    _pos.x = m_center_x + _iw;

                    m_bit |= _hitX;
                }
            }
            else if ((m_col_sign & 4) > 0) {
                // XΔ大きい
                if (m_x_len > m_y_len) {
                    if ((m_bit & _hitX) == 0) {
                        _pos.x = m_center_x + _iw;

                        m_bit |= _hitX;
                    }
                } else if (m_x_len < m_y_len) {
                    if ((m_bit & _hitX) == 0) {
                        _pos.x = m_center_x + _iw;

                        m_bit |= _hitX;
                    }
                } else {
                    if ((m_bit & _hitX) == 0) {
                        _pos.x = m_center_x + _iw;

                        m_bit |= _hitX;
                    }
                }
            } else if (m_col_sign == 0) {
                if ((m_bit & _hitX) == 0) {
                    _pos.x = m_center_x + _iw;

                    m_bit |= _hitX;
                }
            }
        }

        // Removes the box offset again so that _pos is back in the caller's coordinates.
        _pos.sub(_rect.x, _rect.y);

        return m_bit;
    }

    /**
     * Uses the same quadrant selection as checkHitMap, but goes through checkHitMapRunStop, where
     * any contact snaps and flags both axes.
     */
    public byte checkHitMapStop(Vector2 _pos, GRect _rect, Vector2 _moveVector, byte _bit) {
        byte m_bit = _bit;

        if (_moveVector.x > 0) {
            // 1,4
            if (_moveVector.y < 0) {
                m_bit = checkHitMapRunStop(_pos, _rect, _moveVector, 1, -mapChipWidth, 1, 1, -1,
                        mapChipSizeWidth - ((_rect.w << 1) + 0), 0, m_bit, 1, 2);
            }
            // 2,4
            else {
                m_bit = checkHitMapRunStop(_pos, _rect, _moveVector, 2, mapChipWidth, 1, 1, +1,
                        mapChipSizeWidth - ((_rect.w << 1) + 0), mapChipSizeHeight - ((_rect.h << 1) + 0), m_bit,
                        4, 2);
            }
        } else {
            // 1,3
            if (_moveVector.y < 0) {
                m_bit = checkHitMapRunStop(_pos, _rect, _moveVector, 4, -mapChipWidth, -1, -1, -1, 0,
                        0, m_bit, 1, 8);
            }
            // 2,3
            else {
                m_bit = checkHitMapRunStop(_pos, _rect, _moveVector, 8, mapChipWidth, -1, -1, +1, 0,
                        mapChipSizeHeight - ((_rect.h << 1) + 0), m_bit, 4, 8);
            }
        }

        return m_bit;
    }

    // 1=上 2=下 3=左 4=右
    private byte checkHitMapRunStop(Vector2 _pos, GRect _rect, Vector2 _moveVector, int _moveSign, int _moveYLen,
                                    int _moveXLen, int _ix, int _iy, int _iw, int _ih, byte _bit, int _hitY, int _hitX) {
        // Matches checkHitMapRun step for step, except that every snap sets both coordinates to
        // the starting cell's aligned position and sets both axis bits. The first wall contact
        // therefore halts the move on both axes.
        boolean m_moveFlagY;
        boolean m_moveFlagX;

        byte m_bit = _bit;

        _pos.add(_rect.x, _rect.y);

        // 保存
        float m_cx = _pos.x;
        float m_cy = _pos.y;

        int m_cw = (_rect.w << 1);
        int m_ch = (_rect.h << 1);
        // デフォルトを中心に
        int m_w = m_cw >> 1;
        int m_h = m_ch >> 1;

        int m_iw = 0;
        int m_ih = 0;
        // 画像移動補正
        if (m_cw > mapChipSizeWidth) {
            m_w = (mapChipSizeWidth >> 1);
            m_iw = m_cw - mapChipSizeWidth;
        }
        if (m_ch > mapChipSizeHeight) {
            m_h = (mapChipSizeHeight >> 1);
            m_ih = m_ch - mapChipSizeHeight;
        }

        // 予想される進むほう
        if ((_moveSign & 1) > 0) {
            m_w += m_iw;
        } else if ((_moveSign & 2) > 0) {
            m_w += m_iw;
            m_h += m_ih;
        } else if ((_moveSign & 4) <= 0 && (_moveSign & 8) > 0) {
            m_h += m_ih;
        }

        // 現在のキャラの足元中心座標
        int m_centerＸ = (int) ((_pos.x + m_w) * 0.05F);
        int m_centerＹ = (int) ((_pos.y + m_h) * 0.05F);
        // 現在のマップ中心位置
        int m_centerNo = m_centerＸ + (mapChipWidth * m_centerＹ);
        m_centerＸ = (m_centerNo % mapChipWidth) * mapChipSizeWidth;
        m_centerＹ = (m_centerNo / mapChipWidth) * mapChipSizeHeight;

        // 仮ベクトルを適応
        if ((m_bit & _hitY) == 0) {
            _pos.y += _moveVector.y;
        }
        if ((m_bit & _hitX) == 0) {
            _pos.x += _moveVector.x;
        }

        // 四隅情報格納
        int m_hit = 0;

        // 判定後の相対的位置
        int m_CollisionSignX = -1;
        int m_CollisionSignY = -1;

        // 移動量
        float m_LengthX = Math.abs(_moveVector.x);
        float m_LengthY = Math.abs(_moveVector.y);

        // 黄色の四隅が両方とも当たる場合
        int m_map_s_no_0;
        int m_map_s_no_1;
        int m_map_s_no_2;
        if (((m_bit & (_hitY | _hitX)) == 0)) {
            m_map_s_no_0 = m_centerNo + _moveYLen + _moveXLen;
            m_map_s_no_1 = m_map_s_no_0 - _moveXLen;
            m_map_s_no_2 = m_map_s_no_0 - _moveYLen;

            m_hit |= (fdmapInfo[fdmapData[3][m_map_s_no_0]][2]) << 0;
            m_hit |= (fdmapInfo[fdmapData[3][m_map_s_no_1]][2]) << 1;
            m_hit |= (fdmapInfo[fdmapData[3][m_map_s_no_2]][2]) << 2;

            // 四隅お同時補正
            if (((m_hit & 0x00000006) == 0x00000006) || ((m_hit & 0x00000007) == 0x00000007)) {

                // Either corner test snapping stops both axes, so the early return below always
                // follows a hit here.
                if (cheackMapCollisionY(_pos.y, m_ch, ((_iy * mapChipSizeHeight) + m_centerＹ), _moveSign)) {
                    _pos.y = m_centerＹ + _ih;
                    m_bit |= _hitY;
                    _pos.x = m_centerＸ + _iw;
                    m_bit |= _hitX;
                }

                if (cheackMapCollisionX(_pos.x, m_cw, ((_ix * mapChipSizeWidth) + m_centerＸ), _moveSign)) {
                    _pos.y = m_centerＹ + _ih;
                    m_bit |= _hitY;
                    _pos.x = m_centerＸ + _iw;
                    m_bit |= _hitX;
                }
            }

            if ((m_bit & (_hitY | _hitX)) == (_hitY | _hitX)) {
                _pos.sub(_rect.x, _rect.y);
                return m_bit;
            }
        }

        int m_moveCount;
        int m_moveLength;
        int i;

        if ((m_bit & _hitY) == 0) {
            m_hit = 0;
            int m_w_len = ((m_cw - 1) / mapChipSizeWidth);
            m_w_len += 2;
            int[] m_map_w_no = new int[m_w_len];
            m_map_w_no[0] = m_centerNo + _moveYLen + _moveXLen;
            for (i = 0; i < m_w_len; i++) {
                if (i > 0) {
                    m_map_w_no[i] = m_map_w_no[i - 1] - _moveXLen;
                }
                m_hit |= (fdmapInfo[fdmapData[3][m_map_w_no[i]]][2]) << i;
            }
            if (m_hit > 0) {
                // 移動可無視
                m_moveFlagY = true;

                // 連続移動判定長さ
                m_moveCount = 0;
                m_moveLength = 0;
                for (i = 0; i < m_w_len; i++) {

                    if ((m_hit & (1 << i)) == 0) {
                        m_moveCount++;
                        if (m_moveLength < m_moveCount) {
                            m_moveLength = m_moveCount;
                        }
                    } else {
                        m_moveCount = 0;
                    }
                }

                // 移動距離判定
                if (((mapChipSizeWidth * m_moveLength) < m_cw)) {

                    m_moveFlagY = false;

                    if (cheackMapCollisionY(_pos.y, m_ch, ((_iy * mapChipSizeHeight) + m_centerＹ), _moveSign)) {
                        _pos.y = m_centerＹ + _ih;
                        m_bit |= _hitY;
                        _pos.x = m_centerＸ + _iw;
                        m_bit |= _hitX;
                    }
                }

                // 移動判定
                if (m_moveFlagY) {
                    // 強制位置修正
                    if ((m_hit & (1 << (m_w_len - 1))) > 0) {
                        if ((m_bit & _hitY) == 0) {
                            if (cheackMapCollisionY(_pos.y, m_ch, ((_iy * mapChipSizeHeight) + m_centerＹ),
                                    _moveSign)) {
                                _pos.y = m_centerＹ + _ih;
                                m_bit |= _hitY;
                                _pos.x = m_centerＸ + _iw;
                                m_bit |= _hitX;
                            }
                        }
                    }

                    // 判定
                    if ((m_hit & (1 << 0)) > 0) {
                        if ((m_bit & _hitY) == 0) {
                            m_CollisionSignY = cheackMapCollision(_pos, m_cx, m_cy, m_cw, m_ch,
                                    ((_ix * mapChipSizeWidth) + m_centerＸ), ((_iy * mapChipSizeHeight) + m_centerＹ),
                                    _moveSign);
                        }
                    }
                }
            }
        }

        if ((m_bit & _hitX) == 0) {
            m_hit = 0;
            int m_h_len = ((m_ch - 1) / mapChipSizeHeight);
            m_h_len += 2;
            int[] m_map_h_no = new int[m_h_len];
            m_map_h_no[0] = m_centerNo + _moveYLen + _moveXLen;
            for (i = 0; i < m_h_len; i++) {
                if (i > 0) {
                    m_map_h_no[i] = m_map_h_no[i - 1] - _moveYLen;
                }
                m_hit |= (fdmapInfo[fdmapData[3][m_map_h_no[i]]][2]) << i;
            }
            if (m_hit > 0) {

                // 移動可無視
                m_moveFlagX = true;

                // 連続移動判定長さ
                m_moveCount = 0;
                m_moveLength = 0;
                for (i = 0; i < m_h_len; i++) {
                    if ((m_hit & (1 << i)) == 0) {
                        m_moveCount++;
                        if (m_moveLength < m_moveCount) {
                            m_moveLength = m_moveCount;
                        }
                    } else {
                        m_moveCount = 0;
                    }
                }

                // 移動距離判定
                if (((mapChipSizeHeight * m_moveLength) < m_ch)) {

                    m_moveFlagX = false;

                    if (cheackMapCollisionX(_pos.x, m_cw, ((_ix * mapChipSizeWidth) + m_centerＸ), _moveSign)) {
                        _pos.y = m_centerＹ + _ih;
                        m_bit |= _hitY;
                        _pos.x = m_centerＸ + _iw;
                        m_bit |= _hitX;
                    }
                }

                // 移動判定
                if (m_moveFlagX) {

                    // 強制位置修正
                    if ((m_hit & (1 << (m_h_len - 1))) > 0) {
                        if ((m_bit & _hitX) == 0) {
                            if (cheackMapCollisionX(_pos.x, m_cw, ((_ix * mapChipSizeWidth) + m_centerＸ), _moveSign)) {
                                _pos.y = m_centerＹ + _ih;
                                m_bit |= _hitY;
                                _pos.x = m_centerＸ + _iw;
                                m_bit |= _hitX;
                            }
                        }
                    }

                    // 判定
                    if ((m_hit & (1 << 0)) > 0) {
                        if ((m_bit & _hitX) == 0) {
                            m_CollisionSignX = cheackMapCollision(_pos, m_cx, m_cy, m_cw, m_ch,
                                    ((_ix * mapChipSizeWidth) + m_centerＸ), ((_iy * mapChipSizeHeight) + m_centerＹ),
                                    _moveSign);
                        }
                    }
                }
            }
        }

        // 相対的判定精査
        int m_col_sign = -1;
        // As in checkHitMapRun the X result wins, and every branch applies the same full stop on
        // both axes.
        if (m_CollisionSignY != -1) {
            m_col_sign = m_CollisionSignY;
        }
        if (m_CollisionSignX != -1) {
            m_col_sign = m_CollisionSignX;
        }
        if (m_col_sign != -1) {
            if ((m_col_sign & 1) > 0) {
                // 補正
                _pos.y = m_centerＹ + _ih;
                m_bit |= _hitY;
                _pos.x = m_centerＸ + _iw;
                m_bit |= _hitX;
            }
            else if ((m_col_sign & 2) > 0) {
                // 補正
                _pos.y = m_centerＹ + _ih;
                m_bit |= _hitY;
                _pos.x = m_centerＸ + _iw;
                m_bit |= _hitX;
            }
            else if ((m_col_sign & 4) > 0) {
                // XΔ大きい
                if (m_LengthX > m_LengthY) {
                    // 補正
                    _pos.y = m_centerＹ + _ih;
                    m_bit |= _hitY;
                    _pos.x = m_centerＸ + _iw;
                    m_bit |= _hitX;
                } else if (m_LengthX < m_LengthY) {
                    _pos.y = m_centerＹ + _ih;
                    m_bit |= _hitY;
                    _pos.x = m_centerＸ + _iw;
                    m_bit |= _hitX;
                } else {
                    _pos.y = m_centerＹ + _ih;
                    m_bit |= _hitY;
                    _pos.x = m_centerＸ + _iw;
                    m_bit |= _hitX;
                }
            } else if (m_col_sign == 0) {
                _pos.y = m_centerＹ + _ih;
                m_bit |= _hitY;
                _pos.x = m_centerＸ + _iw;
                m_bit |= _hitX;
            }
        }

        _pos.sub(_rect.x, _rect.y);

        return m_bit;
    }

    // 四隅地形判定
    public int cheakMapDent(Vector2 _pos, GRect _rect) {
        // Finds the first wall cell under the collision box and, if there is one, moves the box
        // onto a free neighbouring cell. The returned bits say where it moved: 8 right, 2 left, 1
        // down, 4 up, combined for diagonals. The result is 0 when no wall lies under the box or
        // when no candidate is free.
        Vector2 m_pos = _pos.addResult(_rect.x, _rect.y);
        // 左上
        int m_center_x1 = (int) (m_pos.x * 0.05F);
        int m_center_y1 = (int) (m_pos.y * 0.05F);
        int m_center_no1 = (m_center_x1) + (mapChipWidth * m_center_y1);

        // 矩形サイズ
        m_pos.add((_rect.w << 1) - 1, (_rect.h << 1) - 1);
        // 右下
        int m_center_x2 = (int) (m_pos.x * 0.05F);
        // The far corner uses the full size minus 1, so a box ending exactly on a cell edge does
        // not count the next cell: x 40 with width 20 spans only column 2.
        int m_center_y2 = (int) (m_pos.y * 0.05F);

        int m_iw = m_center_x2 - m_center_x1;
        int m_ih = m_center_y2 - m_center_y1;
        m_iw++;
        m_ih++;

        int k = 0;
        int m_no = 0;
        boolean m_flag = false;

        // Scans the covered cells row-major. k counts the cells passed before the first wall, so
        // it is that wall's position in the scan.
        for (int i = 0; i < m_ih; i++) {
            for (int j = 0; j < m_iw; j++) {
                m_no = m_center_no1 + j + (mapChipWidth * i);
                if (fdmapInfo[fdmapData[3][m_no]][2] == 1) {
                    m_flag = true;
                    break;
                }
                k++;
            }

            if (m_flag) {
                break;
            }
        }

        // From here m_iw and m_ih are the last column and row offsets. They classify the wall's
        // position: corners first, then the top row, the bottom row, the first column, and finally
        // positions where k is a multiple of m_iw.
        m_iw--;
        m_ih--;

        int m_bit;
        if (!m_flag) {
            // 当たり無し
            m_bit = 0;
        } else {
            // 当たり有
            m_bit = 0;
            // 移動位置
            if (k == 0) {
                // 左上
                if (fdmapInfo[fdmapData[3][m_no + 1]][2] == 0) {
                    // A top-left wall tries the cell to the right, then below, then below-right,
                    // and takes the first free one.
                    m_no = m_no + 1;
                    m_bit |= 8;
                } else if (fdmapInfo[fdmapData[3][mapChipWidth + m_no]][2] == 0) {
                    m_no = mapChipWidth + m_no;
                    m_bit |= 1;
                } else if (fdmapInfo[fdmapData[3][mapChipWidth + m_no + 1]][2] == 0) {
                    m_no = mapChipWidth + m_no + 1;
                    m_bit |= 9;
                }
            } else if (k == m_iw) {
                // 右上
                if (fdmapInfo[fdmapData[3][m_no - 1]][2] == 0) {
                    m_no = m_no - 1;
                    m_bit |= 2;
                } else if (fdmapInfo[fdmapData[3][mapChipWidth + m_no]][2] == 0) {
                    m_no = mapChipWidth + m_no;
                    m_bit |= 1;
                } else if (fdmapInfo[fdmapData[3][mapChipWidth + m_no - 1]][2] == 0) {
                    m_no = mapChipWidth + m_no - 1;
                    m_bit |= 3;
                }
            } else if (k == ((m_iw + 1) * m_ih)) {
                // 左下
                if (fdmapInfo[fdmapData[3][m_no + 1]][2] == 0) {
                    m_no = m_no + 1;
                    m_bit |= 8;
                } else if (fdmapInfo[fdmapData[3][m_no - mapChipWidth]][2] == 0) {
                    m_no = m_no - mapChipWidth;
                    m_bit |= 4;
                } else if (fdmapInfo[fdmapData[3][m_no - mapChipWidth + 1]][2] == 0) {
                    m_no = m_no - mapChipWidth + 1;
                    m_bit |= 0xc;
                }
            } else if (k == (((m_iw + 1) * (m_ih + 1)) - 1)) {
                // 右下
                if (fdmapInfo[fdmapData[3][m_no - 1]][2] == 0) {
                    m_no = m_no - 1;
                    m_bit |= 2;
                } else if (fdmapInfo[fdmapData[3][m_no - mapChipWidth]][2] == 0) {
                    m_no = m_no - mapChipWidth;
                    m_bit |= 4;
                } else if (fdmapInfo[fdmapData[3][m_no - mapChipWidth - 1]][2] == 0) {
                    m_no = m_no - mapChipWidth - 1;
                    m_bit |= 6;
                }
            } else if ((k >= 0) && (k <= m_iw)) {
                // 上
                if (fdmapInfo[fdmapData[3][mapChipWidth + m_no]][2] == 0) {
                    m_no = mapChipWidth + m_no;
                    m_bit |= 1;
                } else if (fdmapInfo[fdmapData[3][mapChipWidth + m_no + 1]][2] == 0) {
                    m_no = mapChipWidth + m_no + 1;
                    m_bit |= 1;
                } else if (fdmapInfo[fdmapData[3][mapChipWidth + m_no - 1]][2] == 0) {
                    m_no = mapChipWidth + m_no - 1;
                    m_bit |= 1;
                }
            } else if ((k >= ((m_iw + 1) * m_ih)) && (k <= (((m_iw + 1) * (m_ih + 1)) - 1))) {
                // 下
                if (fdmapInfo[fdmapData[3][m_no - mapChipWidth]][2] == 0) {
                    m_no = m_no - mapChipWidth;
                    m_bit |= 4;
                } else if (fdmapInfo[fdmapData[3][m_no - mapChipWidth + 1]][2] == 0) {
                    m_no = m_no - mapChipWidth + 1;
                    m_bit |= 4;
                } else if (fdmapInfo[fdmapData[3][m_no - mapChipWidth - 1]][2] == 0) {
                    m_no = m_no - mapChipWidth - 1;
                    m_bit |= 4;
                }
            } else if ((k % (m_iw + 1)) == 0) {
                // 右
                if (fdmapInfo[fdmapData[3][m_no + 1]][2] == 0) {
                    // A wall at the start of a middle row tries the cell to its right, then
                    // right-below, then right-above, all flagged 8.
                    m_no = m_no + 1;
                    m_bit |= 8;
                } else if (fdmapInfo[fdmapData[3][m_no + 1 + mapChipWidth]][2] == 0) {
                    m_no = m_no + 1 + mapChipWidth;
                    m_bit |= 8;
                } else if (fdmapInfo[fdmapData[3][m_no + 1 - mapChipWidth]][2] == 0) {
                    m_no = m_no + 1 - mapChipWidth;
                    m_bit |= 8;
                }
            } else if ((k % (m_iw)) == 0) {
                // 左
                if (fdmapInfo[fdmapData[3][m_no - 1]][2] == 0) {
                    // A wall where k is a multiple of m_iw tries the cell to its left, then
                    // left-below, then left-above, all flagged 2.
                    m_no = m_no - 1;
                    m_bit |= 2;
                } else if (fdmapInfo[fdmapData[3][m_no - 1 + mapChipWidth]][2] == 0) {
                    m_no = m_no - 1 + mapChipWidth;
                    m_bit |= 2;
                } else if (fdmapInfo[fdmapData[3][m_no - 1 - mapChipWidth]][2] == 0) {
                    m_no = m_no - 1 - mapChipWidth;
                    m_bit |= 2;
                }
            }

            // The box's top-left is snapped onto the chosen cell. If no candidate was free, m_no
            // still points at the wall cell, so the box is snapped onto it and 0 is returned.
            m_center_x1 = (m_no % mapChipWidth) * mapChipSizeWidth;
            m_center_y1 = (m_no / mapChipWidth) * mapChipSizeHeight;
            _pos.setValue(m_center_x1, m_center_y1);
            _pos.sub(_rect.x, _rect.y);
        }
        return m_bit;
    }

    // 最寄のルートを取得
    private int checkNearPoint(Vector2 _vec) {
        // Finds the nearest waypoint by Manhattan distance in cells, after converting pixels with
        // * 0.05. The <= makes a tie go to the higher index. It returns -1 when no waypoints are
        // loaded.
        int m_x;
        int m_y;
        int i;
        int j;
        j = 0;

        if (pointCount == 0) {
            j = -1;
        } else {
            m_x = (int) (_vec.x * 0.05F);
            m_y = (int) (_vec.y * 0.05F);
            for (i = 0; i < pointCount; i++) {
                if (((Math.abs(roadPoint[i << 1] - m_x) + Math.abs(roadPoint[(i << 1) + 1] - m_y)) <= (Math
                        .abs(roadPoint[j << 1] - m_x) + Math.abs(roadPoint[(j << 1) + 1] - m_y)))) {
                    j = i;
                }
            }
        }
        return j;
    }

    // 最寄のルートを取得
    private int checkNearPoint(int _x, int _y) {
        // Same search, taking cell coordinates directly.
        int i;
        int j;
        j = 0;

        if (pointCount == 0) {
            j = -1;
        } else {
            for (i = 0; i < pointCount; i++) {
                if (((Math.abs(roadPoint[i << 1] - _x) + Math.abs(roadPoint[(i << 1) + 1] - _y)) <= (Math
                        .abs(roadPoint[j << 1] - _x) + Math.abs(roadPoint[(j << 1) + 1] - _y)))) {
                    j = i;
                }
            }
        }
        return j;
    }

    // 移動アルゴリズム古い
    public boolean getGotoPointOldVersion(Vector2 _src, GRect _rect, Vector2 _dst, Vector2 _target) {

        // Writes into _target the step vector from _src toward _dst and returns whether one was
        // found. A clear straight path is used directly. Otherwise a breadth-first search over the
        // waypoint graph picks the waypoint farthest along the route that is already in straight
        // reach.
        int m_checkFlag = 0;
        int m_check = 0;

        int m_sPoint;
        int m_dPoint;
        int m_cPoint;
        int i;
        int j;
        int k;

        int m_srcX, m_srcY, m_dstX, m_dstY;

        // ターゲット補正
        m_dstX = (int) ((_dst.x + (mapChipSizeWidth >> 1)) * 0.05F);
        m_dstY = (int) ((_dst.y + (mapChipSizeHeight >> 1)) * 0.05F);
        // 自身補正
        m_srcX = (int) ((_src.x + _rect.x + _rect.w) * 0.05F);
        // The destination cell uses the point 10 pixels in. The source cell uses the box centre,
        // because _rect.w and _rect.h are half sizes.
        m_srcY = (int) ((_src.y + _rect.y + _rect.h) * 0.05F);

        boolean m_checkFlag2 = false;
        // 直接移動可
        if ((m_check = checkRoad(m_srcX, m_srcY, m_dstX, m_dstY, true)) == 0) {
            m_check = checkRoad(m_srcX, m_srcY, m_dstX, m_dstY, false);
            if (m_check > 0) {
                m_checkFlag2 = true;
            }
        }
        if (m_check > 0) {
            // 障害がなかったら直接ターゲット座標を返す
            _target.setValue(_dst);
            _target.sub(_src);

            // 補正
            if (m_checkFlag2) {
                _target.x = 0;
            }

            return true;
        }
        // 直接いけないときは最短ルートを求める

        m_sPoint = checkNearPoint(m_srcX, m_srcY);
        // Both waypoint lookups return -1 when none are loaded, and the roadTemp index below
        // cannot take that, so this path expects a map with waypoints.
        m_dPoint = checkNearPoint(m_dstX, m_dstY);

        // コスト
        m_cPoint = 1;

        boolean m_routeFlag = false;

        for (i = 0; i < roadMax; i++) {
            roadTemp[i] = 0;
            roadPrev[i] = -1;
        }
        // Breadth-first levels: the start gets 1, and on pass c each unreached waypoint that lists
        // a neighbour at level c gets c + 1 and records that neighbour in roadPrev. Links are
        // followed from the listing waypoint's side, so reachability depends on each waypoint's
        // own list.
        roadTemp[m_sPoint] = (byte) m_cPoint;

        // When source and destination share the same nearest waypoint, the search is skipped.
        // routeFlag stays false and the unreachable branch below heads straight for _dst.
        if (m_sPoint != m_dPoint) {
            // コスト最大まで
            for (; m_cPoint < roadMax; m_cPoint++) {
                for (i = 0; i < pointCount; i++) {
                    if (roadTemp[i] != 0) {
                        continue;
                    }
                    for (j = 0; j < roadData[i][0]; j++) {
                        k = roadData[i][j + 1];
                        if (roadTemp[k] == m_cPoint) {
                            roadPrev[i] = roadData[i][j + 1];
                            roadTemp[i] = (short) (m_cPoint + 1);
                            // Reaching the destination ends all three loops by pushing their
                            // counters past their limits.
                            if (i == m_dPoint) {
                                m_cPoint = roadData[i][0];
                                i = pointCount;
                                m_cPoint = roadMax;
                                m_routeFlag = true;
                                break;
                            }
                        }
                    }
                }
            }
        }

        // Walks back from the destination along roadPrev and takes the first waypoint, counting
        // from the destination end, that a straight walk from the source reaches. It aims at that
        // waypoint's cell centre, and only Y-first clearance damps x by 0.1. Reaching the start's
        // -1 returns false.
        if (m_routeFlag) {
            // 到達可
            for (i = 0; i < roadMax; i++) {

                // 判定
                if ((m_check = checkRoad(m_srcX, m_srcY, roadPoint[m_dPoint << 1], roadPoint[(m_dPoint << 1) + 1],
                        true)) == 0) {
                    m_check = checkRoad(m_srcX, m_srcY, roadPoint[m_dPoint << 1], roadPoint[(m_dPoint << 1) + 1], false);
                    if (m_check > 0) {
                        m_checkFlag = 1;
                    }
                }
                if (m_check > 0) {
                    // 障害がなかったら
                    _target.setValue((roadPoint[m_dPoint << 1] * mapChipSizeWidth) + (mapChipSizeWidth >> 1),
                            (roadPoint[(m_dPoint << 1) + 1] * mapChipSizeHeight) + (mapChipSizeHeight >> 1));
                    _target.sub(_src);

                    if (m_checkFlag == 1) {
                        _target.x *= ROOT_MOVE_CORRECT;// 補正x
                    }

                    return true;
                }

                m_dPoint = roadPrev[m_dPoint];
                if (m_dPoint == -1) {
                    // 初期index
                    return false;
                }
            }
        } else {
            // 到達不可
            _target.setValue(_dst);
            // With no route through the graph, the raw vector to _dst is returned and treated as
            // success.
            _target.sub(_src);
            return true;
        }
        return false;
    }

    // 移動アルゴリズム新しい
    public boolean getGotoPoint(Vector2 _src, GRect _rect, Vector2 _dst, Vector2 _target, int _timer) {
        // Finds a route step like the old version but without the direct-path shortcut. It
        // searches the waypoint graph whenever source and destination have different nearest
        // waypoints, and aims the destination cell at dst * 0.05 without the half-chip offset.
        int m_check = 0;

        int m_sPoint;
        int m_dPoint;
        int i;
        int j;
        int k;

        int m_srcX, m_srcY, m_dstX, m_dstY;

        // Ｘ優先
        boolean m_checkDirFlag;
        // Bit 0x20 of the timer flips the preferred axis every 32 ticks: timers 0 to 31 prefer X,
        // 32 to 63 prefer Y, and so on.
        if ((_timer & 0x00000020) == 0) {
            m_checkDirFlag = true;
        } else {
            m_checkDirFlag = false;
        }

        // ターゲット補正
        m_dstX = (int) ((_dst.x) * 0.05F);
        m_dstY = (int) ((_dst.y) * 0.05F);
        // 自身補正
        m_srcX = (int) ((_src.x + _rect.x + _rect.w) * 0.05F);
        m_srcY = (int) ((_src.y + _rect.y + _rect.h) * 0.05F);

        boolean m_routeFlag;

        int m_cPoint;

        m_sPoint = checkNearPoint(m_srcX, m_srcY);
        m_dPoint = checkNearPoint(m_dstX, m_dstY);

        m_routeFlag = false;

        // コスト
        m_cPoint = 1;

        for (i = 0; i < roadMax; i++) {
            roadTemp[i] = 0;
            roadPrev[i] = -1;
        }
        roadTemp[m_sPoint] = (byte) m_cPoint;

        if (m_sPoint != m_dPoint) {
            // コスト最大まで
            for (; m_cPoint < roadMax; m_cPoint++) {
                for (i = 0; i < pointCount; i++) {
                    if (roadTemp[i] != 0) {
                        continue;
                    }
                    for (j = 0; j < roadData[i][0]; j++) {
                        k = roadData[i][j + 1];
                        if (roadTemp[k] == m_cPoint) {
                            roadPrev[i] = roadData[i][j + 1];
                            roadTemp[i] = (short) (m_cPoint + 1);
                            if (i == m_dPoint) {
                                m_cPoint = roadData[i][0];
                                i = pointCount;
                                m_cPoint = roadMax;
                                m_routeFlag = true;
                                break;
                            }
                        }
                    }
                }
            }
        }

        if (m_routeFlag) {
            // 到達判定

            // 到達可
            for (i = 0; i < roadMax; i++) {

                // 判定
                if ((m_check = checkRoad(m_srcX, m_srcY, roadPoint[m_dPoint << 1], roadPoint[(m_dPoint << 1) + 1],
                        m_checkDirFlag)) > 0) {

                    // When the alternating walk reaches a waypoint, the L-shaped walks decide the
                    // damping. Bit 1 is set if an X-first L clears and bit 2 if a Y-first one
                    // does; if neither does, 4 marks no damping.
                    m_check = 0;
                    m_check |= checkRoad2(m_srcX, m_srcY, roadPoint[m_dPoint << 1], roadPoint[(m_dPoint << 1) + 1],
                            true);
                    m_check |= checkRoad2(m_srcX, m_srcY, roadPoint[m_dPoint << 1],
                            roadPoint[(m_dPoint << 1) + 1], false);
                    if (m_check == 0) {
                        m_check = 4;
                    }
                }
                if (m_check > 0) {
                    // 目的地は同じ
                    _target.setValue((roadPoint[m_dPoint << 1] * mapChipSizeWidth) + (mapChipSizeWidth >> 1),
                            (roadPoint[(m_dPoint << 1) + 1] * mapChipSizeHeight) + (mapChipSizeHeight >> 1));
                    _target.sub(_src);

                    // 補正
                    if (m_check != 4) {
                        if ((m_check & 0x00000001) == 0) {
                            _target.x *= ROOT_MOVE_CORRECT;// 補正x
                        }

                        if ((m_check & 0x00000002) == 0) {
                            _target.y *= ROOT_MOVE_CORRECT;// 補正y
                        }
                    }

                    return true;
                }
                int m_dPointPrev = m_dPoint;
                m_dPoint = roadPrev[m_dPoint];
                // At the start waypoint only the preferred-axis L walk is tried. It returns 1 or 2
                // here, so exactly one axis of the step is zeroed and the move runs along the
                // first leg.
                if (m_dPoint == -1) {
                    // 初期index
                    m_check = checkRoad2(m_srcX, m_srcY, roadPoint[m_dPointPrev << 1],
                            roadPoint[(m_dPointPrev << 1) + 1], m_checkDirFlag);
                    if (m_check > 0) {
                        // 目的地は同じ
                        _target.setValue((roadPoint[m_dPointPrev << 1] * mapChipSizeWidth) + (mapChipSizeWidth >> 1),
                                (roadPoint[(m_dPointPrev << 1) + 1] * mapChipSizeHeight)
                                        + (mapChipSizeHeight >> 1));
                        _target.sub(_src);

                        // 補正
                        if ((m_check & 0x00000001) == 0) {
                            _target.x = 0;// 補正x
                        }

                        if ((m_check & 0x00000002) == 0) {
                            _target.y = 0;// 補正y
                        }

                        return true;
                    } else {
                        return false;
                    }
                }
            }
        } else {
            // 到達不可
            _target.setValue(_dst);
            _target.sub(_src);
            return true;
        }
        return false;
    }

    // X・Yを交互に進め、障害なく到達できれば最初に進んだ方向を返す X:1, Y:2
    private int checkRoad(int _srcX, int _srcY, int _distX, int _distY, boolean _isX) {
        // Works in cells on layer 3. Each turn steps one cell on the current axis if that axis is
        // not yet aligned and the next cell is passable, then switches axis; an aligned axis just
        // passes its turn. Any wall returns 0, as does src equal to dst. From (2,3) to (4,3) it
        // returns 1 whichever axis starts.
        int m_vX = 0;
        int m_vY = 0;
        int m_checker = 0;

        int m_vct = 0;
        int m_nowX = _srcX;
        int m_nowY = _srcY;

        if (_srcX < _distX) {
            m_vX = 1;
        } else if (_srcX > _distX) {
            m_vX = -1;
        }

        if (_srcY < _distY) {
            m_vY = 1;
        } else if (_srcY > _distY) {
            m_vY = -1;
        }

        while (true) {
            if ((m_nowX == _distX) && (m_nowY == _distY)) {
                break;
            }
            if (_isX) {
                if (m_nowX != _distX) {
                    if (fdmapInfo[fdmapData[3][(m_nowX + m_vX) + (mapChipWidth * m_nowY)]][2] == 0) {
                        if (m_vct == 0) {
                            m_vct = 1;
                        }
                        m_nowX = m_nowX + m_vX;
                    } else {
                        m_checker++;
                    }
                }
            } else {
                if (m_nowY != _distY) {
                    if (fdmapInfo[fdmapData[3][(m_nowX + (mapChipWidth * (m_nowY + m_vY)))]][2] == 0) {
                        if (m_vct == 0) {
                            m_vct = 2;
                        }
                        m_nowY = m_nowY + m_vY;
                    } else {
                        m_checker++;
                    }
                }
            }
            if (m_checker > 0) {
                m_vct = 0;
                break;
            }
            _isX = !_isX;
        }
        return m_vct;
    }

    // 進むべき方向チェック移動可方向
    private int checkRoad2(int _srcX, int _srcY, int _distX, int _distY, boolean _isX) {
        // Unlike checkRoad, it stays on one axis until that axis is aligned and only then
        // switches, tracing an L: all X then all Y, or the reverse. It returns 1 or 2 for the axis
        // of the first step, or 0 if blocked or already there.
        int m_vX = 0;
        int m_vY = 0;
        int m_checker = 0;

        int m_vct = 0;
        int m_nowX = _srcX;
        int m_nowY = _srcY;

        if (_srcX < _distX) {
            m_vX = 1;
        } else if (_srcX > _distX) {
            m_vX = -1;
        }

        if (_srcY < _distY) {
            m_vY = 1;
        } else if (_srcY > _distY) {
            m_vY = -1;
        }

        while (true) {
            if ((m_nowX == _distX) && (m_nowY == _distY)) {
                break;
            }
            if (_isX) {
                if (m_nowX != _distX) {
                    if (fdmapInfo[fdmapData[3][(m_nowX + m_vX) + (mapChipWidth * m_nowY)]][2] == 0) {
                        if (m_vct == 0) {
                            m_vct = 1;
                        }
                        m_nowX = m_nowX + m_vX;
                    } else {
                        m_checker++;
                    }
                } else {
                    _isX = !_isX;
                }
            } else {
                if (m_nowY != _distY) {
                    if (fdmapInfo[fdmapData[3][(m_nowX + (mapChipWidth * (m_nowY + m_vY)))]][2] == 0) {
                        if (m_vct == 0) {
                            m_vct = 2;
                        }
                        m_nowY = m_nowY + m_vY;
                    } else {
                        m_checker++;
                    }
                } else {
                    _isX = !_isX;
                }
            }
            if (m_checker > 0) {
                m_vct = 0;
                break;
            }
        }

        return m_vct;
    }

    // 地形変更

    // 指定範囲の地形を12に変更
    public void setWeight10(int _x, int _y, int _w, int _h) {
        // Writes chip id 12 into layer 3 over a _w by _h block from cell (_x, _y), skipping
        // indices at or beyond the map's cell count. Whether 12 blocks depends on its fdmapInfo
        // wall flag; the area searches below skip ids 12 to 17.
        int m_index;
        int m_len = mapChipWidth * mapChipHeight;
        for (int i = 0; i < _h; i++) {
            for (int j = 0; j < _w; j++) {
                m_index = (_x + j) + ((_y + i) * mapChipWidth);
                if (m_index < m_len) {
                    fdmapData[3][m_index] = 12;
                }
            }
        }
    }

    // 指定範囲の地形を0に戻す
    public void deleteWeight10(int _x, int _y, int _w, int _h) {
        // Clears the same kind of block back to 0 with no range check, so the block must lie
        // inside the map.
        for (int i = 0; i < _h; i++) {
            for (int j = 0; j < _w; j++) {
                fdmapData[3][(_x + j) + ((_y + i) * mapChipWidth)] = 0;
            }
        }
    }

    // 目標周囲のマスから自身に最も近い位置を調べる
    public void checkAroundAreaNear(Vector2 _selfPos, Vector2 _targetPos, Vector2 _vec) {
        // Searches the 16 cells of the ring two cells out from the target's cell and writes into
        // _vec the centre of the one nearest _selfPos by squared distance. _vec is left untouched
        // if every ring cell is out of range or holds an id from 12 to 17.
        int m_maxLength = mapChipWidth * mapChipHeight;
        int m_serachNo = -1;
        float m_dis = 1000000000f;
        float m_dis2;
        int m_dx = (int) (_targetPos.x * 0.05F);
        int m_dy = (int) (_targetPos.y * 0.05F);
        int m_dn = m_dx + (mapChipWidth * m_dy);

        Vector2 m_vec = new Vector2();

        // The 5x5 ring has four sides of four cells each: the top row from (-2,-2) rightwards, the
        // bottom row from (+2,+2) leftwards, the left column from (-2,+2) upwards, and the right
        // column from (+2,-2) downwards.
        for (int i = 0; i < 4; i++) {
            for (int j = 0; j < 4; j++) {

                switch (i) {
                    case 0:
                        m_serachNo = m_dn - (mapChipWidth * 2) - 2 + j;
                        break;
                    case 1:
                        m_serachNo = m_dn + (mapChipWidth * 2) + 2 - j;
                        break;
                    case 2:
                        m_serachNo = (m_dn - 2) + (mapChipWidth * 2) - (mapChipWidth * j);
                        break;
                    case 3:
                        m_serachNo = (m_dn + 2) - (mapChipWidth * 2) + (mapChipWidth * j);
                        break;
                }

                if (m_serachNo < 0) {
                    continue;
                } else if (m_serachNo >= m_maxLength) {
                    continue;
                }

                // The continue inside the switch applies to the j loop, so ids 12 to 17 are
                // skipped.
                switch (fdmapData[3][m_serachNo]) {
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                        continue;
                }

                // 判定距離より近いほうを取得
                m_vec.setValue((m_serachNo % mapChipWidth) * mapChipSizeWidth + (mapChipSizeWidth >> 1),
                        (m_serachNo / mapChipWidth) * mapChipSizeHeight + (mapChipSizeHeight >> 1));
                m_dis2 = m_vec.subResult(_selfPos).len2();
                if (m_dis > m_dis2) {
                    m_dis = m_dis2;
                    _vec.setValue(m_vec);
                }
            }
        }
    }

    /**
     * Fills _sx and _sy with _length cell centres around the box centre, nearest rings first. Ring
     * L has four sides of 2L cells, and from each side in turn only the first cell that is in
     * range and not id 12 to 17 is taken. Each ring adds at most four results, and the only way
     * out is collecting _length of them.
     */
    public void checkCanMoveArea(Vector2 _pos, GRect _rect, short[] _sx, short[] _sy, int _length) {
        int m_x = (int) ((_pos.x + _rect.x + _rect.w) * 0.05F);
        int m_y = (int) ((_pos.y + _rect.y + _rect.h) * 0.05F);
        int m_no = m_x + (mapChipWidth * m_y);
        int m_maxLength = mapChipWidth * mapChipHeight;
        int m_count = 0;
        int m_serachLevel = 1;
        // The side order starts at checkWarpAreaRnd and rotates through 0 to 3 across sides and
        // rings, so successive calls begin on different sides.
        int m_serachCount = checkWarpAreaRnd;
        int m_serachNo = 0;

        while (true) {
            // 各辺から1マスずつ取得
            for (int i = 0; i < 4; i++) {
                for (int j = 0; j < (m_serachLevel << 1); j++) {

                    // The side geometry matches checkAroundAreaNear at radius m_serachLevel: top
                    // row rightwards, bottom row leftwards, left column upwards, right column
                    // downwards.
                    switch (m_serachCount) {
                        case 0:
                            m_serachNo = m_no - (mapChipWidth * m_serachLevel) - m_serachLevel + j;
                            break;
                        case 1:
                            m_serachNo = m_no + (mapChipWidth * m_serachLevel) + m_serachLevel - j;
                            break;
                        case 2:
                            m_serachNo = (m_no - m_serachLevel) + (mapChipWidth * m_serachLevel) - (mapChipWidth * j);
                            break;
                        case 3:
                            m_serachNo = (m_no + m_serachLevel) - (mapChipWidth * m_serachLevel) + (mapChipWidth * j);
                            break;
                    }

                    if (m_serachNo < 0) {
                        continue;
                    } else if (m_serachNo >= m_maxLength) {
                        continue;
                    }
                    // Here continue moves on to the next cell of the same side, while the break
                    // below ends the side after one hit.
                    switch (fdmapData[3][m_serachNo]) {
                        case 12:
                        case 13:
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                            continue;
                    }

                    // Results are the pixel centres of the chosen cells, cast to short.
                    _sx[m_count] = (short) ((m_serachNo % mapChipWidth) * mapChipSizeWidth + (mapChipSizeWidth >> 1));
                    _sy[m_count] = (short) ((m_serachNo / mapChipWidth) * mapChipSizeHeight + (mapChipSizeHeight >> 1));
                    m_count++;
                    break;
                }
                m_serachCount++;
                if (m_serachCount > 3) {
                    m_serachCount = 0;
                }
                if (m_count == _length) {
                    break;
                }
            }

            // The scan can stop partway through a ring once the count is reached, and only then
            // does checkWarpAreaRnd advance.
            if (m_count == _length) {
                checkWarpAreaRnd++;
                if (checkWarpAreaRnd > 3) {
                    checkWarpAreaRnd = 0;
                }
                return;
            }

            // 必要数に満たなければさらに範囲を拡大
            m_serachLevel++;
        }
    }

    // 足元の地形番号を取得
    public short checkFootImgeNo(Vector2 _pos, GRect _rect) {
        // Samples a point three quarters of the half width and half height into the box, which is
        // 37.5% of its full size; half width 8 gives 6 pixels. From that cell it scans w / 20 + 1
        // columns by h / 20 + 1 rows and returns the first layer-3 id in 1 to 5 or 24 to 28, or 0
        // otherwise.
        int m_x = (int) ((_pos.x + _rect.x + (_rect.w >> 1) + (_rect.w >> 2)) * 0.05F);
        int m_y = (int) ((_pos.y + _rect.y + (_rect.h >> 1) + (_rect.h >> 2)) * 0.05F);
        int m_no = m_x + (mapChipWidth * m_y);
        int m_w = (_rect.w / mapChipSizeWidth) + 1;
        int m_h = (_rect.h / mapChipSizeHeight) + 1;
        int m;
        for (int i = 0; i < m_h; i++) {
            for (int j = 0; j < m_w; j++) {
                m = m_no + (j) + (mapChipWidth * i);
                short s = fdmapData[3][m];
                if (((s >= 1) && (s <= 5)) || ((s >= 24) && (s <= 27)) || (s == 28)) {
                    return s;
                }
            }
        }
        return 0;
    }

    // 指定番号の地形を0に戻す
    public void deleteImageNo(short _imageNo) {
        // Clears every layer-3 cell that holds _imageNo. Drawing and collision see the change at
        // once; the minimap only when it is rebuilt.
        int m_len = mapChipWidth * mapChipHeight;
        for (int i = 0; i < m_len; i++) {
            if (fdmapData[3][i] == _imageNo) {
                fdmapData[3][i] = 0;
            }
        }
    }

    // 地形に壁を設定
    public void setImageNoWall(short _imageNo) {
        // Marks the chip type as a wall for every cell that uses it, which affects collision and
        // routing at once. The flag stays until LoadMapData rewrites that entry.
        fdmapInfo[_imageNo][2] = 1;
    }

    // 指定番号の地形の位置にエフェクトを発生
    public void setImageNoCreateEffect(GEffectLIst _gEffList, short _imageNo, short _effKind) {
        // Spawns effect _effKind at the top-left pixel of each layer-3 cell holding _imageNo,
        // scanning row by row.
        for (int i = 0; i < mapChipHeight; i++) {
            int m_no = i * mapChipWidth;
            for (int j = 0; j < mapChipWidth; j++) {
                if (fdmapData[3][(j) + m_no] == _imageNo) {
                    _gEffList.runCreate((short) -1, _effKind, (short) (j * mapChipSizeWidth),
                            (short) (i * mapChipSizeHeight), false, 0, false, (byte) 1);
                }
            }
        }
    }

}
