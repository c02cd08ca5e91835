/*
 * Supplies the two product-type strings as methods, one per product kind.
 */
package billing

/** The Play Billing product types a purchase is queried with: one-time items and subscriptions. */
interface SkuType {
    fun inAppType(): String
    fun subsType(): String
}
