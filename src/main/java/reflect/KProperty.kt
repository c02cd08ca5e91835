package reflect

/**
 * Represents a property.
 */
interface KProperty<out V> : KCallable<V> {

    /**
     * Represents a property accessor.
     */
    interface Accessor<out V> : KFunction<V>

    /**
     * Returns `true` if this property is a constant.
     */
     val isConst: Boolean

    /**
     * Returns `true` if this property is a lateinit property.
     */
     val isLateinit: Boolean
}
