/*
 * Provides int ids for layouts as public static finals, some given their number on the declaration
 * and the rest assigned once in the static initializer. Both kinds are read by name in the same
 * way. Only the declared ones are constant expressions, so only they can be case labels or be
 * folded into other constants.
 */
package android.support.v7.appcompat;

/**
 * Layout id numbers. The values on declarations are copied into callers when they are compiled,
 * while the ones assigned in the static block are read when the code runs.
 */
public final class LayoutIds {
	/**
	 * The abc_ ids run consecutively from 2130968576 to 2130968600, 25 names with declared and
	 * assigned ones interleaved, so each number in that range is used exactly once.
	 */
	public static final int abc_action_bar_title_item;
	public static final int abc_action_bar_up_container = 2130968577;
	public static final int abc_action_bar_view_list_nav_layout = 2130968578;
	public static final int abc_action_menu_item_layout;
	public static final int abc_action_menu_layout;
	public static final int abc_action_mode_bar = 2130968581;
	public static final int abc_action_mode_close_item_material;
	public static final int abc_activity_chooser_view;
	public static final int abc_activity_chooser_view_list_item;
	public static final int abc_alert_dialog_button_bar_material = 2130968585;
	public static final int abc_alert_dialog_material = 2130968586;
	public static final int abc_dialog_title_material;
	public static final int abc_expanded_menu_layout;
	public static final int abc_list_menu_item_checkbox;
	public static final int abc_list_menu_item_icon;
	public static final int abc_list_menu_item_layout;
	public static final int abc_list_menu_item_radio;
	public static final int abc_popup_menu_item_layout;
	public static final int abc_screen_content_include = 2130968594;
	public static final int abc_screen_simple;
	public static final int abc_screen_simple_overlay_action_mode;
	public static final int abc_screen_toolbar;
	public static final int abc_search_dropdown_item_icons_2line;
	public static final int abc_search_view;
	public static final int abc_select_dialog_material = 2130968600;
	/**
	 * The notification_ and select_dialog_ ids continue without gaps from 2130968621 to
	 * 2130968631. No field in this class takes 2130968601 through 2130968620.
	 */
	public static final int notification_media_action = 2130968621;
	public static final int notification_media_cancel_action = 2130968622;
	public static final int notification_template_big_media = 2130968623;
	public static final int notification_template_big_media_narrow = 2130968624;
	public static final int notification_template_lines = 2130968625;
	public static final int notification_template_media = 2130968626;
	public static final int notification_template_part_chronometer = 2130968627;
	public static final int notification_template_part_time = 2130968628;
	public static final int select_dialog_item_material = 2130968629;
	public static final int select_dialog_multichoice_material = 2130968630;
	public static final int select_dialog_singlechoice_material = 2130968631;
	/**
	 * This id is assigned 2130968633 in the static block, two above the last declared value, and
	 * no field here takes 2130968632.
	 */
	public static final int support_simple_spinner_dropdown_item;

	static {
		// Each blank final above gets its single assignment here. Dropping one, or assigning it
		// twice, is a compile error. The order of the lines does not matter.
		abc_action_bar_title_item = 2130968576;
		abc_action_menu_item_layout = 2130968579;
		abc_action_menu_layout = 2130968580;
		abc_action_mode_close_item_material = 2130968582;
		abc_activity_chooser_view = 2130968583;
		abc_activity_chooser_view_list_item = 2130968584;
		abc_dialog_title_material = 2130968587;
		abc_expanded_menu_layout = 2130968588;
		abc_list_menu_item_checkbox = 2130968589;
		abc_list_menu_item_icon = 2130968590;
		abc_list_menu_item_layout = 2130968591;
		abc_list_menu_item_radio = 2130968592;
		abc_popup_menu_item_layout = 2130968593;
		abc_screen_simple = 2130968595;
		abc_screen_simple_overlay_action_mode = 2130968596;
		abc_screen_toolbar = 2130968597;
		abc_search_dropdown_item_icons_2line = 2130968598;
		abc_search_view = 2130968599;
		support_simple_spinner_dropdown_item = 2130968633;
		}
}
