/*
 * Abstract Application subclass for the app's concrete application class to extend; it adds no
 * behavior.
 */
package app.base

import android.app.Application

abstract class BaseApplication : Application()
