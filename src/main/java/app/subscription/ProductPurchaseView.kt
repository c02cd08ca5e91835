/*
 * Flattens a purchase description into an Android Parcel and rebuilds it, so that it can travel
 * between components. writeToParcel and createFromParcel must read and write the same values in
 * the same order, because the Parcel holds only a positional stream. Each nullable field is
 * written as a presence flag, 1 followed by its value or a single 0, and the reader checks that
 * flag before reading any value. Nested views are written inline by their own writeToParcel and
 * read back through their CREATOR.
 */
package app.subscription

import android.os.Parcel
import android.os.Parcelable
import app.issue.PurchaseType

data class ProductPurchaseView (
    var type: PurchaseType,
    var productId: Int,
    var issueId:Int?=null,
    var issueLegacyId:Int?=null,
    var publicationId:Int?=null,
    var publicationName:String?="",
    var price:PriceView?=null,
    var issuePurchaseView: IssuePurchaseView?=null,
    var subscriptionPurchaseView: SubscriptionPurchaseView?=null,
    var bundlePurchaseView: BundlePurchaseView?=null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order of writes here must match the constructor argument order in createFromParcel.
     * Inserting, reordering or removing a write without the matching read change shifts every
     * later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(type,flags)
        out.writeInt(productId)

        // Example: issueId = 42 is written as the ints 1, 42, while null is written as the single
        // int 0. This keeps a valid zero apart from an absent value.
        if(issueId != null){
            out.writeInt(1)
            out.writeInt(issueId!!)
        }else{
            out.writeInt(0)
        }
        if(issueLegacyId != null){
            out.writeInt(1)
            out.writeInt(issueLegacyId!!)
        }else{
            out.writeInt(0)
        }
        if(publicationId != null){
            out.writeInt(1)
            out.writeInt(publicationId!!)
        }else{
            out.writeInt(0)
        }

        // No flag is written here: writeString carries null itself, so a null name comes back as
        // null rather than the "" default.
        out.writeString(publicationName)
        if(price !=  null){
            out.writeInt(1)
            // The nested object is written inline instead of through writeParcelable, so no class
            // name is stored. The reader must therefore call the matching CREATOR directly.
            price?.writeToParcel(out,flags)
        }else{
            out.writeInt(0)
        }

        if(issuePurchaseView !=  null){
            out.writeInt(1)
            issuePurchaseView?.writeToParcel(out,flags)
        }else{
            out.writeInt(0)
        }

        if(subscriptionPurchaseView !=  null){
            out.writeInt(1)
            subscriptionPurchaseView?.writeToParcel(out,flags)
        }else{
            out.writeInt(0)
        }
        if(bundlePurchaseView !=  null){
            out.writeInt(1)
            bundlePurchaseView?.writeToParcel(out,flags)
        }else{
            out.writeInt(0)
        }
    }

    companion object CREATOR: Parcelable.Creator<ProductPurchaseView> {
        /**
         * Each `if` reads its flag int first and reads the value only when the flag is not 0. The
         * !! on type holds because type is non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): ProductPurchaseView {
            return ProductPurchaseView(
                parcel.readParcelable<PurchaseType>(ProductPurchaseView::class.java.classLoader)!!,
                parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt() == 0) null else PriceView.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else IssuePurchaseView.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else SubscriptionPurchaseView.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else BundlePurchaseView.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<ProductPurchaseView?> {
            return arrayOfNulls(size)
        }
    }
}
