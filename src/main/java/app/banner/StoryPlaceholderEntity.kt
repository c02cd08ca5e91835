/*
 * Stands in for a banner entry that has no content yet. It carries nothing but one int, 1, in its
 * parcel, which the creator reads and ignores before building a fresh instance.
 */
package app.banner

import android.os.Parcel
import android.os.Parcelable

class StoryPlaceholderEntity : BannerEntity() {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryPlaceholderEntity> = StoryPlaceholderCreator()
    }

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.apply {
            writeInt(1)
        }
    }

    private class StoryPlaceholderCreator : Parcelable.Creator<StoryPlaceholderEntity> {

        override fun createFromParcel(parcel: Parcel): StoryPlaceholderEntity {
            return parcel.run {
                // This read consumes the int so that the parcel's read position stays in step with
                // the write.
                readInt()
                StoryPlaceholderEntity()
            }
        }

        override fun newArray(size: Int): Array<StoryPlaceholderEntity?> = arrayOfNulls(size)

    }
}
