package com.jalmetor.pj.erhuo;

/**
 * Build-generated table of layout resource ids. Each value must equal the id that the packaged
 * resource table gives that layout, so change entries by regenerating them, never by hand. The
 * fields are compile-time constants, so Java copies each value into every class that reads it. A
 * changed value only takes effect once those classes are recompiled too.
 */
public final class R$layout
{
  /**
   * An id packs package, type and entry as 0xPPTTEEEE. For example, 2130903040 is 0x7F030000,
   * which is entry 0 of type 0x03. Every layout id here shares the 0x7F03 prefix.
   */
  public static final int activity_base_info = 2130903040;
  public static final int activity_choice_school = 2130903041;
  public static final int activity_choice_type = 2130903042;
  public static final int activity_contact = 2130903043;
  public static final int activity_deal = 2130903044;
  public static final int activity_deal_detail = 2130903045;
  public static final int activity_fist = 2130903046;
  public static final int activity_fogetpwd = 2130903047;
  public static final int activity_found_detail = 2130903048;
  public static final int activity_found_detail_header = 2130903049;
  public static final int activity_goods_detail = 2130903050;
  public static final int activity_hand_night = 2130903051;
  public static final int activity_help = 2130903052;
  public static final int activity_identification = 2130903053;
  public static final int activity_image_gridnew = 2130903054;
  public static final int activity_message = 2130903055;
  public static final int activity_modity_address = 2130903056;
  public static final int activity_my_collect = 2130903057;
  public static final int activity_my_consult = 2130903058;
  public static final int activity_my_medal = 2130903059;
  public static final int activity_my_release = 2130903060;
  public static final int activity_my_topic = 2130903061;
  public static final int activity_news = 2130903062;
  public static final int activity_news_detail = 2130903063;
  public static final int activity_old_new = 2130903064;
  public static final int activity_order = 2130903065;
  public static final int activity_out_school = 2130903066;
  public static final int activity_personal = 2130903067;
  public static final int activity_private_message = 2130903068;
  public static final int activity_register = 2130903069;
  public static final int activity_register_info = 2130903070;
  public static final int activity_release = 2130903071;
  public static final int activity_release_note = 2130903072;
  public static final int activity_reply = 2130903073;
  public static final int activity_report = 2130903074;
  public static final int activity_report_idea = 2130903075;
  public static final int activity_score = 2130903076;
  public static final int activity_score_shopping = 2130903077;
  public static final int activity_search_result = 2130903078;
  public static final int activity_second_hand = 2130903079;
  public static final int activity_setting = 2130903080;
  public static final int activity_sex = 2130903081;
  public static final int activity_start = 2130903082;
  public static final int activity_system_message = 2130903083;
  public static final int activity_talk = 2130903084;
  public static final int activity_topic_detail = 2130903085;
  public static final int activity_type = 2130903086;
  public static final int activity_update_psd = 2130903087;
  public static final int activity_viewpager = 2130903088;
  public static final int activity_webview = 2130903089;
  public static final int face_item = 2130903090;
  public static final int found_all_head = 2130903091;
  public static final int found_content = 2130903092;
  public static final int found_detail_choose = 2130903093;
  public static final int found_header = 2130903094;
  public static final int found_popwindow = 2130903095;
  public static final int goods_detail_header = 2130903096;
  public static final int hand_night_header = 2130903097;
  public static final int home_content = 2130903098;
  public static final int home_header = 2130903099;
  public static final int home_type_fragment = 2130903100;
  public static final int image_item = 2130903101;
  public static final int item_list_consult = 2130903102;
  public static final int item_list_found = 2130903103;
  public static final int item_list_goods = 2130903104;
  public static final int item_list_home = 2130903105;
  public static final int item_list_medal = 2130903106;
  public static final int item_list_message = 2130903107;
  public static final int item_list_news = 2130903108;
  public static final int item_list_school = 2130903109;
  public static final int item_list_score = 2130903110;
  public static final int item_list_sysmessage = 2130903111;
  public static final int item_list_talk = 2130903112;
  public static final int item_list_top = 2130903113;
  public static final int item_lists_score_shop = 2130903114;
  public static final int item_order_sell = 2130903115;
  /**
   * The three item_page_image ids are consecutive, 2130903116 to 2130903118. Ids are handed out at
   * build time, though, so adding or removing a layout can renumber the ones after it. Do not
   * store these values across builds.
   */
  public static final int item_page_image1 = 2130903116;
  public static final int item_page_image2 = 2130903117;
  public static final int item_page_image3 = 2130903118;
  public static final int item_popupwindows = 2130903119;
  public static final int item_type = 2130903120;
  public static final int layout_add = 2130903121;
  public static final int layout_login = 2130903122;
  public static final int list_item_consult = 2130903123;
  public static final int list_item_title = 2130903124;
  public static final int list_item_topic = 2130903125;
  public static final int list_item_topic_detail = 2130903126;
  public static final int main = 2130903127;
  public static final int msg_face_gridview = 2130903128;
  public static final int order_content = 2130903129;
  public static final int pay_external = 2130903130;
  public static final int progdialog_bg = 2130903131;
  public static final int pull_down_head = 2130903132;
  public static final int pulldown_footer = 2130903133;
  public static final int release_note_image = 2130903134;
  public static final int jalmetor_dialog = 2130903135;
  public static final int score_header = 2130903136;
  public static final int send_msg_tool = 2130903137;
  public static final int type_detail_head = 2130903138;
  public static final int update_downfile = 2130903139;
  /**
   * Here the entries are numbered in name order with no gaps. user_content is the 101st name, and
   * 2130903140 is 0x7F030064, entry 100.
   */
  public static final int user_content = 2130903140;
}
