package com.telderia.sanguo.mi;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bar_style=0x7f020000;
        public static final int ic_launcher=0x7f020001;
        public static final int loading_bg=0x7f020002;
        public static final int logo_telderia=0x7f020003;
        public static final int logo_zy=0x7f020004;
        public static final int pbar=0x7f020005;
    }
    public static final class id {
        public static final int menu_settings=0x7f070001;
        public static final int unzipProgressBar=0x7f070000;
    }
    public static final class layout {
        public static final int activity_loading=0x7f030000;
    }
    public static final class menu {
        public static final int activity_main=0x7f060000;
        public static final int activity_recharge=0x7f060001;
        public static final int activity_sdk=0x7f060002;
        public static final int activity_update=0x7f060003;
        public static final int activity_user=0x7f060004;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int hello_world=0x7f040001;
        public static final int menu_settings=0x7f040002;
        public static final int title_activity_recharge=0x7f040004;
        public static final int title_activity_sdk=0x7f040003;
        public static final int title_activity_update=0x7f040006;
        public static final int title_activity_user=0x7f040005;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
    }
}
