/*
 * Holds the display data for one issue and its publication, and carries it between Android
 * components as a Parcelable. writeToParcel writes each property in declaration order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order, so the two must
 * change together. Nullable objects and latestIssueId are preceded by a 0 or 1 presence flag,
 * lists by their size, and booleans are stored as ints.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable
import app.magazine.CategoryEntity

data class IssueDetailView(
    var issueName: String = "",
    var publicationId: Int = 0,
    var publicationName: String = "",
    var issueDescription: String = "",
    var coverImage: String = "",
    var country: String = "",
    var language: String = "",
    var frequency: String = "",
    var publisher: String = "",
    var shareUrl: String = "",
    var subscriptionViews: List<SubscriptionView> = emptyList(),
    var defaultSubscriptionView: SubscriptionView? = null,
    var numIssues: Int = 0,
    var price: PriceView? = null,
    var productView: ProductView? = null,
    var latestIssueId: Int? = null,
    var latestIssueCover: String? = null,
    var latestIssueName: String? = null,
    var type: Int = 0,
    var isPaymentCountryRestricted: Boolean = false,
    var categories: List<CategoryEntity> = emptyList(),
    var isCheckout: Boolean = false,
    var issueId: Int = 0,
    var issueLegacyId: Int = 0,
    var specialIssueList: List<IssueItem> = emptyList(),
    var recentIssueList: List<IssueItem> = emptyList(),

    ) : Parcelable {

    /**
     * Reads values by position only, so reordering, adding or removing a field on one side shifts
     * every later read. The nine !! strings match the non-null String properties, which
     * writeToParcel never writes as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        mutableListOf<SubscriptionView>().apply {
            // Size prefix from writeToParcel: 0 gives an empty list, and each element is parsed by
            // SubscriptionView.CREATOR, which consumes that element's own bytes.
            val size = parcel.readInt()
            repeat(size) {
                add(SubscriptionView.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else SubscriptionView.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else PriceView.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ProductView.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        mutableListOf<CategoryEntity>().apply {
            // Same size-then-elements layout as the subscription list, matching the categories
            // block written after the payment restriction flag.
            val size = parcel.readInt()
            repeat(size) {
                add(CategoryEntity.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        mutableListOf<IssueItem>().apply {
            // Special issues come before recent issues, mirroring the write order; since both
            // lists hold IssueItem, swapping them would silently exchange the lists instead of
            // failing.
            val size = parcel.readInt()
            repeat(size) {
                add(IssueItem.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<IssueItem>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(IssueItem.CREATOR.createFromParcel(parcel))
            }
        }
    )

    /**
     * The order of writes here is the layout the Parcel constructor expects.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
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
            for (subscriptionView in subscriptionViews) {
                subscriptionView.writeToParcel(out, flags)
            }
            // A 0 alone marks null; 1 is followed by the object's own parcel data, which the
            // constructor reads only after seeing 1.
            if (defaultSubscriptionView == null) writeInt(0)
            else {
                writeInt(1)
                defaultSubscriptionView?.writeToParcel(out, flags)
            }
            writeInt(numIssues)
            if (price == null) writeInt(0)
            else {
                writeInt(1)
                price?.writeToParcel(out, flags)
            }
            if (productView == null) writeInt(0)
            else {
                writeInt(1)
                productView?.writeToParcel(out, flags)
            }
            // Example: null writes just 0, while 42 writes 1 then 42, so the reader's flag check
            // decides whether to consume a second int.
            if (latestIssueId == null) writeInt(0)
            else {
                writeInt(1)
                latestIssueId?.let { writeInt(it) }
            }
            // Both may be null; the constructor reads them without !!, so a null value comes back
            // as null.
            writeString(latestIssueCover)
            writeString(latestIssueName)
            writeInt(type)
            // Written as 1 or 0; the reader treats any nonzero int as true.
            writeInt(if (isPaymentCountryRestricted) 1 else 0)
            writeInt(categories.size)
            categories.forEach {
                it.writeToParcel(out, flags)
            }
            writeInt(if (isCheckout) 1 else 0)
            writeInt(issueId)
            writeInt(issueLegacyId)
            writeInt(specialIssueList.size)
            specialIssueList.forEach {
                it.writeToParcel(out, flags)
            }
            writeInt(recentIssueList.size)
            recentIssueList.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueDetailView> =
            object : Parcelable.Creator<IssueDetailView> {
                override fun createFromParcel(parcel: Parcel): IssueDetailView {
                    return IssueDetailView(parcel)
                }

                // Returns an array of nulls of the requested length, as Parcelable.Creator
                // requires for typed arrays.
                override fun newArray(size: Int): Array<IssueDetailView?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
