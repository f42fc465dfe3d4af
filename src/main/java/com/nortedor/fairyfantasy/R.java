package com.nortedor.fairyfantasy;

public final class R {

    public static final class attr {
    }

    public static final class drawable {
        public static final int ic_launcher = 2130837504;
        public static final int icon = 2130837505;
    }

    public static final class string {
        public static final int app_name = 2130903040;
        public static final int cancel = 2130903044;
        public static final int copy_userid_to_clipboard = 2130903047;
        public static final int exit_message = 2130903046;
        public static final int exit_title = 2130903045;
        public static final int no = 2130903042;
        public static final int ok = 2130903043;
        public static final int yes = 2130903041;
    }

    public static final class style {
        public static final int AppBaseTheme = 2130968576;
        public static final int AppTheme = 2130968577;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131034112;
    }
}
