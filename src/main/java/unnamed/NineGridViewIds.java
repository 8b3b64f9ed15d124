/*
 * Holds only int constants. Their values rise strictly in the order the names are listed, which is
 * alphabetical, so no two of them are equal and every value is positive.
 */
package unnamed;

/**
 * Integer constants only. Being static final primitives set from literals, they are compile-time
 * constants copied into every class that reads them.
 */
public final class NineGridViewIds {
  /**
   * Changing a value here leaves old copies in dependent classes until those are recompiled, so
   * values should stay unchanged.
   */
  public static final int action_bar = 2131361826;

  /**
   * From action_bar_activity_content through actions the values are consecutive, 2131361827 to
   * 2131361843, one per name in listed order; the next value, activity_chooser_view_content, is
   * 2131361845.
   */
  public static final int action_bar_activity_content = 2131361827;

  /**
   * Because the values are distinct compile-time constants, any of them can serve as a case label,
   * and no two such labels in one switch can clash.
   */
  public static final int action_bar_container = 2131361828;

  public static final int action_bar_root = 2131361829;

  public static final int action_bar_spinner = 2131361830;

  public static final int action_bar_subtitle = 2131361831;

  public static final int action_bar_title = 2131361832;

  public static final int action_container = 2131361833;

  public static final int action_context_bar = 2131361834;

  public static final int action_divider = 2131361835;

  public static final int action_image = 2131361836;

  public static final int action_menu_divider = 2131361837;

  public static final int action_menu_presenter = 2131361838;

  public static final int action_mode_bar = 2131361839;

  public static final int action_mode_bar_stub = 2131361840;

  public static final int action_mode_close_button = 2131361841;

  public static final int action_text = 2131361842;

  public static final int actions = 2131361843;

  public static final int activity_chooser_view_content = 2131361845;

  public static final int add = 2131361850;

  public static final int alertTitle = 2131361859;

  public static final int async = 2131361883;

  public static final int blocking = 2131361908;

  public static final int bottom = 2131361915;

  public static final int buttonPanel = 2131361937;

  public static final int checkbox = 2131361955;

  public static final int chronometer = 2131361962;

  public static final int content = 2131361997;

  public static final int contentPanel = 2131361998;

  public static final int custom = 2131362015;

  public static final int customPanel = 2131362016;

  public static final int decor_content_parent = 2131362041;

  public static final int default_activity_button = 2131362042;

  public static final int edit_query = 2131362056;

  public static final int end = 2131362058;

  public static final int expand_activities_button = 2131362081;

  public static final int expanded_menu = 2131362083;

  public static final int forever = 2131362117;

  public static final int gone = 2131362161;

  public static final int group_divider = 2131362164;

  public static final int home = 2131362178;

  public static final int icon = 2131362182;

  public static final int icon_group = 2131362183;

  public static final int image = 2131362191;

  public static final int info = 2131362200;

  public static final int invisible = 2131362212;

  public static final int italic = 2131362219;

  /**
   * For each itemN listed, the value equals item1 plus N minus 1; for example item7 is 2131362220
   * + 6 = 2131362226. Code that derives one item from another depends on this spacing.
   */
  public static final int item1 = 2131362220;

  public static final int item2 = 2131362221;

  public static final int item3 = 2131362222;

  public static final int item4 = 2131362223;

  public static final int item6 = 2131362225;

  public static final int item7 = 2131362226;

  public static final int item8 = 2131362227;

  public static final int item9 = 2131362228;

  public static final int item_touch_helper_previous_elevation = 2131362232;

  public static final int iv_panel = 2131362247;

  public static final int left = 2131362536;

  public static final int line1 = 2131362549;

  /**
   * line1 and line3 differ by only one (2131362549 and 2131362550), so unlike the item names their
   * digits do not track the spacing of their values.
   */
  public static final int line3 = 2131362550;

  public static final int listMode = 2131362556;

  public static final int list_item = 2131362557;

  public static final int message = 2131362610;

  public static final int multiply = 2131362643;

  public static final int nine_start = 2131362681;

  public static final int none = 2131362684;

  public static final int normal = 2131362685;

  public static final int notification_background = 2131362687;

  public static final int notification_main_column = 2131362688;

  public static final int notification_main_column_container = 2131362689;

  public static final int overlay = 2131362705;

  public static final int packed = 2131362706;

  public static final int parent = 2131362709;

  public static final int parentPanel = 2131362710;

  public static final int percent = 2131362713;

  /**
   * progress_circular and progress_horizontal are adjacent values, 2131362730 and 2131362731.
   */
  public static final int progress_circular = 2131362730;

  public static final int progress_horizontal = 2131362731;

  public static final int radio = 2131362747;

  public static final int right = 2131362768;

  public static final int right_icon = 2131362769;

  public static final int right_side = 2131362770;

  public static final int screen = 2131362799;

  public static final int scrollIndicatorDown = 2131362801;

  public static final int scrollIndicatorUp = 2131362802;

  public static final int scrollView = 2131362803;

  /**
   * The ten search names from search_badge to search_voice_btn take the consecutive values
   * 2131362805 to 2131362814.
   */
  public static final int search_badge = 2131362805;

  public static final int search_bar = 2131362806;

  public static final int search_button = 2131362807;

  public static final int search_close_btn = 2131362808;

  public static final int search_edit_frame = 2131362809;

  public static final int search_go_btn = 2131362810;

  public static final int search_mag_icon = 2131362811;

  public static final int search_plate = 2131362812;

  public static final int search_src_text = 2131362813;

  public static final int search_voice_btn = 2131362814;

  public static final int select_dialog_listview = 2131362818;

  public static final int shortcut = 2131362835;

  public static final int spacer = 2131362863;

  public static final int split_action_bar = 2131362869;

  public static final int spread = 2131362870;

  public static final int spread_inside = 2131362871;

  /**
   * src_atop, src_in and src_over run consecutively from 2131362872 to 2131362874.
   */
  public static final int src_atop = 2131362872;

  public static final int src_in = 2131362873;

  public static final int src_over = 2131362874;

  public static final int start = 2131362878;

  public static final int submenuarrow = 2131362884;

  public static final int submit_area = 2131362885;

  public static final int tabMode = 2131362905;

  public static final int tag_transition_group = 2131362910;

  public static final int tag_unhandled_key_event_manager = 2131362911;

  public static final int tag_unhandled_key_listeners = 2131362912;

  public static final int text = 2131362928;

  public static final int text2 = 2131362929;

  /**
   * textSpacerNoButtons and textSpacerNoTitle follow text and text2 directly, so the four values
   * run from 2131362928 to 2131362931.
   */
  public static final int textSpacerNoButtons = 2131362930;

  public static final int textSpacerNoTitle = 2131362931;

  public static final int time = 2131362972;

  public static final int title = 2131362982;

  public static final int titleDividerNoCustom = 2131362983;

  public static final int title_template = 2131362988;

  public static final int top = 2131362992;

  public static final int topPanel = 2131362993;

  public static final int tv_panel = 2131363175;

  public static final int uniform = 2131363316;

  public static final int up = 2131363318;

  public static final int wrap = 2131363390;

  /**
   * wrap_content holds the largest value, 2131363391, one above wrap.
   */
  public static final int wrap_content = 2131363391;
}
