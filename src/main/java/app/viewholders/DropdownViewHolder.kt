/*
 * Binds a settings row whose label opens a popup menu of choices. Picking a choice reports its
 * item id to the action and shows its title on the label. The menu is rebuilt on every bind from
 * an optional menu resource plus an optional list of extra options. The label starts on the item
 * matching selectedId, or on the first menu item when no id is given. A tap anywhere on the row is
 * forwarded to the label.
 */
package app.viewholders

import android.util.TypedValue
import android.widget.PopupMenu
import androidx.annotation.IdRes
import androidx.annotation.MenuRes
import app.navigation5.NavigationOption
import app.ui.binding.DropdownNavigationItemBinding
import com.facebook.R
import extensions.hide
import extensions.show

class DropdownViewHolder(private val binding: DropdownNavigationItemBinding) :
    BaseViewHolder(binding.root) {
    /**
     * Replaced on each bind, so it only ever holds the menu for the row bound most recently.
     */
    private lateinit var popup: PopupMenu

    fun bindData(
        text: String,
        subtitle: String?,
        action: ((Int) -> Unit),
        @MenuRes menuId: Int?,
        options: List<NavigationOption>?,
        @IdRes selectedId: Int? = null
    ) {
        // A fresh popup on each bind keeps menu items from a row bound earlier out of this one.
        popup = PopupMenu(itemView.context, binding.dropdownLabel)
        menuId?.let {
            popup.menuInflater.inflate(it, popup.menu)
        }
        // Each option's id becomes its item id, which is the value the click listener passes to
        // the action.
        options?.forEachIndexed { index, navOption -> popup.menu.add(0, navOption.id, index, navOption.title) }
        popup.setOnMenuItemClickListener { item ->
            action.invoke(item.itemId)
            binding.dropdownLabel.setText(item.title.toString())
            true
        }

        binding.title.setText(text)
        subtitle?.let {
            binding.subtitle.setText(it)
            binding.subtitle.show()
        } ?: binding.subtitle.hide()
        itemView.setOnClickListener { binding.dropdownLabel.performClick() }
        selectedId?.let {
            binding.dropdownLabel.setText(popup.menu.findItem(it).title)
        } ?: run {
            // With no selected id, the first item in the menu is shown, whether it came from the
            // resource or from the options.
            binding.dropdownLabel.setText(popup.menu.getItem(0).title)
        }
        binding.dropdownLabel.setOnClickListener {
            popup.show()
        }
        TypedValue().apply {
            itemView.context.theme.resolveAttribute(R.attr.selectableItemBackground, this, true)
            itemView.setBackgroundResource(resourceId!!)
        }
    }
}
