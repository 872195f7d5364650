package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_OpenGLView;

/**
 * Main view of the game. It draws through the HpLib OpenGL view and holds the graphics, system and
 * save data that the debug menu reads while it builds its buttons and lists.
 */
public class GMain
  extends HpLib_OpenGLView
  implements HpLib_Header, GPremiumAppHeader
{
  /**
   * Debug state. initDebug replaces every one of these objects, so calling it again discards the
   * lists built before.
   */
  private boolean d_debugButtonFLag;
  private byte d_debugScene;
  private GButtonRect d_debugButton;
  private GButtonRect d_debugReturnButton;
  private GButtonRect d_debugOtherButton;
  private GList d_debugMenuList;
  private GList d_debugChangeFpsList;
  private GList d_debugRectDrawList;
  private GList d_debugMapLayerList;
  private GList d_debugChangeAreaList;
  private GList d_debugSetSkillList;
  private GList d_debugWeaponEquipList;
  private GList d_debugWeaponListList;
  private GList d_debugEventFlagList;
  private GList d_debugGetKarmaList;
  private GList d_debugGrimoireList;
  private GList d_debugMaterialList;
  private GList d_debugRoomItemList;
  private GList d_debugLevelUpList;
  private GList d_debugBgmList;
  private GList d_debugSeList;
  private GList d_debugReleaseAreaList;
  private GList d_debugStatusDrawList;
  private GList d_debugStateList;
  private GList d_debugPresentList;
  private GList d_debugServantGetList;
  /**
   * Must be set before initDebug runs. Its screenWidth and screenHeight place the right-hand
   * buttons and bound every debug list.
   */
  public HpLib_Graphics g;
  /**
   * Passed to every debug list at setup, so it must be non-null before initDebug runs.
   */
  public HpLib_GSystem gSys;
  /**
   * initDebug reads index 4 as the first index into PRESENT_KIND_NAME. The array needs at least
   * five entries, and that value must be within the outer bounds of PRESENT_KIND_NAME.
   */
  public int[] sysSaveData;

  // Builds the debug buttons and all debug menu lists with their labels.
  private void initDebug()
  {
    // g, gSys and sysSaveData are dereferenced below. Any of them being null fails here with a
    // NullPointerException before later lists are built, which leaves the debug fields partly set
    // up.
    this.d_debugButtonFLag = true;
    this.d_debugScene = 0;


    this.d_debugButton = new GButtonRect();

    // Anchored at the top-left corner. It is 100 by 50, the same size as the two right-hand
    // buttons.
    this.d_debugButton.setButton(this, 0, 0, 100, 50, 0, 150, 0, (byte)2, 0, 0, 0, 0, true, false);
    this.d_debugButton.setLinkString(0, this, "Debug", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugReturnButton = new GButtonRect();

    // x = screenWidth - 100 with a width of 100 keeps the right edge on the screen edge at any
    // resolution. For example, a 720-wide screen puts it at 620..720.
    this.d_debugReturnButton.setButton(this, this.g.screenWidth - 100, 0, 100, 50, 0, 150, 1052927, (byte)2, 0, 0, 0, 0, true, false);
    this.d_debugReturnButton.setLinkString(0, this, "返回", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugOtherButton = new GButtonRect();

    // Same column as the return button but at y = 100. The return button covers 0..50, so a
    // 50-pixel gap separates them.
    this.d_debugOtherButton.setButton(this, this.g.screenWidth - 100, 100, 100, 50, 0, 150, 1052927, (byte)2, 0, 0, 0, 0, true, false);
    this.d_debugOtherButton.setLinkString(0, this, "其他１", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugMenuList = new GList();

    // The fifth argument (53) equals the loop bound and the number of labelled rows below. Every
    // list in this method keeps these three equal, so a new row must change all three together.
    this.d_debugMenuList.setList(this, this.gSys, 0, 0, 53, 2, 380, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugMenuList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    // The button is 350 wide inside a 380-wide slot, which leaves 30 pixels between buttons. The
    // 10-per-row lists below use 70 in 76, and the state list uses 262 in 285.
    this.d_debugMenuList.setListSetUpButtonRectLayer(0, 350, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    // Every list follows the same order: setList, then the layer, then the button layer, then
    // setListSetUp, then the row entries, then the labels. Labels are attached by row index only
    // after that row has been entered.
    this.d_debugMenuList.setListSetUp(this);
    // Each row's data value is its own index, so row i reports i.
    for (int i = 0; i < 53; i++)
    {

      this.d_debugMenuList.entryListData(i, i, false);
    }


    // Labels are bound by row index. Moving a label to another index moves its text to a different
    // row without changing that row's data value.
    this.d_debugMenuList.setListLinkString((byte)5, 0, 0, 0, this, "Debug键", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 1, 0, 0, this, "语言切换：日语", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 2, 0, 0, this, "矩形显示", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 3, 0, 0, this, "玩家穿墙 ON\uff65OFF", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 4, 0, 0, this, "变更地图的绘画图层", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 5, 0, 0, this, "区域变更", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 6, 0, 0, this, "魔法书初期化", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 7, 0, 0, this, "登录计时加算", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 8, 0, 0, this, "技能设定", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 9, 0, 0, this, "全实绩达成", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 10, 0, 0, this, "装备 ON\uff65OFF", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 11, 0, 0, this, "事件标志 ON\uff65OFF", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 12, 0, 0, this, "卡尔玛取得", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 13, 0, 0, this, "魔法书 ON\uff65OFF", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 14, 0, 0, this, "素材取得", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 15, 0, 0, this, "房间道具取得", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 16, 0, 0, this, "骰子券取得", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 17, 0, 0, this, "战斗券取得", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 18, 0, 0, this, "哈金无敌", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 19, 0, 0, this, "哈金能力值初期化", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 20, 0, 0, this, "哈金升级", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 21, 0, 0, this, "仆从能力值初期化", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 22, 0, 0, this, "仆从升级", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 23, 0, 0, this, "卡尔玛重置券取得", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 24, 0, 0, this, "虹色卡尔玛取得", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 25, 0, 0, this, "登录数据初期化", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 26, 0, 0, this, "敌人出现率100%(0除外)", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 27, 0, 0, this, "敌强制一击死", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 28, 0, 0, this, "BGM播放", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 29, 0, 0, this, "SE播放", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 30, 0, 0, this, "区域开放", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 31, 0, 0, this, "全素材MAX", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 32, 0, 0, this, "全魔物取得", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 33, 0, 0, this, "全魔物升级", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 34, 0, 0, this, "全装备取得", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 35, 0, 0, this, "全装备强化度MAX", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 36, 0, 0, this, "房间道具全取得", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 37, 0, 0, this, "骚扰ON\uff65OFF", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 37, 0, 0, this, "骚扰ON\uff65OFF", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 38, 0, 0, this, "技能Debug ON\uff65OFF", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 39, 0, 0, this, "角色能力值数值描绘", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 40, 0, 0, this, "异常状态付与", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 41, 0, 0, this, "全关卡等级MAX", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 42, 0, 0, this, "FPS描绘", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 43, 0, 0, this, "全实绩报酬领取初期化", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 44, 0, 0, this, "登录计时", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 45, 0, 0, this, "游戏时间加算", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 46, 0, 0, this, "游戏时间初期化", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 47, 0, 0, this, "Tips固定：0", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 48, 0, 0, this, "图片", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 49, 0, 0, this, "礼物箱追加", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 50, 0, 0, this, "插件初期化", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 51, 0, 0, this, "自动战斗高速化", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugMenuList.setListLinkString((byte)5, 52, 0, 0, this, "仆从获得判定清单", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugChangeFpsList = new GList();

    // Six rows, one per speed step.
    this.d_debugChangeFpsList.setList(this, this.gSys, 0, 0, 6, 1, 380, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugChangeFpsList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugChangeFpsList.setListSetUpButtonRectLayer(0, 350, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugChangeFpsList.setListSetUp(this);
    for (int i = 0; i < 6; i++)
    {

      this.d_debugChangeFpsList.entryListData(i, i, false);
    }


    // Row i reads 30 - 5 * i. Row 0 is 30 and row 5 is 5.
    this.d_debugChangeFpsList.setListLinkString((byte)5, 0, 0, 0, this, "FPS : 30", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugChangeFpsList.setListLinkString((byte)5, 1, 0, 0, this, "FPS : 25", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugChangeFpsList.setListLinkString((byte)5, 2, 0, 0, this, "FPS : 20", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugChangeFpsList.setListLinkString((byte)5, 3, 0, 0, this, "FPS : 15", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugChangeFpsList.setListLinkString((byte)5, 4, 0, 0, this, "FPS : 10", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugChangeFpsList.setListLinkString((byte)5, 5, 0, 0, this, "FPS : 5", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugRectDrawList = new GList();

    // Eleven rows at two per line give six lines, and the last line holds one row.
    this.d_debugRectDrawList.setList(this, this.gSys, 0, 0, 11, 2, 380, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugRectDrawList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugRectDrawList.setListSetUpButtonRectLayer(0, 350, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugRectDrawList.setListSetUp(this);
    for (int i = 0; i < 11; i++)
    {

      this.d_debugRectDrawList.entryListData(i, i, false);
    }


    // Rows come in body/map pairs for the player, enemies and servants (rows 0..5), followed by
    // five single entries (rows 6..10).
    this.d_debugRectDrawList.setListLinkString((byte)5, 0, 0, 0, this, "哈金 : 体", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugRectDrawList.setListLinkString((byte)5, 1, 0, 0, this, "哈金 : 地图", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugRectDrawList.setListLinkString((byte)5, 2, 0, 0, this, "敌 : 体", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugRectDrawList.setListLinkString((byte)5, 3, 0, 0, this, "敌 : 地图", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugRectDrawList.setListLinkString((byte)5, 4, 0, 0, this, "仆从 : 体", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugRectDrawList.setListLinkString((byte)5, 5, 0, 0, this, "仆从 : 地图", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugRectDrawList.setListLinkString((byte)5, 6, 0, 0, this, "技能 （旋转调整中", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugRectDrawList.setListLinkString((byte)5, 7, 0, 0, this, "按键判定", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugRectDrawList.setListLinkString((byte)5, 8, 0, 0, this, "清单 : 滑动判定", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugRectDrawList.setListLinkString((byte)5, 9, 0, 0, this, "清单 : 视角范围", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugRectDrawList.setListLinkString((byte)5, 10, 0, 0, this, "事件矩形", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugMapLayerList = new GList();

    // Four rows, labelled in reverse layer order.
    this.d_debugMapLayerList.setList(this, this.gSys, 0, 0, 4, 1, 380, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugMapLayerList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugMapLayerList.setListSetUpButtonRectLayer(0, 350, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugMapLayerList.setListSetUp(this);
    for (int i = 0; i < 4; i++)
    {

      this.d_debugMapLayerList.entryListData(i, i, false);
    }


    // Row i reads layer 3 - i. Row 0 shows layer 3, and row 3 shows layer 0.
    this.d_debugMapLayerList.setListLinkString((byte)5, 0, 0, 0, this, "图层 : 3", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugMapLayerList.setListLinkString((byte)5, 1, 0, 0, this, "图层 : 2", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugMapLayerList.setListLinkString((byte)5, 2, 0, 0, this, "图层 : 1", 20, 16777215, 10, 10, 0, false, 0, 0);


    this.d_debugMapLayerList.setListLinkString((byte)5, 3, 0, 0, this, "图层 : 0", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugChangeAreaList = new GList();

    // 106 rows at two per line give 53 lines.
    this.d_debugChangeAreaList.setList(this, this.gSys, 0, 0, 106, 2, 380, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugChangeAreaList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugChangeAreaList.setListSetUpButtonRectLayer(0, 350, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugChangeAreaList.setListSetUp(this);
    for (int i = 0; i < 106; i++)
    {

      this.d_debugChangeAreaList.entryListData(i, i, false);
    }

    // Labels come from d_chanteAreaName, which must hold at least 106 entries. Otherwise this loop
    // throws ArrayIndexOutOfBoundsException partway through, after some rows are already labelled.
    for (int i = 0; i < 106; i++)
    {

      this.d_debugChangeAreaList.setListLinkString((byte)5, i, 0, 0, this, d_chanteAreaName[i], 20, 16777215, 10, 10, 0, false, 0, 0);
    }



    this.d_debugSetSkillList = new GList();

    // 221 rows at ten per line give 22 full lines plus one line holding a single row. Ten slots of
    // 76 span 760, the same as two slots of 380.
    this.d_debugSetSkillList.setList(this, this.gSys, 0, 0, 221, 10, 76, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugSetSkillList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugSetSkillList.setListSetUpButtonRectLayer(0, 70, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugSetSkillList.setListSetUp(this);
    for (int i = 0; i < 221; i++)
    {

      this.d_debugSetSkillList.entryListData(i, i, false);

      // Numeric lists label each row with its own index in decimal, so row 7 reads "7". The label
      // and the data value of a row are always the same number.
      this.d_debugSetSkillList.setListLinkString((byte)5, i, 0, 0, this, i + "", 20, 16777215, 10, 10, 0, false, 0, 0);
    }



    this.d_debugWeaponEquipList = new GList();

    this.d_debugWeaponEquipList.setList(this, this.gSys, 0, 0, 5, 1, 380, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugWeaponEquipList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugWeaponEquipList.setListSetUpButtonRectLayer(0, 350, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugWeaponEquipList.setListSetUp(this);
    for (int i = 0; i < 5; i++)
    {

      this.d_debugWeaponEquipList.entryListData(i, i, false);
    }


    this.d_debugWeaponEquipList.setListLinkString((byte)5, 0, 0, 0, this, "\u9570\u8089\uff1a", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugWeaponEquipList.setListLinkString((byte)5, 1, 0, 0, this, "\u9570\u5c4d\uff1a", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugWeaponEquipList.setListLinkString((byte)5, 2, 0, 0, this, "\u9570\u7070\uff1a", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugWeaponEquipList.setListLinkString((byte)5, 3, 0, 0, this, "\u9570\u9b42\uff1a", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugWeaponEquipList.setListLinkString((byte)5, 4, 0, 0, this, "魔石：", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugWeaponListList = new GList();

    // 49 rows at ten per line give five lines, and the last line holds nine rows.
    this.d_debugWeaponListList.setList(this, this.gSys, 0, 0, 49, 10, 76, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugWeaponListList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugWeaponListList.setListSetUpButtonRectLayer(0, 70, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugWeaponListList.setListSetUp(this);
    for (int i = 0; i < 49; i++)
    {

      this.d_debugWeaponListList.entryListData(i, i, false);

      this.d_debugWeaponListList.setListLinkString((byte)5, i, 0, 0, this, i + "", 20, 16777215, 10, 10, 0, false, 0, 0);
    }



    this.d_debugEventFlagList = new GList();

    // The largest list in this method. 640 rows at ten per line give 64 lines, and each row is
    // labelled in the loop below.
    this.d_debugEventFlagList.setList(this, this.gSys, 0, 0, 640, 10, 76, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugEventFlagList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugEventFlagList.setListSetUpButtonRectLayer(0, 70, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugEventFlagList.setListSetUp(this);
    for (int i = 0; i < 640; i++)
    {

      this.d_debugEventFlagList.entryListData(i, i, false);

      this.d_debugEventFlagList.setListLinkString((byte)5, i, 0, 0, this, i + "", 20, 16777215, 10, 10, 0, false, 0, 0);
    }



    this.d_debugGetKarmaList = new GList();

    // 24 rows made of six groups of four.
    this.d_debugGetKarmaList.setList(this, this.gSys, 0, 0, 24, 2, 380, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugGetKarmaList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugGetKarmaList.setListSetUpButtonRectLayer(0, 350, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugGetKarmaList.setListSetUp(this);
    for (int i = 0; i < 24; i++)
    {

      this.d_debugGetKarmaList.entryListData(i, i, false);
    }


    // Row 4 * k + c uses colour c in the order green, blue, red, yellow, with an amount of 100 *
    // 10^k. For example, row 9 is k = 2, c = 1, giving blue + 10000.
    this.d_debugGetKarmaList.setListLinkString((byte)5, 0, 0, 0, this, "绿 + 100", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 1, 0, 0, this, "蓝 + 100", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 2, 0, 0, this, "红 + 100", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 3, 0, 0, this, "黄 + 100", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugGetKarmaList.setListLinkString((byte)5, 4, 0, 0, this, "绿 + 1000", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 5, 0, 0, this, "蓝 + 1000", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 6, 0, 0, this, "红 + 1000", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 7, 0, 0, this, "黄 + 1000", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugGetKarmaList.setListLinkString((byte)5, 8, 0, 0, this, "绿 + 10000", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 9, 0, 0, this, "蓝 + 10000", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 10, 0, 0, this, "红 + 10000", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 11, 0, 0, this, "黄 + 10000", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugGetKarmaList.setListLinkString((byte)5, 12, 0, 0, this, "绿 + 100000", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 13, 0, 0, this, "蓝 + 100000", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 14, 0, 0, this, "红 + 100000", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 15, 0, 0, this, "黄 + 100000", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugGetKarmaList.setListLinkString((byte)5, 16, 0, 0, this, "绿 + 1000000", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 17, 0, 0, this, "蓝 + 1000000", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 18, 0, 0, this, "红 + 1000000", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 19, 0, 0, this, "黄 + 1000000", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugGetKarmaList.setListLinkString((byte)5, 20, 0, 0, this, "绿 + 10000000", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 21, 0, 0, this, "蓝 + 10000000", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 22, 0, 0, this, "红 + 10000000", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugGetKarmaList.setListLinkString((byte)5, 23, 0, 0, this, "黄 + 10000000", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugGrimoireList = new GList();

    // 129 rows at ten per line give 13 lines, and the last line holds nine rows.
    this.d_debugGrimoireList.setList(this, this.gSys, 0, 0, 129, 10, 76, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugGrimoireList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugGrimoireList.setListSetUpButtonRectLayer(0, 70, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugGrimoireList.setListSetUp(this);
    for (int i = 0; i < 129; i++)
    {

      this.d_debugGrimoireList.entryListData(i, i, false);

      this.d_debugGrimoireList.setListLinkString((byte)5, i, 0, 0, this, i + "", 20, 16777215, 10, 10, 0, false, 0, 0);
    }



    this.d_debugMaterialList = new GList();

    // 121 rows at ten per line give 13 lines, and the last line holds a single row.
    this.d_debugMaterialList.setList(this, this.gSys, 0, 0, 121, 10, 76, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugMaterialList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugMaterialList.setListSetUpButtonRectLayer(0, 70, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugMaterialList.setListSetUp(this);
    for (int i = 0; i < 121; i++)
    {

      this.d_debugMaterialList.entryListData(i, i, false);

      this.d_debugMaterialList.setListLinkString((byte)5, i, 0, 0, this, i + "", 20, 16777215, 10, 10, 0, false, 0, 0);
    }



    this.d_debugRoomItemList = new GList();

    // 104 rows at ten per line give 11 lines, and the last line holds four rows.
    this.d_debugRoomItemList.setList(this, this.gSys, 0, 0, 104, 10, 76, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugRoomItemList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugRoomItemList.setListSetUpButtonRectLayer(0, 70, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugRoomItemList.setListSetUp(this);
    for (int i = 0; i < 104; i++)
    {

      this.d_debugRoomItemList.entryListData(i, i, false);

      this.d_debugRoomItemList.setListLinkString((byte)5, i, 0, 0, this, i + "", 20, 16777215, 10, 10, 0, false, 0, 0);
    }



    this.d_debugLevelUpList = new GList();

    // 20 rows made of five groups of four.
    this.d_debugLevelUpList.setList(this, this.gSys, 0, 0, 20, 2, 380, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugLevelUpList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugLevelUpList.setListSetUpButtonRectLayer(0, 350, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugLevelUpList.setListSetUp(this);
    for (int i = 0; i < 20; i++)
    {

      this.d_debugLevelUpList.entryListData(i, i, false);
    }


    // Row 4 * k + c uses the same four stat labels in the same order within every group, with
    // increments of 1, 5, 10, 50 and 100 for k = 0..4. For example, row 13 is the second label +
    // 50.
    this.d_debugLevelUpList.setListLinkString((byte)5, 0, 0, 0, this, "平衡 + 1", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugLevelUpList.setListLinkString((byte)5, 1, 0, 0, this, "武斗 + 1", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugLevelUpList.setListLinkString((byte)5, 2, 0, 0, this, "集团 + 1", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugLevelUpList.setListLinkString((byte)5, 3, 0, 0, this, "顽强 + 1", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugLevelUpList.setListLinkString((byte)5, 4, 0, 0, this, "平衡 + 5", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugLevelUpList.setListLinkString((byte)5, 5, 0, 0, this, "武斗 + 5", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugLevelUpList.setListLinkString((byte)5, 6, 0, 0, this, "集团 + 5", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugLevelUpList.setListLinkString((byte)5, 7, 0, 0, this, "顽强 + 5", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugLevelUpList.setListLinkString((byte)5, 8, 0, 0, this, "平衡 + 10", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugLevelUpList.setListLinkString((byte)5, 9, 0, 0, this, "武斗 + 10", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugLevelUpList.setListLinkString((byte)5, 10, 0, 0, this, "集团 + 10", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugLevelUpList.setListLinkString((byte)5, 11, 0, 0, this, "顽强 + 10", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugLevelUpList.setListLinkString((byte)5, 12, 0, 0, this, "平衡 + 50", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugLevelUpList.setListLinkString((byte)5, 13, 0, 0, this, "武斗 + 50", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugLevelUpList.setListLinkString((byte)5, 14, 0, 0, this, "集团 + 50", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugLevelUpList.setListLinkString((byte)5, 15, 0, 0, this, "顽强 + 50", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugLevelUpList.setListLinkString((byte)5, 16, 0, 0, this, "平衡 + 100", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugLevelUpList.setListLinkString((byte)5, 17, 0, 0, this, "武斗 + 100", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugLevelUpList.setListLinkString((byte)5, 18, 0, 0, this, "集团 + 100", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugLevelUpList.setListLinkString((byte)5, 19, 0, 0, this, "顽强 + 100", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugBgmList = new GList();

    // 15 rows at ten per line give two lines, and the second line holds five rows.
    this.d_debugBgmList.setList(this, this.gSys, 0, 0, 15, 10, 76, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugBgmList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugBgmList.setListSetUpButtonRectLayer(0, 70, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugBgmList.setListSetUp(this);
    for (int i = 0; i < 15; i++)
    {

      this.d_debugBgmList.entryListData(i, i, false);

      this.d_debugBgmList.setListLinkString((byte)5, i, 0, 0, this, i + "", 20, 16777215, 10, 10, 0, false, 0, 0);
    }



    this.d_debugSeList = new GList();

    // 72 rows at ten per line give eight lines, and the last line holds two rows.
    this.d_debugSeList.setList(this, this.gSys, 0, 0, 72, 10, 76, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugSeList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugSeList.setListSetUpButtonRectLayer(0, 70, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugSeList.setListSetUp(this);
    for (int i = 0; i < 72; i++)
    {

      this.d_debugSeList.entryListData(i, i, false);

      this.d_debugSeList.setListLinkString((byte)5, i, 0, 0, this, i + "", 20, 16777215, 10, 10, 0, false, 0, 0);
    }



    this.d_debugReleaseAreaList = new GList();

    // Nine rows. Row 0 opens every area, and rows 1..8 each open a single area.
    this.d_debugReleaseAreaList.setList(this, this.gSys, 0, 0, 9, 2, 380, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugReleaseAreaList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugReleaseAreaList.setListSetUpButtonRectLayer(0, 350, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugReleaseAreaList.setListSetUp(this);
    for (int i = 0; i < 9; i++)
    {

      this.d_debugReleaseAreaList.entryListData(i, i, false);
    }


    // Rows 1..8 below follow this same pattern, one area per row.
    this.d_debugReleaseAreaList.setListLinkString((byte)5, 0, 0, 0, this, "全区域开放", 20, 16777215, 10, 10, 0, false, 0, 0);




    this.d_debugReleaseAreaList.setListLinkString((byte)5, 1, 0, 0, this, "博因古拉开放", 20, 16777215, 10, 10, 0, false, 0, 0);




    this.d_debugReleaseAreaList.setListLinkString((byte)5, 2, 0, 0, this, "卢克斯里昂开放", 20, 16777215, 10, 10, 0, false, 0, 0);




    this.d_debugReleaseAreaList.setListLinkString((byte)5, 3, 0, 0, this, "海尔海姆开放", 20, 16777215, 10, 10, 0, false, 0, 0);




    this.d_debugReleaseAreaList.setListLinkString((byte)5, 4, 0, 0, this, "纳马克迪亚开放", 20, 16777215, 10, 10, 0, false, 0, 0);




    this.d_debugReleaseAreaList.setListLinkString((byte)5, 5, 0, 0, this, "索多姆格拉开放", 20, 16777215, 10, 10, 0, false, 0, 0);




    this.d_debugReleaseAreaList.setListLinkString((byte)5, 6, 0, 0, this, "阎魔地狱开放", 20, 16777215, 10, 10, 0, false, 0, 0);




    this.d_debugReleaseAreaList.setListLinkString((byte)5, 7, 0, 0, this, "天界开放", 20, 16777215, 10, 10, 0, false, 0, 0);




    this.d_debugReleaseAreaList.setListLinkString((byte)5, 8, 0, 0, this, "拉斯达恩开放", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugStatusDrawList = new GList();

    // Seven rows, one per status value that can be drawn.
    this.d_debugStatusDrawList.setList(this, this.gSys, 0, 0, 7, 2, 380, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugStatusDrawList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugStatusDrawList.setListSetUpButtonRectLayer(0, 350, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugStatusDrawList.setListSetUp(this);
    for (int i = 0; i < 7; i++)
    {

      this.d_debugStatusDrawList.entryListData(i, i, false);
    }


    this.d_debugStatusDrawList.setListLinkString((byte)5, 0, 0, 0, this, "LV", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStatusDrawList.setListLinkString((byte)5, 1, 0, 0, this, "HP", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStatusDrawList.setListLinkString((byte)5, 2, 0, 0, this, "ATTACK", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStatusDrawList.setListLinkString((byte)5, 3, 0, 0, this, "DEFENCE", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStatusDrawList.setListLinkString((byte)5, 4, 0, 0, this, "ARMOR", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStatusDrawList.setListLinkString((byte)5, 5, 0, 0, this, "STAMINA", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStatusDrawList.setListLinkString((byte)5, 6, 0, 0, this, "SKILL_COOL_TIME", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugStateList = new GList();

    // The only list that uses a 285-wide slot with a 262-wide button. 32 rows at two per line give
    // 16 lines.
    this.d_debugStateList.setList(this, this.gSys, 0, 0, 32, 2, 285, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugStateList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugStateList.setListSetUpButtonRectLayer(0, 262, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugStateList.setListSetUp(this);
    for (int i = 0; i < 32; i++)
    {

      this.d_debugStateList.entryListData(i, i, false);
    }


    // Rows 0..9 are controls (target selection and raise/lower adjustments). Rows 10..31 are the
    // 22 individual states, ending with the row that removes them.
    this.d_debugStateList.setListLinkString((byte)5, 0, 0, 0, this, "异常状态付与", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 1, 0, 0, this, "对象追加：哈金", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 2, 0, 0, this, "对象追加：仆从", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 3, 0, 0, this, "对象追加：敌", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugStateList.setListLinkString((byte)5, 4, 0, 0, this, "付与概率上升", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 5, 0, 0, this, "付与概率减少", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 6, 0, 0, this, "持续时间上升", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 7, 0, 0, this, "持续时间减少", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugStateList.setListLinkString((byte)5, 8, 0, 0, this, "威力上升", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 9, 0, 0, this, "威力减少", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugStateList.setListLinkString((byte)5, 10, 0, 0, this, "状态异常：毒", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 11, 0, 0, this, "状态异常：烧伤", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 12, 0, 0, this, "状态异常：结冰", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 13, 0, 0, this, "状态异常：触电", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 14, 0, 0, this, "状态异常：睡眠", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 15, 0, 0, this, "状态异常：昏厥", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 16, 0, 0, this, "状态异常：诅咒", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 17, 0, 0, this, "状态异常：沉默", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 18, 0, 0, this, "状态异常：幻觉", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 19, 0, 0, this, "状态异常：衰弱", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 20, 0, 0, this, "状态异常：反射", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 21, 0, 0, this, "状态异常：免疫", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 22, 0, 0, this, "状态异常：攻击强化", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 23, 0, 0, this, "状态异常：防御强化", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 24, 0, 0, this, "状态异常：速度强化", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 25, 0, 0, this, "状态异常：强韧强化", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 26, 0, 0, this, "状态异常：攻击弱化", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 27, 0, 0, this, "状态异常：防御弱化", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 28, 0, 0, this, "状态异常：速度弱化", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 29, 0, 0, this, "状态异常：强韧弱化", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 30, 0, 0, this, "状态异常：吸血", 20, 16777215, 10, 10, 0, false, 0, 0);

    this.d_debugStateList.setListLinkString((byte)5, 31, 0, 0, this, "状态异常：解除", 20, 16777215, 10, 10, 0, false, 0, 0);



    this.d_debugPresentList = new GList();

    // 19 rows. Row 0 stands for everything, and rows 1..18 are single kinds.
    this.d_debugPresentList.setList(this, this.gSys, 0, 0, 19, 2, 380, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugPresentList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugPresentList.setListSetUpButtonRectLayer(0, 350, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugPresentList.setListSetUp(this);
    for (int i = 0; i < 19; i++)
    {

      this.d_debugPresentList.entryListData(i, i, false);
      // Row 0 gets a fixed label, so getPresentNameIndex is only ever called with 1..18 and never
      // with 0.
      switch (i)
      {
      case 0:
        this.d_debugPresentList.setListLinkString((byte)5, i, 0, 0, this, "全部", 20, 16777215, 10, 10, 0, false, 0, 0);
        break;
      default:
        // Both indexes must fall within PRESENT_KIND_NAME. The outer index comes from
        // sysSaveData[4], so the save data has to be loaded before initDebug. The inner index is
        // the result of getPresentNameIndex(i).
        this.d_debugPresentList.setListLinkString((byte)5, i, 0, 0, this, PRESENT_KIND_NAME[this.sysSaveData[4]][getPresentNameIndex(i)], 20, 16777215, 10, 10, 0, false, 0, 0);
      }

    }



    this.d_debugServantGetList = new GList();

    // 129 rows at ten per line, the same shape as the grimoire list.
    this.d_debugServantGetList.setList(this, this.gSys, 0, 0, 129, 10, 76, 80, 0, 0, 0, 0, 0, 1, 0, 0, this.g.screenWidth, this.g.screenHeight, 0, 0, this.g.screenWidth, this.g.screenHeight, (byte)1, 0, (byte)0, false, 0, 0);

    this.d_debugServantGetList.setListSetUpLayer(0, (byte)5, 0, 0, 0);


    this.d_debugServantGetList.setListSetUpButtonRectLayer(0, 70, 50, 0, 10470143, 16752578, 220, (byte)2, 0, 0, 0, 0, true, false);




    this.d_debugServantGetList.setListSetUp(this);
    for (int i = 0; i < 129; i++)
    {

      this.d_debugServantGetList.entryListData(i, i, false);

      this.d_debugServantGetList.setListLinkString((byte)5, i, 0, 0, this, i + "", 20, 16777215, 10, 10, 0, false, 0, 0);
    }
  }
}
