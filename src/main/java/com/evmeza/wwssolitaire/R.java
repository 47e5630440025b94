package com.evmeza.wwssolitaire;

public final class R {

    public static final class color {
        public static int ic_launcher_background = 2131034183;

        private color() {
        }
    }

    public static final class drawable {
        public static int blank_icon = 2131165267;
        public static int ic_launcher_background = 2131165305;
        public static int ic_launcher_foreground = 2131165306;
        public static int ic_stat_notify = 2131165307;
        public static int splash = 2131165325;

        private drawable() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131427356;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131492864;
        public static int ic_launcher_foreground = 2131492865;
        public static int ic_launcher_round = 2131492866;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 2131623964;
        public static int custom_url_scheme = 2131623991;
        public static int game_services_project_id = 2131623995;
        public static int package_name = 2131624011;
        public static int title_activity_main = 2131624022;

        private string() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131689477;
        public static int AppTheme_NoActionBar = 2131689478;
        public static int AppTheme_NoActionBarLaunch = 2131689479;

        private style() {
        }
    }

    public static final class xml {
        public static int config = 2131820545;
        public static int file_paths = 2131820546;

        private xml() {
        }
    }

    private R() {
    }
}
