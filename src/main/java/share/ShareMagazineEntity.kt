/*
 * Carries an issue id and name, with its publication id and name, through Android Parcels.
 * writeToParcel and ShareMagazineCreator must use the same field order: int, string, int, string.
 */
package share

import android.os.Parcel
import android.os.Parcelable

data class ShareMagazineEntity(
    val issueId: Int,
    val issueName: String,
    val publicationId: Int,
    val publicationName: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShareMagazineEntity> = ShareMagazineCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This write order must match the read order in createFromParcel. Changing only one side would
     * put the wrong values into the fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(issueId)
        out.writeString(issueName)
        out.writeInt(publicationId)
        out.writeString(publicationName)
    }

    private class ShareMagazineCreator : Parcelable.Creator<ShareMagazineEntity> {
        override fun createFromParcel(parcel: Parcel): ShareMagazineEntity {
            return ShareMagazineEntity(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * The array is returned empty, filled with nulls, for the caller to populate.
         */
        override fun newArray(size: Int): Array<ShareMagazineEntity?> {
            return arrayOfNulls(size)
        }

    }
}
