/*
 * Holds one banner's target, image references for phone and tablet orientations, type and tracking
 * condition, and moves them through a Parcel. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order, because a Parcel stores values by position and not by name.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.services.model.mapper.NewsstandsApiConverter

open class BannerEntity(
    var id: Long = 0L,
    var targetResource: String? = null,
    var targetKey: String? = null,
    var imageMobile: String? = null,
    var imageTabletPortrait: String? = null,
    var imageTabletLandscape: String? = null,
    var type: String? = null,
    var trackCondition: NewsstandsApiConverter.ConditionType = NewsstandsApiConverter.ConditionType.Empty
) : Parcelable {

    /**
     * The parameter named type holds the Parcelable flags and hides the property of the same name.
     * So the property is written as this.type, and the flags are passed on to writeParcelable.
     */
    override fun writeToParcel(out: Parcel, type: Int) {
        out.writeLong(id)
        out.writeString(targetResource)
        out.writeString(targetKey)
        out.writeString(imageMobile)
        out.writeString(imageTabletPortrait)
        out.writeString(imageTabletLandscape)
        out.writeString(this.type)
        out.writeParcelable(trackCondition, type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerEntity> {
            // Reads back in exactly the order writeToParcel wrote: id, the six strings, then
            // trackCondition. trackCondition is loaded with BannerEntity's class loader and cast
            // to the non-null type, which matches the non-null value the writer always stores.
            override fun createFromParcel(parcel: Parcel) = BannerEntity(
                id = parcel.readLong(),
                targetResource = parcel.readString(),
                targetKey = parcel.readString(),
                imageMobile = parcel.readString(),
                imageTabletPortrait = parcel.readString(),
                imageTabletLandscape = parcel.readString(),
                type = parcel.readString(),
                trackCondition = parcel.readParcelable<NewsstandsApiConverter.ConditionType>(
                    BannerEntity::class.java.classLoader
                ) as NewsstandsApiConverter.ConditionType
            )

            override fun newArray(size: Int) = arrayOfNulls<BannerEntity>(size)
        }
    }
}
