/*
 * Fills a row with a title and an optional subtitle, and sets whether the whole row responds to
 * taps. The subtitle is hidden when none is given.
 */
package app.viewholders

import app.ui.binding.ItemClickableTextBinding
import extensions.hide
import extensions.show

class ClickableTextViewHolder(private val binding: ItemClickableTextBinding) :
    BaseViewHolder(binding.root) {

    fun bindData(
        text: String,
        subtitle: String?,
        clickAction: (() -> Unit)? = null
    ) {
        binding.title.setText(text)

        subtitle?.let {
            binding.subtitle.setText(it)
            binding.subtitle.show()
        } ?: binding.subtitle.hide()

        // Clickability is set again on every bind because holders are reused across rows.
        if (clickAction != null) {
            itemView.isClickable = true
            itemView.setOnClickListener { clickAction.invoke() }
        } else {
            itemView.isClickable = false
        }
    }
}
