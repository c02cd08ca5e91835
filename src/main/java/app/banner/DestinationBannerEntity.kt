/*
 * Banner whose targetKey path decides which screen to open and, for campaigns, which campaign code
 * to use. Its parcel form is one int marker, and reading it returns a new instance with default
 * fields.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import ui.extensions.StringUtils2

class DestinationBannerEntity : BannerEntity() {

    /**
     * Returns everything after the first "code=" in targetKey, for example "/campaign?code=AB1"
     * gives "AB1". If "code=" is not present it returns an empty string.
     */
    fun getCampaignId(): String {
        var res = ""
        if (targetKey!!.contains("code=")) {
            res = targetKey!!.substringAfter("code=")
        }
        return res
    }
    /**
     * Returns an empty string when StringUtils2.isEmpty reports targetKey as empty. Otherwise the
     * first path fragment found, in the order below, wins. For example, "/category/5/issueList"
     * gives "compact_list" because "/issueList" is checked before "/category". The matching is
     * case-sensitive, so "/fhSignUp" does not match "/signup".
     */
    fun getDestScreen(): String {
        var origin = ""
        if (StringUtils2.isEmpty(targetKey))
            return origin
        if (targetKey!!.contains("/issueProfile"))
            origin = "issue_profile"
        else if (targetKey!!.contains("/issueList"))
            origin = "compact_list"
        else if (targetKey!!.contains("/category"))
            origin = "category"
        else if (targetKey!!.contains("/signup"))
            origin = "sign_up"
        else if (targetKey!!.contains("/library"))
            origin = "library"
        else if (targetKey!!.contains("/explore"))
            origin = "explore"
        else if (targetKey!!.contains("/campaign"))
            origin = "campaign_list"
        else if (targetKey!!.contains("/productPage"))
            origin = "product_page"
        else if (targetKey!!.contains("/subscriptionPage"))
            origin = "subscription_page"
        else if (targetKey!!.contains("/fhSignUp"))
            origin = "fh_signup"
        return origin
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<app.banner.DestinationBannerEntity> {
            override fun createFromParcel(parcel: Parcel): app.banner.DestinationBannerEntity {
                // Consumes the marker int written by writeToParcel so that the Parcel's read
                // position stays in step.
                parcel.readInt()
                return app.banner.DestinationBannerEntity()
            }

            override fun newArray(size: Int) = arrayOfNulls<app.banner.DestinationBannerEntity>(size)
        }

    }
}
