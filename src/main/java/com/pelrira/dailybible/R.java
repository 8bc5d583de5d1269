package com.pelrira.dailybible;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int alhan = 2131230809;
        public static final int author = 2131230820;
        public static final int baseline_favorite_border_24 = 2131230838;
        public static final int bible = 2131230840;
        public static final int bible_n = 2131230841;
        public static final int books = 2131230842;
        public static final int encyclopedia = 2131230876;
        public static final int harp = 2131230881;
        public static final int ic_action_searchable = 2131230884;
        public static final int ic_apps_black_24dp = 2131230885;
        public static final int ic_content_copy_black_24dp = 2131230890;
        public static final int ic_favorite_black_24dp = 2131230893;
        public static final int ic_favorite_orange_24dp = 2131230894;
        public static final int ic_launcher = 2131230929;
        public static final int ic_launcher_foreground = 2131230930;
        public static final int ic_menu_camera = 2131230937;
        public static final int ic_menu_gallery = 2131230938;
        public static final int ic_menu_manage = 2131230939;
        public static final int ic_menu_send = 2131230940;
        public static final int ic_menu_share = 2131230941;
        public static final int ic_menu_slideshow = 2131230942;
        public static final int ic_share_black_24dp = 2131231078;
        public static final int ic_star_black_24dp = 2131231079;
        public static final int ic_stat_name = 2131231080;
        public static final int ic_turned_in_black_24dp = 2131231081;
        public static final int ic_view_headline_black_24dp = 2131231082;
        public static final int logo = 2131231090;
        public static final int nav_bar = 2131231133;
        public static final int nav_item_color_state = 2131231134;
        public static final int pray = 2131231149;
        public static final int sermon = 2131231155;
        public static final int sermon_n = 2131231156;
        public static final int today = 2131231159;

        private drawable() {
        }
    }

    public static final class id {
        public static final int Close = 2131361796;
        public static final int action_settings = 2131361858;
        public static final int adView = 2131361862;
        public static final int btm_lyt = 2131361894;
        public static final int btn_item_fav = 2131361907;
        public static final int btn_item_share = 2131361908;
        public static final int card1 = 2131361912;
        public static final int card2 = 2131361913;
        public static final int card3 = 2131361914;
        public static final int card4 = 2131361915;
        public static final int card_item = 2131361916;
        public static final int constraintLayout = 2131361937;
        public static final int copy = 2131361944;
        public static final int drawer_layout = 2131361988;
        public static final int fav = 2131362008;
        public static final int fav_text = 2131362009;
        public static final int help = 2131362031;
        public static final int imageView2 = 2131362045;
        public static final int imageViewSplash_logo = 2131362047;
        public static final int imageView_row_item = 2131362048;
        public static final int img_today = 2131362053;
        public static final int listview = 2131362082;
        public static final int nav_Favorite = 2131362187;
        public static final int nav_More_app = 2131362188;
        public static final int nav_Rating = 2131362189;
        public static final int nav_index = 2131362190;
        public static final int nav_send = 2131362191;
        public static final int nav_share = 2131362192;
        public static final int nav_view = 2131362193;
        public static final int navigationView = 2131362194;
        public static final int progressBar = 2131362243;
        public static final int section_label = 2131362280;
        public static final int share = 2131362288;
        public static final int tabs = 2131362485;
        public static final int textView = 2131362347;
        public static final int textView1 = 2131362348;
        public static final int textView2 = 2131362349;
        public static final int textView3 = 2131362350;
        public static final int textView4 = 2131362351;
        public static final int textView5 = 2131362352;
        public static final int textView_row_item = 2131362353;
        public static final int textView_show_Text = 2131362354;
        public static final int title = 2131362365;
        public static final int toolbar = 2131362369;
        public static final int txt_content = 2131362395;
        public static final int txt_content_item = 2131362396;
        public static final int txt_date = 2131362397;
        public static final int txt_date_item = 2131362398;
        public static final int txt_qawl = 2131362399;
        public static final int txt_sala = 2131362400;
        public static final int txt_ta = 2131362401;
        public static final int txt_title = 2131362402;
        public static final int txt_title_item = 2131362403;
        public static final int verse_list = 2131362409;
        public static final int view_pager = 2131362486;
        public static final int web = 2131362419;

        private id() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int Bookmark_is_Empty = 2131886080;
        public static final int Choose_color = 2131886081;
        public static final int Click_again_to_close = 2131886082;
        public static final int Delete_MessagText = 2131886083;
        public static final int Delete_MessagText_mark = 2131886084;
        public static final int Delete_dilogTitle = 2131886085;
        public static final int Exit = 2131886086;
        public static final int Instant_activation_reading = 2131886087;
        public static final int Subject_title = 2131886088;
        public static final int Time_remaind = 2131886089;
        public static final int Title_exists_in_the_Favorites = 2131886090;
        public static final int Title_to_remind = 2131886091;
        public static final int Total_words_search = 2131886092;
        public static final int action_settings = 2131886120;
        public static final int add_mark = 2131886121;
        public static final int add_to_favorite = 2131886122;
        public static final int add_to_favorite_toast = 2131886123;
        public static final int add_to_mark_toast = 2131886124;
        public static final int app_id = 2131886126;
        public static final int app_name = 2131886128;
        public static final int communication = 2131886163;
        public static final int copy_text_to_clipboard = 2131886164;
        public static final int dilog_close = 2131886166;
        public static final int dilog_no = 2131886167;
        public static final int dilog_yes = 2131886168;
        public static final int favorite = 2131886177;
        public static final int favorite_is_Empty = 2131886178;
        public static final int frag1 = 2131886180;
        public static final int frag2 = 2131886181;
        public static final int frag3 = 2131886182;
        public static final int hello_blank_fragment = 2131886183;
        public static final int help = 2131886184;
        public static final int index = 2131886187;
        public static final int last_Reading = 2131886189;
        public static final int marks = 2131886194;
        public static final int more_app = 2131886215;
        public static final int navigation_drawer_close = 2131886278;
        public static final int navigation_drawer_open = 2131886279;
        public static final int open_subject = 2131886290;
        public static final int rating = 2131886307;
        public static final int remain_title = 2131886315;
        public static final int searchable = 2131886324;
        public static final int section_format = 2131886325;
        public static final int send_email = 2131886326;
        public static final int set_Time = 2131886327;
        public static final int setting_select_color = 2131886328;
        public static final int setting_text_size = 2131886329;
        public static final int settings = 2131886330;
        public static final int share = 2131886331;
        public static final int share_text = 2131886332;
        public static final int share_title_dilog = 2131886333;
        public static final int signature = 2131886334;
        public static final int signature_link = 2131886335;
        public static final int tab_text_1 = 2131886337;
        public static final int tab_text_2 = 2131886338;
        public static final int tab_text_3 = 2131886339;
        public static final int text_color = 2131886340;
        public static final int text_copy = 2131886341;
        public static final int text_setting_fontsize = 2131886342;
        public static final int title_activity_fav = 2131886343;
        public static final int title_activity_setting = 2131886344;
        public static final int title_activity_setting_ = 2131886345;
        public static final int title_activity_web = 2131886346;

        private string() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165267;
        public static final int appbar_padding_top = 2131165268;
        public static final int fab_margin = 2131165338;

        private dimen() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099705;
        public static final int colorPrimary = 2131099706;
        public static final int colorPrimaryDark = 2131099707;
        public static final int color_btn = 2131099708;
        public static final int ic_launcher_background = 2131099771;

        private color() {
        }
    }

    public static final class array {
        public static final int fav = 2130903048;

        private array() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2132082689;

        private xml() {
        }
    }

    public static final class font {
        public static final int bbc = 2131296256;
        public static final int bold = 2131296257;
        public static final int nizar = 2131296258;
        public static final int reg = 2131296259;

        private font() {
        }
    }

    public static final class anim {
        public static final int click = 2130837528;
        public static final int scale_splashscreen_anim = 2130772006;

        private anim() {
        }
    }

    public static final class layout {
        public static final int activity_bible = 2131558428;
        public static final int activity_main = 2131558429;
        public static final int activity_main_new = 2131558430;
        public static final int activity_show_verse = 2131558431;
        public static final int activity_splash = 2131558432;
        public static final int activity_verse = 2131558433;
        public static final int activity_verses = 2131558434;
        public static final int app_bar_main = 2131558436;
        public static final int biblefrag_layout = 2131558441;
        public static final int content_main = 2131558444;
        public static final int content_main_old = 2131558445;
        public static final int fragment_blank = 2131558464;
        public static final int fragment_fav = 2131558465;
        public static final int item_model = 2131558466;
        public static final int nav_header_main = 2131558524;
        public static final int row_item = 2131558550;
        public static final int tafrag_layout = 2131558555;
        public static final int versefrag_layout = 2131558571;

        private layout() {
        }
    }

    public static final class menu {
        public static final int activity_main_drawer = 2131623936;
        public static final int bottom_nav = 2131623937;
        public static final int main = 2131623940;
        public static final int menu_fav = 2131623941;

        private menu() {
        }
    }

    public static final class style {
        public static final int AlertDialogCustom = 2131951618;
        public static final int AppTheme = 2131951625;
        public static final int AppThemeNo = 2131951629;
        public static final int AppTheme_AppBarOverlay = 2131951626;
        public static final int AppTheme_No = 2131951630;
        public static final int AppTheme_NoActionBar = 2131951627;
        public static final int AppTheme_PopupOverlay = 2131951628;

        private style() {
        }
    }
}
