/*
 * Parcelable record of an ordered product: its id, name, currency, price and quantity. The
 * quantity defaults to 1, and BundleOrderResultViewCreator depends on this exact write order.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable

data class BundleOrderResultView(
    val productId: Int,
    val productName: String,
    val currency: String,
    val price: Double,
    val quantity: Int = 1
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BundleOrderResultView> = BundleOrderResultViewCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // The types go in as int, string, string, double, int. Quantity is always written, so its
        // default of 1 applies only to direct construction and not to unparcelling.
        parcel.writeInt(productId)
        parcel.writeString(productName)
        parcel.writeString(currency)
        parcel.writeDouble(price)
        parcel.writeInt(quantity)
    }
}
