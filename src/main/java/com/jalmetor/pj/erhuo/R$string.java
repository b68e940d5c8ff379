package com.jalmetor.pj.erhuo;

/**
 * Build-generated table of string resource ids, all with the 0x7F07 prefix. The fields are listed
 * by name, but the ids follow a different order, so an id's position says nothing about the
 * field's place in this list. The values are compile-time constants that get copied into the
 * classes that use them, so editing one here without recompiling those classes has no effect. Ids
 * can shift whenever strings are added or removed, so persist or send the string itself, not its
 * id.
 */
public final class R$string
{
  public static final int add = 2131165347;
  public static final int add_pic = 2131165406;
  public static final int address = 2131165476;
  public static final int alipay = 2131165280;
  public static final int alipay_client_inavailable = 2131165232;
  public static final int alipay_name = 2131165477;
  public static final int all = 2131165532;
  public static final int already_finish = 2131165436;
  public static final int already_pay = 2131165434;
  public static final int already_refund = 2131165447;
  public static final int already_refuse = 2131165448;
  public static final int aply = 2131165500;
  public static final int aply_sucess = 2131165518;
  public static final int aplying = 2131165517;
  public static final int app_cn_name = 2131165289;
  public static final int app_name = 2131165288;
  public static final int app_name_num = 2131165291;
  public static final int app_name_order = 2131165290;
  public static final int ask_for_refund = 2131165441;
  public static final int ask_for_refunding = 2131165451;
  public static final int baidutieba = 2131165277;
  public static final int baidutieba_client_inavailable = 2131165230;
  public static final int beizhu = 2131165326;
  public static final int beizhu_txt = 2131165327;
  public static final int bluetooth = 2131165267;
  public static final int bug = 2131165318;
  public static final int buy_something = 2131165330;
  public static final int call_question = 2131165524;
  public static final int can_deposit = 2131165438;
  /**
   * cancel has the lowest id in this table, 2131165184, which is 0x7F070000, entry 0.
   */
  public static final int cancel = 2131165184;
  public static final int choice_img = 2131165419;
  public static final int choice_school = 2131165415;
  public static final int choice_sex = 2131165418;
  public static final int choice_time = 2131165416;
  public static final int choice_type = 2131165411;
  public static final int choose_school = 2131165396;
  /**
   * concel, str_concel and cancel are three separate entries with their own ids. Editing the text
   * of one does not change the other two.
   */
  public static final int concel = 2131165483;
  public static final int confirm = 2131165372;
  public static final int confirm_buy = 2131165329;
  public static final int confirm_collected = 2131165530;
  public static final int confirm_delete = 2131165531;
  public static final int confirm_psd = 2131165371;
  public static final int confirm_refund = 2131165445;
  public static final int contact_customer = 2131165452;
  public static final int cooperation_intention = 2131165464;
  public static final int deal_time = 2131165472;
  public static final int deposit = 2131165437;
  public static final int depositing = 2131165440;
  public static final int des_goods = 2131165402;
  public static final int detail = 2131165331;
  public static final int dialogue = 2131165346;
  public static final int dont_reply_self = 2131165479;
  public static final int douban = 2131165248;
  public static final int download = 2131165525;
  public static final int download_notice = 2131165527;
  public static final int downloading = 2131165526;
  public static final int dropbox = 2131165258;
  public static final int email = 2131165243;
  public static final int evernote = 2131165250;
  public static final int exchange = 2131165403;
  public static final int exit = 2131165468;
  public static final int facebook = 2131165239;
  public static final int facebookmessenger = 2131165276;
  public static final int finish = 2131165185;
  public static final int finish_register = 2131165378;
  public static final int flickr = 2131165256;
  public static final int forget_psd = 2131165359;
  /**
   * found_1 to found_5 are consecutive, 2131165309 to 2131165313, so found_N equals found_1 + N -
   * 1 for these values. For example, found_4 is 2131165309 + 3 = 2131165312.
   */
  public static final int found_1 = 2131165309;
  public static final int found_2 = 2131165310;
  public static final int found_3 = 2131165311;
  public static final int found_4 = 2131165312;
  public static final int found_5 = 2131165313;
  public static final int foursquare = 2131165253;
  public static final int get_address = 2131165323;
  public static final int get_address_txt = 2131165324;
  public static final int get_code = 2131165367;
  public static final int goods_detail = 2131165400;
  public static final int goods_has_sell = 2131165534;
  public static final int goods_release = 2131165399;
  public static final int goods_type = 2131165397;
  public static final int google_plus_client_inavailable = 2131165221;
  public static final int googleplus = 2131165252;
  public static final int greate = 2131165533;
  public static final int help = 2131165407;
  public static final int help_info = 2131165409;
  public static final int home_search_hint = 2131165315;
  public static final int i_agree = 2131165380;
  public static final int iden_card = 2131165495;
  public static final int img_des = 2131165292;
  public static final int input_6_18_psd = 2131165389;
  public static final int input_address = 2131165352;
  public static final int input_alipay = 2131165353;
  public static final int input_code = 2131165392;
  public static final int input_content = 2131165355;
  public static final int input_iden_card = 2131165496;
  public static final int input_info = 2131165385;
  public static final int input_nick_name = 2131165350;
  public static final int input_now_price = 2131165413;
  public static final int input_old_price = 2131165414;
  public static final int input_old_psd = 2131165369;
  public static final int input_old_psd_num = 2131165387;
  public static final int input_phone = 2131165364;
  public static final int input_phone_num = 2131165386;
  public static final int input_psd = 2131165370;
  public static final int input_psd_num = 2131165388;
  public static final int input_real_name = 2131165349;
  public static final int input_reply = 2131165348;
  public static final int input_right_code = 2131165393;
  public static final int input_right_nickname = 2131165391;
  public static final int input_right_num = 2131165520;
  public static final int input_right_phone = 2131165390;
  public static final int input_schoole_date = 2131165377;
  public static final int input_title = 2131165354;
  public static final int input_type_info = 2131165412;
  public static final int input_user_name = 2131165351;
  public static final int instagram = 2131165260;
  public static final int instagram_client_inavailable = 2131165224;
  public static final int instapager_email_or_password_incorrect = 2131165275;
  public static final int instapaper = 2131165270;
  public static final int instapaper_email = 2131165271;
  public static final int instapaper_login = 2131165273;
  public static final int instapaper_logining = 2131165274;
  public static final int instapaper_pwd = 2131165272;
  public static final int is_ask_for_refund = 2131165442;
  public static final int is_can_deposit = 2131165439;
  public static final int is_confirm_refund = 2131165446;
  public static final int is_receivint_confirmation = 2131165450;
  public static final int is_refuse_refund = 2131165444;
  public static final int join_us = 2131165463;
  public static final int kaixin = 2131165242;
  public static final int kakaostory = 2131165265;
  public static final int kakaostory_client_inavailable = 2131165228;
  public static final int kakaotalk = 2131165264;
  public static final int kakaotalk_client_inavailable = 2131165227;
  public static final int laiwang = 2131165278;
  public static final int laiwang_client_inavailable = 2131165231;
  public static final int laiwangmoments = 2131165279;
  public static final int line = 2131165266;
  public static final int line_client_inavailable = 2131165226;
  public static final int linkedin = 2131165251;
  public static final int list_friends = 2131165193;
  public static final int loading = 2131165317;
  public static final int login = 2131165360;
  public static final int louzhu = 2131165486;
  public static final int man = 2131165375;
  public static final int medal_help = 2131165519;
  public static final int mingdao = 2131165263;
  public static final int mingdao_share_content = 2131165284;
  public static final int modify_address = 2131165365;
  public static final int modify_psd = 2131165462;
  public static final int money = 2131165328;
  public static final int multi_share = 2131165189;
  public static final int my_buy = 2131165433;
  public static final int my_collect = 2131165457;
  public static final int my_consult = 2131165482;
  public static final int my_identification = 2131165454;
  public static final int my_medal = 2131165455;
  public static final int my_personal_info = 2131165453;
  public static final int my_release = 2131165456;
  public static final int my_score = 2131165459;
  public static final int my_sell = 2131165432;
  public static final int my_topic = 2131165481;
  public static final int name = 2131165494;
  public static final int navi_pic = 2131165499;
  public static final int neteasemicroblog = 2131165247;
  public static final int new_register = 2131165358;
  public static final int next = 2131165382;
  public static final int nickname = 2131165490;
  public static final int note_release = 2131165401;
  public static final int now_price = 2131165404;
  public static final int old_price = 2131165405;
  public static final int order = 2131165334;
  /**
   * The four order_* sort entries run 2131165340 to 2131165343 in the order default, latest,
   * price_low, price_high. This differs from the name order, where price_high comes before
   * price_low.
   */
  public static final int order_default = 2131165340;
  public static final int order_detail = 2131165469;
  public static final int order_id = 2131165470;
  public static final int order_latest = 2131165341;
  public static final int order_price_high = 2131165343;
  public static final int order_price_low = 2131165342;
  public static final int order_state = 2131165474;
  public static final int param_error = 2131165522;
  public static final int pay_error = 2131165523;
  public static final int personal_page = 2131165480;
  public static final int phone_code = 2131165368;
  public static final int pinterest = 2131165255;
  public static final int pinterest_client_inavailable = 2131165223;
  public static final int please_reply = 2131165478;
  public static final int pocket = 2131165269;
  public static final int posi_pic = 2131165498;
  public static final int price = 2131165333;
  /**
   * price_100 to price_80000 are consecutive, 2131165335 to 2131165339, in ascending amount order.
   */
  public static final int price_100 = 2131165335;
  public static final int price_1000 = 2131165336;
  public static final int price_3000 = 2131165337;
  public static final int price_8000 = 2131165338;
  public static final int price_80000 = 2131165339;
  public static final int private_message = 2131165422;
  public static final int psd = 2131165362;
  public static final int psd_6_18 = 2131165379;
  public static final int psd_equal = 2131165395;
  public static final int psd_forget = 2131165363;
  public static final int pull_to_refresh = 2131165195;
  public static final int pull_up_for_more = 2131165316;
  public static final int qq = 2131165254;
  public static final int qq_client_inavailable = 2131165222;
  public static final int qzone = 2131165235;
  public static final int read_user_agreement = 2131165394;
  public static final int real_name = 2131165493;
  public static final int receive = 2131165319;
  public static final int receiver = 2131165320;
  public static final int receivint_confirmation = 2131165449;
  public static final int refreshing = 2131165197;
  public static final int refuse_refund = 2131165443;
  public static final int register = 2131165384;
  public static final int release = 2131165398;
  public static final int release_note = 2131165489;
  public static final int release_to_refresh = 2131165196;
  public static final int renren = 2131165241;
  public static final int reply = 2131165356;
  public static final int report = 2131165424;
  public static final int report_content = 2131165427;
  public static final int report_hint = 2131165426;
  public static final int report_hint_num = 2131165429;
  public static final int report_idea = 2131165425;
  public static final int report_idea_content = 2131165428;
  public static final int running = 2131165435;
  public static final int save = 2131165366;
  public static final int scan = 2131165344;
  public static final int school = 2131165332;
  public static final int school_info = 2131165475;
  public static final int score = 2131165460;
  public static final int score_shop = 2131165458;
  public static final int search = 2131165408;
  public static final int select_a_friend = 2131165199;
  public static final int select_one_plat_at_least = 2131165192;
  public static final int sell_cannot_delete = 2131165535;
  public static final int send = 2131165357;
  public static final int send_topic = 2131165488;
  public static final int service_group = 2131165465;
  public static final int service_time = 2131165521;
  public static final int setting = 2131165461;
  public static final int sex = 2131165374;
  public static final int shake2share = 2131165198;
  public static final int share = 2131165188;
  public static final int share_canceled = 2131165191;
  public static final int share_completed = 2131165190;
  public static final int share_content = 2131165314;
  public static final int share_erhuo = 2131165431;
  public static final int share_failed = 2131165194;
  public static final int share_to = 2131165187;
  public static final int share_to_baidutieba = 2131165281;
  public static final int share_to_mingdao = 2131165285;
  public static final int share_to_qq = 2131165283;
  public static final int share_to_qzone = 2131165282;
  public static final int share_to_qzone_default = 2131165286;
  public static final int sharing = 2131165186;
  public static final int shijizhifu = 2131165325;
  public static final int shortmessage = 2131165244;
  public static final int sign = 2131165528;
  public static final int sign_success = 2131165529;
  public static final int sinaweibo = 2131165233;
  public static final int sohumicroblog = 2131165245;
  public static final int sohusuishenkan = 2131165246;
  public static final int ssdk_recomm_app_friends_title = 2131165201;
  public static final int ssdk_recomm_click_for_more = 2131165213;
  public static final int ssdk_recomm_close = 2131165212;
  public static final int ssdk_recomm_download = 2131165202;
  public static final int ssdk_recomm_friends_sharing = 2131165204;
  /**
   * The share_before entries ascend second, minute, hour, date, from 2131165205 to 2131165208.
   * Their name order is a different one.
   */
  public static final int ssdk_recomm_share_before_date = 2131165208;
  public static final int ssdk_recomm_share_before_hour = 2131165207;
  public static final int ssdk_recomm_share_before_minute = 2131165206;
  public static final int ssdk_recomm_share_before_second = 2131165205;
  public static final int ssdk_recomm_share_completed = 2131165215;
  public static final int ssdk_recomm_share_failed = 2131165216;
  public static final int ssdk_recomm_share_msg_link = 2131165210;
  public static final int ssdk_recomm_share_share_to_another_plats = 2131165200;
  public static final int ssdk_recomm_share_to = 2131165209;
  public static final int ssdk_recomm_today_news = 2131165211;
  public static final int ssdk_recomm_view_count = 2131165203;
  public static final int ssdk_recomm_webpage_def_title = 2131165214;
  public static final int str_concel = 2131165484;
  /**
   * str_tab1 to str_tab4 are consecutive, 2131165293 to 2131165296.
   */
  public static final int str_tab1 = 2131165293;
  public static final int str_tab2 = 2131165294;
  public static final int str_tab3 = 2131165295;
  public static final int str_tab4 = 2131165296;
  public static final int submit = 2131165383;
  public static final int sys_message = 2131165423;
  public static final int take_from_pics = 2131165421;
  public static final int take_photo = 2131165420;
  public static final int tel = 2131165322;
  public static final int tel_phone = 2131165321;
  public static final int telephone_num = 2131165361;
  public static final int tencentweibo = 2131165234;
  public static final int test_deal_time = 2131165473;
  public static final int test_order_id = 2131165471;
  public static final int test_price = 2131165410;
  public static final int today = 2131165345;
  public static final int topic = 2131165485;
  public static final int tumblr = 2131165257;
  public static final int twitter = 2131165240;
  /**
   * The type_N ids run in numeric order even though the names sort type_10 and type_11 before
   * type_2. type_N equals type_0 + N for all twelve. For example, type_10 is 2131165297 + 10 =
   * 2131165307.
   */
  public static final int type_0 = 2131165297;
  public static final int type_1 = 2131165298;
  public static final int type_10 = 2131165307;
  public static final int type_11 = 2131165308;
  public static final int type_2 = 2131165299;
  public static final int type_3 = 2131165300;
  public static final int type_4 = 2131165301;
  public static final int type_5 = 2131165302;
  public static final int type_6 = 2131165303;
  public static final int type_7 = 2131165304;
  public static final int type_8 = 2131165305;
  public static final int type_9 = 2131165306;
  public static final int up_img = 2131165417;
  public static final int upload_pic = 2131165492;
  public static final int use_login_button = 2131165287;
  public static final int user_agreement = 2131165381;
  public static final int username = 2131165373;
  /**
   * v1 to v8 take 2131165501 to 2131165508, and v1_name to v8_name take the next eight, 2131165509
   * to 2131165516. So vN_name equals vN + 8 for these values; for example, v3 is 2131165503 and
   * v3_name is 2131165511. The relation holds only while no string is added between them.
   */
  public static final int v1 = 2131165501;
  public static final int v1_name = 2131165509;
  public static final int v2 = 2131165502;
  public static final int v2_name = 2131165510;
  public static final int v3 = 2131165503;
  public static final int v3_name = 2131165511;
  public static final int v4 = 2131165504;
  public static final int v4_name = 2131165512;
  public static final int v5 = 2131165505;
  public static final int v5_name = 2131165513;
  public static final int v6 = 2131165506;
  public static final int v6_name = 2131165514;
  public static final int v7 = 2131165507;
  public static final int v7_name = 2131165515;
  public static final int v8 = 2131165508;
  public static final int v8_name = 2131165516;
  public static final int version = 2131165466;
  public static final int version_update = 2131165467;
  public static final int vkontakte = 2131165259;
  public static final int website = 2131165218;
  public static final int wechat = 2131165236;
  public static final int wechat_client_inavailable = 2131165220;
  public static final int wechatfavorite = 2131165238;
  public static final int wechatmoments = 2131165237;
  public static final int weibo_oauth_regiseter = 2131165217;
  public static final int weibo_upload_content = 2131165219;
  public static final int whatsapp = 2131165268;
  public static final int whatsapp_client_inavailable = 2131165229;
  public static final int woman = 2131165376;
  public static final int write_info = 2131165491;
  public static final int year = 2131165430;
  public static final int yixin = 2131165261;
  public static final int yixin_client_inavailable = 2131165225;
  public static final int yixinmoments = 2131165262;
  public static final int youdao = 2131165249;
  public static final int your_pic = 2131165497;
  public static final int zhu = 2131165487;
}
