/*
 * Summarises a completed order, covering publication, issue, issue count, amount and currency, and
 * parcels all ten values in declaration order so that createFromParcel can rebuild it by position.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable

data class OrderResultView (
    val isSinglePurchase: Boolean,
    val publicationId: Int,
    val issueId: Int,
    val issueLegacyId: Int,
    val publicationName: String,
    val issueName: String,
    val coverImage: String,
    val numberOfIssues: Int,
    val orderAmount: Double,
    val currencyCode: String
): Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The purchase flag goes first as an int, 1 for true and 0 for false, and any nonzero
        // value is read back as true.
        out.writeInt(if(isSinglePurchase) 1 else 0);
        out.writeInt(publicationId)
        out.writeInt(issueId)
        out.writeInt(issueLegacyId)
        out.writeString(publicationName)
        out.writeString(issueName)
        out.writeString(this.coverImage)
        out.writeInt(numberOfIssues)
        // The amount sits between the issue-count int and the currency string, so the reader must
        // call readDouble at exactly that position.
        out.writeDouble(orderAmount)
        out.writeString(currencyCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderResultView> {
            override fun createFromParcel(parcel: Parcel): OrderResultView {
                // The four strings are non-null properties, so each read uses !! and throws
                // NullPointerException if the parcel held null in that slot.
                return OrderResultView(
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readDouble(),
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<OrderResultView?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
