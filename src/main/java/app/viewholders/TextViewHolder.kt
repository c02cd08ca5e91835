/*
 * Binds a plain label row by setting the given text as its title.
 */
package app.viewholders

import app.ui.binding.LabelNavigationItemBinding

class TextViewHolder(private val binding: LabelNavigationItemBinding) :
    BaseViewHolder(binding.root) {

    fun bindData(
        text: String
    ) {
        binding.layoutText.title.setText(text)
    }
}
