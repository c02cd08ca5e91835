package reflect

/**
 * Represents a property that is read without a receiver.
 */
interface KProperty0<out V> : KProperty<V>, Function0<V> {

    /**
     * Represents a getter of a property without a receiver.
     */
    interface Getter<out V> : KProperty.Accessor<V>, Function0<V>

    /**
     * Returns the getter for this property.
     */
    val getter: Getter<V>

    /**
     * Returns the current value of the property.
     */
    fun get(): V

    /**
     * Returns the delegate object of this property.
     */
     val delegate: Any?
}
