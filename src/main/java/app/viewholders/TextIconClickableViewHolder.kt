/*
 * Binds a row with a title, an optional subtitle, an optional icon and an optional tap action. The
 * icon's corner shape depends on its NavigationIcon kind. A row with an action gets the theme's
 * selectable background, and a row without one has its background removed, so a reused row does
 * not keep styling from an earlier bind.
 */
package app.viewholders

import android.util.TypedValue
import app.navigation5.NavigationIcon
import app.ui.binding.ClickableItemBinding
import com.audiencemedia.app2445.R
import extensions.hide
import extensions.show

class TextIconClickableViewHolder(private val binding: ClickableItemBinding) :
    BaseViewHolder(binding.root) {

    fun bindData(
        text: String,
        subtitle: String?,
        clickAction: (() -> Unit)? = null,
        navigationIcon: NavigationIcon?
    ) {
        binding.layoutText.title.setText(text)

        subtitle?.let {
            binding.layoutText.subtitle.setText(it)
            binding.layoutText.subtitle.show()
        } ?: binding.layoutText.subtitle.hide()

        navigationIcon?.let {
            binding.layoutText.icon.setImageResource(it.icon)
            val radius = itemView.resources.getDimension(R.dimen.settings_icon_corner_radius)
            binding.layoutText.icon.shapeAppearanceModel =
                binding.layoutText.icon.shapeAppearanceModel.toBuilder().run {
                    // Primary icons get rounded corners (corner family 0) using the dimension's
                    // radius, while secondary icons get square corners.
                    when (it) {
                        is NavigationIcon.PrimaryIcon -> setAllCorners(0, radius)
                        is NavigationIcon.SecondaryIcon -> setAllCornerSizes(0f)
                    }
                }.build()
            binding.layoutText.icon.show()
        } ?: binding.layoutText.icon.hide()

        if (clickAction != null) {
            itemView.isClickable = true
            itemView.setOnClickListener { clickAction.invoke() }
            // Resolves the theme attribute selectableItemBackground to a drawable resource id for
            // the row's pressed-state background.
            TypedValue().apply {
                itemView.context.theme.resolveAttribute(
                    com.facebook.R.attr.selectableItemBackground,
                    this,
                    true
                )
                itemView.setBackgroundResource(resourceId!!)
            }
        } else {
            itemView.isClickable = false
            // Resource id 0 clears the background, which removes any ripple set during an earlier
            // clickable bind.
            itemView.setBackgroundResource(0)
        }
    }
}
