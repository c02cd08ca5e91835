/*
 * Holds the full detail record of a publication issue, with subscription options, price, product,
 * categories and two lists of related issues, and moves it through an Android Parcel.
 * writeToParcel emits fields in a fixed sequence and createFromParcel reads them back in exactly
 * that sequence, so adding, removing or reordering a field means changing both sides together.
 * Lists go out as a size followed by their elements. Nested objects are written by their own
 * writeToParcel and rebuilt through their CREATOR.
 */
package app.issue

import android.os.Parcel
import android.os.Parcelable

import com.calnovo.database_app.model.ddo.CategoryDdo

/**
 * Every property has a default, so IssueDetailsDdo() gives an empty instance with blank strings,
 * zeros, false, nulls and empty lists.
 */
data class IssueDetailsDdo(
    val issueName: String = "",
    val publicationId: Int = 0,
    val publicationName: String = "",
    val issueDescription: String = "",
    val coverImage: String = "",
    val country: String = "",
    val language: String = "",
    val frequency: String = "",
    val publisher: String = "",
    val shareUrl: String = "",
    val subscriptionViews: List<SubscriptionDdo> = emptyList(),
    val defaultSubscriptionView: SubscriptionDdo? = null,
    val numIssues: Int = 0,
    val price: PriceDdo? = null,
    val productDdo: Product? = null,
    val latestIssueId: Int? = null,
    val latestIssueCover: String? = null,
    val latestIssueName: String? = null,
    val type: Int = 0,
    val isPaymentCountryRestricted: Boolean = false,
    val categories: List<CategoryDdo> = emptyList(),
    val isCheckout: Boolean = false,
    val issueId: Int = 0,
    val issueLegacyId: Int = 0,
    val specialIssueList: List<IssueDdo> = emptyList(),
    val recentIssueList: List<IssueDdo> = emptyList()
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueDetailsDdo> = object : Parcelable.Creator<IssueDetailsDdo> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): IssueDetailsDdo = IssueDetailsDdo(
                issueName = source.readString()!!,
                publicationId = source.readInt(),
                publicationName = source.readString()!!,
                issueDescription = source.readString()!!,
                coverImage = source.readString()!!,
                country = source.readString()!!,
                language = source.readString()!!,
                frequency = source.readString()!!,
                publisher = source.readString()!!,
                shareUrl = source.readString()!!,
                subscriptionViews = List(source.readInt()) { SubscriptionDdo.CREATOR.createFromParcel(source) },
                defaultSubscriptionView = if (source.readInt() == 0) null else SubscriptionDdo.CREATOR.createFromParcel(source),
                numIssues = source.readInt(),
                price = if (source.readInt() == 0) null else PriceDdo.CREATOR.createFromParcel(source),
                productDdo = if (source.readInt() == 0) null else Product.CREATOR.createFromParcel(source),
                latestIssueId = if (source.readInt() == 0) null else source.readInt(),
                latestIssueCover = source.readString(),
                latestIssueName = source.readString(),
                type = source.readInt(),
                isPaymentCountryRestricted = source.readInt() != 0,
                categories = List(source.readInt()) {
                    // Categories were written with writeParcelable, which records the class name
                    // ahead of the data, so they are read with readParcelable and a class loader
                    // instead of a CREATOR call; the list is then cast to drop the nullable
                    // element type.
                    source.readParcelable<CategoryDdo>(IssueDetailsDdo::class.java.classLoader)
                } as List<CategoryDdo>,
                isCheckout = source.readInt() != 0,
                issueId = source.readInt(),
                issueLegacyId = source.readInt(),
                specialIssueList = List(source.readInt()) { IssueDdo.CREATOR.createFromParcel(source) },
                recentIssueList = List(source.readInt()) { IssueDdo.CREATOR.createFromParcel(source) }
            )

            override fun newArray(size: Int): Array<IssueDetailsDdo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(issueName)
            writeInt(publicationId)
            writeString(publicationName)
            writeString(issueDescription)
            writeString(coverImage)
            writeString(country)
            writeString(language)
            writeString(frequency)
            writeString(publisher)
            writeString(shareUrl)
            writeInt(subscriptionViews.size)
            // Each subscription is written without a class header, which is why the reader calls
            // SubscriptionDdo.CREATOR directly.
            for (view in subscriptionViews) view.writeToParcel(dest, flags)
            // Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
            if (defaultSubscriptionView == null) writeInt(0) else {
                writeInt(1)
                defaultSubscriptionView.writeToParcel(dest, flags)
            }
            writeInt(numIssues)
            if (price == null) writeInt(0) else {
                writeInt(1)
                price.writeToParcel(dest, flags)
            }
            if (productDdo == null) writeInt(0) else {
                writeInt(1)
                productDdo.writeToParcel(dest, flags)
            }
            // For example, latestIssueId 42 goes out as 1 then 42, and null as a lone 0, matching
            // the flag check in createFromParcel.
            if (latestIssueId == null) writeInt(0) else {
                writeInt(1)
                writeInt(latestIssueId)
            }
            writeString(latestIssueCover)
            writeString(latestIssueName)
            writeInt(type)
            // Booleans travel as 1 or 0; the reader maps any nonzero Int back to true.
            writeInt(if (isPaymentCountryRestricted) 1 else 0)
            writeInt(categories.size)
            for (category in categories) writeParcelable(category, flags)
            writeInt(if (isCheckout) 1 else 0)
            writeInt(issueId)
            writeInt(issueLegacyId)
            // The two issue lists come last, each as a size then its IssueDdo entries, and must be
            // read back in this same position.
            writeInt(specialIssueList.size)
            for (issue in specialIssueList) issue.writeToParcel(dest, flags)
            writeInt(recentIssueList.size)
            for (issue in recentIssueList) issue.writeToParcel(dest, flags)
        }
    }
}
