package app.subscription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A paid or free bundle order, handed to the bundle thank-you page for purchase tracking.
 */
@Parcelize
data class ProductOrder(
    val productId: Int,
    val productName: String,
    val currency: String,
    val price: Double,
    val quantity: Long = 1
) : Parcelable
