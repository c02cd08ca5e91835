/*
 * Holds four color resource ids as compile-time int constants, which the compiler inlines into any
 * class that reads them.
 */
package app.resources6;

/**
 * Contains reference ids to resource colors
 */

public final class ColorResourceIds {

    public static final int notification_action_color_filter = 2131100292;

    public static final int notification_icon_bg_color = 2131100293;

    public static final int androidx_core_ripple_material_light = 2131099681;
    public static final int androidx_core_secondary_text_default_material_light = 2131099682;
	
}
