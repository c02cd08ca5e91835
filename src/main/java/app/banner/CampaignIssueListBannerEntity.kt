/*
 * Banner that carries a title and a campaign code. Only these two strings are parcelled, title
 * first. createFromParcel reads them back in the same order and passes them to the constructor.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable

data class CampaignIssueListBannerEntity(
    var title: String? = null,
    var campaignCode: String? = null
) : BannerEntity() {

    override fun writeToParcel(out: Parcel, type: Int) {
        out.writeString(title)
        out.writeString(campaignCode)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CampaignIssueListBannerEntity> {
            override fun createFromParcel(parcel: Parcel) =
                CampaignIssueListBannerEntity(parcel.readString(), parcel.readString())
            override fun newArray(size: Int) = arrayOfNulls<CampaignIssueListBannerEntity>(size)
        }
    }
}
