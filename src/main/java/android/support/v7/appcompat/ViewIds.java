/*
 * Provides int ids for views as public static finals, mixing fields numbered on the declaration
 * with blank finals numbered in the static initializer. Declared and assigned ids share one number
 * sequence, so the two kinds sit side by side in value order. Callers read them by name, and the
 * declared kind is copied into the callers' compiled code while the assigned kind is read from
 * this class at run time.
 */
package android.support.v7.appcompat;

/**
 * Fixed id numbers looked up by name. A field given its value on the declaration is a compile-time
 * constant, so classes that use it copy the number in when they are compiled, and they must be
 * rebuilt if the value changes.
 */
public final class ViewIds {
	/**
	 * Every id from 2131427463 to 2131427475 is a declared constant: action0, cancel_action,
	 * status_bar_latest_event_content, media_actions, action_divider, line1, time, chronometer,
	 * text2, line3, text, info and end_padder. Each class that uses one carries its own copy of
	 * the number.
	 */
	public static final int action0 = 2131427463;
	/**
	 * This field has no initializer and is set in the static block below. It is therefore not a
	 * constant expression and cannot serve as a switch case label.
	 */
	public static final int action_bar;
	public static final int action_bar_activity_content;
	public static final int action_bar_container;
	/**
	 * Declared and assigned ids interleave in value. action_bar_root is 2131427413,
	 * action_mode_bar_stub, assigned below, is 2131427414, and action_mode_bar is 2131427415.
	 */
	public static final int action_bar_root = 2131427413;
	public static final int action_bar_spinner = 2131427330;
	public static final int action_bar_subtitle;
	public static final int action_bar_title;
	public static final int action_context_bar;
	public static final int action_divider = 2131427467;
	public static final int action_menu_divider = 2131427333;
	public static final int action_menu_presenter;
	public static final int action_mode_bar = 2131427415;
	public static final int action_mode_bar_stub;
	public static final int action_mode_close_button;
	public static final int activity_chooser_view_content;
	public static final int alertTitle;
	/**
	 * always, collapseActionView, ifRoom, never and withText take 2131427355 to 2131427359 in that
	 * order, all as constants.
	 */
	public static final int always = 2131427355;
	public static final int beginning = 2131427360;
	public static final int buttonPanel;
	public static final int cancel_action = 2131427464;
	public static final int checkbox = 2131427410;
	public static final int chronometer = 2131427470;
	public static final int collapseActionView = 2131427356;
	public static final int contentPanel;
	public static final int custom;
	public static final int customPanel;
	public static final int decor_content_parent;
	public static final int default_activity_button;
	public static final int disableHome = 2131427343;
	public static final int edit_query;
	public static final int end = 2131427361;
	public static final int end_padder = 2131427475;
	public static final int expand_activities_button;
	public static final int expanded_menu = 2131427409;
	/**
	 * home holds 2131427328, the lowest number in the class. up is 2131427329 and
	 * action_bar_spinner is 2131427330.
	 */
	public static final int home = 2131427328;
	public static final int homeAsUp = 2131427344;
	public static final int icon;
	public static final int ifRoom = 2131427357;
	public static final int image;
	public static final int info = 2131427474;
	public static final int line1 = 2131427468;
	public static final int line3 = 2131427472;
	public static final int listMode = 2131427340;
	public static final int list_item;
	public static final int media_actions = 2131427466;
	public static final int middle = 2131427362;
	public static final int multiply = 2131427350;
	public static final int never = 2131427358;
	public static final int none = 2131427345;
	public static final int normal = 2131427341;
	public static final int parentPanel;
	public static final int progress_circular = 2131427335;
	public static final int progress_horizontal = 2131427336;
	public static final int radio = 2131427412;
	public static final int screen = 2131427351;
	public static final int scrollIndicatorDown;
	public static final int scrollIndicatorUp;
	public static final int scrollView;
	/**
	 * search_bar (2131427421) and search_badge (2131427422) are constants. The search_ fields
	 * around them are blank finals assigned 2131427423 to 2131427431 below, with submit_area
	 * taking 2131427429 among them.
	 */
	public static final int search_badge = 2131427422;
	public static final int search_bar = 2131427421;
	public static final int search_button;
	public static final int search_close_btn;
	public static final int search_edit_frame;
	public static final int search_go_btn;
	public static final int search_mag_icon;
	public static final int search_plate;
	public static final int search_src_text;
	public static final int search_voice_btn;
	/**
	 * select_dialog_listview, at 2131427432, follows directly after the last of the search group.
	 */
	public static final int select_dialog_listview = 2131427432;
	public static final int shortcut;
	public static final int showCustom = 2131427346;
	public static final int showHome = 2131427347;
	public static final int showTitle = 2131427348;
	public static final int spacer;
	public static final int split_action_bar;
	/**
	 * src_atop, src_in and src_over are the constants 2131427352 to 2131427354. multiply
	 * (2131427350) and screen (2131427351) sit just below them.
	 */
	public static final int src_atop = 2131427352;
	public static final int src_in = 2131427353;
	public static final int src_over = 2131427354;
	public static final int status_bar_latest_event_content = 2131427465;
	public static final int submit_area;
	public static final int tabMode = 2131427342;
	public static final int text = 2131427473;
	public static final int text2 = 2131427471;
	public static final int textSpacerNoButtons;
	public static final int time = 2131427469;
	public static final int title;
	public static final int title_template;
	public static final int topPanel;
	public static final int up = 2131427329;
	public static final int useLogo = 2131427349;
	public static final int withText = 2131427359;
	public static final int wrap_content = 2131427339;

	static {
		// Blank finals must each be assigned exactly once in this block, or the class does not
		// compile. The assignments do not depend on each other, so their order does not matter.
		// Code reads these fields when it runs, after the class is initialized, rather than having
		// the number copied in.
		action_bar = 2131427418;
		// Until this block has run, every blank final holds 0. Code outside the class triggers
		// initialization before its first read and so sees the assigned numbers, but a read from
		// code running inside this initialization would still see 0.
		action_bar_activity_content = 2131427331;
		action_bar_container = 2131427417;
		action_bar_subtitle = 2131427387;
		action_bar_title = 2131427386;
		action_context_bar = 2131427419;
		action_menu_presenter = 2131427334;
		action_mode_bar_stub = 2131427414;
		action_mode_close_button = 2131427388;
		activity_chooser_view_content = 2131427389;
		alertTitle = 2131427401;
		buttonPanel = 2131427396;
		contentPanel = 2131427402;
		custom = 2131427408;
		customPanel = 2131427407;
		decor_content_parent = 2131427416;
		default_activity_button = 2131427392;
		// edit_query is assigned 2131427420, one below the constant search_bar, so the
		// search-related group starts with an assigned id.
		edit_query = 2131427420;
		expand_activities_button = 2131427390;
		icon = 2131427394;
		image = 2131427391;
		list_item = 2131427393;
		parentPanel = 2131427398;
		scrollIndicatorDown = 2131427406;
		scrollIndicatorUp = 2131427403;
		scrollView = 2131427404;
		search_button = 2131427423;
		search_close_btn = 2131427428;
		search_edit_frame = 2131427424;
		search_go_btn = 2131427430;
		search_mag_icon = 2131427425;
		search_plate = 2131427426;
		search_src_text = 2131427427;
		search_voice_btn = 2131427431;
		shortcut = 2131427411;
		spacer = 2131427397;
		split_action_bar = 2131427332;
		submit_area = 2131427429;
		textSpacerNoButtons = 2131427405;
		title = 2131427395;
		title_template = 2131427400;
		topPanel = 2131427399;
		}
}
