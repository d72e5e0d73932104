package com.huawei.android.hms.base;

public final class R {

    private R() {
    }

    public static final class color {

        private color() {
        }

        public static final int emui_color_gray_1 = 2131099746;
        public static final int emui_color_gray_10 = 2131099747;
        public static final int emui_color_gray_7 = 2131099748;
        public static final int upsdk_blue_text_007dff = 2131099960;
        public static final int upsdk_category_button_select_pressed = 2131099961;
        public static final int upsdk_color_gray_1 = 2131099962;
        public static final int upsdk_color_gray_10 = 2131099963;
        public static final int upsdk_color_gray_7 = 2131099964;
        public static final int upsdk_white = 2131099965;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int upsdk_margin_l = 2131165592;
        public static final int upsdk_margin_m = 2131165593;
        public static final int upsdk_margin_xs = 2131165594;
        public static final int upsdk_master_body_2 = 2131165595;
        public static final int upsdk_master_subtitle = 2131165596;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int upsdk_btn_emphasis_normal_layer = 2131231348;
        public static final int upsdk_cancel_bg = 2131231349;
        public static final int upsdk_cancel_normal = 2131231350;
        public static final int upsdk_cancel_pressed_bg = 2131231351;
        public static final int upsdk_third_download_bg = 2131231352;
        public static final int upsdk_update_all_button = 2131231353;
    }

    public static final class id {

        private id() {
        }

        public static final int action = 2131296308;
        public static final int allsize_textview = 2131296334;
        public static final int appsize_textview = 2131296338;
        public static final int cancel_bg = 2131296381;
        public static final int cancel_imageview = 2131296383;
        public static final int content_layout = 2131296419;
        public static final int content_textview = 2131296420;
        public static final int divider = 2131296448;
        public static final int download_info_progress = 2131296449;
        public static final int enable_service_text = 2131296466;
        public static final int hms_message_text = 2131296512;
        public static final int hms_progress_bar = 2131296513;
        public static final int hms_progress_text = 2131296514;
        public static final int name_layout = 2131296652;
        public static final int name_textview = 2131296653;
        public static final int scroll_layout = 2131296748;
        public static final int size_layout = 2131296768;
        public static final int third_app_dl_progress_text = 2131296850;
        public static final int third_app_dl_progressbar = 2131296851;
        public static final int third_app_warn_text = 2131296852;
        public static final int version_layout = 2131296958;
        public static final int version_textview = 2131296959;
    }

    public static final class layout {

        private layout() {
        }

        public static final int activity_endisable_service = 2131492897;
        public static final int hms_download_progress = 2131492932;
        public static final int upsdk_app_dl_progress_dialog = 2131493045;
        public static final int upsdk_ota_update_view = 2131493046;
    }

    public static final class string {

        private string() {
        }

        public static final int app_name = 2131820616;
        public static final int hms_abort = 2131820675;
        public static final int hms_abort_message = 2131820676;
        public static final int hms_base_google = 2131820677;
        public static final int hms_base_vmall = 2131820678;
        public static final int hms_bindfaildlg_message = 2131820679;
        public static final int hms_bindfaildlg_title = 2131820680;
        public static final int hms_cancel = 2131820681;
        public static final int hms_check_failure = 2131820682;
        public static final int hms_check_no_update = 2131820683;
        public static final int hms_checking = 2131820684;
        public static final int hms_confirm = 2131820685;
        public static final int hms_download_failure = 2131820686;
        public static final int hms_download_no_space = 2131820687;
        public static final int hms_download_retry = 2131820688;
        public static final int hms_downloading = 2131820689;
        public static final int hms_downloading_loading = 2131820690;
        public static final int hms_downloading_new = 2131820691;
        public static final int hms_gamebox_name = 2131820692;
        public static final int hms_install = 2131820693;
        public static final int hms_install_message = 2131820694;
        public static final int hms_retry = 2131820698;
        public static final int hms_update = 2131820699;
        public static final int hms_update_continue = 2131820700;
        public static final int hms_update_message = 2131820701;
        public static final int hms_update_message_new = 2131820702;
        public static final int hms_update_nettype = 2131820703;
        public static final int hms_update_title = 2131820704;
        public static final int upsdk_app_dl_installing = 2131820949;
        public static final int upsdk_app_download_info_new = 2131820950;
        public static final int upsdk_app_size = 2131820951;
        public static final int upsdk_app_version = 2131820952;
        public static final int upsdk_cancel = 2131820953;
        public static final int upsdk_checking_update_prompt = 2131820954;
        public static final int upsdk_choice_update = 2131820955;
        public static final int upsdk_connect_server_fail_prompt_toast = 2131820956;
        public static final int upsdk_detail = 2131820957;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131820958;
        public static final int upsdk_install = 2131820959;
        public static final int upsdk_no_available_network_prompt_toast = 2131820960;
        public static final int upsdk_ota_app_name = 2131820961;
        public static final int upsdk_ota_cancel = 2131820962;
        public static final int upsdk_ota_force_cancel_new = 2131820963;
        public static final int upsdk_ota_notify_updatebtn = 2131820964;
        public static final int upsdk_ota_title = 2131820965;
        public static final int upsdk_storage_utils = 2131820966;
        public static final int upsdk_store_url = 2131820967;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131820968;
        public static final int upsdk_third_app_dl_install_failed = 2131820969;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131820970;
        public static final int upsdk_update_check_no_new_version = 2131820971;
        public static final int upsdk_updating = 2131820972;
    }

    public static final class style {

        private style() {
        }

        public static final int upsdkDlDialog = 2131886832;
    }
}
