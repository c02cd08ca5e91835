/*
 * Subclasses override trackScreen with their own parameters; the default does nothing.
 */
package com.calnovo.baseapplication.base.presentation.activity

/**
 * Base of the simple screens that track themselves: the screen calls trackScreen when it is shown.
 */
abstract class BaseActivity : BaseActivity2() {

    open fun trackScreen(vararg params: String) {}
}
