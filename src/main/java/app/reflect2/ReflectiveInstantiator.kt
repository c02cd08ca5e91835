package app.reflect2

/**
 * Creates an instance of the named class through its first public constructor.
 */
@Suppress("UNCHECKED_CAST")
class ReflectiveInstantiator {

    /**
     * Uses whichever constructor reflection lists first, so params must match that one; a class
     * with no public constructor throws NoSuchElementException.
     */
    fun < T > getClass(packageName: String, vararg params: Any): T {
        val constructors = Class.forName(packageName).constructors
        return constructors.first().newInstance(*params) as T
    }
}
