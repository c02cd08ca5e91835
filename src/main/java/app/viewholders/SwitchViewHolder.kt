/*
 * Binds a row with a title, an optional subtitle and a switch. Tapping anywhere on the row toggles
 * the switch, and each change made through the switch is passed to the action along with the new
 * checked value.
 */
package app.viewholders

import android.util.TypedValue
import app.ui.binding.SwitchNavigationItemBinding
import com.facebook.R
import extensions.hide
import extensions.show

class SwitchViewHolder(private val binding: SwitchNavigationItemBinding) :
    BaseViewHolder(binding.root) {

    fun bindData(text: String, subtitle: String?, action: (Boolean) -> Unit, check: Boolean) {
        binding.title.setText(text)
        subtitle?.let {
            binding.subtitle.setText(it)
            binding.subtitle.show()
        } ?: binding.subtitle.hide()
        itemView.setOnClickListener { binding.switchBtn.performClick() }
        // The old listener is cleared before the state is set, so restoring a reused row's value
        // does not call any action.
        binding.switchBtn.setOnCheckedChangeListener(null)
        binding.switchBtn.isChecked = check
        binding.switchBtn.setOnCheckedChangeListener { _, isChecked ->
            action.invoke(isChecked)
        }
        TypedValue().apply {
            itemView.context.theme.resolveAttribute(R.attr.selectableItemBackground, this, true)
            itemView.setBackgroundResource(resourceId!!)
        }
    }
}
