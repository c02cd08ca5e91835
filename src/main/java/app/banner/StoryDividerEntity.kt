/*
 * Marks a divider entry in the banner and has no data of its own. Its parcel holds a single int,
 * 1, which the creator reads and discards before returning a new instance.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable

class StoryDividerEntity : BannerEntity() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryDividerEntity> = StoryDividerCreator()
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.apply {
            writeInt(1)
        }
    }

    private class StoryDividerCreator : Parcelable.Creator<StoryDividerEntity> {

        override fun createFromParcel(parcel: Parcel): StoryDividerEntity {
            return parcel.run {
                // The value is still read so that the parcel position matches what writeToParcel
                // wrote.
                readInt()
                StoryDividerEntity()
            }
        }

        override fun newArray(size: Int): Array<StoryDividerEntity?> = arrayOfNulls(size)

    }
}
