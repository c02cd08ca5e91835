/*
 * Carries one product record and copies itself through a Parcel in declaration order. The
 * SubscriptionType enum travels as its constant name, and the nullable credits travel as a flag
 * plus a value. Every other field is a plain int or a nullable string, written and read in the
 * same position.
 */
package app.issue

import android.os.Parcel
import android.os.Parcelable

/**
 * Domain side of ProductView, with the same fields in the same order; parcelled by hand.
 */
data class Product(
    var id: Int = 0,
    var code: String? = null,
    var type: SubscriptionType = SubscriptionType.UNKNOWN,
    var rpp: Int = 0,
    var name: String? = null,
    var rppCurrencyCode: String? = null,
    var description: String? = null,
    var publicationId: Int = 0,
    var issueId: Int = 0,
    var status: Int = 0,
    var availabilityDate: String? = null,
    var createdAt: String? = null,
    var modifiedAt: String? = null,
    var termAmount: Int = 0,
    var termUnits: String? = null,
    var credits: Int? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(code)
        // The enum travels by name. The reader calls valueOf on it, which throws
        // IllegalArgumentException unless the name matches a SubscriptionType constant exactly.
        out.writeString(type.name)
        out.writeInt(rpp)
        out.writeString(name)
        out.writeString(rppCurrencyCode)
        out.writeString(description)
        out.writeInt(publicationId)
        out.writeInt(issueId)
        out.writeInt(status)
        out.writeString(availabilityDate)
        out.writeString(createdAt)
        out.writeString(modifiedAt)
        out.writeInt(termAmount)
        out.writeString(termUnits)
        // A presence flag (0 = null, 1 = value follows) goes before the credits
        if (credits == null) out.writeInt(0) else {
            out.writeInt(1)
            // A credits count of 3 writes 1 and then 3; the reader returns null only when it reads
            // a 0 flag.
            out.writeInt(credits!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = object : Parcelable.Creator<Product> {
            // The argument order here mirrors writeToParcel. The not-null assertion on the type
            // string holds because the writer always writes a non-null enum name.
            override fun createFromParcel(parcel: Parcel) = Product(
                parcel.readInt(),
                parcel.readString(),
                SubscriptionType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )

            override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
        }
    }
}
