/*
 * Carries one issue's three ids, two names and cover image between Android components by writing
 * the six fields into a Parcel and rebuilding an IssueView by reading them back in the same order.
 */
package com.calnovo.sdk.presentation.download.view.model

import android.os.Parcel
import android.os.Parcelable

data class IssueView(
	val issueId: Int,
	val issueLegacyId: Int,
	val publicationId: Int,
	val name: String,
	val publicationName: String,
	val coverImage: String
) : Parcelable {

	/**
	 * The write order here must match the read order in createFromParcel, because a Parcel is read
	 * by position and not by name.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeInt(issueId)
		out.writeInt(issueLegacyId)
		out.writeInt(publicationId)
		out.writeString(name)
		out.writeString(publicationName)
		out.writeString(coverImage)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<IssueView> = object : Parcelable.Creator<IssueView> {
			// Each `!!` throws if a string slot holds null, so a parcel missing any of the three
			// strings fails here instead of producing an IssueView.
			override fun createFromParcel(parcel: Parcel) = IssueView(
				parcel.readInt(),
				parcel.readInt(),
				parcel.readInt(),
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!
			)
			override fun newArray(size: Int): Array<IssueView?> = arrayOfNulls(size)
		}
	}
}
