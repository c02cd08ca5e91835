package reflect

/**
 * Represents a property that is read from a given receiver.
 */
interface KProperty1<T, out V> : KProperty<V>, Function1<T, V> {

    /**
     * Represents a getter of a property with a receiver.
     */
    interface Getter<T, out V> : KProperty.Accessor<V>, Function1<T, V>

    /**
     * Returns the getter for this property.
     */
    val getter: Getter<T, V>

    /**
     * Returns the value of the property for the given instance in [receiver].
     */
    fun get(receiver: T): V
}
