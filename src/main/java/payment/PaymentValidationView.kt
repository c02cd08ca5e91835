/*
 * Carries payment validation data, a nonce, amount, bin and the user's contact and address fields,
 * as a Parcelable data class. writeToParcel writes the ten fields in constructor order, and
 * CREATOR reads them back in that same order, so the two must change together.
 */
package payment

import android.os.Parcel
import android.os.Parcelable

data class PaymentValidationView(
    var nonce: String? = "",
    var amount: String = "",
    var bin: String? = "",
    var userEmail: String = "",
    var userName: String = "",
    var userLastName: String = "",
    var userAddress: String = "",
    var userCity: String = "",
    var userCountryCode: String = "",
    var userPostalCode: String = ""
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PaymentValidationView> {
            override fun createFromParcel(parcel: Parcel): PaymentValidationView {
                // Non-null fields fall back to an empty string when the parcel holds null. nonce
                // and bin keep null, since their types allow it.
                return PaymentValidationView(
                    parcel.readString(),
                    parcel.readString() ?: "",
                    parcel.readString(),
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: "",
                    parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<PaymentValidationView?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        out.writeString(nonce)
        out.writeString(amount)
        out.writeString(bin)
        out.writeString(userEmail)
        out.writeString(userName)
        out.writeString(userLastName)
        out.writeString(userAddress)
        out.writeString(userCity)
        out.writeString(userCountryCode)
        out.writeString(userPostalCode)
    }
}
