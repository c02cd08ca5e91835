/*
 * Holds layout resource ids for notification action and template layouts plus a custom dialog, as
 * compile-time int constants.
 */
package app.resources6;

/**
 * Contains reference ids to resource layouts
 */
public final class LayoutResourceIds {

	public static final int notification_action = 2131624178;
	public static final int notification_action_tombstone = 2131624179;
	public static final int notification_template_custom_big = 2131624186;

	public static final int notification_template_icon_group = 2131624187;
	public static final int notification_template_part_chronometer = 2131624191;
	public static final int notification_template_part_time = 2131624192;
	/**
	 * custom_dialog is not a notification layout, and its value is well below the others.
	 */
	public static final int custom_dialog = 2131624036;
}
