/*
 * Lets callers obtain a BaseRandom without depending on a concrete implementation.
 */
package base

import random.BaseRandom

/** Creates the random source; DefaultFactory gives each caller a new one. */
abstract class BaseFactory {
    abstract fun createRandom(): BaseRandom
}
