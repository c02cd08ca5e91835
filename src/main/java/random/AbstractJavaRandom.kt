/*
 * Adapts a java.util.Random, supplied by a subclass, to BaseRandom by sending nextInt to it.
 */
package random

import java.util.Random

abstract class AbstractJavaRandom : BaseRandom() {
    abstract val random: Random
    override fun nextInt(): Int = random.nextInt()

}
