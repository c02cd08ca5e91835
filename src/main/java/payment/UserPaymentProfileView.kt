/*
 * Carries a user's saved payment profile (contact address, card or PayPal details) as a
 * Parcelable, so it can be passed between Android components. writeToParcel writes every property
 * in a fixed order, and the private creator, reached through the static CREATOR field, reads them
 * back in that same order. A parcel stores no field names, so the two sequences must stay aligned
 * in both position and value type.
 */
package payment

import android.os.Parcel
import android.os.Parcelable

/**
 * Every constructor property is a mutable var with a default, so the class can be built empty and
 * filled in later; equals, hashCode and copy cover all of them.
 */
data class UserPaymentProfileView(
    var id: Int = 0,
    var userId: Long = 0L,
    var email: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var address: String? = null,
    var city: String? = null,
    var postalCode: String? = null,
    var countryCode: String = "",
    var provinceCode: String = "",
    var paymentHandler: String? = null,
    var type: String? = null,
    var provider: String? = null,
    var last4: String? = null,
    var projectId: Int = 0,
    var version: Int = 0,
    var createdAt: String? = null,
    var lastUsedAt: String? = null,
    var cardHolderName: String? = null,
    var expirationMonth: Int = 0,
    var expirationYear: Int = 0,
    var emailPaypal: String? = null,
    var countryName: String? = null,
    var stateName: String? = null,
    var paymentMethodNonce: String? = null,
    var paymentBin: String? = null

) : Parcelable {

    /**
     * A profile counts as valid only when userId is nonzero, so a default-constructed instance
     * (userId 0L) is invalid. No other field is checked.
     */
    val isValid: Boolean
        get() = userId != 0L

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Ints, a long and strings are interleaved here; inserting, removing or reordering a write
     * without the same change in createFromParcel shifts every later value on read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeLong(userId)
        out.writeString(email)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(address)
        out.writeString(city)
        out.writeString(postalCode)
        // These two are written as non-null Strings, which is what createFromParcel relies on when
        // it applies !! to them.
        out.writeString(countryCode)
        out.writeString(provinceCode)
        out.writeString(paymentHandler)
        out.writeString(type)
        out.writeString(provider)
        out.writeString(last4)
        out.writeInt(projectId)
        out.writeInt(version)
        out.writeString(createdAt)
        out.writeString(lastUsedAt)
        out.writeString(cardHolderName)
        out.writeInt(expirationMonth)
        out.writeInt(expirationYear)
        out.writeString(emailPaypal)
        out.writeString(countryName)
        out.writeString(stateName)
        out.writeString(paymentMethodNonce)
        out.writeString(paymentBin)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPaymentProfileView> = ParcelCreator()
    }

    private class ParcelCreator : Parcelable.Creator<UserPaymentProfileView> {
        override fun createFromParcel(`in`: Parcel): UserPaymentProfileView {
            // Kotlin evaluates named arguments in the order they are written, so this list reads
            // the parcel in exactly the order writeToParcel wrote it.
            return UserPaymentProfileView(
                id = `in`.readInt(),
                userId = `in`.readLong(),
                email = `in`.readString(),
                firstName = `in`.readString(),
                lastName = `in`.readString(),
                address = `in`.readString(),
                city = `in`.readString(),
                postalCode = `in`.readString(),
                countryCode = `in`.readString()!!,
                provinceCode = `in`.readString()!!,
                paymentHandler = `in`.readString(),
                type = `in`.readString(),
                provider = `in`.readString(),
                last4 = `in`.readString(),
                projectId = `in`.readInt(),
                version = `in`.readInt(),
                createdAt = `in`.readString(),
                lastUsedAt = `in`.readString(),
                cardHolderName = `in`.readString(),
                expirationMonth = `in`.readInt(),
                expirationYear = `in`.readInt(),
                emailPaypal = `in`.readString(),
                countryName = `in`.readString(),
                stateName = `in`.readString(),
                paymentMethodNonce = `in`.readString(),
                paymentBin = `in`.readString()
            )
        }

        /**
         * Lets the platform allocate typed arrays when unparcelling arrays of this class; every
         * slot starts as null.
         */
        override fun newArray(size: Int): Array<UserPaymentProfileView?> {
            return arrayOfNulls(size)
        }
    }
}
