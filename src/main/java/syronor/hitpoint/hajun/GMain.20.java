package syronor.hitpoint.hajun;

import jp.co.cymevan.library.HpLib_GSystem;
import jp.co.cymevan.library.HpLib_Graphics;
import jp.co.cymevan.library.HpLib_Image;
import jp.co.cymevan.library.HpLib_OpenGLView;
import jp.syronor.backup.CloudBackup;
import jp.syronor.backup.CloudBackupInterface;

// Title screen logic (building and updating its buttons, language switching, cloud backup
// dialogs and drawing), plus the per-frame game update.
public class GMain extends HpLib_OpenGLView implements HpLib_Header, GPremiumAppHeader {
    public HpLib_GSystem gSys;
    public HpLib_Graphics g;
    public HpLib_Image[] sysImage;
    public GEvent gEvt;
    public GFace gFace;
    public CloudBackupInterface cbInterface;

    public boolean eventSkipRunFlag;

    private boolean KoukokuDrawViewFlag;
    public boolean koukokuDialogFlag;

    private HpLib_Image[] titleImage;

    private GButton[] titleButton;

    private int prevSelectLanguage;

    private short titleAlpha;
    private byte titleAlphaAdd;
    private short titleMoveX_0;
    private short titleMoveX_1;
    private boolean cloudBackupDisableFlag = false;

    public int[] t;
    public int quitApp;

    private boolean staffRollFlag;

    private byte touchEffectWait;

    private boolean titleBackLoadSkipFlag;
    private byte titleBackFlag;
    private boolean cloudBackupDialogFlag;

    public int[] sysSaveData;
    public int shutDownState;

    public GActivity act;

    private void changeLanguageTitle() {

        // The login state is queried here, but the button images do not depend on it
        if (cloudBackupDisableFlag != true) {
            CloudBackup.isLogin(act);
        }

        titleButton[0].setButton( this , titleImage[sysSaveData[4] + 2], ((sysSaveData[4] + 2) | 0xc00), 30, 120, 0, (byte)2, 0, 0, 0, 0, true);
        titleButton[1].setButton( this , titleImage[sysSaveData[4] + 0], ((sysSaveData[4] + 0) | 0xc00), 30, 120, 0, (byte)2, 0, 0, 0, 0, true);

        // Languages other than 0 and 1 leave the empty string as the button label.
        String str = "";
        switch ( sysSaveData[4] )
        {
        case 0:
            str = "结束";
            break;
        case 1:
            str = "Quit";
            break;
        }

        titleButton[2].setLinkString(0, this, str, 24, 0xFFFFFF, 0 - (g.screenWidth >> 1), 0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);

        switch ( sysSaveData[4] )
        {
        case 0:
            str = "取消";
            break;
        case 1:
            str = "Cancel";
            break;
        }
        titleButton[3].setLinkString(0, this, str, 24, 0xFFFFFF, 0 - (g.screenWidth >> 1), 0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);

        switch ( sysSaveData[4] )
        {
        case 0:
            str = "移动";
            break;
        case 1:
            str = "Move";
            break;
        }
        titleButton[4].setLinkString(0, this, str, 24, 0xFFFFFF, 0 - (g.screenWidth >> 1), 0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);

        switch ( sysSaveData[4] )
        {
        case 0:
            str = "取消";
            break;
        case 1:
            str = "Cancel";
            break;
        }
        titleButton[5].setLinkString(0, this, str, 24, 0xFFFFFF, 0 - (g.screenWidth >> 1), 0 - (sysImage[22].height >> 1) - (g.screenHeight >> 1), 3, true, 0, 2);
    }

    private void releaseTitle() {
        if ( titleButton != null )
        {
            // The loops use fixed counts of 8 buttons and 13 images, so the arrays must be at
            // least that long. Null slots are skipped, and calling this twice is harmless because
            // the arrays are nulled.
            for ( int i = 0 ; i < 8 ; i++ )
            {
                if ( titleButton[i] != null )
                {
                    titleButton[i].Finalize( gSys );
                    titleButton[i] = null;
                }
            }
            titleButton = null;
        }
        if ( titleImage != null )
        {
            for ( int i = 0 ; i < 13 ; i++ )
            {
                if ( titleImage[i] != null )
                {
                    gSys.freeImage( titleImage[i] );
                    titleImage[i] = null;
                }
            }
            titleImage = null;
        }

    }

    private void runTitle() {

        titleMoveX_0 -= 1;
        // Wraps the slow strip by one drawn width, twice the image width because it is drawn at
        // double scale. With three copies drawn side by side, the wrap is seamless for screens up
        // to two drawn widths.
        if ( titleMoveX_0 < (titleImage[11].width << 1) * -1 )
        {
            titleMoveX_0 += (titleImage[11].width << 1);
        }

        // The lower strip moves 3 px per frame against 1 px for the upper one. It wraps the same
        // way, using its own drawn width.
        titleMoveX_1 -= 3;
        if (titleMoveX_1 < (titleImage[7].width << 1) * -1)
        {
            titleMoveX_1 += (titleImage[7].width << 1);
        }

        // Pulses the alpha between 0 and 255 by reversing the step at either end. A zero step
        // never moves and never reverses.
        titleAlpha += titleAlphaAdd;
        if ( titleAlpha <= 0 )
        {
            titleAlpha = 0;
            titleAlphaAdd *= -1;
        }
        else if ( titleAlpha >= 255 )
        {
            titleAlpha = 255;
            titleAlphaAdd *= -1;
        }

        // Button enable state is recomputed every frame, so a login finishing elsewhere shows up
        // on the next frame. Button 0 is for logged in and button 1 for logged out.
        if (cloudBackupDisableFlag == true) {
            titleButton[0].disable();
            titleButton[1].disable();
        } else {
            if (CloudBackup.isLogin(act)) {
                titleButton[0].enable();
                titleButton[1].disable();
            } else {
                titleButton[0].disable();
                titleButton[1].enable();
            }
        }

        // The checks form a priority order: quitting, then the quit dialog, then the cloud backup
        // dialog, then the normal title input. Only one of these layers handles input in a frame.
        if ( titleBackFlag == 2 ) {
            // Quitting: no more input is handled
        } else if ( titleBackFlag == 1 ) {
            if ( titleButton[2].run( this, true )) {
                // Value 2 blocks all further title input while the delayed exit in gameMath counts
                // down.
                titleBackFlag = 2;
                globalProc_SyronorAdvOff();
                quitApp = 1;
            }

            if ( titleButton[3].run( this, true )) {
                titleBackFlag = 0;
                titleButton[2].disable();
                titleButton[3].disable();
            }
        } else if (cloudBackupDialogFlag == true) {
            if (titleButton[4].run(this, true)) {
                CloudBackup.startLogin(act, cbInterface);
                cloudBackupDialogFlag = false;
                titleButton[4].disable();
                titleButton[5].disable();
            }
            if (titleButton[5].run(this, true)) {
                cloudBackupDialogFlag = false;
                titleButton[4].disable();
                titleButton[5].disable();
            }
        } else {
            if ( titleButton[0].run( this, true ) ) {
                cloudBackupDialogFlag = true;
                titleButton[4].enable();
                titleButton[5].enable();
            } else if ( titleButton[1].run( this, true ) ) {
                cloudBackupDialogFlag = true;
                titleButton[4].enable();
                titleButton[5].enable();
            } else if ( titleButton[6].run(this, true) ) {

                // Toggles only between languages 0 and 1. Any other stored value is left
                // unchanged, and then neither button 6 nor 7 is switched below.
                switch ( sysSaveData[4] ) {
                case 0:
                    sysSaveData[4] = 1;
                    break;
                case 1:
                    sysSaveData[4] = 0;
                    break;
                }
                updateLocale();
                boolean flag0 = titleButton[0].getState();
                boolean flag1 = titleButton[1].getState();
                // changeLanguageTitle calls setButton on buttons 0 and 1 again, so their enabled
                // states are read just before and written back just after. This keeps the
                // login-based enable/disable across the rebuild.
                changeLanguageTitle();
                titleButton[0].setState(flag0);
                titleButton[1].setState(flag1);
                saveSystemData();

                // Only one of the two language buttons is enabled at a time, chosen by the current
                // language.
                switch ( sysSaveData[4] ) {
                case 0:
                    titleButton[6].enable();
                    titleButton[7].disable();
                    break;
                case 1:
                    titleButton[6].disable();
                    titleButton[7].enable();
                    break;
                }
                setSelectButtonLanguage(false);
            }
            else if ( titleButton[7].run( this, true ) ) {

                switch ( sysSaveData[4] ) {
                case 0:
                    sysSaveData[4] = 1;
                    break;
                case 1:
                    sysSaveData[4] = 0;
                    break;
                }
                updateLocale();
                boolean flag0 = titleButton[0].getState();
                boolean flag1 = titleButton[1].getState();
                changeLanguageTitle();
                titleButton[0].setState(flag0);
                titleButton[1].setState(flag1);
                saveSystemData();

                switch ( sysSaveData[4] ) {
                case 0:
                    titleButton[6].enable();
                    titleButton[7].disable();
                    break;
                case 1:
                    titleButton[6].disable();
                    titleButton[7].enable();
                    break;
                }
                setSelectButtonLanguage(false);
            } else {
                if ( gSys.checkClickRectOne(0, -g.orgX, -g.orgY, g.screenWidth, g.screenHeight) ) {
                    getServerTime(-1);

                    if (titleBackLoadSkipFlag) {
                        // Event data is reloaded only when the load was skipped earlier and the
                        // language has changed since prevSelectLanguage was taken.
                        if (prevSelectLanguage != sysSaveData[4]) {
                            titleBackLoadSkipFlag = false;
                            InitEventData();
                        }
                    }
                    t[1] = 0x0053;
                }
                if ( PUSH_BACK() ) {
                    titleBackFlag = 1;
                    titleButton[2].enable();
                    titleButton[3].enable();
                }
            }
        }

    }

    private void drawTitle() {

        // Three double-scale copies cover x from 0 to six image widths.
        g.drawScaleImage( titleImage[6], 0, 0, titleImage[6].width << 1, titleImage[6].height << 1, 0) ;
        g.drawScaleImage( titleImage[6], (titleImage[6].width << 1), 0, (titleImage[6].width << 1), (titleImage[6].height << 1), 0) ;
        g.drawScaleImage( titleImage[6], (titleImage[6].width << 2), 0, (titleImage[6].width << 1), (titleImage[6].height << 1), 0) ;

        for ( int i = 0 ; i < 3 ; i++ )
        {
            g.drawScaleImage( titleImage[11], titleMoveX_0 + ((titleImage[11].width << 1) * i), 0, (titleImage[11].width << 1), (titleImage[11].height << 1), 0 );
        }

        for ( int i = 0 ; i < 3 ; i++ )
        {
            g.drawScaleImage( titleImage[7], titleMoveX_1 + ((titleImage[7].width << 1) * i), g.screenHeight , (titleImage[7].width << 1), (titleImage[7].height << 1),
                                      8 );
        }

        // The logo image is picked by language, at index 9 for language 0 and 10 for language 1.
        g.drawImage( titleImage[ 9 + sysSaveData[4] ], (g.screenWidth >> 1), 0 , 1);
        g.drawImage( titleImage[ 8 ], (g.screenWidth >> 1), g.screenHeight - 30, 9);

        g.setAlpha( titleAlpha );
        g.drawImage( titleImage[ 12 ], (g.screenWidth >> 1), g.screenHeight - 80, 9);
        // Alpha is reset so that the buttons and dialogs drawn afterwards are opaque.
        g.setAlpha( 0xFF );

        titleButton[0].draw( this );
        titleButton[1].draw( this );

        titleButton[6].draw(this);
        titleButton[7].draw(this);

        // The quit dialog takes priority, so at most one dialog is drawn.
        if ( titleBackFlag > 0 )
        {
            drawWindowAll( 180 );

            drawImageVariable( sysImage[45], (g.screenWidth >> 1), (g.screenHeight >> 1), 550, 300, 3, 3, 3 );

            titleButton[2].drawLink( this );
            titleButton[3].drawLink( this );

            // The font size is saved and restored so that the 28 pt dialog text does not leak into
            // later drawing.
            int w = g.fontSize;
            g.setFont( 28 );

            switch ( sysSaveData[4] ) {
            case 0:
                g.drawString( "结束游戏", (g.screenWidth >> 1), (g.screenHeight >> 1) - 95,  1);
                g.drawString( "可以吗？", (g.screenWidth >> 1), (g.screenHeight >> 1) - 45 ,  1);
                break;
            case 1:
                g.drawString( "Is it OK", (g.screenWidth >> 1), (g.screenHeight >> 1) - 95,  1);
                g.drawString( "to quit the game?", (g.screenWidth >> 1), (g.screenHeight >> 1) - 45,  1);
                break;
            }


            g.setFont( w );
        } else if (cloudBackupDialogFlag == true) {

            drawWindowAll( 180 );

            drawImageVariable( sysImage[45], (g.screenWidth >> 1), (g.screenHeight >> 1), 750, 300, 3, 3, 3 );

            titleButton[4].drawLink( this );
            titleButton[5].drawLink( this );

            int w = g.fontSize;
            g.setFont( 28 );

            switch ( sysSaveData[4] ) {
            case 0:
                g.drawString( "×其他OS无法继承存档", (g.screenWidth >> 1), (g.screenHeight >> 1) - 95,  1);
                g.drawString( "×超级版⇔免费版、存档数据无法相互继承", (g.screenWidth >> 1), (g.screenHeight >> 1) - 45 ,  1);
                break;
            case 1:
                g.drawString( "× You cannot move data to another OS.", (g.screenWidth >> 1), (g.screenHeight >> 1) - 110,  1);
                g.drawString( "× You cannot move data between the", (g.screenWidth >> 1), (g.screenHeight >> 1) - 60,  1);
                g.drawString( "premium and free versions of the game.", (g.screenWidth >> 1), (g.screenHeight >> 1) - 10,  1);
                break;
            }

            g.setFont( w );
        }

    }

    boolean PlayAllEvent()
    {
        return PlayAllEvent( false );
    }

    boolean PlayAllEvent( boolean _forcibly )
    {
        // Events are not advanced during the staff roll. This method always returns true.
        if ( staffRollFlag == true )
        {
        }
        else
        {
            // During a fade, t[12] holds the playing count plus one instead of running events.
            // t[13] always keeps the previous t[12].
            if ( gEvt.fadType > 0 )
            {
                t[13] = t[12];
                t[12] = gEvt.getPlayingCount() + 1;
            }
            else
            {
                // Events pause while a non-premium ad dialog and its view are both shown.
                if (Get_isPremiumFlag() || koukokuDialogFlag == false || KoukokuDrawViewFlag == false) {
                    t[13] = t[12];
                    t[12] = gEvt.PlayAllEvent();
                }
            }

        }

        return true;
    }


    @Override
    public void gameMath() {

        // The language is pushed to the event and graphics layers every frame, even after
        // appDestroy.
        gEvt.selectLanguage = sysSaveData[4];
        g.selectLanguage = sysSaveData[4];

        if (appDestroy == false)
        {

            if ( quitApp > 0 )
            {
                quitApp++;
                // Counts frames after a quit is confirmed. quitApp starts at 1 and exit() runs on
                // the 20th following frame, when it reaches 21. Touch stays disabled until then.
                if (quitApp > 20) {
                    exit();
                }
                gSys.disableTouch();
            }
            else
            {
                // Touch is re-enabled each frame and then disabled again while a non-premium ad
                // dialog is shown.
                gSys.enableTouch();
                if ((! Get_isPremiumFlag()) && (koukokuDialogFlag) && (KoukokuDrawViewFlag)) {
                    gSys.disableTouch();
                }

                if (shutDownState > 0) {
                    procShutDown();
                }

                // The previous key state is kept so that changes between frames can be detected.
                keyOldState = keyState;
                keyState = getKeyStateEx();

                // Clamped at 0, so the wait never goes negative.
                touchEffectWait--;

                if ( touchEffectWait <= 0 )
                {
                    touchEffectWait = 0;
                }

                // Up to 5 touch points are checked. A click adds effect type 1, and a touch held
                // for at least 3 timer ticks adds type 0.
                for ( int i = 0; i < 5 ; i++ )
                {
                    if ( gSys.checkClickRectOne( i, -g.orgX, -g.orgY, g.screenWidth, g.screenHeight ) )
                    {
                        if ( sysImage != null )
                            entryTouchEffect( gSys.ppEx[gSys.ctPP], gSys.ppEy[gSys.ctPP] , 1 );
                    }

                    if ( touchEffectWait >= 0 )
                    {
                        if ( gSys.checkTouchRectOne( i, -g.orgX, -g.orgY, g.screenWidth, g.screenHeight ) )
                        {
                            if ( sysImage != null )
                            {
                                if ( gSys.ppTimer[gSys.ctPP] >= 3 )
                                {
                                    entryTouchEffect( gSys.ppEx[gSys.ctPP], gSys.ppEy[gSys.ctPP] , 0 );
                                }
                            }
                        }
                    }
                }

                gFace.run( eventSkipRunFlag );

                messageProc();

                gameMainProc();

            }

        }

    }


}
