/*
 * Contract for registering Observers and signalling that something changed.
 */
package app.callbacks

import app.observers.Observer

interface Listener {
    fun notifyChanged()
    fun addListener(listener: Observer)
}
