/*
 * Common parcelable base for feed tabs, each supplying a page id and a display name.
 */
package content.feed

import android.os.Parcelable

sealed class Tab: Parcelable {
    abstract val pageId: Long
    abstract val tabName: String
}
