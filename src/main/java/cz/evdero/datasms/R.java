package cz.evdero.datasms;

public final class R {
  private R() {}

  public static final class attr {
    public static int progressBackgroundColor = 0x7f0403eb;
    public static int showTitle = 0x7f040436;
    public static int text = 0x7f0404ab;
    public static int title = 0x7f04050a;

    private attr() {}
  }

  public static final class color {
    public static int add_button_background_color = 0x7f06001b;
    public static int colorBackgroundActivity = 0x7f060030;
    public static int colorBackgroundConversation = 0x7f060031;
    public static int colorBackgroundDelete = 0x7f060032;
    public static int colorBackgroundIconLauncher = 0x7f060033;
    public static int colorBackgroundKicContactStateContacted = 0x7f060034;
    public static int colorBackgroundKicContactStateError = 0x7f060035;
    public static int colorBackgroundKicContactStateNotContacted = 0x7f060036;
    public static int colorBackgroundKicContactStateWaiting = 0x7f060037;
    public static int colorBackgroundMessagesList = 0x7f060038;
    public static int colorBackgroundProgressBarView = 0x7f060039;
    public static int colorBackgroundReceiveMessage = 0x7f06003a;
    public static int colorBackgroundRegistrationButton = 0x7f06003b;
    public static int colorBackgroundSendMessage = 0x7f06003c;
    public static int colorBackgroundSendMessageLayout = 0x7f06003d;
    public static int colorBackgroundShiftStateFinish = 0x7f06003e;
    public static int colorBackgroundShiftStatePause = 0x7f06003f;
    public static int colorBackgroundShiftStateStart = 0x7f060040;
    public static int colorBackgroundShiftStateUnknown = 0x7f060041;
    public static int colorIconAdd = 0x7f060042;
    public static int colorIconAddDisabled = 0x7f060043;
    public static int colorIconAttachmentsMessage = 0x7f060044;
    public static int colorIconDelete = 0x7f060045;
    public static int colorIconSendMessage = 0x7f060046;
    public static int colorKicEventStateError = 0x7f060047;
    public static int colorKicEventStateOk = 0x7f060048;
    public static int colorKicEventStateProcessing = 0x7f060049;
    public static int colorKicEventStateWaiting = 0x7f06004a;
    public static int colorKicShiftStateFinish = 0x7f06004b;
    public static int colorKicShiftStateFinishDisabled = 0x7f06004c;
    public static int colorKicShiftStatePause = 0x7f06004d;
    public static int colorKicShiftStatePauseDisabled = 0x7f06004e;
    public static int colorKicShiftStateStart = 0x7f06004f;
    public static int colorKicShiftStateStartDisabled = 0x7f060050;
    public static int colorMsgStateDelivering = 0x7f060051;
    public static int colorMsgStateError = 0x7f060052;
    public static int colorMsgStateFinished = 0x7f060053;
    public static int colorMsgStateSending = 0x7f060054;
    public static int colorMsgStateUndelivered = 0x7f060055;
    public static int colorMsgStateUnsent = 0x7f060056;
    public static int colorMsgStateWarn = 0x7f060057;
    public static int colorPaletteBlack = 0x7f060058;
    public static int colorPaletteBlue = 0x7f060059;
    public static int colorPaletteGrayDark = 0x7f06005a;
    public static int colorPaletteGrayLight = 0x7f06005b;
    public static int colorPaletteGrayXLight = 0x7f06005c;
    public static int colorPaletteGrayXXLight = 0x7f06005d;
    public static int colorPaletteGreen = 0x7f06005e;
    public static int colorPaletteGreenDark = 0x7f06005f;
    public static int colorPaletteOrange = 0x7f060060;
    public static int colorPaletteRed = 0x7f060061;
    public static int colorPaletteWhite = 0x7f060062;
    public static int colorPaletteYellow = 0x7f060063;
    public static int colorPrimary = 0x7f060064;
    public static int colorPrimaryDark = 0x7f060065;
    public static int colorPrimaryDarker = 0x7f060066;
    public static int colorTextButtonLight = 0x7f060067;
    public static int colorTextContactName = 0x7f060068;
    public static int colorTextConversationFrom = 0x7f060069;
    public static int colorTextConversationMessageTime = 0x7f06006a;
    public static int colorTextDark = 0x7f06006b;
    public static int colorTextLanguage = 0x7f06006c;
    public static int colorTextLight = 0x7f06006d;
    public static int colorTextReadMessage = 0x7f06006e;
    public static int colorTextReceiveMessage = 0x7f06006f;
    public static int colorTextReceiveMessageTime = 0x7f060070;
    public static int colorTextSendMessage = 0x7f060071;
    public static int colorTextSendMessageInputBox = 0x7f060072;
    public static int colorTextSendMessageInputBoxHint = 0x7f060073;
    public static int colorTextSendMessageTime = 0x7f060074;
    public static int colorTextUnreadMessage = 0x7f060075;
    public static int ic_launcher_background = 0x7f0600b1;
    public static int shift_finish_button_background_color = 0x7f060352;
    public static int shift_pause_button_background_color = 0x7f060353;
    public static int shift_start_button_background_color = 0x7f060354;

    private color() {}
  }

  public static final class dimen {
    public static int about_logo_height = 0x7f070051;
    public static int about_logo_width = 0x7f070052;
    public static int activity_chat_attachment_button_padding = 0x7f070053;
    public static int activity_chat_attachment_button_size = 0x7f070054;
    public static int activity_chat_attachments_button_count_padding = 0x7f070055;
    public static int activity_chat_items_padding = 0x7f070056;
    public static int activity_chat_message_attachment_icon_size = 0x7f070057;
    public static int activity_chat_recycler_height = 0x7f070058;
    public static int activity_dashboard_fromlabel_margin = 0x7f070059;
    public static int activity_invitation_image_margin_end = 0x7f07005a;
    public static int activity_registration_loader_margin = 0x7f07005b;
    public static int activity_registration_scrollbar = 0x7f07005c;
    public static int big_button_font_size = 0x7f07005e;
    public static int conversation_icon_text_margin = 0x7f07006a;
    public static int conversation_item_guideline_position = 0x7f07006b;
    public static int conversation_message_corner_radius = 0x7f07006c;
    public static int conversation_message_label_width = 0x7f07006d;
    public static int conversation_unread_icon_size = 0x7f07006e;
    public static int font_normal = 0x7f0700a5;
    public static int font_small = 0x7f0700a6;
    public static int font_xlarge = 0x7f0700a7;
    public static int font_xsmall = 0x7f0700a8;
    public static int invitation_logo_height = 0x7f0700b0;
    public static int invitation_logo_width = 0x7f0700b1;
    public static int invitation_title_size = 0x7f0700b2;
    public static int line_spacing = 0x7f0700b6;
    public static int logo_margin = 0x7f0700b7;
    public static int margin_large = 0x7f07023c;
    public static int margin_normal = 0x7f07023d;
    public static int margin_small = 0x7f07023e;
    public static int message_box_padding = 0x7f070264;
    public static int padding_normal = 0x7f07033a;
    public static int padding_screen = 0x7f07033b;
    public static int padding_small = 0x7f07033c;
    public static int padding_xlarge = 0x7f07033d;
    public static int page_indicator_radius = 0x7f07033e;
    public static int registration_guideline_bottom = 0x7f070346;
    public static int registration_guideline_top = 0x7f070347;
    public static int registration_guideline_width = 0x7f070348;
    public static int registration_logo_height = 0x7f070349;
    public static int registration_logo_width = 0x7f07034a;
    public static int registration_progressbar_size = 0x7f07034b;
    public static int registration_text_description_size = 0x7f07034c;
    public static int registration_title_size = 0x7f07034d;
    public static int send_button_height = 0x7f07034e;
    public static int send_button_width = 0x7f07034f;
    public static int swipe_menu_foreground_layer_left_padding = 0x7f070355;
    public static int swipe_menu_foreground_layer_right_padding = 0x7f070356;
    public static int swipe_menu_height = 0x7f070357;

    private dimen() {}
  }

  public static final class drawable {
    public static int background_circle = 0x7f080079;
    public static int background_input = 0x7f08007a;
    public static int ic_about = 0x7f08009d;
    public static int ic_add = 0x7f08009e;
    public static int ic_analytics = 0x7f08009f;
    public static int ic_arrow_drop_down = 0x7f0800a2;
    public static int ic_arrow_in = 0x7f0800a3;
    public static int ic_arrow_out = 0x7f0800a4;
    public static int ic_arrow_right = 0x7f0800a5;
    public static int ic_attachment = 0x7f0800a6;
    public static int ic_bell_alert = 0x7f0800a7;
    public static int ic_briefcase = 0x7f0800a8;
    public static int ic_calendar = 0x7f0800a9;
    public static int ic_camera = 0x7f0800b0;
    public static int ic_caution = 0x7f0800b1;
    public static int ic_chart = 0x7f0800b2;
    public static int ic_check_list = 0x7f0800b3;
    public static int ic_clock = 0x7f0800b5;
    public static int ic_cloud = 0x7f0800b7;
    public static int ic_datasms = 0x7f0800b8;
    public static int ic_delete = 0x7f0800b9;
    public static int ic_disk = 0x7f0800ba;
    public static int ic_document = 0x7f0800bb;
    public static int ic_fire_alarm = 0x7f0800bc;
    public static int ic_graph = 0x7f0800bd;
    public static int ic_group = 0x7f0800be;
    public static int ic_heart_rate = 0x7f0800bf;
    public static int ic_idea = 0x7f0800c0;
    public static int ic_key = 0x7f0800c1;
    public static int ic_kic = 0x7f0800c3;
    public static int ic_link = 0x7f0800c4;
    public static int ic_location = 0x7f0800c5;
    public static int ic_map = 0x7f0800c9;
    public static int ic_medical = 0x7f0800ca;
    public static int ic_megaphone = 0x7f0800cb;
    public static int ic_more = 0x7f0800cc;
    public static int ic_msg_state_delivering = 0x7f0800cd;
    public static int ic_msg_state_error = 0x7f0800ce;
    public static int ic_msg_state_finished = 0x7f0800cf;
    public static int ic_msg_state_sending = 0x7f0800d0;
    public static int ic_msg_state_undelivered = 0x7f0800d1;
    public static int ic_msg_state_unsent = 0x7f0800d2;
    public static int ic_msg_state_warn = 0x7f0800d3;
    public static int ic_notification = 0x7f0800d8;
    public static int ic_phone = 0x7f0800d9;
    public static int ic_phone_2 = 0x7f0800da;
    public static int ic_question = 0x7f0800db;
    public static int ic_refresh = 0x7f0800dc;
    public static int ic_repair = 0x7f0800dd;
    public static int ic_school_bell = 0x7f0800de;
    public static int ic_search = 0x7f0800df;
    public static int ic_search_2 = 0x7f0800e0;
    public static int ic_send = 0x7f0800e2;
    public static int ic_settings = 0x7f0800e3;
    public static int ic_shift_pause = 0x7f0800e4;
    public static int ic_shift_start = 0x7f0800e5;
    public static int ic_shift_stop = 0x7f0800e6;
    public static int ic_sms = 0x7f0800e7;
    public static int ic_todo_list = 0x7f0800e8;
    public static int ic_worldwide = 0x7f0800e9;
    public static int ic_zabbix = 0x7f0800ea;
    public static int invitation_message_bottom = 0x7f0800ec;
    public static int invitation_message_middle = 0x7f0800ed;
    public static int invitation_message_top = 0x7f0800ee;
    public static int logo_invitation = 0x7f0800ef;
    public static int logo_registration = 0x7f0800f0;
    public static int message_recieve = 0x7f080106;
    public static int message_send = 0x7f080107;
    public static int message_unread_indicator = 0x7f080108;

    private drawable() {}
  }

  public static final class font {
    public static int sf_pro_display_bold = 0x7f090000;
    public static int sf_pro_display_regular = 0x7f090001;
    public static int skodapro_regular = 0x7f090002;
    public static int skodaprobold = 0x7f090003;

    private font() {}
  }

  public static final class id {
    public static int aboutDataSMS = 0x7f0a000e;
    public static int aboutLogo = 0x7f0a000f;
    public static int aboutSendLog = 0x7f0a0010;
    public static int aboutSendProgress = 0x7f0a0011;
    public static int aboutVersion = 0x7f0a0012;
    public static int attachment_attachments = 0x7f0a005d;
    public static int attachment_empty_layout = 0x7f0a005e;
    public static int attachment_name = 0x7f0a005f;
    public static int attachment_new_attachment = 0x7f0a0060;
    public static int bottom_guideline = 0x7f0a006f;
    public static int bulkSettingsLayout = 0x7f0a0074;
    public static int bulkSettingsPause = 0x7f0a0075;
    public static int bulkSettingsProgressBar = 0x7f0a0076;
    public static int bulkSettingsStart = 0x7f0a0077;
    public static int bulkSettingsStop = 0x7f0a0078;
    public static int chatAttachmentsGroup = 0x7f0a0087;
    public static int chatBottomLayout = 0x7f0a0088;
    public static int chatButtonAttachments = 0x7f0a0089;
    public static int chatButtonAttachmentsCount = 0x7f0a008a;
    public static int chatButtonSend = 0x7f0a008b;
    public static int chatInput = 0x7f0a008c;
    public static int chatItemsLayout = 0x7f0a008d;
    public static int contact_label = 0x7f0a009c;
    public static int dashboard_conversations = 0x7f0a00ab;
    public static int dashboard_empty_layout = 0x7f0a00ac;
    public static int dashboard_new_conversation = 0x7f0a00ad;
    public static int errorViewErrorTV = 0x7f0a00da;
    public static int errorViewLayout = 0x7f0a00db;
    public static int eventContactTV = 0x7f0a00dd;
    public static int eventDateTV = 0x7f0a00de;
    public static int eventDirectionTV = 0x7f0a00df;
    public static int eventListErrorView = 0x7f0a00e0;
    public static int eventListProgressView = 0x7f0a00e1;
    public static int eventListRV = 0x7f0a00e2;
    public static int eventListRefreshLayout = 0x7f0a00e3;
    public static int eventMessageTV = 0x7f0a00e4;
    public static int eventStateTV = 0x7f0a00e5;
    public static int from_label = 0x7f0a00f8;
    public static int incidentContactTV = 0x7f0a0114;
    public static int incidentDateTV = 0x7f0a0115;
    public static int incidentDetail = 0x7f0a0116;
    public static int incidentEvents = 0x7f0a0117;
    public static int incidentLabel = 0x7f0a0118;
    public static int incidentLayout = 0x7f0a0119;
    public static int incidentListErrorView = 0x7f0a011a;
    public static int incidentListProgressView = 0x7f0a011b;
    public static int incidentListRV = 0x7f0a011c;
    public static int incidentListRefreshLayout = 0x7f0a011d;
    public static int incidentMessageTV = 0x7f0a011e;
    public static int incidentPhoneButton = 0x7f0a011f;
    public static int incidentShiftTV = 0x7f0a0120;
    public static int incidentSmsButton = 0x7f0a0121;
    public static int invitationLogo = 0x7f0a0126;
    public static int invitationMgsBottom = 0x7f0a0127;
    public static int invitationMsgBox = 0x7f0a0128;
    public static int invitationMsgMiddle = 0x7f0a0129;
    public static int invitationTitle = 0x7f0a012a;
    public static int kicBulkSettingsFragment = 0x7f0a0131;
    public static int kicBulkSettingsLabel = 0x7f0a0132;
    public static int kicIncidentListFragment = 0x7f0a0133;
    public static int kicListLabel = 0x7f0a0134;
    public static int kicWorkerFragment = 0x7f0a0135;
    public static int kicWorkerLabel = 0x7f0a0136;
    public static int main = 0x7f0a0145;
    public static int menu_item_reload = 0x7f0a0160;
    public static int message_label = 0x7f0a0162;
    public static int message_state_indicator = 0x7f0a0163;
    public static int middle_guideline = 0x7f0a0165;
    public static int name_label = 0x7f0a0186;
    public static int overflowMenuContainer = 0x7f0a01ae;
    public static int password_input = 0x7f0a01b6;
    public static int progressBar = 0x7f0a01c4;
    public static int progressBarLayout = 0x7f0a01c5;
    public static int progressBarTitle = 0x7f0a01c6;
    public static int progressView = 0x7f0a01c7;
    public static int receiveMessageAttachmentIcon = 0x7f0a01cc;
    public static int receiveMessageAttachmentText = 0x7f0a01cd;
    public static int receiveMessageContentWrapper = 0x7f0a01ce;
    public static int receiveMessageGuideline = 0x7f0a01cf;
    public static int receiveMessageLayout = 0x7f0a01d0;
    public static int receiveMessageState = 0x7f0a01d1;
    public static int receiveMessageText = 0x7f0a01d2;
    public static int receiveMessageTime = 0x7f0a01d3;
    public static int registrationAboutAppButton = 0x7f0a01d6;
    public static int registrationDesc = 0x7f0a01d7;
    public static int registrationLanguageButton = 0x7f0a01d8;
    public static int registrationLogo = 0x7f0a01d9;
    public static int registrationNextButton = 0x7f0a01da;
    public static int registrationPager = 0x7f0a01db;
    public static int registrationPagerIndicator = 0x7f0a01dc;
    public static int registrationProgressLayout = 0x7f0a01dd;
    public static int registrationRefId = 0x7f0a01de;
    public static int registrationServerUrl = 0x7f0a01df;
    public static int registrationTextLayout = 0x7f0a01e0;
    public static int registrationTitle = 0x7f0a01e1;
    public static int rowFG = 0x7f0a01e9;
    public static int search = 0x7f0a01f7;
    public static int selectContactEmptyResultGroup = 0x7f0a0204;
    public static int selectContactList = 0x7f0a0205;
    public static int selectContactListEmptyLayout = 0x7f0a0206;
    public static int selectContactNewChatBT = 0x7f0a0207;
    public static int sendMessageAttachmentIcon = 0x7f0a020b;
    public static int sendMessageAttachmentText = 0x7f0a020c;
    public static int sendMessageContentWrapper = 0x7f0a020d;
    public static int sendMessageGuideline = 0x7f0a020e;
    public static int sendMessageLayout = 0x7f0a020f;
    public static int sendMessageState = 0x7f0a0210;
    public static int sendMessageText = 0x7f0a0211;
    public static int sendMessageTime = 0x7f0a0212;
    public static int settings = 0x7f0a0213;
    public static int shiftItemDesc = 0x7f0a0216;
    public static int shiftItemGuideline = 0x7f0a0217;
    public static int shiftItemLayout = 0x7f0a0218;
    public static int shiftItemName = 0x7f0a0219;
    public static int shiftItemPauseBT = 0x7f0a021a;
    public static int shiftItemStartBT = 0x7f0a021b;
    public static int shiftItemStopBT = 0x7f0a021c;
    public static int shiftItemWorkersCount = 0x7f0a021d;
    public static int shiftItemWorkersCountTitle = 0x7f0a021e;
    public static int shiftListErrorView = 0x7f0a021f;
    public static int shiftListFCV = 0x7f0a0220;
    public static int shiftListProgressView = 0x7f0a0221;
    public static int shiftListRV = 0x7f0a0222;
    public static int shiftListRefreshLayout = 0x7f0a0223;
    public static int shiftWorkerEmail = 0x7f0a0224;
    public static int shiftWorkerErrorView = 0x7f0a0225;
    public static int shiftWorkerName = 0x7f0a0226;
    public static int shiftWorkerPhone = 0x7f0a0227;
    public static int shiftWorkerProgressView = 0x7f0a0228;
    public static int shift_list = 0x7f0a0229;
    public static int time_label = 0x7f0a0274;
    public static int top_guideline = 0x7f0a027b;
    public static int unread_indicator = 0x7f0a028b;
    public static int username_input = 0x7f0a028e;
    public static int webview = 0x7f0a0299;
    public static int zabbixAcknowledgeBtn = 0x7f0a02a5;
    public static int zabbixCloseBtn = 0x7f0a02a6;
    public static int zabbixErrorTV = 0x7f0a02a7;
    public static int zabbixMessageTV = 0x7f0a02a8;
    public static int zabbixRV = 0x7f0a02a9;
    public static int zabbixTimeTV = 0x7f0a02aa;

    private id() {}
  }

  public static final class layout {
    public static int activity_about = 0x7f0d001c;
    public static int activity_attachment = 0x7f0d001d;
    public static int activity_chat = 0x7f0d001e;
    public static int activity_dashboard = 0x7f0d001f;
    public static int activity_incident_detail = 0x7f0d0020;
    public static int activity_invitation = 0x7f0d0021;
    public static int activity_kic = 0x7f0d0022;
    public static int activity_open_web = 0x7f0d0023;
    public static int activity_registration = 0x7f0d0024;
    public static int activity_select_contact = 0x7f0d0025;
    public static int activity_settings = 0x7f0d0026;
    public static int activity_shift_list = 0x7f0d0027;
    public static int activity_zabbix = 0x7f0d0028;
    public static int activity_zabbix_message_detail = 0x7f0d0029;
    public static int auth_dialog = 0x7f0d002a;
    public static int fragment_bulk_settings = 0x7f0d003c;
    public static int fragment_event_list = 0x7f0d003d;
    public static int fragment_incident_list = 0x7f0d003e;
    public static int fragment_registration = 0x7f0d003f;
    public static int fragment_registration_url = 0x7f0d0040;
    public static int fragment_shift_list = 0x7f0d0041;
    public static int fragment_worker = 0x7f0d0042;
    public static int item_attachment = 0x7f0d0046;
    public static int item_chat = 0x7f0d0047;
    public static int item_contact = 0x7f0d0048;
    public static int item_conversation = 0x7f0d0049;
    public static int item_event = 0x7f0d004a;
    public static int item_incident = 0x7f0d004b;
    public static int item_shift = 0x7f0d004c;
    public static int item_zabbix_message = 0x7f0d004d;
    public static int layout_error_text_view = 0x7f0d004e;
    public static int progress_layout = 0x7f0d00a1;
    public static int receive_message = 0x7f0d00a2;
    public static int registration_guidelines = 0x7f0d00a3;
    public static int registration_text = 0x7f0d00a4;
    public static int send_message = 0x7f0d00a8;

    private layout() {}
  }

  public static final class menu {
    public static int dashboard_menu = 0x7f0f0000;
    public static int search_menu = 0x7f0f0001;
    public static int web_menu = 0x7f0f0002;

    private menu() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f100000;
    public static int ic_launcher_foreground = 0x7f100001;
    public static int ic_launcher_round = 0x7f100002;

    private mipmap() {}
  }

  public static final class plurals {
    public static int messageWithAttachments = 0x7f110000;

    private plurals() {}
  }

  public static final class raw {
    public static int cert = 0x7f120000;

    private raw() {}
  }

  public static final class string {
    public static int action_bar_about_icon = 0x7f13001b;
    public static int action_bar_kic_icon = 0x7f13001c;
    public static int action_bar_settings_icon = 0x7f13001d;
    public static int action_bar_zabbix_icon = 0x7f13001e;
    public static int app_center_key = 0x7f130021;
    public static int app_name = 0x7f130022;
    public static int attachments = 0x7f130024;
    public static int button_title_finish = 0x7f13002b;
    public static int button_title_next = 0x7f13002c;
    public static int button_title_send_short = 0x7f13002d;
    public static int cancel = 0x7f130035;
    public static int chyba_registrace = 0x7f130039;
    public static int chyba_registrace_text = 0x7f13003a;
    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f13003c;
    public static int contacts_empty = 0x7f13004f;
    public static int content_desc_about_app = 0x7f130050;
    public static int content_desc_attachments = 0x7f130051;
    public static int content_desc_call = 0x7f130052;
    public static int content_desc_event_state = 0x7f130053;
    public static int content_desc_event_type_direction = 0x7f130054;
    public static int content_desc_graphic_element = 0x7f130055;
    public static int content_desc_logo = 0x7f130056;
    public static int content_desc_message_unreaded_indicator = 0x7f130057;
    public static int content_desc_new_attachment = 0x7f130058;
    public static int content_desc_new_conversation = 0x7f130059;
    public static int content_desc_send_message = 0x7f13005a;
    public static int content_desc_shift_pause = 0x7f13005b;
    public static int content_desc_shift_start = 0x7f13005c;
    public static int content_desc_shift_stop = 0x7f13005d;
    public static int content_desc_sms = 0x7f13005e;
    public static int conversation_title = 0x7f130060;
    public static int copy_toast = 0x7f130062;
    public static int dashboard_empty = 0x7f130063;
    public static int dashboard_titulek = 0x7f130064;
    public static int default_web_client_id = 0x7f130065;
    public static int dialog_attachment = 0x7f130066;
    public static int dialog_button_cancel = 0x7f130067;
    public static int dialog_button_login = 0x7f130068;
    public static int dialog_hint_password = 0x7f130069;
    public static int dialog_hint_username = 0x7f13006a;
    public static int dialog_label_authentication = 0x7f13006b;
    public static int dialog_loading = 0x7f13006c;
    public static int dialog_message_authentication = 0x7f13006d;
    public static int dialog_title_error = 0x7f13006e;
    public static int error_attachment_added_yet = 0x7f130070;
    public static int error_calling_to_reporter_failed = 0x7f130071;
    public static int error_message_delivery = 0x7f130074;
    public static int error_message_permissions = 0x7f130075;
    public static int error_message_sent = 0x7f130078;
    public static int error_open_attachment = 0x7f13007b;
    public static int error_phone_rooted_msg = 0x7f13007d;
    public static int error_phone_rooted_title = 0x7f13007e;
    public static int error_sending_empty_message = 0x7f13007f;
    public static int error_sending_log_files = 0x7f130080;
    public static int error_sending_message_to_reporter_failed = 0x7f130081;
    public static int error_shift_state_sending_failed = 0x7f130082;
    public static int firebase_database_url = 0x7f130088;
    public static int gcm_defaultSenderId = 0x7f130089;
    public static int google_api_key = 0x7f13008a;
    public static int google_app_id = 0x7f13008b;
    public static int google_crash_reporting_api_key = 0x7f13008c;
    public static int google_storage_bucket = 0x7f13008d;
    public static int invalid_contact = 0x7f130090;
    public static int kic_api_error = 0x7f130092;
    public static int kic_bulks_settings = 0x7f130093;
    public static int kic_calling_to_reporter_successed = 0x7f130094;
    public static int kic_contacting_reporter = 0x7f130095;
    public static int kic_data_error = 0x7f130096;
    public static int kic_events = 0x7f130097;
    public static int kic_incident_detail = 0x7f130098;
    public static int kic_incidents = 0x7f130099;
    public static int kic_label = 0x7f13009a;
    public static int kic_loading_bulks_settings = 0x7f13009b;
    public static int kic_loading_incident_events = 0x7f13009c;
    public static int kic_loading_incidents = 0x7f13009d;
    public static int kic_loading_worker = 0x7f13009e;
    public static int kic_message_nodata = 0x7f13009f;
    public static int kic_no_data = 0x7f1300a0;
    public static int kic_sending_message_to_reporter = 0x7f1300a1;
    public static int kic_sending_message_to_reporter_successed = 0x7f1300a2;
    public static int kic_worker = 0x7f1300a3;
    public static int kic_workers_count = 0x7f1300a4;
    public static int message_context_menu_copy = 0x7f1300d4;
    public static int message_context_menu_delete = 0x7f1300d5;
    public static int message_input_napoveda = 0x7f1300d6;
    public static int new_message = 0x7f130118;
    public static int no_attachments = 0x7f13011a;
    public static int opakovat = 0x7f13011e;
    public static int open_web_activity_title = 0x7f13011f;
    public static int overlay_alert_title = 0x7f130120;
    public static int overlay_alter_button = 0x7f130121;
    public static int overlay_alter_message = 0x7f130122;
    public static int phone_rooted_unknown_code = 0x7f130128;
    public static int progress_registration = 0x7f13012a;
    public static int project_id = 0x7f13012b;
    public static int question_delete_attachment_desc = 0x7f130130;
    public static int question_delete_attachment_title = 0x7f130131;
    public static int registration_check_identity = 0x7f130134;
    public static int registration_desc_check_identity = 0x7f130135;
    public static int registration_desc_connection_settings = 0x7f130136;
    public static int registration_desc_finish = 0x7f130137;
    public static int registration_desc_protected_settings = 0x7f130138;
    public static int registration_desc_welcome = 0x7f130139;
    public static int registration_finish = 0x7f13013a;
    public static int registration_next = 0x7f13013b;
    public static int registration_server_refid = 0x7f13013c;
    public static int registration_server_url = 0x7f13013d;
    public static int registration_title_check_identity = 0x7f13013e;
    public static int registration_title_connection_settings = 0x7f13013f;
    public static int registration_title_finish = 0x7f130140;
    public static int registration_title_protected_settings = 0x7f130141;
    public static int registration_title_welcome = 0x7f130142;
    public static int reload_title = 0x7f130143;
    public static int search = 0x7f130144;
    public static int select_contact = 0x7f130149;
    public static int select_language = 0x7f13014a;
    public static int send_log = 0x7f13014b;
    public static int send_log_email = 0x7f13014c;
    public static int send_log_message = 0x7f13014d;
    public static int send_log_subject = 0x7f13014e;
    public static int send_please_wait = 0x7f13014f;
    public static int settings_preference_add_to_protected_desc = 0x7f130150;
    public static int settings_preference_add_to_protected_title = 0x7f130151;
    public static int settings_preference_language_title = 0x7f130152;
    public static int settings_title = 0x7f130156;
    public static int start_chat_no_search_results = 0x7f13015a;
    public static int version = 0x7f13015f;
    public static int yes = 0x7f130160;
    public static int zabbix_button_acknowledge = 0x7f130161;
    public static int zabbix_button_close = 0x7f130162;
    public static int zabbix_button_ok = 0x7f130163;
    public static int zabbix_button_storno = 0x7f130164;
    public static int zabbix_detail_label = 0x7f130165;
    public static int zabbix_label = 0x7f130166;
    public static int zabbix_no_data = 0x7f130167;
    public static int zabbix_question_acknowledge_note = 0x7f130168;
    public static int zabbix_question_acknowledge_title = 0x7f130169;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 0x7f14000b;
    public static int AppThemeNoActionBar = 0x7f14000c;
    public static int ChatInputBoxTheme = 0x7f140125;
    public static int EmptyListTheme = 0x7f140126;
    public static int KICLabel = 0x7f140127;
    public static int ListItem = 0x7f140128;
    public static int ListItem_Message = 0x7f140129;
    public static int ListItem_Time = 0x7f14012a;
    public static int ListItem_Title = 0x7f14012b;
    public static int RegistrationScrollbar = 0x7f14016d;

    private style() {}
  }

  public static final class styleable {
    public static int[] ErrorTextView = { 0x7f0404ab };
    public static int ErrorTextView_text = 0;
    public static int[] ProgressBarView = { 0x7f0403eb, 0x7f040436, 0x7f04050a };
    public static int ProgressBarView_progressBackgroundColor = 0;
    public static int ProgressBarView_showTitle = 1;
    public static int ProgressBarView_title = 2;

    private styleable() {}
  }

  public static final class xml {
    public static int provider_paths = 0x7f160001;
    public static int root_preferences = 0x7f160002;

    private xml() {}
  }
}
