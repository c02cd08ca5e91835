package app.issue

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What a product purchase buys: I a single issue, S a subscription, B an all-access bundle. */
@Parcelize
enum class PurchaseType : Parcelable {
    I,
    S,
    B
}
