package syronor.support.kemcoeulalib;

public final class R {
    public static final class attr {
        public static final int metaButtonBarButtonStyle=0x7f0100b6;
        public static final int metaButtonBarStyle=0x7f0100b5;
    }
    public static final class color {
        public static final int black_overlay=0x7f0e000a;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f0200c7;
    }
    public static final class id {
        public static final int eula_bt_close=0x7f0b00d8;
        public static final int eula_webview=0x7f0b00d9;
    }
    public static final class layout {
        public static final int eula_activity=0x7f030027;
    }
    public static final class string {
        public static final int app_name=0x7f080069;
        public static final int dummy_button=0x7f0800fc;
        public static final int dummy_content=0x7f0800fd;
    }
    public static final class style {
        public static final int ButtonBar=0x7f0c00c3;
        public static final int ButtonBarButton=0x7f0c00c4;
        public static final int FullscreenActionBarStyle=0x7f0c001b;
        public static final int FullscreenTheme=0x7f0c001c;
    }
    public static final class styleable {
        /** Attributes that can be used with a ButtonBarContainerTheme.

           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_metaButtonBarButtonStyle syronor.support.kemcoeulalib:metaButtonBarButtonStyle}</code></td><td></td></tr>
           <tr><td><code>{@link #ButtonBarContainerTheme_metaButtonBarStyle syronor.support.kemcoeulalib:metaButtonBarStyle}</code></td><td></td></tr>
           </table>
           @see #ButtonBarContainerTheme_metaButtonBarButtonStyle
           @see #ButtonBarContainerTheme_metaButtonBarStyle
         */
        public static final int[] ButtonBarContainerTheme = {
            0x7f0100b5, 0x7f0100b6
        };
        /**
          <p>This symbol is the offset where the {@link syronor.support.kemcoeulalib.R.attr#metaButtonBarButtonStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.

          @attr name syronor.support.kemcoeulalib:metaButtonBarButtonStyle
        */
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 1;
        /**
          <p>This symbol is the offset where the {@link syronor.support.kemcoeulalib.R.attr#metaButtonBarStyle}
          attribute's value can be found in the {@link #ButtonBarContainerTheme} array.

          @attr name syronor.support.kemcoeulalib:metaButtonBarStyle
        */
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 0;
    };
}
