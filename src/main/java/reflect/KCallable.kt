package reflect

/**
 * Represents a function, property, or constructor.
 */
interface KCallable<out R> : Annotated {
    /**
     * Invokes this callable with the specified arguments.
     */
    public fun call(vararg args: Any?): R

    /**
     * Invokes this callable with the specified arguments, given as a map from parameters to their actual values.
     */
    public fun callBy(args: Map<Any, Any?>): R

    /**
     * The list of parameters of this callable.
     */
    abstract val parameters: List<Any>

    /**
     * The return type of this callable.
     */
    abstract val returnType: KType

    /**
     * The list of type parameters of this callable.
     */
    abstract val typeParameters: List<Any>

    /**
     * The visibility of this callable, or `null` if it's not known.
     */
    abstract val visibility: KVisibility?

    /**
     * Returns `true` if this callable is abstract, `false` otherwise.
     */
    abstract val isAbstract: Boolean

    /**
     * Returns `true` if this callable is final, `false` otherwise.
     */
    abstract val isFinal: Boolean

    /**
     * Returns `true` if this callable is open, `false` otherwise.
     */
    abstract val isOpen: Boolean

    /**
     * Returns `true` if this callable is a suspend function, `false` otherwise.
     */
    val isSuspend: Boolean
}
