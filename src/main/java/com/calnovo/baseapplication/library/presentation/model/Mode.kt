/*
 * Two parcelable singleton modes, each carrying an int, 1 for single and 0 for empty. Each object
 * writes one int, and its CREATOR reads and discards that int, then returns the existing
 * singleton, so identity is preserved. The creator the caller picks decides which mode comes back,
 * not the stored int.
 */
package com.calnovo.baseapplication.library.presentation.model

import android.os.Parcel
import android.os.Parcelable

sealed class Mode(val valueForParcelable: Int) : Parcelable {

    object SingleMode : Mode(1) {

        @JvmField
        val CREATOR: Parcelable.Creator<SingleMode> = object : Parcelable.Creator<SingleMode> {

            override fun createFromParcel(parcel: Parcel): SingleMode {
                // The value is read only to move past the int written by writeToParcel, which
                // keeps later reads aligned.
                parcel.readInt()
                return SingleMode
            }

            override fun newArray(size: Int): Array<SingleMode?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes 1, its valueForParcelable.
            dest.writeInt(valueForParcelable)
        }

    }

    object EmptyMode : Mode(0) {

        @JvmField
        val CREATOR: Parcelable.Creator<EmptyMode> = object : Parcelable.Creator<EmptyMode> {

            override fun createFromParcel(parcel: Parcel): EmptyMode {
                parcel.readInt()
                return EmptyMode
            }

            override fun newArray(size: Int): Array<EmptyMode?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Presence marker only; createFromParcel skips it and returns the singleton
            dest.writeInt(1)
        }

    }

}
