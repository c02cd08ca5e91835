/*
 * Singleton that supplies the Play Billing product-type strings for one-time and subscription
 * purchases.
 */
package app.issue

import billing.SkuType

object BillingSkuType : SkuType {

    private const val IN_APP_TYPE = "inapp"

    private const val SUBS_TYPE = "subs"

    override fun inAppType(): String {
        return IN_APP_TYPE
    }

    override fun subsType(): String {
        return SUBS_TYPE
    }

}
