/*
 * Holds a scrollable grid of selectable items for a touch screen and leaves the actual drawing to
 * a subclass. Each item row stores names, name positions and flags, integer data and an active
 * flag. setInit allocates this storage, so it must run before items are entered. Each frame, proc
 * turns drag input from HpLib_GSystem into momentum scrolling that snaps to whole rows, and
 * checkTouchSelect moves the cursor and reports a confirmed index. draw then passes each visible
 * item's rectangle to the abstract hooks. setCursor keeps cursor and scroll state per list ID in a
 * table of up to 100 entries.
 */
package jp.co.cymevan.library;

import android.graphics.Rect;

import java.lang.reflect.Array;

/**
 * 選択リストの基底クラス
 */
public abstract class HpLib_SelectList {
    // 定数定義
    private static final int ID_MAX = 100;

    public static final int COMMAND_CANCEL = 999;

    /**
     * Index of a scratch row at itemMaxNumber + 1, where sortItem and changeItem park one item
     * while shifting or swapping; this is one reason the item arrays hold itemMaxNumber + 2 rows.
     */
    private int TEMP_DATA;

    /**
     * List IDs in order of first registration; the first 0 entry ends the used part, which is why
     * setCursor only registers IDs above zero.
     */
    private int[] listIDList = new int[ID_MAX];

    /**
     * Saved cursor column for the list ID at the same index of listIDList; the next two arrays
     * hold the saved cursor row and first displayed row the same way.
     */
    private int[] backCursorX = new int[ID_MAX];

    private int[] backCursorY = new int[ID_MAX];

    private int[] backDispRow = new int[ID_MAX];

    // パラメータ
    private int itemMaxNumber; // エントリ可能な名称の最大数

    /**
     * Count of entered items; allRow and every bounds check on item indices are derived from it.
     */
    private int itemNumber; // 現在エントリされている名前の最大数

    public int pointX; // メニューエリア左上座標

    public int pointY;

    public int row; // 行数

    public int column; // 列数

    /**
     * Ceiling of itemNumber / column, recomputed wherever the count or column count changes; for
     * example 7 items in 3 columns give (7 + 2) / 3 = 3 rows.
     */
    public int allRow; // 全行数

    /**
     * Kept between 0 and allRow - row by setDispRow and listMove, except in the looping style,
     * which wraps it instead.
     */
    public int dispRow; // 現在表示される一番上の行数

    public int buttonWidth; // ボタンの幅

    public int buttonHeight; // ボタンの高さ

    public int wSpace; // ボタン間スペース幅

    public int hSpace; // ボタン間スペース高さ

    /**
     * Pixel size of the visible grid, derived by resetRect from the button size, spacing, row and
     * column counts; the next field holds the height.
     */
    public int listWidth;

    public int listHeight;

    private int listID; // リスト固有ID

    // リアルタイム計算用
    public int cursorX; // カーソル横位置

    public int cursorY; // カーソル縦位置

    public boolean touchNow; // ボタン上をタッチしている

    public boolean keySelect; // キーでカーソルが選択中

    /**
     * Per-frame drag distance in pixels while dragging; proc adds it to moveSpeed and then cuts it
     * to 90 percent each frame.
     */
    private float moveAcc; // 移動加速度

    private float moveSpeed; // スクリーンのスライド速度

    /**
     * Pixel offset inside the current row; proc moves whole rows of it into dispRow and keeps only
     * the remainder within one rowHeight.
     */
    private int movedY; // 現在縦移動している量

    /**
     * -100 is the marker for no previous drag sample; proc resets to it whenever a drag ends or is
     * not allowed.
     */
    private int drugOldY = -100; // 前回のドラッグ位置

    /**
     * Row index of each item (index / column), written by entryItem; the next array holds the
     * column (index % column).
     */
    private int[] dataX;

    private int[] dataY;

    /**
     * When false, checkTouchSelect returns -2 instead of the item's index on a confirm tap.
     */
    private boolean[] aFlag; // アクティブにできるかフラグ

    public static final int DRAW_STYLE_BUTTON = 0;

    public static final int DRAW_STYLE_LIST = 1;

    public static final int DRAW_STYLE_ICON_BUTTON = 2;

    public static final int DRAW_STYLE_BUTTON_LOOP = 3;

    private int drawStyle; // 描画スタイル

    private int style;

    public boolean isActive;

    public boolean isDisp;

    public boolean cancelPermit; // キャンセル可能

    /**
     * Index of the item being handed to a drawing hook during draw, so hooks can read it through
     * getDrawingNumber.
     */
    private int drawNumNow;

    // リストのデータ
    private String[][] name;

    /**
     * Per item and per name, an x position and a flag that are passed unchanged to the drawing
     * hooks.
     */
    private int[][] namePosX;

    private int[][] namePosFlag;

    private int nameNumber;

    private int[][] data;

    private int dataNumber;

    // パラメータ
    public float slowDownRate = 0.5f; // 減速レート

    /**
     * Also the speed limit for confirming: checkTouchSelect accepts a tap only while the absolute
     * scroll speed is below this.
     */
    public float minSpeed = 4f; // 最低スピード(以下の場合停止する)

    /**
     * Pixels per frame by which proc nudges movedY toward the nearest row boundary once scrolling
     * has slowed.
     */
    public int slipSpeed = 3; // 一番近いところにスライドする速さ

    /**
     * Largest overscroll in pixels allowed for movedY while the list sits at its first or last
     * position.
     */
    public int edgeMovePoint = 3; // はじっこに行っているときの調整位

    /**
     * Rises by 0.5 per frame while the list moves, capped at 1, and falls by 0.1 to 0 when idle;
     * setInit starts it at 1.5.
     */
    public float scrollFade; // スクロールの透明度

    // ピンチ処理簡素
    public int pinchWidth; // 幅

    /**
     * Returned directly by getPinchY while pinchDrugger is 0 or more.
     */
    private int pinchY;

    private int pinchMinHeight = 40;

    /**
     * While this or pageDrugger is 0 or more, proc does no drag scrolling.
     */
    private int pinchDrugger = -1;

    private int pageDrugger = -1;

    /**
     * Frames the current drag has lasted inside the list; scrolling begins above 2, and proc jumps
     * it to 10 on a large movement.
     */
    private int drugOkTime;

    // 追加パラメータ
    private int exItemNumber;

    /**
     * Highlight state per extra item, rebuilt by each checkExTouchSelect call.
     */
    public boolean[] exLight;

    private String[] exName;

    /**
     * Per extra item: x, y, width and height of its touch area, set by setExRect.
     */
    private int[][] exRect;

    /**
     * Value returned by getExData; entryExItem without a data argument stores the item's own index
     * here.
     */
    private int[] exData;

    // 座標変更
    private boolean changeCursorPos = false;

    // [コンストラクタ]
    public HpLib_SelectList() {
    }

    // [コンストラクタ]
    public HpLib_SelectList(int itemMaxNumber_arg, int nameNumb, int dataNummm) {
        // Goes through setInit, so a list built this way has its storage ready; the no-argument
        // constructor leaves it unallocated.
        setInit(itemMaxNumber_arg, nameNumb, dataNummm);
    }

    /**
     * Reallocates all item storage and restores default layout and state; existing items are lost,
     * and itemNumber returns to 0.
     */
    public void setInit(int itemMaxNum_arg, int nameNumb, int dataNummm) {
        // リリース処理
        release();

        // 最大メニュー数を設定
        itemMaxNumber = itemMaxNum_arg;
        // Scratch row just past the last real slot.
        TEMP_DATA = itemMaxNum_arg + 1;

        // メニュー配列メモリ確保
        nameNumber = nameNumb;
        // Two rows beyond the capacity: deleteItem reads row itemNumber, which can be
        // itemMaxNumber, when shifting items up, and row itemMaxNumber + 1 is the scratch row.
        name = (String[][]) Array.newInstance(String.class, itemMaxNumber + 2, nameNumb); // 項目配列
        namePosX = new int[itemMaxNumber + 2][nameNumb]; // 項目配列
        namePosFlag = new int[itemMaxNumber + 2][nameNumb]; // 項目配列
        dataNumber = dataNummm;
        data = new int[itemMaxNumber + 2][dataNummm];
        dataX = new int[itemMaxNumber + 2];
        dataY = new int[itemMaxNumber + 2];
        aFlag = new boolean[itemMaxNumber + 2];

        // 追加パラメーター
        exRect = null;
        exItemNumber = 0;
        exLight = null;
        exData = null;

        // リセット
        itemNumber = 0;
        pointX = 0;
        pointY = 0;
        row = 3;
        column = 1;
        buttonWidth = 50;
        buttonHeight = 30;
        wSpace = 5;
        hSpace = 5;
        listID = -1;
        dispRow = 0;
        cursorX = 0;
        cursorY = 0;
        drawStyle = DRAW_STYLE_BUTTON;
        moveAcc = 0;
        moveSpeed = 0;
        movedY = 0;
        drugOldY = -100;
        pinchWidth = 80;

        // リアルタイム計算用
        resetRect();
        isActive = false;
        isDisp = false;
        cancelPermit = false;
        touchNow = false;
        keySelect = false;
        style = 0;
        scrollFade = 1.5f;
        // Evaluates to 0 here because no items have been entered yet.
        allRow = (itemNumber + (column - 1)) / column;

        // 拡張用
        setInitOriginal();
    }

    // [リリース処理]
    public void release() {
        // Drops the item storage; setInit calls this before allocating again.
        name = null;
        data = null;
        dataX = null;
        dataY = null;
        nameNumber = 0;
        dataNumber = 0;

        // 追加パラメーター
        exRect = null;
        exLight = null;
        exData = null;
        exItemNumber = 0;
    }

    // [アイテム数をクリア]
    public void resetItem() {
        // Only the count is cleared; stored names and data stay in place until later entries
        // overwrite them.
        itemNumber = 0;
    }

    // [表示位置設定]
    public void setPosition(int px, int py) {
        pointX = px;
        pointY = py;
    }

    // [サイズ設定]
    public void setSize(int w, int h) {
        buttonWidth = w;
        buttonHeight = h;
        resetRect();
    }

    // [スペース設定]
    public void setSpace(int w, int h) {
        wSpace = w;
        hSpace = h;
        resetRect();
    }

    // [行列設定]
    public void setRowColumn(int iRow, int iCol) {
        row = iRow;
        column = iCol;
        resetRect();
        allRow = (itemNumber + (column - 1)) / column;
    }

    // [表示スタイル]
    public void setDrawStyle(int draw) {
        drawStyle = draw;
    }

    // [表示スタイル取得]
    public int getDrawStyle() {
        return drawStyle;
    }

    // [ピンチの幅]
    public void setPinchWidth(int width) {
        pinchWidth = width;
    }

    /**
     * Example with button 50x30, spaces 5, 1 column and 3 rows: listWidth 50, listHeight 3 * 35 -
     * 5 = 100, rowHeight 35.
     */
    private void resetRect() {
        listWidth = (buttonWidth + wSpace) * column - wSpace;
        listHeight = (buttonHeight + hSpace) * row - hSpace;
        rowHeight = buttonHeight + hSpace;
    }

    // [スタイル]
    public void setStyle(int _style) {
        style = _style;
    }

    public int getStyel() {
        return style;
    }

    // [選択状態設定]
    public boolean setCursor(int listid, boolean loadset) {
        // Returns true only when state for listid was saved earlier and has been restored; the
        // second parameter does not affect the result.
        boolean ret = false;

        // 現在の状態を保存
        for (int i = 0; i < ID_MAX && listIDList[i] != 0; i++) {
            // Saves the current cursor and scroll state under the current list ID before
            // switching.
            if (listIDList[i] == listID) {
                backCursorX[i] = cursorX;
                backCursorY[i] = cursorY;
                backDispRow[i] = dispRow;
            }
        }
        // An ID of 0 or below is never stored, so the cursor and scroll position simply reset to
        // the top.
        if (listid > 0) {
            // 前回の状態を復元
            int i;
            int findNumber = -1;
            // Stops at the first empty slot; if the ID is not found, i is left at that slot for
            // registration.
            for (i = 0; i < ID_MAX; i++) {
                if (listIDList[i] == 0) {
                    break;
                }
                if (listIDList[i] == listid) {
                    findNumber = i;
                    break;
                }
            }

            if (findNumber >= 0) {
                cursorX = backCursorX[findNumber];
                cursorY = backCursorY[findNumber];
                dispRow = backDispRow[findNumber];
                ret = true;
            } else {
                // リストID登録
                listIDList[i] = listid;
                // First use of an ID registers it with a zeroed saved state.
                backCursorX[i] = 0;
                backCursorY[i] = 0;
                backDispRow[i] = 0;
            }
        }

        if (ret == false) {
            cursorX = 0;
            cursorY = 0;
            dispRow = 0;
        }
        // The new ID becomes current, so the next setCursor call saves state under it.
        listID = listid;
        return ret;
    }

    public int getItemNumber() {
        return itemNumber;
    }

    // [IDのセット（カーソル位置）]
    public boolean setListID(int listid) {
        return setCursor(listid, false);
    }

    // [IDを取得]
    public int getListID() {
        return listID;
    }

    // [項目追加]
    public int entryItem(int entItem, String entName) {
        // A negative index appends after the last item.
        if (entItem < 0) {
            entItem = itemNumber;
        }
        // Returns -1 when the index is at or beyond capacity, and nothing is stored.
        if (entItem >= itemMaxNumber) {
            entItem = -1;
        } else {
            name[entItem][0] = entName;
            dataX[entItem] = entItem / column;
            dataY[entItem] = entItem % column;
            aFlag[entItem] = true;
            // The count grows by one whichever slot was written; insertItem relies on this after
            // opening a gap.
            itemNumber++;
            allRow = (itemNumber + (column - 1)) / column;
        }
        return entItem;
    }

    // アクティブフラグ
    public void setActiveFlag(int num, boolean flag) {
        aFlag[num] = flag;
    }

    public boolean getActiveFlag(int num) {
        return aFlag[num];
    }

    // リストの名前を設定
    public void setName(int num, int pos, String setName) {
        name[num][pos] = setName;
    }

    // [項目の名前を取得]
    public String getName(int casNum, int casNam) {
        return name[casNum][casNam];
    }

    /**
     * Values are passed to the drawing hooks as-is.
     */
    public void setNamePos(int num, int pos, int x, int flag) {
        namePosX[num][pos] = x;
        namePosFlag[num][pos] = flag;
    }

    // [項目の数値を設定]
    public void setData(int num, int pos, int valume) {
        data[num][pos] = valume;
    }

    // [項目の数値を取得]
    public int getData(int num, int pos) {
        return data[num][pos];
    }

    /**
     * Reads one data column of the item under the cursor.
     */
    public int getDataOfCursor(int num) {
        return data[getCursorPos()][num];
    }

    // [アイテムの削除]
    public int deleteItem(int num) {
        int i;
        // Returns 0 without changes on an empty list.
        if (itemNumber == 0) {
            return 0;
        }

        // Shifts every later item up by one; the last step copies from row itemNumber, which is
        // inside the allocated rows.
        for (i = num; i < itemNumber; i++) {
            copyData(i, i + 1);
        }

        itemNumber--;
        allRow = (itemNumber + (column - 1)) / column;
        // Pulls the cursor back onto the new last item if it now points past the end; for example,
        // with 2 columns and 5 items, a cursor at index 4 becomes column 1, row 1 (index 3).
        if (cursorX + cursorY * column >= itemNumber) {
            cursorX = (itemNumber - 1) % column;
            cursorY = (itemNumber - 1) / column;
        }

        // Re-clamps the first displayed row to the shorter list.
        setDispRow(dispRow);

        return itemNumber;
    }

    // [項目のデータをコピー]
    private void copyData(int num, int from) {
        int i;
        for (i = 0; i < nameNumber; i++) {
            name[num][i] = name[from][i];
            namePosX[num][i] = namePosX[from][i];
            namePosFlag[num][i] = namePosFlag[from][i];
        }

        for (i = 0; i < dataNumber; i++) {
            data[num][i] = data[from][i];
        }
        aFlag[num] = aFlag[from];
    }

    // [アイテムの挿入]
    public int insertItem(int num, String entName) {
        int i;
        // Returns -1 when full, and nothing is moved.
        if (itemNumber >= itemMaxNumber) {
            return -1;
        }
        // Shifts items from num onward down by one slot, starting from the end so that nothing is
        // overwritten before it is copied.
        for (i = itemNumber - 1; i >= num; i--) {
            copyData(i + 1, i);

        }

        return entryItem(num, entName);
    }

    // [項目のデータを移動]
    public void sortItem(int num, int from) {
        int i;
        if (num == from) {
            return;
        }

        // Moves the item at from to num and shifts the ones between. For example, num 1 and from
        // 3: item 3 goes to scratch, items 2 and 1 move down to 3 and 2, and scratch is written to
        // 1.
        copyData(TEMP_DATA, from);

        if (num < from) {
            for (i = from - 1; i >= num; i--) {
                copyData(i + 1, i);
            }
        } else {
            for (i = from; i < num; i++) {
                copyData(i, i + 1);
            }
        }

        copyData(num, TEMP_DATA);
    }

    // [項目のデータを入れ替え]
    public boolean changeItem(int num, int from) {
        // Swaps two items through the scratch row; it returns false without changes if either
        // index is not below itemNumber.
        if (num >= itemNumber || from >= itemNumber) {
            return false;
        }

        copyData(TEMP_DATA, num);
        copyData(num, from);
        copyData(from, TEMP_DATA);

        return true;
    }

    // [ある項目の名前を一列取得]
    public int getNames(String[] cas, int casNum) {
        int i;
        // cas must hold at least itemNumber entries; the return value tells how many were filled.
        for (i = 0; i < itemNumber; i++) {
            cas[i] = name[i][casNum];
        }
        return itemNumber;
    }

    // [ある項目の数値を一列取得]
    public int getDatas(int[] cas, int casNum) {
        int i;
        for (i = 0; i < itemNumber; i++) {
            cas[i] = data[i][casNum];
        }
        return itemNumber;
    }

    // [追加個数]
    public void setExItemNumber(int number) {
        // Replaces all extra-item arrays with new ones, so earlier extra items and their
        // rectangles are lost.
        exItemNumber = number;
        exName = new String[exItemNumber];
        exRect = new int[number][4];
        exLight = new boolean[number];
        exData = new int[number];
    }

    // [追加項目設定]
    public void entryExItem(int exNum, String name) {
        exName[exNum] = name;
        exData[exNum] = exNum;
    }

    public void entryExItem(int exNum, String name, int data) {
        exName[exNum] = name;
        exData[exNum] = data;
    }

    public void setExRect(int exNum, int x, int y, int width, int height) {
        exRect[exNum][0] = x;
        exRect[exNum][1] = y;
        exRect[exNum][2] = width;
        exRect[exNum][3] = height;
    }

    public int getExData(int exNum) {
        return exData[exNum];
    }

    // [表示行調整]
    public void setDispRow(int row) {
        // The parameter hides the row field, so the visible row count is read through this.row.
        // Example: allRow 10 and row 3 turn a request for 9 into 7.
        if (allRow <= this.row) {
            dispRow = 0;
        } else {
            dispRow = row;
            if (dispRow > allRow - this.row) {
                dispRow = allRow - this.row;
            }

            if (dispRow < 0) {
                dispRow = 0;
            }
        }
    }

    // [処理開始]
    public void startProc() {
        isActive = true;
        isDisp = true;
    }

    // [処理終了]
    public void endProc() {
        isActive = false;
        isDisp = false;
    }

    // [処理]
    public void proc(HpLib_GSystem system) {
        // Set only on frames where the finger actually drives the list, and then it suppresses
        // deceleration and snapping below.
        boolean drugNow = false;

        switch (drawStyle) {
            case DRAW_STYLE_BUTTON:
            case DRAW_STYLE_LIST:
            case DRAW_STYLE_ICON_BUTTON:
            case DRAW_STYLE_BUTTON_LOOP:

                // 選択リストのドラッグ
                if (allRow > row && pageDrugger < 0 && pinchDrugger < 0) {
                    if (isActive) {
                        // Drag input counts only while the system reports a touch for the list
                        // rectangle.
                        if (system.checkStartRect(pointX, pointY, listWidth, listHeight)) {
                            drugOkTime++;
                            // A difference above 8 pixels between ppSy and ppEy for the current
                            // touch forces drugOkTime to 10, so scrolling starts at once instead
                            // of after three frames.
                            if (Math.abs(system.ppSy[system.ctPP]
                                    - system.ppEy[system.ctPP]) > 8) {
                                drugOkTime = 10;
                            }

                            if (drugOkTime > 2) {
                                if (drugOldY == -100) {
                                    // The first sample of a drag uses ppOldY as the previous
                                    // position, so the first frame already has a delta.
                                    drugOldY = system.ppOldY[system.ctPP];
                                }
                                // Previous minus current y: moving the finger up gives a positive
                                // value, which raises movedY and shifts the items up with the
                                // finger.
                                moveAcc = drugOldY - system.ppEy[system.ctPP];
                                drugOldY = system.ppEy[system.ctPP];
                                drugNow = true;
                            }
                        } else {
                            drugOkTime = 0;
                            drugOldY = -100;
                        }
                    } else {
                        drugOkTime = 0;
                        drugOldY = -100;
                    }

                } else {
                    drugOldY = -100;
                    drugOkTime = 0;
                }

                // While dragging, moveSpeed was zeroed on the previous frame, so movedY moves by
                // exactly this frame's drag distance; after release, the speed carries on as
                // momentum.
                moveSpeed += moveAcc;
                movedY += moveSpeed;
                // Fade stays visible while the list moves or a drag has lasted more than 5 frames.
                if (Math.abs(moveSpeed) > 0.3f || drugOkTime > 5) {
                    scrollFade += 0.5f;
                    if (scrollFade >= 1.0f) {
                        scrollFade = 1.0f;
                    }
                } else {
                    scrollFade -= 0.1f;
                    if (scrollFade <= 0) {
                        scrollFade = 0;
                    }
                }

                if (drugNow == false) {
                    // Halves the speed each frame without a drag; once it falls below minSpeed,
                    // movedY snaps toward a row boundary.
                    moveSpeed *= slowDownRate;
                    if (moveSpeed < minSpeed && moveSpeed > -minSpeed) {
                        if (Math.abs(movedY) < slipSpeed) {
                            movedY = 0;
                        } else {
                            // Adding rowHeight keeps the remainder non-negative for negative
                            // offsets. With rowHeight 35: -10 gives 25 > 17, so it steps toward 0;
                            // 20 gives 20 > 17, so it steps toward 35; 10 steps down toward 0.
                            if ((movedY + rowHeight) % rowHeight > rowHeight / 2) {
                                movedY += slipSpeed;
                            } else {
                                movedY -= slipSpeed;
                            }
                        }
                    }
                } else {
                    moveSpeed = 0;
                }

                if (movedY != 0) {
                    if (drawStyle == DRAW_STYLE_BUTTON_LOOP) {
                        if (listMoveLoop(movedY / rowHeight)) {}
                    } else {
                        // movedY / rowHeight truncates toward zero, so only whole rows scroll;
                        // listMove returns true at the first or last position, where overscroll is
                        // limited to edgeMovePoint.
                        if (listMove(movedY / rowHeight)) {
                            if (dispRow == (itemNumber + column - 1) / column - row
                                    && movedY > edgeMovePoint) {
                                movedY = edgeMovePoint;
                            }
                            if (dispRow == 0 && movedY < -edgeMovePoint) {
                                movedY = -edgeMovePoint;
                            }
                        }
                    }
                    // Keeps only the part smaller than a row; for example, movedY 80 with
                    // rowHeight 35 scrolls 2 rows and leaves 10.
                    movedY %= rowHeight;

                }
                // Decays the drag distance so that a released drag stops feeding speed over a few
                // frames.
                moveAcc = moveAcc * 90 / 100;
                break;
            default:
                break;
        }

        // 拡張処理
        procOriginal();
    }

    // タッチ状態による選択状態
    public int checkTouchSelect(HpLib_GSystem system) {
        // Returns -1 when nothing is confirmed, the item index on a confirm, or -2 when the
        // confirmed item's active flag is false.
        int ret = -1;
        if (isActive) {
            touchNow = false;

            int i;
            Rect drct;
            switch (drawStyle) {
                case DRAW_STYLE_BUTTON:
                case DRAW_STYLE_LIST:
                case DRAW_STYLE_ICON_BUTTON:
                case DRAW_STYLE_BUTTON_LOOP:
                    boolean touchButton = false;
                    int _column = column;
                    // Scans only the row * column slots on screen from dispRow; getRectData
                    // returns null for slots past the last item, and the first hit moves the
                    // cursor.
                    for (i = dispRow * _column; i < dispRow * _column + row
                            * _column; i++) {
                        drct = getRectData(i);
                        if (drct != null) {
                            if (system.checkTouchRect(drct.left, drct.top,
                                    drct.width(), drct.height())) {
                                int newCX = i % _column;
                                int newCY = i / _column;
                                if (cursorX != newCX || cursorY != newCY) {
                                    cursorX = newCX;
                                    cursorY = newCY;
                                    changeCursorPos = true;
                                }
                                touchNow = true;
                                touchButton = true;
                                break;
                            }
                        }
                    }

                    // 決定
                    if (Math.abs(moveSpeed) < minSpeed && !changeCursorPos) {
                        // A confirm is accepted only when scrolling has nearly stopped and the
                        // current touch did not just move the cursor, so sliding onto a button
                        // does not select it.
                        drct = getRectData(cursorX + cursorY * _column);
                        if (drct != null) {
                            if (system.checkPushRect(drct.left, drct.top,
                                    drct.width(), drct.height())) {
                                ret = cursorX + cursorY * _column;
                                if (!aFlag[ret]) {
                                    ret = -2;
                                }
                                // Leaves the switch directly, so changeCursorPos is not cleared on
                                // a confirming frame.
                                break;
                            }
                        }
                    }
                    // Lifting off or leaving every button re-enables confirming.
                    if (touchButton == false) {
                        changeCursorPos = false;
                    }
                    break;
                default:
                    break;
            }
        }
        return ret;
    }

    /**
     * Linear index of the cursor, the same index used for item rows.
     */
    public int getCursorPos() {
        return cursorX + cursorY * column;
    }

    public void setCursorPos(int pos) {
        cursorX = pos % column;
        cursorY = pos / column;
    }

    // [追加アイテムでのタッチ検出]
    public int checkExTouchSelect(HpLib_GSystem system) {
        int ret = -1;
        int i;
        // Highlights are cleared first, so only areas touched on this call stay lit.
        for (i = 0; i < exItemNumber; i++) {
            exLight[i] = false;
        }

        for (i = 0; i < exItemNumber; i++) {
            switch (system.checkTouchTapRect(exRect[i][0], exRect[i][1],
                    exRect[i][2], exRect[i][3])) {
                // A result of 2 confirms and also falls through to light the area; if several
                // areas confirm, the last one's 1000 + index is returned.
                case 2:
                    ret = 1000 + i;
                    system.disableTouch();
                    // 決定時も点灯させる
                case 1:
                    exLight[i] = true;
                    break;
                default:
                    break;
            }
        }
        return ret;
    }

    /**
     * Without input, no extra item can be chosen, so this overload always reports -1.
     */
    public int checkExTouchSelect() {
        return -1;
    }

    // [リストを移動させる 戻り値true 移動でき 最初か最後]
    public boolean listMove(int holdDis) {
        boolean ret = false;
        // Moves the first displayed row by holdDis rows and the cursor by the same amount, so the
        // cursor keeps its screen row; returns true at the first or last position.
        int nowRow = dispRow;
        dispRow += holdDis;
        if (dispRow < 0) {
            dispRow = 0;
        }
        // When every row fits, this bound goes negative (2 items, 1 column, 3 rows gives -1); the
        // check below resets dispRow to 0.
        if (dispRow > (itemNumber + column - 1) / column - row) {
            dispRow = (itemNumber + column - 1) / column - row;
        }

        cursorY += dispRow - nowRow;
        // A cursor landing past the last item in a partly filled last row steps up one row.
        if (cursorY * column + cursorX >= itemNumber) {
            cursorY--;
        }
        if (cursorY < 0) {
            cursorY = 0;
            cursorX = 0;
        }

        if (row >= allRow) {
            dispRow = 0;
        }

        if (dispRow == 0 || dispRow == (itemNumber + column - 1) / column - row) {
            ret = true;
        }
        return ret;
    }

    public boolean listMoveLoop(int holdDis) {
        boolean ret = false;
        // Wraps by single rows around itemNumber instead of clamping. For example, with 10 items,
        // dispRow 9 plus 1 reaches 10 and becomes 10 - 10 - 1 = -1.
        int _row = 1;
        int _column = column;
        int _itemNumber = itemNumber;
        int nowRow = dispRow;
        dispRow += holdDis;
        if (dispRow < -_row) {
            dispRow = _itemNumber - dispRow;
        }
        if (dispRow >= _itemNumber) {
            dispRow = dispRow - _itemNumber - _row;
        }

        cursorY += dispRow - nowRow;
        if (cursorY * _column + cursorX >= _itemNumber) {
            // Subtracting cursorY - 1 leaves cursorY at 1.
            cursorY -= cursorY - 1;
        }
        if (cursorY < _row) {
            cursorY = _itemNumber - cursorY - 1;
            cursorX = 0;
        }

        if (_row >= allRow) {
            dispRow = 0;
        }

        // The return value is ignored by proc.
        if (dispRow == 0 || dispRow == (_itemNumber + _column - 1) / _column - _row) {
            ret = true;
        }
        return ret;
    }

    // 現在描画中の数値取得
    public int getDrawingNumber() {
        return drawNumNow;
    }

    // [描画処理]
    public void draw() {
        int i, j;
        // Draws one extra row above when movedY is negative and one below when it is positive, so
        // partly scrolled rows at the edges are still drawn.
        int drawStart = dispRow * column;
        int sRow = 0;
        int numRow = row;
        if (movedY < 0) {
            sRow--;
        } else if (movedY > 0) {
            numRow++;
        }

        // Nothing is drawn until startProc sets isDisp.
        if (isDisp == false) {
            return;
        }

        switch (drawStyle) {
            case DRAW_STYLE_BUTTON:
                // Each style paints an under layer, then the items, then an upper layer over the
                // same list area.
                drawButtonUnder(pointX, pointY, listWidth, listHeight);

                Rect drct;
                for (j = sRow; j < numRow; j++) {
                    for (i = 0; i < column; i++) {
                        drawNumNow = drawStart + i + j * column;
                        if (drawNumNow >= 0 && drawNumNow < itemNumber) {
                            drct = getRectData(drawNumNow);
                            // down is true only for the cursor item while a finger is on a button;
                            // cursor marks the selected item.
                            drawButton(name[drawNumNow], namePosX[drawNumNow],
                                    namePosFlag[drawNumNow], drct.left, drct.top,
                                    drct.width(), drct.height(),
                                    (drawNumNow == cursorY * column + cursorX)
                                            && touchNow,
                                    drawNumNow == cursorY * column + cursorX,
                                    drawNumNow);
                        }
                    }
                }
                drawButtonUpper(pointX, pointY, (buttonWidth + wSpace) * column
                        - wSpace, (buttonHeight + hSpace) * row - hSpace);
                break;
            case DRAW_STYLE_BUTTON_LOOP:
                drawButtonUnder(pointX, pointY, listWidth, listHeight);

                int _column = column;
                int _itemNumber = itemNumber;
                // Draws two more rows on each side and wraps indices so that items repeat around
                // the loop; for example, with 10 items, index -1 becomes -1 + 8 = 7.
                for (j = sRow - 2; j < numRow + 2; j++) {
                    for (i = 0; i < _column; i++) {
                        drawNumNow = drawStart + i + j;
                        if (drawNumNow < 0) {
                            drawNumNow += _itemNumber - 2;
                        }
                        if (drawNumNow >= _itemNumber) {
                            drawNumNow -= _itemNumber - 2;
                        }
                        if (drawNumNow < 0) {
                            drawNumNow = _itemNumber - 1;
                        }
                        if (drawNumNow >= _itemNumber) {
                            drawNumNow = 1;
                        }
                        // The position comes from the unwrapped index, so wrapped items keep a
                        // continuous on-screen layout.
                        drct = getRectDataLoop(drawStart + i + j);
                        drawButton(name[drawNumNow], namePosX[drawNumNow],
                                namePosFlag[drawNumNow], drct.left, drct.top,
                                drct.width(), drct.height(),
                                (drawNumNow == cursorY * column + cursorX)
                                        && touchNow,
                                drawNumNow == cursorY * column + cursorX,
                                drawNumNow);
                    }
                }
                drawButtonUpper(pointX, pointY, (buttonWidth + wSpace) * column
                        - wSpace, (buttonHeight + hSpace) * row - hSpace);
                break;
            case DRAW_STYLE_LIST:
                // The list style passes no pressed state to its hook.
                drawListUnder(pointX, pointY, listWidth, listHeight);
                for (j = sRow; j < numRow; j++) {
                    for (i = 0; i < column; i++) {
                        drawNumNow = drawStart + i + j * column;
                        if (drawNumNow >= 0 && drawNumNow < itemNumber) {
                            drct = getRectData(drawNumNow);
                            drawList(name[drawNumNow], namePosX[drawNumNow],
                                    namePosFlag[drawNumNow], drct.left, drct.top,
                                    drct.width(), drct.height(),
                                    drawNumNow == cursorY * column + cursorX);
                        }
                    }
                }
                drawListUpper(pointX, pointY, (buttonWidth + wSpace) * column
                        - wSpace, (buttonHeight + hSpace) * row - hSpace);
                break;
            case DRAW_STYLE_ICON_BUTTON:
                drawButtonUnder(pointX, pointY, listWidth, listHeight);

                for (j = sRow; j < numRow; j++) {
                    for (i = 0; i < column; i++) {
                        drawNumNow = drawStart + i + j * column;
                        if (drawNumNow >= 0 && drawNumNow < itemNumber) {
                            drct = getRectData(drawNumNow);
                            drawIconButton(name[drawNumNow], namePosX[drawNumNow],
                                    namePosFlag[drawNumNow], drct.left, drct.top,
                                    drct.width(), drct.height(),
                                    (drawNumNow == cursorY * column + cursorX)
                                            && touchNow,
                                    drawNumNow == cursorY * column + cursorX);
                        }
                    }
                }

                drawButtonUpper(pointX, pointY, (buttonWidth + wSpace) * column
                        - wSpace, (buttonHeight + hSpace) * row - hSpace);
                break;
        }
    }

    // [矩形データの取得]
    public Rect getRectData(int drawNum) {
        Rect ret = null;
        // Returns null for any index outside 0..itemNumber-1. Example: origin 0,0, button 50x30,
        // spaces 5, 2 columns, dispRow 1, movedY 10, index 3 gives left 55 and top 35 * (1 - 1) -
        // 10 = -10.
        if (drawNum >= itemNumber || drawNum < 0) {
            ret = null;
        } else {
            ret = new Rect();
            ret.left = (pointX + (buttonWidth + wSpace) * (drawNum % column));
            ret.top = pointY + (buttonHeight + hSpace) * (drawNum / column - dispRow)
                    - movedY;
            ret.right = ret.left + buttonWidth;
            ret.bottom = ret.top + buttonHeight;
        }
        return ret;
    }

    // [矩形データの取得]
    public Rect getRectDataLoop(int drawNum) {
        // Same layout without the range check, for the looping style's unwrapped indices.
        Rect ret = new Rect();
        ret.left = (pointX + (buttonWidth + wSpace) * (drawNum % column));
        ret.top = pointY + (buttonHeight + hSpace) * (drawNum / column - dispRow)
                - movedY;
        ret.right = ret.left + buttonWidth;
        ret.bottom = ret.top + buttonHeight;
        return ret;
    }

    public int getListTopY() {
        // Top y of item 0, which lies above the view when dispRow is above 0.
        return pointY + (buttonHeight + hSpace) * (0 / column - dispRow) - movedY;
    }

    /**
     * Row pitch (buttonHeight + hSpace) from resetRect; proc uses it as the unit for whole-row
     * scrolling and snapping.
     */
    public int rowHeight;

    // 現在のピンチの位置
    public int getPinchY() {
        int ret;
        // While a pinch drag is active, its stored position is returned; otherwise the position is
        // derived from dispRow.
        if (pinchDrugger >= 0) {
            ret = pinchY;
        } else {
            int h = listHeight;
            // Thumb height is the visible height scaled by the visible share of the content; if
            // that is below pinchMinHeight, the track shrinks by the difference. Example:
            // listHeight 100 and 10 rows of 35 give content 345 and thumb 28, so the track becomes
            // 88; dispRow 7 gives 245 * 88 / 345 = 62.
            int pHeight = listHeight
                    * h
                    / ((buttonHeight + hSpace) * allRow - hSpace);

            if (pHeight < pinchMinHeight) {
                h -= (pinchMinHeight - pHeight);
            }

            ret = ((buttonHeight + hSpace) * dispRow * h / ((buttonHeight + hSpace)
                    * allRow - hSpace));
        }
        return ret;
    }

    /**
     * Same proportion as getPinchY, raised to pinchMinHeight; the example there gives 28, returned
     * as 40.
     */
    public int getPinchHeight() {
        int h;
        h = listHeight * listHeight / ((buttonHeight + hSpace) * allRow - hSpace);

        if (h < pinchMinHeight) {
            h = pinchMinHeight;
        }
        return h;
    }

    public void setPinchMinHeight(int mHeight) {
        pinchMinHeight = mHeight;
    }

    // ボタン描画関数オリジナル
    public abstract void drawButton(String[] cas, int[] pos, int[] flag,
            int drawX, int drawY, int drawWidth, int drawHeight,
            boolean down, boolean cursor, int num);

    /**
     * Called by draw in the list style; cas, pos and flag are the item's rows, and cursor marks
     * the selected item.
     */
    public abstract void drawList(String[] cas, int[] pos, int[] flag, int drawX,
            int drawY, int drawWidth, int drawHeight, boolean cursor);

    /**
     * Called in the icon button style; down is true while the cursor item is being touched.
     */
    public abstract void drawIconButton(String[] cas, int[] pos, int[] flag,
            int drawX, int drawY, int drawWidth, int drawHeight,
            boolean down, boolean cursor);

    /**
     * Called before the items are drawn in the button styles, with the list's origin and size.
     */
    public abstract void drawButtonUnder(int x, int y, int width, int height);

    /**
     * Called after the items are drawn, so it paints over them.
     */
    public abstract void drawButtonUpper(int x, int y, int width, int height);

    public abstract void drawListUnder(int x, int y, int width, int height);

    public abstract void drawListUpper(int x, int y, int width, int height);

    // 拡張
    public void setInitOriginal() {

    }

    /**
     * Called at the end of every proc call, whatever the draw style.
     */
    public void procOriginal() {

    }

}
