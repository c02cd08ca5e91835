/*
 * Shows a settings list of mixed navigation items in a RecyclerView, with one row layout per item
 * kind. getItemViewType maps each item's class to a ViewType number, onCreateViewHolder turns that
 * number into a holder with its inflated binding, and onBindViewHolder casts the holder back to
 * the same kind and passes it the item's fields. The three when blocks must stay in step: adding
 * an item kind needs a branch in each, or the casts fail.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.navigation5.ClickableNavigationItem
import app.navigation5.DropDownNavigationItem
import app.navigation5.LabelNavigationItem
import app.navigation5.NavigationItem
import app.navigation5.RegularNavigationItem
import app.navigation5.SwitchNavigationItem
import app.navigation5.TitleSectionNavigationItem
import app.navigation5.VersionNavigationItem
import app.ui.binding.ClickableItemBinding
import app.ui.binding.DropdownNavigationItemBinding
import app.ui.binding.ItemClickableTextBinding
import app.ui.binding.LabelNavigationItemBinding
import app.ui.binding.NavigationItemBinding
import app.ui.binding.SwitchNavigationItemBinding
import app.ui.binding.TitleSectionPreferencesItemBinding
import app.viewholders.BaseViewHolder
import app.viewholders.ClickableTextViewHolder
import app.viewholders.DropdownViewHolder
import app.viewholders.SectionViewHolder
import app.viewholders.SwitchViewHolder
import app.viewholders.TextIconClickableViewHolder
import app.viewholders.TextIconViewHolder
import app.viewholders.TextViewHolder

class SettingsAdapter(
    private val dataset: List<NavigationItem>
) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Integer codes handed to RecyclerView as view types; the values are only compared, so each
     * must differ from the others.
     */
    enum class ViewType(val value: Int) {
        CLICKABLE(0), LABEL(1), VERSION(2), SWITCH(3), DROPDOWN(4), TITLE_SECTION(5), REGULAR(6)
    }

    /**
     * Branches are tried in order and the first matching class wins; any other NavigationItem
     * falls back to the LABEL code, so an unlisted subclass gets a plain label layout.
     */
    override fun getItemViewType(position: Int): Int =
        when (dataset[position]) {
            is ClickableNavigationItem -> ViewType.CLICKABLE.value
            is RegularNavigationItem -> ViewType.REGULAR.value
            is LabelNavigationItem -> ViewType.LABEL.value
            is TitleSectionNavigationItem -> ViewType.TITLE_SECTION.value
            is VersionNavigationItem -> ViewType.VERSION.value
            is SwitchNavigationItem -> ViewType.SWITCH.value
            is DropDownNavigationItem -> ViewType.DROPDOWN.value
            else -> ViewType.LABEL.value
        }

    /**
     * The cast in each branch holds only because the type code chosen above built that holder; an
     * item of no listed class gets no bindData call, so its label row keeps whatever text the
     * layout or a previous bind left.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (val item = dataset[position]) {
            is ClickableNavigationItem -> (holder as TextIconClickableViewHolder).bindData(item.title, item.subtitle, item.onClick, item.icon)
            is RegularNavigationItem -> (holder as TextIconViewHolder).bindData(item.title, item.subtitle, item.onClick, item.icon)
            is LabelNavigationItem -> (holder as TextViewHolder).bindData(item.title)
            is TitleSectionNavigationItem -> (holder as SectionViewHolder).bindData(item.title)
            is VersionNavigationItem -> (holder as ClickableTextViewHolder).bindData(item.title, item.subtitle, item.onClick)
            is SwitchNavigationItem -> (holder as SwitchViewHolder).bindData(item.title, item.subtitle, item.onCheck, item.status)
            is DropDownNavigationItem -> (holder as DropdownViewHolder)
                .bindData(item.title, item.subtitle, item.onChange, item.menuId, item.options, item.chosenOption)
        }
    }

    /**
     * The else branch mirrors LABEL, so an unexpected code still yields a label row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            ViewType.CLICKABLE.value -> TextIconClickableViewHolder(
                ClickableItemBinding.inflate(inflater, parent, false)
            )
            ViewType.REGULAR.value -> TextIconViewHolder(
                NavigationItemBinding.inflate(inflater, parent, false)
            )
            ViewType.LABEL.value -> TextViewHolder(
                LabelNavigationItemBinding.inflate(inflater, parent, false)
            )
            ViewType.TITLE_SECTION.value -> SectionViewHolder(
                TitleSectionPreferencesItemBinding.inflate(inflater, parent, false)
            )
            // VERSION rows use the clickable text layout, matching the ClickableTextViewHolder
            // cast in onBindViewHolder.
            ViewType.VERSION.value -> ClickableTextViewHolder(
                ItemClickableTextBinding.inflate(inflater, parent, false)
            )
            ViewType.SWITCH.value -> SwitchViewHolder(
                SwitchNavigationItemBinding.inflate(inflater, parent, false)
            )
            ViewType.DROPDOWN.value -> DropdownViewHolder(
                DropdownNavigationItemBinding.inflate(inflater, parent, false)
            )
            else -> TextViewHolder(
                LabelNavigationItemBinding.inflate(inflater, parent, false)
            )
        }
    }

    /**
     * The count equals the dataset size; the list is fixed at construction, and no method here
     * changes it.
     */
    override fun getItemCount() = dataset.size
}
