/*
 * Carries a subscription purchase (the nested SubscriptionView plus issue, frequency and campaign
 * details) through an Android Parcel. writeToParcel writes fields in a fixed order and
 * ParcelCreator reads them back in that same order, so adding or reordering a field means changing
 * both sides together.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionPurchaseView(
    var subscriptionView: SubscriptionView,
    var numberOfIssues: Int? = 1,
    var latestIssueId: Int? = 1,
    var latestIssueCover: String? = "",
    var latestIssueName: String? = "",
    var frequency: String? = "",
    var campaignCode: String? = ""
) : Parcelable {
    private class ParcelCreator : Parcelable.Creator<SubscriptionPurchaseView> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPurchaseView {
            return SubscriptionPurchaseView(
                subscriptionView = SubscriptionView.CREATOR.createFromParcel(parcel),
                numberOfIssues = if (parcel.readInt() == 0) null else parcel.readInt(),
                latestIssueId = if (parcel.readInt() == 0) null else parcel.readInt(),
                latestIssueCover = parcel.readString(),
                latestIssueName = parcel.readString(),
                frequency = parcel.readString(),
                campaignCode = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubscriptionPurchaseView?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The nested view goes first because createFromParcel reads it before anything else.
        subscriptionView.writeToParcel(out, flags)

        // Nullable ints are written as a presence flag (0 or 1) followed by the value
        numberOfIssues?.let {
            // For numberOfIssues = 3 this writes 1 then 3; null writes only 0.
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run { out.writeInt(0) }
        latestIssueId?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run { out.writeInt(0) }
        // Strings are written last, in the order they are read back.
        out.writeString(latestIssueCover)
        out.writeString(latestIssueName)
        out.writeString(frequency)
        out.writeString(campaignCode)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionPurchaseView> = ParcelCreator()
    }
}
