/*
 * Immutable purchase record whose six fields are private. Its generated equality, hashing and
 * toString cover all six fields, while getters expose only name, id, price and type.
 */
package purchase

data class PurchaseItem(
    private val itemName: String,
    private val itemId: String,
    private val itemPrice: Double,
    private val currency: String,
    private val itemType: String,
    private val quantity: Long,
) {

    fun getItemId(): String {
        return itemId
    }

    fun getItemName(): String {
        return itemName
    }

    fun getItemPrice(): Double {
        return itemPrice
    }

    fun getItemType(): String {
        return itemType
    }
}
