/*
 * Defines an int generator and a shared Default instance whose nextInt delegates to defaultImpl, a
 * ThreadLocalJavaRandom. Serializing Default goes through a proxy that yields Default again.
 */
package random

import java.io.Serializable

abstract class BaseRandom {
    abstract fun nextInt(): Int

    /**
     * The internal constructor keeps instances from being made outside this module.
     */
    class DefaultRandom internal constructor() : BaseRandom(), Serializable {
        // Serialized as a proxy that resolves back to the shared Default instance
        private fun writeReplace(): Any = SerializedForm.instance
        override fun nextInt(): Int = defaultImpl.nextInt()
        private class SerializedForm : Serializable {
            private fun readResolve(): Any = Default
            companion object {
                private const val serialVersionUID = 0L
                val instance = SerializedForm()
            }
        }
    }

    companion object {
        val Default = DefaultRandom()
        val defaultImpl: BaseRandom = ThreadLocalJavaRandom()
    }
}
