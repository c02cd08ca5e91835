package app.onboarding.model

import android.os.Parcelable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * One onboarding card as the screen shows it; handed to each step fragment in its arguments.
 */
@Parcelize
data class ItemViewModel(
    val title: String,
    val subtitle: String,
    @DrawableRes val imageRes: Int,
    @ColorRes val colorResStart: Int,
    @ColorRes val colorResEnd: Int
) : Parcelable
