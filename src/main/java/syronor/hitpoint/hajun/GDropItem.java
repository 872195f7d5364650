/*
 * Tracks up to 20 material drops from defeated enemies, each shown three ways: a fading "name ×
 * count" label at the enemy's spot, an icon that flies out and then homes in on Hajun, and a row
 * in an on-screen list of expected gains below the karma totals. setDropItemData claims a free
 * slot (materialID -1) and appends its index to a 20-entry circular queue. run advances every slot
 * once per frame, fills in the icon and text on a slot's first frame, and frees a slot once all
 * three displays have ended. draw and drawGetItem render that state, and drawGetItem also adjusts
 * queue counters. After release every array is null, so the object cannot be used again.
 */
package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;

public class GDropItem implements HpLib_Header{
    // ==========================================
    // ■ private変数
    // ==========================================
    // ● 消費素材管理用
    // 素材ID
    private short materialID[];
    // アイコンID
    private short iconID[];
    // ドロップ数
    private byte dropLenght[];
    // 作成からの経過カウント
    private short count[];
    // 獲得予測リストリンク用
    private byte linkIndex_1[];
    /**
     * linkIndex_1 maps a slot to its position in the prediction queue, and linkIndex_2 maps a
     * queue position back to a slot; drawFlag and drawCount are indexed by queue position, not by
     * slot.
     */
    private byte linkIndex_2[];

    // ● 獲得表記管理用
    // 有効フラグ
    private boolean pointFlag[];
    // 透過値
    private short pointAlpha[];
    // 座標
    private short pointX[];
    /**
     * Label coordinates are world units truncated to short; they stay fixed while the flying icon
     * moves, and draw doubles their offset from the camera.
     */
    private short pointY[];
    // 文字列
    private String pointText[];
    // 文字列幅
    private short pointTextWidth[];

    // ● 素材移動
    // 有効フラグ
    private boolean moveFlag[];
    // 追尾フラグ
    private boolean moveChangeFlag[];
    // 位置
    private Vector2 movePos[];
    // 方向
    private Vector2 moveDir[];
    // 速さ
    private float moveSpeed[];
    
    // 正規化ベクトルのカウント
    private byte moveDirRndCount;

    // ● 獲得予測リスト管理用
    // 描画開始インデックス
    private byte drawStartIndex;
    // 描画終了インデックス
    private byte drawLastIndex;
    // フラグ
    private boolean drawFlag[];
    // カウント
    private short drawCount[];

    // ==========================================
    // ■ コンストラクタ
    // ==========================================
    public GDropItem(){
        // 変数初期化
        materialID      = new short[20];
        iconID          = new short[20];
        dropLenght      = new byte[20];
        count           = new short[20];
        linkIndex_1     = new byte[20];
        linkIndex_2     = new byte[20];
        pointFlag       = new boolean[20];
        pointAlpha      = new short[20];
        pointX          = new short[20];
        pointY          = new short[20];
        pointText       = new String[20];
        pointTextWidth  = new short[20];
        moveFlag        = new boolean[20];
        moveChangeFlag  = new boolean[20];
        movePos         = new Vector2[20];
        moveDir         = new Vector2[20];
        moveSpeed       = new float[20];
        drawFlag        = new boolean[20];
        drawCount       = new short[20];
        
        // Cycles from 0 to 15 to pick each new drop's starting direction.
        moveDirRndCount = 0;
        
        // Equal start and last indices mean the prediction queue is empty.
        drawStartIndex  = 0;
        drawLastIndex   = 0;
        
        // Marks every slot free and gives each slot its own Vector2 pair, so later frames update
        // positions in place with setValue and add.
        for(int i = 0; i < 20; ++i){
            // 素材IDリリース
            materialID[i]   = -1;

            // ドロップ数初期化
            dropLenght[i]   = 0;

            // カウント初期化
            count[i]        = 0;

            // 獲得予測リストリンク用初期化
            linkIndex_1[i]      = 0;

            linkIndex_2[i]      = 0;

            // フラグ初期化
            pointFlag[i]        = false;

            // 透過値初期化
            pointAlpha[i]       = 0;

            // 座標初期化
            pointX[i]           = 0;
            pointY[i]           = 0;

            // 文字列初期化
            pointText[i]        = "";

            // 文字列幅初期化
            pointTextWidth[i]   = 0;

            // フラグ初期化
            moveFlag[i]         = false;
            moveChangeFlag[i]   = false;

            // 位置初期化
            movePos[i]          = new Vector2();

            // 方向初期化
            moveDir[i]          = new Vector2();

            // 速さ初期化
            moveSpeed[i]        = 0.0f;

            // 描画フラグ初期化
            drawFlag[i]         = false;

            // 描画カウント初期化
            drawCount[i]        = 0;
        }
    }
    
    public void Finalize(){
        // An ordinary method that only forwards to release; its capitalised name means it does not
        // override Object.finalize.
        release();
    }

    // ==========================================
    // ■ リリース
    // ==========================================
    public void release(){
        // 変数破棄
        materialID              = null;
        iconID                  = null;
        dropLenght              = null;
        count                   = null;
        linkIndex_1             = null;
        linkIndex_2             = null;
        pointFlag               = null;
        pointAlpha              = null;
        pointX                  = null;
        pointY                  = null;
        pointText               = null;
        pointTextWidth          = null;
        moveFlag                = null;
        moveChangeFlag          = null;
        movePos                 = null;
        moveDir                 = null;
        moveSpeed               = null;
        drawFlag                = null;
        drawCount               = null;
    }

    // ==========================================
    // ■ 初期化
    // ==========================================
    public void runInit(){
        // Frees all slots and empties the queue by making both indices 0; other per-slot arrays
        // keep stale values, which setDropItemData overwrites when it claims a slot.
        moveDirRndCount = 0;

        drawStartIndex  = 0;
        drawLastIndex   = 0;

        for(int i = 0; i < 20; ++i){
            // 素材IDリリース
            materialID[i] = -1;

            // アイコンID=リリース
            iconID[i] = 0 - 1;
        }
    }

    // ==========================================
    // ■ データ設定
    // _materialID      ...素材ID
    // _enemyPos        ...敵の位置
    // _dropLength      ...ドロップ数
    // ==========================================
    public void setDropItemData(short _materialID, Vector2 _enemyPos, byte _dropLength){
        // 情報を登録
        for(int i = 0; i < 20; ++i){
            // 使用されていなければ
            if(materialID[i] == -1){
                // 座標を取得
                short m_x = (short)_enemyPos.x;
                // iconID is set to -1 below, so both draw methods skip the slot until run has
                // resolved its icon.
                short m_y = (short)_enemyPos.y;

                // 素材ID登録
                materialID[i] = _materialID;

                // アイコンIDをマイナスに
                iconID[i] = 0 - 1;

                // ドロップ数登録
                dropLenght[i] = _dropLength;

                // カウント初期化
                count[i] = 0;

                // 獲得予測リスト設定
                linkIndex_1[i] = drawLastIndex;
                // Links slot and queue position both ways, e.g. slot 4 claimed while drawLastIndex
                // is 7 stores linkIndex_1[4] = 7 and linkIndex_2[7] = 4.
                linkIndex_2[drawLastIndex] = (byte)i;

                // 各フラグを設定
                pointFlag[i] = true;
                // All three displays start on, and the slot stays claimed until run sees all three
                // off; homing starts off, so the icon first flies along the fixed start direction.
                moveFlag[i] = true;
                moveChangeFlag[i] = false;

                // 透過値を設定
                pointAlpha[i] = 255;

                // 座標設定
                pointX[i] = m_x;
                pointY[i] = m_y;

                // 文字列初期化
                pointText[i] = "";

                // 文字列幅リセット
                pointTextWidth[i] = 0;

                // 敵の位置をコピー
                movePos[i].setValue(_enemyPos);

                // 正規化ベクトル設定
                moveDir[i].setValue(DIR_NORMALIZED_VECTOR[moveDirRndCount][0], DIR_NORMALIZED_VECTOR[moveDirRndCount][1]);

                // 速さ初期化
                moveSpeed[i] = 3.0f;

                // 描画関係
                drawFlag[drawLastIndex] = true;
                drawCount[drawLastIndex] = 0;
                // Appends to the queue tail, wrapping from 19 back to 0.
                ++drawLastIndex;
                if(drawLastIndex >= 20){
                    // インデックス先頭へ
                    drawLastIndex = 0;
                }

                // Only the first free slot is claimed; if all 20 are in use, the drop is not
                // recorded.
                break;
            }
        }

        // 正規化ベクトルのカウント
        ++moveDirRndCount;
        // Advances on every call, even when no slot was free, so consecutive drops take rows 0 to
        // 15 of DIR_NORMALIZED_VECTOR in turn.
        if(moveDirRndCount > 15){
            moveDirRndCount = 0;
        }
    }

    // ==========================================
    // ■ 獲得アイテム予測リストの描画
    // _g           ...グラフィック
    // _image       ...画像配列
    // _gKarma      ...カルマ作成用
    // _gMain       ...画像管理用
    // _window      ...ウィンドウ画像
    // ==========================================
    public void drawGetItem(HpLib_Graphics _g, HpLib_Image[] _image, GKarma _gKarma, GMain _gMain, GVariableImage _window){
        // 必要カルマの表示数を取得
        int m_karmaLength = _gKarma.getDrawLength();

        // 獲得アイテムリストの表示数を取得
        int m_itemLength;
        // Counts queue entries across the wrap: start 18 and last 3 give 20 - 18 + 3 = 5.
        if(drawLastIndex >= drawStartIndex){
            // 普通の加算
            m_itemLength = drawLastIndex - drawStartIndex;
        }else{
            // ループがあるので加算
            m_itemLength = 20 - drawStartIndex + drawLastIndex;
        }

        // トータルの表示数を調べる
        int m_totalLength = m_karmaLength + m_itemLength;
        // Nothing is drawn when there are no karma rows and the queue is empty.
        if(m_totalLength == 0){
            // 表示するものがないので終了
            return;
        }

        // ウィンドウサイズ調整
        int m_len = 3;
        int m_w = 0;
        int m_h = 0;

        // 必要カルマのウィンドウサイズを調べる(名前の長さ)
        int m_shadowLength = 0;
        int m_colorType = 0;
        String m_str = null;
        // Width is first measured in characters: the longest "＋ n" karma string, then the longest
        // item label among the first six queue positions.
        for(int i = 0; i < m_karmaLength; ++i){
            // 色を取得
            m_colorType = _gKarma.getDrawColorType(i);

            // 文字列生成
            m_str = "＋ "+ _gKarma.getTotalNumber(m_colorType - 1);
            if(m_w < m_str.length()){
                // 最大値を設定
                m_w = m_str.length();
            }
        }

        // 獲得アイテムの名前の最大値を取得
        for(int i = 0, j = drawStartIndex; i < 6; ++i, ++j){
            // ループ確認
            if(j >= 20) j = 0;

            // 情報を登録
            if(j == drawLastIndex){
                // 到達
                break;
            }

            // Skips free slots, slots whose icon run has not yet resolved, and rows already
            // switched off.
            if(materialID[linkIndex_2[j]] == -1 || iconID[linkIndex_2[j]] == 0 - 1 || !drawFlag[j]){
                // 未使用
                continue;
            }

            // 文字列の長さを調べる(日本語か英語かで補正が変わるのでここでは煩雑化を抑えるため定数で対処)
            if(_g.selectLanguage == 0){
                // 素材名の文字数判定

                // 最長文字列を調べる
                if(m_w < pointText[linkIndex_2[j]].length()){
                    // 最大値を設定
                    m_w = pointText[linkIndex_2[j]].length();
                }
            }else{
                // 文字数取得
                m_shadowLength = pointText[linkIndex_2[j]].length();

                // 文字列幅調整
                if(m_shadowLength < 20){
                    // Outside language 0, the character count is scaled by 0.7 below 20 characters
                    // and by 0.6 from 20, so 15 characters count as 10 and 25 as 15.
                    m_shadowLength = (int)(m_shadowLength * 0.7f);
                }else{
                    m_shadowLength = (int)(m_shadowLength * 0.6f);
                }


                // 最長文字列を調べる
                if(m_w < m_shadowLength){
                    // 最大値を設定
                    m_w = m_shadowLength;
                }
            }
        }

        // 文字列補正
        m_w     = m_w * 24;

        // 横幅調整
        if(m_w < 150){
            // Characters become pixels at 24 each, with a floor of 150, so 8 characters give 192
            // px and 5 give 150; rows are then capped at 10 at 38 px each plus 10, so a full
            // window is 390 px tall, drawn at (15, 190).
            m_w = 150;
        }

        // 縦幅
        if(m_totalLength > 10){
            // 縦幅補正
            m_totalLength = 10;
        }

        // 縦幅を登録
        m_h = m_totalLength * 38 + 10;

        // ウィンドウ描画
        _gMain.drawImageVariable(_gMain.sysImage[45], 15, 190, m_w, m_h, 0, m_len, m_len);

        // 新品のカルマを表示
        _g.setAlpha(255);
        _g.setColor(255, 255, 255);
        // Saves the caller's font size so it can be restored after rows are drawn at 18 and 22.
        int m_fontPrev = _g.fontSize;
        _g.setFont(18);
        int m_karmaDrawX;
        int m_karmaDrawY = 0;
        int m_karmaStrLength = 0;
        int m_karmaNumber = 0;
        HpLib_Image m_karmaImage = null;
        for(int i = 0; i < m_karmaLength; ++i){
            // 描画位置調整
            m_karmaDrawY = 215 + i * 38;

            // 色を取得
            m_colorType = _gKarma.getDrawColorType(i);

            // カルマの要素を描画
            m_karmaImage = _gKarma.image[m_colorType];
            // Karma rows start at y 215 and step 38 px, matching the window's row height.
            _g.drawScaleImage(m_karmaImage, 35.0f, m_karmaDrawY, 33.0f, 38.0f, 3);

            // 名前を描画
            _g.drawString("＋", 55.0f, m_karmaDrawY, 2);

            // 描画数を設定
            m_karmaNumber = _gKarma.getTotalNumber(m_colorType - 1);
            // Digits are cut from a strip of 14x20 cells and drawn right to left: for 123 the
            // index is 2, so 3 is cut from x 42 and drawn at 111, then 2 at 97 and 1 at 83.
            m_karmaStrLength = String.valueOf(m_karmaNumber).length() - 1;
            m_karmaDrawX = 83 + m_karmaStrLength * 14;

            // カルマの必要数を描画
            for(int j = m_karmaStrLength; j >= 0; --j){
                _g.drawRegion(_gMain.sysBattleImage[60], m_karmaNumber % 10 * 14, 0, 14, 20, m_karmaDrawX, m_karmaDrawY, 2);

                // 値を更新
                m_karmaDrawX -= 14;
                m_karmaNumber = (int)(m_karmaNumber / 10);
            }
        }

        // 獲得予測アイテムの描画
        _g.setFont(22);
        // Item rows begin one row below the last karma row, or at 215 when there are no karma
        // rows.
        if(m_karmaLength == 0){
            m_karmaDrawY = 215;
        }else{
            m_karmaDrawY += 38;
        }
        for(int i = 0, j = drawStartIndex; i < 20; ++i, ++j){
            // ループ確認
            if(j >= 20) j = 0;

            // 情報を登録
            if(j == drawLastIndex){
                // 到達
                break;
            }

            // Positions from 10 minus the karma row count onward don't fit; their drawCount is
            // lowered here so that the increment in run cancels out and hidden rows do not age.
            if(materialID[linkIndex_2[j]] == -1 || iconID[linkIndex_2[j]] == 0 - 1 || !drawFlag[j]){
                // 未使用
                continue;
            }

            // 表示限界値を測る
            if(i >= (10 - m_karmaLength)){
                // 描画しない
                --drawCount[j];

                // 次へ
                continue;
            }

            // アイコン描画用座標を取得
            int m_imageKind = (iconID[linkIndex_2[j]] >> 5) + 9;
            // Decodes an icon ID into a sheet and a 64 px cell, 32 icons per sheet in 8 columns:
            // ID 45 gives sheet 45 >> 5 = 1, so _image[10], column 5 (srcX 320) and row 13 >> 3 =
            // 1 (srcY 64).
            int m_srcX = (iconID[linkIndex_2[j]] % 8) << 6;
            int m_srcY = ((iconID[linkIndex_2[j]] % 32) >> 3) << 6;

            // 描画位置調整
            int m_drawY = m_karmaDrawY + i * 38;

            // アイコン描画
            _g.drawScaleRegion(_image[m_imageKind], m_srcX, m_srcY, 64, 64, 35.0f, m_drawY, 42.0f, 42.0f, 3);

            // 獲得アイテムの名前
            _g.drawString(pointText[linkIndex_2[j]], 55.0f, m_drawY, 2);
        }

        // フォント設定を戻す
        _g.setFont(m_fontPrev);
    }

    // ==========================================
    // ■ 描画
    // _g           ...グラフィック
    // _gCam        ...カメラ位置取得用
    // _image       ...画像配列
    // ==========================================
    public void draw(HpLib_Graphics _g, GCamera _gCam, HpLib_Image[] _image){
        // フォント登録
        int m_fontPrev = _g.fontSize;

        // Offsets used to draw the label's black outline.
        int m_edgeX = 0;
        int m_edgeY = 0;

        int m_imageKind = 0;
        int m_srcX = 0;
        int m_srcY = 0;

        // ドロップ表記
        for(int i = 0; i < 20; ++i){
            // A label is shown while its fade in run is still going and its icon is known;
            // pointAlpha sets its transparency.
            if(materialID[i] != -1 && iconID[i] != 0 - 1 && pointFlag[i]){
                // アイコン描画用座標を取得
                m_imageKind = (iconID[i] >> 5) + 9;
                m_srcX = (iconID[i] % 8) << 6;
                m_srcY = ((iconID[i] % 32) >> 3) << 6;

                // 透過値を設定
                _g.setAlpha(pointAlpha[i]);

                // フォント変更
                _g.setFont(22);

                // 素材テキストの描画
                _g.setColor(0, 0, 0);
                boolean m_breakFlag = false;
                // m_edgeCount takes 0 to 3, drawing the text in black 2 px up, down, left and
                // right before the white copy on top, which gives an outline.
                for(int m_edgeCount = 0; m_edgeCount != 4; ++m_edgeCount){
                    // フチの座標を取得
                    switch(m_edgeCount){
                        case 0:
                            m_edgeX = 0;m_edgeY = 0 - 2;
                        break;

                        case 1:
                            m_edgeX = 0;m_edgeY = 2;
                        break;

                        case 2:
                            m_edgeX = 0 - 2;m_edgeY = 0;
                        break;

                        case 3:
                            m_edgeX = 2;m_edgeY = 0;
                        break;

                        case 4:
                            m_edgeX = 0 - 2;m_edgeY = 0 - 2;
                        break;

                        case 5:
                            m_edgeX = 2;m_edgeY = 2;
                        break;

                        case 6:
                            m_edgeX = 2;m_edgeY = 0 - 2;
                        break;

                        case 7:
                            m_edgeX = 0 - 2;m_edgeY = 2;
                        break;

                        default:
                            m_breakFlag = true;
                        break;
                    }

                    if(m_breakFlag){
                        // 終了
                        break;
                    }

                    // フチの描画
                    _g.drawString(pointText[i], m_edgeX + (pointX[i] - _gCam.startX << 1), m_edgeY + (pointY[i] - _gCam.startY << 1), 3);
                }

                _g.setColor(255, 255, 255);
                // Converts world to screen as (pointX - startX) << 1, since shift binds looser
                // than minus: pointX 150 with the camera at 100 draws at x 100; the icon is then
                // placed half the text width to the left.
                _g.drawString(pointText[i], (pointX[i] - _gCam.startX << 1), (pointY[i] - _gCam.startY << 1), 3);

                // アイコンの描画
                _g.drawScaleRegion(_image[m_imageKind], m_srcX, m_srcY, 64, 64, ((pointX[i] - _gCam.startX << 1) - (pointTextWidth[i] >> 1)), (pointY[i] - _gCam.startY << 1), 48.0f, 48.0f, 6);
            }
        }

        // アイテム移動
        _g.setAlpha(255);
        // Flying icons are drawn at full alpha and 64 px, at twice their float offset from the
        // camera, independent of the label fade.
        for(int i = 0; i < 20; ++i){
            if(materialID[i] != -1 && iconID[i] != 0 - 1 && moveFlag[i]){
                // アイコン描画用座標を取得
                m_imageKind = (iconID[i] >> 5) + 9;
                m_srcX = (iconID[i] % 8) << 6;
                m_srcY = ((iconID[i] % 32) >> 3) << 6;

                _g.drawScaleRegion(_image[m_imageKind], m_srcX, m_srcY, 64, 64, 2.0f * (movePos[i].x - _gCam.startX), 2.0f * (movePos[i].y - _gCam.startY), 64.0f, 64.0f, 3);
            }
        }

        // フォント設定をもとに戻す
        _g.setFont(m_fontPrev);
    }

    // ==========================================
    // ■ 動作
    // _materialList    ...作成リスト
    // _g               ...フォント取得
    // _gHajun          ...ハジュン取得用
    // _language        ...言語
    // ==========================================
    public void run(GMaterialList _materialList, HpLib_Graphics _g, GHajun _gHajun, int _language){
        // 実験用変数
        GRect m_rect = new GRect(0 - 8, 0 - 8, 8, 8);

        // A slot is freed when its label, flight and queue row are all over; the rest of that
        // frame's update still runs on it, and later scans skip it through materialID -1.
        for(int i = 0; i < 20; ++i){
            // 素材が使用されていれば
            if(materialID[i] != -1){
                // 表記、移動、描画表記のどれかが有効かどうか
                if(pointFlag[i] || moveFlag[i] || drawFlag[linkIndex_1[i]]){
                    // 有効
                }else{
                    // 使用素材を未使用にする
                    materialID[i] = -1;
                }

                // アイコンID初期化
                if(count[i] == 0){
                    // 素材IDから素材名を割り出す
                    int m_materialIndex = _materialList.getIndex(materialID[i]);

                    // アイコンIDを取得
                    iconID[i] = _materialList.iconId[m_materialIndex];

                    // 素材名取得
                    String m_materialName = _materialList.name[m_materialIndex];

                    // 獲得素材の表記を設定
                    pointText[i] += m_materialName;
                    // On a slot's first frame (count 0), the icon and name are looked up from the
                    // material list and the text is built as, e.g., "name × 3"; appending works
                    // because setDropItemData reset pointText to empty.
                    pointText[i] += " × ";
                    pointText[i] += dropLenght[i];

                    // フォントサイズを臨時格納
                    int m_fontPrev = _g.fontSize;

                    // 文字列幅を取得
                    pointTextWidth[i]   = (short)_g.stringWidth(pointText[i], 22);

                    // フォントサイズを戻す
                    _g.setFont(m_fontPrev);
                }

                // 獲得表記用
                if(pointFlag[i]){
                    // The label keeps full alpha for 30 frames and then loses 8 per frame: 255
                    // reaches -1 after 32 more, so it is switched off at count 61.
                    if(count[i] >= 30){
                        // 透過値減少
                        pointAlpha[i] -= 8;

                        if(pointAlpha[i] <= 0){
                            // フラグ無効化
                            pointFlag[i] = false;
                        }
                    }
                }

                // 移動用
                if(moveFlag[i]){
                    // 追尾フラグ更新
                    if(!moveChangeFlag[i] && count[i] > 10){
                        // 有効に
                        moveChangeFlag[i] = true;
                    }

                    // 追尾する場合は方向を変える
                    if(moveChangeFlag[i]){
                        // ベクトルを算出
                        moveDir[i].setValue(_gHajun.pos[0].subResult(movePos[i]));
                        // From count 11 the direction is recomputed every frame as the normalised
                        // vector from the icon to Hajun; the flight ends only when the icon
                        // touches Hajun's body while homing, using the -8 to 8 box in m_rect.
                        moveDir[i].normalized();
                    }

                    // 速さ加算
                    moveSpeed[i] *= 1.1f;
                    // Speed grows by 10% per frame from 3.0 and is capped at 20, which it reaches
                    // after about 20 frames.
                    if(moveSpeed[i] >= 20.0f){
                        // 最大値補正
                        moveSpeed[i] = 20.0f;
                    }

                    // 方向による移動
                    movePos[i].add(moveDir[i].mulResult(moveSpeed[i]));

                    // ハジュンとの当たり判定
                    if(moveChangeFlag[i] && GCollisionControl.collisionGRectGRect(movePos[i], _gHajun.pos[0], m_rect, _gHajun.rectBody[0])){
                        // フラグ無効化
                        moveFlag[i] = false;
                    }
                }

                // カウント加算
                ++count[i];
            }
        }

        // 獲得リスト管理用
        for(int i = 0, j = drawStartIndex; i < 20; ++i, ++j){
            // ループ確認
            if(j >= 20) j = 0;

            // 情報を登録
            if(j == drawLastIndex){
                // 到達
                break;
            }

            // Walks the queue from head to tail; a row older than 90 frames is switched off and
            // the head advances, wrapping at 20.
            if(materialID[linkIndex_2[j]] == -1 || !drawFlag[j]){
                // 未使用
                continue;
            }

            // drawCount starts at 0 and gains 1 per run, so a row counted every frame switches off
            // on the frame its count is 91.
            if(drawCount[j] > 90){
                // 描画無効化
                drawFlag[j] = false;

                // 描画開始インデックス加算
                ++drawStartIndex;
                if(drawStartIndex >= 20){
                    drawStartIndex = 0;
                }
            }

            // カウント加算
            ++drawCount[j];
        }
    }
}
