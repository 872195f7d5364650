package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

//----------------------------------------------------------------------
//		画面クラス
//--------------------------------------------------------------------------------------------------------------------

public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader{

    public HpLib_Graphics g;        // グラフィックスクラス
    public GMonsterList gMosList;   // 魔物リストクラス
    public HpLib_GSystem gSys;      // システムクラス

    /** メニュー変数 */
    private GButton[] menuButton;
    private GButtonRect[] menuButtonRect;
    private HpLib_Image[] menuCommonImage;
    private boolean[] menuImageState;
    private short[] menuImageX;
    private short[] menuImageY;
    private boolean menuInitDrawBreakFlag;
    private boolean menuInitFlag;
    private GList[] menuList;
    private byte menuRunSceneKind;
    private byte menuSceneKind;
    private short menuServantImageKind;
    private GString[] menuString;
    private GVariableImage[] menuVariableImage;
    private HpLib_Image[] monsIconImage;
    private short monsterIndex;
    private byte useMenuButton;
    private byte useMenuList;
    public byte d_monsterStatusPrev;			// 魔物ステータス
    private byte d_monsterStatusPrevElement;

    /** セーブデータ*/
    private short[] saveDataHajun;
    private short[][] saveDataGrimoire;
    private short[] menuGrimoireImageKind;

    //--------------------------------------------------------------------------------------------------------------------
//		魔王にするモンスター選択処理
//----------------------------------------------------------------------------
    // 魔王にするモンスター選択処理
    private void gameMenuMonsterEntryRunMain(){

        // ハジュンリスト
        for(int i = 0; i < useMenuList; i++){
            // リスト処理
            int m_mosID = menuList[i].run(this, false);
            // The values -1 and -2 mean the list reported no usable touch this frame, so nothing
            // is handled.
            if(m_mosID == -1 || m_mosID == -2){
                continue;
            }
            // Bits 12 to 15 of the list result choose the action (0 selects an entry, 1 opens its
            // status screen) and the low 12 bits give the list position; for example, 0x1003 opens
            // the status screen for position 3.
            switch((m_mosID >> 12) & 0x0F){

                // ハジュンの選択
                case 0:
                    // Negative results are ignored even when their action bits read as 0.
                    if(m_mosID < 0){
                        break;
                    }
                    // Scene kind 0 means nothing is chosen yet, 1 means a party slot was picked
                    // first, and 2 means a list monster was picked first; a swap happens only when
                    // the second half of the pair is picked.
                    switch(menuRunSceneKind){

                        // 通常
                        case 0:
                            // When a list monster is picked first, the swap is finished by
                            // touching a party slot in scene kind 2, which uses monsterIndex.
                            menuRunSceneKind = 2;
                            // サーバントの画像表示
                            menuImageState[7] = true;
                            // Image 7 is placed 12 pixels right and 18 pixels down from the
                            // button's draw position.
                            menuImageX[7] = (short)(menuButtonRect[i].drawX + 12);
                            menuImageY[7] = (short)(menuButtonRect[i].drawY + 18);
                            // ボタンの暗転
                            for(int j = 0; j < 5; j++){
                                // Only the slot whose index matches this list stays lit, and scene
                                // kind 2 swaps only into an unlit slot, so a list can fill only
                                // its own slot.
                                if(i != j){
                                    menuButtonRect[j].setLigtType((byte)1);
                                }
                            }
                            // リストの選択モンスター明転
                            menuList[i].setSelectListLightType(m_mosID & 0xFFF, (byte)0, (byte)1);
                            // This keeps the list position, not the monster index, because scene
                            // kind 2 passes it back to getListItemID.
                            monsterIndex = (short)(m_mosID & 0xFFF);
                            menuServantImageKind = monsterIndex;
                            menuString[0].disable();
                            menuString[1].disable();
                            menuString[2].enable();
                            break;

                        // サーバントセット
                        case 1:
                            // The target slot is the one whose open button (lightType 0) matches,
                            // so the party order stays the same; if no button is open, slot 0 is
                            // used.
                            int m_menuEntryNum = 0;
                            // サーバントの提携順を変えない為に現在カーソルのある枠を基準にする
                            for(int j = 0; j < 5; j++){
                                // menuButton[0] is the back button, so list buttons start at index
                                // 1.
                                if(menuButton[j + 1].getLightType() == 0){
                                    m_menuEntryNum = j;
                                    break;
                                }
                            }
                            // サーバントの入れ替え処理
                            m_mosID &= 0xFFF;
                            // 現パーティの中身を変数に格納
                            int m_prevID = saveDataHajun[m_menuEntryNum + 12];
                            // 現パーティ中身の要素をリスト内から検索
                            int m_prevIndex = gMosList.getIndex((short)m_prevID);
                            // リスト内の選択魔物IDのゲット
                            int m_monsIdex = menuList[i].getListItemID(m_mosID);
                            // パーティ内にリスト選択魔物をセット
                            saveDataHajun[m_menuEntryNum + 12] = gMosList.id[m_monsIdex];
                            // ハジュンフラグ
                            setAutoSaveFlag(0);
                            // リストに新しく入った魔物に変更
                            menuList[i].setListItemID(m_mosID, m_prevIndex);

                            // ボタン内容の変更
                            // 画像
                            menuButtonRect[m_menuEntryNum].changeLinkImage(gSys, 1, monsIconImage[m_monsIdex], 0x300 | m_monsIdex, 0, 0);
                            // The element icon is menuCommonImage at elementType + 1 with link id
                            // 0x400 | (elementType + 1); for example, element 2 uses image 3 and
                            // id 0x403.
                            menuButtonRect[m_menuEntryNum].changeLinkImage(gSys, 4, menuCommonImage[gMosList.elementType[m_monsIdex] + 1], 0x400 | (gMosList.elementType[m_monsIdex] + 1), 0, 0);
                            // 文字列
                            menuButtonRect[m_menuEntryNum].linkString[0].changeString(this, "Lv " + saveDataGrimoire[m_monsIdex][1]);

                            // リスト内も新しくなったサーバントに変更
                            menuList[i].setListLinkImage((byte)5, m_mosID, 0, 1, monsIconImage[m_prevIndex], 0x300 | m_prevIndex, 0, 0, monsIconImage[m_prevIndex].width, monsIconImage[m_prevIndex].height, 0, 0, 130, 130, 0);
                            // The list row now shows the monster that was previously in the party,
                            // using the same icon rule as the button.
                            menuList[i].setListLinkImage((byte)5, m_mosID, 0, 3, menuCommonImage[gMosList.elementType[m_prevIndex] + 1], 0x400 | (gMosList.elementType[m_prevIndex] + 1), 0, 0, menuCommonImage[gMosList.elementType[m_prevIndex] + 1].width, menuCommonImage[gMosList.elementType[m_prevIndex] + 1].height, 6, 5, menuCommonImage[gMosList.elementType[m_prevIndex] + 1].width, menuCommonImage[gMosList.elementType[m_prevIndex] + 1].height, 0);
                            menuList[i].changeListLinkString((byte)5, m_mosID, 0, 0, this, "Lv " + saveDataGrimoire[m_prevIndex][1]);

                            // パラメータの戻し
                            menuRunSceneKind = 0;
                            // This clears image 6, the selection frame shown in scene kind 1.
                            menuImageState[6] = false;
                            for(int j = 0; j < 5; j++){
                                menuButtonRect[j].setLigtType((byte)0);
                            }
                            menuString[0].enable();
                            menuString[1].disable();
                            menuString[2].disable();
                            break;

                        // サーバント選択
                        case 2:

                            // パラメータの戻し
                            menuRunSceneKind = 0;
                            menuImageState[7] = false;
                            for(int j = 0; j < 5; j++){
                                // ボタン暗転の解除
                                menuButtonRect[j].setLigtType((byte)0);
                            }
                            // Cancelling a list pick undoes the highlight made when the entry was
                            // selected.
                            menuList[i].setAllListLightType((byte)0);
                            // 文字列表示切り替え
                            menuString[0].enable();
                            menuString[1].disable();
                            menuString[2].disable();
                            break;

                        default:
                    }
                    break;

                // 魔物ステータス画面へ
                case 1:
                    m_mosID &= 0xFFF;

                    menuInitFlag = true;
                    menuInitDrawBreakFlag = true;
                    menuSceneKind = 11;
                    // A value of 9 tells the status screen to return here, and the element records
                    // which list opened it.
                    d_monsterStatusPrev = 9;
                    d_monsterStatusPrevElement = (byte)i;
                    monsterIndex = (short)menuList[i].getListItemID(m_mosID);
                    menuServantImageKind = monsterIndex;
                    playSE(0);
                    break;
            }
        }

        // ハジュンボタン
        for(int i = 5; i < 10; i++){
            // Buttons 5 to 9 show party slots 0 to 4 and open their status screen; returning skips
            // any further input this frame.
            boolean m_touchFlag = menuButtonRect[i].run(this, false);
            if(m_touchFlag == false){
                continue;
            }
            menuInitFlag = true;
            menuInitDrawBreakFlag = true;
            menuSceneKind = 11;
            d_monsterStatusPrev = 9;
            d_monsterStatusPrevElement = (byte)(i - 5);
            monsterIndex = gMosList.getIndex(saveDataHajun[i - 5 + 12]);
            menuServantImageKind = monsterIndex;
            return;
        }

        // 呼ぶ魔物の選択画面へ
        for(int i = 0; i < 5; i++){
            // ボタンタッチ
            boolean m_touchFlag = menuButtonRect[i].run(this, true);
            // The break at the end of this loop handles at most one touched party slot per frame.
            if(m_touchFlag == false){
                continue;
            }

            switch(menuRunSceneKind){

                // 通常
                case 0:

                    // When a party slot is picked first, this opens the matching list and closes
                    // the others, and the list pick then finishes the swap in scene kind 1.
                    menuRunSceneKind = 1;
                    // 選択破線の位置
                    menuImageX[6] = (short)(menuButtonRect[i].drawX + 12);
                    menuImageY[6] = (short)(menuButtonRect[i].drawY + 18);
                    // ボタンの暗転
                    for(int j = 0; j < 5; j++){
                        if(i != j){
                            menuButtonRect[j].setLigtType((byte)1);
                        }
                        // ボタンを閉じる
                        if(i == j){
                            menuButton[j + 1].setLigtType((byte)0);
                            menuList[j].enable();
                        }else{
                            menuButton[j + 1].setLigtType((byte)1);
                            menuList[j].disable();
                        }
                    }
                    // 文字列表示切り替え
                    menuString[0].disable();
                    menuString[1].enable();
                    menuString[2].disable();

                    // ボタンの開閉を行う
                    for(int j = 0; j < 5; j++){
                        if(menuButton[j + 1].getLightType() == 0){
                            // Open list buttons are drawn 85 pixels left of menuVariableImage[0]
                            // and closed ones 70 pixels left; for example, with drawX 400 they sit
                            // at 315 and 330.
                            menuButton[j + 1].drawX = (short)(menuVariableImage[0].drawX - 85);
                            menuImageX[j + 1] = (short)(menuVariableImage[0].drawX - 85);
                        }else if(menuButton[j + 1].getLightType() == 1){
                            menuButton[j + 1].drawX = (short)(menuVariableImage[0].drawX - 70);
                            menuImageX[j + 1] = (short)(menuVariableImage[0].drawX - 70);
                        }
                    }
                    break;

                // サーバントセット
                case 1:
                    // 一度キャンセルして通常画面に戻す
                    if(menuButtonRect[i].getLightType() == 1){
                        // Both branches reset the same way, so touching a slot in scene kind 1
                        // always cancels the pending selection.
                        menuRunSceneKind = 0;
                        menuImageState[6] = false;
                        for(int j = 0; j < 5; j++){
                            menuButtonRect[j].setLigtType((byte)0);
                        }
                    }else{
                        // 選択したりすでにセットしているリストに応じて切り替え
                        menuRunSceneKind = 0;
                        // パラメータの戻し
                        menuImageState[6] = false;
                        for(int j = 0; j < 5; j++){
                            menuButtonRect[j].setLigtType((byte)0);
                        }
                    }

                    // 文字列表示切り替え
                    menuString[0].enable();
                    menuString[1].disable();
                    menuString[2].disable();
                    break;

                // サーバントの選択
                case 2:
                    // リストの全リスト解除
                    if(menuButtonRect[i].getLightType() != 1){
                        // サーバントの入れ替え処理
                        // 現パーティの中身を変数に格納
                        int m_prevID = saveDataHajun[i + 12];
                        // 現パーティ中身の要素をリスト内から検索
                        int m_prevIndex = gMosList.getIndex((short)m_prevID);
                        // リスト内の選択魔物IDのゲット
                        int m_monsIdex = menuList[i].getListItemID(monsterIndex);
                        // パーティ内にリスト選択魔物をセット
                        saveDataHajun[i + 12] = gMosList.id[m_monsIdex];
                        // ハジュンフラグ
                        setAutoSaveFlag(0);
                        // リストに新しく入った魔物に変更
                        menuList[i].setListItemID(monsterIndex, m_prevIndex);

                        // ボタン内容の変更
                        // 画像
                        menuButtonRect[i].changeLinkImage(gSys, 1, monsIconImage[m_monsIdex], 0x300 | m_monsIdex, 0, 0);
                        menuButtonRect[i].changeLinkImage(gSys, 4, menuCommonImage[gMosList.elementType[m_monsIdex] + 1], 0x400 | (gMosList.elementType[m_monsIdex] + 1), 0, 0);
                        // 文字列
                        menuButtonRect[i].linkString[0].changeString(this, "Lv " + saveDataGrimoire[m_monsIdex][1]);

                        // リスト内も新しくなったサーバントに変更
                        menuList[i].setListLinkImage((byte)5, monsterIndex, 0, 1, monsIconImage[m_prevIndex], 0x300 | m_prevIndex, 0, 0, monsIconImage[m_prevIndex].width, monsIconImage[m_prevIndex].height, 0, 0, 130, 130, 0);
                        menuList[i].setListLinkImage((byte)5, monsterIndex, 0, 3, menuCommonImage[gMosList.elementType[m_prevIndex] + 1], 0x400 | (gMosList.elementType[m_prevIndex] + 1), 0, 0, menuCommonImage[gMosList.elementType[m_prevIndex] + 1].width, menuCommonImage[gMosList.elementType[m_prevIndex] + 1].height, 6, 5, menuCommonImage[gMosList.elementType[m_prevIndex] + 1].width, menuCommonImage[gMosList.elementType[m_prevIndex] + 1].height, 0);
                        menuList[i].changeListLinkString((byte)5, monsterIndex, 0, 0, this, "Lv " + saveDataGrimoire[m_prevIndex][1]);

                        // パラメータの戻し
                        menuRunSceneKind = 0;
                        menuImageState[7] = false;
                        for(int j = 0; j < 5; j++){
                            // ボタン暗転の解除
                            menuButtonRect[j].setLigtType((byte)0);
                        }
                        menuList[i].setAllListLightType((byte)0);
                        // 文字列表示切り替え
                        menuString[0].enable();
                        menuString[1].disable();
                        menuString[2].disable();
                    }
                    break;

                default:
            }
            break;
        }

        // メニューボタン
        for(int i = 0; i < useMenuButton; i++){
            // ボタンタッチ
            boolean m_touchFlag = menuButton[i].run(this, true);
            // The device back key counts as a touch on button 0 and plays sound 1 here, because no
            // button press was made.
            if((i == 0) && (m_touchFlag == false) && PUSH_BACK()){
                m_touchFlag = true;
                playSE(1);
            }

            // ボタン種類の処理
            if(m_touchFlag == false){
                continue;
            }
            switch(i){

                // 戻るボタン
                case 0:
                    menuInitFlag = true;// ハジュン画面に戻る
                    menuSceneKind = 6;
                    // 最後に選択したサーバントの画像設定
                    for(int j = 0; j < 5; j++){
                        // This records the final party's list indices before leaving, so screen 6
                        // can draw them.
                        menuGrimoireImageKind[j] = gMosList.getIndex(saveDataHajun[j + 12]);
                    }
                    return;

                // 魔物選択ボタン
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                    // Button i opens list i - 1 and closes all the other lists.
                    for(int j = 0; j < 5; j++){
                        // 選択ボタン以外を閉じる
                        if(i == (j + 1)){
                            menuButton[j + 1].setLigtType((byte)0);
                            menuList[j].enable();
                        }else{
                            menuButton[j + 1].setLigtType((byte)1);
                            menuList[j].disable();
                        }
                    }
                    // パラメータの戻し
                    menuRunSceneKind = 0;
                    // Switching lists drops any pending selection in either order, along with all
                    // highlights.
                    menuImageState[6] = false;
                    menuImageState[7] = false;
                    for(int j = 0; j < 5; j++){
                        menuButtonRect[j].setLigtType((byte)0);
                        menuList[j].setAllListLightType((byte)0);
                    }
                    // 文字列表示切替
                    menuString[0].enable();
                    menuString[1].disable();
                    menuString[2].disable();
                    // 開閉ボタンの開閉処理
                    for(int j = 0; j < 5; j++){
                        if(menuButton[j + 1].getLightType() == 0){
                            menuButton[j + 1].drawX = (short)(menuVariableImage[0].drawX - 85);
                            menuImageX[j + 1] = (short)(menuVariableImage[0].drawX - 85);
                        }else if(menuButton[j + 1].getLightType() == 1){
                            menuButton[j + 1].drawX = (short)(menuVariableImage[0].drawX - 70);
                            menuImageX[j + 1] = (short)(menuVariableImage[0].drawX - 70);
                        }
                    }
                    break;


                default:
            }
        }
    }

}
