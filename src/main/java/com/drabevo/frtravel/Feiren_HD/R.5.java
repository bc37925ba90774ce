package com.drabevo.frtravel.Feiren_HD;

public final class R {
	public static final class string {

		public static final int xlistview_footer_hint_normal = 2131361836;
		public static final int xlistview_footer_hint_ready = 2131361837;
		public static final int xlistview_header_hint_normal = 2131361832;
		public static final int xlistview_header_hint_ready = 2131361833;
		public static final int xlistview_header_hint_loading = 2131361834;
		public static final int xlistview_header_last_time = 2131361835;
		public static final int tft_id = 2131361868;
		public static final int version_file_uri = 2131361869;

		public static final int sh_add_to_usualhotel_fail = 2131362322;

		public static final int sh_hotel_add_success = 2131362320;

		public static final int sh_hotel_already_exist = 2131362321;

		public static final int sh_show_hotel_pic = 2131362319;

		public static final int sh_tv_default_city = 2131362313;

		public static final int sf_tv_default_airline_company = 2131362311;

		public static final int sf_tv_default_arrive_city = 2131362310;

		public static final int sf_tv_default_start_city = 2131362309;

		public static final int sunday = 2131362483;

		public static final int thursday = 2131362487;

		public static final int tuesday = 2131362485;

		public static final int wednesday = 2131362486;

		public static final int source = 2131362535;
		public static final int share = 2131362478;
		public static final int social_manager = 2131362476;
		public static final int tecent_shouquan = 2131362477;

		public static final int submit = 2131362372;
		public static final int submit_fail = 2131362404;

		public static final int trade_time = 2131362642;

		public static final int update_account_password = 2131362628;
		public static final int update_password = 2131362438;
		public static final int update_password_success = 2131362439;
		public static final int update_time = 2131362536;
		public static final int update_version = 2131362650;
		public static final int user_login = 2131362435;
		public static final int user_logout = 2131362436;
		public static final int user_register = 2131362441;
		public static final int usual_traveller = 2131362602;
		public static final int total_cash = 2131362636;

		public static final int welcome_ad_uri = 2131362503;
		public static final int week = 2131362500;
		public static final int whole_price = 2131362498;
		public static final int widget_imageview = 2131362588;
		public static final int time = 2131362395;

		public static final int yanzheng = 2131362371;
		public static final int year = 2131362382;
		public static final int year_l = 2131362383;
		public static final int yes = 2131362398;
		public static final int yuan = 2131362400;

		public static final int zj_tel = 2131362509;
		public static final int zq_tel = 2131362508;
	}

	public static final class style {
	    public static final int AppBaseTheme = 2131427328;

	    public static final int AppTheme = 2131427363;

	    public static final int dialog = 2131427364;

	    public static final int filght_city_date_smaller_style = 2131427544;

	    public static final int new_title_tab_style = 2131427365;

	    public static final int order_big_title_style = 2131427428;

	    public static final int order_bigger_space_style = 2131427377;

	    public static final int order_black_wrap_bigger_bold_style = 2131427418;

	    public static final int appmangertab = 2131427549;

	    public static final int order_button_style = 2131427440;

	    public static final int order_back_imageview_style = 2131427396;

	    public static final int order_content_style = 2131427429;

	    public static final int order_description_style = 2131427430;

	    public static final int order_edittext_readonly_style = 2131427445;

	    public static final int order_edittext_style = 2131427442;

	    public static final int order_flight_city_style = 2131427382;

	    public static final int order_flight_middleline_style = 2131427380;

	    public static final int order_flight_planedate_icon_style = 2131427376;

	    public static final int order_gray_split_style = 2131427371;

	    public static final int order_head_title_style = 2131427419;

	    public static final int order_highlight_style = 2131427438;

	    public static final int order_homespace_mdpi_v_style = 2131427389;

	    public static final int order_homespace_v_style = 2131427388;

	    public static final int order_hotel_graytext_style = 2131427384;

	    public static final int order_hotel_nomaltext_style = 2131427383;

	    public static final int order_h_imageview_style = 2131427397;

	    public static final int order_imageview_grid_style = 2131427395;

	    public static final int order_imageview_line_style = 2131427393;

	    public static final int order_imageview_line_v_style = 2131427392;

	    public static final int order_imageview_style = 2131427394;

	    public static final int order_listview_style = 2131427449;

	    public static final int order_listview_style1 = 2131427451;

	    public static final int order_listview_style_new = 2131427452;

	    public static final int order_listview_style_no_line = 2131427450;

	    public static final int order_listview_wrap_style_hasline = 2131427454;

	    public static final int order_listview_wrap_style = 2131427453;

	    public static final int order_long_button_style_new = 2131427475;

	    public static final int order_middleline_style = 2131427381;

	    public static final int order_middle_space_style = 2131427375;

	    public static final int order_multiline_style = 2131427446;

	    public static final int order_price_style = 2131427413;

	    public static final int order_radiogroup_style = 2131427455;

	    public static final int order_radiogroup_v_style = 2131427456;

	    public static final int order_scrollview_cuxiao = 2131427369;

	    public static final int order_scrollview_style = 2131427366;

	    public static final int order_scrollview_wrap_style = 2131427368;

	    public static final int order_small_wrap_content_padding_lr_style = 2131427437;

	    public static final int order_small_wrap_content_style = 2131427436;

	    public static final int order_smallerer_space_style = 2131427379;

	    public static final int order_smallest_space_style = 2131427385;

	    public static final int order_smaller_black_style = 2131427405;

	    public static final int order_smaller_black_style_new = 2131427406;

	    public static final int order_smaller_highlight_style = 2131427439;

	    public static final int order_smaller_price_style = 2131427414;

	    public static final int order_smaller_space_style = 2131427378;

	    public static final int order_smaller_space_v_style = 2131427386;

	    public static final int order_smaller_spinner_style_new = 2131427448;

	    public static final int order_space_style = 2131427374;

	    public static final int order_space_v_big_style = 2131427390;

	    public static final int order_space_v_style = 2131427387;

	    public static final int order_spinner_style = 2131427447;

	    public static final int order_spliter_v_style = 2131427391;

	    public static final int order_split_dot_style = 2131427372;

	    public static final int order_split_fade_style = 2131427373;

	    public static final int order_split_imageview_style = 2131427399;

	    public static final int order_split_style = 2131427370;

	    public static final int order_title_fullrow_style_new = 2131427424;

	    public static final int order_title_fullrow_style = 2131427423;

	    public static final int order_title_style = 2131427422;

	    public static final int order_v_imageview_style = 2131427398;

	    public static final int order_white_wrap_normal_style = 2131427417;

	    public static final int order_white_wrap_style = 2131427415;

	    public static final int order_white_wrap_style_smalltext = 2131427416;

	    public static final int order_wholeline_edittext_style = 2131427444;

	    public static final int order_wrap_big_content_blue_style = 2131427435;

	    public static final int order_wrap_button_style = 2131427441;

	    public static final int order_wrap_content_big_blue_style = 2131427412;

	    public static final int order_wrap_content_black_style = 2131427401;

	    public static final int order_wrap_content_bold_style = 2131427411;

	    public static final int order_wrap_content_gray_style = 2131427432;

	    public static final int order_wrap_content_normal_white_style = 2131427402;

	    public static final int order_wrap_content_orange_style = 2131427410;

	    public static final int order_wrap_content_pure_style = 2131427409;

	    public static final int order_wrap_content_red_style = 2131427433;

	    public static final int order_wrap_content_smaller_blue_style = 2131427407;

	    public static final int order_wrap_content_smaller_gray_style = 2131427408;

	    public static final int order_wrap_content_style = 2131427431;

	    public static final int order_wrap_content_white_style = 2131427400;

	    public static final int order_wrap_edittext_style = 2131427443;

	    public static final int order_wrap_padding_title_style = 2131427427;

	    public static final int order_wrap_smaller_content_gray_style = 2131427434;

	    public static final int order_wrap_title_style = 2131427425;

	    public static final int order_wrap_title_style_black = 2131427426;

	    public static final int palm360_AppTheme = 2131427329;

	    public static final int palm360_TransparenceTheme = 2131427334;

	    public static final int palm360_popwindow_anim_style = 2131427337;

	    public static final int palm360_popwindow_anim_up_to_down_style = 2131427338;

	    public static final int palm360_titleBar_center_text_Style = 2131427341;

	    public static final int palm360_titleBar_layoutStyle = 2131427339;

	    public static final int palm360_titleBar_left_btn_Style = 2131427340;

	    public static final int palm360_titleBar_right_btn_Style = 2131427342;

	    public static final int palm360_detail_blue_btn_style = 2131427350;

	    public static final int palm360_detail_btn_style = 2131427349;

	    public static final int palm360_detail_info_textStyle = 2131427348;

	    public static final int palm360_detail_layout_style = 2131427343;

	    public static final int palm360_detail_layout_style_0 = 2131427345;

	    public static final int palm360_detail_red_btn_style = 2131427351;

	    public static final int palm360_detail_white_layout_style = 2131427344;

	    public static final int palm360_detail_white_layout_textStyle = 2131427346;

	    public static final int palm360_detail_white_layout_textStyle_1 = 2131427347;

	    public static final int palm360_MMButton = 2131427336;

	    public static final int palm360_MMLineActionButton = 2131427333;

	    public static final int palm360_MMLineButton = 2131427335;

	    public static final int palm360_MMTheme_DataSheet = 2131427330;

	    public static final int palm360_text_style_title_big_black = 2131427332;

	    public static final int palm360_text_style_title_big_white = 2131427331;

	    public static final int palm360_business_detail_list_item_name_style = 2131427355;

	    public static final int palm360_business_detail_list_item_pre_price_style = 2131427357;

	    public static final int palm360_business_detail_list_item_price_style = 2131427356;

	    public static final int palm360_business_switch_floor_item_textStyle = 2131427362;

	    public static final int palm360_price_list_item_textView_style = 2131427353;

	    public static final int palm360_price_list_textView_style = 2131427352;

	    public static final int palm360_right_arrow_style = 2131427359;

	    public static final int palm360_roomRatingBar = 2131427354;

	    public static final int palm360_textStyle1 = 2131427358;

	    public static final int palm360_textStyle3 = 2131427361;

	    public static final int palm360_comment_list_item_star_style = 2131427360;

	    public static final int radio_text = 2131427554;

	    public static final int filter_middle = 2131427555;

	    public static final int bottom_tab_style = 2131427553;

	    public static final int layout_button_below = 2131427539;

	    public static final int date_red = 2131427547;

	    public static final int filght_date_styl3 = 2131427545;

	    public static final int radio_style_hotel = 2131427367;

	    public static final int tempus_dialog = 2131427556;

	    public static final int filght_right_arrow_new_style = 2131427543;

	    public static final int layout_title_threecol = 2131427510;

	    public static final int linear_whole_page_10padding_style = 2131427477;

	    public static final int layout_submit_below = 2131427541;

	    public static final int layout_title_threecol_new = 2131427511;

	    public static final int layout_title_threecol2 = 2131427515;

	    public static final int common_griditem_style = 2131427420;

	    public static final int single_griditem_style = 2131427421;

	    public static final int layout_title_big_twocol35 = 2131427492;

	    public static final int layout_list_above = 2131427540;

	    public static final int layout_fourcol15 = 2131427531;

	    public static final int title_tab_style = 2131427548;

	    public static final int linear_whole_page_5padding_style = 2131427478;

	    public static final int layout_content_fourcol1 = 2131427527;

	    public static final int layout_weather_40 = 2131427499;

	    public static final int radio_multi_style = 2131427557;

	    public static final int layout_fivecol_20 = 2131427535;

	    public static final int radio_flight_style = 2131427558;

	    public static final int layout_highlight_content_threecol = 2131427513;

	    public static final int linear_whole_page_smaller_tb_style = 2131427476;

	    public static final int layout_weather_60 = 2131427500;

	    public static final int layout_content_threecol = 2131427512;

	    public static final int layout_title_twocol_new = 2131427484;

	    public static final int layout_content_twocol2 = 2131427506;

	    public static final int linear_codeadd_style = 2131427480;

	    public static final int layout_title_twocol2 = 2131427505;

	    public static final int layout_title_twocol35 = 2131427490;

	    public static final int layout_content_l5r10_twocol = 2131427486;

	    public static final int textview_weekday_style = 2131427403;

	    public static final int textview_weekend_style = 2131427404;

	    public static final int CalendarCell = 2131427564;

	    public static final int CalendarCell_CalendarDate = 2131427566;

	    public static final int CalendarCell_DayHeader = 2131427565;

	    public static final int CalendarTitle = 2131427563;

	    public static final int MyDialogStyle = 2131427567;

	    public static final int Theme_FloatActivity = 2131427562;

	    public static final int fl_item_big_text_style = 2131427552;

	    public static final int fl_item_first_text_style = 2131427559;

	    public static final int fl_item_middle_text_style = 2131427551;

	    public static final int fl_item_smaller_text_style = 2131427550;

	    public static final int fl_item_timebig_text_style = 2131427560;

	    public static final int fl_item_timesmaller_text_style = 2131427561;

	    public static final int hotel_icon = 2131427546;

	    public static final int kaiguan_style = 2131427493;

	    public static final int layout_button_fourcol = 2131427529;

	    public static final int layout_button_fourcol_new = 2131427530;

	    public static final int layout_button_threecol = 2131427514;

	    public static final int layout_button_threecol10 = 2131427509;

	    public static final int layout_button_threecol2 = 2131427517;

	    public static final int layout_button_threecol45 = 2131427508;

	    public static final int layout_button_twocol20 = 2131427504;

	    public static final int layout_button_twocol3 = 2131427502;

	    public static final int layout_content_fourcol2 = 2131427528;

	    public static final int layout_content_highlight_twocol = 2131427487;

	    public static final int layout_content_threecol2 = 2131427516;

	    public static final int layout_content_threecol31 = 2131427519;

	    public static final int layout_content_threecol32 = 2131427520;

	    public static final int layout_content_twocol = 2131427485;

	    public static final int layout_content_twocol3 = 2131427501;

	    public static final int layout_content_twocol55 = 2131427489;

	    public static final int layout_content_twocol60 = 2131427498;

	    public static final int layout_content_twocol65 = 2131427494;

	    public static final int layout_content_twocol68 = 2131427495;

	    public static final int layout_content_twocol80 = 2131427503;

	    public static final int layout_description_fourcol = 2131427526;

	    public static final int layout_description_threecol3 = 2131427518;

	    public static final int layout_fivecol_10 = 2131427537;

	    public static final int layout_fivecol_40 = 2131427536;

	    public static final int layout_fourcol20 = 2131427533;

	    public static final int layout_fourcol30 = 2131427534;

	    public static final int layout_fourcol35 = 2131427532;

	    public static final int layout_listview_twocol30 = 2131427481;

	    public static final int layout_listview_twocol70 = 2131427482;

	    public static final int layout_table_above = 2131427538;

	    public static final int layout_threecol15 = 2131427523;

	    public static final int layout_threecol20 = 2131427524;

	    public static final int layout_threecol45 = 2131427521;

	    public static final int layout_threecol50 = 2131427522;

	    public static final int layout_threecol65 = 2131427525;

	    public static final int layout_title_twocol = 2131427483;

	    public static final int layout_title_twocol32 = 2131427491;

	    public static final int layout_title_twocol40 = 2131427496;

	    public static final int layout_title_twocol40_new = 2131427497;

	    public static final int layout_title_twocol45 = 2131427488;

	    public static final int layout_title_twocol50 = 2131427507;

	    public static final int linear_filght_city_date_style = 2131427542;

	    public static final int linear_margin_v_style = 2131427471;

	    public static final int linear_padding_whole_page_style = 2131427468;

	    public static final int linear_padding_whole_row_lr_style = 2131427460;

	    public static final int linear_padding_whole_row_style = 2131427465;

	    public static final int linear_padding_whole_row_tp_style = 2131427462;

	    public static final int linear_row_style = 2131427459;

	    public static final int linear_search_whole_row_style = 2131427461;

	    public static final int linear_smaller_padding_whole_row_style = 2131427466;

	    public static final int linear_smaller_whole_row_tb_style = 2131427463;

	    public static final int linear_smaller_whole_row_tb_v_style = 2131427464;

	    public static final int linear_tb5lr10_padding_whole_row_style = 2131427467;

	    public static final int linear_whole_page_padding_lr_style = 2131427479;

	    public static final int linear_whole_page_style = 2131427473;

	    public static final int linear_whole_page_tb_style = 2131427474;

	    public static final int linear_whole_row_style = 2131427457;

	    public static final int linear_whole_row_style_new = 2131427458;

	    public static final int linear_whole_row_v_style = 2131427472;

	    public static final int linear_wrap_style = 2131427469;

	    public static final int linear_wrap_v_style = 2131427470;
	}

	public static final class styleable {

		public static final int FlowIndicator_count = 0x00000000;

		public static final int FlowIndicator_point_normal_color = 0x00000004;

		public static final int FlowIndicator_point_radius = 0x00000005;

		public static final int FlowIndicator_point_seleted_color = 0x00000003;

		public static final int FlowIndicator_point_size = 0x00000002;

		public static final int FlowIndicator_space = 0x00000001;

		public static final int[] FlowIndicator = {
			2130771968, 2130771969, 2130771970, 2130771971,
			2130771972, 2130771973
		};

		public static final int WeatherDetail_arriveCity = 0x00000002;

		public static final int WeatherDetail_arriveDate = 0x00000003;

		public static final int WeatherDetail_startCity = 0x00000000;

		public static final int WeatherDetail_startDate = 0x00000001;

		public static final int[] WeatherDetail = {
			2130772000, 2130772001, 2130772002, 2130772003
		};

		public static final int calendar_cell_state_current_month = 0x00000001;

		public static final int calendar_cell_state_range_first = 0x00000003;

		public static final int calendar_cell_state_range_last = 0x00000005;

		public static final int calendar_cell_state_range_middle = 0x00000004;

		public static final int calendar_cell_state_selectable = 0x00000000;

		public static final int calendar_cell_state_today = 0x00000002;

		public static final int[] calendar_cell = {
			2130772005, 2130772006, 2130772007, 2130772008,
			2130772009, 2130772010
		};

		public static final int HeaderView_headerImage = 0x00000002;

		public static final int HeaderView_headerStar = 0x00000003;

		public static final int HeaderView_headerStarNum = 0x00000004;

		public static final int HeaderView_headerText = 0x00000000;

		public static final int HeaderView_tempAction = 0x00000001;

		public static final int[] HeaderView = {
			2130771995, 2130771996, 2130771997, 2130771998,
			2130771999
		};

		public static final int MapAttrs_cameraBearing = 0x00000001;

		public static final int MapAttrs_cameraTargetLat = 0x00000002;

		public static final int MapAttrs_cameraTargetLng = 0x00000003;

		public static final int MapAttrs_cameraTilt = 0x00000004;

		public static final int MapAttrs_cameraZoom = 0x00000005;

		public static final int MapAttrs_mapType = 0x00000000;

		public static final int MapAttrs_uiCompass = 0x00000006;

		public static final int MapAttrs_uiRotateGestures = 0x00000007;

		public static final int MapAttrs_uiScrollGestures = 0x00000008;

		public static final int MapAttrs_uiTiltGestures = 0x00000009;

		public static final int MapAttrs_uiZoomControls = 0x0000000a;

		public static final int MapAttrs_uiZoomGestures = 0x0000000b;

		public static final int MapAttrs_useViewLifecycle = 0x0000000c;

		public static final int MapAttrs_zOrderOnTop = 0x0000000d;

		public static final int[] MapAttrs = {
			2130771981, 2130771982, 2130771983, 2130771984,
			2130771985, 2130771986, 2130771987, 2130771988,
			2130771989, 2130771990, 2130771991, 2130771992,
			2130771993, 2130771994
		};

		public static final int AdsAttrs_adSize = 0x00000000;

		public static final int AdsAttrs_adSizes = 0x00000001;

		public static final int AdsAttrs_adUnitId = 0x00000002;

		public static final int[] AdsAttrs = {
			2130771978, 2130771979, 2130771980
		};

		public static final int tabviewstyle_mar_btom = 0x00000000;
		public static final int[] tabviewstyle = {
			2130772004
		};
		public static final int palm360_rating_view_all_count = 0x00000000;
		public static final int palm360_rating_view_selected_count = 0x00000003;
		public static final int palm360_rating_view_star_height = 0x00000002;
		public static final int palm360_rating_view_star_width = 0x00000001;

		public static final int[] palm360_rating_view = {
			2130771974, 2130771975, 2130771976, 2130771977
		};
	}
}
