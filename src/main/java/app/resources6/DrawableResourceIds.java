/*
 * Holds twelve drawable resource ids for notification backgrounds and icons as compile-time int
 * constants.
 */
package app.resources6;

/**
 * Contains reference ids to resource drawables
 */
public final class DrawableResourceIds {

    public static final int notification_action_background = 2131231219;

    /**
     * Declared out of numeric order: this has the highest value of the first group, though it is
     * listed before notification_bg.
     */
    public static final int notification_template_icon_low_bg = 2131231228;
    public static final int notification_bg = 2131231220;
    public static final int notification_bg_low = 2131231221;
    public static final int notification_icon_background = 2131231226;
    public static final int notification_template_icon_bg = 2131231227;
	/**
	 * The normal and pressed variants fill the values between notification_bg_low and
	 * notification_icon_background.
	 */
	public static final int notification_bg_low_normal = 2131231222;
	public static final int notification_bg_low_pressed = 2131231223;
	public static final int notification_bg_normal = 2131231224;
	public static final int notification_bg_normal_pressed = 2131231225;
	public static final int notification_tile_bg = 2131231229;
	public static final int notify_panel_notification_icon_bg = 2131231230;

}
