package com.drabevo.frtravel.Feiren_HD;

public final class R {
	
	public static final class anim {
		public static final int loading_to_welcome=0x7f040000;
		public static final int palm360_dismiss_anim=0x7f040001;
		public static final int palm360_pop_hide_anim=0x7f040002;
		public static final int palm360_pop_show_anim=0x7f040003;
		public static final int palm360_pop_up_to_down_hide_anim=0x7f040004;
		public static final int palm360_pop_up_to_down_show_anim=0x7f040005;
		public static final int palm360_show_anim=0x7f040006;
		public static final int point_frame=0x7f040007;
	}
	
	public static final class array {
		public static final int airline_company=0x7f07001e;
		public static final int airline_type=0x7f07001f;
		public static final int bank=0x7f070025;
		public static final int bank_card_type=0x7f070027;
		public static final int board_certification_type=0x7f07000c;
		public static final int boardcount=0x7f070018;
		public static final int certificate_type=0x7f07001a;
		public static final int certification_type=0x7f070009;
		public static final int certification_type_other_pay=0x7f07000b;
		public static final int city_selector=0x7f07002b;
		public static final int class_grade=0x7f07001c;
		public static final int class_grade_display=0x7f07001d;
		public static final int count_selector=0x7f07000e;
		public static final int favorites_type=0x7f070028;
		public static final int flight_pay_support_bank=0x7f070008;
		public static final int hotel_distance=0x7f07000a;
		public static final int hotel_rank=0x7f070011;
		public static final int hour=0x7f070013;
		public static final int info_management_type=0x7f07002a;
		public static final int insurance=0x7f070023;
		public static final int international_city_selector=0x7f07002c;
		public static final int latest_arrival_time=0x7f070015;
		public static final int minute=0x7f070014;
		public static final int month=0x7f070016;
		public static final int order_ensure_method=0x7f070012;
		public static final int order_management=0x7f070026;
		public static final int palm360_business_menu_array=0x7f070003;
		public static final int palm360_clockadd_12hour_array=0x7f070001;
		public static final int palm360_clockadd_hour_array=0x7f070000;
		public static final int palm360_clockadd_mins_array=0x7f070002;
		public static final int palm360_map_category_array=0x7f070004;
		public static final int palm360_map_category_array_values=0x7f070005;
		public static final int palm360_map_xunlu_menu_values=0x7f070006;
		public static final int palm360_map_xunlu_menu_values2=0x7f070007;
		public static final int passengercount=0x7f070019;
		public static final int pay_method=0x7f070020;
		public static final int pay_type=0x7f07002f;
		public static final int people_type=0x7f07002e;
		public static final int personal_info_type=0x7f070029;
		public static final int price_range=0x7f07000d;
		public static final int province=0x7f070010;
		public static final int question_feedback_type=0x7f07002d;
		public static final int reimbursement_vouchers=0x7f070022;
		public static final int room_count_selector=0x7f07000f;
		public static final int roomcount=0x7f070017;
		public static final int start_time=0x7f07001b;
		public static final int ticket_method=0x7f070021;
		public static final int vouchers_method=0x7f070024;
		
	}
	
	public static final class attr {
		public static final int count=0x7f010000;
		public static final int space=0x7f010001;
		public static final int point_size=0x7f010002;
		public static final int point_seleted_color=0x7f010003;
		public static final int point_normal_color=0x7f010004;
		public static final int point_radius=0x7f010005;
		public static final int all_count=0x7f010006;
		public static final int star_width=0x7f010007;
		public static final int star_height=0x7f010008;
		public static final int selected_count=0x7f010009;
		public static final int adSize=0x7f01000a;
		public static final int adSizes=0x7f01000b;
		public static final int adUnitId=0x7f01000c;
		public static final int mapType=0x7f01000d;
		public static final int cameraBearing=0x7f01000e;
		public static final int cameraTargetLat=0x7f01000f;
		public static final int cameraTargetLng=0x7f010010;
		public static final int cameraTilt=0x7f010011;
		public static final int cameraZoom=0x7f010012;
		public static final int uiCompass=0x7f010013;
		public static final int uiRotateGestures=0x7f010014;
		public static final int uiScrollGestures=0x7f010015;
		public static final int uiTiltGestures=0x7f010016;
		public static final int uiZoomControls=0x7f010017;
		public static final int uiZoomGestures=0x7f010018;
		public static final int useViewLifecycle=0x7f010019;
		public static final int zOrderOnTop=0x7f01001a;
		public static final int headerText=0x7f01001b;
		public static final int tempAction=0x7f01001c;
		public static final int headerImage=0x7f01001d;
		public static final int headerStar=0x7f01001e;
		public static final int headerStarNum=0x7f01001f;
		
		/**
		 * Description:出发城市
		 */
		public static final int startCity=0x7f010020;
		
		/**
		 * Description:到达城市
		 */
		public static final int arriveCity=0x7f010022;
		
		/**
		 * Description: 起飞日期
		 */
		public static final int startDate=0x7f010021;
		
		/**
		 * Description: 到达日期
		 */
		public static final int arriveDate=0x7f010023;
		
		/**
		 * Description: 通用底部高度
		 */
		public static final int mar_btom=0x7f010024;
		
		/**
		 * <p>Description: State for selectable dates.
         */
		public static final int state_selectable = 0x7f010025;
		
		/**
		 * <p>Description: State for current month.
         */
		public static final int state_current_month = 0x7f010026;
		
		/**
		 * <p>Description: State for today.
         */
		public static final int state_today = 0x7f010027;
		
		/**
		 * <p>Description: State for the first day in a range.
         */
		public static final int state_range_first = 0x7f010028;
		
		/**
		 * <p>Description: State for days in the middle of a range.
         */
		public static final int state_range_middle = 0x7f010029;
		
		/**
		 * <p>Description: State for the last day in a range.
         */
		public static final int state_range_last = 0x7f01002a;
	}
	
	public static final class color {
		public static final int tab_label=0x7f080047;
		public static final int bg_hui=0x7f08005f;
		public static final int bg_date_hui_deep=0x7f080063;
		public static final int tv_hui=0x7f080062;
		public static final int deep_hui=0x7f080061;
		public static final int new_hui_qian=0x7f08005e;
		public static final int huise_tielt=0x7f08005c;
		public static final int new_hui=0x7f08005d;
		public static final int bg_date_hui=0x7f080060;
		public static final int bg_date_hui_no=0x7f080048;
		public static final int deep_blue=0x7f08005a;
		public static final int red=0x7f080059;
		public static final int new_red=0x7f08005b;
		public static final int common_action_bar_splitter=0x7f080026;
		public static final int jiudian_txt_hui=0x7f080049;
		public static final int deep_gray=0x7f08007b;
		public static final int deep_gray1=0x7f08007c;
		public static final int deep_gray2=0x7f08007d;
		public static final int deep_gray3=0x7f08007e;
		public static final int deep_gray4=0x7f08007f;
		public static final int deep_gray5=0x7f080080;
		public static final int deep_gray6=0x7f080081;
		public static final int deep_gray7=0x7f080082;
		public static final int deep_gray8=0x7f080083;
		public static final int light_gray=0x7f080084;
		public static final int light_gray1=0x7f080085;
		public static final int light_gray2=0x7f080086;
		public static final int back_gray=0x7f080087;
		public static final int fade_out1=0x7f080073;
		public static final int fade_out2=0x7f080074;
		public static final int fade_out3=0x7f080075;
		public static final int fade_out4=0x7f080076;
		public static final int fade_out5=0x7f080077;
		public static final int fade_out6=0x7f080078;
		public static final int fade_out7=0x7f080079;
		public static final int fade_out8=0x7f08007a;
		public static final int ziti_huise=0x7f080071;
		public static final int huixian=0x7f080070;
		public static final int yijian=0x7f08006c;
		public static final int shezhi=0x7f08006b;
		public static final int bangzhu=0x7f08006a;
		public static final int guanyu=0x7f08006e;
		
		public static final int home=0x7f08006d;
		public static final int lc_left_text_color=0x7f080016;
		
		public static final int color1=0x7f08004a;
		public static final int color2=0x7f08004b;
		public static final int color3=0x7f08004c;
		public static final int color4=0x7f08004d;
		public static final int color5=0x7f08004e;
		public static final int color6=0x7f08004f;
		public static final int color7=0x7f080050;
		public static final int color8=0x7f080051;
		public static final int color9=0x7f080052;
		public static final int color10=0x7f080053;
		public static final int color11=0x7f080054;
		public static final int color12=0x7f080055;
		public static final int color13=0x7f080056;
		public static final int color14=0x7f080057;
		public static final int color15=0x7f080058;
		
		public static final int tempus_blue=0x7f080035;
		public static final int tempus_light_blue=0x7f080038;
		public static final int tempus_orange=0x7f080039;
		public static final int tempus_green=0x7f08003a;
		public static final int tempus_gray=0x7f080037;
		public static final int tempus_yellow=0x7f080030;
		public static final int tempus_city_gray=0x7f080032;
		public static final int tempus_order_gray=0x7f080033;
		public static final int tempus_cal_blue=0x7f080034;
		public static final int tempus_aboutus_blue=0x7f080036;
		public static final int half_white=0x7f080043;
		public static final int login=0x7f08003b;
		public static final int title_check=0x7f08003c;
		public static final int tempus_calendar_selected=0x7f08003d;
		public static final int tempus_calendar_today_text=0x7f08003e;
		public static final int tempus_calendar_today=0x7f08003f;
		public static final int tempus_calendar_txt_whrite=0x7f080040;
		public static final int black=0x7f080041;
		
		public static final int white=0x7f08002d;
		public static final int white1=0x7f08002e;
		public static final int green=0x7f08002f;
		public static final int edit_gray=0x7f080092;
		
		public static final int top_text_color=0x7f08002b;
		public static final int text_colorBackGround=0x7f08002a;
		public static final int text_colorgray=0x7f080029;
		public static final int text_colorgreen=0x7f080028;
		public static final int text_color=0x7f080027;
		public static final int common_signin_btn_dark_text_default=0x7f08001d;
		public static final int common_signin_btn_dark_text_pressed=0x7f08001e;
		public static final int common_signin_btn_dark_text_disabled=0x7f08001f;
		public static final int common_signin_btn_dark_text_focused=0x7f080020;
		public static final int common_signin_btn_light_text_default=0x7f080021;
		public static final int common_signin_btn_light_text_pressed=0x7f080022;
		public static final int common_signin_btn_light_text_disabled=0x7f080023;
		public static final int common_signin_btn_light_text_focused=0x7f080024;
		public static final int common_signin_btn_default_background=0x7f080025;
		public static final int common_signin_btn_text_dark=0x7f08009e;
		public static final int common_signin_btn_text_light=0x7f08009f;
		
		public static final int huiyuan=0x7f080069;
		public static final int ziti_lanse=0x7f080045;
		public static final int city_sele_hui1=0x7f080044;
		public static final int city_sele_hui=0x7f080046;
		public static final int welcome_tips_bg=0x7f080072;
		public static final int kaijia=0x7f080068;
		public static final int dingdan=0x7f080066;
		public static final int denglu=0x7f080067;
		public static final int jipiao=0x7f080065;
		public static final int jiudian=0x7f080064;
		public static final int transparent=0x7f080089;
		public static final int orange=0x7f08008a;
		public static final int flightaction=0x7f08006f;
		public static final int blue=0x7f08002c;
		public static final int text_green=0x7f080088;
		public static final int header_gray=0x7f08008c;
		public static final int bg_green=0x7f08008d;
		public static final int content_orange=0x7f08008f;
		public static final int calendar_today=0x7f08008b;
		public static final int calendar_blue_title=0x7f080042;
		public static final int calendar_active_month_bg=0x7f080093;
		public static final int calendar_bg=0x7f080094;
		public static final int calendar_divider=0x7f080095;
		public static final int calendar_inactive_month_bg=0x7f080096;
		public static final int calendar_selected_day_bg=0x7f080097;
		public static final int calendar_selected_range_bg=0x7f080098;
		public static final int calendar_text_inactive=0x7f080099;
		public static final int calendar_text_active=0x7f08009a;
		public static final int calendar_text_selected=0x7f08009b;
		public static final int calendar_text_unselectable=0x7f08009c;
		public static final int calendar_text_selector=0x7f08009d;
		public static final int palm360_bgColor=0x7f080000;
		public static final int bg_orange=0x7f08008e;
		public static final int floorcolor=0x7f08001b;
		public static final int palm360_white=0x7f080001;
		public static final int palm360_transparent=0x7f080002;
		public static final int palm360_black=0x7f080003;
		public static final int palm360_long_btn_blue_bgColor=0x7f080004;
		public static final int palm360_long_btn_blue_bgColor_click=0x7f080005;
		public static final int palm360_long_btn_red_bgColor=0x7f080006;
		public static final int palm360_long_btn_red_bgColor_click=0x7f080007;
        public static final int palm360_detail_white_layout_textColor=0x7f080008;
        public static final int palm360_detail_info_textColor=0x7f080009;
        public static final int palm360_detail_btn_textColor=0x7f08000a;
        public static final int palm360_price_list_item_title_textColor=0x7f08000b;
        public static final int palm360_price_list_item_textColor=0x7f08000c;
        public static final int palm360_comment_list_renjun_textColor=0x7f08000d;
        public static final int palm360_comment_list_content_textColor=0x7f08000e;
        public static final int palm360_comment_list_name_time_textColor=0x7f08000f;
        public static final int transparent_background=0x7f080010;
        public static final int palm360_business_detail_list_item_name_textColor=0x7f080011;
        public static final int palm360_business_detail_list_item_price_textColor=0x7f080012;
        public static final int palm360_business_detail_list_item_pre_price_textColor=0x7f080013;
        public static final int palm360_textStyle1_textColor=0x7f080014;
        public static final int palm360_textStyle2_textColor=0x7f080015;
        public static final int palm360_business_switch_floor_item_textColor=0x7f080017;
        public static final int palm360_area_select_color=0x7f080018;
        public static final int palm360_area_normal_color=0x7f080019;
        public static final int palm360_orangeclor=0x7f08001a;
        public static final int palm360_textColor_a1=0x7f08001c;
        public static final int tempus_hint_color=0x7f080031;

        public static final int normal_gray=0x7f080091;
        public static final int normal_green=0x7f080090;
        public static final int palm360_mm_btn_text=0x7f0800a0;
        public static final int palm360_mm_style_one_btn_text=0x7f0800a1;
        public static final int palm360_mm_style_two_btn_text=0x7f0800a2;
	}
	
	public static final class dimen {
		public static final int activity_horizontal_margin=0x7f060000;
		public static final int activity_vertical_margin=0x7f060001;
		public static final int calendar_day_headers_paddingbottom=0x7f060026;
		public static final int calendar_month_title_bottommargin=0x7f060028;
		public static final int calendar_month_topmargin=0x7f060027;
		public static final int calendar_text_medium=0x7f060029;
		public static final int calendar_text_small=0x7f06002a;
		public static final int palm360_LargeTextSize=0x7f060003;
		public static final int palm360_TitleTextSize=0x7f060002;
		public static final int palm360_business_detail_list_item_name_textSize=0x7f060019;
		public static final int palm360_business_detail_list_item_pre_price_textSize=0x7f06001b;
		public static final int palm360_business_detail_list_item_price_textSize=0x7f06001a;
		public static final int palm360_business_switch_floor_item_height=0x7f060022;
		public static final int palm360_business_switch_floor_item_textSize=0x7f060023;
		public static final int palm360_comment_list_author_textSize=0x7f060017;
		public static final int palm360_comment_list_content_textSize=0x7f060016;
		public static final int palm360_comment_list_item_star_width_height=0x7f060021;
		public static final int palm360_comment_list_renjun_textSize=0x7f060015;
		public static final int palm360_comment_list_time_textSize=0x7f060018;
		public static final int palm360_detail_info_textSize=0x7f06000e;
		public static final int palm360_detail_white_layout_height=0x7f060006;
		public static final int palm360_detail_white_layout_margin_left=0x7f060007;
		public static final int palm360_detail_white_layout_margin_right=0x7f060008;
		public static final int palm360_detail_white_layout_one_tv_width=0x7f06000c;
		public static final int palm360_detail_white_layout_pading_left=0x7f060009;
		public static final int palm360_detail_white_layout_pading_right=0x7f06000a;
		public static final int palm360_detail_white_layout_textSize=0x7f06000b;
		public static final int palm360_detail_white_layout_two_tv_marign_left=0x7f06000d;
		public static final int palm360_detailt_btn_paddinbg_top_bottom=0x7f060010;
		public static final int palm360_detailt_btn_padding_left_rignt=0x7f06000f;
		public static final int palm360_price_list_item_height=0x7f060013;
		public static final int palm360_price_list_item_margin_left_right=0x7f060014;
		public static final int palm360_price_list_textView_textSize=0x7f060012;
		public static final int palm360_right_arrow_height=0x7f060020;
		public static final int palm360_right_arrow_width=0x7f06001f;
		public static final int palm360_shape_blue_with_border_Radius=0x7f060024;
		public static final int palm360_terminal_floor_textSize=0x7f060025;
		public static final int palm360_textStyle1_textSize=0x7f06001c;
		public static final int palm360_textStyle2_textSize=0x7f06001d;
		public static final int palm360_textStyle3_textSize=0x7f06001e;
		public static final int palm360_textView_width1=0x7f060011;
		public static final int palm360_titleBar_center_testSize=0x7f060005;
		public static final int palm360_titleBar_height=0x7f060004;
	}
	
	public static final class drawable {
		public static final int aboutus_white_gray_bg=0x7f020000;
		public static final int ac_3u=0x7f020001;
		public static final int ac_8l=0x7f020002;
		public static final int ac_bk=0x7f020003;
		public static final int ac_ca=0x7f020004;
		public static final int ac_cn=0x7f020005;
		public static final int ac_cz=0x7f020006;
		public static final int ac_eu=0x7f020007;
		public static final int ac_fm=0x7f020008;
		public static final int ac_g5=0x7f020009;
		public static final int ac_gs=0x7f02000a;
		public static final int ac_ho=0x7f02000b;
		public static final int ac_hu=0x7f02000c;
		public static final int ac_jd=0x7f02000d;
		public static final int ac_jr=0x7f02000e;
		public static final int ac_kn=0x7f02000f;
		public static final int ac_ky=0x7f020010;
		public static final int ac_mf=0x7f020011;
		public static final int ac_mu=0x7f020012;
		public static final int ac_pn=0x7f020013;
		public static final int ac_sc=0x7f020014;
		public static final int ac_zh=0x7f020015;
		public static final int all=0x7f020016;
		public static final int all_1=0x7f020017;
		public static final int answer_gray_bg_right=0x7f02001a;
		public static final int arrow_new=0x7f02001b;
		public static final int ask=0x7f02001c;
		public static final int ask_1=0x7f02001d;
		public static final int background_middle=0x7f02001f;
		
		public static final int bg_translucent=0x7f02002d;
		
		public static final int all_normal=0x7f020018;
		public static final int all_select=0x7f020019;
		public static final int background_right=0x7f020020;
		public static final int background_left=0x7f02001e;
		public static final int bg_ads=0x7f020021;
		public static final int bg_check=0x7f020022;
		public static final int bg_fade_out=0x7f020023;
		public static final int bg_left=0x7f020024;
		public static final int bg_list_g=0x7f020025;
		public static final int bg_logo=0x7f020026;
		public static final int bg_price=0x7f020027;
		public static final int bg_query1111=0x7f020028;
		public static final int bg_recommended=0x7f020029;
		public static final int bg_star=0x7f02002a;
		public static final int bg_start=0x7f02002b;
		public static final int bg_successful_pad=0x7f02002c;
		public static final int blue_add=0x7f02002e;
		public static final int bottom_btn_remind_icon=0x7f02002f;
		public static final int btn_about2_ckeck=0x7f020030;
		public static final int btn_about2_normal=0x7f020031;
		public static final int btn_above_ckeck=0x7f020032;
		public static final int btn_above_normal=0x7f020033;
		public static final int btn_aircraft_ckeck=0x7f020034;
		public static final int btn_aircraft_normal=0x7f020035;
		public static final int btn_below_ckeck=0x7f020036;
		public static final int btn_below_normal=0x7f020037;
		public static final int btn_booking_normal=0x7f020038;
		public static final int btn_booking_pressed=0x7f020039;
		public static final int btn_choose_hotel=0x7f02003a;
		public static final int btn_click=0x7f02003b;
		public static final int btn_collection2_ckeck=0x7f02003c;
		public static final int btn_collection2_normal=0x7f02003d;
		public static final int btn_collection_normal=0x7f02003e;
		public static final int btn_daodao_normal=0x7f02003f;
		public static final int btn_daodao_pressed=0x7f020040;
		public static final int btn_details_normal=0x7f020041;
		public static final int btn_details_pressed=0x7f020042;
		public static final int btn_direction=0x7f020043;
		public static final int btn_dynamic_normal=0x7f020044;
		public static final int btn_dynamic_pressed=0x7f020045;
		public static final int btn_editor_normal=0x7f020046;
		public static final int btn_exchange_normal=0x7f020047;
		public static final int btn_exchange_pressed=0x7f020048;
		public static final int btn_exit_normal=0x7f020049;
		public static final int btn_exit_pressed=0x7f02004a;
		public static final int btn_grogshop2_ckeck=0x7f02004b;
		public static final int btn_grogshop2_normal=0x7f02004c;
		public static final int btn_guan3_normal=0x7f02004d;
		public static final int btn_guan3_pressed=0x7f02004e;
		public static final int btn_guan_normal=0x7f02004f;
		public static final int btn_guan_pressed=0x7f020050;
		public static final int btn_guide_normal=0x7f020051;
		public static final int btn_help2_ckeck=0x7f020052;
		public static final int btn_help2_normal=0x7f020053;
		public static final int btn_help_normal=0x7f020054;
		public static final int btn_hotel_ckeck=0x7f020055;
		public static final int btn_hotel_normal=0x7f020056;
		public static final int btn_hotel_normal2=0x7f020057;
		public static final int btn_hotel_pressed=0x7f020058;

		public static final int btn_kaijia_selector=0x7f020059;
		public static final int btn_kanban_normal=0x7f02005a;
		public static final int btn_kanban_pressed=0x7f02005b;
		public static final int btn_label_normal=0x7f02005c;
		public static final int btn_label_pressed=0x7f02005d;
		public static final int btn_locate=0x7f02005e;
		public static final int btn_locate_normal=0x7f02005f;
		public static final int btn_locate_pressed=0x7f020060;
		public static final int btn_map3_normal=0x7f020061;
		public static final int btn_map3_pressed=0x7f020062;
		public static final int btn_map_normal=0x7f020063;
		public static final int btn_map_pressed=0x7f020064;
		public static final int btn_mobile=0x7f020065;
		public static final int btn_more_ckeck=0x7f020066;
		public static final int btn_more_normal=0x7f020067;
		public static final int btn_offer_normal=0x7f020068;
		public static final int btn_offer_pressed=0x7f020069;
		public static final int btn_open_login=0x7f02006a;
		public static final int btn_orange_normal=0x7f02006b;
		public static final int btn_orange_pressed=0x7f02006c;
		public static final int btn_overview_normal=0x7f02006d;
		public static final int btn_overview_pressed=0x7f02006e;

		public static final int btn_pad_exchange_normal=0x7f02006f;
		public static final int btn_pad_exchange_pressed=0x7f020070;
	}

}
