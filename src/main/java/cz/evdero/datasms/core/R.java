package cz.evdero.datasms.core;

public final class R {
    private R() { }

    public static final class array {
        private array() { }

        public static int settings_preference_language_entries = 2130903040;

        public static int settings_preference_language_entry_values = 2130903041;

        public static int settings_preference_message_lifetime_entries = 2130903042;

        public static int settings_preference_message_lifetime_entry_values = 2130903043;
    }

    public static final class string {
        private string() { }

        public static int airplane_mode_on = 2131951647;

        public static int app_name = 2131951650;

        public static int conversation_name_by = 2131951711;

        public static int error_message_delivering = 2131951731;

        public static int error_message_registration_sms = 2131951734;

        public static int error_message_sending = 2131951735;

        public static int error_not_registered_msg = 2131951737;

        public static int error_not_registered_title = 2131951738;

        public static int error_open_protected_settings = 2131951740;

        public static int message_notification_channel_description = 2131951831;

        public static int message_notify_channel_name = 2131951832;

        public static int missing_sim_card = 2131951833;

        public static int new_registration = 2131951897;

        public static int not_ident_conversation = 2131951899;

        public static int notification_badge_title_prefix = 2131951901;

        public static int protected_mode_dialog_body_text = 2131951916;

        public static int protected_mode_dialog_button = 2131951917;

        public static int protected_mode_dialog_title = 2131951918;

        public static int protected_mode_fail_dialog_button = 2131951919;

        public static int question_delete_conversation_desc = 2131951922;

        public static int question_delete_conversation_title = 2131951923;

        public static int settings_preference_message_lifetime = 2131951955;

        public static int settings_preference_message_lifetime_desc = 2131951956;

        public static int settings_preference_message_lifetime_title = 2131951957;

        public static int sim_changed = 2131951961;
    }

    public static final class style {
        private style() { }

        public static int AppTheme = 2132017163;
    }

    public static final class xml {
        private xml() { }

        public static int preference_message_lifetime = 2132148224;
    }
}
