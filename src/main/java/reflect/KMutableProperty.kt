package reflect

/**
 * Represents a mutable property.
 */
interface KMutableProperty<V> : KProperty0<V>, KProperty<V> {


    /**
     * Represents a setter of a mutable property.
     */
    interface Setter<V> : KFunctionUnit<V>, Function1<V, Unit>

    /**
     * Returns the setter of this mutable property.
     */
    val setter: Setter<V>
}
