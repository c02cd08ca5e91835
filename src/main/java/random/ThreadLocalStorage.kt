/*
 * The first get() on each thread builds that thread's own Random, so threads never share an
 * instance.
 */
package random

import java.util.Random

/** One java.util.Random per thread, created on first use. */
class ThreadLocalStorage : ThreadLocal<Random>() {
    override fun initialValue(): Random = Random()
}
