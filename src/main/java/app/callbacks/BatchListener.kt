/*
 * Contract for handing a list of untyped items to one Observer.
 */
package app.callbacks

import app.observers.Observer

interface BatchListener {
    fun deliver(listener: Observer, data: List<Any>)
}
