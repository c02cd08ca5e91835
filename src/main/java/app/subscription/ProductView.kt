package app.subscription

import android.os.Parcel
import android.os.Parcelable
import app.issue.SubscriptionType

data class ProductView(
    var id: Int = 0,
    var code: String? = null,
    var type: SubscriptionType = SubscriptionType.UNKNOWN,
    var rpp: Int = 0,
    var name: String? = null,
    var rppCurrencyCode: String? = null,
    var description: String? = null,
    var publicationId: Int = 0,
    var issueId:Int = 0,
    var status:Int = 0,
    var availabilityDate: String? = null,
    var createdAt: String? = null,
    var modifiedAt: String? = null,
    var termAmount:Int = 0,
    var termUnits:String? = null,
    var credits:Int? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes must match the constructor parameter order used in createFromParcel,
     * since reads are positional.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(code)
        // The enum is stored by name, and the reader rebuilds it with valueOf. A name that matches
        // no SubscriptionType constant makes the read throw IllegalArgumentException.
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
        // presence flag (1) is written before the value; a missing value is written as a single 0
        out.writeInt(
            if(credits == null){
                0
            }else{
                // This write runs while the outer argument is being evaluated, so the flag reaches
                // the Parcel before the value. Example: credits = 5 yields 1, 5 and null yields 0.
                out.writeInt(1)
                credits!!
            }
        )
    }

    companion object CREATOR: Parcelable.Creator<ProductView> {
        override fun createFromParcel(parcel: Parcel): ProductView {
            // Arguments are read positionally in write order. The last argument reads the credits
            // flag and reads the value only when that flag is 1.
            return ProductView(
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
                if(parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires for
         * typed arrays.
         */
        override fun newArray(size: Int): Array<ProductView?> {
            return arrayOfNulls(size)
        }
    }
}
