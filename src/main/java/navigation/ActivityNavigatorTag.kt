/*
 * Log tag, visible only within the module, set to the class's simple name.
 */
package navigation

internal val TAG: String = ActivityNavigator::class.java.simpleName
