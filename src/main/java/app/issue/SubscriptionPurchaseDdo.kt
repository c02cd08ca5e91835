/*
 * Parcelable holder for a subscription purchase that flattens the nested subscription, two
 * nullable counts and four strings into a parcel. writeToParcel and createFromParcel must handle
 * the fields in the same order, since the parcel carries no field names.
 */
package app.issue

import android.os.Parcel
import android.os.Parcelable

data class SubscriptionPurchaseDdo(

        var subscription: SubscriptionDdo,
        var numberOfIssues: Int?,
        var latestIssueId: Int?,
        var latestIssueCover: String?,
        var latestIssueName: String?,
        var frequency: String?,
        var campaignCode: String?

) : Parcelable {

    companion object CREATOR : Parcelable.Creator<SubscriptionPurchaseDdo> {
        override fun createFromParcel(parcel: Parcel): SubscriptionPurchaseDdo {
            // Constructor arguments are evaluated left to right, so the reads follow the write
            // order; each nullable Int reads its presence flag first and reads the value only when
            // that flag is nonzero.
            return SubscriptionPurchaseDdo(
                    SubscriptionDdo.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SubscriptionPurchaseDdo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The nested subscription is written first so that SubscriptionDdo.CREATOR reads it back
        // from the front of the parcel.
        subscription.writeToParcel(parcel, flags)
        // Nullable numbers are preceded by a presence flag (0 = null, 1 = value follows)
        val issues = numberOfIssues
        if (issues == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(issues)
        }
        val issueId = latestIssueId
        if (issueId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(issueId)
        }
        parcel.writeString(latestIssueCover)
        parcel.writeString(latestIssueName)
        parcel.writeString(frequency)
        parcel.writeString(campaignCode)
    }
}
