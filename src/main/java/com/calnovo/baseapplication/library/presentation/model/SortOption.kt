/*
 * A fixed set of library sort choices, each a parcelable singleton with a numeric value and a text
 * name.
 */
package com.calnovo.baseapplication.library.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class SortOption(val value: Int, val name: String) : Parcelable {
    @Parcelize
    object PublishDateSortOption : SortOption(0, "publish_date")

    @Parcelize
    object AddedDateSortOption : SortOption(1, "added_date")

    @Parcelize
    object TitleSortOption : SortOption(2, "title")
}
