package reflect

/**
 * Represents a function.
 */
interface KFunction<out R> : KCallable<R>, Function<R> {
    /**
     * Returns `true` if this function is `external`.
     */
     val isExternal: Boolean

    /**
     * Returns `true` if this function is `inline`.
     */
     val isInline: Boolean

    /**
     * Returns `true` if this function is `operator`.
     */
     val isOperator: Boolean

    /**
     * Returns `true` if this function is `infix`.
     */
     val isInfix: Boolean

    /**
     * Returns `true` if this function is `suspend`.
     */
    abstract override val isSuspend: Boolean
}
