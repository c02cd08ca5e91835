/*
 * Records whether one item, identified by a string id and an optional numeric resource id, is
 * followed, and flattens it into a Parcel and back with matching field order.
 */
package app.magazine

import android.os.Parcel
import android.os.Parcelable

data class FollowItemEntity (
    var id: String,
    var resourceId: Int? = null,
    var followed: Boolean
): Parcelable
{

    companion object CREATOR : Parcelable.Creator<FollowItemEntity> {
        override fun createFromParcel(parcel: Parcel): FollowItemEntity {
            return FollowItemEntity(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<FollowItemEntity?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // A 0 or 1 flag precedes resourceId so that null survives the trip; createFromParcel reads
        // the flag first and reads the value only after a 1.
        if (resourceId == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(resourceId!!)
        }
        dest.writeInt(if(followed) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
