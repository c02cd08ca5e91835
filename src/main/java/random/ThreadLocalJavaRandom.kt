/*
 * Gives AbstractJavaRandom its Random by calling storage.get() on each read.
 */
package random

import java.util.Random

class ThreadLocalJavaRandom : AbstractJavaRandom() {
    private val storage = ThreadLocalStorage()
    override val random: Random get() = storage.get()

}
