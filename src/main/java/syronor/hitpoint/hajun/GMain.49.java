package syronor.hitpoint.hajun;
import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;

public class GMain extends HpLib_OpenGLView implements HpLib_Header,GPremiumAppHeader
{
    public HpLib_GSystem gSys;

    public GHajun gHajun;
    private GGrowList gGrowList;
    public GWeaponList gWeaponList;
    public GSkillList gSkillList;

    /**
     * Slots 6 to 9 hold the four equipped weapon ids and slot 10 the magic id; they are ids,
     * turned into list indexes through gWeaponList.getIndex.
     */
    private short[] saveDataHajun;
    private byte[][] saveDataWeapon;
    /**
     * Slot 4 selects which label text is written for attack; only values 0 and 1 are handled.
     */
    public int[] sysSaveData;

    private byte useMenuList;
    private GList[] menuList;

    private byte useMenuButton;
    private GButton[] menuButton;
    private GButtonRect[] menuButtonRect;

    private short menuAnimetionCount;
    private byte menuRunSceneKind;
    private boolean menuInitFlag;
    private byte menuSceneKind;


    private Vector2 menuRunTouchVector;

    private boolean menuRunTouchFlag;

    /**
     * Slot 0 is set while a first-level window is open, slot 1 while a detail window sits over the
     * compare window; the nested states swap them and swap them back on close.
     */
    private boolean[] menuRectFlag;

    private GString[] menuString;

    private GVariableImage[] menuVariableImage;

    private short[] menuImageKind;
    private short[] menuImageSrcX;
    private short[] menuImageSrcY;

    private boolean[] menuImageState;

    private HpLib_Image[] menuImage;

    /**
     * Subtracted from raw touch positions so they share the space of drawX and drawY.
     */
    public static short LEFT_X;
    public static short TOP_Y;

    private boolean holdTouchCancelFlag;

    /**
     * Per-frame handler for the weapon list menu. menuRunSceneKind is its state: 0 list, 1
     * equip-compare window, 2 weapon detail, 3 magic detail, 4 and 5 the same details opened on
     * top of the compare window. States 2 and 3 close back to 0; states 4 and 5 close back to 1.
     */
    private void gameMenuWeaponListRunMain()
    {
        int m_listKind;
        int m_listIndex;
        boolean m_touchFlag;

        // Stays 0 when no tab is lit, so the first weapon slot is used.
        m_listKind = 0;

        //点灯しているタブを探す
        for( int i=5;i<10;i++)
        {
            // The tabs are menuButton[1..5]; light type 0 marks the selected one, as set on tab
            // switch. m_listKind 0 to 3 are weapon slots and 4 is the magic slot.
            if(menuButton[i-4].getLightType()==0)
            {
                m_listKind = i-5;
                break;
            }
        }



        // Strings 5 and 8 show the equipped attack and critical, strings 12 and 15 the
        // candidate's. The magic tab adds no weapon bonus to either.
        if(m_listKind <4)
        {
            int m_weaponIndex = gWeaponList.getIndex(saveDataHajun[6+m_listKind]);

            int m_value;

            m_value = gHajun.getHajunAttack(saveDataHajun,gGrowList);
            m_value += gWeaponList.getWeaponAttackLevelUp(m_weaponIndex,saveDataWeapon[m_weaponIndex][1]);
            // Display cap; the total can go past four digits.
            if(m_value>9999)m_value=9999;
            menuString[5].changeString(this,String.valueOf(m_value));
            m_value = gHajun.getHajunCritical();
            m_value += gWeaponList.criticalRate[m_weaponIndex];
            // Critical is shown as a rate capped at 100.
            if(m_value>100)m_value=100;
            menuString[8].changeString(this,String.valueOf(m_value));

            // An empty list has no candidate, so the candidate fields fall back to the bare base
            // stats.
            if(menuList[m_listKind].getListLength()==0)
            {
                menuString[12].changeString(this,String.valueOf(gHajun.getHajunAttack(saveDataHajun,gGrowList)));
                menuString[15].changeString(this,String.valueOf(gHajun.getHajunCritical()));
            }else{
                // The candidate is the item at the index returned here; confirm in state 1 saves
                // the item from the same call, so preview and saved choice match.
                m_listIndex = menuList[m_listKind].getMoveListScrollImage((byte)1,0);
                m_weaponIndex = menuList[m_listKind].getListItemID(m_listIndex);

                m_value = gHajun.getHajunAttack(saveDataHajun,gGrowList);
                m_value += gWeaponList.getWeaponAttackLevelUp(m_weaponIndex,saveDataWeapon[m_weaponIndex][1]);
                if(m_value>9999)m_value=9999;
                menuString[12].changeString(this,String.valueOf(m_value));
                m_value = gHajun.getHajunCritical();
                m_value += gWeaponList.criticalRate[m_weaponIndex];
                if(m_value>100)m_value=100;
                menuString[15].changeString(this,String.valueOf(m_value));

            }
        }else{
            menuString[5].changeString(this,String.valueOf(gHajun.getHajunAttack(saveDataHajun,gGrowList)));
            menuString[8].changeString(this,String.valueOf(gHajun.getHajunCritical()));

            menuString[12].changeString(this,String.valueOf(gHajun.getHajunAttack(saveDataHajun,gGrowList)));
            menuString[15].changeString(this,String.valueOf(gHajun.getHajunCritical()));
        }



        switch(menuRunSceneKind)
        {
            case 0:
                for(int i=0;i<useMenuButton;i++)
                {
                    m_touchFlag = menuButton[i].run(this,true);

                    // Button 0 also fires on the device back key. The sound is played here only on
                    // the key path, and the key is checked only when the button was not tapped.
                    if(i==0 )
                    {
                        if( !m_touchFlag )
                        {
                            if(PUSH_BACK())
                            {
                                m_touchFlag = true;
                                playSE(1);
                            }
                        }
                    }


                    if( m_touchFlag)
                    {
                        switch(i)
                        {
                            case 0://戻るボタン
                                menuInitFlag = true;
                                menuSceneKind = 4;
                                // Returning ends the frame, so no later button or list sees this
                                // input.
                                return;

                            case 1://タブ切り替え
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                                // Buttons 1 to 5 map to lists 0 to 4.
                                m_listKind =i-1;

                                if(m_listKind==4)
                                {
                                    // Image 8 is hidden only on the magic tab.
                                    menuImageState[8] = false;
                                }else{
                                    menuImageState[8] = true;
                                }

                                for(int j=0;j<5;j++)
                                {
                                    if(j==m_listKind)
                                    {
                                        menuList[j].enable();
                                        menuButton[j+1].setLigtType((byte)0);

                                        for(int k=0;k<4;k++)
                                        {
                                            // Each tab owns four strings starting at 32+j*4, so
                                            // tab 4 ends at 51, just below the compare-window
                                            // strings that start at 52.
                                            menuString[32+k+j*4].enable();
                                        }
                                    }else{
                                        menuList[j].disable();
                                        menuButton[j+1].setLigtType((byte)1);
                                        for(int k=0;k<4;k++)
                                        {
                                            menuString[32+k+j*4].disable();
                                        }
                                    }
                                }


                                int m_weaponIndex = gWeaponList.getIndex(saveDataHajun[m_listKind +6]);
                                int m_iconID = gWeaponList.iconID[m_weaponIndex];

                                // Weapon icons sit 16 to a sheet in a 4 by 4 grid of 64 pixel
                                // cells from sheet 44. For example, icon 21 gives sheet 45, cell
                                // 5, x 64 and y 64.
                                menuImageKind[46] = (short)(44+(m_iconID/16));
                                menuImageSrcX[46] = (short)(((m_iconID%16)%4)*(64));
                                menuImageSrcY[46] = (short)(((m_iconID%16)/4)*(64));

                                // Returning skips the list loop, so the newly enabled list does
                                // not react to this tap.
                                return;
                        }

                    }
                }
                // Opens the detail window for whichever tab is lit; magic uses window 8, images 51
                // to 54 and strings 68 to 74, weapons use window 7, images 47 to 50 and strings 63
                // to 67. There is no return, so the list loop still runs this frame.
                if(menuButtonRect[2].run(this,true))//詳細タップ
                {
                    for( int i=0;i<5;i++ )
                    {
                        if(menuButton[i+1].getLightType()==1)
                        {
                            continue;
                        }
                        if( i==4)//魔法
                        {
                            menuRunSceneKind = 3;
                            // Makes the detail state ignore the release of the touch that opened
                            // it.
                            holdTouchCancelFlag  = true;
                            menuRectFlag[0] = true;

                            menuVariableImage[8].enable();

                            for(int j=0;j<4;j++)
                            {
                                menuImageState[j+51] = true;
                            }
                            for(int j=0;j<7;j++ )
                            {
                                menuString[j+68].enable();
                            }

                            int m_weaponIndex = gWeaponList.getIndex(saveDataHajun[10]);
                            setMagicDetailWindow(m_weaponIndex,51,68);
                        }else{
                            menuRunSceneKind = 2;
                            holdTouchCancelFlag = true;
                            menuRectFlag[0] = true;

                            menuVariableImage[7].enable();

                            for(int j=0;j<4;j++)
                            {
                                menuImageState[j+47] = true;
                            }


                            for(int j=0;j<5;j++ )
                            {
                                menuString[j+63].enable();
                            }

                            int m_weaponIndex = gWeaponList.getIndex(saveDataHajun[i +6]);
                            setWeaponDetailWindow(m_weaponIndex,47,63);

                        }
                        break;
                    }

                }



                // A list result packs the event kind in bits 16 to 19, a sub-kind in bits 12 to 15
                // and an item index in the low 12 bits. For example, 0x31007 is kind 3, sub-kind
                // 1, index 7.
                for(int i=0;i<useMenuList;i++)
                {
                    int m_touchKind = menuList[i].run(this,false);
                    // Both negative values mean no event this frame.
                    if( m_touchKind==-1 || m_touchKind==-2 )continue;

                    switch((m_touchKind>>16)&0xF)
                    {
                        case 3:
                            switch((m_touchKind>>12)&0xF)
                            {
                                case 0://平行移動
                                    menuList[i].moveListScrollImage((byte)1,0,m_touchKind&0xFFF);
                                    menuList[i].setRunAfterInitFlag(false);
                                break;



                                case 1://装備変更
                                    // Opens the compare window between the equipped item of list i
                                    // and the candidate.
                                    menuRunSceneKind = 1;
                                    // Restarts the blink cycle run in state 1.
                                    menuAnimetionCount = 0;

                                    //Rectを表示
                                    menuRectFlag[0] = true;

                                    for( int j=0;j<4;j++ )
                                    {
                                        menuVariableImage[j+3].enable();
                                    }

                                    menuButtonRect[0].enable();
                                    menuButtonRect[1].enable();

                                    for(int j=0;j<3;j++)
                                    {
                                        menuImageState[j+10] = true;
                                    }

                                    // Both icon image slots are switched on here; each branch
                                    // below hides the one its item kind does not use.
                                    menuImageState[55] = true;
                                    menuImageState[56] = true;

                                    for(int j=0;j<11;j++)
                                    {
                                        menuString[j+52].enable();
                                    }

                                    menuButton[6].enable();

                                    //比較文字を作成していく

                                    //現在の装備
                                    int m_weaponIndex = gWeaponList.getIndex(saveDataHajun[i +6]);
                                    // Byte 1 of a weapon's save record is its level.
                                    int m_weaponLevel = saveDataWeapon[m_weaponIndex][1];
                                    int m_attack=0;

                                    //装備アイコン
                                    int m_iconID = gWeaponList.iconID[m_weaponIndex];
                                    // Uses the same 16-per-sheet icon layout as the tab icon.
                                    menuButtonRect[0].changeLinkImage(gSys,1,menuImage[44+(m_iconID/16)],44+(m_iconID/16),((m_iconID%16)%4)*(64),((m_iconID%16)/4)*( 64));

                                    //表示
                                    menuString[52].changeString(this,gWeaponList.name[m_weaponIndex]);

                                    if(i<4)//武器
                                    {
                                        menuImageState[55] = false;

                                        // A level is shown as "+N" only above 0.
                                        if(m_weaponLevel > 0)
                                        {
                                            menuString[53].changeString(this,"+"+m_weaponLevel);
                                        }else{
                                            menuString[53].changeString(this,"");
                                        }

                                        // Any value other than 0 or 1 leaves the label as it was.
                                        switch(sysSaveData[4])
                                        {
                                            case 0:
                                                menuString[54].changeString( this, "\u653b\u51fb\u529b" );
                                                break;

                                            case 1:
                                                menuString[54].changeString( this, "Attack Strength" );
                                                break;
                                        }

                                        m_attack = gWeaponList.getWeaponAttackLevelUp(m_weaponIndex,saveDataWeapon[m_weaponIndex][1]);
                                        menuString[55].changeString( this,String.valueOf(m_attack) );
                                        menuString[56].changeString(this,gWeaponList.effectText[m_weaponIndex]);
                                    }else{//スキル
                                        // A magic item shows the skill from the first entry of its
                                        // skillId row.
                                        int m_skillIndex = this.gSkillList.getIndex( this.gWeaponList.skillId[m_weaponIndex][0] );

                                        menuImageState[10] = false;
                                        menuString[53].changeString(this,"");
                                        menuString[54].changeString(this,"");
                                        menuString[55].changeString(this,"");
                                        menuString[56].changeString(this,"　 "+this.gSkillList.name[m_skillIndex]);

                                        m_iconID = gSkillList.iconID[m_skillIndex];

                                        // The hundreds of a skill icon id pick a pair of sheets
                                        // from 34, and the rest picks the cell: 64 cells to a
                                        // sheet in an 8 by 8 grid of 64 pixels. For example, 170
                                        // gives hundreds 1 and rest 70, so sheet 37, x 384, y 0.
                                        int m_iconImage = (m_iconID/100);
                                        m_iconID-=(m_iconImage*100);

                                        menuImageKind[55] = (short)(34+(m_iconImage<<1)+m_iconID/64);
                                        menuImageSrcX[55] = (short)((m_iconID%8)*64);
                                        menuImageSrcY[55] = (short)(((m_iconID%64)/8)*64);
                                    }

                                //変更後の装備
                                    m_listIndex = menuList[i].getMoveListScrollImage((byte)1,0);
                                    // The candidate comes from the same call that confirm uses
                                    // when saving.
                                    m_weaponIndex = menuList[i].getListItemID(m_listIndex);
                                    m_weaponLevel = saveDataWeapon[m_weaponIndex][1];

                                    //装備アイコン
                                    m_iconID = gWeaponList.iconID[m_weaponIndex];
                                    menuButtonRect[1].changeLinkImage(gSys,1,menuImage[44+(m_iconID/16)],44+(m_iconID/16),((m_iconID%16)%4)*(64),((m_iconID%16)/4)*( 64));

                                    //表示
                                    menuString[57].changeString(this,gWeaponList.name[m_weaponIndex]);

                                    if(i<4)//武器
                                    {
                                        menuImageState[56] = false;

                                        if(m_weaponLevel > 0)
                                        {
                                            menuString[58].changeString(this,"+"+m_weaponLevel);
                                        }else{
                                            menuString[58].changeString(this,"");
                                        }

                                        switch(sysSaveData[4])
                                        {
                                            case 0:
                                                menuString[59].changeString( this, "\u653b\u51fb\u529b" );
                                                break;

                                            case 1:
                                                menuString[59].changeString( this, "Attack Strength" );
                                                break;
                                        }

                                        // Only the weapon's own leveled attack is compared here,
                                        // not the hero total shown in strings 5 and 12.
                                        int m_attackNext = gWeaponList.getWeaponAttackLevelUp(m_weaponIndex,saveDataWeapon[m_weaponIndex][1]);
                                        menuString[60].changeString( this,String.valueOf(m_attackNext) );
                                        menuString[62].changeString(this,gWeaponList.effectText[m_weaponIndex]);

                                        // m_attack was set for the equipped weapon above. For
                                        // example, 95 against 120 shows "(-25)".
                                        m_attackNext -= m_attack;

                                        if( m_attackNext >= 0 )
                                        {
                                            // Zero and gains get an explicit plus; losses carry
                                            // their own minus sign.
                                            menuString[61].changeString(this,"(+"+Integer.valueOf(m_attackNext)+")");
                                        }else{
                                            menuString[61].changeString(this,"("+Integer.valueOf(m_attackNext)+")");
                                        }
                                    }else{//スキル
                                        // Magic has no attack, so the difference string is
                                        // cleared.
                                        int m_skillIndex = this.gSkillList.getIndex( this.gWeaponList.skillId[m_weaponIndex][0] );

                                        menuImageState[11] = false;
                                        menuString[58].changeString(this,"");
                                        menuString[59].changeString(this,"");
                                        menuString[60].changeString(this,"");
                                        menuString[62].changeString(this,"　 "+this.gSkillList.name[m_skillIndex]);
                                        menuString[61].changeString( this,"" );

                                        m_iconID = gSkillList.iconID[m_skillIndex];

                                        int m_iconImage = (m_iconID/100);
                                        m_iconID-=(m_iconImage*100);

                                        menuImageKind[56] = (short)(34+(m_iconImage<<1)+m_iconID/64);
                                        menuImageSrcX[56] = (short)((m_iconID%8)*64);
                                        menuImageSrcY[56] = (short)(((m_iconID%64)/8)*64);

                                    }
                                break;

                            }
                        break;


                        // A tapped list item opens its own detail, not the equipped one's, then
                        // the list clears that item's pressed state.
                        case 5://触られた
                            if(i ==4)
                            {
                                menuRunSceneKind = 3;
                                holdTouchCancelFlag  = true;
                                menuRectFlag[0] = true;

                                menuVariableImage[8].enable();

                                for(int j=0;j<4;j++)
                                {
                                    menuImageState[j+51] = true;
                                }
                                for(int j=0;j<7;j++ )
                                {
                                    menuString[j+68].enable();
                                }

                                int m_weaponIndex = menuList[i].getListItemID(m_touchKind&0xFFF);
                                setMagicDetailWindow(m_weaponIndex,51,68);
                                menuList[i].setListButtonTouchInit(m_touchKind&0xFFF,0);
                            }else{
                                menuRunSceneKind = 2;
                                holdTouchCancelFlag = true;
                                menuRectFlag[0] = true;

                                menuVariableImage[7].enable();

                                for(int j=0;j<4;j++)
                                {
                                    menuImageState[j+47] = true;
                                }


                                for(int j=0;j<5;j++ )
                                {
                                    menuString[j+63].enable();
                                }

                                int m_weaponIndex = menuList[i].getListItemID(m_touchKind&0xFFF);
                                setWeaponDetailWindow(m_weaponIndex,47,63);
                                menuList[i].setListButtonTouchInit(m_touchKind&0xFFF,0);
                            }
                            break;
                    }
                }
                break;




            case 1://装備変更モード
                menuAnimetionCount++;

                // 30-frame blink cycle: show 13 at 5, show 14 at 10, hide 12 at 15, hide 13 at 20,
                // hide 14 at 25, show 12 and restart at 30.
                switch(menuAnimetionCount)
                {
                    case 5:
                        menuImageState[13]=true;
                    break;

                    case 10:
                        menuImageState[14]=true;
                    break;

                    case 15:
                        menuImageState[12]=false;
                    break;


                    case 20:
                        menuImageState[13]=false;
                    break;

                    case 25:
                        menuImageState[14]=false;
                    break;

                    case 30:
                        menuImageState[12]=true;
                        menuAnimetionCount =0;
                    break;
                }

                // Confirm saves the candidate into the slot of the lit tab and leaves the menu.
                if(menuButton[6].run(this,true))
                {
                    menuInitFlag = true;
                    menuSceneKind = 4;

                    m_listIndex = menuList[m_listKind].getMoveListScrollImage((byte)1,0);
                    int m_weaponIndex = menuList[m_listKind].getListItemID(m_listIndex);

                    // The id is stored, not the list index; getIndex maps it back when read.
                    saveDataHajun[m_listKind+6] = gWeaponList.id[m_weaponIndex];
                    setAutoSaveFlag(0);

                    // Skips the close and window-tap handling for this frame.
                    break;
                }



                boolean m_checkFlag = false;

                // The rectangle covers far past the screen, so any touch records its position. The
                // release is the first frame with no touch after a touched frame.
                if(gSys.checkTouchRectPosition(-512,-512,2014,2014,menuRunTouchVector))
                {
                    menuRunTouchFlag = true;
                }else{
                    if(menuRunTouchFlag)
                    {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }

                }

                if( m_checkFlag )
                {
                    // The stored position is the last touched point, now moved into window space.
                    menuRunTouchVector.sub( LEFT_X, TOP_Y );
                    // A release inside either compare window does not close it; the second test
                    // reuses image 3's size.
                    if( menuRunTouchVector.x <= menuVariableImage[3].drawX  + menuVariableImage[3].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[3].drawX
                    && menuRunTouchVector.y <= menuVariableImage[3].drawY  + menuVariableImage[3].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[3].drawY
                    )
                    {
                        m_checkFlag = false;
                    }

                    if( menuRunTouchVector.x <= menuVariableImage[5].drawX  + menuVariableImage[3].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[5].drawX
                    && menuRunTouchVector.y <= menuVariableImage[5].drawY  + menuVariableImage[3].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[5].drawY
                    )
                    {
                        m_checkFlag = false;
                    }
                }

                // The back key always closes, whatever the touch state.
                if(PUSH_BACK())
                {
                    m_checkFlag = true;
                }


                if(menuButton[0].run(this,true)||m_checkFlag)//窓を閉じる
                {
                    menuRunSceneKind = 0;

                    // Clearing the flag here only silences the close sound; the window still
                    // closes.
                    if(!gSys.isEnableTouch)
                    {
                        m_checkFlag = false;
                    }

                    if( m_checkFlag )playSE(1);

                    menuRectFlag[0] = false;

                    for( int i=0;i<4;i++ )
                    {
                        menuVariableImage[i+3].disable();
                    }

                    menuButtonRect[0].disable();
                    menuButtonRect[1].disable();

                    // Disables 10 to 14, including 13 and 14, which only the blink cycle turned
                    // on.
                    for(int i=0;i<5;i++)
                    {
                        menuImageState[i+10] = false;
                    }

                    menuImageState[55] = false;
                    menuImageState[56] = false;

                    for(int i=0;i<11;i++)
                    {
                        menuString[i+52].disable();
                    }
                    menuButton[6].disable();
                }

                // Tapping the equipped icon window (0) or the candidate window (1) opens a detail
                // window on top.
                for(int i=0;i<2;i++)
                {
                    m_touchFlag = menuButtonRect[i].run(this,true);

                    if(m_touchFlag)//窓タッチ
                    {
                        for( int j=0;j<5;j++ )
                        {
                            if(menuButton[j+1].getLightType()==1)
                            {
                                continue;
                            }
                            if( j==4)//魔法
                            {
                                menuRunSceneKind = 5;
                                holdTouchCancelFlag  = true;
                                menuRectFlag[1] = true;

                                menuVariableImage[8].enable();

                                for(int k=0;k<4;k++)
                                {
                                    menuImageState[k+51] = true;
                                }
                                for(int k=0;k<7;k++ )
                                {
                                    menuString[k+68].enable();
                                }



                                // Rect flags 0 and 1 swap here; states 4 and 5 swap them back on
                                // close.
                                menuRectFlag[0] = false;

                                int m_weaponIndex;
                                switch(i)
                                {
                                    // Window 0 shows the saved magic, window 1 the list candidate.
                                    case 0:
                                        m_weaponIndex = gWeaponList.getIndex(saveDataHajun[10]);
                                        setMagicDetailWindow(m_weaponIndex,51,68);
                                    break;


                                    case 1:
                                        m_listIndex = menuList[m_listKind].getMoveListScrollImage((byte)1,0);
                                        m_weaponIndex = menuList[m_listKind].getListItemID(m_listIndex);
                                        setMagicDetailWindow(m_weaponIndex,51,68);
                                    break;
                                }
                            }else{
                                menuRunSceneKind = 4;
                                holdTouchCancelFlag  = true;
                                menuRectFlag[1] = true;

                                menuVariableImage[7].enable();

                                for(int k=0;k<4;k++)
                                {
                                    menuImageState[k+47] = true;
                                }


                                for(int k=0;k<5;k++ )
                                {
                                    menuString[k+63].enable();
                                }


                                menuRectFlag[0] = false;

                                int m_weaponIndex;
                                switch(i)
                                {

                                    // Window 0 shows the equipped weapon of the lit tab, window 1
                                    // the list candidate.
                                    case 0:
                                        m_weaponIndex = gWeaponList.getIndex(saveDataHajun[m_listKind +6]);
                                        setWeaponDetailWindow(m_weaponIndex,47,63);
                                    break;

                                    case 1:
                                        m_listIndex = menuList[m_listKind].getMoveListScrollImage((byte)1,0);
                                        m_weaponIndex = menuList[m_listKind].getListItemID(m_listIndex);
                                        setWeaponDetailWindow(m_weaponIndex,47,63);
                                    break;
                                }


                            }
                            break;
                        }
                    }
                }
                break;


            case 2://装備詳細
                    m_checkFlag = false;
                if(gSys.checkTouchRectPosition(-512,-512,2014,2014,menuRunTouchVector))
                {
                    menuRunTouchFlag = true;
                }else{
                    // The first frame without a touch after opening is swallowed whole, back key
                    // and close button included. This keeps the finger lift that opened the window
                    // from closing it.
                    if(holdTouchCancelFlag)
                    {
                        holdTouchCancelFlag = false;
                        menuRunTouchFlag = false;
                        break;
                    }

                    if(menuRunTouchFlag)
                    {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }


                }

                if( m_checkFlag )
                {
                    // A release inside window 7 keeps it open; only a release outside closes it.
                    menuRunTouchVector.sub( LEFT_X, TOP_Y );
                    int m_windowNumber = 7;
                    if( menuRunTouchVector.x <= menuVariableImage[m_windowNumber].drawX  + menuVariableImage[m_windowNumber].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[m_windowNumber].drawX
                    && menuRunTouchVector.y <= menuVariableImage[m_windowNumber].drawY  + menuVariableImage[m_windowNumber].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[m_windowNumber].drawY
                    )
                    {
                        m_checkFlag = false;
                    }
                }

                if(PUSH_BACK())
                {
                    m_checkFlag = true;
                }


                if(menuButton[0].run(this,true)||m_checkFlag)//窓を閉じる
                {
                    // Returns to the list state and clears the first-level rect flag.
                    menuRunSceneKind = 0;
                    if(!gSys.isEnableTouch)
                    {
                        m_checkFlag = false;
                    }
                    if( m_checkFlag )playSE(1);
                    menuRectFlag[0] = false;

                    menuVariableImage[7].disable();

                    for(int i=0;i<4;i++ )
                    {
                        menuImageState[i+47] = false;
                    }

                    for(int i=0;i<5;i++ )
                    {
                        menuString[i+63].disable();
                    }

                }

                break;

            // Same flow as state 2, using window 8, images 51 to 54 and strings 68 to 74.
            case 3://魔法詳細
                    m_checkFlag = false;
                if(gSys.checkTouchRectPosition(-512,-512,2014,2014,menuRunTouchVector))
                {
                    menuRunTouchFlag = true;
                }else{
                    if(holdTouchCancelFlag)
                    {
                        holdTouchCancelFlag = false;
                        menuRunTouchFlag = false;
                        break;
                    }

                    if(menuRunTouchFlag)
                    {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }


                }

                if( m_checkFlag )
                {
                    menuRunTouchVector.sub( LEFT_X, TOP_Y );
                    int m_windowNumber = 8;
                    if( menuRunTouchVector.x <= menuVariableImage[m_windowNumber].drawX  + menuVariableImage[m_windowNumber].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[m_windowNumber].drawX
                    && menuRunTouchVector.y <= menuVariableImage[m_windowNumber].drawY  + menuVariableImage[m_windowNumber].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[m_windowNumber].drawY
                    )
                    {
                        m_checkFlag = false;
                    }
                }

                if(PUSH_BACK())
                {
                    m_checkFlag = true;
                }


                if(menuButton[0].run(this,true)||m_checkFlag)//窓を閉じる
                {
                    menuRunSceneKind = 0;
                    if(!gSys.isEnableTouch)
                    {
                        m_checkFlag = false;
                    }
                    if( m_checkFlag )playSE(1);
                    menuRectFlag[0] = false;

                    menuVariableImage[8].disable();

                    for(int i=0;i<4;i++ )
                    {
                        menuImageState[i+51] = false;
                    }

                    for(int i=0;i<7;i++ )
                    {
                        menuString[i+68].disable();
                    }

                }
                break;


            // Same flow as state 2, but closing returns to the compare window.
            case 4://装備変更中の装備詳細
                    m_checkFlag = false;
                if(gSys.checkTouchRectPosition(-512,-512,2014,2014,menuRunTouchVector))
                {
                    menuRunTouchFlag = true;
                }else{
                    if(holdTouchCancelFlag)
                    {
                        holdTouchCancelFlag = false;
                        menuRunTouchFlag = false;
                        break;
                    }

                    if(menuRunTouchFlag)
                    {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }


                }

                if( m_checkFlag )
                {
                    menuRunTouchVector.sub( LEFT_X, TOP_Y );
                    int m_windowNumber = 7;
                    if( menuRunTouchVector.x <= menuVariableImage[m_windowNumber].drawX  + menuVariableImage[m_windowNumber].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[m_windowNumber].drawX
                    && menuRunTouchVector.y <= menuVariableImage[m_windowNumber].drawY  + menuVariableImage[m_windowNumber].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[m_windowNumber].drawY
                    )
                    {
                        m_checkFlag = false;
                    }
                }

                if(PUSH_BACK())
                {
                    m_checkFlag = true;
                }


                if(menuButton[0].run(this,true)||m_checkFlag)//窓を閉じる
                {
                    // Back to the compare window, which stays open beneath.
                    menuRunSceneKind = 1;
                    if(!gSys.isEnableTouch)
                    {
                        m_checkFlag = false;
                    }
                    if( m_checkFlag )playSE(1);
                    menuRectFlag[1] = false;

                    menuVariableImage[7].disable();

                    for(int i=0;i<4;i++ )
                    {
                        menuImageState[i+47] = false;
                    }

                    for(int i=0;i<5;i++ )
                    {
                        menuString[i+63].disable();
                    }

                    // Restores the compare window's rect flag cleared when this window opened.
                    menuRectFlag[0] = true;

                }
                break;


            // Same flow as state 3, but closing returns to the compare window.
            case 5://装備変更中の魔法詳細
                    m_checkFlag = false;
                if(gSys.checkTouchRectPosition(-512,-512,2014,2014,menuRunTouchVector))
                {
                    menuRunTouchFlag = true;
                }else{
                    if(holdTouchCancelFlag)
                    {
                        holdTouchCancelFlag = false;
                        menuRunTouchFlag = false;
                        break;
                    }

                    if(menuRunTouchFlag)
                    {
                        m_checkFlag = true;
                        menuRunTouchFlag = false;
                    }


                }

                if( m_checkFlag )
                {
                    menuRunTouchVector.sub( LEFT_X, TOP_Y );
                    int m_windowNumber = 8;
                    if( menuRunTouchVector.x <= menuVariableImage[m_windowNumber].drawX  + menuVariableImage[m_windowNumber].imageWidthSize && menuRunTouchVector.x >= menuVariableImage[m_windowNumber].drawX
                    && menuRunTouchVector.y <= menuVariableImage[m_windowNumber].drawY  + menuVariableImage[m_windowNumber].imageHeightSize && menuRunTouchVector.y >= menuVariableImage[m_windowNumber].drawY
                    )
                    {
                        m_checkFlag = false;
                    }
                }

                if(PUSH_BACK())
                {
                    m_checkFlag = true;
                }


                if(menuButton[0].run(this,true)||m_checkFlag)//窓を閉じる
                {
                    menuRunSceneKind = 1;
                    if(!gSys.isEnableTouch)
                    {
                        m_checkFlag = false;
                    }
                    if( m_checkFlag )playSE(1);
                    menuRectFlag[1] = false;

                    menuVariableImage[8].disable();

                    for(int i=0;i<4;i++ )
                    {
                        menuImageState[i+51] = false;
                    }

                    for(int i=0;i<7;i++ )
                    {
                        menuString[i+68].disable();
                    }

                    // Restores the compare window's rect flag cleared when this window opened.
                    menuRectFlag[0] = true;

                }
                break;

        }
    }




}
