/*
 * Holds dimension resource ids as compile-time int constants for compat button insets and
 * paddings, a control corner size, and notification layout measurements. Because they are inlined
 * at compile time, a change here takes effect only in classes recompiled against it.
 */
package app.resources6;

/**
 * Contains reference ids to resource dimens
 */

public final class DimenResourceIds {

    public static final int compat_button_inset_horizontal_material = 2131165366;
    public static final int compat_button_inset_vertical_material = 2131165367;

    public static final int compat_button_padding_horizontal_material = 2131165368;
    public static final int compat_button_padding_vertical_material = 2131165369;
    public static final int compat_control_corner_material = 2131165370;
    public static final int notification_action_icon_size = 2131165996;
    public static final int notification_action_text_size = 2131165997;
    public static final int notification_content_margin_start = 2131165999;
    public static final int notification_large_icon_height = 2131166000;
    public static final int notification_main_column_padding_top = 2131166002;
    public static final int notification_media_narrow_margin = 2131166003;
    public static final int notification_right_side_padding_top = 2131166009;

	/**
	 * This group repeats the prefixes of the one above, and its values interleave with those:
	 * notification_big_circle_margin falls between notification_action_text_size and
	 * notification_content_margin_start.
	 */
	public static final int compat_notification_large_icon_max_height = 2131165371;
	public static final int compat_notification_large_icon_max_width = 2131165372;
	public static final int notification_big_circle_margin = 2131165998;
	public static final int notification_large_icon_width = 2131166001;
	public static final int notification_right_icon_size = 2131166008;
	public static final int notification_small_icon_background_padding = 2131166010;
	public static final int notification_small_icon_size_as_large = 2131166011;
	public static final int notification_subtext_size = 2131166012;
	public static final int notification_top_pad = 2131166013;
	public static final int notification_top_pad_large_text = 2131166014;

}
