/*
 * A sealed set of three singleton orderings, so a when over them is exhaustive without an else;
 * @Parcelize supplies each object's parcel code.
 */
package app.sorting

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How a category issue list is ordered; parcelled so the chosen sort survives a restart of the
 * screen and its sort sheet.
 */
sealed class IssueSorting : Parcelable {
    @Parcelize
    object MostPopularSorting : IssueSorting()

    @Parcelize
    object Recommended : IssueSorting()

    @Parcelize
    object AlphabeticalSorting : IssueSorting()
}
