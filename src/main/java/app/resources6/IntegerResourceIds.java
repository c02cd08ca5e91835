package app.resources6;

/**
 * Contains reference ids to resource integers
 */

public final class IntegerResourceIds {

	/**
	 * Inlined at compile time, so a changed value needs a rebuild of callers.
	 */
	public static final int status_bar_notification_info_maxnum = 2131492960;


}
