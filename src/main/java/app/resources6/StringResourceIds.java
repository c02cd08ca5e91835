package app.resources6;

/**  Contains reference ids to resource string identifiers */
public final class StringResourceIds {

	/**
	 * Inlined at compile time, so a changed value needs a rebuild of callers.
	 */
	public static final int status_bar_notification_info_overflow = 2131952836;


}
