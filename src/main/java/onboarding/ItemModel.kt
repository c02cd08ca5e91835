package onboarding

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * One onboarding card as the interactor builds it: texts, illustration and the two colours of its
 * background gradient.
 */
data class ItemModel(
    val title: String,
    val subtitle: String,
    @DrawableRes val imageRes: Int,
    @ColorRes val colorResStart: Int,
    @ColorRes val colorResEnd: Int
)
