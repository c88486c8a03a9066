/*
 * Gives names to int identifiers. Most fields are literals that rise strictly in value as the
 * names run in order. Six fields instead copy the value of the same-named id from the Material
 * components library's R.id class.
 */
package resources;

/**
 * Every literal field is a constant variable, so Java copies its value into the code that reads it
 * at compile time; after a literal here changes, that code must be recompiled to see the new
 * value.
 */
public final class ViewIds {
      /**
       * Neighbouring names usually differ by one: action_bar is 2131296262 and
       * action_bar_activity_content is 2131296263.
       */
      public static final int action_bar = 2131296262;
      public static final int action_bar_activity_content = 2131296263;
      public static final int action_bar_container = 2131296264;
      public static final int action_bar_root = 2131296265;
      public static final int action_bar_spinner = 2131296266;
      public static final int action_bar_subtitle = 2131296267;
      public static final int action_bar_title = 2131296268;
      public static final int action_container = 2131296269;
      public static final int action_context_bar = 2131296270;
      public static final int action_divider = 2131296271;
      public static final int action_image = 2131296272;
      public static final int action_menu_divider = 2131296273;
      public static final int action_menu_presenter = 2131296274;
      public static final int action_mode_bar = 2131296275;
      public static final int action_mode_bar_stub = 2131296276;
      public static final int action_mode_close_button = 2131296277;
      /**
       * action_text is 2131296279 while action_mode_close_button is 2131296277, so 2131296278 has
       * no name here; a value cannot be inferred from its neighbour.
       */
      public static final int action_text = 2131296279;
      public static final int actions = 2131296280;
      public static final int activity_chooser_view_content = 2131296281;
      public static final int add = 2131296282;
      public static final int alertTitle = 2131296283;
      /**
       * async jumps to 2131296294 from alertTitle's 2131296283, another gap in the sequence.
       */
      public static final int async = 2131296294;
      public static final int auto = 2131296295;
      public static final int blocking = 2131296300;
      public static final int bottom = 2131296301;
      public static final int buttonPanel = 2131296302;
      public static final int center = 2131296303;
      public static final int checkbox = 2131296307;
      public static final int chronometer = 2131296308;
      public static final int container = 2131296312;
      public static final int content = 2131296313;
      public static final int contentPanel = 2131296314;
      public static final int coordinator = 2131296315;
      public static final int custom = 2131296316;
      public static final int customPanel = 2131296317;
      public static final int decor_content_parent = 2131296318;
      public static final int default_activity_button = 2131296319;
      public static final int design_bottom_sheet = 2131296320;
      public static final int design_menu_item_action_area = 2131296321;
      /**
       * Instead of a literal, this field and the next take the Material library's R.id value of
       * the same name, so they stay equal to whatever that library defines.
       */
      public static final int design_menu_item_action_area_stub = com.google.android.material.R.id.design_menu_item_action_area_stub;
      public static final int design_menu_item_text = com.google.android.material.R.id.design_menu_item_text;
      /**
       * Literals resume with design_navigation_view at 2131296324, three above
       * design_menu_item_action_area's 2131296321.
       */
      public static final int design_navigation_view = 2131296324;
      public static final int edit_query = 2131296330;
      public static final int end = 2131296331;
      public static final int expand_activities_button = 2131296335;
      public static final int expanded_menu = 2131296336;
      public static final int fill = 2131296337;
      public static final int filled = 2131296340;
      public static final int fixed = 2131296341;
      public static final int forever = 2131296342;
      public static final int ghost_view = 2131296343;
      public static final int group_divider = 2131296346;
      public static final int home = 2131296351;
      /**
       * icon is 2131296410, 59 above home's 2131296351, the widest gap in the early part of the
       * list.
       */
      public static final int icon = 2131296410;
      public static final int icon_group = 2131296411;
      public static final int image = 2131296413;
      public static final int info = 2131296416;
      public static final int italic = 2131296418;
      public static final int item_touch_helper_previous_elevation = 2131296419;
      public static final int labeled = 2131296421;
      public static final int largeLabel = 2131296422;
      public static final int left = 2131296423;
      public static final int line1 = 2131296425;
      public static final int line3 = 2131296426;
      public static final int listMode = 2131296427;
      public static final int list_item = 2131296428;
      public static final int masked = 2131296436;
      public static final int message = 2131296437;
      public static final int mini = 2131296439;
      /**
       * Two more fields copied from the Material library's R.id values rather than written as
       * literals.
       */
      public static final int mtrl_child_content_container = com.google.android.material.R.id.mtrl_child_content_container;
      public static final int mtrl_internal_children_alpha_tag = com.google.android.material.R.id.mtrl_internal_children_alpha_tag;
      public static final int multiply = 2131296442;
      public static final int navigation_header_container = 2131296461;
      public static final int none = 2131296464;
      public static final int normal = 2131296465;
      public static final int notification_background = 2131296466;
      public static final int notification_main_column = 2131296467;
      public static final int notification_main_column_container = 2131296468;
      public static final int outline = 2131296469;
      public static final int parallax = 2131296471;
      public static final int parentPanel = 2131296473;
      public static final int parent_matrix = 2131296474;
      /**
       * pin is 2131296508, 34 above parent_matrix's 2131296474.
       */
      public static final int pin = 2131296508;
      public static final int progress_circular = 2131296510;
      public static final int progress_horizontal = 2131296511;
      public static final int radio = 2131296512;
      public static final int right = 2131296513;
      public static final int right_icon = 2131296514;
      public static final int right_side = 2131296515;
      public static final int save_image_matrix = 2131296516;
      public static final int save_non_transition_alpha = 2131296517;
      public static final int save_scale_type = 2131296518;
      public static final int screen = 2131296519;
      public static final int scrollIndicatorDown = 2131296521;
      public static final int scrollIndicatorUp = 2131296522;
      public static final int scrollView = 2131296523;
      public static final int scrollable = 2131296524;
      public static final int search_badge = 2131296525;
      public static final int search_bar = 2131296526;
      public static final int search_button = 2131296527;
      public static final int search_close_btn = 2131296528;
      public static final int search_edit_frame = 2131296529;
      public static final int search_go_btn = 2131296530;
      public static final int search_mag_icon = 2131296531;
      public static final int search_plate = 2131296532;
      public static final int search_src_text = 2131296533;
      public static final int search_voice_btn = 2131296534;
      public static final int select_dialog_listview = 2131296535;
      public static final int selected = 2131296536;
      public static final int shortcut = 2131296538;
      public static final int smallLabel = 2131296542;
      /**
       * The last two fields that take Material library values; every remaining field is a literal.
       */
      public static final int snackbar_action = com.google.android.material.R.id.snackbar_action;
      public static final int snackbar_text = com.google.android.material.R.id.snackbar_text;
      public static final int spacer = 2131296547;
      public static final int split_action_bar = 2131296548;
      public static final int src_atop = 2131296551;
      public static final int src_in = 2131296552;
      public static final int src_over = 2131296553;
      public static final int start = 2131296555;
      /**
       * stretch is 2131296573, 18 above start's 2131296555.
       */
      public static final int stretch = 2131296573;
      public static final int submenuarrow = 2131296574;
      public static final int submit_area = 2131296575;
      public static final int tabMode = 2131296576;
      public static final int tag_transition_group = 2131296577;
      public static final int tag_unhandled_key_event_manager = 2131296578;
      public static final int tag_unhandled_key_listeners = 2131296579;
      public static final int text = 2131296580;
      public static final int text2 = 2131296581;
      public static final int textSpacerNoButtons = 2131296582;
      public static final int textSpacerNoTitle = 2131296583;
      public static final int text_input_password_toggle = 2131296585;
      public static final int textinput_counter = 2131296586;
      public static final int textinput_error = 2131296587;
      public static final int textinput_helper_text = 2131296588;
      public static final int time = 2131296589;
      public static final int title = 2131296590;
      public static final int titleDividerNoCustom = 2131296591;
      public static final int title_template = 2131296592;
      public static final int top = 2131296593;
      public static final int topPanel = 2131296594;
      public static final int touch_outside = 2131296595;
      public static final int transition_current_scene = 2131296596;
      public static final int transition_layout_save = 2131296597;
      public static final int transition_position = 2131296598;
      public static final int transition_scene_layoutid_cache = 2131296599;
      public static final int transition_transform = 2131296600;
      public static final int uniform = 2131296601;
      public static final int unlabeled = 2131296602;
      public static final int up = 2131296603;
      /**
       * view_offset_helper is 2131296636, 33 above up's 2131296603.
       */
      public static final int view_offset_helper = 2131296636;
      public static final int visible = 2131296637;
      /**
       * wrap_content holds the largest literal. Because the literals rise strictly, no two of them
       * are equal, so code that tells ids apart with == can never confuse two of these; any new
       * literal needs a value not already used here.
       */
      public static final int wrap_content = 2131296640;
}
