package reflect

/**
 * Represents a property with a receiver of type [T].
 */
interface KProperty2<T, out V> : KProperty1<T, V>, KProperty<V>
